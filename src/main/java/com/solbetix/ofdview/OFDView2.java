package com.solbetix.ofdview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The SDK's annotation layer of a reader view, placed inside an OFDView (the page ratio and
 * annotation lookups go through that parent; see DataWrapper.getAnnotationModelInside).
 * Stand-in, like OFDView: the layer itself draws nothing.
 */
public class OFDView2 extends RelativeLayout {

    public OFDView2(Context context) {
        super(context);
    }

    public OFDView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
