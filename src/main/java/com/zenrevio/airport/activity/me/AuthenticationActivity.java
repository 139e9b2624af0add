/*
 * Collects a real name, an ID number and photos of both sides of an ID card, then submits them for
 * review. Tapping a card image records the side in imageType and asks for camera, phone-state and
 * storage permissions under request code 5. Once they are granted, the user can take a photo or
 * pick one from the gallery. onActivityResult previews the picture, uploads it and keeps the
 * server's reply in mFrontImg or mBackImg. The title bar's right-hand text runs uploadInfo, which
 * checks all four values before the member-auth request and closes the screen on success.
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
import android.view.inputmethod.InputMethodManager;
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
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.UIUtils;
import com.zenrevio.airport.utils.UpdatePortaraitUtil;
import com.zenrevio.airport.widget.TitleBar;
import com.zenrevio.airport.widget.dialog.ListDialog;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;

/**
 * 身份认证
 */
public class AuthenticationActivity extends MosActivity
   {
   @BindView(R.id.edittext_authentication_name)
   EditText mEdittextName;
   @BindView(R.id.edittext_authentication_idcard)
   EditText mEdittextIdcard;
   @BindView(R.id.imageview_authentication_front)
   ImageView mImageviewFront;
   @BindView(R.id.imageview_authentication_back)
   ImageView mImageviewBack;
   @BindView(R.id.titlebar_authentication)
   TitleBar mTitlebar;
   //权限选择类型 （范围 0 - 1）
   private int mPermissionType;

   /**
    * These hold the server replies from the two image uploads and are sent as the card references.
    * Each stays null until its own upload succeeds, which is what the last two checks in
    * uploadInfo test.
    */
   private String mFrontImg, mBackImg;
   /**
    * This is the card side being picked, 0 for front and 1 for back. It is set on tap before the
    * permission request and read when the picture returns, because neither callback carries the
    * side itself.
    */
   private int imageType;

   @Override
   public void onClick(View v)
      {

      }


   @Override
   protected void onCreate(Bundle savedInstanceState)
      {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_authentication);
      ButterKnife.bind(this);
      mTitlebar.setrightText(getResources().getString(R.string.authentication_title_right_text));
      // A tap on the right-hand text runs uploadInfo(); this is the only path that submits the
      // form.
      mTitlebar.setRightTextClick(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            uploadInfo();
         }
      });
      }

   @Override
      protected boolean isOpenSubHandler() {
          return false;
      }

   /**
    * 上传信息
    */
   private void uploadInfo()
      {
      // The checks run in a fixed order and stop at the first gap, so with every field empty only
      // the name message appears.
      String name = mEdittextName.getText().toString();
      String idcard = mEdittextIdcard.getText().toString();
      if (TextUtils.isEmpty(name))
         {
         UIUtils.showMessage(this, getString(R.string.authentication_name_cant_null));
         return;
         }
      if (TextUtils.isEmpty(idcard))
         {
         UIUtils.showMessage(this, getString(R.string.authentication_idcard_cant_null));
         return;
         }
      if (TextUtils.isEmpty(mFrontImg))
         {
         UIUtils.showMessage(this,getString(R.string.front_id_card_is_needed));
         return;
         }
      if (TextUtils.isEmpty(mBackImg))
         {
         UIUtils.showMessage(this,getString(R.string.back_id_card_is_needed));
         return;
         }
      // Sends the four values with ACache.memberId. Only the success path toasts, hides the
      // keyboard and finishes; a failure goes to JsonCallBackWrapper and the screen stays open
      // with its input.
      RequestPackage.Self.mergememberauth(mContext,  -1, ACache.memberId,
              name,idcard,mFrontImg,mBackImg, new JsonCallBackWrapper((MosActivity) mContext, true) {
            @Override
            public void onSuccess(String returnInfo) {
               UIUtils.showMessage(mContext,"已提交请等待审核");
               hideInput(mContext);
               finish();
            }
   });
      }

   /**
    * 隐藏键盘
    * @param mContext
    */
   private void hideInput(Context mContext) {
      // Hides the soft keyboard through the name field's window token before finish() closes the
      // screen.
      InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(mEdittextName.getWindowToken(),0);

   }

   public static void start(Context c){
         c.startActivity(new Intent(c,AuthenticationActivity.class));
      }

   @OnClick({R.id.imageview_authentication_front, R.id.imageview_authentication_back})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.imageview_authentication_front:
            imageType = 0;
            MPermissions.requestPermissions(this,5, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            break;
         case R.id.imageview_authentication_back:
            imageType = 1;
            MPermissions.requestPermissions(this,5, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            break;
         default:
            break;
      }
   }

   //相机权限申请通过
   @PermissionGrant(5)
   public void requestContactSuccess() {
      // Reached through the permission proxy when request 5 is granted, so the photo chooser opens
      // only after the grant.
      hint();
   }

   //相机权限申请失败
   @PermissionDenied(5)
   public void requestContactFailed() {
      // On denial only a toast is shown. imageType keeps the side that was tapped, but no picture
      // is taken.
      showToast("用户关闭权限申请");
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Forwards the result to MPermissions, which uses the permission proxy to call
      // requestContactSuccess or requestContactFailed for code 5.
      MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }


   private void hint() {
      // Item 0 takes a photo and item 1 opens the gallery. The chosen position is also kept in
      // mPermissionType.
      final String[] items1 = new String[]{mContext.getString(R.string.take_photos), mContext.getString(R.string.choose_photos)};
      final ListDialog dialog = new ListDialog(mContext);
      dialog.setData(items1);
      dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            mPermissionType = position;
            if (position == 0) {
               UpdatePortaraitUtil.takePhotoEvent((Activity) mContext);
            } else {
               // Request code 100 ties this call to the first branch of onActivityResult, which
               // reads the "select_result" list.
               ImageSelectorUtils.openPhoto((Activity) mContext, 100, true, 1);
            }
            dialog.dismiss();
         }
      });
      dialog.show();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // These are read from UpdatePortaraitUtil's static fields. The camera branch rebuilds the
      // photo file from this directory and name.
      String strImageName = UpdatePortaraitUtil.strImageName;
      String strImagePath = UpdatePortaraitUtil.strImagePath;
      /*
       * 处理返回的图片地址
       * */
      if (requestCode == 100 && data != null) {
         ArrayList<String> list = data.getStringArrayListExtra("select_result");
         if (imageType == 0){
              GlideUtil.loadImage(mImageviewFront, list.get(0));
            // The preview shows at once, but mFrontImg is set only when the upload succeeds, so
            // submitting before then stops at the front-image check.
            UpdatePortaraitUtil.upLoadImage(mContext, list.get(0), new JsonCallBackWrapper(this, true) {
               @Override
               public void onSuccess(String responseInfo) {
                  mFrontImg = responseInfo;
               }
            });
         }else if(imageType == 1){
              GlideUtil.loadImage(mImageviewBack, list.get(0));
            UpdatePortaraitUtil.upLoadImage(mContext, list.get(0), new JsonCallBackWrapper(this, true) {
               @Override
               public void onSuccess(String responseInfo) {
                  mBackImg = responseInfo;
               }
            });
         }
      }

      // A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled result goes no further.
      if (resultCode == 0) {
         return;
      }

      switch (requestCode) {
         // For a camera return, the file is rebuilt from the stored directory and name, then goes
         // through the same preview-and-upload steps as a gallery pick.
         case 1://拍照返回
            File temp = new File(strImagePath, strImageName);
            if (imageType == 0){
               GlideUtil.loadImage(mImageviewFront, temp.getAbsolutePath());
               UpdatePortaraitUtil.upLoadImage(mContext, temp.getAbsolutePath(), new JsonCallBackWrapper(this, true) {
                  @Override
                  public void onSuccess(String responseInfo) {
                     mFrontImg = responseInfo;
                  }
               });
            }else if(imageType == 1){
               GlideUtil.loadImage(mImageviewBack, temp.getAbsolutePath());
               UpdatePortaraitUtil.upLoadImage(mContext, temp.getAbsolutePath(), new JsonCallBackWrapper(this, true) {
                  @Override
                  public void onSuccess(String responseInfo) {
                     mBackImg = responseInfo;
                  }
               });
            }
            break;
         case 3:
            // Saves the bitmap from the "data" extra under strImagePath, named with
            // System.currentTimeMillis() plus ".png". This branch never sets mFrontImg or
            // mBackImg.
            Bundle extras = data.getExtras();
            if (extras != null) {
               Bitmap photo = extras.getParcelable("data");
               String lastPath = System.currentTimeMillis() + ".png";
               UpdatePortaraitUtil.savePortrait(strImagePath + "/" + lastPath, UpdatePortaraitUtil.bitmap2Bytes(photo));
               break;
            }
            break;
      }
   }
   }
