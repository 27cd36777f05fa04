/*
 * A floating icon bar that sits directly in the WindowManager, holding a strip of web items (the
 * petal layout plus a placeholder) and an optional voice/video button. show() reveals the
 * sub-icons according to its flags, then addWindowView() places the bar from the saved last
 * position via updateLayoutParams and adds it to the window. A touch that moves past touchSlop
 * turns into a drag: the window follows the finger and both click listeners are cleared. On
 * release, onTouchEvent measures the distance to the nearer side edge and animateToEdge slides
 * there; its end callback resets the background, reorders the strip's children, reattaches the
 * listeners and saves the position. Every positioning method writes the one static sLayoutParams,
 * and getInstance lazily builds a single instance on the application context.
 */
package com.tencent.wework.msg.views.floatwindow.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimenRes4;
import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.ListenerRegistry4;
import unnamed.FloatWindowData;
import unnamed.Logger7;

public class FloatIconLayout extends LinearLayout {

    public static final int NAVIGATION_BAR_HEIGHT = WwUtil.getNavigationBarHeight(WwUtil.appContext);

    /**
     * Lowest allowed y. The edge animation clamps y to at least this, and it is the default y when
     * no position has been saved.
     */
    public static final int TOP_MARGIN = WwUtil.getDimensionPixelSize(DimenRes4.floatIconTopMargin);

    /**
     * Half of this margin is kept free below the bar when the edge animation clamps y.
     */
    public static final int BOTTOM_MARGIN = WwUtil.getDimensionPixelSize(DimenRes4.floatIconBottomMargin);

    /**
     * Added to the down time to form pressDeadline; a move after that deadline clears the pressed
     * state.
     */
    public static final long TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    /**
     * Read once when the class loads. Landscape paths therefore use SCREEN_HEIGHT as the
     * horizontal extent instead of re-querying.
     */
    public static final int SCREEN_WIDTH = WwUtil.getScreenWidth();

    public static final int SCREEN_HEIGHT = WwUtil.getScreenHeight();

    /**
     * Portrait midline used to pick the snap side, and the distance that maps to a 500 ms slide.
     * For example, a 1080 px width gives 541.
     */
    public static final int HALF_SCREEN_WIDTH = SCREEN_WIDTH / 2 + 1;

    /**
     * Subtracted from the raw touch y during a drag before it becomes the window y.
     */
    public static final int STATUS_BAR_HEIGHT = WwUtil.getStatusBarHeight();

    /**
     * Shared by every positioning path: x and y are written here and then handed to the
     * WindowManager, and each animation frame reads y back from it.
     */
    public static WindowManager.LayoutParams sLayoutParams;

    public static FloatIconLayout sInstance;

    /** Uptime after which a move no longer counts as a tap. */
    public long pressDeadline;

    /**
     * The current edge-snap animator, or null before the first release. Touches are ignored while
     * it runs.
     */
    public ValueAnimator animator;

    /**
     * Raw screen coordinates of the last down event; each move is compared against it to detect a
     * drag.
     */
    public Point downPoint;

    /** True while the current gesture can still be a click. */
    public boolean maybeClick;

    /**
     * When true, show() also tries to reveal the web strip.
     */
    public boolean hasFloatWindow;

    /**
     * Set on release from the side of the midline the bar's centre falls on. The animation end
     * reads it to pick the left or right background and child order.
     */
    public boolean snappedLeft;
    /**
     * Half the system's scaled slop. It is the drag threshold and also the vertical tolerance for
     * restoring the voice listener when the bar did not slide.
     */
    public int touchSlop;

    /**
     * Background drawable currently applied to iconLayout. showVoiceIcon upgrades the plain
     * left/right drawables to their voice variants.
     */
    public int backgroundRes;

    /**
     * Whether the voice/video button belongs to the bar. It gates divider handling, voice listener
     * restore and window removal in dismissWebIcon.
     */
    public boolean voiceOrVideo;
    /**
     * Reused buffer for getLocationOnScreen; index 0 holds the on-screen x.
     */
    public int[] xyLocation;

