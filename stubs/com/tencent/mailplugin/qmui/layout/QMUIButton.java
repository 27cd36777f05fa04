// Stand-in for the button of the maker's UI library as bundled in its mail plug-in (com.tencent.mailplugin.qmui),
// which no registry serves: a plain Button.
package com.tencent.mailplugin.qmui.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Button;

public class QMUIButton extends Button {
    public QMUIButton(Context context) {
        super(context);
    }

    public QMUIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Rounds the button's corners to radius pixels (0: square). */
    public void setRadius(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
    }
}
