/*
 * Shows the signed-in member's profile summary and acts as a menu into the member's screens. On
 * each resume, and on any other call to onVisible, it reads ACache.memberId, requests that
 * member's record, stores the raw JSON under the member's id in the shared "chat_user" map, and
 * hands the parsed record to refreshView. refreshView fills the portrait, name, auth prompt,
 * membership label, signature and counters. Clicks on bound views all arrive at onViewClicked,
 * which opens the matching activity or, for most entries, calls loginHiht when memberId is -1. The
 * view fields are valid only while MeFragment_ViewBinding has them bound.
 */
package com.zenrevio.airport.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.CommonWebActivity;
import com.zenrevio.airport.activity.business.WalletActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.activity.me.AddressManageActivity;
import com.zenrevio.airport.activity.me.AuthenticationActivity;
import com.zenrevio.airport.activity.me.CollectionActivity;
import com.zenrevio.airport.activity.me.FlyBeanActivity;
import com.zenrevio.airport.activity.me.FollowActivity;
import com.zenrevio.airport.activity.me.IncidentallyActivity;
import com.zenrevio.airport.activity.me.MyCardActivity;
import com.zenrevio.airport.activity.me.MyCommunitySubActivity;
import com.zenrevio.airport.activity.me.OrderCenterActivity;
import com.zenrevio.airport.activity.me.SettingActivity;
import com.zenrevio.airport.activity.me.SettingUserInfoActivity;
import com.zenrevio.airport.netBean.SelfNetBean.GetMemberDetailRes;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.widget.CircleImageView;

import java.util.HashMap;

public class MeFragment extends MosFragment {
    @BindView(R.id.imageview_me_fragment_portrait)
    CircleImageView mImageviewPortrait;
    @BindView(R.id.relativelayout_me_fragment_portrait_container)
    RelativeLayout mRelativelayoutPortraitContainer;
    @BindView(R.id.imageview_me_fragment_set_info)
    ImageView mImageviewSetInfo;
    @BindView(R.id.textview_me_fragment_username)
    TextView mTextviewUsername;
    @BindView(R.id.textview_me_fragment_userdesc)
    TextView mTextviewUserdesc;
    @BindView(R.id.textview_me_fragment_userauth)
    TextView mTextviewUserauth;
    @BindView(R.id.textview_me_fragment_collect_num)
    TextView mTextviewCollectNum;
    @BindView(R.id.textview_me_fragment_watch_num)
    TextView mTextviewWatchNum;
    @BindView(R.id.textview_me_fragment_fans_num)
    TextView mTextviewFansNum;
    @BindView(R.id.linearlayout_me_fragment_fly_bean)
    LinearLayout mLinearlayoutFlyBean;
    @BindView(R.id.linearlayout_me_fragment_order)
    LinearLayout mLinearlayoutOrder;
    @BindView(R.id.linearlayout_me_fragment_incidentally)
    LinearLayout mLinearlayoutIncidentally;
    @BindView(R.id.linearlayout_me_fragment_community)
    LinearLayout mLinearlayoutCommunity;
    @BindView(R.id.linearlayout_me_fragment_card)
    LinearLayout mLinearlayoutCard;
    @BindView(R.id.linearlayout_me_fragment_address)
    LinearLayout mLinearlayoutAddress;
    @BindView(R.id.linearlayout_me_fragment_fav)
    LinearLayout mLinearlayoutFav;
    @BindView(R.id.linearlayout_me_fragment_watch)
    LinearLayout mLinearlayoutWatch;
    @BindView(R.id.linearlayout_me_fragment_fans)
    LinearLayout mLinearlayoutFans;
    @BindView(R.id.imageview_me_fragment_setting)
    ImageView mImageviewSetting;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    /**
     * Member id copied from ACache.memberId on the latest onVisible; when it is -1 no request was
     * sent.
     */
    private int mId;

