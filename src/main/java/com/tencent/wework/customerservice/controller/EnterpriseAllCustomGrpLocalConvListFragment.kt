/*
 * Shows the enterprise's local customer-group conversations as one sorted, sectioned list, with a
 * select mode for marking chosen groups in bulk. createCells takes the loaded response,
 * setConversations turns its conversations into sorted entries with a section header entry
 * wherever the sort key changes, and buildCells2 maps those entries to cells under a tip cell.
 * Tapping the tip turns on selectMode; after that, row taps add or remove entries in
 * selectedConvs, and the bottom confirm bar shows the count. Tapping the bar passes the selection
 * to CrmRoomServiceHelper.markCrmRooms. Paging is off: no load-more parameters are built and every
 * response counts as the last page.
 */
package com.tencent.wework.customerservice.controller

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.contact.views.CommonListItemView
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.ICommonStringWithReturnCallback
import com.tencent.weworklocal.foundation.model.Conversation
import java.util.Comparator
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.CrmRoomServiceHelper
import unnamed.DialogListItem
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerGroupResp
import unnamed.ConversationItem2
import unnamed.IdRes6
import unnamed.Logger2
import unnamed.MessageManager
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

open class EnterpriseAllCustomGrpLocalConvListFragment : EnterpriseAllCustomGrpConvListFragment() {

    /**
     * Orders entries by their conversation's creation time, in the direction given by
     * sortType.second. For example, with create times 100 and 200, ascending yields a negative
     * result so the 100 entry comes first, and descending reverses that.
     */
    inner class CreateTimeComparator : Comparator<CustomerGrpLocalConvData> {
        override fun compare(p1: CustomerGrpLocalConvData?, p2: CustomerGrpLocalConvData?): Int {
            // A null entry raises the exception below, which the catch turns into 0, so null
            // entries compare as equal to anything instead of aborting the sort.
            try {
                if (p1 == null) {
                    throw NullPointerException("null cannot be cast to non-null type com.tencent.wework.customerservice.controller.CustomerGrpLocalConvData")
                } else {
                    val conv1: Conversation = p1.conversation
                    if (p2 == null) {
                        throw NullPointerException("null cannot be cast to non-null type com.tencent.wework.customerservice.controller.CustomerGrpLocalConvData")
                    } else {
                        val conv2: Conversation = p2.conversation
                        return if (conv1 != null && conv2 != null) {
                            // second of the sort type pair: ascending order
                            if (sortType.second) conv1.getInfo().createTime.compareTo(conv2.getInfo().createTime) else conv2.getInfo().createTime.compareTo(conv1.getInfo().createTime)
                        } else {
                            // If either conversation is null, the pair counts as equal and keeps
                            // its relative order under the stable sortWith.
                            0
                        }
                    }
                }
            } catch (ex: Throwable) {
                return 0
            }
        }
    }

    /**
     * Orders entries by conversation member count, ascending when sortType.second is true. Null
     * entries or conversations compare as equal, and any exception thrown while reading counts
     * also yields 0.
     */
    inner class MemberCountComparator : Comparator<CustomerGrpLocalConvData> {
        override fun compare(p1: CustomerGrpLocalConvData?, p2: CustomerGrpLocalConvData?): Int {
            try {
                if (p1 == null) {
                    throw NullPointerException("null cannot be cast to non-null type com.tencent.wework.customerservice.controller.CustomerGrpLocalConvData")
                } else {
                    val conv1: Conversation = p1.conversation
                    if (p2 == null) {
                        throw NullPointerException("null cannot be cast to non-null type com.tencent.wework.customerservice.controller.CustomerGrpLocalConvData")
                    } else {
                        val conv2: Conversation = p2.conversation
                        if (conv1 == null || conv2 == null) {
                            return 0
                        }
                        // Worked example: counts 5 and 12 give 5 - 12 = -7 ascending, so the
                        // 5-member group sorts first; descending gives 12 - 5 = 7 and the
                        // 12-member group comes first.
                        val memberCountA: Int = conv1.getMemberCount()
                        val memberCountB: Int = conv2.getMemberCount()
                        // second of the sort type pair: ascending order
                        return if (sortType.second) memberCountA - memberCountB else memberCountB - memberCountA
                    }
                }
            } catch (ex: Throwable) {
                return 0
            }
        }
    }

