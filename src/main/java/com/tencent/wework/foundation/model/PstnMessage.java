/*
 * Holds a native handle for one of two conference-call payload kinds, told apart by mType: 35 for
 * NanoPstnRoom and 36 for NanoItemMsg. Whatever mType holds is passed to Free in finalize. setInfo
 * drops a NanoPstnRoom or NanoItemMsg whose kind differs from mType.
 */
package com.tencent.wework.foundation.model;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.common.NativeHandleHolder;

import unnamed.NanoItemMsg;
import unnamed.NanoPstnRoom;

/**
 * 电话会议消息biz数据
 */
public class PstnMessage extends NativeHandleHolder {

    /**
     * 构造函数
     * */
    private PstnMessage(long handle, int migType) {
        init(handle);
        // Overrides the field default of 23, since field initializers run before this body.
        mType = migType;
    }
    private void init(long handle) {
        mNativeHandle = handle;
    }

    public int getType() {
        return mType;
    }
    /**
     *  成员变量
     * */
    private int mType = 23;

    private PstnMessage(long handle) {
        init(handle);
    }

    /**
     * Wraps the handle returned by nativeCopy with type 35, so the copy is freed with that type.
     */
    public static PstnMessage copyOfRoom(long handle) {
        return new PstnMessage(nativeCopy(handle, 35), 35);
    }

    @Override
    public void finalize() {
        if (0 != mNativeHandle) {
            Free(mType);

            mNativeHandle = 0;
        }
    }

    /**
     * Any other MessageNano keeps mType at 23. nativeNewInfo receives only the serialized bytes.
     */
    public PstnMessage(MessageNano messageNano) {
        if (messageNano instanceof NanoPstnRoom) {
            mType = 35;
        } else if (messageNano instanceof NanoItemMsg) {
            mType = 36;
        }
        nativeNewInfo(MessageNano.toByteArray(messageNano));
    }

    public void setInfo(final MessageNano info) {
        // Silently ignores a payload of the other kind, for example a NanoItemMsg given to a type
        // 35 object.
        if (info instanceof NanoPstnRoom && mType != 35) {
            return;
        }

        if (info instanceof NanoItemMsg && mType != 36) {
            return;
        }

        nativeSetInfo(MessageNano.toByteArray(info));
    }

    /**
     * 本地方法
     * */
    private static native long nativeCopy(long handle, int type);

    private native void nativeNewInfo(byte[] info);

    public native byte[] nativeGetInfo();

    private native void nativeSetInfo(byte[] info);
}
