/*
 * Shows the in-meeting member panel: an attendee list, a waiting-room list and a not-connected
 * list switched by tabs, plus a search bar and a search result view. The bound view model pushes
 * state through the VMProperty handlers, which copy lists into the child views, log them and
 * re-post some values on EventBus. Search runs through the inner UserListSearchHelper: search bar
 * callbacks feed it keywords, it sends search requests to the view model, and handleSearch reports
 * the result count back so the helper's state changes can toggle the search view, the normal tab
 * container and the header. The contactsSwitch and contactsVisible flags are shared between the
 * search header row of the attendee list and the waiting-room view.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.member.view.waitingroom.WaitingMemberMenuDialogView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.event.GotoSubSearchEvent
import com.tencent.wemeet.sdk.event.HostControlPanelHiddenEvent
import com.tencent.wemeet.sdk.event.InMeetingUserListUpdateHeaderEvent
import com.tencent.wemeet.sdk.event.ShowNormalSearchVIewEvent
import com.tencent.wemeet.sdk.event.UserListMemberUpdateEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.IBackPressHandler
import com.tencent.wemeet.sdk.meeting.inmeeting.SearchStateHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchInputView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersController
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersControllerHolder
import org.greenrobot.eventbus.EventBus
import unnamed.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dp
import unnamed.UserListMemberBinding

/**
 * Acts as a WebinarMembersControllerHolder by returning membersController from controller, so that
 * field must be assigned before anything reads controller.
 */