    /**
     * Orders entries by pinyin, ignoring case, but always sends entries whose headerLetter starts
     * with "*" after the rest. It ignores sortType.second, so name order has no descending form. A
     * null headerLetter makes the !! throw, and the catch then returns 0 for that pair.
     */
    inner class NameComparator : Comparator<CustomerGrpLocalConvData> {
        override fun compare(p1: CustomerGrpLocalConvData?, p2: CustomerGrpLocalConvData?): Int {
            try {
                if (p1 == null) {
                    throw NullPointerException("null cannot be cast to non-null type com.tencent.wework.customerservice.controller.CustomerGrpLocalConvData")
                } else if (p2 == null) {
                    throw NullPointerException("null cannot be cast to non-null type com.tencent.wework.customerservice.controller.CustomerGrpLocalConvData")
                } else {
                    // This is the base result when both entries are on the same side of the "*"
                    // rule, e.g. "li" versus "Wang" gives a negative value, so "li" goes first.
                    var result = p1.pinyin.compareTo(p2.pinyin, true)
                    // entries whose header letter starts with "*" go after all others
                    if (p1.headerLetter?.startsWith("*", true)!! && !p2.headerLetter?.startsWith("*", true)!!
                    ) {
                        // Example: p1 has header "*" and p2 has "B", so p1 sorts after p2 whatever
                        // their pinyin.
                        result = 1
                    } else if (!p1.headerLetter?.startsWith("*", true)!! && p2.headerLetter?.startsWith("*", true)!!
                    ) {
                        result = -1
                    }
                    return result
                }
            } catch (ex: Throwable) {
                return 0
            }
        }
    }

    /**
     * Flattened list that the cells are built from: BODY entries for conversations plus
     * HEADER_SECTION entries inserted by setConversations. setConversations replaces it as a whole
     * on each load.
     */
    private var convList = arrayListOf<CustomerGrpLocalConvData>()

    /**
     * Controls whether rows show checkboxes and whether a row tap selects instead of opening
     * settings. In this class only the tip cell's click sets it, and only to true.
     */
    private var selectMode = false

    /**
     * Selected conversations keyed by their local id, so selecting the same conversation twice
     * keeps one entry. Its size drives the confirm bar text and the select-all check.
     */
    private var selectedConvs = HashMap<Long, Conversation>()

