/*
 * Identifies a conversation by type, local id, remote id and customer service id, and converts it
 * to and from parcels, protobuf conversations and messages, and JNI conversation keys. obtain,
 * obtainLocal, fromConversation, getTemp, fromPbConversation, fromPbMessage and fromMessage all
 * fill and return one shared static instance, which the next such call overwrites. A caller that
 * keeps an id must copy it with the copy constructor or copyFrom. build, fromRemoteId,
 * fromSceneType and the constructors return new objects. equals matches on local id when both ids
 * have one, and otherwise on remote id and type.
 */
package com.tencent.wework.msg.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.foundation.annotation.Export;
import com.tencent.wework.foundation.api.model.IConversation;
import com.tencent.wework.foundation.api.model.IMessage;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.weworklocal.foundation.model.Message;

import unnamed.StringUtils3;

@Export(types = {"mail", "local"})
public class ConversationID implements Parcelable {

    // Rebuilds an id through the Parcel constructor.
    public static final Parcelable.Creator<ConversationID> CREATOR = new Parcelable.Creator<ConversationID>() {

        @Override
        public ConversationID createFromParcel(Parcel parcel) {
            return new ConversationID(parcel);
        }

        @Override
        public ConversationID[] newArray(int i) {
            return new ConversationID[i];
        }
    };
    // The shared instance behind obtain, obtainLocal and the fromConversation and fromPb
    // factories; each of them changes it in place.
    private static ConversationID sConversationID;

    private boolean mIsSaas;

    private int mConversationType = 0;
    private long mConversationLocalId = 0;
    private long mConversationRemoteId = 0;
    private long mCustomerServiceId;

    // Reads in the order writeToParcel writes: type, local id, remote id. The customer service id
    // is not in the parcel and stays 0.
    public ConversationID(final Parcel parcel) {
        this.mConversationType = parcel.readInt();
        this.mConversationLocalId = parcel.readLong();
        this.mConversationRemoteId = parcel.readLong();
    }

    // Null gives an empty id. Scene type 1 gives type 1 with the scene id as the remote id, and
    // any other scene type uses the id as a local id with type 0.
    public static ConversationID fromSceneType(UserSceneType userSceneType) {
        if (userSceneType == null) {
            return new ConversationID(0L);
        } else if (userSceneType.getSceneType() == 1) {
            return new ConversationID(1, userSceneType.getId());
        }
        return new ConversationID(userSceneType.getId());
    }

    // Overwrites all four fields of the shared instance, clearing the customer service id to 0,
    // and returns it; the returned object changes with the next shared-instance call.
    public static ConversationID obtain(final int type, final long localId, final long remoteId) {

        if (sConversationID == null) {
            sConversationID = new ConversationID(type, localId, remoteId);
        }
        sConversationID.setType(type);
        sConversationID.setLocalId(localId);
        sConversationID.setRemoteId(remoteId);
        sConversationID.setCustomerServiceId(0L);
        return sConversationID;
    }

    /** A new id (not the shared one that obtain fills) of that type, local and remote id. */
    public static ConversationID build(final int type, final long localId, final long remoteId) {
        return new ConversationID(type, localId, remoteId);
    }

    /** A new id that knows the conversation only by its remote id. */
    public static ConversationID fromRemoteId(final long remoteId) {
        return new ConversationID(0, 0L, remoteId);
    }

    // reset clears the type, remote id and customer service id but leaves the local id, which is
    // set right after, so the result is type 0 with only a local id.
    public static ConversationID obtainLocal(final long localId) {

        if (sConversationID == null) {
            sConversationID = new ConversationID(0, localId, 0L);
        } else {
            sConversationID.reset();
        }
        sConversationID.setLocalId(localId);
        return sConversationID;
    }

    // With a null conversation, the shared instance is returned as the last call left it, or as a
    // new empty id if none was made yet.
    public static ConversationID fromConversation(final IConversation conversation) {

        if (null != conversation) {

            sConversationID = fromPbConversation(conversation.getInfo());
        }

        if (null == sConversationID) {

            sConversationID = new ConversationID(0L);
        }

        return sConversationID;
    }

    /** The shared id of a conversation given by its info (fromPbConversation). */
    public static ConversationID fromConversation(final WwConversation.Conversation info) {
        return fromPbConversation(info);
    }

    /** The shared id of the conversation, as fromConversation fills it. */
    public static ConversationID getTemp(final IConversation conversation) {
        return fromConversation(conversation);
    }

    // obtain clears the customer service id, so it is set again only when extras are present. Null
    // info returns the shared instance unchanged, as in fromConversation.
    public static ConversationID fromPbConversation(WwConversation.Conversation mInfo) {

        if (null != mInfo) {

            sConversationID = ConversationID.obtain(mInfo.type, mInfo.id,
                    mInfo.remoteId);
            if(null != mInfo.extras) {
                sConversationID.setCustomerServiceId(mInfo.extras.deprecatedFwId);
            }
        }

        if (null == sConversationID) {

            sConversationID = new ConversationID(0L);
        }

        return sConversationID;
    }

    // A message gives no local id, so the result has local id 0 and the message's conversation id
    // as its remote id.
    public static ConversationID fromPbMessage(WwMessage.Message mInfo) {

        return ConversationID.obtain(mInfo.convType, 0, mInfo.conversationId);
    }

    public static ConversationID fromMessage(Message message) {

        return fromPbMessage(message.getInfo());
    }

