/*
 * Builds and shows a list of customer tags for one of two sources chosen by the FROM_TYPE extra. A
 * second mode lists only tags whose contact count is zero or below. Each onResume reloads the
 * list. Type 1 runs a chain of async callbacks: service tag groups go through GroupTagLoader, then
 * corp groups are sorted by fetchGroupSortInfoList, then collectTagItems runs, then the personal
 * group is added in loadServiceTags. Type 2 lists only the personal group. Each pass splits tag
 * entries into a shown list and a hidden list using isTagCountVisible and mExistSet, and
 * setAdapterDataList puts the final list on screen.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem
import com.tencent.wework.customerservice.api.ServiceGroupCustomerTagGroupItem
import com.tencent.wework.foundation.logic.ContactService
import com.tencent.wework.foundation.model.pb.UserLabelCgi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import unnamed.BaseStringUtil
import unnamed.BaseViewHolder4 as BaseViewHolder
import unnamed.CorpGroupListCallback
import unnamed.CustomerTagEntry
import unnamed.CustomerTagManageHelper
import unnamed.DrawableRes
import unnamed.FriendsProvider
import unnamed.IdRes
import unnamed.ItemClickListener
import unnamed.ItemHeightHolder
import unnamed.ListItem
import unnamed.Logger
import unnamed.ResourceIds
import unnamed.SectionTitleItem
import unnamed.ServiceGroupListCallback
import unnamed.StringRes
import unnamed.StringUtil
import unnamed.TagListAdapter
import unnamed.TagSorter
import unnamed.TitledItem6
import unnamed.TitledModel

/**
 * Acts as the listener for its own top bar, list item taps and the empty view's action text; the
 * adapter, top bar and empty stub are all wired back to this instance.
 */
class CustomerTagListActivity : SuperActivity(), TopBarView.OnButtonClickListener, ItemClickListener, View.OnClickListener {

    lateinit var mAdapter: TagListAdapter
    /**
     * Copy of the list last passed to setAdapterDataList; onItemClick indexes it by adapter
     * position, so it must match what the adapter shows.
     */
    lateinit var mAdapterList: ArrayList<ListItem<Any>>
    lateinit var mTagList: ArrayList<ListItem<Any>>
    lateinit var mHeaderList: ArrayList<ListItem<Any>>
    private val LOG_TAG = CustomerTagListActivity::class.java.simpleName

    // 此页面是否只显示空标签
    private var mPageIsShowEmptyTag = false
    /**
     * Ids kept in the shown list: an id in this set stays shown on later reloads even if its count
     * no longer passes isTagCountVisible. It lives across onResume reloads and is cleared only
     * before opening the empty-tag page.
     */
    lateinit var mExistSet: HashSet<Long>

    /**
     * Source of the tags: 1 loads the full grouped list, 2 only the personal group, and any other
     * value loads nothing in onResume. Read from the intent in initData, default 1.
     */
    private var mFromType: Int = 1

    /**
     * Used both to register in initData and to unregister in onDestroy, so the two calls always
     * cover the same topics.
     */
    private val TOPICS = arrayOf("EVENT_TOPIC_ADD_NEW_CUSTOMER")

