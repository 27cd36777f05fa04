/*
 * Shows one title-and-detail row of an emergency card and turns taps on its container into calls
 * on the card's listeners. The constructor runs onInit, inflateLayout, initViews and bindListeners
 * in that order. The layout must be inflated into this view before initViews can find its
 * children, and containerView must be found before bindListeners makes this view its click and
 * long-click handler. setContent fills the two texts and keeps detailText and linkUrl, which
 * onClick later hands to the url callback. The two setters store the callbacks, and either may
 * stay null.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.ColorRes3;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;

public class EmergencyHorizontalItemView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {

    public RelativeLayout containerView;

    public ConfigurableTextView titleTextView;

    public ConfigurableTextView detailTextView;

    public String detailText;

    public String linkUrl;

    /**
     * Time of the last accepted click in milliseconds. It starts at -1, so the first click always
     * passes, because any current time is far more than 1000 past it.
     */
    public long lastClickTime = -1;

    public MessageListEmergencyCardView.EmergencyCardUrlClickListener urlClickCallback;

    public MessageListEmergencyCardView.EmergencyCardLongClickListener longClickCallback;

    public void onInit(Context context, AttributeSet attrs) {
    }

    public EmergencyHorizontalItemView(Context context) {
        this(context, null);
    }

    public EmergencyHorizontalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        bindListeners();
    }

    public void initViews() {
        containerView = (RelativeLayout) this.findViewById(ViewIds4.emergencyHorizontalItemContainer);
        titleTextView = (ConfigurableTextView) this.findViewById(ViewIds4.emergencyHorizontalItemTitle);
        detailTextView = (ConfigurableTextView) this.findViewById(ViewIds4.emergencyHorizontalItemDetail);
    }

    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.emergencyHorizontalItemLayout, this);
    }

    public void bindListeners() {
        containerView.setOnClickListener(this);
        containerView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        // Clicks within 1000 ms of the last accepted one are dropped: accepted at 5000, dropped at
        // 5600, accepted at 6100. A dropped click does not update lastClickTime, so it does not
        // extend the window.
        if (Math.abs(curClickTime - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        if (v.getId() == ViewIds4.emergencyHorizontalItemContainer) {
            if (this.urlClickCallback != null) {
                this.urlClickCallback.onUrlClick(detailText, linkUrl);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true for the container even when no callback is set, so the long press is
        // consumed and Android does not also deliver a click for it.
        boolean consume = false;
        if (v.getId() == ViewIds4.emergencyHorizontalItemContainer) {
            if (this.longClickCallback != null) {
                this.longClickCallback.onCardLongClick();
            }
            consume = true;
        }
        return consume;
    }

    public void setContent(long msgType, String title, String detail, String linkTarget, String extra1, String extra2) {
        titleTextView.setText(title);
        detailTextView.setText(detail);

        // Only type 1 with a non-empty target colors the detail as a link and stores linkUrl. In
        // every other case linkUrl and the detail color stay as an earlier call left them.
        if (msgType == 1 && !TextUtils.isEmpty(linkTarget)) {
            detailTextView.setTextColor(WwUtil.getColor(ColorRes3.emergencyLinkColor));
            this.linkUrl = linkTarget;
        }

        this.detailText = detail;
    }

    public void setOnLongClickListener(MessageListEmergencyCardView.EmergencyCardLongClickListener l) {
        this.longClickCallback = l;
    }

    public void setOnUrlClickListener(MessageListEmergencyCardView.EmergencyCardUrlClickListener l) {
        this.urlClickCallback = l;
    }
}
