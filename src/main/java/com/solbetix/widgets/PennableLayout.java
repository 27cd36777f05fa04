/*
 * Wraps an InkView canvas, exposing its drawing, export and stroke settings through differently
 * named methods and keeping the stroke color and width in line with the pen settings PenUtils
 * reports for this app's package. enablePenMode drives the flow. It requests or releases the pen,
 * copies the current pen color and width into the view's attributes, then registers or unregisters
 * a receiver. While registered, that receiver reapplies color and width each time a
 * "com.ebensz.SWITCHPENFINISH" broadcast arrives.
 */
package com.solbetix.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.ebensz.util.PenUtils;
import com.ebensz.widget.Attributes;
import com.ebensz.widget.InkView;

public class PennableLayout extends InkView {

    /**
     * Runs after a pen switch finishes and rereads the pen color and width for this package, so
     * strokes drawn afterwards use the new pen.
     */
    public final BroadcastReceiver mPenSwitchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ebensz.SWITCHPENFINISH")) {
                applyStrokeColor((PenUtils.getCurrentPenColor(getAppPackageName())));
                applyStrokeWidth(PenUtils.getCurrentPenWidth(getAppPackageName()));
            }
        }
    };

    public PennableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 圈选模式
     * INTERSECT 相交
     * MOSTLY_IN 包含所选元素的大部分
     */
    public enum SelectMode {
        /**
         * Each constant carries a fixed int code, 0 or 1, in its mode field.
         */
        INTERSECT(0), MOSTLY_IN(1);
        public final int mode;

        SelectMode(int mode) {
            this.mode = mode;
        }
    }

    /**
     * Registers on the view's Context, so each call must be paired with
     * unregisterPenSwitchReceiver on that same Context.
     */
    public final void registerPenSwitchReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.ebensz.SWITCHPENFINISH");
        getContext().registerReceiver(mPenSwitchReceiver, filter);
    }

    /**
     * 添加内容到画布
     */
    public void appendItem(Object context) {
        super.append(context);
    }

    /**
     * Android throws IllegalArgumentException if the receiver is not registered, which
     * enablePenMode catches.
     */
    public final void unregisterPenSwitchReceiver() {
        getContext().unregisterReceiver(mPenSwitchReceiver);
    }

    public void clearContent() {
        super.clear();
    }

    /**
     * 导出画布快照
     *
     * @param rect        快照的区域
     * @param logicWidth  画布参考的逻辑宽度
     * @param logicHeight 画布参考的逻辑高度
     */
    public Bitmap exportPageBitmap(Rect rect, int logicWidth, int logicHeight) {
        return super.exportBitmap(rect, logicWidth, logicHeight);
    }

    /**
     * 获取画布节点数据
     */
    public Object[] getGraphicsData() {
        return super.getCanvasGraphicsNodeData();
    }

    /**
     * 获取app的包名字
     */
    public final String getAppPackageName() {
        return getContext().getPackageName();
    }

    /**
     * 当前笔颜色
     *
     * @return 返回颜色值
     */
    public int currentStrokeColor() {
        return super.getStrokeColor();
    }

    /**
     * 当前笔宽
     *
     * @return 返回笔宽值
     */
    public float currentStrokeWidth() {
        return super.getStrokeWidth();
    }


    /**
     * 设置橡皮擦模式是否开启
     *
     * @param enable 是否开启
     */
    public void setEraseModeEnabled(boolean enable) {
        super.setEarseMode(enable);
    }

    /**
     * 设置笔的颜色
     *
     * @param color 颜色值
     */
    public void applyStrokeColor(int color) {
        super.setStrokeColor(color);
    }

    /**
     * 设置笔宽
     *
     * @param strokeWidth 笔宽
     */
    public void applyStrokeWidth(float strokeWidth) {
        super.setStrokeWidth(strokeWidth);
    }

    /**
     * 对画布上已书写的内容进行矩阵变换
     *
     * @param matrix 矩阵
     */
    public void applyTransform(Matrix matrix) {
        super.setTransform(matrix);
    }

    /**
     * 设置是否开启笔模式
     *
     * @param isPenMode true开启笔模式，false关闭笔模式
     */
    public void enablePenMode(boolean isPenMode) {
        // The pen request is sent before the attributes check, so it goes out even when the early
        // return below skips everything else.
        PenUtils.requestPen(getContext(), getAppPackageName(), isPenMode);
        Attributes attr = this.getAttributes();
        // Returning here also leaves the receiver's registration unchanged for this call.
        if (attr == null)
            return;

        // Seeds the attributes with the current pen settings, so strokes match the pen before any
        // switch broadcast arrives.
        attr.putValue("KEY_STROKE_COLOR", PenUtils.getCurrentPenColor(this.getAppPackageName()));
        attr.putValue("KEY_STROKE_WIDTH", PenUtils.getCurrentPenWidth(this.getAppPackageName()));
        // Turning pen mode on starts listening for pen switches, and turning it off stops
        // listening.
        if (isPenMode) {
            registerPenSwitchReceiver();
        } else {
            try {
                unregisterPenSwitchReceiver();
            } catch (IllegalArgumentException e) {
                // The receiver was not registered, so there is nothing to unregister.
            }
        }
    }

    /**
     * 设置是否使用侧键
     */
    @Override
    public void setSideKeyEnable(boolean enable) {
        super.setSideKeyEnable(enable);
    }
}
