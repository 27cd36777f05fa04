/*
 * Drives a list page for up- and downstream chains. It picks the current chain department, derives
 * a page type from the user's role, and builds the cells for that type. Each time a response
 * arrives, convertResponse runs selectCurrentChain and then buildCellList, and buildCellList calls
 * updatePageType first. The order matters because every later builder reads currentDepartment and
 * pageType. The shared fields are departmentList, chainInfoList, currentDepartment, pageType,
 * pendingChainId and cachedChainId. They are changed by join callbacks, bus events and activity
 * results, and read on the next build. The nested objects and classes are cell factories, top-bar
 * handlers and callbacks that route clicks and async results back into the model.
 */
package com.tencent.wework.customerservice.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.tencent.wecomponent.MK
import com.tencent.wework.common.list.datalist.SingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.ButtonCellData
import com.tencent.wework.common.list.datalist.celldata.ImgPhotoTextImgCellData
import com.tencent.wework.common.list.datalist.celldata.ImgTextCellData
import com.tencent.wework.common.list.datalist.celldata.MultiTextCellData
import com.tencent.wework.common.list.datalist.celldata.PhotoCellData
import com.tencent.wework.common.list.datalist.celldata.PhotoTextCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.list.datalist.data.AdapterUpdateMode
import com.tencent.wework.common.list.datalist.data.setCellMargin
import com.tencent.wework.common.list.datalist.data.setDecoration
import com.tencent.wework.common.list.datalist.data.getSubTitle
import com.tencent.wework.common.list.datalist.data.getViewData
import com.tencent.wework.common.list.datalist.data.setBackground
import com.tencent.wework.common.list.datalist.data.setDivider
import com.tencent.wework.common.list.datalist.data.setDividerType
import com.tencent.wework.common.list.datalist.data.setHeight
import com.tencent.wework.common.list.datalist.data.setMargin
import com.tencent.wework.common.list.datalist.data.setOnViewBind
import com.tencent.wework.common.list.datalist.data.setPadding
import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes as colorOf
import com.tencent.wework.common.utils.dpToPx as dp2px
import com.tencent.wework.common.utils.getStringRes as stringOf
import com.tencent.wework.contact.api.IContact
import com.tencent.wework.customerservice.cell.B2BChatStatSummaryDataCell
import com.tencent.wework.customerservice.repos.UpDownStreamManagementMainListRepository
import com.tencent.wework.customerservice.views.UpDownStreamMainDataCell
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.callback.ICommonPbParsedDataLongCallback
import com.tencent.wework.foundation.logic.B2BService
import com.tencent.wework.foundation.logic.CorpGroupService
import com.tencent.wework.foundation.model.pb.B2BCgi
import com.tencent.wework.foundation.observer.IGroupCorpServiceObserverObserver
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.model.Department
import unnamed.AppLog
import unnamed.ButtonData
import unnamed.CellDecoration
import unnamed.CellRippleHelper
import unnamed.CellStyleHelper
import unnamed.CompositeDecoration
import unnamed.ConfigFactory
import unnamed.DialogUtil
import unnamed.DividerData
import unnamed.ICellData
import unnamed.ITPFEventListener
import unnamed.ImageData
import unnamed.JsWebService
import unnamed.ListRepository
import unnamed.MainCellModel
import unnamed.MainListRequest
import unnamed.MainListResult
import unnamed.PhotoData
import unnamed.R
import unnamed.SpaceDecoration
import unnamed.StringUtil
import unnamed.TextData
import unnamed.TextDataHelper
import unnamed.ThreadUtil
import unnamed.ToastUtil
import unnamed.ViewData
import unnamed.ViewUtil
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.b2b.contronller.UpDownStreamChatStatDataAnalysisActivity
import com.tencent.wework.customerservice.b2b.contronller.UpDownStreamChatStatDataAnalysisActivity.Companion.AnalysisPageParams
import com.tencent.wework.customerservice.viewmodel.UpDownStreamSettingViewModel
import com.tencent.wework.foundation.callback.ICommonCallback2
import unnamed.ChatStatSummaryItem
import unnamed.ContactNavigator
import unnamed.DrawableRes7
import unnamed.CellWrapper
import unnamed.Logger3
import unnamed.StringRes8
import unnamed.TextViewConfig
import unnamed.ToastUtil2
import unnamed.TopBarBackHandler
import unnamed.update
import unnamed.setText

/**
 * Listens to bus events and to chain cells: toMainItem sets each StreamItem's listener to this
 * model, so item and join clicks on joinable chains arrive in onItemClick and onJoinClick.
 */
