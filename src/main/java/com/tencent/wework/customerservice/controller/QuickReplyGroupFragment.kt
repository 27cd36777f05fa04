/*
 * Manages the user's quick-reply groups in one of two modes: picking a group to return to the
 * caller, or editing the list by creating, renaming, deleting and drag-reordering groups. Group
 * lists come from RapidReplyManager into dataList, which the adapter, the drag callback and the
 * order request all read. Create, rename and delete go through opRapidReplyGroup, and a successful
 * one reloads the list with requestData(true). Drag moves only change local order, which is sent
 * to the server when the Done button runs saveAndFinish. The chosen group, or a cancel, is handed
 * back to the caller through the activity result in handleBackKeyClicked.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomInputDialog
import com.tencent.wework.foundation.common.MessageNanoWrapper
import com.tencent.wework.foundation.model.pb.WwCustomer.MergedRapidReplyGroup
import com.tencent.wework.foundation.model.pb.WwCustomer.MergedRapidReplyGroupList
import com.tencent.wework.foundation.model.pb.WwCustomer.OpRapidReplyGroupReq
import com.tencent.wework.foundation.model.pb.WwCustomer.OpRapidReplyGroupRsp
import com.tencent.wework.foundation.model.pb.WwCustomer.RapidReplyGroupInfo
import com.tencent.wework.foundation.model.pb.WwCustomer.RapidReplyGroupOder
import com.tencent.wework.foundation.model.pb.WwCustomer.RapidReplyGroupOderList
import com.tencent.wework.foundation.model.pb.WwCustomer.RapidReplyItemOder
import com.tencent.wework.foundation.model.pb.WwCustomer.SetRapidReplyOrderReq
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.api.IMsg
import com.tencent.wework.ui.tools.InputTextLengthFilter
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService.FetchManagerRapidReplyListCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService.OpRapidReplyGroupCallback

import java.util.Collections

import unnamed.AccountProvider
import unnamed.AnimIds
import unnamed.BaseDialogUtil
import unnamed.DragItemTouchHelper
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ListItemAnimator
import unnamed.MessageManager
import unnamed.RapidReplyManager
import unnamed.ReplyGroupAdapter
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.ViewUtil
import unnamed.toUtf8BytesAlt
import unnamed.toUtf8StringAlt

/**
 * Reads its mode from the arguments, then reacts to adapter item actions, top-bar buttons and the
 * bottom add button.
 */
