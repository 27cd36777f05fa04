/*
 * Shows, for one deduplication key, a non-paged list of customers and the group chats each one is
 * in, and lets the user pick rooms and send a staff removal notice. A caller builds the launch
 * intent with a Param and a room list. The Param travels in the intent extras, while the list goes
 * through ObjectCache and is removed again in onViewCreated, so each launch hands it over once.
 * refreshParam turns Param and that list into the view model's request, and createCells turns the
 * response into one title cell, one sub header per customer and one room cell per kept room.
 * Clicks on room rows record choices in selectedRooms, keyed by room id, and submitRemoval later
 * groups those choices into the notice request.
 */
package com.tencent.wework.customerservice.deduplication.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.views.CommonSelectListTitleItemView
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User

import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ConversationManager
import unnamed.DateUtil
import unnamed.DebugLogger as DetailLogger
import unnamed.DrawableIds
import unnamed.GroupDeduplicationDetail2
import unnamed.GroupDeduplicationDetail2Resp as GroupDeduplicationDetailResp
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.MessageManager
import unnamed.ObjectCache
import unnamed.SecondaryListViewModel
import unnamed.StringIds
import unnamed.StringUtils
import unnamed.ToastUtil
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import unnamed.ViewIds

/**
 * Acts as its own top bar listener. The Param in mParam decides filtering, titles and button text
 * throughout, so it must be set before any cell is built.
 */
class CustomerDeduplicationRoomCustomerListFragment : EasyListFragment<GroupDeduplicationDetail2, GroupDeduplicationDetailResp>(), TopBarView.OnButtonClickListener {

    /**
     * Read only through isCheckable. While it is false, the bottom action bar is hidden and room
     * rows are bound as not checkable.
     */
    private var checkable = false

    /**
     * Selected rows keyed by roomid. Each key maps to a list, so rows for the same room id listed
     * under different customers can each be held.
     */
    private val selectedRooms = hashMapOf<Long, MutableList<RoomDataItem>>()

    /**
     * Assigned in onViewCreated. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mParam: Param

    /**
     * Pre-fetched customer list handed over through ObjectCache. It is null when the cache held
     * nothing under the key, and refreshParam then passes a null list.
     */
    private var roomList: WwCrmRoom.DeduplicationRoomCustomerList? = null

