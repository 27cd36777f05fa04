// Stand-in for the maker's UI layout library (com.tencent.mailplugin.qmui.layout), which no
// registry serves: a FrameLayout whose corners are rounded to a radius, its content clipped to
// the rounded outline (as QMUILinearLayout here).
package com.tencent.mailplugin.qmui.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class QMUIFrameLayout extends FrameLayout {
    private int radius;

    public QMUIFrameLayout(Context context) {
        super(context);
    }

    public QMUIFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getRadius() {
        return radius;
    }

    /** Rounds the corners to this radius in pixels (0: square corners, no clipping). */
    public void setRadius(int radius) {
        this.radius = radius;
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), QMUIFrameLayout.this.radius);
                }
            });
            setClipToOutline(true);
        } else {
            setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            setClipToOutline(false);
        }
        invalidateOutline();
    }
}
