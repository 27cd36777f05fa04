/*
 * Wraps a native collection service behind a handle and forwards favorites, my-file, PSTN,
 * emotion, user key-value and transport requests to private native methods, mostly after calling
 * Check.ensureInMainThread and after turning nano protobuf arguments into byte arrays. Results
 * come back through callback objects, return values or AtomicLong holders. For change events it
 * keeps one lazily created internal observer per service, registered with native using flag 1,
 * which passes each event to a weak list of public listeners. removeInernalObserver unregisters
 * these observers with flag 0, and reinstallObserver registers the same objects again. finalize
 * frees the observers and zeroes the handle.
 */
package com.tencent.weworklocal.foundation.logic;

import androidx.annotation.Nullable;

import com.tencent.wework.foundation.model.pb.WwCollection;
import com.tencent.weworklocal.foundation.callback.ICollectionFavoriteListCallack;
import com.tencent.weworklocal.foundation.callback.ICollectionGetMyFileListCallack;
import com.tencent.weworklocal.foundation.callback.ICollectionMyFileListCallack;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonThreeStringCallback;
import com.tencent.weworklocal.foundation.callback.IFetchPresetGrpsCallack;
import com.tencent.weworklocal.foundation.callback.IGetAdapterConfigCallback;
import com.tencent.weworklocal.foundation.callback.IPstnCallLogListCallack;
import com.tencent.weworklocal.foundation.callback.IPstnNetRespCallBack;
import com.tencent.weworklocal.foundation.callback.ISendTransCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.WeakObserverList;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.observer.ICollectionFavoriteServiceObserver;
import com.tencent.weworklocal.foundation.observer.ICollectionMyFileServiceObserver;
import com.tencent.weworklocal.foundation.observer.IPstncbServiceObserver;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Subclasses supply GetMyFileDataNextList2ForSaas and getGifUrlByFileId, so they can send those
 * two calls somewhere other than this handle. Every other request runs against mNativeHandle,
 * which the constructor requires to be non-zero.
 */
public abstract class CollectionProtocol extends NativeHandleHolder {

	/**
	 * Values for the check_flags argument of nativeCheckServerUpdate.
	 */
	public final static int CHECK_MASK_NORMAL = 0;
	public final static int CHECK_MASK_FORCE = 1;

	/**
	 * Created at most once by initMyFileServiceObserver. The same instance is reused for every
	 * native register and unregister call and is freed in finalize.
	 */
	public CollectionMyFileServiceObserverInternal myFileObserver = null;
	/**
	 * Public listeners added through AddMyFileServiceObserver. The internal observer reports each
	 * native event to them through this list.
	 */
	public WeakObserverList<ICollectionMyFileServiceObserver> myFileObserverList = new WeakObserverList<ICollectionMyFileServiceObserver>();
	public CollectionFavoriteServiceObserverInternal favoriteObserver = null;
	/**
	 * Unlike the other two lists this one is private, so outside code can reach it only through
	 * Add/RemoveFavoriteServiceObserver.
	 */
	private WeakObserverList<ICollectionFavoriteServiceObserver> favoriteObserverList = new WeakObserverList<ICollectionFavoriteServiceObserver>();

	public CollectionProtocol(long nativeHandle) {
		Check.checkTrue(nativeHandle != 0, "");
		mNativeHandle = nativeHandle;
	}

	/**
	 * Walks the application, current profile and service manager chain on every call. Any
	 * Throwable along that chain becomes null, so callers must check the result for null.
	 */
	@Nullable
    public static CollectionProtocol getService() {
        try {
            return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetCollectionProtocol();
        }catch (Throwable th){
            return null;
        }
	}

	/**
	 * Static and independent of any handle: it passes the app id, cache directory and message
	 * straight to native and returns the Message that native gives back.
	 */
	public static Message FillFakeCollectionMsgAppInfo(int appId, String cacheDir,
                                                       Message clientMsg) {
		Check.ensureInMainThread();
		return nativeFillFakeCollectionMsgAppInfo(appId, cacheDir, clientMsg);
	}
	
