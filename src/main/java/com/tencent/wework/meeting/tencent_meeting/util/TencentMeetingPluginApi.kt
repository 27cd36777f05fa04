package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.api.TencentMeetingProfileParam
import com.tencent.wework.meeting.tencent_meeting.model.ServiceException
import com.tencent.wework.permissionutil.IPermission
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam
import unnamed.BaseDialogUtil
import unnamed.EnterMeetingDialogCallback
import unnamed.Logger3
import unnamed.MeetingAdvancedLimitParam
import unnamed.PendingCallbackHolder
import unnamed.PermissionHelper
import unnamed.StringRes12
import unnamed.TopActivityFinder

public object TencentMeetingPluginApi {

    // ---------------------------------------------------------------------------
    // Inner Class: ActivityPhoneStateDoneCallback
    // Implements EnterMeetingDialogCallback; on Android 12+ asks for READ_PHONE_STATE first
    // ---------------------------------------------------------------------------
    private class ActivityPhoneStateDoneCallback(
        private val activity: Activity
    ) : EnterMeetingDialogCallback {
        override fun onDone() {
            // The permission prompt is shown only when both the device and the app's target SDK
            // are at API 31 or higher. Otherwise the flow goes straight on with no prompt.
            if (android.os.Build.VERSION.SDK_INT >= 31 &&
                WwUtil.getTargetSdkVersion(WwUtil.packageName) >= 31) {
                IPermission.get().checkPermission(
                    WwUtil.appContext,
                    object : PermissionHelper.PermissionCallback() {
                        // The result is ignored. The meeting flow continues whether
                        // READ_PHONE_STATE was granted or refused.
                        override fun call(granted: Boolean) {
                            handlePhoneStateGranted(activity)
                        }
                    },
                    "android.permission.READ_PHONE_STATE"
                )
            } else {
                handlePhoneStateGranted(activity)
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Inner Class: MeetingStartOnDoneCallback
    // Implements EnterMeetingDialogCallback; on Android 12+ asks for READ_PHONE_STATE first
    // ---------------------------------------------------------------------------
    private class MeetingStartOnDoneCallback(
        private val context: Context,
        private val convId: Long,
        private val holder: PendingCallbackHolder
    ) : EnterMeetingDialogCallback {
        override fun onDone() {
            // This uses the same API 31 device and target-SDK gate as
            // ActivityPhoneStateDoneCallback. Only the follow-up action differs.
            if (android.os.Build.VERSION.SDK_INT >= 31 &&
                WwUtil.getTargetSdkVersion(WwUtil.packageName) >= 31) {
                IPermission.get().checkPermission(
                    WwUtil.appContext,
                    object : PermissionHelper.PermissionCallback() {
                        // The group-conversation meeting starts even if READ_PHONE_STATE was
                        // refused.
                        override fun call(granted: Boolean) {
                            startMeetingForGroupConversation(context, convId, holder)
                        }
                    },
                    "android.permission.READ_PHONE_STATE"
                )
            } else {
                startMeetingForGroupConversation(context, convId, holder)
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Inner Class: MeetingStartPermissionCallback
    // Implements PermissionCallback; starts the meeting whatever the result
    // ---------------------------------------------------------------------------
    private class MeetingStartPermissionCallback(
        private val context: Context,
        private val convId: Long,
        private val holder: PendingCallbackHolder
    ) : PermissionHelper.PermissionCallback() {
        /**
         * The meeting starts whatever the permission result is.
         */
        override fun call(granted: Boolean) {
            startMeetingForGroupConversation(context, convId, holder)
        }
    }

    // ---------------------------------------------------------------------------
    // Inner Class: ProfileIntentSetter1
    // Implements (Intent) -> Unit for obtainNewMeetingProfileView
    // Sets "meeting_profile_param" extra on the Intent
    // ---------------------------------------------------------------------------
    private class ProfileIntentSetter1(
        private val profileParam: TencentMeetingProfileParam
    ) : (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            intent.putExtra("meeting_profile_param", profileParam)
        }
    }

    // ---------------------------------------------------------------------------
    // Inner Class: ProfileIntentSetter2
    // Implements (Intent) -> Unit for obtainNewMeetingProfileView
    // Sets "meeting_profile_param" extra on the Intent
    // ---------------------------------------------------------------------------
    private class ProfileIntentSetter2(
        private val profileParam: TencentMeetingProfileParam
    ) : (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            intent.putExtra("meeting_profile_param", profileParam)
        }
    }

    // ---------------------------------------------------------------------------
    // Inner Class: OverlayPermissionDialogListener
    // Implements DialogInterface.OnClickListener for requestWindowOverlayPerm
    // ---------------------------------------------------------------------------
    private class OverlayPermissionDialogListener(
        private val context: Context,
        private val meetingId: Long,
        private val holder: PendingCallbackHolder
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Any button other than positive skips the settings page and continues as if no
            // overlay was requested.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Open the system overlay permission page and re-check when it returns
                val intent = Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:${WwUtil.packageName}")
                )
                // The result callback is registered through the navigator of this context. The
                // re-check below runs when the settings page returns.
                ActivityNavigator.FOR(context)
                    .startActivityForResult(intent, object : ActivityNavigator.ActivityResultCallback {
                        override fun onResult(resultCode: Int, data: Intent?) {
                            // resultCode is only logged. The decision below rests on the live
                            // overlay permission check instead.
                            Logger3.info("TencentMeetingHelper", "requestWindowOverlayPerm", "onActivityResult", resultCode)
                            // This cast requires the context passed to the listener to be an
                            // Activity. Any other Context makes it throw here.
                            if (IPermission.get().hasWindowOverlayPerm(context as Activity)) {
                                continueStartMeetingAfterOverlay(context, meetingId, holder)
                            } else {
                                startMeetingWithOverlayDenied(context, meetingId, holder)
                            }
                        }
                    })
            } else {
                continueStartMeetingAfterOverlay(context, meetingId, holder)
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Inner Class: BluetoothPermissionCallback
    // Implements PermissionCallback for requestBluetoothPermission
    // ---------------------------------------------------------------------------
    private class BluetoothPermissionCallback(
        private val callback: () -> Unit
    ) : PermissionHelper.PermissionCallback() {
        override fun call(granted: Boolean) {
            // The callback runs on both grant and refusal, so callers must not assume Bluetooth
            // access.
            Logger3.info("TencentMeetingHelper", "requestBluetoothPermission AlwaysCallback", granted)
            callback()
        }
    }

    // ---------------------------------------------------------------------------
    // meetingAdvancedFuncJoinCheck
    // Delegates to MeetingAdvancedFuncCheckManager.isMeetingJoinAllowed(param)
    // ---------------------------------------------------------------------------
    public suspend fun meetingAdvancedFuncJoinCheck(param: MeetingAdvancedLimitParam) {
        MeetingAdvancedFuncCheckManager.isMeetingJoinAllowed(param)
    }

    // ---------------------------------------------------------------------------
    // quickMeeting
    // Runs the meeting exclusive check and shows service errors in a dialog
    // ---------------------------------------------------------------------------
    public suspend fun quickMeeting() {
        try {
            // A true result from the exclusive check ends the call silently, before any logging.
            // Exceptions from the check go to the catch below.
            if (checkMeetingExclusive(null, 0L)) return
            Logger3.info("TencentMeetingHelper", "quickMeeting")
        } catch (ex: Exception) {
            Logger3.error("TencentMeetingHelper", "quickMeeting", "Request Fail", ex)
            if (ex is ServiceException) {
                val errorMsg = ex.getErrorMsg()
                // A blank or null message shows nothing, even for the two error codes handled
                // below.
                if (errorMsg.isNullOrBlank()) return
                // Only these two service codes produce a dialog. Every other failure is logged and
                // then dropped.
                if (ex.getErrorCode() == -66000036 || ex.getErrorCode() == -66000037) {
                    // The dialog is attached to the current top activity, because quickMeeting
                    // receives no Context.
                    BaseDialogUtil.showSimpleMessageDialog(
                        TopActivityFinder.getTopActivity(),
                        errorMsg,
                        null,
                        getStringRes(StringRes12.dialogConfirm),
                        ""
                    )
                }
            }
        }
    }

    // ---------------------------------------------------------------------------
    // startMeetingByVid
    // Accepts memberIDs, extInfo, context, convId parameters
    // ---------------------------------------------------------------------------
    public suspend fun startMeetingByVid(
        memberIDs: ArrayList<Number>?,
        extInfo: TencentMeetingProtocol.CreateExtInfo,
        context: Context,
        convId: Long
    ) {
        try {
            // If the exclusive check reports true, no meeting is created and enterMeeting is never
            // reached.
            if (checkMeetingExclusive(null, 0L)) return
            val selectedItems = ArrayList<TencentMeetingProtocol.SelectedItem>()
            // A null memberIDs gives an empty selection. Each Number is narrowed with toLong, so
            // 3.7 becomes 3 and larger values wrap as Long conversion does.
            memberIDs?.forEach { item ->
                selectedItems.add(TencentMeetingProtocol.SelectedItem().apply {
                    vid = item.toLong()
                })
            }

            val enterParam: TencentMeetingParam = createMeeting(
                selectedItems,
                0L,
                0L,
                extInfo
            )
            // The meeting code and id are logged before entering, so a failure inside enterMeeting
            // can be traced back to the created meeting.
            Logger3.info("TencentMeetingHelper", "enterMeeting", enterParam.meetingCode, enterParam.meetingId)
            enterMeeting(context, enterParam)
        } catch (ex: Exception) {
            Logger3.error("TencentMeetingHelper", "startMeeting", "Request Fail", ex)
            if (ex is ServiceException) {
                // Only -66000036 shows a message here; -66000037 is not handled in this method.
                // The dialog uses the caller's context rather than the top activity.
                if (ex.getErrorCode() == -66000036) {
                    val errorMsg = ex.getErrorMsg()
                    if (!errorMsg.isNullOrBlank()) {
                        BaseDialogUtil.showSimpleMessageDialog(
                            context,
                            errorMsg,
                            null,
                            getStringRes(StringRes12.dialogConfirm),
                            ""
                        )
                    }
                } else if (ex.getErrorCode() == -80135000) {
                    // Error -80135000 hands off to the advanced-function check instead of showing
                    // a message. It is tagged with type 1 and the quick-meeting conversation
                    // scene.
                    val checkParam = MeetingAdvancedLimitParam()
                    checkParam.context = context
                    checkParam.type = 1
                    checkParam.scene = MeetingAdvancedFuncCheckManager.FromScene.QUICK_MEETING_CONVERSATION.getScene()
                    MeetingAdvancedFuncCheckManager.isMeetingJoinAllowed(checkParam)
                }
            }
        }
    }


}
