/*
 * Shows the detail of one group message: a header with its content and creator, an "unsent" row
 * that sums up the target customers, a send button, and a list of rows for recipients already
 * reached. initData reads the Param from the intent and initView builds the header and calls
 * loadData. loadData reads cached send states and fetches a server page, and both results go to
 * onSendStatesFetched, which rebuilds mMassMessageSendData, mCustomerKeys and mSelectCustomerKeys
 * through collectSendData before refreshView chooses the unsent or the sent layout. Tapping the
 * unsent row either pages through the remaining states and then opens the customer picker, whose
 * result replaces the selection in onActivityResult, or opens a per-customer status list. The send
 * button runs a keyword check and then sendMassMessageToCustomers; after a successful send,
 * mUpdateRunnable reloads from page zero 1200 ms later, and from then on scrolling to the bottom
 * fetches further pages.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.controller.CommonItemListActivity
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonBlueButton
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer_keys
import com.tencent.wework.customerservice.api.CustomerManageDefine_Key
import com.tencent.wework.customerservice.api.EnterpriseCustomerSelectListActivity_Param
import com.tencent.wework.customerservice.views.EnterpriseCustomerEnterpriseMassMessageUnsendView
import com.tencent.wework.customerservice.views.EnterpriseCustomerMassMessageDetialHeaderView
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.msg.api.IRichTextMessageItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataTwoBooleanCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataTwoBooleanOneIntCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringsCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User

import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.CustomerDetailAdapter
import unnamed.CustomerItem
import unnamed.CustomerRecordListener
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.FeatureSwitch
import unnamed.ItemHolder
import unnamed.Logger2
import unnamed.MassMessageSendItem2
import unnamed.MessageManager
import unnamed.ObjectCache
import unnamed.AccountProvider
import unnamed.ParcelHelper
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.ViewUtil

/**
 * Rows are MassMessageSendItem2 items shown by CustomerDetailAdapter; the activity is its own
 * click listener, and onClick tells the header views apart by identity.
 */
class EnterpriseCustomerNeedConfirmDetailActivity : CommonItemListActivity<MassMessageSendItem2, CustomerDetailAdapter>(), View.OnClickListener {

    companion object {

        @JvmStatic
        fun createIntent(context: Context, param: Param): Intent {
            val intent = Intent(context, EnterpriseCustomerNeedConfirmDetailActivity::class.java)
            intent.putExtra("extra_key_param", param)
            return intent
        }

    }

    /**
     * Set once in initData; when it is null, initHeaderView builds no header views.
     */
    private var mParam: Param? = null
    /**
     * The message whose states are shown; loading, fetching, paging and sending all stop early
     * when it is null.
     */
    private var mGroupMsgListData: WwCustomer.GroupMsgListData? = null
    /**
     * Rows rebuilt on each onSendStatesFetched; whether it is null, empty or filled decides which
     * refreshView branch runs, and in the sent state it feeds the adapter.
     */
    private var mMassMessageSendData: ArrayList<MassMessageSendItem2>? = null
    /**
     * Keys handed to the customer picker as its initial keys; refilled on every state fetch.
     */
    private var mCustomerKeys: CustomerManageDefine_Customer_keys? = null
    /**
     * The current target keys: handed to the picker as the selected keys and used as the recipient
     * array when sending; replaced wholesale in onActivityResult.
     */
    private var mSelectCustomerKeys: CustomerManageDefine_Customer_keys? = null

    /**
     * Set only after a successful send from this screen; while it is true, loadData skips the
     * cached state read.
     */
    private var mClickSendConfirm = false
    /**
     * Becomes true when any fetched state has status 1, 2, 3 or 5 or when a send succeeds; the
     * shown code never sets it back to false. It switches the screen to the sent layout, hides the
     * bottom button and enables scroll paging.
     */
    private var mSendOKorConfirm = false

    /**
     * Computed in initData from the message's extra info; it picks the row icon and whether
     * tapping the row opens the picker or the status list.
     */
    private var isCanModify = false
    /**
     * The server's isFinished flag from the last successful page fetch; once true, no more pages
     * are requested.
     */
    private var mEnd = false
    /**
     * Budget of extra pages fetched by mRecycleLoadMoreCallback before the picker opens anyway; it
     * is only decremented, so the budget is shared by every tap of the row during the activity's
     * life.
     */
    private var mLoadMoreCount = 10

    /**
     * Resets the paging cursor and reloads; posted 1200 ms after a successful send and cancelled
     * in onRelease.
     */
    private var mUpdateRunnable: Runnable? = null

    /**
     * Server-reported total from FetchConvTypeSendStateListByMsgId; used for the "more" summary
     * count and the header's bottom text instead of the local row count.
     */
    private var mTotalCount = 0

    /**
     * Subscribed in initView and unsubscribed in onRelease; onTPFEvent reacts to msgCode 122 on
     * this topic.
     */
    private val TOPICS = arrayOf(
        "event_topic_user_info"
    )

    /**
     * Caps how many selected customers contribute avatars to the summary row.
     */
    private val DEFAULT_CUSTOMER_COUNT = 3
    private val REQUEST_CODE_SELECT_CUSTOMER = 100

    private lateinit var mUnsendView: EnterpriseCustomerEnterpriseMassMessageUnsendView
    private lateinit var mHeaderView: EnterpriseCustomerMassMessageDetialHeaderView
    private lateinit var mHeaderButton: CommonBlueButton
    private lateinit var mHeaderButtonBottom: CommonBlueButton
    private lateinit var mLaterTimeToSendTv: TextView
    private lateinit var mContainer: LinearLayout
    /**
     * Text of the last rich-text item in the content list; shown in the header and sent to the
     * keyword filter before sending.
     */
    private var richText: CharSequence = ""

