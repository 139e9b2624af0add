/*
 * Binds Store items to BaseQuickAdapter rows using the layout given to the constructor. It loads
 * the store logo, with no fallback drawable. It shows the zk and yh markers only when their ids
 * are neither empty nor "null", then writes the name, the terminal-plus-street location and a
 * halved score.
 */
package com.zenrevio.airport.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.netBean.HomeNetBean.store.Store;
import com.zenrevio.airport.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AirportStoreAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {

    public AirportStoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Store item) {
        GlideUtil.loadImage((ImageView) helper.getView(R.id.store_img), item.getLogo());

        String discountId = item.getDiscountId();
        String yhzh = item.getCouponId();
        // The check is inverted compared with the other adapters but has the same effect: an empty
        // or "null" id hides the marker.
        if (TextUtils.isEmpty(discountId) || "null".equals(discountId)) {
            helper.setVisible(R.id.zk, false);
        }else {
            helper.setVisible(R.id.zk, true);
        }

        if (TextUtils.isEmpty(yhzh) || "null".equals(yhzh)) {
            helper.setVisible(R.id.yh, false);
        }else {
            helper.setVisible(R.id.yh, true);
        }
        int score = item.getScore();
        String str = item.getStreet();
        helper.setText(R.id.title, item.getName());
        // The comma and street are added only for a non-empty street.
        helper.setText(R.id.location, item.getAirportTerminal() + (!str.isEmpty() ? ", " + str : str));

        // The score is halved with integer division, for example 9 becomes 4.
        helper.setRating(R.id.ratingBar, score / 2);
    }
}
