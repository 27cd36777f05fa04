package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.weworklocal.foundation.model.DepartmentUtil
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import unnamed.Logger
import unnamed.R

/**
 * Suspends until the department path for lastId.element is resolved. It always resumes with bytes
 * and never with an exception.
 */
suspend fun CustomerServiceToolService.convertPartylistNameIdBytesToStringBytes(lastId: Ref.ObjectRef<Long?>) = suspendCoroutine<ByteArray> {
    DepartmentUtil.getCutPathById(lastId.element!!) { errCode, departments ->
        Logger.info("LocalCustomerServiceToolService", "convertPartylistNameIdBytesToStringBytes errorCode:$errCode, depts:${departments.size}")
        // An error code or an empty department list both yield the localized no-permission text in
        // place of a path.
        if (errCode == 0 && WwUtil.sizeOf(departments) != 0)
            it.safeResume(DepartmentUtil.genDeptPath(departments).toByteArray())
        else it.safeResume(WwUtil.getString(R.string.no_permission_to_view).toByteArray())
    }
}
