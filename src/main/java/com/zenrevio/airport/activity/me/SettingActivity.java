/*
 * Shows the settings screen. Each row opens another activity, opens a CommonWebActivity page,
 * shares, or clears the cache. The cache size in tvCount is read once in onCreate and again after
 * each clear. ACache.memberId being -1 turns the bottom text into the login string and makes the
 * blacklist row call loginHiht. The bottom text always clears stored user info, deletes every chat
 * conversation with its history, logs out of EMClient, opens AirprotFirstActivity, broadcasts a
 * logout action and finishes.
 */
package com.zenrevio.airport.activity.me;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.CommonWebActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.login.AirprotFirstActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.FlyScoresBean;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.CleanMessageUtil;
import com.zenrevio.airport.utils.ShareUtil;
import com.zenrevio.airport.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;

/**
 * 个人设置
 */
public class SettingActivity extends MosActivity {

    private BaseQuickAdapter<FlyScoresBean.ScoreRecordsBean.ListBean, BaseViewHolder> mAddressManageAdapter;
    @BindView(R.id.linearlayout_setting_account)
    LinearLayout linearlayoutSettingAccount;
    @BindView(R.id.linearlayout_setting_language)
    LinearLayout linearlayoutSettingLanguage;
    @BindView(R.id.linearlayout_setting_question)
    LinearLayout linearlayoutSettingQuestion;
    @BindView(R.id.linearlayout_setting_suggestion)
    LinearLayout linearlayoutSettingSuggestion;
    @BindView(R.id.linearlayout_setting_about_me)
    LinearLayout linearlayoutSettingAboutMe;
    @BindView(R.id.linearlayout_setting_clear_cache)
    LinearLayout linearlayoutSettingClearCache;
    @BindView(R.id.linearlayout_setting_share)
    LinearLayout linearlayoutSettingShare;
    @BindView(R.id.linearlayout_blacklist)
    LinearLayout linearlayoutBlacklist;
    @BindView(R.id.textview_setting_logout)
    TextView textviewSettingLogout;
    @BindView(R.id.tv_count)
    TextView tvCount;

    public static void start(Context mContext) {

        Intent intent = new Intent(mContext, SettingActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        linearlayoutSettingAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountSettingActivity.start(mContext);

            }
        });

        //切换语言
        linearlayoutSettingLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectLanguageActivity.start(mContext);

            }
        });

        //帮助与反馈
        linearlayoutSettingQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help row and the about row both open CommonWebActivity and differ only in
                // the "TYPE" extra: 1 here, 2 below.
                startActivity(new Intent(mContext, CommonWebActivity.class)
                        .putExtra("TYPE", 1));

            }
        });
        //意见反馈
        linearlayoutSettingSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedBackActivity.start(mContext);
            }
        });
        //关于我们
        linearlayoutSettingAboutMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(mContext, CommonWebActivity.class)
                        .putExtra("TYPE", 2));

            }
        });

        // Any exception while measuring the cache is printed and tvCount keeps its layout text, so
        // the screen still opens.
        try {
            String totalCacheSize = CleanMessageUtil.getTotalCacheSize(this);
            tvCount.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //黑名单
        linearlayoutBlacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // memberId is read at tap time, so a change made after onCreate is seen here.
                if (ACache.memberId == -1) {
                    loginHiht();

                } else {
                    startActivity(new Intent(mContext, BlacklistActivity.class));

                }

            }
        });
        //清除缓存
        linearlayoutSettingClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is shown before clearing. clearAllCache runs on the UI thread, then
                // the size is measured again, so tvCount shows what remains.
                UIUtils.showMessage(mContext, getString(R.string.setting_clear_cache));

                CleanMessageUtil.clearAllCache(SettingActivity.this);
                try {
                    String totalCacheSize = CleanMessageUtil.getTotalCacheSize(SettingActivity.this);
                    tvCount.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        linearlayoutSettingShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtil.share(SettingActivity.this);

            }
        });
        // Only the -1 case changes the text; the listener below is the same either way, so a tap
        // on the login text also runs the full clear and logout sequence before opening
        // AirprotFirstActivity.
        if (ACache.memberId == -1) {
            textviewSettingLogout.setText(getString(R.string.login));
        }
        textviewSettingLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemPrefs.clearUserInfo(mContext);
                // Each conversation is deleted with true, which also removes its chat history, and
                // this happens before logout(true).
                for (String obj : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
                    EMClient.getInstance().chatManager().deleteConversation(obj, true);//此API即删除某个会话又删除该会话的聊天记录
                }
                EMClient.getInstance().logout(true);
                // After AirprotFirstActivity is started, the broadcast lets any receiver
                // registered for this action react, and finish closes the settings screen.
                AirprotFirstActivity.start(mContext, true);
                sendBroadcast(new Intent("com.zenrevio.airport.broadcast.action.logout"));
                finish();
            }
        });

    }

    /**
     * 跳转到应用市场，非直接下载
     */
    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

}
