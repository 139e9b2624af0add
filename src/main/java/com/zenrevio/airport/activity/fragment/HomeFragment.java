/*
 * Home screen fragment that keeps the selected airport in mAirportBean, cached as JSON under
 * "SELECTEDAIRPORTBEAN" in SharedHelper, and loads banners and a paged list of recommended stores
 * for it. initView reads the cached airport and wires the title bar. initData builds the list
 * header, adapter, location helper and banner, fetches banners and asks for coarse location with
 * request code 5. A granted permission starts location, and a fix looks up the nearest airport;
 * picking from the search dialog or re-reading the cache in onResume can also replace the airport.
 * Each change calls refresh, which restarts paging at page 1 through getData.
 */
package com.zenrevio.airport.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.WebViewActivity;
import com.zenrevio.airport.activity.business.BusinessSearchActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.activity.home.airport.AirportChooseActivity;
import com.zenrevio.airport.activity.home.awifi.WifiMangerActivity;
import com.zenrevio.airport.activity.home.friend.AirportFriendActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFoodActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFreeActivity;
import com.zenrevio.airport.activity.home.travel.AirportTravelActivity;
import com.zenrevio.airport.activity.me.SelectLanguageActivity;
import com.zenrevio.airport.adapter.AirportHomeStoreAdapter;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.BannersBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.NearbyAirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.PageBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.HomeStore;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.LocationUtil;
import com.zenrevio.airport.utils.OnPagerClickListener;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StoreUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;
import com.zenrevio.airport.widget.MyQMUIDialogMenuItemView;
import com.zenrevio.airport.widget.viewpager.view.viewpager.Banner;
import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

/**
 * OnClickListener handles the title bar buttons; LocationComplete lets mLocationUtil deliver fixes
 * to onSuccess.
 */
public class HomeFragment extends MosFragment implements View.OnClickListener, LocationUtil.LocationComplete {

