/*
 * Navigation helpers. bannerJump opens a web page or a store screen for a banner. payJump turns a
 * payment result code into a toast plus a fail or success screen, then finishes the calling
 * Activity. showPopup shows a shield and report menu anchored to a view. The popup is kept in a
 * static field so its click handlers can dismiss it after acting. Both menu actions check
 * ACache.memberId, and a value of -1 calls loginHiht instead of opening the target screen.
 */
package com.zenrevio.airport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.WebViewActivity;
import com.zenrevio.airport.activity.business.PayFailActivity;
import com.zenrevio.airport.activity.business.PaySuccessActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.ReportActivity;
import com.zenrevio.airport.activity.home.ShieldActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFoodActivity;
import com.zenrevio.airport.activity.home.shopdetails.ShopFreeActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.BannersBean;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

public class StoreUtils {
    /**
     * Holds the most recently created popup; each showPopup call replaces it, and a click
     * dismisses whichever popup is current at that moment.
     */
    static QMUIPopup mNormalPopup;
    public static void bannerJump(BannersBean.BannersSimple bannersSimple, Context context){
        // Type 0 opens the URL in WebViewActivity; an empty URL does nothing.
        if (bannersSimple.getType() == 0){//网页地址
            if (!TextUtils.isEmpty(bannersSimple.getUrl())) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", bannersSimple.getUrl());
                context.startActivity(intent);
            }
        }else if (bannersSimple.getType() == 1){//商家商品
            // Source flags 0 to 2 open ShopFreeActivity and 3 to 5 open ShopFoodActivity, both
            // with the store id as STOREID. For example, type 1 with flag 4 opens
            // ShopFoodActivity. Any other flag or type opens nothing.
            if (bannersSimple.getSourceFlag() == 0 ||
                    bannersSimple.getSourceFlag() == 1 ||
                    bannersSimple.getSourceFlag() == 2) {
                Intent intent = new Intent(context, ShopFreeActivity.class);
                intent.putExtra("STOREID", bannersSimple.getStoreId());
                context.startActivity(intent);
            }else if (bannersSimple.getSourceFlag() == 3 ||
                    bannersSimple.getSourceFlag() == 4 ||
                    bannersSimple.getSourceFlag() == 5) {
                Intent intent = new Intent(context, ShopFoodActivity.class);
                intent.putExtra("STOREID", bannersSimple.getStoreId());
                context.startActivity(intent);
            }
        }
    }
    /**
     * -1：调用错误或失败
     * -2：取消支付
     * 0：支付成功
     */
    public static void payJump(Context mContext, String payResult, int orderId,double payPrice, int sourceFlag, int sponsor){
        // Codes "-1" (failure) and "-2" (cancel) both open the fail screen but show different
        // toasts; "0" opens the success screen. Comparing from the literal side keeps a null
        // payResult from throwing. Any other code, null included, shows nothing but still finishes
        // the caller, and mContext must be an Activity for that cast.
        if ("-1".equals(payResult)) {
            UIUtils.showMessage(mContext, mContext.getString(R.string.pay_fail));
            PayFailActivity.start(mContext, orderId,payPrice);

        } else if ("-2".equals(payResult)) {
            UIUtils.showMessage(mContext, mContext.getString(R.string.pay_cancel));
            PayFailActivity.start(mContext, orderId,payPrice);

        } else if ("0".equals(payResult)) {
            UIUtils.showMessage(mContext, mContext.getString(R.string.pay_success));
            PaySuccessActivity.start(mContext, orderId,payPrice,sourceFlag,sponsor);
        }
        ((Activity)mContext).finish();
    }
    /**
     * Same mapping as the overload above, except the success screen gets only the order id and
     * price, without sourceFlag and sponsor.
     */
    public static void payJump(Context mContext, String payResult, int orderId,double payPrice){
        if ("-1".equals(payResult)) {
            UIUtils.showMessage(mContext, mContext.getString(R.string.pay_fail));
            PayFailActivity.start(mContext, orderId, payPrice);

        } else if ("-2".equals(payResult)) {
            UIUtils.showMessage(mContext, mContext.getString(R.string.pay_cancel));
            PayFailActivity.start(mContext, orderId,payPrice);

        } else if ("0".equals(payResult)) {
            UIUtils.showMessage(mContext, mContext.getString(R.string.pay_success));
            PaySuccessActivity.start(mContext, orderId,payPrice);
        }
        ((Activity)mContext).finish();
    }
    /*弹出屏蔽/举报菜单*/
    public static void showPopup(Context mContext, final View mButton, final int id, int type) {
        // Built once with the target id and type, then reused by every shield click on this popup.
        final Intent intent =new Intent(mContext, ShieldActivity.class).putExtra("id",id).putExtra("type",type);
        View.OnClickListener listener =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no member is signed in, mContext is cast to MosActivity, so this menu needs
                // a MosActivity host.
                if (ACache.memberId==-1){
                    ((MosActivity)mContext).loginHiht();
                }else {
                    mContext.startActivity(intent);
                }
                // The popup is dismissed after either branch, so it also closes when the login
                // prompt is shown.
                if (mNormalPopup!=null) mNormalPopup.dismiss();
            }
        };
        mNormalPopup = new QMUIPopup(mContext, 2);
        // Inflated without a parent; the popup takes ownership of the view through setContentView
        // below.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_shield, null);
        contentView.findViewById(R.id.tv_shield).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ACache.memberId==-1){
                    ((MosActivity)mContext).loginHiht();
                }else {
                    mContext.startActivity(new Intent(mContext,ReportActivity.class).putExtra("id",id).putExtra("type",type));
                }
                if (mNormalPopup!=null) mNormalPopup.dismiss();
            }
        });
        mNormalPopup.setContentView(contentView);
        mNormalPopup.setPositionOffsetYWhenBottom(-40);
        mNormalPopup.setAnimStyle(3);
        mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        // Shown anchored to mButton, opening below it as preferred.
        mNormalPopup.show(mButton);
    }
}
