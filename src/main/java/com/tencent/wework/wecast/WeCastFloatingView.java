/*
 * Draws a draggable floating button in its own window over other content. The view is added to a
 * WindowManager with overlay layout params and follows the finger once a drag leaves the touch
 * slop. On release it animates horizontally to the nearer screen edge, and a short tap rather than
 * a drag becomes performClick. Callers set the layout id, image and text, then call
 * attachToWindow, which inflates the content once and adds the window; show and hide toggle
 * visibility, and dismiss removes the window. Screen size and the window templates are static and
 * shared by all instances.
 */
package com.tencent.wework.wecast;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.Logger;

public class WeCastFloatingView extends RelativeLayout {
    /**
     * Screen size is read once when the class loads, so every instance and all snapping and
     * animation math use these values.
     */
    public static final long tapTimeout = ViewConfiguration.getTapTimeout();
    public static final int screenWidth = WwUtil.getScreenWidth();
    public static final int screenHeight = WwUtil.getScreenHeight();
    /**
     * This midline chooses the snap side and scales animation time. For a 1080 px wide screen it
     * is 541.
     */
    public static final int halfScreenWidth = screenWidth / 2 + 1;
    /**
     * Read only in the constructor, so changing it affects only views created afterwards.
     */
    public static boolean useActivityWindow = true;
    /**
     * Both templates wrap the content, anchor it top-left at x = screenWidth and 200 dp above the
     * bottom, and stay unfocusable and non-modal so touches outside pass to windows beneath.
     * appParams adds FLAG_LAYOUT_IN_SCREEN.
     */
    public static final WindowManager.LayoutParams activityParams = new WindowManager.LayoutParams();
    public static final WindowManager.LayoutParams appParams;

    public final WindowManager windowManager;
    public int touchSlop;
    public int imageResId;
    public CharSequence text;
    public int layoutId;
    public ImageView imageView;
    public TextView textView;
    public WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    /**
     * Uptime after which a MOVE clears the pressed state. It is set on each DOWN.
     */
    public long pressDeadline = 0;
    public Point downPoint = new Point();
    /**
     * Stays true until the finger moves beyond touchSlop from downPoint. Dragging begins only
     * after that, and UP can click only while this is still true.
     */
    public boolean isTapCandidate = true;
    public ValueAnimator animator = null;

