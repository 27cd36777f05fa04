package com.tencent.wework.common.controller.viewHook.viewgroup;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.ViewPerfMonitor;

/**
 * RelativeLayout that times its draw, measure and layout passes and reports each duration to
 * ViewPerfMonitor.
 */
public class XRelativeLayout extends RelativeLayout {

    public XRelativeLayout(Context context) {
        super(context);
    }

    public XRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A ViewGroup skips onDraw unless it has a background or willNotDraw is cleared. Children
        // are drawn in dispatchDraw and are not timed here.
        long start = System.currentTimeMillis();
        super.onDraw(canvas);
        long used = System.currentTimeMillis() - start;
        ViewPerfMonitor.reportCost(0, used, this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wall-clock milliseconds, so a pass under 1 ms usually reports 0. The time includes
        // measuring children.
        long start = System.currentTimeMillis();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        long used = System.currentTimeMillis() - start;
        ViewPerfMonitor.reportCost(0, used, this);
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        long start = System.currentTimeMillis();
        super.onLayout(changed, left, top, right, bottom);
        long used = System.currentTimeMillis() - start;
        ViewPerfMonitor.reportCost(0, used, this);
    }
}
