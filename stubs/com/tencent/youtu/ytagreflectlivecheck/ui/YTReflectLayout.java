package com.tencent.youtu.ytagreflectlivecheck.ui;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/* Stand-in for the face liveness SDK (not in the tree, the maker's): called members only. */

/** The layer whose colour the reflection check changes: drawn through the colour filter it gets. */
public class YTReflectLayout extends FrameLayout {

    private final Paint paint = new Paint();

    public YTReflectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorMatrixColorFilter(ColorMatrixColorFilter filter) {
        paint.setColorFilter(filter);
        setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
