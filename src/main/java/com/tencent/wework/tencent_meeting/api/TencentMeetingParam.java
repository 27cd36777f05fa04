/*
 * Holds the parameters for entering a meeting and makes them Parcelable, so they can cross
 * Activity or process boundaries. The Parcel constructor must read the fields in exactly the order
 * that writeToParcel writes them.
 */
package com.tencent.wework.tencent_meeting.api;

import android.os.Parcel;
import android.os.Parcelable;

public class TencentMeetingParam implements Parcelable {
    public String meetingCode;
    public long meetingId;
    public String fromScene;
    /**
     * Numeric defaults apply only to the no-arg constructor: fromGroupChat starts at 1 and every
     * other flag at 0, while meetingCode stays null.
     */
    public long convID = 0;
    public int fromGroupChat = 1;
    public long dialogScene = 0L;
    public int ignoreShowDialog = 0;
    public int showFreeMark = 0;

    public TencentMeetingParam() {
        fromScene = "";
    }

    /**
     * Reads string, long, string, long, int, long, int, int. Changing this order or the write
     * order without the other shifts every later field.
     */
    public TencentMeetingParam(Parcel in) {
        meetingCode = in.readString();
        meetingId = in.readLong();
        fromScene = in.readString();
        convID = in.readLong();
        fromGroupChat = in.readInt();
        dialogScene = in.readLong();
        ignoreShowDialog = in.readInt();
        showFreeMark = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meetingCode);
        dest.writeLong(meetingId);
        dest.writeString(fromScene);
        dest.writeLong(convID);
        dest.writeInt(fromGroupChat);
        dest.writeLong(dialogScene);
        dest.writeInt(ignoreShowDialog);
        dest.writeInt(showFreeMark);
    }

    /**
     * Required by Parcelable for rebuilding instances from a Parcel. newArray only allocates an
     * array of null slots.
     */
    public static final Creator<TencentMeetingParam> CREATOR = new Creator<TencentMeetingParam>() {
        @Override
        public TencentMeetingParam createFromParcel(Parcel in) {
            return new TencentMeetingParam(in);
        }

        @Override
        public TencentMeetingParam[] newArray(int size) {
            return new TencentMeetingParam[size];
        }
    };
}
