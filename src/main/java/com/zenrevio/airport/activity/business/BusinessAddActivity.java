/*
 * Lets a user create or edit a purchasing post (title, description, location, price, shipping fee,
 * country, a two-level category, quantity and up to nine images) and submits it to
 * /app/mergePurchasing. onCreate reads TYPE and ID from the intent and prefills the cached
 * location. initData then loads the countries and the category tree, and an existing post is
 * fetched and bound only after the categories arrive, so its ids can be matched to entries. Photos
 * come in through a camera or gallery flow behind a code-5 permission request, are shown in the
 * FlowLayout and uploaded, and their URLs are collected in images as a comma-separated list.
 * pushData checks each field in turn and sends one request, adding id only when editing.
 */
package com.zenrevio.airport.activity.business;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.common.image.CapturePicture;
import com.zenrevio.airport.activity.home.MapViewActivity;
import com.zenrevio.airport.bean.CountryBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.MapAddressBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.BusinessClassificationBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.ChildrenClassesBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.UpdatePortaraitUtil;
import com.zenrevio.airport.widget.FlowLayout;
import com.zenrevio.airport.widget.dialog.ListDialog;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BusinessAddActivity extends MosActivity implements CapturePicture.OnCaptureListener {

    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.business_add)
    TextView businessAdd;
    @BindView(R.id.flowlayout_add_found_frontimage_container)
    FlowLayout flowImages;//图片的容器
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_ysprice)
    EditText etYsprice;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.business_bsh_detail)
    TextView businessBshDetail;
    @BindView(R.id.linearlayout_business_shgj)
    LinearLayout linearlayoutBusinessShgj;
    @BindView(R.id.linearlayout_business_cpfl)
    LinearLayout linearlayoutBusinessCpfl;
    @BindView(R.id.linearlayout_business_cplx)
    LinearLayout linearlayoutBusinessCplx;
    /**
     * Filled by the country request; it stays null until a list parses, and selectCountrt refuses
     * to open while it is null.
     */
    private List<CountryBean> mCountryList;
    /**
     * Top-level classes, each with its children; bindData and selectType(1) read it, and it stays
     * null if the response body is empty.
     */
    private ArrayList<BusinessClassificationBean> mBslistType;
    /**
     * Children offered by selectType(2). They start as the first top-level class's children and
     * are replaced whenever a top-level class is picked or bound.
     */
    private List<ChildrenClassesBean> mBslistTypeInner;//用于显示，
    /**
     * -1 means no country has been picked, and pushData rejects it.
     */
    private int mCountryId = -1;//商品所在国家
    /**
     * pushData requires this id to equal mTypeId2's parentId.
     */
    private BusinessClassificationBean mTypeId1 = null;//商品品牌
    private ChildrenClassesBean mTypeId2 = null;//商品分组
    /**
     * Set from the cached location, the map result or the loaded post; pushData only requires it
     * to be non-null.
     */
    private MapAddressBean mLocation;// 地图地址

    /**
     * -1 means a new post. Any other value, taken from the ID extra, puts the screen in edit mode:
     * the post is fetched and its id is sent on submit.
     */
    int mId = -1;
    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * Sent as the type parameter, and it also picks the header text in onCreate.
     */
    int type;//0：帮忙采购  1：我想要

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_add);
        ButterKnife.bind(this);

        // These are the extras the two start methods write; without ID, mId keeps -1.
        type = getIntent().getIntExtra("TYPE", 0);
        mId = getIntent().getIntExtra("ID", -1);

        if (type == 0) {
            businessBshDetail.setText(getString(R.string.incidentally_help_sell));
        } else {
            businessBshDetail.setText(getString(R.string.incidentally_ask_sell));

        }
        // Prefilling from the cached location lets a post be submitted without opening the map,
        // since pushData only needs mLocation to be non-null.
        if (ACache.amapLocation != null) {
            tvLocation.setText(ACache.amapLocation.getStreet());
            mLocation = new MapAddressBean();
            mLocation.setLon(ACache.amapLocation.getLongitude());
            mLocation.setLat(ACache.amapLocation.getLatitude());

            mLocation.setStreet(ACache.amapLocation.getStreet());
            mLocation.setDistrict(ACache.amapLocation.getDistrict());
            mLocation.setCity(ACache.amapLocation.getCity());
            mLocation.setProvince(ACache.amapLocation.getProvince());
            mLocation.setCountry(ACache.amapLocation.getCountry());
        }
        initData();
    }

    /**
     * Opens the screen for a new post; there is no ID extra, so mId stays -1.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, BusinessAddActivity.class);
        starter.putExtra("TYPE", type);
        context.startActivity(starter);
    }

    /**
     * Opens the screen to edit post id, which is loaded once the category list has arrived.
     */
    public static void start(Context context, int type, int id) {
        Intent starter = new Intent(context, BusinessAddActivity.class);
        starter.putExtra("TYPE", type);
        starter.putExtra("ID", id);
        context.startActivity(starter);

    }

    /**
     * Sets up the image container, starts the list requests and attaches the price watchers.
     * Because the watchers are attached here, they also see the text that bindData sets later.
     */
    private void initData() {
        //添加照片的EV
        flowImages.addEmptyImageView();
        //添加照片的监听
        flowImages.setEVClickListener(new FlowLayout.EVClickListener() {
            @Override
            public void onClickListener() {
                Log.i(TAG, images);
                // The add tile counts as a child, so 10 children means 9 images, which is the cap.
                if (flowImages.getChildCount() == 10) {
                    showToast(getString(R.string.most_choose_9_pictures));
                    return;
                }
                String[] items = {mContext.getString(R.string.take_photos), mContext.getString(R.string.choose_photos)};

                new QMUIDialog.MenuDialogBuilder(mContext).addItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A second guard on the URL list: nine comma-separated entries also block
                        // adding. Item 0 is take photos and item 1 is choose photos.
                        if (images != null && images.split(",").length == 9) {
                            showToast(getString(R.string.most_choose_9_pictures));
                        } else if (which == 0) {
                            addPermissions(0);
                        } else {
                            addPermissions(1);
                        }
                        dialog.dismiss();
                    }
                }).show();
            }

            @Override
            public void onDelete(int position) {
                Log.i(TAG, images);
                // images is rebuilt from the slots, which keep the order the images appear in the
                // container. The add tile is child 0, so the first image is at position 1.
                mImgSlots.remove(position - 1);
                images = joinImageUrls();
            }
        });

        // Country list for the country picker; an empty body leaves mCountryList null.
        RequestPackage.Purchasings.getCountryCities(mContext, 0, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                // The TypeToken keeps the generic element type so Gson can build a list of
                // CountryBean.
                Type type = new TypeToken<ArrayList<CountryBean>>() {
                }.getType();
                mCountryList = GsonUtils.fromJson(result, type);
            }
        });
        //加载分类列表
        RequestPackage.HomePackage.getstoregoodsclasss(mContext, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                Type type = new TypeToken<ArrayList<BusinessClassificationBean>>() {
                }.getType();
                mBslistType = GsonUtils.fromJson(result, type);
                if (mBslistType != null && mBslistType.size() > 0) {
                    // Until a top-level class is chosen, the sub-class picker offers the first
                    // class's children.
                    mBslistTypeInner = mBslistType.get(0).getChildrenClasses();
                }


                // The post is fetched only inside this callback, so bindData runs with mBslistType
                // already parsed and can map the saved type and class ids to entries.
                if (mId != -1) {
                    RequestPackage.Purchasings.getPurchasingDetail(mContext, mId, ACache.memberId, new JsonCallBackWrapper(BusinessAddActivity.this, true) {

                        @Override
                        public void onSuccess(String result) {
                            if (StringUtils.isEmpty(result)) {
                                return;
                            }
                            IncidentallyBean bean = GsonUtils.fromJson(result, IncidentallyBean.class);
                            bindData(bean);

                        }
                    });
                }


            }
        });

        etPrice.addTextChangedListener(textWatcher);
        etYsprice.addTextChangedListener(textWatcher2);
    }

    /**
     * Remembers which menu item asked for permission (0 camera, 1 gallery) so that
     * requestContactSuccess can resume that action.
     */
    private int mPermissionType;

    private void addPermissions(int type) {
        mPermissionType = type;
        // Request code 5 ties this request to the @PermissionGrant(5) and @PermissionDenied(5)
        // methods below, through the proxy's case 5.
        MPermissions.requestPermissions(((Activity)mContext), 5, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Runs after the grant. For 0 it calls UpdatePortaraitUtil.takePhotoEvent; for 1 it opens
     * multi-select with request code 100, which onActivityResult handles.
     */
    @PermissionGrant(5)
    public void requestContactSuccess() {
        switch (mPermissionType) {
            case 0:
                UpdatePortaraitUtil.takePhotoEvent(((Activity)mContext));
                break;
            case 1:
                if (flowImages.getChildCount() == 10) {
                    showToast(getString(R.string.most_choose_9_pictures));
                    break;
                }
                ImageSelectorUtils.openPhoto(((Activity) mContext),
                        100,
                        true,
                        10 - flowImages.getChildCount());
                break;
        }
    }

    /**
     * Shown when code 5 is denied; no capture or picker is started.
     */
    @PermissionDenied(5)
    public void requestContactFailed() {
        showToast(getString(R.string.closes_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // NOTE: delegate the permission handling to generated method
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        // MPermissions sees the result first, so the annotated methods above run before the
        // superclass handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fills the form from a loaded post. It must run after mBslistType is set, because the loops
     * below turn goodsTypeId and goodsClassId into the objects that pushData checks.
     */
    private void bindData(IncidentallyBean bean) {

        etTitle.setText(bean.getTitle());
        etDesc.setText(bean.getIntro());
        tvLocation.setText(bean.getStreet());
        // The prices go in as text, so the watchers attached in initData round them to two
        // decimals if more arrive.
        etPrice.setText("" + bean.getPrice());
        etYsprice.setText("" + bean.getShippingFee());

        // The saved country id passes pushData's -1 check without the picker being reopened.
        mCountryId = bean.getPurchasingCountryId();
        tvCountry.setText("" + bean.getPurchasingCountryName());
        // The saved images are kept, so saving the edit does not send them empty.
        if (!TextUtils.isEmpty(bean.getImgs())) {
            images = bean.getImgs();
            flowImages.addViews(new ArrayList<>(Arrays.asList(images.split(","))));
            // Each saved thumbnail gets a slot holding its URL, so deletes stay in step.
            for (String url : images.split(",")) {
                addImageSlot()[0] = url;
            }
        }
        int goodTypeId = bean.getGoodsTypeId();//品牌
        int goodsClassId = bean.getGoodsClassId();

        // Example: goodsTypeId 7 selects the type with id 7, shows its name and makes its children
        // the sub-class choices, and goodsClassId then picks the matching child. If nothing
        // matches, the fields keep their earlier values.
        for (int i = 0; i < mBslistType.size(); i++) {
            BusinessClassificationBean typeBean = mBslistType.get(i);
            if (typeBean.getId() == goodTypeId) {
                String typeName = typeBean.getName();
                mTypeId1 = mBslistType.get(i);
                tvType1.setText(typeName);
                //根据品牌id 显示类别信息
                mBslistTypeInner = mTypeId1.getChildrenClasses();
                for (int i1 = 0; i1 < mTypeId1.getChildrenClasses().size(); i1++) {
                    if (mTypeId1.getChildrenClasses().get(i1).getId() == goodsClassId) {
                        String typeName2 = mTypeId1.getChildrenClasses().get(i1).getName();
                        mTypeId2 = mTypeId1.getChildrenClasses().get(i1);
                        tvType2.setText(typeName2);
                    }
                }
            }
        }

        etCount.setText("" + bean.getStorage());


        // The location is rebuilt from the post and replaces the cached location set in onCreate.
        mLocation = new MapAddressBean();
        mLocation.setLon(bean.getLongitude());
        mLocation.setLat(bean.getLatitude());

        mLocation.setStreet(bean.getStreet());
        mLocation.setDistrict(bean.getDistrict());
        mLocation.setCity(bean.getCity());
        mLocation.setProvince(bean.getProvince());
        mLocation.setCountry(bean.getCountry());
    }

    /**
     * The cpfl row opens the sub-class list (selectType(2)) and the cplx row opens the top-level
     * list (selectType(1)).
     */
    @OnClick({R.id.business_back, R.id.business_add, R.id.tv_location, R.id.linearlayout_business_shgj, R.id.linearlayout_business_cpfl, R.id.linearlayout_business_cplx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_back:
                finish();
                break;
            case R.id.business_add:
                pushData();
                break;
            case R.id.tv_location:
                // 选择地址
                MapViewActivity.start(BusinessAddActivity.this);
                break;
            case R.id.linearlayout_business_shgj:
                //商户国家
                selectCountrt();

                break;
            case R.id.linearlayout_business_cpfl:
                //商品分类
                selectType(2);
                break;
            case R.id.linearlayout_business_cplx:
                //商品类型
                selectType(1);
                break;
            default:
        }
    }

    /**
     * Checks the fields in form order and stops at the first failure with a toast, so nothing is
     * sent until every check passes.
     */
    private void pushData() {

        String title = etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast(getString(R.string.title_cannot_be_empty));
            return;
        }

        String intro = etDesc.getText().toString();
        if (TextUtils.isEmpty(intro)) {
            showToast(getString(R.string.content_cannot_be_empty));
            return;
        }

        if (mLocation == null) {
            showToast(getString(R.string.location_cant_be_empty));
            return;
        }

        String price = etPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showToast(getString(R.string.price_cant_be_empty));
            return;
        }

        String ysPrice = etYsprice.getText().toString();
        if (TextUtils.isEmpty(ysPrice)) {
            showToast(getString(R.string.shipping_cost_cant_be_empty));

            return;
        }

        if (mCountryId == -1) {
            showToast(getString(R.string.product_country_cant_be_empty));
            return;


        }

        if (mTypeId1 == null) {
            showToast(getString(R.string.type1_cant_be_empty));
            return;
        }

        if (mTypeId2 == null) {
            showToast(getString(R.string.type2_cant_be_empty));
            return;
        }


        // Picking a new top-level class does not clear mTypeId2, so a sub-class from an earlier
        // choice can remain. For example, top-level id 3 with a sub-class whose parentId is 5 is
        // rejected here.
        if (mTypeId1.getId() != mTypeId2.getParentId()) {
            showToast(getString(R.string.sub_category_wrong));
            return;
        }

        String count = etCount.getText().toString();
        if (TextUtils.isEmpty(count)) {
            showToast(getString(R.string.quantity_cant_be_empty));
            return;
        }


        // The same endpoint serves create and update; the id parameter below marks an update.
        String requstUrl = "/app/mergePurchasing";


        HttpParams params = new HttpParams();
        params.put("rq", requstUrl);

        if (mId != -1) {
            params.put("id", mId);
        }
        params.put("memberId", ACache.memberId);
        params.put("type", type);
        params.put("title", title);
        params.put("intro", intro);
        params.put("price", price);
        params.put("shippingFee", ysPrice);
        params.put("purchasingCountryId", mCountryId);
        params.put("goodsTypeId", mTypeId1.getId());
        params.put("goodsClassId", mTypeId2.getId());
        params.put("storage", count);
        // images holds only the URLs whose uploads have completed, joined by commas.
        params.put("imgs", images);
        if (mLocation != null) {
            params.put("country", mLocation.getCountry());
            params.put("province", mLocation.getProvince());
            params.put("city", mLocation.getCity());
            params.put("district", mLocation.getDistrict());
            params.put("street", mLocation.getStreet());
            params.put("longitude", mLocation.getLon());
            params.put("latitude", mLocation.getLat());
        }


        RequestPackage.Purchasings.mergepurchasing(mContext, params, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "onSuccess: " + result);
                // An empty body counts as no success, so the screen stays open.
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                showToast(getString(R.string.add_successfu));
                finish();

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 选择的地址项
         */
        if (requestCode == 111 && data != null) {
            // A result with code 111 and data carries the picked MapAddressBean in the location
            // extra, replacing the current location.
            mLocation = (MapAddressBean) data.getSerializableExtra("location");

            tvLocation.setText(mLocation.getStreet());

        }

        // Code 100 matches the gallery request in requestContactSuccess. resultCode is not checked
        // here, so any non-null data is used.
        if (requestCode == 100 && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(
                    "select_result");

            flowImages.addViews(paths);
            // Adding one slot per selected path keeps the slots aligned with the thumbnails just
            // added. Only the first path is uploaded, and its URL fills the first of these slots.
            final String[] slot = addImageSlot();
            for (int i = 1; i < paths.size(); i++) {
                addImageSlot();
            }

            UpdatePortaraitUtil.upLoadImage(mContext, paths.get(0), new JsonCallBackWrapper(this, true) {
                @Override
                public void onSuccess(String imgsUrl) {
                    // Each upload fills the slot added with its thumbnail, so the list follows the
                    // thumbnail order, not the order the uploads finish.
                    slot[0] = imgsUrl;
                    images = joinImageUrls();
                }

            });
        }
        // Name and folder of the camera file; case 1 reads the file there, and case 3 also saves
        // into that folder.
        String imageName = UpdatePortaraitUtil.strImageName;
        String imagePath = UpdatePortaraitUtil.strImagePath;
        // Cases 1 and 3 run only when the result was not cancelled.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                // Camera result: the photo at imagePath/imageName is shown, given its own slot and
                // uploaded into that slot.
                case 1: {
                    File saveFile = new File(imagePath, imageName);
                    flowImages.addView(saveFile.getAbsolutePath());
                    final String[] slot = addImageSlot();
                    UpdatePortaraitUtil.upLoadImage(mContext, saveFile.getAbsolutePath(), new JsonCallBackWrapper(this, true) {
                        @Override
                        public void onSuccess(String imgsUrl) {
                            slot[0] = imgsUrl;
                            images = joinImageUrls();
                        }

                    });
                    break;
                }
                // Code 3 adds no thumbnail and no slot. The bitmap is saved as
                // System.currentTimeMillis() plus .png, and its URL is appended straight to
                // images.
                case 3:
                    // 从相册返回显示
                    Bitmap bitmap = UpdatePortaraitUtil.decodeUriAsBitmap(mContext);
                    String strHeaderImageName = System.currentTimeMillis() + ".png";
                    File saveFilea = UpdatePortaraitUtil.savePortrait(imagePath + "/" + strHeaderImageName, UpdatePortaraitUtil.bitmap2Bytes(bitmap));
                    UpdatePortaraitUtil.upLoadImage(mContext, saveFilea.getAbsolutePath(), new JsonCallBackWrapper(this, true) {
                        @Override
                        public void onSuccess(String imgsUrl) {
                            // The first URL becomes the whole list, and later ones follow after a
                            // comma.
                            if (TextUtils.isEmpty(images)) {
                                images = imgsUrl;
                            } else {
                                images = images + "," + imgsUrl;
                            }
                        }
                    });
                    break;
            }

        }
    }


    /*
     * 商户或者品牌
     *
     * */

    private void selectType(int type) {
        // Type 1 lists the top-level classes and type 2 lists the children of the current
        // top-level choice; each list must be loaded first.
        ListDialog listDialog = new ListDialog(mContext);
        if (type == 1) {
            if (mBslistType == null) {
                showToast("没有可以选择的产品类型");
                return;
            }
            listDialog.setData(mBslistType);
        } else if (type == 2) {
            if (mBslistTypeInner == null) {
                showToast("没有可以选择的产品分类");
                return;
            }
            listDialog.setData(mBslistTypeInner);

        }

        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a top-level class swaps the sub-class choices to its children but keeps
                // mTypeId2, which pushData then checks against the parent.
                if (type == 1) {

                    tvType1.setText(mBslistType.get(position).toString());
                    mTypeId1 = mBslistType.get(position);
                    mBslistTypeInner = mTypeId1.getChildrenClasses();
                } else if (type == 2) {

                    // position indexes mBslistTypeInner as it was when the dialog opened, since
                    // only a type-1 pick replaces that list.
                    tvType2.setText(mBslistTypeInner.get(position).toString());
                    mTypeId2 = mBslistTypeInner.get(position);
                }
                listDialog.dismiss();
            }
        });

        listDialog.show();
    }

    /**
     * 商户国家 商户选择dialog
     */
    private void selectCountrt() {
        // Needs the country request to have parsed a list.
        if (mCountryList == null) {
            showToast("没有可以选择的国家");
            return;
        }
        final ListDialog listDialog = new ListDialog(mContext);
        listDialog.setData(mCountryList);
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvCountry.setText(mCountryList.get(position).toString());
                // Stores the id that pushData sends as purchasingCountryId.
                mCountryId = mCountryList.get(position).getId();
                listDialog.dismiss();
            }
        });
        listDialog.show();
    }

    @Override
    public void onCaptrue(String camera) {

    }

    @Override
    public void setCaptrue(String camera) {

    }

    @Override
    public String getCaptrue() {
        return null;
    }

    @Override
    public void onSelectedImages(List<String> imagesPath) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Rounds etPrice to two decimals. Example: 12.345 splits into 12 and 345, which has three
     * decimals, so HALF_UP gives 12.35. setText re-enters this watcher, which stops now that only
     * two decimals remain, and the cursor moves to the end.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(TextUtils.isEmpty(s.toString())){
                return;
            }
            String lastPrice = s.toString();
            if (lastPrice.contains(".")) {
                // 过滤小数点后两位小数
                String[] split = lastPrice.split("\\.");
                // Only a single dot is handled. 1.2.3 splits into three parts and 12. into one
                // part (the trailing empty part is dropped), so both are left alone.
                if (split.length == 2) {
                    if (split[1].length() > 2) {

                        UIUtils.showMessage(mContext, getString(R.string.most_input_two_decimal_places));
                        double decimal = new BigDecimal(s.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        etPrice.setText(BigDecimal.valueOf(decimal).toPlainString());
                        etPrice.setSelection(etPrice.getText().toString().length());
                        return;
                    }
                }
            }
        }
    };

    /**
     * Same rounding as textWatcher, applied to etYsprice, the shipping fee.
     */
    TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(TextUtils.isEmpty(s.toString())){
                return;
            }
            String lastPrice = s.toString();
            if (lastPrice.contains(".")) {
                // 过滤小数点后两位小数
                String[] split = lastPrice.split("\\.");
                if (split.length == 2) {
                    // Example: 5.999 has three decimals and becomes 6.0, since toPlainString of
                    // the rounded double keeps one zero.
                    if (split[1].length() > 2) {
                        UIUtils.showMessage(mContext, getString(R.string.most_input_two_decimal_places));
                        double decimal = new BigDecimal(s.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        etYsprice.setText(BigDecimal.valueOf(decimal).toPlainString());
                        etYsprice.setSelection(etYsprice.getText().toString().length());
                        return;
                    }
                }
            }

        }
    };
    /**
     * Comma-separated image URLs, sent as imgs. It is empty for a new post, loaded from the post
     * when editing, and rebuilt or appended as uploads finish.
     */
    String images = "";
}
