/*
 * Shows a selectable list of customer group chats for one deduplication request and submits the
 * chosen rooms to the server. The request travels as serialized bytes in the intent built by
 * createIntent. onViewCreated parses it back, and refreshParam hands it to the view model. Each
 * DetailResponse is flattened by createCells into one title row, then, for each customer, a header
 * row followed by one row per room. The selection lives in selectedCustomers, keyed by customer
 * vid, and changes through row taps and the top-bar select-all toggle; after each change the
 * confirm button and top-bar icon are recomputed from it. Confirming the dialog turns the map into
 * a DoPersonalDeduplicationReq and closes the activity on success.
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

import androidx.lifecycle.ViewModelProviders

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String as toSafeString
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.views.CommonSelectListTitleItemView
import com.tencent.wework.foundation.model.pb.CrmRoomCgi.DoPersonalDeduplicationReq
import com.tencent.wework.foundation.model.pb.CrmRoomCgi.GetPersonalDeduplicationReq
import com.tencent.wework.foundation.model.pb.WwCrmRoom.DeduplicationRoomCustomer
import com.tencent.wework.foundation.model.pb.WwCrmRoom.DeduplicationRoomCustomerList
import com.tencent.wework.foundation.model.pb.WwCrmRoom.RoomData
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.model.Conversation

import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.Callbacks
import unnamed.Colors
import unnamed.ConversationManager
import unnamed.DebugLogger
import unnamed.DeduplicationCustomerSelectViewModel
import unnamed.Drawables
import unnamed.ListAdapter2 as EasyListAdapter
import unnamed.EnterpriseMgrProvider
import unnamed.Ids
import unnamed.Layouts
import unnamed.Logger
import unnamed.MessageManager
import unnamed.StringUtil
import unnamed.StringUtils
import unnamed.Strings
import unnamed.ToastUtil
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder

/**
 * 个人去重详情页
 */
