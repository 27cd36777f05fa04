/*
 * Shows an emergency-message banner as a process-wide singleton overlay window at the top of the
 * screen. show first checks the top activity through shouldShowNotify, fills the name, avatar,
 * content and count views, then adds the view to the WindowManager with the shared sLayoutParams
 * and slides it in from above. update refreshes the same views only while the banner is attached.
 * The banner leaves through the close button, through a tap that opens the conversation stored by
 * setConversationItem, or through an upward swipe in onTouchEvent that slides it out before
 * removing it; isDismissing links the swipe to onClick so the swipe is not also taken as a tap.
 */
package com.tencent.wework.msg.views.floatwindow.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.controller.OpenApiDetailActivity;
import com.tencent.wework.msg.model.ConversationItem;

import unnamed.ActivityStackManager2;
import unnamed.DrawableRes2;
import unnamed.Logger7;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtils;

public class EmergencyNotifyLayout extends IEmergencyNotifyLayout implements View.OnClickListener {
    /**
     * Created lazily by getInstance with the application-wide context and reused for every banner.
     */
    public static EmergencyNotifyLayout sInstance;
    public ConfigurableTextView nameText;
    public ConfigurableTextView countText;
    public PhotoImageView avatarView;
    public ConfigurableTextView contentText;
    public View closeButton;
    /**
     * Holds the value returned by inflate with attachToRoot true, which is this layout itself, so
     * window add and remove, clicks and animations all act on this view.
     */
    public LinearLayout rootLayout;
    public ConversationItem conversationItem;
    public WindowManager windowManager;
    /**
     * Animate the y property between 500 pixels above the rest position and the rest position;
     * both directions run for 500 ms.
     */
    public static final PropertyValuesHolder SLIDE_IN_HOLDER = PropertyValuesHolder.ofFloat("y", -500.0f, 0.0f);
    public static final PropertyValuesHolder SLIDE_OUT_HOLDER = PropertyValuesHolder.ofFloat("y", 0.0f, -500.0f);
    /**
     * Shared by every add and update call and configured once in the static block.
     */
    public static WindowManager.LayoutParams sLayoutParams;
    /**
     * Set when an upward swipe starts the slide-out and cleared on the next touch down; while it
     * is set, onClick ignores taps on the banner.
     */
    public boolean isDismissing;
    public boolean touchEnabled;
    /**
     * Uptime after which a move clears the pressed state; touch down sets it to now plus
     * TAP_TIMEOUT.
     */
    public long lastTouchTime;
    public static final long TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    /**
     * Raw screen coordinates of the last touch down, used to measure the swipe distance on
     * release.
     */
    public Point touchDownPoint;

    /**
     * Static accessors that let the slide-out listener in onTouchEvent reach the window manager
     * and the view.
     */
    public static LinearLayout getRootLayout(EmergencyNotifyLayout emergencyNotifyLayout) {
        return emergencyNotifyLayout.rootLayout;
    }

    public static WindowManager getWindowManager(EmergencyNotifyLayout emergencyNotifyLayout) {
        return emergencyNotifyLayout.windowManager;
    }

    /**
     * Double-checked creation under the class lock makes the first caller build the instance and
     * later callers reuse it.
     */
    public static EmergencyNotifyLayout getInstance() {
        if (sInstance == null) {
            synchronized (EmergencyNotifyLayout.class) {
                if (sInstance == null) {
                    sInstance = new EmergencyNotifyLayout(WwUtil.sContext);
                }
            }
        }
        return sInstance;
    }

    /**
     * Counts above 99 show as 99+, and only counts above 1 use the plural template. Example: 150
     * gives 99+ with the multi template, while 1 and 0 each show their own digit with the single
     * template.
     */
    private void setEmergencyCount(int count) {
        String strValueOf = "" + count;
        if (count > 99) {
            strValueOf = "99+";
        }
        this.countText.setText(WwUtil.getFormattedString(count > 1 ? ResourceIds11.emergency_notify_count_multi : ResourceIds11.emergency_notify_count_single, strValueOf));
    }

    @Override // com.tencent.wework.msg.views.floatwindow.floatwindow.IEmergencyNotifyLayout
    public void dismiss() {
        // removeView throws when the view is not attached; the exception is swallowed so dismiss
        // can be called in any state.
        try {
            windowManager.removeView(rootLayout);
        } catch (Exception ignored) {
        }
    }

    @Override // com.tencent.wework.msg.views.floatwindow.floatwindow.IEmergencyNotifyLayout
    public void hideLayout() {
        // Only changes visibility to GONE; the view stays in the window, so isShowing still
        // reports true.
        rootLayout.setVisibility(8);
    }

