// Stand-in for EaseUI's EaseChatFragment: a one-to-one chat (title, message list, text input) over the in-memory EMClient stand-in.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    private String mToChatUsername;
    private String mTitle;
    private TextView mTitleView;
    private List<EMMessage> mMessages = new ArrayList<>();
    private BaseAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        mToChatUsername = getArguments().getString("userId");
        if (mTitle == null) {
            String name = getArguments().getString("EXTRA_USER_NAME");
            mTitle = TextUtils.isEmpty(name) ? mToChatUsername : name;
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TextView(context);
        mTitleView.setText(mTitle);
        mTitleView.setTextSize(18);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setPadding(pad, pad, pad, pad);
        root.addView(mTitleView);

        ListView list = new ListView(context);
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mMessages.size();
            }

            @Override
            public EMMessage getItem(int position) {
                return mMessages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : new TextView(context);
                row.setPadding(pad, pad, pad, pad);
                EMMessage message = getItem(position);
                boolean mine = TextUtils.equals(message.getFrom(), EMClient.getInstance().getCurrentUser());
                row.setText(message.getBody().getMessage());
                row.setGravity(mine ? Gravity.END : Gravity.START);
                row.setBackgroundColor(mine ? 0xFFDCF8C6 : 0xFFFFFFFF);
                return row;
            }
        };
        list.setAdapter(mAdapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout input = new LinearLayout(context);
        final EditText edit = new EditText(context);
        input.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageButton send = new ImageButton(context);
        send.setImageResource(android.R.drawable.ic_menu_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edit.getText().toString().trim();
                if (text.isEmpty()) return;
                EMMessage message = EMMessage.createTxtSendMessage(text, mToChatUsername);
                // The stub's sendMessage runs these callbacks at once on the calling UI thread, so
                // they touch the views directly. Hyphenate's SDK reports sends from its own worker
                // thread.
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        edit.setText("");
                        refresh();
                    }

                    @Override
                    public void onError(int code, String error) {
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
                EMClient.getInstance().chatManager().sendMessage(message);
            }
        });
        input.addView(send);
        root.addView(input);
        refresh();
        return root;
    }

    private void refresh() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mToChatUsername);
        mMessages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        mAdapter.notifyDataSetChanged();
    }

    public void setTitle(String title) {
        mTitle = title;
        if (mTitleView != null) mTitleView.setText(title);
    }
}
