/*
 * Lets the user request a refund for a purchasing order. The order lines are handed over through
 * the static list ACache.mRefundListPurchasing, which must be set before start() because the
 * Intent carries no extras. onCreate binds the views, adds the image picker tile, then sums
 * quantities, prices and postage into the labels and the product list. Photos come from the
 * camera, a crop step or the gallery after a permission request with code 5. Each photo is shown
 * in flowImages and uploaded, and each successful upload fills a slot; the slots are joined into
 * images. The confirm button posts the order id, refund type, goods id, count, reason and images.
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

/**
 * 申请退款
 */
public class OrderRefundPurchasingActivity extends MosActivity {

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
    /**
     * Comma-separated list of uploaded image results, in thumbnail order, sent as-is with the
     * refund request. It is empty until the first upload succeeds.
     */
    String images = "";
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;

    private int type = 1;//0 整单退款 1 商品退款
    /**
     * Stays -1 for a whole-order refund, and applyrefund receives it in either case.
     */
    private int orderGoodsId = -1;
    private ArrayList<RefundBean> mRefundList;
    private double totalPrice;//商品总价（不含运费）
    /**
     * Sum of getGoodsNum over all entries, recomputed in bindData and sent as the refund count.
     */
    private int totalCount;

    /**
     * Opens the screen with no extras. The caller must store the refund lines in
     * ACache.mRefundListPurchasing first, or bindData finishes at once.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, OrderRefundPurchasingActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund);
        ButterKnife.bind(this);
        // The handed-over list is read once here. onDestroy clears the static field, so this
        // reference is what the rest of the screen uses.
        mRefundList = ACache.mRefundListPurchasing;
        // The add tile is added before any image so it sits at child 0 of flowImages. The position
        // - 1 in onDelete and the ten-child limit rely on this.
        addEView();
        bindData();
    }

    @Override
    protected void onDestroy() {

        // Clearing the static list means a later launch that sets no new list finishes in bindData
        // instead of showing this order again.
        ACache.mRefundListPurchasing = null;
        super.onDestroy();
    }

    private void bindData() {

        if (mRefundList == null) {
            finish();
            return;
        }

        double postalage = 0;
        totalCount = 0;
        totalPrice = 0;

        // Example: two entries, 12.5 x 2 with postage 5 and 8.0 x 1 with postage 0, give
        // totalCount 3, totalPrice 33.0 and postalage 5.0. tvTotalGoodsMoney then shows ¥38.0, and
        // tvTotalMoney formats 33.0.
        for (int i = 0; i < mRefundList.size(); i++) {
            RefundBean orderDetail = mRefundList.get(i);
            totalCount += orderDetail.getGoodsNum();
            totalPrice += (orderDetail.getGoodsPayPrice() * orderDetail.getGoodsNum());
            postalage += orderDetail.getPostage();
            // Each entry gets its own item_product row, filled by a ProducViewHolder and appended
            // to the expandable list.
            View view = View.inflate(mContext, com.zenrevio.airport.R.layout.item_product, null);
            ProducViewHolder viewHolder = new ProducViewHolder(view, orderDetail);
            viewHolder.refreshUI();
            ellProduct.addItem(view);
        }

        // With more than two entries the request is a whole-order refund (type 0) and the list is
        // toggled. With one or two entries, type stays 1 and the first entry's id becomes
        // orderGoodsId. This branch and the order number below both read entry 0, so the list must
        // hold at least one entry.
        if (mRefundList.size() > 2) {
            type = 0;
            ellProduct.toggle();
        } else {
            orderGoodsId = mRefundList.get(0).getId();
        }

        tvTotalCount.setText(String.format(mContext.getString(com.zenrevio.airport.R.string.total_goods), totalCount));
        tvTotalGoodsMoney.setText("¥" + (totalPrice + postalage));
        // Only an exact zero hides the freight line; any other sum is formatted through
        // contain_freight.
        if (postalage == 0) {
            tvPostal.setVisibility(View.GONE);
        } else {
            tvPostal.setText(String.format(mContext.getString(com.zenrevio.airport.R.string.contain_freight), postalage));
        }

        // The refund amount label uses totalPrice alone; postage only appears in the goods total
        // and the freight line.
        tvTotalMoney.setText(String.format(mContext.getString(com.zenrevio.airport.R.string.reason_amount), totalPrice));
        tvOrderNum.setText(mRefundList.get(0).getOrderSn());
    }

    private void addEView() {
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
                // Ten children means the add tile plus nine images, so the menu does not open.
                if (flowImages.getChildCount() == 10) {
                    showToast(getString(com.zenrevio.airport.R.string.most_choose_9_pictures));
                    return;
                }

                String[] items = new String[]{mContext.getString(com.zenrevio.airport.R.string.take_photos), mContext.getString(com.zenrevio.airport.R.string.choose_photos)};

                new QMUIDialog.MenuDialogBuilder(mContext).addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Menu index 0 is take photo and 1 is choose photos, and the choice
                        // becomes mPermissionType.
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

    /**
     * Remembers which menu item started the permission request, because the grant callback
     * receives no argument saying which one.
     */
    private int mPermissionType;

