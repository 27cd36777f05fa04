/*
 * Routes scheme URIs for the host app to sub-handlers that registerClasses stores by key in
 * classRegistry. handle reads the target and page query parameters. If both are missing, it opens
 * the default activity, posts a group-trans event after 500 ms and reports success. Otherwise it
 * resolves target first and then page, passes the URI to the handler found, and reports failure if
 * neither resolves.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo

/**
 * 用于处理主工程的Scheme跳转
 */
class HostSchemeHandler : SchemeRouter() {
    override fun registerClasses() {
        // These keys are looked up through resolve using the target or page parameter values in
        // handle.
        classRegistry.put("jump_to_tool", JumpToToolHandler::class.java)
        classRegistry.put("user_profile", UserProfileJumpHandler::class.java)
        classRegistry.put("wwkcalendarbookshare", CalendarBookShareJumpHandler::class.java)
        classRegistry.put("checklogindevicegoface", RealNameCardSchemeHandler::class.java)
        classRegistry.put("checklogindevicego", DeviceLoginCheckHandler::class.java)
        classRegistry.put("jump_to_add_out_friend", AddOutFriendJumpHandler::class.java)
        classRegistry.put("invite_friend_add_customer", InviteFriendAddCustomerHandler::class.java)
        classRegistry.put("checklogindevicesucc", LoginDeviceVerifyHandler::class.java)
    }

    /**
     * Always returns true, so the URI counts as consumed even when the failure result is reported.
     */
    override fun handle(context: Context?, uri: Uri?, callback: SchemeResultCallback?, intent: Intent?): Boolean {
        val target = uri?.getQueryParameter("target")
        val page = uri?.getQueryParameter("page")

        // A null uri makes both values null, so it also takes this default branch.
        if ((target.isNullOrEmpty()) && (page.isNullOrEmpty())) {
            val args = ActivityLaunchArgs.createDefault(false, false)
            WwUtil.startActivity(args)
            ThreadUtil.postDelayed(OpenGroupTransRunnable, 500)
            callback?.onSchemeResult(SchemeHandlerResultInfo(true /*success*/, "HostHandlerJump"))
        } else {
            (resolve(target)
                    ?: resolve(page))?.handle(context, uri, callback, null)
                    ?: callback?.onSchemeResult(SchemeHandlerResultInfo(false /*success*/, "HostHandlerJump"))
        }
        return true
    }

    /**
     * Run by the 500 ms delayed post in handle; it dispatches the event with all-zero arguments.
     */
    object OpenGroupTransRunnable : Runnable {
        override fun run() {
            WwUtil.getEventCenter().dispatch("wework.group.trans", 0, 0, 0, 0)
        }
    }
}