    public ConversationID(final long localId) {

        this(0, localId, 0L);
    }

    public ConversationID(final int type, final long remoteId) {

        this(type, 0L, remoteId);
    }

    public ConversationID(final int type, final long localId, final long remoteId) {

        this.mConversationType = type;
        this.mConversationLocalId = localId;
        this.mConversationRemoteId = remoteId;
    }

    public ConversationID(final IMessage message) {

        this(message.getInfo());
    }

    public ConversationID(final WwConversation.Conversation mInfo) {

        this(mInfo.type, mInfo.id, mInfo.remoteId);
    }

    public ConversationID(final IConversation conversation) {

        this(conversation.getInfo());
    }

    // Copies all four fields into a new object, which is how to keep a value taken from the shared
    // instance.
    public ConversationID(final ConversationID conversationID) {

        this(conversationID.getType(), conversationID.getLocalId(),
                conversationID.getRemoteId());
        this.mCustomerServiceId = conversationID.getCustomerServiceId();
    }

    public ConversationID(final WwMessage.Message mInfo) {

        this(mInfo.convType, 0, mInfo.conversationId);
    }

    public void reset() {
        mConversationType = 0;
        mConversationRemoteId = 0;
        mCustomerServiceId = 0;
    }

    // A null argument leaves this id unchanged; it returns this for chaining.
    public ConversationID copyFrom(ConversationID conversationID) {
        if (conversationID != null) {
            this.mConversationType = conversationID.getType();
            this.mConversationLocalId = conversationID.getLocalId();
            this.mConversationRemoteId = conversationID.getRemoteId();
            this.mCustomerServiceId = conversationID.getCustomerServiceId();
        }
        return this;
    }

    // Two ids that both have a nonzero local id are equal by local id alone. Otherwise, if this
    // remote id is 0, only the same object is equal; if not, remote id, type and mIsSaas must all
    // match. Example: (type 1, local 0, remote 5) equals (type 1, local 9, remote 5), since one
    // local id is 0.
    @Override
    public boolean equals(final Object o) {
        boolean result;

        if (o instanceof ConversationID) {

            final ConversationID conversationID = (ConversationID) o;

            if (0L == this.getLocalId() || 0L == conversationID.getLocalId()) {

                if (0L == this.getRemoteId()) {

                    result = super.equals(conversationID);

                } else {

                    result = ((conversationID.getRemoteId() == this.getRemoteId()) && conversationID.getType() == this.getType() && (conversationID.mIsSaas == this.mIsSaas));
                }
            } else {

                result = (conversationID.getLocalId() == this.getLocalId());
            }
        } else {

            result = super.equals(o);
        }

        return result;
    }

    // A constant hash keeps hashCode consistent with equals, which can match ids on local id alone
    // or on remote id alone; as a result every id falls into the same hash bucket.
    @Override
    public int hashCode() {

        return 0;
    }

    public long getLocalId() {

        return mConversationLocalId;
    }

    public long getRemoteId() {

        return mConversationRemoteId;
    }

    public int getType() {

        return mConversationType;
    }

    public long getCustomerServiceId() {
        return mCustomerServiceId;
    }

    @Override
    public String toString() {

        return StringUtils3.logArgs("mConversationType", mConversationType, "mConversationLocalId",
                mConversationLocalId, "mConversationRemoteId", mConversationRemoteId);
    }

    /**
     * An id that only this device knows (no remote id, as the storage page's own mail, favourite
     * and fallback groups): the server can't look it up by key.
     */
    public boolean isLocal() {
        return this.mConversationRemoteId == 0L;
    }

    // Type is ignored: an id with only a type set still counts as empty.
    public boolean isEmpty() {
        return this.mConversationLocalId == 0L
                && this.mConversationRemoteId == 0L
                && this.mCustomerServiceId == 0L;
    }

    public void setLocalId(long localId) {
        this.mConversationLocalId = localId;
    }

    public void setRemoteId(long remoteId) {
        this.mConversationRemoteId = remoteId;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    // The write order must match the read order of the Parcel constructor.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.mConversationType);
        parcel.writeLong(this.mConversationLocalId);
        parcel.writeLong(this.mConversationRemoteId);
    }

    public void setType(int type) {
        this.mConversationType = type;
    }

    public void setCustomerServiceId(long customerServiceId) {
        this.mCustomerServiceId = customerServiceId;
    }

    // The key carries type, remote id and customer service id; the local id is never part of it.
    public LocalJNI.ConversationKey toConversationKey() {
        LocalJNI.ConversationKey key = new LocalJNI.ConversationKey();
        key.type = getType();
        key.remoteId = getRemoteId();
        key.fwId = getCustomerServiceId();
        return key;
    }

    // Same as toConversationKey but without the customer service id.
    public LocalJNI.ConversationKey toBasicKey() {
        LocalJNI.ConversationKey key = new LocalJNI.ConversationKey();
        key.type = getType();
        key.remoteId = getRemoteId();
        return key;
    }

    // A null key is replaced by a new default key; the local id stays 0 because keys carry none.
    public ConversationID(LocalJNI.ConversationKey conversationKey) {
        if (conversationKey == null) {
            conversationKey = new LocalJNI.ConversationKey();
        }
        this.mConversationType = conversationKey.type;
        this.mConversationRemoteId = conversationKey.remoteId;
        this.mCustomerServiceId = conversationKey.fwId;
    }
}
