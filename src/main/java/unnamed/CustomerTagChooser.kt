/*
 * Drives a contact picker used for customer tags. It loads the outside-contact list, optionally
 * narrows it to contacts that have no customer labels, sorts it by name, corp or join time, and
 * hands item lists plus index titles to a ChooseResultListener. Two list dialogs change the sort
 * mode and the filter type; their click handlers only update that state and signal the callback,
 * and loadContacts reads both when it builds the list. Searching stores the key and callback, then
 * runs the search helper over the loaded contacts; results come back through
 * onDataSearchResultCallback. Confirming converts the chosen items back to contact items for
 * selectListener.
 */
package unnamed

import android.app.Activity
import com.tencent.wecomponent.MK
import com.tencent.wework.choosecontact.api.ICommonChoose
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.choose.ContactChooseItemData as ContactChooseItem
import com.tencent.wework.foundation.model.pb.WwUserLabelid
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.model.BaseUser
import java.util.Collections

class CustomerTagChooser(
    activity: Activity,
    private val presetItems: Array<IContactItem>?,
    index: Int,
    val requestCode: Int,
    private val customerLabel: WwUserLabelid.ContactCustomerLabelId?,
    tagName: String,
    private val selectListener: ContactSelectCallback2?
) : BaseChooser<ContactChooseItem>(), ChooseCallback<IContactItem> {

    /**
     * The last loaded list, which search runs over. It is lateinit, so calling search before the
     * first load completes throws. buildSortedByCorp overwrites it with the filtered list.
     */
    private lateinit var contacts: List<IContactItem>

    // 1: by name, 2: by corp, 3: by join time
    private var chooseMode = 1

    // 0: all, 1: without labels
    private var filterType = 0

    /**
     * The list the three build methods actually display. With filter type 0 it is the whole loaded
     * list; with filter type 1 it is only the contacts left after the label test.
     */
    private lateinit var filterContactList: List<IContactItem>

    /**
     * Set only by search and read by dispatchResult. While it is null, search results and
     * dispatches are dropped.
     */
    private var resultCallback: ChooseResultListener<ContactChooseItem>? = null

    /**
     * Key of the latest search. Results are forwarded only while this equals the helper's current
     * key.
     */
    private var searchKey: String? = null

    /**
     * Flips to true on the first takePresetList call, so preset items are delivered once.
     */
    private var presetTaken: Boolean = false

    /**
     * The helper reports back through onDataSearchResultCallback on this instance.
     */
    private val searchHelper =
        ContactNavigator.get().initDataSearchHelper(this)

    /**
     * Item ids match the chooseMode values: 3 for join time, 2 for corp and 1 for name. The
     * join-time option is listed only when requestCode is 1, so other request codes can choose
     * only corp or name.
     */
    override fun showChooseModeDialog(
        activity: Activity?,
        item: ContactChooseItem?,
        items: MutableList<ContactChooseItem>?,
        selectedItems: MutableList<ContactChooseItem>?,
        callback: ChooseResultListener<ContactChooseItem>?
    ): Boolean {
        val dialogDatas: MutableList<DialogListItem> = ArrayList()

        if (requestCode == 1) {
            dialogDatas.add(
                DialogListItem(
                    WwUtil.getString(StringRes8.sort_by_join_time),
                    3
                )
            )
        }

        dialogDatas.add(
            DialogListItem(
                WwUtil.getString(StringRes8.sort_by_corp),
                2
            )
        )

        dialogDatas.add(
            DialogListItem(
                WwUtil.getString(StringRes8.sort_by_name),
                1
            )
        )

        // chooseMode is passed so the dialog marks the active mode with the check icon.
        BaseDialogUtil.showSimpleListDialogWithTitle(activity, null,
            dialogDatas,
            false,
            chooseMode,
            DrawableRes7.list_check_icon,
            object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(itemData: DialogListItem) {
                    // Picking the mode that is already active returns early, with no callback and
                    // no toast. Otherwise the new mode is stored and sent as the first callback
                    // argument with all lists null, and then a toast confirms the new sort.
                    when (itemData.id) {
                        3 -> {
                            if (3 == chooseMode) {
                                return
                            }
                            chooseMode = 3
                            callback?.onChooseResult(
                                chooseMode,
                                null,
                                null,
                                null,
                                false,
                                false,
                                null
                            )
                            ToastUtil2.show(WwUtil.getString(StringRes8.sorted_by_join_time_tips), DrawableRes7.toast_success_icon)
                        }
                        2 -> {
                            if (2 == chooseMode) {
                                return
                            }
                            chooseMode = 2
                            callback?.onChooseResult(
                                chooseMode,
                                null,
                                null,
                                null,
                                false,
                                false,
                                null
                            )
                            ToastUtil2.show(WwUtil.getString(StringRes8.sorted_by_corp_tips), DrawableRes7.toast_success_icon)
                        }
                        1 -> {
                            if (1 == chooseMode) {
                                return
                            }
                            chooseMode = 1
                            callback?.onChooseResult(
                                chooseMode,
                                null,
                                null,
                                null,
                                false,
                                false,
                                null
                            )
                            ToastUtil2.show(WwUtil.getString(StringRes8.sorted_by_name_tips), DrawableRes7.toast_success_icon)
                        }
                    }
                }
            })
        return false
    }

    /**
     * Callers get 0 while searching and a drawable resource id otherwise.
     */
    override fun getFilterFlags(
        item: ContactChooseItem?,
        inSearch: Boolean,
        searchKey: String
    ): Int = if (inSearch) {
        0
    } else {
        DrawableRes7.empty_list_icon
    }

    /**
     * The hint is blank during search. Outside search, requestCode 1 picks education wording when
     * the current corp is in the education industry and the general hint otherwise; any other
     * request code gets the default hint.
     */
    override fun getEmptyHint(item: ContactChooseItem?, inSearch: Boolean, searchKey: String): String {
        return if (inSearch) {
            ""
        } else {
            if (requestCode == 1) {
                if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
                    WwUtil.getString(StringRes8.empty_hint_education)
                } else {
                    BaseStringUtil.getString(StringRes8.empty_hint)
                }
            } else {
                WwUtil.getString(StringRes8.empty_hint_default)
            }
        }
    }

    /**
     * Of the result lists, only contactResults is read. When the keys match and a callback exists,
     * the results are copied, wrapped as unselected items and dispatched. When the keys differ or
     * no search key is stored, an empty list is dispatched, which replaces any earlier results.
     */
    override fun onDataSearchResultCallback(
        results: MutableList<IContactItem>?,
        contactResults: MutableList<IContactItem>?,
        moreResults: MutableList<IContactItem>?,
        extraResults: MutableList<IContactItem>?,
        appResults: MutableList<IContactItem>?,
        resultFrom: Int,
        isFinished: Boolean,
        type: Int
    ) {
        var arrayList = mutableListOf<ContactChooseItem>()
        if (searchKey != null && searchKey.equals(searchHelper.searchKey)) {
            if (resultCallback != null) {
                // The !! throws if the helper reports a matching key with null contactResults.
                val data: MutableList<IContactItem> = copyContacts(contactResults!!)
                arrayList = wrapAsItems(data, false)
                dispatchResult(arrayList)
            }
        } else {
            dispatchResult(arrayList)
        }
    }

    override fun search(
        item: ContactChooseItem?,
        key: String?,
        items: MutableList<ContactChooseItem>?,
        selectedItems: MutableList<ContactChooseItem>?,
        callback: ChooseResultListener<ContactChooseItem>?
    ) {
        // The base search runs first. The helper search then uses the whole contacts list as an
        // array, not the filtered list.
        super.search(item, key, items, selectedItems, callback)
        // Key and callback are stored before the search starts, so that onDataSearchResultCallback can match
        // the key and has somewhere to deliver.
        searchKey = key
        resultCallback = callback
        searchHelper.searchInPreset(key, contacts.toTypedArray())
    }

    /**
     * Returns the preset items as a list on the first call and null on every later call. For
     * example, the first build shows the presets and a rebuild after a sort change gets an empty
     * preset list.
     */
    fun takePresetList(): List<IContactItem>? {
        return if (!presetTaken) {
            presetTaken = true
            presetItems?.toList()
        } else {
            null
        }
    }

    /**
     * The mask is 18 for requestCode 1 and 4 otherwise, and both filter branches pass it. A
     * filterType other than 0 or 1 starts no load, so the callback is never called. The result
     * code and indexList from the provider are not read.
     */
    override fun loadContacts(
        item: ContactChooseItem?,
        items: MutableList<ContactChooseItem>?,
        selectedItems: MutableList<ContactChooseItem>?,
        loadType: Int,
        callback: ChooseResultListener<ContactChooseItem>
    ) {
        val mask = if (requestCode == 1) {
            18
        } else {
            4
        }
        if (filterType == 0) {
            FriendsProvider.get()
                .getGroupOutContactList(mask,
                    object : ContactListCallback {
                        override fun onContactsLoaded(
                            code: Int,
                            contactList: MutableList<IContactItem>,
                            indexList: MutableList<String>
                        ) {
                            // With no filter, both fields hold the same list instance.
                            filterContactList = contactList
                            contacts = filterContactList
                            var startTime = System.currentTimeMillis()
                            // A chooseMode outside 1 to 3 builds nothing and the callback is never
                            // called.
                            when (chooseMode) {
                                1 -> {
                                    buildSortedByName(item, 1, callback)
                                }
                                3 -> {
                                    buildSortedByCreateTime(item, 3, callback)
                                }
                                2 -> {
                                    buildSortedByCorp(item, 2, callback)
                                }
                            }
                            // Logs the time spent building and sorting.
                            Logger3.log(
                                "CustomerTagChooseCallback",
                                "loadDataList() sortCost:",
                                System.currentTimeMillis() - startTime
                            )
                        }

                    })
        } else if (filterType == 1) {
            FriendsProvider.get()
                .getGroupOutContactList(
                    mask,
                    object : ContactListCallback {
                        override fun onContactsLoaded(
                            code: Int,
                            contactList: MutableList<IContactItem>,
                            indexList: MutableList<String>
                        ) {
                            filterContactList = contactList
                            // contacts keeps the full list, so search still covers contacts that
                            // the filter hides. A later corp build replaces it.
                            contacts = contactList

                            // keep only contacts without customer labels
                            filterContactList = if (requestCode == 1) {
                                filterContactList.filter {
                                    val labelIds = it?.user?.info?.extras?.labelIds
                                    return@filter if (labelIds != null) {
                                        CustomerTagManageHelper.getInstance()
                                            .filterLabelIds(labelIds.toCollection(ArrayList()),
                                                20).size <= 0
                                    } else {
                                        true
                                    }
                                }
                            } else {
                                filterContactList.filter {
                                    val labelIds = it?.user?.info?.extras?.labelIds
                                    return@filter if (labelIds != null) {
                                        CustomerTagManageHelper.getInstance()
                                            .filterLabelIds(labelIds.toCollection(ArrayList()),
                                                20).size <= 0
                                    } else {
                                        true
                                    }
                                }
                            }
                            when (chooseMode) {
                                3 -> {
                                    buildSortedByCreateTime(
                                        item,
                                        3,
                                        callback
                                    )
                                }
                                1 -> {
                                    buildSortedByName(item, 1, callback)
                                }
                                2 -> {
                                    buildSortedByCorp(item, 2, callback)
                                }

                            }
                        }
                    })
        }

    }

    /**
     * Runs only the tag-change tips check and discards its result. Returning false leaves
     * selection handling to the caller.
     */
    override fun onItemSelected(
        activity: Activity?,
        selectedItem: ContactChooseItem,
        checked: Boolean,
        items: MutableList<ContactChooseItem>?,
        selectedItems: MutableList<ContactChooseItem>?
    ): Boolean {
        checkTagChangeTips(selectedItem)
        return false
    }

    /**
     * Unwraps each selected item's contactItem in order. A null selectedItems gives an empty
     * array, so the listener is still called with the confirmed flag.
     */
    override fun onConfirmSelect(
        activity: Activity,
        confirmed: Boolean,
        multiSelect: Boolean,
        selectedItems: MutableList<ContactChooseItem>?
    ): Boolean {
        val selectFriends = ArrayList<IContactItem>()
        selectedItems?.forEach {
            selectFriends.add(it.contactItem)
        }
        if (selectListener != null) {
            selectListener.onSelectReulst(
                activity,
                confirmed,
                selectFriends.toTypedArray()
            )
        }
        return false
    }

    /**
     * Option ids match the filterType values: 0 for all and 1 for no labels. requestCode 2 uses
     * the contact wording. Other codes use education wording for education-industry corps and
     * customer wording otherwise. The current filterType is marked as checked.
     */
    override fun showFilterDialog(
        activity: Activity?,
        item: ContactChooseItem?,
        items: MutableList<ContactChooseItem>?,
        callback: ChooseResultListener<ContactChooseItem>?
    ): Boolean {
        val dialogDatas: MutableList<DialogListItem> = ArrayList()

        // Runs each time the dialog is opened, before it is shown.
        SS.report(
            79503205,
            "setlabel_clickfilter",
            1
        )

        if (requestCode == 2) {
            dialogDatas.add(
                DialogListItem(
                    WwUtil.getString(StringRes8.filter_all_contacts),
                    0
                )
            )

            dialogDatas.add(
                DialogListItem(
                    WwUtil.getString(StringRes8.filter_no_label_contacts),
                    1
                )
            )
        } else {
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {

                dialogDatas.add(
                    DialogListItem(
                        WwUtil.getString(StringRes8.filter_all_education),
                        0
                    )
                )

                dialogDatas.add(
                    DialogListItem(
                        WwUtil.getString(StringRes8.filter_no_label_education),
                        1
                    )
                )
            } else {
                dialogDatas.add(
                    DialogListItem(
                        BaseStringUtil.getString(StringRes8.filter_all_customers),
                        0
                    )
                )

                dialogDatas.add(
                    DialogListItem(
                        BaseStringUtil.getString(StringRes8.filter_no_label_customers),
                        1
                    )
                )
            }
        }

        BaseDialogUtil.showSimpleListDialogWithTitle(activity, null,
            dialogDatas,
            false,
            filterType,
            DrawableRes7.list_check_icon,
            object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(listItem: DialogListItem) {
                    // Unlike the mode dialog, choosing the filter that is already active still
                    // stores it and signals the callback. Option 1 also reports its own event
                    // first.
                    when (listItem.id) {
                        0 -> {
                            filterType = 0
                            callback?.onChooseResult(filterType, null, null, null, false, false, null)
                        }
                        1 -> {
                            SS.report(
                                79503205,
                                "setlabel_filter_labelnone",
                                1
                            )
                            filterType = 1
                            callback?.onChooseResult(filterType, null, null, null, false, false, null)
                        }
                    }
                }
            })

        return false
    }

    /**
     * Builds one item per contact with the contact's itemId, type 0 and a summary title. An empty
     * input gives an empty list.
     */
    fun wrapAsItems(users: List<IContactItem>, selected: Boolean): MutableList<ContactChooseItem> {
        val data: MutableList<ContactChooseItem> = ArrayList()

        if (WwUtil.getSize(users) > 0) {
            for (friend in users) {
                val item1 = ContactChooseItem(friend)
                item1.setItemId(friend.itemId)
                item1.setItemType(0)
                item1.setTitle(friend.buildSummary(null, false, true, false))
                data.add(item1)
            }
        }

        return data
    }

    /**
     * Returns a new ArrayList with the same elements, so later changes to it do not touch the
     * caller's list.
     */
    fun copyContacts(contacts: List<IContactItem>): MutableList<IContactItem> {
        val result = ArrayList<IContactItem>()
        if (WwUtil.getSize(contacts) > 0) {
            result.addAll(contacts)
        }
        return result
    }

    fun buildSortedByCorp(
        currentItem: ContactChooseItem?,
        sortByCorp: Int,
        callback: ChooseResultListener<ContactChooseItem>
    ) {
        // contacts is narrowed to the filtered list here, so later searches after a corp build
        // cover only the filtered contacts.
        val tempCorpList = filterContactList
        contacts = filterContactList
        val nameFriends = ArrayList<IContactItem>()
        val corpFriends = ArrayList<IContactItem>()

        // WeChat users without a company remark are sorted by name, the rest by corp
        contacts.iterator().forEach {
            // Contacts that satisfy isWeixinXidUser and have a blank company remark go to the name
            // group. All others go to the corp group.
            if (BaseUser.isWeixinXidUser(it.user.remoteId) &&
                StringUtils3.isBlankString(UserInfo.getCompanyRemark(it.user))
            ) {
                nameFriends.add(it)
            } else {
                corpFriends.add(it)
            }
        }
        ClientMarkManager.get().sortByAZComparator(nameFriends)
        FriendsProvider.get().sort_ContactItemCorpComparator(corpFriends)
        // The index is built from a fresh ArrayList copy of the filtered list, not from the two
        // sorted groups. Items use chooseMode, not the sortByCorp argument.
        val corpArray = FriendsProvider.get().sortByCorpNameAndBuildAZIndex(tempCorpList.toCollection(ArrayList()))


        // The name group comes first. For example, filtered [B with a corp, A an xid user with a
        // blank remark] becomes [A, B].
        val sortedFriends = nameFriends + corpFriends

        val unPresetDatas: MutableList<ContactChooseItem> = ArrayList()
        sortedFriends.forEach {
            val item = ContactCellItem2(it, chooseMode)
            item.setItemId(it.itemId)
            item.setTitle(it.buildSummary(null, false, true, false))
            item.setItemType(0)
            unPresetDatas.add(item)
        }
        val PresetDatas: MutableList<ContactChooseItem> = ArrayList()
        takePresetList()?.forEach {
            val item = ContactCellItem2(it, chooseMode)
            item.setItemId(it.itemId)
            item.setTitle(it.buildSummary(null, false, true, false))
            item.setItemType(0)
            PresetDatas.add(item)
        }

        // The callback gets the sorted items, the preset items (empty after the first build) and
        // the corp index as a list.
        callback.onChooseResult(0, currentItem, unPresetDatas, PresetDatas, false, false,
            corpArray.asList())
    }

    /**
     * Items are created in filterContactList order. The index titles come from ICommonChoose
     * sortByNameAndBuildAZIndex over the non-preset items only, so preset items never add index
     * titles.
     */
    fun buildSortedByName(
        currentItem: ContactChooseItem?,
        sortByName: Int,
        callback: ChooseResultListener<ContactChooseItem>
    ) {
        val contacts = filterContactList
        val unPresetDatas: MutableList<ContactChooseItem> = ArrayList()
        contacts.forEach {
            val item = ContactCellItem2(it, sortByName)
            item.setItemId(it.itemId)
            item.setTitle(it.buildSummary(null, false, true, false))
            item.setItemType(0)
            unPresetDatas.add(item)
        }

        val PresetDatas: MutableList<ContactChooseItem> = ArrayList()
        takePresetList()?.forEach {
            val item = ContactCellItem2(it, sortByName)
            item.setItemId(it.itemId)
            item.setTitle(it.buildSummary(null, false, true, false))
            item.setItemType(0)
            PresetDatas.add(item)
        }
        val indexTitleArray = MK.service(ICommonChoose::class.java).sortByNameAndBuildAZIndex(unPresetDatas)

        callback.onChooseResult(0, currentItem, unPresetDatas, PresetDatas, false, false, indexTitleArray)
    }

    fun buildSortedByCreateTime(
        currentItem: ContactChooseItem?,
        sortByCreateTime: Int,
        callback: ChooseResultListener<ContactChooseItem>
    ) {
        val contacts = filterContactList
        // toMutableList copies the list but not the contacts, so setActiveTime changes the same
        // objects that filterContactList holds.
        contacts.toMutableList().forEach { it.setActiveTime(it.version) }
        // Sorts the filterContactList instance itself. The new order stays in that field, and with
        // filter type 0 also in contacts, which is the same instance.
        Collections.sort(contacts, ContactActiveTimeComparator())
        // Index titles are built from the sorted list before items are created, so both follow the
        // same order.
        val indexTitleArray = ContactNavigator.get().buildIndexTitlesByOutCustomerCreateTime(contacts)

        val unPresetDatas: MutableList<ContactChooseItem> = ArrayList()
        // Items follow the sorted order, since the array is taken after Collections.sort.
        contacts.toTypedArray().forEach {
            val item = ContactCellItem2(it, sortByCreateTime)
            item.setItemId(it.itemId)
            item.setTitle(it.buildSummary(null, false, true, false))
            item.setItemType(0)
            unPresetDatas.add(item)
        }
        val PresetDatas: MutableList<ContactChooseItem> = ArrayList()
        takePresetList()?.forEach {
            val item = ContactCellItem2(it, sortByCreateTime)
            item.setItemId(it.itemId)
            item.setTitle(it.buildSummary(null, false, true, false))
            item.setItemType(0)
            PresetDatas.add(item)
        }
        // Callback arguments follow the same pattern as the other two builds.
        callback.onChooseResult(0, currentItem, unPresetDatas, PresetDatas, false, false, indexTitleArray)
    }

    /**
     * Once the stored flag is above 0 the helper is never asked and false is returned. Otherwise
     * the helper decides, using the contact's remoteId and customerLabel, which may be null.
     */
    fun checkTagChangeTips(selectedItem: ContactChooseItem): Boolean {
        val sp = ConfigFactory.getInstance().commonConfig
        val oldShowFlag = sp.getInt("key_tag_change_show_tips_info", 0)
        if (oldShowFlag > 0) {
            return false
        }
        val item = selectedItem.contactItem
        return CustomerTagManageHelper.getInstance()
            .checkTagChangeTips(item.user.remoteId, customerLabel)
    }

    /**
     * Index titles come from the list returned by sortByAZComparator, but the callback receives
     * the contacts argument as it was passed. Nothing happens before the first search sets
     * resultCallback.
     */
    fun dispatchResult(contacts: List<ContactChooseItem>) {
        if (resultCallback != null) {
            val list = MK.service(ICommonChoose::class.java)
                .sortByAZComparator(contacts)
            val indexTitles = MK.service(ICommonChoose::class.java).buildIndexTitles(list)
            resultCallback?.onChooseResult(0, null, contacts, null, false, false, indexTitles)
        }
    }
}
