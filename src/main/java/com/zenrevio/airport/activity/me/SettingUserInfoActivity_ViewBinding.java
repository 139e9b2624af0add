/*
 * Binds the user-info settings activity's views into its fields and sends taps on seven profile
 * rows to one handler. The constructor looks up each row's value view and container by id in the
 * inflated layout, and stores them on the activity. For every container it installs a click
 * listener that calls the activity's onClick. It also keeps the container in a field of this
 * binder so unbind can later detach the listener. unbind is meant to run once, after the
 * constructor. It nulls every activity field, removes the seven listeners and drops the target.
 */
package com.zenrevio.airport.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class SettingUserInfoActivity_ViewBinding<T extends SettingUserInfoActivity> implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of the seven ...ClickView fields keeps a row container that got a click listener, so
   * unbind can detach it. They are non-null only between the constructor and unbind.
   */
  private View portraitClickView;

  private View nicknameClickView;

  private View sexClickView;

  private View birthClickView;

  private View constellationClickView;

  private View addressClickView;

  private View descClickView;

  @UiThread
  public SettingUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every row, so a single lookup serves both the field cast and the
    // listener registration.
    View view;
    target.mImageviewPortrait = Utils.findRequiredViewAsType(source, R.id.imageview_personal_info_portrait, "field 'mImageviewPortrait'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_personal_info_portrait, "field 'mLinearlayoutPortrait' and method 'onClick'");
    target.mLinearlayoutPortrait = Utils.castView(view, R.id.linearlayout_personal_info_portrait, "field 'mLinearlayoutPortrait'", LinearLayout.class);
    portraitClickView = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after another. It then
    // forwards to the activity's single onClick, which has to tell the seven rows apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewNickname = Utils.findRequiredViewAsType(source, R.id.textview_personal_info_nickname, "field 'mTextviewNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_personal_info_nickname, "field 'mLinearlayoutNickname' and method 'onClick'");
    target.mLinearlayoutNickname = Utils.castView(view, R.id.linearlayout_personal_info_nickname, "field 'mLinearlayoutNickname'", LinearLayout.class);
    nicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewSex = Utils.findRequiredViewAsType(source, R.id.textview_personal_info_sex, "field 'mTextviewSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_personal_info_sex, "field 'mLinearlayoutSex' and method 'onClick'");
    target.mLinearlayoutSex = Utils.castView(view, R.id.linearlayout_personal_info_sex, "field 'mLinearlayoutSex'", LinearLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewBirth = Utils.findRequiredViewAsType(source, R.id.textview_personal_info_birth, "field 'mTextviewBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_personal_info_birth, "field 'mLinearlayoutBirth' and method 'onClick'");
    target.mLinearlayoutBirth = Utils.castView(view, R.id.linearlayout_personal_info_birth, "field 'mLinearlayoutBirth'", LinearLayout.class);
    birthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewConstellation = Utils.findRequiredViewAsType(source, R.id.textview_personal_info_constellation, "field 'mTextviewConstellation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_personal_info_constellation, "field 'mLinearlayoutConstellation' and method 'onClick'");
    target.mLinearlayoutConstellation = Utils.castView(view, R.id.linearlayout_personal_info_constellation, "field 'mLinearlayoutConstellation'", LinearLayout.class);
    constellationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewAddress = Utils.findRequiredViewAsType(source, R.id.textview_personal_info_address, "field 'mTextviewAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_personal_info_address, "field 'mLinearlayoutAddress' and method 'onClick'");
    // Unlike the other rows, the address container is cast to FrameLayout, so the layout and the
    // activity field must both use that class.
    target.mLinearlayoutAddress = Utils.castView(view, R.id.linearlayout_personal_info_address, "field 'mLinearlayoutAddress'", FrameLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextviewDesc = Utils.findRequiredViewAsType(source, R.id.textview_personal_info_desc, "field 'mTextviewDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_personal_info_desc, "field 'mLinearlayoutDesc' and method 'onClick'");
    target.mLinearlayoutDesc = Utils.castView(view, R.id.linearlayout_personal_info_desc, "field 'mLinearlayoutDesc'", LinearLayout.class);
    descClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageviewPortrait = null;
    target.mLinearlayoutPortrait = null;
    target.mTextviewNickname = null;
    target.mLinearlayoutNickname = null;
    target.mTextviewSex = null;
    target.mLinearlayoutSex = null;
    target.mTextviewBirth = null;
    target.mLinearlayoutBirth = null;
    target.mTextviewConstellation = null;
    target.mLinearlayoutConstellation = null;
    target.mTextviewAddress = null;
    target.mLinearlayoutAddress = null;
    target.mTextviewDesc = null;
    target.mLinearlayoutDesc = null;

    portraitClickView.setOnClickListener(null);
    portraitClickView = null;
    nicknameClickView.setOnClickListener(null);
    nicknameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    birthClickView.setOnClickListener(null);
    birthClickView = null;
    constellationClickView.setOnClickListener(null);
    constellationClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    descClickView.setOnClickListener(null);
    descClickView = null;

    // Cleared last, so any later unbind call fails at the check above.
    this.target = null;
  }
}
