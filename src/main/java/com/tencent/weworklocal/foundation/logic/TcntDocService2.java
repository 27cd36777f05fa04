/*
 * Bridges Java callers to a native document service: nearly every public method forwards to a
 * native method with the stored handle, serializing nano protobuf requests with
 * MessageNano.toByteArray. Callbacks are either passed straight through or wrapped so response
 * bytes are parsed into a typed message, with null given on a parse failure. A second group wraps
 * native asynchronous calls as RxJava Observables, each running fetch, then the native call, then
 * an emit helper, then emitterCall, so every subscription triggers its own native request. Service
 * events reach clients through one internal observer, which is registered natively on the first
 * add and fans events out to mTcntDocObserverList. Instances need a non-zero handle; finalize
 * frees the observer and zeroes the handle.
 */
package com.tencent.weworklocal.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.tcntdoc2.proto.DocMemberProto;
import com.tencent.wework.tcntdoc2.proto.WeDocProto;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringArrayCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ICommonThreeStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.ITcntGetFastJumpUrlCallback;
import com.tencent.weworklocal.foundation.callback.ITcntGetJumpUrlCallback;
import com.tencent.weworklocal.foundation.callback.ITcntPrepareFastJumpUrlCallback;
import com.tencent.weworklocal.foundation.callback.IWeDocGetSessionCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.ServiceException;
import com.tencent.weworklocal.foundation.common.WeakObserverList;
import com.tencent.weworklocal.foundation.generateCallback.Common_arrayB_Callback;
import com.tencent.weworklocal.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.weworklocal.foundation.utils.PbConverterUtil;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Emitter;
import unnamed.ITcntDocService;
import unnamed.Logger2;
import io.reactivex.Observable;
import unnamed.RxPlugins;

/**
 * Abstract: subclasses must supply DocTypeForUrlForSaas and GetDocFastJumpUrlForPrepareForSaas.
 * mNativeHandle comes from NativeHandleHolder and is the first argument of every native call
 * below.
 */
public abstract class TcntDocService2 extends NativeHandleHolder implements ITcntDocService {
    public static final String LOG_TAG = "TcntDocService";

    private static TcntDocService2 mTcntDocService2;
    /**
     * The single bridge object handed to native code. It stays null until the first
     * addTcntDocServiceObserver call, and registration happens only while it is null, so later
     * adds reuse it. finalize reads it to free it.
     */
    private TcntDocServiceObserverInternal mTcntDocObserver = null;
    /**
     * Client observers that receive the events relayed by mTcntDocObserver. Notify is given the
     * observer method name as a string plus its arguments, so the string must match a method of
     * ITcntDocServiceObserver.
     */
    public WeakObserverList<ITcntDocServiceObserver> mTcntDocObserverList = new WeakObserverList<>();

    /**
     * Every native method takes the handle as its first argument. Callback objects passed in are
     * kept by native code, which reports the result through them; the caller does not get it from
     * the return value. This one has no "native" prefix and shares its name with the public
     * GetShareUrlForNoCreator, from which the leading long parameter sets it apart.
     */
    private native void GetShareUrlForNoCreator(long handle, String docId, ICommonStringArrayCallback callback);

    private native void nativeConvertDocToHtml(long handle, String docId, ICommonPbDataCallback callback);

    private native void nativeConvertTextToDoc(long handle, byte[] data, ICommonPbDataCallback callback);

    private native void nativeCreateDocWithSceneType(long handle, int docType, int sceneType, String language, ICommonPbDataCallback callback);

    private native void nativeCreateOneTcntDoc(long handle, String title, int docType, ICommonResultDataCallback callback);

    private native void nativeCreateOneTcntDocByHide(long handle, String title, int docType, ITcntGetFastJumpUrlCallback callback);

    private native void nativeDeleteOneTcntDoc(long handle, String docId, ICommonStringCallback callback);

    private native void nativeDocCollectionOperation(long handle, byte[] request, ICommonPbDataCallback callback);

    /**
     * Synchronous: the boolean result comes back directly, with no callback.
     */
    private native boolean nativeDocDecryptFile(long handle, String inputPath, String outputPath, byte[] key);

    private native void nativeDocMemberOperation(long handle, byte[] request, Common_string_arrayB_Callback callback);

    private native int nativeDocTypeForUrl(long handle, String url);

    private native void nativeEditDocPermission(long handle, byte[] request, ICommonResultDataCallback callback);

    private native void nativeFetchDocInfo(long handle, String docId, ICommonPbDataCallback callback);

    private native void nativeGenDocJumpUrl(long handle, String docId, int type, ITcntGetJumpUrlCallback callback);

    private native void nativeGenDocJumpUrlWithShareCode(long handle, String shareCode, ITcntGetJumpUrlCallback callback);

    private native void nativeGenInfoForShareToWechat(long handle, String docId, String extra, int type, ICommonResultDataCallback callback);

    private native void nativeGenInfoForShareToWechatWithSecret(long handle, String docId, String extra, int type, boolean withSecret, int authType, ICommonResultDataCallback callback);

    private native void nativeGenRoomChatTicket(long handle, long roomId, ICommonPbDataCallback callback);

    private native void nativeGenerateDocTemplate(long handle, String template, ICommonResultDataCallback callback);

    private native void nativeGetCache(long handle, String key, int type, ICommonStringCallback callback);

    private native void nativeGetCollectTplList(long handle, String key, boolean refresh, int type, ICommonPbDataCallback callback);

    private native void nativeGetDocFastJumpUrlForDirectOpen(long handle, String docId, String url, ITcntGetFastJumpUrlCallback callback);

    private native void nativeGetDocFastJumpUrlForPrepare(long handle, String docId, String url, ITcntPrepareFastJumpUrlCallback callback);

    private native void nativeGetDocFastJumpUrlForceForPrepare(long handle, String docId, String url, ITcntPrepareFastJumpUrlCallback callback);

    private native void nativeGetDocFastJumpUrlFromLoacl(long handle, byte[] item, ITcntGetFastJumpUrlCallback callback);

    /**
     * Synchronous conversion from serialized bytes to serialized bytes; GetDocItemFromFileItem
     * parses the result.
     */
    private native byte[] nativeGetDocItemFromFileItem(long handle, byte[] fileItem);

    private native void nativeGetDocMemberlistByDocid(long handle, byte[] request, IGetUserByIdCallback callback);

    private native void nativeGetDocPermission(long handle, String docId, boolean refresh, ICommonResultDataCallback callback);

