/*
 * Fades a view from fully opaque to transparent over 300 ms after a 300 ms start offset, and keeps
 * it transparent once the animation ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

public class FadeOutAnimation2 extends AnimationSet
{
    public AlphaAnimation alphaAnimation;

    public FadeOutAnimation2()
    {
        super(true);
        alphaAnimation = new AlphaAnimation(1.f, 0.f);
        alphaAnimation.setStartOffset(300);
        alphaAnimation.setDuration(300);
        this.addAnimation(alphaAnimation);
        this.setFillAfter(true);
    }
}