    /**
     * Customer objects for the selected keys; only keys that findCustomerByKey resolves are added,
     * so this can hold fewer entries than mSelectCustomerKeys.
     */
    private val mSelectedCustomers: MutableList<CustomerManageDefine_Customer> = mutableListOf()
    /**
     * Accumulated send states: replaced wholesale by loadData's callbacks, and merged entry by
     * entry by fetchSendStates.
     */
    private var mMsgMessageSendDataList: MutableList<WwCustomer.GroupMsgMessageSendData> = ArrayList()
    /**
     * Paging cursor with mPageId: detailid of the last record of the last non-empty page, plus the
     * number of such pages; mUpdateRunnable resets both to 0.
     */
    private var mDetailId = 0L
    /**
     * Guards scroll paging against overlapping requests; set before server fetches and cleared at
     * the end of their callbacks.
     */
    private var mLoading = false
    private var mPageId = 0
    /**
     * Maximum records requested per page from both server fetch calls.
     */
    private val SEND_DATA_PAGE_LIMIT = 2000

    /**
     * isSuccess is false only when fetchSendStates gets an error code or no data;
     * onSendStatesFetched always reports true.
     */
    interface SendStateCallback {
        fun onFinished(isSuccess: Boolean)
    }

    // 分页拉取发送状态，拉完或次数用尽后打开选择客户页
    private var mRecycleLoadMoreCallback = object : SendStateCallback {
        // Stops and opens the picker once mEnd is true; otherwise fetches again while budget
        // remains. The post-decrement tests before lowering, so starting at 10 the chain makes 10
        // more fetches after the first and opens the picker when the counter goes from 0 to -1; a
        // failed fetch still uses up one unit.
        override fun onFinished(isSuccess: Boolean) {
            if (mEnd) {
                dismissProgress()
                startSelectCustomerActivity()
            } else if (mLoadMoreCount-- > 0 && isSuccess) {
                refetchSendStates(this)
            } else {
                dismissProgress()
                startSelectCustomerActivity()
            }
        }
    }

    /**
     * Runs once per state record that passes the owner filter, after mSendOKorConfirm has been set
     * for the whole list. Every record adds its customer id to keyIds and its key to keys, which
     * drive the user refresh and template fetch. Once the message counts as sent, only records
     * with status 1, 2, 3 or 5 become rows. Otherwise every record becomes a row, an initial key
     * and a selected key. Example: states A(1) and B(0) give one row, A; states A(0) and B(0) give
     * rows A and B, both selected.
     */
    private fun collectSendData(data: WwCustomer.GroupMsgMessageSendData, keyIds: MutableList<Long>, keys: CustomerManageDefine_Customer_keys, sendItem: MassMessageSendItem2) {
        if (1 == data.status
            || 2 == data.status
            || 3 == data.status
            || 5 == data.status) {
            mSendOKorConfirm = true
            mCustomerKeys?.add(sendItem.key)
            mMassMessageSendData?.add(sendItem)
        }
        keyIds.add(data.customerId)
        keys.add(sendItem.key)
        if (mClickSendConfirm && !mSendOKorConfirm) {
            if (!WwUtil.isEmpty(mSelectCustomerKeys?.getKeyList()) && mSelectCustomerKeys?.getKeyList()?.contains(sendItem.key) == true) {
                mMassMessageSendData?.add(sendItem)
                return
            }
        }
        // In the unsent case every passing record counts as a target; the customer object is added
        // only if it is known locally.
        if (!mSendOKorConfirm) {
            val customer = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(sendItem.key)
            customer?.apply {
                mSelectedCustomers.add(this)
            }
            mCustomerKeys?.add(sendItem.key)
            mSelectCustomerKeys?.add(sendItem.key)
            mMassMessageSendData?.add(sendItem)
        }
    }

    /**
     * Opens the picker with the current selection and the initial keys; onActivityResult reads its
     * answer under REQUEST_CODE_SELECT_CUSTOMER. The !! on both key sets relies on initData having
     * created them.
     */
    private fun startSelectCustomerActivity() {
        val param = EnterpriseCustomerSelectListActivity_Param()
        param.setSelectedKeys(mSelectCustomerKeys!!.getKeyList())
        param.setInitKeys(mCustomerKeys!!.getKeyList())
        val intent = MyEnterpriseCustomerListActivity.obtainIntent(
            this, MyEnterpriseCustomerOnlySelectInitListActivity::class.java
        )
        intent.putExtra("extra_key_param", param)
        WwUtil.startActivityForResult(this, REQUEST_CODE_SELECT_CUSTOMER, intent)
    }

    /**
     * Single entry point for callback-driven paging; only forwards to fetchSendStates.
     */
    private fun refetchSendStates(callback: SendStateCallback) {
        fetchSendStates(callback)
    }

    /**
     * The progress shown here is dismissed by onSendStatesFetched or, on failure, by the callback
     * before the picker opens.
     */
    private fun fetchMoreSendStates() {
        showProgress("")
        refetchSendStates(mRecycleLoadMoreCallback)
    }

