/*
 * Shows the member's own submitted finds as a paged list with pull-to-refresh and load-more, one
 * row per find with its name, address name, intro, time, reward and review status. onResume calls
 * refresh, which sets flag, bumps refreshSeq and resets pageIndex to 1. getData copies flag and
 * refreshSeq, requests that page for ACache.memberId, drops replies whose copy of refreshSeq is
 * stale, and hands the rest to setData. setData replaces or appends rows and advances pageIndex. A
 * separate dictionary request fills addressTypeList for getAddressType, and the title bar's right
 * image opens AirportAddFoundActivity.
 */
package com.zenrevio.airport.activity.home.airport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.BasedicBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.FindBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.FindInsideBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的发现
 */
public class AirportMyFoundActivity extends MosActivity {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_findlist)
    RecyclerView rvFindlist;
    @BindView(R.id.titlebar_rest_room_found)
    TitleBar mTitlebar;

    /**
     * Address-type dictionary entries; stays null until getBasedics succeeds with a non-null list.
     */
    private List<BasedicBean.ListBean> addressTypeList;
    /**
     * Starts the screen with no extras, so whose finds are listed depends only on ACache.memberId
     * when each request is sent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AirportMyFoundActivity.class));
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    private BaseQuickAdapter mAdapter;
    /**
     * Page number sent with the next getFootmarks request; refresh sets it to 1 and each
     * successful setData adds 1, so after page 1 loads a load-more asks for page 2.
     */
    private int pageIndex;
    //默认每页显示10条
    private int PAGE_SIZE = 10;
    /**
     * This flag tells the next getData request what to do. True replaces the list (refresh) and
     * false appends to it (load more).
     */
    private boolean flag;
    // Bumped by refresh(); responses to requests issued before the latest refresh are ignored.
    private int refreshSeq;
    //是否是最后一页 Default:false
    private boolean isLastPage = false;

    private void initTitlebar() {
        mTitlebar.setRightImageResource(R.drawable.business_add);
        mTitlebar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              startActivity(new Intent(mContext,AirportAddFoundActivity.class));
            }
        });
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is not requested here; the first page comes from onResume, which runs after
        // onCreate.
        setContentView(R.layout.activity_airport_my_found);
        initTitlebar();
        initAdapter();
        getBasedics();
    }
    /**
     * 获取基础字典：地址类型
     */
    private void getBasedics() {
        // Asks for the "ADDRESS_TYPE" dictionary; an empty reply leaves addressTypeList as it was.
        RequestPackage.HomePackage.getBasedics(mContext, "ADDRESS_TYPE",1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String data) {
                if (StringUtils.isEmpty(data)) return;
                 BasedicBean  basedicBean = GsonUtils.fromJson(data, BasedicBean.class);
                Log.d(TAG, "onSuccess: "+data);
                if(basedicBean.getList()!=null){
                    addressTypeList = basedicBean.getList();
                }
            }
        });
    }

    /**
     * Scans the dictionary for the first entry whose id matches and returns its name; if the
     * dictionary has not loaded or no id matches, returns the fixed text "无添加".
     */
    public String  getAddressType(int id){
        if(addressTypeList!=null){
        for(int i=0;i<addressTypeList.size();i++){
            if(addressTypeList.get(i).getId()==id){
                return addressTypeList.get(i).getDicName();
            }
          }
        }
        return "无添加";
    }


    private void initAdapter() {
        rvFindlist.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Each row is a FindInsideBean; the address text comes from the item's own getAddressName,
        // not from getAddressType.
        mAdapter=new BaseQuickAdapter<FindInsideBean, BaseViewHolder>(R.layout.item_find_list) {
            @Override
            protected void convert(BaseViewHolder helper, FindInsideBean item) {
                helper.setText(R.id.tv_shop_name,item.getName());
                helper.setText(R.id.tv_shop_type, item.getAddressName());
                helper.setText(R.id.tv_shop_desc,item.getIntro());
                helper.setText(R.id.tv_time,item.getAddTime());
                //飞豆
                if(item.getReward()==0){
                    helper.setVisible(R.id.tv_fd,false);
                }else{
                    helper.setVisible(R.id.tv_fd,true);
                    helper.setText(R.id.tv_fd,"+"+item.getReward()+"飞豆");
                }
             //状态：0待审核/1 审核通过/2 拒绝审核/3 已采纳
                String status = "";
                // Status codes outside 0–3 leave the status label empty.
                switch (item.getStatus()){
                    case 0:
                        status = "待审核";
                        break;
                    case 1:
                        status = "审核通过";
                        break;
                    case 2:
                        status = "拒绝审核";
                        break;
                    case 3:
                        status = "已采纳";
                        break;
                }
                // A null or empty review opinion is replaced by a fixed thank-you message.
                if(TextUtils.isEmpty(item.getVerifyOpinion())){
                    helper.setText(R.id.tv_examine_desc,"感谢您的反馈，我们将很快进行审核！");
                }else{
                    helper.setText(R.id.tv_examine_desc,item.getVerifyOpinion());
                }
                helper.setText(R.id.tv_examine_statue,status);
            }
        };
        rvFindlist.setAdapter(mAdapter);
        // Load-more sends the current pageIndex with flag false, so setData appends; rvFindlist is
        // passed so the adapter can track scrolling.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                flag=false;
                getData();
            }
        },rvFindlist);

        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
             refresh();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
      // Refreshing on every resume reloads page 1 when the user returns, e.g. after adding a find.
      refresh();
    }

    private void getData(){
        // Copied now because flag and refreshSeq can change before the reply arrives; the
        // callbacks compare against these copies.
        final boolean isRefresh = flag;
        final int seq = refreshSeq;
        RequestPackage.HomePackage.getFootmarks(mContext, ACache.memberId,pageIndex,  new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String data) {
                if (seq != refreshSeq) return;
                refreshLayout.setRefreshing(false);
                if (StringUtils.isEmpty(data)) return;
                FindBean findBean = GsonUtils.fromJson(data, FindBean.class);

                List<FindInsideBean> markList = findBean.getList();
                isLastPage = findBean.isIsLastPage();
                // An empty page still reaches setData, so a refresh clears the list and the
                // adapter's load-more state is completed or ended.
                if (markList != null){
                    setData(isRefresh,markList);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (seq != refreshSeq) return;
                refreshLayout.setRefreshing(false);
                // Only a failed load-more is reported to the adapter's footer; a failed refresh
                // just stops the spinner and keeps the current rows.
                if (!isRefresh) mAdapter.loadMoreFail();
            }
        });
    }

    private void setData(boolean isRefresh, List<FindInsideBean> data) {
        // Advanced even for an empty page, so the next load-more asks for the following page
        // number.
        pageIndex++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // After a refresh loadMoreEnd gets true, which hides the end footer; otherwise the footer
        // shows the end, and loadMoreComplete lets the adapter ask for more pages.
        if(isLastPage){
            mAdapter.loadMoreEnd(isRefresh);
        }else{
            mAdapter.loadMoreComplete();
        }
    }
    /**
     * 刷新
     */
    private void refresh() {
        // flag true makes the coming reply replace the list; incrementing refreshSeq makes replies
        // to any older request, including an in-flight load-more, be dropped in getData.
        flag = true;
        refreshSeq++;
        pageIndex = 1;
        getData();
    }

}
