/*
 * Binds each comment entry to its row: reviewer name and avatar, like count, text, time, a star
 * rating and up to three attached pictures. Tapping the like row sends a toggle request for the
 * logged-in member. On success, it flips the item's own like flag and count and redraws the icon
 * and count in place, without rebinding the row. setContext must be called before any like is
 * tapped, because the click handler uses that activity both for the login prompt and as the
 * request's context.
 */
package com.zenrevio.airport.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.CommentsBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommentsAdapter extends BaseQuickAdapter<CommentsBean.ListBean, BaseViewHolder> {


    /**
     * Host activity used by the like handler; it stays null until setContext is called.
     */
    MosActivity mContext;

    public CommentsAdapter(int layoutResId) {
        super(layoutResId);
    }


    public void setContext(MosActivity context) {
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentsBean.ListBean item) {

        TextView tvName = helper.getView(R.id.tv_name);

        tvName.setText(item.getMemberName());

        helper.setText(R.id.tv_likeCount, "" + item.getLikeCount());
        helper.setText(R.id.tv_desc, item.getContent());
        helper.setText(R.id.tv_time, item.getAddTime());
        // The score is halved for the rating bar, so a score of 8 shows as 4 stars.
        helper.setRating(R.id.ratingBar, item.getScore() / 2);

        ImageView headImage = helper.getView(R.id.iv_headImage);
        ImageView ivLike = helper.getView(R.id.iv_like);

        GlideUtil.loadImage(headImage, item.getMemberImg());
        // An empty picture string hides the whole picture strip; otherwise the string is split on
        // commas and at most the first three entries are shown.
        if (TextUtils.isEmpty(item.getImgs())) {
            LinearLayout llImage = helper.getView(R.id.ll_image);
            llImage.setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_image).setVisibility(View.VISIBLE);
            ImageView imageView1 = helper.getView(R.id.iv_image1);
            ImageView imageView2 = helper.getView(R.id.iv_image2);
            ImageView imageView3 = helper.getView(R.id.iv_image3);
            // For "a,b" the first two views load a and b and the third is cleared, so a recycled
            // row never keeps a picture from an earlier item; entries past the third are ignored.
            String[] images = item.getImgs().split(",");
            if (images != null) {
                if (images.length > 0) {
                    GlideUtil.loadImage(imageView1, images[0]);
                } else {
                    Glide.clear(imageView1);
                }
                if (images.length > 1) {
                    GlideUtil.loadImage(imageView2, images[1]);
                } else {
                    Glide.clear(imageView2);
                }
                if (images.length > 2) {
                    GlideUtil.loadImage(imageView3, images[2]);
                } else {
                    Glide.clear(imageView3);
                }
            }
        }

        if (item.getLike() == 0) {
            ivLike.setImageResource(R.drawable.icon_unlike);
        } else {
            ivLike.setImageResource(R.drawable.icon_like);
        }

        helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A member id of -1 means no one is logged in, so the login prompt is shown
                // instead of sending the request.
                if (ACache.memberId == -1) {
                    mContext.loginHiht();
                } else {
                    RequestPackage.HomePackage.mergestoreordercommentlike(mContext, item.getId(), ACache.memberId, new JsonCallBackWrapper(mContext, false) {
                        @Override
                        public void onSuccess(String t) {
                            // The request carries no like direction, so the new state is decided
                            // from the item's current flag; for example like 0 with count 5
                            // becomes like 1 with count 6.
                            if (item.getLike() == 0) {
                                item.setLike(1);
                                item.setLikeCount(item.getLikeCount() + 1);
                                ivLike.setImageResource(R.drawable.icon_like);

                                helper.setText(R.id.tv_likeCount, "" + item.getLikeCount());
                            } else {
                                item.setLike(0);
                                item.setLikeCount(item.getLikeCount() - 1);
                                ivLike.setImageResource(R.drawable.icon_unlike);
                                helper.setText(R.id.tv_likeCount, "" + item.getLikeCount());
                            }

                        }
                    });
                }
            }
        });
    }
}
