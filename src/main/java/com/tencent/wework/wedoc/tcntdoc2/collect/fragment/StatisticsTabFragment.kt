/*
 * Lists collect entries in two tabs, "mine" (curReqCmd 0) and "shared to me" (curReqCmd 1). On tab
 * 0, requestData also asks HistoryCollectViewModel for history records. These arrive in
 * onHistoryObserver on the UI thread, are split by room when opened from a group, and are merged
 * by createCells after the live groupList and normalList. Tab switches, resumes, cell clicks and
 * sends each report a statistics event chosen by tab and by isFromGroup. Old-format entries and
 * copy actions open a confirm dialog whose URL depends on isNewFormsURLEnabled.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.fragment

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.api.SourceType
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.tcntdoc2.collect.FORMS_URL_NEW
import com.tencent.wework.wedoc.tcntdoc2.collect.FORMS_URL_OLD
import com.tencent.wework.wedoc.tcntdoc2.collect.TEMPLATE_URL_FORMAT
import com.tencent.wework.wedoc.tcntdoc2.collect.TEMPLATE_URL_FORMAT_COPY_NEW
import com.tencent.wework.wedoc.tcntdoc2.collect.TEMPLATE_VOTE_URL_FORMAT_COPY_NEW
import com.tencent.wework.wedoc.tcntdoc2.collect.TEMPLATE_WORD_CHAIN_URL_FORMAT_COPY_NEW
import com.tencent.wework.wedoc.tcntdoc2.collect.getTemplateCopyURL
import com.tencent.wework.wedoc.tcntdoc2.collect.isNewFormsURLEnabled
import com.tencent.wework.wedoc.tcntdoc2.collect.cell.CollectGroupCell
import com.tencent.wework.wedoc.tcntdoc2.collect.model.CollectData
import com.tencent.wework.wedoc.tcntdoc2.collect.model.ConversationInfo
import com.tencent.wework.wedoc.tcntdoc2.collect.model.GroupData
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectReq
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectRsp
import com.tencent.wework.wedoc.tcntdoc2.collect.viewmodel.HistoryCollectViewModel
import com.tencent.wework.wedoc.tcntdoc2.view.TcntDocTopTabView
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BaseCell
import unnamed.DataWrapper2
import unnamed.DebugLogger
import unnamed.ErrorData
import unnamed.NormalData
import unnamed.ServerAddressProvider
import unnamed.TPFEvent

class StatisticsTabFragment(convInfo: ConversationInfo? = null, sourceType: SourceType = SourceType.Default) : BaseTabCollectFragment(convInfo, sourceType) {

    /**
     * Keeps history requests from overlapping: requestData sets it through compareAndSet, and
     * onHistoryObserver clears it after each result, including a result it discards.
     */
    private val isHistoryRequesting: AtomicBoolean = AtomicBoolean(false)

    /**
     * History entries whose roomId equals the current conversation's remoteId; filled only when
     * isFromGroup.
     */
    private var groupHistoryList: List<CollectData>? = null
    /**
     * The remaining history entries, or all of them outside a group; both lists are reset to null
     * on tab 1.
     */
    private var normalHistoryList: List<CollectData>? = null

    private var historyViewModel: HistoryCollectViewModel? = null

    init {
        // Starts on the "mine" tab, the only tab that requests history.
        curReqCmd = 0
    }

    private fun onHistoryObserver(easyData: DataWrapper2<CollectRsp>) {
        activity?.runOnUiThread {
            when (easyData) {
                is NormalData -> {
                    // A history response that lands after a switch to tab 1 is dropped, so
                    // shared-tab cells never include history; the flag is still cleared so the
                    // next tab-0 request can run.
                    if (curReqCmd != 0) {
                        DebugLogger.log(TAG, "current is not created by me tab, just return")
                        isHistoryRequesting.set(false)
                        return@runOnUiThread
                    }

                    if (isFromGroup) {
                        // Splits on a boolean key; with remoteId 42, entries whose roomId is "42"
                        // go under true. A key with no entries yields null, and a null convInfo
                        // compares against "".
                        val listMap = easyData.data.list.groupBy { it.roomId == convInfo?.remoteId?.toString().orEmpty() }
                        groupHistoryList = listMap[true]
                        normalHistoryList = listMap[false]
                    } else {
                        normalHistoryList = easyData.data.list
                    }

                    onRequestSuccess()
                }
                is ErrorData -> {
                    this.onRequestError(easyData.errorMsg)
                }
            }
            isHistoryRequesting.set(false)
        }
    }

    /**
     * Outside a group, live entries come first, then history. In a group, a "this collect" section
     * precedes an "other" section. With no group entries and two normal ones, both cells appear
     * with no headers.
     */
    override fun createCells(): ArrayList<BaseCell<out Any>> {
        val cells = ArrayList<BaseCell<out Any>>()
        if (!isFromGroup) {
            createCells(normalList, cells)
            /**历史记录*/
            createCells(normalHistoryList, cells)
        } else {
            if (!groupList.isNullOrEmpty() || !groupHistoryList.isNullOrEmpty()) {
                //群聊且有本表记录
                cells.add(CollectGroupCell(GroupData(WwUtil.getString(R.string.wedoc_collect_this_collect))))
                createCells(groupList, cells)
                /**历史记录*/
                createCells(groupHistoryList, cells)
            }
            if (!normalList.isNullOrEmpty() || !normalHistoryList.isNullOrEmpty()) {
                //群聊且有其他表记录
                if (!groupList.isNullOrEmpty() || !groupHistoryList.isNullOrEmpty()) {
                    // The "other" header appears whenever the "this collect" section was added,
                    // whether from the live group list or from history.
                    cells.add(CollectGroupCell(GroupData(WwUtil.getString(R.string.wedoc_collect_other_collect))))
                }
                createCells(normalList, cells)
                /**历史记录*/
                createCells(normalHistoryList, cells)
            }
        }
        return cells
    }

    override fun getEmptyTip(): String {
        return WwUtil.getString(R.string.wedoc_collect_no_statistics_tip)
    }

    override fun getTabs(): Array<TcntDocTopTabView> {
        return arrayOf(
            TcntDocTopTabView(context).apply {
                title = WwUtil.getString(R.string.wedoc_my_collect)
                tabIndex = 0
            },
            TcntDocTopTabView(context).apply {
                title = WwUtil.getString(R.string.wedoc_collect_share_to_me)
                tabIndex = 1
            }
        )
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        // Calling the factory directly skips the fragment's ViewModelStore, so each initData
        // builds a new instance that is not kept across recreation.
        historyViewModel = defaultViewModelProviderFactory.create(HistoryCollectViewModel::class.java)
        // The observer is attached before super.initData runs.
        historyViewModel?.data?.observe(this, Observer { this.onHistoryObserver(it) })
        super.initData(context, attrs)
    }

    override fun onCellClick(data: CollectData) {
        // Old entries are not opened; they go to a copy dialog with an import URL holding a %s
        // placeholder.
        if (data.isOldData) {
            showCopyConfirmDialog(data, if (isNewFormsURLEnabled()) OLD_IMPORT_URL_NEW else OLD_IMPORT_URL, R.string.wedoc_collect_old_import_tip, R.string.copy)
        } else {
            super.onCellClick(data)
            // The event name depends on the tab (curReqCmd) and on whether the list was opened
            // from a group.
            SS.report(79505456,
                if (curReqCmd == 0) {
                    if (isFromGroup) "form_group_stats_mine_click" else "form_app_stats_mine_click"
                } else {
                    if (isFromGroup) "form_group_stats_shared_click" else "form_app_stats_shared_click"
                },
                1
            )
        }
    }

    override fun onCopyClick(data: CollectData) {
        super.onCopyClick(data)
        // With new forms URLs disabled, COLLECT_IMPORT_URL is always used. Otherwise a jumpUrl
        // starting with FORMS_URL_OLD picks a template by entry type. One starting with
        // FORMS_URL_NEW has its copy URL built from jumpUrl itself. Any other jumpUrl gets the
        // generic template.
        val copyURL = if (isNewFormsURLEnabled()) {
            when {
                data.jumpUrl.startsWith(FORMS_URL_OLD) -> {
                    when (data.type) {
                        CollectData.Type.VOTE -> TEMPLATE_VOTE_URL_FORMAT_COPY_NEW
                        CollectData.Type.WORD_CHAIN -> TEMPLATE_WORD_CHAIN_URL_FORMAT_COPY_NEW
                        else -> TEMPLATE_URL_FORMAT_COPY_NEW
                    }
                }
                data.jumpUrl.startsWith(FORMS_URL_NEW) -> {
                    getTemplateCopyURL(data.jumpUrl)
                }
                else -> {
                    TEMPLATE_URL_FORMAT_COPY_NEW
                }
            }
        } else {
            COLLECT_IMPORT_URL
        }
        showCopyConfirmDialog(data, copyURL, R.string.wedoc_collect_group_copy_tip)
    }

    override fun onResume() {
        super.onResume()
        //PV打点
        SS.report(79505456,
            if (curReqCmd == 0) {
                if (isFromGroup) "form_group_stats_mine" else "form_app_stats_mine"
            } else {
                if (isFromGroup) "form_group_stats_shared" else "form_app_stats_shared"
            },
            1
        )
    }

    override fun onSendClick(data: CollectData) {
        super.onSendClick(data)

        // Only the tab decides this event name.
        SS.report(79505456,
            if (curReqCmd == 0) "form_group_stats_mine_sent" else "form_group_stats_shared_sent",
            1
        )
    }

    override fun onTabClick(tabIndex: Int) {
        super.onTabClick(tabIndex)
        // Indices other than 0 and 1 leave curReqCmd unchanged, but data is still requested.
        when (tabIndex) {
            0 -> {
                SS.report(79505456,
                    if (isFromGroup) "form_group_stats_mine" else "form_app_stats_mine",
                    1
                )
                curReqCmd = 0
            }
            1 -> {
                SS.report(79505456,
                    if (isFromGroup) "form_group_stats_shared" else "form_app_stats_shared",
                    1
                )
                curReqCmd = 1
            }
        }
        // Runs after curReqCmd is updated, so the override below sees the new tab.
        requestData()
    }

    override fun requestData(isFirst: Boolean) {
        super.requestData(isFirst)
        // On tab 0, history is requested only when no earlier history request is still open.
        if (curReqCmd == 0) {
            // historyViewModel is null until initData, and compareAndSet lets only one caller
            // start a request.
            if (historyViewModel != null && isHistoryRequesting.compareAndSet(false, true)) {
                historyViewModel?.requestData(CollectReq(3, true))
            }
        } else {
            // Clearing history here keeps tab 1 limited to the live lists when createCells
            // rebuilds.
            groupHistoryList = null
            normalHistoryList = null
        }
    }

    override fun getTabName(): String = "statistic"

    override fun onTPFEvent(eventTopic: TPFEvent) {
        super.onTPFEvent(eventTopic)
    }

    override fun useNewMode(): Boolean = super.useNewMode()

    companion object {
        private const val TAG = "StatisticsTabFragment"

        // Lazy, so the template format is read on first use, not when the class loads.
        private val COLLECT_IMPORT_URL by lazy {
            "${TEMPLATE_URL_FORMAT}&from=weworkGroup"
        }

        // Built from the doc base URL on first use; the %s is left for the entry's template id.
        private val OLD_IMPORT_URL by lazy {
            "${ServerAddressProvider.getDocBaseUrl()}/formcol/home#/create?type=oldBlank&templateId=%s&from=weworkGroup"
        }

        // The new-forms form of the old-entry import URL, used when isNewFormsURLEnabled is true.
        private val OLD_IMPORT_URL_NEW by lazy {
            "${ServerAddressProvider.getDocBaseUrl()}/forms/0?ww_table_id=%s&page=9"
        }
    }
}
