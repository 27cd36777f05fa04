/*
 * Runs a floating button's looping animation in two states: NORMAL pulses the ring view and
 * LOADING spins the loading view. A single animator field holds the current animation. setNormal
 * and setLoading swap which view is visible, cancel the old animator and build a new one, while
 * the window and visibility callbacks start, pause, resume or cancel it. inflateView finds the
 * views, applies the backgrounds and icon, and ends by entering NORMAL.
 */
package com.tencent.wework.common.views.floating;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import unnamed.FloatingParams;
import unnamed.LayoutIds10;
import unnamed.ResIds5;
import unnamed.ViewUtil;

/**
 * 悬浮状态按钮
 */
public class FloatingStatedView extends FloatingViewGroup {

    public enum State {
        INIT,//初始
        LOADING,//加载
        NORMAL//正常状态
    }

    public final int ringBackground;
    public final int loadingBackground;
    public final int iconRes;

    public int verticalMargin = 0;
    public int horizontalMargin = 0;

    public ImageView iconView;
    public View ringView;
    public View loadingView;

    public Animator animator;
    public State state = State.INIT;

    public FloatingStatedView(Context context, FloatingParams params) {
        this(context, params.ringBackground, params.loadingBackground, params.iconRes, params.offsetY);
        this.verticalMargin = params.verticalMargin;
        this.horizontalMargin = params.horizontalMargin;
    }

    public FloatingStatedView(Context context, int ringBackground, int loadingBackground, int iconRes, int dy) {
        super(context);
        if ( null != mWmLayoutParams ) {
            // When the parent class provides window layout params, the window's y position is
            // moved up by dy.
            mWmLayoutParams.y -= dy;
        }
        this.ringBackground = ringBackground;
        this.loadingBackground = loadingBackground;
        this.iconRes = iconRes;
    }

    /**
     * True only when the state matches and its animator is still running. After a cancel, for
     * example on detach, the next setNormal or setLoading rebuilds the animation instead of
     * returning early.
     */
    public final boolean isInState(State state) {
        if (this.state != state) {
            return false;
        }
        if (this.animator == null) {
            return false;
        }

        return this.animator.isRunning();
    }

    @Override
    public void inflateView() {
        // With attachToRoot true, inflate returns this view, so the container is looked up inside
        // it.
        View container = LayoutInflater.from(getContext()).inflate(LayoutIds10.floatingStatedView, this, true).findViewById(ResIds5.floatingContainer);

        // Margins are written only when one of them is nonzero. If the container's params are not
        // margin params, the cast fails and the layout's own margins stay.
        if ( this.verticalMargin != 0 || this.horizontalMargin != 0 ) {
            try {
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
                margin.leftMargin = margin.rightMargin = this.horizontalMargin;
                margin.topMargin = margin.bottomMargin = this.verticalMargin;
            } catch (Exception e) {}
        }

        ringView = container.findViewById(ResIds5.ring);
        iconView = container.findViewById(ResIds5.icon);
        loadingView = container.findViewById(ResIds5.loading);

        ringView.setBackgroundResource(ringBackground);

        loadingView.setBackgroundResource(loadingBackground);

        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }

        // Entering NORMAL shows the ring and, when a ring background is set, starts its pulse.
        setNormal();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Restarts the current animation when the view reaches a window; onDetachedFromWindow
        // cancels it again.
        playAnim();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        playAnim();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);

        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            resumeAnim();
        } else {
            pauseAnim();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == VISIBLE) {
            resumeAnim();
        } else {
            pauseAnim();
        }
    }

    public final void pauseAnim() {
        if (animator == null) {
            return;
        }

        try {
            animator.pause();
        } catch (Throwable ignore) {

        }
    }

    public final void playAnim() {
        if (animator == null) {
            return;
        }

        // Only a stopped animator is restarted, from its start values, so repeated attach or add
        // callbacks do not reset an animation that is already running.
        if (!animator.isRunning()) {
            animator.cancel();
            animator.setupStartValues();
            animator.start();
        }
    }

    public final void resumeAnim() {
        if (animator == null) {
            return;
        }
        try {
            animator.resume();
        } catch (Throwable ignore) {

        }
    }

    public void setLoading() {
        // The views are switched even when the state does not change.
        ViewUtil.setGone(ringView);
        ViewUtil.setVisible(loadingView);

        if (isInState(State.LOADING)) {
            return;
        }

        stopAnim();

        if (loadingBackground != 0 && loadingView != null) {
            // 30 full turns (10,800 degrees) in 60 seconds at linear speed make one turn every 2
            // seconds, repeated without end.
            ObjectAnimator oa = ObjectAnimator.ofFloat(loadingView, "rotation", 0, 360 * 30);
            oa.setInterpolator(new LinearInterpolator());
            oa.setDuration(60000);
            oa.setRepeatCount(ValueAnimator.INFINITE);
            oa.setRepeatMode(ValueAnimator.RESTART);
            animator = oa;

            // The state changes only when an animator is built. With a zero loading background,
            // the loading view is shown without motion and the state keeps its previous value.
            state = State.LOADING;

            playAnim();
        }
    }

    public void setNormal() {
        ViewUtil.setVisible(ringView);
        ViewUtil.setGone(loadingView);

        if (isInState(State.NORMAL)) {
            return;
        }

        stopAnim();

        if (ringBackground != 0 && ringView != null) {
            // Each pass lasts 2 seconds and then reverses, so the ring pulses out and back in.
            ValueAnimator va = ValueAnimator.ofFloat(0, 1);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Skips frames until the ring has been laid out.
                    if (ringView.getWidth() <= 0) {
                        return;
                    }
                    float factor = animation.getAnimatedFraction();
                    // Alpha falls from 1 to 0.2 while the scale grows from 0.85 to 1. At fraction
                    // 0.5, alpha is 0.6 and the scale is 0.925.
                    ringView.setAlpha(1 - 0.8f * factor);
                    float scale = 0.85f + factor * 0.15f;
                    ringView.setScaleX(scale);
                    ringView.setScaleY(scale);
                }
            });
            va.setDuration(2000);
            va.setInterpolator(new AccelerateDecelerateInterpolator());
            va.setRepeatCount(ValueAnimator.INFINITE);
            va.setRepeatMode(ValueAnimator.REVERSE);
            animator = va;

            state = State.NORMAL;

            playAnim();
        }
    }

    public final void stopAnim() {
        if (animator == null) {
            return;
        }
        animator.cancel();
        // Clearing the field makes pause, resume and play do nothing until a new animator is set.
        animator = null;
    }
}
