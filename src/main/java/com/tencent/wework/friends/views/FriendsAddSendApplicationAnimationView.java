/*
 * A full-screen overlay that shows the user's business card, animates it in, and lets the user
 * drag it, edit its privacy settings or send it away. bindBusinessCard fills the card from the
 * login account, the corp manager and privacySettingHelper; the helper decides whether the job
 * title, email and mobile lines are shown or blanked. Taps go through onClick. Send plays
 * sendAnimation, whose listener is this view, so onAnimationStart and onAnimationEnd report to
 * Callback4. The privacy button opens the edit panel, and when the panel hides it calls back
 * onEditPanelHide, which reverses the layout and rebinds the card. readAttributes must build the
 * animation sets and initViews must find the children before show or onClick use them.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.AccountHolder;
import unnamed.AlphaRestoreAnimation;
import unnamed.AppServiceProvider;
import unnamed.BottomShiftDownAnimation;
import unnamed.BottomShiftUpAnimation;
import unnamed.CardEnterAnimation;
import unnamed.CardRestoreAnimation;
import unnamed.CardSendAnimation;
import unnamed.CardShiftUpAnimation;
import unnamed.ContactBindingGate;
import unnamed.ContentEnterAnimation;
import unnamed.CorpManager;
import unnamed.DimEnterAnimation;
import unnamed.DimenRes12;
import unnamed.FadeOutAnimation;
import unnamed.FadeOutAnimation2;
import unnamed.FriendsColorRes;
import unnamed.FriendsTipsLayouts;
import unnamed.FriendsTipsResIds;
import unnamed.PanelEnterAnimation;
import unnamed.PanelExitAnimation;
import unnamed.Strings;
import unnamed.TaskScheduler;
import unnamed.TopShiftDownAnimation;
import unnamed.TopShiftUpAnimation;
import unnamed.TranslateAnimationSet;
import unnamed.ViewUtil;

public class FriendsAddSendApplicationAnimationView extends FriendsAddBaseAnimationView implements View.OnClickListener, Animation.AnimationListener {

    /**
     * Contract with the host. canSend gates sending, onReset follows a panel hide whose
     * needReCallback is false, and onAnimationFinish is called from three paths: the end of the
     * drag dismiss animation, the end of the send animation, and onClosed.
     */
    public interface Callback4 {
        /**
         * 动画完毕时调用
         */
        void onAnimationFinish();

        /*
         * 发送动画开始时调用
         */
        void onAnimationStart2();

        /**
         * 判断当前是否允许发送名片
         */
        boolean canSend();

        /**
         * 当重新显示并获取名片数据时调用
         */
        void onReset();
    }

    /**
     * Resolved once, when the class is loaded. The same distance drives both shift-up and
     * shift-down, so the card, panel and containers return to where they started.
     */
    public static final int SLIDE_DISTANCE = WwUtil.getDimensionPixelSize(DimenRes12.card_shift_distance);

    public BusinessCardView businessCardView;
    public ConfigurableTextView sendButton;

    public View privacyButton;
    public View dimView;
    public ImageView closeButton;

    public Callback4 callback;

    public AnimationSet cardEnterAnimation;
    public AnimationSet dimEnterAnimation;
    public AnimationSet contentEnterAnimation;

    public AnimationSet sendAnimation;
    public AnimationSet fadeOutAnimation;
    public AnimationSet dimFadeAnimation;

    /**
     * Decides which optional card lines bindBusinessCard shows, and is handed to the edit panel
     * when the panel is created.
     */
    public ContactBindingGate privacySettingHelper = null;

    public FriendsAddSendApplicationAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.privacySettingHelper = AppServiceProvider.get().initPrivacySettingHelper();
    }

    @Override
    public void initViews() {
        super.initViews();

        businessCardView = (BusinessCardView) findViewById(FriendsTipsResIds.business_card_view);
        sendButton = (ConfigurableTextView) findViewById(FriendsTipsResIds.send_button);

        privacyButton = findViewById(FriendsTipsResIds.privacy_button);

        bottomContainer = findViewById(FriendsTipsResIds.bottom_container);
        topButtonContainer = findViewById(FriendsTipsResIds.top_button_container);

        dimView = findViewById(FriendsTipsResIds.dim_view);
        closeButton = (ImageView) findViewById(FriendsTipsResIds.close_button);
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        super.readAttributes(context, attrs);

        // Each set is created once per view and reused on every show or send.
        cardEnterAnimation = new CardEnterAnimation();
        dimEnterAnimation = new DimEnterAnimation();
        contentEnterAnimation = new ContentEnterAnimation();
        sendAnimation = new CardSendAnimation();
        fadeOutAnimation = new FadeOutAnimation();
        dimFadeAnimation = new FadeOutAnimation2();

        // Of the animations set up in this file, only sendAnimation has this view as its listener,
        // so the AnimationListener methods below follow the send animation.
        sendAnimation.setAnimationListener(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(FriendsTipsLayouts.friends_add_send_application_animation_view, this);
        // Lets children draw outside their own bounds, so the card stays visible while it is
        // translated beyond its container during drags and animations.
        this.setClipChildren(false);

        return view;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        sendButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        businessCardView.setDescEditable(false);
        // Moves the card to the end of the drawing order so it is drawn over the dim view and the
        // button containers while it moves.
        businessCardView.bringToFront();

        setBackgroundResource(FriendsColorRes.mask_background);
        // A tap on the backdrop also reaches onClick. Unless this view's id equals one of the
        // button ids, that tap only turns off description editing.
        setOnClickListener(this);
    }

    @Override
    public boolean canDrag() {
        // Dragging is allowed only while the top buttons are visible. togglePrivacyPanel(true)
        // sets them GONE, so the card cannot be dragged while the privacy panel is open.
        return ViewUtil.isVisible(this.topButtonContainer);
    }

    @Override
    public void onDrag(int deltaY, float ratio) {
        // A downward drag moves the card and fades the containers to ratio. The dim alpha is 1 -
        // (1 - ratio) * 0.65, clamped at 0.65: ratio 0.5 gives 0.675, and ratio 0 gives 0.35,
        // clamped to 0.65.
        if (deltaY > 0) {
            businessCardView.setTranslationY(deltaY);
            bottomContainer.setAlpha(ratio);
            topButtonContainer.setAlpha(ratio);
            dimView.setAlpha(Math.max(0.65f, 1f - (1f - ratio) * 0.65f));
        } else if (deltaY > -MAX_DRAG_UP_OFFSET) {
            businessCardView.setTranslationY(deltaY);
        }
    }

    @Override
    public void onDragRelease(boolean animated) {
        if (animated) {
            // Sets a new listener on every animated release, replacing the previous one; the host
            // hears onAnimationFinish when the dismiss animation ends.
            dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    callback.onAnimationFinish();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationStart(Animation animation) {}
            });
            businessCardView.startAnimation(dismissAnimation);
        } else {
            // The current offset is read before it is reset, so the restore animation starts from
            // where the card was released (an offset of 119.6 px is rounded to 120). Setting the
            // real translation to 0 leaves the card at rest once the animation ends.
            restoreAnimation = new CardRestoreAnimation(Math.round(this.businessCardView.getTranslationY()));
            businessCardView.setTranslationY(0);
            businessCardView.startAnimation(restoreAnimation);
            // Same pattern for each faded view: the restore animation starts from the current
            // alpha, and the real alpha is set to 1 at once.
            bottomContainer.startAnimation(new AlphaRestoreAnimation(bottomContainer.getAlpha()));
            bottomContainer.setAlpha(1);
            topButtonContainer.startAnimation(new AlphaRestoreAnimation(topButtonContainer.getAlpha()));
            topButtonContainer.setAlpha(1);
            dimView.startAnimation(new AlphaRestoreAnimation(dimView.getAlpha()));
            dimView.setAlpha(1);
        }
    }

    @Override
    public void show() {
        super.show();

        // Clears animations left over from a previous drag or send, so the enter animations start
        // cleanly.
        resetAnimations();
        dimView.startAnimation(dimEnterAnimation);
        businessCardView.startAnimation(cardEnterAnimation);
        topButtonContainer.startAnimation(topEnterAnimation);
        bottomContainer.startAnimation(contentEnterAnimation);
    }

    /**
     * 显示或隐藏隐私设置面板并执行动画，注意顺序
     * @param open 是否显示隐私设置面板
     */
    public final void togglePrivacyPanel(final boolean open) {
        // The branch follows the result of ViewUtil.setVisibleOrGone for the panel. When open is
        // false the panel is only fetched, never created.
        if (ViewUtil.setVisibleOrGone(getOrCreateEditPanel(open), open)) {
            // The shift and panel animations are created on first use and reused on later toggles.
            if (cardShiftUpAnimation == null) {
                cardShiftUpAnimation = new CardShiftUpAnimation(-SLIDE_DISTANCE);
                cardShiftUpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // When the shift-up ends, a task posted 10 ms later makes the raised
                        // position permanent by setting translationY to -SLIDE_DISTANCE and
                        // dropping the finished animation.
                        TaskScheduler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                businessCardView.setTranslationY(-SLIDE_DISTANCE);
                                businessCardView.clearAnimation();
                            }
                        }, 10);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
            }

            if (bottomShiftUpAnimation == null) {
                bottomShiftUpAnimation = new BottomShiftUpAnimation(-SLIDE_DISTANCE);
            }

            if (panelEnterAnimation == null) {
                panelEnterAnimation = new PanelEnterAnimation();
            }

            if (topShiftUpAnimation == null) {
                topShiftUpAnimation = new TopShiftUpAnimation(-SLIDE_DISTANCE);
            }

            // While the panel is open, send, close and privacy are disabled and both containers
            // are GONE, which also makes canDrag return false.
            ViewUtil.setEnabledIfChanged(sendButton, false);
            ViewUtil.setEnabledIfChanged(closeButton, false);
            ViewUtil.setEnabledIfChanged(privacyButton, false);
            ViewUtil.setGone(topButtonContainer);
            ViewUtil.setGone(bottomContainer);

            getOrCreateEditPanel(open).startAnimation(panelEnterAnimation);
            businessCardView.setDescEditButtonVisble(false);
            businessCardView.startAnimation(cardShiftUpAnimation);
            bottomContainer.startAnimation(bottomShiftUpAnimation);
            topButtonContainer.startAnimation(topShiftUpAnimation);
        } else {
            if (cardShiftDownAnimation == null) {
                cardShiftDownAnimation = new TranslateAnimationSet(-SLIDE_DISTANCE);
                cardShiftDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The pinned -SLIDE_DISTANCE offset is cleared at the start, so the
                        // shift-down animation's own displacement is not added on top of it.
                        businessCardView.setTranslationY(0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {}
                });
            }

            if (bottomShiftDownAnimation == null)
                bottomShiftDownAnimation = new BottomShiftDownAnimation(-SLIDE_DISTANCE);

            if (panelExitAnimation == null)
                panelExitAnimation = new PanelExitAnimation();

            if (topShiftDownAnimation == null)
                topShiftDownAnimation = new TopShiftDownAnimation(-SLIDE_DISTANCE);

            // Reverses the open branch: controls are re-enabled and both containers become visible
            // again.
            ViewUtil.setEnabledIfChanged(sendButton, true);
            ViewUtil.setEnabledIfChanged(closeButton, true);
            ViewUtil.setEnabledIfChanged(privacyButton, true);
            ViewUtil.setVisible(topButtonContainer);
            ViewUtil.setVisible(bottomContainer);

            getOrCreateEditPanel(open).startAnimation(panelExitAnimation);
            businessCardView.setDescEditButtonVisble(true);
            businessCardView.startAnimation(cardShiftDownAnimation);
            bottomContainer.startAnimation(bottomShiftDownAnimation);
            topButtonContainer.startAnimation(topShiftDownAnimation);
        }
    }

    @Override
    public void close() {
        super.close();

        // After the base close, the send button fades out and the card plays the exit animation.
        sendButton.startAnimation(fadeOutAnimation);
        businessCardView.startAnimation(cardExitAnimation);
    }

    @Override
    public void onUserInfoUpdated() {
        bindUserInfo(AccountHolder.get().getLoginUserInfo(null));
    }

    public void bindUserInfo(UserInfo userInfo) {
        bindBusinessCard(userInfo, null);
    }

    /**
     * specificUser is used only for the external-contact check; bindUserInfo passes null.
     */
    public void bindBusinessCard(UserInfo user, User specificUser) {
        getBusinessCardView().setPhotoImage(AccountHolder.get().getLoginUserHeadUrl());
        getBusinessCardView().setMainText(user.user.getUserRealName(), UserInfo.isNotFemale(user.user));
        getBusinessCardView().setSubText(CorpManager.get().getExternalCorpShortName(user.user, CorpManager.get().getMaskedCorpShortName(user.user),
                CorpManager.get().isExternalContact(specificUser)));
        // The question icon is shown only to an unverified login user. Tapping it shows real-name
        // tips based on whether that user has a real name.
        getBusinessCardView().setQusIconVisible(!AccountHolder.get().getLoginUser().isVerfiedUser());

        getBusinessCardView().setQusOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBusinessCardView().showRealNameTips(AccountHolder.get().getLoginUser().isHasRealName());
            }
        });

        getBusinessCardView().setSubTextIconVisible(CorpManager.get().isCorpVerified(user.user), !CorpManager.get().isCurrentCorpAuthLicence());
        getBusinessCardView().setSubTextIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the corp icon shows the corp_verified_tip string as a tip on the card.
                getBusinessCardView().showTips(WwUtil.getString(Strings.corp_verified_tip));
            }
        });

        String jobTitle = user.getJobTitle(-1, false);

        // Each of the three optional lines is set to an empty string when the helper disallows it.
        // Rebinding after a privacy change therefore also clears values that were shown before.
        if (privacySettingHelper.isVerified()) {
            getBusinessCardView().setSubTitle1(jobTitle, 32767);
        } else {
            getBusinessCardView().setSubTitle1("");
        }

        if (privacySettingHelper.isMailAvailable()) {
            // The email line prefers user.reserved and falls back to user.email only when reserved
            // is null.
            getBusinessCardView().setSubTitle2(user.reserved != null ? user.reserved : user.email);
        } else {
            getBusinessCardView().setSubTitle2("");
        }

        if (privacySettingHelper.isMobilePhoneAvailable()) {
            getBusinessCardView().setSubTitle3(user.mobile);
        } else {
            getBusinessCardView().setSubTitle3("");
        }
    }

    /**
     * 关闭隐私配置面板
     */
    public void dismissEditPanel() {
        // Does nothing when the panel was never created.
        if (editPanel != null) {
            editPanel.hide();
        }
    }

    @Override
    public void onEditPanelHide(boolean needReCallback) {
        // Order: restore the card layout first, notify onReset only when needReCallback is false,
        // then rebind so the card reflects the new privacy choices.
        togglePrivacyPanel(false);

        if (!needReCallback) {
            callback.onReset();
        }

        bindUserInfo(AccountHolder.get().getLoginUserInfo(null));
    }

    @Override
    public void onClick(View v) {
        // Any tap, including on the backdrop, ends description editing first.
        businessCardView.setDescEditable(false);

        int id = v.getId();
        if (id == FriendsTipsResIds.send_button) {
            resetAnimations();

            // With no callback set, sending is always allowed.
            if (callback == null || callback.canSend()) {
                businessCardView.startAnimation(sendAnimation);
                bottomContainer.startAnimation(fadeOutAnimation);
                dimView.startAnimation(dimFadeAnimation);

                // The card and bottom controls are disabled and the bottom container becomes
                // INVISIBLE, keeping its space, so the send cannot be started twice.
                ViewUtil.setEnabledIfChanged(businessCardView, false);
                ViewUtil.setEnabledIfChanged(bottomContainer, false);
                ViewUtil.applyVisibility(bottomContainer, INVISIBLE);
            }
        } else if (id == FriendsTipsResIds.privacy_button) {
            StatisticsUtil.report(78502730, "ExternalContact_changeProfile_privacy", 1);
            // Records a statistics event before opening the panel.
            togglePrivacyPanel(true);
        } else if (id == FriendsTipsResIds.close_button) {
            close();
        }
    }

    @Override
    public Float getCardTouchY(MotionEvent ev) {
        // Returns the raw screen Y only when the event falls inside the card's visible rectangle,
        // and null otherwise, so the caller can tell card touches apart.
        Rect rect = new Rect();
        businessCardView.getGlobalVisibleRect(rect);

        if (rect.contains(Math.round(ev.getX()), Math.round(ev.getY()))) {
            return ev.getRawY();
        }

        return null;
    }

    /**
     * Clears only the card, the dim view and the two containers; the send button and edit panel
     * keep any running animation.
     */
    public final void resetAnimations() {
        businessCardView.clearAnimation();
        bottomContainer.clearAnimation();
        dimView.clearAnimation();
        topButtonContainer.clearAnimation();
    }

    public void setCallback(Callback4 callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (callback != null) {
            callback.onAnimationStart2();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When the send animation ends, the host is told first and then the base onFinish runs.
        if (callback != null) {
            callback.onAnimationFinish();
        }

        onFinish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onClosed() {
        // Null-checked, so a close without a host callback is harmless.
        if (callback != null) {
            callback.onAnimationFinish();
        }
    }

    public void setNeedCheck(boolean needCheck) {

    }

    public BusinessCardView getBusinessCardView() {
        return businessCardView;
    }

    public ConfigurableTextView getSendButton() {
        return sendButton;
    }

    public View getTopButtonContainerView() {
        return topButtonContainer;
    }

    /**
     * 获取隐私设置面板，不存在且允许创建时生成一个
     */
    public BusinessCardEditPanel getOrCreateEditPanel(boolean canCreate) {
        // Created at most once, and only when canCreate is true; otherwise this returns the
        // existing panel or null.
        if (editPanel == null && canCreate) {
            editPanel = (BusinessCardEditPanel) ViewUtil.findOrInflate(this, FriendsTipsResIds.edit_panel_stub, FriendsTipsResIds.edit_panel);
            // The panel shares this view's privacy helper and reports back here, which is how
            // onEditPanelHide is reached.
            editPanel.setPrivateSettingHelper(privacySettingHelper);
            editPanel.setCallback(this);

        }

        return editPanel;
    }

}
