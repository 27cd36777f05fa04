/*
 * Turns a room-tips payload into the text of a group-settings change tip. The original bytes are
 * parsed as a RoomTipsList. Subtype 1 goes to the owner-change text built in this class; every
 * other subtype, and a failed parse, go to generateContent. Either way the text passes through
 * toStringSafe into the content and is then copied into the result.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.RoomTipProto;

import unnamed.ContentResult;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;
import unnamed.UserItem;

/**
 * 群设置信息变更消息
 */
public class SystemRoomChangeInfoMessageItem extends SystemMessageItem<MessageNano> {

    @Override
    public ContentResult doRefreshContent() {
        RoomTipProto.RoomTipsList tipList = null;

        final ContentResult result = new ContentResult();

        try {
            tipList = RoomTipProto.RoomTipsList.parseFrom(this.getOriginalData());
        } catch (Exception e) {
            Logger3.logError("SystemRoomChangeInfoMessageItem", "generateSystemMessage RoomTipsList: ", e);
        } finally {
            if (null != tipList) {
                // Subtype 1 returns from inside finally right after the owner text, so the generic
                // text below is never built for it.
                if (tipList.subtype == 1) {
                    CharSequence content = generateRoomOwenerChangeContent(getConversationId(), tipList);
                    setContent(StringUtils3.toStringSafe(content));
                    result.setText(getContent());
                    return result;
                }
            }

            CharSequence content = generateContent(getConversationId(), tipList);
            setContent(StringUtils3.toStringSafe(content));
            result.setText(getContent());
        }

        return result;
    }

    /**
     * The owner-change tip: the new owner, the first id the tips name, in the owner-changed text;
     * the user's own name text when the user is the new owner.
     */
    private static CharSequence generateRoomOwenerChangeContent(long conversationId, RoomTipProto.RoomTipsList tipsList) {
        // Stays 0 when no tip has a non-empty vid array; that 0 is then passed to isSelfVid and to
        // the display-name lookup.
        long ownerVid = 0L;
        for (RoomTipProto.RoomTips item : tipsList.tipslist) {
            if (item != null && item.vid != null && item.vid.length > 0) {
                ownerVid = item.vid[0];
                break;
            }
        }
        String name = UserItem.isSelfVid(ownerVid) ? WwUtil.getString(ResourceIds11.selfName)
                : ConversationEngine.getInstance().getMemberDisplayName(ownerVid, conversationId);
        return WwUtil.formatString(ResourceIds11.ownerChangedFormat, name);
    }

    @Override
    public int getViewType(boolean isSender) {
        return 4;
    }
}
