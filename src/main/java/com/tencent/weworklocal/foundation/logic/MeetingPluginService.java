/*
 * Adapts a second meeting-plugin service, reached through the current profile's service manager,
 * for callers that use this package's local model types. Almost every method re-resolves that
 * service through getSaasService() and forwards to it. Local conversations and messages are
 * converted on the way in, and conversation and message arrays are converted back on the way out;
 * promises and protobuf responses pass through unchanged. Most callbacks are wrapped in adapters
 * that drop the result when the caller's callback is null. Observers are wrapped once and
 * remembered in a static weak map so that removal finds the same wrapper. A nested static delegate
 * offers byte-array entry points.
 */
package com.tencent.weworklocal.foundation.logic;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.common.exported;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.SaasMessagePool;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;
import com.tencent.weworklocal.foundation.observer.IMeetingPluginServiceObserver;

import java.util.Map;
import java.util.WeakHashMap;

import org.jdeferred.FailCallback;
import org.jdeferred.Promise;

import unnamed.Logger3;

/**
 * SaasMeetingPluginService:
 * com.tencent.wework.foundation.logic.MeetingPluginService
 * LocalMeetingPluginService:
 * com.tencent.weworklocal.foundation.logic.MeetingPluginService
 */
public class MeetingPluginService extends NativeHandleHolder {

    /**
     * Log tag used by this class and by the nested delegate for its info and error lines.
     */
    public static final String TAG = "LocalMeetingPluginService";

    /**
     * Set by the constructor. In this class it is used only as the first argument of
     * nativeCreateFastMeeting in CreateFastMeetingForLocal, so whatever the constructor received,
     * including 0, is what native code sees.
     */
    public long mNativeHandle = 0;

