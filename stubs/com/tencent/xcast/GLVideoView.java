// Stand-in for the maker's video rendering SDK (com.tencent.xcast), which no registry serves and which is
// not rebuilt here (a renderer): the rendering state of one video surface: its scale type.
package com.tencent.xcast;

import android.widget.ImageView;

public class GLVideoView {
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
