/*
 * Fetches the child department ids of targetDeptId through the provider, then on the main thread
 * hands them, together with this task and its selected item, activity, callback and current list,
 * to handleSelectedItemOnMain.
 */
package com.tencent.wework.contact.choose

import android.app.Activity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ChooseResultListener

class ItemSelectedTask (
    private val provider: ContactItemChooseDataProvider2,
    /**
     * 需要查询其下部门id列表的部门id
     */
    val targetDeptId: Ref.LongRef,
    val selectedItem: ContactChooseItemData,
    val activity: Activity,
    val callback: ChooseResultListener<ContactChooseItemData>,
    val currSelectedList: List<*>,
) {

   /**
     * 查询 targetDeptId 下的部门id列表，然后在主线程处理选中项
     */
    suspend fun run(cs: CoroutineScope) {
        // targetDeptId.element is read once here, so later writes to the shared Ref do not affect
        // this run.
        val deptIdArray = provider.getChildDeptIds(cs, targetDeptId.element)
        // check cs is cancelled before emit to UI
        if (cs.isActive) {
            cs.launch(Dispatchers.Main) {
                handleSelectedItemOnMain(this@ItemSelectedTask, deptIdArray)
            }
        }
    }

}
