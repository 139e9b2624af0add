/*
 * Connects IncidentallyFragment to its layout. The constructor finds each required view under
 * source and casts it into the matching target field. For five of them it installs a
 * DebouncingOnClickListener that forwards the click to the fragment's handler, and keeps the view
 * in one of this class's view fields so that unbind can detach the listener later. unbind clears
 * every bound field and listener and then the target, so a second call throws
 * IllegalStateException.
 */
package com.zenrevio.airport.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.HSVLayout;

public class IncidentallyFragment_ViewBinding<T extends IncidentallyFragment> implements Unbinder {
  /**
   * Set to null by unbind; the check at the start of unbind relies on that.
   */
  protected T target;

  private View view2131296364;

  private View view2131296361;

  private View view2131296365;

  private View view2131296366;

  private View view2131296359;

  /**
   * findRequiredView throws an exception built from the description string when an id is not found
   * under source, so the layout must contain all nine views bound here.
   */
  @UiThread
  public IncidentallyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.business_cd, "field 'businessCd' and method 'onBusinessCdclick'");
    target.businessCd = Utils.castView(view, R.id.business_cd, "field 'businessCd'", ImageView.class);
    view2131296364 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so one double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessCdclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_bsh, "field 'businessBsh' and method 'onBusinessbshclick'");
    target.businessBsh = Utils.castView(view, R.id.business_bsh, "field 'businessBsh'", TextView.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessbshclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_qsh, "field 'businessQsh' and method 'onBusinessqshclick'");
    target.businessQsh = Utils.castView(view, R.id.business_qsh, "field 'businessQsh'", TextView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessqshclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_ss, "field 'businessSs' and method 'onBusinessssclick'");
    target.businessSs = Utils.castView(view, R.id.business_ss, "field 'businessSs'", ImageView.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessssclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_add, "field 'businessAdd' and method 'onBusinessaddclick'");
    target.businessAdd = Utils.castView(view, R.id.business_add, "field 'businessAdd'", ImageView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessaddclick(p0);
      }
    });
    // These four views get no click handling, so only the field is assigned.
    target.movieLayout = Utils.findRequiredViewAsType(source, R.id.movieLayout, "field 'movieLayout'", HSVLayout.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.businessBshListview = Utils.findRequiredViewAsType(source, R.id.business_bsh_listview, "field 'businessBshListview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the fields and stored views are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.businessCd = null;
    target.businessBsh = null;
    target.businessQsh = null;
    target.businessSs = null;
    target.businessAdd = null;
    target.movieLayout = null;
    target.hsv = null;
    target.businessBshListview = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference
    // target.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;

    // Cleared last, after the fields and listeners, so any later unbind call fails at the check
    // above.
    this.target = null;
  }
}
