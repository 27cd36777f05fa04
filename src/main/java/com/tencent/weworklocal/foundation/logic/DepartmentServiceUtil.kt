/*
 * Looks up users by id and makes sure a set of department ids resolves to named departments.
 * getUserLogicWrapper must run on the main thread. When the SaaS path is active, it turns the
 * callback-based handlers into suspend calls through suspendRun and runs them in order inside one
 * coroutine. Local results come first, and the SaaS lookup covers the ids they leave unresolved.
 * Both sets of users are merged in a linked map keyed by id and returned in the order of the
 * pre-handled ids. checkAndFetchDepts nests three service callbacks and reports the first nonzero
 * result, or an empty stage, straight to the optional callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.callback.CommonResultCallBack
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.callback.ICheckDepartmentHiddernCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.common.Check
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.ModelConverterUtil
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil
import com.tencent.weworklocal.foundation.utils.VidConverter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import unnamed.Logger
import unnamed.StringUtils

/**
 * 用来存放，部门服务里依赖 Application 的方法
 */
object DepartmentServiceUtil {

    const val TAG = "DepartmentServiceUtil"

    /**
     * Lets the wrapper suspend on the local-store lookup, and CallbackData holds the one error
     * code and user array that the lookup delivers.
     */
    interface GetLocalUserHandler {
        class CallbackData(val errorCode: Int, val users: Array<User>?)
        fun run(localIds: LongArray?, localCallback: IGetUserByIdCallback)
    }

    /**
     * Same role as GetLocalUserHandler, but for the SaaS model and callback types.
     */
    interface GetSaasUserHandler {
        class CallbackData(val errorCode: Int, val users: Array<com.tencent.wework.foundation.model.User>?)
        fun run(saasIds: LongArray?, saasCallback: com.tencent.wework.foundation.callback.IGetUserByIdCallback)
    }