    @Override // com.tencent.wework.msg.views.floatwindow.floatwindow.IEmergencyNotifyLayout
    public boolean isShowing() {
        return isRootAttached();
    }

    @Override // com.tencent.wework.msg.views.floatwindow.floatwindow.IEmergencyNotifyLayout
    public void show(int count, String name, String avatarUrl, int defaultAvatarRes) {
        // When shouldShowNotify returns false, no view is filled and nothing is added.
        if (shouldShowNotify()) {
            Logger7.d("EmergencyNotifyLayout", "show()");
            this.contentText.setText(ResourceIds11.emergency_notify_content);
            this.nameText.setText(name);
            // A zero resource means the caller gave no placeholder, so the shared default avatar
            // is used.
            if (defaultAvatarRes != 0) {
                this.avatarView.setImage(avatarUrl, defaultAvatarRes);
            } else {
                this.avatarView.setImage(avatarUrl, DrawableRes2.default_avatar);
            }
            setEmergencyCount(count);
            addRootView();
        }
    }

    @Override // com.tencent.wework.msg.views.floatwindow.floatwindow.IEmergencyNotifyLayout
    public void showLayout() {
        rootLayout.setVisibility(0);
    }

    @Override // com.tencent.wework.msg.views.floatwindow.floatwindow.IEmergencyNotifyLayout
    public void update(int count, String name, String avatarUrl, int defaultAvatarRes) {
        // Does nothing when the banner is not in the window, so update never re-adds a dismissed
        // banner.
        if (isRootAttached()) {
            this.contentText.setText(ResourceIds11.emergency_notify_content);
            this.nameText.setText(name);
            setEmergencyCount(count);
            if (defaultAvatarRes != 0) {
                this.avatarView.setImage(avatarUrl, defaultAvatarRes);
            } else {
                this.avatarView.setImage(avatarUrl, DrawableRes2.default_avatar);
            }
            try {
                // Re-applies the shared params so the window lays out again for the new content;
                // failures are only logged.
                windowManager.updateViewLayout(rootLayout, sLayoutParams);
            } catch (Exception e) {
                Logger7.v("EmergencyNotifyLayout", "updateRootLayout err: ", e);
            }
        }
    }

    static {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        sLayoutParams = layoutParams;
        // 2038 is TYPE_APPLICATION_OVERLAY, used from API 26 on; earlier levels use 2010,
        // TYPE_SYSTEM_ERROR.
        layoutParams.type = Build.VERSION.SDK_INT >= 26 ? 2038 : 2010;
        WindowManager.LayoutParams layoutParams2 = sLayoutParams;
        layoutParams2.format = 1;
        // Full width and content height, anchored top and centered horizontally. Flags 40 combine
        // FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL, so keys and touches outside the banner
        // still reach the window below.
        layoutParams2.width = -1;
        layoutParams2.height = -2;
        layoutParams2.gravity = 49;
        layoutParams2.flags = 40;
        sInstance = null;
    }

    public EmergencyNotifyLayout(Context context) {
        this(context, null);
    }

    public EmergencyNotifyLayout(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.lastTouchTime = 0L;
        this.touchEnabled = true;
        this.touchDownPoint = new Point();
        WwUtil.getScreenWidth();
        this.isDismissing = false;
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / 2;
        this.rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(ResourceIds6.show_message_notify_layout, this, true);
        this.closeButton = this.rootLayout.findViewById(ViewIds4.ib_show_message_notify_bg_close);
        this.countText = (ConfigurableTextView) this.rootLayout.findViewById(ViewIds4.ib_show_message_notify_bg_mutilcount);
        this.nameText = (ConfigurableTextView) this.rootLayout.findViewById(ViewIds4.tv_show_message_notify_talk_name);
        this.avatarView = (PhotoImageView) findViewById(ViewIds4.iv_show_message_notify_photo);
        this.contentText = (ConfigurableTextView) findViewById(ViewIds4.tv_show_message_notify_message);
        this.closeButton.setOnClickListener(this);
        this.rootLayout.setOnClickListener(this);
        Context applicationContext = WwUtil.sContext.getApplicationContext();
        // The window manager comes from the application context, not from the context passed in.
        this.windowManager = (WindowManager) applicationContext.getSystemService("window");
        // Enlarges the close button's touch target by 30 on its sides.
        ViewUtils.expandTouchArea(this.closeButton, 30);
    }

    public final void addRootView() {
        try {
            // Adding an already attached view throws, and the catch then also skips the slide-in,
            // so a repeated show leaves the existing banner as it is.
            windowManager.addView(rootLayout, sLayoutParams);
            ObjectAnimator.ofPropertyValuesHolder(rootLayout, SLIDE_IN_HOLDER).setDuration(500L).start();
        } catch (Exception ignored) {
        }
    }

