/*
 * Shows a bottom dialog that lets the user choose a meeting type, and suspends the caller until a
 * choice is made. Before the dialog opens, two lookups run one after the other. The first finds
 * whether the user may book and whether internal meetings are supported. The second finds whether
 * an internal meeting should be the default. Each lookup wraps a callback-style service call (a
 * jdeferred promise or a settings callback) in suspendCoroutine. The refresh flag chooses between
 * answering from cached values and waiting for a server reply. A missing service or a failed
 * request yields false values rather than an error.
 */
package com.tencent.wework.meeting.tencent_meeting.local_feature.util

import android.app.Activity
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.tencent_meeting.local_feature.ChooseMeetingTypeBottomDialog
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object InnerMeetingHelper {
    /**
     * Suspends until the dialog reports a choice, and returns that choice; a dialog closed without
     * one throws CancellationException. sence is only logged; scene is what the dialog receives.
     */
    suspend fun checkInnerMeetingEnable(
        sence: String?,
        scene: String?,
        activity: Activity,
        updateGuideVisible: Boolean,
        refresh: Boolean
    ): Boolean {
        Logger.h(TAG, "checkInnerMeetingEnable, sence:$sence")
        // Both lookups finish before the dialog is built. When refresh is true, each one can wait
        // on its own network reply in turn.
        val (bCanBook, supportTxhyInnerMeeting) = getCanBookMeeting(refresh)
        val defaultBookInnerMeeting = getDefaultBookInnerMeetingAsync(refresh)
        return suspendCoroutine { continuation ->
            val dialog = ChooseMeetingTypeBottomDialog(
                activity,
                bCanBook,
                supportTxhyInnerMeeting,
                defaultBookInnerMeeting,
                scene,
                updateGuideVisible
            )
            // Resuming with the chosen value completes the suspension. The dismiss listener below
            // then sees an already-resumed continuation.
            dialog.resultListener = {
                continuation.safeResume(it)
            }
            // Closing without a choice (cancel, back or a touch outside) cancels the waiting
            // caller; after a choice the continuation is already resumed and this does nothing.
            dialog.setDismissListener {
                try {
                    continuation.resumeWithException(CancellationException("dialog dismissed"))
                } catch (e: IllegalStateException) {
                }
            }
            dialog.show()
        }
    }

    /**
     * Returns a pair of (bCanBook, supportInternalMeeting). The support flag always comes from the
     * cached inner-meeting settings, read without a callback; only bCanBook depends on the branch
     * below.
     */
    private suspend fun getCanBookMeeting(refresh: Boolean)
            : Pair<Boolean, Boolean> =
        suspendCoroutine { continuation ->
            val supportInnerMeeting =
                MeetingPluginService.getService()
                    ?.GetCachedInnerMeetingSettings(refresh, null)
                    ?.supportInternalMeeting ?: false
            if (!refresh) {
                // Answer from the cached permission and refresh it in the background.
                val rsp = MeetingPluginService.getService()?.GetCachedMeetingBookPermitRsp()
                Logger.h(
                    TAG,
                    "getCanBookMeeting use cache, bCanBook=${rsp?.bCanBook}, " +
                            "supportInternalMeeting=$supportInnerMeeting"
                )
                // The result of this request is not awaited here, so the pair below still holds
                // the cached permission.
                MeetingPluginService.getService()
                    ?.CheckTxhyCanBookOrAdd(TencentMeetingProtocol.CheckTxhyCanBookOrAddReq())
                continuation.safeResume(
                    Pair(
                        rsp?.bCanBook ?: false,
                        supportInnerMeeting
                    )
                )
            } else {
                // If the service is absent, the elvis branch resumes with bCanBook false and the
                // support flag read above. Otherwise one of the two promise callbacks resumes the
                // continuation.
                MeetingPluginService.getService()
                    ?.CheckTxhyCanBookOrAdd(TencentMeetingProtocol.CheckTxhyCanBookOrAddReq())
                    ?.done(CanBookMeetingDoneCallback(supportInnerMeeting, continuation))
                    ?.fail(CanBookMeetingFailCallback(continuation))
                    ?: continuation.safeResume(Pair(false, supportInnerMeeting))
            }
        }

    /**
     * The same settings call here also passes a callback, which is what delivers a fresh result
     * when refresh is true.
     */
    private suspend fun getDefaultBookInnerMeetingAsync(refresh: Boolean)
            : Boolean = suspendCoroutine { continuation ->
        val service = MeetingPluginService.getService()
        val rsp2 =
            service
                ?.GetCachedInnerMeetingSettings(refresh, InnerMeetingSettingsCallback(continuation))
        // With refresh false, or with no service, the cached settings answer at once; otherwise
        // only InnerMeetingSettingsCallback resumes the continuation.
        if (!refresh || service == null) {
            continuation.safeResume(getDefaultBookInnerMeeting(rsp2))
        }
    }

    /**
     * Only the exact value 2 makes an internal meeting the default. A null response or a missing
     * field gives false.
     */
    private fun getDefaultBookInnerMeeting(rsp: TencentMeetingProtocol.GetInnerMeetSettingRsp?): Boolean {
        val initiateMeetingNetConfig = rsp?.initiateMeetingNetConfig
        Logger.h(TAG, "getDefaultBookInnerMeeting initiateMeetingNetConfig:", initiateMeetingNetConfig)
        return initiateMeetingNetConfig == 2
    }

    /**
     * Resumes getCanBookMeeting with the server's bCanBook, treated as false when the response is
     * null. The support flag is the one captured before the request.
     */
    private class CanBookMeetingDoneCallback(
            private val supportInternalMeeting: Boolean,
            private val continuation: Continuation<Pair<Boolean, Boolean>>,
    ) : DoneCallback<TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp> {
        override fun onDone(rsp: TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp?) {
            Logger.h(
                TAG,
                "getCanBookMeeting bCanBook=${rsp?.bCanBook}, " +
                        "supportInternalMeeting=$supportInternalMeeting"
            )
            continuation.safeResume(Pair(rsp?.bCanBook ?: false, supportInternalMeeting))
        }
    }

    private class CanBookMeetingFailCallback(
        private val continuation: Continuation<Pair<Boolean, Boolean>>,
    ) : FailCallback<CgiError> {
        override fun onFail(e: CgiError?) {
            Logger.m(TAG, "getCanBookMeeting err", e)
            // On failure both values are false, even though the support flag was already known
            // from the cached settings.
            continuation.safeResume(Pair(false, false))
        }
    }

    private class InnerMeetingSettingsCallback(
            private val continuation: Continuation<Boolean>,
    ) : MeetingPluginService.GetCachedInnerMeetingSettingsCallback {
        override fun onResult(
            errorCode: Int,
            errorMsg: String?,
            rsp: TencentMeetingProtocol.GetInnerMeetSettingRsp?,
        ) {
            Logger.h(TAG, "getDefaultBookInnerMeeting GetCachedInnerMeetingSettings", errorCode, errorMsg)
            // Only error code 0 trusts the response. Any other code resumes with false, so the
            // dialog does not default to an internal meeting.
            if (errorCode == 0) {
                continuation.safeResume(getDefaultBookInnerMeeting(rsp))
            } else {
                Logger.m(TAG, "getDefaultBookInnerMeeting GetCachedInnerMeetingSettings err")
                continuation.safeResume(false)
            }
        }
    }

    private const val TAG = "InnerMeetingHelper"
}
