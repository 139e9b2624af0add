/*
 * Binds twenty-two views of a ShopCarBuyActivity from an inflated root into its fields, and routes
 * clicks on eight of them to the activity's single onViewClicked(View), which has to tell them
 * apart by id. The eight clickable views are back, bug, four payment buttons, location and
 * invoice. Each is also kept in a private field so unbind can detach its listener. A missing id or
 * wrong view class makes construction throw, and unbind can run only once.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class ShopCarBuyActivity_ViewBinding<T extends ShopCarBuyActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; unbind checks it to refuse a second
   * run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener on business_back. The other private View fields
   * hold the remaining clickable views for the same reason.
   */
  private View businessBackView;

  private View bugView;

  private View llLocationView;

  private View rbPay0View;

  private View rbPay1View;

  private View rbPay2View;

  private View rbPay3View;

  private View llInvoiceView;

  /**
   * target is final because each anonymous listener captures it and calls onViewClicked on it
   * until unbind removes the listener.
   */
  @UiThread
  public ShopCarBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The untyped lookup lets one reference be cast into the activity field and also stored for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onViewClicked'");
    target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
    businessBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has processed the current one, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBusinessselfget = Utils.findRequiredViewAsType(source, R.id.ll_businessselfget, "field 'llBusinessselfget'", LinearLayout.class);
    // bug must be a TextView. Its click also lands in onViewClicked, where the activity tells it
    // apart from back by id.
    view = Utils.findRequiredView(source, R.id.bug, "field 'bug' and method 'onViewClicked'");
    target.bug = Utils.castView(view, R.id.bug, "field 'bug'", TextView.class);
    bugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // swFb, tvScore, buySfk and rbBusinessselfget are bound as plain fields, with no listener from
    // this binding.
    target.swFb = Utils.findRequiredViewAsType(source, R.id.sw_fb, "field 'swFb'", Switch.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.buySfk = Utils.findRequiredViewAsType(source, R.id.buy_sfk, "field 'buySfk'", TextView.class);
    target.rbBusinessselfget = Utils.findRequiredViewAsType(source, R.id.rb_businessselfget, "field 'rbBusinessselfget'", CheckBox.class);
    // Each of the four payment radio buttons gets its own click listener, so onViewClicked
    // receives the individual button that was tapped.
    view = Utils.findRequiredView(source, R.id.rb_pay0, "field 'rbPay0' and method 'onViewClicked'");
    target.rbPay0 = Utils.castView(view, R.id.rb_pay0, "field 'rbPay0'", RadioButton.class);
    rbPay0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay1, "field 'rbPay1' and method 'onViewClicked'");
    target.rbPay1 = Utils.castView(view, R.id.rb_pay1, "field 'rbPay1'", RadioButton.class);
    rbPay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay2, "field 'rbPay2' and method 'onViewClicked'");
    target.rbPay2 = Utils.castView(view, R.id.rb_pay2, "field 'rbPay2'", RadioButton.class);
    rbPay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay3, "field 'rbPay3' and method 'onViewClicked'");
    target.rbPay3 = Utils.castView(view, R.id.rb_pay3, "field 'rbPay3'", RadioButton.class);
    rbPay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The field name and the id differ here: mRecyclerView reads R.id.airport_info_listview, so
    // both must change together.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.airport_info_listview, "field 'mRecyclerView'", RecyclerView.class);
    target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", TextView.class);
    target.llNamePhone = Utils.findRequiredViewAsType(source, R.id.ll_name_phone, "field 'llNamePhone'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // ll_location is clickable here, as in BusinessBuyActivity_ViewBinding, and goes to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_invoice is the last clickable view. Its listener is removed in unbind through
    // llInvoiceView.
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-two activity fields are cleared before the listeners, so the activity must not
    // read any view field after unbind.
    target.businessBack = null;
    target.llBusinessselfget = null;
    target.bug = null;
    target.swFb = null;
    target.tvScore = null;
    target.buySfk = null;
    target.rbBusinessselfget = null;
    target.rbPay0 = null;
    target.rbPay1 = null;
    target.rbPay2 = null;
    target.rbPay3 = null;
    target.rgPay = null;
    target.rlTitle = null;
    target.mRecyclerView = null;
    target.businessBshDetail = null;
    target.llNamePhone = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.llInvoice = null;
    target.tvInvoice = null;

    // Each listener holds the activity through target. Detaching it keeps a view that outlives the
    // activity from keeping the activity reachable.
    businessBackView.setOnClickListener(null);
    businessBackView = null;
    bugView.setOnClickListener(null);
    bugView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    rbPay0View.setOnClickListener(null);
    rbPay0View = null;
    rbPay1View.setOnClickListener(null);
    rbPay1View = null;
    rbPay2View.setOnClickListener(null);
    rbPay2View = null;
    rbPay3View.setOnClickListener(null);
    rbPay3View = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;

    // Nulling target last arms the check at the top of unbind.
    this.target = null;
  }
}
