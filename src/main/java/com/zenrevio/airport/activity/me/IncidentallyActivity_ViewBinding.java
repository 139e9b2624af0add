/*
 * Assigns IncidentallyActivity's title bar and RecyclerView fields from views found by id in the
 * source view, and sets them back to null on unbind. The title bar must exist before onCreate
 * calls its setters.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.TitleBar;

public class IncidentallyActivity_ViewBinding<T extends IncidentallyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IncidentallyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_incidentally_activity, "field 'mTitlebar'", TitleBar.class);
    target.businessBshListview = Utils.findRequiredViewAsType(source, R.id.business_bsh_listview, "field 'businessBshListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.businessBshListview = null;

    this.target = null;
  }
}