	/**
	 * Registers at most once per call. With false, only the call that creates the observer
	 * registers it, so repeated Add calls never register twice. With true, the new or existing
	 * observer is registered again. Example: Add, Add, removeInernalObserver, reinstallObserver
	 * gives register(1), nothing, unregister(0), register(1), all on one object.
	 */
	public void initMyFileServiceObserver(boolean isUpdateNativeValue){
		// 防止监听者重复监听，
		// 只开启监听， 然后native与自己的java层绑定
		if (myFileObserver == null) {
			myFileObserver = new CollectionMyFileServiceObserverInternal() {

				@Override
				public void OnCollectionMyFileDataChanged() {
					myFileObserverList.Notify("OnCollectionMyFileDataChanged");
				}

			};

			// The false case registers a newly created observer here. The true case registers it
			// below, so one call never registers it twice.
			if (!isUpdateNativeValue) {
				nativeSetMyFileServiceObserver(mNativeHandle, 1,
						myFileObserver);
			}
		}

		if (isUpdateNativeValue) {
			nativeSetMyFileServiceObserver(mNativeHandle, 1, myFileObserver);
		}
	}

	/**
	 * Same create-once and register pattern as initMyFileServiceObserver, applied to the four
	 * favorite events.
	 */
	public void initFavoriteServiceObserver(boolean isUpdateNativeValue) {
		// 防止监听者重复监听，
		// 只开启监听， 然后native与自己的java层绑定

		if (favoriteObserver == null) {
			// Each override passes only its event name to favoriteObserverList.Notify, with no
			// arguments.
			favoriteObserver = new CollectionFavoriteServiceObserverInternal() {

				@Override
				public void OnCollectionEmotionChanged() {
					favoriteObserverList.Notify("OnCollectionEmotionChanged");
				}

				@Override
				public void OnCollectionFavoriteDataChanged() {
					favoriteObserverList.Notify("OnCollectionFavoriteDataChanged");
				}

				@Override
				public void OnCollectionFavoriteUsageChanged() {
					favoriteObserverList.Notify("OnCollectionFavoriteUsageChanged");
				}

				@Override
				public void OnGetServerHistoryFinished() {
					favoriteObserverList
							.Notify("OnGetServerHistoryFinished");
				}

			};

			if (!isUpdateNativeValue) {
				nativeSetFavoriteServiceObserver(mNativeHandle, 1,
						favoriteObserver);
			}
		}

		if (isUpdateNativeValue) {
			nativeSetFavoriteServiceObserver(mNativeHandle, 1,
					favoriteObserver);
		}
	}

	/**
	 * Created at most once by initPstServiceObserver, then registered, unregistered and freed
	 * exactly like the two collection observers.
	 */
	public PstncbServiceObserverInternal myPstnObserver = null;
	public WeakObserverList<IPstncbServiceObserver> myPstnObserverList = new WeakObserverList<IPstncbServiceObserver>();/* pstn回调 */
	/**
	 * Same pattern as initMyFileServiceObserver, applied to the PSTN events.
	 */
	public void initPstServiceObserver(boolean isUpdateNativeValue) {
		if (myPstnObserver == null) {
			myPstnObserver = new PstncbServiceObserverInternal() {
				@Override
				public void OnPstncbCallLogDataChanged() {
					myPstnObserverList.Notify("OnPstncbCallLogDataChanged");
				}

				@Override
				public void OnPstncbNetworkDataNotify(int cmd,
						byte[] recvData) {
					myPstnObserverList.Notify("OnPstncbNetworkDataNotify",
							new Object[] { recvData });
				}
			};

			if (!isUpdateNativeValue) {
				nativeSetPstncbServiceObserver(mNativeHandle, 1,
						myPstnObserver);
			}
		}

		if (isUpdateNativeValue) {
			nativeSetPstncbServiceObserver(mNativeHandle, 1, myPstnObserver);
		}
	}

	/**
	 * The first Add of each kind triggers the native registration, because the observer is
	 * installed before the listener is stored. The Remove methods below only drop the listener and
	 * leave the native observer registered.
	 */
	public void AddMyFileServiceObserver(ICollectionMyFileServiceObserver observer){
		this.initMyFileServiceObserver(false);
		myFileObserverList.addObserver(observer);
	}
	public void AddFavoriteServiceObserver(ICollectionFavoriteServiceObserver observer){
		this.initFavoriteServiceObserver(false);
		favoriteObserverList.addObserver(observer);
	}
	public void AddPstnServiceObserver(IPstncbServiceObserver observer) {
		this.initPstServiceObserver(false);
		myPstnObserverList.addObserver(observer);
	}

