/*
 * Bridges Java callers to a native meeting and VoIP service held by mNativeHandle. Each request
 * method serializes a nano protobuf request to bytes and calls the matching native method with the
 * handle and a callback. When native answers, the wrapper parses the bytes into the response type
 * and passes the error code, message and parsed response to the caller; the response is null if
 * parsing threw. Events flow the other way: one internal observer is registered with native and
 * forwards each event by name through Notify to the external observers, but only while this
 * instance is still the current profile's service. checkAndInitSdk loads the native libraries, and
 * finalize releases the internal observer and zeroes the handle.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonStringLongCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.Message;
import com.tencent.wework.foundation.model.pb.IlinkvoipMt;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol;
import com.tencent.wework.foundation.observer.ILinkMtServiceObserver;
import com.tencent.wework.soload.SoLoadProxy;

import unnamed.Logger3;

public class IlinkMtService extends NativeHandleHolder {
    public static final String TAG = "IlinkMtService";
    /**
     * The single bridge object registered with native for events. Null means nothing is registered
     * from this class. It is created lazily by addILnkMtServiceObserver and cleared when the last
     * external observer is removed, or by finalize.
     */
    private ILinkMtServiceObserverInternal mInternalObserver = null;
    /**
     * Set only after both loadLibrary calls return. If either throws, it stays false, so the next
     * checkAndInitSdk tries both libraries again.
     */
    private boolean isLoadedSo = false;
    /**
     * External listeners that Notify dispatches to by method name. removeILinkMtServiceObserver
     * locks on this list.
     */
    private WeakObserverList<ILinkMtServiceObserver> mOutObservers
            = new WeakObserverList<ILinkMtServiceObserver>();

    /**
     * Every native call passes this handle back, so it must stay valid until finalize sets it to
     * 0.
     */
    public IlinkMtService(long handle) {
        mNativeHandle = handle;
    }

    /**
     * Walks Application, then the profile manager, the current profile and the service manager.
     * Any Throwable along that chain, such as a missing current profile, is logged as critical and
     * null is returned, so callers must null-check.
     */
    public static IlinkMtService getService() {
        IlinkMtService service = null;
        try {
            service = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getILinkMtService();
        } catch (Throwable throwable) {
            Logger3.critical(TAG, "IlinkMtService.getService", throwable);
        }
        return service;
    }

    public interface IMeetingCallMemberCallback {
        void onResult(int errCode, String errMsg, IlinkvoipMt.ILMeetingCallRsp response);
    }

    public interface IGetVoipBannerCallback {
        void onResult(int errCode, String errMsg, IlinkvoipMt.GetILRoomMeetingBannerRsp response);
    }

    public native void nativeCall(long handle, byte[] requestData, Common_string_arrayB_Callback callback);
    /**
     * Runs asynchronously: the result arrives through the native callback. If parseFrom throws,
     * the trace is printed and response stays null, but the caller still gets errCode and errMsg.
     * A null stlCallback is simply skipped.
     */
    public void Call(IlinkvoipMt.ILMeetingCallReq request, IMeetingCallMemberCallback stlCallback) {
        final byte[] requestData = MessageNano.toByteArray(request);

        final IMeetingCallMemberCallback stlObs = stlCallback;
        nativeCall(mNativeHandle, requestData, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] responseData) {
                IlinkvoipMt.ILMeetingCallRsp response = null;
                try {
                    response = IlinkvoipMt.ILMeetingCallRsp.parseFrom(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[Call]"," errorCode: " + errCode, "errMsg:" + errMsg, "rsp:" + (response != null));
                if (stlObs != null) stlObs.onResult(errCode, errMsg, response);
            }
        });
    }

    public native void  nativeGetVoipBanner(long handle, byte[] requestData, boolean isExtraInfoReq, Common_string_arrayB_Callback callback);

    /**
     * Uses the same request and parse pattern as Call, and passes isExtraInfoReq to native
     * unchanged. A parse failure is logged through Logger3.error instead of being printed.
     */
    public void GetVoipBanner(IlinkvoipMt.GetILRoomMeetingBannerReq req, boolean isExtraInfoReq, IGetVoipBannerCallback callback) {
        final byte[] requestData = MessageNano.toByteArray(req);
        final IGetVoipBannerCallback stlObs = callback;

        nativeGetVoipBanner(mNativeHandle, requestData, isExtraInfoReq,
            (errCode, errMsg, responseData) -> {
                IlinkvoipMt.GetILRoomMeetingBannerRsp response = null;
                try {
                    response = IlinkvoipMt.GetILRoomMeetingBannerRsp.parseFrom(responseData);
                } catch (Exception e) {
                    Logger3.error(TAG, "GetVoipBanner", e);
                }
                Logger3.info(TAG, "[GetVoipBanner]"," errorCode: " + errCode, "errMsg:" + errMsg, "rsp:" + (response != null));
                if (stlObs != null) stlObs.onResult(errCode, errMsg, response);
        });
    }

    public interface GetILMeetingInviteInfoCallback {
        void onResult(int errCode, String errMsg, IlinkvoipMt.GetILMeetingInviteInfoRsp response);
    }

    private native void nativeGetILMeetingInviteInfo(long handle, byte[] requestData, Common_string_arrayB_Callback callback);
    /**
     * Follows the same pattern as Call, but stlCallback is invoked without a null check, so
     * callers must pass a non-null callback.
     */
    public void GetILMeetingInviteInfo(IlinkvoipMt.GetILMeetingInviteInfoReq request, GetILMeetingInviteInfoCallback stlCallback) {
        final byte[] requestData = MessageNano.toByteArray(request);
        final GetILMeetingInviteInfoCallback stlObs = stlCallback;

        nativeGetILMeetingInviteInfo(mNativeHandle, requestData, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] responseData) {
                IlinkvoipMt.GetILMeetingInviteInfoRsp response = null;
                try {
                    response = IlinkvoipMt.GetILMeetingInviteInfoRsp.parseFrom(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetVoipShareInfo]"," errorCode: " + errCode, "errMsg:" + errMsg, "rsp:" + (response != null));
                stlObs.onResult(errCode, errMsg, response);
            }
        });
    }

    public interface GetVoipShareInfoCallback {
        void onResult(int errCode, String errMmsg, IlinkvoipMt.GetILVoipShareInfoRsp response);
    }

    public native void nativeGetVoipShareInfo(long handle, byte[] requestData, Common_string_arrayB_Callback callback);
    /**
     * Parse failures leave response null but still reach the callback. As in
     * GetILMeetingInviteInfo, stlCallback must be non-null because it is called unconditionally.
     */
    public void GetVoipShareInfo(IlinkvoipMt.GetILVoipShareInfoReq request, GetVoipShareInfoCallback stlCallback) {
        final byte[] requestData = MessageNano.toByteArray(request);
        final GetVoipShareInfoCallback stlObs = stlCallback;

        nativeGetVoipShareInfo(mNativeHandle, requestData, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] responseData) {
                IlinkvoipMt.GetILVoipShareInfoRsp response = null;
                try {
                    response = IlinkvoipMt.GetILVoipShareInfoRsp.parseFrom(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetVoipShareInfo]"," errorCode: " + errorCode, "errMsg:" + errMsg, "rsp:" + (response != null));
                stlObs.onResult(errorCode, errMsg, response);
            }
        });
    }

    public native void nativeInMeetingForwardToChat(long handle, byte[] requestData, Common_string_arrayB_Callback callback);
    /**
     * Nothing is parsed here: native's raw response bytes go straight to stlCallback, which must
     * be non-null. The wrapper's onResult declares InvalidProtocolBufferNanoException, so parsing
     * done inside the caller's callback can propagate it.
     */
    public void InMeetingForwardToChat(IlinkvoipMt.ILMeetingShareReq iLMeetingShareReq, Common_string_arrayB_Callback stlCallback) {
        final byte[] requestData = MessageNano.toByteArray(iLMeetingShareReq);
        final Common_string_arrayB_Callback stlObs = stlCallback;

        nativeInMeetingForwardToChat(mNativeHandle, requestData, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] responseData) throws InvalidProtocolBufferNanoException {
                stlObs.onResult(errorCode, errMsg, responseData);
            }
        });
    }

    /**
     * Fire-and-forget: the serialized request goes to native with no callback and no result.
     */
    public void ReportAction(IlinkvoipMt.UserActionReportReq req) {
        byte[] requestData = MessageNano.toByteArray(req);
        this.nativeReportAction(this.mNativeHandle, requestData);
    }

    public interface ICreateFastMeetingCallback {
        void onResult(int errorCode, String errorMsg, long meetingPtr);
    }
    public native void nativeCreateFastMeeting(long handle, Conversation conv, String nickname, int conftype, ICommonStringLongCallback context);

    /**
     * Unlike the byte-based requests, the Conversation object itself is handed to native. The long
     * native returns is forwarded as meetingPtr and logged as ptrAddr, and a null callback is
     * skipped after logging.
     */
    public void CreateFastMeeting(Conversation conversation, String nickname, int confType, ICreateFastMeetingCallback callback) {
        this.nativeCreateFastMeeting(this.mNativeHandle, conversation, nickname, confType,
                (errorCode, errorMsg, meetingPtr) -> {
                    Logger3.info(TAG, "[CreateFastMeeting]", " errorCode: " + errorCode, "errorMsg:" + errorMsg,
                            "ptrAddr:" + meetingPtr);
                    if (callback != null) callback.onResult(errorCode, errorMsg, meetingPtr);
                });


    }

    /**
     * Returns native's cached bytes for the conversation unparsed, so the caller decodes them.
     */
    public byte[] GetCachedVoipCardInfo(long conversationId) {
        return nativeGetCachedVoipCardInfo(mNativeHandle, conversationId);
    }

    public native void nativeRefreshVoipCardInfo(long handle, byte[] reqData, Message msg, boolean fetchall);
    /**
     * Serializes req and hands it to native together with msg and fetchall. The method takes no
     * callback and returns nothing.
     */
    public void RefreshVoipCardInfo(IlinkvoipMt.RefreshILVoipCardReq req, Message msg, boolean fetchall) {
        byte[] requestData = MessageNano.toByteArray(req);
        this.nativeRefreshVoipCardInfo(this.mNativeHandle, requestData, msg, fetchall);
    }

    public native byte[] nativeGetCachedVoipCardInfo(long handle, long conversationId);

    public native  void nativeReportAction(long handle, byte[] data);

    private native void nativeClearRecoveryMeeting(long handle);
    public void ClearRecoveryMeeting() {
        this.nativeClearRecoveryMeeting(this.mNativeHandle);
    }

    public native boolean nativeCanStartMeeting(long handle);
    public boolean CanStartMeeting() {
        return this.nativeCanStartMeeting(this.mNativeHandle);
    }

    public native void nativeCreateMeeting(long handle, byte[] request, ICommonStringLongCallback callback);
    /**
     * Unlike the other request methods, serialization and the native call sit inside a try. An
     * Exception thrown synchronously there is reported to the callback as errorCode -1, an empty
     * message and 0, without reaching native.
     */
    public void CreateMeeting(TencentMeetingProtocol.CreateTxhyMeetingReq req, ICreateFastMeetingCallback callback) {

        try {
            byte[] requestData = MessageNano.toByteArray(req);
            this.nativeCreateMeeting(this.mNativeHandle, requestData,
                    (errorCode, errorMsg, context) -> {
                        Logger3.info(TAG, "[CreateMeeting]", " errorCode: " + errorCode, "errorMsg:" + errorMsg,
                                "ptrAddr:" + context);
                        if (callback != null) callback.onResult(errorCode, errorMsg, context);
                    });
        } catch (Exception e) {
            Logger3.error(TAG, "CreateMeeting error", e.toString());
            if (callback != null) callback.onResult(-1, "", 0);
        }
    }

    public interface ILeaveMeetingCallback {
        void onResult(int errCode, String errMsg, IlinkvoipMt.LeaveMeetingRsp response);
    }
    public native void nativeLeaveMeeting(long handle, long meetingId, byte[] request, Common_string_arrayB_Callback callback);
    /**
     * The parsing callback is built before the native call. meetingId travels as a separate
     * argument from the serialized request, and the log records only whether the response parsed.
     */
    public void LeaveMeeting(long meetingId, IlinkvoipMt.LeaveMeetingReq request, ILeaveMeetingCallback stlCallback) {
        final Common_string_arrayB_Callback stlObs;
        final byte[] requestData = MessageNano.toByteArray(request);

        stlObs = new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] responseData) {
                IlinkvoipMt.LeaveMeetingRsp response = null;
                try {
                    response = IlinkvoipMt.LeaveMeetingRsp.parseFrom(responseData);
                } catch (Exception e) {
                    Logger3.error(TAG, "LeaveMeeting", e);
                }
                Logger3.info(TAG, "LeaveMeeting"
                        , "errorCode", errCode
                        , "errMsg", errMsg
                        , "rsp:", (response == null) ? false : true
                );
                if (stlCallback != null) stlCallback.onResult(errCode, errMsg, response);
            }
        };

        nativeLeaveMeeting(mNativeHandle, meetingId, requestData, stlObs);
    }

    public native boolean  nativeIsInMeeting(long handle, long context1, String context2, boolean context3);
    /**
     * A synchronous query: the three arguments go to native unchanged and native's boolean is
     * returned directly.
     */
    public boolean IsInMeeting(long context1, String context2, boolean context3) {
        return nativeIsInMeeting(mNativeHandle, context1, context2, context3);
    }

    // native 朝上抛的数据和接口
    public abstract class ILinkMtServiceObserverInternal extends NativeHandleHolder implements ILinkMtServiceObserver {
        /**
         * The private constructor limits instantiation to this outer class, which creates the one
         * anonymous subclass in addILnkMtServiceObserver. Being an inner class, each instance
         * keeps IlinkMtService.this, which its forwarding methods call.
         */
        private ILinkMtServiceObserverInternal() {
        }
    }

    /**
     * Loads ilink2 before ilink_network, and skips both once isLoadedSo is set. A Throwable is
     * logged, not rethrown, so callers get no failure signal from this method.
     */
    public void checkAndInitSdk() {
        try {
            if (!isLoadedSo) {
                SoLoadProxy.loadLibrary("ilink2");
                SoLoadProxy.loadLibrary("ilink_network");
                isLoadedSo = true;
            }
        } catch (Throwable e) {
            Logger3.error(TAG, "checkAndInitSdk", e);
        }
    }

    @Override
    public void finalize() {
        // The nonzero check makes a second finalize do nothing, because the handle is zeroed at
        // the end of the first.
        if (mNativeHandle != 0) {
            if (mInternalObserver != null) {
                try {
                    // mInternalObserver is nulled only if Free returns normally. The handle below
                    // is zeroed either way.
                    mInternalObserver.Free(75);
                    mInternalObserver = null;
                } catch (Throwable throwable) {
                    Logger3.critical(TAG, "IlinkMtService.finalize", throwable);
                }
            }

            mNativeHandle = 0;
        }
    }

    public void addILnkMtServiceObserver(ILinkMtServiceObserver obs) {

        // Only the first add, or the first after the last remove, builds and registers the bridge.
        // Later adds reuse it.
        if (mInternalObserver == null) {
            mInternalObserver = new ILinkMtServiceObserverInternal() {
                @Override
                public void OnMeetingStateChanged(int meetingStateType) {
                    // Each override passes its own method name as the string, followed by its
                    // arguments in order. A renamed or reordered method must change that string
                    // and argument list to match.
                    IlinkMtService.this.Notify("OnMeetingStateChanged", meetingStateType);
                }

                @Override
                public void OnRcvIncomingCall(long conversationId, byte[] IncomingCallNotifyRsp) {
                    IlinkMtService.this.Notify("OnRcvIncomingCall", conversationId, IncomingCallNotifyRsp);
                }

                @Override
                public void OnRcvMultiHandled(byte[] response, boolean fromupdate) {
                    IlinkMtService.this.Notify("OnRcvMultiHandled", response, fromupdate);
                }

                @Override
                public void OnRcvExitMeeting(long meetingId, long reason, String msg) {
                    IlinkMtService.this.Notify("OnRcvExitMeeting", meetingId, reason, msg);
                }

                @Override
                public void OnRcvMissCall(byte[] MissCallNotifyRsp) {
                    IlinkMtService.this.Notify("OnRcvMissCall", MissCallNotifyRsp);
                }

                @Override
                public void OnPersonalMeetingSettingChange() {
                    IlinkMtService.this.Notify("OnPersonalMeetingSettingChange");
                }

                @Override
                public void OnVoipCardUpdate(long convId) {
                    IlinkMtService.this.Notify("OnVoipCardUpdate", convId);
                }

                @Override
                public void OnVoipRoomBannerUpdate(long role, byte[][] data) {
                    IlinkMtService.this.Notify("OnVoipRoomBannerUpdate", role, data);
                }

                @Override
                public void OnRecoveryMeeting(byte[] request, long role, boolean isDialing) {
                    IlinkMtService.this.Notify("OnRecoveryMeeting", request, role, isDialing);
                }
            };

            // Registration happens only here, right after creation, so this path hands native at
            // most one bridge per creation.
            nativeAddObserver(mNativeHandle, mInternalObserver);
        }

        // Removing obs before adding it means re-adding an observer that is already listed does
        // not register it twice.
        mOutObservers.removeObserver(obs);
        mOutObservers.addObserver(obs);
    }

    /**
     * Native events from a stale instance, for example after the current profile's service has
     * been replaced, are dropped with a warning. Unlike getService, the lookup below is not
     * wrapped in a try, so its exceptions propagate to the native caller.
     */
    public void Notify(String cb_method, Object... args) {
        if (mOutObservers == null) {
            return ;
        }

        // 防止从旧的callback调用过来

        IlinkMtService curr_service = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getILinkMtService();
        // This is a reference comparison: the event is delivered only when this exact object is
        // the service manager's current ILinkMtService.
        if (this != curr_service) {
            Logger3.warn(TAG, "Notify ignore non-curr service, MUST unique callback! curr=", curr_service, " old=", this);
            return;
        }

        mOutObservers.Notify(cb_method, args);
    }

    private native void nativeAddObserver(long handle, ILinkMtServiceObserverInternal obs);
    private native void nativeRemoveObserver(long handle, ILinkMtServiceObserverInternal obs);

    /**
     * A null obs is ignored. Removal and the emptiness check run under the list's lock. When the
     * last observer leaves, the bridge is unregistered from native and cleared, so the next add
     * creates and registers a fresh one.
     */
    public void removeILinkMtServiceObserver(ILinkMtServiceObserver obs) {
        if (obs != null) {
            synchronized(mOutObservers) {
                mOutObservers.removeObserver(obs);
                if (mOutObservers.isEmpty()) {
                    if (mInternalObserver != null) {
                        nativeRemoveObserver(mNativeHandle, mInternalObserver);
                        mInternalObserver = null;
                    }
                }
            }

        }
    }

    /**
     * Unregisters the bridge from native without clearing mInternalObserver or touching the
     * external observer list.
     */
    public void removeInternalObserver() {
        if (mInternalObserver != null) {
            nativeRemoveObserver(mNativeHandle, mInternalObserver);
        }
    }
}
