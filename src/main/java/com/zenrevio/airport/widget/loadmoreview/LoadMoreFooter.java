/*
 * Adds a footer to a ListView and drives paging from it. When the list is scrolled to its end, or
 * the load-more text is clicked, the footer switches to loading and calls the listener once. The
 * caller must then call setState with STATE_ENDLESS to allow the next page, or with 0 to hide both
 * views.
 */
package com.zenrevio.airport.widget.loadmoreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrevio.airport.R;

/**
 * ListView 底部的加载更多：滑到底或点击文字时回调 onLoadMore。
 * 状态 0 无更多(隐藏)，1 加载中，3 可加载更多
 */
public class LoadMoreFooter {
    public static final int STATE_LOADING = 1;
    public static final int STATE_ENDLESS = 3;

    ProgressWheel progressWheel;
    TextView tvText;

    private final OnLoadMoreListener mListener;
    private int mState;

    public LoadMoreFooter(Context context, ListView listView, OnLoadMoreListener listener) {
        mListener = listener;
        View footer = LayoutInflater.from(context).inflate(R.layout.load_more_footer, listView, false);
        // addFooterView(view, null, false) makes the footer row not selectable, so it does not act
        // as a list item.
        listView.addFooterView(footer, null, false);
        // Binds progressWheel and tvText from the footer; this must happen before setState, which
        // uses both.
        ButterKnife.bind(this, footer);
        setState(STATE_ENDLESS);
        // Replaces any scroll listener already on the list, since a ListView holds only one.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires only when the list is longer than the screen and its last item is visible,
                // e.g. 10 items with first visible 4 and 6 visible gives 4 + 6 = 10. A short list
                // that fits on screen never triggers here, only through the text.
                if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadMore();
                }
            }
        });
    }

    public void setState(int state) {
        mState = state;
        progressWheel.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        tvText.setVisibility(state == STATE_ENDLESS ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes the same guarded path as scrolling.
     */
    void onBtnTextClick() {
        loadMore();
    }

    private void loadMore() {
        // The guard turns repeated scroll callbacks during loading into no-ops, so the listener
        // fires once per page until the state is reset.
        if (mState == STATE_ENDLESS) {
            setState(STATE_LOADING);
            mListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
