/*
 * Shows a paged list of the customers and customer groups handed over from one departed member,
 * topped by a header cell and a two-tab switcher cell. The static start packs a Param into an
 * intent for BaseContentActivity, and initView parses it back. The list framework then asks
 * refreshParam or loadMoreParam for a request and hands each response to createCells, which turns
 * it into cells. The isCustomerMode flag is shared by the tab clicks, both request builders,
 * checkNoMore and createCells, and it picks which half of the response is shown and which cursor
 * advances. A tab click flips the flag, sets forceRefresh and calls onDataRefresh, so the list
 * reloads from the start for the other tab.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer
import com.tencent.wework.customerservice.controller.CustomerDistributedInfoActivity
import com.tencent.wework.customerservice.controller.ResignationDistributionDetailFragment
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.callback.IGetCorpInfoListCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.BrowserUtil
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.CrmRoomServiceHelper
import unnamed.CustomerItem
import unnamed.DistributionRecordDetailReq
import unnamed.DistributionRecordDetailRsp
import unnamed.DrawableRes3
import unnamed.DrawableRes7
import unnamed.EasyListViewModel3
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.Logger2
import unnamed.MessageManager
import unnamed.ParcelHelper
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtil3
import unnamed.StringUtils3
import unnamed.TextUtil
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

class ResignationInheritanceDistributionRecordDetailFragment : EasyListFragment<DistributionRecordDetailReq, DistributionRecordDetailRsp>() {
    /**
     * Batch limit sent in both the customer request and the group request, for refresh and
     * load-more alike.
     */
    private val pageSize: Int = 200
    /**
     * Cursor for the next customer page. createCells copies customerNextStart into it, but only in
     * customer mode. loadMoreParam sends it, while refreshParam always sends 0 instead.
     */
    private var customerStartIndex = 0
    /**
     * Cursor for the next group page. createCells writes it from groupNextStart only in group
     * mode, and loadMoreParam reads it.
     */
    private var groupStartIndex = 0
    /**
     * Assigned in initView. Building a request or a header cell before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var param: ResignationInheritanceDistributionRecordDetailFragment.Param

    /**
     * True shows the customer tab and false shows the group tab. The same value is passed inside
     * every request.
     */
    private var isCustomerMode = true

    /**
     * 刷新页面，此时需要调用接口
     */
    private var forceRefresh = false

    /**
     * Holds the static entry point that opens this screen.
     */
    companion object {

        @JvmStatic
        fun start(context: Context?, param: ResignationInheritanceDistributionRecordDetailFragment.Param) {
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", ResignationInheritanceDistributionRecordDetailFragment::class.java.getName())
            param.writeToIntent(intent)

            WwUtil.startActivity(context, intent)

        }
    }

    init {
        // Turns on paging and makes the first load show customers.
        enableLoadMore = true
        isCustomerMode = true
    }

    override fun initData() {
        super.initData()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // Slot 1 holds the back icon and slot 2 holds the title text with no icon.
        topBarView.setButton(1, DrawableRes7.iconBack, 0)
        topBarView.setButton(2, 0, BaseStringUtil.getString(StringRes8.distributionRecordDetailTitle))
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(button: View?, buttonType: Int) {
                // Only the back button is handled, and it finishes the host activity. Other button
                // types are ignored.
                if (buttonType == 1) {
                    activity?.finish()
                }
            }
        })
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Reads the Param from the host activity's intent. activity!! throws if the fragment is
        // detached, and the cast throws if the intent holds some other param type.
        param = AbsIntentParam.parse(activity!!.intent) as Param

        // With no item animator, rows are replaced without change animations when the list is
        // rebound.
        recyclerView.itemAnimator = null
        recyclerView.setBackgroundColor(WwUtil.getColor(ColorRes9.listBackground))

        // Hides the no-more footer, so the list simply ends when paging stops.
        noMoreCell.config = {
            setVisibility(View.GONE)
        }
    }

    override fun initViewModel(): EasyViewModel<DistributionRecordDetailReq, DistributionRecordDetailRsp> {
        // The view model is scoped to this fragment, and the cast to the generic EasyViewModel
        // type is unchecked.
        val mRepositoryFactory: EasyViewModel<DistributionRecordDetailReq, DistributionRecordDetailRsp> = ViewModelProvider(this).get(EasyListViewModel3::class.java) as EasyViewModel<DistributionRecordDetailReq, DistributionRecordDetailRsp>
        return mRepositoryFactory

    }

    /**
     * Paging ends when the cursor of the tab that is showing is -1.
     */
    override fun checkNoMore(data: DistributionRecordDetailRsp, hasSample: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return if (isCustomerMode) data.customerNextStart == -1 else data.groupNextStart == -1
    }

    /**
     * Saves the returned cursor for the tab that is showing before building any cells. For
     * example, a customer page that returns customerNextStart 200 makes the next loadMoreParam
     * send startIndex 200. A value of -1 is stored as well, and checkNoMore then stops paging.
     */
    override fun createCells(data: DistributionRecordDetailRsp, hasSample: Boolean): MutableList<BaseCell<*>> {


        if (isCustomerMode) {
            customerStartIndex = data.customerNextStart
        } else {
            groupStartIndex = data.groupNextStart
        }

        val cells = mutableListOf<BaseCell<*>>()
        // The header and tab cells are added only when hasSample is false. Otherwise the returned
        // list holds only data rows.
        if (!hasSample) {
            val headerData = ResignationInheritanceDistributionRecordDetailFragment.HeaderData(param.dismissUser)
            val headerCell = HeaderCell(headerData)
            cells.add(headerCell)
            val switchTabData = ResignationInheritanceDistributionRecordDetailFragment.SwitchTabData(param.dismissUser, isCustomerMode)
            val switchTabCell = SwitchTabCell(switchTabData)
            cells.add(switchTabCell)
        }
        if (isCustomerMode) {
            val customers = data.list
            // An empty customer list yields one EmptyCell with the no-customer text instead of any
            // rows.
            if (!customers.isEmpty()) {
                customers.forEach {
                    val customerData = ResignationInheritanceDistributionRecordDetailFragment.CustomerData(it);
                    val customerCell = CustomerCell(customerData)
                    cells.add(customerCell)
                }
            } else {
                val emptyText = BaseStringUtil.getString(StringRes8.recordDetailNoCustomer)
                val emptyCell = ResignationDistributionDetailFragment.EmptyCell(emptyText)
                cells.add(emptyCell)
            }
        } else {
            val groups = data.roomList
            // In group mode, rows come from roomList rather than list. An empty roomList yields
            // one EmptyCell with the no-group text.
            if (!groups.isEmpty()) {
                groups.forEach {
                    val groupData = ResignationInheritanceDistributionRecordDetailFragment.GroupData(it);
                    val groupCell = GroupCell(groupData)
                    cells.add(groupCell)
                }
            } else {
                val emptyText = BaseStringUtil.getString(StringRes8.recordDetailNoGroup)
                val emptyCell = ResignationDistributionDetailFragment.EmptyCell(emptyText)
                cells.add(emptyCell)
            }
        }
        return cells

    }

    override fun getOffset(data: DistributionRecordDetailRsp, hasSample: Boolean): Any? {
        // Returns the current adapter item count, which includes the header, tab and empty cells.
        // The requests themselves page by their own start indexes.
        return adapter.itemCount
    }

    /**
     * Builds both the customer request and the group request every time, each from its own stored
     * cursor, and passes isCustomerMode along with them. For example, after one customer page that
     * returned 200, the customer request starts at 200 while the group request still starts at 0.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): DistributionRecordDetailReq? {

        val getCustomerGroupRecordReq = CustomerCgi.GetCustomerRelationRecordReq()
        getCustomerGroupRecordReq.batchLimit = pageSize
        getCustomerGroupRecordReq.groupId = BrowserUtil.getGroupId()
        val customerRangeInfo = WwCustomer.KFMemInfo()
        getCustomerGroupRecordReq.range = customerRangeInfo
        getCustomerGroupRecordReq.startIndex = customerStartIndex
        // Limits the range to the departed member's vid only.
        customerRangeInfo.vids = longArrayOf(param.dismissUser.vid)

        val getGroupRecordReq = WwCrmRoom.GetServiceRoomRecordReq()
        getGroupRecordReq.batchlimit = pageSize
        getGroupRecordReq.groupId = BrowserUtil.getGroupId()
        val groupRangeInfo = WwCustomer.KFMemInfo()
        getGroupRecordReq.range = groupRangeInfo
        getGroupRecordReq.startIndex = groupStartIndex
        groupRangeInfo.vids = longArrayOf(param.dismissUser.vid)

        // Load-more always passes false in the slot where refreshParam passes forceRefresh.
        return DistributionRecordDetailReq(getCustomerGroupRecordReq, getGroupRecordReq, false, isCustomerMode)
    }

    /**
     * Same as loadMoreParam except that both start indexes are 0 and forceRefresh is passed
     * through. The stored cursors are left unchanged until createCells handles the response.
     */
    override fun refreshParam(): DistributionRecordDetailReq {

        val getCustomerGroupRecordReq = CustomerCgi.GetCustomerRelationRecordReq()
        getCustomerGroupRecordReq.batchLimit = pageSize
        getCustomerGroupRecordReq.groupId = BrowserUtil.getGroupId()
        val customerRangeInfo = WwCustomer.KFMemInfo()
        getCustomerGroupRecordReq.range = customerRangeInfo
        customerRangeInfo.vids = longArrayOf(param.dismissUser.vid)
        getCustomerGroupRecordReq.startIndex = 0

        val getGroupRecordReq = WwCrmRoom.GetServiceRoomRecordReq()
        getGroupRecordReq.batchlimit = pageSize
        getGroupRecordReq.groupId = BrowserUtil.getGroupId()
        val groupRangeInfo = WwCustomer.KFMemInfo()
        getGroupRecordReq.range = groupRangeInfo
        groupRangeInfo.vids = longArrayOf(param.dismissUser.vid)
        getGroupRecordReq.startIndex = 0

        // A tab click leaves forceRefresh true, so this request carries it.
        return DistributionRecordDetailReq(getCustomerGroupRecordReq, getGroupRecordReq, forceRefresh, isCustomerMode)
    }

    private fun openCustomerDetail(customerData: CustomerData) {
        // createIntent may return null, and then the click does nothing.
        val intent = CustomerDistributedInfoActivity.createIntent(activity, customerData.customer.getUser(), customerData.customer.getRelationInfo());
        if (intent != null) {
            startActivity(intent)
        }
    }


    /**
     * Carries only the departed member's record between the caller and this fragment. The no-arg
     * constructor starts from an empty DismissionUser, so a caller can fill dismissUser in before
     * calling start.
     */
    class Param : AbsIntentParam {
        var dismissUser: CustomerCgi.DismissionUser

        constructor () : super() {
            dismissUser = CustomerCgi.DismissionUser()
        }

        /**
         * Runs the no-arg constructor first, then replaces its empty record with the one read from
         * the parcel.
         */
        constructor(parcel: Parcel) : this() {
            dismissUser = ParcelHelper.createFromParcel(parcel, CustomerCgi.DismissionUser::class.java)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes dismissUser as the only value, which is the single value the parcel
            // constructor reads back.
            ParcelHelper.writeToParcel(dest, dismissUser)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable requires the companion to be named CREATOR, and Android looks it up when
         * unparcelling a Param.
         */
        companion object CREATOR : Parcelable.Creator<ResignationInheritanceDistributionRecordDetailFragment.Param> {
            override fun createFromParcel(parcel: Parcel): ResignationInheritanceDistributionRecordDetailFragment.Param {
                return ResignationInheritanceDistributionRecordDetailFragment.Param(parcel)
            }

            override fun newArray(size: Int): Array<ResignationInheritanceDistributionRecordDetailFragment.Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * header
     */
    data class HeaderData(val dismissUser: CustomerCgi.DismissionUser)

    /**
     * Binds the departed member's avatar, display name and department path.
     */
    inner class HeaderCell(data: HeaderData) : BaseCell<HeaderData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.headerLayout, parent)
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val headerView = holder.itemView
            // 离职成员头像和姓名
            val dismissUser = ConversationManager2.get().getUserAbstractFromCache(data.dismissUser.vid)
            if (dismissUser != null) {
                val name = dismissUser.getName()
                // The title is set only when the name is non-null and non-empty. With alias x and
                // name y it reads x(y), and with no alias it reads y.
                if (name != null && name.isNotEmpty()) {
                    val displayName = if (dismissUser.getAlias().isNullOrEmpty())
                        dismissUser.getName()
                    else
                        "${dismissUser.getAlias()}(${dismissUser.getName()})"

                    headerView.findViewById<ConfigurableTextView>(IdRes6.titleText).text = displayName
                    dismissUser.getDisplayName()
                }
                headerView.findViewById<PhotoImageView>(IdRes6.photo).setContact(dismissUser.getPhotoUrl(), DrawableRes7.defaultAvatar)
            }
            // 部门路径
            var departString: String = StringUtil3.newNonNullString(data.dismissUser.partylistName).replace("/;", "/")
            if (departString.endsWith("/") && departString.isNotEmpty()) {
                departString = departString.subSequence(0, departString.length - 1).toString()
            }
            // The subtitle is hidden for a blank path. Its text is set only in the branch where
            // setVisibleOrGone returns true.
            if (ViewUtil.setVisibleOrGone(headerView.findViewById<ConfigurableTextView>(IdRes6.subTitleText), !StringUtils3.isBlankString(departString))) {
                headerView.findViewById<ConfigurableTextView>(IdRes6.subTitleText).text = departString
            }
        }
    }

    /**
     * switch tab
     */
    data class SwitchTabData(val dismissionUser: CustomerCgi.DismissionUser, val selectCustomer: Boolean)

    /**
     * Two tabs: the left one is customers and the right one is groups. The counts come from the
     * departed member's record, not from the loaded rows.
     */
    inner class SwitchTabCell(data: SwitchTabData) : BaseCell<SwitchTabData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.switchTabLayout, parent)
        }


        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            // Always reporting changed contents makes every update rebind this cell, so the
            // highlight follows isCustomerMode.
            return false
        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            // Any two SwitchTabCells count as the same item, so the tab row keeps its place while
            // being rebound.
            if (other?.data?.javaClass == data.javaClass && other is SwitchTabCell) {
                return true
            }
            return super.areItemsTheSame(other)
        }

        /**
         * The selected tab gets the selected text color and a visible indicator, and the other tab
         * gets the normal color with its indicator hidden.
         */
        fun highlightCustomerTab(view: View) {
            view.findViewById<ConfigurableTextView>(IdRes6.leftTitle).setTextColor(WwUtil.getColor(ColorRes9.tabSelectedText))
            view.findViewById<ConfigurableTextView>(IdRes6.rightTitle).setTextColor(WwUtil.getColor(ColorRes9.tabNormalText))
            ViewUtil.setVisibleOrGone(view.findViewById(IdRes6.leftIndicator), true)
            ViewUtil.setVisibleOrGone(view.findViewById(IdRes6.rightIndicator), false)
        }

        fun highlightGroupTab(view: View) {
            view.findViewById<ConfigurableTextView>(IdRes6.leftTitle).setTextColor(WwUtil.getColor(ColorRes9.tabNormalText))
            view.findViewById<ConfigurableTextView>(IdRes6.rightTitle).setTextColor(WwUtil.getColor(ColorRes9.tabSelectedText))
            ViewUtil.setVisibleOrGone(view.findViewById(IdRes6.leftIndicator), false)
            ViewUtil.setVisibleOrGone(view.findViewById(IdRes6.rightIndicator), true)
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val itemView = holder.itemView
            // The titles are formatted with transferContact and transferRoom from the departed
            // member's record.
            itemView.findViewById<ConfigurableTextView>(IdRes6.leftTitle).text = BaseStringUtil.getString(StringRes8.customerTabTitle, data.dismissionUser.transferContact)
            itemView.findViewById<ConfigurableTextView>(IdRes6.rightTitle).text = BaseStringUtil.getString(StringRes8.groupTabTitle, data.dismissionUser.transferRoom)
            if (data.selectCustomer) {
                highlightCustomerTab(itemView)
            } else {
                highlightGroupTab(itemView)
            }
            itemView.findViewById<RelativeLayout>(IdRes6.leftTab).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Clicking the tab already selected does nothing. Otherwise both fields are
                    // set before onDataRefresh, because refreshParam reads them to build the
                    // request.
                    if (!isCustomerMode) {
                        forceRefresh = true
                        isCustomerMode = true
                        onDataRefresh()
                    }

                }
            })
            itemView.findViewById<RelativeLayout>(IdRes6.rightTab).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Same switch in the other direction: it selects groups and reloads from the
                    // first page.
                    if (isCustomerMode) {
                        forceRefresh = true
                        isCustomerMode = false
                        onDataRefresh()
                    }
                }
            })
        }
    }

    /**
     * customer
     */
    data class CustomerData(val customer: CustomerItem)

    /**
     * One customer row. It shows the customer name with an optional corp tag, the avatar, the
     * owner subtitle and a status description, and a click opens the customer detail.
     */
    inner class CustomerCell(data: CustomerData) : BaseCell<CustomerData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val view = ContactListItemView(context)
            return ViewCacheHolder(view)
        }


        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            // Always reporting changed contents makes every update rebind, so cached user data and
            // tags are refreshed.
            return false
        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            // Rows match when their relation customerIds are equal. Safe calls make two rows that
            // both lack relation info compare equal as well.
            if (other?.data?.javaClass == data.javaClass && other is CustomerCell) {
                return other.data.customer.getRelationInfo()?.customerId == data.customer.getRelationInfo()?.customerId
            }
            return super.areItemsTheSame(other)
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {

            val itemView = holder.itemView
            val b: ContactListItemView? = itemView as? ContactListItemView
            val customerTitle = data.customer.getName()
            b?.setTitle(customerTitle)

            // Adds a 5dp left padding.
            ViewUtil.setPaddingIfChanged(b, WwUtil.dip2px(5.0f), 0, 0, 0)
            b?.setRightIndicatorIcon(0)
            // Binds from the cache right away. updateUsers then calls bindCustomerInfo again
            // through getUserCallback once the customer's user data is refreshed.
            bindCustomerInfo(b)

            val getUserCallback = IGetUserByIdCallback { int, userArray ->
                bindCustomerInfo(b)
            }
            // The subtitle names the follower as owner. It is set only when a user comes back.
            UserManagerProvider.getUserManager().getUserByIdWithScene(data.customer.getFollowerVid(), 4, 0, object : IGetUserCallback {
                override fun onResult(p0: Int, p1: User?) {
                    if (p1 != null) {
                        b?.setSubTitle(WwUtil.getString(StringRes8.ownerFormat, p1.getDisplayName()))
                    }
                }
            })
            ConversationManager2.get().updateUsers(arrayListOf(data.customer.getRelationInfo().customerId), UserSceneType(24, 0), getUserCallback)

            // 添加状态
            b?.setRightDesc(BrowserUtil.getCustomerStatusDesc(CustomerManageDefine_Customer(data.customer.getRelationInfo())), null, null)

            b?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    openCustomerDetail(data)
                }
            })

        }

        /**
         * Sets the title, tag and avatar only when the customer's user is in the cache. Users
         * matched by BaseUser.isWeixinXidUser get the commonWechat tag. Users from another
         * positive corp id get that corp's masked name. Users of the current account's corp, or
         * with corp id 0 or less, get no tag.
         */
        private fun bindCustomerInfo(b: ContactListItemView?) {
            val user = ConversationManager2.get().getUserAbstractFromCache(data.customer.getRelationInfo().customerId)
            if (user != null) {
                var corpGuestTag = ""
                var corpGuestTagColor = 0
                val isWeixin: Boolean = BaseUser.isWeixinXidUser(user.getUid())
                if (isWeixin) {
                    corpGuestTag = WwUtil.getString(StringRes8.atCorpAppend, WwUtil.getString(StringRes8.commonWechat))
                    corpGuestTagColor = ColorRes9.wechatTag
                } else {
                    if (user.getCorpId() > 0) {
                        if (user.getCorpId() != AccountProvider.get().corpId) {
                            val corpName: String = EnterpriseMgrProvider.get().getMaskedCorpName(user.getCorpId(), false, "")
                            // An empty masked corp name triggers a refresh. Its callback runs this
                            // method again, and the row stays untagged until a name is available.
                            if (TextUtil.isEmpty(corpName)) {
                                EnterpriseMgrProvider.get().refreshCorpBriefInfoList(user.getCorpId(), object : IGetCorpInfoListCallback {
                                    override fun onResult(p0: Int, p1: ByteArray?) {
                                        bindCustomerInfo(b)
                                    }
                                })
                            } else {
                                corpGuestTag = WwUtil.getString(StringRes8.atCorpAppend, corpName)
                                corpGuestTagColor = ColorRes9.corpTag
                            }
                        }
                    }
                }
                // Color 0 is passed whenever there is no tag.
                b?.setTitle(data.customer.getName(), corpGuestTag, if (corpGuestTag.isEmpty()) 0 else corpGuestTagColor)
                b?.setPhotoImage(user.getPhotoUrl(), DrawableRes7.defaultAvatar)
            }
        }
    }

    /**
     * group
     */
    data class GroupData(val item: WwCrmRoom.ServiceRoomData)

    /**
     * One group row. It shows the room name, owner subtitle, avatar and fixed right text, and a
     * click opens the group distribution flow.
     */
    inner class GroupCell(data: GroupData) : BaseCell<GroupData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val view = ContactListItemView(context)
            return ViewCacheHolder(view)
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val itemView = holder.itemView
            val view = itemView as? ContactListItemView

            val roomname = data.item.roomname
            // An empty room name falls back to the default group name string.
            val roomnameText = if (roomname.isEmpty()) BaseStringUtil.getString(StringRes8.defaultGroupName) else StringUtil3.newNonNullString(data.item.roomname)
            view?.setTitle(roomnameText)
            view?.setRightIndicatorIcon(0)
            // The subtitle names the room owner. It is set only when a user comes back.
            UserManagerProvider.getUserManager().getUserByIdWithScene(data.item.ownerVid, 4, 0, object : IGetUserCallback {
                override fun onResult(p0: Int, p1: User?) {
                    if (p1 != null) {
                        view?.setSubTitle(WwUtil.getString(StringRes8.ownerFormat, p1.getDisplayName()))
                    }
                }
            })
            view?.setRightDesc(WwUtil.getString(StringRes8.groupRightDesc), null, null)

            // Indents the divider to 52dp.
            view?.setDividerLeftMargin(WwUtil.dip2px(52.0f))

            view?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Fetches the room's conversation first. Only when a conversation comes back
                    // does the code cache it and look up the current owner. Only when the owner
                    // lookup returns a user does it call MessageManager.
                    CrmRoomServiceHelper.getInstance().fetchRoomInfo2(data.item, object : ICreateConversationCallback {
                        override fun onResult(errorCode: Int, conv: Conversation?) {
                            Logger2.log("ResignationInheritanceDistributionRecordFragment", "FetchConversationByRoomInfo", conv?.info?.remoteId, errorCode)
                            if (conv != null) {
                                ConversationManager2.get().updateConversationCache(arrayOf(conv))
                                // A null conversion of the info ticket becomes an empty string.
                                val infoTicket: String = StringUtils3.bytesToUtf8String(data.item.infoticket) ?: ""
                                // The old owner is read from the cache only, so a cache miss
                                // passes an empty display name.
                                val oldOwnerUser = ConversationManager2.get().getUserAbstractFromCache(data.item.oldOwnerVid)
                                UserManagerProvider.getUserManager().getUserByIdWithScene(data.item.ownerVid, 4, 0, object : IGetUserCallback {
                                    override fun onResult(p0: Int, p1: User?) {
                                        if (p1 != null) {
                                            // Passes the room data serialized with MessageNano
                                            // along with the old and new owner names.
                                            MessageManager.get().obtainIntentForConvData_ExternalGroupManagerDistributeActivity(activity, conv, infoTicket, MessageNano.toByteArray(data.item), oldOwnerUser?.getDisplayName() ?: "", p1.getDisplayName(), false)
                                        }
                                    }
                                })
                            }
                        }
                    })
                }
            })
            // A null room url becomes an empty string, and the default group avatar is used as the
            // placeholder.
            view?.setPhotoImage(StringUtil3.newNonNullString(data.item.roomurl), DrawableRes3.defaultGroupAvatar)
        }
    }


}
