package com.zenrevio.airport.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.activity.community.CommunityAddActivity;
import com.zenrevio.airport.activity.community.CommunitySearchActivity;
import com.zenrevio.airport.activity.community.CommunitySubTabFragment;
import com.zenrevio.airport.utils.ACache;

/**
 * 首页社区 tab：动态列表（CommunitySubTabFragment），搜索和发布动态入口。
 */
public class CommunityFragment extends MosFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.business_ss).setOnClickListener(this);
        view.findViewById(R.id.business_add).setOnClickListener(this);
        if (getChildFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_content, new CommunitySubTabFragment()).commit();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.business_ss) {
            CommunitySearchActivity.start(mContext);
        } else if (ACache.memberId == -1) {
            ((MosActivity) mContext).loginHiht();
        } else {
            CommunityAddActivity.start(mContext);
        }
    }
}
