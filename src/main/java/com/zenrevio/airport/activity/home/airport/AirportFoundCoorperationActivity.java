/*
 * Lets the user fill in a cooperation form with a place, their name, a contact and a description
 * of up to 500 characters, attach up to nine photos, and submit it to /app/mergeFootmark. Tapping
 * the add tile opens a take-or-choose menu, which asks for permissions under code 5. The grant
 * handler then starts the camera or the image picker, and onActivityResult shows the new images
 * and uploads them. Each upload writes the returned value into its reserved slot and rebuilds
 * mImgs, which addData sends as the imgs parameter.
 */
package com.zenrevio.airport.activity.home.airport;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.utils.ACache;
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

import org.greenrobot.eventbus.EventBus;

public class AirportFoundCoorperationActivity extends MosActivity {


    @BindView(R.id.titlebar_found_coorperation)
    TitleBar mTitlebar;
    @BindView(R.id.edittext_found_coorperation_place)
    EditText mEdittextPlace;
    @BindView(R.id.edittext_found_coorperation_owner_name)
    EditText mEdittextOwnerName;
    @BindView(R.id.edittext_found_coorperation_name)
    EditText mEdittextName;
    @BindView(R.id.edittext_coorperation_desc)
    EditText mEdittextDesc;
    @BindView(R.id.textview_coorperation_desc_count)
    TextView mTextviewDescCount;
    @BindView(R.id.flowlayout_coorperation_image_container)
    FlowLayout mFlowlayoutImageContainer;

    /**
     * Image value list sent as imgs. It stays empty until an upload succeeds, so a form submitted
     * before uploads finish sends only what has arrived so far.
     */
    String mImgs = "";
    @BindView(R.id.textview_coorperation_commit)
    TextView mTextviewCommit;

