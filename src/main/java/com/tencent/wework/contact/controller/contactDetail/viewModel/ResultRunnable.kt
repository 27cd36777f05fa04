/*
 * Runs on TaskExecutor2 to apply a department chain result, then finishes the step by calling the
 * stored callback and logging the elapsed time.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import com.tencent.weworklocal.foundation.model.Department
import unnamed.Logger7

class ResultRunnable(
    private val departmentsResultCallback: DepartmentsResultCallback,
    private val departments: Array<Array<Department>>?,
    private val errorCode: Int
) : Runnable {
    override fun run() {
        val block = departmentsResultCallback.departmentCallback.lastTaskBlock
        // Only error code zero updates the department array, limit-mobile state and showOptions.
        // Helper updates are skipped when helper is null.
        if (errorCode == 0) {
            block.requestTask.`$req`.helper?.deptArray =
                departments
            block.requestTask.`$req`.helper?.updateLimitMobileState(
                block.rsp.userInfo
            )
            block.rsp.showOptions = ContactDetailBaseDataRepository.createOptions(
                block.requestTask.`this$0`,
                block.rsp.userInfo,
                block.requestTask.`$req`
            )
        }
        // This call happens whatever the error code, so the waiting caller always continues.
        departmentsResultCallback.departmentCallback.callback()
        // Elapsed time is now minus startTime in milliseconds. For example, 1500 minus 1200 logs
        // 300.
        Logger7.d(
            ContactDetailBaseDataRepository.getTag(block.requestTask.`this$0`),
            "requestData errorCode:" + errorCode + ", firstRefresh:" + block.requestTask.`$req`.firstRefresh + ", use time",
            (System.currentTimeMillis() - block.startTime)
        )
    }


}
