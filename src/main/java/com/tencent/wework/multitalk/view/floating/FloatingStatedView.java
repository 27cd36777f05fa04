/*
 * Shows a floating window view in one of two looks: a pulsing background (NORMAL) or a spinning
 * loading ring (LOADING), both drawn under a foreground and a tinted icon. The constructors store
 * resource ids and shift the window position. inflateView builds the child views, applies the
 * margins and enters the normal state. At most one animator is held at a time. setLoading and
 * setNormal replace it, and the attach, child, visibility and window-visibility callbacks start,
 * cancel, pause or resume whichever animator is current.
 */
package com.tencent.wework.multitalk.view.floating;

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

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.floating.FloatingViewGroup;

import unnamed.ImageUtils;
import unnamed.LayoutIds2;
import unnamed.ViewIds17;
import unnamed.ViewUtil;

public class FloatingStatedView extends FloatingViewGroup {

    /**
     * The state changes only when a setter actually builds an animator; with a zero resource id it
     * keeps its previous value.
     */
    public enum State {
        INIT,
        LOADING,
        NORMAL,
    }
    public final int backgroundResId;
    public final int loadingResId;
    public final int foregroundResId;
    public final int iconResId;
    public final int iconTintResId;

    public View backgroundView;
    public View foregroundView;
    public View loadingView;
    public ImageView iconView;

    public Animator animator;

    public int verticalMargin = 0;
    public int horizontalMargin = 0;

    public State state = State.INIT;

    /**
     * The margins are copied after the delegated constructor returns, so they are set only once
     * that constructor has finished.
     */
    public FloatingStatedView(Context context, FloatingStatedIcon stateStyle) {
        this(context, stateStyle.backgroundId, stateStyle.loadingId, stateStyle.foregroundId, stateStyle.iconResId, stateStyle.iconTintId, stateStyle.yOffset);
        this.verticalMargin = stateStyle.vMargin;
        this.horizontalMargin = stateStyle.hMargin;
    }

    public FloatingStatedView(Context context, int backgroundId, int loadingId, int foregroundId, int iconResId, int iconTintId
                               , int yOffset) {
        super(context);
        if (mWmLayoutParams != null) {
            // yOffset is already in pixels. For example, CustomerService lowers the window's y by
            // 48dp worth of pixels. This step is skipped when the parent has no window params.
            mWmLayoutParams.y -= yOffset;
        }

        backgroundResId = backgroundId;
        loadingResId = loadingId;
        foregroundResId = foregroundId;
        this.iconResId = iconResId;
        iconTintResId = iconTintId;
    }


    /**
     * Returns true only while the current state equals targetState and its animator is running.
     * The setters use it to avoid rebuilding an animation that is already playing.
     */
    public final boolean isStateAnimating(State targetState) {
        if (state != targetState) {
            return false;
        }
        if (animator == null) {
            return false;
        }
        return animator.isRunning();
    }

    public final void playAnim() {
        if (animator == null) {
            return;
        }

        // This is a no-op while the animator is running. Otherwise the animator is cancelled,
        // reset to its start values and started afresh.
        if (!animator.isRunning()) {
            animator.cancel();
            animator.setupStartValues();
            animator.start();
        }
    }

    /**
     * Drops the animator, so playAnim and the other callbacks do nothing until a setter builds a
     * new one.
     */
    public final void stopAnim() {
        if (animator == null) {
            return;
        }

        animator.cancel();
        animator = null;
    }

    public final void pauseAnim() {
        if (animator == null) {
            return;
        }
        // Any throwable from pause or resume is swallowed, so the visibility callbacks never fail
        // because of the animator.
        try {
            animator.pause();
        } catch (Throwable e) {}
    }

    public final void resumeAnim() {
        if (animator == null) {
            return;
        }
        try {
            animator.resume();
        } catch (Throwable e) {}
    }




