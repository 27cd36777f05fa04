package com.tencent.wework.customerservice.controller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.common.web.IJsonData
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.customerservice.model.BeHaviorDate
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.IGetBehaviorDataMainPageCallBack
import com.tencent.weworklocal.foundation.generateCallback.Common_string_arrayB_Callback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.utils.VidConverter

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import unnamed.AccountProvider
import unnamed.BaseStringUtil
import unnamed.ClickFilter
import unnamed.CurrentUser
import unnamed.DateUtil2
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.HtmlTemplate
import unnamed.IdRes6
import com.tencent.wework.wedoc.utils.JsApiUtils
import unnamed.Logger3
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ThreadUtil

/**
 * The activity holds one request object for its whole life. Filter handlers, the date picker and
 * the member picker change that request in place and then call loadData, so every fetch uses the
 * latest filter.
 */
class CustomerServiceBehaviorDataAnalysisActivity : CustomerServiceBehaviorDataAnalysisBaseActivity() {
    /**
     * Holds the last metric type seen by reportFilterSelection. It starts as "chatNum", while the
     * default request type for admins is "applyContactNum", so the first filter event with
     * "applyContactNum" counts as a type change.
     */
    private var mType = DataType.CHAT.str
    /**
     * Its canClick result gates the member picker handler, so repeated taps on the page control do
     * not each open the selector.
     */
    private val clickFilter: ClickFilter = ClickFilter()
    /**
     * Picks the scope of the request. Enterprise admins use the corp id as the group. Self-rule
     * group owners with right 256 use the default owner admin group. Everyone else is limited to
     * their own vid, with selectAll false, and the group id is the default owner group only if
     * right 256 is held, else 0.
     */
    val request: CSBDataAnalysisRequest = run {
        val engine = MK.service(IAccount::class.java) as IAccount
        if (engine.isCurrentUserEnterpriseAdmin) {
            CSBDataAnalysisRequest(groupId = engine.getCorpId())
        } else if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3() && EnterpriseCustomerManageEngine.hasOwnerRight(256)) {
            CSBDataAnalysisRequest(groupId = EnterpriseCustomerManageEngine.getDefaultOwnerAdminGroupId())
        } else {
            CSBDataAnalysisRequest(
                    groupId = if (EnterpriseCustomerManageEngine.hasOwnerRight(256)) EnterpriseCustomerManageEngine.getDefaultOwnerAdminGroupId() else 0L,
                    dataType = DataType.DEFAULT,
                    vids = longArrayOf(CurrentUser.getVid()),
                    partyIds = null,
                    selectAll = false
            )
        }
    }.apply {
        // The member filter labels come from base-class methods and are set after construction.
        // onMembersSelected sets them again whenever the selection changes.
        partyNameT = getMemberFilterStr()
        partyNameHiglightT = getHighLightMemberFilter()
    }
    /**
     * Starts as "yesterday", which matches the default literal begin date of the request, so
     * choosing yesterday again on the same type is not reported.
     */
    private var mDate = "yesterday"
    private val gson = Gson()
    lateinit var topbar: TopBarView
    lateinit var webview_with_api: WwWebView
    var rankSwitch = false

    /**
     * @Summary: 设置 和 数据更新触发UI刷新
     */
    var initData: String by InitDataProperty(this)
    /**
     * Assigning this pushes the JSON to the page through JavaScript, but only when the string
     * differs from the previous one. onDatePickerDismissed sends the current value again on
     * purpose.
     */
    var updateData: String by UpdateDataProperty(this)
    /**
     * Stays false until onPageFinished. It decides whether loadData shows a progress dialog,
     * whether a network reconnect reloads, and what the delayed cover and progress tasks do.
     */
    var firstWebRender: Boolean by FirstWebRenderProperty(this)
    /**
     * The first non-null response is routed to initData, which loads the whole page. Later
     * responses are routed to updateData, which pushes the new data into the page that is already
     * loaded.
     */
    var response: CSBDataAnalysisResponse? by ResponseProperty(this)

    /**
     * @Summary: 观察者实现
     */
    private class InitDataProperty(
            private val activity: CustomerServiceBehaviorDataAnalysisActivity
    ) : ObservableProperty<String>("") {
        // On a change, this enables top bar button 8, whose click opens the rank-switch settings.
        // It then copies the template into a new StringBuilder, appends the JSON with
        // HtmlTemplate.appendData, and loads the result as inline HTML with no base URL.
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            if (oldValue != newValue) {
                activity.topbar?.setButtonEnabled(8, true)
                val webView = activity.webview_with_api
                if (webView != null) {
                    val customerBehaviorDataTemp = StringBuilder(activity.tempHtmlText).also {
                        HtmlTemplate.appendData(it, newValue)
                    }
                    webView.loadDataWithBaseURL(null, customerBehaviorDataTemp.toString(), "text/html", "UTF-8", null)
                }
            }
        }
    }

    private class UpdateDataProperty(
            private val activity: CustomerServiceBehaviorDataAnalysisActivity
    ) : ObservableProperty<String>("") {
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            if (oldValue != newValue) {
                // The string reaches JavaScript as the raw argument of JSAPI.upDataForClient, so
                // it must be valid JSON.
                activity.pushClientData(newValue)
            }
        }
    }

    private class FirstWebRenderProperty(
            private val activity: CustomerServiceBehaviorDataAnalysisActivity
    ) : ObservableProperty<Boolean>(false) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Reacts only to the false-to-true transition, so the fade-out starts a single time
            // per activity.
            if (oldValue != newValue && newValue) {
                // The cover fades to transparent, then FadeOutListener sets it to GONE so it stops
                // taking touches.
                activity.findViewById<FrameLayout>(IdRes6.loading_cover)?.let {
                    it.animate()
                            .alpha(0.0f)
                            .setListener(FadeOutListener(it))
                            .start()
                }
            }
        }
    }

    // Hides the loading cover once it has faded out.
    private class FadeOutListener(
            private val frameLayout: FrameLayout
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            frameLayout.visibility = View.GONE
        }
    }

    private class ResponseProperty(
            private val activity: CustomerServiceBehaviorDataAnalysisActivity
    ) : ObservableProperty<CSBDataAnalysisResponse?>(null) {
        /**
         * A null oldValue means no response has been shown yet. A null newValue is ignored in both
         * branches.
         */
        override fun afterChange(property: KProperty<*>, oldValue: CSBDataAnalysisResponse?, newValue: CSBDataAnalysisResponse?) {
            when (oldValue) {
                null -> {
                    newValue?.let { data ->
                        activity.toJson(data)?.let {
                            activity.initData = it
                        }
                    }
                }
                else -> {
                    // listdata is an Array, and the generated equals of a data class compares
                    // arrays by identity. Two separately built responses therefore differ here, so
                    // each new sync result reaches updateData, whose own string check then drops
                    // unchanged JSON.
                    if (oldValue != newValue && newValue != null) {
                        activity.toJson(newValue)?.let {
                            activity.updateData = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the loading cover once the page has rendered.
     */
    private class ShowFrameTask(
            private val frameLayout: FrameLayout,
            private val activity: CustomerServiceBehaviorDataAnalysisActivity
    ) : Runnable {
        /**
         * Posted 3000 ms after initWebView. It hides the cover at once only if the page has
         * rendered by then; otherwise the fade started by FirstWebRenderProperty hides it later.
         */
        override fun run() {
            if (activity.firstWebRender) {
                frameLayout.visibility = View.GONE
            }
        }
    }

    private class ShowProgressTask(
            private val progressBar: ProgressBar,
            private val activity: CustomerServiceBehaviorDataAnalysisActivity
    ) : Runnable {
        /**
         * Posted 500 ms after initWebView and run once. It shows the progress bar only if the page
         * has not rendered within that time.
         */
        override fun run() {
            if (activity.firstWebRender) {
                progressBar.visibility = View.GONE
            } else {
                progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * @Summary: lifecycle function
     */
    override fun onBindForegroundContainer(webviewForegroundContainer: ViewGroup) {
        // Attaches the foreground layout directly into the container supplied by the base
        // activity.
        LayoutInflater.from(this).inflate(ResourceIds13.behavior_data_analysis_foreground, webviewForegroundContainer, true)
    }

    /**
     * topbar and webview_with_api are lateinit. The init steps in onCreate and the property
     * observers read them, so they must be assigned before those run.
     */
    override fun bindView() {
        super.bindView()
        topbar = getTopBar()
        webview_with_api = findViewById(IdRes6.web_view)
    }

    /**
     * rankSwitch has to be read from the intent before anything touches tempHtmlText, because the
     * lazy template captures it on first use. initWebView sets the WebViewClient and the loading
     * timers before loadData starts the first fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rankSwitch = intent.getBooleanExtra("rankSwitch", false)
        initTopBarView()
        initWebView()
        hideWebviewForegroundContainer()
        loadData()
        hideOverlayLayout()
    }

    /**
     * Replaces the member scope with the picker result. selectAll becomes true when both lists are
     * null or empty. For example, an empty vidList with a null partyIdList gives selectAll true,
     * meaning the whole group. The labels are then refreshed, the event is counted, and the data
     * is reloaded.
     */
    override fun onMembersSelected(userList: List<IContactItem>?, departList: List<IContactItem>?, vidList: List<Long>?, partyIdList: List<Long>?) {
        request.apply {
            this.vids = vidList?.toLongArray()
            this.partyIds = partyIdList?.toLongArray()
            this.selectAll = (this.vids?.isEmpty() ?: true) && (this.partyIds?.isEmpty() ?: true)
            partyNameT = this@CustomerServiceBehaviorDataAnalysisActivity.getMemberFilterStr()
            partyNameHiglightT = this@CustomerServiceBehaviorDataAnalysisActivity.getHighLightMemberFilter()
        }
        SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTICS_FILTER_MEMBER, 1)
        loadData()
    }

    /**
     * The overlay is hidden right after loadData is called in onCreate. A missing view is skipped.
     */
    fun hideOverlayLayout() {
        val ll = this.findViewById<RelativeLayout>(IdRes6.overlay_layout)
        if (ll != null) {
            ll.visibility = View.GONE
        }
    }

    /**
     * Counts filter use. When refresh is true, the page's auto flag, the metric type is mapped to
     * its tab group, and mType and mDate stay untouched. Otherwise a repeat of the same type and
     * date returns early. A new date on the same type is counted only for week or month, and a new
     * type is counted by metric. For example, with mType "chatNum" and mDate "yesterday", the call
     * ("chatNum", "week", false) reports 7DAYS and stores "week". Types with no branch, such as
     * the hongbao ones, report nothing but are still stored.
     */
    fun reportFilterSelection(type: String, date: String, refresh: Boolean) {
        var itemType: SS.EmCountReportItem? = null
        if (refresh) {
            when {
                "applyContactNum".equals(type) || "customerIncr".equals(type) -> {
                    itemType = SS.EmCountReportItem.BEHAVIOR_STATISTIC_TAB_ADD_CUSTOMER
                }
                ("chatNum".equals(type) || "sendMsgNum".equals(type) || "replyPer".equals(type) || "firstReplyTime".equals(type)) -> {
                    itemType = SS.EmCountReportItem.BEHAVIOR_STATISTIC_TAB_CONTACT_CUSTOMER
                }
                "feedbackNum".equals(type) -> {
                    itemType = SS.EmCountReportItem.BEHAVIOR_STATISTIC_TAB_LOST_CUSTOMER
                }
            }
            itemType?.let {
                SS.reportCount(it, 1)
            }
        } else {
            if (type.equals(mType)) {
                if (date.equals(mDate)) { return }
                if ("week" == date) {
                    itemType = SS.EmCountReportItem.BEHAVIOR_STATISTICS_FILTER_7DAYS
                } else if ("month" == date) {
                    itemType = SS.EmCountReportItem.BEHAVIOR_STATISTICS_FILTER_30DAYS
                }
            } else {
                when (type) {
                    "chatNum" -> { itemType = SS.EmCountReportItem.BEHAVIOR_STATISTICS_SELECT_TOTAL_CHATS }
                    "sendMsgNum" -> { itemType = SS.EmCountReportItem.BEHAVIOR_STATISTICS_SELECT_MESSAGES_SENT }
                    "replyPer" -> { itemType = SS.EmCountReportItem.BEHAVIOR_STATISTICS_SELECT_CHATS_RELIED }
                    "firstReplyTime" -> { itemType = SS.EmCountReportItem.BEHAVIOR_STATISTICS_SELECT_AVG_TIME_TO_1ST_REPLY }
                    "feedbackNum" -> { itemType = SS.EmCountReportItem.BEHAVIOR_STATISTIC_SELECT_NEGATIVE_FEEDBACK }
                    "applyContactNum" -> { itemType = SS.EmCountReportItem.BEHAVIOR_STATISTIC_SELECT_APPLY }
                    "customerIncr" -> { itemType = SS.EmCountReportItem.BEHAVIOR_STATISTIC_SELECT_NEW_CUSTOMER }
                }
            }
            itemType?.let {
                SS.reportCount(it, 1)
            }
            mType = type
            mDate = date
        }
    }

    /**
     * Button 1 is the back arrow and button 2 shows the title, using the education wording for
     * education corps. Button 8 is only enabled once data has loaded. Its click fetches the
     * current rank switch before opening the settings fragment with that status.
     */
    override fun initTopBarView() {
        val rightText = BaseStringUtil.getString(StringRes8.behavior_data_title)
        val rightText2 = if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
            WwUtil.getString(StringRes8.behavior_data_title_education)
        } else {
            rightText
        }
        topbar.setButton(1, DrawableRes7.top_bar_back_icon, 0)
        topbar.setButton(2, 0, rightText2)
        topbar.setOnButtonClickedListener { _, buttonId ->
            when (buttonId) {
                1 -> {
                    finish()
                }
                8 -> {
                    val localReq = WwCustomer.GetStatisticsTopRankSwitchReq()
                    localReq.type = 1
                    CustomerServiceToolService.getService().GetStatisticsTopRankSwitch(localReq, Common_string_arrayB_Callback { errorCode, _, data ->
                        Logger3.log(TAG, "GetStatisticsTopRankSwitch rsp", errorCode)
                        if (errorCode == 0) {
                            try {
                                // parseFrom can throw on malformed bytes. The exception is caught
                                // and logged, and in that case the settings screen is not opened.
                                val rsp = WwCustomer.GetStatisticsTopRankSwitchRsp.parseFrom(data)
                                CustomerServiceBehaviorAnalysisSettingFragment.start(this@CustomerServiceBehaviorDataAnalysisActivity, rsp.status)
                            } catch (ex: Throwable) {
                                Logger3.log(TAG, "GetStatisticsTopRankSwitch err", ex.message)
                            }
                        }
                        null
                    })
                }
            }
        }
    }

    /**
     * Reloads on reconnect only while the page has never rendered. After the first render, data
     * refreshes come only from filter actions.
     */
    override fun onNetworkChanged(isNetworkConnected: Boolean) {
        super.onNetworkChanged(isNetworkConnected)
        if (isNetworkConnected && !firstWebRender) {
            loadData()
        }
    }

    /**
     * Before the first render the loading cover shows progress, so the dialog is used only for
     * later reloads.
     */
    private fun loadData() {
        if (firstWebRender) {
            showProgress(WwUtil.getString(StringRes8.loading), 500, 15000)
        }
        // This callback writes the converted vids back into the request. sync is started right
        // after without waiting for it, so sync uses whatever request.vids holds at that moment.
        VidConverter.convertVidsToSaas(request.vids, Callback1{
            request.vids = it.values.toLongArray()
        })
        // No onError is passed. On a nonzero error code nothing here runs, and response keeps its
        // previous value.
        request.sync(
                onDone = { response ->
                    dismissProgress()
                    this@CustomerServiceBehaviorDataAnalysisActivity.response = response
                }
        )
    }

    /**
     * The picker gives milliseconds and the request stores seconds. Both ends become fixed Time
     * values, replacing any literal range. mType and mDate are not updated here.
     */
    override fun onDateRangeConfirmed(start: Long, end: Long) {
        request.beginTs = AnalysisDate.Time(millisToSeconds(start))
        request.endTs = AnalysisDate.Time(millisToSeconds(end))
        SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTICS_FILTER_SELECTED_DAYS, 1)
        loadData()
    }

    /**
     * Sends the current JSON to the page again. Before any update, updateData is empty, so the
     * call runs JSAPI.upDataForClient() with no argument.
     */
    override fun onDatePickerDismissed() {
        pushClientData(updateData)
    }

    /**
     * @Summary: getter && setter
     */
    val tempHtmlText: String by lazy {
        // Lazy, and reads rankSwitch on first access. The first access happens in
        // InitDataProperty, after onCreate has set the flag.
        HtmlTemplate.loadTemplate(this, "memberAnalysis/analysis/analysis.html", rankSwitch).toString()
    }

    /**
     * The page is not loaded from a file path. Its HTML comes from tempHtmlText through
     * loadDataWithBaseURL.
     */
    override fun getHtmlFilePath(): String = ""

    override fun isNetworkListenerEnabled(): Boolean = true

    /**
     * @Summary: JsBridge 实现的接口
     */
    private val urlHandlers: Map<String, UrlHandler> by lazy {
        mapOf(
                "member_analysis_record" to object : UrlHandler {
                    override fun handle(params: Map<String, String>) {
                        // Copies the current filter into the member analysis screen. The start and
                        // end timestamps are sent in seconds, and the date label is built the same
                        // way as the page's filter label.
                        CustomerServiceBehaviorDataMemberAnalysisActivity.start2(this@CustomerServiceBehaviorDataAnalysisActivity, CustomerServiceBehaviorDataMemberAnalysisActivity.Param().also {
                            it.useReq = true
                            it.userList = this@CustomerServiceBehaviorDataAnalysisActivity.mUserList
                            it.departList = this@CustomerServiceBehaviorDataAnalysisActivity.mDepartList
                            it.startTime = this@CustomerServiceBehaviorDataAnalysisActivity.mStartTime
                            it.endTime = this@CustomerServiceBehaviorDataAnalysisActivity.mEndTime
                            it.dateStr = request.beginTs.formatRange(request.endTs)
                            it.req.groupId = request.groupId
                            it.req.vids = request.vids
                            it.req.partIds = request.partyIds
                            it.req.selectAll = request.selectAll
                            it.req.beginTs = request.beginTs.timestamp
                            it.req.endTs = request.endTs.timestamp
                        })
                        SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTICS_MEMBER_ENTRANCE, 1)
                    }
                },
                "member_analysis_filter" to object : UrlHandler {
                    override fun handle(params: Map<String, String>) {
                        // A missing type keeps the current type, and a missing date becomes "".
                        // Reporting runs before the request changes so it can compare against the
                        // previous selection. For example, type=replyPer&date=week with no auto
                        // flag sets dataType to REPLY, begin to LiteralDate("week") and end to the
                        // end of yesterday, then reloads.
                        val currentRequest = request
                        val dataTypeStr = getParamOrDefault(params, "type", currentRequest.dataType.str)
                        val dateText = getParamOrDefault(params, "date", "")
                        val autoRefresh = getParamOrDefault(params, "auto", "") == "true"
                        reportFilterSelection(dataTypeStr, dateText, autoRefresh)
                        currentRequest.dataType = parseDataType(dataTypeStr)
                        val dateType = parseDateRange(dateText, currentRequest.beginTs, currentRequest.endTs)
                        currentRequest.beginTs = dateType.first
                        currentRequest.endTs = dateType.second
                        loadData()
                        resetStartDate()
                    }
                },
                "member_analysis_filter_datePicker" to object : UrlHandler {
                    override fun handle(params: Map<String, String>) {
                        showDatePicker()
                    }
                },
                "member_analysis_filter_partyPicker" to object : UrlHandler {
                    override fun handle(params: Map<String, String>) {
                        // canClick decides whether this tap opens the member selector.
                        if (clickFilter.canClick()) {
                            showMemberSelector()
                        }
                    }
                },
                "member_analysis_service_data_introduction" to object : UrlHandler {
                    override fun handle(params: Map<String, String>) {
                        SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTICS_INDEX_INTRO, 1)
                        CustomerServiceBehaviorDataAnalysisIntroActivity.start(this@CustomerServiceBehaviorDataAnalysisActivity)
                    }
                },
                "statistic_description" to object : UrlHandler {
                    override fun handle(params: Map<String, String>) {
                        SS.reportKey(79505673, "customer_contact_data_stat_info", 1)
                        CustomerServiceBehaviorDataAnalysisIntroActivity.start(this@CustomerServiceBehaviorDataAnalysisActivity)
                    }
                },
                "member_analysis_set_top_rank_switch" to object : UrlHandler {
                    override fun handle(params: Map<String, String>) {
                        // Only the exact value "true" turns the switch on. If the server returns
                        // an error, the page toggle is set back to the opposite state.
                        val open = "true" == getParamOrDefault(params, "open", "false")
                        if (open) {
                            SS.reportKey(79505994, "open_kehucard_switch1", 1)
                        } else {
                            SS.reportKey(79505994, "close_kehucard_switch1", 1)
                        }
                        val localReq = WwCustomer.SetStatisticsTopRankSwitchReq()
                        localReq.type = 1
                        localReq.status = open
                        CustomerServiceToolService.getService().SetStatisticsTopRankSwitch(localReq, Common_string_arrayB_Callback { errCode, _, _ ->
                            Logger3.log(TAG, "SetStatisticsTopRankSwitch err", errCode)
                            if (errCode != 0) {
                                // 回退状态
                                this@CustomerServiceBehaviorDataAnalysisActivity.pushDailyPushStatus(!open)
                            }
                            null
                        })
                    }
                }
        )
    }

    /**
     * Builds one entry per query parameter name, using Uri.getQueryParameter, which returns the
     * first value when a name repeats. A null value or an exception becomes "".
     */
    private fun parseQueryParams(uri: Uri): Map<String, String> {
        val params = mutableMapOf<String, String>()
        val paramNames = uri.getQueryParameterNames()
        for (name in paramNames) {
            val value = try {
                uri.getQueryParameter(name) ?: ""
            } catch (_: Throwable) {
                ""
            }
            params[name] = value
        }
        return params
    }

    /**
     * The default is used only when the key is absent. A key that is present with an empty value
     * returns "". For example, "type=" yields "", which parseDataType then maps to DEFAULT.
     */
    fun getParamOrDefault(params: Map<String, String>, key: String, default: String): String {
        return try {
            params[key] ?: default
        } catch (_: Throwable) {
            default
        }
    }

    //（1）WebView 初始化
    fun initWebView() {
        // The cover is made visible and the two delayed checks are posted before the WebViewClient
        // is installed. Both checks read firstWebRender when they run.
        val frameLayout: FrameLayout? = findViewById(IdRes6.loading_cover)
        frameLayout?.apply {
            visibility = View.VISIBLE
            ThreadUtil.postDelayed(ShowFrameTask(this, this@CustomerServiceBehaviorDataAnalysisActivity), 3000L)
        }
        val progressBar: ProgressBar? = findViewById(IdRes6.loading_progress)
        progressBar?.apply {
            ThreadUtil.postDelayed(ShowProgressTask(this, this@CustomerServiceBehaviorDataAnalysisActivity), 500L)
        }
        webview_with_api.setWebViewClient(object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && url.startsWith("wxwork://jump?", ignoreCase = true)) {
                    try {
                        val uri = Uri.parse(url)
                        val target = uri.getQueryParameter("target")
                        val handler = urlHandlers[target]
                        handler?.handle(parseQueryParams(uri))
                    } catch (t: Throwable) {
                        Logger3.log(TAG, "shouldOverrideUrlLoading err:", t)
                    }
                    return true
                }
                return false
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                // Setting this starts the cover fade through FirstWebRenderProperty and turns on
                // the progress dialog for later loads.
                firstWebRender = true
            }
        })
    }

    /**
     * Each handler receives every query parameter of the jump URL as a flat string map.
     */
    interface UrlHandler {
        fun handle(params: Map<String, String>)
    }

    /**
     * str is the value exchanged with the page. DEFAULT and APPLYCONTACTNUM share
     * "applyContactNum", so parseDataType, which takes the first match, returns DEFAULT. Both
     * constants read apply_contact_num in SyncCallback, so the result is the same.
     */
    enum class DataType(val str: String) {
        DEFAULT("applyContactNum"),
        CHAT("chatNum"),
        SEND_MSG("sendMsgNum"),
        REPLY("replyPer"),
        FIRST_REPLY("firstReplyTime"),
        FEEDBACK("feedbackNum"),
        APPLYCONTACTNUM("applyContactNum"),
        CUSTOMERINCR("customerIncr"),
        HONGBAO_CNT("hongbao_cnt"),
        HONGBAO_MONEY("hongbao_money")
    }

    /**
     * A date is either a named range resolved through BeHaviorDate, or a concrete timestamp in
     * seconds.
     */
    sealed class AnalysisDate {
        companion object {
            fun getYesterday(): LiteralDate {
                return LiteralDate("yesterday")
            }

            /**
             * Adds 86399 seconds to the start of yesterday. If yesterday resolves to T, the end is
             * T+86399, the last second of the 24-hour span starting at T.
             */
            fun getYesterdayEnd(): Time {
                return Time(getYesterday().timestamp + 24 * 3600 - 1)
            }
        }

        /**
         * Seconds since the epoch. The base value is 0, and both subclasses override it.
         */
        open val timestamp: Int = 0
        /**
         * When both ends fall in the current year, the result is "begin-end" built from each end's
         * toString, which is "M.d" for Time. Otherwise both ends are written as "yy.M.d".
         * LiteralDate overrides this to return only its own label.
         */
        open fun formatRange(endDate: AnalysisDate): String {
            val beginTimeMs = timestamp * 1000L
            val endTimeMs = endDate.timestamp * 1000L
            return if (DateUtil2.isThisYear(beginTimeMs) && DateUtil2.isThisYear(endTimeMs)) {
                "$this-$endDate"
            } else {
                "${StringUtils3.formatDate("yy.M.d", beginTimeMs)}-${StringUtils3.formatDate("yy.M.d", endTimeMs)}"
            }
        }

        /**
         * The timestamp getter calls BeHaviorDate on every read and does not cache, so the value
         * can move as the current day changes.
         */
        class LiteralDate(val literal: String) : AnalysisDate() {
            private val behaviorDate: BeHaviorDate = BeHaviorDate(literal)
            override val timestamp: Int
                get() = behaviorDate.getTimestamp()

            /**
             * Ignores endDate, so the label of a literal range is its name alone.
             */
            override fun formatRange(endDate: AnalysisDate): String {
                return toString()
            }

            override fun toString(): String {
                return behaviorDate.str
            }
        }

        /**
         * The label is computed on first toString and then cached, including the current-year
         * check.
         */
        class Time(override val timestamp: Int) : AnalysisDate() {
            private val formatted by lazy {
                val millis = timestamp.toLong() * 1000
                if (DateUtil2.isThisYear(millis)) {
                    StringUtils3.formatDate("M.d", millis)
                } else {
                    StringUtils3.formatDate("yy.M.d", millis)
                }
            }

            override fun toString(): String {
                return formatted
            }
        }
    }

    /**
     * beginTs defaults to the literal yesterday and endTs to yesterday's last second.
     * partyNameHiglightT is a string, "false" by default, and is passed to the page unchanged.
     */
    data class CSBDataAnalysisRequest(
            val groupId: Long,
            var dataType: DataType = DataType.DEFAULT,
            var vids: LongArray? = null,
            var partyIds: LongArray? = null,
            var selectAll: Boolean = true,
            var beginTs: AnalysisDate = AnalysisDate.getYesterday(),
            var endTs: AnalysisDate = AnalysisDate.getYesterdayEnd(),
            var partyNameT: String = "",
            var partyNameHiglightT: String = "false"
    ) {
        /**
         * Sends begin and end in seconds. SyncCallback keeps a reference to this request rather
         * than a snapshot, so the filter info in the response reflects the request fields at the
         * moment the result arrives.
         */
        fun sync(
                onDone: (CSBDataAnalysisResponse) -> Unit,
                onError: ((Int) -> Unit)? = null
        ) {
            Logger3.print(TAG, "sync ts [begin, end]=",
                    DateUtil2.formatTime(System.currentTimeMillis()),
                    DateUtil2.formatTime(beginTs.timestamp * 1000L),
                    DateUtil2.formatTime(endTs.timestamp * 1000L)
            )
            EnterpriseCustomerManageEngine.getInstance().getBehaviorDataMainPage(
                    groupId, vids, partyIds, selectAll,
                    beginTs.timestamp,
                    endTs.timestamp,
                    SyncCallback(this, onError, onDone)
            )
        }

        class SyncCallback(
                private val request: CSBDataAnalysisRequest,
                private val onError: ((Int) -> Unit)? = null,
                private val onDone: (CSBDataAnalysisResponse) -> Unit
        ) : IGetBehaviorDataMainPageCallBack {
            /**
             * A nonzero errCode goes only to onError. Otherwise each missing general field is
             * filled with -1, and when mainitem is null every general field is -1.
             */
            override fun onResult(errCode: Int, mainitem: WwCustomer.BehaviorDataItem?, detailItem: WwCustomer.BehaviorDataTimeItemList?) {
                if (errCode != 0) {
                    onError?.invoke(errCode)
                    return
                }
                onDone.invoke(
                        CSBDataAnalysisResponse().apply {
                            updateGeneralInfo {
                                chatNum = mainitem?.chat_num ?: -1
                                sendMsgNum = mainitem?.send_msg_num ?: -1
                                replyPer = (mainitem?.replyPer ?: -1.0)
                                firstReplyTime = mainitem?.firstReplyTime ?: -1
                                feedbackNum = mainitem?.feedbackNum ?: -1
                                applyContactNum = mainitem?.apply_contact_num ?: -1
                                customerIncr = mainitem?.customerIncr ?: -1
                                hongbao_cnt = mainitem?.hongbao_cnt ?: -1
                                hongbao_money = mainitem?.hongbao_money ?: -1
                            }
                            updateFilterInfo {
                                type = request.dataType.str
                                date = request.beginTs.formatRange(request.endTs)
                                partyName = request.partyNameT
                                partyNameHiglight = request.partyNameHiglightT
                            }
                            // The list has one entry per detail item, or none when detailItem or
                            // its items are null. Each entry's total comes from the metric the
                            // request currently selects.
                            buildListData(detailItem?.items?.count() ?: 0) { index ->
                                var total: Number = 0.0
                                val curItem = detailItem?.items?.get(index)
                                when (request.dataType) {
                                    DataType.DEFAULT       -> { total = (curItem?.apply_contact_num ?: -1) }
                                    DataType.CHAT          -> { total = (curItem?.chat_num ?: -1) }
                                    DataType.SEND_MSG      -> { total = (curItem?.send_msg_num ?: -1) }
                                    DataType.REPLY         -> { total = (curItem?.replyPer ?: -1.0) }
                                    DataType.FIRST_REPLY   -> { total = (curItem?.firstReplyTime ?: -1) }
                                    DataType.FEEDBACK      -> { total = (curItem?.feedbackNum ?: -1) }
                                    DataType.APPLYCONTACTNUM -> { total = (curItem?.apply_contact_num ?: -1) }
                                    DataType.CUSTOMERINCR -> { total = (curItem?.customerIncr ?: -1) }
                                    DataType.HONGBAO_CNT -> { total = (curItem?.hongbao_cnt ?: -1) }
                                    DataType.HONGBAO_MONEY -> { total = (curItem?.hongbao_money ?: -1) }
                                }
                                ListDataItem(curItem?.svcTime ?: 0, total)
                            }
                        }
                )
            }
        }
    }

    /**
     * Gson serializes this class for the page by default field names, so renaming a field here
     * changes the JSON keys the page reads.
     */
    data class CSBDataAnalysisResponse(
            val generalInfo: GeneralInfo = GeneralInfo(),
            val filterInfo: FilterInfo = FilterInfo(),
            var listdata: Array<ListDataItem>? = null
    ) : IJsonData {
        /**
         * Applies the block to the existing instance and returns that same instance.
         */
        fun updateGeneralInfo(block: GeneralInfo.() -> Unit): GeneralInfo {
            return generalInfo.apply(block)
        }

        fun updateFilterInfo(block: FilterInfo.() -> Unit): FilterInfo {
            return filterInfo.apply(block)
        }

        /**
         * Replaces listdata with a new array of exactly size entries built in index order.
         */
        fun buildListData(size: Int, block: (Int) -> ListDataItem) {
            listdata = Array(size) { index -> block(index) }
        }
    }

    /**
     * The zero defaults are overwritten by SyncCallback, which writes -1 for any value the server
     * did not return.
     */
    data class GeneralInfo(
            var chatNum: Int = 0,
            var sendMsgNum: Int = 0,
            var replyPer: Double = 0.0,
            var firstReplyTime: Int = 0,
            var feedbackNum: Int = 0,             // 负向反馈消息数
            var applyContactNum: Int = 0,               // 好友申请数
            var customerIncr: Int = 0,                  // 客户净增数
            var hongbao_cnt: Int = 0,             // 领取红包个数
            var hongbao_money: Long = 0,          // 领取红包金额
    ) : IJsonData

    /**
     * type and date are the metric key and the range label shown by the page. partyNameHiglight is
     * a string flag, not a Boolean.
     */
    data class FilterInfo(
            var type: String = "",
            var date: String = "",
            var partyName: String = "",
            var partyNameHiglight: String = "false"
    ) : IJsonData

    /**
     * date comes from svcTime, or 0 when it is missing. total is declared as Number, so Gson
     * writes it as either an integer or a decimal.
     */
    data class ListDataItem(
            val date: Int,
            val total: Number,
    ) : IJsonData


    /**
     * @Summary: 给 JS/HTML 发送事件
     */
    private fun pushDailyPushStatus(openOrClose: Boolean) {
        // Sends 1 for open and 0 for closed.
        webview_with_api?.apply {
            val statusVal = if(openOrClose) 1 else 0
            JsApiUtils.executeJavaScript(this, "javascript:JSAPI.upDataForDailyPushStatus($statusVal)", null)
        }
    }

    /**
     * The argument is inserted into the script text as is, so the page receives the JSON as an
     * object literal.
     */
    private fun pushClientData(updateData: String) {
        webview_with_api?.apply {
            JsApiUtils.executeJavaScript(this, "javascript:JSAPI.upDataForClient(${updateData})", null)
        }
    }

    /**
     * @Summary: general utils
     */
    fun parseDataType(string: String): DataType {
        // Searches the constants in declaration order. An unknown string falls back to DEFAULT.
        return DataType.values().firstOrNull { string == it.str } ?: DataType.DEFAULT
    }


    /**
     * The passed begin and end are used only if building the LiteralDate throws. Which strings
     * BeHaviorDate accepts is decided there. On success the end is always yesterday's last second.
     */
    fun parseDateRange(string: String, begin: AnalysisDate, end: AnalysisDate): Pair<AnalysisDate, AnalysisDate> {
        return try {
            Pair(AnalysisDate.LiteralDate(string), AnalysisDate.getYesterdayEnd())
        } catch (ex: Exception) {
            Pair(begin, end)
        }
    }

    /**
     * Logs the full JSON on every conversion.
     */
    fun toJson(resp: CSBDataAnalysisResponse): String? {
        return gson.toJson(resp).also {
            Logger3.log(TAG, "CSBDataAnalysisResponse json=", it)
        }
    }

    /**
     * Integer division truncates. For example, 1999 ms gives 1 second.
     */
    fun millisToSeconds(timestamp: Long): Int {
        return (timestamp / 1000).toInt()
    }


    companion object {
        @JvmStatic
        fun launch(context: Activity) {
            val account = AccountProvider.get()
            if (account.isCurrentUserEnterpriseAdmin()) {
                if (isCommercialCorp()) {
                    val req = WwCustomer.GetStatisticsTopRankSwitchReq()
                    req.type = 1
                    CustomerServiceToolService.getService().GetStatisticsTopRankSwitch(req, RankSwitchCallback(context))
                    return
                }
            }
            WwUtil.startActivity(context, Intent(context, CustomerServiceBehaviorDataAnalysisActivity::class.java))
        }

        @JvmStatic
        fun isCommercialCorp(): Boolean {
            val engine = EnterpriseMgrProvider.get()
            return !engine.isCurrentCorpGovIndustry() && !engine.isCurrentCorpEducationIndustry()
        }

        const val TAG = "CustomerServiceBehaviorDataAnalysisActivity"

        fun getTag() = TAG

        /**
         * On success it passes the parsed status as the rankSwitch extra. On a nonzero code or a
         * parse exception it falls through and starts the activity without the extra.
         */
        class RankSwitchCallback(private val activity: Activity) : Common_string_arrayB_Callback {
            override fun onResult(errorCode: Int, arg0: String?, arg1: ByteArray?) {
                Logger3.log(TAG, "GetStatisticsTopRankSwitch rsp", errorCode, arg1)
                if (errorCode == 0) {
                    try {
                        val rsp = WwCustomer.GetStatisticsTopRankSwitchRsp.parseFrom(arg1)
                        WwUtil.startActivity(activity, Intent(activity, CustomerServiceBehaviorDataAnalysisActivity::class.java).also {
                            it.putExtra("rankSwitch", rsp?.status ?: false)
                        })
                        return
                    } catch (ex: Throwable) {
                        Logger3.log(TAG, "GetStatisticsTopRankSwitch err", ex.message)
                    }
                }
                WwUtil.startActivity(activity, Intent(activity, CustomerServiceBehaviorDataAnalysisActivity::class.java))
            }
        }
    }

}
