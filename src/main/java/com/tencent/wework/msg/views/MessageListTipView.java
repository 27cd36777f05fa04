/*
 * Floating tip in the message list that shows one notice at a time, unread count, mention of
 * everyone or of the user, red envelope mention, receipt or a message from an important contact,
 * in a primary and a secondary text view, and tells a listener when it is tapped. Each setter
 * makes the view visible, sets text and icons and records tipType, and the normal-tip setters also
 * record count; onClick reads both to choose what slides out and which listener method runs. The
 * slide moves the view right by its own width in 300 ms and hides it at the end when count is
 * below 1.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationEngine;

import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.ResourceIds11;
import unnamed.WeworkStringFormatter;

public class MessageListTipView extends RelativeLayout implements View.OnClickListener {
    public static final int TIP_TYPE_NO_NORMAL_TIP = 256;
    public static final int TIP_TYPE_NORMAL_TIP = 257;
    /**
     * Values of tipType; the starting 256 matches neither case in onClick, so a tap before any
     * setter does nothing once the listener check passes.
     */
    private static final int TIP_TYPE_UNREAD_TIP = 258;
    private static final int ANIMATION_DURATION = 300;
    public int tipType = TIP_TYPE_NO_NORMAL_TIP;
    public MessageListTipViewClickListener clickListener = null;
    public TranslateAnimation slideAnimation = null;

    public TextView primaryTipView = null;
    public TextView secondaryTipView = null;

    /**
     * Set by every normal-tip setter and left unchanged by setUnreadTip; below 1 the animation end
     * hides the view, and 2 or more makes a tap slide only the secondary line.
     */
    public int count = 0;

    public MessageListTipView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated first so findViews can find the two texts; the listener, the
        // animation and the default icons follow.
        inflateLayout(LayoutInflater.from(context));
        findViews();
        init(context, attrs);

        updateDrawables();
    }

    public View inflateLayout(LayoutInflater from) {
        from.inflate(ResourceIds6.message_list_tip_layout, this);
        // Inflates into this view; the constructor ignores the return value.
        return null;
    }

    public void findViews() {
        primaryTipView = (TextView) findViewById(ViewIds4.message_list_tip_text);
        secondaryTipView = (TextView) findViewById(ViewIds4.message_list_tip_second_text);
    }

    public void init(Context context, AttributeSet attrs) {
        setOnClickListener(this);
        initAnimation();
    }

    public final void initAnimation() {
        // From 0 to 1 times its own width on x, with no move on y, so the view slides out to the
        // right.
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slideAnimation.setDuration(ANIMATION_DURATION);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With count 0 the view is gone after the slide; with a higher count it stays
                // visible.
                if (getTipCount(MessageListTipView.this) < 1) {
                    hide();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void updateDrawables() {
        // Both lines start with the primary icon; the setters below switch between the primary and
        // secondary icon.
        primaryTipView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.tip_icon_primary, 0, 0, 0);
        secondaryTipView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.tip_icon_primary, 0, 0, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Sets the icons again after inflation from a layout file.
        updateDrawables();
    }

    @Override
    public void onClick(View view) {
        // With no listener a tap neither animates nor reports.
        if (clickListener == null) {
            return;
        }

        switch (tipType) {
            case TIP_TYPE_UNREAD_TIP:
                startAnimation(slideAnimation);

                clickListener.onUnreadTipClick();
                break;
            case TIP_TYPE_NORMAL_TIP:
                // Example: count 1 slides the whole view away, while count 3 slides only the
                // secondary line and the primary line stays.
                if (count < 2) {
                    startAnimation(slideAnimation);
                } else {
                    secondaryTipView.startAnimation(slideAnimation);
                }

                clickListener.onNormalTipClick();
                break;
        }
    }

    /**
     * True gives both lines the primary icon, false the secondary; both lines get the same text,
     * and the setters below follow the same pattern.
     */
    public void setAtAllTip(boolean b, int count) {
        this.count = count;

        ViewUtil.setVisible(this);
        primaryTipView.setCompoundDrawablesWithIntrinsicBounds( b ? DrawableRes2.tip_icon_primary : DrawableRes2.tip_icon_secondary, 0, 0, 0);
        primaryTipView.setText(WwUtil.getString(ResourceIds11.at_all_tip));
        secondaryTipView.setCompoundDrawablesWithIntrinsicBounds(b ? DrawableRes2.tip_icon_primary : DrawableRes2.tip_icon_secondary, 0, 0, 0);
        secondaryTipView.setText(WwUtil.getString(ResourceIds11.at_all_tip));
        tipType = TIP_TYPE_NORMAL_TIP;
    }

    public void setUnreadTip(int count) {
        // Zero or less hides the view and leaves tipType and the texts as they were.
        if (count < 1) {
            ViewUtil.setGone(this);
        } else {
            primaryTipView.setText(WwUtil.getFormattedString(ResourceIds11.unread_msg_count_tip, WeworkStringFormatter.formatCount(count, 99)));
            tipType = TIP_TYPE_UNREAD_TIP;
            ViewUtil.setVisible(this);
        }
    }

    public void setAtMeTip(boolean b, int count) {
        this.count = count;

        ViewUtil.setVisible(this);
        primaryTipView.setCompoundDrawablesWithIntrinsicBounds(b ? DrawableRes2.tip_icon_primary : DrawableRes2.tip_icon_secondary, 0, 0, 0);
        primaryTipView.setText(WwUtil.getString(ResourceIds11.at_me_tip));
        secondaryTipView.setCompoundDrawablesWithIntrinsicBounds(b ? DrawableRes2.tip_icon_primary : DrawableRes2.tip_icon_secondary, 0, 0, 0);
        secondaryTipView.setText(WwUtil.getString(ResourceIds11.at_me_tip));
        tipType = TIP_TYPE_NORMAL_TIP;
    }

    public void setAtMeRedEnvelopeTip(boolean b, int count) {
        this.count = count;

        ViewUtil.setVisible(this);
        primaryTipView.setCompoundDrawablesWithIntrinsicBounds((b ? DrawableRes2.tip_icon_primary : DrawableRes2.tip_icon_secondary), 0, 0, 0);
        primaryTipView.setText(WwUtil.getString(ResourceIds11.at_me_red_envelope_tip));
        secondaryTipView.setCompoundDrawablesWithIntrinsicBounds((b ? DrawableRes2.tip_icon_primary : DrawableRes2.tip_icon_secondary), 0, 0, 0);
        secondaryTipView.setText(WwUtil.getString(ResourceIds11.at_me_red_envelope_tip));
        tipType = TIP_TYPE_NORMAL_TIP;
    }

    public void setReceiptionTip(boolean b, int count) {
        this.count = count;

        ViewUtil.setVisible(this);
        primaryTipView.setCompoundDrawablesWithIntrinsicBounds(b ? DrawableRes2.tip_icon_primary : DrawableRes2.tip_icon_secondary, 0, 0, 0);
        primaryTipView.setText(WwUtil.getString(ResourceIds11.receipt_tip));
        secondaryTipView.setCompoundDrawablesWithIntrinsicBounds(b ? DrawableRes2.tip_icon_primary : DrawableRes2.tip_icon_secondary, 0, 0, 0);
        secondaryTipView.setText(WwUtil.getString(ResourceIds11.receipt_tip));
        tipType = TIP_TYPE_NORMAL_TIP;
    }

    public void setImportantContactMsgTip(boolean b, int count, long userId) {
        this.count = count;

        ViewUtil.setVisible(this);
        primaryTipView.setCompoundDrawablesWithIntrinsicBounds((b ? DrawableRes2.tip_icon_primary : DrawableRes2.tip_icon_secondary), 0, 0, 0);
        secondaryTipView.setCompoundDrawablesWithIntrinsicBounds((b ? DrawableRes2.tip_icon_primary : DrawableRes2.tip_icon_secondary), 0, 0, 0);

        String nameString = ConversationEngine.getInstance().getDisplayNameSimple(userId, 12, 0L, true);

        String nameString2 = WwUtil.toDisplayText(WwUtil.getFormattedString(ResourceIds11.important_contact_msg_tip, nameString));

        // This string is only tested for being blank and for being letters: that picks the cut-off
        // length, while the text shown is still the formatted name tip.
        String lang = WwUtil.getString(ResourceIds11.at_me_red_envelope_tip);

        if (!StringUtils3.isBlankString(lang)) {

            StringBuilder builder = new StringBuilder();

            // shorter cut-off for texts that are not made of letters
            if (!StringUtils3.isLetters(lang)) {
                // Example: if the tested string is not all letters, a 10-character text becomes
                // its first 6 characters plus "..."; if it is all letters, the cut-off is 13
                // characters for texts of 14 or more.
                if (nameString2.length() >= 7) {
                    builder.append(nameString2.substring(0, 6)).append("...");
                } else {
                    builder.append(nameString2);
                }
            } else {
                if (nameString2.length() >= 14) {
                    builder.append(nameString2.substring(0, 13)).append("...");
                } else {
                    builder.append(nameString2);
                }
            }

            primaryTipView.setText(builder);
            secondaryTipView.setText(builder);
        } else {
            // A blank tested string shows the default tip, without the contact's name.
            primaryTipView.setText(WwUtil.getString(ResourceIds11.important_contact_msg_default_tip));
            secondaryTipView.setText(WwUtil.getString(ResourceIds11.important_contact_msg_default_tip));
        }

        tipType = TIP_TYPE_NORMAL_TIP;
    }

    /**
     * Static reader of count, used by the animation listener when the slide ends.
     */
    public static int getTipCount(MessageListTipView tipView) {
        return tipView.count;
    }

    public static int getAnimationDuration() {
        return ANIMATION_DURATION;
    }

    public void hide() {

        ViewUtil.setGone(this);
    }

    public void setOnMessageListTipViewClickListener(MessageListTipViewClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * onNormalTipClick runs for tipType 257 and onUnreadTipClick for 258, each after the slide has
     * started.
     */
    public interface MessageListTipViewClickListener {
        void onNormalTipClick();
        void onUnreadTipClick();
    }
}
