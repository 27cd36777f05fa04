/*
 * Turns chat messages into saved-collection records, and turns stored records back into message
 * items for display. Four constructors build a record from an emotion message, a message that
 * carries a forwarded bundle, a hand-picked list of messages or a single message. Each one
 * serializes a WwMessage.Message into content.contentList and fills extraSearchData. Through
 * addFavMap and its wrappers it also appends file and image references to favMaps while summing
 * totalSize and sizes, and getData and getExtraParam hand those two halves to storage. The
 * constructor taking a WWCollectionItem goes the other way: it indexes the stored fav maps into
 * favMapByKey, then parseContent rebuilds items, primaryItem and secondaryItem, swapping in
 * replacement ids, URLs and keys from that map, with filterForwardMessages doing the same inside
 * forwarded bundles. Display methods such as getTitle, getContentText and getDisplayItem read
 * whatever state these paths leave behind.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwCollection;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.IFileDownload;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;
import com.tencent.weworklocal.foundation.utils.PbConverterToLocalUtilHelper;
import com.tencent.weworklocal.foundation.utils.PbConverterToSaasUtilHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one collection record in two forms at once: the serialized content and search data that go
 * to storage, and the message items rebuilt for display. Every numeric field starts at -1 and
 * every object field at null, so a record that a constructor abandoned early (an empty list, an
 * unparseable blob) reads as unset rather than as zero. Callers reading such a record get -1 or
 * null back.
 */
public class ItemModel2 implements CollectionEntity {
    /**
     * Log tag shared by every log call in the class, including those in static methods.
     */
    private static final String TAG = "CollectionEntity";

    /**
     * Copied from the stored item's isFaved flag by the WWCollectionItem constructor; every other
     * constructor leaves it at -1.
     */
    public int faveState = -1;
    /**
     * Selects which item the display accessors return: 1 means primaryItem and any other value
     * means secondaryItem, unless the primary item is a forward bundle. Message-building
     * constructors set it to 0 or to their argument; the stored-item constructor restores the
     * saved value.
     */
    public int fromType = -1;
    /**
     * Collection-level category, not a message content type. getContentText switches on it (1
     * primary text, 2 image label, 3 voice label, 4 video label, 5 file name, 6 forward list, 7
     * location, 8 link title). The builders map message content types onto these values; 9 and 12
     * are also assigned and fall to the empty default in getContentText.
     */
    public int contentType = -1;

    /**
     * Remote conversation id in the message-building constructors. It stays -1 when the
     * forwarded-item constructor cannot find its conversation.
     */
    public long conversationId = -1L;
    /**
     * Id of the source message. The list constructor stores the current time in milliseconds here
     * instead of a message id.
     */
    public long origMsgId = -1L;

    /**
     * Sender of the record: the item's sender, or the first forwarded sender in the forwarded-item
     * constructor.
     */
    public long senderId = -1L;

    /**
     * Record time. The emotion constructor stores seconds, and the single-item constructor stores
     * getSendTime() multiplied by 1000. getData replaces it with the current time in seconds
     * unless isMigrationOld is set.
     */
    public long time = -1L;
    /**
     * Filter bucket for the record. Each value the code assigns (1, 4, 8, 16, 64, 128, 256, 512,
     * 1024) is a distinct power of two, and checkFileFilterType can overwrite an earlier choice.
     */
    public int filterType = -1;
    /**
     * Serialized payload: each contentList entry is one encoded WwMessage.Message. The builder
     * constructors write exactly one entry, while parseContent walks every entry it finds.
     */
    public WwCollection.WWCollectionContent content = null;
    /**
     * The source item given to a builder constructor, or the first rebuilt item after
     * parseContent. getTitle, getConvDisplayName and getContentText dereference it without a null
     * check.
     */
    public IMsgItem primaryItem = null;
    /**
     * Set by parseContent to the tempItem of the last content entry, which may be null. For
     * forward bundles that temp item carries the id-rewritten copy of the messages.
     */
    public IMsgItem secondaryItem = null;
    /**
     * Rebuilt items in content order, created lazily by parseContent. The list constructor stores
     * the caller's list here by reference.
     */
    public ArrayList<IMsgItem> items = null;
    public WwCollection.WWCollectionExtraSearchData extraSearchData = null;
    /**
     * These three fields hold the payload of the most recent video, file or location entry seen by
     * parseContent; with several entries of one kind, only the last remains.
     */
    public WwRichmessage.VideoMessage videoMessage = null;
    public WwRichmessage.FileMessage fileMessage = null;
    public WwRichmessage.LocationMessage locationMessage = null;
    /**
     * Accumulates the kept messages of every filterForwardMessages call on this object. It is
     * created once and never cleared, so repeated calls keep appending.
     */
    public ArrayList<ForwardMessageProto.ForwardMessage> forwardMessages = null;
    /**
     * Display summaries built by buildForwardItems from the unfiltered forward list.
     * getContentText iterates it for contentType 6 and needs it to be non-null then.
     */
    public ErrorInfo3[] forwardItems = null;
    /**
     * Title of the last bundle passed to filterForwardMessages, decoded from its title bytes.
     */
    public String forwardTitle = "";
    /**
     * Lookup built only by the stored-item constructor, which is also the only path into
     * parseContent. Each stored fav map is put under its orgMailId and under its orgPicUrl when
     * those are non-blank, so one map can sit under two keys. A later map with the same key
     * replaces an earlier one.
     */
    public HashMap<String, WwCollection.WWFavMap> favMapByKey = null;
    /**
     * Outgoing fav maps in creation order, appended by addFavMap and serialized by getExtraParam.
     * addFavMap never checks for an existing entry, so repeated references produce repeated maps.
     */
    public List<WwCollection.WWFavMap> favMaps = null;
    /**
     * One entry per successful addFileFav call, plus the emotion constructor's single size.
     * addFavMapFromUrls and the 101/102 branches add to totalSize without touching this list.
     */
    public List<Long> sizes = null;
    /**
     * Running sum of registered file sizes; getExtraParam stores it only when at least one fav map
     * exists.
     */
    public long totalSize = 0L;
    /**
     * Set by parseContent whenever a fav map changes an item's content type or an image or video
     * is switched to new ids, and when an emoji map has a positive saveRet.
     */
    public boolean contentReplaced = false;
    /**
     * saveRet of the fav map that resolved an emoji entry during parseContent with replaceIds;
     * otherwise it stays -1.
     */
    public int saveRet = -1;
    /**
     * Row id of the stored item. Only the WWCollectionItem constructor assigns it, so built
     * records report 0.
     */
    public int localId;

    @Override
    public int getFromType() {
        return fromType;
    }

    @Override
    public boolean isContentReplaced() {
        return contentReplaced;
    }

    @Override
    public int getSaveRet() {
        return saveRet;
    }

    @Override
    public int getContentType() {
        return contentType;
    }

    @Override
    public WwRichmessage.FileMessage getFileContent() {
        return fileMessage;
    }

    @Override
    public IMsgItem getItem() {
        return primaryItem;
    }

    /**
     * Same choice as getDisplayItem except that content type 123 is not treated as a forward
     * bundle here. For 4 or 36 a new display item is built from this record on every call;
     * otherwise fromType 1 picks primaryItem and any other value secondaryItem, which may be null.
     */
    public IMsgItem getTargetItem() {
        if (primaryItem != null && (primaryItem.getContentType() == 4 || primaryItem.getContentType() == 36)) {
            return CollectionItemManager.getInstance().createForwardDisplayItem(this);
        } else if (fromType == 1) {
            return primaryItem;
        }
        return secondaryItem;
    }

    @Override
    public WwCollection.WWCollectionData getData(boolean isMigrationOld) {
        if (null == this.content) {
            return null;
        }
        int contentSize = this.content.contentList.length;
        if (0 >= contentSize) {
            return null;
        }
        WwCollection.WWCollectionData data = new WwCollection.WWCollectionData();
        data.content = MessageNano.toByteArray(this.content);
        data.contentType = this.contentType;
        data.conversationId = this.conversationId;
        data.fromType = this.fromType;
        data.origMsgIds = this.origMsgId;
        data.senderId = this.senderId;
        data.dataVersion = 3;
        // Migration keeps the time the record already holds. A new save is stamped with the
        // current time in whole seconds: at 5,999 ms the stored time is 5.
        if (isMigrationOld) {
            data.time = this.time;
        } else {
            data.time = System.currentTimeMillis() / 1000L;
        }
        data.filterType = this.filterType;

        if (null != this.extraSearchData) {
            data.extraSearchData = this.extraSearchData;
        }

        return data;
    }

    @Override
    public IMsgItem getDisplayItem() {
        IMsgItem displayItem;
        if (primaryItem != null && (primaryItem.getContentType() == 4 || primaryItem.getContentType() == 36 || primaryItem.getContentType() == 123)) {
            return CollectionItemManager.getInstance().createForwardDisplayItem(this);
        } else if (fromType == 1) {
            displayItem = primaryItem;
        } else {
            displayItem = secondaryItem;
        }
        return displayItem;
    }

    @Override
    public CharSequence getTitle() {
        CharSequence convName = this.getConvDisplayName();
        CharSequence collectionUserName = primaryItem.isAnonymousMessage() ? primaryItem.getTitle() : convName;
        return WwUtil.formatString(StringIds.collection_title_format, collectionUserName);
    }

    @Override
    public IMsgItem getSecondaryItem() {
        return secondaryItem;
    }

    @Override
    public long getLocalId() {
        return localId;
    }

    @Override
    public CharSequence getContentText() {
        CharSequence contentText;
        switch (this.contentType) {
            case 1:
                contentText = primaryItem.getContent();
                break;

            case 2:
                contentText = WwUtil.getString(StringIds.collection_image_label);
                break;

            case 3:
                contentText = WwUtil.getString(StringIds.collection_voice_label);
                break;

            case 4:
                contentText = WwUtil.getString(StringIds.collection_video_label);
                break;

            case 5:
                // The file name comes from the primary item's file content, which must exist for
                // this category.
                contentText = StringUtils3.bytesToString(primaryItem.getFileContent().fileName);
                break;

            case 6:
                // Builds "name: text " for each forward entry. The name comes from the entry's
                // timestamp field, which buildForwardItems fills with the sender uin. Entries with
                // errorCode 2 already hold finished text; every other code goes through
                // buildMessage(). Example: entries from users A and B give "A: hi B: [f.txt] ",
                // trailing space included.
                StringBuilder forwardMessages = new StringBuilder();
                for (ErrorInfo3 forwardItem : this.forwardItems) {
                    forwardMessages.append(ConversationManager2.get().getUserNameWithoutUpdate(forwardItem.timestamp, 9, 0L, true));
                    forwardMessages.append(": ");
                    if (forwardItem.errorCode == 2) {
                        forwardMessages.append(forwardItem.message);
                    } else {
                        forwardMessages.append(forwardItem.buildMessage());
                    }
                    forwardMessages.append(" ");
                }
                contentText = forwardMessages.toString();
                break;

            case 7:
                // Location text is produced by wrapping the primary item's location message in a
                // LocationDataItem.
                contentText = LocationDataItem.fromMessage(primaryItem.getLocationMessage()).getDisplayText();
                break;

            case 8:
                contentText = StringUtils3.bytesToString(primaryItem.getLinkMessage().title);
                break;

            default:
                contentText = "";
                break;
        }
        return contentText;
    }

    /**
     * Returns the first conversation brief name, or "" when the data, the array, its first element
     * or that name is missing or empty. Only index 0 is ever consulted.
     */
    public static String getFirstConvName(WwCollection.WWCollectionExtraSearchData extraSearchData) {
        if (null == extraSearchData || null == extraSearchData.convBriefInfos || 0 >= extraSearchData.convBriefInfos.length ||
                null == extraSearchData.convBriefInfos[0] || null == extraSearchData.convBriefInfos[0].convName ||
                extraSearchData.convBriefInfos[0].convName.length() <= 0)
            return "";
        return extraSearchData.convBriefInfos[0].convName;
    }

    /**
     * Tries the id first as a local conversation id and then as a remote id, and returns "" when
     * both lookups miss. Callers in this class pass remote conversation ids.
     */
    public static String getConversationNames(long localConversationId) {
        ConversationItem2 ci = ConversationManager2.get().getConversationItem(localConversationId);
        if (null == ci) {
            ci = ConversationManager2.get().getConversationItemByRemoteId(localConversationId);
            if (null == ci) {
                return "";
            }
        }

        return ConversationManager2.get().getCollectionNames(ci);
    }

