/*
 * A card layout for a join notice with a title, an optional description, an optional photo icon
 * and an optional status label. Every constructor runs initView. initView reads attributes,
 * inflates the layout into this view, binds the four child views and then calls the onViewsReady
 * hook, so the setters work right after construction. Each optional part is shown or hidden from
 * its input before it is filled.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListJoinNotifyItemView extends RelativeLayout {
    public ConfigurableTextView descView = null;
    public PhotoImageView iconView = null;
    public ConfigurableTextView statView = null;
    public ConfigurableTextView titleView = null;

    public MessageListJoinNotifyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MessageListJoinNotifyItemView(Context context) {
        super(context);
        initView(context, null);
    }

    public MessageListJoinNotifyItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        initAttributes(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflateLayout(inflater);
        bindViews();
        onViewsReady();
    }

    public View inflateLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(ResourceIds6.messageListJoinNotifyItem, this);
    }

    public void bindViews() {
        this.titleView = (ConfigurableTextView) findViewById(ViewIds4.joinNotifyTitle);
        this.descView = (ConfigurableTextView) findViewById(ViewIds4.joinNotifyDescription);
        this.iconView = (PhotoImageView) findViewById(ViewIds4.joinNotifyIcon);
        this.statView = (ConfigurableTextView) findViewById(ViewIds4.joinNotifyStat);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
    }

    public void onViewsReady() {
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }

    public void setDescription(CharSequence text) {
        // Null or empty text hides the description. The text is set only when the view ends up
        // visible, so a hidden view keeps its old text.
        ViewUtil.setVisibleOrGone(this.descView, !TextUtils.isEmpty(text));
        if (ViewUtil.isVisible(this.descView)) {
            this.descView.setText(text);
        }
    }

    public void setIconUrl(String iconUrl, int iconType, boolean showIcon) {
        // The icon's visibility depends only on showIcon, whatever iconUrl holds.
        ViewUtil.setVisibleOrGone(this.iconView, showIcon);
        if (ViewUtil.isVisible(this.iconView)) {
            this.iconView.setContact(iconUrl, iconType);
        }
    }

    public void setStatText(CharSequence statText, int textColor, int backgroundResId) {
        ViewUtil.setVisibleOrGone(this.statView, !TextUtils.isEmpty(statText));
        // The label is shown for any non-empty text, but colour, background and text are applied
        // only with a positive backgroundResId. With 0 the label shows whatever text it held
        // before.
        if (ViewUtil.isVisible(this.statView) && backgroundResId > 0) {
            this.statView.setTextColor(textColor);
            this.statView.setBackgroundResource(backgroundResId);
            this.statView.setText(statText);
        }
    }
}
