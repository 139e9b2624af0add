/*
 * ListView whose rows slide left to reveal a row of menu buttons. setAdapter wraps the caller's
 * adapter in MenuAdapter, which puts each content view in a SwipeRow that holds the content at
 * full width with the menu laid out beyond its right edge, shown by scrolling the row
 * horizontally. Touch handling spots a mostly horizontal drag past the touch slop, takes over the
 * gesture, follows the finger and then snaps the row open or shut. One row at a time is remembered
 * as open and closed when another row is pressed. Call setMenuCreator before setAdapter, because
 * menus are built when rows are created.
 */
package com.zenrevio.airport.widget.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * 行可左滑露出菜单(由 SwipeMenuCreator 创建)的 ListView。
 * 菜单项点击回调 OnMenuItemClickListener，返回 false 时收起菜单。
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private final int mTouchSlop;
    /**
     * Down position, used to measure how far the finger has moved.
     */
    private float mDownX, mDownY;
    /**
     * The touched row's scrollX at the down, so a drag on an open row continues from its current
     * offset.
     */
    private int mDownScroll;
    /**
     * True from the move that passes the slop until the up or cancel.
     */
    private boolean mSwiping;
    /**
     * mTouchRow is the row pressed at the down; mOpenRow is the row left open after the last
     * swipe.
     */
    private SwipeRow mTouchRow, mOpenRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Callers get back their own adapter through getWrappedAdapter.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        int position = pointToPosition((int) mDownX, (int) mDownY);
        // pointToPosition gives an adapter position, and subtracting the first visible position
        // turns it into a child index; header or footer views are not SwipeRows, so touching them
        // leaves mTouchRow null.
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        mTouchRow = child instanceof SwipeRow ? (SwipeRow) child : null;
        // E.g. a fully open row with a 160 px menu gives 160; dragging 100 px right then swipes it
        // to 60.
        mDownScroll = mTouchRow == null ? 0 : mTouchRow.getScrollX();
        // Pressing another row or empty space closes the open row at once; pressing the open row
        // itself keeps it open so it can be dragged or its menu clicked.
        if (mOpenRow != null && mOpenRow != mTouchRow) {
            mOpenRow.swipeTo(0);
            mOpenRow = null;
        }
    }

    private boolean checkSwipe(MotionEvent ev) {
        float dx = mDownX - ev.getX(), dy = mDownY - ev.getY();
        // Needs a row with a menu and a horizontal move larger than both the slop and the vertical
        // move, e.g. with slop 16, dx 20 and dy 5 starts a swipe, while dx 20 and dy 25 stays a
        // scroll.
        if (!mSwiping && mTouchRow != null && mTouchRow.menuWidth > 0
                && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mSwiping = true;
            // Keeps ancestors from taking the horizontal gesture once swiping starts.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mSwiping;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkSwipe(ev)) {
            // Intercepting takes the gesture from the row's children, which receive a cancel, and
            // later events arrive at onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) onDown(ev);
        // Runs only on the move where swiping first starts inside this method; if it started
        // during interception, mSwiping is already true and no cancel is sent here.
        if (!mSwiping && action == MotionEvent.ACTION_MOVE && checkSwipe(ev)) {
            // 交给侧滑处理，取消列表自身的按下 / 滚动
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        // Without a swipe the list scrolls and clicks as usual.
        if (!mSwiping) return super.onTouchEvent(ev);
        if (action == MotionEvent.ACTION_MOVE) {
            // Moving left raises scrollX, and swipeTo clamps it to the menu width.
            mTouchRow.swipeTo(mDownScroll + (int) (mDownX - ev.getX()));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mSwiping = false;
            // Snaps at half the menu, e.g. with a 200 px menu a scroll of 101 opens to 200 and 100
            // closes to 0.
            boolean open = mTouchRow.getScrollX() > mTouchRow.menuWidth / 2;
            mTouchRow.swipeTo(open ? mTouchRow.menuWidth : 0);
            mOpenRow = open ? mTouchRow : null;
        }
        // Every event during a swipe is consumed so the list itself does not scroll.
        return true;
    }

    public interface OnMenuItemClickListener {
        /**
         * Returning true keeps the menu open; false, or having no listener, closes it.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * 一行：内容占满宽度，菜单排在其右侧，通过 scrollX 露出
     */
    private class SwipeRow extends ViewGroup {
        /**
         * The row from the wrapped adapter, offered back to it as convertView when this row is
         * recycled.
         */
        final View content;
        final SwipeMenu menu = new SwipeMenu();
        /**
         * Sum of the item widths, which is also the largest allowed scroll; 0 means the row never
         * swipes.
         */
        int menuWidth;
        /**
         * Set again on each bind so a click reports the current adapter position after recycling.
         */
        int position;

        SwipeRow(Context context, View content) {
            super(context);
            this.content = content;
            addView(content);
            // Without a creator the menu stays empty and menuWidth stays 0.
            if (mMenuCreator != null) mMenuCreator.create(menu);
            LinearLayout menuView = new LinearLayout(context);
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setBackground(item.background);
                tv.setText(item.title);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                tv.setTextColor(item.titleColor);
                final int index = i;
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu closes when there is no listener or the listener returns false.
                        if (mOnMenuItemClickListener == null
                                || !mOnMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                            swipeTo(0);
                            // mOpenRow is cleared only when it points at this row.
                            if (mOpenRow == SwipeRow.this) mOpenRow = null;
                        }
                    }
                });
                // Each button is item.width pixels wide and as tall as the row.
                menuView.addView(tv, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
                menuWidth += item.width;
            }
            addView(menuView);
        }

        void swipeTo(int x) {
            // Clamps to [0, menuWidth], e.g. with a 200 px menu, -30 gives 0 and 250 gives 200.
            scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Content gets exactly the row width, and its height follows its own layout params.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
            int height = content.getMeasuredHeight();
            // Child 1 is the menu, measured to the content's height so the buttons match the row.
            getChildAt(1).measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            content.layout(0, 0, width, b - t);
            // The menu sits just past the right edge and is off screen until scrollX is positive.
            getChildAt(1).layout(width, 0, width + menuWidth, b - t);
        }
    }

    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a SwipeRow is reused, and its inner content is what the wrapped adapter gets as
            // convertView.
            SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : null;
            View content = mAdapter.getView(position, row == null ? null : row.content, parent);
            // When the wrapped adapter returns a different view than the offered content, a new
            // row is built around it, which calls the menu creator again.
            if (row == null || row.content != content) {
                row = new SwipeRow(parent.getContext(), content);
            }
            // A recycled row is closed and forgotten as open, so a menu opened on one item is not
            // shown on another.
            if (mOpenRow == row) mOpenRow = null;
            row.swipeTo(0);
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the wrapped adapter, so its notifyDataSetChanged refreshes
            // the list.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types pass through unchanged, so rows are recycled only among rows of the same
            // wrapped type.
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