    /**
     * Turns each forwarded message into an ErrorInfo3 summary for getContentText. For message i,
     * detail is the message's own name, or userBriefInfos[i].userName when that is empty, so the
     * brief infos must follow the order of the messages. The content type decides timestamp (the
     * sender uin whenever it is set), message (finished text or a placeholder) and errorCode,
     * which getContentText treats as finished text only for 2.
     */
    public static ErrorInfo3[] buildForwardItems(ForwardMessageProto.ForwardMessage[] messages,
                                                 WwCollection.WWCollectionExtraSearchData extraSearchData) {
        // 最多处理 9999 条转发消息
        int count = 9999;
        if (messages.length <= 9999) {
            count = messages.length;
        }
        // The result always has one slot per processed message, and each slot is filled, even for
        // types with no case.
        ErrorInfo3[] forwardItems = new ErrorInfo3[count];
        for (int index = 0; index < count; index++) {
            ErrorInfo3 forwardItem = new ErrorInfo3();
            ForwardMessageProto.ForwardMessage message = messages[index];
            WwCollection.WWCollectionUserBriefInfo userBriefInfo;
            // The index check lets the brief-info array be shorter than the message array;
            // positions past its end fall back to null.
            if (extraSearchData != null && index < WwUtil.lengthOf(extraSearchData.userBriefInfos)) {
                userBriefInfo = extraSearchData.userBriefInfos[index];
            } else {
                userBriefInfo = null;
            }
            forwardItem.detail = message.name;
            // A name already on the message wins. The brief-info name is only a fallback, and its
            // userName is assumed non-null.
            if (TextUtils.isEmpty(forwardItem.detail) && userBriefInfo != null && userBriefInfo.userName.length() > 0) {
                forwardItem.detail = userBriefInfo.userName;
            }

            // Types with no case, and rich types whose rich extension is missing, keep
            // ErrorInfo3's defaults for timestamp, message and errorCode.
            switch (message.contenttype) {
                case 0:
                case 2: {
                    // Types 0 and 2 carry rich text. Every text-like segment (0 or 3) and every @
                    // segment (5) is appended in order; segments of other types add nothing to the
                    // summary.
                    WwRichmessageBase.RichMessage richMsg = message.getExtension(ForwardMessageProto.rICHMESSAGE);
                    if (null == richMsg) {
                        Logger7.v(TAG, "WwMessage.kRichText richMsg == null");
                    } else {
                        int richMessageCount = richMsg.messages.length;
                        SpannableStringBuilder sb = new SpannableStringBuilder();
                        // The receipt prefix is shown only when the enterprise does not force
                        // continuous receipts and this message requested a receipt.
                        if (!EnterpriseMgrProvider.get().isSupportForceContinuousReceipt() && message.isReceipt) {
                            sb.append(WwUtil.getString(StringIds.receipt_prefix));
                        }
                        for (int i = 0; i < richMessageCount; i++) {
                            WwRichmessageBase.Message _rtMsg = richMsg.messages[i];
                            int richType = _rtMsg.contentType;
                            if (richType == 0 || richType == 3) {
                                try {
                                    // extraDatas is parsed to see whether a doc-share code is
                                    // attached; if so, the segment is rendered through the
                                    // original-value variant with a fresh holder. Any exception,
                                    // including a failure to parse extraDatas, falls back to the
                                    // plain rendering, so the segment is still appended.
                                    if (WwMessage.ExtraContent.parseFrom(message.extraDatas).getExtension(WwMessage.textMsgDocShareCodeInfo) != null) {
                                        final AtomicReference<String> docSharePxy = new AtomicReference<>();
                                        sb.append(MessageManager.get().parseAsTextMessageForMessageContentWithOrignalvalue(_rtMsg,
                                                docSharePxy, WwMessage.ExtraContent.parseFrom(message.extraDatas)));
                                    } else {
                                        sb.append(MessageManager.get().parseAsTextMessageForMessageContent(_rtMsg));
                                    }
                                } catch (Exception e) {
                                    Logger3.printException(TAG, e);
                                    sb.append(MessageManager.get().parseAsTextMessageForMessageContent(_rtMsg));
                                }
                            } else if (richType == 5) {
                                WwRichmessage.AtMessage atMessage;
                                try {
                                    // A malformed @ payload becomes null, and parseAtMessage still
                                    // receives it, so that call has to accept a null message.
                                    atMessage = WwRichmessage.AtMessage.parseFrom(_rtMsg.data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    atMessage = null;
                                }
                                sb.append(MessageManager.get().parseAtMessage(atMessage, null));
                            }
                        }
                        // These fields are set only when a rich extension exists; errorCode 2
                        // tells getContentText to print message as it is.
                        forwardItem.timestamp = message.uin;
                        forwardItem.message = sb;
                        forwardItem.errorCode = 2;
                    }
                    break;
                }

                // Type 26 is summarized with a fixed string and marked as finished text.
                case 26:
                    forwardItem.timestamp = message.uin;
                    forwardItem.message = new StringBuilder().append(WwUtil.getString(StringIds.special_message_summary));
                    forwardItem.errorCode = 2;
                    break;

                // Type 34 renders as the bracketed file name, so report.pdf gives "[report.pdf]",
                // or as a generic file summary when the file extension is absent. errorCode 0
                // means getContentText calls buildMessage() instead of printing this text
                // directly.
                case 34: {
                    forwardItem.timestamp = message.uin;
                    StringBuilder sb = new StringBuilder();
                    WwRichmessage.FileMessage fileMessage = message.getExtension(ForwardMessageProto.fILEMESSAGE);
                    if (fileMessage == null) {
                        sb.append(WwUtil.getString(StringIds.file_message_summary));
                    } else {
                        sb.append("[");
                        sb.append(StringUtils3.bytesToString(fileMessage.fileName));
                        sb.append("]");
                    }
                    forwardItem.message = sb;
                    forwardItem.errorCode = 0;
                    break;
                }

                // Nested chat records get a fixed summary; with errorCode 4, getContentText again
                // goes through buildMessage().
                case 4:
                case 36:
                    forwardItem.timestamp = message.uin;
                    forwardItem.message = WwUtil.getString(StringIds.chat_record_summary);
                    forwardItem.errorCode = 4;
                    break;

                // Type 78 shows the title of the WeAppMessage resolved from the link extension;
                // when none resolves, message stays at its default while errorCode is still set.
                case 78: {
                    forwardItem.timestamp = message.uin;
                    LinkMessageProto.LinkMessage linkMessage = message.getExtension(ForwardMessageProto.lINKMESSAGE);
                    WeAppMessageProto.WeAppMessage weAppMessage = MessageManager.get().getWeAppMessage(linkMessage);
                    if (weAppMessage != null) {
                        forwardItem.message = weAppMessage.title;
                    }
                    forwardItem.errorCode = 78;
                    break;
                }

                // Type 123 asks MessageManager for a temporary item over the nested list and uses
                // its summary. If that yields nothing, including when the nested list is empty, a
                // formatted generic summary is used so the entry never shows blank.
                case 123: {
                    forwardItem.timestamp = message.uin;
                    ForwardMessageProto.ForwardMessages innerMessages = message.getExtension(ForwardMessageProto.fORWARDMESSAGES);
                    if (innerMessages != null && !WwUtil.isEmpty(innerMessages.messages)) {
                        IMsgItem tempItem = MessageManager.get().buildTemp(123, innerMessages);
                        if (tempItem != null) {
                            forwardItem.message = tempItem.getSummary();
                        }
                    }
                    if (TextUtils.isEmpty(forwardItem.message)) {
                        forwardItem.message = WwUtil.formatString(StringIds.mixed_message_summary_format,
                                WwUtil.getString(StringIds.mixed_message_summary));
                    }
                    forwardItem.errorCode = 123;
                    break;
                }

                // Doc notices share one summary, and errorCode keeps the exact type, 570 or 656.
                case 570:
                case 656:
                    forwardItem.timestamp = message.uin;
                    forwardItem.message = WwUtil.getString(StringIds.doc_notice_summary);
                    forwardItem.errorCode = message.contenttype;
                    break;

                // Video-like types collapse to placeholder text and one representative errorCode:
                // 17 and 103 both end with errorCode 5. The location (6), image (7) and voice (9)
                // groups below follow the same pattern.
                case 5:
                case 17:
                case 22:
                case 23:
                case 51:
                case 103:
                    forwardItem.timestamp = message.uin;
                    forwardItem.message = "VideoMessage";
                    forwardItem.errorCode = 5;
                    break;

                case 6:
                    forwardItem.timestamp = message.uin;
                    forwardItem.message = "LocationMessage";
                    forwardItem.errorCode = 6;
                    break;

                case 7:
                case 14:
                case 19:
                case 48:
                case 101:
                    forwardItem.timestamp = message.uin;
                    forwardItem.message = "FileImgMessage";
                    forwardItem.errorCode = 7;
                    break;

                // File types read the file extension without a null check. A file that
                // MessageManager supports as a mail card shows its card summary; any other file
                // shows its decoded file name.
                case 8:
                case 15:
                case 20:
                case 49:
                case 102: {
                    WwRichmessage.FileMessage fileMessage = message.getExtension(ForwardMessageProto.fILEMESSAGE);
                    forwardItem.timestamp = message.uin;
                    forwardItem.errorCode = 8;
                    forwardItem.message = MessageManager.get().isSupportMailCardStyle(fileMessage)
                            ? MessageManager.get().getMailFileCardSummary(fileMessage)
                            : StringUtils3.bytesToString(fileMessage.fileName);
                    break;
                }

                case 9:
                case 16:
                case 21:
                case 50:
                    forwardItem.timestamp = message.uin;
                    forwardItem.message = "VoiceMessage";
                    forwardItem.errorCode = 9;
                    break;

                // Only links that MessageManager recognizes as documents get text: the document
                // type description followed by the decoded title. Other links keep a default
                // message but still get timestamp and errorCode 13.
                case 13: {
                    LinkMessageProto.LinkMessage linkMessage = message.getExtension(ForwardMessageProto.lINKMESSAGE);
                    if (MessageManager.get().isDocMsg(linkMessage)) {
                        WwRichmessage.TcntDocumentMessage docMsg = MessageManager.get().getDocMsg(linkMessage);
                        forwardItem.message = DocTypeManager.get().getDocTypeDesc(docMsg.docType)
                                + StringUtils3.bytesToString(docMsg.title);
                    }
                    forwardItem.timestamp = message.uin;
                    forwardItem.errorCode = 13;
                    break;
                }

                // Unknown types are still stored, with only detail filled, so forwardItems keeps
                // one entry per processed message.
                default:
                    break;
            }
            forwardItems[index] = forwardItem;
        }
        return forwardItems;
    }

    /**
     * Chooses the name shown for the record, starting from the primary sender's name. If neither
     * the message type nor the conversation type is 1, a non-blank conversation name replaces it.
     * Otherwise a known conversation returns its info name directly, or uses getConversationNames
     * when that name is blank. With no conversation, the first brief-info name from
     * extraSearchData is used, and failing that the sender name plus "-" and a suffix string.
     */
    public final String getConvDisplayName() {
        // conversationId is tried as a local id first and as a remote id second.
        ConversationItem2 ci = ConversationManager2.get().getConversationItem(conversationId);
        if (null == ci) {
            ci = ConversationManager2.get().getConversationItemByRemoteId(conversationId);
        }
        // The sender's name is the starting value, and it survives only in the first branch when
        // no non-blank conversation name exists.
        String name = ConversationManager2.get().getUserNameWithoutUpdate(primaryItem.getSenderId(), 9, 0L, true);

        if (primaryItem.getMessageType() != 1 && (null == ci || 1 != ci.getConversationType())) {
            if (null != ci && !StringUtils3.isBlankString(ci.getName())) {
                name = ci.getName();
            }
        } else {
            String specificText;
            if (null != ci) {
                if (StringUtils3.isBlankString(ci.getConversation().getInfo().name)) {
                    specificText = getConversationNames(conversationId);
                } else {
                    name = ci.getConversation().getInfo().name;
                    if (!StringUtils3.isBlankString(name)) {
                        return name;
                    }

                    specificText = ci.getName();
                    if (StringUtils3.isBlankString(specificText)) {
                        specificText = WwUtil.getString(StringIds.default_conversation_name);
                    }
                }
            } else {
                // With no conversation object, the saved search data is the only remaining source
                // of a name. Example: sender name S and no brief info give "S-" followed by the
                // suffix string.
                specificText = getFirstConvName(this.extraSearchData);
                if (StringUtils3.isBlankString(specificText)) {
                    return name + "-" + WwUtil.getString(StringIds.conversation_name_suffix);
                }
            }

            name = specificText;
        }
        return name;
    }

    /**
     * Message content type of the primary item, or 0 when there is none, as after a failed parse.
     */
    public int getItemContentType() {
        if (null != this.primaryItem) {
            return this.primaryItem.getContentType();
        } else {
            return 0;
        }
    }

    /**
     * Rebuilds an EmojiInfo straight from a stored item without creating a model. Only the first
     * content entry is examined, and it must have content type 29; any parse failure, an empty
     * entry list or another type returns null. The fav maps are indexed by orgMailId and orgPicUrl
     * as in the stored-item constructor and then used to pick the image URL and the cover.
     */
    public static EmojiInfo parseEmojiInfo(WwCollection.WWCollectionItem collectionItem) {
        EmojiInfo emoji = null;
        if (null == collectionItem) {
            return null;
        }

        WwCollection.WWCollectionData data;
        try {
            data = WwCollection.WWCollectionData.parseFrom(collectionItem.data);
        } catch (Exception e) {
            Logger7.d(TAG, "exception e=", e);
            return null;
        }

        // Local index of fav maps, filled the same way the stored-item constructor fills
        // favMapByKey.
        HashMap<String, WwCollection.WWFavMap> favMapByKey = new HashMap<>();
        WwCollection.WWFavMapList WWFavMapList;
        try {
            WWFavMapList = WwCollection.WWFavMapList.parseFrom(collectionItem.favMapList);
        } catch (Exception e) {
            Logger7.d(TAG, "exception e=", e);
            return null;
        }
        if (null != WWFavMapList) {
            if (null != WWFavMapList.favMap && WWFavMapList.favMap.length > 0) {
                for (WwCollection.WWFavMap wwFavMap : WWFavMapList.favMap) {
                    if (!StringUtils3.isBlankString(wwFavMap.orgMailId)) {
                        favMapByKey.put(wwFavMap.orgMailId, wwFavMap);
                    }

                    if (!StringUtils3.isBlankString(wwFavMap.orgPicUrl)) {
                        favMapByKey.put(wwFavMap.orgPicUrl, wwFavMap);
                    }
                }
            }
        }

        WwCollection.WWCollectionContent content;
        try {
            content = WwCollection.WWCollectionContent.parseFrom(data.content);
        } catch (Exception e) {
            Logger7.d(TAG, "getEmojiInfo1 exception e=", e);
            return null;
        }

        if (0 < content.contentList.length) {
            byte[] contentByte = content.contentList[0];
            WwMessage.Message baseMsg;

            try {
                baseMsg = WwMessage.Message.parseFrom(contentByte);
            } catch (Exception e) {
                Logger7.d(TAG, "getEmojiInfo2 exception e=", e);
                // A bad first entry returns emoji, which is still null at this point.
                return emoji;
            }

            // Only content type 29 is handled, and it goes through the emoji parser below.
            if (null == baseMsg || baseMsg.contentType != 29) {
                return null;
            }

            WwRichmessage.EmotionMessage emojiMessage;

            try {
                emojiMessage = MessageManager.get().parseAsEmojiMessage(baseMsg);
                emoji = EmojiInfoFactory.create(emojiMessage, true);

                String emoUrl = StringUtils3.bytesToString(emojiMessage.url);
                String fileId = StringUtils3.bytesToString(emojiMessage.fileId);
                StringUtils3.bytesToString(emojiMessage.aesKey);
                String coverUrl = "";

                if (!emoUrl.endsWith("/0")) {
                    String suffixedUrl = emoUrl + "/0";
                }

                // URL resolution order: a fav map keyed by the emoji file id with a newPicUrl
                // wins, then one keyed by the original URL. If neither resolves, the original URL
                // stays and only a log line records it. The matching map's coverPicUrl, when
                // present, becomes the first cover candidate.
                if (null != favMapByKey.get(fileId) && !StringUtils3.isBlankString(favMapByKey.get(fileId).newPicUrl)) {
                    emoUrl = favMapByKey.get(fileId).newPicUrl;

                    if (!StringUtils3.isBlankString(favMapByKey.get(fileId).coverPicUrl)) {
                        coverUrl = favMapByKey.get(fileId).coverPicUrl;
                    }
                } else if (!StringUtils3.isBlankString(emoUrl) && null != favMapByKey.get(emoUrl)
                        && !StringUtils3.isBlankString(favMapByKey.get(emoUrl).newPicUrl)) {
                    String newPicUrl = favMapByKey.get(emoUrl).newPicUrl;

                    if (!StringUtils3.isBlankString(favMapByKey.get(emoUrl).coverPicUrl)) {
                        coverUrl = favMapByKey.get(emoUrl).coverPicUrl;
                    }
                    emoUrl = newPicUrl;
                } else {
                    Logger7.v(TAG, "getEmojiInfo collection err", emoUrl);
                }

                emoji.setEmoUrl(emoUrl);
                String staticUrl = StringUtils3.bytesToString(emojiMessage.staticUrl);

                // Cover fallback chain: the fav-map cover, then the message's static URL, then the
                // resolved image URL itself. With no cover in the map and a blank static URL, the
                // cover equals the image URL.
                if (StringUtils3.isBlankString(coverUrl)) {
                    coverUrl = staticUrl;
                }

                if (StringUtils3.isBlankString(coverUrl)) {
                    coverUrl = emoUrl;
                }

                emoji.setCoverUrl(coverUrl);

                if (StringUtils3.isBlankString(emoji.getCoverUrl())) {
                    Logger7.v(TAG, "getEmojiInfo collection no cover", emoji.getEmoUrl());
                }
                // Records the collection row id on the emoji so it can be matched to its stored
                // item.
                emoji.mCollectionId = collectionItem.localId;
                return emoji;
            } catch (Exception e) {
                Logger7.d(TAG, "getEmojiInfo3 exp e=", e);
            }
            return null;
        }
        return emoji;
    }

    //不区分大小写
    public static int getFileTypeCodeIgnoreCase(String filename) {
        // Maps a file name to a TYPE_CODE_* constant by suffix after lower-casing it, so "A.MP3"
        // counts as audio. Groups are tested in a fixed order and the first hit wins: ".swf" is in
        // both the flash and video lists, and flash comes first. Null or empty names return the
        // unknown code. Unlike getFileTypeCode, it counts ".xml" as text and recognizes ".page"
        // but not ".pages".
        int typeCode = CollectionConstants.TYPE_CODE_UNKNOWN;

        if (TextUtils.isEmpty(filename)) {
            return typeCode;
        }

        // Lower-casing happens once, and every suffix test below runs against that copy.
        final String lowerCaseFileName = filename.toLowerCase();

        if (lowerCaseFileName.endsWith(".mp3") || lowerCaseFileName.endsWith(".m4a") || lowerCaseFileName.endsWith(".m4r") || lowerCaseFileName.endsWith(".wav")
                || lowerCaseFileName.endsWith(".aiff") || lowerCaseFileName.endsWith(".wma") || lowerCaseFileName.endsWith(".mpv") || lowerCaseFileName.endsWith(".amr")
                || lowerCaseFileName.endsWith(".ape") || lowerCaseFileName.endsWith(".cue")
                || lowerCaseFileName.endsWith(".WAV") || lowerCaseFileName.endsWith(".AIFF") || lowerCaseFileName.endsWith(".au") || lowerCaseFileName.endsWith(".MP3")
                || lowerCaseFileName.endsWith(".midi") || lowerCaseFileName.endsWith(".realaudio") || lowerCaseFileName.endsWith(".vqf") || lowerCaseFileName.endsWith(".oggvorbis")
                || lowerCaseFileName.endsWith(".flac") || lowerCaseFileName.endsWith(".aac")) {
            typeCode = CollectionConstants.TYPE_CODE_AUDIO;
        } else if (lowerCaseFileName.endsWith(".zip")
                || lowerCaseFileName.endsWith(".rar")
                || lowerCaseFileName.endsWith(".7z")
                || lowerCaseFileName.endsWith(".tar")
                || lowerCaseFileName.endsWith(".gz")
                || lowerCaseFileName.endsWith(".bz2")
                || lowerCaseFileName.endsWith(".xz")
                || lowerCaseFileName.endsWith(".lzh")
                || lowerCaseFileName.endsWith(".cab")
                || lowerCaseFileName.endsWith(".iso")) {
            typeCode = CollectionConstants.TYPE_CODE_ARCHIVE;
        } else if (lowerCaseFileName.endsWith(".eml")) {
            typeCode = CollectionConstants.TYPE_CODE_EMAIL;
        } else if (lowerCaseFileName.endsWith(".xls") ||
                lowerCaseFileName.endsWith(".xlsx") ||
                lowerCaseFileName.endsWith(".xlsm") ||
                lowerCaseFileName.endsWith(".xlt") ||
                lowerCaseFileName.endsWith(".xltm") ||
                lowerCaseFileName.endsWith(".xlsb") ||
                lowerCaseFileName.endsWith(".et") ||
                lowerCaseFileName.endsWith(".ett") ||
                lowerCaseFileName.endsWith(".xltx") ||
                lowerCaseFileName.endsWith(".xlam")) {
            typeCode = CollectionConstants.TYPE_CODE_EXCEL;
        } else if (lowerCaseFileName.endsWith(".swf")) {
            typeCode = CollectionConstants.TYPE_CODE_FLASH;
        } else if (lowerCaseFileName.endsWith(".htm") || lowerCaseFileName.endsWith(".html")
                || lowerCaseFileName.endsWith(".xhtml") || lowerCaseFileName.endsWith(".mht")) {
            typeCode = CollectionConstants.TYPE_CODE_HTML;
        } else if (lowerCaseFileName.endsWith(".png") || lowerCaseFileName.endsWith(".gif") || lowerCaseFileName.endsWith(".jpg")
                || lowerCaseFileName.endsWith(".jpeg") || lowerCaseFileName.endsWith(".bmp") || lowerCaseFileName.endsWith(".tif")
                || lowerCaseFileName.endsWith(".tiff") || lowerCaseFileName.endsWith(".ico") || lowerCaseFileName.endsWith(".raw")
                || lowerCaseFileName.endsWith(".eps") || lowerCaseFileName.endsWith(".pcx") || lowerCaseFileName.endsWith(".svg")) {
            typeCode = CollectionConstants.TYPE_CODE_IMAGE;
        } else if (lowerCaseFileName.endsWith(".key")) {
            typeCode = CollectionConstants.TYPE_CODE_KEYNOTE;
        } else if (lowerCaseFileName.endsWith(".numbers")) {
            typeCode = CollectionConstants.TYPE_CODE_NUMBERS;
        } else if (lowerCaseFileName.endsWith(".page")) {
            typeCode = CollectionConstants.TYPE_CODE_PAGES;
        } else if (lowerCaseFileName.endsWith(".pdf")) {
            typeCode = CollectionConstants.TYPE_CODE_PDF;
        } else if (lowerCaseFileName.endsWith(".ppt") || lowerCaseFileName.endsWith(".pptx")
                || lowerCaseFileName.endsWith(".pps") || lowerCaseFileName.endsWith(".pot")
                || lowerCaseFileName.endsWith(".pptm") || lowerCaseFileName.endsWith(".potm")
                || lowerCaseFileName.endsWith(".ppam") || lowerCaseFileName.endsWith(".ppsx")
                || lowerCaseFileName.endsWith(".ppsm") || lowerCaseFileName.endsWith(".sldx")
                || lowerCaseFileName.endsWith(".sldm") || lowerCaseFileName.endsWith(".thmx")
                || lowerCaseFileName.endsWith(".dps") || lowerCaseFileName.endsWith(".dpt")
                || lowerCaseFileName.endsWith(".potx")) {
            typeCode = CollectionConstants.TYPE_CODE_PPT;
        } else if (lowerCaseFileName.endsWith(".psd")) {
            typeCode = CollectionConstants.TYPE_CODE_PSD;
        } else if (lowerCaseFileName.endsWith(".txt") || lowerCaseFileName.endsWith(".log") || lowerCaseFileName.endsWith(".xml")) {
            typeCode = CollectionConstants.TYPE_CODE_TEXT;
        } else if (lowerCaseFileName.endsWith(".mov") || lowerCaseFileName.endsWith(".mp4") || lowerCaseFileName.endsWith(".avi")
                || lowerCaseFileName.endsWith(".wmv") || lowerCaseFileName.endsWith(".rmvb") || lowerCaseFileName.endsWith(".3gp")
                || lowerCaseFileName.endsWith(".m4v") || lowerCaseFileName.endsWith(".rm") || lowerCaseFileName.endsWith(".mpg")
                || lowerCaseFileName.endsWith(".mkv") || lowerCaseFileName.endsWith(".swf") || lowerCaseFileName.endsWith(".f4v")
                || lowerCaseFileName.endsWith(".asf") || lowerCaseFileName.endsWith(".asx") || lowerCaseFileName.endsWith(".mpeg")
                || lowerCaseFileName.endsWith(".mpe") || lowerCaseFileName.endsWith(".dat") || lowerCaseFileName.endsWith(".vob")
                || lowerCaseFileName.endsWith(".flv") || lowerCaseFileName.endsWith(".MOV")) {
            typeCode = CollectionConstants.TYPE_CODE_VIDEO;
        } else if (lowerCaseFileName.endsWith(".doc") || lowerCaseFileName.endsWith(".docx") || lowerCaseFileName.endsWith(".dot")
                || lowerCaseFileName.endsWith(".dotx") || lowerCaseFileName.endsWith(".docm") || lowerCaseFileName.endsWith(".dotm")
                || lowerCaseFileName.endsWith(".wps") || lowerCaseFileName.endsWith(".wpt")
                || lowerCaseFileName.endsWith(".rtf")) {
            typeCode = CollectionConstants.TYPE_CODE_WORD;
        }
        return typeCode;
    }

    public static int getFileTypeCode(String filename) {
        // Case-sensitive counterpart that returns FILE_TYPE_* constants. Suffixes match only as
        // written, so "report.pdf" is PDF but "report.PDF" is unknown. It uses the same order and
        // first-hit rule, with flash ahead of video; here both ".page" and ".pages" map to pages.
        int typeCode = CollectionConstants.FILE_TYPE_UNKNOWN;

        if (TextUtils.isEmpty(filename)) {
            return typeCode;
        }

        if (filename.endsWith(".mp3") || filename.endsWith(".m4a") || filename.endsWith(".m4r") || filename.endsWith(".wav")
                || filename.endsWith(".aiff") || filename.endsWith(".wma") || filename.endsWith(".mpv") || filename.endsWith(".amr")
                || filename.endsWith(".ape") || filename.endsWith(".cue")
                || filename.endsWith(".WAV") || filename.endsWith(".AIFF") || filename.endsWith(".AU") || filename.endsWith(".MP3")
                || filename.endsWith(".MIDI") || filename.endsWith(".realaudio") || filename.endsWith(".vqf") || filename.endsWith(".oggvorbis")
                || filename.endsWith(".flac") || filename.endsWith(".aac")) {
            typeCode = CollectionConstants.FILE_TYPE_AUDIO;
        } else if (filename.endsWith(".zip")
                || filename.endsWith(".rar")
                || filename.endsWith(".7z")
                || filename.endsWith(".tar")
                || filename.endsWith(".gz")
                || filename.endsWith(".bz2")
                || filename.endsWith(".xz")
                || filename.endsWith(".lzh")
                || filename.endsWith(".cab")
                || filename.endsWith(".iso")) {
            typeCode = CollectionConstants.FILE_TYPE_ARCHIVE;
        } else if (filename.endsWith(".eml")) {
            typeCode = CollectionConstants.FILE_TYPE_EMAIL;
        } else if (filename.endsWith(".xls") ||
                filename.endsWith(".xlsx") ||
                filename.endsWith(".xlsm") ||
                filename.endsWith(".xlt") ||
                filename.endsWith(".xltm") ||
                filename.endsWith(".xlsb") ||
                filename.endsWith(".et") ||
                filename.endsWith(".ett") ||
                filename.endsWith(".xltx") ||
                filename.endsWith(".xlam")) {
            typeCode = CollectionConstants.FILE_TYPE_EXCEL;
        } else if (filename.endsWith(".swf")) {
            typeCode = CollectionConstants.FILE_TYPE_FLASH;
        } else if (filename.endsWith(".htm") || filename.endsWith(".html")
                || filename.endsWith(".xhtml") || filename.endsWith(".mht")) {
            typeCode = CollectionConstants.FILE_TYPE_HTML;
        } else if (filename.endsWith(".png") || filename.endsWith(".gif") || filename.endsWith(".jpg")
                || filename.endsWith(".jpeg") || filename.endsWith(".bmp") || filename.endsWith(".tif")
                || filename.endsWith(".tiff") || filename.endsWith(".ico") || filename.endsWith(".raw")
                || filename.endsWith(".eps") || filename.endsWith(".pcx") || filename.endsWith(".svg")) {
            typeCode = CollectionConstants.FILE_TYPE_IMAGE;
        } else if (filename.endsWith(".key")) {
            typeCode = CollectionConstants.FILE_TYPE_KEYNOTE;
        } else if (filename.endsWith(".numbers")) {
            typeCode = CollectionConstants.FILE_TYPE_NUMBERS;
        } else if (filename.endsWith(".page") || filename.endsWith(".pages")) {
            typeCode = CollectionConstants.FILE_TYPE_PAGES;
        } else if (filename.endsWith(".pdf")) {
            typeCode = CollectionConstants.FILE_TYPE_PDF;
        } else if (filename.endsWith(".ppt") || filename.endsWith(".pptx")
                || filename.endsWith(".pps") || filename.endsWith(".pot")
                || filename.endsWith(".pptm") || filename.endsWith(".potm")
                || filename.endsWith(".ppam") || filename.endsWith(".ppsx")
                || filename.endsWith(".ppsm") || filename.endsWith(".sldx")
                || filename.endsWith(".sldm") || filename.endsWith(".thmx")
                || filename.endsWith(".dps") || filename.endsWith(".dpt")
                || filename.endsWith(".potx")) {
            typeCode = CollectionConstants.FILE_TYPE_PPT;
        } else if (filename.endsWith(".psd")) {
            typeCode = CollectionConstants.FILE_TYPE_PSD;
        } else if (filename.endsWith(".txt") || filename.endsWith(".log")) {
            typeCode = CollectionConstants.FILE_TYPE_TEXT;
        } else if (filename.endsWith(".mov") || filename.endsWith(".mp4") || filename.endsWith(".avi")
                || filename.endsWith(".wmv") || filename.endsWith(".rmvb") || filename.endsWith(".3gp")
                || filename.endsWith(".m4v") || filename.endsWith(".rm") || filename.endsWith(".mpg")
                || filename.endsWith(".mkv") || filename.endsWith(".f4v")
                || filename.endsWith(".MOV") || filename.endsWith(".asf") || filename.endsWith(".asx")
                || filename.endsWith(".mpeg") || filename.endsWith(".mpe") || filename.endsWith(".dat")
                || filename.endsWith(".vob") || filename.endsWith(".flv")) {
            typeCode = CollectionConstants.FILE_TYPE_VIDEO;
        } else if (filename.endsWith(".doc") || filename.endsWith(".docx") || filename.endsWith(".dot")
                || filename.endsWith(".dotx") || filename.endsWith(".docm") || filename.endsWith(".dotm")
                || filename.endsWith(".wps") || filename.endsWith(".wpt") || filename.endsWith(".rtf")) {
            typeCode = CollectionConstants.FILE_TYPE_WORD;
        }
        return typeCode;
    }

    @Override
    public HashMap<String, WwCollection.WWFavMap> getFavMap() {
        return favMapByKey;
    }

    /**
     * True only when the primary item is an encrypted message whose decryption failed; false when
     * there is no primary item.
     */
    public boolean isEncryptFailed() {
        if (this.primaryItem != null) {
            return this.primaryItem != null && primaryItem.isEncryptMessage() && primaryItem.isEncryptFail();
        } else {
            return false;
        }
    }

    /**
     * Reports the primary item's encrypted flag; false when there is no primary item.
     */
    public boolean isEncrypted() {
        if (this.primaryItem != null) {
            return primaryItem.isEncryptMessage();
        } else {
            return false;
        }
    }

    /**
     * Case-sensitive suffix test over the archive extensions; null or empty names are not
     * archives. checkFileFilterType calls it after the document test.
     */
    public final boolean isArchiveFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        return fileName.endsWith(".zip") || fileName.endsWith(".rar") || fileName.endsWith(".7z") || fileName.endsWith(".tar")
                || fileName.endsWith(".gz") || fileName.endsWith(".bz2") || fileName.endsWith(".xz") || fileName.endsWith(".lzh")
                || fileName.endsWith(".iso") || fileName.endsWith(".cab");
    }

