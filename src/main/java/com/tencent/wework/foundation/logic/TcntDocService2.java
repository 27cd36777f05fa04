/*
 * Exposes a native document service to Java: every public method forwards to a native call with
 * the held handle, turning protobuf request objects into bytes with MessageNano and often parsing
 * the returned bytes back into typed responses. Results come back in three ways. Some native
 * callback types are passed straight through. Some anonymous adapters parse the bytes and hand a
 * typed response, null when parsing fails, to a caller interface. The rest are Observable2 streams
 * built from forward/emit helper pairs that all end in emitterCall. Native events reach Java
 * through one lazily created bridge observer that rebroadcasts them to a list of registered
 * observers. The handle must be nonzero at construction, and finalize zeroes it after freeing the
 * bridge.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonCallback2;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataCallback2;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.callback.ICommonStringArrayCallback;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.ITcntGetFastJumpUrlCallback;
import com.tencent.wework.foundation.callback.ITcntGetJumpUrlCallback;
import com.tencent.weworklocal.foundation.callback.ITcntPrepareFastJumpUrlCallback;
import com.tencent.weworklocal.foundation.callback.IWeDocGetSessionCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.ServiceException;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.generateCallback.Common_arrayB_Callback;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.logic.api.IDocService;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.wework.foundation.observer.ITcntDocServiceObserver;
import com.tencent.wework.gylogin.proto.GyLoginProto;
import com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.tcntdoc2.proto.DocMemberProto;
import com.tencent.wework.tcntdoc2.proto.WeDocProto;
import com.tencent.wework.wedoc.proto.RpcWedoc;

import org.jetbrains.annotations.NotNull;

import unnamed.Emitter;
import unnamed.LocaleUtil2;
import unnamed.Logger3;
import unnamed.Observable2;
import unnamed.RxPlugins;

/**
 * The native handle lives in mNativeHandle, inherited from NativeHandleHolder; every method reads
 * it at call time, so once finalize has set it to 0 any later call passes 0 to native code.
 */
public class TcntDocService2 extends NativeHandleHolder implements IDocService {
    /**
     * Shared tag for the log lines written here, including those from inside the callback
     * adapters.
     */
    public static final String LOG_TAG = "TcntDocService";
    /**
     * Bridge registered with native code; it stays null until the first addTcntDocServiceObserver
     * call and is built at most once, because later calls find it non-null; finalize frees it and
     * resets it to null.
     */
    private TcntDocServiceObserverInternal mTcntDocObserver = null;

    /**
     * Receivers of rebroadcast native events; public, and created in the constructor so it exists
     * before any bridge can deliver into it.
     */
    public WeakObserverList<ITcntDocServiceObserver> mTcntDocObserverList;

    public TcntDocService2(long nativeHandle) {
        this.mTcntDocObserverList = new WeakObserverList<>();
        // A zero handle is rejected by Check.checkTrue before it is stored, because every native
        // call below receives this value.
        Check.checkTrue(nativeHandle != 0, "");
        this.mNativeHandle = nativeHandle;
    }

    /**  OnErrorMessage */
    private static final String ON_ERROR_MESSAGE_TYPE= "OnErrorMessage";
    /**  OnGetTcntDocListChanged */
    private static final String ON_GET_TCNT_DOC_LIST_CHANGED_TYPE= "OnGetTcntDocListChanged";
    /**  OnImportOrConvertProgressChange */
    private static final String ON_IMPORT_OR_CONVERT_PROGRESS_CHANGE_TYPE= "OnImportOrConvertProgressChange";

    /**
     * Base type for the single bridge; its private constructor means only code inside this class
     * can create one, as addTcntDocServiceObserver does with an anonymous subclass. Extending
     * NativeHandleHolder is what gives finalize the Free call it uses on the bridge.
     */
    public abstract class TcntDocServiceObserverInternal extends NativeHandleHolder implements ITcntDocServiceObserver {
        private TcntDocServiceObserverInternal() {}
    }

    /**
     * Hands the bridge to native code under the service handle; the int argument is fixed at 1 by
     * the only caller in this class.
     */
    private native void nativeSetTcntDocService2Observer(long nativeHandle, int what, TcntDocServiceObserverInternal observer);

    /**
     * The first call also builds the bridge and registers it natively, so native events only start
     * reaching the list once some observer has been added; whether adding the same observer twice
     * causes double delivery is up to WeakObserverList.
     */
    @Override
    public void addTcntDocServiceObserver(ITcntDocServiceObserver observer) {
        Logger3.info(LOG_TAG, "TcntDocService.getService addTcntDocServiceObserver");
        if (mTcntDocObserver == null) {
            Logger3.info(LOG_TAG, "TcntDocService.getService addTcntDocServiceObserver init");
            // Each bridge method rebroadcasts one native event to the list, tagged with the
            // constant whose text equals the method name, and passes the event argument along (the
            // list-changed event has none).
            mTcntDocObserver = new TcntDocServiceObserverInternal() {
                @Override
                public void OnErrorMessage(String errorMsg) { mTcntDocObserverList.Notify(ON_ERROR_MESSAGE_TYPE, errorMsg); }

                @Override
                public void OnGetTcntDocListChanged() { mTcntDocObserverList.Notify(ON_GET_TCNT_DOC_LIST_CHANGED_TYPE); }

                @Override
                public void OnImportOrConvertProgressChange(String taskId) { mTcntDocObserverList.Notify(ON_IMPORT_OR_CONVERT_PROGRESS_CHANGE_TYPE, taskId); }
            };
            // Registration sits inside the null check, so native code receives the bridge once per
            // service instance however many observers are added.
            nativeSetTcntDocService2Observer(mNativeHandle, 1, mTcntDocObserver);
        }
        mTcntDocObserverList.addObserver(observer);
    }

    /**
     * Only removes from the Java list; the bridge stays registered natively, so events keep
     * arriving and are rebroadcast to whoever remains, which may be nobody.
     */
    @Override
    public void removeTcntDocServiceObserver(ITcntDocServiceObserver observer) {
        mTcntDocObserverList.removeObserver(observer);
    }

    /**
     * Native methods that return a value, like this one, answer synchronously on the calling
     * thread instead of through a callback.
     */
    private native boolean nativeisTcntDocCreateInMainListEnable(long handle);

    @Override
    public boolean isTcntDocCreateInMainListEnable() {
        return nativeisTcntDocCreateInMainListEnable(mNativeHandle);
    }

    private native int nativeGetTcntDocSysNotifyRedDotUnreadCount(long handle);

    /**
     * Returns the count straight from native code; nothing is cached on the Java side.
     */
    public int GetTcntDocSysNotifyRedDotUnreadCount() {
        return nativeGetTcntDocSysNotifyRedDotUnreadCount(mNativeHandle);
    }

    private native void nativeGetTcntDocList(long handle, int pageNum, ICommonResultArrayDataCallback callback);

    /**
     * The page number goes to native code unchanged; this class keeps no paging state, so callers
     * track which page comes next.
     */
    @Override
    public void GetDocList(int pageNum, ICommonResultArrayDataCallback callback) {
        nativeGetTcntDocList(mNativeHandle, pageNum, callback);
    }

    private native void nativeSearchTcntDocList(long handle, String keyword, int pageNum, ICommonResultArrayDataCallback callback);

    @Override
    public void SearchDocList(String keyword, int pageNum, ICommonResultArrayDataCallback callback) {
        nativeSearchTcntDocList(mNativeHandle, keyword, pageNum, callback);
    }

    private native void nativeGetShareInfo(long handle, String wecode, ICommonResultDataCallback callback);

    /**
     * The callback is handed to native code without wrapping, so it receives the raw native
     * result.
     */
    @Override
    public void GetShareInfo(String wecode, final ICommonResultDataCallback callback) {
        nativeGetShareInfo(mNativeHandle, wecode, callback);
    }

    private native void nativeGetShareCodeForCreator(long handle, String docUniqueId, ICommonStringArrayCallback callback);

    @Override
    public void GetShareUrlForCreator(String docUniqueId, ICommonStringArrayCallback callback) {
        nativeGetShareCodeForCreator(mNativeHandle, docUniqueId, callback);
    }

