/*
 * Turns a department id into the bytes of a readable department path by suspending until
 * DepartmentUtil's lookup answers. The byte-array form parses the id, and the Ref form resumes
 * with either the path or the no-permission text.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.weworklocal.foundation.model.DepartmentUtil
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import unnamed.Logger
import unnamed.R

suspend fun CustomerServiceToolService.convertPartylistNameIdBytesToStringBytes(lastId: Ref.ObjectRef<Long?>) = suspendCoroutine<ByteArray> {
    DepartmentUtil.getCutPathById(lastId.element!!) { errCode, departments ->
        Logger.info("LocalCustomerServiceToolService", "convertPartylistNameIdBytesToStringBytes errorCode:$errCode, depts:${departments.size}")
        // A zero error code with an empty department list still gives the no-permission text, not
        // an empty path.
        if (errCode == 0 && WwUtil.sizeOf(departments) != 0)
            it.safeResume(DepartmentUtil.genDeptPath(departments).toByteArray())
        else it.safeResume(WwUtil.getString(R.string.no_permission_to_view).toByteArray())
    }
}

/**
 * The form the dismissed-user list calls: partylistName holds the department ids as text, ";"
 * between them; the path of the last one is resolved.
 */
suspend fun CustomerServiceToolService.convertPartylistNameIdBytesToStringBytes(idBytes: ByteArray?): ByteArray {
    val lastId = Ref.ObjectRef<Long?>()
    // For "12;34; ", the last non-blank entry is "34", which gives 34. Null bytes, or a last entry
    // that is not a number, give 0, so this path never passes null to the !! above.
    lastId.element = idBytes?.let { String(it) }?.split(';')?.lastOrNull { it.isNotBlank() }?.trim()?.toLongOrNull() ?: 0L
    return convertPartylistNameIdBytesToStringBytes(lastId)
}
