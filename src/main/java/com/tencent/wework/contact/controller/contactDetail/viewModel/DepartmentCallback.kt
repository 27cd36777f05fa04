/*
 * Links the department download check to the department-chain lookup. It ignores the error code
 * and passes itself on, so later steps can reach its block and callback.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.logic.DepartmentService
import unnamed.DepartmentManager

 class DepartmentCallback(
     val lastTaskBlock: LastTaskBlock,
    val userInfo: UserInfo,
    val callback: () -> Unit
) : DepartmentService.IIntCallback {
    override fun onCallback(errorCode: Int) {
        DepartmentManager.getInstance().getUserDepartmentsChain(userInfo.user, DepartmentsResultCallback(this),)


    }
}
