/*
 * Container that lets the user drag a content view vertically while scaling a second view, moving
 * among three states held in status. init must be called first to supply both views, the resting
 * translation, the maximum translation and the maximum scale, because the touch handlers and
 * animations use them directly. onInterceptTouchEvent decides, by status, whether to take over a
 * vertical drag past the touch slop. onTouchEvent then moves contentView and scales scaledView by
 * the drag distance, and on release it either settles on a state at once or animates back.
 * animateToStatus animates to a chosen state and records that state when it finishes.
 */
package com.tencent.wework.namecard.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.Dimens;
import unnamed.Logger;

// Status values: 1 = full list, 2 = normal, 3 = full back
public class NameCardRelativeLayout extends RelativeLayout implements Animator.AnimatorListener {
    public View contentView = null;
    public View scaledView = null;
    /**
     * Starts in the normal state. It is changed by setStatus during drags, by the end of
     * animateToStatus, and by onAnimationEnd after a restore.
     */
    public int status = 2;
    public DragState dragState = new DragState();
    public AnimatorSet statusAnimator = null;
    public AnimatorSet restoreAnimator = null;

    /**
     * Geometry shared by the touch handlers and the animations. downX and downY hold the raw
     * screen position of the last press, so each move offset is measured from the press and not
     * from the previous move.
     */
    public static final class DragState {
        public float downX;
        public float downY = 0.0f;
        /**
         * Set by the caller. In the full list state, a downward drag is taken over only while this
         * is true.
         */
        public boolean listScrollToTop = true;

        public float maxScale = 1.0f;
        public float translationStart = 0.0f;
        public float translationMax = 0.0f;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * Only the restore animation registers this listener, so a restore that ends, or is cancelled,
     * which Android also reports as an end, puts the layout back in the normal state.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        status = 2;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * Called from the end listener in animateToStatus to record the target state.
     */
    public static void applyStatus(NameCardRelativeLayout layout, int status) {
        layout.setStatus(status);
    }

    private void setStatus(int status) {
        Logger.info("NameCardRelativeLayout", "NameCardRelativeLayout.setStatus " + statusName(status));
        this.status = status;
    }

    /**
     * Used only for log text.
     */
    public final String statusName(int status) {
        switch (status) {
            default:
                return "unknown";
            case 2:
                return "nor";
            case 1:
                return "fulllist";
            case 3:
                return "fullback";
        }
    }

