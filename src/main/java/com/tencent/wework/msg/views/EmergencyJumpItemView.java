/*
 * Shows the single-text jump item of an emergency card. Taps on its container go to the card's url
 * listener together with the item's text and url, and long presses go to its long-click listener.
 * The constructor inflates the layout into this view and looks up the container and text; only
 * after that does it attach this view as the container's handlers. Until setContent has run, text
 * and url are null and onClick passes nulls.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.ViewIds4;
import unnamed.ResourceIds6;

public class EmergencyJumpItemView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {

    public RelativeLayout containerView;

    public ConfigurableTextView textView;

    public String text;

    public String url;

    /**
     * The value -1 means no click has been accepted yet. Any real current time is more than 1000
     * ms past it.
     */
    public long lastClickTime = -1;

    public MessageListEmergencyCardView.EmergencyCardUrlClickListener urlClickCallback;

    public MessageListEmergencyCardView.EmergencyCardLongClickListener longClickCallback;

    public void onInit(Context context, AttributeSet attrs) {

    }

    public EmergencyJumpItemView(Context context) {
        this(context, null);
    }

    public EmergencyJumpItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        bindListeners();
    }

    public void initViews() {
        containerView = (RelativeLayout) this.findViewById(ViewIds4.emergencyJumpItemContainer);
        textView = (ConfigurableTextView) this.findViewById(ViewIds4.emergencyJumpItemText);
    }

    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.emergencyJumpItemLayout, this);
    }

    public void bindListeners() {
        containerView.setOnClickListener(this);
        containerView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        // Taps less than 1000 ms after the previous accepted tap are discarded, so taps at 0 and
        // 300 ms fire the callback once.
        if (Math.abs(curClickTime - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        if (v.getId() == ViewIds4.emergencyJumpItemContainer) {
            if (this.urlClickCallback != null) {
                this.urlClickCallback.onUrlClick(text, url);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Starts false so taps on other views are not consumed. The container's long press is
        // consumed even with no callback set.
        boolean consume = false;
        if (v.getId() == ViewIds4.emergencyJumpItemContainer) {
            if (this.longClickCallback != null) {
                this.longClickCallback.onCardLongClick();
            }
            consume = true;
        }
        return consume;
    }

    /**
     * Shows the text and keeps both text and url for onClick, which passes them unchanged to the
     * url callback.
     */
    public void setContent(long msgType, String text, String url, String title, String description) {
        textView.setText(text);
        this.text = text;
        this.url = url;
    }

    public void setOnLongClickListener(MessageListEmergencyCardView.EmergencyCardLongClickListener l) {
        this.longClickCallback = l;
    }

    public void setOnUrlClickListener(MessageListEmergencyCardView.EmergencyCardUrlClickListener l) {
        this.urlClickCallback = l;
    }
}
