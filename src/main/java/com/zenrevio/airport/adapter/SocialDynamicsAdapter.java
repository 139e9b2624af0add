/*
 * Binds collected community posts into item_social_dynamics rows for display only. Each row gets
 * its texts and avatar, a disabled like count, hidden follow and close views, and one ImageView
 * per comma-separated URL in a FlowLayout. The FlowLayout is cleared on every bind.
 */
package com.zenrevio.airport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.bean.SocialDynamicsBean;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.widget.FlowLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 收藏的社区动态列表（只展示），点击行由宿主处理。
 */
public class SocialDynamicsAdapter extends CommonAdapter<SocialDynamicsBean> {
    private Context mContext;

    public SocialDynamicsAdapter(Context context, List<SocialDynamicsBean> datas) {
        super(context, R.layout.item_social_dynamics, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, SocialDynamicsBean item, int position) {
        // Concatenating with "" turns numbers into text and shows a null field as the text "null".
        holder.setText(R.id.tv_name, item.getMemberName() + "");
        holder.setText(R.id.tv_time, item.getAddTime() + "");
        holder.setText(R.id.tv_desc, item.getContent() + "");
        holder.setText(R.id.tv_location, item.getStreet() + "");
        holder.setText(R.id.tv_pinglun, item.getCommentsCount() + "");
        holder.setText(R.id.tv_dianzan, item.getLikesCount() + "");
        // Disabled so that the like count cannot be tapped from this list.
        holder.getView(R.id.tv_dianzan).setEnabled(false);
        holder.getView(R.id.cb_guanzu).setVisibility(View.GONE);
        holder.getView(R.id.iv_close).setVisibility(View.GONE);
        GlideUtil.loadImage((ImageView) holder.getView(R.id.iv_headImage), item.getMemberImg());
        FlowLayout images = holder.getView(R.id.flow_images);
        // Rows are recycled, so without clearing, the previous item's images would remain.
        images.removeAllViews();
        images.setVisibility(TextUtils.isEmpty(item.getImgs()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getImgs())) {
            // For example, "a.jpg,b.jpg" adds two images.
            for (String url : item.getImgs().split(",")) {
                ImageView iv = new ImageView(mContext);
                // The size is 200 × 200 raw pixels, not scaled by density.
                iv.setLayoutParams(new ViewGroup.LayoutParams(200, 200));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImage(iv, url);
                images.addView(iv);
            }
        }
    }
}
