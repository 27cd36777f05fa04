/*
 * A floating overlay panel that holds up to three controls and can be dragged up and down. Each
 * instance copies the shared LAYOUT_PARAMS into its own window params and inflates the panel
 * layout in inflateView. It starts with only the second icon showing. setCouple, setSingle and
 * setSingleDelay switch between layouts, and the two delayed ones schedule
 * resetFloatingViewPosition on ThreadUtil after the visibility change. Drag and tap state come
 * from FloatingViewGroup, and updateLocationWhenMove decides when a touch stops being a tap.
 */
package com.tencent.wework.msg.model;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.floating.FloatingViewGroup;

import unnamed.Logger3;
import unnamed.ResourceIds6;
import unnamed.ThreadUtil;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class ToolPanelFloatingView extends FloatingViewGroup {
    public ToolPanelFloatingView(Context context) {
        super(context);
        // copyFrom copies the static values into this instance's params, so moving one panel does
        // not change LAYOUT_PARAMS or another panel.
        mWmLayoutParams.copyFrom(ToolPanelFloatingView.LAYOUT_PARAMS);
    }

    @Override
    public void inflateView() {
        // With attachToRoot true, inflate returns this view itself, so the next line narrows
        // rootView to the inner panel root.
        rootView = LayoutInflater.from(getContext()).inflate(ResourceIds6.toolPanelLayout, this, true);
        rootView = rootView.findViewById(ViewIds4.toolPanelRoot);

        // Margins are set only when one of them is non-zero. If the root's params are not
        // MarginLayoutParams, the cast throws and the margins stay as inflated.
        if (0 != marginVertical || 0 != marginHorizontal) {
            try {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                layoutParams.rightMargin = layoutParams.leftMargin = marginHorizontal;
                layoutParams.bottomMargin = layoutParams.topMargin = marginVertical;
            } catch (Exception e) {
            }
        }

        // init first, second, third icon
        firstIcon = (ImageView) rootView.findViewById(ViewIds4.btnFirstIcon);
        secondIcon = (ImageView) rootView.findViewById(ViewIds4.btnSecondIcon);
        thirdView = rootView.findViewById(ViewIds4.btnThirdView);

        // 单击的时间间隔
        mTapTimeOut = 200;

        // Every inflation starts in the one-icon layout, with only the second icon visible.
        setSingle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public boolean performClick() {
        Logger3.logDebug("ToolPanelFloatingView", "performClick ", mDownPosition.x, mDownPosition.y, mDownRelativeX);
        return super.performClick();
    }

    @Override
    public void show() {
        // Calls super only when the panel is not already visible, so restore and showAfter do
        // nothing to a panel that is showing.
        if (getVisibility() != View.VISIBLE) {
            super.show();
        }
    }

    public View rootView;
    public ImageView firstIcon;
    public ImageView secondIcon;
    public View thirdView;

    /**
     * Cleared by the delayed task in setSingleDelay once the second and third controls are hidden.
     */
    public boolean hidePending = false;

    public static final WindowManager.LayoutParams LAYOUT_PARAMS = new WindowManager.LayoutParams();

    static {
        // From Android O on, app overlay windows must use TYPE_APPLICATION_OVERLAY; older releases
        // take TYPE_SYSTEM_ALERT.
        LAYOUT_PARAMS.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        LAYOUT_PARAMS.format = PixelFormat.RGBA_8888;
        LAYOUT_PARAMS.width = WindowManager.LayoutParams.WRAP_CONTENT;
        LAYOUT_PARAMS.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With LEFT|TOP gravity, x and y are offsets from the top-left of the screen: the panel
        // starts at x = SCREEN_WIDTH and 104 dp above SCREEN_HEIGHT.
        LAYOUT_PARAMS.gravity = Gravity.LEFT | Gravity.TOP;
        LAYOUT_PARAMS.x = SCREEN_WIDTH;
        LAYOUT_PARAMS.y = SCREEN_HEIGHT - WwUtil.dip2px(104);
        // The panel never takes key focus, and touches outside it go on to the windows behind.
        LAYOUT_PARAMS.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        final int limitWidth = WwUtil.dip2px(300);
        final int limitHeight = WwUtil.dip2px(120);
        final int offset = WwUtil.dip2px(120);
    }

    public int marginVertical = 0;
    public int marginHorizontal = 0;

    /**
     * Null until setButtonListener is called; ToolPanelSlideView checks it for null before each
     * call.
     */
    public ButtonListener listener;

    public interface ButtonListener {
        void onPanelClick();
    }

    public void setButtonListener(ButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateLocationWhenMove(int x, int y) {
        // While the touch is still a tap, only the larger of |dx| and |dy| is checked against
        // mTouchSlop. For example, dx 3 and dy -9 give 9, which leaves the tap region when the
        // slop is 8. The move that crosses the slop does not move the panel; later moves do.
        if (mAlwaysInTapRegion) {
            int deltaX = x - mDownPosition.x;
            int deltaY = y - mDownPosition.y;
            int distance = Math.abs(deltaX) > Math.abs(deltaY) ? Math.abs(deltaX) : Math.abs(deltaY);
            if (distance > mTouchSlop) {
                mAlwaysInTapRegion = false;
            }
        } else {
            // x stays fixed, so the panel slides only up and down, with its bottom edge at the
            // touch y.
            updateLocationInScreen(mWmLayoutParams.x, y - this.getMeasuredHeight());
        }
    }

    public void setCouple() {
        ViewUtil.setVisible(firstIcon);
        ViewUtil.setVisible(secondIcon);
        ViewUtil.setVisible(thirdView);

        // The position is reset 50 ms after all three controls become visible, not in this call.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetFloatingViewPosition();
            }
        }, 50);
    }

    public void setSingle() {
        ViewUtil.setGone(firstIcon);
        ViewUtil.setVisible(secondIcon);
        ViewUtil.setGone(thirdView);
    }

    public void setSingleDelay() {
        ViewUtil.setVisible(firstIcon);

        // At 200 ms the second and third controls go and hidePending clears. The position reset
        // posted for 300 ms runs after that.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtil.setGone(secondIcon);
                ViewUtil.setGone(thirdView);

                hidePending = false;
            }
        }, 200);

        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetFloatingViewPosition();
            }
        }, 300);
    }

    /** Shows the panel again after a dismiss. */
    public void restore() {
        show();
    }

    /** Shows the panel once the delay, in milliseconds, has passed. */
    public void showAfter(long delayMillis) {
        // show() checks visibility when the task runs, not when it is posted.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                show();
            }
        }, delayMillis);
    }
}
