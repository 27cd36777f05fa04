/*
 * A confirmed single tap exits the activity only if it is not already finishing and no selection
 * existed at touch-down; otherwise the tap is ignored. Either way the tap is reported as handled.
 */
package com.tencent.wework.msg.controller;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Simple gesture detection of taps when the user isn't selecting text.
 */
public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ShowBigTextTouchListener editText;

    public TapGestureListener(ShowBigTextTouchListener editText) {
        this.editText = editText;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (!editText.activity.isFinishing()
                && !editText.hasSelection) {
            editText.activity.exitActivity();
        }
        return true;
    }

}
