/*
 * Lists purchasing entries of two kinds, switched by two tabs in a custom title bar, in a
 * RecyclerView backed by a BaseQuickAdapter. The shared type field (0 or 1) decides which kind
 * getPurchasings asks for, and it is also passed to the add screen opened by the title bar's right
 * image and to the detail screen opened by tapping a row. onCreate builds the title bar, adapter
 * and list, and onResume loads the data, so the list is fetched on first show and again after
 * returning from another screen. Each tab tap updates the tab highlight, sets type and reloads.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.BusinessAddActivity;
import com.zenrevio.airport.activity.business.BusinessDetailActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.adapter.IncidentallyAdapter;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.PurchasingsBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class IncidentallyActivity extends MosActivity {
    @BindView(R.id.titlebar_incidentally_activity)
    TitleBar mTitlebar;
    @BindView(R.id.business_bsh_listview)
    RecyclerView businessBshListview;
    private IncidentallyAdapter mBusinessAdapter;
    /**
     * Starts at 0, which matches the help-sell tab that initCenterTitleView marks as selected.
     */
    int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incidentally);
        ButterKnife.bind(this);
        mTitlebar.setCenterLayout(initCenterTitleView());
        mTitlebar.setRightImageResource(R.drawable.business_add);
        mTitlebar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current tab's type to the add screen.
                BusinessAddActivity.start(mContext, type);
            }
        });
        refreshListView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this one call covers both the first load and
        // reloads after coming back.
        getPurchasings();
    }

    private void refreshListView() {
        mBusinessAdapter = new IncidentallyAdapter(R.layout.item_business);
        mBusinessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData returns the list most recently given to setNewData, so the position
                // matches the shown row.
                List<IncidentallyBean> data = adapter.getData();
                BusinessDetailActivity.start(mContext, data.get(position).getId(), type, true);
            }
        });
        businessBshListview.setLayoutManager(new LinearLayoutManager(mContext));
        businessBshListview.setAdapter(mBusinessAdapter);
    }


    @NonNull
    private View initCenterTitleView() {
        View titleView = View.inflate(mContext, R.layout.layout_center_title_incidentally, null);
        final TextView textHelpSell = (TextView) titleView.findViewById(R.id.textview_center_title_help_sell);
        final TextView textAskSell = (TextView) titleView.findViewById(R.id.textview_center_title_ask_sell);
        // Initial state: help-sell is selected at text size 14 and ask-sell keeps its layout size;
        // each tap then sets the tapped tab to 14 and the other to 13.
        textHelpSell.setSelected(true);
        textHelpSell.setTextSize(14);
        textHelpSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textAskSell.setSelected(false);
                textAskSell.setTextSize(13);
                textHelpSell.setSelected(true);
                textHelpSell.setTextSize(14);
                // Help-sell maps to type 0 and ask-sell to type 1 for every later request and
                // screen launch.
                type = 0;
                getPurchasings();
            }
        });
        textAskSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textHelpSell.setSelected(false);
                textHelpSell.setTextSize(13);
                textAskSell.setSelected(true);
                textAskSell.setTextSize(14);
                type = 1;
                getPurchasings();
            }
        });
        return titleView;
    }

    private void getPurchasings() {
        // Sends the route in "rq", the tab type, the current member id under both memberId and
        // memberId2, and page 1, so only the first page is shown.
        HttpParams params = new HttpParams();
        params.put("rq", "/app/getPurchasings");
        params.put("type", type);
        params.put("memberId", ACache.memberId);
        params.put("memberId2", ACache.memberId);
        params.put("pageNum", 1);
        RequestPackage.Purchasings.getPurchasings(mContext, params, new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String json) {
                // An empty response returns early and leaves the previous list on screen.
                if (StringUtils.isEmpty(json))
                    return;
                PurchasingsBean purchasingsBean = GsonUtils.fromJson(json, PurchasingsBean.class);
                // setNewData replaces the adapter's whole data set, so switching tabs does not mix
                // the two kinds.
                mBusinessAdapter.setNewData(purchasingsBean.getList());
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, IncidentallyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }
}
