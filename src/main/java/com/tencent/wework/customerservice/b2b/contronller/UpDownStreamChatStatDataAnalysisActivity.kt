/*
 * Shows chat statistics for a chain inside a local HTML page hosted by the base H5 activity.
 * Launch params passed through createIntent fill a shared GetChatStatReq and a FilterInfo in
 * initData. Filter scheme calls from the page rewrite both. fetchData then either builds a
 * placeholder payload, when the chain id is not positive, or calls B2BService.GetChatStat and
 * turns the response into ContentData JSON with Gson. That JSON goes back through the base-class
 * callback or is pushed into the page via JSAPI.upDataForClient, and the loading overlay fades
 * once onPageLoaded sets firstWebRender.
 */
package com.tencent.wework.customerservice.b2b.contronller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.controller.CommonLocalH5Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.common.web.IJsonData
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.customerservice.controller.CustomerServiceBehaviorDataAnalysisBaseActivity
import com.tencent.wework.foundation.logic.B2BService
import com.tencent.wework.foundation.model.pb.B2BCgi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

import kotlin.properties.Delegates

import kotlinx.android.parcel.Parcelize

import unnamed.DateUtil2
import unnamed.DrawableRes7
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import com.tencent.wework.wedoc.utils.JsApiUtils
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.Template
import unnamed.ThreadUtil

