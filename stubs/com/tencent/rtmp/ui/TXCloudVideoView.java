package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Stand-in for the real-time video SDK's video view, whose native SDK is not served: a plain
 * FrameLayout that holds the texture view a stream is drawn into.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given texture view, in place of any shown before, filling this view. */
    public void addVideoView(TextureView videoView) {
        removeAllViews();
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Lets go of the shown video. */
    public void onDestroy() {
        removeAllViews();
    }
}
