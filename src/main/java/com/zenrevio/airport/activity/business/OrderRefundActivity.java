/*
 * Shows a refund request for the order items the caller places in ACache.mRefundList, totalling
 * their count, price and postage, and lets the user add a reason and up to nine photos. onCreate
 * binds the views, adds the picker tile, then bindData fills one row per item and the totals.
 * Photos come from the camera or gallery once the code-5 permission request is granted; results
 * are added to flowImages and uploaded, and upload callbacks rebuild images. The confirm button
 * sends the order id, type, orderGoodsId, totalCount, the typed reason and images to applyrefund.
 * onDestroy clears the shared list.
 */
package com.zenrevio.airport.activity.business;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.RefundBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.UpdatePortaraitUtil;
import com.zenrevio.airport.widget.ExpandableLinearLayout;
import com.zenrevio.airport.widget.FlowLayout;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;

public class OrderRefundActivity extends MosActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ell_product)
    ExpandableLinearLayout ellProduct;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_totalGoodsMoney)
    TextView tvTotalGoodsMoney;
    @BindView(R.id.tv_postal)
    TextView tvPostal;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.flowlayout_images)
    FlowLayout flowImages;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    /**
     * Comma-separated URLs of the uploaded images, rebuilt from mImgSlots in thumbnail order as
     * each upload reports success. It stays empty until the first one succeeds.
     */
    String images = "";
    /**
     * Sum of goodsPayPrice times goodsNum over all items, without postage; it is the amount shown
     * in the reason_amount text.
     */
    private double totalPrice;//商品总价
    /**
     * Sum of goodsNum over all items; it is shown and also sent with the refund request.
     */
    private int totalCount;
    /**
     * Taken from ACache in onCreate; when it is null, bindData closes the screen.
     */
    private ArrayList<RefundBean> mRefundList;
    /**
     * Sent unchanged by applyrefund: 0 is a goods order (1 would be a purchasing order). bindData
     * leaves orderGoodsId at -1 for more than one item; otherwise it becomes the first item's id.
     */
    private int type = 0;
    /**
     * Set by addPermissions before the request, so requestContactSuccess knows whether to open the
     * camera (0) or the gallery (1).
     */
    private int mPermissionType;
    private int orderGoodsId = -1;

    /**
     * No order data goes into the intent: the caller must set ACache.mRefundList first, or
     * bindData finishes the screen at once.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderRefundActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund);
        ButterKnife.bind(this);
        mRefundList = ACache.mRefundList;
        addEView();
        bindData();
    }

    /**
     * Does nothing; the bound views send their clicks to onViewClicked instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Clears the shared list, so a later start without fresh data finishes immediately instead
        // of showing these items again.
        ACache.mRefundList = null;
        super.onDestroy();
    }

    private void bindData() {
        // A null list means nothing was handed over, so the screen closes before any view is
        // filled.
        if (mRefundList == null) {
            finish();
            return;
        }
        totalCount = 0;
        totalPrice = 0;
        double totalPostage = 0.d;
        // Each item adds to the three totals and gets its own inflated row. Example: items at 10.5
        // x2 with postage 6 and 4 x1 with postage 0 give totalCount 3, totalPrice 25.0 and
        // totalPostage 6.0.
        for (int i = 0; i < mRefundList.size(); i++) {
            RefundBean refundBean = mRefundList.get(i);
            totalCount += refundBean.getGoodsNum();
            totalPrice = totalPrice + (refundBean.getGoodsPayPrice() * refundBean.getGoodsNum());
            totalPostage = totalPostage + refundBean.getPostage();
            View view = View.inflate(mContext, R.layout.item_product, null);
            ProducViewHolder producViewHolder = new ProducViewHolder(view, refundBean);
            producViewHolder.refreshUI();
            ellProduct.addItem(view);
        }
        // With several items, orderGoodsId stays -1 and ellProduct.toggle is called; a single item
        // sends its own id instead.
        if (mRefundList.size() > 1) {
            type = 0;
            ellProduct.toggle();
        } else {
            orderGoodsId = mRefundList.get(0).getId();
        }
        tvTotalCount.setText(String.format(mContext.getString(R.string.total_goods), totalCount));
        // Shows goods plus postage, built by appending the double with Java's default formatting,
        // so the example above reads "¥31.0".
        tvTotalGoodsMoney.setText("¥" + (totalPrice + totalPostage));
        // An exact zero postage sum hides the freight line; any other sum is formatted into
        // contain_freight.
        if (totalPostage == 0) {
            tvPostal.setVisibility(View.GONE);
        } else {
            tvPostal.setText(String.format(mContext.getString(R.string.contain_freight), totalPostage));
        }
        // Only totalPrice goes into reason_amount, so postage is left out (25.0 in the example).
        String textTip = mContext.getString(R.string.reason_amount, totalPrice);
        tvTotalMoney.setText(textTip);
        // The first item supplies the displayed order number, and its orderId is also what confirm
        // sends.
        tvOrderNum.setText(mRefundList.get(0).getOrderSn());
    }

    private void addEView() {
        flowImages.addEmptyImageView();
        flowImages.setEVClickListener(new FlowLayout.EVClickListener() {

            @Override
            public void onDelete(int id) {
                // images is rebuilt from the slots, which keep the order the images appear in the
                // container. The add tile is child 0, so the first image is at position 1.
                mImgSlots.remove(id - 1);
                images = joinImageUrls();
            }

            @Override
            public void onClickListener() {
                // nine pictures plus the add button
                if (flowImages.getChildCount() == 10) {
                    showToast(getString(R.string.most_choose_9_pictures));
                    return;
                }

                // Menu item 0 is the camera and item 1 the gallery; the index is passed on as
                // mPermissionType.
                String[] data = {mContext.getString(R.string.take_photos), mContext.getString(R.string.choose_photos)};
                new QMUIDialog.MenuDialogBuilder(mContext).addItems(data, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
    }

    private void addPermissions(int type) {
        mPermissionType = type;
        // Camera, phone state and storage are requested together under code 5. MPermissions and
        // OrderRefundActivity$$PermissionProxy route the outcome to requestContactSuccess or
        // requestContactFailed.
        MPermissions.requestPermissions((Activity) mContext, 5, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(5)
    public void requestContactSuccess() {
        // The cap is checked again for the gallery, because the grant arrives after the menu was
        // shown.
        switch (mPermissionType) {
            case 0:
                UpdatePortaraitUtil.takePhotoEvent((Activity) mContext);
                break;
            case 1:
                // nine pictures plus the add button
                if (flowImages.getChildCount() == 10) {
                    showToast(getString(R.string.most_choose_9_pictures));
                    return;
                }
                // The last argument is the room left under the nine-image cap: 4 children, meaning
                // three images plus the add tile, leave 6.
                ImageSelectorUtils.openPhoto((Activity) mContext, 100, true, 10 - flowImages.getChildCount());
                break;
        }
    }

    @PermissionDenied(5)
    public void requestContactFailed() {
        showToast(getString(R.string.closes_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // NOTE: delegate the permission handling to generated method
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one passed to openPhoto above; null data means nothing was
        // picked.
        if (requestCode == 100) {//相册
            if (null != data) {
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                // All picked paths become thumbnails, and one slot is added per path so that slot
                // positions follow the thumbnails. Only the first slot's array is kept for the
                // upload callback.
                flowImages.addViews(list);
                final String[] slot = addImageSlot();
                for (int i = 1; i < list.size(); i++) {
                    addImageSlot();
                }
                UpdatePortaraitUtil.upLoadImage(mContext, list.get(0), new JsonCallBackWrapper(this, true) {
                    @Override
                    public void onSuccess(String url) {
                        slot[0] = url;
                        images = joinImageUrls();
                    }
                });
            }
        }

        // Read before the cancel check; the camera and crop branches below build their files from
        // these values.
        String strImageName = UpdatePortaraitUtil.strImageName;
        String strImagePath = UpdatePortaraitUtil.strImagePath;
        // A result code of 0 (cancelled) stops here, so a cancelled capture adds nothing. The
        // gallery branch above has already run by this point.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The camera result is read back from the directory and name held in
                // UpdatePortaraitUtil, then shown and uploaded.
                File file = new File(strImagePath, strImageName);
                flowImages.addView(file.getAbsolutePath());
                upLoad(file.getAbsolutePath());
                break;
            case 3:
                Bitmap bitmap = UpdatePortaraitUtil.decodeUriAsBitmap(mContext);
                // The timestamp gives each saved crop its own name, so a later save does not
                // overwrite an earlier one in the same directory.
                String fileName2 = System.currentTimeMillis() + ".png";
                File file2 = UpdatePortaraitUtil.savePortrait(strImagePath + "/" + fileName2, UpdatePortaraitUtil.bitmap2Bytes(bitmap));
                flowImages.addView(file2);
                upLoad(file2.getAbsolutePath());
                break;
        }
    }

    /**
     * Uploads one image whose thumbnail was just added, into a new slot. Each success fills the
     * slot and rebuilds images, which the confirm request sends.
     */
    private void upLoad(String absolutePath) {
        // The slot is created before the request starts, and the callback writes the URL into this
        // one-element array. That keeps each URL at its thumbnail's position whatever order the
        // uploads finish in.
        final String[] slot = addImageSlot();
        UpdatePortaraitUtil.upLoadImage(mContext, absolutePath, new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String url) {
                slot[0] = url;
                images = joinImageUrls();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.flowlayout_images, R.id.ll_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Taps on the image area do nothing here; adding and deleting images go through the
            // EVClickListener set in addEView.
            case R.id.flowlayout_images:
                break;
            case R.id.ll_confirm:
                // images holds only the uploads that have finished; if none have, the empty string
                // is sent.
                RequestPackage.Purchasings.applyrefund(mContext, mRefundList.get(0).getOrderId(), type, orderGoodsId, totalCount, etContent.getText().toString(), images, new JsonCallBackWrapper(this, true) {
                    @Override
                    public void onSuccess(String result) {
                        // On success the screen shows a confirmation toast and closes.
                        showToast("已提交请等待");
                        finish();
                    }
                });
                break;
        }
    }


    /**
     * Holds one product row's views together with its item; refreshUI copies the item's fields
     * into them.
     */
    class ProducViewHolder {
        ImageView ivImg;
        TextView tvName;
        TextView tvIntro;
        TextView tvPrice;
        TextView tvCount;
        RefundBean productBean;

        public ProducViewHolder(View view, RefundBean productBean) {
            // These ids come from the item_product layout inflated in bindData.
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvIntro = (TextView) view.findViewById(R.id.tv_intros);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            this.productBean = productBean;
        }

        //刷新界面
        private void refreshUI() {
            GlideUtil.loadImage(ivImg, productBean.getGoodsImg());
            tvName.setText(productBean.getGoodsName());
            tvIntro.setText(mContext.getString(R.string.specification) + ":" + productBean.getGoodsSpec());
            // The price shown is the per-unit paid price, and the count appears as "x" plus the
            // quantity, for example "x2".
            tvPrice.setText("¥" + productBean.getGoodsPayPrice());
            tvCount.setText("x" + productBean.getGoodsNum());
        }

    }
}
