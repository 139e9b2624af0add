/*
 * Binds InvoiceListActivity's fields to its layout views and sends clicks on the back button and
 * the add-invoice link to the activity. unbind clears the fields and listeners and refuses a
 * second call.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class InvoiceListActivity_ViewBinding<T extends InvoiceListActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View tvAddInvoiceView;

  @UiThread
  public InvoiceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both onViewClicked overloads are bound to iv_back. One click calls the no-argument one first
    // and then onViewClicked(View), which finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_invoice, "field 'tvAddInvoice' and method 'onViewClicked'");
    target.tvAddInvoice = Utils.castView(view, R.id.tv_add_invoice, "field 'tvAddInvoice'", TextView.class);
    tvAddInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The RecyclerView is only bound here; the activity sets its layout manager and adapter.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview_invoice, "field 'mListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.title = null;
    target.tvAddInvoice = null;
    target.rlTitle = null;
    target.mListview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddInvoiceView.setOnClickListener(null);
    tvAddInvoiceView = null;

    this.target = null;
  }
}
