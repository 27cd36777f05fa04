/*
 * A contact-detail view model for customer contacts. Its companion builds the launching Intent,
 * and returns null instead when there is no user, the user fails the validity check or the app is
 * offline. The instance overrides replace several base decisions with fixed answers. The more
 * button opens external-info settings and refreshes on a non-negative result. buildCellDataList
 * reads the shared dataState through a fixed sequence of cell builders, so the order of calls
 * there is the on-screen order of cells.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.celldata.FsSpaceCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.controller.ContactDetailBaseContentActivity
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderAddResource
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderCustomRecordTime
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderInvitorInfo
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import java.lang.ref.WeakReference
import unnamed.BaseItemData
import unnamed.ConfigManager2
import unnamed.ActivityStackManager2
import unnamed.FriendsProvider
import unnamed.ListItem5
import unnamed.Logger3
import unnamed.Logger7
import unnamed.MobileCellBuilder
import unnamed.MomentsCellBuilder
import unnamed.RealNameCellBuilder
import unnamed.SuperiorCellBuilder
import unnamed.ILinkFeedsCellBuilder
import unnamed.PhoneCellBuilder
import unnamed.EmailCellBuilder
import unnamed.CorpEmailCellBuilder
import unnamed.CustomCellBuilder
import unnamed.CustomerTagCellBuilder
import unnamed.DepartmentCellBuilder
import unnamed.ContactDetailCellBuilder
import unnamed.ExternalInfoCellBuilder
import unnamed.LocalBriefProfileCard
import unnamed.HiddenFooterView
import unnamed.ResultCallback6
import unnamed.StringRes13
import unnamed.ViewConfigData
import unnamed.configure
import unnamed.setNoDivider
import unnamed.update

class CustomerContactDetailViewModelV0 : ExternalGroupContactDetailViewModelV0() {

    companion object {
        private val TAG = "CustomerContactDetailViewModelV0"

        /**
         * The result is an intent for ContactDetailBaseContentActivity that hosts
         * CommonDataListFragment and carries the add type, scene type and params as extras. A null
         * intent means the caller must not navigate.
         */
        @JvmStatic
        fun createIntent(
            context: Context?,
            user: User?,
            addType: FriendAddType?,
            cls: Class<*>?,
            sceneType: UserSceneType?,
            params: ContactDetailActivity_Params?
        ): Intent? {
            if (user == null) return null
            // A null context falls back to the application context for the offline check and the
            // Intent. The validity check runs only when the caller passed an Activity and the user
            // belongs to the current user's corp.
            val ctx = context ?: WwUtil.appContext
            // An activity context checks the user's validity before opening the page
            if (context is Activity && user.info != null && !UserInfo.isNotCurrentUser(user.info.corpid)
                && !FriendsProvider.getInstance().checkUserValidity(
                    context,
                    user,
                    null
                )
            ) {
                return null
            }
            if (ActivityStackManager2.getInstance()
                    .checkOffline(ctx, StringRes13.offline_tip)
            ) {
                return null
            }

            val intent = Intent(
                ctx,
                ContactDetailBaseContentActivity::class.java
            )
            intent.putExtra(
                "fragment_class",
                CommonDataListFragment::class.java.name
            )
            // The user is cached on BaseUser before any extras are written. params.cls is set only
            // when params is non-null.
            BaseUser.setCacheUser(user)
            params?.cls = cls
            // The user goes into the intent unless params is present with fromPage 1 and cls is
            // non-null. For example, fromPage = 1 with cls set skips putUserToIntent, while
            // fromPage = 2, or cls = null, still puts the user.
            if (params == null || params.fromPage != 1 || cls == null) {
                ContactDetailBaseViewModel.putUserToIntent(
                    intent,
                    user,
                    params
                )
            }
            Logger3.info(
                TAG,
                "startByFriendType class name",
                if (intent.component != null) intent.component!!.className else ""
            )
            BaseUser.setCacheUser(user)
            intent.putExtra(
                "extra_key_add_friend_type",
                addType
            )
            intent.putExtra(
                "extra_scheme_jump_host",
                sceneType
            )
            // The params extra carries the cls assigned above, because that assignment happens
            // before this putExtra.
            intent.putExtra(
                "extra_key_intent_data_params",
                params
            )
            return intent
        }
    }

    /**
     * Returns false for every vid; the two overrides below return fixed true values, so none of
     * the three depends on the contact being shown.
     */
    override fun isSelfVid(vid: Long): Boolean {
        return false
    }

    override fun canShowMoreButton(): Boolean = true

    override fun isContactInConversation(
        userInfo: UserInfo,
        conversationID: ConversationID?,
    ): Boolean {
        return true
    }

    /**
     * Builds the external-info settings intent for the current activity with the callback below,
     * then starts it on that same activity.
     */
    override fun onMoreClicked(clickedView: View?) {
        val callback = object : ResultCallback6<Int> {
            override fun onResult(o: Int?) {
                handleResult((o as Number).toInt())
            }

            fun handleResult(result: Int) {
                // For example, a result of 0 or 3 turns off privacy sync and starts an async
                // refresh, while -1 changes nothing. setSyncEnabled is skipped when dataState or
                // its helper is null; the refresh needs only dataState.
                if (result >= 0) {
                    dataState?.privacySettingHelper?.setSyncEnabled(false)
                    dataState?.asyncRefreshData()
                }
            }

            override fun onCancel() {
                // 注意，这里没有处理取消的情况!!!!!
            }
        }
        val intent =
            ConfigManager2.getInstance().obtainIntent_SettingExternalInfoActivity(
                WwUtil.getCurrentActivity(),
                callback
            )
        WwUtil.startActivity(WwUtil.getCurrentActivity(), intent)
    }

    /**
     * Runs the base filter first. A current-user profile then gets its privacy flags copied into
     * the data source and is disabled. With no privacy helper, both flags become false because of
     * the == true comparison. Other users, or a null dataState or userInfo, leave the data source
     * as the base set it.
     */
    override fun applySceneFilter(itemData: BaseItemData?) {
        super.applySceneFilter(itemData)
        val currentState = dataState
        if (currentState != null) {
            val userInfo = currentState.userInfo
            if (userInfo != null) {
                val dataSource = currentState.dataSource
                if (userInfo.isCurrentUser()) {
                    dataSource.privacyReady = currentState.privacySettingHelper?.isReady() == true
                    dataSource.privacyBound = currentState.privacySettingHelper?.isBound() == true
                    dataSource.enabled = false
                }
            }
        }
    }

    /**
     * Cells go in display order: brief card, main contact cells, the disabled-contact block,
     * record time, add source, hidden footer, then the invitor area. Each builder gets
     * ContactDetailCellBuilderParams(0), and filterNotNull drops its null cells. The card is added
     * first and unconditionally, so it stays at the top even when later steps are skipped.
     */
    override fun buildCellDataList(): MutableList<ListItem5> {
        val listItem5List = mutableListOf<ListItem5>()
        try {
            listItem5List.addAll(
                LocalBriefProfileCard(this, dataState)
                    .buildCell(ContactDetailCellBuilderParams(0))
                    .filterNotNull()
            )
            // A missing deptId is passed as 0. The return value of setDeptIdForInfo decides what
            // clearSearchKeyword receives.
            dataState?.clearSearchKeyword(
                setDeptIdForInfo(
                    dataState?.userInfo,
                    dataState?.deptId ?: 0L
                )
            )
            val u = dataState?.userInfo?.user
            // Special remote users get no main contact cells, but they keep the card and every
            // section after this one.
            if (!isSpecialRemoteUser(u)) {
                listItem5List.addAll(
                    ContactDetailCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                )
            }
            // The twelve builders in this block run only when isContactDisabled() is true. A false
            // result or a null dataState skips all of them, and the list goes straight to the
            // record-time cells.
            if (dataState?.isContactDisabled() == true) {
                listItem5List.addAll(
                    CustomerTagCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                )
                listItem5List.addAll(
                    MomentsCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                )
                listItem5List.addAll(
                    ILinkFeedsCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                )
                listItem5List.addAll(
                    RealNameCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                )
                // MobileCellBuilder is called through buildCells, the form that it overrides.
                listItem5List.addAll(
                    MobileCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                listItem5List.addAll(
                    PhoneCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                listItem5List.addAll(
                    EmailCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                listItem5List.addAll(
                    CorpEmailCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                listItem5List.addAll(
                    CustomCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                listItem5List.addAll(
                    SuperiorCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                listItem5List.addAll(
                    ExternalInfoCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                listItem5List.addAll(
                    DepartmentCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
            }
            // These three builders run for every contact, whatever the remote-user and disabled
            // checks decided above.
            listItem5List.addAll(
                CellBuilderCustomRecordTime(
                    this,
                    dataState
                ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
            )
            listItem5List.addAll(
                CellBuilderAddResource(
                    this,
                    dataState
                ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
            )
            listItem5List.addAll(
                HiddenFooterView(
                    this,
                    dataState
                ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
            )

            // Only the first element from this builder is looked at, so later cells are dropped. A
            // null first element counts as having no invitor.
            val invitorInfoCell = CellBuilderInvitorInfo(
                this,
                dataState
            ).buildCells(ContactDetailCellBuilderParams(0)).firstOrNull()
            // With no invitor, a 20dp spacer with no divider ends the list.
            if (invitorInfoCell == null) {
                val viewCellData = ViewCellData(ViewConfigData(null, dpToPx(20)))
                viewCellData.setNoDivider()
                listItem5List.add(viewCellData)
            } else {
                // The weak reference lets the posted block reach the invitor cell without holding
                // it strongly. If the cell is already gone when the block runs, the block does
                // nothing.
                val ptr = WeakReference(invitorInfoCell)
                // The invitor cell stays hidden until the spacer's view has run a posted update
                invitorInfoCell.contentView.visible = View.GONE
                // The spacer is added before the invitor cell, so it sits directly above it. Its
                // configure block is what posts the update that shows the invitor.
                listItem5List.add(FsSpaceCellData(dpToPx(20))
                    .also {
                    it.contentView.configure() {
                        post {
                            ptr.get()?.contentView?.update() {
                                ptr.get()?.contentView?.visible = View.VISIBLE
                            }
                        }
                    }
                })
                listItem5List.add(invitorInfoCell)
            }
        } catch (e: Throwable) {
            // Any throwable from a builder is logged, and the cells added so far are still
            // returned. A failure therefore cuts the list short at that builder instead of
            // emptying it.
            Logger7.error(TAG, "getContactDetailCellDataList err", e.message)
        }
        return listItem5List
    }

    override fun onFinished() {
        super.onFinished()
        // Set a cancelled result on the hosting activity
        fragmentStyle.topBarData.update {
            (context as? Activity)?.setResult(Activity.RESULT_CANCELED)
        }
    }

    /**
     * Runs the base extras first, then sets a button labelled with top_bar_button_text. Nothing is
     * set when topBar is null.
     */
    override fun onTopBarExtra(topBar: TopBarView?) {
        super.onTopBarExtra(topBar)
        topBar?.setButton(
            2,
            0,
            WwUtil.getString(StringRes13.top_bar_button_text)
        )
    }
}