class UpDownStreamManagementMainListViewModel: SingleListViewModel<MainListRequest, MainListResult>(), ITPFEventListener,
    UpDownStreamMainDataCell.StreamActionListener {

    init {
        setAutoRefresh(false)
        // NOTIFY mode makes the adapter apply list changes by notification; with auto refresh off,
        // loading waits for onViewReady.
        updateMode = AdapterUpdateMode.NOTIFY
    }

    /**
     * True from the JoinChain request until the delayed runnable in onJoinSuccess runs, or until
     * the request fails. While it is true, root-list change callbacks from the observer do not
     * refresh the page.
     */
    var isJoining: Boolean = false
    /**
     * Chain metadata (id, name, corp count, admins, join permission) searched by chain id. When it
     * is null, isValidChain accepts any department.
     */
    var chainInfoList: List<B2BCgi.SimpleChainInfo>? = null
    /**
     * 0 means no cached chain; it is filled in onViewReady.
     */
    var cachedChainId: Long = 0
    /**
     * Departments that stand for chains; each is linked to its chain through info.extras.groupId,
     * which findDepartment and getChainId read. sortChains replaces this list with a reordered
     * copy.
     */
    var departmentList: List<Department>? = null
    /**
     * The selected chain department, kept across builds by selectCurrentChain and saved by chain
     * id in onDestroy.
     */
    var currentDepartment: Department? = null
    /**
     * Shown as-is in the group tab of packMainTabList; the value comes from the last assignment
     * before the build.
     */
    var tabCount: Int = 0
    /**
     * Holds the synchronous user count from the last build; -1 means the count isn't known yet and
     * is shown as 0.
     */
    var userCount: Int = 0

    // 刷新一次生效
    var pendingChainId: Long = 0
    /**
     * Set by updatePageType: 1 joinable list, 3 enterprise admin, 4 chain admin, 2 other chain
     * member, 5 no departments. It keys the report names, the settings cell and the share options.
     */
    var pageType: Int = 2
    /**
     * Registered in onViewReady and unregistered in onDestroy; onTPFEvent compares by index 0 and
     * 1.
     */
    val eventTopics: Array<String> = arrayOf("event_topic_create_success", "event_topic_join_success")
    /**
     * Registered in onViewReady and removed in onDestroy. Of its three callbacks, only the
     * root-list change does more than log.
     */
    val groupCorpServiceObserver: IGroupCorpServiceObserverObserver = object : IGroupCorpServiceObserverObserver {
        override fun OnCorpGroupChainListFinish() {
            AppLog.info("UpDownStreamManagementMainListViewModel", "mGroupCorpServiceObserver --> OnCorpGroupChainListFinish()")
        }

        override fun OnCorpGroupRootListChanged() {
            AppLog.info("UpDownStreamManagementMainListViewModel", "mGroupCorpServiceObserver --> OnCorpGroupRootListChanged()")
            // During a join the refresh is left to onJoinSuccess, which first sets pendingChainId
            // so the joined chain gets selected.
            if (!isJoining) {
                refreshData()
            }
        }

        override fun OnOneCutInSyncCorpFinish(corpId: Long) {
            AppLog.info("UpDownStreamManagementMainListViewModel", "mGroupCorpServiceObserver --> OnOneCutInSyncCorpFinish()", corpId)
        }
    }

    companion object {
        init {
            HashMap<Any, Any>()
        }

        /** The page type the analysis page opens in; a card without its list page gets the default 2. */
        @JvmStatic
        fun getPageType(viewModel: UpDownStreamManagementMainListViewModel?): Int {
            return viewModel?.pageType ?: 2
        }
    }

    //---------------------- Inherited by parent -----------------------
    override fun createRepository(): ListRepository<MainListRequest, MainListResult> {
        // The repository gets viewModelScope, so its coroutines are cancelled when the view model
        // is cleared.
        return UpDownStreamManagementMainListRepository(viewModelScope)
    }

    override fun createRequest(bundle: Bundle?): MainListRequest {
        return MainListRequest(false)
    }

    /**
     * The banner goes below the list only when isStreamBanned reports true; otherwise the bottom
     * area gets an empty list.
     */
    override fun bottomViewData(): List<ICellData> {
        val dataList = ArrayList<ICellData>()
        if (isStreamBanned()) {
            dataList.add(buildBannedBannerCell())
        }
        return dataList
    }

    /**
     * The result's contents are not read; cells come from the model's own fields.
     * selectCurrentChain must run before buildCellList because the page type and the admin checks
     * depend on currentDepartment.
     */
    override fun convertResponse(data: MainListResult): List<ICellData> {
        val cellList = ArrayList<ICellData>()
        selectCurrentChain()
        buildCellList(cellList)
        return cellList
    }

    /**
     * The chain id is matched against departments' groupId. A click on a chain with no matching
     * department, as with joinable chains the user isn't in, does nothing here.
     */
    override fun onItemClick(view: View, chainId: Long) {
        val department = findDepartment(chainId)
        if (department != null) {
            onChainClick(view.context as? Activity, department)
        }
    }

    /**
     * Reports the join click, marks the model as joining, and sends JoinChain for the clicked
     * chain id. On an error code, isJoining is reset in this callback; on success, onJoinSuccess
     * resets it after its delay.
     */
    override fun onJoinClick(view: View, chainId: Long) {
        SS.report(79506168, "non_admin_allchain_list_join", 1)
        isJoining = true
        val req = B2BCgi.JoinChainReq()
        req.chainid = chainId
        B2BService.getService().JoinChain(req, object : ICommonPbParsedDataLongCallback<B2BCgi.JoinChainRsp> {
            override fun onResult(errorCode: Long, errorMsg: String?, rsp: B2BCgi.JoinChainRsp?) {
                AppLog.info("UpDownStreamManagementMainListViewModel", "JoinChain error code = $errorCode, errorMsg = ${errorMsg ?: ""}")
                if (errorCode == 0L) {
                    // Success is handled only when the response carries attr; its rootpartyid is
                    // passed on to onJoinSuccess.
                    rsp?.attr?.let {
                        onJoinSuccess(view, chainId, it.rootpartyid)
                    }
                } else if (!errorMsg.isNullOrEmpty()) {
                    // An error with an empty or null message shows no alert.
                    DialogUtil.showAlert(view.context, errorMsg, null, WwUtil.getString(R.string.b2b_dialog_confirm), null)
                }
                if (errorCode != 0L) {
                    isJoining = false
                }
            }
        })
    }

    /**
     * Request 1 always refreshes. Request 2, the create-chain page started by createChain and
     * ChainSettingCallback, refreshes only on result codes 10 or 11. Request 5, the share page
     * started from the share cell, updates that cell in place without reloading. Any other request
     * code refreshes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?, activity: Activity) {
        super.onActivityResult(requestCode, resultCode, intent, activity)
        when (requestCode) {
            1 -> refreshData()
            2 -> {
                if (resultCode == 10 || resultCode == 11) {
                    refreshData()
                }
            }
            5 -> {
                if (resultCode == -1) {
                    // A missing intent gives null, which becomes 0 below, so the subtitle falls
                    // back to the hint text.
                    val shareAppNumber = intent?.getIntExtra("sharedAppNumber", 0)
                    AppLog.debug("UpDownStreamManagementMainListViewModel", "shareAppNumber", shareAppNumber)
                    // Looked up by the id given in packAppCells. The cell is absent when app cells
                    // weren't built, that is for users who are neither enterprise admin nor chain
                    // admin.
                    val cell = items.firstOrNull { it.id == "appShareCell" }
                    if (cell != null) {
                        (cell as ImgPhotoTextImgCellData).getSubTitle()?.let { textData ->
                            TextDataHelper.update(textData) {
                                // A count of 3 gives the formatted count string; 0 or less gives
                                // the share hint.
                                updateShareAppText(this, shareAppNumber ?: 0)
                            }
                        }
                    }
                }
            }
            else -> refreshData()
        }
    }

    /**
     * Undoes the registrations made in onViewReady and saves the current chain, so the next
     * opening of the page can restore it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        CorpGroupService.getService().removeObserver(groupCorpServiceObserver)
        WwUtil.getEventCenter().unregister(this, *eventTopics)
        val configFactory = ConfigFactory.getInstance()
        // Saves 0 when no department is selected, and onViewReady treats 0 as no cached chain.
        configFactory.getUserConfig().putLong("b2b_main_page_cached_chain_id", getChainId(currentDepartment))
    }

    /**
     * The chain id from the launch extras wins. If it is 0, the id saved in onDestroy is used
     * instead, and 0 there means none. The cell factories and fragment style are set before
     * super.onViewReady so they are in place before the parent uses them.
     */
    override fun onViewReady() {
        refreshData()
        CorpGroupService.getService().addObserver(groupCorpServiceObserver)
        WwUtil.getEventCenter().register(this, *eventTopics)
        cachedChainId = extras.getLong("extra_chain_id", 0L)
        if (cachedChainId == 0L) {
            val configFactory = ConfigFactory.getInstance()
            cachedChainId = configFactory.getUserConfig().getLong("b2b_main_page_cached_chain_id")
        }
        // Enterprise admins and chain members report separately; a user who is neither reports
        // nothing. isChainMember reads departmentList as it stands at this moment.
        if (isAdmin()) {
            SS.report(79506168, "b2b_app_admin_b2b_list", 1)
        } else if (isChainMember()) {
            SS.report(79506168, "b2b_app_member_b2b_list", 1)
        }
        // Maps each custom cell data class to the factory that builds its view: chain cells to
        // MainDataCellFactory, summary cards to SummaryCellFactory.
        cellTypeMap[UpDownStreamMainCellData::class.java] = MainDataCellFactory
        cellTypeMap[B2BChatStatSummaryDataCell.CellData::class.java] = SummaryCellFactory
        val style = ListFragmentStyle.create()
        val title = WwUtil.getString(R.string.up_down_stream_name)
        val topBar = ListTopBarData.create(title)
        // Adds the settings button and its click routing described in TopBarConfigurator.
        topBar.configTopBar(TopBarConfigurator)
        style.topBarData = topBar
        style.backgroundColor = WwUtil.getColor(R.color.page_bg)
        fragmentStyle = style
        super.onViewReady()
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        // Only the create and join topics matter, and only when they carry a GetChainMetaInfoReq.
        // Its chain id becomes pending and is selected on the next convertResponse.
        if (topic == eventTopics[0] || topic == eventTopics[1]) {
            if (obj is B2BCgi.GetChainMetaInfoReq) {
                pendingChainId = obj.chainid
            }
        }
    }

    //---------------------- own -----------------------

    fun isStreamBanned(): Boolean {
        return true
    }

    /**
     * Reads the enterprise-admin flag of the logged-in account from the account service.
     */
    fun isAdmin(): Boolean {
        val account = MK.service(IAccount::class.java)
        return account.isCurrentUserEnterpriseAdmin
    }

    /**
     * True when any department's groupId is a chain the user administers or belongs to.
     * Departments without info extras are skipped, and a null or empty list gives false.
     */
    fun isChainMember(): Boolean {
        val list = departmentList ?: return false
        if (list.isEmpty()) {
            return false
        }
        for (department in list) {
            val extras = department.info?.extras ?: continue
            if (CorpGroupService.getService().isB2bChainAdmin(extras.groupId)
                || CorpGroupService.getService().isInB2BChain(extras.groupId)) {
                return true
            }
        }
        return false
    }

    /**
     * Priority is pending id, then cached id (only if nothing is selected yet), then the first
     * department; the result is then checked with isValidChain. Example: groupIds [11, 22],
     * pending 0, cached 22 and no prior selection select 22. If chainInfoList then has no chain
     * 22, the list size is 2, so pickDefaultDepartment supplies the replacement. An earlier
     * selection survives later calls unless a pending id replaces it.
     */
    fun selectCurrentChain() {
        if (WwUtil.isEmpty(departmentList)) {
            // With no departments there is nothing to select; updatePageType then gives 5 or 1.
            currentDepartment = null
            return
        }
        val pending = pendingChainId
        if (pending != 0L) {
            currentDepartment = findDepartment(pending)
            // Cleared even when no department matched, so a pending id takes effect at most once.
            pendingChainId = 0L
        }
        val cached = cachedChainId
        if (cached != 0L && currentDepartment == null) {
            currentDepartment = findDepartment(cached)
        }
        if (currentDepartment == null) {
            currentDepartment = departmentList?.getOrNull(0)
        }
        if (!isValidChain(currentDepartment)) {
            // With exactly one department, that department is kept even if the validity check
            // failed.
            currentDepartment = if ((departmentList?.size ?: 0) != 1) pickDefaultDepartment() else departmentList?.getOrNull(0)
        }
    }

    /**
     * Checked in order: joinable list first (1); with departments, enterprise admin (3), else
     * chain admin of the current chain (4), else member (2); no departments gives 5. Example: a
     * non-admin listed in the current chain's adminList gets 4.
     */
    fun updatePageType() {
        if (shouldShowJoinableList()) {
            pageType = 1
        } else if (!WwUtil.isEmpty(departmentList)) {
            pageType = if (isAdmin()) 3 else if (isChainAdmin(currentDepartment)) 4 else 2
        } else {
            pageType = 5
        }
    }

    fun refreshData() {

    }

    /**
     * Returns null for a null or empty list, the only element for a single-element list, and
     * otherwise the first element.
     */
    fun pickDefaultDepartment(): Department? {
        if (WwUtil.isEmpty(departmentList)) {
            return null
        }
        if ((departmentList?.size ?: 0) == 1) {
            return departmentList?.getOrNull(0)
        }
        val department = departmentList?.getOrNull(0)
        departmentList?.let {
            for (item in it) {
            }
        }
        return department
    }

    //---------------------- view builder -----------------------

    fun buildCellList(cellList: MutableList<ICellData>) {
        updatePageType()
        if (shouldShowJoinableList()) {
            packJoinableChainList(cellList)
        } else if (!WwUtil.isEmpty(departmentList)) {
            packChainCells(cellList)
        } else {
            packWelcomeCells(cellList)
        }
        packExtraCells(cellList)
        if (isAdmin() || isChainAdmin(currentDepartment)) {
            packAppCells(cellList)
        }
        packBottomSettingCell(cellList)
        handleBanedStream(cellList)
    }

    /**
     * Header of the joinable-chain page: a large title over a background drawable, then the
     * highlighted intro text. Gravity 8388611 is Gravity.START.
     */
    fun packJoinableHeader(cellList: MutableList<ICellData>) {
        val titleData = TextCellData(
            TextData(
                WwUtil.getString(R.string.b2b_join_title),
                textSize = 22,
                textColor = WwUtil.getColor(R.color.text_primary),
                gravity = 8388611,
                padding = Rect(0, dp2px(32), 0, 0),
                margin = Rect(dp2px(28), dp2px(12), dp2px(12), dp2px(8))
            )
        )
        titleData.getViewData().setBackground(WwUtil.getDrawable(R.drawable.title_bg))
        titleData.setDivider(DividerData(0))
        cellList.add(titleData)
        val introData = TextCellData(
            TextData(
                buildIntroText(),
                textSize = 15,
                textColor = WwUtil.getColor(R.color.text_secondary),
                padding = Rect(0, 0, 0, dp2px(28)),
                margin = Rect(dp2px(28), 0, 0, 0)
            )
        )
        introData.setDivider(DividerData(0))
        // Gives the intro cell 28dp of space on both sides.
        setDecoration(introData, CompositeDecoration(arrayOf<CellDecoration>(SpaceDecoration.horizontal(dp2px(28), dp2px(28)))))
        cellList.add(introData)
    }

    /**
     * Header of the chain page: the current department's name (empty when none), cut to two lines,
     * plus a button that opens the chain switch panel.
     */
    fun packPageTitleCell(cellList: MutableList<ICellData>) {
        val name = currentDepartment?.info?.name ?: ""
        val title = TextData(
            name,
            textSize = 18,
            textColor = WwUtil.getColor(R.color.page_title_text),
            maxLines = 2,
            ellipsize = TextUtils.TruncateAt.END
        )
        val switchButton = TextData(
            buildSwitchText(),
            textSize = 15,
            textColor = WwUtil.getColor(R.color.base_white_080),
            padding = Rect(dp2px(12), dp2px(4), dp2px(12), dp2px(4)),
            background = WwUtil.getDrawable(R.drawable.switch_button_bg),
            onClickListener = View.OnClickListener { view ->
                showSwitchChainPanel(view.context as Activity)
            }
        )
        // The switch button goes in the second middle text slot, beside the chain name.
        val titleData = PhotoTextCellData("PageTitleCell", midText1 = title, midText2 = switchButton)
        titleData.getViewData().setMargin(Rect(0, dp2px(10), 0, dp2px(16)))
        titleData.getViewData().setPadding(Rect(0, 0, 0, 0))
        CellStyleHelper.setBackgroundColor(titleData, WwUtil.getColor(R.color.page_title_bg))
        cellList.add(titleData)
    }

    fun packExtraCells(cellList: MutableList<ICellData>) {
    }

    fun packJoinableFooter(cellList: MutableList<ICellData>) {
    }

    /**
     * The reported count is the size of the whole chain list, not just the joinable chains. The
     * cells come from getJoinableChains, capped at four by buildChainCells.
     */
    fun packJoinableChainList(cellList: MutableList<ICellData>) {
        SS.report(79506168, "non_admin_allchain_list_visit", chainInfoList?.size ?: 0)
        packJoinableHeader(cellList)
        addChainCells(cellList, getJoinableChains())
        packJoinableFooter(cellList)
    }

    /**
     * Shown when there are no departments and no joinable list: an icon, a title, the intro text,
     * an illustration and a create button.
     */
    fun packWelcomeCells(cellList: MutableList<ICellData>) {
        // image
        val innerImageData = PhotoCellData(
            "WelcomePageCell",
            PhotoData(
                drawable = WwUtil.getDrawable(R.drawable.welcome_icon),
                width = dp2px(48),
                height = dp2px(48),
                margin = Rect(dp2px(32), dp2px(28), 0, 0)
            ),
            8388611
        )
        innerImageData.setDivider(DividerData(0))
        setDecoration(innerImageData, CompositeDecoration(arrayOf<CellDecoration>(SpaceDecoration.top(dp2px(12)))))
        cellList.add(innerImageData)
        // title
        val titleData = TextCellData(TextData(
            WwUtil.getString(R.string.b2b_welcome_title),
            textSize = 22,
            textColor = WwUtil.getColor(R.color.text_primary),
            typeface = Typeface.DEFAULT_BOLD,
            margin = Rect(dp2px(20), 0, 0, 0)
        ))
        titleData.setDivider(DividerData(0))
        setDecoration(titleData, SpaceDecoration.empty())
        cellList.add(titleData)
        // content
        val content = TextCellData(
            TextData(
                buildIntroText(),
                textSize = 15,
                textColor = WwUtil.getColor(R.color.text_secondary),
                padding = Rect(dp2px(16), 0, 0, dp2px(32)),
                margin = Rect(dp2px(20), 0, 0, 0)
            )
        )
        content.setDivider(DividerData(0))
        setDecoration(content, SpaceDecoration.empty())
        cellList.add(content)
        // image
        val imageData = PhotoCellData(
            "welcomeIntroCell",
            PhotoData(
                drawable = WwUtil.getDrawable(R.drawable.welcome_intro),
                width = -1,
                height = dp2px(160)
            )
        )
        val margin = DividerData(0)
        // Divider type 6 together with a zero divider is set on the illustration cell only.
        imageData.setDividerType(6)
        imageData.setDivider(margin)
        setDecoration(imageData, SpaceDecoration.empty())
        cellList.add(imageData)
        // button
        val buttonData = ButtonCellData(
            ButtonData(
                WwUtil.getString(R.string.create_up_down_stream),
                margin = Rect(dp2px(40), dp2px(32), dp2px(40), dp2px(32)),
                onClickListener = View.OnClickListener { view ->
                    if (isAdmin()) {
                        SS.report(79506168, "admin_create_chain_click_entry2", 1)
                    }
                    // fromType 3 marks this entry point; createChain sends it as the from_type
                    // extra for admins.
                    createChain(view.context, 3)
                }
            ))
        buttonData.setDivider(DividerData(0))
        setDecoration(buttonData, SpaceDecoration.empty())
        cellList.add(buttonData)
    }

    /**
     * Section for sharing apps, built only for enterprise or chain admins. The subtitle starts as
     * the hint, and an async count of shared apps for the current chain later replaces it through
     * updateShareAppText.
     */
    fun packAppCells(cellList: MutableList<ICellData>) {
        val titleData = TextCellData(TextData(
            WwUtil.getString(R.string.b2b_app_section_title),
            textSize = 14,
            textColor = WwUtil.getColor(R.color.text_primary),
            gravity = 16
        ))
        val divider = DividerData(5)
        titleData.setDividerType(11)
        titleData.setDivider(divider)
        titleData.getViewData().setMargin(Rect(dp2px(16), dp2px(10), dp2px(16), 0))
        titleData.getViewData().setPadding(Rect(0, 0, 0, 0))
        setDecoration(titleData, SpaceDecoration.top(WwUtil.dip2px(8f)))
        cellList.add(titleData)
        val appShare = ImgPhotoTextImgCellData(
            "appShareCell",
            title = TextData(
                WwUtil.getString(R.string.b2b_share_app),
                textSize = 15,
                textColor = WwUtil.getColor(R.color.text_primary),
                padding = Rect(0, 0, 0, 0),
                margin = Rect(dp2px(16), 0, 0, 0)
            ),
            subTitle = TextData(
                "",
                textSize = 14,
                textColor = WwUtil.getColor(R.color.text_secondary)
            ),
            rightImage = ImageData(
                WwUtil.getTintedDrawable(R.drawable.right_arrow, WwUtil.getColor(R.color.arrow_tint))
            ))
        // On the no-departments page there is no chain to count apps for, so the subtitle stays
        // empty and no count is fetched.
        if (pageType == 5) {
            appShare.getSubTitle()?.setText("")
        } else {
            appShare.getSubTitle()?.setText(WwUtil.getString(R.string.b2b_share_app_hint))
            // The count arrives as a number and is converted to Int before formatting.
            IContact.get().getUpDownStreamSharedAppSize(getChainId(currentDepartment)) { _, count ->
                appShare.getSubTitle()?.let { updateShareAppText(it, count.toInt()) }
            }
        }
        appShare.setDivider(DividerData(5))
        setDecoration(appShare, SpaceDecoration.empty())
        CellStyleHelper.setOnClickListener(appShare, View.OnClickListener { view ->
            reportEvent("shareapps_click")
            val activity = view?.context as? Activity
            if (activity != null) {
                val chainId = getChainId(currentDepartment)
                // 0 enterprise admin, 1 admin of the current chain, 2 other user;
                // packBottomSettingCell uses the same mapping.
                val memberType: Int = if (isAdmin()) {
                    0
                } else if (isChainAdmin(currentDepartment)) {
                    1
                } else {
                    2
                }
                // Request code 5 matches the branch in onActivityResult that updates this cell's
                // subtitle from the result. The fourth argument is 2 on the no-departments page,
                // else 0.
                IContact.get().startUpDownStreamShareFragment(activity,
                    chainId,
                    false,
                    if (pageType == 5) 2 else 0,
                    memberType,
                    currentDepartment,
                    5
                )
            }
        })
        cellList.add(appShare)
    }

    fun addChainCells(cellList: MutableList<ICellData>, list: List<B2BCgi.SimpleChainInfo>?) {
        cellList.addAll(buildChainCells(list))
    }

    /**
     * Chain page layout: title with switch button, count tabs, then the invite row.
     */
    fun packChainCells(cellList: MutableList<ICellData>) {
        packPageTitleCell(cellList)
        packMainTabList(cellList)
        packInviteCell(cellList)
    }

    /**
     * Builds up to three count tabs, all with id "enterpriseCellData". The group tab is left out
     * for huge corps. The user count is read synchronously; a result of -1 is shown as 0 and
     * starts an async fetch that writes userCount.
     */
    fun packMainTabList(cellList: MutableList<ICellData>) {
        val tabCells = ArrayList<ICellData>()
        val textColor = WwUtil.getColor(R.color.text_primary)
        // The enterprise tab's count text starts empty.
        val enterpriseCount = TextData("", textSize = 28, textColor = textColor, gravity = 17)
        val enterpriseLabel = TextData(WwUtil.getString(R.string.b2b_tab_enterprise), textSize = 13, textColor = textColor, gravity = 17)
        tabCells.add(MultiTextCellData("enterpriseCellData", enterpriseCount, enterpriseLabel))
        val enterpriseMgr = IEnterpriseMgr.get()
        if (!enterpriseMgr.isHugeCorp) {
            val groupCount = TextData(tabCount.toString(), textSize = 28, textColor = textColor, gravity = 17)
            val groupLabel = TextData(
                WwUtil.getString(R.string.b2b_tab_group),
                textSize = 13,
                textColor = textColor,
                gravity = 17,
                margin = Rect(0, dp2px(2), 0, 0)
            )
            val groupData = MultiTextCellData("enterpriseCellData", groupCount, groupLabel)
            // The callback only assigns tabCount; the text above was built from the previous
            // value.
            fetchTabCount { count -> tabCount = count }
            tabCells.add(groupData)
        }
        // The sync read is repeated on every build, so userCount reflects the latest read rather
        // than an earlier async result.
        userCount = getUserCount().toInt()
        val count = userCount
        val userCountText = TextData((if (count == -1) 0 else count).toString(), textSize = 28, textColor = textColor, gravity = 17)
        val userLabel = TextData(
            WwUtil.getString(R.string.b2b_tab_user),
            textSize = 13,
            textColor = textColor,
            gravity = 17,
            margin = Rect(0, dp2px(2), 0, 0)
        )
        val userData = MultiTextCellData("enterpriseCellData", userCountText, userLabel)
        if (userCount == -1) {
            fetchUserCount { fetched -> userCount = fetched }
        }
        tabCells.add(userData)
        cellList.addAll(tabCells)
    }

    /**
     * Invite row. A click is blocked with a toast when the stream is banned; otherwise chain meta
     * is fetched first, and the invite list opens with the chain name, department name and parent
     * department id.
     */
    fun packInviteCell(cellList: MutableList<ICellData>) {
        val inviteData = ImgTextCellData(
            ImageData(
                WwUtil.getDrawable(R.drawable.invite_icon),
                width = WwUtil.dip2px(28f),
                height = WwUtil.dip2px(28f)),
            TextData(WwUtil.getString(R.string.b2b_invite_member), textSize = 16, textColor = WwUtil.getColor(R.color.invite_text))
        )
        inviteData.setDivider(DividerData(0))
        inviteData.getViewData().setMargin(
            Rect(0, dp2px(16), 0, dp2px(16))
        )
        inviteData.getViewData().setPadding(Rect(0, 0, 0, 0))
        CellStyleHelper.setOnClickListener(inviteData, View.OnClickListener {
            runIfNotBanned {
                fetchChainMetaInfo { chainName ->
                    (it.context as? Activity)?.let { activity ->
                        ContactNavigator.instance.startUpDownStreamInviteListFragment(
                            activity, chainName, currentDepartment?.info?.name, getGroupIdOf(currentDepartment), null
                        )
                    }
                }
            }
        })
        cellList.add(inviteData)
    }

    /**
     * Builds a report key as role_page_key. Example: pageType 3, admin, "management_click" gives
     * "admin_type3_management_click". On pages 2 to 4, a non-admin with asMember true is reported
     * as "principal" if chain admin, else "member"; asMember false gives "non_admin". Pages 1 and
     * 5 only split admin and non_admin.
     */
    fun reportEvent(key: String, asMember: Boolean = true, count: Int = 1) {
        val type = pageType
        if (type != 5 && type != 1) {
            if (isAdmin()) {
                SS.report(79506168, "admin_${getPageTypeName()}_${key}", count)
            } else if (asMember) {
                if (isChainAdmin(currentDepartment)) {
                    SS.report(79506168, "principal_${getPageTypeName()}_${key}", count)
                } else {
                    SS.report(79506168, "member_${getPageTypeName()}_${key}", count)
                }
            } else {
                SS.report(79506168, "non_admin_${getPageTypeName()}_${key}", count)
            }
        } else if (isAdmin()) {
            SS.report(79506168, "admin_${getPageTypeName()}_${key}", count)
        } else {
            SS.report(79506168, "non_admin_${getPageTypeName()}_${key}", count)
        }
    }

    /**
     * Returns quietly if the activity or department is null. The admin report sends the clicked
     * department's user count, but the chain id always comes from currentDepartment.
     */
    fun onChainClick(activity: Activity?, department: Department?) {
        activity ?: return
        department ?: return
        val chainId = getChainId(currentDepartment)
        if (isAdmin()) {
            SS.reportWithExtra(79506168, "one_chain_cell_click_admin_b", (department.info?.userCount ?: 0).toLong(), chainId.toString())
        } else {
            SS.reportWithExtra(79506168, "one_chain_cell_click_member", 1L, chainId.toString())
        }
        DialogUtil.showAlert(activity, null, WwUtil.getString(R.string.b2b_chain_dialog_message), WwUtil.getString(R.string.b2b_dialog_ok), null)
    }

    fun handleBanedStream(cellList: List<ICellData>) {
        if (isStreamBanned()) {
            AppLog.info("UpDownStreamManagementMainListViewModel", "@handleBanedStream current stream has be baned")
            // When banned, every cell's view is disabled on each bind. The list update runs
            // whether or not the stream is banned.
            cellList.forEach {
                it.getViewData().setOnViewBind { view -> view.isEnabled = false }
            }
        }
        updateList(false)
    }

    /**
     * Non-admins see chains sorted first. It builds a header with a divider, one row per
     * department (the current one gets a check icon), a create or join row, and a cancel row.
     */
    fun showSwitchChainPanel(activity: Activity) {
        if (!isAdmin()) {
            sortChains()
        }
        reportEvent("switchchain_click", false, departmentList?.size ?: 0)
        val chainCells = ArrayList<ICellData>()
        val tailAppGroup = ArrayList<ICellData>()
        val headerAppGroup = ArrayList<ICellData>()

        ///////////////
        // header
        ///////////////
        val textData = TextCellData(
            TextData(
                WwUtil.getString(R.string.b2b_switch_chain_title),
                textSize = 14,
                textColor = WwUtil.getColor(R.color.text_secondary),
                gravity = 17,
                height = dp2px(56)
            )
        )
        headerAppGroup.add(textData)

        // divider
        val dividerData = ViewCellData(
            ViewData<View>(
                width = -1,
                height = WwUtil.dip2px(0.33f),
                backgroundColor = WwUtil.getColor(R.color.divider)
            )
        )
        headerAppGroup.add(dividerData)

        departmentList?.forEach { department ->
            val icon = ImageData(
                WwUtil.getTintedDrawable(R.drawable.chain_icon, WwUtil.getColor(R.color.text_primary)),
                width = dp2px(24),
                height = dp2px(24)
            )
            val name = department.info?.name ?: ""
            val title = TextData(
                name,
                textSize = 18,
                textColor = WwUtil.getColor(R.color.text_primary),
                gravity = 17
            )
            // Uses equals on Department, so the check mark goes on the department that equals the
            // current one.
            val checkIcon = if (currentDepartment != null && currentDepartment == department) {
                ImageData(
                    WwUtil.getDrawable(R.drawable.checked_icon),
                    width = dp2px(24),
                    height = dp2px(24)
                )
            } else {
                null
            }
            val chainData = ImgPhotoTextImgCellData("", leftImage = icon, title = title, rightImage = checkIcon)
            chainData.getViewData().setHeight(dp2px(56))
            CellRippleHelper.setRipple(chainData)
            chainCells.add(chainData)
        }

        ///////////////
        // tail group
        ///////////////
        tailAppGroup.add(ViewCellData(ViewData<View>(width = -1, height = dp2px(4), backgroundColor = colorOf(R.color.gap_bg))))

        val createData = ImgTextCellData(
            ImageData(
                WwUtil.getTintedDrawable(R.drawable.create_chain_icon, WwUtil.getColor(R.color.text_primary)),
                width = dp2px(24),
                height = dp2px(24)
            ),
            TextData(
                if (isAdmin()) {
                    WwUtil.getString(R.string.b2b_create_chain)
                } else {
                    WwUtil.getString(R.string.b2b_join_chain)
                },
                textSize = 17,
                textColor = WwUtil.getColor(R.color.text_primary),
                gravity = 17
            )
        )
        createData.getViewData().setHeight(dp2px(56))
        // Admins go to chain creation with the default fromType 2; others open the list of all
        // chains to join.
        CellStyleHelper.setOnClickListener(createData, View.OnClickListener { view ->
            if (isAdmin()) {
                createChain(view.context)
                SS.report(79506168, "admin_create_chain_click_entry3", 1)
            } else {
                SS.report(79506168, "non_admin_create_chain_click_entry1", 1)
                val contact: IContact = IContact.get()
                contact.startUpDownStreamAllStreamListFragment(view.context)
            }
        })
        CellRippleHelper.setRipple(createData)
        tailAppGroup.add(createData)

        ///////////////
        // footer group
        ///////////////
        val cancelData = TextCellData(
            TextData(
                stringOf(R.string.b2b_cancel),
                textSize = 17,
                textColor = colorOf(R.color.text_primary),
                gravity = 17,
                width = -1,
                height = dp2px(60)
            )
        )
        CellRippleHelper.setRipple(cancelData)
        CellStyleHelper.setOnClickListener(cancelData, View.OnClickListener { })
        tailAppGroup.addAll(
            listOf(
                ViewCellData(ViewData<View>(width = -1, height = dp2px(4), backgroundColor = colorOf(R.color.sheet_gap_bg))),
                cancelData
            )
        )

        if (WwUtil.getNavigationBarHeight() != 0) {
            dp2px(225)
        }
    }

    /**
     * Two stable sorts: first by corpCount descending, then with chains the user administers
     * first. The second sort keeps the first order within each group. Example: A(admin, 5), B(not
     * admin, 9), C(admin, 7) gives C, A, B. A department without chain info counts as 0.
     */
    fun sortChains() {
        val sorted = departmentList?.sortedWith(Comparator { first, second ->
            compareValues(
                findChainInfo(getChainId(second))?.corpCount ?: 0L,
                findChainInfo(getChainId(first))?.corpCount ?: 0L
            )
        })
        departmentList = sorted
        departmentList = sorted?.sortedWith(Comparator { first, second ->
            compareValues(isChainAdmin(second), isChainAdmin(first))
        })
    }

    /**
     * Sends GetChainMetaInfo for the current chain only when a department is selected, and logs
     * the result with the chain id and member type.
     */
    fun openChainSettings(context: Context, memberType: Int) {
        val chainId: Long = getChainId(currentDepartment)
        val req = B2BCgi.GetChainMetaInfoReq()
        req.chainid = chainId
        val department = currentDepartment
        if (department != null) {
            B2BService.getService().GetChainMetaInfo(req,
                ICommonPbParsedDataLongCallback<B2BCgi.GetChainMetaInfoResp> { errorCode, errorMsg, _ ->
                    AppLog.info("UpDownStreamManagementMainListViewModel",
                        "GetChainMetaInfo error code = $errorCode, errorMsg = ${errorMsg ?: ""}", chainId, memberType)
                })
        }
    }

    /**
     * Linear search returning the first chain with the given id; null if the list is null or has
     * no match.
     */
    fun findChainInfo(chainId: Long): B2BCgi.SimpleChainInfo? {
        chainInfoList?.forEach {
            if (chainId == it.chainId) {
                return it
            }
        }
        return null
    }

    /**
     * A null context returns before any report. Admins open the create page directly with request
     * code 2. Others first fetch the global setting: a response that denies creation shows a
     * toast, any other success (even a null response) opens the page, and an error shows an alert
     * only if it has a message. Nothing starts when the context isn't an Activity.
     */
    fun createChain(context: Context?, fromType: Int = 2) {
        if (context == null) {
            return
        }
        val activity = context as? Activity
        SS.report(79506168, "new_chain_click", 1)
        if (isAdmin()) {
            val intent = IContact.get().obtainIntent_CreateUpdownStreamActivity(context)
            intent.putExtra("from_type", fromType)
            activity?.startActivityForResult(intent, 2)
        } else {
            B2BService.getService().GetCorpChainGlobalSetting(B2BCgi.GetCorpChainGlobalSettingReq(),
                ICommonPbParsedDataLongCallback<B2BCgi.GetCorpChainGlobalSettingResp> { errorCode, errorMsg, resp ->
                    if (errorCode == 0L && resp != null && !resp.createChainPermit) {
                        ToastUtil2.show(WwUtil.getString(StringRes8.CREATE_CHAIN_DENIED))
                    } else if (errorCode == 0L) {
                        activity?.startActivityForResult(IContact.get().obtainIntent_CreateUpdownStreamActivity(context), 2)
                    } else if (!errorMsg.isNullOrEmpty()) {
                        DialogUtil.showAlert(context, errorMsg, null, WwUtil.getString(R.string.b2b_dialog_confirm), null)
                    }
                })
        }
    }

    /**
     * Banner cell for bottomViewData: an 18dp icon and up to three lines of notice text on the
     * banner background.
     */
    fun buildBannedBannerCell(): ICellData {
        val icon = PhotoData(
            drawable = WwUtil.getDrawable(R.drawable.banner_icon),
            width = dp2px(18),
            height = dp2px(18)
        )
        val text = TextData(
            WwUtil.getString(R.string.b2b_banned_notice),
            textSize = 15,
            textColor = WwUtil.getColor(R.color.banner_text),
            gravity = 8388611,
            maxLines = 3
        )
        val data = PhotoTextCellData("MainPageBottomViewData", icon, text, null, null, null, null, true, true)
        setCellMargin(data, Rect(0, dp2px(10), 0, dp2px(36)))
        CellStyleHelper.setBackgroundColor(data, WwUtil.getColor(R.color.banner_bg))
        return data
    }

    //---------------------- Util -----------------------

    fun runIfNotBanned(callBack: () -> Unit) {
        if (isStreamBanned()) {
            ToastUtil.show(WwUtil.getString(R.string.b2b_banned_toast))
        } else {
            callBack()
        }
    }

    fun fetchTabCount(call: (Int) -> Unit) {
    }

    /**
     * Async count for the current chain. ChainUserCountCallback turns any failure into 0 before
     * calling back.
     */
    fun fetchUserCount(call: (Int) -> Unit) {
        CorpGroupService.getService().GetChainUserCountAsync(getChainId(currentDepartment), false, ChainUserCountCallback(call))
    }

    /**
     * Requests meta info for the current chain. The callback runs only on error code 0, so a
     * failed request opens nothing.
     */
    fun fetchChainMetaInfo(function: (String) -> Unit) {
        val req = B2BCgi.GetChainMetaInfoReq()
        req.chainid = getChainId(currentDepartment)
        B2BService.getService().GetChainMetaInfo(req,
            ICommonPbParsedDataLongCallback<B2BCgi.GetChainMetaInfoResp> { errorCode, errorMsg, _ ->
                if (errorCode == 0L) {
                    function(errorMsg ?: "")
                }
            })
    }

    /**
     * Returns the first department whose info extras groupId equals the chain id. Null when the
     * list is null, when no department matches, or when the matching entries have no extras.
     */
    fun findDepartment(chainId: Long): Department? {
        departmentList?.forEach { department ->
            val extras = department.info?.extras
            if (extras != null && extras.groupId == chainId) {
                return department
            }
        }
        return null
    }

    /**
     * Blocking read of the current chain's user count; callers treat -1 as not yet known.
     */
    fun getUserCount(): Long {
        return CorpGroupService.getService().GetChainUserCountSync(getChainId(currentDepartment))
    }

    /**
     * 0 when the department, its info or its extras is missing. Persistence and pendingChainId use
     * 0 as "no chain".
     */
    fun getChainId(department: Department?): Long {
        return department?.info?.extras?.groupId ?: 0L
    }

    /**
     * Matches on getChainId, so a null department is looked up as id 0.
     */
    fun getChainInfo(department: Department?): B2BCgi.SimpleChainInfo? {
        chainInfoList?.forEach { chain ->
            if (chain.chainId == getChainId(department)) {
                return chain
            }
        }
        return null
    }

    /**
     * Suffix for report keys: 1 gives "type2", 5 gives "type1", and pages 2, 3 and 4 all give
     * "type3".
     */
    fun getPageTypeName(): String {
        return when (pageType) {
            1 -> "type2"
            5 -> "type1"
            else -> "type3"
        }
    }

    /**
     * Null when chainInfoList is null; otherwise only chains open to member join, sorted by
     * corpCount, largest first.
     */
    fun getJoinableChains(): List<B2BCgi.SimpleChainInfo>? {
        return chainInfoList?.filter { it.allowMemberJoin }?.sortedWith(Comparator { c1, c2 ->
            c2.corpCount.compareTo(c1.corpCount)
        })
    }

    /**
     * True only when the department's chain info exists and its adminList contains the current
     * account's vid.
     */
    fun isChainAdmin(department: Department?): Boolean {
        val info = getChainInfo(department) ?: return false
        info.adminList?.firstOrNull { it == IAccount.get().vid } ?: return false
        return true
    }

    /**
     * With no chain info loaded, any department passes, even null. Otherwise the department needs
     * non-null chain info and must still be in departmentList.
     */
    fun isValidChain(department: Department?): Boolean {
        if (chainInfoList == null) {
            return true
        }
        return getChainInfo(department) != null && department != null && findDepartment(getChainId(department)) != null
    }

    /**
     * The joinable list is for users who are neither enterprise admin nor chain member, and only
     * when some chain allows member join.
     */
    fun shouldShowJoinableList(): Boolean {
        return !isAdmin() && !isChainMember() && !WwUtil.isEmpty(chainInfoList) && hasJoinableChain()
    }

    fun hasJoinableChain(): Boolean {
        chainInfoList?.forEach {
            if (it.allowMemberJoin) {
                return true
            }
        }
        return false
    }

    /**
     * Colors the characters at indexes 5 and 10 with the highlight color. The string must have at
     * least 11 characters, or setSpan throws IndexOutOfBoundsException.
     */
    fun buildIntroText(): CharSequence {
        return SpannableStringBuilder(WwUtil.getString(R.string.b2b_intro_desc)).also { builder ->
            builder.setSpan(ForegroundColorSpan(WwUtil.getColor(R.color.highlight_text)), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            builder.setSpan(ForegroundColorSpan(WwUtil.getColor(R.color.highlight_text)), 10, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * Switch label with a 16dp arrow drawable, tinted to the same white as the button text.
     */
    fun buildSwitchText(): CharSequence {
        return ViewUtil.buildSsbWithDrawable(
            WwUtil.getString(R.string.b2b_switch_chain),
            R.drawable.switch_arrow, WwUtil.dip2px(16f),
            WwUtil.dip2px(16f),
            WwUtil.getColor(R.color.base_white_080)
        )
    }

    /**
     * Turns chain metadata into a join-ready item: expanded, enabled, status NOT_START with the
     * join label, and this model as listener. The subtitle formats the unit label and corpCount
     * into the chain subtitle string.
     */
    fun toMainItem(info: B2BCgi.SimpleChainInfo): UpDownStreamMainDataCell.StreamItem {
        val chainId = info.chainId
        val subTitle = WwUtil.formatString(R.string.b2b_chain_subtitle, WwUtil.getString(R.string.b2b_corp_unit), info.corpCount)
        val title = StringUtil.toDisplayString(info.chainName)
        val item = UpDownStreamMainDataCell.StreamItem(title, subTitle, chainId)
        item.expanded = true
        item.enabled = true
        item.status = UpDownStreamMainDataCell.STATUS.NOT_START
        item.statusText = WwUtil.getString(R.string.stream_join)
        item.listener = this
        return item
    }

    /**
     * An empty list for null input. Each cell wraps one item with 12dp side padding and no
     * divider.
     */
    fun buildChainCells(data: List<B2BCgi.SimpleChainInfo>?): ArrayList<UpDownStreamMainCellData> {
        val cells = ArrayList<UpDownStreamMainCellData>()
        if (data != null) {
            for (simpleChainInfo in data) {
                val item = toMainItem(simpleChainInfo)
                val cellData = UpDownStreamMainCellData(mainData = MainCellModel())
                cellData.mainData?.item = item
                cellData.getViewData().setPadding(Rect(dp2px(12), 0, dp2px(12), 0))
                cellData.setDivider(DividerData(0))
                setDecoration(cellData, SpaceDecoration.empty())
                cells.add(cellData)
                // at most four chains are listed
                if (cells.size >= 4) {
                    return cells
                }
            }
        }
        return cells
    }

    /**
     * After a one-second delay, clears the joining flag, marks the joined chain as pending and
     * refreshes, so the next selectCurrentChain picks the joined chain.
     */
    fun onJoinSuccess(view: View, chainId: Long, rootPartyId: Long) {
        ThreadUtil.postDelayed(Runnable {
            isJoining = false
            pendingChainId = chainId
            refreshData()
        }, 1000L)
    }

    /**
     * A positive count gives the formatted count text; zero or a negative count gives the share
     * hint.
     */
    fun updateShareAppText(textData: TextData, shareAppNumber: Int) {
        textData.setText(
            if (shareAppNumber > 0) WwUtil.formatString(R.string.b2b_shared_app_count, shareAppNumber)
            else WwUtil.getString(R.string.b2b_share_app_hint)
        )
    }

    /**
     * The member type is captured when the cell is built. pageType inside the learn-more click is
     * read at click time and picks the tracking query of the intro page: page 5 gets one, every
     * other value the other. Page 2 gets "more", pages 3 and 4 get "manage", pages 1 and 5 get
     * "learn more"; other values add no cell.
     */
    fun packBottomSettingCell(cellData: MutableList<ICellData>) {
        val memberType = if (isAdmin()) {
            0
        } else if (isChainAdmin(currentDepartment)) {
            1
        } else {
            2
        }
        when (pageType) {
            2 -> {
                packSettingCell(cellData, WwUtil.getString(R.string.b2b_more)) { view ->
                    SS.report(79506168, "member_type3_more_click", 1)
                    view?.context?.let { openChainSettings(it, memberType) }
                }
            }
            3, 4 -> {
                packSettingCell(cellData, WwUtil.getString(R.string.b2b_manager_text)) { view ->
                    reportEvent("management_click")
                    view?.context?.let { openChainSettings(it, memberType) }
                }
            }
            1, 5 -> {
                packSettingCell(cellData, WwUtil.getString(R.string.b2b_know_updownstream)) { view ->
                    reportEvent("learnmore_click", false, 1)
                    JsWebService.get().startJsWebActivityWhithoutMoreOperation(view?.context, WwUtil.getString(R.string.b2b_intro_web_title),
                        if (pageType == 5) "https://docs.example/nl/industry/corpchain/intro1?from=apptypeone"
                        else "https://docs.example/nl/industry/corpchain/intro1?from=apptypetwo")
                }
            }
        }
    }

    /**
     * Shared settings row: 50dp high, right arrow, 8dp space above and 40dp below, and the click
     * passes the view to the given handler.
     */
    fun packSettingCell(cellData: MutableList<ICellData>, title: String, clickEvent: (View?) -> Unit) {
        val settingData = ImgPhotoTextImgCellData(
            "moreSettingCell",
            title = TextData(
                title,
                textAppearance = R.style.list_item_text,
                margin = Rect(dp2px(16), 0, 0, 0)
            ),
            rightImage = ImageData(
                WwUtil.getTintedDrawable(R.drawable.right_arrow, WwUtil.getColor(R.color.arrow_tint))
            )
        )
        settingData.getViewData().setHeight(dp2px(50))
        settingData.setDivider(DividerData())
        setDecoration(settingData, CompositeDecoration(arrayOf<CellDecoration>(
            SpaceDecoration.top(WwUtil.dip2px(8f)),
            SpaceDecoration.bottom(dp2px(40))
        )))
        CellStyleHelper.setOnClickListener(settingData, View.OnClickListener { view ->
            clickEvent(view)
        })
        cellData.add(settingData)
    }

    private fun getGroupIdOf(department: Department?): Long {
        // Yields the parent department's id, not this department's own; 0 when the department is
        // null or has no info.
        val child = department ?: return 0L
        val parentId = child.info?.parentDepartmentRemoteId ?: return 0L
        return parentId.toLong()
    }

    private fun DepartmentAdmin(dept: Department?): Boolean {
        return false
    }

    private fun setAppNumberText(config: TextViewConfig?, appCount: Int) {
    }

    private fun trackEvent(event: String, flag: Boolean = false, value: Int = 0) {
    }

    private fun fetchChainMeta(callback: (String) -> Unit) {
    }

    private fun setChainUserCount(count: Int) {
    }

    private fun setMemberCount(number: Int) {
    }

    /**
     * Registered in onViewReady; the cast requires the cell data to be an
     * UpDownStreamMainCellData.
     */
    object MainDataCellFactory : (CellWrapper) -> UpDownStreamMainDataCell {
        override fun invoke(item: CellWrapper) = UpDownStreamMainDataCell(item as UpDownStreamMainCellData)
    }

    /**
     * Registered in onViewReady for summary card data; the cast requires
     * B2BChatStatSummaryDataCell.CellData.
     */
    object SummaryCellFactory : (CellWrapper) -> B2BChatStatSummaryDataCell {
        override fun invoke(item: CellWrapper) = B2BChatStatSummaryDataCell(item as B2BChatStatSummaryDataCell.CellData)
    }

    /**
     * Puts the settings icon on button slot 8 and routes top-bar clicks to TopBarClickListener.
     */
    object TopBarConfigurator : (TopBarView) -> Unit {
        override fun invoke(topBar: TopBarView) {
            topBar.setButton(8, DrawableRes7.ICON_SETTINGS, 0)

            topBar.setOnButtonClickedListener(TopBarClickListener)
        }
    }

    /**
     * Button 1 goes back; button 8 opens the settings list page with its title set. Other ids are
     * ignored.
     */
    object TopBarClickListener : TopBarView.OnButtonClickListener {
        override fun onTopBarViewButtonClicked(v: View?, buttonId: Int) {
            when (buttonId) {
                1 -> v?.let { TopBarBackHandler.onBack(it) }
                8 -> v?.context?.let { context ->
                    CommonDataListFragment.openPage(context, UpDownStreamSettingViewModel::class.java) {
                        it.setTitle(WwUtil.getString(StringRes8.WEI_GONG_JING_SETTING))
                    }
                }
            }
        }
    }

    /**
     * Shows an info tip toast on click.
     */
    object InfoClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtil2.show(WwUtil.getString(StringRes8.INFO_TIP))
        }
    }

    /**
     * Holds its model in a nullable field and does nothing if it is null. On click it tracks the
     * event, fetches chain meta, then opens the invite list like packInviteCell.
     */
    class InviteClickListener(model: UpDownStreamManagementMainListViewModel) : View.OnClickListener {
        private var mModel: UpDownStreamManagementMainListViewModel? = null

        init {
            mModel = model
        }

        override fun onClick(v: View?) {
            val mm = mModel ?: return
            mm.trackEvent("invite_click")
            mm.fetchChainMeta { chainName ->
                ContactNavigator.instance.startUpDownStreamInviteListFragment(
                    v?.context!! as Activity, chainName, mm.currentDepartment?.info?.name, mm.getGroupIdOf(mm.currentDepartment), null
                )
            }
        }
    }

    /**
     * Opens the chat stat analysis page unless the stream is banned. The user is a sender when
     * enterprise admin or when DepartmentAdmin says so. The sender flag picks the tab key and the
     * reported value (0 sender, 1 other). The parent department id and pageType are passed along.
     */
    class SummaryCardClickListener(model: UpDownStreamManagementMainListViewModel) : View.OnClickListener {
        private var mModel: UpDownStreamManagementMainListViewModel? = null

        init {
            mModel = model
        }

        override fun onClick(v: View) {
            val mm = mModel ?: return
            with(mm) {
                trackEvent("statistics_click")
                runIfNotBanned {
                    val corpId = getGroupIdOf(currentDepartment)
                    val isSender = isAdmin() || DepartmentAdmin(currentDepartment)
                    val ctx = v.context
                    val cls = UpDownStreamChatStatDataAnalysisActivity.Companion
                    WwUtil.startActivity(ctx, cls.createIntent(v.context, AnalysisPageParams(
                        isSender, corpId, if (isSender) "statSender" else "statMsg", pageType
                    )))
                    SS.report(79506168, "imdataboard_visit", if (isSender) 0L else 1L, corpId.toString())
                }
            }
        }
    }

    /**
     * Like SummaryCardClickListener, but the sender flag comes from item.selected and the item's
     * timestamp fills the second parameter. item.viewModel must be non-null, or the !! throws.
     */
    class SummaryItemClickAction(item: ChatStatSummaryItem, v: View) : () -> Unit {
        private val item: ChatStatSummaryItem = item
        private var mView: View? = null

        init {
            mView = v
        }

        override fun invoke() {
            val viewRef = mView ?: return
            val isSender = item.selected
            WwUtil.startActivity(viewRef.context,
                UpDownStreamChatStatDataAnalysisActivity.createIntent(
                    viewRef.context, AnalysisPageParams(isSender, item.timestamp, if (isSender) "statSender" else "statMsg",
                    item.viewModel!!.pageType)
                ))
            SS.report(79506168, "imdataboard_visit_b", if (isSender) 0L else 1L, if (isSender) "colleagues" else "msgs")
        }
    }

    /**
     * On result code 0, updates the cell's right text through the model; other result codes change
     * nothing.
     */
    class AppCountCallback(cell: ImgPhotoTextImgCellData, model: UpDownStreamManagementMainListViewModel) : com.tencent.weworklocal.foundation.callback.ICommonCallback2 {
        private var mModel: UpDownStreamManagementMainListViewModel? = null
        private var mCell: ImgPhotoTextImgCellData? = null

        init {
            mCell = cell; mModel = model
        }

        override fun onResult(resultCode: Int, appCount: Int) {
            if (resultCode == 0) {
                mCell?.rightText?.update { mModel?.setAppNumberText(this, appCount) }
            }
        }
    }

    /**
     * Handles the global setting result like the non-admin branch of createChain: denied creation
     * shows a toast, other successes open the create page with request code 2. An error with a
     * message shows it as a toast rather than an alert.
     */
    class ChainSettingCallback(ctx: Context?, act: Activity?) : ICommonPbParsedDataLongCallback<B2BCgi.GetCorpChainGlobalSettingResp> {
        private var mActivity: Activity? = null
        private var mContext: Context? = null

        init {
            mContext = ctx; mActivity = act
        }

        override fun onResult(resultCode: Long, reason: String?, data: B2BCgi.GetCorpChainGlobalSettingResp?) {
            if (resultCode == 0L) {
                val resp = data
                if (resp != null && !resp.createChainPermit) {
                    ToastUtil2.show(WwUtil.getString(StringRes8.CREATE_CHAIN_DENIED))
                } else {
                    val intent = ContactNavigator.instance.obtainIntent_CreateUpdownStreamActivity(mContext)
                    mActivity?.startActivityForResult(intent, 2)
                }
            } else if (reason != null && reason.isNotEmpty()) {
                ToastUtil2.show(reason)
            }
        }
    }

    /**
     * Logs the result and always calls back: the count on code 0, otherwise 0.
     */
    class ChainUserCountCallback(callback: (Int) -> Unit) : ICommonCallback2 {
        private var mCallback: Function1<Int, Unit>? = null

        init {
            this.mCallback = callback
        }

        override fun onResult(resultCode: Int, count: Int) {
            Logger3.log("UpDownStreamManagementMainListViewModel", "GetChainUserCountAsync error code = $resultCode, count = $count")
            if (resultCode == 0) mCallback?.invoke(count) else mCallback?.invoke(0)
        }
    }

    /**
     * Writes the received number into the cell's first text line and hands it to the model within
     * the same update block.
     */
    class MainTabCountCallback(cell: MultiTextCellData, model: UpDownStreamManagementMainListViewModel) : (Int) -> Unit {
        private var cell = cell
        private var model = model

        override fun invoke(p1: Int) {
            cell.textLine1?.update {
                text = p1.toString()
                model.setChainUserCount(p1)
            }
        }
    }

    /**
     * Like MainTabCountCallback, but the model is told before the text is set, and through a
     * different model method.
     */
    class MainTabIndexCallback(cell: MultiTextCellData, model: UpDownStreamManagementMainListViewModel) : (Int) -> Unit {
        private var cell = cell
        private var model = model

        override fun invoke(p1: Int) {
            cell.textLine1?.update {
                model.setMemberCount(p1)
                text = "$p1"
            }
        }
    }
}
