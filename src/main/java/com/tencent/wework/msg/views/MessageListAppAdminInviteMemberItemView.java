/*
 * Invite-member card (view type 20) built on the card view. The card parent fills everything
 * first; this class then hides the title and description. It sets the picture container height
 * again with the same half-width formula through ViewUtil.setHeightOnly. It then loads the picture
 * again, passing true only when the bound conversation is not a corp conversation.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.TeamCommon;
import com.tencent.wework.msg.model.ConversationItem;

import unnamed.DimenRes;
import unnamed.DrawableRes;
import unnamed.ViewUtil;

public class MessageListAppAdminInviteMemberItemView extends MessageListAppAdminCardItemView {


    public MessageListAppAdminInviteMemberItemView(Context context) {
        super(context);
    }

    @Override
    public void setAppAdminContent(TeamCommon.ApplicationRecord applicationRecord,
                                   CharSequence content,
                                   String iconUrl,
                                   boolean hasExtraState,
                                   CharSequence extraContent,
                                   CharSequence description,
                                   String fileUrl,
                                   CharSequence buttonText,
                                   String h5Link) {

        super.setAppAdminContent(applicationRecord, content, iconUrl, hasExtraState, extraContent, description, fileUrl, buttonText, h5Link);
        getButton().setText(buttonText);
        getTitleTextView().setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams)getPictureImageViewContainer().getLayoutParams();
        int paddingLeft = l.leftMargin;
        int paddingRight = l.rightMargin;
        int paddingParent = WwUtil.getDimensionPixelSize(DimenRes.contentPaddingRes);
        // Same formula as the card parent. For example, 1080 px with 30 px margins and 24 px
        // padding gives 486 px.
        int pictureHeight = (WwUtil.getScreenWidth() - paddingLeft - paddingRight - paddingParent * 2) / 2;
        ViewUtil.setHeightOnly(getPictureImageViewContainer(), pictureHeight);
        // This call runs after the parent's, which always passes true. Here a corp conversation
        // gets false.
        getPictureImageView().setContact(iconUrl, DrawableRes.defaultAvatarRes, !ConversationItem.isConversationCorp(getConversationItem()));
        getDescriptionTextView().setVisibility(View.GONE);
    }

    @Override
    public int getType() {
        return 20;
    }
}
