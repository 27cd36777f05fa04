/*
 * Builds one list of selectable contact items from user ids and department keys, then passes it to
 * a callback. Each callback-based lookup is turned into a suspending call on the main dispatcher.
 * Its results go through the contact item factory and are wrapped as choose-item data that carries
 * the item's id. User items are added first, then department items, and the callback runs on the
 * main dispatcher.
 */
package com.tencent.wework.contact.utils

import com.tencent.wework.contact.choose.ContactChooseItemData
import com.tencent.wework.foundation.model.pb.WwDepartment
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.ChooseItemData
import unnamed.ContactItemFactory
import unnamed.UserManagerProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ChooseContactUtil {

  @JvmStatic
  fun makeSelectItemList(vids: LongArray?, departKeys: Array<WwDepartment.DepartmentKey>?, callback: (List<ChooseItemData>) -> Unit) {
    GlobalScope.launch {
      var itemList = ArrayList<ChooseItemData>()
      // Both lookups are started up front; their results are only collected for non-empty inputs.
      val usersJob = async(Dispatchers.Main) {
        // The continuation resumes with the lookup result; the callback's first argument is
        // ignored.
        val users: Array<User> = suspendCoroutine { continuation -> UserManagerProvider.getUserManager().getUserByIdWithScene(vids, 4, 0) { _, result -> continuation.resume(result) } }
        users.map { ContactItemFactory.getInstance().initContactItem(1, it, false) }.map { ContactChooseItemData(it).apply { setItemId(it.itemId) } }
      }
      val departJob = async(Dispatchers.Main) {
        val departments: Array<Department> = suspendCoroutine { continuation -> DepartmentService.getDepartmentService().getDepartmentsByKeys(departKeys) { _, result -> continuation.resume(result) } }
        departments.map { ContactItemFactory.getInstance().initContactItem(2, it, false) }.map { ContactChooseItemData(it).apply { setItemId(it.itemId) } }
      }
      // Users are always appended before departments because the awaits run one after the other,
      // whichever lookup finishes first.
      vids?.takeIf { it.isNotEmpty() }?.let {
        itemList.addAll(usersJob.await())
      }
      departKeys?.takeIf { it.isNotEmpty() }?.let {
        itemList.addAll(departJob.await())
      }
      launch(Dispatchers.Main) {
        callback(itemList)
      }
    }
  }
}
