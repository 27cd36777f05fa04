/*
 * Fades a view from fully opaque to fully transparent over 300 ms, and fill-after keeps it
 * transparent once the animation ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

public class FadeOutAnimation extends AnimationSet {
    public FadeOutAnimation() {
        super(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300L);
        this.addAnimation(alphaAnimation);
        this.setFillAfter(true);
    }
}
