/*
 * Shows the duty-free store list for the airport stored under SELECTEDAIRPORTBEAN, with a banner
 * carousel, four filter tabs and paged loading. onCreate restores the airport. initData then seeds
 * the coupon and sort options, asks the server for terminal and departure-type options, sets up
 * the banner and list, and starts the first load through refresh. Every list request goes through
 * getData, which reads the chosen filters from the tags of the four tab TextViews and from
 * searchKey. flag decides whether a reply replaces the list or is appended, and refreshSeq with
 * pageIndex lets getData drop replies that newer requests have made stale.
 */
package com.zenrevio.airport.activity.home.travel;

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
import com.zenrevio.airport.activity.home.shopdetails.ShopFreeActivity;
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

/**
 * 专区  机场免税店
 */
public class AirportShopActivity extends MosActivity {

    @BindView(R.id.home_page_banner)
    Banner homePageBanner;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Next page to request. It is reset to 1 before each reload and advanced by setData once per
     * accepted reply, so it is 2 after the first page lands.
     */
    private int pageIndex = 1;
    private int PAGE_SIZE = 10;

    private BaseQuickAdapter mAdapter;

    @BindView(R.id.titlebar_airport_free)
    TitleBar mTitlebar;
    @BindView(R.id.textview_item_free_tab1)
    TextView mTextviewItemTab1;
    @BindView(R.id.linearlayout_free_tab1)
    LinearLayout mLinearlayoutTab1;
    @BindView(R.id.textview_item_free_tab2)
    TextView mTextviewItemTab2;
    @BindView(R.id.linearlayout_free_tab2)
    LinearLayout mLinearlayoutTab2;
    @BindView(R.id.textview_item_free_tab3)
    TextView mTextviewItemTab3;
    @BindView(R.id.linearlayout_free_tab3)
    LinearLayout mLinearlayoutTab3;
    @BindView(R.id.textview_item_free_tab4)
    TextView mTextviewItemTab4;
    @BindView(R.id.linearlayout_free_tab4)
    LinearLayout mLinearlayoutTab4;

    private AirportBean mAirportBean;
    /**
     * getData takes a snapshot of this per request: reloads set it true so the reply replaces the
     * list, and load-more sets it false so the reply is appended.
     */
    private boolean flag;// 是否需要刷新
    @BindView(R.id.airport_rmsp_listview)
    RecyclerView airportRmspListview;
    @BindView(R.id.airport_find)
    TextView airportFind;

    /**
     * No extras are needed, because the screen reads its airport from SharedHelper.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AirportShopActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_free);
        // The airport is optional. If nothing is stored, mAirportBean stays null: the title keeps
        // its default, no filter options are fetched, and list requests carry no airportInfoId.
        String airportBeanJson = SharedHelper.getString("SELECTEDAIRPORTBEAN");
        if (!TextUtils.isEmpty(airportBeanJson))
            mAirportBean = GsonUtils.fromJson(airportBeanJson, AirportBean.class);
        initTitle();
        initData();
    }

    private void initTitle() {
        mTitlebar.setRightImageClickListener(view ->
                BusinessSearchActivity.start(this,0));
        if(mAirportBean != null) mTitlebar.setTitle(mAirportBean.getAirportName());
    }

    /*********************************************banner广告开始***************************************************/

    private TopStores topStores;
    /**
     * Taken from each accepted reply; setData uses it to decide whether loading more is over.
     */
    private boolean isLastPage;
    /**
     * Option lists for the popups of tabs one to four. Lists 1 and 2 start empty and are filled
     * from the server, so a popup opened before that reply arrives has no options.
     */
    private List<String> mTabTextList1 = new ArrayList<>();
    private List<AirportSelectBean.DepartureTypesBean> mTabTextList2 = new ArrayList<>();
    private List<String> mTabTextArr2 = new ArrayList<>();
    private List<CouponType> mTabTextList3 = new ArrayList<>();
    private List<String> mTabTextArr3 = new ArrayList<>();
    private List<String> mTabTextList4 = new ArrayList<>();

