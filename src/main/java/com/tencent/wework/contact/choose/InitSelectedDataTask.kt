/*
 * Loads the preselected users and departments concurrently, then on the main thread wraps each in
 * a ContactItem, converts it to choose data through the provider and appends it to the provider's
 * selection state, finally reporting 0 to the callback. Nothing is added or reported if the scope
 * is inactive after both awaits.
 */
package com.tencent.wework.contact.choose

import com.tencent.wework.contact.model.ContactItem
import com.tencent.wework.foundation.model.pb.WwDepartment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ResultCallback

class InitSelectedDataTask(
    private val provider: ContactItemChooseDataProvider2,
    val idArray: LongArray,
    val departmentKeys: Array<WwDepartment.DepartmentKey>,
    val callback: ResultCallback
) {

    suspend fun run(cs: CoroutineScope) {
        val userArr = cs.async { provider.loadUsersByIds(this, idArray) }
        val deptArr = cs.async { provider.loadDepartmentsByKeys(this, departmentKeys) }

        // A null load result stays null and skips its loop below; otherwise the array is copied
        // into a mutable list.
        val selectedUserList =
            userArr.await().let { if (it != null) ArrayList(it.asList()) else null }
        val selectedDepartmentList =
            deptArr.await().let { if (it != null) ArrayList(it.asList()) else null }

        if (cs.isActive) {
            // 在UI主线程构造选项对象
            cs.launch (Dispatchers.Main) {
                selectedUserList?.forEach {
                    ContactItem(1, it, false).apply {
                        val data = provider.buildChooseItemData(this, null, null)
                        // selectedItems is created lazily on first use, so existing selections are
                        // kept and appended to, users first then departments.
                        if (provider.getSelectionState().selectedItems == null) provider.getSelectionState().selectedItems =
                            ArrayList()
                        provider.getSelectionState().selectedItems!!.add(data)
                    }
                }
                selectedDepartmentList?.forEach {
                    ContactItem(2, it, false).apply {
                        val data = provider.buildChooseItemData(this, null, null)
                        if (provider.getSelectionState().selectedItems == null) provider.getSelectionState().selectedItems =
                            ArrayList()
                        provider.getSelectionState().selectedItems!!.add(data)
                    }
                }
                // Reached even when both lists were null, with nothing added.
                this@InitSelectedDataTask.callback.call(0)
            }
        }
    }

}
