/*
 * Models the deduplication card shown to a staff member; it is parsed as a RoomDeduplicationMsg
 * and drawn with view type 207. doRefreshContent collects the administrator's id and each listed
 * customer's id. It then builds a callback that fills cardTitle, cardContent and cardFooterLabel
 * from user items looked up by id. The callback is run once immediately and then handed to
 * oldUpdateUsers. The getters just return those fields, so the fields stay empty until a refresh
 * runs with a non-empty customer list.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseStringUtil;
import unnamed.ContentResult;
import unnamed.Logger3;
import unnamed.RichMessageSamples;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;
import unnamed.UserItem;

/**
 *  去重时，员工的消息卡片实体类
 */
public class DeduplicationStaffCardMessageItem extends MessageItem<WwCrmRoom.RoomDeduplicationMsg>{
    /**
     * These fields are written by doRefreshContent's callback and read by the getters. Each one
     * starts empty, and content and footer stay that way if their user lookup finds no item.
     */
    public String cardTitle = "";
    public String cardContent = "";
    public String cardFooterLabel = "";

    @Override
    public int getViewType(boolean incomingMsg) {
        return 207;
    }

    @Override
    public MessageNano parseMessage(byte[] data) throws InvalidProtocolBufferNanoException {
        return WwCrmRoom.RoomDeduplicationMsg.parseFrom(data);
    }

    @Override
    public ContentResult doRefreshContent() {
        ContentResult contentResult = new ContentResult();
        if(getMessageEntity() == null){
            return contentResult;
        }
        // With no customers nothing is looked up, and all three card fields keep their current
        // values.
        if(WwUtil.getLength(getMessageEntity().list) > 0){
            // The ids go in order: the administrator first, then each customer.
            final List<Long> UserList = new ArrayList<>();
            UserList.add(getMessageEntity().adminVid);
            for (WwCrmRoom.CustomerRoomData customerRoomData : getMessageEntity().list) {
                UserList.add(customerRoomData.customerVid);
            }
            IGetUserByIdCallback userByIdCallback = new IGetUserByIdCallback() {

                // Ignores ret and users and reads names through getUserItem, so it produces the
                // same text however it is invoked.
                @Override
                public void onResult(int ret, User[] users) {
                    cardTitle = WwUtil.getString(ResourceIds11.message_deduplication_input);
                    UserItem userItem = ConversationEngine.getInstance().getUserItem(getMessageEntity().adminVid);
                    if(userItem != null){
                        cardContent = WwUtil.formatString(ResourceIds11.message_deduplication_by_administrator, userItem.getDisplayName());
                    }
                    if (WwUtil.getLength(getMessageEntity().list) > 0) {
                        UserItem customerItem = ConversationEngine.getInstance().getUserItem(getMessageEntity().list[0].customerVid);
                        if(customerItem != null){
                            // Exactly one customer picks the single-customer footer. With more,
                            // for example two, the footer formats the first customer's name
                            // together with the count 2.
                            if(WwUtil.getLength(getMessageEntity().list) == 1){
                                cardFooterLabel = BaseStringUtil.getString(ResourceIds11.message_deduplication_remark_one_customer, customerItem.getDisplayName());
                            }else{
                                cardFooterLabel = BaseStringUtil.getString(ResourceIds11.message_deduplication_remark_more_customer, customerItem.getDisplayName(), WwUtil.getLength(getMessageEntity().list));
                            }
                        }
                    }
                }
            };
            // The callback is run synchronously with an empty array, so the fields are filled from
            // the user items already available. The same callback is then passed to oldUpdateUsers
            // with scene type 24.
            userByIdCallback.onResult(0, new User[]{});
            ConversationEngine.getInstance().oldUpdateUsers(UserList, new UserSceneType(24, 0L), userByIdCallback);
        }
        return contentResult;
    }

    @Override
    public CharSequence getSummary() {
        if (getMessageEntity() == null) {
            Logger3.error("DeduplicationStaffCardMessageItem", "getSummary null entity");
            return "";
        }

        return getCardTitle();
    }

    public String getCardTitle() {
        return cardTitle;
    }

    /**
     * Requires a parsed entity; its key bytes are decoded as UTF-8.
     */
    public String getStrKey() {
        return StringUtils3.bytesToUtf8String(getMessageEntity().strKey);
    }

    public String getCardContent() {
        return cardContent;
    }

    public String getCardFooterLabel() {
        return cardFooterLabel;
    }

    @Override
    public WwCrmRoom.RoomDeduplicationMsg buildMockData() {
        // The sample has two customers, so a refresh takes the multi-customer footer branch with a
        // count of 2.
        WwCrmRoom.RoomDeduplicationMsg msg = new WwCrmRoom.RoomDeduplicationMsg();
        msg.adminVid = RichMessageSamples.accessor.getVidList()[2];
        WwCrmRoom.CustomerRoomData customerRoomData = new WwCrmRoom.CustomerRoomData();
        customerRoomData.customerVid = 1688851418274969L;
        WwCrmRoom.CustomerRoomData customerRoomData1 = new WwCrmRoom.CustomerRoomData();
        customerRoomData1.customerVid = 1688851610273983L;
        msg.list = new WwCrmRoom.CustomerRoomData[]{
                customerRoomData,customerRoomData1
        };
        return msg;
    }
}
