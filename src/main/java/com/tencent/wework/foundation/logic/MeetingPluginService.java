/*
 * Connects Java callers to a native meeting module through the handle in mNativeHandle. Requests
 * are protobuf-nano messages turned into bytes. They go either through the generic nativeInvoke,
 * which picks the native routine by a NativeMethod constant's name, or through dedicated native
 * methods. Replies come back as bytes on callbacks; they are parsed into response messages that
 * settle a settle-once NativeResult promise or are handed to a typed callback. Native events reach
 * one lazily registered internal observer, which fans them out to a list of external observers;
 * token replies are rewritten so a debug docker config or built-in defaults can fill the
 * environment fields.
 */
package com.tencent.wework.foundation.logic;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.callback.ICommonCallback;
import com.tencent.wework.foundation.callback.ICommonDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.IConversationListCallback;
import com.tencent.wework.foundation.callback.IGetHistoryMessageCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.common.exported;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.Message;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.ExportMeetingAttendListQueryReq;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.ExportMeetingAttendListReq;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetMeetingCardMemberReq;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetMeetingCardMemberRsp;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetMeetingLoginCodeReq;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetMeetingLoginCodeRsp;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetSDKTokenReq;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetSDKTokenRsp;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.MeetingQueryRSP;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.MeetingQueryReq;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.SendMeetingTabNotifyReq;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingRecordItem;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.UploadMeetingCardMemberReq;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.UploadMeetingCardMemberRsp;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.observer.IMeetingPluginServiceObserver;
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.DonePipe;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONObject;

import unnamed.ConfigFactory;
import unnamed.FeatureFlags3;
import unnamed.Logger5;
import unnamed.TextUtil;
import unnamed.ToastUtil2;

/**
 * getService reaches the instance through the current profile's service manager, and every
 * instance method hands mNativeHandle to native code as its first argument.
 */
public class MeetingPluginService extends NativeHandleHolder{

	public static final String TAG = "MeetingPluginService";

	/**
	 * Native handle passed first to every native call; it stays 0 until the constructor stores the
	 * value it was given.
	 */
	public long mNativeHandle = 0L;
	/**
	 * Single bridge object registered with native code, created by the first addObserver and
	 * cleared by removeObserver once the external list is empty; reads and writes happen under the
	 * lock on mExternalObserverList.
	 */
	private MeetingPluginServiceInternalObserver mInternalObserver;
	/**
	 * Listeners that the internal observer notifies; the list object also serves as the monitor
	 * that serializes observer registration changes.
	 */
	private WeakObserverList<IMeetingPluginServiceObserver>mExternalObserverList = new WeakObserverList<>();

	public MeetingPluginService(long nativeHandle) {
		mNativeHandle = nativeHandle;
	}

