/*
 * Shows a paged list of customers that have passed from one owner to another, each with a state
 * label. refreshParam asks for the page at start 0, and loadMoreParam sends the cursor that
 * createCells last stored in nextStart. checkNoMore ends paging once the response has no cursor or
 * a negative one. Each row works out its state text when the cell is built, then fetches the user
 * records for the customer and the former follower and fills its views only in the fetch callback.
 * ownerVid must be set before the first request, since every request carries it.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.MultiPhotoImageView2
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.controller.CustomerDistributedInfoActivity
import com.tencent.wework.foundation.model.pb.WwCustomer.CustomerRelationInfo
import com.tencent.wework.foundation.model.pb.WwCustomer.NewTransferStatus
import com.tencent.wework.login.api.UserInfo
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.BrowserUtil
import unnamed.ClientMarkManager
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.DateUtil2
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.ListAdapter2
import unnamed.ListViewModel
import unnamed.ResignAllCustomerDetailListReq
import unnamed.ResignCustomerDetailList
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.TimeFormatUtil
import unnamed.ViewCacheHolder

class ResignationInheritanceSucceedAllCustomerListFragment : EasyListFragment<ResignAllCustomerDetailListReq, ResignCustomerDetailList>() {

    /**
     * Sent in every request. It stays 0 if the host does not set it before loading starts.
     */
    var ownerVid: Long = 0
    /**
     * Paging cursor. createCells overwrites it from each response, including refreshes, so a
     * refresh also resets it.
     */
    var nextStart = 0
    /**
     * Number of records asked for in each request, both on refresh and on load more.
     */
    val pageSize = 20

    init {
        setEnableLoadMore(true)
    }

    /**
     * A missing response or cursor counts as -1, so paging stops. For example, nextStart 40 allows
     * another page, while -1 ends the list.
     */
    override fun checkNoMore(data: ResignCustomerDetailList, isRefresh: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        val recordRsp = data.getRecordRsp()
        var nNextStart: Int? = recordRsp?.nextStart
        if (nNextStart == null) {
            nNextStart = -1
        }
        return nNextStart < 0
    }

    override fun createCells(data: ResignCustomerDetailList, isRefresh: Boolean): MutableList<BaseCell<*>> {
        val result = ArrayList<BaseCell<*>>()
        val recordRsp = data.getRecordRsp()
        if (recordRsp != null) {
            // The last cursor is kept here, and loadMoreParam sends it as the start of the next
            // request.
            nextStart = recordRsp.nextStart
            val customerRelationindexList = recordRsp.customerRelationindexList
            customerRelationindexList?.forEach {
                val preId = it.predecessorVid
                var succeedState = buildSucceedStateText(it)
                val cell = createCustomerCell(it, it.customerId, preId, succeedState)
                result.add(cell)
            }
        }
        return result
    }

    private fun createCustomerCell(
            customerInfo: CustomerRelationInfo,
            customerId: Long,
            preId: Long,
            succeedState: String
    ): CustomerItemCell {
        return CustomerItemCell(CustomerItemData(customerInfo, customerId, preId, succeedState))
    }

    /**
     * The branches are checked in order and the first match wins, so a relation carrying flag 16
     * and status 1 shows the reject text even if flag 1 is also set. The transfer status is read
     * only when the tag info has one and BrowserUtil allows it. Otherwise a freshly built
     * NewTransferStatus is used, and the branches below depend on its default fields.
     */
    fun buildSucceedStateText(
            info: CustomerRelationInfo
    ): String {
        var succeedState = ""
        val tagInfo = info?.curTagInfo
        val transferStatus: NewTransferStatus = if (tagInfo?.transferStatus != null && BrowserUtil.isTransferStatusEnabled()) {
            info.curTagInfo.transferStatus
        } else {
            NewTransferStatus()
        }
        // Flag 1 with status 0 and a transfer time counts as succeeded. Flag 16 covers the reject
        // (status 1), overrun (status 2) and pending (status 0 with a time) cases.
        if (WwUtil.hasFlag(info.relationFlag, 1L) && transferStatus.status == 0 && transferStatus.transferTs > 0) {
            succeedState = WwUtil.getString(StringRes8.distribute_inherit_succeeded)
        } else if (WwUtil.hasFlag(info.relationFlag, 16L) && transferStatus.status == 1) {
            succeedState = BaseStringUtil.getString(StringRes8.distribute_inherit_reject)
        } else if (WwUtil.hasFlag(info.relationFlag, 16L) && transferStatus.status == 2) {
            succeedState = BaseStringUtil.getString(StringRes8.distribute_inherit_overrun)
        } else if (WwUtil.hasFlag(info.relationFlag, 16L) && transferStatus.status == 0 && transferStatus.transferTs > 0) {
            // Pending transfer: show when it takes effect (today, tomorrow or a date)
            val timeStr = DateUtil2.formatTimeOfDay(transferStatus.transferTs * 1000L, true)

            val nowTs = ConversationManager2.get().estimateCurrentServerTime()
            // Seconds left until the transfer. If transferTs is 23:00 today, the label is the
            // today format. If it is 3600 seconds away but past midnight, it is the tomorrow
            // format. Anything further away, or already past on another day, shows a formatted
            // date followed by the time.
            val tmpTs2 = (transferStatus.transferTs - nowTs)
            val transfertsTip =
                    if (tmpTs2 > 0 && tmpTs2 < 1 * 86400L && !DateUtil2.isSameDay(transferStatus.transferTs * 1000L, nowTs * 1000))
                        WwUtil.getString(StringRes8.tomorrow_time_format, timeStr)
                    else if (DateUtil2.isSameDay(transferStatus.transferTs * 1000L, nowTs * 1000))
                        WwUtil.getString(StringRes8.today_time_format, timeStr)
                    else TimeFormatUtil.formatDate(transferStatus.transferTs * 1000L, 10, 3) + timeStr

            succeedState = WwUtil.getString(StringRes8.distribute_inherit_waiting, transfertsTip)

        } else if ((info.relationFlag and 1L) > 0) {
            succeedState = WwUtil.getString(StringRes8.customer_confirmed)
        } else if (AccountProvider.get().currentVid == info.followVid && UserInfo.isRemoteContactAdded(info.customerId)) {
            succeedState = WwUtil.getString(StringRes8.customer_confirmed)
        } else {
            succeedState = BaseStringUtil.getString(StringRes8.customer_waiting_confirm)
        }
        return succeedState
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): ResignAllCustomerDetailListReq? {
        // Continues from the cursor stored by the previous createCells call.
        return ResignAllCustomerDetailListReq(ownerVid, pageSize, nextStart);
    }

    override fun initTopBar(topBarView: TopBarView) {
        // The fragment hides its own top bar.
        topBarView.visibility = View.GONE
    }

    override fun initView(view: View) {
        super.initView(view)
        // Runs after super.initView so the base class has created the empty and no-more cells
        // before they are configured.
        refreshEmptyCell()
        refreshNoMoreCell()
    }

    override fun initViewModel(): EasyViewModel<ResignAllCustomerDetailListReq, ResignCustomerDetailList> {
        return ViewModelProviders.of(this).get(ListViewModel::class.java)
    }


    private fun refreshEmptyCell() {
        emptyCell.updateConfig { cell ->
            cell.setDescText(BaseStringUtil.getString(StringRes8.empty_customer_list_desc))
        }
    }

    private fun refreshNoMoreCell() {
        // The end-of-list footer is never shown.
        noMoreCell.config = {
            setVisibility(View.GONE)
        }
    }

    override fun refreshParam(): ResignAllCustomerDetailListReq {
        // A refresh always starts from the first record.
        return ResignAllCustomerDetailListReq(this.ownerVid, pageSize, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(ColorRes9.page_background)
    }
    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        // With no rows, the top bar button is reset and the empty cell with the description text
        // from refreshEmptyCell is shown.
        if (adapter.itemCount == 0) {
            topBarView.setButton(8, -1, "")
            adapter.showEmptyCell()
        }
    }

    /**
     * Inner so that clicks can start an activity from the fragment.
     */
    inner class CustomerItemCell(data: CustomerItemData) : BaseCell<CustomerItemData>(data) {

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            bindItemView(itemView)
        }


        override fun getChangePayload(cell: BaseCell<*>): Any? {
            // Returns a new, empty object on every call.
            var payload = Any()

            return payload
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.resignation_customer_list_item, parent)
        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            // Data no difference, just return false
            return false
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            if (other !is CustomerItemCell) {
                return false
            }
            // Data no difference, just return false
            return false
        }

        /**
         * Called on every bind, including when a row view is reused for different data.
         */
        fun bindItemView(itemView: View) {
            val headerView: MultiPhotoImageView2 = itemView.findViewById(IdRes6.photo_image)
            val nameTv: CommonExternalContactDisplayView = itemView.findViewById(IdRes6.main_text)
            val subTv: EmojiconTextView = itemView.findViewById(IdRes6.sub_text)
            val infoAdd: ConfigurableTextView = itemView.findViewById(IdRes6.info_add)
            val dividerView: View = itemView.findViewById(IdRes6.bottom_divider)

            // The predecessor is fetched only when preId is positive, so rows with no former
            // follower request just the customer.
            val userList = mutableListOf<Long>()
            userList.add(data.customerId)
            if (data.preId > 0) {
                userList.add(data.preId)
            }
            // The views are only filled in the callback, once the user data has been updated. Until
            // then, or if the customer cannot be found there, the row stays blank.
            val boundData = data
            // Tags the view with this exact data instance. The callback compares by identity, so a
            // late callback for a recycled view does not overwrite the row it now shows.
            itemView.setTag(IdRes6.photo_image, boundData)
            // Clears the click handler, photo, name and labels left over from a previous binding
            // before the async fetch.
            itemView.setOnClickListener(null)
            headerView.setSingleUrl("")
            nameTv.setText("", null, true)
            subTv.visibility = View.GONE
            infoAdd.visibility = View.GONE
            ConversationManager2.get().updateUsers(userList,
                    UserSceneType(24, 0)) { _, _ ->
                val customerUser = ConversationManager2.get().getUser(data.customerId)
                // The sub text is shown only if this lookup returns a user. Otherwise it is
                // hidden.
                val preUser = ConversationManager2.get().getUser(data.preId)

                if (customerUser != null && itemView.getTag(IdRes6.photo_image) === boundData) {
                    if (preUser != null) {
                        subTv.visibility = View.VISIBLE
                        subTv.text = WwUtil.getString(StringRes8.original_follower_format, preUser.displayName)
                    } else {
                        subTv.visibility = View.GONE
                    }

                    infoAdd.visibility = View.VISIBLE
                    infoAdd.text = data.succeedState
                    // Removable users get the WeChat contact suffix in the WeChat color. Others
                    // get the masked corp short name in the corp color.
                    val corpName: String? = if (customerUser.isRemovable) {
                        ClientMarkManager.get().get_WECHAT_CONTACT_SUFFIX()
                    } else {
                        EnterpriseMgrProvider.get().getMaskedCorpShortName(customerUser.user)
                    }
                    headerView.setSingleUrl(customerUser.photoUrl)
                    if (customerUser.isRemovable) {
                        nameTv.setRightTextColor(WwUtil.getColor(ColorRes9.wechat_suffix_color))
                    } else {
                        nameTv.setRightTextColor(WwUtil.getColor(ColorRes9.corp_suffix_color))
                    }
                    nameTv.setText(customerUser.displayName, corpName, true)
                    // The divider is made visible only after a successful fill. It is not hidden
                    // in the reset above.
                    dividerView.visibility = View.VISIBLE
                    // The click opens the distribution detail for this customer, and nothing
                    // starts if createIntent returns null.
                    itemView.setOnClickListener {
                        val intent = CustomerDistributedInfoActivity.createIntent(this@ResignationInheritanceSucceedAllCustomerListFragment.activity, customerUser.user, data.customerInfo)
                        if (intent != null) {
                            startActivity(intent)
                        }
                    }
                }

            }
        }
    }

    /**
     * Holds one row's values. succeedState is fixed when the cell is created and is not recomputed
     * on bind.
     */
    data class CustomerItemData(
        val customerInfo: CustomerRelationInfo,
        val customerId: Long,
        val preId: Long,
        val succeedState: String
    )
}
