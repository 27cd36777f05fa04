/*
 * Wraps a native mail folder handle and exchanges its info with native code as serialized
 * WwCalendarDefines.Folder protobuf bytes. Nothing is cached: getInfo() decodes fresh bytes on
 * every call, and setInfo() serializes and writes straight through. Parcelling writes a native
 * copy of the handle, which the Parcel constructor adopts, and finalize() frees the handle
 * directly on the finalizer thread.
 */
package com.tencent.weworklocal.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwCalendarDefines;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.Logger;

public class MailFolder extends NativeHandleHolder implements Parcelable {

    private native long nativeCopy(long _nativeHandle);

    private native void nativeSetInfo(byte[] data);

    private native byte[] nativeGetInfo();

    public static final Parcelable.Creator<MailFolder> CREATOR =
            new Parcelable.Creator<MailFolder>() {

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

    @Override
    public int describeContents() {
        return 0;
    }

    private void init(long handle) {
        // A zero handle is logged and reported here but still stored.
        if (handle == 0) {
            Logger.error("Model", "handle = 0");

            Logger.report("invalid handle", "");
        }

        this.mNativeHandle = handle;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Check.ensureInMainThread();

        out.writeLong(nativeCopy(mNativeHandle));
    }

    private MailFolder(Parcel in) {
        long handle = in.readLong();
        Logger.debug("AnrWork", "MailFolder Parcel handle =", handle);
        init(handle);
    }

    /**
     * Frees the handle synchronously on the finalizer thread, because there is no observer to
     * detach first.
     */
    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            Logger.debug("AnrWork", "MailFolder finalize handle =", mNativeHandle);
            Free(30);
            mNativeHandle = 0;
        }
    }

    /**
     * Requires the main thread. If the native bytes fail to parse, the exception is printed and
     * null is returned.
     */
    @Nullable
    public WwCalendarDefines.Folder getInfo() {
        Check.ensureInMainThread();

        WwCalendarDefines.Folder folder = null;

        try {
            byte[] bBuffer = nativeGetInfo();
            folder = WwCalendarDefines.Folder.parseFrom(bBuffer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return folder;
    }

    public void setInfo(WwCalendarDefines.Folder info) {
        Check.ensureInMainThread();

        nativeSetInfo(MessageNano.toByteArray(info));
    }

    @Override
    public String toString() {
        // Works even when getInfo() returns null, printing null as the remote id.
        WwCalendarDefines.Folder info = getInfo();
        return "MailFolder remoteId: " + (info == null ? null : info.remoteId);
    }
}