    private native void nativeGetDocUserSession(long handle, long id, boolean refresh, IWeDocGetSessionCallback callback);

    private native void nativeGetDocUserSessionV2(long handle, long id, boolean refresh, IWeDocGetSessionCallback callback);

    private native void nativeGetDocUserSessionV4(long handle, long id, boolean refresh, IWeDocGetSessionCallback callback);

    private native void nativeGetDocViewRecord(long handle, String docId, String extra, long offset, int limit, ICommonPbDataCallback callback);

    /**
     * Synchronous counterpart of nativeGetDocItemFromFileItem in the other direction;
     * GetFakeFileItemFromDocItem parses its output.
     */
    private native byte[] nativeGetFakeFileItemFromDocItem(long handle, byte[] docItem);

    private native void nativeGetGroupCollectDetailList(long handle, int type, String groupId, ICommonResultArrayDataCallback callback);

    private native void nativeGetGroupCollectFillList(long handle, long groupId, ICommonResultArrayDataCallback callback);

    private native void nativeGetKeyForTocImport(long handle, ICommonStringCallback callback);

    private native void nativeGetOldCollectList(long handle, ICommonResultArrayDataCallback callback);

    private native String nativeGetRainbowConfig(long handle);

    private native void nativeGetShareCodeForCreator(long handle, String docId, ICommonStringArrayCallback callback);

    private native void nativeGetShareCodeInfo(long handle, byte[] request, ICommonResultDataCallback callback);

    private native void nativeGetShareInfo(long handle, String docId, ICommonResultDataCallback callback);

    private native void nativeGetSmartCollectDetailList(long handle, int type, ICommonResultArrayDataCallback callback);

    private native void nativeGetSmartCollectFillList(long handle, ICommonResultArrayDataCallback callback);

    private native void nativeGetTcntDocList(long handle, int type, ICommonResultArrayDataCallback callback);

    private native String nativeGetTencentOfficeBDomain(long handle);

    private native int nativeGetTencentOfficeTypeByUrl(long handle, String url);

    private native String nativeGetUrlReplaceOldDomain(long handle, String url);

    private native String nativeGetUrlReplaceVirtualDomain(long handle, String url, String domain);

    private native void nativeGetWWMiniProgramPathForTocImport(long handle, ICommonStringCallback callback);

    private native void nativeHideDocConv(long handle, String convId, ICommonStringCallback callback);

    private native boolean nativeIsCooperationDocConvValid(long handle, String convId);

    private native boolean nativeIsNewCoopTencentOfficeEnabled(long handle);

    private native boolean nativeIsRainbowConfigReleaseEnv(long handle);

    private native boolean nativeIsTencentOfficeEnabled(long handle);

    private native boolean nativeIsTencentOfficeFromC(long handle, byte[] docItem);

    private native void nativeModifyDocNotifyScope(long handle, byte[] request, ICommonPbDataCallback callback);

    private native void nativeOperateDocTransferHideToNormal(long handle, String docId, ICommonStringCallback callback);

    private native String nativeParseForwardMsgToJson(long handle, byte[] message, int type);

    private native void nativePushSmartCollectMsg(long handle, String key, String message, ICommonStringCallback callback);

    private native void nativeQueryDocNotifyScope(long handle, String docId, ICommonPbDataCallback callback);

    private native void nativeReportDocModify(long handle, String docId);

    private native void nativeResetOldCollectFlag(long handle);

    private native void nativeSaveToQYDisk(long handle, String docId, String folderId, ICommonStringCallback callback);

    private native void nativeSearchTcntDocList(long handle, String keyword, int type, ICommonResultArrayDataCallback callback);

    private native boolean nativeSetCache(long handle, String key, String value, int type);

    /**
     * Registers the internal observer. addTcntDocServiceObserver always passes 1 as the type.
     */
    private native void nativeSetTcntDocService2Observer(long handle, int type, TcntDocServiceObserverInternal observer);

    private native void nativeSwitchRainbowConfigEnv(long handle, boolean release);

    private native void nativeSyncGroupCollectDetailList(long handle, int type, String groupId, ICommonStringCallback callback);

    private native void nativeSyncGroupCollectFillList(long handle, long groupId, ICommonStringCallback callback);

    private native void nativeSyncOldCollectList(long handle, ICommonResultArrayDataCallback callback);

    private native void nativeSyncRainbowConfig(long handle, boolean force, ICommonThreeStringCallback callback);

    private native void nativeSyncSmartCollectDetailList(long handle, int type, ICommonStringCallback callback);

    private native void nativeSyncSmartCollectFillList(long handle, ICommonStringCallback callback);

    private native void nativeSyncTcntDoc(long handle);

    private native void nativeSyncTencentOfficeConfig(long handle);

    private native boolean nativeisTcntDocCreateInMainListEnable(long handle);

    /**
     * Public, unlike most natives here, so it can be called directly with raw bytes;
     * CheckFormcolMaxMember wraps it and parses the response.
     */
    public native void nativeCheckFormcolMaxMember(long handle, byte[] request, Common_arrayB_Callback callback);

    /**
     * Also public; ShareQQDocInRoom wraps it and parses the returned bytes into
     * ShareQQDocInRoomRsp.
     */
    public native void nativeShareQQDocInRoom(long handle, byte[] request, Common_string_arrayB_Callback callback);

    /**
     * Inner, non-static class, so each instance holds a reference to its enclosing service. The
     * private constructor means only code in TcntDocService2 can subclass it; the anonymous class
     * in addTcntDocServiceObserver does. Extending NativeHandleHolder gives it the Free method
     * that finalize calls.
     */
    public abstract class TcntDocServiceObserverInternal extends NativeHandleHolder implements ITcntDocServiceObserver {
        private TcntDocServiceObserverInternal() {
        }
    }

    /**
     * A zero handle is rejected up front. finalize also uses zero to mark the service as released.
     */
    public TcntDocService2(long nativeHandle) {
        Check.checkTrue(nativeHandle != 0, "");
        this.mNativeHandle = nativeHandle;
    }

    /**
     * Walks Application, then the profile manager, the current profile and its service manager.
     * Any Throwable along that chain, such as no current profile, is logged at debug level and
     * null is returned, so callers must check for null. The RxPlugins handler is installed only
     * after a successful lookup and only when none is set, so an existing handler is never
     * replaced.
     */
    public static TcntDocService2 getService() {
        TcntDocService2 service = null;
        try {
            service = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getTcntDocService2();
            if (RxPlugins.getErrorHandler() == null) {
                // Logs under the literal tag, which has the same value as LOG_TAG.
                RxPlugins.setErrorHandler(throwable -> Logger2.error("TcntDocService", "catch RxError", throwable));
            }
        } catch (Throwable e) {
            Logger2.debug("TcntDocService", "TcntDocService.getService", e);
        }
        return service;
    }

