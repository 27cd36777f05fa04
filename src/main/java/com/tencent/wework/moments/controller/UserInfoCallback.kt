/*
 * Fills a user row when a user lookup completes. Only an error code of 0 with at least one user
 * updates the views: the first user's head url goes to the photo view and its display name to the
 * text view. Any other result leaves both views unchanged, and users after the first are ignored.
 */
package com.tencent.wework.moments.controller

import android.view.View
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.ViewIds

class UserInfoCallback(private val rootView: View) : IGetUserByIdCallback {

    override fun onResult(errCode: Int, objs: Array<User>?) {
        if (errCode == 0 && objs != null && objs.size > 0) {
            (rootView.findViewById(ViewIds.WXUUC_LAYOUT) as PhotoImageView).setContact(objs[0].getHeadUrl())
            (rootView.findViewById(ViewIds.WXUUI_TEXT) as ConfigurableTextView).setText(objs[0].getDisplayName())
        }
    }
}