    /**
     * Case-sensitive suffix test over word, text, presentation and spreadsheet extensions. PDF is
     * not in the list, so checkFileFilterType never places PDFs in the document bucket.
     */
    public final boolean isDocumentFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        return fileName.endsWith(".doc") || fileName.endsWith(".docx") || fileName.endsWith(".docm") || fileName.endsWith(".dotx")
                || fileName.endsWith(".dotm") || fileName.endsWith(".txt") || fileName.endsWith(".ppt") || fileName.endsWith(".pptx")
                || fileName.endsWith(".pptm") || fileName.endsWith(".pot") || fileName.endsWith(".potx") || fileName.endsWith(".potm")
                || fileName.endsWith(".ppam") || fileName.endsWith(".ppsx") || fileName.endsWith(".ppsm") || fileName.endsWith(".sldx")
                || fileName.endsWith(".sldm") || fileName.endsWith(".thmx") || fileName.endsWith(".xls") || fileName.endsWith(".xlsx")
                || fileName.endsWith(".xlsm") || fileName.endsWith(".xltx") || fileName.endsWith(".xltm") || fileName.endsWith(".xlsb")
                || fileName.endsWith(".xlam") || fileName.endsWith(".wps") || fileName.endsWith(".wpt") || fileName.endsWith(".doc")
                || fileName.endsWith(".dot") || fileName.endsWith(".rtf") || fileName.endsWith(".dps") || fileName.endsWith(".dpt")
                || fileName.endsWith(".ppt") || fileName.endsWith(".pot") || fileName.endsWith(".pps") || fileName.endsWith(".et")
                || fileName.endsWith(".ett") || fileName.endsWith(".xls") || fileName.endsWith(".xlt");
    }

    /**
     * Overrides filterType from the item's file name: documents get 1, archives get 4, and blank
     * names or any other extension get the catch-all value. Documents are tested first. A null
     * item or missing file content returns without touching filterType. Example: "plan.xlsx" gives
     * 1, "logs.zip" gives 4 and "scan.pdf" gives the catch-all.
     */
    public final void checkFileFilterType(IMsgItem item) {
        Logger7.d(TAG, "checkFileFilterType()..");
        if (item == null) {
            return;
        }
        WwRichmessage.FileMessage fileContent = item.getFileContent();
        if (fileContent == null) {
            return;
        }
        String fileName = StringUtils3.bytesToString(fileContent.fileName);
        Logger7.d(TAG, "checkFileFilterType().. fileName=", fileName);
        if (StringUtils3.isBlankString(fileName)) {
            filterType = 1073741823;
            return;
        }
        if (isDocumentFile(fileName)) {
            filterType = 1;
            return;
        }
        if (isArchiveFile(fileName)) {
            filterType = 4;
            return;
        }
        filterType = 1073741823;
    }

    @Override
    public WwCollection.WWCollectionItemExtraParam getExtraParam() {
        WwCollection.WWCollectionItemExtraParam param = new WwCollection.WWCollectionItemExtraParam();
        if (null != this.favMaps && 0 < this.favMaps.size()) {
            WwCollection.WWFavMapList list = new WwCollection.WWFavMapList();
            list.favMap = new WwCollection.WWFavMap[this.favMaps.size()];
            int cur = 0;
            for (WwCollection.WWFavMap map : this.favMaps) {
                list.favMap[cur++] = map;
            }

            param.favMapList = MessageNano.toByteArray(list);
            param.size = this.totalSize;
            return param;
        } else {
            return null;
        }
    }

    /**
     * Subscribes to changes of the primary item's underlying message, and does nothing when there
     * is no primary item. removeMessageObserver detaches from whatever message primaryItem holds
     * at that later moment, so both calls should see the same primaryItem.
     */
    public void addMessageObserver(IMessageObserver observer) {
        if (this.primaryItem != null) {
            primaryItem.getOriginalMessage().AddObserver(observer);
        }
    }

    public void removeMessageObserver(IMessageObserver observer) {
        if (this.primaryItem != null) {
            primaryItem.getOriginalMessage().RemoveObserver(observer);
        }
    }

    /**
     * Copies the cover URL onto a fav map only when ids are being replaced and a cover was
     * supplied; a null cover leaves any earlier value in place.
     */
    public final void applyCoverPic(boolean replaceIds, WwCollection.WWFavMap favMap, byte[] coverPicUrl) {
        if (replaceIds && null != coverPicUrl) {
            favMap.coverPicUrl = StringUtils3.bytesToString(coverPicUrl);
        }
    }

    /**
     * Appends one new fav map describing a single file reference, never merging with existing
     * entries. orgMailId is decoded from bytes, orgPicUrl is taken as a string, thirdEncrypy
     * becomes 1 or 0, and the key is stored only when non-empty. The value passed as
     * midThumImageUrl is stored as emotionpicmd5, and every caller passes md5 bytes there.
     */
    public final void addFavMap(byte[] orgMailId, String orgPicUrl,
                                byte[] aesKey, byte[] messageAppinfo,
                                int contentType,
                                boolean isOrigPic,
                                boolean replaceIds,
                                byte[] coverPicUrl,
                                byte[] midThumImageUrl,
                                boolean isThirdEncrypyt) {
        // The list is created lazily, so favMaps stays null for records that never register a
        // file.
        if (null == favMaps) {
            favMaps = new ArrayList<>();
        }

        WwCollection.WWFavMap favMap = new WwCollection.WWFavMap();
        favMap.orgMailId = StringUtils3.bytesToString(orgMailId);
        favMap.orgPicUrl = StringUtils3.toStringSafe(orgPicUrl);
        favMap.thirdEncrypy = isThirdEncrypyt ? 1 : 0;
        if (null != aesKey && 0 < aesKey.length) {
            favMap.aeskey = aesKey;
        }
        favMap.msgContentType = contentType;
        favMap.collectionPicType = isOrigPic ? 1 : 2/*原图是1，缩略图是2*/;

        // When ids are being replaced and the original URL is valid, the URL is reused as
        // newPicUrl and the cover, if one is given, is attached right away.
        if (replaceIds && WwUtil.isValidUrl(favMap.orgPicUrl)) {
            favMap.newPicUrl = favMap.orgPicUrl;
            if (null != coverPicUrl) {
                favMap.coverPicUrl = StringUtils3.bytesToString(coverPicUrl);
            }
        }

        // For content type 29 the cover is applied whenever ids are replaced, even when the URL
        // check above failed.
        if (contentType == 29) {
            applyCoverPic(replaceIds, favMap, coverPicUrl);
        }

        // messageAppinfo ends up as the map's auth key string; callers that have none pass null or
        // an empty array.
        favMap.wxauthkey = StringUtil3.fromBytes(messageAppinfo);
        favMap.emotionpicmd5 = StringUtils3.bytesToString(midThumImageUrl);
        favMaps.add(favMap);
    }

    /**
     * Expands one media reference into fav maps according to the message content type. Type 48
     * yields three maps (full, middle and small file ids) that share the key; type 51 yields two
     * (file id and thumbnail id) with no key. Any other type yields one map, keyed by file id and
     * URL when the URL is non-empty, or by file id alone when only that is present; with neither,
     * nothing is added. Size bookkeeping is done by the callers, not here.
     */
    public final void addFavMapEntries(byte[] fileId, byte[] midThumbFileId, byte[] thumbFileId,
                                       byte[] url, long fileSize, int messageContentType, byte[] key,
                                       boolean originPic, boolean replaceIds, byte[] axCoverPic, byte[] s50HttpMd5, boolean isThirdEncrypyt) {
        // Logs only the lengths of the ids and the key, never their contents.
        Logger7.d(TAG, "makeFavIdMapWithNoSizeOp fileId: ", (null != fileId ? fileId.length : 0),
                " url: ", (null != url ? url.length : 0),
                " aeskey: ", (null != key ? key.length : 0),
                " thirdEncrypy: ", isThirdEncrypyt
        );
        if (messageContentType == 48) {
            addFavMap(
                    fileId,
                    "",
                    key, null,
                    messageContentType,
                    originPic,
                    replaceIds,
                    axCoverPic,
                    s50HttpMd5,
                    isThirdEncrypyt
            );
            addFavMap(
                    midThumbFileId,
                    "",
                    key, null,
                    messageContentType,
                    originPic,
                    replaceIds,
                    axCoverPic,
                    s50HttpMd5,
                    isThirdEncrypyt
            );
            addFavMap(
                    thumbFileId,
                    "",
                    key, null,
                    messageContentType,
                    originPic,
                    replaceIds,
                    axCoverPic,
                    s50HttpMd5,
                    isThirdEncrypyt
            );
        } else if (messageContentType == 51) {
            addFavMap(
                    fileId,
                    "",
                    null, null,
                    messageContentType,
                    originPic,
                    replaceIds,
                    axCoverPic,
                    s50HttpMd5,
                    isThirdEncrypyt
            );
            addFavMap(
                    thumbFileId,
                    "",
                    null, null,
                    messageContentType,
                    originPic,
                    replaceIds,
                    axCoverPic,
                    s50HttpMd5,
                    isThirdEncrypyt
            );
        } else if (url != null && url.length > 0) {
            addFavMap(
                    fileId,
                    StringUtils3.bytesToString(url),
                    key,
                    null,
                    messageContentType,
                    originPic,
                    replaceIds,
                    axCoverPic,
                    s50HttpMd5,
                    isThirdEncrypyt
            );
        } else if (null != fileId && 0 < fileId.length) {
            addFavMap(
                    fileId,
                    StringUtils3.bytesToString(url),
                    key,
                    null,
                    messageContentType,
                    originPic,
                    replaceIds,
                    axCoverPic,
                    s50HttpMd5,
                    isThirdEncrypyt
            );
        }
    }

    /**
     * Records a media item known by URLs rather than file ids. Null arrays become empty ones
     * before the call; the URL becomes orgMailId and the preview URL becomes orgPicUrl. The entry
     * is always marked original, with no id replacement and no cover, and smallSize is added to
     * totalSize. Unlike addFileFav, it adds no entry to sizes.
     */
    public final void addFavMapFromUrls(byte[] url, byte[] previewUrl, long smallSize, byte[] aesKey, byte[] messageAppinfo, int contentType, byte[] s50HttpMd5, boolean isThirdEncrypyt) {
        byte[] urlId = url;

        if (null == url) {
            urlId = new byte[0];
        }

        if (null == aesKey) {
            aesKey = new byte[0];
        }

        if (null == messageAppinfo) {
            messageAppinfo = new byte[0];
        }

        if (null == s50HttpMd5) {
            s50HttpMd5 = new byte[0];
        }

        addFavMap(
                urlId,
                StringUtil3.fromBytes(previewUrl),
                aesKey,
                messageAppinfo,
                contentType,
                true,
                false,
                null,
                s50HttpMd5,
                isThirdEncrypyt
        );
        totalSize += smallSize;
    }

    /**
     * Adds fav maps for a file only if it has a non-empty file id or URL, and only then updates
     * totalSize and the sizes list. Entries are always marked original with no id replacement and
     * no cover. Example: calls with sizes 100 and 250 leave totalSize 350 and sizes [100, 250]; a
     * call with both ids empty changes nothing.
     */
    public final void addFileFav(byte[] fileId, byte[] midThumbFileId, byte[] thumbFileId,
                                 byte[] url, long fileSize, int contentType, byte[] key,
                                 byte[] s50httpMd5, boolean isThirdEncrypyt) {
        if (((null != fileId && 0 < fileId.length) || (null != url && 0 < url.length))) {
            addFavMapEntries(fileId, midThumbFileId, thumbFileId, url,
                    fileSize, contentType, key,
                    true, false, null, s50httpMd5, isThirdEncrypyt);
            totalSize += fileSize;
            addSize(fileSize);
        }
    }

    /**
     * Logs the key length only, so the key itself never reaches the log.
     */
    public final void logFileLoad(String msgType, String mailId, String aeskey, String imgThumbnailUrl, long size) {
        Logger7.info(TAG, "FILE_LOAD_OR_DOWNLOAD parseMsg ", msgType, mailId, (null != aeskey ? aeskey.length() : 0), imgThumbnailUrl, size);
    }

    /**
     * Creates the list on first use and appends the boxed size.
     */
    public final void addSize(long size) {
        if (null == sizes) {
            sizes = new ArrayList<>();
        }
        sizes.add(Long.valueOf(size));
    }

    /**
     * Wraps the four arrays in a new search-data message. They are stored by reference, so later
     * writes to the arrays show up in it.
     */
    public final WwCollection.WWCollectionExtraSearchData buildExtraSearchData(String[] fileNames,
                                                                               String[] fullSearchText,
                                                                               WwCollection.WWCollectionUserBriefInfo[] userBriefInfo,
                                                                               WwCollection.WWCollectionConvBriefInfo[] convriefInfo) {
        WwCollection.WWCollectionExtraSearchData extraSearchData = new WwCollection.WWCollectionExtraSearchData();
        extraSearchData.fileName = fileNames;
        extraSearchData.fullSearchText = fullSearchText;
        extraSearchData.convBriefInfos = convriefInfo;
        extraSearchData.userBriefInfos = userBriefInfo;
        return extraSearchData;
    }

    /**
     * Prepares a stored forward bundle for display. It returns null for a null or empty bundle;
     * otherwise it returns a new bundle of the kept messages and appends one entry per kept
     * message to this.forwardMessages. A message is kept only if its type is outside 1000-9999,
     * below 11000, and either listed or accepted by one of three MessageManager type checks.
     * Ordinary types are kept unchanged; media and special types are rebuilt on a header-only
     * copy, taking ids, URLs and keys from favMapByKey when a mapped replacement applies.
     */
    public final ForwardMessageProto.ForwardMessages filterForwardMessages(ForwardMessageProto.ForwardMessages forwardMessages,
                                                                           long fileSize, boolean replaceIds) {
        ForwardMessageProto.ForwardMessages forwardMessagesTmp = new ForwardMessageProto.ForwardMessages();
        if (null == forwardMessages || 0 >= forwardMessages.messages.length) {
            return null;
        }

        // The title is read before filtering and kept in forwardTitle.
        forwardTitle = StringUtils3.bytesToString(forwardMessages.messageTitle);
        if (null == this.forwardMessages) {
            this.forwardMessages = new ArrayList<>();
        }

        ArrayList<ForwardMessageProto.ForwardMessage> forwardMessagesTemp = new ArrayList<>();
        // Only isHistoryForward and the messages are carried into the result; the title stays on
        // the input bundle.
        forwardMessagesTmp.isHistoryForward = forwardMessages.isHistoryForward;
        for (ForwardMessageProto.ForwardMessage forwardMessage : forwardMessages.messages) {
            int type = forwardMessage.contenttype;
            // Types 1000 through 9999, and 11000 upward, are always dropped. Anything else must
            // appear in the explicit list or pass one of the three MessageManager type checks.
            if ((type < 1000 || type > 9999) && type < 11000 && (type == 2
                    || type == 7 || type == 8 || type == 9 || type == 5
                    || type == 6 || type == 0 || type == 13 || type == 78
                    || type == 15 || type == 16 || type == 17 || type == 23
                    || type == 14 || type == 19 || type == 48 || type == 20
                    || type == 49 || type == 21 || type == 50 || type == 22
                    || type == 51 || type == 26 || type == 34 || type == 123
                    || type == 570 || type == 656 || MessageManager.get().isDynamicExpression(forwardMessage.contenttype)
                    || MessageManager.get().isWechatAppMessage(forwardMessage.contenttype)
                    || MessageManager.get().isForwardMessage(forwardMessage.contenttype))) {
                int checkType = forwardMessage.contenttype;
                // Types outside this set, such as 0, 2, 6, 13 and 78, need no rewriting. The same
                // object is added both to the result and to this.forwardMessages.
                if (checkType != 8 && checkType != 9 && checkType != 5 && checkType != 7
                        && checkType != 15 && checkType != 16 && checkType != 17 && checkType != 23
                        && checkType != 14 && checkType != 19 && checkType != 48 && checkType != 20
                        && checkType != 49 && checkType != 22 && checkType != 51 && checkType != 21
                        && checkType != 50 && checkType != 26 && checkType != 34 && checkType != 123
                        && checkType != 570 && checkType != 656
                        && !MessageManager.get().isDynamicExpression(forwardMessage.contenttype)
                        && !MessageManager.get().isWechatAppMessage(forwardMessage.contenttype)
                        && !MessageManager.get().isForwardMessage(forwardMessage.contenttype)) {
                    forwardMessagesTemp.add(forwardMessage);
                    this.forwardMessages.add(forwardMessage);
                } else {
                    // Rebuilt messages start from a new message with only the header fields and
                    // the source-net extension copied. Each case below must attach its payload,
                    // and a type without a case ends up header-only.
                    ForwardMessageProto.ForwardMessage forwardMsg = new ForwardMessageProto.ForwardMessage();
                    if (forwardMessage.hasExtension(ForwardMessageProto.fORWARDSOURCENET)) {
                        forwardMsg.setExtension(ForwardMessageProto.fORWARDSOURCENET,
                                forwardMessage.getExtension(ForwardMessageProto.fORWARDSOURCENET));
                    }
                    forwardMsg.contenttype = forwardMessage.contenttype;
                    forwardMsg.uin = forwardMessage.uin;
                    forwardMsg.time = forwardMessage.time;
                    forwardMsg.conversationId = forwardMessage.conversationId;
                    forwardMsg.corpId = forwardMessage.corpId;
                    forwardMsg.corpName = forwardMessage.corpName;

                    // 为 true 时，若 replaceIds 则保留原消息
                    boolean keepOriginal = true;

                    // Cases that set keepOriginal to false always push their rebuilt copy into
                    // this.forwardMessages. Every other case pushes the untouched input message
                    // when replaceIds is set, and the header-only or rebuilt copy otherwise.
                    switch (forwardMessage.contenttype) {
                        // Type 4 is reachable only through the MessageManager checks. The input
                        // message goes to the result unchanged.
                        case 4:
                            forwardMessagesTemp.add(forwardMessage);
                            break;

                        // Type 26 becomes a plain text rich message of type 2 that holds the fixed
                        // summary, so readers need no special handling for it.
                        case 26: {
                            StringBuilder sb = new StringBuilder().append(WwUtil.getString(StringIds.special_message_summary));
                            WwRichmessageBase.RichMessage richMessage = MessageManager.get().buildTextualMessage(sb);
                            forwardMsg.contenttype = 2;
                            forwardMsg.setExtension(ForwardMessageProto.rICHMESSAGE, richMessage);
                            forwardMessagesTemp.add(forwardMsg);
                            keepOriginal = false;
                            break;
                        }

                        // Type 34 becomes a text rich message of type 0 that shows "[file name]",
                        // or the generic file summary when the file extension is absent.
                        case 34: {
                            StringBuilder sb = new StringBuilder();
                            WwRichmessage.FileMessage fileMessage = forwardMessage.getExtension(ForwardMessageProto.fILEMESSAGE);
                            if (fileMessage == null) {
                                sb.append(WwUtil.getString(StringIds.file_message_summary));
                            } else {
                                sb.append("[");
                                sb.append(StringUtils3.bytesToString(fileMessage.fileName));
                                sb.append("]");
                            }
                            WwRichmessageBase.RichMessage richMessage = MessageManager.get().buildTextualMessage(sb);
                            forwardMsg.contenttype = 0;
                            forwardMsg.setExtension(ForwardMessageProto.rICHMESSAGE, richMessage);
                            forwardMessagesTemp.add(forwardMsg);
                            keepOriginal = false;
                            break;
                        }

                        // Nested bundles (36, 123) are added to the result as they are; their
                        // inner messages are not filtered here.
                        case 36:
                        case 123:
                            forwardMessagesTemp.add(forwardMessage);
                            break;

                        // Doc notices keep their type and carry the raw bytes extension on the
                        // rebuilt copy.
                        case 570:
                        case 656: {
                            WwRichmessage.BytesMessage bytesMessage = forwardMessage.getExtension(ForwardMessageProto.bYTEMESSAGES);
                            forwardMsg.contenttype = forwardMessage.contenttype;
                            forwardMsg.setExtension(ForwardMessageProto.bYTEMESSAGES, bytesMessage);
                            forwardMessagesTemp.add(forwardMsg);
                            break;
                        }

                        // Emotion types reach this case only through the MessageManager checks,
                        // since neither 29 nor 104 is in the explicit list. They are normalized to
                        // 29 with the emotion extension copied over.
                        case 29:
                        case 104:
                            forwardMsg.setExtension(ForwardMessageProto.eMOTIONMESSAGE,
                                    forwardMessage.getExtension(ForwardMessageProto.eMOTIONMESSAGE));
                            forwardMsg.contenttype = 29;
                            forwardMessagesTemp.add(forwardMsg);
                            break;

                        // Voice: the stored file id is looked up in favMapByKey. A map with a
                        // non-blank newMailId supplies the new id, its key and, when positive, its
                        // content type. Without such a map, the voice payload is attached with its
                        // stored values.
                        case 9:
                        case 16:
                        case 21:
                        case 50: {
                            WwRichmessage.FileMessage fileVoiceMessage = forwardMessage.getExtension(ForwardMessageProto.fILEMESSAGE);
                            String favMailId = StringUtils3.bytesToString(fileVoiceMessage.fileId);
                            WwCollection.WWFavMap targetMap = favMapByKey.get(favMailId);
                            if (targetMap != null && !StringUtils3.isBlankString(targetMap.newMailId)) {
                                if (targetMap.msgContentType > 0) {
                                    forwardMsg.contenttype = targetMap.msgContentType;
                                }
                                favMailId = targetMap.newMailId;
                            }
                            if (targetMap != null && !StringUtils3.isBlankString(targetMap.newMailId)) {
                                fileVoiceMessage.fileId = favMailId.getBytes();
                                fileVoiceMessage.aesKey = targetMap.aeskey;
                                fileVoiceMessage.fileName = fileVoiceMessage.fileName;
                                Logger7.trace(TAG,
                                        MessageManager.get().get_TAG_FileMsgSizeAssigned(),
                                        "parseForwardMsgs 1420 size", fileVoiceMessage.size);
                                fileVoiceMessage.size = fileVoiceMessage.size;
                                fileVoiceMessage.width = fileVoiceMessage.width;
                                fileVoiceMessage.height = fileVoiceMessage.height;
                                fileVoiceMessage.voiceTime = fileVoiceMessage.voiceTime;
                            }
                            forwardMsg.setExtension(ForwardMessageProto.fILEMESSAGE, fileVoiceMessage);
                            logFileLoad("fowardMsg" + forwardMessage.contenttype, StringUtils3.bytesToString(fileVoiceMessage.fileId),
                                    StringUtils3.bytesToString(fileVoiceMessage.aesKey),
                                    StringUtils3.bytesToString(fileVoiceMessage.url), fileSize);
                            forwardMessagesTemp.add(forwardMsg);
                            keepOriginal = false;
                            break;
                        }

                        // Files: a mapped replacement is used only when the file is not already
                        // present locally and the map has a non-blank newMailId. keepOriginal
                        // records whether the stored id is kept.
                        case 8:
                        case 15:
                        case 20:
                        case 49: {
                            WwRichmessage.FileMessage fileMessage = forwardMessage.getExtension(ForwardMessageProto.fILEMESSAGE);
                            String favMailId = StringUtils3.bytesToString(fileMessage.fileId);
                            byte[] fileAesKey = fileMessage.aesKey;
                            WwCollection.WWFavMap targetMap = favMapByKey.get(favMailId);
                            // 257 表示本地文件已存在
                            if (FileDownloadManager.get().getFileState(favMailId, favMailId,
                                    StringUtils3.bytesToString(fileMessage.fileName), fileMessage.size, fileAesKey) != 257
                                    && targetMap != null && !StringUtils3.isBlankString(targetMap.newMailId)) {
                                if (targetMap.msgContentType > 0) {
                                    forwardMsg.contenttype = targetMap.msgContentType;
                                }
                                favMailId = targetMap.newMailId;
                                fileAesKey = targetMap.aeskey;
                                keepOriginal = false;
                            } else {
                                keepOriginal = true;
                            }
                            // With replaceIds and no replacement, the result gets a separate copy
                            // that carries the header fields except conversationId and the source
                            // net. this.forwardMessages then receives the untouched input message
                            // through keepOriginal.
                            if (replaceIds && keepOriginal) {
                                ForwardMessageProto.ForwardMessage originalMsg = new ForwardMessageProto.ForwardMessage();
                                originalMsg.contenttype = forwardMessage.contenttype;
                                originalMsg.uin = forwardMessage.uin;
                                originalMsg.time = forwardMessage.time;
                                originalMsg.corpId = forwardMessage.corpId;
                                originalMsg.corpName = forwardMessage.corpName;
                                originalMsg.setExtension(ForwardMessageProto.fILEMESSAGE, fileMessage);
                                forwardMessagesTemp.add(originalMsg);
                                forwardMsg.setExtension(ForwardMessageProto.fILEMESSAGE, fileMessage);
                            } else {
                                // Otherwise the rebuilt copy carries the chosen id and key; when
                                // no replacement applied, these are the stored values.
                                fileMessage.aesKey = fileAesKey;
                                fileMessage.fileId = favMailId.getBytes();
                                fileMessage.fileName = fileMessage.fileName;
                                Logger7.trace(TAG, MessageManager.get().get_TAG_FileMsgSizeAssigned(),
                                        "parseForwardMsgs 1292 size", fileMessage.size);
                                fileMessage.size = fileMessage.size;
                                forwardMsg.setExtension(ForwardMessageProto.fILEMESSAGE, fileMessage);
                                forwardMessagesTemp.add(forwardMsg);
                            }
                            logFileLoad("fowardMsg" + forwardMessage.contenttype, StringUtils3.bytesToString(fileMessage.fileId),
                                    StringUtils3.bytesToString(fileMessage.aesKey),
                                    StringUtils3.bytesToString(fileMessage.url), fileSize);
                            break;
                        }

                        case 7:
                        case 14:
                        case 19:
                        case 48: {
                            WwRichmessage.FileMessage wwImageMessage = forwardMessage.getExtension(ForwardMessageProto.fILEMESSAGE);
                            String imgUrl = StringUtils3.bytesToString(wwImageMessage.url);
                            // The lookup key for most image types appends "/0" unless it is
                            // already present: a URL "abc" becomes "abc/0".
                            String thumbImgUrl = !imgUrl.endsWith("/0") ? imgUrl + "/0" : imgUrl;

                            // Type 48 clears the URL and swaps each of the three file ids for its
                            // own map's newMailId when that is non-empty; ids without a usable map
                            // keep their values.
                            if (forwardMessage.contenttype == 48) {
                                WwCollection.WWFavMap targetMap = favMapByKey.get(StringUtils3.bytesToString(wwImageMessage.fileId));
                                WwCollection.WWFavMap targetMap2 = favMapByKey.get(StringUtils3.bytesToString(wwImageMessage.midThumbnailFileId));
                                WwCollection.WWFavMap targetMap3 = favMapByKey.get(StringUtils3.bytesToString(wwImageMessage.thumbnailFileId));
                                wwImageMessage.url = new byte[0];
                                wwImageMessage.aesKey = wwImageMessage.aesKey;
                                wwImageMessage.fileName = wwImageMessage.fileName;
                                Logger7.trace(TAG,
                                        MessageManager.get().get_TAG_FileMsgSizeAssigned(),
                                        "parseForwardMsgs 1333 size",
                                        wwImageMessage.size);
                                wwImageMessage.size = wwImageMessage.size;
                                wwImageMessage.width = wwImageMessage.width;
                                wwImageMessage.height = wwImageMessage.height;
                                wwImageMessage.voiceTime = wwImageMessage.voiceTime;

                                wwImageMessage.fileId = wwImageMessage.fileId;
                                if (null != targetMap && null != targetMap.newMailId && 0 < targetMap.newMailId.length()) {
                                    wwImageMessage.fileId = StringUtils3.toUtf8Bytes(targetMap.newMailId);
                                }

                                wwImageMessage.midThumbnailFileId = wwImageMessage.midThumbnailFileId;
                                if (null != targetMap2 && null != targetMap2.newMailId && 0 < targetMap2.newMailId.length()) {
                                    wwImageMessage.midThumbnailFileId = StringUtils3.toUtf8Bytes(targetMap2.newMailId);
                                }

                                wwImageMessage.thumbnailFileId = wwImageMessage.thumbnailFileId;
                                if (null != targetMap3 && null != targetMap3.newMailId && 0 < targetMap3.newMailId.length()) {
                                    wwImageMessage.thumbnailFileId = StringUtils3.toUtf8Bytes(targetMap3.newMailId);
                                }
                                forwardMsg.contenttype = 48;
                            } else {
                                WwCollection.WWFavMap targetMap;
                                // Types 14 and 19 look up their map by file id, and the other
                                // image types by the "/0" URL.
                                if (forwardMessage.contenttype != 14 && forwardMessage.contenttype != 19) {
                                    targetMap = favMapByKey.get(thumbImgUrl);
                                } else {
                                    targetMap = favMapByKey.get(StringUtils3.bytesToString(wwImageMessage.fileId));
                                }

                                // Without replaceIds any matching map is applied, even one with a
                                // blank newPicUrl; with replaceIds the map must have a non-blank
                                // newPicUrl.
                                if (null != targetMap && (!replaceIds || !StringUtils3.isBlankString(targetMap.newPicUrl))) {
                                    imgUrl = targetMap.newPicUrl;
                                    wwImageMessage.url = imgUrl.getBytes();
                                    wwImageMessage.aesKey = targetMap.aeskey;
                                    wwImageMessage.fileName = wwImageMessage.fileName;
                                    Logger7.trace(
                                            TAG,
                                            MessageManager.get().get_TAG_FileMsgSizeAssigned(),
                                            "parseForwardMsgs 1367 size",
                                            wwImageMessage.size);
                                    wwImageMessage.size = wwImageMessage.size;
                                    wwImageMessage.width = wwImageMessage.width;
                                    wwImageMessage.height = wwImageMessage.height;
                                    wwImageMessage.voiceTime = wwImageMessage.voiceTime;
                                    if (targetMap.msgContentType > 0) {
                                        forwardMsg.contenttype = targetMap.msgContentType;
                                    }
                                }

                                // A map whose content type is 48 also switches the image to the
                                // map's three new picture ids and to that type, after the URL step
                                // above.
                                if (null != targetMap && targetMap.msgContentType == 48) {
                                    wwImageMessage.url = imgUrl.getBytes();
                                    wwImageMessage.aesKey = targetMap.aeskey;
                                    wwImageMessage.fileName = wwImageMessage.fileName;
                                    Logger7.trace(
                                            TAG,
                                            MessageManager.get().get_TAG_FileMsgSizeAssigned(),
                                            "parseForwardMsgs 1381 size",
                                            wwImageMessage.size);
                                    wwImageMessage.size = wwImageMessage.size;
                                    wwImageMessage.width = wwImageMessage.width;
                                    wwImageMessage.height = wwImageMessage.height;
                                    wwImageMessage.voiceTime = wwImageMessage.voiceTime;
                                    wwImageMessage.fileId = StringUtils3.toUtf8Bytes(targetMap.newPicMailIdFULLSIZEIMAGE);
                                    wwImageMessage.midThumbnailFileId = StringUtils3.toUtf8Bytes(targetMap.newPicMailIdIMAGE);
                                    wwImageMessage.thumbnailFileId = StringUtils3.toUtf8Bytes(targetMap.newPicMailIdTHUMBIMAGE);
                                    if (targetMap.msgContentType > 0) {
                                        forwardMsg.contenttype = targetMap.msgContentType;
                                    }
                                }
                            }

                            forwardMsg.setExtension(ForwardMessageProto.fILEMESSAGE, wwImageMessage);
                            logFileLoad("fowardMsg" + forwardMessage.contenttype, StringUtils3.bytesToString(wwImageMessage.fileId),
                                    StringUtils3.bytesToString(wwImageMessage.aesKey),
                                    StringUtils3.bytesToString(wwImageMessage.url), fileSize);

                            forwardMessagesTemp.add(forwardMsg);
                            keepOriginal = false;
                            break;
                        }

                        // Videos are rewritten only when the video is not already local. Type 51
                        // takes new video and thumbnail ids from maps keyed by those ids. Type 23
                        // becomes type 5 when its map has both a new picture URL and a new mail
                        // id. Other types take the mapped newMailId, key and type. Finally, a map
                        // of type 51, found by video id or else by preview URL, switches the
                        // message to that type and its ids.
                        case 5:
                        case 17:
                        case 22:
                        case 23:
                        case 51:
                        case 103: {
                            WwRichmessage.VideoMessage wwVideoMessage = forwardMessage.getExtension(ForwardMessageProto.vIDEOMESSAGE);
                            String videoUrl = StringUtils3.bytesToString(wwVideoMessage.videoId);
                            String thumbPreviewImgUrl = StringUtils3.bytesToString(wwVideoMessage.thumbnailFileId);
                            String previewImgUrl = StringUtils3.bytesToString(wwVideoMessage.previewImgUrl);
                            byte[] videoAeskey = wwVideoMessage.aesKey;
                            // Both lookups use the stored values, so later changes to videoUrl do
                            // not affect which map the preview image comes from.
                            WwCollection.WWFavMap videoMap = favMapByKey.get(videoUrl);
                            WwCollection.WWFavMap videoPreviewImgMap = favMapByKey.get(previewImgUrl);
                            IFileDownload downloadManager = FileDownloadManager.get();
                            // 257 表示本地视频已存在
                            if (downloadManager.getFileState(videoUrl, videoUrl, videoUrl, wwVideoMessage.size, videoAeskey) != 257) {
                                int videoType = forwardMessage.contenttype;
                                if (videoType == 51) {
                                    WwCollection.WWFavMap fileMap = favMapByKey.get(StringUtils3.bytesToString(wwVideoMessage.videoId));
                                    WwCollection.WWFavMap filePreviewImgMap = favMapByKey.get(StringUtils3.bytesToString(wwVideoMessage.thumbnailFileId));
                                    forwardMsg.contenttype = 51;
                                    if (null != fileMap && null != fileMap.newMailId && 0 < fileMap.newMailId.length()) {
                                        videoUrl = fileMap.newMailId;
                                    }
                                    if (null != filePreviewImgMap && null != filePreviewImgMap.newMailId && 0 < filePreviewImgMap.newMailId.length()) {
                                        thumbPreviewImgUrl = filePreviewImgMap.newMailId;
                                    }
                                    keepOriginal = false;
                                } else {
                                    // For type 23, keepOriginal becomes false even when no map
                                    // matched, so the rebuilt copy is always used.
                                    if (videoType == 23) {
                                        if (favMapByKey.get(videoUrl) != null && !StringUtils3.isBlankString(favMapByKey.get(videoUrl).newPicUrl)
                                                && !StringUtils3.isBlankString(favMapByKey.get(videoUrl).newMailId)) {
                                            videoMap = favMapByKey.get(videoUrl);
                                            videoPreviewImgMap = favMapByKey.get(videoUrl);
                                            videoUrl = videoMap.newMailId;
                                            forwardMsg.contenttype = 5;
                                        }
                                        keepOriginal = false;
                                    } else if (videoMap != null && !StringUtils3.isBlankString(videoMap.newMailId)) {
                                        videoAeskey = videoMap.aeskey;
                                        if (videoMap.msgContentType > 0) {
                                            forwardMsg.contenttype = videoMap.msgContentType;
                                        }
                                        videoUrl = videoMap.newMailId;
                                        keepOriginal = false;
                                    }

                                    if (null == videoMap) {
                                        videoMap = videoPreviewImgMap;
                                    }

                                    if (videoMap != null && videoMap.msgContentType == 51) {
                                        forwardMsg.contenttype = videoMap.msgContentType;
                                        videoUrl = videoMap.newMailId;
                                        thumbPreviewImgUrl = videoMap.newPicMailIdTHUMBIMAGE;
                                        keepOriginal = false;
                                    }
                                }
                            }

                            // Keeping the stored message attaches the unchanged video payload to
                            // both the separate copy and forwardMsg; the result receives the
                            // separate copy.
                            if (replaceIds && keepOriginal) {
                                ForwardMessageProto.ForwardMessage originalMsg = new ForwardMessageProto.ForwardMessage();
                                originalMsg.contenttype = forwardMessage.contenttype;
                                originalMsg.uin = forwardMessage.uin;
                                originalMsg.time = forwardMessage.time;
                                originalMsg.corpId = forwardMessage.corpId;
                                originalMsg.corpName = forwardMessage.corpName;
                                originalMsg.setExtension(ForwardMessageProto.vIDEOMESSAGE, wwVideoMessage);
                                forwardMsg.setExtension(ForwardMessageProto.vIDEOMESSAGE, wwVideoMessage);
                                forwardMessagesTemp.add(originalMsg);
                            } else {
                                // The rebuilt payload takes the chosen id and key, the preview
                                // image from the preview map's newPicUrl (or empty bytes), and the
                                // chosen thumbnail id.
                                wwVideoMessage.videoId = videoUrl.getBytes();
                                wwVideoMessage.size = wwVideoMessage.size;
                                wwVideoMessage.aesKey = videoAeskey;
                                wwVideoMessage.videoWidth = wwVideoMessage.videoWidth;
                                wwVideoMessage.videoHeight = wwVideoMessage.videoHeight;
                                wwVideoMessage.videoDuration = wwVideoMessage.videoDuration;
                                wwVideoMessage.previewImgUrl = (null != videoPreviewImgMap && null != videoPreviewImgMap.newPicUrl)
                                        ? videoPreviewImgMap.newPicUrl.getBytes() : WireFormatNano.EMPTY_BYTES;
                                wwVideoMessage.url = wwVideoMessage.url;
                                wwVideoMessage.thumbnailFileId = StringUtils3.toUtf8Bytes(thumbPreviewImgUrl);
                                forwardMsg.setExtension(ForwardMessageProto.vIDEOMESSAGE, wwVideoMessage);
                                forwardMessagesTemp.add(forwardMsg);
                            }
                            logFileLoad(
                                    "fowardMsg" + forwardMessage.contenttype,
                                    StringUtils3.bytesToString(wwVideoMessage.videoId),
                                    StringUtils3.bytesToString(wwVideoMessage.aesKey),
                                    StringUtils3.bytesToString(wwVideoMessage.previewImgUrl), fileSize);
                            break;
                        }

                        default:
                            break;
                    }

                    // this.forwardMessages gains exactly one message per kept input: the input
                    // message itself when it is kept under replaceIds, otherwise the rebuilt copy.
                    if (replaceIds && keepOriginal) {
                        this.forwardMessages.add(forwardMessage);
                    } else {
                        this.forwardMessages.add(forwardMsg);
                    }
                }
            }
        }

        // When nothing survives, the result keeps the messages array it was created with.
        if (forwardMessagesTemp.size() > 0) {
            forwardMessagesTmp.messages = new ForwardMessageProto.ForwardMessage[forwardMessagesTemp.size()];

            forwardMessagesTmp.messages = forwardMessagesTemp.toArray(forwardMessagesTmp.messages);
        }

        // Summaries come from the full input list, not the filtered one, so forwardItems has one
        // entry per input message up to the cap. They are matched by index against
        // extraSearchData.userBriefInfos.
        forwardItems = buildForwardItems(forwardMessages.messages, extraSearchData);
        return forwardMessagesTmp;
    }

    /**
     * Builds a record for a single emotion message. The message becomes primaryItem, and a
     * WwMessage.Message carries its headers, with the md5 as appinfo. One fav map records the
     * file, with its static URL as cover. The record is stamped with contentType 9, filterType 512
     * and fromType 0, the current time in seconds, and the emotion size as totalSize and as the
     * only sizes entry.
     */
    public ItemModel2(WwRichmessage.EmotionMessage pbEmotionMsg, boolean isOrigPic, boolean replaceIds) {
        primaryItem = MessageManager.get().createEmotionMessageItem(pbEmotionMsg);
        WwCollection.WWCollectionUserBriefInfo userBriefInfo = new WwCollection.WWCollectionUserBriefInfo();
        WwCollection.WWCollectionConvBriefInfo convBriefInfo = new WwCollection.WWCollectionConvBriefInfo();
        ConversationItem2 ci = ConversationManager2.get().getConversationItem(primaryItem.getConversationId());

        if (null != ci && ci.isGroupConversation()) {
            convBriefInfo.convId = primaryItem.getRemoteId();
            convBriefInfo.convName = ci.getConversation().getInfo().name;
        }

        UserInfo userInfo = UserInfo.getUserInfo2(ConversationManager2.get().getUserWithoutUpate(primaryItem.getSenderId()), null);
        if (null != userInfo && !StringUtils3.isBlankString(userInfo.englishName)) {
            userBriefInfo.userId = primaryItem.getSenderId();
            userBriefInfo.userEngName = userInfo.englishName;
            userBriefInfo.userName = userInfo.zhName;
        }
        WwMessage.Message baseMessage = new WwMessage.Message();
        baseMessage.contentType = primaryItem.getContentType();
        baseMessage.id = primaryItem.getLocalId();
        baseMessage.remoteId = primaryItem.getRemoteId();
        baseMessage.convType = primaryItem.getMessageType();
        baseMessage.conversationId = primaryItem.getRemoteConversationId();
        baseMessage.seq = primaryItem.getSeqence();
        baseMessage.sender = primaryItem.getSenderId();
        // The cast keeps only the low 32 bits of the send time for the protobuf field.
        baseMessage.sendTime = (int) primaryItem.getSendTime();
        baseMessage.url = "";
        baseMessage.flag = primaryItem.getFlag();
        if (pbEmotionMsg.md5 != null) {
            baseMessage.appinfo = pbEmotionMsg.md5;
        }
        baseMessage.state = primaryItem.getStatus();
        if (null != primaryItem.getMessageExtra()) {
            baseMessage.extras = primaryItem.getMessageExtra();
        }
        WwRichmessage.EmotionMessage wwEmotionMsg = primaryItem.getEmotionMsg();
        // The payload is read back from primaryItem, and that same payload is serialized as
        // content. The empty URL makes addFavMapEntries take its file-id branch, which adds a map
        // only if the file id is non-empty.
        addFavMapEntries(wwEmotionMsg.fileId, null, null,
                new byte[0], wwEmotionMsg.size,
                29, wwEmotionMsg.aesKey,
                isOrigPic, replaceIds, wwEmotionMsg.staticUrl, wwEmotionMsg.md5, false);
        baseMessage.content = MessageNano.toByteArray(wwEmotionMsg);
        contentType = 9;
        filterType = 512;

        // Exactly one content entry is written; parseContent later routes it to the emoji branch.
        byte[] contentList = MessageNano.toByteArray(baseMessage);
        content = new WwCollection.WWCollectionContent();
        content.contentList = new byte[1][];
        content.contentList[0] = contentList;

        conversationId = primaryItem.getRemoteConversationId();
        fromType = 0;

        List<IMsgItem> itemList = new ArrayList<>();
        itemList.add(primaryItem);
        origMsgId = primaryItem.getRemoteId();

        senderId = primaryItem.getSenderId();
        time = System.currentTimeMillis() / 1000L;
        totalSize = pbEmotionMsg.size;
        addSize(totalSize);
    }

    /**
     * Builds a record from a message item that already carries a forwarded bundle. For each
     * forwarded message it resolves a sender brief info, collects search text or a file name, and
     * registers media files through addFileFav. It then stores the bundle inside a base message
     * typed 123 for mixed items and 4 otherwise. The bundle must hold at least one message,
     * because senderId comes from messages[0].
     */
    public ItemModel2(IMsgItem msgItem, long conversationDbId, long origId) {
        contentType = 6;
        primaryItem = msgItem;

        content = new WwCollection.WWCollectionContent();
        content.contentList = new byte[1][];
        ForwardMessageProto.ForwardMessages forwards = msgItem.getForwardMessages();
        // One brief info per forwarded message, filled by index so it follows the bundle order.
        WwCollection.WWCollectionUserBriefInfo[] userInfos = new WwCollection.WWCollectionUserBriefInfo[forwards.messages.length];
        WwCollection.WWCollectionUserBriefInfo userInfo = new WwCollection.WWCollectionUserBriefInfo();
        ArrayList<String> extraSearchFile = new ArrayList<String>();
        ArrayList<String> extraSearchText = new ArrayList<String>();
        // The conversation slot stays null unless the conversation is a group.
        WwCollection.WWCollectionConvBriefInfo[] convInfos = new WwCollection.WWCollectionConvBriefInfo[1];
        WwCollection.WWCollectionConvBriefInfo convInfo = new WwCollection.WWCollectionConvBriefInfo();

        ConversationItem2 ci = ConversationManager2.get().getConversationItem(conversationDbId);
        if (null != ci && ci.isGroupConversation()) {
            convInfo.convId = ci.getRemoteId();
            convInfo.convName = ci.getConversation().getInfo().name;
            convInfos[0] = convInfo;
        }

        ForwardMessageProto.ForwardMessage[] messages = forwards.messages;
        for (int i = 0; i < messages.length; ++i) {
            ForwardMessageProto.ForwardMessage message = messages[i];

            UserInfo ui = UserInfo.getUserInfo2(ConversationManager2.get().getUserWithoutUpate(message.uin), null);
            userInfo = new WwCollection.WWCollectionUserBriefInfo();
            // Null names become empty strings so the length checks below work; the user lookup
            // itself is expected to return an object.
            if (null == ui.englishName) {
                userInfo.userEngName = "";
            } else {
                userInfo.userEngName = ui.englishName;
            }

            if (null == ui.zhName) {
                userInfo.userName = "";
            } else {
                userInfo.userName = ui.zhName;
            }

            userInfo.userId = message.uin;
            // For convType 6, the sender name carried by the message fills in an empty user name.
            if (message.convType == 6 && !StringUtils3.isBlankString(message.senderName)) {
                if (null == userInfo.userName || userInfo.userName.length() <= 0) {
                    userInfo.userName = message.senderName;
                }
            }
            userInfos[i] = userInfo;

            int type = message.contenttype;
            switch (type) {
                case 0:
                case 2: {
                    WwRichmessageBase.RichMessage richMsg = message.getExtension(ForwardMessageProto.rICHMESSAGE);
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    if (null != richMsg) {
                        // Only the first rich segment contributes search text here, unlike
                        // buildForwardItems, which renders every segment.
                        WwRichmessageBase.Message _rtMsg = richMsg.messages[0];
                        switch (_rtMsg.contentType) {
                            case 0:
                            case 3:
                                sb.append(MessageManager.get().parseAsTextMessageForMessageContent(_rtMsg));
                                break;
                            case 5:
                                WwRichmessage.AtMessage atMessage = null;
                                try {
                                    atMessage = WwRichmessage.AtMessage.parseFrom(_rtMsg.data);
                                } catch (Exception e) {
                                    // 解析失败时按空的 @ 消息处理
                                }
                                sb.append(MessageManager.get().parseAtMessage(atMessage, null));
                                break;
                            default:
                                sb.append(WwUtil.getString(StringIds.unsupported_rich_content));
                        }
                    }

                    extraSearchText.add(sb.toString());
                    break;
                }

                case 6:
                    // The location address becomes the search text; the extension is read without
                    // a null check.
                    extraSearchText.add(StringUtils3.bytesToString(message.getExtension(ForwardMessageProto.lOCATIONMESSAGE).address));
                    break;

                case 7:
                case 14:
                case 19:
                case 48: {
                    WwRichmessage.FileMessage imageMessage = message.getExtension(ForwardMessageProto.fILEMESSAGE);
                    if (imageMessage != null) {
                        extraSearchFile.add(StringUtils3.bytesToString(imageMessage.fileName));
                    }

                    byte[] imageAesKey = null;
                    // Only type 14 passes its aesKey to the fav maps; the file, voice and video
                    // groups below do the same for 15, 16, and 17 or 23.
                    if (type == 14 && imageMessage.aesKey != null) {
                        imageAesKey = imageMessage.aesKey;
                    }

                    // A file counts as separately encrypted when both randomKey and encryptKey are
                    // non-empty. That flag is ORed with the item's own encryption and ends up as
                    // thirdEncrypy on each map.
                    boolean isImageThirdEncrypyt = false;
                    if (imageMessage.randomKey != null && imageMessage.randomKey.length > 0
                            && imageMessage.encryptKey != null && imageMessage.encryptKey.length > 0) {
                        isImageThirdEncrypyt = true;
                    }

                    // Type 48 registers full, middle and small file ids as three maps; the other
                    // image types register one map keyed by file id and URL.
                    addFileFav(
                            imageMessage.fileId,
                            imageMessage.midThumbnailFileId,
                            imageMessage.thumbnailFileId,
                            imageMessage.url,
                            imageMessage.size,
                            type,
                            imageAesKey,
                            null,
                            msgItem.isEncryptMessage() || isImageThirdEncrypyt);
                    break;
                }

                case 8:
                case 15:
                case 20:
                case 49: {
                    WwRichmessage.FileMessage fileMessage = message.getExtension(ForwardMessageProto.fILEMESSAGE);
                    if (fileMessage != null) {
                        extraSearchFile.add(StringUtils3.bytesToString(fileMessage.fileName));
                    }

                    byte[] fileAesKey = null;
                    if (type == 15 && fileMessage.aesKey != null) {
                        fileAesKey = fileMessage.aesKey;
                    }

                    boolean isFileWechatMil = false;
                    if (fileMessage.randomKey != null && fileMessage.randomKey.length > 0
                            && fileMessage.encryptKey != null && fileMessage.encryptKey.length > 0) {
                        isFileWechatMil = true;
                    }

                    // Files register the file id and URL only; their size is added to totalSize
                    // and sizes when either id is non-empty.
                    addFileFav(
                            fileMessage.fileId,
                            null,
                            null,
                            fileMessage.url,
                            fileMessage.size,
                            type,
                            fileAesKey,
                            null,
                            msgItem.isEncryptMessage() || isFileWechatMil);
                    break;
                }

                case 9:
                case 16:
                case 21:
                case 50: {
                    WwRichmessage.FileMessage voiceMsg = message.getExtension(ForwardMessageProto.fILEMESSAGE);
                    byte[] voiceAesKey = null;
                    if (type == 16 && voiceMsg.aesKey != null) {
                        voiceAesKey = voiceMsg.aesKey;
                    }

                    boolean isVoiceThirdEncrypyt = false;
                    if (voiceMsg.randomKey != null && voiceMsg.randomKey.length > 0
                            && voiceMsg.encryptKey != null && voiceMsg.encryptKey.length > 0) {
                        isVoiceThirdEncrypyt = true;
                    }

                    // Voice messages have no URL here, so they register by file id alone.
                    addFileFav(
                            voiceMsg.fileId,
                            null,
                            null,
                            null,
                            voiceMsg.size,
                            type,
                            voiceAesKey,
                            null,
                            msgItem.isEncryptMessage() || isVoiceThirdEncrypyt);
                    break;
                }

                case 5:
                case 17:
                case 22:
                case 23:
                case 51: {
                    WwRichmessage.VideoMessage videoMessage = message.getExtension(ForwardMessageProto.vIDEOMESSAGE);
                    byte[] videoAesKey = null;
                    if ((type == 17 || type == 23) && videoMessage.aesKey != null) {
                        videoAesKey = videoMessage.aesKey;
                    }

                    boolean isVideoThirdEncrypyt = false;
                    if (videoMessage.randomKey != null && videoMessage.randomKey.length > 0
                            && videoMessage.encryptKey != null && videoMessage.encryptKey.length > 0) {
                        isVideoThirdEncrypyt = true;
                    }

                    // Videos register the video id as file id, the thumbnail id, and the preview
                    // URL as URL. Type 51 therefore takes addFavMapEntries' two-map branch, while
                    // other video types produce one map keyed by video id (and the preview URL
                    // when present).
                    addFileFav(videoMessage.videoId,
                            null,
                            videoMessage.thumbnailFileId,
                            videoMessage.previewImgUrl,
                            videoMessage.size,
                            type,
                            videoAesKey,
                            null,
                            msgItem.isEncryptMessage() || isVideoThirdEncrypyt);
                    break;
                }

                default:
                    break;
            }
        }

        // Collected file names and texts become arrays for the search data, in message order.
        String[] fileStrs = new String[extraSearchFile.size()];
        String[] textStrs = new String[extraSearchText.size()];
        extraSearchData = buildExtraSearchData(
                extraSearchFile.toArray(fileStrs),
                extraSearchText.toArray(textStrs),
                userInfos,
                convInfos
        );

        WwMessage.Message baseMessage = new WwMessage.Message();
        // Mixed bundles are stored as type 123 and plain bundles as 4; parseContent later builds
        // different items for the two.
        if (MessageManager.get().sIsMixedMessageItem(msgItem)) {
            baseMessage.contentType = 123;
        } else {
            baseMessage.contentType = 4;
        }

        baseMessage.convType = msgItem.getMessageType();
        baseMessage.conversationId = msgItem.getRemoteConversationId();
        baseMessage.sender = msgItem.getSenderId();
        baseMessage.sendTime = (int) msgItem.getSendTime();
        // The forwarded bundle is stored as received, with no filtering or id swapping at save
        // time.
        baseMessage.content = MessageNano.toByteArray(forwards);
        baseMessage.remoteId = msgItem.getRemoteId();
        if (null != msgItem.getMessageExtra()) {
            baseMessage.extras = msgItem.getMessageExtra();
        }
        // Extra content is generated from the item before the source-net check below.
        baseMessage.extraContent = MessageManager.get().generateExtraContentFromMessage(msgItem);

        // A source-net extension is added only when the primary item has none, creating
        // extraContent first if it is missing.
        if (null == MessageManager.get().getMessageSourceNet(primaryItem)) {
            WwMessage.ExtraSourceNet extraSourceNet = new WwMessage.ExtraSourceNet();
            extraSourceNet.netStatus = MessageManager.get().getCurrentNetType_CrossNetworkLimitManager();
            if (null == baseMessage.extraContent) {
                baseMessage.extraContent = new WwMessage.ExtraContent();
            }
            baseMessage.extraContent.setExtension(WwMessage.sOURCENET, extraSourceNet);
        }

        byte[] contentList = MessageNano.toByteArray(baseMessage);
        origMsgId = origId;
        content.contentList[0] = contentList;
        // conversationId is set only when the conversation was found, so it stays -1 otherwise.
        if (null != ci) {
            conversationId = ci.getRemoteId();
        }
        fromType = 0;
        // senderId is the first forwarded sender, not the sender of the wrapping item.
        senderId = messages[0].uin;
    }

    /**
     * Bundles a hand-picked list of messages into a new forward bundle. Each kept item becomes a
     * ForwardMessage with headers, a source-net extension and its payload; media files become fav
     * maps and names or texts go into the search data. The bundle is titled after the
     * conversation, wrapped in a type 4 base message and passed through the local converter before
     * storage. A null or empty list returns at once, leaving content null, so getData yields null.
     */
    public ItemModel2(final List<IMsgItem> itemList, final long convRemoteId) {
        if (null == itemList || 0 >= itemList.size()) {
            return;
        }
        primaryItem = itemList.get(0);
        // The list is kept by reference and must be an ArrayList, or the cast throws.
        this.items = (ArrayList<IMsgItem>) itemList;
        contentType = 6;
        content = new WwCollection.WWCollectionContent();
        content.contentList = new byte[1][];
        WwCollection.WWCollectionConvBriefInfo[] extraConvInfo = new WwCollection.WWCollectionConvBriefInfo[1];
        WwCollection.WWCollectionConvBriefInfo convInfo = new WwCollection.WWCollectionConvBriefInfo();
        ConversationItem2 ci = ConversationManager2.get().getConversationItem(convRemoteId);
        if (null != ci && ci.isGroupConversation()) {
            convInfo.convId = ci.getRemoteId();
            convInfo.convName = ci.getConversation().getInfo().name;
            extraConvInfo[0] = convInfo;
        }

        ArrayList<String> extraSearchFile = new ArrayList<String>();
        ArrayList<String> extraSearchText = new ArrayList<String>();
        // Sized to the whole list but filled only for kept items, so skipped items leave null
        // slots at the end.
        WwCollection.WWCollectionUserBriefInfo[] extraUserInfo = new WwCollection.WWCollectionUserBriefInfo[itemList.size()];
        WwCollection.WWCollectionUserBriefInfo userInfo = new WwCollection.WWCollectionUserBriefInfo();

        ForwardMessageProto.ForwardMessages forwards = new ForwardMessageProto.ForwardMessages();
        ArrayList<ForwardMessageProto.ForwardMessage> _messages = new ArrayList<>();

        int index = 0;
        // Items with types 1000 to 9999, or 11000 and above, are skipped and do not advance index.
        for (IMsgItem localItem : itemList) {
            if (localItem.getContentType() >= 1000 && localItem.getContentType() <= 9999 ||
                    localItem.getContentType() >= 11000) {
                continue;
            }

            UserInfo usrInfo = UserInfo.getUserInfo2(ConversationManager2.get().getUserWithoutUpate(localItem.getSenderId()), null);
            userInfo = new WwCollection.WWCollectionUserBriefInfo();
            userInfo.userId = localItem.getSenderId();
            if (null == usrInfo.englishName) {
                userInfo.userEngName = "";
            } else {
                userInfo.userEngName = usrInfo.englishName;
            }

            if (null == usrInfo.zhName) {
                userInfo.userName = "";
            } else {
                userInfo.userName = usrInfo.zhName;
            }

            // An empty user name falls back to the conversation name.
            if (userInfo.userName.length() < 1 && null != ci) {
                userInfo.userName = ci.getName();
            }

            extraUserInfo[index] = userInfo;

            ForwardMessageProto.ForwardMessage message = new ForwardMessageProto.ForwardMessage();
            message.contenttype = localItem.getContentType();
            message.uin = localItem.getSenderId();
            message.time = (int) localItem.getSendTime();
            message.isReceipt = localItem.hasReceiption();
            message.convType = localItem.getConversationType();
            message.conversationId = localItem.getRemoteConversationId();
            // The sender name and avatar come from the conversation, so every message in the list
            // gets the same values.
            if (null != ci) {
                message.senderName = ci.getName();
                message.senderAvatarUrl = ci.getAvatarUrl();
            }
            message.corpId = localItem.getFromCorp();
            message.corpName = EnterpriseMgrProvider.get().getCorpName(localItem.getFromCorp());
            // extraContent is copied as bytes so buildForwardItems can later check it for
            // doc-share info. A failure only logs, leaving extraDatas unset.
            try {
                message.extraDatas = MessageNano.toByteArray(localItem.getMessage().getInfo().extraContent);
            } catch (Throwable throwable) {
                Logger7.v(TAG, "CollectionEntity parse", throwable.getMessage());
            }

            WwRichmessage.MessageSourceNet extraSourceNet = new WwRichmessage.MessageSourceNet();
            // External conversations always record source net 1; otherwise the item's own source
            // net is used, or the current network type when it has none.
            if (ConversationManager2.get().isExternal(convRemoteId)) {
                extraSourceNet.netStatus = 1;
            } else {
                WwMessage.ExtraSourceNet itemSourceNet = localItem.getMessageSourceNet();
                if (itemSourceNet != null) {
                    extraSourceNet.netStatus = itemSourceNet.netStatus;
                } else {
                    extraSourceNet.netStatus = MessageManager.get().getCurrentNetType_CrossNetworkLimitManager();
                }
            }
            message.setExtension(ForwardMessageProto.fORWARDSOURCENET, extraSourceNet);

            int type = localItem.getContentType();
            switch (type) {
                case 0:
                case 2: {
                    WwRichmessageBase.RichMessage richMessage_convertToLocalPb = localItem.getRichMessage();
                    message.setExtension(ForwardMessageProto.rICHMESSAGE, richMessage_convertToLocalPb);
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    if (null != richMessage_convertToLocalPb) {
                        int convertToLocalPbMsgNum = richMessage_convertToLocalPb.messages.length;
                        // Every rich segment is rendered into the search text, and a missing
                        // segment ends the loop early.
                        for (int i = 0; i < convertToLocalPbMsgNum; i++) {
                            WwRichmessageBase.Message _rtMsg = null;
                            try {
                                _rtMsg = richMessage_convertToLocalPb.messages[i];
                            } catch (Exception e) {
                                // 取不到时按空处理，下面会结束循环
                            }

                            if (null == _rtMsg) {
                                break;
                            }

                            switch (_rtMsg.contentType) {
                                case 0:
                                case 3:
                                    try {
                                        // A doc-share code in the item's extra content switches to
                                        // the original-value rendering; any error falls back to
                                        // the plain rendering.
                                        if (localItem.getMessage().getInfo().extraContent.getExtension(WwMessage.textMsgDocShareCodeInfo) != null) {
                                            final AtomicReference<String> docSharePxy = new AtomicReference<>();
                                            sb.append(MessageManager.get().parseAsTextMessageForMessageContentWithOrignalvalue(_rtMsg, docSharePxy, localItem.getMessage().getInfo().extraContent));
                                        } else {
                                            sb.append(MessageManager.get().parseAsTextMessageForMessageContent(_rtMsg));
                                        }
                                    } catch (Throwable throwable) {
                                        Logger7.v(TAG, "CollectionEntity parse err", throwable.getMessage());
                                        sb.append(MessageManager.get().parseAsTextMessageForMessageContent(_rtMsg));
                                    }
                                    break;
                                case 5:
                                    WwRichmessage.AtMessage atMessage = null;
                                    try {
                                        atMessage = WwRichmessage.AtMessage.parseFrom(_rtMsg.data);
                                    } catch (Exception e) {
                                        // 解析失败时按空的 @ 消息处理
                                    }
                                    sb.append(MessageManager.get().parseAtMessage(atMessage, null));
                                    break;
                                default:
                                    sb.append(WwUtil.getString(StringIds.unsupported_rich_content));
                            }
                        }
                    }
                    extraSearchText.add(sb.toString());
                    break;
                }

                case 4:
                case 36:
                case 123: {
                    ForwardMessageProto.ForwardMessages _localForwardMsg = localItem.getForwardMessages();
                    if (null != _localForwardMsg) {
                        // Nested bundles are trimmed to one level less than the forward depth
                        // limit before being embedded, so the new wrapper stays within that limit.
                        MessageManager.get().trimForwardMessage(_localForwardMsg, MessageManager.get().get_FORWARD_DEEPTH() - 1);
                        message.setExtension(ForwardMessageProto.fORWARDMESSAGES, _localForwardMsg);
                    }
                    break;
                }

                case 570:
                case 656: {
                    // Doc notices are stored as the serialized notice inside a bytes extension;
                    // the cast expects the entity to be a RoomDocNotice.
                    RoomDocNoticeProto.RoomDocNotice docNotice = (RoomDocNoticeProto.RoomDocNotice) localItem.getMessageEntity();
                    WwRichmessage.BytesMessage bytesMessage = new WwRichmessage.BytesMessage();
                    bytesMessage.content = MessageNano.toByteArray(docNotice);
                    message.setExtension(ForwardMessageProto.bYTEMESSAGES, bytesMessage);
                    message.contenttype = type;
                    extraSearchText.add(WwUtil.getString(StringIds.doc_notice_summary));
                    break;
                }

                case 6: {
                    WwRichmessage.LocationMessage locationMessage = localItem.getLocationMessage();
                    message.setExtension(ForwardMessageProto.lOCATIONMESSAGE, locationMessage);
                    // Only locations and links add search text among the non-text payloads here;
                    // images, voice and video add none.
                    extraSearchText.add(localItem.getLocationDataItem().getAddressText());
                    break;
                }

                case 13: {
                    LinkMessageProto.LinkMessage linkMessage = localItem.getLinkMessage();
                    message.setExtension(ForwardMessageProto.lINKMESSAGE, linkMessage);
                    extraSearchText.add(StringUtils3.bytesToString(linkMessage.title));
                    break;
                }

                case 7:
                case 14:
                case 19:
                case 48: {
                    WwRichmessage.FileMessage imgMsg = localItem.getFileContent();
                    message.setExtension(ForwardMessageProto.fILEMESSAGE, imgMsg);

                    byte[] imgAeskey = null;
                    if (type == 14 && imgMsg.aesKey != null) {
                        imgAeskey = imgMsg.aesKey;
                    }

                    boolean isImgThirdEncrypyt = false;
                    if (imgMsg.randomKey != null && imgMsg.randomKey.length > 0
                            && imgMsg.encryptKey != null && imgMsg.encryptKey.length > 0) {
                        isImgThirdEncrypyt = true;
                    }

                    // The item's content type drives the fav-map rules: type 48 registers three
                    // file ids as three maps.
                    addFileFav(imgMsg.fileId, imgMsg.midThumbnailFileId, imgMsg.thumbnailFileId,
                            imgMsg.url, imgMsg.size, localItem.getContentType(), imgAeskey, null,
                            localItem.isEncryptMessage() || isImgThirdEncrypyt);
                    break;
                }

                case 8:
                case 15:
                case 20:
                case 49: {
                    WwRichmessage.FileMessage localFileMsg = localItem.getFileContent();
                    message.setExtension(ForwardMessageProto.fILEMESSAGE, localFileMsg);

                    if (null != localFileMsg) {
                        // File names go into the search data only when the file payload exists.
                        extraSearchFile.add(StringUtils3.bytesToString(localFileMsg.fileName));
                    }
                    byte[] fileAesKey = null;
                    if (type == 15 && localFileMsg.aesKey != null) {
                        fileAesKey = localFileMsg.aesKey;
                    }

                    boolean isFileWechatMil = false;
                    if (localFileMsg.randomKey != null && localFileMsg.randomKey.length > 0
                            && localFileMsg.encryptKey != null && localFileMsg.encryptKey.length > 0) {
                        isFileWechatMil = true;
                    }

                    addFileFav(localFileMsg.fileId, null, null,
                            localFileMsg.url, localFileMsg.size, localItem.getContentType(), fileAesKey, null,
                            localItem.isEncryptMessage() || isFileWechatMil);
                    break;
                }

                case 9:
                case 16:
                case 21:
                case 50: {
                    WwRichmessage.FileMessage localVoiceMsg = localItem.getFileContent();
                    message.setExtension(ForwardMessageProto.fILEMESSAGE, localVoiceMsg);

                    byte[] voicAeskey = null;
                    if (type == 16 && localVoiceMsg.aesKey != null) {
                        voicAeskey = localVoiceMsg.aesKey;
                    }

                    boolean isVoiceThirdEncrypyt = false;
                    if (localVoiceMsg.randomKey != null && localVoiceMsg.randomKey.length > 0
                            && localVoiceMsg.encryptKey != null && localVoiceMsg.encryptKey.length > 0) {
                        isVoiceThirdEncrypyt = true;
                    }

                    addFileFav(localVoiceMsg.fileId, null, null,
                            null, localVoiceMsg.size, localItem.getContentType()
                            , voicAeskey, null,
                            localItem.isEncryptMessage() || isVoiceThirdEncrypyt);
                    break;
                }

                case 5:
                case 17:
                case 22:
                case 23:
                case 51: {
                    WwRichmessage.VideoMessage localVideoMessage = localItem.getVideoMessage();
                    message.setExtension(ForwardMessageProto.vIDEOMESSAGE, localVideoMessage);

                    byte[] vedioAesKey = null;
                    if ((type == 17 || type == 23) && localVideoMessage.aesKey != null) {
                        vedioAesKey = localVideoMessage.aesKey;
                    }

                    boolean isVideoThirdEncrypyt = false;
                    if (localVideoMessage.randomKey != null && localVideoMessage.randomKey.length > 0
                            && localVideoMessage.encryptKey != null && localVideoMessage.encryptKey.length > 0) {
                        isVideoThirdEncrypyt = true;
                    }

                    addFileFav(localVideoMessage.videoId,
                            null,
                            localVideoMessage.thumbnailFileId,
                            localVideoMessage.previewImgUrl,
                            localVideoMessage.size,
                            localItem.getContentType(),
                            vedioAesKey, null,
                            localItem.isEncryptMessage() || isVideoThirdEncrypyt);
                    break;
                }

                // Type 101 registers its URL as orgPicUrl with an empty orgMailId, together with
                // its auth key and md5. No size is recorded.
                case 101: {
                    WwRichmessage.FileMessage localImgMsg = localItem.getFileContent();
                    if (null != localImgMsg) {
                        addFavMap(
                                new byte[0],
                                StringUtils3.bytesToString(localImgMsg.url),
                                localImgMsg.aesKey,
                                localImgMsg.wechatAuthKey,
                                type,
                                true,
                                false,
                                null,
                                localImgMsg.md5,
                                MessageManager.get().isEncryptMessage(localItem));
                    }
                    message.setExtension(ForwardMessageProto.fILEMESSAGE, localImgMsg);
                    break;
                }

                // Type 102 registers its URL bytes as orgMailId. Its size is added to totalSize
                // but not to sizes.
                case 102: {
                    WwRichmessage.FileMessage localFileMsg = localItem.getFileContent();
                    if (null != localFileMsg) {
                        addFavMap(
                                localFileMsg.url,
                                null,
                                localFileMsg.aesKey,
                                localFileMsg.wechatAuthKey,
                                type,
                                true,
                                false,
                                null,
                                localFileMsg.md5,
                                MessageManager.get().isEncryptMessage(localItem));
                        totalSize += localFileMsg.size;
                    }
                    message.setExtension(ForwardMessageProto.fILEMESSAGE, localFileMsg);
                    break;
                }

                // Type 103 goes through addFavMapFromUrls, which also adds the size to totalSize.
                case 103: {
                    WwRichmessage.VideoMessage localVideoMsg = localItem.getVideoMessage();
                    if (null != localVideoMsg) {
                        addFavMapFromUrls(localVideoMsg.url, localVideoMsg.previewImgUrl,
                                localVideoMsg.size, localVideoMsg.aesKey,
                                localVideoMsg.wechatAuthKey, type,
                                localVideoMsg.md5,
                                MessageManager.get().isEncryptMessage(localItem));
                    }
                    message.setExtension(ForwardMessageProto.vIDEOMESSAGE, localVideoMsg);
                    break;
                }

                default:
                    break;
            }

            // index advances only for kept items, keeping extraUserInfo aligned with the bundle.
            _messages.add(message);
            index++;
        }

        if (_messages.size() > 0) {
            forwards.messages = new ForwardMessageProto.ForwardMessage[_messages.size()];
            forwards.messages = _messages.toArray(forwards.messages);
        }

        String messageTitle;
        // Every link in the chain is null-checked, so a missing conversation or info yields an
        // empty title and the fallback below.
        if (null != ci && null != ci.getConversation() && null != ci.getConversation().getInfo()) {
            messageTitle = ci.getConversation().getInfo().name;
        } else {
            messageTitle = "";
        }
        // A blank conversation info name is replaced by getConversationNames, and the title is
        // encoded with the platform default charset.
        forwards.messageTitle = (StringUtils3.isBlankString(messageTitle) ? getConversationNames(convRemoteId) : messageTitle).getBytes();

        String[] fileStrs = new String[extraSearchFile.size()];
        String[] textStrs = new String[extraSearchText.size()];
        extraSearchData = buildExtraSearchData(
                extraSearchFile.toArray(fileStrs),
                extraSearchText.toArray(textStrs),
                extraUserInfo,
                extraConvInfo);

        WwMessage.Message baseMsgMessage = new WwMessage.Message();
        // Unlike the single-bundle constructor, this record is always typed 4, whatever the picked
        // items contain.
        baseMsgMessage.contentType = 4;
        baseMsgMessage.convType = primaryItem.getMessageType();
        baseMsgMessage.conversationId = primaryItem.getRemoteConversationId();
        baseMsgMessage.sender = primaryItem.getSenderId();
        baseMsgMessage.sendTime = (int) primaryItem.getSendTime();
        baseMsgMessage.content = MessageNano.toByteArray(forwards);
        baseMsgMessage.remoteId = primaryItem.getRemoteId();
        if (null != primaryItem.getMessageExtra()) {
            baseMsgMessage.extras = primaryItem.getMessageExtra();
        }

        // Extra content is created when missing, and it gets a source net only if the primary item
        // has none.
        baseMsgMessage.extraContent = MessageManager.get().generateExtraContentFromMessage(primaryItem);
        if (null == baseMsgMessage.extraContent) {
            baseMsgMessage.extraContent = new WwMessage.ExtraContent();
        }
        if (null == MessageManager.get().getMessageSourceNet(primaryItem)) {
            WwMessage.ExtraSourceNet extraSourceNet = new WwMessage.ExtraSourceNet();
            extraSourceNet.netStatus = MessageManager.get().getCurrentNetType_CrossNetworkLimitManager();
            baseMsgMessage.extraContent.setExtension(WwMessage.sOURCENET, extraSourceNet);
        }

        // The base message passes through the local converter before serialization; parseContent
        // applies convertPbToSaasForMessage when reading it back.
        byte[] contentBytes = MessageNano.toByteArray(PbConverterToLocalUtilHelper.convertToLocalPbForMessage(baseMsgMessage));
        origMsgId = System.currentTimeMillis();
        content.contentList[0] = contentBytes;
        // conversationId and senderId come from the first item of the list as given, which may be
        // one of the skipped items.
        conversationId = itemList.get(0).getRemoteConversationId();
        fromType = 0;
        senderId = itemList.get(0).getSenderId();
    }

    /**
     * Builds a record from one message item. It fills brief infos and a base message with headers
     * and a source-net extension, then encodes the payload. Types that MessageManager treats as
     * new-user items get typed content, with unknown ones converted to plain text; everything else
     * stores its rich message or entity. A second switch then sets contentType, filterType and
     * search texts from the message type.
     */
    public ItemModel2(IMsgItem item, int fromType) {
        primaryItem = item;
        String[] fileNames = new String[1];
        String[] contentTexts = new String[1];
        WwCollection.WWCollectionUserBriefInfo[] userInfos = new WwCollection.WWCollectionUserBriefInfo[1];
        WwCollection.WWCollectionUserBriefInfo userInfo = new WwCollection.WWCollectionUserBriefInfo();
        WwCollection.WWCollectionConvBriefInfo[] convInfos = new WwCollection.WWCollectionConvBriefInfo[1];
        WwCollection.WWCollectionConvBriefInfo convInfo = new WwCollection.WWCollectionConvBriefInfo();
        ConversationItem2 ci = ConversationManager2.get().getConversationItem(item.getConversationId());
        // A conversation brief is added for group conversations or when fromType is 1. Its id is
        // the conversation's remote id for fromType 1 and the item's remote id otherwise.
        if (null != ci && (ci.isGroupConversation() || fromType == 1)) {
            convInfo.convId = fromType == 1 ? ci.getRemoteId() : item.getRemoteId();
            convInfo.convName = ci.getConversation().getInfo().name;
            convInfos[0] = convInfo;
        }

        UserInfo ui = UserInfo.getUserInfo2(ConversationManager2.get().getUserWithoutUpate(item.getSenderId()), null);
        if (null != ui) {
            userInfo.userId = item.getSenderId();
            userInfo.userEngName = StringUtils3.nullToEmpty(ui.englishName);
            userInfo.userName = StringUtils3.nullToEmpty(ui.zhName);
            userInfos[0] = userInfo;
        }

        // With no user name, the conversation name is used, retrying the lookup by remote id when
        // the local lookup failed.
        if (TextUtils.isEmpty(userInfo.userName)) {
            if (null == ci) {
                ci = ConversationManager2.get().getConversationItemByRemoteId(item.getConversationId());
            }

            if (null != ci) {
                userInfo.userName = ci.getName();
            }
        }

        WwMessage.Message baseMsgMessage = new WwMessage.Message();
        baseMsgMessage.contentType = item.getContentType();
        baseMsgMessage.id = item.getLocalId();
        baseMsgMessage.remoteId = item.getRemoteId();
        baseMsgMessage.convType = primaryItem.getMessageType();
        baseMsgMessage.conversationId = item.getRemoteConversationId();
        baseMsgMessage.seq = item.getSeqence();
        baseMsgMessage.sender = item.getSenderId();
        baseMsgMessage.sendTime = (int) item.getSendTime();
        // Unlike the emotion constructor, the item's own file URL, device info and app info are
        // carried over.
        baseMsgMessage.url = item.getFileUrl();
        baseMsgMessage.flag = item.getFlag();
        baseMsgMessage.devinfo = item.getDevInfo();
        if (null != item.getAppInfo()) {
            baseMsgMessage.appinfo = item.getAppInfo();
        }
        baseMsgMessage.state = item.getStatus();
        if (null != item.getMessageExtra()) {
            baseMsgMessage.extras = item.getMessageExtra();
        }
        baseMsgMessage.extraContent = MessageManager.get().generateExtraContentFromMessage(item);
        WwMessage.ExtraSourceNet extra = MessageManager.get().getMessageSourceNet(item);
        WwMessage.ExtraSourceNet extraSourceNet = new WwMessage.ExtraSourceNet();
        // External conversations force source net 1; otherwise the item's recorded source net or
        // the current network type is used. This record always gets a source-net extension written
        // onto its extra content.
        if (ConversationManager2.get().isExternal(baseMsgMessage.conversationId)) {
            extraSourceNet.netStatus = 1;
        } else {
            if (extra == null) {
                extraSourceNet.netStatus = MessageManager.get().getCurrentNetType_CrossNetworkLimitManager();
            } else {
                extraSourceNet.netStatus = extra.netStatus;
            }
        }
        if (null == baseMsgMessage.extraContent) {
            baseMsgMessage.extraContent = new WwMessage.ExtraContent();
        }
        baseMsgMessage.extraContent.setExtension(WwMessage.sOURCENET, extraSourceNet);

        baseMsgMessage.fakeCollectionMsgAppinfo = item.getFakeCollectionMsgAppinfo();

        // For fromType 0, type 221 is rewritten to 15 on the caller's item itself, so the rest of
        // this constructor and any later user of the item see 15.
        if (item.getContentType() == 221 && fromType == 0) {
            item.setContentType(15);
        }

        // 未识别的新类型消息转成文本消息保存
        boolean convertedToText = false;
        // New-user types get their typed payload serialized. The branches that register files also
        // feed totalSize, either through addFileFav or directly.
        if (MessageManager.get().isNewUserItem(item.getContentType())) {
            int type = item.getContentType();
            switch (type) {
                // Emotions register their file with the static URL as cover and the md5; since the
                // URL is passed along, a non-empty URL makes this a file-id-plus-URL map.
                case 29: {
                    WwRichmessage.EmotionMessage emotionMsg = item.getEmotionMsg();
                    addFavMapEntries(emotionMsg.fileId, null, null, emotionMsg.url, emotionMsg.size, 29, emotionMsg.aesKey,
                            true, false, emotionMsg.staticUrl, emotionMsg.md5, false);
                    baseMsgMessage.content = MessageNano.toByteArray(emotionMsg);
                    break;
                }

                case 4:
                case 36:
                case 123:
                case 221:
                case 570:
                case 656:
                    // Bundle-like and notice types serialize their message entity as it is.
                    baseMsgMessage.content = MessageNano.toByteArray(MessageManager.get().getMessageEntity(item));
                    break;

                case 5: {
                    WwRichmessage.VideoMessage videoMessage = item.getVideoMessage();
                    baseMsgMessage.content = MessageNano.toByteArray(videoMessage);
                    addFileFav(videoMessage.videoId, null, videoMessage.thumbnailFileId,
                            videoMessage.previewImgUrl, videoMessage.size,
                            item.getContentType(), null, null, item.isEncryptMessage());
                    break;
                }

                case 6:
                    baseMsgMessage.content = MessageNano.toByteArray(item.getLocationMessage());
                    break;

                case 13:
                    baseMsgMessage.content = MessageNano.toByteArray(item.getLinkMessage());
                    break;

                case 7:
                case 8:
                case 9:
                case 14:
                case 15:
                case 16:
                case 19:
                case 20:
                case 21:
                case 48:
                case 49:
                case 50: {
                    WwRichmessage.FileMessage fileContent = item.getFileContent();
                    byte[] aesKey = null;
                    // Only types 14, 15, 16 and 20 pass their aesKey to the fav maps.
                    if ((15 == type || 14 == type || 16 == type || 20 == type) && fileContent.aesKey != null) {
                        aesKey = fileContent.aesKey;
                    }
                    boolean isThirdEncrypyt = false;
                    if (fileContent.randomKey != null && fileContent.randomKey.length > 0
                            && fileContent.encryptKey != null && fileContent.encryptKey.length > 0) {
                        isThirdEncrypyt = true;
                    }
                    addFileFav(fileContent.fileId, fileContent.midThumbnailFileId, fileContent.thumbnailFileId,
                            fileContent.url, fileContent.size, item.getContentType(), aesKey, null,
                            item.isEncryptMessage() || isThirdEncrypyt);
                    baseMsgMessage.content = MessageNano.toByteArray(fileContent);
                    break;
                }

                case 17:
                case 22:
                case 23:
                case 51: {
                    WwRichmessage.VideoMessage videoMessage = item.getVideoMessage();
                    // A missing video payload leaves content unset and registers nothing.
                    if (videoMessage == null) {
                        break;
                    }
                    byte[] aesKey = videoMessage.aesKey;
                    baseMsgMessage.content = MessageNano.toByteArray(videoMessage);
                    boolean isThirdEncrypyt = false;
                    if (videoMessage.randomKey != null && videoMessage.randomKey.length > 0
                            && videoMessage.encryptKey != null && videoMessage.encryptKey.length > 0) {
                        isThirdEncrypyt = true;
                    }
                    addFileFav(videoMessage.videoId, null, videoMessage.thumbnailFileId,
                            videoMessage.previewImgUrl, videoMessage.size,
                            item.getContentType(), aesKey, null,
                            item.isEncryptMessage() || isThirdEncrypyt);
                    break;
                }

                case 101: {
                    WwRichmessage.FileMessage fileContent = item.getFileContent();
                    if (fileContent == null) {
                        break;
                    }
                    baseMsgMessage.content = MessageNano.toByteArray(fileContent);
                    // Type 101 registers two URL-based maps, each with its own key and md5, and
                    // adds the size directly to totalSize.
                    addFavMap(new byte[0], StringUtils3.decodeBytes(fileContent.url),
                            fileContent.aesKey,
                            fileContent.wechatAuthKey, type,
                            true, false, null, fileContent.md5,
                            MessageManager.get().isEncryptMessage(item));
                    addFavMap(new byte[0],
                            StringUtils3.decodeBytes(fileContent.wechatCdnLdUrl),
                            fileContent.wechatCdnLdAeskey,
                            fileContent.wechatAuthKey, type,
                            true, false, null,
                            fileContent.wechatCdnLdMd5,
                            MessageManager.get().isEncryptMessage(item));
                    totalSize += fileContent.size;
                    break;
                }

                case 102: {
                    WwRichmessage.FileMessage fileContent = item.getFileContent();
                    if (fileContent == null) {
                        break;
                    }
                    baseMsgMessage.content = MessageNano.toByteArray(fileContent);
                    addFavMap(fileContent.url, null, fileContent.aesKey,
                            fileContent.wechatAuthKey, type,
                            true, false, null, fileContent.md5,
                            MessageManager.get().isEncryptMessage(item));
                    totalSize += fileContent.size;
                    break;
                }

                case 103: {
                    // Type 103 reads its payload through MessageManager rather than from the item,
                    // and a null payload leaves content unset.
                    WwRichmessage.VideoMessage pbVideoMessage = MessageManager.get().getPbVideoMessage(item);
                    if (pbVideoMessage == null) {
                        break;
                    }
                    baseMsgMessage.content = MessageNano.toByteArray(pbVideoMessage);
                    addFavMapFromUrls(pbVideoMessage.url,
                            pbVideoMessage.previewImgUrl,
                            pbVideoMessage.size,
                            pbVideoMessage.aesKey,
                            pbVideoMessage.wechatAuthKey,
                            type, pbVideoMessage.md5,
                            MessageManager.get().isEncryptMessage(item));
                    break;
                }

                // Unhandled new-user types are saved as a type 2 rich message with one text
                // segment holding item.getContent(), so content "hello" becomes one segment with
                // the bytes of "hello". contentType becomes 1 and the classification switch below
                // is skipped.
                default: {
                    baseMsgMessage.contentType = 2;
                    StringBuilder stringBuidler = new StringBuilder().append(item.getContent());
                    WwRichmessage.TextMessage textMsg = new WwRichmessage.TextMessage();
                    textMsg.content = stringBuidler.toString().getBytes();
                    WwRichmessageBase.Message baseMsg = new WwRichmessageBase.Message();
                    baseMsg.contentType = 0;
                    baseMsg.data = MessageNano.toByteArray(textMsg);
                    WwRichmessageBase.RichMessage rtMsg = new WwRichmessageBase.RichMessage();
                    rtMsg.messages = new WwRichmessageBase.Message[1];
                    rtMsg.messages[0] = baseMsg;
                    baseMsgMessage.content = MessageNano.toByteArray(rtMsg);
                    contentType = 1;
                    convertedToText = true;
                    break;
                }
            }
        } else if (item.getRichMessage() != null) {
            // Other types store their rich message when present, and the serialized message entity
            // otherwise.
            baseMsgMessage.content = MessageNano.toByteArray(item.getRichMessage());
        } else {
            baseMsgMessage.content = MessageNano.toByteArray(MessageManager.get().getMessageEntity(item));
        }

        // Classification by message type. Records converted to text already have contentType 1 and
        // keep filterType -1.
        if (!convertedToText) {
            switch (item.getContentType()) {
                case 0:
                case 2: {
                    contentType = 1;
                    filterType = 1;
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    WwRichmessageBase.RichMessage richMsg = item.getRichMessage();
                    if (null != richMsg) {
                        // Only the first rich segment becomes search text.
                        WwRichmessageBase.Message _rtMsg = richMsg.messages[0];
                        switch (_rtMsg.contentType) {
                            case 0:
                            case 3:
                                sb.append(MessageManager.get().parseAsTextMessageForMessageContent(_rtMsg));
                                break;
                            case 5:
                                WwRichmessage.AtMessage atMessage = null;
                                try {
                                    atMessage = WwRichmessage.AtMessage.parseFrom(_rtMsg.data);
                                } catch (Exception e) {
                                    // 解析失败时按空的 @ 消息处理
                                }
                                sb.append(MessageManager.get().parseAtMessage(atMessage, null));
                                break;
                            default:
                                sb.append(WwUtil.getString(StringIds.unsupported_rich_content));
                        }
                    }

                    contentTexts[0] = sb.toString();
                    break;
                }

                case 29:
                case 104:
                    contentType = 9;
                    filterType = 512;
                    break;

                case 8:
                case 15:
                case 20:
                case 49:
                case 102:
                case 221: {
                    contentType = 5;
                    filterType = 1;
                    // Files store their decoded name as the search file name.
                    WwRichmessage.FileMessage fileMessage = item.getFileContent();
                    if (null != fileMessage) {
                        fileNames[0] = StringUtils3.bytesToString(fileMessage.fileName);
                        // Mail-card files replace the text array with three entries: the card
                        // summary, then the abstract and the sender name from the mail-card
                        // extension.
                        if (MessageManager.get().isSupportMailCardStyle(fileMessage)) {
                            contentTexts = new String[3];
                            contentTexts[0] = MessageManager.get().getMailFileCardSummary(fileMessage);
                            Extension<WwRichmessage.FileMessage, WwRichmessage.MailCardExtension> mailCardExtension = WwRichmessage.mailCard;
                            contentTexts[1] = StringUtils3.bytesToString(fileMessage.getExtension(mailCardExtension).abstract_);
                            contentTexts[2] = StringUtils3.bytesToString(fileMessage.getExtension(mailCardExtension).senderName);
                        }
                    }

                    // checkFileFilterType then overrides the 1 set above, so "a.zip" ends with 4
                    // and "a.pdf" with the catch-all value.
                    checkFileFilterType(item);
                    break;
                }

                case 570:
                case 656:
                    contentType = 12;
                    filterType = 1024;
                    break;

                case 5:
                case 17:
                case 22:
                case 23:
                case 51:
                case 103:
                    contentType = 4;
                    // Videos saved with fromType 1 share the image filter value 128; other videos
                    // get 16.
                    if (fromType == 1) {
                        filterType = 128;
                    } else {
                        filterType = 16;
                    }
                    break;

                case 9:
                case 16:
                case 21:
                case 50:
                    contentType = 3;
                    filterType = 8;
                    break;

                case 6: {
                    contentType = 7;
                    filterType = 64;
                    WwRichmessage.LocationMessage locationMessage = item.getLocationMessage();
                    if (null != locationMessage) {
                        contentTexts[0] = StringUtils3.bytesToString(locationMessage.address);
                    }
                    break;
                }

                case 7:
                case 14:
                case 19:
                case 48:
                case 101:
                    contentType = 2;
                    filterType = 128;
                    break;

                case 13: {
                    contentType = 8;
                    filterType = 256;
                    LinkMessageProto.LinkMessage linkMessage = item.getLinkMessage();
                    if (null != linkMessage) {
                        contentTexts[0] = StringUtils3.bytesToString(linkMessage.title);
                    }
                    break;
                }

                default:
                    break;
            }
        }
        // The base message is serialized only now, after every branch has finished filling it.
        byte[] contentList = MessageNano.toByteArray(baseMsgMessage);

        content = new WwCollection.WWCollectionContent();
        content.contentList = new byte[1][];
        content.contentList[0] = contentList;

        conversationId = item.getRemoteConversationId();
        this.fromType = fromType;
        List<IMsgItem> itemList = new ArrayList<>();
        itemList.add(item);

        origMsgId = item.getRemoteId();
        senderId = item.getSenderId();
        // time holds getSendTime() multiplied by 1000; getData without migration replaces it with
        // the current seconds anyway.
        time = item.getSendTime() * 1000L;
        // The search-data arrays hold one slot each, and a slot stays null when its source was
        // missing.
        extraSearchData = buildExtraSearchData(
                fileNames,
                contentTexts,
                userInfos,
                convInfos
        );
    }

    /**
     * Restores a record from storage. localId and faveState are always taken; if the data blob
     * does not parse, the constructor stops there. Otherwise the fav maps are indexed into
     * favMapByKey, the stored header fields are copied and the content is parsed. parseContent
     * then rebuilds the items, with replaceIds and originPic controlling id replacement.
     */
    public ItemModel2(final WwCollection.WWCollectionItem collectionItem, boolean replaceIds, boolean originPic) {
        localId = collectionItem.localId;
        faveState = collectionItem.isFaved;

        WwCollection.WWCollectionData data;
        try {
            data = WwCollection.WWCollectionData.parseFrom(collectionItem.data);
        } catch (Exception e) {
            Logger7.d(TAG, "exception e=", e);
            data = null;
        }

        if (null == data) {
            return;
        }
        if (null == this.favMapByKey) {
            this.favMapByKey = new HashMap<>();
        }

        // A failed or empty fav map list leaves favMapByKey empty but non-null, so later lookups
        // simply miss.
        WwCollection.WWFavMapList WWFavMapList;
        try {
            WWFavMapList = WwCollection.WWFavMapList.parseFrom(collectionItem.favMapList);
        } catch (Exception e) {
            Logger7.d(TAG, "exception e=", e);
            WWFavMapList = null;
        }

        if (null != WWFavMapList) {
            if (null != WWFavMapList.favMap && WWFavMapList.favMap.length > 0) {
                for (WwCollection.WWFavMap wwFavMap : WWFavMapList.favMap) {
                    // Each map goes in under its original mail id and under its original picture
                    // URL; a duplicate key keeps the later map.
                    if (!StringUtils3.isBlankString(wwFavMap.orgMailId)) {
                        favMapByKey.put(wwFavMap.orgMailId, wwFavMap);
                    }

                    if (!StringUtils3.isBlankString(wwFavMap.orgPicUrl)) {
                        favMapByKey.put(wwFavMap.orgPicUrl, wwFavMap);
                    }
                }
            }
        }

        // Header fields are copied as stored, including time, so getData with isMigrationOld
        // writes them back unchanged.
        contentType = data.contentType;
        conversationId = data.conversationId;
        fromType = data.fromType;
        filterType = data.filterType;
        origMsgId = data.origMsgIds;
        senderId = data.senderId;
        time = data.time;
        extraSearchData = data.extraSearchData;

        // A content parse failure leaves content null, and parseContent then returns without
        // building items.
        try {
            content = WwCollection.WWCollectionContent.parseFrom(data.content);
        } catch (Exception e) {
            Logger7.d(TAG, "exception e=", e);
        }

        // The stored user brief infos name the senders of the rebuilt items, in order.
        parseContent(replaceIds, originPic, collectionItem.serverId, extraSearchData == null ? null : extraSearchData.userBriefInfos);
    }

    /**
     * Delegates with originPic set to true.
     */
    public ItemModel2(final WwCollection.WWCollectionItem collectionItem, boolean replaceIds) {
        this(collectionItem, replaceIds, true);
    }

    /**
     * Rebuilds message items from content.contentList. Each entry is parsed and converted, and
     * entries that fail or whose type is not in the supported set are skipped. Types that
     * MessageManager treats as new-user items are built by type, with ids swapped from
     * favMapByKey; other entries are read as rich text, and a rich-text parse failure ends the
     * whole loop. Each entry yields a localItem, appended to items, and a tempItem, which becomes
     * secondaryItem; primaryItem is the first of items.
     */
    public final void parseContent(boolean replaceIds, boolean originPic, long serverId, WwCollection.WWCollectionUserBriefInfo[] briefInfo) {
        WwCollection.WWCollectionContent content = this.content;
        if (null == content || 0 >= content.contentList.length) {
            return;
        }
        // Advances only when a local item is added, so brief infos pair with successfully rebuilt
        // items in order.
        int userBriefIndex = 0;

        contentLoop:
        for (byte[] contentByte : content.contentList) {
            IMsgItem localItem = null;
            IMsgItem tempItem = null;
            IMsgItem baseItem = null;
            IMsgItem imageTempItem = null;
            WwMessage.Message baseMsgMessage;
            try {
                // Stored bytes are converted back with the converter matching the one the list
                // constructor used when saving.
                baseMsgMessage = PbConverterToSaasUtilHelper.convertPbToSaasForMessage(WwMessage.Message.parseFrom(contentByte), false);
            } catch (Exception e) {
                Logger7.d(TAG, "exception e=", e);
                baseMsgMessage = null;
            }

            if (null == baseMsgMessage) {
                continue;
            }
            // Allowlist of types this class can rebuild; any other type is skipped without adding
            // an item.
            int type = baseMsgMessage.contentType;
            // 只处理支持收藏的消息类型
            if (!(type == 2 || type == 7 || type == 8 || type == 9 || type == 5 || type == 6 || type == 0 || type == 13
                    || type == 15 || type == 16 || type == 17 || type == 23 || type == 4 || type == 36 || type == 14
                    || type == 19 || type == 48 || type == 20 || type == 49 || type == 21 || type == 50 || type == 22
                    || type == 51 || type == 29 || type == 102 || type == 101 || type == 103 || type == 221
                    || type == 123 || type == 570 || type == 656)) {
                continue;
            }

            if (MessageManager.get().isNewUserItem(baseMsgMessage.contentType)) {
                switch (baseMsgMessage.contentType) {
                    // Emoji: with replaceIds, the URL is resolved by file id through newMailId, or
                    // by the stored URL through newPicUrl, taking the map's cover and saveRet; a
                    // positive saveRet marks the content as replaced. Without replaceIds, the URL
                    // set by setEmojiContent stays. The emoji produces no tempItem, so
                    // secondaryItem becomes null for this entry.
                    case 29:
                    case 104: {
                        try {
                            WwRichmessage.EmotionMessage emotionMessage = MessageManager.get().parseAsEmojiMessage(baseMsgMessage);
                            IMsgItem emojiItem = MessageManager.get().createBaseItem(null, conversationId, baseMsgMessage, 0, senderId, time);
                            localItem = emojiItem;
                            emojiItem.setEmojiContent(emotionMessage, true, true);
                            EmojiInfo emojiInfo = emojiItem.getEmojiInfo();
                            emojiInfo.setFileState(emotionMessage.fileState);
                            String emoUrl = StringUtils3.bytesToString(emotionMessage.url);
                            String fileId = StringUtils3.bytesToString(emotionMessage.fileId);
                            String coverUrl = "";
                            if (replaceIds) {
                                if (favMapByKey.get(fileId) != null && !StringUtils3.isBlankString(favMapByKey.get(fileId).newMailId)) {
                                    emoUrl = favMapByKey.get(fileId).newMailId;
                                    if (!StringUtils3.isBlankString(favMapByKey.get(fileId).coverPicUrl)) {
                                        coverUrl = favMapByKey.get(fileId).coverPicUrl;
                                    }
                                    if (favMapByKey.get(fileId).saveRet > 0) {
                                        contentReplaced = true;
                                    }
                                    this.saveRet = favMapByKey.get(fileId).saveRet;
                                } else if (!StringUtils3.isBlankString(emoUrl) && favMapByKey.get(emoUrl) != null
                                        && !StringUtils3.isBlankString(favMapByKey.get(emoUrl).newPicUrl)) {
                                    String newPicUrl = favMapByKey.get(emoUrl).newPicUrl;
                                    if (!StringUtils3.isBlankString(favMapByKey.get(emoUrl).coverPicUrl)) {
                                        coverUrl = favMapByKey.get(emoUrl).coverPicUrl;
                                    }
                                    if (favMapByKey.get(emoUrl).saveRet > 0) {
                                        contentReplaced = true;
                                    }
                                    this.saveRet = favMapByKey.get(emoUrl).saveRet;
                                    emoUrl = newPicUrl;
                                } else {
                                    Logger7.log(5, TAG,
                                            "parseMsg collection err, fileId: " + fileId + " previewUrl: " + emoUrl);
                                }
                                emojiInfo.setEmoUrl(emoUrl);
                            }
                            // Cover order: the fav-map cover, then the static URL; when both are
                            // blank, the URL already on the emoji is used. A blank map cover with
                            // static URL "s" gives cover "s".
                            String staticUrl = StringUtils3.bytesToString(emotionMessage.staticUrl);
                            if (StringUtils3.isBlankString(coverUrl)) {
                                Logger7.d(TAG, "parseMsg collection use static url");
                                coverUrl = staticUrl;
                            }
                            if (StringUtils3.isBlankString(coverUrl)) {
                                Logger7.d(TAG, "parseMsg collection use emo url");
                            } else {
                                emoUrl = coverUrl;
                            }
                            Logger7.d(TAG, "parseMsg collection coverUrl:", emoUrl);
                            emojiInfo.setCoverUrl(emoUrl);
                            if (StringUtils3.isBlankString(emojiInfo.getCoverUrl())) {
                                Logger7.v(TAG, "parseMsg collection no cover", emojiInfo.getEmoUrl());
                            }
                            emojiInfo.mCollectionId = localId;
                            emojiItem.setEmojiInfo(emojiInfo);
                        } catch (Exception e) {
                            Logger7.d(TAG, "exception e=", e);
                        }
                        tempItem = null;
                        break;
                    }

                    // Forward bundles yield two items: tempItem holds the filtered copy with
                    // swapped ids, and localItem holds the bundle as stored. serverId goes in as
                    // filterForwardMessages' fileSize argument, which it only logs, and originPic
                    // goes in as its replaceIds.
                    case 4:
                    case 36: {
                        tempItem = null;
                        try {
                            IMsgItem filteredItem = MessageManager.get().createBaseItem(null, conversationId, baseMsgMessage, 0, senderId, time);
                            tempItem = filteredItem;
                            ForwardMessageProto.ForwardMessages forwardMessages = ForwardMessageProto.ForwardMessages.parseFrom(baseMsgMessage.content);
                            filteredItem.setForwardMessages(filterForwardMessages(forwardMessages, serverId, originPic));
                            IMsgItem forwardItem = MessageManager.get().createBaseItem(null, conversationId, baseMsgMessage, 0, senderId, time);
                            localItem = forwardItem;
                            forwardItem.setForwardMessages(forwardMessages);
                        } catch (Exception e) {
                            Logger7.d(TAG, "exception e=", e);
                        }
                        break;
                    }

                    // Type 123 follows the same two-item pattern with multiple-message items. The
                    // filtered bundle goes to tempItem and the stored bundle to localItem, each
                    // refreshed after its entity is set.
                    case 123: {
                        tempItem = null;
                        try {
                            IMsgItem filteredItem = MessageManager.get().newMultipleMessageItem();
                            tempItem = filteredItem;
                            filteredItem = MessageManager.get().createCollectionMessageItem(filteredItem, conversationId, baseMsgMessage, 0, senderId, time);
                            tempItem = filteredItem;
                            ForwardMessageProto.ForwardMessages forwardMessages = ForwardMessageProto.ForwardMessages.parseFrom(baseMsgMessage.content);
                            ForwardMessageProto.ForwardMessages _forwardMessages = filterForwardMessages(forwardMessages, serverId, originPic);
                            MessageManager.get().setMessageEntity(filteredItem, _forwardMessages);
                            MessageManager.get().refreshMultipleMessageItemInfo(filteredItem);

                            baseItem = MessageManager.get().newMultipleMessageItem();
                            localItem = baseItem;
                            IMsgItem multipleItem = MessageManager.get().createCollectionMessageItem(baseItem, conversationId, baseMsgMessage, 0, senderId, time);
                            localItem = multipleItem;
                            MessageManager.get().setMessageEntity(multipleItem, forwardMessages);
                            MessageManager.get().refreshMultipleMessageItemInfo(multipleItem);
                        } catch (Exception e) {
                            Logger3.error(TAG, "exception e=", e);
                        }
                        break;
                    }

                    case 6: {
                        try {
                            // The parsed location is also kept in the locationMessage field.
                            locationMessage = WwRichmessage.LocationMessage.parseFrom(baseMsgMessage.content);
                            IMsgItem locationItem = MessageManager.get().createBaseItem(null, conversationId, baseMsgMessage, 0, senderId, time);
                            localItem = locationItem;
                            locationItem.setLocationMessages(locationMessage);
                            tempItem = locationItem;
                        } catch (Exception e) {
                            Logger7.d(TAG, "exception e=", e);
                            tempItem = null;
                        }
                        break;
                    }

                    case 13: {
                        try {
                            LinkMessageProto.LinkMessage linkMessage = LinkMessageProto.LinkMessage.parseFrom(baseMsgMessage.content);
                            IMsgItem linkItem = MessageManager.get().createBaseItem(null, conversationId, baseMsgMessage, 0, senderId, time);
                            localItem = linkItem;
                            linkItem.setLinkMessages(linkMessage);
                            tempItem = linkItem;
                        } catch (Exception e) {
                            Logger7.d(TAG, "exception e=", e);
                            tempItem = null;
                        }
                        break;
                    }

                    // On failure, localItem keeps whatever notice item existed before the
                    // exception, possibly null.
                    case 570:
                    case 656: {
                        IMsgItem noticeItem = null;
                        try {
                            RoomDocNoticeProto.RoomDocNotice notice = RoomDocNoticeProto.RoomDocNotice.parseFrom(baseMsgMessage.content);
                            noticeItem = MessageManager.get().newDocNoticeMessageItem();
                            noticeItem = MessageManager.get().createCollectionMessageItem(noticeItem, conversationId, baseMsgMessage, 0, senderId, time);
                            localItem = noticeItem;
                            MessageManager.get().setMessageEntity(noticeItem, notice);
                            tempItem = noticeItem;
                        } catch (Exception e) {
                            Log.d(TAG, "exception e=", e);
                            localItem = noticeItem;
                            tempItem = null;
                        }
                        break;
                    }

                    case 9:
                    case 16:
                    case 21:
                    case 50: {
                        IMsgItem voiceItem = null;
                        try {
                            voiceItem = MessageManager.get().createBaseItem(MessageManager.get().newVoiceMessageItem(), conversationId,
                                    baseMsgMessage, 0, senderId, time);
                            WwRichmessage.FileMessage localFileMessage = WwRichmessage.FileMessage.parseFrom(baseMsgMessage.content);
                            String favMailId = StringUtils3.bytesToString(localFileMessage.fileId);
                            byte[] aeysKey = localFileMessage.aesKey;
                            // A mapped newMailId supplies the key and, when positive, the content
                            // type, but the file id and key are written back only with replaceIds.
                            if (favMapByKey.get(favMailId) != null && !StringUtils3.isBlankString(favMapByKey.get(favMailId).newMailId)) {
                                aeysKey = favMapByKey.get(favMailId).aeskey;
                                if (favMapByKey.get(favMailId).msgContentType > 0) {
                                    voiceItem.setContentType(favMapByKey.get(favMailId).msgContentType);
                                    contentReplaced = true;
                                }
                                favMailId = favMapByKey.get(favMailId).newMailId;
                            }
                            if (replaceIds) {
                                localFileMessage.fileId = favMailId.getBytes();
                                localFileMessage.aesKey = aeysKey;
                                localFileMessage.fileName = localFileMessage.fileName;
                                Logger7.trace(TAG, MessageManager.get().get_TAG_FileMsgSizeAssigned(), "parseMsg 955 size", localFileMessage.size);
                                localFileMessage.size = localFileMessage.size;
                                localFileMessage.width = localFileMessage.width;
                                localFileMessage.height = localFileMessage.height;
                                localFileMessage.voiceTime = localFileMessage.voiceTime;
                            }
                            voiceItem.setFileContent(localFileMessage);
                            logFileLoad(String.valueOf(baseMsgMessage.contentType), StringUtils3.bytesToString(localFileMessage.fileId),
                                    StringUtils3.bytesToString(localFileMessage.aesKey), "", serverId);
                            localItem = voiceItem;
                            tempItem = voiceItem;
                        } catch (Exception e) {
                            Logger7.d(TAG, "exception e=", e);
                            localItem = voiceItem;
                        }
                        break;
                    }

                    // Type 101 pre-creates its own item classes and falls into the image path,
                    // which creates default image items only for the slots still empty.
                    case 101:
                        baseItem = MessageManager.get().newWechatImageMessageItem();
                        localItem = baseItem;
                        imageTempItem = MessageManager.get().newWechatImageMessageItem();
                        // fall through
                    case 7:
                    case 14:
                    case 19:
                    case 48: {
                        IMsgItem imageItem = null;
                        try {
                            WwRichmessage.FileMessage fileMessage = MessageManager.get().parseAsFileMessage(baseMsgMessage);
                            if (null == localItem) {
                                baseItem = MessageManager.get().newImageMessageItem();
                                localItem = baseItem;
                            }
                            if (null == imageTempItem) {
                                imageTempItem = MessageManager.get().newImageMessageItem();
                            }
                            imageItem = MessageManager.get().createBaseItem(baseItem,
                                    conversationId, baseMsgMessage, 0, senderId, time);

                            // Image ids are swapped when replaceIds is set or originPic is not;
                            // otherwise the stored payload is used as it is.
                            if (replaceIds || !originPic) {
                                int imageType = baseMsgMessage.contentType;
                                // Type 48 clears the URL, zeroes voiceTime and swaps each of the
                                // three file ids for its map's newMailId when that is non-empty.
                                if (imageType == 48) {
                                    WwCollection.WWFavMap targetMap = favMapByKey.get(StringUtils3.bytesToString(fileMessage.fileId));
                                    WwCollection.WWFavMap targetMap2 = favMapByKey.get(StringUtils3.bytesToString(fileMessage.midThumbnailFileId));
                                    WwCollection.WWFavMap targetMap3 = favMapByKey.get(StringUtils3.bytesToString(fileMessage.thumbnailFileId));

                                    imageItem.setContentType(48);
                                    contentReplaced = true;
                                    Logger7.d("parseMsg", "after targetMap.newPicUrl used kContentImageWWFTNEncrypt");

                                    fileMessage.aesKey = fileMessage.aesKey;
                                    fileMessage.url = new byte[0];
                                    fileMessage.fileName = fileMessage.fileName;
                                    Logger7.trace(TAG, MessageManager.get().get_TAG_FileMsgSizeAssigned(), "parseMsg 676 size", fileMessage.size);
                                    fileMessage.size = fileMessage.size;
                                    fileMessage.width = fileMessage.width;
                                    fileMessage.height = fileMessage.height;
                                    fileMessage.voiceTime = 0;

                                    fileMessage.fileId = fileMessage.fileId;
                                    if (null != targetMap && null != targetMap.newMailId && 0 < targetMap.newMailId.length()) {
                                        fileMessage.fileId = StringUtils3.toUtf8Bytes(targetMap.newMailId);
                                    }

                                    fileMessage.thumbnailFileId = fileMessage.thumbnailFileId;
                                    if (null != targetMap3 && null != targetMap3.newMailId && 0 < targetMap3.newMailId.length()) {
                                        fileMessage.thumbnailFileId = StringUtils3.toUtf8Bytes(targetMap3.newMailId);
                                    }

                                    fileMessage.midThumbnailFileId = fileMessage.midThumbnailFileId;
                                    if (null != targetMap2 && null != targetMap2.newMailId && 0 < targetMap2.newMailId.length()) {
                                        fileMessage.midThumbnailFileId = StringUtils3.toUtf8Bytes(targetMap2.newMailId);
                                    }
                                } else {
                                    WwCollection.WWFavMap targetMap;
                                    // Types 14 and 19 look up their map by file id, the others by
                                    // URL. A map with a newPicUrl supplies URL, key and type, and
                                    // a map of type 48 additionally switches to its three new
                                    // picture ids.
                                    if (imageType != 14 && imageType != 19) {
                                        targetMap = favMapByKey.get(StringUtils3.bytesToString(fileMessage.url));
                                    } else {
                                        targetMap = favMapByKey.get(StringUtils3.bytesToString(fileMessage.fileId));
                                    }

                                    byte[] aeysKey = fileMessage.aesKey;
                                    if (null != targetMap && !StringUtils3.isBlankString(targetMap.newPicUrl)) {
                                        aeysKey = targetMap.aeskey;
                                        if (targetMap.msgContentType > 0) {
                                            imageItem.setContentType(targetMap.msgContentType);
                                            contentReplaced = true;
                                        }
                                        Logger7.d("parseMsg", "before targetMap.newPicUrl used baseMsg.contentType: ", baseMsgMessage.contentType, targetMap.msgContentType);
                                        fileMessage.aesKey = aeysKey;
                                        fileMessage.url = targetMap.newPicUrl.getBytes();
                                        fileMessage.fileName = fileMessage.fileName;
                                        Logger7.trace(
                                                TAG,
                                                MessageManager.get().get_TAG_FileMsgSizeAssigned(),
                                                "parseMsg 714 size",
                                                fileMessage.size);
                                        fileMessage.size = fileMessage.size;
                                        fileMessage.width = fileMessage.width;
                                        fileMessage.height = fileMessage.height;
                                        fileMessage.voiceTime = 0;
                                    }

                                    if (null != targetMap && targetMap.msgContentType == 48) {
                                        imageItem.setContentType(targetMap.msgContentType);
                                        contentReplaced = true;
                                        Logger7.d("parseMsg", "after targetMap.newPicUrl used", baseMsgMessage.contentType);

                                        fileMessage.aesKey = aeysKey;
                                        fileMessage.url = fileMessage.url;
                                        fileMessage.fileName = fileMessage.fileName;
                                        Logger7.trace(
                                                TAG,
                                                MessageManager.get().get_TAG_FileMsgSizeAssigned(),
                                                "parseMsg 730 size",
                                                fileMessage.size);
                                        fileMessage.size = fileMessage.size;
                                        fileMessage.width = fileMessage.width;
                                        fileMessage.height = fileMessage.height;
                                        fileMessage.voiceTime = 0;

                                        fileMessage.fileId = StringUtils3.toUtf8Bytes(targetMap.newPicMailIdFULLSIZEIMAGE);
                                        fileMessage.thumbnailFileId = StringUtils3.toUtf8Bytes(targetMap.newPicMailIdTHUMBIMAGE);
                                        fileMessage.midThumbnailFileId = StringUtils3.toUtf8Bytes(targetMap.newPicMailIdIMAGE);
                                    }
                                }
                            }

                            logFileLoad(String.valueOf(baseMsgMessage.contentType), StringUtils3.bytesToString(fileMessage.fileId),
                                    StringUtils3.bytesToString(fileMessage.aesKey),
                                    StringUtils3.bytesToString(fileMessage.url), serverId);

                            imageItem.setImageContent(fileMessage);
                            localItem = imageItem;
                            tempItem = imageItem;
                        } catch (Exception e) {
                            if (imageItem != null) {
                                localItem = imageItem;
                            }
                            Logger7.d(TAG, "exception e=", e);
                            tempItem = imageTempItem;
                        }
                        break;
                    }

                    // Type 103 pre-creates its item classes and falls into the video path.
                    case 103:
                        baseItem = MessageManager.get().newWechatVideoMessageItem();
                        localItem = baseItem;
                        tempItem = MessageManager.get().newWechatVideoMessageItem();
                        // fall through
                    case 5:
                    case 17:
                    case 22:
                    case 23:
                    case 51: {
                        IMsgItem videoItem = null;
                        IMsgItem otherLocalItem = null;
                        try {
                            WwRichmessage.VideoMessage videoMessage = WwRichmessage.VideoMessage.parseFrom(baseMsgMessage.content);
                            String previewImgUrl = StringUtils3.bytesToString(videoMessage.previewImgUrl);
                            String videoUrl = StringUtils3.bytesToString(videoMessage.videoId);
                            byte[] videoAeskey = videoMessage.aesKey;
                            String thumbPreviewImgUrl = StringUtils3.bytesToString(videoMessage.thumbnailFileId);
                            IMsg localImpl = MessageManager.get();

                            // A default video item class is created only when the fallthrough did
                            // not provide one.
                            if (null == localItem) {
                                baseItem = MessageManager.get().newVideoMessageItem();
                            }
                            videoItem = localImpl.createBaseItem(baseItem, conversationId, baseMsgMessage, 0, senderId, time);

                            // 257 表示本地视频已存在
                            int isExistVideo = FileDownloadManager.get().getFileState(videoUrl, videoUrl,
                                    MessageManager.get().getVideoName(videoUrl), videoMessage.size, videoAeskey) != 257 ? 0 : 1;

                            String thumbImgUrl;
                            // thumbImgUrl is the preview URL with "/0" appended unless already
                            // present; it is the map key for the preview image of ordinary videos.
                            if (!previewImgUrl.endsWith("/0")) {
                                thumbImgUrl = previewImgUrl + "/0";
                            } else {
                                thumbImgUrl = previewImgUrl;
                            }

                            // Unlike images, video ids are swapped regardless of replaceIds. Type
                            // 51 clears the key and takes new video and thumbnail ids; type 23
                            // becomes 5 when its map has both a new URL and a new id. Other types
                            // take a new preview URL and a new id, key and type from their maps. A
                            // map of type 51, found by the resolved id or by the preview key,
                            // overrides all of that.
                            int videoType = baseMsgMessage.contentType;
                            if (videoType == 51) {
                                WwCollection.WWFavMap fileMap = favMapByKey.get(StringUtils3.bytesToString(videoMessage.videoId));
                                WwCollection.WWFavMap filePreviewImgMap = favMapByKey.get(StringUtils3.bytesToString(videoMessage.thumbnailFileId));
                                videoAeskey = new byte[0];
                                if (null != fileMap && null != fileMap.newMailId && 0 < fileMap.newMailId.length())
                                    videoUrl = fileMap.newMailId;

                                if (null != filePreviewImgMap && null != filePreviewImgMap.newMailId && 0 < filePreviewImgMap.newMailId.length())
                                    thumbPreviewImgUrl = filePreviewImgMap.newMailId;

                                videoItem.setContentType(51);
                                contentReplaced = true;
                            } else {
                                if (videoType == 23) {
                                    if (null != favMapByKey.get(videoUrl) && !StringUtils3.isBlankString(favMapByKey.get(videoUrl).newPicUrl)
                                            && !StringUtils3.isBlankString(favMapByKey.get(videoUrl).newMailId)) {
                                        previewImgUrl = favMapByKey.get(videoUrl).newPicUrl;
                                        videoUrl = favMapByKey.get(videoUrl).newMailId;
                                        videoItem.setContentType(5);
                                        contentReplaced = true;
                                    }
                                } else {
                                    if (null != favMapByKey.get(thumbImgUrl) && !StringUtils3.isBlankString(favMapByKey.get(thumbImgUrl).newPicUrl)) {
                                        previewImgUrl = favMapByKey.get(thumbImgUrl).newPicUrl;
                                    }

                                    if (null != favMapByKey.get(videoUrl) && !StringUtils3.isBlankString(favMapByKey.get(videoUrl).newMailId)) {
                                        videoAeskey = favMapByKey.get(videoUrl).aeskey;
                                        if (0 < favMapByKey.get(videoUrl).msgContentType) {
                                            videoItem.setContentType(favMapByKey.get(videoUrl).msgContentType);
                                            contentReplaced = true;
                                        }
                                        videoUrl = favMapByKey.get(videoUrl).newMailId;
                                    }
                                }

                                WwCollection.WWFavMap localFavMap = favMapByKey.get(videoUrl);
                                if (localFavMap == null) localFavMap = favMapByKey.get(thumbImgUrl);
                                if (null != localFavMap && 51 == localFavMap.msgContentType) {
                                    videoUrl = localFavMap.newMailId;
                                    thumbPreviewImgUrl = localFavMap.newPicMailIdTHUMBIMAGE;
                                    videoItem.setContentType(localFavMap.msgContentType);
                                    contentReplaced = true;
                                }
                            }

                            // this.videoMessage and videoMessage are the same object from here on,
                            // so each write below changes both.
                            this.videoMessage = videoMessage;
                            videoMessage.videoId = videoUrl.getBytes();
                            this.videoMessage.aesKey = videoAeskey;
                            this.videoMessage.size = videoMessage.size;
                            this.videoMessage.videoWidth = videoMessage.videoWidth;
                            this.videoMessage.videoHeight = videoMessage.videoHeight;
                            this.videoMessage.videoDuration = videoMessage.videoDuration;
                            this.videoMessage.previewImgUrl = StringUtils3.toUtf8Bytes(previewImgUrl);
                            this.videoMessage.thumbnailFileId = StringUtils3.toUtf8Bytes(thumbPreviewImgUrl);
                            this.videoMessage.url = videoMessage.url;

                            // The companion item reuses the pre-created one when present, and
                            // copies the final content type from videoItem.
                            IMsgItem otherItem = (null == tempItem) ? MessageManager.get().newVideoMessageItem() : tempItem;
                            otherLocalItem = MessageManager.get().createBaseItem(otherItem,
                                    conversationId, baseMsgMessage, 0, senderId, time);
                            otherLocalItem.setContentType(videoItem.getContentType());
                            otherLocalItem.setVideoContent(this.videoMessage);

                            // With originPic set and the video already local, the preview string
                            // is checked as a file path before being written back to the payload.
                            if (originPic && isExistVideo != 0) {
                                String localPreviewUrl = StringUtils3.bytesToString(videoMessage.previewImgUrl);
                                if (FileUtil.fileExists(localPreviewUrl)) {
                                    previewImgUrl = localPreviewUrl;
                                }
                                videoMessage.previewImgUrl = StringUtils3.toUtf8BytesOrNull(previewImgUrl);
                                logFileLoad(String.valueOf(baseMsgMessage.contentType), StringUtils3.bytesToString(videoMessage.videoId),
                                        StringUtils3.bytesToString(videoMessage.aesKey),
                                        previewImgUrl,
                                        serverId);
                                videoItem.setVideoContent(videoMessage);
                            } else {
                                logFileLoad(String.valueOf(baseMsgMessage.contentType), StringUtils3.bytesToString(this.videoMessage.videoId),
                                        StringUtils3.bytesToString(this.videoMessage.aesKey),
                                        StringUtils3.bytesToString(this.videoMessage.previewImgUrl),
                                        serverId);
                                videoItem.setVideoContent(this.videoMessage);
                            }

                            localItem = videoItem;
                            tempItem = otherLocalItem;
                        } catch (Exception e) {
                            if (videoItem != null) {
                                localItem = videoItem;
                            }
                            if (otherLocalItem != null) {
                                tempItem = otherLocalItem;
                            }
                            Logger7.d(TAG, "exception e=", e);
                        }
                        break;
                    }

                    // Type 102 pre-creates its item classes and falls into the file path.
                    case 102:
                        baseItem = MessageManager.get().newWechatFileMessageItem();
                        localItem = baseItem;
                        tempItem = MessageManager.get().newWechatFileMessageItem();
                        // fall through
                    case 8:
                    case 15:
                    case 20:
                    case 49:
                    case 221: {
                        // Default file item classes fill only the slots the fallthrough left
                        // empty.
                        if (null == localItem) {
                            baseItem = MessageManager.get().newFileMessageItem();
                            localItem = baseItem;
                        }
                        if (null == tempItem) {
                            tempItem = MessageManager.get().newFileMessageItem();
                        }

                        IMsgItem fileItem = null;
                        try {
                            WwRichmessage.FileMessage localFileMessage = MessageManager.get().parseAsFileMessage(baseMsgMessage);
                            fileItem = MessageManager.get().createBaseItem(baseItem, conversationId, baseMsgMessage,
                                    0, senderId, time);
                            byte[] aeysKey = localFileMessage.aesKey;
                            // 257 表示本地文件已存在
                            int localExistFile = FileDownloadManager.get().getFileState(StringUtils3.bytesToString(localFileMessage.fileId),
                                    StringUtils3.bytesToString(localFileMessage.fileId), StringUtils3.bytesToString(localFileMessage.fileName),
                                    localFileMessage.size, localFileMessage.aesKey) != 257 ? 0 : 1;
                            String favMailId = StringUtils3.bytesToString(localFileMessage.fileId);
                            // A mapped newMailId replaces the file id. Its key replaces the stored
                            // one only when non-empty, and a positive map type replaces the
                            // content type.
                            WwCollection.WWFavMap targetMap = favMapByKey.get(favMailId);
                            if (null != targetMap && !StringUtils3.isBlankString(targetMap.newMailId)) {
                                byte[] mapAesKey = targetMap.aeskey;
                                if (null != mapAesKey && 0 != mapAesKey.length) {
                                    aeysKey = mapAesKey;
                                }
                                if (0 < targetMap.msgContentType) {
                                    fileItem.setContentType(targetMap.msgContentType);
                                    contentReplaced = true;
                                }
                                favMailId = targetMap.newMailId;
                            }

                            // this.fileMessage and localFileMessage are one object, so the new id
                            // and key and the zeroed width, height and voiceTime reach both items
                            // given the payload below.
                            this.fileMessage = localFileMessage;
                            localFileMessage.fileId = favMailId.getBytes();
                            this.fileMessage.aesKey = aeysKey;
                            this.fileMessage.fileName = localFileMessage.fileName;
                            Logger7.trace(TAG, MessageManager.get().get_TAG_FileMsgSizeAssigned(), "parseMsg 783 size", localFileMessage.size);
                            this.fileMessage.size = localFileMessage.size;
                            this.fileMessage.width = 0;
                            this.fileMessage.height = 0;
                            this.fileMessage.voiceTime = 0;

                            // The companion file item gets the same payload and the final content
                            // type.
                            IMsgItem otherItem = MessageManager.get().createBaseItem(tempItem, conversationId, baseMsgMessage,
                                    0, senderId, time);
                            tempItem = otherItem;
                            otherItem.setContentType(fileItem.getContentType());
                            otherItem.setFileContent(this.fileMessage);

                            if (originPic && localExistFile == 1) {
                                fileItem.setFileContent(localFileMessage);
                                logFileLoad(String.valueOf(baseMsgMessage.contentType), StringUtils3.bytesToString(localFileMessage.fileId),
                                        StringUtils3.bytesToString(localFileMessage.aesKey),
                                        StringUtils3.bytesToString(localFileMessage.url), serverId);
                            } else {
                                fileItem.setFileContent(this.fileMessage);
                                logFileLoad(String.valueOf(baseMsgMessage.contentType), StringUtils3.bytesToString(this.fileMessage.fileId),
                                        StringUtils3.bytesToString(this.fileMessage.aesKey),
                                        StringUtils3.bytesToString(this.fileMessage.url),
                                        serverId);
                            }
                            localItem = fileItem;
                        } catch (Exception e) {
                            if (fileItem != null) {
                                localItem = fileItem;
                            }
                            Logger7.d(TAG, "exception e=", e);
                        }
                        break;
                    }

                    // Other new-user types get a generic item whose content is refreshed from the
                    // message.
                    default: {
                        IMsgItem defaultItem = null;
                        try {
                            defaultItem = MessageManager.get().createBaseItem(null, conversationId, baseMsgMessage, 0, senderId, time);
                            localItem = defaultItem;
                        } catch (Exception e) {
                            Logger7.d(TAG, "exception e=", e);
                        }
                        if (localItem != null) {
                            defaultItem.refreshContent();
                        }
                        tempItem = defaultItem;
                        break;
                    }
                }
            } else {
                WwRichmessageBase.RichMessage richMsg = null;
                try {
                    richMsg = WwRichmessageBase.RichMessage.parseFrom(baseMsgMessage.content);
                } catch (Exception e) {
                    Logger7.d(TAG, "exception e=", e);
                }

                // 富文本解析失败时不再处理后续内容
                if (null == richMsg) {
                    break contentLoop;
                }
                // Rich text becomes a rich-text item marked as coming from favorites, which serves
                // as both the local and the temp item.
                IMsgItem _localItem = MessageManager.get().newRichTextMessageItem();
                IMsgItem richItem = MessageManager.get().createBaseItem(_localItem,
                        conversationId, baseMsgMessage, 0, senderId, time);
                localItem = richItem;
                MessageManager.get().setRichTextMessageItemIsFromMyFavorite(richItem);
                MessageManager.get().setMessageEntity(richItem, richMsg);
                tempItem = richItem;
            }

            // items is created even when this entry produced no local item.
            if (null == items) {
                items = new ArrayList<>();
            }
            if (null != localItem) {
                // Brief-info names are assigned in order while they last; later items keep their
                // own sender names.
                if (userBriefIndex < WwUtil.lengthOf(briefInfo)) {
                    localItem.setSenderName(briefInfo[userBriefIndex].userName);
                    ++userBriefIndex;
                }
                items.add(localItem);
            }
            // Overwritten on every pass, so only the last entry's temp item survives, even when it
            // is null.
            secondaryItem = tempItem;
        }

        // primaryItem is replaced only when at least one item was rebuilt; otherwise it keeps its
        // earlier value.
        if (null != items && items.size() > 0) {
            primaryItem = items.get(0);
        }
    }
}
