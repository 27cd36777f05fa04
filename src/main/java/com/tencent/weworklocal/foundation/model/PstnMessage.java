package com.tencent.weworklocal.foundation.model;

import com.google.protobuf.nano.MessageNano;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.NanoPstnRoom;
import unnamed.NanoItemMsg;

/**
 * mType is passed to Free() in finalize(), so it must match the kind of native object held. It
 * defaults to 23.
 */
public class PstnMessage extends NativeHandleHolder {
    private int mType = 23;

    private native void nativeNewInfo(byte[] model);

    private native void nativeSetInfo(byte[] model);

    private static native long nativeCopy(long handle, int type);

    public native byte[] nativeGetInfo();

    private PstnMessage(long handleOfCoreMessage) {
        init(handleOfCoreMessage);
    }

    private PstnMessage(long handleOfCoreMessage, int type) {
        init(handleOfCoreMessage);

        mType = type;
    }

    private void init(long handle) {
        this.mNativeHandle = handle;
    }

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            Free(mType);
            mNativeHandle = 0;
        }
    }

    /**
     * The copy and the new wrapper use the same type 35, which the constructor assigns for
     * NanoPstnRoom, so finalize() frees it with the type it was copied as.
     */
    public static PstnMessage copyOfRoom(long srcHandle) {
        long roomMsgHandle =
                nativeCopy(srcHandle, 35);

        return new PstnMessage(roomMsgHandle, 35);
    }

    public int getType() {
        return mType;
    }

    /**
     * Message classes other than NanoPstnRoom and NanoItemMsg keep the default type 23.
     */
    public PstnMessage(MessageNano pInfo) {
        if (pInfo instanceof NanoPstnRoom) {
            mType = 35;
        } else if (pInfo instanceof NanoItemMsg) {
            mType = 36;
        }

        nativeNewInfo(MessageNano.toByteArray(pInfo));
    }

    /**
     * Info that is neither NanoPstnRoom nor NanoItemMsg is not filtered and is always written.
     */
    public void setInfo(MessageNano pInfo) {
        Check.ensureInMainThread();

        // 信息类型与当前消息类型不符时忽略
        if (pInfo instanceof NanoPstnRoom &&
                mType != 35) {
            return;
        }

        if (pInfo instanceof NanoItemMsg &&
                mType != 36) {
            return;
        }

        nativeSetInfo(MessageNano.toByteArray(pInfo));
    }
}
