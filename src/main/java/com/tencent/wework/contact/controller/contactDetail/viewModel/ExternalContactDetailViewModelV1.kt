/*
 * Builds and tunes the detail page for an external contact. buildCellDataList assembles rows in a
 * fixed order from cell builders, each given this view model and the shared dataState, and ends
 * with either an invitor row behind a spacer or a plain spacer. Several overrides give the
 * signed-in user's own page a separate path: it counts as an external corp user and gets its own
 * top bar button, a narrowed scene filter, a privacy-gated position and its own list text. Other
 * overrides decide the more button, hide the calendar and start timeline loading and ilink login
 * after disposal.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.text.TextUtils
import android.view.View
import com.tencent.wework.common.list.datalist.celldata.FsSpaceCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderAddResource
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderCustomRecordTime
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderFooterView
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderInvitorInfo
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.logic.ContactService
import java.lang.ref.WeakReference
import unnamed.BaseItemData
import unnamed.CellWrapper
import unnamed.ContactDetailCellBuilder
import unnamed.ConversationManager
import unnamed.CorpEmailCellBuilder
import unnamed.CustomCellBuilder
import unnamed.CustomerTagCellBuilder
import unnamed.DepartmentCellBuilder
import unnamed.EmailCellBuilder
import unnamed.EnterpriseMgrProvider
import unnamed.ExternalContactHandler
import unnamed.ExternalInfoCellBuilder
import unnamed.ILinkFeedsCellBuilder
import unnamed.LocalBriefProfileCard
import unnamed.Logger
import unnamed.MobileCellBuilder
import unnamed.MomentsCellBuilder
import unnamed.PhoneCellBuilder
import unnamed.RealNameCellBuilder
import unnamed.StringRes
import unnamed.StringUtil
import unnamed.StringUtils
import unnamed.SuperiorCellBuilder
import unnamed.ViewConfigData
import unnamed.configure
import unnamed.setNoDivider
import unnamed.update

/**
 * 外部联系人
 */
open class ExternalContactDetailViewModelV1 : ContactDetailBaseViewModel(), ExternalContactHandler {

    private val TAG = "ExternalContactDetailViewModelV1";

    override fun isExternalCorpUser(info: UserInfo?) = (super.isExternalCorpUser(info)) || (info != null && ConversationManager.getInstance().isSelf(info.user))

