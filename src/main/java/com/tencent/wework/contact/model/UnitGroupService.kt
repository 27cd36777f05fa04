/*
 * Works out unit (main-unit) group information for contacts. getUserGroupUnitPath runs
 * GroupPathHelper's path loading in a coroutine on the main-thread scope, and cancel() ends that
 * scope. canSelect and onConvMembersChanged ask DepartmentService to download department info for
 * users whose mainUnitId is not positive. mergeItems copies the groupUnitPath already loaded on
 * member rows onto the matching search rows.
 */
package com.tencent.wework.contact.model

import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ContactPickerCallback
import unnamed.ConversationManager2
import unnamed.GroupPathHelper
import unnamed.IUnitGroupService
import unnamed.Logger7

class UnitGroupService : IUnitGroupService {

    /**
     * Both helpers are created on first use, so the scope exists only once a path is loaded or
     * cancel() is called.
     */
    private val repositoryLazy = lazy { GroupPathHelper() }
    private val scopeLazy = lazy { MainScope() }

    private val repository by repositoryLazy
    private val logTag = "UnitGroupHelper"

    private val scope  by scopeLazy

    fun getUserGroupUnitPath(
        user: User, needFilter: Boolean, needJob: Boolean, block: (String) -> Unit
    ) {
        // The block runs inside the coroutine; once cancel() has cancelled the scope, a new launch
        // never runs.
        scope.launch(Dispatchers.Main) {
            repository.loadUserGroupPath(user, needFilter, needJob, block)
        }
    }

    /**
     * True only when every item has a user with the same positive mainUnitId, and true for an
     * empty list. For example, ids [5, 5] pass, but [5, 7] fail on the second item.
     */
    override fun canSelect(contactList: List<IContactItem>): Boolean {
        val mainUnitIds = HashMap<Long, IContactItem>()

        for (contactItem in contactList) {
            val user = contactItem.user ?: return false

            // Called before the checks below, so a user with no unit yet has its department
            // download started even though the method then returns false.
            downloadDepartmentInfo(user)

            val mainUnitId = contactItem.user.mainUnitId
            if (mainUnitId <= 0) {
                return false
            }
            // The map holds at most one key, the first item's unit id, so any other id ends the
            // check.
            if (mainUnitIds.isNotEmpty() && !mainUnitIds.containsKey(mainUnitId)) {
                return false
            }
            mainUnitIds[mainUnitId] = contactItem
        }
        return true
    }

    /** Whether any row's user belongs to a unit (a positive mainUnitId); the list then shows unit paths. */
    fun containsUnitGroup(contactList: List<ContactItem>): Boolean =
        contactList.any { (it.user?.mainUnitId ?: 0L) > 0L }

    override fun onConvMembersChanged(convMembers: List<WwConversation.ConvMember>?) {
        convMembers?.run {
            for (convMember in this) {
                // The conversation is looked up again for each member, and members with no known
                // user are skipped.
                val conv = ConversationManager2.getConversation()
                val user = conv.getUserWithoutUpate(convMember.userRemoteId)
                user?.run { downloadDepartmentInfo(user) }
            }
        }
    }

    override fun mergeItems(
        searchList: List<IContactItem>, memberList: List<IContactItem>
    ): List<IContactItem> {
        // 合并成员里模糊搜的状态
        val map = HashMap<Any, IContactItem>()

        // Member rows are indexed by remoteId; if two rows share one remoteId, the later row wins.
        for (contactItem in memberList) {
            contactItem.user?.let {
                map[it.remoteId] = contactItem
            }
        }

        // Search rows are changed in place and the same list is returned, so the list passed in
        // must be mutable at runtime.
        val resultList = searchList as MutableList<IContactItem>
        for (i in resultList.indices) {
            val user = resultList[i].user
            if (user != null && map.containsKey(user.remoteId)) {
                val contactItem = map[user.remoteId]
                if (contactItem != null) {
                    // Only a non-empty member path overwrites, so an already set search path is
                    // never cleared.
                    if (contactItem.user!!.groupUnitPath.isNotEmpty()) {
                        resultList[i].user!!.groupUnitPath = contactItem.user!!.groupUnitPath
                    }
                }
            }
        }
        return resultList
    }

    override fun cancel() {
        scope.cancel()
    }

    /**
     * Runs only when the user has no positive unit id. The callback just logs the error code, so
     * callers never wait for the download.
     */
    private fun downloadDepartmentInfo(user: User) {
        if (user.mainUnitId <= 0) {
            DepartmentService.getDepartmentService().CheckDownloadDepartmentInfoInUserProfile(
                user.remoteId, object : DepartmentService.IIntCallback {
                    override fun onCallback(errCode: Int) {
                        Logger7.d(logTag, "CheckDownloadUserDepartmentInfo ${user.name} errCode: $errCode")
                    }
                }, false
            )
        }
    }
}
