/*
 * Wraps an inflated header, RecyclerView and bottom view, and turns a pull past either end of the
 * list into month paging. Each touch first refreshes whether the list is fully at its top or
 * bottom. While it is, further drag in that direction moves the list and the header or bottom view
 * by a damped amount instead of reaching the list. A drag of more than 400 px from the baseline
 * fires onNextMonth or onPrevMonth, and smaller downward drags report progress. On release the
 * children's gesture is cancelled and the views spring back, while subclasses supply behaviour
 * through the three no-op hooks at the end.
 */
package com.tencent.wework.enterprise.todo.calendar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Logger3;
import unnamed.ViewIds10;
import unnamed.ResourceIds17;
import unnamed.ThreadUtil;

public class SlideMoreLayout extends LinearLayout {
    public View bottomView;

    public View headerView;
    public RecyclerView recyclerView;

    /**
     * Y positions of the list and header captured at first layout; every translation is an offset
     * from these.
     */
    public float recyclerTop;
    public float headerTop;
    /**
     * Y the current drag is measured from; it is rebased whenever the list itself scrolls, so the
     * distance counts only the pull past an edge.
     */
    public float downY;

    /**
     * Set while a pull past the bottom (isNextMonth) or top (isPrevMonth) is under way; ACTION_UP
     * reads them to decide whether to consume the release and spring back.
     */
    public boolean isNextMonth;
    public boolean isPrevMonth;
    public boolean topReached;
    public boolean bottomReached;
    public boolean firstLayout = true;
    /**
     * Fraction of finger travel applied to the views, e.g. a 100 px pull moves them 40 px.
     */
    public float dragRatio = 0.4f;

    public VelocityTracker velocityTracker;
    public long lastMoveTime;

    public SlideMoreLayout(Context context) {
        this(context, null);
    }

    public SlideMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.inflate(getContext(), ResourceIds17.slideMoreLayout, this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        // Children are translated beyond their laid-out positions, so clipping is off to keep them
        // drawn.
        setClipChildren(false);
        setClipToPadding(false);
        setOrientation(VERTICAL);
        bottomView = findViewById(ViewIds10.slideMoreBottom);
        recyclerView = findViewById(ViewIds10.slideMoreList);
        headerView = findViewById(ViewIds10.slideMoreHeader);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Edge state is refreshed before every event so the MOVE branch sees the list's current
        // scroll position.
        updateScrollState();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(ev);
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(ev);
                velocityTracker.computeCurrentVelocity(1000);
                velocityTracker.getYVelocity();
                float diff = ev.getY() - downY;
                // Paging and progress checks run at most once per 100 ms, so a long pull does not
                // fire a hook on every move event.
                if (System.currentTimeMillis() - lastMoveTime > 100) {
                    lastMoveTime = System.currentTimeMillis();
                    // Finger moved up more than 400 px: the hook fires and the event still reaches
                    // the children; the bottom views return to place 100 ms later.
                    if (diff < -400) {
                        Logger3.log("SlideMoreLayout", "dispatchTouchEvent: 下个月");
                        onNextMonth();
                        isNextMonth = true;
                        ThreadUtil.handler.postDelayed(() -> resetBottomViews(), 100);
                        return super.dispatchTouchEvent(ev);
                    } else if (diff > 400) {
                        onPrevMonth();
                        isPrevMonth = true;
                        ThreadUtil.handler.postDelayed(() -> settleTopViews(), 100);
                        Logger3.log("SlideMoreLayout", "dispatchTouchEvent: 上个月");
                        return super.dispatchTouchEvent(ev);
                    } else if (diff > 0) {
                        // Progress grows linearly with downward drag, e.g. diff 200 gives 0.5.
                        onDragProgress(diff / 400);
                    }
                }

                // At the bottom edge an upward drag moves the list and bottom view instead of
                // scrolling, and the event is consumed so children never see it.
                if ((diff < 0 && bottomReached)) {
                    int moveDistance = (int) (diff * dragRatio);
                    isNextMonth = true;
                    moveBottomViews(moveDistance);
                    return true;
                } else if (diff > 0 && topReached) {
                    isPrevMonth = true;
                    moveTopViews((int) (diff * dragRatio));
                    return true;
                } else {
                    // The list can still scroll, so the baseline follows the finger and any later
                    // pull is measured from the point where the edge is reached.
                    downY = ev.getY();
                    isNextMonth = false;
                    isPrevMonth = false;
                    return super.dispatchTouchEvent(ev);
                }
            case MotionEvent.ACTION_UP:
                velocityTracker.clear();
                if (isNextMonth) {
                    isNextMonth = false;
                    // Children already received the DOWN and possibly moves; a synthetic cancel
                    // keeps them from treating the release as a tap, and the views return 100 ms
                    // later.
                    cancelChildTouch(ev);
                    ThreadUtil.handler.postDelayed(() -> settleBottomViews(), 100);
                    return true;
                } else if (isPrevMonth) {
                    isPrevMonth = false;
                    cancelChildTouch(ev);
                    ThreadUtil.handler.postDelayed(() -> resetTopViews(), 100);
                    return true;
                } else {
                    return super.dispatchTouchEvent(ev);
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void cancelChildTouch(MotionEvent ev) {
        // Copies the event with action CANCEL and sends it through the superclass dispatch,
        // skipping this class's pull handling; the copy is recycled afterwards.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void settleBottomViews() {
        Logger3.log("SlideMoreLayout", "~~~~~~~~~moveBottomViews ");
        moveBottomViews(0);
    }

    private void resetBottomViews() {
        Logger3.log("SlideMoreLayout", "###########moveBottomViews ");
        moveBottomViews(0);
    }

    private void settleTopViews() {
        moveTopViews(0);
        onDragProgress(1f);
    }

    private void resetTopViews() {
        moveTopViews(0);
        onDragProgress(0f);
    }

    /**
     * An offset of 0 restores the layout; the bottom view is placed from the list's layout bottom,
     * which translation does not change, so it stays below the list by the same offset.
     */
    public final void moveBottomViews(float diff) {
        recyclerView.setY((int) (recyclerTop + diff));
        bottomView.setY((int) (recyclerView.getBottom() + diff));
    }

    public final void moveTopViews(float diff) {
        recyclerView.setY((int) (recyclerTop + diff));
        headerView.setY((int) (headerTop + diff));
    }

    /**
     * Requires a LinearLayoutManager, since the cast fails for other managers. With an empty list
     * the last completely visible position is NO_POSITION (-1), which equals count - 1, so
     * bottomReached becomes true and topReached false.
     */
    public final void updateScrollState() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            bottomReached = true;
        } else {
            bottomReached = false;
        }

        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            topReached = true;
        } else {
            topReached = false;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first layout is recorded, so later layout passes during a pull do not move the
        // baseline.
        if (firstLayout) {
            recyclerTop = recyclerView.getY();
            headerTop = headerView.getY();
            firstLayout = false;
        }
    }

    /**
     * Hooks called during a pull; the base class does nothing.
     */
    public void onNextMonth() {
        // just to be override
    }

    public void onPrevMonth() {
        // just to be override
    }

    public void onDragProgress(float progress) {
        // just to be override
    }
}