    public WindowManager windowManager;
    /**
     * Inflating with attachToRoot true returns the root, so this is this layout itself, the view
     * added to the WindowManager.
     */
    public LinearLayout rootLayout;
    /**
     * Holds placeholderView and floatPetalLayout. Their order is rebuilt at each animation end so
     * the placeholder sits on the edge side: first on the left, last on the right.
     */
    public LinearLayout webIconLayout;

    public LinearLayout iconLayout;

    /**
     * Holds the web items. The web strip is only shown when it has at least one child.
     */
    public FloatPetalLayout floatPetalLayout;

    public LinearLayout voiceIconLayout;

    /**
     * Set invisible once the voice button shows, so it stays in the layout but is not drawn.
     */
    public View placeholderView;

    /**
     * Made visible only when the voice button and a non-empty web strip are both shown.
     */
    public View dividerView;

    public ImageView voiceVideoIcon;

    /**
     * Copy of the last saved position, refreshed on each updateLayoutParams.
     */
    public static Point windowPosition;

    static {
        // The window type depends on whether the SDK level is at least 26. Format, size, gravity
        // and flags are set once here and are not changed in this file; only x and y are rewritten
        // later.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        sLayoutParams = layoutParams;
        layoutParams.type = Build.VERSION.SDK_INT >= 26 ? 2038 : 2010;
        sLayoutParams.format = 1;
        sLayoutParams.width = -2;
        sLayoutParams.height = -2;
        sLayoutParams.gravity = 51;
        sLayoutParams.flags = 40;
        sInstance = null;
    }

    /**
     * The static helpers below read or write fields of this class. The animator listeners in
     * animateToEdge reach the instance's state through them.
     */
    public static int getTopMargin() {
        return TOP_MARGIN;
    }

    /**
     * Returns the screen height, which animateToEdge uses as the bottom bound for y.
     */
    public static int getPortraitWidth() {
        return SCREEN_HEIGHT;
    }

    /**
     * Returns the screen width, which the animation end uses to decide child order when the bar
     * did not slide.
     */
    public static int getLandscapeWidth() {
        return SCREEN_WIDTH;
    }

    public static int getTouchSlop(FloatIconLayout floatIconLayout) {
        return floatIconLayout.touchSlop;
    }

    public static boolean checkVoiceOrVideo(FloatIconLayout floatIconLayout) {
        return floatIconLayout.voiceOrVideo;
    }

    public static View.OnClickListener getVoiceClickListener(FloatIconLayout floatIconLayout) {
        return floatIconLayout.voiceClickListener;
    }

    public static LinearLayout getVoiceIconLayout(FloatIconLayout floatIconLayout) {
        return floatIconLayout.voiceIconLayout;
    }

    /**
     * Creates the single instance lazily on the application context, with a check inside a class
     * lock so concurrent first calls build one view.
     */
    public static FloatIconLayout getInstance() {
        if (sInstance == null) {
            synchronized (FloatIconLayout.class) {
                if (sInstance == null) {
                    sInstance = new FloatIconLayout(WwUtil.appContext);
                }
            }
        }
        return sInstance;
    }

    public static View.OnClickListener getWebIconClickListener(FloatIconLayout floatIconLayout) {
        return floatIconLayout.webIconClickListener;
    }

    public static int getBottomMargin() {
        return BOTTOM_MARGIN;
    }

    /**
     * Goes through setWindowPosition, which adds the window first if it is not attached.
     */
    public static void setPositionOf(FloatIconLayout floatIconLayout, int x, int y) {
        floatIconLayout.setWindowPosition(x, y);
    }

    public static boolean isSnappedLeft(FloatIconLayout floatIconLayout) {
        return floatIconLayout.snappedLeft;
    }

    public static int getBackgroundRes(FloatIconLayout floatIconLayout) {
        return floatIconLayout.backgroundRes;
    }

    /**
     * Stores the drawable id and returns it unchanged.
     */
    public static int setBackgroundRes(FloatIconLayout floatIconLayout, int res) {
        floatIconLayout.backgroundRes = res;
        return res;
    }

    public static LinearLayout getIconLayout(FloatIconLayout floatIconLayout) {
        return floatIconLayout.iconLayout;
    }