	/**
	 * Walks application, current profile and service manager; any Throwable along that chain, such
	 * as a missing profile, yields null, so callers must null-check the result.
	 */
	@MainThread
	@Nullable
	@exported
	public static MeetingPluginService getService() {
		try {
			return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getMeetingPluginService();
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Deferred that is settled at most once: resolve or reject calls made after it leaves the
	 * pending state return this unchanged and do not reach DeferredObject. A native callback that
	 * fires twice, or a reject after a resolve, therefore leaves the first outcome in place. The
	 * private constructor limits creation to this class.
	 */
	public static class NativeResult<Resp extends MessageNano> extends DeferredObject<Resp, CgiError, Void>{
		private NativeResult(){

		}

		@Override
		public Deferred<Resp, CgiError, Void> reject(CgiError rejectResult) {
			if(!isPending()){
				return this;
			}
			return super.reject(rejectResult);
		}

		@Override
		public Deferred<Resp, CgiError, Void> resolve(Resp resolved) {
			if(!isPending()){
				return this;
			}
			return super.resolve(resolved);
		}
	}

	/**
	 * Abstract so the anonymous implementation in newInternalObserver is both a NativeHandleHolder
	 * and an observer; the private constructor keeps every subclass inside this class.
	 */
	public abstract static class MeetingPluginServiceInternalObserver extends NativeHandleHolder implements IMeetingPluginServiceObserver {
		private MeetingPluginServiceInternalObserver() {

		}
	}

	@Keep
	public enum NativeMethod{
		SelectedUsers,
		GetMeetingCode,
		GetMeetingCodeSceneOthers,
		GetMeetingToken,
		GetLastLoginCode,
		GetVidByOpenId,
		CheckMeetingRing, // 检查会议是否有效
		ReportMeetingRingAction, // 上报会议响铃动作
		CreateMeeting,
		GetMeetingSchedule,
		CheckMeetingUpgrade,
		GetMeetingMsg,
		GetMeetingShareInfo, // 获取会议的分享信息
		GetMeetingIdByInviteCode,
		SelectedUsersInPstnSence,
		ReportTxhyShareInfo,
		GetMeetingInfoByShareCode,
		GetWeChatMeetingInfo,
		GetTmMeetingRecordList, // 会议列表（汇总cgi）
		GetTmMeetingSettings, // 会议特权信息获取
		CancleTmMeeting, // 会议取消cgi
		DeleteTmMeeting,
		GetTmApproximateMatchWxUserList, // 精准邀请模糊搜索
		AtUserCodeGrant,

		SendFastMeetingCard,

		GetFutureMeetingRecordListCache, // 直接从缓存拉取未来会议列表

		FetchTxhyHistoryMeetingRecordList, // 直接从云端拉取历史会议列表
		FetchTxhyFutureMeetingRecordList, // 直接从云端拉取未来会议列表
		BatchFetchGetTxhyMeetingDetail, // 批量获取会议详情信息

		ModifyMeetingWithCmd, // 修改会议种底层命令字
		CheckTxhyCanBookOrAdd, // 检测是否有会议预订权限

		GetMeetingDocShareInfo, // 获取会议文档的分享信息
		GetMeetingDocShareAuthCode, // 获取会议文档的分享码

		SearchMeeting,

		CheckMeetingJoin // 会议加入检查
	}

	//内部方法

	private static <Resp extends MessageNano> void handleResult(int errorCode, String errorMsg, byte[] data, Resp resp, NativeResult<Resp>promise){
		try {
			if(errorCode != 0){
				promise.reject(CgiError.serverError(errorCode, errorMsg));
				return;
			}
			if(data != null){
				resp.mergeFrom(CodedInputByteBufferNano.newInstance(data));
			}
			promise.resolve(resp);
		} catch (Throwable e) {
			promise.reject(CgiError.makeExcept(-2, "internal error:" + e.getMessage()));
		}
	}

	/**
	 * Generic request path: serialize req, call the native dispatcher with method.name(), and
	 * settle the returned promise when the callback arrives, using the same rules as handleResult.
	 * A throw during serialization or the native call itself rejects at once with code -1. The
	 * caller gets a promise back rather than an exception.
	 */
	private static <Req extends MessageNano,Resp extends MessageNano> Promise<Resp, CgiError, Void> nativeInvoke(
		final MeetingPluginService service,
		final NativeMethod method,
		@Nullable final Req req,
		@NonNull final Resp resp){

		final NativeResult<Resp>promise = new NativeResult<Resp>();
		try {
			// A null request is sent as zero bytes; GetLastLoginCode relies on this by passing
			// null.
			final byte[] param = req == null ? new byte[0] : MessageNano.toByteArray(req);
			service.nativeInvoke(service.mNativeHandle, method.name(), param, new ICommonPbDataCallback() {
				@Override
				public void onResult(int errorCode, String errorMsg, byte[] data) {
					// Every reply is logged with the method name, so failures can be matched to
					// the NativeMethod constant that caused them.
					Logger5.info(TAG, "nativeInvoke", method.name(), errorCode, errorMsg);

					try {
						if(errorCode != 0){
							promise.reject(CgiError.serverError(errorCode, errorMsg));
							return;
						}
						if(data != null){
							resp.mergeFrom(CodedInputByteBufferNano.newInstance(data));
						}
						promise.resolve(resp);
					} catch (Throwable e) {
						promise.reject(CgiError.makeExcept(-2, "internal error:" + e.getMessage()));
					}
				}
			});
		} catch (Throwable e) {
			// Reached only for synchronous failures; code -1 here separates them from -2, which
			// marks a reply that arrived but could not be parsed.
			promise.reject(CgiError.makeExcept(-1, "invoke error:" + e.getMessage()));
		}
		return promise.promise();
	}

	/**
	 * Each override forwards the native event to all external observers under the same observer
	 * method name. Conversation events pass the Conversation object; the onTm events pass raw
	 * bytes for observers to parse.
	 */
	private MeetingPluginServiceInternalObserver newInternalObserver() {
		return new MeetingPluginServiceInternalObserver() {
			@Override
			public void onMeetingListConversationMessageChanged(Conversation conversation) {
				mExternalObserverList.Notify("onMeetingListConversationMessageChanged", conversation);
			}

			@Override
			public void onMeetingListConversationMessageReaded(Conversation conversation) {
				mExternalObserverList.Notify("onMeetingListConversationMessageReaded", conversation);
			}

			@Override
			public void onMeetingListEnterConversationMessageBox(Conversation conversation) {
				mExternalObserverList.Notify("onMeetingListEnterConversationMessageBox", conversation);
			}

			@Override
			public void onTmMeetingCardUpdate(byte[] data) {
				mExternalObserverList.Notify("onTmMeetingCardUpdate", new Object[]{data});
			}

			@Override
			public void onTmMeetingRecordUpdate(byte[] data) {
				// Logs only whether a payload arrived, not its content.
				Logger5.info(TAG, "onTmMeetingRecordUpdate", data != null);
				mExternalObserverList.Notify("onTmMeetingRecordUpdate", new Object[]{data});
			}

			@Override
			public void onTmMeetingRecvUpdateMsg(byte[] data) {
				mExternalObserverList.Notify("onTmMeetingRecvUpdateMsg", new Object[]{data});
			}
		};
	}

	private native void nativeAddObserver(long handle, MeetingPluginServiceInternalObserver observer);
	private native void nativeRemoveObserver(long handle, MeetingPluginServiceInternalObserver observer);

	/**
	 * Null is ignored. The first registration creates the bridge and registers it with native
	 * code; later ones only join the external list, so native code holds one observer however many
	 * listeners exist.
	 */
	public void addObserver(IMeetingPluginServiceObserver observer) {
		if (observer == null) {
			return;
		}
		synchronized (mExternalObserverList) {
			mExternalObserverList.addObserver(observer);
			if (mInternalObserver == null) {
				mInternalObserver = newInternalObserver();
				// Runs inside the synchronized block, so two threads adding at once cannot
				// register two bridges.
				nativeAddObserver(mNativeHandle, mInternalObserver);
			}
		}
	}

	/**
	 * Null is ignored. The native bridge is detached only when the external list becomes empty,
	 * and other listeners keep receiving events until then.
	 */
	public void removeObserver(IMeetingPluginServiceObserver observer) {
		if (observer == null) {
			return;
		}
		synchronized (mExternalObserverList) {
			mExternalObserverList.removeObserver(observer);
			if (mExternalObserverList.isEmpty()) {
				// Local copy plus null check: a removal on an already empty list makes no second
				// native call, because the field was cleared the first time.
				MeetingPluginServiceInternalObserver internalObserver = mInternalObserver;
				if (internalObserver != null) {
					nativeRemoveObserver(mNativeHandle, internalObserver);
					mInternalObserver = null;
				}
			}
		}
	}

	/**
	 * Typed callback for the settings refresh; ret is null whenever the error code is non-zero,
	 * data is missing or parsing fails.
	 */
	public interface GetCachedInnerMeetingSettingsCallback {
		void onResult(int errorCode, String errorMsg, TencentMeetingProtocol.GetInnerMeetSettingRsp ret);
	}

	public interface GetCachedMeetingLicenseCallback {
		void onResult(int errorCode, String errorMsg, TencentMeetingProtocol.GetMeetLicenseRsp ret);
	}

	public interface GetCachedTmMeetingSettingsCallback {
		void onResult(int errorCode, String errorMsg, TencentMeetingProtocol.GetTmMeetingSettingsRsp ret);
	}

	/**
	 * Used by UploadMeetingCardInfo; ret follows the same null rule as the cached-settings
	 * callbacks.
	 */
	public static interface IUploadMeetingCardInfoCallback {
		public void onResult(int errorCode, String errorMsg, TencentMeetingProtocol.UploadMeetingCardMemberRsp ret);
	}

	/**
	 * Used by GetMeetingCardInfo; ret is null on error, missing data or a parse failure.
	 */
	public static interface IGetMeetingCardInfoCallback {
		public void onResult(int errorCode, String errorMsg, TencentMeetingProtocol.GetMeetingCardMemberRsp ret);
	}

	private native void nativeUploadMeetingCardInfo(long handle, byte[] data, boolean isSendCardToGroup, ICommonPbDataCallback callback);

	private native void nativeClearConversationAllUnreadCacheMessage(long service);

	private native void nativeGetAllMeetingConversation(long handle, IConversationListCallback callback);
	private native void nativeGetAllUnreadMeetingConversation(long handle, IConversationListCallback callback);

	/**
	 * Passes the callback straight to native code; there is no null check or exception handling on
	 * this path.
	 */
	public void GetAllUnreadMeetingConversation(IConversationListCallback callback) {
		nativeGetAllUnreadMeetingConversation(mNativeHandle, callback);
	}

	private native void nativeGetUnreadHistoryMessage(long handle, long conversationId, long anchorMessageId, IGetHistoryMessageCallback callback);

	public void GetUnreadHistoryMessage(long conversationId, long anchorMessageId, IGetHistoryMessageCallback callback) {
		nativeGetUnreadHistoryMessage(mNativeHandle, conversationId, anchorMessageId, callback);
	}

	private native void nativeFetchMeetingRecordApplyResult(long nativeHandle,byte[] params,Message msg);
	/**
	 * Takes no callback and has no try block, unlike the promise-returning methods, so an
	 * exception from serialization or the native call reaches the caller.
	 */
	public void FetchMeetingRecordApplyResult(TencentMeetingProtocol.GetMeetingRecordApprovalResultReq req, Message msg) {
		nativeFetchMeetingRecordApplyResult(this.mNativeHandle, MessageNano.toByteArray(req), msg);
	}

	private native void nativeOperateMeetingRecordApply(long service, byte[] param, Message msg, ICommonPbDataCallback retCallback);

	/**
	 * 重录申请处理接口
	 * @param req 参数
	 * @param msg 消息体
	 */
	public Promise<TencentMeetingProtocol.SetMeetingRecordApplyResultRsp, CgiError, Void> OperateMeetingRecordApply(TencentMeetingProtocol.SetMeetingRecordApplyResultReq req, Message msg) {
		// Same settle pattern as nativeInvoke, but through a dedicated native entry that also
		// receives the Message; failures thrown before the callback reject with code -1.
		final NativeResult<TencentMeetingProtocol.SetMeetingRecordApplyResultRsp>promise = new NativeResult<TencentMeetingProtocol.SetMeetingRecordApplyResultRsp>();
		try {
			nativeOperateMeetingRecordApply(mNativeHandle, MessageNano.toByteArray(req), msg, new ICommonPbDataCallback() {
				@Override
				public void onResult(int errorCode, String errorMsg, byte[] data) {
					Logger5.info(TAG, "OperateMeetingRecordApply", errorCode, errorMsg);

					handleResult(
							errorCode,
							errorMsg,
							data,
							new TencentMeetingProtocol.SetMeetingRecordApplyResultRsp(),
							promise
					);
				}
			});
		} catch (Throwable e) {
			promise.reject(CgiError.makeExcept(-1, "invoke error:" + e.getMessage()));
		}

		return promise.promise();
	}

	private native void nativeMarkMeetingConversationRead(long handle, Conversation conv, long barrierId);
	public void MarkMeetingConversationRead(Conversation conv, long barrierId) {
		nativeMarkMeetingConversationRead(mNativeHandle, conv, barrierId);
	}
	private native void nativeEnterMeetingConversationMessageBox(long handle, Conversation conv, long anchorMessageId);
	public void EnterMeetingConversationMessageBox(Conversation conv, long anchorMessageId) {
		nativeEnterMeetingConversationMessageBox(mNativeHandle, conv, anchorMessageId);
	}

	private native void nativeInvoke(long handle, String method, byte[] req, ICommonPbDataCallback retCallback);

	private native void nativeGetJumpTxhyToken(long handle, ICommonPbDataCallback callback);

	/**
	 * With a null callback the request is not sent at all and only a warning is logged, so native
	 * code never receives a null callback from here.
	 */
	public void GetJumpTxhyToken(ICommonPbDataCallback callback) {
		if(callback == null){
			Logger5.warn(TAG, "GetJumpTxhyToken", "callback is null!");
		}
		else{
			nativeGetJumpTxhyToken(mNativeHandle, callback);
		}
	}

	// 获取检测是否能创建或者能够添加入会议的结果检查
	public Promise<TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp, CgiError, Void> CheckTxhyCanBookOrAdd(TencentMeetingProtocol.CheckTxhyCanBookOrAddReq req){
		// Goes through the generic dispatcher; the promise rejects with the server code when the
		// check fails.
		return nativeInvoke(this, NativeMethod.CheckTxhyCanBookOrAdd, req, new TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp());
	}

	// 获取检测是否能创建或者能够添加入会议的结果检查
	private native byte [] nativeGetCachedMeetingBookPermitRsp(long handle);
	@Nullable
	public TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp GetCachedMeetingBookPermitRsp(){
		// Synchronous read of the value native code holds for this check; it makes no network call
		// of its own.
		byte[] info = nativeGetCachedMeetingBookPermitRsp(mNativeHandle);

		try {
			// An empty array parses to an all-default response rather than null; only a parse
			// exception gives null, after logging.
			return TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp.parseFrom(info);
		} catch (Exception e) {
			Logger5.error(TAG, "GetCachedMeetingBookPermitRsp", e);
			return null;
		}

	}

	// 获取会议限制人数
	private native int nativeGetAttendSizeLimit(long handle);
	@Deprecated
	public int GetAttendSizeLimit() {
		// Marked deprecated; simply returns the native integer with no caching or validation on
		// the Java side.
		return nativeGetAttendSizeLimit(mNativeHandle);
	}

	// 获取会议中限制人数
	private native int nativeGetInMeetingAttendSizeLimit(long handle);
	@Deprecated
	public int GetInMeetingAttendSizeLimit() {
		return nativeGetInMeetingAttendSizeLimit(mNativeHandle);
	}

	// 获取会议特权信息
	private native byte[] nativeGetCachedMeetingLicense(long service, boolean now, ICommonPbDataCallback callback);
	/**
	 * Result arrives in two ways. The native call returns cached bytes at once, which are parsed
	 * into the return value. It also receives the lambda, which native code may call later with
	 * newer data for callback. If parsing the returned bytes throws, the error is logged and null
	 * is returned, but the lambda has already been handed to native code and can still fire.
	 */
	public TencentMeetingProtocol.GetMeetLicenseRsp GetCachedMeetingLicense(boolean now, GetCachedMeetingLicenseCallback callback) {
		try {
			// Inside the lambda: with errorCode 0 and parseable data the callback gets the
			// response. In every other case the callback gets null with the original errorCode. So
			// errorCode 0 with a null response means the payload was missing or unreadable.
			return TencentMeetingProtocol.GetMeetLicenseRsp.parseFrom(nativeGetCachedMeetingLicense(mNativeHandle, now, (errorCode, errorMsg, data) -> {
				Logger5.info(TAG, "GetCachedMeetingLicense", errorCode, errorMsg);
				// A null callback is allowed; the reply is then only logged.
				if (callback == null) {
					return;
				}
				TencentMeetingProtocol.GetMeetLicenseRsp response = null;
				if (errorCode == 0 && data != null) {
					try {
						response = TencentMeetingProtocol.GetMeetLicenseRsp.parseFrom(data);
						callback.onResult(errorCode, errorMsg, response);
						return;
					} catch (Exception e) {
						Logger5.error(TAG, "GetCachedMeetingLicense", e.toString());
					}
				}
				callback.onResult(errorCode, errorMsg, null);
			}));
		} catch (Exception e) {
			Logger5.error(TAG, "GetCachedMeetingLicense", e.toString());
		}
		return null;
	}

	// 获取会议设置
	private native byte[] nativeGetCachedInnerMeetingSettings(long service, boolean force, ICommonPbDataCallback callback);
	/**
	 * Same two-step pattern as GetCachedMeetingLicense: the cached bytes are parsed into the
	 * return value, and force is forwarded so native code can decide whether to refresh and report
	 * through the callback.
	 */
	public TencentMeetingProtocol.GetInnerMeetSettingRsp GetCachedInnerMeetingSettings(boolean force, GetCachedInnerMeetingSettingsCallback callback) {
		try {
			// The lambda delivers a response only for errorCode 0 with data that parses; a parse
			// failure is logged and reported as null with errorCode 0.
			return TencentMeetingProtocol.GetInnerMeetSettingRsp.parseFrom(nativeGetCachedInnerMeetingSettings(mNativeHandle, force, (errorCode, errorMsg, data) -> {
				Logger5.info(TAG, "GetCachedInnerMeetingSettings", errorCode, errorMsg);
				if (callback == null) {
					return;
				}
				TencentMeetingProtocol.GetInnerMeetSettingRsp response = null;
				if (errorCode == 0 && data != null) {
					try {
						response = TencentMeetingProtocol.GetInnerMeetSettingRsp.parseFrom(data);
						callback.onResult(errorCode, errorMsg, response);
						return;
					} catch (Exception e) {
						Logger5.error(TAG, "GetCachedInnerMeetingSettings", e.toString());
					}
				}
				callback.onResult(errorCode, errorMsg, null);
			}));
		} catch (Exception e) {
			Logger5.error(TAG, "GetCachedInnerMeetingSettings", e.toString());
		}
		return null;
	}

	// 获取新会议设置
	private native byte[] nativeGetCachedTmMeetingSettings(long service, boolean force, boolean enablePreLoadUI, ICommonPbDataCallback callback);
	/**
	 * Convenience overload that forwards enablePreLoadUI as false.
	 */
	public TencentMeetingProtocol.GetTmMeetingSettingsRsp GetCachedTmMeetingSettings(boolean force, GetCachedTmMeetingSettingsCallback callback) {
		return GetCachedTmMeetingSettings(force, false, callback);
	}

	/**
	 * Same two-step pattern: the return value comes from the cached bytes parsed now, and the
	 * callback receives the later native reply with the null rules above; both flags are passed
	 * through unchanged.
	 */
	public TencentMeetingProtocol.GetTmMeetingSettingsRsp GetCachedTmMeetingSettings(boolean force, boolean enablePreLoadUI, GetCachedTmMeetingSettingsCallback callback) {
		try {
			return TencentMeetingProtocol.GetTmMeetingSettingsRsp.parseFrom(nativeGetCachedTmMeetingSettings(mNativeHandle, force, enablePreLoadUI, (errorCode, errorMsg, data) -> {
				Logger5.info(TAG, "GetCachedTmMeetingSettings", errorCode, errorMsg);
				if (callback == null) {
					return;
				}
				TencentMeetingProtocol.GetTmMeetingSettingsRsp response = null;
				if (errorCode == 0 && data != null) {
					try {
						response = TencentMeetingProtocol.GetTmMeetingSettingsRsp.parseFrom(data);
						callback.onResult(errorCode, errorMsg, response);
						return;
					} catch (Exception e) {
						Logger5.error(TAG, "GetCachedTmMeetingSettings", e.toString());
					}
				}
				callback.onResult(errorCode, errorMsg, null);
			}));
		} catch (Exception e) {
			Logger5.error(TAG, "GetCachedTmMeetingSettings", e.toString());
		}
		return null;
	}

	// 是否是免费版
	private native boolean nativeIsFreeMeetingVersion(long service, byte [] req);
	/**
	 * The decision is made natively from the serialized rsp, so a response from
	 * GetCachedTmMeetingSettings or GetTmMeetingSettings can be passed in directly.
	 */
	public boolean isFreeMeetingVersion(TencentMeetingProtocol.GetTmMeetingSettingsRsp rsp) {
		return nativeIsFreeMeetingVersion(mNativeHandle, MessageNano.toByteArray(rsp));
	}
	private native boolean nativeIsAdvancedCorp(long service, byte [] req);
	/**
	 * Same approach as isFreeMeetingVersion: the rsp is serialized and native code returns the
	 * answer.
	 */
	public boolean isAdvancedCorp(TencentMeetingProtocol.GetTmMeetingSettingsRsp rsp) {
		return nativeIsAdvancedCorp(mNativeHandle, MessageNano.toByteArray(rsp));
	}

	/**
	 * True only when the current docker id equals "MeetDevDocker" exactly; any exception reading
	 * the id counts as false. It gates the debug-config override in all three pick methods.
	 */
	private static boolean isMeetDevDocker(){
		try {
			String dockerId = Application.getInstance().GetSettingManager().getCurrentDockerId();

			return "MeetDevDocker".equals(dockerId);

		} catch (Throwable e) {
			return false;
		}
	}

	@NonNull
	private static String pickEnvId(byte[] json){
		if(isMeetDevDocker()){
			// Config text is JSON read through getJsonValue; an empty or missing config skips
			// straight to the server value.
			String value = ConfigFactory.getInstance().getDebugMeetingDockerConfig().getString("debug_meeting_dockerset_config", "");

			if(value != null && !"".equals(value)){
				String tmp = getJsonValue(value,"sdkAppId");

				if(!"".equals(tmp)){
					return tmp;
				}
			}
		}

		String tmp = TextUtil.bytesToString(json);

		if(!TextUtils.isEmpty(tmp)){
			return tmp;
		}
		return "<SDK_APP_ID>";
	}

	@NonNull
	private static String pickSdkEnvName(byte[] json){

		if(isMeetDevDocker()){
			String value = ConfigFactory.getInstance().getDebugMeetingDockerConfig().getString("debug_meeting_dockerset_config", "");

			if(value != null && !"".equals(value)){
				String tmp = getJsonValue(value,"name");
				if(!"".equals(tmp)){
					return tmp;
				}
			}
		}

		String tmp = TextUtil.bytesToString(json);

		if(!TextUtils.isEmpty(tmp)){
			return tmp;
		}

		// Docker id to env name table used only when neither the debug config nor the server
		// supplied a name. Example: id "MeetDevDocker" with empty config and server bytes gives
		// "ci-62"; id "" or "WW_FinalDocker" gives "qwxset".
		Map<String, String> pairs = new LinkedHashMap<>();

		pairs.put("",				"qwxset");
		pairs.put("WW_FinalDocker",	"qwxset");
		pairs.put("MeetDevDocker",	"ci-62");


		try {
			String dockerId = Application.getInstance().GetSettingManager().getCurrentDockerId();

			// An unknown or null id makes get return null, which TextUtils.isEmpty treats as
			// empty, so the code falls through to the default.
			String result = pairs.get(dockerId);

			if(!TextUtils.isEmpty(result)){
				return result != null ? result : "";
			}
		} catch (Throwable e) {
			// 读取失败时使用默认环境
		}


		// Reached for unknown ids and for any failure reading the docker id, so the env name is
		// never empty.
		return "qwxset";
	}



	/**
	 * Returns "" when json is not a valid object or the key is absent, because optString defaults
	 * to "". It also strips every backslash from the decoded value; for example a value a\b
	 * becomes ab. Callers treat "" as not configured.
	 */
	private static String getJsonValue(String json, String key){
		String value = "";
		try {
			JSONObject obj = new JSONObject(json);
			value = obj.optString(key).replaceAll("\\\\", "");
		} catch (Throwable e) {
			// 解析失败时返回空串
		}
		return value;
	}

	@NonNull
	private static String pickEnvDomain(byte[] json){
		if(isMeetDevDocker()){
			String value = ConfigFactory.getInstance().getDebugMeetingDockerConfig().getString("debug_meeting_dockerset_config", "");

			if(value != null && !"".equals(value)){
				String tmp = getJsonValue(value,"domain");

				if(!"".equals(tmp)){
					return tmp;
				}
			}
		}

		String tmp = TextUtil.bytesToString(json);
		if(!TextUtils.isEmpty(tmp)){
			return tmp;
		}

		return "{\"tcp\": \"conn.meeting.work.weixin.qq.com\", \"websocket\": \"ws.meeting.work.weixin.qq.com\", \"httpCgi\": \"https://api.meeting.work.weixin.qq.com\", \"web\": \"meeting.tencent.com\"}";
	}

	@exported
	/*
	  获取会议认证授权码
	 */
	public Promise<GetMeetingLoginCodeRsp, CgiError, Void>GetMeetingCode(GetMeetingLoginCodeReq req){
		return nativeInvoke(this, NativeMethod.GetMeetingCode, req, new TencentMeetingProtocol.GetMeetingLoginCodeRsp());
	}


	/*
		使用外部访客身份登录时, 身份认证授权码
	 */
	public Promise<GetMeetingLoginCodeRsp, CgiError, Void>GetMeetingCodeSceneOthers(GetMeetingLoginCodeReq req){
		return nativeInvoke(this, NativeMethod.GetMeetingCodeSceneOthers, req, new TencentMeetingProtocol.GetMeetingLoginCodeRsp());
	}


	@exported
	/*
		获取上一次登录的认证凭证
	 */
	public Promise<GetMeetingLoginCodeRsp, CgiError, Void>GetLastLoginCode(){
		return nativeInvoke(this, NativeMethod.GetLastLoginCode, null, new TencentMeetingProtocol.GetMeetingLoginCodeRsp()).
			then(new DonePipe<GetMeetingLoginCodeRsp, GetMeetingLoginCodeRsp, CgiError, Void>() {
				@Override
					public Promise<GetMeetingLoginCodeRsp, CgiError, Void> pipeDone(final GetMeetingLoginCodeRsp resp) {
						final NativeResult<GetMeetingLoginCodeRsp> promise = new NativeResult<GetMeetingLoginCodeRsp>();
						// Uses the server-estimated time, not the device clock, and compares it
						// directly with reloginTs, so both must use the same unit.
						long now = ConversationService.getService().EstimateCurrentServerTime();

						// Zero or a negative reloginTs means no expiry. Example: reloginTs 1000
						// and estimated time 1200 reject with a message naming 1000; time 999
						// resolves.
						if(resp.reloginTs > 0 && now >= resp.reloginTs){
							promise.reject(CgiError.serverError(-1, "time expired, which is " + resp.reloginTs));
						}else{
							promise.resolve(resp);
						}
						return promise;
					}
				});
	}


	@exported
	/*
		获取SDK Token
	 */
	public Promise<GetSDKTokenRsp, CgiError, Void>GetMeetingToken(GetSDKTokenReq req){
		return nativeInvoke(this, NativeMethod.GetMeetingToken, req, new TencentMeetingProtocol.GetSDKTokenRsp()).
			then(new DonePipe<GetSDKTokenRsp, GetSDKTokenRsp, CgiError, Void>() {
				@Override
				public Promise<GetSDKTokenRsp, CgiError, Void> pipeDone(GetSDKTokenRsp resp) {
					final NativeResult<GetSDKTokenRsp> promise = new NativeResult<GetSDKTokenRsp>();

					// The three rewrites are independent of each other, so their order does not
					// matter; each reads the server value it replaces.
					resp.sdkEnvName = pickSdkEnvName(resp.sdkEnvName).getBytes();

					resp.sdkEnvId = pickEnvId(resp.sdkEnvId).getBytes();

					resp.sdkDomain = pickEnvDomain(resp.sdkDomain).getBytes();

					promise.resolve(resp);

					return promise;
				}
			});
	}

	/**
	 * 检查会议是否有效
	 */
	public Promise<TencentMeetingProtocol.CheckTxhyMeetingRsp, CgiError, Void> CheckMeetingRing(TencentMeetingProtocol.CheckTxhyMeetingReq req) {
		// Result only reports through the promise; a server refusal rejects with the server's code
		// and message.
		return nativeInvoke(this, NativeMethod.CheckMeetingRing, req, new TencentMeetingProtocol.CheckTxhyMeetingRsp());
	}

	/**
	 * 微信会议预定升级检查接口
	 */
	public Promise<TencentMeetingProtocol.CheckMeetingUpgradeTxhyResp, CgiError, Void> CheckMeetingUpgrade(TencentMeetingProtocol.CheckMeetingUpgradeTxhyReq req) {
		return nativeInvoke(this, NativeMethod.CheckMeetingUpgrade, req, new TencentMeetingProtocol.CheckMeetingUpgradeTxhyResp());
	}

	public Promise<TencentMeetingProtocol.GetTxhyMeetingShareInfoRsp, CgiError, Void> GetMeetingShareInfo(TencentMeetingProtocol.GetTxhyMeetingShareInfoReq req) {
		return nativeInvoke(this, NativeMethod.GetMeetingShareInfo, req, new TencentMeetingProtocol.GetTxhyMeetingShareInfoRsp());
	}

	// 获取会议文档的分享码
	public Promise<TencentMeetingProtocol.GetShareAuthCodeRsp, CgiError, Void> GetMeetingDocShareAuthCode(TencentMeetingProtocol.GetShareAuthCodeReq req){
		return nativeInvoke(this, NativeMethod.GetMeetingDocShareAuthCode, req, new TencentMeetingProtocol.GetShareAuthCodeRsp());
	}

	public Promise<TencentMeetingProtocol.GetDocCodeByDocIdRsp, CgiError, Void> GetMeetingDocShareInfo(TencentMeetingProtocol.GetDocCodeByDocIdReq req){
		return nativeInvoke(this, NativeMethod.GetMeetingDocShareInfo, req, new TencentMeetingProtocol.GetDocCodeByDocIdRsp());
	}

	public Promise<TencentMeetingProtocol.GetInviteInfoRsp, CgiError, Void> GetMeetingIdByInviteCode(TencentMeetingProtocol.GetInviteInfoReq req) {
		return nativeInvoke(this, NativeMethod.GetMeetingIdByInviteCode, req, new TencentMeetingProtocol.GetInviteInfoRsp());
	}

	public Promise<TencentMeetingProtocol.GetMeetingInfoRsp, CgiError, Void> GetMeetingInfoByShareCode(TencentMeetingProtocol.GetMeetingInfoReq req){
		return nativeInvoke(this, NativeMethod.GetMeetingInfoByShareCode, req, new TencentMeetingProtocol.GetMeetingInfoRsp());
	}

	/**
	 * 创建会议
	 */
	public Promise<TencentMeetingProtocol.CreateTxhyMeetingResp, CgiError, Void> CreateMeeting(TencentMeetingProtocol.CreateTxhyMeetingReq req) {
		// Creates through the generic dispatcher; CreateFastMeeting uses a separate native entry
		// and a plain callback instead.
		return nativeInvoke(this, NativeMethod.CreateMeeting, req, new TencentMeetingProtocol.CreateTxhyMeetingResp());
	}

	/**
	 * 修改会议
	 */
	public Promise<TencentMeetingProtocol.ModifyTxhyMeetingRsp, CgiError, Void> ModifyMeetingWithCmd(TencentMeetingProtocol.ModifyTxhyMeetingReq req) {
		// The request is sent as-is; what is modified is decided by the fields set in req.
		return nativeInvoke(this, NativeMethod.ModifyMeetingWithCmd, req, new TencentMeetingProtocol.ModifyTxhyMeetingRsp());
	}

	public Promise<TencentMeetingProtocol.TxhyMeetingRingActionRsp, CgiError, Void> ReportMeetingRingAction(TencentMeetingProtocol.TxhyMeetingRingActionReq req){
		return nativeInvoke(this, NativeMethod.ReportMeetingRingAction, req, new TencentMeetingProtocol.TxhyMeetingRingActionRsp());
	}

	public Promise<TencentMeetingProtocol.ReportTxhyShareInfoRsp, CgiError, Void> ReportTxhyShareInfo(TencentMeetingProtocol.ReportTxhyShareInfoReq req){
		return nativeInvoke(this, NativeMethod.ReportTxhyShareInfo, req, new TencentMeetingProtocol.ReportTxhyShareInfoRsp());
	}

	public Promise<TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp, CgiError, Void> SelectedUsers(TencentMeetingProtocol.TxhyGetSelectedUserTicketReq req){
		return nativeInvoke(this, NativeMethod.SelectedUsers, req, new TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp());
	}

	public Promise<TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp, CgiError, Void> SelectedUsersInPstnSence(TencentMeetingProtocol.TxhyGetSelectedUserTicketReq req){
		return nativeInvoke(this, NativeMethod.SelectedUsersInPstnSence, req, new TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp());
	}

	/**
	 * 获取vid
	 */
	public Promise<TencentMeetingProtocol.GetTxhyOpenidVidRsp, CgiError, Void> GetVidByOpenId(TencentMeetingProtocol.GetTxhyOpenidVidReq req) {
		return nativeInvoke(this, NativeMethod.GetVidByOpenId, req, new TencentMeetingProtocol.GetTxhyOpenidVidRsp());
	}

	public Promise<TencentMeetingProtocol.GetTxhyMeetingSchduleidRsp, CgiError, Void> GetMeetingSchedule(TencentMeetingProtocol.GetTxhyMeetingSchduleidReq req){
		return nativeInvoke(this, NativeMethod.GetMeetingSchedule, req, new TencentMeetingProtocol.GetTxhyMeetingSchduleidRsp());
	}

	public Promise<TencentMeetingProtocol.GetTmMeetingCardRsp, CgiError, Void> GetMeetingMsg(TencentMeetingProtocol.GetTmMeetingCardReq req) {
		// Card data fetched here arrives as a complete response; live card changes come separately
		// through onTmMeetingCardUpdate.
		return nativeInvoke(this, NativeMethod.GetMeetingMsg, req, new TencentMeetingProtocol.GetTmMeetingCardRsp());
	}

	/**
	 * 获取腾讯会议信息
	 */
	public Promise<TencentMeetingProtocol.GetWWMeetingInfoRsp, CgiError, Void> GetWeChatMeetingInfo(TencentMeetingProtocol.GetWWMeetingInfoReq req) {
		return nativeInvoke(this, NativeMethod.GetWeChatMeetingInfo, req, new TencentMeetingProtocol.GetWWMeetingInfoRsp());
	}

	/**
	 * 取消会议
	 */
	public Promise<TencentMeetingProtocol.CancleTmMeetingResp, CgiError, Void> CancleTmMeeting(TencentMeetingProtocol.CancleTmMeetingReq req) {
		return nativeInvoke(this, NativeMethod.CancleTmMeeting, req, new TencentMeetingProtocol.CancleTmMeetingResp());
	}

	/**
	 * 删除会议
	 */
	public Promise<TencentMeetingProtocol.DeleteTmMeetingResp, CgiError, Void> DeleteTmMeeting(TencentMeetingProtocol.DeleteTmMeetingReq req) {
		return nativeInvoke(this, NativeMethod.DeleteTmMeeting, req, new TencentMeetingProtocol.DeleteTmMeetingResp());
	}

	/**
	 * 会议列表
	 */
	public Promise<TencentMeetingProtocol.GetTmMeetingRecordListRsp, CgiError, Void> GetTmMeetingRecordList(TencentMeetingProtocol.GetTmMeetingRecordListReq req) {
		// Aggregate list request; the cloud-only and cache-only variants are
		// FetchTxhy*MeetingRecordList and GetFutureMeetingRecordListCache.
		return nativeInvoke(this, NativeMethod.GetTmMeetingRecordList, req, new TencentMeetingProtocol.GetTmMeetingRecordListRsp());
	}

	public Promise<TencentMeetingProtocol.SendFastMeetingCardRsp, CgiError, Void> SendFastMeetingCard(TencentMeetingProtocol.SendFastMeetingCardReq req) {
		return nativeInvoke(this, NativeMethod.SendFastMeetingCard, req, new TencentMeetingProtocol.SendFastMeetingCardRsp());
	}

	public Promise<TencentMeetingProtocol.GetTmMeetingSettingsRsp, CgiError, Void> GetTmMeetingSettings(TencentMeetingProtocol.GetTmMeetingSettingsReq req) {
		return nativeInvoke(this, NativeMethod.GetTmMeetingSettings, req, new TencentMeetingProtocol.GetTmMeetingSettingsRsp());
	}

	public Promise<TencentMeetingProtocol.TmGetApproximateMatchWxUserListRsp, CgiError, Void> GetTmApproximateMatchWxUserList(TencentMeetingProtocol.TmGetApproximateMatchWxUserListReq req){
		return nativeInvoke(this, NativeMethod.GetTmApproximateMatchWxUserList, req, new TencentMeetingProtocol.TmGetApproximateMatchWxUserListRsp());
	}

	public Promise<TencentMeetingProtocol.TxhyAtUserCodeGrantRsp, CgiError, Void> AtUserCodeGrant(TencentMeetingProtocol.TxhyAtUserCodeGrantReq req) {
		return nativeInvoke(this, NativeMethod.AtUserCodeGrant, req, new TencentMeetingProtocol.TxhyAtUserCodeGrantRsp());
	}

	public Promise<TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp, CgiError, Void> FetchTxhyFutureMeetingRecordList(TencentMeetingProtocol.GetTxhyFutureMeetingRecordListReq req) {
		// Cloud fetch of future meetings; its response type matches
		// GetFutureMeetingRecordListCache, so both can feed the same code.
		return nativeInvoke(this, NativeMethod.FetchTxhyFutureMeetingRecordList, req, new TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp());
	}

	private native void nativeGetFutureMeetingRecordListCache(long handle, ICommonDataCallback callback);

	/**
	 * The cache callback carries only bytes, with no error channel, so every reply goes down the
	 * success path with code 0. Null data resolves with an empty list response rather than
	 * rejecting. Only a synchronous throw or a parse failure rejects.
	 */
	public Promise<TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp, CgiError, Void> GetFutureMeetingRecordListCache() {
		final NativeResult<TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp> promise = new NativeResult<TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp>();

		try {
			nativeGetFutureMeetingRecordListCache(mNativeHandle, new ICommonDataCallback() {
				@Override
				public void onResult(byte[] data) {
					Logger5.info(TAG, "GetFutureMeetingRecordListCache");

					handleResult(
						0,
						"",
						data,
						new TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp(),
						promise
					);
				}
			});
		} catch (Throwable e) {
			promise.reject(CgiError.makeExcept(-1, "invoke error:" + e.getMessage()));
		}

		return promise.promise();
	}

	public Promise<TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListRsp, CgiError, Void> FetchTxhyHistoryMeetingRecordList(TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListReq req) {
		return nativeInvoke(this, NativeMethod.FetchTxhyHistoryMeetingRecordList, req, new TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListRsp());
	}


	public Promise<TencentMeetingProtocol.BatchGetTxhyMeetingDetailRsp, CgiError, Void> BatchFetchGetTxhyMeetingDetail(TencentMeetingProtocol.BatchGetTxhyMeetingDetailReq req){
		// Batch detail lookup; how many meetings it covers is set by req.
		return nativeInvoke(this, NativeMethod.BatchFetchGetTxhyMeetingDetail, req, new TencentMeetingProtocol.BatchGetTxhyMeetingDetailRsp());

	}

	/**
	 * Serializes the request and passes msg and forceRefresh to native code, settling with
	 * handleResult; failures before the callback reject with code -1.
	 */
	public Promise<GetMeetingCardMemberRsp, CgiError, Void> FetchMsgMeetingInfo(GetMeetingCardMemberReq getMeetingCardMemberReq, Message msg, boolean forceRefresh){
		final NativeResult<GetMeetingCardMemberRsp> promise = new NativeResult<>();
		try {
			byte [] param = MessageNano.toByteArray(getMeetingCardMemberReq);
			nativeFetchMsgMeetingInfo(mNativeHandle, param, msg, (errorCode, errorMsg, data) -> {
				Logger5.info(TAG, "FetchMsgMeetingInfo", errorCode, errorMsg);
				handleResult(errorCode, errorMsg, data, new GetMeetingCardMemberRsp(), promise);
			}, forceRefresh);
		} catch (Throwable e) {
			promise.reject(CgiError.makeExcept(-1, "invoke error:" + e.getMessage()));
		}

		return promise.promise();
	}

	/**
	 * Sends the serialized card with msg and scene; the reply is parsed as a
	 * GetMeetingCardMemberRsp, the same type FetchMsgMeetingInfo resolves with.
	 */
	public Promise<GetMeetingCardMemberRsp, CgiError, Void> FetchMsgMeetingStatus2(TxhyCardMeetingInfo card, Message msg, int scene) {
		final NativeResult<GetMeetingCardMemberRsp> promise = new NativeResult<>();
		try {
			byte[] param = MessageNano.toByteArray(card);
			nativeFetchMsgMeetingStatus2(mNativeHandle, param, msg, (errorCode, errorMsg, data) -> {
				Logger5.info(TAG, "FetchMsgMeetingStatus", errorCode, errorMsg);
				handleResult(errorCode, errorMsg, data, new GetMeetingCardMemberRsp(), promise);
			}, scene);
		} catch (Throwable e) {
			promise.reject(CgiError.makeExcept(-1, "invoke error:" + e.getMessage()));
		}
		return promise.promise();
	}

	public Promise<MeetingQueryRSP, CgiError, Void> SearchMeeting(MeetingQueryReq req) {
		// Plain dispatch; the response type is the one imported as MeetingQueryRSP.
		return nativeInvoke(this, NativeMethod.SearchMeeting, req, new TencentMeetingProtocol.MeetingQueryRSP());
	}

	private native void nativeFetchMsgMeetingInfo(long nativeHandle, byte[] param, Message msg, ICommonPbDataCallback callback, boolean forceRefresh);
	private native void nativeFetchMsgMeetingStatus2(long nativeHandle, byte[] param, Message msg, ICommonPbDataCallback callback, int scene);

	/**
	 * Takes no callback and has no try block, so a serialization or native exception reaches the
	 * caller; the two flags are boxed Booleans passed through unchanged.
	 */
	public void SaveMeetingCardRsp(GetMeetingCardMemberRsp rsp, Message msg, Boolean fromCreate, Boolean isImportant) {
		nativeSaveMeetingCardRsp(mNativeHandle, MessageNano.toByteArray(rsp), msg, fromCreate, isImportant);
	}

	private native void nativeSaveMeetingCardRsp(long nativeHandle, byte[] rsp, Message msg, Boolean fromCreate, Boolean isImportant);

	/**
	 * Reply handling follows the typed-callback rule: a response only for errorCode 0 with
	 * parseable data, otherwise null. If the native call itself throws, the error is only logged
	 * and the callback is never invoked, so callers cannot rely on always getting a reply.
	 */
	public void GetMeetingCardInfo(GetMeetingCardMemberReq req, Message msg, IGetMeetingCardInfoCallback callback, boolean waitCurrent) {
		try {
			nativeGetMeetingCardInfo(mNativeHandle, MessageNano.toByteArray(req), msg, (errorCode, errorMsg, data) -> {
				Logger5.info(TAG, "UploadMeetingCardInfo", errorCode, errorMsg);
				if (callback == null) {
					return;
				}
				GetMeetingCardMemberRsp response = null;
				if (errorCode == 0 && data != null) {
					try {
						response = GetMeetingCardMemberRsp.parseFrom(data);
						callback.onResult(errorCode, errorMsg, response);
						return;
					} catch (Exception e) {
						Logger5.error(TAG, "GetMeetingCardInfo", e);
					}
				}
				callback.onResult(errorCode, errorMsg, null);
			}, waitCurrent);
		} catch (Exception e) {
			Logger5.error(TAG, "GetMeetingCardInfo", e);
		}
	}

	private native void nativeGetMeetingCardInfo(long nativeHandle, byte[] param, Message msg, ICommonPbDataCallback callback, boolean waitCurrent);

	/**
	 * Same reply handling as GetMeetingCardInfo, and a synchronous failure is likewise only logged
	 * with no callback.
	 */
	public void UploadMeetingCardInfo(UploadMeetingCardMemberReq req, boolean isSendCardToGroup, IUploadMeetingCardInfoCallback callback) {
		try {
			nativeUploadMeetingCardInfo(mNativeHandle, MessageNano.toByteArray(req), isSendCardToGroup, (errorCode, errorMsg, data) -> {
				Logger5.info(TAG, "UploadMeetingCardInfo", errorCode, errorMsg);
				if (callback == null) {
					return;
				}
				UploadMeetingCardMemberRsp response = null;
				if (errorCode == 0 && data != null) {
					try {
						response = UploadMeetingCardMemberRsp.parseFrom(data);
						callback.onResult(errorCode, errorMsg, response);
						return;
					} catch (Exception e) {
						Logger5.error(TAG, "UploadMeetingCardInfo", e);
					}
				}
				callback.onResult(errorCode, errorMsg, null);
			});
		} catch (Exception e) {
			Logger5.error(TAG, "UploadMeetingCardInfo", e);
		}
	}

	private native void nativeUpdateMeetingCardStateWhileLeaved(long service, String meetingId, boolean isInMeeting);

	/**
	 * 用户离开会议时更新消息卡片状态
	 * @param meetingId 会议ID
	 * @param isInMeeting 当前是否在会议中, true/false
	 */
	public void UpdateMeetingCardStateWhileLeaved(String meetingId, boolean isInMeeting) {
		// Forwards straight to native code; there is no null check on meetingId.
		nativeUpdateMeetingCardStateWhileLeaved(mNativeHandle, meetingId, isInMeeting);
	}

	private native byte[] nativeGetCachedMeetingCardInfo(long service, long receiverId, byte[] param);
	/**
	 * Returns the native bytes unparsed; the caller decides how to decode them.
	 */
	public byte[] GetCachedMeetingCardInfo(long receiverId, TencentMeetingProtocol.TxhyMeetingNativeCard param) throws InvalidProtocolBufferNanoException {
		return nativeGetCachedMeetingCardInfo(mNativeHandle, receiverId, MessageNano.toByteArray(param));
	}

	private native void nativeUpdateLastFastCardPtr(long service, String ptr);
	public void UpdateLastFastCardPtr(String ptr) {
		nativeUpdateLastFastCardPtr(mNativeHandle, ptr);
	}

	private native void nativeReportJoinMeetingCode(long service, String meetingCode);
	/**
	 * Exceptions from the native call are logged and dropped, so reporting never interrupts the
	 * caller; the same holds for the two report methods below.
	 */
	public void ReportJoinMeetingCode(String meetingCode) {
		try {
			nativeReportJoinMeetingCode(mNativeHandle, meetingCode);
		} catch (Exception e) {
			Logger5.error(TAG, "ReportJoinMeetingCode error", e);
		}
	}

	private native void nativeReportJoinReportDeviceItem(long service, byte[] param);
	public void ReportJoinReportDeviceItem(TencentMeetingProtocol.ReportDeviceItem item) {
		try {
			nativeReportJoinReportDeviceItem(mNativeHandle, MessageNano.toByteArray(item));
		} catch (Exception e) {
			Logger5.error(TAG, "reportJoinReportDeviceItem error", e);
		}
	}

	private native void nativeReportLeavedMeetingCode(long service, String meetingCode);
	public void ReportLeavedMeetingCode(String meetingCode) {
		try {
			nativeReportLeavedMeetingCode(mNativeHandle, meetingCode);
		} catch (Exception e) {
			Logger5.error(TAG, "ReportLeavedMeetingCode error", e);
		}
	}

	private native boolean nativeShowEnterMeetingGuide(long service);

	//用来显示是否展示入口引导
	public boolean isShowEnterMeetingGuide(){
		return nativeShowEnterMeetingGuide(mNativeHandle);
	}

	//标记入口引导展示过
	private native void nativeMarkEnterMeetingGuiddShow(long service);

	public native boolean nativeShowEnterMeetingGuideWithExtraMeetingMsg(long serivce, byte [] msg);

	/**
	 * Variant of the guide check that serializes the extra meeting message and passes it to native
	 * code along with the handle.
	 */
	public boolean ShowEnterMeetingGuideWithExtraMeetingMsg(WwMessage.ExtraMeetingMsg msg) {
		byte[] data = MessageNano.toByteArray(msg);
		return nativeShowEnterMeetingGuideWithExtraMeetingMsg(mNativeHandle, data);
	}

	public void markEnterMeetingGuideShow(){
		nativeMarkEnterMeetingGuiddShow(mNativeHandle);
	}

	private native boolean nativeIsEnableNewMeetingHomePageStyle(long service);

	/**
	 * In debug builds with the feature-flag system enabled and the force flag on, returns true
	 * without asking native code; otherwise native code decides.
	 */
	public boolean IsEnableNewMeetingHomePageStyle() {
		if(BuildConfig.DEBUG && !FeatureFlags3.DISABLED && FeatureFlags3.IS_FORCE_OPEN_NEW_MEETING_STYLE.isEnabled()){
			return true;
		}
		return nativeIsEnableNewMeetingHomePageStyle(mNativeHandle);
	}

	private native boolean nativeIsFreeMeetingVersionForLocal(long service);

	public boolean IsFreeMeetingVersionForLocal() {
		return nativeIsFreeMeetingVersionForLocal(mNativeHandle);
	}

	/**
	 * The native boolean result is discarded; the outcome is reported only through callback.
	 */
	public void OnMsgEditSendToServer(Message message, ICommonCallback callback) {
		nativeOnMsgEditSendToServer(mNativeHandle, message, callback);
	}

	private native boolean nativeOnMsgEditSendToServer(long service, Message msg, ICommonCallback callback);

	/**
	 * The raw callback goes straight to native code, so the caller parses any reply bytes itself;
	 * the same is true for QueryMeetingAttendList.
	 */
	public void ExportMeetingAttendList(ExportMeetingAttendListReq param, ICommonPbDataCallback callback) {
		nativeExportMeetingAttendList(mNativeHandle, MessageNano.toByteArray(param), callback);
	}

	private native void nativeExportMeetingAttendList(long service, byte[] param, ICommonPbDataCallback callback);

	public void QueryMeetingAttendList(ExportMeetingAttendListQueryReq param, ICommonPbDataCallback callback) {
		nativeQueryMeetingAttendList(mNativeHandle, MessageNano.toByteArray(param), callback);
	}

	private native void nativeQueryMeetingAttendList(long service, byte[] param, ICommonPbDataCallback callback);

	@Deprecated
	public Promise<TmMeetingRecordItem, CgiError, Void> GetMeetingDetail(long meetingId, String meetingCode) {
		final NativeResult<TmMeetingRecordItem> promise = new NativeResult<>();

		try {
			nativeGetMeetingDetail(mNativeHandle, meetingId, meetingCode,
				(errorCode, errorMsg, data) -> {
					Logger5.info(TAG, "GetMeetingDetail", errorCode, errorMsg);

					handleResult(
						errorCode,
						errorMsg,
						data,
						new TmMeetingRecordItem(),
						promise
					);
				}
			);
		} catch (Throwable e) {
				promise.reject(CgiError.makeExcept(-1, "invoke error:" + e.getMessage()));
		}

		return promise.promise();
	}

	private native void nativeGetMeetingDetail(long service, long meetingId, String meetingCode, ICommonPbDataCallback callback);

	/**
	 * Same result handling as GetMeetingDetail, but the meeting is identified by a serialized
	 * KeyItem instead of an id and code.
	 */
	public Promise<TmMeetingRecordItem, CgiError, Void> GetMeetingDetailWithAuth(TencentMeetingProtocol.KeyItem keyItem) {
		final NativeResult<TmMeetingRecordItem> promise = new NativeResult<>();

		try {
			byte[] data = MessageNano.toByteArray(keyItem);
			nativeGetMeetingDetailWithAuth(mNativeHandle, data,
				(errorCode, errorMsg, response) -> {
					Logger5.info(TAG, "GetMeetingDetailWithAuth", errorCode, errorMsg);

					handleResult(
							errorCode,
							errorMsg,
							response,
							new TmMeetingRecordItem(),
							promise
					);
				}
			);
		} catch (Throwable e) {
			promise.reject(CgiError.makeExcept(-1, "invoke error:" + e.getMessage()));
		}

		return promise.promise();
	}

	private native void nativeGetMeetingDetailWithAuth(long service, byte[] param, ICommonPbDataCallback callback);

	public void ClearConversationAllUnreadCacheMessage() {
		nativeClearConversationAllUnreadCacheMessage(mNativeHandle);
	}

	public interface CreateFastMeetingCallback {
		public void onResult(int errorCode, String errorMsg, TencentMeetingProtocol.CreateTxhyMeetingResp rsp);
	}

	/**
	 * Convenience overload that passes featureMask 0.
	 */
	public void CreateFastMeeting(Conversation conv, String meetingName, CreateFastMeetingCallback retCallback) {
		CreateFastMeeting(conv, meetingName, 0, retCallback);
	}

	/**
	 * Every native reply reaches callback, even when parsing fails: an unparseable or missing
	 * payload yields a null resp with native's errorCode and errorMsg unchanged. The log line
	 * records only whether a response was parsed.
	 */
	public void CreateFastMeeting(Conversation conversation, String meetingName, int featureMask, CreateFastMeetingCallback callback) {
		nativeCreateFastMeeting(mNativeHandle, conversation, meetingName, featureMask, new Common_string_arrayB_Callback() {
			@Override
			public void onResult(int errorCode, String errorMsg, byte[] rsp) {
				TencentMeetingProtocol.CreateTxhyMeetingResp resp = null;
				try {
					resp = TencentMeetingProtocol.CreateTxhyMeetingResp.parseFrom(rsp);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Logger5.info(TAG, "[CreateFastMeeting]", " errorCode: " + errorCode, "errorMsg:" + errorMsg, "resp:" + (resp != null));
				callback.onResult(errorCode, errorMsg, resp);
			}
		});
	}

	public native void nativeCreateFastMeeting(long nativeHandle, Conversation conversation, String meetingName, int featureMask, Common_string_arrayB_Callback callback);

	/**
	 * 删除会议已读旗标
	 */
	public void clearUnreadDirty() {
		//获取所有会议
		//去除会议已读旗标，已读序列id--msg.id
		GetAllMeetingConversation(new IConversationListCallback() {
			@Override
			public void onResult(int errorCode, Conversation[] conversations) {
				if (errorCode != 0) {
					return;
				}
				int unreadCount = 0;

				for (Conversation conversation : conversations) {
					WwConversation.Extras extras = conversation.getConvExtra();

					WwConversation.KeyExtras keyExtras = conversation.getInfo().keyExtras;

					try {
						// Stale when the stored read anchor is below the last message's remote id;
						// for example anchor 40 with last message 41 is marked, anchor 41 is left
						// alone.
						if (extras.readedAnchor < conversation.getLastMessage().remoteId) {
							// The barrier passed to MarkMeetingConversationRead is the
							// conversation's own remoteId, not the message id used in the
							// comparison.
							long barrierId = conversation.getInfo().remoteId;

							long confId = 0;
							String subConfId = "unknown";

							WwConversation.Extras.ConvMeetingInfo mtInfo = extras.meetingInfo;
							if (mtInfo != null) {
								confId = mtInfo.meetingId;
								subConfId = mtInfo.subMeetingId;
							}
							Logger5.debug(TAG, "[debug egg] clean:", barrierId, confId, subConfId);
							MarkMeetingConversationRead(conversation, barrierId);
							unreadCount = keyExtras.unreadCount;
						}

					} catch (Throwable ignore) {
						// Any failure above, such as missing extras or no last message, still
						// marks the conversation read with its remoteId; the count becomes 1 when
						// keyExtras is null.
						try {
							Logger5.warn(TAG, "[debug egg] clean anyway:", conversation.getInfo().remoteId);
							MarkMeetingConversationRead(conversation, conversation.getInfo().remoteId);
							unreadCount = keyExtras == null ? 1 : keyExtras.unreadCount;
						} catch (Throwable foo) {
							///ignore
						}
					}
				}
				// Shows the unread count recorded for the last conversation that was marked, or 0
				// if none was.
				ToastUtil2.show("done, count:" + unreadCount);
			}
		});
	}

	private native String nativeGetStringValueFromTxMeetingConfig(long service, String keyName);
	/**
	 * Returns whatever string native code holds for keyName; there is no caching or parsing on the
	 * Java side.
	 */
	public String GetStringValueFromTxMeetingConfig(String keyName) {
		return nativeGetStringValueFromTxMeetingConfig(mNativeHandle, keyName);
	}

	private native int nativeGetMeetingUnreadCount(long handle);

	public int GetMeetingUnreadCount(){
		// Synchronous native read that returns the count as-is.
		return nativeGetMeetingUnreadCount(mNativeHandle);
	}

	private native int nativeGetMeetingSysNotifyRedDotUnreadCount(long handle);

	public int GetMeetingSysNotifyRedDotUnreadCount(){
		return nativeGetMeetingSysNotifyRedDotUnreadCount(mNativeHandle);
	}

	private native void nativeDebugSendMeetingTabNotify(long nativeHandle, byte[] req, ICommonPbDataCallback callback);

	/**
	 * The raw callback is passed through, so the caller parses any reply.
	 */
	public void DebugSendMeetingTabNotify(SendMeetingTabNotifyReq req, ICommonPbDataCallback callback){
		nativeDebugSendMeetingTabNotify(mNativeHandle, MessageNano.toByteArray(req), callback);
	}

	private native boolean nativeIsMeetingMessageReaded(long nativeHandle, long conversationId, Message message);

	/**
	 * 当前消息是否已读
	 * @param conversationId
	 * @param message
	 * @return true, 当前消息已读, false 当前消息未读
	 */
	public boolean IsMeetingMessageReaded(long conversationId, Message message){
		return nativeIsMeetingMessageReaded(mNativeHandle, conversationId, message);
	}

	/**
	 * 检测是不是从一代卡片的历史转发到新的文本消息卡片
	 */
	private native boolean nativeCheckRecognizedTextMsgShowCardStyle(long nativeHandle, Message msg);
	/**
	 * Native code inspects the message and returns the answer; nothing is cached on the Java side.
	 */
	public boolean checkRecognizedTextMsgShowCardStyle(Message message) {
		return nativeCheckRecognizedTextMsgShowCardStyle(mNativeHandle, message);
	}

	private native boolean nativeCheckMeetingHasTransferVoip(long nativeHandle, long meetingId, String meetingCode, ICommonPbDataCallback callback);

	/**
	 * Resolves with the nested transfer-info message parsed by handleResult; the native method's
	 * boolean return value is ignored, and a synchronous throw rejects with code -1.
	 */
	public Promise<TencentMeetingProtocol.TmMeetingJoinCheckRsp.ConcurrentMeetingToVoIPInfo, CgiError, Void> CheckMeetingHasTransferVoip(long meetingId, String meetingCode) {
		final NativeResult<TencentMeetingProtocol.TmMeetingJoinCheckRsp.ConcurrentMeetingToVoIPInfo>promise = new NativeResult<TencentMeetingProtocol.TmMeetingJoinCheckRsp.ConcurrentMeetingToVoIPInfo>();
		try {
			nativeCheckMeetingHasTransferVoip(mNativeHandle, meetingId, meetingCode, (errorCode, errorMsg, data) -> {
				handleResult(errorCode, errorMsg, data, new TencentMeetingProtocol.TmMeetingJoinCheckRsp.ConcurrentMeetingToVoIPInfo(), promise);
			});
		} catch (Throwable e) {
			promise.reject(CgiError.makeExcept(-1, "invoke error:" + e.getMessage()));
		}

		return promise.promise();
	}

	/**
	 * Used by clearUnreadDirty; the callback receives the native error code and the conversation
	 * array.
	 */
	public void GetAllMeetingConversation(IConversationListCallback callback) {
		nativeGetAllMeetingConversation(mNativeHandle, callback);
	}

	public Promise<TencentMeetingProtocol.TmMeetingJoinCheckRsp, CgiError, Void> CheckMeetingJoin(TencentMeetingProtocol.TmMeetingJoinCheckReq tmMeetingJoinCheckReq) {
		// Plain dispatch; the full join-check response is resolved, whereas
		// CheckMeetingHasTransferVoip resolves only one nested part.
		return nativeInvoke(this, NativeMethod.CheckMeetingJoin, tmMeetingJoinCheckReq, new TencentMeetingProtocol.TmMeetingJoinCheckRsp());
	}
}
