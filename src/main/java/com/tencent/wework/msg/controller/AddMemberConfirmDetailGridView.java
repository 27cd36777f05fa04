/*
 * Displays one contact cell of the add-member confirmation detail: an avatar, the contact's name
 * in the message's conversation and a role-colored subtitle. setItem resolves the contact from the
 * item's ID through ConversationManager2 and fills the views that bindView located. Tapping the
 * avatar opens the contact detail for the same item.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.AddMemberItem;
import unnamed.ConversationManager2;
import unnamed.Logger7;
import unnamed.ResourceIds6;
import unnamed.StringRes3;
import unnamed.ViewIds4;
import unnamed.WeworkMember;

public class AddMemberConfirmDetailGridView extends BaseLinearLayout implements View.OnClickListener {
    public PhotoImageView avatar;

    public AddMemberItem item;
    public TextView nameView;
    public WeworkMember contact;
    public TextView subtitleView;

    public AddMemberConfirmDetailGridView(Context paramContext) {
        super(paramContext);
    }

    @Override
    public void bindView() {
        super.bindView();
        this.avatar = ((PhotoImageView) findViewById(ViewIds4.avatar));
        this.nameView = (TextView) findViewById(ViewIds4.nameView);
        this.subtitleView = (TextView) findViewById(ViewIds4.subtitleView);
    }

    @Override
    public View initLayout(LayoutInflater paramLayoutInflater) {
        return paramLayoutInflater.inflate(ResourceIds6.addMemberConfirmDetailGridLayout, this);
    }

    @Override
    public void initView() {
        super.initView();
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Only the avatar is registered with this listener here.
        this.avatar.setOnClickListener(this);
    }

    @Override
    public void onClick(View paramView) {
        // A click on the view itself or on the avatar opens the same contact detail.
        if (paramView == this)
            AddMemberConfirmActivity.openContactDetail(getContext(), this.item);
        if (paramView.getId() == ViewIds4.avatar) {
            AddMemberConfirmActivity.openContactDetail(getContext(), this.item);
        }
    }

    public void setItem(AddMemberItem damnItem) {
        // The item is stored before validation, so an invalid item still replaces the field while
        // the views keep their previous contents.
        this.item = damnItem;

        if (this.item == null || this.item.param == null || this.item.param.mMessageID == null) {
            Logger7.log(5, "AddMemberConfirmDetailGridItem", "setItem exception");
            return;
        }

        this.contact = ConversationManager2.getInstance().getUser(this.item.getId());
        // An unknown contact leaves every view unchanged.
        if (this.contact != null) {
            this.avatar.setContact(this.contact.getPhotoUrl());
            this.nameView.setText(this.contact.getConversationName(this.item.param.mMessageID.getConversationID(), false));
            this.subtitleView.setTextColor(WwUtil.getColor(this.contact.getRole()));

            CharSequence subtitle = this.contact.getSubtitle();
            // The external prefix is added only to a non-empty subtitle, so "Sales" becomes the
            // prefix followed by "Sales"; an empty one is set as it is, which clears the text.
            if (!TextUtils.isEmpty(subtitle)) {
                String externalPrefix = WwUtil.getString(StringRes3.externalPrefix);
                subtitle = TextUtils.concat(new CharSequence[]{externalPrefix, subtitle});
            }
            this.subtitleView.setText(subtitle);
        }
    }
}
