/*
 * Feeds every touch on the big text into a lazily created GestureDetector that drives
 * TapGestureListener. On each ACTION_DOWN it first records whether text is selected at that
 * moment. A tap that begins while a selection exists therefore does not close the activity.
 */
package com.tencent.wework.msg.controller;

import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ShowBigTextTouchListener implements View.OnTouchListener {

    public final ShowBigTextActivity activity;
    public GestureDetector gestureDetector;
    public boolean hasSelection;

    public GestureDetector.SimpleOnGestureListener gestureListener;

    public ShowBigTextTouchListener(ShowBigTextActivity activity) {
        this.activity = activity;
        hasSelection = false;
        this.gestureListener = new TapGestureListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getSelectedText also overwrites the activity's stored selection on each touch-down.
            hasSelection = !TextUtils.isEmpty(activity.getSelectedText());
        }
        if (gestureDetector == null) {
            gestureDetector =
                    new GestureDetector(activity, gestureListener);
        }
        return gestureDetector.onTouchEvent(event);
    }

}
