/*
 * Lets the user pick which customer groups a mass message goes to, in one of three modes: all
 * groups, groups matched by members, departments and keywords, or hand-picked "my groups".
 * initData loads the earlier choice from the intent. bindView and initView bind the rows and click
 * handlers, and refreshView redraws check marks, summaries and the bottom tip from the mode flags
 * and the current lists. Sub-pages feed results back in three ways: request 100 for picked groups,
 * request 101 for keywords, and a callback for member and department selection. confirmSelection
 * sends everything back with the same extra keys that initData reads.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.customerservice.api.EnterpriseCustomerGrpConvFilterActivity_Param
import com.tencent.wework.customerservice.views.EnterpriseCustomerGrpConvkeywordView
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User
import unnamed.AnimIds
import unnamed.BaseStringUtil
import unnamed.BytesUtil
import unnamed.ColorRes9
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2
import unnamed.ConversationItem2
import unnamed.ConversationManager2
import unnamed.CrmRoomServiceHelper
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.FriendsProvider
import unnamed.IdRes6
import unnamed.LinkMovementHelper
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.UiConstants2
import unnamed.UserManagerProvider
import unnamed.ViewUtil

/**
 * Holds the selection state in fields shared by every handler; mIsAllGroup and mIsMyGroup are both
 * false in condition mode, and at most one of them is set by any click handler.
 */
class AllMassMsgSendGroupFilterActivity : CommonActivity(), View.OnClickListener {
    private var mSelectAllItemView: CommonItemView? = null
    private var mConditionSelectItemView: CommonItemView? = null
    private var mMyGroupItemView: CommonItemView? = null
    private var mFilterByDepartment: CommonItemView? = null
    private var mFilterByKeyName: CommonItemView? = null
    private var mAdjustSendRange: CommonItemView? = null
    private var mSendPersonalGroup: CommonItemView? = null
    /**
     * While true, no mode row shows a check mark and the filter container stays hidden; the first
     * mode click or a returned sub-page result clears it.
     */
    private var mIsInitState: Boolean = true
    /**
     * Only the all-groups click sets this; the other two modes clear it.
     */
    private var mIsAllGroup: Boolean = true
    private var mIsMyGroup: Boolean = false
    /**
     * The mode code sent back as "select_send_type": 1 for all groups and condition mode, 0 for my
     * groups.
     */
    private var mSelectFilterGroupType: Int = 1
    private var mFilterContainerLayout: LinearLayout? = null
    /**
     * Mirrors the selected state of the adjust-send-range row; toggleAdjustSendRange keeps the two
     * in step, and it is returned as "adjust_send_range".
     */
    private var mIsAgreeAdjustMemberSendRange = false
    private lateinit var mParam: EnterpriseCustomerGrpConvFilterActivity_Param
    /**
     * The condition selection (vids, partyids, keywords, roomids) that is serialised into
     * "extra_key_filter_result" on confirm; initData makes sure it starts non-null.
     */
    private var mSelectResult: WwCustomer.KFMemInfo? = null
    /**
     * Comes from the incoming param, becomes 3 after a member selection, and is returned as
     * "extra_key_owner_type"; the value 2 switches refreshView to the owner tip text.
     */
    private var mOwnerType = 1
    private var mUserList = ArrayList<IContactItem>()
    private var mDepartList = ArrayList<IContactItem>()
    private var mKeywordsViewPool = ArrayList<EnterpriseCustomerGrpConvkeywordView>()
    /**
     * Decoded copy of mSelectResult.keywords; it must be rebuilt whenever mSelectResult is
     * replaced, as in initData and after request 101.
     */
    private var mKeywordList = mutableListOf<String>()
    /**
     * Conversations for the picked room ids; whether it is empty decides the my-group tip colour,
     * whether the picker opens on a mode click, and part of the change state.
     */
    private var mConversationItemList = ArrayList<ConversationItem2>()
    /**
     * Only updateConfirmButton reads this, to enable the confirm button.
     */
    private var mHasChange = false
    /**
     * This is the room id list that confirmSelection returns. It is filled from the incoming
     * intent and replaced by the my-group page result (request 100).
     */
    private var mRoomIdList = ArrayList<Long>()

