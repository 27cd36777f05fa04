/*
 * Wraps a native announcement handle. The Parcel constructor copies the handle read from the
 * parcel through nativeCopy, while the long constructor adopts the handle as is. getInfo decodes
 * the native bytes into an AnnouncementInfo, and finalize frees a nonzero handle and zeroes it.
 */
package com.tencent.wework.foundation.model;

import android.os.Parcel;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.WwAnnouncement;

import unnamed.Logger3;

public class Announcement extends NativeHandleHolder{
    private Announcement(final Parcel parcel) {
        init(nativeCopy(parcel.readLong()));
    }

    private Announcement(final long handle) {
        init(handle);
    }

    private void init(final long handle) {
        // A zero handle is logged and reported but still stored, so the object exists and finalize
        // later skips Free.
        if (handle == 0) {
            Logger3.log("Model", "handle = 0");
            Logger3.report("invalid handle", "");
        }
        mNativeHandle = handle;
    }

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            Free(18);
            mNativeHandle = 0;
        }
    }

    private native byte[] nativeGetInfo();

    private native void nativeSetInfo(byte[] byteInfo);

    public WwAnnouncement.AnnouncementInfo getInfo() {
        WwAnnouncement.AnnouncementInfo object = null;
        // Any failure to fetch or parse, including a Throwable thrown by the native call, is
        // printed and makes the result null.
        try {
            object = WwAnnouncement.AnnouncementInfo.parseFrom(nativeGetInfo());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return object;
    }

    private native long nativeCopy(long handle);

}
