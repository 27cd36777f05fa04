/*
 * Wraps a native remind object as an Android Parcelable. getInfo parses a fresh WwRemind.Remind
 * from native bytes on every call, with no caching, and setInfo serializes a message back through
 * MessageNano. equals compares the remindId of the two parsed messages. Parceling writes the
 * handle returned by nativeCopy, and the Parcel constructor adopts it through init. NewRemind
 * creates an instance through NativeHandleHolder.NewObject with the same number that finalize
 * passes to Free.
 */
package com.tencent.weworklocal.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwRemind;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.Logger7;

public class Remind extends NativeHandleHolder implements Parcelable {

    public static final Creator<Remind> CREATOR = new Creator<Remind>() {
        @Override
        public Remind createFromParcel(Parcel in) {
            return new Remind(in);
        }

        @Override
        public Remind[] newArray(int size) {
            return new Remind[size];
        }
    };

    public static Remind NewRemind() {
        // The cast assumes NewObject returns a Remind for this number; any other type would throw
        // ClassCastException here.
        return (Remind) NativeHandleHolder.NewObject(28);
    }

    private void init(long handle) {
        // A zero handle is logged and reported through Logger7.fail before it is stored.
        if (handle == 0) {
            Logger7.error("Model", "handle = 0");
            Logger7.fail("invalid handle", "");
        }
        mNativeHandle = handle;
    }

    @Override
    public boolean equals(Object object) {
        // Two Reminds are equal only when both messages parse and share a remindId. A parse
        // failure on either side gives false, even when object is this instance. Each call parses
        // twice through native code.
        if (!(object instanceof Remind)) {
            return false;
        }
        WwRemind.Remind other = ((Remind) object).getInfo();
        WwRemind.Remind mine = getInfo();
        return other != null && mine != null && other.remindId == mine.remindId;
    }

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            Logger7.debug("AnrWork", "MailFolder finalize handle =", mNativeHandle);
            // Free receives 28, the same number NewRemind passes to NewObject. Zeroing the handle
            // afterwards stops a second release.
            Free(28);
            mNativeHandle = 0;
        }
    }

    public WwRemind.Remind getInfo() {

        Check.ensureInMainThread();

        WwRemind.Remind remind = null;
        // Parses anew on every call, so results reflect the latest setInfo. On failure the stack
        // trace is printed and null is returned, so callers must handle null.
        try {
            remind = WwRemind.Remind.parseFrom(nativeGetInfo());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return remind;
    }

    public void setInfo(WwRemind.Remind remind) {
        Check.ensureInMainThread();
        // The message is written straight to native code. Nothing is cached on the Java side, so
        // the next getInfo reads the new content.
        nativeSetInfo(MessageNano.toByteArray(remind));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Check.ensureInMainThread();
        // Only one long is written: the handle returned by nativeCopy, not this object's own
        // handle. The Parcel constructor reads it back as the new object's handle.
        dest.writeLong(nativeCopy(mNativeHandle));
    }

    private Remind(Parcel in) {
        // Reads the single long written by writeToParcel; the read and write must stay in the same
        // order.
        long handle = in.readLong();
        Logger7.debug("AnrWork", "MailFolder Parcel handle =", handle);
        init(handle);
    }

    private Remind(long handle) {
        init(handle);
    }

    private native long nativeCopy(long handle);

    private native byte[] nativeGetInfo();

    private native void nativeSetInfo(byte[] data);
}
