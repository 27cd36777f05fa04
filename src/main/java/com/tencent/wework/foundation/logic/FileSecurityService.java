/*
 * Wraps a native file-security service, addressed by a long handle, in a Java API. Most requests
 * are serialized to protobuf-nano byte arrays and sent to native methods. Asynchronous replies
 * come back as an error code, a message and raw bytes. Anonymous callbacks parse those bytes into
 * typed messages and pass the caller the code, the message, and the parsed object or null. For
 * change events, one internal bridge observer is registered with native while any Java observer is
 * subscribed, and its events fan out through the observer list. Policy checks are synchronous
 * native calls; the mail-reminder flag lives in the current profile's settings instead.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.api.callback.IFtnProgressCallback;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.IProgressCallback;
import com.tencent.wework.foundation.callback.IProgressCallback2;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.Message;
import com.tencent.wework.foundation.model.pb.FileSecurity;
import com.tencent.wework.foundation.model.pb.FileSecurity.ApplyConfidentialFilePermissonInfoReq;
import com.tencent.wework.foundation.model.pb.FileSecurity.ApplyConfidentialFilePermissonInfoRsp;
import com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefReq;
import com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefRsp;
import com.tencent.wework.foundation.model.pb.FileSecurity.FileContent;
import com.tencent.wework.foundation.model.pb.FileSecurity.FileDetailInfo;
import com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp;
import com.tencent.wework.foundation.model.pb.FileSecurity.OperConfidentialFilePermissonInfoReq;
import com.tencent.wework.foundation.model.pb.FileSecurity.OperConfidentialFilePermissonInfoRsp;
import com.tencent.wework.foundation.model.pb.FileSecurity.RegisterNewEncFileReq;
import com.tencent.wework.foundation.model.pb.FileSecurity.RegisterNewEncFileRsp;
import com.tencent.wework.foundation.model.pb.FileSecurity.ReportFileSafeOperationReq;
import com.tencent.wework.foundation.observer.IFileSecurityServiceObserver;

import unnamed.StringUtils3;
import unnamed.Logger3;

/**
 * Every call to a native method passes mNativeHandle first. That field is inherited from
 * NativeHandleHolder and set by the constructor.
 */
public class FileSecurityService extends NativeHandleHolder {
    /**
     * Each log call below passes this same string as a literal tag instead of referring to the
     * constant.
     */
    public static final String TAG = "PublishsysService";

    /**
     * Stores the caller-supplied native handle. Each request and query on this object targets the
     * native instance it identifies.
     */
    public FileSecurityService(long j) {
        mNativeHandle = j;
    }

    // Registered with the native layer once; forwards native events to the Java observer list.
    public abstract class FileSecurityServiceInternalObserver extends NativeHandleHolder implements IFileSecurityServiceObserver {
        /**
         * With a private constructor, only code inside this class can create bridge instances; the
         * anonymous subclass in addObserver is the only place that does.
         */
        private FileSecurityServiceInternalObserver() {
        }
    }

    /**
     * Non-null exactly while a bridge is registered with native. It is read and written only
     * inside the lock on mObserverList, and removeObserver needs this same instance to unregister.
     */
    private FileSecurityServiceInternalObserver mObserverInternal = null;
    /**
     * Holds the Java-side subscribers and also serves as the lock guarding both observer fields.
     */
    private WeakObserverList<IFileSecurityServiceObserver> mObserverList = new WeakObserverList<>();

    public void addObserver(IFileSecurityServiceObserver iFileSecurityServiceObserver) {
        Check.ensureInMainThread();
        Logger3.log("PublishsysService", "addObserver");
        // Null observers are ignored before any lock is taken, so they never reach the list or
        // trigger native registration.
        if (iFileSecurityServiceObserver == null) {
            return;
        }
        synchronized (this.mObserverList) {
            this.mObserverList.addObserver(iFileSecurityServiceObserver);
            // The bridge is created lazily, only when none exists, so native sees one observer
            // however many Java observers subscribe. For example, adding A and then B makes
            // exactly one nativeAddObserver call.
            if (this.mObserverInternal == null) {
                FileSecurityServiceInternalObserver r3 = new FileSecurityServiceInternalObserver() {
                    // The event's string and raw bytes are forwarded undecoded, dispatched by
                    // method name through Notify, so each subscriber receives them as native sent
                    // them.
                    public void OnPermissionBriefInfoChange(String str, byte[] bArr) {
                        FileSecurityService.this.mObserverList.Notify("OnPermissionBriefInfoChange", str, bArr);
                    }
                };
                // The bridge is kept in the field before it is handed to native, so the field
                // always refers to the registered instance that nativeRemoveObserver will later
                // need.
                this.mObserverInternal = r3;
                nativeAddObserver(this.mNativeHandle, r3);
            }
        }
    }

