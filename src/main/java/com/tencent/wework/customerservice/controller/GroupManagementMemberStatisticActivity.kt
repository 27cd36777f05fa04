/*
 * Shows per-member statistics for customer group chats in a local HTML page inside a WebView, and
 * feeds that page its data. The page talks back through scheme URLs that createSchemeFuncMap
 * routes to filtering, member and date pickers, paging, orientation changes and contact details.
 * Every data path edits one shared request object (mReq), then runs fetchStatisticData, which
 * fetches the rows, resolves their users and first departments, serialises the result with Gson
 * and pushes it into the page through callJsCallback. initData must run before any of this,
 * because mParam, mReq and mFilterInfo are lateinit. A loading cover stays over the page until
 * onPageLoaded sets firstWebRender.
 */
package com.tencent.wework.customerservice.controller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.controller.CommonLocalH5Activity
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.common.web.IJsonData
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.callback.IGetUsersDepartmentsCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User
import kotlin.properties.Delegates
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
import unnamed.ParcelHelper
import unnamed.ContactNavigator
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.Template
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.UserManagerProvider

class GroupManagementMemberStatisticActivity :CustomerServiceBehaviorDataAnalysisBaseActivity() {

    /**
     * Shows the base progress indicator with an empty message. The failure branch of
     * fetchStatisticData removes any pending post of this runnable before it dismisses the
     * progress indicator.
     */
    private val mLoadingRunnable = Runnable{
        showProgress("",false)
    }

