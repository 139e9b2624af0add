/*
 * Binds collected shops into airport_msd_item rows. Each row gets the logo through GlideUtil, the
 * name and the street, has the zk and yh views hidden and shows a rating of half the score.
 */
package com.zenrevio.airport.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.netBean.SelfNetBean.GetCollectsRes;
import com.zenrevio.airport.utils.GlideUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 收藏的商铺列表，行布局与机场商铺列表相同。
 */
public class ShopSwipListAdapter extends CommonAdapter<GetCollectsRes.ListBean> {

    public ShopSwipListAdapter(Context context, List<GetCollectsRes.ListBean> datas) {
        super(context, R.layout.airport_msd_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GetCollectsRes.ListBean item, int position) {
        GlideUtil.loadImage((ImageView) holder.getView(R.id.store_img), item.getLogo());
        holder.setText(R.id.title, item.getName());
        holder.setText(R.id.location, item.getStreet());
        // Both views are hidden in every row of this list.
        holder.setVisible(R.id.zk, false);
        holder.setVisible(R.id.yh, false);
        // Halves the score, so a score of 10 shows a rating of 5.
        holder.setRating(R.id.ratingBar, item.getScore() / 2);
    }
}