    private void addPermissions(int type) {

        mPermissionType = type;
        // Request code 5 ties this request to the @PermissionGrant(5) and @PermissionDenied(5)
        // handlers below. All three permissions are requested whichever item was chosen.
        MPermissions.requestPermissions((Activity) mContext, 5, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(5)
    public void requestContactSuccess() {

        switch (mPermissionType) {

            case 0:
                UpdatePortaraitUtil.takePhotoEvent((Activity) mContext);
                break;
            case 1:
                if (flowImages.getChildCount() == 10) {
                    showToast(getString(com.zenrevio.airport.R.string.most_choose_9_pictures));
                    return;
                }

                // Uses request code 100, which onActivityResult handles. The maximum count is what
                // is left under ten children: the tile plus three images gives 10 - 4 = 6 more.
                ImageSelectorUtils.openPhoto((Activity) mContext, 100, true, 10 - flowImages.getChildCount());
                break;
        }
    }

    @PermissionDenied(5)
    public void requestContactFailed() {

        showToast(getString(com.zenrevio.airport.R.string.closes_permission));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result to the handlers annotated with code 5; without this
        // forwarding neither handler runs.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result: one thumbnail and one slot are added per returned path, so slots stay
        // aligned with thumbnails for onDelete. The upload started here sends result.get(0), and
        // its reply fills the slot made for that first path.
        if (requestCode == 100 && data != null) {

            ArrayList<String> result = data.getStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT);
            flowImages.addViews(result);
            final String[] slot = addImageSlot();
            for (int i = 1; i < result.size(); i++) {
                addImageSlot();
            }
            UpdatePortaraitUtil.upLoadImage(mContext, result.get(0), new JsonCallBackWrapper(OrderRefundPurchasingActivity.this, true) {
                @Override
                public void onSuccess(String result) {
                    slot[0] = result;
                    images = joinImageUrls();
                }
            });
        }

        // The file name and folder are static fields of UpdatePortaraitUtil, read here for the
        // camera and crop branches below.
        String strImageName = UpdatePortaraitUtil.strImageName;
        String strImagePath = UpdatePortaraitUtil.strImagePath;

        // 0 is Activity.RESULT_CANCELED, so a cancelled camera or crop leaves the images
        // unchanged. The gallery branch above runs before this check and depends only on data
        // being present.
        if (resultCode == 0)
        {
            return;
        }

        switch (requestCode) {

            // Request code 1: the picture at strImagePath/strImageName is shown and uploaded as
            // is.
            case 1:
                File file = new File(strImagePath, strImageName);
                flowImages.addView(file.getAbsolutePath());

                upLoad(file.getAbsolutePath());
                break;
            case 3: //要裁剪到的画面

                // The cropped picture is decoded and written under a time-based .png name in the
                // same folder. It is then shown and uploaded like a camera shot.
                Bitmap bitmap = UpdatePortaraitUtil.decodeUriAsBitmap(mContext);
                String fName = System.currentTimeMillis() + ".png";
                //保存圖片到磁盘
                File imgf = UpdatePortaraitUtil.savePortrait(strImagePath + "/" + fName, UpdatePortaraitUtil.bitmap2Bytes(bitmap));
                flowImages.addView(imgf);
                upLoad(imgf.getAbsolutePath());
                break;
            default:
                break;
        }
    }

    /**
     * Uploads one file whose thumbnail was just added, into a new slot, and rebuilds images from
     * the slots. The first entry gets no leading comma.
     */
    private void upLoad(String path) {
        // The slot is created before the upload starts, so its place follows thumbnail order even
        // when replies arrive in a different order.
        final String[] slot = addImageSlot();
        UpdatePortaraitUtil.upLoadImage(mContext, path, new JsonCallBackWrapper(OrderRefundPurchasingActivity.this, true) {
            @Override
            public void onSuccess(String res) {

                slot[0] = res;
                images = joinImageUrls();

            }
        });
    }

    /**
     * flowlayout_images is listed here but has no case, so a click routed for it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.flowlayout_images, R.id.ll_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:
                // Sends entry 0's order id with the type, orderGoodsId and totalCount set in
                // bindData, the typed reason, and images. images is empty if no upload has
                // succeeded. On success a toast is shown and the screen closes.
                RequestPackage.Purchasings.applyrefund(mContext, mRefundList.get(0).getOrderId(), type, orderGoodsId, totalCount, etContent.getText().toString(), images, new JsonCallBackWrapper(OrderRefundPurchasingActivity.this, true) {
                    @Override
                    public void onSuccess(String result) {
                        OrderRefundPurchasingActivity.this.showToast("已提交请等待");
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Holds the views of one item_product row and the entry shown in it. refreshUI copies the
     * image, name, specification, unit pay price and quantity into them.
     */
    class ProducViewHolder {

        ImageView ivImg;
        TextView tvName, tvIntro, tvPrice, tvCount;
        RefundBean productBean;

        public ProducViewHolder(View view, RefundBean orderDetailModel) {
            ivImg = view.findViewById(com.zenrevio.airport.R.id.iv_img);
            tvName = view.findViewById(com.zenrevio.airport.R.id.tv_name);
            tvIntro = view.findViewById(com.zenrevio.airport.R.id.tv_intros);
            tvPrice = view.findViewById(com.zenrevio.airport.R.id.tv_price);
            tvCount = view.findViewById(com.zenrevio.airport.R.id.tv_count);

            this.productBean = orderDetailModel;
        }

        private void refreshUI() {
            GlideUtil.loadImage(ivImg, productBean.getGoodsImg());
            tvName.setText(productBean.getGoodsName());
            tvIntro.setText(mContext.getString(com.zenrevio.airport.R.string.specification) + ":" + productBean.getGoodsSpec());
            tvPrice.setText("¥" + productBean.getGoodsPayPrice());
            tvCount.setText("x" + productBean.getGoodsNum());
        }
    }
}
