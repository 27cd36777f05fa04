package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;

public class EmergencyImageTextAreaItemView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {

    public RelativeLayout containerView;

    public ConfigurableTextView titleTextView;

    public ConfigurableTextView detailTextView;

    public PhotoImageView imageView;

    public String titleText;

    public String linkTarget;

    /**
     * Milliseconds of the last accepted click. The -1 start means the first click is never
     * throttled.
     */
    public long lastClickTime = -1;

    public MessageListEmergencyCardView.EmergencyCardUrlClickListener urlClickCallback;

    public MessageListEmergencyCardView.EmergencyCardLongClickListener longClickCallback;

    public void onInit(Context context, AttributeSet attrs) {

    }

    public EmergencyImageTextAreaItemView(Context context) {
        this(context, null);
    }

    public EmergencyImageTextAreaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        bindListeners();
    }

    public void initViews() {
        containerView = (RelativeLayout) this.findViewById(ViewIds4.emergencyImageTextContainer);
        titleTextView = (ConfigurableTextView) this.findViewById(ViewIds4.emergencyImageTextTitle);
        detailTextView = (ConfigurableTextView) this.findViewById(ViewIds4.emergencyImageTextDetail);
        imageView = (PhotoImageView) this.findViewById(ViewIds4.emergencyImageTextImage);
    }

    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.emergencyImageTextItemLayout, this);
    }

    public void bindListeners() {
        containerView.setOnClickListener(this);
        containerView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        // A click less than 1000 ms after the last accepted one is ignored, for example two taps
        // 200 ms apart fire once. Only accepted clicks update lastClickTime.
        if (Math.abs(curClickTime - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        if (v.getId() == ViewIds4.emergencyImageTextContainer) {
            if (this.urlClickCallback != null) {
                this.urlClickCallback.onUrlClick(titleText, linkTarget);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The container's long press is always consumed, with or without a callback, so no click
        // follows it.
        boolean consume = false;
        if (v.getId() == ViewIds4.emergencyImageTextContainer) {
            if (this.longClickCallback != null) {
                this.longClickCallback.onCardLongClick();
            }
            consume = true;
        }
        return consume;
    }

    public void setContent(long msgTyep, String linkTarget, String redirectUrl, String description, String title, String detail, String pictureUrl) {
        // Title and detail are made visible and set only when non-empty. An empty or null value
        // leaves that view's visibility and text as the layout or an earlier call left them.
        if (!TextUtils.isEmpty(title)) {
            ViewUtil.setVisible(this.titleTextView);
            this.titleTextView.setText(title);
        }
        if (!TextUtils.isEmpty(detail)) {
            ViewUtil.setVisible(this.detailTextView);
            this.detailTextView.setText(detail);
        }
        // The picture is loaded from pictureUrl, with PhotoImageView.DEFAULT_RES as the fallback
        // resource.
        this.imageView.setImage(pictureUrl, PhotoImageView.DEFAULT_RES, false, true);

        // Kept for onClick. The url callback receives the title, not the detail, together with
        // linkTarget.
        this.titleText = title;
        this.linkTarget = linkTarget;
    }

    public void setOnLongClickListener(MessageListEmergencyCardView.EmergencyCardLongClickListener l) {
        this.longClickCallback = l;
    }

    public void setOnUrlClickListener(MessageListEmergencyCardView.EmergencyCardUrlClickListener l) {
        this.urlClickCallback = l;
    }
}
