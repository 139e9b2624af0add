/*
 * Binds each top-level comment into a recycled list row and builds one inflated sub-row per child
 * reply inside the ll_child container. Tapping the parent's text or any child's text sends that
 * comment's own id and author name through reply() to the one listener set with
 * setOnReplyClickListener. reply reads the listener field at click time, so rows bound earlier use
 * whichever listener is current when tapped.
 */
package com.zenrevio.airport.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.netBean.HomeNetBean.store.IncidentallyCommentBean;
import com.zenrevio.airport.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 两级文字评论；点击评论或回复内容把它的 id 和作者交给 ReplyClickListener。
 */
public class TextCommentAdapter extends BaseQuickAdapter<IncidentallyCommentBean, BaseViewHolder> {
    /**
     * Null until setOnReplyClickListener is called; clicks before that do nothing.
     */
    private ReplyClickListener mReplyClickListener;

    public TextCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnReplyClickListener(ReplyClickListener listener) {
        mReplyClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncidentallyCommentBean item) {
        GlideUtil.loadImage((ImageView) helper.getView(R.id.iv_headImage), item.getHeadImg());
        helper.setText(R.id.tv_name, item.getMemberName());
        helper.setText(R.id.tv_time, item.getAddTime());
        helper.setText(R.id.tv_desc, item.getContent());
        // The lambda captures this call's item, so a recycled row reports the comment it was last
        // bound to.
        helper.getView(R.id.tv_desc).setOnClickListener(v -> reply(item.getId(), item.getMemberName()));
        LinearLayout childLayout = helper.getView(R.id.ll_child);
        // Rows are recycled, so sub-rows from the previously bound comment must be removed first,
        // or replies from several comments would pile up in one row.
        childLayout.removeAllViews();
        // Hidden for both a null and an empty list; with an empty list the loop below runs zero
        // times.
        childLayout.setVisibility(item.getChildComments() == null || item.getChildComments().isEmpty() ? View.GONE : View.VISIBLE);
        // Guards only the null case, since iterating a null list would throw; an empty list needs
        // no return.
        if (item.getChildComments() == null) return;
        for (IncidentallyCommentBean.ChildCommentsBean child : item.getChildComments()) {
            // A new sub-row on every bind; with a null parent the inflated root's layout
            // attributes are not applied, and addView gives it the container's default layout
            // params.
            View view = View.inflate(helper.itemView.getContext(), R.layout.item_incidentally_comment_child, null);
            GlideUtil.loadImage((ImageView) view.findViewById(R.id.iv_headImage_inner), child.getHeadImg());
            ((TextView) view.findViewById(R.id.tv_name_inner)).setText(child.getMemberName());
            ((TextView) view.findViewById(R.id.tv_desc_inner)).setText(child.getContent());
            ((TextView) view.findViewById(R.id.tv_time_inner)).setText(child.getAddTime());
            // Uses the child's own id and name, so replying from here targets that reply, not its
            // parent comment.
            view.findViewById(R.id.tv_desc_inner).setOnClickListener(v -> reply(child.getId(), child.getMemberName()));
            childLayout.addView(view);
        }
    }

    private void reply(int id, String name) {
        // The null check makes a tap before any listener is set a no-op.
        if (mReplyClickListener != null) mReplyClickListener.onReplyClickListener(id, name);
    }

    /**
     * Receives the id and author name of whichever comment or reply was tapped.
     */
    public interface ReplyClickListener {
        void onReplyClickListener(int id, String name);
    }
}
