/*
 * Binds the login screen's views into a LoginActivity, routes clicks on eight of them to its
 * onClick, and undoes all of it on unbind. The constructor looks each view up by id in the given
 * root, casts it to the field's widget type and assigns it to the target. It also keeps the eight
 * clickable views in this object's own fields. unbind is meant to run once, after the constructor:
 * it nulls the target's fields, detaches the eight listeners and clears the target reference.
 */
package com.zenrevio.airport.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received a click listener, held here so unbind can remove those listeners; the
   * other bound views need no such handle.
   */
  private View loginBackClickView;

  private View rememberPasswordClickView;

  private View forgetPasswordClickView;

  private View btnLoginClickView;

  private View qqClickView;

  private View wechatClickView;

  private View facebookClickView;

  private View twitterClickView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, so the same reference can be cast into the typed
    // field and also kept as the click handle.
    view = Utils.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onClick'");
    target.loginBack = Utils.castView(view, R.id.login_back, "field 'loginBack'", ImageView.class);
    loginBackClickView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks so the target's onClick runs once.
    // Every listener passes the clicked view along, so onClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields are bound without listeners.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.remember_password, "field 'rememberPassword' and method 'onClick'");
    target.rememberPassword = Utils.castView(view, R.id.remember_password, "field 'rememberPassword'", CheckBox.class);
    rememberPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    forgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", TextView.class);
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onClick'");
    target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", TextView.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onClick'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", TextView.class);
    facebookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onClick'");
    target.twitter = Utils.castView(view, R.id.twitter, "field 'twitter'", TextView.class);
    twitterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // These two lookups return a plain View with no cast.
    target.mLineAccount = Utils.findRequiredView(source, R.id.line_account, "field 'mLineAccount'");
    target.mLinePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'mLinePwd'");
    target.mLlPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'mLlPassword'", RelativeLayout.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
    // The Twitter button is bound as a field only; no click listener is attached to it here.
    target.twitterLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'twitterLoginButton'", TwitterLoginButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginBack = null;
    target.etAccount = null;
    target.etPwd = null;
    target.rememberPassword = null;
    target.forgetPassword = null;
    target.btnLogin = null;
    target.qq = null;
    target.wechat = null;
    target.facebook = null;
    target.twitter = null;
    target.mTitle = null;
    target.mLineAccount = null;
    target.mLinePwd = null;
    target.mLlPassword = null;
    target.mBottom = null;
    target.twitterLoginButton = null;

    // Each listener captures the target, so it is removed before the handle is dropped; otherwise
    // the views would keep the activity reachable.
    loginBackClickView.setOnClickListener(null);
    loginBackClickView = null;
    rememberPasswordClickView.setOnClickListener(null);
    rememberPasswordClickView = null;
    forgetPasswordClickView.setOnClickListener(null);
    forgetPasswordClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    facebookClickView.setOnClickListener(null);
    facebookClickView = null;
    twitterClickView.setOnClickListener(null);
    twitterClickView = null;

    // Marks the binding as cleared for the check above.
    this.target = null;
  }
}
