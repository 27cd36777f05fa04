// Stand-in for the maker's video rendering SDK (com.tencent.xcast), which no registry serves and which is
// not rebuilt here (a renderer): the events a video view reports.
package com.tencent.xcast;

public interface IRenderControl {

    interface VideoViewEvent {
        /** The size of the picture the view shows changed. */
        void onImageSizeChange(int width, int height);
    }
}
