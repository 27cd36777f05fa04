/*
 * A two-child FrameLayout where the content panel (child 1) slides right to reveal a menu (child
 * 0) behind it, driven by a ViewDragHelper. Touches pass through onInterceptTouchEvent and
 * onTouchEvent into the helper. Its callback clamps the content, moves the menu at a slower,
 * parallax rate, and derives a shadow alpha and corner radius from the content offset. On release
 * it settles to open or closed, and computeScroll turns the settled position into menuState and
 * the host callbacks. contentLeft and menuLeft are kept so onLayout can put both children back
 * after a layout pass; callback must be assigned before any touch or animation.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.tencent.wework.common.utils.WwUtil;

import java.lang.ref.WeakReference;

import androidx.customview.widget.ViewDragHelper;

import unnamed.RoundedCornerHelper;
import unnamed.Logger3;
import unnamed.ThreadUtil;
import unnamed.CornerRadiusData;

public class SlideMenu extends FrameLayout {

    private final static String TAG = "SlideMenu";

    public WeakReference<Context> contextRef;

    public SlideMenuCallback callback;
    public boolean enableSlideMenu = false;
    public ViewDragHelper dragHelper;
    public View menuView;
    /**
     * Holds a DragState value: RIGHT means the gesture is treated as opening, LEFT as closing. It
     * decides how onViewReleased reads the release velocity.
     */
    public int dragState;
    public int menuState = MenuState.STATE_CONTENT_SHOWING;
    public ViewGroup.MarginLayoutParams menuLayoutParams;
    public FirstTouchTargetChecker contentView;
    /**
     * The content's current x offset, kept between 0 and the menu width. A value above 0 makes
     * onLayout re-place the children instead of leaving FrameLayout's positions.
     */
    public int contentLeft;
    public int snapThreshold;
    public int menuLeft;
    /**
     * The menu starts this far off-screen to the left and catches up with the content as it opens,
     * so the menu moves more slowly than the content.
     */
    public int menuOffset;
    /**
     * Two hex digits of alpha, put in front of a fixed RGB in drawChild to tint the exposed
     * content; "00" is fully transparent.
     */
    public String shadowAlpha = "00";
    public float touchDownX = 0;
    public float touchDownY = 0;
    /**
     * Set on a move and returned from onInterceptTouchEvent; it is cleared on each ACTION_DOWN so
     * one gesture's decision does not carry into the next.
     */
    public boolean intercepting = false;
    public float cornerRadius = 0;
    public CornerRadiusData corners = new CornerRadiusData(0,0,0,0);
    public Path clipPath = new Path();

    public interface SlideMenuCallback {
        void onBeforeClose();

        void onMenuReset();

        void onMenuClosed();

        void onBeforeOpen();

        void onMenuOpened();

        void onMenuDragging();

        void onSlideDirectionLocked();

        boolean isMenuVisible();

        boolean canIntercept();

        void setMenuEnabled(boolean enabled);
    }

    public SlideMenu(Context context) {
        this(context, null);
    }

    public SlideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        contextRef = new WeakReference<>(context);

        float density = getResources().getDisplayMetrics().density;

        // Once dragging stops with zero velocity, the content must be more than this far from its
        // start edge to snap to the other state.
        this.snapThreshold = WwUtil.dip2px(100.0f);
        this.menuOffset = WwUtil.dip2px(56.0f);
        // The menu starts menuOffset pixels left of the view, matching the position
        // onViewPositionChanged computes when left is 0.
        this.menuLeft = -this.menuOffset;
        this.contentLeft = 0;

        this.dragHelper = ViewDragHelper.create(this, 1.0f,
                new SlideMenuDragCallback());

        // Only drags that start at the left edge reach onEdgeDragStarted; a touch on the content
        // itself can still be captured through tryCaptureView.
        this.dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    private final static class MenuState {
        final static int STATE_CONTENT_SHOWING = 1;
        final static int STATE_MENU_SHOWING = 2;
    }

    static final class DragState {
        final static int STATE_RIGHT = 3;
        final static int STATE_LEFT = 4;
    }

    public class SlideMenuDragCallback extends ViewDragHelper.Callback {

        /**
         * Keeps the content between 0 (closed) and the menu width (fully open). With a 1080 px
         * screen the inset is 86, so left stays in 0..994.
         */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            final int menuWidth = getMenuWidth();
            if (left < 0) {
                left = 0;
            } else if (left > menuWidth) {
                left = menuWidth;
            }
            return left;
        }

        /**
         * Twice the edge inset. For 1080 px that is 86 / 0.5 = 172; a non-zero range lets the
         * helper treat the child as horizontally draggable.
         */
        @Override
        public int getViewHorizontalDragRange(View child) {
            return (int) (computeEdgeInset(getScreenWidth()) / 0.5f);
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (!getEnableSlideMenu()) {
                return;
            }
            dragHelper.captureChildView(menuView, pointerId);
        }

        @Override
        public boolean tryCaptureView(View view, int i) {
            if (!getEnableSlideMenu()) {
                return false;
            }
            return contentView == view
                    || menuView == view;
        }

        /**
         * A captured menu is swapped for the content, so the helper only ever moves the content
         * while the menu is positioned by hand.
         */
        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (!getEnableSlideMenu()) {
                return;
            }
            dragState = isOpen() ? DragState.STATE_LEFT : DragState.STATE_RIGHT;
            if (capturedChild == menuView) {
                dragHelper.captureChildView(SlideMenu.this.contentView, activePointerId);
            }
        }

        /**
         * Called for every position step of the content, both during a drag and during
         * smoothSlideViewTo, so the menu, shadow and corners follow both.
         */
        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            Logger3.log(TAG, "onViewPositionChanged: left:", left, top);
            if (!getEnableSlideMenu()) {
                return;
            }

            if (Math.abs(dx) > Math.abs(dy)) {
                // The slope 0.577 is about a 30 degree angle: a step moving right by more than 56
                // px at a flatter angle locks the gesture as opening.
                if (dx > 56 && (dy / (dx * 1.0)) < 0.577f) {
                    dragState = DragState.STATE_RIGHT;
                    callback.onSlideDirectionLocked();
                } else if (dx < 0) {
                    dragState = DragState.STATE_LEFT;
                }
                int menuWidth = getMenuWidth();
                int screenWidth = getScreenWidth();
                contentLeft = left;
                // Moves the menu from -menuOffset to 0 while the content goes from 0 to menuWidth.
                // With menuWidth 994 and menuOffset 168, left 0 gives menuLeft -168 and left 994
                // gives menuLeft 0.
                float percent = ((float) (menuWidth - menuOffset)) / (menuWidth);
                int offSet = (int) (percent * left) + menuOffset;
                menuLeft = left - offSet;
                menuView.layout(
                        menuLeft,
                        menuView.getTop(),
                        menuLeft + menuWidth,
                        menuView.getBottom());


                // The fraction still closed: 1 at rest, 0 at full open, since the divisor equals
                // the menu width.
                float la = ((float) contentLeft * 1.0f) / (screenWidth - computeEdgeInset(screenWidth));
                la = 1.0f - la;

                int alphaInt = 0;

                if (WwUtil.isSlideShadowEnabled()) {
                    // The shadow alpha rises from 0 to 102 as the menu opens; half open gives 102
                    // - 51 = 51, written as "33".
                    alphaInt = 102 - Math.round(102 * la);
                }
                cornerRadius = 36 - Math.round(36 * la);

                // Pads alpha values below 16 to two hex digits so the colour string in drawChild
                // keeps its length.
                if (alphaInt < 0x10) {
                    shadowAlpha = "0" + Integer.toHexString(alphaInt);
                } else {
                    shadowAlpha = Integer.toHexString(alphaInt);
                }
                // 评估圆角效果，如果内容移出超过屏幕宽度的六分之一时，显示圆角，否则取消圆角
                if (contentLeft > (screenWidth / 6)) {
                    // The exact comparison means the corners are rewritten only when the radius
                    // value changes, not on every step.
                    if (!hasCornerRadius(WwUtil.dip2px(cornerRadius))) {
                        // 设置圆角
                        setCorners2(WwUtil.dip2px(cornerRadius), 0, WwUtil.dip2px(cornerRadius), 0);
                        contentView.setCorners(WwUtil.dip2px(cornerRadius), 0, WwUtil.dip2px(cornerRadius), 0);

                    }
                } else {
                    if (!hasCornerRadius(0)) {
                        // 设置圆角
                        setCorners2(0, 0, 0, 0);
                        contentView.setCorners(0, 0, 0, 0);
                    }
                }
            }
        }

        /**
         * With zero velocity the snap threshold decides; otherwise only a fling faster than 1500
         * in the gesture's direction reaches that side, and any slower motion returns to the
         * starting state.
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);


            if (dragState == DragState.STATE_RIGHT) {
                if (xvel > 1500 || (xvel == 0 && contentView.getLeft() > snapThreshold)) {
                    openMenu();
                } else {
                    closeMenu();
                }
            } else if (dragState == DragState.STATE_LEFT) {
                if (xvel < -1500 || (xvel == 0 && contentView.getLeft() < (getMenuWidth() - snapThreshold))) {
                    closeMenu();
                } else {
                    openMenu();
                }
            } else {
                closeMenu();
            }
        }
    }

    /**
     * Child 0 must be the menu and child 1 a FirstTouchTargetChecker; the menu's layout params
     * must be MarginLayoutParams or the casts throw.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.menuView = getChildAt(0);
        contentView = (FirstTouchTargetChecker) getChildAt(1);
        contentView.setParentSlideMenu(this);

        this.menuLayoutParams = (ViewGroup.MarginLayoutParams) menuView
                .getLayoutParams();

        this.menuLayoutParams.width = getMenuWidth();
        this.menuView.setLayoutParams(menuLayoutParams);
    }

    /**
     * DOWN is always fed to the helper so it can start tracking, while moves only decide whether
     * to take over the gesture. Once it is intercepted, onTouchEvent feeds every later event.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.intercepting = false;
                this.touchDownX = ev.getRawX();
                this.touchDownY = ev.getRawY();
                this.dragHelper.processTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE: {
                float xDiff = ev.getRawX() - touchDownX;
                float yDiff = ev.getRawY() - touchDownY;
                // The host can forbid interception per move; returning false leaves the gesture to
                // the children.
                if (!this.callback.canIntercept()) {
                    return false;
                }
                if (Math.abs(xDiff) > 56 && (Math.abs(yDiff) / Math.abs(xDiff)) < 0.577f) {
                    this.intercepting = true;
                } else if (contentView.getLeft() > 0
                        && contentView.getLeft() < getMenuWidth()) {
                    // A panel caught partway open is always intercepted, whatever the direction of
                    // the move.
                    this.intercepting = true;
                } else {
                    this.intercepting = false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            default:
                this.dragHelper.processTouchEvent(ev);
                break;
        }
        return this.intercepting;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.dragHelper.processTouchEvent(event);
        return true;
    }

    public boolean getEnableSlideMenu() {
        return this.enableSlideMenu;
    }

    /**
     * Disabling clears contentLeft so onLayout stops applying the stored offset; every drag
     * callback also checks this flag first.
     */
    public void setEnableSlideMenu(boolean isEnabled) {
        this.enableSlideMenu = isEnabled;
        if (!isEnabled) {
            resetContentLeft();
        }
    }

    public final void resetContentLeft() {
        this.contentLeft = 0;
    }

    /**
     * Positions between 0 and 80% of the menu width leave menuState unchanged. The open and closed
     * callbacks fire only on a change of state, not on every frame.
     */
    @Override
    public void computeScroll() {
        if (this.dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        if (contentView.getLeft() == 0) {
            if (this.isOpen()) {
                this.callback.onMenuClosed();
            }
            this.menuState = MenuState.STATE_CONTENT_SHOWING;
        } else if (contentView.getLeft() >= getMenuWidth() * 0.8) {
            if (!this.isOpen()) {
                this.callback.onMenuOpened();
            }
            this.menuState = MenuState.STATE_MENU_SHOWING;
        }
    }

    /**
     * The slide is animated by continueSettling in computeScroll, and that also fires the final
     * callback.
     */
    public void openMenu() {
        this.callback.onBeforeOpen();
        this.dragHelper.smoothSlideViewTo(this.contentView, this.getMenuWidth(), 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void closeMenu() {
        this.callback.onBeforeClose();
        this.dragHelper.smoothSlideViewTo(this.contentView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Screens 1920 px or wider get an inset of just over half the width: 1920 gives 960 * 1.08 =
     * 1036 and a menu width of 884. Narrower screens get 8%, e.g. 86 for 1080.
     */
    public final int computeEdgeInset(int screenWidth) {
        if (screenWidth >= 1920) {
            return (int) ((screenWidth / 2) * 1.08);
        }
        return (int) (screenWidth * 0.08);
    }

    private int getMenuWidth() {
        int screenWidth = getScreenWidth();
        int res = screenWidth - computeEdgeInset(screenWidth);
        return res;
    }

    // 左上和左下圆角是否都等于指定值
    public final boolean hasCornerRadius(float radius) {
        return this.corners.getTopLeftRadius() == radius && this.corners.getBottomLeftRadius() == radius;
    }

    /**
     * Returns 800 if the lookup throws. Orientation comes from WwUtil's current context, while the
     * size comes from the held context, or from the app context once it is gone.
     */
    private int getScreenWidth() {
        int width = 800;
        try {
            if (isPortrait(WwUtil.getCurrentContext())) {
                if (contextRef.get() != null) {
                    width = WwUtil.dip2px(contextRef.get().getResources().getConfiguration().screenWidthDp);
                } else {
                    width = WwUtil.dip2px(WwUtil.appContext.getResources().getConfiguration().screenWidthDp);
                }
            } else {
                if (contextRef.get() != null) {
                    // Landscape reads screenHeightDp rather than screenWidthDp.
                    width = WwUtil.dip2px(contextRef.get().getResources().getConfiguration().screenHeightDp);
                } else {
                    width = WwUtil.dip2px(WwUtil.appContext.getResources().getConfiguration().screenHeightDp);
                }
            }
        } catch (Throwable err) {
            Logger3.logError(TAG, "getScreenWidth error", err.getMessage());
        }
        return width;
    }

    public final boolean isPortrait(Context context) {
        int screenOrientation;
        if (context != null) {
            screenOrientation = context.getResources().getConfiguration().orientation;
        } else {
            screenOrientation = WwUtil.appContext.getResources().getConfiguration().orientation;
        }
        return screenOrientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public boolean isOpen() {
        return this.menuState == MenuState.STATE_MENU_SHOWING;
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        final int width = getWidth();
        final int height = getHeight();
        final int restoreCount = canvas.save();

        // Clips the menu to the strip left of the content so it is not painted under the sliding
        // panel.
        if (child == menuView) {
            canvas.clipRect(0, 0, contentView.getLeft(), height);
        }

        final boolean result = super.drawChild(canvas, child, drawingTime);

        canvas.restoreToCount(restoreCount);

        // The shadow is drawn after the clip is restored, over the content's area, so it lies on
        // top of the content child.
        if (getEnableSlideMenu() && WwUtil.isSlideShadowEnabled()) {

            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#" + shadowAlpha + "4D4D4D"));

            int left = contentView.getLeft();

            if(left > 0) {
                paint.setStyle(Paint.Style.FILL);

                // 重新设置圆角剪切
                RoundedCornerHelper.INSTANCE.buildRoundRectPath(this.corners,
                    new RectF(left, 0, width, height), this.clipPath);

                // Clipping to the rounded path keeps the shadow inside the content's current
                // corners.
                canvas.clipPath(this.clipPath);
                canvas.drawRect((float) left, 0f, (float) width, (float) height, paint);
            }
        }

        return result;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // FrameLayout puts children back at their default positions, so an open panel is re-placed
        // at the stored offsets after each layout.
        if (getEnableSlideMenu() && this.contentLeft > 0) {
            Logger3.log(TAG, "onLayout");
            updateMenuLayout();
            menuView.layout(
                    menuLeft,
                    0,
                    menuLeft + getMenuWidth(),
                    b - t);
            contentView.layout(
                    contentLeft,
                    0,
                    contentLeft + getWidth(),
                    b - t);
        }
    }

    public final void setCorners2(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.corners.setTopLeftRadius(topLeft);
        this.corners.setTopRightRadius(topRight);
        this.corners.setBottomLeftRadius(bottomLeft);
        this.corners.setBottomRightRadius(bottomRight);
    }

    /**
     * When the computed menu width changes, the menu is resized and the content is kept fully open
     * at the new width. A relayout is posted after 100 ms so the new size takes effect.
     */
    public final void updateMenuLayout() {
        if (menuView.getWidth() != getMenuWidth()) {
            int menuWidth = getMenuWidth();
            menuLayoutParams = (ViewGroup.MarginLayoutParams) menuView
                    .getLayoutParams();
            menuLayoutParams.width = menuWidth;
            menuView.setLayoutParams(menuLayoutParams);

            this.contentLeft = menuWidth;

            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                    invalidate();
                }
            }, 100);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