    /**
     * Native method sharing its name with the public method below; Java tells the two apart by the
     * leading long handle parameter, so the public one calls this without recursing.
     */
    private native void GetShareUrlForNoCreator(long handle, String docUniqueId, ICommonStringArrayCallback callback);

    @Override
    public void GetShareUrlForNoCreator(String docUniqueId, ICommonStringArrayCallback callback) {
        GetShareUrlForNoCreator(mNativeHandle, docUniqueId, callback);
    }

    private native void nativeDeleteOneTcntDoc(long handle, String wecode, ICommonStringCallback callback);

    @Override
    public void DeleteOneTcntDoc(String wecode, ICommonStringCallback callback) {
        nativeDeleteOneTcntDoc(mNativeHandle, wecode, callback);
    }

    private native void nativeCreateOneTcntDoc(long handle, String title, int predefinedTemplate, ICommonResultDataCallback callback);

    @Override
    public void CreateOneTcntDoc(String title, int predefinedTemplate, ICommonResultDataCallback callback) {
        nativeCreateOneTcntDoc(mNativeHandle, title, predefinedTemplate, callback);
    }

    private native void nativeSaveToQYDisk(long handle, String docUniqueId, String cookies, ICommonStringCallback callback);

    @Override
    public void SaveToQYDisk(String docUniqueId, String cookies, ICommonStringCallback callback) {
        nativeSaveToQYDisk(mNativeHandle, docUniqueId, cookies, callback);
    }

    private native boolean nativeSetCache(long handle, String cookie, String url, int altCode);

    /**
     * Returns the native boolean immediately and has no callback.
     */
    @Override
    public boolean SetCache(String cookie, String url, int altCode) {
        return nativeSetCache(mNativeHandle, cookie, url, altCode);
    }

    private native void nativeGetCache(long handle, String qqdocid, int appid, ICommonStringCallback callback);

    /**
     * Callback form of the cache read; an Observable2 form with the same name but only two
     * parameters appears further down.
     */
    @Override
    public void GetCache(String qqdocid, int appid, ICommonStringCallback callback) {
        nativeGetCache(mNativeHandle, qqdocid, appid, callback);
    }

    private native void nativeGetDocUserSession(long handle, long acct, boolean force_update, IWeDocGetSessionCallback callback);

    /**
     * Delegates to nativeGetDocUserSessionV2 rather than to nativeGetDocUserSession declared just
     * above; both take the same arguments.
     */
    @Override
    public void GetDocUserSession(long acct, boolean force_update, IWeDocGetSessionCallback callback) {
        nativeGetDocUserSessionV2(mNativeHandle, acct, force_update, callback);
    }

    private native void nativeGetDocUserSessionV4(long handle, long acct, boolean forceUpdate, IWeDocGetSessionCallback callback);

    /**
     * Same parameters as GetDocUserSession but routed to the V4 native entry.
     */
    public void GetTencentOfficeUserSession(long acct, boolean forceUpdate, IWeDocGetSessionCallback callback) {
        nativeGetDocUserSessionV4(mNativeHandle, acct, forceUpdate, callback);
    }

    private native void nativeGetDocUserSessionV2(long handle, long acct, boolean force_update, IWeDocGetSessionCallback callback);

    private native void nativeResetOldCollectFlag(long nativeHandle);

    /**
     * Native call with no result and no callback, so Java gets no confirmation that it ran.
     */
    public void ResetOldCollectFlag() {
        nativeResetOldCollectFlag(mNativeHandle);
    }

    /**
     * Native entries behind the Observable2 methods below: list fetches report through
     * ICommonResultArrayDataCallback with byte[][] payloads, while sync calls report through
     * ICommonStringCallback, whose string becomes only the error message.
     */
    private native void nativeSyncOldCollectList(long handle, ICommonResultArrayDataCallback callback);

    private native void nativeSyncSmartCollectDetailList(long nativeHandle, int reqFlag, ICommonStringCallback callback);
    
    private native void nativeGetOldCollectList(long nativeHandle, ICommonResultArrayDataCallback callback);

    private native void nativeGetGroupCollectDetailList(long nativeHandle, int reqFlag, String continueHash, ICommonResultArrayDataCallback callback);

    private native void nativeSyncGroupCollectDetailList(long nativeHandle, int reqFlag, String continueHash, ICommonStringCallback callback);

    private native void nativeSyncSmartCollectFillList(long nativeHandle, ICommonStringCallback callback);

    private native void nativeGetSmartCollectDetailList(long nativeHandle, int appId, ICommonResultArrayDataCallback callback);

    private native void nativeGetSmartCollectFillList(long nativeHandle, ICommonResultArrayDataCallback callback);

    private native void nativePushSmartCollectMsg(long nativeHandle, String action, String data, ICommonStringCallback callback);
        
    private native void nativeGetGroupCollectFillList(long nativeHandle, long roomid, ICommonResultArrayDataCallback callback);
    
    private native void nativeSyncGroupCollectFillList(long nativeHandle, long roomid, ICommonStringCallback callback);

    /**
     * Backs GetDocViewRecord, which passes its roomid as requestId and its docDomain as url.
     */
    private native void nativeGetDocViewRecord(long nativeHandle, String qqdocid, String url, long requestId, int docType, ICommonPbDataCallback callback);
    
    private native void nativeGetCollectTplList(long nativeHandle, String roomid, boolean self, int docType, ICommonPbDataCallback callback);
    
    public native void nativeGetFormInfo(long nativeHandle, byte[] reqbuf, ICommonPbDataCallback callback);
    
    private native void nativeSyncTcntDoc(long handle);
    
    /**
     * Returns a boolean that GetLatestRedPointMsg does not pass on; the outcome reaches callers
     * only through the callback.
     */
    private native boolean nativeGetLatestRedPointMsg(long handle, long requestId, ICommonStringCallback callback);
    
    private native void nativeGenerateDocTemplate(long handle, String title, ICommonResultDataCallback callback);

    private native void nativeGetDocPermission(long handle, String docUniqueId, boolean force, ICommonResultDataCallback callback);
    
    private native void nativeEditDocPermission(long handle, byte[] req, ICommonResultDataCallback callback);
    
    private native void nativeGenDocJumpUrl(long handle, String qqdocid, int appid, ITcntGetJumpUrlCallback callback);

    private native void nativeGenDocJumpUrlWithShareCode(long handle, String shareCode, ITcntGetJumpUrlCallback callback);
    
    private native void nativeRegisterImportProcessCallback(long nPtr, ICommonResultDataISBsCallback callback);
    
    public native void nativeGetDocInfoForCooperationDocConvWithDocId(long nPtr, String docId, ICommonPbDataCallback callback);
    
    private native void nativeCreateDocWithSceneType(long nPtr, int type, int flag, String title, ICommonPbDataCallback callback);
    
    private native void nativeConvertTextToDoc(long nPtr, byte[] req, ICommonPbDataCallback callback);
    
    private native void nativeGetKeyForTocImport(long nPtr, ICommonStringCallback callback);
    
    public native void nativeCheckFormcolMaxMember(long nativeHandle, byte []reqbuf, Common_arrayB_Callback callback);
    
    /**
     * Import size limits by file kind, read synchronously; the public Get wrappers further down
     * only add the handle.
     */
    public native long nativeGetImportTxdocFileSizeBytesByFileExt(long handle, String file_ext);
    public native long nativeGetImportTxdocFileSizeBytes_Doc(long handle);
    public native long nativeGetImportTxdocFileSizeBytes_Sheet(long handle);
    public native long nativeGetImportTxdocFileSizeBytes_Slide(long handle);
    public native long nativeGetImportTxdocFileSizeBytes_Other(long handle);
    
    /**
     * Starts an import and returns a string at once, while completion and progress arrive later on
     * the two callbacks.
     */
    public native String nativeImportFileToTxdoc(long nPtr, byte[] wwParam, byte[] req, ICommonResultDataISBsCallback callback, ICommonCallback2 callback2);
    public native void nativeCancelImportFileToTxdocTask(long nPtr, String taskId);
    
    private native boolean nativeIsCooperationDocConvValid(long nPtr, String docid);
    
    private native boolean nativeIsTencentOfficeEnabled(long nPtr);
    private native boolean nativeIsNewCoopTencentOfficeEnabled(long nPtr);
    private native boolean nativeIsTencentOfficeFromC(long nPtr, byte[] docItem);

