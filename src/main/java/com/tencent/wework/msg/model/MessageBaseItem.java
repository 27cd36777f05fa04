/*
 * Models one chat message for display and ordering. It holds the visible fields: content, summary,
 * types, status, flag, sequence, send time and sender. Identity sits in a MessageID that is
 * created on first use, and conversation id and type sit in the ConversationID reached through it,
 * so every id setter writes into that one shared object. The announcement, emoji, forward, clock
 * and H5 accessors return empty defaults that subclasses may override. Ordering comes from
 * doCompare, shared by compareTo and DisplayOrderComparator. Static helpers decide whether a
 * sender is the login user and look up conversations.
 */
package com.tencent.wework.msg.model;

import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ContentResult;
import unnamed.ConversationManager2;
import unnamed.H5Context;
import unnamed.StringUtil3;
import unnamed.WeworkMember;

public abstract class MessageBaseItem implements IMessageItem, Comparable<MessageBaseItem>
{
    /**
     * The field is public and may be assigned null directly, so getContent also passes it through
     * emptyIfNull rather than trusting setContent alone.
     */
    public CharSequence content = "";
    public int contentType = 0;
    /**
     * -1 means no display order; doCompare ignores this number unless both items hold a value
     * above -1.
     */
    public int displaySequenceNo = -1; // 信息列表排序号
    public long sequence = 0; // 信息序列号
    public long senderId = 0;
    public int status = 0;
    public int flag = 0;
    public int mCodeLanguageType = 0;
    public CharSequence summary = "";
    public int viewType = 4;
    public long sendTime;

    public WwConversation.Conversation fromConversation;
    public MessageID messageId;

    public Message message;

    /**
     * Copies only identity and timing: local and remote message id, send time, sender and
     * conversation local id. Content, types, status, flag, sub id, conversation type and remote
     * conversation id stay as they were on this item.
     */
    public void copyFrom(MessageBaseItem item)
    {
        this.setLocalId(item.getLocalId());
        this.setRemoteId(item.getRemoteId());
        this.setSendTime(item.getSendTime());
        this.setSenderId(item.getSenderId());
        this.setConversationId(item.getConversationId());
    }

    /**
     * Subclasses build their own content here; this class never calls it.
     */
    public abstract ContentResult doRefreshContent();

    @Override
    public final CharSequence getContent()
    {
        return StringUtil3.emptyIfNull(content);
    }

    @Override
    public final int getContentType()
    {
        return contentType;
    }

    @Override
    public final ConversationID getConversationID()
    {
        // Goes through getMessageID, so the conversation getters and setters below work even
        // before any id has been set.
        return getMessageID().getConversationID();
    }

    @Override
    public final long getConversationId()
    {
        return getConversationID().getLocalId();
    }

    @Override
    public final int getConversationType()
    {
        return getConversationID().getType();
    }

    public final int getDisplaySeqenceNo()
    {
        return displaySequenceNo;
    }

    @Override
    public final int getFlag()
    {
        return flag;
    }

    public final WwConversation.Conversation getFromConversation()
    {
        return fromConversation;
    }

    @Override
    public final long getId()
    {
        return getLocalId();
    }

    @Override
    public CharSequence getInputContent()
    {
        return getContent();
    }

    @Override
    public final long getLocalId()
    {
        return getMessageID().getLocalId();
    }

    @Override
    public final Message getMessage() {
        return this.message;
    }

    @Override
    public final MessageID getMessageID()
    {
        // Creates an empty MessageID on the first call and keeps it, so later id reads and writes
        // all touch the same instance.
        return messageId != null ? messageId : (messageId = new MessageID());
    }

    public WwMessage.Message getMessageInfo()
    {
        // With no attached Message this returns a fresh empty proto on every call, so changes made
        // to that result are lost.
        WwMessage.Message messageInfo = new WwMessage.Message();
        return getMessage() != null ? getMessage().getInfo() : messageInfo;
    }

    @Override
    public final Message getOriginalMessage() {
        return this.getMessage();
    }

    @Override
    public List<CharSequence> getReferenceContent() {
        // Returns a new, empty, read-only list on each call; adding to it throws.
        return Collections.unmodifiableList(new ArrayList<CharSequence>());
    }

    @Override
    public final long getRemoteConversationId()
    {
        return getConversationID().getRemoteId();
    }

    @Override
    public final long getRemoteId()
    {
        return getMessageID().getRemoteId();
    }

    @Override
    public final long getSendTime()
    {
        return sendTime;
    }

    @Override
    public long getSenderId()
    {
        return senderId;
    }

    @Override
    public final long getSeqence()
    {
        return sequence;
    }

    @Override
    public int getSourceConversationType()
    {
        // Subclasses may override this; the default returns the type of the conversation the item
        // is in.
        return getConversationType(); // 默认是当前会话类型
    }

    @Override
    public final int getStatus()
    {
        return status;
    }

    @Override
    public final int getSubId()
    {
        return getMessageID().getSubId();
    }