    public final boolean isRootAttached() {
        // The params stay WindowManager.LayoutParams after removeView, so the parent check is what
        // reports a removed banner as not attached.
        return rootLayout.getLayoutParams() instanceof WindowManager.LayoutParams && rootLayout.getParent() != null;
    }

    /**
     * Suppresses the banner when the top activity is MessageListActivity showing a conversation
     * that is an emergency-notify one or for which is10230Room is true, or when it is
     * OpenApiDetailActivity with mOpenId 10077. A null conversation or any other top activity
     * allows the banner.
     */
    public final boolean shouldShowNotify() {
        Activity topActivity = ActivityStackManager2.getInstance().getTopActivity();
        if (topActivity instanceof MessageListActivity) {
            ConversationItem conversationItem = (ConversationItem) ((MessageListActivity) topActivity).getCurrentConversation();
            if (conversationItem != null && conversationItem.isEmergencyNotify()) {
                return false;
            }
            if (conversationItem != null && conversationItem.is10230Room()) {
                return false;
            }
        } else if ((topActivity instanceof OpenApiDetailActivity) && ((OpenApiDetailActivity) topActivity).mOpenId == 10077L) {
            return false;
        }
        return true;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The close button only removes the banner, while a tap on the banner opens the stored
        // conversation and then removes it.
        if (view.equals(closeButton)) {
            dismiss();
        } else if (view.equals(rootLayout) && !isDismissing) {
            // Requires setConversationItem to have stored an item; conversationItem is not checked
            // for null here.
            MessageListActivity.startConversation(conversationItem.getId(), true);
            dismiss();
        }
    }

    /**
     * Handles the swipe-up dismissal first, then passes the event to the default View handling and
     * tracks a pressed state with TAP_TIMEOUT. Returns true only on a release while pressed and
     * touchEnabled is set, otherwise false.
     */
    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int deltaY;
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        // Masking with 255 drops the pointer index, so 0, 1, 2 and 3 mean down, up, move and
        // cancel.
        int action = motionEvent.getAction() & 255;
        if (action == 0) {
            Logger7.info("EmergencyNotifyLayout", "onTouchEvent ACTION_DOWN");
            this.touchDownPoint.x = rawX;
            this.touchDownPoint.y = rawY;
            this.touchEnabled = true;
            this.isDismissing = false;
        } else if ((action == 1 || action == 3) && (deltaY = rawY - this.touchDownPoint.y) < 0 && Math.abs(deltaY) > 220) {
            ObjectAnimator slideOutAnimator = ObjectAnimator.ofPropertyValuesHolder(rootLayout, SLIDE_OUT_HOLDER);
            slideOutAnimator.setDuration(500L);
            slideOutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    try {
                        // Removal waits for the animation to end; removeViewImmediate removes the
                        // view synchronously, and any failure, such as the banner already being
                        // gone, is ignored.
                        EmergencyNotifyLayout.getWindowManager(EmergencyNotifyLayout.this).removeViewImmediate(EmergencyNotifyLayout.getRootLayout(EmergencyNotifyLayout.this));
                    } catch (Exception ignored) {
                    }
                }
            });
            slideOutAnimator.start();
            this.isDismissing = true;
        }
        // A disabled view consumes the event only when it is clickable.
        if (!isEnabled()) {
            return isClickable();
        }
        super.onTouchEvent(motionEvent);
        if (isClickable()) {
            if (action != 0) {
                if (action != 1) {
                    if (action == 2 && SystemClock.uptimeMillis() > this.lastTouchTime) {
                        setPressed(false);
                    }
                } else if (isPressed() && this.touchEnabled) {
                    boolean soundEffectsEnabled = isSoundEffectsEnabled();
                    setSoundEffectsEnabled(false);
                    setSoundEffectsEnabled(soundEffectsEnabled);
                    return true;
                }
            } else {
                // Records when the tap window ends, so a later move can drop the pressed state.
                this.lastTouchTime = SystemClock.uptimeMillis() + TAP_TIMEOUT;
                setPressed(true);
            }
        }
        return false;
    }

    @Override // com.tencent.wework.msg.views.floatwindow.floatwindow.IEmergencyNotifyLayout
    public void setConversationItem(Object obj) {
        // Values that are not a ConversationItem, null included, are ignored and the previously
        // stored item is kept.
        if (!(obj instanceof ConversationItem)) {
            return;
        }
        this.conversationItem = (ConversationItem) obj;
    }
}
