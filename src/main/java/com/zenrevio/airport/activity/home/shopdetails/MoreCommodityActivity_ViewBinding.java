/*
 * Looks up each view of the activity's layout in the source view by resource id, casts it to the
 * expected widget type and stores it in the matching field of the target activity. Seven of those
 * views also get a click listener that forwards to target.onViewClicked. The constructor keeps
 * each clickable view in its own field so that unbind can later detach its listener. unbind clears
 * the target's view fields and those listeners, and it works once only: a second call finds target
 * already null and throws IllegalStateException.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class MoreCommodityActivity_ViewBinding<T extends MoreCommodityActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; it stays set until unbind, where null marks the bindings
   * as cleared.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one clickable view so unbind can remove its listener; the
   * three list and refresh views get no listener and are not kept.
   */
  private View view2131296647;

  private View view2131296511;

  private View view2131296671;

  private View view2131296950;

  private View view2131296951;

  private View view2131296952;

  private View view2131296953;

  @UiThread
  public MoreCommodityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The single local variable is reused for each lookup; its value is copied into a dedicated
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296647 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target method, which must tell the views apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_select1, "field 'rbSelect1' and method 'onViewClicked'");
    target.rbSelect1 = Utils.castView(view, R.id.rb_select1, "field 'rbSelect1'", RadioButton.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_select2, "field 'rbSelect2' and method 'onViewClicked'");
    target.rbSelect2 = Utils.castView(view, R.id.rb_select2, "field 'rbSelect2'", RadioButton.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_select3, "field 'rbSelect3' and method 'onViewClicked'");
    target.rbSelect3 = Utils.castView(view, R.id.rb_select3, "field 'rbSelect3'", RadioButton.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_select4, "field 'rbSelect4' and method 'onViewClicked'");
    target.rbSelect4 = Utils.castView(view, R.id.rb_select4, "field 'rbSelect4'", RadioButton.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners, so unbind only nulls the target fields that hold
    // them.
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    target.rvSelectType = Utils.findRequiredViewAsType(source, R.id.rv_selectType, "field 'rvSelectType'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail fast.
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivSelect = null;
    target.rbSelect1 = null;
    target.rbSelect2 = null;
    target.rbSelect3 = null;
    target.rbSelect4 = null;
    target.rvCommodity = null;
    target.rvSelectType = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity after unbind.
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
  }
}
