/*
 * Binds each HomeStore to one row of a BaseQuickAdapter whose layout is passed to the constructor.
 * It shows the store photo, or the bundled banner1 drawable when the photo URL is empty. It shows
 * the zk marker when the discount id is non-zero and the yh marker when a coupon id is present,
 * then fills the name, the location and a halved rating.
 */
package com.zenrevio.airport.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.netBean.HomeNetBean.store.HomeStore;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AirportHomeStoreAdapter extends BaseQuickAdapter<HomeStore, BaseViewHolder> {

    public AirportHomeStoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStore item) {
        String photoP = item.getHotImg();
        if (!StringUtils.isEmpty(photoP))
            GlideUtil.loadImage((ImageView) helper.getView(R.id.store_img), photoP);
        else
            GlideUtil.loadDrawableImage((ImageView) helper.getView(R.id.store_img), R.drawable.banner1);

        int discountId = item.getDiscountId();
        String yhzh = item.getCouponId();
        // Here the discount id is an int, so zero is the only value that hides the zk marker.
        if (discountId != 0) {
            helper.setVisible(R.id.zk, true);
        }else {
            helper.setVisible(R.id.zk, false);
        }

        // A coupon id counts as absent when it is empty or holds the literal text "null", so a
        // serialized null never shows the yh marker.
        if (!TextUtils.isEmpty(yhzh) && !"null".equals(yhzh)) {
            helper.setVisible(R.id.yh, true);
        }else {
            helper.setVisible(R.id.yh, false);
        }
        int score = item.getScore();
        String str = item.getStreet();
        helper.setText(R.id.title, item.getName());
        // The street is appended after a comma only when it is non-empty: terminal "T2" with
        // street "Gate 5" gives "T2, Gate 5", while an empty street gives just "T2".
        helper.setText(R.id.location, item.getAirportTerminal() + (!str.isEmpty() ? ", " + str : str));

        // Integer division halves the score and drops the remainder, so a score of 7 becomes 3
        // stars and a score of 1 becomes 0.
        helper.setRating(R.id.ratingBar, score / 2);
    }
}
