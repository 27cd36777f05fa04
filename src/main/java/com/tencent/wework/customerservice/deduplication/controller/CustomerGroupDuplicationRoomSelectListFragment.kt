/*
 * Shows a list of duplicated group chat rooms, grouped by customer, and in select mode lets the
 * user pick rooms and submit them through CrmRoomService. newIntent stores the room data in
 * ObjectCache and the flags as extras; onViewCreated reads them back, and onDataRefresh turns the
 * data into one TitleCell, then a SubHeaderCell and that customer's RoomCells for each customer.
 * The selection is shared state in selectionMap, keyed by customerVid, and is compared against
 * totalRoomCount. Row clicks, the top bar toggle and the payload rebinds all read or change that
 * map, then call updateConfirmButton and updateTopBarButton. The bottom confirm button opens a
 * dialog whose positive button calls submitRemoval. submitRemoval sends a remove request when
 * identity is 1 and a notice request otherwise, then finishes the activity on success.
 */
package com.tencent.wework.customerservice.deduplication.controller

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.contact.views.CommonSelectListTitleItemView
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.AppConfig
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.Callbacks
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.DrawableRes7
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.Logger7
import unnamed.MessageManager
import unnamed.ObjectCache
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtil
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder

/**
 * Implements TopBarView.OnButtonClickListener so that initTopBar can register this fragment, and
 * top bar clicks arrive in onTopBarViewButtonClicked.
 */
class CustomerGroupDuplicationRoomSelectListFragment : CommonListFragment(), TopBarView.OnButtonClickListener {

    companion object {
        const val TAG = "CustomerGroupDuplicationRoomSelectListFragment"

        /**
         * Builds an intent for BaseContentActivity that names this fragment class. The identity,
         * strKey and select mode flag go into extras, while the room data goes into ObjectCache.
         * onViewCreated reads all of them back by the same key strings, so the keys here and there
         * must stay identical.
         */
        @JvmStatic
        fun newIntent(
            activity: Activity?,
            strKey: String,
            identity: Int,
            selectMode: Boolean,
            data: WwCrmRoom.DeduplicationRoomData,
        ): Intent {
            return Intent(
                activity,
                BaseContentActivity::class.java
            ).apply {
                this.putExtra(
                    "fragment_class",
                    CustomerGroupDuplicationRoomSelectListFragment::class.java.name
                )
                this.putExtra("extra_key_deduplication_identity", identity)
                this.putExtra("extra_key_deduplication_str_key", strKey)
                this.putExtra("extra_key_deduplication_select_mode", selectMode)
                // The room data does not travel in the intent. It is put into ObjectCache under a
                // fixed key, and onViewCreated fetches it from the cache with that key.
                ObjectCache.getInstance().put("extra_key_deduplication_room_data", data)
            }
        }
    }