    /**
     * Builds the screen from state set in initData and uses the rows found in bindView, so it
     * expects both to have run; it ends by restoring selected members and drawing the view.
     */
    override fun initView() {
        super.initView()
        SS.reportCount(
            SS.EmCountReportItem.MASS_MSG_ASSIS_SEND_GROUP_MESS_EXP,
            1
        )
        // Paired with finish, which plays the matching close animation.
        overridePendingTransition(AnimIds.open_enter, AnimIds.no_anim)
        initTopBarView()
        mSelectAllItemView?.setContentInfo(BaseStringUtil.getString(StringRes8.select_all_group))
        mConditionSelectItemView?.setContentInfo(BaseStringUtil.getString(StringRes8.select_group_by_condition))
        mMyGroupItemView?.setContentInfo(BaseStringUtil.getString(StringRes8.select_my_group))
        mSelectAllItemView?.setOnClickListener(this)
        mConditionSelectItemView?.setOnClickListener(this)
        mMyGroupItemView?.setOnClickListener(this)
        mFilterByDepartment?.setOnClickListener(this)
        mFilterByKeyName?.setOnClickListener(this)
        mSendPersonalGroup?.setOnClickListener(this)
        mFilterContainerLayout?.setOnClickListener(this)
        findViewById<ConfigurableTextView>(IdRes6.confirm_btn).setOnClickListener(this)
        // Shows the restored range choice before any toggle.
        mAdjustSendRange?.isSelected = mIsAgreeAdjustMemberSendRange
        mAdjustSendRange?.setOnClickListener {
            toggleAdjustSendRange(it)
        }
        // One bounded drawable instance is shared as the leading icon of the three filter rows,
        // each with a 12dp gap.
        val drawable = WwUtil.getDrawable(DrawableRes7.filter_item_icon)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        mFilterByDepartment?.contentInfoTv?.setCompoundDrawables(drawable, null, null, null)
        mFilterByDepartment?.contentInfoTv?.compoundDrawablePadding = WwUtil.dip2px(12f)
        mFilterByKeyName?.let {
            it.contentInfoTv?.setCompoundDrawables(drawable, null, null, null)
            it.contentInfoTv?.compoundDrawablePadding = WwUtil.dip2px(12f)
        }
        mSendPersonalGroup?.let {
            it.contentInfoTv?.setCompoundDrawables(drawable, null, null, null)
            it.contentInfoTv?.compoundDrawablePadding = WwUtil.dip2px(12f)
        }
        val drawable1 = WwUtil.getDrawable(DrawableRes7.adjust_range_icon)
        drawable1.setBounds(0, 0, WwUtil.dip2px(15f), WwUtil.dip2px(15f))
        mAdjustSendRange?.let {
            it.contentInfoTv?.setCompoundDrawables(drawable1, null, null, null)
            it.contentInfoTv?.compoundDrawablePadding = WwUtil.dip2px(5f)
        }
        // Outside the self-customer-server case, the my-group row is disabled and given an admin
        // or non-admin permission tip.
        if (!EnterpriseCustomerManageEngine.isSelfCustomerServer2()) {
            updateAdminPermissionTip(EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin())
        }
        // When an earlier choice was restored, the range row is hidden for my-group mode; after a
        // mode click, onClick sets this visibility itself.
        if (!mIsInitState) {
            ViewUtil.setVisibleOrGone(mAdjustSendRange, !mIsMyGroup)
        }
        // Rebuilds mUserList and mDepartList from the saved ids before refreshView needs them for
        // the summaries.
        restoreSelectedMembers(mSelectResult)
        refreshView()
    }
    companion object {
        @JvmStatic
        fun createIntent(context: Context, param: EnterpriseCustomerGrpConvFilterActivity_Param): Intent = Intent().also {
            it.setClass(context, AllMassMsgSendGroupFilterActivity::class.java)
            it.putExtra("param", param)
        }
    }
    /**
     * Button 1 set here is the left button that onTopBarViewButtonClicked handles by closing the
     * page.
     */
    fun initTopBarView() {
        topBar.setBarStyle(2)
        var defaultTopBarNormalColor =
            (topBar.background as? ColorDrawable?)?.color ?: WwUtil.getColor(ColorRes9.top_bar_background)
        adjustSystemStatusBar(null, defaultTopBarNormalColor, true)
        topBar.setDefaultStyle(BaseStringUtil.getString(StringRes8.filter_page_title))
        topBar.setButton(1, -1, StringRes8.top_bar_left_text)
    }

