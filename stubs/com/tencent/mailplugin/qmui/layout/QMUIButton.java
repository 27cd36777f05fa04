// Stand-in for the button of the maker's UI library as bundled in its mail plug-in (com.tencent.mailplugin.qmui),
// which no registry serves: a plain Button.
package com.tencent.mailplugin.qmui.layout;

import android.content.Context;
import android.util.AttributeSet;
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
}
