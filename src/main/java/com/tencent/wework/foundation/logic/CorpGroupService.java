/*
 * Exposes a native corporate-group service to Java: each public method forwards to a native
 * counterpart, passing the handle stored at construction. Queries either return an array or value
 * directly or deliver the answer later through the supplied callback. Listeners are kept in a weak
 * list. On the first addObserver with a real listener, one internal observer is registered with
 * the native side, and the two events it overrides are relayed by name to that list. Several entry
 * points assert the main thread first, and the key-based lookups serialize their keys as a
 * protobuf message before the native call.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.ICommonBooleanCallback;
import com.tencent.wework.foundation.callback.ICommonCallback2;
import com.tencent.wework.foundation.callback.IGetChildDepartmentsAndUsersCallback;
import com.tencent.wework.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.wework.foundation.callback.IGetUserDepartmentsCallback;
import com.tencent.wework.foundation.callback.IGetUserIdsCallback;
import com.tencent.wework.foundation.callback.ISearchUserCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.Department;
import com.tencent.wework.foundation.model.User;
import com.tencent.wework.foundation.model.pb.WwDepartment;
import com.tencent.wework.foundation.observer.IGroupCorpServiceObserverObserver;

public class CorpGroupService extends NativeHandleHolder {

	/**
	 * The handle goes into the inherited mNativeHandle field, which every native call below
	 * receives as its first argument.
	 */
	public CorpGroupService(long nativeHandle) {
		mNativeHandle = nativeHandle;
	}

	/**
	 * Walks from the application through the current profile and its service manager to reach the
	 * shared instance. Any Throwable along that chain is swallowed, so callers get null instead of
	 * an exception and must check for it.
	 */
	public static CorpGroupService getService() {
		CorpGroupService serv = null;
		try {
			serv = Application.getInstance().GetProfileManager()
					.GetCurrentProfile().getServiceManager()
					.GetCorpGroupService();
		} catch (Throwable t) {
		}
		return serv;
	}

	/**
	 * Created lazily and registered with the native side at most once, by addObserver; the same
	 * instance is later handed to nativeRemoveObserver.
	 */
	private CorpGroupServiceObserverImplInternal mObserverInternal = null;
	/**
	 * Holds listeners weakly, so a listener that is no longer reachable elsewhere stops receiving
	 * events without being removed explicitly.
	 */
	private WeakObserverList<IGroupCorpServiceObserverObserver> mObserverList = new WeakObserverList<>();

	/**
	 * Must run on the main thread. A null observer returns before any native registration, so the
	 * internal bridge only appears once a real listener arrives.
	 */
	public void addObserver(IGroupCorpServiceObserverObserver observer) {
		Check.ensureInMainThread();

		if (observer == null)
			return;

		if (mObserverInternal == null) {
			// Only these two events are relayed. OnOneCutInSyncCorpFinish keeps the empty body
			// from the base class, so that event never reaches listeners registered here.
			mObserverInternal = new CorpGroupServiceObserverImplInternal() {
				@Override
				public void OnCorpGroupChainListFinish() {
					mObserverList.Notify("OnCorpGroupChainListFinish");
				}

				@Override
				public void OnCorpGroupRootListChanged() {
					mObserverList.Notify("OnCorpGroupRootListChanged");
				}
			};

			// Registration happens only inside this branch, so repeated addObserver calls never
			// register a second bridge with the native side.
			nativeAddObserver(mNativeHandle, mObserverInternal);
		}

		mObserverList.addObserver(observer);
	}

	/**
	 * Removes the listener from the weak list only; the internal bridge stays registered natively
	 * even when the list becomes empty.
	 */
	public void removeObserver(IGroupCorpServiceObserverObserver observer) {
		Check.ensureInMainThread();

		if (observer == null)
			return;

		mObserverList.removeObserver(observer);
	}

	/**
	 * Unregisters the bridge from the native side, and does nothing if addObserver never created
	 * one.
	 */
	public void removeInernalObserver() {
		if (mObserverInternal != null) {
			nativeRemoveObserver(mNativeHandle, mObserverInternal);
		}
	}

	/**
	 * A null user returns false without reaching the native layer; otherwise the native side
	 * answers synchronously.
	 */
	public boolean IsExistInGroup(User user) {
		Check.ensureInMainThread();
		if (user == null) {
			return false;
		}
		return nativeIsExistInGroup(mNativeHandle, user);
	}

	/**
	 * Unlike the departments-and-users variant below, this makes no main-thread check; the child
	 * departments arrive through finhandler.
	 */
	public void GetGroupChildDepartments(Department parentDept,
                                         IGetChildDepartmentsCallback finhandler) {
		nativeGetGroupChildDepartments(mNativeHandle, parentDept, finhandler);
	}

	public void GetGroupChildDepartmentsAndUsers(Department parentDept,
                                                 IGetChildDepartmentsAndUsersCallback finhandler) {
		Check.ensureInMainThread();
		nativeGetGroupChildDepartmentsAndUsers(mNativeHandle, parentDept,
				finhandler);
	}

	/**
	 * A synchronous read of the array the native side returns; syncing is the separate job of
	 * SyncCorpGroupList.
	 */
	public Department[] GetCachedGroupRootList() {
		return nativeGetCachedGroupRootList(mNativeHandle);
	}

	public void SyncCorpGroupList() {
		nativeSyncCorpGroupList(mNativeHandle);
	}

	public void GetGroupUserDepartments(User user,
                                        IGetUserDepartmentsCallback finhandler) {
		Check.ensureInMainThread();
		nativeGetGroupUserDepartments(mNativeHandle, user, finhandler);
	}

	/**
	 * When WwUtil.getLength reports no keys, finhandler is called at once on the calling thread
	 * with code 1 and an empty array, and the native layer is skipped. Otherwise the keys are
	 * wrapped in a DepartmentKeys message and sent as its serialized bytes. Example: a zero-length
	 * key array yields onResult(1, []) and no native call.
	 */
	public void GetGroupDepartmentByKey(
			WwDepartment.DepartmentKey[] departmentKeys,
			IGetChildDepartmentsCallback finhandler) {
		if (WwUtil.getLength(departmentKeys) <= 0) {
			finhandler.onResult(1, new Department[] {});
			return;
		}
		WwDepartment.DepartmentKeys keys = new WwDepartment.DepartmentKeys();
		keys.keys = departmentKeys;

		nativeGetGroupDepartmentByKey(mNativeHandle,
				MessageNano.toByteArray(keys), finhandler);
	}

	/**
	 * Same empty-input shortcut and serialization as GetGroupDepartmentByKey, but forwarded to the
	 * root-party lookup.
	 */
	public void GetGroupCorpRootPartyByKeys(
			WwDepartment.DepartmentKey[] departmentKeys,
			IGetChildDepartmentsCallback finhandler) {
		if (WwUtil.getLength(departmentKeys) <= 0) {
			finhandler.onResult(1, new Department[] {});
			return;
		}
		WwDepartment.DepartmentKeys keys = new WwDepartment.DepartmentKeys();
		keys.keys = departmentKeys;

		nativeGetGroupCorpRootPartyByKeys(mNativeHandle,
				MessageNano.toByteArray(keys), finhandler);
	}

	public Department[] GetCachedChainGroupRootList() {
		return nativeGetCachedChainGroupRootList(mNativeHandle);
	}

	/**
	 ***********************************************************
	 ** @brief 获取跨企业同步的其他企业联系人数
	 **/
	public long GetChainUserCountSync(long corpId) {
		// Blocks for the native answer and returns it as a long; corpId is passed as the native
		// cropId parameter.
		return nativeGetChainUserCountSync(mNativeHandle, corpId);
	}

	/**
	 ***********************************************************
	 ** @brief 异步获取跨企业同步的其他企业联系人数
	 **/
	public void GetChainUserCountAsync(long corpId, boolean empty_mark_not_exist,
			ICommonCallback2 callback) {
		// The native signature takes the callback before the flag, so the argument order differs
		// from this method's own; both values are passed through unchanged.
		nativeGetChainUserCountAsync(mNativeHandle, corpId, callback,
				empty_mark_not_exist);
	}

	/**
	 * my_corp_weburst_id is passed as the native my_corp_wedrive_id parameter, and the count
	 * arrives through callback.
	 */
	public void GetTotalPendingCorpCnt(long my_corp_weburst_id,
			ICommonCallback2 callback) {
		nativeGetTotalPendingCorpCnt(mNativeHandle, my_corp_weburst_id,
				callback);
	}

	/**
	 * count and the corp id are forwarded unchanged; the list comes back through the departments
	 * callback.
	 */
	public void GetPendingCorpListByAz(long my_corp_weburst_id, int count,
			IGetChildDepartmentsCallback callback) {
		nativeGetPendingCorpListByAz(mNativeHandle, my_corp_weburst_id, count,
				callback);
	}

	/**
	 * This getter and the two that follow, like GetCachedChainGroupRootList, return the native
	 * array synchronously with no main-thread check.
	 */
	public Department[] GetCachedMySelfInChainGroupRootList() {
		return nativeGetCachedMySelfInChainGroupRootList(mNativeHandle);
	}

	public Department[] GetCachedMySelfOuterInChainGroupRootList() {
		return nativeGetCachedMySelfOuterInChainGroupRootList(mNativeHandle);
	}

	public Department[] GetCachedOuterChainGroupRootList() {
		return nativeGetCachedOuterChainGroupRootList(mNativeHandle);

	}

	/***
	 *** ********************************************************
	 *** @brief 跨企业同步的企业列表
	 ***/
	public void SyncChainCorpGroupList() {
		nativeSyncChainCorpGroupList(mNativeHandle);
	}
	/**
	 * Must run on the main thread. The search word and the array of the caller's admin identities
	 * are passed as they are, and matches are delivered to resultHandler.
	 */
	public void SearchChainGroupUsers(String word, User[] myselfAdminUserIdsInChain,
                                      ISearchUserCallback resultHandler) {
		Check.ensureInMainThread();
		nativeSearchChainGroupUsers(mNativeHandle, word, myselfAdminUserIdsInChain,
				resultHandler);
	}

	/**
	 ***********************************************************
	 ** @param [in] department
	 ** @brief 外部企业部门里的用户列表
	 **/
	public void GetB2BDepartmentAllUsers(Department department,
			IGetUserIdsCallback resultHandler) {
		// The main-thread check precedes the request; the department's user ids come back through
		// resultHandler.
		Check.ensureInMainThread();
		nativeGetB2BDepartmentAllUsers(mNativeHandle, department, resultHandler);
	}
	/**
	 * No main-thread check here; the department's child folders come back as a Department array
	 * through resultHandler.
	 */
	public void GetB2BChildFoldersByDepartment(Department department,
			IGetChildDepartmentsCallback resultHandler) {
		nativeGetB2BChildFoldersByDepartment(mNativeHandle, department,
				resultHandler);
	}

	/**
	 * The user count for the department is delivered through the ICommonCallback2 result handler.
	 */
	public void GetMyCorpInB2BSceneUserCountByDepartment(Department department,
			ICommonCallback2 resultHandler) {
		nativeGetMyCorpInB2BSceneUserCountByDepartment(mNativeHandle,
				department, resultHandler);
	}

	/**
	 ***********************************************************
	 ** @brief 用户是否在互联企业中
	 **/
	public boolean IsUserInChain(User u, ICommonBooleanCallback callback) {
		// A null user returns false at once without invoking callback. Otherwise the native call
		// both returns a boolean and receives the callback.
		Check.ensureInMainThread();
		if (u == null) {
			return false;
		}
		return nativeIsUserInChain(mNativeHandle, u, callback);
	}

	/**
	 * The users array is forwarded with neither a null check nor a thread check.
	 */
	public void PreloadUsersInChain(User[] users,
			ICommonBooleanCallback callback) {

		nativePreloadUsersInChain(mNativeHandle, users, callback);
	}

	public boolean IsCorpExistInChain(long weburstId) {
		Check.ensureInMainThread();
		return nativeIsCorpExistInChain(mNativeHandle, weburstId);
	}

	/**
	 * Unlike the neighbouring weburstId predicates, this one makes no main-thread check.
	 */
	public boolean IsBanInviteB2BChain(long weburstId) {
		return nativeIsBanInviteB2BChain(mNativeHandle, weburstId);
	}
	/**
	 * This predicate and the two after it each require the main thread and return the native
	 * answer synchronously.
	 */
	public boolean isB2bChainAdmin(long weburstId) {
		Check.ensureInMainThread();
		return nativeIsB2bChainAdmin(mNativeHandle, weburstId);
	}
	public boolean isInB2BChain(long weburstId){
		Check.ensureInMainThread();
		return nativeInB2BChain(mNativeHandle,weburstId);
	}
	public boolean isHugeB2BChain(long weburstId){
		Check.ensureInMainThread();
		return nativeIsHugeB2BChain(mNativeHandle, weburstId);
	}
	/**
	 * No thread check; the outcome is reported only through callback.
	 */
	public void FetchBanInviteB2BChainList(ICommonBooleanCallback callback) {
		nativeFetchBanInviteB2BChainList(mNativeHandle, callback);
	}
	/**
	 * A null id is ignored. Otherwise the GroupCorpId message is serialized with MessageNano and
	 * passed as bytes.
	 */
	public void ForceSync(WwDepartment.GroupCorpId group_corp_id) {
		if (group_corp_id != null) {
			nativeForceSync(mNativeHandle, MessageNano.toByteArray(group_corp_id));
		}
	}
	/**
	 * This getter and the setter below read and write one int on the native side; the setter
	 * passes value unchanged.
	 */
	public int GetDebugStopBreathFirstSyncCorp() {
		return nativeGetDebugStopBreathFirstSyncCorp(mNativeHandle);
	}
	public void SetDebugStopBreathFirstSyncCorp(int value) {
		nativeSetDebugStopBreathFirstSyncCorp(mNativeHandle, value);
	}
	/**
	 * Both corp ids are forwarded in the same order to the native setter.
	 */
	public void SetCutInCorpId(long source_corp_id, long cut_in_corp_id) {
		nativeSetCutInCorpId(mNativeHandle, source_corp_id, cut_in_corp_id);
	}

	/**
	 * A non-static inner class, so each instance is tied to its enclosing service. All three
	 * callbacks default to empty bodies, which lets the bridge in addObserver override only the
	 * events it relays.
	 */
	public abstract class CorpGroupServiceObserverImplInternal
			extends NativeHandleHolder implements
			IGroupCorpServiceObserverObserver {
		@Override
		public void OnCorpGroupRootListChanged() {
		}

		@Override
		public void OnCorpGroupChainListFinish() {
		}

		@Override
		public void OnOneCutInSyncCorpFinish(long cut_in_corp_id) {
		}
	}
	/**
	 * Each native declaration takes the handle first; the remaining parameters mirror the public
	 * wrappers above, and callback objects are passed straight through.
	 */
	private native void nativeAddObserver(
			long nativeHandle,
			CorpGroupServiceObserverImplInternal observer);

	private native void nativeRemoveObserver(
			long nativeHandle,
			CorpGroupServiceObserverImplInternal observer);

	private native boolean nativeIsExistInGroup(long nativeHandle, User user);

	private native void nativeGetGroupChildDepartments(long nativeHandle,
			Department parentDept, IGetChildDepartmentsCallback finhandler);

	private native void nativeGetGroupChildDepartmentsAndUsers(
			long nativeHandle, Department parentDept,
			IGetChildDepartmentsAndUsersCallback finhandler);

	private native Department[] nativeGetCachedGroupRootList(long nativeHandle);

	private native void nativeSyncCorpGroupList(long nativeHandle);

	private native void nativeGetGroupUserDepartments(long nativeHandle,
			User user, IGetUserDepartmentsCallback finhandler);

	/**
	 * This lookup and the next receive the serialized DepartmentKeys bytes built in their Java
	 * wrappers rather than key objects.
	 */
	private native void nativeGetGroupDepartmentByKey(long nativeHandle,
			byte[] keys, IGetChildDepartmentsCallback finhandler);

	private native void nativeGetGroupCorpRootPartyByKeys(long nativeHandle,
			byte[] keys, IGetChildDepartmentsCallback finhandler);

	private native Department[] nativeGetCachedChainGroupRootList(
			long nativeHandle);

	private native Department[] nativeGetCachedMySelfInChainGroupRootList(
			long nativeHandle);

	private native Department[] nativeGetCachedMySelfOuterInChainGroupRootList(
			long nativeHandle);

	private native Department[] nativeGetCachedOuterChainGroupRootList(
			long nativeHandle);

	private native void nativeSyncChainCorpGroupList(long nativeHandle);

	private native long nativeGetChainUserCountSync(long nativeHandle,
			long cropId);

	private native void nativeGetChainUserCountAsync(long nativeHandle,
			long cropId, ICommonCallback2 callback,
			boolean empty_mark_not_exist);

	private native void nativeGetTotalPendingCorpCnt(long nativeHandle,
			long my_corp_wedrive_id, ICommonCallback2 callback);

	private native void nativeGetPendingCorpListByAz(long nativeHandle,
			long my_corp_wedrive_id, int count,
			IGetChildDepartmentsCallback callback);

	private native void nativeGetB2BChildFoldersByDepartment(long nativeHandle,
			Department department, IGetChildDepartmentsCallback resultHandler);

	private native void nativeSearchChainGroupUsers(long nativeHandle,
			String word, User[] myselfAdminUserIdsInChain,
			ISearchUserCallback resultHandler);

	private native void nativeGetB2BDepartmentAllUsers(long nativeHandle,
			Department department, IGetUserIdsCallback resultHandler);

	private native boolean nativeIsUserInChain(long nativeHandle, User u,
			ICommonBooleanCallback callback);

	private native void nativePreloadUsersInChain(long nativeHandle,
			User[] users, ICommonBooleanCallback callback);

	private native boolean nativeIsCorpExistInChain(long nativeHandle,
			long weburstId);

	private native boolean nativeIsBanInviteB2BChain(long nativeHandle,
			long weburstId);

	private native void nativeGetMyCorpInB2BSceneUserCountByDepartment(
			long nativeHandle, Department department,
			ICommonCallback2 resultHandler);
	private native boolean nativeIsB2bChainAdmin(long nativeHandle, long weburstId);
	private native boolean nativeInB2BChain(long nativeHandle, long weburstId);
	private native boolean nativeIsHugeB2BChain(long nativeHandle, long weburstId);
	private native void nativeFetchBanInviteB2BChainList(long nativeHandle, ICommonBooleanCallback callback);
	private native void nativeForceSync(long nativeHandle, byte[] group_corp_id);

	private native int nativeGetDebugStopBreathFirstSyncCorp(long nativeHandle);
	private native void nativeSetDebugStopBreathFirstSyncCorp(long nativeHandle,
															  int value);

	private native void nativeSetCutInCorpId(long nativeHandle, long source_corp_id, long cut_in_corp_id);

}
