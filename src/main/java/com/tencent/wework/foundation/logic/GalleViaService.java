package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonResultDataCallback;
import com.tencent.wework.foundation.callback.ISuccessCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.Message;
import com.tencent.wework.foundation.model.pb.Tcntdoc;

import unnamed.Logger3;

/**
 * Java-side entry to the native read-confirm service; each method passes mNativeHandle with its
 * arguments.
 */
public class GalleViaService extends NativeHandleHolder {
	public static final String TAG = "GalleViaService";

	public GalleViaService(long nativeHandle) {
		super();
		mNativeHandle = nativeHandle;
	}

	/**
	 * Returns null if any step of the lookup chain throws; the failure is logged as a warning.
	 */
	public static GalleViaService getService() {
		GalleViaService service = null;
		try {
			service = Application.getInstance().GetProfileManager()
					.GetCurrentProfile().getServiceManager()
					.getReadConfrimService();
		} catch (Throwable t) {
			Logger3.warn(TAG, "GalleViaService.getService", t);
		}
		return service;
	}
	
	@Override
	public void finalize() {
		// Only clears the handle; no native release happens here.
		mNativeHandle = 0;
	}

	public native boolean nativeIsGalleViaOpen(long nativeHandle, int type);

	public native byte[] nativeGetLocalGalleViaDetail(long nativeHandle,
			Message message);

	public native void nativeSetGalleVia(long nativeHandle,
			Conversation conv, Message msg, String logKey, long[] members,
			boolean isReply, ISuccessCallback callback);

	public native void nativeSendGalleVia(long nativeHandle,
			Conversation conv, int convType, byte[] docItem, String logKey,
			long[] members, boolean isReply, ISuccessCallback callback);

	public native void nativeFetchGalleViaDetail(long nativeHandle,
			Message message, ICommonResultDataCallback callback);

	public native void nativeConfirmGalleVia(long nativeHandle,
			String logKey, long msgSvrid, Message message,
			ISuccessCallback callback);

	// -------------- call native --------------

	/**
	 * 已读回执功能是否打开
	 * 
	 * @param convType 会话类型
	 * @return true打开 false关闭
	 */
	public boolean IsGalleViaOpen(int convType) {
		return nativeIsGalleViaOpen(mNativeHandle, convType);
	}

	/**
	 * 获取本地保存的已读未读信息
	 * 
	 * @param message 目标消息
	 * @return 序列化的已读回执详情
	 */
	public byte[] GetLocalGalleViaDetail(Message message) {
		return nativeGetLocalGalleViaDetail(mNativeHandle, message);
	}

	/**
	 * 设置已读回执信息
	 * 
	 * @param conv 会话
	 * @param message 目标消息
	 * @param msgKey 消息key
	 * @param receivers 已读成员
	 * @param isReply 是否已回复
	 * @param callback 回调
	 */
	public void SetGalleVia(Conversation conv, Message message,
			String msgKey, long[] receivers, boolean isReply,
			ISuccessCallback callback) {
		// Logging is guarded so a null conv, message or receivers cannot stop the native call,
		// which still receives the same arguments.
		try {
			Logger3.warn(TAG, "SetGalleVia", conv.getInfo().remoteId, message.getInfo().remoteId, msgKey, receivers.length);
		} catch (Exception e) {
		}
		nativeSetGalleVia(mNativeHandle, conv, message, msgKey, receivers,
				isReply, callback);
	}

	/**
	 * 
	 * @param conv 会话
	 * @param convType 会话类型
	 * @param docItem 文档项
	 * @param msgKey 消息key
	 * @param readerIds 已读人员
	 * @param isReply 是否已回复
	 * @param callback 回调
	 */
	public void SendGalleVia(Conversation conv, int convType,
			Tcntdoc.QQDocItem docItem, String msgKey, long[] readerIds, boolean isReply,
			ISuccessCallback callback) {
		// Guarded the same way as in SetGalleVia; docItem is serialized to bytes for native.
		try {
			Logger3.warn(TAG, "SendGalleVia", conv.getInfo().remoteId, convType, msgKey, readerIds.length);
		} catch (Exception e) {
		}
		nativeSendGalleVia(mNativeHandle, conv, convType,
				MessageNano.toByteArray(docItem), msgKey, readerIds, isReply,
				callback);
	}

	/**
	 * 拉取已读回执数据
	 * 
	 * @param message 目标消息
	 * @param callback 回调
	 */
	public void FetchGalleViaDetail(Message message,
			ICommonResultDataCallback callback) {
		// Guarded logging; the fetch runs even if message info cannot be read.
		try {
			Logger3.warn(TAG, "FetchGalleViaDetail", message.getInfo().remoteId);
		} catch (Exception e) {
		}
		nativeFetchGalleViaDetail(mNativeHandle, message, callback);
	}

	/**
	 * 确认已读消息
	 * 
	 * @param msgKey 消息key
	 * @param msgSvrid 消息服务器id
	 * @param message 目标消息
	 * @param callback 回调
	 */
	public void ConfirmGalleVia(String msgKey, long msgSvrid,
			Message message, ISuccessCallback callback) {
		// Guarded logging; the confirm runs even if message info cannot be read.
		try {
			Logger3.warn(TAG, "ConfirmGalleVia", msgKey, msgSvrid, message.getInfo().remoteId);
		} catch (Exception e) {
		}
		nativeConfirmGalleVia(mNativeHandle, msgKey, msgSvrid, message,
				callback);
	}

}
