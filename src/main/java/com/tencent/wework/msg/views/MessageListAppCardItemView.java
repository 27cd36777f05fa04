/*
 * A vertical LinearLayout card with title, subject, description and image children. The
 * constructor calls initAttributes, inflateLayout and initOrientation in that order, so a subclass
 * can change the inflated layout by overriding inflateLayout. Child views are found on first use
 * and cached in the fields, and each setter writes only when ViewUtil.isValidView accepts the
 * child.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.views.PhotoImageView;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListAppCardItemView extends LinearLayout {
    public TextView titleView;
    public TextView subjectView;
    public TextView descriptionView;
    public PhotoImageView imageView;

    public MessageListAppCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fields start null, so each getter does its findViewById on first use, which comes
        // after the layout has been inflated below.
        this.titleView = null;
        this.subjectView = null;
        this.descriptionView = null;
        this.imageView = null;

        initAttributes(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        initOrientation();
    }

    /**
     * Only a found view is cached: if findViewById returns null the field stays null, and the
     * lookup runs again on the next call.
     */
    private TextView getDescriptionTV() {
        if (this.descriptionView == null) {
            this.descriptionView = ((TextView) findViewById(ViewIds4.app_card_description));
        }
        return this.descriptionView;
    }

    private PhotoImageView getImageView() {
        if (this.imageView == null) {
            this.imageView = ((PhotoImageView) findViewById(ViewIds4.app_card_image));
        }
        return this.imageView;
    }

    private TextView getSubjectTV() {
        if (this.subjectView == null) {
            this.subjectView = ((TextView) findViewById(ViewIds4.app_card_subject));
        }
        return this.subjectView;
    }

    private TextView getTitleTV() {
        if (this.titleView == null) {
            this.titleView = ((TextView) findViewById(ViewIds4.app_card_title));
        }
        return this.titleView;
    }

    public void initAttributes(Context context,
            AttributeSet attrs) {
    }

    /**
     * Inflates with this view as the root, so the layout's children are attached here, where the
     * getters' findViewById calls can reach them.
     */
    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.message_list_app_card_item, this);
    }

    public void initOrientation() {
        // 1 is LinearLayout.VERTICAL, which stacks the card's children from top to bottom.
        setOrientation(1);
    }

    public void setDescription(CharSequence text) {
        if (ViewUtil.isValidView(getDescriptionTV())) {
            getDescriptionTV().setText(text);
        }
    }

    /**
     * The contact string and flag go straight to PhotoImageView.setContact; nothing is set when
     * the image child is missing or is rejected by ViewUtil.isValidView.
     */
    public void setImage(String contact, int flag) {
        if (ViewUtil.isValidView(getImageView())) {
            getImageView().setContact(contact, flag);
        }
    }

    public void setSubject(CharSequence text) {
        if (ViewUtil.isValidView(getSubjectTV())) {
            getSubjectTV().setText(text);
        }
    }

    public void setTitle(CharSequence text) {
        if (ViewUtil.isValidView(getTitleTV())) {
            getTitleTV().setText(text);
        }
    }
}
