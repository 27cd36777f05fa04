package com.tencent.wework.foundation.logic;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.wework.foundation.callback.ICommonCallback;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.PstnMessage;
import com.tencent.wework.foundation.observer.IPstncbMultiServiceObserver;

import unnamed.DateUtil2;
import unnamed.Logger3;
import unnamed.NanoPayloadMsg;
import unnamed.PstnRoomMemberResult;

/**
 * Bridges phone-conference operations to the native layer. Commands such as creating, entering or
 * leaving a room and adding members go straight to native methods. One-shot results come back
 * through ICommonCallback adapters that parse the payload bytes into result messages. Room events
 * arrive on a single internal observer registered with native, which forwards each event by method
 * name to the weakly held observers in mObservers. addPstncbMultiServiceObserver installs that
 * bridge on first use, removeInernalObserver and reinstallObserver detach and reattach the same
 * bridge object, and finalize frees it.
 */
public class PstnService extends NativeHandleHolder {
    private static final String TAG = "PstnService";
    
    /**
     * The private constructor means only this class can subclass it. It is a NativeHandleHolder so
     * that finalize can release it with Free.
     */
    public abstract class PstncbMultiServiceObserverInternal extends NativeHandleHolder implements IPstncbMultiServiceObserver {
        private PstncbMultiServiceObserverInternal() {
        }
    }
    
    public static interface ICreatePstnRoomCallback {
        /**
         * 创建会议的结果回调
         * 
         * @param localRetCode 本地错误码
         * @param srvRetCode 服务器错误码
         * @param result 结果消息
         */
        void onResult(int localRetCode, int srvRetCode, NanoPayloadMsg result);
    }
    
    public static interface IAddPstnRoomCallback {
        /**
         * 添加成员的结果回调
         * 
         * @param localRetCode 本地错误码
         * @param srvRetCode 服务器错误码
         * @param info 结果消息
         */
        void onResult(int localRetCode, int srvRetCode, PstnRoomMemberResult info);
    }
    
    /**
     * A weak list, so an observer is not kept alive just because it is registered here.
     */
    private WeakObserverList<IPstncbMultiServiceObserver> mObservers = new WeakObserverList<IPstncbMultiServiceObserver>();
    /**
     * The single bridge registered with native; it stays null until initPstncbMultiServiceObserver
     * first runs.
     */
    private PstncbMultiServiceObserverInternal mObserver;
    
    public PstnService(long nativeHandle) {
        super();
        mNativeHandle = nativeHandle;
    }

    public native boolean nativeAddPstnRoomMember(long nativeHandle, PstnMessage[] contactList,
            ICommonCallback callback);

    public native boolean nativeCreatePstnRoom(long nativeHandle, PstnMessage[] contactList,
            ICommonCallback callback);

    private native void nativeSetPstncbMultiServiceObserver(long nativeHandle, int type, IPstncbMultiServiceObserver observer);

    public native boolean nativeExitPstnRoom(long nativeHandle);

    public native boolean nativeEnterPstnRoom(long nativeHandle, PstnMessage roomInfo);

    private native void nativeGetPstn1000MinGift(long nativeHandle, ICommonCallback callback);
    
        private native void nativeAddPstnWritebackMsg(long nativeHandle, int pstnPayment, String callText);

    public native PstnMessage nativeGetCurrentActiveRoom(long nativeHandle);
    private native void nativeSendPstnArrearsRemindReq(long nativeHandle,boolean isArrears,ICommonResultCallback commonResultCallback);

    public void GetPstn1000MinGift(ICommonCallback callback){
        nativeGetPstn1000MinGift(mNativeHandle, callback);
    }

        /**
         * Sends the current time as whole seconds, so 5,999 ms becomes 5. Any Throwable from the
         * native call is caught and reported as false.
         */
        public boolean AddPstnWritebackMsg(@NonNull String callText) {
            try {
                nativeAddPstnWritebackMsg(mNativeHandle, (int) (DateUtil2.nowMillis() / 1000), callText);
                return true;
            } catch (Throwable e) {
                return false;
            }
        }

    public void SendPstnArrearsRemindReq(boolean isArrears,ICommonResultCallback commonResultCallback){
        nativeSendPstnArrearsRemindReq(mNativeHandle, isArrears,commonResultCallback);
    }

    /**
     * addPstnRoomMember
     * 
     * @param contactList 待加入列表
     * @param callback 结果回调
     * @return true 调用成功，false 调用失败
     */
    public boolean addPstnRoomMember(PstnMessage[] contactList, final IAddPstnRoomCallback callback) {
        // The native callback's second argument carries the local code and its first carries the
        // server code; the long local code is narrowed to int. If parsing the payload fails, the
        // callback still gets both codes with a null result. With no callback, the result is only
        // logged.
        return nativeAddPstnRoomMember(mNativeHandle, contactList, new ICommonCallback() {
            @Override
            public void call(int retCode, long localRetCode, long unused, byte[] serializedResultMessage) {
            	int realRetCode = (int)localRetCode;
                Logger3.error(TAG, "addPstnRoomMember callback localRetCode=", realRetCode, " srvRetCode=", retCode);
                if (callback != null) {
                    try {
                        PstnRoomMemberResult result = PstnRoomMemberResult.parseFrom(serializedResultMessage);
                        callback.onResult(realRetCode, retCode, result);
                    } catch (InvalidProtocolBufferNanoException e) {
                        callback.onResult(realRetCode, retCode, (PstnRoomMemberResult) null);
                    }
                }
            }
        });
    }
    
