/*
 * Finds the traveler detail screen's views in the root view, stores them in the activity's fields
 * and installs six click listeners. The back button calls onAirportBack, and et_content, tv_send,
 * cb_follow and iv_chat call onViewClicked(View), which switches on the clicked view's id. The
 * root view itself calls the no-argument onViewClicked. unbind undoes all of this in one pass and
 * may be called only once.
 */
package com.zenrevio.airport.activity.home.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.FlowLayout;

public class AirportFriendDetailActivity_ViewBinding<T extends AirportFriendDetailActivity> implements Unbinder {
  protected T target;

  private View businessBackView;

  private View etContentView;

  private View tvSendView;

  private View cbFollowView;

  private View ivChatView;

  /**
   * Holds the root view, whose listener is not tied to a layout id.
   */
  private View viewSource;

  @UiThread
  public AirportFriendDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup throw with the field and method names in
    // its message, so layout mismatches fail during binding.
    view = Utils.findRequiredView(source, R.id.business_back, "field 'businessBack' and method 'onAirportBack'");
    target.businessBack = Utils.castView(view, R.id.business_back, "field 'businessBack'", ImageView.class);
    businessBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAirportBack();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_headImage, "field 'ivHeadImage'", ImageView.class);
    target.tvNameSex = Utils.findRequiredViewAsType(source, R.id.tv_name_sex, "field 'tvNameSex'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvObjective = Utils.findRequiredViewAsType(source, R.id.tv_objective, "field 'tvObjective'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFlightNumber = Utils.findRequiredViewAsType(source, R.id.tv_flightNumber, "field 'tvFlightNumber'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The type check requires the layout to inflate FlowLayout or a subclass of it here.
    target.flImages = Utils.findRequiredViewAsType(source, R.id.fl_images, "field 'flImages'", FlowLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    // For these views, one lookup fills the field and also receives the listener, so the field and
    // the click handling always use the same instance.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on so the activity can branch on its id.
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
    view = Utils.findRequiredView(source, R.id.cb_follow, "field 'cbFollow' and method 'onViewClicked'");
    target.cbFollow = Utils.castView(view, R.id.cb_follow, "field 'cbFollow'", CheckBox.class);
    cbFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_chat gets a listener only. The activity has no field for it, so only this binding holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root view is bound because the activity's no-argument onViewClicked carries an @OnClick
    // with no ids. A tap that no child consumes ends up here.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.businessBack = null;
    target.title = null;
    target.titleRl = null;
    target.llUser = null;
    target.ivHeadImage = null;
    target.tvNameSex = null;
    target.tvAddress = null;
    target.tvTitle = null;
    target.tvObjective = null;
    target.tvTime = null;
    target.tvFlightNumber = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvDesc = null;
    target.flImages = null;
    target.tvComment = null;
    target.rvComment = null;
    target.etContent = null;
    target.tvSend = null;
    target.cbFollow = null;

    // Detaching each listener drops the anonymous classes' references to the activity held by the
    // views.
    businessBackView.setOnClickListener(null);
    businessBackView = null;
    etContentView.setOnClickListener(null);
    etContentView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    cbFollowView.setOnClickListener(null);
    cbFollowView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;

    this.target = null;
  }
}