    public MeetingPluginService(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * Walks Application, then the profile manager, the current profile and the service manager on
     * every call, and keeps no reference. Each forwarded call therefore reaches whichever profile
     * is current at that moment. Unlike getService, nothing here catches a failure in the chain,
     * so an exception from the lookup reaches the caller of the forwarding method.
     */
    private com.tencent.wework.foundation.logic.MeetingPluginService getSaasService() {
        return com.tencent.wework.foundation.logic.Application.getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager()
                .getMeetingPluginService();
    }

    /**
     * Application is not imported, so this resolves through this package's Application and returns
     * the local wrapper, not the other service. Any Throwable from the lookup chain becomes null,
     * so callers must check the result before use.
     */
    @MainThread
    @Nullable
    @exported
    public static MeetingPluginService getService() {
        try {
            return Application.getInstance()
                    .GetProfileManager()
                    .GetCurrentProfile()
                    .getServiceManager()
                    .getMeetingPluginService();
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Builds an adapter that the other service can register as its own observer type. The three
     * conversation events are converted to the local model before being handed on. The three
     * byte-array events pass the same array through untouched. A null original observer turns
     * every event into a no-op instead of a failure.
     */
    private com.tencent.wework.foundation.observer.IMeetingPluginServiceObserver newMeetingPluginServiceObserver(IMeetingPluginServiceObserver originalObserver) {
        return new com.tencent.wework.foundation.observer.IMeetingPluginServiceObserver() {

            @Override
            public void onMeetingListConversationMessageChanged(Conversation saasConversation) {
                if (originalObserver == null) {
                    return;
                }
                // The local observer receives the conversation produced by ModelConverterUtil,
                // never the other service's Conversation object.
                originalObserver.onMeetingListConversationMessageChanged(ModelConverterUtil.convertToLocalModelConversation(saasConversation));
            }

            @Override
            public void onMeetingListConversationMessageReaded(Conversation saasConversation) {
                if (originalObserver == null) {
                    return;
                }
                originalObserver.onMeetingListConversationMessageReaded(ModelConverterUtil.convertToLocalModelConversation(saasConversation));
            }

            @Override
            public void onMeetingListEnterConversationMessageBox(Conversation saasConversation) {
                if (originalObserver == null) {
                    return;
                }
                originalObserver.onMeetingListEnterConversationMessageBox(ModelConverterUtil.convertToLocalModelConversation(saasConversation));
            }

            @Override
            public void onTmMeetingCardUpdate(byte[] v0MeetingInfos) {
                if (originalObserver == null) {
                    return;
                }
                // The payload is not parsed here; the receiving observer gets the serialized bytes
                // exactly as delivered.
                originalObserver.onTmMeetingCardUpdate(v0MeetingInfos);
            }

            @Override
            public void onTmMeetingRecordUpdate(byte[] v0MeetingInfos) {
                if (originalObserver == null) {
                    return;
                }
                originalObserver.onTmMeetingRecordUpdate(v0MeetingInfos);
            }

            @Override
            public void onTmMeetingRecvUpdateMsg(byte[] tmMeetingRecvUpdateMsg) {
                if (originalObserver == null) {
                    return;
                }
                originalObserver.onTmMeetingRecvUpdateMsg(tmMeetingRecvUpdateMsg);
            }
        };
    }

    public Promise<TencentMeetingProtocol.TxhyAtUserCodeGrantRsp, CgiError, Void> AtUserCodeGrant(TencentMeetingProtocol.TxhyAtUserCodeGrantReq req) {
        // Promise-returning methods like this one return the other service's promise itself.
        // Resolution, failure and the CgiError values are decided there, and this class converts
        // nothing on the way back.
        return getSaasService().AtUserCodeGrant(req);
    }

    /**
     * 批量获取会议详情
     */
    public Promise<TencentMeetingProtocol.BatchGetTxhyMeetingDetailRsp, CgiError, Void> BatchFetchGetTxhyMeetingDetail(TencentMeetingProtocol.BatchGetTxhyMeetingDetailReq req) {
        return getSaasService().BatchFetchGetTxhyMeetingDetail(req);
    }

    /**
     * 取消会议
     */
    public Promise<TencentMeetingProtocol.CancleTmMeetingResp, CgiError, Void> CancleTmMeeting(TencentMeetingProtocol.CancleTmMeetingReq req) {
        return getSaasService().CancleTmMeeting(req);
    }

    /**
     * 检查会议是否存在转VoIP
     */
    public Promise<TencentMeetingProtocol.TmMeetingJoinCheckRsp.ConcurrentMeetingToVoIPInfo, CgiError, Void> CheckMeetingHasTransferVoip(long meetingId, String meetingCode) {
        // Takes a meeting id and a code instead of a request message. Both are forwarded
        // unchanged, and the promise resolves to a nested info message of the join-check response.
        return getSaasService().CheckMeetingHasTransferVoip(meetingId, meetingCode);
    }

    /**
     * 检查会议是否可以加入
     */
    public Promise<TencentMeetingProtocol.TmMeetingJoinCheckRsp, CgiError, Void> CheckMeetingJoin(TencentMeetingProtocol.TmMeetingJoinCheckReq req) {
        return getSaasService().CheckMeetingJoin(req);
    }

    /**
     * 检查是否可以发起会议响铃
     */
    public Promise<TencentMeetingProtocol.CheckTxhyMeetingRsp, CgiError, Void> CheckMeetingRing(TencentMeetingProtocol.CheckTxhyMeetingReq req) {
        return getSaasService().CheckMeetingRing(req);
    }

    /**
     * 检查会议是否可以升级
     */
    public Promise<TencentMeetingProtocol.CheckMeetingUpgradeTxhyResp, CgiError, Void> CheckMeetingUpgrade(TencentMeetingProtocol.CheckMeetingUpgradeTxhyReq req) {
        return getSaasService().CheckMeetingUpgrade(req);
    }

    /**
     * 检查是否能预约会议或加入会议
     */
    public Promise<TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp, CgiError, Void> CheckTxhyCanBookOrAdd(TencentMeetingProtocol.CheckTxhyCanBookOrAddReq req) {
        return getSaasService().CheckTxhyCanBookOrAdd(req);
    }

    public void ClearConversationAllUnreadCacheMessage() {
        // This class touches no state of its own here; clearing happens entirely in the other
        // service.
        getSaasService().ClearConversationAllUnreadCacheMessage();
    }

    public void CreateFastMeeting(com.tencent.weworklocal.foundation.model.Conversation conversation, String meetingCode, CreateFastMeetingCallback callback) {
        // Only the conversation is converted before the call. The response is handed to the local
        // callback as is, because both callback interfaces take the same imported protobuf
        // response type.
        getSaasService().CreateFastMeeting(ModelConverterUtil.convertToSaasModelConversation(conversation), meetingCode, new com.tencent.wework.foundation.logic.MeetingPluginService.CreateFastMeetingCallback() {
            @Override
            public void onResult(int errcode, String errmsg, TencentMeetingProtocol.CreateTxhyMeetingResp resp) {
                // A null callback only discards the result; the request to the other service has
                // already been issued and still runs.
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, errmsg, resp);
            }
        });
    }

    /**
     * Unlike the other CreateFastMeeting overloads, which forward to the other service, this one
     * goes through the native handle. The response arrives as serialized bytes and is parsed here.
     */
    public void CreateFastMeetingForLocal(com.tencent.weworklocal.foundation.model.Conversation conversation, String meetingCode, int type, CreateFastMeetingCallback callback) {
        // The main-thread requirement is enforced through Check before anything reaches native
        // code.
        Check.ensureInMainThread();
        // The meeting code and the type fill the third and fourth native parameters, in that
        // order.
        nativeCreateFastMeeting(mNativeHandle, conversation, meetingCode, type, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errcode, String errmsg, byte[] byteArray) {
                TencentMeetingProtocol.CreateTxhyMeetingResp meetingResp = null;
                // A parse failure is only printed. meetingResp stays null and the callback still
                // runs with the native error code and message, so a caller cannot assume a
                // non-null response even when errcode is 0.
                try {
                    meetingResp = TencentMeetingProtocol.CreateTxhyMeetingResp.parseFrom(byteArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The log records only whether a response was parsed, not its contents.
                Logger3.info(TAG, "[CreateFastMeeting]", " errorCode: " + errcode, "errorMsg:" + errmsg, "resp:" + (meetingResp != null));
                callback.onResult(errcode, errmsg, meetingResp);
            }
        });
    }

    /**
     * 创建会议
     */
    public Promise<TencentMeetingProtocol.CreateTxhyMeetingResp, CgiError, Void> CreateMeeting(TencentMeetingProtocol.CreateTxhyMeetingReq req) {
        return getSaasService().CreateMeeting(req);
    }

    public void DebugSendMeetingTabNotify(TencentMeetingProtocol.SendMeetingTabNotifyReq req, ICommonPbDataCallback callback) {
        // The adapter forwards code, message and raw bytes unchanged. The same plain pass-through
        // is used by ExportMeetingAttendList, GetJumpTxhyToken and QueryMeetingAttendList.
        getSaasService().DebugSendMeetingTabNotify(req, new com.tencent.wework.foundation.callback.ICommonPbDataCallback() {
            @Override
            public void onResult(int errcode, String errmsg, byte[] data) {
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, errmsg, data);
            }
        });
    }

    /**
     * 删除会议
     */
    public Promise<TencentMeetingProtocol.DeleteTmMeetingResp, CgiError, Void> DeleteTmMeeting(TencentMeetingProtocol.DeleteTmMeetingReq req) {
        return getSaasService().DeleteTmMeeting(req);
    }

    public void EnterMeetingConversationMessageBox(com.tencent.weworklocal.foundation.model.Conversation conversation, long initMessageSeqId) {
        // Only the conversation is converted; the initial sequence id is forwarded as given.
        getSaasService().EnterMeetingConversationMessageBox(ModelConverterUtil.convertToSaasModelConversation(conversation), initMessageSeqId);
    }

    public void ExportMeetingAttendList(TencentMeetingProtocol.ExportMeetingAttendListReq req, ICommonPbDataCallback callback) {
        getSaasService().ExportMeetingAttendList(req, new com.tencent.wework.foundation.callback.ICommonPbDataCallback() {
            @Override
            public void onResult(int errcode, String errmsg, byte[] data) {
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, errmsg, data);
            }
        });
    }

