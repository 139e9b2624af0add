/*
 * A full-screen popup for picking one spec of a product in a three-column grid, setting a
 * quantity, and adding to cart, buying or opening the cart screen. Taps on the area around the
 * inner panel or on the close icon dismiss it, while the panel consumes its own clicks. The panel
 * slides in on showPop and slides out on dismiss before the window really closes. Spec checks are
 * stored in the spec beans of the list passed in, which is edited in place. Quantity, spec,
 * add-to-cart, buy and cancel events go to the OnClickListener, which has to be set before the
 * user interacts; setStoreGoods fills image, name and base price.
 */
package com.zenrevio.airport.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.me.BuyCarActivity;
import com.zenrevio.airport.netBean.HomeNetBean.store.CommodityDetailsBean;
import com.zenrevio.airport.netBean.HomeNetBean.store.CommoditySpecsBean0;
import com.zenrevio.airport.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class SelectParamPopupWindow extends PopupWindow {

    Activity mActivity;
    RecyclerView mListView;
    /**
     * Quantity starts at 1 and then follows every change reported by AmountView.
     */
    private int mAmount = 1;
    private final AmountView mAmountView;
    private final ImageView mIvImage;
    private final TextView mTvPrice;
    private final TextView mTvName;
    private View mRealContentLayout;
    private OnClickListener mListener;
    private CommodityDetailsBean mStoreGoodsBean;
    ArrayList<CommoditySpecsBean0> mCommoditySpecsList;
    private BaseQuickAdapter<CommoditySpecsBean0, BaseViewHolder> mTextAdapter;

    public SelectParamPopupWindow(final Activity activity, ArrayList<CommoditySpecsBean0> commoditySpecsList) {
        // Both dimensions match the parent, so the window covers the screen and taps outside the
        // panel land on the content root.
        super(activity.getLayoutInflater().inflate(R.layout.popup_select_param, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mActivity = activity;
        mCommoditySpecsList = commoditySpecsList;
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mRealContentLayout = getContentView().findViewById(R.id.realContentLayout);
        mAmountView = (AmountView) getContentView().findViewById(R.id.amount_view);
        TextView tv_shopping_cart = (TextView) getContentView().findViewById(R.id.tv_shopping_cart);
        mIvImage = (ImageView) getContentView().findViewById(R.id.iv_image);
        mTvPrice = (TextView) getContentView().findViewById(R.id.tv_price);
        mTvName = (TextView) getContentView().findViewById(R.id.tv_name);
        tv_shopping_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, BuyCarActivity.class));
            }
        });
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                mAmount = amount;
                // mListener is used without a null check here and in the add-to-cart, buy and spec
                // handlers.
                mListener.onSelectCount(mAmount);
            }
        });

        mListView = (RecyclerView) getContentView().findViewById(R.id.rv_list1);
        // The panel stays invisible until showPop makes it visible and starts the slide-in.
        mRealContentLayout.setVisibility(View.INVISIBLE);
        // An empty handler consumes clicks on the panel so they don't reach the root handler and
        // dismiss the window.
        mRealContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        getContentView().findViewById(R.id.tv_joincar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onAddBuyCar();
            }
        });
        getContentView().findViewById(R.id.tv_bug).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Since dismiss() reports onCancel itself, the listener gets onCancel before
                // onBuy.
                dismiss();
                mListener.onBuy();
            }
        });

        getContentView().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The adapter has to exist before showPop calls notifyDataSetChanged on it.
        initRecycleView();

        // A ColorDrawable of 0 is fully transparent, giving the window a background for
        // outside-touch handling while drawing nothing.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
    }

    public void initRecycleView() {
        mListView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mTextAdapter = new BaseQuickAdapter<CommoditySpecsBean0, BaseViewHolder>
                (R.layout.item_text_goods_specs, mCommoditySpecsList) {
            @Override
            protected void convert(BaseViewHolder helper, final CommoditySpecsBean0 item) {
                final CheckBox cb_name = (CheckBox) helper.getView(R.id.cb_name);
                cb_name.setChecked(item.isCheck());
                // Label is the name, or name-color when a color is present.
                cb_name.setText(item.getName() + (TextUtils.isEmpty(item.getColor()) ? "" : ("-" + item.getColor())));
                cb_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cb_name.isChecked();
                        // The price switches to the tapped spec's price with two decimals, e.g.
                        // 12.5 shows ¥12.50.
                        mTvPrice.setText(String.format("¥%.2f", item.getPrice()));
                        // single selection: clear every spec before checking the clicked one
                        for (CommoditySpecsBean0 bean : getData()) {
                            bean.setCheck(false);
                        }
                        item.setCheck(true);
                        mListener.onSelectSpecs(item);
                        // A full redraw rebinds every checkbox from bean state, so re-tapping the
                        // checked spec leaves it checked instead of toggling it off.
                        notifyDataSetChanged();
                    }
                });
            }
        };

        mListView.setAdapter(mTextAdapter);
    }

    public void showPop(View anchor) {
        if (isShowing() || null == getContentView()) {
            return;
        }
        // Refresh so spec checks changed through the shared list since the last show are drawn.
        mTextAdapter.notifyDataSetChanged();
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
        mRealContentLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContentView().getContext(), R.anim.slide_in_bottom);
        mRealContentLayout.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        mRealContentLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContentView().getContext(), R.anim.slide_out_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real close waits for the slide-out to end; super is called because this
                // override would only restart the animation.
                SelectParamPopupWindow.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRealContentLayout.startAnimation(animation);
        // onCancel fires when the slide-out starts, for every dismissal path: outside tap, close
        // icon, buy.
        if (null != mListener) {
            mListener.onCancel();
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setStoreGoods(CommodityDetailsBean storeGoodsBean) {
        mStoreGoodsBean = storeGoodsBean;
        String image = mStoreGoodsBean.getImages();
        if (image != null) {
            // Images is a comma-separated string; only its first entry is loaded.
            String[] images = image.split(",");
            GlideUtil.loadImage(mIvImage, images[0]);
        }
        mTvName.setText(mStoreGoodsBean.getName() + "");
        // Shows the base price until a spec is tapped and replaces it.
        mTvPrice.setText(String.format("¥%.2f", mStoreGoodsBean.getPrice()));
    }

    /**
     * 弹出框监听接口
     */
    public interface OnClickListener {
        void onAddBuyCar();

        void onSelectCount(int value);

        void onSelectSpecs(CommoditySpecsBean0 data);

        void onChat();

        void onBuy();

        void onCancel();
    }

}
