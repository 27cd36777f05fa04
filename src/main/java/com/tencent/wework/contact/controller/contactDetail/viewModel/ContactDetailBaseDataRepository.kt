/*
 * Builds the data for a contact detail page from a request that carries a user record and a host
 * helper. sendRequest runs on the main scope: it has the host's view model fill extra user fields,
 * then buildOptions turns the user, account, conversation and service state into one BaseItemData
 * of visibility flags. The user and flags go to the callback as a ContactDetailData, after the
 * view model refreshes chat rights. Two further coroutines are started: one checks whether the
 * user is hidden and adjusts the host's header and department state, the other waits for a
 * group-membership callback.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.text.TextUtils
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.contact.model.ContactManager
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.callback.ICheckUserHiddernCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.logic.CorpGroupService
import com.tencent.weworklocal.foundation.logic.DepartmentService
import java.util.Arrays
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import unnamed.BaseItemData
import unnamed.Callbacks
import unnamed.ConversationManager2
import unnamed.ContactDetailBaseData
import unnamed.ContactDetailData
import unnamed.ContactDetailHost
import unnamed.FriendsProvider
import unnamed.Logger
import unnamed.Logger7
import unnamed.PhoneNumbers
import unnamed.RequestCallback2
import unnamed.StringUtils
import unnamed.launchMain

/**
 * Serves contact detail requests inside the given scope; errors are never reported through
 * errorCallback by the code here, only successful results through callback.
 */
class ContactDetailBaseDataRepository(val scope: CoroutineScope) : RequestCallback2<ContactDetailBaseData, ContactDetailData> {
    private val tag = "ContactDetailBaseDataRepository"

