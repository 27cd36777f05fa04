/*
 * Fills the enterprise message title in the given view with the first looked-up user's display
 * name. The SnsInfo's notifyTime decides whether the notified or the unnotified string is used.
 */
package com.tencent.wework.moments.controller

import android.view.View
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseStringUtil
import unnamed.StringIds6
import unnamed.ViewIds9

class NotifyTitleUserCallback(val info: Wxtimeline.SnsInfo, val view: View) : IGetUserByIdCallback {

    override fun onResult(errCode: Int, users: Array<User>?) {
        // On an error code or an empty result, the title keeps the text it already had.
        if (errCode == 0 && users != null && users.size > 0) {
            // Any positive notifyTime counts as notified, and zero or a negative value selects the
            // unnotified text; for example, notifyTime 0 gives the unnotified title.
            if (info.notifyTime > 0) {
                view.findViewById<ConfigurableTextView>(ViewIds9.enterprise_msg_text_title).text =
                    BaseStringUtil.getString(
                        StringIds6.enterprise_msg_title_notified,
                        users[0].displayName
                    )
            } else {
                view.findViewById<ConfigurableTextView>(ViewIds9.enterprise_msg_text_title).text =
                    BaseStringUtil.getString(
                        StringIds6.enterprise_msg_title_unnotified,
                        users[0].displayName
                    )
            }
        }
    }
}
