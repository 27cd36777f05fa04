/*
 * Wraps a native enterprise-disk engine behind a Java facade: most public methods turn their
 * arguments into plain values or serialized protobuf nano messages (MessageNano.toByteArray) and
 * call a native method, always passing the stored mNativeHandle first. Asynchronous wrappers hand
 * the native side an anonymous callback that parses the returned bytes into a QyDiskProto,
 * QyDiskWhiteBoardProto or FlutterEnterpriseDisk message and forwards error code, message and
 * parsed result to the caller's typed callback, substituting null or an empty array when parsing
 * fails. Native push events enter Java through one lazily created internal observer, which relays
 * them by method name to the observers held in mExternalObserverList. Synchronous getters either
 * return native values directly or parse cached bytes and return null when parsing throws.
 */
package com.tencent.wework.foundation.logic;

import android.util.Pair;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.ICommonBooleanCallback2;
import com.tencent.wework.foundation.callback.ICommonCallback;
import com.tencent.wework.foundation.callback.ICommonLongPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.callback.ICommonRawDataListCallback;
import com.tencent.wework.foundation.callback.ICommonResultArrayDataStringCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.callback.ICommonStringArrayCallback;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.ICommonThreeStringCallback;
import com.tencent.wework.foundation.callback.IGetCustomerMessageCallback;
import com.tencent.wework.foundation.callback.IQyDiskDownloadCallback;
import com.tencent.wework.foundation.callback.IQyDiskProgressCallback;
import com.tencent.weworklocal.foundation.callback.ITwoByteArrayCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.Message;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk;
import com.tencent.wework.foundation.observer.IQyServiceObserver;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.qydisk.proto.QyDiskWhiteBoardProto;
import com.tencent.wework.qydisk.proto.RpcDiskProto;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.Logger3;

/**
 * The native handle lives in the inherited mNativeHandle, set once by the constructor and zeroed
 * by finalize; every native call below reads it at call time, so the object must be created with a
 * valid handle before any wrapper is used.
 */
public class QyDiskService extends NativeHandleHolder {
    /**
     * Log tag for every log line in the class; the anonymous callbacks reach it as
     * QyDiskService.TAG.
     */
    private static final String TAG = "QyDiskService";
    /**
     * The one internal observer currently registered with the native side, or null when none is
     * registered. It is created by the first addObserver and cleared when removeObserver empties
     * the external list, and it is read and written only while holding the mExternalObserverList
     * lock.
     */
    private QyDiskServiceInternalObserver mInternalObserver;
    /**
     * Observers that receive relayed native events. The list object is also the lock for
     * addObserver and removeObserver, which keeps list changes and the register/unregister
     * decision for the internal observer in one critical section.
     */
    private WeakObserverList<IQyServiceObserver> mExternalObserverList = new WeakObserverList<>();

    /**
     * Type of the Java object handed to nativeAddObserver: both a NativeHandleHolder and an
     * IQyServiceObserver. Being abstract, inner and privately constructed, it can only be
     * instantiated as an anonymous subclass inside QyDiskService, as newInternalObserver does, and
     * each instance refers back to the service that created it.
     */
    public abstract class QyDiskServiceInternalObserver extends NativeHandleHolder implements IQyServiceObserver {

        /**
         * Private so that no code outside QyDiskService can create an internal observer.
         */
        private QyDiskServiceInternalObserver() {
        }
    }

    /**
     * Receives the result of FetchPersonModeRecommendTemplates; the response is null whenever
     * parsing the native bytes throws, and nothing is logged in that case, so callers must check
     * the error code and null together.
     */
    public interface IDocTplMgrRspCallback {
        void onResult(int i, String str, QyDiskProto.DocTplMgrRsp docTplMgrRsp);
    }

    /**
     * Result of FileTransfer; the response is null when the native data is null or does not parse,
     * while the error code and message are still passed through unchanged.
     */
    public interface FileTransferCallback {
        void onResult(int i, String str, QyDiskProto.FileTransferRsp fileTransferRsp);
    }

    /**
     * Result of CheckSpaceMaxMember. As with the other callbacks fed through
     * Common_string_arrayB_Callback, a parse failure prints the stack trace, logs whether a
     * response was obtained, and delivers a null response.
     */
    public interface CheckSpaceMaxMemberCallback {
        void onResult(int i, String str, QyDiskProto.CheckSpaceMaxMemberRsp checkSpaceMaxMemberRsp);
    }

    /**
     * Result of SendApplyCreateSpacePermission, with the same null-on-parse-failure rule as
     * CheckSpaceMaxMemberCallback.
     */
    public interface SendApplyCreateSpacePermissionCallback {
        void onResult(int i, String str, QyDiskProto.ApplyCreateSpaceRsp applyCreateSpaceRsp);
    }

    /**
     * Result of SetCmmCardMenu; null response when parsing fails.
     */
    public interface SetCmmCardMenuCallback {
        void onResult(int i, String str, QyDiskProto.QySetCommCardMenuRsp qySetCommCardMenuRsp);
    }

    /**
     * Result of GetCmmCardMenu; null response when parsing fails.
     */
    public interface GetCmmCardMenuCallback {
        void onResult(int i, String str, QyDiskProto.QyGetCommCardMenuRsp qyGetCommCardMenuRsp);
    }

    /**
     * Result of SetCardMenuSetting; null response when parsing fails.
     */
    public interface SetCardMenuSettingCallback {
        void onResult(int i, String str, QyDiskProto.SetCardMenuSettingRsp setCardMenuSettingRsp);
    }

    /**
     * Result of GetCardMenuSetting; null response when parsing fails.
     */
    public interface GetCardMenuSettingCallback {
        void onResult(int i, String str, QyDiskProto.GetCardMenuSettingRsp getCardMenuSettingRsp);
    }

    /**
     * Result of GetCorpCapacityInfo; the capacity response is null when parsing fails, and the
     * info log records only whether it was obtained.
     */
    public interface GetCorpCapacityInfoCallback {
        void onResult(int i, String str, QyDiskProto.DiskCapacityRsp diskCapacityRsp);
    }

    /**
     * Result of GetMemberInfo; the response is null when parsing fails, with no log written.
     */
    public interface GetMemberInfoCallback {
        void onResult(int i, String str, QyDiskProto.MemberInfoRsp memberInfoRsp);
    }

    /**
     * Result of FetchFileInfo; null response when the native data is null or does not parse.
     */
    public interface FetchFileInfoCallback {
        void onResult(int i, String str, QyDiskProto.FileInfoRsp fileInfoRsp);
    }

    /**
     * Delivered only by the CreateTencentOffice overloads that take this type; null response when
     * the data is null or fails to parse, without logging.
     */
    public interface CreateDocCallback {
        void onResult(int i, String str, QyDiskProto.CreateDocRsp createDocRsp);
    }

    /**
     * Result of GetAuthInfo, which uses a different native entry point and callback type than
     * GetAuthInfoOp; null response on parse failure.
     */
    public interface GetAuthInfoCallback {
        void onResult(int i, String str, QyDiskProto.GetAuthInfoRsp getAuthInfoRsp);
    }

    /**
     * Shared by LocateFileByShare and LocateFileByShareLink, which both parse a
     * LocateFileByShareLinkResp and pass null when parsing throws.
     */
    public interface LocateFileByShareLinkCallback {
        void onResult(int i, String str, QyDiskProto.LocateFileByShareLinkResp locateFileByShareLinkResp);
    }

    /**
     * Result of GenInfoForShareToWechat; parse failures are swallowed silently and give a null
     * response.
     */
    public interface IQyGenInfoForShareToWechatRspCallback {
        void onResult(int i, String str, QyDiskProto.FileShareRsp fileShareRsp);
    }

    /**
     * Shared by GetFileShareUrl and GetFileShareUrls, which both parse a GenShareCodeRsp and pass
     * null, without logging, when parsing throws.
     */
    public interface IQyGetFileShareUrlRspCallback {
        void onResult(int i, String str, QyDiskProto.GenShareCodeRsp genShareCodeRsp);
    }

    /**
     * Result of GetWhiteBoardReadRecord; the boolean is the parsed hasReaded flag and is false
     * both when the record says unread and when the data is null or unparsable, so the error code
     * is needed to tell the two apart.
     */
    public interface IGetWhiteBoardReadRecordRspCallback {
        void onResult(int i, String str, boolean z);
    }

    /**
     * Result of GetWhiteBoardContent; null response when the data is null or does not parse.
     */
    public interface IGetWhiteBoardContentRspCallback {
        void onResult(int i, String str, QyDiskWhiteBoardProto.GetWhiteBoardRsp getWhiteBoardRsp);
    }

    /**
     * Result of CheckFilePermission; null response on a silent parse failure.
     */
    public interface IQyCheckFilePermissionRspCallback {
        void onResult(int i, String str, QyDiskProto.QyCheckFilePermissionRsp qyCheckFilePermissionRsp);
    }

    /**
     * Single-item result used by ReUpLoad; the item is null on a parse failure, unlike the list
     * callbacks which receive an empty array.
     */
    public interface IQyDiskFileCallback {
        void onResult(int i, String str, QyDiskProto.FileItem fileItem);
    }

    /**
     * List result used by most file wrappers, which never pass null: a failed parse gives an empty
     * array. Single-item operations such as CreateDoc, CreateDir, ManagerFile and RenameFile also
     * use it, passing a one-element array on success.
     */
    public interface IQyDiskFileListCallback {
        void onResult(int i, String str, QyDiskProto.FileItem[] fileItemArr);
    }

    /**
     * Same contract as IQyDiskFileListCallback but with a long error code, matching the
     * ICommonLongPbDataCallback that FetchRecentPreviewFileList receives from native.
     */
    public interface IQyDiskFileListLongCallback {
        void onResult(long j, String str, QyDiskProto.FileItem[] fileItemArr);
    }

    /**
     * Used by GetFilePermissonInfo, GetFilePermissonApplyInfo and SendApplyFilePermission; the
     * info is null when parsing fails, and each of those wrappers logs the failure and the request
     * url.
     */
    public interface IQyDiskFilePermissonInfoCallback {
        void onResult(int i, String str, QyDiskProto.QyFileApplyPermissionInfo qyFileApplyPermissionInfo);
    }

    /**
     * Result of SearchFile; the file and space arrays are parsed independently, so either may be
     * empty while the other has items, and neither is ever null.
     */
    public interface IQyDiskFileSearchListCallback {
        void onResult(int i, String str, QyDiskProto.FileItem[] fileItemArr, QyDiskProto.SpaceItem[] spaceItemArr);
    }

    /**
     * Result of FileCardForward; an empty array, not null, when parsing fails.
     */
    public interface IQyDiskForwardItemListCallback {
        void onResult(int i, String str, QyDiskProto.QyFileForwardInfo[] qyFileForwardInfoArr);
    }

    /**
     * Result of GetGuideSharePackage; the response is null when the error code is nonzero, because
     * no parse is attempted then, or when parsing fails.
     */
    public interface IQyDiskShareGuideCallback {
        void onResult(int i, String str, QyDiskProto.SharePageMgrRsp sharePageMgrRsp);
    }

    /**
     * Result of GetShareList; an empty array when the error code is nonzero or when parsing fails.
     */
    public interface IQyDiskShareListCallback {
        void onResult(int i, String str, QyDiskProto.ShareObject[] shareObjectArr);
    }

    /**
     * Result of CreateSpace; the boolean is notifyMember from the response. If parsing fails the
     * SpaceItem is null but the boolean stays true, its initial value in the wrapper.
     */
    public interface IQyDiskSpaceCreateCallback {
        void onResult(int i, String str, QyDiskProto.SpaceItem spaceItem, boolean z);
    }

    /**
     * Result of FetchSpaceInfo; the int is the space member count. When the response fails to
     * parse the array is empty and the count is 0; otherwise the array has exactly one element,
     * rsp.item.
     */
    public interface IQyDiskSpaceInfoCallback {
        void onResult(int i, String str, QyDiskProto.SpaceItem[] spaceItemArr, int i2);
    }

    /**
     * Used by GetSpaceList for the full list and by GetSpaceById and GetSpaceByIdMaybeSync, which
     * pass zero or one element.
     */
    public interface IQyDiskSpaceListCallback {
        void onResult(int i, String str, QyDiskProto.SpaceItem[] spaceItemArr);
    }

    /**
     * Result of ManagerSpace; the response is null on a parse failure.
     */
    public interface IQyManagerSpaceCallback {
        void onResult(int i, String str, QyDiskProto.SpaceMgrRsp spaceMgrRsp);
    }

