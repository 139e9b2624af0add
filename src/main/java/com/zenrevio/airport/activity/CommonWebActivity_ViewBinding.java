/*
 * Binds the title TextView and the WebView into the activity's fields. It also routes clicks on
 * the back button to the activity's onClick through a debouncing listener. unbind clears all three
 * bindings and may run only once.
 */
package com.zenrevio.airport.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class CommonWebActivity_ViewBinding<T extends CommonWebActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can detach its click listener.
   */
  private View view2131296360;

  @UiThread
  public CommonWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // findRequiredView throws if the layout has no such view, so the layout must contain the back
    // button.
    view = Utils.findRequiredView(source, R.id.business_back, "method 'onClick'");
    view2131296360 = view;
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
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.webView = null;

    view2131296360.setOnClickListener(null);
    view2131296360 = null;

    this.target = null;
  }
}