    /**
     * Fire-and-forget: there is no callback, so this call tells the caller nothing about
     * completion or failure.
     */
    public void SyncTcntDoc() {
        nativeSyncTcntDoc(this.mNativeHandle);
    }

    @Override
    public void GetDocList(int i, ICommonResultArrayDataCallback iCommonResultArrayDataCallback) {
        nativeGetTcntDocList(this.mNativeHandle, i, iCommonResultArrayDataCallback);
    }

    @Override
    public void SearchDocList(String keyword, int i, ICommonResultArrayDataCallback iCommonResultArrayDataCallback) {
        // Same shape as GetDocList, with the keyword added; results arrive as an array of
        // serialized entries in the callback.
        nativeSearchTcntDocList(this.mNativeHandle, keyword, i, iCommonResultArrayDataCallback);
    }

    public void CreateDocWithSceneType(int docType, int sceneType, ICommonPbDataCallback iCommonPbDataCallback) {
        // The language argument is fixed to "zh"; callers cannot choose another.
        nativeCreateDocWithSceneType(this.mNativeHandle, docType, sceneType, "zh", iCommonPbDataCallback);
    }

    @Override
    public void CreateOneTcntDoc(String title, int i, ICommonResultDataCallback iCommonResultDataCallback) {
        nativeCreateOneTcntDoc(this.mNativeHandle, title, i, iCommonResultDataCallback);
    }

    /**
     * Unlike CreateOneTcntDoc, the result arrives through a fast-jump-URL callback instead of a
     * result-data callback.
     */
    public void CreateOneTcntDocByHide(String title, int i, ITcntGetFastJumpUrlCallback iTcntGetFastJumpUrlCallback) {
        nativeCreateOneTcntDocByHide(this.mNativeHandle, title, i, iTcntGetFastJumpUrlCallback);
    }

    @Override
    public void DeleteOneTcntDoc(String docId, ICommonStringCallback iCommonStringCallback) {
        nativeDeleteOneTcntDoc(this.mNativeHandle, docId, iCommonStringCallback);
    }

    /**
     * Three variants differ only in the native entry and the callback type. DirectOpen reports a
     * fast-jump URL; Prepare and ForcePrepare report through the prepare callback.
     */
    public void GetDocFastJumpUrlForDirectOpen(String docId, String url, ITcntGetFastJumpUrlCallback iTcntGetFastJumpUrlCallback) {
        nativeGetDocFastJumpUrlForDirectOpen(this.mNativeHandle, docId, url, iTcntGetFastJumpUrlCallback);
    }

    @Override
    public void GetDocFastJumpUrlForPrepare(String docId, String url, ITcntPrepareFastJumpUrlCallback iTcntPrepareFastJumpUrlCallback) {
        nativeGetDocFastJumpUrlForPrepare(this.mNativeHandle, docId, url, iTcntPrepareFastJumpUrlCallback);
    }

    /**
     * The request item is serialized before the native call, so it must be non-null;
     * MessageNano.toByteArray reads its size.
     */
    public void GetDocFastJumpUrlFromLoacl(Tcntdoc.QQDocFastJumpReqItem fastJumpReqItem, ITcntGetFastJumpUrlCallback iTcntGetFastJumpUrlCallback) {
        nativeGetDocFastJumpUrlFromLoacl(this.mNativeHandle, MessageNano.toByteArray(fastJumpReqItem), iTcntGetFastJumpUrlCallback);
    }

    @Override
    public void GetDocFastJumpUrlForceForPrepare(String docId, String url, ITcntPrepareFastJumpUrlCallback iTcntPrepareFastJumpUrlCallback) {
        nativeGetDocFastJumpUrlForceForPrepare(this.mNativeHandle, docId, url, iTcntPrepareFastJumpUrlCallback);
    }

    @Override
    public boolean isTcntDocCreateInMainListEnable() {
        return nativeisTcntDocCreateInMainListEnable(this.mNativeHandle);
    }

    @Override
    public void GenDocJumpUrl(String shareCode, ITcntGetJumpUrlCallback iTcntGetJumpUrlCallback) {
        nativeGenDocJumpUrlWithShareCode(this.mNativeHandle, shareCode, iTcntGetJumpUrlCallback);
    }

    @Override
    public void GenDocJumpUrl(String docId, int i, ITcntGetJumpUrlCallback iTcntGetJumpUrlCallback) {
        nativeGenDocJumpUrl(this.mNativeHandle, docId, i, iTcntGetJumpUrlCallback);
    }

    public void GetDocPermission(String docId, boolean refresh, ICommonResultDataCallback iCommonResultDataCallback) {
        nativeGetDocPermission(this.mNativeHandle, docId, refresh, iCommonResultDataCallback);
    }

