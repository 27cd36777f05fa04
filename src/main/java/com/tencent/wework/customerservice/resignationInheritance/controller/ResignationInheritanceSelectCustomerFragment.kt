/*
 * Lets the user pick customers to hand over from a set of departing members, with an optional tag
 * filter shown as a header row. The member ids come in through the launch intent's arguments. The
 * tag picker's result updates the shared memInfo range, and each refresh builds its request from
 * that range. Each response entry becomes a CustomerData row whose name, badge and summary are
 * read from the conversation user cache. The rows' tag text and user details load lazily when a
 * row is bound. A customer detail screen can send back a relation that is then dropped from the
 * current selection.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.controller.CommonSelectEasyListFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.customerservice.controller.CustomerTagSelectConfigNewStyleActivity
import com.tencent.wework.customerservice.controller.EnterpriseCustomerListBaseFragment
import com.tencent.wework.customerservice.controller.EnterpriseCustomerSelectListBaseFragment
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwUserLabelid
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.BaseUser
import java.util.Objects
import unnamed.AccountProvider
import unnamed.ActivityCallbackBase
import unnamed.ActivityResultCallback2
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.BrowserUtil
import unnamed.ColorRes9
import unnamed.ContactNavigator
import unnamed.ConversationManager2
import unnamed.CustomerListState
import unnamed.CustomerRelationQuery
import unnamed.CustomerTagManageHelper
import unnamed.DrawableRes7
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.ListItemBase
import unnamed.Logger2
import unnamed.MaterialViewModel
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.Utf8Kt as Utf8
import unnamed.ViewCacheHolder

class ResignationInheritanceSelectCustomerFragment : CommonSelectEasyListFragment<CustomerRelationQuery, CustomerListState>() {

    /**
     * Tags picked in the tag screen; onTagSelectResult rebuilds this list, and it is passed back
     * to the picker on the next open.
     */
    private var selectedTags: ArrayList<CustomerTagItem> = ArrayList()
    /**
     * Text shown in the filter header once tags are chosen; it also travels back to the caller in
     * the select callback.
     */
    private var tagFilterLabel: String? = null
    /**
     * Request range reused by every refresh: it holds the member ids and, after a tag pick, the
     * tag range filled by fillSelectRange.
     */
    private val memInfo = WwCustomer.KFMemInfo()
    /**
     * Ids of the members whose customers are listed, read from the arguments in onViewCreated;
     * empty until then or when the extra is absent.
     */
    private var memberIds = LongArray(0)

    override fun getTitleText(): String {
        return BaseStringUtil.getString(StringRes8.inheritance_select_customer)
    }

    override fun getEmptyText(): String {
        return BaseStringUtil.getString(StringRes8.select_list_empty_desc)
    }

    override fun getEmptySearchText(): String {
        return BaseStringUtil.getString(StringRes8.group_send_no_result)
    }

    override fun supportsSelectAll(): Boolean {
        return true
    }

    override fun showsExtraButton(): Boolean {
        return false
    }

    /**
     * Header row showing the tag filter text; tapping its layout opens the tag picker.
     */
    inner class FilterItem(data: String) : BaseCell<String>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.select_customer_filter_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            (viewHolder.itemView.findViewById(IdRes6.filter_text) as TextView).text = data
            (viewHolder.itemView.findViewById(IdRes6.filter_layout) as RelativeLayout).setOnClickListener {
                openTagSelect()
            }
        }

        /**
         * Any two FilterItems count as the same row, so the list diff treats a new label as a
         * content change to that row rather than as a removal and an insertion.
         */
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            if (other?.data?.javaClass == data.javaClass && other is FilterItem) {
                return true
            }
            return super.areItemsTheSame(other)
        }

        /**
         * Contents match only when the two labels are equal, which makes the diff rebind the
         * header when the filter text changes.
         */
        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            if (other?.data?.javaClass == data.javaClass && other is FilterItem) {
                return StringUtils3.isEqual(data, other.data)
            }
            return super.areContentsTheSame(other)
        }
    }

    /**
     * The filter row is left out only when memInfo has no tag items and showSummary is true; in
     * every other case the header is the single filter row.
     */
    override fun createHeaderCells(showSummary: Boolean): List<BaseCell<out Any>> {
        return if (hasNoLabels()) {
            if (showSummary) ArrayList() else arrayListOf(createFilterItem())
        } else {
            return arrayListOf<BaseCell<out Any>>(createFilterItem())
        }
    }

    private fun createFilterItem(): FilterItem {
        // With no tags chosen the default prompt text is shown; otherwise the stored label is
        // used, or an empty string if it is null.
        val tagText = if (selectedTags.isEmpty()) {
            BaseStringUtil.getString(StringRes8.tag_filter_default)
        } else {
            tagFilterLabel.orEmpty()
        }
        return FilterItem(tagText)
    }

    private fun hasNoLabels(): Boolean {
        return memInfo.itemlist.isEmpty()
    }

    private fun openTagSelect() {
        SS.report(79503294, "independent_quit_corp_distribution_lable_customer", 1)
        // The current selectedTags are passed in, and the result comes back under request code 1,
        // handled in onActivityResult.
        val intent = CustomerTagSelectConfigNewStyleActivity.createIntent(
            activity,
            selectedTags,
            false,
            true,
            0
        )
        WwUtil.startActivityForResult(activity, 1, intent)
    }

    private fun onTagSelectResult(data: Intent) {
        // The list is cleared before the new picks are added, so the result replaces the old
        // selection rather than adding to it; a result without the extra leaves no tags selected.
        selectedTags.clear()
        val tagList = data.getParcelableArrayListExtra<CustomerTagItem>("extra_data_customer_tag_item_selected")
            ?: arrayListOf()
        selectedTags.addAll(tagList)
        // buildTagFilter returns a pair, and its second part is the label applied to the header
        // and the callback.
        val tagResult = EnterpriseCustomerListBaseFragment.buildTagFilter(selectedTags)
        applyTagResult(tagResult.first, tagResult.second, selectedTags)
    }

    private fun applyTagResult(
        ids: Collection<Long>,
        label: String?,
        tags: ArrayList<CustomerTagItem>
    ) {
        // The label is stored before the header is redrawn and the range refilled, so
        // createFilterItem and createSelectCallback see the new text.
        tagFilterLabel = label
        updateFilterLabel(label)
        EnterpriseCustomerSelectListBaseFragment.fillSelectRange(memInfo, tags)
        // The refresh runs after fillSelectRange, so the next request built in refreshParam
        // carries the new tag range.
        onDataRefresh()
    }

    private fun updateFilterLabel(label: String?) {
        // Only position 0 is replaced, and only if it already holds the filter row; a null label
        // leaves the current header text as it is.
        val first = adapter.cells.firstOrNull()
        if (first is FilterItem && label != null) {
            adapter.replaceCell(0, FilterItem(label))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.log("ResignationInheritanceSelectCustomerFragment", "onActivityResult()", requestCode, resultCode)
        // Cancelled results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1 -> {
                // Request 1 comes from openTagSelect.
                data?.let { onTagSelectResult(it) }
            }
            // Request 2 comes from the customer detail screen opened in onItemExtraClicked.
            2 -> {
                data?.let {
                    try {
                        val relationInfo = WwCustomer.CustomerRelationInfo.parseFrom(it.getByteArrayExtra("result_key"))
                        if (relationInfo != null) {
                            // A fresh CustomerData built from the returned relation has the same
                            // id as the listed row for the same customerId and followVid, so
                            // removal by id finds the selected entry.
                            selectedItems.remove(CustomerData(relationInfo).id)
                            setItemSelectedInBar(CustomerData(relationInfo), false)
                        }
                    } catch (e: Exception) {
                        // A result that cannot be parsed is ignored
                    }
                }
                // The list is refreshed even when the result has no data or cannot be parsed.
                onDataRefresh()
            }
        }
    }

    override fun onItemExtraClicked(data: ListItemBase, view: View) {
        if (data is CustomerData) {
            // The detail screen needs the cached user; if the customer is not in the cache yet,
            // the tap does nothing.
            val ua = ConversationManager2.getConversation().getUserAbstractFromCache(data.relationInfo.customerId) ?: return
            val intent = ContactNavigator.getContact().obtainIntent_CustomerDetailActivity_From_ResignationList(
                activity,
                ua.user,
                data.relationInfo
            )
            if (intent != null) {
                // Deleting from the detail screen is turned off for this flow, and the screen
                // reports back under request code 2.
                intent.putExtra("extra_key_enable_delete", false)
                WwUtil.startActivityForResult(activity, 2, intent)
            }
        }
    }

    override fun createSelectCallback(): ActivityResultCallback2 {
        // Tells the caller whether select-all was checked and which tag label was active when the
        // selection was made.
        return ListParams().apply {
            enabled = isSelectAllChecked
            label = tagFilterLabel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResourceIds13.select_customer_fragment, container, false)
    }

    override fun initViewModel(): EasyViewModel<CustomerRelationQuery, CustomerListState> {
        return ViewModelProvider(this)[MaterialViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ids are read before super.onViewCreated, so they are already set for anything the
        // base class runs from there, such as a first refresh.
        arguments?.let {
            memberIds = it.getLongArray("extra_key_member_ids") ?: LongArray(0)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun refreshParam(): CustomerRelationQuery {
        // Each call builds a new request but reuses memInfo, so the member ids and the last
        // applied tag range go out together.
        val req = CustomerCgi.GetCustmerRelationInfoReq().apply {
            // memInfo is the same object that fillSelectRange fills with the chosen tags, so
            // each request carries both the member ids and the current tag filter.
            memInfo.vids = memberIds
            range = memInfo
            batchlimit = 1000
            custmerRelationType = 2
            groupId = BrowserUtil.getGroupId()
        }
        return CustomerRelationQuery(req, isSearching, searchKeyword)
    }

    /**
     * A response with no relation list gives an empty item list, and then the empty text is shown.
     */
    override fun toItemList(data: CustomerListState): List<ListItemBase> {
        val list = ArrayList<ListItemBase>()
        data.response.customerRelationindexList?.let {
            it.forEach { item ->
                list.add(CustomerData(item))
            }
        }
        return list
    }

    override fun createItemCell(data: ListItemBase): CommonItemCell {
        return CustomerItemHolder(data as CustomerData)
    }

    inner class CustomerItemHolder(data: CustomerData) : CommonItemCell(data) {
        /**
         * Tag names and user details may not be cached when a row is bound, so both are fetched
         * here and the row is redrawn once they arrive.
         */
        override fun onItemViewBound(view: ContactListItemView?) {
            val item = data as? CustomerData ?: return
            val tagList = getCustomerLabelIds(item.relationInfo)
            if (tagList.size > 0) {
                // Tag names are cached in the background; on success the tag text is rebuilt for
                // this row's view.
                CustomerTagManageHelper.getInstance().makeTagCacheAsync(tagList) { success ->
                    if (success) {
                        refreshTagDetail(view)
                    }
                }
            }
            // The tag text is also drawn at once from whatever is already cached, so the row is
            // not blank while the fetch runs.
            refreshTagDetail(view)
            // For an uncached customer a user update is requested, and its callback rebinds the
            // whole row so the name, title and summary are read again.
            if (ConversationManager2.getConversation().getUserAbstractFromCache(item.relationInfo.customerId) == null) {
                ConversationManager2.getConversation().updateUsers(
                    arrayListOf(item.relationInfo.customerId),
                    UserSceneType(24, 0L),
                    IGetUserByIdCallback { _, _ ->
                        bindItemView(view)
                    }
                )
            }
        }

        /**
         * Copies the customer's current label ids into a new list; with no tag info the list is
         * empty and no tag fetch starts.
         */
        private fun getCustomerLabelIds(relationInfo: WwCustomer.CustomerRelationInfo): ArrayList<WwUserLabelid.ContactCustomerLabelId> {
            val list = ArrayList<WwUserLabelid.ContactCustomerLabelId>()
            relationInfo.curTagInfo?.labelId?.let { ids ->
                ids.forEach { list.add(it) }
            }
            return list
        }

        /**
         * The subtitle is cleared in both branches, and the tag detail shows the summary or is
         * cleared when there is none.
         */
        private fun refreshTagDetail(view: ContactListItemView?) {
            val item = data as CustomerData
            val tagIds = getCustomerLabelIds(item.relationInfo)
            // The summary is built from the cached names of the label ids, with 15 passed as the
            // second argument.
            val summary = CustomerTagManageHelper.getInstance().buildTagNameSummary(tagIds, 15)
            if (summary.isEmpty()) {
                view?.setSubTitle(null)
                view?.setDetailForTag(null)
            } else {
                view?.setSubTitle(null)
                view?.setDetailForTag(summary)
            }
        }
    }

    class ListParams : ActivityResultCallback2 {
        var enabled: Boolean = false
        var label: String? = null
    }

    /**
     * Wraps one customer relation; every user-dependent value is read from the conversation cache
     * on each call, so a row shows fresh data after the cache updates.
     */
    class CustomerData(val relationInfo: WwCustomer.CustomerRelationInfo) : ListItemBase() {
        /**
         * The row key is the customer remark when the relation has a non-empty one, otherwise the
         * cached display name; an uncached customer gives an empty key.
         */
        override val key: String get() {
            val user = ConversationManager2.getConversation().getUserAbstractFromCache(relationInfo.customerId)
            user?.let {
                val remark = relationInfo.curTagInfo
                return if (remark != null && remark.customerRemark.isNotEmpty()) {
                    Utf8.toUtf8StringAlt(remark.customerRemark)
                } else it.displayName
            }
            return ""
        }

        override fun getTitle(): String {
            return ConversationManager2.getConversation().getUserAbstractFromCache(relationInfo.customerId)?.photoUrl.orEmpty()
        }

        /**
         * A WeChat user gets the WeChat text in the sbc_at_append format. A user of another
         * corporation gets its masked corp name in that format, unless the name is blank. Users of
         * the current corporation and uncached users get an empty summary.
         */
        override fun getSummary(): CharSequence {
            var summary = ""
            val user = ConversationManager2.getConversation().getUserAbstractFromCache(relationInfo.customerId)
            user?.let {
                if (BaseUser.isWeixinXidUser(it.uid)) {
                    summary = WwUtil.getString(StringRes8.sbc_at_append, WwUtil.getString(StringRes8.common_wechat))
                } else if (it.corpId > 0 && it.corpId != AccountProvider.getAccount().corpId) {
                    val corpName = EnterpriseMgrProvider.getManager().getMaskedCorpName(it.corpId, false, "")
                    if (!StringUtils3.isBlankString(corpName)) {
                        summary = WwUtil.getString(StringRes8.sbc_at_append, corpName)
                    }
                }
            }
            return summary
        }

        override val id: Long get() {
            // The two ids are hashed together in order, so customerId 5 with followVid 3 and
            // customerId 3 with followVid 5 give different ids.
            return Objects.hash(relationInfo.customerId, relationInfo.followVid).toLong()
        }

        override fun getContentDesc(): String {
            return ""
        }

        override fun getIconRes(): Int {
            return DrawableRes7.customer_icon
        }

        override fun getItemType(): Int {
            return DrawableRes7.customer_item
        }

        override fun getLayoutId(): Int {
            return ListItemBase.ListItemTypes.TYPE_NORMAL
        }

        /**
         * Uses the same two checks as getSummary in the same order, so a WeChat user is never
         * marked as another corporation; other cases return 0.
         */
        override val defaultPosition: Int get() {
            val user = ConversationManager2.getConversation().getUserAbstractFromCache(relationInfo.customerId)
            user?.let {
                if (BaseUser.isWeixinXidUser(it.uid)) {
                    return ColorRes9.wechat_mark
                }
                if (it.corpId > 0 && it.corpId != AccountProvider.getAccount().corpId) {
                    return ColorRes9.other_corp_mark
                }
            }
            return 0
        }

        override fun isEnabled(): Boolean {
            return false
        }

        override fun isDivider(): Boolean {
            return false
        }
    }

    companion object {
        const val TAG = "ResignationInheritanceSelectCustomerFragment"

        /**
         * Builds an intent that opens this fragment inside BaseContentActivity by class name. The
         * member ids go under the same key that onViewCreated reads, and the selection callback is
         * attached through the base fragment's helper.
         */
        @JvmStatic
        fun newIntent(
            context: Activity?,
            memberIds: LongArray,
            selectCallback: ActivityCallbackBase?
        ): Intent {
            return Intent(context, BaseContentActivity::class.java).apply {
                putExtra("extra_key_member_ids", memberIds)
                putExtra("fragment_class", ResignationInheritanceSelectCustomerFragment::class.java.name)
                CommonSelectEasyListFragment.putCallbackExtra(this, selectCallback)
            }
        }
    }
}
