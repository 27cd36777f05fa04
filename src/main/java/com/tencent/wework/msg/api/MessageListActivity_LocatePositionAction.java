/*
 * Extends a message id with how a message list should show that message: an action, an extra
 * action and a highlight key, all parcelled after the base fields. When built from an existing
 * MessageID, only the three ids are copied and the conversation id is not.
 */
package com.tencent.wework.msg.api;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LogUtils;

public class MessageListActivity_LocatePositionAction
        extends MessageID
        implements Parcelable {
    /**
     * A separate creator is needed so that unparcelling yields this subclass with its extra
     * fields, not a plain MessageID.
     */
    public static final Parcelable.Creator<MessageListActivity_LocatePositionAction> CREATOR = new Parcelable.Creator<MessageListActivity_LocatePositionAction>() {
        public MessageListActivity_LocatePositionAction createFromParcel(Parcel parcel) {
            return new MessageListActivity_LocatePositionAction(parcel);
        }

        public MessageListActivity_LocatePositionAction[] newArray(int size) {
            return new MessageListActivity_LocatePositionAction[size];
        }
    };
    public static final int LOCATE_POSTION_DISPLAY_ACTION_BOTTOM = 2;
    public static final int LOCATE_POSTION_DISPLAY_ACTION_HIGHLIGHT = 1;
    public static final int LOCATE_POSTION_DISPLAY_ACTION_KEYWORK_HIGHLIGHT_BACKGROUND = 4;
    public static final int LOCATE_POSTION_DISPLAY_ACTION_NONE = 0;
    public static final int LOCATE_POSTION_DISPLAY_ACTION_TODO_GUIDE = 2;
    public static final int LOCATE_POSTION_DISPLAY_ACTION_TOP = 1;
    private int mAction = 0;
    private int mExtraAction = 0;
    private String highLightKey = "";

    public MessageListActivity_LocatePositionAction() {
        // Wraps an all-zero MessageID, so the ids start at 0 and the conversation id is unset
        // until first read.
        this(new MessageID());
    }

    public MessageListActivity_LocatePositionAction(long localId, long remoteId, int subId) {
        super(localId, remoteId, subId);
    }

    public MessageListActivity_LocatePositionAction(long localId, long remoteId) {
        this(localId, remoteId, 0);
    }

    public MessageListActivity_LocatePositionAction(MessageID messageId) {
        super(messageId);
    }

    public MessageListActivity_LocatePositionAction(Parcel parcel) {
        // The base fields come first, then the action, extra action and key, mirroring
        // writeToParcel; a key written as null reads back as null, not the empty default.
        super(parcel);
        this.mAction = parcel.readInt();
        this.mExtraAction = parcel.readInt();
        this.highLightKey = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public int getAction() {
        return this.mAction;
    }

    public int getExtraAction() {
        return this.mExtraAction;
    }

    public String getHighLightKey() {
        return this.highLightKey;
    }

    public void setAction(int action) {
        this.mAction = action;
    }

    public void setExtraAction(int extraAction) {
        this.mExtraAction = extraAction;
    }

    public void setHighLightKey(String highLightKey) {
        this.highLightKey = highLightKey;
    }

    public String toString() {
        // Prints the extra action in hex and leaves out the highlight key.
        return LogUtils.logArgs(super.toString(), "mAction", this.mAction, "mExtraAction", Long.toHexString(this.mExtraAction));
    }

    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.mAction);
        parcel.writeInt(this.mExtraAction);
        parcel.writeString(this.highLightKey);
    }
}
