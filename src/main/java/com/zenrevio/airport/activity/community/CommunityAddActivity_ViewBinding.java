/*
 * Connects the add-post screen's views to the target activity's fields and routes clicks on the
 * location and send labels to the activity's onViewClicked. The constructor finds each view under
 * the given root and casts it to the declared type. It keeps the two clickable views so unbind can
 * detach their listeners after the target's fields are cleared. A binding can be unbound only
 * once.
 */
package com.zenrevio.airport.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.FlowLayout;

public class CommunityAddActivity_ViewBinding<T extends CommunityAddActivity> implements Unbinder {
  protected T target;

  /**
   * The target's tvLocation is nulled before listeners are removed, so this separate reference is
   * what unbind uses to detach the listener.
   */
  private View tvLocationView;

  private View tvSendView;

  @UiThread
  public CommunityAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.businessBack = Utils.findRequiredViewAsType(source, R.id.business_back, "field 'businessBack'", ImageView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    // Uses findRequiredView and then castView rather than findRequiredViewAsType, because the
    // plain view is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // Both clickable views forward to the same onViewClicked, which tells them apart by the id of
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flowImages = Utils.findRequiredViewAsType(source, R.id.flow_images, "field 'flowImages'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.businessBack = null;
    target.rvTag = null;
    target.etDesc = null;
    target.tvLocation = null;
    target.tvSend = null;
    target.tvTitle = null;
    target.flowImages = null;

    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;

    // Clearing target last means a later unbind call hits the guard above.
    this.target = null;
  }
}
