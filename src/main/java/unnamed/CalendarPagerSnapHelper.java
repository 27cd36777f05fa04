/*
 * Snaps a RecyclerView of calendar items so a child's start lines up with the padded start edge,
 * and reports each newly settled position as a page. findSnapView and findTargetSnapPosition both
 * begin from the child whose decorated start is nearest that edge, and they check the vertical
 * axis first. calculateDistanceToFinalSnap measures the scroll needed to align that child and
 * fires the page listener. A fast vertical fling on a LinearLayoutManager jumps to a position
 * found through CalendarTimeUtil, shifted by monthOffset; slower flings move one item forward or
 * stay put.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 日历专用Snap, viewPage吸附
 */
public class CalendarPagerSnapHelper extends LinearSnapHelper {

    @Nullable
    public OrientationHelper horizontalHelper;

    @Nullable
    public OrientationHelper verticalHelper;

    /**
     * Last position reported to the listener; because it starts at 0, a first snap to position 0
     * is never reported.
     */
    public int currentPage = 0;

    /**
     * Gap between adapter positions and the indices CalendarTimeUtil takes: findTargetSnapPosition
     * subtracts it before each lookup and adds it back to the result.
     */
    public int monthOffset = 3;

    /**
     * A positive velocityY must exceed this, in RecyclerView's pixels per second, to take the
     * getMonthEndDayIndex jump; a velocity exactly equal falls through to the one-item step.
     */
    public int forwardFlingVelocity = 2000;

    /**
     * A negative velocityY must be below minus this value to take the getMonthStartDayIndex jump.
     */
    public int backwardFlingVelocity = 2000;

    public CalendarPagerSnapHelper.OnPageSelectedListener pageListener;

    public interface OnPageSelectedListener {
        void onPageSelected(int page);
    }

    public CalendarPagerSnapHelper setOnPageSelectedListener(CalendarPagerSnapHelper.OnPageSelectedListener pageListener) {
        this.pageListener = pageListener;
        return this;
    }

    public void setMonthOffset(int monthOffset) {
        this.monthOffset = monthOffset;
    }

