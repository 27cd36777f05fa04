/*
 * Runs three contact loads at once as async children of the caller's scope: one through
 * RecentJobLoader1, one through StarJobLoader and one through RecentJobLoader2. It then awaits
 * them in that order and keeps each result as a fresh list. It launches a block on the main
 * dispatcher only if the scope is still active after that.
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

internal class IndexGroupMemberAndStarAndRencentListDataLoader(
    private val provider: ContactItemChooseDataProvider2,
    private val currentItem: ContactChooseItemData?,
    private val currSelectedList: List<Any>?,
    private val indexDataSubTitle: CharSequence?,
    private val callback: ChooseResultListener<ContactChooseItemData>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        //群成员列表
        var groupMemberList: List<IContactItem>? = null
        var starContactList: List<ContactItem>? = null
        var recentContactList: List<IContactItem>? = null

        // All three async calls start before any await, so the loads overlap instead of running
        // one after another.
        val groupMemberJob = scope.async {
            RecentJobLoader1(provider)(this)
        }

        val starJob = scope.async {
            StarJobLoader(provider)(this)
        }

        val recentJob = scope.async {
            RecentJobLoader2(provider)(this)
        }

        // map { it } copies into a new list, and a null result stays null through the safe call.
        groupMemberList = groupMemberJob.await()?.map { it }
        starContactList = starJob.await()?.map { it }
        recentContactList = recentJob.await()?.map { it }

        if (scope.isActive) {
            scope.launch(Dispatchers.Main) {
            }
        }
    }
}
