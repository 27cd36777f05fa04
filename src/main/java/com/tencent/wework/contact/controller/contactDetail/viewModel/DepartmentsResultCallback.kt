/*
 * Receives the user's department chains and does not handle them here. It posts a ResultRunnable
 * holding this callback, the chains and the error code to TaskExecutor2.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.weworklocal.foundation.callback.IGetUserDepartmentsChainCallback
import com.tencent.weworklocal.foundation.model.Department
import unnamed.TaskExecutor2

 class DepartmentsResultCallback(
    val departmentCallback: DepartmentCallback
) : IGetUserDepartmentsChainCallback {

    override fun onResult(errorCode: Int, departmentLists: Array<Array<Department>>?) {
        TaskExecutor2.post(ResultRunnable(this@DepartmentsResultCallback, departmentLists, errorCode))
    }
}
