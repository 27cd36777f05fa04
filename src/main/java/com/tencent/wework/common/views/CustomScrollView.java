/*
 * A vertically over-scrollable LinearLayout that follows a drag with resistance and springs back
 * to the origin on release. onInterceptTouchEvent records the down point and takes the gesture
 * once the finger leaves a 10-pixel box. onTouchEvent then moves the content through overScrollBy,
 * which calls back into onOverScrolled. On release, the OverScroller spring-back is driven frame
 * by frame from computeScroll. lastTouch, activePointerId and the scroller are shared by both
 * touch paths, and the listener is told of every scroll change and of the release.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

public class CustomScrollView extends BaseLinearLayout {

	public float touchDownY;
	public float touchDownX;

	public int activePointerId = -1;
	public OverScroller scroller;

	public PointF lastTouch = new PointF();
	public OverScrollListener overScrollListener;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller(context, attrs);
	}

	/**
	 * Returns true when either axis is more than 10 px from the down point, with the bound
	 * excluded. For example, a down at (100,100) and a move to (105,111) give a y difference of
	 * -11, so the gesture counts as a drag.
	 */
	public boolean isBeyondTouchSlop(float x, float y, MotionEvent ev) {
		if (this.touchDownX - x < -10 || this.touchDownX - x > 10
				|| this.touchDownY - y < -10 || this.touchDownY - y > 10) {
			return true;
		}

		return false;
	}

	public void initScroller(Context context, AttributeSet attrs) {
		scroller = new OverScroller(getContext());
		// OVER_SCROLL_ALWAYS lets overScrollBy move the content even though the scroll range
		// passed everywhere is zero.
		setOverScrollMode(View.OVER_SCROLL_ALWAYS);
	}

	@Override
	public int computeHorizontalScrollExtent() {
		return this.getWidth();
	}

	@Override
	public int computeHorizontalScrollOffset() {
		return this.getScrollX();
	}

	@Override
	public void computeScroll() {

		if (scroller == null) {
			return;
		}

		// The framework calls this during drawing. While a spring-back runs, each frame's offset
		// from the scroller is applied with zero scroll range, so every position is over-scroll,
		// vertical up to 1000 px and horizontal clamped at 0. postInvalidate schedules the next
		// frame.
		if (scroller.computeScrollOffset()) {

			int oldX = getScrollX();
			int oldY = getScrollY();

			int x = scroller.getCurrX();
			int y = scroller.getCurrY();

			if (oldX != x || oldY != y) {
				overScrollBy(x - oldX, y - oldY, oldX, oldY, 0, 0, 0, 1000,
						false);
			}
			postInvalidate();
		}
	}

	@Override
	public int computeVerticalScrollExtent() {
		return this.getHeight();
	}

	@Override
	public int computeVerticalScrollOffset() {
		return this.getScrollY();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:

			// A new touch stops any running spring-back so the content stays under the finger.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}

			final float x = ev.getX();
			final float y = ev.getY();

			touchDownX = x;
			touchDownY = y;

			// lastTouch is seeded here because the first MOVE reaching onTouchEvent after
			// interception measures its delta from this point.
			lastTouch.set(x, y);
			activePointerId = ev.getPointerId(0);
			return super.onInterceptTouchEvent(ev);

		case MotionEvent.ACTION_MOVE:

			// Returning true steals the gesture from the children, and later events go to
			// onTouchEvent.
			if (isBeyondTouchSlop(ev.getX(), ev.getY(), ev)) {
				return true;
			}

			return super.onInterceptTouchEvent(ev);
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
			boolean clampedY) {
		// During an animation, reaching the clamp limit restarts a spring-back towards 0,0. In
		// both branches the position is applied directly. The listener gets false because this is
		// not a release.
		if (!scroller.isFinished()) {
			super.scrollTo(scrollX, scrollY);
			if (clampedX || clampedY) {
				scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, 0);
			}
		} else {
			super.scrollTo(scrollX, scrollY);
		}
		if (overScrollListener != null) {
			overScrollListener.onOverScroll(scrollY, false);
		}
		awakenScrollBars();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:

			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}

			final float x = ev.getX();
			final float y = ev.getY();

			lastTouch.set(x, y);
			activePointerId = ev.getPointerId(0);
			break;

		case MotionEvent.ACTION_MOVE:

			int activePointerIndex = ev.findPointerIndex(activePointerId);
			if (activePointerIndex < 0) {
				break;
			}

			final float xMoved = ev.getX(activePointerIndex);
			final float yMoved = ev.getY(activePointerIndex);

			// The vertical delta is halved for drag resistance. For example, lastTouch.y 200 and a
			// move to 160 scroll by 20 px. The call truncates before halving, so -41 becomes -20.
			// Horizontal movement is passed in full, but a max over-scroll of 0 keeps X at 0.
			float yDiff = lastTouch.y - yMoved;
			yDiff = yDiff / 2;
			if (canOverScroll((int) yDiff, getScrollY())) {
				overScrollBy((int) (lastTouch.x - xMoved),
						(int) (lastTouch.y - yMoved) / 2, getScrollX(),
						getScrollY(), 0, 0, 0, 1000, true);

				// lastTouch advances only after an accepted move, so a move rejected by
				// canOverScroll lets its distance build up into the next one.
				lastTouch.set(xMoved, yMoved);
			}

			invalidate();
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:

			// The listener sees the final scrollY before the spring-back starts. springBack
			// returns true only when the position lies outside the 0,0 range, and invalidate then
			// starts computeScroll.
			if (overScrollListener != null) {
				overScrollListener.onOverScroll(getScrollY(), true);
			}

			if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, 0)) {
				invalidate();
			}

			activePointerId = -1;
			break;
		}

		// Consumes every event so the rest of the gesture keeps arriving here.
		return true;
	}

	/**
	 * 用于监听是否发生了Over Scroll
	 */
	public void setOverScrollListener(OverScrollListener listener) {
		overScrollListener = listener;
	}

	/**
	 * Hook that decides whether a drag step is applied. It receives the halved vertical delta and
	 * the current scrollY, and the base version accepts every step.
	 */
	public boolean canOverScroll(int disX, int disY) {
		return true;
	}

	/**
	 * scrollY is the current vertical offset. isTouchEventUp is true only on release or cancel.
	 */
	public interface OverScrollListener {
		public void onOverScroll(int scrollY, boolean isTouchEventUp);
	}

}
