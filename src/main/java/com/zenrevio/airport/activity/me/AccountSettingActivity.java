/*
 * Shows the account settings screen and lets the user open the editor for phone number, email or
 * password. On creation it reads the stored login account and hides whichever of the phone-number
 * and email rows does not match how the user logged in. Taps on the rows go through onClick, which
 * launches the matching screen through that screen's static start helper.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.utils.SharedHelper;

public class AccountSettingActivity extends MosActivity {

    @BindView(R.id.linearlayout_account_setting_change_phonenum)
    LinearLayout mLinearlayoutAccountSettingChangePhonenum;
    @BindView(R.id.linearlayout_account_setting_email)
    LinearLayout mLinearlayoutAccountSettingEmail;
    @BindView(R.id.linearlayout_account_setting_password)
    LinearLayout mLinearlayoutAccountSettingPassword;
    @BindView(R.id.linearlayout_account_setting_thirdpart)
    LinearLayout mLinearlayoutAccountSettingThirdpart;

    /**
     * Launches this screen from any Context and passes no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AccountSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_account_setting);
        // A login account that contains "@" counts as an email, so the phone-number row is hidden;
        // any other value hides the email row. When nothing is stored (null), both rows stay
        // visible.
        String string = SharedHelper.getString("LOGIN_ACCOUNT");
        if (string!=null){
            if (string.contains("@")){
                mLinearlayoutAccountSettingChangePhonenum.setVisibility(View.GONE);
            }else {
                mLinearlayoutAccountSettingEmail.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.linearlayout_account_setting_change_phonenum, R.id.linearlayout_account_setting_email, R.id.linearlayout_account_setting_password, R.id.linearlayout_account_setting_thirdpart})
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked row's id. The phone and email rows both open
        // SettingModifyActivity, which tells them apart by the type constant.
        switch (v.getId()) {
            case R.id.linearlayout_account_setting_change_phonenum:
                SettingModifyActivity.start(mContext,SettingModifyActivity.TYPE_MODIFY_TELENUM);
                break;
            case R.id.linearlayout_account_setting_email:
                SettingModifyActivity.start(mContext,SettingModifyActivity.TYPE_MODIFY_EMAIL);
                break;
            case R.id.linearlayout_account_setting_password:
                SettingPasswordActivity.start(mContext);
                break;
            case R.id.linearlayout_account_setting_thirdpart:
                break;
            default:
                break;
        }
    }
}
