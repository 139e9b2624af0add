/*
 * Shows a paged goods list for the store id passed as the "id" extra, filtered by a sort order, a
 * category and a search keyword. Each filter change stores its value and calls refresh, which sets
 * replace mode and page 1 before getData sends every filter along with pageIndex. Load-more calls
 * getData in append mode. Successful replies go to setData, which replaces or appends rows and
 * advances pageIndex. The category and the keyword come back from other screens through
 * onActivityResult, and requestSeq lets replies to superseded requests be ignored.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.BusinessSearchActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.store.StoreGoodsBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MoreCommodityActivity extends MosActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rb_select1)
    RadioButton rbSelect1;
    @BindView(R.id.rb_select2)
    RadioButton rbSelect2;
    @BindView(R.id.rb_select3)
    RadioButton rbSelect3;
    @BindView(R.id.rb_select4)
    RadioButton rbSelect4;
    @BindView(R.id.rv_selectType)
    RecyclerView rvSelectType;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private BaseQuickAdapter mCommodityAdapter;
    /**
     * gcId stays -1 until a category is returned; orderType starts at 0, the same value rb_select1
     * sets.
     */
    private int mId, gcId = -1, orderType;
    /**
     * Search keyword sent with every request. It is empty until the search screen returns one, and
     * pull-to-refresh clears it again.
     */
    private String searchKey = "";
    /**
     * flag true means the next reply replaces the list and false means it is appended; isLastPage
     * comes from the latest reply.
     */
    private boolean flag, isLastPage;
    private int pageIndex = 1;
    /**
     * Counts goods list requests; only the reply to the latest one is used.
     */
    private int requestSeq;
    private int PAGE_SIZE = 10;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_commodity);
        ButterKnife.bind(this);
        mId = getIntent().getIntExtra("id", -1);
        // No request is made here directly; initRecycleView ends with refresh, which makes the
        // first load.
        initRecycleView();
    }

    private void refresh() {
        flag = true;
        pageIndex = 1;
        getData();
    }

    /**
     * pageIndex rises on every successful reply, even an empty one. For example, refresh requests
     * page 1, its reply sets the rows and moves pageIndex to 2, and the next load-more requests
     * page 2. In append mode only a non-empty list is added. Load-more is then ended when
     * isLastPage is set, with refresh passed along, or marked complete so more pages can be
     * requested.
     */
    private void setData(boolean refresh, List<StoreGoodsBean.ListBean> data) {
        pageIndex++;
        final int size = data == null ? 0 : data.size();
        if (refresh) {
            mCommodityAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mCommodityAdapter.addData(data);
            }
        }
        if (isLastPage) {
            //数据全部加载完毕
            mCommodityAdapter.loadMoreEnd(refresh);
        } else {
            mCommodityAdapter.loadMoreComplete();
        }
    }

    private void getData() {
        // Each request takes a new number, and both callbacks return early when another request
        // has started since; for example, a sort tap during a load-more leaves the load-more reply
        // unused.
        final int seq = ++requestSeq;
        RequestPackage.HomePackage.getstoregoodslist(mContext, mId, -1, orderType, gcId, pageIndex, searchKey, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                if (seq != requestSeq) {
                    return;
                }
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // An empty body is reported as a failed load-more only when appending.
                if (StringUtils.isEmpty(s)) {
                    if (!flag) mCommodityAdapter.loadMoreFail();
                    return;
                }
                StoreGoodsBean storeGoodsBean = GsonUtils.fromJson(s, StoreGoodsBean.class);
                List<StoreGoodsBean.ListBean> list = storeGoodsBean.getList();
                isLastPage = storeGoodsBean.isIsLastPage();
                setData(flag, list);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (seq != requestSeq) {
                    return;
                }
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                if (!flag) mCommodityAdapter.loadMoreFail();
            }

        });
    }

    public void initRecycleView() {
        mCommodityAdapter = new BaseQuickAdapter<StoreGoodsBean.ListBean, BaseViewHolder>(R.layout.item_commodity) {
            @Override
            protected void convert(BaseViewHolder helper, StoreGoodsBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getName());
                // The price is shown with two decimals; for example, 12.5 appears as "¥12.50".
                helper.setText(R.id.tv_price, String.format("¥%.2f", item.getPrice()));
                helper.setText(R.id.tv_sales, getString(R.string.sales) + item.getSaleNum());
                helper.setText(R.id.tv_praise, getString(R.string.praise) + item.getGoodCommentRatio() + "%");
                ImageView imageView = helper.getView(R.id.iv_iamge);
                GlideUtil.loadImage(imageView, item.getImg());
            }
        };

        mCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's goods id opens CommodityDetailsActivity.
                StoreGoodsBean.ListBean listBean = (StoreGoodsBean.ListBean) adapter.getData().get(position);
                startActivity(new Intent(mContext, CommodityDetailsActivity.class)
                        .putExtra("id", listBean.getId()));
            }
        });

        rvCommodity.setLayoutManager(new LinearLayoutManager(this));
        rvCommodity.setAdapter(mCommodityAdapter);

        mCommodityAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                flag = false;
                getData();
            }
        }, rvCommodity);

        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops the search keyword but keeps orderType and gcId.
                searchKey = "";
                refresh();
            }
        });
        // This is the first load, so the views must be bound before initRecycleView runs.
        refresh();
    }


    @OnClick({R.id.iv_back, R.id.et_search, R.id.iv_select, R.id.rb_select1, R.id.rb_select2, R.id.rb_select3, R.id.rb_select4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.et_search:
                BusinessSearchActivity.start((Activity) mContext, -1, 100);
                break;
            case R.id.iv_select:
                // The category screen gets the store id and request code 101; onActivityResult
                // reads gcId from its reply.
                startActivityForResult(new Intent(mContext, MoreCommodityCategoryActivity.class).putExtra("id", mId), 101);
                break;
            case R.id.rb_select1:
                orderType = 0;
                refresh();
                break;
            case R.id.rb_select2:
                orderType =1;
                refresh();
                break;
            case R.id.rb_select3:
                // rb_select3 alternates on each tap: the first tap sets saleFlag 1 and orderType
                // 2, the next sets saleFlag 0 and orderType 5, and the arrow icon follows
                // saleFlag. Both flags keep their value when another tab is chosen.
                if(saleFlag==0){
                    saleFlag = 1;
                    orderType = 2;
                }else{
                    saleFlag = 0;
                    orderType = 5;
                }
                changeUpAndDown((RadioButton) view,saleFlag);
                refresh();
                break;
            case R.id.rb_select4:  //按价格排序
                // rb_select4 alternates in the same way, between orderType 3 (priceFlag 1) and
                // orderType 4 (priceFlag 0).
                if(priceFlag==0){
                    priceFlag = 1;
                    orderType = 3;
                }else{
                    priceFlag = 0;
                    orderType = 4;
                }
                changeUpAndDown((RadioButton) view,priceFlag);
                refresh();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back without an intent are ignored.
        if (data != null) {
            // 100: 搜索页返回关键字
            if (requestCode == 100 && resultCode == 667) {
                searchKey = data.getStringExtra("SEARCHKEY");
                refresh();
            }
            // A category result needs resultCode 1; a missing gcId extra resets the filter to -1.
            if (requestCode == 101 && resultCode == 1) {
                gcId = data.getIntExtra("gcId",-1);
                refresh();
            }
        }
    }

    private int saleFlag = 0,priceFlag = 0;

    /**
     * flag 0 shows the down arrow, and any other value shows the up arrow.
     */
    private void changeUpAndDown(RadioButton view, int flag) {
        Drawable drawable;
        if(flag==0){
            drawable = getResources().getDrawable(R.drawable.price_selector_down);
        }else{
            drawable= getResources().getDrawable(R.drawable.price_selector_up);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds it would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null,null,drawable,null);

    }

    /**
     * Plain holder that pairs a display name with an id.
     */
    public static class TypeBean {
        private String name;
        private int id;

        public TypeBean(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

}
