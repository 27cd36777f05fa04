/*
 * Builds LayoutTransition objects whose child-add, child-remove and bounds-change animations share
 * three ObjectAnimators created once in a static initializer. The change animator animates bounds
 * and scroll position, the appear animator scales a child from zero, and the disappear animator
 * scales and fades it out. build attaches these shared instances to each new transition and then
 * applies the static duration and the per-type start delays, so later edits to those static values
 * affect only transitions built afterwards through build.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.os.Build;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.tencent.wework.common.utils.WwUtil;

public class LayoutTransitionFactory2 implements TransitionFactory {
    @Override
    public int type() {
        return LayoutTransition.CHANGING;
    }

    /**
     * Used for every animator when the class loads, and applied again to each transition in build.
     */
    public static long durationMs = 300;

    /**
     * Applied as the APPEARING start delay; with 300 ms change animations, new children start
     * growing halfway through the siblings' move.
     */
    public static long appearDelayMs = 150;

    /**
     * Applied as the CHANGE_DISAPPEARING delay; equal to durationMs, so siblings close the gap
     * only after the 300 ms disappear animation ends.
     */
    public static long changeDelayMs = 300;

    public static TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public static ObjectAnimator changeAnimator;

    public static ObjectAnimator appearAnimator;

    public static ObjectAnimator disappearAnimator;

    static {
        // Created with no target; the transition assigns each animated child as the target when it
        // runs the animation.
        changeAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null,
                PropertyValuesHolder.ofInt("left", 0, 1),
                PropertyValuesHolder.ofInt("top", 0, 1),
                PropertyValuesHolder.ofInt("right", 0, 1),
                PropertyValuesHolder.ofInt("bottom", 0, 1),
                PropertyValuesHolder.ofInt("scrollX", 0, 1),
                PropertyValuesHolder.ofInt("scrollY", 0, 1)
        );

        // Start delays stay at zero here because per-type delays are set on the transition in
        // build.
        changeAnimator.setStartDelay(0);
        changeAnimator.setDuration(durationMs);
        changeAnimator.setInterpolator(interpolator);

        appearAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f));

        appearAnimator.setStartDelay(0);
        appearAnimator.setDuration(durationMs);
        appearAnimator.setInterpolator(interpolator);

        disappearAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
        disappearAnimator.setStartDelay(0);
        disappearAnimator.setDuration(durationMs);
        disappearAnimator.setInterpolator(interpolator);

    }

    @Override
    public LayoutTransition build() {
        LayoutTransition transition = new LayoutTransition();
        // The same animator instance serves both change types and, where supported, CHANGING.
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, changeAnimator);
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, changeAnimator);
        // The CHANGING transition type exists only from API level 16 (JELLY_BEAN), so it is set
        // only on those versions.
        if (WwUtil.getSdkInt() >= Build.VERSION_CODES.JELLY_BEAN) {
            transition.setAnimator(LayoutTransition.CHANGING, changeAnimator);
        }

        transition.setAnimator(LayoutTransition.APPEARING, appearAnimator);

        transition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnimator);

        transition.setDuration(durationMs);

        transition.setStartDelay(LayoutTransition.APPEARING, appearDelayMs);
        transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, changeDelayMs);

        return transition;
    }


}
