/*
 * Shows how one business-to-business mass message was delivered to each customer, and lets the
 * user start a new mass send to all of its members. initView sets up the list and calls loadData.
 * Each successful fetch, whether the first or a later page from loadMoreData, runs loadUsers.
 * loadUsers turns the customer ids into users, then buildContactSendList pairs entries with users
 * and sorts them, and refreshDataSource rebuilds the adapter rows. mEnd and mLoading decide when
 * the scroll listener asks for another page, and mNextKey carries the server cursor between pages.
 */
package com.tencent.wework.customerservice.b2b.contronller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendCorpDetailActivity
import com.tencent.wework.customerservice.model.CustomerManageDefine
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User
import unnamed.AdapterListener
import unnamed.DrawableRes7
import unnamed.GroupSendDetailAdapter
import unnamed.IdRes6
import unnamed.ListItemAnimator
import unnamed.ListItem
import unnamed.Logger3
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ToastUtil2
import unnamed.UserManagerProvider

class UpDownStreamGroupSendDetailActivity  : CommonActivity(), AdapterListener {

    /**
     * Rows bound to the adapter. refreshDataSource rebuilds them in full, and onItemClick indexes
     * them directly with the adapter position.
     */
    private val mDataSource: MutableList<ListItem<*>> = ArrayList()

    private lateinit var mAdapter: GroupSendDetailAdapter

    /**
     * Set from !rsp.hasMore after every successful fetch. Once it is true, scrolling no longer
     * requests pages.
     */
    private var mEnd = false
    /**
     * Set to true before loadMoreData and cleared in the callback on success and failure alike, so
     * a failed page is retried on the next scroll.
     */
    private var mLoading = false

    /**
     * Raw entries in server order, merged across pages. They supply both the lookup ids and the
     * paired contact list.
     */
    private val mMsgMessageSendDataList: MutableList<WwCustomer.GroupMsgMessageSendData> = ArrayList()
    private val mContactSendDataList: MutableList<ContactSendData> = ArrayList()
    private lateinit var mParam: CustomerServiceGroupSendCorpDetailActivity.Param

    /**
     * Users resolved from the entries' customer ids, not from mAllUserIds. onContactClicked
     * compares the two sizes to decide whether a second lookup is needed.
     */
    private var mUserList: List<User> = ArrayList()
    private var mAllUserIds = longArrayOf()
    /**
     * Cursor from the last successful response. Only loadMoreData sends it, so loadData always
     * starts from the first page.
     */
    private var mNextKey = 0L

    companion object {
        fun start(context: Context, param: CustomerServiceGroupSendCorpDetailActivity.Param) {
            val intent = obtainIntent(context, UpDownStreamGroupSendDetailActivity::class.java, param)
            WwUtil.startActivity(context, intent)
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // getParam must hold the Param passed to start; any other type throws ClassCastException
        // here.
        mParam = getParam() as CustomerServiceGroupSendCorpDetailActivity.Param
    }

    override fun baseContentLayout(): Int {
        return ResourceIds13.group_send_detail_activity
    }

    override fun initView() {
        super.initView()
        initTopBar()
        mAdapter = GroupSendDetailAdapter(this)
        mAdapter.setListener(this)
        findViewById<RecyclerView>(IdRes6.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(IdRes6.recycler_view).itemAnimator = ListItemAnimator()
        findViewById<RecyclerView>(IdRes6.recycler_view).adapter = mAdapter
        // Load the next page once the list is scrolled to its end
        findViewById<RecyclerView>(IdRes6.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // mLoading is set before the request, so further scroll events while it runs do
                // not start a second fetch.
                if (!mEnd && !mLoading && CustomerServiceGroupSendCorpDetailActivity.isScrolledToBottom(recyclerView)) {
                    Logger3.info(TAG, "Loading more data")
                    mLoading = true
                    loadMoreData()
                }
            }
        })
        // Runs after the adapter is attached, so the first refreshDataSource has a bound list to
        // update.
        loadData()
    }

