/*
 * Shows the contacts from a CustomerBlackListRsp as an indexed list with section headers and an
 * A–Z bar, and filters them locally by name. Each response reaches createCells, which builds the
 * index through DisplayNameIndexer, maps groups to TipsTextView headers and contacts to
 * ContactCell rows, and keeps the full result in allCells while search is off. Search starts from
 * the top bar, which then reports typed text back to this fragment as its TextWatcher. A
 * main-thread handler debounces that text into filterCells, which pushes a filtered subset of
 * allCells to the adapter. exitSearch puts allCells back. searchActive, searchKeyword and allCells
 * are the state these paths share.
 */
package com.tencent.wework.setting.controller

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProviders

import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.az.AZIndexerBarDefault
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.model.User

import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.ContactNavigator
import unnamed.CustomerBlackListReq
import unnamed.CustomerBlackListRsp
import unnamed.DrawableRes
import unnamed.EasyListViewModel
import unnamed.IdRes
import unnamed.IndexUtil
import unnamed.LayoutRes
import unnamed.ListMapper
import unnamed.ScrollHelper
import unnamed.StringRes
import unnamed.StringUtils
import unnamed.TipsTextView
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder

/**
 * Implements TextWatcher itself so updateTopBarMode can pass this fragment to the top bar's search
 * mode, and keystrokes reach afterTextChanged.
 */
class SettingCustomerBlackListFragment : EasyListFragment<CustomerBlackListReq, CustomerBlackListRsp>(), TextWatcher {
    /**
     * Assigned in initViewModel and handed to the base class as its view model.
     */
    private lateinit var customerViewModel: EasyListViewModel
    /**
     * True from startSearch until exitSearch. While it is set, createCells leaves allCells alone,
     * and back leaves search instead of closing the screen.
     */
    private var searchActive = false

    //好友信息区域
    data class FriendItemData (
        val contactItem: IContactItem
    )

    /**
     * Builds an Intent that hosts this fragment inside BaseContentActivity by naming its class in
     * the "fragment_class" extra, with the Param written into the same Intent.
     */
    companion object Launcher {
        fun createIntent(context: Context, param: Param): Intent {
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra(
                "fragment_class",
                SettingCustomerBlackListFragment::class.java.name
            )
            param.writeToIntent(intent)
            return intent
        }
    }

    override fun initData() {
        val intent = Intent();
        // AbsIntentParam.parse reads from an Intent, so the fragment arguments are copied into an
        // empty one first. The as cast requires those extras to describe a Param, or it throws
        // ClassCastException.
        arguments?.let { intent.putExtras(it) }
        AbsIntentParam.parse(intent) as Param
        // Counts one exposure each time data is initialised, before the base class starts loading.
        SS.reportCount(SS.EmCountReportItem.BADLIST_EXPOSURE, 1)
        super.initData()
    }


    override fun initRecyclerView() {
        super.initRecyclerView()
        // ContactCell reports every matched row as changed, so with no animator, updates redraw
        // rows in place without change animations.
        recyclerView.itemAnimator = null
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // Sets the top bar to match searchActive before the button listener is attached.
        updateTopBarMode()
        topBarView.setOnButtonClickedListener(object:TopBarView.OnButtonClickListener{
            override fun onTopBarViewButtonClicked(view: View, buttonId: Int) {
                // Button id 1 goes to the back logic and id 8 starts search. Any other id is
                // ignored.
                when (buttonId) {
                    1 -> {
                        handleBackAction()
                    }
                    8 -> {
                        startSearch()
                    }
                }
            }
        })

    }

    override fun initView(contentView: View) {
        super.initView(contentView)
        refreshEmptyCell()
    }

    override fun initViewModel(): EasyViewModel<CustomerBlackListReq, CustomerBlackListRsp> {
        // Scoped to this fragment through ViewModelProviders.of(this). The same instance is kept
        // in customerViewModel and returned to the base class.
        customerViewModel = ViewModelProviders.of(this).get(EasyListViewModel::class.java)
        return customerViewModel
    }

