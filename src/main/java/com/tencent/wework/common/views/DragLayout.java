/*
 * A FrameLayout that lets the user pull its second child down to uncover its first child, by
 * changing the second child's translationY. child1 and child2 are taken from the first two
 * children as they are added, and each measure pass sets maxDragDistance to child1's measured
 * height. onInterceptTouchEvent takes a move gesture when child2 is already shifted, or when
 * callers have reported through setIsChild2ScrollTop that child2's content is at its top and the
 * finger moves down past dragThreshold; onTouchEvent then shifts child2 by half the finger
 * movement. The listener hears onDragStart, onDrag with which=1 and onDragEnd during a drag, and
 * onDrag with which=2 for each frame of an animateToTranslation slide, which is also the only path
 * that sets status.
 */
package com.tencent.wework.common.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.Logger7;

public class DragLayout extends FrameLayout {
    /**
     * Set in onViewAdded from child indexes 0 and 1; onMeasure reads child1 and the touch and
     * animation code read child2, so the layout expects at least two children.
     */
    public View child1 = null;
    public View child2 = null;
    /**
     * Null until an animation frame lands exactly on 0 or maxDragDistance; finger drags never
     * change it.
     */
    public ViewStatus status;
    /**
     * Not worked out here: callers keep it in step with child2's scroll position. It gates both
     * interception and dragging in the move handlers.
     */
    public boolean isChild2ScrollTop = true;
    /**
     * The default of 600 is replaced by child1's measured height on every onMeasure, so a value
     * from setMaxDragDistance lasts only until the next measure pass.
     */
    public float maxDragDistance = 600;
    /**
     * Raw screen Y of the previous event, shared by both touch methods, so each move's delta is
     * measured from the event before it, not from the down.
     */
    public float lastTouchY = 0;
    /**
     * Minimum downward movement in pixels within one move event before a drag is intercepted; it
     * is whatever WwUtil.dp2px returns for 1.0.
     */
    public final int dragThreshold = WwUtil.dp2px(1.0F);

