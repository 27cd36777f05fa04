/*
 * Wraps a native reminder handle that can be created fresh, read or written as a WwRemind.Remind
 * protobuf, compared by reminder id and passed through an Android Parcel. getInfo and setInfo go
 * to native code on every call, with nothing cached. Parcelling writes the handle returned by
 * nativeCopy, and the reading side wraps that handle in a new Remind.
 */
package com.tencent.wework.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.WwRemind;

import unnamed.Logger3;

public class Remind extends NativeHandleHolder implements Parcelable {
    /**
     * Passes 28 to NewObject, the same code finalize later passes to Free.
     */
    public static Remind NewRemind() {
        return (Remind) NativeHandleHolder.NewObject(28);
    }

    /**
     * A zero handle is logged and reported but still stored, so construction goes ahead.
     */
    private void init(long handle) {
        if (0 == handle) {
            Logger3.error("Model", "handle = 0");
            Logger3.report("invalid handle", "");
        }

        mNativeHandle = handle;
    }

    /**
     * Equal only when both sides parse successfully and share the same remindId. Because getInfo
     * re-parses native bytes each time, one comparison can run up to four parses.
     */
    @Override
    public boolean equals(Object o) {
        boolean isMe = false;
        if (o instanceof Remind) {
            Remind m = (Remind) o;
            if (m != null) {
                if (m.getInfo() != null && null != this.getInfo()) {
                    if (m.getInfo().remindId == (this.getInfo().remindId)) {
                        isMe = true;
                    }
                }
            }
        }
        return isMe;
    }

    @Override
    public void finalize() {
        if (0 != mNativeHandle) {
            Logger3.log("AnrWork", "MailFolder finalize handle =", mNativeHandle);
            Free(28);
            mNativeHandle = 0;
        }
    }

    /**
     * Returns null when parsing fails, after printing the stack trace.
     */
    public WwRemind.Remind getInfo() {
    	WwRemind.Remind info = null;
        try {
        	info = WwRemind.Remind.parseFrom(nativeGetInfo());
		} catch (Exception e) {
			e.printStackTrace();
		}
        return info;
    }

    public void setInfo(WwRemind.Remind info) {
        nativeSetInfo(MessageNano.toByteArray(info));
    }

    private Remind(long handle) {
        init(handle);
    }

    private Remind(Parcel in) {
        long handle = in.readLong();
        Logger3.log("AnrWork", "MailFolder Parcel handle =", handle);
        init(handle);
    }

    private native byte[] nativeGetInfo();

    private native void nativeSetInfo(byte[] buffer);

    private native long nativeCopy(long handle);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the handle from nativeCopy rather than mNativeHandle. The Parcel constructor on
        // the reading end passes that long to init.
        dest.writeLong(nativeCopy(mNativeHandle));
    }

    public static final Parcelable.Creator<Remind> CREATOR = new Parcelable.Creator<Remind>() {
        public Remind createFromParcel(Parcel in) {
            return new Remind(in);
        }

        public Remind[] newArray(int size) {
            return new Remind[size];
        }
    };
}