    private native void nativeHideDocConv(long nPtr, String docId,ICommonStringCallback callback);
    
    private native void nativeSyncTencentOfficeConfig(long nPtr);
    private native void nativeSyncTencentOfficeConfigAsync(long nPtr, ICommonPbDataCallback callback);

    private native void nativeGetTencentOfficeLoginInfo(long nPtr, boolean forceUpdate, ICommonResultDataCallback2 callback);
    
    private native int nativeGetTencentOfficeTypeByUrl(long handle, String url);
    
    private native void nativeOperateDocTransferHideToNormal(long nPtr, String docId, ICommonStringCallback callback);
    
    private native boolean nativeIsTencentOfficeMsgModeEnabled(long nPtr);
    
    public native void nativeGetRedPointListMsg(long nPtr, byte[] req , ICommonPbDataCallback callback);
    
    public native void nativeMarkReadForCooperationDocConv(long nPtr, byte[] req , ICommonPbDataCallback callback);
    
    public native void nativeSetSmartSheetTip(long nPtr, byte[] req , Common_arrayB_Callback callback);
    
    public native void nativeGetSmartSheetTip(long nPtr, byte[] req , Common_arrayB_Callback callback);
    
    public native void nativeGetSmartSheetTipCache(long nPtr, byte[] req , Common_arrayB_Callback callback);
    
    public native void nativeMeetingGetDocShareInfoAndSetPermission(long nPtr, byte[] req, Common_string_arrayB_Callback callback);

    public native void nativeGetShieldForCooperationDocConv(long nPtr, byte[] req, ICommonPbDataCallback callback);
    
    public native void nativeSetShieldForCooperationDocConv(long nPtr, byte[] req, ICommonPbDataCallback callback);

    public native void nativeSetTopForCooperationDocConv(long nPtr, byte[] req, ICommonPbDataCallback callback);
    
    private native void nativeTryPreloadDiscussData(long handle, byte[] doc, int docType, int requestId);
    
    private native void nativeConvertDocToHtml(long handle, String qqdocid, ICommonPbDataCallback callback);

    private native void nativeGetWWMiniProgramPathForTocImport(long nPtr, ICommonStringCallback callback);
    /**
     * The int just before the callback is the index-form app id; the WithSecret wrapper fixes it
     * at 0, and the AndAuth wrapper passes the caller's value.
     */
    private native void nativeGenInfoForShareToWechatWithSecret(long nPtr,String qqDocId,String title,int haveSecret,boolean autoNotPrompt,int indexFormAppId,ICommonResultDataCallback callback);

    private native void nativeGenInfoForShareToWechat(long nPtr, String qqdocid,String title,int appid ,ICommonResultDataCallback callback);
    private native void nativeQueryDocNotifyScope(long nPtr, String docId , ICommonPbDataCallback callback);
    private native void nativeModifyDocNotifyScope(long nPtr, byte[] req, ICommonPbDataCallback callback);
    private native void nativeDocOssLog(long nPtr, byte[] req, ICommonPbDataCallback callback);
    private native int nativeDocTypeForUrl(long nPtr, String url);

    private native void nativeDocCollectionOperation(long nPtr, byte[] req, ICommonPbDataCallback callback);

    /**
     * The two prepare variants share one callback type, and the direct-open and local variants
     * share another; the local variant takes a serialized request instead of URL strings.
     */
    private native void nativeGetDocFastJumpUrlForPrepare(long nPtr, String url, String replaceUrl, ITcntPrepareFastJumpUrlCallback callback);
    private native void nativeGetDocFastJumpUrlForceForPrepare(long nPtr, String url, String replaceUrl, ITcntPrepareFastJumpUrlCallback callback);
    private native void nativeGetDocFastJumpUrlForDirectOpen(long nPtr, String url, String replaceUrl, ITcntGetFastJumpUrlCallback callback);
    private native void nativeGetDocFastJumpUrlFromLoacl(long nPtr, byte[] req, ITcntGetFastJumpUrlCallback callback);

    private native void nativeReportDocModify(long handle, String url);
    public native void nativeShareQQDocInRoom(long handle, byte[] req, Common_string_arrayB_Callback callback);
    private native void nativeGetDocMemberlistByDocid(long handle, byte[] req, IGetUserByIdCallback callback);
    private native void nativeCreateOneTcntDocByHide(long handle, String title, int predefinedTemplate, ITcntGetFastJumpUrlCallback callback);

    /**
     * The first argument, named qqdocid here, fills the native url parameter; the Force variant
     * below differs only in which native entry it calls.
     */
    @Override
    public void GetDocFastJumpUrlForPrepare(String qqdocid, String replaceU, final ITcntPrepareFastJumpUrlCallback callback) {
        nativeGetDocFastJumpUrlForPrepare(mNativeHandle, qqdocid, replaceU, callback);
    }

    @Override
    public void GetDocFastJumpUrlForceForPrepare(String qqdocid, String replaceU, final ITcntPrepareFastJumpUrlCallback callback) {
        nativeGetDocFastJumpUrlForceForPrepare(mNativeHandle, qqdocid, replaceU, callback);
    }

    @Override
    public void GetDocFastJumpUrlForDirectOpen(String qqdocid, String replaceU, final ITcntGetFastJumpUrlCallback callback) {
        nativeGetDocFastJumpUrlForDirectOpen(mNativeHandle, qqdocid, replaceU, callback);
    }

    /**
     * Serializes the request item to protobuf bytes on the calling thread before the native call.
     */
    @Override
    public void GetDocFastJumpUrlFromLoacl(Tcntdoc.QQDocFastJumpReqItem reqItem, ITcntGetFastJumpUrlCallback callback) {
        nativeGetDocFastJumpUrlFromLoacl(mNativeHandle, MessageNano.toByteArray(reqItem), callback);
    }

    @Override
    public void CheckDelDoc(String qqdocid)
    {
    }

    /**
     * Reports through the fast-jump URL callback type rather than the result-data callback used by
     * CreateOneTcntDoc.
     */
    @Override
    public void CreateOneTcntDocByHide(String title, int predefinedTemplate, final ITcntGetFastJumpUrlCallback callback) {
        nativeCreateOneTcntDocByHide(mNativeHandle, title, predefinedTemplate, callback);
    }

    /**
     * Sends a sync request with no callback; nothing reports its completion to Java.
     */
    @Override
    public void SyncTcntDoc() { nativeSyncTcntDoc(mNativeHandle); }

    /**
     * Every Observable2 method follows one chain: the public method builds the Observable2, its
     * create lambda calls a forward helper that issues the native request with a lambda callback,
     * and that callback hands code and payload to an emit helper, which calls emitterCall.
     */
    private void forwardSyncOldCollectList(final Emitter<byte[][]> emitter) {
        nativeSyncOldCollectList(mNativeHandle, (errorCode, byteParams) -> emitSyncOldCollectList(emitter, errorCode, byteParams));
    }

    /**
     * Passes "" as the message because the array callback supplies none, so on failure only the
     * error code says what went wrong.
     */
    private void emitSyncOldCollectList(Emitter<byte[][]> emitter, int errorCode, final byte[][] o) {
        emitterCall(emitter, errorCode, "", o);
    }

    /**
     * For example, if native code reports code 0 with a two-element array, the subscriber gets
     * that array once and then completion; code 0 with a null array yields a ServiceException
     * carrying code 0 instead.
     */
    public Observable2<byte[][]> SyncOldCollectList() {
        return Observable2.create(emitter -> {
            forwardSyncOldCollectList(emitter);
        });
    }

    private void forwardSyncSmartCollectDetail(final int reqflag, final Emitter<Integer> emitter) {
        nativeSyncSmartCollectDetailList(mNativeHandle, reqflag, (errorCode, msg) -> emitSyncSmartCollectDetail(emitter, errorCode, msg));
    }

    /**
     * The native string is used only as the error message; on success subscribers receive the
     * Integer 0, not the string.
     */
    private void emitSyncSmartCollectDetail(Emitter<Integer> emitter, int errorCode, final String o) {
        emitterCall(emitter, errorCode, o);
    }

    /**
     * Each run of the create lambda sends a fresh native sync request with the given reqflag;
     * nothing is shared between runs.
     */
    public Observable2<Integer> SyncSmartCollectDetailList(int reqflag) {
        return Observable2.create(emitter -> {
            forwardSyncSmartCollectDetail(reqflag, emitter);
        });
    }

