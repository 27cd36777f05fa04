/*
 * Shows a list of contacts loaded by BanListViewModel, sorted A to Z under letter headers with a
 * side indexer bar, and lets the user search it, pick several contacts at once, or long-press one,
 * in each case passing remote ids to BlackListRepository2.addToBlackList. Data from the view model
 * enters createCells and goes through sortAndBuildCells, which sorts it, builds an index and maps
 * that index to header and contact cells. contactCells keeps the contact cells of the last full
 * load and is the pool that searchUsers filters. The searchMode and selectMode flags shape the top
 * bar, how cells bind and what back does. When isCustomerServiceAdmin holds, an empty state
 * replaces the list and offers to add the current user to the customer server list.
 */
package com.tencent.wework.contact.controller

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.az.AZIndexerBarDefault
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.groupchatselect.views.ContactItemView
import com.tencent.wework.contact.model.ContactItem
import com.tencent.wework.contact.views.InviteMultiContactSelectHListView
import com.tencent.wework.foundation.model.pb.GrandLogin
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.IGetCorpInfoListCallback
import com.tencent.weworklocal.foundation.callback.ITwoLongArrCallback
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.BanListViewModel
import unnamed.BlackListRepository2
import unnamed.ClientMarkManager
import unnamed.ColorRes16
import unnamed.CustomerServiceProvider
import unnamed.DialogListItem
import unnamed.DrawableRes14
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes9
import unnamed.IndexUtil
import unnamed.LayoutRes11
import unnamed.ListMapper
import unnamed.Logger3
import unnamed.MultiSelectCallback2
import unnamed.ScrollHelper
import unnamed.StringRes13
import unnamed.TextItemCell
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

/**
 * flavorType is read only by isEducationFlavor, which needs it to equal 1 together with an
 * education industry corp.
 */
