/*
 * Shows the stores of the airport saved under SELECTEDAIRPORTBEAN as a paged, filterable list
 * under an auto-scrolling banner. onCreate restores that airport, then initData fills the filter
 * option lists, sets up the banner and the list, and ends by calling refresh(), which loads page
 * one. Four tab views hold the active filters as view tags. getData puts those tags, the search
 * key and pageIndex into one request, and setData either replaces or appends the stores that come
 * back. The flag field and the refreshGen counter decide whether a reply starts the list over and
 * whether it is still current.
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
import com.zenrevio.airport.adapter.AirportMSDAdapter;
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
import com.zenrevio.airport.widget.loadmoreview.LoadMoreFooter;
import com.zenrevio.airport.widget.viewpager.view.viewpager.Banner;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AirportFreeActivity extends MosActivity {
	@BindView(R.id.home_page_banner)
	Banner homePageBanner;
	@BindView(R.id.refresh_layout)
	SwipeRefreshLayout refreshLayout;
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
	@BindView(R.id.airport_rmsp_listview)
	RecyclerView airportRmspListview;

	List<Store> data = new ArrayList<>();
	HashMap<String, Integer> selectP = new HashMap<>();
	/**
	 * 记录是否是下拉刷新的数据
	 */
	private boolean flag;
	/**
	 * 当前页码
	 */
	private int pageIndex=1;
	/**
	 * 每页展示内容数量
	 */
	private int PAGE_SIZE=10;
	/**
	 * Copied from each accepted page reply; when true, setData tells the adapter no more pages
	 * exist, so load-more stops.
	 */
	private boolean isLastPage = false;
	/**
	 * Bumped once for each request that starts the list over. Each request captures the value, and
	 * a reply whose captured value no longer matches is dropped, so an older page-one reply cannot
	 * overwrite the results of a newer filter.
	 */
	private int refreshGen;
	private TopStores topStores;
	private String searchKey;
	/**
	 * Created in initAdapter; getData's callbacks and setData use it, so refresh() must not run
	 * before initAdapter.
	 */
	private BaseQuickAdapter mAdapter;
	private LoadMoreFooter loadMoreFooter;
	/**
	 * 选中的机场
	 */
	private AirportBean mAirportBean;
	private AirportMSDAdapter airportInfoAdapter;
	private List<String> mTabTextList;
	/**
	 * Terminal choices for tab 1 and departure types for tab 2 start empty. They are replaced once
	 * the airport's options arrive, so until then those popups have nothing to list.
	 */
	private List<String> mTabTextList1 =new ArrayList<>();
	private List<AirportSelectBean.DepartureTypesBean> mTabTextList2 = new ArrayList();
	private List<String> mTabTextArr2 = new ArrayList<>();
	/**
	 * Fixed coupon choices for tab 3, each paired with a code: -1 for the all entry, and 0 and 1
	 * for the other two entries.
	 */
	private List<CouponType> mTabTextList3 = new ArrayList();
	private List<String> mTabTextArr3 = new ArrayList<>();
	/**
	 * Holds the single sort option that initData adds for tab 4.
	 */
	private List<String> mTabTextList4 = new ArrayList();

	@Override
	protected boolean isOpenSubHandler() {
		return false;
	}

	/**
	 * Opens this screen with no extras; the airport comes from SharedHelper, not from the intent.
	 */
	public static void start(Context context) {
		Intent starter = new Intent(context, AirportFreeActivity.class);
		context.startActivity(starter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_airport_free);
		// A missing or empty entry leaves mAirportBean null, which skips the title, the filter
		// option request and the airportInfoId parameter.
		String structure = SharedHelper.getString("SELECTEDAIRPORTBEAN");
		if (!TextUtils.isEmpty(structure)) {
			mAirportBean = GsonUtils.fromJson(structure, AirportBean.class);
		}
		initTitle();
		initData();
	}
	private void initTitle() {
		mTitlebar.setRightImageClickListener(view -> BusinessSearchActivity.start(this, 0));
		if (mAirportBean != null) {
			mTitlebar.setTitle(mAirportBean.getAirportName());
		}
	}
	private void initData() {
		mTabTextList4.add("智能排序");
		mTabTextList3.add(new CouponType(getString(R.string.all),-1));
		mTabTextList3.add(new CouponType(getString(R.string.discount),0));
		mTabTextList3.add(new CouponType(getString(R.string.discounts),1));

		if (mAirportBean != null) {
			// Loads the airport's terminals and departure types for the tab 1 and tab 2 popups;
			// the store list does not wait for this reply.
			RequestPackage.HomePackage.getStoreGoodsComments(mContext, mAirportBean.getId(), new JsonCallBackWrapper(this, false) {
				@Override
				public void onSuccess(String jsonStr) {
					if (StringUtils.isEmpty(jsonStr)) return;
					AirportSelectBean airportSelectBean = GsonUtils.fromJson(jsonStr, AirportSelectBean.class);
					if (airportSelectBean.getTerminals()!=null){
						// Departure types are read only when terminals are present, and each list
						// from the reply gets an all entry at index 0.
						mTabTextList1 = airportSelectBean.getTerminals();
						mTabTextList1.add(0, getString(R.string.all));
						if(airportSelectBean.getDepartureTypes() ==null){
							return;
						}

						mTabTextList2=airportSelectBean.getDepartureTypes();
						AirportSelectBean.DepartureTypesBean departureTypesBean = new AirportSelectBean.DepartureTypesBean();
						departureTypesBean.setDepartureTypeName(getString(R.string.all));
						mTabTextList2.add(0, departureTypesBean);
					}
				}

			});
		}

		// Banner setup runs before getBanner so the paging settings and click handling are in
		// place when pages arrive. initAdapter ends with refresh(), which sends the first store
		// request.
		InitBannerViewPager();
		initAdapter();
		getBanner();
	}

	private void getBanner() {
		RequestPackage.HomePackage.getBanners(mContext, 33, 1, new JsonCallBackWrapper(this, false) {
			@Override
			public void onSuccess(String jsonStr) {
				if (StringUtils.isEmpty(jsonStr)) return;
				BannersBean bannersBean = GsonUtils.fromJson(jsonStr, BannersBean.class);
				List<BannersBean.BannersSimple> pagelist = bannersBean.getList();

				// An empty banner list leaves the banner without pages.
				if (pagelist.size() > 0) {
					homePageBanner.setAuto(true);
					homePageBanner.setList(pagelist);
				}
			}
		});
	}

	private void InitBannerViewPager() {
		//自定义属性
		homePageBanner.setPauseDuration(4000);
		homePageBanner.setChangeDuration(100);
		homePageBanner.setAuto(true);
		homePageBanner.setPagerClickListener(new OnPagerClickListener() {
			@Override
			public void onClick(BannersBean.BannersSimple data, int pos) {
				StoreUtils.bannerJump(data, mContext);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a returned result that has data and result code 667 applies a search. The key is
		// kept until the next refresh() clears it, and the list restarts at page one.
		if(data!=null&&resultCode==667){
			searchKey = data.getStringExtra("SEARCHKEY");
			flag = true;
			pageIndex = 1;
			getData();//回调网络获取数据
		}
	}
	@Override
	@OnClick({R.id.linearlayout_free_tab1, R.id.linearlayout_free_tab2, R.id.linearlayout_free_tab3, R.id.linearlayout_free_tab4,R.id.airport_find})
	public void onClick(View view) {
		// Each tab opens a popup with its option list and its label view. Choosing an option runs
		// onClickListener below, which reloads from page one.
		switch (view.getId()) {
			case R.id.airport_find:
				CommunityAddActivity.startFound(mContext);
				break;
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
			default:
				break;
		}
	}

	/**
	 * Shared by the four popups. getData reads whatever filter tag is left on a tab view, and this
	 * listener starts it over from page one.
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
		airportRmspListview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//创建布局管理
		mAdapter = new AirportStoreAdapter(R.layout.airport_msd_item);
		airportRmspListview.setAdapter(mAdapter);//设置Adapter

		// Load-more appends. With flag false, refreshGen stays unchanged and pageIndex stays at
		// the next page that the last setData set.
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				flag = false;
				getData();
			}
		},airportRmspListview);

		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Store item = (Store) adapter.getData().get(position);
				mContext.startActivity(new Intent(mContext, ShopFreeActivity.class).putExtra("STOREID", item.getId()));
			}
		});


		refreshLayout.setColorSchemeResources(R.color.color_accent);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();//刷新事件调用
			}
		});
		// First load; it runs after the adapter is attached because setData needs the adapter.
		refresh();
	}

	/**
	 * Pull-to-refresh clears the search key and every tab tag and resets the labels of tabs 1 to
	 * 3, so the reload is filtered only by airport. The tab 4 label is left as it is.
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
		params.put("sourceFlag", 1);
		params.put("pageNum", pageIndex);
		// Each filter is sent only when its tab carries a non-null tag, and refresh() clears them
		// all. Any tag on tab 4 sends orderBy 1; otherwise orderBy is 0.
		String terninatTag = (String) mTextviewItemTab1.getTag();
		if (terninatTag != null) {
			params.put("airportTerminal", terninatTag);
		}
		if (searchKey != null) {
			params.put("searchKey", searchKey);
		}
		String typeTab = (String) mTextviewItemTab2.getTag();
		if (typeTab != null) {
			params.put("departureType", typeTab);
		}
		String discountTab = (String) mTextviewItemTab3.getTag();
		if (discountTab != null) {
			params.put("couponType", discountTab);
		}
		if (((Integer)mTextviewItemTab4.getTag())!=null){
			params.put("orderBy", 1);
		}else {
			params.put("orderBy", 0);
		}
		if (mAirportBean != null) {
			params.put("airportInfoId", mAirportBean.getId());
		}

		// Example: a refresh bumps refreshGen to 3 and captures 3. If a tab change bumps it to 4
		// before the reply, the first reply sees 3 != 4 and is ignored. Load-more requests keep
		// the current value.
		if (flag) {
			refreshGen++;
		}
		final int gen = refreshGen;
		// flag is captured here because a later call can change the field before this reply
		// arrives.
		final boolean isRefresh = flag;
		RequestPackage.HomePackage.getStoresList(mContext, params, new JsonCallBackWrapper(this, false) {
			@Override
			public void onSuccess(String jsonStr) {
				if (gen != refreshGen) return;
				refreshLayout.setRefreshing(false);
				if (StringUtils.isEmpty(jsonStr)) {
					// An empty reply to a load-more marks that load as failed. pageIndex is not
					// advanced, so the next try asks for the same page.
					if (!isRefresh) mAdapter.loadMoreFail();
					return;
				}
				topStores = GsonUtils.fromJson(jsonStr, TopStores.class);
				List<Store> list = topStores.getList();
				isLastPage = topStores.isIsLastPage();
				setData(isRefresh, list);
			}

			@Override
			public void onError(String message) {
				super.onError(message);
				if (gen != refreshGen) return;
				refreshLayout.setRefreshing(false);
				if (!isRefresh) mAdapter.loadMoreFail();
			}
		});
	}

	private void setData(boolean isRefresh, List<Store> list) {
		// Advancing only after an accepted reply keeps pageIndex one past the last page shown. A
		// refresh asks for page 1, then pageIndex becomes 2 for the next load-more.
		pageIndex++;
		int size = (list == null ? 0 : list.size());
		if (isRefresh) {
			// A refresh replaces the list even when it is null or empty; a load-more with no
			// stores leaves the list as it is.
			mAdapter.setNewData(list);
		} else {
			if (size > 0) {
				mAdapter.addData(list);
			}
		}
		if (isLastPage) {
			// isRefresh is passed as the adapter's gone flag, so the end footer is hidden when the
			// first page is already the last.
			mAdapter.loadMoreEnd(isRefresh);
		} else {
			mAdapter.loadMoreComplete();
		}
	}

}
