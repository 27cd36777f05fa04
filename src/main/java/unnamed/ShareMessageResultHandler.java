/*
 * Turns JS-API share data into a message and asks the user to confirm forwarding it to one
 * conversation. onResult first returns shortcut replies straight to the callback. For other kinds
 * it fills a dialog Param with the conversation's name and avatars and then builds a Message.
 * Image, video and file data are built from parsed CDN info inside the try block. Text, news,
 * mini-app and menu data are built inside the catch block, which share data that is not a
 * MsgTypeFile reaches when the cast throws. A built message opens ForwardDialogUtil with a
 * ForwardConfirmListener, and a null one reports failure.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.common.utils.CommonDialogUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.IJsonData;
import com.tencent.wework.common.web.JSAPISendMessageDefine;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.utils.ForwardDialogUtil;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringObjectCallback;
import com.tencent.weworklocal.foundation.model.Message;

/**
 * 分享消息结果处理器——根据分享数据类型构建消息并显示转发选择对话框
 *
 * @see ForwardConfirmListener
 * @see ICommonStringCallback
 */
public class ShareMessageResultHandler implements ICommonStringCallback {

    /**
     * The share payload; its runtime class decides which branch of onResult builds the message.
     */
    public final IJsonData shareData;
    /**
     * Optional; every use checks it for null first, and it receives results from this class,
     * ForwardConfirmListener and ForwardSendCallback.
     */
    public final ICommonStringObjectCallback callback;
    /**
     * The forward target: it supplies the dialog's name and avatars, the conversation to send to
     * and, for menus, whether menus may be shown.
     */
    public final ConversationItem conversationItem;
    public final Context context;

    public ShareMessageResultHandler(IJsonData data, ICommonStringObjectCallback cb,
                                      ConversationItem conv, Context ctx) {
        this.shareData = data;
        this.callback = cb;
        this.conversationItem = conv;
        this.context = ctx;
    }