class BanJoinGroupListFragment(private val flavorType: Int) :
    EasyListFragment<Any, ArrayList<BanJoinGroupListFragment.BanJoinGroupListItem>>(),
    TopBarView.OnButtonClickListener {

    companion object {
        const val TAG = "BanJoinGroupListFragment"
    }

    private var selectMode = false
    private var searchMode = false
    /**
     * Rebuilt by sortAndBuildCells on every non-empty list, whether from a full load or a search,
     * and handed to ScrollHelper and ListMapper.
     */
    private var indexer: IndexUtil.Node2<BanJoinGroupListItem>? = null
    /**
     * Created at most once, on the first non-empty list, and then only shown or hidden.
     */
    private var indexerBar: AZIndexerBarDefault? = null
    /**
     * Set by the search box text watcher on every edit; searchUsers lowercases and trims it before
     * use.
     */
    private var searchKeyword = ""
    /**
     * Filled only by createCells, never by search results, so each search filters the full loaded
     * list and not the previous result.
     */
    private val contactCells = ArrayList<BaseCell<*>>()

    /**
     * contactCells is cleared first so repeated loads do not pile up duplicates; header cells go
     * into the returned list but are left out of contactCells.
     */
    override fun createCells(data: ArrayList<BanJoinGroupListItem>, fromCache: Boolean): List<BaseCell<*>> {
        Logger3.log(TAG, "createCells")
        contactCells.clear()
        val cells = mutableListOf<BaseCell<*>>()
        for (cell in sortAndBuildCells(data)) {
            cells.add(cell)
            if (cell is ContactCell) {
                contactCells.add(cell)
            }
        }
        return cells
    }

    /**
     * Every reload in this class also passes an empty string to requestData, matching this value.
     */
    override fun refreshParam(): Any {
        return ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutRes11.ban_join_group_list_fragment, container, false)
        return view
    }

    override fun initViewModel(): EasyViewModel<Any, ArrayList<BanJoinGroupListItem>> {
        val viewModel = ViewModelProviders.of(this).get(BanListViewModel::class.java)
        // The cast is unchecked, so BanListViewModel must deliver ArrayList<BanJoinGroupListItem>
        // for createCells to work.
        return viewModel as EasyViewModel<Any, ArrayList<BanJoinGroupListItem>>
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // Button 8 carries the search icon, 128 the more icon, 1 back and 2 the title;
        // onTopBarViewButtonClicked uses the same ids.
        topBarView.setButton(8, DrawableRes14.icon_search, 0)
        topBarView.setButton(128, DrawableRes14.icon_more, 0)
        topBarView.setButton(1, DrawableRes14.icon_back, 0)
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            topBarView.setButton(2, 0, WwUtil.getString(StringRes13.title_education))
        } else {
            topBarView.setButton(2, 0, BaseStringUtil.getString(StringRes13.title))
        }
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initView(view: View) {
        super.initView(view)
        // refreshEmptyCell can show the customer service empty state before any data has arrived.
        refreshEmptyCell()
        setupMultiSelectCallback()
    }

    /**
     * The bottom bar keeps the selected contacts; rows check themselves against its selectedList
     * by remoteId.
     */
    private fun setupMultiSelectCallback() {
        requireView().findViewById<InviteMultiContactSelectHListView>(IdRes9.bottom_contact_view).let { view ->
            view.setMultiSelectCallback(object : MultiSelectCallback2 {
                override fun onSelectedCountChanged(count: Int) {}

                // Walks every adapter cell and unchecks the row whose user has the removed
                // contact's remoteId, keeping rows in step with the bar.
                override fun onContactRemoved(contactItem: IContactItem?) {
                    adapter.cells.forEachIndexed { index, cell ->
                        if (cell is ContactCell) {
                            val user = (cell.data as BanJoinGroupListItem).contactItem.user
                            if (user.remoteId == contactItem?.user?.remoteId) {
                                val viewHolder = adapter.getCell(index)?.viewHolder
                                val itemView = viewHolder?.itemView
                                (itemView as ContactItemView).setItemChecked(false)
                            }
                        }
                    }
                }

                // Sends the remote ids of all selected contacts to addToBlackList and, on success,
                // leaves the current mode and reloads the full list. If search mode is on,
                // exitSelectOrSearchMode leaves search first and selectMode stays as it is.
                override fun onConfirm() {
                    requireView().findViewById<InviteMultiContactSelectHListView>(IdRes9.bottom_contact_view).let { view ->
                        val blackList = view.selectedList.map { item ->
                            item.user.remoteId
                        }.toLongArray()
                        BlackListRepository2.instance.addToBlackList(blackList, object : BlackListRepository2.OprCallback {
                            override fun onSuccess() {
                                exitSelectOrSearchMode()
                                viewModel.requestData("")
                            }
                        })
                    }
                }
            })
        }
    }

    /**
     * Ids that match no case are ignored.
     */
    override fun onTopBarViewButtonClicked(contentView: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                exitSelectOrSearchMode()
            }
            128 -> {
                showRemoveDialog()
            }
            8 -> {
                enterSearchMode()
            }
        }
    }

    override fun onDataLoaded() {
        super.onDataLoaded()
        // For a customer service admin the empty state wins even when data has loaded, and the
        // indexer bar is hidden.
        if (isCustomerServiceAdmin()) {
            setupEmptyState()
            indexerBar?.visibility = View.GONE
        } else {
            // Otherwise the empty stub is hidden and the search and more buttons are set again,
            // undoing setupEmptyState or showEmpty clearing them.
            requireView().findViewById<EmptyViewStub>(IdRes9.empty_view_stub).hide()
            topBarView.setButton(8, DrawableRes14.icon_search, 0)
            topBarView.setButton(128, DrawableRes14.icon_more, 0)
        }
    }

    override fun onBackClick() {
        exitSelectOrSearchMode()
    }

    /**
     * Leaves one state per call: search first, then select, and only when neither is on does it
     * finish the activity.
     */
    fun exitSelectOrSearchMode() {
        when {
            searchMode -> {
                searchMode = false
                topBarView.setNoneSearchMode()
                topBarView.setButton(8, DrawableRes14.icon_search, 0)
                topBarView.setButton(128, DrawableRes14.icon_more, 0)
                topBarView.setButton(1, DrawableRes14.icon_back, 0)
                // The adapter holds search results here, so it is cleared and the full list is
                // requested again.
                adapter.clear()
                viewModel.requestData("")
            }
            selectMode -> {
                selectMode = false
                // Rebinding makes onBindViewHolder hide the check boxes now that selectMode is
                // false.
                adapter.notifyDataSetChanged()
                requireView().findViewById<InviteMultiContactSelectHListView>(IdRes9.bottom_contact_view).let { view ->
                    view.clearSelection()
                    ViewUtil.setVisibleOrGone(view, false)
                }
            }
            else -> {
                activity?.finish()
            }
        }
    }

    private fun enterSearchMode() {
        // Does nothing on an empty list, so there is no search over nothing.
        if (adapter.itemCount == 0) return
        searchMode = true
        // The list stays empty until a keyword is typed and searchUsers fills it.
        adapter.clear()
        adapter.notifyDataSetChanged()
        topBarView.setSearchMode(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                searchKeyword = s.toString()
                searchUsers()
            }
        })
        // Clears any keyword left from an earlier search.
        topBarView.clearSearchKey()
    }

    private fun enterSelectMode() {
        // Also a no-op on an empty list; the rebind below shows the check boxes.
        if (adapter.itemCount == 0) return
        selectMode = true
        requireView().findViewById<InviteMultiContactSelectHListView>(IdRes9.bottom_contact_view).let { view ->
            ViewUtil.setVisibleOrGone(view, true)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds three parallel lists in the same order from contactCells: users, their corp ids and
     * their display names. With none of them it returns early and the adapter stays empty.
     */
    private fun searchUsers() {
        val userIds = ArrayList<Long>()
        val userList = ArrayList<User>()
        val remarkList = ArrayList<String>()
        Logger3.log(TAG, "currentUserData size  ", contactCells.size)
        contactCells.forEach {
            if (it is ContactCell) {
                val item = (it.data as BanJoinGroupListItem).contactItem
                userList.add(item.user)
                userIds.add(item.user.corpId)
                remarkList.add(item.user.displayName)
            }
        }
        if (userList.isEmpty() || remarkList.isEmpty() || userIds.isEmpty()) {
            Logger3.log(TAG, "search param is empty ")
            return
        }
        // Corp brief info for those corp ids is fetched first, because SearchBlackListUsers takes
        // the resulting corps together with users and names.
        ContactService.getService().GetCorpBriefInfoList(userIds.toLongArray(), object : IGetCorpInfoListCallback {
            override fun onResult(result: Int, data: ByteArray?) {
                if (result == 0 && data != null) {
                    val corpInfo = GrandLogin.CorpInfoList.parseFrom(data)
                    // The keyword loses one leading "\n", then one leading "\r", then leading
                    // whitespace, and is lowercased in the default locale; "\n  Ab" becomes "ab".
                    val searchList = CrmRoomService.getService().SearchBlackListUsers(
                            searchKeyword.removePrefix("\n").removePrefix("\r").trimStart().lowercase(java.util.Locale.getDefault()),
                            userList.toTypedArray(),
                            remarkList.toTypedArray(), corpInfo.corps)

                    Logger3.log(TAG, "search size ", searchList?.size)
                    val list = arrayListOf<BanJoinGroupListItem>()
                    searchList?.forEach {
                        list.add(BanJoinGroupListItem(ContactItem(1, it, false)))
                    }
                    adapter.clear()
                    // Results go through sortAndBuildCells, so headers, the indexer and the bar
                    // match the results while contactCells still holds the full list.
                    adapter.addAll2(sortAndBuildCells(list))
                    adapter.notifyDataSetChanged()
                } else {
                    // On failure only a log is written and the list keeps what it showed before.
                    Logger3.log(TAG, "GetCorpBriefInfoList error ", result)
                }
            }
        })
    }

    override fun handleBackKeyClicked(): Boolean {
        return true
    }

    private fun isEducationFlavor(): Boolean {
        return EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() && flavorType == 1
    }

    /**
     * Inner so binding can read selectMode and the fragment's view each time a row is bound.
     */
    inner class ContactCell(data: BanJoinGroupListItem) : BaseCell<BanJoinGroupListItem>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(ContactItemView(context))
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            val contactItemView = itemView as ContactItemView
            ViewUtil.setVisibleOrGone(contactItemView.checkBox, selectMode)
            // The checked state is worked out again from the bar's selection on every bind, so
            // recycled rows show the right state.
            contactItemView.setItemChecked(selectMode && requireView().findViewById<InviteMultiContactSelectHListView>(IdRes9.bottom_contact_view)
                    .selectedList.any { it.user.remoteId == data.contactItem.user.remoteId })
            contactItemView.photoView.setContact(data.contactItem.user.rtxAvatarUrl)
            contactItemView.setRightIndicatorIcon(0)
            contactItemView.setDetail("")
            // Weixin users get the weixin label and color; other users get the corp name of their
            // contact item.
            if (data.contactItem.user.isWeixinXidUser) {
                contactItemView.setTitle(data.contactItem.user.displayName,
                        WwUtil.getString(StringRes13.corp_name_prefix) + WwUtil.getString(StringRes13.weixin_label), ColorRes16.weixin_label_color, 0,
                        false)
            } else {
                contactItemView.setTitle(data.contactItem.user.displayName,
                        WwUtil.getString(StringRes13.corp_name_prefix) + data.contactItem.corpName, ColorRes16.corp_name_color, 0,
                        false)
            }

            // Click listeners are set again on every bind, so a row follows the current mode after
            // notifyDataSetChanged.
            if (selectMode) {
                contactItemView.setOnClickListener {
                    // The check box state decides between dropping the contact from the bar and
                    // adding it, and the row is checked or unchecked to match.
                    if (contactItemView.checkBox.isSelected) {
                        requireView().findViewById<InviteMultiContactSelectHListView>(IdRes9.bottom_contact_view).let { view ->
                            view.removeSelectedItems(listOf(data.contactItem))
                        }
                        contactItemView.setItemChecked(false)
                    } else {
                        requireView().findViewById<InviteMultiContactSelectHListView>(IdRes9.bottom_contact_view).let { view ->
                            view.setItemSelected(data.contactItem, false)
                        }
                        contactItemView.setItemChecked(true)
                    }
                }
            } else {
                // Outside select mode a click opens the contact detail with the ban join group and
                // white list switch options turned on.
                contactItemView.setOnClickListener {
                    val params = ContactDetailActivity_Params()
                    params.isNeedToDisplayBanJoinCustomerGroup = true
                    params.isNeedToDisplayWhiteListSwitch = true
                    val intent = ContactDetailActivity.obtainIntentWithFriendAddType(context,
                            data.contactItem.user, params, UserSceneType(3, 0L),
                            FriendAddType(131))
                    WwUtil.startActivity(context, intent)
                }
            }

            // Long press works in every mode and goes to the single-contact path of
            // showRemoveDialog.
            contactItemView.setOnLongClickListener {
                showRemoveDialog(data.contactItem.user.remoteId)
                true
            }
        }
    }

    /**
     * 数据为空时隐藏更多按钮
     */
    override fun showEmpty(data: ArrayList<BanJoinGroupListItem>) {
        super.showEmpty(data)
        topBarView.setButton(128, 0, 0)
    }

    /**
     * 展示开启客服的空页面，去掉搜索和更多按钮
     */
    private fun setupEmptyState() {
        topBarView.setButton(128, 0, 0)
        topBarView.setButton(8, 0, 0)
        requireView().findViewById<EmptyViewStub>(IdRes9.empty_view_stub).apply {
            trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES)
            inflateNow()
            setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, WwUtil.getString(StringRes13.empty_enable_action))
            inflateNow()
            setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID,
                    DrawableRes14.empty_image)
            inflateNow()
            setTextById(EmptyViewStub.TEXT_VIEW_ID,
                    if (isEducationFlavor()) WwUtil.getString(StringRes13.empty_title_education) else BaseStringUtil.getString(StringRes13.empty_title))
            inflateNow()
            setTextById(EmptyViewStub.ACTION_VIEW_ID, getString(StringRes13.empty_action_text))
            // Tapping the sub text fetches the customer server list; with null user ids it stops,
            // otherwise it sends the list back with the current vid appended. Only a result of 0
            // hides the stub, restores the buttons and the indexer bar and shows a toast.
            setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, View.OnClickListener {
                CustomerServiceToolService.getService().RequestCustomerServerList(object : ITwoLongArrCallback {
                    override fun onResult(userIds: LongArray?, custList: LongArray?) {
                        if (userIds == null) return
                        CustomerServiceToolService.getService()
                                .UpdateCustomerServerList(userIds.plus(AccountProvider.get().currentVid),
                                        custList, 1, object : ICommonResultCallback {
                                    override fun onResult(result: Int) {
                                        if (result == 0) {
                                            requireView().findViewById<EmptyViewStub>(IdRes9.empty_view_stub).hide()
                                            topBarView.setButton(8, DrawableRes14.icon_search, 0)
                                            topBarView.setButton(128, DrawableRes14.icon_more, 0)
                                            indexerBar?.visibility = View.VISIBLE
                                            ToastUtil2.show(StringRes13.enable_success_toast, 0)
                                        }
                                    }
                                })
                    }
                })
            })
            show()
        }
    }

    /**
     * Equality and hash code both come from contactItem alone, so two wrappers of equal contact
     * items count as equal.
     */
    class BanJoinGroupListItem(var contactItem: IContactItem) {

        override fun equals(other: Any?): Boolean {
            return if (this === other) true else (other is BanJoinGroupListItem && contactItem == other.contactItem)
        }

        override fun hashCode(): Int {
            return (contactItem.hashCode())
        }

        override fun toString(): String {
            return ("BanJoinGroupListItem(contactItem=$contactItem)")
        }
    }

    /**
     * True only when the corp is not in the education industry, the current user is not a customer
     * server, and the user is an enterprise admin.
     */
    private fun isCustomerServiceAdmin(): Boolean {
        return !EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() && !CustomerServiceProvider.getCustomerService()
                .isSelfCustomerServer() && AccountProvider.get().isCurrentUserEnterpriseAdmin
    }

    /**
     * Sorts the contact items with the AZ comparator and refills the passed list in place with new
     * wrappers in that order, so the caller's list is changed.
     */
    private fun sortAndBuildCells(list: ArrayList<BanJoinGroupListItem>): List<BaseCell<*>> {
        val contactItemList = arrayListOf<IContactItem>()
        list.forEach {
            contactItemList.add(it.contactItem)
        }
        ClientMarkManager.getInstance().sortByAZComparator(contactItemList)
        list.clear()
        contactItemList.forEach {
            list.add(BanJoinGroupListItem(it))
        }
        // The index is keyed by display name through DisplayNameIndexer, and the scroll helper is
        // bound again on each build so the bar follows the new index.
        return if (list.size > 0) {
            indexer = IndexUtil.buildIndex(list,
                    DisplayNameIndexer(list, list.size))
            if (indexerBar == null) {
                // 挂在 Activity 的内容根布局上
                val root: ViewGroup? = recyclerView.rootView.findViewById(android.R.id.content)
                // Without a content root no bar is made, and the cells are still built.
                if (root != null) indexerBar = AZIndexerBarDefault.create(root)
            }
            val indexerBar = this.indexerBar
            if (indexerBar != null) {
                indexerBar.visibility = View.VISIBLE
                val helper = ScrollHelper.create(indexer)
                helper.withPresenter(indexerBar)
                helper.withRecyclerView(recyclerView)
                helper.refresh()
            }
            // The indexer was set just above; nodes become TextItemCell headers and leaves become
            // ContactCell rows.
            ListMapper.mapComponents(this.indexer!!, object : IndexUtil.Visitor<BanJoinGroupListItem, BaseCell<*>> {
                override fun visitNode(listNode2: IndexUtil.Node2<BanJoinGroupListItem>, displayNameIndex: String, groupStart: Int): BaseCell<*> {
                    return TextItemCell(displayNameIndex)
                }

                override fun visitLeaf(listNode2: IndexUtil.Node2<BanJoinGroupListItem>, displayNameIndex: String, groupStart: Int, banJoinGroupListItem: BanJoinGroupListItem): BaseCell<*> {
                    return ContactCell(banJoinGroupListItem)
                }

            })
        } else {
            // The list is empty on this branch, so the bar is hidden and no cells are returned.
            indexerBar?.visibility = View.GONE
            list.map { ContactCell(it) }
        }
    }

    /**
     * With an id, the one item sends that id to addToBlackList and reloads on success. Without
     * one, as from the more button, it enters select mode. Any other outcome does nothing.
     */
    private fun showRemoveDialog(id: Long? = null) {
        val list = ArrayList<DialogListItem>()
        list.add(DialogListItem(WwUtil.getString(StringRes13.remove_action), 0))
        BaseDialogUtil.showListDialog(activity, null, list, object : CustomListDialog.ListItemClickListener {
            override fun onListItemClick(item: DialogListItem?) {
                if (item?.id == 0) {
                    if (id != null) {
                        BlackListRepository2.instance.addToBlackList(longArrayOf(id), object : BlackListRepository2.OprCallback {
                            override fun onSuccess() {
                                viewModel.requestData("")
                            }
                        })
                    } else {
                        enterSelectMode()
                    }
                }
            }
        })
    }

    /**
     * Sets the image and text of the empty cell, choosing the education text for an education
     * industry corp, then shows the customer service state if it applies.
     */
    private fun refreshEmptyCell() {
        emptyCell.configure {
            setEmptyImage(WwUtil.getDrawable(DrawableRes14.empty_image))
            setDescText(if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) WwUtil.getString(StringRes13.empty_desc_education) else BaseStringUtil.getString(StringRes13.empty_desc))
        }

        if (isCustomerServiceAdmin()) {
            setupEmptyState()
        }
    }

    /**
     * Keys each item by its user's display name and uses an empty string for a null item.
     */
    class DisplayNameIndexer(list: ArrayList<BanJoinGroupListItem>, size: Int) :
            IndexUtil.KeyProvider<BanJoinGroupListFragment.BanJoinGroupListItem>(size) {
        override fun getKey(item: BanJoinGroupListItem?): String {
            return item?.contactItem?.user?.displayName ?: ""
        }
    }
}
