/*
 * Arranges up to nine children in a grid of at most three columns and three rows, and animates
 * children between grid slots. onMeasure picks the column and row gaps and a horizontal start
 * offset from the layout mode, and measures each child to fit one cell. It then gives each child a
 * slot index and writes its pixel position into its LayoutParams through setup; onLayout only
 * places children at those stored positions. animateMove and fadeOut run CountAnimators that
 * change a child's position or alpha over time, tracked per LayoutParams in two maps, and each
 * move frame requests a new layout. A child's animState, set before a measure pass, decides
 * whether that pass places it at once, starts a move animation, leaves a running move alone, or
 * also starts an alpha animation.
 */
package com.tencent.pb.pstn.controller;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseAnimator;
import unnamed.BaseAnimatorListener;
import unnamed.CountAnimator;
import unnamed.Styleables;
import unnamed.ViewUtil;

public class SixGridLayout extends ViewGroup{
    /**
     * Holds each child's slot index, current pixel position and animation state, all written by
     * this layout during measuring and animation; left and top are in this layout's own
     * coordinates and already include padding.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public static final int STATE_ALIVE = 0; // nothing to do
        /**
         * Asks the next measure pass to animate the child into its new slot instead of jumping
         * there.
         */
        public static final int STATE_PENDING_MOVE_ANIM_PASS = 1;
        /**
         * Set while a move animator owns left and top; measure passes then leave the child's index
         * and position untouched.
         */
        public static final int STATE_PENDING_MOVE_ANIM_DOING = 2;
        /**
         * Asks the next measure pass to start fadeOut for the child as well as placing it.
         */
        public static final int STATE_PENDING_FADE_OUT = 3;

