/*
 * Opens a one-to-one chat by placing an EaseChatFragment in the layout, using the user id, name
 * and image passed in the intent. A chat with the signed-in member's own id shows a message and
 * closes before the fragment is attached. Otherwise the activity requests camera and storage
 * permission with code 5, which ChatActivity$$PermissionProxy routes to the annotated handlers. It
 * then fetches the other member's details to set the chat title and caches the raw response.
 */
package com.zenrevio.airport.activity.chat;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.SelfNetBean.GetMemberDetailRes;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.HashMap;

public class ChatActivity extends MosActivity {
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    private EaseChatFragment mChatFragment;


    /**
     * 环信聊天界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // 新建一个fragment
        mChatFragment = new EaseChatFragment();
        Bundle bundle = new Bundle();
        //会话类型， 默认为1-单聊, 2-群聊
        bundle.putInt("chatType", 1);
        bundle.putString("userId", intent.getStringExtra("userId"));
        bundle.putString("EXTRA_USER_NAME", intent.getStringExtra("EXTRA_USER_NAME"));
        bundle.putString("EXTRA_USER_IMAGE", intent.getStringExtra("EXTRA_USER_IMAGE"));
        mChatFragment.setArguments(bundle);

        // The id is compared as text with memberId, which is turned into a string with + "". The
        // check comes after the fragment is built but before it is added, so a self-chat never
        // attaches it.
        if (intent.getStringExtra("userId").equals(ACache.memberId + "")) {
            showToast(getString(R.string.not_talk_to_yourself));
            finish();
            return;
        }

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, mChatFragment).commit();
        String[] pris = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        MPermissions.requestPermissions(this, 5, pris);


        // The userId extra must be a numeric string, because Integer.parseInt throws
        // NumberFormatException otherwise. The same id is passed for both arguments.
        RequestPackage.Self.updateMember(mContext, Integer.parseInt(intent.getStringExtra("userId")), Integer.parseInt(intent.getStringExtra("userId")), new JsonCallBackWrapper((MosActivity) mContext, false) {

            @Override
            public void onSuccess(String responseMsg) {
                GetMemberDetailRes res = GsonUtils.fromJson(responseMsg, GetMemberDetailRes.class);
                if (res != null) {
                    mChatFragment.setTitle(res.getMemberName());
                    String chatUser = SharedHelper.getString("chat_user");
                    HashMap<String,String> chatMap;
                    // The "chat_user" preference holds a JSON object that maps member id to that
                    // member's raw detail JSON. It is read, updated and written back in full.
                    if (!TextUtils.isEmpty(chatUser)) {
                        chatMap = GsonUtils.fromJson(chatUser, HashMap.class);
                    } else {
                        chatMap = new HashMap<>();
                    }
                    // A member who is already cached is overwritten with the latest response.
                    chatMap.put(res.getId() + "", responseMsg);
                    SharedHelper.setString("chat_user", GsonUtils.toString(chatMap));
                }
            }
        });
    }

    /**
     * A grant needs no extra work, because the chat fragment has already been added.
     */
    @PermissionGrant(5)
    public void requestContactSuccess() {
    }

    @PermissionDenied(5)
    public void requestContactFailed() {
        showToast("用户关闭权限申请");

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to MPermissions first, which calls the @PermissionGrant or @PermissionDenied
        // method for code 5 through the generated proxy.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    public void onClick(View v) {

    }

}
