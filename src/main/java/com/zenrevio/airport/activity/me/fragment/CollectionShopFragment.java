/*
 * Shows the user's collected shops as a swipe-to-delete list and opens a shop's detail page when a
 * row is tapped. initData downloads the collection and refills mList in place, and the adapter
 * draws from that same list. Swiping a row shows one "cancel collection" button built by
 * firstStep. Confirming the dialog removes the row locally first and only then sends the server
 * request. The host activity must be a MosActivity, because both network calls cast mContext to
 * it.
 */
package com.zenrevio.airport.activity.me.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.activity.home.shopdetails.ShopFoodActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFreeActivity;
import com.zenrevio.airport.adapter.ShopSwipListAdapter;
import com.zenrevio.airport.netBean.SelfNetBean.GetCollectsRes;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.AndroidUtils;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.widget.swipelistview.SwipeMenu;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuCreator;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuItem;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺收藏列表
 */
public class CollectionShopFragment extends MosFragment {

    @BindView(R.id.listview_fragment_collection_shop)
    SwipeMenuListView mListview;

    /**
     * Backing list that is passed by reference to mAdapter, so later code must mutate it (clear,
     * addAll, remove) rather than assign a new list, or the adapter would keep showing the old
     * one.
     */
    private List<GetCollectsRes.ListBean> mList = new ArrayList<GetCollectsRes.ListBean>();

    private ShopSwipListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_shop;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binds mListview from the inflated view; it must run before any mListview call below.
        ButterKnife.bind(this, view);
        //侧滑删除列表
        SwipeMenuCreator creator = firstStep();
        // set creator
        mListview.setMenuCreator(creator);

        mListview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only button firstStep adds, the "cancel collection" item, so
                // other indexes never occur.
                switch (index) {
                    case 0:
                        showHintDialog(position);
                        break;
                }
                return false;
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetCollectsRes.ListBean listBean = mList.get(position);
                // Source flags 0 to 2 open ShopFreeActivity and 3 to 5 open ShopFoodActivity, both
                // with the collect id as "STOREID". Any other flag value makes the tap do nothing.
                if (listBean.getSourceFlag() == 0 || listBean.getSourceFlag() == 1 || listBean.getSourceFlag() == 2) {
                    Intent intent = new Intent(mContext, ShopFreeActivity.class)
                            .putExtra("STOREID", listBean.getId());
                    mContext.startActivity(intent);
                } else if (listBean.getSourceFlag() == 3 || listBean.getSourceFlag() == 4 || listBean.getSourceFlag() == 5) {
                    Intent intent = new Intent(mContext, ShopFoodActivity.class)
                            .putExtra("STOREID", listBean.getId());
                    mContext.startActivity(intent);
                }
            }
        });

        // The adapter is given mList itself, which is why initData and the dialog can refresh it
        // with notifyDataSetChanged alone.
        mAdapter = new ShopSwipListAdapter(getActivity(), mList);

        mListview.setAdapter(mAdapter);
    }

    private void showHintDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.warm_prompt));
        builder.setMessage(getString(R.string.sure_you_want_to_cancel_this_collection));
        // A null listener still closes the dialog and leaves the list untouched.
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The row is removed and the list redrawn before the request is sent, so the UI
                // does not wait for the server. A failed request leaves the row gone locally until
                // the next initData.
                GetCollectsRes.ListBean listBean = mList.remove(position);
                mAdapter.notifyDataSetChanged();
                unCollection(listBean.getId());
                dialog.dismiss();
            }
        });
        builder.show();
    }

    protected void unCollection(int id) {
        // Sends the collect id with ACache.memberId and a 0 flag. The success callback ignores the
        // response.
        RequestPackage.Self.addCollect(mContext, ACache.memberId, 0, id, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String t) {

            }
        });
    }

    @Override
    protected void initData() {

        // The user id comes from SystemPrefs here, while unCollection uses ACache.memberId.
        int m = SystemPrefs.readUserId(mContext);
        RequestPackage.Self.getCollects(mContext, m, 0, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String t) {
                GetCollectsRes getCollectsRes = GsonUtils.fromJson(t, GetCollectsRes.class);
                if (getCollectsRes != null) {
                    // Clears and refills the shared list so the adapter's reference stays valid. A
                    // null parse result leaves the current rows as they are.
                    mList.clear();
                    mList.addAll(getCollectsRes.getList());
                    if (mList != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    private SwipeMenuCreator firstStep() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Builds one delete-style button per row, 60 dp wide converted to pixels, with a
                // 14-size white title on the delete background colour.
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getContext().getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.color_item_delete_btn_bg)));
                // set item width
                deleteItem.setWidth((int) AndroidUtils.dipTopx(mContext, 60.0F));
                // set item title
                deleteItem.setTitle(getString(R.string.cancel_the_collection));
                // set item title fontsize
                deleteItem.setTitleSize(14);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        return creator;
    }
}
