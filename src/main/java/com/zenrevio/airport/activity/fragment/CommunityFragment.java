/*
 * Hosts the community tab as a ViewPager of CommunitySubTabFragment pages linked to a TabLayout.
 * initView sets up the pager with only the all-types page. initData then fetches the
 * COMMUNITY_TYPE dictionary into mTypes, and the adapter derives its page count, titles and type
 * ids from that list. A search click always opens search; any other click opens the add screen
 * only when ACache.memberId is not -1.
 */
package com.zenrevio.airport.activity.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.activity.community.CommunityAddActivity;
import com.zenrevio.airport.activity.community.CommunitySearchActivity;
import com.zenrevio.airport.activity.community.CommunitySubTabFragment;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.BasedicBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页社区 tab：按社区类型（COMMUNITY_TYPE）分页的动态列表，首页为全部类型；搜索和发布动态入口。
 */
public class CommunityFragment extends MosFragment implements View.OnClickListener {

    private TypePagerAdapter mAdapter;
    /**
     * The network callback writes this list and the adapter reads it. It is refilled in place and
     * never reassigned, so the adapter always sees the current types.
     */
    private final List<BasedicBean.ListBean> mTypes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.business_ss).setOnClickListener(this);
        view.findViewById(R.id.business_add).setOnClickListener(this);
        TabLayout tablayout = view.findViewById(R.id.tablayout_community);
        ViewPager viewpager = view.findViewById(R.id.viewpager_community);
        // The "all" page shows at once; the type pages follow when the types arrive.
        mAdapter = new TypePagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(mAdapter);
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void initData() {
        RequestPackage.HomePackage.getBasedics(mContext, "COMMUNITY_TYPE", 1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                BasedicBean basedicBean = GsonUtils.fromJson(result, BasedicBean.class);
                // An empty response or a null list leaves the current pages untouched; otherwise
                // the fetched types replace the old ones wholesale.
                if (basedicBean.getList() != null) {
                    mTypes.clear();
                    mTypes.addAll(basedicBean.getList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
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

    /**
     * Position 0 is every type (-1); position i is mTypes' (i - 1)th type.
     */
    private class TypePagerAdapter extends FragmentPagerAdapter {

        TypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? getString(R.string.all) : mTypes.get(position - 1).getDicName();
        }

        @Override
        public Fragment getItem(int position) {
            // With types [A id 3, B id 7], getCount is 3 and position 2 builds a page for id 7.
            // FragmentPagerAdapter keeps the fragments it has already created, so getItem runs
            // only for positions not yet instantiated.
            return CommunitySubTabFragment.newInstance().setType(position == 0 ? -1 : mTypes.get(position - 1).getId());
        }

        @Override
        public int getCount() {
            return mTypes.size() + 1;
        }
    }
}
