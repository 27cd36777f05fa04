/*
 * Shows a paged list of customer-service group chats, regroups them under owner title rows, and
 * lets the user check rooms and hand them to another member. Pages come from
 * CrmRoomInheritViewModel; createCells makes one cell per room, then postProcessCells rebuilds the
 * adapter as a header, owner titles and room cells. The bottom button runs checkAndInherit, whose
 * server check leads through CheckInheritCallback and its dialog to showMemberSelect, then to the
 * picker confirmation and inheritRoomsForUser. The view model's result arrives at onInheritResult,
 * which closes the picker and refreshes. selectedRoomIds, actionType, memberSelectActivity and
 * needRefresh carry state across these asynchronous steps.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.protobuf.nano.MessageNano
import com.tencent.wecomponent.MK
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getDrawableRes as resDrawable
import com.tencent.wework.common.utils.toUtf8String as toCharSequence
import com.tencent.wework.common.views.BottomButton
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.recyclerview.CustomDrawableWithCloseAndBtnWithTxtBtnDialog
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.customerservice.views.GroupRetireAssignTitleView
import com.tencent.wework.foundation.model.pb.WwCrmRoom.GetServiceRoomByPageRsp
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.ICheckInheritCRMRoomCallback
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User

import unnamed.ViewCacheHolder
import unnamed.AccountProvider
import unnamed.AppConfig
import unnamed.BaseCell2
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.getPreCell
import unnamed.ColorRes9
import unnamed.ContactNavigator
import unnamed.ContactSelectAdapter
import unnamed.ConversationManager2
import unnamed.CrmRoomInheritViewModel
import unnamed.CrmRoomServiceHelper
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.GroupAssignRetiredResult
import unnamed.IdRes6
import unnamed.ItemViewHolder2
import unnamed.ListAdapter2
import unnamed.Logger2
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.RoomPageParam
import unnamed.SelectListTitleItem
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.UserManagerProvider

/**
 * The fragment is also the click listener for its own bottom button, which onClick tells apart by
 * identity.
 */
class GroupAppAssignRetiredGroupFragment : EasyListFragment<RoomPageParam, GetServiceRoomByPageRsp>(), View.OnClickListener {

    init {
        // Set in the initializer so paging is already enabled before any base-class lifecycle code
        // reads the flag.
        enableLoadMore = true
    }

    /**
     * Filled in initData: the account's corpId for enterprise admins, otherwise the default owner
     * admin group id, or 0 when there is no such group.
     */
    var corpId: Long = 0
    /**
     * Number of rooms asked for per request; every refresh and load-more param uses it.
     */
    var pageSize = 4
    /**
     * Forwarded unchanged into every RoomPageParam.
     */
    var hasMore = false
    /**
     * Created only when the root view is a LinearLayout, so every use goes through a safe call.
     */
    var bottomButton: BottomButton? = null
    /**
     * The member picker activity, kept so onInheritResult can dismiss the progress dialog shown on
     * it and finish it.
     */
    var memberSelectActivity: Activity? = null
    /**
     * Item id of the first picked contact, stored alongside groupName when a member is chosen.
     */
    var inheritId: Long = 0
    /**
     * Real name of the first picked contact; it is formatted into the confirmation message.
     */
    var groupName = ""
    /**
     * Set when a successful result carries a nonzero resultId; onResume then reloads the list.
     */
    var needRefresh = false
    /**
     * Taken only from non-refresh responses and shown in the SelectListTitleItem header that
     * postProcessCells adds.
     */
    var totalCount = 0

    /**
     * 1.发起继承，2继续继承 3 跳过继承
     */
    var actionType = 1

    //待分配的群 id
    var selectedRoomIds: LongArray? = null

    /**
     * Refresh and load-more build identical params; only corpId and pageSize vary between
     * fragments.
     */
    override fun refreshParam(): RoomPageParam {
        return RoomPageParam(3, corpId, null, pageSize, hasMore, 0L)
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): RoomPageParam {
        return RoomPageParam(3, corpId, null, pageSize, hasMore, 0L)
    }