    /**
     * Rebuilt for every non-empty response. The bar is attached once and reused. allCells keeps
     * the last full cell list for filtering and for restoring the list.
     */
    private var indexer: IndexUtil.Node2<IContactItem>? = null
    private var indexerBar: AZIndexerBarDefault? = null
    private var allCells : MutableList<BaseCell<*>>? = null
    override fun createCells(data: CustomerBlackListRsp, dataSetChanged: Boolean):  MutableList<BaseCell<*>>{
        val cells = mutableListOf<BaseCell<*>>()
        // On an empty list no index is built, any attached bar is hidden and an empty cell list is
        // returned.
        if(data.contactList.isNotEmpty()){
            indexer = IndexUtil.buildIndex(data.contactList, DisplayNameIndexer(data, data.contactList.size))
            if (indexerBar == null) {
                // Attaches the bar to the activity content view found from the RecyclerView's
                // root. If that view is missing, the bar stays null and scroll linking is skipped,
                // but cells are still built.
                val mainLayout = recyclerView.rootView.findViewById<ViewGroup>(android.R.id.content)
                mainLayout?.let {
                    indexerBar = AZIndexerBarDefault.attach(mainLayout)
                }
            }
            indexerBar?.let {
                // Links index, bar and RecyclerView again on every response, so the bar reflects
                // the current groups.
                ScrollHelper.create(indexer!!)
                    .withPresenter(indexerBar!!)
                    .withRecyclerView(recyclerView)
                    .refresh()
                // For example, 19 contacts hide the bar and 20 or more show it.
                if(data.contactList.size >= 20){ //至少20个才显示
                    indexerBar!!.setVisibility(View.VISIBLE)
                }else{
                    indexerBar!!.setVisibility(View.GONE)
                }
            }

            // ListMapper walks the index. Each group yields a header cell through visitNode and
            // each contact yields a ContactCell through visitLeaf, in the order ListMapper visits
            // them.
            cells += ListMapper.mapComponents(indexer!!, object : IndexUtil.Visitor<IContactItem, BaseCell<*>> {
                override fun visitNode(
                    node: IndexUtil.Node2<IContactItem>,
                    title: String,
                    count: Int
                ): BaseCell<*> {
                    // 这里是添加索引分组头
                    return  TipsTextView(title)
                }

                override fun visitLeaf(
                    node: IndexUtil.Node2<IContactItem>,
                    title: String,
                    count: Int,
                    v: IContactItem
                ): BaseCell<*> {
                    // 这里是添加内容
                    return ContactCell(FriendItemData(v))
                }
            })
        } else {
            indexerBar?.setVisibility(View.GONE)
        }
        //搜索的时候，就不刷新alllCell
        if(!searchActive) {
            // During search a new response does not replace allCells, so exitSearch restores the
            // list captured before search began.
            allCells = cells
        }
        return cells
    }

