/*
 * Lists the stores of the selected airport, with a banner carousel, four filter tabs, search and
 * paging. onCreate restores the airport from SharedHelper and fills the tab choice lists in
 * initData, which also builds the adapter; adapter setup ends with a refresh. getData builds the
 * request from pageIndex, searchKey and the tags on the four tab TextViews, and setData replaces
 * or appends rows and advances pageIndex. Tab choices, search results, pull-to-refresh and
 * scrolling each call getData, with flag saying whether the list is replaced.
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
import butterknife.ButterKnife;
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

/**
 * 机场贵宾室页
 */
public class AirportRestRoomActivity extends MosActivity {
    @BindView(R.id.home_page_banner)
    Banner homePageBanner;
    @BindView(R.id.linearlayout_rest_room_tab1)
    LinearLayout mLinearlayoutTab1;
    @BindView(R.id.linearlayout_rest_room_tab2)
    LinearLayout mLinearlayoutTab2;
    @BindView(R.id.linearlayout_rest_room_tab3)
    LinearLayout mLinearlayoutTab3;
    @BindView(R.id.linearlayout_rest_room_tab4)
    LinearLayout mLinearlayoutTab4;
    @BindView(R.id.listview_rest_room)
    RecyclerView airportRmspListview;
    @BindView(R.id.titlebar_rest_room)
    TitleBar mTitlebar;
    @BindView(R.id.textview_item_rest_room_tab1)
    TextView mTextviewItemTab1;
    @BindView(R.id.textview_item_rest_room_tab2)
    TextView mTextviewItemTab2;
    @BindView(R.id.textview_item_rest_room_tab3)
    TextView mTextviewItemTab3;
    @BindView(R.id.textview_item_rest_room_tab4)
    TextView mTextviewItemTab4;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.textview_rest_room_fond_more)
    TextView mTextViewFoundMore;
    //当前机场信息
    private AirportBean mAirportBean;
    //机场航站楼集合
    private List<String> mTabTextList1 = new ArrayList<>();
    // 机场 出发类型集合
    private List<AirportSelectBean.DepartureTypesBean> mTabTextList2 = new ArrayList<>();
    // 优惠类型集合
    private List<CouponType> mTabTextList3 = new ArrayList<>();
    // 智能排序
    private List<String> mTabTextList4 = new ArrayList<>();
    //搜索关键字
    private String searchKey;
    private BaseQuickAdapter mAdapter;
    // 顶部商户
    private TopStores topStores;
    public static void start(Context context) {
        context.startActivity(new Intent(context, AirportRestRoomActivity.class));
    }
    /**
     * Sent as pageNum; reset to 1 for each new query and advanced after each successful page.
     */
    private int pageIndex=1;
    /**
     * True when the next reply should replace the list, false when it appends; also read by the
     * reply guard in getData.
     */
    private boolean flag;
    //默认每页显示10条
    private int PAGE_SIZE = 10;
    //是否是最后一页 Default:false
    private boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_rest_room);
        // Must run before the calls below, which all use bound views.
        ButterKnife.bind(this);
        // The airport chosen elsewhere is stored as JSON under this key; if it is missing,
        // mAirportBean stays null.
        String airportBean = SharedHelper.getString("SELECTEDAIRPORTBEAN");
        if (!TextUtils.isEmpty(airportBean)) {
            mAirportBean = GsonUtils.fromJson(airportBean, AirportBean.class);
        }
        initTitlebar();
        InitBannerViewPager();
        getBanner();
        initData();
    }

    private void initTitlebar() {

        // Opens the store search screen; a search result arrives through onActivityResult.
        mTitlebar.setRightImageClickListener(v -> BusinessSearchActivity.start(this, 0));

            if (mAirportBean != null) {
                mTitlebar.setTitle(mAirportBean.getAirportName());
            }

    }

    private void initData() {
        // 智能排序
        mTabTextList4.add(getString(R.string.intelligent_sort));
        // 初始化标签3优惠类型
        mTabTextList3.add(new CouponType(getString(R.string.all), -1));
        mTabTextList3.add(new CouponType(getString(R.string.discount), 0));
        mTabTextList3.add(new CouponType(getString(R.string.discounts), 1));
        if (mAirportBean != null) {
        RequestPackage.HomePackage.getStoreGoodsComments(mContext, mAirportBean.getId(), new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String data) {
                if (StringUtils.isEmpty(data)) return;
                // Until this reply arrives, tabs 1 and 2 show their initial empty lists.
                AirportSelectBean airportSelectBean = GsonUtils.fromJson(data, AirportSelectBean.class);
                if (airportSelectBean.getTerminals() != null) {
                    // The list returned by the bean is kept as is and changed in place by the
                    // insert below.
                    mTabTextList1 = airportSelectBean.getTerminals();
                    // 全部
                    mTabTextList1.add(0, getString(R.string.all));
                    // Departure types are read only when terminals exist; if either is missing,
                    // that tab keeps its previous list.
                    if (airportSelectBean.getDepartureTypes() == null)
                        return;
                    mTabTextList2 = airportSelectBean.getDepartureTypes();
                    AirportSelectBean.DepartureTypesBean departureTypesBean = new AirportSelectBean.DepartureTypesBean();
                    departureTypesBean.setDepartureTypeName(getString(R.string.all));
                    mTabTextList2.add(0, departureTypesBean);
                }
            }
        });
        }
        InitBannerViewPager();
        // initAdapter ends with refresh, so the first store page is requested from here.
        initAdapter();
        getBanner();
    }

    private void getBanner() {
        RequestPackage.HomePackage.getBanners(mContext, 35,1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String data) {
                if (StringUtils.isEmpty(data)) return;
                BannersBean bannersBean = GsonUtils.fromJson(data, BannersBean.class);
                List<BannersBean.BannersSimple> banners = bannersBean.getList();
                // Only a non-empty list is handed to the banner; an empty page leaves the banner
                // without new items.
                if (banners.size() > 0) {
                    homePageBanner.setAuto(true);
                    homePageBanner.setList(banners);
                }
            }
        });
    }

    /**
     * 轮播图使用的Viewpager
     */
    private void InitBannerViewPager() {
        //设置每个页面的停留时间,单位毫秒
        homePageBanner.setPauseDuration(4000L);
        //改变下拉指示点大小的动画执行时间
        homePageBanner.setChangeDuration(100);
        homePageBanner.setAuto(true);

        homePageBanner.setPagerClickListener(new OnPagerClickListener() {
            @Override
            public void onClick(BannersBean.BannersSimple banners, int position) {
                // A banner tap is handled entirely by StoreUtils.bannerJump.
                StoreUtils.bannerJump(banners, mContext);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        // 搜索页返回的结果码
        if (resultCode == 667) {
            searchKey = data.getStringExtra("SEARCHKEY");
            flag = true;
            pageIndex = 1;
            getData();
        }
    }

    @OnClick({R.id.linearlayout_rest_room_tab1, R.id.linearlayout_rest_room_tab2, R.id.linearlayout_rest_room_tab3, R.id.linearlayout_rest_room_tab4,R.id.textview_rest_room_fond_more})
    @Override
    public void onClick(View v) {
        // Tabs 1–4 open a popup of their choice list, anchored at the tapped tab, and pass the
        // tab's TextView and onClickListener; getData later reads each filter back from that
        // TextView's tag. The last case opens the add-find screen.
        switch (v.getId()) {
            case R.id.linearlayout_rest_room_tab1:
                AirportStorePopupUtil.show(1, mContext, mTabTextList1, v, mTextviewItemTab1, onClickListener);
                break;
            case R.id.linearlayout_rest_room_tab2:
                AirportStorePopupUtil.show(2, mContext, mTabTextList2, v, mTextviewItemTab2, onClickListener);
                break;
            case R.id.linearlayout_rest_room_tab3:
                AirportStorePopupUtil.show(3, mContext, mTabTextList3, v, mTextviewItemTab3, onClickListener);
                break;
            case R.id.linearlayout_rest_room_tab4:
                AirportStorePopupUtil.show(4, mContext, mTabTextList4, v, mTextviewItemTab4, onClickListener);
                break;
            case R.id.textview_rest_room_fond_more:
                CommunityAddActivity.startFound(mContext);
                break;
        }
    }
    /**
     * Runs after a popup choice and restarts at page 1 in replace mode, so the new filter applies
     * from the top.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            flag = true;
            pageIndex = 1;
            getData();
        }
    };
    private void initAdapter() {
        airportRmspListview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AirportStoreAdapter(R.layout.airport_msd_item);
        airportRmspListview.setAdapter(mAdapter);
        // 加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests the current pageIndex with the same filters and search key,
                // appending the results.
                flag=false;
                getData();
            }
        }, airportRmspListview );
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data, which holds Store items; the store id
                // is passed to ShopFoodActivity as STOREID.
                Store store= (Store) adapter.getData().get(position);
                mContext.startActivity(new Intent(mContext, ShopFoodActivity.class).putExtra("STOREID",store.getId()));
            }
        });
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        refresh();
    }

    private void refresh(){
        // Pull-to-refresh drops the search key and every filter. It restores the labels of tabs
        // 1–3 and clears all four tags, so the next request sends no filters and orderBy 0; tab
        // 4's label is not reset.
        flag=true;
        pageIndex=1;
        searchKey=null;
        mTextviewItemTab1.setText(getString(R.string.termining));
        mTextviewItemTab2.setText(getString(R.string.start_type));
        mTextviewItemTab3.setText(getString(R.string.discounts));
        mTextviewItemTab1.setTag(null);
        mTextviewItemTab2.setTag(null);
        mTextviewItemTab3.setTag(null);
        mTextviewItemTab4.setTag(null);
        getData();
    }

    private void getData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("rq", "/app/getStores");
        httpParams.put("sourceFlag", 4);
        httpParams.put("pageNum", pageIndex);
        // Tags on tabs 1–3 must be Strings and the tab 4 tag an Integer, or these casts throw
        // ClassCastException; a null tag means that filter is not sent.
        String airportterminal = (String) mTextviewItemTab1.getTag();
        if (airportterminal != null) {
            httpParams.put("airportTerminal", airportterminal);
        }
        if (searchKey != null) {
            httpParams.put("searchKey", searchKey);
        }
        String departuretype = (String) mTextviewItemTab2.getTag();
        if (departuretype != null) {
            httpParams.put("departureType", departuretype);
        }
        String coupontype = (String) mTextviewItemTab3.getTag();
        if (coupontype != null) {
            httpParams.put("couponType", coupontype);
        }
        Integer sortrules = (Integer) mTextviewItemTab4.getTag();
        // Any tab 4 tag sends orderBy 1 whatever its value; no tag sends 0.
        if (sortrules != null) {
            httpParams.put("orderBy", 1);
        } else {
            httpParams.put("orderBy", 0);
        }
        if (mAirportBean != null) {
            httpParams.put("airportInfoId", mAirportBean.getId());
        }
        // The mode is copied now because flag can change before the reply arrives.
        final boolean isRefresh = flag;
        RequestPackage.HomePackage.getStoresList(mContext, httpParams, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String data) {
                // A load-more reply that arrives after a later refresh has started is dropped.
                if (flag && !isRefresh) return;
                refreshLayout.setRefreshing(false);
                if (StringUtils.isEmpty(data)) return;
                topStores = GsonUtils.fromJson(data, TopStores.class);
                List<Store> storeList = topStores.getList();
                isLastPage = topStores.isIsLastPage();
                setData(isRefresh, storeList);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (flag && !isRefresh) return;
                refreshLayout.setRefreshing(false);
                // Only a failed load-more is reported to the adapter; a failed refresh just stops
                // the spinner.
                if (!isRefresh) mAdapter.loadMoreFail();
            }
        });
    }

    private void setData(boolean isRefresh, List<Store> data) {
        // Advanced even for an empty page, e.g. from 1 to 2 after the first reply, so the next
        // load-more asks for the following page.
        pageIndex++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // After a refresh loadMoreEnd gets true, which hides the end footer; otherwise
        // loadMoreComplete lets scrolling request another page.
        if(isLastPage){
            mAdapter.loadMoreEnd(isRefresh);
        }else{
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }
}
