// Stand-in for the maker's video rendering SDK (com.tencent.xcast), which no registry serves and which is
// not rebuilt here (a renderer): one stream's video view. It keeps the stream id, the mirroring and
// the scale type (on its texture child, where the call screens read it back); no frames arrive, so
// it draws nothing and has no picture size to report.
package com.tencent.xcast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GLSingleVideoView extends XCRootView {
    private final KTSingleTextureView textureView;
    private String viewId;

    public GLSingleVideoView(Context context) {
        this(context, null);
    }

    public GLSingleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new KTSingleTextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public void setVideoViewMirrored(boolean mirrored) {
        textureView.setScaleX(mirrored ? -1f : 1f);
    }

    public void setVideoViewScale(XCRootView.ScaleType scaleType) {
        ImageView.ScaleType type;
        if (scaleType == XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP) {
            type = ImageView.ScaleType.CENTER_CROP;
        } else if (scaleType == XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE) {
            type = ImageView.ScaleType.CENTER_INSIDE;
        } else {
            type = ImageView.ScaleType.FIT_CENTER;
        }
        textureView.getVideoView().setScaleType(type);
    }

    /** No frames arrive here, so the listener would never hear of a picture size; it is not kept. */
    public void setVideoViewEvent(IRenderControl.VideoViewEvent event) {
    }
}
