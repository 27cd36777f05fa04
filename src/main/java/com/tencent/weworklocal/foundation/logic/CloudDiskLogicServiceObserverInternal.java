/*
 * Adapts raw native callbacks that carry byte arrays and int flags into typed calls of the same
 * names on ICloudDiskLogicServiceObserver. Payloads are decoded into protobuf nano messages or
 * strings, and int flags become booleans by comparison with 1.
 */
package com.tencent.weworklocal.foundation.logic;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.observer.ICloudDiskLogicServiceObserver;

import java.util.Arrays;

import unnamed.CloudDiskFileInfo;
import unnamed.CloudDiskProgressProto;
import unnamed.Logger7;
import unnamed.StringUtil;

public abstract class CloudDiskLogicServiceObserverInternal extends NativeHandleHolder implements ICloudDiskLogicServiceObserver {

    /**
     * A null payload is dropped without any call.
     */
    public final void onChange(byte[] one) {
        if (null != one) {
            this.onChange(StringUtil.bytesToString(one));
        }
    }

    /**
     * The ids are only logged; the forwarded onDelete takes no arguments.
     */
    public final void onDelete(String[] objectIds) {
        Logger7.v("CloudDiskService", "onDelete objectIds=", Arrays.toString(objectIds));
        this.onDelete();
    }

    public final void onLoadStart(byte[] fileInfoBytes, long location, int type) {
        try {
            this.onLoadStart(CloudDiskFileInfo.parseFrom(fileInfoBytes), location, 1 == type);
        } catch (InvalidProtocolBufferNanoException e) {
            this.onLoadStart(null, location, 1 == type);
        }

    }

    /**
     * If either array fails to parse, both decoded values become null and the error flag becomes
     * false, while flags is still converted.
     */
    public final void onLoadEnd(byte[] fileInfo, int errCode, byte[] url, int flags) {
        try {
            this.onLoadEnd(CloudDiskFileInfo.parseFrom(fileInfo), 1 == errCode, CloudDiskFileInfo.parseFrom(url), 1 == flags);
        } catch (InvalidProtocolBufferNanoException e) {
            this.onLoadEnd(null, false, null, 1 == flags);
        }

    }

    public final void onLoadProgress(byte[] url, long progress, long total, int type) {
        if (url == null) {
            return;
        }

        CloudDiskProgressProto.ProgressInfo progressInfo = null;
        try {
            progressInfo = CloudDiskProgressProto.ProgressInfo.parseFrom(url);
        } catch (InvalidProtocolBufferNanoException e) {
            return;
        }

        // Float division: progress 50 of a total of 200 gives 0.25. A total of 0 yields Infinity,
        // or NaN when progress is also 0, rather than an exception.
        this.onLoadProgress(progressInfo.objectId, progressInfo.info, (progress * 1.0F / total), progress, total, 1 == type);
    }
}
