/*
 * Wraps a native message service behind a handle: each public instance method passes the stored
 * handle and its arguments to a matching native method and returns what that returns. Protobuf
 * messages are serialized with MessageNano.toByteArray before they cross into native code.
 * Download and file-status results come back through the callbacks passed in. getService reaches
 * the instance through the application's current profile and service manager. Several calls first
 * assert that they run on the main thread, so callers must invoke those from it.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IProgressCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.Message;
import com.tencent.wework.foundation.model.User;
import com.tencent.wework.foundation.model.WeChatDownloadItem;
import com.tencent.wework.foundation.model.pb.WwMessage;

public class WechatMessageService extends NativeHandleHolder {

    private static final String TAG = "WechatMessageService";

    /**
     * Plain int status constants, so a caller compares an int result against them; zero is the OK
     * value and each other value is a distinct failure reason.
     */
    public interface CheckMessageStatus {
        int CheckMessage_OK = 0;
        int CheckMessage_FileOverSize = 1;
        int CheckMessage_ToConversaton_FileMustDownload = 2;
        int CheckMessage_NotSupport_External_Forward = 3;
        int CheckMessage_NotSupportMsgForward = 4;
        int CheckMessage_NotSupport_Miniprogram_Forward = 5;
        int CheckMessage_NotSupport_Miniprogram_Forward_Multi = 6;

        int CheckMessage_VideoOverSize = 7;
        int CheckMessage_ImageOverSize = 8;

        int CheckMessage_FileOverSize_Forward_File = 9;
        int CheckMessage_FileOverSize_Forward_Video = 10;
        int CheckMessage_FileOverSize_Forward_Image = 11;

        int CheckMessage_KF_ImageOverSize = 12;
        int CheckMessage_KF_VideoOverSize = 13;
        int CheckMessage_KF_VoiceOverSize = 14;
    }

    public WechatMessageService(long nativeHandle) {
        super();

        // Rejects a zero handle through Check, because every instance method hands mNativeHandle
        // to native code.
        Check.checkTrue(nativeHandle != 0, "");

        mNativeHandle = nativeHandle;
    }

    public static WechatMessageService getService() {
        WechatMessageService service = null;

        // Any Throwable along this chain is swallowed and null is returned, so callers must
        // null-check the result.
        try {
            service = Application.getInstance()
                    .GetProfileManager()
                    .GetCurrentProfile()
                    .getServiceManager()
                    .GetWechatMessageService();
        } catch (Throwable ignored){}

        return service;
    }

    /**
     * These static natives take no handle, so they work without a service instance; each returns a
     * key string.
     */
    public static native String nativeGetWechatGroupAddMemberOneTimeLimitKey();
    public static native String nativeGetWechatGroupMemberInvitationLimitKey();
    public static native String nativeGetWechatGroupCreateRoomLimitKey();
    public static native String nativeGetWechatGroupEnterRoomRealNameLimitKey();
    public static native String nativeGetWechatGroupEnterRoomByQrcodeLimitKey();
    public static native String nativeGetWechatGroupCreatorModifyNameLimitKey();
    public static native String nativeGetWechatGroupMaxNumberOfMemberLimitKey();

    private static native String nativeGetAddFromWechatEntryKey();
    /**
     * A public static wrapper over the private native, so it too needs no instance.
     */
    public static String GetAddFromWechatEntryKey() { return nativeGetAddFromWechatEntryKey(); }

    /**
     * Asserts the main thread first; the download is named by the same string that QueryDownload
     * takes.
     */
    public void StopDownload(String url_md5) {
        Check.ensureInMainThread();
        nativeStopDownload(mNativeHandle, url_md5);
    }

    /**
     * Unlike StopDownload and DownloadFile, this has no main-thread assertion.
     */
    public WeChatDownloadItem QueryDownload(String url_md5) {
        return nativeQueryDownload(mNativeHandle, url_md5);
    }

    /**
     * The message arrives here as raw bytes rather than a WwMessage; progress goes to callback and
     * the final outcome to downloadFileResult.
     */
    public void DownloadFile(byte[] msg, IProgressCallback callback,
                             ICommonResultCallback downloadFileResult) {
        Check.ensureInMainThread();
        nativeDownloadFile(mNativeHandle, msg, callback, downloadFileResult);
    }

    public int CheckMessageDownloadedForAlert(WwMessage.Message msg, Conversation[] combinedRooms, User[] toFriends, boolean checkDownload) {
        Check.ensureInMainThread();

        // The message is serialized so native code can parse it; the room and friend arrays and
        // the flag pass through unchanged, and the int result goes straight back.
        return nativeCheckMessageDownloadedForAlert(mNativeHandle, MessageNano.toByteArray(msg), combinedRooms, toFriends, checkDownload);
    }

    public void CheckFileStatus(String localPath, String remotePath, ICommonResultCallback callback) {
        nativeCheckFileStatus(mNativeHandle, localPath, remotePath, callback);
    }

    public boolean LocalCheckFileStatusIsExpire(Message message) {
        return nativeLocalCheckFileStatusIsExpire(mNativeHandle, message);
    }

    public byte[] GetConversationIllegalInfo(Conversation conversation) {
        return nativeGetConversationIllegalInfo(mNativeHandle, conversation);
    }

    public void clearConversationIllegalInfo(Conversation conversation) {
        nativeClearConversationIllegalInfo(mNativeHandle, conversation);
    }

    /**
     * A null message returns 0 without any native call; otherwise the serialized message goes to
     * native code and its long total is returned.
     */
    public long needConvertToQyDiskLinkFileTotalSize(WwMessage.Message msg) {
        if (msg == null) {
            return 0;
        } else {
            byte[] msgData = MessageNano.toByteArray(msg);
            return nativeNeedConvertToQyDiskLinkFileTotalSize(mNativeHandle, msgData);
        }
    }

    public static boolean corpIs500WxRoomMember() {
        return nativeCorpIs500WxRoomMember();
    }

    /**
     * Finalization only zeroes the handle; nothing else is released here.
     */
    @Override
    public void finalize() {
        mNativeHandle = 0;
    }

    private native void nativeStopDownload(long handle, String url_md5);
    private native WeChatDownloadItem nativeQueryDownload(long handle, String url_md5);
    private native void nativeDownloadFile(
            long handle, byte[] msg, IProgressCallback callback,
            ICommonResultCallback downloadFileResult);

    private native int nativeCheckMessageDownloadedForAlert(long handle, byte[] msgData, Conversation[] combinedRooms, User[] toFriends, boolean checkDownload);
    private native void nativeCheckFileStatus(long handle, String localPath, String remotePath, ICommonResultCallback callback);
    private native boolean nativeLocalCheckFileStatusIsExpire(long handle, Message message);

    /**
     * These natives are static yet still take a handle, which the instance methods above supply.
     */
    private static native byte[] nativeGetConversationIllegalInfo(long handle, Conversation conversation);
    private static native void nativeClearConversationIllegalInfo(long handle, Conversation conversation);
    private static native boolean nativeCorpIs500WxRoomMember();
    private native long nativeNeedConvertToQyDiskLinkFileTotalSize(long handle, byte[] message);
}
