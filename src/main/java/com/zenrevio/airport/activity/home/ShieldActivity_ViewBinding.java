/*
 * Looks up the title bar and reason group of a ShieldActivity in its layout and routes clicks on
 * the save button to onViewClicked. unbind reverses this so the activity is no longer referenced.
 */
package com.zenrevio.airport.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class ShieldActivity_ViewBinding<T extends ShieldActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the save button's listener.
   */
  private View view2131296337;

  @UiThread
  public ShieldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.rgShield = Utils.findRequiredViewAsType(source, R.id.rg_shield, "field 'rgShield'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view2131296337 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a double tap from sending
    // the block request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.rgShield = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;

    this.target = null;
  }
}
