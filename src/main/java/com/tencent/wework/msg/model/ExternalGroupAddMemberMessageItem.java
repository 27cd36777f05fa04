/*
 * Builds the system line announcing that members were added to an external group, with view type
 * 16. For invite type 2 it splits the original message data into ids, the first being the inviter.
 * The wording depends on whether the sender is the current user, the current user is among the
 * ids, or neither; other invites use formatInviteContent. A session-end note may be appended, and
 * the content is set only when some text results.
 */
package com.tencent.wework.msg.model;

import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.AccountProvider;
import unnamed.ContentResult;
import unnamed.FeatureSwitch;
import unnamed.ResourceIds11;
import unnamed.StringUtil3;

public class ExternalGroupAddMemberMessageItem extends ExternalGroupBaseMessageItem {
    public ExternalGroupAddMemberMessageItem() {
    }

    @Override
    public int getViewType(boolean incomingMsg) {
        return 16;
    }

    @Override
    public ContentResult doRefreshContent() {
        ContentResult contentResult = new ContentResult();

        final boolean isMyself = this.getSenderId() == AccountProvider.getInstance().getCurrentVid();

        StringBuffer sb = new StringBuffer();
        if (extraInviteRoomMessage != null && 2 == extraInviteRoomMessage.inviteType) {
            String msgContent = StringUtil3.bytesToString(getOriginalData());
            final java.util.List<String> params = java.util.Arrays.asList(MessageItem.splitMsgContent(msgContent));
            // The first split parameter is parsed as the inviter's id.
            final long who = WwUtil.parseLong(WwUtil.getFirst(params));
            if (isMyself) {
                sb.append(WwUtil.formatString(ResourceIds11.enterprise_crm_message_promoter_invite_by_themself, formatInviterDescription(who), WwUtil.getString(ResourceIds11.enterprise_crm_message_promoter_self)));
            } else if (WwUtil.contains(params, String.valueOf(AccountProvider.getInstance().getCurrentVid())) || WwUtil.contains(params, String.valueOf(FeatureSwitch.getLocalVid()))) {
                sb.append(WwUtil.formatString(ResourceIds11.enterprise_crm_message_promoter_invite_you, WwUtil.getString(ResourceIds11.enterprise_crm_message_promoter_self)));
            } else {
                sb.append(WwUtil.formatString(ResourceIds11.enterprise_crm_message_promoter_invite_by_themself, formatInviterDescription(who), formatContent(new String[]{String.valueOf(getSenderId())})));
            }
        } else {
            sb.append(formatInviteContent());
        }

        if (!TextUtils.isEmpty(sb)) {
            // Card type 104 gets a session-end suffix. Any other card type is reset to -1 when
            // text exists, while empty text leaves cardType unchanged.
            if (104 == cardType) {
                sb.append(" ");
                sb.append(WwUtil.getString(ResourceIds11.session_end));
            } else {
                cardType = -1;
            }
        }

        // If no text was built, the content is not touched and the result carries no text.
        if (!TextUtils.isEmpty(sb)) {
            setContent(sb);
            contentResult.setText(getContent());
        }

        return contentResult;
    }
}
