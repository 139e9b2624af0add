/*
 * Shows the food stores of the airport saved in shared preferences as a paged, pull-to-refresh
 * list under an auto-scrolling banner, with four dropdown filter tabs and a search entry. onCreate
 * loads the airport, sets the title, then initData fills the tab option lists, fetches terminal
 * and departure-type options and banners, builds the adapter and calls refresh for page one.
 * Refresh, tab choices and search results all set pageIndex to 1 and flag to true before calling
 * getData; load-more calls it with flag false. getData reads the filters from the tab TextViews'
 * tags, and setData replaces or appends the reply.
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
import com.zenrevio.airport.utils.FLog;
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
 * 机场-美食
 */

public class AirportFoodActivity extends MosActivity {

    @BindView(R.id.home_page_banner)
    Banner homePageBanner;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.airport_rmsp_listview)
    RecyclerView airportRmspListview;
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


    /**
     * Its data holds Store items; the item click handler casts entries back to Store.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Option lists for the four tab popups, passed with indexes 1 to 4 in onClick. Lists 1 and 2
     * start empty and are replaced only when the options request succeeds.
     */
    private List<String> mTabTextList1 = new ArrayList<>();
    private List<AirportSelectBean.DepartureTypesBean> mTabTextList2 = new ArrayList<>();
    private List<CouponType> mTabTextList3 = new ArrayList<>();
    private List<String> mTabTextList4 = new ArrayList<>();

    /**
     * True when the next reply should replace the list (refresh, filter or search), false when
     * load-more should append it. The callbacks read it when the reply arrives, not when the
     * request is sent.
     */
    private boolean flag;
    private TopStores topStores;
    /**
     * Next page to request. It goes back to 1 on every reset and is advanced by setData after each
     * accepted reply.
     */
    private int pageIndex = 1;
    private int PAGE_SIZE = 10;
    /**
     * Last-page flag from the latest accepted reply; setData uses it to decide whether load-more
     * stays enabled.
     */
    private boolean isLastPage = false;
    /**
     * Counts store list requests; only the reply to the latest one is used.
     */
    private int requestSeq;


    /**
     * Plain launch with no extras; the airport comes from shared preferences, not from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AirportFoodActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_food);
        // The chosen airport is stored as JSON. If it is absent, mAirportBean stays null: the
        // title keeps its default, the options request is skipped and getStores is sent without
        // airportInfoId.
        String string = SharedHelper.getString("SELECTEDAIRPORTBEAN");
        if (!TextUtils.isEmpty(string)) {
            mAirportBean = GsonUtils.fromJson(string, AirportBean.class);
        }
        // Order matters: both calls read mAirportBean, which must be loaded first.
        initTitle();
        initData();

    }

    private void initTitle() {
        // The search button opens the search screen, whose result comes back through
        // onActivityResult.
        mTitlebar.setRightImageClickListener(view -> BusinessSearchActivity.start(this, 0));
        if (mAirportBean != null) {
            mTitlebar.setTitle(mAirportBean.getAirportName());
        }
    }

    /**
     * Search text from the search screen; it is sent with every page request until refresh clears
     * it.
     */
    String searchKey;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接收搜索界面返回的数据对搜索内容进行操作
        if (data != null && resultCode == 667) {
            searchKey = data.getStringExtra("SEARCHKEY");
            flag = true;
            pageIndex = 1;
            getData();
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Tab 4 has a single option; getData only checks whether its tag is non-null.
        mTabTextList4.add("智能排序");

        // The coupon options pair their labels with the values -1, 0 and 1.
        mTabTextList3.add(new CouponType(getString(R.string.all), -1));
        mTabTextList3.add(new CouponType(getString(R.string.discount), 0));
        mTabTextList3.add(new CouponType(getString(R.string.discounts), 1));

        if (mAirportBean != null) {
            RequestPackage.HomePackage.getStoreGoodsComments(mContext, mAirportBean.getId(), new JsonCallBackWrapper(AirportFoodActivity.this, false) {

                @Override
                public void onSuccess(String json) {
                    if (StringUtils.isEmpty(json)) {
                        return;
                    }
                    // The reply's terminals list becomes tab 1's options, with an all entry put
                    // first. Departure types are taken only when terminals were present too, and
                    // they also get an all entry at the front.
                    AirportSelectBean airportSelectBean = GsonUtils.fromJson(json, AirportSelectBean.class);
                    if (airportSelectBean.getTerminals() != null) {
                        mTabTextList1 = airportSelectBean.getTerminals();
                        mTabTextList1.add(0, getString(R.string.all));
                        if (airportSelectBean.getDepartureTypes() == null) {
                            return;
                        }
                        mTabTextList2 = airportSelectBean.getDepartureTypes();
                        AirportSelectBean.DepartureTypesBean types = new AirportSelectBean.DepartureTypesBean();
                        types.setDepartureTypeName(getString(R.string.all));
                        mTabTextList2.add(0, types);
                    }
                }
            });
        }


        // The banner is configured before its data arrives. The adapter is set up before the
        // banner request, and initAdapter ends with the first page request, which needs mAdapter
        // to exist.
        InitBannerViewPager();
        initAdapter();
        getBanner();
    }

    /*获取Banner*/
    private void getBanner() {
        RequestPackage.HomePackage.getBanners(mContext, 32, 1, new JsonCallBackWrapper(AirportFoodActivity.this, false) {
            @Override
            public void onSuccess(String json) {

                if (StringUtils.isEmpty(json)) {
                    return;
                }
                BannersBean bannersBean = GsonUtils.fromJson(json, BannersBean.class);
                List<BannersBean.BannersSimple> bannerList = bannersBean.getList();
                // Auto-scroll and the list are applied only when the reply has at least one
                // banner; an empty list leaves the banner untouched.
                if (bannerList.size() > 0) {
                    homePageBanner.setAuto(true);
                    homePageBanner.setList(bannerList);
                }
            }
        });
    }

    private void InitBannerViewPager() {
        // Pauses 4000 ms on each page, with 100 as the change duration.
        homePageBanner.setPauseDuration(4000L);
        homePageBanner.setChangeDuration(100);
        homePageBanner.setAuto(true);

        //图片点击事件
        homePageBanner.setPagerClickListener(new OnPagerClickListener() {
            @Override
            public void onClick(BannersBean.BannersSimple bannersSimple, int position) {
                // A tapped banner entry is handed to StoreUtils.bannerJump.
                StoreUtils.bannerJump(bannersSimple, mContext);
            }
        });
    }

    @Override
    @OnClick({R.id.linearlayout_free_tab1, R.id.linearlayout_free_tab2, R.id.linearlayout_free_tab3,R.id.linearlayout_free_tab4,R.id.airport_find})
    public void onClick(View view) {
        // Each tab opens the popup with its index, its options, the tab as anchor, its label
        // TextView and onClickListener, which reloads the list with the current tags. airport_find
        // opens the post screen instead.
        switch (view.getId()) {
            case R.id.linearlayout_free_tab1:

                AirportStorePopupUtil.show(1, mContext, mTabTextList1, view, mTextviewItemTab1, onClickListener);
                break;
            case R.id.linearlayout_free_tab2:
                AirportStorePopupUtil.show(2, mContext, mTabTextList2, view, mTextviewItemTab2, onClickListener);
                break;
            case R.id.linearlayout_free_tab3:
                AirportStorePopupUtil.show(3, mContext, mTabTextList3, view, mTextviewItemTab3, onClickListener);
                break;
            case R.id.linearlayout_free_tab4:
                AirportStorePopupUtil.show(4, mContext, mTabTextList4, view, mTextviewItemTab4, onClickListener);
                break;
            case R.id.airport_find:
                //发帖
                CommunityAddActivity.startFound(mContext);
                break;
            default:
                break;
        }
    }


    /**
     * Reloads from page one in replace mode, so getData picks up whatever tags the tab TextViews
     * now hold.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            flag = true;
            pageIndex = 1;
            getData();
        }
    };
    private AirportBean mAirportBean;


    private void initAdapter() {
        airportRmspListview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AirportStoreAdapter(R.layout.airport_msd_item);
        airportRmspListview.setAdapter(mAdapter);
        // Switches to append mode before requesting, so the reply is added at the end using the
        // current pageIndex.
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
                // Opens the store's detail screen, passing the Store id under STOREID.
                Store store = (Store) adapter.getData().get(position);
                mContext.startActivity(new Intent(mContext, ShopFoodActivity.class).putExtra("STOREID", store.getId()));
            }
        });

        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The initial load; pull-to-refresh uses the same path.
        refresh();
    }

    /**
     * Clears every filter: all four tags and the search key become null, and labels 1 to 3 go back
     * to their defaults. getData then sends only rq, sourceFlag, the page number, orderBy 0 and
     * the airport id.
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
        mTextviewItemTab4.setTag(null);
        getData();
    }

    private void getData() {

        HttpParams params = new HttpParams();
        params.put("rq", "/app/getStores");
        params.put("sourceFlag", 3);
        params.put("pageNum", pageIndex);
        // Tags on tabs 1 to 3 must be Strings, or these casts throw ClassCastException. A null tag
        // leaves that filter out of the request.
        String airportTerminal = (String) mTextviewItemTab1.getTag();
        if (airportTerminal != null) {
            FLog.d(airportTerminal);
            params.put("airportTerminal", airportTerminal);
        }

        if (searchKey != null) {
            params.put("searchKey", searchKey);
        }
        String departureType = (String) mTextviewItemTab2.getTag();
        if (departureType != null) {
            FLog.d(departureType);
            params.put("departureType", departureType);
        }
        String couponType = (String) mTextviewItemTab3.getTag();
        if (couponType != null) {
            FLog.d(couponType);
            params.put("couponType", couponType);
        }
        // Tab 4's tag must be an Integer. Any non-null value sends orderBy 1 whatever its number,
        // so a tag of 2 still gives 1; null sends 0.
        Integer orderBy = (Integer) mTextviewItemTab4.getTag();
        if (orderBy != null) {
            params.put("orderBy", 1);
        } else {
            params.put("orderBy", 0);
        }

        if (mAirportBean != null) {
            params.put("airportInfoId", mAirportBean.getId());
        }
        // Every request takes a new number, and both callbacks drop a reply whose number is no
        // longer the latest. So a slow page-2 reply arriving after a refresh cannot append old
        // results or stop the spinner early.
        final int seq = ++requestSeq;
        RequestPackage.HomePackage.getStoresList(mContext, params, new JsonCallBackWrapper(AirportFoodActivity.this, false) {

            @Override
            public void onSuccess(String json) {
                if (seq != requestSeq) {
                    return;
                }
                // An empty body counts as a failed page in load-more mode; in refresh mode the
                // current list is kept.
                refreshLayout.setRefreshing(false);
                if (StringUtils.isEmpty(json)) {
                    if (!flag) mAdapter.loadMoreFail();
                    return;
                }
                topStores = GsonUtils.fromJson(json, TopStores.class);
                List<Store> list = topStores.getList();
                isLastPage = topStores.isIsLastPage();
                // flag is read at reply time, but the flag is only set right before getData.
                // Passing the requestSeq check therefore means it still belongs to this request.
                setData(flag, list);

            }

            @Override
            public void onError(String message) {
                // The base wrapper handles the error first. Then, for the latest request only, the
                // spinner stops and a load-more attempt is marked failed.
                super.onError(message);
                if (seq != requestSeq) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                if (!flag) mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 添加数据
     *
     * @param list 添加数据集合
     */
    private void setData(boolean isRefresh, List<Store> list) {
        // Advanced for every accepted reply, even an empty one. After a refresh of page 1 it
        // becomes 2, so the next load-more asks for page 2.
        pageIndex++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // A refresh replaces the whole list; load-more appends only when the page has items.
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // On the last page load-more ends. Passing isRefresh as the gone argument hides the end
        // footer when the whole result arrived in one refreshed page.
        if (isLastPage) {
            mAdapter.loadMoreEnd(isRefresh);//数据显示完
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }
}
