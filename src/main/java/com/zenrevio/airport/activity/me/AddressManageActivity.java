/*
 * Lists the member's saved addresses in a RecyclerView and lets the user delete one, mark one as
 * default, edit one or add a new one. The list is fetched again on every onResume, so changes made
 * in AddAddressActivity appear when the user comes back. Opened through start(Activity, true), the
 * screen acts as a picker: tapping a row returns that AddressBean with result code 666 to the
 * caller, which started it with request code 111. Delete and default changes go to the server
 * first, and only then is the adapter's local list patched.
 */
package com.zenrevio.airport.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AddressBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AddressMangeBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressManageActivity extends MosActivity {

    @BindView(R.id.listview_address_manage)
    RecyclerView mListview;
    @BindView(R.id.titlebar_address_manage)
    TitleBar titlebarAddressManage;
    @BindView(R.id.bt_add)
    Button btAdd;
    private BaseQuickAdapter mAddressManageAdapter;
    /**
     * Read from the "ISCHOOSE" extra. It is false when the screen is launched with start(Context),
     * so row taps open the editor instead of returning a result.
     */
    private boolean ischoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);
        ischoose = getIntent().getBooleanExtra("ISCHOOSE", false);
        initRecycleView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // Requests the list for ACache.memberId, with 1 as the third argument. The parsed list
        // then replaces the adapter's data as a whole.
        RequestPackage.Self.getAddresss(this, ACache.memberId, 1, new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String t) {
                Log.d(TAG, "onSuccess: " + t);
                List<AddressBean> list = GsonUtils.fromJson(t, AddressMangeBean.class).getList();
                mAddressManageAdapter.setNewData(list);
            }
        });
    }

    private void deleteAddress(String id) {
        RequestPackage.Self.deleteaddress(this, id, new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String t) {
                showToast(getString(R.string.successfully_delete));
                List<AddressBean> data = mAddressManageAdapter.getData();
                for (int j = 0; j < data.size(); j++) {
                    // The id arrives as a string, so each row's numeric id is turned into a string
                    // before comparing. Only the first match is removed, and nothing is removed if
                    // no row matches.
                    if (id.equals("" + data.get(j).getId())) {
                        data.remove(j);
                        break;
                    }
                }
                // Refreshes the whole list after the removal rather than notifying one position.
                mAddressManageAdapter.notifyDataSetChanged();
            }
        });
    }

    public void initRecycleView() {
        mListview.setLayoutManager(new LinearLayoutManager(this));
        // convert runs on every bind, so the three click listeners are set again each time and
        // always capture the row's current item.
        mAddressManageAdapter = new BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_address_manager_list) {
            @Override
            protected void convert(BaseViewHolder helper, AddressBean item) {
                helper.setText(R.id.textview_item_address_name, item.getTrueName());
                helper.setText(R.id.textview_item_address_telephone, item.getMobile());
                helper.setText(R.id.textview_item_address_state, item.getProvince() + " " + item.getCity() + " " + item.getDistrict());
                helper.setText(R.id.textview_item_address_address, item.getStreet());
                CheckBox mCheckBox = helper.getView(R.id.checkbox_address_manage_default);
                // Only a defaultAdd of 1 shows as checked; any other value shows unchecked.
                mCheckBox.setChecked(item.getDefaultAdd() == 1);
                helper.getView(R.id.linearlayout_address_manage_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteAddress("" + item.getId());
                    }
                });
                mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checkbox has already toggled by the time this runs, so the new state
                        // is what gets sent.
                        upAddressData(item, mCheckBox.isChecked());
                    }
                });
                helper.getView(R.id.linearlayout_address_manage_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(mContext, AddAddressActivity.class).putExtra("ADDRESSBEAN", item));
                    }
                });
            }
        };
        mAddressManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list.
                AddressBean item = (AddressBean) adapter.getData().get(position);
                if (ischoose) {
                    setResult(666, new Intent().putExtra("ADDRESSBEAN", item));
                    finish();
                } else {
                    startActivity(new Intent(mContext, AddAddressActivity.class).putExtra("ADDRESSBEAN", item));
                }
            }
        });
        mListview.setAdapter(mAddressManageAdapter);
    }

    private void upAddressData(AddressBean item, boolean checked) {
        // Sends every field of the item unchanged except the default flag, which is 1 when checked
        // and 0 otherwise.
        RequestPackage.Self.mergeAddress(this, item.getId(), ACache.memberId, item.getTrueName(), item.getMobile(), checked ? 1 : 0, item.getPostcode(), item.getProvince(), item.getCity(), item.getDistrict(), item.getStreet(), new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String t) {
                showToast(getString(R.string.update_successfully));
                List<AddressBean> data = mAddressManageAdapter.getData();
                // Clears the flag on every row before setting this one, so the local list holds at
                // most one default, and unchecking leaves none. For example, if row A is the
                // default and the user checks B, A becomes 0 and B becomes 1.
                for (AddressBean addressBean : data) {
                    if (addressBean.getDefaultAdd() == 1) {
                        addressBean.setDefaultAdd(0);
                    }
                }
                item.setDefaultAdd(checked ? 1 : 0);
                mAddressManageAdapter.notifyDataSetChanged();
            }
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AddressManageActivity.class);
        context.startActivity(starter);
    }

    public static void start(Activity activity, boolean ischoose) {
        Intent starter = new Intent(activity, AddressManageActivity.class);
        starter.putExtra("ISCHOOSE", ischoose);
        // Request code 111 lets the calling activity pick out this screen's result in
        // onActivityResult.
        activity.startActivityForResult(starter, 111);
    }

    @OnClick(R.id.bt_add)
    public void onViewClicked() {
        // Opens the form with no extra, so it creates a new address.
        startActivity(new Intent(this, AddAddressActivity.class));
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }


    @Override
    public void onClick(View v) {

    }
}