    /**
     * The fade starts only on a change from false to true, so setting true again does nothing.
     * Once the alpha animation ends, the cover is set to GONE, so it no longer covers the WebView.
     */
    private var firstWebRender:Boolean by Delegates.observable(false, {
        _, old, new ->
        if (old != new && new){
            findViewById<FrameLayout>(IdRes6.loading_cover)?.animate()?.alpha(0f)?.setListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<FrameLayout>(IdRes6.loading_cover)?.visibility = GONE
                }
            })?.start()
        }
    })

    /**
     * Carries the launching screen's filter state into this activity. When useReq is true,
     * initData adopts req as the request; otherwise the defaults from initRequest stay in place.
     */
    class Param():Parcelable {
        var req = WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq()
        var userList: List<IContactItem> = ArrayList()
        var departList: List<IContactItem> = ArrayList()
        var dateStr:String = ""
        var useReq = false
        var startTime:Long = 0
        var endTime:Long = 0

        // Reads the fields in exactly the order writeToParcel writes them: flag, req, users,
        // departments, date string, start time, end time. Reordering either side corrupts every
        // later field.
        constructor(parcel: Parcel) : this() {
            // The boolean travels as one byte, 1 for true and 0 for false.
            useReq = parcel.readByte() != 0.toByte()
            req = ParcelHelper.createFromParcel(parcel, WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq::class.java) as WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq
            userList = ArrayList()

            ContactNavigator.get().readTypedList_ContactItem(userList, parcel)

            departList = ArrayList()

            ContactNavigator.get().readTypedList_ContactItem(departList, parcel)
            // A null string read back becomes "", which keeps dateStr non-null.
            dateStr = parcel.readString() ?: ""
            startTime = parcel.readLong()
            endTime = parcel.readLong()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeByte((if (useReq) 1 else 0).toByte())
            ParcelHelper.writeToParcel(dest, req)
            ContactNavigator.get().writeTypedList_ContactItem(userList, dest)
            ContactNavigator.get().writeTypedList_ContactItem(departList, dest)
            dest.writeString(dateStr)
            dest.writeLong(startTime)
            dest.writeLong(endTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Parcelable looks up a static field named CREATOR, so the companion must keep this name.
        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun onBindForegroundContainer(webviewForegroundContainer: ViewGroup) {
        // With attachToRoot set to true, the inflated layout is added straight into the container
        // that the base class provides.
        LayoutInflater.from(this).inflate(ResourceIds13.statistic_foreground_layout,webviewForegroundContainer,true)
    }

    /**
     * Each handler only delegates. Handlers that need query parameters receive the raw URL; the
     * member picker, date picker and load-more handlers ignore it. Keys are the SCHEME_FUNC_
     * constants declared below.
     */
    override fun createSchemeFuncMap():MutableMap<String,CommonLocalH5Activity.SchemeHandler>{
        val map = HashMap<String, CommonLocalH5Activity.SchemeHandler>()

        map[SCHEME_FUNC_SORT_OR_DATE_FILTER] = object : CommonLocalH5Activity.SchemeHandler {
            override fun handleUrl(view: WebView, url: String?) {
                applyFilterUrl(url)
            }
        }

        map[SCHEME_FUNC_FILTER_MEMBER] = object : CommonLocalH5Activity.SchemeHandler {
            override fun handleUrl(view: WebView, url: String?) {
                showMemberSelector()
            }
        }

        map[SCHEME_FUNC_FILTER_DATE_PICKER] = object : CommonLocalH5Activity.SchemeHandler {
            override fun handleUrl(view: WebView, url: String?) {
                showDatePicker()
            }
        }

        map[SCHEME_FUNC_LOAD_MORE] = object : CommonLocalH5Activity.SchemeHandler {
            override fun handleUrl(view: WebView, url: String?) {
                loadMore()
            }
        }

        map[SCHEME_FUNC_CHANGE_ORINTATION] = object : CommonLocalH5Activity.SchemeHandler {
            override fun handleUrl(view: WebView, url: String?) {
                applyOrientationUrl(url)
            }
        }

        map[SCHEME_FUNC_CUSTOMER_DETAIL] = object : CommonLocalH5Activity.SchemeHandler {
            override fun handleUrl(view: WebView, url: String?) {
                openContactDetail(url)
            }
        }

        return map
    }

    override fun bindView() {
        super.bindView()
    }

    override fun getHtmlFilePath(): String {
        return Template.CUSTOMER_GROUP_MEMBER_MANAGEMENT_STATISTICS
    }

    /**
     * Replaces only the first occurrence of each placeholder, since indexOf runs once. "$version$"
     * is 9 characters and "$hongbaoflat$" is 13, which is why the replaced ranges end at i+9 and
     * j+13.
     */
    override fun processHtml(htmlText: StringBuilder): StringBuilder {
        var str = "0"
        // Checks run in this order, so a corp flagged as both education and government gets "1". A
        // corp matching none of the checks gets "0".
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry){
            str = "1"
        } else if (EnterpriseMgrProvider.get().isCurrentCorpGovIndustry){
            str = "2"
        } else if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry){
            str = "3"
        }

        // 行业版本
        val i = htmlText.indexOf("\$version\$")
        if (i != -1){
            htmlText.replace(i, i+9 , str)
    }
        // 红包开关

        var opt = 0
        // If reading or parsing the option throws, the error is logged, opt stays 0, and the
        // red-packet flag becomes 0.
        try {
            opt = ConfigManager2.get().getCorpConfigOption("enable_wwwx_hongbao").toInt()
        } catch (e: Exception) {
            Logger3.E(
                CustomerServiceBehaviorDataAnalysisActivity.TAG,
                "extraReplaceContent",
                e.message
            )
        }
        // Both the corp info switch and an option value of exactly 1 are needed for the page to
        // get 1.
        val isHongbaoFlat: Boolean = EnterpriseMgrProvider.get().getCurrentCorpInfo().bEnableWwwxHongbao && opt == 1
        val hb = if (isHongbaoFlat) 1 else 0
        val j = htmlText.indexOf("\$hongbaoflat\$")
        if (j != -1){
            htmlText.replace(j, j+13, hb.toString())
        }
        return htmlText
    }

    /**
     * The new selection replaces the user and department ids and resets paging to offset 0.
     * selectAll is true only when both the user and department lists have size zero. The member
     * filter text shown by the page is refreshed before reloading.
     */
    override fun onMembersSelected(users: List<IContactItem>?, departments: List<IContactItem>?, userIds: List<Long>?, departmentIds: List<Long>?) {
        mReq.vids = WwUtil.toLongArray(userIds)
        mReq.partyids = WwUtil.toLongArray(departmentIds)
        mReq.start = 0
        mReq.selectAll = WwUtil.getSize(users)<=0 && WwUtil.getSize(departments) <=0
        mFilterInfo.partyName = memberFilterStr
        mFilterInfo.partyNameHiglight = highLightMemberFilter
        loadData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }

    /**
     * The cast with !! throws if the intent carried no Param; start() always supplies one.
     * initRequest sets the defaults first. When useReq is set, the passed request replaces mReq
     * wholesale, but its offset and sort are forced back to 0 and to orderBy 2, descending.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mParam = (param as Param?)!!
        initRequest()
        mFilterInfo = FilterInfo()
        mUserList = mParam.userList
        mDepartList = mParam.departList
        mStartTime = mParam.startTime
        mEndTime = mParam.endTime
        mDate = mParam.dateStr
        if (mParam.useReq){
            mReq = mParam.req
            mReq.start = 0
            mReq.orderBy = 2
            mReq.orderAsc = false
        }
    }

    /**
     * The cover is made visible before the page renders. Two delayed checks then read
     * firstWebRender: one at 500 ms for the progress bar and one at 3 s for the cover.
     */
    override fun initView() {
        super.initView()

        initTopBarView()
        hideWebviewForegroundContainer ()
        findViewById<FrameLayout>(IdRes6.loading_cover)?.visibility = VISIBLE
        val progress = findViewById<ProgressBar>(IdRes6.loading_progress)
        findViewById<FrameLayout>(IdRes6.loading_cover)?.let {
            // After 3 s the cover is hidden only if the page has already rendered. Otherwise it
            // stays until onPageLoaded sets firstWebRender and the fade runs.
            ThreadUtil.postDelayed({
                if (firstWebRender){
                    it.visibility = GONE
                }
            },3000)
        }


        progress?.let {
            // The progress bar appears only if the page has not rendered by 500 ms, so a page that
            // renders sooner never shows it.
            ThreadUtil.postDelayed({
                if (firstWebRender){
                    it.visibility = GONE
                }else{
                    it.visibility = VISIBLE
                }
            }, 500)
        }
    }

    /**
     * Setting this flag triggers the observable above, which fades the loading cover out.
     */
    override fun onPageLoaded() {
        firstWebRender = true
    }

    /**
     * On reconnect, the data is reloaded with mReq exactly as it currently stands.
     */
    override fun onNetworkChanged(connected: Boolean) {
        super.onNetworkChanged(connected)
        if (connected){
            loadData()
        }
    }

    /**
     * Start and end share the short month.day format only when both fall in the current year. If
     * the start is in an earlier year, both parts carry a two-digit year. The same string goes to
     * the page filter and to mDate.
     */
    override fun onDateRangeConfirmed(start: Long, end: Long) {
        val startFormat = if (DateUtil2.isInCurrentYear(start)) "M.d" else "yy.M.d"
        val endFormat = if (DateUtil2.isInCurrentYear(start) && DateUtil2.isInCurrentYear(end)) "M.d" else "yy.M.d"
        val startStr = DateUtil3.format(startFormat, start)
        val endStr = DateUtil3.format(endFormat, end)
        mFilterInfo.date = "$startStr-$endStr"
        mDate = "$startStr-$endStr"
        // Milliseconds become whole seconds, truncated to Int. The end value is used as given,
        // unlike the preset ranges, which end one second before today's midnight.
        mReq.beginTs =(start/1000).toInt()
        mReq.endTs = (end/1000).toInt()
        mReq.start = 0
        loadData()
    }

    /**
     * Dismissing the picker reloads with the current mReq. If no range was confirmed, the request
     * is unchanged.
     */
    override fun onDatePickerDismissed() {
        loadData()
    }

    override fun onStart() {
        // The orientation listener runs only between onStart and onStop. Each start creates a
        // fresh listener.
        super.onStart()
        startOrientationListener()
    }

    override fun onStop() {
        super.onStop()
        stopOrientationListener()
    }

    override fun getSchemeParamName(): String {
        // Name of the URL query parameter that holds the handler key.
        return "target"
    }

    override fun getSchemeUrlPrefix(): String {
        return SCHEME_PREFIX
    }

    override fun logTag(): String {
        return "GroupManagementMemberStatisticActivity"
    }

    private var mDepartments: Array<Department?>? = null
    private var mUsers: Array<User>? = null

    /**
     * Paging state from the last successful response: mNext is the server's nextStart and mTotal
     * its total. loadMore compares these two values.
     */
    private var mTotal = 0
    private var mNext = 0

    /**
     * Last bucketed device angle (0, 90, 180 or -90), written by the orientation listener and read
     * by applyOrientationUrl.
     */
    private var mOrientation = 0
    private lateinit var mParam:Param
    private lateinit var mReq:WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq
    private lateinit var mFilterInfo:FilterInfo

    private var mOrEventListener: OrientationEventListener? = null

    private val SCHEME_PREFIX = "wxwork://jump?"

    private val SCHEME_FUNC_SORT_OR_DATE_FILTER = "member_analysis_record_filter"
    private val SCHEME_FUNC_FILTER_MEMBER = "member_analysis_record_filter_partyPicker"
    private val SCHEME_FUNC_FILTER_DATE_PICKER = "member_analysis_record_filter_datePicker"
    private val SCHEME_FUNC_LOAD_MORE = "member_analysis_record_loadmore"
    private val SCHEME_FUNC_CUSTOMER_DETAIL = "member_analysis_record_memberInfo"
    private val SCHEME_FUNC_CHANGE_ORINTATION = "member_analysis_record_portrait"


    /**
     * These three values must match the date query values the page sends to applyFilterUrl.
     */
    private  val TIME_MODEL_YESTERDAY: String = "yesterday"

    private  val TIME_7_DAYS: String = "week"

    private  val TIME_30_DAYS: String = "month"

    private var mType = "chatNum"
    private var mSort = "down"
    private var mDate = TIME_MODEL_YESTERDAY


    /**
     * Serialised alongside the rows so the page can show the active filter; the property names
     * become the JSON keys.
     */
    data class FilterInfo(
            var date:String = "",
            var type:String = "",
            var sort:String = "",
            var partyName: String = "",
            var partyNameHiglight: String = ""
    ):IJsonData

    /**
     * Gson uses these property names as JSON keys, so renaming one changes what the page receives.
     * The type strings that getOrderByCode maps use the same names.
     */
    data class ListData(
            var memberName:String = "",
            var vid:String = "",
            var partyInfo:String = "",
            var ChatRoomsAllCount :Int  =0,   	//群总数
            var NewAddChatRoomsCount : Int = 0,	//新增群
            var ReceivedMsgChatRoomsCount : Int = 0, 	//收到消息的群
            var RoomMembersAllCount : Int = 0,   	//群成员总数
            var NewAddRoomMembersCount : Int = 0,	//新增群成员
            var SentMsgRoomMembersCount : Int = 0, 	//发过消息的群成员
            var ChatRoomMsgAllCount : Int = 0,
            var room_hongbao_cnt : Int = 0,
            var room_hongbao_money : Long = 0,
            var room_migrate : Int = 0

    ):IJsonData

    /**
     * Top-level JSON payload. type holds the source string passed to buildJsonData ("reload" or
     * "lordmore").
     */
    data class ContentData(
            var listdata:Array<ListData>? = null,
            var filterInfo: FilterInfo = FilterInfo(),
            var type:String = ""
    ):IJsonData

    /**
     * The default range is yesterday. If today's midnight is T seconds, beginTs is T−86400 and
     * endTs is T−1, covering the whole previous day. orderBy 2 matches ChatRoomsAllCount in
     * getOrderByCode. Admins query with the corp id as groupid; everyone else uses the default
     * owner admin group id.
     */
    fun initRequest(){
        mReq = WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq()
        mReq.groupid = if (MK.service(IAccount::class.java).isCurrentUserEnterpriseAdmin()) MK.service(IAccount::class.java).corpId else EnterpriseCustomerManageEngine.getDefaultOwnerAdminGroupId()
        mReq.vids = LongArray(0)
        mReq.partyids = LongArray(0)
        mReq.selectAll = true
        val today = DateUtil2.todayMidnightMillis() / 1000
        mReq.beginTs = (today - 86400L).toInt()
        mReq.endTs = (DateUtil2.todayMidnightMillis() / 1000).toInt()-1
        mReq.start = 0
        mReq.orderBy = 2
        mReq.orderAsc = false
    }

    /**
     * Button 1 closes the activity. Button 2 only gets its text here; this listener does nothing
     * when it is clicked.
     */
    override fun initTopBarView(){
        topBar.setButton(1, DrawableRes7.top_bar_back, 0)
        topBar.setButton(2, 0, WwUtil.getString(StringRes8.top_bar_right_button_text))
        topBar.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View, buttonId: Int) {
                if (buttonId == 1) {
                    finish()
                }
            }
        })
    }

    /**
     * Reads the vid query parameter and opens that contact's detail screen. A missing or
     * non-numeric vid throws inside the try, is swallowed, and nothing opens.
     */
    private fun openContactDetail(url: String?){
        try {
            var uri = Uri.parse(url)
            var vidStr: String? = uri.getQueryParameter("vid")
            val vid = vidStr!!.toLong()
            ContactNavigator.get().startContactDetailActivity(this, 4, 0, vid)
        }catch (e:Exception){

        }

    }

    /**
     * portrait=true locks the screen to portrait. Any other value releases the lock. If the device
     * is currently held sideways (90 or -90), it first forces landscape so the screen turns at
     * once, then hands control back to the sensor after 500 ms. A null URL is ignored.
     */
    private fun applyOrientationUrl(url:String?){
        url?: return
        val uri = Uri.parse(url)
        when(uri.getQueryParameter("portrait")){
            "true" ->{
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            else -> {
                if (mOrientation == 90 || mOrientation == -90){
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    ThreadUtil.postDelayed({
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }, 500)

                }else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        }
    }

    /**
     * type maps to the server's order code, and sort "up" means ascending while anything else
     * means descending. A preset date resets the time range; an unknown or absent date keeps the
     * current range, although the page filter date is still overwritten. Paging always restarts at
     * 0. Any exception inside the try is swallowed.
     */
    private fun applyFilterUrl(url:String?){
        val uri = Uri.parse(url)
        try {
            var type = uri.getQueryParameter("type")
            var sort = uri.getQueryParameter("sort")
            var asc: Boolean = "up" == sort
            var date = uri.getQueryParameter("date")

            mReq.orderBy = getOrderByCode(type?:"")
            mReq.orderAsc = asc
            mReq.start = 0
            if (TIME_MODEL_YESTERDAY == date) {
                // Example for the 7-day preset: beginTs is today's midnight minus 604800 s, and
                // endTs is midnight minus 1, so today is excluded.
                mReq.beginTs = getTimestampDaysAgo(1)
                mReq.endTs =  (DateUtil2.todayMidnightMillis() / 1000).toInt()-1
            } else if (TIME_7_DAYS == date) {
                mReq.beginTs = getTimestampDaysAgo(7)
                mReq.endTs = (DateUtil2.todayMidnightMillis() / 1000).toInt()-1
            } else if (TIME_30_DAYS == date) {
                mReq.beginTs = getTimestampDaysAgo(30)
                mReq.endTs = (DateUtil2.todayMidnightMillis() / 1000).toInt()-1
            }

            mFilterInfo.sort = sort ?: ""
            mFilterInfo.type = type ?: ""
            mFilterInfo.date = date ?: ""

            loadData()
            // Runs after loadData has started the asynchronous fetch; the effect of resetStartDate
            // comes from the base class.
            resetStartDate()
        }catch (e:Exception){

        }
    }

    /**
     * With no further page (mNext negative or not below mTotal), the page gets an empty row list
     * tagged "lordmore" without a network call. Example: total 45 and nextStart 20 fetch from
     * offset 20, while nextStart 45 returns the empty list.
     */
    private fun loadMore(){
        if (mNext<0 || mNext>= mTotal){
            val rsp = WwCrmRoom.GetServiceRoomDataStatisticDataDetailRsp()
            callJsCallback(buildJsonData(rsp,mFilterInfo,"lordmore"))
            return
        }
        mReq.start = mNext
        fetchStatisticData("lordmore",mFilterInfo,object :ICommonStringCallback{
            override fun onResult(code: Int, data: String?) {
                callJsCallback(data)
            }
        })
    }

    /**
     * Reuses mReq as the callers left it. The filter paths reset start to 0 before calling this.
     */
    private fun loadData(){
        fetchStatisticData("reload",mFilterInfo,object : ICommonStringCallback{
            override fun onResult(code: Int, data: String) {
                callJsCallback(data)
            }
        })
    }

    /**
     * Variant called through the base class. It fills mFilterInfo with the launch date and fixed
     * type and sort strings, then passes the JSON to the given callback instead of into the page.
     * mReq itself is not changed here.
     */
    override fun loadData(callback: ICommonStringCallback) {
        mFilterInfo.date = mParam.dateStr
        mFilterInfo.type = "NewAddChatRoomsCount"
        mFilterInfo.sort = "down"
        mFilterInfo.partyName = memberFilterStr
        mFilterInfo.partyNameHiglight = highLightMemberFilter
        fetchStatisticData("reload",mFilterInfo,object : ICommonStringCallback{
            override fun onResult(code: Int, data: String) {
                callback.onResult(code,data)
            }
        })
    }

    /**
     * Chain: fetch rows, collect their vids, resolve users, keep users with nativeHandle > 0, drop
     * rows without a kept user, look up each user's departments, keep the first department, build
     * JSON and report it. Rows and user and department arrays are later matched by position, so
     * all lookups must keep the same order.
     */
    private fun fetchStatisticData(srcType: String, info:FilterInfo, callback: ICommonStringCallback?){
        Logger3.logArgs(CommonActivity.TAG,"FetchCRMRoomStatisticDetailData",mReq,srcType,info)

        CrmRoomService.getService().FetchCRMRoomStatisticDetailData(mReq,object : CrmRoomService.IGetCRMRoomStatisticDetailDataCallback{
            override fun onResult(errorCode: Int, resp: WwCrmRoom.GetServiceRoomDataStatisticDataDetailRsp?) {
                if (errorCode == 0 && resp != null){
                    // mTotal is set from the server here and keeps the server's count for paging.
                    mNext = resp.nextStart
                    mTotal = resp.total
                    val vidList = ArrayList<Long>()
                    resp.items.forEach {
                        vidList.add(it.vid)
                    }

                    // With no rows, the user and department lookups are skipped and the response
                    // is serialised directly.
                    if (vidList.size>0){
                        Logger7.d(CommonActivity.TAG,"[GroupManagementMemberStatisticActivity] loadData 1, vidList.size = ",vidList.size)
                        UserManagerProvider.getUserManager().getUserByIdWithScene(WwUtil.toLongArray(vidList), UserSceneType(999, 0), object : IGetUserByIdCallback{
                            override fun onResult(userCode: Int, users: Array<User>) {
                                Logger7.d(CommonActivity.TAG,"[GroupManagementMemberStatisticActivity] loadData 2")
                                var sureusers: MutableList<User> = ArrayList()
                                users.forEach {
                                    // Users whose nativeHandle is not positive are dropped; their
                                    // rows are removed by filterRspByUsers below.
                                    if (it.nativeHandle >0){
                                        sureusers.add(it)
                                    }

                                }

                                // The filtered response's total is the resolved user count, not
                                // the server's total. Paging in loadMore compares against the
                                // server's total.
                                val rsp = filterRspByUsers(resp,sureusers)
                                mTotal = resp.total
                                // Stored for buildJsonData, which reads names by row index. This
                                // only lines up when the filtered rows and these users have the
                                // same count and order.
                                mUsers = sureusers.toTypedArray()

                                Logger7.d(CommonActivity.TAG,"[GroupManagementMemberStatisticActivity] loadData 2.5 sureusers.size = ",sureusers.size)
                                DepartmentService.getDepartmentService().GetUsersDepartments(sureusers.toTypedArray(), object : IGetUsersDepartmentsCallback{
                                    override fun onResult(departCode: Int, vids: LongArray?, departments: Array<Array<Department>>?) {
                                        Logger7.d(CommonActivity.TAG,"[GroupManagementMemberStatisticActivity] loadData 3")
                                        // One slot per resolved user, holding only that user's
                                        // first department. Example: [[A,B],[],[C]] becomes
                                        // [A,null,C]. A user with no departments gets null.
                                        val departList = arrayOfNulls<Department>(departments!!.size)
                                        Logger7.d(CommonActivity.TAG,"[GroupManagementMemberStatisticActivity] loadData 4")
                                        for (i in departments.indices) {
                                            if (departments[i] != null && departments[i].size > 0) {
                                                departList[i] = departments[i][0]
                                            } else {
                                                departList[i] = null
                                            }
                                        }
                                        Logger7.d(CommonActivity.TAG,"[GroupManagementMemberStatisticActivity] loadData 5")
                                        mDepartments = departList
                                        val str = buildJsonData(rsp,info,srcType)
                                        Logger7.d(CommonActivity.TAG,"[GroupManagementMemberStatisticActivity] buildJsonData1 ",str)
                                        callback?.onResult(0,str)
                                    }
                                })
                            }
                        })
                    }else{
                        val str = buildJsonData(resp,info,srcType)
                        callback?.onResult(0,str)
                    }

                }else{
                    // On failure the progress indicator is cleared. The callback still gets an
                    // empty row list, so the page is updated, and then a toast reports the error.
                    ThreadUtil.removeCallbacks(mLoadingRunnable)
                    dismissProgress ()
                    callback!!.onResult(0,buildJsonData(WwCrmRoom.GetServiceRoomDataStatisticDataDetailRsp(),info,srcType))
                    ToastUtil2.show(WwUtil.getString(StringRes8.load_data_failed),0)
                }
            }

        })
    }

    /**
     * 86400L keeps the multiplication in Long before scaling to milliseconds. Example: days=30
     * gives today's midnight minus 2592000 s.
     */
    private fun getTimestampDaysAgo(days:Int):Int{
        val time = (DateUtil2.todayMidnightMillis() - (days*86400L * 1000))
        return (time / 1000).toInt()
    }

    /**
     * Maps the page's type names (the ListData property names) to server order codes. Example:
     * "RoomMembersAllCount" gives 5. Any unlisted name, including the red-packet fields, falls
     * back to 1.
     */
    private fun getOrderByCode(orderType:String):Int{
        when(orderType){
            "ChatRoomsAllCount"->return 2
            "NewAddChatRoomsCount"->return 1
            "ReceivedMsgChatRoomsCount"->return 3
            "RoomMembersAllCount"->return 5
            "NewAddRoomMembersCount"->return 4
            "SentMsgRoomMembersCount"->return 6
            "ChatRoomMsgAllCount"->return 7
            "room_migrate"->return 10
        }
        return 1
    }

    /**
     * Keeps the server's row order and copies nextStart. total becomes the number of resolved
     * users. Rows are matched on the users' saasVid values, and every row whose vid matches is
     * kept, duplicates included.
     */
    private fun filterRspByUsers(source: WwCrmRoom.GetServiceRoomDataStatisticDataDetailRsp, users: List<User>): WwCrmRoom.GetServiceRoomDataStatisticDataDetailRsp {
        val rsp = WwCrmRoom.GetServiceRoomDataStatisticDataDetailRsp()
        rsp.nextStart = source.nextStart
        rsp.total = users.size
        val vidList = ArrayList<Long>(users.size)

        for (user in users){
            vidList.add(user.saasVid)
        }

        val items = source.items

        val sureData = ArrayList<WwCrmRoom.ServiceRoomDataStatisticVidData>()

        items.forEach {
            if (vidList.contains(it.vid)){
                sureData.add(it)
            }
        }

        rsp.items = sureData.toTypedArray()

        return rsp
    }

    /**
     * Rows with null data are skipped, but index still counts them, so names and departments are
     * taken by the row's position in rsp.items. Names are filled only when mUsers has exactly as
     * many entries as rows; departments follow the same check and also skip null slots. Otherwise
     * the defaults of "" remain.
     */
    private fun buildJsonData(rsp: WwCrmRoom.GetServiceRoomDataStatisticDataDetailRsp, filterInfo: FilterInfo, type:String):String{
        val listData = ArrayList<ListData>()
        rsp.items.forEachIndexed { index, it ->
            if (it?.data ==null){
                return@forEachIndexed
            }
            val data = ListData()
            mUsers?.let {
                if (it.size != rsp.items.size){
                    return@let
                }
                data.memberName = it[index]?.displayName!!
            }

            mDepartments?.let {
                if (it.size != rsp.items.size || it[index] == null) {
                    return@let
                }
                // The display name is looked up only when the department's info is non-null;
                // otherwise the party text is "".
                data.partyInfo = if (it[index]!!.info != null) ContactNavigator.get().getDepartmentDisplayName(it[index]) else ""
            }?:let {
                data.partyInfo = ""
            }

            data.vid = it.vid.toString()
            data.ChatRoomsAllCount = it.data.roomTotal			//群总数
            data.NewAddChatRoomsCount =it.data.roomAdd			//新增群
            data.ReceivedMsgChatRoomsCount = it.data.roomHasMsg
            data.RoomMembersAllCount = it.data.roomMemberTotal
            data.NewAddRoomMembersCount =it.data.roomMemberAdd
            data.SentMsgRoomMembersCount =it.data.roomMemberHasMsg
            data.ChatRoomMsgAllCount =it.data.roomMsgTotal
            data.room_hongbao_cnt =it.data.roomHongbaoCnt
            data.room_hongbao_money =it.data.roomHongbaoMoney
            data.room_migrate =it.data.roomMigrate
            listData.add(data)
        }
        val data = ContentData()
        data.listdata = listData.toTypedArray()
        data.filterInfo = filterInfo
        data.type = type

        // Gson serialises the whole payload, taking JSON keys from the Kotlin property names.
        return Gson().toJson(data)

    }

    /**
     * Buckets the raw angle: 46–135 gives 90, 136–225 gives 180, 226–315 gives -90, and 0–45,
     * above 315 or negative (unknown) give 0. Example: 100 gives 90 and 340 gives 0. It only
     * records the bucket; applyOrientationUrl decides any rotation.
     */
    private fun startOrientationListener() {
        mOrEventListener = object : OrientationEventListener(this@GroupManagementMemberStatisticActivity) {
            override fun onOrientationChanged(oldOrien: Int) {
                var newOrien = 0
                Logger3.D(CommonActivity.TAG,"当前屏幕手持角度方法:" + oldOrien + "°")
                if (oldOrien < 0 || oldOrien > 45 && oldOrien <= 315) {
                    if (oldOrien > 45 && oldOrien <= 135) {
                        newOrien = 90
                    } else if (oldOrien > 135 && oldOrien <= 225) {
                        newOrien = 180
                    } else if (oldOrien > 225 && oldOrien <= 315) {
                        newOrien = -90
                    }
                }

                if (newOrien == mOrientation) {
                    return
                }
                mOrientation = newOrien
            }
        }
        mOrEventListener!!.enable()
    }

    /**
     * 取消监听
     */
    private fun stopOrientationListener() {
        // Only disables the listener. The reference is kept and replaced by the next onStart.
        if (mOrEventListener != null) {
            mOrEventListener!!.disable()
        }
    }

    /**
     * The result is inserted unquoted as the argument, so it must already be a JSON literal; a
     * null result becomes the JavaScript literal null.
     */
    private fun callJsCallback(result: String?) {
        val js: String = "javascript:JSAPI.upDataForClient($result)"
        Logger3.logMessage(CommonActivity.TAG,"js callback",js)
        JsApiUtils.executeJavaScript(findViewById<WwWebView>(IdRes6.web_view), js, null)
    }

    companion object {

        /**
         * A null param is replaced with a default Param whose useReq is false, so initData's cast
         * succeeds and the initRequest defaults are used.
         */
        @JvmStatic
        fun start(context:Context,requestCode:Int, param: Param?) {
            val myParam:Param = param?: Param()
            WwUtil.startActivityForResult(context,requestCode,CommonActivity.obtainIntent(context, GroupManagementMemberStatisticActivity::class.java,myParam))
        }

        @JvmStatic
        fun startWithParam(context:Context, param: Param) {
            start(context,0, param)
        }

    }
}
