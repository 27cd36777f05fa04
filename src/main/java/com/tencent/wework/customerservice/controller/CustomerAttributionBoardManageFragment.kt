package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.text.format.Time
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.google.protobuf.nano.WireFormatNano
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.common.controller.CommonLocalH5Fragment
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.common.web.IJsonData
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User
import unnamed.AttributionBoardExportWindow
import unnamed.ChatManager
import unnamed.ColorRes4
import unnamed.ConfigFactory
import unnamed.ContactItemFactory
import unnamed.ContactService2
import unnamed.CustomerPerformanceUtils
import unnamed.EnterpriseCustomerManageEngine
import unnamed.DateTimeUtil
import unnamed.DateUtil
import unnamed.DateUtil2
import unnamed.DialogUtil
import unnamed.ExportListener
import unnamed.IconRes
import unnamed.IdRes6
import unnamed.JsBridge2
import unnamed.Logger5
import unnamed.ResourceIds13
import unnamed.StringRes4
import unnamed.StringUtil
import unnamed.Template
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.ViewUtil
import unnamed.WebNavigator
import unnamed.toUtf8StringAlt

/**
 * 归因看板 - H5版本
 */
class CustomerAttributionBoardManageFragment : CommonLocalH5Fragment() {

    /**
     * Summary item from the latest main-page response. Detail responses add summaryData only while
     * this is non-null, so no summary reaches the page before a main-page reply arrives.
     * updateSummaryOnly also overwrites it.
     */
    var mainData: CustomerCgi.PerformanceDataItem? = null
    /**
     * Channel page URL decoded from the latest bar in updateBar. onChannelClick does nothing while
     * it is null.
     */
    var barUrl: String? = ""
    /**
     * Copied from the bar in updateBar. When true, goToChannelPage opens the business account list
     * instead of the web URL.
     */
    private var hasMach = false
    /**
     * Taken from the main-page response, with 0 when there is none. A value of 1 makes
     * buildSummaryItems send is_show_tip as 1f.
     */
    var customCntType = 0
    /**
     * True only when the latest bar is non-null with type 0. While false, getSummaryConfigConent
     * adds the add-channel button to the summary config.
     */
    private var isDefaultBar = false
    /**
     * Set as a side effect of buildSummaryItems when column 2 is shown. getSummaryConfigConent
     * also reads it, so the HTML config uses whatever value the last summary build left (false
     * before any).
     */
    var hasPayColumn = false
    /**
     * Read only by getSummaryConfigConent. Each entry becomes an identical add-channel item; null
     * adds none.
     */
    var extraColumns: List<Int>? = null
    /**
     * Channel column ids read by both HTML config builders. Null yields a table with only the
     * fixed columns and a summary config with no channel items.
     */
    var channelColumns: List<Int>? = null
    /**
     * Computed in initData. When true, loadData and requestMainPage skip all network requests, the
     * filter icon is hidden, and the update time shows the separator text.
     */
    var isReadOnly = false
    /**
     * Selected range in seconds, set by applyQuery. getTimeRange ignores it and uses the default
     * range while it is null or not strictly increasing.
     */
    private var timeRange: Pair<Int, Int>? = null
    private var mSortAsc = false
    /**
     * The selection lists are cleared and refilled in place by applyQuery, never replaced. A
     * non-empty selection switches both requests from the group to explicit vids and parties.
     */
    private var vidList: ArrayList<Long>? = arrayListOf()
    private var partyIdList: ArrayList<Long>? = arrayListOf()
    /**
     * Time-preset id handed to the filter window so it reopens on the last choice. resetDateRange
     * sets it back to 3.
     */
    private var mSelectTimeType = 3
    /**
     * Server order code sent as orderBy. getSortTypeKey and sortTypeFromKey map it to and from the
     * page's column keys, with 3 meaning "total".
     */
    private var mSortType = 3
    /**
     * Opaque cursor sent as the detail request's start. It is empty for the first page, then
     * replaced by the response's next field after every successful detail reply.
     */
    var mPageToken: ByteArray? = WireFormatNano.EMPTY_BYTES
    /**
     * Paging state. -1 means a fresh query, 0 means more pages exist, 1 means the last page was
     * received. Any value above 0 makes loadData answer with an empty, ended list without a
     * request.
     */
    var startIdx = -1
    /**
     * Either "reload" or "loadmore". It decides whether requestDetailIfNeeded refreshes the main
     * page, and it is echoed to the page as ContentData.type.
     */
    var request_type = "reload"
    /**
     * Label chosen in the filter window. updateTopBar shows it only when non-blank and the time
     * range is valid.
     */
    private var dateText = ""

    private val SCHEME_PREFIX = "wxwork://jump?"
    private val SCHEME_PARAM_KEY = "target"
    private val TYPE_MAIN_TOTAL = "main_total"
    private val TYPE_SUB_TOTAL_CUSTOMER = "sub_total_customer_cnt"
    private val TYPE_SUB_TOTAL_PAY = "sub_total_pay_customer_cnt"
    private val TYPE_IS_SHOW_TIP = "is_show_tip"
    private val ADD_BUTTON = "jyj_add_btn"

    /**
     * Bubble created lazily by showTipBubble and reused afterwards. Every top-bar button click
     * hides it.
     */
    var tipView: TextView? = null

    /**
     * Cleared and refilled by buildSummaryItems with the base summary keys, in the order they are
     * added.
     */
    private var summaryKeys: MutableList<String>? = arrayListOf()

    private val boardTag: String
        get() = "CustomerAttributionBoardManageFragment"

    /**
     * Supplies the query key under which the target name, such as loadmore or sort, appears after
     * the prefix.
     */
    override fun getSchemeParamName(): String {
        return SCHEME_PARAM_KEY
    }

    /**
     * Prefix shared by every URL this class builds for the page, including the table's
     * loadMoreScheme and the profile links.
     */
    override fun getSchemeUrlPrefix(): String {
        return SCHEME_PREFIX
    }

    /**
     * Handlers are keyed by the target value, so each key must equal the target= string used in
     * the generated URLs.
     */
    override fun createSchemeFuncMap(): MutableMap<String, CommonLocalH5Fragment.SchemeHandler> {
        return mutableMapOf<String, CommonLocalH5Fragment.SchemeHandler>().apply {
            put("loadmore", object : CommonLocalH5Fragment.SchemeHandler {
                override fun handleUrl(view: WebView, url: String?) {
                    // 加载更多
                    handleH5LoadMore(url)
                }
            })
            put("sort", object : CommonLocalH5Fragment.SchemeHandler {
                override fun handleUrl(view: WebView, url: String?) {
                    // 点击排序
                    handleH5Sort(url)
                }
            })
            put("openProfile", object : CommonLocalH5Fragment.SchemeHandler {
                override fun handleUrl(view: WebView, url: String?) {
                    // 跳转到客户详情
                    handleOpenProfile(url)
                }
            })
            // Triggered by the "addChannel" URL that buildSummaryData adds when any jiru column is
            // on.
            put("addChannel", object : CommonLocalH5Fragment.SchemeHandler {
                override fun handleUrl(view: WebView, url: String?) {
                    // 添加部署渠道
                    onChannelClick()
                }
            })
            // Target of the add-channel button built in getSummaryConfigConent. Unlike addChannel,
            // it calls openChannelPage directly, with no null check or click report.
            put("member_attribution_board_jyj", object : CommonLocalH5Fragment.SchemeHandler {
                override fun handleUrl(view: WebView, url: String?) {
                    // 部署渠道
                    openChannelPage(context, barUrl)
                }
            })
        }
    }

    override fun baseContentLayout(): Int {
        return ResourceIds13.fragment_customer_attribution_board
    }

    /**
     * Reports the page exposure and decides read-only mode. Users who are neither the self
     * customer server nor enterprise admins get a read-only board.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        SS.report(79506293, "exposure_yeji_page", 1)

        val isAdmin = IEnterpriseMgr.get().isCurrentEnterpriseAdmin

        isReadOnly = !EnterpriseCustomerManageEngine.isSelfCustomerServer() && !isAdmin
    }


    /**
     * Puts every native part into its loading or empty state before any response. updateChannelTag
     * with a null item pushes nothing to the page. The placeholder bar takes its type from the
     * value cached per vid by updateMainPage, with 0 on first use.
     */
    override fun initView() {
        super.initView()

        initTopBar()

        switchTabBackground()

        updateHeader(true, 0L, 0L, 0, true)
        updateRuleText(false, CustomerCgi.PerformanceDataMainPageRuleText())
        updateTotalText(true, 0L)
        updateChannelTag(true, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, arrayListOf(), null, arrayListOf())
        updateLandscapeVisibility()
        val emptyBar = CustomerCgi.PerformanceDataMainPageBar().apply {
            type = ConfigFactory.getAttributeboardModifyChannelEntranceType(IAccount.get().currentVid.toString(), 0)
        }
        updateBar(emptyBar)
    }