    /**
     * Cancels any running restore first, so that two restore animators never drive the same
     * properties. It then moves contentView back to its resting translation and scaledView back to
     * scale 1 over 200 ms, starting from wherever the drag left them.
     */
    public final void startRestoreAnimation() {
        if (restoreAnimator != null)
            restoreAnimator.cancel();

        restoreAnimator = new AnimatorSet();
        restoreAnimator.playTogether(ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), dragState.translationStart));
        restoreAnimator.playTogether(ObjectAnimator.ofFloat(scaledView, "scaleX", scaledView.getScaleX(), 1));
        restoreAnimator.playTogether(ObjectAnimator.ofFloat(scaledView, "scaleY", scaledView.getScaleY(), 1));
        restoreAnimator.setDuration(200);
        restoreAnimator.addListener(this);
        restoreAnimator.start();
    }

    public NameCardRelativeLayout(Context context) {
        super(context);
    }

    public NameCardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NameCardRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Takes contentView's current translationY as the resting position, so this must run after
     * that view has its initial offset. The pivot sits horizontally at half a fixed dimension and
     * vertically at the top edge, so scaling grows downward. maxTranslationDistance is an absolute
     * translationY, not an offset from the resting position.
     */
    public void init(View contentView, View scaledView, float maxScale, float maxTranslationDistance) {
        this.contentView = contentView;
        dragState.translationStart = this.contentView.getTranslationY();

        this.scaledView = scaledView;
        setScalePivotX(WwUtil.getDimension(Dimens.scalePivotWidth) / 2);
        this.scaledView.setPivotY(0);

        dragState.maxScale = maxScale;
        dragState.translationMax = maxTranslationDistance;
    }

    public void setScalePivotX(float pivotX) {
        this.scaledView.setPivotX(pivotX);
    }

    /**
     * Targets: normal goes to the resting translation at scale 1, full list to translation 0 at
     * scale 1, and full back to the maximum translation at the maximum scale. An unknown value
     * gets the full list targets. status changes only when the 300 ms animation ends, or when it
     * is cancelled, so getStatus reports the old state while it runs.
     */
    public void animateToStatus(final int targetStatus) {
        if (statusAnimator != null)
            statusAnimator.cancel() ;

        statusAnimator = new AnimatorSet();

        float targetTranslationY = 0.0f;
        float targetScale = 1.0f;

        switch (targetStatus) {
            case 2:
                targetTranslationY = dragState.translationStart;
                break;
            case 1:
                break;
            case 3:
                targetTranslationY = dragState.translationMax;
                targetScale = dragState.maxScale;
                break;
        }

        statusAnimator.playTogether(ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), targetTranslationY));
        statusAnimator.playTogether(ObjectAnimator.ofFloat(scaledView, "scaleX", scaledView.getScaleX(), targetScale));
        statusAnimator.playTogether(ObjectAnimator.ofFloat(scaledView, "scaleY", scaledView.getScaleY(), targetScale));
        statusAnimator.setDuration(300);
        statusAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }
            @Override public void onAnimationEnd(Animator animation) {
                applyStatus(NameCardRelativeLayout.this, targetStatus);
            }
            @Override public void onAnimationCancel(Animator animation) {

            }
            @Override public void onAnimationRepeat(Animator animation) {

            }
        });
        statusAnimator.start();
    }

    public int getStatus() {
        return this.status;
    }

    public void setIsListScrollToTop(boolean isScrollToTop) {
        this.dragState.listScrollToTop = isScrollToTop;
    }

    /**
     * A press is recorded and passed on to the children. A move within the touch slop is never
     * taken. Past the slop, any restore is stopped and the gesture is taken in the normal and full
     * back states; in full list it is taken only when dragging down with the list at its top, so
     * upward drags keep scrolling the list.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            {
                Logger.info(
                        "NameCardRelativeLayout",
                        "NameCardRelativeLayout.onInterceptTouchEvent down " + statusName(status));
                dragState.downX = event.getRawX();
                dragState.downY = event.getRawY();
            } break;
            case MotionEvent.ACTION_MOVE:
            {
                float dy = event.getRawY() - dragState.downY;
                if (Math.abs(dy) > WwUtil.getDimension(Dimens.touchSlop)) {
                    if (restoreAnimator != null)
                        restoreAnimator.cancel();
                    switch (status) {
                        case 2:
                            return true;
                        case 1:
                            if (dy > 0)
                                return dragState.listScrollToTop;
                            else
                                return false;
                        case 3:
                            return true;
                    }
                } else {
                    return false;
                }
            } break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            {
                float dy = event.getRawY() - dragState.downY;
                switch (status) {
                    case 2:
                    {
                        // Pulling down from normal clamps the translation at the maximum and grows
                        // the scale linearly over the distance from start to maximum. Example:
                        // start 100, max 400, maxScale 1.5 and dy 150 give translation 250 and
                        // scale 1 + 150/300 × 0.5 = 1.25; any dy of 300 or more gives 400 and 1.5.
                        if (dy > 0) {
                            float translation = dragState.translationStart + dy;
                            if (translation >= dragState.translationMax) {
                                contentView.setTranslationY(dragState.translationMax);
                            } else {
                                contentView.setTranslationY(translation);
                            }

                            float scale = 1f + (dy / (dragState.translationMax - dragState.translationStart)) * (dragState.maxScale - 1f);
                            scale = Math.min(scale, dragState.maxScale);
                            scaledView.setScaleX(scale);
                            scaledView.setScaleY(scale);
                        } else {
                            if (dragState.translationStart + dy <= 0) {
                                contentView.setTranslationY(0f);
                                setStatus(1);
                            } else {
                                contentView.setTranslationY(dragState.translationStart + dy);
                                setStatus(2);
                            }
                        }
                    } break;
                    case 1:
                    {
                        // Upward moves in full list go to the content view so that it can scroll.
                        if (dy <= 0) {
                            contentView.onTouchEvent(event);
                            return false;
                        }

                        // The drag is measured from translation 0, where full list rests, but the
                        // scale still divides by the distance from the resting position to the
                        // maximum.
                        if (dy >= dragState.translationMax) {
                            contentView.setTranslationY(dragState.translationMax);
                        } else {
                            contentView.setTranslationY(dy);
                        }

                        float scale = 1f + (dy / (dragState.translationMax - dragState.translationStart)) * (dragState.maxScale - 1f);
                        scale = Math.min(scale, dragState.maxScale);
                        scaledView.setScaleX(scale);
                        scaledView.setScaleY(scale);
                    } break;
                    case 3:
                    {
                        // Only upward drags act in full back. The translation falls from the
                        // maximum by dy, stopping at 0, and the scale shrinks in step, clamped
                        // between 1 and the maximum. Example: start 100, max 400, maxScale 1.5 and
                        // dy -150 give translation 250 and scale 1.25.
                        if (dy <= 0) {
                            if (dy + dragState.translationMax <= 0) {
                                contentView.setTranslationY(0f);
                            } else {
                                contentView.setTranslationY(dy + dragState.translationMax);
                            }

                            float range = dragState.translationMax - dragState.translationStart;
                            float scale = 1f + ((range + dy) / range) * (dragState.maxScale - 1f);
                            scale = Math.max(1f, Math.min(scale, dragState.maxScale));
                            scaledView.setScaleX(scale);
                            scaledView.setScaleY(scale);
                        }
                    } break;
                }
            } break;
            // On release, reaching an end snaps to that state with no animation, and any position
            // in between animates back through startRestoreAnimation, whose end sets the normal
            // state.
            case MotionEvent.ACTION_UP:
            {
                float dy = event.getRawY() - dragState.downY;
                switch (status) {
                    case 2:
                    {
                        if (dy > 0) {
                            float translation = dragState.translationStart + dy;
                            if (translation >= dragState.translationMax) {
                                contentView.setTranslationY(dragState.translationMax);
                                setStatus(3);
                            } else {
                                contentView.setTranslationY(translation);
                                startRestoreAnimation();
                            }

                            float scale = 1f + (dy / (dragState.translationMax - dragState.translationStart)) * (dragState.maxScale - 1f);
                            scale = Math.min(scale, dragState.maxScale);
                            scaledView.setScaleX(scale);
                            scaledView.setScaleY(scale);
                        } else {
                            if (dragState.translationStart + dy <= 0) {
                                contentView.setTranslationY(0f);
                                setStatus(1);
                            } else {
                                contentView.setTranslationY(dragState.translationStart + dy);
                                startRestoreAnimation();
                            }
                        }
                    } break;
                    case 1:
                    {
                        // Released at least translationMax below the press, the layout goes to
                        // full back; an upward release goes to the content view; any other release
                        // restores the normal resting position.
                        if (dy >= dragState.translationMax) {
                            setStatus(3);
                            contentView.setTranslationY(dragState.translationMax);
                        } else if (dy < 0) {
                            contentView.onTouchEvent(event);
                        } else {
                            startRestoreAnimation();
                        }
                    } break;
                    case 3:
                    {
                        // A downward release from full back changes nothing.
                        if (dy < 0) {
                            if (dragState.translationMax + dy <= 0) {
                                contentView.setTranslationY(0f);
                                setStatus(1);
                            } else {
                                contentView.setTranslationY(dragState.translationMax + dy);
                                startRestoreAnimation();
                            }

                            float range = dragState.translationMax - dragState.translationStart;
                            float scale = 1f + ((range + dy) / range) * (dragState.maxScale - 1f);
                            scale = Math.max(1f, Math.min(scale, dragState.maxScale));
                            scaledView.setScaleX(scale);
                            scaledView.setScaleY(scale);
                        }
                    } break;
                }
            } break;
        }
        // Handled moves and releases also go through the RelativeLayout default handling, and its
        // result is what this returns.
        return super.onTouchEvent(event);
    }
}
