/*
 * Builds the contact detail page for an external group contact and adjusts how names and contact
 * codes are reported for it. buildCellDataList reads the shared dataState, writes the department
 * id back into its user info, then asks a fixed sequence of cell builders, each given this view
 * model and dataState, for cells that it appends in page order. The name overrides substitute
 * values when the shown user is the current account. The attribute overrides remap codes for
 * Weixin xid users, and canShowMoreButton widens the parent's rule.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.text.TextUtils
import android.view.View
import com.tencent.wework.common.list.datalist.celldata.FsSpaceCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderAddResource
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderCustomRecordTime
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderFooterView
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderInvitorInfo
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.model.BaseUser
import java.lang.ref.WeakReference
import unnamed.CellItem
import unnamed.ContactDetailEventListener
import unnamed.ConversationManager
import unnamed.CorpEmailCellBuilder
import unnamed.CustomCellBuilder
import unnamed.CustomerTagCellBuilder
import unnamed.ContactDetailCellBuilder
import unnamed.DepartmentCellBuilder
import unnamed.EmailCellBuilder
import unnamed.ExternalInfoCellBuilder
import unnamed.ILinkFeedsCellBuilder
import unnamed.Logger
import unnamed.LocalBriefProfileCard
import unnamed.MobileCellBuilder
import unnamed.MomentsCellBuilder
import unnamed.PhoneCellBuilder
import unnamed.RealNameCellBuilder
import unnamed.StringUtils
import unnamed.SuperiorCellBuilder
import unnamed.ViewConfigData
import unnamed.setNoDivider
import unnamed.configure
import unnamed.update

/**
 * Passes itself to every cell builder as their owner, alongside the inherited dataState.
 */
open class ExternalGroupContactDetailViewModelV0 : ExternalContactDetailViewModelV1(), ContactDetailEventListener {
    /**
     * Used only as the tag for the error log in buildCellDataList.
     */
    val logTag: String = "ExternalGroupContactDetailViewModel"

