/*
 * Shows one dispatched task as a paged list: a card for the post, an optional action button,
 * members who have not confirmed, and confirmed members either behind an expand toggle or under a
 * section title. The base list fragment builds a request from refreshParam or loadMoreParam using
 * the sid in dispatchData, DetailViewModel fetches a MomentsEnterpriseDetail through its
 * repository, and createCells turns each result into cells. A call with isRefresh false rebuilds
 * the whole screen, while a call with it true yields only customer rows and at most one toggle.
 * The fields expanded, expandShown and titleShown, plus the customers cache, carry state between
 * these calls and the toggle's click handler. The top bar menu and several cells also call
 * WxTimelineService directly to stop the task, remind members, delete the post or recreate it.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.moments.views.MomentContentCardItemView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.IGetMyDispatchDataLCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import com.tencent.weworklocal.foundation.model.User
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ColorIds3
import unnamed.DateFormatUtil
import unnamed.DialogListItem
import unnamed.DispatchConfirmRepo
import unnamed.DataRepository
import unnamed.DrawableIds
import unnamed.ListAdapter2
import unnamed.Logger3
import unnamed.LayoutIds9
import unnamed.MomentsCustomerData
import unnamed.MomentsCustomerMemberData
import unnamed.MomentsEnterpriseDetail
import unnamed.MomentsEnterpriseDetailReq
import unnamed.MomentsExpandBtnData
import unnamed.MomentsManagerEngine
import unnamed.MomentsNoticeTitleData
import unnamed.MessageManager
import unnamed.StringIds6
import unnamed.StringUtil
import unnamed.StringUtil3
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import unnamed.ViewIds9
import unnamed.ViewUtil
import unnamed.ProtoDataItem

class MomentsEnterpriseDetailFragment : EasyListFragment<MomentsEnterpriseDetailReq, MomentsEnterpriseDetail>() {
    
    private val logTag = "MomentsEnterpriseDetailFragment"

    /**
     * Source of the task sid, state and post info for every request, cell and service call here;
     * it is public so it can be assigned from outside, and a successful resend replaces it; while
     * it is null every sid falls back to 0.
     */
    var dispatchData: WxtimelineModel.MyDispatchDataL? = null
    /**
     * Whether confirmed members are currently listed under the toggle; createCells reads it when
     * building toggle cells and the toggle click flips it.
     */
    var expanded: Boolean = false
    /**
     * Becomes true once a toggle cell has been built and is never reset in this class, so later
     * pages with isRefresh true add no second toggle.
     */
    private var expandShown: Boolean = false
    /**
     * Becomes true when confirmed members were listed under a section title because nobody was
     * unconfirmed; later pages then add their confirmed rows directly, whatever the value of
     * expanded.
     */
    private var titleShown: Boolean = false

    init {
        // Turns on paging, so the base class asks loadMoreParam and checkNoMore for further pages.
        setEnableLoadMore(true)
    }

    /**
     * Confirmed members collected from every result that had any, kept so that expanding can
     * rebuild their rows without a new request; it is cleared only when createCells runs with
     * isRefresh false.
     */
    private var customers: MutableList<MomentsCustomerMemberData> = mutableListOf()

    class DetailViewModel : EasyViewModel<MomentsEnterpriseDetailReq, MomentsEnterpriseDetail>() {
        // The repository is the DispatchConfirmRepo object, so every instance of this view model
        // fetches through the same repository.
        override fun initEaysRepository(): DataRepository<MomentsEnterpriseDetailReq, MomentsEnterpriseDetail> {
            return DispatchConfirmRepo
        }
    }

    override fun initTopBar(topBar: TopBarView) {
        super.initTopBar(topBar)
        with(topBar) {
            // Button 2 shows the title and button 1 shows the back icon; button 8 gets the more
            // icon only when isSpecialType is false, otherwise it is set with no icon.
            setButton(2, 0, StringIds6.moments_enterprise_task_title)
            setButton(1, DrawableIds.top_bar_back, 0)
            if (isSpecialType()) {
                setButton(8, 0, 0)
            } else {
                setButton(8, DrawableIds.top_bar_more, 0)
            }
            setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(topBarView: View?, buttonId: Int) {
                    // Button 1 closes the hosting activity and button 8 opens the menu with the
                    // stop item; clicks on other buttons do nothing.
                    when (buttonId) {
                        1 -> {
                            activity?.finish()
                        }
                        8 -> {
                            showMoreMenu()
                        }
                    }
                }
            })
        }

    }

    override fun initView(v: View) {
        super.initView(v)
    }



    override fun refreshParam(): MomentsEnterpriseDetailReq {
        // A null at any link in the chain gives sid 0, which still produces a request.
        val taskSid = dispatchData?.taskData?.info?.sid ?: 0L
        return MomentsEnterpriseDetailReq(taskSid, isSpecialType())
    }

    override fun loadMoreParam(direction: LoadMoreDirection): MomentsEnterpriseDetailReq? {
        // Builds the same request as refreshParam; the request holds only the sid and the
        // special-type flag.
        val taskSid = dispatchData?.taskData?.info?.sid ?: 0L
        return MomentsEnterpriseDetailReq(taskSid, isSpecialType())
    }

    override fun initViewModel(): EasyViewModel<MomentsEnterpriseDetailReq, MomentsEnterpriseDetail> {
        // Scoped to this fragment, so the same DetailViewModel survives configuration changes for
        // as long as the fragment does.
        return ViewModelProviders.of(this).get(DetailViewModel::class.java)
    }

    override fun checkNoMore(data: MomentsEnterpriseDetail, action: Boolean, direction: LoadMoreDirection): Boolean {
        // Paging stops as soon as a result reports no more data.
        return !data.isHasMore
    }

    override fun createCells(data: MomentsEnterpriseDetail, isRefresh: Boolean): List<BaseCell<out Any>> {
        // Logs the four totals and the sizes of both lists, with WwUtil.sizeOf used for the list
        // sizes.
        Logger3.log(
            logTag, "createCells",
            data.unConfirmCustomerTotal,
            data.unConfirmMemberTotal,
            data.confirmCustomerTotal,
            data.confirmMemberTotal,
            WwUtil.sizeOf(data.unConfirmList), WwUtil.sizeOf(data.confirmList))
        val cells: MutableList<BaseCell<out Any>> = arrayListOf()
        // With isRefresh true only member rows are produced and no header cells; for example, if
        // expandShown is already true and expanded is false, the confirmed members of this page go
        // into customers but get no rows until the toggle is opened.
        if (isRefresh) {
            data.unConfirmList.forEach {
                val unConfirmData = MomentsCustomerData(it, false)
                cells.add(CustomerCell(unConfirmData))
            }
            if (data.confirmList.isNotEmpty()) {
                // Once a toggle or a section title exists, confirmed rows are added only when the
                // list is expanded or a title is shown; otherwise a first toggle is added in place
                // of any rows.
                if (expandShown || titleShown) {
                    if (expanded || titleShown) {
                        data.confirmList.forEach {
                            val confirmData = MomentsCustomerData(it, true)
                            cells.add(CustomerCell(confirmData))
                        }
                    }
                } else {
                    val expandData = MomentsExpandBtnData(expanded, data.confirmCustomerTotal, data.confirmMemberTotal)
                    cells.add(ExpandToggleCell(expandData))
                    expandShown = true
                }
                // Cached even while collapsed, so a later expand shows these members too.
                customers.addAll(data.confirmList)
            }
        } else {
            // A full rebuild starts the cache from empty, so members from an earlier result are
            // not listed twice after expanding.
            customers.clear()
            // The action button cell is added first, above the post card, only when the task state
            // is 2.
            if (dispatchData?.state == 2) {
                val actionData = ""
                cells.add(ActionButtonCell(actionData))
            }
            // Falls back to a new SnsInfo when dispatchData has no post info, so the card cell is
            // always present in a full rebuild.
            val snsInfo = dispatchData?.taskData?.info ?: Wxtimeline.SnsInfo()
            cells.add(SnsInfoCell(snsInfo))
            if (data.unConfirmList.isNotEmpty()) {
                val titleData = MomentsNoticeTitleData(data.unConfirmCustomerTotal, data.unConfirmMemberTotal)
                cells.add(MomentsUnConfirmTitleCell(titleData))
                // Both lists are sorted in place by PinyinComparator before their rows are built,
                // so the rows follow the comparator order.
                Collections.sort(data.unConfirmList, PinyinComparator())
                data.unConfirmList.forEach {
                    val unConfirmData = MomentsCustomerData(it, false)
                    cells.add(CustomerCell(unConfirmData))
                }
                if (data.confirmList.isNotEmpty()) {
                    Collections.sort(data.confirmList, PinyinComparator())
                    val expandData =
                        MomentsExpandBtnData(expanded, data.confirmCustomerTotal, data.confirmMemberTotal)
                    cells.add(ExpandToggleCell(expandData))
                    expandShown = true
                    // With expanded false the toggle is shown alone and the confirmed rows exist
                    // only in customers; clicking the toggle adds them from there.
                    if (expanded) {
                        data.confirmList.forEach {
                            val confirmData = MomentsCustomerData(it, true)
                            cells.add(CustomerCell(confirmData))
                        }
                    }
                    customers.addAll(data.confirmList)
                }
            } else {
                // When everybody has confirmed there is no toggle: a section title and every
                // confirmed row are shown at once and titleShown is set.
                if (data.confirmList.isNotEmpty()) {
                    Collections.sort(data.confirmList, PinyinComparator())
                    cells.add(SectionTitleCell(data.confirmCustomerTotal))
                    titleShown = true
                    data.confirmList.forEach {
                        val confirmData = MomentsCustomerData(it, true)
                        cells.add(CustomerCell(confirmData))
                    }
                }
            }
        }
        return cells
    }

    fun isSpecialType(): Boolean {
        // True only when the task info exists and its type equals 3; a null dispatchData, task
        // data or info gives false.
        return dispatchData?.taskData?.info != null &&
                dispatchData?.taskData?.info?.type == 3
    }

    override fun getOffset(data: MomentsEnterpriseDetail, isRefresh: Boolean): Any? {
        // The offset for the next page is the number of cells the adapter holds now, header cells
        // included.
        return adapter.itemCount
    }

    fun showMoreMenu() {
        // The menu holds one item with id 1, shown in the stop text color.
        val stopBtn = DialogListItem(BaseStringUtil.getString(StringIds6.stop_task), 1)
        stopBtn.textColor = WwUtil.getColor(ColorIds3.stop_item_text)
        var itemIndex = 1
        val finishNotNeedActions = false

        val dataList = mutableListOf<DialogListItem>().apply {
            add(stopBtn)
        }
        // Item id 1 asks for confirmation before stopping; any other id closes every open dialog.
        val listener = CustomListDialog.ListItemClickListener { item: DialogListItem ->
            when (item.itemId) {
                1 -> showStopConfirmDialog()
                else -> BaseDialogUtil.dismissAllDialogs()
            }
        }
        BaseDialogUtil.showBottomListDialog(activity, dataList, itemIndex, finishNotNeedActions, listener)
    }

    /**
     * 终止任务确认对话框
     */
    private fun showStopConfirmDialog() {
        val listener = DialogInterface.OnClickListener { _, buttonType ->
            if (buttonType == DialogInterface.BUTTON_POSITIVE) {
                // The task is stopped only when the positive button is pressed; cancelling does
                // nothing.
                stopTask()
            }
        }
        BaseDialogUtil.showMessageDialog(
            activity,
            null,
            BaseStringUtil.getString(StringIds6.stop_task_confirm_message),
            WwUtil.getString(StringIds6.stop_task_confirm),
            WwUtil.getString(StringIds6.cancel),
            listener
        )
    }

    /**
     * 终止任务
     */
    private fun stopTask() {
        val taskSid = dispatchData?.taskData?.info?.sid ?: 0L
        // A missing sid is reported with a toast and no request is sent.
        if (taskSid == 0L) {
            ToastUtil2.show(WwUtil.getString(StringIds6.stop_task_invalid))
            return
        }
        WxTimelineService.getWxTimelineService().StopSnsCorpTask(
            Wxtimeline.StopSnsCorpTaskReq().apply {
                this.taskSid = taskSid
            },
            object : com.tencent.wework.foundation.logic.WxTimelineService.StopSnsCorpTaskCallback {
                override fun onResult(resultCode: Int, rsp: Wxtimeline.StopSnsCorpTaskRsp?) {
                    if (resultCode == 0) {
                        ToastUtil2.show(getStringRes(StringIds6.stop_task_success))
                        // On success the activity closes 500 ms after the toast is shown; any
                        // other result code only shows a failure toast.
                        ThreadUtil.postDelayed(Runnable { activity?.finish() }, 500)
                    } else {
                        ToastUtil2.show(getStringRes(StringIds6.operation_failed))
                    }
                }
            })
    }

    /**
     * 提醒员工发送朋友圈
     */
    private fun notifyUnsentMembers() {
        // Each of the two checks returns false to stop the reminder, and in that case nothing is
        // reported or sent.
        if (!MomentsManagerEngine.getInstance().checkNotDisabled(activity!!)) {
            return
        }
        if (!MomentsManagerEngine.getInstance().checkNotTrial(activity!!)) {
            return
        }

        // The count is reported before the request, so it is recorded whether or not the reminder
        // later succeeds.
        SS.reportCount(SS.EmCountReportItem.CORP_MOMENTS_LIST_ALERT2STAFF, 1)
        WxTimelineService.getWxTimelineService().SendNotifyToUnsentMember(
            dispatchData?.taskData?.info?.sid ?: 0L,
            object : ICommonStringCallback {
                override fun onResult(resultCode: Int, dDLResultCode: String?) {
                    // Code 0 shows a success toast and 3005 a fixed message dialog; 7703 shows a
                    // confirm dialog with the returned text or a default text when that is empty,
                    // and is dropped if the fragment has no activity by then; any other code shows
                    // the returned text or, when that is empty, a generic error.
                    when (resultCode) {
                        0 -> ToastUtil2.showSuccess(WwUtil.getString(StringIds6.remind_success))
                        3005 -> BaseDialogUtil.showSimpleMessageDialog(activity, null, BaseStringUtil.getString(StringIds6.remind_unavailable), WwUtil.getString(StringIds6.ok), null)
                        7703 -> {
                            val msg =
                                if (TextUtils.isEmpty(dDLResultCode)) WwUtil.getString(StringIds6.enterprise_detail_remind_fail) else dDLResultCode!!
                            val currentActivity = activity ?: return
                            BaseDialogUtil.showConfirmDialog(
                                currentActivity,
                                null,
                                msg,
                                WwUtil.getString(StringIds6.ok),
                                null,
                                null,
                                null
                            )
                        }
                        else -> {
                            if (TextUtils.isEmpty(dDLResultCode)) {
                                ToastUtil2.showFailure(WwUtil.getString(StringIds6.remind_error))
                            } else {
                                ToastUtil2.showMessage(dDLResultCode!!)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Works on the adapter directly instead of reloading: expanding appends a confirmed row for
     * each cached member, and collapsing removes every confirmed row.
     */
    private fun refreshCustomerCells(expand: Boolean) {
        if (expand) {
            val customerCells = arrayListOf<BaseCell<*>>()
            customers.forEach {
                customerCells.add(CustomerCell(MomentsCustomerData(it, true)))
            }
            adapter.addAll2(customerCells)
        } else {
            val customerCells = arrayListOf<BaseCell<*>>()
            // Matching rows are gathered first and removed afterwards, so adapter.cells is not
            // altered while it is being iterated.
            adapter.cells.forEach {
                if (it is CustomerCell) {
                    if (it.data.isConfirm) {
                        customerCells.add(it)
                    }
                }
            }
            customerCells.forEach {
                adapter.removeCell(it)
            }
        }
        // A full notify also rebinds the toggle cell, so its arrow follows the new state.
        adapter.notifyDataSetChanged()

        if (expand) {
           // The scroll waits 100 ms so the new rows are laid out first; the last ExpandToggleCell
           // found wins, and if none is found the index stays 0, so the list scrolls to position
           // 1; any exception from the scroll is caught and ignored.
           recyclerView.postDelayed(Runnable {
                var expandIndex = 0
                adapter.cells.forEachIndexed { index, item ->
                    if (item is ExpandToggleCell) {
                        // get index
                        expandIndex = index
                    }
                }
                try {
                    recyclerView.smoothScrollToPosition(expandIndex + 1)
                } catch (e: Exception) {

                }
            }, 100)
        }
    }

    inner class ExpandToggleCell(data: MomentsExpandBtnData) : BaseCell<MomentsExpandBtnData>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds9.expand_cell, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            viewHolder.itemView.apply {
                findViewById<ConfigurableTextView>(ViewIds9.has_send_btn).apply {
                    // The label shows the confirmed member count of the result that built this
                    // cell.
                    text = BaseStringUtil.getString(StringIds6.sent_count_format, data.memberCount)
                }
                val drawable =
                    if (data.isExpanded) {
                        WwUtil.getDrawable(DrawableIds.expand_arrow_expanded)
                    } else {
                        WwUtil.getDrawable(DrawableIds.expand_arrow_collapsed)
                    }

                // The arrow is chosen from the cell's own isExpanded, so each bind shows the state
                // stored in the cell.
                findViewById<ConfigurableTextView>(ViewIds9.has_send_btn).apply {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }
                findViewById<ConfigurableTextView>(ViewIds9.has_send_btn).setOnClickListener {
                    // Flips the value from the cell's data and writes it back to both the fragment
                    // field and the cell, so a later createCells and a rebind agree on the state.
                    expanded = !data.isExpanded
                    data.isExpanded = expanded
                    refreshCustomerCells(expanded)
                }
            }

        }

    }

    inner class MomentsUnConfirmTitleCell(data: MomentsNoticeTitleData) : BaseCell<MomentsNoticeTitleData>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds9.unconfirmed_title_cell, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            viewHolder.itemView.apply {
                // Shows the unconfirmed member count, with a fixed remind label below it.
                findViewById<ConfigurableTextView>(ViewIds9.top_text).apply {
                    text = BaseStringUtil.getString(StringIds6.unconfirmed_title_format, data.memberCount)
                }
                findViewById<ConfigurableTextView>(ViewIds9.bottom_text).apply {
                    text = WwUtil.getString(StringIds6.remind_members)
                }
                // notify action
                findViewById<ConfigurableTextView>(ViewIds9.bottom_text).setOnClickListener {
                    // Clicking the label calls showRemindDialog from MomentsStatisticsFragement
                    // with a block that calls notifyUnsentMembers.
                    MomentsStatisticsFragement.showRemindDialog(activity!!) {
                        notifyUnsentMembers()
                    }
                }
            }
        }

    }

    inner class SectionTitleCell(data: Int) : BaseCell<Int>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds9.section_title_cell, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            viewHolder.itemView.apply {
                findViewById<ConfigurableTextView>(ViewIds9.title).apply {
                    // Shows a fixed title text for the confirmed section.
                    text = BaseStringUtil.getString(StringIds6.confirmed_title)
                }
            }
        }
    }

    /**
     * Added by createCells only while the task state is 2; it carries no data of its own.
     */
    inner class ActionButtonCell(data: String) : BaseCell<Any>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds9.action_button_cell, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            viewHolder.itemView.apply {
                findViewById<Button>(ViewIds9.action_button).setOnClickListener {
                    val limitLineInfo =
                        Wxtimeline.LimitLineData.parseFrom(WxTimelineService.getWxTimelineService().GetGroupLimitLineData())
                    limitLineInfo?.run {
                        // A type of 2 shows the returned message in a dialog instead of resending;
                        // any other type recreates the post right away.
                        if (type == 2) {
                            BaseDialogUtil.showMessageDialog(activity,
                                    null,
                                    StringUtil3.toText(msg),
                                    WwUtil.getString(StringIds6.limit_dialog_button),
                                    null, DialogInterface.OnClickListener { dialog, buttonType ->
                                if (buttonType == DialogInterface.BUTTON_POSITIVE) {
                                    // The post is deleted only when bSpam is set; either way the
                                    // dialog is dismissed after the positive button.
                                    if (bSpam) {
                                        val key = WxtimelineModel.SnsOpKey()
                                        // The delete key takes the task sid and post id, falling
                                        // back to 0 and an empty array.
                                        key.id = dispatchData?.taskData?.info?.sid ?: 0L
                                        key.postid = dispatchData?.taskData?.info?.postid ?: byteArrayOf()
                                        (detailActivity)?.showProgress("")
                                        WxTimelineService.getWxTimelineService()
                                            .DeleteOneGroupTimeline(key, object : ICommonStringCallback {
                                                override fun onResult(resultCode: Int, resultMessage: String?) {
                                                    (detailActivity)?.dismissProgress()
                                                    // On success a moments-changed event carrying the
                                                    // key is sent before the toast, and then the
                                                    // activity closes.
                                                    if (resultCode == 0) {
                                                        WwUtil.getEventCenter().sendEvent(
                                                            "event_topic_moments_changed",
                                                            4,
                                                            0,
                                                            0,
                                                            key)
                                                        ToastUtil2.showRes(StringIds6.delete_success, 0)
                                                        activity?.finish()
                                                    } else {
                                                        ToastUtil2.showRes(StringIds6.delete_failed, 0)
                                                    }
                                                }
                                            })
                                    }
                                    dialog.dismiss()
                                }
                            })
                        } else {
                            WxTimelineService.getWxTimelineService().ReCreateOneGroupTimeline(
                                StringUtil.newUTF8String(dispatchData?.taskData?.info?.postid ?: byteArrayOf()),
                                object : IGetMyDispatchDataLCallback {
                                    override fun onResult(errorCode: Int, msg: String?, data: WxtimelineModel.MyDispatchDataL?) {
                                        if (errorCode == 0) {
                                            ToastUtil2.showWithType(1, StringIds6.resend_success)

                                            // On success the returned data replaces dispatchData,
                                            // and the whole list is rebound so later clicks and
                                            // requests use the new task.
                                            dispatchData = data

                                            adapter?.notifyDataSetChanged()


                                        } else {
                                            ToastUtil2.showText(getStringRes(StringIds6.operation_failed), 0)
                                        }
                                    }
                                })
                        }

                        // Runs right after the dialog or request is started, before any callback,
                        // so the button row at position 0 disappears even if the later call fails.
                        if ((adapter?.getCell(0) is ActionButtonCell)) {
                            adapter?.remove(0)
                        }
                    }

                }
            }
        }
    }

    inner class SnsInfoCell(data: Wxtimeline.SnsInfo) : ProtoDataItem<Wxtimeline.SnsInfo>(data) {

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            // Counts as the same item as any other SnsInfoCell whose data has the same class, and
            // otherwise defers to the base check.
            return other?.data?.javaClass == data.javaClass && other is SnsInfoCell
                    || super.areItemsTheSame(other)
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            // Always reports changed contents, so the card is rebound on every update.
            return false
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            // The card view is created in code, not inflated, with full width and content height.
            val view = MomentContentCardItemView(parent.context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            }
            return ViewCacheHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            (viewHolder.itemView as? MomentContentCardItemView)?.apply {
                setMomentsTimeText(
                    DateFormatUtil.formatChatTime(
                        (data.time * 1000L),
                        false,
                        false,
                        false,
                        false))

                setContentTv(MessageManager.getInstance().formatExpressionText(StringUtil.newUTF8String(data.content)), 3)
                setImageDataAndLinkData(data, activity!!)
                setOperateContainerVisable(false)
                setLocationData(activity!!, data.poiInfo)

                val taskData = data
                // A visible type of 1 hides the scope icon; any other type shows it and makes it
                // open the list of visible customers for this task sid.
                if (taskData != null && taskData.visibleType == 1) {
                    (findViewCached(ViewIds9.scope_item) as ImageView).visibility = View.GONE
                } else {
                    (findViewCached(ViewIds9.scope_item) as ImageView).visibility = View.VISIBLE
                    (findViewCached(ViewIds9.scope_item) as ImageView).setOnClickListener {
                        activity!!.startActivity(MomentsEnterpriseVisableCustomerActivity.createIntent(
                            activity!!,
                            dispatchData?.taskData?.info?.sid,
                            false))
                    }
                }

                // The author's name arrives asynchronously; the creator text is filled only for a
                // successful lookup that returns at least one user, taking the first one.
                UserManagerProvider.getUserManager().getUserByIdWithScene(
                    longArrayOf(data.authorVid),
                    4,
                    0L,
                    object : IGetUserByIdCallback {
                        override fun onResult(errorCode: Int, users: Array<User>?) {
                            if (errorCode == 0 && users != null && users.isNotEmpty()) {
                                (findViewCached(ViewIds9.creator_text) as ConfigurableTextView).apply {
                                    visibility = View.VISIBLE
                                    text = WwUtil.formatString(StringIds6.creator_format, users[0].displayName)
                                }
                            }
                        }
                    })
                // Type 3 shows the type tag and moves the header 6 dp right; other types hide the
                // tag and reset the margin to 0, so a reused view never keeps the tag.
                if (data.type == 3) {
                    ViewUtil.setVisible(findViewCached(ViewIds9.type_tag_text) as ConfigurableTextView, true)
                    ViewUtil.setMarginLeft((findViewCached(ViewIds9.header_text) as ConfigurableTextView), WwUtil.dip2px(6.0f))
                } else {
                    ViewUtil.setVisible(findViewCached(ViewIds9.type_tag_text) as ConfigurableTextView, false)
                    ViewUtil.setMarginLeft((findViewCached(ViewIds9.header_text) as ConfigurableTextView), WwUtil.dip2px(0f))
                }
            }
        }
    }

    inner class CustomerCell(data: MomentsCustomerData) : BaseCell<MomentsCustomerData>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds9.customer_cell, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            viewHolder.itemView.apply {
                findViewById<PhotoImageView>(ViewIds9.avatar_image).setContact(
                    data.memberData.memUser?.headUrl)
                findViewById<ConfigurableTextView>(ViewIds9.name).apply {
                    text = data.memberData.memUser?.displayName
                }
                // Confirmed members show their customer count and an arrow, and open their
                // customer list with the task sid, member id (0 if absent) and count.
                if (data.isConfirm) {
                    findViewById<ConfigurableTextView>(ViewIds9.state_text).apply {
                        text =  BaseStringUtil.getString(StringIds6.customer_count_format, data.memberData.customerCount)
                        ViewUtil.setMarginLeft(this, WwUtil.dip2px(6f))
                    }
                    ViewUtil.setVisible(findViewById<ImageView>(ViewIds9.arrow_icon), true);
                    findViewById<RelativeLayout>(ViewIds9.item_layout).setOnClickListener {
                        WwUtil.startActivity(
                            activity,
                            MomentsEnterpriseDetailCustomerListActivity.createIntent(
                                activity!!,
                                dispatchData?.taskData?.info?.sid ?: 0L,
                                data.memberData.memUser?.remoteId ?: 0L,
                                data.memberData.customerCount))
                    }
                } else {
                    findViewById<ConfigurableTextView>(ViewIds9.state_text).apply {
                        ViewUtil.setMarginLeft(this, WwUtil.dip2px(16f))
                        text = getStringRes(StringIds6.not_sent_state)
                    }
                    ViewUtil.setVisible(findViewById<ImageView>(ViewIds9.arrow_icon), false);
                    // Members who have not confirmed get the no-op listener, replacing any
                    // listener a reused view kept from a confirmed binding.
                    findViewById<RelativeLayout>(ViewIds9.item_layout).setOnClickListener(msCustomerCellClickListener)
                }
            }

        }

    }

    object msCustomerCellClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // No action for members who have not sent yet
        }
    }

    class PinyinComparator : Comparator<MomentsCustomerMemberData> {
        /**
         * Orders members by their upper-case pinyin key: blank keys go last, then keys starting
         * with an ASCII letter come before other keys, then plain string order; for example LI
         * comes before WANG, and ZHANG comes before a key starting with a digit.
         */
        override fun compare(o1: MomentsCustomerMemberData, o2: MomentsCustomerMemberData): Int {
            val py1 = getSortKey(o1)
            val py2 = getSortKey(o2)
            if (StringUtils3.isBlankString(py1) && !StringUtils3.isBlankString(py2)) {
                return 1
            } else if (!StringUtils3.isBlankString(py1) && StringUtils3.isBlankString(py2)) {
                return -1
            } else if (StringUtils3.isBlankString(py1) && StringUtils3.isBlankString(py2)) {
                return 0
            }
            // Names starting with a Latin letter sort before the rest
            val c1 = if (py1!!.isNotEmpty()) py1[0] else ' '
            val c2 = if (py2!!.isNotEmpty()) py2[0] else ' '
            // When both keys start with a letter, or neither does, the keys are compared character
            // by character.
            return if (isAsciiLetter(c1) && !isAsciiLetter(c2)) {
                -1
            } else if (!isAsciiLetter(c1) && isAsciiLetter(c2)) {
                1
            } else {
                py1.compareTo(py2)
            }
        }

        fun getSortKey(item: MomentsCustomerMemberData?): String? {
            // Returns null when the item or its user is missing; an empty display name is passed
            // as an empty string.
            var py: String? = null
            if (item != null && item.memUser != null) {
                val fullPy = AtomicReference<String>()
                PinYinMatch.getPinyin(
                    if (StringUtils3.isEmptyString(item.memUser?.displayName)) "" else item.memUser?.displayName.toString(),
                    fullPy)
                if (fullPy.get() != null) {
                    // Upper-casing makes the order ignore case, and it uses the device's default
                    // locale.
                    py = fullPy.get().uppercase(Locale.getDefault())
                }
            }
            return py
        }

        /**
         * Only the 52 ASCII letters count; accented or other non-ASCII letters fall on the
         * non-letter side.
         */
        fun isAsciiLetter(c: Char): Boolean = c in 'a'..'z' || c in 'A'..'Z'
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        // Drops the loading row after the base processing, so no loading cell stays in the list.
        adapter.removeLoadingCell()
    }

    /**
     * Null when the fragment is detached or hosted by another activity type, and the progress
     * calls made through it are then skipped.
     */
    val detailActivity: MomentsEnterpriseDetailActivity?
        get() = activity as? MomentsEnterpriseDetailActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }
}