@WemeetModule(name = "member")
class UserListMemberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, IBackPressHandler,
    WebinarMembersControllerHolder {

    /**
     * Assigned from outside this class; reading it, or controller, before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var membersController: WebinarMembersController

    override val controller: WebinarMembersController
        get() = membersController

    /**
     * Fixed type id handed to the MVVM framework for this view's view model.
     */
    override val viewModelType: Int get() = 1152926688
    /**
     * Inflated with this view as parent in a field initializer, so every child view exists before
     * any handler or lifecycle callback runs.
     */
    val binding = UserListMemberBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both dialog views stay null until setMemberMenuDialogView is called; handleWaitingUserClick
     * uses a safe call, so a waiting-user click before then does nothing.
     */
    private var memberMenuDialogView: InMeetingMemberMenuDialogView? = null
    private var waitingMemberMenuDialogView: WaitingMemberMenuDialogView? = null
    /**
     * contactsSwitch starts false and contactsVisible starts true; both are written into the
     * search header row by updateUserList and refreshSearchItems.
     */
    private var contactsSwitch = false
    private var contactsVisible = true

    @VMProperty(name = 78497216)
    fun onSearchResult(stateData: Variant.Map) {
        Log.e("app", "onSearchResult:$stateData")
        Log.i("UserListMemberView", "onSearchResult MembersVm_kUpdateSearchUI")
        handleSearch(stateData)
    }

    @VMProperty(name = 559461356)
    fun onHostControlPanelHiddenChanged(hidden: Boolean) {
        // Posted sticky, so a subscriber that registers later still gets the latest value; hidden
        // true maps to View.GONE and false to View.VISIBLE.
        EventBus.getDefault().postSticky(HostControlPanelHiddenEvent(if (hidden) View.GONE else View.VISIBLE))
    }

    @VMProperty(name = 680654959)
    fun onHostControlPanelTitleUpdate(title: String) {
        binding.title.text = title
    }

    @VMProperty(name = 1013087821)
    fun onInmeetingUserCount(count: Int) {
        // A plain post, not sticky, so only subscribers registered at this moment receive the
        // count.
        EventBus.getDefault().post(UserListMemberUpdateEvent(0, count))
    }

    @VMProperty(name = 498166454)
    fun onUpdateUserList(userList: Variant.List) {
        // A list of up to 20 entries is logged in full; a list of 21 or more logs only its size.
        if (userList.sizeDeprecated() <= 20) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "MembersVm_kUserList: $userList", null,
                "unknown_file", "unknown_method", 0
            )
        } else {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "MembersVm_kUserList: ${userList.sizeDeprecated()}", null,
                "unknown_file", "unknown_method", 0
            )
        }
        updateUserList(userList.copy())
        // While the search view is showing with an empty keyword, it is refreshed with the new
        // attendee list; the waiting and invited arguments are null because they did not change.
        if (binding.search.visibility == View.VISIBLE && TextUtils.isEmpty(searchHelper.doGetKeyword())) {
            binding.search.handleSearchKeyNull(userList, null, null)
        }
    }

    @VMProperty(name = 185894599)
    fun onWaitingUserListChanged(waitingUserList: Variant.List) {
        val data = waitingUserList.copy()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onWaitingUserListChanged mWaitingRoomUserList = $data", null,
            "unknown_file", "unknown_method", 0
        )
        // The waiting view gets the copy, while the search refresh below is given the incoming
        // list itself.
        binding.waiting.setData(data)
        if (binding.search.visibility == View.VISIBLE && TextUtils.isEmpty(searchHelper.doGetKeyword())) {
            binding.search.handleSearchKeyNull(null, waitingUserList, null)
        }
    }

    @VMProperty(name = 739270611)
    fun onWeWorkInvitedListChanged(userList: Variant.List) {
        val data = userList.copy()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onWeWorkInvitedListChanged userList = $data", null,
            "unknown_file", "unknown_method", 0
        )
        // An empty invited list clears the flag; together with showWaitingList it decides whether
        // search results need section headers.
        hasWeWorkInvitedUsers = userList.sizeDeprecated() > 0
        updateSectionHeader()
        binding.notConnecting.submitInviteUsers(data)
        if (binding.search.visibility == View.VISIBLE && TextUtils.isEmpty(searchHelper.doGetKeyword())) {
            binding.search.handleSearchKeyNull(null, null, userList)
        }
    }

    @VMProperty(name = 600245104)
    fun onShowWaitingMembersChanged(data: Variant.Map) {
        // Both keys are read on every update; the attendee list and the not-connected view then
        // get the same pair so their headers agree.
        showWaitingList = data["show_waiting_list"].asBoolean()
        showNoConnectingList = data["show_no_connecting_list"].asBoolean()
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "MembersVm_kShowWaitingMembers $showWaitingList",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        updateSectionHeader()
        binding.member.binding.userList.showWaitingAndNoConnectionList(showWaitingList, showNoConnectingList)
        binding.notConnecting.updateHeaderState(showWaitingList, showNoConnectingList)
        // When the waiting list is turned off, the view switches back to the in-meeting tab.
        if (!showWaitingList) {
            setCurrentItem(UserListMeetingFragment.tabInMeeting)
        }
    }

    @VMProperty(name = 529000369)
    fun onMeetingUserTitleChanged(data: Variant) {
        Log.e("app", "inMeetingUserTitle:$data")
        // The same title goes to all three tab views so each tab indicator shows matching labels,
        // whichever list is visible.
        binding.member.binding.userList.updateTabTitle(UserListMeetingFragment.tabInMeeting, data.asString())
        binding.waiting.updateTabTitle(UserListMeetingFragment.tabInMeeting, data.asString())
        binding.notConnecting.setTabTitle(
            UserListMeetingFragment.tabInMeeting,
            data.asString()
        )
    }

    @VMProperty(name = 400450424)
    fun onUnConnectedUserTitleChanged(data: Variant) {
        Log.e("app", "unConnectedTitle:$data")
        binding.member.binding.userList.updateTabTitle(UserListMeetingFragment.tabNotConnecting, data.asString())
        binding.waiting.updateTabTitle(UserListMeetingFragment.tabNotConnecting, data.asString())
        binding.notConnecting.setTabTitle(
            UserListMeetingFragment.tabNotConnecting,
            data.asString()
        )
    }

    @VMProperty(name = 713087399)
    fun onWaitinglistScrollTopChanged(data: Variant) {
        if (data.asBoolean()) {
            // Requires the waiting list's layout manager to be a LinearLayoutManager; a false
            // value leaves the scroll position alone.
            val manager = binding.waiting.binding.waitingList.layoutManager as LinearLayoutManager
            manager.scrollToPositionWithOffset(0, 0)
        }
    }

    @VMProperty(name = 366866692)
    fun onUpdateHeader(headerText: String) {
        EventBus.getDefault().post(InMeetingUserListUpdateHeaderEvent(headerText))
    }

    @VMProperty(name = 1169011068)
    fun onShowNotConnectingTabEmptyText(tips: Variant.Map) {
        binding.notConnecting.updateEmptyState(tips)
    }

    @VMProperty(name = 744923191)
    fun onUpdateSelfInfo(selfInfo: Variant.Map) {
        // Gives the attendee list the current user's id, read from the "user_id" key.
        binding.member.binding.userList.setUserId(selfInfo.getString("user_id"))
    }

    @VMProperty(name = 62867148)
    fun onUpdateContactsOrgInfo(size: Int) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onUpdateContactsOrgInfo size = $size", null,
            "unknown_file", "unknown_method", 0
        )
        // The size is only logged; the attendee list is refreshed whatever its value, including
        // zero.
        reloadUserList()
    }

    @VMProperty(name = 1185751363)
    fun onWaitingUserTitleChanged(data: Variant) {
        Log.e("app", "onWaitingUserTitleChanged:$data")
        binding.member.binding.userList.updateTabTitle(UserListMeetingFragment.tabWaitingRoom, data.asString())
        binding.waiting.updateTabTitle(UserListMeetingFragment.tabWaitingRoom, data.asString())
        binding.notConnecting.setTabTitle(
            UserListMeetingFragment.tabWaitingRoom,
            data.asString()
        )
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        // The initial "show_invite_entry" value becomes contactsSwitch and is pushed to the search
        // row and the waiting view.
        setShowInviteEntry(value.getBoolean("show_invite_entry"))
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onViewTreeInflated", null,
            "unknown_file", "unknown_method", 0
        )
        // One listener is shared by all three tab views, so a tab click in any of them goes
        // through setCurrentItem.
        val tabSwitchListener: (UserListTabIndicator.ITabClickListener.TabIndex) -> Unit = {
            setCurrentItem(it)
        }
        binding.member.binding.userList.setSwitchTabListener(tabSwitchListener)
        // memberMenuDialogView may still be null at this point; setMemberMenuDialogView passes the
        // current value to the list again when it is called.
        binding.member.binding.userList.setMemberMenuDialogView(memberMenuDialogView)
        binding.waiting.setSwitchTabListener(tabSwitchListener)
        binding.notConnecting.setSwitchTabListener(tabSwitchListener)
        initTabs()
        initSearchBar()
        // The back control scrolls both the attendee list and the waiting list to their first row.
        binding.memberBack.setOnClickListener {
            binding.member.binding.userList.smoothScrollToPosition(0)
            binding.waiting.binding.waitingList.smoothScrollToPosition(0)
        }
        binding.waiting.setMemberActionViewModel(getViewModel())
    }

    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        super.onViewModelAttached(viewModel)
        // The search helper follows the view model's attach and detach so it works only while a
        // view model is bound.
        searchHelper.onViewModelAttached()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        searchHelper.onViewModelDetached()
    }

    /**
     * Reloads the attendee list and makes the waiting adapter redraw all of its rows.
     */
    fun refreshLists() {
        reloadUserList()
        notifyWaitingRoomChanged()
    }

    fun reloadUserList() {
        binding.member.binding.userList.refreshUserList()
    }

    /**
     * Builds adapter rows: three fixed rows (search, indicator, permission_tips) always come
     * first, then one row per entry. For input [A, 1, B] the result is search, indicator,
     * permission_tips, copy of A, {index: 1}, copy of B, six rows in all.
     */
    fun updateUserList(userList: Variant.List) {
        val header = "holder_view_type" to "search"
        val headerViewTypeSearch = Variant.ofMap(
            header
        )
        // The search row takes the flag values current at build time; later flag changes are
        // patched in place by refreshSearchItems.
        headerViewTypeSearch["contacts_switch"] = contactsSwitch
        headerViewTypeSearch["contacts_visible"] = contactsVisible
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onUserListUpdate", null,
            "unknown_file", "unknown_method", 0
        )
        val userListMap = ArrayList<Variant.Map>().apply {
            add(headerViewTypeSearch)
            add(Variant.ofMap("holder_view_type" to "indicator"))
            add(Variant.ofMap("holder_view_type" to "permission_tips"))
        }
        for (i in 0 until userList.sizeDeprecated()) {
            val item = userList[i]
            // an integer entry marks a section index
            if (item.type() == 4) {
                userListMap.add(Variant.ofMap("index" to item.asInteger()))
            } else {
                userListMap.add(item.asMap().copy())
            }
        }

        binding.member.binding.userList.notifyUserListSetChanged(userListMap)
    }

    fun notifyWaitingRoomChanged() {
        // Does nothing when the waiting list has no adapter yet.
        binding.waiting.binding.waitingList.adapter?.notifyDataSetChanged()
    }

    fun selectTab(idx: UserListTabIndicator.ITabClickListener.TabIndex) {
        setCurrentItem(idx)
    }

    /**
     * Walks the current adapter data and updates only rows whose "holder_view_type" is "search",
     * notifying just those positions. Each item is cast to Variant.Map, so the data must hold only
     * maps; nothing happens when no adapter is set.
     */
    fun refreshSearchItems() {
        binding.member.binding.userList.adapter?.let { adapter ->
            val bindableAdapter = adapter as BaseBindableAdapter<*>
            bindableAdapter.data.forEachIndexed { position, item ->
                val map = item as Variant.Map
                if (map.getString("holder_view_type") == "search") {
                    map["contacts_switch"] = contactsSwitch
                    map["contacts_visible"] = contactsVisible
                    bindableAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Stores the invite-entry flag, patches the existing search row and forwards the same value to
     * the waiting view.
     */
    fun setShowInviteEntry(show: Boolean) {
        contactsSwitch = show
        refreshSearchItems()
        binding.waiting.setContactsSwitch(show)
    }

    /**
     * Same flow as setShowInviteEntry but for contactsVisible; search leave calls it with true.
     */
    fun setContactsVisible(visible: Boolean) {
        contactsVisible = visible
        refreshSearchItems()
        binding.waiting.setContactsVisible(visible)
    }

    override fun onBackPressed(): Boolean {
        // Returns the search helper's answer, which tells the caller whether the back press was
        // consumed.
        return searchHelper.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        Log.d("UserListMemberView", "VIEW onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        // A null configuration counts as portrait in all three checks.
        binding.member.binding.secondHeaderView.setLandscape(newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE)
        binding.member.binding.thirdHeaderView.updateLandscape(newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // Header height is 69 dp in landscape and 60 dp otherwise, the same rule initTabs applies
        // at startup; the existing layout params object is changed in place.
        val secondHeaderHeightValue =
            (if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) 69 else 60).dp
        val params = binding.member.binding.headerContainer.layoutParams
        params.height = secondHeaderHeightValue
    }

    /**
     * Declared after binding, so binding is already inflated when the inner helper is created and
     * later reads it.
     */
    private val searchHelper = UserListSearchHelper()

    val searchStateHelper: SearchStateHelper
        get() = searchHelper

    /**
     * Bridges events from the search result view: cancel goes to the helper, sub-search is
     * re-posted as a sticky event, "none" reports a zero count, and waiting-room actions reuse
     * this view's waiting-user methods.
     */
    private val searchResultObserver = object : InMeetingSearchResultView.InMeetingSearchResultObserver {
        override fun cancelSearch() {
            searchHelper.onSearchCancelled()
        }

        override fun gotoSubSearch(hasAttendee: Boolean, hasWaitingRoom: Boolean, hasUnConnectedUser: Boolean) {
            EventBus.getDefault().postSticky(GotoSubSearchEvent(hasAttendee, hasWaitingRoom, hasUnConnectedUser))
        }

        override fun gotoSearchNone() {
            searchHelper.onUserListCountChanged(0)
        }

        override fun gotoMainSearch() {
            binding.userSearchBar.hideBackButton()
        }

        override fun waitingRoomUserClick(data: Variant.Map) {
            handleWaitingUserClick(data)
        }

        override fun waitingRoomAllow(data: Variant.Map) {
            allowWaitingUser(data)
        }

        override fun waitingRoomRemove(data: Variant.Map) {
            removeWaitingUser(data)
        }

        override fun getSearchKey(): String {
            return searchHelper.doGetKeyword()
        }
    }

    /**
     * Maps search states to layouts, following its own log names: 2 enter, 3 ready, 4 no result, 5
     * result found, 6 leave. Each state sets the search view to its own search state (0, 1, 2, 3,
     * 4 in that order) and shows or hides the normal tab container; state values not listed are
     * ignored.
     */
    inner class UserListSearchHelper : SearchStateHelper() {
        /**
         * Opaque list position taken from the attendee list on enter and handed back on leave,
         * then cleared.
         */
        private var savedListPosition: Any? = null
        override fun onStateChanged(newState: Int) {
            Log.i("UserListMemberView", "onStateChanged: $newState")
            when (newState) {
                2 -> {
                    Log.i("UserListMemberView", "onStateChanged: STATE_ENTER")
                    binding.search.visibility = VISIBLE
                    binding.search.setSearchState(0)
                    binding.normal.visibility = VISIBLE
                    binding.member.binding.headerContainer.visibility = GONE
                    binding.userSearchBar.showCancelButton()
                    // The position is saved before scrolling to the top, so leaving search can put
                    // the list back where it was.
                    saveListPosition()
                    scrollSearchResultToTop()
                }
                5 -> {
                    Log.i("UserListMemberView", "onStateChanged: STATE_RESULT_FOUND")
                    binding.search.visibility = VISIBLE
                    binding.search.setSearchState(3)
                    // With a result found or no result, the normal tab container is hidden and
                    // only the search view shows; enter and ready keep both visible.
                    binding.normal.visibility = GONE
                    scrollSearchResultToTop()
                }
                4 -> {
                    Log.i("UserListMemberView", "onStateChanged: STATE_RESULT_NONE")
                    binding.search.visibility = VISIBLE
                    binding.search.setSearchState(2)
                    binding.normal.visibility = GONE
                }
                6 -> {
                    Log.i("UserListMemberView", "onStateChanged: STATE_LEAVE")
                    EventBus.getDefault().post(ShowNormalSearchVIewEvent())
                    // Leaving search resets contactsVisible to true, hides and clears the search
                    // bar, drops focus and the soft keyboard, shows the header again and restores
                    // the saved list position.
                    setContactsVisible(true)
                    binding.userSearchBar.visibility = GONE
                    binding.search.visibility = GONE
                    binding.search.setSearchState(4)
                    binding.normal.visibility = VISIBLE
                    binding.userSearchBar.clearInputFocus()
                    KeyboardUtil.hideSoftInput(binding.userSearchBar)
                    binding.userSearchBar.setSearchNull()
                    binding.member.binding.headerContainer.visibility = VISIBLE
                    binding.userSearchBar.hideCancelButton()
                    restoreListPosition()
                }
                3 -> {
                    Log.i("UserListMemberView", "onStateChanged: STATE_READY")
                    binding.search.visibility = VISIBLE
                    binding.search.setSearchState(1)
                    binding.normal.visibility = VISIBLE
                    scrollSearchResultToTop()
                }
            }
        }

        fun scrollSearchResultToTop() {
            binding.member.binding.userList.scrollToPosition(0)
        }

        fun restoreListPosition() {
            binding.member.binding.userList.restorePositionState(savedListPosition)
            savedListPosition = null
        }

        fun saveListPosition() {
            savedListPosition = binding.member.binding.userList.savePositionState()
        }

        override fun doGetKeyword(): String {
            return binding.userSearchBar.getSearchWord()
        }

        /**
         * A null keyword leaves the search bar text unchanged.
         */
        override fun doRestoreKeyword(keyword: String?) {
            keyword?.let {
                binding.userSearchBar.updateSearchKey(it)
            }
        }

        /**
         * A null keyword is sent as an empty string under "search_text"; the view model's answer
         * comes back through onSearchResult.
         */
        override fun doSearchUsers(keyword: String?) {
            val searchMap = Variant.newMap()
            searchMap["search_text"] = keyword.orEmpty()
            Log.i("UserListMemberView", "doSearchUsers: ${keyword.orEmpty()}")
            getViewModel().handle(570045517, searchMap)
        }

        override val isInMainSearch: Boolean
            get() = binding.search.isInMainSearch
    }

    fun handleWaitingUserClick(data: Variant.Map) {
        waitingMemberMenuDialogView?.dispatchUserAction(data)
    }

    fun allowWaitingUser(data: Variant.Map) {
        // The user map is sent first, then the allow action as a separate call; removeWaitingUser
        // follows the same two-step order with a remove action.
        getViewModel().handle(1052742469, data)
        getViewModel().handle(63844178)
    }

    fun removeWaitingUser(data: Variant.Map) {
        getViewModel().handle(1052742469, data)
        getViewModel().handle(952478575)
    }

    /**
     * Only the member dialog is forwarded to the attendee list; the waiting dialog is kept here
     * for handleWaitingUserClick.
     */
    fun setMemberMenuDialogView(
        memberMenuDialogView: InMeetingMemberMenuDialogView?,
        waitingMenuDialogView: WaitingMemberMenuDialogView?
    ) {
        this.memberMenuDialogView = memberMenuDialogView
        this.waitingMemberMenuDialogView = waitingMenuDialogView
        binding.member.binding.userList.setMemberMenuDialogView(this.memberMenuDialogView)
    }

    fun cancelSearch2() {
        // Hides the back button before cancelling, matching the search bar's cancel callback.
        binding.userSearchBar.hideBackButton()
        searchHelper.onSearchCancelled()
    }

    fun handleSearch(result: Variant.Map) {
        Log.i("UserListMemberView", "handleSearch")
        // The search view renders the result and returns a count; that count drives the helper's
        // next state.
        val searchCnt = binding.search.searchResult(result)
        searchHelper.onUserListCountChanged(searchCnt)
    }

    /**
     * Defaults before the first onShowWaitingMembersChanged: waiting list hidden, not-connected
     * list shown, no invited users.
     */
    private var showWaitingList = false
    private var showNoConnectingList = true
    private var hasWeWorkInvitedUsers = false

    fun updateSectionHeader() {
        // Section headers are needed whenever the waiting list is shown or at least one invited
        // user exists.
        binding.search.setNeedSectionHeader(showWaitingList || hasWeWorkInvitedUsers)
    }

    /**
     * Shows the child of binding.normal whose type matches the tab and hides the rest. For
     * MemberTabInWaitingRoom only WaitingRoomTabView children stay visible; any other tab value
     * shows only the first child.
     */
    fun setCurrentItem(idx: UserListTabIndicator.ITabClickListener.TabIndex) {
        for (i in 0 until binding.normal.getChildCount()) {
            val childView = binding.normal.getChildAt(i)
            when (idx) {
                UserListTabIndicator.ITabClickListener.TabIndex.MemberTabInMeeting -> {
                    childView.visibility = if (childView is MemberInMeetingView) VISIBLE else GONE
                }
                UserListTabIndicator.ITabClickListener.TabIndex.MemberTabInWaitingRoom -> {
                    childView.visibility = if (childView is WaitingRoomTabView) VISIBLE else GONE
                }
                UserListTabIndicator.ITabClickListener.TabIndex.MemberTabNotConnecting -> {
                    childView.visibility = if (childView is NotConnectingTabView) VISIBLE else GONE
                }
                else -> {
                    childView.visibility = if (i == 0) VISIBLE else GONE
                }
            }
        }
    }

    fun initTabs() {
        val mode = context.resources.configuration
        // Reads the current resource configuration so the header starts at the height
        // onConfigurationChanged would give: 69 dp in landscape, 60 dp otherwise.
        val secondHeaderHeightValue = (if (mode != null && mode.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            69
        } else {
            60
        }).dp
        val params = binding.member.binding.headerContainer.layoutParams
        params.height = secondHeaderHeightValue
        // The attendee headers start on tab 0 and the not-connected view's two tab controls on tab
        // 2.
        binding.member.binding.secondHeaderView.setCurrentTab(0)
        binding.member.binding.thirdHeaderView.setCurrentTab(0)
        binding.notConnecting.binding.tabContent.setCurrentTab(2)
        binding.notConnecting.binding.tabSwitch.setCurrentTab(2)
    }

    fun initSearchBar() {
        // Connects the result observer and the search bar callbacks; input changes and focus go to
        // the helper, and cancel goes through cancelSearch2.
        binding.search.setObserver(searchResultObserver)
        binding.userSearchBar.setCallBack(object : SearchInputView.SearchInputViewCallback {
            override fun cancelSearch() {
                cancelSearch2()
            }

            override fun onSearchInputChanged(newKey: String?) {
                searchHelper.onSearchInputChanged(newKey.orEmpty())
            }

            override fun onSearchInputFocused() {
                searchHelper.onSearchInputFocused()
            }
        })
    }

    /**
     * Returns the constant string "from_list" as this view's params.
     */
    override val viewParams: Variant
        get() = Variant.ofString("from_list").variant
}
