/*
 * Adds a tag filter to a contact list: a header row that opens a tag selector, and an empty-state
 * row shown when no contact matches. The caller is expected to set the list view and filter type,
 * call openTagSelector, pass the selector's result Intent to onTagsSelected, then run
 * filterContactList. The selected tags, their title and selectedGroupIds are shared state:
 * onTagsSelected rebuilds them, and the filter and the header binding read them. Rows that
 * filterContactList inserts use view types 17 and 18, which createItemView and bindItemView
 * handle.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.LongSparseArray
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.EnterpriseCustomerSingleSwitchTabView
import com.tencent.wework.contact.model.ContactItem
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.foundation.model.pb.WwUserLabelid
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

/**
 * 联系人列表过滤器辅助工具
 */
class ContactListTagFilterHelper {

    // selected tag items
    val selectedTags = mutableListOf<CustomerTagItem>()

    // title of the selected tags
    var selectedTagTitle: String = ""
    // listView
    private var listView: ListView? = null

    /**
     * Only the value 18 turns on tag filtering in filterContactList; the default 1000 and any
     * other value return the input list unchanged.
     */
    private var filterType: Int = 1000
    // 是否禁用过滤器
    private var isFilterDisabled: Boolean = false


    /**
     * Maps each selected tag's parent group id to the ids of the tags selected in that group;
     * onTagsSelected rebuilds it every time.
     */
    var selectedGroupIds = LongSparseArray<HashSet<Long>>()

