/*
 * Shows a paged list of transfer QR codes fetched from CustomerServiceToolService. initView
 * attaches the list and calls updateData for the first page. After that, each idle scroll goes
 * through loadMoreIfNeeded to loadMoreData, which asks for the next page at mStart. updateData
 * resets the offset and bumps mLoadGeneration, so a page result that arrives after a reload is
 * discarded instead of appended to the new list. Events on the customer migration topic also call
 * updateData; the observer is added in onCreate and removed in onDestroy. An empty first page
 * swaps the list for an empty view with a create button.
 */
package com.tencent.wework.customerservice.customerMigration.old.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseStringUtil
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.Logger
import unnamed.QrCodeListAdapter
import unnamed.ResourceIds
import unnamed.StringRes

open class CustomerMigrationQrListActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    companion object {
        fun createIntent(activity: SuperActivity): Intent {
            return Intent().apply {
                setClass(activity, CustomerMigrationQrListActivity::class.java)
            }
        }
    }

    /**
     * True while a page request is in flight. It blocks further requests through canLoadMore and
     * is cleared in the loadMoreData callback.
     */
    private var mIsLoadingMore = false
    /**
     * Offset sent to the service. It is 0 for the first page, then takes nextStart from each
     * response.
     */
    private var mStart = 0
    /**
     * Incremented by every updateData. Each loadMoreData callback compares its captured copy
     * against this value.
     */
    private var mLoadGeneration = 0
    private val adapter = QrCodeListAdapter()
    private val layoutManager = LinearLayoutManager(this)
    /**
     * Accumulated items: updateData replaces them on a non-empty result and loadMoreData appends.
     * The list is handed to the adapter after each change.
     */
    private val dataSource = mutableListOf<CustomerCgi.TransfeQrcodeInfo>()
    private val TAG = "CustomerMigrationQrListActivity"
    /**
     * Spread into addObserver and removeObserver; onTPFEvent checks against the same topic string.
     */
    private val topics = arrayOf("event_topic_customer_migration")
    /**
     * Starts true so the first load-more is allowed; afterwards it mirrors hasNext from the latest
     * response.
     */
    private var mHasNext: Boolean = true
    fun canLoadMore() = !mIsLoadingMore && mHasNext

    /**
     * Loads only when the last row is fully visible. For example, with 20 items, a last visible
     * position of 19 loads and 18 does nothing.
     */
    fun loadMoreIfNeeded() {
        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        if (lastPosition == layoutManager.itemCount - 1 && canLoadMore()) {
            loadMoreData()
            // The flag is set here by the caller, not inside loadMoreData. A direct call to
            // loadMoreData therefore does not block repeats.
            mIsLoadingMore = true
        }
    }

    fun getAdapter(): QrCodeListAdapter {
        return adapter
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The content view must be set before super.initLayout and before any findViewById in
        // initView.
        setContentView(ResourceIds.customer_migration_activity_qr_list)
        return super.initLayout(inflater)
    }

    /**
     * Button index 1 gets the back drawable, which onTopBarViewButtonClicked maps to finish. The
     * title is applied through setDefaultStyle on the configured bar.
     */
    fun initTopBar() {
        findViewById<TopBarView>(IdRes.top_bar).apply {
            setTitleColor(WwUtil.getColor(ColorRes.top_bar_title))
            setBackgroundColor(WwUtil.getColor(ColorRes.top_bar_background))
            setButton(1, DrawableRes.top_bar_back, 0)
            this@CustomerMigrationQrListActivity.adjustSystemStatusBar(null, WwUtil.getColor(ColorRes.top_bar_background), null)
        }.setDefaultStyle(BaseStringUtil.getString(StringRes.qr_list_title))
        findViewById<TopBarView>(IdRes.top_bar).setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()
        initTopBar()
        // The orientation is set before the layout manager is attached to the list.
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(IdRes.qrRv).let {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        // The first page is requested before the scroll listener exists, so the initial load never
        // goes through loadMoreIfNeeded.
        updateData()
        findViewById<RecyclerView>(IdRes.qrRv).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The check runs only when scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadMoreIfNeeded()
                }
            }
        })
        findViewById<ConfigurableTextView>(IdRes.mgNoWx).text = BaseStringUtil.getString(StringRes.not_qr_tips_1)
        findViewById<ConfigurableTextView>(IdRes.mgQrListHint).text = BaseStringUtil.getString(StringRes.qr_list_hint)
        findViewById<ConfigurableTextView>(IdRes.mgWxGroup).text = BaseStringUtil.getString(StringRes.qr_list_title)
    }

    fun loadMoreData() {
        // The adapter shows its loading footer until the callback picks another mode.
        adapter.mode = QrCodeListAdapter.getLoadingMode()
        // Captures the generation at request time so the callback can tell whether a reload
        // happened meanwhile.
        val generation = mLoadGeneration
        CustomerServiceToolService.getService().GetPersonalTransferQrCodeList(
            mStart,
            object :
                CustomerServiceToolService.GetPersonalTransferQrCodeListCallback {
                override fun onResult(resultCode: Int, rsp: CustomerCgi.GetTransferQrcodeListRsp?) {
                    Logger.log(TAG, "loadMoreData", resultCode, rsp)
                    // Example: the captured value is 2 and updateData then raised the counter to
                    // 3, so the page is ignored. The flag is still cleared here so later scrolls
                    // can load.
                    if (generation != mLoadGeneration) {
                        // The list was reloaded since this page was requested, so the page is dropped.
                        adapter.mode = QrCodeListAdapter.getNoneMode()
                        mIsLoadingMore = false
                        return
                    }
                    // A non-null response advances the offset. Its hasNext picks the footer: none
                    // while more pages exist, no-more at the end.
                    rsp?.apply {
                        mStart = rsp.nextStart
                        mHasNext = rsp.hasNext
                        if (hasNext) {
                            adapter.mode = QrCodeListAdapter.getNoneMode()
                        } else {
                            adapter.mode = QrCodeListAdapter.getNoMoreMode()
                        }
                        // The page is appended to the accumulated list, then the whole adapter is
                        // refreshed.
                        dataSource.addAll(this.qrcodes)
                        adapter.setData(dataSource)
                        adapter.notifyDataSetChanged()
                    } ?: run {
                        adapter.mode = QrCodeListAdapter.getNoneMode()
                    }
                    // Cleared in both branches so paging can continue.
                    mIsLoadingMore = false
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removeObserver in onDestroy using the same topics.
        WwUtil.getNotificationCenter().addObserver(this, *topics)
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getNotificationCenter().removeObserver(this, *topics)
    }

    override fun onTPFEvent(str: String?, i: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(str, i, arg1, arg2, obj)
        kotlin.run {
            // Events from other topics are ignored.
            if (str != "event_topic_customer_migration") {
                return@run
            }
            // Codes 101 and 102 both reload from the first page; any other code does nothing.
            when (i) {
                101 -> {
                    updateData()
                }
                102 -> {
                    updateData()
                }
            }
        }
    }

    override fun onTopBarViewButtonClicked(topBarView: View?, buttonID: Int) {
        when (buttonID) {
            // Button 1 is the back button configured in initTopBar.
            1 -> {
                finish()
            }
        }
    }

    /**
     * Reloads from offset 0. A non-empty result replaces the list, while a null or empty result
     * shows the empty view.
     */
    override fun updateData() {
        super.updateData()
        mStart = 0
        // Bumping the counter makes any pending loadMoreData callback drop its page.
        mLoadGeneration++
        CustomerServiceToolService.getService().GetPersonalTransferQrCodeList(
            mStart,
            object :
                CustomerServiceToolService.GetPersonalTransferQrCodeListCallback {
                override fun onResult(resultCode: Int, rsp: CustomerCgi.GetTransferQrcodeListRsp?) {
                    Logger.log(TAG, "updateData", resultCode, rsp)
                    // A null response and an empty qrcodes list both lead to the empty view.
                    val safeRsp = rsp?.takeIf { it.qrcodes.isNotEmpty() }
                    if (safeRsp != null) {
                        // The list is replaced, not appended, because this is a fresh first page.
                        dataSource.clear()
                        dataSource.addAll(safeRsp.qrcodes)
                        adapter.setData(dataSource)
                        adapter.notifyDataSetChanged()
                        mStart = safeRsp.nextStart
                        mHasNext = safeRsp.hasNext
                        findViewById<BaseLinearLayout>(IdRes.emptyView).visibility =
                            View.GONE
                        findViewById<RecyclerView>(IdRes.qrRv).visibility = View.VISIBLE
                    } else {
                        // Runs at once on the calling thread: it shows the empty view, hides the
                        // list and attaches the shared create listener.
                        Runnable {
                            findViewById<BaseLinearLayout>(IdRes.emptyView).visibility =
                                View.VISIBLE
                            findViewById<RecyclerView>(IdRes.qrRv).visibility = View.GONE
                            findViewById<ConfigurableTextView>(IdRes.create_qr_tv).setOnClickListener(NewQrClickListener.instance)
                        }.run()
                    }
                }
            })
    }
}
