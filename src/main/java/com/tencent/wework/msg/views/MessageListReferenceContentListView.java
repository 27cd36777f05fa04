/*
 * Shows reference content under a header, in a list capped at a configurable width. The
 * constructor reads the maxWidth attribute and creates the adapter and header. Once inflation
 * finishes, the header is sized and attached before the adapter is set. Measuring narrows the
 * width to the cap and swaps the parent's height limit for a large AT_MOST bound.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import unnamed.MessageStateStyleable;
import unnamed.ReferenceContentListAdapter;
import unnamed.ViewUtil;

public class MessageListReferenceContentListView extends ListView {
    /**
     * Cap in pixels used by onMeasure; it stays 32767 unless the layout sets maxWidth.
     */
    public int maxWidth = 32767;

    public MessageListReferenceContentListHeaderView headerView = null;
    public ReferenceContentListAdapter adapter = null;

    public MessageListReferenceContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, MessageStateStyleable.MaxWidthView);
            for (int i = 0; i < typedArray.getIndexCount(); i++) {
                int index = typedArray.getIndex(i);
                if (index == MessageStateStyleable.MaxWidthView_maxWidth) {
                    maxWidth = Math.round(typedArray.getDimension(index, 32767.0F));
                }
            }
            typedArray.recycle();
        }

        adapter = new ReferenceContentListAdapter(context);
        headerView = new MessageListReferenceContentListHeaderView(context);
    }

    /**
     * Runs after inflation: the header is sized to wrap content and added before setAdapter, the
     * order older ListView versions require.
     */
    public void attachHeaderAndAdapter() {
        ViewUtil.setLayoutSize(this, headerView, -2, -2);
        addHeaderView(headerView);
        setAdapter(adapter);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        attachHeaderAndAdapter();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(32767, MeasureSpec.AT_MOST)
        );
    }

    public void setTitle(CharSequence title) {
        headerView.setTitle(title);
    }
}
