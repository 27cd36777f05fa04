/*
 * Shows two tabbed pages in one frame placed below the top bar: a scrolling list of the account's
 * devices, and a paged list of login records. onCreate builds the frame, the top bar tabs and both
 * pages once. onResume rebuilds the device list and asks for the next page of login records. Both
 * loads are Rx observables handled on the main thread and registered through addDisposableTask.
 * Login records build up across calls, with loginRecordEdgeTime carrying the cursor from each
 * response to the next request, and switching tabs adds or removes the login record views instead
 * of changing their visibility.
 */
package com.tencent.qqmail.activity.setting.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.activity.setting.security.adapter.LoginRecordAdapter
import com.tencent.qqmail.activity.setting.security.model.NewDeviceInfo
import com.tencent.qqmail.card2.SpeedLinearLayoutManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WWOssSetting
import com.tencent.qqmail.utilities.uitableview.UITableView
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import java.util.ArrayList
import java.util.Date
import unnamed.ColorRes18
import unnamed.DateFormatUtil2
import unnamed.DimenRes13
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.DisplayUtil2
import unnamed.LoginRecord
import unnamed.OssStatHelper
import unnamed.ReportHelper
import unnamed.SecurityDeviceManager
import unnamed.StringResourceIds

class SecurityManagerActivity : QMBaseActivity() {
    companion object {
        /**
         * Intent extra key for the account id; onCreate falls back to 0 when the extra is missing.
         */
        private const val ARG_ACCOUNTID = "ARG_ACCOUNTID"

        private const val TAG = "SecurityManagerActivity"
        /**
         * Page identifiers are plain strings that showPage compares by equality against
         * currentPage.
         */
        private const val PAGE_DEVICE_INFO = "PAGE_DEVICE_INFO"
        private const val PAGE_LOGIN_RECORD = "PAGE_LOGIN_RECORD"

        fun createIntent(context: Context, accountId: Int): Intent {
            val intent = Intent(context, SecurityManagerActivity::class.java)
            intent.putExtra(ARG_ACCOUNTID, accountId)
            return intent
        }
    }

    private lateinit var baseView: QMBaseView
    private lateinit var pageContainer: FrameLayout

    private lateinit var container: LinearLayout
    /**
     * Scroll view for the device tab, wrapping container, which stacks deviceListView,
     * authCodeListView, thirdPartyVisit and a bottom spacer in that order.
     */
    private lateinit var tabDeviceManage: ScrollView
    private lateinit var deviceListView: LinearLayout
    private lateinit var authCodeListView: LinearLayout
    private lateinit var thirdPartyVisit: LinearLayout
    private lateinit var tabLoginRecord: RecyclerView
    /**
     * noSourceHint is added to pageContainer once and hidden; noRecordHint is only attached while
     * the login record page is shown.
     */
    private var noSourceHint: TextView? = null
    private var noRecordHint: TextView? = null

    private var accountId: Int = 0
    private var currentPage = PAGE_DEVICE_INFO

    private lateinit var adapter:LoginRecordAdapter
    private val loginRecordList = ArrayList<LoginRecord>()
    /**
     * Cursor for paging login records: "0" for the first request, then replaced by the second
     * element of each accepted response.
     */
    private var loginRecordEdgeTime = "0"

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.accountId = this.getIntent().getIntExtra(ARG_ACCOUNTID, 0)

        baseView = initBaseView(this)
        pageContainer = FrameLayout(this).apply {
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
            // Top margin equal to the top bar height, so the pages start below the bar instead of
            // under it.
            params.setMargins(0,
                resources.getDimensionPixelSize(DimenRes13.common_top_bar_height),
                0,
                0)
            layoutParams = params
            setBackgroundColor(WwUtil.getColor(ColorRes18.page_background))
        }.also {
            baseView.addView(it)
        }

