/*
 * Emoji-capable text view that, once a ClickableMovementMethod is set, reports that method's
 * consumed flag from onTouchEvent instead of the text view's own result.
 */
package com.tencent.wework.moments.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.rockerhieu.emojicon.EmojiconTextView;

import unnamed.ClickableMovementMethod;

public class MySpannableTextView extends EmojiconTextView {

    public ClickableMovementMethod linkTouchMovementMethod;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event always goes to the superclass first, so the text view and its movement method
        // process it before the return value is chosen.
        boolean res = super.onTouchEvent(event);
        if (linkTouchMovementMethod != null) {
            return linkTouchMovementMethod.getConsumed();
        }
        return res;
    }

    public MySpannableTextView(Context context) {
        super(context);
    }
    
    public MySpannableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MySpannableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing null brings back the superclass result in onTouchEvent.
     */
    public void setLinkTouchMovementMethod(ClickableMovementMethod clickableMovementMethod) {
        this.linkTouchMovementMethod = clickableMovementMethod;
    }
}