	public void RemoveMyFileServiceObserver(ICollectionMyFileServiceObserver observer){
		myFileObserverList.removeObserver(observer);
	}
	public void RemoveFavoriteServiceObserver(ICollectionFavoriteServiceObserver observer){
		favoriteObserverList.removeObserver(observer);
	}
	public void RemovePstnServiceObserver(IPstncbServiceObserver observer) {
		myPstnObserverList.removeObserver(observer);
	}

	/**
	 * Sends flag 0 for each internal observer that was ever created. The Java objects and the
	 * listener lists are kept, so reinstallObserver can register the very same instances again.
	 */
	public void removeInernalObserver() {
		Check.ensureInMainThread();
		if (myFileObserver != null) {
			nativeSetMyFileServiceObserver(mNativeHandle, 0,
					myFileObserver);
		}
		if (favoriteObserver != null) {
			nativeSetFavoriteServiceObserver(mNativeHandle, 0,
					favoriteObserver);
		}
		if (myPstnObserver != null) {
			nativeSetPstncbServiceObserver(mNativeHandle, 0,
					myPstnObserver);
		}
	}
	
	/**
	 * Passing true makes each observer register even if it already exists and creates any that are
	 * missing. Afterwards all three kinds are registered with native.
	 */
	public void reinstallObserver(){
		this.initMyFileServiceObserver(true);
		this.initFavoriteServiceObserver(true);
		this.initPstServiceObserver(true);
	}

	/**
	 * The frees run only while the handle is non-zero. Zeroing the handle afterwards makes a
	 * second finalize skip them, and any later native call would receive a handle of 0.
	 */
	@Override
	public void finalize() {
		if (mNativeHandle != 0L) {
			if (favoriteObserver != null) {
				favoriteObserver.Free(22);
				favoriteObserver = null;
			}
			if (myFileObserver != null) {
				myFileObserver.Free(21);
				myFileObserver = null;
			}
			if (myPstnObserver != null) {
				myPstnObserver.Free(26);
				myPstnObserver = null;
			}
		}
		mNativeHandle = 0L;
	}
	
	public void DeleteFavoriteCollection(int[] ids) {
		Check.ensureInMainThread();
		nativeDeleteFavoriteCollection(mNativeHandle, ids);
	}

	/**
	 * The request message is serialized with MessageNano.toByteArray and sent to native with the
	 * callback; the response comes only through callack.
	 */
	public void GetAdapterConfigReq(com.google.protobuf.nano.MessageNano AdapterConfigReq,
                                    IGetAdapterConfigCallback callack) {
		Check.ensureInMainThread();
		byte[] oRsp = com.google.protobuf.nano.MessageNano.toByteArray(AdapterConfigReq);
		nativeGetAdapterConfig(mNativeHandle, oRsp, callack);
	}

	public void GetFavoriteDataNextList(int request_id, long timestamp,
			int local_maxid, ICollectionFavoriteListCallack callack, int limit_count) {
		Check.ensureInMainThread();
		nativeGetFavoriteDataNextList(mNativeHandle, request_id, timestamp,
				local_maxid, callack, limit_count);
	}

	/**
	 * The refresh variant takes the same arguments as GetFavoriteDataNextList except local_maxid,
	 * which it does not send.
	 */
	public void GetFavoriteDataRefreshList(int request_id, long timestamp,
                                           ICollectionFavoriteListCallack callack, int limit_count) {
		Check.ensureInMainThread();
		nativeGetFavoriteDataRefreshList(mNativeHandle, request_id, timestamp,
				callack, limit_count);
	}

	/**
	 * Returns the boolean that native gives back. Usage and capacity are handed over as AtomicLong
	 * holders rather than returned.
	 */
	public boolean GetFavoriteUsage(AtomicLong usage, AtomicLong capacity) {
		Check.ensureInMainThread();
		return nativeGetFavoriteUsage(mNativeHandle, usage, capacity);
	}

