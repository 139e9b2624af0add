/*
 * Binds IncidentallyBean items to item_business rows for an AbsListView through CommonAdapter,
 * filling text, avatar, up to three thumbnails and a like checkbox. The like handler changes the
 * bean's isLike and likesCount, redraws the count and calls addgoodsorder, which sends the change
 * with the current member id. The list given to the constructor is held by the superclass and also
 * as mList, which getCount reads. mContext must be a MosActivity, because the like handler and the
 * request callback cast it.
 */
package com.zenrevio.airport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.widget.CircleImageView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IncidentallySwipAdapter extends CommonAdapter<IncidentallyBean> {
    /**
     * Kept for the MosActivity casts and for the request call.
     */
    Context mContext;
    /**
     * The same list reference that is passed to the superclass; row count follows it.
     */
    private List<IncidentallyBean> mList;

    /**
     * The row layout is fixed to item_business; callers supply only the context and data.
     */
    public IncidentallySwipAdapter(Context context, List<IncidentallyBean> Datas) {
        super(context, R.layout.item_business, Datas);
        mContext = context;
        mList = Datas;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so row ids carry no meaning for the list.
        return 0;
    }

    @Override
    protected void convert(final ViewHolder viewHolder, final IncidentallyBean item, int position) {
        viewHolder.setText(R.id.list_item_name, item.getMemberName());                   //名字
        viewHolder.setText(R.id.list_item_data, item.getAddTime());                     //时间
        // Default-locale format: a price of 12.5 gives "¥12.50" where the decimal mark is a dot.
        viewHolder.setText(R.id.money, String.format("¥%.2f", item.getPrice()));                      //价格
        viewHolder.setText(R.id.list_item_sum, "" + item.getTitle());                          //标题
        // Shows "暂无" when the country name is empty; otherwise shows the street value.
        viewHolder.setText(R.id.weizi, TextUtils.isEmpty(item.getPurchasingCountryName()) ? "暂无" : item.getStreet());                                        //街道
        viewHolder.setText(R.id.pinglun, "" + item.getCommentsCount());                                    //评论数
        viewHolder.setText(R.id.pinglun, "" + item.getCommentsCount());                                    //评论数
        viewHolder.setText(R.id.dianzan, "" + item.getLikesCount());                                    //点赞数
        CircleImageView headImage = viewHolder.getView(R.id.iv_headImage);
        ImageView image1 = viewHolder.getView(R.id.iv_image1);
        ImageView image2 = viewHolder.getView(R.id.iv_image2);
        ImageView image3 = viewHolder.getView(R.id.iv_image3);
        GlideUtil.loadImage(headImage, item.getMemberImg());

        // Only visibility is set here; every slot and the strip get a state, since rows are
        // recycled.
        if (!TextUtils.isEmpty(item.getImgs())) {
            // 图片
            String[] imageUrls = item.getImgs().split(",");
            // A recycled row may have the strip or a slot hidden.
            viewHolder.setVisible(R.id.ll_images, true);
            // Only visibility and image loading are set here; no click listeners are bound on the
            // thumbnails.
            switch (imageUrls.length) {
                // Handles lengths other than one and two, loading the first three URLs.
                default:
                    viewHolder.setVisible(R.id.iv_image1, true);
                    viewHolder.setVisible(R.id.iv_image2, true);
                    viewHolder.setVisible(R.id.iv_image3, true);
                    GlideUtil.loadImage(image1, imageUrls[0]);
                    GlideUtil.loadImage(image2, imageUrls[1]);
                    GlideUtil.loadImage(image3, imageUrls[2]);
                    break;
                case 2:
                    viewHolder.setVisible(R.id.iv_image1, true);
                    viewHolder.setVisible(R.id.iv_image2, true);
                    viewHolder.setVisible(R.id.iv_image3, false);
                    GlideUtil.loadImage(image1, imageUrls[0]);
                    GlideUtil.loadImage(image2, imageUrls[1]);
                    break;
                case 1:
                    viewHolder.setVisible(R.id.iv_image1, true);
                    viewHolder.setVisible(R.id.iv_image2, false);
                    viewHolder.setVisible(R.id.iv_image3, false);
                    GlideUtil.loadImage(image1, imageUrls[0]);
                    break;
            }
        } else {
            viewHolder.setVisible(R.id.ll_images, false);
        }

        // Checked state comes from the bean on every bind, since recycled rows keep old state.
        final CheckBox dianzan = viewHolder.getView(R.id.dianzan);
        viewHolder.setText(R.id.dianzan, "" + item.getLikesCount());                                    //点赞数
        if (item.getIsLike() == 0) {
            dianzan.setChecked(false);
        } else {
            dianzan.setChecked(true);
        }
        // The CheckBox has already flipped when onClick runs, so isChecked is the new state.
        dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A member id of -1 calls loginHiht and restores the box from the bean instead of
                // liking.
                if (ACache.memberId == -1) {
                    ((MosActivity) mContext).loginHiht();
                    dianzan.setChecked(item.getIsLike() != 0);
                } else {
                    // Example: count 7 with isLike 0; a tap checks the box, sets isLike 1 and
                    // count 8.
                    if (dianzan.isChecked()) {
                        item.setIsLike(1);
                        item.setLikesCount(item.getLikesCount() + 1);
                    } else {
                        item.setIsLike(0);
                        item.setLikesCount(item.getLikesCount() - 1);
                    }
                    // The count is redrawn immediately, ahead of the request below.
                    viewHolder.setText(R.id.dianzan, "" + item.getLikesCount());                                    //点赞数
                    //点赞
                    addgoodsorder(item.getId());
                }
            }
        });


    }


    /**
     * Sends the like change for one post together with the current member id.
     */
    protected void addgoodsorder(int Id) {

        // The callback wrapper takes mContext cast to MosActivity.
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
