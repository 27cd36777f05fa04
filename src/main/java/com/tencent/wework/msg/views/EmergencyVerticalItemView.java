/*
 * Shows a row with a title and an optional detail in an emergency card, and reports taps and long
 * presses on its container. It keeps no text or url for clicks. A tap that clickThrottle lets
 * through calls the url callback with two empty strings, and a long press calls the long-click
 * callback. The constructor order matters: initViews can find children only after inflateLayout
 * has added them, and bindListeners needs containerView.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;
import unnamed.ClickFilter;

public class EmergencyVerticalItemView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {

    public RelativeLayout containerView;

    public ConfigurableTextView titleTextView;

    public ConfigurableTextView detailTextView;

    /**
     * Decides through canClick whether a tap is handled. Each item view creates its own instance.
     */
    public ClickFilter clickThrottle = new ClickFilter();

    public MessageListEmergencyCardView.EmergencyCardUrlClickListener urlClickCallback;

    public MessageListEmergencyCardView.EmergencyCardLongClickListener longClickCallback;

    public void onInit(Context context, AttributeSet attrs) {

    }

    public EmergencyVerticalItemView(Context context) {
        this(context, null);
    }

    public EmergencyVerticalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        bindListeners();
    }

    public void initViews() {
        containerView = (RelativeLayout) this.findViewById(ViewIds4.emergencyVerticalItemContainer);
        titleTextView = (ConfigurableTextView) this.findViewById(ViewIds4.emergencyVerticalItemTitle);
        detailTextView = (ConfigurableTextView) this.findViewById(ViewIds4.emergencyVerticalItemDetail);
    }

    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.emergencyVerticalItemLayout, this);
    }

    public void bindListeners() {
        containerView.setOnClickListener(this);
        containerView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap is dropped whenever canClick returns false, before the view id is even checked.
        if (this.clickThrottle.canClick()) {
            if (v.getId() == ViewIds4.emergencyVerticalItemContainer) {
                if (this.urlClickCallback != null) {
                    // This view stores no text or url, so the callback always gets empty strings
                    // for both.
                    this.urlClickCallback.onUrlClick("", "");
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Only the container's long press is consumed, and it is consumed even when no callback is
        // set.
        boolean consume = false;
        if (v.getId() == ViewIds4.emergencyVerticalItemContainer) {
            if (this.longClickCallback != null) {
                this.longClickCallback.onCardLongClick();
            }
            consume = true;
        }
        return consume;
    }

    public void setContent(String title, String detail) {
        titleTextView.setText(title);

        // An empty or null detail leaves detailTextView untouched, keeping its layout visibility
        // and any earlier text. The title is set in every case.
        if (!TextUtils.isEmpty(detail)) {
            ViewUtil.setVisible(detailTextView);
            detailTextView.setText(detail);
        }
    }

    public void setOnLongClickListener(MessageListEmergencyCardView.EmergencyCardLongClickListener l) {
        this.longClickCallback = l;
    }

    public void setOnUrlClickListener(MessageListEmergencyCardView.EmergencyCardUrlClickListener l) {
        this.urlClickCallback = l;
    }
}
