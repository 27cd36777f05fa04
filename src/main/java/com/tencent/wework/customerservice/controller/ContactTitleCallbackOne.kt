/*
 * Shows the string delivered to this callback as the list item's title, via
 * CrmRoomServiceHelper.defaultIfEmpty; the error code is not read, and a null view is skipped.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.common.views.ContactListItemView
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import unnamed.CrmRoomServiceHelper

class ContactTitleCallbackOne(private val view: ContactListItemView?) : ICommonStringCallback {
    override fun onResult(errorCode: Int, data: String?) {
        view?.setTitle(CrmRoomServiceHelper.defaultIfEmpty(data))
    }
}
