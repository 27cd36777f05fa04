/*
 * Shows the detail page of a customer group-send message: a header, then either a scheduled-send
 * timer row or a sent-count title, then one row per recipient with its send state. The message
 * comes from a notification card (mMessageItem), from a list entry (mParam.groupMsgListData), or
 * from both, and the list entry's values are preferred when it is present. loadData starts a cache
 * request and a network request together, and each result goes through parseSendDataList, then
 * fetchCustomerUsers, buildSendListData and buildDataSource. Scrolling to the bottom fetches the
 * next page, using mDetailId as the cursor and mEnd and mLoading as guards. Event-center topics
 * close the page, reload it, or refresh the adapter.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.customerservice.model.CustomerManageDefine
import com.tencent.wework.foundation.model.pb.WwCustomer.GroupMsgListData
import com.tencent.wework.foundation.model.pb.WwCustomer.GroupMsgMessageSendData
import com.tencent.wework.foundation.model.pb.WwCustomer.GroupSendNotifyMsg
import com.tencent.wework.msg.api.ICustomerMassSendCombineMessageNotifyMessageItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataTwoBooleanCallback
import com.tencent.weworklocal.foundation.callback.IFetchGroupMessageByIdCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User

import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

import unnamed.AccountProvider
import unnamed.AdapterListener
import unnamed.ContactNavigator
import unnamed.CustomerServiceGroupSendDetailAdapterV2
import unnamed.CustomerServiceGroupSendDetailAdapterV2.CustomerCorpItem
import unnamed.CustomerServiceGroupSendDetailAdapterV2.HeaderViewItem
import unnamed.CustomerServiceGroupSendDetailAdapterV2.SendTitleItem
import unnamed.CustomerServiceGroupSendDetailAdapterV2.TimeToSendItem
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.IdRes6
import unnamed.ListItemAnimator
import unnamed.ListItem
import unnamed.Logger3
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.UserManagerProvider

/**
 * The activity is its own adapter listener and its own event-center observer, so clicks and topic
 * events arrive here and both lead back to rebuilding mDataSource.
 */
class CustomerServiceGroupSendCorpDetailActivityV2 : CommonActivity(), AdapterListener {
    private var mParam: CustomerServiceGroupSendCorpDetailActivityV2_Param? = null
    private var mMessageItem: ICustomerMassSendCombineMessageNotifyMessageItem? = null
    /**
     * Cleared and refilled from scratch on every fillDataSource call, then handed to the adapter,
     * so a row never survives a rebuild.
     */
    private var mDataSource: MutableList<ListItem<*>>? = null
    private lateinit var mAdapter: CustomerServiceGroupSendDetailAdapterV2
    private var mCustomerList: ArrayList<CustomerManageDefine_Customer>? = null
    /**
     * Set to the opposite of the clicked button item's checked state just before the list is
     * rebuilt.
     */
    private var mShowHasSend = false
    /**
     * Holds the parsed send records, in server order. loadData replaces it with each result, while
     * fetchSendStateList appends each further page to it.
     */
    private lateinit var mMsgMessageSendDataList: ArrayList<GroupMsgMessageSendData>
    /**
     * Rows built from mMsgMessageSendDataList and mCustomerList, sorted by pinyin, and read by
     * both row builders.
     */
    private lateinit var mCustomerSendDataList: ArrayList<CustomerSendData>
    /**
     * Paging cursor that holds the detailid of the last record received and is passed to every
     * fetch. Callers reset it to 0 before a full reload so that the first page is asked for again.
     */
    private var mDetailId: Long = 0
    private var mAllCustomerMap: HashMap<String, CustomerManageDefine_Customer>? = null
    /**
     * The same array is used to register in initData and to unregister in onDestroy, so the two
     * stay in step.
     */
    private val updateList = arrayOf(
        "event_topic_user_info",
        "event_topic_corp_name_update",
        "topic_has_cancel_msg",
        "topic_has_change_group_send_msg"
    )

