/*
 * Fills rows of an AbsListView from a list of Store items, always inflating airport_msd_item. Each
 * row loads the store photo, or the banner1 drawable when the photo URL is empty. It toggles the
 * zk and yh markers, then sets the name, the location and the rating. Unlike the home adapter, the
 * discount id here is a string, and the score goes to the rating bar unhalved.
 */
package com.zenrevio.airport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.netBean.HomeNetBean.store.Store;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.StringUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class AirportMSDAdapter extends CommonAdapter<Store> {

    public AirportMSDAdapter(Context context, List<Store> mData) {
        // The layout is fixed here, so callers supply only the context and the backing list.
        super(context, R.layout.airport_msd_item, mData);
    }

    @Override
    protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, final Store item, int position) {
        String photoP = item.getHotImg();
        if (!StringUtils.isEmpty(photoP))
            GlideUtil.loadImage((ImageView) holder.getView(R.id.store_img), photoP);
        else
            GlideUtil.loadDrawableImage((ImageView) holder.getView(R.id.store_img), R.drawable.banner1);

        String discountId = item.getDiscountId();
        String yhzh = item.getCouponId();
        // Both ids are strings, so each marker stays hidden when its value is empty or the literal
        // "null".
        if (!TextUtils.isEmpty(discountId) && !"null".equals(discountId)) {
            holder.setVisible(R.id.zk, true);
        }else {
            holder.setVisible(R.id.zk, false);
        }

        if (!TextUtils.isEmpty(yhzh) && !"null".equals(yhzh)) {
            holder.setVisible(R.id.yh, true);
        }else {
            holder.setVisible(R.id.yh, false);
        }

        int score = item.getScore();
        String str = item.getStreet();
        holder.setText(R.id.title, item.getName());
        // When the street is empty only the terminal is shown. Otherwise the two are joined with
        // ", ".
        holder.setText(R.id.location, item.getAirportTerminal() + (!str.isEmpty() ? ", " + str : str));

        // The score is passed as is, so a score of 7 shows 7 stars, where the other store adapters
        // would show 3.
        holder.setRating(R.id.ratingBar, score);
    }
}