    /**
     * Label inside the confirm bar. addConfirmBar creates it; it stays null if the bar could not
     * be built, and the ?. calls elsewhere then do nothing.
     */
    private var bottomText: ConfigurableTextView? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching (false), leaving it to the fragment machinery to attach the
        // returned view to the container.
        return inflater.inflate(ResourceIds13.fragment_enterprise_all_custom_grp_local_conv_list, container, false)
    }

    /**
     * Section title row built from a plain ConfigurableTextView, with a height of 21dp and a 12dp
     * left margin.
     */
    private inner class HeaderCell(header: String) : BaseCell<String>(header) {
        /**
         * Returning false here and in areContentsTheSame makes every header count as changed
         * whenever the list is diffed.
         */
        override fun areItemsTheSame(otherItem: BaseCell<*>?): Boolean {
            return false
        }

        override fun areContentsTheSame(otherItem: BaseCell<*>?): Boolean {
            return false
        }

        /**
         * The safe cast means a holder whose view is not a ConfigurableTextView is left unbound
         * instead of crashing.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            (viewHolder.itemView as? ConfigurableTextView)?.run {
                textSize = 13F
                text = data
                setTextColor(WwUtil.getColor(ColorRes9.section_header_text))
            }
        }

        /**
         * The view is made in code rather than inflated, so its size and margins are set here
         * through ViewUtil.
         */
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val tv = ConfigurableTextView(context)
            ViewUtil.setHeightOnly(tv, WwUtil.dip2px(21F))
            tv.gravity = Gravity.CENTER_VERTICAL
            ViewUtil.setMargins(tv, WwUtil.dip2px(12F), 0, 0, 0)
            return ViewCacheHolder(tv)
        }

    }

    /**
     * Tip row at the top of a non-empty list. Its text ends with an action phrase, and tapping
     * anywhere on the row enters select mode.
     */
    private inner class TopInfoCell(info: String) : BaseCell<String>(info) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val tv = TextView(context)
            ViewUtil.setHeightOnly(tv, WwUtil.dip2px(39F))
            tv.gravity = Gravity.CENTER_VERTICAL
            ViewUtil.setMargins(tv, WwUtil.dip2px(12F), 0, 0, 0)
            return ViewCacheHolder(tv)
        }

        /**
         * The HTML-formatted tip text comes first, and the action string is appended after it in
         * the same builder.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val builder = SpannableStringBuilder(WwUtil.fromHtml(
                BaseStringUtil.getString(
                    StringRes8.customer_local_conv_tip
                )
            ))
            builder.append(WwUtil.getString(StringRes8.customer_local_conv_tip_action))
            val str: String = WwUtil.getString(StringRes8.customer_local_conv_tip_action)
            // indexOf finds the first occurrence of the action text. Example: a 20-character tip
            // followed by a 4-character action yields index 20 and a span over 20..24, unless the
            // tip itself already contains the action text earlier.
            val setIndex = builder.indexOf(str)
            // The span is only used to colour the action phrase by selectMode, with no underline
            // and no shadow. Its own onClick is empty, so taps are handled by the row's listener
            // below.
            builder.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    if (selectMode) {
                        ds.color = WwUtil.getColor(ColorRes9.tip_action_selected)
                    } else {
                        ds.color = WwUtil.getColor(ColorRes9.tip_action_normal)
                    }
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }

                // No click handling here, so a tap on the phrase acts the same as a tap anywhere
                // on the row.
                override fun onClick(widget: View) {
                }

            }, setIndex, setIndex + WwUtil.getString(StringRes8.customer_local_conv_tip_action).length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            (viewHolder.itemView as? TextView)?.run {
                textSize = 13F
                text = builder
                setTextColor(WwUtil.getColor(ColorRes9.tip_text))
                // Sets selectMode and redraws every row so that body cells show checkboxes and the
                // span takes its selected colour.
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        selectMode = true
                        adapter?.notifyDataSetChanged()
                    }

                })
            }
        }

    }

    /**
     * Checkable "select all" row. Tapping it flips between selecting every BODY entry and clearing
     * the selection.
     */
    private inner class SelectAllCell(extra: String) : BaseCell<String>(extra) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(ContactListItemView(context))
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val tv = viewHolder.itemView as? ContactListItemView
            tv?.run {
                setTitle(WwUtil.getString(StringRes8.customer_local_conv_select_all))
                setDetailTags(false, 0)
                setPhotoImageVisible(false)
                setCheckable(true)
                setDetailForTag(null)
                setSubTitle(null)
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        toggleSelectAll()
                    }

                })
                // The check state comes from isAllSelected, so it matches whatever toggleSelectAll
                // or single-row taps last left in selectedConvs.
                setChecked(isAllSelected())
            }
        }

    }

    /**
     * Row for one conversation. Its title, avatar, unread count and detail text come from
     * ConversationManager2's item for that conversation, and its tap behaviour depends on
     * selectMode.
     */
    private inner class BodyCell(data: CustomerGrpLocalConvData) :
        BaseCell<CustomerGrpLocalConvData>(data) {

        /**
         * Always false in both diff callbacks, so rows are rebound on every update rather than
         * matched to earlier cells.
         */
        override fun areItemsTheSame(otherItem: BaseCell<*>?): Boolean {
            return false
        }

        override fun areContentsTheSame(otherItem: BaseCell<*>?): Boolean {
            return false
        }

        /**
         * Title, main info, photos and unread count all come from a single conversation item
         * fetched at bind time, so the row shows the manager's current state.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView as? CommonListItemView
            val conv: ConversationItem2 = ConversationManager2.getInstance().getConversationItem(data.conversation)
            val title: CharSequence? = conv.getTitle()
            val mainInfo = conv.getMainInfo()
            val photoList = conv.getPhotoList()
            val unread = conv.getUnreadCount()
            itemView?.setMainInfo(mainInfo, title, photoList, unread)
            if (selectMode) {
                itemView?.setItemCheckBoxVisibility(View.VISIBLE)
                itemView?.setItemCheckEnable(true)
                itemView?.setItemCheckedRes(DrawableRes7.item_check_box)
                // The checkbox is read from selectedConvs by local id, so a rebind after
                // select-all or a mark result shows the current selection.
                itemView?.setItemChecked(selectedConvs.containsKey(data.conversation.getLocalId()))
            } else {
                itemView?.setItemCheckBoxVisibility(View.GONE)
            }
            // In select mode a tap toggles this row and refreshes only its own checkbox; otherwise
            // it opens the group's settings screen.
            itemView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (selectMode) {
                        toggleSelection(data)
                        // Only this row is updated here, so the select-all row's check is not
                        // redrawn until something else triggers a rebind.
                        itemView?.setItemChecked(selectedConvs.containsKey(data.conversation.getLocalId()))
                    } else {
                        openConvSettings(data)
                    }
                }
            })
            // The avatars use the item's URLs, with the default group avatar as fallback and the
            // item's avatar style.
            itemView?.setPhotoList(
                getPhotoUrls(data),
                DrawableRes7.default_group_avatar,
                conv.getAvatarStyle(),
                -1
            )
            itemView?.setDetailInfo(buildDetailText(data))
            itemView?.setIconVisible(false)
        }

        /**
         * Returns the conversation item's avatar URLs, or an empty list when the manager has no
         * item for the conversation.
         */
        private fun getPhotoUrls(data: CustomerGrpLocalConvData): List<String> {
            val convItem = ConversationManager2.getInstance().getConversationItem(data.conversation)
            return if (convItem != null) {
                convItem.avatarUrls
            } else {
                arrayListOf()
            }
        }

        /**
         * Fills the customer_local_conv_detail_info format with the member count and the creator's
         * display name. For example, a 15-member group yields a string with "15" and that
         * creator's name; with no data or conversation it returns an empty string.
         */
        private fun buildDetailText(data: CustomerGrpLocalConvData?): CharSequence {
            return if (data != null && data.conversation != null) {
                val convItem: ConversationItem2 = ConversationManager2.getInstance().getConversationItem(data.conversation)
                // The creator is looked up through the item's own member lookup using its
                // creatorId.
                val member = convItem.getMember(convItem.creatorId)
                val tag = member.getDisplayName()
                val text = convItem.getMemberCount()
                WwUtil.getFormattedString(StringRes8.customer_local_conv_detail_info, text.toString(), tag)
            } else {
                ""
            }
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(CommonListItemView(context))
        }

    }

    // Sort types: 1 = create time, 2 = member count, 3 = group name
    private fun getSortComparator2(): Comparator<CustomerGrpLocalConvData> {
        // Maps sortType.first to a comparator. The ids match those used by buildSortItems and
        // getSortKey.
        return when (sortType.first) {
            1 -> {
                CreateTimeComparator()
            }
            2 -> {
                MemberCountComparator()
            }
            3 -> {
                NameComparator()
            }
            else -> {
                // Any unknown sort type falls back to creation-time order.
                CreateTimeComparator()
            }
        }
    }

    /**
     * Gives the section key used to group sorted entries: the entry's date for create-time order
     * and its header letter for name order. Member-count order and unknown types return "", and
     * since setConversations starts its section at "", those lists get no section headers.
     */
    private fun getSortKey(data: CustomerGrpLocalConvData): String? {
        return when (sortType.first) {
            1 -> {
                data.date
            }
            2 -> {
                ""
            }
            3 -> {
                data.headerLetter
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Opens the external-group settings screen for the entry's conversation, using an intent that
     * MessageManager builds with an empty string and null for its last two arguments. A null entry
     * does nothing.
     */
    private fun openConvSettings(data: CustomerGrpLocalConvData?) {
        if (data != null) {
            val conv: Conversation? = data.conversation
            WwUtil.startActivity(
                MessageManager.getInstance().obtainIntentForConvData_ExternalGroupManagerEntranceSettingActivity(
                    context,
                    conv,
                    "",
                    null
                )
            )
        }
    }

    companion object {
        /**
         * Opens this fragment inside BaseContentActivity, passing the fragment's class name under
         * the "fragment_class" extra.
         */
        fun start(activity: Activity) {
            val i =
                Intent(activity, BaseContentActivity::class.java).apply {
                    putExtra(
                        "fragment_class",
                        EnterpriseAllCustomGrpLocalConvListFragment::class.java.name
                    )
                }
            activity.startActivity(i)
        }
    }

    /**
     * Compares only counts: true when the number of BODY entries equals the number of selected
     * conversations. With no rows and nothing selected it returns true as well.
     */
    private fun isAllSelected(): Boolean {
        val bodyConvs = convList.filter { it.viewType == CustomerGrpLocalConvData.LocalConvViewType.BODY }
        return bodyConvs.size == selectedConvs.size
    }

    /**
     * Dialog order is create time, group name, member count. Each item carries the same id (1, 3,
     * 2) that the comparator and section-key lookups switch on.
     */
    override fun buildSortItems(): ArrayList<DialogListItem> {
        val list = arrayListOf<DialogListItem>()
        list.add(DialogListItem(WwUtil.getString(StringRes8.customer_local_conv_sort_by_create_time), 1,
            getSortIconRes(1)))
        list.add(DialogListItem(WwUtil.getString(StringRes8.customer_local_conv_sort_by_group_name), 3,
            getSortIconRes(3)))
        list.add(DialogListItem(WwUtil.getString(StringRes8.customer_local_conv_sort_by_member_count), 2,
            getSortIconRes(2)))
        return list
    }

    /**
     * Returns true and shows the empty cell when the response list is null, or when it is empty
     * and the adapter has no items yet. Otherwise it returns false and the list renders normally.
     */
    private fun updateEmptyState(pagedResult: ArrayList<Conversation>?): Boolean {
        Logger2.log("EnterpriseAllCustomGrpLocalConvListFragment", "isShowEmptyCell", pagedResult?.size)
        if (pagedResult != null) {
            // Example: an empty result while the adapter still holds 5 items returns false, so no
            // empty cell is shown here.
            if (pagedResult.size == 0 && adapter.itemCount == 0) {
                refreshEmptyCell()
                adapter.showEmptyCell()
                return true
            } else {
                return false
            }
        } else {
            refreshEmptyCell()
            adapter.showEmptyCell()
            return true
        }
    }

    /**
     * Returning null means no load-more request is ever built for either direction.
     */
    override fun loadMoreParam(direction: LoadMoreDirection): EnterpriseAllCustomerGrpConvRequest? {
        return null
    }

    /**
     * Posts the refresh message to the handler instead of loading directly.
     */
    override fun requestRefresh() {
        handler.sendEmptyMessage(EnterpriseAllCustomGrpConvListFragment.MSG_REFRESH)
    }

    override fun getTopBarTitle(): String {
        val title: String = WwUtil.getString(StringRes8.customer_local_conv_title)
        return title
    }

    /**
     * Runs per response: it rebuilds convList first and only then checks for the empty state, so a
     * null or empty result still replaces the old list before the empty cell is shown.
     */
    override fun createCells(data: EnterpriseCustomerGroupResp, isFirst: Boolean): List<BaseCell<out Any>> {
        recyclerView.visibility = View.VISIBLE
        // The safe call passes null on to setConversations, which then marks no more data and
        // leaves convList as it was.
        setConversations(data?.localConversation)
        if (this.updateEmptyState(data?.localConversation)) {
            setRefreshing(false)
            return emptyList<BaseCell<out Any>>()
        }

        setRefreshing(false)
        // Load-more is switched off after the first page, consistent with loadMoreParam and
        // checkNoMore.
        enableLoadMore = false
        return buildCells2(isFirst)
    }

    /**
     * Prepends one TOPINFO entry when convList has any entries, then maps each entry type to its
     * cell. isFirst is not used here.
     */
    private fun buildCells2(isFirst: Boolean): List<BaseCell<out Any>> {
        val list = arrayListOf<CustomerGrpLocalConvData>()
        if (convList.size > 0) {
            // The tip entry wraps the result of Conversation.getTemp() because
            // CustomerGrpLocalConvData is built around a conversation.
            val info: Conversation = Conversation.getTemp()
            list.add(CustomerGrpLocalConvData(info, CustomerGrpLocalConvData.LocalConvViewType.TOPINFO, ""))
        }
        list.addAll(convList)
        // Unlisted view types fall back to a body cell.
        val cells = list.map {
            when (it.viewType) {
                CustomerGrpLocalConvData.LocalConvViewType.TOPINFO -> {
                    TopInfoCell("")
                }
                CustomerGrpLocalConvData.LocalConvViewType.SELECTALL -> {
                    SelectAllCell("")
                }
                CustomerGrpLocalConvData.LocalConvViewType.BODY -> {
                    BodyCell(it)
                }
                CustomerGrpLocalConvData.LocalConvViewType.HEADER_SECTION -> {
                    HeaderCell(it.headerSection)
                }
                else -> {
                    BodyCell(it)
                }
            }
        }
        return cells
    }

    /**
     * Converts the response into convList: wraps each conversation as a BODY entry, sorts with the
     * current comparator, then adds a HEADER_SECTION entry before each entry that starts a new
     * sort key.
     */
    fun setConversations(localConversations: ArrayList<Conversation>?) {
        val convs = arrayListOf<CustomerGrpLocalConvData>()
        refreshEmptyCell()
        // On null input it marks no more data and returns early, so convList keeps its previous
        // contents.
        if (localConversations == null) {
            setNoMoreData(true)
            return
        }
        localConversations.forEach {
            val data = CustomerGrpLocalConvData(it, CustomerGrpLocalConvData.LocalConvViewType.BODY, "")
            convs.add(data)
        }
        // Sorting has to happen before sections are assigned, because the header logic below only
        // looks at whether each key differs from the previous one.
        convs.sortWith(getSortComparator2())
        // only the first entry of each run with the same sort key keeps the section title
        var currentSection: String? = ""
        // Example with sorted keys A, A, B: the subtitles become "A", "", "B". A null key that
        // differs from the previous one stores "" as the subtitle.
        convs.forEach {
            val section = getSortKey(it)
            if (!StringUtils3.isEqual(section, currentSection)) {
                currentSection = section
                it.subtitle = currentSection ?: ""
            } else {
                it.subtitle = ""
            }
        }
        // For the example above, the result is header A, first entry, second entry, header B,
        // third entry.
        val result = arrayListOf<CustomerGrpLocalConvData>()
        convs.forEach {
            if (!StringUtils3.isBlankString(it.subtitle)) {
                result.add(CustomerGrpLocalConvData(Conversation.getTemp(), CustomerGrpLocalConvData.LocalConvViewType.HEADER_SECTION, it.subtitle))
                result.add(it)
            } else {
                result.add(it)
            }
        }
        // clear() empties the old list object before the field is pointed at the new one.
        this.convList.clear()
        this.convList = result
    }

    override fun onDataLoaded() {

    }


    /**
     * Creates the default filter once and reuses it. If it is still null afterwards, a fresh empty
     * condition is returned instead.
     */
    override fun resolveFilterCondition(): WwCrmRoom.CRMRoomFilterCondition {
        if (filterCondition == null) {
            filterCondition = CrmRoomServiceHelper.makeDefaultFilterCondition()
        }
        return filterCondition ?: WwCrmRoom.CRMRoomFilterCondition()
    }

    /**
     * Builds the page request from the base fragment's search and paging state, tagged with the
     * LOCAL_CONV_PAGE scene ordinal.
     */
    override fun buildRequest(isFirst: Boolean): EnterpriseAllCustomerGrpConvRequest {
        return EnterpriseAllCustomerGrpConvRequest(
            this.keyword,
            this.nextStart,
            this.pageSize,
            this.showAll,
            isFirst,
            this.resolveFilterCondition(),
            EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.LOCAL_CONV_PAGE.ordinal,
            this.lastPageMaxId,
            this.nextPageBuff
        )
    }

    /**
     * Always reports no more data, so each load is treated as the complete list.
     */
    override fun checkNoMore(
        resp: EnterpriseCustomerGroupResp,
        isFirst: Boolean,
        direction: LoadMoreDirection
    ): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("NewApi")
    override fun initView(superView: View) {
        // The base view setup runs first, and only then is the confirm bar attached to the
        // fragment's confirm_mark_custom container.
        super.initView(superView)
        val confirm = view?.findViewById<FrameLayout>(IdRes6.confirm_mark_custom)
        addConfirmBar(confirm)
    }

    /**
     * Adds a 0.5dp divider and a centred label to the container, then wires a click that marks
     * every selected conversation. Any exception while building the bar is caught and ignored,
     * which can leave the bar partly built.
     */
    private fun addConfirmBar(confirm: FrameLayout?) {
        if (confirm != null) {
            try {
                // -2 is WRAP_CONTENT for the height, and the 13dp top margin places the label
                // below the divider.
                val item =
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2)
                item.topMargin = WwUtil.dip2px(13F)
                val tv = ConfigurableTextView(confirm.context)
                bottomText = tv
                bottomText?.setTextSize(17F)
                bottomText?.setText(BaseStringUtil.getString(StringRes8.customer_local_conv_confirm_mark_count, selectedConvs.size))
                bottomText?.setTextColor(WwUtil.getColor(ColorRes9.confirm_text_enabled))
                bottomText?.gravity = Gravity.CENTER
                val line = View(confirm.context)
                line.background =
                    WwUtil.getDrawable(ColorRes9.divider_line)
                // -1 is MATCH_PARENT, so the divider spans the full width.
                confirm.addView(line, ViewGroup.MarginLayoutParams(-1, WwUtil.dip2px(0.5f)))
                confirm.addView(bottomText as View, item)
                // Shows a progress indicator, then passes the current selection values to
                // markCrmRooms. The callback below decides whether the selection is kept.
                confirm.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        showProgress("")
                        CrmRoomServiceHelper.markCrmRooms(
                            selectedConvs.values,
                            object : ICommonStringWithReturnCallback {
                                // Every result hides the progress indicator and stops refreshing.
                                // The two limit codes show a dialog and keep the selection so it
                                // can be retried. Any other nonzero code refreshes and clears the
                                // selection.
                                override fun handleResult(code: Int, err: String?): Boolean {
                                    dismissProgress()
                                    setRefreshing(false)
                                    when (code) {
                                        // corp-wide external room limit reached
                                        -24001048 -> {
                                            ConversationManager2.getInstance()
                                                .showCorpMaxExternalRoomLimitDialog(
                                                    activity,
                                                    err
                                                )
                                            // Returns false without clearing selectedConvs, so the
                                            // confirm bar still shows the same count.
                                            return false
                                        }
                                        // CRM room limit reached
                                        -24001045 -> {
                                            ConversationManager2.getInstance()
                                                .showCrmRoomLimitDialog(activity, err)
                                            return false
                                        }
                                        0 -> {
                                            // Must be read before the clear below, because
                                            // isAllSelected compares against selectedConvs.size.
                                            val multi = isAllSelected()
                                            selectedConvs.clear()
                                            updateConfirmBar()
                                            WwUtil.getMessageCenter().sendMessage(
                                                "CRM_ROOM_UPDATE",
                                                1,
                                                0,
                                                0,
                                                null
                                            )
                                            // A full selection schedules MSG_REFRESH_HEAD_FOOT and
                                            // a partial one schedules MSG_REFRESH, each after
                                            // 100ms.
                                            if (multi) {
                                                handler.sendEmptyMessageDelayed(
                                                    EnterpriseAllCustomGrpConvListFragment.MSG_REFRESH_HEAD_FOOT,
                                                    100
                                                )
                                            } else {
                                                handler.sendEmptyMessageDelayed(
                                                    EnterpriseAllCustomGrpConvListFragment.MSG_REFRESH,
                                                    100
                                                )
                                            }
                                            return true
                                        }
                                        else -> {
                                            // The failure path also schedules a refresh and resets
                                            // the selection and the bar.
                                            handler.sendEmptyMessageDelayed(
                                                EnterpriseAllCustomGrpConvListFragment.MSG_REFRESH,
                                                100
                                            )
                                            selectedConvs.clear()
                                            updateConfirmBar()
                                            return false
                                        }

                                    }
                                }
                            }
                        )
                    }
                })
                // Runs once after setup. With an empty selection it hides the bar until something
                // is selected.
                updateConfirmBar()
            } catch (ex: Throwable) {

            }
        }
    }

    private fun updateConfirmBar() {
        // The bar hides when nothing is selected and shows the count otherwise. Once the view is
        // gone, such as after a late mark result, nothing is updated.
        if (view == null) return
        // Even when hidden, the label is reset to the plain confirm text and disabled colour.
        // Otherwise it shows the selected count in the enabled colour.
        if (selectedConvs.size <= 0) {
            val confirm =
                view!!.findViewById<FrameLayout>(IdRes6.confirm_mark_custom)
            confirm.visibility = View.GONE
            bottomText?.text = BaseStringUtil.getString(StringRes8.customer_local_conv_confirm_mark)
            bottomText?.setTextColor(WwUtil.getColor(ColorRes9.confirm_text_disabled))
        } else {
            val confirm =
                view!!.findViewById<FrameLayout>(IdRes6.confirm_mark_custom)
            confirm.visibility = View.VISIBLE
            bottomText?.text = BaseStringUtil.getString(StringRes8.customer_local_conv_confirm_mark_count, selectedConvs.size)
            bottomText?.setTextColor(WwUtil.getColor(ColorRes9.confirm_text_enabled))
        }
    }

    /**
     * Adds or removes the entry by its conversation's local id, then updates the bar count. Row
     * redraws are left to the caller.
     */
    private fun toggleSelection(data: CustomerGrpLocalConvData) {
        if (selectedConvs.containsKey(data.conversation.getLocalId())) {
            selectedConvs.remove(data.conversation.getLocalId())
        } else {
            // Keyed by local id, so the stored conversation is what markCrmRooms later receives.
            selectedConvs[data.conversation.getLocalId()] = data.conversation
        }
        updateConfirmBar()
    }

    /**
     * If every BODY entry is already selected (or none exist), it clears the selection; otherwise
     * it selects every BODY entry, adding to whatever is already there.
     */
    private fun toggleSelectAll() {
        val selectAll = !isAllSelected()
        if (selectAll) {
            val bodyConvs =
                convList.filter { it.viewType == CustomerGrpLocalConvData.LocalConvViewType.BODY }
            bodyConvs.forEach { selectedConvs[it.conversation.getLocalId()] = it.conversation }
        } else {
            selectedConvs.clear()
        }
        // A full redraw is needed here because every row's checkbox and the select-all check can
        // change at once.
        adapter?.notifyDataSetChanged()
        updateConfirmBar()
    }

}
