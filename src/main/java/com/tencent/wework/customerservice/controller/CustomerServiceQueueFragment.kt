/*
 * Shows the paged wait queue of users for one customer-service id (fwId) and lets staff request
 * access for one user from a row's button, or for up to ten at once in select mode through the
 * bottom button. Pages are loaded by the base list fragment through QueueViewModel and
 * WaitQueueUsersLoader: refreshParam starts from empty bytes, and loadMoreParam resumes from the
 * lastId that createCells records from each response. SelectionState is shared LiveData. The
 * fragment observes it to toggle the bottom layout and the join-button count, and every QueueCell
 * observes it to toggle its checkbox and row button. accessMany sends the batch request; a single
 * success removes that row locally, while a multi success leaves select mode and reloads the list.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.wework.foundation.logic.MiniCustomerServiceService
import com.tencent.wework.foundation.model.pb.MiniCustomerService.BatchAccessWxKfSingleReq
import com.tencent.wework.foundation.model.pb.MiniCustomerService.BatchAccessWxKfSingleRsp
import com.tencent.wework.foundation.model.pb.MiniCustomerService.GetWxKfWaitQueueItemsReq
import com.tencent.wework.foundation.model.pb.MiniCustomerService.GetWxKfWaitQueueItemsRsp
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.DataRepository
import unnamed.EasyRepository
import unnamed.Drawables
import unnamed.Ids
import unnamed.Layouts
import unnamed.ListAdapter2
import unnamed.Logger
import unnamed.NormalData
import unnamed.Strings
import unnamed.TimeFormatUtil
import unnamed.ToastUtil
import unnamed.ViewCacheHolder
import unnamed.ViewUtil
import unnamed.WaitQueueUsersLoader
import unnamed.toUtf8StringAlt

class CustomerServiceQueueFragment : EasyListFragment<GetWxKfWaitQueueItemsReq, WaitQueueUsersLoader.WaitQueueResult>(),
    TopBarView.OnButtonClickListener {

    /**
     * Supplies WaitQueueUsersLoader as the repository; initViewModel obtains it through
     * ViewModelProviders.of(this), so it is scoped to this fragment.
     */
    class QueueViewModel : EasyViewModel<GetWxKfWaitQueueItemsReq, WaitQueueUsersLoader.WaitQueueResult>() {
        override fun initEaysRepository(): EasyRepository<GetWxKfWaitQueueItemsReq, WaitQueueUsersLoader.WaitQueueResult> {
            return WaitQueueUsersLoader()
        }
    }

    /**
     * Read from the "fw_id" argument in initData, defaulting to 0, and sent in every list and
     * access request.
     */
    private var fwId = 0L
    /**
     * Mirrors the server's totalNum for the top bar title, and is lowered by one locally after
     * each successful single access.
     */
    private var totalCount = 0
    /**
     * Paging cursor taken from the latest page's lastid; while it is null, loadMoreParam sends
     * empty bytes.
     */
    private var lastId: ByteArray? = null

    init {
        // Turns on paging, so loadMoreParam and checkNoMore are used.
        enableLoadMore = true
    }


    /**
     * The set is changed in place and then passed back through setValue. LiveData dispatches on
     * every setValue even with the same instance, so observers still see each add, remove or
     * clear.
     */
    class SelectionState {
        val selectMode = MutableLiveData<Boolean>(false)
        val selectedItems = MutableLiveData<MutableSet<WaitQueueUsersLoader.WaitQueueUser>>(HashSet())

        fun setSelectMode(enabled: Boolean) {
            selectMode.setValue(enabled)
        }

        fun tryAddItem(user: WaitQueueUsersLoader.WaitQueueUser): Boolean {
            // Caps the selection at 10: with 9 selected an add succeeds and makes 10, with 10 it
            // returns false and leaves the set unchanged. Re-adding a user already in the set
            // returns true without growing it.
            if ((selectedItems.value?.size ?: 0) < 10) {
                selectedItems.value?.add(user)
                selectedItems.setValue(selectedItems.value)
                return true
            }
            return false
        }
        fun clearSelection() {
            selectedItems.value?.clear()
            selectedItems.setValue(selectedItems.value)
        }
        fun removeItem(user: WaitQueueUsersLoader.WaitQueueUser) {
            selectedItems.value?.remove(user)
            selectedItems.setValue(selectedItems.value)
        }
    }

    private val selectionState = SelectionState()

    private fun setSelectMode(enabled: Boolean) {
        // Acts only on a real change of mode, clearing the selection first so both entering and
        // leaving start with nothing picked; asking for the current mode keeps the selection.
        if (selectionState.selectMode.value != enabled) {
            selectionState.clearSelection()
            selectionState.setSelectMode(enabled)
        }
    }

    private fun setTotalCount(count: Int) {
        totalCount = count
        // Button slot 2 carries the title text formatted with the count, e.g. 5 for five waiting
        // users.
        topBarView.setButton(2, 0, WwUtil.formatString(Strings.MiniCustomerService_WaitQueueTitle, count))
    }

    override fun showEmpty(data: WaitQueueUsersLoader.WaitQueueResult) {
        // An empty list has nothing to select, so the fragment leaves select mode and re-evaluates
        // the select button, which is then hidden.
        super.showEmpty(data)
        setSelectMode(false)
        updateTopBarButtons()
    }

    private fun toggleSelectMode() {
        val enabled = (selectionState.selectMode.value ?: false)
        val newEnabled = !enabled
        setSelectMode(newEnabled)
    }

    inner class QueueCell(info: WaitQueueUsersLoader.WaitQueueUser) : BaseCell<WaitQueueUsersLoader.WaitQueueUser>(info) {
        /**
         * Each cell observes the shared state with the fragment as lifecycle owner. A cell
         * therefore follows mode and selection changes until it is released or the fragment is
         * destroyed, not only while it is bound. viewHolder may still be null here, hence the
         * null-safe lookups below.
         */
        private val modeObserver = Observer<Boolean> { updateSelectMode() }
        private val itemsObserver = Observer<MutableSet<WaitQueueUsersLoader.WaitQueueUser>> { updateCheckState() }

        init {
            // Observe shared selection state
            selectionState.selectMode.observe(this@CustomerServiceQueueFragment, modeObserver)
            selectionState.selectedItems.observe(this@CustomerServiceQueueFragment, itemsObserver)
        }

        fun release() {
            selectionState.selectMode.removeObserver(modeObserver)
            selectionState.selectedItems.removeObserver(itemsObserver)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(Layouts.layer_item_customer_servicequeue, parent)
        }
        /**
         * A row is checked exactly when its data is in the shared set, so this relies on
         * WaitQueueUser equality and hashing.
         */
        private fun updateCheckState() {
            val cbNormal = viewHolder?.getView(Ids.netease_mobimail_mailitem_checkbox) as CheckBox?
            if (cbNormal != null) {
                val isSelected = selectionState.selectedItems.value?.contains(data) == true
                cbNormal.isChecked = isSelected
            }
        }
        private fun updateSelectMode() {
            val cbNormal = viewHolder?.getView(Ids.netease_mobimail_mailitem_checkbox) as CheckBox?
            val btnDoJoin = viewHolder?.getView(Ids.declaration_item_edit_hint) as TextView?
            cbNormal?.setOnClickListener(null)
            if (selectionState.selectMode.value == true) {
                ViewUtil.setVisibleOrGone(cbNormal, true)
                ViewUtil.setVisibleOrGone(btnDoJoin, false)
                cbNormal?.setOnClickListener {
                    // CompoundButton toggles before running the click listener, so isChecked here
                    // is the new state. A rejected add shows the limit dialog and un-ticks the box
                    // so it matches the unchanged set.
                    if (cbNormal.isChecked) {
                        if (!selectionState.tryAddItem(data)) {
                            BaseDialogUtil.showSimpleMessageDialog(
                                this@CustomerServiceQueueFragment.activity,
                                "",
                                WwUtil.formatString(Strings.MiniCustomerService_SelectOverLimitTip, 10),
                                WwUtil.getString(Strings.series_i_know),
                                ""
                            )
                            cbNormal.isChecked = false
                        }
                    } else {
                        selectionState.removeItem(data)
                    }
                }
            } else {
                ViewUtil.setVisibleOrGone(cbNormal, false)
                ViewUtil.setVisibleOrGone(btnDoJoin, true)
            }
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val img = viewHolder.getView(Ids.cust_info_detail_copy_wx) as PhotoImageView
            val tvName = viewHolder.getView(Ids.corp_addr_item_dep_text) as TextView
            val tvTime = viewHolder.getView(Ids.netease_mobimail_mailitem_subject) as TextView
            val btnDoJoin = viewHolder.getView(Ids.declaration_item_edit_hint) as TextView

            img.setContact(data.user.getHeadUrl(), Drawables.avatar_default)
            tvName.setText(data.user.getName())
            // createTime is in seconds and is multiplied by 1000 for millisecond formatting, e.g.
            // 1700000000 becomes 1700000000000.
            tvTime.setText(TimeFormatUtil.formatTime(data.createTime.toLong() * 1000, false, false, true, false, 0))
            // Requests access for this row's user alone; accessMany is called with isSingle true.
            btnDoJoin.setOnClickListener {
                accessOne(data.xId)
            }

            // The observers only fire on changes, so a freshly bound view is brought to the
            // current mode and check state here.
            updateSelectMode()
            updateCheckState()
        }

    }

    override fun initData() {
        // Stored before super.initData() so it is already set when the base initialization runs.
        fwId = arguments?.getLong("fw_id", 0) ?: 0
        super.initData()
    }

    override fun initTopBar(topBarView: TopBarView) {
        topBarView.setButton(1, Drawables.icon_back, 0)
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initView(view: View) {
        super.initView(view)
        // Sends every selected user's xId as one batch. An empty selection yields an empty array,
        // which accessMany drops without a request.
        requireView().findViewById<ConfigurableTextView>(Ids.bottom_join_up).setOnClickListener {
            selectionState.selectedItems.value?.let { items ->
                accessMany(items.map { it.xId }.toLongArray(), false)
            }
        }
    }

    override fun initViewModel(): EasyViewModel<GetWxKfWaitQueueItemsReq, WaitQueueUsersLoader.WaitQueueResult> {
        return ViewModelProviders.of(this).get(QueueViewModel::class.java)
    }

    private fun updateTopBarButtons() {
        // Resource 0 is passed when the list holds no real users: it is empty, shows an error, or
        // contains only a loading or load-more cell. Otherwise the text is cancel in select mode
        // and the select-mode label outside it.
        topBarView.setButton(
            8,
            0,
            if (adapter.isEmpty() || adapter.hasErrorCell() || (adapter.itemCount == 1 && (adapter.hasLoadingCell() || adapter.hasLoadMoreCell()))) 0 else (if(selectionState.selectMode.value == true) Strings.series_button_lower_cancel else Strings.MiniCustomerService_SelectMode)
        )
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> onBackClick()
            // Button 8 flips select mode; the mode observers then refresh the bottom layout and
            // every row.
            8 -> toggleSelectMode()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brings the bottom layout and top bar in line with the current mode before the observers
        // are attached.
        updateSelectLayout()
        // Observe selectMode to show/hide bottom bar and refresh top bar button text
        selectionState.selectMode.observe(this, Observer {
            updateSelectLayout()
        })
        // Observe shared selection state to update Join button text
        selectionState.selectedItems.observe(this, Observer {
            updateJoinButtonText()
        })
    }

    private fun updateSelectLayout() {
        updateTopBarButtons()
        val selectLayout = view?.findViewById<RelativeLayout>(Ids.jsapi_request_item_ic_load)
        // The bottom selection layout is shown only in select mode.
        ViewUtil.setVisibleOrGone(selectLayout, selectionState.selectMode.value ?: false)
    }


    private fun updateJoinButtonText() {
        updateTopBarButtons()
        val join = requireView().findViewById<ConfigurableTextView>(Ids.bottom_join_up)
        // Formats the bottom button with the selection size, e.g. "3" when three users are ticked.
        join.text = WwUtil.formatString(Strings.MiniCustomerService_JoinSelected, selectionState.selectedItems.value?.size ?: 0)
    }



    private fun accessOne(xid: Long) {
        accessMany(longArrayOf(xid), true)
    }

    private fun accessMany(xid: LongArray, isSingle: Boolean) {
        // Makes no request for an empty id list, or for a single access carrying more than one id.
        if (xid.isEmpty() || isSingle && xid.size != 1) {
            return
        }

        (activity as? SuperActivity)?.showProgress("", true)
        MiniCustomerServiceService.getService().batchAccessWxKfSingle(BatchAccessWxKfSingleReq().apply {
            this.fwid = fwId
            this.xid = xid
        }, object : ICommonPbParsedDataCallback<BatchAccessWxKfSingleRsp> {

            override fun onResult(code: Int, errMsg: String?, data: BatchAccessWxKfSingleRsp?) {
                (activity as? SuperActivity)?.dismissProgress()
                if (code == 0) {
                    // 协议返回成功
                    if (isSingle) {
                        // 如果是单个操作，优先更新当前界面, 移除当前user
                        var removeIndex: Int = -1
                        // Finds the first QueueCell whose xId matches the one requested; other
                        // cell kinds are skipped.
                        for ((index, qc) in adapter.cells.withIndex()) {
                            if (qc is QueueCell && xid[0] == qc.data.xId) {
                                removeIndex = index
                                break
                            }
                        }

                        if (removeIndex >= 0) {
                            (adapter.cells[removeIndex] as? QueueCell)?.release()
                            adapter.beginChange()
                            adapter.remove(removeIndex)
                            adapter.endChange(true)

                            // If only a loading or load-more cell remains, there is nothing left
                            // to select, so the fragment leaves select mode and updates the
                            // button.
                            if (adapter.itemCount == 1 && (adapter.hasLoadingCell() || adapter.hasLoadMoreCell())) {
                                setSelectMode(false)
                                updateTopBarButtons()
                            }
                            // Lets the base class decide whether the shorter list should fetch the
                            // next page.
                            checkLoadMore()

                            // Keeps the count from going below zero when totalCount is already 0.
                            if (totalCount > 0) {
                                setTotalCount(totalCount - 1)
                            }
                        }
                    } else {
                        // 如果是多个操作, 刷新用户列表
                        setSelectMode(false)
                        // Selection is reset before a full reload, which rebuilds the list through
                        // refreshParam.
                        onDataRefresh()
                    }

                    val sucCnt = data?.sucCnt ?: 0
                    // A single access reports success only when sucCnt equals 1. A batch reports
                    // the count, e.g. sending 3 ids with sucCnt 2 shows 2. A missing response
                    // counts as 0.
                    val msg: String = if (isSingle) {
                        if (sucCnt == xid.size) WwUtil.getString(Strings.MiniCustomerService_RecentlyAccessSingleOK) else WwUtil.getString(Strings.MiniCustomerService_RecentlyAccessSingleFail)
                    } else {
                        WwUtil.formatString(Strings.MiniCustomerService_RecentlyAccessMultiOK, sucCnt)
                    }
                    ToastUtil.show(msg)

                    // Runs after a partial success as well as after a failed request.
                    if (sucCnt != xid.size) {
                        onAccessFinished(isSingle)
                    }
                } else {
                    // 协议处理失败
                    if (errMsg.isNullOrEmpty()) {
                        // Uses the generic failure text when the server sends no message.
                        ToastUtil.show(WwUtil.getString(Strings.MiniCustomerService_RecentlyAccessFail))
                    } else {
                        ToastUtil.show(errMsg)
                    }
                    onAccessFinished(isSingle)
                }
            }

        })
    }

    private fun onAccessFinished(isSingle: Boolean) {

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout must contain the bottom join button, the selection layout and the tip view
        // that are looked up by id elsewhere.
        val view = inflater.inflate(Layouts.fragment_swiperefresh_horizontal_bar_wewithbg, container, false)
        return view
    }

    companion object {
        fun start(context: Context, fwId: Long) {
            // Opens this fragment inside BaseContentActivity, passing the id as the "fw_id" extra
            // that initData reads.
            BaseContentActivity.startFragment(context, CustomerServiceQueueFragment::class.java.getName(), {
                putExtra("fw_id", fwId)
            })
        }
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): GetWxKfWaitQueueItemsReq? {
        val req = GetWxKfWaitQueueItemsReq()
        req.fwid = fwId
        // Continues from the cursor of the last page received.
        req.startid = lastId ?: WireFormatNano.EMPTY_BYTES
        return req
    }

    override fun refreshParam(): GetWxKfWaitQueueItemsReq {
        val req = GetWxKfWaitQueueItemsReq()
        req.fwid = fwId
        // A refresh always starts from the beginning of the queue, whatever lastId holds.
        req.startid = WireFormatNano.EMPTY_BYTES
        return req
    }

    override fun checkNoMore(data: WaitQueueUsersLoader.WaitQueueResult, fromLocal: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        // Paging stops when the server marks the page as the end.
        return data.info.isEnd
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        // Once the cells are settled, the select button is re-evaluated for the new list contents.
        updateTopBarButtons()
    }

    override fun onLoadError(errorCode: Int, errorMsg: Any?, fromLoadMore: Boolean) {
        super.onLoadError(errorCode, errorMsg, fromLoadMore)
        // After a load error the select button is hidden, so select mode is left as well.
        setSelectMode(false)
        updateTopBarButtons()
    }

    override fun createCells(data: WaitQueueUsersLoader.WaitQueueResult, isRefreshOperation: Boolean): List<BaseCell<out Any>> {
        // Updated for both refresh and appended pages, so the next load-more continues after this
        // response.
        lastId = data.info.lastid
        // isRefreshOperation carries the base class's isLoadMore flag, so this branch runs on a
        // refresh: the cells it replaces stop observing, then select mode ends and the selection
        // is cleared. Appending a page leaves both as they are.
        if (!isRefreshOperation) {
            adapter.cells.forEach { if (it is QueueCell) it.release() }
            setSelectMode(false)
        }
        // Each response replaces the total with the server's number.
        setTotalCount(data.info.totalNum)

        // 根据接口返回值更新提示
        val fullData = viewModel.data.value as? NormalData<*>
        ((fullData?.data as? WaitQueueUsersLoader.WaitQueueResult)?.info?.let { updateTipByServer(it) })

        val cells = ArrayList<BaseCell<out Any>>()
        // One QueueCell per user, in server order; each registers its observers as it is
        // constructed.
        for (user in data.items) {
            cells.add(QueueCell(user))
        }
        return cells
    }

    private fun updateTipByServer(info: GetWxKfWaitQueueItemsRsp) {
        Logger.info("CustomerServiceQueueFra", "updateTipByServer: is_off_duty_time isOffDutyTime", info.isOffDutyTime)
        // Outside off-duty time the tip view is hidden and nothing else changes.
        if (!info.isOffDutyTime) {
            val front = view?.findViewById<ConfigurableTextView>(Ids.retouch_freehand_image)
            front?.visibility = View.GONE
            return
        }
        view?.findViewById<ConfigurableTextView>(Ids.retouch_freehand_image)?.let {
            // Uses the server's off-duty text when present, otherwise the default off-duty string.
            val tip = info.offDutyTips?.toUtf8StringAlt() ?: WwUtil.getString(Strings.MiniCustomerService_OffDuty)
            it.text = tip
        }
        view?.findViewById<ConfigurableTextView>(Ids.retouch_freehand_image)?.visibility = View.VISIBLE
    }

    override fun getOffset(
        data: WaitQueueUsersLoader.WaitQueueResult,
        isRefreshOperation: Boolean
    ): Any? {
        // Returns the adapter's full item count, which includes any loading or load-more cell
        // present at the time.
        return adapter.itemCount
    }
}
