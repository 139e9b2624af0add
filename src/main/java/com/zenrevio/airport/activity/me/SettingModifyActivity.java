/*
 * Walks the user through replacing the account's phone number or email across two pager pages,
 * with the mode taken from the "type" extra that start sets. initPlugin picks a BaseModifyPlugin
 * for the mode, and refreshView fills the header texts and installs the matching two-page adapter.
 * Each confirm click first checks the code held in ModifyFragment.sEditCode against the one cached
 * in ACache. On page 0 the click only advances to page 1; on page 1 it checks
 * ModifyFragment.sEditAccount and hands it to the plugin, whose success callback logs the user out
 * and reopens login.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.login.LoginActivity;
import com.zenrevio.airport.activity.me.fragment.ModifyFragment;
import com.zenrevio.airport.activity.me.presenter.BaseModifyPlugin;
import com.zenrevio.airport.activity.me.presenter.EmailModifyPlugin;
import com.zenrevio.airport.activity.me.presenter.TeleModifyPlugin;
import com.zenrevio.airport.activity.me.view.IModifyView;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.widget.NoScrollViewPager;
import com.zenrevio.airport.widget.TitleBar;
import com.hyphenate.chat.EMClient;

/**
 *重置手机号码 邮箱
 */
public class SettingModifyActivity extends MosActivity implements IModifyView {

    /**
     * Values of the "type" extra; mType is compared with TYPE_MODIFY_TELENUM to choose the title,
     * adapter, cache key and error text, so any other value takes the email path there.
     */
    public static final int TYPE_MODIFY_TELENUM = 0;
    public static final int TYPE_MODIFY_EMAIL = 1;

    @BindView(R.id.titlebar_setting_modify)
    TitleBar mTitlebar;
    @BindView(R.id.textview_setting_modify_top_left)
    TextView mTextviewTopLeft;
    @BindView(R.id.textview_setting_modify_top_right)
    TextView mTextviewTopRight;
    @BindView(R.id.viewpager_modify_activity)
    NoScrollViewPager mViewpager;
    @BindView(R.id.textview_modify_tips)
    TextView mTextviewTips;
    @BindView(R.id.linearlayout_modify_tips)
    LinearLayout mLinearlayoutTips;
    @BindView(R.id.textview_modify_confirm_btn)
    TextView mTextviewConfirmBtn;

