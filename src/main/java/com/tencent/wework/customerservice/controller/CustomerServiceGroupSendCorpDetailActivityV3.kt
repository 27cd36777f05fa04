/*
 * Shows how far one corporate group message has been delivered, sender by sender, and offers
 * cancel, stop, remind and export actions for it. Setup runs initData, then initView, which wires
 * the RecyclerView and calls loadInitialData; that may first fetch the message by key and then
 * calls loadData. loadData pages through the unconfirmed send states (list type 0) and then the
 * confirmed ones (list type 1), with one page counter shared by both lists. After each successful
 * page, buildUserListData resolves the users, sorts both lists and calls buildDefaultDataSource,
 * which refills mDataSource and hands it to the adapter. The mLoading and mEnd flags let the
 * scroll listener request a new page only while no request is running and the last page has not
 * been reached.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView.OnButtonClickListener
import com.tencent.wework.common.views.dialog.CustomDialog.ActionList
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer
import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendCorpDetailActivity.CustomerSendData
import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendCorpDetailActivity.Param
import com.tencent.wework.customerservice.controller.GroupManagementBaseGroupSendDetailActivity.SendStatusItem
import com.tencent.wework.customerservice.model.CustomerManageDefine.GroupSendListCommonItem
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.CustomerCgi.StopOfficalGroupSendReq
import com.tencent.wework.foundation.model.pb.CustomerCgi.StopOfficalGroupSendRsp
import com.tencent.wework.foundation.model.pb.WwCustomer.GroupMsgListData
import com.tencent.wework.foundation.model.pb.WwCustomer.RoomGroupSendStatusData
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback2
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.IFetchGroupMessageByIdCallback
import com.tencent.weworklocal.foundation.callback.IFetchRoomSendStateListByMsgIdCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User

import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import unnamed.AdapterListener
import unnamed.BaseListItem
import unnamed.ContactNavigator
import unnamed.ContactService2
import unnamed.CorpManager
import unnamed.EnterpriseCustomerManageEngine
import unnamed.CustomerServiceGroupSendDetailAdapter
import unnamed.DialogUtil
import unnamed.GroupMsgExportHelper
import unnamed.IconRes
import unnamed.IdRes6
import unnamed.ListItem
import unnamed.ListItemAnimator
import unnamed.Logger3
import unnamed.Logger5
import unnamed.ResourceIds13
import unnamed.StringRes4
import unnamed.StringUtil
import unnamed.ToastUtil2

/**
 * The activity is its own AdapterListener, so row clicks come back to onItemChildClick with a
 * position into mDataSource, the same list the adapter is bound to on every rebuild.
 */
