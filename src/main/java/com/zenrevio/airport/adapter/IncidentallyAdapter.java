/*
 * Binds each IncidentallyBean to a BaseQuickAdapter row: text fields, avatar, up to three
 * thumbnails, a close control and a like checkbox. convert wires click listeners that open the
 * poster's user page, a photo viewer through onClickImage, a StoreUtils popup, and a like toggle
 * that edits the bean in place and then calls addgoodsorder. The bean's isLike and likesCount are
 * the shared state; the checkbox is reset from them on every bind, so likes made here survive
 * scrolling. mContext must be a MosActivity, because the like handler and the request callback
 * cast it.
 */
package com.zenrevio.airport.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.UserInfoActivity;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.PhotoViewUtils;
import com.zenrevio.airport.utils.StoreUtils;
import com.zenrevio.airport.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代购
 */
public class IncidentallyAdapter extends BaseQuickAdapter<IncidentallyBean, BaseViewHolder> {

    /**
     * layoutResId is the row layout; it must hold every view id that convert looks up.
     */
    public IncidentallyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final IncidentallyBean item) {
        viewHolder.setText(R.id.list_item_name, item.getMemberName());                   //名字
        viewHolder.setText(R.id.list_item_data, item.getAddTime());                     //时间
        // String.format uses the default locale, so a price of 12.5 shows as "¥12.50" where the
        // decimal mark is a dot.
        viewHolder.setText(R.id.money, String.format("¥%.2f", item.getPrice()));                      //价格
        viewHolder.setText(R.id.list_item_sum, "" + item.getIntro());                          //简述
        viewHolder.setText(R.id.weizi, item.getPurchasingCountryName());                                        //国家
        viewHolder.setText(R.id.pinglun, "" + item.getCommentsCount());                                    //评论数
        // Thumbnail views are fetched once here and reused by the image switch below.
        CircleImageView headImage = viewHolder.getView(R.id.iv_headImage);
        ImageView image1 = viewHolder.getView(R.id.iv_image1);
        ImageView image2 = viewHolder.getView(R.id.iv_image2);
        ImageView image3 = viewHolder.getView(R.id.iv_image3);
        GlideUtil.loadImage(headImage, item.getMemberImg());

        final View close = viewHolder.getView(R.id.iv_close);
        close.setVisibility(View.INVISIBLE);
        // The close control stays hidden on the current member's own posts; only other members'
        // posts get it and its popup listener.
        if(item.getMemberId() == ACache.memberId){
            close.setVisibility(View.INVISIBLE);
        } else {
            close.setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is anchored to the close view and receives the item id and the
                    // fixed value 2.
                    StoreUtils.showPopup(mContext, close, item.getId(), 2);
                }
            });
        }
        // Checked state is reapplied from the bean on each bind because recycled rows keep the
        // previous item's state.
        final CheckBox dianzan = viewHolder.getView(R.id.dianzan);
        viewHolder.setText(R.id.dianzan, "" + item.getLikesCount());                                    //点赞数
        if (item.getIsLike() == 0) {
            dianzan.setChecked(false);
        } else {
            dianzan.setChecked(true);
        }


        // A CheckBox has already flipped its checked state by the time onClick runs.
        dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A member id of -1 records no like; the activity's loginHiht runs instead.
                if (ACache.memberId == -1) {
                    ((MosActivity) mContext).loginHiht();
                    // Undoes the automatic flip so the box matches the bean again.
                    dianzan.setChecked(item.getIsLike() != 0);
                } else {
                    // Example: count 5 with isLike 0; a tap checks the box, sets isLike 1 and
                    // count 6, and a second tap returns to 0 and 5.
                    if (dianzan.isChecked()) {
                        item.setIsLike(1);
                        item.setLikesCount(item.getLikesCount() + 1);
                    } else {
                        item.setIsLike(0);
                        item.setLikesCount(item.getLikesCount() - 1);
                    }
                    // The new count is shown at once, before the request below completes; nothing
                    // rolls it back.
                    viewHolder.setText(R.id.dianzan, "" + item.getLikesCount());                                    //点赞数
                    //点赞
                    addgoodsorder(item.getId());
                }
            }
        });


        // Tapping the poster header opens UserInfoActivity for the post's member id.
        final RelativeLayout rl_user = viewHolder.getView(R.id.rl_user);
        rl_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户详情
                UserInfoActivity.start(mContext, item.getMemberId());
            }
        });


        if (!TextUtils.isEmpty(item.getImgs())) {
            // 图片
            String[] imageUrls = item.getImgs().split(",");
            // setGone(true) makes the strip visible again, since a recycled row may have it gone.
            viewHolder.setGone(R.id.ll_images, true);
            // Example: "a.jpg,b.jpg" has length 2, so slots one and two show and slot three is
            // hidden.
            switch (imageUrls.length) {
                // Covers three or more URLs; only the first three are loaded and the rest are
                // ignored.
                default:
                    viewHolder.setVisible(R.id.iv_image1, true);
                    viewHolder.setVisible(R.id.iv_image2, true);
                    viewHolder.setVisible(R.id.iv_image3, true);
                    GlideUtil.loadImage(image1, imageUrls[0]);
                    GlideUtil.loadImage(image2, imageUrls[1]);
                    GlideUtil.loadImage(image3, imageUrls[2]);

                    onClickImage(image1, imageUrls[0]);
                    onClickImage(image2, imageUrls[1]);
                    onClickImage(image3, imageUrls[2]);

                    break;
                case 2:
                    viewHolder.setVisible(R.id.iv_image1, true);
                    viewHolder.setVisible(R.id.iv_image2, true);
                    viewHolder.setVisible(R.id.iv_image3, false);
                    GlideUtil.loadImage(image1, imageUrls[0]);
                    GlideUtil.loadImage(image2, imageUrls[1]);

                    onClickImage(image1, imageUrls[0]);
                    onClickImage(image2, imageUrls[1]);
                    break;
                case 1:
                    viewHolder.setVisible(R.id.iv_image1, true);
                    viewHolder.setVisible(R.id.iv_image2, false);
                    viewHolder.setVisible(R.id.iv_image3, false);
                    GlideUtil.loadImage(image1, imageUrls[0]);
                    onClickImage(image1, imageUrls[0]);
                    break;
                // A value made only of commas, such as ",", splits to an empty array, so the strip
                // is hidden.
                case 0:
                    viewHolder.setGone(R.id.ll_images, false);
                    break;
            }
        } else {
            viewHolder.setGone(R.id.ll_images, false);
        }

    }

    /**
     * Each thumbnail opens its own URL in the photo viewer, anchored on the tapped view.
     */
    private void onClickImage(final ImageView imageView, final String url) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoViewUtils.showPhotoView(url, mContext, imageView);
            }
        });
    }

    /**
     * Sends the like change for one post, paired with the current member id.
     */
    protected void addgoodsorder(int Id) {

        // The callback wrapper is built from mContext cast to MosActivity.
        RequestPackage.Purchasings.addgoodsorder(mContext, Id, ACache.memberId, new JsonCallBackWrapper<MosActivity>((MosActivity) mContext) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String message = jsonObject.getString("message");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }


}