    @Override
    public CharSequence getSummary()
    {
        return StringUtil3.emptyIfNull(summary);
    }

    @Override
    public final int getViewType()
    {
        return viewType;
    }

    public abstract int getViewType(boolean isMock);

    @Override
    public boolean isAnnouncementSecurity() {
        return false;
    }

    public int getmCodeLanguageType() {
        return mCodeLanguageType;
    }

    @Override
    public boolean isOutgoing()
    {
        // An item is outgoing when its sender is the login user; see the static overloads below.
        return isOutgoing(getSenderId());
    }

    // 外发消息：设置了全局开关时以开关为准，否则以没有远端 id 判定为发送失败
    public final boolean isServerSendFailed()
    {
        if (isOutgoing())
        {
            // For example, an outgoing item with remote id 0 reports failed while the flag is
            // null, but reports not failed once the flag is set to false, whatever its remote id.
            return serverSendFailedFlag != null ? serverSendFailedFlag : getRemoteId() == 0;
        }
        return false;
    }

    public void setContent(CharSequence content2)
    {
        // Stores "" instead of null, so getContent never returns null.
        content = StringUtil3.emptyIfNull(content2);
    }

    @Override
    public final void setContentType(int type)
    {
        contentType = type;
    }

    @Override
    public final void setConversationId(long conversationId)
    {
        getConversationID().setLocalId(conversationId);
    }

    public final void setConversationType(int conversationType)
    {
        getConversationID().setType(conversationType);
    }

    public final void setDisplaySeqenceNo(int displaySeqNo)
    {
        displaySequenceNo = displaySeqNo;
    }

    @Override
    public void setEmojiContent(
            WwRichmessage.EmotionMessage emojiMessage, boolean upload, boolean isSendImmediately)
    {
    }

    @Override
    public void setEmojiInfo(EmojiInfo emojiInfo)
    {
    }

    public void setFlag(int flag2)
    {
        flag = flag2;
    }

    public final void setFromConversation(WwConversation.Conversation c)
    {
        // A null conversation is ignored, which keeps the previous conversation and its ids.
        if (c == null)
        {
            return;
        }
        fromConversation = c;
        if (fromConversation != null)
        {
            // Mirrors the conversation's local id, remote id and type into ConversationID, so
            // getConversationId, getRemoteConversationId and getConversationType reflect it.
            getConversationID().setLocalId(fromConversation.id);
            getConversationID().setRemoteId(fromConversation.remoteId);
            getConversationID().setType(fromConversation.type);
        }
    }

