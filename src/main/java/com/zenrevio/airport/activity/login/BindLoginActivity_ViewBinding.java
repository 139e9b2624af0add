/*
 * Connects BindLoginActivity's view fields to the views in its layout and releases them again. The
 * constructor looks up each id in the source view, checks that it has the expected type, and
 * assigns it to the target's field. unbind sets those same fields to null and drops the target, so
 * the activity no longer holds its views.
 */
package com.zenrevio.airport.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class BindLoginActivity_ViewBinding<T extends BindLoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all nine ids.
    target.loginBack = Utils.findRequiredViewAsType(source, R.id.login_back, "field 'loginBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.identifyCode = Utils.findRequiredViewAsType(source, R.id.identify_code, "field 'identifyCode'", EditText.class);
    target.obtainSms = Utils.findRequiredViewAsType(source, R.id.obtain_sms, "field 'obtainSms'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.xieyiCheck = Utils.findRequiredViewAsType(source, R.id.xieyi_check, "field 'xieyiCheck'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginBack = null;
    target.title = null;
    target.etAccount = null;
    target.identifyCode = null;
    target.obtainSms = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.xieyiCheck = null;
    target.xieyi = null;

    this.target = null;
  }
}