    /**
     * Rebuilds the summary row from the picker's selection, not from send states. It calls the
     * base refreshView, not this class's override, so the sent or unsent layout is not chosen
     * again. Only the first customer's name enters the text; with more than one customer the
     * "more" string takes that name and the full count, so 5 selected gives the first name and 5
     * plus three avatars. With no customers the text becomes the placeholder, and any non-empty
     * text gets the prefix.
     */
    private fun refreshSelectedCustomersView() {
        super.refreshView()
        val builder = StringBuilder()
        val photoUrlList: MutableList<String> = mutableListOf()

        for (i in 0 until Math.min(DEFAULT_CUSTOMER_COUNT, mSelectedCustomers.size)) {
            val customer = mSelectedCustomers[i]
            customer?.let {
                val displayName = EnterpriseCustomerManageEngine.getInstance()
                    .getCustomerDisplayName(it.key)

                // Text is written only on the first pass; later passes only add avatars.
                if (builder.length < 1) {
                    if (mSelectedCustomers.size > 1) {
                        val size = mSelectedCustomers.size
                        val ResId =
                            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry())
                                StringRes8.customer_names_more_edu
                            else
                                StringRes8.customer_names_more

                        builder.append(BaseStringUtil.getString(ResId, displayName, size))
                    } else {
                        builder.append(displayName)
                    }
                }

                val photoUrl = ConversationManager2.get()
                    .getUserPhotoUrl(it.key.customerId)

                photoUrlList.add(photoUrl)
            }
        }

        // Avatars are set even when the list is empty, which clears them after an empty selection.
        mUnsendView.setPhotoImage(photoUrlList)

        if (mSelectedCustomers.size <= 0) {
            builder.clear()
            builder.append(BaseStringUtil.getString(StringRes8.no_customer_selected))
        }

        val hasDivider = builder.isNotEmpty()
        if (hasDivider) {
            val divider = WwUtil.getString(StringRes8.unsend_content_prefix)
            builder.insert(0, divider)
        }

        mUnsendView.setContent(builder)