    /**
     * Returns true only when userInfo is non-null and its label id list exists and is non-empty; a
     * null anywhere in the chain or any thrown error gives false.
     */
    private fun isShowTagView(userInfo: UserInfo?): Boolean {
        return try {
            Logger.info(tag, "isShowTagView")
            Logger.debug(tag, "User label size: ", userInfo?.user?.info?.extras?.labelIds?.size)
            userInfo != null && (userInfo.user?.info?.extras?.labelIds?.isNotEmpty()
                    ?: false)
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * Elvis binds tighter than &&, so a null userInfo gives false, while a missing or empty label
     * list gives true; a thrown error also gives true.
     */
    private fun isShowTagAddView(userInfo: UserInfo?): Boolean {
        return try {
            Logger.info(tag, "isShowTagAddView")
            return userInfo != null && userInfo.user?.info?.extras?.labelIds?.isEmpty() ?: true
        } catch (t: Throwable) {
            Logger.warn(tag, "isShowTagAddView", t.message)
            true
        }
    }

    /**
     * Sets only item.showItem and overwrites any earlier value; for pages 1, 2, 3 and 113 a user
     * who matches none of the checks is hidden, while on other pages a workmate is always shown.
     */
    private fun updateVisibility(userInfo: UserInfo?, isSearchAdd: Boolean, pageIndex: Int, item: BaseItemData) {
        when (pageIndex) {
            2, 3, 1, 113 -> {
                if (userInfo?.attribute == 100 || (userInfo?.user != null && ContactService.getService().IsContactAdded(userInfo.user.remoteId))) {
                    item.showItem = !isSearchAdd
                } else if (userInfo?.recommendContactSource == 3) {
                    item.showItem = !isSearchAdd
                } else if (userInfo?.recommendContactSource == 3) {
                    item.showItem = !isSearchAdd
                } else {
                    item.showItem = false
                }
            }
            else -> {
                // Example: on page 5 a non-workmate reached from search gets false; the same user
                // on page 2 who is an added contact also gets false, since both paths use
                // !isSearchAdd.
                item.showItem = if (item.isWorkMate) true else !isSearchAdd
            }
        }

    }

    /**
     * Every flag starts at BaseItemData's defaults and is only changed once a cell helper and
     * userInfo exist. Later assignments often replace earlier ones, so the order of the blocks
     * decides the final value.
     */
    private fun buildOptions(userInfo: UserInfo?, helper: ContactDetailBaseData): BaseItemData {
        val item = BaseItemData()
        val cellHelper = helper.cellBuilderHelper ?: return item
        val model = findViewModel(cellHelper)
        // Without a reachable view model the request is treated as not coming from search.
        val isSearchAdd = model?.isAddFromSearch(cellHelper.searchType, cellHelper.mSearchMode, cellHelper.friendAddType) ?: false

        if (userInfo == null) return item

        var isCircleCorpUser = false
        // External, added-contact and workmate state is only computed when a profile exists;
        // otherwise the defaults stay and isCircleCorpUser stays false.
        if (MK.service(IAccount::class.java).isProfileExist()) {
            if (Application.getInstance().GetProfileManager().GetCurrentProfile() != null) {
                if (userInfo.user == null)
                    Logger.error(tag, "checkIsShowOptions userInfo.mUser == null")
                item.isExternalUser = model?.isExternalCorpUser(userInfo) ?: false
                if (item.isExternalUser) {
                    userInfo.user?.let {
                        item.isContactAdded = model?.isContactAdded(it) ?: false
                        item.isWorkMate = FriendsProvider.getInstance().isWorkMate(userInfo.user)
                    }
                }
                item.isFriendAdded = item.isExternalUser && item.isContactAdded
            }
            isCircleCorpUser = CorpGroupService.getService().IsExistInGroup(userInfo.user)
        }

        val attribute = userInfo.attribute

        // Pinned, VIP, invited, owner, deleted and hidden are read from this object, not from
        // userInfo.
        val weworkMember = ConversationManager2.getInstance().getTemp(userInfo.user)

        val isTop = weworkMember.isPinned
        val isVip = weworkMember.isVip

        val isInvited = weworkMember.isInvited
        val isOwner = weworkMember.isOwner
        val isHideDepartment = userInfo.user?.isDeptHiden ?: false

        item.isWeixinXid = userInfo.isWeixinXidUser
        // Branches are tried in order; a pinned external contact can still get true through the
        // first branch only if it is not external.
        item.showAction = when {
            !item.isExternalUser && !weworkMember.isDeleted -> true
            item.isExternalUser && item.isContactAdded && !isTop -> true
            FriendsProvider.getInstance().isWorkMate(userInfo.user) && !isTop -> true
            else -> false
        }

        // This chain replaces the value above. The search-by-phone branch ignores it entirely and
        // depends only on a non-empty mobile.
        if (cellHelper.isLimitMobileFlag && !item.isWeixinXid && !item.isExternalUser) {
            item.showAction = item.showAction && userInfo.user?.hasAttr(65536) == false
        } else if (isSearchAdd && PhoneNumbers.isPhoneNumber(cellHelper.searchKey)) {
            item.showAction = !TextUtils.isEmpty(userInfo.mobile)
        } else {
            item.showAction =
                    item.showAction || isCircleCorpUser
            // When userInfo.user is null the comparison with false fails, so the action is hidden;
            // the same applies to every later `== false` check.
            item.showAction = item.showAction && userInfo.user?.isInfoItemHide(4194304) == false
                    && userInfo.mobile != null && userInfo.mobile != ""
        }

        // Example: an external user in a corp group starts true here, then loses the mobile if
        // hidden, flagged, or with a blank phone.
        item.showMobile = !item.isExternalUser || isCircleCorpUser
        item.showMobile = item.showMobile && !weworkMember.isHidden && userInfo.user?.isInfoItemHide(4194304) == false
                && !StringUtils.isBlankString(userInfo.phone)


        item.showEmail = when {
            !item.isExternalUser && userInfo.user?.hasExtraAttr2(8) == false -> true
            item.isExternalUser && item.isContactAdded && !isInvited -> true
            FriendsProvider.getInstance().isWorkMate(userInfo.user) && !isInvited -> true
            isCircleCorpUser -> true
            else -> false
        }
        // Email uses the same info-item flag as the action and mobile, plus a non-blank address.
        item.showEmail = item.showEmail && userInfo.user?.isInfoItemHide(4194304) == false
                && !StringUtils.isBlankString(userInfo.email)

        Logger.debug(tag, "checkIsShowOptions", userInfo.user?.isInfoItemHide(4194304) == false,
                !StringUtils.isBlankString(userInfo.reserved), !StringUtils.isBlankString(userInfo.email), !item.isExternalUser)

        // Unlike action, mobile and email, the invite flag gets no further filter after this when.
        item.showInvite = when {
            !item.isExternalUser && userInfo.bizMail != null && userInfo.user?.hasExtraAttr2(268435456) == false -> true
            item.isExternalUser && item.isContactAdded && !isOwner -> true
            FriendsProvider.getInstance().isWorkMate(userInfo.user) && !isOwner -> true
            isCircleCorpUser -> true
            else -> false
        }

        // Equivalent to not external or in a corp group, and only with custom attributes present.
        item.showCircle = !(item.isExternalUser && !isCircleCorpUser)
        item.showCircle = item.showCircle && userInfo.customAttrInfo?.attrs != null

        Logger.debug(tag, "checkIsShowOptions zShowCircleCorpDepartment", item.showCircleDept)

        // With the architecture config on, departments are shown unconditionally here, but
        // isHideDepartment can still turn them off below.
        if (WwUtil.config.isArchEnabled) {
            item.showDepartment = true
        } else {
            val zUserIsPredepartmentUser = userInfo.user != null && DepartmentService.getDepartmentService().IsUserHiddenInArch(userInfo.user)
            if (WwUtil.config.isHideDeptEnabled && zUserIsPredepartmentUser) {
                item.showDepartment = !item.isExternalUser && userInfo.hasPartyName()
            } else {
                val departNameList = userInfo.departNameList
                // Shown for a corp-group user, or for a non-external user with at least one
                // department name; an external user outside a group with names still gets false.
                item.showDepartment =
                        !((item.isExternalUser || departNameList == null || departNameList.size <= 0) && !isCircleCorpUser)
            }
        }

        Logger.debug(tag, "checkIsShowOptions zShowDepartment", item.showDepartment,
                " info size: ", userInfo.departNameList?.size,
                "isCircleCorpUser: ", isCircleCorpUser,
                "isHideDepartment: ", isHideDepartment)

        // A department-hidden user never sees departments, whatever the branches above chose.
        item.showDepartment = !isHideDepartment && (item.showDepartment)
        // Requires at least one superior vid and a non-null user whose extra attribute is not set.
        item.showSuperior = !item.isExternalUser
                && userInfo.superiorList != null
                && userInfo.superiorList.vids.size > 0
                && userInfo.user?.hasExtraAttr2(134217728) == false

        Logger7.info(tag, "checkIsShowOptions ${item.showSuperior}, ${item.isExternalUser}" +
                (if (userInfo.superiorList != null) Arrays.toString(userInfo.superiorList.vids) else "") +
                ", ${userInfo.user?.hasExtraAttr2(134217728)}")

        // Runs after all other flags are set because it reads isWorkMate and only writes showItem.
        updateVisibility(userInfo, isSearchAdd, cellHelper.pageIndex, item)
        // Tag edit and tag add both require an external user who is not the current account and
        // not in a corp group; they differ only in the label test.
        item.showTagEdit = item.isExternalUser && !ConversationManager2.getInstance().isSelf(userInfo.user) && isShowTagView(userInfo) && !isCircleCorpUser
        item.showTagAdd = item.isExternalUser && !ConversationManager2.getInstance().isSelf(userInfo.user) && isShowTagAddView(userInfo) && !isCircleCorpUser
        Logger.debug(tag, "check options", item.showEmail, item.showAction)
        return item
    }

    /**
     * Fills extras into the same object and returns it, so callers see the mutation; nothing
     * happens without a helper or view model.
     */
    private fun updateViewModel(userInfo: UserInfo, helper: ContactDetailBaseData): UserInfo {
        helper.cellBuilderHelper?.let {
            findViewModel(it)?.fillUserInfoExtras(userInfo, helper)
        }
        return userInfo
    }

    /**
     * Returns null when the host is null, its reference yields nothing, or the object is not a
     * ContactDetailBaseViewModel.
     */
    private fun findViewModel(helper: ContactDetailHost?): ContactDetailBaseViewModel? {
        return helper?.viewModelRef?.get() as? ContactDetailBaseViewModel
    }

    /**
     * req.userInfo must be non-null; the `!!` throws otherwise.
     */
    override fun sendRequest(req: ContactDetailBaseData, callback: (ContactDetailData) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        scope.launchMain {
            val cellHelper = req.cellBuilderHelper
            val viewModelRef = findViewModel(cellHelper)
            var lastTaskBlock: (() -> Unit)? = null
            // The result is built once from the filled user; the callback receives this same rsp,
            // not a copy built after the hidden-user check.
            updateViewModel(req.userInfo!!, req).also { userInfo ->
                val rsp = ContactDetailData(userInfo, buildOptions(userInfo, req))
                // Deferred so chat rights are refreshed and the callback invoked only after the
                // follow-up coroutines below have been started.
                lastTaskBlock = {
                    viewModelRef?.refreshChatRights(userInfo)
                    callback.invoke(rsp)
                }
                val user = userInfo.user
                if (cellHelper != null && user != null) {
                    cellHelper.apply {
                        launchMain {
                            // Asks whether the user is hidden before refreshing the header and department state
                            suspendCoroutine<Unit> { continuation ->
                                ContactManager.checkUserHidden(longArrayOf(user.info.remoteId), object : ICheckUserHiddernCallback {
                                    override fun onResult(status: Int, invisibleUserIds: LongArray?) {
                                        // Any non-zero status just resumes, leaving header and
                                        // department state untouched.
                                        if (status == 0) {
                                            setShowHeader(true)
                                            // Only the first returned id is compared, since
                                            // exactly one id is queried.
                                            if (invisibleUserIds != null && invisibleUserIds.size > 0 && invisibleUserIds[0] == user.info.remoteId) {
                                                setIsDeptHidden(false)
                                            }
                                            viewModelRef?.refreshChatRights(userInfo)
                                            continuation.safeResume(Unit)
                                        } else {
                                            continuation.safeResume(Unit)
                                        }
                                    }
                                })
                            }
                        }
                    }
                }
                // Starts regardless of whether cellHelper or user is null; the callback's result
                // is ignored and only resumes the coroutine.
                launchMain {
                    suspendCoroutine<Unit> { continuation ->
                        CorpGroupService.getService().IsExistInGroup2(user, object : Callbacks.CommonCallback {
                            override fun commonCallback(code: Int, arg1: Int, arg2: Int, message: String?, data: Any?) {
                                continuation.safeResume(Unit)
                            }
                        })
                    }
                }
            }
            // Always set by the also block above, so this runs the refresh and callback exactly
            // once per request.
            lastTaskBlock?.invoke()
        }
    }
}
