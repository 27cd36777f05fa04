/*
 * Bridges a child-department lookup callback back to the waiting job of the DepartmentByIdsLambda
 * it wraps, logging the outcome first.
 */
package com.tencent.wework.contact.choose

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.model.Department
import unnamed.Logger

class DepartmentByIdsCallback(
    private val outer: DepartmentByIdsLambda,
) : IGetChildDepartmentsCallback {
    override fun onResult(code: Int, departments: Array<out Department>?) {
        Logger.log(
            outer.provider.getLogTag(),
            "loadDepartmentByIds()->getDepartmentsByIds()->onResult():",
            code,
            WwUtil.arrayToString(departments),
            WwUtil.arrayToString(outer.departmentKeys)
        )
        // The departments array is passed on as received, null included; the result code is only
        // logged, not checked.
        outer.job.safeResume(departments)
    }

}