    public void FetchMeetingRecordApplyResult(TencentMeetingProtocol.GetMeetingRecordApprovalResultReq req, Message onMessage) {
        // Converts through ModelConverterUtil rather than through the message pool that
        // FetchMsgMeetingInfo and GetMeetingCardInfo use.
        getSaasService().FetchMeetingRecordApplyResult(req, ModelConverterUtil.convertToSaasModelMessage(onMessage));
    }

    public Promise<TencentMeetingProtocol.GetMeetingCardMemberRsp, CgiError, Void> FetchMsgMeetingInfo(TencentMeetingProtocol.GetMeetingCardMemberReq req, Message onMessage, boolean fetchCondition) {
        // Goes through the pool, so repeated calls for the same message id give the other service
        // the same message object.
        com.tencent.wework.foundation.model.Message message = getSaasMessageFromePool(onMessage);
        return getSaasService().FetchMsgMeetingInfo(req, message, fetchCondition);
    }

    public Promise<TencentMeetingProtocol.GetMeetingCardMemberRsp, CgiError, Void> FetchMsgMeetingStatus2(com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo info, Message onMessage, int qDetailId2Errcode) {
        // The card info parameter belongs to a protobuf class from a different protocol package
        // than the imported TencentMeetingProtocol, and it is passed through as is.
        return getSaasService().FetchMsgMeetingStatus2(info, ModelConverterUtil.convertToSaasModelMessage(onMessage), qDetailId2Errcode);
    }

    /**
     * 获取未来会议
     */
    public Promise<TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp, CgiError, Void> FetchTxhyFutureMeetingRecordList(TencentMeetingProtocol.GetTxhyFutureMeetingRecordListReq req) {
        return getSaasService().FetchTxhyFutureMeetingRecordList(req);
    }

    /**
     * 获取历史会议
     */
    public Promise<TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListRsp, CgiError, Void> FetchTxhyHistoryMeetingRecordList(TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListReq req) {
        return getSaasService().FetchTxhyHistoryMeetingRecordList(req);
    }

    public void GetAllMeetingConversation(IConversationListCallback callback) {
        getSaasService().GetAllMeetingConversation(new com.tencent.wework.foundation.callback.IConversationListCallback() {
            @Override
            public void onResult(int errcode, Conversation[] conversationList) {
                if (callback == null) {
                    return;
                }
                // The error code passes through, and the conversation array is converted to local
                // conversations before the callback sees it. GetAllUnreadMeetingConversation below
                // does the same for its list.
                callback.onResult(errcode, ModelConverterUtil.convertToLocalModelConversationList(conversationList));
            }
        });
    }

