/*
 * Lists the current member's saved invoices and hands the tapped one back to the caller as result
 * code 9 with "id" and "type" extras. The RecyclerView and its adapter are set up once in
 * onCreate. Each time the screen resumes, it fetches the list through
 * RequestPackage.Purchasings.getmemberinvoices and replaces the adapter data. An invoice added in
 * InvoiceActivity therefore shows up when this screen returns to the front. The add link opens
 * InvoiceActivity without waiting for a result.
 */
package com.zenrevio.airport.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.InvoiceBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class InvoiceListActivity extends MosActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_add_invoice)
    TextView tvAddInvoice;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.listview_invoice)
    RecyclerView mListview;
    /**
     * Created in initRecycleView; getData's callback checks it for null before using it.
     */
    private BaseQuickAdapter<InvoiceBean, BaseViewHolder> mAdapter;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list);
        ButterKnife.bind(this);
        initRecycleView();
    }

    /**
     * Parses the reply as a JSON array of InvoiceBean. A null result or a missing adapter leaves
     * the current rows unchanged, while a non-null list replaces them all.
     */
    private void getData() {
        RequestPackage.Purchasings.getmemberinvoices(this, ACache.memberId, new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "onSuccess: " + response);
                ArrayList<InvoiceBean> invoiceBeans = (ArrayList<InvoiceBean>) GsonUtils.fromJson(response, new TypeToken<ArrayList<InvoiceBean>>() {
                }.getType());
                if (invoiceBeans == null || mAdapter == null) return;
                mAdapter.setNewData(invoiceBeans);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();

    }

    /**
     * Uses request code 7, the same one InvoiceActivity.startForResult uses, and both screens
     * answer with result code 9 and the same extras.
     */
    public static void startForResult(Activity context) {
        Intent intent = new Intent(context, InvoiceListActivity.class);
        context.startActivityForResult(intent, 7);
    }

    public void initRecycleView() {
        mListview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<InvoiceBean, BaseViewHolder>(R.layout.item_invoice) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, InvoiceBean invoiceBean) {
                baseViewHolder.setText(R.id.tv_name, invoiceBean.getName());
                baseViewHolder.setText(R.id.tv_address, invoiceBean.getAddress());
                baseViewHolder.setText(R.id.tv_bankName, invoiceBean.getBankName());
                // Concatenating with an empty string turns the account value into text, whatever
                // its type.
                baseViewHolder.setText(R.id.tv_bankAccount, "" + invoiceBean.getBankAccount());
            }
        };
        // position indexes the adapter's current data, which getData last replaced.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InvoiceBean invoiceBean = mAdapter.getData().get(position);
                setResult(9, new Intent().putExtra("id", invoiceBean.getId()).putExtra("type", invoiceBean.getType()));
                finish();
            }
        });
        //为RecycleView设置适配器
        mListview.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Empty; it is also bound to iv_back and runs just before onViewClicked(View).
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
    }

    @OnClick({R.id.iv_back, R.id.tv_add_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_invoice:
                InvoiceActivity.start(this);
                break;
        }
    }
}