    /**
     * Supplies the header and tip texts and performs the final change. It stays null when the
     * "type" extra matches neither constant, and refreshView then leaves every view untouched.
     */
    private BaseModifyPlugin mPlugin;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_modify);
        ButterKnife.bind(this);
        // Order matters: refreshView reads mPlugin and mType, which initPlugin sets, and the views
        // that ButterKnife.bind fills in.
        initPlugin();
        refreshView();
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    private void refreshView() {
        if (mPlugin == null) return;
        mTextviewTopLeft.setText(mPlugin.getTextTopLeft());
        mTextviewTopRight.setText(mPlugin.getTextTopRight());
        mTextviewTips.setText(mPlugin.getTextTips());
        FragmentPagerAdapter adapter;
        if(mType==TYPE_MODIFY_TELENUM){
            mTitlebar.setTitle(getString(R.string.account_setting_change_phonenum));
            adapter = new TeleAdapter(getSupportFragmentManager());
        }else{
            mTitlebar.setTitle(getString(R.string.account_setting_email));
            adapter = new EmailAdapter(getSupportFragmentManager());
        }


        mViewpager.setAdapter(adapter);
        // This listener only restyles the header tabs and the button; moving between pages is
        // driven by onClick.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the old-value step: the button reads next step, the left tab gets the
                // highlight drawable and the right tab a white background. Any other page is the
                // new-value step, with the styling swapped and the button reading confirm.
                if (position == 0) {
                    mTextviewConfirmBtn.setText(R.string.next_step);
                    // topright设置白底 topleft设置背景图
                    mTextviewTopRight.setBackgroundColor(getResources().getColor(R.color.white));
                    mTextviewTopLeft.setBackground(getResources().getDrawable(R.drawable.bg_modify_top_left));
                    mTextviewTopLeft.setTextColor(getResources().getColor(android.R.color.transparent));
                    mTextviewTopRight.setTextColor(getResources().getColor(R.color.text_sub_color));
                } else {
                    mTextviewConfirmBtn.setText(R.string.modify_confirm);
                    mTextviewTopLeft.setBackgroundColor(getResources().getColor(R.color.white));
                    mTextviewTopRight.setBackground(getResources().getDrawable(R.drawable.bg_modify_top_right));
                    mTextviewTopLeft.setTextColor(getResources().getColor(R.color.text_sub_color));
                    mTextviewTopRight.setTextColor(getResources().getColor(android.R.color.white));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initPlugin() {
        // A missing extra defaults to 0, so the screen opens in phone mode.
        mType = getIntent().getIntExtra("type", 0);
        switch (mType) {
            case TYPE_MODIFY_TELENUM:
                mPlugin = new TeleModifyPlugin(mContext, this);
                break;
            case TYPE_MODIFY_EMAIL:
                mPlugin = new EmailModifyPlugin(mContext, this);
                break;
        }
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SettingModifyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @OnClick(R.id.textview_modify_confirm_btn)
    @Override
    public void onClick(View v) {
        // The code check runs on both pages, so the cached code must still match when the final
        // confirm is pressed.
        if (!authCode(ModifyFragment.sEditCode)) {
            UIUtils.showMessage(mContext, R.string.please_input_correct_auth_code);
            return;
        }

        if (mViewpager.getCurrentItem() == 0) {
            mViewpager.setCurrentItem(1);
        } else {
            // The callback is registered before confirm is called, so it is in place when the
            // plugin reports success. It clears stored user info, deletes every chat conversation,
            // logs out of the chat client, opens LoginActivity flagged LOGIN_OUT, broadcasts the
            // logout action and finishes this screen.
            mPlugin.setOnSuccess(new BaseModifyPlugin.OnSuccess() {
                @Override
                public void onSuccess() {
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

            // Both branches apply the same rule: the entered account must equal the value stored
            // under TEMP_LOGIN_ACCOUNT. Only the message differs by mode, and on a mismatch
            // confirm is not called.
            if(mType==TYPE_MODIFY_TELENUM){
                if (!ModifyFragment.sEditAccount.equals(SharedHelper.getString("TEMP_LOGIN_ACCOUNT"))) {
                    UIUtils.showMessage(mContext, getString(R.string.please_input_telephone_ok));
                    return;
                }
            }else{
                if (!ModifyFragment.sEditAccount.equals(SharedHelper.getString("TEMP_LOGIN_ACCOUNT"))) {
                    UIUtils.showMessage(mContext, getString(R.string.please_input_email_ok));
                    return;
                }
            }

            mPlugin.confirm(ModifyFragment.sEditAccount);
        }
    }

    /**
     * Returns true only when a code is cached for the current mode and the entered code equals it
     * exactly, with no trimming. For example, a cached "123456" with input "123456" gives true,
     * while input " 123456" or an empty cache gives false.
     */
    private boolean authCode(String code) {
        String cache;
        if(mType==TYPE_MODIFY_TELENUM){
            cache = ACache.get(mContext).getAsString("modify_phone_code");
        }else {
            cache = ACache.get(mContext).getAsString("modify_email_code");
        }
        if (TextUtils.isEmpty(cache))
            return false;
        return code.equals(cache);
    }

    /**
     * Phone mode has two pages: position 0 builds the old-number fragment and every other position
     * builds the new-number one. FragmentPagerAdapter keeps created fragments in the manager, so
     * getItem runs only the first time a position is needed.
     */
    private class TeleAdapter extends FragmentPagerAdapter {
        public TeleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? ModifyFragment.newInstance(ModifyFragment.TYPE_OLD_TELEPHONE)
                    : ModifyFragment.newInstance(ModifyFragment.TYPE_NEW_TELEPHONE);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Uses the same two-page layout as TeleAdapter, with the old and new email fragments.
     */
    private class EmailAdapter extends FragmentPagerAdapter {
        public EmailAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? ModifyFragment.newInstance(ModifyFragment.TYPE_OLD_EMAIL)
                    : ModifyFragment.newInstance(ModifyFragment.TYPE_NEW_EMAIL);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
