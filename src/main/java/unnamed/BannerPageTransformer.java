/*
 * Routes each ViewPager page to one of three abstract hooks, chosen by its position relative to
 * the current page: at or left of it, right of it, or more than one page away. Subclasses supply
 * only those three hooks. The static factory turns a TransitionEffect value into a matching
 * concrete transformer and falls back to the default transformer for any unlisted value.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.transformer.TransitionEffect;

public abstract class BannerPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) { // [-Infinity,-1)
            transformOffscreen(page, position);
        } else if (position <= 0) { // [-1,0]
            transformLeft(page, position);
        } else if (position <= 1) { // (0,1]
            transformRight(page, position);
        } else { // (1,+Infinity]
            transformOffscreen(page, position);
        }
    }

    public abstract void transformLeft(View page, float position);

    public abstract void transformRight(View page, float position);

    public abstract void transformOffscreen(View page, float position);

    /**
     * A null transitionEffect makes the enum switch throw NullPointerException before the default
     * branch can apply.
     */
    public static BannerPageTransformer create(TransitionEffect transitionEffect) {
        switch (transitionEffect) {
            case Default:
                return new DefaultPageTransformer();
            case Alpha:
                return new AlphaPageTransformer();
            case Rotate:
                return new RotatePageTransformer();
            case Cube:
                return new CubePageTransformer();
            case Flip:
                return new FlipPageTransformer();
            case Accordion:
                return new AccordionPageTransformer();
            case ZoomFade:
                return new ZoomFadePageTransformer();
            case Fade:
                return new FadePageTransformer();
            case ZoomCenter:
                return new ZoomCenterPageTransformer();
            case ZoomStack:
                return new ZoomStackPageTransformer();
            case Stack:
                return new StackPageTransformer();
            case Depth:
                return new DepthPageTransformer();
            case Zoom:
                return new ZoomPageTransformer();
            default:
                return new DefaultPageTransformer();
        }
    }
}