    fun initTopBar() {
        topBar.setButton(1, DrawableRes7.top_bar_back, 0)
        topBar.setButton(2, -1, StringRes8.group_send_detail_title)
        topBar.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(v: View?, position: Int) {
                if (position == 1) {
                    onFinish()
                }
            }
        })
    }

    override fun logTag(): String {
        return "UpDownStreamGroupSendDetailActivity"
    }

    fun loadData() {
        val req = WwCustomer.B2BGetMassMsgDetailReq()
        // Each page asks for at most 2000 entries. The response's hasMore and nextKey drive
        // further paging.
        req.limit = 2000
        req.msgId = mParam.groupMsgListData.id
        Logger3.dump(TAG, "FetchB2BMessageById req", req)
        CustomerServiceToolService.getService().FetchB2BMessageById( req, object : CustomerServiceToolService.FetchB2BMessageByIdCallback {
            override fun onResult(code: Int, s: String?, rsp: WwCustomer.B2BGetMassMsgDetailRsp) {
                if (code == 0) {
                    mEnd = !rsp.hasMore
                    // A successful first load replaces the list instead of merging. Calling
                    // loadData again therefore resets all entries loaded so far.
                    mMsgMessageSendDataList.clear()
                    mMsgMessageSendDataList.addAll(rsp.list)
                    mNextKey = rsp.nextKey
                    // Holds every member id of the message, which can exceed the entries loaded so
                    // far.
                    mAllUserIds = rsp.allMemberVidList
                    loadUsers()
                } else {
                    ToastUtil2.show("FetchMassSendState error $code")
                }
                mLoading = false
            }
        })
    }


    data class ContactSendData(val messageSendData: WwCustomer.GroupMsgMessageSendData, val user: User?)

    private fun loadUsers() {
        /**
         * One id per entry, in list order, so the returned users can be matched back by position.
         */
        val ids = LongArray(mMsgMessageSendDataList.size)
        for (i in mMsgMessageSendDataList.indices) {
            ids[i] = mMsgMessageSendDataList[i].customerId
        }
        /**
         * The callback does not check the result code i. It replaces mUserList and then rebuilds
         * both the paired list and the rows.
         */
        UserManagerProvider.getUserManager().getUserByIdWithScene(ids, 21, 0, object : IGetUserByIdCallback {
            override fun onResult(i: Int, users: Array<User>) {
                mUserList = WwUtil.toList(*users)
                buildContactSendList()
                refreshDataSource()
            }


        })
    }

    private fun buildContactSendList() {
        mContactSendDataList.clear()
        try {
            for (i in mMsgMessageSendDataList.indices) {
                // Pairs entries with users by position, so users must come back in the same order
                // and count as the ids sent. If fewer users return, the remaining entries are
                // kept without a user.
                val b1 = ContactSendData(mMsgMessageSendDataList[i], mUserList.getOrNull(i))
                mContactSendDataList.add(b1)
            }
        } catch (e: Exception) {
            Logger3.error(TAG, "buildSendListData", e)
        }
        // Sorting happens after pairing, so each user stays with its own entry. For example,
        // customer ids 30, 10, 20 end up ordered 10, 20, 30.
        if (mContactSendDataList.size > 1) {
            mContactSendDataList.sortWith(compareBy { it.messageSendData.customerId })
        }
    }

    private fun refreshDataSource() {
        mDataSource.clear()
        val groupMsgListData:  WwCustomer.GroupMsgListData = mParam.groupMsgListData;

        // 列表公共item，去掉阴影
        val listData = CustomerManageDefine.GroupSendListCommonItem(groupMsgListData, 2).data
        if (listData != null) {
            // A status of 2 adds a StatusItem row above the summary. Rows are: optional status,
            // summary, title, then one contact row per entry. For example, 3 contacts with status
            // 2 give 6 rows.
            if (listData.status == 2) {
                mDataSource.add(GroupSendDetailAdapter.StatusItem())
            }
            // The summary is rebuilt from the listData extracted above and marked shadowless for
            // the detail page.
            val item = CustomerManageDefine.GroupSendListCommonItem(listData, 1)
            item.setShowShadow(false)
            mDataSource.add(item)
        }

        // 发送客户数
        val title = WwUtil.formatString(StringRes8.send_customer_count, listData.totalCnt)
        val titleItem = GroupSendDetailAdapter.TitleItem( title)
        mDataSource.add(titleItem)
        for (b1 in mContactSendDataList) {
            mDataSource.add( GroupSendDetailAdapter.ContactItem( b1.user, b1.messageSendData))
        }
        mAdapter.bindData(mDataSource)
        // Every refresh rebinds and redraws the whole list, not only the rows that changed.
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemLongClick(i: Int, v: View?, extra: View?): Boolean {
        return false
    }

    override fun onItemClick(i: Int, v: View?, extra: View?) {
        // Only the action_button inside a row of type 14 reacts. Since i indexes mDataSource
        // directly, it must match the list bound to the adapter.
        if (mDataSource[i].type == 14) {
            if (v != null && v.id == IdRes6.action_button) {
                onContactClicked()
            }
        }
    }

    fun onContactClicked() {
        // If 50 member ids and 50 cached users match, the cached users are reused. If only 30
        // entries have loaded, all 50 ids are looked up again while a progress indicator shows.
        if (mAllUserIds.size == mUserList.size) {
            val param = CustomerServiceCreateGroupSendMsgActivity_Param()
            param.userList = mUserList
            UpDownStreamGroupSendCreateActivity.start(this,  param)
        } else {
            showProgress("", 1000)
            UserManagerProvider.getUserManager().getUserByIdWithScene( mAllUserIds, 21, 0, object :
                    IGetUserByIdCallback {
                override fun onResult(i: Int, users: Array<User>) {
                    // The progress indicator is dismissed before the create screen opens, and the
                    // users arrive in the order the lookup returned them.
                    dismissProgress()
                    val param: CustomerServiceCreateGroupSendMsgActivity_Param = CustomerServiceCreateGroupSendMsgActivity_Param()
                    param.userList = users.toList()
                    UpDownStreamGroupSendCreateActivity.start(this@UpDownStreamGroupSendDetailActivity,  param)
                }
            })
        }
    }

    private fun loadMoreData() {
        val service: CustomerServiceToolService = CustomerServiceToolService.getService()
        val req: WwCustomer.B2BGetMassMsgDetailReq = WwCustomer.B2BGetMassMsgDetailReq()
        req.limit = 2000
        req.msgId = mParam.groupMsgListData.id
        // Continues from the cursor of the previous successful page.
        req.nextKey = mNextKey
        service.FetchB2BMessageById( req,
                object : CustomerServiceToolService.FetchB2BMessageByIdCallback {
                    override fun onResult(code: Int, s: String?, rsp: WwCustomer.B2BGetMassMsgDetailRsp) {
                        if (code == 0) {
                            mEnd = !rsp.hasMore
                            // Replace an entry of the same customer, otherwise append
                            for (data in rsp.list) {
                                var hasSameCustomerId = false
                                var pos = 0
                                var newData = data
                                for (oldData in mMsgMessageSendDataList) {
                                    if (newData.customerId == oldData.customerId) {
                                        hasSameCustomerId = true
                                        break
                                    }
                                    pos++
                                }
                                if (hasSameCustomerId) {
                                    // Replacing in place keeps the entry's position, so the
                                    // pairing by position in buildContactSendList still lines up
                                    // after the users are resolved again.
                                    mMsgMessageSendDataList[pos] = newData
                                } else {
                                    mMsgMessageSendDataList.add(newData)
                                }
                            }
                            mNextKey = rsp.nextKey
                            // Resolves users for every entry again, not only the new page, then
                            // rebuilds all rows.
                            loadUsers()
                        } else {
                            ToastUtil2.show("FetchMassSendState error $code")
                        }
                        mLoading = false
                    }


                })
    }
}
