/*
 * LinearLayout counterpart of the helper-backed base layout, with three additions. A listener can
 * consume touch events before dispatch. An option narrows the first child of a horizontal layout
 * so the later children fit. Layout-finished events are forwarded to a LayoutCallback. init
 * creates the ViewGroupLayoutHelper and then calls initData, initLayout, bindView and initView in
 * order. The default initData reads keepRightIntegrity and the default initView starts layout
 * observation, so an override that skips super loses that behaviour.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.wework.common.model.ViewGroupLayoutHelper;

import unnamed.AttrIdConstants;
import unnamed.ViewUtil;

public class BaseLinearLayout extends LinearLayout implements ViewGroupLayoutHelper.LayoutFinishedListener, ViewGroupLayoutHelper.LayoutStyle2 {
    private static final String TAG = "BaseLinearLayout";
    public ViewGroupLayoutHelper mLayoutHelper;
    /**
     * Optional listener that sees each touch event before normal dispatch; it is set through
     * setDispatchTouchEventListener.
     */
    private View.OnTouchListener mOnTouchListener;
    /**
     * When true, onMeasure narrows the first child of a horizontal layout; it is set from XML in
     * initData or by setKeepRightIntegrity.
     */
    private boolean mKeepRightIntegrity = false;
    /**
     * Receives layout-finished events; self-layout events reach it only if it also implements
     * LayoutFinishedListener.
     */
    private ViewGroupLayoutHelper.LayoutCallback mLayoutCallback;

    public BaseLinearLayout(Context context) {
        super(context);
        init(context, null, LayoutInflater.from(context));
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, LayoutInflater.from(context));
    }

    private void init(Context context, AttributeSet attrs, LayoutInflater layoutInflater) {
        mLayoutHelper = new ViewGroupLayoutHelper(context, attrs);
        // A ViewGroup skips onDraw by default, so drawing is enabled only when the helper has draw
        // flags.
        if (mLayoutHelper.getDrawFlags() != 0) {
            setWillNotDraw(false);
        }
        initData(context, attrs);
        initLayout(layoutInflater);
        bindView();
        initView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 外部监听器消费了事件时不再分发给子View
        if (mOnTouchListener != null) {
            // If the listener returns false, the event continues to the children and this view as
            // usual.
            if (mOnTouchListener.onTouch(this, ev)) {
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void draw(Canvas canvas) {
        mLayoutHelper.beforeDraw(canvas);
        super.draw(canvas);
        mLayoutHelper.afterDraw(canvas);
        if (isPressed() || isSelected()) {
            mLayoutHelper.drawPressedHighlight(canvas);
        }
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // The helper sees the insets first, and the return value comes from LinearLayout alone.
        mLayoutHelper.fitSystemWindows(insets);
        return super.fitSystemWindows(insets);
    }

    /**
     * 获取裁剪类型
     *
     * @return
     */
    @Override
    public int getClipType() {
        return mLayoutHelper.getClipType();
    }

    /**
     * 获取View可以显示的最大宽度
     *
     * @return
     */
    public int getWidthLimit() {
        return mLayoutHelper.getWidthLimit();
    }

    public void bindView() {

    }

    /**
     * 读取布局属性，如是否保持右侧子View完整显示
     */
    public void initData(Context context, AttributeSet attrs) {
        // Only keepRightIntegrity is read; when the attribute is absent, the field keeps its
        // current value, which is false by default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIdConstants.BaseLinearLayout);

        if (typedArray != null) {
            for (int i = 0; i < typedArray.getIndexCount(); i++) {
                int m = typedArray.getIndex(i);
                if (m == AttrIdConstants.BaseLinearLayout_keepRightIntegrity) {
                    mKeepRightIntegrity = typedArray.getBoolean(m, mKeepRightIntegrity);
                }
            }
            // The TypedArray is recycled once reading ends, as the platform requires.
            typedArray.recycle();
        }
    }

    public void initView() {
        // Registers this view with the helper's layout observation at construction;
        // setLayoutCallback registers it again.
        mLayoutHelper.observeLayout(this, this);
    }

    @Override
    public void onChildrenLayoutFinished() {
        // Forwarded only when a callback is set; otherwise the event is dropped.
        if (mLayoutCallback != null) {
            mLayoutCallback.onChildrenLayoutFinished();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mLayoutHelper != null) {
            mLayoutHelper.beforeOnDraw(canvas);
        }
        // The content is drawn first, then the top and bottom dividers, then the border, so
        // dividers and border sit above the content and background.
        super.onDraw(canvas);
        mLayoutHelper.drawTopDivider(canvas, getMeasuredWidth());
        mLayoutHelper.drawBottomDivider(canvas, getMeasuredWidth(), getMeasuredHeight());
        mLayoutHelper.drawBorder(canvas, getMeasuredWidth(), getMeasuredHeight());
        mLayoutHelper.afterDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(mLayoutHelper.getWidthMeasureSpec(widthMeasureSpec),
                mLayoutHelper.getHeightMeasureSpec(heightMeasureSpec));

        // 水平布局时限制第一个子View的宽度，保证其余子View完整显示
        if (mKeepRightIntegrity && getOrientation() == HORIZONTAL && getChildCount() > 0) {
            // Uses the size of the incoming spec, not the helper-adjusted one. For example, with a
            // size of 300, a first child that wants 250, and one visible sibling measuring 70 plus
            // 5 px margins on each side, childrenWidth is 80 and the first child is remeasured
            // AT_MOST min(250, 220) = 220.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            View firstChild = getChildAt(0);
            measureChild(firstChild, widthMeasureSpec, heightMeasureSpec);
            int firstChildWidth = firstChild.getMeasuredWidth();
            int childrenWidth = 0;

            for (int i = 1; i < getChildCount(); i++) {
                View topChild = getChildAt(i);
                // Siblings that ViewUtil.isVisible reports as hidden take no width.
                if (ViewUtil.isVisible(topChild)) {
                    measureChild(topChild, widthMeasureSpec, heightMeasureSpec);
                    ViewGroup.LayoutParams topChildLayoutParams = topChild.getLayoutParams();
                    int topChildMargin = 0;
                    if (topChildLayoutParams instanceof MarginLayoutParams) {
                        topChildMargin += ((MarginLayoutParams) topChildLayoutParams).leftMargin + ((MarginLayoutParams) topChildLayoutParams).rightMargin;
                    }
                    childrenWidth += topChild.getMeasuredWidth() + topChildMargin;
                }
            }

            // Only the first child is remeasured, and this layout's measured size from
            // super.onMeasure stays unchanged.
            firstChild.measure(MeasureSpec.makeMeasureSpec(Math.min(firstChildWidth, width - childrenWidth), MeasureSpec.AT_MOST), heightMeasureSpec);
        }
    }

    @Override
    public void onSelfLayoutFinished() {
        // Forwarded only when the callback also implements LayoutFinishedListener.
        if (mLayoutCallback instanceof ViewGroupLayoutHelper.LayoutFinishedListener) {
            ((ViewGroupLayoutHelper.LayoutFinishedListener) mLayoutCallback).onSelfLayoutFinished();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The helper learns of every size change, while onSelfLayoutFinished fires only when
        // isSizeChanged confirms one.
        mLayoutHelper.onSizeChanged(w, h);

        if (ViewGroupLayoutHelper.isSizeChanged(w, h, oldw, oldh)) {
            onSelfLayoutFinished();
        }
    }

    //===================  支持方法 ====================

    public View initLayout(LayoutInflater layoutInflater) {
        return null;
    }

    /**
     * 设置边框颜色
     *
     * @param borderColor 边框颜色
     */

    public void setBorderColor(int borderColor) {
        mLayoutHelper.setBorderColor(borderColor);
    }

    /**
     * 设置底部分隔线的left
     *
     * @param bottomDividerLeftPadding 左补齐
     */

    @Override
    public void setBottomDividerPadding(int bottomDividerLeftPadding) {
        mLayoutHelper.setBottomDividerPadding(bottomDividerLeftPadding);
    }

    /**
     * 设置剪切类型
     *
     * @param clipType  剪切类型
     * @param needRefersh 是否更新视图
     */

    @Override
    public void setClipType(int clipType, boolean needRefersh) {
        mLayoutHelper.setClipType(clipType);
        if (needRefersh) {
            mLayoutHelper.applyClipType(this);
        }
        // A transparent background is added only when there is none and clipping is on.
        if (getBackground() == null && clipType != 0) {
            setBackgroundResource(android.R.color.transparent);
        }
    }

    public void setDispatchTouchEventListener(View.OnTouchListener paramOnTouchListener) {
        this.mOnTouchListener = paramOnTouchListener;
    }

    @Override
    public void setDivider(int top, int bottom, int left, int right) {
        mLayoutHelper.setBottomRightDivider(bottom, right);
        mLayoutHelper.setTopLeftDivider(top, left);

        // Any positive side enables drawing so onDraw paints the dividers; setting every side to
        // zero does not disable it again.
        if (top > 0 || bottom > 0 || left > 0 || right > 0) {
            setWillNotDraw(false);
        }
    }

    /**
     * 设置View可以显示的最大高度
     *
     * @param heightLimit 当前View可以显示的最大高度，当第一次测量时，以此heightLimit作为baseline来进行比例缩放
     */
    public void setHeightLimit(int heightLimit) {
        mLayoutHelper.setHeightLimit(heightLimit);
        // Always requests a layout, whereas setWidthLimit does so only when the helper reports a
        // change.
        requestLayout();
    }

    /**
     * 设置高亮状态背景颜色
     *
     * @param pressColor 高亮颜色
     */

    @Override
    public void setHighlightColor(Integer pressColor) {
        mLayoutHelper.setHighlightColor(pressColor);
        // Redraws so the new highlight appears without waiting for a state change.
        invalidate();
    }

    @Override
    public void setIgnoreSystemStatusBar() {
        mLayoutHelper.setIgnoreSystemStatusBar();
    }

    public void setKeepRightIntegrity(boolean keepRightIntegrity) {
        // Takes effect at the next measure, since no layout is requested here.
        mKeepRightIntegrity = keepRightIntegrity;
    }

    public void setLayoutCallback(ViewGroupLayoutHelper.LayoutCallback layoutCallback) {
        mLayoutCallback = layoutCallback;
        // Observation is registered again so the new callback hears of the next layout.
        mLayoutHelper.observeLayout(this, this);
    }

    /**
     * 设置按下颜色，用于自动生成背景颜色
     *
     * @param pressColor
     */
    public void setPressColor(int pressColor) {
        mLayoutHelper.setPressColor(this, pressColor);
    }

    /**
     * 设置圆角边框偏移
     *
     * @param roundCornerBorder 边框偏移值
     */
    @Override
    public void setRoundCornerBorder(int roundCornerBorder) {
        mLayoutHelper.setRoundCornerBorder(roundCornerBorder);
    }

    /**
     * 设置圆角半径
     *
     * @param radius 圆角半径
     */
    public void setRoundCornerRadius(int radius) {
        mLayoutHelper.setRoundCornerRadius(radius);
    }

    /**
     * 设置不支持直接触摸时的alpha style
     *
     * @param supportAlphaPressed 是否支持
     */
    public void setSupportAlphaPressedStyle(boolean supportAlphaPressed) {
        mLayoutHelper.setSupportAlphaPressedStyle(supportAlphaPressed);
    }

    /**
     * 设置View可以显示的最大宽度
     *
     * @param widthLimit 当前View可以显示的最大宽度，当第一次测量时，以此widthLimit作为baseline来进行比例缩放
     */
    @Override
    public void setWidthLimit(int widthLimit) {
        if (mLayoutHelper.setWidthLimit(widthLimit)) {
            requestLayout();
        }
    }

    /**
     * 更新数据方法
     */
    public void updateData() {
    }

    /**
     * 数据和视图更新事件
     */
    public void refreshView() {
    }
}
