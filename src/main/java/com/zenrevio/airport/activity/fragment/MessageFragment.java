/*
 * Lists chat conversations by peer user id and opens a chat when a row is tapped, with entries to
 * system messages and to adding friends. refresh() rebuilds the list from the chat client's
 * conversations. It runs on first load, on resume, when the tab is shown again and when a message
 * list is posted on EventBus. Names and avatars come from a JSON map in shared preferences,
 * falling back to the raw id. A connectivity receiver toggles an offline hint.
 */
package com.zenrevio.airport.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.Receiver.ConnectionChangeReceiver;
import com.zenrevio.airport.activity.chat.AddFriendActivity;
import com.zenrevio.airport.activity.chat.ChatActivity;
import com.zenrevio.airport.activity.chat.SystemMessageActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.netBean.SelfNetBean.GetMemberDetailRes;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页消息 tab：系统消息、添加好友入口和会话列表；断网时显示提示。
 * 会话对方的昵称头像取自 SharedHelper "chat_user"（id -> memberDetail 原始 JSON）。
 */
public class MessageFragment extends MosFragment implements View.OnClickListener {
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private ConnectionChangeReceiver mReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.ll_system_message).setOnClickListener(this);
        view.findViewById(R.id.ll_add_friend).setOnClickListener(this);
        View netHint = view.findViewById(R.id.tv_net_hint);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_conversation);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_conversation) {
            @Override
            protected void convert(BaseViewHolder helper, String userId) {
                // Each row bind reads and parses the stored user map again; a peer missing from it
                // shows its id as the name and an empty image path.
                GetMemberDetailRes user = chatUser(userId);
                helper.setText(R.id.tv_name, user == null ? userId : user.getMemberName());
                GlideUtil.loadImage((ImageView) helper.getView(R.id.iv_headImage), user == null ? "" : user.getImg());
            }
        };
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            String userId = mAdapter.getData().get(position);
            GetMemberDetailRes user = chatUser(userId);
            // The extras repeat the row's fallbacks, so ChatActivity receives the id as the name
            // when no stored profile exists.
            startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", userId)
                    .putExtra("EXTRA_USER_NAME", user == null ? userId : user.getMemberName())
                    .putExtra("EXTRA_USER_IMAGE", user == null ? "" : user.getImg()));
        });
        rv.setAdapter(mAdapter);
        // The check keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (mReceiver == null) {
            mReceiver = new ConnectionChangeReceiver();
            mReceiver.initReceiver(mContext, mReceiver);
        }
        // The listener is replaced on every initView so it refers to the current netHint view,
        // while the receiver itself is created only once.
        mReceiver.setOnNetWorkChangedListener((connected, netType) -> netHint.setVisibility(connected ? View.GONE : View.VISIBLE));
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter stays null until initView has run; this guard keeps an earlier lifecycle
        // callback from reaching refresh().
        if (mAdapter != null) refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mAdapter != null) refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(List<EMMessage> messages) {
        if (mAdapter != null) refresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mReceiver != null) mReceiver.unRegReceiver(mContext, mReceiver);
        super.onDestroy();
    }

    private void refresh() {
        List<String> ids = new ArrayList<>();
        // With no member (memberId -1) the adapter gets an empty list, which clears rows left from
        // before.
        if (ACache.memberId != -1) {
            ids.addAll(EMClient.getInstance().chatManager().getAllConversations().keySet());
        }
        mAdapter.setNewData(ids);
    }

    private GetMemberDetailRes chatUser(String userId) {
        String chat = SharedHelper.getString("chat_user");
        if (TextUtils.isEmpty(chat)) return null;
        // The stored map is keyed by user id, and each value is itself a JSON string of a member
        // detail, parsed a second time.
        HashMap<String, String> map = GsonUtils.fromJson(chat, HashMap.class);
        return map == null || map.get(userId) == null ? null : GsonUtils.fromJson(map.get(userId), GetMemberDetailRes.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_system_message) {
            SystemMessageActivity.start(mContext);
        } else {
            AddFriendActivity.start(mContext);
        }
    }
}
