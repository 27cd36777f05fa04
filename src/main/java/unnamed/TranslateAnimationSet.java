/*
 * Builds an animation set that slides a view from an absolute vertical offset y back to its own
 * position in 300 ms, with no horizontal movement. Fill-after keeps the final position.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class TranslateAnimationSet extends AnimationSet {
    public TranslateAnimation translateAnimation;
    public TranslateAnimationSet(int y) {
        // Passing true makes the child animations share this set's interpolator.
        super(true);
        translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.ABSOLUTE, y,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(300);
        addAnimation(translateAnimation);
        setFillAfter(true);
    }
}
