/*
 * Shows the detail screen for one community post, with share, back and follow controls. After the
 * layout is inflated, initData sets the follow label's first state. Taps on those three views all
 * arrive at onViewClicked, which switches on the view id. The view fields are filled by
 * CommunityDetailActivity_ViewBinding and must be set before initData reads guanzu.
 */
package com.zenrevio.airport.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailActivity extends MosActivity {


    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.business_bsh_detail)
    TextView businessBshDetail;
    @BindView(R.id.business_ss)
    ImageView businessSs;
    @BindView(R.id.business_add)
    ImageView businessAdd;
    @BindView(R.id.list_item_name)
    TextView listItemName;
    @BindView(R.id.list_item_data)
    TextView listItemData;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.list_item_sum)
    TextView listItemSum;
    @BindView(R.id.weizi)
    TextView weizi;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.dianzan)
    TextView dianzan;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.guanzu)
    TextView guanzu;
    @BindView(R.id.lianxita)
    TextView lianxita;
    @BindView(R.id.bug)
    TextView bug;


    public List<String> countries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        initData();
    }


    /**
     * Starts the screen with no extras, so nothing about a particular post is passed in.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, CommunityDetailActivity.class);
        mContext.startActivity(intent);
    }

    private void initData() {

        // Selected state and label text are kept together: with selected true, the test
        // !isSelected() is false, so the label reads "关注".
        guanzu.setSelected(true);
        guanzu.setText(!guanzu.isSelected() ? "已关注" : "关注");

    }

    @Override
    public void onClick(View v) {

    }




    @OnClick({R.id.business_add, R.id.business_back, R.id.guanzu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_add:
                // Share only shows a short message and does not open any share action.
                UIUtils.showMessage(mContext, "分享");
                break;
            case R.id.business_back:
                finish();
                break;
            case R.id.guanzu:
                // Flips the selected state and then picks the text from the new state. From
                // selected true, one tap gives false and "已关注", and a second tap gives true and
                // "关注".
                guanzu.setSelected(!guanzu.isSelected());
                guanzu.setText(!guanzu.isSelected() ? "已关注" : "关注");
                UIUtils.showMessage(mContext, "关注");
                break;
        }
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }


}