    /**
     * Takes results from the two pages started for result: 100 from the group picker and 101 from
     * the keyword filter; any other code, or a result that is not OK, leaves the state as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The picked ids replace mRoomIdList, the conversation list and mSelectResult.roomids
            // together, so all three stay the same set.
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    mIsInitState = false
                    // A null intent or missing array goes through toLongList like any other value,
                    // and the loop then rebuilds the conversation list from whatever ids it
                    // returns.
                    val selectArray =
                        WwUtil.toLongList(if (data != null) data.getLongArrayExtra("key_select_ids_done") else null)
                    mRoomIdList.clear()
                    mRoomIdList.addAll(selectArray)
                    mConversationItemList.clear()
                    for (selectId in selectArray) {
                        mConversationItemList.add(ConversationManager2.get().getConversationItemByRemoteId(selectId!!))
                    }
                    // Creates a selection only if none exists, so an earlier member or keyword
                    // choice is kept beside the room ids.
                    if (mSelectResult == null) mSelectResult = WwCustomer.KFMemInfo()
                    mSelectResult?.roomids = WwUtil.toLongArray(selectArray)
                    updateSendPersonalGroupView()
                    // Whether a change counts depends only on the selection being non-empty; the
                    // button is then refreshed directly, without a full refreshView.
                    setHasChange(!EnterpriseCustomerManageEngine.isEmptySelection(mSelectResult))
                    updateConfirmButton()
                }
            }
            // The keyword page returns a whole serialised selection that replaces mSelectResult.
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    mIsInitState = false
                    var array = if (data != null) data.getByteArrayExtra("extra_key_filter_result")
                    else null
                    // With no bytes, or when parsing throws, the earlier mSelectResult is kept,
                    // and the keyword list below is rebuilt from it.
                    if (null != array) {
                        try {
                            mSelectResult = WwCustomer.KFMemInfo.parseFrom(array)
                        } catch (e: Exception) {}
                    }
                    mKeywordList.clear()
                    mSelectResult?.keywords?.map {
                        mKeywordList.add(BytesUtil.toUtf8StringAlt(it))
                    }
                    updateKeywordFilter(mKeywordList)
                    // Counts as a change when either the selection or the keyword list is
                    // non-empty.
                    setHasChange(!(EnterpriseCustomerManageEngine.isEmptySelection(mSelectResult) && mKeywordList.isNullOrEmpty()))
                    refreshView()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Button 1 is the left top-bar button set up in initTopBarView.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        super.onTopBarViewButtonClicked(view, buttonID)
        if (buttonID == 1) {
            finish()
        }
    }

    /**
     * Restores the page state from intent extras whose keys match those written by
     * confirmSelection; a missing param becomes an empty one.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mParam = intent?.getParcelableExtra("param")
            ?: EnterpriseCustomerGrpConvFilterActivity_Param()
        mOwnerType = mParam.ownerType
        // Falls back to an empty selection, so later code can assign fields on it through safe
        // calls.
        mSelectResult = mParam.selectResult ?: WwCustomer.KFMemInfo()
        // Each boolean or int extra defaults to the field's own starting value when absent, e.g. a
        // missing "select_all" means all groups.
        mIsInitState = intent.getBooleanExtra("init_select", mIsInitState)
        mIsAllGroup = intent.getBooleanExtra("select_all", true)
        mIsMyGroup = intent.getBooleanExtra("select_mine", false)
        mSelectFilterGroupType = intent.getIntExtra("select_send_type", mSelectFilterGroupType)
        mIsAgreeAdjustMemberSendRange = intent.getBooleanExtra("adjust_send_range", false)
        mKeywordList.clear()
        mSelectResult?.keywords?.map {
            mKeywordList.add(BytesUtil.toUtf8StringAlt(it))
        }
        // The conversation items and mRoomIdList are rebuilt from this extra. A later my-group
        // result replaces them.
        val list = WwUtil.toLongList(intent.getLongArrayExtra("key_select_ids_done"))
        mRoomIdList.clear()
        mRoomIdList.addAll(list.filterNotNull())
        mConversationItemList.clear()
        list.filterNotNull().forEach {
            mConversationItemList.add(ConversationManager2.get().getConversationItemByRemoteId(it))
        }
        // The initial change state follows isFilterActive, so with all groups selected, or any
        // saved selection, conversation or keyword, the button can start enabled.
        setHasChange(isFilterActive())
    }

    override fun baseContentLayout() = ResourceIds13.activity_mass_msg_send_group_filter

    override fun bindView() {
        super.bindView()
        mSelectAllItemView = findViewById(IdRes6.select_all_item)
        mConditionSelectItemView = findViewById(IdRes6.condition_select_item)
        mMyGroupItemView = findViewById(IdRes6.my_group_item)
        mFilterByDepartment = findViewById(IdRes6.filter_by_department)
        mFilterByKeyName = findViewById(IdRes6.filter_by_key_name)
        mAdjustSendRange = findViewById(IdRes6.adjust_send_range)
        mSendPersonalGroup = findViewById(IdRes6.send_personal_group)
        mFilterContainerLayout = findViewById(IdRes6.filter_container_layout)
    }

    /**
     * The three mode rows each set mIsAllGroup, mIsMyGroup, mSelectFilterGroupType and the range
     * row visibility together, and then redraw; the other rows open sub-pages.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Choosing all groups always counts as a change and keeps the range row visible.
            IdRes6.select_all_item -> {
                mIsInitState = false
                mIsAllGroup = true
                mIsMyGroup = false
                mSelectFilterGroupType = 1
                ViewUtil.setVisibleOrGone(mAdjustSendRange, true)
                setHasChange(true)
                refreshView()
            }
            // Condition mode keeps the existing members, departments and keywords; it counts as a
            // change only if some of them are set.
            IdRes6.condition_select_item -> {
                mIsInitState = false
                mIsAllGroup = false
                mIsMyGroup = false
                mSelectFilterGroupType = 1
                ViewUtil.setVisibleOrGone(mAdjustSendRange, true)
                setHasChange(
                    !(EnterpriseCustomerManageEngine.isEmptySelection(mSelectResult)
                            && mKeywordList.isNullOrEmpty())
                )
                refreshView()
            }
            // My-group mode hides the range row; if nothing is picked yet, the picker opens at
            // once and its result arrives as request 100.
            IdRes6.my_group_item -> {
                mIsInitState = false
                mIsAllGroup = false
                mIsMyGroup = true
                mSelectFilterGroupType = 0
                ViewUtil.setVisibleOrGone(mAdjustSendRange, false)
                if (mConversationItemList.isNullOrEmpty()) {
                    openMyGroupSelectPage()
                }
                // Evaluated before the picker returns, so with an empty selection and no
                // conversations the change flag is false until request 100 arrives.
                setHasChange(
                    !(EnterpriseCustomerManageEngine.isEmptySelection(mSelectResult)
                            && mConversationItemList.isNullOrEmpty())
                )
                refreshView()
            }
            IdRes6.filter_by_department -> {
                openMemberSelect()
            }
            IdRes6.send_personal_group -> {
                openMyGroupSelectPage()
            }
            IdRes6.filter_by_key_name -> {
                openKeywordFilter()
            }
            IdRes6.confirm_btn -> {
                confirmSelection()
            }
            else -> {
            }
        }
    }

    /**
     * Returns the full state to the caller with RESULT_OK, records the chosen send type and closes
     * the page.
     */
    fun confirmSelection() {
        val intent = Intent().also {
            it.putExtra(
                "extra_key_filter_result",
                MessageNano.toByteArray(mSelectResult)
            )
            it.putExtra("extra_key_owner_type", mOwnerType)
            // The room ids go as their own array as well as inside the serialised selection, where
            // request 100 set them.
            it.putExtra(
                "key_select_ids_done",
                mRoomIdList.toLongArray()
            )
            it.putExtra("select_all", mIsAllGroup)
            it.putExtra("select_mine", mIsMyGroup)
            it.putExtra("select_send_type", mSelectFilterGroupType)
            it.putExtra("adjust_send_range", mIsAgreeAdjustMemberSendRange)
        }
        setResult(Activity.RESULT_OK, intent)
        reportSendTypeStats()
        finish()
    }

