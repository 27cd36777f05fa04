/*
 * Emoji edit text that scrolls its own content inside a scrolling parent. onMeasure records
 * whether the text can scroll, and onTouchEvent then asks the parent not to intercept while it
 * can. When a scroll reaches the top or bottom, onScrollChanged hands touches back to the parent
 * and sets atScrollEdge. dispatchTouchEvent then turns the rest of that gesture into cancel events
 * until the next press clears the flag.
 */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class EmojiconEditTextWithScrollView extends WwEmojiconEditText {
    public boolean atScrollEdge;
    public boolean canScroll;
    public int scrollRange;

    public EmojiconEditTextWithScrollView(Context context) {
        super(context);
        this.atScrollEdge = false;
        setup();
    }

    public final boolean canScrollInside() {
        int scrollY = getScrollY();
        // Range is layout height minus the visible content height; e.g. layout 500, view 300,
        // paddings 20 and 20 gives 500 - 260 = 240.
        int height = getLayout().getHeight() - ((getHeight() - getCompoundPaddingTop()) - getCompoundPaddingBottom());
        this.scrollRange = height;
        if (height == 0) {
            return false;
        }
        // With range 240, scrollY 0 gives true (0 < 239); with a negative range such as -50,
        // scrollY 0 gives false, since text shorter than the view cannot scroll.
        return scrollY > 0 || scrollY < height - 1;
    }

    public final void setup() {
    }

    @Override // android.view.View
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so each new gesture clears the edge flag.
        if (motionEvent.getAction() == 0) {
            this.atScrollEdge = false;
        }
        if (this.atScrollEdge) {
            // Action 3 is ACTION_CANCEL.
            motionEvent.setAction(3);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        this.canScroll = canScrollInside();
    }

    @Override
    public void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        // i2 is the new vertical offset, compared with the range cached by the last measure.
        if (i2 == this.scrollRange || i2 == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            this.atScrollEdge = true;
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        if (this.canScroll) {
            if (!this.atScrollEdge) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return onTouchEvent;
    }

    public EmojiconEditTextWithScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.atScrollEdge = false;
        setup();
    }

    public EmojiconEditTextWithScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.atScrollEdge = false;
        setup();
    }
}