	/**
	 * conv_key has no null check, so a null key fails inside MessageNano.toByteArray before native
	 * is reached. The same holds for the refresh and search methods below.
	 */
	public void GetMyFileDataNextList2(com.tencent.wework.foundation.model.pb.LocalJNI.ConversationKey conv_key,
                                       int filetype, long local_maxid, int limit_count, ICollectionGetMyFileListCallack callack,
                                       int resp_callback_key) {
		Check.ensureInMainThread();
		byte[] c = com.google.protobuf.nano.MessageNano.toByteArray(conv_key);
		nativeGetMyFileDataNextList2(mNativeHandle, c, filetype, local_maxid,
				limit_count, callack, resp_callback_key);
	}
	public void GetMyFileDataRefreshList(com.tencent.wework.foundation.model.pb.LocalJNI.ConversationKey conv_key,
                                         int filetype, long timestamp, ICollectionMyFileListCallack callack, int limit_count) {
		Check.ensureInMainThread();
		byte[] c = com.google.protobuf.nano.MessageNano.toByteArray(conv_key);
		nativeGetMyFileDataRefreshList(mNativeHandle, c, filetype, timestamp,
				callack, limit_count);
	}

	public abstract void GetMyFileDataNextList2ForSaas(com.tencent.wework.foundation.model.pb.LocalJNI.ConversationKey conv_key,
													   int filetype, long local_maxid, int limit_count, ICollectionGetMyFileListCallack callack,
													   int resp_callback_key);
	
	//转存
	public void InsertFavoriteCollection(WwCollection.WWCollectionData collection_data, WwCollection.WWCollectionItemExtraParam extra_param) {
		// A null argument is passed on as a null byte array rather than rejected; a non-null one
		// is serialized first.
		Check.ensureInMainThread();

		byte[] b1 = null;
		if (collection_data != null) {
			b1 = com.google.protobuf.nano.MessageNano
					.toByteArray(collection_data);
		}

		byte[] b2 = null;
		if (extra_param != null) {
			b2 = com.google.protobuf.nano.MessageNano.toByteArray(extra_param);
		}

		nativeInsertFavoriteCollection(mNativeHandle, b1, b2);
	}

	/**
	 * Builds its two byte arrays the same way as InsertFavoriteCollection: each one is either the
	 * serialized message or null.
	 */
	public void InsertMyFileCollection(WwCollection.WWCollectionData collection_data, WwCollection.WWCollectionItemExtraParam extra_param) {
		byte[] b1 = null;
		if (collection_data != null) {
			Check.ensureInMainThread();
			b1 = com.google.protobuf.nano.MessageNano
					.toByteArray(collection_data);
		}

		byte[] b2 = null;
		if (extra_param != null) {
			b2 = com.google.protobuf.nano.MessageNano.toByteArray(extra_param);
		}

		nativeInsertMyFileCollection(mNativeHandle, b1, b2);
	}

	/**
	 * 是否取完服务器历史
	 */
	public boolean IsFinishGetServerHistory(){
		Check.ensureInMainThread();
		return nativeIsFinishGetServerHistory(mNativeHandle);
	}

	/**
	 * Serializes its arguments like the insert methods and also passes local_maxid to native
	 * unchanged.
	 */
	public void ModifyFavoriteCollection(int local_maxid, WwCollection.WWCollectionData collection_data, WwCollection.WWCollectionItemExtraParam extra_param) {
		Check.ensureInMainThread();

		byte[] b1 = null;
		if (collection_data != null) {
			b1 = com.google.protobuf.nano.MessageNano
					.toByteArray(collection_data);
		}

		byte[] b2 = null;
		if (extra_param != null) {
			b2 = com.google.protobuf.nano.MessageNano.toByteArray(extra_param);
		}

		nativeModifyFavoriteCollection(mNativeHandle, local_maxid, b1, b2);
	}
	public void ModifyMyFileCollection(int local_maxid, WwCollection.WWCollectionData collection_data, WwCollection.WWCollectionItemExtraParam extra_param) {
		Check.ensureInMainThread();

		byte[] b1 = null;
		if (collection_data != null) {
			b1 = com.google.protobuf.nano.MessageNano
					.toByteArray(collection_data);
		}

		byte[] b2 = null;
		if (extra_param != null) {
			b2 = com.google.protobuf.nano.MessageNano.toByteArray(extra_param);
		}

		nativeModifyMyFileCollection(mNativeHandle, local_maxid, b1, b2);
	}

	public void CheckServerUpdate(long local_last_copy_timestamp,
			int local_maxid) {
		Check.ensureInMainThread();
		nativeCheckServerUpdate(mNativeHandle, CHECK_MASK_NORMAL);
	}

	public void SearchFavoriteDataByKeyword(String keyword,
			ICollectionFavoriteListCallack callack) {
		Check.ensureInMainThread();
		nativeSearchFavoriteDataByKeyword(mNativeHandle, keyword, 1073741823, callack);
	}

