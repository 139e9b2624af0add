/*
 * Shows a filterable, paged list of entertainment stores for the airport stored as JSON under
 * SELECTEDAIRPORTBEAN in SharedHelper. On creation it fills the option lists of the four filter
 * tabs: sort and coupon type are set locally, while terminal and departure type come from the
 * server. It then sets up the banner and the list and loads page one. Every load goes through
 * getData, which turns the tab labels' tags, the search key and pageIndex into request parameters.
 * flag records whether the running load replaces or appends, and each reply compares it with its
 * own snapshot; setData then advances pageIndex and tells the adapter whether more pages remain.
 */
package com.zenrevio.airport.activity.home.airport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.BusinessSearchActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.community.CommunityAddActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFoodActivity;
import com.zenrevio.airport.adapter.AirportStoreAdapter;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.BannersBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AirportSelectBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.CouponType;
import com.zenrevio.airport.netBean.HomeNetBean.store.Store;
import com.zenrevio.airport.netBean.HomeNetBean.store.TopStores;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.AirportStorePopupUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.OnPagerClickListener;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StoreUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.TitleBar;
import com.zenrevio.airport.widget.viewpager.view.viewpager.Banner;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class EntertainmentActivity extends MosActivity {
    @BindView(R.id.titlebar_entertainment)
    TitleBar mTitlebar;
    @BindView(R.id.textview_item_entertainment_tab1)
    TextView mTextviewItemTab1;
    @BindView(R.id.textview_item_entertainment_tab2)
    TextView mTextviewItemTab2;
    @BindView(R.id.textview_item_entertainment_tab3)
    TextView mTextviewItemTab3;
    @BindView(R.id.linearlayout_entertainment_tab1)
    LinearLayout mLinearlayoutTab1;
    @BindView(R.id.linearlayout_entertainment_tab2)
    LinearLayout mLinearlayoutTab2;
    @BindView(R.id.linearlayout_entertainment_tab3)
    LinearLayout mLinearlayoutTab3;
    @BindView(R.id.textview_item_free_tab4)
    TextView mTextviewItemTab4;
    @BindView(R.id.listview_entertainment)
    RecyclerView airportRmspListview;
    @BindView(R.id.home_page_banner)
    Banner homePageBanner;
    @BindView(R.id.linearlayout_free_tab4)
    LinearLayout mLinearlayoutTab4;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * True while the load in flight starts again from page one (refresh, popup choice or search
     * result) and false for a load-more; callbacks read it to see whether a newer reload has
     * begun.
     */
    private boolean flag;
    /**
     * Null when no airport was stored; in that case the title, the filter-option request and the
     * airportInfoId parameter are all skipped.
     */
    private AirportBean mAirportBean;
    /**
     * Option lists for the four filter popups. Lists 1 and 2 are replaced wholesale when the
     * filter-option reply arrives, so a popup opened before then shows only the initial contents.
     */
    private List<String> mTabTextList4 = new ArrayList<>();
    private List<String> mTabTextList1 = new ArrayList<>();
    private List<AirportSelectBean.DepartureTypesBean> mTabTextList2 = new ArrayList<>();
    private List<CouponType> mTabTextList3 = new ArrayList<>();
    private TopStores topStores;
    private String searchKey;
    /**
     * Next page to request. It is set to 1 before each full reload and raised by one after each
     * reply that reaches setData, so a failed request asks for the same page again.
     */
    private int pageIndex = 1;
    private int PAGE_SIZE = 10;
    private boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainment);
        // A missing or empty stored string leaves mAirportBean null instead of failing the parse.
        String airportBeanStr = SharedHelper.getString("SELECTEDAIRPORTBEAN");
        if (!TextUtils.isEmpty(airportBeanStr)) {
            mAirportBean = GsonUtils.fromJson(airportBeanStr, AirportBean.class);
        }
        initTitlebar();
        initData();
    }

    /**
     * Launches the screen without extras, because the airport comes from the stored selection.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EntertainmentActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    private void initTitlebar() {
        mTitlebar.setRightImageClickListener(v -> BusinessSearchActivity.start(this, 0));
        if (mAirportBean != null)
            mTitlebar.setTitle(mAirportBean.getAirportName());
    }

    private void initData() {

        // The sort and coupon options are fixed locally; each CouponType pairs a label with the
        // codes -1, 0 or 1.
        mTabTextList4.add(getString(R.string.intelligent_sort));
        mTabTextList3.add(new CouponType(getString(R.string.all), -1));
        mTabTextList3.add(new CouponType(getString(R.string.discount), 0));
        mTabTextList3.add(new CouponType(getString(R.string.discounts), 1));

        // Terminal and departure-type options are requested only when an airport is known;
        // otherwise those two popups keep their empty lists.
        if (mAirportBean != null)
        RequestPackage.HomePackage.getStoreGoodsComments(mContext,mAirportBean.getId(), new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String t) {
                if (StringUtils.isEmpty(t)) {
                    return;
                }
                AirportSelectBean airportSelectBean = GsonUtils.fromJson(t, AirportSelectBean.class);
                // Each list gets an all entry inserted at index 0, which mutates the list taken
                // from the parsed reply. Departure types are read only when terminals are present,
                // and a missing departure list leaves tab 2 with its initial empty list.
                if (airportSelectBean.getTerminals() != null) {
                    mTabTextList1 = airportSelectBean.getTerminals();
                    mTabTextList1.add(0, getString(R.string.all));
                    if (airportSelectBean.getDepartureTypes() == null) {
                        return;
                    }
                    mTabTextList2 = airportSelectBean.getDepartureTypes();
                    AirportSelectBean.DepartureTypesBean entity = new AirportSelectBean.DepartureTypesBean();
                    entity.setDepartureTypeName(getString(R.string.all));
                    mTabTextList2.add(0, entity);
                }
            }

        });

        // initAdapter ends by calling refresh, so page one is requested here alongside the filter
        // and banner requests, and their replies may arrive in any order.
        InitBannerViewPager();
        initAdapter();
        getBanner();
    }


    private void getBanner() {
        RequestPackage.HomePackage.getBanners(mContext, 36, 1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String t) {
                if (StringUtils.isEmpty(t)) {
                    return;
                }
                BannersBean bannersBeans = GsonUtils.fromJson(t, BannersBean.class);
                List<BannersBean.BannersSimple> list = bannersBeans.getList();
                // An empty banner list leaves the banner as configured, with nothing shown.
                if (list.size() > 0) {
                    homePageBanner.setAuto(true);
                    homePageBanner.setList(list);
                }
            }
        });
    }

    /**
     * Auto-play is switched on before any data arrives, and a tapped page is passed to
     * StoreUtils.bannerJump.
     */
    private void InitBannerViewPager() {
        homePageBanner.setPauseDuration(4000L);
        homePageBanner.setChangeDuration(100);
        homePageBanner.setAuto(true);
        homePageBanner.setPagerClickListener(new OnPagerClickListener() {
            @Override
            public void onClick(BannersBean.BannersSimple bean, int index) {
                StoreUtils.bannerJump(bean, mContext);
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored even when its code matches.
        if (data == null) {
            return;
        }
        // Result code 667 carries a search key. The list reloads from page one using that key, and
        // unlike refresh, the current tab filters stay in place.
        if (resultCode == 667) {
            searchKey = data.getStringExtra("SEARCHKEY");
            flag = true;
            pageIndex = 1;
            getData();
        }
    }

    @Override
    @OnClick({R.id.linearlayout_entertainment_tab1, R.id.linearlayout_entertainment_tab2,
            R.id.linearlayout_entertainment_tab3, R.id.linearlayout_free_tab4, R.id.tv_find})
    public void onClick(View v) {
        // Each tab opens AirportStorePopupUtil with its index, its current option list, the tapped
        // view as anchor and its label, and hands over onClickListener to run after a choice. The
        // list fields are read at tap time, so lists replaced by the server reply are picked up.
        switch (v.getId()) {
            case R.id.linearlayout_entertainment_tab1:
                AirportStorePopupUtil.show(1, mContext, mTabTextList1, v, mTextviewItemTab1, onClickListener);
                break;
            case R.id.linearlayout_entertainment_tab2:
                AirportStorePopupUtil.show(2, mContext, mTabTextList2, v, mTextviewItemTab2, onClickListener);
                break;
            case R.id.linearlayout_entertainment_tab3:
                AirportStorePopupUtil.show(3, mContext, mTabTextList3, v, mTextviewItemTab3, onClickListener);
                break;
            case R.id.linearlayout_free_tab4:
                AirportStorePopupUtil.show(4, mContext, mTabTextList4, v, mTextviewItemTab4, onClickListener);
                break;
            case R.id.tv_find:
                CommunityAddActivity.startFound(mContext);
                break;

        }
    }

    /**
     * Runs after a popup choice: it reloads from page one with the tags now set on the labels and
     * keeps any search key.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            flag = true;
            pageIndex = 1;
            getData();
        }
    };

    private void initAdapter() {
        airportRmspListview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AirportStoreAdapter(R.layout.airport_msd_item);
        airportRmspListview.setAdapter(mAdapter);
        // A load-more requests pageIndex, which setData has already moved one past the last page
        // shown.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                flag = false;
                getData();
            }
        }, airportRmspListview);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item is a Store, because setData only ever hands the adapter lists taken
                // from TopStores.
                Store entity = (Store) adapter.getData().get(position);
                mContext.startActivity(new Intent(mContext, ShopFoodActivity.class).putExtra("STOREID", entity.getId()));
            }
        });
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Initial load of page one.
        refresh();
    }

    /**
     * Clears the search key and the labels and tags of the first three tabs, so getData sends none
     * of those filters. The sort tab's tag is left alone, so the chosen order survives a
     * pull-to-refresh.
     */
    private void refresh() {
        flag = true;
        pageIndex = 1;
        searchKey = null;

        mTextviewItemTab1.setText(getString(R.string.termining));
        mTextviewItemTab2.setText(getString(R.string.start_type));
        mTextviewItemTab3.setText(getString(R.string.discounts));
        mTextviewItemTab1.setTag(null);
        mTextviewItemTab2.setTag(null);
        mTextviewItemTab3.setTag(null);

        getData();
    }

    private void getData() {

        HttpParams httpParams = new HttpParams();
        // The rq path and sourceFlag 5 are always sent; the optional filters below are added only
        // when their value is non-null, so an unset filter sends no key at all.
        httpParams.put("rq", "/app/getStores", new boolean[0]);
        httpParams.put("sourceFlag", 5, new boolean[0]);
        httpParams.put("pageNum", pageIndex, new boolean[0]);
        String airport = (String) mTextviewItemTab1.getTag();
        if (airport != null)
            httpParams.put("airportTerminal", airport, new boolean[0]);
        if (searchKey != null)
            httpParams.put("searchKey", searchKey, new boolean[0]);
        String departureType = (String) mTextviewItemTab2.getTag();
        if (departureType != null)
            httpParams.put("departureType", departureType, new boolean[0]);
        String couponType = (String) mTextviewItemTab3.getTag();
        if (couponType != null)
            httpParams.put("couponType", couponType, new boolean[0]);

        // Any non-null sort tag sends orderBy 1 whatever its value, and no tag sends 0. The casts
        // expect an Integer tag here and String tags on tabs 1 to 3; any other type throws
        // ClassCastException.
        Integer orderBy = (Integer) mTextviewItemTab4.getTag();
        if (orderBy != null)
            httpParams.put("orderBy", 1, new boolean[0]);
        else
            httpParams.put("orderBy", 0, new boolean[0]);
        if (mAirportBean != null)
            httpParams.put("airportInfoId", mAirportBean.getId(), new boolean[0]);

        // Snapshot of the mode at send time, compared with flag as it stands when the reply lands.
        // For example, a load-more is sent with flag false, then a pull-to-refresh sets flag true;
        // the load-more reply then sees flag true and isRefresh false. Two overlapping refreshes
        // both apply, in arrival order.
        final boolean isRefresh = flag;
        RequestPackage.HomePackage.getStoresList(mContext, httpParams, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String t) {
                // A load-more reply that arrives after a later refresh has started is dropped.
                if (flag && !isRefresh) return;
                // The spinner stops before the empty check, so an empty reply still ends a
                // pull-to-refresh.
                refreshLayout.setRefreshing(false);
                if (StringUtils.isEmpty(t)) {
                    return;
                }
                topStores = GsonUtils.fromJson(t, TopStores.class);
                List<Store> list = topStores.getList();
                isLastPage = topStores.isIsLastPage();
                setData(isRefresh, list);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // On failure only a load-more marks the adapter's footer as failed; a failed
                // reload keeps the old rows and the current pageIndex.
                if (flag && !isRefresh) return;
                refreshLayout.setRefreshing(false);
                if (!isRefresh) mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Example: after refresh, pageIndex is 1. A reply with ten stores and isLastPage false
     * replaces the rows, moves pageIndex to 2 and completes loading, so the next load-more asks
     * for page 2.
     */
    private void setData(boolean isRefresh, List<Store> infoList) {
        // Raised even when the reply holds no stores.
        pageIndex++;
        final int size = infoList == null ? 0 : infoList.size();
        if (isRefresh) {
            // A reload replaces the rows even with an empty or null list, while a load-more with
            // nothing to add leaves the rows unchanged.
            mAdapter.setNewData(infoList);
        } else {
            if (size > 0) {
                mAdapter.addData(infoList);
            }
        }
        if (isLastPage) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            // The adapter can then fire onLoadMoreRequested again when the end of the list is
            // reached.
            mAdapter.loadMoreComplete();
        }
    }


}
