/*
 * Backs a local HTML report of customer group statistics, feeding it JSON built from a CRM room
 * main-page request and reacting to jump links the page fires. A static start call first checks,
 * for enterprise admins only, whether the daily push is on, then launches the screen with that
 * flag and a scroll hint as extras. initData builds one shared request (mReq) and one shared
 * filter (mFilterInfo); the filter link, member picker, date picker and reconnect handlers change
 * them and call loadData. loadData fetches the data, buildReportContent turns the response into
 * JSON, and sendClientDataToJs hands it to the page. Before display, processHtml fills page
 * placeholders with flags for industry, manager rights and push state.
 */
package com.tencent.wework.customerservice.controller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.controller.CommonLocalH5Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.common.web.IJsonData
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.logic.NewHomeSchoolService
import com.tencent.wework.foundation.model.pb.NewHomeSchoolCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import kotlin.properties.Delegates
import unnamed.AccountProvider
import unnamed.ConfigManager2
import unnamed.DateUtil2
import unnamed.DateUtil3
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import com.tencent.wework.wedoc.utils.JsApiUtils
import unnamed.Logger3
import unnamed.Logger7
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.Template
import unnamed.ThreadUtil

class GroupManagementStatisticActivity : CustomerServiceBehaviorDataAnalysisBaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, scrollToBottom: Boolean = false) {
            // Only admins wait for the asynchronous push-status query, so their screen opens after
            // the callback returns; everyone else opens at once without a switchOpen extra, and
            // initData then reads it as false.
            if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
                NewHomeSchoolService.getService().GetDailyPushStatus(
                    object : NewHomeSchoolService.GetDailyPushStatusCallback {
                        override fun onResult(code: Int, json: String?, rsp: NewHomeSchoolCgi.GetDailyPushStatusRsp?) {
                            // On any non-zero code or null response, the screen still opens, but
                            // switchOpen is left out and falls back to false.
                            if (code == 0 && rsp != null) {
                                val intent = Intent(context, GroupManagementStatisticActivity::class.java)
                                intent.putExtra("switchOpen", rsp.open)
                                intent.putExtra("scrollToBottom", scrollToBottom)
                                WwUtil.startActivity(context, intent)
                            } else {
                                val intent = Intent(context, GroupManagementStatisticActivity::class.java)
                                intent.putExtra("scrollToBottom", scrollToBottom)
                                WwUtil.startActivity(context, intent)
                            }
                        }
                    }
                )
            } else {
                val intent = Intent(context, GroupManagementStatisticActivity::class.java)
                intent.putExtra("scrollToBottom", scrollToBottom)
                WwUtil.startActivity(context, intent)
            }
        }
    }

    /**
     * Jump-link prefix, and the function names that are the keys of the handler map built in
     * createSchemeFuncMap.
     */
    private val SCHEME_PREFIX = "wxwork://jump?"
    private val SCHEME_FUNC_DETAIL_MEMBER = "member_analysis_record"
    private val SCHEME_FUNC_SORT_OR_DATE_FILTER = "member_analysis_filter"
    private val SCHEME_FUNC_STATISTIC_DESCRIPTION = "statistic_description"
    private val SCHEME_FUNC_FILTER_MEMBER = "member_analysis_filter_partyPicker" //员工筛选
    private val SCHEME_FUNC_FILTER_DATE_PICKER = "member_analysis_filter_datePicker"
    private val SCHEME_FUNC_INTRO = "member_analysis_service_data_introduction"
    private val SCHEME_FUNC_GROUP_ANALYSIS_SET_TOP_RANK_SWITCH = "group_analysis_set_top_rank_switch" //日报开关
    /**
     * Date mode names that the page sends in the filter link; applyFilterUrl maps each one to a
     * time range and reportStatisticEvent to a counter.
     */
    private val TIME_MODEL_YESTERDAY = "yesterday"
    private val TIME_7_DAYS = "week"
    private val TIME_30_DAYS = "month"

    // Fades out the loading layer once the web page has rendered for the first time
    var firstWebRender: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue && newValue) {
            val layout = findViewById<FrameLayout>(IdRes6.loading_layout)
            if (layout != null) {
                layout.animate().alpha(0.0f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        layout.setVisibility(View.GONE)
                        layout.setAlpha(1f)
                    }
                }).start()
            }
        }
    }

    /**
     * Read from the launch intent in initData and used once, when the page finishes loading.
     */
    private var mScrollToBottom = false

    /**
     * Gson writes these field names as the JSON keys, so renaming a field changes what the page
     * receives; the type names used in filtering and event reports match these names.
     */
    data class GeneralInfo(
        var ChatRoomsAllCount: Int = 0,
        var NewAddChatRoomsCount: Int = 0,
        var ReceivedMsgChatRoomsCount: Int = 0,
        var RoomMembersAllCount: Int = 0,
        var NewAddRoomMembersCount: Int = 0,
        var SentMsgRoomMembersCount: Int = 0,
        var ChatRoomMsgAllCount: Int = 0,
        var room_hongbao_cnt: Int = 0,
        var room_hongbao_money: Long = 0L,
        var room_migrate: Int = 0
    ) : IJsonData

    data class FilterInfo(
        var type: String = "",//统计类型
        var date: String = "",//统计时间
        var partyName: String = "",//员工全路径
        var partyNameHiglight: String = "false"//是否显示高亮
    ) : IJsonData

    /**
     * Gson serializes private fields too, so both date and total reach the page even though
     * nothing in Kotlin reads them.
     */
    data class ListDataItem(private val date: Int, private val total: Number) : IJsonData

    /**
     * Root object passed to JSAPI.upDataForClient; listdata holds one point per response item for
     * the currently selected type.
     */
    data class ContentData(
        var generalInfo: GeneralInfo = GeneralInfo(),//顶部数据
        var filterInfo: FilterInfo = FilterInfo(),//列表统计时间等
        var listdata: Array<ListDataItem>? = null//底部数据
    ) : IJsonData

    override fun initView() {
        super.initView()
        initTopBarView()
        hideWebviewForegroundContainer()
        // The loading layer is shown at once; after 3 s it is hidden only if the page has
        // rendered, otherwise it stays until the firstWebRender fade.
        val layout = findViewById<FrameLayout>(IdRes6.loading_layout)
        if (layout != null) {
            layout.setVisibility(View.VISIBLE)
            ThreadUtil.postDelayed(Runnable {
                if (firstWebRender) layout.setVisibility(View.GONE)
            }, 3000L)
        }
        val bar = findViewById<ProgressBar>(IdRes6.loading_progress_bar)
        if (bar != null) {
            // The progress bar appears only if rendering is still pending 500 ms after setup, so
            // fast renders never show it.
            ThreadUtil.postDelayed(Runnable {
                if (firstWebRender) bar.setVisibility(View.GONE)
                else bar.setVisibility(View.VISIBLE)
            }, 500L)
        }
        val placeholderLayout = findViewById<RelativeLayout>(IdRes6.placeholder_layout)
        if (placeholderLayout != null) {
            placeholderLayout.setVisibility(View.GONE)
        }
    }

    private var mSwitchOpen = false

    /**
     * initReqCache must run before mFilterInfo is used, because loadData and applyFilterUrl change
     * mReq, a lateinit field that throws if read before it is set.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        initReqCache()
        mFilterInfo = FilterInfo(type = "ChatRoomsAllCount",
            date = TIME_MODEL_YESTERDAY,
            partyName = memberFilterStr,
            partyNameHiglight = highLightMemberFilter)
        mSwitchOpen = getIntent().getBooleanExtra("switchOpen", false)
        mScrollToBottom = getIntent().getBooleanExtra("scrollToBottom", false)
    }

    /**
     * Button 1 is the back icon and button 2 the title; button 8 opens the intro page, but it is
     * not set up in this method.
     */
    override fun initTopBarView() {
        getTopBar().setButton(1, DrawableRes7.top_bar_back, 0)
        getTopBar().setButton(2, 0, WwUtil.getString(StringRes8.customer_group_statistic_title))
        getTopBar().setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                when (buttonId) {
                    1 -> finish()
                    8 -> showIntroPage()
                }
            }
        })
    }

    override fun onBindForegroundContainer(webviewForegroundContainer: ViewGroup) {
        LayoutInflater.from(this).inflate(ResourceIds13.webview_foreground_loading, webviewForegroundContainer, true)
    }

    override fun onMembersSelected(
        selectedMembers: List<IContactItem>?,
        selectedDepartments: List<IContactItem>?,
        vidList: List<Long>?,
        partyIdList: List<Long>?
    ) {
        // Both id lists replace the earlier selection outright, and a null list from the picker
        // stays null in the request.
        mReq.vids = vidList?.toLongArray()
        mReq.partyids = partyIdList?.toLongArray()
        val vids = mReq.vids
        val partyids = mReq.partyids
        // Choosing nobody means select all, for example vidList null and partyIdList empty gives
        // selectAll true.
        mReq.selectAll = (vids == null || vids.isEmpty()) && (partyids == null || partyids.isEmpty())
        mFilterInfo.partyName = getMemberFilterStr()
        mFilterInfo.partyNameHiglight = getHighLightMemberFilter()
        loadData()
    }

    private lateinit var mReq: WwCrmRoom.GetServiceRoomDataStatisticDataMainPageReq

    /**
     * Picks the request scope by role: an admin gets the corp id with all selected, a self-rule
     * group owner gets the default owner admin group with all selected, and anyone else is limited
     * to their own vid with selectAll left unchanged.
     */
    fun initReqCache() {
        mReq = WwCrmRoom.GetServiceRoomDataStatisticDataMainPageReq()
        if (MK.service(IAccount::class.java).isCurrentUserEnterpriseAdmin()) {
            Logger7.info(CommonActivity.TAG, "initReqCache isCurrentUserEnterpriseAdmin")
            mReq.groupid = MK.service(IAccount::class.java).getSaasCorpId()
            mReq.vids = LongArray(0)
            mReq.selectAll = true
        } else if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
            Logger7.info(CommonActivity.TAG, "initReqCache isSelfRuleGroupOwner")
            mReq.groupid = EnterpriseCustomerManageEngine.getDefaultOwnerAdminGroupId()
            mReq.vids = LongArray(0)
            mReq.selectAll = true
        } else {
            Logger7.info(CommonActivity.TAG, "initReqCache")
            mReq.vids = longArrayOf(
                MK.service(IAccount::class.java).getCurrentVid()
            )
        }
        // The default range is yesterday: if today's midnight is 1,000,000 s, beginTs is 913,600
        // and endTs is 999,999, the last second before midnight.
        val oneDaySeconds = 60 * 60 * 24
        val nowSeconds = DateUtil2.todayMidnightMillis() / 1000
        mReq.beginTs = (nowSeconds - oneDaySeconds).toInt()
        mReq.endTs = (DateUtil2.todayMidnightMillis() / 1000).toInt() - 1
        mReq.partyids = LongArray(0)
    }

    override fun bindView() {
        super.bindView()
    }

    /**
     * Base-class entry point for loading; it forwards the JSON from fetchMainPageData unchanged to
     * the caller.
     */
    override fun loadData(callback: ICommonStringCallback) {
        fetchMainPageData(
            mFilterInfo,
            object : ICommonStringCallback {
                override fun onResult(errorCode: Int, content: String?) {
                    callback.onResult(errorCode, content)
                }
            }
        )
    }

    override fun getHtmlFilePath(): String {
        return Template.CUSTOMER_GROUP_MANAGEMENT_STATISTICS
    }

    /**
     * The filter passed in decides which metric fills the list, while mReq decides scope and time
     * range, so callers must update mReq before calling.
     */
    fun fetchMainPageData(info: FilterInfo, callback: ICommonStringCallback) {
        Logger3.info(
            CommonActivity.TAG,
            "FetchCRMRoomStatisticMainPageData", mReq, info)
        CrmRoomService.getService().FetchCRMRoomStatisticMainPageData(
            mReq,
            object : CrmRoomService.IGetCRMRoomStatisticMainPageDataCallback {
                override fun onResult(errorCode: Int, resp: WwCrmRoom.GetServiceRoomDataStatisticDataMainPageRsp?) {
                    // Both branches report code 0 with JSON, so the page always gets a result; on
                    // failure it is built from an empty response and the summary numbers fall back
                    // to their zero defaults.
                    if (errorCode == 0 && resp != null) {
                        val json = buildReportContent(info, resp)
                        callback.onResult(0, json)
                    } else {
                        val json = buildReportContent(info, WwCrmRoom.GetServiceRoomDataStatisticDataMainPageRsp())
                        callback.onResult(0, json)
                    }
                }
            }
        )
    }

    /**
     * Auto events, fired by the page itself, count only tab views for three types and leave mType
     * and mDate unchanged.
     */
    fun reportStatisticEvent(type: String, date: String, isAuto: Boolean) {
        if (isAuto) {
            when (type) {
                "ChatRoomsAllCount" ->
                    SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_GROUP_TAB, 1)
                "RoomMembersAllCount" ->
                    SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_MEMBER_TAB, 1)
                "ChatRoomMsgAllCount" ->
                    SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_MSG_TAB, 1)
            }
        } else {
            // For a user action, a change of type is counted ahead of a change of date, so a link
            // that changes both reports only the type; the last type and date are then stored so
            // repeats of the same choice are not counted again.
            if (type != mType) {
                when (type) {
                    "ChatRoomsAllCount" ->
                        SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_GROUP_COUNT, 1)
                    "NewAddChatRoomsCount" ->
                        SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_GROUP_NEW_COUNT, 1)
                    "ReceivedMsgChatRoomsCount" ->
                        SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_GROUP_ACTIVE_COUNT, 1)
                    "RoomMembersAllCount" ->
                        SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_GROUP_MEMBER_COUNT, 1) //成员总数
                    "NewAddRoomMembersCount" ->
                        SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_GROUP_MEMBER_NEW_COUNT, 1) //新增成员数
                    "SentMsgRoomMembersCount" ->
                        SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_GROUP_MEMBER_ACTIVE_COUNT, 1) //活跃成员数
                    "ChatRoomMsgAllCount" ->
                        SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_GROUP_MSG_COUNT, 1)
                    "room_migrate" ->
                        SS.reportById(79506063, "as_transfer_data_click", 1)
                }
            } else if (date != mDate) {
                when (date) {
                    TIME_MODEL_YESTERDAY ->
                        SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_YESTERDAY, 1)
                    TIME_7_DAYS ->
                        SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_SEVEN, 1)
                    TIME_30_DAYS ->
                        SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_THIRTY, 1)
                }
            }
            mType = type
            mDate = date
        }
    }

    /**
     * Summary values come from mainData, with each missing one becoming zero, while the list uses
     * the per-item field matching info.type; an unknown type gives 0 for every point.
     */
    fun buildReportContent(info: FilterInfo, rsp: WwCrmRoom.GetServiceRoomDataStatisticDataMainPageRsp): String {
        val generalInfo = GeneralInfo(
            rsp.mainData?.roomTotal ?: 0,
            rsp.mainData?.roomAdd ?: 0,
            rsp.mainData?.roomHasMsg ?: 0,
            rsp.mainData?.roomMemberTotal ?: 0,
            rsp.mainData?.roomMemberAdd ?: 0,
            rsp.mainData?.roomMemberHasMsg ?: 0,
            rsp.mainData?.roomMsgTotal ?: 0,
            rsp.mainData?.roomHongbaoCnt ?: 0,
            rsp.mainData?.roomHongbaoMoney ?: 0L,
            rsp.mainData?.roomMigrate ?: 0
        )
        val listData = ArrayList<ListDataItem>()
        for (entry in rsp.items) {
            // Example: type "NewAddChatRoomsCount" and an item with roomAdd 5 at timestamp T adds
            // the point (T, 5).
            val total = when (info.type) {
                "ChatRoomsAllCount" -> entry.data.roomTotal
                "NewAddChatRoomsCount" -> entry.data.roomAdd
                "ReceivedMsgChatRoomsCount" -> entry.data.roomHasMsg
                "RoomMembersAllCount" -> entry.data.roomMemberTotal
                "NewAddRoomMembersCount" -> entry.data.roomMemberAdd
                "SentMsgRoomMembersCount" -> entry.data.roomMemberHasMsg
                "ChatRoomMsgAllCount" -> entry.data.roomMsgTotal
                "room_migrate" -> entry.data.roomMigrate
                else -> 0
            }
            listData.add(ListDataItem(entry.timeStamp, total))
        }
        val content = ContentData(
            generalInfo = generalInfo,
            filterInfo = info,
            listdata = listData.toTypedArray()
        )
        return Gson().toJson(content)
    }

    /**
     * Last type and date seen for user actions; they start with the same values as the initial
     * filter so the default selection is not reported as a change.
     */
    private var mType = "ChatRoomsAllCount"

    private var mDate = TIME_MODEL_YESTERDAY

    private lateinit var mFilterInfo: FilterInfo

    /**
     * Missing query values become empty strings, and reportStatisticEvent runs before the request
     * changes, so it compares against the previous selection.
     */
    fun applyFilterUrl(url: String?) {
        if (url == null) {
            return
        }
        val uri = Uri.parse(url)
        val type = uri.getQueryParameter("type") ?: ""
        val date = uri.getQueryParameter("date") ?: ""
        val auto = uri.getQueryParameter("auto") ?: ""
        reportStatisticEvent(type, date, "true" == auto)
        // A date outside the three modes, such as an empty one, leaves the time range unchanged
        // but is still stored in the filter below.
        when (date) {
            TIME_MODEL_YESTERDAY -> {
                mReq.beginTs = getTimestampDaysAgo(1)
                mReq.endTs = (DateUtil2.todayMidnightMillis() / 1000).toInt() - 1
            }
            TIME_7_DAYS -> {
                mReq.beginTs = getTimestampDaysAgo(7)
                mReq.endTs = (DateUtil2.todayMidnightMillis() / 1000).toInt() - 1
            }
            TIME_30_DAYS -> {
                mReq.beginTs = getTimestampDaysAgo(30)
                mReq.endTs = (DateUtil2.todayMidnightMillis() / 1000).toInt() - 1
            }
        }
        mFilterInfo.type = type
        mFilterInfo.date = date
        loadData()
    }

    /**
     * Returns today's midnight minus the given number of whole days, in seconds; the Long literals
     * keep the millisecond math from overflowing Int, for example 30 days is 2,592,000,000 ms,
     * which is larger than the Int maximum.
     */
    fun getTimestampDaysAgo(days: Int): Int {
        val milliseconds = DateUtil2.todayMidnightMillis() - days * 86400L * 1000L
        return (milliseconds / 1000).toInt()
    }

    override fun getSchemeUrlPrefix(): String {
        return SCHEME_PREFIX
    }

    override fun getSchemeParamName(): String {
        return "target"
    }

    /**
     * Each constant above gets its own handler, and both the intro key and the
     * statistic-description key lead to the same intro page.
     */
    override fun createSchemeFuncMap(): Map<String, CommonLocalH5Activity.SchemeHandler> {
        val map = HashMap<String, CommonLocalH5Activity.SchemeHandler>()
        map.put(
            SCHEME_FUNC_SORT_OR_DATE_FILTER,
            object : CommonLocalH5Activity.SchemeHandler {
                override fun handleUrl(view: WebView, url: String?) {
                    applyFilterUrl(url)
                }
            }
        )
        map.put(
            SCHEME_FUNC_FILTER_MEMBER,
            object : CommonLocalH5Activity.SchemeHandler {
                override fun handleUrl(view: WebView, url: String?) {
                    showMemberSelector()
                }
            }
        )
        map.put(
            SCHEME_FUNC_FILTER_DATE_PICKER,
            object : CommonLocalH5Activity.SchemeHandler {
                override fun handleUrl(view: WebView, url: String?) {
                    SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_CUSTOMER, 1)
                    showDatePicker()
                }
            }
        )
        map.put(
            SCHEME_FUNC_INTRO,
            object : CommonLocalH5Activity.SchemeHandler {
                override fun handleUrl(view: WebView, url: String?) {
                    showIntroPage()
                }
            }
        )
        map.put(
            SCHEME_FUNC_DETAIL_MEMBER,
            object : CommonLocalH5Activity.SchemeHandler {
                override fun handleUrl(view: WebView, url: String?) {
                    SS.report(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC_MEMBER, 1)
                    openMemberStatisticActivity()
                }
            }
        )
        map.put(
            SCHEME_FUNC_STATISTIC_DESCRIPTION,
            object : CommonLocalH5Activity.SchemeHandler {
                override fun handleUrl(view: WebView, url: String?) {
                    showIntroPage()
                }
            }
        )
        map.put(
            SCHEME_FUNC_GROUP_ANALYSIS_SET_TOP_RANK_SWITCH,
            object : CommonLocalH5Activity.SchemeHandler {
                override fun handleUrl(view: WebView, url: String?) {
                    setDailyPushStatus(url)
                }
            }
        )
        return map
    }

    /**
     * Only the exact value "true" for open turns the push on; a missing or different value sends
     * false.
     */
    fun setDailyPushStatus(url: String?) {
        if (url != null) {
            val uri = Uri.parse(url)
            val scheme = uri.getQueryParameter("open")
            val open = "true" == (scheme ?: "false")
            NewHomeSchoolService.getService().SetDailyPushStatus(
                NewHomeSchoolCgi.SetDailyPushStatusReq().apply {
                    this.open = open
                },
                object : NewHomeSchoolService.SetDailyPushStatusCallback {
                    override fun onResult(code: Int, json: String?, rsp: NewHomeSchoolCgi.SetDailyPushStatusRsp?) {
                        Logger3.error(CommonActivity.TAG, "SetDailyPushStatus result", code)
                        // The page switch has already moved by the time this runs, so a failed
                        // request moves it back to the opposite of the value that was sent.
                        if (code != 0) {
                            // Revert the switch shown in the page when the request failed
                            updateDailyPushStatusInWeb(!open)
                        }
                    }
                }
            )
        }
    }

    /**
     * The data is fetched again after every reconnect, using the current filter and request.
     */
    override fun onNetworkChanged(connected: Boolean) {
        super.onNetworkChanged(connected)
        if (connected) {
            loadData()
        }
    }

    /**
     * Runs fetchMainPageData with the shared filter; the non-null assertion relies on both of its
     * branches passing a JSON string.
     */
    fun loadData() {
        fetchMainPageData(
            mFilterInfo,
            object : ICommonStringCallback {
                override fun onResult(errorCode: Int, content: String?) {
                    sendClientDataToJs(content!!)
                }
            }
        )
    }

    fun sendClientDataToJs(data: String) {
        // The JSON goes in as a bare JavaScript object literal for the call's argument.
        val script = "javascript:JSAPI.upDataForClient(" + data + ")"
        Logger3.debug(CommonActivity.TAG, "js callback", script)
        JsApiUtils.executeJavaScript(
            findViewById<WwWebView>(IdRes6.web_view),
            script,
            null)
    }

    /**
     * The start date uses the short format when it falls in the current year, but the end date
     * uses it only when both dates do; for example, a range from last December to this January is
     * shown with the year on both sides.
     */
    override fun onDateRangeConfirmed(fromMillis: Long, toMillis: Long) {
        val fromTitle = DateUtil3.formatDate(if (DateUtil2.isThisYear(fromMillis)) "M.d" else "yy.M.d", fromMillis)
        val toTitle = DateUtil3.formatDate(
            if (DateUtil2.isThisYear(fromMillis) && DateUtil2.isThisYear(toMillis)) "M.d" else "yy.M.d",
            toMillis)
        // Both ends come straight from the picker millis, with no shift to midnight; the label
        // text replaces the date mode in the filter.
        mReq.beginTs = (fromMillis / 1000).toInt()
        mReq.endTs = (toMillis / 1000).toInt()
        mFilterInfo.date = fromTitle + "-" + toTitle
        loadData()
    }

    /**
     * Closing the picker also reloads the data, even when no range was confirmed.
     */
    override fun onDatePickerDismissed() {
        loadData()
    }

    /**
     * Setting firstWebRender here starts the fade of the loading layer; the optional scroll runs
     * after load because the page script needs to be ready.
     */
    override fun onPageLoaded() {
        firstWebRender = true
        if (mScrollToBottom) scrollWebToBottom()
    }

    fun scrollWebToBottom() {
        JsApiUtils.executeJavaScript(
            findViewById<WwWebView>(IdRes6.web_view),
            "javascript:JSAPI.scrollBottom()",
            null)
    }

    /**
     * Sends 1 or 0 to the page so its push switch shows the given state; nothing happens if the
     * web view is not found.
     */
    fun updateDailyPushStatusInWeb(isOpen: Boolean) {
        val webview = findViewById<WwWebView>(IdRes6.web_view)
        if (webview != null) {
            val script = "javascript:JSAPI.upDataForDailyPushStatus(" +
                    (if (isOpen) "1" else "0") +
                    ")"
            JsApiUtils.executeJavaScript(webview, script, null)
        }
    }

    override fun processHtml(htmlText: StringBuilder): StringBuilder {
        // The industry code is chosen by the first check that matches, in this order: education 1,
        // government 2, education training 3, and 0 otherwise.
        val industryType = if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            "1"
        } else if (EnterpriseMgrProvider.get().isCurrentCorpGovIndustry()) {
            "2"
        } else if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry()) {
            "3"
        } else {
            "0"
        }
        // Each placeholder is found with indexOf and replaced once, so only its first occurrence
        // in the HTML is filled.
        val idx = htmlText.indexOf("\$version\$")
        if (idx != -1) {
            htmlText.replace(idx, idx + "\$version\$".length, industryType)
        }
        val corpConfigOption = ConfigManager2.get().getCorpConfigOption("enable_wwwx_hongbao")
        // A config value that does not parse as an integer is logged and treated as 0, which turns
        // the flag below off.
        val flag = try {
            corpConfigOption.toInt()
        } catch (e: Exception) {
            Logger3.error(CustomerServiceBehaviorDataAnalysisActivity.TAG, "extraReplaceContent", e.message)
            0
        }
        // The flag is 1 only when the corp info allows it and the config value is exactly 1.
        val enableHongbaoFlag =
            if (EnterpriseMgrProvider.get().getCurrentCorpInfo().bEnableWwwxHongbao && flag == 1) 1 else 0
        val hongbaoflat = htmlText.indexOf("\$hongbaoflat\$")
        if (hongbaoflat != -1) {
            htmlText.replace(hongbaoflat, hongbaoflat + "\$hongbaoflat\$".length, enableHongbaoFlag.toString())
        }
        // Manager view is allowed for enterprise admins or for owners holding right 2048.
        val isAdmin = AccountProvider.get().isCurrentUserEnterpriseAdmin() ||
                EnterpriseCustomerManageEngine.hasOwnerRight(2048)
        val isManger = htmlText.indexOf("\$is_manager\$")
        if (isManger != -1) {
            htmlText.replace(isManger, isManger + "\$is_manager\$".length, if (isAdmin) "1" else "0")
        }
        // The push switch is offered only to enterprise admins outside the government industry,
        // and its starting state comes from the switchOpen extra.
        val showDailySwitch = AccountProvider.get().isCurrentUserEnterpriseAdmin() &&
                !EnterpriseMgrProvider.get().isCurrentCorpGovIndustry()
        val showPushSwitch = htmlText.indexOf("\$is_admin_for_push\$")
        if (showPushSwitch != -1) {
            htmlText.replace(showPushSwitch, showPushSwitch + "\$is_admin_for_push\$".length,
                if (showDailySwitch) "1" else "0")
        }
        val switchFlag = if (mSwitchOpen) "1" else "0"
        val pushStatusFlag = htmlText.indexOf("\$daily_push_status\$")
        if (pushStatusFlag != -1) {
            htmlText.replace(pushStatusFlag, pushStatusFlag + "\$daily_push_status\$".length, switchFlag)
        }
        return htmlText
    }

    /**
     * The member detail screen gets the same scope, selection and time range as the main page,
     * copied field by field into a detail request, together with the current date label.
     */
    fun openMemberStatisticActivity() {
        val param = GroupManagementMemberStatisticActivity.Param()
        param.useReq = true
        param.userList = mUserList
        param.departList = mDepartList
        param.startTime = mStartTime
        param.endTime = mEndTime
        param.dateStr = mFilterInfo.date
        val req = WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq()
        req.groupid = mReq.groupid
        req.vids = mReq.vids
        req.partyids = mReq.partyids
        req.selectAll = mReq.selectAll
        req.beginTs = mReq.beginTs
        req.endTs = mReq.endTs
        param.req = req
        GroupManagementMemberStatisticActivity.startWithParam(this, param)
    }

    /**
     * Both the top bar button and the two intro links go through this method, so each opening is
     * counted once before the page starts.
     */
    fun showIntroPage() {
        SS.reportById(79505673, "customer_group_contact_data_stat_info", 1)
        GroupManagementStatisticIntroActivity.start(this)
    }

    override fun logTag(): String {
        return "GroupManagementStatisticActivity"
    }
}
