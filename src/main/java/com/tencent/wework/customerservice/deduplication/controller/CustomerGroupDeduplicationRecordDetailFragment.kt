/*
 * Shows the detail of one customer-group deduplication record as a list of cells, with a summary
 * banner, a sub-header, member rows and an optional fold for completed members. createIntent
 * stores the record in ObjectCache, and onViewCreated takes it back out before the base list setup
 * runs. refreshParam builds the request from that record and identity. createCells turns each
 * loaded GroupDeduplicationDetail into cells. Member rows and the banner draw first from the user
 * cache and draw again when updateUsers answers. toggleFolder changes the adapter's cell list
 * directly to expand or collapse the completed members.
 */
package com.tencent.wework.customerservice.deduplication.controller

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.model.User
import unnamed.AppConfig
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.DateUtil3
import unnamed.DimenRes7
import unnamed.DrawableRes7
import unnamed.EasyRepositoryViewModel
import unnamed.GroupDeduplicationDetail
import unnamed.GroupDeduplicationDetailItem
import unnamed.GroupDeduplicationDetailRequest
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.ObjectCache
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder

class CustomerGroupDeduplicationRecordDetailFragment : EasyListFragment<GroupDeduplicationDetailRequest, GroupDeduplicationDetail>(), TopBarView.OnButtonClickListener {

    companion object {
        const val TAG = "CustomerGroupDeduplicationRecordDetailFragment"

        @JvmStatic
        fun createIntent(activity: Activity?, dedupItem: WwCrmRoom.RoomDeduplicationItem, identity: Int): Intent {
            return Intent(activity, BaseContentActivity::class.java).also {
                it.putExtra("fragment_class", CustomerGroupDeduplicationRecordDetailFragment::class.java.name)
                it.putExtra("extra_key_deduplication_identity", identity)
                ObjectCache.getInstance().put("extra_key_deduplication_room_deduplication_item", dedupItem)
            }
        }
    }

    /**
     * Set only in onViewCreated. It stays null if the cache held nothing under the key, and then
     * the banner is skipped and the request carries no strKey.
     */
    var roomDeduplicationItem: WwCrmRoom.RoomDeduplicationItem? = null
        private set
    /**
     * Sent as the request status in refreshParam. It defaults to 1 when the argument is missing.
     */
    var identity: Int = 1
        private set

    /**
     * Constant false, so member rows never show a check box.
     */
    private val isCheckable: Boolean
        get() = false

