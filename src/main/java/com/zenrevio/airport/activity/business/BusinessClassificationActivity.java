/*
 * Lets the user pick a goods category from a two-pane screen and returns the pick to the caller.
 * getData loads the top-level categories and inserts a selected placeholder entry at index 0. It
 * shows them in the left list, then calls gettopgoodsclasss, whose result becomes the
 * placeholder's children. Tapping a left item moves the selection flag to it, updates tvType and
 * shows its children in the three-column right grid. Tapping a grid item sets result code 666 with
 * CLASSID and name extras and finishes. mBslist is shared by both network callbacks and must be
 * filled before gettopgoodsclasss runs.
 */
package com.zenrevio.airport.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.store.BusinessClassificationBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.ChildrenClassesBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BusinessClassificationActivity extends MosActivity {
    @BindView(R.id.tb_toolbar)
    TitleBar tbToolbar;
    @BindView(R.id.rv_listLeft)
    RecyclerView rvListLeft;
    @BindView(R.id.rv_listRight)
    RecyclerView rvListRight;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Left list adapter; its data becomes mBslist once getData succeeds.
     */
    private BaseQuickAdapter mLeftAdapter;
    /**
     * Top-level categories with the placeholder at index 0; null until the first request parses.
     */
    private ArrayList<BusinessClassificationBean> mBslist;
    /**
     * Right grid adapter; its data is swapped for the children of whichever left item was tapped.
     */
    private BaseQuickAdapter mRightAdapter;

    /**
     * Starts the picker with request code 1; the caller receives the pick in onActivityResult with
     * result code 666.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BusinessClassificationActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_classification);
        // initView must run before getData because the network callbacks write into the adapters
        // it creates.
        initView();
        getData();
    }

    private void initView() {
        rvListLeft.setLayoutManager(new LinearLayoutManager(this));

        rvListRight.setLayoutManager(new GridLayoutManager(this, 3));


        mLeftAdapter = new BaseQuickAdapter<BusinessClassificationBean, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder helper, BusinessClassificationBean item) {
                // Selected rows get a white background and blue_dark text, others get
                // sort_catagory and login_title_color. The click handler below keeps one row
                // selected.
                if (item.isSelect()) {
                    helper.setBackgroundColor(R.id.title, getResources().getColor(R.color.white));

                } else {
                    helper.setBackgroundColor(R.id.title, getResources().getColor(R.color.sort_catagory));
                }
                if (item.isSelect()) {
                    helper.setTextColor(R.id.title, getResources().getColor(R.color.blue_dark));
                } else {
                    helper.setTextColor(R.id.title, getResources().getColor(R.color.login_title_color));
                }
                helper.setText(R.id.title, item.getName());
            }
        };
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with three server categories the list has four rows. Tapping position 2
                // clears all four flags, selects the second server category, puts its name in
                // tvType and redraws every row so the old highlight disappears.
                List<BusinessClassificationBean> data = adapter.getData();
                for (BusinessClassificationBean bean : data) {
                    bean.setSelect(false);
                }
                data.get(position).setSelect(true);
                tvType.setText(data.get(position).getName());
                adapter.notifyDataSetChanged();
                List<ChildrenClassesBean> childrenClasses = data.get(position).getChildrenClasses();

                // Replaces the grid contents with the tapped category's children.
                mRightAdapter.setNewData(childrenClasses);

            }
        });
        mRightAdapter = new BaseQuickAdapter<ChildrenClassesBean, BaseViewHolder>(R.layout.item_businessclass) {
            @Override
            protected void convert(BaseViewHolder helper, ChildrenClassesBean item) {
                ImageView icon = (ImageView) helper.getView(R.id.iv_logo);
                GlideUtil.loadImage(icon, item.getImg());
                helper.setText(R.id.tv_title, item.getName());


            }
        };
        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The caller receives result code 666 with extras CLASSID (the child's id) and
                // name, and the screen closes right after.
                ChildrenClassesBean data = (ChildrenClassesBean) adapter.getData().get(position);
                setResult(666, new Intent().putExtra("CLASSID", data.getId()).putExtra("name", data.getName()));
                finish();
            }
        });

        rvListLeft.setAdapter(mLeftAdapter);
        rvListRight.setAdapter(mRightAdapter);
    }

    /**
     * Fetches the list shown under the placeholder entry. It is only called from getData's success
     * path, after mBslist is set and the placeholder is inserted.
     */
    private void gettopgoodsclasss() {
        RequestPackage.Purchasings.gettopgoodsclasss(mContext, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String result) {
                // An empty response leaves the placeholder's children untouched.
                if (StringUtils.isEmpty(result))
                    return;

                Type type = new TypeToken<ArrayList<ChildrenClassesBean>>() {
                }.getType();
                ArrayList<ChildrenClassesBean> bslist = GsonUtils.fromJson(result, type);
                if (bslist != null && bslist.size() > 0) {
                    if (mLeftAdapter.getData() != null) {
                        // The fetched list is stored on the placeholder at index 0, so tapping
                        // that row later shows the same grid again.
                        mBslist.get(0).setChildrenClasses(bslist);
                        // The list is shown right away only while the placeholder is still the
                        // selected item.
                        if (mBslist.get(0).isSelect()) {
                            mRightAdapter.setNewData(bslist);
                        }
                    }

                }
            }
        });
    }

    /**
     * Loads the top-level categories, then chains the placeholder request.
     */
    private void getData() {
        RequestPackage.HomePackage.getstoregoodsclasss(mContext, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String result) {
                // An empty response, or one that parses to null, returns early and leaves both
                // lists empty.
                if (StringUtils.isEmpty(result))
                    return;

                Type type = new TypeToken<ArrayList<BusinessClassificationBean>>() {
                }.getType();
                mBslist = GsonUtils.fromJson(result, type);
                if (mBslist == null)
                    return;
                ///添加全部推荐
                mBslist.add(0, new BusinessClassificationBean(""));
                // After the insert the list holds at least the placeholder, so this branch runs
                // whenever parsing produced a list.
                if (mBslist != null & mBslist.size() > 0) {
                    // The placeholder starts selected so the grid filled by gettopgoodsclasss
                    // shows at once.
                    mBslist.get(0).setSelect(true);
                    mLeftAdapter.setNewData(mBslist);
                    // Started only now because its callback writes into mBslist.get(0).
                    gettopgoodsclasss();

                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
