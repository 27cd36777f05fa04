/*
 * Builds the contact detail screen for an external contact reached from a group app, and adjusts
 * its top bar and visible options. buildCellDataList puts the cells together in a fixed order: a
 * profile card, then remark and detail cells that depend on dataState flags, then record and
 * resource cells, an optional friend-check footer, and an invitor block or spacer at the end.
 * applySceneFilter changes dataSource flags after the base filter runs, so its choices win over
 * the base ones. isExternalCorpUser adds the current user to the base class's test.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.view.View
import com.tencent.wework.common.list.datalist.celldata.FsSpaceCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderAddResource
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderBriefProfileCardForLocal
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderInvitorInfo
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import com.tencent.wework.login.api.UserInfo
import java.lang.ref.WeakReference
import unnamed.BaseItemData
import unnamed.CellWrapper
import unnamed.CorpEmailCellBuilder
import unnamed.ContactRemarkCellBuilder
import unnamed.ContactRecordTimeCellBuilder
import unnamed.CustomCellBuilder
import unnamed.CustomerTagCellBuilder
import unnamed.DepartmentCellBuilder
import unnamed.EmailCellBuilder
import unnamed.ExternalInfoCellBuilder
import unnamed.FriendCheckFooterView
import unnamed.ILinkFeedsCellBuilder
import unnamed.MobileCellBuilder
import unnamed.MomentsCellBuilder
import unnamed.PhoneCellBuilder
import unnamed.RealNameCellBuilder
import unnamed.StringRes6
import unnamed.SuperiorCellBuilder
import unnamed.CorpManager
import unnamed.ConversationManager
import com.tencent.wework.msg.model.ConversationEngine
import unnamed.Logger6
import unnamed.ViewConfigData
import unnamed.configure
import unnamed.setNoDivider
import unnamed.update

class GroupAppExternalContactDetailViewModelV1 : ContactDetailBaseViewModel()  {

    /**
     * Tag for the error log written when building the cell list fails.
     */
    val logTag: String = "GroupAppExternalContactDetailViewModelV1"


    /**
     * True when the base test passes, or when ConversationManager reports this user as self; a
     * null info falls back to false for the self check.
     */
    override fun isExternalCorpUser(info: UserInfo?): Boolean {
        return super.isExternalCorpUser(info)
                || info?.let { ConversationManager.get().isSelf(it.user) } ?: false

    }

    /**
     * The whole build sits inside one try, so an exception stops it partway and returns only the
     * cells added so far.
     */
    override fun buildCellDataList(): List<CellWrapper> {
        val cellDataList = mutableListOf<CellWrapper>()
        try {
                // The brief profile card is always the first cell; null cells from every builder
                // are dropped with filterNotNull.
                cellDataList += CellBuilderBriefProfileCardForLocal(this, dataState).buildCell(ContactDetailCellBuilderParams(0)).filterNotNull()
                // A null deptId is passed as 0L.
                dataState?.clearSearchKeyword(setDeptIdForInfo(dataState?.userInfo, dataState?.deptId ?: 0L))
                val contact = dataState?.userInfo?.user
                // Special remote users get no remark cells.
                val isSpecialRemoteUser = isSpecialRemoteUser(contact)
                dataState?.clearSearchKeyword(setDeptIdForInfo(dataState?.userInfo, dataState?.deptId ?: 0L))
                //联系人备注（名等）
                if (!isSpecialRemoteUser) {
                    cellDataList += ContactRemarkCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                }
                // The block runs only when isContactDisabled() returns true; a null dataState
                // skips it.
                if (dataState?.isContactDisabled() == true) {
                    //客户标签
                    cellDataList += CustomerTagCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                    //朋友圈
                    cellDataList += MomentsCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                    cellDataList += ILinkFeedsCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                    //实名
                    cellDataList += RealNameCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                    //手机
                    cellDataList += MobileCellBuilder(this, dataState).buildCell(ContactDetailCellBuilderParams(0)).filterNotNull()
                    //电话
                    cellDataList += PhoneCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                    //邮箱
                    cellDataList += EmailCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                    //公司邮箱
                    cellDataList += CorpEmailCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                    //自定义字段
                    cellDataList += CustomCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                    //对接人/上级
                    cellDataList += SuperiorCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                    //扩展信息
                    cellDataList += ExternalInfoCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                    //部门
                    cellDataList += DepartmentCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
                }

            //联系记录
            cellDataList += ContactRecordTimeCellBuilder(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()

            //添加资源
            cellDataList += CellBuilderAddResource(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()

            // The || check short-circuits, so userInfo is read only when the conversation item is
            // not visible. A null userInfo then throws here, and the catch drops this footer and
            // the invitor cells. A missing conversationId is looked up as 0L.
            if (ConversationEngine.get().getConversationItem(dataState?.mParams?.conversationId ?: 0L).isVisible || CorpManager.get().isFriend(userInfo!!.user)) {
                cellDataList += FriendCheckFooterView(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).filterNotNull()
            }

            //最后获取邀请人信息
            val celldataListInvitorInfoTemp = CellBuilderInvitorInfo(this, dataState).buildCells(ContactDetailCellBuilderParams(0)).firstOrNull()
            // The invitor cell starts hidden and is shown again from a block posted by the
            // spacer's view. The weak reference lets the posted block skip its work if the cell is
            // gone.
            celldataListInvitorInfoTemp?.let {
                val hostItemDataWR = WeakReference(it)
                // 先隐藏邀请人信息，待占位 View 布局后再显示
                it.contentView.setVisibility(View.GONE)
                // A 20dp gap converted to pixels, which is the same height as the fallback spacer
                // below.
                val space = dpToPx(20)
                val fsCellData = FsSpaceCellData(space)
                fsCellData.contentView.run {
                    configure {
                        post {
                            // post queues this block on the view's UI thread, so the invitor view
                            // is made visible only after the current pass has finished.
                            hostItemDataWR.get()?.contentView?.update {
                                hostItemDataWR.get()?.contentView?.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                }
                // The spacer is added before the invitor cell so that it sits above it.
                cellDataList += fsCellData
                cellDataList += it
            }
            // 无邀请人信息时放一个 20dp 的空白占位
            ?: run {
                // With no invitor cell, a bare 20dp view without a divider keeps the same gap at
                // the end of the list.
                val fsCellData = ViewCellData(ViewConfigData<View>(null, dpToPx(20)))
                fsCellData.setNoDivider()
                cellDataList += fsCellData
            }

        }
        catch(e:Throwable){
            // Only the exception message is logged, and the partial list is still returned.
            Logger6.error(logTag, "getContactDetailCellDataList err", e.message)
        }
        return cellDataList
    }

    override fun onTopBarExtra(topBar: TopBarView?) {
        super.onTopBarExtra(topBar)
        // Runs after the base extras, so this title text replaces whatever the base set in this
        // button slot.
        topBar?.setButton(2, 0, WwUtil.getString(StringRes6.contact_detail_title))
    }


    /**
     * The base filter runs first; the flags set below override its values.
     */
    override fun applySceneFilter(datasource: BaseItemData?) {
        super.applySceneFilter(datasource)
        // 这里放外部联系人对应不同来源的过滤逻辑
        dataState?.run {
            this.userInfo?.let { info ->
                if (info.isCurrentUser) {
                    dataSource.showContactTabProfileOptions = false
                    dataSource.showContactTabUserRealName = false // 实名
                    dataSource.showContactSexCell = false // 性别
                    dataSource.showContactAliasCell = false // 昵称/别名/花名
                    dataSource.showContactOpenedMomentsCell = false // 朋友圈
                    dataSource.showContactMobileCell = false // 手机号
                    dataSource.showContactPhoneCell = false // 座机
                    dataSource.showOperationAddCorpTabs = false
                    dataSource.showContactTabAddBlackList = false // 拉黑
                    dataSource.showContactTabUserName = false // 姓名
                    dataSource.showContactBackgroundMomentCell = true
                    dataSource.sceneType = (ContactDetailBaseViewModel.getSceneTypeFor(info))
                }
                // Star, shield and report options are hidden only when the source conversation
                // exists, is not visible, and the user is not a friend; a null lookup leaves them
                // unchanged.
                val conversationItem = ConversationEngine.get().findConversationItem(fromConversationId)
                if (conversationItem != null && !conversationItem.isVisible && !CorpManager.get().isFriend(info.user)) {
                    dataSource.showContactTabSetStar = false
                    dataSource.showContactTabShielded = false
                    dataSource.showContactTabReportUser = false
                }
            }
        }
    }


}
