/*
 * A RelativeLayout base class that hands its measuring, clipping, dividers, border, overlay and
 * pressed highlight to a ViewGroupLayoutHelper built from the XML attributes. All four
 * constructors call init, which creates the helper first and then runs the subclass hooks
 * readAttributes, createContentView, initViews and setupViews in that order, so a subclass can
 * read fields, inflate its children and then find and configure them. draw wraps the framework
 * draw with the helper's before and after calls and paints the pressed or selected highlight last.
 * onMeasure lets the helper rewrite the measure specs. onSizeChanged fires the layout-finished
 * callbacks only when the size really changes.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.tencent.wework.common.model.ViewGroupLayoutHelper;

import unnamed.ViewUtil;

public class BaseRelativeLayout extends RelativeLayout
        implements ViewGroupLayoutHelper.LayoutFinishedListener, ViewGroupLayoutHelper.LayoutStyle2 {
    /**
     * Created in init before any subclass hook runs, so overrides of readAttributes, initViews and
     * setupViews can already use it; the drawing, measuring and setter methods below all call it
     * without a null check.
     */
    public ViewGroupLayoutHelper layoutHelper;
    public SlideMenu parentSlideMenu;

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, LayoutInflater.from(context));
    }

    public BaseRelativeLayout(Context context) {
        super(context);

        init(context, null, LayoutInflater.from(context));
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        init(context, attrs, LayoutInflater.from(context));
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, LayoutInflater.from(context));
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper sees the canvas on both sides of the framework draw, which includes the
        // children, and the highlight is painted after both, so it covers the children too.
        layoutHelper.beforeDraw(canvas);

        super.draw(canvas);

        layoutHelper.afterDraw(canvas);

        // Either the pressed or the selected state is enough to paint the highlight.
        if (this.isPressed() || this.isSelected()) {
            layoutHelper.drawPressedState(canvas);
        }

        return;
    }

    @Override
    public int getClipType() {
        return layoutHelper.getClipType();
    }

    public ViewGroupLayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    public int getWidthLimit() {
        return layoutHelper.getWidthLimit();
    }

    /**
     * Final so the hook order stays fixed. The value returned by createContentView is discarded,
     * so a subclass must attach what it inflates to this layout itself, for example by inflating
     * with this view as the root.
     */
    public final void init(Context context, AttributeSet attrs, LayoutInflater baseLayoutInflater) {
        layoutHelper = new ViewGroupLayoutHelper(context, attrs);

        // A ViewGroup skips onDraw by default; a non-zero draw flag from the helper turns it back
        // on so the overlay, dividers and border in onDraw get painted.
        if (0 != layoutHelper.getDrawFlags()) {
            setWillNotDraw(false);
        }

        readAttributes(context, attrs);

        createContentView(baseLayoutInflater);
        initViews();
        setupViews();
    }

    public void initViews() {
    }

    @Override
    public void onChildrenLayoutFinished() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (layoutHelper != null) {
            layoutHelper.beforeOnDraw(canvas);
        }

        super.onDraw(canvas);

        // onDraw runs before the children are drawn, so overlay, dividers and border end up above
        // this view's background but beneath its children.
        layoutHelper.drawOverlay(canvas, getMeasuredWidth());
        layoutHelper.drawDividers(canvas, getMeasuredWidth(), getMeasuredHeight());
        layoutHelper.drawBorder(canvas, getMeasuredWidth(), getMeasuredHeight());
        layoutHelper.afterDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper may rewrite both specs before RelativeLayout measures; setWidthLimit and
        // setHeightLimit request a layout so that a changed limit reaches this point.
        widthMeasureSpec = layoutHelper.adjustWidthMeasureSpec(widthMeasureSpec);
        heightMeasureSpec = layoutHelper.adjustHeightMeasureSpec(heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void onPostInit() {
    }

    @Override
    public void onSelfLayoutFinished() {
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The helper always gets the new size, but the callbacks below fire only when
        // isSizeChanged reports a change, with this view passed as both the source and the
        // listener.
        layoutHelper.onSizeChanged(w, h);

        if (ViewGroupLayoutHelper.isSizeChanged(w, h, oldw, oldh)) {
            onSelfLayoutFinished();
            layoutHelper.notifyLayoutFinished(this, this);
        }
    }

    public void readAttributes(Context context, AttributeSet attrs) {
    }

    public View createContentView(LayoutInflater baseLayoutInflater) {
        return null;
    }

    public void setBorderColor(int color) {
        layoutHelper.setBorderColor(color);
    }

    @Override
    public void setBottomDividerPadding(int padding) {
        layoutHelper.setBottomDividerPadding(padding);
    }

    @Override
    public void setClipType(int clipType, boolean needInvalidate) {
        // The clip type is always stored, but it is applied to the view only when needInvalidate
        // is true, so a caller can store it now and apply it later.
        layoutHelper.setClipType(clipType);
        if (needInvalidate) {
            layoutHelper.applyClipType(this);
        }

        // With no background and a clip type other than 0, a transparent background is installed;
        // an existing background is left alone.
        if (getBackground() == null && clipType != 0) {
            setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public void setDivider(int leftDivider, int topDivider, int rightDivider, int bottomDivider) {
        layoutHelper.setTopBottomDivider(topDivider, bottomDivider);
        layoutHelper.setLeftRightDivider(leftDivider, rightDivider);

        // Any positive divider turns drawing on, because dividers are painted in onDraw; setting
        // all four to zero later does not turn it off again.
        if (leftDivider > 0 || topDivider > 0 || rightDivider > 0 || bottomDivider > 0) {
            setWillNotDraw(false);
        }
    }

    public void setHeightLimit(int heightLimit) {
        layoutHelper.setHeightLimit(heightLimit);
        requestLayout();
    }

    @Override
    public void setHighlightColor(Integer highlightColor) {
        layoutHelper.setHighlightColor(highlightColor);
        invalidate();
    }

    @Override
    public void setIgnoreSystemStatusBar() {
        layoutHelper.setIgnoreSystemStatusBar();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // The setter handed to ViewUtil calls the framework's setOnClickListener through super, so
        // the listener is finally installed without re-entering this override.
        ViewUtil.setClickListenerVia(new ViewUtil.ClickListenerSetter() {
            @Override
            public void setOnClickListener(View.OnClickListener listener) {
                BaseRelativeLayout.super.setOnClickListener(listener);
            }
        }, l);
    }

    public void setParentSlideMenu(SlideMenu slideMenu) {
        parentSlideMenu = slideMenu;
    }

    public void setPressColor(int pressColor) {
        layoutHelper.setPressColor(this, pressColor);
    }

    @Override
    public void setRoundCornerBorder(int roundCornerBorder) {
        layoutHelper.setRoundCornerBorder(roundCornerBorder);
    }

    public void setRoundCornerRadius(int roundCornerRadius) {
        layoutHelper.setRoundCornerRadius(roundCornerRadius);
    }

    public void setSupportAlphaPressedStyle(boolean supportAlphaPressedStyle) {
        layoutHelper.setSupportAlphaPressedStyle(supportAlphaPressedStyle);
    }

    @Override
    public void setWidthLimit(int widthLimit) {
        // The helper reports whether the limit changed, so passing the same value skips the
        // relayout; setHeightLimit, by contrast, always requests one.
        boolean widthLimitChanged = layoutHelper.setWidthLimit(widthLimit);
        if (widthLimitChanged) {
            requestLayout();
        }
    }

    public void setupViews() {
    }
}
