/*
 * Builds one ObjectAnimator that drives a view's alpha from 0 up to 1, holds it there, then brings
 * it back to 0. It does this with four keyframes placed at fractions of the summed duration, and
 * the optional start delay comes before the whole sequence.
 */
package unnamed;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Alpha 渐变动画
 * 渐显-停留-渐隐
 *
 */
public class AlphaAnimations {

    /**
     * @param view               View 视图
     * @param delayMillis        起始延迟多长时间
     * @param fadeInDurationMs   渐显时长
     * @param keepDurationMs     停留时长
     * @param fadeOutDurationMs  渐隐时长
     */
    public static Animator createFadeAnimator(View view, long delayMillis, long fadeInDurationMs,
                                              long keepDurationMs, long fadeOutDurationMs) {

        // Keyframe fractions: with fade-in 300, keep 1000 and fade-out 700, the total is 2000, so
        // full opacity is reached at 0.15 and fading starts at 0.65.
        long fadeOutStartAt = fadeInDurationMs + keepDurationMs;
        float totalDuration = fadeOutStartAt + fadeOutDurationMs;

        PropertyValuesHolder alphaPropertyHolder =
                PropertyValuesHolder.ofKeyframe("alpha",
                        Keyframe.ofFloat(0f, 0),
                        Keyframe.ofFloat(fadeInDurationMs/totalDuration, 1f),
                        Keyframe.ofFloat(fadeOutStartAt/totalDuration, 1f),
                        Keyframe.ofFloat(1f, 0f));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(view, alphaPropertyHolder);

        alphaAnimator.setDuration((long)totalDuration);
        alphaAnimator.setStartDelay(delayMillis);

        return alphaAnimator;
    }
}
