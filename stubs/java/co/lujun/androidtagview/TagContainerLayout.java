// Stand-in for androidtagview's TagContainerLayout: lays its tags out in wrapping rows and reports taps on them.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private final GradientDrawable mBackground = new GradientDrawable();
    private final int mGap;
    private int mTagBackgroundColor = 0xFFEEEEEE;
    private int mTagBorderColor = 0xFFCCCCCC;
    private TagView.OnTagClickListener mOnTagClickListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML attributes go only to the superclass here, and spacing is fixed at 6dp, while
        // the library reads its spacing and tag colours from those attributes.
        mGap = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(mGap, mGap, mGap, mGap);
        setBackground(mBackground);
    }

    // Only the "no theme" value -1 is used: tags keep the colours set on the container.
    public void setTheme(int theme) {
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackground.setColor(color);
    }

    public void setBorderColor(int color) {
        mBackground.setStroke(1, color);
    }

    public void setBorderRadius(float radius) {
        mBackground.setCornerRadius(radius);
    }

    public void setTagBackgroundColor(int color) {
        mTagBackgroundColor = color;
    }

    public void setTagBorderColor(int color) {
        mTagBorderColor = color;
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setTags(String... tags) {
        setTags(Arrays.asList(tags));
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            final String text = tags.get(i);
            TagView tag = new TagView(getContext(), text, mTagBackgroundColor, mTagBorderColor);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(position, text);
                }
            });
            tag.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnTagClickListener != null) mOnTagClickListener.onTagLongClick(position, text);
                    return true;
                }
            });
            addView(tag);
        }
    }

    public void removeAllTags() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = layoutRows(width, false);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutRows(r - l, true);
    }

    // Places the tags left to right, starting a new row when one does not fit; returns the height used.
    private int layoutRows(int width, boolean place) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!place) measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + mGap;
                rowHeight = 0;
            }
            if (place) child.layout(x, y, x + w, y + h);
            x += w + mGap;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight + getPaddingBottom();
    }
}
