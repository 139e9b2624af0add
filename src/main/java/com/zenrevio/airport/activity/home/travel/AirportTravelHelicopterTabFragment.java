/*
 * Shows a paged, pull-to-refresh list of stores for the airport in
 * AirportTravelActivity.airportInfoId, and each row opens ShopFreeActivity for its store. initView
 * builds the RecyclerView adapter and connects both swipe refresh and load-more to getData, and
 * initData starts the first load through refresh. The fields pageIndex, flag, isLastPage and
 * requestSeq are shared between those triggers and the asynchronous callback. refresh restarts at
 * page 1 with flag true so the answer replaces the rows, while load-more sets flag false so the
 * answer is appended. Only the newest request's answer is applied.
 */
package com.zenrevio.airport.activity.home.travel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.activity.home.shopdetails.ShopFreeActivity;
import com.zenrevio.airport.netBean.HomeNetBean.store.Store;
import com.zenrevio.airport.netBean.HomeNetBean.store.TopStores;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：机场游 直升机
 */
public class AirportTravelHelicopterTabFragment extends MosFragment {


    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;


    @BindView(R.id.airprot_travel_tab_listview)
    RecyclerView airprotTravelTabListview;
    private BaseQuickAdapter mAdapter;
    private final int PAGE_SIZE = 10;
    /**
     * Page number sent as pageNum. refresh resets it to 1 and setData adds one after each applied
     * page, so it names the next page to ask for. Example: refresh asks for page 1, success makes
     * it 2, and the next load-more asks for page 2 and leaves it at 3.
     */
    private int pageIndex = 1;
    /**
     * Set from the latest applied response; setData reads it to choose between ending load-more
     * and completing it.
     */
    private boolean isLastPage;
    String searchKey;
    /**
     * True when the pending request came from refresh, so its rows replace the list; false when it
     * came from load-more, so its rows are appended. The callback reads it when the answer
     * arrives.
     */
    boolean flag = true;
    /**
     * Raised by every getData. Each callback compares its captured value with this, so an answer
     * overtaken by a newer request is ignored.
     */
    private int requestSeq;


    public static AirportTravelHelicopterTabFragment newInstance() {

        Bundle args = new Bundle();

        AirportTravelHelicopterTabFragment fragment = new AirportTravelHelicopterTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initRecycleView();

    }

    /**
     * Sets up the list once per view: the adapter binds Store rows, and load-more and swipe
     * refresh both end in getData. This must run before the first request, because the callbacks
     * use mAdapter and refreshLayout.
     */
    public  void initRecycleView(){

        airprotTravelTabListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<Store, BaseViewHolder>(R.layout.airport_travel_tab_item) {

            @Override
            protected void convert(BaseViewHolder helper, final Store item) {
                item.getHotImg();
                String Urllogo = item.getLogo();

                // A missing logo URL falls back to a bundled drawable, so a reused row does not
                // keep the previous store's image.
                if (!StringUtils.isEmpty(Urllogo)) {
                    GlideUtil.loadImage((ImageView) helper.getView(R.id.iv_logo), Urllogo);
                } else {
                    GlideUtil.loadDrawableImage((ImageView) helper.getView(R.id.iv_logo), R.drawable.fake_lygs_logo);
                }
                String discount = item.getDiscountId();
                String coupon = item.getCouponId();

                // The literal text "null" counts as no discount, the same as null or empty. Both
                // branches set visibility because rows are reused.
                if (!TextUtils.isEmpty(discount)&&!"null".equals(discount)) {
                    helper.setVisible(R.id.zk,true);
                }else {
                    helper.setVisible(R.id.zk,false);
                }

                // The coupon badge follows the same rule.
                if (!TextUtils.isEmpty(coupon)&&!"null".equals(coupon)) {
                    helper.setVisible(R.id.yh,true);
                }else {
                    helper.setVisible(R.id.yh,false);
                }
                helper.setText(R.id.title,item.getName());
                // Shows the terminal and a space, followed by the street, or by nothing when the
                // street is null or empty.
                helper.setText(R.id.location,item.getAirportTerminal()+" "+( TextUtils.isEmpty(item.getStreet())?"":item.getStreet() ));

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext,ShopFreeActivity.class).putExtra("STOREID",item.getId()));
                    }
                });
            }
        };
        airprotTravelTabListview.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Cleared before getData so the answer is appended rather than replacing the list;
                // pageIndex already points at the next page.
                flag = false;
                getData();
            }
        }, airprotTravelTabListview);
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        refresh();
    }

    public void getData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("rq", "/app/getStores");
        httpParams.put("sourceFlag", 2);
        // This request sends flag 0, which AirportTravelTabFragment's otherwise identical request
        // leaves out.
        httpParams.put("flag", 0);

        httpParams.put("pageNum", pageIndex);
        httpParams.put("orderBy", 1);
        // searchKey is added only when it is non-null; otherwise the parameter is omitted.
        if (searchKey != null) {
            httpParams.put("searchKey", searchKey);
        }
        httpParams.put("airportInfoId",AirportTravelActivity.airportInfoId);
        // The prefix increment makes this request the newest, and its number is captured for the
        // callbacks.
        final int seq = ++requestSeq;
        RequestPackage.HomePackage.getStoresList(mContext, httpParams, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                // A stale answer is dropped completely, including the spinner reset, because a
                // newer request now owns the list state.
                if (seq != requestSeq) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                // An empty body returns without touching the rows or pageIndex. A load-more is
                // marked failed for it, so a tap on the footer asks for the page again.
                if (StringUtils.isEmpty(s)) {
                    if (!flag) mAdapter.loadMoreFail();
                    return;
                }
                TopStores mTopStores = GsonUtils.fromJson(s, TopStores.class);

                List<Store> list = mTopStores.getList();
                isLastPage = mTopStores.isIsLastPage();

                // flag still describes this request: every change to flag is followed at once by a
                // new getData, and so by a new sequence number.
                setData(flag, list);
            }

            @Override
            public void onError(String message) {
                // super.onError runs even for stale answers; only the list handling below is
                // skipped for them.
                super.onError(message);
                if (seq != requestSeq) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                // A failed request leaves pageIndex unchanged, so a retry asks for the same page.
                // A failed refresh simply keeps the rows already shown.
                if (!flag) mAdapter.loadMoreFail();
            }
        });

    }

    public void refresh() {
        flag = true;
        pageIndex = 1;
        getData();
    }

    /**
     * Applies one page: advances pageIndex, replaces or appends rows, then sets the load-more
     * footer from isLastPage.
     */
    private void setData(boolean isRefresh, List<Store> data) {
        pageIndex++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            // An empty or null load-more page adds no rows, but it still advances pageIndex and
            // updates the footer.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (isLastPage) {
            // isRefresh is passed as loadMoreEnd's argument. After a refresh that already returns
            // the last page, the end footer is hidden instead of shown.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            // More pages remain, so the footer returns to idle and scrolling to the end can start
            // the next load.
            mAdapter.loadMoreComplete();
        }
    }


    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_tab_airport_travel;
    }

    @Override
    protected boolean isNeedTransStatusBar() {
        return true;
    }
}
