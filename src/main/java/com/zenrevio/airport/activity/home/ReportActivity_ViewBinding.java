/*
 * Binds ReportActivity's views by id and wires the save button to onViewClicked through a
 * debouncing listener, which ignores rapid repeat taps. Each lookup is required, so a missing view
 * fails at bind time with the field name in the message. unbind clears every bound field and the
 * button's listener, and throws if called a second time.
 */
package com.zenrevio.airport.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.FlowLayout;
import com.zenrevio.airport.widget.TitleBar;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the save button so unbind can detach its listener.
   */
  private View view2131296337;

  @UiThread
  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.rgShield = Utils.findRequiredViewAsType(source, R.id.rg_shield, "field 'rgShield'", RadioGroup.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", EditText.class);
    target.flowImages= Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowImages'", FlowLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.rgShield = null;
    target.tvContact = null;
    target.content = null;
     target.flowImages=null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;

    // A null target marks these bindings as cleared, which the check at the top of unbind tests.
    this.target = null;
  }
}
