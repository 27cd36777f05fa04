/*
 * A vertical header above a message item that holds an optional new-messages separator and an
 * optional time label. Both children are created lazily through ViewUtil.findOrInflate and then
 * cached. Callers that only hide a child pass false, so hiding never creates a view that was never
 * shown.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListItemHeaderView extends LinearLayout {
    public View newMessageSeparator = null;
    public MessageListInfoItemView timeView = null;

    public MessageListItemHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MessageListItemHeaderView(Context context) {
        super(context);
        initView(context, null);
    }

    public final void initView(Context context, AttributeSet attrs) {
        initAttributes(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflateLayout(inflater);
        setupViews();
        setVerticalOrientation();
    }

    public void setVerticalOrientation() {
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
    }

    public View inflateLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(ResourceIds6.messageListItemHeader, this);
    }

    public void setupViews() {
    }

    public final View getSeparatorView(boolean isCreate) {
        // With isCreate false this only returns what an earlier call cached, which may be null.
        if (this.newMessageSeparator == null && isCreate) {
            this.newMessageSeparator = ViewUtil.findOrInflate(this, ViewIds4.newMessageSeparatorStub, ViewIds4.newMessageSeparator);
        }
        return this.newMessageSeparator;
    }

    public final MessageListInfoItemView getTimeView(boolean isCreate) {
        if (this.timeView == null && isCreate) {
            this.timeView = (MessageListInfoItemView) ViewUtil.findOrInflate(this, ViewIds4.timeViewStub, ViewIds4.timeView);
        }
        return this.timeView;
    }

    public void setNewMessageSeperatorVisible(boolean visible) {
        if (visible) {
            ViewUtil.setVisible(getSeparatorView(true));
        } else {
            ViewUtil.setGone(getSeparatorView(false));
        }
    }

    public void setTimeDescription(String timeDescription) {
        // An empty description hides the label. Any other description makes sure the label exists
        // and is visible.
        if (TextUtils.isEmpty(timeDescription)) {
            ViewUtil.setGone(getTimeView(false));
        } else {
            ViewUtil.setVisible(getTimeView(true));
        }
        // The content is set only when the label ended up visible, so an empty description never
        // inflates the label just to clear it. For example, "10:30" shows and fills the label,
        // while "" only hides a label that already exists.
        if (ViewUtil.isVisible(getTimeView(false))) {
            getTimeView(true).setContent(timeDescription);
        }
    }
}