    override fun initRecyclerView() {
        super.initRecyclerView()
        recyclerView.setBackgroundColor(WwUtil.getColor(ColorRes9.list_background))
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setDefaultStyle(WwUtil.getString(StringRes8.deduplication_record_detail_title))
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initViewModel(): EasyViewModel<GroupDeduplicationDetailRequest, GroupDeduplicationDetail> {
        return ViewModelProviders.of(this).get(EasyRepositoryViewModel::class.java)
    }

    /**
     * Example with 2 undo members and 3 done members: banner, spacer, a sub-header with the count
     * "2" and the remind action, 2 member cells with status 0, then one collapsed folder cell
     * holding the 3 done members. With 0 undo members, the 3 done members are added straight away
     * as status 1 cells and no folder is created. With both lists empty, only the banner, spacer
     * and sub-header remain.
     */
    override fun createCells(data: GroupDeduplicationDetail, isInit: Boolean): List<BaseCell<*>> {
        val cellList = mutableListOf<BaseCell<*>>()

        // The banner needs the record handed over by createIntent, so it is left out when that
        // record is absent.
        roomDeduplicationItem?.let {
            cellList.add(TopHeaderBannerCell(RecordTopHeaderBannerItemData(data.roomData, it)))
        }

        cellList.add(SpaceCell(""))

        // Only this branch sets a non-blank right text, which is what makes SubHeaderCell show the
        // remind-staff action.
        if (data.undoList.size > 0) {
            cellList.add(
                SubHeaderCell(
                    SubHeaderItemData(
                        leftText = WwUtil.getFormattedString(StringRes8.undo_member_count, data.undoList.size),
                        rightText = WwUtil.getString(StringRes8.remind_staff),
                        undoList = data.undoList
                    )
                )
            )
        } else {
            cellList.add(
                SubHeaderCell(
                    SubHeaderItemData(leftText = WwUtil.getString(StringRes8.no_undo_member), rightText = "", undoList = data.undoList)
                )
            )
        }

        //待入群的成员列表
        data.undoList.forEach {
            // Status 0 marks a member still to be handled. MemberItemCell reads it to choose the
            // undo-count wording.
            cellList.add(MemberItemCell(DeduplicationMemberItemData(it, 0)))
        }

        //已经入群的成员列表
        if (data.undoList.size > 0 && data.doneList.size > 0) {
            //添加一个折叠选框
            cellList.add(CollapseFolderCell(CollapseFolderItemData(true, data.doneList)))
        } else {
            //不添加折叠选框
            data.doneList.forEach {
                cellList.add(MemberItemCell(DeduplicationMemberItemData(it, 1)))
            }
        }

        return cellList
    }

    /**
     * Called to build the load request. The strKey is copied only when the record has one, so the
     * field otherwise keeps the proto default.
     */
    override fun refreshParam(): GroupDeduplicationDetailRequest {
        val request = CrmRoomCgi.GetDeduplicationByStridReq().also {
            it.status = identity

            roomDeduplicationItem?.let { rdi ->
                if (rdi.strKey != null) {
                    it.strKey = rdi.strKey
                }
            }
        }

        return GroupDeduplicationDetailRequest(request)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to 1 both when arguments is null and when the key is missing.
        identity = arguments?.getInt("extra_key_deduplication_identity", 1)
            ?: 1

        // Taking the entry out of the cache means it is read once. If the view is created again,
        // it finds no record.
        roomDeduplicationItem = ObjectCache.getInstance().remove("extra_key_deduplication_room_deduplication_item") as WwCrmRoom.RoomDeduplicationItem?

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Only button id 1 is handled, and it goes back. Every other id is ignored.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                onBackClick()
            }
        }
    }

    private inner class SubHeaderCell(data: SubHeaderItemData) : BaseCell<SubHeaderItemData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder = inflateLayout(ResourceIds13.sub_header_item, parent)

        /**
         * Never treated as the same item as another sub-header, so after a refresh the old
         * sub-header is replaced rather than rebound.
         */
        override fun areItemsTheSame(otherCell: BaseCell<*>?): Boolean {
            if (otherCell is SubHeaderCell) {
                return false
            }
            return super.areItemsTheSame(otherCell)
        }

        /**
         * Contents never compare equal and a fresh payload object is returned. Every diff
         * therefore rebinds through the payload overload.
         */
        override fun areContentsTheSame(otherCell: BaseCell<*>?): Boolean {
            return false
        }

        override fun getChangePayload(otherCell: BaseCell<*>): Any? {
            return Any()
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindSubHeaderView(viewHolder.itemView)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
            bindSubHeaderView(viewHolder.itemView)
        }

        private fun bindSubHeaderView(itemView: View) {
            val leftTextView = itemView.findViewById<TextView>(IdRes6.left_tv)
            val rightTextView = itemView.findViewById<TextView>(IdRes6.right_tv)

            leftTextView.text = data.leftText

            // A blank right text is the signal that there are no undo members. The action is then
            // hidden and no click listener is set.
            if (!data.rightText.isNullOrBlank()) {
                rightTextView.let {
                    it.text = data.rightText
                    it.visibility = View.VISIBLE
                    it.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Every undo member's customers are merged into one array, so one
                            // notice request covers all of them. For example, lists of 2 and 3
                            // customers give 5 entries.
                            val customerList = ArrayList<WwCrmRoom.DeduplicationRoomCustomer>()
                            data.undoList.forEach {
                                customerList.addAll(it.RoomCustomerList)
                            }

                            val reqBuilder = CrmRoomCgi.CorpDeduplicationNoticeStaffReq().also {
                                // The notice type is fixed at 2 for this reminder.
                                it.noticeType = 2
                                it.strKey = StringUtils3.toUtf8BytesOrNull(roomDeduplicationItem?.strKey.toUtf8String())
                                it.customerlist = customerList.toTypedArray()
                            }

                            CrmRoomService.getService().NotifyStaffRemoveCustomer(reqBuilder, object : ICommonStringCallback {
                                override fun onResult(errCode: Int, errMsg: String) {
                                    Logger3.info(TAG, "NotifyStaffRemoveCustomer(Remind_Staff):", errCode, errMsg, roomDeduplicationItem?.strKey.toUtf8String(), customerList.size)

                                    // Error code 0 means success. Otherwise the server message is
                                    // shown if it is not blank, and a generic failure text if it
                                    // is.
                                    if (errCode == 0) {
                                        ToastUtil2.showRes(StringRes8.remind_staff_success)
                                    } else {
                                        if (!errMsg.isNullOrBlank()) {
                                            ToastUtil2.showText(errMsg)
                                        } else {
                                            ToastUtil2.showRes(StringRes8.operation_failed)
                                        }
                                    }
                                }
                            })
                        }
                    })
                }
            } else {
                rightTextView.visibility = View.GONE
            }
        }
    }

    private inner class MemberItemCell(data: DeduplicationMemberItemData) : BaseCell<DeduplicationMemberItemData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder = ViewCacheHolder(ContactListItemView(context))

        override fun areItemsTheSame(otherCell: BaseCell<*>?): Boolean {
            // Two member cells count as the same item when their staffVid matches. Cells of other
            // kinds fall back to the base comparison.
            if (otherCell?.data?.javaClass == data.javaClass && otherCell is MemberItemCell) {
                return data.detailItem.staffVid == otherCell.data.detailItem.staffVid
            }
            return super.areItemsTheSame(otherCell)
        }

        override fun areContentsTheSame(otherCell: BaseCell<*>?): Boolean {
            return false
        }

        override fun getChangePayload(otherCell: BaseCell<*>): Any? {
            return Any()
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindMemberView(viewHolder.itemView as? ContactListItemView)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
            bindMemberView(viewHolder.itemView as? ContactListItemView)
        }

        /**
         * Draws at once from the user cache, then asks for this staff member's user data and draws
         * again in the callback. The name and avatar fill in once they arrive, whatever the error
         * code.
         */
        private fun bindMemberView(itemView: ContactListItemView?) {
            val getUserByIdCallback = object : IGetUserByIdCallback {
                override fun onResult(errCode: Int, users: Array<User>?) {
                    //更新界面可见部分名字, 头像
                    fillMemberView(data, itemView)
                }
            }
            ConversationManager2.getInstance().updateUsers(arrayListOf(data.detailItem.staffVid), UserSceneType(24, 0L), getUserByIdCallback)

            fillMemberView(data, itemView)
        }

        private fun fillMemberView(memberData: DeduplicationMemberItemData, cell: ContactListItemView?) {
            val userAbstract = ConversationManager2.getInstance().getUserAbstractFromCache(memberData.detailItem.staffVid)

            cell?.setBackgroundColor(WwUtil.getColor(ColorRes9.list_background))

            cell?.setCheckable(isCheckable)
            cell?.setHeader("")
            // An empty string is used until the user is in the cache, so the title may be blank on
            // first bind.
            cell?.setTitle(userAbstract?.displayName ?: "")
            cell?.setBottomDividerVisible(false)
            cell?.setSubTitle("")
            cell?.setDividerLeftMargin(WwUtil.dip2px(52.0f))

            cell?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    openCustomerList(memberData, v)
                }
            })

            // Status 0 (undo) and status 1 (done) pick different count strings. Both count the
            // member's RoomCustomerList entries.
            if (memberData.status == 0) {
                cell?.setRightDesc(BaseStringUtil.format(StringRes8.undo_customer_count, memberData.detailItem.RoomCustomerList.size), WwUtil.dip2px(120.0f), WwUtil.dip2px(3.0f))
            } else {
                cell?.setRightDesc(BaseStringUtil.format(StringRes8.done_customer_count, memberData.detailItem.RoomCustomerList.size), WwUtil.dip2px(120.0f), WwUtil.dip2px(3.0f))
            }

            // The indicator is given an empty click listener, so tapping the icon itself does
            // nothing. Row taps go through the listener set above.
            cell?.setRightIndicatorIcon(DrawableRes7.right_indicator, View.OnClickListener { })

            cell?.setDetailTags(true, WwUtil.dip2px(8.0f))
            cell?.setPhotoImage(userAbstract?.photoUrl ?: "", DrawableRes7.default_avatar)
        }
    }

    private inner class CollapseFolderCell(data: CollapseFolderItemData) : BaseCell<CollapseFolderItemData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder = inflateLayout(ResourceIds13.collapse_folder_item, parent)

        override fun areItemsTheSame(otherCell: BaseCell<*>?): Boolean {
            // Any two folder cells count as the same item. Only one is ever created per list.
            if (otherCell?.data?.javaClass == data.javaClass && otherCell is CollapseFolderCell) {
                return true
            }
            return super.areItemsTheSame(otherCell)
        }

        override fun areContentsTheSame(otherCell: BaseCell<*>?): Boolean {
            return false
        }

        override fun getChangePayload(otherCell: BaseCell<*>): Any? {
            return Any()
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindCollapseView(viewHolder.itemView)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
            bindCollapseView(viewHolder.itemView)
        }

        private fun bindCollapseView(itemView: View) {
            // Binding always sets the collapsed arrow. A click calls toggleFolder, which updates
            // the arrow and the shared isCollapsed flag on this data object.
            val collapseText = itemView.findViewById<TextView>(IdRes6.folder_content_tv)

            collapseText.let {
                it.text = WwUtil.getFormattedString(StringRes8.collapsed_member_count, data.childrenList.size)
                it.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes7.arrow_collapsed, 0)
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        toggleFolder(this@CollapseFolderCell, collapseText, data)
                    }
                })
            }
        }
    }

    private inner class TopHeaderBannerCell(data: RecordTopHeaderBannerItemData) : BaseCell<RecordTopHeaderBannerItemData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder = inflateLayout(ResourceIds13.record_top_header_banner, parent)

        override fun areItemsTheSame(otherCell: BaseCell<*>?): Boolean {
            if (otherCell?.data?.javaClass == data.javaClass && otherCell is TopHeaderBannerCell) {
                return true
            }
            return super.areItemsTheSame(otherCell)
        }

        override fun areContentsTheSame(otherCell: BaseCell<*>?): Boolean {
            return false
        }

        override fun getChangePayload(otherCell: BaseCell<*>): Any? {
            return Any()
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindHeaderView(viewHolder.itemView)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
            bindHeaderView(viewHolder.itemView)
        }

        private fun bindHeaderView(itemView: View) {
            itemView.let {
                val tv1 = it.findViewById<TextView>(IdRes6.top_left_tv)
                val tv2 = it.findViewById<TextView>(IdRes6.top_right_tv)
                val tv3 = it.findViewById<TextView>(IdRes6.content_tv)
                val btnRelatedRoom = it.findViewById<TextView>(IdRes6.content_right_action_tv)
                val tv5 = it.findViewById<TextView>(IdRes6.bottom_tv)

                // The related-room action is shown only when the response has room data, and that
                // data is passed on to the room select list.
                btnRelatedRoom.text = WwUtil.getString(StringRes8.view_related_room)

                val touBar = data.roomData
                if (touBar != null) {
                    btnRelatedRoom.visibility = View.VISIBLE
                    btnRelatedRoom.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent = CustomerGroupDuplicationRoomSelectListFragment.newIntent(activity, roomDeduplicationItem?.strKey.toUtf8String(), 2, false, touBar)

                            startActivity(intent)
                        }
                    })
                } else {
                    btnRelatedRoom.visibility = View.GONE
                }

                // The group creator and every member are gathered into one user request, so one
                // callback refreshes all the names in the banner.
                val userList = ArrayList<Long>()
                //新创建的群的群主
                userList.add(data.item.createid)
                data.item.memberlist.list.forEach {
                    //新创建的群的成员
                    userList.add(it.vid)
                }

                val getUserByIdCallback = object : IGetUserByIdCallback {
                    override fun onResult(errCode: Int, users: Array<User>?) {
                        //更新界面可见部分名字
                        fillHeaderTexts(data, tv1, tv2, tv3, tv5)
                    }
                }
                ConversationManager2.getInstance().updateUsers(userList, UserSceneType(24, 0L), getUserByIdCallback)

                fillHeaderTexts(data, tv1, tv2, tv3, tv5)

                // The long-press debug dialog is attached only when AppConfig.H is set.
                if (AppConfig.H) {
                    it.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(v: View?): Boolean {
                            showDebugDialog(data.roomData, data.item)
                            return true
                        }
                    })
                }
            }
        }

        private fun fillHeaderTexts(itemData: RecordTopHeaderBannerItemData, tv1: TextView, tv2: TextView, tv3: TextView, tv5: TextView) {
            val conversation1 = ConversationManager2.getInstance().getUserAbstractFromCache(itemData.item.createid)
            // The second line shows the first member's name. An empty member list gives an empty
            // name through getOrNull.
            val conversation2 = itemData.item.memberlist.list.getOrNull(0)?.let { ConversationManager2.getInstance().getUserAbstractFromCache(it.vid) }

            val text1 = WwUtil.getFormattedString(StringRes8.room_creator_format, conversation1?.displayName ?: "")
            tv1.text = text1

            // createtime is multiplied by 1000 before formatting, so it is treated as seconds. For
            // example, 90 becomes 90000 milliseconds.
            val text2 = DateUtil3.formatTime("HH:mm", itemData.item.createtime * 1000L)
            tv2.text = text2
            tv2.visibility = View.VISIBLE

            val text3 = BaseStringUtil.format(StringRes8.room_member_format, conversation2?.displayName
                    ?: "", itemData.item.memberlist.list.size)
            tv3.text = text3
            tv3.visibility = View.VISIBLE

            // The bottom line is always hidden in this screen.
            tv5.visibility = View.GONE
        }
    }

    /**
     * A blank spacer one section-spacing tall. Its string data is unused, so binding does nothing.
     */
    private inner class SpaceCell(data: String) : BaseCell<String>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(View(parent.context).also {
                it.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, WwUtil.getDimensionPixelSize(DimenRes7.section_spacing))
            })
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {

        }
    }

    private class CopyTextConfirmListener constructor(private val text: CharSequence) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Only the positive button copies the text and shows the "copied" toast. Any other
            // button just closes the dialog.
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    WwUtil.copyToClipboard("homeSchoolParty", text.toString())
                    ToastUtil2.showTextWithDuration(WwUtil.getString(StringRes8.copied), 0)
                }
            }
        }
    }

    /**
     * The member's customers are passed as a DeduplicationRoomCustomerList. currIdentity is fixed
     * at 2, whatever this fragment's identity is, and the member's undo or done status is passed
     * along.
     */
    private fun openCustomerList(memberData: DeduplicationMemberItemData, view: View) {
        val reqBuilder = WwCrmRoom.DeduplicationRoomCustomerList().also {
            it.customerlist = memberData.detailItem.RoomCustomerList.toTypedArray()
        }

        val customerListParam = CustomerDeduplicationRoomCustomerListFragment.Param().also {
            it.deduplicationStrKey = roomDeduplicationItem?.strKey.toUtf8String()
            it.currIdentity = 2
            it.roomOwner = memberData.detailItem.staffVid
            it.status = memberData.status
        }

        val intent = CustomerDeduplicationRoomCustomerListFragment.createIntent(activity, customerListParam, reqBuilder)

        startActivity(intent)
    }

    /**
     * isCollapsed is toggled on the shared CollapseFolderItemData, and the adapter edits run
     * between beginChange and endChange.
     */
    private fun toggleFolder(folderCell: CollapseFolderCell, tvFoldText: TextView, folderData: CollapseFolderItemData) {
        if (folderData.isCollapsed) {//折叠
            folderData.isCollapsed = false
            tvFoldText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes7.arrow_expanded, 0)
            //展开, 将数据添加到ShowList, notifyDataChanged, 展开父Cell
            adapter.beginChange()

            // Expanded rows are appended after the folder cell, which createCells leaves as the
            // last cell, so they appear directly beneath it.
            folderData.childrenList.forEach {
                adapter.addCell(MemberItemCell(DeduplicationMemberItemData(it, 1)))
            }
            adapter.endChange(true)
        } else {//展开
            folderData.isCollapsed = true
            tvFoldText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes7.arrow_collapsed, 0)
            //折叠, 将数据添从ShowList删除, notifyDataChanged, 折叠父Cell
            adapter.beginChange()

            // 移除Header的右边的所有子Cell
            val parentIndex = adapter.indexOfCell(folderCell)

            val startIndex = adapter.cells.size - 1
            // Removal runs from the end down to just after the folder, so removing one index does
            // not shift the ones still to be removed. For example, with 8 cells and the folder at
            // index 4, indices 7, 6 and 5 are removed.
            for (i in startIndex downTo parentIndex + 1) {
                adapter.remove(i)
            }

            adapter.endChange(true)
        }
    }

    private fun showCopyDialog(msg: CharSequence) {
        BaseDialogUtil.showMessageDialog(activity, null, msg, WwUtil.getString(StringRes8.copy), WwUtil.getString(StringRes8.cancel), CopyTextConfirmListener(msg))
    }

    /**
     * Checks AppConfig.H again before building the dialog. It offers two entries, each of which
     * opens a copy dialog with the raw room data or the record's key, identity and contents.
     */
    private fun showDebugDialog(roomData: WwCrmRoom.DeduplicationRoomData?, item: WwCrmRoom.RoomDeduplicationItem?) {
        if (AppConfig.H) {
            val actionList = CustomDialog.ActionList()
            actionList.addAction("\u53bb\u91cd\u8be6\u60c5", object : Runnable {
                override fun run() {
                    val msg = StringBuilder().append("RoomData:").append("\n").append(roomData)
                    showCopyDialog(msg)
                }
            })
            actionList.addAction(WwUtil.getString(StringRes8.debug_task_info), Runnable {
                val msg = StringBuilder().append("\u4efb\u52a1StrKey:" + item?.strKey.toUtf8String()).append("\n").append("Identity:${identity}").append("\n").append("RoomDeduplicationItem:").append("\n").append(item)
                showCopyDialog(msg)
            })

            if (actionList.count > 0) {
                BaseDialogUtil.showSingleChoiceDialog(activity, null, actionList)
            }
        }
    }

    private data class RecordTopHeaderBannerItemData constructor(
        val roomData: WwCrmRoom.DeduplicationRoomData?,
        val item: WwCrmRoom.RoomDeduplicationItem
    )

    private data class DeduplicationMemberItemData constructor(
        val detailItem: GroupDeduplicationDetailItem, val status: Int
    )

    private data class SubHeaderItemData constructor(
        val leftText: String?,
        val rightText: String?,
        val undoList: List<GroupDeduplicationDetailItem>
    )

    /**
     * isCollapsed is a var because toggleFolder changes it in place. It starts as true again each
     * time createCells builds new cells.
     */
    private data class CollapseFolderItemData constructor(
        var isCollapsed: Boolean,
        val childrenList: List<GroupDeduplicationDetailItem>
    )
}