    public void removeObserver(IFileSecurityServiceObserver iFileSecurityServiceObserver) {
        Check.ensureInMainThread();
        Logger3.log("PublishsysService", "removeObserver");
        if (iFileSecurityServiceObserver == null) {
            return;
        }
        synchronized (this.mObserverList) {
            this.mObserverList.removeObserver(iFileSecurityServiceObserver);
            // Native unregistration happens only when the last Java observer leaves. Add A, add B,
            // remove A: the bridge stays. Remove B: the bridge is unregistered and the field
            // cleared, so the next addObserver registers a fresh one.
            if (this.mObserverList.isEmpty()) {
                FileSecurityServiceInternalObserver fileSecurityServiceInternalObserver = this.mObserverInternal;
                // Covers an emptied list with no bridge registered, such as removing an observer
                // that was never added while nothing else was subscribed.
                if (fileSecurityServiceInternalObserver != null) {
                    nativeRemoveObserver(this.mNativeHandle, fileSecurityServiceInternalObserver);
                    this.mObserverInternal = null;
                }
            }
        }
    }

    /**
     * getMode and shareKey pass to native unchanged. Content is parsed only when errcode is 0 and
     * data is non-null. A parse failure is logged, and the caller then gets the original errcode
     * with null content, so errcode 0 does not by itself guarantee a FileContent.
     */
    public void getFileContent(FileDetailInfo fileDetailInfo, int getMode, String shareKey, ICommonPbParsedDataCallback<FileContent> callback) {
        nativeGetFileContent(this.mNativeHandle, MessageNano.toByteArray(fileDetailInfo), getMode, shareKey, new ICommonResultDataISBsCallback() {
            public void onResult(int errcode, String err, byte[] data) {
                FileContent fileContent = null;
                if (errcode == 0 && data != null) {
                    try {
                        fileContent = FileSecurity.FileContent.parseFrom(data);
                    } catch (Throwable e) {
                        Logger3.logException("PublishsysService", e);
                    }
                }
                // Here the result callback may be null; the native request is still made and its
                // result simply dropped.
                if (callback != null) {
                    callback.onResult(errcode, err, fileContent);
                }
            }
        });
    }

    public void getFileContentWithProgress(FileDetailInfo fileDetailInfo, int getMode, String shareKey, ICommonPbParsedDataCallback<FileContent> callback, IProgressCallback progressCallback) {
        // Logs the file id decoded as UTF-8 together with type, mode and share key, and the reply
        // logs the same id with its error code, so request and response can be paired in logs.
        Logger3.log("PublishsysService", "getFileContentWithProgress info", StringUtils3.bytesToUtf8String(fileDetailInfo.wwFileid), Integer.valueOf(fileDetailInfo.fileType), Integer.valueOf(getMode), shareKey);
        nativeGetFileContentWithProgress(this.mNativeHandle, MessageNano.toByteArray(fileDetailInfo), getMode, shareKey, new ICommonResultDataISBsCallback() {
            public void onResult(int errcode, String err, byte[] data) {
                Logger3.log("PublishsysService", "getFileContentWithProgress info rsp", StringUtils3.bytesToUtf8String(fileDetailInfo.wwFileid), Integer.valueOf(errcode));
                FileContent fileContent = null;
                if (errcode == 0 && data != null) {
                    try {
                        fileContent = FileSecurity.FileContent.parseFrom(data);
                    } catch (Throwable e) {
                        Logger3.logException("PublishsysService", e);
                    }
                }
                if (callback != null) {
                    callback.onResult(errcode, err, fileContent);
                }
            }
        }, new IProgressCallback2() {
            // Forwards each native progress tick (now, end) to the caller's progress callback and
            // returns true to native on every tick.
            public boolean onProgress(long now, long end) {
                progressCallback.onProgress(now, end);
                return true;
            }
        });
    }

