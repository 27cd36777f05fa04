/*
 * Connects Java callers to a native-backed service through the handle stored in mNativeHandle.
 * Most methods serialize a nano protobuf request with MessageNano.toByteArray, pass the bytes and
 * the handle to a native method, and either return a synchronous native result or send the
 * asynchronous native reply on to the caller's callback. Replies reach callers in one of three
 * ways: raw bytes handed straight through; bytes parsed only when the code is 0 and data is
 * non-null; or bytes always parsed, with any failure turned into null and the outcome logged
 * through Logger3. getService fetches the current profile's instance, and finalize zeroes the
 * handle.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonBooleanCallback;
import com.tencent.wework.foundation.callback.ICommonLongPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataLongCallback;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.IConversationListCallback;
import com.tencent.wework.foundation.callback.IEmergencyGetSendRangeCallback;
import com.tencent.wework.foundation.callback.IGetChainRoomListByPageCallback;
import com.tencent.wework.foundation.callback.IGetRecommendB2BRspCallback;
import com.tencent.wework.foundation.callback.IGetUserByIdCallback2;
import com.tencent.wework.foundation.callback.IModifyUserStatusInfoCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.Department;
import com.tencent.wework.foundation.model.User;
import com.tencent.wework.foundation.model.pb.B2BCgi;
import com.tencent.wework.foundation.model.pb.WwCustomer;

import unnamed.Logger3;

public class B2BService extends NativeHandleHolder {
    /**
     * Log tag passed to Logger3 by getService, GetCorpBannerList and every callback adapter that
     * logs the outcome of a reply.
     */
    public static final String TAG = "B2BService";

    /**
     * Result type for AddChainCorpRange. The adapter parses the reply whatever the code is, so the
     * response can be present alongside a nonzero code. It is null only when parsing threw.
     */
    public interface AddChainCorpRangeCallback {
        void onResult(int i, String str, B2BCgi.AddChainCorpRangeRsp addChainCorpRangeRsp);
    }

    /**
     * Result type for AddChainFilter, filled by an adapter that parses first, logs the outcome and
     * only then calls onResult. The int code must be checked on its own, because a response object
     * does not mean success.
     */
    public interface AddChainFilterCallback {
        void onResult(int i, String str, B2BCgi.AddChainFilterRsp addChainFilterRsp);
    }

    /**
     * Result type for AddChainParty. The response is parsed from whatever bytes the native reply
     * carried and is null when parsing threw.
     */
    public interface AddChainPartyCallback {
        void onResult(int i, String str, B2BCgi.AddChainPartyResp addChainPartyResp);
    }

    /**
     * Result type for BatchUpdateChainParty. It receives the native code, the message and a parsed
     * BatchUpdateChainPartyResp, or null if the bytes could not be parsed.
     */
    public interface BatchUpdateChainPartyCallback {
        void onResult(int i, String str, B2BCgi.BatchUpdateChainPartyResp batchUpdateChainPartyResp);
    }

    /**
     * Result type for ClickLeadInviteChain. Its response follows the parse-always rule: present
     * whenever the bytes parse, whatever the code.
     */
    public interface ClickLeadInviteChainCallback {
        void onResult(int i, String str, B2BCgi.ClickLeadInviteChainRsp clickLeadInviteChainRsp);
    }

    /**
     * Result type for CreateCorpChain. The code, message and parsed CreateCorpChainResp arrive
     * together once per native reply, after the outcome has been logged.
     */
    public interface CreateCorpChainCallback {
        void onResult(int i, String str, B2BCgi.CreateCorpChainResp createCorpChainResp);
    }

    /**
     * Result type for DelChainCorpRange. The response is null only when parsing the reply bytes
     * threw.
     */
    public interface DelChainCorpRangeCallback {
        void onResult(int i, String str, B2BCgi.DelChainCorpRangeRsp delChainCorpRangeRsp);
    }

    /**
     * Result type for DelChainFilter. The code is the native int code and is passed unchanged, as
     * is the message.
     */
    public interface DelChainFilterCallback {
        void onResult(int i, String str, B2BCgi.DelChainFilterRsp delChainFilterRsp);
    }

    /**
     * Result type for DeleteChainParty. The response is parsed regardless of the code, so callers
     * decide success from the int alone.
     */
    public interface DeleteChainPartyCallback {
        void onResult(int i, String str, B2BCgi.DeleteChainPartyResp deleteChainPartyResp);
    }

    /**
     * Result type for DismissCorpChain. It is invoked on whatever thread the native layer uses for
     * the reply, since the adapter does not switch threads.
     */
    public interface DismissCorpChainCallback {
        void onResult(int i, String str, B2BCgi.DismissCorpChainResp dismissCorpChainResp);
    }

    /**
     * Result type for GetChainCorpRange. Its GetChainCorpRangeRsp is null when the reply bytes
     * fail to parse.
     */
    public interface GetChainCorpRangeCallback {
        void onResult(int i, String str, B2BCgi.GetChainCorpRangeRsp getChainCorpRangeRsp);
    }

    /**
     * Result type for GetChainFilter. The response is parsed whatever the code and is null only on
     * a parse exception.
     */
    public interface GetChainFilterCallback {
        void onResult(int i, String str, B2BCgi.GetChainFilterRsp getChainFilterRsp);
    }

    /**
     * Result type for both GetChainMetaInfo and GetChainMetaInfoCacheFirst. The long-callback
     * overload of GetChainMetaInfo also adapts itself to this interface.
     */
    public interface GetChainMetaInfoCallback {
        void onResult(int i, String str, B2BCgi.GetChainMetaInfoResp getChainMetaInfoResp);
    }

    /**
     * Result type for GetChainShareLink. The code and message come straight from native, and the
     * response comes from parsing the reply bytes.
     */
    public interface GetChainShareLinkCallback {
        void onResult(int i, String str, B2BCgi.GetChainShareLinkRsp getChainShareLinkRsp);
    }

    /**
     * Result type for GetChainSharePic. The response is null only when parsing failed, never
     * merely because the code is nonzero.
     */
    public interface GetChainSharePicCallback {
        void onResult(int i, String str, B2BCgi.GetChainSharePicRsp getChainSharePicRsp);
    }

    /**
     * Result type for GetChatStat. It receives the parsed GetChatStatRsp, or null on a parse
     * failure, after the outcome is logged.
     */
    public interface GetChatStatCallback {
        void onResult(int i, String str, B2BCgi.GetChatStatRsp getChatStatRsp);
    }

    /**
     * Result type for InviteFriendJoinChain. The reply is parsed from bytes even though the
     * request also carried text and a User array.
     */
    public interface InviteFriendJoinChainCallback {
        void onResult(int i, String str, B2BCgi.InviteFriendJoinChainRsp inviteFriendJoinChainRsp);
    }

    /**
     * Result type for KickOffCorpChain. It follows the same parse-always, null-on-failure rule as
     * the other named result interfaces.
     */
    public interface KickOffCorpChainCallback {
        void onResult(int i, String str, B2BCgi.KickOffCorpChainResp kickOffCorpChainResp);
    }

    /**
     * Result type for ModChainFilter. The response is present whenever the reply bytes parse,
     * whatever the code.
     */
    public interface ModChainFilterCallback {
        void onResult(int i, String str, B2BCgi.ModChainFilterRsp modChainFilterRsp);
    }

    /**
     * Result type for ModifyChainMetaInfo. The int code is the only reliable success signal.
     */
    public interface ModifyChainMetaInfoCallback {
        void onResult(int i, String str, B2BCgi.ModifyChainMetaInfoResp modifyChainMetaInfoResp);
    }

    /**
     * Result type for QuitChainCorpRange. Its QuitChainCorpRangeResp is null only when parsing
     * threw.
     */
    public interface QuitChainCorpRangeCallback {
        void onResult(int i, String str, B2BCgi.QuitChainCorpRangeResp quitChainCorpRangeResp);
    }

    /**
     * Result type for QuitCorpChain. The code, message and parsed response come from a single
     * native reply.
     */
    public interface QuitCorpChainCallback {
        void onResult(int i, String str, B2BCgi.QuitCorpChainResp quitCorpChainResp);
    }

    /**
     * Result type for SendSingleInviteMessage. The response is parsed whatever the code, and a
     * parse exception yields null.
     */
    public interface SendSingleInviteMessageCallback {
        void onResult(int i, String str, B2BCgi.SendSingleInviteMessageRsp sendSingleInviteMessageRsp);
    }

    private native void nativeB2BRecommendFriendCalcReq(long handle, long id, ICommonResultCallback iCommonResultCallback);

    /**
     * Each native method takes the handle first. The wrappers below always pass
     * this.mNativeHandle, then the serialized request bytes, then the callback the native side
     * replies on.
     */
    private native void nativeCancelShareChainApp(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeCheckOutB2bRoomAdmin(long handle, byte[] data, ICommonPbDataCallback iCommonPbDataCallback);

    /**
     * Takes only the handle and an id, with no callback or return value, so ClearInvite gives the
     * caller no outcome.
     */
    private native void nativeClearInvite(long handle, long id);

    private native void nativeFetchChainCorpCanJoin(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    /**
     * Replies with Conversation objects through IConversationListCallback, so FetchChainRoomList
     * needs no Java-side parsing.
     */
    private native void nativeFetchChainRoomList(long handle, byte[] data, IConversationListCallback iConversationListCallback);

    private native void nativeFetchChainUpgradeWxRoom(long handle, byte[] data, ICommonPbDataCallback iCommonPbDataCallback);

    /**
     * Takes no request bytes, only the handle and the callback that FetchCorpBannerList wraps.
     */
    private native void nativeFetchCorpBannerList(long handle, Common_string_arrayB_Callback common_string_arrayB_Callback);

    private native void nativeFetchExternalRoomUnJoinInfo(long handle, byte[] data, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeFetchPersonalBannerList(long handle, Common_string_arrayB_Callback common_string_arrayB_Callback);

    /**
     * Synchronous: returns Conversation objects built on the native side, which
     * GetCachedUnLinkConvList returns as they are.
     */
    private native Conversation[] nativeGetCachedUnLinkConvList(long handle);

    /**
     * Takes an int after the request bytes. getCanJoinUserOrDepartment passes its int argument
     * through unchanged.
     */
    private native void nativeGetCanJoinUserOrDepartment(long handle, byte[] data, int i, IEmergencyGetSendRangeCallback iEmergencyGetSendRangeCallback);

    private native void nativeGetCanShareAppList(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeGetChainAdminList(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeGetChainAppPermit(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    /**
     * Synchronous: returns serialized CanJoinItems bytes, which getChainCorpCanJoin parses.
     */
    private native byte[] nativeGetChainCorpCanJoin(long handle);

    private native void nativeGetChainRecommendColleague(long handle, byte[] data, IGetUserByIdCallback2 iGetUserByIdCallback2);

    private native void nativeGetChainRoomDataCount(long handle, byte[] data, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeGetChainRoomListByPage(long handle, byte[] data, IGetChainRoomListByPageCallback iGetChainRoomListByPageCallback);

    private native void nativeGetChainShareSubCorpApp(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeGetChainSimpleInfoList(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeGetChainSubAppPermit(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    /**
     * Synchronous: returns the bytes that GetCorpBannerList parses into a RightBannerList.
     */
    private native byte[] nativeGetCorpBannerList(long handle);

    private native void nativeGetCorpChainGlobalSetting(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeGetHaveShareAppList(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    /**
     * Takes a Department model object directly instead of serialized bytes.
     */
    private native void nativeGetHostUsersInB2B(long handle, Department department, IGetUserByIdCallback2 iGetUserByIdCallback2);

    /**
     * Synchronous: returns bytes that GetPersonalBannerList hands back without parsing.
     */
    private native byte[] nativeGetPersonalBannerList(long handle);

    private native void nativeGetRecommendB2BFriendReq(long handle, byte[] data, IGetRecommendB2BRspCallback iGetRecommendB2BRspCallback);

    /**
     * The argument order is two ids, text, a User array and a flag. InviteUsersToChain keeps that
     * order exactly, so the two ids must not be swapped by callers.
     */
    private native void nativeInviteUsersToChain(long handle, long firstId, long secondId, String text, User[] users, boolean flag, IModifyUserStatusInfoCallback iModifyUserStatusInfoCallback);

    /**
     * Synchronous yes/no for an id and a User, returned unchanged by isUserInvited.
     */
    private native boolean nativeIsUserInvited(long handle, long id, User user);

    private native void nativeJoinChain(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeLinkRoomWithChain(long handle, byte[] data, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeModChainAdminList(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeModChainAppConfig(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeModifyChainCorpCanJoin(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeOperateCorpBannerList(long handle, byte[] data, ICommonStringCallback iCommonStringCallback);

    private native void nativeOperatePersonalBannerList(long handle, byte[] data, ICommonStringCallback iCommonStringCallback);

    private native void nativeReShareChainApp(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeRejectShareChainApp(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeReportClickSkipButton(long handle, byte[] data, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeSendInviteCorpJoinB2b(long handle, byte[] data, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeSetCorpChainGlobalSetting(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    private native void nativeShareChainApp(long handle, byte[] data, ICommonLongPbDataCallback iCommonLongPbDataCallback);

    /**
     * Takes User and Department arrays rather than serialized bytes, and replies on the same
     * callback type as nativeGetCanJoinUserOrDepartment.
     */
    private native void nativeSortCanJoinItems(long handle, User[] users, Department[] departments, IEmergencyGetSendRangeCallback iEmergencyGetSendRangeCallback);

    private native void nativeSyncGroupListRealDataWithCallback(long handle, long id, ICommonBooleanCallback iCommonBooleanCallback);

    private native void nativeSyncGroupListWithCallback(long handle, ICommonBooleanCallback iCommonBooleanCallback);

    private native void nativeTriggerFirstUseChain(long handle, byte[] data, ICommonPbDataCallback iCommonPbDataCallback);

    private native void nativeUpgradeChainRoom(long handle, byte[] data, ICommonPbDataCallback iCommonPbDataCallback);

    /**
     * The public natives can be called from other classes without the wrappers. Such a caller must
     * supply mNativeHandle itself and parse the reply bytes, and it skips the logging the wrappers
     * add.
     */
    public native void nativeAddChainCorpRange(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeAddChainFilter(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeAddChainParty(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeBatchUpdateChainParty(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    /**
     * Takes only the handle; ClearLeadInvite forwards to it with no id, unlike
     * nativeMarkLeadInvite.
     */
    public native void nativeClearLeadInvite(long handle);

    public native void nativeClickLeadInviteChain(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeCreateCorpChain(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeDelChainCorpRange(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeDelChainFilter(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeDeleteChainParty(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeDismissCorpChain(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    /**
     * Synchronous: returns serialized GetExternalRoomUnJoinInfoRsp bytes for an id, which
     * GetCachedUnjoinInfo parses.
     */
    public native byte[] nativeGetCachedUnjoinInfo(long handle, long id);

    public native void nativeGetChainCorpRange(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeGetChainFilter(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeGetChainMetaInfo(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    /**
     * Takes a plain id instead of serialized request bytes, and replies in the same byte form as
     * nativeGetChainMetaInfo.
     */
    public native void nativeGetChainMetaInfoCacheFirst(long handle, long id, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeGetChainShareLink(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeGetChainSharePic(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeGetChatStat(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    /**
     * Sends text and a User array next to the serialized request. InviteFriendJoinChain passes
     * both unmodified.
     */
    public native void nativeInviteFriendJoinChain(long handle, byte[] data, String text, User[] users, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeKickOffCorpChain(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeMarkLeadInvite(long handle, long id);

    public native void nativeModChainFilter(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeModifyChainMetaInfo(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeQuitChainCorpRange(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeQuitCorpChain(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    public native void nativeSendSingleInviteMessage(long handle, byte[] data, Common_string_arrayB_Callback common_string_arrayB_Callback);

    /**
     * Synchronous boolean for an id, returned as is by ShouldSendLeadInvite.
     */
    public native boolean nativeShouldSendLeadInvite(long handle, long id);

    /**
     * Stores the handle that every wrapper passes as the first native argument. No check is made,
     * so a 0 handle is forwarded to native code as given.
     */
    public B2BService(long handle) {
        this.mNativeHandle = handle;
    }

    @Override
    public void finalize() {
        // Zeroes the stored handle when the garbage collector finalizes the object. Nothing on the
        // native side is released by this method.
        this.mNativeHandle = 0L;
    }

    /**
     * Fetches the instance held by the current profile's service manager, reached through
     * Application, the profile manager and the current profile in turn. Any Throwable on the way,
     * for example a NullPointerException when one step returns null, is logged and turns into a
     * null result, so callers must null-check.
     */
    public static B2BService getService() {
        B2BService b2BService = null;
        try {
            // Assigning from the last call in the chain means the variable is set only when every
            // step has succeeded.
            b2BService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getB2BService();
            return b2BService;
        } catch (Throwable t) {
            Logger3.s(TAG, "B2BService.getService", t);
            // Reached only after a throw. Because the assignment comes last, b2BService is still
            // null here.
            return b2BService;
        }
    }

    /**
     * Asynchronous request whose reply carries a long code. Bytes are parsed into
     * GetChainCorpCanJoinRsp only on code 0, unlike the synchronous getChainCorpCanJoin, which
     * reads CanJoinItems.
     */
    public void fetchChainCorpCanJoin(B2BCgi.GetChainCorpCanJoinReq getChainCorpCanJoinReq, final ICommonPbParsedDataLongCallback<B2BCgi.GetChainCorpCanJoinRsp> iCommonPbParsedDataLongCallback) {
        nativeFetchChainCorpCanJoin(this.mNativeHandle, MessageNano.toByteArray(getChainCorpCanJoinReq), new ICommonLongPbDataCallback() {
            @Override
            public void onResult(long errorCode, String str, byte[] data) {
                B2BCgi.GetChainCorpCanJoinRsp getChainCorpCanJoinRsp = null;
                // Zero means success, and only then are the bytes parsed. Example: code 0 with
                // null data calls onResult(0, str, null), which looks the same as a parse failure,
                // so a null response alone does not mean an error.
                if (errorCode == 0) {
                    if (data != null) {
                        try {
                            getChainCorpCanJoinRsp = B2BCgi.GetChainCorpCanJoinRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            // A malformed reply is only printed. The caller still receives code 0,
                            // but with a null response.
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataLongCallback.onResult(errorCode, str, getChainCorpCanJoinRsp);
                    return;
                }
                // For any nonzero code, for example -1, the response is forced to null even if
                // bytes arrived, and the caller gets the code and message unchanged.
                iCommonPbParsedDataLongCallback.onResult(errorCode, str, null);
            }
        });
    }

    /**
     * Same gated parsing as fetchChainCorpCanJoin, producing BatchGetChainSimpleInfoRsp. The
     * callback is used without a null check, so it must be non-null when the reply arrives.
     */
    public void GetChainSimpleInfoList(B2BCgi.BatchGetChainSimpleInfoReq batchGetChainSimpleInfoReq, final ICommonPbParsedDataLongCallback<B2BCgi.BatchGetChainSimpleInfoRsp> iCommonPbParsedDataLongCallback) {
        nativeGetChainSimpleInfoList(this.mNativeHandle, MessageNano.toByteArray(batchGetChainSimpleInfoReq), new ICommonLongPbDataCallback() {
            @Override
            public void onResult(long errorCode, String str, byte[] data) {
                B2BCgi.BatchGetChainSimpleInfoRsp batchGetChainSimpleInfoRsp = null;
                // Parsing is skipped for a nonzero long code. The null response then tells callers
                // to read the message instead.
                if (errorCode == 0) {
                    if (data != null) {
                        try {
                            batchGetChainSimpleInfoRsp = B2BCgi.BatchGetChainSimpleInfoRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            // Only InvalidProtocolBufferNanoException is caught here. The callback
                            // still runs afterwards, with a null response.
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataLongCallback.onResult(errorCode, str, batchGetChainSimpleInfoRsp);
                    return;
                }
                iCommonPbParsedDataLongCallback.onResult(errorCode, str, null);
            }
        });
    }

    /**
     * Passes the serialized CanJoinItems and the int straight to native code. The reply is
     * delivered to the caller's callback with no Java-side handling.
     */
    public void getCanJoinUserOrDepartment(B2BCgi.CanJoinItems canJoinItems, int i, IEmergencyGetSendRangeCallback iEmergencyGetSendRangeCallback) {
        nativeGetCanJoinUserOrDepartment(this.mNativeHandle, MessageNano.toByteArray(canJoinItems), i, iEmergencyGetSendRangeCallback);
    }

    /**
     * Reads the can-join items synchronously from native code. Any exception while parsing the
     * returned bytes gives null, so null covers both a missing and an unreadable result.
     */
    public B2BCgi.CanJoinItems getChainCorpCanJoin() {
        try {
            return B2BCgi.CanJoinItems.parseFrom(nativeGetChainCorpCanJoin(this.mNativeHandle));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Hands the model arrays to native code unchanged. The sorted result comes back only through
     * the callback.
     */
    public void sortCanJoinItems(User[] users, Department[] departments, IEmergencyGetSendRangeCallback iEmergencyGetSendRangeCallback) {
        nativeSortCanJoinItems(this.mNativeHandle, users, departments, iEmergencyGetSendRangeCallback);
    }

    /**
     * Modifies the chain admin list. ModChainAdminListRsp is parsed only when the long code is 0
     * and bytes are present; otherwise the response is null.
     */
    public void ModChainAdminList(B2BCgi.ModChainAdminListReq modChainAdminListReq, final ICommonPbParsedDataLongCallback<B2BCgi.ModChainAdminListRsp> iCommonPbParsedDataLongCallback) {
        nativeModChainAdminList(this.mNativeHandle, MessageNano.toByteArray(modChainAdminListReq), new ICommonLongPbDataCallback() {
            @Override
            public void onResult(long errorCode, String str, byte[] data) {
                B2BCgi.ModChainAdminListRsp modChainAdminListRsp = null;
                // Success gating: for a nonzero code the parse is skipped and null is sent on.
                if (errorCode == 0) {
                    if (data != null) {
                        try {
                            modChainAdminListRsp = B2BCgi.ModChainAdminListRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataLongCallback.onResult(errorCode, str, modChainAdminListRsp);
                    return;
                }
                iCommonPbParsedDataLongCallback.onResult(errorCode, str, null);
            }
        });
    }

    /**
     * Pass-through: the caller's ICommonLongPbDataCallback receives the raw native bytes and must
     * parse them itself.
     */
    public void ModChainAppConfig(B2BCgi.ModChainAppConfigReq modChainAppConfigReq, ICommonLongPbDataCallback iCommonLongPbDataCallback) {
        nativeModChainAppConfig(this.mNativeHandle, MessageNano.toByteArray(modChainAppConfigReq), iCommonLongPbDataCallback);
    }

    /**
     * Pass-through to native code. Paging fields travel inside the serialized request, and results
     * come back on IGetChainRoomListByPageCallback untouched.
     */
    public void GetChainRoomListByPage(B2BCgi.GetChainRoomByPageReq getChainRoomByPageReq, IGetChainRoomListByPageCallback iGetChainRoomListByPageCallback) {
        nativeGetChainRoomListByPage(this.mNativeHandle, MessageNano.toByteArray(getChainRoomByPageReq), iGetChainRoomListByPageCallback);
    }

    /**
     * Joins through the native layer. JoinChainRsp is parsed only for code 0 with non-null data,
     * so a successful join with an empty reply still yields a null response.
     */
    public void JoinChain(B2BCgi.JoinChainReq joinChainReq, final ICommonPbParsedDataLongCallback<B2BCgi.JoinChainRsp> iCommonPbParsedDataLongCallback) {
        nativeJoinChain(this.mNativeHandle, MessageNano.toByteArray(joinChainReq), new ICommonLongPbDataCallback() {
            @Override
            public void onResult(long errorCode, String str, byte[] data) {
                B2BCgi.JoinChainRsp joinChainRsp = null;
                // A nonzero long code bypasses parsing, and the caller then sees (code, str,
                // null).
                if (errorCode == 0) {
                    if (data != null) {
                        try {
                            joinChainRsp = B2BCgi.JoinChainRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataLongCallback.onResult(errorCode, str, joinChainRsp);
                    return;
                }
                iCommonPbParsedDataLongCallback.onResult(errorCode, str, null);
            }
        });
    }

    /**
     * Uses an int-coded native callback rather than a long one, and hands on an
     * ICommonPbParsedDataCallback. Parsing is gated on code 0 as in the long-coded wrappers.
     */
    public void UpgradeChainRoom(B2BCgi.UpgradeChainRoomReq upgradeChainRoomReq, final ICommonPbParsedDataCallback<B2BCgi.UpgradeChainRoomRsp> iCommonPbParsedDataCallback) {
        nativeUpgradeChainRoom(this.mNativeHandle, MessageNano.toByteArray(upgradeChainRoomReq), new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.UpgradeChainRoomRsp upgradeChainRoomRsp = null;
                // Example: i == 0 with valid bytes gives a parsed UpgradeChainRoomRsp, while i ==
                // 2 gives null whatever the bytes hold.
                if (i == 0) {
                    if (data != null) {
                        try {
                            upgradeChainRoomRsp = B2BCgi.UpgradeChainRoomRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            // The parse error is printed and swallowed, and the success code is
                            // still reported with a null response.
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataCallback.onResult(i, str, upgradeChainRoomRsp);
                    return;
                }
                iCommonPbParsedDataCallback.onResult(i, str, null);
            }
        });
    }

    /**
     * Queries through the native layer and parses QueryChainUpgradeWxRoomRsp only on code 0 with
     * data present. Every other outcome reaches the caller with a null response.
     */
    public void FetchChainUpgradeWxRoom(B2BCgi.QueryChainUpgradeWxRoomReq queryChainUpgradeWxRoomReq, final ICommonPbParsedDataCallback<B2BCgi.QueryChainUpgradeWxRoomRsp> iCommonPbParsedDataCallback) {
        nativeFetchChainUpgradeWxRoom(this.mNativeHandle, MessageNano.toByteArray(queryChainUpgradeWxRoomReq), new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.QueryChainUpgradeWxRoomRsp queryChainUpgradeWxRoomRsp = null;
                // The zero-code check comes before the data check, so bytes sent with an error
                // code are never parsed.
                if (i == 0) {
                    if (data != null) {
                        try {
                            queryChainUpgradeWxRoomRsp = B2BCgi.QueryChainUpgradeWxRoomRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataCallback.onResult(i, str, queryChainUpgradeWxRoomRsp);
                    return;
                }
                iCommonPbParsedDataCallback.onResult(i, str, null);
            }
        });
    }

    /**
     * Parses GetChainRoomDataCountStatisticRsp on success. The int code, not the response, is what
     * callers should test first.
     */
    public void GetChainRoomDataCount(B2BCgi.GetChainRoomDataCountStatisticReq getChainRoomDataCountStatisticReq, final ICommonPbParsedDataCallback<B2BCgi.GetChainRoomDataCountStatisticRsp> iCommonPbParsedDataCallback) {
        nativeGetChainRoomDataCount(this.mNativeHandle, MessageNano.toByteArray(getChainRoomDataCountStatisticReq), new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.GetChainRoomDataCountStatisticRsp getChainRoomDataCountStatisticRsp = null;
                // For a nonzero code the bytes are ignored and null is passed on.
                if (i == 0) {
                    if (data != null) {
                        try {
                            getChainRoomDataCountStatisticRsp = B2BCgi.GetChainRoomDataCountStatisticRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataCallback.onResult(i, str, getChainRoomDataCountStatisticRsp);
                    return;
                }
                iCommonPbParsedDataCallback.onResult(i, str, null);
            }
        });
    }

    /**
     * Forwards all arguments to native code in the same order. The reply comes on
     * IModifyUserStatusInfoCallback with no Java-side conversion.
     */
    public void InviteUsersToChain(long firstId, long secondId, String text, User[] users, boolean flag, IModifyUserStatusInfoCallback iModifyUserStatusInfoCallback) {
        nativeInviteUsersToChain(this.mNativeHandle, firstId, secondId, text, users, flag, iModifyUserStatusInfoCallback);
    }

    /**
     * Synchronous read returning whatever Conversation array the native side supplies, with no
     * copying or filtering here.
     */
    public Conversation[] GetCachedUnLinkConvList() {
        return nativeGetCachedUnLinkConvList(this.mNativeHandle);
    }

    /**
     * Asynchronous fetch of the same response type that GetCachedUnjoinInfo reads synchronously.
     * Here the bytes are parsed only on code 0 with data present.
     */
    public void FetchExternalRoomUnJoinInfo(B2BCgi.GetExternalRoomUnJoinInfoReq getExternalRoomUnJoinInfoReq, final ICommonPbParsedDataCallback<B2BCgi.GetExternalRoomUnJoinInfoRsp> iCommonPbParsedDataCallback) {
        nativeFetchExternalRoomUnJoinInfo(this.mNativeHandle, MessageNano.toByteArray(getExternalRoomUnJoinInfoReq), new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.GetExternalRoomUnJoinInfoRsp getExternalRoomUnJoinInfoRsp = null;
                // An error code skips the parse entirely, so the caller cannot see any partial
                // reply.
                if (i == 0) {
                    if (data != null) {
                        try {
                            getExternalRoomUnJoinInfoRsp = B2BCgi.GetExternalRoomUnJoinInfoRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataCallback.onResult(i, str, getExternalRoomUnJoinInfoRsp);
                    return;
                }
                iCommonPbParsedDataCallback.onResult(i, str, null);
            }
        });
    }

    /**
     * Links through the native layer. LinkRoomWithChainRsp is parsed only for code 0, and a parse
     * failure still reports code 0 with a null response.
     */
    public void LinkRoomWithChain(B2BCgi.LinkRoomWithChainReq linkRoomWithChainReq, final ICommonPbParsedDataCallback<B2BCgi.LinkRoomWithChainRsp> iCommonPbParsedDataCallback) {
        nativeLinkRoomWithChain(this.mNativeHandle, MessageNano.toByteArray(linkRoomWithChainReq), new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.LinkRoomWithChainRsp linkRoomWithChainRsp = null;
                // Nonzero codes send null without touching the bytes.
                if (i == 0) {
                    if (data != null) {
                        try {
                            linkRoomWithChainRsp = B2BCgi.LinkRoomWithChainRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataCallback.onResult(i, str, linkRoomWithChainRsp);
                    return;
                }
                iCommonPbParsedDataCallback.onResult(i, str, null);
            }
        });
    }

    /**
     * Pass-through: users come back through IGetUserByIdCallback2 directly from native code.
     */
    public void GetChainRecommendColleague(B2BCgi.GetChainRecommendColleagueReq getChainRecommendColleagueReq, IGetUserByIdCallback2 iGetUserByIdCallback2) {
        nativeGetChainRecommendColleague(this.mNativeHandle, MessageNano.toByteArray(getChainRecommendColleagueReq), iGetUserByIdCallback2);
    }

    /**
     * Requests chain metadata. Unlike the gated wrappers, the adapter always tries to parse the
     * reply and logs the outcome before calling the caller's callback.
     */
    public void GetChainMetaInfo(B2BCgi.GetChainMetaInfoReq getChainMetaInfoReq, final GetChainMetaInfoCallback getChainMetaInfoCallback) {
        // Serialized before the native call, so later changes to the request object do not affect
        // what is sent.
        final byte[] byteArray = MessageNano.toByteArray(getChainMetaInfoReq);
        nativeGetChainMetaInfo(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.GetChainMetaInfoResp getChainMetaInfoResp;
                try {
                    // Parsing happens whatever the code is, so a failed call that still returns
                    // bytes gives both a nonzero code and a response. Callers must test the code,
                    // not just whether the response is null.
                    getChainMetaInfoResp = B2BCgi.GetChainMetaInfoResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    getChainMetaInfoResp = null;
                }
                // Logs the code, the message and only whether a response was obtained, for example
                // "rsp:false" after a parse failure, and never the payload itself.
                Logger3.h(B2BService.TAG, "[GetChainMetaInfo]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (getChainMetaInfoResp != null));
                // Runs exactly once per native reply, after logging. The callback is used without
                // a null check.
                getChainMetaInfoCallback.onResult(i, str, getChainMetaInfoResp);
            }
        });
    }

    /** The same request with the code handed on as a long (the view models' callback form). */
    public void GetChainMetaInfo(B2BCgi.GetChainMetaInfoReq req, final ICommonPbParsedDataLongCallback<B2BCgi.GetChainMetaInfoResp> callback) {
        // The cast makes the lambda a GetChainMetaInfoCallback, so the int-callback overload is
        // chosen instead of this method calling itself. The int code widens to long, so 3 becomes
        // 3L.
        GetChainMetaInfo(req, (GetChainMetaInfoCallback) (code, errMsg, rsp) -> {
            // This is the only wrapper here that tolerates a null callback; the reply is then
            // dropped after the inner adapter has logged it.
            if (callback != null) {
                callback.onResult(code, errMsg, rsp);
            }
        });
    }

    /**
     * Sends only the id, not a serialized request. The reply is handled as in GetChainMetaInfo but
     * logged under its own label.
     */
    public void GetChainMetaInfoCacheFirst(long id, final GetChainMetaInfoCallback getChainMetaInfoCallback) {
        nativeGetChainMetaInfoCacheFirst(this.mNativeHandle, id, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.GetChainMetaInfoResp getChainMetaInfoResp;
                try {
                    // Parsed whatever the code is; a nonzero code with parsable bytes still
                    // produces a response.
                    getChainMetaInfoResp = B2BCgi.GetChainMetaInfoResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    getChainMetaInfoResp = null;
                }
                // The label distinguishes this log line from the one written by GetChainMetaInfo.
                Logger3.h(B2BService.TAG, "[GetChainMetaInfoCacheFirst]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (getChainMetaInfoResp != null));
                getChainMetaInfoCallback.onResult(i, str, getChainMetaInfoResp);
            }
        });
    }

    /**
     * Creates a chain from the serialized request. The reply is always parsed into
     * CreateCorpChainResp, any parse exception yields null, and the outcome is logged before the
     * callback runs.
     */
    public void CreateCorpChain(B2BCgi.CreateCorpChainReq createCorpChainReq, final CreateCorpChainCallback createCorpChainCallback) {
        final byte[] byteArray = MessageNano.toByteArray(createCorpChainReq);
        nativeCreateCorpChain(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.CreateCorpChainResp createCorpChainResp;
                try {
                    // No code check comes before parsing; a nonzero code can therefore arrive
                    // together with a parsed response.
                    createCorpChainResp = B2BCgi.CreateCorpChainResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    createCorpChainResp = null;
                }
                Logger3.h(B2BService.TAG, "[CreateCorpChain]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (createCorpChainResp != null));
                createCorpChainCallback.onResult(i, str, createCorpChainResp);
            }
        });
    }

    /**
     * Dismisses a chain. The reply is parsed into DismissCorpChainResp regardless of the code,
     * logged under "[DismissCorpChain]", and then passed to the callback.
     */
    public void DismissCorpChain(B2BCgi.DismissCorpChainReq dismissCorpChainReq, final DismissCorpChainCallback dismissCorpChainCallback) {
        final byte[] byteArray = MessageNano.toByteArray(dismissCorpChainReq);
        nativeDismissCorpChain(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.DismissCorpChainResp dismissCorpChainResp;
                try {
                    // A parse exception gives null here; the code and message still come from the
                    // native reply.
                    dismissCorpChainResp = B2BCgi.DismissCorpChainResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissCorpChainResp = null;
                }
                Logger3.h(B2BService.TAG, "[DismissCorpChain]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (dismissCorpChainResp != null));
                dismissCorpChainCallback.onResult(i, str, dismissCorpChainResp);
            }
        });
    }

    /**
     * Quits a chain through the native layer, with the same parse-always, log, then call order.
     * The response is DismissCorpChainResp's counterpart, QuitCorpChainResp.
     */
    public void QuitCorpChain(B2BCgi.QuitCorpChainReq quitCorpChainReq, final QuitCorpChainCallback quitCorpChainCallback) {
        final byte[] byteArray = MessageNano.toByteArray(quitCorpChainReq);
        nativeQuitCorpChain(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.QuitCorpChainResp quitCorpChainResp;
                try {
                    // Parsing is independent of the code, so the caller must use the int to decide
                    // success.
                    quitCorpChainResp = B2BCgi.QuitCorpChainResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    quitCorpChainResp = null;
                }
                Logger3.h(B2BService.TAG, "[QuitCorpChain]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (quitCorpChainResp != null));
                quitCorpChainCallback.onResult(i, str, quitCorpChainResp);
            }
        });
    }

    /**
     * Removes a party from a chain. The reply becomes KickOffCorpChainResp or null, and the
     * outcome is logged under "[KickOffCorpChain]".
     */
    public void KickOffCorpChain(B2BCgi.KickOffCorpChainReq kickOffCorpChainReq, final KickOffCorpChainCallback kickOffCorpChainCallback) {
        final byte[] byteArray = MessageNano.toByteArray(kickOffCorpChainReq);
        nativeKickOffCorpChain(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.KickOffCorpChainResp kickOffCorpChainResp;
                try {
                    // Any exception from parsing is printed and replaced with null before logging.
                    kickOffCorpChainResp = B2BCgi.KickOffCorpChainResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    kickOffCorpChainResp = null;
                }
                Logger3.h(B2BService.TAG, "[KickOffCorpChain]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (kickOffCorpChainResp != null));
                kickOffCorpChainCallback.onResult(i, str, kickOffCorpChainResp);
            }
        });
    }

    /**
     * Sends metadata changes. The reply is parsed into ModifyChainMetaInfoResp whatever the code
     * and logged before the callback.
     */
    public void ModifyChainMetaInfo(B2BCgi.ModifyChainMetaInfoReq modifyChainMetaInfoReq, final ModifyChainMetaInfoCallback modifyChainMetaInfoCallback) {
        final byte[] byteArray = MessageNano.toByteArray(modifyChainMetaInfoReq);
        nativeModifyChainMetaInfo(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.ModifyChainMetaInfoResp modifyChainMetaInfoResp;
                try {
                    // The response is non-null whenever the bytes parse, so its presence does not
                    // imply the change was applied.
                    modifyChainMetaInfoResp = B2BCgi.ModifyChainMetaInfoResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    modifyChainMetaInfoResp = null;
                }
                Logger3.h(B2BService.TAG, "[ModifyChainMetaInfo]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (modifyChainMetaInfoResp != null));
                modifyChainMetaInfoCallback.onResult(i, str, modifyChainMetaInfoResp);
            }
        });
    }

    /**
     * Adds a party through the native layer. AddChainPartyResp is parsed from every reply, and
     * parse failures become null.
     */
    public void AddChainParty(B2BCgi.AddChainPartyReq addChainPartyReq, final AddChainPartyCallback addChainPartyCallback) {
        final byte[] byteArray = MessageNano.toByteArray(addChainPartyReq);
        nativeAddChainParty(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.AddChainPartyResp addChainPartyResp;
                try {
                    // Parsed without checking the code; the logged "rsp:" flag records whether
                    // this succeeded.
                    addChainPartyResp = B2BCgi.AddChainPartyResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    addChainPartyResp = null;
                }
                Logger3.h(B2BService.TAG, "[AddChainParty]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (addChainPartyResp != null));
                addChainPartyCallback.onResult(i, str, addChainPartyResp);
            }
        });
    }

    /**
     * Deletes a party. The reply is parsed into DeleteChainPartyResp, logged, and passed on with
     * the native code and message.
     */
    public void DeleteChainParty(B2BCgi.DeleteChainPartyReq deleteChainPartyReq, final DeleteChainPartyCallback deleteChainPartyCallback) {
        final byte[] byteArray = MessageNano.toByteArray(deleteChainPartyReq);
        nativeDeleteChainParty(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.DeleteChainPartyResp deleteChainPartyResp;
                try {
                    // A parse failure is swallowed here and becomes a null response rather than an
                    // exception.
                    deleteChainPartyResp = B2BCgi.DeleteChainPartyResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    deleteChainPartyResp = null;
                }
                Logger3.h(B2BService.TAG, "[DeleteChainParty]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (deleteChainPartyResp != null));
                deleteChainPartyCallback.onResult(i, str, deleteChainPartyResp);
            }
        });
    }

    /**
     * Updates several parties with one serialized request. One reply is parsed and one callback
     * call is made, whatever the number of items.
     */
    public void BatchUpdateChainParty(B2BCgi.BatchUpdateChainPartyReq batchUpdateChainPartyReq, final BatchUpdateChainPartyCallback batchUpdateChainPartyCallback) {
        final byte[] byteArray = MessageNano.toByteArray(batchUpdateChainPartyReq);
        nativeBatchUpdateChainParty(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.BatchUpdateChainPartyResp batchUpdateChainPartyResp;
                try {
                    // The parse is attempted for every reply, including error codes.
                    batchUpdateChainPartyResp = B2BCgi.BatchUpdateChainPartyResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    batchUpdateChainPartyResp = null;
                }
                Logger3.h(B2BService.TAG, "[BatchUpdateChainParty]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (batchUpdateChainPartyResp != null));
                batchUpdateChainPartyCallback.onResult(i, str, batchUpdateChainPartyResp);
            }
        });
    }

    /**
     * Adds a corp range entry. AddChainCorpRangeRsp is parsed regardless of the code, with null on
     * failure, then logged.
     */
    public void AddChainCorpRange(B2BCgi.AddChainCorpRangeReq addChainCorpRangeReq, final AddChainCorpRangeCallback addChainCorpRangeCallback) {
        final byte[] byteArray = MessageNano.toByteArray(addChainCorpRangeReq);
        nativeAddChainCorpRange(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.AddChainCorpRangeRsp addChainCorpRangeRsp;
                try {
                    // A nonzero code with parsable bytes still gives the callback a response
                    // object.
                    addChainCorpRangeRsp = B2BCgi.AddChainCorpRangeRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    addChainCorpRangeRsp = null;
                }
                Logger3.h(B2BService.TAG, "[AddChainCorpRange]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (addChainCorpRangeRsp != null));
                addChainCorpRangeCallback.onResult(i, str, addChainCorpRangeRsp);
            }
        });
    }

    /**
     * Reads the corp range. The reply is parsed into GetChainCorpRangeRsp, logged under
     * "[GetChainCorpRange]", and delivered once.
     */
    public void GetChainCorpRange(B2BCgi.GetChainCorpRangeReq getChainCorpRangeReq, final GetChainCorpRangeCallback getChainCorpRangeCallback) {
        final byte[] byteArray = MessageNano.toByteArray(getChainCorpRangeReq);
        nativeGetChainCorpRange(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.GetChainCorpRangeRsp getChainCorpRangeRsp;
                try {
                    // Parsing failures give null; no retry or fallback happens here.
                    getChainCorpRangeRsp = B2BCgi.GetChainCorpRangeRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    getChainCorpRangeRsp = null;
                }
                Logger3.h(B2BService.TAG, "[GetChainCorpRange]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (getChainCorpRangeRsp != null));
                getChainCorpRangeCallback.onResult(i, str, getChainCorpRangeRsp);
            }
        });
    }

    /**
     * Deletes a corp range entry, following the same parse-always, log, then call order.
     */
    public void DelChainCorpRange(B2BCgi.DelChainCorpRangeReq delChainCorpRangeReq, final DelChainCorpRangeCallback delChainCorpRangeCallback) {
        final byte[] byteArray = MessageNano.toByteArray(delChainCorpRangeReq);
        nativeDelChainCorpRange(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.DelChainCorpRangeRsp delChainCorpRangeRsp;
                try {
                    // The response comes from whatever bytes native code sent, whatever the code.
                    delChainCorpRangeRsp = B2BCgi.DelChainCorpRangeRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    delChainCorpRangeRsp = null;
                }
                Logger3.h(B2BService.TAG, "[DelChainCorpRange]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (delChainCorpRangeRsp != null));
                delChainCorpRangeCallback.onResult(i, str, delChainCorpRangeRsp);
            }
        });
    }

    /**
     * Leaves a corp range. The reply is parsed into QuitChainCorpRangeResp, or null on failure,
     * before logging.
     */
    public void QuitChainCorpRange(B2BCgi.QuitChainCorpRangeReq quitChainCorpRangeReq, final QuitChainCorpRangeCallback quitChainCorpRangeCallback) {
        final byte[] byteArray = MessageNano.toByteArray(quitChainCorpRangeReq);
        nativeQuitChainCorpRange(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.QuitChainCorpRangeResp quitChainCorpRangeResp;
                try {
                    // Parsing is not gated on the code, so callers test the int first.
                    quitChainCorpRangeResp = B2BCgi.QuitChainCorpRangeResp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    quitChainCorpRangeResp = null;
                }
                Logger3.h(B2BService.TAG, "[QuitChainCorpRange]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (quitChainCorpRangeResp != null));
                quitChainCorpRangeCallback.onResult(i, str, quitChainCorpRangeResp);
            }
        });
    }

    /**
     * Adds a filter from the serialized request. AddChainFilterRsp is parsed from every reply and
     * logged before the callback.
     */
    public void AddChainFilter(B2BCgi.AddChainFilterReq addChainFilterReq, final AddChainFilterCallback addChainFilterCallback) {
        final byte[] byteArray = MessageNano.toByteArray(addChainFilterReq);
        nativeAddChainFilter(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.AddChainFilterRsp addChainFilterRsp;
                try {
                    // Any parse exception turns into a null response; the code and message are
                    // still passed through.
                    addChainFilterRsp = B2BCgi.AddChainFilterRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    addChainFilterRsp = null;
                }
                Logger3.h(B2BService.TAG, "[AddChainFilter]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (addChainFilterRsp != null));
                addChainFilterCallback.onResult(i, str, addChainFilterRsp);
            }
        });
    }

    /**
     * Reads filters. The reply is parsed into GetChainFilterRsp regardless of the code and logged
     * under "[GetChainFilter]".
     */
    public void GetChainFilter(B2BCgi.GetChainFilterReq getChainFilterReq, final GetChainFilterCallback getChainFilterCallback) {
        final byte[] byteArray = MessageNano.toByteArray(getChainFilterReq);
        nativeGetChainFilter(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.GetChainFilterRsp getChainFilterRsp;
                try {
                    // A null result here means parsing threw, not that there are no filters.
                    getChainFilterRsp = B2BCgi.GetChainFilterRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    getChainFilterRsp = null;
                }
                Logger3.h(B2BService.TAG, "[GetChainFilter]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (getChainFilterRsp != null));
                getChainFilterCallback.onResult(i, str, getChainFilterRsp);
            }
        });
    }

    /**
     * Deletes a filter, with the same parse-always handling and null on failure.
     */
    public void DelChainFilter(B2BCgi.DelChainFilterReq delChainFilterReq, final DelChainFilterCallback delChainFilterCallback) {
        final byte[] byteArray = MessageNano.toByteArray(delChainFilterReq);
        nativeDelChainFilter(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.DelChainFilterRsp delChainFilterRsp;
                try {
                    // Parsed before logging, so the log line shows whether a DelChainFilterRsp was
                    // obtained.
                    delChainFilterRsp = B2BCgi.DelChainFilterRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    delChainFilterRsp = null;
                }
                Logger3.h(B2BService.TAG, "[DelChainFilter]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (delChainFilterRsp != null));
                delChainFilterCallback.onResult(i, str, delChainFilterRsp);
            }
        });
    }

    /**
     * Modifies a filter. The reply becomes ModChainFilterRsp or null, is logged, and is then
     * handed to the callback.
     */
    public void ModChainFilter(B2BCgi.ModChainFilterReq modChainFilterReq, final ModChainFilterCallback modChainFilterCallback) {
        final byte[] byteArray = MessageNano.toByteArray(modChainFilterReq);
        nativeModChainFilter(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.ModChainFilterRsp modChainFilterRsp;
                try {
                    // No code check comes first; error replies with bytes still parse.
                    modChainFilterRsp = B2BCgi.ModChainFilterRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    modChainFilterRsp = null;
                }
                Logger3.h(B2BService.TAG, "[ModChainFilter]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (modChainFilterRsp != null));
                modChainFilterCallback.onResult(i, str, modChainFilterRsp);
            }
        });
    }

    /**
     * Requests a share link. The reply is parsed into GetChainShareLinkRsp whatever the code, so
     * callers check the int before reading the response.
     */
    public void GetChainShareLink(B2BCgi.GetChainShareLinkReq getChainShareLinkReq, final GetChainShareLinkCallback getChainShareLinkCallback) {
        final byte[] byteArray = MessageNano.toByteArray(getChainShareLinkReq);
        nativeGetChainShareLink(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.GetChainShareLinkRsp getChainShareLinkRsp;
                try {
                    // Parse failure yields null after printing the stack trace.
                    getChainShareLinkRsp = B2BCgi.GetChainShareLinkRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    getChainShareLinkRsp = null;
                }
                Logger3.h(B2BService.TAG, "[GetChainShareLink]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (getChainShareLinkRsp != null));
                getChainShareLinkCallback.onResult(i, str, getChainShareLinkRsp);
            }
        });
    }

    /**
     * Requests a share picture, with the parse-always, log, then call order and
     * GetChainSharePicRsp as the response.
     */
    public void GetChainSharePic(B2BCgi.GetChainSharePicReq getChainSharePicReq, final GetChainSharePicCallback getChainSharePicCallback) {
        final byte[] byteArray = MessageNano.toByteArray(getChainSharePicReq);
        nativeGetChainSharePic(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.GetChainSharePicRsp getChainSharePicRsp;
                try {
                    // The response is null only when parsing threw.
                    getChainSharePicRsp = B2BCgi.GetChainSharePicRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    getChainSharePicRsp = null;
                }
                Logger3.h(B2BService.TAG, "[GetChainSharePic]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (getChainSharePicRsp != null));
                getChainSharePicCallback.onResult(i, str, getChainSharePicRsp);
            }
        });
    }

    /**
     * Uses gated parsing: CheckOutGroupAdministratorRsp is produced only for code 0 with non-null
     * data, and every other case sends null.
     */
    public void CheckOutB2bRoomAdmin(B2BCgi.CheckOutGroupAdministratorReq checkOutGroupAdministratorReq, final ICommonPbParsedDataCallback<B2BCgi.CheckOutGroupAdministratorRsp> iCommonPbParsedDataCallback) {
        nativeCheckOutB2bRoomAdmin(this.mNativeHandle, MessageNano.toByteArray(checkOutGroupAdministratorReq), new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.CheckOutGroupAdministratorRsp checkOutGroupAdministratorRsp = null;
                // An error code skips parsing, so no partial response reaches the caller.
                if (i == 0) {
                    if (data != null) {
                        try {
                            checkOutGroupAdministratorRsp = B2BCgi.CheckOutGroupAdministratorRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataCallback.onResult(i, str, checkOutGroupAdministratorRsp);
                    return;
                }
                iCommonPbParsedDataCallback.onResult(i, str, null);
            }
        });
    }

    /**
     * Pass-through: the caller's long-coded callback receives the raw reply bytes to parse.
     */
    public void GetChainSubAppPermit(B2BCgi.GetChainSubAppPermitReq getChainSubAppPermitReq, final ICommonLongPbDataCallback iCommonLongPbDataCallback) {
        nativeGetChainSubAppPermit(this.mNativeHandle, MessageNano.toByteArray(getChainSubAppPermitReq), iCommonLongPbDataCallback);
    }

    /**
     * Pass-through like GetChainSubAppPermit, with the request serialized and the raw reply
     * forwarded.
     */
    public void GetChainAppPermit(B2BCgi.GetChainAppPermitReq getChainAppPermitReq, final ICommonLongPbDataCallback iCommonLongPbDataCallback) {
        nativeGetChainAppPermit(this.mNativeHandle, MessageNano.toByteArray(getChainAppPermitReq), iCommonLongPbDataCallback);
    }

    /**
     * Passes the Department object directly. Users come back on IGetUserByIdCallback2 from native
     * code.
     */
    public void GetHostUsersInB2B(Department department, IGetUserByIdCallback2 iGetUserByIdCallback2) {
        nativeGetHostUsersInB2B(this.mNativeHandle, department, iGetUserByIdCallback2);
    }

    /**
     * Pass-through: the caller must parse the raw bytes on a zero code.
     */
    public void CancelShareChainApp(B2BCgi.CancelShareChainAppReq cancelShareChainAppReq, final ICommonLongPbDataCallback iCommonLongPbDataCallback) {
        nativeCancelShareChainApp(this.mNativeHandle, MessageNano.toByteArray(cancelShareChainAppReq), iCommonLongPbDataCallback);
    }

    /**
     * Pass-through with no Java-side parsing of the reply.
     */
    public void GetCanShareAppList(B2BCgi.GetCanShareAppListReq getCanShareAppListReq, final ICommonLongPbDataCallback iCommonLongPbDataCallback) {
        nativeGetCanShareAppList(this.mNativeHandle, MessageNano.toByteArray(getCanShareAppListReq), iCommonLongPbDataCallback);
    }

    /**
     * Parses GetHaveShareAppListRsp only on a zero long code with data present, unlike the
     * neighbouring pass-through share methods.
     */
    public void GetHaveShareAppList(B2BCgi.GetHaveShareAppListReq getHaveShareAppListReq, final ICommonPbParsedDataLongCallback<B2BCgi.GetHaveShareAppListRsp> iCommonPbParsedDataLongCallback) {
        nativeGetHaveShareAppList(this.mNativeHandle, MessageNano.toByteArray(getHaveShareAppListReq), new ICommonLongPbDataCallback() {
            @Override
            public void onResult(long errorCode, String str, byte[] data) {
                B2BCgi.GetHaveShareAppListRsp getHaveShareAppListRsp = null;
                // A nonzero code sends null with the code and message.
                if (errorCode == 0) {
                    if (data != null) {
                        try {
                            getHaveShareAppListRsp = B2BCgi.GetHaveShareAppListRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataLongCallback.onResult(errorCode, str, getHaveShareAppListRsp);
                    return;
                }
                iCommonPbParsedDataLongCallback.onResult(errorCode, str, null);
            }
        });
    }

    /**
     * Pass-through: the raw long-coded reply goes straight to the caller's callback.
     */
    public void ShareChainApp(B2BCgi.ShareChainAppReq shareChainAppReq, final ICommonLongPbDataCallback iCommonLongPbDataCallback) {
        nativeShareChainApp(this.mNativeHandle, MessageNano.toByteArray(shareChainAppReq), iCommonLongPbDataCallback);
    }

    /**
     * Pass-through, the same as ShareChainApp, for the re-share request.
     */
    public void ReShareChainApp(B2BCgi.ReShareChainAppReq reShareChainAppReq, final ICommonLongPbDataCallback iCommonLongPbDataCallback) {
        nativeReShareChainApp(this.mNativeHandle, MessageNano.toByteArray(reShareChainAppReq), iCommonLongPbDataCallback);
    }

    /**
     * Pass-through, the same as ShareChainApp, for the reject request.
     */
    public void RejectShareChainApp(B2BCgi.RejectShareChainAppReq rejectShareChainAppReq, final ICommonLongPbDataCallback iCommonLongPbDataCallback) {
        nativeRejectShareChainApp(this.mNativeHandle, MessageNano.toByteArray(rejectShareChainAppReq), iCommonLongPbDataCallback);
    }

    /**
     * Parses GetChainShareSubCorpAppRsp only when the long code is 0 and bytes are present.
     */
    public void getChainShareSubCorpApp(B2BCgi.GetChainShareSubCorpAppReq getChainShareSubCorpAppReq, final ICommonPbParsedDataLongCallback<B2BCgi.GetChainShareSubCorpAppRsp> iCommonPbParsedDataLongCallback) {
        nativeGetChainShareSubCorpApp(this.mNativeHandle, MessageNano.toByteArray(getChainShareSubCorpAppReq), new ICommonLongPbDataCallback() {
            @Override
            public void onResult(long errorCode, String str, byte[] data) {
                B2BCgi.GetChainShareSubCorpAppRsp getChainShareSubCorpAppRsp = null;
                // For a nonzero code the bytes are ignored and the callback gets null.
                if (errorCode == 0) {
                    if (data != null) {
                        try {
                            getChainShareSubCorpAppRsp = B2BCgi.GetChainShareSubCorpAppRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataLongCallback.onResult(errorCode, str, getChainShareSubCorpAppRsp);
                    return;
                }
                iCommonPbParsedDataLongCallback.onResult(errorCode, str, null);
            }
        });
    }

    /**
     * Sends the invite through the native layer. PushChainInviteNotifyRsp is parsed only for code
     * 0, and a parse failure still reports code 0 with null.
     */
    public void SendInviteCorpJoinB2b(B2BCgi.PushChainInviteNotifyReq pushChainInviteNotifyReq, final ICommonPbParsedDataCallback<B2BCgi.PushChainInviteNotifyRsp> iCommonPbParsedDataCallback) {
        nativeSendInviteCorpJoinB2b(this.mNativeHandle, MessageNano.toByteArray(pushChainInviteNotifyReq), new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.PushChainInviteNotifyRsp pushChainInviteNotifyRsp = null;
                // The success check comes before the data check, so error replies are never
                // parsed.
                if (i == 0) {
                    if (data != null) {
                        try {
                            pushChainInviteNotifyRsp = B2BCgi.PushChainInviteNotifyRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataCallback.onResult(i, str, pushChainInviteNotifyRsp);
                    return;
                }
                iCommonPbParsedDataCallback.onResult(i, str, null);
            }
        });
    }

    /**
     * Sends one invite message. The reply is always parsed into SendSingleInviteMessageRsp,
     * logged, and then delivered.
     */
    public void SendSingleInviteMessage(B2BCgi.SendSingleInviteMessageReq sendSingleInviteMessageReq, final SendSingleInviteMessageCallback sendSingleInviteMessageCallback) {
        final byte[] byteArray = MessageNano.toByteArray(sendSingleInviteMessageReq);
        nativeSendSingleInviteMessage(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.SendSingleInviteMessageRsp sendSingleInviteMessageRsp;
                try {
                    // Parsing ignores the code, so a response can arrive together with an error
                    // code.
                    sendSingleInviteMessageRsp = B2BCgi.SendSingleInviteMessageRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    sendSingleInviteMessageRsp = null;
                }
                Logger3.h(B2BService.TAG, "[SendSingleInviteMessage]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (sendSingleInviteMessageRsp != null));
                sendSingleInviteMessageCallback.onResult(i, str, sendSingleInviteMessageRsp);
            }
        });
    }

    /**
     * Takes no request. Although it uses Common_string_arrayB_Callback, it parses with the
     * zero-code gate, unlike the other users of that callback type.
     */
    public void FetchCorpBannerList(final ICommonPbParsedDataCallback<WwCustomer.RightBannerList> iCommonPbParsedDataCallback) {
        nativeFetchCorpBannerList(this.mNativeHandle, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                WwCustomer.RightBannerList rightBannerList = null;
                // Example: code 0 with bytes gives a RightBannerList, code 0 with null data gives
                // null, and any nonzero code gives null.
                if (i == 0) {
                    if (data != null) {
                        try {
                            rightBannerList = WwCustomer.RightBannerList.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataCallback.onResult(i, str, rightBannerList);
                    return;
                }
                iCommonPbParsedDataCallback.onResult(i, str, null);
            }
        });
    }

    /**
     * Synchronous read of the cached corp banner bytes, parsed here. Throwable is caught, which is
     * wider than the Exception used elsewhere, and only its message is logged.
     */
    public WwCustomer.RightBannerList GetCorpBannerList() {
        byte[] data = nativeGetCorpBannerList(this.mNativeHandle);
        WwCustomer.RightBannerList rightBannerList;
        try {
            rightBannerList = WwCustomer.RightBannerList.parseFrom(data);
        } catch (Throwable t) {
            // Logs through Logger3.E with the throwable's message rather than printing a stack
            // trace.
            Logger3.E(TAG, "GetCorpBannerList", t.getMessage());
            rightBannerList = null;
        }
        return rightBannerList;
    }

    /**
     * Works like FetchCorpBannerList but goes through the personal banner native call; the
     * response type and zero-code gating are the same.
     */
    public void FetchPersonalBannerList(final ICommonPbParsedDataCallback<WwCustomer.RightBannerList> iCommonPbParsedDataCallback) {
        nativeFetchPersonalBannerList(this.mNativeHandle, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                WwCustomer.RightBannerList rightBannerList = null;
                // Nonzero codes skip parsing and send null.
                if (i == 0) {
                    if (data != null) {
                        try {
                            rightBannerList = WwCustomer.RightBannerList.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataCallback.onResult(i, str, rightBannerList);
                    return;
                }
                iCommonPbParsedDataCallback.onResult(i, str, null);
            }
        });
    }

    /**
     * Returns the native bytes unparsed, unlike GetCorpBannerList, so the caller does the parsing.
     */
    public byte[] GetPersonalBannerList() {
        return nativeGetPersonalBannerList(this.mNativeHandle);
    }

    /**
     * Serializes the request and relays the native int code and message to the caller's callback.
     * No payload is returned.
     */
    public void OperateCorpBannerList(B2BCgi.OperB2BBannerListReq operB2BBannerListReq, final ICommonStringCallback iCommonStringCallback) {
        nativeOperateCorpBannerList(this.mNativeHandle, MessageNano.toByteArray(operB2BBannerListReq), new ICommonStringCallback() {
            @Override
            public void onResult(int i, String str) {
                if (i == 0) {
                    iCommonStringCallback.onResult(i, str);
                } else {
                    iCommonStringCallback.onResult(i, str);
                }
            }
        });
    }

    /**
     * Serializes the personal banner request and relays the native code and message to the
     * caller's callback.
     */
    public void OperatePersonalBannerList(B2BCgi.OperateB2BPersonalBannerReq operateB2BPersonalBannerReq, final ICommonStringCallback iCommonStringCallback) {
        nativeOperatePersonalBannerList(this.mNativeHandle, MessageNano.toByteArray(operateB2BPersonalBannerReq), new ICommonStringCallback() {
            @Override
            public void onResult(int i, String str) {
                if (i == 0) {
                    iCommonStringCallback.onResult(i, str);
                } else {
                    iCommonStringCallback.onResult(i, str);
                }
            }
        });
    }

    /**
     * Serializes inline rather than through a local, with the same effect. The reply is always
     * parsed into GetChatStatRsp and logged before the callback.
     */
    public void GetChatStat(B2BCgi.GetChatStatReq getChatStatReq, final GetChatStatCallback getChatStatCallback) {
        nativeGetChatStat(this.mNativeHandle, MessageNano.toByteArray(getChatStatReq), new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.GetChatStatRsp getChatStatRsp;
                try {
                    // Parsed whatever the code; a failure is printed and becomes null.
                    getChatStatRsp = B2BCgi.GetChatStatRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    getChatStatRsp = null;
                }
                Logger3.h(B2BService.TAG, "[GetChatStat]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (getChatStatRsp != null));
                getChatStatCallback.onResult(i, str, getChatStatRsp);
            }
        });
    }

    /**
     * Pass-through: Conversation results come back through IConversationListCallback from native
     * code.
     */
    public void FetchChainRoomList(B2BCgi.GetChainRoomListReq getChainRoomListReq, IConversationListCallback iConversationListCallback) {
        nativeFetchChainRoomList(this.mNativeHandle, MessageNano.toByteArray(getChainRoomListReq), iConversationListCallback);
    }

    /**
     * Takes only the callback. The boolean result is delivered by native code with no Java-side
     * handling.
     */
    public void SyncGroupListWithCallback(ICommonBooleanCallback iCommonBooleanCallback) {
        nativeSyncGroupListWithCallback(this.mNativeHandle, iCommonBooleanCallback);
    }

    /**
     * Like SyncGroupListWithCallback but also passes an id to the native call.
     */
    public void SyncGroupListRealDataWithCallback(long id, ICommonBooleanCallback iCommonBooleanCallback) {
        nativeSyncGroupListRealDataWithCallback(this.mNativeHandle, id, iCommonBooleanCallback);
    }

    /**
     * Parses SetCorpChainGlobalSettingResp only on a zero long code with data present; every other
     * outcome sends null.
     */
    public void SetCorpChainGlobalSetting(B2BCgi.SetCorpChainGlobalSettingReq setCorpChainGlobalSettingReq, final ICommonPbParsedDataLongCallback<B2BCgi.SetCorpChainGlobalSettingResp> iCommonPbParsedDataLongCallback) {
        nativeSetCorpChainGlobalSetting(this.mNativeHandle, MessageNano.toByteArray(setCorpChainGlobalSettingReq), new ICommonLongPbDataCallback() {
            @Override
            public void onResult(long errorCode, String str, byte[] data) {
                B2BCgi.SetCorpChainGlobalSettingResp setCorpChainGlobalSettingResp = null;
                // An error code skips parsing and reaches the caller with a null response.
                if (errorCode == 0) {
                    if (data != null) {
                        try {
                            setCorpChainGlobalSettingResp = B2BCgi.SetCorpChainGlobalSettingResp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataLongCallback.onResult(errorCode, str, setCorpChainGlobalSettingResp);
                    return;
                }
                iCommonPbParsedDataLongCallback.onResult(errorCode, str, null);
            }
        });
    }

    /**
     * Reads the global setting with the same gated parsing, producing
     * GetCorpChainGlobalSettingResp.
     */
    public void GetCorpChainGlobalSetting(B2BCgi.GetCorpChainGlobalSettingReq getCorpChainGlobalSettingReq, final ICommonPbParsedDataLongCallback<B2BCgi.GetCorpChainGlobalSettingResp> iCommonPbParsedDataLongCallback) {
        nativeGetCorpChainGlobalSetting(this.mNativeHandle, MessageNano.toByteArray(getCorpChainGlobalSettingReq), new ICommonLongPbDataCallback() {
            @Override
            public void onResult(long errorCode, String str, byte[] data) {
                B2BCgi.GetCorpChainGlobalSettingResp getCorpChainGlobalSettingResp = null;
                // For nonzero codes the bytes are not parsed.
                if (errorCode == 0) {
                    if (data != null) {
                        try {
                            getCorpChainGlobalSettingResp = B2BCgi.GetCorpChainGlobalSettingResp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataLongCallback.onResult(errorCode, str, getCorpChainGlobalSettingResp);
                    return;
                }
                iCommonPbParsedDataLongCallback.onResult(errorCode, str, null);
            }
        });
    }

    /**
     * Modifies the can-join items. ModChainCorpCanJoinRsp is parsed only on success, and a parse
     * failure still reports code 0 with null.
     */
    public void modifyChainCorpCanJoin(B2BCgi.ModChainCorpCanJoinReq modChainCorpCanJoinReq, final ICommonPbParsedDataLongCallback<B2BCgi.ModChainCorpCanJoinRsp> iCommonPbParsedDataLongCallback) {
        nativeModifyChainCorpCanJoin(this.mNativeHandle, MessageNano.toByteArray(modChainCorpCanJoinReq), new ICommonLongPbDataCallback() {
            @Override
            public void onResult(long errorCode, String str, byte[] data) {
                B2BCgi.ModChainCorpCanJoinRsp modChainCorpCanJoinRsp = null;
                // Nonzero long codes go to the caller with a null response.
                if (errorCode == 0) {
                    if (data != null) {
                        try {
                            modChainCorpCanJoinRsp = B2BCgi.ModChainCorpCanJoinRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataLongCallback.onResult(errorCode, str, modChainCorpCanJoinRsp);
                    return;
                }
                iCommonPbParsedDataLongCallback.onResult(errorCode, str, null);
            }
        });
    }

    /**
     * Synchronous check forwarded directly to native code, returning its boolean unchanged.
     */
    public boolean isUserInvited(long id, User user) {
        return nativeIsUserInvited(this.mNativeHandle, id, user);
    }

    /**
     * Sends the serialized request together with text and users. The reply is always parsed into
     * InviteFriendJoinChainRsp and logged before the callback.
     */
    public void InviteFriendJoinChain(B2BCgi.InviteFriendJoinChainReq inviteFriendJoinChainReq, String text, User[] users, final InviteFriendJoinChainCallback inviteFriendJoinChainCallback) {
        final byte[] byteArray = MessageNano.toByteArray(inviteFriendJoinChainReq);
        nativeInviteFriendJoinChain(this.mNativeHandle, byteArray, text, users, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.InviteFriendJoinChainRsp inviteFriendJoinChainRsp;
                try {
                    // Parsing does not depend on the code; null means only that it threw.
                    inviteFriendJoinChainRsp = B2BCgi.InviteFriendJoinChainRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    inviteFriendJoinChainRsp = null;
                }
                Logger3.h(B2BService.TAG, "[InviteFriendJoinChain]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (inviteFriendJoinChainRsp != null));
                inviteFriendJoinChainCallback.onResult(i, str, inviteFriendJoinChainRsp);
            }
        });
    }

    /**
     * Parses BatchGetChainAdminListRsp only on a zero long code with bytes present, the read-side
     * partner of ModChainAdminList.
     */
    public void GetChainAdminList(B2BCgi.BatchGetChainAdminListReq batchGetChainAdminListReq, final ICommonPbParsedDataLongCallback<B2BCgi.BatchGetChainAdminListRsp> iCommonPbParsedDataLongCallback) {
        nativeGetChainAdminList(this.mNativeHandle, MessageNano.toByteArray(batchGetChainAdminListReq), new ICommonLongPbDataCallback() {
            @Override
            public void onResult(long errorCode, String str, byte[] data) {
                B2BCgi.BatchGetChainAdminListRsp batchGetChainAdminListRsp = null;
                // Success gating: a nonzero code skips parsing and sends null.
                if (errorCode == 0) {
                    if (data != null) {
                        try {
                            batchGetChainAdminListRsp = B2BCgi.BatchGetChainAdminListRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataLongCallback.onResult(errorCode, str, batchGetChainAdminListRsp);
                    return;
                }
                iCommonPbParsedDataLongCallback.onResult(errorCode, str, null);
            }
        });
    }

    /**
     * Sends the request and parses the reply into ClickLeadInviteChainRsp whatever the code,
     * logging before the callback.
     */
    public void ClickLeadInviteChain(B2BCgi.ClickLeadInviteChainReq clickLeadInviteChainReq, final ClickLeadInviteChainCallback clickLeadInviteChainCallback) {
        final byte[] byteArray = MessageNano.toByteArray(clickLeadInviteChainReq);
        nativeClickLeadInviteChain(this.mNativeHandle, byteArray, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.ClickLeadInviteChainRsp clickLeadInviteChainRsp;
                try {
                    // A parse exception yields null; the code and message pass through unchanged.
                    clickLeadInviteChainRsp = B2BCgi.ClickLeadInviteChainRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    clickLeadInviteChainRsp = null;
                }
                Logger3.h(B2BService.TAG, "[ClickLeadInviteChain]", " errorCode: " + i, "errorMsg:" + str, "rsp:" + (clickLeadInviteChainRsp != null));
                clickLeadInviteChainCallback.onResult(i, str, clickLeadInviteChainRsp);
            }
        });
    }

    /**
     * Takes no id, unlike MarkLeadInvite and ShouldSendLeadInvite, and returns nothing.
     */
    public void ClearLeadInvite() {
        nativeClearLeadInvite(this.mNativeHandle);
    }

    /**
     * Fire-and-forget: no callback or return value reports the outcome.
     */
    public void MarkLeadInvite(long id) {
        nativeMarkLeadInvite(this.mNativeHandle, id);
    }

    /**
     * Fire-and-forget call for an id, with no result reported.
     */
    public void ClearInvite(long id) {
        nativeClearInvite(this.mNativeHandle, id);
    }

    /**
     * Synchronous boolean for an id, returned unchanged from native code.
     */
    public boolean ShouldSendLeadInvite(long id) {
        return nativeShouldSendLeadInvite(this.mNativeHandle, id);
    }

    /**
     * Synchronous counterpart of FetchExternalRoomUnJoinInfo that reads the native bytes for an
     * id. Any exception while parsing returns null after printing the stack trace.
     */
    public B2BCgi.GetExternalRoomUnJoinInfoRsp GetCachedUnjoinInfo(long id) {
        B2BCgi.GetExternalRoomUnJoinInfoRsp getExternalRoomUnJoinInfoRsp;
        byte[] nativeGetCachedUnjoinInfo = nativeGetCachedUnjoinInfo(this.mNativeHandle, id);
        try {
            // Parsed with no code to check, so null here means only that parsing threw.
            getExternalRoomUnJoinInfoRsp = B2BCgi.GetExternalRoomUnJoinInfoRsp.parseFrom(nativeGetCachedUnjoinInfo);
        } catch (Exception e) {
            e.printStackTrace();
            getExternalRoomUnJoinInfoRsp = null;
        }
        return getExternalRoomUnJoinInfoRsp;
    }

    /**
     * Pass-through: the reply arrives on IGetRecommendB2BRspCallback without Java-side parsing.
     */
    public void GetRecommendB2BFriendReq(B2BCgi.GetRecommendB2BFriendReq getRecommendB2BFriendReq, IGetRecommendB2BRspCallback iGetRecommendB2BRspCallback) {
        nativeGetRecommendB2BFriendReq(this.mNativeHandle, MessageNano.toByteArray(getRecommendB2BFriendReq), iGetRecommendB2BRspCallback);
    }

    /**
     * Reports through the native layer. ReportClickSkipButtonRsp is parsed only for code 0 with
     * data present.
     */
    public void ReportClickSkipButton(B2BCgi.ReportClickSkipButtonReq reportClickSkipButtonReq, final ICommonPbParsedDataCallback<B2BCgi.ReportClickSkipButtonRsp> iCommonPbParsedDataCallback) {
        nativeReportClickSkipButton(this.mNativeHandle, MessageNano.toByteArray(reportClickSkipButtonReq), new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.ReportClickSkipButtonRsp reportClickSkipButtonRsp = null;
                // A nonzero code sends null without reading the bytes.
                if (i == 0) {
                    if (data != null) {
                        try {
                            reportClickSkipButtonRsp = B2BCgi.ReportClickSkipButtonRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataCallback.onResult(i, str, reportClickSkipButtonRsp);
                    return;
                }
                iCommonPbParsedDataCallback.onResult(i, str, null);
            }
        });
    }

    /**
     * Parses TriggerFirstUseChainRsp only on a zero int code with non-null data; every other
     * outcome reaches the caller with a null response.
     */
    public void TriggerFirstUseChain(B2BCgi.TriggerFirstUseChainReq triggerFirstUseChainReq, final ICommonPbParsedDataCallback<B2BCgi.TriggerFirstUseChainRsp> iCommonPbParsedDataCallback) {
        nativeTriggerFirstUseChain(this.mNativeHandle, MessageNano.toByteArray(triggerFirstUseChainReq), new ICommonPbDataCallback() {
            @Override
            public void onResult(int i, String str, byte[] data) {
                B2BCgi.TriggerFirstUseChainRsp triggerFirstUseChainRsp = null;
                // The code check comes first, so bytes from an error reply are never parsed.
                if (i == 0) {
                    if (data != null) {
                        try {
                            triggerFirstUseChainRsp = B2BCgi.TriggerFirstUseChainRsp.parseFrom(data);
                        } catch (InvalidProtocolBufferNanoException e) {
                            // A malformed success reply is printed and reaches the caller as code
                            // 0 with a null response.
                            e.printStackTrace();
                        }
                    }
                    iCommonPbParsedDataCallback.onResult(i, str, triggerFirstUseChainRsp);
                    return;
                }
                iCommonPbParsedDataCallback.onResult(i, str, null);
            }
        });
    }
}