    /**
     * Chooses the behaviour of the screen. A value of 1 selects the remove texts and the
     * StaffConfirmRemoveCustomer request, and any other value selects the notice texts and the
     * NotifyStaffRemoveCustomer request. onViewCreated also falls back to 1 when the argument is
     * absent.
     */
    private var identity = 1
    /**
     * Converted to bytes with StringUtils3.toBytes and sent as strKey in either request built by
     * submitRemoval. It also appears in the debug dialog.
     */
    var strKey: String? = null
        private set
    var roomData: WwCrmRoom.DeduplicationRoomData? = null
    /**
     * Counts the RoomCells created by the last onDataRefresh. getTopBarButtonId and resetSelection
     * compare the summed selection against it to decide whether every room is selected.
     */
    var totalRoomCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must contain bottom_action_bar and confirm_button, because
        // updateBottomBar and updateConfirmButton look them up through requireView().
        return inflater.inflate(ResourceIds13.fragment_room_select_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These fields are assigned before super.onViewCreated runs, so any setup the base class
        // does from there already sees the right mode, key and data.
        this.identity = arguments?.getInt("extra_key_deduplication_identity", 1) ?: 1
        this.strKey = arguments?.getString("extra_key_deduplication_str_key")
        this.selectMode = arguments?.getBoolean("extra_key_deduplication_select_mode", false) ?: false
        // The cast targets a nullable type, so a missing cache entry gives null. onDataRefresh
        // then counts zero customers and clears the adapter.
        this.roomData =
            ObjectCache.getInstance().get("extra_key_deduplication_room_data") as WwCrmRoom.DeduplicationRoomData?
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setDefaultStyle(BaseStringUtil.getString(StringRes8.duplication_room_title))
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initView(view: View) {
        super.initView(view)
        refreshEmptyCell()
    }

    /**
     * Picks one of four titles. With identity 1 it shows a customer count, using the select
     * variant in select mode. With any other identity outside select mode, it shows the first
     * customer's cached display name plus the count when there are several customers, or the name
     * alone for one. In select mode with that identity, it shows a fixed prompt. Example: identity
     * 2, not selecting, 3 customers gives customer_with_count_title(name, 3).
     */
    fun buildTitle(roomData: WwCrmRoom.DeduplicationRoomData?): String {
        if (this.identity == 1) {
            return if (!selectMode) {
                BaseStringUtil.getString(
                    StringRes8.customer_count_title,
                    roomData?.customerlist?.size ?: 0
                )
            } else {
                BaseStringUtil.getString(
                    StringRes8.select_customer_count_title,
                    roomData?.customerlist?.size ?: 0
                )
            }
        }

        return if (!selectMode) {
            // Only the first customer's name is used, and it comes from the cache without a fetch.
            // An empty list looks up vid 0L, and a cache miss falls back to an empty name.
            val userAbstract = ConversationManager2.get().getUserAbstractFromCache(
                roomData?.customerlist?.firstOrNull()?.customerVid ?: 0L
            )
            if ((roomData?.customerlist?.size ?: 0) > 1) {
                BaseStringUtil.getString(
                    StringRes8.customer_with_count_title,
                    userAbstract?.displayName ?: "",
                    roomData?.customerlist?.size ?: 0
                )
            } else {
                BaseStringUtil.getString(
                    StringRes8.single_customer_title,
                    userAbstract?.displayName ?: ""
                )
            }
        } else {
            BaseStringUtil.getString(
                StringRes8.select_to_confirm_title,
            )
        }
    }

    /**
     * Gives the second line of the TitleCell. Outside select mode it is always empty. In select
     * mode, identity 1 shows select_rooms_hint and other identities show the total customer count.
     */
    fun buildHeaderText(): String {
        if (this.identity == 1) {
            if (selectMode) {
                return BaseStringUtil.getString(StringRes8.select_rooms_hint)
            }
        } else {
            if (selectMode) {
                return BaseStringUtil.getString(
                    StringRes8.total_customer_count_hint,
                    roomData?.customerlist?.size ?: 0
                )
            }
        }
        return ""
    }

    /**
     * Configures the image and description that the base list shows when the adapter has no data,
     * for example when roomData is null or has no customers.
     */
    fun refreshEmptyCell() {
        this.emptyCell.configure {
            setEmptyImage(
                WwUtil.getDrawable(DrawableRes7.empty_image)
            )
            setDescText(BaseStringUtil.getString(StringRes8.empty_description))
        }
    }

    /**
     * Rebuilds every cell from roomData. It first resets selectionMap and totalRoomCount, so
     * selections made before a refresh are discarded; for identity 1 in select mode they are
     * replaced by every room.
     */
    override fun onDataRefresh() {
        Logger3.info(
            TAG,
            "onDataRefresh()",
            roomData?.customerlist?.size ?: 0
        )

        val cellList = ArrayList<BaseCell<*>>()
        selectionMap.clear()
        totalRoomCount = 0
        // Reads the field into a local once, so the title and the count below work from the same
        // object.
        val roomData = this.roomData
        val customerCount = roomData?.customerlist?.size ?: 0
        if (customerCount > 0) {
            val group = TitleItemData(buildTitle(roomData), buildHeaderText())
            cellList.add(TitleCell(group))

            val firstLine = this.roomData?.customerlist
            if (null != firstLine) {
                for (customer in firstLine) {
                    // infoText stays empty here because SubHeaderCell builds its own display text
                    // from a user lookup when it binds.
                    val subHeader = SubHeaderData(customer.customerVid, "")
                    cellList.add(SubHeaderCell(subHeader))

                    var index = 0
                    for (item in customer.datalist) {
                        // Marks the last room of each customer with isSectionLast, and
                        // bindRoomView hides that row's divider. Example: a customer with 3 rooms
                        // gets false, false, true for indices 0, 1, 2.
                        val room = if (index == customer.datalist.size - 1) {
                            RoomItemData(customer.customerVid, item, false, true)
                        } else {
                            RoomItemData(customer.customerVid, item, false, false)
                        }
                        // In removal mode every room starts out selected
                        if (this.identity == 1 && selectMode) {
                            // The RoomItemData is created with selected false even though it goes
                            // into the map. bindRoomSelection later copies map membership into
                            // that flag when the row binds.
                            val selectionList = selectionMap[customer.customerVid]
                            if (null != selectionList) {
                                selectionList.add(room)
                            } else {
                                val list = ArrayList<RoomItemData>()
                                list.add(room)
                                selectionMap[customer.customerVid] = list
                            }
                        }
                        cellList.add(RoomCell(room))
                        // Counts only room rows, not title or sub header rows, so it matches the
                        // number of items that resetSelection can select.
                        totalRoomCount += 1
                        index += 1
                    }
                }
            }
            this.adapter.setData(cellList)
        } else {
            // With no customers the adapter is emptied instead of receiving a bare title, so the
            // empty cell from refreshEmptyCell is what shows.
            this.adapter.clearData()
        }

        // Both bars depend on the new adapter contents and selectionMap, so they are updated only
        // after setData or clearData.
        this.updateBottomBar()
        this.updateTopBarButton()
    }

    private var selectMode = false
    /**
     * Maps customerVid to that customer's selected rooms. onRoomSelectChanged drops a key once its
     * list empties, so an empty map means nothing is selected, which is the check
     * updateConfirmButton relies on.
     */
    var selectionMap = HashMap<Long, MutableList<RoomItemData>>()

    /**
     * Returns 0, meaning no icon, outside select mode. Otherwise it sums all selected rooms and
     * shows the checked icon only when the sum is positive and reaches totalRoomCount. Example:
     * customers with 2 and 3 rooms give a total of 5; 5 selected shows checked, 4 shows unchecked,
     * and 0 of 0 rooms shows unchecked.
     */
    fun getTopBarButtonId(): Int {
        if (!isSelectable()) return 0

        val totalSelection = selectionMap.entries.fold(0) { acc, (_, rooms) ->
            acc + rooms.size
        }
        if (totalSelection > 0 && totalSelection >= this.totalRoomCount) {
            return DrawableRes7.select_all_checked
        }
        return DrawableRes7.select_all_unchecked
    }

    fun isSelectable() = this.selectMode

    private fun isSelectMode(): Boolean = selectMode

    fun updateTopBarButton() {
        // Button id 64 is the same id that onTopBarViewButtonClicked routes to resetSelection, so
        // the two values must stay equal.
        topBarView.setButton(
            64,
            getTopBarButtonId(),
            null
        )
    }

    /**
     * The bar is shown only in select mode when the adapter holds data. Its button label follows
     * identity, and its click listener opens the confirm dialog. Outside that case the bar is
     * hidden, but the confirm button's enabled state is still refreshed.
     */
    fun updateBottomBar() {
        val isSelectable = selectMode && !adapter.isDataEmpty()
        if (isSelectable) {
            this.requireView().findViewById<RelativeLayout>(IdRes6.bottom_action_bar)
                .apply {
                    this.visibility = View.VISIBLE
                }

            if (this.identity == 1) {
                this.requireView().findViewById<ConfigurableTextView>(IdRes6.confirm_button)
                    .apply {
                        this.text = WwUtil.getString(StringRes8.confirm_remove)
                    }
            } else {
                this.requireView().findViewById<ConfigurableTextView>(IdRes6.confirm_button)
                    .apply {
                        this.text = WwUtil.getString(StringRes8.notify_remove)
                    }
            }

            this.requireView().findViewById<ConfigurableTextView>(IdRes6.confirm_button)
                .apply {
                    this.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            showRemoveConfirmDialog()
                        }

                    })
                }

        } else {
            this.requireView().findViewById<RelativeLayout>(IdRes6.bottom_action_bar)
                .apply {
                    this.visibility = View.GONE
                }
        }

        this.updateConfirmButton()
    }

    fun updateConfirmButton() {
        this.requireView().findViewById<ConfigurableTextView>(IdRes6.confirm_button)
            .apply {
                // Disabled while selectionMap has no entries, so submitRemoval is never reached
                // from this button with nothing chosen.
                this.isEnabled = !selectionMap.isEmpty()
            }
    }

    /**
     * Both dialogs call submitRemoval on the positive button, and any other button does nothing.
     * They differ only in message and button text. submitRemoval checks identity again to choose
     * the request.
     */
    private fun showRemoveConfirmDialog() {
        if (this.identity == 1) {
            BaseDialogUtil.showMessageDialog(
                this.getActivity(),
                null,
                BaseStringUtil.getString(StringRes8.confirm_remove_message),
                WwUtil.getString(StringRes8.confirm_remove),
                WwUtil.getString(StringRes8.cancel),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                this@CustomerGroupDuplicationRoomSelectListFragment.submitRemoval()
                            }

                            else ->{

                            }
                        }
                    }

                })
        } else {
            BaseDialogUtil.showMessageDialog(
                this.getActivity(),
                null,
                BaseStringUtil.getString(StringRes8.confirm_notify_message),
                WwUtil.getString(StringRes8.send_notice),
                WwUtil.getString(StringRes8.cancel),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                this@CustomerGroupDuplicationRoomSelectListFragment.submitRemoval()
                            }

                            else ->{

                            }
                        }
                    }

                })
        }
    }

    // Toggles between all rooms selected and none selected
    fun resetSelection(){
        // Uses the same all-selected test as getTopBarButtonId, so the action always matches the
        // icon. Example: with 5 rooms and 5 selected it clears everything; with 3 of 5 selected it
        // selects all 5.
        val totalSelection = selectionMap.entries.fold(0) { acc, (_, rooms) ->
            acc + rooms.size
        }
        if (totalSelection > 0 && totalSelection >= this.totalRoomCount) {
            selectionMap.clear()
            adapter.notifyDataSetChanged()
            updateConfirmButton()
            updateTopBarButton()
        } else {
            selectionMap.clear()

            // Selecting all works from the RoomCells currently in the adapter, not from roomData,
            // so it covers exactly the rooms that onDataRefresh produced.
            val data = adapter.getCells().filter {
                it is CustomerGroupDuplicationRoomSelectListFragment.RoomCell
            }.toList()
            for (cell in data) {
                val r = (cell as CustomerGroupDuplicationRoomSelectListFragment.RoomCell)
                val roomList = selectionMap[r.data.customerVid]
                if (null != roomList) {
                    roomList.add(r.data)
                } else {
                    val list = ArrayList<CustomerGroupDuplicationRoomSelectListFragment.RoomItemData>()
                    list.add(r.data)
                    selectionMap[r.data.customerVid] = list
                }
            }
            // A full rebind makes each RoomCell run bindRoomSelection, which syncs each row's
            // checked state and data.selected with the rebuilt map.
            adapter.notifyDataSetChanged()
            updateConfirmButton()
            updateTopBarButton()
        }
    }

    /**
     * Turns selectionMap into one DeduplicationRoomCustomer per customer with a non-empty list,
     * holding that customer's selected RoomData. totalCount sums the rooms across customers and is
     * only written to the log.
     */
    private fun submitRemoval(){
        var list = ArrayList<WwCrmRoom.DeduplicationRoomCustomer>()
        var totalCount = 0
        this.selectionMap.forEach { (_, v) ->
            if (v.isNotEmpty()) {
                val customer = WwCrmRoom.DeduplicationRoomCustomer()
                // Every item in a list shares the key's customerVid, because lists are only filled
                // under their item's vid, so the first item gives the customer id.
                customer.customerVid = v[0].customerVid

                val roomList = ArrayList<WwCrmRoom.RoomData>()
                v.forEach {
                    roomList.add(it.roomData)
                }
                customer.datalist = roomList.toTypedArray<WwCrmRoom.RoomData>()
                totalCount += roomList.size
                list.add(customer)
            }
        }

        // identity 1 sends CorpDeduplicationRemoveReq through StaffConfirmRemoveCustomer, and any
        // other identity sends CorpDeduplicationNoticeStaffReq through NotifyStaffRemoveCustomer.
        // Both callbacks handle the result the same way.
        if (this.identity == 1) {
            val data = CrmRoomCgi.CorpDeduplicationRemoveReq()
            data.strKey = StringUtils3.toBytes(this.strKey)
            data.customerlist = list.toTypedArray()

            // A progress dialog is shown before the service call, and the callback dismisses it
            // before it handles success or failure.
            BaseDialogUtil.updateProgressMessage(this.getActivity(), "")
            CrmRoomService.getService().StaffConfirmRemoveCustomer(
                data,
                object : ICommonStringCallback {
                    override fun onResult(errCode: Int, pbRspData: String) {
                        Logger3.info(
                            TAG,
                            "handleNotifyOrRemove()->StaffConfirmRemoveCustomer:",
                            errCode,
                            pbRspData,
                            data.customerlist.size,
                            totalCount
                        )
                        BaseDialogUtil.dismissProgress(this@CustomerGroupDuplicationRoomSelectListFragment.getActivity())
                        // errCode 0 finishes the hosting activity. Otherwise the non-blank
                        // response text is shown as a toast, or request_failed when that text is
                        // blank.
                        if (errCode == 0) {
                            this@CustomerGroupDuplicationRoomSelectListFragment.getActivity()?.finish()
                        } else {
                            if (pbRspData.isBlank()) {
                                ToastUtil2.showTextRes(StringRes8.request_failed)
                            } else {
                                ToastUtil2.showText(pbRspData.toString())
                            }
                        }
                    }

                })
        } else {
            val data = CrmRoomCgi.CorpDeduplicationNoticeStaffReq()
            data.noticeType = 1
            data.strKey = StringUtils3.toBytes(this.strKey)
            data.customerlist = list.toTypedArray()

            BaseDialogUtil.updateProgressMessage(this.getActivity(), "")
            CrmRoomService.getService().NotifyStaffRemoveCustomer(
                data, object : ICommonStringCallback {
                    override fun onResult(errCode: Int, pbRspData: String) {
                        Logger3.info(
                            TAG,
                            "onConfirmButtonClicked()->NotifyStaffRemoveCustomer:",
                            errCode,
                            pbRspData,
                            data.customerlist.size,
                            totalCount
                        )
                        // Same handling as the remove path: dismiss the progress dialog, finish
                        // the activity on errCode 0, otherwise show the response text or the
                        // generic failure toast.
                        BaseDialogUtil.dismissProgress(this@CustomerGroupDuplicationRoomSelectListFragment.getActivity())
                        if (errCode == 0) {
                            this@CustomerGroupDuplicationRoomSelectListFragment.getActivity()?.finish()
                        } else {
                            if (pbRspData.isBlank()) {
                                ToastUtil2.showTextRes(StringRes8.request_failed)
                            } else {
                                ToastUtil2.showText(pbRspData.toString())
                            }
                        }
                    }
                })
        }
    }

    /**
     * Id 1 goes back, and id 64 toggles select all or none, matching the id set in
     * updateTopBarButton. Any other id is ignored.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> onBackClick()
            64 -> resetSelection()
            else -> {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Nothing more is loaded, because onDataRefresh builds the whole list from roomData in one
     * pass.
     */
    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
    }

    /**
     * Its only caller is showRoomDebugInfo. The positive button copies the message text to the
     * clipboard and shows a short copied toast.
     */
    private fun showCopyDialog(msg: CharSequence){
        BaseDialogUtil.showMessageDialog(
            this.getActivity(),
            null,
            msg,
            WwUtil.getString(StringRes8.copy),
            WwUtil.getString(StringRes8.cancel),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            WwUtil.copyToClipboard("homeSchoolParty", msg.toString())
                            ToastUtil2.showTextWithDuration(
                                WwUtil.getString(StringRes8.copied),
                                0
                            )
                        }
                        else -> {
                        }
                    }
                }

            })
    }

    /**
     * One room row. selected mirrors whether the item is in selectionMap: onRoomSelectChanged
     * changes both together, and bindRoomSelection copies map membership into it on every bind.
     */
    class RoomItemData(
        val customerVid: Long,
        val roomData: WwCrmRoom.RoomData,
        private var mIsSelected: Boolean,
        val isSectionLast: Boolean
    ) {
        var selected
            get() = mIsSelected
            set(value) {
                mIsSelected = value
            }

        /**
         * Equality covers all four fields, including the mutable selected flag, and the selection
         * lists use it for contains and remove.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoomItemData) return false

            if (this.customerVid != other.customerVid) return false
            if (this.roomData != other.roomData) return false
            if (this.selected != other.selected) return false
            return this.isSectionLast == other.isSectionLast
        }

        override fun hashCode(): Int {
            var result = this.customerVid.hashCode()
            result = 31 * result + this.roomData.hashCode()
            result = 31 * result + (if (this.selected) 1 else 0)
            result = 31 * result + (if (this.isSectionLast) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "RoomDataItem(customerVid=$customerVid, roomData=$roomData, mIsSelected=$mIsSelected, isSectionLast=$isSectionLast)"
        }
    }

    /**
     * Data for the per-customer header row. vid identifies the user that SubHeaderCell looks up to
     * build the shown name.
     */
    class SubHeaderData(
        val vid: Long,
        val infoText: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubHeaderData) return false
            if (this.vid != other.vid) return false
            return this.infoText == other.infoText
        }

        override fun hashCode(): Int {

            var result = this.vid.hashCode()
            // A null infoText hashes to 0 through Kotlin's nullable hashCode extension, so this
            // cannot throw.
            result = 31 * result + this.infoText.hashCode()
            return result
        }

        override fun toString(): String {
            return "SubHeaderItemData(vid=$vid, infoText=$infoText)"
        }
    }

    /**
     * Holds the two lines of the title row: firstLine comes from buildTitle and secondLine from
     * buildHeaderText.
     */
    class TitleItemData(
        val firstLine: String?,
        val secondLine: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TitleItemData) return false
            if (this.firstLine != other.firstLine) return false
            return this.secondLine == other.secondLine
        }

        override fun hashCode(): Int {
            var result = this.firstLine.hashCode()
            result = 31 * result + this.secondLine.hashCode()
            return result
        }

        override fun toString(): String {
            return "TopHeaderBannerItemData(firstLine=$firstLine, secondLine=$secondLine)"
        }
    }

    /**
     * The title row treats any other TitleCell holding a TitleItemData as the same item, but never
     * as the same content. Together with a fresh payload, this makes every diff rebind the title
     * text.
     */
    inner class TitleCell(data: TitleItemData) :
        BaseCell<TitleItemData>(data) {

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            return when {
                // Cells whose data is of another class, or that are not TitleCells, go to the base
                // class to decide.
                other?.data?.javaClass != data.javaClass -> super.areItemsTheSame(other)
                other !is TitleCell -> super.areItemsTheSame(other)
                else -> true
            }
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean = false

        override fun getChangePayload(cell: BaseCell<*>): Any? = Any()

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(
                CommonSelectListTitleItemView(
                    parent.context
                )
            )
        }

        /**
         * Does nothing when the view is not a CommonSelectListTitleItemView. It sets both lines
         * from the data and clears the top right action text.
         */
        fun bindTitleView(itemView: View?) {
            val view = (itemView as? CommonSelectListTitleItemView)
            view?.apply {
                this.setFirstLineText(this@TitleCell.data.firstLine)
                this.setSecondLineText(this@TitleCell.data.secondLine)
                this.setTopRightActionText(null)
            }
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindTitleView(viewHolder.itemView)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
            bindTitleView(viewHolder.itemView)
        }
    }

    /**
     * Reports itself as a different item from every other SubHeaderCell, so a diff replaces sub
     * headers rather than matching them. Every other comparison goes to the base class.
     */
    inner class SubHeaderCell(data: SubHeaderData) :
        BaseCell<SubHeaderData>(data) {

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            return when {
                other is SubHeaderCell -> false
                else -> super.areItemsTheSame(other)
            }
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean = false

        override fun getChangePayload(cell: BaseCell<*>): Any? = Any()

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return this.inflateLayout(
                ResourceIds13.item_member_sub_header,
                parent
            )
        }

        /**
         * Fills the avatar, using default_avatar as the fallback drawable, and the info text of
         * the header row.
         */
        private fun bindUserInfo(itemView: View, headerUrl: String, infoText: CharSequence) {
            // 设置头像
            val photoView = itemView.findViewById<PhotoImageView>(IdRes6.photo_image)
            val infoView = itemView.findViewById<TextView>(IdRes6.info_text)
            photoView.setContact(headerUrl, DrawableRes7.default_avatar)
            infoView.text = infoText
        }

        // Corp info is fetched at most once per cell; the cell rebinds when it arrives
        private var requested = false
        /**
         * Looks up the customer by vid on each bind and builds the name text once the callback
         * arrives. Weixin users get a coloured Weixin suffix. Users from another corp get the
         * masked corp name as a suffix, or the plain name while a one-off brief corp info request
         * is pending. Users from the own corp get the plain name. sub_header_suffix is then
         * appended, and a failed lookup binds an empty avatar and text.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                longArrayOf(this.data.vid),
                UserSceneType(24, 0L),
                object : IGetUserByIdCallback {
                    override fun onResult(code: Int, users: Array<out User>) {
                        if (code == 0) {
                            // On code 0 the first element is used directly, so this relies on the
                            // lookup returning at least one user for the single vid requested.
                            val msgBuilder = if (users[0].isWeixinXidUser) {
                                StringUtil.appendColoredSuffix(
                                    users[0].displayName,
                                    TextUtils.concat(
                                        WwUtil.getString(StringRes8.suffix_separator),
                                        WwUtil.getString(StringRes8.weixin_suffix)
                                    ),
                                    WwUtil.getColor(ColorRes9.weixin_suffix_color),
                                    1.0f
                                )
                            } else {
                                if (users[0].corpId != AccountProvider.get().corpId) {
                                    val corpName =
                                        EnterpriseMgrProvider.get().getMaskedCorpName(
                                            users[0].corpId,
                                            false,
                                            ""
                                        )
                                    if (!StringUtils3.isBlankString(corpName)) {
                                        StringUtil.appendColoredSuffix(
                                            users[0].displayName,
                                            TextUtils.concat(
                                                WwUtil.getString(StringRes8.suffix_separator),
                                                corpName
                                            ),
                                            WwUtil.getColor(ColorRes9.corp_suffix_color),
                                            1.0f
                                        )
                                    } else {
                                        // The requested flag belongs to this cell, so the corp
                                        // request is sent only once per cell. A later bind that
                                        // still finds a blank corp name just shows the plain name.
                                        if (!this@SubHeaderCell.requested) {
                                            this@SubHeaderCell.requested = true
                                            EnterpriseMgrProvider.get().getBriefCorpInfo(
                                                users[0].corpId,
                                                false,
                                                object : Callbacks.CommonCallback {
                                                    override fun commonCallback(
                                                        code: Int,
                                                        arg1: Int,
                                                        arg2: Int,
                                                        param1: String?,
                                                        param2: Any?
                                                    ) {
                                                        // Rebinds the same holder whatever the callback code
                                                        // is. Because requested is already true, this rebind
                                                        // cannot start another corp request.
                                                        this@SubHeaderCell.onBindViewHolder(
                                                            viewHolder
                                                        )
                                                    }

                                                })
                                        }
                                        SpannableStringBuilder(
                                            users[0].displayName
                                        )
                                    }
                                } else {
                                    SpannableStringBuilder(
                                        users[0].displayName
                                    )
                                }
                            }.append(BaseStringUtil.getString(StringRes8.sub_header_suffix))
                            Logger7.debug(
                                TAG,
                                "MemberSubHeaderCell onBindViewHolder name:" + users[0].displayName + ", headUrl:" + users[0].headUrl
                            )
                            bindUserInfo(viewHolder.itemView, users[0].headUrl, msgBuilder)
                        } else {
                            bindUserInfo(viewHolder.itemView, "", "")
                        }
                    }

                })
        }

        /**
         * Payload updates only forward to the base class, and no sub header fields are set here.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
        }
    }

    /**
     * Toggles one room based on its current selected flag. Example: clicking a selected room that
     * is its customer's only selection removes it, drops the vid key, and leaves the map empty, so
     * the confirm button is disabled. Clicking an unselected room creates the list for its vid if
     * needed.
     */
    private fun onRoomSelectChanged(item: RoomItemData?, itemView: View) {
        if (null != item) {
            val vid = item.customerVid

            if (item.selected) {
                val selection = selectionMap[vid]
                if (null != selection) {
                    selection.remove(item)
                }
                // The key is removed once nothing is left for that customer, which keeps the
                // isEmpty check in updateConfirmButton correct.
                if ((selection?.size ?: 0) <= 0) {
                    selectionMap.remove(vid)
                }
                item.selected = false
                itemView.isSelected = false
            } else {
                val list = selectionMap[vid]
                if (null != list) {
                    list.add(item)
                } else {
                    val selection = ArrayList<RoomItemData>()
                    selection.add(item)
                    selectionMap[vid] = selection
                }
                item.selected = true
                itemView.isSelected = true
            }

            updateConfirmButton()
            updateTopBarButton()
        }
    }

    /**
     * Derives the checked state from map membership and writes it back to data.selected, so the
     * flag follows the map after onDataRefresh or resetSelection. With null data, the lookup uses
     * vid 0L and the row shows unchecked.
     */
    private fun bindRoomSelection(
        itemView: ContactListItemView?,
        data: RoomItemData?
    ) {
        itemView?.let {
            val selection = selectionMap[data?.customerVid ?: 0L]
            it.isSelected = (selection?.contains(data) ?: false)
            data?.selected = it.isSelected
        }
    }

    /**
     * Only acts when AppConfig.DEBUG is set. It offers one action that builds a text from strKey,
     * customerVid, the selected flag and the raw RoomData, then opens it in the copy dialog.
     */
    private fun showRoomDebugInfo(item: RoomItemData, itemView: View) {
        if (AppConfig.DEBUG) {
            val actionList = CustomDialog.ActionList()
            actionList.addAction(WwUtil.getString(StringRes8.debug_info), Runnable {
                val msg = StringBuilder()
                    .append("任务StrKey:" + this.strKey)
                    .append("\n")
                    .append("CustomerVid:" + item.customerVid)
                    .append("\n")
                    .append("isSelected:" + item.selected)
                    .append("\n")
                    .append("RoomData:")
                    .append("\n")
                    .append(item.roomData)
                showCopyDialog(msg)
            })
            if (actionList.count > 0) {
                BaseDialogUtil.showSingleChoiceDialog(this.getActivity(), null, actionList)
            }
        }
    }

    inner class RoomCell(data: RoomItemData) :
        BaseCell<RoomItemData>(data) {

        /**
         * Binds at once with whatever owner name is cached, then asks for the owner's user data.
         * It rebinds when that returns, but only if the view's tag is still this cell's data.
         * bindRoomView sets that tag, and the check stops a recycled view from showing another
         * row's data.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemViewHelp = (viewHolder.itemView as? ContactListItemView)
            bindRoomView(itemViewHelp)
            ConversationManager2.get().updateUsers(
                ArrayList<Long>(1).apply {
                    this.add(data.roomData.roomOwner)
                },
                UserSceneType(24, 0L),
                object : IGetUserByIdCallback {
                    override fun onResult(code: Int, users: Array<out User>) {
                        if (itemViewHelp?.tag === data) {
                            bindRoomView(itemViewHelp)
                        }
                    }
                }
            )
        }

        /**
         * Contents never compare equal and the payload is a new object, so every diff rebinds room
         * rows and refreshes their checked state.
         */
        override fun areContentsTheSame(other: BaseCell<*>?): Boolean = false

        override fun getChangePayload(cell: BaseCell<*>): Any? = Any()

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(
                ContactListItemView(this@CustomerGroupDuplicationRoomSelectListFragment.getContext())
            )
        }

        /**
         * Rows are checkable only in select mode. A blank room name falls back to group_chat, the
         * divider is hidden for the last room of a customer, and the checked state comes from
         * selectionMap through bindRoomSelection.
         */
        private fun bindRoomView(itemView: ContactListItemView?) {
            itemView?.setCheckable(this@CustomerGroupDuplicationRoomSelectListFragment.isSelectMode())
            itemView?.tag = this.data
            itemView?.setHeader("")
            if ((data.roomData.roomName).toUtf8String().isNotBlank()) {
                itemView?.setTitle((data.roomData.roomName).toUtf8String())
            } else {
                itemView?.setTitle(WwUtil.getString(StringRes8.group_chat))
            }
            itemView?.setExtraVisible(false)
            itemView?.setSubTitle(
                this@CustomerGroupDuplicationRoomSelectListFragment.getSubTitle(
                    this.data
                )
            )
            // The right indicator is cleared first and set to room_info_icon further down, within
            // the same bind.
            itemView?.setRightIndicatorIcon(0)
            itemView?.setDividerLeftMargin(WwUtil.dip2px(52f))
            itemView?.setDividerVisible(!this.data.isSectionLast)
            bindRoomSelection(itemView ,this.data)
            itemView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(itemView: View?) {
                    // Row clicks always go to onRoomSelectChanged, and the !! relies on the click
                    // delivering a non-null view.
                    this@CustomerGroupDuplicationRoomSelectListFragment.onRoomSelectChanged(
                        this@RoomCell.data,
                        itemView!!
                    )
                }
            })
            itemView?.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    this@CustomerGroupDuplicationRoomSelectListFragment.showRoomDebugInfo(
                        this@RoomCell.data,
                        v!!
                    )
                    return true
                }
            })
            itemView?.setRightIndicatorIcon(DrawableRes7.room_info_icon)
            // The info icon fetches the room's conversation. When one is returned, it is put into
            // the conversation cache and the group detail screen opens with the room's ticket and
            // RoomData. A null conversation does nothing beyond the log line.
            itemView?.setRightIconClickListener(object : View.OnClickListener {
                override fun onClick(itemView: View?) {
                    CrmRoomService.getService().FetchRoomInfoByRoomData(
                        this@RoomCell.data.roomData,
                        object : ICreateConversationCallback {
                            override fun onResult(code: Int, conv: Conversation?) {
                                Logger3.error(
                                    TAG,
                                    "FetchRoomInfoByRoomData",
                                    conv?.info?.remoteId
                                )
                                if (null != conv) {
                                    ConversationManager2.get()
                                        .updateConversationCache(arrayOf(conv))

                                    val ticket = (this@RoomCell.data.roomData.ticket).toUtf8String()
                                    WwUtil.startActivity(
                                        MessageManager.get()
                                            .obtainIntentForConvData_CustomerMemberDeDuplicationGroupDetailActivity(
                                                this@CustomerGroupDuplicationRoomSelectListFragment
                                                    .getContext(),
                                                conv,
                                                ticket,
                                                this@RoomCell.data.roomData
                                            )
                                    )
                                }
                            }
                        })
                }

            })

            itemView?.setPhotoRoundCorner(true, WwUtil.dip2px(8F))
            Logger7.debug(
                TAG,
                "CommonConvCell refreshItemView roomName:" + (this.data.roomData.roomName).toUtf8String()
                    .ifBlank { "群聊" } + ", photoImage:" + (this.data.roomData.roomUrl).toUtf8String()
            )
            itemView?.setPhotoImage(
                (this.data.roomData.roomUrl).toUtf8String(),
                DrawableRes7.default_group_avatar
            )
        }

        /**
         * Two RoomCells are the same item when their roomid values match. Other cell types go to
         * the base class.
         */
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            return when {
                other?.data?.javaClass != this.data.javaClass -> super.areItemsTheSame(other)
                other !is RoomCell -> super.areItemsTheSame(other)
                else -> this.data.roomData.roomid == other.data.roomData.roomid
            }
        }

        /**
         * Payload updates rebind the view through bindRoomView only, without asking again for the
         * room owner.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
            bindRoomView(viewHolder.itemView as? ContactListItemView)
        }
    }

    /**
     * Returns the owner line from the cached user abstract, or an empty string when the owner is
     * not cached. RoomCell rebinds after its owner request returns, which calls this again.
     */
    private fun getSubTitle(item: RoomItemData): CharSequence {
        val user = ConversationManager2.get().getUserAbstractFromCache(item.roomData.roomOwner)
        val text = if (null != user) {
            WwUtil.getFormattedString(StringRes8.room_owner_format, user.displayName)
        } else {
            ""
        }
        return text
    }
}