    /**
     * Configures the top bar. The button ids are the ones handled in the click listener below: 1
     * is back, 8 is the intro page and 16 is the filter. The filter icon id is 0 in read-only
     * mode, so no filter button shows.
     */
    private fun initTopBar() {
        topBar.apply {
            this.setBarStyle(258)
            setButton(1, IconRes.top_bar_back_icon, 0)
            setButton(2, 0, WwUtil.getString(StringRes4.board_filter_default))
            if (CustomerPerformanceUtils.isCrmPerformanceGray()) {
                setLeftButton2MultiDrawable1(IconRes.board_title_arrow, 0, 0, Rect(0, WwUtil.dip2px(1.0f), 0, 0))
            }
            setButton(48, 0, CustomerPerformanceUtils.getDefaultSubTitle())
            val filter = IconRes.board_filter_icon
            setButton(16, if (isReadOnly) 0 else filter, 0)   // 筛选icon
            setButton(8, IconRes.board_intro_icon, 0)   // 归因引导页
            setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(view: View?, btnId: Int) {
                    ViewUtil.hide(tipView)
                    if (btnId == 1) {
                        // 点击返回键
                        onBackClick()
                    } else if (btnId == 8) {
                        // 点击说明页
                        showIntroPage()
                    } else if (btnId == 16) {
                        // 点击筛选
                        showFilterWindow(getTimeRange(), mSelectTimeType)
                    }
                }
            })
        }
    }

    /**
     * 调整首页背景色
     */
    private fun switchTabBackground() {
        // Shows the rule container and hides the header background view, both tinted with the same
        // colour.
        findViewGeneric<View>(IdRes6.board_header_bg_view)?.apply {
            background = WwUtil.getDrawable(ColorRes4.board_header_bg)
            visibility = View.GONE
        }
        findViewGeneric<View>(IdRes6.board_rule_container)?.apply {
            background = WwUtil.getDrawable(ColorRes4.board_header_bg)
            visibility = View.VISIBLE
        }
    }

    /**
     * Builds the page data for every load. It returns early, without calling the callback, when
     * there is no default owner id or no network. In read-only mode, or after the last page, it
     * answers with an empty response. Otherwise it chains the main-page request and then the
     * detail request, and the detail reply goes through handleDetailResponse.
     */
    override fun loadData(callback: ICommonStringCallback) {

        if (CustomerPerformanceUtils.getDefaultOwnerId() <= 0L) {
            cancelLoading()
            return
        }

        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.show(WwUtil.getString(StringRes4.network_unavailable))
            cancelLoading()
            return
        }

        // Example: after a reply with isEnd true, startIdx is 1. The next loadmore then yields
        // zero rows and isEnd true, so the page stops asking.
        if (isReadOnly || startIdx > 0) {
            handleDetailResponse(CustomerCgi.GetPerformanceDetailRsp(), callback)
            return
        }

        val req = CustomerCgi.GetPerformanceDetailReq()
        val timeRange = getTimeRange()

        req.beginTs = timeRange.first.toLong()
        req.endTs = timeRange.second.toLong()
        req.groupid = CustomerPerformanceUtils.getDefaultOwnerId()
        req.selectAll = true
        // Group id 0 means only the current user is queried. With a group and a non-empty
        // selection, the explicit vids and parties replace the group: groupid becomes 0 and
        // selectAll false. requestMainPage applies the same rule.
        val vidAndeptData = getVidAndPartyPair()
        if (req.groupid == 0L) {
            req.vids = longArrayOf(IAccount.get().currentVid)
        } else if ((vidAndeptData.first?.size ?: 0) > 0 || (vidAndeptData.second?.size ?: 0) > 0) {
            req.vids = vidAndeptData.first?.toLongArray()
            req.partyids = vidAndeptData.second?.toLongArray()
            req.selectAll = false
            req.groupid = 0L
        }
        req.orderAsc = mSortAsc
        req.orderBy = mSortType
        req.start = mPageToken

        // The detail request is sent from the main-page callback. On a reload, mainData is
        // therefore refreshed before the summary is built. The main page's error code is not
        // checked here, so a failed main page still leads to a detail request.
        requestDetailIfNeeded(object : CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback {
            override fun onResult(errorCode: Int, errorMsg: String?, rsp: CustomerCgi.GetPerformanceDataMainPageRsp?) {
                CustomerServiceToolService.getService().GetPerformanceDetail(req, object : CustomerServiceToolService.IGetPerformanceDetailRspCallback {
                    override fun onResult(detailCode: Int, detailMsg: String?, detailRsp: CustomerCgi.GetPerformanceDetailRsp?) {
                        // A failed detail reply leaves the page token and startIdx unchanged and
                        // never calls the page callback.
                        if (detailCode != 0) {
                            handleDetailError(detailCode, detailMsg)
                            return
                        }
                        mPageToken = detailRsp?.next
                        // isEnd true sets startIdx to 1, and anything else sets 0. A null
                        // detailRsp also gives 0, with a null token.
                        startIdx = if (detailRsp?.isEnd == true) 1 else 0
                        handleDetailResponse(detailRsp, callback)
                    }
                })
            }
        })
    }

    /**
     * Value placed in each row's vid field. The page follows it back to the openProfile handler,
     * which reads the vid query parameter.
     */
    private fun buildProfileScheme(vid: String): String {
        val profile = "wxwork://jump?target=openProfile&vid=$vid"
        return profile
    }

    private fun showIntroPage() {
        ChatManager.get().showCustomerAttributionBoardIntroducePage(activity, 10188)
    }

    /**
     * The argument is inserted into the script as-is, so it must already be a valid JavaScript
     * expression such as the Gson JSON built here.
     */
    fun callJsUpdate(data: String) {
        val callback = "javascript:JSAPI.upDataForClient($data)"
        Logger5.info(boardTag, "js callback", callback)
        JsBridge2.get().executeJavaScript(webView, callback, null)
    }

    /**
     * A loadmore answers at once with a null main-page response, so only the next detail page is
     * fetched. A reload fetches the main page only while a default owner id exists; otherwise the
     * callback is never called and no detail request follows.
     */
    private fun requestDetailIfNeeded(callback: CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback?) {
        if (request_type == "loadmore") {   // loadmore时只请求detail，不刷新顶部
            callback?.onResult(0, "", null)
        } else if (CustomerPerformanceUtils.getDefaultOwnerId() > 0L) {
            requestMainPage(callback)
        }
    }

    /**
     * In read-only mode or offline, it uses the default response from CustomerPerformanceUtils and
     * still reports success through the callback. Online, roleType is 1 for an enterprise admin, 2
     * when the default owner admin group has a positive id, and 3 otherwise.
     */
    private fun requestMainPage(callback: CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback?) {
        if (!isReadOnly && NetworkUtil.isNetworkConnected()) {
            val req = CustomerCgi.GetPerformanceDataMainPageReq()
            val timeRange = getTimeRange()
            req.beginTs = timeRange.first.toLong()
            req.endTs = timeRange.second.toLong()
            req.groupid = CustomerPerformanceUtils.getDefaultOwnerId()
            req.selectAll = true
            val owner = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
            if (IEnterpriseMgr.get().isCurrentEnterpriseAdmin) {
                req.roleType = 1
            } else if ((owner?.groupId ?: 0L) > 0L) {
                req.roleType = 2
            } else {
                req.roleType = 3
            }
            val vidAndeptData = getVidAndPartyPair()
            if (req.groupid == 0L) {
                req.vids = longArrayOf(IAccount.get().currentVid)
            } else if ((vidAndeptData.first?.size ?: 0) > 0 || (vidAndeptData.second?.size ?: 0) > 0) {
                req.vids = vidAndeptData.first?.toLongArray()
                req.partyids = vidAndeptData.second?.toLongArray()
                req.selectAll = false
                req.groupid = 0L
            }
            CustomerServiceToolService.getService().GetPerformanceDataMainPage(req, false, false,
                    object : CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback {
                        override fun onResult(errorCode: Int, errorMsg: String?, rsp: CustomerCgi.GetPerformanceDataMainPageRsp?) {
                            Logger5.info(boardTag, "GetPerformanceDataMainPage", errorCode, errorMsg)
                            // These fields are set from every reply, including failures. A null
                            // rsp resets customCntType to 0 and mainData to null.
                            customCntType = rsp?.customCntType ?: 0
                            mainData = rsp?.mainData
                            updateMainPage(rsp)
                            callback?.onResult(errorCode, errorMsg, rsp)
                        }
                    })
            return
        }
        val cachedRsp = CustomerPerformanceUtils.buildDefaultMainPageRsp()
        updateMainPage(cachedRsp)
        callback?.onResult(0, "", cachedRsp)
    }

    /**
     * Converts a detail reply to ContentData JSON for the page. Vids from the regular and top
     * items are resolved to users in one lookup, and the page callback runs inside that lookup's
     * callback. When neither list has items, the JSON is returned at once with isEnd forced to
     * true.
     */
    private fun handleDetailResponse(rsp: CustomerCgi.GetPerformanceDetailRsp?, callback: ICommonStringCallback) {
        val listData = ArrayList<ListData>()
        val vids = ArrayList<Long>()
        rsp?.items?.forEach {
            vids.add(it.vid)
        }
        rsp?.topItems?.forEach {
            vids.add(it.vid)
        }

        // Reached in read-only mode and after the last page, since both pass an empty response.
        if (vids.size <= 0) {
            val data = ContentData()
            data.listData = listData.toTypedArray()
            data.filterInfo = buildFilterInfo()
            data.type = request_type
            data.isEnd = true
            mainData?.let {
                val showColumns = rsp?.showColumns?.column?.toMutableList() ?: arrayListOf()
                val showJiruColumns = rsp?.jiruColumns?.column?.toMutableList() ?: arrayListOf()
                data.summaryData = buildSummaryData(it, showColumns, showJiruColumns)
            }
            val json = Gson().toJson(data)
            Logger5.info(boardTag, "handleDetailAttributionResp nodata", data.type, 0)
            callback.onResult(0, json)
            return
        }

        val userMap = hashMapOf<Long, User>()

        // A failed lookup is only logged. Rows are still built, with blank names where no user
        // matched.
        ContactService2.get().getUserByIdWithScene(WwUtil.listToLongArray(vids),
                UserSceneType(4, 0L), IGetUserByIdCallback { errorCode, users ->
            if (errorCode == 0) {
                // 成功
                users?.forEach {
                    userMap.put(it.getRemoteId(), it)
                }
            } else {
                Logger5.error(boardTag, "getUserByIdWithScene err", errorCode)
            }

            rsp?.items?.forEach { perfomanceDataItem ->
                val user = userMap[perfomanceDataItem.vid]
                val showColumns = rsp.showColumns?.column?.toMutableList() ?: arrayListOf()
                listData.add(buildListItem(perfomanceDataItem, user, showColumns))
            }

            // Top items are appended only when the default owner id is 0 and the list is
            // non-empty. They come after the regular rows and carry a rank label. Their vids are
            // looked up even when they are not shown.
            rsp?.topItems?.takeIf { CustomerPerformanceUtils.getDefaultOwnerId() == 0L && it.isNotEmpty() }
                    ?.forEachIndexed { index, perfomanceDataItem ->
                        val user = userMap[perfomanceDataItem.vid]
                        val showColumns = rsp.showColumns?.column?.toMutableList() ?: arrayListOf()
                        listData.add(buildIndexedListItem(perfomanceDataItem, user, index, showColumns))
                    }

            val data = ContentData().apply {
                this.listData = listData.toTypedArray()
                this.filterInfo = buildFilterInfo()
                this.type = request_type
                // Unlike the empty branch, isEnd here follows startIdx, so a reply with isEnd true
                // produces 1 and this becomes true.
                this.isEnd = startIdx > 0
                this@CustomerAttributionBoardManageFragment.mainData?.let {
                    val showColumns = rsp?.showColumns?.column?.toMutableList() ?: arrayListOf()

                    val showJiruColumns = rsp?.jiruColumns?.column?.toMutableList() ?: arrayListOf()

                    summaryData = buildSummaryData(it, showColumns, showJiruColumns)
                }
            }
            val json = Gson().toJson(data)
            Logger5.info(boardTag, "handleDetailAttributionResp data conunt", data.type, data.listData?.size)
            callback.onResult(0, json)
        })

    }

    /**
     * Hides loading and shows the server message, or a default failure text when that message is
     * blank. The page receives no data for this load.
     */
    private fun handleDetailError(errorCode: Int, errorMsg: String?) {
        cancelLoading()
        ToastUtil2.show(if (StringUtil.isBlankString(errorMsg)) WwUtil.getString(StringRes4.board_request_failed) else errorMsg)
    }

    /**
     * Maps one server row to the page row. total arrives in hundredths: 12345 becomes 123.45. Each
     * channel field is filled only when its column index is in showColumns and stays 0 otherwise.
     * Column 2 gates the paying-customer count.
     */
    private fun buildListItem(rsp: CustomerCgi.PerformanceDataVidItem?, user: User?, showColumns: List<Int>?): ListData {
        val itemData = ListData().apply {
            name = user?.getDisplayName() ?: ""
            if (StringUtil.isBlankString(name)) {
                Logger5.error(boardTag, "convertPerformanceToPageListData no name", rsp?.vid)
            }
            val str_vid = rsp?.vid?.toString() ?: ""
            vid = buildProfileScheme(str_vid)
            custom_cnt = rsp?.data?.customCnt?.toInt() ?: 0
            total = (rsp?.data?.total ?: 0L) * 1f / 100
            if (showColumns?.contains(2) == true) {
                pay_custom_cnt = rsp?.data?.payCustomCnt?.toInt() ?: 0
            }
            if (showColumns?.contains(CustomerPerformanceUtils.getChannelIndex(Channel.Out_Pay.ordinal)) == true) {
                hutong_collect = toRateValue(rsp?.data?.hutongCollect)
            }
            if (showColumns?.contains(CustomerPerformanceUtils.getChannelIndex(Channel.Red_Env.ordinal)) == true) {
                hongbao = toRateValue(rsp?.data?.hongbao)
            }
            if (showColumns?.contains(CustomerPerformanceUtils.getChannelIndex(Channel.Forward_Pay.ordinal)) == true) {
                pay = toRateValue(rsp?.data?.pay)
            }
            if (showColumns?.contains(CustomerPerformanceUtils.getChannelIndex(Channel.Offline.ordinal)) == true) {
                outline_store = toRateValue(rsp?.data?.offline)
            }

            if (showColumns?.contains(CustomerPerformanceUtils.getChannelIndex(Channel.Micro_App.ordinal)) == true) {
                wxmini_app = toRateValue(rsp?.data?.microapp)
            }

            if (showColumns?.contains(CustomerPerformanceUtils.getChannelIndex(Channel.Web.ordinal)) == true) {
                web = toRateValue(rsp?.data?.web)
            }

            if (showColumns?.contains(CustomerPerformanceUtils.getChannelIndex(Channel.App.ordinal)) == true) {
                App = toRateValue(rsp?.data?.app)
            }

            if (showColumns?.contains(CustomerPerformanceUtils.getChannelIndex(Channel.Wxfinder.ordinal)) == true) {
                wxfinder = toRateValue(rsp?.data?.wxfinder)
            }
        }

        return itemData
    }

    /**
     * Adds the rank label to the row. Index 0 formats as 1 in board_top_indexed.
     */
    private fun buildIndexedListItem(rsp: CustomerCgi.PerformanceDataVidItem?, user: User?, index: Int, showColumns: List<Int>?): ListData {
        return buildListItem(rsp, user, showColumns).apply {
            subKey = WwUtil.getString(StringRes4.board_top_indexed, index + 1)
        }
    }

    /**
     * 竖屏时显示内容容器，否则隐藏
     */
    private fun updateLandscapeVisibility() {
        // Reads the orientation from the application resources each time it is called. Nothing in
        // this class calls it again on a configuration change.
        val landscapeModule = findViewGeneric<View>(IdRes6.board_content_container) as? ViewGroup
        val resources = WwUtil.getResource()
        val l = resources.configuration
        if (l?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscapeModule?.visibility = View.VISIBLE
        } else {
            landscapeModule?.visibility = View.GONE
        }
    }


    /**
     * TotalData -> HashMap<String, Any>()
     */
    private fun buildSummaryData(item: CustomerCgi.PerformanceDataItem, showColumns: List<Int>?, jiruColumns: List<Int>?): HashMap<String, Any> {
        // Builds the summary map the page reads by key. Channel columns 4 to 11 are added only
        // when they are not switched on in jiruColumns. The base items follow. Example:
        // showColumns [2, 4, 5] with jiru [5] gives HUTONG_COLLECT but not HONGBAO, plus the
        // paying-customer count. Because jiru is non-empty, desc and the addChannel URL are added
        // too.
        val isShowAddChannel = if (jiruColumns?.isNotEmpty() == true) true else false
        val tm = ArrayList<SummaryData>()
        // 保证额外的项在列表的上面
        showColumns?.forEachIndexed { index, column ->
            val isSwitchOn = jiruColumns?.contains(column) ?: false
            when (column) {
                4 -> {
                    if (!isSwitchOn) {
                        tm.add(SummaryData("E_PERFORMANCE_SHOW_COLUMN_HUTONG_COLLECT", toRateValue(item.hutongCollect)))
                    }
                }
                5 -> {
                    if (!isSwitchOn) {
                        tm.add(SummaryData("E_PERFORMANCE_SHOW_COLUMN_HONGBAO", toRateValue(item.hongbao)))
                    }
                }
                6 -> {
                    if (!isSwitchOn) {
                        tm.add(SummaryData("E_PERFORMANCE_SHOW_COLUMN_PAY", toRateValue(item.pay)))
                    }
                }
                7 -> {
                    if (!isSwitchOn) {
                        tm.add(SummaryData("E_PERFORMANCE_SHOW_COLUMN_OFFLINE", toRateValue(item.offline)))
                    }
                }
                8 -> {
                    if (!isSwitchOn) {
                        tm.add(SummaryData("E_PERFORMANCE_SHOW_COLUMN_MICROAPP", toRateValue(item.microapp)))
                    }
                }
                9 -> {
                    if (!isSwitchOn) {
                        tm.add(SummaryData("E_PERFORMANCE_SHOW_COLUMN_WEB", toRateValue(item.web)))
                    }
                }
                10 -> {
                    if (!isSwitchOn) {
                        tm.add(SummaryData("E_PERFORMANCE_SHOW_COLUMN_APP", toRateValue(item.app)))
                    }
                }
                11 -> {
                    if (!isSwitchOn) {
                        tm.add(SummaryData("E_PERFORMANCE_SHOW_COLUMN_WXFINDER", toRateValue(item.wxfinder)))
                    }
                }
            }
        }
        // Also updates hasPayColumn and summaryKeys as side effects.
        val items = buildSummaryItems(item, showColumns)
        tm.addAll(items)

        val totalData = hashMapOf<String, Any>().apply {
            tm.forEach {
                put(it.key, it.value)
            }
            if (isShowAddChannel) {
                put("desc", WwUtil.getString(StringRes4.board_add_channel_desc))
                put("addChannel", SCHEME_PREFIX + "target=addChannel")
            }
        }

        return totalData
    }

    /**
     * Base summary values: the customer count, then the paying-customer count when column 2 is
     * shown, then the tip flag, then the total converted by toRateValue.
     */
    private fun buildSummaryItems(item: CustomerCgi.PerformanceDataItem, showColumns: List<Int>?): List<SummaryData> {
        val tm = ArrayList<SummaryData>()
        hasPayColumn = showColumns?.contains(2) == true

        summaryKeys?.clear()

        // 客户数
        tm.add(SummaryData(TYPE_SUB_TOTAL_CUSTOMER, item.customCnt.toFloat()))
        summaryKeys?.add(TYPE_SUB_TOTAL_CUSTOMER)
        // 支付客户
        if (hasPayColumn) {
            tm.add(SummaryData(TYPE_SUB_TOTAL_PAY, item.payCustomCnt.toFloat()))
            summaryKeys?.add(TYPE_SUB_TOTAL_PAY)
        }
        // 是否显示客户数提示
        tm.add(SummaryData(TYPE_IS_SHOW_TIP, if (customCntType == 1) 1f else 0f))
        summaryKeys?.add(TYPE_IS_SHOW_TIP)

        // 总金额
        tm.add(SummaryData(TYPE_MAIN_TOTAL, toRateValue(item.total)))
        summaryKeys?.add(TYPE_MAIN_TOTAL)

        return tm
    }

    /**
     * Reports the click and opens the channel page only while a bar URL is known.
     */
    private fun onChannelClick() {
        val url = barUrl
        if (url != null) {
            SS.report(79506293, "click_qudao_jiyeji", 1)
            openChannelPage(context, url)
        }
    }

    /**
     * Sends only the summary to the page, with isOnlySummary set, and stores the item as mainData.
     * A null item sends nothing. Exceptions while building or sending are caught and logged.
     */
    private fun updateSummaryOnly(totalData: CustomerCgi.PerformanceDataItem?, showColumns: List<Int>, showJiruColumns: List<Int>) {
        try {
            val data = ContentData()
            totalData?.let {
                mainData = it
                data.summaryData = buildSummaryData(it, showColumns, showJiruColumns)
                data.isOnlySummary = true
                val json = Gson().toJson(data)
                Logger5.info(boardTag, "updateH5SummaryOnly data conunt", showColumns.toString(), showJiruColumns.toString())
                callJsUpdate(json)
            }
        } catch (throwable: Throwable) {
            Logger5.error(boardTag, "updateH5SummaryOnly", throwable.message)
        }
    }

    /**
     * Forwards the new query to applyQuery.
     */
    private fun updateQuery(startTime: Long, endTime: Long, partyIdList: List<Long>, vidList: List<Long>, selectTimeType: Int, saveResultToServer: Boolean) {
        applyQuery(startTime, endTime, partyIdList, vidList, selectTimeType)
    }

    /**
     * Stores a new query and reloads from the first page. Milliseconds become seconds: 86400000 ms
     * becomes 86400. The lists are copied into the fields, and the selected count is set to vids
     * plus parties. The resulting JSON is pushed to the page through callJsUpdate.
     */
    private fun applyQuery(startTime: Long, endTime: Long, partyIdList: List<Long>, vidList: List<Long>, selectTimeType: Int) {

        timeRange = Pair((startTime / 1000).toInt(), (endTime / 1000).toInt())
        this.partyIdList?.clear()
        this.partyIdList?.addAll(partyIdList)
        this.vidList?.clear()
        this.vidList?.addAll(vidList)
        CustomerPerformanceUtils.helper.setSelectedCount(vidList.size + partyIdList.size)
        mSelectTimeType = selectTimeType
        // Resetting the type, token and startIdx together makes the next loadData refresh the main
        // page and start a new page sequence.
        request_type = "reload"
        mPageToken = WireFormatNano.EMPTY_BYTES
        startIdx = -1
        loadData(ICommonStringCallback { _, dataStr ->
            callJsUpdate(dataStr)
        })
    }

    /**
     * Echoes the current sort back to the page, so it can mark the sorted column and its
     * direction.
     */
    private fun buildFilterInfo(): FilterInfo {
        val filterInfo = FilterInfo().apply {
            sort = getSortTypeKey()
            type = getSortDirection()
        }
        return filterInfo
    }

    private fun getSortDirection() = if (mSortAsc) "up" else "down"

    /**
     * Inverse of sortTypeFromKey. Order code 3, and any code without its own key, map to "total".
     */
    private fun getSortTypeKey(): String {
        return when (mSortType) {
            1 -> {
                "custom_cnt"
            }
            2 -> {
                "pay_custom_cnt"
            }
            4 -> {
                "hutong_collect"
            }
            5 -> {
                "hongbao"
            }
            6 -> {
                "pay"
            }
            else -> {
                "total"
            }
        }
    }

    /**
     * Keeps the page token and startIdx, so the detail request continues from the cursor of the
     * previous reply.
     */
    private fun handleH5LoadMore(url: String?) {
        Logger5.error(boardTag, "handleH5LoadMore")
        request_type = "loadmore"
        loadData(ICommonStringCallback { _, dataStr ->
            callJsUpdate(dataStr)
        })
    }

    /**
     * Opens the contact detail for the vid query parameter. A missing vid, or one that is not a
     * number, throws and is only logged.
     */
    private fun handleOpenProfile(url: String?) {
        val uri = Uri.parse(url)
        try {
            val vid = uri.getQueryParameter("vid")!!
            ContactItemFactory.get().startContactDetailActivity(activity, 4, 0, vid.toLong())
        } catch (e: Exception) {
            Logger5.error(boardTag, "handleOpenProfile err", url)
        }
    }

    /**
     * The URL's sort parameter names the column and its type parameter the direction. Example:
     * type=down&sort=pay gives order code 6, descending. Any direction other than "down",
     * including none, sorts ascending.
     */
    private fun handleH5Sort(url: String?) {
        val uri = Uri.parse(url)
        try {
            val sortKey = uri.getQueryParameter("type") ?: ""
            val sortType = uri.getQueryParameter("sort") ?: ""
            mSortType = sortTypeFromKey(sortType)
            mSortAsc = isSortAscending(sortKey)

            request_type = "reload"
            // The page token and paging state are reset here; the new order takes effect from the
            // first page of the reply.
            mPageToken = WireFormatNano.EMPTY_BYTES
            startIdx = -1

            loadData(ICommonStringCallback { _, dataStr ->
                callJsUpdate(dataStr)
            })

        } catch (throwable: Throwable) {
            Logger5.error(boardTag, "handleH5Sort", throwable.message)
        }
    }

    /**
     * Only the exact string "down" means descending.
     */
    private fun isSortAscending(sortKey: String) = sortKey != "down"

    /**
     * Unknown or empty keys fall back to 3, the same code that "total" uses.
     */
    private fun sortTypeFromKey(sortType: String) = when (sortType) {
        "custom_cnt" -> 1
        "pay_custom_cnt" -> 2
        "pay" -> 6
        "total" -> 3
        "hutong_collect" -> 4
        "hongbao" -> 5
        else -> 3
    }

    /**
     * Reports the confirm click only when at least one of the two lists is non-empty.
     */
    private fun trackApartmentConfirm(departmentList: List<Long>?, accountList: List<Long>?) {
        if (!WwUtil.isEmpty(departmentList) || !WwUtil.isEmpty(accountList)) {
            SS.report(79506293, "click_apartment_confirm", 1)
        }
    }

    /**
     * Opens the filter window on the current query. The stored seconds are converted to
     * milliseconds after multiplying by 1L, so values such as 2000000000 do not overflow Int. A
     * null range passes 0 for both ends.
     */
    private fun showFilterWindow(dateRange: Pair<Int, Int>?, oldChosedTime: Int) {
        SS.report(79506293, "click_qujiru_shaixuan", 1)
        Logger5.debug(boardTag, "showFilterWindow startTime is ${(dateRange?.first ?: 0) * 1L * 1000}, endTime is ${(dateRange?.second ?: 0) * 1L * 1000}")
        Logger5.debug(boardTag, "showFilterWindow startTime is ${DateTimeUtil.formatTime((dateRange?.first ?: 0) * 1L * 1000)}")
        Logger5.debug(boardTag, "showFilterWindow endTime is ${DateTimeUtil.formatTime((dateRange?.second ?: 0) * 1L * 1000)}")
        Logger5.debug(boardTag, "showFilterWindow vidList is $vidList, partyIdList is $partyIdList, mSelectTimeType is $oldChosedTime")

        activity?.let {
            val exportWindow = AttributionBoardExportWindow(it, (dateRange?.first ?: 0) * 1L * 1000,
                    1L * (dateRange?.second ?: 0) * 1000, vidList, partyIdList,
                    selectTimeType = oldChosedTime, fromExport = false)

            exportWindow.setListener(object : ExportListener {
                override fun onConfirm(startTime: Long, endTime: Long, vidList: List<Long>, partyIdList: List<Long>, timeShow: String, selectTimeType: Int) {
                    Logger5.debug(boardTag, "onConfirmListener startTime is $startTime, endTime is $endTime")
                    Logger5.debug(boardTag, "onConfirmListener startTime is ${DateTimeUtil.formatTime(startTime)}")
                    Logger5.debug(boardTag, "onConfirmListener endTime is ${DateTimeUtil.formatTime(endTime)}")
                    Logger5.debug(boardTag, "onConfirmListener vidList is $vidList, partyIdList is $partyIdList")
                    Logger5.debug(boardTag, "onConfirmListener timeShow is $timeShow, selectTimeType is $selectTimeType")
                    // The query is applied before updateTopBar, so that method sees the new range
                    // when it counts filters and formats the label.
                    dateText = timeShow
                    updateQuery(startTime, endTime, partyIdList, vidList, selectTimeType, false)
                    updateTopBar(dateText, false)
                    trackApartmentConfirm(vidList, partyIdList)
                    CustomerPerformanceUtils.reportDateConfirm(startTime)
                }

                // Reset clears the selection and returns to the default range, without the
                // confirm-side reporting.
                override fun onReset() {
                    resetDateRange(saveResultToServer = false)
                }
            })
            exportWindow.show()
        }
    }

    /**
     * Clears the label and selection and reloads on the default range with time type 3. The
     * default seconds are turned into milliseconds here and back into seconds by applyQuery.
     */
    private fun resetDateRange(saveResultToServer: Boolean) {
        dateText = ""
        val defaultTimeRangeSecond = CustomerPerformanceUtils.getDateRange()
        updateQuery(defaultTimeRangeSecond.first.toLong() * 1000, 1000L * defaultTimeRangeSecond.second.toLong(), arrayListOf(), arrayListOf(), 3, saveResultToServer)
        updateTopBar("", saveResultToServer)
    }

    /**
     * Uses the active filter icon when a selection or a non-default range is in effect. The
     * subtitle shows the chosen label, and a single-day range gets its own formatting. The right
     * button text depends on saveResultToServer.
     */
    private fun updateTopBar(dateText: String, saveResultToServer: Boolean) {
        // 更新顶部提示筛选标记
        val countFilter = countActiveFilters(saveResultToServer)
        val filter = if (countFilter > 0) IconRes.board_filter_active_icon else IconRes.board_filter_icon
        topBar.setButton(16, if (isReadOnly) 0 else filter, 0)

        val timeRange = getTimeRange()

        // 更新顶部日期标签
        if (!StringUtil.isBlankString(dateText)) {
            if (timeRange.first > 0 && timeRange.second > 0) {
                val startTime = timeRange.first.toLong() * 1000
                val endTime = timeRange.second.toLong() * 1000
                val startDateArr = DateTimeUtil.getYearMonthDay(startTime)
                var dateTextTemp = dateText
                // For a single day: if DateUtil2.isDayAfter holds for now against the start, the
                // default subtitle is shown. Otherwise the label is month-day within the current
                // year and year-month-day outside it.
                if (DateTimeUtil.isSameDay(startTime, endTime)) {
                    val curTime = Time().apply { setToNow() }
                    val baseTme = Time().apply { set(startTime) }
                    if (DateUtil2.isDayAfter(curTime, baseTme)) {
                        dateTextTemp = CustomerPerformanceUtils.getDefaultSubTitle()
                    } else if (DateUtil.isSameYear(curTime, baseTme)) {
                        dateTextTemp = WwUtil.getString(StringRes4.board_date_month_day, startDateArr[1], startDateArr[2])
                    } else {
                        dateTextTemp = WwUtil.getString(StringRes4.board_date_year_month_day, startDateArr[0], startDateArr[1], startDateArr[2])
                    }
                }
                this.topBar.setButton(48, 0, dateTextTemp)
            } else {
                this.topBar.setButton(48, 0, CustomerPerformanceUtils.getDefaultSubTitle())
            }
        } else {
            this.topBar.setButton(48, 0, CustomerPerformanceUtils.getDefaultSubTitle())
        }

        val rightText = WwUtil.getString(if (saveResultToServer) StringRes4.board_filter_saved else StringRes4.board_filter_default)
        this.topBar.setButton(2, 0, rightText)
    }

    /**
     * The first flag selects the loading text with the separator instead of a time. In that text,
     * mode 2 also forces the separator. Mode 1 shows the tappable info icon that opens the tip
     * bubble. showUpdateCard shows the update-time line, which uses the separator in read-only
     * mode.
     */
    private fun updateHeader(updateCardSummaryDetailTimeNumFlag: Boolean, startTimeMs: Long, endTimeMs: Long, mode: Int?, showUpdateCard: Boolean?) {
        val destTextView = findViewGeneric<View>(IdRes6.board_time_text) as? ConfigurableTextView
        val updateTimeFlag = findViewGeneric<View>(IdRes6.board_update_tip_icon) as? ImageView
        val lastUpdateTime = findViewGeneric<View>(IdRes6.board_last_update_text) as? ConfigurableTextView

        if (updateCardSummaryDetailTimeNumFlag) {
            // 一进来页面，后台没有数据，先默认加载数据
            destTextView?.text = WwUtil.getString(StringRes4.board_time_format, CustomerPerformanceUtils.getSeparatorText())
        } else {
            // 时间
            var timeString = WwUtil.getString(StringRes4.board_time_format, startTimeMs.toString())
            if (mode != null && mode == 2)
            // mode为2时，时间默认展示separator
                timeString = WwUtil.getString(StringRes4.board_time_format, CustomerPerformanceUtils.getSeparatorText())
            destTextView?.text = timeString
        }

        // Both optional views start hidden, and the branches below turn back on only what applies.
        updateTimeFlag?.visibility = View.GONE
        lastUpdateTime?.visibility = View.GONE
        if (showUpdateCard == true) {
            lastUpdateTime?.visibility = View.VISIBLE
            lastUpdateTime?.text = WwUtil.getString(StringRes4.board_update_time_format, if (isReadOnly) CustomerPerformanceUtils.getSeparatorText() else endTimeMs.toString())
        } else {
            lastUpdateTime?.visibility = View.GONE
        }

        if (mode == 1) {
            updateTimeFlag?.visibility = View.VISIBLE
            updateTimeFlag?.setImageDrawable(WwUtil.getDrawable(IconRes.board_info_icon))
            updateTimeFlag?.imageTintList = ColorStateList.valueOf(WwUtil.getColor(ColorRes4.board_info_tint))
            updateTimeFlag?.setOnClickListener {
                // 点击小icon，展示气泡
                showTipBubble()
            }
        } else {
            //如果是其他的则默认取时间
            destTextView?.visibility = View.VISIBLE
            updateTimeFlag?.visibility = View.GONE
        }
    }

    /**
     * Toggles the tip bubble above the info icon. The icon's window position is read once, before
     * the bubble is shown.
     */
    private fun showTipBubble() {
        val locations = IntArray(2)
        val ivTip = view?.findViewById<ImageView>(IdRes6.board_update_tip_icon)
        ivTip?.getLocationInWindow(locations)

        // The bubble is created and added to the content container on the first call only.
        // tipView keeps it for later calls.
        var tvTips: ConfigurableTextView? = tipView as? ConfigurableTextView
        if (tvTips == null) {
            tvTips = ConfigurableTextView(activity)
            tvTips?.text = WwUtil.getString(StringRes4.board_custom_cnt_tip)
            tvTips?.setBackgroundResource(IconRes.board_tip_bubble_bg)
            tvTips?.setTextColor(WwUtil.getColor(ColorRes4.board_tip_text))
            tvTips?.textSize = 14f
            tvTips?.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            ViewUtil.setVisibility(tvTips, false)

            val contentView = findViewGeneric<View>(IdRes6.board_content_container) as? ViewGroup
            val lp1 = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            contentView?.addView(tvTips, lp1)
            tvTips?.setOnClickListener {
                ViewUtil.setVisibility(tvTips, false)
            }
            tipView = tvTips
        }

        // The positioning and dismiss listeners below are set up only when ViewUtil.setVisibility
        // returns true for the toggle.
        if (ViewUtil.setVisibility(tvTips, !ViewUtil.isVisible(tvTips))) {
            ViewUtil.setShown(tvTips, true)

            // 气泡对准提示icon
            val positionTips = Runnable {
                tvTips?.let {
                    it.x = locations[0].toFloat()
                    it.y = (locations[1] - it.height).toFloat()
                }
            }

            val onLayoutChange = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                positionTips.run()
            }

            // The height is 0 until the bubble is laid out. Positioning is therefore retried after
            // 5 ms and on every layout change during the next 500 ms.
            ThreadUtil.postDelayed(positionTips, 5L)

            tvTips?.addOnLayoutChangeListener(onLayoutChange)

            ThreadUtil.postDelayed(Runnable {
                tvTips?.removeOnLayoutChangeListener(onLayoutChange)
            }, 500L)

            // The touch listeners hide the bubble on any press and return false, so touches still
            // reach the container and the WebView.
            this.container?.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    ViewUtil.setVisibility(tvTips, false)
                }
                false
            }

            webView?.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    ViewUtil.setVisibility(tvTips, false)
                }
                false
            }
        }
    }

    /**
     * Shows loading text or the server rule text. The click listener is replaced on every call and
     * captures the latest ruleText, so it opens that rule's URL; a null ruleText passes a null
     * URL.
     */
    private fun updateRuleText(isLoading: Boolean, ruleText: CustomerCgi.PerformanceDataMainPageRuleText?) {
        val ruleTextView = findViewGeneric<View>(IdRes6.board_rule_text)
        val textView = if (ruleTextView is ConfigurableTextView) ruleTextView else null
        // 更新提示文案
        if (isLoading) {
            textView?.text = WwUtil.getString(StringRes4.board_rule_loading)
        } else {
            textView?.text = ruleText?.text?.toUtf8StringAlt()
        }

        findViewGeneric<View>(IdRes6.board_rule_container)?.setOnClickListener {
            val url = ruleText?.url?.toUtf8StringAlt()
            Logger5.info(logTag, "go rule url", url)
            SS.report(79506293, "click_yindaoyu", 1)
            WebNavigator.get().startWebActivityForCommon(WwUtil.APPLICATION_CONTEXT, "", url, 0)
        }

    }

    /**
     * Passes -1 to formatMoney while loading, otherwise the total.
     */
    private fun updateTotalText(isLoading: Boolean, total: Long) {
        val destTextView = findViewGeneric<View>(IdRes6.board_total_text)
        val textView = if (destTextView is ConfigurableTextView) destTextView else null
        // 更新总金额文案
        if (isLoading) {
            textView?.text = CustomerPerformanceUtils.formatMoney(-1L)
        } else {
            textView?.text = CustomerPerformanceUtils.formatMoney(total)
        }
    }


    /**
     * Hides the native channel container and sends the summary to the page through
     * updateSummaryOnly. Of the per-channel values, only the item and column lists are used here.
     */
    private fun updateChannelTag(isLoading: Boolean, hutong_BEV: Long, hongbaoBEV: Long, payBEV: Long, storeBEV: Long, apptBEV: Long, webBEV: Long, appBEV: Long, adBEV: Long, showColumn: List<Int>, item: CustomerCgi.PerformanceDataItem?, showJiruColumns: List<Int>) {
        Logger5.error(boardTag, "updateAttributeChannelTag showColumn", showColumn.toString(), showJiruColumns.toString())

        // 隐藏原生部分
        val contentContainer = findViewGeneric<View>(IdRes6.board_channel_container) as? ViewGroup
        contentContainer?.visibility = View.GONE

        updateSummaryOnly(item, showColumn, showJiruColumns)
    }

    /**
     * Does nothing when the response or its mainData is null. Otherwise it refreshes the rule
     * text, summary and bar, and caches the bar type under the current vid for initView's
     * placeholder bar.
     */
    private fun updateMainPage(rsp: CustomerCgi.GetPerformanceDataMainPageRsp?) {
        val data = rsp?.mainData ?: return
        updateRuleText(false, rsp.ruleText)
        val showColumns = rsp.showColumns?.column?.toMutableList() ?: arrayListOf()
        val showJiruColumns = rsp.jiruColumns?.column?.toMutableList() ?: arrayListOf()
        updateChannelTag(false, data.hutongCollect, data.hongbao, data.pay, data.offline, data.microapp, data.web, data.app, data.wxfinder, showColumns, rsp.mainData, showJiruColumns)
        updateBar(rsp.bar)
        ConfigFactory.setAttributeboardModifyChannelEntranceType(IAccount.get().currentVid.toString(), rsp.bar?.type ?: 0)
    }

    /**
     * Bar type 0 shows the channel entrance with its bind and modify texts. Any other type, or a
     * null bar, shows the no-channel entrance. Each click handler decodes the URL from the
     * captured bar again.
     */
    private fun updateBar(bar: CustomerCgi.PerformanceDataMainPageBar?) {
        val hashVidChannel = bar != null && bar.type == 0

        val channelEntrance = findViewGeneric<View>(IdRes6.board_channel_entrance) as? ViewGroup
        val noChannelEntrance = findViewGeneric<View>(IdRes6.board_no_channel_entrance)

        barUrl = bar?.url?.toUtf8StringAlt()
        hasMach = bar?.hasMach ?: false
        isDefaultBar = bar != null && bar.type == 0

        if (hashVidChannel) {
            channelEntrance?.visibility = View.VISIBLE
            noChannelEntrance?.visibility = View.GONE

            val nameText = findViewGeneric<View>(IdRes6.board_bind_channel_text) as? ConfigurableTextView
            val modifyText = findViewGeneric<View>(IdRes6.board_modify_channel_text) as? ConfigurableTextView

            //绑定渠道
            nameText?.setOnClickListener {
                SS.report(79506293, "click_button_jiyeji", 1)
                openChannelPage(it.context, bar?.url?.toUtf8StringAlt())
            }

            //修改渠道
            modifyText?.setOnClickListener {
                SS.report(79506293, "click_button_jiyeji", 1)
                openChannelPage(it.context, bar?.url?.toUtf8StringAlt())
            }
        } else {
            channelEntrance?.visibility = View.GONE
            noChannelEntrance?.visibility = View.VISIBLE

            noChannelEntrance?.setOnClickListener {
                SS.report(79506293, "click_button_jiyeji", 1)
                openChannelPage(it.context, bar?.url?.toUtf8StringAlt())
            }
        }
    }

    /**
     * Enterprise admins who are not the self customer server must confirm a dialog before the
     * channel page opens. Everyone else goes straight to it.
     */
    private fun openChannelPage(context: Context?, url: String?) {
        SS.report(79506293, "click_mainpage_jiyeji", 1)

        if (IEnterpriseMgr.get().isCurrentEnterpriseAdmin && !EnterpriseCustomerManageEngine.isSelfCustomerServer()) {
            DialogUtil.showMessageDialog(hostContext, null,
                    WwUtil.getString(StringRes4.board_admin_dialog_title), WwUtil.getString(StringRes4.board_admin_dialog_message),
                    WwUtil.getString(StringRes4.board_admin_dialog_confirm),
                    DialogInterface.OnClickListener { _, _ ->
                        goToChannelPage(context, url)
                    }
            )
            return
        }
        goToChannelPage(context, url)
    }

    /**
     * With hasMach, the business account list opens, using the application context when none is
     * given. Otherwise it needs both a URL and a context, and it reports the role with the same
     * admin, group and staff checks as requestMainPage.
     */
    private fun goToChannelPage(context: Context?, url: String?) {
        if (hasMach) {
            val param = AttributionBoardBusinessAccountListViewModel.Param()
            param.url = url

            SS.report(79506293, "expose_apply_binding", 1)
            AttributionBoardBusinessAccountListViewModel.startPage(context ?: WwUtil.APPLICATION_CONTEXT, param)
        } else if (url != null) {
            Logger5.info(logTag, "goModifyChannelPage url", url)
            if (context != null) {
                SS.report(79506293, "expose_binding", 1)
                val owner = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
                if (IEnterpriseMgr.get().isCurrentEnterpriseAdmin) {
                    SS.report(79506293, "click_jiyeji_admin", 1)
                } else if ((owner?.groupId ?: 0L) > 0L) {
                    SS.report(79506293, "click_jiyeji_manager", 1)
                } else {
                    SS.report(79506293, "click_jiyeji_staff", 1)
                }
                WebNavigator.get().startWebActivityForCommon(context, "", url, 0)
            }
        }
    }

    /**
     * Returns the live lists, not copies.
     */
    private fun getVidAndPartyPair() = Pair(vidList, partyIdList)

    /**
     * Falls back to the default range unless both ends are positive and the end is after the
     * start. Example: (100, 50) is rejected and the default is used.
     */
    private fun getTimeRange(): Pair<Int, Int> {
        return timeRange?.takeIf { it.first > 0 && it.second > 0 && it.second > it.first }
                ?: CustomerPerformanceUtils.getDateRange()
    }

    /**
     * Counts active filter kinds from 0 to 2: one for any selected vid or party, and one for a
     * time range that differs from the default.
     */
    private fun countActiveFilters(saveResultToServer: Boolean): Int {
        // 校验条件是否与系统默认值有变化
        val currentTimeRange = hasCustomTimeRange(saveResultToServer)
        val hasChooseDepartmentOrAccount = getVidAndPartyPair().let {
            (it.first?.size ?: 0) > 0 || (it.second?.size ?: 0) > 0
        }

        var count = if (hasChooseDepartmentOrAccount) 1 else 0
        if (currentTimeRange) count++
        return count
    }

    /**
     * A range counts as custom only when it is valid and at least one end differs from the default
     * range.
     */
    private fun hasCustomTimeRange(saveResultToServer: Boolean): Boolean {
        val currentTimeRange = getTimeRange()

        val defaultTimeRangeSecond = CustomerPerformanceUtils.getDateRange()

        return currentTimeRange.first > 0 && currentTimeRange.second > 0 && currentTimeRange.second > currentTimeRange.first && (currentTimeRange.first != defaultTimeRangeSecond.first || currentTimeRange.second != defaultTimeRangeSecond.second)
    }

    /**
     * Builds the summary layout JSON for $summaryconfig$. It holds the main total, the customer
     * counts, the tip, an optional add-channel button, then the channel and extra items, with
     * rowCount capped at 3. Any exception is logged and yields an empty string, which then
     * replaces the placeholder.
     */
    private fun getSummaryConfigConent(): String {
        val configItemList = ArrayList<SummaryConfigItem>()
        try {
            val summaryConfigData = SummaryConfigData().apply {
                title = WwUtil.getString(StringRes4.board_summary_title)
            }
            // 总业绩
            val mainTotal = SummaryConfigItem(TYPE_MAIN_TOTAL, null, "money")
            val subTotal = arrayListOf<SummaryConfigItem>().apply {
                add(SummaryConfigItem(TYPE_SUB_TOTAL_CUSTOMER, WwUtil.getString(StringRes4.board_h5_table_name_custom_cnt)))
                if (hasPayColumn) {
                    add(SummaryConfigItem(TYPE_SUB_TOTAL_PAY, WwUtil.getString(StringRes4.board_h5_table_name_pay_custom_cnt)))
                }
            }.toTypedArray()
            val subTip = SummaryConfigItem(TYPE_IS_SHOW_TIP, WwUtil.getString(StringRes4.board_custom_cnt_tip))
            // The button URL targets the member_attribution_board_jyj handler, so tapping it opens
            // the channel page through openChannelPage.
            val btn = if (!isDefaultBar) SummaryConfigItem(ADD_BUTTON, WwUtil.getString(StringRes4.board_add_channel_btn), url = SCHEME_PREFIX + "${SCHEME_PARAM_KEY}=member_attribution_board_jyj") else null
            summaryConfigData.totalConfig = TotalConfigData(mainTotal, subTotal, subTip, btn)
            channelColumns?.forEach {
                val item = createSummaryColumnItem(it)
                item?.let { configItem ->
                    configItem.title = CustomerPerformanceUtils.getChannelPrefix(it)
                    configItemList.add(configItem)
                }
            }
            extraColumns?.forEach {
                val item = createAddChannelItem(it)
                item.title = CustomerPerformanceUtils.getChannelPrefix(it)
                configItemList.add(item)
            }
            val count = configItemList.size
            // Example: five config items give a rowCount of 3, and two items give 2.
            summaryConfigData.rowCount = if (count >= 3) 3 else count
            summaryConfigData.config = configItemList.toTypedArray()
            val json = Gson().toJson(summaryConfigData)
            Logger5.info(boardTag, "getSummaryConfigConent", json)
            return json
        } catch (throwable: Throwable) {
            Logger5.error(logTag, "getSummaryConfigConent err", throwable.message)
        }
        return ""
    }

    /**
     * Uses the same keys as buildSummaryData, so each config item finds its value in summaryData.
     * Ids outside 4 to 11 give null and are skipped.
     */
    private fun createSummaryColumnItem(typeId: Int): SummaryConfigItem? {
        return when (typeId) {
            4 -> {
                SummaryConfigItem("E_PERFORMANCE_SHOW_COLUMN_HUTONG_COLLECT")
            }
            5 -> {
                SummaryConfigItem("E_PERFORMANCE_SHOW_COLUMN_HONGBAO")
            }
            6 -> {
                SummaryConfigItem("E_PERFORMANCE_SHOW_COLUMN_PAY")
            }
            7 -> {
                SummaryConfigItem("E_PERFORMANCE_SHOW_COLUMN_OFFLINE")
            }
            8 -> {
                SummaryConfigItem("E_PERFORMANCE_SHOW_COLUMN_MICROAPP")
            }
            9 -> {
                SummaryConfigItem("E_PERFORMANCE_SHOW_COLUMN_WEB")
            }
            10 -> {
                SummaryConfigItem("E_PERFORMANCE_SHOW_COLUMN_APP")
            }
            11 -> {
                SummaryConfigItem("E_PERFORMANCE_SHOW_COLUMN_WXFINDER")
            }
            else -> null
        }
    }


    /**
     * Every extra column yields the same item. Its key "desc" and url "addChannel" match the
     * entries buildSummaryData adds when jiru columns exist.
     */
    private fun createAddChannelItem(typeId: Int): SummaryConfigItem {
        return SummaryConfigItem("desc", type = "addIcon", url = "addChannel")
    }

    /**
     * Builds the table layout JSON for $tableconfig$. Column keys must equal ListData field names,
     * because Gson writes those names as row keys. The order is name, customer count, paying
     * customers when column 2 is in channelColumns, total, then the channel columns in
     * channelColumns order.
     */
    private fun getTabconfigContent(): String {
        val columnData = ArrayList<ConfigTableListColumnData>()
        try {
            val tableConfigData = TableConfigData().apply {
                lockCount = 1
                emptyTips = WwUtil.getString(StringRes4.board_table_empty_tips)
                loadMoreScheme = SCHEME_PREFIX + "${SCHEME_PARAM_KEY}=loadmore"
                title = WwUtil.getString(StringRes4.board_table_title)
            }

            // The name column's subKey and url refer to the row fields holding the rank label and
            // the profile URL.
            val name = ConfigTableListColumnData("name").apply {
                title = WwUtil.getString(StringRes4.board_h5_table_name_title)
                width = WwUtil.dip2px(30f)
                subKey = "subKey"
                url = "vid"
            }
            columnData.add(name)

            val customCnt = ConfigTableListColumnData("custom_cnt").apply {
                title = WwUtil.getString(StringRes4.board_h5_table_name_custom_cnt)
                // Added before width is set, which still takes effect because the list holds the
                // same object.
                columnData.add(this)
                width = WwUtil.dip2px(25f)
            }
            channelColumns?.find {
                it == 2
            }?.run {
                val payCustomCnt = ConfigTableListColumnData("pay_custom_cnt").apply {
                    title = WwUtil.getString(StringRes4.board_h5_table_name_pay_custom_cnt)
                    width = WwUtil.dip2px(30f)
                }
                columnData.add(payCustomCnt)
            }
            val total = ConfigTableListColumnData("total").apply {
                title = WwUtil.getString(StringRes4.board_h5_table_name_pay_total)
                type = "money"
                width = WwUtil.dip2px(30f)
            }
            columnData.add(total)
            channelColumns?.forEach {
                val helper = CustomerPerformanceUtils
                if (it == helper.getChannelIndex(Channel.Out_Pay.ordinal)) {
                    val item = ConfigTableListColumnData("hutong_collect").apply {
                        title = WwUtil.getString(StringRes4.board_h5_table_name_pay_hutong_collect)
                        type = "money"
                        width = WwUtil.dip2px(30f)
                    }
                    columnData.add(item)
                }
                if (it == helper.getChannelIndex(Channel.Forward_Pay.ordinal)) {
                    val item = ConfigTableListColumnData("pay").apply {
                        title = WwUtil.getString(StringRes4.board_h5_table_name_pay_pay)
                        type = "money"
                        width = WwUtil.dip2px(30f)
                    }
                    // The forwarded-pay column is added only while isTransferOpenInPerformance
                    // returns true, even when the channel is listed.
                    if (helper.isTransferOpenInPerformance()) {
                        columnData.add(item)
                    }

                }
                if (it == helper.getChannelIndex(Channel.Red_Env.ordinal)) {
                    val item = ConfigTableListColumnData("hongbao").apply {
                        title = WwUtil.getString(StringRes4.board_h5_table_name_pay_hongbao)
                        type = "money"
                        width = WwUtil.dip2px(30f)
                    }
                    columnData.add(item)
                }
                if (it == helper.getChannelIndex(Channel.Offline.ordinal)) {
                    val item = ConfigTableListColumnData("outline_store").apply {
                        title = WwUtil.getString(StringRes4.board_h5_table_name_pay_outline_store)
                        type = "money"
                        width = WwUtil.dip2px(30f)
                    }
                    columnData.add(item)
                }
                if (it == helper.getChannelIndex(Channel.Micro_App.ordinal)) {
                    val item = ConfigTableListColumnData("wxmini_app").apply {
                        title = WwUtil.getString(StringRes4.board_h5_table_name_pay_wxmini_app)
                        type = "money"
                        width = WwUtil.dip2px(30f)
                    }
                    columnData.add(item)
                }
                if (it == helper.getChannelIndex(Channel.Web.ordinal)) {
                    val item = ConfigTableListColumnData("web").apply {
                        title = WwUtil.getString(StringRes4.board_h5_table_name_pay_web)
                        type = "money"
                        width = WwUtil.dip2px(30f)
                    }
                    columnData.add(item)
                }
                if (it == helper.getChannelIndex(Channel.App.ordinal)) {
                    val item = ConfigTableListColumnData("App").apply {
                        title = WwUtil.getString(StringRes4.board_h5_table_name_pay_app)
                        type = "money"
                        width = WwUtil.dip2px(30f)
                    }
                    columnData.add(item)
                }
                if (it == helper.getChannelIndex(Channel.Wxfinder.ordinal)) {
                    val item = ConfigTableListColumnData("wxfinder").apply {
                        title = WwUtil.getString(StringRes4.board_h5_table_name_pay_wxfinder)
                        type = "money"
                        width = WwUtil.dip2px(30f)
                    }
                    columnData.add(item)
                }
            }
            tableConfigData.row = columnData.toTypedArray()
            val json = Gson().toJson(tableConfigData)
            Logger5.info(boardTag, "getTabconfigContent", json)
            return json
        } catch (throwable: Throwable) {
            Logger5.error(boardTag, "getTabconfigContent err", throwable.message)
        }
        return ""
    }

    /**
     * Template whose placeholders processHtml fills.
     */
    override fun getHtmlFilePath(): String = Template.CUSTOMER_ATTRIBUTE_ANALYSIS

    /**
     * Replaces only the first occurrence of each placeholder. The configs are built at this point
     * from channelColumns, extraColumns, hasPayColumn and isDefaultBar.
     */
    override fun processHtml(htmlText: StringBuilder): StringBuilder {
        if (htmlText.isNotEmpty()) {
            val replaceKeyTableConfig = "\$tableconfig\$"
            val index = htmlText.indexOf(replaceKeyTableConfig)
            if (index != -1) {
                htmlText.replace(index, index + replaceKeyTableConfig.length, getTabconfigContent())
            }

            val replaceKeySummaryConfig = "\$summaryconfig\$"
            val summaryIndex1 = htmlText.indexOf(replaceKeySummaryConfig)
            if (summaryIndex1 != -1) {
                htmlText.replace(summaryIndex1, summaryIndex1 + replaceKeySummaryConfig.length, getSummaryConfigConent())
            }
        }
        return htmlText
    }

    /**
     * Looked up on every access, so it is null whenever the view is not found.
     */
    override val webView: WwWebView?
        get() = findViewGeneric<View>(IdRes6.board_web_view) as? WwWebView

    /**
     * Converts server hundredths to display units: 250 becomes 2.5. Long.MAX_VALUE and -1 both
     * come out as -1f, and null becomes 0f.
     */
    private fun toRateValue(data: Long?): Float {
        data?.let {
            return if (it == Long.MAX_VALUE || it == -1L) -1f else it * 1f / 100
        }
        return 0f
    }

    /**
     * Field names become JSON keys through Gson, so renaming any of these data classes' fields
     * changes what the page reads.
     */
    data class SummaryData(var key: String = "", var value: Float = 0f, val type: String = "money", val addChannel: String = "") : IJsonData

    data class FilterInfo(var sort: String = "", var type: String = "") : IJsonData

    /**
     * Row keys must match the table config keys, including the capitalised "App". vid holds the
     * profile URL, not the bare vid.
     */
    data class ListData(val avatar: String = "", var name: String = "", var custom_cnt: Int = 0, var pay_custom_cnt: Int = 0, var total: Float = 0f, var hutong_collect: Float = 0f, var hongbao: Float = 0f, var pay: Float = 0f, var subKey: String = "", var outline_store: Float = 0f, var wxmini_app: Float = 0f, var web: Float = 0f, var App: Float = 0f, var wxfinder: Float = 0f, var vid: String = "") : IJsonData

    data class TableConfigData(var lockCount: Int? = null,
                               var loadMoreScheme: String? = null,
                               val sortScheme: String? = null,
                               var emptyTips: String? = null,
                               var title: String? = null,
                               var row: Array<ConfigTableListColumnData>? = null) : IJsonData

    data class ConfigTableListColumnData(val key: String,
                                         var title: String = "",
                                         val sort: Boolean = false,
                                         var width: Int = 179,
                                         var type: String = "",
                                         val avatar: String = "",
                                         var subKey: String = "",
                                         var url: String = "") : IJsonData

    /**
     * Reply to the page. type echoes request_type, and isOnlySummary marks summary-only pushes
     * from updateSummaryOnly.
     */
    data class ContentData(var filterInfo: FilterInfo? = null, var listData: Array<ListData>? = null, var type: String = "", var isEnd: Boolean = false, var summaryData: HashMap<String, Any>? = null, var isOnlySummary: Boolean = false) : IJsonData

    /**
     * rowCount defaults to 3, but getSummaryConfigConent always sets it from the item count.
     */
    data class SummaryConfigData(var title: String? = null,
                                 var rowCount: Int = 3,
                                 var config: Array<SummaryConfigItem>? = null,
                                 var totalConfig: TotalConfigData? = null) : IJsonData


    /**
     * type defaults to "money". createAddChannelItem overrides it with "addIcon".
     */
    data class SummaryConfigItem(
            val key: String,
            var title: String? = null,
            val type: String? = "money",
            val url: String? = ""
    ) : IJsonData

    /**
     * btn is null whenever the add-channel button is not shown.
     */
    data class TotalConfigData(
            val mainTotal: SummaryConfigItem,
            val subTotal: Array<SummaryConfigItem>?,
            val subTotalTip: SummaryConfigItem?,
            val btn: SummaryConfigItem?) : IJsonData
}