    private void forwardOldCollectList(final Emitter<byte[][]> emitter) {
        nativeGetOldCollectList(mNativeHandle, (errorCode, byteParams) -> emitOldCollectList(emitter, errorCode, byteParams));
    }

    private void emitOldCollectList(Emitter<byte[][]> emitter, int errorCode, final byte[][] o) {
        emitterCall(emitter, errorCode, "", o);
    }

    public Observable2<byte[][]> GetOldCollectList() {
        return Observable2.create(emitter -> {
            forwardOldCollectList(emitter);
        });
    }

    /**
     * continueHash is passed through unchanged; this class stores no continuation token between
     * calls.
     */
    private void forwardGroupCollectDetailList(int reqflag, String continueHash, final Emitter<byte[][]> emitter) {
        nativeGetGroupCollectDetailList(mNativeHandle, reqflag, continueHash, (errorCode, byteParams) -> emitGroupCollectDetailList(emitter, errorCode, byteParams));
    }

    private void emitGroupCollectDetailList(Emitter<byte[][]> emitter, int errorCode, final byte[][] o) {
        emitterCall(emitter, errorCode, "", o);
    }

    public Observable2<byte[][]> GetGroupCollectDetailList(int reqflag, String continueHash) {
        return Observable2.create(emitter -> {
            forwardGroupCollectDetailList(reqflag, continueHash, emitter);
        });
    }

    private void forwardSyncSmartCollectFill(final Emitter<Integer> emitter) {
        nativeSyncSmartCollectFillList(mNativeHandle, (errorCode, msg) -> emitSyncSmartCollectFill(emitter, errorCode, msg));
    }

    private void emitSyncSmartCollectFill(Emitter<Integer> emitter, int errorCode, final String o) {
        emitterCall(emitter, errorCode, o);
    }

    public Observable2<Integer> SyncSmartCollectFillList() {
        return Observable2.create(emitter -> {
            forwardSyncSmartCollectFill(emitter);
        });
    }

    /**
     * The roomid argument fills the continueHash slot of nativeSyncGroupCollectDetailList; it is
     * passed through as given.
     */
    private void forwardSyncGroupCollectDetail(final int reqflag, String roomid, final Emitter<Integer> emitter) {
        nativeSyncGroupCollectDetailList(mNativeHandle, reqflag, roomid, (errorCode, msg) -> emitSyncGroupCollectDetail(emitter, errorCode, msg));
    }

    private void emitSyncGroupCollectDetail(Emitter<Integer> emitter, int errorCode, final String o) {
        emitterCall(emitter, errorCode, o);
    }

    public Observable2<Integer> SyncGroupCollectDetailList(int reqflag, String roomid) {
        return Observable2.create(emitter -> {
            forwardSyncGroupCollectDetail(reqflag, roomid, emitter);
        });
    }

    /**
     * appid goes to native code unchecked; any range rules are enforced there, if at all.
     */
    private void forwardSmartCollectDetailList(int appid, final Emitter<byte[][]> emitter) {
        nativeGetSmartCollectDetailList(mNativeHandle, appid, (errorCode, byteParams) -> emitSmartCollectDetailList(emitter, errorCode, byteParams));
    }

    private void emitSmartCollectDetailList(Emitter<byte[][]> emitter, int errorCode, final byte[][] o) {
        emitterCall(emitter, errorCode, "", o);
    }

    public Observable2<byte[][]> GetSmartCollectDetailList(int appid) {
        return Observable2.create(emitter -> {
            forwardSmartCollectDetailList(appid, emitter);
        });
    }

    private void forwardSmartCollectFillList(final Emitter<byte[][]> emitter) {
        nativeGetSmartCollectFillList(mNativeHandle, (errorCode, byteParams) -> emitSmartCollectFillList(emitter, errorCode, byteParams));
    }

    private void emitSmartCollectFillList(Emitter<byte[][]> emitter, int errorCode, final byte[][] o) {
        emitterCall(emitter, errorCode, "", o);
    }

    public Observable2<byte[][]> GetSmartCollectFillList() {
        return Observable2.create(emitter -> {
            forwardSmartCollectFillList(emitter);
        });
    }

    /**
     * action and data go to native code as given; success emits 0, and the native string is kept
     * only for the error case.
     */
    private void forwardPushSmartCollectMsg(String action, String data, final Emitter<Integer> emitter) {
        nativePushSmartCollectMsg(mNativeHandle, action, data, (errorCode, msg) -> emitPushSmartCollectMsg(emitter, errorCode, msg));
    }

    private void emitPushSmartCollectMsg(Emitter<Integer> emitter, int errorCode, final String o) {
        emitterCall(emitter, errorCode, o);
    }

    public Observable2<Integer> PushSmartCollectMsg(String action, String data) {
        return Observable2.create(emitter -> {
            forwardPushSmartCollectMsg(action, data, emitter);
        });
    }

    /**
     * Here the public method comes before its helpers, but the forward/emit chain is the same;
     * roomid is a long here, while GetCollectTplList takes it as a String.
     */
    public Observable2<byte[][]> GetGroupCollectFillList(long roomid) {
        return Observable2.create(emitter -> {
            forwardGroupCollectFillList(roomid, emitter);
        });
    }
    
    private void forwardGroupCollectFillList(long roomid, final Emitter<byte[][]> emitter) {
        nativeGetGroupCollectFillList(mNativeHandle, roomid, (errorCode, byteParams) -> emitGroupCollectFillList(emitter, errorCode, byteParams));
    }

    private void emitGroupCollectFillList(Emitter<byte[][]> emitter, int errorCode, final byte[][] o) {
        emitterCall(emitter, errorCode, "", o);
    }

    public Observable2<Integer> SyncGroupCollectFillList(long roomid) {
        return Observable2.create(emitter -> {
            forwardSyncGroupCollectFill(roomid, emitter);
        });
    }

    private void forwardSyncGroupCollectFill(long roomid, final Emitter<Integer> emitter) {
        nativeSyncGroupCollectFillList(mNativeHandle, roomid, (errorCode, msg) -> emitSyncGroupCollectFill(emitter, errorCode, msg));
    }

    private void emitSyncGroupCollectFill(Emitter<Integer> emitter, int errorCode, final String o) {
        emitterCall(emitter, errorCode, o);
    }

    /**
     * Single byte[] results come with a native message, so a failing ServiceException carries both
     * the code and that message, unlike the list methods, which pass "".
     */
    @Override
    public Observable2<byte[]> GetDocViewRecord(String qqdocid, String docDomain, long roomid, int docType) {
        return Observable2.create(emitter -> {
            forwardDocViewRecord(qqdocid, docDomain, roomid, docType, emitter);
        });
    }

    /**
     * The caller's roomid and docDomain arrive at native code as its requestId and url parameters.
     */
    private void forwardDocViewRecord(String qqdocid, String docDomain, long roomid, int docType, final Emitter<byte[]> emitter) {
        nativeGetDocViewRecord(mNativeHandle, qqdocid, docDomain, roomid, docType, (errorCode, msg, byteParams) -> emitDocViewRecord(emitter, errorCode, msg, byteParams));
    }

    private void emitDocViewRecord(Emitter<byte[]> emitter, int errorCode, String msg, final byte[] o) {
        emitterCall(emitter, errorCode, msg, o);
    }

    public Observable2<byte[]> GetCollectTplList(String roomid, boolean self, int docType) {
        return Observable2.create(emitter -> {
            forwardCollectTplList(roomid, self, docType, emitter);
        });
    }

    /**
     * roomid, self and docType pass straight through to native code.
     */
    private void forwardCollectTplList(String roomid, boolean self, int docType, final Emitter<byte[]> emitter) {
        nativeGetCollectTplList(mNativeHandle, roomid, self, docType, (errorCode, msg, byteParams) -> emitCollectTplList(emitter, errorCode, msg, byteParams));
    }

    private void emitCollectTplList(Emitter<byte[]> emitter, int errorCode, String msg, final byte[] o) {
        emitterCall(emitter, errorCode, msg, o);
    }

