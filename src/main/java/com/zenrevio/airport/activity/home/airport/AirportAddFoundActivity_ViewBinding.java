/*
 * Binds the views of the add-found-item screen into an AirportAddFoundActivity instance and wires
 * its clickable rows to the activity. The constructor looks up each required view by id in the
 * given root, casts it to the declared type and stores it in the matching field of the target. Six
 * of those views also get a debouncing click listener, and every listener forwards to the single
 * target.onClick(View). unbind() reverses this in one pass: it nulls the fields, detaches the
 * listeners and drops the target. A second unbind() call throws.
 */
package com.zenrevio.airport.activity.home.airport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.FlowLayout;
import com.zenrevio.airport.widget.TitleBar;

public class AirportAddFoundActivity_ViewBinding<T extends AirportAddFoundActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; null after unbind(), which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these six fields keeps a view that received a click listener, so unbind() can detach
   * exactly those listeners later.
   */
  private View view2131296713;

  private View view2131296711;

  private View view2131296709;

  private View view2131296710;

  private View view2131296716;

  private View view2131297103;

  @UiThread
  public AirportAddFoundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has another type, so a layout change fails here at bind time rather than later with a
    // null field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar_add_found, "field 'mTitlebar'", TitleBar.class);
    target.mEdittextName = Utils.findRequiredViewAsType(source, R.id.edittext_add_found_name, "field 'mEdittextName'", EditText.class);
    target.mLinearlayoutName = Utils.findRequiredViewAsType(source, R.id.linearlayout_add_found_name, "field 'mLinearlayoutName'", LinearLayout.class);
    target.mTextviewLocate = Utils.findRequiredViewAsType(source, R.id.textview_add_found_locate, "field 'mTextviewLocate'", TextView.class);
    // The view is looked up once and then cast, because the same object serves both as the field
    // value and as the click source stored for unbind().
    view = Utils.findRequiredView(source, R.id.linearlayout_add_found_locate, "field 'mLinearlayoutLocate' and method 'onClick'");
    target.mLinearlayoutLocate = Utils.castView(view, R.id.linearlayout_add_found_locate, "field 'mLinearlayoutLocate'", LinearLayout.class);
    view2131296713 = view;
    // The debouncing listener drops further clicks until the pending one has been handled, so a
    // quick double tap yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one callback; the activity has to tell them apart by
        // the id of the view passed in.
        target.onClick(p0);
      }
    });
    target.mTextviewAirport = Utils.findRequiredViewAsType(source, R.id.textview_add_found_airport, "field 'mTextviewAirport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_add_found_airport, "field 'mLinearlayoutAirport' and method 'onClick'");
    target.mLinearlayoutAirport = Utils.castView(view, R.id.linearlayout_add_found_airport, "field 'mLinearlayoutAirport'", LinearLayout.class);
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewAirportBuilding = Utils.findRequiredViewAsType(source, R.id.textview_add_found_airport_building, "field 'mTextviewAirportBuilding'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_add_found_airport_building, "field 'mLinearlayoutAirportBuilding' and method 'onClick'");
    target.mLinearlayoutAirportBuilding = Utils.castView(view, R.id.linearlayout_add_found_airport_building, "field 'mLinearlayoutAirportBuilding'", LinearLayout.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdittextDetailLocate = Utils.findRequiredViewAsType(source, R.id.edittext_add_found_detail_locate, "field 'mEdittextDetailLocate'", EditText.class);
    target.mLinearlayoutDetailLocate = Utils.findRequiredViewAsType(source, R.id.linearlayout_add_found_detail_locate, "field 'mLinearlayoutDetailLocate'", LinearLayout.class);
    target.mTextviewType = Utils.findRequiredViewAsType(source, R.id.textview_add_found_type, "field 'mTextviewType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_add_found_type, "field 'mLinearlayoutType' and method 'onClick'");
    target.mLinearlayoutType = Utils.castView(view, R.id.linearlayout_add_found_type, "field 'mLinearlayoutType'", LinearLayout.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdittextTelenum = Utils.findRequiredViewAsType(source, R.id.edittext_add_found_telenum, "field 'mEdittextTelenum'", EditText.class);
    target.mLinearlayoutTelenum = Utils.findRequiredViewAsType(source, R.id.linearlayout_add_found_telenum, "field 'mLinearlayoutTelenum'", LinearLayout.class);
    target.mFaceImages = Utils.findRequiredViewAsType(source, R.id.flowlayout_add_found_frontimage_container, "field 'mFaceImages'", FlowLayout.class);
    target.mCommodityImages = Utils.findRequiredViewAsType(source, R.id.flowlayout_add_found_goods_image_container, "field 'mCommodityImages'", FlowLayout.class);
    target.mEdittextDesc = Utils.findRequiredViewAsType(source, R.id.edittext_add_found_desc, "field 'mEdittextDesc'", EditText.class);
    target.mTextviewDescCount = Utils.findRequiredViewAsType(source, R.id.textview_add_found_desc_count, "field 'mTextviewDescCount'", TextView.class);
    // The commit control is a TextView, but it is wired exactly like the clickable rows and
    // reaches the same onClick.
    view = Utils.findRequiredView(source, R.id.textview_add_found_commit, "field 'mTextviewCommit' and method 'onClick'");
    target.mTextviewCommit = Utils.castView(view, R.id.textview_add_found_commit, "field 'mTextviewCommit'", TextView.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last, although its stored view field is declared second; the order of fields and
    // binding steps has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.linearlayout_add_found_cooperation, "field 'mLinearlayoutCooperation' and method 'onClick'");
    target.mLinearlayoutCooperation = Utils.castView(view, R.id.linearlayout_add_found_cooperation, "field 'mLinearlayoutCooperation'", LinearLayout.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The CallSuper annotation means a subclass that overrides unbind() must call this version, or
   * the fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so a second call lands here and throws instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding on to views after it has been unbound.
    target.mTitlebar = null;
    target.mEdittextName = null;
    target.mLinearlayoutName = null;
    target.mTextviewLocate = null;
    target.mLinearlayoutLocate = null;
    target.mTextviewAirport = null;
    target.mLinearlayoutAirport = null;
    target.mTextviewAirportBuilding = null;
    target.mLinearlayoutAirportBuilding = null;
    target.mEdittextDetailLocate = null;
    target.mLinearlayoutDetailLocate = null;
    target.mTextviewType = null;
    target.mLinearlayoutType = null;
    target.mEdittextTelenum = null;
    target.mLinearlayoutTelenum = null;
    target.mFaceImages = null;
    target.mCommodityImages = null;
    target.mEdittextDesc = null;
    target.mTextviewDescCount = null;
    target.mTextviewCommit = null;
    target.mLinearlayoutCooperation = null;

    // Listeners are removed because each anonymous listener captures the target; while one stays
    // on a view, that view keeps the activity reachable.
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;

    // Setting this last marks the binding as cleared for the guard above.
    this.target = null;
  }
}
