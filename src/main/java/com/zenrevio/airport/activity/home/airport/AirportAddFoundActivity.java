/*
 * Collects a place entry for the selected airport and posts it to the server once the required
 * fields pass their checks. onCreate restores the airport from shared preferences, loads its
 * terminal list and the address-type dictionary, and puts one add tile in each image row. Tapping
 * an add tile offers camera or gallery and requests permissions with code 5. onActivityResult then
 * shows the image as a tile and uploads it. The identifier from each upload is appended to mImgs
 * or mGoodsImgs, chosen by selecType. addData checks the form and sends these values together with
 * any location picked on the map.
 */
package com.zenrevio.airport.activity.home.airport;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.MapViewActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.AirportBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.AirportSelectBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.BasedicBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.MapAddressBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.AndroidUtils;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.SharedHelper;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.UpdatePortaraitUtil;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;
import com.zenrevio.airport.widget.FlowLayout;
import com.zenrevio.airport.widget.TitleBar;
import com.zenrevio.airport.widget.dialog.ListDialog;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for adding a place at the selected airport: name, phone, address type, terminal, front
 * images, optional goods images, description, detailed location and the place picked on the map.
 * It submits everything to
 * "/app/mergeFootmark".
 */
public class AirportAddFoundActivity extends MosActivity {

    @BindView(R.id.titlebar_add_found)
    TitleBar mTitlebar;
    @BindView(R.id.linearlayout_add_found_name)
    LinearLayout mLinearlayoutName;
    @BindView(R.id.linearlayout_add_found_telenum)
    LinearLayout mLinearlayoutTelenum;
    /**
     * Row of front-image tiles. It starts with one add tile and gains one tile for each image
     * result that arrives while selecType is 10.
     */
    @BindView(R.id.flowlayout_add_found_frontimage_container)
    FlowLayout mFaceImages;
    /**
     * Row of goods-image tiles. It gains a tile for each image result that arrives while selecType
     * is not 10.
     */
    @BindView(R.id.flowlayout_add_found_goods_image_container)
    FlowLayout mCommodityImages;
    @BindView(R.id.linearlayout_add_found_type)
    LinearLayout mLinearlayoutType;
    @BindView(R.id.linearlayout_add_found_locate)
    LinearLayout mLinearlayoutLocate;
    @BindView(R.id.linearlayout_add_found_airport)
    LinearLayout mLinearlayoutAirport;
    @BindView(R.id.linearlayout_add_found_airport_building)
    LinearLayout mLinearlayoutAirportBuilding;
    @BindView(R.id.linearlayout_add_found_detail_locate)
    LinearLayout mLinearlayoutDetailLocate;
    @BindView(R.id.linearlayout_add_found_cooperation)
    LinearLayout mLinearlayoutCooperation;
    @BindView(R.id.textview_add_found_commit)
    TextView mTextviewCommit;
    @BindView(R.id.textview_add_found_airport_building)
    TextView mTextviewAirportBuilding;
    @BindView(R.id.edittext_add_found_detail_locate)
    EditText mEdittextDetailLocate;
    @BindView(R.id.edittext_add_found_name)
    EditText mEdittextName;
    @BindView(R.id.edittext_add_found_telenum)
    EditText mEdittextTelenum;
    @BindView(R.id.edittext_add_found_desc)
    EditText mEdittextDesc;
    @BindView(R.id.textview_add_found_desc_count)
    TextView mTextviewDescCount;
    @BindView(R.id.textview_add_found_locate)
    TextView mTextviewLocate;
    @BindView(R.id.textview_add_found_type)
    TextView mTextviewType;
    @BindView(R.id.textview_add_found_airport)
    TextView mTextviewAirport;
    /**
     * Terminal names for the current airport, filled by getStoreGoodsComments. It is null until
     * that reply arrives and again after the airport changes; while null, the terminal picker only
     * shows a no-data message.
     */
    private String[] mTabTextArr;
    private List<String> mTabTextList1;
    /**
     * Address-type dictionary entries. getAddressType maps the chosen display name back to an
     * entry id through this list.
     */
    private List<BasedicBean.ListBean> addressTypeList;
    /**
     * Airport the entry belongs to, taken from preferences at start or from the chooser result.
     * Its id is sent with the terminal request and the submit request.
     */
    private AirportBean mAirportBean;
    /**
     * Comma-joined upload results for front images; for example, uploads returning a and then b
     * leave "a,b". It stays null until the first upload succeeds, and while null, submit is
     * refused.
     */
    String mImgs;
    /**
     * Same joining as mImgs, but for goods images. It is optional and sent only when non-null.
     */
    String mGoodsImgs;
    /**
     * Place returned by the map screen. Its fields are added to the submit request only when it is
     * set.
     */
    private MapAddressBean mLocation;

