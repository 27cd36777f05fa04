/*
 * Runs a filter screen for customer group conversations: it narrows them by owner (all, "my", or
 * chosen members and departments) and by keywords, and returns the choice to the caller. The
 * caller passes a parcelable param under "param". initData reads that param and loads the recorded
 * keyword history, and initView builds the screen from it, so mParam, mSelectResult and
 * mKeywordList must be set before any view code runs. Every owner click, bubble change and
 * selector result leads to updateView, which redraws the check marks and the summary sentence from
 * mOwnerType, mUserList, mDepartList and the current top bubbles. On confirm, the keywords are
 * written to the record service and to mSelectResult, which is returned serialized together with
 * the owner type.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import com.google.protobuf.nano.MessageNano
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.FloatBubbleBoxView
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.customerservice.api.EnterpriseCustomerGrpConvFilterActivity_Param
import com.tencent.wework.customerservice.views.EnterpriseCustomerGrpConvkeywordView
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedLinearLayout
import com.tencent.wework.uitest.RoundedRelativeLayout
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User

import unnamed.BaseStringUtil
import unnamed.BubbleItem
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2
import unnamed.ConversationManager2
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.TitleItem3
import unnamed.UserManagerProvider
import unnamed.ViewUtil
import unnamed.toUtf8BytesAlt
import unnamed.toUtf8StringAlt

/**
 * Open so subclasses can override initTopBarView and finishWithResult. Views are looked up by id
 * each time they are used and are not held in fields, so only the state below carries over between
 * calls.
 */
open class EnterpriseCustomerGrpConvFilterActivity : SuperActivity() {
    private var mFocusKeywordView: EnterpriseCustomerGrpConvkeywordView? = null
    /**
     * Set from the intent in initData. Any view setup that runs before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mParam: EnterpriseCustomerGrpConvFilterActivity_Param
    /**
     * Read-only view of mOwnerType for outside callers.
     */
    val ownerType: Int
        get() = mOwnerType
    /**
     * Holds the same selection object that mParam carries. It is changed in place: the member
     * selector callback writes vids and partyids, and finishWithResult writes keywords before
     * serializing it.
     */
    lateinit var mSelectResult: WwCustomer.KFMemInfo
    val selectResult: WwCustomer.KFMemInfo
        get() = mSelectResult
    /**
     * Re-renders the summary after each edit. The before and on callbacks are left empty on
     * purpose, because only the final text matters.
     */
    private var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateView()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
    private var mKeywordsViewPool: MutableList<EnterpriseCustomerGrpConvkeywordView> =
        mutableListOf()
    /**
     * 1 selects the all-corp row, 2 the "my" row, and 3 is set once the member selector returns a
     * non-cancelled result. The when branches in initOwnerFilters and updateView treat any other
     * value the same as 3. It starts at 1 until initData copies the value from the param.
     */
    private var mOwnerType = 1
    /**
     * Contact items of type 1 (users) shown in the owner summary. restoreSelection appends to it,
     * and the member selector callback replaces it.
     */
    private var mUserList: MutableList<IContactItem> = mutableListOf()
    /**
     * Contact items of type 2 (departments). It is filled asynchronously by restoreSelection, or
     * replaced by the member selector callback.
     */
    private var mDepartList: MutableList<IContactItem> = mutableListOf()
    /**
     * Keyword history loaded in initData. It seeds the history bubbles, and saveKeywordRecords
     * subtracts it so entries already in history are not stored again.
     */
    private var mKeywordList: List<String> = listOf();

    companion object {
        /**
         * Log tag used when a top bubble is removed.
         */
        val TAG = "EnterpriseCustomerGrpConvFilterActivity"

        /**
         * Alias of newIntent, kept so both entry names build the same intent.
         */
        @JvmStatic
        fun buildIntent(context: Context, param: EnterpriseCustomerGrpConvFilterActivity_Param) = newIntent(context, param)

        @JvmStatic
        fun newIntent(context: Context, param: EnterpriseCustomerGrpConvFilterActivity_Param): Intent {
            val intent = Intent()
            intent.setClass(context, EnterpriseCustomerGrpConvFilterActivity::class.java)
            intent.putExtra("param", param)
            return intent
        }
    }

    /**
     * Keeps the items of list1 that are absent from list2, in list1's order, and keeps duplicates.
     * Example: list1 [a, b, a, c] with list2 [b] gives [a, a, c]. An empty list2 returns a copy of
     * list1. Each item is checked with a linear contains, so the cost grows with size1 times
     * size2.
     */
    fun subtractKeywords(list1: List<String>, list2: List<String>): List<String> {
        val result = mutableListOf<String>()
        for (item in list1) {
            if (!list2.contains(item)) {
                result.add(item)
            }
        }
        return result;
    }

