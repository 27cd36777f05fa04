/*
 * Follows its own layout bottom to tell whether the soft keyboard is shown and reports changes
 * through listeners. The first layout records the bottom and reports -1. Later layouts keep the
 * largest bottom seen: a drop larger than KeyboardHeight.threshold marks the keyboard as shown and
 * stores the gap, and a return to the largest bottom marks it as hidden. The layout also passes
 * every touch event, size change and layout pass on to optional listeners, and it can take all
 * touches away from its children.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.AppConfig;
import unnamed.KeyboardHeight;
import unnamed.Logger7;

public class KeyboardListenerRelativeLayout extends RelativeLayout {
    public static interface OnSizeChangedListener {
        public void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public static interface OnTouchEventListener {
        public void handleTouchEvent(MotionEvent motionEvent);
    }

    public static interface OnKeyboardStateChangedListener {
        public void onKeyboardStateChanged(int state);
    }

    public static interface OnLayoutListener {
        public void handleLayout();
    }

    public OnTouchEventListener touchEventListener;
    public OnLayoutListener layoutListener;
    public OnSizeChangedListener sizeChangedListener;
    public OnKeyboardStateChangedListener keyboardStateListener;

    public boolean initialized = false;
    public boolean keyboardShown = false;
    public boolean interceptTouch = false;

    /**
     * Largest bottom seen so far. It only ever grows, and the keyboard state is measured against
     * it.
     */
    public int maxHeight = 0;

    public KeyboardListenerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The listener sees each event before the children do, but it cannot consume the event.
        if (touchEventListener != null) {
            touchEventListener.handleTouchEvent(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // While the flag is set, every gesture goes to this layout's own touch handling instead of
        // to its children.
        return interceptTouch || super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);

            if (!initialized) {
                initialized = true;
                // The first bottom is taken as the baseline even if the keyboard is already open,
                // because the state is judged only against bottoms seen later.
                maxHeight = b;
                if (keyboardStateListener != null) {
                    keyboardStateListener.onKeyboardStateChanged(-1);
                }
            } else {
                maxHeight = maxHeight < b ? b : maxHeight;
            }

            // bottom shrunk well below the largest seen bottom: the keyboard is shown
            if (initialized) {
                // Example: the baseline is 1920 and the bottom becomes 1100, so the gap is 820. If
                // that is above the threshold, the state becomes shown and 820 is stored as the
                // height. -3 is reported only on changed layouts, so it can repeat while the
                // keyboard stays up.
                if (maxHeight - b > KeyboardHeight.threshold) {
                    keyboardShown = true;
                    KeyboardHeight.setHeight(Math.abs(b - maxHeight));
                    if (keyboardStateListener != null && changed) {
                        keyboardStateListener.onKeyboardStateChanged(-3);
                    }
                }
            }

            // bottom back at the largest seen bottom: the keyboard is hidden
            if (initialized && keyboardShown) {
                // The bottom must match the largest one exactly. -2 fires once per shown spell,
                // because the flag is cleared here.
                if (maxHeight == b) {
                    keyboardShown = false;
                    if (keyboardStateListener != null) {
                        keyboardStateListener.onKeyboardStateChanged(-2);
                    }
                }
            }

            // Runs after the keyboard checks, on every layout pass.
            if (null != layoutListener) {
                layoutListener.handleLayout();
            }
        } catch (Throwable throwable) {
            Logger7.error("KeyboardListenerRelativeLayout", "onLayout e", throwable);

            // Only a debug build that is not a release passes the error back up. In all other
            // builds it is logged and swallowed, and the listeners after the failing step are not
            // called.
            if (AppConfig.isRelease || !AppConfig.isDebug)
                return;

            throw throwable;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Logs all four values, then passes them on to the listener if one is set.
        Logger7.info("KeyboardListenerRelativeLayout", "onSizeChanged", w, h, oldw, oldh);
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public void setInterceptTouchEvent(boolean intercept) {
        interceptTouch = intercept;
    }

    public void setOnKeyboardStateChangedListener(OnKeyboardStateChangedListener l) {
        keyboardStateListener = l;
    }

    public void setOnLayoutListener(OnLayoutListener l) {
        layoutListener = l;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener l) {
        sizeChangedListener = l;
    }

    public void setOnTouchEventListener(OnTouchEventListener l) {
        touchEventListener = l;
    }
}
