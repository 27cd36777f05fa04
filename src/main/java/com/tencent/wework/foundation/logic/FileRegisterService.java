/*
 * Wraps a native file-registration store keyed by a business type and a subtype that says what the
 * string value is (path, URL or a file ID). RegisterFile adds one value, QueryFiles returns stored
 * entries through a long-and-strings callback, and UnregisterFiles removes entries up to or at a
 * given optime. The homework helpers fix the business type at 10099 and the subtype at Path for
 * all three operations.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.callback.ICommonLongAndStringsCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;

import unnamed.Logger;

public class FileRegisterService extends NativeHandleHolder {
    public static final String LOG_TAG = "FileRegisterService";

    /**
     * Subtype codes sent as the second int to every native call.
     */
    public interface SubType {
        public static final int CDNFileID = 100003;
        public static final int FTNFileID = 100004;
        public static final int Path = 100001;
        public static final int URL = 100002;
    }

    private native void nativeQueryFiles(long j, int i, int i2, ICommonLongAndStringsCallback iCommonLongAndStringsCallback);

    private native void nativeRegisterFile(long j, int i, int i2, String str);

    private native void nativeUnregisterFiles(long j, int i, int i2, long j2);

    public static FileRegisterService getService() {
        FileRegisterService ret = null;
        try {
            return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getFileRegisterService();
        } catch (Throwable e) {
            Logger.s(LOG_TAG, "CheckNetStatusService.getService", e);
            return ret;
        }
    }

    public FileRegisterService(long nativeHandle) {
        // Rejects a zero handle at construction, so every instance starts with a nonzero handle
        // until finalize clears it.
        Check.checkTrue(nativeHandle != 0, "");
        this.mNativeHandle = nativeHandle;
    }

    @Override
    public void finalize() {
        this.mNativeHandle = 0;
    }

    public void RegisterFile(int bizType, int subType, String value) {
        // The value is logged before it is registered.
        Logger.h(LOG_TAG, "RegisterFile", value);
        nativeRegisterFile(this.mNativeHandle, bizType, subType, value);
    }

    public void UnregisterFiles(int bizType, int subType, long optime) {
        nativeUnregisterFiles(this.mNativeHandle, bizType, subType, optime);
    }

    public void QueryFiles(int bizType, int subType, ICommonLongAndStringsCallback listener) {
        nativeQueryFiles(this.mNativeHandle, bizType, subType, listener);
    }

    public void registerHomeworkFileToClear(String value) {
        RegisterFile(10099, SubType.Path, value);
    }

    public void getRegisterHomeworkFileToClear(ICommonLongAndStringsCallback listener) {
        QueryFiles(10099, SubType.Path, listener);
    }

    public void unRegisterHomeworkFileToClearDB(long optime) {
        UnregisterFiles(10099, SubType.Path, optime);
    }
}