    /**
     * Every native method below takes the native handle as its first parameter, and the wrappers
     * in this class always supply mNativeHandle there. The other parameters are plain values, Java
     * model objects, or serialized protobuf nano messages; asynchronous methods take a callback
     * object whose onResult the wrappers implement to receive the result.
     */
    private native byte[] getGetQuickViewListCache(long j);

    private native void nativeAbortUpLoad(long j, byte[] bArr);

    private native void nativeAddComment(long j, byte[] bArr, byte[] bArr2, long j2, String str, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeAddEmojiComment(long j, byte[] bArr, long j2, ICommonPbDataCallback iCommonPbDataCallback);

    /**
     * Called only from addObserver, under the list lock, when no internal observer exists yet.
     */
    private native void nativeAddObserver(long j, QyDiskServiceInternalObserver qyDiskServiceInternalObserver);

    /**
     * Paired with nativeRemoveQuickViewFile; the boolean is the syncServer flag passed through
     * from the wrapper.
     */
    private native void nativeAddQuickViewFile(long j, String[] strArr, boolean z, ICommonStringCallback iCommonStringCallback);

    private native void nativeBatchGetShareUrlInfo(long j, byte[] bArr, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeBeaconReport(long j, byte[] bArr);

    private native void nativeCanRestoreFile(long j, String storageId, ICommonBooleanCallback2 iCommonBooleanCallback2);

    private native boolean nativeCapacityUnlimited(long j);

    private native void nativeChangeDocTitle(long j, byte[] bArr, ICommonStringCallback iCommonStringCallback);

    private native void nativeChangeStorageIdForDownload(long j, String str, int i, ICommonThreeStringCallback iCommonThreeStringCallback);

    private native void nativeChangeStorageIdsForDownload(long j, String[] strArr, int i, ICommonStringArrayCallback iCommonStringArrayCallback);

    private native void nativeCheckFilePermission(long j, String str, String str2, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeClearDiskListRouteCache(long j, int i);

    private native void nativeCopyDoc(long j, String str, String str2, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeCreateDir(long j, String str, String str2, String str3, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeCreateDoc(long j, int i, String str, String str2, String str3, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeCreateSpace(long j, byte[] bArr, String str, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeCreateTencentOffice(long j, byte[] bArr, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeDeleteComment(long j, byte[] bArr, long j2, long j3, ICommonStringCallback iCommonStringCallback);

    private native void nativeDeleteEmojiComment(long j, byte[] bArr, long j2, ICommonStringCallback iCommonStringCallback);

    private native void nativeDeleteFileList(long j, String[] strArr, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeDocReport(long j, int i, String[] strArr);

    /**
     * Takes both a progress callback and a completion callback, which DownloadFile passes straight
     * through without wrapping.
     */
    private native void nativeDownloadFile(long j, byte[] bArr, String str, boolean z, IQyDiskProgressCallback iQyDiskProgressCallback, IQyDiskDownloadCallback iQyDiskDownloadCallback);

    private native void nativeEditComment(long j, byte[] bArr, byte[] bArr2, long j2, long j3, ICommonThreeStringCallback iCommonThreeStringCallback);

    private native void nativeFetchEnterpriseDiskSetting(long j, ICommonResultDataISBsCallback iCommonResultDataISBsCallback);

    private native void nativeFetchFileInfo(long j, byte[] bArr, ICommonPbDataCallback iCommonPbDataCallback);

    /**
     * Takes no callback; FetchFileList gets nothing back from this call.
     */
    private native void nativeFetchFileList(long j, String str, String str2, boolean z);

    private native void nativeFetchPersonModeRecommendTemplates(long j, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeFetchQyCorpSettingMgr(long j, ICommonResultDataISBsCallback iCommonResultDataISBsCallback);

    private native void nativeFetchRecentPreviewFileList(long j, int i, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeFetchSpaceInfo(long j, String str, ICommonPbDataCallback iCommonPbDataCallback);

    /**
     * Takes no callback; FetchSpaceList gets nothing back from this call.
     */
    private native void nativeFetchSpaceList(long j);

    private native void nativeFileCardForward(long j, boolean z, String[] strArr, ICommonResultDataISBsCallback iCommonResultDataISBsCallback);

    private native int nativeFileSecurityDebugState(long j);

    private native int nativeFileSecurityDisableDownloadDebugState(long j);

    private native int nativeFileSecurityDisableShareDebugState(long j);

    private native void nativeFileTransfer(long j, byte[] bArr, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGenInfoForShareToWechat(long j, String str, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGenInfoForShareToWechat(long j, String str, String str2, String str3, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetAuthInfoOp(long j, byte[] bArr, ICommonPbDataCallback iCommonPbDataCallback);

    private native byte[] nativeGetCachedPersonModeRecommendTemplates(long j);

    private native boolean nativeGetCommonGray(long j, int i);

    private native byte[] nativeGetDiskListRouteCache(long j, int i);

    private native String nativeGetDocForldFileIdOfSavePath(long j);

    private native byte[] nativeGetEnterpriseDiskSettingResp(long j);

    private native void nativeGetFileList(long j, String str, String str2, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetFileListByIdAtFirstEnterMaybeSync(long j, String str, String str2, String str3, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetFileListByIdMaybeSync(long j, String str, String str2, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetFileListByIds(long j, String str, String[] strArr, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetFilePackageShareUrl(long j, String str, String str2, ICommonThreeStringCallback iCommonThreeStringCallback);

    private native void nativeGetFilePermissonApplyInfo(long j, String str, String str2, ICommonResultDataISBsCallback iCommonResultDataISBsCallback);

    private native void nativeGetFilePermissonInfo(long j, String str, ICommonResultDataISBsCallback iCommonResultDataISBsCallback);

    private native void nativeGetFileShareUrl(long j, String str, String str2, String str3, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetFileShareUrls(long j, String[] strArr, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetGuideSharePackage(long j, byte[] bArr, ICommonResultDataISBsCallback iCommonResultDataISBsCallback);

    private native void nativeGetIPRestrictGuideUrl(long j, byte[] bArr, Common_string_arrayB_Callback common_string_arrayB_Callback);

    private native void nativeGetLocalStoreIdByFileId(long j, String xid, ICommonStringCallback iCommonStringCallback);

    private native void nativeGetMemberInfo(long j, long[] jArr, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetMyCreatedFileList(long j, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetQuickViewFileListCache(long j, ICommonPbDataCallback iCommonPbDataCallback);

    private native boolean nativeGetQyDiskTransferStationExpireOpen(long j);

    private native int nativeGetQyDiskTransferStationExpireTime(long j);

    private native String nativeGetQyDiskTransferStationFolderId(long j);

    private native boolean nativeGetRainbowBoolean(long j, int i, boolean z);

    private native int nativeGetRainbowInt(long j, int i, int i2);

    private native String nativeGetRainbowString(long j, int i, String str);

    private native void nativeGetRecentPreviewFileList(long j, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetRecentPreviewFileListCache(long j, int i, ICommonPbDataCallback iCommonPbDataCallback);

    private native long nativeGetRemainSpace(long j);

    private native long nativeGetSelfSpaceTotal(long j);

    private native long nativeGetSelfSpaceUse(long j);

    private native void nativeGetShareList(long j, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetShareObject(long j, String str, long j2, ICommonPbDataCallback iCommonPbDataCallback);

    private native int nativeGetSortFileType(long j);

    private native int nativeGetSpaceAuthById(long j, String str);

    private native void nativeGetSpaceById(long j, String str, ICommonPbDataCallback iCommonPbDataCallback);

    private native byte[] nativeGetSpaceByIdFromCache(long j, String str);

    private native void nativeGetSpaceByIdMaybeSync(long j, String str, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetSpaceList(long j, ICommonPbDataCallback iCommonPbDataCallback);

    private native String nativeGetSpaceNameById(long j, String str);

    private native long nativeGetSpaceTotal(long j);

    private native long nativeGetSpaceUse(long j);

    private native void nativeGetSyncSetting(long j, ICommonPbDataCallback iCommonPbDataCallback);

    private native String nativeGetTempDownloadFilePath(long j, byte[] bArr);

    private native void nativeGetWeDriveConfig(long j, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetWhiteBoardContent(long j, String str, boolean z, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetWhiteBoardReadRecord(long j, String str, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetXidFileItem(long j, byte[] bArr, ICommonPbDataCallback iCommonPbDataCallback);

    private native boolean nativeHaveFilesInMessage(long j, Message message);

    private native boolean nativeIsConversationDisableSendFileForSecurity(long j, Conversation conversation);

    private native boolean nativeIsFileDownloaded(long j, String str);

    private native boolean nativeIsFileDownloading(long j, String str);

    private native boolean nativeIsFileSecurityDisableChainShare(long j);

    private native boolean nativeIsNeedShowFileSecurityAlert(long j);

    private native boolean nativeIsProhibitToShareMessageToExternal(long j, Message message);

    private native boolean nativeIsSecurityFileSaveMyFolder(long j);

    private native boolean nativeIsTxDocVid(long j, long j2);

    private native void nativeListComment(long j, String str, long j2, ICommonRawDataListCallback iCommonRawDataListCallback);

    private native void nativeLocateFileByShare(long j, byte[] bArr, Common_string_arrayB_Callback common_string_arrayB_Callback);

    private native void nativeLocateFileByShareLink(long j, String str, Common_string_arrayB_Callback common_string_arrayB_Callback);

    private native void nativeManagerFile(long j, int i, String str, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeManagerSpace(long j, int i, byte[] bArr, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeMarkFileDownloaded(long j, String str);

    private native void nativeMarkPersonModeRecommendTemplatesShowed(long j, boolean z);

    private native void nativeMoveFileList(long j, int i, String[] strArr, String str, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeOfflineOssLog(long j, String obj, String timeInMs, String type, String traceId, String ext);

    private native byte[] nativeParseCommentContent(long j, String str);

    private native byte[] nativeParseFileCardMsg(long j, String str);

    private native void nativePushWhiteBoard(long j, String str, String str2, String str3, String str4, boolean z, long[] jArr, ICommonStringCallback iCommonStringCallback);

    private native void nativeQyDiskCommonReport(long j, byte[] bArr);

    private native void nativeQyDiskOssLog(long j, byte[] bArr);

    private native void nativeQyDiskReport(long j, int i, String[] strArr, String[] strArr2);

    private native void nativeReUpLoad(long j, byte[] bArr, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeReadComments(long j, byte[] bArr, long[] jArr, ICommonStringCallback iCommonStringCallback);

    /**
     * Called only from removeObserver, with the same object earlier given to nativeAddObserver,
     * once the external list has become empty.
     */
    private native void nativeRemoveObserver(long j, QyDiskServiceInternalObserver qyDiskServiceInternalObserver);

    private native void nativeRemoveQuickViewFile(long j, String[] strArr, boolean z, ICommonStringCallback iCommonStringCallback);

    private native void nativeRenameFile(long j, String str, String str2, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeReplaceXidSpacePermission(long j, byte[] bArr, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeReplyComment(long j, byte[] bArr, long j2, long j3, byte[] bArr2, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeReportRecentPreviewFileRecords(long j, String[] strArr, int i, ICommonStringCallback iCommonStringCallback);

    private native void nativeSaveFtnFileToSecurityFolder(long j, String[] strArr, String[] strArr2, int i, ICommonResultArrayDataStringCallback iCommonResultArrayDataStringCallback);

    private native void nativeSaveMsgToFile(long j, byte[] bArr, String str, String str2, long j2, byte[] bArr2, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeSaveMsgToSecurityFolder(long j, Message[] messageArr, IGetCustomerMessageCallback iGetCustomerMessageCallback);

    private native void nativeSaveSecurityFileMyFolder(long j, boolean z);

    private native void nativeSearchDoc(long j, byte[] bArr, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeSearchFile(long j, String str, String str2, String str3, ITwoByteArrayCallback iTwoByteArrayCallback);

    private native void nativeSendApplyFilePermission(long j, String str, String str2, ICommonResultDataISBsCallback iCommonResultDataISBsCallback);

    private native void nativeSetQyCorpSettingMgr(long j, int i, byte[] bArr, ICommonStringCallback iCommonStringCallback);

    private native void nativeSetSortFileType(long j, int i);

    private native void nativeSetWhiteBoardContent(long j, String str, boolean z, String str2, byte[] bArr, ICommonStringCallback iCommonStringCallback);

    private native void nativeSetWhiteBoardReadRecord(long j, String str, ICommonStringCallback iCommonStringCallback);

    private native void nativeShareAuthOp(long j, byte[] bArr, ICommonResultDataISBsCallback iCommonResultDataISBsCallback);

    private native boolean nativeShowPersonModeRecommendTemplates(long j);

    private native void nativeSyncAndGetQuickViewList(long j, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeSyncMyCreatedFileList(long j, ICommonStringCallback iCommonStringCallback);

    private native void nativeSyncShareList(long j, ICommonStringCallback iCommonStringCallback);

    private native void nativeToggleLikeComment(long j, byte[] bArr, long j2, long j3, boolean z, ICommonStringCallback iCommonStringCallback);

    private native void nativeUpdateFileSecurityAlertShow(long j, boolean z);

    private native void nativeUpdateFileSecurityDebugState(long j, int i);

    private native void nativeUpdateFileSecurityDisableDownloadDebugState(long j, int i);

    private native void nativeUpdateFileSecurityDisableShareDebugState(long j, int i);

    private native boolean nativeisQyDiskEnabled(long j);

    /**
     * Unlike the natives above these are public; the wrappers below still call them with
     * mNativeHandle and convert their results into typed callbacks.
     */
    public native void nativeCheckSpaceMaxMember(long j, byte[] bArr, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeGetAuthInfo(long j, byte[] bArr, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeGetCardMenuSetting(long j, byte[] bArr, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeGetCmmCardMenu(long j, byte[] bArr, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeGetCorpCapacityInfo(long j, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native int nativeGetFileSecurityExternalPermission(long j);

    public native boolean nativeIsFileSecurityDisableDownload(long j);

    public native boolean nativeIsFileSecurityDisableShare(long j);

    public native boolean nativeIsFileSecurityEnable(long j);

    public native void nativeSendApplyCreateSpacePermission(long j, byte[] bArr, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeSetCardMenuSetting(long j, byte[] bArr, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeSetCmmCardMenu(long j, byte[] bArr, Common_string_arrayB_Callback common_string_arrayB_Callback);

    /**
     * Looks the service up through the current profile's service manager on every call instead of
     * caching it. Any Throwable on that chain, such as a missing profile, is logged as a warning
     * and turns into a null result, so callers must check for null.
     */
    public static QyDiskService getService() {
        try {
            return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getQyDiskService();
        } catch (Throwable th) {
            Logger3.warn(TAG, "HomeSchoolService.getService", th);
            return null;
        }
    }

    /**
     * Only stores the handle; no native call or observer registration happens until addObserver is
     * used.
     */
    public QyDiskService(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    // Forwards every native event to the registered external observers.
    private QyDiskServiceInternalObserver newInternalObserver() {
        // Each override hands Notify the name of the method being relayed followed by that
        // method's own arguments in order, so a new event in IQyServiceObserver needs a matching
        // override here before external observers can receive it.
        return new QyDiskServiceInternalObserver() {
            @Override // com.tencent.wework.foundation.observer.IQyServiceObserver
            public void OnCooperationDocConversationNewMessageReceived(byte[] data, String conversationId) {
                QyDiskService.this.mExternalObserverList.Notify("OnCooperationDocConversationNewMessageReceived", data, conversationId);
            }

            @Override // com.tencent.wework.foundation.observer.IQyServiceObserver
            public void OnFileCreated(String fileId, byte[] data) {
                QyDiskService.this.mExternalObserverList.Notify("OnFileCreated", fileId, data);
            }

            @Override // com.tencent.wework.foundation.observer.IQyServiceObserver
            public void OnFileListChanged(String spaceId, String parentId) {
                QyDiskService.this.mExternalObserverList.Notify("OnFileListChanged", spaceId, parentId);
            }

            @Override // com.tencent.wework.foundation.observer.IQyServiceObserver
            public void OnPreCreateDocItemFetched(byte[] data) {
                // The byte array is wrapped in an explicit one-element Object array so that Notify
                // receives it as a single argument.
                QyDiskService.this.mExternalObserverList.Notify("OnPreCreateDocItemFetched", new Object[]{data});
            }

            @Override // com.tencent.wework.foundation.observer.IQyServiceObserver
            public void OnSpaceInfoChanged(String spaceId) {
                QyDiskService.this.mExternalObserverList.Notify("OnSpaceInfoChanged", spaceId);
            }

            @Override // com.tencent.wework.foundation.observer.IQyServiceObserver
            public void OnSpaceListChanged() {
                QyDiskService.this.mExternalObserverList.Notify("OnSpaceListChanged");
            }

            @Override // com.tencent.wework.foundation.observer.IQyServiceObserver
            public void OnTocImportNotify() {
                QyDiskService.this.mExternalObserverList.Notify("OnTocImportNotify");
            }

            @Override // com.tencent.wework.foundation.observer.IQyServiceObserver
            public void OnUpLoadFinish(String fileId, int errorCode, String errMsg, byte[] data) {
                // errorCode is autoboxed to Integer when passed along with the id, message and
                // data.
                QyDiskService.this.mExternalObserverList.Notify("OnUpLoadFinish", fileId, errorCode, errMsg, data);
            }

            @Override // com.tencent.wework.foundation.observer.IQyServiceObserver
            public void OnUpLoadProgress(String fileId, long current, long total) {
                // current and total are autoboxed to Long before being relayed.
                QyDiskService.this.mExternalObserverList.Notify("OnUpLoadProgress", fileId, current, total);
            }

            @Override // com.tencent.wework.foundation.observer.IQyServiceObserver
            public void OnWeDocUpdated() {
                QyDiskService.this.mExternalObserverList.Notify("OnWeDocUpdated");
            }

            @Override // com.tencent.wework.foundation.observer.IQyServiceObserver
            public void OnWikiListUpdated() {
                // The only relayed event that writes a log line before notifying.
                Logger3.info(QyDiskService.TAG, "OnWikiListUpdated start");
                QyDiskService.this.mExternalObserverList.Notify("OnWikiListUpdated");
            }
        };
    }

    /**
     * Null observers are ignored. The first non-null observer triggers creation and native
     * registration of the internal observer; later additions only join the list, so the native
     * side holds at most one registration from this service at a time.
     */
    public void addObserver(IQyServiceObserver observer) {
        if (observer == null) {
            return;
        }
        // Adding to the list and checking mInternalObserver under one lock keeps two threads from
        // both creating and registering an internal observer.
        synchronized (this.mExternalObserverList) {
            this.mExternalObserverList.addObserver(observer);
            if (this.mInternalObserver == null) {
                // The field is set to the same object that is then registered, so removeObserver
                // can later pass exactly that object back to nativeRemoveObserver.
                QyDiskServiceInternalObserver internalObserver = this.mInternalObserver = newInternalObserver();
                nativeAddObserver(this.mNativeHandle, internalObserver);
            }
        }
    }

    /**
     * Null observers are ignored. Removing the last external observer unregisters the internal one
     * and clears the field, so a later addObserver creates and registers a fresh internal
     * observer.
     */
    public void removeObserver(IQyServiceObserver observer) {
        if (observer == null) {
            return;
        }
        synchronized (this.mExternalObserverList) {
            this.mExternalObserverList.removeObserver(observer);
            // Native unregistration happens only when the list is empty; removing one of several
            // observers leaves the internal observer registered.
            if (this.mExternalObserverList.isEmpty()) {
                QyDiskServiceInternalObserver internalObserver = this.mInternalObserver;
                if (internalObserver != null) {
                    nativeRemoveObserver(this.mNativeHandle, internalObserver);
                    this.mInternalObserver = null;
                }
            }
        }
    }

    @Override // com.tencent.wework.foundation.common.NativeHandleHolder
    public void finalize() {
        this.mNativeHandle = 0L;
    }

    /**
     * Logs and starts a native space-list fetch; nothing is returned to the caller.
     */
    public void FetchSpaceList() {
        Logger3.info(TAG, "FetchSpaceList()");
        nativeFetchSpaceList(this.mNativeHandle);
    }

    /**
     * Logs the ids and flag, boxing isFirst only for the log, then starts the native fetch; no
     * result is returned here.
     */
    public void FetchFileList(String spaceId, String parentId, boolean isFirst) {
        Logger3.info(TAG, "FetchFileList()", spaceId, parentId, Boolean.valueOf(isFirst));
        nativeFetchFileList(this.mNativeHandle, spaceId, parentId, isFirst);
    }

    /**
     * Serializes the FileItem and returns the path string the native side computes; fileItem must
     * be non-null because MessageNano.toByteArray serializes it directly.
     */
    public String GetTempDownloadFilePath(QyDiskProto.FileItem fileItem) {
        return nativeGetTempDownloadFilePath(this.mNativeHandle, MessageNano.toByteArray(fileItem));
    }

    /**
     * Convenience overload that uses flag 0.
     */
    public void FetchRecentPreviewFileList(IQyDiskFileListLongCallback callback) {
        FetchRecentPreviewFileList(0, callback);
    }

    public void FetchRecentPreviewFileList(int flag, final IQyDiskFileListLongCallback callback) {
        nativeFetchRecentPreviewFileList(this.mNativeHandle, flag, new ICommonLongPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonLongPbDataCallback
            public void onResult(long errorCode, String errorMsg, byte[] pbData) {
                QyDiskProto.FileItemList fileItemList = null;
                try {
                    fileItemList = QyDiskProto.FileItemList.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "GetFileList() parse Exception.", e);
                }
                IQyDiskFileListLongCallback iQyDiskFileListLongCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItemList == null ? new QyDiskProto.FileItem[0] : fileItemList.items;
                iQyDiskFileListLongCallback.onResult(errorCode, errorMsg, fileItemArr);
            }
        });
    }

    /**
     * The combined space-and-file id strings and the code type go straight to native, and the
     * caller's callback is passed unwrapped.
     */
    public void ReportRecentPreviewFileRecords(String[] spcidAndFileids, int codetype, ICommonStringCallback callback) {
        nativeReportRecentPreviewFileRecords(this.mNativeHandle, spcidAndFileids, codetype, callback);
    }

    /**
     * Convenience overload that uses flag 0.
     */
    public void GetRecentPreviewFileListCache(IQyDiskFileListCallback callback) {
        GetRecentPreviewFileListCache(0, callback);
    }

    public void GetRecentPreviewFileListCache(int flag, final IQyDiskFileListCallback callback) {
        nativeGetRecentPreviewFileListCache(this.mNativeHandle, flag, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItemList fileItemList = null;
                try {
                    fileItemList = QyDiskProto.FileItemList.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "GetFileList() parse Exception.", e);
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItemList == null ? new QyDiskProto.FileItem[0] : fileItemList.items;
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * Lists the children of parentId within spaceId; whatever the error code, the callback
     * receives the parsed items or, when parsing throws, an empty array.
     */
    public void GetFileList(String spaceId, String parentId, final IQyDiskFileListCallback callback) {
        nativeGetFileList(this.mNativeHandle, spaceId, parentId, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItemList fileItemList = null;
                try {
                    fileItemList = QyDiskProto.FileItemList.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "GetFileList() parse Exception.", e);
                }
                if (errorCode == 0 && fileItemList != null) {
                    QyDiskService.this.FetchStoreId(fileItemList);
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItemList == null ? new QyDiskProto.FileItem[0] : fileItemList.items;
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * Serializes the item and forwards filedir, isOriginal and both callbacks unchanged; all
     * progress and completion reporting happens through those two callbacks.
     */
    public void DownloadFile(QyDiskProto.FileItem fileItem, String filedir, boolean isOriginal, IQyDiskProgressCallback progressCallback, IQyDiskDownloadCallback downloadCallback) {
        nativeDownloadFile(this.mNativeHandle, MessageNano.toByteArray(fileItem), filedir, isOriginal, progressCallback, downloadCallback);
    }

    /**
     * Fire-and-forget: the item is serialized and sent, and no result or callback comes back
     * through this method.
     */
    public void AbortUpLoad(QyDiskProto.FileItem fileItem) {
        nativeAbortUpLoad(this.mNativeHandle, MessageNano.toByteArray(fileItem));
    }

    /**
     * The re-upload result is parsed as one FileItem; on failure the callback gets null rather
     * than an empty array, unlike the list wrappers.
     */
    public void ReUpLoad(QyDiskProto.FileItem fileItem, final IQyDiskFileCallback callback) {
        nativeReUpLoad(this.mNativeHandle, MessageNano.toByteArray(fileItem), new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItem item = null;
                try {
                    item = QyDiskProto.FileItem.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "ReUpLoad() parse Exception.", e);
                }
                callback.onResult(errorCode, errMsg, item);
            }
        });
    }

    /**
     * Synchronous read of the cached quick-view list; returns null when the cached bytes cannot be
     * parsed, and logs success and failure only at debug level.
     */
    public QyDiskProto.FileItemList getQuickViewFileListCache() {
        QyDiskProto.FileItemList list = null;
        try {
            list = QyDiskProto.FileItemList.parseFrom(getGetQuickViewListCache(this.mNativeHandle));
            Logger3.debug(TAG, "getQuickViewFileListCache ");
        } catch (Exception e) {
            Logger3.debug(TAG, "getQuickViewFileListCache error ", e.toString());
        }
        return list;
    }

    /**
     * Triggers a native sync and delivers the resulting quick-view list, or an empty array when it
     * fails to parse.
     */
    public void SyncAndGetQuickViewList(final IQyDiskFileListCallback callback) {
        nativeSyncAndGetQuickViewList(this.mNativeHandle, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItemList fileItemList = null;
                try {
                    fileItemList = QyDiskProto.FileItemList.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "nativeSyncAndGetQuickViewList() parse Exception.", e);
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItemList == null ? new QyDiskProto.FileItem[0] : fileItemList.items;
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * The native result string is dropped: the caller's ICommonCallback receives only the error
     * code, with zeros for the two long arguments and null for the last.
     */
    public void AddQuickViewFile(String[] spaceAndFileIds, boolean syncServer, final ICommonCallback callback) {
        nativeAddQuickViewFile(this.mNativeHandle, spaceAndFileIds, syncServer, new ICommonStringCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonStringCallback
            public void onResult(int errorCode, String exposureSyncid) {
                callback.call(errorCode, 0L, 0L, null);
            }
        });
    }

    /**
     * Same result mapping as AddQuickViewFile: error code, two zeros and null.
     */
    public void RemoveQuickViewFile(String[] spaceAndFileIds, boolean syncServer, final ICommonCallback callback) {
        nativeRemoveQuickViewFile(this.mNativeHandle, spaceAndFileIds, syncServer, new ICommonStringCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonStringCallback
            public void onResult(int errorCode, String exposureSyncid) {
                callback.call(errorCode, 0L, 0L, null);
            }
        });
    }

    /**
     * Parse failures are swallowed without logging, so the callback can receive a null
     * GenShareCodeRsp even when the error code is zero.
     */
    public void GetFileShareUrl(String spaceId, final String parentId, String fileId, final IQyGetFileShareUrlRspCallback callback) {
        nativeGetFileShareUrl(this.mNativeHandle, spaceId, parentId, fileId, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.GenShareCodeRsp iQyDiskShareUrlRsp = null;
                try {
                    iQyDiskShareUrlRsp = QyDiskProto.GenShareCodeRsp.parseFrom(pbData);
                } catch (Exception e) {
                }
                callback.onResult(errorCode, errMsg, iQyDiskShareUrlRsp);
            }
        });
    }

    /**
     * Batch form taking combined file-and-space id strings; the same GenShareCodeRsp parsing and
     * null-on-failure rule as GetFileShareUrl.
     */
    public void GetFileShareUrls(String[] fileIdAndSpcids, final IQyGetFileShareUrlRspCallback callback) {
        nativeGetFileShareUrls(this.mNativeHandle, fileIdAndSpcids, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.GenShareCodeRsp iQyDiskShareUrlRsp = null;
                try {
                    iQyDiskShareUrlRsp = QyDiskProto.GenShareCodeRsp.parseFrom(pbData);
                } catch (Exception e) {
                }
                callback.onResult(errorCode, errMsg, iQyDiskShareUrlRsp);
            }
        });
    }

    /**
     * Serializes the request; the caller's long-code callback receives the raw native bytes
     * without parsing.
     */
    public void BatchGetShareUrlInfo(QyDiskProto.BatchGetShareUrlInfoReq batchGetShareUrlInfoReq, ICommonLongPbDataCallback callback) {
        nativeBatchGetShareUrlInfo(this.mNativeHandle, MessageNano.toByteArray(batchGetShareUrlInfoReq), callback);
    }

    /**
     * Passes the caller's callback through, so it receives the raw setting bytes unparsed.
     */
    public void FetchQyCorpSettingMgr(ICommonResultDataISBsCallback callback) {
        nativeFetchQyCorpSettingMgr(this.mNativeHandle, callback);
    }

    /**
     * settingId selects which corp setting the data bytes apply to; both are forwarded unchanged.
     */
    public void SetQyCorpSettingMgr(int settingId, byte[] data, ICommonStringCallback callback) {
        nativeSetQyCorpSettingMgr(this.mNativeHandle, settingId, data, callback);
    }

    /**
     * Raw pass-through; compare GetEnterpriseDiskSettingResp, which parses the cached response
     * synchronously.
     */
    public void FetchEnterpriseDiskSetting(ICommonResultDataISBsCallback callback) {
        nativeFetchEnterpriseDiskSetting(this.mNativeHandle, callback);
    }

    /**
     * Parses the enterprise disk setting bytes held on the native side; returns null, with an
     * error log, if reading or parsing throws.
     */
    @Nullable
    public QyDiskProto.GetEnterpriseDiskSettingResp GetEnterpriseDiskSettingResp() {
        try {
            return QyDiskProto.GetEnterpriseDiskSettingResp.parseFrom(nativeGetEnterpriseDiskSettingResp(this.mNativeHandle));
        } catch (Exception e) {
            Logger3.error(TAG, "GetEnterpriseDiskSettingResp(), Exception.", e);
            return null;
        }
    }

    /**
     * Delivers all spaces, or an empty array when parsing fails; a parse failure is logged.
     */
    public void GetSpaceList(final IQyDiskSpaceListCallback callback) {
        nativeGetSpaceList(this.mNativeHandle, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.SpaceItemList spaceItemList = null;
                try {
                    spaceItemList = QyDiskProto.SpaceItemList.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "GetSpaceList() parse Exception.", e);
                }
                IQyDiskSpaceListCallback iQyDiskSpaceListCallback = callback;
                QyDiskProto.SpaceItem[] spaceItemArr = spaceItemList == null ? new QyDiskProto.SpaceItem[0] : spaceItemList.items;
                iQyDiskSpaceListCallback.onResult(errorCode, errMsg, spaceItemArr);
            }
        });
    }

    /**
     * Synchronous lookup of the display name for spaceId, returned exactly as native gives it.
     */
    public String GetSpaceNameById(String spaceId) {
        return nativeGetSpaceNameById(this.mNativeHandle, spaceId);
    }

    /**
     * The native result is a whole SpaceItemList; only the item whose spaceId, decoded from bytes,
     * equals the requested id ignoring case is kept. For items "A1" and "b2" and a request for
     * "B2", the callback gets a one-element array holding the "b2" item; with no match or a parse
     * failure it gets an empty array.
     */
    public void GetSpaceById(String spaceId, final IQyDiskSpaceListCallback callback) {
        nativeGetSpaceById(this.mNativeHandle, spaceId, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.SpaceItem spaceItem = null;
                try {
                    QyDiskProto.SpaceItemList spaceItemList = QyDiskProto.SpaceItemList.parseFrom(pbData);
                    QyDiskProto.SpaceItem[] spaceItemArr = spaceItemList.items;
                    int length = spaceItemArr.length;
                    int i = 0;
                    // Linear scan that stops at the first match, so when ids repeat only the
                    // earliest matching item is returned.
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        QyDiskProto.SpaceItem item = spaceItemArr[i];
                        if (StringUtils3.equalsIgnoreCaseNullable(StringUtil.bytesToString(item.spaceId), spaceId)) {
                            spaceItem = item;
                            break;
                        }
                        i++;
                    }
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "GetSpaceList() parse Exception.", e);
                }
                IQyDiskSpaceListCallback iQyDiskSpaceListCallback = callback;
                QyDiskProto.SpaceItem[] spaceItemArr2 = spaceItem == null ? new QyDiskProto.SpaceItem[0] : new QyDiskProto.SpaceItem[]{spaceItem};
                iQyDiskSpaceListCallback.onResult(errorCode, errMsg, spaceItemArr2);
            }
        });
    }

    /**
     * Unlike GetSpaceById, the native result here is a single SpaceItem; it is wrapped into a
     * one-element array, or an empty array is sent when parsing fails.
     */
    public void GetSpaceByIdMaybeSync(String spaceId, final IQyDiskSpaceListCallback callback) {
        nativeGetSpaceByIdMaybeSync(this.mNativeHandle, spaceId, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.SpaceItem spaceItem = null;
                try {
                    spaceItem = QyDiskProto.SpaceItem.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "GetSpaceByIdMaybeSync() parse Exception.", e);
                }
                IQyDiskSpaceListCallback iQyDiskSpaceListCallback = callback;
                QyDiskProto.SpaceItem[] spaceItemArr = spaceItem == null ? new QyDiskProto.SpaceItem[0] : new QyDiskProto.SpaceItem[]{spaceItem};
                iQyDiskSpaceListCallback.onResult(errorCode, errMsg, spaceItemArr);
            }
        });
    }

    /**
     * Synchronous cache lookup; returns null, logged at info level, when the cached bytes cannot
     * be parsed.
     */
    public QyDiskProto.SpaceItem GetSpaceByIdFromCache(String spaceId) {
        try {
            return QyDiskProto.SpaceItem.parseFrom(nativeGetSpaceByIdFromCache(this.mNativeHandle, spaceId));
        } catch (Exception e) {
            Logger3.info(TAG, "GetSpaceByIdFromCache() parse Exception. ", e);
            return null;
        }
    }

    /**
     * Fetches the listed ids within one space; parsed items or, on failure, an empty array.
     */
    public void GetFileLisByIds(String spaceId, String[] ids, final IQyDiskFileListCallback callback) {
        nativeGetFileListByIds(this.mNativeHandle, spaceId, ids, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItemList fileItemList = null;
                try {
                    fileItemList = QyDiskProto.FileItemList.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "GetFileLisByIds() parse Exception.", e);
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItemList == null ? new QyDiskProto.FileItem[0] : fileItemList.items;
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * Looks up by a single file id within a space; same parsing and empty-array rule as the other
     * list wrappers.
     */
    public void GetFileListByIdMaybeSync(String spaceId, String fileId, final IQyDiskFileListCallback callback) {
        nativeGetFileListByIdMaybeSync(this.mNativeHandle, spaceId, fileId, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItemList fileItemList = null;
                try {
                    fileItemList = QyDiskProto.FileItemList.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "GetFileListByIdMaybeSync() parse Exception.", e);
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItemList == null ? new QyDiskProto.FileItem[0] : fileItemList.items;
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * Like GetFileListByIdMaybeSync with an extra md5Id passed through to native; same empty-array
     * rule on parse failure.
     */
    public void GetFileListByIdAtFirstEnterMaybeSync(String spaceId, String fileId, String md5Id, final IQyDiskFileListCallback callback) {
        nativeGetFileListByIdAtFirstEnterMaybeSync(this.mNativeHandle, spaceId, fileId, md5Id, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItemList fileItemList = null;
                try {
                    fileItemList = QyDiskProto.FileItemList.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "GetFileListByIdMaybeSync() parse Exception.", e);
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItemList == null ? new QyDiskProto.FileItem[0] : fileItemList.items;
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * type selects the cache entry here and in ClearDiskListRouteCache; null is returned without
     * any log when the cached bytes fail to parse.
     */
    public FlutterEnterpriseDisk.DiskRouteInfoParam GetDiskListRouteCache(int type) {
        byte[] data = nativeGetDiskListRouteCache(this.mNativeHandle, type);
        try {
            return FlutterEnterpriseDisk.DiskRouteInfoParam.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public void ClearDiskListRouteCache(int type) {
        nativeClearDiskListRouteCache(this.mNativeHandle, type);
    }

    /**
     * A null request is silently ignored, whereas BeaconReport and QyDiskOssLog serialize without
     * a null check and so require a non-null request.
     */
    public void QyDiskCommonReport(QyDiskProto.ReportReq req) {
        if (req != null) {
            nativeQyDiskCommonReport(this.mNativeHandle, MessageNano.toByteArray(req));
        }
    }

    public void BeaconReport(RpcDiskProto.BeaconReportReq req) {
        nativeBeaconReport(this.mNativeHandle, MessageNano.toByteArray(req));
    }

    public void QyDiskOssLog(RpcDiskProto.OssLogReq req) {
        nativeQyDiskOssLog(this.mNativeHandle, MessageNano.toByteArray(req));
    }

    /**
     * The five strings are passed positionally: busiId, pagetime, loadType, msgids and extend fill
     * the native parameters in that order, so their order must be kept when calling.
     */
    public void OfflineOssLog(String busiId, String pagetime, String loadType, String msgids, String extend) {
        nativeOfflineOssLog(this.mNativeHandle, busiId, pagetime, loadType, msgids, extend);
    }

    /**
     * Parses only when errorCode is zero; on any error the callback gets an empty array without a
     * parse attempt.
     */
    public void GetMyCreatedFileList(final IQyDiskFileListCallback callback) {
        nativeGetMyCreatedFileList(this.mNativeHandle, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItemList fileItemList = null;
                if (errorCode == 0) {
                    try {
                        fileItemList = QyDiskProto.FileItemList.parseFrom(pbData);
                    } catch (Exception e) {
                        Logger3.error(QyDiskService.TAG, "GetMyCreatedFileList() parse Exception.", e);
                    }
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItemList == null ? new QyDiskProto.FileItem[0] : fileItemList.items;
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * The caller's string callback is passed through unwrapped.
     */
    public void SyncMyCreatedFileList(ICommonStringCallback callback) {
        nativeSyncMyCreatedFileList(this.mNativeHandle, callback);
    }

    /**
     * operation and the target parentId are forwarded; the callback gets the returned items or an
     * empty array.
     */
    public void MoveFileList(int operation, String[] moveIds, String parentId, final IQyDiskFileListCallback callback) {
        nativeMoveFileList(this.mNativeHandle, operation, moveIds, parentId, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItemList fileItemList = null;
                try {
                    fileItemList = QyDiskProto.FileItemList.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "MoveFileList() parse Exception.", e);
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItemList == null ? new QyDiskProto.FileItem[0] : fileItemList.items;
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * The created document comes back as one FileItem and is wrapped in a one-element array, or an
     * empty array on parse failure; note the argument order doctype, title, parentId, spaceId.
     */
    public void CreateDoc(int doctype, String title, String parentId, String spaceId, final IQyDiskFileListCallback callback) {
        nativeCreateDoc(this.mNativeHandle, doctype, title, parentId, spaceId, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItem fileItem = null;
                try {
                    fileItem = QyDiskProto.FileItem.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "CreateFile() parse Exception.", e);
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItem == null ? new QyDiskProto.FileItem[0] : new QyDiskProto.FileItem[]{fileItem};
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * Shorter overload that fills spaceId and parentId with empty strings, which are then
     * serialized as empty byte arrays.
     */
    public void CreateTencentOffice(String title, int doctype, final CreateDocCallback callback) {
        CreateTencentOffice(title, doctype, "", "", callback);
    }

    /**
     * Builds a CreateDocReq with the title converted by StringUtils3.toBytes and the ids by
     * String.getBytes in the platform default charset; parentId and spaceId must be non-null since
     * getBytes is called on them directly. Only non-null result data is parsed.
     */
    public void CreateTencentOffice(String title, int doctype, String spaceId, String parentId, final CreateDocCallback callback) {
        QyDiskProto.CreateDocReq req = new QyDiskProto.CreateDocReq();
        req.title = StringUtils3.toBytes(title);
        req.doctype = doctype;
        req.fatherId = parentId.getBytes();
        req.spaceId = spaceId.getBytes();
        nativeCreateTencentOffice(this.mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.CreateDocRsp res = null;
                if (data != null) {
                    try {
                        res = QyDiskProto.CreateDocRsp.parseFrom(data);
                    } catch (Exception e) {
                    }
                }
                callback.onResult(errorCode, errMsg, res);
            }
        });
    }

    /**
     * Builds the same request as the typed overload, but the caller's callback receives the raw
     * response bytes without parsing.
     */
    public void CreateTencentOffice(String title, int doctype, String spaceId, String parentId, final ICommonPbDataCallback callback) {
        QyDiskProto.CreateDocReq req = new QyDiskProto.CreateDocReq();
        req.title = StringUtils3.toBytes(title);
        req.doctype = doctype;
        req.fatherId = parentId.getBytes();
        req.spaceId = spaceId.getBytes();
        nativeCreateTencentOffice(this.mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * The source is a combined space-and-file id string; the caller's callback receives raw bytes.
     */
    public void CopyDoc(String spaceAndFileId, String targetSpcaceId, ICommonPbDataCallback callback) {
        nativeCopyDoc(this.mNativeHandle, spaceAndFileId, targetSpcaceId, callback);
    }

    /**
     * Note the order parentId, name, spaceId, which differs from CreateDoc; the new directory
     * comes back as a one-element array or an empty array.
     */
    public void CreateDir(String parentId, String name, String spaceId, final IQyDiskFileListCallback callback) {
        nativeCreateDir(this.mNativeHandle, parentId, name, spaceId, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItem fileItem = null;
                try {
                    fileItem = QyDiskProto.FileItem.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "CreateDir() parse Exception.", e);
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItem == null ? new QyDiskProto.FileItem[0] : new QyDiskProto.FileItem[]{fileItem};
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * Convenience overload that sends an empty fileids string.
     */
    public void CreateSpace(QyDiskProto.SpaceItem createSpaceItem, final IQyDiskSpaceCreateCallback callback) {
        CreateSpace(createSpaceItem, "", callback);
    }

    /**
     * Splits the SpaceCreateRsp into its item and notifyMember; on a parse failure the item stays
     * null while notifyMember stays true.
     */
    public void CreateSpace(QyDiskProto.SpaceItem createSpaceItem, String fileids, final IQyDiskSpaceCreateCallback callback) {
        nativeCreateSpace(this.mNativeHandle, MessageNano.toByteArray(createSpaceItem), fileids, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.SpaceItem spaceItem = null;
                boolean notifyMember = true;
                try {
                    QyDiskProto.SpaceCreateRsp rsp = QyDiskProto.SpaceCreateRsp.parseFrom(pbData);
                    spaceItem = rsp.item;
                    notifyMember = rsp.notifyMember;
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "CreateSpace() parse Exception.", e);
                }
                callback.onResult(errorCode, errMsg, spaceItem, notifyMember);
            }
        });
    }

    /**
     * Logs the result before parsing, and unlike most wrappers tolerates a null callback.
     */
    public void ManagerSpace(int operation, QyDiskProto.SpaceItem currentSpaceItem, final IQyManagerSpaceCallback callback) {
        nativeManagerSpace(this.mNativeHandle, operation, MessageNano.toByteArray(currentSpaceItem), new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                Logger3.info(QyDiskService.TAG, "ManagerSpace()", Integer.valueOf(errorCode), errMsg);
                QyDiskProto.SpaceMgrRsp rsp = null;
                try {
                    rsp = QyDiskProto.SpaceMgrRsp.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "ManagerSpace() parse Exception.", e);
                }
                IQyManagerSpaceCallback iQyManagerSpaceCallback = callback;
                if (iQyManagerSpaceCallback != null) {
                    iQyManagerSpaceCallback.onResult(errorCode, errMsg, rsp);
                }
            }
        });
    }

    /**
     * A parsed response with spaceMemberCnt 5 yields a one-element array holding rsp.item and a
     * count of 5; a failed parse yields an empty array and 0.
     */
    public void FetchSpaceInfo(String spaceId, final IQyDiskSpaceInfoCallback callback) {
        nativeFetchSpaceInfo(this.mNativeHandle, spaceId, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.SpaceInfoRsp rsp = null;
                try {
                    rsp = QyDiskProto.SpaceInfoRsp.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "FetchSpaceInfo() parse Exception.", e);
                }
                IQyDiskSpaceInfoCallback iQyDiskSpaceInfoCallback = callback;
                QyDiskProto.SpaceItem[] spaceItemArr = rsp == null ? new QyDiskProto.SpaceItem[0] : new QyDiskProto.SpaceItem[]{rsp.item};
                int i = 0;
                if (rsp != null) {
                    i = rsp.spaceMemberCnt;
                }
                iQyDiskSpaceInfoCallback.onResult(errorCode, errMsg, spaceItemArr, i);
            }
        });
    }

    /**
     * This getter and the three that follow return sizes straight from native on each call, with
     * no caching or unit conversion here.
     */
    public long GetSelfSpaceTotal() {
        return nativeGetSelfSpaceTotal(this.mNativeHandle);
    }

    public long GetSelfSpaceUse() {
        return nativeGetSelfSpaceUse(this.mNativeHandle);
    }

    public long GetSpaceTotal() {
        return nativeGetSpaceTotal(this.mNativeHandle);
    }

    public long GetSpaceUse() {
        return nativeGetSpaceUse(this.mNativeHandle);
    }

    /**
     * Deletes the given ids; the callback gets the returned items or an empty array.
     */
    public void DeleteFileList(String[] fileIds, final IQyDiskFileListCallback callback) {
        nativeDeleteFileList(this.mNativeHandle, fileIds, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItemList fileItemList = null;
                try {
                    fileItemList = QyDiskProto.FileItemList.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "DeleteFileList() parse Exception.", e);
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItemList == null ? new QyDiskProto.FileItem[0] : fileItemList.items;
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * operation selects the file action; one resulting FileItem is wrapped in a one-element array,
     * or an empty array on failure.
     */
    public void ManagerFile(int operation, String fileId, final IQyDiskFileListCallback callback) {
        nativeManagerFile(this.mNativeHandle, operation, fileId, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItem fileItem = null;
                try {
                    fileItem = QyDiskProto.FileItem.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "ManagerFile() parse Exception.", e);
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItem == null ? new QyDiskProto.FileItem[0] : new QyDiskProto.FileItem[]{fileItem};
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * The renamed item comes back as one FileItem, wrapped in a one-element array, or an empty
     * array on failure.
     */
    public void RenameFile(String fileId, String title, final IQyDiskFileListCallback callback) {
        nativeRenameFile(this.mNativeHandle, fileId, title, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItem fileItem = null;
                try {
                    fileItem = QyDiskProto.FileItem.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "RenameFile() parse Exception.", e);
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileItem == null ? new QyDiskProto.FileItem[0] : new QyDiskProto.FileItem[]{fileItem};
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * All three strings go through StringUtils3.toBytes; operKey becomes the request's scode
     * field. The caller's callback receives the native result unwrapped.
     */
    public void ChangeDocTitle(String newTitle, String docId, String operKey, ICommonStringCallback callback) {
        QyDiskProto.ChangeDocTitleReq req = new QyDiskProto.ChangeDocTitleReq();
        req.newTitle = StringUtils3.toBytes(newTitle);
        req.docid = StringUtils3.toBytes(docId);
        req.scode = StringUtils3.toBytes(operKey);
        nativeChangeDocTitle(this.mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * id must be non-null because getBytes is called on it; bytes use the platform default charset
     * and their length is logged next to the id.
     */
    public void getXidFileItem(String id, ICommonPbDataCallback callback) {
        byte[] b = id.getBytes();
        Logger3.info(TAG, "getXidFileItem ", id, Integer.valueOf(b.length));
        nativeGetXidFileItem(this.mNativeHandle, b, callback);
    }

    /**
     * Same conversion and logging as getXidFileItem, applied to spaceId.
     */
    public void replaceXidSpacePermission(String spaceId, ICommonPbDataCallback callback) {
        byte[] b = spaceId.getBytes();
        Logger3.info(TAG, "replaceXidSpacePermission ", spaceId, Integer.valueOf(b.length));
        nativeReplaceXidSpacePermission(this.mNativeHandle, b, callback);
    }

    /**
     * Parses only when errorCode is zero; errors and parse failures both give an empty ShareObject
     * array.
     */
    public void GetShareList(final IQyDiskShareListCallback callback) {
        nativeGetShareList(this.mNativeHandle, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.ShareObjectList shareObjectList = null;
                if (errorCode == 0) {
                    try {
                        shareObjectList = QyDiskProto.ShareObjectList.parseFrom(pbData);
                    } catch (Exception e) {
                        Logger3.error(QyDiskService.TAG, "GetShareList() parse Exception.", e);
                    }
                }
                IQyDiskShareListCallback iQyDiskShareListCallback = callback;
                QyDiskProto.ShareObject[] shareObjectArr = shareObjectList == null ? new QyDiskProto.ShareObject[0] : shareObjectList.items;
                iQyDiskShareListCallback.onResult(errorCode, errMsg, shareObjectArr);
            }
        });
    }

    /**
     * shareid is a long passed alongside spaceId; the caller receives raw bytes.
     */
    public void GetShareObject(String spaceId, long shareid, ICommonPbDataCallback callback) {
        nativeGetShareObject(this.mNativeHandle, spaceId, shareid, callback);
    }

    public void SyncShareList(ICommonStringCallback callback) {
        nativeSyncShareList(this.mNativeHandle, callback);
    }

    /**
     * Serializes the request; the result is forwarded unparsed.
     */
    public void ShareAuthOp(QyDiskProto.ShareAuthMgrReq req, ICommonResultDataISBsCallback callback) {
        nativeShareAuthOp(this.mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * Serializes the search request; the result arrives as raw bytes with a long error code.
     */
    public void searchDoc(QyDiskProto.SearchReq req, ICommonLongPbDataCallback callback) {
        nativeSearchDoc(this.mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * The Message object itself is passed to native, not a serialized form.
     */
    public boolean HaveFilesInMessage(Message message) {
        return nativeHaveFilesInMessage(this.mNativeHandle, message);
    }

    /**
     * The Conversation object itself is passed to native.
     */
    public boolean IsConversationDisableSendFileForSecurity(Conversation conversation) {
        return nativeIsConversationDisableSendFileForSecurity(this.mNativeHandle, conversation);
    }

    /**
     * The sort type is stored on the native side; SetSortFileType writes the value this getter
     * returns.
     */
    public int GetSortFileType() {
        return nativeGetSortFileType(this.mNativeHandle);
    }

    public void SetSortFileType(int type) {
        nativeSetSortFileType(this.mNativeHandle, type);
    }

    public int GetSpaceAuthById(String spaceId) {
        return nativeGetSpaceAuthById(this.mNativeHandle, spaceId);
    }

    /**
     * Logs the id before marking it.
     */
    public void MarkFileDownloaded(String fileId) {
        Logger3.info(TAG, "MarkFileDownloaded():", fileId);
        nativeMarkFileDownloaded(this.mNativeHandle, fileId);
    }

    /**
     * Blank ids, as judged by StringUtils3.isBlankString, return false without a native call; the
     * result is logged in both cases.
     */
    public boolean IsFileDownloaded(String fileId) {
        boolean downloaded = false;
        if (!StringUtils3.isBlankString(fileId)) {
            downloaded = nativeIsFileDownloaded(this.mNativeHandle, fileId);
        }
        Logger3.info(TAG, "IsFileDownloaded():", Boolean.valueOf(downloaded), fileId);
        return downloaded;
    }

    /**
     * Only null is short-circuited here; an empty string is still sent to native.
     */
    public boolean IsFileDownloading(String fileId) {
        if (fileId == null) {
            return false;
        }
        return nativeIsFileDownloading(this.mNativeHandle, fileId);
    }

    /**
     * Paired with SaveSecurityFileMyFolder, which writes the flag this reads.
     */
    public boolean IsSecurityFileSaveMyFolder() {
        return nativeIsSecurityFileSaveMyFolder(this.mNativeHandle);
    }

    public void SaveSecurityFileMyFolder(boolean isSave) {
        nativeSaveSecurityFileMyFolder(this.mNativeHandle, isSave);
    }

    /**
     * Parses only non-null data; null data or a parse failure gives a null FileTransferRsp.
     */
    public void FileTransfer(QyDiskProto.FileTransferReq fileTransferReq, final FileTransferCallback callback) {
        nativeFileTransfer(this.mNativeHandle, MessageNano.toByteArray(fileTransferReq), new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.FileTransferRsp res = null;
                if (data != null) {
                    try {
                        res = QyDiskProto.FileTransferRsp.parseFrom(data);
                    } catch (Exception e) {
                    }
                }
                callback.onResult(errorCode, errMsg, res);
            }
        });
    }

    /**
     * Builds a FileInfoReq from fileid, which must be non-null for getBytes, and func; the
     * response is null when the data is null or unparsable.
     */
    public void FetchFileInfo(String fileid, int func, final FetchFileInfoCallback callback) {
        QyDiskProto.FileInfoReq req = new QyDiskProto.FileInfoReq();
        req.fileId = fileid.getBytes();
        req.func = func;
        nativeFetchFileInfo(this.mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.FileInfoRsp rsp = null;
                if (data != null) {
                    try {
                        rsp = QyDiskProto.FileInfoRsp.parseFrom(data);
                    } catch (Exception e) {
                    }
                }
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    /**
     * The three strings are forwarded to the four-argument native overload; parse failures give a
     * null FileShareRsp silently.
     */
    public void GenInfoForShareToWechat(String fileId, String spaceId, String path, final IQyGenInfoForShareToWechatRspCallback callback) {
        nativeGenInfoForShareToWechat(this.mNativeHandle, fileId, spaceId, path, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileShareRsp iQyDiskShareRsp = null;
                try {
                    iQyDiskShareRsp = QyDiskProto.FileShareRsp.parseFrom(pbData);
                } catch (Exception e) {
                }
                callback.onResult(errorCode, errMsg, iQyDiskShareRsp);
            }
        });
    }

    /**
     * Every argument, including the xids array, is forwarded unchanged.
     */
    public void PushWhiteBoard(String spaceid, String fileid, String wbid, String msgid, boolean is_local_id, long[] xids, ICommonStringCallback callback) {
        nativePushWhiteBoard(this.mNativeHandle, spaceid, fileid, wbid, msgid, is_local_id, xids, callback);
    }

    /**
     * is_local_id is forwarded with wbid; the response is null when the data is null or does not
     * parse.
     */
    public void GetWhiteBoardContent(String wbid, boolean is_local_id, final IGetWhiteBoardContentRspCallback callback) {
        nativeGetWhiteBoardContent(this.mNativeHandle, wbid, is_local_id, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskWhiteBoardProto.GetWhiteBoardRsp rsp = null;
                if (data != null) {
                    try {
                        rsp = QyDiskWhiteBoardProto.GetWhiteBoardRsp.parseFrom(data);
                    } catch (Exception e) {
                    }
                }
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    /**
     * msg is serialized, so it must be non-null; version is passed as a string.
     */
    public void SetWhiteBoardContent(String wbid, boolean is_local_id, String version, QyDiskWhiteBoardProto.SpaceNoticePublishMsg msg, ICommonStringCallback callback) {
        nativeSetWhiteBoardContent(this.mNativeHandle, wbid, is_local_id, version, MessageNano.toByteArray(msg), callback);
    }

    /**
     * hasReaded starts false and is changed only when non-null data parses successfully.
     */
    public void GetWhiteBoardReadRecord(final String wbid, final IGetWhiteBoardReadRecordRspCallback callback) {
        nativeGetWhiteBoardReadRecord(this.mNativeHandle, wbid, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                boolean hasReaded = false;
                if (data != null) {
                    try {
                        hasReaded = QyDiskWhiteBoardProto.GetReadRecordRsp.parseFrom(data).hasReaded;
                    } catch (Exception e) {
                    }
                }
                callback.onResult(errorCode, errMsg, hasReaded);
            }
        });
    }

    /**
     * The native result is discarded by an empty callback, so callers get no indication of success
     * or failure.
     */
    public void SetWhiteBoardReadRecord(String wbid) {
        nativeSetWhiteBoardReadRecord(this.mNativeHandle, wbid, new ICommonStringCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonStringCallback
            public void onResult(int errorCode, String errMsg) {
            }
        });
    }

    /**
     * The caller's boolean callback is passed straight through.
     */
    public void canRestoreFile(String storageId, ICommonBooleanCallback2 callback) {
        nativeCanRestoreFile(this.mNativeHandle, storageId, callback);
    }

    /**
     * Both buffers are parsed separately, each failure logged, and each replaced by an empty array
     * when it fails, so a good file list can arrive with an empty space list.
     */
    public void SearchFile(String wod, String spaceid, String fileid, final IQyDiskFileSearchListCallback callback) {
        nativeSearchFile(this.mNativeHandle, wod, spaceid, fileid, new ITwoByteArrayCallback() {
            @Override // com.tencent.wework.foundation.callback.ITwoByteArrayCallback
            public void onResult(int errorCode, String errMsg, byte[] buffer1, byte[] buffer2) {
                QyDiskProto.FileItemList fileItemList = null;
                try {
                    fileItemList = QyDiskProto.FileItemList.parseFrom(buffer1);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "SearchFile() parse Exception.", e);
                }
                QyDiskProto.SpaceItemList spaceItemList = null;
                try {
                    spaceItemList = QyDiskProto.SpaceItemList.parseFrom(buffer2);
                } catch (Exception e2) {
                    Logger3.error(QyDiskService.TAG, "SearchFile() parse Exception.", e2);
                }
                callback.onResult(errorCode, errMsg, fileItemList == null ? new QyDiskProto.FileItem[0] : fileItemList.items, spaceItemList == null ? new QyDiskProto.SpaceItem[0] : spaceItemList.items);
            }
        });
    }

    /**
     * The caller receives the raw sync-setting bytes.
     */
    public void GetSyncSetting(ICommonPbDataCallback callback) {
        nativeGetSyncSetting(this.mNativeHandle, callback);
    }

    /**
     * Parses only when errorCode is zero and logs a parse failure; otherwise the response stays
     * null.
     */
    public void GetGuideSharePackage(QyDiskProto.SharePageMgrReq sharePageMgrReq, final IQyDiskShareGuideCallback callback) {
        nativeGetGuideSharePackage(this.mNativeHandle, MessageNano.toByteArray(sharePageMgrReq), new ICommonResultDataISBsCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.SharePageMgrRsp rsp = null;
                if (errorCode == 0) {
                    try {
                        rsp = QyDiskProto.SharePageMgrRsp.parseFrom(pbData);
                    } catch (Exception e) {
                        Logger3.error(QyDiskService.TAG, "GetGuideSharePackage() parse Exception.", e);
                    }
                }
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    /**
     * The parsed flag goes into the first long argument of ICommonCallback. For example, a nonzero
     * error code or null data sends flag 0 without any parse attempt.
     */
    public void GetWeDriveConfig(final ICommonCallback callback) {
        nativeGetWeDriveConfig(this.mNativeHandle, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                long flag = 0;
                if (errorCode == 0 && pbData != null) {
                    try {
                        flag = QyDiskProto.WedriveConfigRsp.parseFrom(pbData).flag;
                    } catch (Exception e) {
                    }
                }
                callback.call(errorCode, flag, 0, null);
            }
        });
    }

    /**
     * rsp is a field of the callback object and starts as null; it catches Throwable rather than
     * Exception and logs only the message, then always invokes the caller's callback.
     */
    public void GetAuthInfoOp(QyDiskProto.GetAuthInfoReq req, final ICommonPbParsedDataCallback<QyDiskProto.GetAuthInfoRsp> callback) {
        nativeGetAuthInfoOp(this.mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
            public QyDiskProto.GetAuthInfoRsp rsp = null;

            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                try {
                    Logger3.info(QyDiskService.TAG, "nativeGetAuthInfoOp callback", Integer.valueOf(errorCode));
                    this.rsp = QyDiskProto.GetAuthInfoRsp.parseFrom(pbData);
                } catch (Throwable th) {
                    Logger3.error(QyDiskService.TAG, "GetAuthInfoOp err", th.getMessage());
                }
                callback.onResult(errorCode, errMsg, this.rsp);
            }
        });
    }

    /**
     * This setter and the other debug-state setters below write an int that the matching getter
     * reads back from native.
     */
    public void UpdateFileSecurityDebugState(int flag) {
        nativeUpdateFileSecurityDebugState(this.mNativeHandle, flag);
    }

    public int FileSecurityDebugState() {
        return nativeFileSecurityDebugState(this.mNativeHandle);
    }

    public void UpdateFileSecurityDisableShareDebugState(int flag) {
        nativeUpdateFileSecurityDisableShareDebugState(this.mNativeHandle, flag);
    }

    public int FileSecurityDisableShareDebugState() {
        return nativeFileSecurityDisableShareDebugState(this.mNativeHandle);
    }

    public void UpdateFileSecurityDisableDownloadDebugState(int flag) {
        nativeUpdateFileSecurityDisableDownloadDebugState(this.mNativeHandle, flag);
    }

    public int FileSecurityDisableDownloadDebugState() {
        return nativeFileSecurityDisableDownloadDebugState(this.mNativeHandle);
    }

    /**
     * This check and the security flags below are read from native on every call, with no caching
     * here.
     */
    public boolean IsFileSecurityEnable() {
        return nativeIsFileSecurityEnable(this.mNativeHandle);
    }

    public boolean IsFileSecurityDisableChainShare() {
        return nativeIsFileSecurityDisableChainShare(this.mNativeHandle);
    }

    public boolean IsFileSecurityDisableShare() {
        return nativeIsFileSecurityDisableShare(this.mNativeHandle);
    }

    public boolean IsFileSecurityDisableDownload() {
        return nativeIsFileSecurityDisableDownload(this.mNativeHandle);
    }

    public int getFileSecurityExternalPermission() {
        return nativeGetFileSecurityExternalPermission(this.mNativeHandle);
    }

    /**
     * vid is forwarded as a long and the native answer returned unchanged.
     */
    public boolean IsTxDocVid(long vid) {
        return nativeIsTxDocVid(this.mNativeHandle, vid);
    }

    public boolean isQyDiskEnabled() {
        return nativeisQyDiskEnabled(this.mNativeHandle);
    }

    /**
     * Reads the capacity flag from native on each call.
     */
    public boolean isCapacityUnlimited() {
        return nativeCapacityUnlimited(this.mNativeHandle);
    }

    /**
     * Reads the corp config from the current profile rather than from native; returns false when
     * the config, its documentConfidential section or banShareForGy is missing.
     */
    public boolean isDisableDiskShare() {
        Corpinfo.CorpConfig corpInfo = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
        if (corpInfo != null) {
            Corpinfo.DocumentConfidentialSwitch documentConfidential = corpInfo.documentConfidential;
            if (documentConfidential != null) {
                Corpinfo.DocumentConfidentialSwitch.BanShareForGy banShareForGy = documentConfidential.banShareForGy;
                if (banShareForGy != null) {
                    return banShareForGy.bBanShareWedisk;
                }
            }
        }
        return false;
    }

    /**
     * Same null-safe lookup as isDisableDiskShare, reading bBanShareDoc instead.
     */
    public boolean isDisableDocShare() {
        Corpinfo.CorpConfig corpInfo = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
        if (corpInfo != null) {
            Corpinfo.DocumentConfidentialSwitch documentConfidential = corpInfo.documentConfidential;
            if (documentConfidential != null) {
                Corpinfo.DocumentConfidentialSwitch.BanShareForGy banShareForGy = documentConfidential.banShareForGy;
                if (banShareForGy != null) {
                    return banShareForGy.bBanShareDoc;
                }
            }
        }
        return false;
    }

    /**
     * The Message object itself is passed to native.
     */
    public boolean isProhibitToShareMessageToExternal(Message message) {
        return nativeIsProhibitToShareMessageToExternal(this.mNativeHandle, message);
    }

    public boolean isNeedShowFileSecurityAlert() {
        return nativeIsNeedShowFileSecurityAlert(this.mNativeHandle);
    }

    /**
     * Writes the flag that isNeedShowFileSecurityAlert reads.
     */
    public void updateFileSecurityAlertShow(boolean isShow) {
        nativeUpdateFileSecurityAlertShow(this.mNativeHandle, isShow);
    }

    /**
     * Passes null file ids, which the three-argument overload replaces with an empty array.
     */
    public void QyDiskReport(int op, String[] bnos) {
        QyDiskReport(op, bnos, null);
    }

    /**
     * Null arrays become empty ones so native always receives arrays; for example QyDiskReport(op,
     * null) sends two empty arrays.
     */
    public void QyDiskReport(int op, String[] bnos, String[] fileids) {
        if (bnos == null) {
            bnos = new String[0];
        }
        if (fileids == null) {
            fileids = new String[0];
        }
        nativeQyDiskReport(this.mNativeHandle, op, bnos, fileids);
    }

    /**
     * urls are forwarded as given, with no null replacement unlike QyDiskReport.
     */
    public void DocReport(int op, String[] urls) {
        nativeDocReport(this.mNativeHandle, op, urls);
    }

    /**
     * Logs the forward-info count using WwUtil.sizeOf, or 0 when the response did not parse, and
     * passes an empty array instead of null on failure.
     */
    public void FileCardForward(boolean isCrossCorp, String[] fileMsg, final IQyDiskForwardItemListCallback callback) {
        nativeFileCardForward(this.mNativeHandle, isCrossCorp, fileMsg, new ICommonResultDataISBsCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback
            public void onResult(int errorCode, String errMsg, byte[] buffer) {
                QyDiskProto.QyGetFileForwardInfoRsp rsp = null;
                try {
                    rsp = QyDiskProto.QyGetFileForwardInfoRsp.parseFrom(buffer);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "FileCardForward() parse Exception.", e);
                }
                Logger3.info(QyDiskService.TAG, "FileCardForward()", Integer.valueOf(errorCode), errMsg, Integer.valueOf(rsp == null ? 0 : WwUtil.sizeOf(rsp.fileInfos)));
                callback.onResult(errorCode, errMsg, rsp == null ? new QyDiskProto.QyFileForwardInfo[0] : rsp.fileInfos);
            }
        });
    }

    /**
     * The wrapper forwards error, message, file id and url unchanged; fileids is a single string
     * here.
     */
    public void ChangeStorageIdForDownload(String fileids, int timeoutSecond, final ICommonThreeStringCallback callback) {
        nativeChangeStorageIdForDownload(this.mNativeHandle, fileids, timeoutSecond, new ICommonThreeStringCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonThreeStringCallback
            public void onResult(int err, String errMsg, String fileid, String url) {
                callback.onResult(err, errMsg, fileid, url);
            }
        });
    }

    /**
     * Uses nativeChangeStorageIdsForDownload and logs the info strings before forwarding them
     * unchanged.
     */
    public void ChangeStorageIdsForForward(String[] fileids, int timeoutSecond, final ICommonStringArrayCallback callback) {
        nativeChangeStorageIdsForDownload(this.mNativeHandle, fileids, timeoutSecond, new ICommonStringArrayCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonStringArrayCallback
            public void onResult(int err, String errMsg, String[] infos) {
                Logger3.info(QyDiskService.TAG, "ChangeStorageIdsForForward()->onResult:", Integer.valueOf(err), errMsg, infos);
                callback.onResult(err, errMsg, infos);
            }
        });
    }

    /**
     * Null or empty content returns null without a native call.
     */
    public byte[] ParseCommentContent(String content) {
        if (StringUtil.isEmpty(content)) {
            return null;
        }
        return nativeParseCommentContent(this.mNativeHandle, content);
    }

    /**
     * Null or empty card text returns null without a native call.
     */
    public byte[] ParseFileCardMsg(String cardMsg) {
        if (StringUtil.isEmpty(cardMsg)) {
            return null;
        }
        return nativeParseFileCardMsg(this.mNativeHandle, cardMsg);
    }

    /**
     * Parse failures are swallowed, giving a null DocTplMgrRsp.
     */
    public void FetchPersonModeRecommendTemplates(final IDocTplMgrRspCallback callback) {
        nativeFetchPersonModeRecommendTemplates(this.mNativeHandle, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.DocTplMgrRsp rsp = null;
                try {
                    rsp = QyDiskProto.DocTplMgrRsp.parseFrom(data);
                } catch (Exception e) {
                }
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    /**
     * Synchronous read of the cached templates; null when parsing throws, without logging.
     */
    public QyDiskProto.DocTplMgrRsp GetCachedPersonModeRecommendTemplates() {
        try {
            return QyDiskProto.DocTplMgrRsp.parseFrom(nativeGetCachedPersonModeRecommendTemplates(this.mNativeHandle));
        } catch (Exception e) {
            return null;
        }
    }

    public boolean ShowPersonModeRecommendTemplates() {
        return nativeShowPersonModeRecommendTemplates(this.mNativeHandle);
    }

    /**
     * isSelected is forwarded as the single flag.
     */
    public void MarkPersonModeRecommendTemplatesShowed(boolean isSelected) {
        nativeMarkPersonModeRecommendTemplatesShowed(this.mNativeHandle, isSelected);
    }

    /**
     * Serializes the request and parses a GetAuthInfoRsp; a parse failure prints the stack trace
     * and passes null.
     */
    public void GetAuthInfo(QyDiskProto.GetAuthInfoReq req, final GetAuthInfoCallback callback) {
        nativeGetAuthInfo(this.mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override // com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.GetAuthInfoRsp resp = null;
                try {
                    resp = QyDiskProto.GetAuthInfoRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(QyDiskService.TAG, "[GetAuthInfo]", " errorCode: " + errorCode, "errMsg:" + errMsg, "rsp:" + (resp != null));
                callback.onResult(errorCode, errMsg, resp);
            }
        });
    }

    /**
     * Same serialize-parse-log pattern as GetAuthInfo, for the card menu setting.
     */
    public void GetCardMenuSetting(QyDiskProto.GetCardMenuSettingReq req, final GetCardMenuSettingCallback callback) {
        nativeGetCardMenuSetting(this.mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override // com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.GetCardMenuSettingRsp rsp = null;
                try {
                    rsp = QyDiskProto.GetCardMenuSettingRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(QyDiskService.TAG, "[GetCardMenuSetting]", " errorCode: " + errorCode, "errMsg:" + errMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    public void SetCardMenuSetting(QyDiskProto.SetCardMenuSettingReq req, final SetCardMenuSettingCallback callback) {
        nativeSetCardMenuSetting(this.mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override // com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.SetCardMenuSettingRsp rsp = null;
                try {
                    rsp = QyDiskProto.SetCardMenuSettingRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(QyDiskService.TAG, "[SetCardMenuSetting]", " errorCode: " + errorCode, "errMsg:" + errMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    public void GetCmmCardMenu(QyDiskProto.QyGetCommCardMenuReq req, final GetCmmCardMenuCallback callback) {
        nativeGetCmmCardMenu(this.mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override // com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.QyGetCommCardMenuRsp rsp = null;
                try {
                    rsp = QyDiskProto.QyGetCommCardMenuRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(QyDiskService.TAG, "[GetCmmCardMenu]", " errorCode: " + errorCode, "errMsg:" + errMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    public void SetCmmCardMenu(QyDiskProto.QySetCommCardMenuReq req, final SetCmmCardMenuCallback callback) {
        nativeSetCmmCardMenu(this.mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override // com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.QySetCommCardMenuRsp rsp = null;
                try {
                    rsp = QyDiskProto.QySetCommCardMenuRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(QyDiskService.TAG, "[SetCmmCardMenu]", " errorCode: " + errorCode, "errMsg:" + errMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    public void CheckSpaceMaxMember(QyDiskProto.CheckSpaceMaxMemberReq req, final CheckSpaceMaxMemberCallback callback) {
        nativeCheckSpaceMaxMember(this.mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override // com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.CheckSpaceMaxMemberRsp rsp = null;
                try {
                    rsp = QyDiskProto.CheckSpaceMaxMemberRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(QyDiskService.TAG, "[CheckSpaceMaxMember]", " errorCode: " + errorCode, "errMsg:" + errMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    public void SendApplyCreateSpacePermission(QyDiskProto.ApplyCreateSpaceReq req, final SendApplyCreateSpacePermissionCallback callback) {
        nativeSendApplyCreateSpacePermission(this.mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override // com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.ApplyCreateSpaceRsp rsp = null;
                try {
                    rsp = QyDiskProto.ApplyCreateSpaceRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(QyDiskService.TAG, "[SendApplyCreateSpacePermission]", " errorCode: " + errorCode, "errMsg:" + errMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    /**
     * Tolerates a null callback and logs parse failures through Logger3.error rather than a
     * printed stack trace.
     */
    public void GetIPRestrictGuideUrl(QyDiskProto.GetIPRestrictGuideUrlReq req, final ICommonPbParsedDataCallback<QyDiskProto.GetIPRestrictGuideUrlRsp> callback) {
        nativeGetIPRestrictGuideUrl(this.mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override // com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.GetIPRestrictGuideUrlRsp rsp = null;
                try {
                    rsp = QyDiskProto.GetIPRestrictGuideUrlRsp.parseFrom(data);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "GetIPRestrictGuideUrl onResult", e);
                }
                Logger3.info(QyDiskService.TAG, "[GetIPRestrictGuideUrl]", " errorCode: " + errorCode, "errorMsg:" + errMsg, "resp:" + (rsp != null));
                if (callback != null) {
                    callback.onResult(errorCode, errMsg, rsp);
                }
            }
        });
    }

    /**
     * fileId takes precedence: with fileId "f" and spaceId "s", only fileId is set and type is 2;
     * spaceId with type 3 is used only when fileId is empty.
     */
    public void LocateFileByShare(String spaceId, String fileId, final LocateFileByShareLinkCallback callback) {
        QyDiskProto.LocateFileByShareLinkReq req = new QyDiskProto.LocateFileByShareLinkReq();
        if (!StringUtil.isEmpty(fileId)) {
            req.fileId = fileId.getBytes();
            req.type = 2;
        } else if (!StringUtil.isEmpty(spaceId)) {
            req.spaceId = spaceId.getBytes();
            req.type = 3;
        }
        // When both ids are empty the request is sent with neither id nor type set.
        nativeLocateFileByShare(this.mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override // com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.LocateFileByShareLinkResp resp = null;
                try {
                    resp = QyDiskProto.LocateFileByShareLinkResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(QyDiskService.TAG, "[LocateFileByShare]", " errorCode: " + errorCode, "errorMsg:" + errMsg, "resp:" + (resp != null));
                callback.onResult(errorCode, errMsg, resp);
            }
        });
    }

    /**
     * The url is passed to native as a plain string; parsing follows the same rule as
     * LocateFileByShare.
     */
    public void LocateFileByShareLink(String url, final LocateFileByShareLinkCallback callback) {
        nativeLocateFileByShareLink(this.mNativeHandle, url, new Common_string_arrayB_Callback() {
            @Override // com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.LocateFileByShareLinkResp resp = null;
                try {
                    resp = QyDiskProto.LocateFileByShareLinkResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(QyDiskService.TAG, "[LocateFileByShareLink]", " errorCode: " + errorCode, "errorMsg:" + errMsg, "resp:" + (resp != null));
                callback.onResult(errorCode, errMsg, resp);
            }
        });
    }

    public long GetRemainSpace() {
        return nativeGetRemainSpace(this.mNativeHandle);
    }

    /**
     * Parse failures print a stack trace and pass a null response; the log records whether parsing
     * succeeded.
     */
    public void GetCorpCapacityInfo(final GetCorpCapacityInfoCallback callback) {
        nativeGetCorpCapacityInfo(this.mNativeHandle, new Common_string_arrayB_Callback() {
            @Override // com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.DiskCapacityRsp diskCapacityRsp = null;
                try {
                    diskCapacityRsp = QyDiskProto.DiskCapacityRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(QyDiskService.TAG, "[GetCorpCapacityInfo]", " errorCode: " + errorCode, "errMsg:" + errMsg, "diskCapacityRsp:" + (diskCapacityRsp != null));
                callback.onResult(errorCode, errMsg, diskCapacityRsp);
            }
        });
    }

    /**
     * serverId is an array of ids sent in one request; the response is null on a silent parse
     * failure.
     */
    public void GetMemberInfo(long[] serverId, final GetMemberInfoCallback callback) {
        nativeGetMemberInfo(this.mNativeHandle, serverId, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.MemberInfoRsp rsp = null;
                try {
                    rsp = QyDiskProto.MemberInfoRsp.parseFrom(data);
                } catch (Exception e) {
                }
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    /**
     * The serialized FileItem identifies the file, and threadid with commentid picks the comment.
     */
    public void DeleteComment(QyDiskProto.FileItem item, long threadid, long commentid, ICommonStringCallback callback) {
        nativeDeleteComment(this.mNativeHandle, MessageNano.toByteArray(item), threadid, commentid, callback);
    }

    /**
     * Both the item and the comment content are serialized, so neither may be null.
     */
    public void EditComment(QyDiskProto.FileItem item, QyDiskProto.WWKFileLogicCommentContent content, long threadid, long commentid, ICommonThreeStringCallback callback) {
        nativeEditComment(this.mNativeHandle, MessageNano.toByteArray(item), MessageNano.toByteArray(content), threadid, commentid, callback);
    }

    /**
     * replyId and scene are forwarded after the serialized file key and content.
     */
    public void AddComment(QyDiskProto.FileItem fileKey, QyDiskProto.WWKFileLogicCommentContent content, long replyId, String scene, ICommonPbDataCallback callback) {
        nativeAddComment(this.mNativeHandle, MessageNano.toByteArray(fileKey), MessageNano.toByteArray(content), replyId, scene, callback);
    }

    public void AddEmojiComment(QyDiskProto.FileItem fileKey, long threadid, ICommonPbDataCallback callback) {
        nativeAddEmojiComment(this.mNativeHandle, MessageNano.toByteArray(fileKey), threadid, callback);
    }

    public void DeleteEmojiComment(QyDiskProto.FileItem fileKey, long threadid, ICommonStringCallback callback) {
        nativeDeleteEmojiComment(this.mNativeHandle, MessageNano.toByteArray(fileKey), threadid, callback);
    }

    /**
     * Unlike the other comment calls, the file key here is a plain string and version a long.
     */
    public void ListComment(String fileKey, long version, ICommonRawDataListCallback callback) {
        nativeListComment(this.mNativeHandle, fileKey, version, callback);
    }

    public void ToggleLikeComment(QyDiskProto.FileItem item, long threadid, long commentid, boolean islike, ICommonStringCallback callback) {
        nativeToggleLikeComment(this.mNativeHandle, MessageNano.toByteArray(item), threadid, commentid, islike, callback);
    }

    /**
     * threadids is forwarded as one array, marking those threads in a single call.
     */
    public void ReadComments(QyDiskProto.FileItem item, long[] threadids, ICommonStringCallback callback) {
        nativeReadComments(this.mNativeHandle, MessageNano.toByteArray(item), threadids, callback);
    }

    /**
     * The response is null when parsing fails, with no log.
     */
    public void CheckFilePermission(String docid, String url, final IQyCheckFilePermissionRspCallback callback) {
        nativeCheckFilePermission(this.mNativeHandle, docid, url, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.QyCheckFilePermissionRsp rsp = null;
                try {
                    rsp = QyDiskProto.QyCheckFilePermissionRsp.parseFrom(pbData);
                } catch (Exception e) {
                }
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    /**
     * The order is item, unkey, threadid, then the serialized content, and native receives them in
     * that order.
     */
    public void ReplyComment(QyDiskProto.FileItem item, long unkey, long threadid, QyDiskProto.WWKFileLogicCommentContent content, ICommonPbDataCallback callback) {
        nativeReplyComment(this.mNativeHandle, MessageNano.toByteArray(item), unkey, threadid, MessageNano.toByteArray(content), callback);
    }

    public void GetFilePackageShareUrl(String spaceId, String fileId, ICommonThreeStringCallback callback) {
        nativeGetFilePackageShareUrl(this.mNativeHandle, spaceId, fileId, callback);
    }

    /**
     * Logs the error code, message and url after parsing; the info is null on parse failure.
     */
    public void GetFilePermissonInfo(String url, final IQyDiskFilePermissonInfoCallback callback) {
        nativeGetFilePermissonInfo(this.mNativeHandle, url, new ICommonResultDataISBsCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.QyFileApplyPermissionInfo applyPermissionInfo = null;
                try {
                    applyPermissionInfo = QyDiskProto.QyFileApplyPermissionInfo.parseFrom(data);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "GetFilePermissonInfo() parse Exception.", e);
                }
                Logger3.info(QyDiskService.TAG, "GetFilePermissonInfo()", Integer.valueOf(errorCode), errMsg, url);
                callback.onResult(errorCode, errMsg, applyPermissionInfo);
            }
        });
    }

    /**
     * key is forwarded with url; same parsing and logging as GetFilePermissonInfo.
     */
    public void GetFilePermissonApplyInfo(String url, String key, final IQyDiskFilePermissonInfoCallback callback) {
        nativeGetFilePermissonApplyInfo(this.mNativeHandle, url, key, new ICommonResultDataISBsCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.QyFileApplyPermissionInfo applyPermissionInfo = null;
                try {
                    applyPermissionInfo = QyDiskProto.QyFileApplyPermissionInfo.parseFrom(data);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "GetFilePermissonApplyInfo() parse Exception.", e);
                }
                Logger3.info(QyDiskService.TAG, "GetFilePermissonApplyInfo()", Integer.valueOf(errorCode), errMsg, url);
                callback.onResult(errorCode, errMsg, applyPermissionInfo);
            }
        });
    }

    /**
     * Same parsing and null-on-failure rule as the two permission lookups above.
     */
    public void SendApplyFilePermission(String url, String key, final IQyDiskFilePermissonInfoCallback callback) {
        nativeSendApplyFilePermission(this.mNativeHandle, url, key, new ICommonResultDataISBsCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback
            public void onResult(int errorCode, String errMsg, byte[] data) {
                QyDiskProto.QyFileApplyPermissionInfo applyPermissionInfo = null;
                try {
                    applyPermissionInfo = QyDiskProto.QyFileApplyPermissionInfo.parseFrom(data);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "GetFilePermissonInfo() parse Exception.", e);
                }
                Logger3.info(QyDiskService.TAG, "GetFilePermissonInfo()", Integer.valueOf(errorCode), errMsg, url);
                callback.onResult(errorCode, errMsg, applyPermissionInfo);
            }
        });
    }

    public String GetDocForldFileIdOfSavePath() {
        return nativeGetDocForldFileIdOfSavePath(this.mNativeHandle);
    }

    /**
     * item is optional: null sends null bytes instead of a serialized FileItem. The result list
     * follows the empty-array rule.
     */
    public void SaveMsgToFile(byte[] bytes, String storeId, String id, long length, QyDiskProto.FileItem item, final IQyDiskFileListCallback callback) {
        byte[] fileItem = null;
        if (item != null) {
            fileItem = MessageNano.toByteArray(item);
        }
        nativeSaveMsgToFile(this.mNativeHandle, bytes, storeId, id, length, fileItem, new ICommonPbDataCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonPbDataCallback
            public void onResult(int errorCode, String errMsg, byte[] pbData) {
                QyDiskProto.FileItemList fileList = null;
                try {
                    fileList = QyDiskProto.FileItemList.parseFrom(pbData);
                } catch (Exception e) {
                    Logger3.error(QyDiskService.TAG, "nativeSaveMsgToFileAsync() parse Exception.", e);
                }
                IQyDiskFileListCallback iQyDiskFileListCallback = callback;
                QyDiskProto.FileItem[] fileItemArr = fileList == null ? new QyDiskProto.FileItem[0] : fileList.items;
                iQyDiskFileListCallback.onResult(errorCode, errMsg, fileItemArr);
            }
        });
    }

    /**
     * The Message array and the callback are passed through unchanged.
     */
    public void saveMsgToSecurityFolder(Message[] msgArr, IGetCustomerMessageCallback callback) {
        nativeSaveMsgToSecurityFolder(this.mNativeHandle, msgArr, callback);
    }

    /**
     * Splits the pairs into parallel id arrays, skipping null pairs so both arrays stay aligned;
     * for pairs (f1,s1), null, (f2,s2) native gets [f1,f2] and [s1,s2].
     */
    public void saveFtnFileToSecurityFolder(List<Pair<String, String>> fileKeys, int from, final ICommonPbParsedDataCallback<QyDiskProto.QyFileForwardInfo[]> callback) {
        List<String> fids = new ArrayList<>();
        List<String> spaceids = new ArrayList<>();
        for (Pair pair : WwUtil.nullToEmpty(fileKeys)) {
            if (pair != null) {
                fids.add((String) pair.first);
                spaceids.add((String) pair.second);
            }
        }
        nativeSaveFtnFileToSecurityFolder(this.mNativeHandle, WwUtil.toStringArray(fids), WwUtil.toStringArray(spaceids), from, new ICommonResultArrayDataStringCallback() {
            @Override // com.tencent.wework.foundation.callback.ICommonResultArrayDataStringCallback
            public void onResult(int errorCode, byte[][] retArr, String errMsg) {
                if (callback != null) {
                    QyDiskProto.QyFileForwardInfo[] fileResArr = null;
                    // A nonzero error code or null retArr gives a null array, not an empty one.
                    if (errorCode == 0 && retArr != null) {
                        fileResArr = new QyDiskProto.QyFileForwardInfo[retArr.length];
                        for (int i = 0; i < retArr.length; i++) {
                            try {
                                // A failed element parse prints the stack trace and leaves that
                                // slot null, keeping the array's length equal to retArr's.
                                fileResArr[i] = QyDiskProto.QyFileForwardInfo.parseFrom(retArr[i]);
                            } catch (InvalidProtocolBufferNanoException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    callback.onResult(errorCode, errMsg, fileResArr);
                }
            }
        });
    }

    /**
     * The caller's string callback receives the native result unwrapped.
     */
    public void GetLocalStoreIdByFileId(String fileId, ICommonStringCallback callback) {
        nativeGetLocalStoreIdByFileId(this.mNativeHandle, fileId, callback);
    }

    /**
     * This getter and the two after it read transfer-station settings from native on every call.
     */
    public boolean GetQyDiskTransferStationExpireOpen() {
        return nativeGetQyDiskTransferStationExpireOpen(this.mNativeHandle);
    }

    public int GetQyDiskTransferStationExpireTime() {
        return nativeGetQyDiskTransferStationExpireTime(this.mNativeHandle);
    }

    public String GetQyDiskTransferStationFolderId() {
        return nativeGetQyDiskTransferStationFolderId(this.mNativeHandle);
    }

    /**
     * This getter and the two after it pass the int key and the default value to native and return
     * its answer unchanged.
     */
    public boolean GetRainbowBoolean(int key, boolean default_value) {
        return nativeGetRainbowBoolean(this.mNativeHandle, key, default_value);
    }

    public int GetRainbowInt(int key, int default_value) {
        return nativeGetRainbowInt(this.mNativeHandle, key, default_value);
    }

    public String GetRainbowString(int key, String default_value) {
        return nativeGetRainbowString(this.mNativeHandle, key, default_value);
    }

    /**
     * dept is forwarded as the int key.
     */
    public boolean GetCommonGray(int dept) {
        return nativeGetCommonGray(this.mNativeHandle, dept);
    }

    public void FetchStoreId(QyDiskProto.FileItemList list) {
    }
}
