/*
 * Shows the signed-in member's profile and lets each field be edited in place, saving each edit to
 * the server as soon as it is confirmed. onCreate requests the member record and fills the views
 * when it arrives, and builds the address and birthday pickers once. Every edit handler clears the
 * shared params, puts only its changed fields, and calls updeteSelf, which adds the member id and
 * route and posts the update. A portrait change first asks for permissions under code 5. The grant
 * callback then opens the camera or the gallery, and the result returns through onActivityResult,
 * which uploads the image and saves the value returned by the upload as img.
 */
package com.zenrevio.airport.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.SelfNetBean.GetMemberDetailRes;
import com.zenrevio.airport.netBean.loginNetBean.LoginRes;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.network.okgo.model.HttpParams;
import com.zenrevio.airport.system.SystemPrefs;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.TimeHelper;
import com.zenrevio.airport.utils.UpdatePortaraitUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.joker.annotation.PermissionsRequestSync;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Declares the write-storage and camera permissions, with the values 2 and 1, for the synchronous
 * request library; its callbacks go to the generated PermissionsProxy, whose handlers are empty.
 */
@PermissionsRequestSync(permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, value = {2, 1})
public class SettingUserInfoActivity extends MosActivity {

    // Log tag for the update responses written by updeteSelf.
    private static final String TAG = "SettingPersonalInfoActi";

