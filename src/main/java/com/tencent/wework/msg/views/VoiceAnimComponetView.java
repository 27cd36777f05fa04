/*
 * Animates a voice icon by showing the frame views in frameContainer one after another. The
 * constructor picks the left or right layout from the "direction" attribute, then binds the views
 * and counts the container's children. startAnim hides the static icon and the later frames and
 * calls getAnimDone. That method shows the child at frameIndex and posts itself again after 350
 * ms; after the last child it posts resetFramesTask instead. That task hides the second and third
 * frames and starts the cycle again from index 1. stopAnim removes the pending tasks, resets the
 * index and shows the static icon again.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.LayoutRes10;
import unnamed.Logger7;
import unnamed.ResourceIds20;
import unnamed.StyleableIds2;

public class VoiceAnimComponetView extends RelativeLayout {

    public RelativeLayout frameContainer;
    public ImageView firstFrame;
    public ImageView secondFrame;
    public ImageView thirdFrame;
    public ImageView staticIcon;
    /**
     * Cleared by stopAnim; getAnimDone returns at once while it is false, so a frame task still
     * pending after the stop has no effect.
     */
    public Boolean animEnabled = true;
    public int frameCount = 0;
    public int frameIndex = 0;
    public Boolean animStarted = false;
    public ImageView currentFrame = null;
    /**
     * Hides frames two and three after a full cycle, then posts the next step on frameContainer
     * after 350 ms.
     */
    public Runnable resetFramesTask = new Runnable() {
        @Override
        public void run() {
            secondFrame.setVisibility(View.GONE );
            thirdFrame.setVisibility(View.GONE);
            frameContainer.postDelayed(nextFrameTask, 350L);
        }
    };

    public Runnable nextFrameTask = new Runnable() {
        @Override
        public void run() {
            getAnimDone();
        }
    };

    public VoiceAnimComponetView(Context context, AttributeSet attrs) {
        super(context, attrs);

        String direction = "";
        // 读取属性 选择布局文件
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds2.attrsVoiceAnim);
        try {
            // A missing attribute gives null, which falls through to the right-side layout.
            direction = a.getString(StyleableIds2.attrsDirection);
        } catch (Throwable e) {
            Logger7.v("VoiceAnimComponetView",e);
        }
        // The typed array is recycled after reading, even when reading failed.
        a.recycle();

        // 根据不同的属性加载不同的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        if ("left".equals(direction)) {
            inflater.inflate(LayoutRes10.layoutLeft, this, true);
        } else {

            inflater.inflate(LayoutRes10.layoutRight, this, true);
        }

        bindViews();

    }

    public final void bindViews() {
        frameContainer = (RelativeLayout) findViewById(ResourceIds20.voiceFrameContainer);
        firstFrame = (ImageView) findViewById(ResourceIds20.voiceFrameFirst);
        secondFrame = (ImageView) findViewById(ResourceIds20.voiceFrameSecond);
        thirdFrame = (ImageView) findViewById(ResourceIds20.voiceFrameThird);
        staticIcon = (ImageView) findViewById(ResourceIds20.voiceStaticIcon);

        // The frame count comes from the inflated layout, so the cycle length follows however many
        // children it holds.
        frameCount = frameContainer.getChildCount();
    }

    private void getAnimDone() {
        if (!animEnabled) {
            return;
        }

        // Every child of frameContainer must be an ImageView, or this cast fails.
        currentFrame = (ImageView) frameContainer.getChildAt(frameIndex);
        currentFrame.setVisibility(View.VISIBLE);

        // Example with 3 children: indices 0, 1 and 2 appear 350 ms apart. At 2 the index resets
        // to 1 and the reset runs after 300 ms, so later cycles show the first frame and then
        // build up frames two and three again.
        if (frameIndex == (frameCount - 1)) {
            frameIndex = 1;
            firstFrame.postDelayed(resetFramesTask, 300L);
        } else {
            frameIndex++;
            firstFrame.postDelayed(nextFrameTask, 350L);
        }
    }

    public void startAnim() {
        // Repeated calls do nothing while the animation runs, so tasks are never scheduled twice.
        if (animStarted) {
            return;
        }

        animStarted = true;

        staticIcon.setVisibility(View.INVISIBLE);
        secondFrame.setVisibility(View.INVISIBLE);
        thirdFrame.setVisibility(View.INVISIBLE);

        animEnabled = true;
        getAnimDone();
    }

    public void stopAnim() {
        firstFrame.removeCallbacks(nextFrameTask);
        firstFrame.removeCallbacks(resetFramesTask);
        // frameIndex returns to 0, so the next start begins with the first child.
        animEnabled = animStarted = false;
        frameIndex = 0;

        staticIcon.setVisibility(VISIBLE);
    }
}