    public final void setLocalId(long localId)
    {
        getMessageID().setLocalId(localId);
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * A plain holder; nothing in this class reads it besides its getter.
     */
    public long refRemoteMsgId;

    public void setRefRemoteMsgId(long x)
    {
        this.refRemoteMsgId = x;
    }
    public long getRefRemoteMsgId()
    {
        return refRemoteMsgId;
    }

    public final void setRemoteConversationId(long remoteConversationId)
    {
        getConversationID().setRemoteId(remoteConversationId);
    }

    public final void setRemoteId(long remoteId)
    {
        getMessageID().setRemoteId(remoteId);
    }

    @Override
    public final void setSendTime(long sendTime2)
    {
        sendTime = sendTime2;
    }

    @Override
    public final void setSenderId(long senderId2)
    {
        senderId = senderId2;
    }

    public final void setSequence(long sequence2)
    {
        sequence = sequence2;
    }

    public final void setStauts(int status2)
    {
        status = status2;
    }

    public final void setSubId(int subId)
    {
        getMessageID().setSubId(subId);
    }

    public void setSummary(CharSequence summary2)
    {
        summary = StringUtil3.emptyIfNull(summary2);
    }

    public final void setViewType(int viewType2)
    {
        viewType = viewType2;
    }

    public void setmCodeLanguageType(int mCodeLanguageType) {
        this.mCodeLanguageType = mCodeLanguageType;
    }

    public CharSequence optionalContent = null;

    /**
     * These announcement defaults return null, except the final URL, which returns "".
     */
    @Override
    public String getAnnouncementAbstract()
    {
        return null;
    }

    @Override
    public int getAnnouncementAttachmentCount()
    {
        return 0;
    }

    @Override
    public String getAnnouncementFinalUrl()
    {
        return "";
    }

    @Override
    public String getAnnouncementID()
    {
        return null;
    }

    @Override
    public String getAnnouncementNewUrl()
    {
        return null;
    }

    @Override
    public String getAnnouncementPicUrl()
    {
        return null;
    }

    @Override
    public String getAnnouncementSenderName()
    {
        return null;
    }

    @Override
    public String getAnnouncementTitle()
    {
        return null;
    }

    /**
     * From here to getH5RepresentString, each accessor returns 0, "" or null until a subclass
     * overrides it.
     */
    @Override
    public int getAtAllCount()
    {
        return 0;
    }

    @Override
    public int getAtMeCount()
    {
        return 0;
    }

    @Override
    public CharSequence getClockDesc()
    {
        return "";
    }

    @Override
    public int getClockState()
    {
        return 0;
    }

    @Override
    public EmojiInfo getEmojiInfo()
    {
        return null;
    }

    @Override
    public WwRichmessage.EmotionMessage getEmotionMsg()
    {
        return null;
    }

    @Override
    public String getForwardMessageTitle()
    {
        return "";
    }

    @Override
    public ForwardMessageProto.ForwardMessages getForwardMessages()
    {
        return null;
    }

    @Override
    public CharSequence getH5RepresentString(H5Context context, int option)
    {
        return "";
    }

    /**
     * Natural order never uses display sequence; only DisplayOrderComparator with its flag set
     * does.
     */
    @Override
    public int compareTo(MessageBaseItem another)
    {
        return doCompare(this, another, false);
    }

    /**
     * Applies keys in priority order: identity and nulls, then display sequence, then remote id,
     * then send time or local id, then sub id.
     */
    private static int doCompare(MessageBaseItem lhs, MessageBaseItem rhs, boolean needDisplayOrder)
    {
        if (lhs == rhs)
        {
            return 0;
        }
        // A null item sorts before any non-null item.
        if (lhs == null)
        {
            return -1;
        }
        if (rhs == null)
        {
            return 1;
        }
        // Display order decides only when it is enabled and both values are set and differ; for
        // example, 3 against 5 gives a negative result.
        if (needDisplayOrder
                && lhs.getDisplaySeqenceNo() != rhs.getDisplaySeqenceNo()
                && lhs.getDisplaySeqenceNo() > -1
                && rhs.getDisplaySeqenceNo() > -1)
        {
            return WwUtil.compare(lhs.getDisplaySeqenceNo(), rhs.getDisplaySeqenceNo());
        }
        // Once both items have a server id, remote id alone decides and the later keys are
        // skipped.
        if (lhs.getRemoteId() > 0 && rhs.getRemoteId() > 0)
        {
            return WwUtil.compare(lhs.getRemoteId(), rhs.getRemoteId());
        }
        int sendTimeCompare = 0;
        // Send time is used only when both times are positive and different. Equal times fall
        // through to local id; for example, times 100 and 100 with local ids 7 and 9 give a
        // negative result.
        if (lhs.getSendTime() > 0 && rhs.getSendTime() > 0 && lhs.getSendTime() != rhs.getSendTime())
        {
            sendTimeCompare = WwUtil.compare(lhs.getSendTime(), rhs.getSendTime());
        }
        else if (lhs.getLocalId() > 0 && rhs.getLocalId() > 0)
        {
            sendTimeCompare = WwUtil.compare(lhs.getLocalId(), rhs.getLocalId());
        }
        // Sub id breaks any remaining tie, so parts of one message keep their sub id order.
        return sendTimeCompare != 0 ? sendTimeCompare : WwUtil.compare(lhs.getSubId(), rhs.getSubId());
    }

    /**
     * The first argument is passed to findItemByRemoteId and to getUser. The result is true only
     * for a conversation of type 1 whose sender resolves to a user for whom isConversationApi is
     * true.
     */
    public static boolean isMessageItemAppUserSendInRoom(long conversationLocalId, long senderId)
    {
        ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(conversationLocalId);
        if (conversationItem == null || conversationItem.getConversationType() != 1)
        {
            return false;
        }

        WeworkMember weworkMember = ConversationManager2.getInstance().getUser(senderId, conversationLocalId);

        return weworkMember != null && weworkMember.getUser() != null && weworkMember.getUser().isConversationApi();
    }

    /**
     * Returns false when no conversation has this remote id.
     */
    public static boolean   isAppConversationWithHead(long conversationId)
    {
        ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
        return conversationItem != null && conversationItem.isAppWithHead();
    }

    /**
     * A null Message or null info counts as not outgoing.
     */
    public static boolean isOutgoing(Message m) {
        return m != null ? isOutgoing(m.getInfo()) : false;
    }

    public static boolean isOutgoing(WwMessage.Message m)
    {
        return m != null ? isOutgoing(m.sender) : false;
    }

    /**
     * The login-user check lives in MessageItem, so every outgoing test in this class depends on
     * it.
     */
    public static boolean isOutgoing(long senderId)
    {
        return MessageItem.isLoginUser(senderId);
    }

    /**
     * Sorts MessageItem lists with the same rules as compareTo; a true flag lets display sequence
     * decide first.
     */
    public static class DisplayOrderComparator implements Comparator<MessageItem>
    {
        public boolean displaySeq = false;
        public DisplayOrderComparator(boolean x)
        {
            displaySeq = x;
        }

        @Override
        public int compare(MessageItem obj1, MessageItem obj2)
        {
            return MessageBaseItem.doCompare(obj1, obj2, displaySeq);
        }
    }

    /**
     * Static, so one value applies to every item: null keeps the remote-id rule in
     * isServerSendFailed, while true or false overrides it for all outgoing items.
     */
    public static Boolean serverSendFailedFlag = null;
}