    /**
     * 创建电话语音会议
     * 
     * @param contactList 联系人列表
     * @param callback 创建结果回调
     * @return true 调用成功，false 调用失败
     */
    public boolean createPstnRoom(PstnMessage[] contactList, final ICreatePstnRoomCallback callback) {
        // Same adaptation as addPstnRoomMember, except the payload is parsed as NanoPayloadMsg.
        return nativeCreatePstnRoom(mNativeHandle, contactList, new ICommonCallback() {
            @Override
            public void call(int retCode, long localRetCode, long unused, byte[] serializedResultMessage) {
            	int realRetCode = (int)localRetCode;
                Logger3.error(TAG, "createPstnRoom callback localRetCode=", realRetCode, " srvRetCode=", retCode);
                if (callback != null) {
                    try {
                        NanoPayloadMsg result = NanoPayloadMsg.parseFrom(serializedResultMessage);
                        callback.onResult(realRetCode, retCode, result);
                    } catch (InvalidProtocolBufferNanoException e) {
                        callback.onResult(realRetCode, retCode, (NanoPayloadMsg) null);
                    }
                }
            }
        });
    }
    
    public boolean exitPstnRoom() {
        return nativeExitPstnRoom(mNativeHandle);
    }
    
    public boolean enterPstnRoom(PstnMessage roomInfo) {
        return nativeEnterPstnRoom(mNativeHandle, roomInfo);
    }
    
    public PstnMessage getCurrentActiveRoom() {
        return nativeGetCurrentActiveRoom(mNativeHandle);
    }
    
    public void addPstncbMultiServiceObserver(IPstncbMultiServiceObserver observer) {
    	// Only the first call creates and registers the bridge; later calls just add to the weak
    	// list.
    	initPstncbMultiServiceObserver(false);
        mObservers.addObserver(observer);
    }
    
    public void removePstncbMultiServiceObserver(IPstncbMultiServiceObserver observer) {
        mObservers.removeObserver(observer);
    }
    
    public void removeInernalObserver() {
    	if (mObserver != null) {
    		// Passes type 0 for the same bridge object that was registered with type 1, so
    		// reinstallObserver can register it again later.
    		nativeSetPstncbMultiServiceObserver(mNativeHandle, 0, mObserver);
    	}
    }
    
    public void reinstallObserver() {
    	initPstncbMultiServiceObserver(true);
    }
    
    /**
     * With force false, the bridge is registered only when it is created. With force true, it is
     * registered on every call. The creation branch skips its own registration in that case, so a
     * first forced call registers once, not twice.
     */
    public void initPstncbMultiServiceObserver(boolean force) {
    	if (mObserver == null) {
    		mObserver = new PstncbMultiServiceObserverInternal() {
				@Override
				public void OnAddMemberSucc() {
					mObservers.Notify("OnAddMemberSucc");
				}
				
				@Override
				public void OnCreateRoomSucc() {
					mObservers.Notify("OnCreateRoomSucc");
				}
				
				@Override
				public void OnEnterRoomSucc() {
					mObservers.Notify("OnEnterRoomSucc");
				}
				
				@Override
				public void OnErr(int pstnErr, byte[] errInfo) {
					// Observers always receive a non-null array, which is empty when native passed
					// null.
					if (errInfo == null) {
						errInfo = new byte[]{};
					}
					mObservers.Notify("OnErr", pstnErr, errInfo);
				}
				
				@Override
				public void OnInviteRoom(PstnMessage message) {
					mObservers.Notify("OnInviteRoom", message);
				}
				
				@Override
				public void OnMemberStateChange(PstnMessage message) {
					mObservers.Notify("OnMemberStateChange", message);
				}
				
				@Override
				public void OnTalkingMember(PstnMessage[] message) {
					// The cast keeps the array as one argument instead of having it spread into
					// the variable arguments.
					mObservers.Notify("OnTalkingMember", (Object)message);
				}
                    @Override
                    public void OnUpdatePstnContactInfo(byte[] params) {
                        mObservers.Notify("OnUpdatePstnContactInfo", (Object) params);
                    }
			};
            if (!force) {
            	nativeSetPstncbMultiServiceObserver(mNativeHandle, 1, mObserver);
            }
    	}
    	
    	if (force) {
    		nativeSetPstncbMultiServiceObserver(mNativeHandle, 1, mObserver);
    	}
    }

    @Override
    public void finalize() {
    	// The bridge is freed only while this service still holds a native handle; 37 is passed to
    	// Free unchanged.
    	if (mNativeHandle != 0 && mObserver != null) {
    		mObserver.Free(37);
    		mObserver = null;
    	}
    	mNativeHandle = 0;
    }
}