    @JvmStatic
    fun getUserLogicWrapper(rawUserIds: LongArray?, localHandler: GetLocalUserHandler, sassHandler: GetSaasUserHandler, callback: IGetUserByIdCallback) {
        Check.ensureInMainThread()
        // Without an open cloud service and a SaaS login, the raw ids go to the local handler
        // unchanged, null or empty included, and that handler owns the callback.
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            localHandler.run(rawUserIds, callback)
            return
        }
        // This check is reached only on the SaaS path, where null or empty ids report -1 with no
        // users.
        if (rawUserIds == null || rawUserIds.isEmpty()) {
            callback.onResult(-1, null)
            return
        }
        // With UNDISPATCHED, the body runs at once on the calling main thread until its first
        // suspension.
        GlobalScopeForLocal.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) {
            // NOTICE:
            // 1. 优先从本地库拉取userId - 保证返回的是当前企业的人员
            // 2. 再从library_sass.User拉取本地库未取到的人员

            val localIds = VidConverter.convertVidsToLocal(rawUserIds)

            // These ids drive both lookups and fix the order of the final array.
            val preHandleIds = VidConverter.getSortedArray(rawUserIds, localIds)
            val localData = suspendRun(localHandler, preHandleIds)
            // A local failure or a null list ends the request with the local error code.
            if (localData.errorCode != 0 || localData.users == null) {
                callback.onResult(localData.errorCode, localData.users)
                return@launch
            }

            val localUsers = VidConverter.convertVidToSaasForUsers(localData.users)

            val localUserIdMap = linkedMapOf<Long, User>()
            val needFetchSaasIds = recordLocalUsersAndGetUnloadSaasIds(localUserIdMap, localUsers, preHandleIds)
            // When every id was accepted locally, the converted local array is returned as it is,
            // not reordered by getSortedUser.
            if (needFetchSaasIds.isEmpty()) {
                callback.onResult(localData.errorCode, localUsers)
                return@launch
            }
            val saasUserData = suspendRun(sassHandler, needFetchSaasIds)
            // If the SaaS lookup fails, the accepted local users are still returned, but with the
            // SaaS error code; ids found nowhere become null entries.
            if (saasUserData.errorCode == 0 && saasUserData.users != null) {
                recordSaasUsers(localUserIdMap, saasUserData.users)
            }

            callback.onResult(saasUserData.errorCode, getSortedUser(localUserIdMap, preHandleIds))
        }
    }

    /**
     * For ids [5, 7] and a map {7: B}, the result is [null, B], so the array length always equals
     * the number of ids.
     */
    private fun getSortedUser(userMap: Map<Long, User>, userIds: LongArray) = userIds.map { userMap[it] }.toTypedArray()

    /**
     * A local user is kept only if its corpId matches the current corp, or its corpId is 0 with
     * flag 4 set in userAttr. The return value is the ids, in their order, that still have no map
     * entry.
     */
    private fun recordLocalUsersAndGetUnloadSaasIds(localUserIdMap: MutableMap<Long, User>, localUsers: Array<User>, userIds: LongArray): LongArray {
        val ctx = Application.getInstance()
        val corpId = ctx.corpId
        localUsers
            .filter { user ->
                user.corpId == corpId || (user.corpId == 0L && WwUtil.hasFlag(user.userAttr, 4))
            }
            .forEach { user -> localUserIdMap[user.remoteId] = user }

        return userIds
            .filter { Id -> !localUserIdMap.containsKey(Id) }
            .toLongArray()
    }

    /**
     * Converted SaaS users are keyed by getSaasVid(), and an entry with an existing key replaces
     * it.
     */
    private fun recordSaasUsers(localUserIdMap: MutableMap<Long, User>, users: Array<com.tencent.wework.foundation.model.User>) {
        val localUsers = ModelConverterUtil.convertToLocalModelUserList(users)
        localUsers.forEach { user -> localUserIdMap[user.getSaasVid()] = user }
    }

    @JvmStatic
    fun checkAndFetchDepts(deptIds: LongArray, callback: CommonResultCallBack?) {
        Logger.log(TAG, "CheckAndFetchDepts")
        // Empty ids report success (0) without any service call.
        if (WwUtil.isEmpty(deptIds)) {
            callback?.onResult(0)
            return
        }

        val rawCb = object : IGetChildDepartmentsCallback {
            override fun onResult(result: Int, departments: Array<Department>?) {
                Logger.log(TAG, "CheckAndFetchDepts getDepartmentsByIds $result")
                if (result != 0) {
                    callback?.onResult(result)
                    return
                }
                // The list is the requested ids missing from the result, followed by the returned
                // ids whose name is null or empty. For example, requesting [1, 2, 3] and getting 1
                // named and 2 unnamed gives [3, 2]. The !! throws if a successful result carries
                // null departments.
                val needCheckIds =
                        // 1. 未获取到的部门id
                        deptIds.toList().minus(departments!!.map { it.remoteId }).toLongArray() +
                        // 2. name为空的部门id
                        departments.filter { StringUtils.isNullOrEmpty(it.name) }
                                .map { it.remoteId }.toLongArray()
                if (needCheckIds.isEmpty()) {
                    Logger.log(TAG, "needCheckIds is empty")
                    callback?.onResult(result)
                    return
                }
                DepartmentService.getDepartmentService().CheckDepartmentHidden(
                        needCheckIds,
                        object : ICheckDepartmentHiddernCallback {
                            override fun onResult(viewIds: LongArray) {
                                Logger.log(TAG, "CheckAndFetchDepts CheckDepartmentHidden viewIds size is ${viewIds.size}")
                                // If none of the checked ids come back, the flow reports success
                                // without fetching from the server.
                                if (viewIds.isEmpty()) {
                                    callback?.onResult(0)
                                    return
                                }

                                DepartmentService.getDepartmentService().getDepartmentsFromSvrByDeptIds(
                                    viewIds,
                                    object : IGetChildDepartmentsCallback {
                                        // The server fetch code is the final result, whatever the
                                        // number of departments fetched.
                                        override fun onResult(fetchResult: Int, departments: Array<Department>) {
                                            Logger.log(TAG, "CheckAndFetchDepts getDepartmentsFromSvrByDeptIds $fetchResult, fetched size is ${departments.size}")
                                            // Reports the result of the server fetch.
                                            callback?.onResult(fetchResult)
                                        }
                                    }
                                )
                            }
                        }
                )

            }

        }

        // Both services deliver their result to the same rawCb.
        if (WwUtil.config.isLargeArch()) {
            // 企业过大的场景，大架构服务接口
            LargeArchService.getService().GetPartystByIds(deptIds, rawCb)
        } else {
            DepartmentService.getDepartmentService().getDepartmentsByIds(deptIds, rawCb)
        }
    }

    /**
     * suspendCoroutine resumes with the first onResult. A second call makes resume throw
     * IllegalStateException, and if onResult is never called the coroutine stays suspended.
     */
    private suspend fun suspendRun(handler: GetLocalUserHandler, localIds: LongArray): GetLocalUserHandler.CallbackData = suspendCoroutine { cont ->
        handler.run(localIds, object : IGetUserByIdCallback {
            override fun onResult(errorCode: Int, users: Array<User>?) {
                cont.resume(GetLocalUserHandler.CallbackData(errorCode, users))
            }
        })
    }

    private suspend fun suspendRun(handler: GetSaasUserHandler, saasIds: LongArray): GetSaasUserHandler.CallbackData = suspendCoroutine { cont ->
        handler.run(saasIds, object : com.tencent.wework.foundation.callback.IGetUserByIdCallback {
            override fun onResult(errorCode: Int, users: Array<com.tencent.wework.foundation.model.User>?) {
                cont.resume(GetSaasUserHandler.CallbackData(errorCode, users))
            }
        })
    }
}