    public void GetAllUnreadMeetingConversation(IConversationListCallback callback) {
        getSaasService().GetAllUnreadMeetingConversation(new com.tencent.wework.foundation.callback.IConversationListCallback() {
            @Override
            public void onResult(int errcode, Conversation[] conversationList) {
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, ModelConverterUtil.convertToLocalModelConversationList(conversationList));
            }
        });
    }

    @Deprecated
    public int GetAttendSizeLimit() {
        return getSaasService().GetAttendSizeLimit();
    }

    /**
     * 获取企微会议内部配置
     */
    public TencentMeetingProtocol.GetInnerMeetSettingRsp GetCachedInnerMeetingSettings(boolean forceUpdate, GetCachedInnerMeetingSettingsCallback callback) {
        // Two results come back on separate paths. The direct return value of the other service is
        // returned at once, and the callback adapter is handed over separately. Only forceUpdate
        // is forwarded.
        return getSaasService().GetCachedInnerMeetingSettings(forceUpdate, new com.tencent.wework.foundation.logic.MeetingPluginService.GetCachedInnerMeetingSettingsCallback() {
            @Override
            public void onResult(int errcode, String msg, TencentMeetingProtocol.GetInnerMeetSettingRsp rsp) {
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, msg, rsp);
            }
        });
    }

    @Nullable
    public TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp GetCachedMeetingBookPermitRsp() {
        return getSaasService().GetCachedMeetingBookPermitRsp();
    }

    /**
     * The parse exception declared by the other service's method is re-declared rather than
     * caught, so a protobuf error there reaches the caller.
     */
    public byte[] GetCachedMeetingCardInfo(long messageId, TencentMeetingProtocol.TxhyMeetingNativeCard card) throws InvalidProtocolBufferNanoException {
        return getSaasService().GetCachedMeetingCardInfo(messageId, card);
    }

    /**
     * 获取用户对应会议license信息
     */
    public TencentMeetingProtocol.GetMeetLicenseRsp GetCachedMeetingLicense(boolean forceUpdate, GetCachedMeetingLicenseCallback callback) {
        return getSaasService().GetCachedMeetingLicense(forceUpdate, new com.tencent.wework.foundation.logic.MeetingPluginService.GetCachedMeetingLicenseCallback() {
            @Override
            public void onResult(int errcode, String msg, TencentMeetingProtocol.GetMeetLicenseRsp rsp) {
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, msg, rsp);
            }
        });
    }

    public TencentMeetingProtocol.GetTmMeetingSettingsRsp GetCachedTmMeetingSettings(boolean forceUpdate, GetCachedTmMeetingSettingsCallback callback) {
        // The overload further down adds forceUpdateSecondary. Both overloads wrap the callback
        // the same way.
        return getSaasService().GetCachedTmMeetingSettings(forceUpdate, new com.tencent.wework.foundation.logic.MeetingPluginService.GetCachedTmMeetingSettingsCallback() {
            @Override
            public void onResult(int ret, String errmsg, TencentMeetingProtocol.GetTmMeetingSettingsRsp resp) {
                if (callback == null) {
                    return;
                }
                callback.onResult(ret, errmsg, resp);
            }
        });
    }

    public Promise<TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp, CgiError, Void> GetFutureMeetingRecordListCache() {
        return getSaasService().GetFutureMeetingRecordListCache();
    }

    @Deprecated
    public int GetInMeetingAttendSizeLimit() {
        return getSaasService().GetInMeetingAttendSizeLimit();
    }

    public void GetJumpTxhyToken(ICommonPbDataCallback callback) {
        // Token bytes are not parsed here; the callback receives the raw payload.
        getSaasService().GetJumpTxhyToken(new com.tencent.wework.foundation.callback.ICommonPbDataCallback() {
            @Override
            public void onResult(int errcode, String errmsg, byte[] data) {
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, errmsg, data);
            }
        });
    }

    @exported
    public Promise<TencentMeetingProtocol.GetMeetingLoginCodeRsp, CgiError, Void> GetLastLoginCode() {
        return getSaasService().GetLastLoginCode();
    }

    public void GetMeetingCardInfo(TencentMeetingProtocol.GetMeetingCardMemberReq req, Message onMessage, IGetMeetingCardInfoCallback callback, boolean fetchCondition) {
        com.tencent.wework.foundation.model.Message message = getSaasMessageFromePool(onMessage);
        // Like FetchMsgMeetingInfo, resolves the message through the pool first. fetchCondition is
        // passed after the callback, matching the other service's parameter order.
        getSaasService().GetMeetingCardInfo(req, message, new com.tencent.wework.foundation.logic.MeetingPluginService.IGetMeetingCardInfoCallback() {
            @Override
            public void onResult(int errcode, String msg, TencentMeetingProtocol.GetMeetingCardMemberRsp rsp) {
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, msg, rsp);
            }
        }, fetchCondition);
    }

    /**
     * 获取会议码
     */
    @exported
    public Promise<TencentMeetingProtocol.GetMeetingLoginCodeRsp, CgiError, Void> GetMeetingCode(TencentMeetingProtocol.GetMeetingLoginCodeReq req) {
        return getSaasService().GetMeetingCode(req);
    }

    /**
     * 获取会议码其他场景
     */
    public Promise<TencentMeetingProtocol.GetMeetingLoginCodeRsp, CgiError, Void> GetMeetingCodeSceneOthers(TencentMeetingProtocol.GetMeetingLoginCodeReq req) {
        return getSaasService().GetMeetingCodeSceneOthers(req);
    }

    /**
     * 获取会议的详细信息
     */
    @Deprecated
    public Promise<TencentMeetingProtocol.TmMeetingRecordItem, CgiError, Void> GetMeetingDetail(long vid, String orgVid) {
        return getSaasService().GetMeetingDetail(vid, orgVid);
    }

    /**
     * 获取会议的详细信息
     */
    public Promise<TencentMeetingProtocol.TmMeetingRecordItem, CgiError, Void> GetMeetingDetailWithAuth(TencentMeetingProtocol.KeyItem keyItem) {
        return getSaasService().GetMeetingDetailWithAuth(keyItem);
    }

    public Promise<TencentMeetingProtocol.GetShareAuthCodeRsp, CgiError, Void> GetMeetingDocShareAuthCode(TencentMeetingProtocol.GetShareAuthCodeReq req) {
        return getSaasService().GetMeetingDocShareAuthCode(req);
    }

    public Promise<TencentMeetingProtocol.GetDocCodeByDocIdRsp, CgiError, Void> GetMeetingDocShareInfo(TencentMeetingProtocol.GetDocCodeByDocIdReq req) {
        return getSaasService().GetMeetingDocShareInfo(req);
    }

    /**
     * 通过邀请码获取会议
     */
    public Promise<TencentMeetingProtocol.GetInviteInfoRsp, CgiError, Void> GetMeetingIdByInviteCode(TencentMeetingProtocol.GetInviteInfoReq req) {
        return getSaasService().GetMeetingIdByInviteCode(req);
    }

    /**
     * 通过会议分享码获取会议信息
     */
    public Promise<TencentMeetingProtocol.GetMeetingInfoRsp, CgiError, Void> GetMeetingInfoByShareCode(TencentMeetingProtocol.GetMeetingInfoReq req) {
        return getSaasService().GetMeetingInfoByShareCode(req);
    }

    public Promise<TencentMeetingProtocol.GetTmMeetingCardRsp, CgiError, Void> GetMeetingMsg(TencentMeetingProtocol.GetTmMeetingCardReq req) {
        return getSaasService().GetMeetingMsg(req);
    }

    /**
     * 获取企微会议
     */
    public Promise<TencentMeetingProtocol.GetTxhyMeetingSchduleidRsp, CgiError, Void> GetMeetingSchedule(TencentMeetingProtocol.GetTxhyMeetingSchduleidReq req) {
        return getSaasService().GetMeetingSchedule(req);
    }

    public Promise<TencentMeetingProtocol.GetTxhyMeetingShareInfoRsp, CgiError, Void> GetMeetingShareInfo(TencentMeetingProtocol.GetTxhyMeetingShareInfoReq req) {
        return getSaasService().GetMeetingShareInfo(req);
    }

    public int GetMeetingSysNotifyRedDotUnreadCount() {
        // Counts are read from the other service on each call; nothing is cached in this class.
        return getSaasService().GetMeetingSysNotifyRedDotUnreadCount();
    }

    /**
     * 获取企业微信会议token
     */
    @exported
    public Promise<TencentMeetingProtocol.GetSDKTokenRsp, CgiError, Void> GetMeetingToken(TencentMeetingProtocol.GetSDKTokenReq req) {
        return getSaasService().GetMeetingToken(req);
    }

    public int GetMeetingUnreadCount() {
        return getSaasService().GetMeetingUnreadCount();
    }

    public String GetStringValueFromTxMeetingConfig(String key) {
        return getSaasService().GetStringValueFromTxMeetingConfig(key);
    }

    public Promise<TencentMeetingProtocol.TmGetApproximateMatchWxUserListRsp, CgiError, Void> GetTmApproximateMatchWxUserList(TencentMeetingProtocol.TmGetApproximateMatchWxUserListReq req) {
        return getSaasService().GetTmApproximateMatchWxUserList(req);
    }

    /**
     * 获取会议记录列表
     */
    public Promise<TencentMeetingProtocol.GetTmMeetingRecordListRsp, CgiError, Void> GetTmMeetingRecordList(TencentMeetingProtocol.GetTmMeetingRecordListReq req) {
        return getSaasService().GetTmMeetingRecordList(req);
    }

    public Promise<TencentMeetingProtocol.GetTmMeetingSettingsRsp, CgiError, Void> GetTmMeetingSettings(TencentMeetingProtocol.GetTmMeetingSettingsReq req) {
        return getSaasService().GetTmMeetingSettings(req);
    }

    public void GetUnreadHistoryMessage(long conversationId, long messageSeqId, IGetHistoryMessageCallback callback) {
        // Messages come back in the other model and are converted to local messages before
        // reaching the callback. The error code passes through.
        getSaasService().GetUnreadHistoryMessage(conversationId, messageSeqId, new com.tencent.wework.foundation.callback.IGetHistoryMessageCallback() {
            @Override
            public void onResult(int errcode, com.tencent.wework.foundation.model.Message[] messages) {
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, ModelConverterUtil.convertToLocalModelMessageList(messages));
            }
        });
    }

    public Promise<TencentMeetingProtocol.GetTxhyOpenidVidRsp, CgiError, Void> GetVidByOpenId(TencentMeetingProtocol.GetTxhyOpenidVidReq req) {
        return getSaasService().GetVidByOpenId(req);
    }

    public Promise<TencentMeetingProtocol.GetWWMeetingInfoRsp, CgiError, Void> GetWeChatMeetingInfo(TencentMeetingProtocol.GetWWMeetingInfoReq req) {
        return getSaasService().GetWeChatMeetingInfo(req);
    }

    public boolean IsEnableNewMeetingHomePageStyle() {
        return getSaasService().IsEnableNewMeetingHomePageStyle();
    }

    public boolean IsFreeMeetingVersionForLocal() {
        return getSaasService().IsFreeMeetingVersionForLocal();
    }

    public boolean IsMeetingMessageReaded(long conversationId, Message onMessage) {
        return getSaasService().IsMeetingMessageReaded(conversationId, ModelConverterUtil.convertToSaasModelMessage(onMessage));
    }

    public void MarkMeetingConversationRead(com.tencent.weworklocal.foundation.model.Conversation conversation, long messageSeqId) {
        // The conversation is converted on each call, and the sequence id is forwarded unchanged.
        getSaasService().MarkMeetingConversationRead(ModelConverterUtil.convertToSaasModelConversation(conversation), messageSeqId);
    }

    /**
     * 修改会议
     */
    public Promise<TencentMeetingProtocol.ModifyTxhyMeetingRsp, CgiError, Void> ModifyMeetingWithCmd(TencentMeetingProtocol.ModifyTxhyMeetingReq req) {
        return getSaasService().ModifyMeetingWithCmd(req);
    }

    public void OnMsgEditSendToServer(Message onMessage, ICommonCallback callback) {
        // onMessage is dereferenced at once, so it must not be null. The converted message is
        // created once and captured for the callback.
        com.tencent.wework.foundation.model.Message saasMessage = onMessage.toSaasMessage();
        getSaasService().OnMsgEditSendToServer(saasMessage, new com.tencent.wework.foundation.callback.ICommonCallback() {
            @Override
            public void call(int errcode, long msgSvrId, long msgSeqId, byte[] data) {
                if (callback == null) {
                    return;
                }
                // The data argument from the other service is not forwarded. The callback instead
                // receives the serialized requestInfo() of the converted message, read when the
                // callback runs. errcode, msgSvrId and msgSeqId pass through.
                callback.call(errcode, msgSvrId, msgSeqId, MessageNano.toByteArray(saasMessage.requestInfo()));
            }
        });
    }

    public Promise<TencentMeetingProtocol.SetMeetingRecordApplyResultRsp, CgiError, Void> OperateMeetingRecordApply(TencentMeetingProtocol.SetMeetingRecordApplyResultReq req, Message onMessage) {
        return getSaasService().OperateMeetingRecordApply(req, ModelConverterUtil.convertToSaasModelMessage(onMessage));
    }

    public void QueryMeetingAttendList(TencentMeetingProtocol.ExportMeetingAttendListQueryReq req, ICommonPbDataCallback callback) {
        getSaasService().QueryMeetingAttendList(req, new com.tencent.wework.foundation.callback.ICommonPbDataCallback() {
            @Override
            public void onResult(int errcode, String errmsg, byte[] data) {
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, errmsg, data);
            }
        });
    }

    public void ReportJoinMeetingCode(String meetingCode) {
        // Join and leave reports return nothing and offer no callback. The meeting code is
        // forwarded as given.
        getSaasService().ReportJoinMeetingCode(meetingCode);
    }

    public void ReportJoinReportDeviceItem(TencentMeetingProtocol.ReportDeviceItem item) {
        getSaasService().ReportJoinReportDeviceItem(item);
    }

    public void ReportLeavedMeetingCode(String meetingCode) {
        getSaasService().ReportLeavedMeetingCode(meetingCode);
    }

    public Promise<TencentMeetingProtocol.TxhyMeetingRingActionRsp, CgiError, Void> ReportMeetingRingAction(TencentMeetingProtocol.TxhyMeetingRingActionReq req) {
        return getSaasService().ReportMeetingRingAction(req);
    }

    public Promise<TencentMeetingProtocol.ReportTxhyShareInfoRsp, CgiError, Void> ReportTxhyShareInfo(TencentMeetingProtocol.ReportTxhyShareInfoReq req) {
        return getSaasService().ReportTxhyShareInfo(req);
    }

    public void SaveMeetingCardRsp(TencentMeetingProtocol.GetMeetingCardMemberRsp rsp, Message onMessage, Boolean notify, Boolean save) {
        // The message is converted, and the two flags are forwarded in order as third and fourth
        // arguments.
        getSaasService().SaveMeetingCardRsp(rsp, ModelConverterUtil.convertToSaasModelMessage(onMessage), notify, save);
    }

    /**
     * 搜索会议
     */
    public Promise<TencentMeetingProtocol.MeetingQueryRSP, CgiError, Void> SearchMeeting(TencentMeetingProtocol.MeetingQueryReq req) {
        return getSaasService().SearchMeeting(req);
    }

    public Promise<TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp, CgiError, Void> SelectedUsers(TencentMeetingProtocol.TxhyGetSelectedUserTicketReq req) {
        return getSaasService().SelectedUsers(req);
    }

    public Promise<TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp, CgiError, Void> SelectedUsersInPstnSence(TencentMeetingProtocol.TxhyGetSelectedUserTicketReq req) {
        return getSaasService().SelectedUsersInPstnSence(req);
    }

    public Promise<TencentMeetingProtocol.SendFastMeetingCardRsp, CgiError, Void> SendFastMeetingCard(TencentMeetingProtocol.SendFastMeetingCardReq req) {
        return getSaasService().SendFastMeetingCard(req);
    }

    public boolean ShowEnterMeetingGuideWithExtraMeetingMsg(WwMessage.ExtraMeetingMsg extraMeetingMsg) {
        return getSaasService().ShowEnterMeetingGuideWithExtraMeetingMsg(extraMeetingMsg);
    }

    public void UpdateLastFastCardPtr(String meetingCode) {
        getSaasService().UpdateLastFastCardPtr(meetingCode);
    }

    public void UpdateMeetingCardStateWhileLeaved(String meetingCode, boolean leaved) {
        getSaasService().UpdateMeetingCardStateWhileLeaved(meetingCode, leaved);
    }

    public void UploadMeetingCardInfo(TencentMeetingProtocol.UploadMeetingCardMemberReq req, boolean upload, IUploadMeetingCardInfoCallback callback) {
        // The upload flag comes before the callback, matching the other service's signature.
        getSaasService().UploadMeetingCardInfo(req, upload, new com.tencent.wework.foundation.logic.MeetingPluginService.IUploadMeetingCardInfoCallback() {
            @Override
            public void onResult(int errcode, String msg, TencentMeetingProtocol.UploadMeetingCardMemberRsp rsp) {
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, msg, rsp);
            }
        });
    }

    /**
     * Uses the static weak-keyed map, shared by every instance. If the observer is already in the
     * map, its existing wrapper is reused, so registering the same observer twice hands the other
     * service the same wrapper object both times, and the put rewrites the same entry.
     * removeObserver depends on this mapping to find the wrapper to unregister.
     */
    public void addObserver(IMeetingPluginServiceObserver originalObserver) {
        com.tencent.wework.foundation.observer.IMeetingPluginServiceObserver iObserver = localToSaasObserverMap.get(originalObserver);
        if (iObserver == null) {
            iObserver = newMeetingPluginServiceObserver(originalObserver);
        }
        localToSaasObserverMap.put(originalObserver, iObserver);
        getSaasService().addObserver(iObserver);
    }

    // 本地观察者到其Saas包装观察者的映射
    private static Map<IMeetingPluginServiceObserver, com.tencent.wework.foundation.observer.IMeetingPluginServiceObserver> localToSaasObserverMap = new WeakHashMap<>();

    /**
     * Registers an observer of the other service's own type directly and bypasses the map. Such
     * observers are removed with removeSaasObserver, not removeObserver.
     */
    public void addSaasObserver(com.tencent.wework.foundation.observer.IMeetingPluginServiceObserver observer) {
        getSaasService().addObserver(observer);
    }

    public boolean checkRecognizedTextMsgShowCardStyle(Message onMessage) {
        // Resolves the pooled message through the instance returned by getService() rather than
        // through this one. getSaasMessageFromePool reads only the shared pool and its argument,
        // so the instance chosen does not change which message comes back.
        com.tencent.wework.foundation.model.Message message = MeetingPluginService.getService().getSaasMessageFromePool(onMessage);
        return getSaasService().checkRecognizedTextMsgShowCardStyle(message);
    }

    public void clearUnreadDirty() {
        getSaasService().clearUnreadDirty();
    }

    /**
     * Keyed by the message info id in the shared SaasMessagePool singleton. On a miss the message
     * is converted once and stored; on a hit the stored object is returned, even if onMessage has
     * changed since. Example: the first call for id 42 converts and stores, and a later call with
     * a different local object but id 42 gets that first conversion. onMessage and its info must
     * not be null.
     */
    public com.tencent.wework.foundation.model.Message getSaasMessageFromePool(Message onMessage) {
        SaasMessagePool pool = SaasMessagePool.INSTANCE;
        com.tencent.wework.foundation.model.Message saasMessage = pool.get(onMessage.getInfo().id);
        if (saasMessage == null) {
            saasMessage = onMessage.toSaasMessage();
            pool.put(onMessage.getInfo().id, saasMessage);
        }
        return saasMessage;
    }

    public boolean isAdvancedCorp(TencentMeetingProtocol.GetTmMeetingSettingsRsp getTmMeetingSettingsRsp) {
        return getSaasService().isAdvancedCorp(getTmMeetingSettingsRsp);
    }

    public boolean isFreeMeetingVersion(TencentMeetingProtocol.GetTmMeetingSettingsRsp getTmMeetingSettingsRsp) {
        return getSaasService().isFreeMeetingVersion(getTmMeetingSettingsRsp);
    }

    public boolean isShowEnterMeetingGuide() {
        // Both the guide check and markEnterMeetingGuideShow live in the other service; this class
        // keeps no flag of its own.
        return getSaasService().isShowEnterMeetingGuide();
    }

    public void markEnterMeetingGuideShow() {
        getSaasService().markEnterMeetingGuideShow();
    }

    /**
     * Looks up the wrapper created by addObserver and unregisters it. If the observer was never
     * added, get yields null, and that null is what the other service receives. The map entry is
     * removed only after the call.
     */
    public void removeObserver(IMeetingPluginServiceObserver originalObserver) {
        com.tencent.wework.foundation.observer.IMeetingPluginServiceObserver iObserver = localToSaasObserverMap.get(originalObserver);
        getSaasService().removeObserver(iObserver);
        localToSaasObserverMap.remove(originalObserver);
    }

    public void removeSaasObserver(com.tencent.wework.foundation.observer.IMeetingPluginServiceObserver observer) {
        getSaasService().removeObserver(observer);
    }

    /**
     * This overload carries a type and is forwarded to the other service's matching overload, not
     * to native code as CreateFastMeetingForLocal is. The callback wrapping is identical.
     */
    public void CreateFastMeeting(com.tencent.weworklocal.foundation.model.Conversation conversation, String meetingCode, int type, CreateFastMeetingCallback callback) {
        getSaasService().CreateFastMeeting(ModelConverterUtil.convertToSaasModelConversation(conversation), meetingCode, type, new com.tencent.wework.foundation.logic.MeetingPluginService.CreateFastMeetingCallback() {
            @Override
            public void onResult(int errcode, String errmsg, TencentMeetingProtocol.CreateTxhyMeetingResp resp) {
                if (callback == null) {
                    return;
                }
                callback.onResult(errcode, errmsg, resp);
            }
        });
    }

    /**
     * Adds forceUpdateSecondary, forwarded as the second argument. Otherwise this matches the
     * single-flag overload.
     */
    public TencentMeetingProtocol.GetTmMeetingSettingsRsp GetCachedTmMeetingSettings(boolean forceUpdate, boolean forceUpdateSecondary, GetCachedTmMeetingSettingsCallback callback) {
        return getSaasService().GetCachedTmMeetingSettings(forceUpdate, forceUpdateSecondary, new com.tencent.wework.foundation.logic.MeetingPluginService.GetCachedTmMeetingSettingsCallback() {
            @Override
            public void onResult(int ret, String errmsg, TencentMeetingProtocol.GetTmMeetingSettingsRsp resp) {
                if (callback == null) {
                    return;
                }
                callback.onResult(ret, errmsg, resp);
            }
        });
    }

    /**
     * Implemented in native code. Within this class it is called only from
     * CreateFastMeetingForLocal, which supplies mNativeHandle as the handle and delivers
     * serialized response bytes through the callback.
     */
    public native void nativeCreateFastMeeting(long handle, com.tencent.weworklocal.foundation.model.Conversation conversation, String isVoiceMeeting, int isRing, Common_string_arrayB_Callback callback);


    /**
     * Static entry points that work on serialized protobuf bytes and reach the other service
     * through its own static getService(). The two request methods answer a CommonNativeCallback
     * with a code and bytes. They send 0 and the serialized response on success, the CgiError code
     * on failure, and -1 with null when an exception is thrown before the promise is chained. The
     * remaining methods return a value or nothing.
     */
    public static class SaasMeetingPluginServiceInternalDelegate {

        /**
         * Private constructor; only the static methods are meant to be used.
         */
        private SaasMeetingPluginServiceInternalDelegate() {
        }

        public static void CheckTxhyCanBookOrAdd(byte[] requestByteArray, CommonNativeCallback callback) {
            try {
                // Null or zero-length input yields a default request instead of a parse, so an
                // empty payload still issues the check. Example: a zero-length array skips
                // parseFrom and sends new CheckTxhyCanBookOrAddReq().
                TencentMeetingProtocol.CheckTxhyCanBookOrAddReq request = requestByteArray == null || requestByteArray.length == 0
                        ? new TencentMeetingProtocol.CheckTxhyCanBookOrAddReq() : TencentMeetingProtocol.CheckTxhyCanBookOrAddReq.parseFrom(requestByteArray);

                com.tencent.wework.foundation.logic.MeetingPluginService.getService().CheckTxhyCanBookOrAdd(request)
                        .then(rsp -> {
                            // Success is reported as code 0 plus the serialized response.
                            callback.callBack(0, MessageNano.toByteArray(rsp));
                        })
                        .fail(new FailCallback<CgiError>() {
                            @Override
                            public void onFail(CgiError ce) {
                                Logger3.error(TAG, "[SaasMeetingPluginServiceInternalDelegate]", "CheckTxhyCanBookOrAdd failed ", ce.errcode, ce.errmsg);
                                // A failure reports the server error code with no payload.
                                callback.callBack(ce.errcode, null);
                            }
                        });
            } catch (Exception e) {
                // An exception thrown before the promise is chained, for example from parsing or
                // the service lookup, is logged and answered with a non-zero code and null data.
                Logger3.error(TAG, "[SaasMeetingPluginServiceInternalDelegate]", "CheckTxhyCanBookOrAdd exception ", e.getMessage());
                callback.callBack(-1, null);
            }
        }

        public static void CreateMeeting(byte[] requestByteArray, CommonNativeCallback callback) {
            try {
                // There is no empty-input branch here: the bytes go straight to parseFrom, and a
                // parse failure ends in the catch below, which replies with a non-zero code.
                TencentMeetingProtocol.CreateTxhyMeetingReq request = TencentMeetingProtocol.CreateTxhyMeetingReq.parseFrom(requestByteArray);

                com.tencent.wework.foundation.logic.MeetingPluginService.getService().CreateMeeting(request)
                        .then(resp -> {
                            callback.callBack(0, MessageNano.toByteArray(resp));
                        })
                        .fail(new FailCallback<CgiError>() {
                            @Override
                            public void onFail(CgiError ce) {
                                Logger3.error(TAG, "[SaasMeetingPluginServiceInternalDelegate]", "CreateMeeting failed ", ce.errcode, ce.errmsg);
                                // Unlike the booking check, a failure here carries the error
                                // message as bytes in the platform default charset, or null when
                                // the message is empty.
                                byte[] byteArray = !ce.errmsg.isEmpty() ? ce.errmsg.getBytes() : null;
                                callback.callBack(ce.errcode, byteArray);
                            }
                        });
            } catch (Exception e) {
                Logger3.error(TAG, "[SaasMeetingPluginServiceInternalDelegate]", "CreateMeeting exception ", e.getMessage());
                callback.callBack(-1, null);
            }
        }

        // 仅在条件满足时读取当前用户的uin，否则返回0
        public static long GetCurrentVid() {
            // 0 is returned both when no session is logged in and when the lookup throws, so
            // callers cannot tell these cases apart from the value alone.
            long currentVid = 0;
            // The session check comes first, so the profile chain is never walked while logged
            // out.
            if (WwUtil.session.isLoggedIn()) {
                try {
                    currentVid = com.tencent.wework.foundation.logic.Application.getInstance()
                            .GetProfileManager()
                            .GetCurrentProfile()
                            .getUserInfo()
                            .uin;
                } catch (Throwable throwable) {
                    Logger3.error(TAG, "[SaasMeetingPluginServiceInternalDelegate]", " GetCurrentVid: ", throwable.getMessage());
                }
            }
            return currentVid;
        }

        public static void SaveMeetingCardRsp(byte[] rspArray, Message onMessage,
                                              boolean setConversationAsUnread, boolean mark) {
            try {
                // The response bytes are parsed before any message is built. A parse failure skips
                // the save entirely and is only logged.
                TencentMeetingProtocol.GetMeetingCardMemberRsp fetchCardRsp = TencentMeetingProtocol.GetMeetingCardMemberRsp.parseFrom(rspArray);

                com.tencent.wework.foundation.model.Message saasMessage = null;
                // Builds a new message that carries only the local message's info, rather than a
                // pooled or fully converted one. With a null onMessage the save goes ahead with a
                // null message.
                if (onMessage != null) {
                    saasMessage = com.tencent.wework.foundation.model.Message.NewMessage();
                    saasMessage.setInfo(onMessage.getInfo());
                }
                // The two flags fill the third and fourth parameters of the other service's
                // SaveMeetingCardRsp, in that order. An exception is logged and swallowed, and no
                // reply goes back, since this method has no callback.
                com.tencent.wework.foundation.logic.MeetingPluginService.getService().SaveMeetingCardRsp(fetchCardRsp, saasMessage, setConversationAsUnread, mark);
            } catch (Exception e) {
                Logger3.error(TAG, "[SaasMeetingPluginServiceInternalDelegate]", "SaveMeetingCardRsp exception ", e.getMessage());
            }
        }

        public static void UpdateLastFastCardPtr(String meetingCode) {
            // There is no try block here, so any exception from the lookup or the call reaches the
            // caller.
            com.tencent.wework.foundation.logic.MeetingPluginService.getService().UpdateLastFastCardPtr(meetingCode);
        }
    }

    /**
     * These local callback interfaces match the other service's callbacks argument for argument,
     * so the wrappers above forward values without conversion.
     */
    public interface CreateFastMeetingCallback {
        void onResult(int errcode, String errmsg, TencentMeetingProtocol.CreateTxhyMeetingResp createTxhyMeetingResp);
    }

    public interface GetCachedInnerMeetingSettingsCallback {
        void onResult(int errcode, String msg, TencentMeetingProtocol.GetInnerMeetSettingRsp getInnerMeetSettingRsp);
    }

    public interface GetCachedMeetingLicenseCallback {
        void onResult(int errcode, String msg, TencentMeetingProtocol.GetMeetLicenseRsp getMeetLicenseRsp);
    }

    public interface GetCachedTmMeetingSettingsCallback {
        void onResult(int ret, String errmsg, TencentMeetingProtocol.GetTmMeetingSettingsRsp resp);
    }

    public interface IUploadMeetingCardInfoCallback {
        void onResult(int errcode, String errmsg, TencentMeetingProtocol.UploadMeetingCardMemberRsp rsp);
    }

    public interface IGetMeetingCardInfoCallback {
        void onResult(int errcode, String errmsg, TencentMeetingProtocol.GetMeetingCardMemberRsp rsp);
    }
}
