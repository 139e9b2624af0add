/*
 * Shows a swipe-refreshable, pageable list of stores that share the brother seller name passed in
 * the launching intent. The list can be narrowed by the airport saved in shared preferences, an
 * optional search key and a coupon type picked from a drop-down. onCreate reads that state, then
 * initData fills the coupon options, sends the first request and wires the adapter and load-more
 * footer. onRefresh and onLoadMore build the same request parameters and differ in page number and
 * in whether the shared data list is replaced or appended. topStores keeps the last response so
 * onLoadMore knows which page comes next, and picking a coupon or returning with a search key
 * starts a new refresh.
 */
package com.zenrevio.airport.activity.home.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.BusinessSearchActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFoodActivity;
import com.zenrevio.airport.adapter.AirportMSDAdapter;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.BannersBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.CouponType;
import com.zenrevio.airport.netBean.HomeNetBean.store.Store;
import com.zenrevio.airport.netBean.HomeNetBean.store.TopStores;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.AirportPopupWidow;
import com.zenrevio.airport.widget.TitleBar;
import com.zenrevio.airport.widget.loadmoreview.ListView;
import com.zenrevio.airport.widget.loadmoreview.LoadMoreFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, so both the swipe gesture and the list footer
 * call back into this activity.
 */
public class ChainStoreActivity extends MosActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreFooter.OnLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.airport_rmsp_listview)
    ListView airportRmspListview;


    @BindView(R.id.titlebar_airport_free)
    TitleBar mTitlebar;

    @BindView(R.id.textview_item_free_tab3)
    TextView mTextviewItemTab3;
    @BindView(R.id.linearlayout_free_tab3)
    LinearLayout mLinearlayoutTab3;

    @BindView(R.id.textview_item_free_tab4)
    TextView mTextviewItemTab4;
    @BindView(R.id.linearlayout_free_tab4)
    LinearLayout mLinearlayoutTab4;
    /**
     * Null until a search result arrives through onActivityResult; while null, no searchKey
     * parameter is sent.
     */
    String searchKey;
    /**
     * Handed to the adapter at construction and afterwards changed only in place with clear and
     * addAll, each time followed by notifyDataSetChanged.
     */
    List<Store> data = new ArrayList<>();
    private AirportMSDAdapter airportInfoAdapter;
    private AirportBean mAirportBean;

    /**
     * Last parsed page response; it stays null until the first non-empty success, and while null
     * onLoadMore stops at once.
     */
    private TopStores topStores;
    // for footLoad.
    private LoadMoreFooter loadMoreFooter;

    HashMap<String, Integer> selectP = new HashMap<>();

    /**
     * Coupon choices for the tab-3 drop-down, filled in initData with two entries whose values are
     * 0 and 1.
     */
    private List<CouponType> mTabTextList3 = new ArrayList<>();
    private List<String> mTabTextList4 = new ArrayList<>();
    private String mStoreName;
    private BannersBean.BannersSimple[] images;


    /**
     * The store name travels in the "STORE_NAME" extra, which onCreate reads back into mStoreName.
     */
    public static void start(final Context context, String storeName) {
        context.startActivity(new Intent(context, ChainStoreActivity.class).putExtra("STORE_NAME", storeName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chain_store);
        // The selected airport is stored as JSON; when it is absent or empty, mAirportBean stays
        // null, requests go out without airportInfoId and initTitle sets no title.
        final String SELECTEDAIRPORTBEAN = SharedHelper.getString("SELECTEDAIRPORTBEAN");
        if (!TextUtils.isEmpty(SELECTEDAIRPORTBEAN)) {
            mAirportBean = GsonUtils.fromJson(SELECTEDAIRPORTBEAN, AirportBean.class);
        }
        mStoreName = getIntent().getStringExtra("STORE_NAME");

        // Runs after mStoreName and mAirportBean are read, because initData already sends a
        // request that uses both.
        initTitle();
        initData();
    }

    private void initTitle() {
        // The right title icon opens the business search screen with argument 0.
        mTitlebar.setRightImageClickListener(view -> BusinessSearchActivity.start(ChainStoreActivity.this, 0));
        if (mAirportBean != null) {
            mTitlebar.setTitle(getString(R.string.chain_store));
        }
    }

    private void initData() {
        mTabTextList3.add(new CouponType(getString(R.string.discount), 0));
        mTabTextList3.add(new CouponType(getString(R.string.discounts), 1));
        // initFresh sends the first request before initDropDonMenu assigns airportInfoAdapter,
        // which that request's success callback then uses.
        initFresh();
        initDropDonMenu();
    }


    private void initDropDonMenu() {
        ViewGroup.LayoutParams linearlayoutTab = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        airportRmspListview.setLayoutParams(linearlayoutTab);
        // A cache colour hint of 0 makes the list's scrolling cache transparent.
        airportRmspListview.setCacheColorHint(0);

        this.airportInfoAdapter = new AirportMSDAdapter(mContext, data);
        // The footer is attached to the list and reports back to this activity's onLoadMore.
        loadMoreFooter = new LoadMoreFooter(mContext, airportRmspListview, this);
        airportRmspListview.setAdapter(airportInfoAdapter);

    }

    private void initFresh() {
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);
        // Shows the spinner before the first request, so the initial load shows progress without a
        // swipe.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * Always asks for page 1 and replaces the list contents; the spinner is cleared on both
     * success and error.
     */
    @Override
    public void onRefresh() {

        refreshLayout.setRefreshing(true);

        HttpParams httpParams = new HttpParams();
        // These fixed values must match those in onLoadMore so that later pages continue the same
        // query.
        httpParams.put("rq", "/app/getStores");
        httpParams.put("sourceFlag", 3);
        httpParams.put("pageNum", 1);
        httpParams.put("orderBy", 1);
        httpParams.put("brotherSellerName", mStoreName);

        if (searchKey != null)
            httpParams.put("searchKey", searchKey);

        // The coupon filter is the tab-3 text view's tag, which clickTab sets as a String; until a
        // coupon is picked the tag is null and no filter is sent.
        String couponType3 = (String) mTextviewItemTab3.getTag();
        if (couponType3 != null) {
            httpParams.put("couponType", couponType3);
        }

        if (mAirportBean != null)
            httpParams.put("airportInfoId", mAirportBean.getId());
        RequestPackage.HomePackage.getStoresList(mContext, httpParams, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String response) {
                refreshLayout.setRefreshing(false);
                // An empty response keeps the current list and the previous topStores.
                if (StringUtils.isEmpty(response)) return;
                topStores = GsonUtils.fromJson(response, TopStores.class);
                List<Store> datas = topStores.getList();
                // For example, refreshing after scrolling through three pages discards all
                // accumulated stores and shows only the new page 1.
                data.clear();
                data.addAll(datas);
                airportInfoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 667 with intent data is taken as a search result; its SEARCHKEY extra
        // becomes the filter for every later request, and the list reloads from page 1.
        if (data != null && resultCode == 667) {
            searchKey = data.getStringExtra("SEARCHKEY");
            onRefresh();
        }
    }

    //分页
    @Override
    public void onLoadMore() {
        // Without a first page no page count is known, so the footer is set to state 0 and nothing
        // is sent.
        if (topStores == null) {
            loadMoreFooter.setState(0);
            return;
        }
        // For example, with 3 pages and pageNum 3 loading stops; with pageNum 2 the request below
        // asks for page 3.
        if (topStores.getPages() <= topStores.getPageNum()) {//到尽头了
            loadMoreFooter.setState(0);
            return;
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("rq", "/app/getStores");
        httpParams.put("sourceFlag", 3);
        httpParams.put("pageNum", topStores.getPageNum() + 1);
        httpParams.put("orderBy", 1);
        httpParams.put("brotherSellerName", mStoreName);

        if (searchKey != null)
            httpParams.put("searchKey", searchKey);

        String couponType3 = (String) mTextviewItemTab3.getTag();
        if (couponType3 != null) {
            httpParams.put("couponType", couponType3);
        }

        if (mAirportBean != null)
            httpParams.put("airportInfoId", mAirportBean.getId());

        RequestPackage.HomePackage.getStoresList(mContext, httpParams, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String response) {
                refreshLayout.setRefreshing(false);

                // The footer is set back to STATE_ENDLESS before the response is checked, so it is
                // reset even when the response is empty.
                loadMoreFooter.setState(LoadMoreFooter.STATE_ENDLESS);

                if (StringUtils.isEmpty(response)) return;
                // Overwriting topStores advances pageNum for the next call, while the new stores
                // are appended after the existing ones.
                topStores = GsonUtils.fromJson(response, TopStores.class);
                List<Store> anotherBshBeanList = topStores.getList();
                data.addAll(anotherBshBeanList);
                airportInfoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    @OnClick({R.id.linearlayout_free_tab3, R.id.linearlayout_free_tab4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearlayout_free_tab3:
                clickTab(v, mTextviewItemTab3, 3);
                break;
        }
    }

    /**
     * A type of 3 offers the coupon list and any other type offers mTabTextList4; the tab view
     * stays selected while the popup is open and is deselected on dismiss.
     */
    private void clickTab(final View view, final TextView textview, final int type) {
        List<?> list;
        if (type == 3) {
            list = mTabTextList3;
        } else {
            list = mTabTextList4;
        }
        view.setSelected(true);
        AirportPopupWidow airportPopupWidow = new AirportPopupWidow(mContext, 2)
                .create(list)
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (type == 3) {
                            CouponType couponType = mTabTextList3.get(position);
                            textview.setText(couponType.name);
                            // The value is stored as text, e.g. 1 becomes "1", which onRefresh
                            // casts back to String and sends as couponType.
                            textview.setTag(couponType.value + "");
                        }
                        // Every pick reloads from page 1 with the current filters.
                        onRefresh();
                    }
                });
        airportPopupWidow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setSelected(false);
            }
        });
        airportPopupWidow.showAsDropDown(view, 0, 0);
    }


    @OnItemClick(R.id.airport_rmsp_listview)
    public void onBusinessBshItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes data directly, and the store's id is passed to the shop
        // details screen as STOREID.
        Store store = data.get(position);
        mContext.startActivity(new Intent(mContext, ShopFoodActivity.class).putExtra("STOREID", store.getId()));
    }
}
