/*
 * Models the deduplication card sent to an administrator; it is parsed as a
 * RoomDeduplicationSelectMsg and drawn with view type 206. Its title, body and footer label all
 * come from fixed string resources, not from message fields. The summary and the refresh text use
 * that title only when an entity is present.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;

import unnamed.BaseStringUtil;
import unnamed.ContentResult;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;

/**
 *  去重时，管理员的消息卡片实体类
 */
public class DeduplicationAdminCardMessageItem extends MessageItem<WwCrmRoom.RoomDeduplicationSelectMsg>{

    @Override
    public int getViewType(boolean incomingMsg) {
        return 206;
    }

    @Override
    public MessageNano parseMessage(byte[] data) throws InvalidProtocolBufferNanoException {
        return WwCrmRoom.RoomDeduplicationSelectMsg.parseFrom(data);
    }

    @Override
    public ContentResult doRefreshContent() {
        // The result text is the summary, so it is empty when no entity has been parsed.
        ContentResult contentResult = new ContentResult();
        contentResult.setText(getSummary());
        return contentResult;
    }

    @Override
    public CharSequence getSummary() {
        // Without an entity the summary is empty, even though the title itself needs no message
        // data.
        if (getMessageEntity() == null) {
            Logger3.error("DeduplicationAdminCardMessageItem", "getSummary null entity");
            return "";
        }

        return getCardTitle();
    }
    
    public String getCardTitle() {
        return WwUtil.getString(ResourceIds11.message_deduplication_card_title);
    }

    /**
     * Requires a parsed entity; the key bytes are read directly from it and decoded as UTF-8.
     */
    public String getStrKey() {
        return StringUtils3.bytesToUtf8String(getMessageEntity().strKey);
    }

    public String getCardContent() {
        return BaseStringUtil.getString(ResourceIds11.message_deduplication_card_content);
    }

    public String getCardFooterLabel() {
        return WwUtil.getString(ResourceIds11.message_view_seach_result);
    }

    @Override
    public WwCrmRoom.RoomDeduplicationSelectMsg buildMockData() {
        WwCrmRoom.RoomDeduplicationSelectMsg msg = new WwCrmRoom.RoomDeduplicationSelectMsg();
        msg.customerCnt = 19;
        msg.roomCnt = 10;
        return msg;
    }
}
