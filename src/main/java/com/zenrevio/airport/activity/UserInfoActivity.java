/*
 * Shows a member's profile for the id passed to start. It fetches the member's details and fills
 * the header views from the response. Two tabs hold fragments for that member's posts and goods,
 * and both fragments report scroll values that expand or collapse the app bar. Chat, follow,
 * report and blacklist first check ACache.memberId, and -1 triggers a login prompt instead. The
 * follow toggle also depends on userInfo, which is set only after the detail response arrives.
 */
package com.zenrevio.airport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.chat.ChatActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.community.CommunitySubTabFragment;
import com.zenrevio.airport.activity.home.ReportActivity;
import com.zenrevio.airport.activity.me.fragment.GoodsIncidentallyFragment;
import com.zenrevio.airport.activity.me.view.MyQMUITipDialog;
import com.zenrevio.airport.netBean.SelfNetBean.GetMemberDetailRes;
import com.zenrevio.airport.network.ExpandedListener;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.widget.ButtomDialogView;
import com.zenrevio.airport.widget.CircleImageView;

import java.util.ArrayList;

public class UserInfoActivity extends MosActivity {
    @BindView(R.id.iv_headImage)
    CircleImageView ivHeadImage;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_lickCount)
    TextView tvLickCount;
    @BindView(R.id.tv_fansCount)
    TextView tvFansCount;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_sex_age)
    TextView tvSexAge;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.cb_follow)
    CheckBox cbFollow;
    @BindView(R.id.col_title)
    CollapsingToolbarLayout colTitle;
    @BindView(R.id.tablayout_collection_activity)
    TabLayout mTablayout;
    @BindView(R.id.viewpager_collection_activity)
    ViewPager mViewpager;
    @BindView(R.id.appbar_title)
    AppBarLayout appbarTitle;
    @BindView(R.id.iv_userBg)
    ImageView ivUserBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private int mId;

    /**
     * The id travels under the extra key "id", which onCreate reads with a default of -1.
     */
    public static void start(Context context, int id) {
        context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("id", id));
    }

    /**
     * Only the exact value 100 expands the app bar. Any other value, such as 99, collapses it.
     */
    ExpandedListener mExpandedListener = new ExpandedListener() {
        @Override
        public void onScroll(int value) {
            if (value == 100) {

                appbarTitle.setExpanded(true);
            } else {
                appbarTitle.setExpanded(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_test);
        // Must run after setContentView and before any bound field below is used.
        ButterKnife.bind(this);
        // A missing extra gives -1. A logged-out user also has memberId -1, so both being -1 takes
        // the own-profile branch and hides the action bar.
        mId = getIntent().getIntExtra("id", -1);

        // On the viewer's own profile, the chat and follow bar and the menu button are hidden.
        if (mId == ACache.memberId) {
            llBar.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        } else {
            llBar.setVisibility(View.VISIBLE);
        }

        // The request is asynchronous. Header views stay at their layout defaults until
        // setUserInfo runs in the callback.
        getUserInfo();

        // Each fragment is given the member id before it goes to the adapter. The posts fragment
        // also gets a top type of 1.
        CommunitySubTabFragment communityNormalFragment = new CommunitySubTabFragment();
        GoodsIncidentallyFragment fragment2 = new GoodsIncidentallyFragment();
        communityNormalFragment.setmemberId2(mId);
        communityNormalFragment.setTopType(1);
        fragment2.setId(mId);

        ArrayList<Fragment> mList = new ArrayList<>();
        mList.add(communityNormalFragment);
        mList.add(fragment2);
        // List order fixes the tabs: posts at 0 and goods at 1. This matches the titles returned
        // by getPageTitle.
        mViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mList));
        mTablayout.setupWithViewPager(mViewpager);

        // Both fragments share one listener, so scrolling in either tab drives the same app bar.
        fragment2.setExpandedListener(mExpandedListener);
        communityNormalFragment.setExpandedListener(mExpandedListener);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ACache.memberId == -1) {
                    loginHiht();
                } else {
                    // The bottom dialog has two entries. Each one closes the dialog before
                    // starting its action.
                    ButtomDialogView.show(mContext, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    switch (view.getId()) {
                                        case R.id.bt_report:
                                            if (ButtomDialogView.getDialog() != null) {
                                                ButtomDialogView.getDialog().dismiss();
                                            }
                                            // Opens the report screen with this profile's id and a
                                            // fixed type of 8.
                                            mContext.startActivity(new Intent(mContext, ReportActivity.class).putExtra("id", mId).putExtra("type", 8));
                                            break;
                                        case R.id.bt_blacklist:
                                            if (ButtomDialogView.getDialog() != null) {
                                                ButtomDialogView.getDialog().dismiss();
                                            }
                                            addMemberBlackList();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }, getString(R.string.report),
                            getString(R.string.add_black));
                }
            }
        });

        cbFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles its checked state before the click listener runs. Each branch
                // here either keeps that new state or reverts it.
                if (ACache.memberId == -1) {
                    cbFollow.setChecked(false);
                    loginHiht();
                } else if (userInfo != null) {
                    // The label follows the new checked state before the server replies. The same
                    // request is sent whether the user is following or unfollowing.
                    if (cbFollow.isChecked()) {
                        cbFollow.setText(getString(R.string.followed));
                    } else {
                        cbFollow.setText(getString(R.string.follow));
                    }
                    unCollection(userInfo.getId());
                } else {
                    // The profile has not loaded yet, so the toggle from this click is undone.
                    cbFollow.setChecked(!cbFollow.isChecked());
                }
            }
        });

        tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ACache.memberId == -1) {
                    loginHiht();
                } else {
                    // The chat screen gets the member id as a string, with an empty name and
                    // image.
                    startActivity(new Intent(mContext, ChatActivity.class)
                            .putExtra("userId", "" + mId)
                            .putExtra("EXTRA_USER_NAME", "")
                            .putExtra("EXTRA_USER_IMAGE", ""));
                }
            }
        });
    }

    /**
     * Sends the viewer's id and the target id. The response body is ignored.
     */
    protected  void unCollection(int userId) {
        RequestPackage.Self.addCancelFollow(mContext, ACache.memberId, userId, new JsonCallBackWrapper(
                (MosActivity) mContext) {
            @Override
            public void onSuccess(String response) {

            }
        });

    }

    /**
     * Holds the last blacklist tip dialog so that onDestroy can dismiss it if it is still showing.
     */
    private MyQMUITipDialog mTipDialog;

    protected void addMemberBlackList() {
        RequestPackage.Self.addmemberblacklist(mContext, ACache.memberId, mId, new JsonCallBackWrapper(
                (MosActivity) mContext) {
            @Override
            public void onSuccess(String response) {
                final MyQMUITipDialog tipDialog = new MyQMUITipDialog.Builder(mContext)
                        .setIconType(2)
                        .setTipWord(getString(R.string.blacklisthint))
                        .create();
                mTipDialog = tipDialog;
                tipDialog.show();
                // Posting on a view runs the dismissal on the UI thread after 3000 ms.
                appbarTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tipDialog.dismiss();
                    }
                }, 3000);
            }
        });
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a destroyed
        // window.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
            mTipDialog = null;
        }
        super.onDestroy();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> list = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            // Replaces the empty list created in the field initializer with the caller's list.
            this.list = list;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            switch (i) {
                case 0:
                    return getString(R.string.dynamics_ta);
                case 1:
                    return getString(R.string.stuff_bar_ta);
            }
            // Positions other than 0 and 1 get a blank title.
            return "";
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            // The count is fixed at 2, independent of the list size, so the list must hold at
            // least two fragments.
            return 2;
        }
    }


    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    /**
     * Null until the detail response arrives. The follow click uses this to tell whether the
     * profile has loaded.
     */
    private GetMemberDetailRes userInfo;

    private void getUserInfo() {
        // Sends the profile id and the viewer's id. For a logged-out viewer, the viewer's id is
        // -1.
        RequestPackage.Self.updateMember(mContext, mId, ACache.memberId, new JsonCallBackWrapper(
                (MosActivity) mContext) {
            @Override
            public void onSuccess(String response) {
                userInfo = GsonUtils.fromJson(response, GetMemberDetailRes.class);
                setUserInfo(userInfo);
            }
        });
    }

    private void setUserInfo(GetMemberDetailRes res) {
        // Assumes the parsed response is non-null.
        GlideUtil.loadImage(ivHeadImage, res.getImg());
        tvName.setText(res.getMemberName());
        // A null auth id means not verified. Any non-null value, even an empty one, counts as
        // verified.
        if (res.getAuthId() == null) {
            tvAuth.setText(R.string.not_auth_name);
        } else {
            tvAuth.setText(R.string.has_auth_name);
        }
        // Two spaces separate the label from the count, for example the focus_on text, then "
        // 12".
        tvLickCount.setText(getString(R.string.focus_on) + "  " + res.getConcernCount());
        tvFansCount.setText(getString(R.string.fans) + "  " + res.getFansCount());
        tvDesc.setText(TextUtils.isEmpty(res.getSignature()) ? " " : res.getSignature());
        // Codes 0, 1 and 9 choose the label. For example, sex 1 and age 25 give the male text,
        // then "  25 ", then the years_old text. Any other code leaves the text unchanged.
        switch (res.getSex()) {
            case 0:
                tvSexAge.setText(getString(R.string.women) + "  " + res.getAge() + " " + getString(R.string.years_old));
                break;
            case 1:
                tvSexAge.setText(getString(R.string.male) + "  " + res.getAge() + " " + getString(R.string.years_old));
                break;
            case 9:
                tvSexAge.setText(getString(R.string.privary) + "  " + res.getAge() + " " + getString(R.string.years_old));
                break;
        }
        // A null value is treated as empty. Both the Chinese and English names are
        // accepted; an unmatched name leaves the text unchanged.
        String s = res.getConstellation() == null ? "" : res.getConstellation();
        if (s.equals("巨蟹座") || s.equals("Cancer")) {
            tvConstellation.setText(R.string.cancer);
        } else if (s.equals("水瓶座") || s.equals("Aquarius")) {
            tvConstellation.setText(R.string.aquarius);
        } else if (s.equals("双鱼座") || s.equals("Pisces")) {
            tvConstellation.setText(R.string.pisces);
        } else if (s.equals("白羊座") || s.equals("Aries")) {
            tvConstellation.setText(R.string.aries);
        } else if (s.equals("金牛座") || s.equals("Taurus")) {
            tvConstellation.setText(R.string.taurus);
        } else if (s.equals("双子座") || s.equals("Gemini")) {
            tvConstellation.setText(R.string.gemini);
        } else if (s.equals("狮子座") || s.equals("Leo")) {
            tvConstellation.setText(R.string.leo);
        } else if (s.equals("处女座") || s.equals("Virgo")) {
            tvConstellation.setText(R.string.virgo);
        } else if (s.equals("天秤座") || s.equals("Libra")) {
            tvConstellation.setText(R.string.libra);
        } else if (s.equals("天蝎座") || s.equals("Scorpio")) {
            tvConstellation.setText(R.string.scorpio);
        } else if (s.equals("射手座") || s.equals("Sagittarius")) {
            tvConstellation.setText(R.string.sagittarius);
        } else if (s.equals("摩羯座") || s.equals("Capricornus")) {
            tvConstellation.setText(R.string.capricornus);
        }

        String province = res.getProvince() == null ? "" : res.getProvince();
        String city = res.getCity() == null ? "" : res.getCity();
        // When province equals city, the place is shown once. A missing province or city is
        // shown as empty.
        if (province.equals(city)) {
            tvLocation.setText(getString(R.string.now_living_in) + "  "  + province);
        } else {
            tvLocation.setText(getString(R.string.now_living_in) + "  "  + province + " " + city);
        }

        // An isFriend value of 1 means already followed. Both the label and the checked state come
        // from it, so the next click toggles from the server's state.
        if(res.getIsFriend() == 1) {
            cbFollow.setText(getString(R.string.followed));
        } else {
            cbFollow.setText(getString(R.string.follow));
        }

        // Setting the checked state in code does not fire the OnClickListener, so no follow
        // request is sent here.
        cbFollow.setChecked(res.getIsFriend() == 1);

    }

}
