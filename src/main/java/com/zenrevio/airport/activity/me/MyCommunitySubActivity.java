/*
 * Hosts a CommunitySubTabFragment inside the fl_content frame, set up with the current member id
 * as memberId2 and top type 1 before it is added. Clicks on the back and community_add views reach
 * onViewClicked through the ButterKnife binding; the add button opens CommunityAddActivity and
 * then, by falling through, closes this page just as back does.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.community.CommunityAddActivity;
import com.zenrevio.airport.activity.community.CommunitySubTabFragment;
import com.zenrevio.airport.utils.ACache;

public class MyCommunitySubActivity extends MosActivity {

    private CommunitySubTabFragment communitySubTabFragment;

    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_sub);
        ButterKnife.bind(this);
        // Both setters run before the transaction, so the fragment already holds these values when
        // it starts; commit is asynchronous, so the fragment attaches after onCreate returns.
        communitySubTabFragment = new CommunitySubTabFragment();
        communitySubTabFragment.setmemberId2(ACache.memberId);
        communitySubTabFragment.setTopType(1);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fl_content, communitySubTabFragment);
        mFragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    public static void start(Context context){
        Intent intent = new Intent(context,MyCommunitySubActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both ids reach this method through the click listeners set by the binding, which passes the
     * clicked view.
     */
    @OnClick({R.id.community_add, R.id.business_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.community_add:
                CommunityAddActivity.start(mContext);
                // falls through: this page closes after opening the editor
            case R.id.business_back:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
