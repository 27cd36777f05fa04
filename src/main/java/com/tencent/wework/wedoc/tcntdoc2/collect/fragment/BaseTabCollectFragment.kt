/*
 * Shows a list of collect forms in a fragment. It fetches one list through CollectViewModel and,
 * when the conversation has a nonzero remote id, a second list through GroupCollectViewModel.
 * initData creates the view models, observes their LiveData and sends the first request, and
 * ktInitView binds the RecyclerView and the tab bar. Each response is checked against curReqCmd,
 * stored in normalList or groupList, and turned into cells by createCells before the adapter is
 * refreshed. AtomicBoolean flags stop a view model from getting a new request while its last one
 * is pending, and hasUserAction decides whether a refresh scrolls back to the top.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.weworklocal.foundation.common.ServiceException
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.office.api.SourceType
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.tcntdoc2.collect.isNewFormsURLEnabled
import com.tencent.wework.wedoc.tcntdoc2.collect.cell.BaseCollectCell
import com.tencent.wework.wedoc.tcntdoc2.collect.cell.CollectGroupCell
import com.tencent.wework.wedoc.tcntdoc2.collect.listener.CollectCellListener
import com.tencent.wework.wedoc.tcntdoc2.collect.model.CollectData
import com.tencent.wework.wedoc.tcntdoc2.collect.model.ConversationInfo
import com.tencent.wework.wedoc.tcntdoc2.collect.model.GroupData
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectReq
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectRsp
import com.tencent.wework.wedoc.tcntdoc2.collect.viewmodel.CollectViewModel
import com.tencent.wework.wedoc.tcntdoc2.collect.viewmodel.GroupCollectViewModel
import com.tencent.wework.wedoc.tcntdoc2.view.TcntDocTopTabView

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.CommonUtil2
import unnamed.DataWrapper2
import unnamed.DebugLogger
import unnamed.DocTypeManager
import unnamed.ErrorData
import unnamed.ListAdapter2
import unnamed.NormalData
import unnamed.ToastUtil2
import unnamed.setVisibleOrGone

/**
 * Subclasses supply getTabName and may override getEmptyTip, getTabs, createCells, reqParam and
 * onTabClick; they can set curReqCmd in their init block.
 */
