// Stand-in for the maker's street view SDK (com.tencent.tencentmap.streetviewsdk), which no registry serves;
// the panorama renderer is not rebuilt: the view shows a plain backdrop and hands out its panorama.
package com.tencent.tencentmap.streetviewsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StreetViewPanoramaView extends FrameLayout {
    private final StreetViewPanorama panorama = new StreetViewPanorama(this);

    public StreetViewPanoramaView(Context context) {
        this(context, null);
    }

    public StreetViewPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8ECEF);
    }

    public StreetViewPanorama getStreetViewPanorama() {
        return panorama;
    }
}