    /**
     * Creates the lists and adapter, attaches them to the RecyclerView and reads both intent
     * extras; the top bar and onResume depend on mFromType and mPageIsShowEmptyTag being set here
     * first.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mAdapter = TagListAdapter()
        mAdapterList = ArrayList()
        mTagList = ArrayList()
        mHeaderList = ArrayList()

        mExistSet = HashSet()

        mAdapter.setListener(this)
        findViewById<RecyclerView>(IdRes.tagList).adapter = mAdapter
        findViewById<RecyclerView>(IdRes.tagList).layoutManager = LinearLayoutManager(this)
        mFromType = intent.getIntExtra(FROM_TYPE, 1)
        mPageIsShowEmptyTag = intent.getBooleanExtra(TAGLIST_PAGE_SHOW_EMPTY, false)

        WwUtil.getEventCenter().register(this, *TOPICS)
    }

    /**
     * Maps mFromType to the query type passed with every contact-count lookup in this class: 2
     * gives 4, while 1 and any other value give 18.
     */
    fun getTagQueryTypeValue(): Int {
        var value = 18
        when (mFromType) {
            1 -> value = 18
            2 -> value = 4
        }

        return value
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds.customerTagListLayout)
        return null
    }

    /**
     * Sets the back button, then the title. The normal page also gets the add button (id 8), while
     * the empty-tag page shows its own title and no add button, so only the back button reaches
     * onTopBarViewButtonClicked there.
     */
    fun initTopBar() {
        var titleStr = when (mFromType) {
            1 -> StringRes.customerTagTitle
            2 -> StringRes.outFriendTagTitle
            else -> StringRes.customerTagTitle
        }
        findViewById<TopBarView>(IdRes.topBar).setButton(
            1,
            DrawableRes.backIcon,
            0
        )

        if (mPageIsShowEmptyTag) {
            titleStr = StringRes.emptyTagTitle
            findViewById<TopBarView>(IdRes.topBar).setButton(2, 0, titleStr)
        } else {
            findViewById<TopBarView>(IdRes.topBar).setButton(2, 0, titleStr)
            findViewById<TopBarView>(IdRes.topBar).setButton(
                8,
                DrawableRes.addIcon,
                0
            )
        }

        findViewById<TopBarView>(IdRes.topBar).setOnButtonClickedListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same topics registered in initData, so the event center stops calling
        // onTPFEvent on this instance.
        WwUtil.getEventCenter().unregister(this, *TOPICS)
    }

    /**
     * Reloads on every resume, including the return from the add and detail pages this activity
     * opens.
     */
    override fun onResume() {
        super.onResume()
        when (mFromType) {
            1 -> loadMyTagData()
            2 -> loadOutFriendTagData()
        }
    }

    fun getExistSet(): HashSet<Long> {
        return mExistSet
    }

    fun getFromType(): Int {
        return mFromType
    }

    fun isShowEmptyTag(): Boolean {
        return mPageIsShowEmptyTag
    }

    /**
     * True when the group has at least one tag whose contact count passes isTagCountVisible. A
     * null group or null list gives false, and an empty list gives false because any is false on
     * empty. Each tag costs a count lookup, which callers repeat when they build entries.
     */
    fun hasVisibleTagItems(groupItem: CustomerCorpTagGroupItem?): Boolean {
        val items = groupItem?.mTagItemList ?: return false
        return items.any { item ->
            val count = ContactService.getService()
                .GetLabelContactCountByLabelId(item.id, getTagQueryTypeValue())
            isTagCountVisible(count)
        }
    }

    /**
     * Adds corp tag groups to target (shown) or hiddenTags, updating the running totals that
     * loadServiceTags later uses to pick the final list. A group with a visible tag goes to target
     * with its title, and each of its tags is placed by count or mExistSet. A group with no
     * visible tag goes wholly to hiddenTags and sets hasHiddenTag.
     */
    fun collectTagItems(
        target: ArrayList<ListItem<Any>>,
        groups: ArrayList<CustomerCorpTagGroupItem>?,
        tagCount: AtomicInteger,
        hasHiddenTag: AtomicBoolean,
        hiddenTags: ArrayList<ListItem<Any>>,
        hiddenTagCount: AtomicInteger
    ) {
        // Shared by both branches: the first non-empty group, whichever list it lands in, gets the
        // corp section title, and each later group gets a 10dp spacer in its own list instead.
        var isFirst = false
        groups?.forEach { group ->
            CustomerTagManageHelper.getInstance().cacheCorpGroup(group)
            if (hasVisibleTagItems(group)) {
                if (group.mTagItemList.size > 0) {
                    if (!isFirst) {
                        isFirst = true
                        target.add(SectionTitleItem(WwUtil.getString(StringRes.corpTagTitle)))
                    } else {
                        target.add(ItemHeightHolder(WwUtil.dip2px(10.0f)))
                    }
                }
                target.add(TitledItem6(group.mTagGroupName))
                group.mTagItemList.forEach { item ->
                    Logger.debug(LOG_TAG, item.toString())
                    tagCount.set(tagCount.get() + 1)
                    val count = ContactService.getService()
                        .GetLabelContactCountByLabelId(item.id, getTagQueryTypeValue())
                    val tagItem = CustomerTagEntry(item, count)
                    // A tag already in mExistSet stays shown even when its count fails the test,
                    // and each shown tag is recorded so it stays shown on the next reload. Example
                    // in normal mode: a tag with count 0 that is not in the set goes to
                    // hiddenTags; one with count 3 goes to target.
                    if (isTagCountVisible(tagItem.index) || mExistSet.contains(tagItem.item.id)) {
                        target.add(tagItem)
                        mExistSet.add(tagItem.item.id)
                    } else {
                        hiddenTags.add(tagItem)
                        hiddenTagCount.set(hiddenTagCount.get() + 1)
                    }
                }
            } else {
                if (group.mTagItemList.size > 0) {
                    if (!isFirst) {
                        isFirst = true
                        hiddenTags.add(SectionTitleItem(WwUtil.getString(StringRes.corpTagTitle)))
                    } else {
                        hiddenTags.add(ItemHeightHolder(WwUtil.dip2px(10.0f)))
                    }
                }
                // All tags of a wholly hidden group are added to the total at once, and each is
                // counted as hidden below, so such a group adds equally to both totals.
                tagCount.set(tagCount.get() + group.mTagItemList.size)
                hasHiddenTag.set(true)
                if (group.mTagItemList.size > 0) {
                    hiddenTags.add(TitledItem6(group.mTagGroupName))
                    group.mTagItemList.forEach { item ->
                        Logger.debug(LOG_TAG, item.toString())
                        val count = ContactService.getService()
                            .GetLabelContactCountByLabelId(item.id, getTagQueryTypeValue())
                        hiddenTags.add(CustomerTagEntry(item, count))
                        hiddenTagCount.set(hiddenTagCount.get() + 1)
                    }
                }
            }
        }
    }

    /**
     * Fetches the personal tag group and, in its callback, appends it to the lists already filled
     * by GroupTagLoader and collectTagItems, then picks the final list and shows it. This is the
     * last step of the type 1 chain, and the final step runs even when the personal group is null.
     */
    fun loadServiceTags(
        target: ArrayList<ListItem<Any>>,
        groups: ArrayList<CustomerCorpTagGroupItem>?,
        tagCount: AtomicInteger,
        hasHiddenTag: AtomicBoolean,
        hiddenTags: ArrayList<ListItem<Any>>,
        hiddenTagCount: AtomicInteger
    ) {
        CustomerTagManageHelper.getInstance().fetchPersonalTagGroup(object :
            CustomerTagManageHelper.GroupResultCallback {
            override fun onGroupResult(groupItem: CustomerCorpTagGroupItem?) {
                if (groupItem != null) {
                    CustomerTagManageHelper.getInstance().cacheCorpGroup(groupItem)
                    if (hasVisibleTagItems(groupItem)) {
                        if (groupItem.mTagItemList.size > 0) {
                            target.add(SectionTitleItem(groupItem.mTagGroupName))
                            // personalTagNum is set here only when the personal group has a
                            // visible tag.
                            personalTagNum = groupItem.mTagItemList.size
                        }

                        groupItem.mTagItemList.forEach {
                            tagCount.set(tagCount.get() + 1)
                            Logger.debug(LOG_TAG, it.toString())
                            val count = ContactService.getService()
                                .GetLabelContactCountByLabelId(it.id, getTagQueryTypeValue())
                            val item = CustomerTagEntry(it, count)
                            if (isTagCountVisible(item.index) || mExistSet.contains(item.item.id)) {
                                target.add(item)
                                mExistSet.add(item.item.id)
                            } else {
                                hiddenTags.add(item)
                                hiddenTagCount.set(hiddenTagCount.get() + 1)
                            }
                        }
                    } else {
                        tagCount.set(tagCount.get() + groupItem.mTagItemList.size)
                        hasHiddenTag.set(true)
                        if (groupItem.mTagItemList.size > 0) {
                            hiddenTags.add(SectionTitleItem(groupItem.mTagGroupName))
                            groupItem.mTagItemList.forEach {
                                Logger.debug(LOG_TAG, it.toString())
                                val count = ContactService.getService()
                                    .GetLabelContactCountByLabelId(it.id, getTagQueryTypeValue())
                                hiddenTags.add(CustomerTagEntry(it, count))
                                hiddenTagCount.set(hiddenTagCount.get() + 1)
                            }
                        }
                    }
                }
                // In normal mode the totals pick the final list. Example: with 6 tags all hidden,
                // 6 >= 6, so the hidden list replaces the shown one; with 2 of 6 hidden, the shown
                // list stays and a view-more item is appended. With no tags, 0 >= 0 also takes the
                // first branch. The empty-tag page skips this and shows target as built.
                if (!isShowEmptyTag()) {
                    if (hiddenTagCount.get() >= tagCount.get()) {
                        target.clear()
                        target.addAll(hiddenTags)
                    } else if (hiddenTagCount.get() > 0) {
                        target.add(TitledModel(WwUtil.getString(StringRes.customerTagViewMore)))
                    }
                }
                setAdapterDataList(target)
            }
        })
    }

    /**
     * Starts the type 1 chain with fresh lists and counters. These same instances are passed down
     * through GroupTagLoader, collectTagItems and loadServiceTags, which all add to them, so the
     * atomic holders serve as shared mutable totals across the callbacks.
     */
    fun loadMyTagData() {
        Logger.debug(LOG_TAG, "getTagData")
        val tagList = ArrayList<ListItem<Any>>()
        val hiddenTagList = ArrayList<ListItem<Any>>()
        val tagCount = AtomicInteger(0)
        val hiddenTagCount = AtomicInteger(0)
        val hiddenTagFlag = AtomicBoolean(false)

        CustomerTagManageHelper.getInstance().getServiceTagGroupListAsync(
            1,
            0,
            GroupTagLoader(
                this, tagList, tagCount, hiddenTagList, hiddenTagCount, hiddenTagFlag,
                0, 0
            )
        )
    }

    /**
     * Type 2 path: shows every tag of the personal group with its count, with no visibility test,
     * no hidden list and no use of mExistSet. If the group is null the adapter is not updated, so
     * the previous list and empty view stay as they were.
     */
    fun loadOutFriendTagData() {
        Logger.debug(LOG_TAG, "getTagDataForOutFriend")
        val tagList = ArrayList<ListItem<Any>>()
        CustomerTagManageHelper.getInstance().fetchPersonalTagGroup(object :
            CustomerTagManageHelper.GroupResultCallback {
            override fun onGroupResult(groupItem: CustomerCorpTagGroupItem?) {
                if (groupItem != null) {
                    CustomerTagManageHelper.getInstance().cacheCorpGroup(groupItem)
                    personalTagNum = groupItem.mTagItemList.size

                    groupItem.mTagItemList.forEach {
                        Logger.debug(LOG_TAG, it.toString())
                        val count = ContactService.getService()
                            .GetLabelContactCountByLabelId(it.id, getTagQueryTypeValue())
                        tagList.add(CustomerTagEntry(it, count))
                    }

                    setAdapterDataList(tagList)
                }
            }
        })
    }

    /**
     * The shown/hidden test used throughout. Normal pages show tags with a positive contact count,
     * and the empty-tag page shows tags with a count of zero or below. Example: count 0 is hidden
     * normally and shown on the empty-tag page.
     */
    fun isTagCountVisible(count: Int): Boolean {
        if (isShowEmptyTag()) {
            return count <= 0
        }
        return count > 0
    }

    /**
     * Reports creation stats, with a second report only for type 1, then opens the add page with
     * this page's source type; the list refreshes through onResume on return.
     */
    fun openCreateTag() {
        SS.report(79505356, "create_privy_tags", 1)
        if (mFromType == 1) {
            SS.report(79505356, "create_privy_tags_folder", 1)
        }
        CustomerTagAddActivity.start(this, mFromType, 4)
    }

    /**
     * Only the empty view's action text is handled; initEmptyView sets this activity as its
     * listener.
     */
    override fun onClick(view: View?) {
        val id = view?.id

        when (id) {
            EmptyViewStub.SUB_TEXT_VIEW_ID -> {
                openCreateTag()
            }

            else -> {}
        }
    }

    /**
     * Type 0 is a tag entry: the item at position in mAdapterList is cast to CustomerTagEntry, the
     * tag's page opens, and a view stat is reported with a fresh count lookup, by value for label
     * type 2 and by enum otherwise. Type 2 opens this page again in empty-tag mode with the same
     * source type. Type 1 only logs.
     */
    override fun onItemClick(
        position: Int,
        type: Int,
        view: View?,
        subView: View?,
        holder: BaseViewHolder?
    ) {
        when (type) {
            0 -> {
                Logger.debug(LOG_TAG, "TAG_ITEM position ", position)
                val tagItem = mAdapterList[position] as CustomerTagEntry
                FriendsProvider.get()
                    .startCustomerTagListActivity(this, tagItem.item, mFromType)

                if (tagItem.item.mLabelType == 2) {
                    SS.reportValue(79505356,
                        "view_privy_tags_detail",
                        ContactService.getService().GetLabelContactCountByLabelId(tagItem.item.id, getTagQueryTypeValue()).toLong()
                    )
                } else {
                    SS.reportEnum(SS.EmCountReportItem.VIEW_CORP_TAGS_DETAIL,
                        ContactService.getService().GetLabelContactCountByLabelId(tagItem.item.id, getTagQueryTypeValue()).toLong())
                }

            }
            2 -> {

                // Clearing first means tags kept visible only by mExistSet are judged by count
                // alone on this instance's next reload.
                mExistSet.clear()
                startShowEmpty(this, mFromType, true)
            }
            1 -> {
                Logger.debug(LOG_TAG, "TAG_HEADER position ", position)
            }
            else -> {}
        }
    }

    override fun onItemLongClick(
        position: Int,
        type: Int,
        view: View?,
        subView: View?,
        holder: BaseViewHolder?
    ): Boolean {
        return false
    }

    /**
     * Button 1 is the back button set in initTopBar and closes the page; button 8 is the add
     * button, which exists only outside empty-tag mode.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                finish()
            }
            8 -> {
                openCreateTag()
            }
            else -> {

            }
        }
    }


    interface ResultCallback {
        fun onResult(code: Int, msg: String, data: ByteArray)
    }

    /**
     * Requests the tag sort order. When code is 0 and data is present, it parses the response and
     * sorts the tags within groups and then the groups, in place on the list passed in. Parse
     * failures are logged and go no further. The callback runs in every case, with msg and data
     * replaced by an empty string or empty array when null, so the caller's chain continues with
     * unsorted groups on failure.
     */
    fun fetchGroupSortInfoList(groups: ArrayList<CustomerCorpTagGroupItem>, callback: ResultCallback) {
        CustomerTagManageHelper.getInstance().fetchSortedLabels(object :
            ICommonResultDataISBsCallback {
            override fun onResult(code: Int, msg: String?, data: ByteArray?) {
                try {
                    Logger.debug(LOG_TAG, "getLabelGroupSortInfoList")
                    if (data != null && code == 0) {
                        val rsp = UserLabelCgi.GetCustomerLabelSortRsp.parseFrom(data)
                        val items = rsp.data.items

                        TagSorter.sortTags(items, groups)
                        TagSorter.sortGroups(groups)
                    }
                } catch (th: Throwable) {
                    Logger.error(LOG_TAG, "getLabelGroupSortInfoList parse error", th.message)
                }
                // 请求失败时 msg 和 data 可能为空
                callback.onResult(code, msg ?: "", data ?: ByteArray(0))
            }
        })
    }

    /**
     * Copies list into mAdapterList rather than keeping the reference, rebinds and refreshes the
     * whole adapter, then shows or hides the empty view to match.
     */
    fun setAdapterDataList(list: ArrayList<ListItem<Any>>) {
        mAdapterList.clear()
        mAdapterList.addAll(list)
        mAdapter.bindData(mAdapterList)
        mAdapter.notifyDataSetChanged()

        updateEmptyView()
    }

    /**
     * The empty view is rebuilt each time the list becomes empty, so its text follows the current
     * mFromType.
     */
    fun updateEmptyView() {
        if (mAdapterList.size == 0) {
            initEmptyView()
            findViewById<EmptyViewStub>(IdRes.emptyView).show()
        } else {
            findViewById<EmptyViewStub>(IdRes.emptyView).hide()
        }
    }

    /**
     * Inflates the stub with a fixed layout and fills in its image, tip text (type 1 has its own
     * tip) and action text; taps on the action text go to onClick, which opens tag creation.
     */
    fun initEmptyView() {
        val titleStr =
            if (mFromType == 1) BaseStringUtil.getString(
                StringRes.myCustomerEmptyTagTip
            ) else WwUtil.getString(StringRes.emptyTagTip)

        findViewById<EmptyViewStub>(IdRes.emptyView).trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES)
        val emptyStub = findViewById<EmptyViewStub>(IdRes.emptyView)
        emptyStub.inflateNow()
        emptyStub.setImageResourceById(
            EmptyViewStub.IMAGE_VIEW_ID, DrawableRes.emptyTagIcon
        )
        emptyStub.setTextById(EmptyViewStub.TEXT_VIEW_ID, titleStr)
        emptyStub.setTextResById(EmptyViewStub.SUB_TEXT_VIEW_ID, StringRes.createTagAction)
        emptyStub.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, this)
    }


    /**
     * The Long carried by an add-customer event is put into mExistSet, the set that keeps ids in
     * the shown list on later reloads; other topics go to the superclass.
     */
    override fun onTPFEvent(topic: String, msgCode: Int, arg1: Int, arg2: Int, obj: Any) {
        if (StringUtil.isEqual(topic, "EVENT_TOPIC_ADD_NEW_CUSTOMER")) {
            val externalUserVid = obj as Long
            mExistSet.add(externalUserVid)
        } else {
            super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        }
    }


    /**
     * First stage of the type 1 chain. It receives service tag groups, splits their tag groups
     * into myTags (shown) and outsideTags (hidden) by the same rules as collectTagItems, and gives
     * each service group a section title in each list where it added items. It then requests the
     * corp groups, whose callbacks sort them and call collectTagItems and loadServiceTags on the
     * same lists and counters. Both header indexes start at 0.
     */
    private class GroupTagLoader(
        private val activity: CustomerTagListActivity,
        private val myTags: ArrayList<ListItem<Any>>,
        private val tagCount: AtomicInteger,
        private val outsideTags: ArrayList<ListItem<Any>>,
        private val outsideCount: AtomicInteger,
        private val hasHiddenTags: AtomicBoolean,
        private var myHeaderIndex: Int,
        private var outsideHeaderIndex: Int
    ) : ServiceGroupListCallback {
        override fun onResult(groupItems: ArrayList<ServiceGroupCustomerTagGroupItem>?) {
            groupItems?.forEach { serviceGroup ->
                var myTagSize = 0
                var outsideTagSize = 0
                serviceGroup.customerTagGroupItemList?.forEach { group ->
                    CustomerTagManageHelper.getInstance().cacheCorpGroup(group)
                    if (activity.hasVisibleTagItems(group)) {
                        // A visible group adds a spacer and its title to myTags, and the two
                        // increments count both.
                        myTagSize++
                        myTagSize++
                        myTags.add(ItemHeightHolder(WwUtil.dip2px(10.0f)))
                        myTags.add(TitledItem6(group.mTagGroupName))
                        var insertedGroupHeader = false
                        group.mTagItemList.forEach { tag ->
                            Logger.debug(activity.LOG_TAG, tag.toString())
                            tagCount.set(tagCount.get() + 1)
                            val contactCount = ContactService.getService()
                                .GetLabelContactCountByLabelId(tag.id, activity.getTagQueryTypeValue())
                            val entry = CustomerTagEntry(tag, contactCount)
                            if (activity.isTagCountVisible(entry.index) || activity.getExistSet().contains(entry.item.id)) {
                                myTagSize++
                                myTags.add(entry)
                                activity.getExistSet().add(entry.item.id)
                            } else {
                                // Each hidden tag from a visible group gets its own spacer in
                                // outsideTags, and the group title is added once, before the first
                                // of them; each item added is counted in outsideTagSize.
                                outsideTagSize++
                                outsideTags.add(ItemHeightHolder(WwUtil.dip2px(10.0f)))
                                if (!insertedGroupHeader) {
                                    outsideTags.add(TitledItem6(group.mTagGroupName))
                                    insertedGroupHeader = true
                                    outsideTagSize++
                                }
                                outsideTagSize++
                                outsideTags.add(entry)
                                outsideCount.set(outsideCount.get() + 1)
                            }
                        }
                    } else {
                        tagCount.set(tagCount.get() + group.mTagItemList.size)
                        hasHiddenTags.set(true)
                        if (group.mTagItemList.size > 0) {
                            outsideTagSize++
                            outsideTags.add(ItemHeightHolder(WwUtil.dip2px(10.0f)))
                            outsideTagSize++
                            outsideTags.add(TitledItem6(group.mTagGroupName))
                            group.mTagItemList.forEach { tag ->
                                Logger.debug(activity.LOG_TAG, tag.toString())
                                val contactCount = ContactService.getService()
                                    .GetLabelContactCountByLabelId(tag.id, activity.getTagQueryTypeValue())
                                outsideTagSize++
                                outsideTags.add(CustomerTagEntry(tag, contactCount))
                                outsideCount.set(outsideCount.get() + 1)
                            }
                        }
                    }
                }

                Logger.error(activity.LOG_TAG, "getCustomerServiceTagGrpListAsync perServiceGrp",
                        WwUtil.isEmpty(serviceGroup.customerTagGroupItemList),serviceGroup.serviceGroupName,myTagSize)
                // When the service group has a non-blank name and added items to myTags, a section
                // title is inserted where the group starts. The element pushed to myHeaderIndex +
                // 1 is the spacer its first tag group added, and removing it keeps the count
                // unchanged. Example: one tag group with 3 shown tags gives [spacer, title, t1,
                // t2, t3] and myTagSize 5; after the swap the list is [section, title, t1, t2, t3]
                // and myHeaderIndex moves from 0 to 5.
                if (!WwUtil.isEmpty(serviceGroup.customerTagGroupItemList) && !StringUtil.isBlankString(serviceGroup.serviceGroupName) && myTagSize > 0) {
                    myTags.add(myHeaderIndex, SectionTitleItem(serviceGroup.serviceGroupName))
                    myTags.removeAt(myHeaderIndex + 1)
                    myHeaderIndex += myTagSize
                }
                // The same swap for outsideTags: the first item this service group added there is
                // also a spacer, whichever branch added it.
                if (!WwUtil.isEmpty(serviceGroup.customerTagGroupItemList) && !StringUtil.isBlankString(serviceGroup.serviceGroupName) && outsideTagSize > 0) {
                    outsideTags.add(outsideHeaderIndex, SectionTitleItem(serviceGroup.serviceGroupName))
                    outsideTags.removeAt(outsideHeaderIndex + 1)
                    outsideHeaderIndex += outsideTagSize
                }
            }
            // Requested only after every service group is placed, so corp groups follow them in
            // both lists.
            CustomerTagManageHelper.getInstance().getCorpTagGroupListAsync(GroupLoadCallback(this))
        }

        /**
         * Receives the corp groups and passes them through fetchGroupSortInfoList, so they are
         * sorted before collectTagItems reads them.
         */
        private class GroupLoadCallback(private val loader: GroupTagLoader) : CorpGroupListCallback {
            override fun onResult(result: ArrayList<CustomerCorpTagGroupItem>) {
                loader.activity.fetchGroupSortInfoList(result, TagResultHandler(this, result))
            }

            private class TagResultHandler(
                private val groupLoadCallback: GroupLoadCallback,
                private val groups: ArrayList<CustomerCorpTagGroupItem>
            ) : ResultCallback {
                /**
                 * Runs after the sort attempt, whatever its code. Corp groups are added after the
                 * service groups, then loadServiceTags appends the personal group and shows the
                 * result. For type 1, the tag total is reported as it stands when the report line
                 * runs.
                 */
                override fun onResult(code: Int, msg: String, data: ByteArray) {
                    val loader = groupLoadCallback.loader
                    loader.activity.collectTagItems(
                        loader.myTags,
                        groups,
                        loader.tagCount,
                        loader.hasHiddenTags,
                        loader.outsideTags,
                        loader.outsideCount
                    )
                    loader.activity.loadServiceTags(
                        loader.myTags,
                        groups,
                        loader.tagCount,
                        loader.hasHiddenTags,
                        loader.outsideTags,
                        loader.outsideCount
                    )
                    if (loader.activity.getFromType() == 1) {
                        SS.reportValue(
                            79505355,
                            "tags_folder_my_customers",
                            loader.tagCount.toLong()
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val FROM_TYPE = "FROM_TYPE"
        private const val TAGLIST_PAGE_SHOW_EMPTY = "TAGLIST_PAGE_SHOW_EMPTY"

        /**
         * Shared static count of personal tags, written by both loadServiceTags and
         * loadOutFriendTagData.
         */
        @JvmField
        var personalTagNum: Int = 0

        // 参数是否显示空标签
        fun startShowEmpty(context: Context, fromType: Int, isShowEmpty: Boolean) {
            // Opens this page with the caller's source type and mode; passing true gives the
            // empty-tag page.
            val intent = Intent(context, CustomerTagListActivity::class.java)
            intent.putExtra(FROM_TYPE, fromType)
            intent.putExtra(TAGLIST_PAGE_SHOW_EMPTY, isShowEmpty)
            WwUtil.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, fromType: Int) {
            // Opens the normal page: the empty-tag extra is always false here.
            val intent = Intent(context, CustomerTagListActivity::class.java)
            intent.putExtra(FROM_TYPE, fromType)
            intent.putExtra(TAGLIST_PAGE_SHOW_EMPTY, false)
            WwUtil.startActivity(intent)
        }
    }
}
