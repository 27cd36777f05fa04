/*
 * A variant of the tool panel that sits at the left edge and reports a tap or a rightward swipe
 * through the ButtonListener. It uses its own window params, a layout without background and its
 * own inflateView, which sets only paddedView. attachToWindow inflates the view and adds it to the
 * window manager. onTouchEvent widens the right padding on the first touch down and watches
 * horizontal drags for a swipe past SLIDE_THRESHOLD. Once created, a GestureDetector gets every
 * event and detects single taps.
 */
package com.tencent.wework.msg.model;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.Logger3;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class ToolPanelSlideView extends ToolPanelFloatingView {
    public ToolPanelSlideView(Context context) {
        super(context);
        // Overwrites the LAYOUT_PARAMS values the parent constructor just copied, again as a copy
        // owned by this instance.
        mWmLayoutParams.copyFrom(ToolPanelSlideView.slideLayoutParams);
    }

    @Override
    public void updateLocationWhenMove(int x, int y) {
        if (mAlwaysInTapRegion) {
            int deltaX = x - mDownPosition.x;
            int deltaY = y - mDownPosition.y;
            int distance = Math.abs(deltaX) > Math.abs(deltaY) ? Math.abs(deltaX) : Math.abs(deltaY);
            if (distance > mTouchSlop) {
                mAlwaysInTapRegion = false;
            }
        } else {
            // Unlike the parent, this puts the touch y at the panel's vertical middle: with height
            // 80 px and touch y 500, the panel top goes to 460.
            updateLocationInScreen(mWmLayoutParams.x, y - this.getMeasuredHeight() / 2);
        }
    }

    @Override
    public void inflateView() {
        // Does not call the parent's inflateView, so rootView, the icon fields and the margins are
        // not set here.
        paddedView = LayoutInflater.from(getContext()).inflate(ResourceIds6.toolPanelNoBgLayout, this, true);
        paddedView = paddedView.findViewById(ViewIds4.toolPanelRoot);
    }

    public View paddedView;

    /**
     * Computed once when the class loads; at a density of 2, 25 dp is 50 px.
     */
    public static final int SLIDE_THRESHOLD = WwUtil.dip2px(25);


    @Override
    public void attachToWindow() {
        Logger3.logInfo("ToolPanelSlideView", "attachToWindow");
        // Inflation happens here, right before addView; a failure in either is logged and the
        // panel is not attached.
        try {
            inflateView();
            mWindowManager.addView(this, mWmLayoutParams);
        } catch (Exception e) {
            Logger3.logError("ToolPanelSlideView", "attachToWindow err: ", e);
        }
    }

    public PointF touchDownPoint;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The detector is created on the first down only, and only then is the right
                // padding widened to 12 dp + SLIDE_THRESHOLD + 20 dp = 57 dp.
                if (null == this.gestureDetector) {
                    this.gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            if (null != listener) {
                                listener.onPanelClick();
                            }

                            return listener != null;
                        }
                    });

                    paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop(),
                            WwUtil.dip2px(12) + SLIDE_THRESHOLD + WwUtil.dip2px(20), paddedView.getPaddingBottom());
                }

                // Raw coordinates are relative to the screen, so the swipe offset does not shift
                // when the window moves.
                touchDownPoint = new PointF(ev.getRawX(), ev.getRawY());
                Logger3.logValue("ToolPanelSlideView", "onTouchEvent mStartTouch", touchDownPoint);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE: {
                // Every up, cancel or outside event ends the swipe and sets the right padding back
                // to 12 dp.
                touchDownPoint = null;
                paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop(),
                        WwUtil.dip2px(12), paddedView.getPaddingBottom());
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (null != this.touchDownPoint) {
                    float offset = ev.getRawX() - this.touchDownPoint.x;
                    // Only rightward drags count. At density 2, a down at raw x 100 followed by a
                    // move to 151 gives offset 51 > 50 and fires onPanelClick. Clearing
                    // touchDownPoint stops further moves in the same gesture from firing again.
                    if (offset > 0) {
                        if (offset > SLIDE_THRESHOLD) {
                            Logger3.logValue("ToolPanelSlideView", "onTouchEvent offset", offset);

                            if (null != listener) {
                                listener.onPanelClick();
                            }

                            this.touchDownPoint = null;
                        }
                    }
                }
                break;
            }
        }

        // When the detector does not report the event as handled, the parent's onTouchEvent gets
        // it; onSingleTapConfirmed reports handled only when a listener is set.
        return (null != this.gestureDetector && this.gestureDetector.onTouchEvent(ev)) || super.onTouchEvent(ev);
    }

    public GestureDetector gestureDetector;

    public static final WindowManager.LayoutParams slideLayoutParams = new WindowManager.LayoutParams();

    static {
        slideLayoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        slideLayoutParams.format = PixelFormat.RGBA_8888;
        slideLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        slideLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        slideLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        slideLayoutParams.x = 0;
        slideLayoutParams.y = SCREEN_HEIGHT - WwUtil.dip2px(140);
        // Unlike the parent, this adds FLAG_LAYOUT_IN_SCREEN; the panel starts at x 0 and 140 dp
        // above SCREEN_HEIGHT.
        slideLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    }
}
