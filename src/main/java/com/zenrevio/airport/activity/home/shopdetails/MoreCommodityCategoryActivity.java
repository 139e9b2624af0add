/*
 * Reads a store id from the "id" intent extra and requests that store's goods categories. It shows
 * them as a single-column list with one extra catch-all entry appended at the end. Tapping an
 * entry sends that entry's id back as the "gcId" extra with result code 1 and closes the screen.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 商品分类列表，选中后把分类 id 返回
 */

public class MoreCommodityCategoryActivity extends MosActivity {
    @BindView(R.id.list_view)
    RecyclerView rvSelectType;
    private BaseQuickAdapter mSelectTypeAdapter;
    /**
     * Id of the tapped category; it is set only in the item click handler, just before the result
     * is sent.
     */
    private int gcId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_commodity_category);
        // Falls back to 0 when the caller passes no "id" extra, and that value is sent to the
        // request unchanged.
        int id = getIntent().getIntExtra("id", 0);
        // The adapter has to exist before the request starts, because onSuccess calls setNewData
        // on it.
        initList();
        getGoodsClassesin(id);
    }

    @Override
    public void onClick(View v) {

    }

    private void initList(){
        mSelectTypeAdapter = new BaseQuickAdapter<MoreCommodityActivity.TypeBean,BaseViewHolder>(R.layout.commodity_category_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MoreCommodityActivity.TypeBean typeBean) {
                baseViewHolder.setText(R.id.tv_category,typeBean.getName());
            }
        };
        mSelectTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into the adapter's data, so the appended catch-all
                // entry is the last position.
                MoreCommodityActivity.TypeBean item = (MoreCommodityActivity.TypeBean)adapter.getData().get(position);
                gcId = item.getId();
                // Uses result code 1 rather than RESULT_OK, which is -1, so the caller must
                // compare against 1 to read gcId.
                setResult(1,new Intent().putExtra("gcId",gcId));
                finish();
            }
        });
        rvSelectType.setLayoutManager(new LinearLayoutManager(this));
        rvSelectType.setAdapter(mSelectTypeAdapter);
    }

    private void getGoodsClassesin(int id){
        RequestPackage.HomePackage.getGoodsClassesinStore(mContext, id, new JsonCallBackWrapper(this,false) {
            @Override
            public void onSuccess(String json) {
                // An empty response leaves the list empty, with no catch-all entry either.
                if (StringUtils.isEmpty(json)){return;}
                List<MoreCommodityActivity.TypeBean> typeList = (List<MoreCommodityActivity.TypeBean>) GsonUtils.fromJson(json,new TypeToken<ArrayList<MoreCommodityActivity.TypeBean>>(){}.getType());
                // The entry labelled "全部分类" carries id -1, so choosing it returns gcId -1 to the
                // caller.
                typeList.add(new MoreCommodityActivity.TypeBean("全部分类",-1));
                mSelectTypeAdapter.setNewData(typeList);
            }
        });
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }
}
