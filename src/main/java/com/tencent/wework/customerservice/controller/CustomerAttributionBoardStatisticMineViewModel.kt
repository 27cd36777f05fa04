/*
 * Builds a list screen of performance figures: a header with customer counts, an income amount and
 * a channel grid, and below it a paged list of per-person rows fetched with
 * GetPerformancePersonalDataReq. Header figures come from the main page response held by
 * fragmentHost; when that is absent, a header refresh is posted instead. The list pages through an
 * offset cursor: transferData stores each response's offset and isEnd, and createRequest and
 * buildNextRequest send the offset back, while setTimeFilter and reloadAll reset both so loading
 * restarts at the first page. The top bar's time button opens a time window whose confirm or reset
 * changes timeRange, rewrites the subtitle and asks the host to refetch before everything reloads.
 * onInit sets the style, registers the header cell types and computes the binding and admin flags
 * that cells and clicks read.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.format.Time
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.datalist.SingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.GridCellData
import com.tencent.wework.common.list.datalist.celldata.ImgTextCellData
import com.tencent.wework.common.list.datalist.celldata.PhotoTextCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.data.AdapterUpdateMode
import com.tencent.wework.common.list.datalist.data.setCellDivider
import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.list.decoration.GridStrategy
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.cell.CustomerAttributionBoardMineHeaderCell
import com.tencent.wework.customerservice.model.CustomerAttributionBoardMineHeaderCellData
import com.tencent.wework.customerservice.model.CustomerAttributionBoardMineHeaderTextCellData
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.weworklocal.foundation.callback.IGetUserCallback as UserByIdCallback
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import unnamed.AccountProvider
import unnamed.AttributionBoardExportWindow
import unnamed.BaseDialogUtil
import unnamed.CellGridSection
import unnamed.ColorRes9
import unnamed.ConfigFactory
import unnamed.CrmRoomServiceHelper
import unnamed.CustomerPerformanceUtils
import unnamed.DateUtil2
import unnamed.DateUtil3
import unnamed.DividerItemDecoration3
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.ExportListener
import unnamed.FriendsProvider
import unnamed.ImageCellStyle
import unnamed.ListItem5
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.PersonalDataLoader
import unnamed.RequestCallback2
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.TextViewConfig
import unnamed.ThreadUtil
import unnamed.UserManagerProvider
import unnamed.AvatarCell
import unnamed.WebNavigator
import unnamed.configure
import unnamed.setCellBackgroundColor
import unnamed.setCellClickListener
import unnamed.setNoDivider
import unnamed.setRectDpPx
import unnamed.update
import kotlinx.coroutines.launch

class CustomerAttributionBoardStatisticMineViewModel : SingleListViewModel<CustomerCgi.GetPerformancePersonalDataReq, CustomerCgi.GetPerformancePersonalDataRsp>() {
    override fun createRepository(): RequestCallback2<CustomerCgi.GetPerformancePersonalDataReq, CustomerCgi.GetPerformancePersonalDataRsp> {
        // PersonalDataLoader is the repository that answers each request built by createRequest
        // and buildNextRequest.
        return PersonalDataLoader()
    }

    /**
     * The answer comes from the isEnd flag that transferData stored from the latest response, not
     * from rsp itself; a null flag counts as true.
     */
    override fun hasMore(rsp: CustomerCgi.GetPerformancePersonalDataRsp): Boolean {
        return isEnd ?: true
    }

    init {
        this.attached = false
        WwUtil.dip2px(58f)
    }

    /**
     * Set in onInit from isSelfCustomerServer2 and cleared by ModifyResultCallback on success;
     * while true, the channel entrance type is forced to 0, the time icon is hidden and the
     * personal list shows its empty state.
     */
    var hasNoBinding = false
    private var isEnterpriseAdmin = false
    /**
     * Supplies the main page response for the header and takes time selections; while it is null,
     * every header build finds no response and posts a refresh.
     */
    var fragmentHost: CustomerAttributionBoardStatisticMineFragment.TimeSelectListener? = null
    /**
     * Begin and end in seconds; null or an invalid pair means getEffectiveTimeRange falls back to
     * the helper's default range.
     */
    private var timeRange: Pair<Int, Int>? = null
    var hasPersonalTips = false
    /**
     * Paging cursor echoed into every request; empty bytes mean the first page, and transferData
     * replaces it with each response's offset.
     */
    private var offset: ByteArray? = WireFormatNano.EMPTY_BYTES
    private var isEnd: Boolean? = false
    /**
     * Upper bound on the grid span used by clampColumnCount.
     */
    private val columnLimit = 3
    /**
     * Selection mode handed to the time window and replaced by the type it reports on confirm;
     * resetTimeFilter keeps the current value.
     */
    private var filterMode = 3


    /**
     * The header figures cells followed by the channel grid cell, built from the host's main page
     * response at call time.
     */
    override fun headerCellData(): MutableList<ListItem5> {
        val mainPageRsp = fragmentHost?.getPerformanceData()
        // Read here so that the tips icon in transferData's header cell reflects the latest
        // response; with no response it becomes false.
        this.hasPersonalTips = mainPageRsp?.personalShowTips ?: false
        if (mainPageRsp == null) {
            // Posted rather than run inline, so the header figures arrive later while this call
            // still returns cells built from a null response.
            refreshHeaderCellsAsync()
        }
        val bar = CustomerCgi.PerformanceDataMainPageBar()
        // With no binding, the bar type is 0, which buildMainDataCells treats as the fixed channel
        // type; otherwise the type comes from per-account config keyed by the current vid,
        // defaulting to 0.
        val channelPageType = if (hasNoBinding) {
            0
        } else {
            val account: IAccount = AccountProvider.getAccount()
            ConfigFactory.getAttributeboardModifyChannelEntranceType(account.currentVid.toString(), 0)
        }
        bar.type = channelPageType
        // The bar is written into the host's response object, so buildMainDataCells reads this
        // type through currentRsp; with a null response, the type is dropped and
        // buildMainDataCells falls back to 0.
        mainPageRsp?.let { it.bar = bar }
        val combinedList = mutableListOf<ListItem5>()
        combinedList.addAll(buildMainDataCells(mainPageRsp))
        combinedList.addAll(buildChannelGridCells(mainPageRsp))
        return combinedList
    }

    /**
     * Builds the single title cell above the list, with a 36dp icon and 15sp text.
     */
    override fun headerViewData(): MutableList<ListItem5> {
        val mRsp: CustomerCgi.GetPerformanceDataMainPageRsp? = fragmentHost?.getPerformanceData()
        if (mRsp == null) {
            refreshHeaderCellsAsync()
        }
        val list = mutableListOf<ListItem5>()

        val manageText = WwUtil.getString(StringRes8.t4)
        val menuIcon = DrawableRes7.t

        val titleAvatar = AvatarCell(
                resId = menuIcon,
                width = dpToPx(36),
                height = dpToPx(36)
        )
        val titleText = TextViewConfig(
                text = manageText,
                textColor = getColorRes(ColorRes9.O0),
                textSizeSp = 15
        )

        val titleCell = CustomerAttributionBoardMineHeaderTextCellData(
                "CustomerAttributionBoardMineHeaderTextCellData",
                myAchievementIcon = titleAvatar,
                myAchievementText = titleText
        ).also { cell ->
            cell.contentView.apply {
                bgColor = getColorRes(ColorRes9.Z0)
                // The response is wrapped in an ObjectRef so the listener holds the value seen at
                // build time, which may be null.
                onClickListener = RuleLinkClickListener(Ref.ObjectRef<CustomerCgi.GetPerformanceDataMainPageRsp?>().also {
                    it.element = mRsp
                })
            }
        }
        list.add(titleCell)

        return list
    }

    /**
     * Appends the empty-state title and a centered 200dp hint below it, both on the same
     * background, used when the first page has nothing personal to show.
     */
    fun addEmptyStateCells(addTo: MutableList<ListItem5>) {
        val emptyTitle = TextCellData(
                textData = TextViewConfig(
                        text = WwUtil.getString(StringRes8.J3),
                        textSizeSp = 16,
                        typeface =  Typeface.defaultFromStyle(Typeface.NORMAL),
                        textColor = WwUtil.getColor(ColorRes9.z0),
                        gravity = Gravity.LEFT,
                        margin = Rect(dpToPx(20), dpToPx(15), dpToPx(14), dpToPx(20)),
                ),
        ).also {
            it.setNoDivider()
            it.setCellBackgroundColor(WwUtil.getColor(ColorRes9.T0))
            // -2 is the Android wrap-content size, so the title cell's height follows its text and
            // margins.
            it.contentView.height = -2
        }

        val hint = TextCellData(
                textData = TextViewConfig(
                        text = WwUtil.getString(StringRes8.r4),
                        textSizeSp = 14,
                        textColor = WwUtil.getColor(ColorRes9.G0),
                        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL,
                        width = WwUtil.dip2px(200f),
                        margin = Rect(0, WwUtil.dip2px(60f), 0, 0)
                ),
        ).also {
            it.setCellBackgroundColor(WwUtil.getColor(ColorRes9.T0))
            it.setNoDivider()
        }

        addTo.add(emptyTitle)
        addTo.add(hint)
    }

    /**
     * Shows the tips popup near the anchor: the x position is always 26dp (20dp plus 6dp) from the
     * window's left edge, ignoring the anchor's x, while y is the anchor's window y moved 20dp
     * down.
     */
    private fun showAnchorPopupAt(anchor: View?, context: Context) {
        val outLocation = IntArray(2)
        // With a null anchor, the location stays at zero, so only the fixed offsets apply.
        anchor?.getLocationInWindow(outLocation)
        outLocation[0] = WwUtil.dip2px(20f) + WwUtil.dip2px(6f)
        outLocation[1] += WwUtil.dip2px(20f)
        val maxWidth = WwUtil.dip2px(280f)
        val bgPadding = WwUtil.dip2px(38f)
        fragmentHost?.showTips(
                loc = outLocation,
                context = context,
                backgroundRes = DrawableRes7.q,
                contentStr = WwUtil.getString(StringRes8.k4),
                windowWidth = maxWidth,
                windowHeight = bgPadding,
                gravity = Gravity.CENTER
        )
    }

    /**
     * Returns one header figures cell, with customer count, paying customer count, income and one
     * of two entrances to the channel page.
     */
    private fun buildMainDataCells(currentRsp: CustomerCgi.GetPerformanceDataMainPageRsp?): MutableList<ListItem5> {
        val items = mutableListOf<ListItem5>()
        val mainData = currentRsp?.mainData
        val helper = CustomerPerformanceUtils.helper
        // A missing or negative count shows the separator text; for example, customCnt 12 shows
        // "12" and -1 shows the separator.
        val customerCount: String? = if (mainData?.customCnt?: -1L < 0) helper.getSeparatorText() else mainData?.customCnt?.toString() ?: helper.getSeparatorText()
        val payCustomerCount: String? = if (mainData?.payCustomCnt?: -1L < 0) helper.getSeparatorText() else mainData?.payCustomCnt?.toString() ?: helper.getSeparatorText()
        // A missing response or bar gives type 0, which counts as the fixed channel type.
        val channelType: Int = currentRsp?.bar?.type ?: 0
        val isChannelFixType: Boolean = channelType == 0

        val mainPageHeaderData = CustomerAttributionBoardMineHeaderCellData(
            myCustomerNumber = TextViewConfig(
                text = "${WwUtil.getString(StringRes8.qh)}${customerCount}"
            ),
            payCustomerNumber = if (hasShowColumnTwo(currentRsp)) TextViewConfig(
                text = "${WwUtil.getString(StringRes8.u4)}${payCustomerCount}"
            ) else TextViewConfig(
                text = ""
            ),
            incomeAmount = TextViewConfig(
                text = helper.formatMoney(mainData?.total?: -1L),
            ),
            barEntranceData = TextViewConfig(
                text = WwUtil.getString(StringRes8.D3),
                visibility = if (isEnterpriseAdmin || isChannelFixType) View.GONE else View.VISIBLE,
            ),
            btnEntranceData = TextViewConfig(
                text = WwUtil.getString(StringRes8.C3),
                visibility = if (!isEnterpriseAdmin && !hasNoBinding && isChannelFixType) View.VISIBLE else View.GONE,
            )
        ).also {
            it.contentView.apply {
                bgColor = getColorRes(ColorRes9.T0)
                margin = Rect(0, 0, 0, dpToPx(0))
            }
            // Both entrances share one listener, which reads url and hasMach from the captured
            // response at click time; a null response gives a null url and hasMach false.
            val entranceClickListener = object: View.OnClickListener {
                override fun onClick(v: View) {
                    SS.report(79506293, "click_button_jiyeji", 1)
                    // The url is stored as bytes in the response and converted to a UTF-8 string
                    // before use.
                    onMainPageClicked(v.context, currentRsp?.bar?.url?.let { it1 -> toUtf8String(it1) }, currentRsp?.bar?.hasMach?: false)
                }
            }
            it.barEntranceData.onClickListener = entranceClickListener
            it.btnEntranceData.onClickListener = entranceClickListener
        }
        // A 6dp background strip is drawn as the divider under the header cell.
        mainPageHeaderData.setCellDivider(DividerItemDecoration3.createBackground(WwUtil.dip2px(6f), getColorRes(ColorRes9.Q0)))
        items.add(mainPageHeaderData)
        return items
    }

    /**
     * Wraps the channel rows into one grid cell whose span comes from clampColumnCount and whose
     * spacing comes from createGridStrategy.
     */
    private fun buildChannelGridCells(currentRsp: CustomerCgi.GetPerformanceDataMainPageRsp?): MutableList<ListItem5> {
        val items = mutableListOf<ListItem5>()
        val spanCount = clampColumnCount(columnLimit, currentRsp)
        items.add(GridCellData(cellStyle = CellGridSection(
                cellDataList = buildAttributeRows(currentRsp, spanCount),
                spanCount = spanCount,
                gridStrategy = createGridStrategy(spanCount),
                adapterUpdateMode = AdapterUpdateMode.NOTIFY,
                itemBackgroundColor = -1
        )).also {
            it.setCellDivider(DividerItemDecoration3.createBackground(WwUtil.dip2px(6f), getColorRes(ColorRes9.Q0)))
            it.setCellBackgroundColor(WwUtil.getColor(ColorRes9.T0))
        })
        return items
    }

    /**
     * Turns the user manager callback into a suspending call; the error code is ignored, so a
     * failed lookup resumes with whatever user the callback passes, possibly null.
     */
    private suspend fun queryUserAsync(vid: Long): User? = suspendCoroutine { linkCont ->
        UserManagerProvider.getUserManager().getUserByIdWithScene(vid, 3, 0L, object: UserByIdCallback {
            override fun onResult(errCode: Int, user: User?) {
                linkCont.resume(user)
            }
        })
    }

    /**
     * Configures the fragment style, registers the header cell factories and computes the binding
     * and admin flags.
     */
    override fun onInit() {
        super.onInit() // 调用父类初始化方法
        // 配置 ListViewModel 的基础样式
        this@CustomerAttributionBoardStatisticMineViewModel.apply {
            fragmentStyle = ListFragmentStyle.defaultStyle().apply {
                backgroundColor = getColorRes(ColorRes9.T0)
                statusBarColor = null

                // The top bar is built here, before hasNoBinding and isEnterpriseAdmin are
                // computed below.
                topBarData = getTopbarData()
            }
            // These register the cells of the two custom header cell types (the header figures
            // cell and the header text cell of the cell package).
            cellTypeMap[CustomerAttributionBoardMineHeaderCellData::class.java] = {
                CustomerAttributionBoardMineHeaderCell(this as CustomerAttributionBoardMineHeaderCellData)
            }
            cellTypeMap[CustomerAttributionBoardMineHeaderTextCellData::class.java] = MineHeaderTextCellFactory

            // Both flags are computed once here and read later by header cells, the top bar, the
            // time icon and click handling.
            hasNoBinding = !EnterpriseCustomerManageEngine.isSelfCustomerServer2()
            val enterpriseMgr: IEnterpriseMgr = EnterpriseMgrProvider.getEnterpriseMgr()
            isEnterpriseAdmin = enterpriseMgr.isCurrentEnterpriseAdmin()
        }
    }

    /**
     * Gathers each channel amount from mainData, defaulting any missing amount to 0, and builds
     * amount rows for showColumns plus label rows for jiruColumns.
     */
    private fun buildAttributeRows(currentRsp: CustomerCgi.GetPerformanceDataMainPageRsp?, spanCount: Int): MutableList<ListItem5> {
        val out_pay = currentRsp?.mainData?.hutongCollect?: 0L
        val red_envelop = currentRsp?.mainData?.hongbao?: 0L
        val forward_pay = currentRsp?.mainData?.pay?: 0L
        val offline = currentRsp?.mainData?.offline?: 0L
        val micro_app = currentRsp?.mainData?.microapp?: 0L
        val web = currentRsp?.mainData?.web?: 0L
        val app = currentRsp?.mainData?.app?: 0L
        val wxfinder = currentRsp?.mainData?.wxfinder?: 0L
        // A missing column list becomes an empty list, which produces no rows.
        val column = currentRsp?.showColumns?.column?.toMutableList()?: mutableListOf()
        val items = buildChannelAmountRows(out_pay, red_envelop, forward_pay, offline, micro_app, web, app, wxfinder, column)
        val jiruColumn = currentRsp?.jiruColumns?.column?.toMutableList()?: mutableListOf()
        items.addAll(buildChannelRows(out_pay, red_envelop, forward_pay, offline, micro_app, web, app, wxfinder, jiruColumn))
        CustomerPerformanceUtils.helper.buildIconLabel()
        return mutableListOf()
    }

    /**
     * Even-width columns with 8dp gaps both ways and insets of 20dp left, 20dp right and 23dp
     * bottom.
     */
    private fun createGridStrategy(spanCount: Int): GridStrategy {
        return GridStrategy.EvenWidthGridStrategy(spanCount, null, WwUtil.dip2px(8f), WwUtil.dip2px(8f), Rect().apply { setRectDpPx(20, 0, 20, 23) })
    }

    /**
     * Uses the total number of columns across both lists when it is between 1 and columnLimit - 1;
     * otherwise it uses columnLimit. For example, 1 + 1 = 2 gives 2, 0 gives 3 and 2 + 3 = 5 gives
     * 3.
     */
    private fun clampColumnCount(columnLimit: Int, currentRsp: CustomerCgi.GetPerformanceDataMainPageRsp?): Int {
        val spanCount = (currentRsp?.jiruColumns?.column?.size?: 0) + (currentRsp?.showColumns?.column?.size?: 0)
        return if (spanCount < columnLimit && spanCount > 0) spanCount else columnLimit
    }

    /** The range the header figures are fetched for (RefreshHeaderCellsTask): the effective one. */
    fun fetchTimeRange(): Pair<Int, Int> = getEffectiveTimeRange()

    /** The header text cells now shown, which RefreshHeaderCallback points at the rule page. */
    val headerCells: List<ListItem5>
        get() = items.filterIsInstance<CustomerAttributionBoardMineHeaderTextCellData>()

    /**
     * A stored range is used only when both ends are positive and the end is after the start; for
     * example, (100, 50) or (0, 200) fall back to the helper's default range.
     */
    private fun getEffectiveTimeRange(): Pair<Int, Int> {
        timeRange?.let { range ->
            if (range.first > 0 && range.second > 0 && range.second > range.first) return range
        }
        return CustomerPerformanceUtils.helper.getDateRange()
    }

    /**
     * Builds the first page request from the effective range and the current offset cursor, which
     * is empty after setTimeFilter or reloadAll.
     */
    override fun createRequest(bundle: Bundle?): CustomerCgi.GetPerformancePersonalDataReq {
        val (beginTs, endTs) = getEffectiveTimeRange()
        return CustomerCgi.GetPerformancePersonalDataReq().apply {
            this.beginTs = beginTs.toLong()
            this.endTs = endTs.toLong()
            this.offset = this@CustomerAttributionBoardStatisticMineViewModel.offset
        }

    }

    /**
     * Built the same way as the first request; paging advances only because transferData has
     * stored the latest response's offset, so it must have run on lastRsp before this call.
     */
    override fun buildNextRequest(
            lastRsp: CustomerCgi.GetPerformancePersonalDataRsp,
            bundle: Bundle?
    ): CustomerCgi.GetPerformancePersonalDataReq? {
        val (beginTs, endTs) = getEffectiveTimeRange()
        return CustomerCgi.GetPerformancePersonalDataReq().apply {
            this.beginTs = beginTs.toLong()
            this.endTs = endTs.toLong()
            this.offset = this@CustomerAttributionBoardStatisticMineViewModel.offset
        }
    }

    /**
     * Routes an entrance click: without a binding, it shows a dialog whose text depends on the
     * admin flag; with hasMach, it opens the business account list with the url; otherwise, with a
     * url, it opens that url as a web page.
     */
    private fun onMainPageClicked(e: Context, url: String?, hasMach: Boolean) {
        SS.report(79506293, "click_mainpage_jiyeji", 1)
        if (hasNoBinding) {
            BaseDialogUtil.showMessageDialog(e, null, WwUtil.getString(StringRes8.i4),
                WwUtil.getString(if (!isEnterpriseAdmin) {
                    StringRes8.p4
                } else {
                    StringRes8.q4
                }), WwUtil.getString(StringRes8.D5), object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // -1 is Android's positive dialog button, so only that button starts the
                        // admin selection.
                        if (which == -1) {
                            startAdminSelect(e)
                        }
                    }

                })
            // Returning here keeps an unbound user from reaching either page.
            return
        }
        if (hasMach) {
            val param = AttributionBoardBusinessAccountListViewModel.Param()
            param.url = url
            SS.report(79506293, "expose_apply_binding", 1)
            AttributionBoardBusinessAccountListViewModel.Companion.startPage(WwUtil.APPLICATION_CONTEXT, param)
        } else {
            // A null url with hasMach false does nothing beyond the first report.
            url?.let {
                Logger3.info(TAG, "goModifyChannelPage url", url)
                SS.report(79506293, "expose_binding", 1)
                val ownerAdminGroup = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
                val enterpriseMgr: IEnterpriseMgr = EnterpriseMgrProvider.getEnterpriseMgr()
                // The admin check is made again here instead of using isEnterpriseAdmin; a
                // non-admin counts as a manager when the default owner admin group has a positive
                // id, and as staff otherwise.
                if (enterpriseMgr.isCurrentEnterpriseAdmin()) {
                    SS.report(79506293, "click_jiyeji_admin", 1)
                } else {
                    if ((ownerAdminGroup?.groupId?: 0L) > 0L) {
                        SS.report(79506293, "click_jiyeji_manager", 1)
                    } else {
                        SS.report(79506293, "click_jiyeji_staff", 1)
                    }
                }
                WebNavigator.getInstance().startWebActivityForCommon(WwUtil.APPLICATION_CONTEXT, "", url, 0)
            }
        }
    }

    /**
     * Creates the top bar data; its onTopBarCreate block sets the status bar, the buttons and
     * their click handling.
     */
    private fun getTopbarData(): ListTopBarData {
        return ListTopBarData.create(WwUtil.getString(StringRes8.o8), 258).also { data ->
            data.onTopBarCreate { topBarView ->
                // 配置顶部工具栏
                with(topBarView) {
                    val context = topBarView.context
                    val statusBarAdjuster = context as? SuperActivity
                    val fragmentStyle = this@CustomerAttributionBoardStatisticMineViewModel.fragmentStyle
                    // Uses the status bar color from fragmentStyle, which onInit sets to null; a
                    // context that is not a SuperActivity skips this step.
                    statusBarAdjuster?.adjustSystemStatusBar(null, fragmentStyle.statusBarColor, false)
                    val crmPerformanceSwitch = CustomerPerformanceUtils.helper.isCrmPerformanceGray()
                    if (crmPerformanceSwitch) {
                        setLeftButton2MultiDrawable1(DrawableRes7.r, 0, 0, Rect(0, WwUtil.dip2px(1f), 0, 0))
                    }
                    setButton(48, 0, CustomerPerformanceUtils.helper.getDefaultSubTitle())
                    // Without a binding, button 16 gets no icon; updateTopbarForFilter later
                    // replaces this icon in the same way.
                    setButton(16, if (hasNoBinding) 0 else DrawableRes7.o, 0)
                    setButton(8, DrawableRes7.J4, 0)
                    setOnButtonClickedListener(object: TopBarView.OnButtonClickListener {
                        override fun onTopBarViewButtonClicked(view: View, buttonType: Int) {
                            // Type 1 finishes the activity, type 16 opens the time filter with the
                            // effective range and current mode, and type 8 opens the intro page.
                            if (buttonType == 1) {
                                finishActivity() // 返回按钮点击，关闭页面
                            } else if (buttonType == 16) {
                                showTimeFilter(view.context, getEffectiveTimeRange(), filterMode)
                            } else if (buttonType == 8) {
                                openIntroPage(view.context)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * True when the response's showColumns contains 2; a missing response or list gives false.
     */
    private fun hasShowColumnTwo(currentRsp: CustomerCgi.GetPerformanceDataMainPageRsp?): Boolean {
        val showColumns = currentRsp?.showColumns?.column?.toMutableList()?: mutableListOf()
        return showColumns.contains(2)
    }

    /**
     * Builds one (channel name, icon label) pair for each entry of showColumn that matches a
     * channel index; rows follow showColumn order, duplicates repeat, and values matching no
     * channel add nothing.
     */
    private fun buildChannelRows(out_pay: Long, red_envelop: Long, forward_pay: Long, offline: Long, micro_app: Long, web: Long, app: Long, wxfinder: Long, showColumn: MutableList<Int>): ArrayList<Pair<String, CharSequence>> {
        Logger3.debug(TAG, "updateAttributeChannelAddTag showColumn", "$showColumn")
        val channelItems = arrayListOf<Pair<String, CharSequence>>()
        val label = CustomerPerformanceUtils.helper.buildIconLabel()
        for (i in showColumn) {
            // Each value is tested against every channel in turn, so if the helper maps two
            // channels to the same index, both are added.
            if (i == CustomerPerformanceUtils.helper.getChannelIndex(Channel.Out_Pay.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Out_Pay.ordinal), label))
            }
            if (i == CustomerPerformanceUtils.helper.getChannelIndex(Channel.Forward_Pay.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Forward_Pay.ordinal), label))
            }
            if (i == CustomerPerformanceUtils.helper.getChannelIndex(Channel.Red_Env.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Red_Env.ordinal), label))
            }
            if (i == CustomerPerformanceUtils.helper.getChannelIndex(Channel.Offline.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Offline.ordinal), label))
            }
            if (i == CustomerPerformanceUtils.helper.getChannelIndex(Channel.Micro_App.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Micro_App.ordinal), label))
            }
            if (i == CustomerPerformanceUtils.helper.getChannelIndex(Channel.Web.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Web.ordinal), label))
            }
            if (i == CustomerPerformanceUtils.helper.getChannelIndex(Channel.App.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.App.ordinal), label))
            }
            if (i == CustomerPerformanceUtils.helper.getChannelIndex(Channel.Wxfinder.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Wxfinder.ordinal), label))
            }
        }
        return channelItems
    }

    /**
     * Builds one (channel name, formatted amount) pair for each entry of showColumn that matches a
     * channel index, in showColumn order; each channel's amount comes from the matching parameter.
     */
    private fun buildChannelAmountRows(out_pay: Long, red_envelop: Long, forward_pay: Long, offline: Long, micro_app: Long, web: Long, app: Long, wxfinder: Long, showColumn: MutableList<Int>): ArrayList<Pair<String, CharSequence>> {
        Logger3.debug(TAG, "updateAttributeChannelTag showColumn", "$showColumn")
        val helper = CustomerPerformanceUtils.helper
        val channelItems = arrayListOf<Pair<String, CharSequence>>()
        for (i in showColumn) {
            if (i == helper.getChannelIndex(Channel.Out_Pay.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Out_Pay.ordinal), helper.formatMoney(out_pay)))
            }
            if (i == helper.getChannelIndex(Channel.Forward_Pay.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Forward_Pay.ordinal), helper.formatMoney(forward_pay)))
            }
            if (i == helper.getChannelIndex(Channel.Red_Env.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Red_Env.ordinal), helper.formatMoney(red_envelop)))
            }
            if (i == helper.getChannelIndex(Channel.Offline.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Offline.ordinal), helper.formatMoney(offline)))
            }
            if (i == helper.getChannelIndex(Channel.Micro_App.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Micro_App.ordinal), helper.formatMoney(micro_app)))
            }
            if (i == helper.getChannelIndex(Channel.Web.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Web.ordinal), helper.formatMoney(web)))
            }
            if (i == helper.getChannelIndex(Channel.App.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.App.ordinal), helper.formatMoney(app)))
            }
            if (i == helper.getChannelIndex(Channel.Wxfinder.ordinal)) {
                channelItems.add(Pair(getChannelName(Channel.Wxfinder.ordinal), helper.formatMoney(wxfinder).toString()))
            }
        }
        return channelItems
    }

    /**
     * Looks up the channel's label through the helper's resource id for that channel.
     */
    private fun getChannelName(channel: Int): String {
        return WwUtil.getString(CustomerPerformanceUtils.helper.getChannelPrefixRes(channel))
    }

    /**
     * A null context opens nothing.
     */
    private fun openIntroPage(context: Context?) {
        context?.let {
            MessageManager.getInstance().showCustomerAttributionBoardIntroducePage(it, 10188)
        }
    }

    /**
     * Defers the header fetch through ThreadUtil instead of running it during the current call.
     */
    private fun refreshHeaderCellsAsync() {
        ThreadUtil.post(Runnable {
            getHeaderData()
        })
    }

    /** Fetches the header figures of the selected range and applies them to the header cells. */
    private fun getHeaderData() = RefreshHeaderCellsTask(this).run()

    /**
     * Changing the range resets the cursor and end flag, so the next load starts from the first
     * page of the new range instead of continuing the old paging.
     */
    fun setTimeFilter(range: Pair<Int, Int>?, selectMode: Int) {
        this.offset = WireFormatNano.EMPTY_BYTES
        this.isEnd = false
        this.timeRange = range
        this.filterMode = selectMode
    }

    /**
     * Chooses the subtitle and time icon for the top bar from the effective range and the text
     * from the time window, then pushes both through UpdateTopbarForFilter.
     */
    private fun updateTopbarForFilter(rawText: String) {
        val nonEmpty = hasValidTimeRange()
        // A range other than the default gets one icon and the default range another; without a
        // binding, the icon is removed altogether.
        val rightIconValue = Ref.IntRef().also {
            it.element = if (nonEmpty) DrawableRes7.u else DrawableRes7.o
        }
        if (hasNoBinding) {
            rightIconValue.element = 0
        }
        val (beginTs, endTs) = getEffectiveTimeRange()

        val displayText = Ref.ObjectRef<String>().also { ref ->
            ref.element = ""
            // Blank text, as sent by resetTimeFilter, always shows the default subtitle.
            if (StringUtils3.isBlankString(rawText)) {
                val default = CustomerPerformanceUtils.helper.getDefaultSubTitle()
                ref.element= default
            } else {
                if (beginTs > 0 && endTs > 0) {
                    // Seconds are widened to Long before multiplying, so a value like 1700000000
                    // becomes 1700000000000 ms without Int overflow.
                    val beginMillis = beginTs.toLong() * 1000L
                    val endMillis = endTs.toLong() * 1000L
                    val dateParts = DateUtil3.getYearMonthDay(beginMillis)
                    var shownText = rawText
                    // When the range is not valid for DateUtil3, the window's own text is shown
                    // unchanged.
                    if (DateUtil3.isValidRange(beginMillis, endMillis)) {
                        val now = Time().also { it.setToNow() }
                        val selectedDate = Time().also { it.set(beginMillis) }
                        // Depending on DateUtil2, the start date is replaced by the default
                        // subtitle, by a month-and-day string when it is in the current year, or
                        // by a year, month and day string otherwise.
                        shownText = if (DateUtil2.isDayAfter(now, selectedDate)) {
                            CustomerPerformanceUtils.helper.getDefaultSubTitle()
                        } else if (DateUtil2.isSameYear(now, selectedDate)) {
                            WwUtil.formatString(StringRes8.C4, *arrayOf(
                                    dateParts[1],
                                    dateParts[2]
                            ))
                        } else {
                            WwUtil.formatString(StringRes8.D4, *arrayOf(
                                    dateParts[0],
                                    dateParts[1],
                                    dateParts[2]
                            ))
                        }
                    }
                    ref.element = shownText
                } else {
                    val default = CustomerPerformanceUtils.helper.getDefaultSubTitle()
                    ref.element = default
                }
            }
        }
        fragmentStyle.topBarData.updateTopBar(UpdateTopbarForFilter(displayText, rightIconValue))
    }

    /**
     * Restores the default range while keeping the current filter mode, resets the subtitle, then
     * asks the host to refetch and reloads once it answers.
     */
    private fun resetTimeFilter() {
        val defaultRange = CustomerPerformanceUtils.helper.getDateRange()
        setTimeFilter(defaultRange, filterMode)
        updateTopbarForFilter("")
        fragmentHost?.onTimeSelected(defaultRange, object: CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback {
            override fun onResult(
                    errCode: Int,
                    errMsg: String?,
                    rsp: CustomerCgi.GetPerformanceDataMainPageRsp?
            ) {
                // Reloads on every result, whatever the error code.
                reloadAll()
            }
        })
    }

    /**
     * True only for a well-formed range that differs from the default in either end; the default
     * range itself gives false.
     */
    private fun hasValidTimeRange(): Boolean {
        val (beginTs, endTs) = getEffectiveTimeRange()
        val defaultRange = CustomerPerformanceUtils.helper.getDateRange()
        return beginTs > 0 && endTs > 0 && endTs > beginTs && (beginTs != defaultRange.first || endTs != defaultRange.second)
    }

    /**
     * Resets paging and refreshes both the header and the list; the header refresh is posted, so
     * it may finish after load starts.
     */
    fun reloadAll() {
        this.offset = WireFormatNano.EMPTY_BYTES
        this.isEnd = false
        refreshHeaderCellsAsync()
        load()
    }

    /**
     * Opens the export window in time-only mode, converting the second-based range to
     * milliseconds; a context that is not an Activity opens nothing.
     */
    private fun showTimeFilter(context: Context, timeRange: Pair<Int, Int>?, selectMode: Int) {
        SS.report(79506293, "click_qujiru_shaixuan", 1)
        (context as? Activity)?.let {
            AttributionBoardExportWindow(
                activity = it,
                startTime = (timeRange?.first?: 0) * 1L * 1000L,
                endTime = 1L * (timeRange?.second?: 0) * 1000L,
                vidList = emptyList(),
                partyIdList = emptyList(),
                selectTimeType = selectMode,
                isOnlyShowTimeSelectForce = true
            ).apply {
                setListener(object: ExportListener {
                    override fun onReset() {
                        resetTimeFilter()
                    }

                    override fun onConfirm(
                            startTime: Long,
                            endTime: Long,
                            vidList: List<Long>,
                            partyIdList: List<Long>,
                            timeShow: String,
                            selectType: Int
                    ) {
                        // Milliseconds back to seconds: for example, 1700000000999 ms becomes
                        // 1700000000, as integer division truncates.
                        val beginTs = (startTime / 1000).toInt()
                        val endTs = (endTime / 1000).toInt()
                        val nextRange = Pair(beginTs, endTs)
                        // The range and mode are stored before the host is asked, so the reload in
                        // the callback builds requests for the new range.
                        setTimeFilter(nextRange, selectType)
                        updateTopbarForFilter(timeShow)
                        fragmentHost?.onTimeSelected(nextRange, object: CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback {
                            override fun onResult(
                                    errCode: Int,
                                    errMsg: String?,
                                    rsp: CustomerCgi.GetPerformanceDataMainPageRsp?
                            ) {
                                reloadAll()
                            }
                        })
                        CustomerPerformanceUtils.helper.reportDateConfirm(startTime)
                    }
                })
                show()
            }
        }
    }

    /**
     * Turns one response into cells, storing its offset and isEnd first so the next request
     * continues after it.
     */
    override fun transferData(data: CustomerCgi.GetPerformancePersonalDataRsp): List<ListItem5> {
        val allItems = mutableListOf<ListItem5>()
        this.offset = data.offset
        this.isEnd = data.isEnd
        // The page number is found by the response's position in rspList; a response not found
        // there gives -1 and is treated as the first page.
        val currentIndex = rspList.indexOf(data)
        val showPersonal = !hasNoBinding && !WwUtil.isEmpty(data.items)

        val isNotFirstPage = currentIndex > 0
        // On the first page, a missing binding or an empty item list shows only the empty state;
        // later pages never show it, so an empty later page adds no cells.
        if (!showPersonal && !isNotFirstPage) {
            addEmptyStateCells(allItems)
            return allItems
        }

        // The section title cell, with a tips icon that is visible only when hasPersonalTips is
        // set and opens the anchored popup.
        val addHeaderCell: (MutableList<ListItem5>) -> Unit = { list ->
            list.add(ImgTextCellData(
                    imageData = ImageCellStyle(
                            imageDrawable = WwUtil.getDrawable(DrawableRes7.a0),
                            margin = Rect(dpToPx(4), dpToPx(6), dpToPx(4), 0),
                            clickListener = object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    showAnchorPopupAt(view, view.context)
                                }
                            },
                            visibility = if (hasPersonalTips) View.VISIBLE else View.GONE
                    ),
                    textData = TextViewConfig(
                            text = WwUtil.getString(StringRes8.J3),
                            textSizeSp = 16,
                            textColor = WwUtil.getColor(ColorRes9.z0),
                            gravity = Gravity.LEFT,
                            typeface =  Typeface.defaultFromStyle(Typeface.NORMAL),
                            margin = Rect(0, dpToPx(15), 0, dpToPx(1)),
                            padding = Rect(dpToPx(20), 0, 0, 0),
                    ),
            ).also {
                it.setNoDivider()
                it.contentView.bgColor = WwUtil.getColor(ColorRes9.T0)
            })
        }

        // One row per person, keyed by vid, showing a 26dp avatar, the name text, the formatted
        // money and the count formatted into a string resource.
        val createItem: (CustomerCgi.PerformancePersonalData) -> ListItem5 = { item ->
            PhotoTextCellData(
                    dataId = item.vid.toString(),
                    image = AvatarCell(resId = DrawableRes7.u1, width = dpToPx(26), height = dpToPx(26)),
                    midText1 = TextViewConfig(
                            text = "客户姓名",
                            textSizeSp = 16,
                            textColor = WwUtil.getColor(ColorRes9.K0),
                            maxLine = 1,
                            ellipsize = TextUtils.TruncateAt.END,
                            padding = Rect(dpToPx(10), 0, dpToPx(10), 0)
                    ),
                    midText2 = TextViewConfig(
                            text = CustomerPerformanceUtils.helper.formatMoney(item.money),
                            textSizeSp = 15,
                            textColor = WwUtil.getColor(ColorRes9.K0),
                            maxLine = 1,
                            ellipsize = TextUtils.TruncateAt.END,
                            margin = Rect(0, dpToPx(9), 0, 0)
                    ),
                    rightText1 = TextViewConfig(
                            text = WwUtil.formatString(StringRes8.v4, item.cnt),
                            textSizeSp = 12,
                            textColor = WwUtil.getColor(ColorRes9.G0),
                            maxLine = 1,
                            ellipsize = TextUtils.TruncateAt.END,
                            margin = Rect(0, 0, 0, dpToPx(6))
                    ),
                    arrowVisible = true,
                    selectable = true,
            ).also { cell ->
                cell.contentView.configure { }
                cell.setCellBackgroundColor(WwUtil.getColor(ColorRes9.T0))
                // The avatar starts as a local drawable and is updated later by a coroutine once
                // the user lookup completes.
                updateUserInfo(
                        photo = cell.image,
                        nameText = cell.midText1,
                        vid = item.vid
                )
                // The divider spacing begins at 50dp, past the avatar, and is 16dp.
                cell.setCellDivider(DividerItemDecoration3.createSpacing(
                        WwUtil.dip2px(50f),
                        WwUtil.dip2px(16f)
                ))
                cell.setCellClickListener(ContactDetailClickListener(item, this, allItems))
            }
        }
        // The section title is added only on the first page, so later pages just append rows.
        if (!isNotFirstPage) {
            addHeaderCell(allItems)
        }
        allItems.addAll(data.items.map(createItem))
        return allItems
    }

    /**
     * An admin refreshes the customer server list with a progress message and
     * ModifyResultCallback; a non-admin in a SuperActivity opens the admin selection list; a
     * context that is not an Activity does nothing.
     */
    private fun startAdminSelect(context: Context) {
        val activity = context as? Activity
        activity?.let {
            if (isEnterpriseAdmin) {
                BaseDialogUtil.updateProgressMessage(it, "")
                CrmRoomServiceHelper.getInstance().updateCustomerServerList(ModifyResultCallback(it, this))
            } else {
                (it as? SuperActivity)?.let { superActivity ->
                    FriendsProvider.getInstance().openSelectAdminList(superActivity, 3, "")
                }
            }
        }
    }

    private class ContactDetailClickListener(
            private val item: CustomerCgi.PerformancePersonalData,
            private val viewModel: CustomerAttributionBoardStatisticMineViewModel,
            private val appendTo: MutableList<ListItem5>
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            SS.report(79506293, "click_contact_jiyeji", 1)
        }
    }

    /**
     * Carries the chosen subtitle and icon in Ref holders and applies them to buttons 48 and 16,
     * the same buttons getTopbarData sets up.
     */
    private inner class UpdateTopbarForFilter(
            val title: Ref.ObjectRef<String>,
            val rightButton: Ref.IntRef
    ) : Function1<TopBarView, kotlin.Unit> {
        override fun invoke(topBarView: TopBarView) {
            topBarView.setButton(48, 0, title.element)
            topBarView.setButton(16, rightButton.element, 0)
        }
    }

    private inner class RuleLinkClickListener(
            val mRsp: Ref.ObjectRef<CustomerCgi.GetPerformanceDataMainPageRsp?>
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            SS.report(79506293, "click_table_setting", 1)
        }
    }

    /**
     * Whatever the result, including failures, this reloads everything; hasNoBinding is cleared
     * only on success.
     */
    private class ModifyResultCallback(private val activity: Activity, private val viewModel: CustomerAttributionBoardStatisticMineViewModel) : CrmRoomServiceHelper.ModifyResultCallback {
        override fun onResult(errCode: Int, isUp: Boolean, contact: CrmContact?) {
            // A non-zero error code, or success with a null contact, only shows a toast and logs,
            // leaving the stored contact and hasNoBinding unchanged.
            if (errCode != 0) {
                BaseDialogUtil.showToast(activity, WwUtil.getString(StringRes8.f4), 0)
                Logger3.error("CustomerAttributionBoardStatisticMineFragment", "updateCustomerServerList fail", "errCode: $errCode, isUp: $isUp")
            } else if (contact == null) {
                Logger3.info("CustomerAttributionBoardStatisticMineFragment", "updateCustomerServerList success but return invalid contact", "")
                BaseDialogUtil.showToast(activity, WwUtil.getString(StringRes8.e4), 0)
            } else {
                // On success, the cache is cleared and the new contact stored before hasNoBinding
                // is cleared, so the reload below rebuilds with a binding.
                CustomerServiceToolService.getService().clearGroupMsgCache(2)
                CustomerServiceToolServiceImplHelper.getHelper().setCustomerServerContact(CustomerServiceToolServiceImplHelper.getCrmContactReal(contact))
                BaseDialogUtil.showToast(activity, WwUtil.getString(StringRes8.g4), 1)
                Logger3.info("CustomerAttributionBoardStatisticMineFragment", "updateCustomerServerList success", "")
                viewModel.hasNoBinding = false
            }
            viewModel.reloadAll()
        }
    }

    /**
     * Runs in viewModelScope, so the lookup stops when the ViewModel is cleared; a thrown
     * exception or a null user leaves the avatar as it is, and only the avatar url is updated.
     */
    private fun updateUserInfo(photo: AvatarCell?, nameText: TextViewConfig?, vid: Long) {
        this@CustomerAttributionBoardStatisticMineViewModel.viewModelScope.launch {
            val user = try {
                queryUserAsync(vid)
            } catch (e: Exception) {
                null
            }
            user?.let { loadedUser ->
                photo?.update {
                    url = loadedUser.headUrl
                }
            }
        }
    }

    companion object {

        private const val TAG = "CustomerAttributionBoardStatisticMineViewModel"

        /**
         * Lets code outside the class run the private resetTimeFilter on a given instance.
         */
        fun resetTimeFilterStatic(model: CustomerAttributionBoardStatisticMineViewModel) = model.resetTimeFilter()
    }
}