        /**
         * Slot number in row-major order: column = index % 3, row = index / 3.
         */
        public int index;
        public int left;
        public int top;
        public int animState = STATE_ALIVE;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }
    }

    /**
     * getChildCount is capped at this value, so measuring and layout here ignore any child past
     * the ninth.
     */
    public static final int MAX_CHILD_COUNT = 9;

    public static final int MAX_COLUMN = 3;

    public static final int LAYOUT_MODE_COMPACT = 0;

    public static final int LAYOUT_MODE_ADJUST_SPANCING = 1;

    public static final int LAYOUT_MODE_EXPANDING = 2;

    public int itemWidth;

    public int itemHeight;

    public int horizontalSpacing;

    public int verticalSpacing;

    /**
     * Column and row gaps are recomputed from the layout mode by every onMeasure call that has
     * children.
     */
    public int columnGap;

    public int rowGap;

    /**
     * Extra left offset added to every column; onMeasure sets it to center the grid or, when
     * expanded, to one column gap.
     */
    public int startOffsetX = 0;

    public int layoutMode = LAYOUT_MODE_COMPACT;

    /**
     * Move animation length in milliseconds; fadeOut scales it by the alpha still to cover.
     */
    public int duration = 500;

    /**
     * Running move animators keyed by the child's LayoutParams, so a new move of the same child
     * can find and cancel the old one.
     */
    public HashMap<LayoutParams, CountAnimator> moveAnimators = new HashMap<LayoutParams, CountAnimator>();

    public HashMap<LayoutParams, CountAnimator> fadeAnimators = new HashMap<LayoutParams, CountAnimator>();

    public SixGridLayout(Context context) {
        this(context, null);
    }

    public SixGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SixGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attribute default for layout mode is adjustable spacing, which replaces the field's
        // compact initializer.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.sixGridLayoutAttrs, defStyle, 0);
        try {
            itemWidth = a.getDimensionPixelSize(Styleables.sixGridLayoutItemWidth, WwUtil.dipToPx(60F));
            itemHeight = a.getDimensionPixelSize(Styleables.sixGridLayoutItemHeight, WwUtil.dipToPx(60F));
            horizontalSpacing = a.getDimensionPixelSize(Styleables.sixGridLayoutHorizontalSpacing, WwUtil.dipToPx(16F));
            verticalSpacing = a.getDimensionPixelSize(Styleables.sixGridLayoutVerticalSpacing, WwUtil.dipToPx(16F));
            layoutMode = a.getInt(Styleables.sixGridLayoutMode, LAYOUT_MODE_ADJUST_SPANCING);
        } finally {
            a.recycle();
        }
    }

    private final int getColumn() {
        return Math.min(getChildCount(), 3);
    }

    private final int getRow() {
        // Rows for the current count, e.g. 4 children give ceil(4 / 3) = 2; capped at 3 to match
        // the nine-child limit.
        return Math.min((int) Math.ceil(getChildCount() * 1.0 / 3), 3);
    }

    public final boolean isSingleRow() {
        return getChildCount() <= 3;
    }

    public final boolean isExpanded() {
        return layoutMode == LAYOUT_MODE_EXPANDING;
    }

    public final boolean isAdjustable() {
        return layoutMode == LAYOUT_MODE_ADJUST_SPANCING
                || layoutMode == LAYOUT_MODE_EXPANDING;
    }

    /**
     * Computes the child's top-left from lp.index and the gaps and offset set by onMeasure,
     * centering the child inside its itemWidth x itemHeight cell. It reads getMeasuredHeight, so
     * it must run after setMeasuredDimension. Example with no padding, offset 0, 60 px items, gaps
     * 90 and 0, and a 40x40 child at index 4: column 1, row 1, so left = 150 + 10 = 160 and top =
     * 60 + 10 = 70.
     */
    public void setup(LayoutParams lp, int childWidth, int childHeight) {
        int paddingTop = getPaddingTop();
        // With three or fewer children the single row is centered vertically between top and
        // bottom padding.
        if (isSingleRow()) {
            paddingTop += (getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
        }
        int paddingLeft = getPaddingLeft() + startOffsetX;

        int columnIndex = lp.index % MAX_COLUMN;
        int rowIndex = lp.index / MAX_COLUMN;

        int left = paddingLeft + columnIndex * (itemWidth + columnGap);
        int top = paddingTop + rowIndex * (itemHeight + rowGap);

        int paddingX = (itemWidth - childWidth) / 2;
        int paddingY = (itemHeight - childHeight) / 2;

        lp.left = left + paddingX;
        lp.top = top + paddingY;

    }

    /**
     * Moves the child to slot toIndex by interpolating left and top from the old to the new
     * position after delay ms. setup is run only to learn the target; the old position is put back
     * right after so the child does not jump before the first frame. When the position does not
     * change no animator starts and animState keeps its current value.
     */
    public void animateMove(final View child, int toIndex, int delay) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // A move already running for this child is cancelled and dropped so each child has at most
        // one move animator.
        if (moveAnimators.containsKey(lp)) {
            moveAnimators.get(lp).cancel();
            moveAnimators.remove(lp);
            lp.animState = LayoutParams.STATE_ALIVE;
        }
        final int oldLeft = lp.left;
        final int oldTop = lp.top;

        lp.index = toIndex;
        setup(lp, child.getMeasuredWidth(), child.getMeasuredHeight());
        final int newLeft = lp.left;
        final int newTop = lp.top;
        lp.left = oldLeft;
        lp.top = oldTop;
        if (oldLeft != newLeft || oldTop != newTop) {
            lp.animState = LayoutParams.STATE_PENDING_MOVE_ANIM_DOING;
            CountAnimator animator = CountAnimator.ofFloat(0.0F, 1.0F);
            animator.setDuration(this.duration);
            moveAnimators.put(lp, animator);
            animator.addUpdateListener(new CountAnimator.UpdateListener() {
                @Override
                public void onAnimationUpdate(CountAnimator animation) {
                    // Linear blend, e.g. left from 0 to 150 at t = 0.4 gives 60; an axis that does
                    // not move is copied directly so float rounding cannot shift it.
                    float t = (float) animation.getAnimatedValue();
                    if (oldLeft == newLeft) {
                        lp.left = newLeft;
                    } else {
                        lp.left = (int) (oldLeft * (1.f - t) + newLeft * t);
                    }
                    if (oldTop == newTop) {
                        lp.top = newTop;
                    } else {
                        lp.top = (int) (oldTop * (1.f - t) + newTop * t);
                    }
                    // onLayout reads lp.left and lp.top, so each frame must request a layout for
                    // the new position to show.
                    requestLayout();
                    invalidate();
                }
            });
            animator.addListener(new BaseAnimatorListener() {
                private boolean cancelled = false;

                @Override
                public void onAnimationCancel(BaseAnimator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(BaseAnimator animator) {
                    // State is cleared even on cancel, but the map entry is removed only on a
                    // normal end, since whoever cancelled already removed it.
                    lp.animState = LayoutParams.STATE_ALIVE;
                    if (cancelled) {
                        return;
                    }
                    moveAnimators.remove(lp);
                }
            });
            animator.setStartDelay(delay);
            animator.start();
        }
    }

    /**
     * Animates the child's alpha from its current value up to 1, over the share of duration
     * matching the distance left: alpha 0.5 with duration 500 gives 250 ms. Before Honeycomb the
     * start is taken as 0, so the full duration is used. An already opaque child returns at once.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void fadeOut(final View child, int delay) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (fadeAnimators.containsKey(lp)) {
            fadeAnimators.get(lp).cancel();
            fadeAnimators.remove(lp);
            lp.animState = LayoutParams.STATE_ALIVE;
        }
        final float old = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? 0 : child.getAlpha();
        if (old == 1) {
            return;
        }
        int duration = (int) ((1 - old) * this.duration);
        // Clears the pending request so later measure passes do not start the animation again.
        lp.animState = LayoutParams.STATE_ALIVE;
        CountAnimator animator = CountAnimator.ofFloat(old, 1.0F);
        animator.setDuration(duration);
        fadeAnimators.put(lp, animator);
        animator.addUpdateListener(new CountAnimator.UpdateListener() {
            @Override
            public void onAnimationUpdate(CountAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                ViewUtil.setAlphaCompat(child, alpha);
                invalidate();
            }
        });
        animator.addListener(new BaseAnimatorListener() {
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(BaseAnimator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(BaseAnimator animator) {
                if (cancelled) {
                    return;
                }
                fadeAnimators.remove(lp);
            }
        });
        animator.setStartDelay(delay);
        animator.start();
    }

    public void setDuration(int duration) {
        // Zero or negative values are ignored and the previous duration stays.
        if (duration > 0) {
            this.duration = duration;
        }
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Returns, in child order, only the children that are MultiPstnMemberPhotoView, among the
     * first nine.
     */
    public ArrayList<MultiPstnMemberPhotoView> getAllPhotoView() {
        final int count = getChildCount();
        final ArrayList<MultiPstnMemberPhotoView> children = new ArrayList<MultiPstnMemberPhotoView>();
        for (int i = 0; i < count; i++) {
            final View view = getChildAt(i);
            if (view instanceof MultiPstnMemberPhotoView) {
                children.add((MultiPstnMemberPhotoView) view);
            }
        }
        return children;
    }

    @Override
    public int getChildCount() {
        // Every loop in this class uses this capped count, so extra children are never measured or
        // positioned here.
        return Math.min(super.getChildCount(), MAX_CHILD_COUNT);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Positions come only from lp.left and lp.top; the l, t, r, b bounds are unused
            // because setup already worked in this view's own coordinates, padding included.
            child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();
        if (count <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            final int desiredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            final int desiredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

            // Gaps are derived from the given sizes, so both specs must carry a size.
            if (widthMode == View.MeasureSpec.UNSPECIFIED || heightMode == View.MeasureSpec.UNSPECIFIED) {
                throw new RuntimeException(this.toString() + " cannot have UNSPECIFIED dimensions");
            }

            final int columns = getColumn();
            final int rows = getRow();

            // dx and dy count the gaps between columns and between rows; expanded mode adds one
            // gap before the first and one after the last column.
            int dx = columns - 1;
            int dy = rows - 1;

            if (isExpanded()) {
                dx += 2;
            }

            int width;
            int height;
            if (isAdjustable()) {
                // Width left after padding and cells is split evenly over the gaps. Example: width
                // 360, no padding, 60 px items and three columns leave 180; adjustable mode gives
                // columnGap 90, expanded gives 180 / 4 = 45 and a left offset of 45.
                int bx = Math.max(0, desiredWidth - getPaddingLeft() - getPaddingRight() - itemWidth * columns);
                if (dx > 0) {
                    columnGap = bx / dx;
                    if (isExpanded()) {
                        startOffsetX = columnGap;
                    }
                } else {
                    // A single column in adjustable mode is centered: 360 wide with one 60 px cell
                    // gives offset 150.
                    columnGap = 0;
                    startOffsetX = bx / 2;
                }
                int by = Math.max(0, desiredHeight - getPaddingTop() - getPaddingBottom() - itemHeight * rows);
                if (dy > 0) {
                    rowGap = by / dy;
                } else {
                    rowGap = 0;
                }
            } else {
                // Compact mode keeps the fixed spacing and centers the whole grid: 360 - 180 - 2 *
                // 16 = 148, so offset 74.
                columnGap = horizontalSpacing;
                int bx = Math.max(0, desiredWidth - getPaddingLeft() - getPaddingRight() - itemWidth * columns - dx * columnGap);
                startOffsetX = bx / 2;
                rowGap = verticalSpacing;
            }
            // Width takes the full given size while height fits the rows: two rows of 60 with
            // rowGap 16 and no padding give 136.
            height = getPaddingTop() + getPaddingBottom() + itemHeight * rows + rowGap * dy;
            setMeasuredDimension(desiredWidth, height);

            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                LayoutParams childLp = (LayoutParams) child.getLayoutParams();
                // A child without params is measured as wrap content.
                if (childLp == null) {
                    childLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    childLp.index = i;
                }
                // WRAP_CONTENT lets the child size itself up to one cell, MATCH_PARENT fills the
                // cell exactly, and a fixed size is clamped to 0..itemWidth, e.g. 80 becomes 60.
                if (childLp != null && childLp.width != LayoutParams.WRAP_CONTENT) {
                    if (childLp.width == LayoutParams.MATCH_PARENT) {
                        width = View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY);
                    } else {
                        width = View.MeasureSpec.makeMeasureSpec(Math.max(Math.min(itemWidth, childLp.width), 0),
                                View.MeasureSpec.EXACTLY);
                    }
                } else {
                    width = View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.AT_MOST);
                }
                if (childLp != null && childLp.height != LayoutParams.WRAP_CONTENT) {
                    if (childLp.height == LayoutParams.MATCH_PARENT) {
                        height = View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY);
                    } else {
                        height = View.MeasureSpec.makeMeasureSpec(Math.max(Math.min(itemHeight, childLp.height), 0),
                                View.MeasureSpec.EXACTLY);
                    }
                } else {
                    height = View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.AT_MOST);
                }
                child.measure(width, height);
            }

            // Slots are assigned only after every child is measured, since setup centers each
            // child by its measured size.
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.animState == LayoutParams.STATE_PENDING_MOVE_ANIM_DOING) {
                    // pending, do nothing here
                } else if (lp.animState == LayoutParams.STATE_PENDING_MOVE_ANIM_PASS) {
                    // The child gets slot i through an animation delayed by 20 ms instead of
                    // jumping there.
                    animateMove(child, i, 20);
                } else {
                    // A running move keeps its old index; every other child takes its position in
                    // child order as its slot.
                    lp.index = i;
                    if (lp.animState == LayoutParams.STATE_PENDING_FADE_OUT) {
                        fadeOut(child, 20);
                    }
                    setup(lp, child.getMeasuredWidth(), child.getMeasuredHeight());
                }
            }
        }
    }
}