    /**
     * Both the back button and finishWithResult come through here, so the soft keyboard is hidden
     * on either exit path.
     */
    override fun finish() {
        WwUtil.hideSoftInput(this)

        super.finish()
    }

    /**
     * Writes the owner summary into group_owner_content. When both collections are empty it shows
     * the "not set" string. Otherwise it uses the summary built by
     * EnterpriseAllCustomGrpConvFilterActivity.buildSelectionSummary.
     */
    private fun refreshOwnerText(
        ownerList: Collection<IContactItem>,
        departList: Collection<IContactItem>
    ) {
        if (WwUtil.isEmpty(ownerList) && WwUtil.isEmpty(departList)) {
            val tvTypeSummary = findViewById<ConfigurableTextView>(IdRes6.group_owner_content)
            tvTypeSummary.text = WwUtil.getString(StringRes8.group_owner_not_set)
        } else {
            val tvTypeSummary = findViewById<ConfigurableTextView>(IdRes6.group_owner_content)
            tvTypeSummary.text =
                EnterpriseAllCustomGrpConvFilterActivity.buildSelectionSummary(
                    ownerList,
                    departList
                )
        }
    }

    /**
     * Label for the all-corp row and the type-1 summary. Enterprise admins get the all-corp
     * string. Other users get the default owner admin group name, but only when
     * isSelfRuleGroupOwner3 is true and that group exists. Every other case returns an empty
     * string, so the label can be blank.
     */
    private fun getOwnerLabel(): String {
        val service: IAccount = MK.service(IAccount::class.java)
        return if (service.isCurrentUserEnterpriseAdmin()) {
            BaseStringUtil.getString(StringRes8.group_conv_filter_all_corp)
        } else {
            if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
                val groupData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
                if (groupData != null) {
                    // Returns early from the function, which skips the empty-string fallback
                    // below.
                    return groupData.groupName
                }
            }
            ""
        }
    }

    /**
     * Builds the keyword list used on confirm. Top bubbles are deduplicated by trimmed text,
     * keeping the first occurrence, and blank ones are dropped. The untrimmed text is added, and
     * then the non-blank text still in the edit box is appended. That text is not checked against
     * the bubbles. Example: bubbles ["a", " a", ""] with input "b" give ["a", "b"]. With input "a"
     * the result is ["a", "a"].
     */
    fun collectKeywords(): List<String> {
        val keywordList = ArrayList<String>()
        val topBubbles = findViewById<FloatBubbleBoxView>(IdRes6.keywords_float_bubble_view).topBubbles

        val uniqueBubbles = HashSet<String>()
        val filteredBubbles = mutableListOf<BubbleItem<Any>>()

        for (topBubble in topBubbles) {
            // HashSet.add returns false when the trimmed text was already seen, so later copies
            // are skipped.
            if (uniqueBubbles.add(topBubble.text.trim())) {
                filteredBubbles.add(topBubble)
            }
        }

        filteredBubbles.forEach {
            if (it.text.trim().isNotEmpty()) {
                // 添加顶部可删除的 bubble
                keywordList.add(it.text)
            }
        }
        val currentInputKeyword = findViewById<FloatBubbleBoxView>(IdRes6.keywords_float_bubble_view).getEditText()?.text?.toString()
        if (!StringUtils3.isBlankString(currentInputKeyword)) {
            keywordList.add(currentInputKeyword!!)
        }
        return keywordList
    }

    /**
     * Runs before initView. It fills the fields that the view setup reads, reports which filter
     * mode was opened, and loads the keyword history.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        val intent = intent
        // The !! throws a NullPointerException when the intent has no "param" extra, so the screen
        // must be started through newIntent or buildIntent.
        mParam = intent?.getParcelableExtra("param")!!
        mOwnerType = mParam.ownerType
        mSelectResult = mParam.selectResult
        // The statistic event tells apart the owner-filter mode and the name-only mode of the same
        // screen.
        if (mParam.showOwnerFilter) {
            // 按群成员搜索
            SS.report(79503294, "select_group_by_owner_name", 1)
        } else {
            // 搜索
            SS.report(79503294, "select_group_only_by_name", 1)
        }

        // Called directly during initData, so the history is available before initFloatBubbles
        // builds the history bubbles.
        val syncRecordKeywordList = CrmRoomService.getService().SyncGetSortedFilterKeywordRecord()
        if (syncRecordKeywordList != null) {
            val keywordBytes = syncRecordKeywordList?.keywordList
            if (keywordBytes != null) {
                val keywordList = mutableListOf<String>()
                for (keywordByteItem in keywordBytes!!) {
                    // Each stored entry is a byte array, decoded here as UTF-8 text.
                    keywordList.add(keywordByteItem.toUtf8String())
                }
                mKeywordList = keywordList.toList()
                // The return skips the fallback below. The fallback runs only when the record or
                // its keyword list is null.
                return
            }
        }
        mKeywordList = listOf()
    }

    /**
     * Sets the content view directly and returns null instead of a view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds13.activity_enterprise_customer_grp_conv_filter)
        return null
    }

    /**
     * Sets up three top bar slots: 1 is the back icon, 2 is the title (text chosen by
     * showOwnerFilter), and 32 is the confirm text. The listener sends 32 to finishWithResult and
     * 1 to a plain finish. Any other button id is ignored.
     */
    open fun initTopBarView() {
        findViewById<TopBarView>(IdRes6.top_bar_view).setButton(
            1,
            DrawableRes7.icon_back,
            -1
        )
        findViewById<TopBarView>(IdRes6.top_bar_view).setButton(
            2,
            -1,
            WwUtil.getString(
                when (mParam.showOwnerFilter) {
                    true -> {
                        StringRes8.filter_by_owner_title
                    }
                    false -> {
                        StringRes8.filter_by_name_title
                    }
                }
            )
        )
        findViewById<TopBarView>(IdRes6.top_bar_view).setButton(
            32,
            0,
            WwUtil.getString(StringRes8.confirm)
        )
        findViewById<TopBarView>(IdRes6.top_bar_view)
            .setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                    when (buttonId) {
                        32 -> {
                            finishWithResult()
                        }
                        1 -> {
                            finish()
                        }
                    }
                }
            })
    }

    /**
     * The order matters. Owner rows and bubbles must exist before restoreSelection and updateView
     * run, because updateView reads the top bubbles through buildKeywordTips and changes the owner
     * row checks.
     */
    override fun initView() {
        super.initView()
        initTopBarView()
        initOwnerFilters()
        initFloatBubbles()
        restoreSelection(mSelectResult)
        initDismissListeners()
        updateView()
    }

    /**
     * Builds the keyword phrase for the summary from the top bubbles only. Edit text is ignored,
     * blanks are skipped, and duplicates are not removed. Zero keywords return "". One keyword
     * fills filter_keywords_tips. Two are joined as "x"/"y" in the same template. Three or more
     * show only the first two in filter_keywords_tips2. Example: ["x", "y", "z"] gives "x"/"y" in
     * tips2.
     */
    private fun buildKeywordTips(): String {
        val topBubbles = findViewById<FloatBubbleBoxView>(IdRes6.keywords_float_bubble_view).topBubbles
        val keywordList = mutableListOf<String>()

        val keywords = topBubbles.map { it.text }.toMutableList()

        for (keyword in keywords) {
            if (keyword.trim().isNotEmpty()) {
                keywordList.add(keyword)
            }
        }

        if (keywordList.isEmpty()) {
            return "";
        }

        val sb = StringBuilder()
        if (keywordList.size == 1) {
            // The one-keyword case puts the keyword in quotes directly and does not use sb.
            return (BaseStringUtil.getString(StringRes8.filter_keywords_tips, String.format("\"%s\"", keywordList[0])))
        } else if (keywordList.size == 2) {
            for (keyword in keywordList) {
                if (sb.isNotEmpty()) {
                    sb.append("/")
                }
                sb.append("\"")
                sb.append(keyword)
                sb.append("\"")
            }
            return (BaseStringUtil.getString(StringRes8.filter_keywords_tips, sb))
        } else {
            // Only the first two keywords reach the text. The tips2 template is used for any count
            // above two.
            val keywordPreview = keywordList.take(2)
            for (keyword in keywordPreview) {
                if (sb.isNotEmpty()) {
                    sb.append("/")
                }
                sb.append("\"")
                sb.append(keyword)
                sb.append("\"")
            }
            return BaseStringUtil.getString(StringRes8.filter_keywords_tips2, sb);
        }
    }

    /**
     * Shows the keyword box, installs its callback, and seeds it with two lists: keywords already
     * in the selection and keywords from history.
     */
    private fun initFloatBubbles() {
        findViewById<FloatBubbleBoxView>(IdRes6.keywords_float_bubble_view).visibility = View.VISIBLE
        findViewById<FloatBubbleBoxView>(IdRes6.keywords_float_bubble_view).callback = object : FloatBubbleBoxView.Callback4 {
            override fun onBubbleTapped(bubble: BubbleItem<Any>) {
                // Tapping a bubble marks its text as used in the stored keyword record, then
                // reports which mode the tap came from.
                CrmRoomService.getService().MarkUseFilterKeywordRecord(bubble.text)
                if (mParam.showOwnerFilter) {
                    // 按群成员搜索
                    SS.report(79503294, "select_group_only_by_owner_history", 1)
                } else {
                    // 搜索
                    SS.report(79503294, "select_group_only_by_name_history", 1)
                }
            }

            override fun onBubbleUndone(bubble: BubbleItem<Any>) {
                super.onBubbleUndone(bubble)
            }

            override fun onClearAll() {
                // Clearing all bubbles also clears the stored keyword record through the service.
                CrmRoomService.getService().ClearFilterKeywordRecord()
                if (mParam.showOwnerFilter) {
                    // 按群成员搜索
                    SS.report(79503294, "select_group_only_by_owner_history_clear", 1)
                } else {
                    // 搜索
                    SS.report(79503294, "select_group_only_by_name_history_clear", 1)
                }
            }

            override fun onEditFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    // Scrolls the page to the bottom when the input gains focus. The scroll is
                    // posted with a 100 ms delay instead of running immediately.
                    ThreadUtil.postDelayed({
                        findViewById<ScrollView>(IdRes6.scroll_view).smoothScrollTo(
                            0,
                            findViewById<ScrollView>(IdRes6.scroll_view).getBottom()
                        )
                    }, 100)
                }
            }

            // Removing a top bubble changes the keyword phrase, so the summary is re-rendered.
            override fun onBubbleRemoved(bubble: BubbleItem<Any>) {
                Logger3.log(Companion.TAG, "top remove ${bubble.text}")
                updateView()
            }

            override fun onBubbleSelected(bubble: BubbleItem<Any>) {
                super.onBubbleSelected(bubble)
            }

            // An added bubble refreshes the summary first, then scrolls to the bottom with the
            // same delay used on focus.
            override fun onBubbleAdded(bubble: BubbleItem<Any>) {
                updateView()
                ThreadUtil.postDelayed({
                    findViewById<ScrollView>(IdRes6.scroll_view).smoothScrollTo(
                        0,
                        findViewById<ScrollView>(IdRes6.scroll_view).getBottom()
                    )
                }, 100)
            }
        }

        // TitleItem3 takes true as its second argument for keywords already in the selection and
        // false for history entries. The two lists go to setBubbleData in that order.
        val savedKeywords = mutableListOf<TitleItem3>()
        val historyKeywords = mutableListOf<TitleItem3>()
        // The selection stores keywords as byte arrays. They are decoded with toUtf8StringAlt, the
        // counterpart of toUtf8BytesAlt used in finishWithResult.
        mSelectResult.keywords.apply {
            if (isNotEmpty()) {
                mSelectResult.keywords.forEach {
                    savedKeywords.add(
                        TitleItem3(
                            it.toUtf8StringAlt(),
                            true,
                            false
                        )
                    )
                }
            }
        }
        mKeywordList.apply {
            if (isNotEmpty()) {
                mKeywordList.forEach {
                    historyKeywords.add(TitleItem3(it, false, false))
                }
            }
        }
        // initView runs on the box before setBubbleData gives it the two lists.
        findViewById<FloatBubbleBoxView>(IdRes6.keywords_float_bubble_view).initView()
        findViewById<FloatBubbleBoxView>(IdRes6.keywords_float_bubble_view).setBubbleData(
            savedKeywords,
            historyKeywords
        )
    }

    /**
     * Only used in owner-filter mode. It hides all three check marks and wires the rows: all-corp
     * sets type 1, "my" sets type 2, and the group owner row and its select button open the member
     * selector. Type becomes 3 only when the selector returns a non-cancelled result. It then
     * shows the check and the group owner row for the current type. In name-only mode the whole
     * owner section is hidden.
     */
    private fun initOwnerFilters() {
        if (mParam.showOwnerFilter) {
            ViewUtil.setVisibleOrGone(
                findViewById<RoundedLinearLayout>(IdRes6.owner_filter_layout),
                true
            )
            ViewUtil.setVisibleOrGone(
                findViewById<ConfigurableTextView>(IdRes6.owner_filter_title),
                true
            )
            ViewUtil.setInvisible(findViewById<ImageView>(IdRes6.all_corp_item_check))
            ViewUtil.setInvisible(findViewById<ImageView>(IdRes6.my_item_check))
            ViewUtil.setInvisible(findViewById<ImageView>(IdRes6.group_owner_item_check))

            findViewById<RoundedRelativeLayout>(IdRes6.all_corp_item).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    // Type 1 does not depend on the member list, so after the confirm button
                    // update below it is always enabled.
                    setOwnerType(1)
                    updateConfirmButton()
                    // 全部成员
                    SS.report(79503294, "select_group_by_owner_all", 1)
                    updateView()
                }
            })
            // The all-corp row's title comes from getOwnerLabel, so it is empty for non-admins
            // without a default owner admin group.
            val radioIAm = findViewById<ConfigurableTextView>(IdRes6.all_corp_item_title)
            radioIAm.text = getOwnerLabel()
            // The "my" row is hidden when the param sets hideOwnerMyFilter, so type 2 can then
            // only arrive through the param.
            ViewUtil.setVisibleOrGone(
                findViewById<RoundedRelativeLayout>(IdRes6.my_item),
                !(mParam.hideOwnerMyFilter)
            )
            findViewById<RoundedRelativeLayout>(IdRes6.my_item).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    setOwnerType(2)
                    updateConfirmButton()
                    SS.report(79503294, "select_group_by_owner_my", 1)
                    updateView()
                    findViewById<FloatBubbleBoxView>(IdRes6.keywords_float_bubble_view).clearEditFocus()
                }
            })
            findViewById<RoundedRelativeLayout>(IdRes6.group_owner_item).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    openMemberSelector()
                    // 指定群成员
                    SS.report(79503294, "select_group_by_owner_staff", 1)
                    findViewById<FloatBubbleBoxView>(IdRes6.keywords_float_bubble_view).clearEditFocus()
                }
            })

            findViewById<RoundedRelativeLayout>(IdRes6.group_owner_select_button).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openMemberSelector()
                    // 指定群成员
                    SS.report(79503294, "select_group_by_owner_staff", 1)
                    findViewById<FloatBubbleBoxView>(IdRes6.keywords_float_bubble_view).clearEditFocus()
                }
            })


            // Sets the initial visibility for the restored type. updateView repeats the same
            // branches afterwards and adds the summary text.
            when (mOwnerType) {
                1 -> {
                    ViewUtil.setVisibleOrGone(findViewById<View>(IdRes6.group_owner_divider), false)
                    ViewUtil.setVisibleOrGone(
                        findViewById<RoundedRelativeLayout>(IdRes6.group_owner_item),
                        false
                    )
                    ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.all_corp_item_check), true)
                }
                2 -> {
                    ViewUtil.setVisibleOrGone(findViewById<View>(IdRes6.group_owner_divider), false)
                    ViewUtil.setVisibleOrGone(
                        findViewById<RoundedRelativeLayout>(IdRes6.group_owner_item),
                        false
                    )
                    ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.my_item_check), true)
                }
                else -> {
                    ViewUtil.setVisibleOrGone(findViewById<View>(IdRes6.group_owner_divider), true)
                    ViewUtil.setVisibleOrGone(
                        findViewById<RoundedRelativeLayout>(IdRes6.group_owner_item),
                        true
                    )
                    ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.group_owner_item_check), true)
                }
            }
        } else {
            ViewUtil.setVisibleOrGone(
                findViewById<ConfigurableTextView>(IdRes6.owner_filter_title),
                false
            )
            ViewUtil.setVisibleOrGone(
                findViewById<RoundedLinearLayout>(IdRes6.owner_filter_layout),
                false
            )
        }
    }

    /**
     * Tapping the content area or the root layout takes focus away from the keyword input.
     */
    private fun initDismissListeners() {
        findViewById<LinearLayout>(IdRes6.content_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<FloatBubbleBoxView>(IdRes6.keywords_float_bubble_view).clearEditFocus()
            }
        })
        findViewById<KeyboardListenerRelativeLayout>(IdRes6.root_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<FloatBubbleBoxView>(IdRes6.keywords_float_bubble_view).clearEditFocus()
            }
        })
    }

    /**
     * Rebuilds the contact lists from the saved ids. Users are resolved only from the conversation
     * cache. An id with no cached entry, or with a null user, is skipped, so it stays in
     * result.vids but is missing from mUserList. Departments are looked up asynchronously.
     */
    private fun restoreSelection(result: WwCustomer.KFMemInfo) {
        val selectedOwnerList = mutableListOf<IContactItem>()
        val vids = result.vids
        val partyids = result.partyids
        for (vid in vids) {
            val userAbstract = ConversationManager2.get()
                .getUserAbstractFromCache(vid)
                ?: continue
            if (userAbstract.user == null) {
                continue
            }
            selectedOwnerList.add(
                ContactNavigator.get().initContactItem(1, userAbstract.user, false)
            )
        }
        // Appends rather than replaces, so anything already in mUserList is kept.
        mUserList.apply {
            addAll(selectedOwnerList)
        }

        if (partyids.isNotEmpty()) {
            val contactInfo =
                ContactNavigator.get()
            contactInfo.getDepartmentManager().getDepartmentsByIds(
                partyids,
                object : IGetChildDepartmentsCallback {
                    // Adds nothing when there is an error code, a null result or an empty result.
                    // On success it calls updateView once per department, after each one is added.
                    override fun onResult(errorCode: Int, departments: Array<out Department>?) {
                        if (errorCode == 0 && departments != null && departments.isNotEmpty()) {
                            departments.forEach {
                                mDepartList.add(
                                    ContactNavigator.get().initContactItem(2, it, false)
                                )
                                updateView()
                            }
                        }
                    }
                })
        }
    }

    
    /**
     * Opens the member selector with multi-select on, departments selectable, and the current
     * users and departments preselected. It is started with startActivity, not for a result, so
     * the choice comes back only through the callback.
     */
    fun openMemberSelector() {
        val selectFragmentParam = ContactNavigator.get()
            .obtainParam_DistributionServiceMemberSelectListActivity(
                null,
                object : ContactSelectCallback2 {
                    override fun onSelectReulst(
                        activity: Activity,
                        isCanceled: Boolean,
                        contactItems: Array<out IContactItem>
                    ) {
                        // A cancelled selection keeps the previous owner type, lists and ids.
                        if (isCanceled) {
                            return
                        }

                        // Any non-cancelled result switches to type 3, even an empty one. An empty
                        // one then disables confirm through updateConfirmButton.
                        setOwnerType(3)

                        val selectedOwnerList = mutableListOf<IContactItem>()
                        val selectedDepartList = mutableListOf<IContactItem>()
                        val selectedDepartIdList = mutableListOf<Long>()
                        // Items are split by type: 1 for users, 2 for departments. Items of any
                        // other type are dropped.
                        for (item in contactItems) {
                            if (item.type == 1) {
                                selectedOwnerList.add(item)
                            } else if (item.type == 2) {
                                selectedDepartIdList.add(item.itemId)
                                selectedDepartList.add(item)
                            }
                        }

                        mUserList = selectedOwnerList
                        mDepartList = selectedDepartList
                        mSelectResult.apply {
                            // vids comes from toUserSet over the user items, and partyids from
                            // each department item's itemId. Both overwrite the earlier values in
                            // mSelectResult.
                            vids = WwUtil.toLongArray(
                                UserManagerProvider.getUserManager()
                                    .toUserSet(mUserList)
                            )
                            partyids = WwUtil.toLongArray(selectedDepartIdList)
                        }

                        // Refreshes the owner label (fetching uncached users), then the summary,
                        // then the enabled state of confirm.
                        fetchUsersAndRefresh(mUserList, mDepartList)
                        updateView()
                        updateConfirmButton()
                    }
                })
        selectFragmentParam.indexDataType = SelectFactoryConstant.IndexDataType.Normal.ordinal
        selectFragmentParam.multiSelect = true
        selectFragmentParam.departmentSelectable = true
        selectFragmentParam.title = WwUtil.getString(StringRes8.select_member_title)
        selectFragmentParam.enableSearch = true
        selectFragmentParam.showSelectedCount = true
        selectFragmentParam.multiSelectViewState =
            SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal
        selectFragmentParam.keepSelection = true
        selectFragmentParam.selectScene = 2
        // Users come before departments in the preselected array, and keepSelection is set so the
        // selector opens with the current choice.
        val selectedItemList = mutableListOf<IContactItem>()
        selectedItemList.addAll(mUserList)
        selectedItemList.addAll(mDepartList)
        selectFragmentParam.selectedItems = selectedItemList.toTypedArray()
        val selectedOwnerAdminData =
            CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
        val intent = ContactNavigator.get()
            .obtainIntent_CustomerServiceRuleMemberSelectListActivity(
                this,
                selectFragmentParam,
                1,
                selectedOwnerAdminData
            )
        WwUtil.startActivity(this, intent)
    }

    
    /**
     * Finds the users in ownerList that are not in the conversation cache, renders the owner label
     * at once with what is available, and asks updateUsers to load the missing ones. The callback
     * re-renders the label whatever its error code or result.
     */
    fun fetchUsersAndRefresh(
        ownerList: Collection<IContactItem>,
        departList: Collection<IContactItem>
    ) {
        val ownerSet = UserManagerProvider.getUserManager().toUserSet(ownerList)
        val needFetchOwner = HashSet<Long>()
        for (owner in WwUtil.toArrayList(ownerSet)) {
            val userAbstract =
                ConversationManager2.get().getUserAbstractFromCache(owner)
            if (userAbstract == null) {
                needFetchOwner.add(owner)
            }
        }

        refreshOwnerText(ownerList, departList)
        // Called even when needFetchOwner is empty.
        ConversationManager2.get().updateUsers(
            needFetchOwner,
            UserSceneType(24, 0),
            object : IGetUserByIdCallback {
                override fun onResult(errorCode: Int, users: Array<out User>?) {
                    refreshOwnerText(ownerList, departList)
                }
            })
    }

    
    /**
     * Saves the keyword records before overwriting mSelectResult.keywords, and collectKeywords
     * runs once for each. The result extras are "extra_key_filter_result" (the selection
     * serialized with MessageNano) and "extra_key_owner_type" (an int). The caller must read them
     * with these exact keys.
     */
    open fun finishWithResult() {
        val intent = Intent()
        saveKeywordRecords()
        mSelectResult.keywords =
            collectKeywords().map() { it.toUtf8BytesAlt() }.toTypedArray()
        intent.putExtra(
            "extra_key_filter_result",
            MessageNano.toByteArray(mSelectResult)
        )
        intent.putExtra(
            "extra_key_owner_type",
            mOwnerType
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Reports how many keywords were confirmed, then stores only the keywords not already in
     * history, in reverse order. Example: current [a, b, c] with history [b] gives [a, c], which
     * is stored as [c, a].
     */
    private fun saveKeywordRecords() {
        val currentFilters = collectKeywords();
        if (mParam.showOwnerFilter) {
            // 按群成员搜索
            SS.report(79503294, "select_group_only_by_owner_num", currentFilters.size)
        } else {
            // 搜索
            SS.report(79503294, "select_group_only_by_name_num", currentFilters.size)
        }
        val keywordList = WwCrmRoom.CRMRoomFilterKeywordList()
        val toCacheFilterList = subtractKeywords(currentFilters, mKeywordList);
        keywordList.keywordList = toCacheFilterList.map { it.toUtf8BytesAlt() }.reversed().toTypedArray()
        CrmRoomService.getService().AddFilterKeywordRecord(keywordList);
    }

    /**
     * Redraws the owner checks and the summary sentence. In owner mode it clears all checks, then
     * chooses the label by type: 1 uses getOwnerLabel, 2 uses the "my" string, and any other type
     * uses the chosen users or departments. In name-only mode it hides the owner section and shows
     * only the keyword phrase, or an empty text.
     */
    private fun updateView() {
        if (mParam.showOwnerFilter) {
            ViewUtil.setInvisible(findViewById<ImageView>(IdRes6.all_corp_item_check))
            ViewUtil.setInvisible(findViewById<ImageView>(IdRes6.my_item_check))
            ViewUtil.setInvisible(findViewById<ImageView>(IdRes6.group_owner_item_check))

            val keywordTips = buildKeywordTips()
            // The template is chosen once from whether a keyword phrase exists. filter_tips_suffix
            // is added in the branches that have no keywords.
            val keywordTipsTemplateId = if (keywordTips.isNotEmpty()) StringRes8.filter_tips_with_keywords else StringRes8.filter_tips
            val keywordStartWithMiddle = BaseStringUtil.getString(StringRes8.filter_tips_suffix)

            when (mOwnerType) {
                1 -> {
                    ViewUtil.setVisibleOrGone(findViewById<View>(IdRes6.group_owner_divider), false)
                    ViewUtil.setVisibleOrGone(
                        findViewById<RoundedRelativeLayout>(IdRes6.group_owner_item),
                        false
                    )
                    ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.all_corp_item_check), true)
                    if (keywordTips.isNotEmpty()) {
                        findViewById<ConfigurableTextView>(IdRes6.keywords_filter_tips).text =
                            WwUtil.formatString(
                                keywordTipsTemplateId,
                                getOwnerLabel(),
                                keywordTips
                            )
                    } else {
                        // For type 1 the suffix is joined to the label before formatting. For the
                        // member case it is appended after formatting.
                        findViewById<ConfigurableTextView>(IdRes6.keywords_filter_tips).text =
                            WwUtil.formatString(
                                keywordTipsTemplateId,
                                getOwnerLabel() + keywordStartWithMiddle
                            )
                    }
                }
                2 -> {
                    ViewUtil.setVisibleOrGone(findViewById<View>(IdRes6.group_owner_divider), false)
                    ViewUtil.setVisibleOrGone(
                        findViewById<RoundedRelativeLayout>(IdRes6.group_owner_item),
                        false
                    )
                    ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.my_item_check), true)
                    if (keywordTips.isNotEmpty()) {
                        findViewById<ConfigurableTextView>(IdRes6.keywords_filter_tips).text =
                            WwUtil.formatString(
                                keywordTipsTemplateId,
                                WwUtil.getString(StringRes8.filter_owner_my),
                                keywordTips
                            )
                    } else {
                        // Without keywords, type 2 formats filter_owner_my_tips instead of adding
                        // the suffix.
                        findViewById<ConfigurableTextView>(IdRes6.keywords_filter_tips).text =
                            WwUtil.formatString(
                                keywordTipsTemplateId,
                                BaseStringUtil.getString(StringRes8.filter_owner_my_tips)
                            )
                    }
                }
                else -> {
                    ViewUtil.setVisibleOrGone(findViewById<View>(IdRes6.group_owner_divider), true)
                    ViewUtil.setVisibleOrGone(
                        findViewById<RoundedRelativeLayout>(IdRes6.group_owner_item),
                        true
                    )
                    ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.group_owner_item_check), true)

                    // Every redraw in this branch also refreshes the owner label and may start a
                    // user fetch for ids not in the cache.
                    fetchUsersAndRefresh(mUserList, mDepartList)
                    val userCount = WwUtil.getSize(mUserList)
                    val departCount = WwUtil.getSize(mDepartList)

                    // Users take precedence over departments. Example: three users give
                    // filter_owner_users with the first user's name, and one user gives
                    // filter_owner_user. With no users and no departments, the summary text is
                    // left unchanged.
                    if (userCount > 0) {
                        val firstUserName =
                            EnterpriseAllCustomGrpConvFilterActivity.firstUserName(mUserList)
                        val userTemplateId: String = if (userCount > 1) {
                            WwUtil.formatString(StringRes8.filter_owner_users, firstUserName)
                        } else {
                            WwUtil.formatString(StringRes8.filter_owner_user, firstUserName)
                        }
                        if (keywordTips.isNotEmpty()) {
                            findViewById<ConfigurableTextView>(IdRes6.keywords_filter_tips).text =
                                WwUtil.formatString(
                                    keywordTipsTemplateId,
                                    userTemplateId,
                                    keywordTips
                                )
                        } else {
                            findViewById<ConfigurableTextView>(IdRes6.keywords_filter_tips).text =
                                WwUtil.formatString(keywordTipsTemplateId, userTemplateId) + keywordStartWithMiddle
                        }
                    } else if (departCount > 0) {
                        val firstDepartName =
                            EnterpriseAllCustomGrpConvFilterActivity.firstDepartmentName(mDepartList)
                        // With more than one department, the departments suffix is added to the
                        // first department's name, for example two departments show the first name
                        // plus the suffix.
                        val departTemplateId =
                            if (departCount > 1) {
                                firstDepartName + WwUtil.getString(StringRes8.departments_suffix)
                            } else {
                                firstDepartName
                            }
                        val templateId =
                            if (keywordTips.isNotEmpty()) StringRes8.filter_depart_tips_with_keywords else StringRes8.filter_depart_tips
                        if (keywordTips.isNotEmpty()) {
                            findViewById<ConfigurableTextView>(IdRes6.keywords_filter_tips).text =
                                WwUtil.formatString(
                                    templateId,
                                    departTemplateId,
                                    keywordTips
                                )
                        } else {
                            findViewById<ConfigurableTextView>(IdRes6.keywords_filter_tips).text =
                                WwUtil.formatString(templateId, departTemplateId) + keywordStartWithMiddle
                        }
                    }
                }
            }
        } else {
            ViewUtil.setVisibleOrGone(
                findViewById<ConfigurableTextView>(IdRes6.owner_filter_title),
                false
            )
            ViewUtil.setVisibleOrGone(
                findViewById<RoundedLinearLayout>(IdRes6.owner_filter_layout),
                false
            )
            // Name-only mode shows only the keyword phrase in filter_tips. It is cleared when no
            // top bubble has text.
            val keywordTips = buildKeywordTips()
            if (keywordTips.isNotEmpty()) {
                findViewById<ConfigurableTextView>(IdRes6.keywords_filter_tips).text =
                    WwUtil.formatString(
                        StringRes8.filter_tips,
                        keywordTips
                    )
            } else {
                findViewById<ConfigurableTextView>(IdRes6.keywords_filter_tips).text =
                    ""
            }
        }
    }

    /**
     * Only stores the type. Callers must also call updateView and updateConfirmButton to show the
     * change.
     */
    fun setOwnerType(ownerType: Int) {
        mOwnerType = ownerType
    }

    /**
     * Confirm is disabled only for type 3 when both vids and partyids are empty. Example: type 3
     * with one party id and no vids stays enabled, and types 1 and 2 are always enabled.
     */
    fun updateConfirmButton() {
        // 检测确定按钮是否可用
        val confirmEnable: Boolean
        if (mOwnerType == 3) {
            if (mSelectResult.vids.isEmpty() && mSelectResult.partyids.isEmpty()) {
                confirmEnable = false;
            } else {
                confirmEnable = true;
            }
        } else {
            confirmEnable = true;
        }
        findViewById<TopBarView>(IdRes6.top_bar_view).setButtonEnabled(
            32,
            confirmEnable
        )
    }
}
