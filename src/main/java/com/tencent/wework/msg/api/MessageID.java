/*
 * Identifies one chat message by a local id, a remote id and a sub id, plus a conversation id
 * created on first use, and carries it between Android components by Parcel or Java serialization.
 * The static factories fill one shared instance instead of allocating, so what they return is only
 * valid until the next factory call. Two ids count as the same message when their local ids match
 * or their positive remote ids match, in each case with equal sub ids.
 */
package com.tencent.wework.msg.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wecomponent.MK;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.weworklocal.foundation.model.Message;

import java.io.Serializable;

import unnamed.LogUtils;

public class MessageID
        implements Serializable, Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, which reads the fields back in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<MessageID> CREATOR = new Parcelable.Creator<MessageID>() {
        public MessageID createFromParcel(Parcel parcel) {
            return new MessageID(parcel);
        }

        public MessageID[] newArray(int size) {
            return new MessageID[size];
        }
    };
    public static final int DEFAULT_MESSAGE_SUB_ID = 0;
    // Shared instance handed out by getTemp; each call overwrites it.
    private static MessageID sTemp;
    public ConversationID mConversationID;
    private int mSubId = 0;
    private long mLocalId;
    private long mRemoteId;

    public MessageID() {
    }

    /**
     * Copies only the three ids, not the conversation id; a null source gives local 0, remote 0,
     * sub 0.
     */
    public MessageID(MessageID other) {
        this(other == null ? 0L : other.getLocalId(), other != null ? other.getRemoteId() : 0L,
                other == null ? 0 : other.getSubId());
    }

    public MessageID(long localId, int subId) {
        this(localId, 0L, subId);
    }

    /**
     * The sub id stays at its field default of 0.
     */
    public MessageID(long localId, long remoteId) {
        setLocalId(localId);
        setRemoteId(remoteId);
    }

    public MessageID(long localId, long remoteId, int subId) {
        setLocalId(localId);
        setRemoteId(remoteId);
        setSubId(subId);
    }

    /**
     * The read order (conversation, local, remote, sub) must match writeToParcel exactly, or every
     * later field is read from the wrong bytes.
     */
    public MessageID(Parcel parcel) {
        this.mConversationID = ((ConversationID) parcel.readParcelable(ConversationID.class.getClassLoader()));
        this.mLocalId = parcel.readLong();
        this.mRemoteId = parcel.readLong();
        this.mSubId = parcel.readInt();
    }

    /**
     * Looks the ids up through the IMsg service and returns the shared getTemp instance with sub
     * id 0, so a caller that keeps it must copy it first.
     */
    public static MessageID getMessageID(Message message) {
        return getTemp(MK.service(IMsg.class).getMessageId(message),
                MK.service(IMsg.class).getMessageRemoteId(message), 0);
    }

    public static MessageID getMessageID(WwMessage.Message message) {
        return getTemp(MK.service(IMsg.class).getMessageId(message),
                MK.service(IMsg.class).getMessageRemoteId(message), 0);
    }

    /**
     * Sets only the local and sub id, and the remote id keeps whatever the previous call left:
     * after getTemp(1, 9, 0), a call to getTemp(2, 0) yields local 2, remote 9, sub 0.
     */
    public static MessageID getTemp(long localId, int subId) {
        if (sTemp == null) {
            sTemp = new MessageID(0L, 0);
        }
        sTemp.setLocalId(localId);
        sTemp.setSubId(subId);
        return sTemp;
    }

    public static MessageID getTemp(long localId, long remoteId, int subId) {
        if (sTemp == null) {
            sTemp = new MessageID(0L, 0);
        }
        sTemp.setLocalId(localId);
        sTemp.setRemoteId(remoteId);
        sTemp.setSubId(subId);
        return sTemp;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares the local and sub id only, while equals(Object) can also match on the remote id.
     */
    public boolean equals(long localId, int subId) {
        return (getLocalId() == localId) && (getSubId() == subId);
    }

    public boolean equals(Object object) {
        if ((object instanceof MessageID)) {
            MessageID other = (MessageID) object;
            // Example: local 5, remote 9, sub 1 equals local 0, remote 9, sub 1 through the remote
            // branch, but a remote id of 0 never matches, so two unsent messages need equal local
            // ids.
            return ((other.getLocalId() == getLocalId()) && (other.getSubId() == getSubId())) || ((other.getRemoteId() > 0L) && (other.getRemoteId() == getRemoteId()) && (other.getSubId() == getSubId()));
        }
        // Anything that isn't a MessageID falls back to identity comparison.
        return super.equals(object);
    }

    public ConversationID getConversationID() {
        // Created on first access, so callers never get null, and even toString may allocate it.
        if (this.mConversationID == null) {
            this.mConversationID = new ConversationID(0, 0L);
        }
        return this.mConversationID;
    }

    public long getConversationLocalId() {
        return getConversationID().getLocalId();
    }

    public long getConversationRemoteId() {
        return getConversationID().getRemoteId();
    }

    public long getLocalId() {
        return this.mLocalId;
    }

    public long getRemoteId() {
        return this.mRemoteId;
    }

    public int getSubId() {
        return this.mSubId;
    }

    /**
     * Only the sub id is used, since equals may match on either the local id or the remote id:
     * local id 5 with sub id 2 gives 2.
     */
    public int hashCode() {
        long id;
        int subId;
        if (getLocalId() > 0L) {
            id = getLocalId();
            subId = getSubId();
            return subId;
        }
        id = getRemoteId();
        subId = getSubId();
        return subId;
    }

    /**
     * The sub id plays no part here: local 0, remote 0, sub 3 still counts as default.
     */
    public boolean isDefault() {
        return (this.mLocalId <= 0L) && (this.mRemoteId <= 0L);
    }

    public void setConversationID(ConversationID conversationId) {
        if (conversationId == null) {
            conversationId = new ConversationID(0L);
        }
        this.mConversationID = conversationId;
    }

    public void setConversationLocalId(long localId) {
        getConversationID().setLocalId(localId);
    }

    public void setConversationRemoteId(long remoteId) {
        getConversationID().setRemoteId(remoteId);
    }

    public void setConversationType(int type) {
        getConversationID().setType(type);
    }

    /**
     * Leaves the conversation id untouched.
     */
    public void setDefault() {
        this.mSubId = 0;
        this.mRemoteId = 0L;
        this.mLocalId = 0L;
    }

    public void setLocalId(long localId) {
        this.mLocalId = localId;
    }

    public void setRemoteId(long remoteId) {
        this.mRemoteId = remoteId;
    }

    public void setSubId(int subId) {
        this.mSubId = subId;
    }

    public String toString() {
        return LogUtils.logArgs("getConversationLocalId", getConversationLocalId(), "getConversationRemoteId",
                getConversationRemoteId(), "LocalId", getLocalId(), "RemoteId",
                getRemoteId(), "SubId", getSubId());
    }

    /**
     * A null conversation id is written as null and read back as null, then recreated on next
     * access.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.mConversationID, flags);
        parcel.writeLong(this.mLocalId);
        parcel.writeLong(this.mRemoteId);
        parcel.writeInt(this.mSubId);
    }
}
