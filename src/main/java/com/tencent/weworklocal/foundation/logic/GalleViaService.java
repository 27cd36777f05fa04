/*
 * Java front for a native GalleVia module tied to the current profile. getService finds the
 * instance through the application's profile and service manager. Each instance holds a native
 * handle that it passes as the first argument to every native call. Each of the six GalleVia
 * operations calls Check.ensureInMainThread, logs its key identifiers, and passes its arguments to
 * the matching native method. Results come back as a return value (local detail bytes, the open
 * flag) or through the supplied callback.
 */
package com.tencent.weworklocal.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;

import unnamed.Logger2;

public class GalleViaService extends NativeHandleHolder {
    public static final String TAG = "GalleViaService";

    /**
     * Stores the handle in the inherited mNativeHandle field, which every native call below
     * receives; the constructor does no native work itself.
     */
    public GalleViaService(long mNativeHandle) {
        this.mNativeHandle = mNativeHandle;
    }

    /**
     * Returns null instead of throwing when any step of the lookup chain fails, because the
     * Throwable is only logged, so callers must handle a null service.
     */
    public static GalleViaService getService() {
        GalleViaService readConfrimService = null;
        try {
            readConfrimService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getReadConfrimService();
        } catch (Throwable th) {
            Logger2.d(TAG, "GalleViaService.getService", th);
        }
        return readConfrimService;
    }

    public void ConfirmGalleVia(String sendBody, long msgSeq, Message messageToConfirm, ISuccessCallback cb) {
        Check.ensureInMainThread();
        // The log call dereferences messageToConfirm, so it is guarded to stop a null message or
        // info from preventing the native call, which still receives the message exactly as
        // passed.
        try {
            Logger2.d(TAG,
                    "ConfirmGalleVia",
                    sendBody,
                    msgSeq,
                    messageToConfirm.getInfo().remoteId);
        } catch (Exception e) {
            // logging only
        }
        nativeConfirmGalleVia(mNativeHandle, sendBody, msgSeq, messageToConfirm, cb);
    }

    public void FetchGalleViaDetail(Message messageToConfirm, ICommonResultDataCallback cb) {
        Check.ensureInMainThread();

        try {
            Logger2.d(TAG,
                    "FetchGalleViaDetail",
                    messageToConfirm.getInfo().remoteId);
        } catch (Exception e) {
            // logging only
        }
        nativeFetchGalleViaDetail(mNativeHandle, messageToConfirm, cb);
    }

    public byte[] GetLocalGalleViaDetail(Message m) {
        Check.ensureInMainThread();
        return nativeGetLocalGalleViaDetail(mNativeHandle, m);
    }

    public boolean IsGalleViaOpen(int type) {
        Check.ensureInMainThread();
        return nativeIsGalleViaOpen(mNativeHandle, type);
    }

    public void SendGalleVia(Conversation conversation, int replyMsgSeq, Tcntdoc.QQDocItem docItem,
                                String sandboxId, long[] members, boolean allMembers, ISuccessCallback cb) {
        Check.ensureInMainThread();

        try {
            Logger2.d(TAG,
                    "SendGalleVia",
                    conversation.getInfo().remoteId,
                    replyMsgSeq,
                    sandboxId,
                    members.length);
        } catch (Exception e) {
            // logging only
        }
        // docItem is serialized to protobuf bytes here, outside the logging guard, so the native
        // side gets a byte array instead of the message object; members is used only for its
        // length in the log.
        nativeSendGalleVia(mNativeHandle, conversation, replyMsgSeq, MessageNano.toByteArray(docItem), sandboxId, members, allMembers, cb);
    }

    public void SetGalleVia(Conversation conversation, Message messageToConfirm, String sandboxId, long[] members, boolean allMembers, ISuccessCallback cb) {
        Check.ensureInMainThread();

        try {
            Logger2.d(TAG,
                    "SetGalleVia",
                    conversation.getInfo().remoteId,
                    messageToConfirm.getInfo().remoteId,
                    sandboxId,
                    members.length);
        } catch (Exception e) {
            // logging only
        }
        nativeSetGalleVia(mNativeHandle, conversation, messageToConfirm, sandboxId, members, allMembers, cb);
    }

    /**
     * Only zeroes the Java-side copy of the handle during finalization; no native method is called
     * here.
     */
    @Override
    public void finalize() {
        mNativeHandle = 0;
    }

    // JNI
    public native boolean nativeIsGalleViaOpen(long j, int i);

    public native void nativeSetGalleVia(long j, Conversation conversation, Message message, String str, long[] jArr, boolean z, ISuccessCallback iSuccessCallback);

    public native void nativeSendGalleVia(long j, Conversation conversation, int i, byte[] bArr, String str, long[] jArr, boolean z, ISuccessCallback iSuccessCallback);

    public native void nativeConfirmGalleVia(long j, String str, long j2, Message message, ISuccessCallback iSuccessCallback);

    public native void nativeFetchGalleViaDetail(long j, Message message, ICommonResultDataCallback iCommonResultDataCallback);

    public native byte[] nativeGetLocalGalleViaDetail(long j, Message message);
}
