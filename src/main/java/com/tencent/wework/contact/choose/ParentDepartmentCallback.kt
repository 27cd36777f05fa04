/*
 * Reacts to a parent-department lookup: when the result is 0 and a department is present, it wraps
 * the department as a contact item of kind 2, drops its last child and passes it to the
 * choose-result listener.
 */
package com.tencent.wework.contact.choose

import com.tencent.wework.contact.model.ContactItem
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentCallback
import com.tencent.weworklocal.foundation.model.Department
import unnamed.ChooseResultListener

internal class ParentDepartmentCallback(private val listener: ChooseResultListener<ContactChooseItemData>) : IGetParentDepartmentCallback {
    override fun onResult(result: Int, department: Department?) {
        // A nonzero result or a null department is ignored, and the listener is never called.
        if (result == 0 && department != null) {
            ContactChooseItemData(ContactItem(2, department, false)).also {
                it.removeLastChild()
                listener.onChooseResult(0, it, null, null, false, false, null)
            }
        }
    }
}
