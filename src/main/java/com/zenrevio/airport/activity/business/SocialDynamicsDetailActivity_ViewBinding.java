/*
 * Connects SocialDynamicsDetailActivity to its layout. The constructor looks up each required view
 * in source and stores it in the matching target field. For thirteen clickable views it also
 * attaches a debouncing listener that forwards to target.onViewClicked, and keeps the view in one
 * of the private view fields so unbind can detach that listener later. unbind must run once, after
 * the constructor: it clears all 22 assigned target fields, removes the listeners and drops the
 * target, and a second call throws.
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
import com.zenrevio.airport.widget.FlowLayout;

public class SocialDynamicsDetailActivity_ViewBinding<T extends SocialDynamicsDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Holds the back button view so unbind can remove its click listener; each view field below does
   * the same for one other clickable view.
   */
  private View view2131296360;

  private View view2131296366;

  private View view2131296359;

  private View view2131296657;

  private View view2131296384;

  private View view2131297309;

  private View view2131297325;

  private View view2131297343;

  private View view2131296494;

  private View view2131297302;

  private View view2131297335;

  private View view2131297267;

  private View view2131296828;

  @UiThread
  public SocialDynamicsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are fetched untyped first, so the same View
    // object can be cast into the field, remembered in a private field and given a listener.
    view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onViewClicked'");
    target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
    view2131296360 = view;
    // DebouncingOnClickListener filters rapid repeat taps and then calls doClick, which hands the
    // view to the activity's single onViewClicked; the activity tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and keeps
    // no extra reference, since there is no listener to remove on unbind.
    target.businessBshDetail = Utils.findRequiredViewAsType(source, R.id.business_bsh_detail, "field 'businessBshDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_ss, "field 'businessSs' and method 'onViewClicked'");
    target.businessSs = Utils.castView(view, R.id.business_ss, "field 'businessSs'", CheckBox.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_add, "field 'businessAdd' and method 'onViewClicked'");
    target.businessAdd = Utils.castView(view, R.id.business_add, "field 'businessAdd'", ImageView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_headImage, "field 'ivHeadImage' and method 'onViewClicked'");
    target.ivHeadImage = Utils.castView(view, R.id.iv_headImage, "field 'ivHeadImage'", ImageView.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_guanzu, "field 'cbGuanzu' and method 'onViewClicked'");
    target.cbGuanzu = Utils.castView(view, R.id.cb_guanzu, "field 'cbGuanzu'", CheckBox.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.flowImages = Utils.findRequiredViewAsType(source, R.id.flow_images, "field 'flowImages'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lookCount, "field 'tvLookCount' and method 'onViewClicked'");
    target.tvLookCount = Utils.castView(view, R.id.tv_lookCount, "field 'tvLookCount'", TextView.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinglun, "field 'tvPinglun' and method 'onViewClicked'");
    target.tvPinglun = Utils.castView(view, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the field name (tvDianzan) and the id (dianzan) differ and the view is cast to
    // CheckBox, so renaming either side means changing this line.
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'tvDianzan'", CheckBox.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.llUserinfo1 = Utils.findRequiredViewAsType(source, R.id.ll_userinfo1, "field 'llUserinfo1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    // etContent is cast to TextView and also routes its clicks to onViewClicked, so a tap on it
    // reaches the same handler as the buttons.
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", TextView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_message, "field 'tvLeaveMessage' and method 'onViewClicked'");
    target.tvLeaveMessage = Utils.castView(view, R.id.tv_leave_message, "field 'tvLeaveMessage'", TextView.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onViewClicked'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottombarOther = Utils.findRequiredViewAsType(source, R.id.ll_bottombar_other, "field 'llBottombarOther'", LinearLayout.class);
    // Last clickable binding; adding another clickable view means adding a private field, a
    // listener block here and a matching detach pair in unbind.
    view = Utils.findRequiredView(source, R.id.ll_sendMessage, "field 'llSendMessage' and method 'onViewClicked'");
    target.llSendMessage = Utils.castView(view, R.id.ll_sendMessage, "field 'llSendMessage'", LinearLayout.class);
    view2131296828 = view;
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
    // A second unbind finds target already null and throws, so callers must keep the Unbinder and
    // call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any later access through these fields sees null instead of a view from the
    // released layout.
    target.businessBack = null;
    target.businessBshDetail = null;
    target.businessSs = null;
    target.businessAdd = null;
    target.ivHeadImage = null;
    target.tvName = null;
    target.time = null;
    target.cbGuanzu = null;
    target.tvDesc = null;
    target.flowImages = null;
    target.tvLookCount = null;
    target.tvPinglun = null;
    target.tvDianzan = null;
    target.rvComment = null;
    target.llUserinfo1 = null;
    target.tvSend = null;
    target.etContent = null;
    target.tvLeaveMessage = null;
    target.tvRemove = null;
    target.tvEdit = null;
    target.llBottombarOther = null;
    target.llSendMessage = null;

    // Each stored view has its listener removed before the reference is dropped, because the
    // listener's anonymous class captures target and would otherwise keep the activity reachable
    // from the view.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    // Clearing target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
