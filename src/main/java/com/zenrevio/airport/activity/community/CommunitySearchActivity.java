package com.zenrevio.airport.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.utils.UIUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen whose list rows open CommunityDetailActivity.
 */
public class CommunitySearchActivity extends MosActivity {


    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.business_add)
    ImageView businessAdd;
    @BindView(R.id.business_bsh_detail)
    EditText businessBshDetail;
    @BindView(R.id.business_ss_text)
    TextView businessSsText;
    @BindView(R.id.business_bsh_listview)
    ListView businessBshListview;
    public List<String> countries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_business_search layout, so every id bound for this class must exist
        // there or binding throws.
        setContentView(R.layout.activity_business_search);
        initData();
    }


    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, CommunitySearchActivity.class);
        mContext.startActivity(intent);
    }

    private void initData() {
        // The list is cleared first so that a repeat call does not append the seven entries twice.
        countries.clear();
        countries.add("中");
        countries.add("美");
        countries.add("英");
        countries.add("俄");
        countries.add("意");
        countries.add("德");
        countries.add("法");
        CommunitySearchActivity.BusinessAdapter businessAdapter = new CommunitySearchActivity.BusinessAdapter(mContext, countries);
        businessBshListview.setAdapter(businessAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Opens the detail screen without passing the row's data or position.
     */
    @OnItemClick(R.id.business_bsh_listview)
    public void onBusinessBshItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommunityDetailActivity.start(mContext);
    }


    class BusinessAdapter extends CommonAdapter<String> {

        public BusinessAdapter(Context context, List<String> list) {
            // Each row is inflated from community_sub_tab_item.
            super(context, R.layout.community_sub_tab_item, list);
        }

        @Override
        protected void convert(ViewHolder holder, String s, int position) {

        }
    }

    /**
     * business_add is bound as a field but not listed here, so it has no click handler on this
     * screen.
     */
    @OnClick({R.id.business_back, R.id.business_ss_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_back:
                finish();
                break;
            case R.id.business_ss_text:
                UIUtils.showMessage(mContext, "搜索");
                break;
        }
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }


}