    @Override
    public void finalize() {
        mNativeHandle = 0;
    }

    /**
     * Resolves the service through application, current profile and service manager. Any throwable
     * along that chain is logged and turned into null, so callers must check for null before use.
     */
    public static FileSecurityService getService() {
        try {
            return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getFileSecurityService();
        } catch (Throwable e) {
            Logger3.logExceptionWithMessage("PublishsysService", "FileSecurityService.getService", e);
            return null;
        }
    }

    public boolean isProhibitToShareMessageToExternal(Message message) {
        return nativeisProhibitToShareMessageToExternal(this.mNativeHandle, message);
    }

    /**
     * These policy queries, and their neighbours above and below, call native synchronously on the
     * calling thread and return its answer directly, with no caching on the Java side.
     */
    public boolean IsWWFileSecurityEnable() {
        return nativeIsWWFileSecurityEnable(this.mNativeHandle);
    }

    public boolean IsWWFileSecurityGray() {
        return nativeIsWWFileSecurityGray(this.mNativeHandle);
    }

    public boolean IsWWFileSecurityDisableShare() {
        return nativeIsWWFileSecurityDisableShare(this.mNativeHandle);
    }

    public boolean IsWWFileSecurityDisableChainShare() {
        return nativeIsWWFileSecurityDisableChainShare(this.mNativeHandle);
    }

    public boolean IsWWFileSecurityDisableDownload() {
        return nativeIsWWFileSecurityDisableDownload(this.mNativeHandle);
    }

    public boolean IsNeedShowWWFileSecurityAlert() {
        return nativeIsNeedShowWWFileSecurityAlert(this.mNativeHandle);
    }

    /**
     * Only forwards the flag to native; no Java-side state changes.
     */
    public void updateWWFileSecurityAlertShow(boolean isShowed) {
        nativeupdateWWFileSecurityAlertShow(this.mNativeHandle, isShowed);
    }

    public boolean IsRemindSecretFileForMailAlert() {
        // Unlike the native-backed checks, this flag is read from the current profile's settings
        // under a fixed key. The set and clear methods below write true and false to that same
        // key, so the reminder can be re-armed.
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getBool("CMD_BOOL_NEW_FILE_SAFE_HAS_REMIND_WITH_QYEMAIL");
    }

    public void SetRemindSecretFileForMailAlert() {
        Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setBool("CMD_BOOL_NEW_FILE_SAFE_HAS_REMIND_WITH_QYEMAIL", true);
    }

    public void clearRemindSecretFileForMailAlert() {
        Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setBool("CMD_BOOL_NEW_FILE_SAFE_HAS_REMIND_WITH_QYEMAIL", false);
    }

    /**
     * Identifies the transfer by its unique id and download mode; no callback or return value
     * reports whether anything was stopped.
     */
    public void StopDownloadFile(String fileUniqueId, int downloadMode) {
        nativeStopDownloadFile(this.mNativeHandle, fileUniqueId, downloadMode);
    }

    public void ReportFileSafeOperation(ReportFileSafeOperationReq req) {
        // Fire-and-forget: the request is serialized and sent, and nothing comes back to the
        // caller.
        nativeReportFileSafeOperation(this.mNativeHandle, MessageNano.toByteArray(req));
    }