    /**
     * corpId must be set before super.initData so that whatever the base setup requests already
     * sees it. The result LiveData is observed with observeForever, which is not tied to a
     * lifecycle; onDestroyView removes the observer.
     */
    override fun initData() {
        corpId = if (AccountProvider.get().isCurrentUserEnterpriseAdmin) {
            AccountProvider.get().corpId
        } else {
            CustomerServiceToolService.getService().DefaultOwnerAdminGroup()?.groupId ?: 0
        }
        super.initData()
        val vm = viewModel as CrmRoomInheritViewModel
        vm.resultLiveData.observeForever(viewModelObserver)
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // The description falls back to the no-permission text only when the user has neither the
        // customer-group right nor the enterprise-admin role.
        emptyCell.configure {
            var descText = BaseStringUtil.getString(StringRes8.empty_desc)
            setEmptyImage(
                resDrawable(
                    DrawableRes7.empty_image
                )
            )
            if (!EnterpriseCustomerManageEngine.hasCustomerGroupRight() &&
                !EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
            ) {
                descText = WwUtil.getString(StringRes8.empty_desc_no_permission)
            }
            setDescText(descText)
        }

    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setButton(1, DrawableRes7.top_bar_close, 0)
        topBarView.setButton(2, 0, StringRes8.retired_group_title)
        topBarView.setButton(16, DrawableRes7.top_bar_record, 0)
        // Button 1 finishes the host activity and button 16 opens the record list; other ids,
        // including the title button 2, are ignored.
        topBarView.setOnButtonClickedListener { view: View?, buttonId: Int ->
            if (buttonId == 1) {
                val activity = activity
                activity?.finish()
            } else if (buttonId == 16) {
                //跳转记录页面
                EnterpriseAllCustomGrpConvListFragment.startListActivityWithType(
                    activity!!,
                    EnterpriseAllCustomGrpConvListFragment.Companion.PageType.Inherit_Record_List.ordinal
                )
            }
        }
    }

    override fun initViewModel(): EasyViewModel<RoomPageParam, GetServiceRoomByPageRsp> {
        return ViewModelProviders.of(this).get(
            CrmRoomInheritViewModel::class.java
        )
    }

    /**
     * Returns one unchecked content cell per room in server order; postProcessCells later discards
     * and re-creates these cells in owner order.
     */
    override fun createCells(
        data: GetServiceRoomByPageRsp,
        refresh: Boolean
    ): List<BaseCell2<out Any>> {
        if (!refresh) {
            totalCount = data.totalCount
            Logger3.info(TAG, "totalCount:$totalCount")
        }
        // Elvis binds tighter than ==, so null data and an empty page both return no cells.
        if (data.roomdata?.datas?.size ?: 0 == 0) {
            return emptyList()
        }
        val list: MutableList<BaseCell2<out Any>> = ArrayList()
        data.roomdata?.datas?.forEach {
            list.add(
                GroupAppAssignRetiredGroupContentCell(
                    CustomerGrpConvData(
                        it,
                        CustomerGrpConvData.ViewType.BODY
                    )
                )
            )
        }
        return list

    }

    /**
     * Paging ends when the page is empty or nextStart is negative; a null datas list counts as not
     * finished.
     */
    override fun checkNoMore(
        data: GetServiceRoomByPageRsp,
        refresh: Boolean,
        scrollDirection: LoadMoreDirection
    ): Boolean {
        return (data.roomdata?.datas?.isEmpty() ?: false) || data.nextStart < 0
    }


    /**
     * Packs the cursor as Pair(Pair(nextStart, lastPageMaxId), nextPageBuff); whoever reads the
     * offset must unpack that same nesting.
     */
    override fun getOffset(data: GetServiceRoomByPageRsp, refresh: Boolean): Any {
        return Pair(Pair(data.nextStart, data.lastPageMaxId), data.nextPageBuff)
    }

