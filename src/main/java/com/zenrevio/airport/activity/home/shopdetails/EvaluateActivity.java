/*
 * Shows a paged list of comments for the item whose id arrives as the "id" extra, with four radio
 * tabs that filter by rating class. comments() requests one page for the current type and
 * pageIndex. Its reply fills the header counts and hands the list to setData, which replaces or
 * appends rows according to flag and then advances pageIndex. Tab taps and pull-to-refresh set
 * flag and reset pageIndex to 1 before requesting, and the adapter's load-more callback clears
 * flag first, so "set flag and page, then call comments" is the order to keep. requestSeq lets a
 * successful reply be dropped when a newer request has started.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.ReportActivity;
import com.zenrevio.airport.netBean.HomeNetBean.airport.more.CommentsCommodityBean;
import com.zenrevio.airport.network.JsonCallBackWrapper;
import com.zenrevio.airport.network.RequestPackage;
import com.zenrevio.airport.utils.ACache;
import com.zenrevio.airport.utils.GlideUtil;
import com.zenrevio.airport.utils.GsonUtils;
import com.zenrevio.airport.utils.StringUtils;
import com.zenrevio.airport.widget.ButtomDialogView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 评论界面
 */
public class EvaluateActivity extends MosActivity {

    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.rb_evaluate1)
    RadioButton rbEvaluate1;
    @BindView(R.id.rb_evaluate2)
    RadioButton rbEvaluate2;
    @BindView(R.id.rb_evaluate3)
    RadioButton rbEvaluate3;
    @BindView(R.id.rb_evaluate4)
    RadioButton rbEvaluate4;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Store id from the launching intent; it is -1 when the extra is absent and is passed to the
     * request unchanged.
     */
    private int mId;
    private BaseQuickAdapter mCommentsAdapter;
    /**
     * Current filter, 0 to 3 as in the comments() doc; it is kept so that load-more asks for the
     * same filter as the visible page.
     */
    private int commentType = 0;
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh and tab taps, and is raised
     * by one in setData after each reply that carries a comments block.
     */
    private int pageIndex = 1;
    /**
     * Taken from the latest reply; setData uses it to end load-more instead of completing it.
     */
    private boolean isLastPage = false;
    /**
     * True when the next reply must replace the list (refresh or tab change), false when it must
     * be appended (load-more); it also decides whether a failure is reported to the load-more
     * footer.
     */
    private boolean flag;
    /**
     * Counts comment requests; only the reply to the latest one is used.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        mId = getIntent().getIntExtra("id", -1);
        initRecycleView();
        // The first load happens here, after binding and adapter setup, because the reply writes
        // to the bound views and the adapter.
        comments(commentType);
    }


    /**
     * 评论列表
     *
     * @param type 评价类型：0-全部、1-好评、2-中评、3-差评
     */
    private void comments(int type) {
        // Each call takes a new number. For example, tapping tab 1 (seq 1) and then tab 2 (seq 2)
        // makes the seq-1 success reply fail the check below and be ignored, so a slow older reply
        // cannot overwrite the newer list.
        final int seq = ++requestSeq;
        RequestPackage.HomePackage.getStoreGoodsComments(mContext, mId, ACache.memberId, type, pageIndex, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String s) {
                if (seq != requestSeq) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                // An empty body counts as a failed page only when appending; a refresh just stops
                // the spinner and keeps the current rows.
                if (StringUtils.isEmpty(s)) {
                    if (!flag) mCommentsAdapter.loadMoreFail();
                    return;
                }

                CommentsCommodityBean commentsCommodityBean = GsonUtils.fromJson(s, CommentsCommodityBean.class);
                if (commentsCommodityBean != null) {
                    // A reply without a comments block counts as not being the last page.
                    isLastPage = commentsCommodityBean.getComments() != null && commentsCommodityBean.getComments().isIsLastPage();
                    tvEvaluate.setText(getString(R.string.user_evaluation));
                    // The header and tab labels are rewritten from every reply, so the counts
                    // follow the latest data whichever tab is active; for example, a total count
                    // of 12 shows as the "all" label followed by "(12)".
                    tvPraise.setText(getString(R.string.positive_ratio) + " " + commentsCommodityBean.getGoodCommentRatio() + "%");
                    rbEvaluate1.setText(getString(R.string.all) + "(" + commentsCommodityBean.getTotalCommentsCount() + ")");
                    rbEvaluate2.setText(getString(R.string.praise) + "(" + commentsCommodityBean.getGoodCommentsCount() + ")");
                    rbEvaluate3.setText(getString(R.string.medium_comment) + "(" + commentsCommodityBean.getMiddleCommentsCount() + ")");
                    rbEvaluate4.setText(getString(R.string.negative_comment) + "(" + commentsCommodityBean.getBadCommentsCount() + ")");

                    CommentsCommodityBean.CommentsBean comments = commentsCommodityBean.getComments();
                    // Without a comments block, setData is not called, so pageIndex does not
                    // advance and the load-more footer is left as it was.
                    if (comments != null) {
                        List<CommentsCommodityBean.CommentsBean.ListBean> list = comments.getList();
                        setData(flag, list);
                    }
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                refreshLayout.setRefreshing(false);
                if (!flag) {
                    mCommentsAdapter.loadMoreFail();
                }
            }
        });
    }

    private void initRecycleView() {
        // Binds one comment row. Rows are recycled, so each branch below sets or clears its views
        // rather than relying on what a previous item left there.
        mCommentsAdapter = new BaseQuickAdapter<CommentsCommodityBean.CommentsBean.ListBean, BaseViewHolder>(R.layout.item_comments_commodity) {
            @Override
            protected void convert(BaseViewHolder helper, CommentsCommodityBean.CommentsBean.ListBean item) {
                ((TextView) helper.getView(R.id.tv_name)).setText(item.getMemberName());
                helper.setText(R.id.tv_likeCount, "" + item.getLikeCount());
                helper.setText(R.id.tv_desc, item.getContent());
                helper.setText(R.id.tv_time, item.getAddTime());
                // The score is halved for the rating bar; for example, a score of 7 shows 3.5
                // stars.
                helper.setRating(R.id.ratingBar, ((float) item.getScore()) / 2);

                ImageView ivImage = helper.getView(R.id.iv_headImage);
                ImageView ivLike = helper.getView(R.id.iv_like);

                Glide.with(EvaluateActivity.this).load(item.getMemberImg())
                        .fitCenter()
                        .error(R.drawable.personal_info_portrait)
                        .into(ivImage);

                if (item.getHasLiked() == 0) {
                    ivLike.setImageResource(R.drawable.icon_unlike);
                } else {
                    ivLike.setImageResource(R.drawable.icon_like);
                }
                // Images arrive as one comma-separated string; an empty string hides the image
                // row.
                if (TextUtils.isEmpty(item.getImgs())) {
                    ((LinearLayout) helper.getView(R.id.ll_image)).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) helper.getView(R.id.ll_image)).setVisibility(View.VISIBLE);
                    ImageView imageView1 = helper.getView(R.id.iv_image1);
                    ImageView imageView2 = helper.getView(R.id.iv_image2);
                    ImageView imageView3 = helper.getView(R.id.iv_image3);
                    String imgs = item.getImgs();
                    // Only the first three entries are shown. For example, "a.jpg,b.jpg" loads the
                    // first two views and clears the third, so a recycled row does not keep
                    // another comment's picture.
                    String[] split = imgs.split(",");
                    if (split != null) {
                        if (split.length > 0) {
                            GlideUtil.loadImage(imageView1, split[0]);
                        } else {
                            Glide.clear(imageView1);
                        }
                        if (split.length > 1) {
                            GlideUtil.loadImage(imageView2, split[1]);
                        } else {
                            Glide.clear(imageView2);
                        }
                        if (split.length > 2) {
                            GlideUtil.loadImage(imageView3, split[2]);
                        } else {
                            Glide.clear(imageView3);
                        }
                    }
                }

                // Tapping the text opens a bottom dialog with a report action. Choosing
                // bt_blacklist closes the dialog and opens ReportActivity with this comment's id
                // and type 7.
                helper.getView(R.id.tv_desc).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ButtomDialogView.show(mContext, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.bt_blacklist:
                                        if (ButtomDialogView.getDialog() != null) {
                                            ButtomDialogView.getDialog().dismiss();
                                        }
                                        mCommentsAdapter.getData();
                                        mContext.startActivity(new Intent(mContext, ReportActivity.class)
                                                .putExtra("id", item.getId()).putExtra("type", 7));
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }, null, getString(R.string.report));

                    }
                });
                helper.getView(R.id.ll_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                // The like toggle updates the item and the row at once, before any request. From 0
                // it becomes 1 and the count rises by one; otherwise it becomes 0 and the count
                // falls by one.
                helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getHasLiked() == 0) {
                            //当前未点赞，设置为已点赞
                            item.setHasLiked(1);
                            ivLike.setImageResource(R.drawable.icon_like);
                            item.setLikeCount(item.getLikeCount() + 1);
                            helper.setText(R.id.tv_likeCount, "" + item.getLikeCount());
                        } else {
                            //当前已点赞，设置为未点赞
                            item.setHasLiked(0);
                            ivLike.setImageResource(R.drawable.icon_unlike);
                            item.setLikeCount(item.getLikeCount() - 1);
                            helper.setText(R.id.tv_likeCount, "" + item.getLikeCount());
                        }

                        // With memberId -1 no request is sent and loginHiht is called instead;
                        // otherwise the server is told about the toggle and its reply is not read.
                        if (ACache.memberId == -1) {
                            loginHiht();
                        } else {
                            RequestPackage.HomePackage.mergeStoreGoodsCommentLike(EvaluateActivity.this, item.getId(), ACache.memberId, new JsonCallBackWrapper(EvaluateActivity.this, false) {
                                @Override
                                public void onSuccess(String s) {

                                }
                            });
                        }

                    }
                });

            }
        };
        // Load-more appends: flag false makes setData add rows and lets failures mark the footer
        // as failed. The request uses the pageIndex left by the last setData.
        mCommentsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                flag = false;
                comments(commentType);
            }
        }, rvContent);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(mCommentsAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    /**
     * Pull-to-refresh reloads page 1 of the current filter and replaces the list.
     */
    private void refresh() {
        flag = true;
        pageIndex = 1;
        comments(commentType);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * Each tab restarts from page 1 in replace mode and stores its type, so later load-more pages
     * follow the same filter.
     */
    @OnClick({R.id.rb_evaluate1, R.id.rb_evaluate2, R.id.rb_evaluate3, R.id.rb_evaluate4})
    public void onViewClicked(View view) {
        flag = true;
        pageIndex = 1;
        switch (view.getId()) {
            case R.id.rb_evaluate1:
                commentType = 0;
                comments(commentType);
                break;
            case R.id.rb_evaluate2:
                commentType = 1;
                comments(commentType);
                break;
            case R.id.rb_evaluate3:
                commentType = 2;
                comments(commentType);
                break;
            case R.id.rb_evaluate4:
                commentType = 3;
                comments(commentType);
                break;
            default:
                break;
        }
    }

    /**
     * Runs only after a successful reply with a comments block, and pageIndex rises even when the
     * list is empty or null. In replace mode the list is set as it is, null included; in append
     * mode only a non-empty list is added. Load-more is then ended when isLastPage is set, with
     * refresh passed as the argument, or marked complete so the adapter can ask for the next page.
     */
    private void setData(boolean refresh, List<CommentsCommodityBean.CommentsBean.ListBean> data) {
        pageIndex++;
        final int size = data == null ? 0 : data.size();
        if (refresh) {
            mCommentsAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mCommentsAdapter.addData(data);
            }
        }
        if (isLastPage) {
            //数据全部加载完毕
            mCommentsAdapter.loadMoreEnd(refresh);
        } else {
            mCommentsAdapter.loadMoreComplete();
        }
    }

}
