/*
 * Turns a welcome-message change notice into a title plus a list of attachment items, shown with
 * view type 165. doRefreshContent decodes the notice's data bytes as a WelcomeMsgDataV2List.
 * initWithWelcomeMsgData then walks its entries and sends each one, by content type, to a builder
 * for a link, image, video or mini-program attachment, or to initWithText for plain text.
 * Attachments are stored in listItems in entry order, while text entries only update textContent
 * and never join the list. Parse failures are printed and make the affected builder, or the whole
 * list, come out null instead of throwing.
 */
package com.tencent.wework.msg.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_AppDataItem;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.IMsgItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttachItem;
import unnamed.AttachItemFactory;
import unnamed.ContentResult;
import unnamed.CustomerServiceProvider;
import unnamed.Logger2;
import unnamed.MessageManager;
import unnamed.RichMessageSamples;
import unnamed.StringUtil;
import unnamed.StringUtils3;

public class CustomerWelcomeMessageNotifyMessageItem extends MessageItem<WwRichmessage.WelcomeMsgChangeNotifyMsg>{
    /**
     * Stays null until a refresh decodes the list, and is also null when decoding fails or the
     * list has no items. It becomes an empty list when items exist but none of them builds an
     * attachment.
     */
    public List<AttachItem> listItems = null;
    /** The text of the plain text entries, in their order. */
    public String textContent = "";

    @Override
    public MessageNano parseMessage(byte[] data) {
        // Unlike the other parsers in these items, a parse failure here is logged and null is
        // returned instead of the exception being thrown.
        WwRichmessage.WelcomeMsgChangeNotifyMsg entity = null;

        try {
            entity = WwRichmessage.WelcomeMsgChangeNotifyMsg.parseFrom(data);
        } catch (Exception e) {
            Logger2.error("CustomerWelcomeMessageNotifyMessageItem", "parseMessage", e);
        }

        return entity;
    }

    /**
     * Builds a file attachment from an image entry whose content is a serialized FileMessage. The
     * message url is passed both as the image url and as the media url. buildTemp wraps the raw
     * entry as a message item for the attachment to carry.
     */
    private AttachItem initWithImage(WwCustomer.WelcomeMsgDataV2 entity){
        AttachItemFactory.FileAttachItem attachItem = null;

        try {
            WwRichmessage.FileMessage entityData = WwRichmessage.FileMessage.parseFrom(entity.content);
            String imageUrl = StringUtil.bytesToString(entityData.url).trim();
            String imageFileName = StringUtil.bytesToString(entityData.fileName).trim();
            String imageFileId = StringUtil.bytesToString(entityData.fileId).trim();
            String mediaUrl = StringUtil.bytesToString(entityData.url).trim();
            byte[] aesKey = entityData.aesKey;
            String md5Str = StringUtil.bytesToString(entityData.md5).trim();

            IMsgItem imgItem = MessageManager.getInstance().buildTemp(entity.contentType,entity.content);
            attachItem = new AttachItemFactory.FileAttachItem(imgItem,imageFileId, imageUrl ,imageFileName,entityData.size,mediaUrl,aesKey,md5Str);

            int orignWidth = entityData.width;
            int orignHeight = entityData.height;

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return attachItem;
        }

        return attachItem;
    }

    /**
     * Reads a link message that carries a mini-program extension. Its title, its app name (used as
     * the description) and its icon url are copied into the data item that the attachment shows.
     */
    private AttachItem initWithWeApp(WwCustomer.WelcomeMsgDataV2 entity){
        AttachItemFactory.WeAppAttachItem attachItem = null;
        try {
            LinkMessageProto.LinkMessage entityData = LinkMessageProto.LinkMessage.parseFrom(entity.content);
            WeAppMessageProto.WeAppMessage weAppMessage = entityData.getExtension(LinkMessageProto.wEAPPMESSAGE);
            CustomerServiceCreateGroupSendMsgActivity_AppDataItem dataItem = new CustomerServiceCreateGroupSendMsgActivity_AppDataItem();
            dataItem.title = weAppMessage.title;
            dataItem.desc = weAppMessage.appName;
            dataItem.imageUrl = weAppMessage.weappIconUrl;
            dataItem.linkMessage = entityData;

            attachItem = new AttachItemFactory.WeAppAttachItem(dataItem,entityData);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return attachItem;
        }
        return attachItem;
    }

