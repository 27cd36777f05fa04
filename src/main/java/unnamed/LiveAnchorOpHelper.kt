/*
 * Lets a live-stream anchor act on one audience member. showAudienceOps builds the list of allowed
 * operation codes from the shared LiveVideoEngine state, opens an operation page with them, and
 * routes the chosen code to a private sender. Kick-out and disabling comments first go through a
 * confirm dialog. Each sender then sends one group-live request or publishes a big-screen event.
 * On success a sender reports the same code that was chosen (for example, choosing 3 opens video
 * and reports 3), after the wrapping listener has finished the operation page. Failures only show
 * a toast and leave the page open.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.tencent.wework.cloudlive.AudienceModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.trtc.miccontrolop.LiveAnchorOperateAudienceActivity
import com.tencent.wework.trtc.viewmodel.LinkMicViewModel
import java.util.Arrays

object LiveAnchorOpHelper {
    private val TAG = "LiveAnchorOpHelper"

    /**
     * Builds the mic member used by the mic-control and big-screen paths from the audience's id
     * and type, with the SDK user id sent as the UTF-8 bytes of userId.
     */
    private fun toMicMember(audienceModel: AudienceModel): GroupliveCgi.MICMember {
        return GroupliveCgi.MICMember().apply {
            id = audienceModel.id
            type = audienceModel.type
            sdkUserid = audienceModel.userId.toByteArray()
        }
    }

    /**
     * Removes the member from the current live session. On retCode 0 it toasts success and reports
     * code 8; any other retCode only toasts a generic failure. It is reached only through the
     * confirm dialog in showCloseMicConfirm.
     */
    private fun sendKickOut(
        activity: FragmentActivity,
        audienceModel: AudienceModel,
        listener: FragmentLauncher) {
        val req = GroupliveCgi.KickOffReq()
        // The living id is read from the engine at send time, so the request targets whatever
        // session the engine holds then.
        req.livingId = LiveVideoEngine.getInstance().livingId
        req.userId = audienceModel.id
        Logger5.log("CloudLiveAudienceListFragment", "handleKickoutAudience()", req.livingId, req.userId)
        GroupLiveService.getGroupLiveService().KickOffAudience(
            req,
            object: GroupLiveService.IKickOffRspCallback{
                override fun onResult(
                    retCode: Int,
                    ewxErrCode: Int,
                    errMsg: String?,
                    rsp: GroupliveCgi.KickOffRsp?
                ) {
                    Logger5.log("CloudLiveAudienceListFragment",
                        "handleKickoutAudience()->KickOffAudience->onResult:",
                        retCode, ewxErrCode, errMsg)

                    if (0 == retCode) {
                        ToastUtil2.show(WwUtil.getString(StringIds.kick_out_success))
                        listener.launch(activity, 8)
                    } else {
                        ToastUtil2.show(WwUtil.getString(StringIds.operation_failed))
                    }
                }
            }
        )
    }

    /**
     * Sets whether the member may comment. bEnable true sends status 3 and reports 6; false sends
     * status 4 and reports 7, matching the menu codes that lead here.
     */
    private fun sendCommentAuth(
        activity: FragmentActivity,
        audienceModel: AudienceModel,
        bEnable: Boolean,
        listener: FragmentLauncher
    ) {
        var charSeq = WwUtil.getString(StringIds.comment_enabled)
        var statusAct = 3
        var ackType = 6
        if (bEnable) {
            charSeq = WwUtil.getString(StringIds.comment_enabled)
            statusAct = 3
            ackType = 6
        } else {
            charSeq = WwUtil.getString(StringIds.comment_disabled)
            statusAct = 4
            ackType = 7
        }

        val req = GroupliveCgi.ControlCommentReq()
        req.livingid = LiveVideoEngine.getInstance().livingId
        req.status = statusAct
        req.userId = audienceModel.id
        Logger5.log("CloudLiveAudienceListFragment",
            "handleOperateCommentAuth()",
            req.status, req.livingid, req.userId)
        GroupLiveService.getGroupLiveService().ControlComment(
            req,
            object: GroupLiveService.IControlCommentsRspCallback {
                override fun onResult(retCode: Int, error: Int, errMsg: String?, rsp: GroupliveCgi.ControlCommentRsp?) {
                    Logger5.log("CloudLiveAudienceListFragment",
                        "handleOperateCommentAuth()->ControlComment->onResult:",
                        retCode, error, errMsg)
                    // The local ban flag follows the request only when it succeeded.
                    if (0 == retCode) {
                        // Stores the ban as the inverse of bEnable, so enabling clears it and
                        // disabling sets it.
                        LiveVideoEngine.getInstance().setMemberOverride(req.userId, !bEnable)
                        // Reporting goes through the wrapping listener, so the operation page is
                        // finished before the toast is shown.
                        listener.launch(activity, ackType)
                        ToastUtil2.show(charSeq)
                    } else {
                        ToastUtil2.show(WwUtil.getString(StringIds.operation_failed))
                    }
                }
            }
        )
    }

    /**
     * Asks for confirmation before disabling the member's comments; only the positive button sends
     * the request, and cancel or dismissal does nothing.
     */
    private fun showCommentAuthConfirm(
        activity: FragmentActivity,
        audienceModel: AudienceModel,
        listener: FragmentLauncher
    ) {
        DialogUtil.showMessageDialog(
            activity,
            WwUtil.getFormattedString(StringIds.disable_comment_title, audienceModel.getDisplayName()),
            WwUtil.getString(StringIds.disable_comment_message),
            WwUtil.getString(StringIds.disable_comment_confirm),
            WwUtil.getString(StringIds.cancel),
            object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        sendCommentAuth(activity, audienceModel, false, listener)
                    }
                }
            }
        )
    }

    /**
     * Sends a mic-control request with op 2 built directly from the audience model, instead of
     * going through LinkMicViewModel as the audio and video switches do.
     */
    private fun sendCloseMic(
        activity: FragmentActivity,
        audienceModel: AudienceModel,
        listener: FragmentLauncher
    ) {
        val req = GroupliveCgi.ControlMICReq().apply {
            id = audienceModel.id
            type = audienceModel.type
            livingId = LiveVideoEngine.getInstance().livingId
            op = 2
        }
        GroupLiveService.getGroupLiveService().ControlMIC(
            req,
            object : GroupLiveService.IControlMICRspCallback{
                override fun onResult(
                    retCode: Int,
                    error: Int,
                    ewxErrMsg: String?,
                    rsp: GroupliveCgi.ControlMICRsp?
                ) {
                    Logger5.log("onInviteLinkMic" ,"ControlMIC->onResult: ",
                        retCode, error, ewxErrMsg)
                    // A non-zero retCode or error code toasts the server message, or an empty
                    // string when it is null. The two checks are separate, so retCode 0 with a
                    // non-zero error both toasts and reports 9.
                    if (retCode != 0 || error != 0)  {
                        ToastUtil2.show(ewxErrMsg?: "")
                    }

                    if (0 == retCode) {
                        listener.launch(activity, 9)
                    }
                }
        })
    }

    /**
     * Confirms removing the member. The dialog has no title and uses the kick-out strings with the
     * member's display name, and only the positive button calls sendKickOut.
     */
    private fun showCloseMicConfirm(
        activity: FragmentActivity,
        audienceModel: AudienceModel,
        listener: FragmentLauncher
    ) {
        DialogUtil.showMessageDialog(
            activity,
            null,
            WwUtil.getFormattedString(StringIds.kick_out_message, audienceModel.getDisplayName()),
            WwUtil.getString(StringIds.kick_out_confirm),
            WwUtil.getString(StringIds.cancel),
            object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        sendKickOut(activity, audienceModel, listener)
                    }
                }
            }
        )
    }

    /**
     * Opens or closes the member's microphone through LinkMicViewModel, with op 7 to open and 6 to
     * close. Success reports 1 or 0; failure toasts errMsg only when it is non-empty.
     */
    private fun sendAudioSwitch(
        activity: FragmentActivity,
        audienceModel: AudienceModel,
        bOpen: Boolean,
        listener: FragmentLauncher
    ) {
        val opCmd = if (bOpen) 7 else 6
        LinkMicViewModel.getInstance(activity).controlMICByOp(
            toMicMember(audienceModel),
            opCmd,
            object: GroupLiveService.IControlMICRspCallback{
                override fun onResult(
                    retCode: Int,
                    ewxErrCode: Int,
                    errMsg: String?,
                    rsp: GroupliveCgi.ControlMICRsp?
                ) {
                    val tag = TAG
                    Logger5.log(tag,
                        "openAudio: ",
                        retCode, ewxErrCode, errMsg,
                        rsp)
                    if (retCode == 0) {
                        if (bOpen) listener.launch(activity, 1)
                        else listener.launch(activity, 0)
                    } else {
                        if (!TextUtils.isEmpty(errMsg))
                            ToastUtil2.showToast(errMsg, 0)
                    }
                    Logger3.log(tag,
                        "showSmallClassDialog: ",
                        retCode, ewxErrCode, errMsg,
                        rsp)
                }
            })
    }

    /**
     * Same flow for the camera: op 9 opens and 8 closes, and success reports 3 or 2.
     */
    private fun sendVideoSwitch(
        activity: FragmentActivity,
        audienceModel: AudienceModel,
        bOpen: Boolean,
        listener: FragmentLauncher) {
        val opCmd = if (bOpen) 9 else 8
        LinkMicViewModel.getInstance(activity).controlMICByOp(
            toMicMember(audienceModel),
            opCmd,
            object: GroupLiveService.IControlMICRspCallback {
                override fun onResult(
                    retCode: Int,
                    ewxErrCode: Int,
                    errMsg: String?,
                    rsp: GroupliveCgi.ControlMICRsp?
                ) {
                    val tag = TAG
                    Logger5.log(tag,
                        "openVideo: ",
                        retCode, ewxErrCode, errMsg,
                        rsp)
                    if (retCode == 0) {
                        if (bOpen) listener.launch(activity, 3)
                        else listener.launch(activity, 2)
                    } else {
                        if (!TextUtils.isEmpty(errMsg)) {
                            ToastUtil2.showToast(errMsg, 0)
                        }
                    }
                    Logger3.log(tag,
                        "showSmallClassDialog: ",
                        retCode, ewxErrCode, errMsg,
                        rsp)
                }
            })
    }

    /**
     * Publishes the switch-to-big-screen event with the member and closes the page directly. No
     * listener is called, so the caller receives no code for 4 or 5.
     */
    private fun sendSwitchBigScreen(
        activity: FragmentActivity,
        audienceModel: AudienceModel,
    ) {
        WwUtil.getEventCenter().publish("EVENT_TOPIC_POST_SWITCH_BIG", 0, 0, 0, toMicMember(audienceModel))
        activity.finish()
    }

    /**
     * Entry point. Returns without showing anything when the member already holds the big screen
     * or when no operation applies.
     */
    fun showAudienceOps(
        activity: FragmentActivity,
        audienceModel: AudienceModel,
        listener: FragmentLauncher
    ) {
        // A robot member gets none of the per-member controls below; at most it is offered 5.
        val isRobot = TextUtils.equals(audienceModel.userId, LiveVideoEngine.getInstance().robotUserId)
        val currentBigUserId = LiveVideoEngine.getInstance().currentBigUserId
        // The audience is already on the big screen
        if (currentBigUserId.startsWith(audienceModel.userId)) return

        // Codes are added in a fixed order: 9, then 6 or 7, 2 or 3, 0 or 1, 8, and last 4 or 5.
        // Example: a non-robot with video on and audio off, comments allowed and not banned, mic
        // status 0, a positive ability flag and big video enabled gives [9, 7, 2, 1, 8, 4].
        val ops = mutableListOf<Int>()
        // The boolean selects video (true) or audio (false); both results also gate the big-screen
        // op below.
        val hasVideo = LiveVideoEngine.getInstance().isUserMediaOn(audienceModel.userId, true)
        val hasAudio = LiveVideoEngine.getInstance().isUserMediaOn(audienceModel.userId, false)
        if (!isRobot) {
            val cfg =
                LiveVideoEngine.getInstance().livingConfig
            // Elvis binds tighter than >, so a missing config counts as flag 0 and hides 9.
            // Offering 9 also needs mic status 0 for this member's id.
            if (cfg?.abilityFlag ?: 0 > 0 &&
                LiveVideoEngine.getInstance().getMicStatus(audienceModel.id) == 0
                ) {
                ops.add(9)
            }

            // 评论区
            if (!LiveVideoEngine.getInstance().isCommentForbidden()) {
                // When comments are not globally forbidden, a banned member is offered 6 to
                // re-enable and others 7 to disable; when they are forbidden, neither appears.
                if (LiveVideoEngine.getInstance().isMemberForbiddenComment(audienceModel.id)) {
                    ops.add(6)
                } else {
                    ops.add(7)
                }
            }

            // Each toggle offers the opposite of the current state: video on gives 2 to close and
            // off gives 3 to open, and audio works the same way with 0 and 1.
            if (hasVideo) {
                ops.add(2)
            } else {
                ops.add(3)
            }

            if (hasAudio) {
                ops.add(0)
            } else {
                ops.add(1)
            }

            // Kick-out (8) is offered to every non-robot member.
            ops.add(8)
        }

        val cfg =
            LiveVideoEngine.getInstance().livingConfig
        // Big screen needs a config whose ability flag passes the feature switch, plus a member
        // with video or audio, or the robot. The robot gets 5 and others 4, and both are handled
        // the same way.
        if (cfg != null && FeatureSwitch2.isBigVideoEnabled(cfg.abilityFlag)) {
            if (hasVideo || hasAudio || isRobot) {
                if (isRobot) {
                    ops.add(5)
                } else {
                    ops.add(4)
                }
            }
        }

        // Closes the operation page before passing the result on
        val finishingListener = object : FragmentLauncher {
            override fun launch(activity: FragmentActivity, opCode: Int) {
                activity.finish()
                listener.launch(activity, opCode)
            }
        }

        val operations = ops.toIntArray()
        Logger5.log(TAG,
            "ops: ${Arrays.toString(operations)}",
            isRobot,
            audienceModel.userId,
            LiveVideoEngine.getInstance().robotUserId,
            audienceModel)
        // An empty list occurs, for example, for the robot when big video is off; the operation
        // page is then not opened.
        if (ops.isEmpty()) return
        WwUtil.startActivity(
            LiveAnchorOperateAudienceActivity.createIntent(
                activity,
                operations,
                audienceModel,
                object: ActivityOperationHandler() {
                    override fun onSelected(originActivity: Activity, menu: Int) {
                        // The page hosting the menu must be a FragmentActivity because the senders
                        // and dialogs take one; the cast throws otherwise.
                        val activity = originActivity as FragmentActivity
                        Logger5.log(TAG, menu)
                        // Codes outside 0 to 9 match no branch and do nothing.
                        when (menu) {
                            0 -> sendAudioSwitch(activity, audienceModel, false, finishingListener)
                            1 -> sendAudioSwitch(activity, audienceModel, true, finishingListener)
                            2 -> sendVideoSwitch(activity, audienceModel, false, finishingListener)
                            3 -> sendVideoSwitch(activity, audienceModel, true, finishingListener)
                            4, 5 -> sendSwitchBigScreen(activity, audienceModel)
                            6 -> sendCommentAuth(activity, audienceModel, true, finishingListener)
                            7 -> showCommentAuthConfirm(activity, audienceModel, finishingListener)
                            8 -> showCloseMicConfirm(activity, audienceModel, finishingListener)
                            9 -> sendCloseMic(activity, audienceModel, finishingListener)
                        }
                    }
                }
            )
        )
    }
}
