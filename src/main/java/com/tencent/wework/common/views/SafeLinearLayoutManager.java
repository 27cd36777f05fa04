/*
 * Lays out RecyclerView children as LinearLayoutManager does, but any Exception thrown during the
 * parent's onLayoutChildren is logged under the tag SafeLinearLayoutManager instead of propagating
 * out of the layout pass.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Logger3;

/**
 * 布局子项时捕获并记录异常，避免崩溃
 */

public class SafeLinearLayoutManager extends LinearLayoutManager
{
    public SafeLinearLayoutManager(Context context)
    {
        super(context);
    }

    public SafeLinearLayoutManager(Context context, int orientation, boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
    }

    public SafeLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        try
        {
            super.onLayoutChildren(recycler, state);
        }
        catch (Exception e)
        {
            // After a caught exception the pass ends with whatever the parent had laid out before
            // it threw; nothing is retried.
            Logger3.error("SafeLinearLayoutManager", "", e);
        }
    }
}