    /**
     * Returns null in two cases: the input was null, or conversion failed. Serialization, the
     * native call and parseFrom are all in one try, and any exception there is swallowed, so
     * callers cannot tell a bad payload from a missing input.
     */
    public Tcntdoc.QQDocItem GetDocItemFromFileItem(QyDiskProto.FileItem fileItem) {
        if (fileItem != null) {
            try {
                return Tcntdoc.QQDocItem.parseFrom(nativeGetDocItemFromFileItem(this.mNativeHandle, MessageNano.toByteArray(fileItem)));
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Same null-on-failure contract as GetDocItemFromFileItem, except the native bytes are turned
     * into a FileItem by PbConverterUtil.convertToSaasPb, given the target class.
     */
    public QyDiskProto.FileItem GetFakeFileItemFromDocItem(Tcntdoc.QQDocItem docItem) {
        if (docItem != null) {
            try {
                return PbConverterUtil.convertToSaasPb(QyDiskProto.FileItem.class, nativeGetFakeFileItemFromDocItem(this.mNativeHandle, MessageNano.toByteArray(docItem)));
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * The request is serialized and the caller's callback goes through untouched, so the result
     * data is not parsed here.
     */
    public void EditDocPermission(Tcntdoc.EditQQDocPermissionReq editQQDocPermissionReq, ICommonResultDataCallback iCommonResultDataCallback) {
        nativeEditDocPermission(this.mNativeHandle, MessageNano.toByteArray(editQQDocPermissionReq), iCommonResultDataCallback);
    }

    @Override
    public void GetShareInfo(String docId, ICommonResultDataCallback iCommonResultDataCallback) {
        nativeGetShareInfo(this.mNativeHandle, docId, iCommonResultDataCallback);
    }

    @Override
    public void GetShareUrlForCreator(String docId, ICommonStringArrayCallback iCommonStringArrayCallback) {
        // The creator variant calls nativeGetShareCodeForCreator, so a share code comes back even
        // though the method name says URL.
        nativeGetShareCodeForCreator(this.mNativeHandle, docId, iCommonStringArrayCallback);
    }

    @Override
    public void GetShareUrlForNoCreator(String docId, ICommonStringArrayCallback iCommonStringArrayCallback) {
        // Resolves to the private native overload because of the leading long handle argument, not
        // to this method itself, so it does not recurse.
        GetShareUrlForNoCreator(this.mNativeHandle, docId, iCommonStringArrayCallback);
    }

    @Override
    public void GetDocUserSession(long id, boolean refresh, IWeDocGetSessionCallback iWeDocGetSessionCallback) {
        // Routed to the V2 native session call.
        nativeGetDocUserSessionV2(this.mNativeHandle, id, refresh, iWeDocGetSessionCallback);
    }

    public void GetTencentOfficeUserSession(long id, boolean refresh, IWeDocGetSessionCallback iWeDocGetSessionCallback) {
        // Same signature as GetDocUserSession but routed to the V4 native call.
        nativeGetDocUserSessionV4(this.mNativeHandle, id, refresh, iWeDocGetSessionCallback);
    }

    public void GetDocMemberlistByDocid(@NotNull Tcntdoc.GetDocMemberListReq getDocMemberListReq, IGetUserByIdCallback iGetUserByIdCallback) {
        // The request is marked @NotNull because it is serialized before the native call.
        nativeGetDocMemberlistByDocid(this.mNativeHandle, MessageNano.toByteArray(getDocMemberListReq), iGetUserByIdCallback);
    }

    @Override
    public void addTcntDocServiceObserver(ITcntDocServiceObserver iTcntDocServiceObserver) {
        if (this.mTcntDocObserver == null) {
            this.mTcntDocObserver = new TcntDocServiceObserverInternal() {
                @Override
                public void OnErrorMessage(String message) {
                    // TcntDocService2.this is needed because this code runs in an anonymous
                    // subclass of an inner class, where plain 'this' is the bridge.
                    TcntDocService2.this.mTcntDocObserverList.Notify("OnErrorMessage", message);
                }

                @Override
                public void OnGetTcntDocListChanged() {
                    TcntDocService2.this.mTcntDocObserverList.Notify("OnGetTcntDocListChanged");
                }
            };
            // The type argument is fixed at 1; this happens only on the first add.
            nativeSetTcntDocService2Observer(this.mNativeHandle, 1, this.mTcntDocObserver);
        }
        this.mTcntDocObserverList.addObserver(iTcntDocServiceObserver);
    }

    @Override
    public void removeTcntDocServiceObserver(ITcntDocServiceObserver iTcntDocServiceObserver) {
        // Only removes the client from the list. The native bridge stays registered, so later
        // events still reach mTcntDocObserver and are relayed to whoever remains.
        this.mTcntDocObserverList.removeObserver(iTcntDocServiceObserver);
    }

    /**
     * doc2HtmlRsp is null when the response bytes could not be parsed; the code and message are
     * still the native ones.
     */
    public interface Doc2HtmlRspCallback {
        void onResult(int i, String errorMessage, WeDocProto.Doc2HtmlRsp doc2HtmlRsp);
    }

    public void ConvertDocToHtml(String docId, final Doc2HtmlRspCallback doc2HtmlRspCallback) {
        nativeConvertDocToHtml(this.mNativeHandle, docId, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String errorMessage, byte[] data) {
                WeDocProto.Doc2HtmlRsp doc2HtmlRsp;
                try {
                    // A missing or malformed payload throws here; it is logged and turned into
                    // null, so the callback below runs exactly once per native result.
                    doc2HtmlRsp = WeDocProto.Doc2HtmlRsp.parseFrom(data);
                } catch (Exception e) {
                    Logger2.error("TcntDocService", "ConvertDocToHtml", e);
                    doc2HtmlRsp = null;
                }
                doc2HtmlRspCallback.onResult(i, errorMessage, doc2HtmlRsp);
            }
        });
    }

    public void ConvertTextToDoc(byte[] data, ICommonPbDataCallback iCommonPbDataCallback) {
        // No wrapping: the caller's callback gets the raw response bytes and must parse them
        // itself.
        nativeConvertTextToDoc(this.mNativeHandle, data, iCommonPbDataCallback);
    }

    /**
     * Picks the app name from the corp's default applications by businessId. It looks for 10079
     * normally, or 11005 when is280TxDocEnabled returns true, and returns the first match. For
     * example, with entries for 10079 and 11005 and the flag at "1", the 11005 entry's name is
     * returned. A null corp config, or no match, gives "".
     */
    public String GetDocAppName() {
        Corpinfo.CorpConfig corpInfo = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
        if (corpInfo == null) {
            Logger2.warn(LOG_TAG, "GetAppName CorpInfo null");
            return "";
        }
        int i = 10079;
        if (is280TxDocEnabled()) {
            i = 11005;
        }
        for (Corpinfo.DefaultApplication defaultApplication : corpInfo.defaultApp) {
            if (defaultApplication.businessId == i) {
                return defaultApplication.appName;
            }
        }
        return "";
    }

    /**
     * Synchronous; the rewritten URL comes straight back from native code.
     */
    public String GetUrlReplaceOldDomain(String url) {
        return nativeGetUrlReplaceOldDomain(this.mNativeHandle, url);
    }

    @Override
    public void CheckDelDoc(String docId) {
    }

    /**
     * The callback always runs once. setNotifyScopeRsp stays null if parsing throws, and the
     * native code and message are passed on unchanged. The log line records only whether data was
     * null, not its contents.
     */
    public void ModifyDocNotifyScope(Tcntdoc.SetNotifyScopeReq setNotifyScopeReq, @NotNull final ISetNotifyScopeRspCallback iSetNotifyScopeRspCallback) {
        nativeModifyDocNotifyScope(this.mNativeHandle, MessageNano.toByteArray(setNotifyScopeReq), new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String errorMessage, byte[] data) {
                Logger2.info(TcntDocService2.LOG_TAG, "ModifyDocNotifyScope()", i, errorMessage, data == null);
                Tcntdoc.SetNotifyScopeRsp setNotifyScopeRsp = null;
                try {
                    setNotifyScopeRsp = Tcntdoc.SetNotifyScopeRsp.parseFrom(data);
                } catch (Exception e) {
                    Logger2.warn("QueryDocNotifyScope", "ModifyDocNotifyScope()-->onResult:", e);
                }
                iSetNotifyScopeRspCallback.onResult(i, errorMessage, setNotifyScopeRsp);
            }
        });
    }

    public void QueryDocNotifyScope(String docId, @NotNull final IGetNotifyScopeRspCallback iGetNotifyScopeRspCallback) {
        // Same pattern as ModifyDocNotifyScope: log, parse with failures left as null, then invoke
        // the callback exactly once with the native code and message.
        nativeQueryDocNotifyScope(this.mNativeHandle, docId, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String errorMessage, byte[] data) {
                Logger2.info(TcntDocService2.LOG_TAG, "QueryDocNotifyScope()", i, errorMessage, data == null);
                Tcntdoc.getNotifyScopeRsp notifyScopeRsp = null;
                try {
                    notifyScopeRsp = Tcntdoc.getNotifyScopeRsp.parseFrom(data);
                } catch (Exception e) {
                    Logger2.warn(TcntDocService2.LOG_TAG, "QueryDocNotifyScope()-->onResult:", e);
                }
                iGetNotifyScopeRspCallback.onResult(i, errorMessage, notifyScopeRsp);
            }
        });
    }