    /**
     * The bottom button is attached after super so the root view and recyclerView already exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomButton()
    }

    /**
     * Rebuilds the whole adapter each time: it collects the room data, remembers which entries
     * were checked, sorts rooms, groups them by owner, orders the owners, and re-emits a header,
     * one title per owner and fresh content cells.
     */
    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        val conetntList =
            adapter.cells.filterIsInstance<GroupAppAssignRetiredGroupContentCell>()
                .map { it.data as CustomerGrpConvData }
        // Checked entries are kept as data objects; they are matched by identity below, so a check
        // survives only when the same data object reappears.
        val checkedDataList =
            adapter.cells.filterIsInstance<GroupAppAssignRetiredGroupContentCell>()
                .filter { it.isChecked() }.map { it.data }
        // Rooms with a shiftTime come first, newest first; rooms with shiftTime 0 go last; equal
        // shiftTimes fall back to createts, newest first. Example: shiftTimes 0, 50, 80 sort to
        // 80, 50, 0.
        val list = conetntList
            .sortedWith(Comparator { o1, o2 ->
                //比较转移时间
                val o1Time = o1?.roomData()?.shiftTime ?: 0
                val o2Time = o2?.roomData()?.shiftTime ?: 0
                if (o1Time == 0 && o2Time == 0) {
                    0
                } else if (o1Time == 0) {
                    1
                } else if (o2Time == 0) {
                    -1
                } else {
                    val r = o2Time.compareTo(o1Time)
                    if (r == 0) {
                        //转移时间相同时比较创建时间
                        return@Comparator o2!!.roomData()?.createts!!.compareTo(o1.roomData()?.createts!!)
                    }
                    r
                }
            })
        // groupBy keeps each owner's rooms in the sorted order from the step above.
        val groups = list.groupBy { it.roomData()?.ownerVid }
        // Owners are ordered by their computeShiftTime value, descending. On a tie the two owner
        // ids are compared in reverse, so with owners 7 and 9 the call (7, 9) yields
        // 9.compareTo(7) > 0 and owner 9 comes first. A sorted map treats a comparator result of 0
        // as the same key.
        val map = groups
            .toSortedMap(Comparator { o1, o2 ->
                //比较转移时间
                val o1Time = computeShiftTime(groups[o1])
                val o2Time = computeShiftTime(groups[o2])

                val time = o2Time - o1Time
                if (time == 0) {
                    val o1Owner = groups[o2]?.getOrNull(0)?.roomData()?.ownerVid ?: return@Comparator 0
                    val o2Owner = groups[o1]?.getOrNull(0)?.roomData()?.ownerVid ?: 0
                    return@Comparator o1Owner.compareTo(o2Owner)
                }
                time
            }).mapValues { (key,list)->
                list!!.sortedWith(Comparator { o1, o2 ->
                    0

                })
            }
        val sortedDataList = mutableListOf<CustomerGrpConvData>()
        map.entries.forEach {
            sortedDataList.addAll(it.value!!)
        }
        // Per-room ordering is logged only in non-release builds.
        if (!AppConfig.isRelease()) {
            Logger3.info(TAG, "sortedDataList:")
            sortedDataList.forEach { data ->
                Logger3.info(
                    TAG,
                    "ownerVid:${data.roomData()?.ownerVid} shiftTime:${data.roomData()?.shiftTime} createts:${data.roomData()?.createts}"
                )

            }
        }
        val newCellList = arrayListOf<BaseCell2<*>>()
        newCellList.add(
            SelectListTitleItem(totalCount)
        )
        // A title cell goes in front of the first room and before every room whose ownerVid
        // differs from the previous one. Example: owners [5, 5, 9] give title 5, room, room, title
        // 9, room.
        sortedDataList.forEachIndexed { index, data ->
            val owner = if (index == 0) {
                true
            } else if (index > 0) {
                //上一个
                sortedDataList[index - 1]?.roomData()?.ownerVid != data?.roomData()?.ownerVid
            } else {
                false
            }
            if (owner) {
                newCellList.add(
                    GroupAppAssignRetiredTitleCell(
                        data?.roomData()?.ownerVid ?: 0
                    )
                )
            }
            // New content cells take over the earlier check state through the identity match.
            newCellList.add(GroupAppAssignRetiredGroupContentCell(data!!).apply {
                setChecked2(checkedDataList.any { it === data })
            })
        }
        // The old cells are dropped and replaced by the rebuilt list in one pass.
        adapter!!.clear()
        adapter.addAll2(newCellList)
    }

    override fun onResume() {
        super.onResume()
        // Reloads when the user comes back after a result that asked for a refresh.
        if (needRefresh) {
            //二次分配回来后刷新
            Logger3.info(TAG, "二次分配回来后刷新")
            onDataRefresh()
        }
    }

    /**
     * Adds the button below the list. Giving the RecyclerView weight 1 and height 0 lets it fill
     * the remaining space, so the button stays at the bottom. Non-release builds throw when the
     * list is not in LinearLayout params; release builds keep the default layout.
     */
    private fun setupBottomButton() {
        val linearLayout = view as? LinearLayout
        if (linearLayout != null) {
            bottomButton = BottomButton(linearLayout.context)
            bottomButton?.visibility = View.GONE
            bottomButton?.setTextColor(WwUtil.getColorStateList(ColorRes9.bottom_button_text))
            bottomButton?.setText(WwUtil.getString(StringRes8.assign_button))
            bottomButton?.setOnClickListener(this)
            linearLayout.addView(bottomButton)
            val layoutParams = recyclerView.layoutParams as? LinearLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.weight = 1.0f
                layoutParams.height = 0
                recyclerView.layoutParams = layoutParams
            } else {
                if (!AppConfig.isRelease()) {
                    throw RuntimeException("recyclerView.layoutParams as? LinearLayout.LayoutParams failed!")
                }
            }
        }
    }

    override fun onDataLoaded() {
        super.onDataLoaded()
        // Rebuilt cells can carry restored checks, so the button's visibility is recomputed after
        // every load.
        updateBottomButton()
    }

    /**
     * Shows the button only while at least one room cell is checked.
     */
    private fun updateBottomButton() {
        val groups = adapter.cells.filter {
            it is GroupAppAssignRetiredGroupContentCell && it.isChecked()
        }.map { it.data }
        if (groups.isNotEmpty()) {
            bottomButton?.visibility = View.VISIBLE
            bottomButton?.setText(WwUtil.getString(StringRes8.assign_button))
        } else {
            bottomButton?.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            bottomButton -> {
                //点击分配
                checkAndInherit()
            }
        }
    }

    /**
     * Each new attempt starts with actionType 1. The server check tells which selected rooms can
     * be inherited, and its callback decides whether to ask the user first.
     */
    private fun checkAndInherit() {
        this.actionType = 1
        val ids = getSelectedRoomIds()
        CrmRoomService.getService().CheckWaitInheritCRMRoom(
            ids,
            0,
            CheckInheritCallback(this, ids)
        )
    }

    /**
     * Pairs with observeForever in initData; without this, a destroyed view would still receive
     * results.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (viewModel as CrmRoomInheritViewModel).resultLiveData
            .removeObserver(viewModelObserver)
    }

    /**
     * Null values are ignored, so only real results reach onInheritResult.
     */
    private val viewModelObserver = Observer<GroupAssignRetiredResult> { data ->
        data?.let {
            onInheritResult(it)
        }
    }

    /**
     * The progress dialog belongs to the picker activity, so it is dismissed there. On success the
     * picker closes and the list refreshes: a resultId of 0 shows a toast, any other value also
     * sets needRefresh. On failure only the error message is shown and the picker stays open.
     */
    private fun onInheritResult(data: GroupAssignRetiredResult) {
        BaseDialogUtil.dismissProgressDialog(memberSelectActivity)
        Logger3.info(TAG, "onHieritCrmRoomResult:$data")
        if (data.errCode() == 0) {
            //分配结果  关闭页面
            if (memberSelectActivity != null) {
                memberSelectActivity?.finish()
            }
            if (data.resultId() == 0L) {
                ToastUtil2.show(WwUtil.getString(StringRes8.inherit_result_toast))
            } else {
                //需要刷新页面
                needRefresh = true
            }
            onDataRefresh()
        }else{
            ToastUtil2.show(data.errMsg())
        }
    }

    /**
     * Called from the picker's confirm dialog. The activity is stored before the request so the
     * asynchronous result can close it.
     */
    private fun inheritRoomsForUser(activity: Activity, user: User, flag: Boolean) {
        this.memberSelectActivity = activity
        BaseDialogUtil.showProgressDialog(activity, "")
        val ids = this.selectedRoomIds
        if (ids == null || ids.isEmpty()) {
            //分配内容为空
            return
        }
        val vm = viewModel as CrmRoomInheritViewModel
        // The ids are the ones saved by showMemberSelect, together with the chosen user's remoteId
        // and the current actionType.
        vm.inheritRooms(ids, user.remoteId, this.actionType)
    }

    @JvmName("collectSelectedRoomIds") // the selectedRoomIds property's getter has the JVM name getSelectedRoomIds
    private fun getSelectedRoomIds(): LongArray {
        return adapter
            .cells
            .filter {
                it is GroupAppAssignRetiredGroupContentCell && it.isChecked()
            }
            .map { ((it as GroupAppAssignRetiredGroupContentCell).data.roomData()!!).roomid }
            .toLongArray()
    }

    /**
     * Returns the first nonzero shiftTime in the list, or 0 for a null list or one with none. The
     * lists come from the sorted rooms, so this is the owner's newest shiftTime.
     */
    private fun computeShiftTime(data: List<CustomerGrpConvData>?): Int {
        val l = data?.filter { (it?.roomData()?.shiftTime ?: 0) != 0 }
        return l?.getOrNull(0)?.roomData()?.shiftTime ?: 0
    }

    /**
     * One picker callback is shared for every opening of the picker; showMemberSelect updates its
     * flag before each launch.
     */
    private val memberSelectCallback = object : ContactSelectAdapter() {
        var flag = false

        override fun onContactSelected(
            activity: Activity?,
            cancel: Boolean,
            multiSelect: Boolean,
            contactItems: Array<IContactItem>?
        ): Boolean {
            // A cancelled or empty selection returns false and starts nothing.
            if (cancel || contactItems.isNullOrEmpty()) {
                return false
            }
            Logger3.info(TAG, "contactItems:" + contactItems.contentToString())

            // Single selection is configured, so only the first contact is used.
            groupName = contactItems[0].realName
            inheritId = contactItems[0].itemId

            // Nothing is assigned until the user confirms; only the positive button continues to
            // inheritRoomsForUser, using the picker activity.
            BaseDialogUtil.showMessageDialog(
                activity,
                null,
                WwUtil.formatString(StringRes8.assign_confirm_message, groupName),
                WwUtil.getString(StringRes8.dialog_confirm),
                WwUtil.getString(StringRes8.callback_close_dialog),
                { _dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        inheritRoomsForUser(activity!!, contactItems[0].user, flag)
                    }
                }
            )

            return true
        }
    }

    /**
     * Stores the ids first, then opens the picker only for a non-empty array. The param restricts
     * the picker to a single internal member with no departments, group chats or external
     * contacts. Non-admins also pass their default owner admin group.
     */
    private fun showMemberSelect(roomIds: LongArray?, flag: Boolean) {
        this.selectedRoomIds = roomIds
        if (roomIds == null) {
            return
        }
        if (roomIds.size <= 0) {
            return
        }
        memberSelectCallback.flag = flag
        val param = ContactNavigator.get().obtainParam_DistributionServiceMemberSelectListActivity(
            null,
            memberSelectCallback
        )
        param.run {
            indexDataType = SelectFactoryConstant.IndexDataType.Normal.ordinal
            title = WwUtil.getString(StringRes8.select_member_title)
            multiSelect = false
            showDepartment = false
            showGroupChat = false
            singleSelect = true
            hideSelectAll = true
            multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysGone.ordinal
            showExternalContact = false
            finishOnSelect = true
            selectMode = 2
            scene = 6
        }

        var ownerAdminGroup: WwCustomer.ServiceGroupData? = null
        if (!MK.service(
                IAccount::class.java
            )!!.isCurrentUserEnterpriseAdmin
        ) {
            ownerAdminGroup = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
        }
        val intent = ContactNavigator.get()
            .obtainIntent_CustomerServiceRuleMemberSelectListActivity(activity!!, param, 1, ownerAdminGroup)
        WwUtil.startActivity(activity!!, intent)
    }

    /**
     * Handles the server's split of the selected rooms into inheritable and blocked ids. With no
     * blocked rooms it goes straight to the picker with the inheritable ids and actionType 1.
     * Otherwise it shows a dialog whose wording and buttons depend on whether all rooms are
     * blocked.
     */
    inner class CheckInheritCallback(
        private val fragment: GroupAppAssignRetiredGroupFragment,
        private val roomIds: LongArray
    ) : ICheckInheritCRMRoomCallback {
        override fun onResult(
            errCode: Int,
            errMsg: String?,
            canInheritiedRoomIds: LongArray?,
            cannotInheritRoomIds: LongArray?
        ) {
            Logger3.error(TAG, "CheckWaitInheritCRMRoom", errCode)
            // A failed check stops here and shows the error message.
            if (errCode != 0) {
                ToastUtil2.show(errMsg ?: "")
                return
            }
            if (cannotInheritRoomIds == null || cannotInheritRoomIds.isEmpty()) {
                showMemberSelect(canInheritiedRoomIds, false)
                return
            }
            val ids = roomIds
            if (ids.isEmpty()) {
                //分配内容为空
                return
            }
            // Only the counts are compared. Example: 5 selected with 2 blocked gives the partial
            // message with 5 and 2 plus a skip button; 5 with 5 blocked gives the all-blocked
            // message.
            val allCannotInherit = ids.size == cannotInheritRoomIds.size
            val content1 = if (allCannotInherit)
                BaseStringUtil.getString(StringRes8.all_cannot_inherit_message, ids.size)
            else
                BaseStringUtil.getString(
                    StringRes8.partial_cannot_inherit_message,
                    ids.size,
                    cannotInheritRoomIds!!.size
                )
            val ok =
                if (allCannotInherit) WwUtil.getString(StringRes8.all_cannot_inherit_button) else WwUtil.getString(
                    StringRes8.partial_cannot_inherit_button
                )
            // An empty text for the second button is passed when every room is blocked, since
            // there is nothing to skip to.
            val picker =
                if (allCannotInherit) "" else WwUtil.getString(StringRes8.skip_inherit_button)
            CustomDrawableWithCloseAndBtnWithTxtBtnDialog.show(
                fragment.context,
                "",
                content1,
                "",
                "",
                "",
                ok,
                WwUtil.getDrawable(DrawableRes7.inherit_dialog_image),
                null,
                null,
                InheritDialogConfirmListener(
                    this, cannotInheritRoomIds, canInheritiedRoomIds
                ),
                true,
                picker,
                InheritDialogSkipListener(
                    this, cannotInheritRoomIds, canInheritiedRoomIds
                )
            )
        }

        /**
         * Skipping sets actionType 3 and opens the picker with only the inheritable ids; when that
         * array is null or empty, showMemberSelect opens nothing.
         */
        private inner class InheritDialogSkipListener(
            private val fragment: CheckInheritCallback,
            private val ids: LongArray,
            private val canInheritiedRoomIds: LongArray?
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.fragment.actionType = 3
                fragment.fragment.showMemberSelect(canInheritiedRoomIds, false)
            }

        }

        /**
         * Reacts only to BUTTON_NEUTRAL: it sets actionType 2 and opens the picker with every
         * originally selected room id and flag true.
         */
        private inner class InheritDialogConfirmListener(
            private val fragment: CheckInheritCallback,
            ids: LongArray?,
            canInheritiedRoomIds: LongArray?
        ) :
            DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                when (which) {
                    DialogInterface.BUTTON_NEUTRAL -> {
                        fragment.fragment.actionType = 2
                        fragment.fragment.showMemberSelect(fragment.roomIds, true)
                    }
                }
            }
        }
    }

    /**
     * The check state lives in the cell, not the view, so it survives recycling; onBindViewHolder
     * and setChecked2 push it to whichever view is bound.
     */
    inner class GroupAppAssignRetiredGroupContentCell constructor(data: CustomerGrpConvData) :
        BaseCell2<CustomerGrpConvData>(data) {

        override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
            val cellView = ContactListItemView(parent.context)
            cellView.setCheckable(true)
            return ViewCacheHolder(cellView)
        }

        /**
         * Folder entries get a fixed title. Other rooms use their name bytes decoded as UTF-8, and
         * a blank name starts a room-info fetch while the blank name is still returned.
         */
        fun getRoomNameText(
            customerGrpCont: CustomerGrpConvData,
            callback: ICommonStringCallback
        ): CharSequence? {
            when (customerGrpCont.viewType) {
                CustomerGrpConvData.ViewType.EX_GRPFOLDER -> {
                    return WwUtil.getString(StringRes8.group_folder_title)
                }
                else -> {
                    val name =
                        StringUtils3.bytesToUtf8String(customerGrpCont.roomData()?.roomname)
                    if (StringUtils3.isBlankString(name)) {
                        CrmRoomServiceHelper.getInstance().fetchRoomInfo2(
                            customerGrpCont.roomData(),
                            ConversationCallback()
                        )
                    }
                    return name
                }
            }
        }

        /**
         * On success it asks the conversation manager for the conversation's item; failures are
         * only logged.
         */
        private inner class ConversationCallback : ICreateConversationCallback {
            override fun onResult(errCode: Int, conv: Conversation?) {
                if (errCode == 0 && conv != null) {
                ConversationManager2.get().getConversationItem(conv)
                } else {
                Logger3.error(TAG, "FetchConversationByRoomInfo err", errCode)
                }
            }
        }

        private inner class ContactTitleCallback(val view: ContactListItemView) : ICommonStringCallback {
            override fun onResult(p0: Int, p1: String?) {
                view.setTitle(p1)
            }
        }

        /**
         * The right arrow opens the group management page only after a conversation is found. It
         * refreshes the conversation cache first, then passes the info ticket as a string and the
         * room data serialized with MessageNano.
         */
        override fun onBindViewHolder(holder: ItemViewHolder2) {
            val itemView = holder.itemView as ContactListItemView
            itemView.setRightIndicatorIcon(DrawableRes7.right_indicator, { _ ->
                CrmRoomServiceHelper.getInstance().fetchRoomInfo2(
                    data.roomData(),
                    object : ICreateConversationCallback {
                        override fun onResult(errCode: Int, conv: Conversation?) {
                            Logger3.error(TAG, "FetchConversationByRoomInfo", conv?.info?.remoteId)
                            //查询到conversation 后才跳转
                            if (conv != null) {
                                ConversationManager2.get().updateConversationCache(
                                    arrayOf(conv)
                                )
                                val ticket =
                                    StringUtils3.bytesToUtf8String(data.roomData()?.infoticket)
                                            ?: ""
                                val intent =
                                    MessageManager.get().obtainIntentForConvData_ExternalGroupManagerEntranceNotEditSettingActivity(
                                        this@GroupAppAssignRetiredGroupFragment.context,
                                        conv,
                                        ticket,
                                        MessageNano.toByteArray(
                                            data.roomData()
                                        )
                                    )
                                WwUtil.launchIntent(intent)
                            }
                        }
                    }
                )
            })
            itemView.setPhotoRoundCorner(true, WwUtil.dp2px(8.0f))
            itemView.apply {
                val title = data.roomData()?.roomname.toCharSequence()
                // An empty stored name falls back to getRoomNameText.
                if (title.isNotEmpty()) {
                    setTitle(title)
                } else {
                    setTitle(getRoomNameText(data, ContactTitleCallback(this)))
                }
                setSubTitle("")
                setExtraVisible(false)
                val currentCells = getPreCell(this@GroupAppAssignRetiredGroupContentCell)
                // No top divider is drawn directly under an owner title cell.
                setTopDividerVisible(currentCells !is GroupAppAssignRetiredTitleCell)
                setDividerWide(false)
                setPhotoImage(
                    data.roomData()?.roomurl.toCharSequence(),
                    DrawableRes7.default_group_avatar,
                    true
                )
                Logger3.debug(TAG,"roomurl:${data.roomData()?.roomurl.toCharSequence()}")
                setChecked(checked)
                // A row tap flips the cell's state, mirrors it on this view and recomputes the
                // bottom button.
                setOnClickListener {
                    setChecked2(!checked)
                    itemView.setChecked(this@GroupAppAssignRetiredGroupContentCell.checked)
                    updateBottomButton()
                }
            }

        }

        private var checked = false

        fun isChecked(): Boolean {
            return checked
        }

        /**
         * Updates the stored state and, when a view is bound, its check mark.
         */
        fun setChecked2(b: Boolean) {
            checked = b
            viewHolder?.itemView?.apply {
                this as ContactListItemView
                setChecked(b)
            }
        }

        /**
         * Changes only the check box view's enabled state; a title cell disables it while the
         * title is checked.
         */
        fun setCheckEnabled(b: Boolean) {
            val view = viewHolder?.getView<View>(IdRes6.check_box)
            view?.isEnabled = b
        }
    }

    /**
     * Holds an owner's vid. Binding looks up that user to label the row, and a tap checks or
     * unchecks every room under this owner.
     */
    inner class GroupAppAssignRetiredTitleCell(data: Long) : BaseCell2<Long>(data) {

        override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
            return ViewCacheHolder(
                GroupRetireAssignTitleView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            )
        }

        override fun onBindViewHolder(holder: ItemViewHolder2) {
            UserManagerProvider.get().getUserByIdWithScene(
                data,
                4,
                0,
                object : IGetUserCallback {
                    // Writes the owner's display name into the title, then callback rewrites it
                    // and starts the party lookup.
                    override fun onResult(errCode: Int, user: User) {
                        viewHolder?.itemView?.apply {
                            this as GroupRetireAssignTitleView
                            this.setMainText(
                                WwUtil.formatString(StringRes8.owner_title_format, user.getDisplayName(false)),
                                null,
                                null
                            )
                        }
                        callback(user)
                    }
                }
            )
            val itemView = holder.itemView
            val cellView = itemView as GroupRetireAssignTitleView
            // The tap flips the title's check, then walks forward from this cell and stops at the
            // next title cell. Example: for cells [header, title A, r1, r2, title B, r3], tapping
            // A changes r1 and r2 only.
            itemView.setOnClickListener {
                val check = !cellView.isChecked()
                cellView.setChecked(check)
                var index = adapter!!.indexOfCell(this)
                index++
                while (index < adapter!!.itemCount) {
                    val cell = adapter!!.getCell(index)
                    if (cell is GroupAppAssignRetiredTitleCell) {
                        break
                    }
                    if (cell is GroupAppAssignRetiredGroupContentCell) {
                        cell.setChecked2(check)
                        // Rooms checked through their owner row get their check boxes disabled,
                        // and get them enabled again when the owner is unchecked.
                        cell.setCheckEnabled(!check)
                    }
                    index++
                }
                updateBottomButton()
            }
        }

        private fun callback(user: User) {
            // Rebinds the title with an empty value and department.
            bindUserTitle(user, "", "")
            loadDismissParty(user)
        }

        /**
         * Queries by the cell's owner vid, not by the user argument; the shared result callback
         * only logs.
         */
        private fun loadDismissParty(user: User) {
            CustomerServiceToolService.getService().GetDismissUserParty(
                longArrayOf(data),
                DismissUserPartyCallback.instance
            )
        }

        private fun bindUserTitle(user: User, value: String?, department: String?) {
            viewHolder?.itemView.apply {
                val cell = this as? GroupRetireAssignTitleView?
                cell?.setMainText(
                    WwUtil.formatString(StringRes8.owner_title_format, user.getDisplayName(false)),
                    value,
                    department
                )
            }
        }
    }

    /**
     * Parses the bytes as a DimissUserItemList and keeps the first party id of each item, skipping
     * items without one. The set removes duplicates before the department lookup. Parse failures
     * are logged and nothing is requested.
     */
    private class DismissUserPartyCallback : ICommonPbDataCallback {
        companion object {
            val instance = DismissUserPartyCallback()
        }

        override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
            Logger3.info(
                TAG,
                "updateDepart.GetDismissUserParty:" + errCode + "," + errMsg
            )
            if (errCode == 0) {
                //获取到部门id
                try {
                    val partySet = mutableSetOf<Long>()
                    for (dimissUserItem in WwCustomer.DimissUserItemList.parseFrom(data).infoList) {
                        if (dimissUserItem.partylist == null || dimissUserItem.partylist.isEmpty()) {
                            continue
                        }
                        partySet.add(dimissUserItem.partylist[0])
                    }
                    ContactNavigator.get().departmentManager.getDepartmentsByIds(
                        partySet.toLongArray(),
                        DepartmentsCallback.instance
                    )
                } catch (e: java.lang.Exception) {
                    Logger2.error(
                        TAG,
                        "GetDismissUserParty parseFrom error ",
                        e.message
                    )
                }
            }
        }

        /**
         * Logs only the error code and the number of departments returned.
         */
        private class DepartmentsCallback : IGetChildDepartmentsCallback {
            companion object {
                val instance = DepartmentsCallback()
            }

            override fun onResult(errCode: Int, departments: Array<Department>?) {
                Logger3.info(
                    TAG,
                    "updateDepart.getDepartmentsByIds:" + errCode + "," + departments?.size
                )
            }
        }
    }

    companion object {
        private const val TAG = "GroupAppAssignRetiredGroupFragment"
        /**
         * Opens this fragment inside BaseContentActivity by its class name, so it needs no
         * arguments.
         */
        @JvmStatic
        fun start(
            context: Context
        ) {
            BaseContentActivity.startFragment(
                context,
                GroupAppAssignRetiredGroupFragment::class.java.name
            )
        }
    }
}
