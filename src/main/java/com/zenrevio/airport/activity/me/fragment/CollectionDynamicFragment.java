/*
 * Shows the member's collected social dynamics in a swipeable list and lets the user drop one.
 * initView binds the list, adds a one-button swipe menu from firstStep, and attaches an adapter
 * that shares mList. initData fetches the collection with type code 2 and refills mList in place.
 * Confirming a swipe removal deletes the row locally and then sends addCollect with the same code.
 * onResume calls initData, so the list is fetched again each time the fragment returns.
 */
package com.zenrevio.airport.activity.me.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.business.SocialDynamicsDetailActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.adapter.SocialDynamicsAdapter;
import com.zenrevio.airport.bean.PageNavigation;
import com.zenrevio.airport.bean.SocialDynamicsBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.AndroidUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.widget.swipelistview.SwipeMenu;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuCreator;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuItem;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CollectionDynamicFragment extends MosFragment {
    @BindView(R.id.listview_fragment_collection_incidentally)
    SwipeMenuListView mListview;
    private SocialDynamicsAdapter mAdapter;
    /**
     * The adapter and the fragment share this one list object. It is cleared and refilled, never
     * replaced, so the adapter keeps seeing current data.
     */
    private List<SocialDynamicsBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_dynamic;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Must come first, because mListview stays null until binding runs.
        ButterKnife.bind(this, view);
        mListview.setMenuCreator(firstStep());

        mListview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // index is the button's position inside the swipe menu. firstStep adds a single
                // button, at index 0.
                switch (index) {
                    case 0:
                        // The message appears before the dialog opens, so it shows even if the
                        // user then cancels.
                        UIUtils.showMessage(mContext, getString(R.string.remove));
                        showHintDialog(position);
                        break;
                }
                return false;
            }
        });
        mAdapter = new SocialDynamicsAdapter(getActivity(), mList);
        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SocialDynamicsBean bean = mList.get(position);
                SocialDynamicsDetailActivity.start(mContext, bean.getId());
            }
        });
    }

    /**
     * position is captured when the menu button is tapped and used when Confirm is pressed. Cancel
     * has no listener and simply closes the dialog.
     */
    private void showHintDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.warm_prompt));
        builder.setMessage(getString(R.string.sure_you_want_to_cancel_this_collection));
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The row is removed and redrawn before any request is sent. The removed bean
                // supplies the id for the server call.
                SocialDynamicsBean bean = mList.remove(position);
                mAdapter.notifyDataSetChanged();
                unCollection(bean.getId());
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Sends addCollect with code 2, the same code initData lists with, and the member id from
     * ACache. The reply is ignored, so the UI never changes in response to it. The cast requires
     * the host context to be a MosActivity.
     */
    protected void unCollection(int dynamicId) {
        RequestPackage.Self.addCollect(mContext, ACache.memberId, 2, dynamicId, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String response) {

            }
        });
    }

    @Override
    protected void initData() {
        // The member id comes from SystemPrefs here, while unCollection reads ACache.memberId.
        int memberId = SystemPrefs.readUserId(mContext);
        RequestPackage.Self.getCollects(mContext, memberId, 2, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // The TypeToken keeps the SocialDynamicsBean element type, so Gson builds beans
                // instead of generic maps.
                PageNavigation navigation = gson.fromJson(response, new TypeToken<PageNavigation<SocialDynamicsBean>>() {
                }.getType());
                // The list is cleared before the null checks. A reply whose list is null therefore
                // leaves zero rows.
                mList.clear();
                if (navigation != null && navigation.getList() != null) {
                    mList.addAll(navigation.getList());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private SwipeMenuCreator firstStep() {
        return new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // The application context is used for the item, so the menu item does not hold the
                // activity.
                SwipeMenuItem item = new SwipeMenuItem(getContext().getApplicationContext());
                item.setBackground(new ColorDrawable(getResources().getColor(R.color.color_item_delete_btn_bg)));
                item.setWidth((int) AndroidUtils.dipTopx(mContext, 60));
                item.setTitle(getString(R.string.cancel_the_collection));
                item.setTitleSize(14);
                item.setTitleColor(Color.WHITE);
                menu.addMenuItem(item);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh fetch on every resume picks up collections changed on other screens. It also
        // replaces the list with the server's copy.
        initData();
    }
}
