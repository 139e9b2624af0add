/*
 * Binds FlyBeanActivity's gain button, total-score text and RecyclerView to its fields, failing if
 * any view is missing or has the wrong type. Clicks on the gain button go to target.onClick
 * through a debouncing listener. unbind clears the fields and the listener, and a second call
 * throws.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class FlyBeanActivity_ViewBinding<T extends FlyBeanActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the gain button so unbind can remove its listener.
   */
  private View view2131296621;

  @UiThread
  public FlyBeanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageview_fly_bean_gain_btn, "field 'mImageviewGainBtn' and method 'onClick'");
    // The gain button is cast to TextView, matching the field's declared type.
    target.mImageviewGainBtn = Utils.castView(view, R.id.imageview_fly_bean_gain_btn, "field 'mImageviewGainBtn'", TextView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTextviewCenterNum = Utils.findRequiredViewAsType(source, R.id.textview_fly_bean_center_num, "field 'mTextviewCenterNum'", TextView.class);
    target.mListviewDetail = Utils.findRequiredViewAsType(source, R.id.listview_fly_bean_detail, "field 'mListviewDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mImageviewGainBtn = null;
    target.mTextviewCenterNum = null;
    target.mListviewDetail = null;

    // Removing the listener drops the listener's reference back to the activity.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;

    this.target = null;
  }
}
