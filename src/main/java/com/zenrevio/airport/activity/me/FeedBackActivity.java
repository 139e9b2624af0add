/*
 * Feedback screen where the user types an opinion and a phone or email, may attach one image, and
 * taps the title bar's send text to submit. Tapping the add-image view asks for camera,
 * phone-state and storage permissions under request code 5. When they are granted, a dialog offers
 * to take a photo or pick one from the gallery. The result arrives in onActivityResult, which
 * shows the picture in the add-image view, uploads it and keeps the upload response string in
 * images. send then posts the content, the contact and that images string, and closes the screen
 * on success.
 */
package com.zenrevio.airport.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.UpdatePortaraitUtil;
import com.zenrevio.airport.utils.languagelib.MultiLanguageUtil;
import com.zenrevio.airport.widget.TitleBar;
import com.zenrevio.airport.widget.dialog.ListDialog;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;

/**
 * 反馈
 */
public class FeedBackActivity extends MosActivity {
    @BindView(R.id.edittext_feedback_opinion)
    EditText mEdittextOpinion;
    @BindView(R.id.edittext_feedback_tele_or_email)
    EditText mEdittextTeleOrEmail;
    @BindView(R.id.imageview_feedback_add_image)
    ImageView mImageviewAddImage;

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    /**
     * Raw response string of the latest successful image upload. It stays empty when no upload has
     * finished, and send passes it along unchanged.
     */
    String images ="";
    /**
     * Dialog position last chosen: 0 takes a photo, 1 picks from the gallery.
     */
    private int mPermissionType;

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        // The send action is the title bar's right-hand text, not a button in the layout.
        toolbar.setrightText(getString(R.string.send));
        toolbar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        int defaultRes = R.drawable.business_image_add;
        // Language type 1 switches the placeholder to the _en drawable; every other type keeps the
        // default one.
        if(MultiLanguageUtil.getLanguageType()==1){
             defaultRes = R.drawable.business_image_add_en;
        }
        mImageviewAddImage.setImageResource(defaultRes);
    }

    /**
     * Checks the opinion first, then the contact, and stops with a message at the first empty
     * field. Whitespace-only text counts as filled. The screen closes only on success, so a failed
     * request leaves the input in place.
     */
    private void send() {
        String content = mEdittextOpinion.getText().toString();
        if(TextUtils.isEmpty(content)){
            UIUtils.showMessage(mContext,getString(R.string.content_cannot_be_empty));
            return;
        }
        String phoneOrEmail = mEdittextTeleOrEmail.getText().toString();
        if(TextUtils.isEmpty(phoneOrEmail)){
            UIUtils.showMessage(mContext,getString(R.string.contact_cant_be_null));
            return;
        }

        // images holds whatever the last finished upload returned, or an empty string if none
        // finished.
        RequestPackage.Self.addFeedback(mContext, ACache.memberId, content, phoneOrEmail, images, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String jsonValue) {
                finish();
            }
        });
    }
    /**
     * Launches the screen from any Context without extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.imageview_feedback_add_image)
    @Override
    public void onClick(View v) {
        // Request code 5 matches the @PermissionGrant(5) and @PermissionDenied(5) handlers and the
        // switch in the permission proxy.
        MPermissions.requestPermissions(this, 5,Manifest.permission.CAMERA
                , Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @PermissionGrant(5)
    public void requestContactSuccess() {
        String[] items = new String[]{mContext.getString(R.string.take_photos), mContext.getString(R.string.choose_photos)};
        final ListDialog listDialog = new ListDialog(mContext);
        listDialog.setData(items);
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPermissionType = position;
                switch (mPermissionType) {
                    case 0:
                        //拍照
                        UpdatePortaraitUtil.takePhotoEvent((Activity) mContext);
                        break;
                    case 1:
                        // Request code 100 is the one onActivityResult checks for the gallery
                        // result.
                        ImageSelectorUtils.openPhotoAndClip((Activity) mContext, 100);

                        break;
                    default:
                        break;

                }
                // The dialog closes after any choice, including positions other than 0 and 1.
                listDialog.dismiss();
            }
        });

        listDialog.show();

    }
    /**
     * Handles gallery results under code 100 and camera results under codes 1 and 3. The gallery
     * branch checks only that data is non-null, not resultCode.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==100 && data != null){
            // Only the first selected path is used. This local shadows the images field, so the
            // callback sets the field through FeedBackActivity.this.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            Glide.with(mContext).load(images.get(0)).error(R.drawable.personal_info_portrait).into(mImageviewAddImage);
            // The preview is set before the upload, and the field changes only on success, so a
            // failed upload keeps the earlier value.
            UpdatePortaraitUtil.upLoadImage(mContext, images.get(0), new JsonCallBackWrapper(this){
                @Override
                public void onSuccess(String jsonValue) {
                    super.onSuccess(jsonValue);
                    FeedBackActivity.this.images = jsonValue;
                }
            });
        }
        // File name and folder come from static fields on UpdatePortaraitUtil, and both camera
        // branches build their paths from them.
        String strImageName = UpdatePortaraitUtil.strImageName;
        String strImagePath = UpdatePortaraitUtil.strImagePath;
        Bitmap photo;
        String fileName;
        File portraitFile;
        // resultCode 0 is Activity.RESULT_CANCELED, so a cancelled camera or crop step does
        // nothing here.
        if (resultCode != 0) {
            switch (requestCode) {
                case 1:

                    // Code 1 hands the file at strImagePath/strImageName to startImageZoom.
                    UpdatePortaraitUtil.startImageZoom((Activity) mContext, new File(strImagePath, strImageName));
                    break;

                case 3:
                    // Code 3 decodes the bitmap, saves it as a PNG named "<current millis>.png"
                    // under strImagePath, previews it and uploads that file.
                    photo = UpdatePortaraitUtil.decodeUriAsBitmap(mContext);
                    fileName = System.currentTimeMillis() + ".png";
                    portraitFile = UpdatePortaraitUtil.savePortrait(strImagePath + "/" + fileName, UpdatePortaraitUtil.bitmap2Bytes(photo));
                    Glide.with(mContext).load(portraitFile).
                            error(R.drawable.personal_info_portrait).
                            into(mImageviewAddImage);
                    UpdatePortaraitUtil.upLoadImage(mContext, portraitFile.getAbsolutePath(), new JsonCallBackWrapper(this){
                        @Override
                        public void onSuccess(String jsonValue) {
                            super.onSuccess(jsonValue);
                            FeedBackActivity.this.images = jsonValue;
                        }
                    });
                    break;
            }


        }
    }

    @PermissionDenied(5)



    public void requestContactFailed() {
        showToast("用户关闭权限申请");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions gets the platform result first so it can call the annotated grant or denied
        // handler, and the superclass is called afterwards.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
