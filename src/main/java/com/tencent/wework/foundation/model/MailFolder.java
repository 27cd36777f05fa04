package com.tencent.wework.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.WwCalendarDefines;

import unnamed.Logger3;

/**
 * 邮件目录Model
 */
public class MailFolder extends NativeHandleHolder implements Parcelable {
    /**
     * Creators
     */
    public static final Parcelable.Creator<MailFolder> CREATOR = new Parcelable.Creator<MailFolder>() {
        public MailFolder createFromParcel(Parcel in) {
            return new MailFolder(in);
        }

        public MailFolder[] newArray(int size) {
            return new MailFolder[size];
        }
    };

    private MailFolder(long handle) {
        init(handle);
    }

    /**
     * The handle read here is the one writeToParcel obtained from nativeCopy.
     */
    private MailFolder(Parcel in) {
        final long handle = in.readLong();

        Logger3.info("AnrWork", "MailFolder Parcel handle =", handle);

        init(handle);
    }

    /**
     * A zero handle is reported but still stored.
     */
    private void init(long handle) {
        if (handle == 0) {
            Logger3.log("Model", "handle = 0");
            Logger3.reportError("invalid handle", "");
        }

        mNativeHandle = handle;
    }

    /**
     * Released directly in finalize; unlike Mail, there is no observer to detach first.
     */
    @Override
    public void finalize() {
        if(mNativeHandle != 0) {
            Logger3.info("AnrWork", "MailFolder finalize handle =", mNativeHandle);
            Free(30);
            mNativeHandle = 0;
        }
    }

    /**
     * No cache: every call goes to the native side and returns null if parsing throws. toString
     * therefore queries twice.
     */
    public WwCalendarDefines.Folder getInfo() {
        WwCalendarDefines.Folder info = null;
        try {
            info = WwCalendarDefines.Folder.parseFrom(nativeGetInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * The native setter takes no handle argument, unlike nativeCopy.
     */
    public void setInfo(WwCalendarDefines.Folder info) {
        nativeSetInfo(MessageNano.toByteArray(info));
    }

    @Override
    public String toString() {
        return "MailFolder remoteId: " + (getInfo() != null ? getInfo().remoteId : String.valueOf(0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        final long handle = nativeCopy(mNativeHandle);
        out.writeLong(handle);
    }

    /**
     * 本地方法
     */
    private native long nativeCopy(long handle);

    private native byte[] nativeGetInfo();

    private native void nativeSetInfo(byte[] bytes);
}