    /**
     * errorCode and wwShareKey affect only the news and mini-app links, where a zero code with a
     * non-blank key stamps the key and makes the link non-forwardable.
     */
    @Override
    public void onResult(int errorCode, String wwShareKey) {
        // Shortcut replies skip the dialog: the share data itself is returned with code 0 after a
        // 5 ms delay, and without a callback nothing happens at all.
        if (this.shareData instanceof JSAPISendMessageDefine.ShortcutReply) {
            if (this.callback != null) {
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShareMessageResultHandler.this.callback.onResult(0, "", ShareMessageResultHandler.this.shareData);
                    }
                }, 5L);
                return;
            }
            return;
        }

        // The dialog shows the target's name and one avatar key per non-empty avatar file id, each
        // a ResourceKey of type 7 marked with the group-chat flag, plus the title, send and cancel
        // texts.
        CommonDialogUtil.Param param = new CommonDialogUtil.Param();
        CommonDialogUtil.Param.PhotoImageKeys photoKeys = new CommonDialogUtil.Param.PhotoImageKeys();
        photoKeys.setDesc(this.conversationItem.getName());
        for (String fileId : this.conversationItem.getAvatarUrls()) {
            if (!TextUtils.isEmpty(fileId)) {
                ResourceKey resourceKey = new ResourceKey(7, fileId);
                photoKeys.addKey(resourceKey, this.conversationItem.isGroupChat());
            }
        }
        param.setTitle(WwUtil.getString(ResourceIds11.forwardTitle));
        param.addPhotoImage(photoKeys);
        param.setOkText(WwUtil.getString(ResourceIds11.sendButton));
        param.setCancelText(WwUtil.getString(ResourceIds11.cancelButton));

        Message resultMsg = null;
        try {
            // The cast throws for share data of any other class, and malformed pbData makes
            // parsing throw; both land in the catch block, where only the text, news, mini-app and
            // menu kinds build a message.
            WwConversation.CDNDataInfo cdnInfo = WwConversation.CDNDataInfoList.parseFrom(
                    ((JSAPISendMessageDefine.MsgTypeFile) this.shareData).pbData).info;
            // 15 is the default type, kept for plain file data; the image and video branches
            // override it.
            int messageType = 15;
            ExtendableMessageNano richMessageContent = null;

            // Image data becomes an HD FileMessage with the big, mid and thumbnail ids taken from
            // the CDN info, and its ResourceKey gives the dialog the image to show.
            if (this.shareData instanceof JSAPISendMessageDefine.MsgTypeImage) {
                messageType = 14;
                WwRichmessage.FileMessage imageMsg = new WwRichmessage.FileMessage();
                imageMsg.fileId = cdnInfo.bigurl;
                imageMsg.size = cdnInfo.bigsize;
                imageMsg.aesKey = cdnInfo.aeskey;
                imageMsg.md5 = cdnInfo.imagemd5;
                imageMsg.fileName = cdnInfo.fileName;
                imageMsg.width = cdnInfo.bigwidth;
                imageMsg.height = cdnInfo.bigheight;
                imageMsg.midThumbnailFileId = StringUtil3.toBytes(cdnInfo.midurl);
                imageMsg.thumbnailFileId = cdnInfo.thumburl;
                imageMsg.isHd = true;
                // A non-empty gifCoverUrl switches the type to 29, and that type is used both for
                // the ResourceKey and for the message built below.
                if (!TextUtils.isEmpty(((JSAPISendMessageDefine.MsgTypeImage) this.shareData).gifCoverUrl)) {
                    JSAPISendMessageDefine.MsgTypeImage imgData = (JSAPISendMessageDefine.MsgTypeImage) this.shareData;
                    messageType = 29;
                    EmojiInfo emojiInfo = new EmojiInfo();
                    emojiInfo.setType(EmojiInfo.TYPE_GIF);
                    emojiInfo.setEmoUrl(StringUtils3.toStringSafe(imgData.gifUrl));
                    emojiInfo.setCoverUrl(StringUtils3.toStringSafe(imgData.gifCoverUrl));
                    emojiInfo.setMd5(StringUtils3.toStringSafe(imgData.md5));
                    emojiInfo.setFileId(StringUtils3.bytesToString(imageMsg.fileId));
                    emojiInfo.setSize((int) imageMsg.size);
                    emojiInfo.setAeskey(StringUtils3.bytesToString(imageMsg.aesKey));
                    emojiInfo.setImageWidth(imageMsg.width);
                    emojiInfo.setImageHeight(imageMsg.height);
                    emojiInfo.setGroup(3);
                }
                ResourceKey imageResKey = new ResourceKey();
                imageResKey.mMessageType = messageType;
                imageResKey.mValue = StringUtils3.bytesToString(imageMsg.fileId);
                imageResKey.mAesKey = imageMsg.aesKey;
                imageResKey.mSize = imageMsg.size;
                param.setResourceKey(imageResKey);
                richMessageContent = imageMsg;
            } else if (this.shareData instanceof JSAPISendMessageDefine.MsgTypeVideo) {
                messageType = 23;
                WwRichmessage.VideoMessage videoMsg = new WwRichmessage.VideoMessage();
                videoMsg.videoId = cdnInfo.bigurl;
                videoMsg.size = cdnInfo.bigsize;
                videoMsg.aesKey = cdnInfo.aeskey;
                videoMsg.md5 = cdnInfo.imagemd5;
                videoMsg.previewImgUrl = cdnInfo.thumburl;
                // Video dimensions come from the big size only when both are positive. For
                // example, a bigwidth of 0 with a 320 by 180 thumbnail gives 320 by 180.
                if (cdnInfo.bigwidth > 0 && cdnInfo.bigheight > 0) {
                    videoMsg.videoWidth = cdnInfo.bigwidth;
                    videoMsg.videoHeight = cdnInfo.bigheight;
                } else {
                    videoMsg.videoWidth = cdnInfo.thumbwidth;
                    videoMsg.videoHeight = cdnInfo.thumbheight;
                }
                // playTime is narrowed to int, and encryptSize reuses bigsize.
                videoMsg.videoDuration = (int) cdnInfo.playTime;
                videoMsg.encryptSize = cdnInfo.bigsize;
                param.setContent(WwUtil.getString(ResourceIds11.videoTextInfo));
                richMessageContent = videoMsg;
            } else if (this.shareData instanceof JSAPISendMessageDefine.MsgTypeFile) {
                // Plain file data keeps type 15 and shows its file name inside the fileTextInfo
                // dialog text.
                WwRichmessage.FileMessage fileMsg = new WwRichmessage.FileMessage();
                fileMsg.fileId = cdnInfo.bigurl;
                fileMsg.size = cdnInfo.bigsize;
                fileMsg.aesKey = cdnInfo.aeskey;
                fileMsg.md5 = cdnInfo.imagemd5;
                fileMsg.fileName = cdnInfo.fileName;
                param.setContent(WwUtil.getFormattedString(ResourceIds11.fileTextInfo, StringUtils3.bytesToString(fileMsg.fileName)));
                richMessageContent = fileMsg;
            }

            if (richMessageContent != null) {
                resultMsg = MessageManager2.buildMessageWithContent(messageType, richMessageContent);
            }
        } catch (Exception e) {
            Log.w(MessageManager2.getTag(), "sendMessage e1", e);
            if (this.shareData instanceof JSAPISendMessageDefine.MsgTypeText) {
                // Text is normalized first, and more than 4000 visible characters shows a toast
                // and returns with neither a dialog nor a callback.
                String content = StringUtil3.normalizeText(((JSAPISendMessageDefine.MsgTypeText) this.shareData).content);
                if (StringUtils3.countVisibleChars(content) > 4000) {
                    ToastUtil2.showToast(ResourceIds11.sendFailedTip);
                    return;
                }
                param.setContent(content);
                // Text goes out as a type-0 message, and the same content is shown as the dialog
                // text.
                WwRichmessageBase.RichMessage textMsg = MessageManager2.buildRichMessage(content);
                resultMsg = MessageManager2.buildMessageWithContent(0, textMsg);
            } else if (this.shareData instanceof JSAPISendMessageDefine.MsgTypeNews) {
                java.util.Objects.requireNonNull(this.shareData);
                JSAPISendMessageDefine.MsgTypeNews newsData = (JSAPISendMessageDefine.MsgTypeNews) this.shareData;
                // News becomes a type-13 link message built from the link, title, description and
                // image URL.
                LinkMessageProto.LinkMessage linkMessageContent = MessageManager2.buildLinkMessage(
                        newsData.link, newsData.title, newsData.desc, newsData.imgUrl, new byte[0]);
                // A zero errorCode with a non-blank wwShareKey stamps the key, blocks further
                // forwarding and counts a share-ticket send.
                if (errorCode == 0 && !StringUtils3.isBlankString(wwShareKey)) {
                    linkMessageContent.disallowForward = true;
                    linkMessageContent.wwShareKey = wwShareKey;
                    SS.addCountWithTicket(79505997, "h5_mes_with_shareticket_sent_cnt", 1);
                }
                resultMsg = MessageManager2.buildMessageWithContent(13, linkMessageContent);
                // The dialog text is a resource prefix followed by the title, and toStringSafe
                // guards against a null title.
                param.setContent(WwUtil.getString(ResourceIds11.newsTitlePrefix) + StringUtils3.toStringSafe(newsData.title));
            } else if (this.shareData instanceof JSAPISendMessageDefine.MsgTypeMiniApp) {
                WwOpenapi.GetMiniAppAttrRsp attrRsp = null;
                WwConversation.CDNDataInfo cdnInfo = null;
                // If either parse fails, the CDN info falls back to an empty object. A failed
                // attrRsp parse also leaves attrRsp null, so no message is built and the failure
                // callback runs.
                try {
                    attrRsp = WwOpenapi.GetMiniAppAttrRsp.parseFrom(((JSAPISendMessageDefine.MsgTypeMiniApp) this.shareData).respData);
                    cdnInfo = WwConversation.CDNDataInfoList.parseFrom(
                            ((JSAPISendMessageDefine.MsgTypeMiniApp) this.shareData).pbData).info;
                } catch (Exception e2) {
                    cdnInfo = new WwConversation.CDNDataInfo();
                    Log.w(MessageManager2.getTag(), "sendMessage e2");
                }
                if (attrRsp != null) {
                    IJsonData shareDataParam = this.shareData;
                    java.util.Objects.requireNonNull(shareDataParam);
                    JSAPISendMessageDefine.MsgTypeMiniApp miniAppData = (JSAPISendMessageDefine.MsgTypeMiniApp) shareDataParam;
                    WeAppMessageProto.WeAppMessage weAppMsg = new WeAppMessageProto.WeAppMessage();
                    weAppMsg.appid = miniAppData.appid;
                    weAppMsg.pagepath = miniAppData.page;
                    weAppMsg.title = miniAppData.title;
                    weAppMsg.thumbUrl = StringUtil3.nullToEmpty(cdnInfo.thumburl);
                    weAppMsg.thumbFileId = StringUtil3.nullToEmpty(cdnInfo.bigurl);
                    weAppMsg.thumbAESKey = StringUtil3.nullToEmpty(cdnInfo.aeskey);
                    weAppMsg.thumbMD5 = StringUtil3.nullToEmpty(cdnInfo.imagemd5);
                    weAppMsg.thumbSize = cdnInfo.bigsize;
                    weAppMsg.thumbWidth = cdnInfo.bigwidth;
                    weAppMsg.thumbHeight = cdnInfo.bigheight;
                    weAppMsg.appName = StringUtils3.bytesToString(attrRsp.name);
                    weAppMsg.desc = StringUtils3.bytesToUtf8String(attrRsp.desc);
                    weAppMsg.weappIconUrl = StringUtils3.bytesToString(attrRsp.icon);
                    weAppMsg.version = attrRsp.version;
                    weAppMsg.type = attrRsp.type;
                    weAppMsg.username = StringUtil3.nullToEmpty(attrRsp.userName);
                    // The link falls back to a fixed site address when the page path is blank or
                    // only whitespace.
                    String link = weAppMsg.pagepath;
                    if (StringUtils3.isBlankOrWhitespace(link)) {
                        link = "https://work.weixin.qq.com/";
                    }
                    // The mini-app message rides as an extension on a type-78 link message titled
                    // with the app name, and the share-key rule is the same as for news.
                    LinkMessageProto.LinkMessage linkMsg = MessageManager2.buildLinkMessage(
                            link, weAppMsg.appName, weAppMsg.desc, weAppMsg.thumbUrl, null);
                    if (errorCode == 0 && !StringUtils3.isBlankString(wwShareKey)) {
                        linkMsg.disallowForward = true;
                        linkMsg.wwShareKey = wwShareKey;
                        SS.addCountWithTicket(79505997, "minipro_mes_with_shareticket_sent_cnt", 1);
                    }
                    linkMsg.setExtension(LinkMessageProto.wEAPPMESSAGE, weAppMsg);
                    resultMsg = MessageManager2.buildMessageWithContent(78, linkMsg);
                    // The Wxa parameters give the dialog the thumbnail data and app name;
                    // thumbAESKey is converted with String.getBytes, which uses the platform
                    // default charset.
                    param.setWxaThumbUrl(weAppMsg.thumbUrl);
                    param.setWxaThumbFileId(weAppMsg.thumbFileId);
                    param.setWxaThumbAesKey(weAppMsg.thumbAESKey.getBytes());
                    param.setWxaThumbSize(weAppMsg.thumbSize);
                    param.setWxaTitle(weAppMsg.appName);
                    param.setWxa(true);
                }
            } else if (this.shareData instanceof JSAPISendMessageDefine.MsgTypeMsgMenu) {
                // Menu data is dropped when the conversation cannot show menus, and the method
                // returns with no dialog and no callback.
                if (!this.conversationItem.canShowMenu()) {
                    return;
                }
                IJsonData shareDataParam2 = this.shareData;
                java.util.Objects.requireNonNull(shareDataParam2);
                JSAPISendMessageDefine.MsgTypeMsgMenu menuData = (JSAPISendMessageDefine.MsgTypeMsgMenu) shareDataParam2;
                // Two texts are built in step: richBuilder holds the formatted menu entries for
                // the sent message, and textBuilder holds only the plain item contents for the
                // dialog preview.
                StringBuilder richBuilder = new StringBuilder();
                StringBuilder textBuilder = new StringBuilder();
                richBuilder.append(StringUtils3.toStringSafe(menuData.head_content));
                textBuilder.append(StringUtils3.toStringSafe(menuData.head_content));
                // A separator follows the head only when the head is non-empty, so an empty head
                // adds no leading separator.
                if (richBuilder.length() > 0) {
                    richBuilder.append(StringUtils3.lineSeparator());
                    textBuilder.append(StringUtils3.lineSeparator());
                }
                // A null dataList counts as empty, and items of other classes are skipped.
                // Example: a head of Hi, one click item A and an empty tail give Hi, a separator,
                // A and a separator, which is then trimmed.
                for (JSAPISendMessageDefine.MsgTypeParcelableData menuItem : WwUtil.nullAsEmptyList(menuData.dataList)) {
                    if (menuItem instanceof JSAPISendMessageDefine.MsgTypeMsgMenuClickItemContent) {
                        java.util.Objects.requireNonNull(menuItem);
                        JSAPISendMessageDefine.MsgTypeMsgMenuClickItemContent clickItem = (JSAPISendMessageDefine.MsgTypeMsgMenuClickItemContent) menuItem;
                        // Click items fill the kefuMenuItem template with the literal kefumenu,
                        // the content, the id and the content again.
                        richBuilder.append(WwUtil.getFormattedString(ResourceIds11.kefuMenuItem,
                                "kefumenu",
                                StringUtils3.toStringSafe(clickItem.content),
                                StringUtils3.toStringSafe(clickItem.id),
                                StringUtils3.toStringSafe(clickItem.content)));
                        textBuilder.append(StringUtils3.toStringSafe(clickItem.content));
                        if (richBuilder.length() > 0) {
                            richBuilder.append(StringUtils3.lineSeparator());
                            textBuilder.append(StringUtils3.lineSeparator());
                        }
                    } else if (menuItem instanceof JSAPISendMessageDefine.MsgTypeMsgMenuViewItemContent) {
                        java.util.Objects.requireNonNull(menuItem);
                        JSAPISendMessageDefine.MsgTypeMsgMenuViewItemContent viewItem = (JSAPISendMessageDefine.MsgTypeMsgMenuViewItemContent) menuItem;
                        richBuilder.append(WwUtil.getFormattedString(ResourceIds11.viewMenuItem,
                                StringUtils3.toStringSafe(viewItem.url),
                                StringUtils3.toStringSafe(viewItem.content)));
                        textBuilder.append(StringUtils3.toStringSafe(viewItem.content));
                        if (richBuilder.length() > 0) {
                            richBuilder.append(StringUtils3.lineSeparator());
                            textBuilder.append(StringUtils3.lineSeparator());
                        }
                    } else if (menuItem instanceof JSAPISendMessageDefine.MsgTypeMsgMenuMiniProgramItemContent) {
                        java.util.Objects.requireNonNull(menuItem);
                        JSAPISendMessageDefine.MsgTypeMsgMenuMiniProgramItemContent mpItem = (JSAPISendMessageDefine.MsgTypeMsgMenuMiniProgramItemContent) menuItem;
                        // The appid and page are URL-encoded, and any newline is stripped from the
                        // encoded text before it goes into the miniProgramMenuItem template.
                        String encodedAppid = StringUtil2.urlEncode(StringUtils3.toStringSafe(mpItem.appid)).replace("\n", "");
                        String encodedPage = StringUtil2.urlEncode(StringUtils3.toStringSafe(mpItem.page)).replace("\n", "");
                        richBuilder.append(WwUtil.getFormattedString(ResourceIds11.miniProgramMenuItem,
                                encodedAppid,
                                StringUtils3.toStringSafe(mpItem.content),
                                encodedPage,
                                StringUtils3.toStringSafe(mpItem.content)));
                        textBuilder.append(StringUtils3.toStringSafe(mpItem.content));
                        if (richBuilder.length() > 0) {
                            richBuilder.append(StringUtils3.lineSeparator());
                            textBuilder.append(StringUtils3.lineSeparator());
                        }
                    }
                }
                richBuilder.append(StringUtils3.toStringSafe(menuData.tail_content));
                textBuilder.append(StringUtils3.toStringSafe(menuData.tail_content));
                // The trimmed rich text is sent as a type-0 message, while the trimmed plain text
                // becomes the dialog content.
                WwRichmessageBase.RichMessage textMsg = MessageManager2.buildRichMessage(
                        StringUtils3.trimWhitespace(richBuilder));
                param.setContent(StringUtils3.trimWhitespace(textBuilder));
                resultMsg = MessageManager2.buildMessageWithContent(0, textMsg);
                WwMessage.Message info = resultMsg.getInfo();
                // extraContent is created when absent so that the extensions below have somewhere
                // to go.
                if (info.extraContent == null) {
                    info.extraContent = new WwMessage.ExtraContent();
                }
                WwMessage.ExtrakefumelistApiBuff kefuListBuff = new WwMessage.ExtrakefumelistApiBuff();
                // The original menu JSON is stored as default-charset bytes, and the message is
                // flagged as a menu message and as not revokable; setInfo then writes the edited
                // info back.
                kefuListBuff.kefuListBuff = StringUtils3.toStringSafe(menuData.originalJson).getBytes();
                info.extraContent.setExtension(WwMessage.wxKefuMenuList, kefuListBuff);
                info.extraContent.setExtension(WwMessage.isKfMenuMsg, Boolean.TRUE);
                info.extraContent.setExtension(WwMessage.isWxkfMsgNotRevokable, Boolean.TRUE);
                resultMsg.setInfo(info);
            }
        }

        // A null message, whether from a parse failure, an unhandled kind or a mini-app without
        // attributes, reports code 1 with the send-failed text after 5 ms.
        if (resultMsg == null) {
            if (this.callback != null) {
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShareMessageResultHandler.this.callback.onResult(1, WwUtil.getString(ResourceIds11.sendFailed));
                    }
                }, 5L);
            }
        } else {
            // Only a built message opens the dialog; the listener keeps this handler for the
            // context, target and callback it needs once the user chooses.
            ForwardConfirmListener confirmListener = new ForwardConfirmListener(this, resultMsg);
            ForwardDialogUtil.showForwardDialog(this.context, param, confirmListener);
        }
    }
}
