/*
 * Attaches SystemMessageDetailActivity's TitleBar and content TextView from the source hierarchy
 * to its fields; unbind() drops both, so the activity stops holding the views.
 */
package com.zenrevio.airport.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class SystemMessageDetailActivity_ViewBinding<T extends SystemMessageDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMessageDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the layout lacks the id or holds a different
    // type, so the layout must supply both views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mTvContent = null;

    this.target = null;
  }
}