open class QuickReplyGroupFragment : SuperFragment(), ReplyGroupAdapter.OnItemActionListener,
        TopBarView.OnButtonClickListener, View.OnClickListener {
    /**
     * Created in setupRecyclerView, so it stays null until the view exists; every use checks for
     * null.
     */
    var adapter: ReplyGroupAdapter? = null
        private set
    /**
     * Either STYLE_PICK (0, the default when the argument is absent) or STYLE_EDIT (1). It decides
     * the top-bar buttons, the add-button visibility, adapter edit mode and what back and finish
     * do.
     */
    private var style = 0
    /**
     * Selects the data source in requestData: 0 loads the personal merged list over the network,
     * and any other value uses fetchLocalRapidReplyList. It is also passed to the adapter and to
     * RapidReplyManager when a group is created.
     */
    var replyType = 0
        private set
    /**
     * A selection still to be applied. updateData hands it to the adapter once and then clears it,
     * so later refreshes keep whatever the adapter has selected. It is set from the launch
     * arguments or from a newly created group.
     */
    var defaultGroupInfo: RapidReplyGroupInfo? = null
    /**
     * The most recently created group, passed along with order saves and update posts.
     */
    var createdGroupInfo: RapidReplyGroupInfo? = null
    /**
     * Set by a drag move. Nothing reaches the server until saveAndFinish sends the order.
     */
    var orderChanged = false
    /**
     * Set after any successful create, rename or delete. On back in pick mode it makes the
     * fragment post a rapid-reply update.
     */
    var groupChanged = false
    /**
     * Set when a deleted group carried flag bit 1. The next successful load consumes it and
     * silently re-saves the order.
     */
    var defaultGroupChanged = false
    /**
     * The single list behind the adapter. setGroups clears and refills it in place, and drag moves
     * reorder it directly.
     */
    var dataList = ArrayList<MergedRapidReplyGroup>()
        private set

    /**
     * Makes the empty-list check in requestData run only after the first successful load.
     */
    var firstLoad = true

    /**
     * Handles drag reordering only, with no swipe. Drags start either on long press or from
     * onItemTouchDown.
     */
    private val itemTouchHelper: DragItemTouchHelper =
            DragItemTouchHelper(object : DragItemTouchHelper.ItemTouchHelperCallback() {

                override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}

                override fun getMovementFlags(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder): Int {
                    // drag up and down, no swipe
                    return DragItemTouchHelper.ItemTouchHelperCallback.makeMovementFlags(3, 0)
                }

                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }

                override fun isItemViewSwipeEnabled(): Boolean {
                    return false
                }

                // Moves the item by swapping neighbours one step at a time, so the items in
                // between shift by one. Example: from 1 to 3 runs swap(1,2) and then swap(2,3).
                // The item from 1 ends at 3, and the old items at 2 and 3 move to 1 and 2.
                override fun onMove(
                        recyclerView: RecyclerView, holder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
                    val fromPosition = holder.adapterPosition
                    val toPosition = target.adapterPosition

                    // Adapter positions can be -1 while the layout is changing. Such moves are
                    // refused rather than letting an out-of-range swap run.
                    if (fromPosition < 0 || fromPosition >= dataList.size || toPosition < 0 ||
                            toPosition >= dataList.size) {
                        return false
                    }

                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            Collections.swap(dataList, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(dataList, i, i - 1)
                        }
                    }

                    // The adapter is given the reordered list before notifyItemMoved, so the rows
                    // it rebinds show the new order.
                    adapter?.let {
                        it.setReplyGroups(dataList)
                        it.notifyItemMoved(fromPosition, toPosition)
                    }
                    orderChanged = true
                    return true
                }
            })


    /**
     * Runs before the view exists and only reads arguments. The default group arrives as the
     * serialized bytes that startWithSelectMode writes under KEY_DEFAULT_GROUP.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        val args: Bundle? = arguments
        if (args != null) {
            style = args.getInt(KEY_STYLE, 0)
            replyType = args.getInt(KEY_REPLY_TYPE, 0)
            val byteArray = args.getByteArray(KEY_DEFAULT_GROUP)
            if (byteArray != null) {
                defaultGroupInfo = RapidReplyGroupInfo.parseFrom(byteArray)
            }
        }
    }

    override fun initLayout(inflater: LayoutInflater): View {
        return inflater.inflate(ResourceIds13.fragment_quick_reply_group, null)
    }

    /**
     * The top bar and bottom button depend on style, which initData has already read. The recycler
     * view is set up before requestData so the adapter exists when the first result arrives.
     */
    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        setupTopBar()
        setupBottomButton()
        setupRecyclerView()
        requestData(false)
    }

    /**
     * Edit mode shows a Done text in slot 8 and no back icon. Pick mode shows a back icon and an
     * add icon. onTopBarViewButtonClicked gives slot 8 a different action in each mode.
     */
    private fun setupTopBar() {
        val topBarView: TopBarView? = view?.findViewById(IdRes6.top_bar)

        topBarView?.let {
            it.setOnButtonClickedListener(this)
            when (style) {
                STYLE_EDIT -> {
                    it.setButton(1, 0, 0)
                    it.setButton(2, 0, WwUtil.getString(StringRes8.edit_groups_title))
                    it.setButton(8, 0, StringRes8.done)
                }

                STYLE_PICK -> {
                    it.setButton(1, DrawableRes7.icon_back, 0)
                    it.setButton(2, 0, WwUtil.getString(StringRes8.select_group_title))
                    it.setButton(8, DrawableRes7.icon_add, 0)
                }

            }
        }
    }

    /**
     * The add-group row is visible only in edit mode. The listener is attached in both modes, but
     * the row can only be tapped in edit mode.
     */
    private fun setupBottomButton() {
        val bottomButton: LinearLayout? = view?.findViewById(IdRes6.add_group_button)
        if (bottomButton != null) {
            ViewUtil.setVisibleOrGone(bottomButton, (style == STYLE_EDIT))
            bottomButton.setOnClickListener(this)
        }
    }

    /**
     * The adapter receives replyType and reports clicks, deletes and touch-downs back to this
     * fragment.
     */
    private fun setupRecyclerView() {
        val recyclerView: RecyclerView? = view?.findViewById(IdRes6.group_list)
        if (recyclerView != null) {
            recyclerView.itemAnimator = ListItemAnimator()
            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter = ReplyGroupAdapter(context!!, replyType)
            adapter!!.listener = this
            recyclerView.adapter = adapter
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }
    }

    /**
     * Both data sources share one callback. shouldShowProgress is true when the caller has already
     * shown a progress dialog (after create, rename or delete), so the callback dismisses it. The
     * initial load passes false.
     */
    private fun requestData(shouldShowProgress: Boolean) {
        val callback: FetchManagerRapidReplyListCallback =
                object : FetchManagerRapidReplyListCallback {
                    override fun onResult(errCode: Int, errMsg: String?,
                            managerRapidReplyList: MergedRapidReplyGroupList?) {
                        if (shouldShowProgress) {
                            dismissProgress()
                        }

                        // On success the order is: replace the list, run the one-time empty check,
                        // re-save the order if the default group was deleted, then hide the error
                        // text.
                        if (errCode == 0) {
                            setGroups(managerRapidReplyList?.groupList)

                            if (firstLoad) {
                                firstLoad = false
                                checkEmptyState()
                            }

                            if (defaultGroupChanged) {
                                defaultGroupChanged = false
                                // false means no progress is shown and no toast appears when
                                // offline, so this re-save happens without the user noticing.
                                saveOrder(false)
                            }

                            val textview = view?.findViewById<ConfigurableTextView>(
                                IdRes6.error_tips)
                            ViewUtil.setVisibleOrGone(textview, false)
                        } else {
                            val textview = view?.findViewById<ConfigurableTextView>(
                                IdRes6.error_tips)
                            if (textview != null) {
                                ViewUtil.setVisibility(textview, 0)
                                textview.setText(StringRes8.load_failed)
                            }
                        }
                    }
                }

        if (replyType == 0) {
            fetchRapidReplyList(true, callback)
        } else {
            fetchLocalRapidReplyList(callback)
        }
    }

    open fun fetchRapidReplyList(isNetworkRequest: Boolean,
            callback: FetchManagerRapidReplyListCallback?) {
        RapidReplyManager.fetchPersonalMergedList(isNetworkRequest, callback)
    }

    open fun fetchLocalRapidReplyList(callback: FetchManagerRapidReplyListCallback?) {
        RapidReplyManager.fetchRapidReplyList(callback)
    }

    /**
     * In pick mode with no groups, this prompts at once to create one, titled with the
     * default-group string. Edit mode never prompts.
     */
    private fun checkEmptyState() {
        if (style == STYLE_PICK && dataList.isEmpty()) {
            createGroup(WwUtil.getString(
                    StringRes8.default_group_title))
        }
    }

    /**
     * A null array leaves the list empty and null entries are dropped. updateData then pushes the
     * result to the adapter.
     */
    private fun setGroups(groups: Array<MergedRapidReplyGroup?>?) {
        this.dataList.clear()
        if (groups != null) {
            this.dataList.ensureCapacity(groups.size)
            for (group in groups) {
                if (group != null) {
                    this.dataList.add(group)
                }
            }
        }
        updateData()
    }

    /**
     * Re-applies the edit mode each time and consumes defaultGroupInfo. A selection passed at
     * launch or from a newly created group therefore wins once, and later refreshes leave the
     * adapter's selection alone.
     */
    override fun updateData() {
        val savedAdapter: ReplyGroupAdapter? = adapter
        if (savedAdapter != null) {
            savedAdapter.setEditMode(style == STYLE_EDIT)
            savedAdapter.setReplyGroups(dataList)

            defaultGroupInfo?.let {
                savedAdapter.selectedGroupInfo = it
                defaultGroupInfo = null
            }

            // The footer shows only in edit mode with replyType 0 and only when some group has a
            // replyType other than 1. Example: groups with replyTypes [1, 1] show no footer, while
            // [1, 2] show one.
            var showFooter = false
            if (savedAdapter.isInEditMode && replyType == 0) {
                for (group in dataList) {
                    if (group.groupInfo.replyType != 1) {
                        showFooter = true
                        break
                    }
                }
            }
            savedAdapter.showFooter = showFooter
            savedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Called by Done in edit mode. With a reordered list, saveOrder sends the order along with
     * createdGroupInfo. Otherwise the update is posted directly. When saveOrder returns early
     * because the list is empty or there is no network, neither happens here. RESULT_OK is set
     * either way.
     */
    fun saveAndFinish() {
        if (orderChanged) {
            saveOrder(true)
            orderChanged = false
        } else {
            RapidReplyManager.postRapidReplyUpdate(createdGroupInfo)
        }
        activity?.setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * An empty list sends nothing. Offline, a user-started save (true) shows a network toast and
     * the silent re-save after a delete does nothing.
     */
    private fun saveOrder(shouldShowProgress: Boolean) {
        if (dataList.isEmpty()) {
            return
        }
        if (!NetworkUtil.isNetworkConnected()) {
            if (shouldShowProgress) {
                ToastUtil2.showToastRes(StringRes8.network_unavailable, Toast.LENGTH_SHORT)
            }
            return
        }

        // The order list is serialized into bytes and stored in orderBuffer, not set as a nested
        // message.
        val orderList = buildOrderRequest(dataList)
        val request = SetRapidReplyOrderReq()
        request.orderBuffer = MessageNanoWrapper.toByteArray(orderList)
        sendSetOrderRequest(request, createdGroupInfo, shouldShowProgress)
    }

    /**
     * Open so subclasses can send the order request another way.
     */
    open fun sendSetOrderRequest(request: SetRapidReplyOrderReq,
        createdGroupInfo: RapidReplyGroupInfo?, shouldShowProgress: Boolean) {
        RapidReplyManager.setRapidReplyOrder(request, createdGroupInfo, shouldShowProgress)
    }

    /**
     * Builds one group entry per group, in list order, each with its items in their own order.
     * Example: A with items x and y, then B with none, gives [A: [x, y], B: no item list]. A null
     * groupInfo or a null item leaves the default id in its entry.
     */
    fun buildOrderRequest(groups: ArrayList<MergedRapidReplyGroup>): RapidReplyGroupOderList {
        val orderList = RapidReplyGroupOderList()

        orderList.groupOrderList = arrayOfNulls<RapidReplyGroupOder>(groups.size)
        var i = 0

        for (group in groups) {
            val groupOrder = RapidReplyGroupOder()
            if (group.groupInfo != null) {
                groupOrder.replyGroupid = group.groupInfo.replyGroupid
            }

            if (group.itemList != null && group.itemList.size > 0) {
                groupOrder.itemOrderList =
                        arrayOfNulls<RapidReplyItemOder>(group.itemList.size)
                for (j in group.itemList.indices) {
                    val itemOrder = RapidReplyItemOder()
                    if (group.itemList[j] != null) itemOrder.replyId =
                            group.itemList[j].replyid
                    groupOrder.itemOrderList[j] = itemOrder
                }
            }
            orderList.groupOrderList[i] = groupOrder
            i++
        }
        return orderList
    }

    /**
     * Used by both the edit-mode bottom button and the pick-mode add button.
     */
    fun showCreateGroupDialog() {
        createGroup(WwUtil.getString(StringRes8.create_group_title))
    }

    /**
     * Asks for a name, then sends opType 1 with a single new group info. Its business group id and
     * reply type come from RapidReplyManager, using replyType and isBusinessGroupMode.
     */
    fun createGroup(title: String) {
        showGroupNameDialog(title, null,
                object : CustomInputDialog.OnInputFinishListener {
                    override fun onInputFinish(cancel: Boolean, text: String?): Boolean {
                        if (cancel) {
                            return true
                        }

                        // The progress shown here is dismissed either in the error branch below or
                        // by requestData(true) after a successful reload.
                        showProgress("")
                        val request = OpRapidReplyGroupReq()
                        request.opType = 1

                        val groupInfo = arrayOfNulls<RapidReplyGroupInfo>(1)
                        // The array has one slot, so this loop builds exactly one group info.
                        for (index in groupInfo.indices) {
                            val info = RapidReplyGroupInfo()
                            info.replyGroupname = if (text != null) text.toUtf8BytesAlt() else null
                            info.businessGroupid = RapidReplyManager.resolveRapidReplyGroupId(replyType, isBusinessGroupMode())
                            info.replyType = RapidReplyManager.getMemberRoleCode(replyType)

                            groupInfo[index] = info
                        }

                        request.info = groupInfo

                        opRapidReplyGroup(request) { errorCode, errMsg, rsp ->
                            if (errorCode == 0) {
                                groupChanged = true
                                val respGroupInfo = rsp?.info
                                if (respGroupInfo != null) {
                                    if (respGroupInfo.isNotEmpty()) {
                                        // The first returned group becomes both the created group
                                        // and the pending selection, so the reloaded list selects
                                        // it.
                                        createdGroupInfo = respGroupInfo[0]
                                        defaultGroupInfo = createdGroupInfo
                                    }
                                }

                                requestData(true)
                            } else {
                                dismissProgress()
                                // Falls back to a fixed failure message when the server gives no
                                // text.
                                if (TextUtils.isEmpty(errMsg)) {
                                    ToastUtil2.showToastRes(StringRes8.create_group_failed, Toast.LENGTH_SHORT)
                                } else {
                                    ToastUtil2.showToastText(errMsg, Toast.LENGTH_SHORT)
                                }
                            }

                        }

                        return true
                    }
                }
        )
    }

    /**
     * Open hook passed to resolveRapidReplyGroupId when creating a group. It is false here.
     */
    open fun isBusinessGroupMode(): Boolean {
        return false
    }

    /**
     * Sends opType 2 with the same groupInfo object that dataList holds, renamed in place before
     * the request. A null group is ignored.
     */
    fun editGroup(groupInfo: RapidReplyGroupInfo?) {
        if (groupInfo == null) return
        showGroupNameDialog(WwUtil.getString(
                StringRes8.rename_group_title), groupInfo.replyGroupname.toUtf8StringAlt(),
                object : CustomInputDialog.OnInputFinishListener {
                    override fun onInputFinish(cancel: Boolean, text: String?): Boolean {
                        if (cancel) {
                            return true
                        }

                        showProgress("")
                        val request = OpRapidReplyGroupReq()
                        request.opType = 2

                        // The old name bytes are kept so a failed rename can restore the object
                        // that the list still shows.
                        val oldGroupName = groupInfo.replyGroupname
                        val groupInfoList = arrayOfNulls<RapidReplyGroupInfo>(1)
                        for (index in groupInfoList.indices) {
                            groupInfo.replyGroupname = if (text != null) text.toUtf8BytesAlt() else null
                            groupInfoList[index] = groupInfo
                        }

                        request.info = groupInfoList
                        opRapidReplyGroup(request) { errorCode, errMsg, resp ->
                            if (errorCode == 0) {
                                groupChanged = true
                                requestData(true)
                            } else {
                                dismissProgress()
                                // Undoes the in-place rename and redraws the list so the old name
                                // shows again.
                                groupInfo.replyGroupname = oldGroupName
                                adapter?.notifyDataSetChanged()
                                if (TextUtils.isEmpty(errMsg)) {
                                    ToastUtil2.showToastRes(StringRes8.rename_group_failed, Toast.LENGTH_SHORT)
                                } else {
                                    ToastUtil2.showToastText(errMsg, Toast.LENGTH_SHORT)
                                }
                            }
                        }

                        return true
                    }
                })
    }

    /**
     * Turns the service callback into a Kotlin lambda. It is open so subclasses can route group
     * operations elsewhere.
     */
    open fun opRapidReplyGroup(request: OpRapidReplyGroupReq,
        callback: (Int, String?, OpRapidReplyGroupRsp?) -> Any) {
        CustomerServiceToolService.getService().OpRapidReplyGroup(request, object : OpRapidReplyGroupCallback {
            override fun onResult(errorCode: Int, errMsg: String?, resp: OpRapidReplyGroupRsp?) {
                callback(errorCode, errMsg, resp)
            }
        })
    }

    /**
     * Wraps the caller's listener with checks shared by create and rename. Cancel passes straight
     * through. Offline input shows a toast, and blank input after trimming shows an empty-name
     * toast. Otherwise the trimmed name is forwarded.
     */
    fun showGroupNameDialog(title: String, groupName: String?,
                                    listener: CustomInputDialog.OnInputFinishListener) {
        BaseDialogUtil.showInputDialogWithHint(context,
                title,
                null, WwUtil.getString(StringRes8.group_name_hint), WwUtil.getString(
                StringRes8.cancel), WwUtil.getString(
                StringRes8.confirm), groupName, 1,
                object : CustomInputDialog.OnInputFinishListener {
                    override fun onInputFinish(cancel: Boolean, text: String?): Boolean {
                        if (cancel) {
                            return listener.onInputFinish(cancel, text)
                        }

                        if (!NetworkUtil.isNetworkConnected()) {
                            ToastUtil2.showToastRes(StringRes8.network_unavailable, Toast.LENGTH_SHORT)
                            // Returns false and never calls the caller's listener, so no request
                            // is made.
                            return false
                        }

                        val groupName = text?.trim()
                        if (StringUtils3.isBlankString(groupName)) {
                            ToastUtil2.showToast(StringRes8.group_name_empty)
                            return false
                        }
                        return listener.onInputFinish(cancel, groupName)
                    }
                }
        )?.let {
            // Limits the field to 24 under InputTextLengthFilter's MODE_CHINESE_AS_2 counting.
            it.getInputEdit()?.let { editText ->
                editText.filters =
                        arrayOf<InputFilter>(InputTextLengthFilter(24,
                        InputTextLengthFilter.Mode.MODE_CHINESE_AS_2))
            }
        }
    }

    /**
     * Button 1 is back. Button 8 is Done in edit mode and add in pick mode, matching setupTopBar.
     */
    override fun onTopBarViewButtonClicked(topBarView: View?, buttonID: Int) {
        when (buttonID) {
            1 -> handleBackKeyClicked() //返回
            8 ->
                if (style == STYLE_EDIT) {
                    saveAndFinish()
                } else {
                    showCreateGroupDialog()
                }
        }
    }

    /**
     * In pick mode, returns the adapter's selected group serialized under HASH_GROUP_INFO with
     * RESULT_OK, or RESULT_CANCELED if none is selected. It also posts an update if any group
     * changed. In edit mode, back finishes without sending a changed order, which only Done does.
     */
    override fun handleBackKeyClicked(): Boolean {
        if (style == STYLE_PICK) {
            val savedAdapter: ReplyGroupAdapter? = adapter
            val groupInfo = savedAdapter?.selectedGroupInfo
            if (groupInfo != null) {
                val result = Intent()
                result.putExtra(HASH_GROUP_INFO, MessageNanoWrapper.toByteArray(groupInfo))
                activity?.setResult(Activity.RESULT_OK, result)
            } else {
                activity?.setResult(Activity.RESULT_CANCELED)
            }
            if (groupChanged) {
                RapidReplyManager.postRapidReplyUpdate(createdGroupInfo)
            }
        }
        finish()
        return true
    }

    override fun finish() {
        super.finish()
        // Edit mode uses its own exit animation.
        if (style == STYLE_EDIT) {
            overridePendingTransition(AnimIds.finish_enter,
                    AnimIds.finish_exit)
        }
    }

    /**
     * Reacts only to the add-group row, found again by id on each click.
     */
    override fun onClick(view: View?) {
        if (view == this.view?.findViewById<LinearLayout>(IdRes6.add_group_button)) {
            showCreateGroupDialog() //创建分组
        }
    }

    /**
     * Tapping a row opens the rename dialog. Out-of-range positions are ignored.
     */
    override fun onItemClick(position: Int, holder: RecyclerView.ViewHolder) {
        if (position >= 0 && position < dataList.size) {
            editGroup(dataList[position].groupInfo)
        }
    }

    /**
     * When deletion is not allowed, explains why in a dialog. A shared group gets one message, and
     * a member group takes priority when its creator is not the current account, member management
     * is enabled and replyType is 1. If neither applies, nothing is shown. When deletion is
     * allowed, it confirms first and then sends opType 3.
     */
    override fun onItemDelete(canDelete: Boolean, position: Int, holder: RecyclerView.ViewHolder) {
        if (position >= 0 && position < dataList.size) {
            if (!canDelete) {
                var toastMessage: Int = 0

                val group: MergedRapidReplyGroup = dataList[position]
                val groupInfo = group.groupInfo
                // && binds tighter than ||, so this matches a non-null groupInfo with replyType 2
                // or 3.
                if (groupInfo != null && groupInfo.replyType == 2 || groupInfo != null && groupInfo.replyType == 3) {
                    toastMessage = StringRes8.shared_group_cannot_delete
                }

                // Runs after the shared-group check, so when both apply the member message
                // replaces the shared one.
                val creatorVid = groupInfo.creatorVid
                val account: IAccount = AccountProvider.get()
                if (creatorVid != account.getVid()) {
                    val msg: IMsg = MessageManager.get()
                    if (msg.isMiniServiceManagableForMember() && replyType == 1) {
                        toastMessage = StringRes8.member_group_cannot_delete
                    }
                }
                if (toastMessage != 0) {
                    BaseDialogUtil.showMessageDialog(context, null, WwUtil.getString(
                            toastMessage),
                            WwUtil.getString(StringRes8.got_it), null,
                            DialogInterface.OnClickListener { _, _ -> })
                }
                return
            }
            // The group is captured now, so the confirm callback acts on this entry even if the
            // list changes later.
            val group: MergedRapidReplyGroup = dataList[position]
            BaseDialogUtil.showMessageDialog(context, null, WwUtil.getString(
                    StringRes8.delete_group_confirm),
                    WwUtil.getString(StringRes8.delete), WwUtil.getString(
                    StringRes8.cancel), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        if (group.groupInfo == null) return
                        showProgress("")
                        val request = OpRapidReplyGroupReq()
                        val group_info = arrayOf<RapidReplyGroupInfo>(group.groupInfo)
                        request.info = group_info
                        request.opType = 3
                        opRapidReplyGroup(request) { errorCode, errMsg, resp ->
                            if (errorCode == 0) {
                                // Flag bit 1 marks the default group. Deleting it sets
                                // defaultGroupChanged, so the reload in requestData re-saves the
                                // order.
                                if (group.groupInfo.flags and 1 == 1) {
                                    defaultGroupChanged = true
                                }
                                groupChanged = true
                                requestData(true)
                            } else {
                                dismissProgress()
                                ToastUtil2.showToast(StringRes8.delete_group_failed)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Starts a drag on touch-down without waiting for a long press. Returns false, leaving the
     * touch unconsumed.
     */
    override fun onItemTouchDown(position: Int, holder: RecyclerView.ViewHolder): Boolean {
        itemTouchHelper.startDrag(holder)
        return false
    }

    /**
     * The KEY_ constants are the argument keys that initData reads. HASH_GROUP_INFO is the result
     * extra key.
     */
    companion object {
        private const val STYLE_PICK = 0
        private const val STYLE_EDIT = 1
        private const val KEY_STYLE = "key_style"
        private const val KEY_REPLY_TYPE = "reply_type"
        private const val KEY_DEFAULT_GROUP = "default_group"
        private const val HASH_GROUP_INFO = "group_info"

        /**
         * Opens edit mode in QuickReplyFloatActivity. cls lets a subclass be shown in its place
         * and defaults to this class. No default group is passed in this mode.
         */
        fun startWithEditMode(context: Context, replyType: Int,
            cls: Class<out SuperFragment>?, requestCode: Int) {
            val clsName = cls?.name ?: QuickReplyGroupFragment::class.java.name
            QuickReplyFloatActivity.start(
                    context, clsName, requestCode) { bundle ->
                bundle.putExtra(KEY_STYLE, STYLE_EDIT)
                bundle.putExtra(KEY_REPLY_TYPE, replyType)
            }
        }

        /**
         * Opens pick mode for a result. The optional default group is serialized so initData can
         * preselect it, and the chosen group comes back under HASH_GROUP_INFO.
         */
        fun startWithSelectMode(activity: Activity, defaultGroup: RapidReplyGroupInfo?,
            replyType: Int, requestCode: Int, cls: Class<out SuperFragment>?) {
            val clsName = cls?.name ?: QuickReplyGroupFragment::class.java.name
            BaseContentActivity.startFragmentForResult(activity,
                    clsName, requestCode) {
                putExtra(KEY_STYLE, STYLE_PICK)
                putExtra(KEY_REPLY_TYPE, replyType)
                if (defaultGroup != null) {
                    putExtra(KEY_DEFAULT_GROUP, MessageNanoWrapper.toByteArray(defaultGroup))
                }
            }
        }

        /** The form the detail and create pages call. */
        fun launchSelect(activity: Activity, defaultGroup: RapidReplyGroupInfo?,
            replyType: Int, requestCode: Int, cls: Class<out SuperFragment>?) =
            startWithSelectMode(activity, defaultGroup, replyType, requestCode, cls)
    }
}