        updateUnsendRightIcon()
    }

    /**
     * Parses each byte array into a GroupMsgMessageSendData; an entry that fails to parse is
     * logged and skipped, so the result can be shorter than the input, and a null array gives an
     * empty list.
     */
    private fun parseSendDataList(sendDataArray: Array<ByteArray>?): ArrayList<WwCustomer.GroupMsgMessageSendData> {
        val result = ArrayList<WwCustomer.GroupMsgMessageSendData>()
        if (null != sendDataArray) {
            val len = WwUtil.getLength(sendDataArray)
            Logger2.log(
                CommonActivity.TAG,
                "getSendDataList size",
                len
            )
            for (i in 0 until len) {
                try {
                    val data = WwCustomer.GroupMsgMessageSendData.parseFrom(sendDataArray[i])
                    result.add(data)
                } catch (e: Throwable) {
                    Logger2.logError(CommonActivity.TAG, e)
                }
            }
        }
        return result
    }

    /**
     * Returns the server total, not the number of local rows.
     */
    private fun getTotalCount(): Int {
        return mTotalCount
    }

    /**
     * Builds a vertical container holding the header, the unsent row and the send button, and adds
     * it as the list header. The row and button start gone, and refreshView shows them later.
     */
    private fun initHeaderView() {
        if (null == mParam) {
            return
        }

        mContainer = LinearLayout(this)
        mContainer.orientation = LinearLayout.VERTICAL

        // The container is given match-parent width and wrap-content height inside the list.
        ViewUtil.setLayoutSize(listView, mContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // 头部的正文等消息内容
        mHeaderView = EnterpriseCustomerMassMessageDetialHeaderView(this)
        mHeaderView.setTopLeftText("")
        mHeaderView.setTopRightText("")
        mHeaderView.setNeedShowFold(true)
        // The creator lookup and the header content are set inside the per-item loop, so they run
        // once for each content item and the last pass wins; with an empty content list the
        // top-left text stays empty.
        mGroupMsgListData?.apply {
            val list = mutableListOf<IMsgItem>()

            this.contentlist.forEach {
                it?.apply {
                    try {
                        // Rich-text items supply richText and the others go to the message list;
                        // an item that fails to build is logged and left out.
                        val msg = MessageManager.get()
                            .buildTemp(contentType, content)
                        if (msg is IRichTextMessageItem) {
                            richText = msg.getContent()
                        } else {
                            list.add(msg)
                        }
                    } catch (e: Exception) {
                        Logger2.log(
                            CommonActivity.TAG,
                            "initHeaderView",
                            e
                        )
                    }
                }

                // The return value, which may be null, fills the creator label right away; the
                // callback sets the label again with the display name of the first user it
                // receives.
                val createrTemp = ConversationManager2.get()
                    .getUser(
                        this.creator,
                        null,
                        object : IGetUserByIdCallback {
                            override fun onResult(status: Int, usersArray: Array<User>?) {
                                WwUtil.getFirstOfArray(usersArray)?.apply {
                                    mHeaderView.setTopLeftText(
                                        WwUtil.formatString(StringRes8.creator_format, this.getDisplayName())
                                    )
                                }
                            }
                        }
                )

                // The default creator name is used when no user came back or the user's uid is the
                // system vid.
                val creatorName = if (createrTemp == null || FeatureSwitch.getSystemVid() == createrTemp.uid) {
                    WwUtil.getString(StringRes8.creator_default_name)
                } else {
                    createrTemp.getDisplayName()
                }
                mHeaderView.setTopLeftText(WwUtil.formatString(StringRes8.creator_format, creatorName))

                val tempContent = richText
                mHeaderView.setContent(
                    MessageManager.get()
                        .formatExpressionText(StringUtils3.toStringSafe(tempContent))
                )
                // 设置消息列表
                mHeaderView.setMessageList(list)
            }
        }
        mContainer.addView(mHeaderView)

        mUnsendView = EnterpriseCustomerEnterpriseMassMessageUnsendView(this)
        val unsendViewLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = WwUtil.dip2px(20.0f)
        }
        // Kept gone until refreshView decides the state.
        ViewUtil.setGone(mUnsendView)
        mContainer.addView(mUnsendView, unsendViewLayoutParams)

        // 群发按钮
        mHeaderButton = CommonBlueButton(this)
        val headerButtonLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            WwUtil.dip2px(46.0f)
        ).apply {
            mHeaderButton.setText(WwUtil.getString(StringRes8.send_button))
            topMargin = WwUtil.dip2px(56.0f)
        }
        // Hidden at first; refreshView shows it only in the unsent state.
        ViewUtil.setGone(mHeaderButton)
        mContainer.addView(mHeaderButton, headerButtonLayoutParams)

        // 监听点击事件
        mUnsendView.setOnClickListener(this)
        mHeaderButton.setOnClickListener(this)

        // The container scrolls with the list rows as its header.
        listView.addHeaderView(mContainer)
    }

    /**
     * Fetches the next page at the mDetailId/mPageId cursor and merges it into
     * mMsgMessageSendDataList. A record with the same vid and customerId replaces the old one, and
     * any other record is appended. On an error code or null data it shows a debug toast and
     * reports failure without touching mEnd. mLoading is cleared in both cases.
     */
    private fun fetchSendStates(callback: SendStateCallback?) {
        val curGroupMsgListData = mGroupMsgListData ?: return
        val msgId = curGroupMsgListData.id
        val sendType = curGroupMsgListData.sendtype
        Logger2.log(CommonActivity.TAG, "send type ", sendType)
        CustomerServiceToolService.Companion.getService()
            .FetchSendStateListByMsgId(
                msgId,
                sendType,
                true,
                mDetailId,
                mPageId,
                SEND_DATA_PAGE_LIMIT,
                object : ICommonResultArrayDataTwoBooleanCallback {
                    override fun onResult(errorCode: Int, sendDataArray: Array<ByteArray>?, isFinished: Boolean, isChanged: Boolean) {
                        Logger2.log(
                            CommonActivity.TAG,
                            "FetchSendStateListByMsgId errCode ",
                            errorCode,
                            sendDataArray,
                            isFinished
                        )
                        if (errorCode == 0 && null != sendDataArray) {
                            mEnd = isFinished
                            val dataList = parseSendDataList(sendDataArray)
                            dataList.forEach {
                                var needUpdate = false
                                var dest: WwCustomer.GroupMsgMessageSendData? = null
                                var index = 0
                                // Linear search for an existing record of the same (vid,
                                // customerId); index stays at the match when one is found.
                                for (d in mMsgMessageSendDataList) {
                                    if (d.vid == it.vid && d.customerId == it.customerId) {
                                        needUpdate = true
                                        dest = it
                                        break
                                    }
                                    index++
                                }
                                if (needUpdate) {
                                    mMsgMessageSendDataList.set(index, dest!!)
                                } else {
                                    mMsgMessageSendDataList.add(it)
                                }
                            }

                            // The cursor only moves on a non-empty page, so an empty page asks for
                            // the same position next time.
                            if (!dataList.isEmpty()) {
                                mDetailId = dataList.get(dataList.size - 1).detailid
                                mPageId++
                            }

                            onSendStatesFetched(errorCode, mMsgMessageSendDataList, callback)
                        } else {
                            ToastUtil2.showDebugToast("FetchMassSendState error $errorCode")
                            callback?.onFinished(false)
                        }
                        mLoading = false
                    }
                }
            )
    }

    /**
     * Only runs with errCode 0; any other code just dismisses progress and never calls the
     * callback. It clears all three collections before rebuilding them, then refreshes the view
     * and the user data. When any key has no local customer, it fetches templates for all keys
     * before calling the callback.
     */
    private fun onSendStatesFetched(errCode: Int, msgMessageSendDataList: List<WwCustomer.GroupMsgMessageSendData?>?, callback: SendStateCallback?) {
        dismissProgress()
        if (errCode == 0) {
            mMassMessageSendData?.clear()
            mCustomerKeys?.clear()
            mSelectCustomerKeys?.clear()
            val keyIds = mutableListOf<Long>()
            val customerKeys = CustomerManageDefine_Customer_keys(null as Collection<CustomerManageDefine_Key>?)

            // First pass: decides the sent state for the whole list before any record is
            // collected, so collectSendData treats every record the same way.
            msgMessageSendDataList?.forEach {
                if (1 == it?.status
                    || 2 == it?.status
                    || 3 == it?.status
                    || 5 == it?.status
                ) {
                    mSendOKorConfirm = true
                    return@forEach
                }
            }

            // Owner filter: when the creator is the current user and that user is an enterprise
            // admin, every record is collected; otherwise only records whose follower is the
            // current user. Example: a non-admin follower of 2 of 10 customers collects 2 records.
            msgMessageSendDataList?.forEach {
                it?.apply {
                    val sendItem = MassMessageSendItem2(this)
                    if (mGroupMsgListData != null
                        && mGroupMsgListData!!.creator == FeatureSwitch.getCurrentVid()
                        && AccountProvider.get().isCurrentUserEnterpriseAdmin()
                    ) {
                        collectSendData(this, keyIds, customerKeys, sendItem)
                    } else if (sendItem.key.followerId == FeatureSwitch.getCurrentVid()) {
                        collectSendData(this, keyIds, customerKeys, sendItem)
                    }
                }
            }
            refreshView()
            // 更新没有刷新的用户数据
            ConversationManager2.get()
                .updateUsers(WwUtil.toLongArray(keyIds), UserSceneType(24, 0L), false)

            // Customer ids of keys the engine does not know locally; the elvis adds one only when
            // findCustomerByKey returns null.
            val tmpCustomerKeys: MutableList<Long> = mutableListOf()

            if (customerKeys.getCount() > 0) {
                customerKeys.getKeyList()
                    .forEach {
                        EnterpriseCustomerManageEngine.getInstance()
                            .findCustomerByKey(it)
                            ?: tmpCustomerKeys.add(it.customerId)
                    }
            }

            if (tmpCustomerKeys.size > 0) {
                // The callback always gets true, even on a non-zero status; only a successful
                // fetch triggers another refreshView to show the new names.
                EnterpriseCustomerManageEngine.getInstance()
                    .fetchTemplateCustomers(
                        customerKeys,
                        object : ICommonResultCallback {
                            override fun onResult(status: Int) {
                                if (status != 0) {
                                    callback?.onFinished(true)
                                    return
                                }
                                callback?.onFinished(true)
                                refreshView()
                            }
                        }
                )
            } else {
                callback?.onFinished(true)
            }
        }
    }

    /**
     * Builds the summary row from the send-state rows. Unlike refreshSelectedCustomersView, the
     * "more" string takes the server total: with 2 rows and a total of 40, the text is the first
     * name with 40. A total of 0 gives the placeholder text and leaves the avatars unchanged.
     */
    fun refreshSendDataView() {
        super.refreshView()
        val builder = StringBuilder()
        val photoUrlList: MutableList<String> = mutableListOf()

        for (i in 0 until Math.min(DEFAULT_CUSTOMER_COUNT, mMassMessageSendData?.size ?: 0)) {
            val sendItem = mMassMessageSendData?.get(i)
            sendItem?.let {
                val displayName = EnterpriseCustomerManageEngine.getInstance()
                    .getCustomerDisplayName(it.key)

                if (builder.length < 1) {
                    // Two or more rows switch to the "more" wording; a single row shows its name
                    // alone.
                    if (mMassMessageSendData!!.size >= 2) {
                        val size = getTotalCount()
                        val ResId =
                            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry())
                                StringRes8.customer_names_more_edu
                            else
                                StringRes8.customer_names_more

                        builder.append(BaseStringUtil.getString(ResId, displayName, size))
                    } else {
                        builder.append(displayName)
                    }
                }

                val photoUrl = ConversationManager2.get()
                    .getUserPhotoUrl(it.key.customerId)

                photoUrlList.add(photoUrl)
            }
        }

        if (getTotalCount() > 0) {
            mUnsendView.setPhotoImage(photoUrlList)
        } else {
            builder.clear()
            builder.append(BaseStringUtil.getString(StringRes8.no_customer_selected))
        }

        val hasDivider = builder.isNotEmpty()
        if (hasDivider) {
            val divider = WwUtil.getString(StringRes8.unsend_content_prefix)
            builder.insert(0, divider)
        }

        mUnsendView.setContent(builder)

        updateUnsendRightIcon()
    }

    /**
     * Only for an unsent message whose header ends below the screen height: it rebuilds
     * bottomLayout with a divider and a second send button and hides the in-header button, so one
     * send button stays reachable. A sent message, or one with no data, hides the bottom layout.
     * An unsent header that fits on screen leaves the layout as it is.
     */
    private fun updateBottomButton() {
        if (!mSendOKorConfirm
            && mGroupMsgListData != null) {
            if (mHeaderView.getBottom() > WwUtil.getScreenHeight()) {
                // Old views are removed first because each call creates a new bottom button.
                bottomLayout.removeAllViews()

                val container = LinearLayout(this)
                container.orientation = LinearLayout.VERTICAL

                ViewUtil.setLayoutSize(listView, container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                // 分隔线
                val dividerView = View(this)
                dividerView.setBackgroundColor(
                    WwUtil.getColor(
                        ColorRes9.divider_color
                    )
                )
                container.addView(dividerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.dip2px(0.5f)))

                // 群发按钮
                mHeaderButtonBottom = CommonBlueButton(this)
                val headerButtonLayoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    WwUtil.dip2px(48.0f)
                ).apply {
                    mHeaderButtonBottom.setText(WwUtil.getString(StringRes8.send_button))
                    topMargin = WwUtil.dip2px(16.0f)
                    bottomMargin = WwUtil.dip2px(16.0f)
                }
                container.addView(mHeaderButtonBottom, headerButtonLayoutParams)

                mHeaderButtonBottom.setOnClickListener(this)

                bottomLayout.addView(container)

                ViewUtil.setVisibleOrGone(bottomLayout, true)
                ViewUtil.setVisibleOrGone(mHeaderButton, false)
                // The later-send text view is hidden only if it has been set.
                if (::mLaterTimeToSendTv.isInitialized) {
                    ViewUtil.setVisibleOrGone(mLaterTimeToSendTv, false)
                }
            }
        } else {
            ViewUtil.setVisibleOrGone(bottomLayout, false)
        }
    }

    /**
     * The icon follows isCanModify, which decides what a tap on the row does.
     */
    private fun updateUnsendRightIcon() {
        val iconResID = if (isCanModify) DrawableRes7.icon_modifiable else DrawableRes7.icon_not_modifiable
        mUnsendView.setRightIcon(iconResID)
    }

    /**
     * Carries the message to this activity; the secondary constructor reads back, through
     * ParcelHelper, the one field that writeToParcel writes.
     */
    class Param() : Parcelable {
        constructor(input: Parcel) : this() {
            this.groupMsgListData = ParcelHelper.createFromParcel(input, WwCustomer.GroupMsgListData::class.java) as WwCustomer.GroupMsgListData
        }

        /**
         * Defaults to an empty message, so a Param built in code always holds data.
         */
        var groupMsgListData: WwCustomer.GroupMsgListData = WwCustomer.GroupMsgListData()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            ParcelHelper.writeToParcel(out, groupMsgListData)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Param> {
                override fun newArray(size: Int): Array<Param?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(input: Parcel): Param {
                    return Param(
                        input
                    )
                }
            }
        }
    }

    /**
     * Runs before initView. The collections are created here so that the !! uses in
     * startSelectCustomerActivity hold. Editing is allowed unless the extra info is present with
     * bAllowSelect == 0; a message without extra info is modifiable.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        mParam = intent.getParcelableExtra("extra_key_param")
        mGroupMsgListData = mParam?.groupMsgListData
        mMassMessageSendData = arrayListOf()
        mCustomerKeys = CustomerManageDefine_Customer_keys(null as Collection<CustomerManageDefine_Key>?)
        mSelectCustomerKeys = CustomerManageDefine_Customer_keys(null as Collection<CustomerManageDefine_Key>?)

        // Resetting the cursor makes the reload after a send start again from the first page.
        mUpdateRunnable = Runnable {
            if (mGroupMsgListData != null) {
                mDetailId = 0
                mPageId = 0
                loadData()
            }
        }

        isCanModify = !(
                mGroupMsgListData != null
                && mGroupMsgListData!!.extralInfo != null
                && mGroupMsgListData!!.extralInfo.bAllowSelect == 0
                )

        // The returned value is not used here.
        CustomerServiceToolService.Companion.getService()
            .FetchFilterLabelIdsByScene(4)
    }

    /**
     * The header must exist before loadData, because the fetch callbacks refresh views created in
     * initHeaderView. The customer list request only triggers an adapter refresh so that rows pick
     * up names once customers arrive.
     */
    override fun initView() {
        super.initView()

        topBar.setDefaultStyle(WwUtil.getString(StringRes8.need_confirm_detail_title))

        initHeaderView()

        listAdapter = CustomerDetailAdapter(this)
        if (mGroupMsgListData != null) {
            EnterpriseCustomerManageEngine.getInstance()
                .getMyCustomerListWithHint(object : CustomerRecordListener {
                    override fun onCustomerListResult(isCache: Int, resultCode: Int, type: LocalJNI.CustomerSearchHint?, itemList: MutableList<CustomerItem>?,
                        operationId: Int) {
                        listAdapter.notifyDataSetChanged()
                    }
                })
            loadData()
        }

        WwUtil.getTopicCenter().subscribe(this, *TOPICS)

        listView.setOnScrollListener(
            object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                    // Paging starts only when scrolling stops, the last item is fully visible, the
                    // list is not empty, more pages remain, no fetch is running and the message
                    // counts as sent; no callback is passed, so no picker opens.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        if (view.count <= 0) {
                            return
                        }
                        if (!mEnd && !mLoading) {
                            // At the bottom when the last adapter position is visible and its
                            // view's bottom is within the list height.
                            val bottom =
                                view.lastVisiblePosition == view.count - 1
                                        && view.getChildAt(view.lastVisiblePosition - view.firstVisiblePosition).bottom <= view.height
                            if (bottom && mSendOKorConfirm) {
                                mLoading = true
                                fetchSendStates(null)
                            }
                        }
                    }
                }

                override fun onScroll(
                    view: AbsListView,
                    firstVisibleItem: Int,
                    visibleItemCount: Int,
                    totalItemCount: Int
                ) {
                }
            }
        )
    }

    /**
     * Starts two requests. One is a cached state read, skipped after a send from this screen; the
     * other is a server page fetch that also reports the total. Each callback replaces
     * mMsgMessageSendDataList wholesale and passes no callback on, so the one that runs later
     * decides the rows. Only the server callback moves the cursor, sets mEnd and clears mLoading.
     */
    private fun loadData() {
        Logger2.log(
            CommonActivity.TAG,
            "loadData GetCacheSendStateListByMsgId"
        )
        val curGroupMsgListData = mGroupMsgListData ?: return
        mLoading = true
        val msgId = curGroupMsgListData.id
        val sendType = curGroupMsgListData.sendtype
        Logger2.log(CommonActivity.TAG, "send type ", sendType)
        if (!mClickSendConfirm) {
            CustomerServiceToolService.Companion.getService()
                .GetCacheSendStateListByMsgId(
                    msgId,
                    true,
                    object : ICommonResultArrayDataCallback {
                        override fun onResult(errorCode: Int, sendDataArray: Array<ByteArray>?) {
                            Logger2.log(
                                CommonActivity.TAG,
                                "GetCacheSendStateListByMsgId errCode ",
                                errorCode,
                                sendDataArray
                            )
                            // A cached read with an error code changes nothing.
                            if (errorCode == 0) {
                                mMsgMessageSendDataList = parseSendDataList(sendDataArray)
                                onSendStatesFetched(
                                    errorCode,
                                    mMsgMessageSendDataList,
                                    null
                                )
                            }
                        }
                    }
                )
        }
        // Start time for the duration logged when the server page arrives.
        val date = System.currentTimeMillis()
        CustomerServiceToolService.Companion.getService()
            .FetchConvTypeSendStateListByMsgId(
                msgId,
                sendType,
                true,
                mDetailId,
                mPageId,
                SEND_DATA_PAGE_LIMIT,
                0,
                object : ICommonResultArrayDataTwoBooleanOneIntCallback {
                    override fun onResult(errorCode: Int, sendDataArray: Array<ByteArray>?, isFinished: Boolean, isChanged: Boolean, totalCount: Int) {
                        Logger2.log(
                            CommonActivity.TAG,
                            "FetchSendStateListByMsgId errCode ",
                            errorCode,
                            sendDataArray,
                            isFinished
                        )

                        Logger2.log(CommonActivity.TAG, "FetchSendStateListByMsgId time ", System.currentTimeMillis() - date)
                        if (errorCode == 0) {
                            // The total and end flag are taken only from a successful response.
                            mTotalCount = totalCount
                            mEnd = isFinished
                            mMsgMessageSendDataList = parseSendDataList(sendDataArray)
                            if (!mMsgMessageSendDataList.isEmpty()) {
                                mDetailId = mMsgMessageSendDataList[mMsgMessageSendDataList.size - 1].detailid
                                mPageId++
                            }
                            onSendStatesFetched(errorCode, mMsgMessageSendDataList, null)
                        } else {
                            ToastUtil2.showDebugToast("FetchMassSendState error $errorCode")
                        }
                        mLoading = false
                    }
                }
            )
    }

    /**
     * Handles only a successful picker result. The chosen keys are removed from ObjectCache, so a
     * later read finds nothing. The selection is rebuilt from them, and keys with no local
     * customer still go into mSelectCustomerKeys. A missing result or one of another type leaves
     * the selection empty; mCustomerKeys is not changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_CODE_SELECT_CUSTOMER == requestCode && Activity.RESULT_OK == resultCode) {
            val userData: Parcelable? =
                ObjectCache.getInstance()
                    .remove("select_result") as Parcelable?

            Logger2.log(CommonActivity.TAG, "onSelectUserResult data is null", userData == null)

            mSelectCustomerKeys?.clear()
            mSelectedCustomers.clear()
            (userData as? CustomerManageDefine_Customer_keys)?.apply {
                WwUtil.castTo<CustomerManageDefine_Customer_keys>(this)
                this.getKeyList().forEach {
                    val customer =
                        EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(it)
                    customer?.apply {
                        mSelectedCustomers.add(this)
                    }
                    mSelectCustomerKeys?.add(it)
                }
            }

            refreshSelectedCustomersView()
        }
    }

    /**
     * Views are matched by identity, so each listener target must be the exact field instance.
     */
    override fun onClick(v: View) {
        when (v) {
            // When modifiable, the row opens the picker at once if every page is loaded, or pages
            // through first. When not modifiable, it opens a status list built from a map of
            // customerId to status, where a later record with the same customerId overwrites an
            // earlier one.
            mUnsendView -> {
                SS.reportCount(SS.EmCountReportItem.NOTIFY_CORP_GM_RANGE, 1)
                mGroupMsgListData?.apply {
                    if (isCanModify) {
                        if (mEnd) {
                            startSelectCustomerActivity()
                        } else {
                            fetchMoreSendStates()
                        }
                    } else {
                        val param = CustomerServiceGroupSendCorpDetailListActivity_Param()
                        val map = hashMapOf<Long, Int>()
                        mMsgMessageSendDataList.forEach {
                            map[it.customerId] = it.status
                        }
                        param.customerStatusMap = map
                        param.formPage =
                            CustomerServiceGroupSendCorpDetailListActivity.FormPageTypes.formPageTypes.secondType
                        WwUtil.startActivity(
                            this@EnterpriseCustomerNeedConfirmDetailActivity,
                            CustomerServiceGroupSendCorpDetailListActivity.createIntent(
                                this@EnterpriseCustomerNeedConfirmDetailActivity,
                                param
                            )
                        )
                    }
                }
            }
            // Sends only when the enterprise allows external contacts and the keyword check
            // returns 0; a non-zero check result does nothing here. The recipients are the current
            // mSelectCustomerKeys, and isCanModify is passed along.
            mHeaderButton,
            mHeaderButtonBottom -> mGroupMsgListData?.apply {
                val info = mSelectCustomerKeys
                info?.apply {
                    val isEnterpriseOutStatOpen = EnterpriseMgrProvider.get().isCorpAllowOutFriend
                    if (isEnterpriseOutStatOpen) {
                        // 在发送群发消息之前，对消息内容做关键词过滤检测
                        MessageManager.get()
                            .check_KeyWordsFilterHelper(
                                null,
                                StringUtils3.toStringSafe(richText),
                                5,
                                object : ICommonStringsCallback {
                                    override fun onResult(resCode: Int, sensitiveWords: Array<String>?) {
                                        if (resCode == 0) {
                                            SS.reportCount(SS.EmCountReportItem.SEND_NOTIFY_CORP_GM, 1)
                                            showProgress("", true)
                                            EnterpriseCustomerManageEngine.sendMassMessageToCustomers(
                                                mGroupMsgListData!!.id,
                                                WwUtil.arrayToList(mGroupMsgListData!!.contentlist),
                                                mSelectCustomerKeys!!.toKeyArray(),
                                                false,
                                                object : ICommonStringCallback {
                                                    override fun onResult(
                                                        status: Int,
                                                        resMsgId: String?
                                                    ) {
                                                        // Status 0 marks the message as sent and schedules
                                                        // the reload; 7701 and 7700 each have their own
                                                        // toast; any other status shows the server's
                                                        // message, or a generic failure text when that is
                                                        // empty. Progress is dismissed in every case.
                                                        when (status) {
                                                            0 -> {
                                                                mSendOKorConfirm = true
                                                                mClickSendConfirm = true
                                                                mUpdateRunnable?.apply {
                                                                    // Removing the pending reload first leaves only one
                                                                    // queued after repeated sends.
                                                                    ThreadUtil.removeCallbacks(this)
                                                                    ThreadUtil.postDelayed(this, 1200L)
                                                                }
                                                                // Lets the opening screen see that a send happened.
                                                                setResult(Activity.RESULT_OK)
                                                                ToastUtil2.showToast(StringRes8.send_success)
                                                            }
                                                            7701 -> {
                                                                ToastUtil2.showToast(StringRes8.send_error_7701_tip)
                                                            }
                                                            7700 -> {
                                                                ToastUtil2.showToast(StringRes8.send_error_7700_tip)
                                                            }
                                                            else -> {
                                                                ToastUtil2.showTextToast(
                                                                    if (!TextUtils.isEmpty(
                                                                            resMsgId
                                                                        )
                                                                    ) resMsgId else WwUtil.getString(
                                                                        StringRes8.send_failed
                                                                    )
                                                                )
                                                            }
                                                        }
                                                        dismissProgress()
                                                    }
                                                },
                                                isCanModify
                                            )
                                        }
                                    }
                                },
                                "",
                                ""
                            )
                    } else {
                        // 企业版本目外部联系人功能统计未开启
                        BaseDialogUtil.showMessageDialog(
                            this@EnterpriseCustomerNeedConfirmDetailActivity,
                            WwUtil.getString(StringRes8.out_friend_disabled_tip),
                            "",
                            WwUtil.getString(StringRes8.dialog_confirm_button),
                            null,
                            null
                        )
                    }
                }
            }
        }
    }

    override fun logTag(): String {
        return "EnterpriseCustomerNeedConfirmDetailActivity"
    }

    /**
     * Cancels the pending reload so it cannot run after release, and drops the template cache that
     * onSendStatesFetched may have filled.
     */
    override fun onRelease() {
        super.onRelease()
        EnterpriseCustomerManageEngine.getInstance().clearTemplateCache()
        WwUtil.getTopicCenter().unsubscribe(TOPICS, this)
        mUpdateRunnable?.let {
            ThreadUtil.cancel(it)
        }
    }

    /**
     * msgCode 122 on the user-info topic redraws rows and the summary so that names and avatars
     * updated by updateUsers appear.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        if (TextUtils.equals(topic, "event_topic_user_info")
            && msgCode == 122) {
            listAdapter.notifyDataSetChanged()
            refreshView()
        }
    }

    /**
     * Chooses the layout from the row list. A non-null empty list shows the unsent row with the
     * summary; a null list hides it. For a non-empty list, the row's visibility follows
     * !mSendOKorConfirm, and the call's Boolean result chooses between the unsent badge and button
     * here and the sent badge, total and list below. It always ends by updating the bottom button
     * and the row icon.
     */
    override fun refreshView() {
        super.refreshView()

        if (WwUtil.isEmpty(mMassMessageSendData)
            && mMassMessageSendData != null
            && mMassMessageSendData!!.size == 0) {
            ViewUtil.setVisibleOrGone(mUnsendView, true)
            refreshSendDataView()
        } else if (WwUtil.isEmpty(mMassMessageSendData)) {
            ViewUtil.setVisibleOrGone(mUnsendView, false)
        } else if (ViewUtil.setVisibleOrGone(mUnsendView, !mSendOKorConfirm)) {
            mHeaderView?.let {
                // (1 shl 1) evaluates to 2 and is passed with a size of 10.
                mHeaderView.setTopRightTextSize((1 shl 1), 10.0f)
                mHeaderView.setTopRightText(WwUtil.getString(StringRes8.status_unsent))
                mHeaderView.setTopRightTextColor(
                    WwUtil.getColor(
                        ColorRes9.status_unsent_text
                    )
                )
                mHeaderView.setTopRightTextBackgroudResource(
                    DrawableRes7.bg_status_unsent
                )
            }

            ViewUtil.setVisibleOrGone(mHeaderButton, true)
            refreshSendDataView()
        } else {
            mHeaderView?.let {
                mHeaderView.setTopRightTextSize((1 shl 1), 10.0f)
                mHeaderView.setBottomText(
                    WwUtil.formatString(
                        StringRes8.total_count_format,
                        getTotalCount()
                    )
                )
                mHeaderView.setTopRightText(WwUtil.getString(StringRes8.status_sent))
                mHeaderView.setTopRightTextColor(
                    WwUtil.getColor(
                        ColorRes9.status_sent_text
                    )
                )
                mHeaderView.setTopRightTextBackgroudResource(
                    DrawableRes7.bg_status_sent
                )
            }

            (listAdapter as CustomerDetailAdapter).updateData(mMassMessageSendData)

            ViewUtil.setVisibleOrGone(mHeaderButton, false)
        }

        updateBottomButton()
        updateUnsendRightIcon()
    }

    /**
     * Only forwards to the base class; topic events are handled by the other overload.
     */
    override fun onTPFEvent(lq: ItemHolder?) {
        super.onTPFEvent(lq)
    }
}