    companion object {

        const val TAG = "CustomerDeduplicationRoomCustomerListFragment"

        @JvmStatic
        fun buildIntent(activity: Activity?, param: Param, roomList: WwCrmRoom.DeduplicationRoomCustomerList?): Intent {
            // The room list is not put in the intent but in the shared ObjectCache instance, under
            // the key that onViewCreated removes. It therefore reaches only a fragment in the same
            // process, and only the first onViewCreated that removes the key sees it.
            val intent = Intent(activity, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", CustomerDeduplicationRoomCustomerListFragment::class.java.name)
            intent.putExtra("extra_key_param", param)

            ObjectCache.getInstance().put("extra_key_deduplication_room_data", roomList)
            return intent
        }

        /** The form the record pages call. */
        @JvmStatic
        fun createIntent(activity: Activity?, param: Param, roomList: WwCrmRoom.DeduplicationRoomCustomerList?) = buildIntent(activity, param, roomList)
    }

    /**
     * One row: the customer it is listed under, the room, and its selection flag. As a data class,
     * its equals and hashCode include mIsSelected. The remove and indexOf calls on selectedRooms
     * lists rely on that equality.
     */
    data class RoomDataItem(
            val customerVid: Long,
            val roomData: WwCrmRoom.RoomData,
            var mIsSelected: Boolean
    )

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setDefaultStyle(WwUtil.getString(StringIds.deduplication_room_title))
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initView(view: View) {
        super.initView(view)
        updateBottomBar()
    }

    override fun initViewModel(): EasyViewModel<GroupDeduplicationDetail2, GroupDeduplicationDetailResp> {
        // Scoped to this fragment through ViewModelProviders.of(this), so the same instance is
        // returned for as long as the fragment's ViewModelStore lives.
        val viewModel = ViewModelProviders.of(this).get(SecondaryListViewModel::class.java)
        return viewModel
    }

    /**
     * 构建列表的数据。
     *  1. 创建标题的Cell
     *  2. 为每个客户创建子标题的Cell
     *  3. 创建该客户下群聊的Item
     */
    override fun createCells(data: GroupDeduplicationDetailResp, clearAll: Boolean): List<BaseCell<out Any>> {
        Logger.info(TAG, "createCells()", data.customerList?.size ?: 0)
        val itemList = arrayListOf<BaseCell<out Any>>()
        // 创建标题的Cell
        val titleString = buildTopTitle(data)
        val tipString = buildTipText()
        val titleSingleItemData = TopHeaderBannerItemData(titleString, tipString)
        itemList.add(TitleCell(titleSingleItemData))

        // A null customerList yields only the title cell.
        for (singleEntity in data.customerList.orEmpty()) {
            // With a room owner set, only that owner's rooms are kept. Otherwise status 1 keeps
            // rooms whose type is 1 or 2, and any other status keeps none. Example: roomOwner 0
            // and status 0 give each customer a sub header with count 0 and no room cells.
            val list = singleEntity.datalist.filter {
                if (mParam.roomOwner > 0) {
                    // 只展示该群主的群
                    it.roomOwner == mParam.roomOwner
                } else {
                    if (mParam.status == 1) {
                        it.type in 1..2
                    } else false
                }
            }
            // childrenCount is the filtered count, so it matches the number of RoomItemCells that
            // follow. The infoText passed here is empty; the visible sub header text is built on
            // bind instead.
            val subHeaderItemData = SubHeaderItemData(singleEntity.customerVid, "", list.size)
            itemList.add(SubHeaderCell(subHeaderItemData))
            // 添加群的列表
            list.forEach { roomData ->
                val roomItem = RoomDataItem(singleEntity.customerVid, roomData, false)
                itemList.add(RoomItemCell(roomItem))
            }
        }
        return itemList
    }

    /**
     * Holds the two header lines. Because areContentsTheSame is always false and getChangePayload
     * returns a new object, every diff rebinds this cell through the payload overload.
     */
    inner class TitleCell(data: TopHeaderBannerItemData) : BaseCell<TopHeaderBannerItemData>(data) {

        private fun bindFirstLines(holderView: View) {
            val titleHolderView = (holderView as? CommonSelectListTitleItemView)
            titleHolderView?.setFirstLineText(data.firstLine)
            titleHolderView?.setSecondLineText(data.secondLine)
            titleHolderView?.setTopRightActionText(null)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(CommonSelectListTitleItemView(parent.context))
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindFirstLines(viewHolder.itemView)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
            bindFirstLines(viewHolder.itemView)
        }

        override fun areItemsTheSame(cell: BaseCell<*>?): Boolean {
            val cellData = cell?.data
            val dataClass = cellData?.javaClass
            // Any two TitleCells whose data has the same class count as the same item, so the
            // header keeps its place across refreshes.
            val label = cell is TitleCell && dataClass == data.javaClass
            return label || super.areItemsTheSame(cell)
        }

        override fun areContentsTheSame(cell: BaseCell<*>?): Boolean {
            return false
        }

        override fun getChangePayload(cell: BaseCell<*>): Any? {
            return Any()
        }
    }

    inner class SubHeaderCell(data: SubHeaderItemData) : BaseCell<SubHeaderItemData>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds.item_deduplication_sub_header, parent)
        }

        /**
         * The name and avatar arrive asynchronously. The view keeps its earlier contents until the
         * callback runs, and a non-zero errCode clears both. With status 1, the text also includes
         * childrenCount.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            // 获取该客户的信息
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                    longArrayOf(data.vid),
                    UserSceneType(24, 0L),
                    object : IGetUserByIdCallback {
                        override fun onResult(errCode: Int, users: Array<out User>?) {
                            if (errCode == 0) {
                                DetailLogger.d(TAG, "MemberSubHeaderCell onBindViewHolder name:${users!![0].displayName}, headUrl:${users[0].headUrl}")
                                if (mParam.status == 1) {
                                    fillSubHeader(viewHolder.itemView, users[0].headUrl, BaseStringUtil.getString(StringIds.sub_header_owner_count_info, users[0].displayName, data.childrenCount))
                                } else {
                                    fillSubHeader(viewHolder.itemView, users[0].headUrl, BaseStringUtil.getString(StringIds.sub_header_owner_info, users[0].displayName))
                                }
                            } else {
                                fillSubHeader(viewHolder.itemView, "", "")
                            }
                        }
                    })
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
        }

        override fun areItemsTheSame(cell: BaseCell<*>?): Boolean {
            val label = cell is SubHeaderCell
            return !label && super.areItemsTheSame(cell)
        }

        override fun areContentsTheSame(cell: BaseCell<*>?): Boolean {
            return false
        }

        override fun getChangePayload(cell: BaseCell<*>): Any? {
            return Any()
        }

        /**
         * Looks the views up by id on every fill. default_avatar is passed as the fallback
         * drawable for the photo.
         */
        private fun fillSubHeader(holderView: View, headUrl: String, infoText: String?) {
            val photoImageView: PhotoImageView = holderView.findViewById(ViewIds.photo_image)
            photoImageView.setContact(headUrl, DrawableIds.default_avatar)
            val textView: TextView = holderView.findViewById(ViewIds.info_text)
            textView.text = infoText
        }

    }

    /**
     * One group chat row. Selection clicks go to toggleRoomSelection, and the right icon opens the
     * room's detail page.
     */
    inner class RoomItemCell(data: RoomDataItem) : BaseCell<RoomDataItem>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(ContactListItemView(context))
        }

        /**
         * Shared by the first bind, the rebind after the owner lookup and the payload rebind. It
         * must therefore set every field the row shows, or a recycled view would keep another
         * room's values.
         */
        private fun bindRoomItem(itemView: ContactListItemView?) {
            itemView?.let { itemView.setCheckable(isCheckable()) }
            // The tag ties the view to this exact RoomDataItem. refreshItemView compares it by
            // identity to ignore late callbacks for a view that was recycled.
            itemView?.tag = data
            itemView?.setHeader("")
            // roomName is held as bytes. A blank decoded name falls back to the default room name
            // string.
            if (data.roomData.roomName.toUtf8String().isNotBlank()) {
                itemView?.setTitle(data.roomData.roomName.toUtf8String())
            } else {
                itemView?.setTitle(WwUtil.getString(StringIds.default_room_name))
            }
            itemView?.setBottomDividerVisible(false)
            itemView?.setSubTitle(buildRoomSubTitle(data))
            itemView?.setRightIndicatorIcon(0)
            itemView?.setDividerLeftMargin(WwUtil.dip2px(52f))

            syncSelectedState(itemView, data) // 同步选择状态
            itemView?.setOnClickListener {
                toggleRoomSelection(data, it) // 点击切换选择状态
            }
            // 跳转到群详情页面
            itemView?.setRightIndicatorIcon(DrawableIds.right_indicator)
            itemView?.setRightIconClickListener(View.OnClickListener {
                // FetchRoomInfoByRoomData yields a conversation. It is put into the
                // ConversationManager cache before the detail intent is built, with the room's
                // ticket as the chat id. A null conversation leaves the user on this page.
                CrmRoomService.getService().FetchRoomInfoByRoomData(data.roomData, object : ICreateConversationCallback {
                    override fun onResult(errCode: Int, conversation: Conversation?) {
                        Logger.warn(TAG, "FetchRoomInfoByRoomData", conversation?.info?.remoteId)
                        if (conversation != null) {
                            ConversationManager.get().updateConversationCache(arrayOf(conversation))

                            val chatId: String = data.roomData.ticket.toUtf8String()
                            val intent = MessageManager.get().obtainIntentForConvData_CustomerMemberDeDuplicationGroupDetailActivity(context, conversation, chatId, data.roomData)
                            WwUtil.startActivity(intent)
                        }
                    }
                })
            })

            itemView?.setDetailTags(true, WwUtil.dip2px(8f))
            DetailLogger.d(TAG, "CommonConvCell refreshItemView roomName:${data.roomData.roomName.toUtf8String().ifBlank { "群聊" }}, photoImage:${data.roomData.roomUrl.toUtf8String()}")
            itemView?.setPhotoImage(data.roomData.roomUrl.toUtf8String(), DrawableIds.default_room_avatar)
        }

        private fun refreshItemView(viewHolder: ViewCacheHolder) {
            bindRoomItem(viewHolder.itemView as? ContactListItemView)
            // The item is bound once straight away from cached data. Once the owner lookup calls
            // back it is bound again, if the view still shows this room, so the subtitle from
            // getUserAbstractFromCache can pick up the owner's name.
            ConversationManager.get().updateUsers(arrayListOf(data.roomData.roomOwner), UserSceneType(24, 0L), object : IGetUserByIdCallback {
                override fun onResult(errCode: Int, users: Array<out User>?) {
                    if (viewHolder.itemView.tag === data) {
                        bindRoomItem(viewHolder.itemView as? ContactListItemView)
                    }
                }
            })
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            refreshItemView(viewHolder)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
            // 同步选择状态和展示状态
            bindRoomItem(viewHolder.itemView as? ContactListItemView)
        }

        override fun areItemsTheSame(cell: BaseCell<*>?): Boolean {
            val cellData = cell?.data
            val dataClass = cellData?.javaClass
            // Rows match by roomid only, so the same room listed under two customers compares as
            // the same item.
            if (cell is RoomItemCell && dataClass == data.javaClass) {
                return data.roomData.roomid == cell.data.roomData.roomid
            }
            return super.areItemsTheSame(cell)
        }

        override fun areContentsTheSame(cell: BaseCell<*>?): Boolean {
            return false
        }

        override fun getChangePayload(cell: BaseCell<*>): Any? {
            return Any()
        }
    }

    private fun buildRoomSubTitle(data: RoomDataItem): CharSequence {
        // When a room owner is set, createCells kept only that owner's rooms, so every row has the
        // same owner and the subtitle is left empty.
        if (mParam.roomOwner > 0) {
            return ""
        }
        // The owner's name comes only from the cache. A miss gives an empty subtitle until the
        // rebind in refreshItemView.
        val roomOwner = ConversationManager.get().getUserAbstractFromCache(data.roomData.roomOwner)
        return if (roomOwner != null) WwUtil.formatString(StringIds.room_owner_format, roomOwner.displayName) else ""
    }

    private fun buildTopTitle(entity: GroupDeduplicationDetailResp): String {
        // currIdentity 1 takes precedence. Otherwise status 0 shows the plain customer count, and
        // any other status also names the owner; that name is empty when the cache has no entry
        // for roomOwner.
        if (mParam.currIdentity == 1) {
            return BaseStringUtil.getString(StringIds.identity_customer_count_title, entity.customerList?.size ?: 0)
        }
        val manager = ConversationManager.get()
        val owner = manager.getUserAbstractFromCache(mParam.roomOwner)
        return if (mParam.status == 0) {
            BaseStringUtil.getString(StringIds.customer_count_title, entity.customerList?.size ?: 0)
        } else {
            BaseStringUtil.getString(StringIds.owner_customer_count_title, owner?.displayName.orEmpty(), entity.customerList?.size ?: 0)
        }
    }

    private fun buildTipText(): String {
        // The tip is shown only for currIdentity 1. createTime holds seconds, and multiplying by
        // 1000L gives milliseconds as a Long without Int overflow. Example: a createTime of 1000
        // becomes 1 000 000 ms. Zero or a negative value gives an empty tip.
        return if (mParam.currIdentity != 1) "" else {
            if (mParam.createTime > 0) {
                DateUtil.format(WwUtil.getString(StringIds.create_time_format), mParam.createTime * 1000L)
            } else ""
        }
    }

    private fun updateBottomBar() {
        // Uses requireView, so it must run after the view exists, or it throws
        // IllegalStateException. The confirm button label depends on currIdentity.
        if (!isCheckable()) {
            requireView().findViewById<RelativeLayout>(ViewIds.bottom_action_bar).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.bottom_action_bar).visibility = View.VISIBLE
            if (mParam.currIdentity == 1) {
                requireView().findViewById<ConfigurableTextView>(ViewIds.confirm_button).text = WwUtil.getString(StringIds.confirm_identity_button_text)
            } else {
                requireView().findViewById<ConfigurableTextView>(ViewIds.confirm_button).text = WwUtil.getString(StringIds.confirm_button_text)
            }
            requireView().findViewById<ConfigurableTextView>(ViewIds.confirm_button)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            submitRemoval()
                        }
                    })
        }
    }

    override fun refreshParam(): GroupDeduplicationDetail2 {
        // Rebuilt on each refresh from mParam and the handed-over list. The request's status field
        // carries currIdentity, not Param.status.
        val req = CrmRoomCgi.GetDeduplicationByStridReq()
        req.status = mParam.currIdentity
        req.strKey = StringUtils.toUtf8Bytes(mParam.deduplicationStrKey)
        return GroupDeduplicationDetail2(req, roomList?.customerlist)
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Only button id 1 is handled, and it goes back; other ids are ignored.
        when (buttonID) {
            1 -> {
                onBackClick()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! makes a missing argument fail at once with a NullPointerException. Both fields
        // are set before super.onViewCreated, so anything the base class runs from there sees
        // them.
        mParam = arguments?.getParcelable("extra_key_param")!!
        // remove takes the list out of the cache, so a later onViewCreated without a new
        // buildIntent gets null here.
        roomList = ObjectCache.getInstance().remove("extra_key_deduplication_room_data") as WwCrmRoom.DeduplicationRoomCustomerList?
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_deduplication_room_customer_list, container, false)
    }

    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
        // 列表不分页，无需加载更多
    }

    private fun isCheckable(): Boolean {
        return checkable
    }

    /**
     * Sends one DeduplicationRoomCustomer for each non-empty selectedRooms entry. Its customerVid
     * comes from the entry's first item, and its datalist holds every selected item's roomData.
     * Example: room 7 picked under customer A gives one entry {A, [room 7]}. HashMap iteration
     * gives the entries no fixed order.
     */
    private fun submitRemoval() {
        val req = CrmRoomCgi.CorpDeduplicationNoticeStaffReq()
        req.noticeType = 1
        req.strKey = StringUtils.toUtf8Bytes(mParam.deduplicationStrKey)

        val clist = arrayListOf<WwCrmRoom.DeduplicationRoomCustomer>()
        selectedRooms.forEach { mapEntry ->
            if (mapEntry.value.isNotEmpty()) {
                val item = WwCrmRoom.DeduplicationRoomCustomer()
                item.customerVid = mapEntry.value[0].customerVid
                item.datalist = Array(mapEntry.value.size) { index -> mapEntry.value[index].roomData }
                clist.add(item)
            }
        }
        req.customerlist = clist.toTypedArray()
        CrmRoomService.getService().NotifyStaffRemoveCustomer(req, object : ICommonStringCallback {
            override fun onResult(errCode: Int, errorMsg: String) {
                Logger.info(TAG, "onConfirmButtonClicked()->NotifyStaffRemoveCustomer:", errCode, errorMsg)
                // On success the host activity is closed. On failure the selection is kept and the
                // server message is shown, or a default tip when that message is blank.
                if (errCode == 0) {
                    activity?.finish()
                } else {
                    if (errorMsg.isNotBlank()) {
                        ToastUtil.showText(errorMsg)
                    } else {
                        ToastUtil.showTextRes(StringIds.error_default_tip)
                    }
                }
            }
        })
    }

    /**
     * Keeps three things in step: the map entry, the item's mIsSelected flag and the view's
     * selected state. A null item changes nothing and skips the button update.
     */
    private fun toggleRoomSelection(data: RoomDataItem?, v: View) {
        if (data == null) {
            return
        }
        data.let { roomData ->
            if (roomData.mIsSelected) {
                selectedRooms[roomData.roomData.roomid]?.remove(roomData)
                roomData.mIsSelected = false
                v.isSelected = false
            } else {
                val list = selectedRooms[roomData.roomData.roomid]
                if (list != null) {
                    list.add(roomData)
                } else {
                    val array = arrayListOf(roomData)
                    selectedRooms[roomData.roomData.roomid] = array
                }
                roomData.mIsSelected = true
                v.isSelected = true
            }
        }
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        // Enabled whenever the map holds any key.
        val isEnabled = selectedRooms.isNotEmpty()
        requireView().findViewById<TextView>(ViewIds.confirm_button).isEnabled = isEnabled
    }

    /**
     * Takes the shown state from selectedRooms rather than from the item's own flag, then writes
     * it back to the flag. This way a recycled view cannot keep another row's selection. A null
     * item looks up id 0.
     */
    private fun syncSelectedState(itemView: ContactListItemView?, data: RoomDataItem?) {
        if (itemView != null) {
            val id = data?.roomData?.roomid ?: 0L
            val list = selectedRooms[id]
            itemView.isSelected = list != null && list.indexOf(data) >= 0
            data?.mIsSelected = itemView.isSelected
        }
    }

    /**
     * Carries the screen options through the intent extras and the fragment arguments.
     */
    class Param() : Parcelable {

        var deduplicationStrKey: String = ""
        var currIdentity: Int = 0
        var roomOwner: Long = 0
        var status: Int = 0
        var createTime: Int = 0

        /**
         * Fields are read back in the order they are written: string, int, long, int, int.
         * Changing one side alone would misread every later field. A null string reads back as
         * empty.
         */
        constructor(parcel: Parcel) : this() {
            this.deduplicationStrKey = parcel.readString().orEmpty()
            this.currIdentity = parcel.readInt()
            this.roomOwner = parcel.readLong()
            this.status = parcel.readInt()
            this.createTime = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.deduplicationStrKey)
            parcel.writeInt(this.currIdentity)
            parcel.writeLong(this.roomOwner)
            parcel.writeInt(this.status)
            parcel.writeInt(this.createTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that the Parcelable machinery finds it as the class's static creator
         * field.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Title cell text: the count line and the tip line built by buildTopTitle and buildTipText.
     */
    data class TopHeaderBannerItemData(val firstLine: String?, val secondLine: String?)

    /**
     * Sub header data: the customer's vid, used for the user lookup, and the number of rooms kept
     * for that customer.
     */
    data class SubHeaderItemData(val vid: Long, val infoText: String?, val childrenCount: Int)

}
