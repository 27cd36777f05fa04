/*
 * Opens the live sign-in screen when the bound view is tapped. The tap requests the current
 * stream's sign-in task info through LiveSignInViewModel. From the reply, the callback chooses a
 * mode for LiveSignInActivity. A task id of 0 gives mode 1. A server status of 0 gives mode 3 with
 * the task id. Otherwise mode 2 is used. When the host's AnchorSignInFloatViewBlock can show, mode
 * 2 also carries the serialized reply, and that block is then hidden. A failed request shows a
 * toast with the server message, or a fallback string when the message is empty.
 */
package unnamed

import android.view.View
import android.widget.Toast

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.trtc.LiveSignInActivity
import com.tencent.wework.trtc.viewmodel.LiveSignInViewModel

class LiveSignInEntryBlock : BaseViewWrapper {

    constructor(view: View) : super(view)

    /** The sign-in item of the anchor's toolbar, found by its view id when the block is bound. */
    constructor(viewId: Int) : super(viewId)

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        // The listener is attached only if bindView found a view. Each tap sends a new request.
        view?.setOnClickListener {
            // The callback reads activity again when it runs, and it may be null by then.
            if (activity == null) return@setOnClickListener
            val req = GroupliveCgi.GetLivingSignInTaskInfoReq()
            req.livingId = LiveVideoEngine.getInstance().getLivingId()
            LiveSignInViewModel.obtain(activity!!).getLivingSignInTaskInfo(
                req,
                GroupLiveService.GetLivingSignInTaskInfoCallback { errorCode, errmsg, result ->
                    if (errorCode == 0 && result != null) {
                        val signinInfo = result.signinInfo
                        when {
                            // The cases are checked in order, so a zero task id wins over any
                            // server status. For example, taskId 0 with svrStatus 0 still opens
                            // mode 1.
                            signinInfo != null && signinInfo.taskId == 0L -> {
                                LiveSignInActivity.start(
                                    activity, 1
                                )
                            }

                            // This case is reached only when the task id is non-zero.
                            signinInfo != null && signinInfo.svrStatus == 0 -> {
                                LiveSignInActivity.start(
                                    activity, 3, result.signinInfo.taskId
                                )
                            }

                            // This case is reached when signinInfo is null, or when both its task
                            // id and server status are non-zero.
                            isSignInBlockShowing() -> {
                                LiveSignInActivity.start(
                                    activity, 2, signInTaskInfo = MessageNano.toByteArray(result)
                                )
                                // The float block is hidden only after the activity has been
                                // started with the serialized reply.
                                hideSignInBlock()
                            }

                            else -> LiveSignInActivity.start(
                                activity, 2
                            )
                        }
                    } else {
                        // Failure covers a non-zero error code as well as a zero code with a null
                        // result.
                        if (!errmsg.isNullOrEmpty())
                            ToastUtil2.show(errmsg, Toast.LENGTH_SHORT)
                        else
                            ToastUtil2.show(WwUtil.getString(StringRes6.live_sign_in_request_failed), Toast.LENGTH_SHORT)
                    }
                }
            )
        }
    }

    private fun hideSignInBlock() {
        // The is-check also fails when host is null or no such block exists, and then nothing is
        // hidden.
        if (host?.getBlock(AnchorSignInFloatViewBlock::class.java) is BaseViewWrapper) {
            (host?.getBlock(AnchorSignInFloatViewBlock::class.java) as BaseViewWrapper).setVisible(
                false
            )
        }
    }

    private fun isSignInBlockShowing(): Boolean {
        // Returns false when host is null or the block is missing. Otherwise it returns the
        // block's own canShow().
        return if (host?.getBlock(AnchorSignInFloatViewBlock::class.java) is BaseViewWrapper) {
            (host?.getBlock(AnchorSignInFloatViewBlock::class.java) as BaseViewWrapper).canShow()
        } else false
    }
}
