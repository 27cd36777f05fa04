/*
 * Relative-layout item that inflates its own layout and has setters for a title, a subject, an
 * optional description and an optional icon. createContentView inflates the children into this
 * view, and initViews caches them for the setters. The setters show or hide the optional parts,
 * and a hidden view keeps whatever text or image it had.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListMemberEnterItemView extends BaseRelativeLayout {

    public ConfigurableTextView titleView;
    public PhotoImageView iconView;
    public ConfigurableTextView subjectView;
    public ConfigurableTextView descriptionView;
    public View bottomLineView;
    public View separatorView;

    public MessageListMemberEnterItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        // The fields are filled only here; every setter uses them without null checks.
        this.titleView = findViewById(ViewIds4.member_enter_title);
        this.descriptionView = findViewById(ViewIds4.member_enter_description);
        this.iconView = findViewById(ViewIds4.member_enter_icon);
        this.separatorView = findViewById(ViewIds4.member_enter_separator);
        this.subjectView = findViewById(ViewIds4.member_enter_subject);
        this.bottomLineView = findViewById(ViewIds4.member_enter_bottom_line);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated with this as the parent, so the children become this layout's own.
        View root = inflater.inflate(ResourceIds6.message_list_member_enter_item, this);
        return root;
    }

    public void setDescription(CharSequence desc) {
        // Hidden for null or empty text; the text is written only when the view ends up visible.
        ViewUtil.setVisibleOrGone(this.descriptionView, !TextUtils.isEmpty(desc));
        if (ViewUtil.isVisible(this.descriptionView)) {
            this.descriptionView.setText(desc);
        }
    }

    public void setIconUrl(String url, boolean isVisible) {
        // The caller's flag, not the url, decides visibility; setContact runs only when the icon
        // is shown.
        ViewUtil.setVisibleOrGone(this.iconView, isVisible);
        if (ViewUtil.isVisible(this.iconView)) {
            this.iconView.setContact(url);
        }
    }

    public void setSubject(CharSequence subject) {
        this.subjectView.setText(subject);
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }
}
