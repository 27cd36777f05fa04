/*
 * Runs the detail page for an external WeChat contact: startByFriendType checks the user, fills
 * two static caches and launches the shared content activity with this class named as the view
 * model, and this view model then builds the cell list, opens the settings page and reacts to its
 * result. BaseUser's cache receives the displayed user and the companion's cachedUser receives
 * userToCache, both set just before the activity starts. buildCellDataList reads everything from
 * the inherited dataState and asks many cell builders for cells in a fixed order. onViewDisposed
 * drains cachedUser, so each cached value is taken at most once.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.celldata.FsSpaceCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.controller.ContactDetailBaseContentActivity
import com.tencent.wework.contact.controller.ContactDetailSettingActivity
import com.tencent.wework.contact.controller.ExternalWechatContactDetailSettingActivity
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderAddResource
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderCustomRecordTime
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderInvitorInfo
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import java.lang.ref.WeakReference
import unnamed.ActivityStackManager2
import unnamed.BaseDialogUtil
import unnamed.BriefProfileCardCellBuilder
import unnamed.ContactStrings
import unnamed.CorpEmailCellBuilder
import unnamed.CustomCellBuilder
import unnamed.CustomerTagCellBuilder
import unnamed.DepartmentCellBuilder
import unnamed.EmailCellBuilder
import unnamed.ExternalInfoCellBuilder
import unnamed.FriendsProvider
import unnamed.ILinkFeedsCellBuilder
import unnamed.ListItem5
import unnamed.Logger3
import unnamed.Logger7
import unnamed.MobileCellBuilder
import unnamed.MomentsCellBuilder
import unnamed.PhoneCellBuilder
import unnamed.RealNameCellBuilder
import unnamed.ResIds
import unnamed.SuperiorCellBuilder
import unnamed.ToastUtil2
import unnamed.ViewConfigData
import unnamed.WechatFriendFooterView
import unnamed.ContactRemarkCellBuilder
import unnamed.configure
import unnamed.setNoDivider
import unnamed.update

open class ExternalWechatContactDetailViewModelV0 : CustomerServiceContactDetailCommonViewModel() {
    companion object {
        private val TAG = "ExternalWechatContactDetailViewModelV1"
        /**
         * A single static slot: a later cacheUser call overwrites a value nobody has taken yet,
         * and the value outlives any one page because it lives in the companion object.
         */
        private var cachedUser: User? = null
        /**
         * Returns the slot's value and clears it, so a second call returns null until cacheUser
         * runs again.
         */
        fun takeCachedUser(): User? {
            val user = cachedUser
            cachedUser = null
            return user
        }

        fun cacheUser(user: User?) {
            cachedUser = user
        }

        /** One user shared by every page, holding no user of either edition. */
        private val sharedEmptyUser: User by lazy { User(null as com.tencent.wework.foundation.model.User?) }

        fun emptyUser(): User = sharedEmptyUser

        /**
         * Launches the detail page unless a check stops it. A null user returns at once. From an
         * Activity, with a user whose corpid belongs to the current user, checkUserValidity
         * returning false stops it. An offline check returning true stops it. A null context falls
         * back to the app context, so only the Activity path runs the validity check.
         */
        @JvmStatic
        fun startByFriendType(
            context: Context?,
            user: User?,
            userToCache: User?,
            addFriendType: Int,
            requestCode: Int,
            userSceneType: UserSceneType?,
            searchKey: String?,
            params: ContactDetailActivity_Params?
        ) {
            if (user == null) {
                return
            }
            if (context is Activity && user.info != null && !UserInfo.isNotCurrentUser(user.info!!.corpid)) {
                val bFriendNeedFilter = FriendsProvider.getInstance().checkUserValidity(context, user, null)
                if (!bFriendNeedFilter) {
                    return
                }
            }

            val ctx = context ?: WwUtil.appContext
            if (ActivityStackManager2.getInstance().checkOffline(ctx, ContactStrings.offlineTip)) {
                return
            }
            val intent = Intent(ctx, ContactDetailBaseContentActivity::class.java)
            intent.putExtra(
                "fragment_class",
                CommonDataListFragment::class.java.name
            )
            intent.putExtra(
                "key_vm_name",
                ExternalWechatContactDetailViewModelV0::class.java.name
            )
            Logger3.info(TAG, "startByFriendType class name", intent.component!!.className)
            // Both caches are filled only after every early return has passed, so an aborted
            // launch leaves them as they were, and they are in place before the new page starts.
            BaseUser.setCacheUser(user)
            cacheUser(userToCache)
            // addFriendType is wrapped in FriendAddType, the same kind of value whose mType
            // onActivityResult compares with 101 and 103.
            intent.putExtra("extra_key_add_friend_type", FriendAddType(addFriendType))
            intent.putExtra("extra_scheme_jump_host", userSceneType)
            intent.putExtra("extra_user_search_key", searchKey)
            intent.putExtra("extra_key_intent_data_params", params)

            WwUtil.startActivityForResult(ctx, requestCode, intent)
        }
    }

    // User handed over through the companion cache by startByFriendType
    private var pendingUser: User? = null

    /**
     * These four overrides return false whatever they are given, replacing the parent's answers
     * for this page.
     */
    override fun refreshChatRights(userInfo: UserInfo?): Boolean {
        return false
    }

    override fun adjustDisplayFlag(
        userInfo: UserInfo?, defaultOperation: Int,
        present: Boolean
    ): Boolean {
        return false
    }

    override fun hasValidRelation(): Boolean {
        return false
    }

    override fun canAddMoreInfo(): Boolean {
        return false
    }

    /**
     * Opens the settings page only when dataState and its user are both present; otherwise nothing
     * happens.
     */
    override fun showSettingsMenu(showPopTipView: View?) {
        val dataState = dataState
        var user: User? = null
        if (dataState?.userInfo != null) {
            user = dataState?.userInfo?.user
        }
        if (dataState != null && user != null) {
            val bundle = ContactDetailSettingActivity.Param()
            val baseParams = dataState.mParams
            // Each switch is shown when the params ask for it or when any of the same three user
            // checks holds.
            bundle.isNeedToDisplayBanJoinCustomerGroup = baseParams?.isNeedToDisplayBanJoinCustomerGroup == true
                    || isSelfCustomerServerContact(user) || isEducationWeixinUser(user)
                    || isInBlackListForCustomerServer(user)
            bundle.isNeedToDisplayWhiteListSwitch = baseParams?.isNeedToDisplayWhiteListSwitch == true
                    || isSelfCustomerServerContact(user) || isEducationWeixinUser(user)
                    || isInBlackListForCustomerServer(user)
            fillLimitMobile(bundle)
            // Example: sourceType 100 gives complaint source 1, while any other value, such as 0,
            // gives 2.
            if (dataState.sourceType != 100) {
                bundle.mComplaintSource = 2
            } else {
                bundle.mComplaintSource = 1
            }
            // Request code 4 and settingDataHolder go along with the department id, user, scene
            // type and the filled bundle.
            ExternalWechatContactDetailSettingActivity.startActivityForResult2(
                WwUtil.getCurrentActivity(), dataState.deptId, user, settingDataHolder, 4, dataState.userSceneType, bundle
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity) {
        super.onActivityResult(requestCode, resultCode, data, activity)

        // Only requestCode 1 together with resultCode 3 gets feedback here; every other result
        // gets only the parent's handling.
        if (requestCode == 1 && resultCode == 3) {
            val dataState = dataState
            val friendAddType = dataState?.friendAddType
            // A friend type of 101 or 103 shows a dialog with its own tip text; any other or
            // missing type shows the refresh toast instead.
            if (friendAddType != null && 101 == friendAddType.mType) {
                BaseDialogUtil.showSimpleMessageDialog(
                    WwUtil.getCurrentActivity(), WwUtil.getString(ContactStrings.positiveFriendTip), null,
                    WwUtil.getString(ContactStrings.confirmText), null
                )
            } else if (friendAddType != null && 103 == friendAddType.mType) {
                BaseDialogUtil.showSimpleMessageDialog(
                    WwUtil.getCurrentActivity(), WwUtil.getString(ContactStrings.universalFriendTip), null,
                    WwUtil.getString(ContactStrings.confirmText), null
                )
            } else {
                ToastUtil2.show(WwUtil.getString(ContactStrings.refreshDoneToast), ResIds.DEFAULT_ICON)
            }
        }
    }

    /**
     * Cells come out in this order: profile card, remark unless the user is a special remote user,
     * the detail sections, record time, add source, friend footer, and then either a spacer plus
     * the invitor cell or a plain 20dp footer. Any Throwable is logged and the cells added so far
     * are returned, so a failing builder cuts the list short rather than emptying it.
     */
    override fun buildCellDataList(): MutableList<ListItem5> {
        val cellList: MutableList<ListItem5> = mutableListOf()
        try {
            // Each builder's output passes through filterNotNull, so null entries from a builder
            // never reach the list.
            cellList.addAll(BriefProfileCardCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
            val user = dataState?.userInfo?.user
            if (!isSpecialRemoteUser(user)) {
                cellList.addAll(ContactRemarkCellBuilder(this, dataState).buildCellList(ContactDetailCellBuilderParams(0)).filterNotNull())
            }
            // The tag, moments, real name, mobile, phone, email, corp email, custom, superior,
            // external info and department sections are added only while dataState reports
            // isContactDisabled().
            if ( dataState != null && dataState!!.isContactDisabled()) {
                cellList.addAll(CustomerTagCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                cellList.addAll(MomentsCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                cellList.addAll(ILinkFeedsCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                cellList.addAll(RealNameCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                cellList.addAll(MobileCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                cellList.addAll(PhoneCellBuilder(this, dataState).buildPhoneCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                cellList.addAll(EmailCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                cellList.addAll(CorpEmailCellBuilder(this, dataState).buildCorpEmailCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                cellList.addAll(CustomCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                cellList.addAll(SuperiorCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                cellList.addAll(ExternalInfoCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                cellList.addAll(DepartmentCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
            }
            cellList.addAll(CellBuilderCustomRecordTime(this, dataState).buildCell(ContactDetailCellBuilderParams(0)).filterNotNull())
            cellList.addAll(CellBuilderAddResource(this, dataState).buildCell(ContactDetailCellBuilderParams(0)).filterNotNull())
            cellList.addAll(WechatFriendFooterView(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
            // Only the first invitor cell is used; any further cells from the builder are dropped.
            val invitorInfoCell = CellBuilderInvitorInfo(
                this,
                dataState
            ).buildCell(ContactDetailCellBuilderParams(0)).firstOrNull()
            if (invitorInfoCell != null) {
                // The weak reference keeps the posted callback from holding the cell alive after
                // the list lets it go; if it is gone, the callback does nothing.
                val wrItemData = WeakReference<ListItem5?>(invitorInfoCell)
                // The invitor cell stays hidden until the spacer view above it has been set up
                invitorInfoCell.contentView.visible = View.GONE
                val footer: BaseCellData = FsSpaceCellData(dpToPx(20), false)
                footer.contentView.configure {
                    // post defers the work to a later turn of the spacer view's message queue,
                    // after this list has been returned, and only then is the invitor cell made
                    // visible through update.
                    this.post {
                        wrItemData.get()?.contentView?.let { contentView ->
                            update(contentView
                            ) { wrItemData.get()?.contentView?.visible = View.VISIBLE }
                        }
                    }
                }
                cellList.add(footer)
                cellList.add(invitorInfoCell)
                // Returning here skips the plain footer below, so the list ends with the invitor
                // cell instead of a spacer.
                return cellList
            }
            val footer = ViewCellData(
                ViewConfigData(height = dpToPx(20))
            )
            footer.setNoDivider()
            cellList.add(footer)
        } catch (t: Throwable) {
            Logger7.error(TAG, "getContactDetailCellDataList err", t.message)
        }
        return cellList
    }

    /**
     * Drains the companion slot when the view goes away, so a user left there by startByFriendType
     * is not handed to a later page.
     */
    override fun onViewDisposed() {
        super.onViewDisposed()
        pendingUser = takeCachedUser()
    }
}
