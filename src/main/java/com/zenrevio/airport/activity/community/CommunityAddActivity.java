/*
 * Lets the user write a community post, pick one tag, attach up to nine images and a location, and
 * then send it; when started with an id, it first loads that post and fills the form. onCreate
 * binds the views, builds the tag grid, fetches the tags and adds the image picker tile. The tag
 * response, or its error, then calls initData, which prefills the cached location and, in edit
 * mode, fetches the post for bindData. Images come from the camera or the gallery after a
 * permission request with code 5 and return through onActivityResult. Each upload callback stores
 * its URL and rebuilds the comma-separated images string. commitData checks the tag and the text,
 * then sends every field in one request.
 */
package com.zenrevio.airport.activity.community;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.MapViewActivity;
import com.zenrevio.airport.activity.home.airport.AirportAddFoundActivity;
import com.zenrevio.airport.bean.SocialDynamicsDetailBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.BasedicBean;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.MapAddressBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UpdatePortaraitUtil;
import com.zenrevio.airport.widget.FlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 社区添加
 */
public class CommunityAddActivity extends MosActivity {

    @BindView(R.id.business_back)
    ImageView businessBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.flow_images)
    FlowLayout flowImages;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    /**
     * Holds the tag list shown in rvTag; it is declared raw, so its data is cast back to the bean
     * list when iterated.
     */
    private BaseQuickAdapter mAdapter; // tag
    /**
     * Tags from the last successful tag request; it stays null until then, and bindData skips tag
     * matching while it is null.
     */
    private List<BasedicBean.ListBean> tas;
    /**
     * Id of the chosen tag, where -1 means none; commitData refuses to send while it is -1, and
     * getTag sets it to the first tag.
     */
    private int mSelectTag = -1;

    /**
     * Location sent with the post; when null, every location field goes out as an empty string.
     */
    private MapAddressBean mLocation;

    /**
     * Comma-separated image URLs sent with the post; it starts empty, so a post without images
     * sends an empty string.
     */
    private String images = "";
    /**
     * Id of the post being edited, or -1 for a new post; initData loads the post only when this is
     * not -1.
     */
    private int mId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_add);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            mId = getIntent().getIntExtra("mId", -1);
        }
        initRecycleView();
        getTag();
        addEView();
    }

    private void addEView() {
        // Adds the tile whose click opens the take-or-choose menu; image views are added after it.
        flowImages.addEmptyImageView();
        flowImages.setEVClickListener(new FlowLayout.EVClickListener() {
            @Override
            public void onDelete(int i) {
                // images is rebuilt from the slots, which keep the order the images appear in the
                // container. The add tile is child 0, so the first image is at position 1.
                mImgSlots.remove(i - 1);
                images = joinImageUrls();
            }

            @Override
            public void onClickListener() {
                // Ten children means the add tile plus nine images, which is the limit, so no more
                // may be added.
                if (flowImages.getChildCount() == 10) {
                    showToast(getString(R.string.most_choose_9_pictures));
                    return;
                }
                String[] imageArr = {mContext.getString(R.string.take_photos), mContext.getString(R.string.choose_photos)};
                new QMUIDialog.MenuDialogBuilder(mContext).addItems(imageArr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 takes a photo and any other item chooses from the gallery; the
                        // choice goes through addPermissions so it can be read back after the
                        // permission result.
                        switch (which) {
                            case 0:
                                addPermissions(0);
                                break;
                            default:
                                addPermissions(1);
                                break;
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }

    public void initRecycleView() {
        // Five tags per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        rvTag.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<BasedicBean.ListBean, BaseViewHolder>(R.layout.item_text_goods_specs) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final BasedicBean.ListBean item) {
                CheckBox view = baseViewHolder.getView(R.id.cb_name);
                view.setText(item.getDicName());
                view.setChecked(item.isCheck());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice: every tag is unchecked, the clicked one is checked and
                        // its id stored, then the whole list is redrawn so the previously checked
                        // box clears.
                        for (BasedicBean.ListBean bean : (List<BasedicBean.ListBean>)mAdapter.getData()){
                            bean.setCheck(false);
                        }
                        item.setCheck(true);
                        mSelectTag = item.getId();
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rvTag.setAdapter(mAdapter);


    }

    /**
     * 提问权限
     */
    private int mPermissionType;

    private void addPermissions(int type) {
        this.mPermissionType = type;
        // Request code 5 ties this request to the @PermissionGrant(5) and @PermissionDenied(5)
        // handlers below through the permission proxy class.
        MPermissions.requestPermissions((Activity) mContext, 5,
                "android.permission.CAMERA", "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * 权限回调
     */
    @PermissionGrant(5)
    public void requestContactSuccess() {
        switch (mPermissionType) {
            case 0:
                UpdatePortaraitUtil.takePhotoEvent((Activity) mContext);
                break;
            case 1:
                // The gallery opens only while fewer than nine images are shown.
                if (flowImages.getChildCount() == 10) {
                    showToast(getString(R.string.most_choose_9_pictures));
                    return;
                }
                // The room left is 10 minus the child count: with three images there are four
                // children, so up to six more may be picked; request code 100 is matched in
                // onActivityResult.
                ImageSelectorUtils.openPhoto((Activity) mContext, 100, true, 10 - flowImages.getChildCount());
                break;
            default:
                break;
        }
    }

    @PermissionDenied(5)
    public void requestContactFailed() {
        showToast(getString(R.string.closes_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissions, which calls the grant or denied handler for code 5.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying a location extra replaces mLocation and shows its street.
        if (requestCode == 111 && data != null) {
            mLocation = (MapAddressBean) data.getSerializableExtra("location");
            tvLocation.setText(mLocation.getStreet());
        }
        // Thumbnails for every selected path are added, and one slot is reserved per path in the
        // same order; the first slot is kept for the upload of the first path.
        if (requestCode == 100 && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            flowImages.addViews(result);
            final String[] slot = addImageSlot();
            // Starts at 1 because the first slot was already reserved above.
            for (int i = 1; i < result.size(); i++) {
                addImageSlot();
            }
            UpdatePortaraitUtil.upLoadImage(mContext, result.get(0), new JsonCallBackWrapper(CommunityAddActivity.this, true) {
                @Override
                public void onSuccess(String result) {
                    // images is a comma-separated list rebuilt from the slots in thumbnail order.
                    // The first result has no leading comma, so "a" then "b" gives "a,b".
                    slot[0] = result;
                    images = joinImageUrls();
                }
            });
        }
        // The camera and crop file locations are read from static fields of UpdatePortaraitUtil.
        String strImageName = UpdatePortaraitUtil.strImageName;
        String strImagePath = UpdatePortaraitUtil.strImagePath;
        // resultCode 0 is Activity.RESULT_CANCELED; the 111 and 100 branches above have already
        // run by this point, so only the camera cases below are skipped.
        if (resultCode == 0) {
            //取消界面返回
            return;
        }
        switch (requestCode) {
            // Request code 1: the camera file is shown and uploaded by its absolute path.
            case 1:
                File file = new File(strImagePath, strImageName);
                flowImages.addView(file.getAbsolutePath());
                upLoad(file.getAbsolutePath());
                break;
            case 3:
                // Request code 3: the bitmap is decoded, written as a PNG named after the current
                // time in milliseconds in the same folder, then shown and uploaded.
                Bitmap bitmap = UpdatePortaraitUtil.decodeUriAsBitmap(mContext);
                String imageName = System.currentTimeMillis() + ".png";
                File aFile = UpdatePortaraitUtil.savePortrait(
                        strImagePath + "/" + imageName, UpdatePortaraitUtil.bitmap2Bytes(bitmap));
                flowImages.addView(aFile);
                upLoad(aFile.getAbsolutePath());
                break;
            default:
                break;
        }

    }

    /**
     * Reserves a slot and uploads the file; on success, the returned URL fills that slot and
     * images is rebuilt in thumbnail order.
     */
    private void upLoad(String file) {
        // Both callers have just added the thumbnail, so this slot is its own.
        final String[] slot = addImageSlot();
        UpdatePortaraitUtil.upLoadImage(mContext, file, new JsonCallBackWrapper(CommunityAddActivity.this, true) {
            @Override
            public void onSuccess(String result) {
                slot[0] = result;
                images = joinImageUrls();
            }
        });
    }

    private void getTag() {
        // Requests the COMMUNITY_TYPE dictionary entries for the tag grid; an empty, a parsed or a
        // failed response each leads to initData, so the form is prepared in all three cases.
        RequestPackage.HomePackage.getBasedics(mContext, "COMMUNITY_TYPE", 1, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isEmpty(result)){
                    initData();
                    return;
                }
                BasedicBean basedicBean = GsonUtils.fromJson(result, BasedicBean.class);
                if (basedicBean.getList() != null){
                    tas = basedicBean.getList();
                    // The first tag starts checked, so a post can be sent without touching the
                    // grid.
                    if (tas != null && !tas.isEmpty()){
                        tas.get(0).setCheck(true);
                        mSelectTag = tas.get(0).getId();
                    }
                    mAdapter.setNewData(tas);
                }
                // initData runs after the tag response, so that bindData in edit mode can
                // match the saved type against the tag list when there is one.
                initData();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                initData();
            }
        });
    }

    /**
     * Edit mode: passes the post id that initData uses to load the post.
     */
    public static void start(Context mContext, int mId) {
        Intent intent = new Intent(mContext, CommunityAddActivity.class);
        intent.putExtra("mId", mId);
        mContext.startActivity(intent);
    }

    /**
     * New post: no id is passed, so mId stays -1.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, CommunityAddActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Opens AirportAddFoundActivity rather than this screen.
     */
    public static void startFound(Context mContext) {
        Intent intent = new Intent(mContext, AirportAddFoundActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    private void initData() {
        // Copies each field of the location cached in ACache into a new MapAddressBean, so the
        // post has a location even if the map is never opened; bindData may replace it in edit
        // mode.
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
        if (getIntent() != null) {
            // An int extra "type" equal to 1 switches the title to the add-found text.
            if (getIntent().getIntExtra("type", -1) == 1) {
                //发布找机场
                tvTitle.setText(getString(R.string.text_add_found));
            }
        }
        businessBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only an existing post is fetched; an empty response leaves the form as it is.
        if (mId != -1) {
            RequestPackage.CommunityPackage.getCountriesByState(mContext, mId, ACache.memberId, new JsonCallBackWrapper(this, true) {
                @Override
                public void onSuccess(String result) {
                    if (StringUtils.isEmpty(result)){
                        return;
                    }
                    SocialDynamicsDetailBean bean = GsonUtils.fromJson(result, SocialDynamicsDetailBean.class);
                    bindData(bean);
                }
            });
        }

    }

    /**
     * 赋值
     *
     * @param bean
     */
    private void bindData(SocialDynamicsDetailBean bean) {
        // Checks the tag whose id equals the post's type and unchecks the rest; this step is
        // skipped when no tags were loaded.
        if (tas != null){
            for (int i=0;i<tas.size();i++){
                BasedicBean.ListBean basedicBean = tas.get(i);
                if (basedicBean.getId() == bean.getType()){
                    basedicBean.setCheck(true);
                    mSelectTag = basedicBean.getId();
                }else {
                    basedicBean.setCheck(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }

        etDesc.setText(bean.getContent());
        // The saved images are kept, so saving the edit does not send them empty.
        if (!TextUtils.isEmpty(bean.getImgs())) {
            images = bean.getImgs();
            // Splitting on commas gives one thumbnail per saved URL, so "a,b" shows two images.
            flowImages.addViews(new ArrayList<>(Arrays.asList(images.split(","))));
            // Each saved thumbnail gets a slot holding its URL, so deletes stay in step.
            for (String url : images.split(",")) {
                addImageSlot()[0] = url;
            }
        }
        // The street is shown even when the coordinates are empty and no location is kept.
        tvLocation.setText(bean.getStreet());
        // A post saved without a location has empty coordinates and keeps no location.
        if (TextUtils.isEmpty(bean.getLongitude()) || TextUtils.isEmpty(bean.getLatitude())) return;
        mLocation = new MapAddressBean();
        // Coordinates arrive as strings and are parsed into doubles.
        mLocation.setLon(Double.parseDouble(bean.getLongitude()));
        mLocation.setLat(Double.parseDouble(bean.getLatitude()));
        mLocation.setStreet(bean.getStreet());
        mLocation.setDistrict(bean.getDistrict());
        mLocation.setCity(bean.getCity());
        mLocation.setProvince(bean.getProvince());
        mLocation.setCountry(bean.getCountry());

    }

    /**
     * The location text opens the map screen; the send button validates and submits.
     */
    @OnClick({R.id.tv_location, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                MapViewActivity.start(this);
                break;
            case R.id.tv_send:
                commitData();
                break;
        }
    }

    private void commitData() {
        // The tag is checked before the text; the first failed check shows a toast and stops the
        // send.
        if (mSelectTag == -1) {
            showToast(getString(R.string.you_must_select_a_label));
            return;
        }
        String desc = etDesc.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            showToast(getString(R.string.content_cannot_be_empty));
            return;
        }
        // Location fields default to empty strings; with a location, lon and lat become strings by
        // concatenation, so 116.4 gives "116.4".
        String country = "", province = "", city = "", district = "", street = "", lon = "", lat = "";
        if (mLocation != null) {
            country = mLocation.getCountry();
            province = mLocation.getProvince();
            city = mLocation.getCity();
            district = mLocation.getDistrict();
            street = mLocation.getStreet();
            lon = mLocation.getLon() + "";
            lat = mLocation.getLat() + "";
        }

        // Sends mId (-1 for a new post), the member id, the text, the tag id as a string, the
        // image URLs and the location; on success it shows a toast, sets result code 200 and
        // closes.
        RequestPackage.CommunityPackage.mergeCommunity(this, mId, ACache.memberId, desc, mSelectTag + "", images, country, province, city, district, street, lon, lat, new JsonCallBackWrapper(CommunityAddActivity.this, true) {
            @Override
            public void onSuccess(String result) {
                showToast(getString(R.string.release_success));
                setResult(200);
                finish();
            }
        });
    }
}