    static {
        // Android O and later need TYPE_APPLICATION_OVERLAY for such windows, while earlier
        // versions use TYPE_SYSTEM_ALERT.
        int systemVersion = Build.VERSION.SDK_INT;
        activityParams.type = systemVersion >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        activityParams.format = PixelFormat.RGBA_8888;
        activityParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        activityParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        activityParams.gravity = Gravity.TOP | Gravity.LEFT;
        activityParams.x = screenWidth;
        activityParams.y = screenHeight - WwUtil.dip2px(200);
        activityParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        appParams = new WindowManager.LayoutParams();
        appParams.type = systemVersion >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        appParams.format = PixelFormat.RGBA_8888;
        appParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        appParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        appParams.gravity = Gravity.TOP | Gravity.LEFT;
        appParams.x = screenWidth;
        appParams.y = screenHeight - WwUtil.dip2px(200);
        appParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    public WeCastFloatingView(Context context) {
        super(context);
        // With useActivityWindow false and an Activity context, the view uses the Activity's
        // window manager and activityParams. In every other case, including the default true, it
        // uses the application window manager and appParams. The template is copied into this
        // view's own params, so moving one view leaves the shared static params unchanged.
        if (!useActivityWindow && context instanceof Activity) {
            this.windowManager = ((Activity)context).getWindowManager();
            this.layoutParams.copyFrom(activityParams);
        } else {
            this.windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            this.layoutParams.copyFrom(appParams);
        }
        ViewConfiguration viewConfig = ViewConfiguration.get(context);
        // Half the system slop, so a drag starts after a smaller movement than a standard view
        // needs.
        this.touchSlop = viewConfig.getScaledTouchSlop() / 2;
    }

    /**
     * Static helpers that the animation listener uses to read the params and move the window.
     */
    public static WindowManager.LayoutParams paramsOf(WeCastFloatingView ballFloatingView) {
        return ballFloatingView.layoutParams;
    }

    public static void moveView(WeCastFloatingView view, int x, int y) {
        view.updateLocation(x, y);
    }

    /**
     * The layout id must be set before this call, because inflateContent reads it only here; image
     * and text may be set later. Failures while inflating or adding are logged and swallowed,
     * which leaves the view unattached.
     */
    public void attachToWindow() {
        Logger.info("WeCastFloatingView", "attachToWindow");
        try {
            inflateContent();
            windowManager.addView(this, this.layoutParams);
        } catch (Exception e) {
            Logger.error("WeCastFloatingView", "attachToWindow err: ", e);
        }
    }

    public void dismiss() {
        Logger.info("WeCastFloatingView", "dismiss");
        try {
            windowManager.removeView(this);
        } catch (Exception e) {
            Logger.error("WeCastFloatingView", "dismiss err: ", e);
        }
    }

    /**
     * A running snap animation is ended first. end() applies the final value, so the view lands at
     * the edge before it is hidden.
     */
    public void hide() {
        Logger.info("WeCastFloatingView", "hide");
        if (isAnimating()) {
            this.animator.end();
        }
        setVisibility(GONE);
    }

    /**
     * Runs only until imageView exists. A layoutId of -1 skips inflation. If inflation fails or
     * the layout has no android.R.id.icon view, a bare ImageView is added instead of the inflated
     * layout. The stored image and text are then replayed, since the setters may have run before
     * these views existed.
     */
    public final void inflateContent() {
        if (imageView == null) {
            View contentView = null;
            try {
                if (-1 != layoutId) {
                    contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
                    imageView = contentView.findViewById(android.R.id.icon);
                    textView = contentView.findViewById(android.R.id.content);
                }
            } catch (Exception ignore) {}
            if (imageView == null) {
                contentView = (View)(imageView = new ImageView(getContext()));
            }
            if (contentView != null) {
                setImageResource(this.imageResId);
                setText(this.text);
                addView(contentView);
            }
        }
    }

    public final boolean isAnimating() {
        return this.animator != null && animator.isStarted() && animator.isRunning();
    }

    public void show() {
        Logger.info("WeCastFloatingView", "show");
        setVisibility(VISIBLE);
    }

    /**
     * Ignored while an animation runs. Moves x from startX to startX + distance and keeps the
     * current y. Duration grows with distance, so crossing half the screen takes 500 ms, and on a
     * 1080 px screen 270 px takes 270 * 500 / 541 = 249 ms.
     */
    public final void animateToEdge(final int distance, final int startX) {
        if (isAnimating()) return;
        this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                int offset = (int) (distance * value);
                WeCastFloatingView view = WeCastFloatingView.this;
                WeCastFloatingView.moveView(view, startX + offset, WeCastFloatingView.paramsOf(view).y);
            }
        });
        animator.setDuration((long) (Math.abs(distance) * 500.0 / halfScreenWidth));
        animator.start();
    }

    /**
     * Writes the new position into this view's params and lays the window out again. A failure,
     * for example when the view is not attached, is logged.
     */
    public final void updateLocation(int x, int y) {
        try {
            layoutParams.x = x;
            layoutParams.y = y;
            windowManager.updateViewLayout(this, layoutParams);
        } catch (Exception e) {
            Logger.error("WeCastFloatingView", "updateLocationInScreen err: ", e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches during the snap animation are not consumed, so the view cannot be grabbed while
        // it moves.
        if (isAnimating()) return false;
        final int rawX = (int) ev.getRawX();
        final int rawY = (int) ev.getRawY();
        int actionMasked = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (actionMasked) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手后吸附到最近的左右屏幕边缘
                int[] location = new int[2];
                getLocationOnScreen(location);
                final int width = getMeasuredWidth();
                // The side is chosen by the view's centre. On a 1080 px screen, a 100 px view at x
                // 300 has centre 350 < 541 and moves by -300 to the left edge. At x 700 it moves
                // by 980 - 700 = 280 to the right edge.
                boolean isToLeftSide = location[0] + width / 2 < halfScreenWidth;
                int offction = isToLeftSide ? 0 - location[0] : (screenWidth - width) - location[0];
                // This runs on every UP, taps included, before the click is handled below.
                animateToEdge(offction, location[0]);
                break;
            case MotionEvent.ACTION_DOWN:
                Logger.info("WeCastFloatingView", "onTouchEvent ACTION_DOWN");
                downPoint.x = rawX;
                downPoint.y = rawY;
                isTapCandidate = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The MOVE that crosses the slop only ends the tap candidacy. Later moves drag the
                // view, centring it under the finger in raw screen coordinates.
                if (isTapCandidate) {
                    boolean canInTouchSlop = Math.abs(rawX - downPoint.x) <= touchSlop
                            && Math.abs(rawY - downPoint.y) <= touchSlop;
                    if (!canInTouchSlop) {
                        isTapCandidate = false;
                    }
                } else {
                    updateLocation(rawX - getMeasuredWidth() / 2, rawY - getMeasuredHeight() / 2);
                }
                break;
            default:
                break;
        }

        // A disabled view consumes touches only if it is clickable, with no press or click
        // handling.
        if (!isEnabled()) {
            return isClickable();
        }
        // Captured before the base view clears the press, so the UP branch can still tell whether
        // the press survived.
        boolean wasPressed = isPressed();
        if (actionMasked == MotionEvent.ACTION_UP && isClickable()) {
            // The release is handled below, so the base view only resets its press state.
            MotionEvent cancelEvent = MotionEvent.obtain(ev);
            cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
        } else {
            super.onTouchEvent(ev);
        }
        if (isClickable()) {
            switch (actionMasked) {
                case MotionEvent.ACTION_UP:
                    if (wasPressed && isTapCandidate) {
                        boolean soundEffectsEnabled = isSoundEffectsEnabled();
                        // The click is performed with sound effects off, and the previous setting
                        // is restored afterwards.
                        setSoundEffectsEnabled(false);
                        performClick();
                        setSoundEffectsEnabled(soundEffectsEnabled);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Press state is set here directly rather than by the base view.
                    pressDeadline = SystemClock.uptimeMillis() + tapTimeout;
                    setPressed(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Any MOVE arriving later than tapTimeout after DOWN clears the press, so a
                    // touch held that long and moved even slightly does not click.
                    boolean shouldUpdatePressed = SystemClock.uptimeMillis() > pressDeadline;
                    if (shouldUpdatePressed) {
                        setPressed(false);
                    }
                    break;
                default:
                    break;
            }
            // Consuming the events keeps later MOVE and UP events coming to this view. Returning
            // false on DOWN would end delivery for the gesture.
            return true;
        }
        return false;
    }

    /**
     * Stores the value for inflateContent and applies it now if the view already exists. setText
     * works the same way.
     */
    public void setImageResource(int imageResId) {
        this.imageResId = imageResId;
        if (imageView != null) {
            imageView.setImageResource(imageResId);
        }
    }

    /**
     * Takes effect only if it is called before the first attachToWindow.
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setText(CharSequence text) {
        this.text = text;
        if (textView != null) {
            textView.setText(text);
        }
    }
}