    public static LinearLayout getWebIconLayout(FloatIconLayout floatIconLayout) {
        return floatIconLayout.webIconLayout;
    }

    public static View getPlaceholderView(FloatIconLayout floatIconLayout) {
        return floatIconLayout.placeholderView;
    }

    public static FloatPetalLayout getPetalLayout(FloatIconLayout floatIconLayout) {
        return floatIconLayout.floatPetalLayout;
    }

    public FloatIconLayout(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pressDeadline = 0;
        this.downPoint = new Point();
        this.maybeClick = true;
        this.animator = null;
        this.hasFloatWindow = false;
        this.voiceOrVideo = false;
        this.snappedLeft = false;
        this.xyLocation = new int[2];
        // A smaller threshold means a drag starts after less movement than the platform default;
        // for example, a scaled slop of 16 px gives 8 px.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / 2;
        this.rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(LayoutIds5.floatIconLayout, this, true);
        this.iconLayout = (LinearLayout) this.rootLayout.findViewById(IdRes2.floatIconContainer);
        this.floatPetalLayout = (FloatPetalLayout) this.rootLayout.findViewById(IdRes2.floatPetalLayout);
        this.webIconLayout = (LinearLayout) this.rootLayout.findViewById(IdRes2.floatWebIconLayout);
        this.voiceIconLayout = (LinearLayout) this.rootLayout.findViewById(IdRes2.floatVoiceIconLayout);
        this.dividerView = this.rootLayout.findViewById(IdRes2.floatVoiceDivider);
        this.voiceVideoIcon = (ImageView) this.rootLayout.findViewById(IdRes2.floatVoiceVideoIcon);
        TextView textView = (TextView) this.rootLayout.findViewById(IdRes2.floatIconText);
        this.placeholderView = this.webIconLayout.findViewById(IdRes2.floatWebPlaceholder);
        // Lifts the icon container above the web strip and voice button.
        ViewCompat.setElevation(this.iconLayout, 8.0f);
        // Taken from the application context rather than the passed one, matching the context
        // getInstance uses.
        this.windowManager = (WindowManager) WwUtil.appContext.getApplicationContext().getSystemService("window");
    }

    public FloatIconLayout(Context context) {
        this(context, null);
    }

    /**
     * Computes the window x and y from the saved position, then picks the side background. Call it
     * before adding the window, because sLayoutParams is what addView receives.
     */
    public void updateLayoutParams() {
        Point lastPosition = FloatWindowUtils.getLastPosition();
        windowPosition = lastPosition;
        boolean isPortrait = FloatWindowUtils.isPortrait();
        // Horizontal extent for the current orientation: SCREEN_WIDTH in portrait, SCREEN_HEIGHT
        // in landscape.
        int i = isPortrait ? SCREEN_WIDTH : SCREEN_HEIGHT;
        int i2 = 0;
        // With no saved position the bar starts at the right extent. In portrait the saved x is
        // reused as is. In landscape the x snaps to SCREEN_HEIGHT past the portrait midline and
        // stays 0 otherwise.
        if (lastPosition == null) {
            i2 = i;
        } else if (isPortrait) {
            i2 = lastPosition.x;
        } else if (lastPosition.x > HALF_SCREEN_WIDTH) {
            i2 = SCREEN_HEIGHT;
        }
        sLayoutParams.x = i2;
        sLayoutParams.y = lastPosition == null ? TOP_MARGIN : lastPosition.y;
        // The right background is chosen when x passes half the extent. For example, portrait
        // width 1080 with saved x 900 gives 900 > 540, so right; a missing position gives x 1080,
        // also right.
        if (i2 > i / 2) {
            this.backgroundRes = isVoiceIconVisible() ? DrawableRes3.floatIconBgRightVoice : DrawableRes3.floatIconBgRight;
        } else {
            this.backgroundRes = isVoiceIconVisible() ? DrawableRes3.floatIconBgLeftVoice : DrawableRes3.floatIconBgLeft;
        }
        this.iconLayout.setBackgroundResource(this.backgroundRes);
    }