    @BindView(R.id.imageview_personal_info_portrait)
    ImageView mImageviewPortrait;
    @BindView(R.id.textview_personal_info_nickname)
    TextView mTextviewNickname;
    @BindView(R.id.textview_personal_info_sex)
    TextView mTextviewSex;
    @BindView(R.id.linearlayout_personal_info_portrait)
    LinearLayout mLinearlayoutPortrait;
    @BindView(R.id.linearlayout_personal_info_nickname)
    LinearLayout mLinearlayoutNickname;
    @BindView(R.id.linearlayout_personal_info_birth)
    LinearLayout mLinearlayoutBirth;
    @BindView(R.id.linearlayout_personal_info_constellation)
    LinearLayout mLinearlayoutConstellation;
    @BindView(R.id.linearlayout_personal_info_address)
    FrameLayout mLinearlayoutAddress;
    @BindView(R.id.linearlayout_personal_info_desc)
    LinearLayout mLinearlayoutDesc;
    @BindView(R.id.linearlayout_personal_info_sex)
    LinearLayout mLinearlayoutSex;
    @BindView(R.id.textview_personal_info_birth)
    TextView mTextviewBirth;
    @BindView(R.id.textview_personal_info_constellation)
    TextView mTextviewConstellation;
    @BindView(R.id.textview_personal_info_address)
    TextView mTextviewAddress;
    @BindView(R.id.textview_personal_info_desc)
    TextView mTextviewDesc;
    // Birthday picker, built once by initDateSelect and shown when the birthday row is tapped.
    private TimePickerView mPvTime;
    // Address picker, built once by initCityData; its selection posts province, city and district.
    private CityPickerView mCityPicker;
    // Member id read from ACache at creation; updeteSelf adds it to every update, and it is also
    // used to fetch the record.
    private int mId;
    // Shared request body for every update. Each handler clears it before putting its own fields,
    // so a request carries only the fields just edited, plus the id and route that updeteSelf
    // adds.
    HttpParams params = new HttpParams();
    // Profile as loaded in onCreate; it stays null until that load succeeds, which is why the text
    // dialogs check it before reading.
    private GetMemberDetailRes userInfo;
    // Sex as the server codes it: 0 shows the women label, 1 male, 9 private (see refreshView).
    int mSex;
    // Request code for the gallery picker; onActivityResult checks it before its switch on codes 1
    // and 3.
    int IMAGE_PICKER = 100;
    // Chosen portrait menu item, 0 for take photo and 1 for choose photo. It is stored before the
    // permission request so the grant callback knows what to open; -1 means nothing has been
    // chosen yet.
    int mPermissionType = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_personal_info);
        mId = ACache.memberId;
        // The id overload of updateMember is used here as a fetch: its response is parsed as
        // member details and shown. Until it returns, the views keep what the layout gave them.
        RequestPackage.Self.updateMember(mContext, mId, mId, new JsonCallBackWrapper((MosActivity) mContext) {
            @Override
            public void onSuccess(String s) {
                userInfo = GsonUtils.fromJson(s, GetMemberDetailRes.class);
                refreshView(userInfo);
            }
        });
        // The pickers are built right away, before the response arrives, so they can be opened
        // even if the load fails.
        initCityData();
        initDateSelect();
    }

    // Copies the fetched record into the views, using an empty string for each missing text field.
    private void refreshView(GetMemberDetailRes user) {
        mSex = user.sex;
        mTextviewNickname.setText(TextUtils.isEmpty(user.memberName)?"":user.memberName);
        mTextviewBirth.setText(TextUtils.isEmpty(user.birthday) ? "" : user.birthday);
        mTextviewConstellation.setText(TextUtils.isEmpty(user.constellation) ? "" : user.constellation);//星座
        // Only province is tested. City and district are joined as they are, in the same slash
        // format that the address picker writes.
        String toBeStored = TextUtils.isEmpty(user.province) ? "" : user.province + "/" + user.city + "/" + user.district;
        mTextviewAddress.setText(toBeStored);
        mTextviewDesc.setText(TextUtils.isEmpty(user.signature) ? "" : user.signature);
        // A code other than 0, 1 or 9 leaves the sex label as it was.
        switch (user.sex) {
            case 0:
                mTextviewSex.setText(getString(R.string.women));
                break;
            case 1:
                mTextviewSex.setText(getString(R.string.male));
                break;
            case 9:
                mTextviewSex.setText(getString(R.string.privary));
                break;
        }

        GlideUtil.loadImage(mImageviewPortrait,user.getImg());

    }

    // Builds the address picker once; onClick shows it when the address row is tapped.
    private void initCityData() {
        mCityPicker = new CityPickerView.Builder(this)
                .textSize(15)
                .title(getString(R.string.address_selector))
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#E5E5E5")
                .titleTextColor("#000000")
                .backgroundPop(0xa0000000)
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        //监听选择点击事件及返回结果
        mCityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The row shows the three names joined with slashes, but they are sent as three
                // separate fields.
                String toBeStored = province.getName() + "/" + city.getName() + "/" + district.getName();
                mTextviewAddress.setText(toBeStored);
                params.clear();
                params.put("province", province.getName());
                params.put("city", city.getName());
                params.put("district", district.getName());
                updeteSelf(mContext);
            }

            @Override
            public void onCancel() {
            }
        });

    }

    // Launches with no extras, because the activity reads the member id from ACache itself.
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingUserInfoActivity.class);
        context.startActivity(intent);
    }

    // Called through the generated PermissionProxy when code 5 is granted. mPermissionType picks
    // the camera (0) or the gallery (1); a gallery result returns to onActivityResult under
    // IMAGE_PICKER.
    @PermissionGrant(5)
    public void requestContactSuccess() {
        switch (mPermissionType) {
            case 0://拍照
                UpdatePortaraitUtil.takePhotoEvent((Activity) mContext);
                break;
            case 1://本地相册
                ImageSelectorUtils.openPhotoAndClip((Activity) mContext, IMAGE_PICKER);
                break;
            default:break;
        }
    }

    // A denial of code 5 only shows a toast; mPermissionType keeps its value until the next menu
    // choice.
    @PermissionDenied(5)
    public void requestContactFailed() {
        showToast(getString(R.string.closes_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches code 5 to the grant or denied method through the proxy; the
        // superclass is still called afterward.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // One handler, bound by ButterKnife, for every editable row. Each case opens a picker or
    // dialog whose confirm path updates the view and posts only that field.
    @Override
    @OnClick({R.id.linearlayout_personal_info_address, R.id.linearlayout_personal_info_birth, R.id.linearlayout_personal_info_constellation, R.id.linearlayout_personal_info_desc, R.id.linearlayout_personal_info_nickname, R.id.linearlayout_personal_info_portrait, R.id.linearlayout_personal_info_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearlayout_personal_info_address:
                //判断是否为空，不为空则弹出选择框
                if (mCityPicker != null) {
                    mCityPicker.show();
                }
                break;
            case R.id.linearlayout_personal_info_birth:
                if (mPvTime != null) {
                    mPvTime.show();
                }
                break;
            case R.id.linearlayout_personal_info_constellation:
                // Twelve localized sign names. The chosen label text itself is sent as
                // constellation, so the stored value follows the current language's strings.
                final String[] strConstellationlist = new String[]{
                        getString(R.string.aquarius), getString(R.string.pisces), getString(R.string.aries), getString(R.string.taurus),
                        getString(R.string.gemini), getString(R.string.cancer), getString(R.string.leo), getString(R.string.virgo),
                        getString(R.string.libra), getString(R.string.scorpio), getString(R.string.sagittarius), getString(R.string.capricornus)
                };
                // Picking an item both closes the menu and saves at once; there is no separate
                // confirm step.
                new QMUIDialog.MenuDialogBuilder(mContext)
                        .addItems(strConstellationlist, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mTextviewConstellation.setText(strConstellationlist[which]);
                                dialog.dismiss();
                                params.clear();
                                params.put("constellation", strConstellationlist[which]);
                                updeteSelf(mContext);
                            }
                        })
                        .show();
                break;
            case R.id.linearlayout_personal_info_desc:
                final QMUIDialog.EditTextDialogBuilder builderDesc = new QMUIDialog.EditTextDialogBuilder(this);
                // Pre-fills the current signature, or starts empty if the profile has not loaded.
                builderDesc.getEditText().setText(userInfo == null ? "" : userInfo.getSignature());
                builderDesc.setTitle(getString(R.string.modify_tips))
                        .setPlaceholder(getString(R.string.set_introduction))
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(getString(R.string.confirm), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                String text = builderDesc.getEditText().getText().toString();
                                // Empty text shows a toast and returns before dismiss, so the
                                // dialog stays open for another try.
                                if (TextUtils.isEmpty(text)) {
                                    showToast(getString(R.string.introduction_cannot_be_empty));
                                    return;
                                }
                                mTextviewDesc.setText(text);
                                dialog.dismiss();
                                params.clear();
                                params.put("signature", text);
                                updeteSelf(mContext);
                            }
                        })
                        .show();
                break;
            case R.id.linearlayout_personal_info_nickname:
                final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
                // Pre-fills from nickName while refreshView shows memberName; confirming writes
                // both fields with the same text.
                builder.getEditText().setText(userInfo == null ? "" : userInfo.nickName);
                builder.setTitle(getString(R.string.modify_tips))
                        .setPlaceholder(getString(R.string.set_name))
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(getString(R.string.confirm), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                String text = builder.getEditText().getText().toString();
                                if (TextUtils.isEmpty(text)) {
                                    showToast(getString(R.string.nickname_cannot_be_empty));
                                    return;
                                }
                                dialog.dismiss();
                                mTextviewNickname.setText(text);
                                params.clear();
                                params.put("memberName", text);
                                params.put("nickName", text);
                                updeteSelf(mContext);
                            }
                        })
                        .show();
                break;
            case R.id.linearlayout_personal_info_portrait:
                // Menu of photo sources; the index of the tapped item becomes mPermissionType.
                final String[] strSexlist = new String[]{
                        mContext.getString(R.string.take_photos),
                        mContext.getString(R.string.choose_photos)
                };
                new QMUIDialog.MenuDialogBuilder(mContext)
                        .addItems(strSexlist, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int type) {
                                mPermissionType = type;
                                // Both branches ask for the same three permissions under code 5.
                                // The choice only takes effect later, in requestContactSuccess.
                                if (type == 0) {
                                    MPermissions.requestPermissions(SettingUserInfoActivity.this, 5, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                } else {
                                    MPermissions.requestPermissions(SettingUserInfoActivity.this, 5, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                                dialog.dismiss();
                            }
                        })
                        .show();

                break;
            case R.id.linearlayout_personal_info_sex:
                // The labels are listed male then women, the reverse of the server codes. So index
                // 0 maps to code 1 and index 1 to code 0. There is no private item here, so code 9
                // can be shown but not picked.
                final String[] strSexlistSex = new String[]{
                        getString(R.string.male),
                        getString(R.string.women)
                };
                new QMUIDialog.MenuDialogBuilder(mContext)
                        .addItems(strSexlistSex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mTextviewSex.setText(strSexlistSex[which]);
                                if (which == 0) {
                                    mSex = 1;
                                } else if (which == 1) {
                                    mSex = 0;
                                }
                                dialog.dismiss();
                                params.clear();
                                // Sends the mapped code, not the label: picking the women label at
                                // index 1 sends sex 0.
                                params.put("sex", mSex);
                                updeteSelf(mContext);
                                dialog.dismiss();

                            }
                        })
                        .show();
                break;
        }

    }


    // Builds the birthday picker once, with year, month and day columns only.
    private void initDateSelect() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 9 here is the tenth month and month 0 below is
        // the first.
        startDate.set(1949, 9, 1);
        selectedDate.set(1990, 0, 1);
        // The upper bound is today, so a future birthday cannot be picked.
        endDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));

        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // TimeHelper.dateToString gives the text; that same string is shown and sent as
                // birthday.
                String string = TimeHelper.dateToString(date);
                mTextviewBirth.setText(string);
                params.clear();
                params.put("birthday", string);
                updeteSelf(mContext);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setContentSize(15)
                .setTitleSize(13)
                .setTitleText("")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#8191EB"))
                .setSubmitColor(Color.parseColor("#8191EB"))
                .setCancelColor(Color.parseColor("#8191EB"))
                .setTitleBgColor(Color.parseColor("#f4f4f4"))
                .setBgColor(Color.parseColor("#f4f4f4"))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("Y", "M", "D", "H", "m", "s")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    // Handles both portrait paths: gallery results under IMAGE_PICKER, and camera results under
    // code 1 (photo taken, sent to cropping) and code 3 (cropped image decoded, saved and
    // uploaded).
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch only needs a non-null intent and does not check resultCode. The first
        // path in select_result is shown at once, then uploaded, and the upload's response string
        // is saved as img.
        if (requestCode == IMAGE_PICKER && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            Glide.with(mContext).load(images.get(0)).error(R.drawable.personal_info_portrait).into(mImageviewPortrait);
            UpdatePortaraitUtil.upLoadImage(mContext, images.get(0), new JsonCallBackWrapper(this,true) {
                @Override
                public void onSuccess(String s) {
                    params.clear();
                    params.put("img", s);
                    updeteSelf(mContext);
                }
            });
        }

        File tempFile;// 创建文件
        // The camera path and name come from static fields of UpdatePortaraitUtil, so they must
        // still hold the values set when the photo was taken.
        String strImageName = UpdatePortaraitUtil.strImageName;
        String strImagePath = UpdatePortaraitUtil.strImagePath;
        // A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled capture or crop stops
        // here. This check runs after the gallery branch, so a gallery result with data has
        // already been handled.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 1:// 当选择拍照时调用
                tempFile = new File(strImagePath, strImageName);
                // 裁剪拍摄的照片
                UpdatePortaraitUtil.startImageZoom((Activity) mContext, tempFile);
                break;

            case 3:
                Bitmap photo = UpdatePortaraitUtil.decodeUriAsBitmap(this);
                // A millisecond timestamp gives each saved portrait a new file name in the same
                // folder.
                String imgName = System.currentTimeMillis() + ".png";
                File myAvatarFile = UpdatePortaraitUtil.savePortrait(strImagePath + "/" + imgName, UpdatePortaraitUtil.bitmap2Bytes(photo));
                Glide.with(mContext).load(myAvatarFile).error(R.drawable.personal_info_portrait).into(mImageviewPortrait);
                // The image is shown locally before the upload; img is saved only if the upload
                // succeeds.
                UpdatePortaraitUtil.upLoadImage(mContext, myAvatarFile.getAbsolutePath(), new JsonCallBackWrapper(this, true) {
                    @Override
                    public void onSuccess(String s) {
                        params.clear();
                        params.put("img", s);
                        updeteSelf(mContext);

                    }
                });
                break;
        }
    }


    // Adds the member id and the route /app/updateMember to the fields the caller put, then posts
    // them. A success is only logged. userInfo is not refreshed, so text dialogs opened later
    // pre-fill from the first load.
    private void updeteSelf(Context mContext) {
        params.put("id", mId);
        params.put("rq", "/app/updateMember");
        RequestPackage.Self.updateMember(mContext, params, new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "onSuccess: " + s);
            }
        });
    }

    // Fetches the member by id with the same overload as onCreate, but parses the response as
    // LoginRes and stores it in SystemPrefs instead of updating the views.
    private void getSelf(int id) {
        RequestPackage.Self.updateMember(mContext, id, id, new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String s) {
                SystemPrefs.setUserInfo(mContext, GsonUtils.fromJson(s, LoginRes.class));

            }
        });
    }
}
