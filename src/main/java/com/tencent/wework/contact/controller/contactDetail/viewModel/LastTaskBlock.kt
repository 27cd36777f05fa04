/*
 * Starts the department step of a contact detail request. It checks the department info download
 * for the user's remoteId, with a DepartmentCallback holding this block and cb. startTime is later
 * used to time the request.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.logic.DepartmentService
import unnamed.ContactDetailData

class LastTaskBlock(val requestTask: `ContactDetailBaseDataRepository$requestData$1`, val rsp: ContactDetailData, val startTime: Long) : Function2<UserInfo, Function0<Unit>, Unit> {
    override fun invoke(userInfo: UserInfo, cb: Function0<Unit>) {
        DepartmentService.getDepartmentService().CheckDownloadDepartmentInfoInUserProfile(userInfo.remoteId, DepartmentCallback(this,userInfo,cb),true)
    }
}
