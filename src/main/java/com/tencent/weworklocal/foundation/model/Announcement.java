/*
 * Wraps a native announcement handle and exposes its contents as a parsed
 * WwAnnouncement.AnnouncementInfo. The Parcel constructor reads a handle from the parcel and
 * adopts a nativeCopy of it rather than the handle itself. init logs a zero handle but still
 * stores it, and finalize frees a non-zero handle with Free(18).
 */
package com.tencent.weworklocal.foundation.model;

import android.os.Parcel;

import com.tencent.wework.foundation.model.pb.WwAnnouncement;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.Logger7;

public class Announcement extends NativeHandleHolder {
    private native long nativeCopy(long j);

    private native byte[] nativeGetInfo();

    private native void nativeSetInfo(byte[] bArr);

    private Announcement(long j) {
        init(j);
    }

    private Announcement(Parcel parcel) {
        init(nativeCopy(parcel.readLong()));
    }

    private void init(long j) {
        if (j == 0) {
            Logger7.g("Model", "handle = 0");
            Logger7.r("invalid handle", "");
        }
        this.mNativeHandle = j;
    }

    @Override
    public void finalize() {
        if (this.mNativeHandle != 0) {
            Free(18);
            this.mNativeHandle = 0L;
        }
    }

    public WwAnnouncement.AnnouncementInfo getInfo() {
        WwAnnouncement.AnnouncementInfo announcementInfo;
        Check.ensureInMainThread();
        try {
            // The bytes are parsed on every call with no cache, and any failure while fetching or
            // parsing them is printed and yields null.
            announcementInfo = WwAnnouncement.AnnouncementInfo.parseFrom(nativeGetInfo());
        } catch (Throwable th) {
            th.printStackTrace();
            announcementInfo = null;
        }
        return announcementInfo;
    }
}