    public ObjectAnimator collectExpandAnimator = null;
    /**
     * Finger drags report which=1 and these animation frames report which=2. Float values are
     * compared exactly, so a slide to any other target leaves status unchanged.
     */
    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (animation.getAnimatedValue() instanceof Float) {
                float distance = (float) animation.getAnimatedValue();
                if (distance == 0) {
                    status = ViewStatus.Collected;
                } else if (distance == maxDragDistance) {
                    status = ViewStatus.Expanded;
                }
                notifyListenerOnDrag(2, distance, maxDragDistance);
            }
        }
    };

    /**
     * Only checked and paused in pauseCollectExpandAnimator.
     */
    public ObjectAnimator expandAnimator = null;
    public DragListener listener = null;
    /**
     * When false, both touch methods fall back to plain FrameLayout handling.
     */
    public boolean enableDrag = true;

    public enum ViewStatus {
        Collected, Expanded
    }

    public DragLayout(@NonNull Context context) {
        super(context);
    }

    public DragLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Uses a 300 ms slide.
     */
    public void animateToTranslation(float distance) {
        animateToTranslationWithDuration(distance, 300);
    }

    public void animateToTranslationWithDuration(float distance, long duration) {
        // Starts from the current translation, so a paused or half-run slide carries on without a
        // jump. The earlier slide is cancelled and the field replaced on each call.
        if (collectExpandAnimator != null) {
            collectExpandAnimator.cancel();
        }
        // The "translationY" property name makes the animator call child2's setTranslationY on
        // each frame.
        collectExpandAnimator = ObjectAnimator.ofFloat(child2, "translationY", child2.getTranslationY(), distance);
        collectExpandAnimator.setDuration(duration);
        collectExpandAnimator.start();
        collectExpandAnimator.addUpdateListener(animatorUpdateListener);
    }


    public View getChild1() {
        return child1;
    }

    public View getChild2() {
        return child2;
    }

    /**
     * The ratio is visible over total, for example 150 of 600 gives 0.25; by float division a
     * total of 0 gives NaN or Infinity.
     */
    public final void notifyListenerOnDrag(int which, float visibleDistance, float totalDistance) {
        Logger7.log("DragLayout", "DragLayout.invokeListener_onDrag", which, visibleDistance, totalDistance);
        if (listener != null) {
            listener.onDrag(which, visibleDistance, totalDistance, visibleDistance / totalDistance);
        }
    }

    public final boolean isAnimatorRunning(ObjectAnimator animator) {
        if (animator != null) {
            return animator.isRunning();
        } else {
            return false;
        }
    }

    /**
     * Pausing needs API 19, so on older devices a running slide keeps going under the finger; a
     * paused animator is later cancelled by animateToTranslationWithDuration.
     */
    public final void pauseCollectExpandAnimator() {
        Logger7.log("DragLayout", "DragLayout.pauseCollectExpandAnimator");
        if (isAnimatorRunning(collectExpandAnimator)) {
            if (Build.VERSION.SDK_INT >= 19) {
                collectExpandAnimator.pause();
            }

        }
        if (isAnimatorRunning(expandAnimator)) {
            if (Build.VERSION.SDK_INT >= 19) {
                if (expandAnimator != null) {
                    expandAnimator.pause();
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableDrag) {
            return super.onInterceptTouchEvent(event);
        }
        boolean intercept = super.onInterceptTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger7.log("DragLayout", "DragLayout.onInterceptTouchEvent down " + event.getRawY());
                lastTouchY = event.getRawY();
                intercept = false;//不拦截
                break;
            case MotionEvent.ACTION_MOVE:
                Logger7.log("DragLayout", "DragLayout.onInterceptTouchEvent move " + event.getRawY() + " child2.transY: " + child2.getTranslationY());
                // getY is in this layout's coordinates, so a touch above child2's shifted top is
                // on the uncovered child1. For example, with child2 shifted by 200, a touch at
                // y=150 stays with child1.
                if (event.getY() <= child2.getTranslationY()) {
                    Logger7.log("DragLayout", "DragLayout.onInterceptTouchEvent", "点击在下拉里面的view");
                    intercept = false;
                } else if (child2.getTranslationY() > 0f) {
                    Logger7.log("DragLayout", "DragLayout.onInterceptTouchEvent", "列表已经被拉动，拦截掉");
                    return true;
                } else if (isChild2ScrollTop) {
                    //向下拉超过阈值，才拦截，否则有的简单点击都无法通过
                    if ((event.getRawY() - lastTouchY) > dragThreshold) {
                        Logger7.log("DragLayout", "DragLayout.onInterceptTouchEvent", "向下拉动，拦截掉");
                        intercept = true;
                    } else {
                        Logger7.log("DragLayout", "DragLayout.onInterceptTouchEvent", "没有向下拖动");
                        intercept = false;
                    }
                } else {
                    //列表没有滚动到顶部，不拦截
                    Logger7.log("DragLayout", "DragLayout.onInterceptTouchEvent", "没有滚动到顶部，不拦截");
                    intercept = false;
                }
                // Updated on every move, even when not intercepting, so a slow pull whose every
                // step is under dragThreshold is never intercepted.
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                Logger7.log("DragLayout", "DragLayout.onInterceptTouchEvent up " + event.getRawY());
                break;
            default:
                break;
        }
        // Returning true routes the rest of the gesture to onTouchEvent, and the framework sends
        // the child that had it an ACTION_CANCEL.
        return intercept;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed each measure, so the full drag always equals child1's current height.
        maxDragDistance = this.child1.getMeasuredHeight();
        if (listener != null) {
            listener.onHeightMeasured(child1.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableDrag) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger7.log("DragLayout", "DragLayout.onTouchEvent down " + event.getRawY());
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                Logger7.log("DragLayout", "DragLayout.onTouchEvent move " + event.getRawY() + " mIsChildren2ScrollTop:" + isChild2ScrollTop);
                if (isChild2ScrollTop) {
                    // Half the finger movement gives drag resistance: at a translation of 100, a
                    // 40-pixel pull moves child2 to 120.
                    float trans = (float) (child2.getTranslationY() + (event.getRawY() - lastTouchY) * 0.5);
                    // Pushing back past the top clamps child2 to 0 and hands the event to child2,
                    // so its content can scroll once the drag has closed.
                    if (trans <= 0.0f) {
                        notifyListenerOnDrag(1, 0, maxDragDistance);
                        child2.setTranslationY(0);
                        child2.onTouchEvent(event);
                    } else {
                        // Runs on every move with a positive translation, so onDragStart fires
                        // repeatedly during a drag, not once.
                        pauseCollectExpandAnimator();
                        if (listener != null) {
                            listener.onDragStart();
                        }
                        notifyListenerOnDrag(1, trans, maxDragDistance);
                        child2.setTranslationY(trans);
                    }
                } else {
                    // child2's content is not at its top, so the move goes straight to child2
                    // instead of shifting it.
                    child2.onTouchEvent(event);
                }
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Logger7.log("DragLayout", "DragLayout.onTouchEvent up " + event.getRawY());
                if (listener != null) {
                    // Nothing snaps here; child2 stays at this translation until
                    // animateToTranslation is called.
                    listener.onDragEnd(child2.getTranslationY());
                }
                break;
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (this.getChildAt(0) != null) {
            this.child1 = this.getChildAt(0);
        }
        if (this.getChildAt(1) != null) {
            this.child2 = this.getChildAt(1);
        }
    }


    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    public void setExpandDistance(float expandDistance) {
    }

    public void setIsChild2ScrollTop(boolean isChild2ScrollTop) {
        this.isChild2ScrollTop = isChild2ScrollTop;
    }

    public void setListener(DragListener listener) {
        this.listener = listener;
    }

    public void setMaxDragDistance(float maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    /**
     * which is 1 for finger drags and 2 for animation frames; onDragEnd receives child2's
     * translation at release.
     */
    public interface DragListener {
        void onDrag(int which, float visibleDistance, float totalDistance, float ratio);

        void onDragStart();

        void onDragEnd(float totalDistance);

        void onHeightMeasured(int height);
    }
}
