/*
 * Shows the user's total score and a paged list of score records. onCreate binds the views and
 * sets up the RecyclerView, which also sends the first request for page 1. Each successful
 * response updates the total, and setData then replaces or appends rows, advances pageIndex and
 * tells the adapter whether more pages follow. The adapter's load-more callback requests the next
 * page. The two click targets open either the how-to-gain screen or a web page.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.CommonWebActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.FlyScoresBean;
import com.zenrevio.airport.netBean.SelfNetBean.GetScoreRes;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.widget.loadmoreview.LoadMoreFooter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 积分明细
 */
public class FlyBeanActivity extends MosActivity implements LoadMoreFooter.OnLoadMoreListener {
    @BindView(R.id.imageview_fly_bean_gain_btn)
    TextView mImageviewGainBtn;
    @BindView(R.id.textview_fly_bean_center_num)
    TextView mTextviewCenterNum;
    @BindView(R.id.listview_fly_bean_detail)
    RecyclerView mListviewDetail;
    /**
     * True only for the first request; the first load-more sets it to false and nothing sets it
     * back, so every later response is appended.
     */
    boolean isRefresh = true;
    /**
     * Next page to request. It starts at 1 and goes up by one after each successful response.
     */
    private int pageIndex = 1;
    private GetScoreRes mData;
    private LoadMoreFooter mFooter;
    private boolean isLastPage;
    private int PAGE_SIZE = 10;
    private BaseQuickAdapter<FlyScoresBean.ScoreRecordsBean.ListBean, BaseViewHolder> mAddressManageAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FlyBeanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_bean);
        ButterKnife.bind(this);
        // The how-to-gain text is wired by hand, while the gain button is bound through @OnClick;
        // both clicks reach onClick.
        findViewById(R.id.textview_fly_bean_how_gain).setOnClickListener(this);
        initRecycleView();

    }

    public void initRecycleView() {

        mListviewDetail.setLayoutManager(new LinearLayoutManager(this));
        mAddressManageAdapter = new BaseQuickAdapter<FlyScoresBean.ScoreRecordsBean.ListBean, BaseViewHolder>(R.layout.item_detail_fly_bean) {
            @Override
            protected void convert(BaseViewHolder helper, FlyScoresBean.ScoreRecordsBean.ListBean bean) {
                helper.setText(R.id.textview_fly_bean_item_name,bean.getShortDesc());

                helper.setText(R.id.textview_fly_bean_item_date, bean.getAddTime());
                // Positive scores get a plus sign, so 5 shows as +5. Negative scores already carry
                // their minus, so -3 shows as -3, and zero shows as 0.
                helper.setText(R.id.textview_fly_bean_item_number, (bean.getScore() > 0 ? "+" : "") + bean.getScore()+"");


            }
        };
        mListviewDetail.setAdapter(mAddressManageAdapter);
        mAddressManageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more switches to append mode and asks for the current pageIndex.
                isRefresh = false;
                refreshData();
            }
        }, mListviewDetail);
        // The first request runs with isRefresh true, so its rows replace the list.
        refreshData();
    }

    private void refreshData() {

        RequestPackage.Self.getScores(mContext, SystemPrefs.readUserId(mContext), pageIndex, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String jsonValue) {
                FlyScoresBean flyScoresBean = GsonUtils.fromJson(jsonValue, FlyScoresBean.class);
                int totalScore = flyScoresBean.getTotalScore();
                mTextviewCenterNum.setText(""+totalScore);
                FlyScoresBean.ScoreRecordsBean scoreRecordsBean = flyScoresBean.getScoreRecords();
                List<FlyScoresBean.ScoreRecordsBean.ListBean> data = scoreRecordsBean.getList();
                // The server's last-page flag decides in setData whether load-more ends.
                isLastPage = scoreRecordsBean.isIsLastPage();
                setData(isRefresh,data);

            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // pageIndex only advances in setData, so after an error the next load-more asks
                // for the same page again. A failed first load only gets the wrapper's default
                // error handling.
                if (!isRefresh) mAddressManageAdapter.loadMoreFail();
            }
        });
    }

    private void setData(boolean isRefresh,List<FlyScoresBean.ScoreRecordsBean.ListBean> data) {
        // pageIndex goes up before the rows are applied, so after page 1 it is 2. A refresh
        // replaces the list even when data is null, while an append with zero rows leaves the list
        // unchanged.
        pageIndex++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAddressManageAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAddressManageAdapter.addData(data);
            }
        }
         if (isLastPage) {
            // the end
            mAddressManageAdapter.loadMoreEnd(isRefresh);
        } else {
            mAddressManageAdapter.loadMoreComplete();
        }
    }


    @OnClick(R.id.imageview_fly_bean_gain_btn)
    @Override
    public void onClick(View v) {
        // Any other click, here the gain button, opens CommonWebActivity with TYPE 4.
        if (v.getId() == R.id.textview_fly_bean_how_gain) {
            HowGainFlyBeanActivity.start(mContext);
            return;
        }
        startActivity(new Intent(mContext, CommonWebActivity.class).putExtra("TYPE",4));
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    public void onLoadMore() {

    }
}
