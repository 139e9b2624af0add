/*
 * Hosts the app's five bottom tabs and keeps one lazily created fragment per tab in a single
 * container, showing the chosen fragment and hiding the previous one in the same transaction.
 * onCreate records the signed-in member id, seeds a default airport, drops any fragments the
 * system restored, then selects tab 0. Tab clicks go through selectBottom to chooseFragment, and
 * mIndexLast holds the current tab between those calls. While the activity lives it also finishes
 * on a logout broadcast. When a member is signed in, it republishes chat messages on EventBus and
 * caches the peer's profile, and it forwards activity results to three of the fragments.
 */
package com.zenrevio.airport.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.fragment.CommunityFragment;
import com.zenrevio.airport.activity.fragment.HomeFragment;
import com.zenrevio.airport.activity.fragment.IncidentallyFragment;
import com.zenrevio.airport.activity.fragment.MeFragment;
import com.zenrevio.airport.activity.fragment.MessageFragment;
import com.zenrevio.airport.app.MosApplication;
import com.zenrevio.airport.netBean.SelfNetBean.GetMemberDetailRes;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.UIUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述 主要功能是底部导航的切换以及管理各个fragment的展示和隐藏
 */

public class HomePageActivity extends MosActivity{

    /**
     * Tab fragments stay null until their tab is first chosen; chooseFragment creates and adds
     * each one once, and after that only shows or hides it.
     */
    private CommunityFragment mCommunityFragment;
    private HomeFragment mHomeFragment;
    private IncidentallyFragment mIncidentallyFragment;

    @BindView(R.id.framelayout_home_container)
    FrameLayout mFramelayoutHomeContainer;
    @BindView(R.id.linearlayout_home_page_community)
    LinearLayout mLinearlayoutCommunity;
    @BindView(R.id.linearlayout_home_page_home)
    LinearLayout mLinearlayoutHome;
    @BindView(R.id.linearlayout_home_page_incidentally)
    LinearLayout mLinearlayoutIncidentally;
    @BindView(R.id.linearlayout_home_page_message)
    LinearLayout mLinearlayoutMessage;
    @BindView(R.id.linearlayout_home_page_me)
    LinearLayout mLinearlayoutMe;
    @BindView(R.id.linearlayout_home_page_bottom)
    LinearLayout mLinearlayoutBottom;
    private MessageFragment mMessageFragment;
    private MeFragment mMeFragment;
    /**
     * Tab views are kept in index order 0 to 4 (home, incidentally, community, message, me), and
     * the indexes used by selectBottom, chooseFragment and hideFragment must match this order.
     */
    private ArrayList<View> mBottomViewsList;

    /**
     * Index of the tab currently shown; -1 means none yet, so the first selection must not try to
     * deselect a previous view.
     */
    private int mIndexLast = -1;
    private LogoutBroadCast mLogoutReceive;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long firstTime;

    /**
     * Launches this screen from any context, on top of the caller's task.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HomePageActivity.class));
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        MosApplication.getInstance().getAppManager().addActivity(this);

        // A memberId of -1 marks that no user is signed in; it also decides below whether the chat
        // listener is registered.
        if (SystemPrefs.readUserInfo(mContext) != null) {
            ACache.memberId = SystemPrefs.readUserInfo(mContext).getId();
        } else {
            ACache.memberId = -1;
        }

        initAirport();

        // The list is filled after ButterKnife.bind so that the bound tab views are non-null.
        mBottomViewsList = new ArrayList<>();
        mBottomViewsList.add(mLinearlayoutHome);
        mBottomViewsList.add(mLinearlayoutIncidentally);
        mBottomViewsList.add(mLinearlayoutCommunity);
        mBottomViewsList.add(mLinearlayoutMessage);
        mBottomViewsList.add(mLinearlayoutMe);

        // Fragments restored from saved state are not referenced by the fields, so they are
        // removed before the tabs are rebuilt.
        if (savedInstanceState != null) {
            FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null) {
                    restoredTransaction.remove(fragment);
                }
            }
            restoredTransaction.commitNow();
        }

        // isInit is true here because mIndexLast is still -1, so there is no previous view to
        // deselect.
        selectBottom(0, true);

        initBroadCast();
        // The listener is registered only for a signed-in member, while onDestroy removes it in
        // every case.
        if (ACache.memberId != -1) {
            EMClient.getInstance().chatManager().addMessageListener(msgListener);
        }
    }

    /**
     * Stores a default selected airport as JSON only when nothing is saved under that key yet, so
     * a choice saved earlier is kept.
     */
    private void initAirport() {
        if (TextUtils.isEmpty(SharedHelper.getString("SELECTEDAIRPORTBEAN"))) {
            SharedHelper.setString("SELECTEDAIRPORTBEAN", "{'addr':'上海虹桥','airportName':'虹桥国际机场','airportNameEn':'Hongqiao International Airport','countryCityId':73,'iata':'SHA','id':71}");
        }
    }

