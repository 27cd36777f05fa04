/*
 * Shows a floating list of users loaded from the ids in the launch intent, lets the viewer tick
 * some or all of them, and asks the customer service tool service to remind the ticked users to
 * transfer. bindView must find the views and initData must read the ids before initView builds the
 * list and loads users. The counter selectNumber and the flags isSelectAll and clearSelect are
 * shared by the click handlers, buildAdapterList and updateSelectState, which redraws the header
 * tick and the bottom button from them. The bottom button first checks the transfer deadline, then
 * sends the reminder and closes the screen on success.
 */
package com.tencent.wework.customerservice.customerMigration.old.activity

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.contact.views.CommonListItemView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User

import unnamed.AbstractItemList
import unnamed.ColorRes9
import unnamed.DialogUtil
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ItemClickListener2
import unnamed.ItemViewHolder2
import unnamed.ListItem3
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.ViewUtils

class CustomerMigrationNoticeActivity : CommonFloatActivity(), ItemClickListener2 {

    private var mRecyclerView: RecyclerView? = null
    private var headerView: CommonItemView? = null
    private var bottomButton: Button? = null
    private var closeBtn: ImageView? = null
    private var userIds: LongArray? = null
    /**
     * Starts true, so the first list built after loading comes up with every user ticked.
     */
    private var isSelectAll = true
    /**
     * Count of ticked rows, kept in step by hand in onItemClick and the header toggle rather than
     * recounted from the list; updateSelectState compares it with mDataSource.size.
     */
    private var selectNumber = 0
    /**
     * Tells buildAdapterList to untick every rebuilt row; set only when the header turns
     * select-all off, and reset by any row or header click.
     */
    private var clearSelect = false
    private val mDataSource = ArrayList<User>()
    private val mSchoolAdapter = AbstractItemList()
    /**
     * The same list instance is bound to the adapter once in initRecyclerView and is then cleared
     * and refilled by buildAdapterList, never replaced.
     */
    private val mAdapterList = ArrayList<ListItem3<*>>()

    companion object {
        private const val TAG = "CustomerMigrationNoticeActivity"
        const val EXTRA_KEY_USER_IDS = "extra_key_user_ids"

        // The id array is the screen's only input; initData reads it back under
        // EXTRA_KEY_USER_IDS.
        @JvmStatic
        fun createIntent(context: Context?, userIds: LongArray): Intent {
            val intent = Intent(context, CustomerMigrationNoticeActivity::class.java)
            intent.putExtra(EXTRA_KEY_USER_IDS, userIds)
            return intent
        }
    }

    override fun getDecorationLayoutId(): Int {
        return ResourceIds13.resourceIdLowerV
    }

    override fun bindView() {
        super.bindView()
        mRecyclerView = findViewById(IdRes6.recyclerView)
        headerView = findViewById(IdRes6.headerView)
        bottomButton = findViewById(IdRes6.bottomButton)
        closeBtn = findViewById(IdRes6.closeButton)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        intent?.let {
            userIds = it.getLongArrayExtra(EXTRA_KEY_USER_IDS)
        }
    }

    override fun initView() {
        super.initView()
        initRecyclerView()
        setupHeader(false)
        // 加载用户信息
        loadData()
    }

    override fun onItemClick(
        position: Int,
        childPosition: Int,
        clickView: View?,
        itemView: View?,
        viewHolder: ItemViewHolder2?,
        data: ListItem3<*>?
    ) {
        // Toggles only the clicked row and moves the count by one without rebuilding the list. For
        // example, with 3 users all ticked, unticking one gives selectNumber 2, so the header
        // shows unticked and the button shows the count 2.
        clearSelect = false
        data!!.setSelected(!data.isSelected())
        selectNumber = if (data.isSelected()) {
            selectNumber.plus(1)
        } else {
            selectNumber.minus(1)
        }
        updateSelectState()
    }

