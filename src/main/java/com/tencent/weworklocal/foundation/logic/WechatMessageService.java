/*
 * Abstract base for the WeChat message service bound to a native handle. It forwards expiry
 * checks, file-status checks, downloads, stop requests and conversation illegal-info queries to
 * native methods. The SaaS-side variants and the group limit-key getters are left to subclasses.
 * getService reaches the shared instance through the application's current profile and returns
 * null when that lookup throws. Most public methods check the main thread before passing
 * mNativeHandle as the first native argument.
 */
package com.tencent.weworklocal.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IProgressCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.WeChatDownloadItem;

public abstract class WechatMessageService extends NativeHandleHolder {

    private static final String TAG = "WechatMessageService";

    /**
     * Any throwable from the lookup is swallowed without logging, and null is returned.
     */
    public static WechatMessageService getService() {
        WechatMessageService wechatMessageService = null;
        try {
            wechatMessageService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetWechatMessageService();
        } catch (Throwable e) {
        }
        return wechatMessageService;
    }

    public WechatMessageService(long nativeHandle) {
        // A zero handle fails the check, since every instance method passes mNativeHandle on to
        // native code.
        Check.checkTrue(nativeHandle != 0, "");
        mNativeHandle = nativeHandle;
    }

    @Override
    public void finalize() {
        mNativeHandle = 0;
    }

    //获取微信单聊添加/微信群聊建群入口控制的key
    public static String GetAddFromWechatEntryKey() {
        // Static, so it needs no instance or handle, yet it still runs the main-thread check
        // before asking native code for the key.
        Check.ensureInMainThread();
        return nativeGetAddFromWechatEntryKey();
    }

    //获取微信群主修改群名称入口控制的key
    abstract public String GetWechatGroupCreatorModifyNameLimitKey();

    //获取微信群成员邀请入群控制的key
    abstract public String GetWechatGroupMemberInvitationLimitKey();

    //获取微信群创建者/管理员单次能够邀请入群的成员数量控制的key
    abstract public String GetWechatGroupAddMemberOneTimeLimitKey();

    //获取微信群创建控制的key
    abstract public String GetWechatGroupCreateRoomLimitKey();

    //获取微信群单个群最大成员数量控制的key
    abstract public String GetWechatGroupMaxNumberOfMemberLimitKey();

    /**
     * Static native key getters that take no handle and can be called without an instance.
     */
    public static native String nativeGetWechatGroupCreatorModifyNameLimitKey();

    public static native String nativeGetWechatGroupEnterRoomRealNameLimitKey();

    public static native String nativeGetWechatGroupEnterRoomByQrcodeLimitKey();

    public static native String nativeGetWechatGroupCreateRoomLimitKey();

    private static native String nativeGetAddFromWechatEntryKey();

    public static native String nativeGetWechatGroupMaxNumberOfMemberLimitKey();

    public static native String nativeGetWechatGroupMemberInvitationLimitKey();

    public static native String nativeGetWechatGroupAddMemberOneTimeLimitKey();

    private native boolean nativeLocalCheckFileStatusIsExpire(long nativeHandle, Message message);

    /**
     * Returns the native verdict for this message synchronously, after the main-thread check.
     */
    public boolean LocalCheckFileStatusIsExpire(Message message) {
        Check.ensureInMainThread();
        return nativeLocalCheckFileStatusIsExpire(mNativeHandle, message);
    }

    private native void nativeCheckFileStatus(long nativeHandle, String taskId, String key, ICommonResultCallback rspDataInterface);

    /**
     * The outcome is delivered through rspDataInterface rather than returned; the task id and key
     * are passed through unchanged.
     */
    public void CheckFileStatus(String taskId, String key, ICommonResultCallback rspDataInterface) {
        nativeCheckFileStatus(mNativeHandle, taskId, key, rspDataInterface);
    }

    private native void nativeDownloadFile(long nativeHandle, byte[] downloadinfo, IProgressCallback progressInterface, ICommonResultCallback rspDataInterface);

    /**
     * downloadinfo is passed to native code as opaque bytes; progress and the final result come
     * back through the two callbacks.
     */
    public void DownloadFile(byte[] downloadinfo, IProgressCallback progressInterface, ICommonResultCallback rspDataInterface) {
        Check.ensureInMainThread();
        nativeDownloadFile(mNativeHandle, downloadinfo, progressInterface, rspDataInterface);
    }

    private native void nativeStopDownload(long nativeHandle, String taskId);

    /**
     * Identifies the download to stop only by its task id.
     */
    public void StopDownload(String taskId) {
        Check.ensureInMainThread();
        nativeStopDownload(mNativeHandle, taskId);
    }

    //判断选中的会话和导入的消息能否进行对外邀请逻辑
    private native int nativeCheckMessageDownloadedForAlert(long nativeHandle, byte[] message, Conversation[] outConversations, User[] outUser,
                                                            boolean showFireMessageAlert);

    //对部分会话消息检测,不能判断导入的消息
    public int CheckMessageDownloadedForAlert(WwMessage.Message message, Conversation[] outConversations, User[] outUser, boolean showFireMessageAlert) {
        // The protobuf message is serialized with MessageNano before it crosses to native code;
        // both arrays are handed over as given, together with the alert flag.
        Check.ensureInMainThread();
        return nativeCheckMessageDownloadedForAlert(mNativeHandle, MessageNano.toByteArray(message), outConversations, outUser, showFireMessageAlert);
    }

    private static native byte[] nativeGetConversationIllegalInfo(long nativeHandle, Conversation pConversation);

    //获取会话消息检测信息
    public byte[] GetConversationIllegalInfo(Conversation conversation) {
        // Returns the native answer as raw bytes and leaves decoding to the caller.
        Check.ensureInMainThread();
        return nativeGetConversationIllegalInfo(mNativeHandle, conversation);
    }

    private static native void nativeClearConversationIllegalInfo(long nativeHandle, Conversation pConversation);

    public void clearConversationIllegalInfo(Conversation conversation) {
        Check.ensureInMainThread();
        nativeClearConversationIllegalInfo(mNativeHandle, conversation);
    }

    /**
     * SaaS-side operations that a subclass must supply; WechatMessageServiceDispatcher forwards
     * them to the SaaS service.
     */
    abstract public WeChatDownloadItem QueryDownload(String task_id);

    abstract public void DownloadFileForSaas(byte[] downloadinfo, IProgressCallback progressInterface, ICommonResultCallback rspDataInterface);

    abstract public void CheckFileStatusForSaas(String taskId, String key, ICommonResultCallback rspDataInterface);

    abstract public void StopDownloadForSaas(String taskId);

    /**
     * Interface fields are implicitly public static final, so these are constants numbered 0 to
     * 11. Zero is the OK code, and the rest name reasons, including size limits split by file,
     * video and image.
     */
    public interface CheckMessageStatus {
        public int CheckMessage_OK = 0;
        public int CheckMessage_FileOverSize = 1;
        public int CheckMessage_ToConversaton_FileMustDownload = 2;
        public int CheckMessage_NotSupport_External_Forward = 3;
        public int CheckMessage_NotSupportMsgForward = 4;
        public int CheckMessage_NotSupport_Miniprogram_Forward = 5;
        public int CheckMessage_NotSupport_Miniprogram_Forward_Multi = 6;
        public int CheckMessage_VideoOverSize = 7;
        public int CheckMessage_ImageOverSize = 8;
        public int CheckMessage_FileOverSize_Forward_File = 9;
        public int CheckMessage_FileOverSize_Forward_Video = 10;
        public int CheckMessage_FileOverSize_Forward_Image = 11;
    }
}
