/*
 * Lets a logged-in member change the password using three fields: the old password, the new one
 * and its repetition. Each field has an eye icon that toggles whether its text is visible. The
 * confirm button checks the two new entries locally, then sends MD5 hashes of the old and new
 * passwords with ACache.memberId through RequestPackage. On success it clears the session and
 * returns to login.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.login.LoginActivity;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.security.MD5Util;
import com.hyphenate.chat.EMClient;

/**
 *重置密码
 */
public class SettingPasswordActivity extends MosActivity {

    @BindView(R.id.textview_setting_old_password)
    TextView mTextviewOldPassword;
    @BindView(R.id.edittext_setting_old_password)
    EditText mEdittextOldPassword;
    @BindView(R.id.imageview_setting_old_password)
    ImageView mImageviewOldPassword;
    @BindView(R.id.textview_setting_new_password)
    TextView mTextviewNewPassword;
    @BindView(R.id.edittext_setting_new_password)
    EditText mEdittextNewPassword;
    @BindView(R.id.imageview_setting_new_password)
    ImageView mImageviewNewPassword;
    @BindView(R.id.textview_setting_new_password_confirm)
    TextView mTextviewNewPasswordConfirm;
    @BindView(R.id.edittext_setting_new_password_confirm)
    EditText mEdittextNewPasswordConfirm;
    @BindView(R.id.imageview_setting_new_password_confirm)
    ImageView mImageviewNewPasswordConfirm;
    @BindView(R.id.textview_password_confirm_btn)
    TextView mTextviewPasswordConfirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_password);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @OnClick({R.id.imageview_setting_old_password, R.id.imageview_setting_new_password,
            R.id.imageview_setting_new_password_confirm, R.id.textview_password_confirm_btn})
    @Override
    public void onClick(View view) {
        // Each eye icon toggles only its own field; the cast is valid because those three ids are
        // bound to ImageViews.
        switch (view.getId()) {
            case R.id.imageview_setting_old_password:
                passwordShowOrHide(mEdittextOldPassword, (ImageView) view);
                break;
            case R.id.imageview_setting_new_password:
                passwordShowOrHide(mEdittextNewPassword, (ImageView) view);
                break;
            case R.id.imageview_setting_new_password_confirm:
                passwordShowOrHide(mEdittextNewPasswordConfirm, (ImageView) view);
                break;
            case R.id.textview_password_confirm_btn:
                requestChangePassword();
                break;
            default:
                break;
        }
    }

    private void requestChangePassword() {
        // Both entries are trimmed before comparison, so leading or trailing spaces cause no
        // mismatch; the trimmed text is also what gets hashed and sent.
        if (!mEdittextNewPassword.getText().toString().trim().equals(mEdittextNewPasswordConfirm.getText().toString().trim())) {
            showToast("新密码两次输入必须一致");
            return;
        }

        String newPassword = mEdittextNewPassword.getText().toString().trim();
        // The bound applies to the trimmed length: 6 and 16 characters pass, while 5 or 17 are
        // rejected before any request.
        if(newPassword.length()<6||newPassword.length()>16) {
            UIUtils.showMessage(this, "请输入6-16位字符");
            return;
        }

        // The same false flag is passed to MD5Encode for both values, so the old and new hashes
        // are produced the same way.
        RequestPackage.Self.updatePwd(mContext,ACache.memberId,
                        new MD5Util().MD5Encode(mEdittextOldPassword.getText().toString().trim(),false),
                                new MD5Util().MD5Encode(mEdittextNewPassword.getText().toString().trim(),false),
                new JsonCallBackWrapper(SettingPasswordActivity.this){
                    @Override
                    public void onSuccess(String result) {
                        // The success steps match those in SettingModifyActivity. Stored user info
                        // is cleared, every chat conversation is deleted and the chat client is
                        // logged out before LoginActivity opens with LOGIN_OUT and the logout
                        // broadcast goes out.
                        SystemPrefs.clearUserInfo(mContext);

                        // delete all conversations
                        for (String conversationId : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
                            EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
                        }
                        // logout easemob
                        EMClient.getInstance().logout(true);

                        startActivity(new Intent(mContext, LoginActivity.class).putExtra("LOGIN_OUT", true));
                        sendBroadcast(new Intent("com.zenrevio.airport.broadcast.action.logout"));
                        finish();
                    }
                });
    }

    /**
     * Flips a field between masked and plain text and marks the icon selected while the text is
     * visible. A field whose transformation method is neither kind, such as null, is left
     * unchanged. After each swap the cursor is put back at the end of the text.
     */
    public static void passwordShowOrHide(EditText et, ImageView iv) {

        if (et.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
            iv.setSelected(false);
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // 密码隐藏
            et.setSelection(et.getText().length());
        } else if (et.getTransformationMethod() instanceof PasswordTransformationMethod) {
            iv.setSelected(true);
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // 密码显示
            et.setSelection(et.getText().length());
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingPasswordActivity.class));
    }
}
