/*
 * Shows a list of combined mass messages, with sender, stage and time-range filters that can be
 * preset from a parcelable param in the launching intent. initView reads that param, fills
 * mFilterCondition and the tab titles, then starts the first load itself. loadData and
 * loadMoreData both query EnterpriseCustomerManageEngine with filter type 2 and hand the results
 * to onDataLoaded, and paging continues from mLastMsgListData. While the activity lives it listens
 * on the REFRESH_LIST topic and swaps updated message data into the matching list item. Tapping an
 * item opens one of three detail screens, chosen by conversation type and send type.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.customerservice.model.CustomerManageDefine.GroupSendListCallback
import com.tencent.wework.customerservice.model.CustomerManageDefine.GroupSendListCommonItem
import com.tencent.wework.customerservice.model.GroupManagementGroupSendDetail_Param
import com.tencent.wework.foundation.model.pb.WwCustomer
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ContactNavigator
import unnamed.ConversationManager2
import unnamed.DateTimeUtil
import unnamed.DateUtil2
import unnamed.DialogListItem
import unnamed.EnterpriseCustomerManageEngine
import unnamed.ListItem
import unnamed.Logger3
import unnamed.R
import unnamed.StringUtils3
import unnamed.TPFEventListener

class AllCombineMassMessageListActivity : CustomerServiceGroupSendListBaseActivity(), TPFEventListener {

    companion object {

        private val EXTRA_KEY_ALL_COMBINE_PARAM = "extra_key_all_combine_param"

        /**
         * Returns the same key constant, so createIntent and initView use one key for writing and
         * reading the param.
         */
        val extraKey: String
            get() = EXTRA_KEY_ALL_COMBINE_PARAM

        /**
         * Builds an explicit intent for this activity. initView reads the extra back as
         * AllCombineMassMessageListActivity_Param, so callers pass that type.
         */
        @JvmStatic
        fun createIntent(context: Context, param: Parcelable): Intent {
            val intent = Intent()
            intent.setClass(context, AllCombineMassMessageListActivity::class.java)
            intent.putExtra(extraKey, param)
            return intent
        }
    }

    private lateinit var mDropdownMenu: DropdownMenu

    /**
     * Subscribed in onCreate and unsubscribed in onDestroy. onTPFEvent acts only on REFRESH_LIST.
     */
    private val TOPICS = arrayOf<String>("REFRESH_LIST")
    private lateinit var mFilterParam: AllCombineMassMessageListActivity_Param

    /**
     * Carries the preset filters. -1 means unset: initView applies sendVid only when > 0, pageType
     * only when >= 0, and the time range only when both times are > 0.
     */
    class AllCombineMassMessageListActivity_Param : Parcelable {

        var sendVid = -1L
        private var msgId = -1L
        var startTime: Long = -1L
        var endTime: Long = -1L
        var pageType = -1

        /**
         * Reads fields in exactly the order writeToParcel writes them (sendVid, msgId, startTime,
         * endTime, pageType). Changing one order without the other would shift values into the
         * wrong fields.
         */
        constructor(parcel: Parcel) : this() {
            sendVid = parcel.readLong()
            msgId = parcel.readLong()
            startTime = parcel.readLong()
            endTime = parcel.readLong()
            pageType = parcel.readInt()
        }

        constructor() {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(sendVid)
            parcel.writeLong(msgId)
            parcel.writeLong(startTime)
            parcel.writeLong(endTime)
            parcel.writeInt(pageType)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android needs a CREATOR on every Parcelable so the param can be rebuilt from the intent
         * extras.
         */
        companion object CREATOR : Parcelable.Creator<AllCombineMassMessageListActivity_Param> {
            override fun createFromParcel(parcel: Parcel): AllCombineMassMessageListActivity_Param {
                return AllCombineMassMessageListActivity_Param(parcel)
            }

            override fun newArray(size: Int): Array<AllCombineMassMessageListActivity_Param?> {
                return arrayOfNulls(size)
            }
        }

    }
    
    /**
     * Sends the same request as loadData: the first page from an empty cursor, 20 items, replacing
     * the list rather than appending.
     */
    override fun fetchSendListCount() {
        EnterpriseCustomerManageEngine.getInstance()
                .fetchCombineMessageListByType(filterType,
                        this.mFilterCondition, createEmptyMsgListData(), 20,
                        object : GroupSendListCallback {
                            override fun onResult(errorCode: Int, items: List<GroupSendListCommonItem>, hasData: Boolean) {
                                onDataLoaded(errorCode, items, hasData, false)
                            }
                        })
    }

    /**
     * conversationType 0 opens the corp detail screen (V3). Otherwise sendtype 1 opens the
     * personal detail screen without setting mFromPage, and any other send type opens the
     * enterprise detail screen with mFromPage = 1.
     */
    override fun openCorpDetail(itemData: GroupSendListCommonItem) {
        val data = itemData.data
        if (data.conversationType == 0) {
            val param = CustomerServiceGroupSendCorpDetailActivity.Param()
            param.setData(data)
            param.mFromPage = 1
            CustomerServiceGroupSendCorpDetailActivityV3.start(this, param)
        } else {
            val param = GroupManagementGroupSendDetail_Param()
            param.setData(data)
            if (data.sendtype == 1) {
                GroupManagementPersonalGroupSendDetailActivity.start(this, param)
            } else {
                param.mFromPage = 1
                GroupManagementEnterpriseGroupSendDetailActivity.start(this, param)
            }
        }
    }

    override fun initTopBar() {
        super.initTopBar()
        this.topBar.setDefaultStyle(R.string.mass_message_list_title)
    }

    override fun initView() {
        super.initView()
        // If the extra is missing, a default param with every field at -1 is used, so no filter is
        // preset and only loadData runs.
        var param: AllCombineMassMessageListActivity_Param? = this.intent.getParcelableExtra(EXTRA_KEY_ALL_COMBINE_PARAM)
        if (param == null) {
            param = AllCombineMassMessageListActivity_Param()
        }
        this.mFilterParam = param
        val vid: Long
        // The sender lookup only adds a contact entry to mUserList for the tab text. The creator
        // filter is set even when the user or contact lookup returns null.
        if (this.mFilterParam.sendVid > 0) {
            vid = this.mFilterParam.sendVid
            val member = ConversationManager2.getInstance().getUser(vid)
            if (member != null) {
                val contact = member.getUser()
                if (contact != null) {
                    val userList = ContactNavigator.getInstance()
                            .initContactItem(1, contact, false)
                    this.mUserList.add(userList)
                }
            }
            val param5 = WwCustomer.UsersAndPartiesData()
            param5.vids = longArrayOf(this.mFilterParam.sendVid)
            this.mFilterCondition.creator = param5
            // Tab 0 shows the sender, tab 1 the stage and tab 2 the time range.
            this.setTabTitle(0, this.selectedMembersText)
        }
        // The raw pageType always goes into the filter. Only 0 and 1 get their own titles, and any
        // other non-negative value shows the "all" title.
        if (this.mFilterParam.pageType >= 0) {
            this.mFilterCondition.type = this.mFilterParam.pageType
            val text: String
            when (this.mFilterParam.pageType) {
                0 -> text = BaseStringUtil.getString(R.string._mass_message_stage_over)
                1 -> text = WwUtil.getString(R.string._mass_message_stage_progress)
                else -> text = WwUtil.getString(R.string._mass_message_stage_all)
            }
            this.setTabTitle(1, text)
        }
        // The param times are in seconds. They are multiplied by 1000 for the millisecond-based
        // date formatting and divided back for TimeRange, so 86400 becomes 86400000 ms and then
        // 86400 again.
        if (this.mFilterParam.startTime > 0L && this.mFilterParam.endTime > 0L) {
            val startTime = this.mFilterParam.startTime * 1000
            val endTime = this.mFilterParam.endTime * 1000
            val param1 = WwCustomer.TimeRange()
            param1.startTime = (startTime / 1000).toInt()
            param1.endTime = (endTime / 1000).toInt()
            this.mFilterCondition.timeRange = param1
            // The start uses "M/d" when it falls in the current year and "yy/M/d" otherwise. The
            // end gets the short form only when both start and end are in the current year.
            val date1 = if (DateUtil2.isInCurrentYear(startTime)) "M/d" else "yy/M/d"
            val timeText1: String = DateTimeUtil.formatTimestamp(date1, startTime)
            if (endTime != 0L) {
                val date2 = if (DateUtil2.isInCurrentYear(startTime) && DateUtil2.isInCurrentYear(endTime)) "M/d" else "yy/M/d"
                val timeText2: String = DateTimeUtil.formatTimestamp(date2, endTime)
                setTabTitle(2, timeText1 + "-" + timeText2)
            } else {
                setTabTitle(2, timeText1 + "-")
            }
            mDateFilterType = 5
        }
        // Called here because shouldLoadOnCreate returns false, so the first load runs only after
        // the preset filters are in mFilterCondition.
        loadData()
    }
    
    /**
     * Fetches the first page (empty cursor, 20 items) and passes append = false, so the list is
     * replaced.
     */
    override fun loadData() {
        EnterpriseCustomerManageEngine.getInstance()
                .fetchCombineMessageListByType(filterType,
                        this.mFilterCondition, createEmptyMsgListData(), 20,
                        object : GroupSendListCallback {
                            override fun onResult(errorCode: Int, items: List<GroupSendListCommonItem>, hasData: Boolean) {
                                onDataLoaded(errorCode, items, hasData, false)
                            }
                        })
    }

    /**
     * Continues from the cursor mLastMsgListData and passes append = true, so the results extend
     * the list.
     */
    override fun loadMoreData() {
        EnterpriseCustomerManageEngine.getInstance()
                .fetchCombineMessageListByType(filterType,
                        this.mFilterCondition, mLastMsgListData, 20,
                        object : GroupSendListCallback {
                            override fun onResult(errorCode: Int, items: List<GroupSendListCommonItem>, hasData: Boolean) {
                                onDataLoaded(errorCode, items, hasData, true)
                            }
                        })
    }

    /**
     * Sent with every fetch in this activity. The personal list sends 1 instead.
     */
    override fun getFilterType(): Int {
        return 2
    }

    /**
     * Stops the base class from loading before initView has applied the param filters.
     */
    override fun shouldLoadOnCreate(): Boolean {
        return false
    }

    override fun shouldShowTabs(): Boolean {
        return true
    }

    /**
     * Offers all (2), over (0) and in progress (1), with the current type preselected. A choice
     * updates the filter type and the tab 1 title, then reloads from the first page.
     */
    override fun showTypeFilterPopup() {
        val groupDialogItems = ArrayList<DialogListItem>()
        groupDialogItems.add(DialogListItem(WwUtil.getString(R.string._mass_message_stage_all), 2))
        groupDialogItems.add(DialogListItem(BaseStringUtil.getString(R.string._mass_message_stage_over), 0))
        groupDialogItems.add(DialogListItem(WwUtil.getString(R.string._mass_message_stage_progress), 1))

        BaseDialogUtil.showSimpleListDialogWithTitle(this, null, groupDialogItems, false,
                this.mFilterCondition.type, R.drawable.list_dialog_item_icon,
                object : CustomListDialog.ListItemClickListener {
                    override fun onListItemClick(itemData: DialogListItem) {
                        mFilterCondition.type = itemData.type
                        this@AllCombineMassMessageListActivity.setTabTitle(1, itemData.text.toString())
                        loadData()
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WwUtil.getEventCenter().subscribe(this, *this.TOPICS)
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventCenter().unsubscribe(this, *this.TOPICS)
    }

    /**
     * Reacts only to REFRESH_LIST with msgCode 1 and a GroupMsgListData payload. Any other event,
     * or a payload of another type, is ignored.
     */
    override fun onTPFEvent(topic: String, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        if (StringUtils3.isEqual(topic, "REFRESH_LIST") && msgCode == 1) {
            val data = obj as? WwCustomer.GroupMsgListData
            if (data != null) {
                refreshGroupMsgItem(data)
            }
        }
    }

    /**
     * Replaces the data of the first list item whose id equals data.id and redraws the list; with
     * no match nothing changes. Because non-group-send items count as id 0, an incoming id of 0
     * matches the first such item. Any exception is logged, not rethrown.
     */
    fun refreshGroupMsgItem(data: WwCustomer.GroupMsgListData) {
        try {
            // Items that are not group-send items count as id 0
            var item: ListItem<*>? =
                this.mDataSource.firstOrNull {
                    val commonItem =
                        it as? GroupSendListCommonItem
                    (commonItem?.data?.id ?: 0L) == data.id
                }
            if (item != null) {
                (item as? GroupSendListCommonItem)?.data = data
                this.mAdapter?.notifyDataSetChanged()
            }
        } catch (t: Throwable) {
            Logger3.error(CommonActivity.TAG, "doRefreshTargetGrpMsg", t.message)
        }
    }

    override fun logTag(): String {
        return "AllCombineMassMessageListActivity"
    }

}