    /**
     * Forces a profile reload on every resume, so member data is fetched again whenever this
     * screen comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    /**
     * Copies one member record into the views; it dereferences memberDetailRes directly, so
     * callers must pass a non-null record, as onVisible does.
     */
    private void refreshView(GetMemberDetailRes memberDetailRes) {
        refreshPortrait(memberDetailRes);
        // Falls back to the mobile number when memberName is null or empty.
        mTextviewUsername.setText(TextUtils.isEmpty(memberDetailRes.memberName)?memberDetailRes.mobile:memberDetailRes.memberName);
        // A null authId shows the auth prompt; otherwise the prompt is made INVISIBLE, which hides
        // it but keeps its space in the layout so neighbouring views do not shift.
        if(memberDetailRes.authId == null){
            mTextviewUserauth.setVisibility(View.VISIBLE);
        }else{
            mTextviewUserauth.setVisibility(View.INVISIBLE);

        }
        // The membership label is made visible once data arrives; vip values 0 to 4 each pick a
        // string resource, and any other value leaves the label's previous text in place.
        tvIdentity.setVisibility(View.VISIBLE);
        switch (memberDetailRes.vip){
            case 0:
                tvIdentity.setText(getString(R.string.normal_member));
                break;
                case 1:
                    tvIdentity.setText(getString(R.string.silver_member));
                break;
                    case 2:
                        tvIdentity.setText(getString(R.string.gold_member));
                break;
                case 3:
                    tvIdentity.setText(getString(R.string.diamond_member));
                    break;
                case 4:
                    tvIdentity.setText(getString(R.string.extreme_member));
                    break;
        }
        // Counters arrive as strings and are shown as given, with null or empty replaced by "0".
        setignature(memberDetailRes.signature);
        setCollectNum(memberDetailRes.collectCount);
        setFansNum(memberDetailRes.fansCount);
        setWatchNum(memberDetailRes.concernCount);
    }

