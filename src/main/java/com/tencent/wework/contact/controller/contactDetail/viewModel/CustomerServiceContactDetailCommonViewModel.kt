/*
 * A contact-detail base view model whose chat-rights refresh always returns false, left open so
 * subclasses can reuse it.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.wework.login.api.UserInfo

open class CustomerServiceContactDetailCommonViewModel: ContactDetailBaseViewModel() {

    override fun refreshChatRights(userInfo: UserInfo?): Boolean {
        return false
    }

}