    /**
     * Does nothing when the top activity is not allowed. Any exception from the lookup or from
     * addView is logged and swallowed, leaving the view detached.
     */
    public final void addWindowView() {
        try {
            Activity topActivity = ListenerRegistry4.INSTANCE.getActivityStackProvider().getTopActivity();
            if (!FloatWindowUtils.getInstance().isActivityAllowed(topActivity)) {
                return;
            }
            updateLayoutParams();
            this.windowManager.addView(this.rootLayout, sLayoutParams);
        } catch (Exception e) {
            Logger7.error("FloatIconLayout", "addView err: ", e);
        }
    }

    /**
     * Sub-icons are revealed before adding the window. updateLayoutParams checks voice visibility,
     * so the voice background variant is chosen on the first add.
     */
    public void show() {
        Logger7.d("FloatIconLayout", "show()");
        setVisibility(View.VISIBLE);
        if (this.hasFloatWindow) {
            showWebIcon();
        }
        if (this.voiceOrVideo) {
            showVoiceIcon();
        }
        addWindowView();
    }

    public void showWebIcon() {
        // The strip is shown in portrait or off tablet mode, and only when it has petals and the
        // app is not in the background.
        if (FloatWindowUtils.isPortrait() || !WwUtil.isTabletMode()) {
            if (this.floatPetalLayout.getChildCount() > 0 && !ListenerRegistry4.INSTANCE.getActivityStackProvider().isBackground()) {
                this.webIconLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showVoiceIcon() {
        this.voiceIconLayout.setVisibility(View.VISIBLE);
        // Only the plain left/right drawables are swapped; a voice or drag variant already in
        // place is kept.
        if (this.backgroundRes == DrawableRes3.floatIconBgRight) {
            this.backgroundRes = DrawableRes3.floatIconBgRightVoice;
        }
        if (this.backgroundRes == DrawableRes3.floatIconBgLeft) {
            this.backgroundRes = DrawableRes3.floatIconBgLeftVoice;
        }
        this.iconLayout.setBackgroundResource(this.backgroundRes);
        this.placeholderView.setVisibility(View.INVISIBLE);
        if (isWebIconShown()) {
            this.dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reveals the web strip in portrait when it is hidden and the expand layout is not
     * initialised. With a voice button, the bar is also pushed to the nearer edge.
     */
    public void snapToEdgeIfVisible() {
        if (FloatExpandItemLayout.layoutInitialized || !FloatWindowUtils.isPortrait() || isWebIconShown()
                || (!FloatWindowUtils.isPortrait() && WwUtil.isTabletMode())) {
            return;
        }
        // Ending the animator runs its end callback first, so its child reordering and saved
        // position complete before the strip is touched.
        if (isAnimating()) {
            this.animator.end();
        }
        if (this.floatPetalLayout.getChildCount() <= 0) {
            return;
        }
        this.webIconLayout.setVisibility(View.VISIBLE);
        if (this.voiceOrVideo && isVoiceIconVisible()) {
            this.dividerView.setVisibility(View.VISIBLE);
        }
        if (this.voiceOrVideo) {
            getLocationOnScreen(this.xyLocation);
            // The centre x decides the side. For example, on-screen x 300 with width 200 gives
            // centre 400 < 541, so the bar goes to x 0; otherwise it goes to SCREEN_WIDTH.
            if ((this.xyLocation[0] + (getMeasuredWidth() / 2)) - 0 < HALF_SCREEN_WIDTH) {
                setWindowPosition(0, sLayoutParams.y);
            } else {
                setWindowPosition(SCREEN_WIDTH, sLayoutParams.y);
            }
        }
    }

    /**
     * Writes the shared params before updating, so animation frames that read sLayoutParams.y see
     * the latest value.
     */
    public final void setWindowPosition(int x, int y) {
        sLayoutParams.x = x;
        sLayoutParams.y = y;
        updateWindowLayout();
    }

    public void updateWindowLayout() {
        // Attaches first if needed. If addWindowView declines, the update below fails and the
        // exception is logged.
        if (!isWindowAdded()) {
            addWindowView();
        }
        try {
            this.windowManager.updateViewLayout(this.rootLayout, sLayoutParams);
        } catch (Exception e) {
            Log.w("FloatIconLayout", "updateRootLayout err: ", e);
        }
    }

    public List<FloatWindowData> getCurrentData() {
        // Copies the items into a new ArrayList, so the caller can change the list without
        // touching the petal layout's own list.
        return new ArrayList(this.floatPetalLayout.getCurrentData());
    }

    /**
     * Slides x from startX by deltaX, keeping y inside the margins. Nothing happens while another
     * slide runs. The height is captured once at the start, and the end callback restores the
     * listeners a drag cleared.
     */
    public final void animateToEdge(final int deltaX, final int startX) {
        if (isAnimating()) {
            return;
        }
        final int measuredHeight = getMeasuredHeight();
        getMeasuredWidth();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator = ofFloat;
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The offset follows the animated fraction from 0 to 1. For example, deltaX -300
                // at fraction 0.5 gives -150, so x = startX - 150.
                int offset = (int) (deltaX * ((Float) valueAnimator.getAnimatedValue()).floatValue());
                if (sLayoutParams.y < getTopMargin()) {
                    sLayoutParams.y = getTopMargin();
                }
                // Keeps the bar's bottom above the screen height minus half the bottom margin. For
                // example, height 2340, bar 150 and margin 100 clamp y to at most 2140.
                if (sLayoutParams.y + measuredHeight >= FloatIconLayout.getPortraitWidth() - (getBottomMargin() / 2)) {
                    sLayoutParams.y = (FloatIconLayout.getPortraitWidth() - measuredHeight) - (getBottomMargin() / 2);
                }
                FloatIconLayout.setPositionOf(FloatIconLayout.this, startX + offset, sLayoutParams.y);
            }
        });
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // The side comes from the release decision in onTouchEvent. The left order puts
                // the placeholder before the petals, and the right order puts it after.
                if (FloatIconLayout.isSnappedLeft(FloatIconLayout.this)) {
                    FloatIconLayout floatIconLayout = FloatIconLayout.this;
                    FloatIconLayout.setBackgroundRes(floatIconLayout, floatIconLayout.isVoiceIconVisible() ? DrawableRes3.floatIconBgLeftVoice : DrawableRes3.floatIconBgLeft);
                    FloatIconLayout.getIconLayout(FloatIconLayout.this).setBackgroundResource(FloatIconLayout.getBackgroundRes(FloatIconLayout.this));
                    FloatIconLayout.getWebIconLayout(FloatIconLayout.this).removeAllViews();
                    FloatIconLayout.getWebIconLayout(FloatIconLayout.this).addView(FloatIconLayout.getPlaceholderView(FloatIconLayout.this));
                    FloatIconLayout.getWebIconLayout(FloatIconLayout.this).addView(FloatIconLayout.getPetalLayout(FloatIconLayout.this));
                } else {
                    FloatIconLayout floatIconLayout2 = FloatIconLayout.this;
                    FloatIconLayout.setBackgroundRes(floatIconLayout2, floatIconLayout2.isVoiceIconVisible() ? DrawableRes3.floatIconBgRightVoice : DrawableRes3.floatIconBgRight);
                    FloatIconLayout.getIconLayout(FloatIconLayout.this).setBackgroundResource(FloatIconLayout.getBackgroundRes(FloatIconLayout.this));
                    FloatIconLayout.getWebIconLayout(FloatIconLayout.this).removeAllViews();
                    FloatIconLayout.getWebIconLayout(FloatIconLayout.this).addView(FloatIconLayout.getPetalLayout(FloatIconLayout.this));
                    FloatIconLayout.getWebIconLayout(FloatIconLayout.this).addView(FloatIconLayout.getPlaceholderView(FloatIconLayout.this));
                }
                // A zero deltaX means the view already sits on an edge. The move case cleared the
                // voice listener, so here the side is re-evaluated from startX. In this case the voice
                // listener is restored only when the vertical drift since the saved position stays
                // within touchSlop. After a real slide it is restored once the slide ends.
                if (deltaX == 0) {
                    if (FloatIconLayout.isSnappedLeft(FloatIconLayout.this)) {
                        FloatIconLayout floatIconLayout3 = FloatIconLayout.this;
                        FloatIconLayout.setBackgroundRes(floatIconLayout3, floatIconLayout3.isVoiceIconVisible() ? DrawableRes3.floatIconBgLeftVoice : DrawableRes3.floatIconBgLeft);
                    } else {
                        FloatIconLayout floatIconLayout4 = FloatIconLayout.this;
                        FloatIconLayout.setBackgroundRes(floatIconLayout4, floatIconLayout4.isVoiceIconVisible() ? DrawableRes3.floatIconBgRightVoice : DrawableRes3.floatIconBgRight);
                    }
                    FloatIconLayout.getIconLayout(FloatIconLayout.this).setBackgroundResource(FloatIconLayout.getBackgroundRes(FloatIconLayout.this));
                    // Overrides the order set above, using startX against half the screen width.
                    // For example, startX 800 > 540 puts the petals first and the placeholder
                    // last.
                    if (startX > FloatIconLayout.getLandscapeWidth() / 2) {
                        FloatIconLayout.getWebIconLayout(FloatIconLayout.this).removeAllViews();
                        FloatIconLayout.getWebIconLayout(FloatIconLayout.this).addView(FloatIconLayout.getPetalLayout(FloatIconLayout.this));
                        FloatIconLayout.getWebIconLayout(FloatIconLayout.this).addView(FloatIconLayout.getPlaceholderView(FloatIconLayout.this));
                    } else {
                        FloatIconLayout.getWebIconLayout(FloatIconLayout.this).removeAllViews();
                        FloatIconLayout.getWebIconLayout(FloatIconLayout.this).addView(FloatIconLayout.getPlaceholderView(FloatIconLayout.this));
                        FloatIconLayout.getWebIconLayout(FloatIconLayout.this).addView(FloatIconLayout.getPetalLayout(FloatIconLayout.this));
                    }
                    Point lastPosition = FloatWindowUtils.getLastPosition();
                    // Compares the current y with the saved y, or with TOP_MARGIN when nothing is
                    // saved. For example, saved 400, current 405 and slop 8 give drift 5 ≤ 8, so
                    // the listener returns.
                    int abs = Math.abs((lastPosition == null ? FloatIconLayout.getTopMargin() : lastPosition.y) - sLayoutParams.y);
                    Log.i("FloatIconLayout", "onAnimationEnd deltay: " + abs);
                    if (abs <= FloatIconLayout.getTouchSlop(FloatIconLayout.this) && FloatIconLayout.checkVoiceOrVideo(FloatIconLayout.this)) {
                        FloatIconLayout.getVoiceIconLayout(FloatIconLayout.this).setOnClickListener(FloatIconLayout.getVoiceClickListener(FloatIconLayout.this));
                    }
                } else if (FloatIconLayout.checkVoiceOrVideo(FloatIconLayout.this)) {
                    FloatIconLayout.getVoiceIconLayout(FloatIconLayout.this).setOnClickListener(FloatIconLayout.getVoiceClickListener(FloatIconLayout.this));
                }
                // The web listener is always reattached here, undoing the null set when the drag
                // began.
                FloatIconLayout.getWebIconLayout(FloatIconLayout.this).setOnClickListener(FloatIconLayout.getWebIconClickListener(FloatIconLayout.this));
                // The saved point feeds updateLayoutParams on the next add and the drift check on
                // the next zero-length slide.
                FloatWindowUtils.getInstance().saveLastPosition(new Point(sLayoutParams.x, sLayoutParams.y));
            }
        });
        // The duration scales with the distance: |deltaX| × 500 / HALF_SCREEN_WIDTH ms. For
        // example, 300 px over 541 gives 277 ms, and a deltaX of 0 gives a zero-length animation.
        this.animator.setDuration((long) ((Math.abs(deltaX) * 500.0d) / HALF_SCREEN_WIDTH));
        this.animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (isAnimating()) {
            return false;
        }
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        // Masks off the pointer-index bits, leaving only the action code.
        int action = motionEvent.getAction() & 255;
        boolean isPortrait = FloatWindowUtils.isPortrait();
        switch (action) {
            case 0:
                Log.i("FloatIconLayout", "onTouchEvent ACTION_DOWN");
                // Stores the down point and re-arms tap detection for the new gesture.
                this.downPoint.x = rawX;
                this.downPoint.y = rawY;
                this.maybeClick = true;
                break;
            case 2:
                if (!this.maybeClick) {
                    // Once dragging, the bar's centre follows the finger. For example, rawX 500
                    // with width 200 gives x 400.
                    setWindowPosition(rawX - getMeasuredWidth() / 2, (rawY - getMeasuredHeight() / 2) - STATUS_BAR_HEIGHT);
                    break;
                } else if (Math.abs(rawX - this.downPoint.x) > this.touchSlop || Math.abs(rawY - this.downPoint.y) > this.touchSlop) {
                    // Crossing the slop on either axis switches to the drag background and nulls
                    // both click listeners, so the release does not fire a click. animateToEdge
                    // restores them.
                    this.iconLayout.setBackgroundResource(isVoiceIconVisible() ? DrawableRes3.floatIconBgDragVoice : DrawableRes3.floatIconBgDrag);
                    this.maybeClick = false;
                    if (this.voiceOrVideo) {
                        this.voiceIconLayout.setOnClickListener(null);
                    }
                    this.webIconLayout.setOnClickListener(null);
                    break;
                }
                break;
            case 1:
            case 3:
                // On release or cancel, the bar goes to the side its centre is on: the midline is
                // HALF_SCREEN_WIDTH in portrait and SCREEN_HEIGHT/2 in landscape. This also runs
                // after a plain tap.
                getLocationOnScreen(this.xyLocation);
                int measuredWidth = getMeasuredWidth();
                int deltaX;
                if (this.xyLocation[0] + (measuredWidth / 2) < (isPortrait ? HALF_SCREEN_WIDTH : SCREEN_HEIGHT / 2)) {
                    deltaX = 0 - this.xyLocation[0];
                    this.snappedLeft = true;
                } else {
                    // Distance to the right edge so the bar's right side meets the extent. For
                    // example, extent 1080, width 200 and x 700 give deltaX 180.
                    deltaX = (isPortrait ? SCREEN_WIDTH : SCREEN_HEIGHT) - measuredWidth - this.xyLocation[0];
                    this.snappedLeft = false;
                }
                animateToEdge(deltaX, this.xyLocation[0]);
                break;
        }
        // A disabled view skips the pressed handling and reports only whether it is clickable.
        if (!isEnabled()) {
            return isClickable();
        }
        // The superclass result is ignored; this method decides the return value itself.
        super.onTouchEvent(motionEvent);
        if (isClickable()) {
            switch (action) {
                case 0:
                    long uptimeMillis = SystemClock.uptimeMillis();
                    this.pressDeadline = uptimeMillis;
                    // The press counts as a tap only until this uptime. For example, a down at
                    // 1000 ms with a 100 ms timeout gives a deadline of 1100.
                    this.pressDeadline = uptimeMillis + TAP_TIMEOUT;
                    setPressed(true);
                    break;
                case 1:
                    // The up event is consumed only when the view is still pressed and the gesture
                    // never became a drag.
                    if (isPressed() && this.maybeClick) {
                        boolean isSoundEffectsEnabled = isSoundEffectsEnabled();
                        setSoundEffectsEnabled(false);
                        setSoundEffectsEnabled(isSoundEffectsEnabled);
                        return true;
                    }
                    break;
                case 2:
                    // Any move after the deadline clears the pressed state, so the following up
                    // returns false.
                    if (SystemClock.uptimeMillis() > this.pressDeadline) {
                        setPressed(false);
                        break;
                    }
                    break;
            }
            return false;
        }
        return false;
    }

    public void refreshItems() {
        this.floatPetalLayout.refresh();
    }

    public final boolean isWindowAdded() {
        // Attached means the view carries WindowManager params and has a parent.
        return (this.rootLayout.getLayoutParams() instanceof WindowManager.LayoutParams) && this.rootLayout.getParent() != null;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.floatPetalLayout.setForceUpdate(forceUpdate);
    }

    public void setHasFloatWindow(boolean hasFloatWindow) {
        this.hasFloatWindow = hasFloatWindow;
    }

    /**
     * Items go straight to the petal layout; showWebIcon and snapToEdgeIfVisible later depend on
     * its child count.
     */
    public void setItemView(List<FloatWindowData> list, boolean update) {
        this.floatPetalLayout.setData(list, update);
    }

    public void setOnVoiceClickListener(View.OnClickListener onClickListener) {
        // Events on the voice button are forwarded to this layout's onTouchEvent. The listener is
        // kept in voiceClickListener so it can be reattached after a drag nulls it.
        this.voiceIconLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return FloatIconLayout.this.onTouchEvent(motionEvent);
            }
        });
        this.voiceClickListener = onClickListener;
        this.voiceIconLayout.setOnClickListener(this.voiceClickListener);
    }

    public View.OnClickListener webIconClickListener;

    public View.OnClickListener voiceClickListener;

    public void setOnWebIconClickListener(View.OnClickListener onClickListener) {
        // Same forwarding as the voice button. The web listener is kept so animateToEdge can
        // reattach it after every slide.
        this.webIconLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return FloatIconLayout.this.onTouchEvent(motionEvent);
            }
        });
        this.webIconClickListener = onClickListener;
        this.webIconLayout.setOnClickListener(this.webIconClickListener);
    }

    public void setRemoveView(FloatWindowData floatWindowData) {
        this.floatPetalLayout.setRemoveView(floatWindowData);
    }

    public void setVoiceOrVideo(boolean voiceOrVideo) {
        this.voiceOrVideo = voiceOrVideo;
    }

    public void setVoiceVideoBg(boolean isVideo, boolean isActive) {
        // Picks one of four backgrounds by media kind (video or voice) and by active state.
        if (isVideo) {
            this.voiceVideoIcon.setBackground(getResources().getDrawable(isActive ? DrawableRes3.voiceVideoBgVideoOn : DrawableRes3.voiceVideoBgVideoOff));
        } else {
            this.voiceVideoIcon.setBackground(getResources().getDrawable(isActive ? DrawableRes3.voiceVideoBgVoiceOn : DrawableRes3.voiceVideoBgVoiceOff));
        }
    }

    /**
     * Hides and empties the web strip. Without a voice button the whole window is removed and
     * params are recomputed for the next add. Exceptions are logged and swallowed.
     */
    public void dismissWebIcon() {
        try {
            this.dividerView.setVisibility(View.GONE);
            this.webIconLayout.setVisibility(View.GONE);
            this.floatPetalLayout.removeAllViews();
            if (!this.voiceOrVideo) {
                this.windowManager.removeView(this);
                updateLayoutParams();
            }
        } catch (Exception e) {
            Log.w("FloatIconLayout", "dismissWebIcon err: ", e);
        }
    }

    public void hideWebIcon() {
        // Ending a running slide first lets its end callback rebuild the strip before it is
        // hidden.
        if (isAnimating()) {
            this.animator.end();
        }
        this.webIconLayout.setVisibility(View.GONE);
        if (this.voiceOrVideo) {
            this.dividerView.setVisibility(View.GONE);
        }
    }

    public final boolean isAnimating() {
        ValueAnimator valueAnimator = this.animator;
        // The animator counts as busy only when it is both started and running.
        return valueAnimator != null && valueAnimator.isStarted() && this.animator.isRunning();
    }

    public boolean isVoiceOrVideo() {
        return this.voiceOrVideo;
    }

    public boolean isVoiceIconVisible() {
        // Compares against 0, the value of View.VISIBLE.
        return this.voiceIconLayout.getVisibility() == 0;
    }

    public boolean isWebIconShown() {
        // Requires visibility and at least one child; the placeholder alone counts as a child.
        return this.webIconLayout.getVisibility() == 0 && this.webIconLayout.getChildCount() > 0;
    }
}