    /**
     * Any throw while building is caught and logged with its message only, and the rows added
     * before it are still returned, so the list can come back partial rather than empty.
     */
    override fun buildCellDataList(): MutableList<CellWrapper> {
        val items = mutableListOf<CellWrapper>()

        try {
            // The brief profile card is always first; each builder's null cells are dropped before
            // adding.
            items.addAll(LocalBriefProfileCard(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())

            // The position text from setDeptIdForInfo goes to clearSearchKeyword. With no
            // dataState the safe call skips everything, setDeptIdForInfo included.
            dataState?.clearSearchKeyword(setDeptIdForInfo(dataState?.userInfo, dataState?.deptId ?: 0L))
            // Special remote users get no general detail rows.
            if (!isSpecialRemoteUser(dataState?.userInfo?.user)) {
                items.addAll(ContactDetailCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
            }
            // This block of tags, moments, feeds and contact fields is added only when
            // isContactDisabled() returns true; a null dataState skips it. The call order here is
            // the order of the returned list.
            if (dataState?.isContactDisabled() == true) {
                items.addAll(CustomerTagCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                items.addAll(MomentsCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                items.addAll(
                    ILinkFeedsCellBuilder(
                        this,
                        dataState
                    ).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                )
                // 实名
                items.addAll(RealNameCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                // 手机
                items.addAll(MobileCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                // 座机
                items.addAll(PhoneCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                // 个人邮箱
                items.addAll(EmailCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                // 企业邮箱
                items.addAll(CorpEmailCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                items.addAll(CustomCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                // 直属上级
                items.addAll(SuperiorCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                items.addAll(ExternalInfoCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                // 部门信息
                items.addAll(DepartmentCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
            }
            items.addAll(CellBuilderCustomRecordTime(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
            items.addAll(CellBuilderAddResource(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
            items.addAll(CellBuilderFooterView(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())

            // Only the first cell from the invitor builder is used.
            val invitorCell = CellBuilderInvitorInfo(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).firstOrNull()
            if (invitorCell != null) {
                // 先隐藏邀请人信息，等占位视图 post 后再显示
                val reference = WeakReference(invitorCell);
                invitorCell.contentView.visible = View.GONE
                // The 20 dp spacer goes in just before the invitor row, and its post is what makes
                // that row visible again.
                val headLayoutSpace = FsSpaceCellData(20.dpToPx())
                headLayoutSpace.contentView.configure {
                    post {
                        val invitor = reference.get();
                        if (invitor != null) {
                            invitor.contentView?.let {
                                it.update {
                                    val cell = reference.get();
                                    cell?.contentView?.visible = View.VISIBLE
                                }
                            }
                        }
                    }
                }
                items.add(headLayoutSpace)
                items.add(invitorCell);
            } else {
                // With no invitor, a 20 dp view cell without a divider ends the list instead.
                ViewCellData(ViewConfigData(width = 20.dpToPx())).apply {
                    setNoDivider(this)
                    items.add(this);
                }
            }
        } catch (e: Throwable) {
            Logger.error(TAG, "getContactDetailCellDataList err", e.message);
        }

        return items;
    }

    override fun onTopBarExtra(view: TopBarView?) {
        super.onTopBarExtra(view)
        if (userInfo != null && ConversationManager.getInstance()
                .isSelf(userInfo!!.userId)
        ) {
            // Only the signed-in user's own page gets this button, after the base top bar setup.
            view?.setButton(2, 0, WwUtil.getString(StringRes.selfTopBarButtonText))
        }
    }


    override fun getDefaultName(): String? {
        return getDisplayName(dataState?.userInfo)
    }

    /**
     * Base disposal runs first, then the timeline load, then the ilink login.
     */
    override fun onViewDisposed() {
        super.onViewDisposed()
        loadWxTimeline()
        startIlinkLogin()
    }

    /**
     * Runs after the base filter, so for the signed-in user these flags replace what the base set.
     * Mobile and mail follow the privacy helper and are off when it is missing; the other listed
     * fields are off, self info is on, and the alias comes from getUserAliasFor. A missing
     * dataState or userInfo leaves the base result untouched.
     */
    override fun applySceneFilter(config: BaseItemData?) {
        super.applySceneFilter(config)

        dataState?.let {
            val info = it.userInfo ?: return
            val sf: BaseItemData = it.dataSource
            if (info.isCurrentUser()) {
                sf.showMobile = it.privacySettingHelper?.isMobilePhoneAvailable() == true
                sf.showPhone = false
                sf.showMail = it.privacySettingHelper?.isMailAvailable() == true
                sf.showCorpMail = false
                sf.showPosition = false
                sf.showDepartment = false
                sf.showSuperior = false
                sf.showSendMessage = false
                sf.showCustomInfo = false
                sf.showSelfInfo = true

                sf.userAlias = ContactDetailBaseViewModel.getUserAliasFor(info)
            }
        }
    }

    /**
     * In a Tencent enterprise and for the signed-in user, a non-empty headUrlIgnoreRTX is
     * returned; otherwise the base alias is used.
     */
    override fun getUserAlias(mUserInfo: UserInfo): String? {
        if (EnterpriseMgrProvider.get().isTencent && mUserInfo.isCurrentUser()) {
            mUserInfo.user?.let {
                if (!TextUtils.isEmpty(it.headUrlIgnoreRTX)) {
                    return it.headUrlIgnoreRTX
                }
            }
        }
        return super.getUserAlias(mUserInfo)
    }


    /**
     * For the signed-in user, the position is returned only when the user exists, lacks attribute
     * 2097152 and applyFlag(false) returns true; any other self case, including a missing helper,
     * gives an empty string. For anyone else it is externPosition, or empty for null info.
     */
    override fun setDeptIdForInfo(info: UserInfo?, deptId: Long): String {
        var ret: String = "";
        if (info != null && ConversationManager.getInstance().isSelf(info.user)) {
            if (info.user != null && !info.user.hasAttr(2097152)) {
                var isExsit = false;
                dataState?.let {
                    isExsit = it.privacySettingHelper?.applyFlag(false) == true
                }
                ret = if (isExsit) info.externPosition else "";
            }
        } else {
            ret = if (info == null) "" else info.externPosition;
        }
        return StringUtil.toString(ret);
    }

    /**
     * On the signed-in user's own page, a usable non-blank nickname on the passed info yields the
     * formatted real name of this view model's own userInfo; otherwise the passed info's raw real
     * name, or empty, is returned.
     */
    override fun getListAdapterText(userInfo: UserInfo?, addSelectCounterInfo: Boolean, listAdapterTextFormat: Int, isBasicNameFirst: Boolean): String {
        return if (ConversationManager.getInstance().isSelf(getUserId2()) && this.userInfo != null) {
            if (userInfo != null && userInfo.user != null && userInfo.user!!.isNickAvailable && !userInfo.user!!.isNickNameBlank) {
                StringUtils.formatName(this.userInfo!!.user.realName)
            } else {
                userInfo?.user?.realName ?: ""
            }
        } else {
            super.getListAdapterText(userInfo, addSelectCounterInfo, listAdapterTextFormat, isBasicNameFirst)
        }
    }

    /**
     * The first match wins: a true base result; then a contact already added for SaaS, with
     * remoteId 0 when missing, gives false; then either params flag gives true. For example, base
     * false, not added and the white list flag set gives true.
     */
    override fun canShowMoreButton(): Boolean {
        return if (super.canShowMoreButton()) {
            true
        } else if (ContactService.getService()
                .IsContactAddedForSaas(userInfo?.user?.remoteId ?: 0L)
        ) {
            false
        } else if (dataState?.mParams?.isNeedToDisplayBanJoinCustomerGroup == true) {
            true
        } else if (dataState?.mParams?.isNeedToDisplayWhiteListSwitch == true) {
            true
        } else {
            false
        }
    }

    /**
     * The calendar entry never shows on this page.
     */
    override fun canShowCalendar(): Boolean {
        return false
    }
}