    /**
     * Shows the no_description string when the signature is null or empty, otherwise the signature
     * itself.
     */
    private void setignature(String signature) {
        if(TextUtils.isEmpty(signature)){
            mTextviewUserdesc.setText(getString(R.string.no_description));
        }else{
            mTextviewUserdesc.setText(signature);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    protected boolean isNeedTransStatusBar() {
        return false;
    }

    /**
     * Left empty: nothing is set up at creation, and all data loading happens in onVisible.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }
    /**
     * Fetches the current member and refreshes the views; it runs on every onResume and on any
     * other call to onVisible, and each run sends a fresh request.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // Read on every call rather than once, so a change in ACache.memberId is picked up on the
        // next visit.
        mId = ACache.memberId;
        // With id -1 no request is made and the views keep whatever they last showed.
        if (mId != -1) {
            // The same id is passed for both member arguments; the callback wrapper is built with
            // mContext cast to MosActivity, so this fragment must be hosted by a MosActivity or
            // the cast throws ClassCastException.
            RequestPackage.Self.updateMember(mContext, mId, mId, new JsonCallBackWrapper((MosActivity) mContext, false) {
                @Override
                public void onSuccess(String t) {
                    GetMemberDetailRes getMemberDetailRes = GsonUtils.fromJson(t, GetMemberDetailRes.class);
                    // A null parse result skips both the cache write and the view refresh.
                    if (getMemberDetailRes != null) {
                        // Cache the raw member JSON keyed by member id for the chat screens
                        String chat_user = SharedHelper.getString("chat_user");
                        HashMap<String ,String> map;
                        // An existing map is read back and extended rather than replaced, so
                        // entries for other member ids stay in the cache.
                        if (!TextUtils.isEmpty(chat_user)) {
                             map = GsonUtils.fromJson(chat_user, HashMap.class);
                        } else {
                            map = new HashMap<String,String>();
                        }
                        // The key is the id as a decimal string, e.g. id 42 becomes "42"; an
                        // existing entry for the same id is overwritten with the newer JSON.
                        map.put(""+getMemberDetailRes.getId(),t);
                        SharedHelper.setString("chat_user", GsonUtils.toString(map));
                        // The views are refreshed only after the cache write, from inside the
                        // success callback.
                        refreshView(getMemberDetailRes);
                    }

                }
            });
        }
    }

    /**
     * Loads the img URL into the circular portrait through GlideUtil; a null record leaves the
     * portrait unchanged.
     */
    private void refreshPortrait(GetMemberDetailRes memberDetailRes) {
        if (memberDetailRes == null) return;
        GlideUtil.loadImage(mImageviewPortrait, memberDetailRes.img);
    }

    /**
     * Single click handler for every listed id; MeFragment_ViewBinding gives each of them a
     * listener that forwards here. Only tv_identity and the settings icon open without checking
     * ACache.memberId; every other branch calls loginHiht on the host MosActivity when the id is
     * -1.
     */
    @OnClick({R.id.imageview_me_fragment_portrait, R.id.imageview_me_fragment_set_info, R.id.textview_me_fragment_userauth,
            R.id.linearlayout_me_fragment_wallet, R.id.linearlayout_me_fragment_fly_bean,
            R.id.linearlayout_me_fragment_order, R.id.linearlayout_me_fragment_incidentally,
            R.id.linearlayout_me_fragment_community, R.id.linearlayout_me_fragment_card,
            R.id.linearlayout_me_fragment_address, R.id.linearlayout_me_fragment_fav,
            R.id.linearlayout_me_fragment_watch, R.id.linearlayout_me_fragment_fans,
            R.id.imageview_me_fragment_setting,R.id.textview_me_fragment_userdesc,
            R.id.textview_me_fragment_username,R.id.tv_identity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens CommonWebActivity with the extra TYPE set to 5, with no member check.
            case R.id.tv_identity:
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("TYPE", 5);
                startActivity(intent);
                break;
            // The edit icon, description, name and portrait share one branch that opens
            // SettingUserInfoActivity.
            case R.id.imageview_me_fragment_set_info:
            case R.id.textview_me_fragment_userdesc:
            case R.id.textview_me_fragment_username:
            case R.id.imageview_me_fragment_portrait:
                // memberId is read from ACache at click time, not from mId, so the check reflects
                // the current value even if onVisible has not run since it changed.
                if(ACache.memberId == -1){
                    ((MosActivity)getActivity()).loginHiht();
                }else {
                    SettingUserInfoActivity.start(mContext);
                }
                break;
            case R.id.textview_me_fragment_userauth:
                if(ACache.memberId == -1){
                    ((MosActivity)getActivity()).loginHiht();
                }else {
                    AuthenticationActivity.start(mContext);
                }
                break;
            case R.id.linearlayout_me_fragment_wallet:
                if(ACache.memberId == -1){
                    ((MosActivity)getActivity()).loginHiht();
                }else {
                    WalletActivity.start(mContext);
                }
                break;
            case R.id.linearlayout_me_fragment_fly_bean:
                if(ACache.memberId == -1){
                    ((MosActivity)getActivity()).loginHiht();
                }else {
                    FlyBeanActivity.start(mContext);
                }
                break;
            case R.id.linearlayout_me_fragment_order:
                if(ACache.memberId == -1){
                    ((MosActivity)getActivity()).loginHiht();
                }else {
                    OrderCenterActivity.start(mContext);
                }
                break;
            case R.id.linearlayout_me_fragment_incidentally:
                if(ACache.memberId == -1){
                    ((MosActivity)getActivity()).loginHiht();
                }else {
                    IncidentallyActivity.start(mContext);
                }
                break;
            case R.id.linearlayout_me_fragment_community:
                if(ACache.memberId == -1){
                    ((MosActivity)getActivity()).loginHiht();
                }else {
                    MyCommunitySubActivity.start(mContext);
                }
                break;
            case R.id.linearlayout_me_fragment_card:
                if(ACache.memberId == -1){
                    ((MosActivity)getActivity()).loginHiht();
                }else {
                    MyCardActivity.start(mContext,1);
                }
                break;
            case R.id.linearlayout_me_fragment_address:
                if(ACache.memberId == -1){
                    ((MosActivity)getActivity()).loginHiht();
                }else {
                    AddressManageActivity.start(mContext);
                }
                break;
            case R.id.linearlayout_me_fragment_fav:
                if(ACache.memberId == -1){
                    ((MosActivity)getActivity()).loginHiht();
                }else {
                    CollectionActivity.start(mContext, 0);
                }
                break;
            case R.id.linearlayout_me_fragment_watch:
                if(ACache.memberId == -1){
                    ((MosActivity)getActivity()).loginHiht();
                }else {
                    // Both follow entries open FollowActivity and differ only in the type constant
                    // passed.
                    FollowActivity.start(mContext, FollowActivity.TYPE_MY_WATCH);
                }
                break;
            case R.id.linearlayout_me_fragment_fans:
                if(ACache.memberId == -1){
                    ((MosActivity)getActivity()).loginHiht();
                }else {
                    FollowActivity.start(mContext, FollowActivity.TYPE_MY_FANS);
                }
                break;
            // Settings opens through getContext() with no member check, so it is reachable even
            // when memberId is -1.
            case R.id.imageview_me_fragment_setting:
                SettingActivity.start(getContext());
                break;
        }
    }

    /**
     * Shows "0" for a missing count so the counter is never blank.
     */
    private void setCollectNum(String collectCount) {
        if (TextUtils.isEmpty(collectCount)) {
            mTextviewCollectNum.setText("0");
        } else {
            mTextviewCollectNum.setText(collectCount);
        }
    }

    private void setWatchNum(String concernCount) {
        if (TextUtils.isEmpty(concernCount)) {
            mTextviewWatchNum.setText("0");
        } else {
            mTextviewWatchNum.setText(concernCount);
        }
    }

    /**
     * Same empty-to-"0" rule, applied to the fans counter with the fansCount value passed from
     * refreshView.
     */
    private void setFansNum(String collectCount) {
        if (TextUtils.isEmpty(collectCount)) {
            mTextviewFansNum.setText("0");
        } else {
            mTextviewFansNum.setText(collectCount);
        }
    }
}
