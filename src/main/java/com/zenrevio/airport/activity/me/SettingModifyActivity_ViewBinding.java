/*
 * Connects SettingModifyActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields and routes confirm-button clicks to the activity's onClick; unbind
 * undoes all of that.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.NoScrollViewPager;
import com.zenrevio.airport.widget.TitleBar;

public class SettingModifyActivity_ViewBinding<T extends SettingModifyActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button so that unbind can detach its click listener after the activity's
   * field is cleared.
   */
  private View view2131297154;

  @UiThread
  public SettingModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must contain every bound view.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_setting_modify, "field 'mTitlebar'", TitleBar.class);
    target.mTextviewTopLeft = Utils.findRequiredViewAsType(source, R.id.textview_setting_modify_top_left, "field 'mTextviewTopLeft'", TextView.class);
    target.mTextviewTopRight = Utils.findRequiredViewAsType(source, R.id.textview_setting_modify_top_right, "field 'mTextviewTopRight'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_modify_activity, "field 'mViewpager'", NoScrollViewPager.class);
    target.mTextviewTips = Utils.findRequiredViewAsType(source, R.id.textview_modify_tips, "field 'mTextviewTips'", TextView.class);
    target.mLinearlayoutTips = Utils.findRequiredViewAsType(source, R.id.linearlayout_modify_tips, "field 'mLinearlayoutTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textview_modify_confirm_btn, "field 'mTextviewConfirmBtn' and method 'onClick'");
    target.mTextviewConfirmBtn = Utils.castView(view, R.id.textview_modify_confirm_btn, "field 'mTextviewConfirmBtn'", TextView.class);
    view2131297154 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // re-enabled on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTextviewTopLeft = null;
    target.mTextviewTopRight = null;
    target.mViewpager = null;
    target.mTextviewTips = null;
    target.mLinearlayoutTips = null;
    target.mTextviewConfirmBtn = null;

    view2131297154.setOnClickListener(null);
    view2131297154 = null;

    this.target = null;
  }
}
