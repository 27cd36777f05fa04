/*
 * Opens the contact detail page for the external-add flow. It writes the add type, the scene and
 * this view model's class into params, then hands off to the base startContactDetail.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.content.Context
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.weworklocal.foundation.model.User

class ExternalAddContactDetailViewModelV0: ExternalApplyContactDetailViewModel() {
    companion object {
        /**
         * With null params, none of the three fields is set, yet startContactDetail is still
         * called with context, corpFrom and user. fromType is wrapped in a new FriendAddType on
         * each call.
         */
        @JvmStatic
        fun start(
            context: Context?,
            user: User?,
            fromType: Int,
            corpFrom: Int,
            hostType: UserSceneType?,
            params: ContactDetailActivity_Params?
        ) {
            params?.friendAddType = FriendAddType(fromType)
            params?.userSceneType = hostType
            params?.cls = ExternalAddContactDetailViewModelV0::class.java
            ContactDetailBaseViewModel.startContactDetail(
                context,
                corpFrom,
                user,
                params
            )
        }
    }
}
