/*
 * Binds a LoadMoreFooter's progress wheel and text view from its inflated view and routes taps on
 * the text to the footer's onBtnTextClick, then undoes all of it in unbind. The constructor fills
 * the target's fields and keeps the tapped view so that unbind can later detach its listener.
 * unbind can run only once per binding.
 */
package com.zenrevio.airport.widget.loadmoreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class LoadMoreFooter_ViewBinding<T extends LoadMoreFooter> implements Unbinder {
  protected T target;

  private View tvTextClickView;

  @UiThread
  public LoadMoreFooter_ViewBinding(final T target, View source) {
    this.target = target;

    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onBtnTextClick'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    tvTextClickView = view;
    // Butter Knife's debouncing listener ignores rapid repeat taps, so a fast double tap does not
    // call onBtnTextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressWheel = null;
    target.tvText = null;

    tvTextClickView.setOnClickListener(null);
    tvTextClickView = null;

    this.target = null;
  }
}
