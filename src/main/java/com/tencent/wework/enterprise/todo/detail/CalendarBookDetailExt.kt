/*
 * Helpers for a calendar book detail screen: they check whether the current user is inside a
 * public range, work out the user's role from a calendar detail, and edit the share list held in a
 * LiveData. The LiveData edits change the held CalendarDetail in place and then assign it back to
 * value so observers are told. containsSelf checks vids first and only calls the department
 * service when the user's vid is not listed. sharesDiffTo compares two details' shares by vid and
 * permission.
 */
package com.tencent.wework.enterprise.todo.detail

import androidx.lifecycle.MutableLiveData
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookSharerListEditFragment
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetail
import com.tencent.wework.foundation.model.pb.CalendarCgi.ShareInfo
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AccountProvider
import unnamed.ActivityStackManager2
import unnamed.ApiResult
import com.tencent.wework.contact.choose.ContactChooseItemData
import com.tencent.wework.customerservice.recommendMiniCustomerService.isNullOrEmpty

fun CalendarCgi.PublicRangeInfo?.hasAnyRange(): Boolean {
    if (this == null) {
        return false
    }
    // Returns true when either list has entries; both null or empty gives false.
    return !(vids.isNullOrEmpty() && partyids.isNullOrEmpty())
}

suspend fun CalendarCgi.PublicRangeInfo?.containsSelf(): Boolean {
    val range = this ?: return false

    // vid 包括自己
    if (range.vids.contains(AccountProvider.get().currentVid)) {
        return true
    }
    // 部门包括自己
    val departRes = fetchMyDepartmentChainIds()
    // A failed call or null data returns false, so a service error counts as not included.
    val departmentChain = departRes.data.takeIf { departRes.isSuccess && it != null }
        ?: return false
    val partyIds = range.partyids ?: LongArray(0)
    // A hash set gives quick lookups for each party id; e.g. chain [10, 20] and partyids [5, 20]
    // returns true at 20.
    val departHashSet = departmentChain.toHashSet()
    partyIds.forEach { if (departHashSet.contains(it)) return true }

    return false
}

@JvmName("nonNullStateValue")
fun MutableLiveData<CalendarBookDetailState?>.nonNullValue() = value ?: CalendarBookDetailState()

fun CalendarCgi.CalendarDetail.mappingRole(): CalendarBookRole {
    // The creator check runs first, so a creator who is also listed in shares is still CREATOR.
    if (this.createVid == AccountProvider.get().currentVid) {
        return CalendarBookRole.CREATOR
    }
    this.shares?.firstOrNull { it.vid == AccountProvider.get().currentVid }?.let {
        return CalendarBookRole.SHARER
    }
    // Anyone who is neither the creator nor listed in shares counts as a subscriber.
    return CalendarBookRole.SUBSCRIBER
}

/** mappingRole under the name its callers use. */
fun CalendarCgi.CalendarDetail.mapRole(): CalendarBookRole = mappingRole()

@JvmName("nonNullDetailValue")
fun MutableLiveData<CalendarCgi.CalendarDetail?>.nonNullValue() = value ?: CalendarCgi.CalendarDetail()

fun MutableLiveData<CalendarCgi.CalendarDetail?>.modify(block: CalendarCgi.CalendarDetail.() -> Unit) {
    // Does nothing when no detail is loaded; assigning the same object back notifies observers.
    val currentValue = value ?: return
    block(currentValue)
    value = currentValue
}

fun MutableLiveData<CalendarCgi.CalendarDetail?>.onUserInserted(users: List<User>) {
    if (users.isEmpty()) {
        return
    }
    val shareInfos = users.map {
        ShareInfo().apply {
            this.vid = it.remoteId
            // New sharers start with permission 1 before the edit screen opens.
            this.permission = 1
        }
    }
    // If no detail is loaded, the edit screen is not opened.
    val calendarDetail = value ?: return

    CalendarBookSharerListEditFragment.start(
        ActivityStackManager2.get().topActivity,
        shareInfos.toTypedArray()
    ) { isSubmit, selectedShareInfo ->
        if (isSubmit) {
            val mutableList = calendarDetail.shares.toMutableList()
            // Submitted entries go in front of the existing shares, on the detail captured before
            // the screen opened.
            mutableList.addAll(0, selectedShareInfo.toList())
            calendarDetail.shares = mutableList.toTypedArray()
            value = calendarDetail
        }
    }
}

fun MutableLiveData<CalendarCgi.CalendarDetail?>.onUserUpdated(users: Array<ShareInfo>) {
    val currentValue = value
    // Replaces the whole array; with no detail loaded, value is set to null again.
    currentValue?.shares = users
    value = currentValue
}

fun MutableLiveData<CalendarCgi.CalendarDetail?>.onUserDeleted(user: ShareInfo) {
    val currentDetail = value ?: return

    // Only the first matching entry is removed; null shares stay null.
    val updatedShares = currentDetail.shares?.toMutableList()?.apply { remove(user) }?.toTypedArray()
    currentDetail.shares = updatedShares

    value = currentDetail
}

// 查询当前用户所在的部门链 id
suspend fun fetchMyDepartmentChainIds() : ApiResult<LongArray> {
    // Turns the service callback into a suspend call; the message is empty and departmentIds may
    // be null.
    return suspendCoroutine {
        DepartmentService.getDepartmentService().GetMyDepartmentChainIds(object: DepartmentService.GetMyDepartmentChainIdsCallback {
            override fun onResult(code: Int, departmentIds: LongArray?) {
                it.resume(ApiResult<LongArray>(code, "", departmentIds))
            }
        })
    }
}

/**
 * Reports num for this item, 1 by default.
 */
fun SS.EmCountReportItem.anyLog(num: Int = 1) {
    SS.l(this, num)
}

/**
 * Type 1 ids become vids and type 2 ids become partyids; other types are dropped and both arrays
 * are replaced.
 */
fun CalendarCgi.PublicRangeInfo.setFromContacts(selectedContactList: List<ContactChooseItemData>) {
    // 从 selectedContactList 中设置 vids 和 partyids 到 PublicRangeInfo 中
    this.vids = selectedContactList
        .filter { it.dataType == 1 } // 选择用户
        .map { it.id } // 获取用户 ID
        .toLongArray() // 转换为 LongArray
    this.partyids = selectedContactList
        .filter { it.dataType == 2 } // 选择部门
        .map { it.id } // 获取部门 ID
        .toLongArray() // 转换为 LongArray
}

fun CalendarDetail.sharesDiffTo(base: CalendarDetail): List<ShareInfo> {
    // Maps vid to permission; when a vid repeats, the last entry wins.
    val mapBefore = base.shares?.associateBy({ it.vid }, { it.permission }) ?: emptyMap()
    val modifyShares = mutableListOf<ShareInfo>()
    shares?.forEach {
        // E.g. base {a:1} and current {a:2, b:1} yields both entries; vids that are only in base
        // are not reported.
        if (it.vid !in mapBefore || mapBefore[it.vid] != it.permission) {
            modifyShares.add(it)
        }
    } ?: return emptyList()
    return modifyShares
}
