/*
 * Builds LayoutTransition objects from five shared static animators that are set up once, in the
 * static initializer, before any build() call can run. Children that appear or disappear fade
 * through alpha, while the three change types animate bounds and scroll. The change-disappearing
 * and changing animators are clones of change-appearing, so they inherit its property holders and
 * 300 ms duration. Each build() wires the same animator instances into a fresh transition and
 * overrides two per-type start delays.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.tencent.wework.common.utils.WwUtil;

/**
 * LayoutTransition具体参数值实现
 */

public class AnimatedLayoutTransition implements TransitionFactory {

    /**
     * 动画特效持续时间（毫秒）
     */
    public static long duration = 300;

    /**
     * Shared by all five animators; reassigning it after class initialization does not reach them,
     * because the static block has already applied it.
     */
    public static TimeInterpolator interpolator = new AccelerateDecelerateInterpolator ();

    /*
     * ChangeAppearing
     */
    public static ObjectAnimator changeAppearingAnimator = ObjectAnimator.ofPropertyValuesHolder (
            (Object) null, PropertyValuesHolder.ofInt ("left", 0, 1), PropertyValuesHolder.ofInt ("top", 0, 1),
            PropertyValuesHolder.ofInt ("right", 0, 1), PropertyValuesHolder.ofInt ("bottom", 0, 1),
            PropertyValuesHolder.ofInt ("scrollX", 0, 1), PropertyValuesHolder.ofInt ("scrollY", 0, 1));

    /*
     * ChangeDisappearing
     */
    public static ObjectAnimator changeDisappearingAnimator;

    /*
     * Changing
     */
    public static ObjectAnimator changingAnimator;

    /*
     * Appearing
     */
    public static ObjectAnimator appearingAnimator = ObjectAnimator.ofFloat (
            null, "alpha", 0, 1);

    /*
     * Disappearing
     */
    public static ObjectAnimator disappearingAnimator = ObjectAnimator.ofFloat (
            null, "alpha", 1, 0);

    static {
        changeAppearingAnimator.setDuration (duration);
        changeAppearingAnimator.setStartDelay (0);
        changeAppearingAnimator.setInterpolator (interpolator);
        // The clone is taken after the duration is set, so it already carries 300 ms without its
        // own setDuration call.
        changeDisappearingAnimator = changeAppearingAnimator.clone ();
        changeDisappearingAnimator.setStartDelay (0);
        changeDisappearingAnimator.setInterpolator (interpolator);
        changingAnimator = changeAppearingAnimator.clone ();
        changingAnimator.setStartDelay (0);
        changingAnimator.setInterpolator (interpolator);

        appearingAnimator.setDuration (duration);
        appearingAnimator.setStartDelay (0);
        appearingAnimator.setInterpolator (interpolator);
        disappearingAnimator.setDuration (duration);
        disappearingAnimator.setStartDelay (0);
        disappearingAnimator.setInterpolator (interpolator);
    }

    /**
     * 创建LayoutTransition具体实现
     *
     * @return LayoutTransition具体实现
     */
    @Override
    public LayoutTransition build() {
        LayoutTransition transition = new LayoutTransition ();
        transition.setAnimator (LayoutTransition.CHANGE_APPEARING, changeAppearingAnimator);
        transition.setAnimator (LayoutTransition.CHANGE_DISAPPEARING, changeDisappearingAnimator);
        // LayoutTransition.CHANGING exists only from Jelly Bean (API 16), so older devices keep
        // the transition's default for that type.
        if (WwUtil.getSdkVersion () >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            transition.setAnimator (LayoutTransition.CHANGING, changingAnimator);
        }
        transition.setAnimator (LayoutTransition.APPEARING, appearingAnimator);
        transition.setAnimator (LayoutTransition.DISAPPEARING, disappearingAnimator);
        // These per-type delays replace the 0 set on the animators; with 300 ms duration the
        // appearing fade runs from 200 ms to 500 ms after the layout change.
        transition.setStartDelay (LayoutTransition.APPEARING, 200);
        transition.setStartDelay (LayoutTransition.CHANGE_DISAPPEARING, 100);
        return transition;
    }

    /**
     * 返回类型
     *
     * @return 类型为0
     */
    @Override
    public int type() {
        // Fixed at 0 for every instance.
        return 0;
    }

}
