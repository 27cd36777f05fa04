/*
 * Shows a user's avatar in the given view once a user lookup succeeds. On an error code, or a null
 * or empty result, the avatar view is left as it was.
 */
package com.tencent.wework.moments.controller

import android.view.View
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.ViewIds9
import unnamed.ViewUtil

class AvatarLoadCallback(val view: View) : IGetUserByIdCallback {

    override fun onResult(errCode: Int, users: Array<out User>?) {
        // Only the first returned user is used, and the avatar view is made visible before its
        // contact is set.
        if (errCode == 0 && !users.isNullOrEmpty() && users[0] != null) {
            ViewUtil.setVisibleOrGone(view.findViewById<PhotoImageView>(ViewIds9.avatar_image), true)
            view.findViewById<PhotoImageView>(ViewIds9.avatar_image).setContact(users[0].getRTXAvatarUrl())
        }
    }
}