    /**
     * The native lookup; DocTypeForUrlForSaas below is the subclass-supplied counterpart.
     */
    public int DocTypeForUrl(String url) {
        return nativeDocTypeForUrl(this.mNativeHandle, url);
    }

    public abstract int DocTypeForUrlForSaas(String url);

    public void GenerateDocTemplate(String template, ICommonResultDataCallback iCommonResultDataCallback) {
        nativeGenerateDocTemplate(this.mNativeHandle, template, iCommonResultDataCallback);
    }

    /**
     * Three share variants. This one calls the plain native method; the two below share
     * nativeGenInfoForShareToWechatWithSecret.
     */
    public void GenInfoForShareToWechat(String docId, String extra, int i, ICommonResultDataCallback iCommonResultDataCallback) {
        nativeGenInfoForShareToWechat(this.mNativeHandle, docId, extra, i, iCommonResultDataCallback);
    }

    public void GenInfoForShareToWechatWithSecret(String docId, String extra, int i, boolean withSecret, ICommonResultDataCallback iCommonResultDataCallback) {
        // Passes 0 as authType, so this equals GenInfoForShareToWechatWithSecretAndAuth with
        // authType 0.
        nativeGenInfoForShareToWechatWithSecret(this.mNativeHandle, docId, extra, i, withSecret, 0, iCommonResultDataCallback);
    }

    public void GenInfoForShareToWechatWithSecretAndAuth(String docId, String extra, int i, boolean withSecret, int authType, ICommonResultDataCallback iCommonResultDataCallback) {
        // The only variant that lets the caller choose authType.
        nativeGenInfoForShareToWechatWithSecret(this.mNativeHandle, docId, extra, i, withSecret, authType, iCommonResultDataCallback);
    }

    public void SaveToQYDisk(String docId, String folderId, ICommonStringCallback iCommonStringCallback) {
        nativeSaveToQYDisk(this.mNativeHandle, docId, folderId, iCommonStringCallback);
    }

    public boolean SetCache(String key, String value, int i) {
        // Synchronous write; the boolean is the native result. The callback form GetCache and the
        // Observable GetCache read the value back.
        return nativeSetCache(this.mNativeHandle, key, value, i);
    }

    public void GetCache(String key, int i, ICommonStringCallback iCommonStringCallback) {
        // Callback form of the cache read; the Observable overload further down uses the same
        // native call.
        nativeGetCache(this.mNativeHandle, key, i, iCommonStringCallback);
    }

    public int GetTencentOfficeTypeByUrl(String url) {
        // Synchronous URL classification, separate from DocTypeForUrl; the two call different
        // native methods.
        return nativeGetTencentOfficeTypeByUrl(this.mNativeHandle, url);
    }

    public boolean IsTencentOfficeFromC(Tcntdoc.QQDocItem docItem) {
        // The item is serialized first, so a null item cannot be passed.
        return nativeIsTencentOfficeFromC(this.mNativeHandle, MessageNano.toByteArray(docItem));
    }

    public boolean IsTencentOfficeEnabled() {
        return nativeIsTencentOfficeEnabled(this.mNativeHandle);
    }

    public String GetTencentOfficeBDomain() {
        return nativeGetTencentOfficeBDomain(this.mNativeHandle);
    }

    public String GetTencentOfficeBDomain(String url, String domain) {
        // Despite sharing the getter's name, this overload forwards to
        // nativeGetUrlReplaceVirtualDomain and returns the URL rewritten for the given domain.
        return nativeGetUrlReplaceVirtualDomain(this.mNativeHandle, url, domain);
    }

    public boolean IsNewCoopTencentOfficeEnabled() {
        return nativeIsNewCoopTencentOfficeEnabled(this.mNativeHandle);
    }

    public void GetKeyForTocImport(ICommonStringCallback iCommonStringCallback) {
        nativeGetKeyForTocImport(this.mNativeHandle, iCommonStringCallback);
    }

    public void SyncTencentOfficeConfig() {
        // Fire-and-forget like SyncTcntDoc: no callback and no return value.
        nativeSyncTencentOfficeConfig(this.mNativeHandle);
    }

    public void DocCollectionOperation(WeDocProto.DocCollectionReq docCollectionReq, ICommonPbDataCallback iCommonPbDataCallback) {
        // The request is serialized; the caller's callback gets the raw response bytes.
        nativeDocCollectionOperation(this.mNativeHandle, MessageNano.toByteArray(docCollectionReq), iCommonPbDataCallback);
    }

    public void OperateDocTransferHideToNormal(String docId, ICommonStringCallback iCommonStringCallback) {
        nativeOperateDocTransferHideToNormal(this.mNativeHandle, docId, iCommonStringCallback);
    }

    public void ReportDocModify(String docId) {
        // No callback: the report is sent and nothing comes back to the caller.
        nativeReportDocModify(this.mNativeHandle, docId);
    }

