/*
 * Opens the contact-detail page for a contact reached by scanning, naming this class as the view
 * model in the params and handing the start to ContactDetailBaseViewModel.startContactDetail with
 * -1.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.content.Context
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.weworklocal.foundation.model.User

class ExternalWechatFromScanContactDetailViewModelV0: ExternalWechatContactTransformContactAttributeDetailViewModelV0() {
    companion object {
        @JvmStatic
        fun startFromScan(context: Context?, user: User?) {
            // The add type 103 is one of the two values that onActivityResult in
            // ExternalWechatContactDetailViewModelV0 answers with a dialog instead of a toast; the
            // scene type is built from 11 and 0L.
            val params = ContactDetailActivity_Params().apply {
                cls = ExternalWechatFromScanContactDetailViewModelV0::class.java
                userSceneType = UserSceneType(11, 0L)
                friendAddType = FriendAddType(103)
            }
            ContactDetailBaseViewModel.startContactDetail(context, -1, user, params)
        }
    }
}
