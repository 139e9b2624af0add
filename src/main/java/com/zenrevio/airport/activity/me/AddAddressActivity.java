/*
 * Creates or edits a delivery address with a name, phone, postal code, a province-city-district
 * line, a street and a default flag. When an AddressBean arrives in the "ADDRESSBEAN" extra, its
 * fields fill the form and its id is kept; otherwise the id stays -1. The region line is filled
 * either by the city picker or by a map result in onActivityResult, in both cases as three names
 * joined with "-". commitData splits that line apart again, sends everything to mergeAddress and
 * closes the screen on success.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AddressBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.MapAddressBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.widget.TitleBar;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

public class AddAddressActivity extends MosActivity {

    @BindView(R.id.titlebar_address_manage)
    TitleBar titlebarAddressManage;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_postal)
    EditText etPostal;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detailed)
    EditText etAddressDetailed;
    @BindView(R.id.cb_address_manage_default)
    CheckBox cbAddressManageDefault;
    @BindView(R.id.bt_save)
    Button btSave;

    /**
     * Default flag sent to the server: 1 for default, 0 otherwise. It starts from the passed bean
     * and then follows the checkbox.
     */
    int addressManageDefault = 0;
    private CityPickerView mCityPicker;
    private AddressBean mAddressbean;
    /**
     * Id passed to mergeAddress. It stays -1 unless an existing address was handed in.
     */
    private int mAddressId=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // Null when the screen is opened through start() or without the extra. The form then stays
        // empty and the id stays -1.
        mAddressbean = (AddressBean) getIntent().getSerializableExtra("ADDRESSBEAN");
        if (mAddressbean!=null){
            mAddressId=mAddressbean.getId();
            addressManageDefault = mAddressbean.getDefaultAdd();
            setView();
        }
        // Builds the picker after setView so it exists before any tap on the region line. The
        // picker does not depend on the prefilled text.
        initCityData();

    }

    private void setView() {
        etName.setText(mAddressbean.getTrueName());
        etPhone.setText(mAddressbean.getMobile());
        // Uses the same "province-city-district" format that commitData splits, so an edited
        // address whose region is unchanged can be saved directly.
        tvAddress.setText(mAddressbean.getProvince() + "-" + mAddressbean.getCity() + "-" + mAddressbean.getDistrict());
        etAddressDetailed.setText(mAddressbean.getStreet());
        etPostal.setText(mAddressbean.getPostcode());
        if (mAddressbean.getDefaultAdd() == 1) {
            cbAddressManageDefault.setChecked(true);
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AddAddressActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.tv_address, R.id.cb_address_manage_default, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                mCityPicker.show();
                break;
            case R.id.cb_address_manage_default:
                // The CheckBox has already toggled when its click listener runs, so isChecked
                // reports the new state.
                if (cbAddressManageDefault.isChecked()) {
                    addressManageDefault = 1;
                } else {
                    addressManageDefault = 0;
                }
                Log.e(TAG, "onViewClicked: "+cbAddressManageDefault.isChecked() );
                break;
            case R.id.bt_save:
                commitData();
                break;
        }
    }

    private void commitData() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.real_name_cannot_be_empty));
            return;
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.mobile_phone_number_canont_be_empty));
            return;
        }
        String address = tvAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            showToast(getString(R.string.address_cannot_be_empty));
            return;
        }
        // address text is "province-city-district"
        String[] strings = address.split("-");
        // Takes the first three parts, so "A-B-C" gives province A, city B and district C. Text
        // with fewer than three parts throws ArrayIndexOutOfBoundsException here.
        String province = strings[0];
        String city = strings[1];
        String district = strings[2];
        String addressDetailed = etAddressDetailed.getText().toString();
        // The postal code is never checked and may be sent empty. Only the name, phone, region and
        // street are required, checked in that order, and the first empty one shows its toast and
        // stops the save.
        String postal = etPostal.getText().toString();
        if (TextUtils.isEmpty(addressDetailed)) {
            showToast(getString(R.string.detailed_address_cannot_be_empty));
            return;
        }
        // One call serves both adding and updating; the two differ only in mAddressId. The toast
        // and finish happen only in onSuccess.
        RequestPackage.Self.mergeAddress(this, mAddressId, ACache.memberId, name, phone, addressManageDefault, postal, province, city, district, addressDetailed, new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String t) {
                showToast(getString(R.string.add_successfu));
                finish();
            }
        });
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On request code 111 with a non-null result, fills the region line in the same three-part
        // format and the street from the returned "location" MapAddressBean.
        if (requestCode == 111 && data != null) {
            MapAddressBean addresBean = (MapAddressBean) data.getSerializableExtra("location");
            tvAddress.setText(addresBean.getProvince() + "-" + addresBean.getCity() + "-" + addresBean.getDistrict());
            etAddressDetailed.setText(addresBean.getStreet());
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void initCityData() {
        // The province wheel wraps around while the city and district wheels do not.
        // onlyShowProvinceAndCity(false) keeps the district wheel, which onSelected relies on.
        mCityPicker = new CityPickerView.Builder(this).textSize(15).title(getString(R.string.address_selector))
                .backgroundPop(0xA0000000).titleBackgroundColor("#E5E5E5")
                .titleTextColor("#000000").backgroundPop(0xA0000000)
                .confirTextColor("#000000").cancelTextColor("#000000")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true).cityCyclic(false).districtCyclic(false)
                .visibleItemsCount(7).itemPadding(10).onlyShowProvinceAndCity(false).build();
        mCityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Writes the picked names in the three-part format that commitData expects.
                tvAddress.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
