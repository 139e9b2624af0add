/*
 * Shows a full-screen popup with a semi-transparent black backdrop over a three-column grid of
 * text items, each drawn checked. Every constructor runs init, which inflates the layout, sets up
 * the grid and measures the content once. The showUp methods use that measured size to place the
 * popup above an anchor view. create replaces the adapter and fills it with a list.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zenrevio.airport.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsSpecsPopupWidow extends PopupWindow {

  private static final String TAG = "GoodsSpecsPopupWidow";

  private View contentView;
  Context mContext;
  private RecyclerView mListView;
  private BaseQuickAdapter mTextAdapter;

  public GoodsSpecsPopupWidow(Context context) {
    super(context);
    init(context);
  }

  public GoodsSpecsPopupWidow(View contentView) {
    super(contentView);
    init(contentView.getContext());
  }

  public GoodsSpecsPopupWidow(View contentView, int width, int height) {
    super(contentView, width, height);
    init(contentView.getContext());
  }

  public GoodsSpecsPopupWidow(View contentView, int width, int height, boolean focusable) {
    super(contentView, width, height, focusable);
    init(contentView.getContext());
  }

  /**
   * Rebuilds the adapter and fills it with the given list.
   */
  public GoodsSpecsPopupWidow create(List<?> listBeans) {
    // The list must hold Strings, because the adapter's convert receives each item as a String.
    initRecycleView();
    mTextAdapter.setNewData(listBeans);
    return this;
  }

  private void init(Context context) {
    this.mContext = context;
    contentView = LayoutInflater.from(context).inflate(R.layout.popup_shop, null, false);
    setContentView(contentView);
    mListView = (RecyclerView) contentView.findViewById(R.id.rv_list1);
    setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    setFocusable(true);//注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起效果的
    setOutsideTouchable(true);
    setBackgroundDrawable(new ColorDrawable(0xCC000000));
    setAnimationStyle(0);
    initRecycleView();
    // Measured once with no size limit; showUp and showUp2 use these stored sizes and never
    // remeasure.
    contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    popupHeight = contentView.getMeasuredHeight();
    popupWidth = contentView.getMeasuredWidth();

  }

  private int popupHeight, popupWidth;

  /**
   * Puts the popup's bottom edge at the anchor's top, with its horizontal centre on the anchor's
   * left edge.
   */
  public void showUp(View parent) {
    int[] location = new int[2];
    parent.getLocationOnScreen(location);
    this.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - popupWidth / 2, location[1] - popupHeight - 0);
  }

  public void showUp2(View parent) {
    int[] location = new int[2];
    parent.getLocationOnScreen(location);
    // Centres the popup on the anchor's middle instead: an anchor at x 100 and 80 wide, with a
    // popup 200 wide, gives 100 + 40 - 100 = 40.
    this.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + parent.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight - 0);
  }

  public void initRecycleView() {
    // A new layout manager and adapter are created on each call, so data held by the previous
    // adapter is dropped.
    final GridLayoutManager manager = new GridLayoutManager(mContext, 3);
    mListView.setLayoutManager(manager);
    mTextAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text_goods_specs) {
      @Override
      protected void convert(BaseViewHolder helper, String item) {
        // Every item's checkbox is set checked, whatever the data.
        helper.setChecked(R.id.cb_name, true);
        helper.setText(R.id.cb_name, item);

      }
    };

    mTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

      }
    });
    mListView.setAdapter(mTextAdapter);
  }
}