    /**
     * Observable2 twin of the callback GetCache: the native string becomes the emitted value on
     * success, and because emitCache passes "" as the message an error carries only the code. Code
     * 0 with a null string still errors, since emitterCall requires a non-null value.
     */
    public Observable2<String> GetCache(String qqdocid, int appid) {
        return Observable2.create(emitter -> {
            forwardCache(qqdocid, appid, emitter);
        });
    }

    private void forwardCache(String qqdocid, int appid, final Emitter<String> emitter) {
        nativeGetCache(mNativeHandle, qqdocid, appid, (errorCode, msg) -> emitCache(emitter, errorCode, msg));
    }

    private void emitCache(Emitter<String> emitter, int errorCode, final String o) {
        emitterCall(emitter, errorCode, "", o);
    }

    // Emits the value on success (code 0 and a non-null value), otherwise a ServiceException; always completes.
    private <T> void emitterCall(io.reactivex.Emitter<T> observer, int errorCode, String errMsg, T o) {
        // Any Throwable from onNext, onError or onComplete is caught and discarded, so a throwing
        // subscriber cannot propagate back into the native callback that invoked this.
        try {
            // The null check means a parse failure upstream, as in emitRoomChatTicket, turns a
            // native success into an error with code 0.
            if (errorCode == 0 && o != null) {
                observer.onNext(o);
            } else {
                observer.onError(new ServiceException(errorCode, errMsg));
            }
            observer.onComplete();
        } catch (Throwable e) {
        }
    }

    // Emits 0 on success, otherwise a ServiceException; always completes.
    private void emitterCall(io.reactivex.Emitter<Integer> observer, int errorCode, String errMsg) {
        // Success depends only on the code: code 0 emits 0 whatever the message, while code 5
        // emits ServiceException(5, errMsg).
        try {
            if (errorCode == 0) {
                observer.onNext(0);
            } else {
                observer.onError(new ServiceException(errorCode, errMsg));
            }
            observer.onComplete();
        } catch (Throwable e) {
        }
    }

    /**
     * docId travels as the native requestId; the boolean returned by the native call is dropped,
     * so callers learn the outcome only from the callback.
     */
    public void GetLatestRedPointMsg(long docId, ICommonStringCallback callback) {
        nativeGetLatestRedPointMsg(mNativeHandle, docId, callback);
    }
    
    public void GenerateDocTemplate(String title, ICommonResultDataCallback callback) {
        nativeGenerateDocTemplate(mNativeHandle, title, callback);
    }

    /**
     * Serializes the item and returns the native verdict synchronously.
     */
    public boolean IsTencentOfficeFromC(Tcntdoc.QQDocItem docItem) {
        return nativeIsTencentOfficeFromC(mNativeHandle, MessageNano.toByteArray(docItem));
    }

    /**
     * ctFormat is passed as the native force argument.
     */
    @Override
    public void GetDocPermission(String qqdocid, boolean ctFormat, ICommonResultDataCallback callback) {
        nativeGetDocPermission(mNativeHandle, qqdocid, ctFormat, callback);
    }
    
    @Override
    public void EditDocPermission(Tcntdoc.EditQQDocPermissionReq req, ICommonResultDataCallback callback) {
        nativeEditDocPermission(mNativeHandle, MessageNano.toByteArray(req), callback);
    }
    
    @Override
    public void GenDocJumpUrl(String qqdocid, int appid,ITcntGetJumpUrlCallback callback) {
        nativeGenDocJumpUrl(mNativeHandle, qqdocid, appid, callback);
    }

    /**
     * Overload keyed by share code instead of id plus appid; each overload calls a different
     * native entry.
     */
    @Override
    public void GenDocJumpUrl(String shareCode, ITcntGetJumpUrlCallback callback) {
        nativeGenDocJumpUrlWithShareCode(mNativeHandle, shareCode, callback);
    }
    
    /**
     * The request object, named docId here, is serialized whole; nativeGetShareCodeInfo is
     * declared at the end of the class.
     */
    @Override
    public void getShareCodeInfo(Tcntdoc.GetShareCodeInfoReq docId, ICommonResultDataCallback callback) {
        nativeGetShareCodeInfo(mNativeHandle, MessageNano.toByteArray(docId), callback);
    }
    
