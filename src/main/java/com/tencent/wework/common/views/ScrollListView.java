/*
 * Routes horizontal swipes on list rows to a ScrollHandler view inside the row, while vertical
 * movement stays with the list. dispatchTouchEvent feeds each event to a VelocityTracker and a
 * GestureDetector whose GestureListener finds the handler under the touch, decides per move
 * whether the gesture is horizontal, and forwards scrolls and flings; an event the detector
 * consumes is turned into ACTION_CANCEL before the list sees it. mCurrentScrollHandler belongs to
 * the running gesture and is cleared on up or cancel, while mLastestScrollHandler lasts across
 * gestures so an opened row can be returned to normal when the next touch lands elsewhere.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

import unnamed.HorizontalScrollListener;
import unnamed.Logger7;
import unnamed.ScrollHandler;

public class ScrollListView extends SuperListView {
    /**
     * Vertical moves counted in the current gesture; once it passes four, the list keeps the rest
     * of the gesture.
     */
    public int                     mScrollCount;
    public boolean                 mHorizontalScrollDisabled;
    public boolean                 mVerticalScrollDisabled;

    public VelocityTracker         mVelocityTracker;
    public GestureDetector         mGestureDetector;
    public ScrollHandler           mCurrentScrollHandler;
    public ScrollHandler           mLastestScrollHandler;
    public HorizontalScrollListener mHorizontalScrollListener;
    /**
     * Set in onDown when the previous handler was not in its normal state; onScroll then swallows
     * every move of that gesture.
     */
    public boolean                 mIsHasLastestScrollHandler;

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mScrollCount = 0;
        mHorizontalScrollDisabled = false;
        mVerticalScrollDisabled = false;
        mGestureDetector = new GestureDetector(context, new GestureListener());
    }

    /**
     * 返回指定坐标处列表项中的第一个 ScrollHandler 子视图
     */
    public ScrollHandler findHandlerAt(float x, float y, View view) {
        // pointToPosition gives -1 when no item is hit, which is always below the header count, so
        // that case also returns null.
        int pos = this.pointToPosition((int) x, (int) y);

        if (pos < getHeaderViewsCount()) {
            return null;
        }

        // Child views are indexed from the first visible position, so the adapter position is
        // shifted by it.
        View v = getChildAt(pos - this.getFirstVisiblePosition());

        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;

            // Only the row's direct children are checked, and the first ScrollHandler found wins.
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);

                if (child instanceof ScrollHandler) {
                    return (ScrollHandler)child;
                }
            }
        }

        return null;
    }

    /**
     * 当一次触摸结束之后重置
     */
    public final void resetHandlerState() {
        mCurrentScrollHandler = null;
        mScrollCount = 0;
    }

    /**
     * 捕获左右滑动
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With horizontal scrolling disabled, events bypass the tracker and the detector, so no
        // handler sees them.
        if (mHorizontalScrollDisabled) {
            return super.dispatchTouchEvent(event);
        }

        // The tracker is obtained on the first event and again after each recycle below, so every
        // gesture starts with fresh samples.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }

        if (null != mVelocityTracker) {
            mVelocityTracker.addMovement(event);
        }

        // The result comes from the listener: true from onDown or onScroll marks the event as
        // taken by the horizontal logic.
        boolean isConsumed = mGestureDetector.onTouchEvent(event);

        if (isConsumed) {
            // 当横向滑动消息被消耗掉之后，设置事件为 ACTION_CANCEL
            event.setAction(MotionEvent.ACTION_CANCEL);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Units of 1000 give pixels per second for the velocity handed to the handler on
            // release.
            mVelocityTracker.computeCurrentVelocity(1000);
            int vx = (int) mVelocityTracker.getXVelocity();

            if (mCurrentScrollHandler != null) {
                mCurrentScrollHandler.onTouchUp(event, vx);
            }
            if (mHorizontalScrollListener != null) {
                mHorizontalScrollListener.onScrollEnd(event);
            }

            resetHandlerState();

            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }
        }

        try {
            // The list still receives every event, including a cancelled one, so it drops its own
            // press or scroll; a thrown exception is logged and the detector's result is returned
            // unchanged.
            isConsumed |= super.dispatchTouchEvent(event);
        } catch (Exception ex) {
            Logger7.v("ScrollListView", "dispatchTouchEvent: ", ex);

        }

        return isConsumed;
    }

    public class GestureListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent event) {
            mIsHasLastestScrollHandler = false;
            // A different row, or no row, under the touch closes the open one; a touch inside the
            // same row's return-invalid area (raw screen coordinates) closes it too. Either way
            // the down is consumed and so cancelled for the list.
            ScrollHandler scrollHandler = findHandlerAt(event.getX(), (int)event.getY(), null);
            mHorizontalScrollListener = null;

            if (mLastestScrollHandler != null && !mLastestScrollHandler.isCurrentStatusNormal()) {
                mIsHasLastestScrollHandler = true;

                if (scrollHandler == null || !scrollHandler.equals(mLastestScrollHandler)) {
                    mLastestScrollHandler.returnToNormal();
                    Logger7.v("ScrollListView", "mLastestHandler != null && !mLastestHandler.isCurrentStatusNormal() returnToNormal");
                    return true; // 滑动回去的过程中，不接受新的滑动
                }

                if (scrollHandler.getReturnInvalidArea().contains((int) event.getRawX(), (int) event.getRawY())) {
                    mLastestScrollHandler.returnToNormal();
                    Logger7.v("ScrollListView", "mLastestHandler != null && !mLastestHandler.isCurrentStatusNormal() returnToNormal");
                    return true; // 滑动回去的过程中，不接受新的滑动
                }
            }

            // Otherwise the touched row becomes the latest handler, closing the previous one if it
            // differs, and returning false lets the down reach the list.
            if (scrollHandler != null) {
                switchHandler(scrollHandler);
                scrollHandler.onTouchDown(event);
            }

            return false;
        }

        @Override
        public void onShowPress(MotionEvent event) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Returning true here cancels the move for the list, so vertical scrolling stops while
            // the list's horizontal handling still runs.
            if (mVerticalScrollDisabled) {
                return true;
            }

            if (mIsHasLastestScrollHandler) {
                Logger7.v("ScrollListView", "onScroll mIsHasLastestScrollHandler is true");
                return true;
            }

            // Movement counts as vertical when twice |dy| exceeds |dx|. For example, dx=10 and
            // dy=6 gives 12 > 10, which is vertical. After more than four such events, every later
            // move in the gesture stays with the list. The count resets only on ACTION_UP or ACTION_CANCEL.
            if ((mCurrentScrollHandler == null && Math.abs(2 * distanceY) > Math.abs(distanceX)) || isScrollCountExceeded()) {
                ScrollListView.this.mScrollCount++;
                return false;
            }

            // The listener gets every move that reaches this point, before any handler decides
            // whether to claim it.
            if (mHorizontalScrollListener != null) {
                mHorizontalScrollListener.onScroll(e1, e2, distanceX, distanceY);
            }

            boolean ret = true;
            // Once a handler has claimed the gesture it receives every later move that is not
            // counted as vertical.
            if (mCurrentScrollHandler != null) {
                mCurrentScrollHandler.onScroll(e1, e2, distanceX, distanceY);
            } else {
                // e1 is the down event, so the handler is looked up in the row where the gesture
                // began, and it claims the gesture by returning true from onScroll.
                ScrollHandler scrollHandler = findHandlerAt(e1.getX(), e1.getY(), null);
                if (scrollHandler != null && scrollHandler.onScroll(e1, e2, distanceX, distanceY)) {
                    mCurrentScrollHandler = scrollHandler;
                    switchHandler(mCurrentScrollHandler);
                } else {
                    ret = false;
                }
            }
            return ret;
        }

        @Override
        public void onLongPress(MotionEvent event) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings are forwarded but return false, so the event still reaches the list
            // uncancelled.
            if (mCurrentScrollHandler != null) {
                mCurrentScrollHandler.onFling(e1, e2, velocityX, velocityY);
            }
            return false;
        }

        public final boolean isScrollCountExceeded() {
            return ScrollListView.this.mScrollCount > 4;
        }

        public final void switchHandler(ScrollHandler handler) {
            // Switching to the same handler again leaves its state alone.
            if (mLastestScrollHandler != null && handler != mLastestScrollHandler) {
                mLastestScrollHandler.returnToNormal();
            }
            mLastestScrollHandler = handler;
        }
    }

    public void setHorizontalScrollEnable(boolean enable) {
        // Does nothing when the state does not change; disabling ends any listener scroll with a
        // null event, so onScrollEnd must accept null.
        if ((!enable) == mHorizontalScrollDisabled) {
            return;
        }
        mHorizontalScrollDisabled = !enable;

        if (mHorizontalScrollDisabled) {
            if (mHorizontalScrollListener != null) {
                mHorizontalScrollListener.onScrollEnd(null);
            }
        }
    }

    public void setVerticalScrollEnable(boolean enable) {
        // Takes effect only while horizontal scrolling is enabled, since otherwise the detector
        // that reads this flag is bypassed.
        mVerticalScrollDisabled = !enable;
    }
}