	public void SearchMyFileDataByKeyword(
			com.tencent.wework.foundation.model.pb.LocalJNI.ConversationKey conv_key, String keyword, int filetype,
			ICollectionMyFileListCallack callack) {
		Check.ensureInMainThread();
		byte[] b1 = com.google.protobuf.nano.MessageNano.toByteArray(conv_key);
		nativeSearchMyFileDataByKeyword(mNativeHandle, b1, keyword, filetype,
				callack);
	}

	public void DeleteFavoriteCollectionByMsgIds(long[] ids) {
		Check.ensureInMainThread();
		nativeDeleteFavoriteCollectionByMsgIds(mNativeHandle, ids);
	}
	
	/**
	 * reqData goes to native as it is, with no serialization here, and cmd_id becomes the native
	 * what_item argument.
	 */
	public void SendPstnRequest(int cmd_id, byte[] reqData, IPstnNetRespCallBack cllback) {
		Check.ensureInMainThread();
		nativeSendPstnRequest(mNativeHandle, cmd_id, reqData, cllback);
	}
	
	public void getPstnCallLogList(IPstnCallLogListCallack callack){
		Check.ensureInMainThread();
		nativeGetPstnCallLoglist(mNativeHandle, callack);
	}

	public void DeleteMyFileCollection(int[] ids) {
		nativeDeleteMyFileCollection(mNativeHandle, ids);
	}

	public void DeleteMyFileCollectionByMsgIds(long convid,long[] ids) {
		nativeDeleteMyFileCollectionByMsgIds(mNativeHandle, ids);
	}

	public void queryPstnCorpRemainMin(ICommonCallback callback) {
		Check.ensureInMainThread();
		nativeQueryPstnCorpRemainMin(mNativeHandle, callback);
	}
	
	public abstract void getGifUrlByFileId(String fileid, String aesKey,
			String session, ICommonThreeStringCallback callBack);

	/**
	 * Returns a byte array directly from native. tryToFetchEmotionGrpPreset passes a callback
	 * instead of returning data.
	 */
	public byte[] getEmotionGrpPreset() {
		Check.ensureInMainThread();
		return nativeGetEmotionGrpList(mNativeHandle);

	}

	public void tryToFetchEmotionGrpPreset(
			IFetchPresetGrpsCallack callBack) {
		Check.ensureInMainThread();
		nativeFetchPresetGroups(mNativeHandle, callBack);
	}
	
	public byte[] getEmotionCollection() {
		Check.ensureInMainThread();
		return nativeGetEmotionCollect(mNativeHandle);
	}

	/**
	 * Both key and defValue go to native, and the String that native returns is passed back
	 * unchanged.
	 */
	public String getUserValueForKey(String key, String defValue) {
		Check.ensureInMainThread();
		return nativeGetUserValueForKey(mNativeHandle, key, defValue);
	}

	public void setUserValueForKey(String key, String value) {
		Check.ensureInMainThread();
		nativeSetUserValueForKey(mNativeHandle, key, value);
	}

	public void SendTrans(byte[] content, byte[] req, ISendTransCallback callback) {
		Check.ensureInMainThread();
		nativeSendTrans(mNativeHandle, content, req, callback);
	}

	/**
	 * Every instance-level native method takes the handle as an explicit first argument, which the
	 * public wrappers supply from mNativeHandle. Only this static one takes no handle.
	 */
	private native static Message nativeFillFakeCollectionMsgAppInfo(
			int appId, String cacheDir, Message clientMsg);

	private native void nativeCheckServerUpdate(long mNativeHandle,
			int check_flags);

	private native void nativeDeleteFavoriteCollection(long mNativeHandle,
			int[] ids);

	private native void nativeDeleteFavoriteCollectionByMsgIds(
			long mNativeHandle, long[] ids);

	private native void nativeGetAdapterConfig(long mNativeHandle,
			byte[] oRsp, IGetAdapterConfigCallback callack);

	private native void nativeGetFavoriteDataNextList(long mNativeHandle,
			int request_id, long timestamp, int local_maxid,
			ICollectionFavoriteListCallack callack, int limit_count);

	private native void nativeGetFavoriteDataRefreshList(long mNativeHandle,
			int request_id, long timestamp, ICollectionFavoriteListCallack callack,
			int limit_count);

