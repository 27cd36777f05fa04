// Stand-in for the maker's video rendering SDK (com.tencent.xcast), which no registry serves and which is
// not rebuilt here (a renderer): the base of its video views, and the scale types a video is shown with.
package com.tencent.xcast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XCRootView extends FrameLayout {

    public enum ScaleType {
        XC_SCALE_TYPE_AUTO,
        XC_SCALE_TYPE_CENTER_CROP,
        XC_SCALE_TYPE_CENTER_INSIDE
    }

    public XCRootView(Context context) {
        super(context);
    }

    public XCRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
