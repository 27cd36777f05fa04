/*
 * Routes results for the common channel by their `what` code to whichever of its settable
 * callbacks is present, and keeps init-related state in step. Code 1 completes initialization: it
 * takes the token and in-meeting flag from the bundle and, on success, marks the SDK initialized
 * and reports init timing. It clears the initializing flag whatever the result. Code 2 only
 * refreshes the token. Code 4 delivers a log file list to a one-shot callback. Codes outside 1 to
 * 8 are ignored.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import java.io.File
import unnamed.FileListCallback
import unnamed.InternalService
import unnamed.Logger4
import unnamed.MeetingStateStore
import unnamed.RequestCallback
import unnamed.SdkPreferences
import unnamed.ResultCallback8
import unnamed.ServiceManager2
import unnamed.TimingStats

class CommonMessageHandler : RequestCallback {
    var callback: Logger4? = null

    var logFileCallback: FileListCallback? = null

    var errorCallback: ResultCallback8? = null

    /**
     * Written by results 1 and 2 and by CommonServiceProxy.refreshSDKToken after a zero result; it
     * stays empty until one of those runs.
     */
    var sdkToken: String = ""

    override fun onResult(
        what: Int,
        result: Int,
        message: String?,
        arg: Bundle?
    ) {
        SDKLogUtils.logDebug { "handleMessage what=$what, result=$result, message=$message, arg=${arg?.keySet()}" }
        when (what) {
            1 -> {
                callback?.verbose(result, message ?: "")
                arg?.let {
                    // A missing key yields the empty default rather than null.
                    sdkToken = it.getString("sdk_token", "")
                    MeetingStateStore.setInMeeting(it.getBoolean("in_meeting", false))
                    // Authorization is reset whenever a bundle comes with result 1, even on
                    // failure.
                    MeetingStateStore.setAuthorized(false)
                }
                if (result == 0) {
                    MeetingStateStore.setInitialized(true)
                    // The flag defaults to true, so the first successful init reports true. The
                    // reset below makes every later init report false.
                    val firstConnect = SdkPreferences.getBooleanPref("first_connect", true)
                    val service = ServiceManager2.getServiceProxy(0) as InternalService
                    service.reportInitPerformance(
                        TimingStats.startMillis,
                        TimingStats.endMillis,
                        firstConnect,
                        SdkPreferences.getIntPref("reconnect_time", 0)
                    )
                    if (firstConnect) {
                        SdkPreferences.putBooleanPref("first_connect", false)
                    }
                }
                // Runs on failure too, so CommonServiceProxy.isEnabled turns false once init
                // finishes either way.
                MeetingStateStore.setInitializing(false)
            }

            2 -> {
                arg?.let {
                    sdkToken = it.getString("sdk_token", "")
                }
            }

            3 -> {
                callback?.error(result, message ?: "")
            }

            4 -> {
                arg?.let {
                    logFileCallback?.onFilesSelected(it.getSerializable("log_file_list") as List<File>)
                    // Dropped after one delivery, so a later result 4 reaches no callback unless
                    // one is set again.
                    logFileCallback = null
                }
            }

            5 -> {
                arg?.let {
                    CallHostMessageHandler.host?.onBundleUpdate(it)
                }
            }

            6 -> {
                errorCallback?.onResult(result, message ?: "")
            }

            7 -> {
                callback?.debug(result, message ?: "")
            }

            8 -> {
                callback?.info(result, message ?: "")
            }
        }
    }
}
