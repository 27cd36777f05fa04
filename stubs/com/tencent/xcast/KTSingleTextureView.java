// Stand-in for the maker's video rendering SDK (com.tencent.xcast), which no registry serves and which is
// not rebuilt here (a renderer): the texture surface inside a GLSingleVideoView, with its rendering
// state; nothing is drawn on it.
package com.tencent.xcast;

import android.content.Context;
import android.view.TextureView;

public class KTSingleTextureView extends TextureView {
    private final GLVideoView videoView = new GLVideoView();

    public KTSingleTextureView(Context context) {
        super(context);
    }

    public GLVideoView getVideoView() {
        return videoView;
    }
}