    /**
     * 创建过滤器 ItemView
     */
    fun createItemView(context: Context, viewType: Int): View? {
        // Returns null for any view type other than 17 or 18, so the caller builds those rows
        // itself.
        when (viewType) {
            17 -> {
                return EnterpriseCustomerSingleSwitchTabView(context).apply {
                    // The header row has full width and a fixed height of 48dp.
                    layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, WwUtil.dip2px(48f))
                    setTitleTextColor(WwUtil.getAttrColor(context, AttrRes3.tab_title_color))
                    setTitleTextSize(COMPLEX_UNIT_SP, 16f)
                    setBackgroundResource(DrawableRes14.tab_background)
                }
            }
            18 -> {
                return ConfigurableTextView(context).apply {
                    gravity = Gravity.CENTER
                    textSize = 20f
                    // Padding is 20dp on the left and right and 40dp on the top and bottom.
                    WwUtil.dip2px(20f).let {
                        WwUtil.dip2px(40f).let { pad->
                            setPadding(it, pad, it, pad)
                        }
                    }
                    setTextColor(WwUtil.getColor(ColorRes16.empty_text_color))
                    setText(WwUtil.getString(StringRes13.filter_empty_text))
                    layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT)
                }
            }
            else -> return null
        }
    }

    /**
     * 绑定过滤器 ItemView
     * @return 已处理
     */
    fun bindItemView(view: View?, viewType: Int): Boolean {
        // A true result means this helper owned the view type; it is true for types 17 and 18 even
        // when the view is not of the expected class.
        var bind = false
        when (viewType) {
            17 -> {
                val tabView = view as? EnterpriseCustomerSingleSwitchTabView
                bind = true
                tabView?.apply {
                    // If no tags are selected or the title is blank, the default title string is
                    // shown.
                    if (selectedTags.isNullOrEmpty() || selectedTagTitle.isNullOrBlank()) {
                        setTitle(WwUtil.getString(StringRes13.default_tag_title), DrawableRes14.tab_title_icon)
                    } else {
                        setTitle(selectedTagTitle, DrawableRes14.tab_title_icon)
                    }
                }
            }

            18 -> {
                (view as? TextView)?.let { tv->
                    listView?.apply {
                        if (childCount > 0) {
                            // The empty-state text gets a minimum height equal to the list's
                            // height minus its first child, which is the header row. For example,
                            // a 1200px list with a 144px header gives a minHeight of 1056px.
                            // Nothing is set before a list view is set or has children.
                            tv.minHeight = (measuredHeight - getChildAt(0).measuredHeight)
                        }
                    }
                }
                bind = true
            }
            else -> {
                bind = false
            }
        }
        return bind
    }

    /**
     * 打开标签选择页面
     */
    fun openTagSelector(fragment: Fragment, requestCode: Int) {
        // The selector gets a new ArrayList copy of selectedTags, so the current selection is
        // preselected and the helper's own list is not handed over.
        CustomerServiceProvider.getCustomerService().also { customerService ->
            WwUtil.startActivityForResult(
                fragment,
                requestCode,
                customerService.obtainIntent_CustomerTagSelectConfigNewStyleActivity(
                    fragment.context,
                    ArrayList<CustomerTagItem>().apply { selectedTags.forEach { tag -> add(tag) } },
                    true,
                    true,
                    0
                )
            )
        }
    }

    /**
     * 执行过滤
     */
    fun filterContactList(dataList: MutableList<ContactItem>?): List<ContactItem> {

        // When filtering is disabled, or the user is not customer-service staff, the input list
        // itself is returned with no header row, or an empty list on null input.
        if (isFilterDisabled) {
            return dataList ?: emptyList()
        }

        if (!CustomerServiceToolService.getService().isCustomerServiceStaff()) {
            return dataList ?: emptyList()
        }

        var list = mutableListOf<ContactItem>()
        when (filterType) {
            18 -> {
                if (selectedTags.isNullOrEmpty()) {
                    // With no tags selected, the input list itself becomes the result, so the
                    // header at index 0 is inserted into the caller's list.
                    list = dataList ?: mutableListOf()
                } else {
                    // A contact is kept when isFilteredTag returns false for its label ids, each
                    // converted to a ContactCustomerLabelId with the same group and label id. If
                    // the user, info, extras or labelIds is null, a null array is passed.
                    dataList?.filter { item->
                        FriendsProvider.get().isFilteredTag(
                            selectedGroupIds,
                            item.user?.info?.extras?.labelIds?.map{ufo->
                                val wwUserLabelid = WwUserLabelid.ContactCustomerLabelId()
                                wwUserLabelid.groupId = ufo.groupId
                                wwUserLabelid.labelId = ufo.labelId
                                wwUserLabelid
                            }?.toTypedArray()
                        ).not()
                    }?.let{
                        list.addAll(it)
                    }
                    // If no contact is kept, one placeholder item with view type 18 is added. For
                    // example, three contacts that all fail the filter give the result
                    // [header(17), empty(18)].
                    if (list.isNullOrEmpty()) {
                        // 添加标签过滤为空 ViewType
                        list.add(0, ContactItem(-1122, 18))
                    }
                }
                // 添加标签选择 ViewType
                list.add(0, ContactItem(-200047, 17))
            }
            else -> {
                // Any filter type other than 18 passes the input through, and null input becomes a
                // new empty list.
                list = dataList ?: mutableListOf()
            }
        }
        return list
    }

    /**
     * 设置 list view
     */
    fun setListView(listView: ListView?) {
        this.listView = listView
    }

    /**
     * 设置过滤器类型
     */
    fun setFilterType(filterType: Int) {
        this.filterType = filterType
    }

    /**
     * 设置是否禁用过滤器
     */
    fun setFilterDisabled(filterDisabled: Boolean) {
        isFilterDisabled = filterDisabled
    }

    /**
     * 选择标签完成回调
     */
    fun onTagsSelected(data: Intent?) {
        // Null data is ignored. If the Intent lacks the selected-tags extra, the tags, title and
        // group map all stay as they were.
        data?.also {
            CustomerServiceProvider.getCustomerService().also { customerService ->
                customerService.get_EXTRA_DATA_CUSTOMER_TAG_ITEM_SELECTED().let { key ->
                    data.getParcelableArrayListExtra<CustomerTagItem>(key)
                }?.let { tags ->
                    // 更新标签过滤
                    selectedTags.apply {
                        // The tag list is cleared and refilled in place, because selectedTags is a
                        // val that other code may hold.
                        clear()
                        addAll(tags)
                    }
                    // 更新标题
                    selectedTagTitle = CustomerServiceProvider.getCustomerService().transformTagResult(selectedTags)?.second as String? ?: ""

                    // Example: tags (group 5, id 1), (group 5, id 2) and (group 7, id 3) give {5:
                    // {1, 2}, 7: {3}}. A group's set is created the first time one of its tags is
                    // seen.
                    selectedGroupIds.apply {
                        clear()
                        for (tag in selectedTags) {
                            var set = get(tag.mParentGrpId)
                            if (set == null) {
                                set = HashSet()
                                put(tag.mParentGrpId, set);
                            }
                            set.add(tag.id)
                        }
                    }

                    Logger2.log("ContactListTagFilterHelper", "onFilter selectedTags size", selectedTags.size)

                }
            }
        }
    }

}