class UpDownStreamChatStatDataAnalysisActivity : CustomerServiceBehaviorDataAnalysisBaseActivity() {
    private var isManager = false
    private var webView: WwWebView? = null
    /**
     * applyFilterUrl replaces this with a new instance instead of mutating it, and the private
     * loadData compares references to this field to drop responses for an outdated filter.
     */
    private var filterInfo = UpDownStreamChatStatDataAnalysisActivity.FilterInfo()
    /**
     * A single mutable request shared by every fetch. initChatStatReq and applyFilterUrl change it
     * in place, and its chainid also tags every SS.report call.
     */
    private val chatStatReq: B2BCgi.GetChatStatReq = B2BCgi.GetChatStatReq()
    /**
     * The observer runs on every assignment, but the fade starts only on the false-to-true change,
     * so repeated onPageLoaded calls do not restart it.
     */
    private var firstWebRender: Boolean by Delegates.observable(false) { _, old, new ->
        // 首次渲染完成后淡出加载层
        if (old != new && new) {
            val vLoad = this.findViewById(IdRes6.loading_layout) as FrameLayout?
            if (vLoad != null) {
                // Fades the overlay to transparent, then sets GONE when the animation ends so it
                // no longer covers the page.
                vLoad.animate().alpha(0F).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        vLoad.visibility = View.GONE
                    }
                }).start()
            }
        }
    }
    /**
     * Stays -1 unless launch params arrive; getTipMessage gives special text only for 1 and 5.
     */
    private var pageMode = -1

    override fun onBindForegroundContainer(webviewForegroundContainer: ViewGroup) {
        LayoutInflater.from(this).inflate(ResourceIds13.chat_stat_foreground, webviewForegroundContainer, true)
    }

    companion object {
        private val SCHEME_PREFIX = "wxwork://jump?"

        private val SCHEME_FUNC_SORT_OR_DATE_FILTER = "partner_analysis_filter"

        private val SCHEME_FUNC_STAT_DESC = "statistic_description"

        private val TIME_7_DAYS = "week"

        private val TIME_30_DAYS = "month"

        private val TIME_MODEL_YESTERDAY = "yesterday"

        /**
         * Passed as the first argument of every SS.report call in this class.
         */
        const val STATE_KEY = 79506168

        private val INTENT_KEY_ANALYSIS_PARAMS = "analysis_params"

        @Parcelize
        data class AnalysisPageParams(
                val isManager: Boolean,
                val chainId: Long,
                val section: String,
                val pageMode: Int
        ) : Parcelable

        /**
         * initData reads the extra back under the same key. Without it, initChatStatReq and the
         * filter defaults are skipped.
         */
        fun createIntent(context: Context, params: AnalysisPageParams): Intent {
            val intent = Intent(context, UpDownStreamChatStatDataAnalysisActivity::class.java)
            intent.putExtra(INTENT_KEY_ANALYSIS_PARAMS, params)
            return intent
        }
    }

    private fun initTopBarView_2() {
        // Button 1 is the close icon and button 2 the title; the listener below reacts only to
        // button 1.
        topBar.setButton(1, DrawableRes7.top_bar_close, 0)
        topBar.setButton(2, 0, WwUtil.getString(StringRes8.chat_stat_title))
        topBar.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(v: View?, button: Int) {
                when (button) {
                    1 -> {
                        finish()
                    }
                }
            }
        })
    }


    override fun getSchemeParamName(): String {
        return "target"
    }

    public override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        val intent = intent
        if (intent != null) {
            val analysisPageParams = intent.getParcelableExtra<AnalysisPageParams>(INTENT_KEY_ANALYSIS_PARAMS)
            if (analysisPageParams != null) {
                initChatStatReq(analysisPageParams.chainId)
                // The starting filter is yesterday, all chat types, and the section from the
                // params, or "statSender" when that string is empty. The request itself keeps the
                // seven-day range set by initChatStatReq.
                filterInfo.date = TIME_MODEL_YESTERDAY
                filterInfo.type = "tabTotal"
                filterInfo.section = analysisPageParams.section.takeIf { it.isNotEmpty() } ?: "statSender"
                isManager = analysisPageParams.isManager
                pageMode = analysisPageParams.pageMode
            }
        }
    }

    override fun initView() {
        super.initView()

        initTopBarView_2()

        hideWebviewForegroundContainer()

        showLoadingIndicator()

        val showHelpText = this.findViewById(IdRes6.help_text_layout) as RelativeLayout?
        if (showHelpText != null){
            showHelpText.visibility = View.GONE
        }
    }

    /**
     * 显示加载层, 并在延时后根据首次渲染状态隐藏
     */
    private fun showLoadingIndicator() {
        val vLoad = this.findViewById(IdRes6.loading_layout) as FrameLayout?
        if (vLoad != null) {
            vLoad.visibility = View.VISIBLE
            // After 3 s the overlay is hidden only if the page has already rendered; otherwise the
            // firstWebRender observer hides it later with a fade.
            ThreadUtil.postDelayed(Runnable {
                if (firstWebRender) {
                    vLoad.visibility = View.GONE
                }
            }, 3000L)
        }
        val progressBar = this.findViewById(IdRes6.loading_progress) as ProgressBar?
        if (progressBar != null) {
            // The progress bar appears after 500 ms only if rendering has not finished by then.
            ThreadUtil.postDelayed(Runnable {
                progressBar.visibility = if (firstWebRender) View.GONE else View.VISIBLE
            }, 500L)
        }
    }

    /**
     * js回调
     */
    private fun callJsUpdate(json: String) {
        // The JSON is spliced in unquoted, so it must already be a valid JavaScript literal; Gson
        // output of ContentData is an object literal.
        val jsCode = "javascript:JSAPI.upDataForClient($json)"
        Logger3.info(CommonActivity.TAG, "js callback", jsCode)
        val webView = this.findViewById(IdRes6.web_view) as WwWebView?
        JsApiUtils.executeJavaScript(webView, jsCode, null)
    }

    /**
     * Replaces only the first occurrence of each placeholder. For a manager, "$is_manager$"
     * becomes "1", otherwise "0".
     */
    override fun processHtml(htmlText: StringBuilder): StringBuilder {
        val isManagerKey = "\$is_manager\$"
        val isManagerValue = if (isManager) "1" else "0";
        val matchIndex = htmlText.indexOf(isManagerKey)
        if (matchIndex != -1) {
            htmlText.replace(matchIndex, matchIndex + isManagerKey.length, isManagerValue)
        }
        val versionKey = "\$version\$"
        val versionIndex = htmlText.indexOf(versionKey)
        if (versionIndex != -1) {
            // Industries are checked in order: education gives "1", government "2",
            // education-training "3", and anything else "0".
            val versionValue = when {
                EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry -> "1"
                EnterpriseMgrProvider.get().isCurrentCorpGovIndustry -> "2"
                EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry -> "3"
                else -> "0"
            }
            htmlText.replace(versionIndex, versionIndex + versionKey.length, versionValue)
        }

        return htmlText
    }

    override fun getHtmlFilePath(): String {
        return Template.UP_DOWN_STREAM_CHAT_STAT_DATA_ANALYSIS
    }

    override fun getSchemeUrlPrefix(): String {
        return SCHEME_PREFIX
    }

    /**
     * Maps the function name carried in a scheme URL to its handler. Names with no entry here get
     * no handler from this map.
     */
    override fun createSchemeFuncMap(): Map<String, CommonLocalH5Activity.SchemeHandler> {
        val map = HashMap<String, CommonLocalH5Activity.SchemeHandler>()
        map[SCHEME_FUNC_SORT_OR_DATE_FILTER] = object : CommonLocalH5Activity.SchemeHandler {
            override fun handleUrl(view: WebView, url: String?) {
                applyFilterUrl(url)
            }
        }
        map[SCHEME_FUNC_STAT_DESC] = object : CommonLocalH5Activity.SchemeHandler {
            override fun handleUrl(view: WebView, url: String?) {
                // Managers and non-managers open different description pages, and the click report
                // carries 0 for managers and 1 otherwise.
                if (isManager){
                    MessageManager.get().openH5Url("https://work.weixin.qq.com/nl/act/p/dfcf260b23c24852")
                    SS.report(STATE_KEY, "imdataboard_caliber_click", 0, chatStatReq.chainid.toString())
                }else{
                    MessageManager.get().openH5Url("https://work.weixin.qq.com/nl/act/p/6cec81b62d7149e3")
                    SS.report(STATE_KEY, "imdataboard_caliber_click", 1, chatStatReq.chainid.toString())
                }
            }
        }
        return map
    }

    /**
     * Missing query parameters become "". An unrecognised date leaves beginSec and endSec as they
     * were, but the filter is still replaced and a load started.
     */
    private fun applyFilterUrl(url: String?) {
        if (url != null && url.isNotEmpty()) {
            val uri = Uri.parse(url)
            val type = uri.getQueryParameter("type") ?: ""
            val estimateTimeModel = uri.getQueryParameter("date") ?: ""
            val section = uri.getQueryParameter("section") ?: ""

            // Week means 7 to 1 days ago and month means 30 to 1 days ago. Yesterday also requests
            // the seven-day window; computeStatValue then picks the single day out of it.
            when (estimateTimeModel) {
                TIME_7_DAYS -> {
                    chatStatReq.beginSec = daysAgoSec(7)
                    chatStatReq.endSec = daysAgoSec(1)
                }
                TIME_30_DAYS -> {
                    chatStatReq.beginSec = daysAgoSec(30)
                    chatStatReq.endSec = daysAgoSec(1)
                }
                TIME_MODEL_YESTERDAY -> {
                    chatStatReq.beginSec = daysAgoSec(7)
                    chatStatReq.endSec = daysAgoSec(1)
                }
            }
            // "tabGroup" maps to 2 and "tabSingle" to 1. Anything else, including "tabTotal", maps
            // to 3, the same default used by initChatStatReq.
            chatStatReq.chatType = when (type) {
                "tabGroup" -> 2
                "tabSingle" -> 1
                else -> 3
            }

            filterInfo = FilterInfo(type, estimateTimeModel, section)

            reportFilterVisit(filterInfo)
            loadData()

        }
    }

    /**
     * 上报当前筛选条件的访问
     */
    private fun reportFilterVisit(filterInfo: FilterInfo) {
        // The value is 0 for managers and 1 otherwise. Each of the three dimensions reports at
        // most once, and unrecognised strings report nothing.
        val value = if (isManager) 0L else 1L
        when (filterInfo.date) {
            TIME_30_DAYS -> SS.report(STATE_KEY, "imdataboard_date_lastmonth_visit", value, chatStatReq.chainid.toString())
            TIME_7_DAYS -> SS.report(STATE_KEY, "imdataboard_date_lastweek_visit", value, chatStatReq.chainid.toString())
            TIME_MODEL_YESTERDAY -> SS.report(STATE_KEY, "imdataboard_date_lastday_visit", value, chatStatReq.chainid.toString())
        }
        when (filterInfo.type) {
            "tabSingle" -> SS.report(STATE_KEY, "imdataboard_type_singlechat_visit", value, chatStatReq.chainid.toString())
            "tabTotal" -> SS.report(STATE_KEY, "imdataboard_type_total_visit", value, chatStatReq.chainid.toString())
            "tabGroup" -> SS.report(STATE_KEY, "imdataboard_type_groupchat_visit", value, chatStatReq.chainid.toString())
        }
        when (filterInfo.section) {
            "statRecvcorp" -> SS.report(STATE_KEY, "imdataboard_index_corporations_visit", value, chatStatReq.chainid.toString())
            "statSender" -> SS.report(STATE_KEY, "imdataboard_index_colleagues_visit", value, chatStatReq.chainid.toString())
            "statMsg" -> SS.report(STATE_KEY, "imdataboard_index_msgs_visit", value, chatStatReq.chainid.toString())
        }
    }

    /**
     * In yesterday mode it looks up the item dated one day ago, or two days ago when computing is
     * not done, and shows "--" if that item is missing. Otherwise it sums the counts only when the
     * item count equals size. For example, a week with 6 items gives "--". Null items also give
     * "--", because size is always 7 or 30.
     */
    private fun computeStatValue(items: Array<B2BCgi.GetChatStatRsp.StatItem>?, date: String, typeChange: Boolean, size: Int): String {
        return if (date == TIME_MODEL_YESTERDAY) {
            val findDate = if (typeChange) daysAgoSec(1) else daysAgoSec(2)
            return items?.firstOrNull() { it.dateSec == findDate }?.count?.toString() ?: "--"
        } else {
            val hasContainsAllDate = size == (items?.size ?: 0)
            hasContainsAllDate.takeIf { it }?.let { (items?.sumBy { it.count } ?: 0).toString() } ?: "--"
        }
    }

    /**
     * Gson serializes these classes, so the property names become the JSON keys sent to the page.
     */
    data class FilterInfo(var type: String = "", var date: String = "", var section: String = "") : IJsonData
    /**
     * date holds epoch seconds as a string, as produced by fillListData.
     */
    data class ListData(val date: String = "", val total: String = "--") : IJsonData
    data class GeneralInfo(val statSender: String = "--"
                           , val statMsg: String = "--"
                           , val statRecvcorp: String = "--"
                           , var tip: String = "") : IJsonData
    data class ContentData(var listdata: Array<ListData>? = null, var filterInfo: FilterInfo = FilterInfo(), var generalInfo: GeneralInfo = GeneralInfo()) : IJsonData

    override fun onDateRangeConfirmed(p0: Long, p1: Long) {

    }

    override fun onDatePickerDismissed() {

    }

    override fun onMembersSelected(p0: MutableList<out IContactItem>?, p1: MutableList<out IContactItem>?, p2: MutableList<Long>?, p3: MutableList<Long>?) {

    }

    /**
     * A fetch failure takes precedence, then pageMode 1 or 5. Otherwise the tip shows the range
     * from two days ago to one day ago, formatted as month.day without leading zeros.
     */
    private fun getTipMessage(isFake: Boolean = false): String {
        return when {
            isFake -> WwUtil.getString(StringRes8.fetch_data_fail)
            pageMode == 1 -> WwUtil.getString(StringRes8.data_should_join_tips)
            pageMode == 5 -> WwUtil.getString(StringRes8.data_should_create_tips)
            else -> WwUtil.getString(StringRes8.data_date_range_tips, formatDate(2, "MM") + "." + formatDate(2, "dd"), formatDate(1, "MM") + "." + formatDate(1, "dd"))
        }

    }

    /**
     * 格式化若干天前的日期, 两位数时去掉前导0
     */
    private fun formatDate(daysAgo: Int, pattern: String): String {
        // DateUtil2 takes milliseconds, hence the scaling. One leading zero is dropped from
        // two-character output, so "07" becomes "7" while "12" stays.
        return DateUtil2.formatCustom(pattern, daysAgoSec(daysAgo) * 1000L).let {
            if (it.length == 2 && it.first() == '0') {
                it.substring(1)
            } else {
                it
            }
        }
    }

    /**
     * Produces one "--" row per day for 7 or 30 days ending yesterday; computeDone is passed as
     * true so the window starts one day back.
     */
    private fun buildListData(filterInfo: FilterInfo) : List<ListData>{
        val size = when (filterInfo.date) {
            TIME_30_DAYS -> 30
            else -> 7
        }
        val realDataList = ArrayList<ListData>()
        fillListData(realDataList, emptyArray(), size, true)
        return realDataList
    }

    /**
     * Used when the service call fails. It pairs the fetch-failure tip and blank totals with "--"
     * rows, and fetchData still reports code 0.
     */
    private fun buildDataJson(filterInfo: FilterInfo): String {
        val fakeGeneralInfo = GeneralInfo().apply { tip = getTipMessage(true)}
        return ContentData().apply {
            generalInfo = fakeGeneralInfo
            listdata = buildListData(filterInfo).toTypedArray()
            this.filterInfo = filterInfo
        }.let { Gson().toJson(it) }
    }

    private fun buildResponseJson(filterInfo: FilterInfo, getChatStatRsp: B2BCgi.GetChatStatRsp): String {
        // The section only chooses which list fills the chart; an unknown section gives an empty
        // list and therefore all "--" rows.
        val secondItems = when (filterInfo.section) {
            "statMsg" -> getChatStatRsp.msgCntList
            "statRecvcorp" -> getChatStatRsp.recvcorpCntList
            "statSender" -> getChatStatRsp.senderCntList
            else -> emptyArray()
        }
        val size = when (filterInfo.date) {
            TIME_30_DAYS -> 30
            else -> 7
        }
        val realDataList = ArrayList<ListData>()
        fillListData(realDataList, secondItems, size, getChatStatRsp.computeDone)
        //填充榜首所需数据
        return ContentData().apply {
            // The headline totals cover all three sections whatever section is selected.
            generalInfo =  GeneralInfo(
                computeStatValue(getChatStatRsp.senderCntList, filterInfo.date, getChatStatRsp.computeDone, size),
                computeStatValue(getChatStatRsp.msgCntList, filterInfo.date, getChatStatRsp.computeDone, size),
                computeStatValue(getChatStatRsp.recvcorpCntList, filterInfo.date, getChatStatRsp.computeDone, size)
            )
            // The tip is set only while computing is unfinished; otherwise it keeps its empty
            // default.
            if (!getChatStatRsp.computeDone) {
                generalInfo.tip = getTipMessage()
            }
            listdata = realDataList.toTypedArray()
            this.filterInfo = filterInfo
        }.let { Gson().toJson(it) }
    }

    /**
     * The expected window is size days ending one day ago, or two days ago when computeDone is
     * false. For example, size 7 with computeDone gives days 1 through 7 ago. Every item is
     * appended even if its date is outside the window, so duplicate dates give duplicate rows.
     * Window dates with no item are added as "--".
     */
    private fun fillListData(realDataList: MutableList<ListData>, items: Array<B2BCgi.GetChatStatRsp.StatItem>, size: Int, computeDone: Boolean) {
        val unExistsDateSSet = HashSet<Int>()
        val fixStartDate = if (computeDone) 1 else 2
        for (daysAgo in 0 until size) {
            unExistsDateSSet.add(daysAgoSec(daysAgo + fixStartDate))
        }
        items.forEach {
            if (unExistsDateSSet.contains(it.dateSec)) {
                unExistsDateSSet.remove(it.dateSec)
            }
            realDataList.add(ListData(it.dateSec.toString(), it.count.toString()))
        }
        unExistsDateSSet.forEach {
            realDataList.add(ListData(it.toString(), "--"))
        }
        if (realDataList.size > 1){
            // Dates are compared as strings, which matches numeric order while all values have the
            // same number of digits.
            realDataList.sortWith(compareBy { it.date })
        }
    }
    /**
     * Used by the base activity. It reports the current filter, fetches, and passes the code and
     * JSON through unchanged.
     */
    override fun loadData(callback: ICommonStringCallback) {
        reportFilterVisit(filterInfo)
        fetchData(filterInfo) { errorCode, content ->
            callback.onResult(errorCode, content)
        }
    }

    /**
     * Captures the filter reference before the call. If applyFilterUrl has replaced it by the time
     * the result arrives, the stale result is discarded instead of pushed to the page.
     */
    private fun loadData() {
        val requestFilter = filterInfo
        fetchData(requestFilter) { _, content ->
            if (requestFilter === filterInfo) {
                callJsUpdate(content)
            }
        }
    }

    /**
     * A chain id of zero or less never reaches the service: placeholder rows with the pageMode tip
     * are returned synchronously. Otherwise the shared request is sent as it stands at call time.
     * Both success and failure report code 0, so callers cannot tell them apart by code.
     */
    private fun fetchData(filterInfo: FilterInfo, callback: ICommonStringCallback) {
        if (chatStatReq.chainid <= 0) {
                val contentData = ContentData().apply {
                    this.filterInfo = filterInfo
                    generalInfo.tip = getTipMessage()
                    listdata = buildListData(filterInfo).toTypedArray()
                }
                callback.onResult(0, Gson().toJson(contentData))
        } else {
            B2BService.getService().GetChatStat(chatStatReq, object : B2BService.GetChatStatCallback {
                override fun onResult(errorCode: Int, errorMsg: String?, getChatStatRsp: B2BCgi.GetChatStatRsp?) {
                    if (errorCode == 0 && getChatStatRsp != null) {
                        val json = buildResponseJson(filterInfo, getChatStatRsp)
                        callback.onResult(0, json)
                    } else {
                        val json = buildDataJson(filterInfo)
                        callback.onResult(0, json)
                    }
                }
            })
        }
    }

    /**
     * 初始化聊天统计请求, 默认统计最近7天
     */
    private fun initChatStatReq(chainId: Long) {
        chatStatReq.chainid = chainId
        chatStatReq.chatType = 3
        chatStatReq.beginSec = daysAgoSec(7)
        chatStatReq.endSec = daysAgoSec(1)
    }

    /**
     * Subtracts daysAgo whole days from today's local midnight in milliseconds, then truncates to
     * Int seconds. For example, daysAgo 1 gives midnight minus 86400 s, the key that item dateSec
     * values are matched against.
     */
    private fun daysAgoSec(daysAgo: Int): Int {
        val todayZero = DateUtil2.todayMidnightMillis()
        val dateSec = (todayZero - daysAgo * 86400L * 1000L) / 1000
        return dateSec.toInt()
    }

    /**
     * 页面加载完成, 标记首次渲染
     */
    override fun onPageLoaded() {
        super.onPageLoaded()
        // Setting the flag triggers the overlay fade in the firstWebRender observer and affects
        // the delayed checks in showLoadingIndicator.
        firstWebRender = true
    }
}