class CustomerDeduplicationRoomCustomerSelectListFragment :
    EasyListFragment<CustomerDeduplicationRoomCustomerSelectListFragment.DetailRequest,
            CustomerDeduplicationRoomCustomerSelectListFragment.DetailResponse>(), TopBarView.OnButtonClickListener {
    companion object {
        const val TAG = "CustomerDeduplicationRoomCustomerSelectListFragment"

        /**
         *  进入个人去重详情页
         */
        @JvmStatic
        fun createIntent(
            activity: Activity?,
            req: GetPersonalDeduplicationReq
        ): Intent {
            // The intent targets BaseContentActivity and names this fragment class under
            // fragment_class, so one generic host activity can carry this page.
            val intent = Intent(activity, BaseContentActivity::class.java)
            intent.putExtra(
                "fragment_class",
                CustomerDeduplicationRoomCustomerSelectListFragment::class.java.name
            )
            // The request is stored as protobuf-nano bytes under the same key that onViewCreated
            // later reads back with parseFrom.
            intent.putExtra("extra_key_deduplication_request", MessageNano.toByteArray(req))
            return intent
        }
    }

    /**
     * 数据源
     */
    private var request: GetPersonalDeduplicationReq? = null
    /**
     * Read from the arguments in onViewCreated, defaulting to 1; updateBottomBar picks the confirm
     * button text by whether it equals 1.
     */
    private var identity = 1
    /**
     * Number of room rows built by the last createCells call; compared with the summed selection
     * size to decide whether everything is selected.
     */
    private var totalCount = 0

    // 选中的客户,提交到服务端时使用这个
    private val selectedCustomers = HashMap<Long, MutableList<RoomDataItem>>()

    /**
     * Feeds both isSelectable, which sets each row's checkable state, and isSelectEnabled, which
     * gates the bottom bar and the top-bar icon.
     */
    private val selectable: Boolean = true // 是否可勾选

    /**
     * Load key passed to the view model; equality and hash depend only on the wrapped request, and
     * a null request hashes to 0.
     */
    class DetailRequest(val request: GetPersonalDeduplicationReq?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is DetailRequest)
                return false

            if (request != other.request)
                return false

            return true
        }

        override fun hashCode(): Int {
            return request?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "PersonalDeduplicationDetailReq(request=$request)"
        }
    }

    /**
     * Wraps the customer list that the view model delivers to createCells; equality and hash
     * delegate to that list.
     */
    class DetailResponse(val customerList: DeduplicationRoomCustomerList) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is DetailResponse)
                return false

            if (customerList != other.customerList)
                return false

            return true
        }

        override fun hashCode(): Int {
            return customerList.hashCode()
        }

        override fun toString(): String {
            return "PersonalDeduplicationDetailResp(customerList=$customerList)"
        }
    }

    /**
     * Two text lines for the title row; both may be null and are compared field by field, with a
     * null field hashing to 0.
     */
    class HeaderBannerItemData(val firstLine: String?, val secondLine: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is HeaderBannerItemData)
                return false

            if (firstLine != other.firstLine)
                return false
            if (secondLine != other.secondLine)
                return false

            return true
        }

        override fun hashCode(): Int {
            var result = firstLine?.hashCode() ?: 0
            result = 31 * result + (secondLine?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TopHeaderBannerItemData(firstLine=$firstLine, secondLine=$secondLine)"
        }
    }

    // 去重客户时，需要提交的数据
    class RoomDataItem(val customerVid: Long, val roomData: RoomData, var selected: Boolean) {
        /**
         * Equality covers the vid, the room data and the mutable selected flag. The selection
         * lists store the same instances the rows hold, so contains and remove find them through
         * the identity check whatever the flag is.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is RoomDataItem)
                return false

            if (this.customerVid != other.customerVid)
                return false
            if (this.roomData != other.roomData)
                return false
            if (this.selected != other.selected)
                return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the three fields with the usual 31 multiplier, with selected contributing 1
            // or 0.
            var result = customerVid.hashCode()
            result = 31 * result + roomData.hashCode()
            result = 31 * result + (if (selected) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "RoomDataItem(customerVid=$customerVid, roomData=$roomData, mIsSelected=$selected)"
        }
    }

    /**
     * Data for a customer header row; createCells always passes an empty infoText, because the
     * displayed name is fetched by vid at bind time.
     */
    class SubHeaderItemData(val vid: Long, val infoText: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SubHeaderItemData)
                return false

            if (this.vid != other.vid)
                return false
            if (this.infoText != other.infoText)
                return false

            return true
        }

        override fun hashCode(): Int {
            var result = vid.hashCode()
            // infoText is nullable; Kotlin's hashCode on a nullable receiver yields 0 for null, so
            // this does not throw.
            result = 31 * result + infoText.hashCode()
            return result
        }

        override fun toString(): String {
            return "SubHeaderItemData(vid=${vid}, infoText=$infoText)"
        }
    }

    override fun initTopBar(topBar: TopBarView) {
        super.initTopBar(topBar)
        val title = BaseStringUtil.getString(Strings.room_customer_select_title)
        topBar.setDefaultStyle(title)
        // Registers the fragment as the top-bar listener, so button ids 64 and 1 reach
        // onTopBarViewButtonClicked.
        topBar.setOnButtonClickedListener(this)

    }

    override fun initView(view: View) {
        super.initView(view)
        // Configures the empty placeholder's image and text up front, so it is ready when
        // postProcessCells finds the adapter empty.
        refreshEmptyCell()

    }

    override fun initViewModel(): EasyViewModel<DetailRequest, DetailResponse> {
        // Scopes the view model to this fragment, so the same DeduplicationCustomerSelectViewModel
        // is returned across configuration changes.
        return ViewModelProviders.of(
            this
        ).get(DeduplicationCustomerSelectViewModel::class.java)
    }

    override fun createCells(data: DetailResponse, isRefresh: Boolean): List<BaseCell<*>> {
        Logger.info(TAG, "createCells()", data.customerList.customerlist ?: 0)
        val cells = ArrayList<BaseCell<*>>()
        // Every refresh builds fresh RoomDataItem objects with selected false, so the counter and
        // the selection are reset to match; old entries would refer to items no longer on screen.
        totalCount = 0
        selectedCustomers.clear()
        val crmRoomCount = data.customerList.customerlist?.size ?: 0
        // With no customers no cells are added, which leaves the adapter empty and lets
        // postProcessCells show the empty cell.
        if (crmRoomCount > 0) {
            val headerTitle = getHeaderTitle()
            val headerSubTitle = buildHeaderSubtitle(data)
            val headerData =
                HeaderBannerItemData(
                    headerTitle,
                    headerSubTitle
                )
            cells.add(TitleCell(headerData))

            // Example: two customers with 2 rooms and 1 room give title, header A, room, room,
            // header B, room, which is six cells with totalCount 3.
            data.customerList.customerlist?.forEach { customer ->
                val customerData = SubHeaderItemData(customer.customerVid, "")
                cells.add(SubHeaderCell(customerData))

                customer.datalist.forEach { roomData ->
                    val roomDataItem = RoomDataItem(
                        customer.customerVid, roomData, false
                    )
                    cells.add(RoomCell(roomDataItem))

                    totalCount += 1
                }
            }
        }

        return cells
    }

    /**
     * 获取群主描述
     */
    private fun getSubtitle(item: RoomDataItem): CharSequence {
        //获取群主信息
        val owner =
            ConversationManager.get().getUserAbstractFromCache(item.roomData.roomOwner)
        // Only the cached owner abstract is read; if it is not cached yet, the subtitle stays
        // empty until RoomCell's updateUsers callback rebinds the row.
        var subtitle: CharSequence = ""
        if (owner != null) {
            subtitle = WwUtil.formatString(Strings.room_owner_format, owner.displayName)
        }
        return subtitle
    }

    private fun getHeaderTitle(): String {
        return BaseStringUtil.getString(Strings.deduplication_header_title)
    }

    private fun buildHeaderSubtitle(data: DetailResponse): String {
        // The number of customers, not rooms, fills the subtitle; createCells only calls this when
        // that count is above 0.
        val crmRoomCount = data.customerList.customerlist?.size
        return BaseStringUtil.getString(Strings.deduplication_header_subtitle, crmRoomCount)
    }

    override fun onCreateView(inflate: LayoutInflater, container: ViewGroup?, icicle: Bundle?): View? {
        // This layout supplies the confirm_button and bottom_action_bar views that
        // updateConfirmButton and updateBottomBar look up by id.
        return inflate.inflate(Layouts.fragment_room_customer_select, container, false)
    }

    private fun getTopBarButtonIcon(): Int {
        // Icon 0 is returned when selection is off. Otherwise the per-customer lists are summed.
        // With totalCount 3, three selected rooms give the all-selected icon and two give the
        // not-all icon. With no rows, zero selected also gives the not-all icon, because the count
        // must be above 0.
        if (!isSelectEnabled()) {
            return 0
        }

        var selectedCount = 0
        selectedCustomers.forEach { entry ->
            selectedCount += entry.value.size
        }

        return if (selectedCount > 0 && selectedCount >= totalCount) {
            Drawables.icon_all_selected // 全部选中
        } else {
            Drawables.icon_not_all_selected  // 未全部选中
        }
    }

    private fun isSelectable(): Boolean {
        return selectable
    }

    //////////////////////////////////////////////////////UI 操作///////////////////////////////////
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        // The arguments may be absent; the elvis operator then keeps identity at 1.
        identity = args?.getInt("extra_key_deduplication_identity", 1) ?: 1

        val ownerVid = args?.getLong("extra_key_deduplication_room_owner", 0L) ?: 0L

        val status = args?.getInt("extra_key_deduplication_status", 0) ?: 0

        // 获取 key
        val key = args?.getString("extra_key_deduplication_str_key")

        // 获取请求详情
        val requestData = args?.getByteArray("extra_key_deduplication_request")
        // Without the bytes, request stays null and refreshParam wraps null in its DetailRequest.
        if (requestData != null) {
            request = GetPersonalDeduplicationReq.parseFrom(requestData)
        }

        // request is set before super runs, so it is already in place if the base class's setup
        // calls refreshParam.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showRemoveConfirmDialog() {
        BaseDialogUtil.showDialog(activity,
            null,
            BaseStringUtil.getString(Strings.remove_customer_confirm_message),
            WwUtil.getString(Strings.remove_customer_confirm),
            WwUtil.getString(Strings.cancel),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Only the positive button acts; cancelling or dismissing leaves the selection
                    // as it was.
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            removeSelectedCustomers()
                        }
                    }
                }
            })
    }

    /**
     * Turns the selection map into one DeduplicationRoomCustomer per vid, each carrying the
     * RoomData of its selected rooms. Example: {7: [r1, r2], 9: [r3]} gives two customers and a
     * selectedCount of 3.
     */
    private fun removeSelectedCustomers() {
        // 构建请求
        val removeReq = DoPersonalDeduplicationReq()
        val wwCustoms = ArrayList<DeduplicationRoomCustomer>()
        var selectedCount = 0

        selectedCustomers.forEach { entry ->
            if (entry.value.isNotEmpty()) {
                val wwCustom = DeduplicationRoomCustomer()
                // All items under one key share that vid, because toggleSelection and
                // toggleSelectAll file each item under its own customerVid.
                wwCustom.customerVid = entry.value.get(0).customerVid
                val collect = ArrayList<RoomData>()
                entry.value.forEach { item ->
                    collect.add(item.roomData)
                }
                wwCustom.datalist = collect.toTypedArray()
                selectedCount += collect.size
                wwCustoms.add(wwCustom)
            }
        }

        removeReq.customerlist = wwCustoms.toTypedArray()

        // 执行
        CrmRoomService.getService().StaffRemoveCustomer(removeReq, object : ICommonStringCallback {
            override fun onResult(errCode: Int, errorMsg: String) {
                // The result arrives through the callback; selectedCount and the list size are
                // used only in this log line.
                Logger.info(TAG, "handleRemoveMember()->StaffRemoveCustomer:", errCode, errorMsg, removeReq.customerlist.size, selectedCount)

                if (errCode == 0) {
                    // On success the hosting activity is closed rather than the list being
                    // refreshed; if the fragment is already detached, activity is null and nothing
                    // happens.
                    activity?.finish()
                } else {
                    // A blank server message falls back to the generic failure string.
                    if (errorMsg.isBlank()) {
                        ToastUtil.showTextRes(Strings.remove_customer_failed)
                    } else {
                        ToastUtil.showText(errorMsg)
                    }
                }
            }
        })

    }

    override fun refreshParam(): DetailRequest {
        // Hands the request parsed in onViewCreated to the view model as the load key.
        return DetailRequest(request)
    }

    /**
     * Empty, so a load-more signal from the list does nothing on this page.
     */
    override fun onLoadMore(direction: LoadMoreDirection) {

    }

    override fun postProcessCells(adapter: EasyListAdapter) {
        // Runs after the cells are applied and refreshes every selection-dependent control, since
        // createCells has just cleared the selection.
        super.postProcessCells(adapter)
        // 下拉刷新处理
        adapter.removeLoadingCell()
        // 根据页面结构,判断是否需要加入"空" 占位
        if (adapter.isEmpty()) {
            // The placeholder appears only when createCells produced no cells at all.
            adapter.showEmptyCell()
        }
        // 刷新去重按钮
        updateBottomBar()
        // updateBottomBar and updateConfirmButton both look up confirm_button through requireView,
        // so the view must still exist when this runs.
        updateConfirmButton()

        updateTopBarButton()

    }

    override fun showEmpty(data: DetailResponse) {
        // The bottom bar is re-evaluated here so that it hides when the adapter holds the empty
        // cell.
        super.showEmpty(data)
        updateBottomBar()
    }

    private fun updateTopBarButton() {
        val icon = getTopBarButtonIcon()
        // Id 64 is the same button that onTopBarViewButtonClicked maps to toggleSelectAll; icon 0
        // is passed when selection is off.
        topBarView.setButton(64, icon, null)
    }

    private fun updateConfirmButton() {
        val confirmButton: ConfigurableTextView = requireView().findViewById(Ids.confirm_button)
        // Relies on the map never keeping an empty list, so a non-empty map means at least one
        // room is chosen.
        confirmButton.isEnabled = selectedCustomers.isNotEmpty()
    }

    private fun updateBottomBar() {
        // Shows the bar only when selection is on and the list is not showing its empty cell.
        // setOnClickListener replaces the previous listener, so repeated calls do not stack
        // handlers.
        if (
            isSelectEnabled()
            && !adapter.hasEmptyCell()
        ) {
            requireView().findViewById<RelativeLayout>(Ids.bottom_action_bar).visibility = View.VISIBLE
            // identity 1 uses the remove text and any other value uses the deduplication text;
            // both open the same confirm dialog.
            if (identity == 1) {
                requireView().findViewById<ConfigurableTextView>(Ids.confirm_button).text = WwUtil.getString(Strings.remove_customer_confirm)
            } else {
                requireView().findViewById<ConfigurableTextView>(Ids.confirm_button).text = WwUtil.getString(Strings.deduplication_confirm)
            }
            requireView().findViewById<ConfigurableTextView>(Ids.confirm_button).setOnClickListener { showRemoveConfirmDialog() }

        } else {
            requireView().findViewById<RelativeLayout>(Ids.bottom_action_bar).visibility = View.GONE
        }
    }

    private fun refreshEmptyCell() {
        // Sets the image and description on the shared empty cell used by showEmptyCell.
        emptyCell.configure {
            setEmptyImage(WwUtil.getDrawable(Drawables.empty_image))
            setDescText(BaseStringUtil.getString(Strings.room_customer_empty_desc))
        }
    }

    /**
     * Any two TitleCells count as the same item, so the header keeps its position across
     * refreshes, while the false areContentsTheSame and the non-null payload make it rebind with
     * the new text.
     */
    private inner class TitleCell internal constructor(data: HeaderBannerItemData) : BaseCell<HeaderBannerItemData>(data) {
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            if (
                other?.data?.javaClass == data.javaClass
                && other is TitleCell
            ) {
                return true
            }
            return super.areItemsTheSame(other)
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            // 不进行 RecyclerView 默认保持旧的 Cell
            return false
        }

        override fun getChangePayload(other: BaseCell<*>): Any? {
            // A new object each time, so updates go through the payload variant of
            // onBindViewHolder instead of a full rebind.
            return Object()
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val titleView = CommonSelectListTitleItemView(parent.context)
            return ViewCacheHolder(titleView)
        }

        private fun bindTitleView(itemView: View?) {
            (itemView as? CommonSelectListTitleItemView)?.run {
                this.setFirstLineText(data.firstLine)
                this.setSecondLineText(data.secondLine)
                // Passing null clears any top-right action text on a reused title view.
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
     * Returns false against any other SubHeaderCell, so diffing treats every customer header as a
     * new item on each refresh and binds it again.
     */
    private inner class SubHeaderCell internal constructor(data: SubHeaderItemData) : BaseCell<SubHeaderItemData>(data) {
        /**
         * Limits the corp-info fetch to once per cell, so the rebind from its callback cannot
         * start another fetch while the corp name is still blank.
         */
        private var mInfoRequested = false

        override fun getChangePayload(other: BaseCell<*>): Any? {
            return Object()
        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            if (other is SubHeaderCell) {
                return false
            }
            return super.areItemsTheSame(other)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(Layouts.item_customer_sub_header, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            // The name and avatar come from a user lookup rather than from the item data; users[0]
            // is read because exactly one vid is requested.
            UserManagerProvider.get().getUserByIdWithScene(longArrayOf(data.vid), UserSceneType(24, 0L), IGetUserByIdCallback { errCode, users ->
                if (errCode == 0) {
                    var displayName: SpannableStringBuilder? = null
                    // WeChat users get a coloured WeChat suffix, users of another corp get the
                    // masked corp name as a suffix, and same-corp users get the plain name.
                    if (users[0].isWeixinXidUser) {
                        val suffixUserName: CharSequence = WwUtil.getString(Strings.name_suffix_separator)
                        val bracketUserName: CharSequence = WwUtil.getString(Strings.wechat_suffix)
                        val result = TextUtils.concat(suffixUserName, bracketUserName)
                        displayName = StringUtil.buildNameWithSuffix(
                            users[0].displayName,
                            result,
                            WwUtil.getColor(Colors.wechat_suffix_color), 1.0f
                        )
                    } else if (users[0].corpId != AccountProvider.get().corpId) {
                        val friendCorpName = EnterpriseMgrProvider.get().getMaskedCorpName(users[0].corpId, false, "")
                        if (!StringUtils.isBlankString(friendCorpName)) {
                            val suffixUserName: CharSequence = WwUtil.getString(Strings.name_suffix_separator)
                            val result = TextUtils.concat(suffixUserName, friendCorpName)
                            displayName = StringUtil.buildNameWithSuffix(
                                users[0].displayName,
                                result,
                                WwUtil.getColor(Colors.corp_suffix_color), 1.0f
                            )
                        } else if (!mInfoRequested) {
                            // When the corp name is not known yet, brief corp info is requested
                            // once and the whole bind is repeated from the callback, so
                            // getMaskedCorpName is asked again.
                            mInfoRequested = true
                            EnterpriseMgrProvider.get().getBriefCorpInfo(users[0].corpId, false, object : Callbacks.CommonCallback {
                                override fun commonCallback(errCode: Int, arg1: Int, arg2: Int, msg: String?, str: Any?) {
                                    onBindViewHolder(viewHolder)
                                }
                            })
                        }
                    }
                    // Also covers the other-corp case where the name was still blank, so a row is
                    // never left unnamed while the corp info loads.
                    if (displayName == null) {
                        displayName = SpannableStringBuilder(users[0].displayName)
                    }
                    // The customer suffix is appended in every success case, including the
                    // plain-name fallback.
                    displayName.append(BaseStringUtil.getString(Strings.customer_name_suffix))
                    DebugLogger.d(TAG, "MemberSubHeaderCell onBindViewHolder name:" + users[0].displayName + ", headUrl:" + users[0].headUrl)
                    val itemView = viewHolder.itemView
                    bindUserInfo(itemView, users[0].headUrl, displayName)
                } else {
                    // On lookup failure the row is cleared to an empty name and an empty avatar
                    // URL.
                    bindUserInfo(viewHolder.itemView, "", "")
                }
            })
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        private fun bindUserInfo(itemView: View, headUrl: String?, name: CharSequence) {
            val headView: PhotoImageView = itemView.findViewById(Ids.photo_image)
            val nameView = itemView.findViewById<TextView>(Ids.info_text)
            headView.setContact(headUrl, Drawables.default_avatar)
            nameView.text = name
        }
    }

    /**
     * Rows match across refreshes by room id, and every match is rebound because contents never
     * count as equal.
     */
    private inner class RoomCell internal constructor(
        item: RoomDataItem
    ) : BaseCell<RoomDataItem>(item) {
        override fun getChangePayload(other: BaseCell<*>): Any? {
            return Object()
        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            if (
                other?.data?.javaClass == data.javaClass
                && other is RoomCell
            ) {
                return data.roomData.roomid == other.data.roomData.roomid
            }
            return super.areItemsTheSame(other)
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            // 不进行 RecyclerView 默认保持旧的 Cell
            return false
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(ContactListItemView(this@CustomerDeduplicationRoomCustomerSelectListFragment.context))
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            // 刷新页面时，需要更新数据
            refreshItemView(viewHolder.itemView as? ContactListItemView)

            // Once updateUsers reports back, the row is rebound, if it still shows this room, so the
            // owner line can fill in from the refreshed cache.
            val callback: IGetUserByIdCallback = IGetUserByIdCallback { _, _ ->
                if (viewHolder.itemView.tag === data) {
                    refreshItemView(viewHolder.itemView as? ContactListItemView)
                }
            }

            // 异步拉取群主信息
            ConversationManager.get().updateUsers(
                arrayListOf(data.roomData.roomOwner), UserSceneType(24, 0L), callback)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            // The payload path only rebinds from the cache and does not fetch the owner again.
            super.onBindViewHolder(viewHolder, payloads)
            // 刷新页面时，需要更新数据
            refreshItemView(viewHolder.itemView as? ContactListItemView)
        }

        private fun refreshItemView(conversationItemView: ContactListItemView?) {
            conversationItemView?.setCheckable(isSelectable())
            // The tag marks which item this view currently shows; the updateUsers callback
            // compares it by identity, so a recycled view now showing another room is left alone.
            conversationItemView?.tag = data

            conversationItemView?.setHeader("")

            // 群聊首行为群名
            if (data.roomData.roomName.toSafeString().isNotBlank()) {
                conversationItemView?.setTitle(data.roomData.roomName.toSafeString())
            } else {
                // 群没有设置群名时使用默认群名
                conversationItemView?.setTitle(WwUtil.getString(Strings.default_room_name))
            }

            // 去掉ContactList上的底部分割线
            conversationItemView?.setBottomDividerVisible(false)

            // 第二行显示群拥有者
            conversationItemView?.setSubTitle(getSubtitle(data))

            conversationItemView?.setRightIndicatorIcon(0)

            // contactlist  divider leftpadding
            conversationItemView?.setDividerLeftMargin(WwUtil.dip2px(52f))

            // Sets both the view state and item.selected from the map; toggleSelection reads that
            // flag on the next tap.
            updateSelectedState(conversationItemView, data)

            // The lambda captures this cell's data, so each rebind re-points the click at the item
            // the view currently shows.
            conversationItemView?.setOnClickListener { v -> toggleSelection(data, v) }

            conversationItemView?.setRightIndicatorIcon(Drawables.icon_room_detail)

            // 查看详情
            conversationItemView?.setRightIconClickListener { v ->
                CrmRoomService.getService().FetchRoomInfoByRoomData(
                    data.roomData, object : ICreateConversationCallback {
                        override fun onResult(errCode: Int, conversation: Conversation?) {

                            // Only the remote id is logged; errCode itself is not checked.
                            Logger.error(TAG, "FetchRoomInfoByRoomData", conversation?.info?.remoteId)

                            // With a null conversation nothing opens; otherwise the conversation
                            // is cached first and then the detail page is started with it.
                            if (conversation != null) {
                                ConversationManager.get().updateConversationCache(arrayOf(conversation))
                                // Byte fields such as the ticket, room name and room URL are read
                                // through toSafeString before use.
                                val configuredTicket = data.roomData.ticket.toSafeString()
                                WwUtil.startActivity(
                                    MessageManager.get().
                                        obtainIntentForConvData_CustomerMemberDeDuplicationGroupDetailActivity(
                                        this@CustomerDeduplicationRoomCustomerSelectListFragment.context, conversation, configuredTicket, data.roomData))
                            }
                        }
                    })
            }

            conversationItemView?.setDetailTags(true, WwUtil.dip2px(8f))

            // 刷新群聊 头像
            DebugLogger.d(
                TAG, "CommonConvCell refreshItemView roomName:" + (data.roomData.roomName.toSafeString().ifBlank { "群聊" }) +
                        ", photoImage:" + data.roomData.roomUrl.toSafeString()
            )

            // 群聊 头像
            conversationItemView?.setPhotoImage(data.roomData.roomUrl.toSafeString(), Drawables.default_room_avatar)
        }
    }

    /**
     * Membership in the map is the source of truth. After select-all or clear,
     * notifyDataSetChanged rebinds the rows, and this call brings each item's selected flag back
     * in line with the map.
     */
    private fun updateSelectedState(itemView: ContactListItemView?, item: RoomDataItem) {
        itemView?.run {
            val conversationList = selectedCustomers[item.customerVid]
            val isSelected = conversationList?.contains(item) ?: false
            this.isSelected = isSelected
            item.selected = this.isSelected
        }
    }

    private fun toggleSelection(conv: RoomDataItem?, view: View) {
        // Chooses between removal and addition by item.selected, which updateSelectedState keeps
        // in sync on every bind.
        if (conv == null) return
        val customerVid = conv.customerVid
        if (conv.selected) {
            val mConversationList = selectedCustomers[customerVid]
            mConversationList?.remove(conv)
            // An emptied list is removed along with its key, so selectedCustomers.isNotEmpty stays
            // a valid test for the confirm button.
            if (mConversationList?.size ?: 0 <= 0) {
                selectedCustomers.remove(customerVid)
            }
            conv.selected = false
            view.isSelected = false
        } else {
            var mConversationList = selectedCustomers[customerVid]
            // The is check holds for any non-null value of this map's type; the else branch runs
            // only for a customer with nothing selected yet.
            if (mConversationList != null && mConversationList is MutableList<RoomDataItem>) {
                mConversationList.add(conv)
            } else {
                mConversationList = ArrayList<RoomDataItem>()
                mConversationList.add(conv)
                selectedCustomers.put(customerVid, mConversationList)
            }
            conv.selected = true
            view.isSelected = true
        }
        // Both controls are recomputed after every tap, because either one can change when a
        // single row flips.
        updateConfirmButton()
        updateTopBarButton()
    }

    private fun isSelectEnabled(): Boolean {
        return if (!selectable) {
            false
        } else {
            true
        }
    }

    private fun toggleSelectAll() {
        // Uses the same all-selected test as getTopBarButtonIcon, so a press undoes what the icon
        // shows. When everything is selected, the map is cleared; otherwise every RoomCell in the
        // adapter is filed under its customer vid. Item flags are not touched here, because the
        // rebinding updateSelectedState syncs them.
        var selectedCount = 0
        selectedCustomers.forEach {
            selectedCount += it.value.size
        }
        if (selectedCount > 0 && selectedCount >= totalCount) {
            selectedCustomers.clear()
            adapter.notifyDataSetChanged()
            updateConfirmButton()
            updateTopBarButton()
        } else {
            // Cleared first, so rooms that were already selected are not added twice.
            selectedCustomers.clear()
            adapter.cells
                .filterIsInstance<RoomCell>()
                .forEach {
                    var list = selectedCustomers[it.data.customerVid]
                    if (list != null) {
                        list.add(it.data)
                    } else {
                        list = arrayListOf(it.data)
                        selectedCustomers.put(it.data.customerVid, list)
                    }
                }
            adapter.notifyDataSetChanged()
            updateConfirmButton()
            updateTopBarButton()
        }
    }

    override fun onTopBarViewButtonClicked(bar: View?, left: Int) {
        // Id 64 toggles select-all and id 1 goes back; any other id is ignored.
        when (left) {
            64 -> toggleSelectAll()
            1 -> onBackClick()
        }
    }
}
