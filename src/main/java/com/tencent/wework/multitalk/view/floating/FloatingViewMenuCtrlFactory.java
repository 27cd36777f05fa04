/*
 * Abstract factory for floating stated views that open a popup menu. create builds a view whose
 * show step is skipped by isAlwaysHide and reported through onViewShown. It builds the menu from
 * the subclass's createMenuConfig, binds a click that toggles the menu and a touch listener that
 * dismisses it when a drag starts, then attaches the view to the window. Subclasses must supply
 * createMenuConfig and may override isAlwaysHide and onViewShown.
 */
package com.tencent.wework.multitalk.view.floating;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.FloatWindowView;
import unnamed.Logger3;
import unnamed.PopupMenuHost;
import unnamed.PreloadFlag;
import unnamed.VoipSdkStub;
import unnamed.ViewFactory;

public abstract class FloatingViewMenuCtrlFactory implements ViewFactory<FloatingStatedView> {
    public final VoipSdkStub icon;
    public final FloatingStatedIcon icon2;

    public FloatingViewMenuCtrlFactory(VoipSdkStub icon, FloatingStatedIcon icon2) {
        this.icon = icon;
        this.icon2 = icon2;
    }

    @Override
    public FloatingStatedView create(@NonNull Context context) {
        // One flag is shared by the view's hasLockedLocationInScreen and the gesture listener. It
        // becomes true on touch-down and false on the first scroll or fling.
        final PreloadFlag<Boolean> lockedFlag = new PreloadFlag<>(Boolean.FALSE);
        lockedFlag.setValue(Boolean.FALSE);

        final FloatingStatedView floatingView = new FloatingStatedView(context, icon2) {
            @Override
            public boolean hasLockedLocationInScreen() {
                return lockedFlag.getValue();
            }

            @Override
            public void show() {
                // When always hidden, the view is set GONE; super.show and onViewShown are both
                // skipped.
                if (FloatingViewMenuCtrlFactory.this.isAlwaysHide()) {
                    Logger3.log("FloatingViewRemoteCtrlFactory", "show ignored when alwaysHide()");
                    setVisibility(GONE);
                    return;
                }
                // The view is reattached only when icon.isWorking() returns true and the view is
                // not already attached.
                if (FloatingViewMenuCtrlFactory.this.icon.isWorking() && !isAttachedToWindow()) {
                    attachToWindow();
                }
                super.show();

                FloatingViewMenuCtrlFactory.this.onViewShown(this);
            }
        };

        final PopupMenuHost menuHost = new PopupMenuHost(createMenuConfig());

        // The same menuHost serves both paths: the click listener toggles it, and the interrupt
        // runnable dismisses it when a drag begins.
        bindClickAndTouch(floatingView, new FloatingMenuClickListener(this, menuHost, floatingView), new Runnable() {
            @Override
            public void run() {
                menuHost.dismiss();
            }
        }, lockedFlag);

        // The view is attached once here, before it is returned; show may reattach it later.
        floatingView.attachToWindow();

        return floatingView;
    }

    public boolean isAlwaysHide() {
        return false;
    }

    public abstract PopupMenuHost.PopupMenuItem createMenuConfig();

    public void onViewShown(final FloatWindowView view) {
    }

    /**
     * Turns raw touches into a confirmed tap, which fires the click listener, or a drag, which
     * runs the interrupt action once per press.
     */
    public static class GestureClickTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
        public final GestureDetector gestureDetector;
        public final View.OnClickListener clickListener;
        public final Runnable interruptAction;
        public final PreloadFlag<Boolean> pressedFlag;

        public View touchedView;

        public GestureClickTouchListener(Context context, View.OnClickListener clickListener, Runnable interruptAction, PreloadFlag<Boolean> pressedFlag) {
            gestureDetector = new GestureDetector(context, this);
            this.clickListener = clickListener;
            this.interruptAction = interruptAction;
            this.pressedFlag = pressedFlag;
            try {
                MotionEvent motionEvent = MotionEvent.obtain(0, 0, 0, 0, 0, 0);
                motionEvent.getDeviceId();
                motionEvent.recycle();
            } catch (Throwable ignored) {
            }
        }


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The view is stored because onSingleTapConfirmed receives no view, yet the click
            // listener needs one.
            touchedView = v;
            // Because onDown returns true, the down event is consumed and the rest of the gesture
            // keeps arriving at this listener.
            return gestureDetector.onTouchEvent(event);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            pressedFlag.setValue(Boolean.TRUE);
            // must return true to notify the remain gesture events
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (clickListener != null) {
                clickListener.onClick(touchedView);
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // In a drag made of many scroll events, only the first one sees the flag set and
            // dismisses the menu; clearing the flag stops the later events from repeating it.
            runIfPressed();
            // clear flag
            this.pressedFlag.setValue(Boolean.FALSE);
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            runIfPressed();
            // clear pressed flag
            this.pressedFlag.setValue(Boolean.FALSE);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * Runs the interrupt action only while the flag is set, and skips it when no action was
         * given.
         */
        public final void runIfPressed() {
            if (!this.pressedFlag.getValue()) {
                return;
            }
            if (interruptAction != null) {
                interruptAction.run();
            }
        }

    }

    public static void bindClickAndTouch(View view, View.OnClickListener clickListener, Runnable interruptAction, PreloadFlag<Boolean> pressedFlag) {
        // The click listener is also set directly, so clicks performed without touch still reach
        // it.
        view.setOnClickListener(clickListener);

        // clicks are dispatched from the gesture detector's confirmed single tap
        view.setOnTouchListener(new FloatingViewMenuCtrlFactory.GestureClickTouchListener(view.getContext(), clickListener, interruptAction, pressedFlag));
    }

}