    /**
     * Unlike getFileContent, the reply bytes are parsed whatever the error code is. Any exception
     * from parsing yields a null response, and the callback is still invoked every time. The log
     * line records only whether a response was parsed, not its contents.
     */
    public void GetCachedPermissionBriefInfo(BatchGetPermissionBriefReq req, ICommonPbParsedDataCallback<BatchGetPermissionBriefRsp> callback) {
        final ICommonPbParsedDataCallback<BatchGetPermissionBriefRsp> iCommonPbParsedDataCallback = callback;
        nativeGetCachedPermissionBriefInfo(this.mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            public void onResult(int errorCode, String errorText, byte[] data) {
                BatchGetPermissionBriefRsp rsp;
                try {
                    rsp = FileSecurity.BatchGetPermissionBriefRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    rsp = null;
                }
                Logger3.log("PublishsysService", "[GetCachedPermissionBriefInfo]", " errorCode: " + errorCode, "errorText:" + errorText, "resp:" + (rsp != null));
                iCommonPbParsedDataCallback.onResult(errorCode, errorText, rsp);
            }
        });
    }

    public BatchGetPermissionBriefRsp GetMemoryCachedPermissionBriefInfo(BatchGetPermissionBriefReq req) {
        // Synchronous counterpart of the cached lookup: native returns bytes immediately, and this
        // method returns the parsed response, or null when parsing throws.
        byte[] data = nativeGetMemoryCachedPermissionBriefInfo(this.mNativeHandle, MessageNano.toByteArray(req));
        BatchGetPermissionBriefRsp rsp = null;
        try {
            rsp = FileSecurity.BatchGetPermissionBriefRsp.parseFrom(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsp;
    }

    /**
     * Follows the same request/parse/log/callback pattern and yields a RegisterNewEncFileRsp, or
     * null when parsing fails.
     */
    public void SaveFileToWWFileSecurity(RegisterNewEncFileReq req, SaveFileToWWFileSecurityCallback callback) {
        final SaveFileToWWFileSecurityCallback saveFileToWWFileSecurityCallback = callback;
        nativeSaveFileToWWFileSecurity(this.mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                RegisterNewEncFileRsp rsp;
                try {
                    rsp = FileSecurity.RegisterNewEncFileRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    rsp = null;
                }
                Logger3.log("PublishsysService", "[SaveFileToWWFileSecurity]", " errorCode: " + errorCode, "errorMsg:" + errorMsg, "rsp:" + (rsp != null));
                saveFileToWWFileSecurityCallback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public void SaveLocalFileToWWFileSecurity(String filePath, int pathType, String fileID, int fileType, String uniqueFileId, IFtnProgressCallback progressCallback, SaveLocalFileToWWFileSecurityCallback callback) {
        final SaveLocalFileToWWFileSecurityCallback saveLocalFileToWWFileSecurityCallback = callback;
        // Path, path type and ids go to native as plain arguments rather than a protobuf. The
        // progress callback is handed to native directly with no Java wrapper. The result parses
        // into FileDetailInfo, the same message type getFileContent takes as input.
        nativeSaveLocalFileToWWFileSecurity(this.mNativeHandle, filePath, pathType, fileID, fileType, uniqueFileId, progressCallback, new Common_string_arrayB_Callback() {
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                FileDetailInfo fileDetailInfo;
                try {
                    fileDetailInfo = FileSecurity.FileDetailInfo.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    fileDetailInfo = null;
                }
                Logger3.log("PublishsysService", "[SaveLocalFileToWWFileSecurity]", " errorCode: " + errorCode, "errorMsg:" + errorMsg, "fileDetailInfo:" + (fileDetailInfo != null));
                saveLocalFileToWWFileSecurityCallback.onResult(errorCode, errorMsg, fileDetailInfo);
            }
        });
    }

    public void checkFilePermission(byte[] bytes, ICommonPbParsedDataCallback<GetPermissonDetailRsp> callback) {
    }

    public void applyConfidentialFilePermissonInfoReq(ApplyConfidentialFilePermissonInfoReq req, ICommonPbParsedDataCallback<ApplyConfidentialFilePermissonInfoRsp> callback) {
    }

    /**
     * Receives the error code, the message and the parsed response, which is null when the reply
     * bytes could not be parsed.
     */
    public interface SaveFileToWWFileSecurityCallback {
        void onResult(int i, String str, RegisterNewEncFileRsp registerNewEncFileRsp);
    }

    /**
     * Same shape, but the parsed result is the saved file's FileDetailInfo.
     */
    public interface SaveLocalFileToWWFileSecurityCallback {
        void onResult(int i, String str, FileDetailInfo fileDetailInfo);
    }

    public interface ApplyFilePermissonCallback {
        void onResult(int i, String str, ApplyConfidentialFilePermissonInfoRsp applyConfidentialFilePermissonInfoRsp);
    }

    public interface ApproveFilePermissonCallback {
        void onResult(int i, String str, OperConfidentialFilePermissonInfoRsp operConfidentialFilePermissonInfoRsp);
    }

    /**
     * Sends the serialized apply request and reports an ApplyConfidentialFilePermissonInfoRsp, or
     * null on parse failure, through ApplyFilePermissonCallback.
     */
    public void ApplyFilePermisson(ApplyConfidentialFilePermissonInfoReq req, ApplyFilePermissonCallback callback) {
        final ApplyFilePermissonCallback applyFilePermissonCallback = callback;
        nativeApplyFilePermisson(this.mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                ApplyConfidentialFilePermissonInfoRsp rsp;
                try {
                    rsp = FileSecurity.ApplyConfidentialFilePermissonInfoRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    rsp = null;
                }
                Logger3.log("PublishsysService", "[ApplyFilePermisson]", " errorCode: " + errorCode, "errorMsg:" + errorMsg, "rsp:" + (rsp != null));
                applyFilePermissonCallback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    /**
     * Mirrors ApplyFilePermisson for the OperConfidentialFilePermissonInfoReq request and response
     * types, reporting through ApproveFilePermissonCallback.
     */
    public void ApproveFilePermisson(OperConfidentialFilePermissonInfoReq req, ApproveFilePermissonCallback callback) {
        final ApproveFilePermissonCallback approveFilePermissonCallback = callback;
        nativeApproveFilePermisson(this.mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                OperConfidentialFilePermissonInfoRsp rsp;
                try {
                    rsp = FileSecurity.OperConfidentialFilePermissonInfoRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    rsp = null;
                }
                Logger3.log("PublishsysService", "[ApproveFilePermisson]", " errorCode: " + errorCode, "errorMsg:" + errorMsg, "rsp:" + (rsp != null));
                approveFilePermissonCallback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    /**
     * These two native declarations are public, while the rest are private. Each takes the handle
     * first, then the serialized request and the raw-bytes callback.
     */
    public native void nativeApplyFilePermisson(long j, byte[] bArr, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeApproveFilePermisson(long j, byte[] bArr, Common_string_arrayB_Callback common_string_arrayB_Callback);

    /**
     * Receives the single bridge instance; nativeRemoveObserver must later be given that same
     * object.
     */
    private native void nativeAddObserver(long j, FileSecurityServiceInternalObserver fileSecurityServiceInternalObserver);

    private native void nativeGetCachedPermissionBriefInfo(long j, byte[] bArr, Common_string_arrayB_Callback common_string_arrayB_Callback);

    private native void nativeGetFileContent(long j, byte[] bArr, int i, String str, ICommonResultDataISBsCallback iCommonResultDataISBsCallback);

    private native void nativeGetFileContentWithProgress(long j, byte[] bArr, int i, String str, ICommonResultDataISBsCallback iCommonResultDataISBsCallback, IProgressCallback2 iProgressCallback2);

    /**
     * Returns the serialized response directly instead of through a callback;
     * GetMemoryCachedPermissionBriefInfo parses it.
     */
    private native byte[] nativeGetMemoryCachedPermissionBriefInfo(long j, byte[] bArr);

    private native boolean nativeIsNeedShowWWFileSecurityAlert(long j);

    private native boolean nativeIsWWFileSecurityDisableChainShare(long j);

    private native boolean nativeIsWWFileSecurityDisableDownload(long j);

    private native boolean nativeIsWWFileSecurityDisableShare(long j);

    private native boolean nativeIsWWFileSecurityEnable(long j);

    private native boolean nativeIsWWFileSecurityGray(long j);

    private native void nativeRemoveObserver(long j, FileSecurityServiceInternalObserver fileSecurityServiceInternalObserver);

    private native void nativeReportFileSafeOperation(long j, byte[] bArr);

    private native void nativeSaveFileToWWFileSecurity(long j, byte[] bArr, Common_string_arrayB_Callback common_string_arrayB_Callback);

    /**
     * Argument order matches SaveLocalFileToWWFileSecurity: path, path type, file id, file type,
     * unique id, progress callback, result callback.
     */
    private native void nativeSaveLocalFileToWWFileSecurity(long j, String str, int i, String str2, int i2, String str3, IFtnProgressCallback iFtnProgressCallback, Common_string_arrayB_Callback common_string_arrayB_Callback);

    private native void nativeStopDownloadFile(long j, String str, int i);

    /**
     * The only native query here that takes a Java Message object rather than serialized bytes.
     */
    private native boolean nativeisProhibitToShareMessageToExternal(long j, Message message);

    private native void nativeupdateWWFileSecurityAlertShow(long j, boolean z);
}
