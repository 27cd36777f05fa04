package com.tencent.wework.common.controller.viewHook.viewgroup;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewPerfMonitor;

/**
 * ConstraintLayout that times its draw, measure and layout passes and reports each duration to
 * ViewPerfMonitor.
 */
public class XConstraintLayout extends ConstraintLayout {

    public XConstraintLayout(Context context) {
        super(context);
    }

    public XConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A ViewGroup skips onDraw unless it has a background or willNotDraw is cleared. Children
        // are drawn in dispatchDraw, so they are not timed here.
        long start = System.currentTimeMillis();
        super.onDraw(canvas);
        long used = System.currentTimeMillis() - start;
        ViewPerfMonitor.reportCost(0, used, this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long start = System.currentTimeMillis();
        // Wall-clock milliseconds. The time includes measuring children, and passes under 1 ms
        // usually report 0.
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
