/*
 * Arranges child views in rows that wrap when the next child would overflow the available width,
 * placed left to right or right to left, and also builds image tiles that can be appended as
 * children. onMeasure walks the children once and records three parallel per-row lists: spacing,
 * child count and tallest height. onLayout then replays those lists to place the children, so both
 * passes must see the same child list. Spacing may be a fixed pixel value or the SPACING_AUTO
 * sentinel, which spreads leftover width between children. Tile taps and deletions are reported to
 * an EVClickListener set by the caller.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

  /**
   * Sentinels stored in the spacing fields in place of pixel values. SPACING_AUTO spreads free
   * width between children, or free height between rows. SPACING_ALIGN, for the last row only,
   * reuses the previous row's spacing.
   */
  public static final int SPACING_AUTO = -65536;
  public static final int SPACING_ALIGN = -65537;
  /**
   * Private marker meaning no last-row spacing was set; the last row then uses the same spacing
   * type as the other rows.
   */
  private static final int SPACING_UNDEFINED = -65538;

  private boolean mFlow = true;
  private int mChildSpacing = 0;
  private int mChildSpacingForLastRow = SPACING_UNDEFINED;
  private float mRowSpacing = 0;
  /**
   * Row gap actually applied in onLayout, computed in onMeasure from mRowSpacing; it differs only
   * when mRowSpacing is SPACING_AUTO.
   */
  private float mAdjustedRowSpacing = 0;

  private boolean mRtl = false;

  /**
   * Parallel per-row lists, filled in row order by onMeasure and indexed by row in onLayout: the
   * gap between children, the row height including vertical margins, and the number of visible
   * children.
   */
  private List<Float> mHorizontalSpacingForRow = new ArrayList<>();
  private List<Integer> mHeightForRow = new ArrayList<>();
  private List<Integer> mChildNumForRow = new ArrayList<>();

  private static final String LOG_TAG = "FlowLayout";
  private static final boolean DEFAULT_FLOW = true;
  private static final int DEFAULT_CHILD_SPACING = 0;
  private static final int DEFAULT_CHILD_SPACING_FOR_LAST_ROW = SPACING_UNDEFINED;
  private static final float DEFAULT_ROW_SPACING = 0;
  private static final boolean DEFAULT_RTL = false;

  public FlowLayout(Context context) {
    this(context, null);
  }

  public FlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Attributes are read by index into the flowLayout styleable array: 0 child spacing, 1
    // last-row spacing, 2 flow, 3 row spacing, 4 rtl.
    TypedArray array = context.getTheme().obtainStyledAttributes(attrs, com.zenrevio.airport.R.styleable.flowLayout, 0, 0);
    try {
      mFlow = array.getBoolean(2, DEFAULT_FLOW);
      try {
        // Spacing is first read as an integer so sentinel values come through unchanged; if getInt
        // throws NumberFormatException the value is read again as a pixel dimension.
        mChildSpacing = array.getInt(0, DEFAULT_CHILD_SPACING);
      } catch (NumberFormatException e) {
        mChildSpacing =
            array.getDimensionPixelSize(0, (int) dpToPx(DEFAULT_CHILD_SPACING));
      }
      try {
        mChildSpacingForLastRow =
            array.getInt(1, DEFAULT_CHILD_SPACING_FOR_LAST_ROW);
      } catch (NumberFormatException e) {
        mChildSpacingForLastRow =
            array.getDimensionPixelSize(1,
                (int) dpToPx(DEFAULT_CHILD_SPACING));
      }
      try {
        mRowSpacing = array.getInt(3, (int) DEFAULT_ROW_SPACING);
      } catch (NumberFormatException e) {
        mRowSpacing = array.getDimension(3, dpToPx(DEFAULT_ROW_SPACING));
      }
      mRtl = array.getBoolean(4, DEFAULT_RTL);
    } finally {
      // Recycled in finally so the TypedArray is released even when a read throws.
      array.recycle();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);

    // The row lists are rebuilt from scratch on every measure pass; onLayout uses whatever the
    // latest pass left.
    mHorizontalSpacingForRow.clear();
    mChildNumForRow.clear();
    mHeightForRow.clear();

    final int count = getChildCount();
    int maxRowWidth = 0;
    int currentHeight = 0;
    int currentRowWidth = 0;
    int currentChildSpacingType = mChildSpacing;
    float currentFactualChildSpacing = mChildSpacing;
    int currentMaxHeight = 0;
    int currentChildNum = 0;

    int layoutSpace = widthSize - getPaddingLeft() - getPaddingRight();

    // An UNSPECIFIED width gives no limit to wrap against, so every visible child stays on one
    // row.
    boolean isFlowEnabled = mFlow && widthMode != MeasureSpec.UNSPECIFIED;

    // Auto spacing needs a known width to divide, so under UNSPECIFIED width it falls back to a
    // fixed spacing of 0.
    if (currentChildSpacingType == SPACING_AUTO && widthMode == MeasureSpec.UNSPECIFIED) {
      currentChildSpacingType = 0;
    }

    // With auto spacing, children are packed with no gap while measuring; each row's gap is
    // derived afterwards from its leftover width.
    if (currentChildSpacingType == SPACING_AUTO) {
      currentFactualChildSpacing = 0;
    } else {
      currentFactualChildSpacing = currentChildSpacingType;
    }

    for (int i = 0; i < count; i++) {
      View child = this.getChildAt(i);
      // GONE children take no space and are not counted in any row; onLayout skips them the same
      // way.
      if (child.getVisibility() == GONE) {
        continue;
      }
      LayoutParams lp = child.getLayoutParams();
      int mLeftMargin = 0, mRightMargin = 0, mTopMargin = 0, mBottomMargin = 0;
      if (lp instanceof MarginLayoutParams) {
        // Height already used by earlier rows is passed as heightUsed, so each child is measured
        // against the remaining height.
        measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, currentHeight);
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) lp;
        mLeftMargin = marginLayoutParams.leftMargin;
        mRightMargin = marginLayoutParams.rightMargin;
        mTopMargin = marginLayoutParams.topMargin;
        mBottomMargin = marginLayoutParams.bottomMargin;
      } else {
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
      }
      int childWidth = child.getMeasuredWidth() + mLeftMargin + mRightMargin;
      int childHeight = child.getMeasuredHeight() + mTopMargin + mBottomMargin;

      // currentRowWidth already includes the gap after each child. Example: layoutSpace 200,
      // spacing 10, children 90 wide: two children make the row 200, and a third gives 290 > 200,
      // so a new row starts.
      if (isFlowEnabled && (currentRowWidth + childWidth > layoutSpace)) {//next line
        // Closes the current row before this child opens the next one.
        mHorizontalSpacingForRow
            .add(getSpacingForRow(currentChildSpacingType, layoutSpace, currentRowWidth, currentChildNum));
        mChildNumForRow.add(currentChildNum);
        mHeightForRow.add(currentMaxHeight);

        currentHeight += currentMaxHeight;
        maxRowWidth = max(maxRowWidth, currentRowWidth);
        int newRowWidth = childWidth;
        // The new row starts with this child plus its trailing gap; the compound assignment
        // truncates the float spacing into the int.
        newRowWidth += currentFactualChildSpacing;

        currentRowWidth = newRowWidth;
        currentMaxHeight = childHeight;
        currentChildNum = 1;
      } else {//same row
        currentRowWidth += childWidth + currentFactualChildSpacing;
        currentMaxHeight = max(currentMaxHeight, childHeight);
        currentChildNum++;
      }
    }
    // The last row is never closed inside the loop, so its spacing, count and height are recorded
    // here.
    if (mChildSpacingForLastRow == SPACING_ALIGN) {
      // SPACING_ALIGN copies the spacing of the row above; with a single row there is nothing to
      // copy, so the normal rule applies.
      if (mHorizontalSpacingForRow.size() >= 1) {
        mHorizontalSpacingForRow.add(mHorizontalSpacingForRow.get(mHorizontalSpacingForRow.size() - 1));
      } else {
        mHorizontalSpacingForRow
            .add(getSpacingForRow(currentChildSpacingType, layoutSpace, currentRowWidth, currentChildNum));
      }
    } else if (mChildSpacingForLastRow != SPACING_UNDEFINED) {
      // An explicit last-row value, either fixed pixels or SPACING_AUTO, replaces the other rows'
      // spacing for this row only.
      mHorizontalSpacingForRow
          .add(getSpacingForRow(mChildSpacingForLastRow, layoutSpace, currentRowWidth, currentChildNum));
    } else {
      mHorizontalSpacingForRow
          .add(getSpacingForRow(currentChildSpacingType, layoutSpace, currentRowWidth, currentChildNum));
    }
    mChildNumForRow.add(currentChildNum);
    mHeightForRow.add(currentMaxHeight);
    currentHeight += currentMaxHeight;
    maxRowWidth = max(maxRowWidth, currentRowWidth);
    // Auto spacing fills the whole offered width. Otherwise EXACTLY takes the offered size,
    // AT_MOST takes the widest row plus padding capped by that size, and UNSPECIFIED takes the
    // widest row plus padding.
    int measuredWidth = currentChildSpacingType == SPACING_AUTO ? widthSize :
        (widthMode == MeasureSpec.EXACTLY ? widthSize :
            (widthMode == MeasureSpec.AT_MOST ?
                min(maxRowWidth + getPaddingLeft() + getPaddingRight(), widthSize) :
                maxRowWidth + getPaddingLeft() + getPaddingRight()));

    int measuredHeight =
        currentHeight + getPaddingTop() + getPaddingBottom();

    int rowCount = mHorizontalSpacingForRow.size();
    // As with width, auto row spacing falls back to 0 when the height is UNSPECIFIED.
    float currentRowSpacingType = (mRowSpacing == SPACING_AUTO && heightMode == MeasureSpec.UNSPECIFIED) ? 0 : mRowSpacing;
    float totalHeight;
    if (currentRowSpacingType == SPACING_AUTO) {
      totalHeight = heightSize;
      if (rowCount > 1) {
        // Leftover height is split evenly between rows using integer division. Example: height
        // 500, rows plus padding 400, 3 rows gives (500 - 400) / 2 = 50 per gap.
        mAdjustedRowSpacing = (heightSize - measuredHeight) / (rowCount - 1);
      } else {
        mAdjustedRowSpacing = 0;
      }
    } else {
      mAdjustedRowSpacing = currentRowSpacingType;
      if (heightMode == MeasureSpec.UNSPECIFIED) {
        totalHeight = measuredHeight + mAdjustedRowSpacing * (rowCount - 1);
      } else {
        // Rows plus the gaps between them, capped at the offered height.
        totalHeight = min((int) (measuredHeight + mAdjustedRowSpacing * (rowCount - 1)), heightSize);
      }
    }

    if (widthMode == MeasureSpec.EXACTLY)
      measuredWidth = widthSize;
    // Only an EXACTLY height mode replaces the computed total with the offered size.
    if (heightMode != MeasureSpec.EXACTLY)
      measuredHeight = (int) totalHeight;
    else
      measuredHeight = heightSize;
    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int left = getPaddingLeft();
    int top = getPaddingTop();
    int right = getPaddingRight();
    // In RTL mode children are placed leftwards from the right padding edge; otherwise rightwards
    // from the left padding edge.
    int startX = mRtl ? getWidth() - right : left;
    int layoutPositionX = startX;
    int layoutPositionY = top;

    int rowCount = mChildNumForRow.size();
    int countIndex = 0;
    // Children are taken in index order, and each row consumes as many visible children as
    // onMeasure counted for it.
    for (int i = 0; i < rowCount; i++) {
      final int num = mChildNumForRow.get(i);
      int rowHeight = mHeightForRow.get(i);
      final float horizontalSpacing = mHorizontalSpacingForRow.get(i);
      for (int j = 0; j < num; j++) {
        View child = getChildAt(countIndex++);
        if (child.getVisibility() == GONE) {
          // A GONE child still advances countIndex but does not use up a slot in this row.
          j--;
          continue;
        }
        LayoutParams lp = child.getLayoutParams();
        int mLeftMargin = 0, mRightMargin = 0, mTopMargin = 0;
        if (lp instanceof MarginLayoutParams) {
          MarginLayoutParams marginLayoutParams = (MarginLayoutParams) lp;
          mLeftMargin = marginLayoutParams.leftMargin;
          mRightMargin = marginLayoutParams.rightMargin;
          mTopMargin = marginLayoutParams.topMargin;
        }

        int wid = child.getMeasuredWidth();
        int hei = child.getMeasuredHeight();
        if (mRtl) {
          // In RTL the child's right edge sits at the current position minus its right margin.
          int rightMargin = layoutPositionX - mRightMargin;
          child.layout(
              rightMargin - wid,
              layoutPositionY + mTopMargin,
              rightMargin,
              layoutPositionY + mTopMargin + hei
          );
          layoutPositionX -= wid + horizontalSpacing + mLeftMargin + mRightMargin;
        } else {
          int leftMargin = layoutPositionX + mLeftMargin;
          child.layout(
              leftMargin,
              layoutPositionY + mTopMargin,
              leftMargin + wid,
              layoutPositionY + mTopMargin + hei
          );
          // The float spacing is added through compound assignment, which truncates the position
          // to an int after every child.
          layoutPositionX += (wid + horizontalSpacing + mLeftMargin + mRightMargin);
        }
      }

      layoutPositionX = startX;
      // Rows stack by their recorded height plus the adjusted row gap, again truncated to an int.
      layoutPositionY += rowHeight + mAdjustedRowSpacing;
    }
  }

  @Override
  protected LayoutParams generateLayoutParams(LayoutParams p) {
    // Children get MarginLayoutParams so onMeasure and onLayout can read their margins.
    return new MarginLayoutParams(p);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  public boolean isFlow() {
    return mFlow;
  }

  /**
   * Each setter calls requestLayout so the rows are recomputed with the new value.
   */
  public void setFlow(boolean flow) {
    mFlow = flow;
    requestLayout();
  }

  public int getChildSpacing() {
    return mChildSpacing;
  }

  public void setChildSpacing(int childSpacing) {
    mChildSpacing = childSpacing;
    requestLayout();
  }

  public int getChildSpacingForLastRow() {
    return mChildSpacingForLastRow;
  }

  public void setChildSpacingForLastRow(int childSpacingForLastRow) {
    mChildSpacingForLastRow = childSpacingForLastRow;
    requestLayout();
  }

  public float getRowSpacing() {
    return mRowSpacing;
  }

  public void setRowSpacing(float rowSpacing) {
    this.mRowSpacing = rowSpacing;
    requestLayout();
  }

  /**
   * For SPACING_AUTO, the leftover width is divided among the gaps between children with integer
   * division. Example: layoutWidth 300, realWidth 250, 4 children gives 50 / 3 = 16. A row with
   * one or zero children gets 0. Any other type is returned as the pixel gap.
   */
  private float getSpacingForRow(int spacingType, int layoutWidth, int realWidth, int childNum) {
    if (spacingType == SPACING_AUTO) {
      return childNum > 1 ? ((float) ((layoutWidth - realWidth) / (childNum - 1))) : 0;
    } else {
      return spacingType;
    }
  }

  private int max(int a, int b) {
    return a > b ? a : b;
  }

  private int min(int a, int b) {
    return a < b ? a : b;
  }

  //单位转换
  private float dpToPx(float dp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
  }

  /**
   * The add tile's drawable depends on whether MultiLanguageUtil reports language type 1. A tap
   * calls onClickListener only when a listener is set.
   */
  private View createEmptyImageView() {
    View itemView = View.inflate(getContext(), R.layout.imageview_item_add_image, null);
    ImageView mImageView = (ImageView) itemView.findViewById(R.id.imageview_add_item_image);
    mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    int drawableResId = MultiLanguageUtil.getLanguageType() == 1 ? R.drawable.business_image_add_en : R.drawable.business_image_add;
    mImageView.setImageDrawable(getResources().getDrawable(drawableResId));
    mImageView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mEVClickListener != null) {
          mEVClickListener.onClickListener();
        }
      }
    });
    return itemView;
  }

  /**
   * Each addView overload builds an image tile and appends it after the existing children.
   */
  public void addView(File file) {
    View itemView = createImageView(file);
    addView(itemView);
  }

  public void addView(String url) {
    View itemView = createImageView(url);
    addView(itemView);
  }


  /**
   * A null list adds nothing; otherwise each URL becomes a tile in list order.
   */
  public void addViews(ArrayList<String> urls) {
    if (urls != null) {
      for (int i = 0; i < urls.size(); i++) {
        View itemView = createImageView(urls.get(i));
        addView(itemView);
      }
    }
  }

  /**
   * Tapping a remote-image tile opens a one-item menu, and choosing that item deletes the tile.
   */
  private View createImageView(final String url) {
    final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.imageview_item_add_image, null);
    ImageView mImageView = (ImageView) itemView.findViewById(R.id.imageview_add_item_image);
    mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    mImageView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {

        String[] list = {getContext().getString(R.string.delete)};
        new QMUIDialog.MenuDialogBuilder(getContext())
            .addItems(list, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The index is read before removal, so onDelete receives the tile's position among
                // the children at that moment.
                int position = indexOfChild(itemView);
                removeView(itemView);
                mEVClickListener.onDelete(position);
                dialog.dismiss();
              }
            })
            .show();
      }
    });
    // Memory and disk caching are both disabled, so the image is loaded afresh each time; on
    // failure the portrait drawable is shown.
    Glide.with(getContext()).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable
        .personal_info_portrait).into(mImageView);

    return itemView;
  }

  /**
   * A local-file tile uses Glide's default caching; tapping it only shows a short message and
   * removes nothing.
   */
  private View createImageView(File file) {
    View itemView = View.inflate(getContext(), R.layout.imageview_item_add_image, null);
    ImageView mImageView = (ImageView) itemView.findViewById(R.id.imageview_add_item_image);
    mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    mImageView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        UIUtils.showMessage(getContext(), "删除");
      }
    });
    Glide.with(getContext()).load(file).error(R.drawable.personal_info_portrait).into(mImageView);

    return itemView;
  }


  public void addEmptyImageView() {

    View emptyImageView = createEmptyImageView();
    addView(emptyImageView);
  }

  public void setEVClickListener(EVClickListener mEVClickListener) {
    this.mEVClickListener = mEVClickListener;
  }

  /**
   * Receives add-tile taps and URL-tile deletions; may be null, which the add tile checks for
   * before calling it.
   */
  EVClickListener mEVClickListener;

  /**
   * onClickListener fires when the add tile is tapped; onDelete reports the child index of a
   * removed URL tile.
   */
  public interface EVClickListener {
    void onClickListener();

    void onDelete(int position);

  }
}
