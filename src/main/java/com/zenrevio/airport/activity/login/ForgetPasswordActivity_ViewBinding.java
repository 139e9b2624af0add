/*
 * Connects each view field of ForgetPasswordActivity to the view with the matching id under a
 * source view, and clears those fields again on unbind. The constructor performs all lookups at
 * once and keeps the activity as target. unbind nulls every bound field and then the target. Once
 * the target is null, a second unbind is refused.
 */
package com.zenrevio.airport.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevio.airport.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
    /**
     * Null after unbind, which is how unbind detects that it already ran.
     */
    protected T target;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is the description Utils uses to identify the field if the
        // required view cannot be found or cast.
        target.loginBack = Utils.findRequiredViewAsType(source, R.id.login_back, "field 'loginBack'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        // Separator lines are bound as plain View, so no type cast is needed.
        target.lineAccount = Utils.findRequiredView(source, R.id.line_account, "field 'lineAccount'");
        target.obtainSms = Utils.findRequiredViewAsType(source, R.id.obtain_sms, "field 'obtainSms'", TextView.class);
        target.identifyCode = Utils.findRequiredViewAsType(source, R.id.identify_code, "field 'identifyCode'", EditText.class);
        target.llIdentifyCode = Utils.findRequiredViewAsType(source, R.id.ll_identify_code, "field 'llIdentifyCode'", RelativeLayout.class);
        target.lineIdentify = Utils.findRequiredView(source, R.id.line_identify, "field 'lineIdentify'");
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.confirmPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_confirm, "field 'confirmPwd'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to its views.
        target.loginBack = null;
        target.title = null;
        target.etAccount = null;
        target.lineAccount = null;
        target.obtainSms = null;
        target.identifyCode = null;
        target.llIdentifyCode = null;
        target.lineIdentify = null;
        target.etPwd = null;
        target.linePwd = null;
        target.btnLogin = null;
        target.confirmPwd = null;

        // Clearing target last marks this binding as used up for the check above.
        this.target = null;
    }
}
