/*
 * Adapts an ilink AppSession to the ITdiSession interface. Construction sets up the session's
 * AuthManager with the session type, plus the module type when it is positive, and creates a
 * NetworkManager. Login calls take task ids from the AuthManager and record them in a lock-guarded
 * SparseIntArray so that logout can later log out each one. Network calls take ids from the
 * NetworkManager and return them to the caller. setCallback sends auth, network and app-session
 * timeout events to a single ITdiSessionCallback, and destroy logs out before tearing down the
 * network manager and the app session.
 */
package com.tencent.luggage.wxaapi.internal.ilink2

import android.util.SparseIntArray

import com.tencent.ilink.AppSession
import com.tencent.ilink.AuthManager
import com.tencent.ilink.NetworkManager
import com.tencent.ilink.auth.Proto.IlinkLoginRequest
import com.tencent.ilink.auth.Proto.IlinkLoginStatus
import com.tencent.ilink.auth.Proto.IlinkLoginType
import com.tencent.ilink.base.Proto
import com.tencent.ilink.network.Proto.IlinkC2CUpload
import com.tencent.ilink.network.Proto.IlinkKvCmdStrategyInfo
import com.tencent.ilink.network.Proto.IlinkKvLogStrategyInfo
import com.tencent.ilink.network.Proto.IlinkKvReportInfo
import com.tencent.ilink.network.Proto.IlinkKvTaskStrategyInfo
import com.tencent.ilink.network.Proto.IlinkKvVersionInfo
import com.tencent.ilink.network.Proto.IlinkRequestInfo
import com.tencent.ilink.network.Proto.IlinkSmcBaseInfo
import com.tencent.ilink.network.Proto.IlinkStatisticsInfo
import com.tencent.ilink.network.Proto.IlinkUploadLog
import com.tencent.luggage.login.ITdiSession
import com.tencent.luggage.login.device.IActivateDevice.ITdiSessionCallback
import com.tencent.mm.sdk.platformtools.Log

