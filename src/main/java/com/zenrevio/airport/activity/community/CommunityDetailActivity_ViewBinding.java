/*
 * Connects the post detail screen's views to CommunityDetailActivity's fields and sends clicks on
 * back, share and follow to its onViewClicked. The constructor looks up each id under the source
 * root, casts it to the field's declared type, and stores it on the target. The three clickable
 * views are also kept here, so unbind can detach their listeners after it has nulled every target
 * field. Once unbind has run, the binding cannot be reused, because the target reference is gone.
 */
package com.zenrevio.airport.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class CommunityDetailActivity_ViewBinding<T extends CommunityDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as target.businessBack, kept separately because unbind nulls the target
   * fields before it detaches listeners.
   */
  private View businessBackView;

  private View businessAddView;

  private View guanzuView;

  @UiThread
  public CommunityDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as plain View first, so the same object can get a listener after
    // the cast and assignment.
    view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onViewClicked'");
    target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
    businessBackView = view;
    // Every listener calls target.onViewClicked, so that method must handle each of the ids
    // business_back, business_add and guanzu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails if the id is absent from the inflated layout, so each id bound
    // here must exist in the layout the activity uses.
    target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", TextView.class);
    target.businessSs = Utils.findRequiredViewAsType(source, R.id.business_ss, "field 'businessSs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.business_add, "field 'businessAdd' and method 'onViewClicked'");
    target.businessAdd = Utils.castView(view, R.id.business_add, "field 'businessAdd'", ImageView.class);
    businessAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listItemName = Utils.findRequiredViewAsType(source, R.id.list_item_name, "field 'listItemName'", TextView.class);
    target.listItemData = Utils.findRequiredViewAsType(source, R.id.list_item_data, "field 'listItemData'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.listItemSum = Utils.findRequiredViewAsType(source, R.id.list_item_sum, "field 'listItemSum'", TextView.class);
    target.weizi = Utils.findRequiredViewAsType(source, R.id.weizi, "field 'weizi'", TextView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", TextView.class);
    target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    // The follow label is the only TextView here that also gets a click listener.
    view = Utils.findRequiredView(source, R.id.guanzu, "field 'guanzu' and method 'onViewClicked'");
    target.guanzu = Utils.castView(view, R.id.guanzu, "field 'guanzu'", TextView.class);
    guanzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lianxita = Utils.findRequiredViewAsType(source, R.id.lianxita, "field 'lianxita'", TextView.class);
    target.bug = Utils.findRequiredViewAsType(source, R.id.bug, "field 'bug'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.businessBack = null;
    target.businessBshDetail = null;
    target.businessSs = null;
    target.businessAdd = null;
    target.listItemName = null;
    target.listItemData = null;
    target.money = null;
    target.listItemSum = null;
    target.weizi = null;
    target.pinglun = null;
    target.dianzan = null;
    target.name = null;
    target.data = null;
    target.guanzu = null;
    target.lianxita = null;
    target.bug = null;

    // Removing the listeners drops the anonymous classes, which hold the target, so the views no
    // longer refer back to the activity.
    businessBackView.setOnClickListener(null);
    businessBackView = null;
    businessAddView.setOnClickListener(null);
    businessAddView = null;
    guanzuView.setOnClickListener(null);
    guanzuView = null;

    // Nulled last, after the fields and listeners, so the guard above triggers on any later call.
    this.target = null;
  }
}
