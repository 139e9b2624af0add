/*
 * Shows one system message in full. The title goes to the title bar and the content to the body,
 * both read from the "title" and "content" extras that SystemMessageActivity puts on its intent
 * for type 0 messages.
 */
package com.zenrevio.airport.activity.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.widget.TitleBar;

public class SystemMessageDetailActivity extends MosActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_detail);
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        // Either extra may be absent, in which case getStringExtra returns null.
        mTvContent.setText(content);
        titleBar.setTitle(title);
    }

    @Override
    public void onClick(View v) {

    }
}