    /**
     * The edit button (type 8) is hidden unless the message can be cancelled, its status is not 2,
     * 3 or 4, its scheduled time is still in the future, and the current user created it.
     * laterTimestamp is in seconds, so it is multiplied by 1000 before the comparison with
     * currentTimeMillis; a laterTimestamp of 0 always hides the button. The click listener is
     * installed only when the button is shown, and it maps type 1 to finish and type 8 to the edit
     * page.
     */
    protected fun updateTopBarButton(detailListData: GroupMsgListData) {
        if (!detailListData.canCancel || detailListData.status == 4 || detailListData.status == 3 || detailListData.status == 2 || detailListData.laterTimestamp * 1000L <= System.currentTimeMillis() || detailListData.creator != AccountProvider.get().currentVid) {
            getTopBar().setButton(8, 0, 0)
            return
        }
        getTopBar().setButton(8, 0, StringRes8.group_send_edit)

        getTopBar().setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonType: Int) {
                when (buttonType) {
                    1 -> finish()
                    8 -> openEditPage(detailListData)
                    else -> {}
                }
            }
        })
    }

    /**
     * Dispatches on the row type of the clicked item and also checks which child view was hit, so
     * a click elsewhere in the row does nothing.
     */
    override fun onItemClick(position: Int, clickView: View, itemView: View) {
        when (mDataSource!![position].type) {
            1 -> if (clickView.id == IdRes6.header_layout) {
                val item: CustomerManageDefine.GroupSendListCommonItem =
                    mDataSource!![position] as CustomerManageDefine.GroupSendListCommonItem
            }

            6 -> if (clickView.id == IdRes6.customer_item_layout) {
                val item: CustomerServiceGroupSendDetailAdapterV2.CustomerPersonItem =
                    mDataSource!![position] as CustomerServiceGroupSendDetailAdapterV2.CustomerPersonItem
                // Person rows carry the customer directly, while corp rows (type 5) reach it
                // through their CustomerSendData.
                openCustomerDetail(item.customer)
            }

            5 -> if (clickView.id == IdRes6.customer_item_layout) {
                val item: CustomerServiceGroupSendDetailAdapterV2.CustomerCorpItem =
                    mDataSource!![position] as CustomerServiceGroupSendDetailAdapterV2.CustomerCorpItem
                openCustomerDetail(item.sendData.customer)
            }

            2 -> if (clickView.id == IdRes6.notify_send_btn) {
                SS.reportCount(SS.EmCountReportItem.NOTIFY_SEND_CORP_GM, 1)
                onNotifySendClicked()
            }

            4 -> if (clickView.id == IdRes6.show_has_send_btn) {
                val item: CustomerServiceGroupSendDetailAdapterV2.ShowHasSendBtnItem =
                    mDataSource!![position] as CustomerServiceGroupSendDetailAdapterV2.ShowHasSendBtnItem
                // The count is reported only when the has-sent part is being turned on, not when
                // it is turned off.
                if (!mShowHasSend) {
                    SS.reportCount(SS.EmCountReportItem.MORE_SEND_CORP_GM, 1)
                }
                mShowHasSend = !item.isChecked
                buildDataSource()
            }
        }
    }

    override fun onItemLongClick(position: Int, clickView: View, itemView: View): Boolean {
        return false
    }

    override fun logTag(): String {
        return TAG
    }

    override fun baseContentLayout(): Int {
        return ResourceIds13.activity_group_send_corp_detail
    }

    /**
     * On cancel the page closes. On change, the event data carries the new message id (0 if
     * absent) and the list data is refetched; on success it replaces mParam.groupMsgListData and
     * the whole list reloads from cursor 0. A non-zero errCode is ignored. Any other topic (user
     * info or corp name) only redraws the current rows.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, paramValue1: Int, paramValue2: Int, data: Any?) {
        super.onTPFEvent(topic, msgCode, paramValue1, paramValue2, data)
        if ("topic_has_cancel_msg" == topic) {
            finish()
        } else if ("topic_has_change_group_send_msg" == topic) {
            val id: Long = if (data == null) 0 else data as Long
            val messageEntity = if (mMessageItem == null) null else mMessageItem!!.messageEntity
            val notifyMsg = messageEntity as? GroupSendNotifyMsg
            // The list entry's sendtype wins, and the card is used only when there is no list
            // entry, in which case the card must be a GroupSendNotifyMsg.
            val sendType: Int =
                if (mParam!!.groupMsgListData == null) notifyMsg!!.sendtype else mParam!!.groupMsgListData!!.sendtype
            EnterpriseCustomerManageEngine.getInstance().fetchGroupMessageById(
                id, sendType,
                object : IFetchGroupMessageByIdCallback {
                    override fun onResult(errCode: Int, msgListData: GroupMsgListData?) {
                        if (errCode == 0) {
                            Logger3.verbose(TAG, "FetchGroupMessageById", msgListData)
                            mParam!!.groupMsgListData = msgListData
                            mDetailId = 0
                            loadData()
                        }
                    }
                })
        } else {
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The card takes precedence for the header: when mMessageItem is set the wrapper holds only
     * the card, otherwise it holds a list item built from groupMsgListData with type 2. Exactly
     * one of the two wrapper fields is filled.
     */
    private fun buildDataSource() {
        var headerViewDataWrapper: HeaderViewDataWrapper? = null
        if (mMessageItem != null) {
            Logger3.info(
                TAG,
                "buildDataSource from card"
            )
            headerViewDataWrapper = HeaderViewDataWrapper(null, mMessageItem)
        } else {
            Logger3.info(
                TAG,
                "buildDataSource from list"
            )
            val groupSendListCommonItem =
                CustomerManageDefine.GroupSendListCommonItem(
                    mParam?.groupMsgListData,
                    2
                )
            headerViewDataWrapper = HeaderViewDataWrapper(groupSendListCommonItem, null)
        }
        fillDataSource(headerViewDataWrapper)
    }

    /**
     * Rebuilds the whole row list. The header row always comes first. A list source then gets the
     * timer branch when its scheduled time is set, still in the future, and its status is not 3;
     * every other case gets the send-status branch. hasLeft is true when the status (list) or type
     * (card) is 2 or 0. The top bar is updated only for a list source.
     */
    private fun fillDataSource(headerDataWrapper: HeaderViewDataWrapper?) {
        mDataSource!!.clear()

        var hasLeft = false
        if (headerDataWrapper!!.groupSendListCommonItem != null) {
            val detailListData: GroupMsgListData? = headerDataWrapper.groupSendListCommonItem!!.data as GroupMsgListData?
            if (detailListData != null) {
                updateTopBarButton(detailListData)
                hasLeft = detailListData.status == 2 || detailListData.status == 0
            }
        } else if (headerDataWrapper.messageItem != null) {
            val notifyMsg = headerDataWrapper.messageItem!!.messageEntity
            if (notifyMsg is GroupSendNotifyMsg) {
                hasLeft = notifyMsg.type == 2 || notifyMsg.type == 0
            }
        }
        val titleItem = HeaderViewItem(headerDataWrapper)
        mDataSource!!.add(titleItem)
        // The list item's data must be non-null on this path, because of the !! on laterTimestamp.
        // Example: status 1 with laterTimestamp a minute ahead leads to the timer rows; once that
        // time has passed, the same data leads to the send-count title instead.
        if (headerDataWrapper.groupSendListCommonItem != null
            && (headerDataWrapper.groupSendListCommonItem!!.data as GroupMsgListData?)?.laterTimestamp!! > 0
            && ((headerDataWrapper.groupSendListCommonItem!!.data as GroupMsgListData?)?.status
                    != 3 && (headerDataWrapper.groupSendListCommonItem!!.data as GroupMsgListData).laterTimestamp * 1000L > System.currentTimeMillis())
        ) {
            Logger3.info(TAG, "buildTimerDataSource")
            buildTimerDataSource(headerDataWrapper)
        } else {
            Logger3.info(TAG, "buildNormalDataSource")
            val notifyMsg =
                if (mMessageItem == null) null else mMessageItem!!.messageEntity
            val msg = notifyMsg as? GroupSendNotifyMsg
            val item = headerDataWrapper.groupSendListCommonItem
            // Status comes from the list data when present, otherwise from the card's type field.
            val type =
                if (item != null) (item.data as GroupMsgListData).status else msg!!.type
            addSendStatusHeader(type, hasLeft)
        }
        // The adapter receives the same list object each time and is redrawn completely after
        // every rebuild.
        mAdapter.bindData(mDataSource)
        mAdapter.notifyDataSetChanged()
    }

    protected fun onNotifySendClicked() {
    }

    /**
     * Adds the title row and one corp row per recipient. The total comes from the list's totalCnt,
     * or else the card's totalCount, and is 0 when neither exists. The sent-count label is added
     * when hasLeft is true or status is 0. A missing sendType is passed to the rows as 0.
     */
    private fun addSendStatusHeader(status: Int, hasLeft: Boolean) {
        val notifyMsg =
            if (mMessageItem == null) null else mMessageItem!!.messageEntity
        val msg = notifyMsg as? GroupSendNotifyMsg
        val sendType: Int? =
            if (mParam!!.groupMsgListData == null) msg?.sendtype else mParam!!.groupMsgListData!!.sendtype
        val totalCount: Int? =
            if (mParam!!.groupMsgListData == null) msg?.totalCount else mParam!!.groupMsgListData!!.totalCnt
        Logger3.info(TAG, "send type ", sendType)
        val titleItem = SendTitleItem(
            if (totalCount == null) 0 else totalCount
        )
        if (hasLeft || status == 0) {
            titleItem.setHasSendCount(StringRes8.has_send_count)
        }
        mDataSource!!.add(titleItem)
        for (customerSendData in mCustomerSendDataList) {
            mDataSource!!.add(
                CustomerCorpItem(
                    customerSendData,
                    if (sendType == null) 0 else sendType
                )
            )
        }
    }

    /**
     * Reads the page parameter and the card item, which comes from a static getter on the param
     * class rather than from the parameter object. It creates the empty collections that later
     * steps expect, then registers for the event topics.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mParam = getParam() as CustomerServiceGroupSendCorpDetailActivityV2_Param
        mMessageItem = CustomerServiceGroupSendCorpDetailActivityV2_Param.getMessageItem()
        mDataSource = ArrayList<ListItem<*>>()
        mCustomerList = ArrayList<CustomerManageDefine_Customer>()
        mMsgMessageSendDataList = ArrayList<GroupMsgMessageSendData>()
        mCustomerSendDataList = ArrayList<CustomerSendData>()
        mAllCustomerMap = HashMap()
        WwUtil.getEventCenter()
            .addObserver(this, *updateList)
    }

    override fun onDestroy() {
        WwUtil.getEventCenter()
            .removeObserver(updateList, this)
        super.onDestroy()
    }

    protected fun initTopBar() {
        getTopBar().setButton(1, DrawableRes7.icon_back, 0)
        getTopBar().setButton(2, 0, StringRes8.group_send_detail)
    }

    /**
     * loadData runs last, after the adapter exists, because its callbacks rebuild mAdapter's data
     * and mAdapter is lateinit.
     */
    override fun initView() {
        super.initView()
        initTopBar()
        mAdapter = CustomerServiceGroupSendDetailAdapterV2(this)
        mAdapter.setListener(this)
        val recyclerView: RecyclerView = findViewById(IdRes6.recycler_view)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        val recyclerView1: RecyclerView = findViewById(IdRes6.recycler_view)
        recyclerView1.setItemAnimator(ListItemAnimator())
        val recyclerView2: RecyclerView = findViewById(IdRes6.recycler_view)
        recyclerView2.setAdapter(mAdapter)
        val recyclerView3: RecyclerView = findViewById(IdRes6.recycler_view)
        recyclerView3.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 滑动到底部，未Loading，未end 则去加载更多
                if (!mEnd && !mLoading) {
                    // A page is fetched only when the previous one has finished and the server has
                    // not yet marked the last page as final.
                    if (isRecyclerAtBottom(recyclerView)) {
                        Logger3.info(TAG, "Loading more data")
                        mLoading = true
                        fetchSendStateList()
                    }
                }
            }
        })
        val customerTabCheckLayout: LinearLayout = findViewById(IdRes6.bottom_layout)
        // The bottom layout is always hidden on this page.
        customerTabCheckLayout.setVisibility(View.GONE)
        loadData()
    }

    /**
     * mEnd takes isFinal from the most recent successful network page. mLoading is set before a
     * request and cleared in that request's callback, whether it succeeded or failed.
     */
    private var mEnd = false
    private var mLoading = false

    /**
     * Fetches the next page after mDetailId and appends it to what is already loaded. Users are
     * then resolved again for the whole combined list, not just the new page. The boolean flag
     * passed to the service is true only when the message is not an after-send card (card type 3)
     * and either the send type is 1 or the page came from a card alone. Example: list data with
     * sendtype 0 gives false, a card alone with type 1 gives true, and a card alone with type 3
     * gives false.
     */
    private fun fetchSendStateList() {
        val notifyMsg =
            if (mMessageItem == null) null else mMessageItem!!.messageEntity
        val msg = notifyMsg as? GroupSendNotifyMsg
        val listData = mParam!!.groupMsgListData
        // The list id is used unless it is 0, in which case the card's msgid is used. loadData
        // does the same when a card is present.
        val msgId: Long = if (listData != null) {
            // id 为 0 时使用通知消息的 msgid
            if (listData.id != 0L) listData.id else msg!!.msgid
        } else {
            msg!!.msgid
        }
        val sendType: Int =
            if (mParam!!.groupMsgListData == null) msg!!.sendtype else mParam!!.groupMsgListData!!.sendtype
        val isEnterpriseCustomer = mParam!!.groupMsgListData == null && mMessageItem != null
        val isAfterSend: Boolean =
            isEnterpriseCustomer && msg!!.type == 3
        Logger3.info(TAG, "send type ", sendType)
        CustomerServiceToolService.getService()!!.FetchSendStateListByMsgId(
            msgId,
            sendType,
            !isAfterSend && (sendType == 1 || isEnterpriseCustomer),
            mDetailId,
            0,
            SEND_DATA_PAGE_LIMIT,
            object : ICommonResultArrayDataTwoBooleanCallback {
                override fun onResult(
                    errCode: Int,
                    data: Array<ByteArray?>?,
                    isFinal: Boolean,
                    isSuccess: Boolean
                ) {
                    Logger3.info(
                        TAG,
                        "FetchSendStateListByMsgId errCode ",
                        errCode,
                        data,
                        isFinal
                    )
                    // This path needs a non-null array as well as errCode 0. On failure a toast is
                    // shown and mEnd stays as it was, so a later scroll can try again.
                    if (errCode == 0 && data != null) {
                        mEnd = isFinal
                        val sendDatas = parseSendDataList(data)
                        mMsgMessageSendDataList.addAll(sendDatas)
                        if (!sendDatas.isEmpty()) {
                            mDetailId = sendDatas[sendDatas.size - 1].detailid
                        }
                        // 这里还要获取群详情的返回的用户信息
                        fetchCustomerUsers()
                    } else {
                        ToastUtil2.show("FetchMassSendState error $errCode")
                    }
                    mLoading = false
                }
            })
    }

    /**
     * Reports the bottom when the visible extent plus the scroll offset reaches the total range.
     * Example: range 1000, extent 400 and offset 600 gives true, while offset 590 gives false.
     */
    private fun isRecyclerAtBottom(recyclerView: RecyclerView?): Boolean {
        return recyclerView != null && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()
    }

    /**
     * Sends a cache request and a network request at the same time for the same message. Each
     * successful result replaces mMsgMessageSendDataList and rebuilds the rows, so whichever
     * callback runs last decides what is shown. Only the network callback updates mEnd, mDetailId
     * and mLoading.
     */
    private fun loadData() {
        Logger3.info(
            TAG,
            "loadData GetCacheSendStateListByMsgId"
        )
        val notifyMsg =
            if (mMessageItem == null) null else mMessageItem!!.messageEntity
        val msg = notifyMsg as? GroupSendNotifyMsg
        mLoading = true

        // Without list data the card's msgid is used. Otherwise the list id is used when it is
        // non-zero or there is no card. Example: list id 0 with card msgid 55 gives 55.
        val msgId: Long =
            if (mParam!!.groupMsgListData == null) msg!!.msgid
            else if (mParam!!.groupMsgListData!!.id != 0L || msg == null) mParam!!.groupMsgListData!!.id
            else msg.msgid
        val sendType: Int =
            if (mParam!!.groupMsgListData == null) msg!!.sendtype else mParam!!.groupMsgListData!!.sendtype
        val isEnterpriseCustomer = mParam!!.groupMsgListData == null && mMessageItem != null
        val isAfterSend = isEnterpriseCustomer && msg!!.type == 3
        Logger3.info(TAG, "send type ", sendType)
        CustomerServiceToolService.getService()!!.GetCacheSendStateListByMsgId(
            msgId,
            !isAfterSend && (sendType == 1 || isEnterpriseCustomer),
            object : ICommonResultArrayDataCallback {
                override fun onResult(errCode: Int, data: Array<ByteArray?>?) {
                    Logger3.info(
                        TAG,
                        "GetCacheSendStateListByMsgId errCode ",
                        errCode,
                        data
                    )
                    // The cache result is parsed even when data is null, which yields an empty
                    // list.
                    if (errCode == 0) {
                        mMsgMessageSendDataList = parseSendDataList(data)
                        fetchCustomerUsers()
                    }
                }
            })
        val beginTime = System.currentTimeMillis()
        // mDetailId is the paging cursor here too, which is why callers reset it to 0 before a
        // full reload.
        CustomerServiceToolService.getService()!!.FetchSendStateListByMsgId(
            msgId,
            sendType,
            !isAfterSend && (sendType == 1 || isEnterpriseCustomer),
            mDetailId,
            0,
            SEND_DATA_PAGE_LIMIT,
            object : ICommonResultArrayDataTwoBooleanCallback {
                override fun onResult(
                    errCode: Int,
                    data: Array<ByteArray?>?,
                    isFinal: Boolean,
                    isSuccess: Boolean
                ) {
                    Logger3.info(
                        TAG,
                        "FetchSendStateListByMsgId errCode ",
                        errCode,
                        data,
                        isFinal
                    )
                    Logger3.info(
                        TAG,
                        "FetchSendStateListByMsgId time ",
                        System.currentTimeMillis() - beginTime
                    )
                    if (errCode == 0) {
                        mEnd = isFinal
                        // Replaces rather than appends, because this is the first page of a
                        // reload.
                        mMsgMessageSendDataList = parseSendDataList(data)
                        if (!mMsgMessageSendDataList.isEmpty()) {
                            mDetailId =
                                mMsgMessageSendDataList[mMsgMessageSendDataList.size - 1].detailid
                        }
                        // 这里还要获取群详情的返回的用户信息
                        fetchCustomerUsers()
                    } else {
                        ToastUtil2.show("FetchMassSendState error $errCode")
                    }
                    mLoading = false
                }
            })
    }

    /**
     * Builds the vid array from customerId in the same order as the send records, then asks the
     * user manager for those users with scene 24. On error mCustomerList keeps its previous
     * content, but the rows are still rebuilt. On success userList must be non-null.
     */
    private fun fetchCustomerUsers() {
        val vids = LongArray(mMsgMessageSendDataList.size)
        for (i in mMsgMessageSendDataList.indices) {
            vids[i] = mMsgMessageSendDataList[i].customerId
        }
        UserManagerProvider.getUserManager().getUserByIdWithScene(
            vids, 24, 0,
            object : IGetUserByIdCallback {
                override fun onResult(errCode: Int, userList: Array<User>?) {
                    if (errCode == 0) {
                        mCustomerList = ArrayList()
                        for (user in userList!!) {
                            val customer = CustomerManageDefine_Customer()
                            customer.setUser(user)
                            mCustomerList!!.add(customer)
                        }
                    }
                    buildSendListData()
                    buildDataSource()
                }
            })
    }

    /**
     * Any return from the edit page (checked by request code only, whatever the result code)
     * reloads the list from the first page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_EDIT) {
            mDetailId = 0
            loadData()
        }
    }

    /**
     * Returns an empty list for null input. Each entry is parsed on its own, so an entry that
     * fails to parse is logged and skipped, and the result can be shorter than the input. Status 0
     * and status 4 are both rewritten to 2 before the record is stored.
     */
    private fun parseSendDataList(data: Array<ByteArray?>?): ArrayList<GroupMsgMessageSendData> {
        val result: ArrayList<GroupMsgMessageSendData> = ArrayList<GroupMsgMessageSendData>()
        if (data != null) {
            val len: Int = WwUtil.getArrayLength(data)
            Logger3.info(
                TAG,
                "getSendDataList size",
                len
            )
            for (i in 0 until len) {
                try {
                    val proto: GroupMsgMessageSendData =
                        GroupMsgMessageSendData.parseFrom(data[i])
                    if (proto.status == 0 || proto.status == 4) {
                        proto.status = 2
                    }
                    result.add(proto)
                } catch (e: Exception) {
                    Logger3.error(TAG, e)
                }
            }
        }
        return result
    }

    /**
     * Needs a list-sourced wrapper with non-null data. The timer row is added only when the same
     * future-time and status-not-3 test used by fillDataSource holds, and the recipient rows are
     * added with the third argument true, which the send-status branch does not pass.
     */
    private fun buildTimerDataSource(headerViewDataWrapper: HeaderViewDataWrapper?) {
        if ((headerViewDataWrapper!!.groupSendListCommonItem!!.data as GroupMsgListData).status != 3 && (headerViewDataWrapper.groupSendListCommonItem!!.data as GroupMsgListData).laterTimestamp * 1000L > System.currentTimeMillis()) {
            val timeToSendItem = TimeToSendItem(headerViewDataWrapper)
            mDataSource!!.add(timeToSendItem)
        }
        val notifyMsg =
            if (mMessageItem == null) null else mMessageItem!!.messageEntity
        val msg = notifyMsg as? GroupSendNotifyMsg
        val sendType: Int? =
            if (mParam!!.groupMsgListData == null) msg?.sendtype else mParam!!.groupMsgListData!!.sendtype
        Logger3.info(TAG, "send type ", sendType)
        for (data in mCustomerSendDataList) {
            mDataSource!!.add(
                CustomerCorpItem(
                    data,
                    if (sendType == null) 0 else sendType,
                    true
                )
            )
        }
    }

    /**
     * Opens the create page with createFromType 5 and the current list data. Send type 0 opens the
     * enterprise page and 1 opens the personal page; any other value opens nothing. Both pages
     * return with REQUEST_CODE_EDIT, which onActivityResult handles.
     */
    private fun openEditPage(detailListData: GroupMsgListData) {
        val param = CustomerServiceCreateGroupSendMsgActivity_Param()
        param.createFromType = 5
        param.listData = detailListData
        param.type = detailListData.sendtype
        if (detailListData.sendtype == 0) {
            CustomerServiceCreateEnterpriseGroupSendMsgActivity.startForResult(
                this,
                REQUEST_CODE_EDIT, param
            )
        } else if (detailListData.sendtype == 1) {
            CustomerServiceCreatePersonalGroupSendMsgActivity.launchForResult(
                this, REQUEST_CODE_EDIT,
                param
            )
        }
    }

    /**
     * Pairs each send record with the user at the same index in mCustomerList; when fewer users
     * came back, the remaining rows have a null customer. The rows are then sorted with
     * PinyinComparator.
     */
    private fun buildSendListData() {
        val beginTime = System.currentTimeMillis()
        Logger3.debug(CommonActivity.TAG, "buildSendListData1")
        mCustomerSendDataList.clear()
        for (i in mMsgMessageSendDataList.indices) {
            val data = CustomerSendData()
            data.sendData = mMsgMessageSendDataList[i]
            if (i < mCustomerList!!.size) {
                data.customer = mCustomerList!![i]
            }
            data.vid = mMsgMessageSendDataList[i].vid
            mCustomerSendDataList.add(data)
        }
        Logger3.debug(CommonActivity.TAG, "buildSendListData2")
        Collections.sort(mCustomerSendDataList, PinyinComparator())
        Logger3.debug(CommonActivity.TAG, "buildSendListData3")
        Logger3.info(
            TAG,
            "buildSendListData time ",
            System.currentTimeMillis() - beginTime
        )
    }

    private fun openCustomerDetail(customer: CustomerManageDefine_Customer?) {
        Logger3.info(
            TAG,
            "onItemClick customer",
            customer
        )
        // A null customer is ignored, which happens for rows whose user was not resolved.
        if (customer != null) {
            WwUtil.startActivity(
                this,
                ContactNavigator.get()
                    .obtainIntent_CustomerDetailActivity_From_CustomerList(
                        this,
                        customer.user,
                        customer.createTime
                    )
            )
        }
    }

    /**
     * One recipient row: the send record, the resolved customer (which may be null), and the vid
     * copied from the send record.
     */
    class CustomerSendData {
        var sendData: GroupMsgMessageSendData? = null
        var customer: CustomerManageDefine_Customer? = null
        var vid: Long = 0
    }

    /**
     * Orders rows with a blank pinyin name last and names that start with an ASCII letter before
     * other names, then compares the full uppercase pinyin strings. Example: "ZHANG" against
     * "1ABC" gives -1, and two blank names give 0.
     */
    class PinyinComparator : Comparator<CustomerSendData> {
        override fun compare(
            sendData1: CustomerSendData,
            sendData2: CustomerSendData
        ): Int {
            val pinyinName1 = getPinyinName(sendData1)
            val pinyinName2 = getPinyinName(sendData2)
            if (StringUtils3.isBlankString(pinyinName1) && !StringUtils3.isBlankString(
                    pinyinName2
                )
            ) {
                return 1
            }
            if (!StringUtils3.isBlankString(pinyinName1)
                && StringUtils3.isBlankString(pinyinName2)
            ) {
                return -1
            }
            if (StringUtils3.isBlankString(pinyinName1)
                && StringUtils3.isBlankString(pinyinName2)
            ) {
                return 0
            }
            var sortString1 = ' '
            var sortString2 = ' '
            if (pinyinName1!!.length > 0) {
                sortString1 = pinyinName1[0]
            }
            if (pinyinName2!!.length > 0) {
                sortString2 = pinyinName2[0]
            }
            if (isLetter(sortString1) && !isLetter(sortString2)) {
                return -1
            } else if (!isLetter(sortString1) && isLetter(sortString2)) {
                return 1
            }
            return pinyinName1.compareTo(pinyinName2)
        }

        /**
         * Returns null when the row has no customer, or when PinYinMatch leaves the reference
         * unset. A blank customer name is passed to PinYinMatch as an empty string. A result is
         * uppercased so that the comparison does not depend on case.
         */
        fun getPinyinName(sendData: CustomerSendData?): String? {
            if (sendData == null || sendData.customer == null) {
                return null
            }
            var pinyinName: String? = null
            val customer = sendData.customer!!
            val customerName = if (StringUtils3.isBlankSequence(customer.name)) "" else customer.name
                .toString()
            val reference = AtomicReference<String>()
            PinYinMatch.getPinyin(customerName, reference)
            if (reference.get() != null) {
                pinyinName = reference.get().uppercase()
            }
            return pinyinName
        }

        /**
         * Checks only ASCII letters, so any other character counts as a non-letter when sorting.
         */
        fun isLetter(ch: Char): Boolean {
            return ('a' <= ch && 'z' >= ch) || ('A' <= ch && 'Z' >= ch)
        }
    }

    /**
     * Carries the header source for the header and timer rows; buildDataSource fills exactly one
     * of the two fields.
     */
    data class HeaderViewDataWrapper(val groupSendListCommonItem: CustomerManageDefine.GroupSendListCommonItem?, val messageItem: ICustomerMassSendCombineMessageNotifyMessageItem?)

    companion object {
        const val TAG = "CustomerServiceGroupSendCorpDetailActivityV2"
        /**
         * The number of send records asked for in each FetchSendStateListByMsgId page.
         */
        const val SEND_DATA_PAGE_LIMIT = 2000
        const val REQUEST_CODE_EDIT = 100
        /**
         * Launches the page for a result; a null param is replaced with an empty one, so the
         * intent always carries a parameter object.
         */
        @JvmStatic

        fun startForResult(context: Context, requestCode: Int, param: CustomerServiceGroupSendCorpDetailActivityV2_Param?) {
            var param = param
            if (param == null) {
                param = CustomerServiceGroupSendCorpDetailActivityV2_Param()
            }
            WwUtil.startActivityForResult(
                context, requestCode,
                CommonActivity.obtainIntent(
                    context, CustomerServiceGroupSendCorpDetailActivityV2::class.java, param
                )
            )
        }

        /**
         * Starts the page with request code 0 through startForResult.
         */
        @JvmStatic

        fun start(context: Context, param: CustomerServiceGroupSendCorpDetailActivityV2_Param) {
            startForResult(context, 0, param)
        }
    }
}
