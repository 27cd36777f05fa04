/*
 * Shows the customer-migration WeChat contacts in a RecyclerView with a first-letter side index,
 * reading the top bar, filter type, filter-mode flag and two contactKey lists from the host
 * CustomerMigrationWxListActivity. Data enters through setContactList, which loads the adapter and
 * calls refresh. In filter mode, refresh rebuilds the adapter from `contacts` according to the tab
 * type. Every refresh then rebuilds the index letters from the adapter's contents and updates the
 * index's visibility. Touching an index letter scrolls to that letter and shows a hint that is
 * hidden 200 ms after the touch ends.
 */
package com.tencent.wework.customerservice.customerMigration.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.views.ContactIndexTitleView
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.IWechatFriendItem
import com.tencent.wework.customerservice.customerMigration.activity.CustomerMigrationWxListActivity
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.model.User
import unnamed.ContactPinyinHelper
import unnamed.CustomerMigrationWxAdapter
import unnamed.DrawableIds
import unnamed.Logger
import unnamed.StringIds
import unnamed.ViewIds
import unnamed.ViewUtil

/**
 * 客户迁移微信联系人列表基类
 * */
@Suppress("GrazieInspection")
abstract class BaseCustomerMigrationWxListFragment : SuperFragment() {

    /**
     * 最近一次设置的联系人列表
     */
    private var contactList: List<IWechatFriendItem>? = null

    /**
     * 用于筛选的联系人列表
     */
    var contacts: MutableList<IWechatFriendItem> = ArrayList()

    /**
     * 联系人列表适配器
     */
    private var adapter: CustomerMigrationWxAdapter = CustomerMigrationWxAdapter()
    /**
     * Subclasses assign this; initView attaches the adapter and layout manager only if it is
     * already set.
     */
    var recyclerView: RecyclerView? = null
    var emptyView: EmptyViewStub? = null
        private set

    /**
     * 首字母索引集合
     */
    private var indexLetters: MutableSet<String> = LinkedHashSet()

    /**
     * 首字母索引
     */
    private var indexTitleView: ContactIndexTitleView? = null

    /**
     * One instance is shared by initView and scrollToLetter, so index scrolling drives the same
     * manager that the list uses.
     */
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(activity)

    /**
     * 首字母索引提示文案
     */
    private var touchLetterView: TextView? = null
    /**
     * Kept as a single instance so removeCallbacks can cancel a hide that is still pending.
     */
    private val hideHintRunnable: Runnable = Runnable { hideTouchLetterHint() }
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val indexTouchListener = object : ContactIndexTitleView.OnIndexTouchListener {
        override fun onIndexTouchStart() {
            mainHandler.removeCallbacks(hideHintRunnable)
        }

        // Removing before posting leaves at most one pending hide, so the hint disappears 200 ms
        // after the last touch ends; a new touch start cancels it.
        override fun onIndexTouchEnd() {
            mainHandler.removeCallbacks(hideHintRunnable)
            mainHandler.postDelayed(hideHintRunnable, HINT_HIDE_DELAY_MS.toLong())
        }

        override fun onIndexSelected(touchIndex: Int, touchLetter: String) {
            when {
                // The "%" letter scrolls without showing the touch hint.
                NOT_CONTACTS_SPECIAL_LETTER == touchLetter -> scrollToLetter(
                    NOT_CONTACTS_SPECIAL_LETTER
                )
                else -> {
                    showTouchLetterHint()
                    scrollToLetter(touchLetter)
                }
            }
        }
    }
    private val logTag: String = "BaseCustomerMigrationWxListFragment"

    override fun getTopBar(): TopBarView {
        return (activity as CustomerMigrationWxListActivity).getTopBar()
    }

    /**
     * 返回当前筛选类型
     */
    fun getTabType(): Int {
        // The casts to CustomerMigrationWxListActivity in this class throw ClassCastException
        // under any other host activity.
        return (activity as CustomerMigrationWxListActivity).filterType
    }