    /**
     * Flips the row's selected state and copies it into the field; the change state is then
     * recomputed from isFilterActive, which does not look at the range flag.
     */
    fun toggleAdjustSendRange(view: View) {
        view.isSelected = !view.isSelected
        mIsAgreeAdjustMemberSendRange = view.isSelected
        setHasChange(isFilterActive())
    }

    /**
     * Rebuilds contact items from saved ids: users come only from the conversation cache and are
     * skipped when the cache entry or its user is null, while departments are loaded by a
     * callback.
     */
    fun restoreSelectedMembers(param: WwCustomer.KFMemInfo?) {
        val selectedUserId = param?.vids
        val selectedDepartId = param?.partyids
        if (null != selectedUserId) {
            for (id in selectedUserId) {
                ConversationManager2.get().getUserAbstractFromCache(id)?.let {
                    if (it.user == null) {
                        return@let
                    }
                    mUserList.add(
                        ContactNavigator.get().initContactItem(
                            1,
                            it.user,
                            false
                        )
                    )
                }
            }
        }
        // Skips the department lookup when there are no department ids.
        if (selectedDepartId != null && selectedDepartId.isNotEmpty()) {
            ContactNavigator.get().departmentManager.getDepartmentsByIds(
                selectedDepartId,
                object : IGetChildDepartmentsCallback {
                    override fun onResult(errCode: Int, result: Array<Department?>) {
                        // On a non-zero error code no departments are added and no redraw happens.
                        if (errCode == 0) {
                            for (department in result) {
                                mDepartList.add(
                                    ContactNavigator.get().initContactItem(
                                        2,
                                        department,
                                        false
                                    )
                                )
                                // Redraws after each department is added, so the summary fills in
                                // as the results are read.
                                refreshView()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Opens the member and department picker with the current users and departments preselected;
     * the choice comes back through the callback, not through onActivityResult.
     */
    fun openMemberSelect() {
        val param: CommonSelectFragment_CommonSelectParams = ContactNavigator.get()
            .obtainParam_DistributionServiceMemberSelectListActivity(null,
                object : ContactSelectCallback2 {
                    override fun onSelectReulst(
                        activity: Activity,
                        canceled: Boolean,
                        contactItems: Array<IContactItem>
                    ) {
                        // A cancelled pick changes nothing; a confirmed one, even an empty one,
                        // replaces both lists and sets the owner type to 3.
                        if (!canceled) {
                            mOwnerType = 3

                            val users = ArrayList<IContactItem>()
                            val departs = ArrayList<IContactItem>()
                            val departIds = ArrayList<Long>()
                            // 1 is a member, 2 is a department
                            for (contactItem in contactItems) {
                                if (contactItem.getType() == 1) {
                                    users.add(contactItem)
                                } else if (contactItem.getType() == 2) {
                                    departIds.add(contactItem.itemId)
                                    departs.add(contactItem)
                                }
                            }
                            // The lists are replaced by new instances, dropping whatever
                            // restoreSelectedMembers had built.
                            mUserList = users
                            mDepartList = departs
                            // User ids come from the user set of the new member list, and
                            // department ids from each item's itemId.
                            mSelectResult?.vids =
                                WwUtil.toLongArray(UserManagerProvider.getUserManager().toUserSet(mUserList))
                            mSelectResult?.partyids = WwUtil.toLongArray(departIds)
                            setHasChange(!EnterpriseCustomerManageEngine.isEmptySelection(mSelectResult))
                            updateUsersAndDepartments(mUserList, mDepartList)
                            refreshView()
                        }
                    }
                }).also {
                it.indexDataType = SelectFactoryConstant.IndexDataType.Normal.ordinal
                it.isMultiSelect = true
                it.allowSelectDepartment = true
                it.title = WwUtil.getString(StringRes8.member_select_title)
                it.allowSelectMember = true
                it.showSearchBar = true
                it.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal
                // An empty confirmed pick is allowed, which clears vids and partyids and so can
                // turn the change state off.
                it.allowEmptySelection = true
                it.selectType = 2
                val selectItems = ArrayList<IContactItem>()
                selectItems.addAll(mUserList)
                selectItems.addAll(mDepartList)
                it.selectedItems = selectItems.toTypedArray()
                val data = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
                val intent = ContactNavigator.get()
                    .obtainIntent_CustomerServiceRuleMemberSelectListActivity(this, it,
                        1, data)
                // Started with startActivity because the callback in the param carries the result.
                WwUtil.startActivity(this, intent)
            }
    }

    /**
     * Redraws from the mode flags: the confirm button state, check marks, the bottom tip text, and
     * the visibility of the filter container and the my-group row.
     */
    override fun refreshView() {
        super.refreshView()

        updateConfirmButton()
        // Check marks appear only after the user has acted, so a restored state shows no mark
        // until a mode row is clicked.
        if (mIsAllGroup) {
            if (!mIsInitState) {
                mSelectAllItemView?.setRightIconResource(DrawableRes7.selected_check_icon)
            }
            findViewById<ConfigurableTextView>(IdRes6.filter_bottom_tips).text = ""
            mConditionSelectItemView?.setRightIconResource(0)
            mMyGroupItemView?.setRightIconResource(0)
        } else if (mIsMyGroup) {
            // Without braces this if covers only the next call, and the lines after it always run
            // in this branch.
            if (!mIsInitState)
                mMyGroupItemView?.setRightIconResource(DrawableRes7.selected_check_icon)
            mConditionSelectItemView?.setRightIconResource(0)
            mSelectAllItemView?.setRightIconResource(0)
            findViewById<ConfigurableTextView>(IdRes6.filter_bottom_tips).text = ""
            updateSendPersonalGroupView()
        } else {
            mSelectAllItemView?.setRightIconResource(0)
            mMyGroupItemView?.setRightIconResource(0)
            if (!mIsInitState) {
                mConditionSelectItemView?.setRightIconResource(DrawableRes7.selected_check_icon)
            }
            updateUsersAndDepartments(mUserList, mDepartList)
            updateKeywordFilter(mKeywordList)
            val keywordTips = buildKeywordTips()
            // Keyword tip text picks the member template that has a keyword slot; the plain
            // template takes only the name.
            val idRes = if (keywordTips.isNotEmpty()) StringRes8.member_filter_tips_with_keywords else StringRes8.member_filter_tips
            val hasSelectTip = BaseStringUtil.getString(StringRes8.filter_tips_suffix)
            // Owner type 2 shows the owner wording in place of member or department names.
            if (mOwnerType == 2) {
                if (keywordTips.isNotEmpty()) {
                    findViewById<ConfigurableTextView>(IdRes6.filter_bottom_tips).text = WwUtil.formatString(
                        idRes,
                        WwUtil.getString(StringRes8.owner_filter_name),
                        keywordTips
                    )
                } else {
                    findViewById<ConfigurableTextView>(IdRes6.filter_bottom_tips).text = WwUtil.formatString(
                        idRes,
                        BaseStringUtil.getString(StringRes8.owner_filter_tips)
                    )
                }
            } else {
                // For example, two users and one department give the first user's name plus the
                // more suffix (2+1 > 1) in the member template.
                updateUsersAndDepartments(mUserList, mDepartList)
                val usersCount = WwUtil.sizeOf(mUserList)
                val departsCount = WwUtil.sizeOf(mDepartList)
                val builder = StringBuilder()
                if (usersCount > 0) {
                    builder.append(EnterpriseAllCustomGrpConvFilterActivity.firstUserName(mUserList))
                    if (usersCount + departsCount > 1) {
                        builder.append(WwUtil.getString(StringRes8.more_suffix))
                    }
                    if (keywordTips.isNotEmpty()) {
                        findViewById<ConfigurableTextView>(IdRes6.filter_bottom_tips).text = WwUtil.formatString(
                            idRes,
                            builder.toString(),
                            keywordTips
                        )
                    } else {
                        // The "has selected" suffix is added only when no keyword tip is shown.
                        findViewById<ConfigurableTextView>(IdRes6.filter_bottom_tips).text =
                            WwUtil.formatString(idRes, builder.toString()) + hasSelectTip
                    }
                } else if (departsCount > 0) {
                    builder.append(EnterpriseAllCustomGrpConvFilterActivity.firstDepartmentName(mDepartList))
                    if (usersCount + departsCount > 1) {
                        builder.append(WwUtil.getString(StringRes8.more_suffix))
                    }
                    val idResDepart =
                        if (keywordTips.isNotEmpty()) StringRes8.department_filter_tips_with_keywords else StringRes8.department_filter_tips
                    if (keywordTips.isNotEmpty()) {
                        findViewById<ConfigurableTextView>(IdRes6.filter_bottom_tips).text = WwUtil.formatString(
                            idResDepart,
                            builder.toString(),
                            keywordTips
                        )
                    } else {
                        findViewById<ConfigurableTextView>(IdRes6.filter_bottom_tips).text =
                            WwUtil.formatString(idResDepart, builder.toString()) + hasSelectTip
                    }
                } else {
                    // With no users or departments, the tip shows only keywords, or is cleared
                    // when there are none.
                    if (keywordTips.isNotEmpty()) {
                        findViewById<ConfigurableTextView>(IdRes6.filter_bottom_tips).text = WwUtil.formatString(
                            StringRes8.keyword_only_filter_tips,
                            keywordTips
                        )
                    } else {
                        findViewById<ConfigurableTextView>(IdRes6.filter_bottom_tips).text = ""
                    }
                }
            }
        }
        // The condition filters are shown only in condition mode and only after the user has
        // acted.
        ViewUtil.setVisibleOrGone(mFilterContainerLayout, if (mIsInitState) false else !(mIsAllGroup || mIsMyGroup))
        ViewUtil.setVisibleOrGone(mSendPersonalGroup, mIsMyGroup)
    }

    /**
     * Writes the member and department summary into the right text of the department row, capped
     * at 250dp wide and cut off with an ellipsis at the end.
     */
    fun updateDepartmentFilter(
        users: Collection<IContactItem>?,
        departs: Collection<IContactItem>?,
    ) {
        mFilterByDepartment?.let {
            it.setButtonTwoMaxWidth(WwUtil.dip2px(250f))
            it.setRightTextEllipsize(TextUtils.TruncateAt.END)
            it.setRightTextExWarpAutoToLeft()
            it.setRightText(
                AllEnterpriseCustomeFilterActivity.buildMemberRangeText(users, departs))
        }
    }

    /**
     * Writes the shortened keyword text into the right text of the keyword row, with the same
     * 250dp cap and ending ellipsis.
     */
    fun updateKeywordFilter(keywordList: MutableList<String>?) {
        mFilterByKeyName?.let {
            it.setButtonTwoMaxWidth(WwUtil.dip2px(250f))
            it.setRightTextEllipsize(TextUtils.TruncateAt.END)
            it.setRightTextExWarpAutoToLeft()
            it.setRightText(buildKeywordText(keywordList))
        }
    }

    /**
     * Joins keywords with the separator and ends with the more suffix when any were left out; a
     * null list gives an empty string.
     */
    fun buildKeywordText(keywordList: MutableList<String>?): String {
        val keywords = StringBuilder()
        keywordList?.let {
            var count = 0
            val WORDS_RULE_GROUP_NAME_MAX_TOTAL_LEN = 25
            // Keywords that would push the text past the limit are skipped; a suffix marks the omission
            for (keyword in keywordList) {
                // The check leaves the separator out of the length and does not stop at a skipped
                // keyword, so a later shorter one can still fit; a 30-character first keyword is
                // skipped, since 0 + 30 is not under 25.
                if (!TextUtils.isEmpty(keyword) && keywords.length + keyword.length < WORDS_RULE_GROUP_NAME_MAX_TOTAL_LEN) {
                    if (keywords.length > 0) {
                        keywords.append(WwUtil.getString(StringRes8.keyword_separator))
                    }
                    keywords.append(keyword)
                    count++
                }
            }
            // Empty keywords are never counted either, so they also cause the more suffix.
            if (count < keywordList.size) {
                keywords.append(WwUtil.getString(StringRes8.more_suffix))
            }
            return keywords.toString()
        }
        return ""
    }

    /**
     * Draws the department row at once, then asks for users missing from the cache and draws the
     * row again when that request answers.
     */
    fun updateUsersAndDepartments(
        users: Collection<IContactItem>?,
        departs: Collection<IContactItem>?,
    ) {
        var userIdList =
            UserManagerProvider.getUserManager().toUserSet(users)
        val tempList = WwUtil.toList(userIdList)
        // Users missing from the cache are fetched, then the department text is refreshed
        val rescanuserIdList = HashSet<Long>()
        tempList?.map {
            if (ConversationManager2.get().getUserAbstractFromCache(it) == null) {
                rescanuserIdList.add(it)
            }
        }
        updateDepartmentFilter(users, departs)
        // Called even when every user is cached, in which case the id set is empty.
        ConversationManager2.get().updateUsers(
            rescanuserIdList,
            UserSceneType(
                24,
                0L
            ),
            object : IGetUserByIdCallback {
                override fun onResult(errCode: Int, result: Array<User?>) {
                    updateDepartmentFilter(users, departs)
                }
            })
    }

    /**
     * True in all-group mode, or when any selection, picked conversation or keyword exists; the
     * range flag is not part of it.
     */
    fun isFilterActive(): Boolean {
        return mIsAllGroup ||
                !EnterpriseCustomerManageEngine.isEmptySelection(mSelectResult) ||
                !mConversationItemList.isNullOrEmpty() || !mKeywordList.isNullOrEmpty()
    }

    /**
     * With nothing picked, the row shows the empty tip in link colour; otherwise it shows the
     * selected tip and a short summary of the groups, indented 80dp.
     */
    fun updateSendPersonalGroupView() {
        if (mConversationItemList.isNullOrEmpty()) {
            mSendPersonalGroup?.setContentInfo(BaseStringUtil.getString(StringRes8.send_group_empty_tip))
            mSendPersonalGroup?.contentInfoTv?.setTextColor(WwUtil.getColor(ColorRes9.link_text))
        } else {
            mSendPersonalGroup?.setContentInfo(BaseStringUtil.getString(StringRes8.send_group_selected_tip))
            mSendPersonalGroup?.contentInfoTv?.setTextColor(WwUtil.getColor(ColorRes9.normal_text))
        }
        mSendPersonalGroup?.let {
            it.setButtonTwoMaxWidth(WwUtil.dip2px(250f))
            it.setRightTextEllipsize(TextUtils.TruncateAt.END)
            it.setRightExText(buildConversationText(mConversationItemList))
            it.rightExTextView?.let { textView ->
                (textView.layoutParams as? ViewGroup.MarginLayoutParams?)?.leftMargin = WwUtil.dip2px(80f)
            }
        }
    }

    /**
     * Gives the first conversation's name, or the default name when it is empty; with more than
     * one, it gives the count format, e.g. first name and 3 for three groups. Null or empty input
     * gives "".
     */
    fun buildConversationText(list: ArrayList<ConversationItem2>?): String {
        val builder = StringBuilder()
        if (list != null) {
            WwUtil.getFirst(list)?.let { conversationItem ->
                val conversationName = if (conversationItem.isNameEmpty())
                    WwUtil.getString(StringRes8.default_conversation_name) else conversationItem.getName()
                return builder.append(if (list.size > 1) BaseStringUtil.getString(
                    StringRes8.conversation_count_format,
                    conversationName,
                    list.size
                ) else conversationName).toString()
            }
        }
        return ""
    }

    /**
     * Reports one count for the chosen mode; condition mode can report both the member count and
     * the keyword count, and the range count is added in any mode but my groups.
     */
    fun reportSendTypeStats() {
        if (mIsAllGroup) {
            SS.reportCount(
                SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_ALL_GROUP,
                1
            )
        } else if (!mIsAllGroup && !mIsMyGroup) {
            if (!mUserList.isNullOrEmpty() || !mDepartList.isNullOrEmpty()) {
                SS.reportCount(
                    SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_CREATE_PERSON,
                    1
                )
            }
            // Keywords are read from mSelectResult here, not from mKeywordList.
            if (!mSelectResult?.keywords.isNullOrEmpty()) {
                SS.reportCount(
                    SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_GROUP_NAME,
                    1
                )
            }
        } else if (mIsMyGroup) {
            SS.reportCount(
                SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_MY_GROUP,
                1
            )
        }

        if (mIsAgreeAdjustMemberSendRange && !mIsMyGroup) {
            SS.reportCount(
                SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_MEMBER_ADJUST_GROUP,
                1
            )
        }
    }

    /**
     * One keyword gives "\"a\"" with the first template; two give "\"a\"/\"b\""; three or more
     * give the first two joined the same way, in the second template.
     */
    fun buildKeywordTips(): String {
        return if (mKeywordList.isNullOrEmpty()) ""
        else {
            val builder = StringBuilder()
            if (mKeywordList.size == 1) {
                BaseStringUtil.getString(StringRes8.filter_keywords_tips, String.format("\"%s\"", mKeywordList[0]))
            } else if (mKeywordList.size == 2) {
                for (keyword in mKeywordList) {
                    if (builder.length > 0) {
                        builder.append("/")
                    }
                    builder.append("\"")
                    builder.append(keyword)
                    builder.append("\"")
                }
                BaseStringUtil.getString(StringRes8.filter_keywords_tips, builder)
            } else {
                // Only the first two keywords are shown
                for (keyword in mKeywordList.take(2)) {
                    if (builder.length > 0) {
                        builder.append("/")
                    }
                    builder.append("\"")
                    builder.append(keyword)
                    builder.append("\"")
                }
                BaseStringUtil.getString(StringRes8.filter_keywords_tips2, builder)
            }
        }
    }

    /**
     * Plays the close animation after finish, paired with the open animation in initView.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimIds.no_anim, AnimIds.close_exit)
    }

    /**
     * Opens the group picker for request 100, with the remote ids of the picked conversations
     * preselected.
     */
    fun openMyGroupSelectPage() {
        val ids = ArrayList<Long>()
        mConversationItemList.map { ids.add(it.remoteId) }
        GroupManagementMySendableConvListSelectFragment.startForResult(
            this,
            100,
            ids,
            false,
            "",
            0,
            "",
            "",
            "",
            ArrayList(),
            1,
            null
        )
    }

    /**
     * Hands the current selection to the keyword page; its edited selection comes back as request
     * 101.
     */
    fun openKeywordFilter() {
        val param = EnterpriseCustomerGrpConvFilterActivity_Param().also {
            it.selectResult = mSelectResult
        }
        WwUtil.startActivityForResult(this, 101, GroupKeywordsFloatBubbleActivity.createIntent(this, param))
    }

    override fun logTag(): String {
        return "AllMassMsgSendGroupFilterActivity"
    }

    /**
     * Enables the confirm button from mHasChange alone.
     */
    fun updateConfirmButton() {
        var confirm = findViewById<ConfigurableTextView>(IdRes6.confirm_btn)
        confirm.setEnabled(mHasChange)
    }

    /**
     * Only a true value redraws the button here; a false value takes effect at the next
     * updateConfirmButton, for example in refreshView.
     */
    fun setHasChange(hasChange: Boolean) {
        mHasChange = hasChange
        if (hasChange) {
            updateConfirmButton()
        }
    }

    /**
     * Disables the my-group row, sets it to 73dp tall, and shows a permission tip whose link runs
     * from the link word to the end of the text.
     */
    fun updateAdminPermissionTip(isCorp: Boolean) {
        val tips = WwUtil.getString(if (isCorp) StringRes8.admin_permission_tips else StringRes8.non_admin_permission_tips)
        val fullTip = tips
        val spTips = SpannableString(fullTip)
        val manager = WwUtil.getString(if (isCorp) StringRes8.admin_permission_link else StringRes8.no_permission_btn)
        // The span starts where the link word first appears in the tip and runs to the tip's end.
        val start = fullTip.indexOf(manager)
        WwLinkify.setSpanWithAction(
            spTips,
            start,
            fullTip.length,
            WwUtil.getColor(ColorRes9.link_text),
            UiConstants2.colorHighlight,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Admins reload the customer server list with a progress dialog and then close
                    // the page; other users are sent to the admin list.
                    if (isCorp) {
                        showProgress(WwUtil.getString(StringRes8.loading_tips))
                        CrmRoomServiceHelper.getInstance()
                            .updateCustomerServerList(object : ICommonResultCallback {
                                override fun onResult(errCode: Int) {
                                    dismissProgress()
                                    finish()
                                }
                            })
                    } else {
                        FriendsProvider.get().openSelectAdminList(
                            if (this@AllMassMsgSendGroupFilterActivity is SuperActivity) this@AllMassMsgSendGroupFilterActivity else null,
                            3,
                            ""
                        )
                    }
                }
            })
        // The taller row makes room for the added sub-info tip line.
        val layoutParams = mMyGroupItemView?.layoutParams
        layoutParams?.height = WwUtil.dip2px(73f)
        mMyGroupItemView?.layoutParams = layoutParams
        mMyGroupItemView?.isEnabled = false
        mMyGroupItemView?.setContentTextColor(WwUtil.getColor(ColorRes9.disabled_text))
        mMyGroupItemView?.setContentSubInfoTextColor(WwUtil.getColor(ColorRes9.disabled_text))
        mMyGroupItemView?.setContentSubInfo(spTips)
        mMyGroupItemView?.contentSubInfoTv?.movementMethod =
            LinkMovementHelper.getInstance()
    }
}