	private native boolean nativeGetFavoriteUsage(long mNativeHandle,
			AtomicLong usage, AtomicLong capacity);

	private native void nativeGetMyFileDataNextList(long mNativeHandle,
			long conv_id,
			int filetype,
			long timestamp,
			int limit_count,
			ICollectionMyFileListCallack callack,
			int resp_callback_key);

	private native void nativeGetMyFileDataNextList2(long mNativeHandle,
			byte[] conv_key, int filetype, long local_maxid,
			int limit_count, ICollectionGetMyFileListCallack callack,
			int resp_callback_key);

	private native void nativeGetMyFileDataRefreshList(long mNativeHandle,
                                                       byte[] conv_key, int filetype, long timestamp,
			ICollectionMyFileListCallack callack, int limit_count);

	private native void nativeInsertFavoriteCollection(long mNativeHandle,
			byte[] collection_data, byte[] extra_param);

	private native void nativeInsertMyFileCollection(long mNativeHandle,
                                                     byte[] collection_data, byte[] extra_param);

	private native boolean nativeIsFinishGetServerHistory(long mNativeHandle);

	private native void nativeModifyFavoriteCollection(long mNativeHandle,
			int local_maxid, byte[] collection_data, byte[] extra_param);

	private native void nativeModifyMyFileCollection(long mNativeHandle,
                                                     int local_maxid, byte[] collection_data, byte[] extra_param);

	private native void nativeSearchFavoriteDataByKeyword(long mNativeHandle,
			String keyword, int limit_count, ICollectionFavoriteListCallack callack);

	private native void nativeSearchMyFileDataByKeyword(long mNativeHandle,
                                                        byte[] conv_key, String keyword, int filetype,
			ICollectionMyFileListCallack callack);

	private native void nativeSendPstnRequest(long mNativeHandle,
                                              int what_item, byte[] pstn_proto_pack, IPstnNetRespCallBack callBack);

	
	private native void nativeGetPstnCallLoglist(long mNativeHandle,
                                                 IPstnCallLogListCallack callack);
	
	private native void nativeQueryPstnCorpRemainMin(long mNativeHandle,
                                                     ICommonCallback callback);

	private native byte[] nativeGetEmotionCollect(long nativeHandle);

	private native byte[] nativeGetEmotionGrpList(long nativeHandle);

	private native void nativeFetchPresetGroups(long nativeHandle,
                                                IFetchPresetGrpsCallack callack);

	private native String nativeGetUserValueForKey(long nativeHandle,
                                                   String key, String defValue);

	private native void nativeSetUserValueForKey(long nativeHandle, String key,
			String value);

	private native void nativeDeleteMyFileCollection(long mNativeHandle,
                                                     int[] ids);

	private native void nativeDeleteMyFileCollectionByMsgIds(
			long mNativeHandle, long[] ids);
	private native void nativeDeleteMyFileCollectionByConvIds(
			long mNativeHandle, byte[] convid);

	/**
	 * In the methods above, supported_flag is 1 to register and 0 to unregister.
	 */
	private native void nativeSetFavoriteServiceObserver(long mNativeHandle,
			int supported_flag,
			CollectionFavoriteServiceObserverInternal observer);

	private native void nativeSetMyFileServiceObserver(long mNativeHandle,
			int supported_flag,
			CollectionMyFileServiceObserverInternal observer);

	private native void nativeSendTrans(long mNativeHandle, byte[] content, byte[] req, ISendTransCallback callback);

	private native void nativeSetPstncbServiceObserver(long mNativeHandle,
			int supported_flag, PstncbServiceObserverInternal observer);


	/**
	 * These are non-static inner classes with private constructors, so only the anonymous
	 * subclasses in this class create them, each tied to its enclosing protocol. finalize releases
	 * them with Free.
	 */
	public abstract class CollectionFavoriteServiceObserverInternal extends
			NativeHandleHolder
			implements ICollectionFavoriteServiceObserver {
		private CollectionFavoriteServiceObserverInternal() {
		}

	}
	public abstract class PstncbServiceObserverInternal extends
			NativeHandleHolder
			implements IPstncbServiceObserver {
		private PstncbServiceObserverInternal() {
		}
	}

	public abstract class CollectionMyFileServiceObserverInternal extends
			NativeHandleHolder
			implements ICollectionMyFileServiceObserver {
		private CollectionMyFileServiceObserverInternal() {
		}
	}
}