    override fun onItemLongClick(
        position: Int,
        childPosition: Int,
        clickView: View?,
        itemView: View?,
        viewHolder: ItemViewHolder2?,
        data: ListItem3<*>?
    ): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when {
            id == IdRes6.headerView -> {
                // Turning select-all on sets the count to every user; turning it off sets it to 0
                // and raises clearSelect. The list is then rebuilt so that each row takes the new
                // state.
                isSelectAll = !isSelectAll
                clearSelect = false
                if (isSelectAll) {
                    selectNumber = mDataSource.size
                }
                if (!isSelectAll) {
                    selectNumber = 0
                    clearSelect = true
                }
                buildAdapterList()
                updateSelectState()
            }
            id == IdRes6.bottomButton -> {
                checkTransferDetail()
            }
            id == IdRes6.closeButton -> {
                finish()
            }
        }
    }

    fun initRecyclerView() {
        mRecyclerView?.layoutManager = LinearLayoutManager(this)
        mSchoolAdapter.setOnItemClickListener(this)
        mRecyclerView?.adapter = mSchoolAdapter
        // Removes any touch listener previously set on the list.
        mRecyclerView?.setOnTouchListener(null)
        mSchoolAdapter.bindData(mAdapterList)
    }

    fun setupHeader(hideHeader: Boolean) {
        // With hideHeader true, the header is hidden and the bottom button gets no click listener;
        // only the close button is wired.
        if (!hideHeader) {
            headerView?.setBlackTitleWithIcon(WwUtil.getString(StringRes8.headerTitle), DrawableRes7.iconUnchecked)
            headerView?.setTopDividerVisible(true)
            headerView?.setBottomDividerVisible(true)
            headerView?.setBottomDividerType(1)
            headerView?.setOnClickListener(this)
            bottomButton?.setOnClickListener(this)
        } else {
            ViewUtils.setVisibleOrGone(headerView, false)
        }
        // The header first gets the unticked icon; this switches it to ticked while isSelectAll is
        // still at its initial true.
        if (isSelectAll) {
            headerView?.setBlackTitleWithIcon(WwUtil.getString(StringRes8.headerTitle), DrawableRes7.iconChecked)
        }
        closeBtn?.setOnClickListener(this)
    }

    fun updateSelectState() {
        // An empty list with nothing ticked also matches here (0 == 0), so the header shows ticked
        // while the bottom button stays disabled.
        if (selectNumber == mDataSource.size) {
            isSelectAll = true
            headerView?.setBlackTitleWithIcon(WwUtil.getString(StringRes8.headerTitle), DrawableRes7.iconChecked)
        } else {
            isSelectAll = false
            headerView?.setBlackTitleWithIcon(WwUtil.getString(StringRes8.headerTitle), DrawableRes7.iconUnchecked)
        }
        mSchoolAdapter.notifyDataSetChanged()

        // With nothing ticked, the button shows its plain text and can't be pressed; otherwise its
        // text carries the ticked count.
        if (selectNumber == 0) {
            bottomButton?.text = WwUtil.getString(StringRes8.bottomButtonText)
            bottomButton?.isClickable = false
            bottomButton?.isEnabled = false
        } else {
            bottomButton?.isClickable = true
            bottomButton?.text = WwUtil.getFormatString(StringRes8.bottomButtonTextWithCount, selectNumber)
            bottomButton?.isEnabled = true
        }
    }

    fun checkTransferDetail() {
        CustomerServiceToolService.getService().GetPersonalCustomerTransferDetailData(object : CustomerServiceToolService.GetPersonalCustomerTransferDetailDataCallback {
            override fun onResult(errorCode: Int, rsp: CustomerCgi.GetPersonalCustomerTransferInfoRsp?) {
                // The reminder is sent only when at least one user is ticked and the response
                // reports days left. A response with no days left shows the expired dialog. A null
                // response, or days left with nothing ticked, falls through to the request-failed
                // toast. errorCode is not checked.
                if (selectNumber > 0 && rsp != null && rsp.leftDay > 0) {
                    remindMembersToTransfer()
                } else if (rsp != null && rsp.leftDay <= 0) {
                    DialogUtil.showDialog(
                        this@CustomerMigrationNoticeActivity,
                        WwUtil.getString(StringRes8.transferExpiredMessage),
                        null,
                        WwUtil.getString(StringRes8.transferExpiredButton), ""
                    )
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes8.requestFailed), 0)
                }
            }
        })
    }

    fun remindMembersToTransfer() {
        // The progress shown here is dismissed at the start of the callback, before any branch
        // runs.
        showProgress(WwUtil.getString(StringRes8.remindingProgress))
        // Sends the remoteId of each ticked row in list order; a row whose data is null
        // contributes 0.
        val vecUin = mAdapterList.filter { t -> t.isSelected() }.map {
            (it.getData() as User?)?.remoteId ?: 0L
        }
        CustomerServiceToolService.getService().RemindMemberToTransfer(vecUin.toLongArray(), object : CustomerServiceToolService.RemindMemberToTransferCallback {
            override fun onResult(
                errorCode: Int,
                errMsg: String?,
                rsp: CustomerCgi.RemindMemberToTransferRsp?
            ) {
                dismissProgress()
                if (errorCode == 0) {
                    finish()
                } else if (!errMsg.isNullOrEmpty()) {
                    DialogUtil.showMessageDialog(this@CustomerMigrationNoticeActivity, null,
                        errMsg, WwUtil.getString(StringRes8.errorDialogButton), null, null)
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes8.requestFailed), 0)
                }
            }
        })
    }

    fun loadData() {
        // If there are no ids, or the lookup fails or returns null, the data source stays empty
        // and updateSelectState leaves the bottom button disabled.
        userIds?.let { userIds ->
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                userIds,
                4,
                0,
                object : IGetUserByIdCallback {
                    override fun onResult(errorCode: Int, users: Array<out User>?) {
                        if (errorCode != 0 || users == null) {
                            updateSelectState()
                            return
                        }
                        // On success, the loaded users replace the old ones, and the count is
                        // reset to all of them, which pairs with isSelectAll so that
                        // buildAdapterList ticks every row.
                        mDataSource.clear()
                        mDataSource.addAll(users)
                        selectNumber = mDataSource.size
                        buildAdapterList()
                    }
                })
        } ?: run {
            updateSelectState()
        }
    }

    fun buildAdapterList() {
        mAdapterList.clear()
        mAdapterList.addAll(mDataSource.map { user ->
            object : ListItem3<User>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder2 {
                    val itemView = CommonListItemView(this@CustomerMigrationNoticeActivity)
                    itemView.id = IdRes6.listItem
                    return ItemViewHolder2(itemView, viewType)
                }

                override fun onBindView(
                    viewHolder: ItemViewHolder2,
                    prev: ListItem3<*>?,
                    curr: ListItem3<*>,
                    next: ListItem3<*>?
                ) {
                    val itemView = viewHolder.itemView
                    // Each row shows the user's display name, no detail line, the row's own
                    // selected state and the head image from headUrl.
                    if (itemView is CommonListItemView) {
                        (itemView as? CommonListItemView)?.setMainInfo(user.displayName)
                        (itemView as? CommonListItemView)?.setDetailInfo(null)
                        (itemView as? CommonListItemView)?.setItemChecked(this.isSelected())
                        (itemView as? CommonListItemView)?.setIconVisible(false)
                        (itemView as? CommonListItemView)?.setItemBackground(ColorRes9.listItemBackground)

                        val photoUrl = ArrayList<String>()
                        photoUrl.add(user.headUrl)
                        (itemView as? CommonListItemView)?.setPhotoList(photoUrl, DrawableRes7.photoPlaceholder, false, 0)

                        // Registers the row id assigned in onCreateViewHolder as clickable on the
                        // view holder.
                        viewHolder.setChildClickable(IdRes6.listItem, true)
                    }
                }
            }.apply {
                setData(user)
                // clearSelect is applied before isSelectAll, so if both were true the row would
                // end up ticked; the header toggle never sets both.
                if (clearSelect) {
                    setSelected(false)
                }
                if (isSelectAll) {
                    setSelected(true)
                }
            }
        })
        // Refreshes the header, the button and the adapter once the whole list is rebuilt.
        updateSelectState()
    }

}