    /**
     * Trims each text field of the link message before building the attachment. A parse failure
     * yields null, which the caller drops.
     */
    private AttachItem initWithLink(WwCustomer.WelcomeMsgDataV2 entity){
        AttachItemFactory.LinkAttachItem item;
        try {
            LinkMessageProto.LinkMessage linkMsg = LinkMessageProto.LinkMessage.parseFrom(entity.content);

            String title = StringUtil.bytesToString(linkMsg.title).trim();
            String wording = StringUtil.bytesToString(linkMsg.description).trim();
            String imageUrl = StringUtil.bytesToString(linkMsg.imageUrl).trim();
            String linkUrl = StringUtil.bytesToString(linkMsg.linkUrl).trim();
            byte[] imageData = linkMsg.imageData;

            item = new AttachItemFactory.LinkAttachItem(title, linkUrl, imageUrl, wording, imageData);

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return null;
        }
        return item;

    }

    /**
     * Only entities that are RichMessage instances are read, and the message is normalized first.
     * Sub-messages with content type 0 or 3 are appended as text, type 5 as an at-mention, and any
     * other type is skipped. The built string is assigned to textContent, so each call replaces
     * whatever an earlier text entry left there.
     */
    private void initWithText(IMsgItem item){
        if (!(item.getMessageEntity() instanceof WwRichmessageBase.RichMessage)) {
            return;
        }

        final WwRichmessageBase.RichMessage richMessage = (WwRichmessageBase.RichMessage) item.getMessageEntity();

        WwRichmessageBase.RichMessage normalizeMsg = MessageManager.getInstance().normalizeMessage(richMessage);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < normalizeMsg.messages.length; i++) {
            final WwRichmessageBase.Message subMessage = normalizeMsg.messages[i];

            switch (subMessage.contentType) {
                case 0:
                case 3: {
                    CharSequence textSequence = MessageManager.getInstance().parseAsTextMessageForMessageContent(subMessage);
                    builder.append(textSequence);
                    break;
                }

                case 5:{
                    WwRichmessage.AtMessage atMessage = null;
                    try {
                        atMessage = WwRichmessage.AtMessage.parseFrom(subMessage.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    CharSequence atSequence = MessageManager.getInstance().parseAtMessage(atMessage,null);
                    builder.append(atSequence);
                    break;
                }
            }
        }
        textContent = builder.toString();
    }

    /**
     * Decodes a VideoMessage and passes on its url, video id, preview image url, size, duration,
     * key and md5, with empty strings in the two remaining text slots.
     */
    private AttachItem initWithVideo(WwCustomer.WelcomeMsgDataV2 item){
        AttachItemFactory.VideoAttachItem content = null;
        try {
            WwRichmessage.VideoMessage entityData = WwRichmessage.VideoMessage.parseFrom(item.content);

            String messageContentUrl = StringUtil.bytesToString(entityData.url).trim();
            String videoFileId = StringUtil.bytesToString(entityData.videoId).trim();
            String thumbUrl = StringUtil.bytesToString(entityData.previewImgUrl).trim();
            long videoFileSize = entityData.size;
            int length = entityData.videoDuration;
            byte[] videoAesKey = entityData.aesKey;
            String videoMd5Str = StringUtil.bytesToString(entityData.md5).trim();
            content = new AttachItemFactory.VideoAttachItem(item.contentType, messageContentUrl, videoFileId, "", thumbUrl, "", videoFileSize, length, videoAesKey,videoMd5Str);

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return content;
        }
        return content;

    }

    private List<AttachItem> initWithWelcomeMsgData(WwCustomer.WelcomeMsgDataV2List list){
        // A missing or empty entry array gives null rather than an empty list.
        if (list.items == null || list.items.length == 0) {
            return null;
        }

        List<AttachItem> listMsg = new ArrayList<AttachItem>();
        IMsgItem msgItem;
        // Null entries are skipped. The branches are tried in order and the first match wins, so
        // an entry that matches none of them, such as an unrecognized content type, is dropped
        // without notice.
        for(WwCustomer.WelcomeMsgDataV2 item : list.items){
           if(item == null){
                continue;
            }

            if(item.contentType == 13){
                AttachItem linkAttachItem = initWithLink(item);
                if(linkAttachItem != null){
                    listMsg.add(linkAttachItem);
                }
           }else if (CustomerServiceProvider.getCustomerService().isImageItem(item.contentType)) {
               AttachItem imageAttachItem = initWithImage(item);
               if(imageAttachItem != null){
                   listMsg.add(imageAttachItem);
               }
           }else if(CustomerServiceProvider.getCustomerService().isVideoItem(item.contentType)){
                AttachItem videoAttachItem = initWithVideo(item);
                if(videoAttachItem != null){
                    listMsg.add(videoAttachItem);
                }
           }else if(item.contentType == 78){
               AttachItem weAppAttachItem = initWithWeApp(item);
               if(weAppAttachItem != null){
                   listMsg.add(weAppAttachItem);
               }
           }else if(item.contentType == 0){
               msgItem = MessageManager.getInstance().buildTemp(item.contentType,item.content);
               initWithText(msgItem);
           }

        }

        return listMsg;
    }

    @Override
    public ContentResult doRefreshContent() {
        // The view type is set on every refresh, before the null check, so it holds even when
        // there is no entity.
        setViewType(165);
        ContentResult contentResult = new ContentResult();
        // With no entity, the result is empty and listItems keeps whatever an earlier refresh
        // stored.
        if(getMessageEntity() == null){
            return contentResult;
        }
        WwCustomer.WelcomeMsgDataV2List msgDataV2List = null;
        try {
            // The notice's data field carries a serialized WelcomeMsgDataV2List. If it fails to
            // decode, listItems becomes null below.
            msgDataV2List = WwCustomer.WelcomeMsgDataV2List.parseFrom(getMessageEntity().data);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }

        if(msgDataV2List != null){
            listItems = initWithWelcomeMsgData(msgDataV2List);
        }else{
            listItems = null;
        }

        return contentResult;
    }

    @Override
    public CharSequence getSummary() {
        // The summary is filled from the title once and cached in summaryText. Later calls return
        // the cached text as long as it is non-empty.
        if (TextUtils.isEmpty(summaryText) && getMessageEntity() != null) {
            summaryText = StringUtil.bytesToString(getMessageEntity().title);
        }
        return StringUtils3.nonNullSequence(summaryText);
    }

    public String getWelcomeMsgTitle(){
        if(getMessageEntity() == null){
            return "";
        }
        return StringUtil.bytesToString(getMessageEntity().title);
    }

    public List<AttachItem> getListItemData() {
        return listItems;
    }

    @Override
    public WwRichmessage.WelcomeMsgChangeNotifyMsg buildMockData() {
        // The sample notice has its entries in the order text, link, text, type 103. Traced
        // through initWithWelcomeMsgData, the link becomes the first element of listItems, and the
        // 103 entry is added after it only if the provider counts 103 as an image or video type.
        // Assuming those checks do not claim type 0, textContent ends up holding the second text
        // entry's text, because each text entry overwrites it.
        WwRichmessage.WelcomeMsgChangeNotifyMsg notifyMsg = new WwRichmessage.WelcomeMsgChangeNotifyMsg();
        WwCustomer.WelcomeMsgDataV2List list = new WwCustomer.WelcomeMsgDataV2List();
        WwCustomer.WelcomeMsgDataV2 item0 = new WwCustomer.WelcomeMsgDataV2();
        item0.content = MessageNano.toByteArray(RichMessageSamples.accessor.getFirstRichMessage());
        item0.contentType = 0;

        WwCustomer.WelcomeMsgDataV2 item1 = new WwCustomer.WelcomeMsgDataV2();
        item1.content = MessageNano.toByteArray(RichMessageSamples.accessor.getSecondRichMessage());
        item1.contentType = 0;

        WwCustomer.WelcomeMsgDataV2 item2 = new WwCustomer.WelcomeMsgDataV2();
        item2.content = MessageNano.toByteArray(RichMessageSamples.accessor.getLinkMessage());
        item2.contentType = 13;

        WwCustomer.WelcomeMsgDataV2 item3 = new WwCustomer.WelcomeMsgDataV2();
        item3.contentType = 103;
        item3.content = MessageNano.toByteArray(RichMessageSamples.accessor.getVideoMessage());
        list.items = new WwCustomer.WelcomeMsgDataV2[]{
          item0,item2,item1,item3
        };
        notifyMsg.data = MessageNano.toByteArray(list);
        notifyMsg.title = "欢迎消息".getBytes();
        return notifyMsg;
    }
}