    public String registerImportProcessCallback(ImportOrConvertDataCallback callback) {
        // The adapter parses the native bytes into GetImportOrConverTaskRsp; on a parse failure it
        // logs the error and still calls the caller with the native code, the message and a null
        // response.
        nativeRegisterImportProcessCallback(mNativeHandle, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] buff) {
                WeDocProto.GetImportOrConverTaskRsp rsp=null;
                try {
                      rsp = WeDocProto.GetImportOrConverTaskRsp.parseFrom(buff);
                    } catch (Exception e) {
                        Logger3.error(LOG_TAG, "registerImportProcessCallback " +" parse Exception.", e);
                    }                
                // The log records only whether parsing produced a response, not its contents.
                Logger3.debug(LOG_TAG, "[registerImportProcessCallback] ", " errorCode: "+errorCode,"errMsg:"+errMsg, "result:"+(rsp == null?false:true));            
                callback.onResult(errorCode,errMsg,rsp);                
            }
        });
        return "returnVal";
    }
    
    /**
     * Receives each import or convert report; rsp may be null when the native bytes did not parse.
     */
    public interface ImportOrConvertDataCallback {
        void onResult(int errorCode, String errMsg, WeDocProto.GetImportOrConverTaskRsp rsp);
    }
    /**
     * Looks the service up through the current profile's service manager; any Throwable on that
     * path is logged and null is returned, so callers must check for null.
     */
    public static TcntDocService2 getService() {
        TcntDocService2 service2 = null;
        try {
            service2 = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getTcntDocService2();
            
            // Installs a global Rx error handler that logs at warn, but only when none is set and
            // only after the lookup above did not throw, so an existing handler is never replaced.
            if(RxPlugins.getErrorHandler()==null){
                RxPlugins.setErrorHandler(throwable -> Logger3.warn(LOG_TAG, "catch RxError", throwable));
            }
        } catch (Throwable throwable) {
            Logger3.info(LOG_TAG, "TcntDocService.getService", throwable);
        }
        return service2;
    }    

    public void GetKeyForTocImport(ICommonStringCallback callback) {        
        nativeGetKeyForTocImport(mNativeHandle,callback);
    }
    
    /**
     * Synchronous; the extension string is passed as given, with no normalization such as
     * lowercasing done here.
     */
    public long GetImportTxdocFileSizeBytesByFileExt(String file_ext) {
        return nativeGetImportTxdocFileSizeBytesByFileExt(mNativeHandle, file_ext);
    }
    
    public long GetImportTxdocFileSizeBytes_Doc() {
        return nativeGetImportTxdocFileSizeBytes_Doc(mNativeHandle);
    }
    
    public long GetImportTxdocFileSizeBytes_Sheet() {
        return nativeGetImportTxdocFileSizeBytes_Sheet(mNativeHandle);        
    }
    
    public long GetImportTxdocFileSizeBytes_Slide() {
        return nativeGetImportTxdocFileSizeBytes_Slide(mNativeHandle);        
    }
    
    public long GetImportTxdocFileSizeBytes_Other() {
        return nativeGetImportTxdocFileSizeBytes_Other(mNativeHandle);        
    }
    
    /**
     * Classifies a URL synchronously and returns the native int as is, with no interpretation on
     * the Java side.
     */
    public int DocTypeForUrl(String url) {
        return nativeDocTypeForUrl(mNativeHandle,url);        
    }
    
    /**
     * Frees the bridge only when both the handle and the bridge exist, ignores any failure from
     * Free, then zeroes the handle in every case so later native calls receive 0.
     */
    @Override
    public void finalize() {
        if (!(mNativeHandle == 0 || mTcntDocObserver == null)) {
            try {
                mTcntDocObserver.Free(52);
                mTcntDocObserver = null;
            } catch (Throwable th) {
            }
        }
        mNativeHandle = 0;
    }

    /**
     * Serializes both request objects, then starts the import with two adapters. The completion
     * adapter parses into WWImportFileToTxdocResult, printing a parse failure to standard error
     * and passing null. The progress adapter logs and forwards each code and progress pair as it
     * arrives. The returned string is whatever the native call returns.
     */
    public String ImportFileToTxdoc(Tcntdoc.WWImportFileToTxdocLocalParam wwParam, Tcntdoc.ImportFileToTxdocReq req, final ImportFileToTxdocCallback callback, final IImportFileToTxdocProgressCallback callback2) {
        return nativeImportFileToTxdoc(mNativeHandle, MessageNano.toByteArray(wwParam), MessageNano.toByteArray(req), new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] buff) {
                Tcntdoc.WWImportFileToTxdocResult rsp=null;
                try {
                    rsp = Tcntdoc.WWImportFileToTxdocResult.parseFrom(buff);
                } catch (Exception e) {
                    e.printStackTrace();
                }                
                Logger3.debug(LOG_TAG, "[ImportFileToTxdoc] completedCallback", " errorCode: "+errorCode,"errMsg:"+errMsg, "result:"+(rsp == null?false:true));            
                callback.onResult(errorCode,errMsg,rsp);
            }
        }, new ICommonCallback2() {
            @Override
            public void onResult(int errorCode, int progress) {
                Logger3.debug(LOG_TAG, "[ImportFileToTxdoc] progressCallback", errorCode,progress); 
                callback2.onResult(errorCode,progress);
            }
        });
    }

    /**
     * Any Exception from the native cancel is logged at warn and not rethrown, so callers cannot
     * tell whether cancellation reached native code; Errors are not caught here.
     */
    public void CancelImportFileToTxdocTask(String taskId) {
        try {
            nativeCancelImportFileToTxdocTask(mNativeHandle, taskId);
        } catch (Exception e) {
            Logger3.warn(LOG_TAG, "CancelImportFileToTxdocTask error", e);
        }
    }

    public boolean isDocConvValid(String docId){
      return nativeIsCooperationDocConvValid(mNativeHandle, docId);
    }
    /**
     * Final import result; result is null when the native bytes did not parse.
     */
    public interface ImportFileToTxdocCallback {
        void onResult(int code, String errMsg, Tcntdoc.WWImportFileToTxdocResult result);
    }
    
    /**
     * Progress reports; progress is the native int as given, with no range check on the Java side.
     */
    public interface IImportFileToTxdocProgressCallback {
        void onResult(int errorCode, int progress);
    }
    /**
     * Serializes the request and passes the native callback through, so the caller parses the
     * reply bytes itself.
     */
    public void MarkReadForCooperationDocCon(RpcWedoc.MarkReadForCooperationDocConvReq req , ICommonPbDataCallback callback){
        nativeMarkReadForCooperationDocConv(mNativeHandle,MessageNano.toByteArray(req),callback);
    }
    

    public void GetRedPointListMsg(RpcWedoc.CooperationDocConvReq req , ICommonPbDataCallback callback){
          nativeGetRedPointListMsg(mNativeHandle,MessageNano.toByteArray(req),callback);
    }
    /**
     * Sends the hide request without telling the caller the outcome; the native result is only
     * logged at warn.
     */
    public void hideDocConv(String docId){
       nativeHideDocConv(mNativeHandle,docId,new ICommonStringCallback() {
           
           @Override
           public void onResult(int errorCode, String errMsg) {
               Logger3.warn(LOG_TAG, "[hideDocConv]", " errorCode: "+errorCode,"errMsg:"+errMsg);
           }
       });
    }
    @Override
    public void OperateDocTransferHideToNormal(String docId,ICommonStringCallback callback){
        nativeOperateDocTransferHideToNormal(mNativeHandle,docId,callback);
    }

    /**
     * Converts synchronously through native code: null input gives null without a native call, and
     * any exception from serializing, the native call or parsing also gives null, so a null result
     * does not say which step failed.
     */
    public Tcntdoc.QQDocItem GetDocItemFromFileItem(QyDiskProto.FileItem fileItem) {
        if(fileItem == null){
            return null;
        }else {
            try{
                byte[] result = nativeGetDocItemFromFileItem(mNativeHandle,
                    MessageNano.toByteArray(fileItem));
                return Tcntdoc.QQDocItem.parseFrom(result);
            }catch (Exception e){
                return null;
            }
        }

    }
    /**
     * Same as GetDocItemFromFileItem but in the other direction, with the same null rules.
     */
    public QyDiskProto.FileItem GetFakeFileItemFromDocItem(Tcntdoc.QQDocItem docItem){
        if(docItem == null){
            return null;
        }else {
            try{
                byte[] result = nativeGetFakeFileItemFromDocItem(mNativeHandle,MessageNano.toByteArray(docItem));
                return QyDiskProto.FileItem.parseFrom(result);
            }catch (Exception e){
                return null;
            }
        }

    }
    /**
     * Returns the native JSON string directly; wwDocMsg passes through unchecked.
     */
    public String ParseForwardMsgToJson(ForwardMessageProto.DocForwardMessagesWrapper wrapper, int wwDocMsg){
        return nativeParseForwardMsgToJson(mNativeHandle,MessageNano.toByteArray(wrapper),wwDocMsg);
    }

    /**
     * Emits one parsed GenRoomChatTicketRsp per native reply, through the same create/forward/emit
     * chain as the list methods.
     */
    public Observable2<WeDocProto.GenRoomChatTicketRsp> GenRoomChatTicket(long roomid) {
        return Observable2.create(emitter -> {
            forwardGenRoomChatTicket(roomid, emitter);
        });
    }

    private void forwardGenRoomChatTicket(long roomid, final Emitter<WeDocProto.GenRoomChatTicketRsp> emitter) {
        nativeGenRoomChatTicket(mNativeHandle, roomid, (errorCode, msg, byteParams) -> emitRoomChatTicket(emitter, errorCode, msg, byteParams));
    }

    /**
     * A parse failure is swallowed and leaves rsp null; emitterCall then sends a ServiceException
     * even when the native code was 0, so code 0 with bytes that do not parse yields
     * ServiceException(0, msg).
     */
    private void emitRoomChatTicket(Emitter<WeDocProto.GenRoomChatTicketRsp> emitter, int errorCode, String msg, final byte[] o) {
        WeDocProto.GenRoomChatTicketRsp rsp = null;
        try {
            rsp = WeDocProto.GenRoomChatTicketRsp.parseFrom(o);
        } catch (Exception e) {
        }
        emitterCall(emitter, errorCode, msg, rsp);
    }
    
    private native void nativeGenRoomChatTicket(long nativeHandle, long roomid, ICommonPbDataCallback callback);
    private native byte[] nativeGetDocItemFromFileItem(long handle, byte[] fileItem);
    private native byte[] nativeGetFakeFileItemFromDocItem(long handle, byte[] docItem);
    private native String nativeParseForwardMsgToJson(long handle, byte[] req, int wwDocMsg);

    public void GetDocMemberlistByDocid(@NotNull Tcntdoc.GetDocMemberListReq req, IGetUserByIdCallback callback) {
        nativeGetDocMemberlistByDocid(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * The adapter parses into CheckFormcolMaxMemberRsp; this native callback type carries no
     * message, so the caller gets only the code and a response that is null on parse failure.
     */
    public void CheckFormcolMaxMember(WeDocProto.CheckFormcolMaxMemberReq req, CheckFormcolMaxMemberCallback callback) {
        byte[] buf = MessageNano.toByteArray(req);
        nativeCheckFormcolMaxMember(mNativeHandle,buf, new Common_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, byte[] buff) {
                WeDocProto.CheckFormcolMaxMemberRsp rsp=null;
                try {
                    rsp = WeDocProto.CheckFormcolMaxMemberRsp.parseFrom(buff);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.debug(LOG_TAG, "[CheckFormcolMaxMember]", " errorCode: "+errorCode, "rsp:"+(rsp != null));
                callback.onResult(errorCode, rsp);
            }
        });
    }

    public interface CheckFormcolMaxMemberCallback {
        void onResult(int errorCode, WeDocProto.CheckFormcolMaxMemberRsp rsp);
    }

    /**
     * Parses into GyDocInfo and logs a parse failure at warn without rethrowing, so the caller is
     * always called back with the code and message.
     */
    public void GetDocInfoForCooperationDocConvWithDocId(String docId, final DocInfoRspCallback callback) {
        nativeGetDocInfoForCooperationDocConvWithDocId(mNativeHandle,docId,new ICommonPbDataCallback(){
            @Override
            public void onResult(int errorCode, String errMsg, byte[] pb) {
                QyDiskProto.GyDocInfo build=null;
                try {
                    build = QyDiskProto.GyDocInfo.parseFrom(pb);
                } catch (Exception e) {
                    Logger3.warn(LOG_TAG, "GetDocInfoForCooperationDocConvWithDocId", e);
                }                
                callback.onResult(errorCode, errMsg, build);
            }
        });
    }

    public void DocCollectionOperation(WeDocProto.DocCollectionReq req, ICommonPbDataCallback callback) {
        nativeDocCollectionOperation(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * Unlike most adapters, it checks for null bytes before parsing and then unwraps the item
     * field, so the callback gets null when no bytes came back, when parsing failed, or when the
     * parsed response has no item.
     */
    public void FetchDocInfo(String docUniqueId , final IQQDocItemCallback callback1) {
        nativeFetchDocInfo(mNativeHandle,docUniqueId,  new ICommonPbDataCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] buff) {
                Tcntdoc.QQDocItem result=null;
                try {
                    if(buff != null){
                        WeDocProto.DocInfoRsp rsp = WeDocProto.DocInfoRsp.parseFrom(buff);
                        result = rsp.item;
                    }
                } catch (Exception e) {
                }
                callback1.onResult(errorCode, errMsg, result);
            }
        });
    }

    /**
     * The adapter parses DocMemberMgrRsp and passes null on a parse failure, along with the native
     * code and message.
     */
    public void docMemberMgr(DocMemberProto.DocMemberMgrReq req, DocMemberMgrCallback callback) {
        byte[] buf = MessageNano.toByteArray(req);
        nativeDocMemberOperation(mNativeHandle,buf, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] buff) {
                DocMemberProto.DocMemberMgrRsp rsp=null;
                try {
                    rsp = DocMemberProto.DocMemberMgrRsp.parseFrom(buff);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.debug(LOG_TAG, "[docMemberMgr]", " errorCode: "+errorCode, "errMsg:"+errMsg, "rsp:"+(rsp != null));
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    public interface DocMemberMgrCallback {
        void onResult(int errorCode, String errMsg, DocMemberProto.DocMemberMgrRsp rsp);
    }

    private native void nativeDocMemberOperation(long handle, byte[] buf, Common_string_arrayB_Callback callback);
    private native void nativeFetchDocInfo(long handle, String docUniqueId, ICommonPbDataCallback callback);

    /**
     * The callback interfaces that follow receive parsed responses; each rsp or item parameter can
     * be null when the native bytes could not be parsed.
     */
    public interface DocInfoRspCallback {
        void onResult(int errorCode, String errMsg, QyDiskProto.GyDocInfo rsp);
    }
    public interface Doc2HtmlRspCallback {
        void onResult(int errorCode, String errMsg, WeDocProto.Doc2HtmlRsp rsp);
    }

    public interface IQQDocItemCallback {
        void onResult(int errorCode, String errMsg, Tcntdoc.QQDocItem item);
    }

    /**
     * Parses into Doc2HtmlRsp and logs parse failures at warn, so a null rsp alongside code 0 is
     * possible.
     */
    public void ConvertDocToHtml(String qqdocid, final Doc2HtmlRspCallback callback) {
        nativeConvertDocToHtml(mNativeHandle,qqdocid,new ICommonPbDataCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] pb) {
                WeDocProto.Doc2HtmlRsp build=null;
                try {
                    build = WeDocProto.Doc2HtmlRsp.parseFrom(pb);
                } catch (Exception e) {
                    Logger3.warn(LOG_TAG, "ConvertDocToHtml", e);
                }                
                callback.onResult(errorCode, errMsg, build);
            }
        });        
    }

    /**
     * The request is already bytes, so nothing is serialized here and the native callback is
     * passed through.
     */
    public void ConvertTextToDoc(byte[] req, ICommonPbDataCallback callback) {
        nativeConvertTextToDoc(mNativeHandle, req, callback);
    }

    /**
     * The current language from LocaleUtil2 fills the native parameter named title; callers supply
     * only type and flag.
     */
    public void CreateDocWithSceneType(int type, int flag, ICommonPbDataCallback callback) {
        String language = LocaleUtil2.getLanguage();
        nativeCreateDocWithSceneType(mNativeHandle, type, flag, language, callback);
    }

    /**
     * Sends the log request without telling the caller anything; the native reply is not parsed
     * and is only logged at warn, whatever the code.
     */
    public void DocOssLog(QyDiskOssLogProto.WedocOssLogReq req) {
        byte[] reqbuf = MessageNano.toByteArray(req);
        nativeDocOssLog(mNativeHandle, reqbuf, (errorCode, errMsg, buff) -> Logger3.warn(LOG_TAG, "DocOssLog: errCode: " + errorCode + "errMsg: " + errMsg));
    }

    public void GenInfoForShareToWechat(String qqdocid, String title, int appid, ICommonResultDataCallback callback) {
        nativeGenInfoForShareToWechat(mNativeHandle, qqdocid, title, appid, callback);
    }

    /**
     * Fixes the native index-form app id at 0; the AndAuth variant below lets the caller supply
     * it.
     */
    public void GenInfoForShareToWechatWithSecret(String qqDocId, String title, int haveSecret, boolean autoNotPrompt, ICommonResultDataCallback callback) {
        nativeGenInfoForShareToWechatWithSecret(mNativeHandle, qqDocId, title, haveSecret, autoNotPrompt, 0, callback);
    }

    public void GenInfoForShareToWechatWithSecretAndAuth(String qqDocId, String title, int haveSecret, boolean autoNotPrompt, int indexFormAppId, ICommonResultDataCallback callback) {
        nativeGenInfoForShareToWechatWithSecret(mNativeHandle, qqDocId, title, haveSecret, autoNotPrompt, indexFormAppId, callback);
    }

    /**
     * The native callback also reports a loginType int, which reaches the caller next to the
     * parsed LoginRsp (null on a parse failure).
     */
    public void GetTencentOfficeLoginInfo(boolean forceUpdate, ITencentOfficeLoginInfoCallback callback) {
        nativeGetTencentOfficeLoginInfo(mNativeHandle, forceUpdate, new ICommonResultDataCallback2() {
            @Override
            public void onResult(int errorCode, int loginType, byte[] buff) {
                GyLoginProto.LoginRsp rsp = null;
                try {
                    rsp = GyLoginProto.LoginRsp.parseFrom(buff);
                } catch (Exception e) {
                    Logger3.warn(LOG_TAG, "GetTencentOfficeLoginInfo error ", e);
                }
                callback.onResult(errorCode, loginType, rsp);
            }
        });
    }

    public int GetTencentOfficeTypeByUrl(String url) {
        return nativeGetTencentOfficeTypeByUrl(mNativeHandle, url);
    }

    public boolean IsNewCoopTencentOfficeEnabled() {
        return nativeIsNewCoopTencentOfficeEnabled(mNativeHandle);
    }

    public boolean IsTencentOfficeEnabled() {
        return nativeIsTencentOfficeEnabled(mNativeHandle);
    }

    /**
     * Parses the meeting share-info reply; a parse failure is printed to standard error and yields
     * a null rsp.
     */
    public void MeetingGetDocShareInfoAndSetPermission(WeDocProto.DocGetMeetingShareInfoReq req, MeetingGetDocShareInfoAndSetPermissionCallback callback) {
        byte[] reqbuf = MessageNano.toByteArray(req);
        nativeMeetingGetDocShareInfoAndSetPermission(mNativeHandle, reqbuf, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] buff) {
                WeDocProto.DocGetMeetingShareInfoRsp rsp = null;
                try {
                    rsp = WeDocProto.DocGetMeetingShareInfoRsp.parseFrom(buff);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.debug(LOG_TAG, "[MeetingGetDocShareInfoAndSetPermission]", " errorCode: " + errorCode, "errMsg:" + errMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    public void ModifyDocNotifyScope(Tcntdoc.SetNotifyScopeReq req, @NotNull ISetNotifyScopeRspCallback callback) {
        nativeModifyDocNotifyScope(mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] buff) {
                Logger3.debug(LOG_TAG, "ModifyDocNotifyScope()", errorCode, errMsg, buff == null);
                Tcntdoc.SetNotifyScopeRsp rsp = null;
                try {
                    rsp = Tcntdoc.SetNotifyScopeRsp.parseFrom(buff);
                } catch (Exception e) {
                    Logger3.error("QueryDocNotifyScope", "ModifyDocNotifyScope()-->onResult:", e);
                }
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    /**
     * Same adapter shape as ModifyDocNotifyScope, parsing into getNotifyScopeRsp and logging a
     * parse failure at error.
     */
    public void QueryDocNotifyScope(String docId, @NotNull IGetNotifyScopeRspCallback callback) {
        nativeQueryDocNotifyScope(mNativeHandle, docId, new ICommonPbDataCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] buff) {
                Logger3.debug(LOG_TAG, "QueryDocNotifyScope()", errorCode, errMsg, buff == null);
                Tcntdoc.getNotifyScopeRsp rsp = null;
                try {
                    rsp = Tcntdoc.getNotifyScopeRsp.parseFrom(buff);
                } catch (Exception e) {
                    Logger3.error(LOG_TAG, "QueryDocNotifyScope()-->onResult:", e);
                }
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    /**
     * Sends the URL to native code with no callback and no result.
     */
    public void ReportDocModify(String url) {
        nativeReportDocModify(mNativeHandle, url);
    }

    /**
     * Same adapter shape as MeetingGetDocShareInfoAndSetPermission, parsing the room-share
     * response and passing null on failure.
     */
    public void ShareQQDocInRoom(Tcntdoc.ShareQQDocInRoomReq req, ShareQQDocInRoomCallback callback) {
        byte[] reqbuf = MessageNano.toByteArray(req);
        nativeShareQQDocInRoom(mNativeHandle, reqbuf, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] buff) {
                Tcntdoc.ShareQQDocInRoomRsp rsp = null;
                try {
                    rsp = Tcntdoc.ShareQQDocInRoomRsp.parseFrom(buff);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.debug(LOG_TAG, "[ShareQQDocInRoom]", " errorCode: " + errorCode, "errMsg:" + errMsg, "rsp:" + (rsp != null));
                callback.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    /**
     * Returns nothing and takes no callback; the async variant below is the one that reports an
     * outcome.
     */
    public void SyncTencentOfficeConfig() {
        nativeSyncTencentOfficeConfig(mNativeHandle);
    }

    /**
     * Skips parsing when native code sends null bytes, so rsp is null in that case as well as on a
     * parse failure.
     */
    public void SyncTencentOfficeConfigAsync(ITencentOfficeConfigCallback callback1) {
        nativeSyncTencentOfficeConfigAsync(mNativeHandle, new ICommonPbDataCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] buff) {
                WeDocProto.SyncConfigRsp rsp = null;
                if (buff != null) {
                    try {
                        rsp = WeDocProto.SyncConfigRsp.parseFrom(buff);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callback1.onResult(errorCode, errMsg, rsp);
            }
        });
    }

    /**
     * The doc bytes pass through unparsed; requestId is an int here, unlike the long ids used
     * elsewhere.
     */
    public void TryPreloadDiscussData(byte[] doc, int docType, int requestId) {
        nativeTryPreloadDiscussData(mNativeHandle, doc, docType, requestId);
    }

    public interface MeetingGetDocShareInfoAndSetPermissionCallback {
        void onResult(int errorCode, String errMsg, WeDocProto.DocGetMeetingShareInfoRsp rsp);
    }

    public interface ITencentOfficeConfigCallback {
        void onResult(int errorCode, String errMsg, WeDocProto.SyncConfigRsp rsp);
    }

    public interface ITencentOfficeLoginInfoCallback {
        void onResult(int errorCode, int loginType, GyLoginProto.LoginRsp rsp);
    }

    public interface ShareQQDocInRoomCallback {
        void onResult(int errorCode, String errMsg, Tcntdoc.ShareQQDocInRoomRsp rsp);
    }

    public interface ISetNotifyScopeRspCallback {
        void onResult(int errorCode, String errMsg, Tcntdoc.SetNotifyScopeRsp rsp);
    }

    public interface IGetNotifyScopeRspCallback {
        void onResult(int errorCode, String errMsg, Tcntdoc.getNotifyScopeRsp rsp);
    }

    /**
     * The smart-sheet tip callbacks take no message because their native callback type carries
     * only a code and bytes.
     */
    public interface GetSmartSheetTipCallback {
        void onResult(int errorCode, QyDiskProto.GetTipRsp rsp);
    }

    public interface SetSmartSheetTipCallback {
        void onResult(int errorCode, QyDiskProto.SetTipRsp rsp);
    }

    /**
     * The Get and GetCache variants share the same adapter body and callback type and differ only
     * in which native entry they call.
     */
    public void GetSmartSheetTip(QyDiskProto.GetTipReq req, GetSmartSheetTipCallback callback) {
        byte []reqbuf = MessageNano.toByteArray(req);
        nativeGetSmartSheetTip(mNativeHandle, reqbuf, new Common_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, byte[] bseRsp) {
                QyDiskProto.GetTipRsp rsp = null;
                try {
                    rsp = QyDiskProto.GetTipRsp.parseFrom(bseRsp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.debug(LOG_TAG, "[GetSmartSheetTip]", " errorCode: " + errorCode, "rsp:" + (rsp != null));
                callback.onResult(errorCode, rsp);
            }
        });
    }

    public void GetSmartSheetTipCache(QyDiskProto.GetTipReq req, GetSmartSheetTipCallback callback) {
        byte []reqbuf = MessageNano.toByteArray(req);
        nativeGetSmartSheetTipCache(mNativeHandle, reqbuf, new Common_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, byte[] bseRsp) {
                QyDiskProto.GetTipRsp rsp = null;
                try {
                    rsp = QyDiskProto.GetTipRsp.parseFrom(bseRsp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.debug(LOG_TAG, "[GetSmartSheetTipCache]", " errorCode: " + errorCode, "rsp:" + (rsp != null));
                callback.onResult(errorCode, rsp);
            }
        });
    }

    /**
     * Parses SetTipRsp, printing a parse failure to standard error and passing null.
     */
    public void SetSmartSheetTip(QyDiskProto.SetTipReq req, SetSmartSheetTipCallback callback) {
        byte []reqbuf = MessageNano.toByteArray(req);
        nativeSetSmartSheetTip(mNativeHandle, reqbuf, new Common_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, byte[] bseRsp) {
                QyDiskProto.SetTipRsp rsp = null;
                try {
                    rsp = QyDiskProto.SetTipRsp.parseFrom(bseRsp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.debug(LOG_TAG, "[SetSmartSheetTip]", " errorCode: " + errorCode, "rsp:" + (rsp != null));
                callback.onResult(errorCode, rsp);
            }
        });
    }


    public boolean IsTencentOfficeMsgModeEnabled(){
        return nativeIsTencentOfficeMsgModeEnabled(mNativeHandle);
    }

    /**
     * Parses the reply into a FileItem, reporting a parse failure both at warn and on standard
     * error before calling back with null.
     */
    public void GetFakeFileItemByDocId(String qqdocid, GetFakeFileItemByDocIdCallback callback) {
        nativeGetFakeFileItemByDocId(mNativeHandle, qqdocid, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] bseRsp) {
                QyDiskProto.FileItem fileItem = null;
                try {
                    fileItem = QyDiskProto.FileItem.parseFrom(bseRsp);
                } catch (Exception e) {
                    Logger3.warn(LOG_TAG, "GetFakeFileItemByDocId", e);
                    e.printStackTrace();
                }
                Logger3.debug(LOG_TAG, "[GetFakeFileItemByDocId]", " errorCode: "+errorCode, "errMsg:"+errMsg, "fileItem:"+(fileItem == null ? false:true));
                callback.onResult(errorCode, errMsg, fileItem);
            }
        });
    }

    public interface GetFakeFileItemByDocIdCallback {
        void onResult(int errorCode, String errMsg, QyDiskProto.FileItem rsp);
    }

    /**
     * Native declarations used by methods above; Java resolves members regardless of their order
     * in the class, so declaring them after their callers is fine.
     */
    public native void nativeGetFakeFileItemByDocId(long nPtr, String docId, Common_string_arrayB_Callback callback);
    public native void nativeGetTopForCooperationDocConv(long nPtr, byte[] req , ICommonPbDataCallback callback);
    private native void nativeGetShareCodeInfo(long handle, byte[] docId, ICommonResultDataCallback callback);
}
