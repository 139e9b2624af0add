/*
 * Lists the member's collected purchasing posts in a swipeable list and lets the user remove one
 * from the collection. initView binds the list, adds a one-button swipe menu built by firstStep,
 * and attaches an adapter over the shared mList. initData asks for collections of type code 1,
 * parses the reply into PurchasingsBean and refills mList. Confirming a removal drops the row
 * locally and then sends addCollect with that code and the post id. onResume reruns initData on
 * every return.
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
import com.zenrevio.airport.activity.business.BusinessDetailActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.common.MosFragment;
import com.zenrevio.airport.adapter.IncidentallySwipAdapter;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.PurchasingsBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.AndroidUtils;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.widget.swipelistview.SwipeMenu;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuCreator;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuItem;
import com.zenrevio.airport.widget.swipelistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class CollectionIncidentallyFragment extends MosFragment {

    @BindView(R.id.listview_fragment_collection_incidentally)
    SwipeMenuListView mListview;
    private IncidentallySwipAdapter mAdapter;
    /**
     * The same list object backs the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<IncidentallyBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_incidentally;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binding has to happen before mListview is used below.
        ButterKnife.bind(this, view);
        mListview.setMenuCreator(firstStep());

        mListview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Only index 0 has a case, matching the single button that firstStep adds.
                switch (index) {
                    case 0:
                        // This message is shown before the confirm dialog, so it appears even if
                        // the removal is then cancelled.
                        UIUtils.showMessage(mContext, getString(R.string.remove));
                        showHintDialog(position);
                        break;
                }
                return false;
            }
        });
        mAdapter = new IncidentallySwipAdapter(getActivity(), mList);
        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly, because the adapter renders the same list.
                IncidentallyBean bean = mList.get(position);
                // Opened with the post's own type, as in the other post lists.
                BusinessDetailActivity.start(mContext, bean.getId(), bean.getType());
            }
        });
    }

    /**
     * The position from the swipe is kept until Confirm is pressed. The negative button has no
     * listener, so it only dismisses the dialog.
     */
    private void showHintDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.warm_prompt));
        builder.setMessage(getString(R.string.sure_you_want_to_cancel_this_collection));
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The local removal and redraw happen first. The id of the removed bean is then
                // sent to the server.
                IncidentallyBean bean = mList.remove(position);
                mAdapter.notifyDataSetChanged();
                unCollection(bean.getId());
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Sends addCollect with code 1, the code initData uses for this list, and the member id held
     * in ACache. The empty onSuccess leaves the already-updated list untouched. The cast needs the
     * host context to be a MosActivity.
     */
    protected void unCollection(int storeId) {
        RequestPackage.Self.addCollect(mContext, ACache.memberId, 1, storeId, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String response) {

            }
        });
    }

    @Override
    protected void initData() {
        // This id is read from SystemPrefs, a different source from the ACache.memberId used in
        // unCollection.
        int memberId = SystemPrefs.readUserId(mContext);
        RequestPackage.Self.getCollects(mContext, memberId, 1, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String response) {
                // GsonUtils parses the whole reply into PurchasingsBean, whose getList supplies
                // the IncidentallyBean rows.
                PurchasingsBean purchasingsBean = GsonUtils.fromJson(response, PurchasingsBean.class);
                // mList is cleared and refilled in place so the adapter keeps its reference.
                mList.clear();
                mList.addAll(purchasingsBean.getList());
                if (mList != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private SwipeMenuCreator firstStep() {
        return new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // The application context keeps the menu item from holding the activity.
                SwipeMenuItem item = new SwipeMenuItem(getContext().getApplicationContext());
                item.setBackground(new ColorDrawable(getResources().getColor(R.color.color_item_delete_btn_bg)));
                // The 60 dp width goes through dipTopx before it is applied, so the button width
                // follows screen density.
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
        // Because the list is fetched again on each resume, the server's list replaces any local
        // state.
        initData();
    }
}