    /**
     * Opens this screen, passing the given text as the airport_name extra.
     */
    public static void start(Context context, String str) {
        Intent intent = new Intent(context, AirportAddFoundActivity.class);
        intent.putExtra("airport_name", str);
        context.startActivity(intent);
    }

    /**
     * Display names of address types, in the same order as addressTypeList, so a dialog position
     * indexes both.
     */
    String[] addressTypeArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_found);
        // A JSON-serialised AirportBean stored under this key selects the airport. When the key is
        // empty, mAirportBean stays null and the airport label stays blank.
        String string = SharedHelper.getString("SELECTEDAIRPORTBEAN");

        if (!TextUtils.isEmpty(string)) {
            mAirportBean = GsonUtils.fromJson(string, AirportBean.class);
            mTextviewAirport.setText(mAirportBean.getAirportName());
        }

        getStoreGoodsComments();
        initFrontImage();
        initGoodsImage();
        initEvent();
        //获取类型数据
        RequestPackage.HomePackage.getBasedics(mContext,"ADDRESS_TYPE",1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String mBusinessTypeTips) {
                if (StringUtils.isEmpty(mBusinessTypeTips)){
                    return;
                }
                BasedicBean basedicsBean = GsonUtils.fromJson(mBusinessTypeTips, BasedicBean.class);
                Log.d(TAG, "onSuccess: "+mBusinessTypeTips);
                if (basedicsBean.getList() != null) {
                    addressTypeList = basedicsBean.getList();
                    addressTypeArr = new String[addressTypeList.size()];
                    for (int i = 0; i < addressTypeList.size(); i++) {
                        BasedicBean.ListBean dicsBean = addressTypeList.get(i);
                        addressTypeArr[i] = dicsBean.getDicName();
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * Fetches the airport's terminals and copies them into mTabTextArr. An empty reply or a null
     * terminal list leaves the previous value, which is null right after an airport change.
     */
    private void getStoreGoodsComments() {
        RequestPackage.HomePackage.getStoreGoodsComments(mContext, mAirportBean.getId(), new JsonCallBackWrapper<String>(this, false) {
            @Override
            public void onSuccess(String o) {
                if (StringUtils.isEmpty(o)){
                    return;
                }
                AirportSelectBean airportSelectBean = GsonUtils.fromJson(o, AirportSelectBean.class);
                if (airportSelectBean.getTerminals() != null) {
                    mTabTextList1 = airportSelectBean.getTerminals();
                    if (mTabTextList1 != null) {
                        mTabTextArr = new String[mTabTextList1.size()];
                        mTabTextList1.toArray(mTabTextArr);
                    }
                }
            }
        });
    }

    /**
     * Each image row starts with a single add tile, and picked images are appended after it.
     */
    private void initGoodsImage() {
        mCommodityImages.addView(createEmptyImageView());
    }

    private void initFrontImage() {
        mFaceImages.addView(createFrontImageView());
    }

    /**
     * Builds the add tile for front images. It shows the add drawable, using the English variant
     * when the language type is 1. On tap it offers take photo or choose photo, then requests
     * permissions for that choice.
     */
    private View createFrontImageView() {
        View inflate = View.inflate(mContext, R.layout.imageview_item_add_image, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imageview_add_item_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int businessAdd = R.drawable.business_image_add;
        int languageType = MultiLanguageUtil.getLanguageType();
        if (languageType == 1) {
            businessAdd = R.drawable.business_image_add_en;
        }
        imageView.setImageDrawable(getResources().getDrawable(businessAdd));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] items = new String[]{
                        mContext.getString(R.string.take_photos),
                        mContext.getString(R.string.choose_photos)
                };
                QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(mContext);
                builder.addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Must be set before the permission request, because onActivityResult
                        // reads it to choose both the row and the identifier string.
                        selecType = 10;
                        if (which == 0) {
                            addPermissions(0);
                        } else {
                            addPermissions(1);
                        }
                        dialog.dismiss();
                    }
                }).show();

            }
        });
        return inflate;
    }

    /**
     * Remembers the choice (0 camera, 1 gallery) and asks for camera, phone-state and storage
     * permissions under request code 5. The permission proxy then calls requestContactSuccess or
     * requestContactFailed.
     */
    private void addPermissions(int i) {
        mPermissionType=i;
        MPermissions.requestPermissions((Activity) mContext, 5, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    int mPermissionType=-1;
    /**
     * Runs when the code-5 permissions are granted. mPermissionType picks camera capture or the
     * gallery picker with IMAGE_PICKER (100); onActivityResult handles the result of either.
     */
    @PermissionGrant(5)
    public void requestContactSuccess() {
        switch (mPermissionType) {
            case 0:
                UpdatePortaraitUtil.takePhotoEvent((Activity) mContext);
                break;
            case 1:
                ImageSelectorUtils.openPhotoAndClip((Activity) mContext, IMAGE_PICKER);
                break;
        }
    }

    @PermissionDenied(5)
    public void requestContactFailed() {
        showToast(getString(R.string.refused_permission));
    }

    /**
     * Hands the result to MPermissions, which dispatches it through the proxy to the annotated
     * grant and denial methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissions.onRequestPermissionsResult(
                this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Tile for a captured photo file, loaded with Glide, with the portrait drawable shown if
     * loading fails. Tapping it only shows a message.
     */
    private View createImageView(File file) {
        View inflate = View.inflate(mContext, R.layout.imageview_item_add_image, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imageview_add_item_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showMessage(mContext, "删除");
            }
        });
        Glide.with(mContext).load(file).error(R.drawable.personal_info_portrait).into(imageView);
        return inflate;

    }

    /**
     * Tile for a path returned by the image selector. The add drawable is set first, and Glide
     * replaces it with the loaded image, or with the portrait drawable if loading fails.
     */
    private View createImageView(String bitmap) {
        View inflate = View.inflate(mContext, R.layout.imageview_item_add_image, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imageview_add_item_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int businessAdd = R.drawable.business_image_add;
        int languageType = MultiLanguageUtil.getLanguageType();
        if (languageType == 1) {
            businessAdd = R.drawable.business_image_add_en;
        }
        imageView.setImageDrawable(getResources().getDrawable(businessAdd));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UIUtils.showMessage(mContext, getString(R.string.remove));
            }
        });
        Glide.with(mContext).load(bitmap).error(R.drawable.personal_info_portrait).into(imageView);
        return inflate;

    }

    /**
     * Add tile for goods images. It works like the front add tile, except that it sets selecType
     * to 20, which sends results to the goods row.
     */
    private View createEmptyImageView() {
        View inflate = View.inflate(mContext, R.layout.imageview_item_add_image, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imageview_add_item_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int businessAdd = R.drawable.business_image_add;
        int languageType = MultiLanguageUtil.getLanguageType();
        if (languageType == 1) {
            businessAdd = R.drawable.business_image_add_en;
        }
        imageView.setImageDrawable(getResources().getDrawable(businessAdd));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] items = new String[]{
                        mContext.getString(R.string.take_photos),
                        mContext.getString(R.string.choose_photos)
                };
                QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(mContext);
                builder.addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selecType = 20;
                        if (which == 0) {
                            addPermissions(0);
                        } else {
                            addPermissions(1);
                        }
                        dialog.dismiss();
                    }
                }).show();

            }
        });
        return inflate;
    }

    private TextView createLastTextView(int languageType) {
        return null;
    }

    private float dp2px(float dp) {
        return AndroidUtils.dipTopx(mContext, dp);
    }

    /**
     * Caps the description at 500 characters and keeps the counter in step; for example, 42 typed
     * characters show "42/500".
     */
    private void initEvent() {
        mEdittextDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        mEdittextDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTextviewDescCount.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks name, phone, address type, terminal and at least one uploaded front image, in that
     * order, and stops at the first failure with its own toast. It then posts all fields.
     * Description and detailed location may be empty.
     */
    private void addData() {
        String name = mEdittextName.getText().toString();
        if (TextUtils.isEmpty(name)){
            showToast(getString(R.string.name_cant_be_null));
            return;
        }
        String tel = mEdittextTelenum.getText().toString();
        if (TextUtils.isEmpty(tel)){
            showToast(getString(R.string.tel_cant_be_null));
            return;
        }
        int addressType = getAddressType();
        if (addressType==-1){
            showToast(getString(R.string.type_cant_be_null));
            return;
        }
        String airportBuilding = mTextviewAirportBuilding.getText().toString();
        if (TextUtils.isEmpty(airportBuilding)){
            showToast(getString(R.string.terminal_cant_be_null));
            return;
        }
        // mImgs becomes non-null only inside an upload success callback, so a tile whose upload
        // has not finished does not count yet.
        if(mImgs==null){
            showToast(getString(R.string.front_pic_cant_be_null));
            return;
        }
        HttpParams params = new HttpParams();
        params.put("rq", "/app/mergeFootmark", new boolean[0]);
        params.put("memberId", ACache.memberId, new boolean[0]);
        params.put("name", name, new boolean[0]);
        params.put("intro", mEdittextDesc.getText().toString(), new boolean[0]);
        params.put("airportTerminal", airportBuilding, new boolean[0]);
        params.put("airportInfoId", mAirportBean.getId(), new boolean[0]);
        params.put("addressType", addressType, new boolean[0]);
        params.put("imgs",mImgs, new boolean[0]);
        if(mGoodsImgs!=null) {
            params.put("goodsImgs", mGoodsImgs, new boolean[0]);
        }
        params.put("tel", tel, new boolean[0]);
        params.put("type", 0, new boolean[0]);
        params.put("detailLocation", mEdittextDetailLocate.getText().toString(), new boolean[0]);
        // The place picked on the map screen, if any.
        if (mLocation != null) {
            params.put("country", mLocation.getCountry(), new boolean[0]);
            params.put("province", mLocation.getProvince(), new boolean[0]);
            params.put("city", mLocation.getCity(), new boolean[0]);
            params.put("district", mLocation.getDistrict(), new boolean[0]);
            params.put("street", mLocation.getStreet(), new boolean[0]);
            params.put("longitude", mLocation.getLon(), new boolean[0]);
            params.put("latitude", mLocation.getLat(), new boolean[0]);
        }
        // A non-empty reply shows the success toast and closes the screen; an empty reply leaves
        // the form open.
        RequestPackage.HomePackage.mergeFootmark(mContext, params, new JsonCallBackWrapper<String>(this, true) {
            @Override
            public void onSuccess(String o) {
                if (StringUtils.isEmpty(o))
                    return;
                Log.d(TAG, "onSuccess: "+o);

                showToast(getString(R.string.add_successfu));
                finish();
            }
        });

    }

    /**
     * Request code for the gallery picker. onActivityResult tests the literal 100, so the two
     * values must stay equal.
     */
    int IMAGE_PICKER = 100;

    /**
     * Handles four kinds of result: a map location (request 111), a chosen airport (result code
     * 666, any request), a gallery pick (request 100) and a camera result (request 1 or 3 when not
     * cancelled). The gallery branch runs before the cancel check, so it depends only on data
     * being present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the whole place object for submit and shows its street.
        if (requestCode == 111 && data != null) {
            mLocation = (MapAddressBean) data.getSerializableExtra("location");
            mTextviewLocate.setText(mLocation.getStreet());

        } else {
            // A new airport clears the chosen terminal and the old terminal list, then reloads the
            // terminals, so the picker cannot offer the previous airport's terminals.
            if (resultCode == 666 && data != null) {
                mAirportBean = (AirportBean) data.getSerializableExtra("AIRPORTBEAN");
                mTextviewAirport.setText(mAirportBean.getAirportName());
                mTextviewAirportBuilding.setText("");
                mTabTextArr = null;
                getStoreGoodsComments();
            }

        }
        if (requestCode == 100) {
            if (data != null) {
                // Only the first selected path is used, so each pick adds one tile and starts one
                // upload.
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                if (selecType == 10) {
                    // The tile is added before the upload finishes. Only onSuccess appends an
                    // identifier, so a tile can be shown without one.
                    mFaceImages.addView(createImageView(result.get(0)));
                    UpdatePortaraitUtil.upLoadImage(mContext, result.get(0), new JsonCallBackWrapper<String>(this, true) {
                        @Override
                        public void onSuccess(String o) {
                            // Identifiers are joined in the order uploads finish, which may differ
                            // from the order of the tiles.
                            if (TextUtils.isEmpty(mImgs)) {
                                mImgs = o;
                            } else {
                                mImgs = mImgs + "," + o;
                            }
                        }
                    });
                } else {
                    mCommodityImages.addView(createImageView(result.get(0)));
                    UpdatePortaraitUtil.upLoadImage(mContext, result.get(0), new JsonCallBackWrapper<String>(this, true) {
                        @Override
                        public void onSuccess(String o) {
                            if (TextUtils.isEmpty(mGoodsImgs)) {
                                mGoodsImgs = o;
                            } else {
                                mGoodsImgs = mGoodsImgs + "," + o;
                            }
                        }
                    });
                }
            }
        }

        // The capture location is held in these two static values of UpdatePortaraitUtil, and the
        // file is rebuilt from them.
        String strImageName = UpdatePortaraitUtil.strImageName;
        String strImagePath = UpdatePortaraitUtil.strImagePath;
        // A result code of 0 (cancelled) ends processing here. The gallery branch above has
        // already run by this point.
        if (resultCode == 0) {
            return;
        } else {
            switch (requestCode) {
                // Camera result, routed by selecType the same way as the gallery branch, with the
                // file's absolute path used for the upload.
                case 1:
                    File file = new File(strImagePath, strImageName);
                    if (selecType == 10) {
                        mFaceImages.addView(createImageView(file));
                        UpdatePortaraitUtil.upLoadImage(mContext, file.getAbsolutePath(), new JsonCallBackWrapper<String>(this, true) {
                            @Override
                            public void onSuccess(String o) {
                                if (TextUtils.isEmpty(mImgs)) {
                                    mImgs = o;
                                } else {
                                    mImgs = mImgs + "," + o;
                                }
                            }
                        });
                    } else {
                        mCommodityImages.addView(createImageView(file));
                        UpdatePortaraitUtil.upLoadImage(mContext, file.getAbsolutePath(), new JsonCallBackWrapper<String>(this, true) {
                            @Override
                            public void onSuccess(String o) {
                                if (TextUtils.isEmpty(mGoodsImgs)) {
                                    mGoodsImgs = o;
                                } else {
                                    mGoodsImgs = mGoodsImgs + "," + o;
                                }
                            }
                        });
                    }
                    break;
                // Saves the bitmap from the data extra as a PNG in the capture directory, named by
                // the current time in milliseconds. This case adds no tile and starts no upload.
                case 3:
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap bitmap = (Bitmap) extras.getParcelable("data");
                        long currentTimeMillis = System.currentTimeMillis();
                        String str = currentTimeMillis + ".png";
                        UpdatePortaraitUtil.savePortrait(strImagePath + "/" + str, UpdatePortaraitUtil.bitmap2Bytes(bitmap));
                    }
                    break;
            }
        }
    }

    private void dialogShow() {
    }

    /**
     * Row for the next image result: 10 for front, 20 for goods, and -1 before any tile is tapped,
     * which also goes to the goods row because only 10 selects the front row.
     */
    private int selecType = -1;

    @Override
    @OnClick({R.id.linearlayout_add_found_type, R.id.linearlayout_add_found_locate,
            R.id.linearlayout_add_found_airport, R.id.linearlayout_add_found_airport_building, R.id.linearlayout_add_found_cooperation, R.id.textview_add_found_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearlayout_add_found_cooperation:
                AirportFoundCoorperationActivity.start(mContext);
                break;
            case R.id.textview_add_found_commit:

                addData();
                break;
            case R.id.linearlayout_add_found_airport:
                // onActivityResult reads the chosen airport through result code 666 and the
                // AIRPORTBEAN extra.
                AirportChooseActivity.startForResult((Activity) mContext, 0, true);
                break;
            case R.id.linearlayout_add_found_type:

                // The type list arrives asynchronously. Until it does, or if it came back empty,
                // only a no-data toast is shown.
                if (addressTypeArr==null||addressTypeArr.length==0){
                    showToast(getString(R.string.no_data_for_now));
                    break;
                }
                ListDialog dialog =  new ListDialog(mContext);
                dialog.setData(addressTypeArr);
                dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the display name is stored here; getAddressType later finds the id
                        // by matching this text.
                        mTextviewType.setText(addressTypeArr[position]);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.linearlayout_add_found_locate:
                UIUtils.showMessage(mContext, "选择位置");
                // The map screen's reply is read under request code 111.
                MapViewActivity.start(this);
                break;
            case R.id.linearlayout_add_found_airport_building:
                // Null until the terminal request succeeds, and again after switching airports.
                // This case returns instead of breaking, which has the same effect here.
                if (mTabTextArr == null) {
                    UIUtils.showMessage(mContext, getString(R.string.no_data_for_now));
                    return;
                }
                ListDialog cooperationDialog = new ListDialog(mContext);
                cooperationDialog.setData(mTabTextArr);
                cooperationDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mTextviewAirportBuilding.setText(mTabTextArr[position]);
                        cooperationDialog.dismiss();
                    }
                });
                cooperationDialog.show();
                break;
        }
    }

    /**
     * Maps the shown type name back to its dictionary id by linear search. It returns -1 when
     * nothing is selected, the list is not loaded or no name matches. If two entries share a name,
     * the first match wins.
     */
    public int getAddressType() {
        if (TextUtils.isEmpty(mTextviewType.getText().toString())) {
            return -1;
        }
        if (addressTypeList != null) {
            for (int i = 0; i < addressTypeList.size(); i++) {
                if (mTextviewType.getText().toString().equals(addressTypeList.get(i).getDicName())) {
                    return addressTypeList.get(i).getId();
                }
            }
        }
        return -1;
    }

}