abstract class BaseTabCollectFragment(
    val convInfo: ConversationInfo? = null,
    val sourceType: SourceType = SourceType.Default
) : SuperFragment(), SwitchTab.TabChangeListener, CollectCellListener {

    companion object {
        private const val TAG = "BaseTabCollectFragment"
    }

    /**
     * groupList comes from the group view model and normalList from the main one; both stay null
     * until their first matching response arrives.
     */
    var groupList: List<CollectData>? = null
    var normalList: List<CollectData>? = null
    val adapter = ListAdapter2()
    private var viewModel: CollectViewModel? = null
    private var groupViewModel: GroupCollectViewModel? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Set to true when the user opens a form by a cell click or a confirmed copy; while it is
     * true, onRequestSuccess keeps the scroll position.
     */
    private var hasUserAction = false

    /**
     * Set by compareAndSet in requestData and cleared by the observers, including on a stale
     * reqCmd, so requestData skips a view model whose flag is still set.
     */
    private val isRequesting = AtomicBoolean(false)
    private val isGroupRequesting = AtomicBoolean(false)
    /**
     * Sent in every CollectReq and compared with each response's reqCmd; a response with a
     * different value is dropped without touching the lists.
     */
    var curReqCmd = 2

    abstract fun getTabName(): String

    /**
     * True only when convInfo exists and its remoteId is nonzero; it is computed once, at
     * construction.
     */
    val isFromGroup: Boolean = (convInfo?.remoteId ?: 0L) != 0L

    open fun getEmptyTip(): String {
        return ""
    }

    fun showCopyConfirmDialog(data: CollectData,
                              formatUrl: String,
                              @StringRes tip: Int,
                              @StringRes positive: Int = R.string.common_ok) {
        // On the positive button, formId is put into formatUrl by String.format (for example
        // "...?id=%s" with formId "abc" gives "...?id=abc"), room info and the tab name are added,
        // and the form opens with request code 50001.
        BaseDialogUtil.showConfirmDialog(
            context,
            null,
            WwUtil.getString(tip),
            WwUtil.getString(positive),
            WwUtil.getString(R.string.common_cancel)
        ) { dialogInterface: DialogInterface, i: Int ->
            when (i) {
                DialogInterface.BUTTON_NEGATIVE -> dialogInterface.dismiss()
                DialogInterface.BUTTON_POSITIVE -> {
                    hasUserAction = true
                    val formattedUrl = String.format(formatUrl, data.formId)
                    val jumpUrl = ConversationInfo.getUrlWithRoomInfo(
                        convInfo,
                        formattedUrl,
                        getTabName()
                    )
                    // The office editor is used only when the new-forms switch is on and the URL
                    // is recognised as an office collect URL; otherwise a web activity opens the
                    // same URL.
                    if (isNewFormsURLEnabled() && DocTypeManager.getInstance().isTencentOfficeCollectUrl(jumpUrl)) {
                        DocTypeManager.getInstance()
                            .openOfficeEditor(activity, jumpUrl, 2, null, false, 50001)
                    } else {
                        CommonUtil2.startWebActivity(activity, "", jumpUrl, 50001)
                    }
                    SS.report(
                        79505456,
                        if (isFromGroup) "form_group_stats_copy" else "form_app_stats_copy",
                        1
                    )
                }
            }
        }
    }

    override fun onCopyClick(data: CollectData) {
    }

    private fun onGroupObserver(easyData: DataWrapper2<CollectRsp>) {
        // The body runs only when the fragment has an activity; with no activity,
        // isGroupRequesting is not cleared here.
        activity?.runOnUiThread {
            when (easyData) {
                is NormalData -> {
                    if (easyData.data.reqCmd != curReqCmd) {
                        DebugLogger.log(TAG, "group reqCmd is mismatching, just return")
                        // The flag must be cleared before the early return, because that return
                        // skips the reset at the end of the block.
                        isGroupRequesting.set(false)
                        return@runOnUiThread
                    }
                    groupList = easyData.data.list
                    // onRequestSuccess rebuilds from both lists, so a group response also
                    // re-renders the latest normalList.
                    onRequestSuccess()
                }
                is ErrorData -> {
                    // An error leaves groupList as it was.
                    onRequestError(easyData.errorMsg)
                }
            }
            isGroupRequesting.set(false)
        }
    }

    private fun onObserver(easyData: DataWrapper2<CollectRsp>) {
        activity?.runOnUiThread {
            when (easyData) {
                is NormalData -> {
                    if (easyData.data.reqCmd != curReqCmd) {
                        DebugLogger.log(TAG, "reqCmd is mismatching, just return")
                        isRequesting.set(false)
                        return@runOnUiThread
                    }
                    normalList = easyData.data.list
                    onRequestSuccess()
                }
                is ErrorData -> {
                    onRequestError(easyData.errorMsg)
                }
            }
            isRequesting.set(false)
        }
    }

    /**
     * Outside a group, only normalList is shown, with no headers. In a group, the group items come
     * under a "this collect" header, and the "other collect" header is added only when both lists
     * have items. For example, 2 group and 3 normal items give 7 cells; 0 group and 3 normal give
     * 3 cells with no header.
     */
    open fun createCells(): ArrayList<BaseCell<out Any>> {
        val cellList = arrayListOf<BaseCell<out Any>>()
        if (!isFromGroup) {
            createCells(normalList, cellList)
            return cellList
        }
        if (!groupList.isNullOrEmpty()) {
            cellList.add(CollectGroupCell(GroupData(
                WwUtil.getString(R.string.wedoc_collect_this_collect)
            )))
            createCells(groupList, cellList)
        }
        if (!normalList.isNullOrEmpty()) {
            if (!groupList.isNullOrEmpty()) {
                cellList.add(
                    CollectGroupCell(
                        GroupData(
                            WwUtil.getString(R.string.wedoc_collect_other_collect)
                        )
                    )
                )
            }
            createCells(normalList, cellList)
        }
        return cellList
    }

    open fun getTabs(): Array<TcntDocTopTabView>? {
        return null
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        // Each call creates new view model instances straight from the factory and observes them
        // with this fragment as lifecycle owner.
        viewModel = this.defaultViewModelProviderFactory.create(CollectViewModel::class.java)

        viewModel?.data?.observe(this, Observer { easyData ->
            onObserver(easyData)
        })

        // Only a group context gets the second view model, so requestData sends one request in
        // that case and none for the group otherwise.
        if (isFromGroup) {
            groupViewModel =
                this.defaultViewModelProviderFactory.create(GroupCollectViewModel::class.java)

            groupViewModel?.data?.observe(this, Observer { easyData ->
                onGroupObserver(easyData)
            })
        }

        // Only this first request passes isFirst = true; later refreshes from onBackStackResume
        // and showFragment pass false.
        requestData(true)
    }

    override fun initLayout(inflater: LayoutInflater): View? {
        super.initLayout(inflater)
        mRootView = inflater.inflate(R.layout.fragment_wedoc_base_tab_collect, null)
        return mRootView
    }

    override fun ktInitView() {
        val switchTab = requireView().findViewById<SwitchTab>(R.id.topTabLayout)
        switchTab?.run {
            // With no tabs, the bar is hidden and no listener is added. getTabs is called twice,
            // so an override should return the same non-null array each time.
            if (getTabs() == null) {
                visibility = View.GONE
            } else {
                setTabView(getTabs()!!)
                addListener(this@BaseTabCollectFragment)
            }
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.run {
            adapter = this@BaseTabCollectFragment.adapter
            layoutManager = LinearLayoutManager(activity).also {
                // The manager is kept so that onRequestSuccess can scroll to the top.
                this@BaseTabCollectFragment.layoutManager = it
            }
            // With no item animator, updateCells swaps rows without change animations.
            itemAnimator = null
        }
    }

    override fun onBackStackResume() {
        super.onBackStackResume()
        requestData(false)
    }

    override fun onTabChanged(preIndex: Int, curIndex: Int) {
        onTabClick(curIndex)
    }

    override fun onTabRepeatedTaped(index: Int) {
        onTabClick(index)
    }

    override fun onTabDoubleTaped(index: Int) {
    }

    // 重置后，下次加载完成会滚动回顶部
    open fun onTabClick(index: Int) {
        hasUserAction = false
    }

    override fun showFragment() {
        requestData(false)
    }

    /**
     * Each view model is handled on its own; one with a pending request is skipped, while the
     * other may still be sent.
     */
    open fun requestData(isFirst: Boolean = false) {
        val viewModel = viewModel
        if (viewModel != null && isRequesting.compareAndSet(false, true)) {
            viewModel.requestData(reqParam(isFirst))
        }
        val groupViewModel = groupViewModel
        if (groupViewModel != null && isGroupRequesting.compareAndSet(false, true)) {
            groupViewModel.requestData(reqParam(isFirst))
        }
    }

    open fun reqParam(isFirst: Boolean): CollectReq {
        // A remoteId of 0 is sent when there is no conversation.
        return CollectReq(curReqCmd, isFirst, convInfo?.remoteId ?: 0L)
    }

    fun onRequestSuccess() {
        val cellList = createCells()
        // The empty view shows when the new result is empty, and the list is cleared.
        if (cellList.isEmpty()) {
            adapter.updateCells(cellList)
            changeEmptyViewVisible(true)
            return
        } else {
            changeEmptyViewVisible(false)
        }
        adapter.updateCells(cellList)
        // The list goes back to the top only if the user has not opened a form since the last tab
        // click.
        if (!hasUserAction) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        }
    }

    fun onRequestError(msg: Any?) {
        // The empty view appears only when nothing is shown yet; an existing list stays on screen
        // after a failed refresh.
        if (adapter.isEmpty()) {
            // 处理空态的逻辑，要看接入哪个tab，空文案一个个适配
            changeEmptyViewVisible(true)
        }
        (msg as? String)?.let { ToastUtil2.show(it) }
    }

    override fun onCellClick(data: CollectData) {
        hasUserAction = true
        // Unlike the copy path, the tab name is not added to the URL here; the routing and request
        // code are the same.
        val jumpUrl = ConversationInfo.getUrlWithRoomInfo(convInfo, data.jumpUrl)
        if (isNewFormsURLEnabled() && DocTypeManager.getInstance().isTencentOfficeCollectUrl(jumpUrl)) {
            DocTypeManager.getInstance()
                .openOfficeEditor(activity, jumpUrl, 2, null, false, 50001)
        } else {
            CommonUtil2.startWebActivity(activity, "", jumpUrl, 50001)
        }
    }

    override fun onSendClick(data: CollectData) {
        // Sending applies only in a group context, and only to forms that belong to the current
        // group.
        if (!isFromGroup) return
        if (data.isCurrentGroup) {
            convInfo?.run {
                TcntDocService2.getService().PushSmartCollectMsg(data.formId, remoteId.toString())
                    .subscribe({
                        activity?.run {
                            // On a successful push, the host activity returns RESULT_OK and
                            // closes.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }, {
                        val errorMsg =
                            if ((it as? ServiceException)?.message.isNullOrEmpty()) WwUtil.getString(R.string.send_failed)
                            else (it as? ServiceException)?.message
                        ToastUtil2.show(errorMsg)
                    })
            }
        }
    }

    fun createCells(src: List<CollectData>?, dest: ArrayList<BaseCell<out Any>>, showGroupName: Boolean = true) {
        // Outside a group this is "0"; inside it, it is the decimal form of remoteId, which is
        // compared with each item's roomId string.
        val curRemoteId = (convInfo?.remoteId ?: 0L).toString()
        src?.forEach {
            it.showChat = isFromGroup
            it.showGroupName = showGroupName
            // Changes each CollectData in place. With remoteId 123, a roomId of "123" or "" marks
            // the item as current, while "456" does not.
            it.isCurrentGroup = it.roomId == curRemoteId || it.roomId.isEmpty()
            dest.add(BaseCollectCell(it, this))
        }
    }

    /**
     * The tip text is refreshed only when the empty view is shown; hiding it leaves the old text.
     */
    private fun changeEmptyViewVisible(isVisible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.doc_collect_empty_container).setVisibleOrGone(isVisible)
        if (isVisible) {
            val tipTextView = requireView().findViewById<TextView>(R.id.doc_collect_empty_tip)
            tipTextView?.text = getEmptyTip()
        }
    }

}
