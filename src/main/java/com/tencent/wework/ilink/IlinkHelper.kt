/*
 * Obtains a live-service client, gated by the live-feed config switch, in both callback and
 * suspending forms. The suspending functions wrap the callback functions with suspendCoroutine and
 * resume with whatever the callback delivers. getLiveServiceForce first tries the plain login
 * through getLiveService and falls back to a forced login only when that yields null, optionally
 * after a confirmation dialog. Both login paths run in GlobalScope on the main dispatcher and
 * report null when the switch is off, the result code is nonzero or the data is missing.
 */
package com.tencent.wework.ilink

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import com.tencent.ilinkservice.IlinkLiveServiceInterface
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.ilink.live.LiveServiceLogin
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.BaseDialogUtil
import unnamed.DialogTextIds
import unnamed.LiveObjectClient
import unnamed.LiveServiceCallback

object IlinkHelper {

    /**
     * Suspends until getLiveService invokes its callback, returning the client or null.
     */
    suspend fun awaitLiveService(): LiveObjectClient? {
        return suspendCoroutine {
            getLiveService(
                callback = object : LiveServiceCallback {
                    override fun onResult(service: LiveObjectClient?) {
                        it.resume(service)
                    }
                }
            )
        }
    }

    fun getLiveService(callback: LiveServiceCallback) {
        Log.d("ilinklib_login", "getLiveService")
        // Using != true means a null switch value is treated as off, just like false.
        if (AppConfig.IS_ILINK_LIVE_FEED_SWITCH_ON.value != true) {
            Log.d("ilinklib_login", "IS_ILINK_LIVE_FEED_SWITCH_ON is CLOSE")
            callback.onResult(null)
            return
        }
        // GlobalScope ties the login to no caller lifecycle, so the callback can fire after the
        // caller is gone; it runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val result = LiveServiceLogin.getLoginLiveService()
            Log.d("ilinklib_login", "getLiveService result errCode " + result.code)
            // Success needs both code 0 and non-null data; for example, code 0 with null data
            // still yields null.
            callback.onResult(if (result.code == 0 && result.data != null) LiveObjectClient(result.data as IlinkLiveServiceInterface) else null)
        }
    }

    suspend fun awaitLiveServiceForce(
        context: Context,
        showDialog: Boolean = true,
    ): LiveObjectClient? {
        return suspendCoroutine {
            getLiveServiceForce(
                context,
                showDialog,
                object : LiveServiceCallback {
                    override fun onResult(service: LiveObjectClient?) {
                        it.resume(service)
                    }
                }
            )
        }
    }

    fun getLiveServiceForce(context: Context, showDialog: Boolean, callback: LiveServiceCallback) {
        Log.d("ilinklib_login", "getLiveServiceForce")
        // The switch is checked again here because getLiveService would otherwise return null and
        // send control into the forced-login branch, showing the dialog or forcing a login while
        // the feature is off.
        if (AppConfig.IS_ILINK_LIVE_FEED_SWITCH_ON.value != true) {
            Log.d("ilinklib_login", "IS_ILINK_LIVE_FEED_SWITCH_ON is CLOSE")
            callback.onResult(null)
            return
        }
        getLiveService(object : LiveServiceCallback {
            override fun onResult(service: LiveObjectClient?) {
                if (service != null) {
                    callback.onResult(service)
                } else {
                    // Held as a lambda so the dialog's confirm button and the no-dialog branch
                    // start the same forced login.
                    val force = {
                        GlobalScope.launch(Dispatchers.Main) {
                            val result = LiveServiceLogin.getLoginLiveServiceForce()
                            Log.d("ilinklib_login", "getLiveServiceForce result errCode " + result.code)
                            callback.onResult(if (result.code == 0 && result.data != null) LiveObjectClient(
                                result.data as IlinkLiveServiceInterface
                            ) else null)
                        }
                    }
                    // Ask the user before forcing the login when requested
                    if (showDialog) {
                        BaseDialogUtil.showMessageDialog(
                            context,
                            null,
                            WwUtil.getString(DialogTextIds.forceLoginMessage),
                            WwUtil.getString(DialogTextIds.forceLoginConfirm),
                            WwUtil.getString(DialogTextIds.forceLoginCancel),
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    // Any click other than the positive button is treated as a
                                    // cancel and delivers null.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        force()
                                    } else {
                                        Log.d("ilinklib_login", "getLiveServiceForce cancel")
                                        callback.onResult(null)
                                    }
                                }

                            }

                        )
                    } else {
                        force()
                    }
                }
            }
        })
    }
}
