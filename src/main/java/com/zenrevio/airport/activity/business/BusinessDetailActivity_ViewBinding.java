/*
 * Connects BusinessDetailActivity to its layout. The constructor looks up each required view by id
 * and stores it in the matching field of the activity. It also routes clicks on twelve of those
 * views to the activity's single onViewClicked method through ButterKnife's debouncing listener.
 * The clickable views are kept in this object's own fields so that unbind can later detach their
 * listeners. unbind may run only once: it clears every activity field it set, detaches all
 * listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.zenrevio.airport.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

/**
 * T is the activity type, so the same binding fills the fields of BusinessDetailActivity or of any
 * subclass of it.
 */
public class BusinessDetailActivity_ViewBinding<T extends BusinessDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Each *View field holds a clickable view only so that unbind can remove its listener later; all
   * of them are non-null once the constructor returns.
   */
  private View businessBackView;

  private View businessSsView;

  private View businessAddView;

  private View pinglunView;

  private View cbGuanzuView;

  private View lianxitaView;

  private View bugView;

  private View tvLeaveMessageView;

  private View tvRemoveView;

  private View tvEditView;

  /**
   * llUserinfo1View and llUserinfo2View have no matching activity field: the two user-info rows
   * are bound for clicks only, so unbind detaches their listeners but has nothing to null on the
   * activity.
   */
  private View llUserinfo1View;

  private View llUserinfo2View;

  @UiThread
  public BusinessDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Every click handler below calls the same onViewClicked with the clicked view, so the
    // activity must tell the sources apart by view id.
    view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onViewClicked'");
    target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
    businessBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach doClick, so a
    // quick double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener.
    target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_ss, "field 'businessSs' and method 'onViewClicked'");
    // businessSs is a CheckBox wired with a click listener, not a checked-change listener, so
    // onViewClicked runs on each tap after the box has toggled itself.
    target.businessSs = Utils.castView(view, R.id.business_ss, "field 'businessSs'", CheckBox.class);
    businessSsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_add, "field 'businessAdd' and method 'onViewClicked'");
    target.businessAdd = Utils.castView(view, R.id.business_add, "field 'businessAdd'", ImageView.class);
    businessAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_headImage, "field 'ivHeadImage'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.listItemData = Utils.findRequiredViewAsType(source, R.id.list_item_data, "field 'listItemData'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.listItemSum = Utils.findRequiredViewAsType(source, R.id.list_item_sum, "field 'listItemSum'", TextView.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_lookCount, "field 'tvLookCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinglun, "field 'pinglun' and method 'onViewClicked'");
    target.pinglun = Utils.castView(view, R.id.pinglun, "field 'pinglun'", TextView.class);
    pinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dianzan is a CheckBox that gets no listener here, unlike cbGuanzu below, so any reaction to
    // it must be wired by the activity itself.
    target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", CheckBox.class);
    target.ivHeadImage2 = Utils.findRequiredViewAsType(source, R.id.iv_headImage2, "field 'ivHeadImage2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    // The field named data is bound to id tv_data, so renaming either one needs the other changed
    // to match.
    target.data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_guanzu, "field 'cbGuanzu' and method 'onViewClicked'");
    target.cbGuanzu = Utils.castView(view, R.id.cb_guanzu, "field 'cbGuanzu'", CheckBox.class);
    cbGuanzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxita, "field 'lianxita' and method 'onViewClicked'");
    target.lianxita = Utils.castView(view, R.id.lianxita, "field 'lianxita'", TextView.class);
    lianxitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bug, "field 'bug' and method 'onViewClicked'");
    target.bug = Utils.castView(view, R.id.bug, "field 'bug'", TextView.class);
    bugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.llBottombarme = Utils.findRequiredViewAsType(source, R.id.ll_bottombarme, "field 'llBottombarme'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_leave_message, "field 'tvLeaveMessage' and method 'onViewClicked'");
    target.tvLeaveMessage = Utils.castView(view, R.id.tv_leave_message, "field 'tvLeaveMessage'", TextView.class);
    tvLeaveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onViewClicked'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottombarOther = Utils.findRequiredViewAsType(source, R.id.ll_bottombar_other, "field 'llBottombarOther'", LinearLayout.class);
    // Only a method is bound for ll_userinfo1, so the description names just onViewClicked and no
    // field is set on the target.
    view = Utils.findRequiredView(source, R.id.ll_userinfo1, "method 'onViewClicked'");
    llUserinfo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userinfo2, "method 'onViewClicked'");
    llUserinfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the views be garbage-collected even if the activity
    // instance is still referenced.
    target.businessBack = null;
    target.businessBshDetail = null;
    target.businessSs = null;
    target.businessAdd = null;
    target.ivHeadImage = null;
    target.tvName1 = null;
    target.listItemData = null;
    target.money = null;
    target.listItemSum = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.tvLookCount = null;
    target.pinglun = null;
    target.dianzan = null;
    target.ivHeadImage2 = null;
    target.tvName2 = null;
    target.data = null;
    target.cbGuanzu = null;
    target.lianxita = null;
    target.bug = null;
    target.rvComment = null;
    target.llBottombarme = null;
    target.tvLeaveMessage = null;
    target.tvRemove = null;
    target.tvEdit = null;
    target.llBottombarOther = null;

    // Removing each listener drops the view's reference to its anonymous listener, which holds the
    // target. Nulling the field afterwards releases the view from this binding as well.
    businessBackView.setOnClickListener(null);
    businessBackView = null;
    businessSsView.setOnClickListener(null);
    businessSsView = null;
    businessAddView.setOnClickListener(null);
    businessAddView = null;
    pinglunView.setOnClickListener(null);
    pinglunView = null;
    cbGuanzuView.setOnClickListener(null);
    cbGuanzuView = null;
    lianxitaView.setOnClickListener(null);
    lianxitaView = null;
    bugView.setOnClickListener(null);
    bugView = null;
    tvLeaveMessageView.setOnClickListener(null);
    tvLeaveMessageView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    llUserinfo1View.setOnClickListener(null);
    llUserinfo1View = null;
    llUserinfo2View.setOnClickListener(null);
    llUserinfo2View = null;

    // Cleared last; from here on a repeated unbind throws at the null check above.
    this.target = null;
  }
}
