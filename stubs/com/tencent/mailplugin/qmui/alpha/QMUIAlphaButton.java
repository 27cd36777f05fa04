// Stand-in for the alpha button of the maker's UI library as bundled in its mail plug-in
// (com.tencent.mailplugin.qmui), which no registry serves: a button that shows its pressed and
// disabled states by fading.
package com.tencent.mailplugin.qmui.alpha;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mailplugin.qmui.layout.QMUIButton;

public class QMUIAlphaButton extends QMUIButton {
    private static final float PRESSED_ALPHA = 0.5f;
    private static final float DISABLED_ALPHA = 0.5f;

    public QMUIAlphaButton(Context context) {
        super(context);
    }

    public QMUIAlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIAlphaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        updateAlpha();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateAlpha();
    }

    private void updateAlpha() {
        if (!isEnabled()) {
            setAlpha(DISABLED_ALPHA);
        } else {
            setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
        }
    }
}