    /**
     * Order is header, basic info, the detail block, record time, add resource, footer, then
     * either the invitor cell or a trailing blank. Any Throwable is logged and the cells appended
     * so far are returned, so a failing builder truncates the page there rather than emptying it.
     */
    override fun buildCellDataList(): MutableList<CellItem> {
        val cellDataList = mutableListOf<CellItem>()
        try {
            //头部Cell
            cellDataList.addAll(LocalBriefProfileCard(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())

            //基本信息Cell
            val isSpecialRemoteUser = isSpecialRemoteUser(dataState?.userInfo?.user)
            // Runs before the basic-info builder so that builder sees the department id; a null
            // deptId becomes 0L. This write happens even for special remote users whose basic-info
            // cells are skipped.
            dataState?.setUserInfo(setDeptIdForInfo(dataState?.userInfo, dataState?.deptId ?: 0L))
            if (!isSpecialRemoteUser) {
                cellDataList.addAll(ContactDetailCellBuilder(this, dataState).buildCellList(ContactDetailCellBuilderParams(0)).filterNotNull())
            }

            // A null dataState or a false result skips the whole block, leaving only the header,
            // basic info and the trailing cells.
            if (dataState?.isContactDisabled() == true) {
                //CRM 客户标签
                cellDataList.addAll(CustomerTagCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                //企业同事shared Moments
                cellDataList.addAll(MomentsCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                //ILinkFeedsCellBuilder
                cellDataList.addAll(ILinkFeedsCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                //真实姓名
                cellDataList.addAll(RealNameCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                //手机号
                cellDataList.addAll(MobileCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                //座机
                cellDataList.addAll(PhoneCellBuilder(this, dataState).buildPhoneCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                // 个人邮箱
                cellDataList.addAll(EmailCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                //外企邮箱
                cellDataList.addAll(CorpEmailCellBuilder(this, dataState).buildCorpEmailCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                //自定义字段
                cellDataList.addAll(CustomCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
                //企业上级
                cellDataList.addAll(SuperiorCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())

                //ExternalInfoCellBuilder
                cellDataList.addAll(ExternalInfoCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())

                //DepartmentCellBuilder
                cellDataList.addAll(DepartmentCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())
            }

            //我的企业自定义添加时间的cell
            cellDataList.addAll(CellBuilderCustomRecordTime(this, dataState).buildCell(ContactDetailCellBuilderParams(0)).filterNotNull())
            //添加资源
            cellDataList.addAll(CellBuilderAddResource(this, dataState).buildCell(ContactDetailCellBuilderParams(0)).filterNotNull())

            //CellBuilderFooterView
            cellDataList.addAll(CellBuilderFooterView(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull())

            //designer invitor cell
            val invitedCellItem = CellBuilderInvitorInfo(this, dataState).buildCell(ContactDetailCellBuilderParams(0)).firstOrNull()
            // Only the first invitor cell is used; any further cells from the builder are dropped.
            invitedCellItem?.also {
                // The posted callback holds only a weak reference, so it does not keep the cell
                // alive; if the cell is collected first, the callback does nothing.
                val ref = WeakReference(it)
                // 先隐藏，等留白cell的View post之后再显示
                it.contentView.visible = View.GONE
                // A 20dp spacer is inserted just above the invitor cell. Its view's post callback
                // is what makes the invitor cell visible again, so the invitor appears only after
                // the spacer's view has been posted.
                val postDelayData = FsSpaceCellData(dpToPx(20)).also { fsSpaceCellData ->
                    fsSpaceCellData.contentView.configure {
                        post {
                            // Both lookups go through ref.get() null-safely, so a cell cleared
                            // between the calls is simply not updated.
                            ref.get()?.contentView?.update {
                                ref.get()?.contentView?.visible = View.VISIBLE
                            }
                        }
                    }
                }
                cellDataList.add(postDelayData)
                cellDataList.add(it)
            } ?: {
                //没有邀请人时补一个底部留白
                    val cellData = ViewCellData(ViewConfigData(height = dpToPx(20)))
                    cellData.setNoDivider()
                    cellDataList.add(cellData)
                    Unit
            }()
        } catch (err: Throwable) {
            // Only the exception message is logged, not the stack trace.
            Logger.error(logTag, "getContactDetailCellDataList err", err.message)
        }
        return cellDataList
    }

    /**
     * For the current user with non-null info: a null user gives the real name, an available nick
     * gives englishName, otherwise the real name. Everyone else gets "". An empty result falls
     * back to the parent's name, and either value is normalized. Example: self with a nick but an
     * empty englishName falls back to super.
     */
    override fun getDisplayName(info: com.tencent.wework.login.api.UserInfo?): String? {
        val simpleName = if (ConversationManager.getInstance().isSelf(userId) && info != null) {
            info.user.let {
                when {
                    it == null -> info.userRealName
                    it.isNickAvailable -> it.englishName
                    else -> info.userRealName
                }
            }
        } else {
            ""
        }
        return StringUtils.normalize(simpleName.takeUnless { TextUtils.isEmpty(it) } ?: super.getDisplayName(info))
    }

    /**
     * On the self path isRemark, getSubjectId and useShortName are ignored.
     */
    override fun getListAdapterText(info: com.tencent.wework.login.api.UserInfo?, isRemark: Boolean, getSubjectId: Int, useShortName: Boolean): String {
        // For oneself, the real name is always shown. It is passed through formatName only
        // when the nick is available and not blank.
        if (ConversationManager.getInstance().isSelf(userId) && info != null) {
            return info.user.let {
                when {
                    it.isNickAvailable -> {
                        when {
                            !it.isNickNameBlank -> StringUtils.formatName(info.user.realName)
                            else -> info.user.realName
                        }
                    }
                    else -> info.user.realName
                }
            }
        }
        // Other users, and the current user with null info, get the parent's text with all
        // arguments unchanged.
        return super.getListAdapterText(info, isRemark, getSubjectId, useShortName)
    }

    /**
     * Routed through the same mapping as getFriendTypeCode so both codes agree for Weixin xid
     * users.
     */
    override fun getAttribute(): Int {
        return transformForWeixinUser(super.getAttribute())
    }

    override fun getFriendTypeCode(): Int {
        return transformForWeixinUser(super.getFriendTypeCode())
    }

    /**
     * Only ids recognised by BaseUser.isWeixinXidUser are passed through normalizeSource; every
     * other value is returned unchanged.
     */
    fun transformForWeixinUser(attr: Int): Int {
        return if (BaseUser.isWeixinXidUser(userId)) {
            ExternalWechatContactTransformContactAttributeDetailViewModelV0.normalizeSource(attr)
        } else {
            attr
        }
    }

    /**
     * True if the parent allows it, or if the contact is not yet added (checked by remote id) and
     * either the ban-join-customer-group or the whitelist-switch param is true. Because of
     * short-circuiting, userInfo is dereferenced only when the parent returns false.
     */
    override fun canShowMoreButton(): Boolean {
        return super.canShowMoreButton() || (!ContactService.getService().IsContactAdded(userInfo!!.user.remoteId) && (dataState?.mParams?.isNeedToDisplayBanJoinCustomerGroup == true || dataState?.mParams?.isNeedToDisplayWhiteListSwitch == true))
    }
}