    /**
     * The receiver registered here is unregistered in onDestroy.
     */
    private void initBroadCast() {
        mLogoutReceive = new LogoutBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zenrevio.airport.broadcast.action.logout");
        registerReceiver(mLogoutReceive, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        if (mLogoutReceive != null) {
            unregisterReceiver(mLogoutReceive);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Each tab handler returns early if its tab is already shown, so tapping it again neither
     * rebuilds a transaction nor clears its selected state.
     */
    @OnClick(R.id.linearlayout_home_page_home)
    public void onMLinearlayoutHomeClicked() {
        if (mIndexLast == 0) {
            return;
        }
        selectBottom(0);
    }

    @OnClick(R.id.linearlayout_home_page_incidentally)
    public void onMLinearlayoutIncidentallyClicked() {
        if (mIndexLast == 1) {
            return;
        }
        selectBottom(1);
    }

    @OnClick(R.id.linearlayout_home_page_community)
    public void onMLinearlayoutCommunityClicked() {
        if (mIndexLast == 2) {
            return;
        }
        selectBottom(2);
    }

    @OnClick(R.id.linearlayout_home_page_message)
    public void onMLinearlayoutMessageClicked() {
        if (mIndexLast == 3) {
            return;
        }
        selectBottom(3);
    }

    @OnClick(R.id.linearlayout_home_page_me)
    public void onMLinearlayoutMeClicked() {
        if (mIndexLast == 4) {
            return;
        }
        selectBottom(4);
    }

    /**
     * Shorthand for a normal tab switch after the first selection has set mIndexLast.
     */
    private void selectBottom(int index) {
        selectBottom(index, false);
    }

    /**
     * description: 选择底部
     *
     * @param index  按钮下标
     * @param isInit 是否第一次初始化
     */
    private void selectBottom(int index, boolean isInit) {
        // The new tab view is marked selected before the old one is cleared. isInit must be true
        // whenever mIndexLast is -1, because get(-1) would throw.
        mBottomViewsList.get(index).setSelected(true);
        if (!isInit) {
            mBottomViewsList.get(mIndexLast).setSelected(false);
        }
        chooseFragment(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds one transaction that hides the fragment at mIndexLast and adds or shows the one at
     * index, then commits it and records index. For example, going from tab 0 to tab 3 for the
     * first time hides the home fragment and adds a new message fragment. Returning to tab 0 later
     * only shows home again, so its state is kept.
     */
    private void chooseFragment(int index) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragment(fragmentTransaction, mIndexLast);
        switch (index) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.framelayout_home_container, mHomeFragment);
                } else {
                    fragmentTransaction.show(mHomeFragment);
                }
                break;
            case 1:
                if (mIncidentallyFragment == null) {
                    mIncidentallyFragment = new IncidentallyFragment();
                    fragmentTransaction.add(R.id.framelayout_home_container, mIncidentallyFragment);
                } else {
                    fragmentTransaction.show(mIncidentallyFragment);
                }
                break;
            case 2:
                if (mCommunityFragment == null) {
                    mCommunityFragment = new CommunityFragment();
                    fragmentTransaction.add(R.id.framelayout_home_container, mCommunityFragment);
                } else {
                    fragmentTransaction.show(mCommunityFragment);
                }
                break;
            case 3:
                if (mMessageFragment == null) {
                    mMessageFragment = new MessageFragment();
                    fragmentTransaction.add(R.id.framelayout_home_container, mMessageFragment);
                } else {
                    fragmentTransaction.show(mMessageFragment);
                }
                break;
            case 4:
                if (mMeFragment == null) {
                    mMeFragment = new MeFragment();
                    fragmentTransaction.add(R.id.framelayout_home_container, mMeFragment);
                } else {
                    fragmentTransaction.show(mMeFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, but that change is then not part of the saved state.
        fragmentTransaction.commitAllowingStateLoss();
        // mIndexLast is updated only after the commit, so hideFragment above still saw the
        // previous tab.
        mIndexLast = index;
    }

    /**
     * Maps a tab index to its fragment field; -1 or any index outside 0 to 4 hides nothing.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction, int indexLast) {
        switch (indexLast) {
            case 0:
                hideFragment(fragmentTransaction, mHomeFragment);
                break;
            case 1:
                hideFragment(fragmentTransaction, mIncidentallyFragment);
                break;
            case 2:
                hideFragment(fragmentTransaction, mCommunityFragment);
                break;
            case 3:
                hideFragment(fragmentTransaction, mMessageFragment);
                break;
            case 4:
                hideFragment(fragmentTransaction, mMeFragment);
                break;
        }
    }

    /**
     * The fragment for the previous index may never have been created, hence the null check.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        if (fragment != null) {
            fragmentTransaction.hide(fragment);
        }
    }

    /**
     * Closes this screen when the logout action arrives; onReceive checks the action again before
     * finishing.
     */
    private class LogoutBroadCast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.zenrevio.airport.broadcast.action.logout")) {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        /*
         * 判断是否为返回键，并重写其方法
         */
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
            // Two back releases within 2000 ms finish the screen; otherwise the press shows a
            // hint, stores its time and consumes the event. For example, a press at 10,000 ms
            // shows the hint, and a press at 11,500 ms gives 1,500, which is not above 2000, so
            // finish() runs.
            long secondTime = System.currentTimeMillis();
            //如果两次按键时间间隔大于2000毫秒，则不退出
            if (secondTime - firstTime > 2000) {
                UIUtils.showMessage(mContext, "再按一次退出程序");
                firstTime = secondTime;
                return true;
            }
            //两次按键小于2秒时，退出应用
            else {
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Both the new-message and the command callbacks republish their batch on EventBus, and only
     * onMessageReceived also refreshes the cached profile of the other party.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Posted for every batch, even an empty one, so the receiving subscribers refresh on
            // any incoming message. The list itself is posted: a plain String would reach the
            // cart and checkout String subscribers as a price or a pay result.
            EventBus.getDefault().post(messages);
            if (messages.size() > 0) {
                // Only the first message of the batch is used to find the peer.
                EMMessage message = messages.get(0);
                String from = message.getFrom();
                String to = message.getTo();

                // Picks whichever side is not the signed-in member, comparing the id as a string:
                // if memberId is 42 and from is "42", the peer is to, otherwise it is from.
                String user = "";
                if (("" + ACache.memberId).equals(from)) {
                    user = to;
                } else {
                    user = from;
                }

                // The peer id is parsed as an integer and passed as both id arguments.
                RequestPackage.Self.updateMember(mContext, Integer.parseInt(user), Integer.parseInt(user), new JsonCallBackWrapper(
                        (MosActivity) mContext, false) {
                    @Override
                    public void onSuccess(String s) {
                        // On success the raw response text is stored under the member's id in the
                        // chat_user map. The map is read from shared preferences, or started
                        // empty, then updated and written back as JSON, so an entry with the same
                        // id is replaced.
                        GetMemberDetailRes res = GsonUtils.fromJson(s, GetMemberDetailRes.class);
                        if (res != null) {
                            String chat = SharedHelper.getString("chat_user");
                            HashMap<String, String> map;
                            if (!TextUtils.isEmpty(chat)) {
                                map = GsonUtils.fromJson(chat, HashMap.class);
                            } else {
                                map = new HashMap<>();
                            }
                            map.put(res.getId() + "", s);
                            SharedHelper.setString("chat_user", GsonUtils.toString(map));
                        }
                    }
                });
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            // Command messages are only republished; no profile lookup happens for them.
            EventBus.getDefault().post(messages);
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }
    };

    /**
     * Results are forwarded to the home, incidentally and community fragments once they exist; the
     * message and me fragments receive none from here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mHomeFragment != null) {
            mHomeFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (mIncidentallyFragment != null) {
            mIncidentallyFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (mCommunityFragment != null) {
            mCommunityFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts this screen in a fresh task, clearing the activities of the existing task first.
     */
    public static void reStart(Context context) {
        final Intent intent = new Intent(context, HomePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
