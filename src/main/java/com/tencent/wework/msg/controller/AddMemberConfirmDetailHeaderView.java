/*
 * Shows the sponsor of an add-member confirmation message: avatar, display name with an optional
 * organization suffix and color, the number of invited users and an optional reason. refreshView
 * reloads the message by the item's message ID, resolves the sponsor via ConversationManager2 and
 * fills the views found in bindView. setItem stores the item and refreshes. Tapping the avatar
 * opens the contact detail for the item.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.primitives.Longs;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.CommonExternalContactDisplayView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.SystemAddMemberConfirmMessageItem;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddMemberItem;
import unnamed.ColorRes3;
import unnamed.ConversationManager2;
import unnamed.EnterpriseMgrProvider;
import unnamed.MessageManager2;
import unnamed.ResourceIds6;
import unnamed.StringRes3;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.WeworkMember;

public class AddMemberConfirmDetailHeaderView extends BaseLinearLayout implements View.OnClickListener {
    public AddMemberItem item;
    /**
     * The sponsor's User, replaced on each refresh that finds the sponsor.
     */
    public User user;
    public PhotoImageView avatar;
    public TextView countView;
    public CommonExternalContactDisplayView contactView;
    public TextView reasonView;

    public AddMemberConfirmDetailHeaderView(Context paramContext) {
        super(paramContext);
    }

    @Override
    public void bindView() {
        super.bindView();
        this.avatar = ((PhotoImageView) findViewById(ViewIds4.photo));
        this.contactView = ((CommonExternalContactDisplayView) findViewById(ViewIds4.externalDisplay));
        this.countView = ((TextView) findViewById(ViewIds4.countView));
        this.reasonView = ((TextView) findViewById(ViewIds4.reasonView));
    }

    @Override
    public View initLayout(LayoutInflater paramLayoutInflater) {
        return paramLayoutInflater.inflate(ResourceIds6.addMemberConfirmDetailHeaderLayout, this);
    }

    @Override
    public void initView() {
        super.initView();
        setOrientation(LinearLayout.VERTICAL);
        this.avatar.setOnClickListener(this);
    }

    @Override
    public void onClick(View paramView) {
        if (paramView.getId() == ViewIds4.photo) {
            AddMemberConfirmActivity.openContactDetail(getContext(), this.item);
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Without an item there is no message ID to look up, so the views keep their contents.
        if (this.item == null) {
            return;
        }
        MessageBaseItem messageItem = MessageManager2.getInstance().getMessageItem(this.item.param.mMessageID);
        // Other message types, or no message, leave the header as it was.
        if (messageItem instanceof SystemAddMemberConfirmMessageItem) {
            WwUtil.checkNotNull(messageItem);
            SystemAddMemberConfirmMessageItem msgItem = (SystemAddMemberConfirmMessageItem) messageItem;

            final WeworkMember sponsorMember = ConversationManager2.getInstance().getUser(msgItem.getSponsorUserId());

            // 邀请人id数组+邀请者id数组，拼出此群所有成员
            long[] allMemberIds = Longs.concat(msgItem.getInvitedUserIds(), new long[]{msgItem.getSponsorUserId()});
            List<User> allMember = new ArrayList();
            for (long id : allMemberIds) {
                WeworkMember otherUser = ConversationManager2.getInstance().getUser(id);
                if (otherUser != null && otherUser.getUser() != null) {
                    allMember.add(otherUser.getUser());
                }
            }
            // Every view update below depends on the sponsor; an unresolved sponsor leaves all
            // views unchanged, including the count and the reason.
            if (sponsorMember != null) {
                this.user = sponsorMember.getUser();
                // Default suffix and color; the branches below may replace them.
                CharSequence extra = "";
                int titleColor = ColorRes3.defaultColor;
                // External contacts get the prefix plus the company short name, but only when that
                // name is non-empty.
                if (this.user != null && EnterpriseMgrProvider.getInstance().isExternalContact(this.user)) {
                    String corpName = EnterpriseMgrProvider.getInstance().getExternalCorpShortName(this.user, this.user.getCorpId());
                    if (!TextUtils.isEmpty(corpName)) {
                        CharSequence externalPrefix = WwUtil.getString(StringRes3.externalPrefix);
                        CharSequence extraCharSequenece = TextUtils.concat(new CharSequence[]{externalPrefix, corpName});
                        extra = extraCharSequenece;
                    }
                }
                if (this.user != null && this.user.isWeixinXidUser()) {
                    titleColor = ColorRes3.weixinColor;
                }
                // Checked last, so for a user who is both external and cross-deploy, the
                // cross-deploy corp name and color replace what the earlier branches set.
                if (this.user != null && this.user.isCrossDeployUser()) {
                    titleColor = ColorRes3.crossDeployColor;
                    CharSequence crossDeploy = WwUtil.getString(StringRes3.externalPrefix);
                    extra = TextUtils.concat(new CharSequence[]{crossDeploy, this.user.getCrossDeployCorpName()});
                }

                this.avatar.setContact(sponsorMember.getPhotoUrl());
                this.contactView.setText(sponsorMember.getConversationName(messageItem.getConversationID(), false), extra, true);
                this.contactView.setRightTextColor(WwUtil.getColor(titleColor));
                // The count is the length of the invited ID array, so three IDs give a count of 3
                // even if some of them cannot be resolved.
                this.countView.setText(WwUtil.formatString(StringRes3.invitedCountFormat, Integer.valueOf(WwUtil.lengthOf(msgItem.getInvitedUserIds()))));
                CharSequence reason = msgItem.getReason();
                // The reason row is hidden for an empty reason, and its text is set only in the
                // branch where the helper returns true.
                if (ViewUtil.setVisibleOrGone(this.reasonView, !TextUtils.isEmpty(reason))) {
                    this.reasonView.setText(WwUtil.formatString(StringRes3.reasonFormat, reason));
                }
            }
        }
    }

    public void setItem(AddMemberItem paramSmartAddItem) {
        this.item = paramSmartAddItem;
        refreshView();
    }
}
