/*
 * Wraps a native customer-service module behind a Java object that holds its handle. Protobuf-nano
 * request messages become byte arrays for the native calls, and the byte arrays that come back are
 * parsed into typed response messages. Most public methods follow one path: serialize the request,
 * call a native method with the stored handle and a native-facing callback, parse the bytes inside
 * that callback, log, and pass the error code, message and parsed response to the caller's
 * callback. A few methods read cached values synchronously instead. Native change events reach
 * Java listeners through one internal bridge observer, registered when the first listener is added
 * and unregistered when the listener list becomes empty, under the list's lock.
 */
package com.tencent.wework.foundation.logic;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonBooleanCallback;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.callback.IGetHistoryMessageCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.pb.MiniCustomerService;
import com.tencent.wework.foundation.observer.IMiniCustomerServiceObserver;

import unnamed.Logger3;

/**
 * The handle comes from NativeHandleHolder, and every native call in this class passes
 * mNativeHandle as its first argument, so all calls go to whichever native object this wrapper was
 * built with.
 */
public class MiniCustomerServiceService
        extends NativeHandleHolder
{
    /**
     * Used as the log tag by every Logger3 call in this class, including the failure log in
     * getService.
     */
    public static final String TAG = "MiniCustomerServiceService";
    /**
     * Registered Java listeners. The list is also the lock object for addObserver and
     * removeObserver, so changes to the list and to mInternalObserver happen together.
     */
    private final WeakObserverList<IMiniCustomerServiceObserver> mObservers =
            new WeakObserverList<>();
    /**
     * Null while no bridge is registered with native code and non-null while one is. Only
     * addInternalObserver and removeInternalObserver change it, and both run only inside the
     * synchronized blocks on mObservers.
     */
    private MiniCustomerServiceObserverInner mInternalObserver;

    /**
     * Abstract base that combines the holder type with the observer interface, so one object can
     * be handed to both nativeAddObserver and nativeRemoveObserver. The class creates it only as
     * the anonymous subclass built in newInternalObserver.
     */
    public static abstract class MiniCustomerServiceObserverInner extends NativeHandleHolder implements IMiniCustomerServiceObserver
    {
    }

    public MiniCustomerServiceService(long nativeHandle)
    {
        // A zero handle is rejected through Check.checkTrue before it is stored, because every
        // native call below receives this value as its first argument.
        Check.checkTrue(nativeHandle != 0, "");
        mNativeHandle = nativeHandle;
    }

    /**
     * Native entry points. Request-style ones take a serialized protobuf byte array and report
     * back with an error code, a message string and response bytes. Some return a value directly
     * instead of calling back.
     */
    private native void nativeAddObserver(long nativeHandle,
            MiniCustomerServiceObserverInner observer);

    private native void nativeRemoveObserver(long nativeHandle,
            MiniCustomerServiceObserverInner observer);

    private native void nativeFetchCorpKFAccountsList(long nativeHandle,
            byte[] req, Common_string_arrayB_Callback callback);

    /**
     * This and several other native methods are public, so code outside the class can call them
     * with raw bytes and skip the parsing and logging done in the Java wrappers below.
     */
    public native void nativeSearchRecommendWxKfForName(long nativeHandle,
            byte[] req, Common_string_arrayB_Callback callback);

    private native void nativeFetchWeChatCustomerServiceRecommendationList(
            long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    private native void nativeModifyWeChatCustomerServiceRecommendationList(
            long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    private native void nativeSetWxKfState(long nativeHandle,
                                           byte[] req, ICommonPbParsedDataCallback<byte[]> callback);

    public native void nativeGetWxKfServiceRecord(long nativeHandle,
                                                   byte[] req, ICommonPbParsedDataCallback<byte[]> callback);

    private native void nativeFetchWxKfAPIServiceData(long nativeHandle, byte[] req,
            ICommonPbParsedDataCallback<byte[]> callback);

    public native void nativeFetchWxKfSPServiceChooseMode(long nativeHandle,
            byte[] req, Common_string_arrayB_Callback callback);

    private native void nativeCheckVerifyBlueBarHint(long nativeHandle, byte[] req,Common_string_arrayB_Callback callback);

    private native void nativeSetOpenIMKefuContactDescription(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    public native void nativeSetKFRecommendMsg(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    public native void nativeSetKFWelcomeMsgList(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    public native void nativeFetchKFWelcomeMsgList(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    public native void nativeFetchWXExperienceInfo(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    /**
     * Unlike most fetches here, this one takes the kfId as a plain long rather than a serialized
     * request message.
     */
    public native void nativeFetchWXKFTimeoutConfig(long nativeHandle, long kfId, Common_string_arrayB_Callback callback);

    public native void nativeSetWXKFTimeoutConfig(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    public native void nativeFetchFKAppMainPageInfo(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    /**
     * Takes a plain boolean rather than a request message. FetchKFAppOpenStatusReq forwards its
     * auth argument here unchanged.
     */
    public native void nativeFetchKFAppOpenStatusReq(long nativeHandle, boolean auth, Common_string_arrayB_Callback callback);

    private native void nativeGetHistoryMessage(long nativeHandle, byte[] req,
                                                IGetHistoryMessageCallback callback);

    private native void nativeSelectKfWelcomeMsg(long nativeHandle, byte[] req,
                                                 Common_string_arrayB_Callback callback);
    private native void nativeBatchAccessWxKfSingle(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    private native void nativeSetWxKfSingleSession(long nativeHandle, byte[] req,
                                                   Common_string_arrayB_Callback callback);

    /**
     * Returns a boolean synchronously. The server variant on the next declaration answers later
     * through an ICommonBooleanCallback instead.
     */
    private native boolean nativeIsMeAPPOwnerByCache(long nativeHandle);

    private native void nativeIsMeAPPOwnerByServer(long nativeHandle, ICommonBooleanCallback callback);

    public native void nativeBatchGetKfAccount(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    public native void nativeCheckKfSpData(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    public native void nativeConvertKfId(long nativeHandle, byte[] req, Common_string_arrayB_Callback callback);

    public native void nativeClearShowReplyTimeoutGuide(long nativeHandle);

    /**
     * The caller's default tab index travels into native code together with the conversation id.
     * Java never substitutes it itself.
     */
    public native int nativeGetWXKFConversationTabIndex(long nativeHandle, long conversationId, int defaultTabIndex);

    public native void nativeSetWXKFConversationTabIndex(long nativeHandle, long conversationId, int tabIndex);

    /**
     * Takes no callback and returns nothing. Within this class, the wait count is read back
     * through nativeGetKfWaitQueueNum and announced through OnKfWaitQueueNumChanged.
     */
    private native void nativeFetchWxKfWaitQueueNum(long nativeHandle, byte[] req);

    private native int nativeGetKfWaitQueueNum(long handle, long kfId);

    /**
     * Also has no callback. The matching per-kfId read is nativeGetOnlineState, and the matching
     * event is OnOnlineStateChanged.
     */
    private native void nativeFetchWxKfState(long nativeHandle, byte[] req);

    private native int nativeGetOnlineState(long nativeHandle, long kfId);

    private native void nativeFetchWxKfWaitQueueItems(long nativeHandle, byte[] req,
                                                      Common_string_arrayB_Callback callback);

    private native void nativeFetchWxKfSingleCanTransferList(long nativeHandle, byte[] req,
                                                             Common_string_arrayB_Callback callback);

    private native void nativeCheckWWWXKfBlack(long nativeHandle, byte[] req,
                                                Common_string_arrayB_Callback callback);

    /**
     * Returns serialized response bytes synchronously rather than calling back.
     * nativeGetWXKFTimeoutConfigCached and nativeGetOpenIMKefuContactScene work the same way.
     */
    private native byte[] nativeCheckWWWXKfBlackFromCache(long nativeHandle, byte[] req);

    private native void nativeOperWWWXKfBlack(long nativeHandle, byte[] req,
                                               Common_string_arrayB_Callback callback);

    private native void nativeFetchWxKfServiceHistory(long nativeHandle, byte[] req,
                                                      Common_string_arrayB_Callback callback);

    private native void nativeFetchWxKfProfile(long nativeHandle, byte[] req,
                                                      Common_string_arrayB_Callback callback);

    public native byte[] nativeGetWXKFTimeoutConfigCached(long nativeHandle, long kfId);

    private native byte[] nativeGetOpenIMKefuContactScene(long nativeHandle, byte[] req);
    private native void nativeFetchOpenIMKefuContactScene(long nativeHandle, byte[] req,
                                                          Common_string_arrayB_Callback callback);

    private void addInternalObserver()
    {
        // The null check makes registration idempotent. Only the first listener added while no
        // bridge exists creates and registers one, and later additions reuse it.
        if (mInternalObserver == null)
        {
            // The field is set before registering, so it holds the exact instance native code
            // knows. removeInternalObserver later has to pass that same instance to
            // nativeRemoveObserver.
            mInternalObserver = newInternalObserver();
            nativeAddObserver(mNativeHandle, mInternalObserver);
        }
    }

    private MiniCustomerServiceObserverInner newInternalObserver()
    {
        // Each of the four overrides passes its arguments to mObservers.Notify under a string
        // literal equal to its own method name. If you rename an interface method, update that
        // literal in the same override.
        return new MiniCustomerServiceObserverInner()
        {
            @Override
            public void OnKfWaitQueueNumChanged(long kfID, int waitNum) {
                mObservers.Notify("OnKfWaitQueueNumChanged", kfID, waitNum);
            }

            @Override
            public void OnKfConversationStatusChanged(Conversation conversation) {
                mObservers.Notify("OnKfConversationStatusChanged", conversation);
            }

            @Override
            public void OnKfAPIDataChanged(long kfId, long openTime) {
                mObservers.Notify("OnKfAPIDataChanged", kfId, openTime);
            }

            @Override
            public void OnOnlineStateChanged(long kfID, int state) {
                mObservers.Notify("OnOnlineStateChanged", kfID, state);
            }
        };
    }

    private void removeInternalObserver()
    {
        // The instance is unregistered before the field is cleared, so nativeRemoveObserver gets
        // the same object nativeAddObserver got. Once it is null, the next addObserver builds a
        // fresh bridge.
        if (mInternalObserver != null)
        {
            nativeRemoveObserver(mNativeHandle, mInternalObserver);
            mInternalObserver = null;
        }
    }

    public static MiniCustomerServiceService getService()
    {
        MiniCustomerServiceService service = null;
        // Walks from the application singleton through the current profile to its service manager.
        // Any Throwable on that chain is logged and swallowed, and null is returned, so callers
        // must check the result before using it.
        try
        {
            service = Application.getInstance().GetProfileManager().
                    GetCurrentProfile().getServiceManager().getMiniCustomerServiceService();
        }
        catch (Throwable throwable)
        {
            Logger3.error(TAG, "VirtualCustomerService.getService", throwable);
        }

        return service;
    }

    public void addObserver(IMiniCustomerServiceObserver obj)
    {
        // A null listener returns early. It is never added and never triggers native registration.
        if (obj == null)
        {
            return;
        }
        // Adding the listener and bridging happen under one lock, so a concurrent removeObserver
        // cannot tear the bridge down between the two steps. Example: addObserver(a) registers the
        // bridge and addObserver(b) finds it set. removeObserver(a) leaves one listener, so the
        // bridge stays. removeObserver(b) empties the list and unregisters it.
        synchronized (mObservers)
        {
            mObservers.addObserver(obj);
            addInternalObserver();
        }
    }

    public void removeObserver(IMiniCustomerServiceObserver obj)
    {
        // Removing a listener that was never added still reaches the isEmpty check. With an empty
        // list this calls removeInternalObserver, which does nothing when no bridge exists.
        synchronized (mObservers)
        {
            mObservers.removeObserver(obj);
            if (mObservers.isEmpty())
            {
                removeInternalObserver();
            }
        }
    }

    @Override
    public void finalize()
    {
        // Runs when the object is finalized and only sets the stored handle to 0. Nothing else
        // happens here.
        mNativeHandle = 0;
    }

    public void BatchGetKfAccount(MiniCustomerService.BatchGetKfAccountReq data, final ICommonPbParsedDataCallback<MiniCustomerService.BatchGetKfAccountRsp> callback){
        // Pattern for the callback wrappers that follow. The request is serialized on the calling
        // thread, native code answers through onResult, and the response is parsed there before
        // the caller's callback runs. In this form the caller's callback is not null-checked.
        byte[] bytes = MessageNano.toByteArray(data);

        nativeBatchGetKfAccount(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.BatchGetKfAccountRsp rsp = null;
                // Any exception during parsing prints its stack trace and leaves rsp null. The
                // caller then gets a null response with the native error code unchanged, never a
                // thrown exception.
                try {
                    rsp = MiniCustomerService.BatchGetKfAccountRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The log records only whether a response was parsed, not its contents. The caller
                // is still invoked after logging, whether or not parsing succeeded.
                Logger3.log(TAG, "[BatchGetKfAccount]", " errorCode: " + errCode, "errorMsg:" + req, "resp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    public void FetchCorpKFAccountsList(MiniCustomerService.GetKFAccountListReq data, final ICommonPbParsedDataCallback<MiniCustomerService.GetKFAccountListRsp> callback){
        // Same path as BatchGetKfAccount, with GetKFAccountListReq going out and
        // GetKFAccountListRsp parsed back. The log label is the response type name.
        byte[] bytes = MessageNano.toByteArray(data);

        nativeFetchCorpKFAccountsList(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.GetKFAccountListRsp rsp = null;
                try {
                    rsp = MiniCustomerService.GetKFAccountListRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[GetKFAccountListRsp]", " errorCode: " + errCode, "errorMsg:" + req, "resp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    public void SearchRecommendWxKfForName(MiniCustomerService.SearchRecommendWxKfForNameReq data, final SearchRecommendWxKfForNameCallback callback){
        // Reports through this class's own SearchRecommendWxKfForNameCallback rather than the
        // generic parsed-data callback. The three arguments are the same: code, message, and a
        // response that may be null.
        byte[] bytes = MessageNano.toByteArray(data);

        nativeSearchRecommendWxKfForName(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.SearchRecommendWxKfForNameRsp rsp = null;
                try {
                    rsp = MiniCustomerService.SearchRecommendWxKfForNameRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[SearchRecommendWxKfForName]", " errorCode: " + errCode, "errorMsg:" + req, "resp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    public void FetchWeChatCustomerServiceRecommendationList(MiniCustomerService.GetRecommendWxKfListReq data, final ICommonPbParsedDataCallback<MiniCustomerService.GetRecommendWxKfListRsp> callback){
        // Request and response are GetRecommendWxKfListReq and GetRecommendWxKfListRsp. A parse
        // failure reaches the caller as a null list response.
        byte[] bytes = MessageNano.toByteArray(data);

        nativeFetchWeChatCustomerServiceRecommendationList(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
                @Override
                public void onResult(int errCode, String req, byte[] data) {
                    MiniCustomerService.GetRecommendWxKfListRsp rsp = null;
                    try {
                        rsp = MiniCustomerService.GetRecommendWxKfListRsp.parseFrom(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Logger3.log(TAG, "[GetRecommendWxKfListRsp]", " errorCode: " + errCode, "errorMsg:" + req, "resp:" + (rsp != null));
                    callback.onResult(errCode, req, rsp);
                }
            });
        }

     public void ModifyWeChatCustomerServiceRecommendationList(MiniCustomerService.ModRecommendWxKfListReq data, final ICommonPbParsedDataCallback<MiniCustomerService.ModRecommendWxKfListRsp> callback){
        // Serializes a ModRecommendWxKfListReq and parses a ModRecommendWxKfListRsp. Otherwise it
        // follows the same serialize, call, parse, log and forward steps as the fetch above.
        byte[] bytes = MessageNano.toByteArray(data);

         nativeModifyWeChatCustomerServiceRecommendationList(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
                 @Override
                 public void onResult(int errCode, String req, byte[] data) {
                     MiniCustomerService.ModRecommendWxKfListRsp rsp = null;
                     try {
                         rsp = MiniCustomerService.ModRecommendWxKfListRsp.parseFrom(data);
                     } catch (Exception e) {
                         e.printStackTrace();
                     }

                     Logger3.log(TAG, "[ModRecommendWxKfListRsp]", " errorCode: " + errCode, "errorMsg:" + req, "resp:" + (rsp != null));
                     callback.onResult(errCode, req, rsp);
                 }
             });
         }

    public void ConvertKfId(MiniCustomerService.OpenKfidConvertReq data, final ICommonPbParsedDataCallback<MiniCustomerService.OpenKfidConvertRsp> callback){
        // Sends an OpenKfidConvertReq and parses an OpenKfidConvertRsp. The caller receives the
        // native code and message whether or not the bytes parsed.
        byte[] bytes = MessageNano.toByteArray(data);
        nativeConvertKfId(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.OpenKfidConvertRsp rsp = null;
                try {
                    rsp = MiniCustomerService.OpenKfidConvertRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[ConvertKfId]", " errorCode: " + errCode, "errorMsg:" + req, "rsp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    public void SetKFRecommendMsg(MiniCustomerService.SetKFRecommendMsgReq data, final ICommonPbParsedDataCallback<MiniCustomerService.SetKFRecommendMsgRsp> callback) {
        // Same flow for SetKFRecommendMsgReq/Rsp. The native method is public, so the raw form is
        // reachable too.
        byte[] bytes = MessageNano.toByteArray(data);

        nativeSetKFRecommendMsg(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.SetKFRecommendMsgRsp rsp = null;
                try {
                    rsp = MiniCustomerService.SetKFRecommendMsgRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[SetKFRecommendMsg]", " errorCode: " + errCode, "errorMsg:" + req, "resp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    public void SetKFWelcomeMsgList(MiniCustomerService.SetKfWelcomeMsgReq data, final ICommonPbParsedDataCallback<MiniCustomerService.SetKfWelcomeMsgRsp> callback){
        // The whole SetKfWelcomeMsgReq is serialized at once, and the reply is parsed as
        // SetKfWelcomeMsgRsp before the caller's callback runs.
        byte[] bytes = MessageNano.toByteArray(data);

        nativeSetKFWelcomeMsgList(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.SetKfWelcomeMsgRsp rsp = null;
                try {
                    rsp = MiniCustomerService.SetKfWelcomeMsgRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[CheckKfSpData]", " errorCode: " + errCode, "errorMsg:" + req, "resp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    public void SetWxKfState(MiniCustomerService.SetWxKfStateReq data, final ICommonPbParsedDataCallback<MiniCustomerService.SetWxKfStateRsp> callback) {
        // The native callback here is typed ICommonPbParsedDataCallback<byte[]> rather than
        // Common_string_arrayB_Callback. The wrapper turns it into the same interface
        // parameterized with SetWxKfStateRsp for the caller.
        byte[] bytes = MessageNano.toByteArray(data);

        nativeSetWxKfState(mNativeHandle, bytes, new ICommonPbParsedDataCallback<byte[]>() {
            @Override
            public void onResult(int errorCode, String desc, byte[] data) {
                MiniCustomerService.SetWxKfStateRsp rsp = null;
                try {
                    rsp = MiniCustomerService.SetWxKfStateRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[SetWxKfState]", " errorCode: " + errorCode, "errorMsg:" + desc, "rsp:" + (rsp != null));
                callback.onResult(errorCode, desc, rsp);
            }
        });
    }

    public void GetWxKfServiceRecord(MiniCustomerService.GetWxKfServiceRecordReq data, final ICommonPbParsedDataCallback<MiniCustomerService.GetWxKfServiceRecordRsp> callback){
        // Uses the byte-array form of ICommonPbParsedDataCallback on the native side and gives the
        // caller the GetWxKfServiceRecordRsp form. Parse failures become a null response.
        byte[] bytes = MessageNano.toByteArray(data);

        nativeGetWxKfServiceRecord(mNativeHandle, bytes, new ICommonPbParsedDataCallback<byte[]>() {
            @Override
            public void onResult(int errorCode, String desc, byte[] data) {
                MiniCustomerService.GetWxKfServiceRecordRsp rsp = null;
                try {
                    rsp = MiniCustomerService.GetWxKfServiceRecordRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[GetWxKfServiceRecord]", " errorCode: " + errorCode, "errorMsg:" + desc, "resp:" + (rsp != null));
                callback.onResult(errorCode, desc, rsp);
            }
        });
    }

    public void FetchWxKfAPIServiceData(MiniCustomerService.GetWXKFSPAPIServiceDataReq data, final ICommonPbParsedDataCallback<MiniCustomerService.GetWXKFSPAPIServiceDataRsp> callback){
        // Third wrapper whose native callback is ICommonPbParsedDataCallback<byte[]>. The parsed
        // GetWXKFSPAPIServiceDataRsp, or null, goes to the caller.
        byte[] bytes = MessageNano.toByteArray(data);


        nativeFetchWxKfAPIServiceData(mNativeHandle, bytes, new ICommonPbParsedDataCallback<byte[]>() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.GetWXKFSPAPIServiceDataRsp rsp = null;
                try {
                    rsp = MiniCustomerService.GetWXKFSPAPIServiceDataRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[FetchWxKfAPIServiceData]", " errorCode: " + errCode, "errorMsg:" + req, "resp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    public void FetchWxKfSPServiceChooseMode(MiniCustomerService.GetSPServiceChooseModeReq data, final ICommonPbParsedDataCallback<MiniCustomerService.GetSPServiceChooseModeRsp> callback){
        // Serializes a GetSPServiceChooseModeReq. The public native counterpart would return the
        // same bytes unparsed.
        byte[] bytes = MessageNano.toByteArray(data);

        nativeFetchWxKfSPServiceChooseMode(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.GetSPServiceChooseModeRsp rsp = null;
                try {
                    rsp = MiniCustomerService.GetSPServiceChooseModeRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[FetchWxKfSPServiceChooseMode]", " errorCode: " + errCode, "errorMsg:" + req, "resp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    public void CheckVerifyBlueBarHint(MiniCustomerService.WxKfCheckPopBarReq data, final ICommonPbParsedDataCallback<MiniCustomerService.WxKfCheckPopBarRsp> callback){
        // Request and response are WxKfCheckPopBarReq and WxKfCheckPopBarRsp. The log line records
        // the code, the message and whether parsing produced a response.
        byte[] bytes = MessageNano.toByteArray(data);

        nativeCheckVerifyBlueBarHint(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.WxKfCheckPopBarRsp rsp = null;
                try {
                    rsp = MiniCustomerService.WxKfCheckPopBarRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[CheckVerifyBlueBarHint]", " errorCode: " + errCode, "errorMsg:" + req, "resp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    public void FetchWXExperienceInfo(MiniCustomerService.GetWXExperienceInfoReq data, final FetchWXExperienceInfoCallback callback){
        // Delivers through FetchWXExperienceInfoCallback. The parsed GetWXExperienceInfoRsp may be
        // null if the bytes failed to parse.
        byte[] bytes = MessageNano.toByteArray(data);

        nativeFetchWXExperienceInfo(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.GetWXExperienceInfoRsp rsp = null;
                try {
                    rsp = MiniCustomerService.GetWXExperienceInfoRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[FetchWXExperienceInfo]", " errorCode: " + errCode, "errMsg:" + req, "wxExperienceInfoRsp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    // 获取欢迎语列表
    public void FetchKFWelcomeMsgList(MiniCustomerService.GetKfWelcomeMsgReq data, final ICommonPbParsedDataCallback<MiniCustomerService.GetKfWelcomeMsgRsp> callback){
        // The reply is parsed as GetKfWelcomeMsgRsp. A parse failure reaches the caller as a null
        // response with the native error code unchanged.
        byte[] bytes = MessageNano.toByteArray(data);

        nativeFetchKFWelcomeMsgList(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.GetKfWelcomeMsgRsp rsp = null;
                try {
                    rsp = MiniCustomerService.GetKfWelcomeMsgRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[CheckKfSpData]", " errorCode: " + errCode, "errorMsg:" + req, "resp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    // 获取接待配置
    public void FetchWXKFTimeoutConfig(long kfId, final GetWxKfReceiverConfigRspCallback callback) {
        // No request message is built: kfId goes straight to native code. The reply is parsed as
        // GetWxKfReceiverConfigRsp. The synchronous GetWXKFTimeoutConfigCached instead parses a
        // bare WxKfReceiverConfig.
        nativeFetchWXKFTimeoutConfig(mNativeHandle, kfId, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] data) {
                MiniCustomerService.GetWxKfReceiverConfigRsp getWxKfReceiverConfigRsp = null;
                try {
                    getWxKfReceiverConfigRsp = MiniCustomerService.GetWxKfReceiverConfigRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[FetchWXKFTimeoutConfig]", " errorCode: " + errorCode, "errMsg:" + errMsg, "getWxKfReceiverConfigRsp:" + (getWxKfReceiverConfigRsp != null));
                callback.onResult(errorCode, errMsg, getWxKfReceiverConfigRsp);
            }
        });
    }

    // 设置接待配置
    public void SetWXKFTimeoutConfig(MiniCustomerService.SetWxKfReceiverConfigReq data, final SetWxKfReceiverConfigRspCallback callback) {
        byte[] bytes = MessageNano.toByteArray(data);

        // Serializes a SetWxKfReceiverConfigReq and reports through
        // SetWxKfReceiverConfigRspCallback, with a null response if parsing fails.
        nativeSetWXKFTimeoutConfig(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] data) {
                MiniCustomerService.SetWxKfReceiverConfigRsp setWxKfReceiverConfigRsp = null;
                try {
                    setWxKfReceiverConfigRsp = MiniCustomerService.SetWxKfReceiverConfigRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[SetWXKFTimeoutConfig]", " errorCode: " + errorCode, "errMsg:" + errMsg, "setWxKfReceiverConfigRsp:" + (setWxKfReceiverConfigRsp != null));
                callback.onResult(errorCode, errMsg, setWxKfReceiverConfigRsp);
            }
        });
    }

    public void FetchFKAppMainPageInfo(MiniCustomerService.KFAppHomePageReq data, final ICommonPbParsedDataCallback<MiniCustomerService.KFAppHomePageRsp> callback){
        // Request and response are KFAppHomePageReq and KFAppHomePageRsp, handled with the same
        // serialize, parse and forward steps.
        byte[] bytes = MessageNano.toByteArray(data);

        nativeFetchFKAppMainPageInfo(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.KFAppHomePageRsp rsp = null;
                try {
                    rsp = MiniCustomerService.KFAppHomePageRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[FetchFKAppMainPageInfo]", " errorCode: " + errCode, "errorMsg:" + req, "resp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    public void FetchKFAppOpenStatusReq(boolean auth, final FetchKFAppOpenStatusReqCallback callback){
        // The auth flag passes through unchanged and appears in the log line next to the result,
        // so logs show which variant was asked for.
        nativeFetchKFAppOpenStatusReq(mNativeHandle, auth, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.GetKFAppOpenStatusRsp rsp = null;
                try {
                    rsp = MiniCustomerService.GetKFAppOpenStatusRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[FetchKFAppOpenStatusReq]", auth, " errorCode: " + errCode, "errMsg:" + req, "kFAppOpenStatusRsp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    public void FetchOpenIMKefuContactScene(MiniCustomerService.GetWxKfSingleSessionReq req,
            final FetchOpenIMKefuContactSceneCallback callback) {

        // Lambda form of the native callback. Unlike the guarded lambdas below, it neither checks
        // the caller's callback for null nor skips parsing when data is null, and it logs every
        // result.
        nativeFetchOpenIMKefuContactScene(mNativeHandle, MessageNano.toByteArray(req), (code, msg, data) -> {
            MiniCustomerService.GetWxKfSingleSessionRsp rsp = null;
            try {
                rsp = MiniCustomerService.GetWxKfSingleSessionRsp.parseFrom(data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger3.log(TAG, "[FetchOpenIMKefuContactScene]", " errorCode: " + code, "errMsg:" + msg, "wxKfSingleSessionRsp:" + (rsp != null));
            callback.onResult(code, msg, rsp);
        });
    }

    // 获取单聊是否可转接员工
    public void fetchWxKfSingleCanTransferList(MiniCustomerService.GetWxKfSingleCanTransferListReq req, final ICommonPbParsedDataCallback<MiniCustomerService.GetWxKfSingleCanTransferListRsp> callback) {
        // Guarded lambda form used by several methods below. A null caller callback drops the
        // whole result. Null bytes skip parsing. Only InvalidProtocolBufferNanoException is
        // caught, and no log line is written.
        nativeFetchWxKfSingleCanTransferList(mNativeHandle, MessageNano.toByteArray(req),
                (errCode, errMsg, data) -> {
                    // With a null callback nothing is parsed or reported, so passing null makes
                    // this a fire-and-forget call.
                    if (callback != null) {
                        MiniCustomerService.GetWxKfSingleCanTransferListRsp rsp = null;
                        // Null bytes skip parsing and reach the caller as a null response along
                        // with the native code and message.
                        if (data != null) {
                            try {
                                rsp = MiniCustomerService.GetWxKfSingleCanTransferListRsp.parseFrom(data);
                            } catch (InvalidProtocolBufferNanoException e) {
                                e.printStackTrace();
                            }
                        }

                        callback.onResult(errCode, errMsg, rsp);
                    }
                });
    }

    public void fetchWxKfProfile(MiniCustomerService.GetWxKfProfileReq req,
                                              final ICommonPbParsedDataCallback<MiniCustomerService.GetWxKfProfileRsp> callback) {
        // Same guards as fetchWxKfSingleCanTransferList. A GetWxKfProfileRsp is parsed only when a
        // callback exists and data is non-null.
        nativeFetchWxKfProfile(mNativeHandle, MessageNano.toByteArray(req), (errCode, errMsg, data) -> {
            if (callback != null) {
                MiniCustomerService.GetWxKfProfileRsp rsp = null;
                if (data != null) {
                    try {
                        rsp = MiniCustomerService.GetWxKfProfileRsp.parseFrom(data);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }

                callback.onResult(errCode, errMsg, rsp);
            }
        });
    }

    // 获取客服会话列表
    public void fetchWxKfServiceHistory(MiniCustomerService.GetWxKfServiceHistoryReq req, final ICommonPbParsedDataCallback<MiniCustomerService.GetWxKfServiceHistoryRsp> callback) {
        // Same guarded lambda. A null data array gives the caller a null GetWxKfServiceHistoryRsp
        // alongside the error code.
        nativeFetchWxKfServiceHistory(mNativeHandle, MessageNano.toByteArray(req), (errCode, errMsg, data) -> {
            if (callback != null) {
                MiniCustomerService.GetWxKfServiceHistoryRsp rsp = null;
                if (data != null) {
                    try {
                        rsp = MiniCustomerService.GetWxKfServiceHistoryRsp.parseFrom(data);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }

                callback.onResult(errCode, errMsg, rsp);
            }
        });
    }

    public void CheckWWWXKfBlack(MiniCustomerService.CheckWWWXKfBlackReq req, final ICommonPbParsedDataCallback<MiniCustomerService.CheckWWWXKfBlackRsp> callback) {
        // On a parse failure this logs the code and message instead of printing a stack trace. The
        // result line is then logged as well, so failures appear twice in the log.
        nativeCheckWWWXKfBlack(mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                MiniCustomerService.CheckWWWXKfBlackRsp rsp = null;
                try {
                    rsp = MiniCustomerService.CheckWWWXKfBlackRsp.parseFrom(data);
                } catch (Exception ignored) {
                    Logger3.log(TAG, "[OperWWWXKfBlack]", " errorCode: " + errorCode, "errorMsg:" + errorMsg);
                }
                Logger3.log(TAG, "[OperWWWXKfBlack]", " errorCode: " + errorCode, "errorMsg:" + errorMsg, "resp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public MiniCustomerService.CheckWWWXKfBlackRsp CheckWWWXKfBlackFromCache(MiniCustomerService.CheckWWWXKfBlackReq req){
        MiniCustomerService.CheckWWWXKfBlackRsp rsp = null;
        try {
            // Synchronous cache read. The native bytes are parsed on the calling thread, and null
            // is returned when parsing throws.
            rsp = MiniCustomerService.CheckWWWXKfBlackRsp.parseFrom(nativeCheckWWWXKfBlackFromCache(mNativeHandle, MessageNano.toByteArray(req)));
        } catch (Exception ignored) {
            Logger3.log(TAG, "[CheckWWWXKfBlackFromCache]","resp:", (rsp != null));
        }

        Logger3.log(TAG, "[CheckWWWXKfBlackFromCache]","resp:", (rsp != null));

        return rsp;
    }

    public void OperWWWXKfBlack(MiniCustomerService.OperWWWXKfBlackReq req, final ICommonPbParsedDataCallback<MiniCustomerService.OperWWWXKfBlackRsp> callback) {
        nativeOperWWWXKfBlack(mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                MiniCustomerService.OperWWWXKfBlackRsp rsp = null;
                try {
                    rsp = MiniCustomerService.OperWWWXKfBlackRsp.parseFrom(data);
                } catch (Exception ignored) {
                    Logger3.log(TAG, "[OperWWWXKfBlack]", " errorCode: " + errorCode, "errorMsg:" + errorMsg);
                }

                Logger3.log(TAG, "[OperWWWXKfBlack]", " errorCode: " + errorCode, "errorMsg:" + errorMsg, "resp:" + (rsp != null));
                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public void getHistoryMessage(MiniCustomerService.GetWxKfHistoryMsgReq req, IGetHistoryMessageCallback callback) {
        // The caller's callback is handed to native code as is. Java does no parsing or logging
        // here, so that callback receives whatever native code delivers.
        nativeGetHistoryMessage(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void selectKfWelcomeMsg(MiniCustomerService.SelectKfWelcomeMsgReq req, final ICommonPbParsedDataCallback<MiniCustomerService.SelectKfWelcomeMsgRsp> callback) {
        // Guarded lambda: a null callback drops the result, and null bytes give a null
        // SelectKfWelcomeMsgRsp.
        nativeSelectKfWelcomeMsg(mNativeHandle, MessageNano.toByteArray(req), (errCode, errMsg, data) -> {
            if (callback != null) {
                MiniCustomerService.SelectKfWelcomeMsgRsp rsp = null;
                if (data != null) {
                    try {
                        rsp = MiniCustomerService.SelectKfWelcomeMsgRsp.parseFrom(data);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }

                callback.onResult(errCode, errMsg, rsp);
            }

        });
    }

    public void batchAccessWxKfSingle(MiniCustomerService.BatchAccessWxKfSingleReq req, final ICommonPbParsedDataCallback<MiniCustomerService.BatchAccessWxKfSingleRsp> callback){
        // Same guards for BatchAccessWxKfSingleRsp. Only protobuf parse errors are caught and
        // printed.
        nativeBatchAccessWxKfSingle(mNativeHandle, MessageNano.toByteArray(req), (code, msg, data) ->{
            if(callback != null){
                MiniCustomerService.BatchAccessWxKfSingleRsp rsp = null;
                if(data != null){
                    try {
                        rsp = MiniCustomerService.BatchAccessWxKfSingleRsp.parseFrom(data);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }

                callback.onResult(code, msg, rsp);
            }
        });
    }

    public void setWxKfSingleSession(MiniCustomerService.SetWxKfSingleSessionReq req, final ICommonPbParsedDataCallback<MiniCustomerService.SetWxKfSingleSessionRsp> callback) {
        // Same guards for SetWxKfSingleSessionRsp. The native code and message reach the caller
        // even when the response stays null.
        nativeSetWxKfSingleSession(mNativeHandle, MessageNano.toByteArray(req), (errCode, errMsg, data) -> {
            if (callback != null) {
                MiniCustomerService.SetWxKfSingleSessionRsp rsp = null;
                if (data != null) {
                    try {
                        rsp = MiniCustomerService.SetWxKfSingleSessionRsp.parseFrom(data);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }

                callback.onResult(errCode, errMsg, rsp);
            }

        });
    }

    public boolean IsMeAPPOwnerByCache(){
        // Returns synchronously from native code. IsMeAPPOwnerByServer below hands its callback
        // through unchanged for an asynchronous answer.
        return nativeIsMeAPPOwnerByCache(mNativeHandle);
    }

    public void IsMeAPPOwnerByServer(ICommonBooleanCallback callback){
        nativeIsMeAPPOwnerByServer(mNativeHandle, callback);
    }

    public void CheckKfSpData(MiniCustomerService.CheckKfSpDataReq data, final ICommonPbParsedDataCallback<MiniCustomerService.CheckKfSpDataRsp> callback){
        byte[] bytes = MessageNano.toByteArray(data);

        // Serializes a CheckKfSpDataReq and parses a CheckKfSpDataRsp, following the same
        // serialize, parse, log and forward steps.
        nativeCheckKfSpData(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String req, byte[] data) {
                MiniCustomerService.CheckKfSpDataRsp rsp = null;
                try {
                    rsp = MiniCustomerService.CheckKfSpDataRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(TAG, "[CheckKfSpData]", " errorCode: " + errCode, "errorMsg:" + req, "resp:" + (rsp != null));
                callback.onResult(errCode, req, rsp);
            }
        });
    }

    public void ClearShowReplyTimeoutGuide(){
        // Takes no arguments beyond the handle and returns nothing, so the caller gets no
        // confirmation.
        nativeClearShowReplyTimeoutGuide(mNativeHandle);
    }

    public int GetWXKFConversationTabIndex(long conversationId, int defaultTabIndex){
        // The caller supplies defaultTabIndex with the conversation id.
        // SetWXKFConversationTabIndex below is keyed by the same conversation id.
        return nativeGetWXKFConversationTabIndex(mNativeHandle, conversationId, defaultTabIndex);
    }

    public void SetWXKFConversationTabIndex(long conversationId, int tabIndex){
        nativeSetWXKFConversationTabIndex(mNativeHandle, conversationId, tabIndex);
    }

    public void fetchWxKfWaitQueueNum(MiniCustomerService.GetWxKfWaitQueueNumReq req) {
        // Returns nothing and takes no callback. Read the count with getKfWaitQueueNum, or listen
        // for OnKfWaitQueueNumChanged through addObserver.
        nativeFetchWxKfWaitQueueNum(mNativeHandle, MessageNano.toByteArray(req));
    }

    public int getKfWaitQueueNum(long kfID) {
        // Synchronous read keyed by kfID. The value comes straight from native code with no
        // Java-side caching.
        return nativeGetKfWaitQueueNum(mNativeHandle, kfID);
    }

    public void fetchWxKfState(MiniCustomerService.GetWxKfStateReq req) {
        // No callback. The state is read through getOnlineState or observed through
        // OnOnlineStateChanged.
        nativeFetchWxKfState(mNativeHandle, MessageNano.toByteArray(req));
    }

    public int getOnlineState(long kfID) {
        return nativeGetOnlineState(mNativeHandle, kfID);
    }
    // 获取客服等待队列的客户
    public void fetchWxKfWaitQueueItems(MiniCustomerService.GetWxKfWaitQueueItemsReq req, final ICommonPbParsedDataCallback<MiniCustomerService.GetWxKfWaitQueueItemsRsp> callback) {
        // Guarded lambda: a null callback drops the result, and null bytes give a null
        // GetWxKfWaitQueueItemsRsp.
        nativeFetchWxKfWaitQueueItems(mNativeHandle, MessageNano.toByteArray(req),
                (errCode, errMsg, data) -> {
                    if (callback != null) {
                        MiniCustomerService.GetWxKfWaitQueueItemsRsp rsp = null;
                        if (data != null) {
                            try {
                                rsp = MiniCustomerService.GetWxKfWaitQueueItemsRsp.parseFrom(data);
                            } catch (InvalidProtocolBufferNanoException e) {
                                e.printStackTrace();
                            }
                        }

                        callback.onResult(errCode, errMsg, rsp);
                    }
                });
    }

    // 获取接待配置(缓存)
    @Nullable
    public MiniCustomerService.WxKfReceiverConfig GetWXKFTimeoutConfigCached(long kfId) {
        MiniCustomerService.WxKfReceiverConfig getWxKfReceiverConfigRsp = null;
        try {
            // Parses a bare WxKfReceiverConfig rather than a response wrapper. Any exception
            // leaves it null, which is why the method is @Nullable. Unlike most methods here, the
            // log line includes the parsed object itself.
            getWxKfReceiverConfigRsp = MiniCustomerService.WxKfReceiverConfig.parseFrom(nativeGetWXKFTimeoutConfigCached(mNativeHandle, kfId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger3.log(TAG, "GetWXKFTimeoutConfigCached", getWxKfReceiverConfigRsp);
        return getWxKfReceiverConfigRsp;
    }

    public MiniCustomerService.GetWxKfSingleSessionRsp getOpenIMKefuContactScene(MiniCustomerService.GetWxKfSingleSessionReq req) {
        MiniCustomerService.GetWxKfSingleSessionRsp rsp = null;
        try {
            // Synchronous counterpart of FetchOpenIMKefuContactScene using the same request and
            // response types. It returns null when parsing throws.
            rsp = MiniCustomerService.GetWxKfSingleSessionRsp.parseFrom(nativeGetOpenIMKefuContactScene(mNativeHandle, MessageNano.toByteArray(req)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger3.log(TAG, "[getOpenIMKefuContactScene]", "resp:", rsp != null);
        return rsp;
    }

    public void setOpenIMKefuContactDescription(MiniCustomerService.WxKfSetCustomDescriptionReq req, final SetOpenIMKefuContactDescriptionCallback callback) {
        // Lambda form with no null checks on the callback or the data. A parse failure is printed
        // and reaches the caller as a null WxKfSetCustomDescriptionRsp.
        nativeSetOpenIMKefuContactDescription(mNativeHandle, MessageNano.toByteArray(req), (code, msg, data) -> {
            MiniCustomerService.WxKfSetCustomDescriptionRsp rsp = null;
            try {
                rsp = MiniCustomerService.WxKfSetCustomDescriptionRsp.parseFrom(data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger3.log(TAG, "[setOpenIMKefuContactDescription]", " errorCode: " + code, "errMsg:" + msg, "wxKfSetCustomDescriptionRsp:" + (rsp != null));
            callback.onResult(code, msg, rsp);
        });
    }

    // callback
    public interface GetWxKfReceiverConfigRspCallback {
        /**
         * Dedicated callback types for wrappers that don't use ICommonPbParsedDataCallback. Each
         * receives the native error code, the message, and a response that is null when parsing
         * failed.
         */
        void onResult(int errCode, String errMsg, MiniCustomerService.GetWxKfReceiverConfigRsp getWxKfReceiverConfigRsp);
    }

    public interface SetWxKfReceiverConfigRspCallback {
        void onResult(int errCode, String errMsg, MiniCustomerService.SetWxKfReceiverConfigRsp setWxKfReceiverConfigRsp);
    }

    public interface SearchRecommendWxKfForNameCallback {
        void onResult(int errCode, String errMsg, MiniCustomerService.SearchRecommendWxKfForNameRsp searchRecommendWxKfForNameRsp);
    }

    public interface FetchWXExperienceInfoCallback {
        void onResult(int errCode, String errMsg, MiniCustomerService.GetWXExperienceInfoRsp wxExperienceInfoRsp);
    }

    public interface FetchKFAppOpenStatusReqCallback {
        void onResult(int errCode, String errMsg, MiniCustomerService.GetKFAppOpenStatusRsp kFAppOpenStatusRsp);
    }

    public interface FetchOpenIMKefuContactSceneCallback {
        void onResult(int errCode, String errMsg, MiniCustomerService.GetWxKfSingleSessionRsp wxKfSingleSessionRsp);
    }

    public interface SetOpenIMKefuContactDescriptionCallback {
        void onResult(int errCode, String errMsg, MiniCustomerService.WxKfSetCustomDescriptionRsp wxKfSetCustomDescriptionRsp);
    }
}
