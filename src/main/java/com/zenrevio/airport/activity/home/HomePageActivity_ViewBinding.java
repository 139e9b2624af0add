/*
 * Connects HomePageActivity's annotated view fields and click methods to the views of its layout.
 * The constructor finds each required view in source and stores it on the target. For the five tab
 * views it also installs a DebouncingOnClickListener that calls the matching click method. unbind
 * later nulls the target fields and removes those listeners, and it can run only once, because a
 * second call throws.
 */
package com.zenrevio.airport.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class HomePageActivity_ViewBinding<T extends HomePageActivity> implements Unbinder {
  /**
   * Held until unbind; it is set to null there to mark the bindings as cleared.
   */
  protected T target;

  /**
   * Each tab view is also kept here so that unbind can remove its click listener after the target
   * fields are nulled.
   */
  private View view2131296738;

  private View view2131296739;

  private View view2131296737;

  private View view2131296741;

  private View view2131296740;

  @UiThread
  public HomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is absent from source, rather than leaving the field null;
    // the description string names the field in that error.
    target.mFramelayoutHomeContainer = Utils.findRequiredViewAsType(source, R.id.framelayout_home_container, "field 'mFramelayoutHomeContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_home_page_home, "field 'mLinearlayoutHome' and method 'onMLinearlayoutHomeClicked'");
    target.mLinearlayoutHome = Utils.castView(view, R.id.linearlayout_home_page_home, "field 'mLinearlayoutHome'", LinearLayout.class);
    view2131296738 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding a click to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLinearlayoutHomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_home_page_incidentally, "field 'mLinearlayoutIncidentally' and method 'onMLinearlayoutIncidentallyClicked'");
    target.mLinearlayoutIncidentally = Utils.castView(view, R.id.linearlayout_home_page_incidentally, "field 'mLinearlayoutIncidentally'", LinearLayout.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLinearlayoutIncidentallyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_home_page_community, "field 'mLinearlayoutCommunity' and method 'onMLinearlayoutCommunityClicked'");
    target.mLinearlayoutCommunity = Utils.castView(view, R.id.linearlayout_home_page_community, "field 'mLinearlayoutCommunity'", LinearLayout.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLinearlayoutCommunityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_home_page_message, "field 'mLinearlayoutMessage' and method 'onMLinearlayoutMessageClicked'");
    target.mLinearlayoutMessage = Utils.castView(view, R.id.linearlayout_home_page_message, "field 'mLinearlayoutMessage'", LinearLayout.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLinearlayoutMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_home_page_me, "field 'mLinearlayoutMe' and method 'onMLinearlayoutMeClicked'");
    target.mLinearlayoutMe = Utils.castView(view, R.id.linearlayout_home_page_me, "field 'mLinearlayoutMe'", LinearLayout.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLinearlayoutMeClicked();
      }
    });
    // The bottom bar is bound only as a field, with no click handler.
    target.mLinearlayoutBottom = Utils.findRequiredViewAsType(source, R.id.linearlayout_home_page_bottom, "field 'mLinearlayoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target check makes a second unbind call throw instead of acting on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFramelayoutHomeContainer = null;
    target.mLinearlayoutHome = null;
    target.mLinearlayoutIncidentally = null;
    target.mLinearlayoutCommunity = null;
    target.mLinearlayoutMessage = null;
    target.mLinearlayoutMe = null;
    target.mLinearlayoutBottom = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;

    this.target = null;
  }
}