    @Override
    public void inflateView() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.svg_floating_stated_view, (ViewGroup) this, true).findViewById(ViewIds17.fl_root);
        // Margins are written into the root's params only when at least one is nonzero. If the
        // cast fails, the layout keeps its own margins.
        if (verticalMargin != 0 || horizontalMargin != 0) {
            try {
                MarginLayoutParams newMarginParam = (MarginLayoutParams)view.getLayoutParams();
                newMarginParam.leftMargin = newMarginParam.rightMargin = horizontalMargin;
                newMarginParam.topMargin = newMarginParam.bottomMargin = verticalMargin;
            } catch (Exception e) {}
        }
        backgroundView = view.findViewById(ViewIds17.iv_background);
        foregroundView = view.findViewById(ViewIds17.iv_foreground);
        loadingView = view.findViewById(ViewIds17.iv_loading);
        iconView = (ImageView) view.findViewById(ViewIds17.iv_icon);

        backgroundView.setBackgroundResource(backgroundResId);
        loadingView.setBackgroundResource(loadingResId);
        foregroundView.setBackgroundResource(foregroundResId);
        // With iconResId 0 the icon keeps whatever the layout gives it, and iconTintResId is never
        // read.
        if (iconResId != 0) {
            iconView.setImageDrawable(ImageUtils.tintDrawable(WwUtil.getDrawable(iconResId), WwUtil.getColor(iconTintResId)));
        }

        // Inflation always ends in NORMAL, which builds and starts the pulse animator.
        setNormal();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animator that was kept after a detach.
        playAnim();
    }

    /**
     * Detaching cancels the animator and keeps it, so attaching again restarts it.
     */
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
        // This does nothing while the children are being inflated, because no animator exists
        // until setNormal runs.
        playAnim();
    }

    /**
     * Removing any child cancels the animator, the same as detaching.
     */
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

        // VISIBLE resumes the animator; INVISIBLE and GONE both pause it. The window-level
        // callback below follows the same rule.
        if (visibility == VISIBLE) {
            resumeAnim();
        }
        else {
            pauseAnim();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == VISIBLE) {
            resumeAnim();
        }
        else {
            pauseAnim();
        }
    }

    /**
     * Swaps the background for the loading ring. It returns early when the spin is already
     * running. Otherwise it stops the pulse and, if a loading drawable and view exist, starts the
     * spin.
     */
    public void setLoading() {
        ViewUtil.setGone(backgroundView);
        ViewUtil.setVisible(loadingView);

        if (isStateAnimating(State.LOADING)) {
            return;
        }

        stopAnim();
        // With no loading drawable the old animator is still stopped, but the state keeps its
        // previous value.
        if (loadingResId == 0 || loadingView == null) {
            return;
        }

        // Spins the loading ring continuously
        ObjectAnimator anim = ObjectAnimator.ofFloat(loadingView, "rotation", 0f, 30 * 360f);
        anim.setInterpolator(new LinearInterpolator());
        // Thirty turns over 60,000 ms is one turn every 2 s at a steady speed. Restarting from 0
        // after 10,800 degrees is seamless because both values are whole turns.
        anim.setDuration(60000);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ObjectAnimator.RESTART);
        animator = anim;
        state = State.LOADING;

        playAnim();
    }

    /**
     * Mirrors setLoading: it shows the background, hides the ring and builds the pulse unless the
     * pulse is already running.
     */
    public void setNormal() {
        ViewUtil.setVisible(backgroundView);
        ViewUtil.setGone(loadingView);

        if (isStateAnimating(State.NORMAL)) {
            return;
        }

        stopAnim();
        if (backgroundResId == 0 || backgroundView == null) {
            return;
        }

        // Pulses the background between 85% and 100% scale
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames that arrive before the background has been laid out (width 0) are
                // skipped, leaving its scale untouched.
                if(getBackgroundView(FloatingStatedView.this).getWidth() <= 0){
                    return;
                }
                // The fraction maps to a scale, for example 0 gives 0.85, 0.5 gives 0.925 and 1
                // gives 1.0. The interpolator eases the motion at both ends.
                float scaleValue = 0.85f + (animation.getAnimatedFraction()*0.15f);
                getBackgroundView(FloatingStatedView.this).setScaleX(scaleValue);
                getBackgroundView(FloatingStatedView.this).setScaleY(scaleValue);
            }
        });
        // REVERSE repeating means one shrink-and-grow cycle takes 4000 ms.
        anim.setDuration(2000);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setRepeatMode(ObjectAnimator.REVERSE);
        animator = anim;
        state = State.NORMAL;

        playAnim();
    }

    /**
     * Static accessor that the pulse update listener uses to reach the current backgroundView on
     * each frame.
     */
    public static View getBackgroundView(FloatingStatedView view) {
        return view.backgroundView;
    }
}
