/*
 * Handles the user lookup started by handleLoginQrCode. A failed lookup only logs and leaves the
 * activity open. If the first user's corpId differs from the current account's, it opens the
 * Flutter page with code 10004 and finishes the activity. Otherwise it opens HardwareLoginActivity
 * with the original URL and finishes.
 */
package com.tencent.wework.boxcontroller

import android.app.Activity
import com.tencent.wework.boxcontroller.controller.BoxFlutterControllerActivity
import com.tencent.wework.boxcontroller.controller.HardwareLoginActivity
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.Logger3

class UserLookupCallback(val map: Map<String, String>, val impl: BoxControllerApiImpl , val url: String?, val activity: Activity?): IGetUserByIdCallback {
    override fun onResult(errorCode: Int, users: Array<out User>?) {

        // Only the first user is checked; a non-zero error, a null or empty array, or a null first
        // element all count as failure.
        if ((errorCode != 0) || (users == null) || (users.isEmpty()) || (users[0] == null)) {
            // get userinfo failed
            Logger3.error(impl.TAG, "handleQrCode fali getUserByIdWithScene errorCode ", errorCode)
            return
        }

        if (AccountProvider.get().corpId != users[0].corpId) {

            Logger3.error(impl.TAG, "handleQrCode fali getUserByIdWithScene IAccount.get().corpId ",AccountProvider.get().corpId, " users[0].corpId: ",users[0].corpId)
            activity?.startActivity(
                    BoxFlutterControllerActivity.createPageIntent(activity, 10004))
            activity?.finish()
            return
        }

        activity?.startActivity(HardwareLoginActivity.createIntent(activity, url))
        activity?.finish()

    }
}