    //Banner广告
    private void getBanner() {
        // Banners are requested once. An empty reply or an empty list leaves the banner as it was.
        RequestPackage.HomePackage.getBanners(mContext, 34, 1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String data) {
                if (StringUtils.isEmpty(data)) return;
                BannersBean bannersBean = GsonUtils.fromJson(data, BannersBean.class);
                List<BannersBean.BannersSimple> bannersSimpleList = bannersBean.getList();
                if (bannersSimpleList.size() > 0) {
                    homePageBanner.setAuto(true);
                    homePageBanner.setList(bannersSimpleList);
                }
            }
        });
    }

    /**
     * 初始化图片轮播
     */
    private void InitBannerViewPager() {
        // Timing, auto-scroll and click handling are set before any items arrive; tapping an item
        // hands it to StoreUtils.bannerJump.
        homePageBanner.setPauseDuration(4000);
        homePageBanner.setChangeDuration(100);
        homePageBanner.setAuto(true);
        homePageBanner.setPagerClickListener(new OnPagerClickListener() {
            @Override
            public void onClick(BannersBean.BannersSimple item, int postion) {
                StoreUtils.bannerJump(item, mContext);
            }
        });
    }

    /*********************************************广告banner结束***************************************************/

    private void initData() {
        airportFind.setText(R.string.shop_found);
        // The sort tab has a single option. The coupon tab has three fixed options with the codes
        // -1, 0 and 1.
        mTabTextList4.add(getString(R.string.intelligent_sort));
        mTabTextList3.add(new CouponType(getString(R.string.all), -1));
        mTabTextList3.add(new CouponType(getString(R.string.discount), 0));
        mTabTextList3.add(new CouponType(getString(R.string.discounts), 1));
        // Without an airport, the terminal and departure-type tabs keep their empty option lists.
        if (mAirportBean != null)
        RequestPackage.HomePackage.getStoreGoodsComments(mContext, mAirportBean.getId(), new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String data) {
                if (StringUtils.isEmpty(data)) return;
                AirportSelectBean airportSelectBean = GsonUtils.fromJson(data, AirportSelectBean.class);
                //候机厅
                if (airportSelectBean.getTerminals() != null) {
                    // The server's terminal list is used directly, with the "all" label inserted
                    // at index 0; terminals A and B give the options all, A, B.
                    mTabTextList1 = airportSelectBean.getTerminals();
                    mTabTextList1.add(0, getString(R.string.all));
                    // Departure types are read only when terminals are present. A reply without
                    // departure types still keeps the terminal options set above.
                    if (airportSelectBean.getDepartureTypes() == null) return;
                    mTabTextList2 = airportSelectBean.getDepartureTypes();
                    AirportSelectBean.DepartureTypesBean bean = new AirportSelectBean.DepartureTypesBean();
                    bean.setDepartureTypeName(getString(R.string.all));
                    mTabTextList2.add(0, bean);
                }
            }
        });
        InitBannerViewPager();//初始化图片轮播（banner）
        // initAdapter ends by calling refresh, so the first list request goes out here, before the
        // banner request and possibly before the filter options return.
        initAdapter();//初始化免税店列表Adapter
        getBanner();//获取并刷新广告Banner数据
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 667 with an intent counts. The key stays in effect for later pages and
        // filter changes until a pull-to-refresh clears it, and the current tab filters are kept.
        if (data == null || resultCode != 667) return;
        searchKey = data.getStringExtra("SEARCHKEY");
        flag = true;
        pageIndex = 1;
        getData();
    }


    @Override
    @OnClick({R.id.linearlayout_free_tab1, R.id.linearlayout_free_tab2, R.id.linearlayout_free_tab3, R.id.linearlayout_free_tab4, R.id.airport_find})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearlayout_free_tab1://候机厅
                AirportStorePopupUtil.show(1, mContext, mTabTextList1, view, mTextviewItemTab1, onClickListener);
                break;
            case R.id.linearlayout_free_tab2://类型
                AirportStorePopupUtil.show(2, mContext, mTabTextList2, view, mTextviewItemTab2, onClickListener);
                break;
            case R.id.linearlayout_free_tab3://优惠券
                AirportStorePopupUtil.show(3, mContext, mTabTextList3, view, mTextviewItemTab3, onClickListener);
                break;
            case R.id.linearlayout_free_tab4://智能排序
                AirportStorePopupUtil.show(4, mContext, mTabTextList4, view, mTextviewItemTab4, onClickListener);
                break;
            case R.id.airport_find:
                CommunityAddActivity.startFound(mContext);
                break;
        }
    }
    /*******************************************下拉筛选监听开始****************************************************/

    View.OnClickListener onClickListener = new View.OnClickListener() {
        // getData reads the filters from the tab TextView tags, so this reload uses whatever tags
        // are set when it runs.
        @Override
        public void onClick(View view) {
            // Reloads from page 1, replacing the list.
            flag = true;
            pageIndex = 1;
            getData();
        }
    };
    /*******************************************下拉筛选监听结束****************************************************/

    private void initAdapter() {
        airportRmspListview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AirportStoreAdapter(R.layout.airport_msd_item);
        airportRmspListview.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests pageIndex as left by the last accepted reply; flag false makes the
                // reply append.
                flag = false;
                getData();
            }
        }, airportRmspListview);
        //item点击跳转
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds Store items, so the tapped row's id is passed on as STOREID.
                Store store = (Store) adapter.getData().get(position);
                mContext.startActivity(new Intent(mContext, ShopFreeActivity.class).putExtra("STOREID", store.getId()));
            }
        });
        /*刷新提示的颜色*/
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        /*设置刷新*/
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh also drops the search key and every tab filter.
                refresh();
            }
        });
        //刷新清除Tab的所有筛选标记
        refresh();
    }

    //刷新清除Tab的所有筛选标记
    private void refresh() {
        // Clears the search key and every tab tag, so getData sends no terminal, departure or
        // coupon filter and sends orderBy 0. The first three tab labels return to their defaults,
        // while the sort tab label is left as it is.
        flag = true;
        /* 初始化页数 */
        pageIndex = 1;
        searchKey = null;

        mTextviewItemTab1.setText(getString(R.string.termining));
        mTextviewItemTab2.setText(getString(R.string.start_type));
        mTextviewItemTab3.setText(getString(R.string.discounts));

        mTextviewItemTab1.setTag(null);
        mTextviewItemTab2.setTag(null);
        mTextviewItemTab3.setTag(null);
        mTextviewItemTab4.setTag(null);

        getData();
    }

    private String searchKey; // 搜索关键字
    private int refreshSeq; // 每次刷新递增，用于丢弃过期的回复

    //获取 机场  免税店列表
    private void getData() {
        HttpParams params = new HttpParams();
        // Each optional filter below is added only when set, and a null tag means no filter. A tab
        // tag that is not a String would throw ClassCastException on its cast.
        params.put("rq", "/app/getStores", new boolean[0]);
        //来源标记
        params.put("sourceFlag", 0, new boolean[0]);
        //第几页
        params.put("pageNum", pageIndex, new boolean[0]);
        //候机厅
        String string = (String) mTextviewItemTab1.getTag();
        if (string != null) params.put("airportTerminal", string, new boolean[0]);
        //搜索  key
        if (searchKey != null) params.put("searchKey", searchKey, new boolean[0]);
        //类型
        String string2 = (String) mTextviewItemTab2.getTag();
        if (string2 != null) params.put("departureType", string2, new boolean[0]);
        //优惠券
        String s = (String) mTextviewItemTab3.getTag();
        if (s != null) params.put("couponType", s, new boolean[0]);
        //智能排序
        Integer i = (Integer) mTextviewItemTab4.getTag();
        // Only the presence of the sort tag matters: any Integer sends orderBy 1 and none sends 0.
        // The tag's value itself is never sent.
        if (i != null) params.put("orderBy", 1, new boolean[0]);
        else params.put("orderBy", 0, new boolean[0]);
        //机场ID
        if (mAirportBean != null) params.put("airportInfoId", mAirportBean.getId(), new boolean[0]);

        // flag, pageIndex and refreshSeq can change before the reply arrives, so they are captured
        // here. A reload bumps refreshSeq while load-more reuses it, so any reload makes every
        // older reply stale.
        final boolean isRefresh = flag;
        final int page = pageIndex;
        final int seq = isRefresh ? ++refreshSeq : refreshSeq;
        RequestPackage.HomePackage.getStoresList(mContext, params, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String data) {
                // Drops stale replies. For example, a reload sent with seq 3 is ignored if the
                // user pulls again (seq 4) first. A load-more reply is also ignored if it asked
                // for page 1, meaning it was sent before the first page landed. It is ignored as
                // well if pageIndex has moved: two load-mores for page 2 both pass the seq test,
                // the first moves pageIndex to 3, and the second is dropped.
                if (seq != refreshSeq || (!isRefresh && (page == 1 || page != pageIndex))) return;
                refreshLayout.setRefreshing(false);
                // On a reload, an empty reply leaves the current list in place. On load-more, the
                // load is marked as failed.
                if (StringUtils.isEmpty(data)) {
                    if (!isRefresh) mAdapter.loadMoreFail();
                    return;
                }
                topStores = GsonUtils.fromJson(data, TopStores.class);
                List<Store> list = topStores.getList();
                isLastPage = topStores.isIsLastPage();
                setData(isRefresh, list);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Uses the same stale check as onSuccess, so a dropped request neither stops the
                // spinner of a newer one nor marks its load as failed.
                if (seq != refreshSeq || (!isRefresh && (page == 1 || page != pageIndex))) return;
                refreshLayout.setRefreshing(false);
                if (!isRefresh) mAdapter.loadMoreFail();
            }
        });
    }

    private void setData(boolean refresh, List<Store> data) {
        // Advances even when the page is empty, so the next load-more asks for the following page.
        pageIndex++;
        final int size = data == null ? 0 : data.size();
        if (refresh) {
            // A reload replaces the list even with an empty or null page, which clears it.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // The refresh flag is passed to loadMoreEnd, so a reload whose first page is already the
        // last ends differently from reaching the end by scrolling.
        if (isLastPage) mAdapter.loadMoreEnd(refresh);
        else mAdapter.loadMoreComplete();
    }
}