        // Order matters: initTabViews needs pageContainer, and the adapter from
        // initLoginRecordList must exist before onResume and showPage use it.
        initTopBar()
        initTabViews()
        initLoginRecordList()
        ReportHelper.reportEnter(accountId)
    }

    override fun onResume() {
        super.onResume()

        // The device table is rebuilt from scratch on every resume, while the login record load
        // continues from the stored cursor, so each resume appends the next page instead of
        // reloading.
        loadDeviceList()
        loadLoginRecords()
    }

    fun initTopBar() {
        val topBar = getTopBar()

        topBar.apply {
            // Buttons 80 and 96 are the two tabs and swap their selected and normal text colours;
            // any other button id is treated as back.
            setOnButtonClickedListener(TopBarView.OnButtonClickListener { _, button ->
                if (button == 80) {
                    topBar.getButton(80).setTextColor(WwUtil.getColor(ColorRes18.tab_selected_text))
                    topBar.getButton(96).setTextColor(WwUtil.getColor(ColorRes18.tab_normal_text))
                    this@SecurityManagerActivity.showPage(PAGE_DEVICE_INFO)
                } else if (button == 96) {
                    topBar.getButton(80).setTextColor(WwUtil.getColor(ColorRes18.tab_normal_text))
                    topBar.getButton(96).setTextColor(WwUtil.getColor(ColorRes18.tab_selected_text))
                    this@SecurityManagerActivity.showPage(PAGE_LOGIN_RECORD)
                } else {
                    this@SecurityManagerActivity.onButtonBackClick()
                }
            })
            setButton(80,
                -1,
                WwUtil.getString(StringResourceIds.device_manage))
            setButton(96,
                -1,
                WwUtil.getString(StringResourceIds.login_record))

            getButton(80).setTextColor(
                WwUtil.getColor(ColorRes18.tab_selected_text))
            getButton(96).setTextColor(
                WwUtil.getColor(ColorRes18.tab_normal_text))
            getButton(96).setBackgroundColor(
                WwUtil.getColor(ColorRes18.tab_background))

            // Centres the middle button group in the bar by adding CENTER_IN_PARENT and clearing
            // its side margins.
            val middleContainer = middleButtonsContainer as ViewGroup
            val params = middleContainer.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            params.leftMargin = 0
            params.rightMargin = 0
            middleContainer.layoutParams = params
        }
    }

    fun initTabViews() {
        container = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
        }
        tabDeviceManage = ScrollView(activity).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
            addView(container)
        }

        deviceListView = LinearLayout(activity)
        val deviceListViewLP = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            topMargin = WwUtil.dip2px(8f)
        }
        container.addView(deviceListView, deviceListViewLP)

        authCodeListView = LinearLayout(activity)

        container.addView(authCodeListView)

        thirdPartyVisit = LinearLayout(activity)
        container.addView(thirdPartyVisit)

        // spacer at the bottom of the scrolling content
        val emptyView = View(this@SecurityManagerActivity).apply {
            val height = DisplayUtil2.dpToPx(50)
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        }
        container.addView(emptyView)

        // The device tab stays in pageContainer for the whole lifetime; the login record list is
        // layered over it when that tab is chosen.
        tabDeviceManage.visibility = View.VISIBLE
        pageContainer.addView(tabDeviceManage)

        noSourceHint = TextView(this).also {
            it.setTextColor(WwUtil.getColor(ColorRes18.hint_text))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            it.textAlignment = View.TEXT_ALIGNMENT_CENTER

            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            pageContainer.addView(it, params)
            // Hidden until loadDeviceList finds no devices left after filtering.
            it.visibility = View.GONE
        }
        // Marks the device page as shown, so showPage returns early when that tab is tapped first.
        currentPage = PAGE_DEVICE_INFO
        // Styled like noSourceHint but not attached here; showPage adds it with centred layout
        // params.
        noRecordHint = TextView(this).also {
            it.setTextColor(WwUtil.getColor(ColorRes18.hint_text))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            it.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }

    fun initLoginRecordList() {
        // The page background colour plus MATCH_PARENT size let this list, added after the scroll
        // view, cover the device tab while it is shown.
        tabLoginRecord = RecyclerView(this).also {
            it.setBackgroundColor(WwUtil.getColor(ColorRes18.page_background))
            it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.TOP)
        }
        adapter = LoginRecordAdapter().apply {
            setListener(object : LoginRecordAdapter.OnLoadMoreListener{
                // Triggered by the adapter when the last item is reached; loads the page after the
                // current cursor.
                override fun onLoadMore() {
                    QMLog.log(Log.INFO, TAG, "on scroll to last item to load more data")
                    loadLoginRecords()
                }
            })
        }
        tabLoginRecord.adapter = adapter
        tabLoginRecord.layoutManager = SpeedLinearLayoutManager(getActivity(),
            RecyclerView.VERTICAL,
            false).also { it.setSpeed(50f) }
    }

    fun loadDeviceList() {
        val disposable =
            SecurityDeviceManager.getAllDeviceInfos(accountId).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Devices flagged isWework are dropped; if nothing remains, the old table is
                    // cleared and the empty hint is shown instead.
                    val newDeviceInfos = it.filter { deviceInfo ->
                        !deviceInfo.isWework
                    }
                    if (newDeviceInfos.isEmpty()) {
                        deviceListView.removeAllViews()
                        noSourceHint?.apply {
                            text = WwUtil.getString(StringResourceIds.no_device_hint)
                            visibility = View.VISIBLE
                        }
                    } else {
                        noSourceHint?.visibility = View.GONE

                        val table = UITableView(getActivity())
                        // Rows follow DeviceInfoComparator order; each row gets its own
                        // DeviceInfoActivity intent for its device.
                        val orderedDeviceInfos = newDeviceInfos.sortedWith(DeviceInfoComparator())
                        for ((idx, curr) in orderedDeviceInfos.withIndex()) {
                            // the last row has no bottom separator
                            addDeviceEntry(table,
                                curr,
                                DeviceInfoActivity.createIntent(getActivity(), curr),
                                idx != orderedDeviceInfos.size - 1)
                        }
                        updateDeviceListView(table)
                    }
                }, {
                    // On error only a log entry is written; the previous table and hint stay as
                    // they were.
                    QMLog.log(Log.ERROR, TAG, "get all NewDeviceInfo error $it")
                })

        addDisposableTask(disposable)
    }

    private fun updateDeviceListView(view: UITableView) {
        deviceListView.removeAllViews()
        // An empty table leaves deviceListView empty; commit runs before the table is attached.
        if (view.count > 0) {
            view.commit()
            deviceListView.addView(view)
        }
    }

    private fun addDeviceEntry(view: UITableView, info: NewDeviceInfo, intent: Intent, showBottomSeparator: Boolean) {
        // lastTime is multiplied by 1000 to give Date milliseconds, so it is treated as seconds; a
        // value of 0 or less gives an empty time text.
        val time = if (info.lastTime > 0) DateFormatUtil2.formatDate(Date(info.lastTime * 1000)) else ""
        val item = createDeviceItemView(view, info.deviceName, time, info.clientCity, showBottomSeparator)

        // The device flagged isNative gets an extra subtitle naming the Android client.
        if (info.isNative) {
            QMLog.log(Log.INFO, TAG, "current device is $info")
            item.setSubtitle("(${getString(StringResourceIds.android_client)})")
        }

        item.setOnClickListener {
            QMLog.log(Log.INFO, TAG, "click device: $info")
            startActivity(intent)
        }
    }

    fun createDeviceItemView(
        table: UITableView,
        title: String?,
        time: String?,
        location: String?,
        showBottomSeparator: Boolean,
    ): DeviceManageItemView {

        // Minimum row height is 60dp; the separator is hidden only when the caller passes false.
        val item = DeviceManageItemView(table.context).also {
            it.minimumHeight = WwUtil.dip2px(60f)
            it.setTitle(title)
            it.setTime(time)
            it.setLocation(location)
            if (!showBottomSeparator) {
                it.hideBottomSeparator()
            }
        }
        // The row is both added as a child view and recorded in itemList.
        table.addView(item)
        table.itemList.add(item)

        return item
    }

    private fun loadLoginRecords() {
        // Snapshot of the cursor used for this request. If two loads start with "0", such as a
        // resume and a load-more, the first response moves the cursor to its edge time. The second
        // then sees "0" differ from the cursor and is dropped, so the same page is not appended
        // twice.
        val requestEdgeTime = loginRecordEdgeTime
        val disposable =
            SecurityDeviceManager.getLoginRecords(accountId, requestEdgeTime).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (requestEdgeTime != loginRecordEdgeTime) return@subscribe
                        // Records are appended, never replaced, so loginRecordList holds every
                        // page accepted so far.
                        loginRecordList.addAll(it.first)
                        QMLog.log(Log.INFO, TAG, " refresh login record ${it.first} edge time ${it.second} has more data ${it.third}")
                        loginRecordEdgeTime = it.second
                        // The adapter receives the whole accumulated list along with the has-more
                        // flag from the third element of the response.
                        adapter.setData(Pair(loginRecordList, it.third))
                        // The no-record hint is only hidden here, never shown; showPage decides
                        // its initial visibility.
                        if (adapter.itemCount != 0) {
                            noRecordHint?.visibility = View.GONE
                        }
                        getTips().hide()
                    }, {
                        QMLog.logThrowable(Log.ERROR, TAG, "load login record error", it)
                        // A failed load leaves the cursor and list unchanged, so the next load
                        // retries the same page.
                        getTips().showError(StringResourceIds.load_login_record_error)
                    }
                )

        addDisposableTask(disposable)
    }

    /**
     * Always returns true for any drag-back event.
     */
    override fun onDragBack(event: MotionEvent): Boolean {
        return true
    }

    private fun showPage(page: String) {
        // Returning on the current page also stops the same views from being added twice, which
        // Android rejects for a view that already has a parent.
        if (page == currentPage) { return }

        if (page == PAGE_DEVICE_INFO) {
            // Removing the list and hint uncovers the device scroll view, which was never taken
            // out of the frame.
            pageContainer.removeView(noRecordHint)
            pageContainer.removeView(tabLoginRecord)
        } else if (page == PAGE_LOGIN_RECORD) {
            pageContainer.addView(tabLoginRecord)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            noRecordHint?.text = WwUtil.getString(StringResourceIds.no_login_record_hint)
            // Added after the list so the centred hint draws above it.
            pageContainer.addView(noRecordHint, params)
            OssStatHelper.reportItemDefault(WWOssSetting.setup_loginquery.name)
            // The hint appears only when the adapter has no items at the moment of switching.
            if (adapter.itemCount == 0) {
                noRecordHint?.visibility = View.VISIBLE
            } else {
                noRecordHint?.visibility = View.GONE
            }
        }
        currentPage = page
    }
}
