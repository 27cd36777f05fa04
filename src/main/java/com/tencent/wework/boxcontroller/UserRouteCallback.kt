/*
 * Handles the user lookup that handleQrCode starts for the scanned vid. After the same failure and
 * corpId checks as UserLookupCallback, it reads the QR code's type and opens the matching
 * controller page through startBoxControllerActivity, using a request that holds the vid. Unlike
 * the login path, a corp mismatch opens page 10004 without finishing the activity.
 */
package com.tencent.wework.boxcontroller

import android.app.Activity
import com.tencent.wework.boxcontroller.controller.BoxFlutterControllerActivity
import com.tencent.wework.foundation.model.pb.FlutterHardware
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.Logger3

class UserRouteCallback(val vid: Long, val map: Map<String, String>, val impl: BoxControllerApiImpl , val activity: Activity?): IGetUserByIdCallback {
    override fun onResult(errorCode: Int, users: Array<out User>?) {

        if ((errorCode != 0) || (users == null) || (users.isEmpty()) || (users[0] == null)) {
            // get userinfo failed
            Logger3.error(impl.TAG, "handleQrCode fali getUserByIdWithScene errorCode ", errorCode)
            return
        }

        if (AccountProvider.get().corpId != users[0].corpId) {

            Logger3.error(impl.TAG, "handleQrCode fali getUserByIdWithScene IAccount.get().corpId ",AccountProvider.get().corpId, " users[0].corpId: ",users[0].corpId)
            activity?.startActivity(
                    BoxFlutterControllerActivity.createPageIntent(activity, 10004))
            return
        }

        // Without a type key, nothing is opened.
        if (map.containsKey("type")) {
            // A non-numeric type opens nothing.
            val type = (map["type"] ?: error("0")).toIntOrNull() ?: return

            val req = FlutterHardware.ControllerRouterReq()
            // Only hwVid is set; the vid comes from handleQrCode, not from the looked-up user.
            req.hwVid = vid

            // device type from the QR code selects the controller page
            when(type) {
                // For example, type 2 opens router 10003 and type 3 opens 10002; any other number
                // opens nothing.
                1 -> impl.startBoxControllerActivity(activity, 10001, req)
                2 -> impl.startBoxControllerActivity(activity, 10003, req)
                3 -> impl.startBoxControllerActivity(activity, 10002, req)
            }

        }

    }
}
