/*
 * Wraps a native customer-service object behind its handle: each public operation forwards its
 * arguments plus mNativeHandle to a matching native method. Results come back through the callback
 * passed in, except GetOnlineState, which returns an int directly. Observers are kept in a weak
 * list on the Java side. A single internal bridge observer is registered with the native side only
 * while that list has members, and native state-change events reaching it are handed to the list.
 * getService finds the current profile's instance, and finalize clears the handle.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.callback.IBatchInstallAppsCallBack;
import com.tencent.wework.foundation.callback.ICheckFutureScheduleCallBack;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.ICommonStringLongCallback;
import com.tencent.wework.foundation.callback.ICommonThreeStringCallback;
import com.tencent.wework.foundation.callback.ICommon_arrayMessage_J_Callback;
import com.tencent.wework.foundation.callback.IGetChildDepartmentsAndUsersAndBoolCallback;
import com.tencent.weworklocal.foundation.callback.ITcntPrepareFastJumpUrlCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.Department;
import com.tencent.wework.foundation.model.Message;
import com.tencent.wework.foundation.model.User;
import com.tencent.wework.foundation.observer.IOnlineCustomerServiceObserver;

import unnamed.Logger3;

public class VCustomerService extends NativeHandleHolder {
  public static final int ONLINE_CUSTOMER_SERVICE_NO_PERMISSION = 61007;
  public static final int UPDATE_KF_SERVICE_MEMBER_TYPE_ADD = 1;
  public static final int UPDATE_KF_SERVICE_MEMBER_TYPE_DEL = 2;
  public static final int ONLINE_CUSTOMER_SERVICE_DISABLED = 61016;
  public static final String TAG = "VirtualCustomerService";
  /**
   * Weak list so registered observers are not kept alive by this service; it is also the lock that
   * guards list changes and the creation or removal of mInternalObserver.
   */
  private final WeakObserverList<IOnlineCustomerServiceObserver>
      mObservers = new WeakObserverList<IOnlineCustomerServiceObserver>();
  /**
   * Non-null exactly while a bridge is registered with native code; it is set in
   * addInternalObserver and cleared in removeInternalObserver, both of which are reached only
   * under the mObservers lock.
   */
  private OnlineCustomerServiceObserverInner mInternalObserver;

  /**
   * The handle is stored as given; every wrapper below passes it unchanged as the first native
   * argument.
   */
  public VCustomerService(long nativeHandle) {
    mNativeHandle = nativeHandle;
  }

  /**
   * Walks from the application through the current profile and service manager to the instance;
   * any Throwable along that chain is logged under TAG and swallowed, so callers get null and must
   * check for it.
   */
  public static VCustomerService getService() {
    VCustomerService momentService = null;
    try {
      momentService = Application.getInstance().GetProfileManager().GetCurrentProfile().
                                              getServiceManager().getVCustomerService();
    }
    catch (Throwable throwable) {
      Logger3.logThrowable(TAG, "VirtualCustomerService.getService", throwable);
    }
    return momentService;
  }

  @Override
  public void finalize() {
    // After finalization any call still made on this object passes 0 to native code instead of the
    // old handle value.
    mNativeHandle = 0;
  }

  public void addObserver(IOnlineCustomerServiceObserver observer) {
    // A null observer is ignored, so it can neither enter the list nor trigger native
    // registration.
    if (observer == null) {
      return;
    }
    synchronized (mObservers) {
      mObservers.addObserver(observer);
      // Called on every add, but it registers with native code only when no bridge exists yet;
      // later adds only grow the Java list.
      addInternalObserver();
    }
  }

  /**
   * Lazily creates the bridge and hands it to native code; callers must hold the mObservers lock
   * so two threads cannot each register a bridge.
   */
  private void addInternalObserver() {
    if (mInternalObserver == null) {
      mInternalObserver = newInternalObserver();
      nativeAddObserver(mNativeHandle, mInternalObserver);
    }
  }

  /**
   * Builds the object that native code calls back; it passes the method name and the new state to
   * mObservers.Notify, which is how the event reaches the Java observers.
   */
  private OnlineCustomerServiceObserverInner newInternalObserver() {
    OnlineCustomerServiceObserverInner internalObserver = new OnlineCustomerServiceObserverInner() {
      @Override
      public void OnOnlineStateChanged(int state) {
        mObservers.Notify("OnOnlineStateChanged", state);
      }
    };
    return internalObserver;
  }

  public void removeObserver(IOnlineCustomerServiceObserver observer) {
    synchronized (mObservers) {
      mObservers.removeObserver(observer);
      // When the last observer leaves, the native bridge is unregistered so native code stops
      // calling back; a later addObserver then creates a fresh bridge.
      if (mObservers.isEmpty()) removeInternalObserver();
    }
  }

  private void removeInternalObserver() {
    if (mInternalObserver != null) {
      // Native removal is given the same instance that was added, which is why the bridge stays in
      // a field until this point.
      nativeRemoveObserver(mNativeHandle, mInternalObserver);
      mInternalObserver = null;
    }
  }

  public void SetOnlineState(long fw_corpid, int state, ICommonResultCallback cb) {
    nativeSetOnlineState(mNativeHandle, fw_corpid, state, cb);
  }

  /**
   * Returns the native answer directly, while FetchOnlineState delivers its result through the
   * callback instead.
   */
  public int GetOnlineState(long corp_id) {
    return nativeGetOnlineState(mNativeHandle, corp_id);
  }

  public void FetchOnlineState(long corp_id, ICommonStringLongCallback cb) {
    nativeFetchOnlineState(mNativeHandle, corp_id, cb);
  }

  public void FetchOnlineKFService(String open_kf_id, ICommonPbParsedDataCallback<byte[]> cb) {
    nativeFetchOnlineKFService(mNativeHandle, open_kf_id, cb);
  }

  public void BatchGetKfToolAppInfo(String[] open_kf_ids, ICommonResultArrayDataCallback cb) {
    nativeBatchGetKfToolAppInfo(mNativeHandle, open_kf_ids, cb);
  }

  public void CreateOnlineKFService(byte[] request, ICommonPbParsedDataCallback<byte[]> cb) {
    nativeCreateOnlineKFService(mNativeHandle, request, cb);
  }

  public void DeleteOnlineKFService(byte[] request, ICommonStringCallback cb) {
    nativeDeleteOnlineKFService(mNativeHandle, request, cb);
  }

  public void GetKfToolAppInfo(String open_corpid, boolean force, ICommonPbParsedDataCallback<byte[]> cb) {
    nativeGetKfToolAppInfo(mNativeHandle, open_corpid, force, cb);
  }

  public void GetOnlineKFs(long group_id, ICommonPbParsedDataCallback<User[]> cb) {
    nativeGetOnlineKFs(mNativeHandle, group_id, cb);
  }

  public void TransferTo(long conv_id, long target, long dist, ICommonResultCallback cb) {
    nativeTransferTo(mNativeHandle, conv_id, target, dist, cb);
  }

  public void UpdateOnlineKFService(byte[] data, ICommonStringCallback cb) {
    nativeUpdateOnlineKFService(mNativeHandle, data, cb);
  }

  public void CheckOnlineKFSession(long fw_corpId, long fw_openKfId,
                                   ITcntPrepareFastJumpUrlCallback cb) {
    nativeCheckOnlineKFSession(mNativeHandle, fw_corpId, fw_openKfId, cb);
  }

  public void GetServiceHistory(long fw_corpId, long fw_groupId,
                                ICommonPbParsedDataCallback<byte[]> cb) {
    nativeGetServeHistory(mNativeHandle, fw_corpId, fw_groupId, cb);
  }

  public void GetServeHistoryMessage(byte[] req, ICommon_arrayMessage_J_Callback cb) {
    nativeGetServeHistoryMessage(mNativeHandle, req, cb);
  }

  public void FetchTags(long[] user_ids, IBatchInstallAppsCallBack cb) {
    nativeFetchTags(mNativeHandle, user_ids, cb);
  }

  public void FetchKFServiceMemberList(boolean refresh_cache, IGetChildDepartmentsAndUsersAndBoolCallback cb) {
    // The native signature takes the callback before refresh_cache, so the arguments are reordered
    // here; keep the two in step if either changes.
    nativeFetchKFServiceMemberList(mNativeHandle, cb, refresh_cache);
  }

  public void GetOnelineKFServices(ICheckFutureScheduleCallBack cb) {
    nativeGetOnelineKFServices(mNativeHandle, cb);
  }

  /**
   * next_cursor and limit are passed through without any check, so paging bounds are left to
   * native code.
   */
  public void FetchOnelineKFServices(int next_cursor, int limit, ICheckFutureScheduleCallBack cb) {
    nativeFetchOnelineKFServices(mNativeHandle, next_cursor, limit, cb);
  }

  public void UpdateKFServiceMemberList(int action, User[] users, Department[] departments, ICommonResultCallback cb) {
    // The action code and both arrays are forwarded as given; no validation happens on the Java
    // side.
    nativeUpdateKFServiceMemberList(mNativeHandle, action, users, departments, cb);
  }

  public void FetchQrCodeOfKFServiceMember(long unionid, ICommonThreeStringCallback cb) {
    nativeFetchQrCodeOfKFServiceMember(mNativeHandle, unionid, cb);
  }

  public void fetchKFServiceProfile(long fw_kf_id, ICommonPbParsedDataCallback<byte[]> cb) {
    nativeFetchKFServiceProfile(mNativeHandle, fw_kf_id, cb);
  }

  /**
   * Each native entry point takes the handle as an argument rather than reading the field, so the
   * Java wrappers above decide which handle is used.
   */
  private native void nativeAddObserver(long nativeHandle, OnlineCustomerServiceObserverInner observer);

  private native void nativeRemoveObserver(long nativeHandle, OnlineCustomerServiceObserverInner observer);

  private native void nativeSetOnlineState(long nativeHandle, long fw_corpid, int state, ICommonResultCallback cb);

  private native int nativeGetOnlineState(long nativeHandle, long corp_id);

  private native void nativeFetchOnlineState(long nativeHandle, long corp_id, ICommonStringLongCallback cb);

  private native void nativeFetchOnlineKFService(long nativeHandle, String open_kf_id, ICommonPbParsedDataCallback<byte[]> cb);

  private native void nativeBatchGetKfToolAppInfo(long nativeHandle, String[] open_kf_ids, ICommonResultArrayDataCallback cb);

  private native void nativeCreateOnlineKFService(long nativeHandle, byte[] request, ICommonPbParsedDataCallback<byte[]> cb);

  private native void nativeDeleteOnlineKFService(long nativeHandle, byte[] request, ICommonStringCallback cb);

  private native void nativeGetKfToolAppInfo(long nativeHandle, String open_corpid, boolean force, ICommonPbParsedDataCallback<byte[]> cb);

  private native void nativeGetOnlineKFs(long nativeHandle, long group_id, ICommonPbParsedDataCallback<User[]> cb);

  private native void nativeTransferTo(long nativeHandle, long conv_id, long target, long dist, ICommonResultCallback cb);

  private native void nativeUpdateOnlineKFService(long nativeHandle, byte[] data, ICommonStringCallback cb);

  private native void nativeCheckOnlineKFSession(long nativeHandle, long fw_corpId, long fw_openKfId, ITcntPrepareFastJumpUrlCallback cb);

  private native void nativeGetServeHistory(long nativeHandle, long fw_corpId, long fw_groupId, ICommonPbParsedDataCallback<byte[]> cb);

  private native void nativeGetServeHistoryMessage(long nativeHandle, byte[] req, ICommon_arrayMessage_J_Callback cb);

  private native void nativeFetchTags(long nativeHandle, long[] user_ids, IBatchInstallAppsCallBack cb);

  private native void nativeFetchKFServiceMemberList(long nativeHandle, IGetChildDepartmentsAndUsersAndBoolCallback cb, boolean refresh_cache);

  private native void nativeGetOnelineKFServices(long nativeHandle, ICheckFutureScheduleCallBack cb);

  private native void nativeFetchOnelineKFServices(long nativeHandle, int next_cursor, int limit, ICheckFutureScheduleCallBack cb);

  private native void nativeUpdateKFServiceMemberList(long nativeHandle, int action, User[] users, Department[] departments, ICommonResultCallback cb);

  private native void nativeFetchQrCodeOfKFServiceMember(long nativeHandle, long unionid, ICommonThreeStringCallback cb);

  private native void nativeFetchKFServiceProfile(long nativeHandle, long fw_kf_id, ICommonPbParsedDataCallback<byte[]> cb);

  /**
   * This and the next method are public and need the caller to supply the handle, since no wrapper
   * in this class passes mNativeHandle to them.
   */
  public native User nativeGetMyVirtualCustomerServiceIdentityByFwId(long nativeHandle, long corpId);

  public native User[] nativeGetMyVirtualCustomerServiceIdentityList(long nativeHandle, boolean refresh);

  /**
   * Abstract bridge type handed to native code; it is both a NativeHandleHolder and an observer,
   * and newInternalObserver supplies the method body shown for it.
   */
  public static abstract class OnlineCustomerServiceObserverInner extends NativeHandleHolder implements IOnlineCustomerServiceObserver {
  }

  /**
   * This and the following callback interfaces are declared here, but nothing in this class takes
   * or invokes them.
   */
  public interface GetHistoryVirtualCustomerMessageOfConversationCallback {
    public void onResult(int errorCode, Message[] messages);
  }

  public interface GetVirtualCustomerConversationListCallback {
    public void onResult(int errorCode, Conversation[] conv);
  }

  public interface SetMyVirtualCustomerServiceIdentityAvatarCallback {
    public void onResult(int errCode);
  }

  public interface SetMyVirtualCustomerServiceIdentityInfoCallback {
    public void onResult(int errCode);
  }
}
