/*
 * Collects a report about the item given by the "id" and "type" extras and submits it. Report
 * reasons are fetched from the "REPORT_REASON" dictionary and shown as checkboxes; tapping one
 * toggles its id in ids. Images are added through a flow layout whose first child is an add tile.
 * A menu picks camera or gallery, the permissions are requested with code 5, and the grant
 * callback runs the chosen action. onActivityResult shows the results, uploads them and keeps the
 * returned URLs in images. Saving needs at least one reason.
 */
package com.zenrevio.airport.activity.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.BasedicBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.utils.UpdatePortaraitUtil;
import com.zenrevio.airport.widget.FlowLayout;
import com.zenrevio.airport.widget.TitleBar;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends MosActivity {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.rg_shield)
    RadioGroup rgShield;
    @BindView(R.id.tv_contact)
    EditText tvContact;
    @BindView(R.id.tv_content)
    EditText content;
    @BindView(R.id.flowlayout)
    FlowLayout flowImages;

    /**
     * Both stay -1 when the launching intent lacks the extra, and are sent as they are with the
     * report.
     */
    int type = -1;
    int id = -1;

    /**
     * Reason ids as strings, in the order they were ticked; see addBizId.
     */
    List<String> ids = new ArrayList<>();
    /**
     * Comma-separated URLs returned by the uploads, sent with the report; empty while nothing has
     * been uploaded.
     */
    String images = "";
    /**
     * 0 means camera and 1 means gallery. It is set before the permission request so the grant
     * callback knows which action to run.
     */
    private int mPermissionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        id = getIntent().getIntExtra("id", -1);
        type = getIntent().getIntExtra("type", -1);
        getBasedics();
        initFlowlayout();
    }

    private void initFlowlayout() {
        // Puts the add tile in as child 0. The child-count checks below count it, so 10 children
        // mean nine images.
        flowImages.addEmptyImageView();
        flowImages.setEVClickListener(new FlowLayout.EVClickListener() {
            @Override
            public void onDelete(int position) {
                // images is rebuilt from the slots, which keep the order the images appear in the
                // container. The add tile is child 0, so the first image is at position 1.
                mImgSlots.remove(position - 1);
                images = joinImageUrls();
            }

            @Override
            public void onClickListener() {
                // Checked before the menu opens, so a full layout never offers the choice.
                if (flowImages.getChildCount()==10){
                    showToast(getString(R.string.most_choose_9_pictures));
                    return;
                }
                String[] mItems = new String[]{
                        mContext.getString(R.string.take_photos),
                        mContext.getString(R.string.choose_photos)};
                QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(mContext);
                builder.addItems(mItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Also blocks adding when images already holds nine comma-separated
                        // entries.
                        if (images != null && images.split(",").length == 9) {
                            showToast(getString(R.string.most_choose_9_pictures));
                        } else {
                            // Item 0 is take photo and item 1 is choose photos, the order of
                            // mItems.
                            if (which == 0) {
                                addPermissions(0);
                            } else {
                                addPermissions(1);
                            }
                        }
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }
    private void addPermissions(int index){
        mPermissionType=index;
        // One request code covers all three permissions. MPermissions routes the outcome through
        // ReportActivity$$PermissionProxy to the two methods below.
        MPermissions.requestPermissions((Activity) mContext, 5, "android.permission.CAMERA",
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }
    @PermissionGrant(5)
    public void requestContactSuccess() {
        //授权成功后拍照或选择图片
        switch (mPermissionType){
            case 0:
                UpdatePortaraitUtil.takePhotoEvent((Activity) mContext);
                break;
            case 1:
                if (flowImages.getChildCount()==10){
                    showToast(getString(R.string.most_choose_9_pictures));
                    return;
                }
                // The selector limit is 10 minus the children. With four images plus the tile,
                // childCount is 5, so at most five more can be picked, reaching nine.
                ImageSelectorUtils.openPhoto((Activity) mContext, 100, true,10-flowImages.getChildCount());
                break;
        }

    }
    @PermissionDenied(5)
    public void requestContactFailed() {
        showToast(getString(R.string.closes_permission));
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result (code 100), handled whenever data is present, whatever the resultCode.
        // Thumbnails are added first, then one slot for each picked path in the same order.
        if (requestCode == 100&&data!=null) {
            //相册选择了 多张图片 或者 单张图片
            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
             flowImages.addViews(resultList);
            // The slot for the first path is kept for the upload callback below, and the loop adds
            // slots for the other paths.
            final String[] slot = addImageSlot();
            for (int i = 1; i < resultList.size(); i++) {
                addImageSlot();
            }
            UpdatePortaraitUtil.upLoadImage(mContext, resultList.get(0), new JsonCallBackWrapper(this,true) {
                @Override
                public void onSuccess(String s) {
                    // The reply fills the slot added with its thumbnail, and images is rejoined
                    // from the slots in thumbnail order, with no leading comma.
                    slot[0] = s;
                    images = joinImageUrls();

                }


            });

        }
        // The file name and folder for the camera cases below are read from UpdatePortaraitUtil's
        // static fields.
        String strImageName = UpdatePortaraitUtil.strImageName;
        String strImagePath = UpdatePortaraitUtil.strImagePath;
        // A cancelled result skips the switch.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // Decodes the bitmap through UpdatePortaraitUtil, saves it as the current
                // milliseconds plus ".png" under strImagePath, and uploads that file.
                case 3:

                    Bitmap bitmap = UpdatePortaraitUtil.decodeUriAsBitmap(mContext);
                    String name = System.currentTimeMillis() + ".png";
                    File f = UpdatePortaraitUtil.savePortrait(strImagePath + "/" + name, UpdatePortaraitUtil.bitmap2Bytes(bitmap));

                    UpdatePortaraitUtil.upLoadImage(mContext, f.getAbsolutePath(), new JsonCallBackWrapper(this,true) {
                        @Override
                        public void onSuccess(String s) {
                            // Adds the reply with a comma unless images is empty: "" becomes "a",
                            // then "a,b".
                            if (TextUtils.isEmpty(images)){
                                images=s;
                            }else {
                                images+=","+s;
                            }
                        }
                    });

                    break;

                case 1:// 拍照
                    // The photo path is built from strImagePath and strImageName. The photo is
                    // shown as a thumbnail and given a slot that the upload reply fills, as in the
                    // gallery path.
                    File tempFile = new File(strImagePath, strImageName);
                    flowImages.addView(tempFile.getAbsolutePath());
                    final String[] slot = addImageSlot();
                    UpdatePortaraitUtil.upLoadImage(mContext, tempFile.getAbsolutePath(), new JsonCallBackWrapper(this,true) {
                        @Override
                        public void onSuccess(String s) {
                            slot[0] = s;
                            images = joinImageUrls();
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    }


    @OnClick(R.id.bt_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Saving is refused with a toast when no reason is ticked; contact, text and
                // images may be empty.
                if (!ids.isEmpty()) {
                    String reportReasonId = "";
                    // Joins ids with commas in tick order: ids 3 then 7 give "3,7".
                    for (int i = 0; i < ids.size(); i++) {
                        if (i == 0) {
                            reportReasonId = ids.get(i);
                        } else {
                            reportReasonId += "," + ids.get(i);
                        }
                    }

                    // Contact and content are trimmed. The report is tied to ACache.memberId and
                    // to the id and type read in onCreate, and the screen closes only when the
                    // request succeeds.
                    RequestPackage.HomePackage.insertmemberreport(mContext, ACache.memberId,
                            id, reportReasonId, type, tvContact.getText().toString().trim(),
                            content.getText().toString().trim(),images, new JsonCallBackWrapper(this,false) {
                                @Override
                                public void onSuccess(String s) {

                                    finish();
                                }

                            });
                } else {
                    showToast(getString(R.string.please_choose_type));
                }
                break;
        }
    }

    private void getBasedics() {
        RequestPackage.HomePackage.getBasedics(mContext, "REPORT_REASON", 1, new JsonCallBackWrapper(this,false) {

            @Override
            public void onSuccess(String s) {
                // An empty reply adds no checkboxes, which leaves saving blocked.
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                BasedicBean basedicBean = GsonUtils.fromJson(s, BasedicBean.class);
                if (basedicBean.getList() != null) {
                    List<BasedicBean.ListBean> list = basedicBean.getList();
                    for (int i = 0; i < list.size(); i++) {
                        BasedicBean.ListBean listBean = list.get(i);
                        CheckBox button = (CheckBox) View.inflate(mContext, R.layout.item_shield, null);
                        // Each checkbox carries its reason bean as the tag, so the shared click
                        // handler can toggle the right id.
                        button.setTag(list.get(i));
                        button.setText(listBean.getDicName());
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getTag() != null) {
                                    BasedicBean.ListBean tag = (BasedicBean.ListBean) v.getTag();
                                    addBizId(tag);

                                }
                            }
                        });
                        rgShield.addView(button);
                    }
                }
            }


        });
    }

    private void addBizId(BasedicBean.ListBean listBean) {
        // ids holds strings, so remove takes the Object overload and drops the matching entry
        // rather than an index. Tapping reason 7 twice gives ["7"] and then [].
        if (ids.contains("" + listBean.getId())) {
            ids.remove("" + listBean.getId());
        } else {
            ids.add("" + listBean.getId());
        }
    }
    @Override
    public void onClick(View view) {

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }
}