    /**
     * Each axis the layout manager scrolls gets the target's start minus the padded start; the
     * other axis gets 0. The listener fires only when the target's position differs from
     * currentPage and either the horizontal distance is already 0 or the target is the last item.
     * In a vertical-only layout out[0] is always 0, so each change of target is reported at once.
     */
    @Override
    @Nullable
    public int[] calculateDistanceToFinalSnap(@NonNull androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = calculateDistance(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = calculateDistance(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        int pos = ((androidx.recyclerview.widget.RecyclerView.LayoutParams) targetView.getLayoutParams()).getViewAdapterPosition();
        boolean isLastMonth = pos == layoutManager.getItemCount() - 1;
        if (pageListener != null && currentPage != pos && (out[0] == 0 || isLastMonth)) {
            currentPage = pos;
            pageListener.onPageSelected(pos);
        }
        return out;
    }

    @Override
    public LinearSmoothScroller createSnapScroller(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        return super.createSnapScroller(layoutManager);
    }

    /**
     * Because vertical is checked first, a layout that scrolls both ways snaps on the vertical
     * axis only; null comes back when it scrolls neither way or has no children.
     */
    @Override
    public View findSnapView(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findClosestChild(layoutManager, getVerticalHelper(layoutManager));
        }
        if (layoutManager.canScrollHorizontally()) {
            return findClosestChild(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    /**
     * Returns the adapter position to settle on after a fling, or -1 when there are no items or no
     * child to measure from.
     */
    @Override
    public int findTargetSnapPosition(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();

        Logger3.log("CalendarPagerSnapHelper",
                "findTargetSnapPosition1: ", itemCount, velocityX, velocityY, layoutManager.canScrollVertically()
                , layoutManager.canScrollHorizontally());
        if (itemCount == 0) {
            return -1;
        }

        View currentView = null;
        if (layoutManager.canScrollVertically()) {
            currentView = findClosestChild(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            currentView = findClosestChild(layoutManager, getHorizontalHelper(layoutManager));
        }

        if (currentView == null) {
            return -1;
        }

        int currentPosition = layoutManager.getPosition(currentView);

        Logger3.log("CalendarPagerSnapHelper", "velocityY: " + velocityY);
        // 自己减了monthOffset
        if (layoutManager instanceof LinearLayoutManager) {
            // Month jumps use the first completely visible item and only velocityY, so horizontal
            // flings never take them; they also run before currentPosition is checked for
            // NO_POSITION.
            int firstVisible = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition(); // 完全可视的第一个

            // With the default 2000, a velocityY of -2500 takes this branch and -2000 does not.
            if (velocityY < -backwardFlingVelocity) {
                // 到上一页
                int index = CalendarTimeUtil.Companion.getMonthStartDayIndex(firstVisible - monthOffset);
                CalendarDay calendarDay = CalendarTimeUtil.Companion.getDayInfo(index);
                Logger3.log("CalendarPagerSnapHelper", "month: " + calendarDay.getMonthValue() + " day: " + calendarDay.getDayValue());
                return index + monthOffset;
            }
            else if (velocityY > forwardFlingVelocity) {
                // 到下一页
                int centerPosition = CalendarTimeUtil.Companion.getMonthEndDayIndex(firstVisible - monthOffset) + monthOffset;
                return centerPosition;
            }
        }

        if (currentPosition == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            return androidx.recyclerview.widget.RecyclerView.NO_POSITION;
        }

        // Below the thresholds, a positive velocity on the scroll axis moves one item forward and
        // anything else keeps the closest child: with current 10 in a normal layout, velocityY 500
        // gives 11 and -500 gives 10.
        boolean forwardDirection;
        if (layoutManager.canScrollHorizontally()) {
            forwardDirection = velocityX > 0;
        } else {
            forwardDirection = velocityY > 0;
        }

        boolean reverseLayout = false;
        // The layout counts as reversed when the scroll vector toward the last item has a negative
        // component; a forward fling then means position minus one.
        if (layoutManager instanceof androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider) {
            PointF vectorForEnd = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null && (vectorForEnd.x < 0.0F || vectorForEnd.y < 0.0F)) {
                reverseLayout = true;
            }
        }

        if (reverseLayout) {
            if (forwardDirection) {
                --currentPosition;
            }
        } else if (forwardDirection) {
            ++currentPosition;
        }

        return currentPosition;
    }

    /**
     * Scroll needed for the target's decorated start to meet the start padding, which is counted
     * only when clipToPadding is on: start 40 with padding 16 gives 24, and a negative result
     * scrolls back.
     */
    public final int calculateDistance(@NonNull androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, @NonNull View targetView, OrientationHelper helper) {
        int startPadding = 0;
        if (layoutManager.getClipToPadding()) {
            startPadding = helper.getStartAfterPadding();
        }

        return helper.getDecoratedStart(targetView) - startPadding;
    }

    /**
     * Scans every attached child for the smallest absolute gap between its decorated start and the
     * padded start; the strict comparison keeps the lowest child index on ties.
     */
    @Nullable
    public final View findClosestChild(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        View closestChild = null;
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return closestChild;
        } else {
            int startPadding = 0;
            closestChild = null;
            if (layoutManager.getClipToPadding()) {
                startPadding = helper.getStartAfterPadding();
            }

            int absClosest = Integer.MAX_VALUE;

            for(int i = 0; i < childCount; ++i) {
                View child = layoutManager.getChildAt(i);
                int childStart = helper.getDecoratedStart(child);
                int distance = Math.abs(childStart - startPadding);
                if (distance < absClosest) {
                    closestChild = child;
                    absClosest = distance;
                }
            }

            return closestChild;
        }
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        // The cached helper is rebuilt unless its layout manager is this same one, so one snap
        // helper can serve another layout manager.
        if (this.horizontalHelper == null || this.horizontalHelper.getLayoutManager() != layoutManager) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        return this.horizontalHelper;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        if (this.verticalHelper == null || this.verticalHelper.getLayoutManager() != layoutManager) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }

        return this.verticalHelper;
    }
}
