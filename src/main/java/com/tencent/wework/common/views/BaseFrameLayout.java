/*
 * FrameLayout that delegates measuring, clipping, dividers and the pressed highlight to a
 * ViewGroupLayoutHelper built from the XML attributes. Construction runs init, which creates the
 * helper and then calls the hooks initData, initLayout, bindView and initView in that order. The
 * hooks can therefore use the helper, but they run before any subclass constructor body or
 * subclass field initializer. Setters forward to the helper and then request a layout or redraw
 * where needed, and a real size change fires onSelfLayoutFinished and starts helper layout
 * observation.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.wework.common.model.ViewGroupLayoutHelper;

public class BaseFrameLayout extends FrameLayout implements ViewGroupLayoutHelper.LayoutFinishedListener, ViewGroupLayoutHelper.LayoutStyle2 {
    /**
     * Created in init before any hook runs; the other methods dereference it without a null check.
     */
    public ViewGroupLayoutHelper layoutHelper;

    public BaseFrameLayout(Context context) {
        super(context);
        init(context, null, LayoutInflater.from(context));
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, LayoutInflater.from(context));
    }

    /**
     * 构造时的初始化流程
     */
    public final void init(Context context, AttributeSet attrs, LayoutInflater inflater) {
        layoutHelper = new ViewGroupLayoutHelper(context, attrs);
        // A ViewGroup skips onDraw by default, so drawing is enabled only when the helper has
        // something to draw.
        if (layoutHelper.getDrawFlags() != 0) {
            setWillNotDraw(false);
        }
        initData(context, attrs);
        initLayout(inflater);
        bindView();
        initView();
    }

    /**
     * 初始化相关数据
     *
     * @param context for obtainStyledAttributes
     * @param attrs   for obtainStyledAttributes
     */
    public void initData(Context context, AttributeSet attrs) {

    }

    /**
     * @param inflater 用于填充视图
     * @return 视图
     */

    public View initLayout(LayoutInflater inflater) {
        return null;
    }

    public void bindView() {

    }

    public void initView() {
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper wraps the whole draw pass, and the pressed or selected highlight is drawn
        // last so it covers the children.
        layoutHelper.beforeDraw(canvas);
        super.draw(canvas);
        layoutHelper.afterDraw(canvas);
        if (isPressed() || isSelected()) {
            layoutHelper.drawPressedHighlight(canvas);
        }
    }

    /**
     * 获取裁剪类型
     *
     * @return
     */
    @Override
    public int getClipType() {
        return layoutHelper.getClipType();
    }

    /**
     * 获取View可以显示的最大宽度
     *
     * @return
     */
    public int getWidthLimit() {
        return layoutHelper.getWidthLimit();
    }

    @Override
    public void onDraw(Canvas canvas) {
        layoutHelper.beforeOnDraw(canvas);
        // Errors from super.onDraw are logged and swallowed, so the dividers below are still
        // drawn.
        try {
            super.onDraw(canvas);
        } catch (Throwable tr) {
            Log.w("BaseFrameLayout", "onDraw", tr);
        }
        layoutHelper.drawTopDivider(canvas, getMeasuredWidth());
        layoutHelper.drawBottomDivider(canvas, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper may rewrite both incoming specs before FrameLayout measures with them.
        super.onMeasure(layoutHelper.getWidthMeasureSpec(widthMeasureSpec),
                layoutHelper.getHeightMeasureSpec(heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only when the helper judges the size changed: this view's hook fires first, and
        // then the helper observes layout with this view as both target and listener.
        if (ViewGroupLayoutHelper.isSizeChanged(w, h, oldw, oldh)) {
            onSelfLayoutFinished();
            layoutHelper.observeLayout(this, this);
        }
    }

    @Override
    public void onChildrenLayoutFinished() {
    }

    //===================  支持方法 ====================

    @Override
    public void onSelfLayoutFinished() {
    }

    /**
     * 设置边框颜色
     *
     * @param color 边框颜色
     */

    public void setBorderColor(int color) {
        layoutHelper.setBorderColor(color);
    }

    /**
     * 设置底部分隔线的padding
     *
     * @param left 左补齐
     */

    @Override
    public void setBottomDividerPadding(int left) {
        layoutHelper.setBottomDividerPadding(left);
    }

    /**
     * 设置剪切类型
     *
     * @param aClipType  剪切类型
     * @param updateView 是否更新视图
     */

    @Override
    public void setClipType(int aClipType, boolean updateView) {
        layoutHelper.setClipType(aClipType);
        if (updateView) {
            layoutHelper.applyClipType(this);
        }
        // A transparent background is added only when there is none and clipping is on, so an
        // existing background is kept.
        if (getBackground() == null && aClipType != 0) {
            setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public void setDivider(int top, int bottom, int left, int right) {
        layoutHelper.setBottomRightDivider(bottom, right);
        layoutHelper.setTopLeftDivider(top, left);
        // Dividers are painted in onDraw, so drawing is enabled once any side is positive; setting
        // every side to zero does not disable it again.
        if (top > 0 || bottom > 0 || left > 0 || right > 0) {
            setWillNotDraw(false);
        }
    }

    /**
     * 设置View可以显示的最大高度
     *
     * @param heightLimit 当前view可以显示的最大高度，当第一次测量时，以此heightLimit作为baseline来进行比例缩放
     */
    public void setHeightLimit(int heightLimit) {
        layoutHelper.setHeightLimit(heightLimit);
        // Always requests a layout, unlike setWidthLimit, which does so only when the helper
        // reports a change.
        requestLayout();
    }

    /**
     * 设置高亮状态背景颜色
     *
     * @param pressColor 高亮颜色
     */

    @Override
    public void setHighlightColor(Integer pressColor) {
        layoutHelper.setHighlightColor(pressColor);
        // Redraws so the new highlight appears without waiting for a state change.
        invalidate();
    }

    @Override
    public void setIgnoreSystemStatusBar() {
        layoutHelper.setIgnoreSystemStatusBar();
    }

    /**
     * 设置按下颜色，用于自动生成背景颜色
     *
     * @param pressColor
     */
    public void setPressColor(int pressColor) {
        layoutHelper.setPressColor(this, pressColor);
    }

    /**
     * 设置圆角边框偏移
     *
     * @param roundCornerBorder 边框偏移值
     */
    @Override
    public void setRoundCornerBorder(int roundCornerBorder) {
        layoutHelper.setRoundCornerBorder(roundCornerBorder);
    }

    /**
     * 设置圆角半径
     *
     * @param radius 圆角半径
     */
    public void setRoundCornerRadius(int radius) {
        layoutHelper.setRoundCornerRadius(radius);
    }

    /**
     * 设置不支持直接触摸时的alpha style
     *
     * @param supportAlphaPressed 是否支持
     */
    public void setSupportAlphaPressedStyle(boolean supportAlphaPressed) {
        layoutHelper.setSupportAlphaPressedStyle(supportAlphaPressed);
    }

    /**
     * 设置View可以显示的最大宽度
     *
     * @param widthLimit 当前View可以显示的最大宽度，当第一次测量时，以此widthLimit作为baseline来进行比例缩放
     */
    @Override
    public void setWidthLimit(int widthLimit) {
        if (layoutHelper.setWidthLimit(widthLimit)) {
            requestLayout();
        }
    }
}
