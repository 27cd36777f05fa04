/*
 * A toggle switch built from a track image and a thumb image. The checked flag decides both the
 * on/off drawables and which end of the track the thumb sits at. onLayout works out the thumb
 * position from the track bounds and caches them in fields. setChecked either asks for a new
 * layout or slides the thumb with a short animation. When the animation ends, the thumb is laid
 * out again from those same cached bounds.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.DrawableRes;
import unnamed.LayoutRes;
import unnamed.Logger;
import unnamed.ResourceIds;

public class CommonSwitchView extends RelativeLayout {

    public Animation cursorAnimation;

    public ImageView trackView = null;
    public ImageView thumbView = null;

    public boolean checked = false;

    /**
     * Gap kept between the thumb and the end of the track, 3dp converted to pixels.
     */
    public int thumbMargin = WwUtil.dip2px(3.f);

    /**
     * Bounds cached by onLayout and read by the animation, so they only hold real values after the
     * first layout pass.
     */
    public int trackLeft;
    public int trackRight;
    public int thumbLeft;
    public int thumbRight;
    public int thumbTop;
    public int thumbBottom;

    public CommonSwitchView(Context context) {
        this(context, null);
    }

    /**
     * Direction 1 slides the thumb right, toward on; any other value slides it left. A running
     * animation is cancelled first. Example: track 0..100, thumb 40px wide, margin 6, so the off
     * thumb sits at 6..46. offsetRight is 100 - 46 - 6 = 48, and the thumb moves to 54..94.
     */
    public final void animateCursor(final int direction) {
        if (cursorAnimation != null) {
            cursorAnimation.cancel();
        }

        cursorAnimation = null;

        if (direction == 1) {
            int offsetRight = trackRight - thumbRight - thumbMargin;
            cursorAnimation = new TranslateAnimation(0, offsetRight, 0, 0);
        } else {
            // From the on position 54..94, offsetLeft is 54 - 0 - 6 = 48, so the thumb is
            // translated by -48 back to 6..46.
            int offsetLeft = thumbLeft - trackLeft - thumbMargin;
            cursorAnimation = new TranslateAnimation(0, -offsetLeft, 0, 0);
        }

        cursorAnimation.setDuration(100);
        cursorAnimation.setInterpolator(new LinearInterpolator());
        cursorAnimation.setFillEnabled(true);
        cursorAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.v("CommonSwitchView", "layoutCursor");
                if (direction == 1) {
                    thumbRight = trackRight - thumbMargin;
                    thumbLeft = thumbRight - thumbView.getWidth();
                } else {
                    thumbLeft = trackLeft + thumbMargin;
                    thumbRight = thumbLeft + thumbView.getWidth();
                }

                thumbView.layout(thumbLeft, thumbTop, thumbRight,
                        thumbBottom);

                // Only swaps drawables. setChecked has already flipped checked, so the on/off look
                // changes when the slide finishes, not when it starts.
                relayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        thumbView.startAnimation(cursorAnimation);
    }

    public final void relayout() {
        updateBackground();
    }

    /**
     * Forces the off drawables and unchecked state without a layout pass.
     */
    public final void resetBackground() {
        trackView.setBackgroundResource(DrawableRes.SWITCH_TRACK_OFF);
        thumbView.setBackgroundResource(DrawableRes.SWITCH_THUMB_OFF);
        checked = false;
    }

    public void setCheckedImmediately(boolean checked) {
        setChecked(checked, false);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Runs when this view is inflated from XML, so it starts in the off look.
        resetBackground();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        trackLeft = trackView.getLeft();
        trackRight = trackView.getRight();

        if (checked) {
            thumbRight = trackRight - thumbMargin;
            thumbLeft = thumbRight - thumbView.getWidth();
        } else {
            thumbLeft = trackLeft + thumbMargin;
            thumbRight = thumbLeft + thumbView.getWidth();
        }

        // Drawables are refreshed on every layout, so setChecked without animation also changes
        // the look through its requestLayout.
        updateBackground();
        thumbTop = thumbView.getTop();
        thumbBottom = thumbView.getBottom();

        thumbView
                .layout(thumbLeft, thumbTop, thumbRight, thumbBottom);
    }

    public boolean isChecked() {
        return checked;
    }

    public final void updateBackground() {
        if (checked) {
            thumbView.setBackgroundResource(DrawableRes.SWITCH_THUMB_ON);
            trackView.setBackgroundResource(DrawableRes.SWITCH_TRACK_ON);
        } else {
            thumbView.setBackgroundResource(DrawableRes.SWITCH_THUMB_OFF);
            trackView.setBackgroundResource(DrawableRes.SWITCH_TRACK_OFF);
        }
    }

    public void toggle() {
        setCheckedImmediately(!checked);
    }

    /**
     * Setting the current value returns at once with no animation or layout. async true animates
     * the thumb; false requests a layout, and onLayout places the thumb directly.
     */
    public void setChecked(boolean checked, boolean async) {
        if (checked == this.checked) {
            return;
        }

        this.checked = checked;

        if (async) {
            // 1 means slide to on; 2 means slide to off.
            animateCursor(checked ? 1 : 2);
        } else {
            requestLayout();
        }
    }

    public CommonSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(LayoutRes.COMMON_SWITCH,
                this, true);

        trackView = (ImageView) this
                .findViewById(ResourceIds.SETTINGS_SWITCHVIEW_TRACK);
        thumbView = (ImageView) this
                .findViewById(ResourceIds.SETTINGS_SWITCHVIEW_THUMB);
    }

    /**
     * Only lowers the track alpha to 0.4, and only when checked. The checked state, enabled flag
     * and toggling are not changed.
     */
    public void setSwitchDisable() {
        if (checked)
            trackView.setAlpha(0.4f);
    }
}