    override fun initView() {
        super.initView()
        // 主列表RecyclerView
        recyclerView?.adapter = adapter
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager

        indexTitleView = mRootView.findViewById(ViewIds.indexTitleView)
        indexTitleView?.setOnIndexTouchLisener(indexTouchListener)
        // indexLetters may still be empty here; updateIndexTitleView below sets the index's real
        // visibility.
        indexTitleView?.setIndexTitles(indexLetters.toTypedArray<String>())
        touchLetterView = mRootView.findViewById(ViewIds.touchLetterView)

        updateIndexTitleView()

        emptyView = mRootView.findViewById(ViewIds.emptyView)
        emptyView?.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES)
    }

    /**
     * 显示触摸的首字母并滚动到对应位置
     */
    open fun scrollToLetter(letter: String?) {
        touchLetterView?.text = letter
        // The adapter's position for the letter is used as is, and an offset of 0 puts that row at
        // the top of the list.
        val position: Int = adapter.findPosition(letter)
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    open fun hideTouchLetterHint() {
        touchLetterView?.visibility = View.GONE
    }

    fun isSearching(): Boolean {
        return (activity as CustomerMigrationWxListActivity).isFilterMode()
    }

    fun isContactInKeySet(contact: IWechatFriendItem): Boolean {
        // Compares the contactKey of the contact's User, so the contact's user must be a User or
        // the cast throws.
        return (activity as CustomerMigrationWxListActivity).refusedList.contains((contact.user as User).info.extras.contactKey)
    }

    fun isContactInOtherKeySet(contact: IWechatFriendItem): Boolean {
        return (activity as CustomerMigrationWxListActivity).taskWxIdList.contains((contact.user as User).info.extras.contactKey)
    }

    /**
     * 列表无数据时显示空状态视图，无网络时展示网络异常提示
     */
    fun refreshEmptyGuideView() {
        try {
            // Only the adapter's item count decides; the empty view appears just when nothing is
            // displayed.
            if (adapter.itemCount > 0) {
                ViewUtil.setGone(emptyView)
            } else {
                ViewUtil.setVisible(emptyView)
                if (!NetworkUtil.isNetworkConnected()) {
                    emptyView?.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableIds.noNetwork)
                    emptyView?.setTextResById(EmptyViewStub.TEXT_VIEW_ID, StringIds.noNetwork)
                } else {
                    emptyView?.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, -1)
                    emptyView?.setTextResById(EmptyViewStub.TEXT_VIEW_ID, StringIds.emptyList)
                }
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so the empty view may keep its previous state.
            Logger.e(logTag, "refreshEmptyGuideView", e)
        }
    }

    /**
     * 是否需要展示首字母索引列表
     */
    abstract fun shouldShowIndexTitle(): Boolean

    /**
     * 更新首字母索引
     */
    open fun updateIndexTitleView() {
        // 是否显示索引
        if (indexLetters.isNotEmpty()) {
            // The !! calls here and in showTouchLetterHint throw if initView has not yet found
            // indexTitleView.
            indexTitleView!!.visibility = View.VISIBLE
            indexTitleView!!.setIndexTitles(indexLetters.toTypedArray<String>())
        } else {
            indexTitleView!!.visibility = View.GONE
        }
        // 列表数据过少，不显示索引列表
        if (adapter.itemCount <= 20 || !shouldShowIndexTitle()) {
            indexTitleView?.visibility = View.GONE
        } else {
            indexTitleView?.visibility = View.VISIBLE
        }
    }

    open fun refresh() {
        // The adapter data is recomputed only in filter mode; otherwise the adapter keeps what
        // setContactList gave it.
        if (isSearching()) {
            var data = mutableListOf<IWechatFriendItem>();
            when (getTabType()) {
                CustomerMigrationWxListActivity.filterAdded -> {
                    for (contact in contacts) {
                        // Added tab: only contacts whose extraWechatRemoteId passes
                        // isValidWechatRemoteId.
                        if (UserInfo.isValidWechatRemoteId((contact.user as User).extraWechatRemoteId)) data.add(contact);
                    }
                }
                CustomerMigrationWxListActivity.filterAll -> {
                    // Uses the same list object as `contacts` instead of a filtered copy.
                    data = contacts
                }
                CustomerMigrationWxListActivity.filterNotReady -> {
                    for (contact in contacts) {
                        // Not-ready tab: contacts with no valid remote id that are also absent
                        // from refusedList.
                        if (!UserInfo.isValidWechatRemoteId((contact.user as User).extraWechatRemoteId) && !isContactInKeySet(contact)) data.add(
                            contact
                        );
                    }
                }
                CustomerMigrationWxListActivity.filterRefused -> {
                    for (contact in contacts) {
                        // Refused tab: contacts in refusedList. Any other tab type leaves `data`
                        // empty, which clears the list.
                        if (isContactInKeySet(contact)) data.add(contact);
                    }
                }
            }
            adapter.updateContacts(data, shouldShowIndexTitle())
            onListRefreshed()
        }

        // Letters are rebuilt from what the adapter holds. The LinkedHashSet keeps first-seen
        // order and drops repeats, so letters A, A, B become [A, B].
        indexLetters.clear()
        for (contact in adapter.getContactList()) {
            indexLetters.add(ContactPinyinHelper.getInitialLetter(contact).toString())
        }
        updateIndexTitleView()
        adapter.notifyDataSetChanged()
    }

    open fun onListRefreshed() {

    }

    open fun showTouchLetterHint() {
        // The hint appears only while the index itself is visible.
        if (indexTitleView!!.visibility == View.VISIBLE) {
            touchLetterView?.visibility = View.VISIBLE
        }
    }

    fun setContactList(
        contactList: List<IWechatFriendItem>?,
        showSection: Boolean
    ) {
        // A null list is stored but leaves the adapter and the index unchanged.
        this.contactList = contactList
        if (contactList != null) {
            // In filter mode, the following refresh replaces this data with the filtered
            // `contacts`.
            adapter.updateContacts(contactList, showSection)
            refresh()
        }
    }

    companion object {
        private const val HINT_HIDE_DELAY_MS = 200
        const val NOT_CONTACTS_SPECIAL_LETTER = "%"
    }
}