    /**
     * Inner class so the click handler can call the fragment's openContactDetail.
     */
    inner class ContactCell(data: FriendItemData) :
        BaseCell<FriendItemData>(data) {

        /**
         * Two ContactCells are the same row when their contact itemIds match. Other pairs fall
         * back to the base rule.
         */
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {

            // 如果是同一类型Group，同一个vid，即可认为是同一个
            if (other?.data?.javaClass == this.data.javaClass) {
                if (other is ContactCell) {
                    return other.data.contactItem.itemId == data.contactItem.itemId
                }
            }
            return super.areItemsTheSame(other)
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            // Always false, so diffing treats every matched row as changed and rebinds it.
            return false
        }

        override fun getChangePayload(other: BaseCell<*>): Any? {
            // Returns a fresh non-null payload for each change. Both onBindViewHolder overloads
            // end in bindItemView, so a payload bind still redraws the whole row.
            return Any()
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindItemView(viewHolder.itemView)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
            bindItemView(viewHolder.itemView)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return this.inflateLayout(LayoutRes.setting_customer_black_list_view_item_v1, parent)
        }

        private fun bindItemView(itemView: View) {
            val photoImageView = itemView.findViewById<PhotoImageView>(IdRes.setting_customer_blacklist_view_item_picture)
            // Views are recycled, so the status is reset to -1 first. It becomes 1 only when
            // UserInfo exists and the user has no hidden attribute, is not a Weixin xid user and
            // is not a group robot.
            photoImageView.setImageStatus(-1)
            data.contactItem.user?.let {user  ->
                val userInfo = UserInfo.getUserInfo2(user, null)
                userInfo?.let {
                    if (it.hasHiddenAttr() || it.isWeixinXidUser() || user.isGroupRobot()) {
                        photoImageView.setImageStatus(-1)
                    } else {
                        photoImageView.setImageStatus(1)
                    }
                }
            }
            photoImageView.setContact(data.contactItem.stringId, data.contactItem.childCount)

            val baseLeftView = itemView.findViewById<CommonExternalContactDisplayView>(IdRes.setting_customer_blacklist_view_item_text)
            // Clears any compound drawables a recycled view may still carry.
            baseLeftView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0,  0)

            // The status text is used only when there is no user. With a user, the display name
            // replaces it. The current account's own item, matched by vid, also shows the display
            // name.
            var text = data.contactItem.getStatusText(false)
            if (data.contactItem.user != null) {
                val user = data.contactItem.user
                text = user.displayName
            }
            if (data.contactItem.itemId == AccountProvider.get().vid) {
                text = data.contactItem.user.displayName
            }
            baseLeftView.setText(text, data.contactItem.getSecondaryText(false))

            // 设置右边文字颜色
            if (data.contactItem.status > 0) {
                baseLeftView.setRightTextColor(WwUtil.getColor(data.contactItem.status))
            }


            // 是否需要显示管理员标志
            val adminIconImageView = itemView.findViewById<ImageView>(IdRes.setting_customer_blacklist_view_item_admin_flag)
            // The three flag views are always hidden here. The null checks let item layouts that
            // lack them still bind.
            if (adminIconImageView != null) {
                adminIconImageView.visibility = View.GONE
            }

            // 是否需要显示免打扰标志
            val muteIconImageView = itemView.findViewById<View>(IdRes.setting_customer_blacklist_view_item_mute_flag)
            if (muteIconImageView != null) {
                muteIconImageView.visibility = View.GONE
            }

            // 是否需要显示外部联系人标志
            val deletedExternImageView = itemView.findViewById<ImageView>(IdRes.setting_customer_blacklist_view_item_extern_contact_flag)
            if (deletedExternImageView != null) {
                deletedExternImageView.visibility = View.GONE
            }


            // A click on an item with no user does nothing.
            itemView.setOnClickListener {
                val user = data.contactItem.user
                if (user != null) openContactDetail(user)
            }

        }
    }


    private fun openContactDetail(contactUser: User) {
        val param = ContactDetailActivity_Params()
        param.fromPage = 4
        // Opens the contact detail with friend type 0, -1 and the user's scene type from the user
        // manager. exitSearch then resets search, so the full list is showing on return. A click
        // count is reported last.
        ContactNavigator.get().startByFriendType_ContactDetailActivity(context, contactUser, FriendAddType(0), -1, null, UserManagerProvider.getUserManager().getUserSceneType(contactUser), param)
        exitSearch()
        SS.reportCount(SS.EmCountReportItem.BADLIST_CLICK_CUS, 1)
    }

    /*
    * 搜索相关
    * */
    private var searchKeyword = "";
    /**
     * The single message "what" value, so removeMessages cancels exactly the pending filter run.
     */
    private val messageId = 1;
    /**
     * Bound to the main looper, so filterCells always runs on the UI thread and may touch the
     * adapter.
     */
    private val searchHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == messageId) {
                filterCells()
            }
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Debounces input. Each change cancels the pending filter and schedules a new one 200 ms
     * later. For example, typing two letters within 200 ms filters once, with both letters.
     */
    override fun afterTextChanged(s: Editable?) {
        searchKeyword = s?.toString() ?: "";
        searchHandler.removeMessages(messageId)
        searchHandler.sendEmptyMessageDelayed(messageId, 200)
    }

    fun refreshEmptyCell() {
        // The empty state shows only the description text, with no image.
        emptyCell.configure {
            setEmptyImage(null)
            setDescText(WwUtil.getString(StringRes.setting_customer_blacklist_view_empty_txt))
        }
    }


    fun startSearch() {
        // Schedules a filter after 100 ms. Unless the keyword is already non-blank, that run
        // changes nothing, so the full list stays on screen.
        searchHandler.removeMessages(messageId)
        searchHandler.sendEmptyMessageDelayed(messageId, 100)
        searchActive = true
        updateTopBarMode()
    }

    //按退出，编辑模式退出，非编辑退出onBackClick
    fun handleBackAction() {
        // The top bar's own search mode also counts, so back always leaves search before it can
        // close the screen.
        if (searchActive || topBarView.isSearchMode()) { //编辑模式下
            exitSearch()
        } else { //主界面直接退出
            onBackClick()
        }
    }

    override fun refreshParam(): CustomerBlackListReq {
        // A full refresh requests with true, while onResume requests with false.
        return CustomerBlackListReq(true)
    }

    override fun onResume() {
        super.onResume()
        // Requests again on every resume, so the list reloads after returning from a contact
        // detail page.
        viewModel.requestData(CustomerBlackListReq(false))
    }


    //处理搜索
    fun filterCells() {
        // With a blank keyword or no full list yet, nothing runs and the adapter keeps the cells
        // it is already showing.
        if (!StringUtils.isBlankString(searchKeyword) && allCells != null) {
            // Only contact rows are kept, so the filtered result is a flat list without section
            // headers.
            val orderCells = allCells?.filter{ it is ContactCell}
            val newCell: MutableList<BaseCell<*>> = mutableListOf()

            orderCells?.forEach {
                val customerCell = it as ContactCell
                //用中文进行搜索
                val isContainedZH = customerCell.data.contactItem.displayName.toString().contains(searchKeyword)
                val isContainedPY = PinYinMatch.getPinyin(customerCell.data.contactItem.displayName.toString()).contains(searchKeyword!!)
                if (isContainedZH || isContainedPY) {
                    newCell.add(it)
                }
            }
            // Replaces only what the adapter shows. allCells is left intact for exitSearch.
            adapter.updateCells(newCell)
        }
    }

    //退出搜索
    private fun exitSearch() {
        searchKeyword = ""
        searchActive = false
        updateTopBarMode()
        // Restores the full list captured while search was off. Nothing is restored if no response
        // has arrived yet.
        allCells?.let { adapter.updateCells(it) }
    }

    //topbar和搜索状态的同步
    fun updateTopBarMode() {
        // Search mode registers this fragment as the text watcher. Normal mode restores the list
        // title and the back icon.
        if (searchActive) {
            topBarView.setSearchMode(this)
        } else {
            topBarView.setNoneSearchMode();
            topBarView.setDefaultStyle(WwUtil.getString(StringRes.setting_customer_blacklist_topbar_txt), DrawableRes.icon_bar_back)
        }
    }


    /**
     * Carries no fields. The Parcel constructor ignores its input and writeToParcel writes
     * nothing, so a round trip always gives an empty Param.
     */
    class Param() : AbsIntentParam() {
        companion object {
            @JvmField
            val CREATOR = ParamCreator()
        }

        constructor(inParcel: Parcel) : this(); //另外实现一个parcel的构造函数

        override fun writeToParcel(parcel: Parcel, flag: Int) {

        }

        class ParamCreator : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            /**
             * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
