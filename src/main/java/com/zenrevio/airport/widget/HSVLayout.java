/*
 * Keeps a horizontal row of item views in step with a BaseAdapter, either rebuilding the row whole
 * or patching it at one index. After a single-item change it renumbers the tags of later items'
 * close views.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

// Lays out the adapter's item views in a horizontal row.
public class HSVLayout extends LinearLayout {

    private BaseAdapter adapter;

    public HSVLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Discards all children and creates each item view afresh with no recycled view, making each
     * non-clickable; with no adapter the row is just cleared.
     */
    public void notiDataSetChange(){
        this.removeAllViews();
        if (adapter == null)
            return;
        for( int i = 0;i < adapter.getCount();i ++){
            View view = adapter.getView(i,null,null);
            view.setClickable(false);
            addView(view);
        }
    }

    /**
     * Type 0 appends the new view at the end whatever the index. Type 1 removes the child at
     * index, then each child from index onward gets its close view retagged with its new position.
     */
    public void notifyAtIndex(int index,int type){
        if (adapter == null) return;
        View view = adapter.getView(index,null,null);
        view.setClickable(false);
        if (type == 0){
            addView(view);
            return;
        }else if(type == 1){
            removeViewAt(index);
        }
        //从N up  frame ,修正tag
        for(int i = 0 ; i < getChildCount();i ++){
            if (i < index) {
                continue;
            }
            // Each child must be a ViewGroup whose first child is a ViewGroup holding the close
            // view second.
            ViewGroup childAt = (ViewGroup) this.getChildAt(i);
            if (childAt == null) continue;
            ViewGroup wrapper = (ViewGroup) childAt.getChildAt(0);
            if (wrapper == null) continue;
            View close = wrapper.getChildAt(1);
            close.setTag(i);
        }
    }

}