    public void hideDocConv(String convId) {
        // The outcome is only logged, at error level even when the code is 0; callers receive
        // nothing.
        nativeHideDocConv(this.mNativeHandle, convId, new ICommonStringCallback() {
            @Override
            public void onResult(int i, String errorMessage) {
                Logger2.error(TcntDocService2.LOG_TAG, "[hideDocConv]", " errorCode: " + i, "errMsg:" + errorMessage);
            }
        });
    }

    public boolean isDocConvValid(String convId) {
        return nativeIsCooperationDocConvValid(this.mNativeHandle, convId);
    }

    public boolean is280TxDocEnabled() {
        // Only the exact string "1" enables the flag. Other values, such as "true", leave it off,
        // and GetDocAppName then looks for businessId 10079.
        return Application.getInstance().GetProfileManager().getCorpInfoStringValueByKey("ww280_txdoc_version").equals("1");
    }

    public void ShareQQDocInRoom(Tcntdoc.ShareQQDocInRoomReq shareQQDocInRoomReq, final ShareQQDocInRoomCallback shareQQDocInRoomCallback) {
        // Parse failure gives a null response, and the log records whether a response was parsed.
        // The caller's callback always runs once with the native code and message.
        nativeShareQQDocInRoom(this.mNativeHandle, MessageNano.toByteArray(shareQQDocInRoomReq), new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String errorMessage, byte[] data) {
                Tcntdoc.ShareQQDocInRoomRsp shareQQDocInRoomRsp;
                try {
                    shareQQDocInRoomRsp = Tcntdoc.ShareQQDocInRoomRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    shareQQDocInRoomRsp = null;
                }
                Logger2.info(TcntDocService2.LOG_TAG, "[ShareQQDocInRoom]", " errorCode: " + i, "errMsg:" + errorMessage, "rsp:" + (shareQQDocInRoomRsp != null));
                shareQQDocInRoomCallback.onResult(i, errorMessage, shareQQDocInRoomRsp);
            }
        });
    }

    /**
     * Carries no error message, because Common_arrayB_Callback gives only a code and bytes.
     */
    public interface CheckFormcolMaxMemberCallback {
        void onResult(int i, WeDocProto.CheckFormcolMaxMemberRsp checkFormcolMaxMemberRsp);
    }

    public void CheckFormcolMaxMember(WeDocProto.CheckFormcolMaxMemberReq checkFormcolMaxMemberReq, final CheckFormcolMaxMemberCallback checkFormcolMaxMemberCallback) {
        // Same wrap-and-parse pattern as ShareQQDocInRoom, minus the message: a parse failure
        // yields null, and the callback runs once.
        nativeCheckFormcolMaxMember(this.mNativeHandle, MessageNano.toByteArray(checkFormcolMaxMemberReq), new Common_arrayB_Callback() {
            @Override
            public void onResult(int i, byte[] data) {
                WeDocProto.CheckFormcolMaxMemberRsp checkFormcolMaxMemberRsp;
                try {
                    checkFormcolMaxMemberRsp = WeDocProto.CheckFormcolMaxMemberRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    checkFormcolMaxMemberRsp = null;
                }
                Logger2.info(TcntDocService2.LOG_TAG, "[CheckFormcolMaxMember]", " errorCode: " + i, "rsp:" + (checkFormcolMaxMemberRsp != null));
                checkFormcolMaxMemberCallback.onResult(i, checkFormcolMaxMemberRsp);
            }
        });
    }

    public void getShareCodeInfo(Tcntdoc.GetShareCodeInfoReq getShareCodeInfoReq, ICommonResultDataCallback iCommonResultDataCallback) {
        // The request is serialized and the raw result-data callback is passed on unchanged.
        nativeGetShareCodeInfo(this.mNativeHandle, MessageNano.toByteArray(getShareCodeInfoReq), iCommonResultDataCallback);
    }

    public Observable<String> GetCache(final String key, final int i) {
        // Observable.create is cold, so each subscription issues its own native cache read.
        // Because emitCache passes "" as the message, a failure gives a ServiceException with an
        // empty message.
        return Observable.create(emitter -> fetchCache(key, i, emitter));
    }

    private void fetchCache(String key, int i, final Emitter<String> emitter) throws Exception {
        // The emitter is captured by the native callback and signalled whenever native code
        // reports, which may be after this method returns.
        nativeGetCache(this.mNativeHandle, key, i, (code, value) -> emitCache(emitter, code, value));
    }

    private void emitCache(Emitter<String> emitter, int i, String value) {
        emitterCall(emitter, i, "", value);
    }

    public Observable<byte[]> GetCollectTplList(final String key, final boolean refresh, final int i) {
        // Emits the raw response bytes; a non-zero code or null data becomes onError carrying the
        // native message.
        return Observable.create(emitter -> fetchCollectTplList(key, refresh, i, emitter));
    }

    private void fetchCollectTplList(String key, boolean refresh, int i, final Emitter<byte[]> emitter) throws Exception {
        nativeGetCollectTplList(this.mNativeHandle, key, refresh, i, (code, errorMessage, data) -> emitCollectTplList(emitter, code, errorMessage, data));
    }

    private void emitCollectTplList(Emitter<byte[]> emitter, int i, String errorMessage, byte[] data) {
        emitterCall(emitter, i, errorMessage, data);
    }

    public Observable<byte[]> GetDocViewRecord(final String docId, final String extra, final long offset, final int limit) {
        // offset and limit go to native code unchanged. Each subscription fetches one page as raw
        // bytes.
        return Observable.create(emitter -> fetchDocViewRecord(docId, extra, offset, limit, emitter));
    }

    private void fetchDocViewRecord(String docId, String extra, long offset, int limit, final Emitter<byte[]> emitter) throws Exception {
        nativeGetDocViewRecord(this.mNativeHandle, docId, extra, offset, limit, (code, errorMessage, data) -> emitDocViewRecord(emitter, code, errorMessage, data));
    }

    private void emitDocViewRecord(Emitter<byte[]> emitter, int i, String errorMessage, byte[] data) {
        emitterCall(emitter, i, errorMessage, data);
    }

    public Observable<byte[][]> GetGroupCollectDetailList(final int i, final String groupId) {
        // ICommonResultArrayDataCallback gives no message, so errors from this and the other
        // array-based Observables carry "".
        return Observable.create(emitter -> fetchGroupCollectDetailList(i, groupId, emitter));
    }

    private void fetchGroupCollectDetailList(int i, String groupId, final Emitter<byte[][]> emitter) throws Exception {
        nativeGetGroupCollectDetailList(this.mNativeHandle, i, groupId, (code, data) -> emitGroupCollectDetailList(emitter, code, data));
    }

    private void emitGroupCollectDetailList(Emitter<byte[][]> emitter, int i, byte[][] data) {
        emitterCall(emitter, i, "", data);
    }

    public Observable<byte[][]> GetGroupCollectFillList(final long groupId) {
        // Same array pattern, keyed by a numeric group id instead of the String used in
        // GetGroupCollectDetailList.
        return Observable.create(emitter -> fetchGroupCollectFillList(groupId, emitter));
    }

    private void fetchGroupCollectFillList(long groupId, final Emitter<byte[][]> emitter) throws Exception {
        nativeGetGroupCollectFillList(this.mNativeHandle, groupId, (code, data) -> emitGroupCollectFillList(emitter, code, data));
    }

    private void emitGroupCollectFillList(Emitter<byte[][]> emitter, int i, byte[][] data) {
        emitterCall(emitter, i, "", data);
    }

    public Observable<byte[][]> GetOldCollectList() {
        // Emits the array of serialized entries, or an error on a non-zero code or null array.
        return Observable.create(emitter -> fetchOldCollectList(emitter));
    }

    private void fetchOldCollectList(final Emitter<byte[][]> emitter) throws Exception {
        nativeGetOldCollectList(this.mNativeHandle, (code, data) -> emitOldCollectList(emitter, code, data));
    }

    private void emitOldCollectList(Emitter<byte[][]> emitter, int i, byte[][] data) {
        emitterCall(emitter, i, "", data);
    }

    public void ResetOldCollectFlag() {
        // Synchronous and fire-and-forget: no result comes back.
        nativeResetOldCollectFlag(this.mNativeHandle);
    }

    public Observable<byte[][]> SyncOldCollectList() {
        // Unlike the other Sync* Observables, this one emits the fetched array rather than an
        // Integer, so it uses the four-argument emitterCall and can fail with onError.
        return Observable.create(emitter -> fetchSyncOldCollectList(emitter));
    }

    private void fetchSyncOldCollectList(final Emitter<byte[][]> emitter) throws Exception {
        nativeSyncOldCollectList(this.mNativeHandle, (code, data) -> emitSyncOldCollectList(emitter, code, data));
    }

    private void emitSyncOldCollectList(Emitter<byte[][]> emitter, int i, byte[][] data) {
        emitterCall(emitter, i, "", data);
    }

    public Observable<Integer> SyncGroupCollectFillList(final long groupId) {
        // Integer-result sync: the three-argument emitterCall is used, so a subscriber tells
        // failure from success only by getting onComplete with no 0 before it.
        return Observable.create(emitter -> syncGroupCollectFillList(groupId, emitter));
    }

    private void syncGroupCollectFillList(long groupId, final Emitter<Integer> emitter) throws Exception {
        nativeSyncGroupCollectFillList(this.mNativeHandle, groupId, (code, errorMessage) -> emitSyncGroupCollectFillResult(emitter, code, errorMessage));
    }

    private void emitSyncGroupCollectFillResult(Emitter<Integer> emitter, int i, String errorMessage) {
        emitterCall(emitter, i, errorMessage);
    }

    public Observable<Integer> SyncGroupCollectDetailList(final int i, final String groupId) {
        // Same Integer contract as SyncGroupCollectFillList.
        return Observable.create(emitter -> syncGroupCollectDetailList(i, groupId, emitter));
    }

    private void syncGroupCollectDetailList(int i, String groupId, final Emitter<Integer> emitter) throws Exception {
        nativeSyncGroupCollectDetailList(this.mNativeHandle, i, groupId, (code, errorMessage) -> emitSyncGroupCollectDetailResult(emitter, code, errorMessage));
    }

    private void emitSyncGroupCollectDetailResult(Emitter<Integer> emitter, int i, String errorMessage) {
        emitterCall(emitter, i, errorMessage);
    }

    public Observable<byte[][]> GetSmartCollectFillList() {
        // Array pattern with no arguments; errors carry "" as the message.
        return Observable.create(emitter -> fetchSmartCollectFillList(emitter));
    }

    private void fetchSmartCollectFillList(final Emitter<byte[][]> emitter) throws Exception {
        nativeGetSmartCollectFillList(this.mNativeHandle, (code, data) -> emitSmartCollectFillList(emitter, code, data));
    }

    private void emitSmartCollectFillList(Emitter<byte[][]> emitter, int i, byte[][] data) {
        emitterCall(emitter, i, "", data);
    }

    public Observable<byte[][]> GetSmartCollectDetailList(final int i) {
        // The int goes to native code as the list type; errors carry "".
        return Observable.create(emitter -> fetchSmartCollectDetailList(i, emitter));
    }

    private void fetchSmartCollectDetailList(int i, final Emitter<byte[][]> emitter) throws Exception {
        nativeGetSmartCollectDetailList(this.mNativeHandle, i, (code, data) -> emitSmartCollectDetailList(emitter, code, data));
    }

    private void emitSmartCollectDetailList(Emitter<byte[][]> emitter, int i, byte[][] data) {
        emitterCall(emitter, i, "", data);
    }

    public Observable<Integer> SyncSmartCollectFillList() {
        // Integer contract: 0 then completion on success, completion alone on failure.
        return Observable.create(emitter -> syncSmartCollectFillList(emitter));
    }

    private void syncSmartCollectFillList(final Emitter<Integer> emitter) throws Exception {
        nativeSyncSmartCollectFillList(this.mNativeHandle, (code, errorMessage) -> emitSyncSmartCollectFillList(emitter, code, errorMessage));
    }

    private void emitSyncSmartCollectFillList(Emitter<Integer> emitter, int i, String errorMessage) {
        emitterCall(emitter, i, errorMessage);
    }

    public Observable<Integer> SyncSmartCollectDetailList(final int i) {
        // Same Integer contract, with a type argument.
        return Observable.create(emitter -> syncSmartCollectDetailList(i, emitter));
    }

    private void syncSmartCollectDetailList(int i, final Emitter<Integer> emitter) throws Exception {
        nativeSyncSmartCollectDetailList(this.mNativeHandle, i, (code, errorMessage) -> emitSyncSmartCollectDetailList(emitter, code, errorMessage));
    }

    private void emitSyncSmartCollectDetailList(Emitter<Integer> emitter, int i, String errorMessage) {
        emitterCall(emitter, i, errorMessage);
    }

    public Observable<Integer> PushSmartCollectMsg(final String key, final String message) {
        // Same Integer contract. key and message go to native code unchanged.
        return Observable.create(emitter -> pushSmartCollectMsg(key, message, emitter));
    }

    private void pushSmartCollectMsg(String key, String message, final Emitter<Integer> emitter) throws Exception {
        nativePushSmartCollectMsg(this.mNativeHandle, key, message, (code, errorMessage) -> emitPushSmartCollectMsg(emitter, code, errorMessage));
    }

    private void emitPushSmartCollectMsg(Emitter<Integer> emitter, int i, String errorMessage) {
        emitterCall(emitter, i, errorMessage);
    }

    public Observable<WeDocProto.GenRoomChatTicketRsp> GenRoomChatTicket(final long roomId) {
        // The only Observable that parses its payload, giving a typed GenRoomChatTicketRsp instead
        // of raw bytes.
        return Observable.create(emitter -> fetchRoomChatTicket(roomId, emitter));
    }

    private void fetchRoomChatTicket(long roomId, final Emitter<WeDocProto.GenRoomChatTicketRsp> emitter) throws Exception {
        nativeGenRoomChatTicket(this.mNativeHandle, roomId, (code, errorMessage, data) -> emitRoomChatTicket(emitter, code, errorMessage, data));
    }

    private void emitRoomChatTicket(Emitter<WeDocProto.GenRoomChatTicketRsp> emitter, int i, String errorMessage, byte[] data) {
        WeDocProto.GenRoomChatTicketRsp genRoomChatTicketRsp;
        try {
            // A parse failure leaves null, which emitterCall turns into onError even when the
            // native code is 0.
            genRoomChatTicketRsp = WeDocProto.GenRoomChatTicketRsp.parseFrom(data);
        } catch (Exception e) {
            genRoomChatTicketRsp = null;
        }
        emitterCall(emitter, i, errorMessage, genRoomChatTicketRsp);
    }

    public boolean docDecryptFile(String inputPath, String outputPath, byte[] key) {
        // Synchronous; the boolean is the native outcome, and the key bytes are passed as given.
        return nativeDocDecryptFile(this.mNativeHandle, inputPath, outputPath, key);
    }

    public interface DocMemberMgrCallback {
        void onResult(int i, String errorMessage, DocMemberProto.DocMemberMgrRsp docMemberMgrRsp);
    }

    public void docMemberMgr(DocMemberProto.DocMemberMgrReq docMemberMgrReq, final DocMemberMgrCallback docMemberMgrCallback) {
        // Same wrap-and-parse pattern as ShareQQDocInRoom: a parse failure gives null, the outcome
        // is logged, and the callback runs exactly once.
        nativeDocMemberOperation(this.mNativeHandle, MessageNano.toByteArray(docMemberMgrReq), new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String errorMessage, byte[] data) {
                DocMemberProto.DocMemberMgrRsp docMemberMgrRsp;
                try {
                    docMemberMgrRsp = DocMemberProto.DocMemberMgrRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    docMemberMgrRsp = null;
                }
                Logger2.info(TcntDocService2.LOG_TAG, "[docMemberMgr]", " errorCode: " + i, "errMsg:" + errorMessage, "rsp:" + (docMemberMgrRsp != null));
                docMemberMgrCallback.onResult(i, errorMessage, docMemberMgrRsp);
            }
        });
    }

    @Override
    public void finalize() {
        if (this.mNativeHandle != 0) {
            TcntDocServiceObserverInternal observer = this.mTcntDocObserver;
            if (observer != null) {
                try {
                    observer.Free(52);
                    this.mTcntDocObserver = null;
                } catch (Throwable e) {
                }
            }
        }
        this.mNativeHandle = 0;
    }

    /**
     * Callback interfaces for the parsing wrappers above: the typed response is null when the
     * native bytes could not be parsed.
     */
    public interface ISetNotifyScopeRspCallback {
        void onResult(int i, String errorMessage, Tcntdoc.SetNotifyScopeRsp setNotifyScopeRsp);
    }

    public interface IGetNotifyScopeRspCallback {
        void onResult(int i, String errorMessage, Tcntdoc.getNotifyScopeRsp notifyScopeRsp);
    }

    public interface IQQDocItemCallback {
        void onResult(int i, String errorMessage, Tcntdoc.QQDocItem docItem);
    }

    public interface ShareQQDocInRoomCallback {
        void onResult(int i, String errorMessage, Tcntdoc.ShareQQDocInRoomRsp shareQQDocInRoomRsp);
    }

    /**
     * Supplied by subclasses, like DocTypeForUrlForSaas.
     */
    public abstract void GetDocFastJumpUrlForPrepareForSaas(String docId, String url, ITcntPrepareFastJumpUrlCallback iTcntPrepareFastJumpUrlCallback);

    public void FetchDocInfo(String docId, final IQQDocItemCallback iQQDocItemCallback) {
        // Null data is skipped explicitly. Otherwise a DocInfoRsp is parsed and only its item
        // field is passed on, which can be null if the response had no item. The callback always
        // runs once.
        nativeFetchDocInfo(this.mNativeHandle, docId, new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String errorMessage, byte[] data) {
                Tcntdoc.QQDocItem docItem = null;
                if (data != null) {
                    try {
                        docItem = WeDocProto.DocInfoRsp.parseFrom(data).item;
                    } catch (Exception e) {
                    }
                }
                iQQDocItemCallback.onResult(i, errorMessage, docItem);
            }
        });
    }

    // Emits 0 only on success; failures just complete without an error.
    private void emitterCall(Emitter<Integer> emitter, int i, String errorMessage) {
        if (i == 0) {
            emitter.onNext(0);
        }
        emitter.onComplete();
    }

    /**
     * Turns a native result into one Emitter signal. A non-zero code or a null value becomes
     * onError with a ServiceException carrying the code and message; otherwise the value goes to
     * onNext. Because of the null check, a parse step that yields null reports an error even when
     * the native code is 0. Callers that pass "" as the message get a ServiceException with an
     * empty message.
     */
    private <T> void emitterCall(Emitter<T> emitter, int i, String errorMessage, T value) {
        // Example: code 0 with a parsed response gives onNext; code 0 with a null response gives
        // onError(ServiceException(0, message)); code 5 with any value gives onError with code 5.
        if (i != 0 || value == null) {
            emitter.onError(new ServiceException(i, errorMessage));
        } else {
            emitter.onNext(value);
        }
        // Called on both paths. After onNext it ends the stream, so each subscription sees at most
        // one value. After onError, an Observable.create emitter is already terminated and ignores
        // this call.
        emitter.onComplete();
    }
}
