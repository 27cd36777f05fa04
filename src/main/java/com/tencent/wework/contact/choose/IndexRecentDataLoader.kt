/*
 * Loads recent contacts, plus starred contacts when useStarJob is set, then hands both to
 * showIndexRecent on the main dispatcher. With useStarJob the two loads run concurrently in scope
 * and are awaited in turn; otherwise starList stays null. Non-null results are copied into new
 * lists, and a null result stays null.
 */
package com.tencent.wework.contact.choose

import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.model.ContactItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ChooseResultListener

/**
 * 准备索引 + 最近数据
 */
internal suspend fun ContactItemChooseDataProvider2.loadIndexRecentData(scope: CoroutineScope, currentItem: ContactChooseItemData, currSelectedList: List<ContactChooseItemData>, listener: ChooseResultListener<ContactChooseItemData>) {
    var starList: ArrayList<ContactItem>? = null
    var recent: ArrayList<IContactItem>? = null
    if (!params.useStarJob) {
        // Awaited at once, so this path runs a single load.
        val recentJob = scope.async { loadRecentContacts() }
        recent = recentJob.await()?.let { arrayListOf<IContactItem>().apply { addAll(it) } }
    } else {
        val starJob = scope.async { loadStarContacts() }
        val recentJob = scope.async { loadRecentContactsOnly() }
        starList = starJob.await()?.let { arrayListOf<ContactItem>().apply { addAll(it) } }
        recent = recentJob.await()?.let { arrayListOf<IContactItem>().apply { addAll(it) } }
    }
    // If the scope is no longer active after loading, nothing reaches the listener.
    if (scope.isActive) {
        scope.launch(Dispatchers.Main) {
            showIndexRecent(starList, recent, currentItem, currSelectedList, listener)
        }
    }
}
