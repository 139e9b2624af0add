/*
 * Looks up nineteen views of a UserInfoActivity in an inflated root and stores each one in the
 * matching activity field, then clears them all again in unbind. The constructor has to run after
 * the activity's layout has been inflated into source. Every lookup is required, so ButterKnife's
 * Utils throws an IllegalStateException naming the field when an id is absent or the view is not
 * the declared class. The target reference is the only state, and unbind uses it as a one-shot
 * flag.
 */
package com.zenrevio.airport.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;
import com.zenrevio.airport.widget.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * The activity whose fields get filled. It is kept so unbind can clear those fields, and it is
   * set to null afterwards to mark the binding as spent.
   */
  protected T target;

  @UiThread
  public UserInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description is only used in the exception message when the view is missing or is
    // not a CircleImageView, so the failure names the field.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_headImage, "field 'ivHeadImage'", CircleImageView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvLickCount = Utils.findRequiredViewAsType(source, R.id.tv_lickCount, "field 'tvLickCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fansCount, "field 'tvFansCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSexAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_age, "field 'tvSexAge'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.cbFollow = Utils.findRequiredViewAsType(source, R.id.cb_follow, "field 'cbFollow'", CheckBox.class);
    target.colTitle = Utils.findRequiredViewAsType(source, R.id.col_title, "field 'colTitle'", CollapsingToolbarLayout.class);
    // The tab and pager fields read ids ending in collection_activity, so this screen's layout has
    // to contain those exact ids.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_collection_activity, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_collection_activity, "field 'mViewpager'", ViewPager.class);
    target.appbarTitle = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'appbarTitle'", AppBarLayout.class);
    target.ivUserBg = Utils.findRequiredViewAsType(source, R.id.iv_userBg, "field 'ivUserBg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local first lets all fields be cleared through one reference. A second
    // unbind finds null here and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references into the view tree. After this the
    // activity must not read any of these fields.
    target.ivHeadImage = null;
    target.llBar = null;
    target.tvName = null;
    target.ivClose = null;
    target.tvAuth = null;
    target.tvLickCount = null;
    target.tvFansCount = null;
    target.tvDesc = null;
    target.tvSexAge = null;
    target.tvConstellation = null;
    target.tvLocation = null;
    target.tvChat = null;
    target.cbFollow = null;
    target.colTitle = null;
    target.mTablayout = null;
    target.mViewpager = null;
    target.appbarTitle = null;
    target.ivUserBg = null;
    target.ivBack = null;

    // Clearing target last is what makes a later unbind call hit the IllegalStateException above.
    this.target = null;
  }
}
