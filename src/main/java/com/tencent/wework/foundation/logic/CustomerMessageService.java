/*
 * Wraps a native customer-service messaging component. Most public methods forward to a native
 * counterpart with the stored handle, returning users, counts, strings or raw bytes directly, or
 * answering through a callback. Listeners sit in a weak list whose own monitor guards add and
 * remove. Once the list is non-empty, one internal observer is created and registered natively,
 * and it relays six events by name. Two request methods serialize a protobuf request, then parse
 * the native reply bytes into a typed response before invoking the caller's callback.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.IGetCustomerConversationCallback;
import com.tencent.wework.foundation.callback.IGetCustomerMessageCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.Message;
import com.tencent.wework.foundation.model.User;
import com.tencent.wework.foundation.model.pb.CustomerCgi;
import com.tencent.wework.foundation.observer.ICustomerMessageServiceObserver;

import unnamed.Logger3;

public class CustomerMessageService extends NativeHandleHolder {
	@SuppressWarnings("unused")
	private static final String TAG = "CustomerMessageService";

	/**
	 * Created by updateInternalObserver once a listener exists; removeInernalObserver is the only
	 * place it is unregistered natively.
	 */
	private CustomerMessageServiceObserverInternal mInternalObserver = null;
	/**
	 * Weakly held listeners; the list also serves as the lock for adding and removing them.
	 */
	private WeakObserverList<ICustomerMessageServiceObserver> mOutObservers = new WeakObserverList<>();

	public CustomerMessageService(long nativeHandle ) {
		mNativeHandle = nativeHandle;
	}

	/**
	 * Follows the application, profile and service-manager chain with no exception handling, so a
	 * failure anywhere in that chain propagates to the caller.
	 */
	public static CustomerMessageService getService() {
		return Application.getInstance().GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager().GetCustomerMessageService();
	}
	/**
	 * Some natives are static and others are instance methods; both forms receive mNativeHandle
	 * explicitly as their first argument.
	 */
	private static native User[] nativeGetMyInnerCustomerServiceIdentityList(
			long nativeHandle, boolean getAll);
	private static native User[] nativeGetInnerCustomerList(
			long nativeHandle, boolean getAll);

	private static native void nativeSetMyInnerCustomerServiceIdentityInfo(
			long nativeHandle, int infoType, User user,
			ICommonStringCallback callback);
	private static native void nativeSetMyInnerCustomerServiceIdentityAvatar(
			long nativeHandle, String avatarPath, User user,
			ICommonStringCallback callback);
	private static native int nativeGetMessageLimit(long nativeHandle);
	private static native void nativeGetCustomerConversationList(
			long nativeHandle, Conversation conversation,
			IGetCustomerConversationCallback callback);
	private static native void nativeGetHistoryCustomerMessageOfConversation(
			long nativeHandle, Conversation conversation, Message message,
			IGetCustomerMessageCallback cb);
	/**
	 * Shares its name with the public wrapper below. The extra leading long parameter separates
	 * the overloads, so the wrapper calls this native instead of itself.
	 */
	private static native byte[][] GetMyInnerCustomerServiceLeaderIdentityList(
			long nativeHandle, boolean isBatch);
	/**
	 * Same overloading pattern: the leading handle parameter distinguishes this native from the
	 * public method of the same name.
	 */
	private native User GetMyInnerCustomerServiceIdentityByFwId(
			long nativeHandle, long fwId);
	private native void nativeAddObserver(long nativeHandle,
			CustomerMessageServiceObserverInternal observer);
	private native void nativeRemoveObserver(long nativeHandle,
			CustomerMessageServiceObserverInternal observer);

	private native boolean nativeHasCustomerConversationList(
			long nativeHandle, Conversation conversation);
	private static native String nativeGetExterCustomerServiceSource(
			long nativeHandle, long customerId);
	private static native byte[] nativeGetInnerCustomerServiceInfoById(
			long nativeHandle, long customerId);
	/**
	 * Both public natives take serialized request bytes and report through a callback carrying an
	 * error code, a message and response bytes.
	 */
	public native void nativeFinishCustomerConversation(long nativeHandle,
			byte[] request, Common_string_arrayB_Callback callback);
	public native void nativeCheckKFInMyAvalibleRange(long nativeHandle,
			byte[] request, Common_string_arrayB_Callback callback);

	/**
	 * Each override forwards the event name, plus its argument when there is one, to the weak
	 * listener list.
	 */
	private CustomerMessageServiceObserverInternal newInternalObserver() {
		return new CustomerMessageServiceObserverInternal() {

			@Override
			public void OnInnerCustomerServiceListChanged() {
				mOutObservers.Notify("OnInnerCustomerServiceListChanged");
			}

			@Override
			public void OnExterCustomerSourceInfoChanged(long uin) {
				mOutObservers
						.Notify("OnExterCustomerSourceInfoChanged", uin);
			}

			@Override
			public void OnExterCustomerInfoChanged(long uin) {
				mOutObservers.Notify("OnExterCustomerInfoChanged", uin);
			}

			@Override
			public void OnCustomerConversationMessageChanged(
					byte[] conversationIDByte) {
				// The byte array is wrapped in a one-element Object array, so it reaches listeners
				// as a single argument.
				mOutObservers.Notify(
						"OnCustomerConversationMessageChanged",
						new Object[] { conversationIDByte });
			}

			@Override
			public void OnCustomerConversationListChanged(
					byte[] param) {
				mOutObservers.Notify(
						"OnCustomerConversationListChanged",
						new Object[] { param });
			}

			@Override
			public void OnMyInnerCustomerServiceIdentityChanged() {
				mOutObservers
						.Notify("OnMyInnerCustomerServiceIdentityChanged");
			}
		};
	}

	/**
	 * Creates and registers the bridge only when listeners exist and no bridge has been made yet.
	 * It never unregisters, so removing the last listener leaves the bridge in place.
	 */
	private void updateInternalObserver() {
		if (!mOutObservers.isEmpty() && mInternalObserver == null) {
			mInternalObserver = newInternalObserver();
			nativeAddObserver(mNativeHandle, mInternalObserver);
		}
	}
	/**
	 * Unregisters the bridge natively if one was created; the field itself is left unchanged.
	 */
	public void removeInernalObserver() {
		if (mInternalObserver != null) {
			nativeRemoveObserver(mNativeHandle, mInternalObserver);
		}
	}
	/**
	 * The add and the bridge check run under the list's monitor, so two threads adding the first
	 * listeners cannot both create and register a bridge.
	 */
	public void AddObserver(ICustomerMessageServiceObserver observer) {
		synchronized (mOutObservers) {
			mOutObservers.addObserver(observer);
			updateInternalObserver();
		}
	}

	/**
	 * Removal runs the same check, which can only create a bridge, never remove one.
	 */
	public void RemoveObserver(ICustomerMessageServiceObserver observer) {
		synchronized (mOutObservers) {
			mOutObservers.removeObserver(observer);
			updateInternalObserver();
		}
	}

	/**
	 * Static, so it holds no reference to a service instance. It supplies no bodies, so each
	 * concrete subclass must implement every ICustomerMessageServiceObserver method.
	 */
	public static abstract class CustomerMessageServiceObserverInternal
			extends NativeHandleHolder implements
			ICustomerMessageServiceObserver {
	}

	public User[] GetInnerCustomerList(
			boolean getAll) {
		return nativeGetInnerCustomerList(mNativeHandle, getAll);
	}

	/**
	 * profileId is passed as the native infoType argument.
	 */
	public void SetMyInnerCustomerIdentityInfo(int profileId,
			User customerUser, ICommonStringCallback callback) {
		nativeSetMyInnerCustomerServiceIdentityInfo(mNativeHandle,
				profileId, customerUser, callback);
	}

	public void SetMyInnerCustomerIdentityAvatar(String avatarPath,
			User customerUser, ICommonStringCallback callback) {
		nativeSetMyInnerCustomerServiceIdentityAvatar(
				mNativeHandle, avatarPath, customerUser, callback);
	}

	public int GetMessageLimit() {
		return nativeGetMessageLimit(mNativeHandle);
	}

	public void GetCustomerConversationList(
			Conversation conversation,
			IGetCustomerConversationCallback callback) {
		nativeGetCustomerConversationList(mNativeHandle, conversation,
				callback);
	}

	public void GetHistoryCustomerMessageOfConversation(
			Conversation conversation, Message message,
			IGetCustomerMessageCallback cb) {
		nativeGetHistoryCustomerMessageOfConversation(mNativeHandle,
				conversation, message, cb);
	}

	public User[] GetMyInnerCustomerIdentityList(
			boolean getAll) {
		return nativeGetMyInnerCustomerServiceIdentityList(mNativeHandle, getAll);
	}

	/**
	 * Resolves to the private native overload because of the extra leading handle argument.
	 */
	public User GetMyInnerCustomerServiceIdentityByFwId(long fwId) {
		return GetMyInnerCustomerServiceIdentityByFwId(mNativeHandle,
				fwId);
	}

	public byte[][] GetMyInnerCustomerServiceLeaderIdentityList(
			boolean isBatch) {
		return GetMyInnerCustomerServiceLeaderIdentityList(
				mNativeHandle, isBatch);
	}

	public boolean HasCustomerConversationList(
			Conversation conversation) {
		return nativeHasCustomerConversationList(mNativeHandle,
				conversation);
	}

	public String GetExterCustomerServiceSource(long customerId) {
		return nativeGetExterCustomerServiceSource(mNativeHandle,
				customerId);
	}

	public byte[] GetInnerCustomerInfoById(long customerId) {
		return nativeGetInnerCustomerServiceInfoById(mNativeHandle,
				customerId);
	}

	/**
	 * The request is serialized with MessageNano, and the native reply bytes are parsed into a
	 * FinishKeFuConversationRsp inside the callback bridge.
	 */
	public void FinishCustomerConversation(CustomerCgi.FinishKeFuConversationReq req,
			final ICommonPbParsedDataCallback<CustomerCgi.FinishKeFuConversationRsp> callback) {
		byte[] request = MessageNano.toByteArray(req);
		nativeFinishCustomerConversation(mNativeHandle, request, new Common_string_arrayB_Callback(){

			@Override
			public void onResult(final int errorCode,
					final String errMsg, final byte[] data) {
				// If parseFrom throws, the stack trace is printed and result stays null. The
				// caller's callback still runs with the error code and message, but with a null
				// response.
				CustomerCgi.FinishKeFuConversationRsp result = null;
				try {
					result = CustomerCgi.FinishKeFuConversationRsp.parseFrom(data);
				} catch(Exception e) {
					e.printStackTrace();
				}
				// Logs the error code, the message and only whether a response was parsed, not its
				// content.
				Logger3.h(
						"CustomerMessageService",
						"[FinishCustomerConversation]",
						" errorCode: " + errorCode , "errorMsg:" + errMsg, "rsp:" + ( result != null ));
				callback.onResult(errorCode, errMsg, result);
			}
		});
	}

	/**
	 * Follows the same pattern as FinishCustomerConversation: serialize, call natively, parse the
	 * reply into CheckKFInMyAvalibleRangeRsp, and log.
	 */
	public void CheckKFInMyAvalibleRange(CustomerCgi.CheckKFInMyAvalibleRangeReq req,
			final ICommonPbParsedDataCallback<CustomerCgi.CheckKFInMyAvalibleRangeRsp> callback) {
		byte[] requestBytes = MessageNano.toByteArray(req);
		nativeCheckKFInMyAvalibleRange(mNativeHandle, requestBytes, new Common_string_arrayB_Callback() {

			@Override
			public void onResult(final int errorCode, final String errMsg,
					byte[] data) {
				CustomerCgi.CheckKFInMyAvalibleRangeRsp result = null;
				try {
					result = CustomerCgi.CheckKFInMyAvalibleRangeRsp.parseFrom(data);
				} catch(Exception e) {
					e.printStackTrace();
				}
				Logger3.h(
						"CustomerMessageService",
						"[CheckKFInMyAvalibleRange]",
						" errorCode: " + errorCode , "errorMsg:" + errMsg, "rsp:" + ( result != null ));
				// Reached even when parsing failed, in which case result is null.
				callback.onResult(errorCode, errMsg, result);
			}
		});
	}
}
