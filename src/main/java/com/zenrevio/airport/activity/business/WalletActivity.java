/*
 * Shows the member's wallet: a balance header filled by one request and a paged list of
 * transaction records filled by another, both started from initAdapter once onCreate has bound the
 * views. Paging runs through refresh or the adapter's load-more callback. Each sets flag and calls
 * getData, whose success path feeds setData, which advances pageIndex and either replaces or
 * appends rows. The withdraw button first checks for a bound bank card, then either opens the
 * withdrawal screen with the first card or offers to bind one.
 */
package com.zenrevio.airport.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.CommonWebActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.BankdCardBindBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.TransactionRecordBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends MosActivity {

    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.business_bsh_detail)
    TextView businessBshDetail;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_frozenmoney)
    TextView tvFrozenmoney;
    @BindView(R.id.tv_withdrawalsmoney)
    TextView tvWithdrawalsmoney;
    @BindView(R.id.tv_withdrawals)
    TextView tvWithdrawals;
    @BindView(R.id.rv_transactionrecord)
    RecyclerView rvTransactionrecord;
    /**
     * Declared with a raw type; its rows are TransactionRecordBean items rendered with
     * item_detail_fly_bean in convert below.
     */
    BaseQuickAdapter mAdapter;
    /**
     * True when the pending request is a refresh (set in refresh) and false for load-more; the
     * callbacks in getData pass it on to decide between replacing or appending rows and whether to
     * report a load-more failure.
     */
    private boolean flag;
    /**
     * Next 1-based page to request; refresh resets it to 1 and setData increments it only when a
     * page arrives, so a failed request leaves it on the same page.
     */
    private int pageIndex;
    /**
     * Copied from each response's isIsLastPage and read by setData to decide how loading ends.
     */
    private boolean isLastPage;
    private int PAGE_SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // ButterKnife.bind must come after setContentView because it looks the views up in the
        // content just set, and initAdapter needs rvTransactionrecord bound.
        ButterKnife.bind(this);
        initAdapter();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);

    }

    private void initAdapter() {
        rvTransactionrecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each row shows the record's introduction, add time and amount prefixed with ¥; the
        // amount is always coloured R.color.bank.
        mAdapter = new BaseQuickAdapter<TransactionRecordBean, BaseViewHolder>(R.layout.item_detail_fly_bean) {
            @Override
            protected void convert(BaseViewHolder helper, TransactionRecordBean item) {
                helper.setText(R.id.textview_fly_bean_item_name, item.getIntroduction());
                helper.setText(R.id.textview_fly_bean_item_date, item.getAddTime());
                helper.setText(R.id.textview_fly_bean_item_number, "¥" + item.getAmount());
                helper.setTextColor(R.id.textview_fly_bean_item_number, getResources().getColor(R.color.bank));

            }
        };
        rvTransactionrecord.setAdapter(mAdapter);
        // Load-more marks the next response as an append by clearing flag; pageIndex already
        // points at the next page because setData advanced it after the previous response.
        mAdapter.setOnLoadMoreListener(() -> {
            flag = false;
            getData();
        }, rvTransactionrecord);
        // The balance request and the first page request are sent back to back and do not depend
        // on each other.
        getMemberAccountMoney();
        refresh();

    }

    /**
     * Example: refresh sets pageIndex to 1, the first response replaces the list and makes it 2,
     * and the next load-more asks for page 2, appends it and makes it 3. A null list counts as
     * size 0: on refresh it is passed to setNewData as is, and on load-more nothing is appended.
     */
    private void setData(boolean isRefresh, List<TransactionRecordBean> info) {
        pageIndex++;
        int size = info == null ? 0 : info.size();
        if (isRefresh) {
            mAdapter.setNewData(info);
        } else {
            if (size > 0) {
                mAdapter.addData(info);
            }
        }
        // isRefresh is passed as the adapter's gone flag, so when the first page is already the
        // last one the end-of-list footer is hidden, while reaching the end by scrolling shows it.
        // Otherwise loadMoreComplete lets the adapter trigger load-more again.
        if (isLastPage) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void showBottomSheetList(final List<BankdCardBindBean.BindInfoBean> bindInfo) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (int i = 0; i < bindInfo.size(); i++) {
            builder.addItem(bindInfo.get(i).getBankName());
        }
        builder.setOnSheetItemClickListener((dialog1, itemView, position, tag) -> dialog1.dismiss())
                .build()
                .show();
    }

    private void getMemberAccountMoney() {
        RequestPackage.Self.getmemberaccountmoney(mContext, ACache.memberId, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String result) {
                try {
                    // All three keys are read before any label is set, so a missing key makes
                    // getString throw JSONException and leaves all three amounts as they were.
                    JSONObject object = new JSONObject(result);
                    String balance = object.getString("balance");
                    String availableMoney = object.getString("availableMoney");
                    String freezeMoney = object.getString("freezeMoney");
                    tvTotalMoney.setText("¥" + balance);
                    tvFrozenmoney.setText("¥" + freezeMoney);
                    tvWithdrawalsmoney.setText("¥" + availableMoney);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * 获取用户绑定的卡
     */
    private void bindmemberaccount() {
        RequestPackage.Self.getmemberaccount(mContext, ACache.memberId, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String result) {
                BankdCardBindBean bindBankCardBean = GsonUtils.fromJson(result, BankdCardBindBean.class);
                // Only the string "1" counts as bound; null or any other value shows the bind
                // prompt. When bound, the first card in bindInfo is passed on, and a null or empty
                // list does nothing.
                if ("1".equals(bindBankCardBean.getHasBind())) {
                    List<BankdCardBindBean.BindInfoBean> bindInfo = bindBankCardBean.getBindInfo();
                    if (bindInfo != null && bindInfo.size() > 0) {
                        BankdCardBindBean.BindInfoBean bean = bindInfo.get(0);
                        WithdrawalsActivity.start(mContext,bean);
                    }
                } else {
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setTitle(getString(R.string.warm_prompt))
                            .setMessage(getString(R.string.bind_hint))
                            .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, getString(R.string.bind), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // Started with startActivity rather than for a result, so
                                    // nothing here re-checks the binding when that screen closes.
                                    startActivity(new Intent(mContext, BindBankCardActivity.class));
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });

    }

    /**
     * 分页获取交易记录
     */
    private void getData() {
        // Requests page pageIndex of the member's records; flag is read in the callbacks when the
        // response arrives, not captured when the request is sent.
        RequestPackage.Self.getmemberaccountrecords(mContext, ACache.memberId, pageIndex, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String result) {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                // PageNavigation<TransactionRecordBean> without losing the element type.
                PageNavigation<TransactionRecordBean> pageNavigation = GsonUtils.fromJson(result, new TypeToken<PageNavigation<TransactionRecordBean>>() {
                }.getType());
                isLastPage = pageNavigation.isIsLastPage();
                setData(flag, pageNavigation.getList());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Only a load-more failure is reported to the adapter, which lets it offer a
                // retry; pageIndex was not advanced, so the retry asks for the same page.
                if (!flag) mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Restarts paging from page 1 and marks the response as a replacement of the whole list.
     */
    private void refresh() {
        flag = true;
        pageIndex = 1;
        getData();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * toobat_right has no field in this class; the binding class attaches its listener, and its
     * clicks reach this switch like the others. tv_withdrawals goes through the bound-card check
     * instead of opening the withdrawal screen directly.
     */
    @OnClick({R.id.business_back, R.id.tv_rule, R.id.tv_withdrawals, R.id.toobat_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_back:
                finish();
                break;
            case R.id.tv_rule:
                startActivity(new Intent(mContext, CommonWebActivity.class).putExtra("TYPE", 3));
                break;
            case R.id.tv_withdrawals:
                bindmemberaccount();
                break;
            case R.id.toobat_right:
                startActivity(new Intent(mContext, BindBankCardActivity.class));
                break;
        }
    }
}