    @BindView(R.id.airport_rmsp_listview)
    RecyclerView airportRmspListview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.titlbar_home)
    RelativeLayout titleBar;
    /**
     * Next page to request. refresh resets it to 1, and each accepted reply sets it to its own
     * page before setData adds one, so after page 1 loads it is 2.
     */
    private int pageIndex = 1;
    private int PAGE_SIZE = 10;

    // 推荐商家数据 
    private BaseQuickAdapter mAdapter;
    /**
     * Taken from each accepted store reply; setData uses it to choose between loadMoreEnd and
     * loadMoreComplete.
     */
    private boolean isLastPage;

    /**
     * Current airport. getData compares it by reference, so assigning any other object, even one
     * with equal data, makes every store reply still in flight count as stale.
     */
    private AirportBean mAirportBean;
    private TextView airportName;
    private String searchKey;

    // permission 权限相关
    private LocationUtil mLocationUtil;

    // 轮播图setimg
    private String bannerUrl;
    // 轮播图需要的数据 list
    private List<BannersBean.BannersSimple> bannerList = new ArrayList<>();
    /**
     * Found inside the list header by initHeadView, so initBanner and getBanner can use it only
     * after the header is built.
     */
    Banner homePageBanner;

    // 头视图相关 ，直接findviewbyid
    ImageView homeImage;
    ImageView homeThy;
    ImageView homeXty;
    TextView homeThyTitle;
    TextView homeThySubTitle;
    TextView homeXtyTitle;
    TextView homeXtySubTitle;
    TextView homeRmsdTitle;
    RelativeLayout rlHomeThy;
    RelativeLayout rlHomeXty;


    /**
     * The cached airport is read before the title bar is wired, so initTitlebar can show its name;
     * with nothing cached the name is left blank.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initAirport();
        initTitlebar();
    }

    /**
     * With nothing cached, whether null or empty, mAirportBean keeps its current value.
     */
    private void initAirport() {   //获取当前选择的机场
        String airportJson = SharedHelper.getString("SELECTEDAIRPORTBEAN");
        if (!TextUtils.isEmpty(airportJson)) {
            mAirportBean = GsonUtils.fromJson(airportJson, AirportBean.class);
        }
    }


    private void initTitlebar() {
        titleBar.findViewById(R.id.home_wifi).setOnClickListener(this);
        airportName = titleBar.findViewById(R.id.home_airport);
        View search = titleBar.findViewById(R.id.et_search_detail);
        airportName.setOnClickListener(this);
        language = titleBar.findViewById(R.id.home_eng);
        language.setOnClickListener(this);
        if (mAirportBean != null)
            airportName.setText(mAirportBean.getAirportName());
        if (MultiLanguageUtil.getLanguageType() == 1) {//zh
            language.setText("LANG");
        } else {//en
            language.setText("LANG");
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the one onActivityResult checks, together with result code
                // 667, before it searches the returned key.
                BusinessSearchActivity.start(((Activity) mContext), -1, 100);
            }
        });

    }

    private TextView language;
    private LayoutInflater inflate;

    /**
     * Searches airports by key and lists their names in a menu dialog. Picking one replaces,
     * caches and shows the airport, then reloads the stores. An empty reply does nothing, and an
     * empty result shows a message.
     */
    private void searchkey(String searchKey) {
        RequestPackage.HomePackage.getAirportinfosbysearchkey(mContext, searchKey, 0, 1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                PageBean pageBean = GsonUtils.fromJson(s, PageBean.class);

                List<AirportBean> list = pageBean.getList();
                if (pageBean.getList() != null && pageBean.getList().size() > 0) {
                    String[] strings = new String[list.size()];
                    QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(mContext);

                    for (int i = 0; i < list.size(); i++) {
                        strings[i] = list.get(i).getAirportName();
                        // Item i is added at position i, so the clicked position indexes straight
                        // into list.
                        builder.addItem(new MyQMUIDialogMenuItemView.TextItemView(mContext, strings[i]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mAirportBean = list.get(which);
                                airportName.setText(mAirportBean.getAirportName());
                                //重新缓存机场信息
                                SharedHelper.setString("SELECTEDAIRPORTBEAN", GsonUtils.toJson(mAirportBean));
                                // The new mAirportBean reference makes replies for the old airport
                                // stale, and refresh starts again at page 1.
                                refresh();// 因为机场变了  所以要刷新数据
                            }
                        })
                        ;
                    }
                    builder.show();
                } else {
                    UIUtils.showMessage(mContext, getString(R.string.what_also_have_no_search));
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search that returns no result intent is ignored.
        if (data != null && requestCode == 100 && resultCode == 667) {
            searchKey = data.getStringExtra("SEARCHKEY");
            searchkey(searchKey);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the cache picks up an airport saved while another screen was in front.
        initAirport();
        // airportName is null until initTitlebar has run, so this skips the reload before the
        // title bar exists; otherwise every resume reloads page 1.
        if (airportName != null) {
            airportName.setText(mAirportBean.getAirportName());
            //查询airport 之后 再查询商家 (the first page load happens here, after initData)
            refresh();
            if (MultiLanguageUtil.getLanguageType() == 1) {//zh
                language.setText("LANG");

            } else {//en
                language.setText("LANG");
            }
        }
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
    protected void initData() {
        // The header is inflated without a parent because the adapter attaches it as the list's
        // header view.
        inflate = LayoutInflater.from(mContext);
        View headerView = inflate.inflate(R.layout.home_head_view, null, false);
        // initHeadView runs first because initAdapter and initBanner use the views it finds.
        initHeadView(headerView);
        initAdapter(headerView);
        mLocationUtil = new LocationUtil(mContext);
        mLocationUtil.setOnLocationComplete(this);
        // The placeholder banner is set before the banner requests, so the header has content
        // until a reply replaces it.
        initBanner();
        getBanner(31);// 首页轮播图
        getBanner(168);// rmsd轮播图
        // Code 5 matches the annotated callbacks and the permission proxy; the result comes back
        // through onRequestPermissionsResult.
        MPermissions.requestPermissions(this, 5, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void initAdapter(View headView) {
        airportRmspListview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new AirportHomeStoreAdapter(R.layout.airport_rmsp_item);
        airportRmspListview.setAdapter(mAdapter);
        // 加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loads pageIndex, which setData already moved past the last accepted page.
                getData();
            }
        }, airportRmspListview);
        // itemCLick 跳转详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeStore store = (HomeStore) adapter.getData().get(position);
                // sourceFlag 0 to 2 opens ShopFreeActivity and 3 to 5 opens ShopFoodActivity, each
                // with the store id as "STOREID". For example flag 4 opens ShopFoodActivity; any
                // other flag does nothing.
                if (store.getSourceFlag() == 0 || store.getSourceFlag() == 1 || store.getSourceFlag() == 2) {// 首页选择的是免税模块的商品
                    mContext.startActivity(new Intent(mContext, ShopFreeActivity.class).putExtra("STOREID", store.getId()));
                } else if (store.getSourceFlag() == 3 || store.getSourceFlag() == 4 || store.getSourceFlag() == 5) {// 美食、 online
                    mContext.startActivity(new Intent(mContext, ShopFoodActivity.class).putExtra("STOREID", store.getId()));
                }
            }
        });
        // 加入头
        mAdapter.addHeaderView(headView);
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh follows the same page-1 path as an airport change.
                refresh();
            }
        });
    }

    /**
     * Sets page 1, so getData's reply replaces the list rather than appending to it.
     */
    private void refresh() {
        pageIndex = 1;
        getData();
    }

    /***
     * 刷新轮播图并分页加载首页推荐商家
     */
    private void getData() {
        // Both banner kinds are fetched again on every page load, load-more included.
        getBanner(31);// 首页轮播图
        getBanner(168);// rmsd轮播图
        // a reply is for the page and airport that its request asked for: a load-more sent while
        // a first page is on its way asks for page 1 too, and replaces the list as well
        final int page = pageIndex;
        final boolean isRefresh = page == 1;
        final AirportBean airport = mAirportBean;
        // mAirportBean must be set here, because its id is read for the request.
        RequestPackage.HomePackage.gettopstores(mContext, mAirportBean.getId(), pageIndex, new JsonCallBackWrapper(this, false) {
                    @Override
                    public void onSuccess(String s) {
                        // The spinner stops for every reply, even empty or stale ones.
                        refreshLayout.setRefreshing(false);
                        // If the airport changed after sending, the reply is dropped; the refresh
                        // that came with the change fills the list.
                        if (StringUtils.isEmpty(s) || airport != mAirportBean) {
                            return;
                        }
                        PageNavigation<HomeStore> pageNavigation = GsonUtils.fromJson(s, new TypeToken<PageNavigation<HomeStore>>() {
                        }.getType());
                        isLastPage = pageNavigation.isIsLastPage();
                        // Restoring the requested page before setData increments it leaves
                        // pageIndex at page + 1 whatever other replies did. Two page-1 replies
                        // each end with pageIndex 2.
                        pageIndex = page;
                        setData(isRefresh, pageNavigation.getList());
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        refreshLayout.setRefreshing(false);
                        if (airport != mAirportBean) {
                            return;
                        }
                        // A failed first page leaves the list as it was; only a failed load-more
                        // puts the adapter into its retry state.
                        if (!isRefresh) mAdapter.loadMoreFail();
                    }
                }
        );
    }

    /***
     * @param isRefresh  true 时替换列表数据，否则追加
     * @param categories 本页商家
     */
    private void setData(boolean isRefresh, List<HomeStore> categories) {

        // An accepted page 3 ends with pageIndex 4, the page the next load-more asks for.
        pageIndex++;
        // A null list counts as size 0.
        int size = categories == null ? 0 : categories.size();
        if (isRefresh) {
            mAdapter.setNewData(categories);
        } else {
            // An empty later page adds nothing but still updates the load-more state below.
            if (size > 0) {
                mAdapter.addData(categories);
            }
        }
        if (isLastPage) {
            // Passes isRefresh, so a last page that is also the first gives true and a later last
            // page gives false.
            mAdapter.loadMoreEnd(isRefresh);//true 没有更多
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * PermissionGrant
     */
    @PermissionGrant(5)
    public void requestContactSuccess() {
        // The fix arrives in onSuccess because initData registered this fragment with
        // mLocationUtil.
        mLocationUtil.startLocation();
    }


    @PermissionDenied(5)
    public void requestContactFailed() {
        UIUtils.showMessage(mContext, "您关闭定位权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions hands the result to the permission proxy, which calls requestContactSuccess
        // or requestContactFailed for code 5.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Banner  轮播图  默认一张空白图片
     */

    private void initBanner() {
        //保证有一个空白图
        BannersBean.BannersSimple bannersslpe = new BannersBean.BannersSimple();
        bannersslpe.setImg("");
        // A single placeholder entry keeps the banner list non-empty until a type 31 reply
        // replaces it.
        bannerList.add(bannersslpe);
        homePageBanner.setPauseDuration(4000);
        homePageBanner.setChangeDuration(100);
        homePageBanner.setAuto(true);
        homePageBanner.setList(bannerList);
        homePageBanner.setPagerClickListener(new OnPagerClickListener() {
            @Override
            public void onClick(BannersBean.BannersSimple response, int index) {
                // The clicked entry is passed to StoreUtils.bannerJump, which decides where it
                // leads.
                StoreUtils.bannerJump(response, mContext);
            }
        });
    }

    /***
     * @param type 传过来的Type
     *             用来区分轮播图
     */
    private void getBanner(final int type) {
        // Type 31 replaces the rotating banner's list. Any other type, such as 168, puts its first
        // entry's image into homeImage and that entry's url into bannerUrl.
        RequestPackage.HomePackage.getBanners(mContext, type, 1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                BannersBean bannersBean = GsonUtils.fromJson(s, BannersBean.class);
                List<BannersBean.BannersSimple> banners = bannersBean.getList();
                // An empty or missing list keeps whatever banner is already shown.
                if (banners == null || banners.size() == 0) return;

                if (type == 31) {//首页轮播图
                    if (banners.size() > 0) {
                        homePageBanner.setAuto(true);
                        homePageBanner.setList(banners);
                    }
                    return;
                }
                // Only the first entry of a non-31 list is used.
                BannersBean.BannersSimple bannersslpe = banners.get(0);
                // homeImage's click handler reads this; until a reply sets it, clicks do nothing.
                bannerUrl = bannersslpe.getUrl();

                GlideUtil.loadImage(homeImage, bannersslpe.getImg());
            }
        });
    }

    /***
     * 初始化heaview
     */
    private void initHeadView(View headView){

        // Each view is looked up in headView, not the fragment layout, because the header lives
        // inside the RecyclerView.
        homeThyTitle = headView.findViewById(R.id.home_thy_title);
        homeThySubTitle = headView.findViewById(R.id.home_thy_sub_title);
        homePageBanner = headView.findViewById(R.id.home_page_banner);
        homeThy = headView.findViewById(R.id.home_thy);
        rlHomeThy = headView.findViewById(R.id.rl_home_thy);
        rlHomeThy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AirportTravelActivity.start(mContext);
            }
        });
        homeXtyTitle = headView.findViewById(R.id.home_xty_title);
        homeXtySubTitle = headView.findViewById(R.id.home_xty_sub_title);
        homeXty = headView.findViewById(R.id.home_xty);
        rlHomeXty = headView.findViewById(R.id.rl_home_xty);
        rlHomeXty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AirportFriendActivity.start(mContext);
            }
        });
        homeImage = headView.findViewById(R.id.home_image);
        homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bannerUrl != null) {
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", bannerUrl));
                }
            }
        });

        homeRmsdTitle = headView.findViewById(R.id.home_rmsd_title);
    }

    /***
     * 定位成功的回调，按经纬度查询附近机场并刷新数据
     *
     * @param aMapLocation
     */
    @Override
    public void onSuccess(AMapLocation aMapLocation) {
        // The fix is kept in ACache.amapLocation, where other code can read it.
        ACache.amapLocation = aMapLocation;

        double longitude = aMapLocation.getLongitude();
        double latitude = aMapLocation.getLatitude();

        aMapLocation.getCity();
        aMapLocation.getDistrict();

        // The coordinates are sent as strings built by concatenation, so a longitude of 121.5
        // becomes "121.5".
        RequestPackage.HomePackage.getairportbylocation(mContext, longitude + "", latitude + "", 0, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                NearbyAirportBean airportInfoSimple = GsonUtils.fromJson(s, NearbyAirportBean.class);
                if (airportInfoSimple == null) {
                    return;
                }
                // A fresh AirportBean holding only the id and the names is cached for later
                // initAirport calls. Because it is a new object, store replies still in flight
                // count as stale.
                mAirportBean = new AirportBean();
                mAirportBean.setId(airportInfoSimple.getAirportInfoId());
                mAirportBean.setAirportName(airportInfoSimple.getAirportName());
                mAirportBean.setAirportNameEn(airportInfoSimple.getAirportNameEn());
                SharedHelper.setString("SELECTEDAIRPORTBEAN", GsonUtils.toJson(mAirportBean));
                airportName.setText(mAirportBean.getAirportName());

                refresh();
            }
        });


    }

    @Override
    public void onClick(View v) {
        // The ids of the airport name, language and wifi views open their screens; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.home_airport:
                AirportChooseActivity.start(mContext);
                break;
            case R.id.home_eng:
                SelectLanguageActivity.start(mContext);// 切换语言
                break;
            case R.id.home_wifi:
                mContext.startActivity(new Intent(mContext, WifiMangerActivity.class));
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isNeedTransStatusBar() {
        return true;
    }

    @Override
    protected boolean isDarkMode() {
        return true;
    }
}