class CustomerServiceGroupSendCorpDetailActivityV3 : CommonActivity(), AdapterListener {
    /**
     * Created in initView before any data is loaded; buildDataSource and onTPFEvent both use it,
     * and it is lateinit, so touching it any earlier would throw.
     */
    private lateinit var mAdapter: CustomerServiceGroupSendDetailAdapter
    /**
     * Raw states of list type 0 are kept in mUnConfirmListData and those of list type 1 here.
     * Pages are appended and never trimmed, so buildUserListData always rebuilds from every page
     * loaded so far.
     */
    private lateinit var mConfirmListData: ArrayList<RoomGroupSendStatusData>
    /**
     * Resolved and sorted items for the confirmed list. Each successful user lookup clears this
     * list and refills it in full.
     */
    private lateinit var mConfirmSendStatusData: ArrayList<SendStatusItem>
    private var mCustomerList: ArrayList<CustomerManageDefine_Customer>? = null
    /**
     * Read with !! by the counting helpers and by addStatusBasedItems; initData sets it to an
     * empty list, so those calls need initData to have run first.
     */
    private var mCustomerSendDataList: ArrayList<CustomerSendData>? = null
    /**
     * The rows currently on screen. buildDataSource clears and refills it, and onItemChildClick
     * indexes into it by adapter position.
     */
    private lateinit var mDataSource: MutableList<ListItem<*>>
    private var mDetailId: Long = 0
    /**
     * Holds the isEnd flag of the most recent page of either list; while it is true the scroll
     * listener requests nothing.
     */
    private var mEnd = false
    private var mExportHelper: GroupMsgExportHelper? = null
    /**
     * Set to true when a fetch starts and by the scroll listener. It goes back to false on a
     * failed page, or only after both user lookups of a successful page have answered.
     */
    private var mLoading = false
    /**
     * One counter for both lists. It grows by one per successful page and is reset to 0 when the
     * unconfirmed list ends, so the confirmed list starts from its own first page.
     */
    private var mPageId = 0
    /**
     * Cast from getParam in initData; most later code unwraps it with !!, so the screen has to be
     * started with a Param.
     */
    private var mParam: Param? = null
    /**
     * Whether the already-sent or confirmed rows are expanded. The show-has-send button flips it,
     * and both item builders read it.
     */
    private var mShowHasSend = false
    private lateinit var mUnConfirmListData: ArrayList<RoomGroupSendStatusData>
    private lateinit var mUnConfirmSendStatusData: ArrayList<SendStatusItem>
    /**
     * Both flags start as true, so the first loadData call sends a request. Each is cleared when
     * its list reports isEnd, and loadData stops once both are false.
     */
    private var confirmHasMore = true
    private var unconfirmHasMore = true
    /**
     * A page is requested only when the last page has not been reached, no request is running, and
     * the view is scrolled to the bottom. mLoading is set before reloadData, so further scroll
     * events during the request start nothing.
     */
    private var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (!this@CustomerServiceGroupSendCorpDetailActivityV3.mEnd
                && !this@CustomerServiceGroupSendCorpDetailActivityV3.mLoading
                && this@CustomerServiceGroupSendCorpDetailActivityV3.isBottom(recyclerView)
            ) {
                Logger5.debug(CommonActivity.TAG, "Loading more data")
                this@CustomerServiceGroupSendCorpDetailActivityV3.mLoading = true
                this@CustomerServiceGroupSendCorpDetailActivityV3.reloadData()
            }
        }
    }
    /**
     * Registered with the event bus in initData and unregistered in onDestroy; onTPFEvent compares
     * the incoming topic against these same two strings.
     */
    private val updateList = arrayOf("event_topic_user_info", "event_topic_corp_name_update")

    /**
     * Orders send status items by the upper-case pinyin of the user's display name,
     * items without a name last and names starting with a latin letter first.
     */
    inner class SendStatusComparator : Comparator<SendStatusItem> {
        // Keys that are blank or missing sort after any present key, and two blank keys are equal.
        // Otherwise a key starting with a Latin letter comes first: "#X" against "BOB" returns 1,
        // so "BOB" is placed first. Two keys of the same kind are compared as strings.
        override fun compare(first: SendStatusItem?, second: SendStatusItem?): Int {
            val firstKey: String? = this.getSortKey(first)
            val secondKey: String? = this.getSortKey(second)
            if (StringUtil.isBlankString(firstKey) && !StringUtil.isBlankString(secondKey)) {
                return 1
            } else if (!StringUtil.isBlankString(firstKey) && StringUtil.isBlankString(secondKey)) {
                return -1
            } else if (StringUtil.isBlankString(firstKey) && StringUtil.isBlankString(secondKey)) {
                return 0
            } else {
                val s1: String = firstKey!!
                // c2 holds the first character of the first key and c1 that of the second. An
                // empty key yields a space, which counts as not a letter.
                var c1: Char = ' '
                val c2: Char =
                    if (!s1.isEmpty()) s1.get(0) else ' '
                val s2: String = secondKey!!
                if (!s2.isEmpty()) {
                    c1 = s2.get(0)
                }
                if (this.isAsciiLetter(c2) && !this.isAsciiLetter(c1)) {
                    return -1
                } else if (!this.isAsciiLetter(c2) && this.isAsciiLetter(c1)) {
                    return 1
                } else {
                    // Both keys are upper case, so this compares without regard to case; for
                    // example "BOB" sorts before "ZHANG".
                    return s1.compareTo(s2)
                }
            }
        }

        // Returns null when the item or its user is null, which puts such items last. A blank
        // display name is converted as "".
        fun getSortKey(item: SendStatusItem?): String? {
            var key: String? = null
            if (item != null && item.user != null) {
                val reference: AtomicReference<String> = AtomicReference<String>()
                val user: User = item.user
                val name: String =
                    if (StringUtil.isBlankOrWhitespace(user.getDisplayName())) "" else item.user.getDisplayName()
                        .toString()
                // The converted name is read back from the reference. If nothing is written into
                // it, the key stays null and the item is treated as blank.
                PinYinMatch.getPinyin(name, reference)
                if (reference.get() != null) {
                    // Upper-casing with the default locale makes "bob" and "BOB" give the same
                    // key.
                    key = reference.get()!!.uppercase(Locale.getDefault())
                }
            }

            return key
        }

        // Only A–Z and a–z count; digits, symbols and any other script return false.
        fun isAsciiLetter(c: Char): Boolean {
            return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
        }
    }

    /**
     * Does nothing while no export helper exists, which is the case until the message data is
     * known. initData, loadInitialData and refreshGroupMessage each create the helper.
     */
    private fun doExport() {
        this.mExportHelper?.startExport()
    }

    /**
     * When the screen was opened from page 2 it closes itself; otherwise it refetches the message
     * and redraws the list. The success toast is shown in both cases, and nothing at all happens
     * when mParam is null.
     */
    private fun onSendStopedSucceed() {
        if (this.mParam != null) {
            if (this.mParam!!.mFromPage == 2) {
                this.finish()
            } else {
                this.refreshGroupMessage()
            }

            ToastUtil2.showToast(WwUtil.getString(StringRes4.stop_send_succeed))
        }
    }

    /**
     * A progress indicator is shown before the request and dismissed as the first step of the
     * callback, whatever the result. The message id is unwrapped with !!, so message data must
     * already be loaded.
     */
    fun doRemindSend() {
        this.showProgress("")
        CustomerServiceToolService.getService()
            .RemindMassSend(this.mParam!!.groupMsgListData.id, object : ICommonStringCallback {
                override fun onResult(errorCode: Int, data: String?) {
                    Logger5.info(
                        CommonActivity.TAG,
                        "doRemindSend onResult"
                        , errorCode
                        , "data"
                        , data
                    )
                    this@CustomerServiceGroupSendCorpDetailActivityV3.dismissProgress()
                    if (errorCode != 0) {
                        // Error 7703 gets a confirm dialog showing the returned text, or a fixed
                        // failure text when the server sends none. Any other non-zero code shows
                        // the server text as a toast, or a generic error toast when the text is
                        // empty.
                        if (errorCode == 7703) {
                            val message: String =
                                if (TextUtils.isEmpty(data)) WwUtil.getString(StringRes4.group_send_remind_failed2) else data!!
                            DialogUtil.showConfirmDialog(
                                this@CustomerServiceGroupSendCorpDetailActivityV3,
                                null,
                                message,
                                WwUtil.getString(StringRes4.dialog_confirm),
                                null,
                                null,
                                null as DialogInterface.OnCancelListener?
                            )
                        } else {
                            if (TextUtils.isEmpty(data)) ToastUtil2.showErrorToast(WwUtil.getString(StringRes4.group_send_remind_failed)) else ToastUtil2.showMessageToast(
                                data
                            )
                        }
                    } else {
                        ToastUtil2.showToast(WwUtil.getString(StringRes4.group_send_remind_succeed))
                    }

                }
            })
    }

    /**
     * Sends the stop request only when a positive message id is known; a missing message or an id
     * of 0 sends nothing. On code 0 it goes on to onSendStopedSucceed; otherwise it shows the
     * returned message, or a fixed failure text when that message is blank.
     */
    private fun doStopSendConfirm() {
        val requestInfo: StopOfficalGroupSendReq = StopOfficalGroupSendReq()
        // Any missing link in the chain from param to message data falls back to 0, which fails
        // the positive-id check below.
        val sendId: Long = this.mParam?.groupMsgListData?.id ?: 0L
        val request: StopOfficalGroupSendReq? = if (sendId > 0L) requestInfo else null

        if (request != null) {
            request.msgid = this.mParam?.groupMsgListData?.id ?: 0L
            CustomerServiceToolService.getService()
                .StopOfficialGroupSend(
                    request,
                    object : CustomerServiceToolService.StopOfficialGroupSendCallback {
                        override fun onResult(
                            code: Int,
                            msg: String?,
                            rsp: StopOfficalGroupSendRsp?
                        ) {
                            if (code == 0) {
                                this@CustomerServiceGroupSendCorpDetailActivityV3.onSendStopedSucceed()
                            } else {
                                ToastUtil2.showErrorMessageToast(
                                    if (StringUtil.isBlankString(
                                            msg
                                        )
                                    ) WwUtil.getString(StringRes4.stop_send_failed) else msg
                                )
                            }
                        }
                    })
        }
    }

    /**
     * Counts statuses 5 and 3. These two also count in sendingNum, so a list of statuses [1, 3, 5]
     * gives 2 here and 3 there.
     */
    private fun successSendCnt(): Int {
        var count = 0
        for (sendData in this.mCustomerSendDataList!!) {
            val status = sendData.statusData.status
            if (status == 5 || status == 3) {
                count++
            }
        }

        return count
    }

    /**
     * Counts statuses 1, 2, 3 and 5. The result sets the size of the sending group in
     * addStatusBasedItems, which lists the rows with the same filter.
     */
    private fun sendingNum(): Int {
        var count = 0

        for (sendData in this.mCustomerSendDataList!!) {
            val status = sendData.statusData.status
            if (status == 1 || status == 2 || status == 3 || status == 5) {
                count++
            }
        }

        return count
    }

    /**
     * Counts status 4. This count decides whether addStatusBasedItems shows the sender group or
     * only the success count.
     */
    private fun notReachSendCnt(): Int {
        var count = 0

        for (sendData in this.mCustomerSendDataList!!) {
            if (sendData.statusData.status == 4) {
                count++
            }
        }

        return count
    }

    /**
     * Counts status 6. addStatusBasedItems compares it with the size of the whole list to choose
     * the all-unsupported labels.
     */
    private fun unSupportSendCnt(): Int {
        var count = 0

        for (sendData in this.mCustomerSendDataList!!) {
            if (sendData.statusData.status == 6) {
                count++
            }
        }

        return count
    }

    /**
     * Works out which actions the "more" menu offers for the given group message.
     */
    private fun getCorpMoreBtnList(
        data: GroupMsgListData,
        canCancel: AtomicBoolean,
        govIndustry: AtomicBoolean,
        canStopPlan: AtomicBoolean
    ) {
        // The results are written into the three flags passed in; callers create them as false.
        // Cancel is offered when the data allows it and the status is not 2, 3 or 4. Only when
        // cancel is not offered, a sendtype of 0 with a government-industry corp turns on export.
        val status: Int = data.status
        if (data.canCancel && status != 4 && status != 3 && status != 2) {
            canCancel.set(true)
        } else if (data.sendtype == 0) {
            val mgr: IEnterpriseMgr = CorpManager.getEnterpriseMgr()
            if (mgr.isCurrentCorpGovIndustry()) {
                govIndustry.set(true)
            }
        }

        // Set independently of the two flags above. For example, with nowCnt 30 and totalCnt 50,
        // stopping is offered when EnterpriseCustomerManageEngine.isGroupSendable(data) is true.
        canStopPlan.set(
            EnterpriseCustomerManageEngine.isGroupSendable(data) && data.nowCnt < data.totalCnt
        )
    }

    /**
     * Opens the list screen for one sender. Missing message data gives a message id of 0 and a
     * send type of 0, and the customer id is the vid of the clicked send state.
     */
    private fun openCustomerOrSubDetailActivity(sendStatusItem: SendStatusItem) {
        val param: CustomerServiceGroupSendCorpDetailListActivity_Param =
            CustomerServiceGroupSendCorpDetailListActivity_Param()
        param.msgId = this.mParam?.groupMsgListData?.id ?: 0L
        param.sendType = this.mParam?.groupMsgListData?.sendtype ?: 0
        param.customerId = sendStatusItem.sendStatus.vid
        WwUtil.startActivity(
            this,
            CustomerServiceGroupSendCorpDetailListActivity.createIntent(this, param)
        )
    }

    /**
     * A null customer is logged and ignored. Otherwise it opens the customer detail for that user
     * and creation time.
     */
    private fun openCustomerDetail(customer: CustomerManageDefine_Customer?) {
        Logger5.debug(CommonActivity.TAG, "onItemClick customer", customer)
        if (customer != null) {
            WwUtil.startActivity(
                this,
                ContactNavigator.getInstance()
                    .obtainIntent_CustomerDetailActivity_From_CustomerList(
                        this,
                        customer.user,
                        customer.createTime
                    )
            )
        }
    }

    /**
     * Only status 5 counts as finished. loadData uses this to skip the unconfirmed list, and the
     * item builders use it to choose items and labels.
     */
    private fun isFinished(data: GroupMsgListData): Boolean {
        return data.status == 5
    }

    /**
     * At the bottom when extent plus offset reaches the range. For example, extent 800 and offset
     * 1200 against a range of 2000 gives 2000 >= 2000, so it is true. A null view is never at the
     * bottom.
     */
    private fun isBottom(view: RecyclerView?): Boolean {
        return view != null && view.computeVerticalScrollExtent() + view.computeVerticalScrollOffset() >=
                view.computeVerticalScrollRange()
    }

    /**
     * Requests one page of send states of the given list type with the shared page counter. The
     * sendType is unwrapped with !!, so this must only run once groupMsgListData is set, which
     * loadData checks before calling.
     */
    private fun fetchRoomSendStates(listType: Int) {
        this.mLoading = true
        val msgId: Long? = this.mParam?.groupMsgListData?.id
        val service = CustomerServiceToolService.getService()
        val sendType: Int? = this.mParam?.groupMsgListData?.sendtype
        service.FetchRoomSendStateListByMsgId(
            msgId ?: 0L, listType, sendType!!, 0, this.mPageId, SEND_DATA_PAGE_LIMIT,
            object : IFetchRoomSendStateListByMsgIdCallback {
                override fun onResult(
                    errorCode: Int,
                    sendStates: List<RoomGroupSendStatusData>,
                    isEnd: Boolean,
                    totalNum: Int
                ) {
                    Logger5.debug(
                        CommonActivity.TAG,
                        "FetchRoomSendStateListByMsgId",
                        listType,
                        errorCode,
                        sendStates.size,
                        isEnd,
                        totalNum
                    )
                    // Only a success moves the page counter and appends states. An empty page with
                    // isEnd still finishes its list.
                    if (errorCode == 0) {
                        if (listType == 0) {
                            this@CustomerServiceGroupSendCorpDetailActivityV3
                                .mPageId = this@CustomerServiceGroupSendCorpDetailActivityV3
                                .mPageId + 1
                            this@CustomerServiceGroupSendCorpDetailActivityV3
                                .mUnConfirmListData.addAll(sendStates)
                            this@CustomerServiceGroupSendCorpDetailActivityV3
                                .unconfirmHasMore = !isEnd
                            this@CustomerServiceGroupSendCorpDetailActivityV3
                                .mEnd = isEnd
                            if (isEnd) {
                                // the unconfirmed list is complete, continue with the confirmed one
                                this@CustomerServiceGroupSendCorpDetailActivityV3
                                    .mPageId = 0
                                // The nested call sets mLoading again, so paging stays blocked
                                // across the switch. For example, if unconfirmed page 1 ends, the
                                // counter goes back to 0 and confirmed page 0 is requested at
                                // once.
                                this@CustomerServiceGroupSendCorpDetailActivityV3.fetchRoomSendStates(1)
                            }
                        } else {
                            this@CustomerServiceGroupSendCorpDetailActivityV3.mPageId =
                                this@CustomerServiceGroupSendCorpDetailActivityV3.mPageId + 1
                            this@CustomerServiceGroupSendCorpDetailActivityV3
                                .mConfirmListData.addAll(sendStates)
                            this@CustomerServiceGroupSendCorpDetailActivityV3
                                .confirmHasMore = !isEnd
                            this@CustomerServiceGroupSendCorpDetailActivityV3
                                .mEnd = isEnd
                        }

                        // Runs after every successful page of either list, including the last
                        // unconfirmed page whose confirmed follow-up request is already on its
                        // way.
                        this@CustomerServiceGroupSendCorpDetailActivityV3.buildUserListData()
                    } else {
                        // On failure only mLoading is cleared. The page counter and the has-more
                        // flags stay as they were, so the next scroll to the bottom requests the
                        // same page again.
                        this@CustomerServiceGroupSendCorpDetailActivityV3.mLoading = false
                        ToastUtil2.showFailToast(WwUtil.getString(StringRes4.request_failed) + errorCode)
                    }

                }
            })
    }

    /**
     * Paging from the scroll listener goes through loadData, so it uses the same choice of list
     * and the same checks as the first load.
     */
    private fun reloadData() {
        this.loadData()
    }

    /**
     * Does nothing without a param or message data. Each call computes fresh flags, so the menu
     * matches the data at the moment of tapping.
     */
    private fun doShowMoreAction() {
        if (this.mParam != null) {
            val data: GroupMsgListData? = this.mParam!!.groupMsgListData
            if (data != null) {
                val canCancel: AtomicBoolean = AtomicBoolean(false)
                val govIndustry: AtomicBoolean = AtomicBoolean(false)
                val canStopPlan: AtomicBoolean = AtomicBoolean(false)
                this.getCorpMoreBtnList(data, canCancel, govIndustry, canStopPlan)
                val actionList: ActionList = ActionList()
                if (canCancel.get()) {
                    // Both cancel and stop ask for confirmation first; only the positive button
                    // goes on to the request.
                    actionList.addAction(WwUtil.getString(StringRes4.cancel_send_action), Runnable {
                        DialogUtil.showTwoButtonDialog(
                            this,
                            null,
                            WwUtil.getString(StringRes4.cancel_send_confirm_message),
                            WwUtil.getString(StringRes4.cancel_send_confirm_button),
                            WwUtil.getString(StringRes4.cancel_send_dismiss_button),
                            DialogInterface.OnClickListener { _, which ->
                                // -1 is the positive button
                                if (which == -1) {
                                    this.cancelMassSend()
                                }
                            }
                        )
                    })
                }

                if (canStopPlan.get()) {
                    actionList.addAction(WwUtil.getString(StringRes4.stop_send_action), Runnable {
                        DialogUtil.showTwoButtonDialog(
                            this,
                            null,
                            WwUtil.getString(StringRes4.stop_send_confirm_message),
                            WwUtil.getString(StringRes4.stop_send_confirm_button),
                            WwUtil.getString(StringRes4.stop_send_dismiss_button),
                            DialogInterface.OnClickListener { _, which ->
                                if (which == -1) {
                                    this.doStopSendConfirm()
                                }
                            }
                        )
                    })
                }

                if (govIndustry.get()) {
                    actionList.addAction(WwUtil.getString(StringRes4.export_action), Runnable {
                        this.doExport()
                    })
                }

                // The menu is shown even if no action was added. updateTopBar hides the more
                // button when all three flags were false for the data of the last rebuild.
                DialogUtil.showSingleChoiceDialog(this, null as String?, actionList)
            }
        }
    }

    /**
     * Refetches the message by id and only runs for a positive id. On success it replaces the
     * message in mParam, recreates the export helper and redraws. It does not reload any
     * send-state pages.
     */
    private fun refreshGroupMessage() {
        val msgId: Long = this.mParam?.groupMsgListData?.id ?: 0L

        if (msgId > 0L) {
            EnterpriseCustomerManageEngine.getInstance().fetchGroupMessageById(
                msgId,
                0,
                object : IFetchGroupMessageByIdCallback {
                    override fun onResult(errorCode: Int, groupMsg: GroupMsgListData?) {
                        if (errorCode == 0) {
                            this@CustomerServiceGroupSendCorpDetailActivityV3.mParam!!.groupMsgListData =
                                groupMsg
                            // A successful reply with a null message leaves no export helper, so
                            // doExport then does nothing.
                            this@CustomerServiceGroupSendCorpDetailActivityV3.mExportHelper =
                                groupMsg?.let { GroupMsgExportHelper(this@CustomerServiceGroupSendCorpDetailActivityV3, false, it) }
                            this@CustomerServiceGroupSendCorpDetailActivityV3.buildDefaultDataSource()
                            // Tells other screens that this message changed and passes along the
                            // new copy.
                            WwUtil.getEventBus().post("REFRESH_LIST", 1, 0, 0, groupMsg)
                        } else {
                            ToastUtil2.showFailToast("FetchGroupMessageById error $errorCode")
                        }
                    }
                })
        }
    }

    /**
     * Uses the same rules as the more menu, so the more button is visible exactly when that menu
     * would have at least one action.
     */
    private fun updateTopBar(data: GroupMsgListData) {
        val canCancel: AtomicBoolean = AtomicBoolean(false)
        val govIndustry: AtomicBoolean = AtomicBoolean(false)
        val canStopPlan: AtomicBoolean = AtomicBoolean(false)
        this.getCorpMoreBtnList(data, canCancel, govIndustry, canStopPlan)
        Logger5.warn(
            CommonActivity.TAG,
            "updateTopbar",
            canCancel.get(),
            govIndustry.get(),
            canStopPlan.get()
        )
        if (!canCancel.get() && !govIndustry.get() && !canStopPlan.get()) {
            // An icon of 0 hides button 8, which is the button whose click opens doShowMoreAction.
            this.getTopBar().setButton(8, 0, 0)
        } else {
            this.getTopBar().setButton(8, IconRes.top_bar_more_icon, 0)
        }
    }

    /**
     * Switches on the type of the clicked row, and each branch also checks which child view was
     * clicked, so taps elsewhere on the row are ignored.
     */
    override fun onItemChildClick(position: Int, clickView: View, view: View?) {
        when (this.mDataSource.get(position).type) {
            1 -> {
                if (clickView.id == IdRes6.group_send_item) {
                    this.mDataSource.get(position) as GroupSendListCommonItem
                }
            }

            2 -> {
                if (clickView.id == IdRes6.remind_button) {
                    SS.report(SS.EmCountReportItem.NOTIFY_SEND_CORP_GM, 1)
                    SS.report(SS.EmCountReportItem.MASSMSG_CORP_SEND_WARM_SURECARD, 1)
                    this.doRemindSend()
                }
            }

            4 -> {
                if (clickView.id == IdRes6.show_has_send_button) {
                    val showHasSendItem: CustomerServiceGroupSendDetailAdapter.ShowHasSendBtnItem = this.mDataSource
                        .get(position) as CustomerServiceGroupSendDetailAdapter.ShowHasSendBtnItem
                    // The statistics report is sent only when the section is being expanded, not
                    // when it is collapsed.
                    if (!this.mShowHasSend) {
                        SS.report(SS.EmCountReportItem.MORE_SEND_CORP_GM, 1)
                    }

                    // The new state is taken from the item's own state and then the whole list is
                    // rebuilt, so the button and the rows under it stay in step.
                    this.mShowHasSend = !showHasSendItem.isShowHasSend()
                    this.buildDefaultDataSource()
                }
            }

            5 -> {
                if (clickView.id == IdRes6.item_root) {
                    val corpItem: CustomerServiceGroupSendDetailAdapter.CustomerCorpItem = this.mDataSource
                        .get(position) as CustomerServiceGroupSendDetailAdapter.CustomerCorpItem
                    this.openCustomerDetail(corpItem.sendData.customer)
                }
            }

            6 -> {
                if (clickView.id == IdRes6.item_root) {
                    val personItem: CustomerServiceGroupSendDetailAdapter.CustomerPersonItem = this.mDataSource
                        .get(position) as CustomerServiceGroupSendDetailAdapter.CustomerPersonItem
                    this.openCustomerDetail(personItem.customer)
                }
            }

            12 -> {
                if (clickView.id == IdRes6.item_root) {
                    val userItem: CustomerServiceGroupSendDetailAdapter.CommonCustomerItem = this.mDataSource
                        .get(position) as CustomerServiceGroupSendDetailAdapter.CommonCustomerItem
                    // Rows added with statusType 0 are the unconfirmed senders in
                    // addSendTypeItems; only the others, added with 1, open the sender's list
                    // screen.
                    if (userItem.statusType != 0) {
                        val sendStatusItem: SendStatusItem = userItem.sendStatusItem
                        this.openCustomerOrSubDetailActivity(sendStatusItem)
                    }
                }
            }
        }
    }

    public override fun baseContentLayout(): Int {
        return ResourceIds13.group_send_corp_detail_layout
    }

    /**
     * Creates every list before any load can run; the lateinit fields above rely on this. The
     * export helper is created only when message data was passed in. Subscribes to the two topics
     * in updateList.
     */
    public override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        this.mParam = this.getParam() as? Param
        this.mCustomerList = ArrayList<CustomerManageDefine_Customer>()
        this.mCustomerSendDataList = ArrayList<CustomerSendData>()
        this.mDataSource = ArrayList<ListItem<*>>()
        this.mUnConfirmListData = ArrayList<RoomGroupSendStatusData>()
        this.mConfirmListData = ArrayList<RoomGroupSendStatusData>()
        this.mUnConfirmSendStatusData = ArrayList<SendStatusItem>()
        this.mConfirmSendStatusData = ArrayList<SendStatusItem>()
        this.mExportHelper = this.mParam!!.groupMsgListData?.let { GroupMsgExportHelper(this, false, it) }
        WwUtil.getEventBus().register(this, *this.updateList)
    }

    /**
     * Button 1 shows the back icon and button 2 the title. Button 8 opens the more menu, button
     * 128 starts the export, and every other button goes to the base class handler.
     */
    fun initTopBar() {
        this.getTopBar().setButton(1, IconRes.top_bar_back_icon, 0)
        this.getTopBar().setButton(2, -1, StringRes4.group_send_detail_title)
        this.getTopBar()
            .setOnButtonClickedListener(object : OnButtonClickListener {
                override fun onTopBarViewButtonClicked(view: View, buttonId: Int) {
                    if (buttonId != 8) {
                        if (buttonId != 128) {
                            this@CustomerServiceGroupSendCorpDetailActivityV3.onTopBarViewButtonClicked(view, buttonId)
                        } else {
                            this@CustomerServiceGroupSendCorpDetailActivityV3.doExport()
                        }
                    } else {
                        this@CustomerServiceGroupSendCorpDetailActivityV3.doShowMoreAction()
                    }

                }
            })
    }

    /**
     * The adapter and the RecyclerView must be set up before loadInitialData, because a quick
     * reply can reach buildDataSource, which uses mAdapter.
     */
    public override fun initView() {
        super.initView()
        this.initTopBar()
        this.mAdapter = CustomerServiceGroupSendDetailAdapter(this)
        this.mAdapter.setListener(this)
        this.findViewById<RecyclerView>(IdRes6.recycler_view).setLayoutManager(
            LinearLayoutManager(this)
        )
        this.findViewById<RecyclerView>(IdRes6.recycler_view)
            .setItemAnimator(ListItemAnimator())
        this.findViewById<RecyclerView>(IdRes6.recycler_view).setAdapter(
            this.mAdapter
        )
        this.findViewById<RecyclerView>(IdRes6.recycler_view)
            .addOnScrollListener(this.onScrollListener)
        this.loadInitialData()
    }

    /**
     * When the screen was opened with a key but without message data, the message is fetched by
     * the key's id first and loadData runs only after a success; on failure a toast is shown and
     * nothing is loaded. In all other cases loadData runs at once.
     */
    fun loadInitialData() {
        if (this.mParam!!.mKey != null) {
            if (this.mParam!!.groupMsgListData == null) {
                val parser: EnterpriseCustomerManageEngine = EnterpriseCustomerManageEngine.getInstance()
                parser.fetchGroupMessageById(
                    this.mParam!!.mKey.mId,
                    0,
                    object : IFetchGroupMessageByIdCallback {
                        override fun onResult(errorCode: Int, groupMsg: GroupMsgListData?) {
                            if (errorCode == 0) {
                                this@CustomerServiceGroupSendCorpDetailActivityV3.mParam!!.groupMsgListData =
                                    groupMsg
                                this@CustomerServiceGroupSendCorpDetailActivityV3.mExportHelper =
                                    groupMsg?.let { GroupMsgExportHelper(this@CustomerServiceGroupSendCorpDetailActivityV3, false, it) }
                                this@CustomerServiceGroupSendCorpDetailActivityV3.loadData()
                            } else {
                                ToastUtil2.showFailToast("FetchGroupMessageById error $errorCode")
                            }
                        }
                    })
                return
            }
        }

        this.loadData()
    }

    /**
     * Returns early when there is no message data. The unconfirmed list is requested first unless
     * the message is finished, then the confirmed list. For example, status 5 with both flags
     * still true requests list type 1 straight away.
     */
    fun loadData() {
        if (this.mParam!!.groupMsgListData == null) {
            return
        }
        if (this.confirmHasMore || this.unconfirmHasMore) {
            val isFinished = isFinished(this.mParam!!.groupMsgListData)
            if (this.unconfirmHasMore && !isFinished) {
                this.fetchRoomSendStates(0)
            } else if (this.confirmHasMore) {
                this.fetchRoomSendStates(1)
            }
        }
    }

    /**
     * Undoes the subscription and the scroll listener added in initData and initView before the
     * base class is destroyed.
     */
    public override fun onDestroy() {
        WwUtil.getEventBus().unregister(this.updateList, this)
        this.findViewById<RecyclerView>(IdRes6.recycler_view)
            .removeOnScrollListener(this.onScrollListener)
        super.onDestroy()
    }

    /**
     * Code 122 on the user-info topic and code 100 on the corp-name topic only redraw the existing
     * rows; no data is fetched again.
     */
    public override fun onTPFEvent(
        topic: String?,
        msgCode: Int,
        arg1: Int,
        arg2: Int,
        obj: Any?
    ) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        Logger3.info(CommonActivity.TAG, "onTPFEvent topic", topic, "msgCode", msgCode)
        if (TextUtils.equals(topic, "event_topic_user_info")) {
            if (msgCode == 122) {
                this.mAdapter.notifyDataSetChanged()
            }
        } else if (TextUtils.equals(
                topic,
                "event_topic_corp_name_update"
            )
        ) {
            if (msgCode == 100) {
                this.mAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Long clicks are never handled, so they are not consumed.
     */
    override fun onItemChildLongClick(position: Int, clickView: View?, view: View?): Boolean {
        return false
    }

    /**
     * Wraps the current message with type 2; buildDataSource reads only the wrapped data, not that
     * type.
     */
    private fun buildDefaultDataSource() {
        this.buildDataSource(GroupSendListCommonItem(this.mParam!!.groupMsgListData, 2))
    }

    /**
     * Always clears the list first, so a null item or missing data leaves an empty screen. The top
     * bar is updated from the same data before the rows are added.
     */
    private fun buildDataSource(item: GroupSendListCommonItem?) {
        Logger5.verbose(CommonActivity.TAG, "buildDataSource1")
        this.mDataSource.clear()
        if (item != null) {
            val data: GroupMsgListData? = item.getData()
            if (data != null) {
                this.updateTopBar(data)
                val isFinished: Boolean
                // This local flag is true only for status 2 and also adds a placeholder row first.
                // It is separate from isFinished(data), which checks for status 5.
                if (data.status == 2) {
                    this.mDataSource.add(CustomerServiceGroupSendDetailAdapter.PlaceholderItem())
                    isFinished = true
                } else {
                    isFinished = false
                }

                Logger5.verbose(CommonActivity.TAG, "buildDataSource2")
                var commonItem = GroupSendListCommonItem(data, 1)
                val finished: Boolean = this.isFinished(data)
                if (finished) {
                    // A status-5 message gets a type 15 header marked as finished instead of the
                    // usual type 1.
                    commonItem = GroupSendListCommonItem(data, 15)
                    commonItem.isFinished = finished
                }

                Logger5.verbose(CommonActivity.TAG, "buildDataSource3")
                // For example, with totalCnt 50 and nowCnt 30 the difference is 20, so the header
                // is marked as having more.
                commonItem.setHasMore(data.totalCnt - data.nowCnt > 0)
                this.mDataSource.add(commonItem)
                // A positive laterTimestamp selects rows grouped by customer send status;
                // otherwise the rows are grouped by confirmed and unconfirmed senders.
                if (data.laterTimestamp > 0) {
                    this.addStatusBasedItems(data, isFinished)
                } else {
                    this.addSendTypeItems(data, isFinished)
                }
            }
        }

        Logger5.verbose(CommonActivity.TAG, "buildDataSource4")
        // The adapter gets the same list object, followed by a full redraw.
        this.mAdapter.bindData(this.mDataSource)
        Logger5.verbose(CommonActivity.TAG, "buildDataSource5")
        this.mAdapter.notifyDataSetChanged()
    }

    /**
     * For sendtype 1 a single count of totalCnt is followed by every confirmed row. Other send
     * types show either the pending senders with a collapsible confirmed section, or only a count
     * of the confirmed rows.
     */
    private fun addSendTypeItems(data: GroupMsgListData, isFinished: Boolean) {
        if (data.sendtype == 1) {
            val countItem = CustomerServiceGroupSendDetailAdapter.CountItem(data.totalCnt)
            if (isFinished) {
                countItem.textRes = StringRes4.send_count_label
                val mgr: IEnterpriseMgr = CorpManager.getEnterpriseMgr()
                if (mgr.isCurrentPersonalModeCorp()) {
                    countItem.textRes = StringRes4.send_count_label_personal
                }
            }

            this.mDataSource.add(countItem)
            for (sendStatusItem in this.mConfirmSendStatusData) {
                this.mDataSource.add(
                    CustomerServiceGroupSendDetailAdapter.CommonCustomerItem(sendStatusItem, 1)
                )
            }
        } else {
            // When the message reports no sender count, the number of unconfirmed rows is used;
            // for example, 0 with 3 unconfirmed rows gives 3.
            var senderNums: Int = data.extralInfo.senderNums
            if (senderNums <= 0) {
                senderNums = this.mUnConfirmSendStatusData.size
            }

            // The pending layout needs both finished checks to be false and at least one sender.
            if (!isFinished && senderNums > 0 && !this.isFinished(data)) {
                val senderGroupItem = CustomerServiceGroupSendDetailAdapter.SenderGroupItem(senderNums, false, 0)
                senderGroupItem.showDivider = true
                this.mDataSource.add(senderGroupItem)
                for (sendStatusItem in this.mUnConfirmSendStatusData) {
                    this.mDataSource.add(
                        CustomerServiceGroupSendDetailAdapter.CommonCustomerItem(sendStatusItem, 0)
                    )
                }

                // The expand button appears only when there is something to expand.
                if (this.mConfirmSendStatusData.size > 0) {
                    val showHasSendItem: CustomerServiceGroupSendDetailAdapter.ShowHasSendBtnItem =
                        CustomerServiceGroupSendDetailAdapter.ShowHasSendBtnItem(
                            this.mConfirmSendStatusData.size,
                            this.mShowHasSend,
                            false
                        )
                    showHasSendItem.showDivider = true
                    this.mDataSource.add(showHasSendItem)
                }

                if (this.mShowHasSend) {
                    for (sendStatusItem in this.mConfirmSendStatusData) {
                        this.mDataSource.add(
                            CustomerServiceGroupSendDetailAdapter.CommonCustomerItem(sendStatusItem, 1)
                        )
                    }
                }
            } else {
                // The count is the number of confirmed rows. The label assignments run in order
                // and the last one wins, so a status-5 message always ends up with the finished
                // label.
                val countItem = CustomerServiceGroupSendDetailAdapter.CountItem(this.mConfirmSendStatusData.size)
                if (isFinished) {
                    countItem.textRes = StringRes4.confirmed_count_label
                }

                if (this.mUnConfirmSendStatusData.size == 0 && !this.isFinished(data)) {
                    countItem.textRes = StringRes4.confirmed_count_label
                } else if (this.isFinished(data)) {
                    countItem.textRes = StringRes4.finished_count_label
                }

                this.mDataSource.add(countItem)
                for (sendStatusItem in this.mConfirmSendStatusData) {
                    this.mDataSource.add(
                        CustomerServiceGroupSendDetailAdapter.CommonCustomerItem(sendStatusItem, 1)
                    )
                }
            }
        }

    }

    /**
     * Builds rows from mCustomerSendDataList, grouped by each customer's status.
     */
    private fun addStatusBasedItems(data: GroupMsgListData, isFinished: Boolean) {
        val summaryItem = CustomerServiceGroupSendDetailAdapter.SummaryItem(data)
        // When the list is empty both counts are zero, so the all-unsupported flag is also set.
        if (this.unSupportSendCnt() == this.mCustomerSendDataList!!.size) {
            summaryItem.allUnsupported = true
        }
        this.mDataSource.add(summaryItem)

        val status: Int = data.status
        // Status 4, or the local status-2 flag, lists every customer under one send count. Status
        // 3 shows the unsupported and sending groups. Any other status shows the not-reached group
        // or the success count.
        if (status != 4 && !isFinished) {
            if (status == 3) {
                val unSupportCnt: Int = this.unSupportSendCnt()
                val sendingCnt: Int = this.sendingNum()
                if (unSupportCnt > 0) {
                    val countItem = CustomerServiceGroupSendDetailAdapter.CountItem(unSupportCnt)
                    // The all- form of each label is used when its group covers the whole list.
                    if (unSupportCnt == this.mCustomerSendDataList!!.size) {
                        countItem.textRes = StringRes4.all_unsupported_count_label
                    } else {
                        countItem.textRes = StringRes4.unsupported_count_label
                    }

                    this.mDataSource.add(countItem)
                    for (sendData in this.mCustomerSendDataList!!) {
                        if (sendData.statusData.status == 6) {
                            this.mDataSource.add(CustomerServiceGroupSendDetailAdapter.CustomerCorpItem(sendData))
                        }
                    }
                }

                if (sendingCnt > 0) {
                    val countItem = CustomerServiceGroupSendDetailAdapter.CountItem(sendingCnt)
                    if (sendingCnt == this.mCustomerSendDataList!!.size) {
                        countItem.textRes = StringRes4.all_sending_count_label
                    } else {
                        countItem.textRes = StringRes4.sending_count_label
                    }

                    this.mDataSource.add(countItem)
                    for (sendData in this.mCustomerSendDataList!!) {
                        val sendStatus: Int = sendData.statusData.status
                        if (sendStatus == 1 || sendStatus == 2 || sendStatus == 3 || sendStatus == 5) {
                            this.mDataSource.add(CustomerServiceGroupSendDetailAdapter.CustomerCorpItem(sendData))
                        }
                    }
                }
            } else {
                // Rows with status 4 come first under a sender header that also carries the
                // message's sender count. An expand button follows for rows with status 5 or 3,
                // and those rows are listed only while expanded.
                val notReachCnt: Int = this.notReachSendCnt()
                if (notReachCnt > 0) {
                    val senderNums: Int = data.extralInfo.senderNums
                    this.mDataSource.add(
                        CustomerServiceGroupSendDetailAdapter.SenderGroupItem(notReachCnt, true, senderNums)
                    )
                    for (sendData in this.mCustomerSendDataList!!) {
                        if (sendData.statusData.status == 4) {
                            this.mDataSource.add(CustomerServiceGroupSendDetailAdapter.CustomerCorpItem(sendData))
                        }
                    }

                    val successCnt: Int = this.successSendCnt()
                    if (successCnt > 0) {
                        this.mDataSource.add(
                            CustomerServiceGroupSendDetailAdapter.ShowHasSendBtnItem(
                                successCnt,
                                this.mShowHasSend,
                                true
                            )
                        )
                    }

                    if (this.mShowHasSend) {
                        for (sendData in this.mCustomerSendDataList!!) {
                            val sendStatus: Int = sendData.statusData.status
                            if (sendStatus == 5 || sendStatus == 3) {
                                this.mDataSource.add(CustomerServiceGroupSendDetailAdapter.CustomerCorpItem(sendData))
                            }
                        }
                    }
                } else {
                    // The count is the size of the whole list, but only rows with status 5 or 3
                    // are listed under it.
                    val countItem = CustomerServiceGroupSendDetailAdapter.CountItem(this.mCustomerSendDataList!!.size)
                    countItem.textRes = StringRes4.success_count_label
                    this.mDataSource.add(countItem)
                    for (sendData in this.mCustomerSendDataList!!) {
                        val sendStatus: Int = sendData.statusData.status
                        if (sendStatus == 5 || sendStatus == 3) {
                            this.mDataSource.add(CustomerServiceGroupSendDetailAdapter.CustomerCorpItem(sendData))
                        }
                    }
                }
            }
        } else {
            val countItem = CustomerServiceGroupSendDetailAdapter.CountItem(this.mCustomerSendDataList!!.size)
            countItem.textRes = StringRes4.send_count_label
            val mgr: IEnterpriseMgr = CorpManager.getEnterpriseMgr()
            if (mgr.isCurrentPersonalModeCorp()) {
                countItem.textRes = StringRes4.send_count_label_personal
            }

            this.mDataSource.add(countItem)
            for (sendData in this.mCustomerSendDataList!!) {
                this.mDataSource.add(CustomerServiceGroupSendDetailAdapter.CustomerCorpItem(sendData))
            }
        }

    }

    /**
     * Resolves the users of the confirmed and then the unconfirmed send states,
     * sorts both lists and rebuilds the list.
     */
    private fun buildUserListData() {
        Logger5.debug(CommonActivity.TAG, "buildUserListData")
        // Sets drop repeated vids, so each user is looked up once even when several states share a
        // vid.
        val unConfirmVids: HashSet<Long> = HashSet<Long>()
        for (sendState in this.mUnConfirmListData) {
            unConfirmVids.add(sendState.vid)
        }

        val confirmVids: HashSet<Long> = HashSet<Long>()
        for (sendState in this.mConfirmListData) {
            confirmVids.add(sendState.vid)
        }

        // Confirmed users are resolved first, and the unconfirmed lookup is started only from
        // inside this callback, so the two lists are filled one after the other.
        ContactService2.getUserManager().getUserByIdWithScene(
            WwUtil.toLongArray(confirmVids),
            4,
            0L,
            object : IGetUserByIdCallback {
                override fun onResult(
                    errorCode: Int,
                    users: Array<User>
                ) {
                    // A failed lookup or an empty result keeps the previous items of this list
                    // unchanged.
                    if (errorCode == 0 && !WwUtil.isEmptyArray(users)) {
                        this@CustomerServiceGroupSendCorpDetailActivityV3.mConfirmSendStatusData.clear()
                        val userMap: HashMap<Long, User> = HashMap<Long, User>()
                        for (user in users) {
                            // Users are keyed by getSaasVid so they can be matched with each
                            // state's vid; if two users share a key, the later one wins.
                            userMap[user.getSaasVid()] = user
                        }

                        val size: Int = this@CustomerServiceGroupSendCorpDetailActivityV3
                            .mConfirmListData.size
                        var index = 0
                        // One item is made for every state, in page order. A state whose user was
                        // not returned gets a null user and therefore sorts last.
                        while (index < size) {
                            val sendStatusItem: SendStatusItem = SendStatusItem()
                            sendStatusItem.user = userMap[this@CustomerServiceGroupSendCorpDetailActivityV3
                                .mConfirmListData.get(index).vid]
                            sendStatusItem.sendStatus = this@CustomerServiceGroupSendCorpDetailActivityV3
                                .mConfirmListData.get(index)
                            this@CustomerServiceGroupSendCorpDetailActivityV3.mConfirmSendStatusData
                                .add(sendStatusItem)
                            index++
                        }
                    }

                    // Runs even when the confirmed lookup failed, so the screen is still redrawn.
                    ContactService2.getUserManager().getUserByIdWithScene(
                        WwUtil.toLongArray(unConfirmVids),
                        4,
                        0L,
                        object : IGetUserByIdCallback {
                            override fun onResult(
                                errorCode: Int,
                                users: Array<User>
                            ) {
                                if (errorCode == 0 && !WwUtil.isEmptyArray(users)) {
                                    this@CustomerServiceGroupSendCorpDetailActivityV3.mUnConfirmSendStatusData
                                        .clear()
                                    val userMap: HashMap<Long, User> = HashMap<Long, User>()
                                    for (user in users) {
                                        userMap[user.getSaasVid()] = user
                                    }

                                    val size: Int = this@CustomerServiceGroupSendCorpDetailActivityV3
                                        .mUnConfirmListData.size
                                    var index = 0
                                    while (index < size) {
                                        val sendStatusItem: SendStatusItem = SendStatusItem()
                                        sendStatusItem.user = userMap[this@CustomerServiceGroupSendCorpDetailActivityV3
                                            .mUnConfirmListData.get(index).vid]
                                        sendStatusItem.sendStatus =
                                            this@CustomerServiceGroupSendCorpDetailActivityV3
                                                .mUnConfirmListData.get(index)
                                        this@CustomerServiceGroupSendCorpDetailActivityV3
                                            .mUnConfirmSendStatusData.add(sendStatusItem)
                                        index++
                                    }
                                }

                                // A fresh comparator is used for each list; the sort is by name
                                // key, so page order is not kept.
                                Collections.sort(
                                    this@CustomerServiceGroupSendCorpDetailActivityV3.mUnConfirmSendStatusData,
                                    this@CustomerServiceGroupSendCorpDetailActivityV3.SendStatusComparator()
                                )
                                Collections.sort(
                                    this@CustomerServiceGroupSendCorpDetailActivityV3.mConfirmSendStatusData,
                                    this@CustomerServiceGroupSendCorpDetailActivityV3.SendStatusComparator()
                                )
                                // After a successful page the loading flag is cleared only once
                                // both user lookups have answered, so scroll paging stays blocked
                                // until the rebuilt list is shown.
                                this@CustomerServiceGroupSendCorpDetailActivityV3.mLoading = false
                                this@CustomerServiceGroupSendCorpDetailActivityV3
                                    .buildDefaultDataSource()
                            }
                        })
                }
            })
    }

    /**
     * A success with a true result posts topic_has_cancel_msg and shows a success toast. A
     * non-zero code shows the request-failed toast, and code 0 with a false result shows the
     * cancel-failed toast.
     */
    private fun cancelMassSend() {
        CustomerServiceToolService.getService().CancelMassSend(
            this.mParam!!.groupMsgListData.id,
            1,
            object : ICommonBooleanCallback2 {
                override fun onResult(errorCode: Int, result: Boolean) {
                    if (errorCode == 0 && result) {
                        WwUtil.getEventBus().post("topic_has_cancel_msg", 0, 0, 0, null)
                        ToastUtil2.showToastWithType(WwUtil.getString(StringRes4.cancel_send_succeed), 0)
                    } else if (errorCode != 0) {
                        ToastUtil2.showToastWithType(WwUtil.getString(StringRes4.request_failed), 0)
                    } else {
                        ToastUtil2.showToastWithType(WwUtil.getString(StringRes4.cancel_send_failed), 0)
                    }
                }
            }
        )
    }

    /**
     * Fixed tag used by this screen for logging.
     */
    public override fun logTag(): String {
        return "CustomerServiceGroupSendCorpDetailActivityV3"
    }

    companion object {
        /**
         * Page size for each send-state request in fetchRoomSendStates.
         */
        private val SEND_DATA_PAGE_LIMIT: Int = 2000

        /**
         * Builds the intent for this screen with the given Param and starts it from the caller's
         * context.
         */
        @JvmStatic
        fun start(
            context: Context,
            mParam: Param
        ) {
            WwUtil.startActivity(
                context,
                obtainIntent(
                    context,
                    CustomerServiceGroupSendCorpDetailActivityV3::class.java,
                    mParam
                )
            )
        }
    }
}
