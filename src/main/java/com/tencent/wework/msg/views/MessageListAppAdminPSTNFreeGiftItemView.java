/*
 * Card item for a free-gift application record: after the parent card has applied the content, it
 * sets the title and the picture (with a default card image) and shows the description, or the
 * subject when the description is empty.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wework.foundation.model.pb.TeamCommon;

import unnamed.DrawableRes2;

public class MessageListAppAdminPSTNFreeGiftItemView extends MessageListAppAdminCardItemView {
    public MessageListAppAdminPSTNFreeGiftItemView(Context context) {
        super(context);
    }

    @Override
    public void setAppAdminContent(TeamCommon.ApplicationRecord record, CharSequence title, String iconUrl, boolean actionVisibility, CharSequence subject, CharSequence description, String checkXidResp, CharSequence checkDate, String checkTime) {
        super.setAppAdminContent(record, title, iconUrl, actionVisibility, subject, description, checkXidResp, checkDate, checkTime);
        getTitleTextView().setText(title);
        getPictureImageView().setContact(iconUrl, DrawableRes2.defaultCardPicture, true);
        getDescriptionTextView().setText(!TextUtils.isEmpty(description) ? description : subject);
    }

    @Override
    public int getType() {
        // Constant type code for this item; it differs from the codes returned by the other item
        // views here.
        return 27;
    }
}
