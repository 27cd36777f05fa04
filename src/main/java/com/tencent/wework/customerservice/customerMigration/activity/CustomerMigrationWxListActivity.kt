/*
 * Hosts a list of wx entries that the user either picks for customer migration or, in filter mode,
 * browses by status. The param and callback are read from the launching intent first; two task
 * requests then fill taskWxIdList and refusedList, and the list fragment is added only once the
 * first answer arrives. Selection and filter state live in this activity, and every change goes
 * through refreshWxList, which refreshes each list fragment and the bottom bar. Confirming either
 * hands the selection back through the callback and finishes, or opens the preview activity.
 */
package com.tencent.wework.customerservice.customerMigration.activity

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.customerservice.customerMigration.fragment.BaseCustomerMigrationWxListFragment
import com.tencent.wework.customerservice.customerMigration.fragment.CustomerMigrationSearchWxListFragment
import com.tencent.wework.customerservice.customerMigration.fragment.CustomerMigrationWxListFragment
import com.tencent.wework.customerservice.customerMigration.param.CustomerMigrationWxListParam
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

import unnamed.BaseDialogUtil
import unnamed.WxListCallbackBase
import unnamed.ActivityCallback
import unnamed.ColorRes9
import unnamed.BaseStringUtil
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.DialogListItem
import unnamed.CallbackHolder
import unnamed.StringRes8
import unnamed.TextUtil

/**
 * The state properties have private setters, so only this activity can reassign them, while the
 * sets themselves stay mutable.
 */
class CustomerMigrationWxListActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    /**
     * The same array is used to register in initData and to unregister in onDestroy, so both calls
     * always cover the same topics.
     */
    private val topics = arrayOf(
        "event_topic_customer_migration"
    )

    var wxFragment: CustomerMigrationWxListFragment? = null
        private set
    /**
     * Seeded from the param in loadParam; it decides whether the send button is enabled and what
     * count is shown, and it is passed on as an array when the user confirms.
     */
    var selectedWxList: MutableSet<String> = mutableSetOf()
        private set
    private var callback: ActivityCallback? = null
    private var param: CustomerMigrationWxListParam? = null
    /**
     * True means the next tap on top bar button 8 selects all; the flag flips after each tap and
     * also picks the first label in initTopBar.
     */
    private var shouldSelectAll = true

    /**
     * Merged from the param and from the optype 2 response, so entries from both sources end up
     * together.
     */
    var refusedList: MutableSet<String> = mutableSetOf()
        private set
    /**
     * Filled from the optype 1 response before the list fragment is added.
     */
    val taskWxIdList: MutableSet<String> = mutableSetOf()
    val addWxIdList: MutableSet<String> = mutableSetOf()

    /**
     * Starts as FILTER_ALL; the filter dialog updates it and shows it as the checked choice.
     */
    var filterType = FILTER_ALL
        private set

    override fun getTopBar(): TopBarView {
        return findViewById(IdRes6.topBarView)
    }

    /**
     * The set ignores an id that is already selected, but the list is still refreshed.
     */
    fun selectWx(id: String) {
        selectedWxList.add(id)
        refreshWxList()
    }

    /**
     * Removing an id that is not selected changes nothing, but still triggers a refresh.
     */
    fun unselectWx(id: String) {
        selectedWxList.remove(id)
        refreshWxList()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        WwUtil.getEventCenter().register(this, *topics)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds13.activity_customer_migration_wx_list)
        return super.initLayout(inflater)
    }

    /**
     * Must run after loadParam, because isFilterMode reads param. Button ids 1, 8 and 16 set here
     * are the same ids handled in onTopBarViewButtonClicked.
     */
    fun initTopBar() {
        findViewById<TopBarView>(IdRes6.topBarView).setTitleColor(WwUtil.getColor(ColorRes9.top_bar_title_color))
        findViewById<TopBarView>(IdRes6.topBarView).setBackgroundColor(WwUtil.getColor(ColorRes9.top_bar_bg_color))
        findViewById<TopBarView>(IdRes6.topBarView).setButton(1, DrawableRes7.icon_back, 0)
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes9.top_bar_bg_color), null)

        // Filter mode shows a filter icon on button 8, and select mode shows a text label that
        // depends on shouldSelectAll.
        if (isFilterMode()) {
            findViewById<TopBarView>(IdRes6.topBarView).setDefaultStyle(BaseStringUtil.getString(StringRes8.migration_filter_title))
            findViewById<TopBarView>(IdRes6.topBarView).setButton(8, DrawableRes7.icon_filter, "")
        } else {
            findViewById<TopBarView>(IdRes6.topBarView).setDefaultStyle(BaseStringUtil.getString(StringRes8.migration_select_title))
            findViewById<TopBarView>(IdRes6.topBarView).setButton(8, -1,
                WwUtil.getString(if (shouldSelectAll) StringRes8.select_all else StringRes8.cancel_select_all))
        }
        findViewById<TopBarView>(IdRes6.topBarView).setButton(16, DrawableRes7.icon_search, null)
        findViewById<TopBarView>(IdRes6.topBarView).setOnButtonClickedListener(this)
    }

    /**
     * loadParam runs first so that param, callback and the seeded sets are ready before the top
     * bar and bottom bar read them.
     */
    override fun initView() {
        super.initView()
        loadParam()
        wxFragment = CustomerMigrationWxListFragment.newInstance()
        val req = CustomerCgi.GetCustomerTransferTaskReq()
        // Optype 1 results go into taskWxIdList; the callback ignores errCode.
        req.optype = 1
        CustomerServiceToolService.getService().GetCustomerTransferTask(
            req,
            object : CustomerServiceToolService.GetCustomerTransferTaskCallback {
            override fun onResult(errCode: Int, caption: String?, rsp: CustomerCgi.GetCustomerTransferTaskRsp?) {
                rsp?.info?.forEach {
                    taskWxIdList.add(TextUtil.asString(it.wxUnionId))
                }

                // The fragment is added inside this callback even when rsp is null, so the list
                // appears only after this request answers.
                addFragment(wxFragment, IdRes6.wxListContainer)
            }})

        // The same request object is sent again with optype 2, and its results are merged into
        // refusedList.
        req.optype = 2
        CustomerServiceToolService.getService().GetCustomerTransferTask(
            req,
            object : CustomerServiceToolService.GetCustomerTransferTaskCallback {
                override fun onResult(errCode: Int, caption: String?, rsp: CustomerCgi.GetCustomerTransferTaskRsp?) {
                    rsp?.info?.forEach {
                        refusedList.add(TextUtil.asString(it.wxUnionId))
                    }
                    // Refreshes only the fragments present at this moment; a fragment added later
                    // reads the sets as they are when it loads.
                    refreshWxList()
                }
            })

        initTopBar()

        // Shows the count and button state from the selection seeded by the param before any user
        // action.
        updateBottomBar()

        findViewById<Button>(IdRes6.sendInviteTxt).setOnClickListener {
            // In TYPE_SELECT_AND_CALLBACK the selection goes back to the caller and the screen
            // closes; any other type reports the count and opens the preview.
            if (param?.type == CustomerMigrationWxListParam.TYPE_SELECT_AND_CALLBACK) {
                callback?.onCallback(this, selectedWxList.toTypedArray())
                finish()
            } else {
                SS.reporter.reportCount("move_new_add_customer", selectedWxList.size)
                WwUtil.startActivity(this,
                    CustomerMigrationPreviewActivity.createIntent(
                        this, selectedWxList.toTypedArray()))
            }
        }
        // In filter mode the send button and count are hidden, so no selection can be confirmed.
        if (isFilterMode()) {
            findViewById<BaseRelativeLayout>(IdRes6.bottomLl).visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        WwUtil.getEventCenter().unregister(this, *topics)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)

        when (topic) {
            "event_topic_customer_migration" -> {

            }
        }
    }

    /**
     * Button 1 goes back, 8 filters or toggles select all depending on the mode, and 16 opens
     * search.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                onBackClick()
            }
            8 -> {
                if (isFilterMode()) {
                    SS.report(79503294, "misson_data_select", 1)
                    // The dialog rows carry the FILTER_* constants as values, and the chosen row's
                    // value is stored as filterType.
                    val list = mutableListOf<DialogListItem>().apply {
                        add(DialogListItem(BaseStringUtil.getString(StringRes8.filter_not_ready), FILTER_NOT_READY))
                        add(DialogListItem(BaseStringUtil.getString(StringRes8.filter_added), FILTER_ADDED))
                        add(DialogListItem(BaseStringUtil.getString(StringRes8.filter_refused), FILTER_REFUSED))
                        add(DialogListItem(BaseStringUtil.getString(StringRes8.filter_all), FILTER_ALL))
                    }
                    BaseDialogUtil.showSimpleListDialogWithTitle(this, WwUtil.getString(StringRes8.filter_dialog_title),
                        list, false, filterType, DrawableRes7.icon_list_selected, object : CustomListDialog.ListItemClickListener {
                            override fun onListItemClick(item: DialogListItem) {
                                filterType = item.value
                                when (filterType) {
                                    FILTER_NOT_READY -> {
                                        SS.report(79503294, "misson_data_select_wait", 1)
                                    }
                                    FILTER_ADDED -> {
                                        SS.report(79503294, "misson_data_select_done", 1)
                                    }
                                    FILTER_REFUSED -> {
                                        SS.report(79503294, "misson_data_select_fall", 1)
                                    }
                                    FILTER_ALL -> {
                                        SS.report(79503294, "misson_data_select_all", 1)
                                    }
                                }
                                refreshWxList()
                            }
                        })
                } else {
                    // Selecting all is left to the fragment's selectDefaultContacts, and the label
                    // then offers cancelling.
                    if (shouldSelectAll) {
                        wxFragment?.selectDefaultContacts()
                        findViewById<TopBarView>(IdRes6.topBarView).setButton(8, -1,
                            WwUtil.getString(StringRes8.cancel_select_all))
                    } else {
                        // For example, with taskWxIdList {a, b, c}, refusedList {b} and
                        // addWxIdList empty, the selection becomes {b}.
                        selectedWxList.clear()
                        // entries already added or refused stay selected
                        taskWxIdList.forEach {
                            if (addWxIdList.contains(it) || refusedList.contains(it)) {
                                selectedWxList.add(it)
                            }
                        }
                        findViewById<TopBarView>(IdRes6.topBarView).setButton(8, -1,
                            WwUtil.getString(StringRes8.select_all))
                    }
                    // Flipped only after the branch runs, so the branch always acts on the value
                    // the label showed.
                    shouldSelectAll = !shouldSelectAll
                    refreshWxList()
                }
            }
            16 -> {
                when {
                    param?.type == CustomerMigrationWxListParam.TYPE_SELECT -> {
                        SS.reporter.reportClick("move_new_add_customer_search")
                    }
                    param?.type == CustomerMigrationWxListParam.TYPE_FILTER -> {
                        SS.reporter.reportClick("misson_data_search")
                    }
                }
                // A new search fragment is added on every tap; refreshWxList refreshes it too if
                // it is a BaseCustomerMigrationWxListFragment.
                addFragment(CustomerMigrationSearchWxListFragment.newInstance(), IdRes6.searchContainer)
            }
        }
    }

    fun isFilterMode(): Boolean {
        // False when no param was passed, so a missing param gives select mode.
        return param?.type == CustomerMigrationWxListParam.TYPE_FILTER
    }

    fun loadParam() {
        // The callback is looked up with the same CALLBACK key under which createIntent stored the
        // wrapped callback.
        callback = PendingMethod.getCallback(intent, CALLBACK)
        param = intent.getParcelableExtra(PARAM)

        // Null lists in the param are skipped, leaving the sets empty.
        param?.selectedList?.let {
            selectedWxList.addAll(it)
        }
        param?.refusedList?.let {
            refusedList.addAll(it)
        }
    }

    fun refreshWxList() {
        // Goes through every attached fragment, so both the main list and any open search list are
        // refreshed together.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is BaseCustomerMigrationWxListFragment) {
                fragment.refresh()
            }
        }
        updateBottomBar()
    }

    fun updateBottomBar() {
        // For example, with three ids selected the button is enabled and the count text is
        // formatted with 3; with none it is disabled.
        findViewById<Button>(IdRes6.sendInviteTxt).isEnabled = selectedWxList.isNotEmpty()
        findViewById<ConfigurableTextView>(IdRes6.wxCountTxt).text = BaseStringUtil.getString(StringRes8.selected_wx_count,
            selectedWxList.size)
    }

    companion object {

        /**
         * These public getters expose the private constants to other classes without exposing the
         * const fields themselves.
         */
        val paramKey: String
            get() {
                return PARAM
            }

        val callbackKey: String
            get() {
                return CALLBACK
            }

        val filterNotReady: Int
            get() {
                return FILTER_NOT_READY
            }

        val filterAdded: Int
            get() {
                return FILTER_ADDED
            }

        val filterRefused: Int
            get() {
                return FILTER_REFUSED
            }

        val filterAll: Int
            get() {
                return FILTER_ALL
            }

        private const val PARAM = "PARAM"

        private const val CALLBACK = "CALLBACK"

        /**
         * Values 0 to 3 are the filterType values and the DialogListItem values used in the filter
         * dialog.
         */
        private const val FILTER_NOT_READY = 0

        private const val FILTER_ADDED = 1

        private const val FILTER_REFUSED = 2

        private const val FILTER_ALL = 3

        /**
         * The callback is wrapped by CallbackHolder and defaults to null, and the param is stored
         * under PARAM for loadParam to read.
         */
        fun createIntent(activity: SuperActivity, param: CustomerMigrationWxListParam?, callback: WxListCallbackBase? = null): Intent {
            return Intent().apply {
                setClass(activity, CustomerMigrationWxListActivity::class.java)
                putExtra(CALLBACK, CallbackHolder.wrap(callback))
                putExtra(PARAM, param)
            }
        }

    }

}
