/*
 * Lays out a single expanded panel next to a floating icon whose screen position the caller
 * supplies through setFloatLayoutPositionX and setFloatLayoutPositionY. onMeasure measures the
 * child, then onLayout places child 0 against the left or right screen edge depending on which
 * half of the screen positionX falls in. It places the child above or below positionY depending on
 * where there is more room. Screen size and status bar height are read once when the class loads,
 * and the up-or-down choice is made only while the static layoutInitialized flag is false, which
 * makes that flag shared across instances. setRemoved(true) makes onLayout return without placing
 * anything.
 */
package com.tencent.wework.msg.views.floatwindow.floatwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.DimenRes4;

public class FloatExpandItemLayout extends ViewGroup {
    public static final int SCREEN_HEIGHT;
    public static final int SCREEN_WIDTH;
    public static final int STATUS_BAR_HEIGHT;
    /**
     * Static: once any instance's layout sets it, onLayout in every instance skips computing
     * alignBottom and the initial clampedY.
     */
    public static boolean layoutInitialized;
    public boolean alignBottom;
    public boolean alignLeft;
    /**
     * Top of the child when it opens upward: positionY plus the layout top minus the child height,
     * raised to minTopOffset if smaller.
     */
    public int clampedY;
    /**
     * Lowest allowed top for an upward panel: the status bar height plus the
     * float_expand_item_top_offset dimension.
     */
    public final int minTopOffset;
    public boolean isRemoved;
    public int positionX;
    public int positionY;

    static {
        SCREEN_WIDTH = WwUtil.getScreenWidth();
        SCREEN_HEIGHT = WwUtil.getScreenHeight();
        STATUS_BAR_HEIGHT = WwUtil.getStatusBarHeight();
        layoutInitialized = false;
    }

    public FloatExpandItemLayout(Context context) {
        this(context, null);
    }

    public FloatExpandItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.minTopOffset = STATUS_BAR_HEIGHT + WwUtil.getDimensionPixelSize(DimenRes4.float_expand_item_top_offset);
    }

    @Override // android.view.ViewGroup
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new ViewGroup.MarginLayoutParams(getContext(), attributeSet);
    }

    @Override // android.view.ViewGroup
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.isRemoved) {
            return;
        }
        // Only child 0 is placed; other children are measured but not laid out here.
        View childAt = getChildAt(0);
        int measuredWidth = childAt.getMeasuredWidth();
        int measuredHeight = childAt.getMeasuredHeight();
        if (!layoutInitialized) {
            int y = this.positionY;
            // Opens upward when the space above the icon exceeds the space below minus
            // FloatIconLayout.BOTTOM_MARGIN. Example: height 2000, status bar 50, y 1500 gives 1450
            // above against 500 below.
            this.alignBottom = y - STATUS_BAR_HEIGHT > (SCREEN_HEIGHT - y) - FloatIconLayout.BOTTOM_MARGIN;
            // Example: y 1500, top 0 and a child height of 400 put the top at 1100, so the child
            // ends at the icon's y.
            this.clampedY = (y + top) - measuredHeight;
            layoutInitialized = true;
        }
        // Recomputed on every layout, so moving positionX across the screen midpoint switches
        // sides; with a width of 1080 the boundary is 540.
        this.alignLeft = this.positionX < SCREEN_WIDTH / 2;
        if (this.alignBottom) {
            int currentY = this.clampedY;
            int minTop = this.minTopOffset;
            // Keeps an upward panel below the status bar and top offset; a y of 1500 with a child
            // height of 1600 would give -100 and is raised to minTopOffset.
            if (currentY < minTop) {
                this.clampedY = minTop;
            }
            if (this.alignLeft) {
                childAt.layout(left, this.clampedY, right + measuredWidth, this.positionY + bottom);
                return;
            } else {
                // Right alignment starts the child at SCREEN_WIDTH minus its width plus left; a
                // width of 1080 and a 400-wide child give 680.
                childAt.layout((SCREEN_WIDTH - measuredWidth) + left, this.clampedY, right + SCREEN_WIDTH, this.positionY + bottom);
                return;
            }
        }
        if (this.alignLeft) {
            int y = this.positionY;
            // Opening downward puts the child's top at positionY plus the layout top.
            childAt.layout(left, y + top, right + measuredWidth, y + bottom + measuredHeight);
        } else {
            int y = this.positionY;
            childAt.layout((SCREEN_WIDTH - measuredWidth) + left, y + top, right + SCREEN_WIDTH, y + bottom + measuredHeight);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring the children first gives onLayout valid measured sizes for the child.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setFloatLayoutPositionX(int positionX) {
        this.positionX = positionX;
    }

    public void setFloatLayoutPositionY(int positionY) {
        this.positionY = positionY;
    }

    /**
     * When true, onLayout returns at once and leaves the child where it was.
     */
    public void setRemoved(boolean removed) {
        this.isRemoved = removed;
    }
}