    /**
     * Starts this screen with a plain intent, and the screen reads no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AirportFoundCoorperationActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_found_coorperation);
        flowImage();
        /*描述字数控制*/
        mEdittextDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});

        // Keeps the counter under the field in step with the text, so 12 typed characters show
        // 12/500. The length filter above means the count never goes past 500.
        mEdittextDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = String.format("%d/500", s.length());
                mTextviewDescCount.setText(str);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Puts the add tile into the container and wires its callbacks. Deleting a tile drops the
     * matching slot, and tapping the add tile offers camera or gallery.
     */
    private void flowImage() {
        mFlowlayoutImageContainer.addEmptyImageView();
        mFlowlayoutImageContainer.setEVClickListener(new FlowLayout.EVClickListener() {
            @Override
            public void onDelete(int postion) {
                // mImgs is rebuilt from the slots, which keep the order the images appear in the
                // container. The add tile is child 0, so the first image is at position 1.
                mImgSlots.remove(postion - 1);
                mImgs = joinImageUrls();
            }

            @Override
            public void onClickListener() {
                // The add tile counts as a child, so 10 children means nine photos are already
                // attached.
                if (mFlowlayoutImageContainer.getChildCount() == 10) {
                    showToast("最多选择9张图片哦");
                    return;
                }
                String[] items = new String[]{mContext.getString(R.string.take_photos),
                        mContext.getString(R.string.choose_photos)};
                QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(mContext);
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is take photo and item 1 is choose photo, matching the order of
                        // items. The choice is stored by addPermissions so the grant callback
                        // knows which one to open.
                        if (which == 0) {
                            addPermissions(0);
                        } else {
                            addPermissions(1);
                        }
                        dialog.dismiss();
                    }
                };
                builder.addItems(items, listener).show();
            }
        });

    }

    /**
     * Which menu item asked for permission, 0 for camera and 1 for gallery. requestContactSuccess
     * reads it once the grant arrives.
     */
    private int mPermissionType;

    private void addPermissions(int permissionType) {
        mPermissionType = permissionType;
        String[] contactsPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Code 5 must match the @PermissionGrant and @PermissionDenied values and the proxy, or
        // the result is never routed back here.
        int requestCode = 5;
        // 请求权限
        MPermissions.requestPermissions(this, requestCode, contactsPermissions);
    }

    /**
     * Called through the proxy once the permissions are granted. The 100 passed to the picker is
     * the request code onActivityResult checks for picked images.
     */
    @PermissionGrant(5)
    public void requestContactSuccess() {
        switch (mPermissionType) {
            case 0:
                UpdatePortaraitUtil.takePhotoEvent((Activity) mContext);
                break;
            case 1:
                ImageSelectorUtils.openPhotoAndClip((Activity) mContext, 100);
                break;
            default:
                break;
        }
    }

    /**
     * Passes the result to MPermissions first so it can dispatch to the annotated grant or denial
     * method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity from the default EventBus before the base teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @PermissionDenied(5)
    public void requestContactFailed() {
        showToast(getString(R.string.closes_permission));
    }

    /**
     * Handles three results: picked images under code 100, a camera shot under code 1 and a
     * cropped bitmap under code 3. The camera and crop cases run only when resultCode is not 0,
     * the platform's cancel value, and code 100 matches no case in the switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        /*相片回调*/
        if (requestCode == 100 && intent != null) {
            ArrayList<String> images = intent.getStringArrayListExtra("select_result");
            mFlowlayoutImageContainer.addViews(images);
            // One slot is reserved per picked image so slot order matches tile order, so three
            // images add three slots. The single upload here is for the first image and fills the
            // first slot.
            final String[] slot = addImageSlot();
            for (int i = 1; i < images.size(); i++) {
                addImageSlot();
            }
            UpdatePortaraitUtil.upLoadImage(mContext, images.get(0), new JsonCallBackWrapper(this, true) {
                @Override
                public void onSuccess(String s) {
                    slot[0] = s;
                    mImgs = joinImageUrls();
                }
            });
        }
        /*拍照回调*/
        String strImageName = UpdatePortaraitUtil.strImageName;
        String strImagePath = UpdatePortaraitUtil.strImagePath;
        if (resultCode != 0) {
            switch (requestCode) {
                case 1: {
                    File file = new File(strImagePath, strImageName);
                    mFlowlayoutImageContainer.addView(file);
                    // The slot is reserved before the upload starts, so the image keeps its place
                    // even if a later upload finishes first.
                    final String[] slot = addImageSlot();
                    UpdatePortaraitUtil.upLoadImage(mContext, file.getAbsolutePath(), new JsonCallBackWrapper(this, true) {
                        @Override
                        public void onSuccess(String s) {
                            slot[0] = s;
                            mImgs = joinImageUrls();
                        }
                    });
                    break;
                }
                case 3: {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        String fileName;
                        Bitmap photo = extras.getParcelable("data");
                        // Gives each saved crop a name built from the current time in
                        // milliseconds.
                        fileName = System.currentTimeMillis() + ".png";
                        UpdatePortaraitUtil.savePortrait(strImagePath + "/" + fileName,
                                UpdatePortaraitUtil.bitmap2Bytes(photo));
                    }
                    break;
                }
            }
        }
    }


    @OnClick(R.id.textview_coorperation_commit)
    @Override
    public void onClick(View v) {
        addData();
    }

    /**
     * Checks the four fields in form order and stops at the first empty one with its own toast.
     * The request is sent only when all four are filled. The contact is read from mEdittextName
     * and sent as tel.
     */
    private void addData() {
        String storeName = mEdittextPlace.getText().toString();
        if (TextUtils.isEmpty(storeName)) {
            showToast(getString(R.string.storename_cant_be_null));
            return;
        }
        String name = mEdittextOwnerName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.your_name_cant_be_null));
            return;
        }
        String phone = mEdittextName.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.contact_cant_be_null));
            return;
        }
        String desc = mEdittextDesc.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            showToast(getString(R.string.description_cant_be_null));
            return;
        }
        HttpParams params = new HttpParams();
        params.put("rq", "/app/mergeFootmark");
        params.put("memberId", ACache.memberId);
        params.put("name", storeName);
        params.put("memberName", name);
        params.put("intro", desc);
        params.put("imgs", mImgs);
        params.put("tel", phone);
        params.put("type", 1);
        // On a non-empty response, shows a success toast and closes the screen. An empty response
        // leaves the form open for another try.
        RequestPackage.HomePackage.mergeFootmark(mContext, params, new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String s) {
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                Log.d(TAG, "onSuccess: " + s);
                showToast(getString(R.string.add_successfu));
                finish();
            }
        });
    }
}
