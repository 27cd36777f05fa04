/*
 * Loads the users for the configured userIds within scope, copies them into a list and passes them
 * to applyRawUsersData on the main dispatcher, unless the scope is no longer active. A null result
 * is passed on as null, which applyRawUsersData treats as no users.
 */
package com.tencent.wework.contact.choose

import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ChooseResultListener

/**
 * UserId列表转换
 */
internal suspend fun ContactItemChooseDataProvider2.loadRawUsersData(scope: CoroutineScope, currentItem: ContactChooseItemData, currSelectedList: List<ContactChooseItemData>, listener: ChooseResultListener<ContactChooseItemData>) {
    // The async block's own scope is the one passed for loading.
    val rawUsersJob = scope.async { loadRawUsers(this) }
    val rawUsers = rawUsersJob.await()?.let { arrayListOf<User>().apply { addAll(it) } }
    if (scope.isActive) {
        scope.launch(Dispatchers.Main) {
            applyRawUsersData(rawUsers, currentItem, currSelectedList, listener)
        }
    }
}
