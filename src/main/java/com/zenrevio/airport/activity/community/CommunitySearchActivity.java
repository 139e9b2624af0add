/*
 * Lets the user type a search key and show matching posts below the input. Tapping the search
 * label reads the text field and either adds the result fragment or reloads it. Tapping back
 * closes the screen. The result fragment is kept in mResult across searches, so each search after
 * the first reuses the same list.
 */
package com.zenrevio.airport.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;

/**
 * Community search: the typed key goes as searchKey to /app/getCommunitys, and the matching posts
 * show in a CommunitySubTabFragment, as in the feed.
 */
public class CommunitySearchActivity extends MosActivity {


    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.business_add)
    ImageView businessAdd;
    @BindView(R.id.business_bsh_detail)
    EditText businessBshDetail;
    @BindView(R.id.business_ss_text)
    TextView businessSsText;
    /**
     * Null until the first non-empty search. After that, it always refers to the one fragment
     * added to fl_content.
     */
    private CommunitySubTabFragment mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_search);
    }


    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, CommunitySearchActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The first search adds the result list, which loads itself; later ones reload it with the new
     * key.
     */
    private void search() {
        // The text is not trimmed, so a key of spaces only is not empty and is sent as is.
        String key = businessBshDetail.getText().toString();
        // An empty key returns at once, leaving any earlier results and their key unchanged.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (mResult == null) {
            mResult = CommunitySubTabFragment.newInstance();
            // The key is set before the add, so the fragment's own first load already uses it.
            mResult.setsearchKey(key);
            // commit runs the transaction later, but mResult is set now. A quick second tap
            // therefore takes the refresh branch rather than adding a second fragment.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mResult).commit();
        } else {
            mResult.setsearchKey(key);
            mResult.refreshData();
        }
    }

    @OnClick({R.id.business_back, R.id.business_ss_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_back:
                finish();
                break;
            case R.id.business_ss_text:
                search();
                break;
        }
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }


}