class ILink2TdiSession(
    private val appSession: AppSession,
    private val tdiAuthSessionType: Int,
    private val tdiAuthSessionModuleType: Int
) : ITdiSession {

    /**
     * Keys are the pending login task ids and the value 1 is only a marker. Every read and write
     * happens while synchronized on this array.
     */
    private val mLoginTaskIds = SparseIntArray()
    /**
     * This is held only in this object and stays 0 until setKvReportUinType is called.
     */
    private var kvReportUinType: Int = 0

    private var mAuthManager: AuthManager? = null
    private var mNetworkManager: NetworkManager? = null

    init {
        Log.i(TAG, "<init> appId:${appSession.appId()}, sessionType:${getTdiAuthSessionType()}, sessionModuleType:${getTdiAuthSessionModuleType()}, session:${hashCode()}")
        mAuthManager = appSession.getAuthManager()
        mAuthManager!!.init(
            Proto.IlinkAuthConfig.newBuilder().apply {
                setSessionType(getTdiAuthSessionType())
                // A module type is only set when one was given
                if (getTdiAuthSessionModuleType() > 0) {
                    setSessionModuleType(getTdiAuthSessionModuleType())
                }
            }.build()
        )
        mNetworkManager = appSession.newNetworkManager()
    }

    override fun getTdiAuthSessionModuleType(): Int = tdiAuthSessionModuleType

    override fun getTdiAuthSessionType(): Int = tdiAuthSessionType

    /**
     * Each call reads userInfo afresh, so the status follows whatever the AuthManager currently
     * reports.
     */
    override fun getLoginStatus(): IlinkLoginStatus = mAuthManager!!.userInfo().loginStatus

    override fun getUin(): Long = mAuthManager!!.userInfo().uin

    override fun getUsername(): String = mAuthManager!!.userInfo().username

    override fun getKvReportUinType(): Int = kvReportUinType

    override fun setKvReportUinType(value: Int) {
        Log.i(TAG, "session:${hashCode()}, kvReportUinType.set $kvReportUinType -> $value")
        kvReportUinType = value
    }

    override fun getIlinkAppID(): String = appSession.appId()

    /**
     * The AuthManager receives the callback directly, each NetworkManager event is passed to the
     * method of the same name, and an app-session timeout becomes onAppSessionTimeoutEvent.
     */
    override fun setCallback(callback: ITdiSessionCallback) {
        mAuthManager!!.setCallback(callback)
        mNetworkManager!!.setCallback(object : NetworkManager.Callback {
            override fun onKvVersionInfoUpdate(targetInfo: IlinkKvVersionInfo) {
                callback.onKvVersionInfoUpdate(targetInfo)
            }

            override fun onKvLogStrategyInfoUpdate(changeInfo: IlinkKvLogStrategyInfo) {
                callback.onKvLogStrategyInfoUpdate(changeInfo)
            }

            override fun onKvTaskStrategyInfoUpdate(changeInfo: IlinkKvTaskStrategyInfo) {
                callback.onKvTaskStrategyInfoUpdate(changeInfo)
            }

            override fun onKvCmdStrategyInfoUpdate(changeInfo: IlinkKvCmdStrategyInfo) {
                callback.onKvCmdStrategyInfoUpdate(changeInfo)
            }

            override fun onTcpShortConnCountReport(info: IlinkStatisticsInfo) {
                callback.onTcpShortConnCountReport(info)
            }

            override fun onUploadLogfilesResp(resp: IlinkUploadLog) {
                callback.onUploadLogfilesResp(resp)
            }
        })
        appSession.setCallback {
            callback.onAppSessionTimeoutEvent()
        }
    }

    /**
     * If the status is not kIlinkRequireAutoLogin, no task is started and the result is -1.
     * Otherwise the new id is returned. For example, if genTaskId gives 7, key 7 is stored,
     * loginAsync(7, auto) is issued and 7 is returned.
     */
    override fun autoLogin(): Int =
        if (mAuthManager!!.userInfo().loginStatus == IlinkLoginStatus.kIlinkRequireAutoLogin) {
            mAuthManager!!.genTaskId().also { taskId ->
                // The id is recorded and loginAsync is issued under the same lock, so a logout()
                // either runs before both or sees the id.
                synchronized(mLoginTaskIds) {
                    mLoginTaskIds.put(taskId, 1)
                    mAuthManager!!.loginAsync(taskId, IlinkLoginType.kIlinkLoginTypeAuto, IlinkLoginRequest.newBuilder().build())
                }
            }
        } else -1

    /**
     * Unlike autoLogin, this checks no login status first and always starts a task and returns its
     * id.
     */
    override fun thirdAppLogin(req: IlinkLoginRequest): Int {
        val taskId = mAuthManager!!.genTaskId()
        synchronized(mLoginTaskIds) {
            mLoginTaskIds.put(taskId, 1)
            mAuthManager!!.loginAsync(taskId, IlinkLoginType.kIlinkLoginTypeThirdApp, req)
        }
        return taskId
    }

    override fun logout() {
        // Network tasks are cancelled first, before any pending login is logged out.
        mNetworkManager?.cancelAllTask()
        // Take a snapshot of the pending login tasks so they are logged out outside the lock
        val taskIds = synchronized(mLoginTaskIds) {
            val size = mLoginTaskIds.size()
            // The keys at indices 0 until size are copied, and then the array is cleared. A second
            // logout call therefore finds nothing and does not call logoutAsync on the same id
            // twice.
            IntArray(size).also { ids -> for (i in ids.indices) { ids[i] = mLoginTaskIds.keyAt(i) }; mLoginTaskIds.clear() }
        }
        // logoutAsync runs outside the lock, so a concurrent autoLogin or thirdAppLogin is never
        // blocked by these calls.
        for (taskId in taskIds) { mAuthManager!!.logoutAsync(taskId) }
    }

    override fun destroy() {
        // logout runs first, while mNetworkManager is still set, so its cancelAllTask still
        // reaches the manager.
        logout()
        mNetworkManager?.onDestroy()
        // After this, the methods that use ?. on mNetworkManager do nothing, while the methods
        // that use !! throw NullPointerException.
        mNetworkManager = null
        appSession.onDestroy()
    }

    /**
     * This only reaches the NetworkManager, so an id from autoLogin or thirdAppLogin is not
     * cancelled here.
     */
    override fun cancelTask(taskId: Int) { mNetworkManager?.cancelTask(taskId) }

    override fun writeKvData(info: IlinkKvReportInfo) { mNetworkManager?.writeKvData(info) }

    override fun requestUploadLogfiles(startTime: Int, endTime: Int) { mNetworkManager!!.requestUploadLog(startTime, endTime) }

    /**
     * Ids come from the NetworkManager's own generator and are not added to mLoginTaskIds, so
     * logout's loop never passes them to logoutAsync.
     */
    override fun sendRequestAsync(req: IlinkRequestInfo): Int = mNetworkManager!!.genTaskId().also { taskId -> mNetworkManager!!.sendRequestAsync(taskId, req) }

    override fun setSmcBaseInfo(info: IlinkSmcBaseInfo) { mNetworkManager?.setSmcBaseInfo(info) }

    /**
     * The id is generated first and passed to c2CUploadAsync, so the caller can later give it to
     * cancelTask.
     */
    override fun startCdnUpload(req: IlinkC2CUpload): Int = mNetworkManager!!.genTaskId().also { taskId -> mNetworkManager!!.c2CUploadAsync(taskId, req) }

    companion object {
        private const val TAG = "Luggage.ILink2TdiSession"
        val ILINK2_NATIVE_LIBRARIES = arrayOf("ilink2", "ilink_network")
    }
}
