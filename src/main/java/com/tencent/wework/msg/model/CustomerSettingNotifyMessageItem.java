/*
 * Models a rich-message notice that is parsed as a CustomerSettingNotifyMsg and drawn with view
 * type 155. doRefreshContent caches the parsed entity in notifyMsg. The title, description, link,
 * room id and type getters all read that field and return an empty string or 0 while it is null,
 * so they report message data only after a refresh. The refresh puts the title into the result
 * text and the description into the item's content.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.ContentResult;
import unnamed.Logger3;
import unnamed.StringUtil3;

/**
 *  单位信息未验证提示消息实体
 */
public class CustomerSettingNotifyMessageItem extends MessageItem<WwRichmessage.CustomerSettingNotifyMsg> {
    public WwRichmessage.CustomerSettingNotifyMsg notifyMsg;

    @Override
    public int getViewType(boolean incomingMsg) {
        return 155;
    }

    @Override
    public MessageNano parseMessage(byte[] data) throws InvalidProtocolBufferNanoException {
        return WwRichmessage.CustomerSettingNotifyMsg.parseFrom(data);
    }

    @Override
    public ContentResult doRefreshContent() {
        // This assignment has to run before the getters below are useful. Until it does, notifyMsg
        // is null and they fall back to empty values.
        notifyMsg = getMessageEntity();
        ContentResult contentResult = new ContentResult();
        contentResult.setText(getSummary());
        setContent(getDesc());
        return contentResult;
    }

    public String getDesc(){
        if(notifyMsg != null){
            return StringUtil3.bytesToString(notifyMsg.description);
        }else{
            return "";
        }
    }

    public String getSchemeUrl(){
        if(notifyMsg != null){
            return StringUtil3.bytesToString(notifyMsg.schemeUrl);
        }else{
            return "";
        }
    }

    public String getH5LinkUrl(){
        if(notifyMsg != null){
            return StringUtil3.bytesToString(notifyMsg.h5Link);
        }else{
            return "";
        }
    }

    public long getRoomId(){
        if(notifyMsg != null){
            return notifyMsg.crmroomid;
        }else{
            return 0;
        }
    }

    public int getType(){
        if(notifyMsg != null){
            return notifyMsg.notifyTypeNew;
        }else{
            return 0;
        }
    }

    @Override
    public CharSequence getSummary() {
        // This checks the parsed entity, not notifyMsg. So before a refresh, a non-null entity
        // still gives an empty title here, because getTitle reads the uncached field.
        if (getMessageEntity() == null) {
            Logger3.error("CustomerSettingNotifyMessageItem", "getSummary null entity");
            return "";
        }

        return getTitle();
    }

    @Override
    public WwRichmessage.CustomerSettingNotifyMsg buildMockData() {
        WwRichmessage.CustomerSettingNotifyMsg msg = new WwRichmessage.CustomerSettingNotifyMsg();
        msg.title = "提醒".getBytes();
        msg.description = "您的单位还没有完成验证。请去完成验证".getBytes();
        msg.notifyTypeNew = 16;
        return msg;
    }

    @Override
    public String getTitle(){
        if(notifyMsg != null){
            return StringUtil3.bytesToString(notifyMsg.title);
        }else{
            return "";
        }
    }
}
