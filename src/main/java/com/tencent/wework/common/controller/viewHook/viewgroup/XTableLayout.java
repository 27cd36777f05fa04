package com.tencent.wework.common.controller.viewHook.viewgroup;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TableLayout;

import unnamed.ViewPerfMonitor;

/**
 * TableLayout that times its draw, measure and layout passes and reports each duration to
 * ViewPerfMonitor.
 */
public class XTableLayout extends TableLayout {

    public XTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTableLayout(Context context) {
        super(context);
    }

    public void onDraw(Canvas canvas) {
        long start = System.currentTimeMillis();
        super.onDraw(canvas);
        long used = System.currentTimeMillis() - start;
        ViewPerfMonitor.reportCost(0, used, this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wall-clock milliseconds. The time includes measuring all rows.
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
