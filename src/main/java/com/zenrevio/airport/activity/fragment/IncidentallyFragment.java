/*
 * Shows a paged, pull-to-refresh list from the "/app/getPurchasings" request, filtered by a
 * two-way type toggle, a country strip, a goods class and a search key. Every fetch goes through
 * getData, which reads the shared filter fields and pageIndex and passes the reply to setData. The
 * flag field tells that reply whether to replace the list or append to it. refresh goes back to
 * page 1 and clears the class and search filters, so a country or type change drops them, while
 * onActivityResult sets one of them and fetches without that reset. mHasResult keeps onResume from
 * wiping a filtered result that onActivityResult has just requested.
 */
package com.zenrevio.airport.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.BusinessAddActivity;
import com.zenrevio.airport.activity.business.BusinessClassificationActivity;
import com.zenrevio.airport.activity.business.BusinessDetailActivity;
import com.zenrevio.airport.activity.business.BusinessSearchActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.adapter.IncidentallyAdapter;
import com.zenrevio.airport.bean.CountryBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.PurchasingsBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;
import com.zenrevio.airport.widget.HSVLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：全球购
 *
 */

public class IncidentallyFragment extends MosFragment {

    @BindView(R.id.business_add)
    ImageView businessAdd;
    @BindView(R.id.business_bsh)
    TextView businessBsh;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.business_bsh_listview)
    RecyclerView businessBshListview;
    @BindView(R.id.movieLayout)
    HSVLayout movieLayout;
    @BindView(R.id.business_cd)
    ImageView businessCd;
    @BindView(R.id.business_ss)
    ImageView businessSs;

    /**
     * 此界面如果显示的话，需要强制重新拉取一次数据。
     */
    private boolean mHasResult;

    private CountryAdapter adapter;
    /**
     * Index in mCountryList of the highlighted country chip; it starts at 0, which is the "all"
     * entry that getCountry inserts.
     */
    private int selectPosition;
    /**
     * Sent as purchasingCountryId; 0 means no country filter, so the parameter is left out, and 0
     * is also the id of the inserted "all" entry.
     */
    private int selectCountry;
    /**
     * Set to 0 or 1 by the two header tabs; sent as the "type" parameter and passed on to
     * BusinessDetailActivity and BusinessAddActivity.
     */
    int type;

    public List<IncidentallyBean> countries = new ArrayList<>();
    @BindView(R.id.business_qsh)
    TextView businessQsh;

    /**
     * 分页
     */
    private int pageIndex = 1;
    private int PAGE_SIZE = 10;
    /**
     * Copied from each parsed reply; setData uses it to end load-more instead of allowing another
     * page.
     */
    private boolean isLastPage = false;
    /**
     * True for a page-1 reload that replaces the list, false for a load-more append; the callbacks
     * read it when the reply arrives, not when the request is sent.
     */
    private boolean flag;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private BaseQuickAdapter mBusinessAdapter;
    /**
     * Class filter from the classification screen (result 666); 0 leaves goodsClassId out of the
     * request.
     */
    private int goodsClassId;
    /**
     * 代购国家列表
     */
    private ArrayList<CountryBean> mCountryList;
    private boolean isSearch;
    /**
     * Text from the search screen; null or empty leaves searchKey out of the request.
     */
    private String searchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_incidentally;
    }

    @Override
    protected boolean isNeedTransStatusBar() {
        return true;
    }

    @Override
    protected boolean isDarkMode() {
        return true;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        // Type 0 is the default tab, so its label starts selected and at the 14sp size that
        // switchButton gives the active tab.
        businessBsh.setSelected(true);
        businessBsh.setTextSize(14);
        businessBshListview.setLayoutManager(new LinearLayoutManager(mContext));

        mBusinessAdapter = new IncidentallyAdapter(R.layout.item_business);
        mBusinessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<IncidentallyBean> data = adapter.getData();
               BusinessDetailActivity.start(mContext,data.get(position).getId(),type);
            }
        });
        mBusinessAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks this as an append, so setData adds the page instead of replacing the list,
                // and a failure is reported with loadMoreFail.
                flag = false;
                getData();
            }
        }, businessBshListview);

        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        businessBshListview.setAdapter(mBusinessAdapter);
        // The first load runs with no country filter; getCountry calls refresh again once the
        // country strip is filled.
        refresh();
        getCountry();
    }

    private void refresh() {
        flag = true;
        pageIndex = 1;
        goodsClassId = 0;
        searchKey = null;
        getData();
    }

    /**
     * pageNum is taken from pageIndex. Filters are added only when they are not at their default,
     * so a 0 id or an empty search key is simply left out.
     */
    private void getData() {
        int memberId = ACache.memberId;
        HttpParams params = new HttpParams();
        params.put("rq", "/app/getPurchasings");
        params.put("type", type);
        params.put("memberId", memberId);

        if (selectCountry != 0)
            params.put("purchasingCountryId", selectCountry);

        if (goodsClassId != 0)
            params.put("goodsClassId", goodsClassId);

        if (!TextUtils.isEmpty(searchKey))
            params.put("searchKey", searchKey);
        params.put("pageNum",pageIndex);

        RequestPackage.Purchasings.getPurchasings(mContext, params, new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String response) {
                // Any reply, even an empty one, clears mHasResult, so the next onResume reloads
                // from page 1.
                mHasResult = false;
                if(StringUtils.isEmpty(response))
                    return;
                refreshLayout.setRefreshing(false);
                PurchasingsBean bean = GsonUtils.fromJson(response, PurchasingsBean.class);

                if(bean!=null){
                    isLastPage = bean.isIsLastPage();
                    setData(flag,bean.getList());
                }else {
                    // A body that does not parse is handled like an empty page: a refresh clears
                    // the list and a load-more adds nothing, and isLastPage keeps its previous
                    // value.
                    setData(flag,null);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                refreshLayout.setRefreshing(false);
                // Only load-more failures are reported to the adapter; a failed refresh keeps the
                // list it already shows.
                if (!flag) mBusinessAdapter.loadMoreFail();
            }
        });
    }

    private void setData(boolean isRefresh, List<IncidentallyBean> list) {
        // After a page-1 reply the next page is 2, even when several refreshes overlapped;
        // otherwise it advances by one.
        pageIndex = isRefresh ? 2 : pageIndex + 1;
        int size = list == null ? 0 : list.size();
        // A refresh replaces the data, possibly with null; a load-more adds only non-empty pages.
        if (isRefresh) {
            mBusinessAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mBusinessAdapter.addData(list);
            }
        }

        if (isLastPage) {
            // 第一页如果不够一页就不显示没有更多数据布局
            mBusinessAdapter.loadMoreEnd(isRefresh);
        } else {
            // More pages remain, so the adapter can fire onLoadMoreRequested again when the list
            // end is reached.
            mBusinessAdapter.loadMoreComplete();
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a class or search result sets mHasResult first
        // and this reload is skipped, keeping the filtered list; the reply then clears the flag
        // again.
        if(!mHasResult){
            refresh();
        }

    }

    private void getCountry() {
        RequestPackage.Purchasings.getCountryCitiesForPurchasing(mContext,0,new JsonCallBackWrapper(this,false){
            @Override
            public void onSuccess(String response) {
                if(StringUtils.isEmpty(response))
                    return;
                Type typeToken = new TypeToken<ArrayList<CountryBean>>() {}.getType();
                mCountryList = GsonUtils.fromJson(response, typeToken);
                if(mCountryList!=null){
                    // An "all" entry with id 0 is put at index 0, which matches selectPosition 0
                    // and means no country filter.
                    CountryBean temp = new CountryBean(getString(R.string.all), 0);
                    mCountryList.add(0, temp);

                    adapter = new CountryAdapter(mContext, mCountryList);
                    movieLayout.setAdapter(adapter);
                    movieLayout.notiDataSetChange();
                    // Each time the list loads, the country filter goes back to 0 through the
                    // inserted entry.
                    selectCountry = mCountryList.get(0).getId();
                }
                // Runs even when the list did not parse, fetching again with the current filters.
                refresh();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this tab's own results (class 666, search 200/667) suppress the next onResume
        // refresh; HomePageActivity forwards the other tabs' results here too.
        if (data != null && (resultCode == 666 || requestCode == 200 && resultCode == 667)) {
            mHasResult = true;
            if (resultCode == 666) {
                // The class filter replaces any search key. Page and flag are reset here by hand
                // because refresh would zero goodsClassId.
                goodsClassId = data.getIntExtra("CLASSID", 0);//业分分类ID
                flag = true;
                pageIndex = 1;
                searchKey = null;
                getData();
            }else if(requestCode == 200 && resultCode == 667){

                // The search key replaces any class filter, with the same manual reset to page 1.
                searchKey = data.getStringExtra("SEARCHKEY");
                flag = true;
                pageIndex = 1;
                goodsClassId = 0;
                getData();
            }
        }


    }


    @OnClick(R.id.business_cd)
    public void onBusinessCdclick(View view) {
      // Its result comes back through onActivityResult with result code 666, whatever the request
      // code.
      BusinessClassificationActivity.start(getActivity());
    }

    @OnClick(R.id.business_bsh)
    public void onBusinessbshclick(View view) {
        type = 0;
        switchButton();
    }

    @OnClick(R.id.business_qsh)
    public void onBusinessqshclick(View view) {
        type = 1;
        switchButton();
    }

    /**
     * The active tab gets the selected state and 14sp, the other 13sp; refresh then reloads page 1
     * for the new type and drops the class and search filters.
     */
    private void switchButton() {
        if (type == 0) {
            businessQsh.setSelected(false);
            businessQsh.setTextSize(13);
            businessBsh.setSelected(true);
            businessBsh.setTextSize(14);
        } else {
            businessBsh.setSelected(false);
            businessBsh.setTextSize(13);
            businessQsh.setSelected(true);
            businessQsh.setTextSize(14);
        }
        refresh();
    }

    /**
     * Request code 200 is what onActivityResult checks, together with result 667, before it takes
     * the returned search key.
     */
    @OnClick(R.id.business_ss)
    public void onBusinessssclick(View view) {
        //搜索
        BusinessSearchActivity.start(getActivity(),1,200);

    }

    @OnClick(R.id.business_add)
    public void onBusinessaddclick(View view) {
        //发布代购
        if(ACache.memberId==-1){
            ((MosActivity)mContext).loginHiht();
        }else{
            // Reached only when ACache.memberId is not -1; at -1 the host activity, cast to
            // MosActivity, gets loginHiht instead.
            BusinessAddActivity.start(mContext, type);
        }

    }

    /**
     *  代购 国家选择Adapter
     */
    public class CountryAdapter extends CommonAdapter<CountryBean> {
        public CountryAdapter(Context context, List<CountryBean> datas) {
            super(context, R.layout.country_text, datas);
        }

        /**
         * With language type 1 the full toString text is shown; otherwise only its first
         * character, so an empty string would throw at charAt(0).
         */
        @Override
        protected void convert(ViewHolder holder, CountryBean bean, final int position) {
            TextView textView = holder.getView(R.id.country_text);
            if (MultiLanguageUtil.getLanguageType() == 1)
                textView.setText(bean.toString());
            else
                textView.setText(bean.toString().charAt(0) + "");
            textView.setSelected(selectPosition == position);
            // The tag carries the country id so that the click handler reads it from the view
            // rather than from the bean.
            textView.setTag(bean.getId());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A country change resets the class and search filters through refresh and
                    // reloads page 1; both notify calls redraw the chips so only the new one is
                    // selected.
                    selectPosition = position;
                    selectCountry = (int) v.getTag();
                    adapter.notifyDataSetChanged();
                    movieLayout.notiDataSetChange();
                    countries.clear();
                    refresh();
                }
            });
        }
    }
}
