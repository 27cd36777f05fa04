/*
 * Screen where the user picks which customers a mass message goes to, in one of three modes: all
 * customers, customers filtered by members, departments and tags, or a hand-picked customer list.
 * initData reads the incoming choice from intent extras and a one-shot ObjectCache entry. initView
 * wires the clicks, then restores members from mSelectResult and draws the screen. The member
 * picker (callback), tag picker (request 100) and customer picker (request 103) each write into
 * the shared selection fields, and refreshView then redraws the checkmarks and the bottom summary
 * tip. Confirm writes the state back under the same extra keys, plus the ObjectCache entry, and
 * finishes.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContact
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant.IndexDataType
import com.tencent.wework.contact.api.SelectFactoryConstant.MultiSelectViewState
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer_keys
import com.tencent.wework.customerservice.api.CustomerManageDefine_Key
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.customerservice.api.EnterpriseCustomerSelectListActivity_Param
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedLinearLayout
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.utils.VidConverter

import unnamed.AnimIds
import unnamed.BaseStringUtil
import unnamed.ColorRes
import unnamed.ContactSelectCallback2
import unnamed.ConversationManager2
import unnamed.CrmRoomServiceHelper
import unnamed.DrawableRes
import unnamed.EnterpriseCustomerManageEngine
import unnamed.FriendsProvider
import unnamed.IdRes
import unnamed.LinkMovementHelper
import unnamed.Logger2
import unnamed.Logger3
import unnamed.ObjectCache
import unnamed.Pair3
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.StringUtils3
import unnamed.UiConstants
import unnamed.LinkSpanStyle
import unnamed.UserManagerProvider
import unnamed.ViewUtil

import java.util.HashSet

/**
 * At most one of mIsAllCustomer and mIsMyCustomer is true after any click; both false means
 * condition mode.
 */
class AllMassMsgSendCustomerFilterActivity : CommonActivity(), View.OnClickListener {
    private var mAdjustSendRange: CommonItemView? = null
    private var mConditionSelectItemView: CommonItemView? = null
    /**
     * Scene id last passed to prepareTagFilterData (2 from initData), handed to the tag picker in
     * openTagSelect.
     */
    private var mCurFilterTagScene = 0
    /**
     * Department contact items (type 2) shown in the department filter; replaced wholesale by the
     * member picker callback.
     */
    private var mDepartList: ArrayList<IContactItem>? = null
    private var mFilterByDepartment: CommonItemView? = null
    private var mFilterByLabel: CommonItemView? = null
    private var mFilterContainerLayout: LinearLayout? = null
    /**
     * Drives the enabled state of the confirm button; written only through setHasChange.
     */
    private var mHasChange = false
    /**
     * Customer keys taken from ObjectCache in initData, resolved into mSelectedCustomers and then
     * cleared, so it is always empty after initData.
     */
    private var mInitSelectedCustomerKey: ArrayList<CustomerManageDefine_Key>? = null
    /**
     * Mirrors the selected state of mAdjustSendRange and is returned under "adjust_send_range".
     */
    private var mIsAgreeAdjustMemberSendRange = false
    /**
     * True in the all-customers mode; only in this mode are the member, department and customer
     * ranges left out of the result intent.
     */
    private var mIsAllCustomer = true
    /**
     * While true, refreshView shows no checkmark on any mode row and hides the filter container;
     * every mode click and picker result sets it to false.
     */
    private var mIsInitState = true
    /**
     * True in the hand-picked customer mode, which hides the adjust-range row and shows the
     * personal-customer row.
     */
    private var mIsMyCustomer = false
    private var mMyCustomerItemView: CommonItemView? = null
    private var mSelectAllItemView: CommonItemView? = null
    /**
     * 1 for the all and condition modes, 0 for the hand-picked mode; returned as
     * "select_send_type".
     */
    private var mSelectFilterCustomerType = 1
    /**
     * Protobuf holding the chosen member ids (vids) and department ids (partyids); never null
     * after initData because a parse failure falls back to an empty message.
     */
    private var mSelectResult: WwCustomer.KFMemInfo? = null
    /**
     * Customers resolved from keys; the source of getSelectedCustomerKeys and of the
     * personal-customer summary.
     */
    private var mSelectedCustomers: ArrayList<CustomerManageDefine_Customer>? = null
    private var mSendPersonalCustomer: CommonItemView? = null
    private var mSendPersonalLayout: RoundedLinearLayout? = null
    /**
     * Chosen tags; refreshLabelFilter replaces it with a fresh copy each time it runs.
     */
    private var mTagSelectResult: ArrayList<CustomerTagItem>? = null
    /**
     * User contact items (type 1); only cached users are added by restoreSelectionFromInfo.
     */
    private var mUserList: ArrayList<IContactItem>? = null

    override fun baseContentLayout(): Int {
        return ResourceIds.all_mass_msg_send_customer_filter
    }

    /**
     * Each view field stays null if its id is missing from the layout, which is why every later
     * access is null-checked.
     */
    public override fun bindView() {
        super.bindView()
        this.mSelectAllItemView = findViewById<CommonItemView>(IdRes.select_all_item)
        this.mConditionSelectItemView = findViewById<CommonItemView>(IdRes.condition_select_item)
        this.mMyCustomerItemView = findViewById<CommonItemView>(IdRes.my_customer_item)
        this.mFilterByDepartment = findViewById<CommonItemView>(IdRes.filter_by_department)
        this.mFilterByLabel = findViewById<CommonItemView>(IdRes.filter_by_label)
        this.mAdjustSendRange = findViewById<CommonItemView>(IdRes.adjust_send_range)
        this.mSendPersonalCustomer = findViewById<CommonItemView>(IdRes.send_personal_customer)
        this.mFilterContainerLayout = findViewById<LinearLayout>(IdRes.filter_container_layout)
        this.mSendPersonalLayout = findViewById<RoundedLinearLayout>(IdRes.send_personal_layout)
    }

    /**
     * Shows the member/department description from buildMemberDesc on the department row, capped
     * at 250dp with an end ellipsis; fetchMissingUsers calls it before and after missing users
     * load, so names can fill in later.
     */
    private fun refreshFilterByDepartment(
        userList: MutableCollection<IContactItem>?,
        departList: MutableCollection<IContactItem>?
    ) {
        if (this.mFilterByDepartment != null) {
            this.mFilterByDepartment!!.setButtonTwoMaxWidth(WwUtil.dip2px(250.0f))
        }
        if (this.mFilterByDepartment != null) {
            this.mFilterByDepartment!!.setRightTextEllipsize(TextUtils.TruncateAt.END)
        }
        if (this.mFilterByDepartment != null) {
            this.mFilterByDepartment!!.setRightTextExWarpAutoToLeft()
        }
        if (this.mFilterByDepartment != null) {
            this.mFilterByDepartment!!.setRightText(
                AllEnterpriseCustomeFilterActivity.buildMemberDesc(userList, departList)
            )
        }
    }

    /**
     * Pairs with the push_in/hold transition set in initView, so the screen slides out over a
     * still previous screen.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimIds.hold, AnimIds.push_out)
    }

    /**
     * A null or non-empty list gets the "selected" label in primary text color; only an empty,
     * non-null list gets the "select" prompt in link color.
     */
    private fun refreshSendPersonalCustomer(customers: ArrayList<CustomerManageDefine_Customer>?) {
        if (customers == null || !customers.isEmpty()) {
            if (this.mSendPersonalCustomer != null) {
                this.mSendPersonalCustomer!!.setContentInfo(
                    BaseStringUtil.getString(
                        StringRes.send_personal_customer_selected
                    )
                )
            }
            if (this.mSendPersonalCustomer != null && this.mSendPersonalCustomer!!.contentInfoTv != null) {
                this.mSendPersonalCustomer!!.contentInfoTv!!.setTextColor(
                    WwUtil.getColor(
                        ColorRes.primary_text
                    )
                )
            }
        } else {
            if (this.mSendPersonalCustomer != null) {
                this.mSendPersonalCustomer!!.setContentInfo(
                    BaseStringUtil.getString(
                        StringRes.send_personal_customer_select
                    )
                )
            }
            if (this.mSendPersonalCustomer != null && this.mSendPersonalCustomer!!.contentInfoTv != null) {
                this.mSendPersonalCustomer!!.contentInfoTv!!.setTextColor(
                    WwUtil.getColor(
                        ColorRes.link_text
                    )
                )
            }
        }
        // The right-side main and extra texts are both capped at 230dp with an end ellipsis so a
        // long customer summary stays on the row.
        if (this.mSendPersonalCustomer != null) {
            this.mSendPersonalCustomer!!.setButtonTwoMaxWidth(WwUtil.dip2px(230.0f))
        }
        if (this.mSendPersonalCustomer != null) {
            this.mSendPersonalCustomer!!.setRightTextEllipsize(TextUtils.TruncateAt.END)
        }
        if (!(this.mSendPersonalCustomer == null || this.mSendPersonalCustomer!!.getRightExTextView() == null)) {
            (this.mSendPersonalCustomer!!.getRightExTextView() as TextView).setMaxWidth(WwUtil.dip2px(230.0f))
        }
        if (!(this.mSendPersonalCustomer == null || this.mSendPersonalCustomer!!.getRightExTextView() == null)) {
            (this.mSendPersonalCustomer!!.getRightExTextView() as TextView).setEllipsize(TextUtils.TruncateAt.END)
        }
        if (this.mSendPersonalCustomer != null) {
            // The extra text is the summary from buildCustomerSummary, for example one name and a
            // count when several customers are chosen.
            this.mSendPersonalCustomer!!.setRightExText(buildCustomerSummary(customers))
        }
    }

    /**
     * Sends one report per mode; in condition mode, ADD_PERSON is sent once if either users or
     * departments are chosen, and LABEL is sent if tags are chosen. Example: condition mode with
     * two users, one tag and the adjust toggle on sends ADD_PERSON, LABEL and
     * MEMBER_ADJUST_CUSTOMER.
     */
    fun reportClickStatistics() {
        // All mode reports ALL_CUSTOMER alone; the condition branch below cannot run then.
        if (this.mIsAllCustomer) {
            SS.report(
                SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_ALL_CUSTOMER,
                1
            )
        } else if (!(this.mIsAllCustomer || this.mIsMyCustomer)) {
            if (!(this.mUserList == null || this.mUserList!!.isEmpty())) {
                SS.report(
                    SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_ADD_PERSON,
                    1
                )
            } else if (this.mDepartList != null && !this.mDepartList!!.isEmpty()) {
                SS.report(
                    SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_ADD_PERSON,
                    1
                )
            }
            if (this.mTagSelectResult != null && !this.mTagSelectResult!!.isEmpty()) {
                SS.report(
                    SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_LABEL,
                    1
                )
            }
        } else if (this.mIsMyCustomer) {
            SS.report(
                SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_MY_CUSTOMER,
                1
            )
        }
        // The adjust-range report is skipped in the hand-picked mode, where that row is hidden.
        if (this.mIsAgreeAdjustMemberSendRange && !this.mIsMyCustomer) {
            SS.report(
                SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_MEMBER_ADJUST_CUSTOMER,
                1
            )
        }
    }

    // First customer's name plus the count when several are selected, else the single name
    private fun buildCustomerSummary(customers: ArrayList<CustomerManageDefine_Customer>?): String {
        val stringBuilder = StringBuilder()
        // A null list gives an empty string, and so do an empty list and a single customer with a
        // null name.
        if (customers != null) {
            if (customers.size > 1) {
                val firstName: CharSequence? = WwUtil.getFirstOne(customers).name
                stringBuilder.append(
                    BaseStringUtil.getString(
                        StringRes.customer_count_summary,
                        firstName,
                        Integer.valueOf(customers.size)
                    )
                )
            } else if (customers.size == 1) {
                if (customers[0].name != null) {
                    stringBuilder.append(StringUtils3.toSafeString(customers[0].name))
                }
            }
            return stringBuilder.toString()
        }
        return ""
    }

    /**
     * Runs before initView, so the selection fields are filled before restoreSelectionFromInfo and
     * refreshView read them.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        this.mUserList = ArrayList()
        this.mDepartList = ArrayList()
        this.mTagSelectResult = ArrayList()
        this.mSelectedCustomers = ArrayList()
        this.mInitSelectedCustomerKey = ArrayList()
        // Defaults are all mode, not hand-picked, initial state true and send type 1 when the
        // caller passes no extras.
        this.mIsAllCustomer = intent.getBooleanExtra("select_all", true)
        this.mIsMyCustomer = intent.getBooleanExtra("select_mine", false)
        this.mIsInitState = intent.getBooleanExtra("init_select", this.mIsInitState)
        this.mSelectFilterCustomerType =
            intent.getIntExtra("select_send_type", this.mSelectFilterCustomerType)
        this.mIsAgreeAdjustMemberSendRange = intent.getBooleanExtra("adjust_send_range", false)
        // Serialized member/department range from the caller; the same key is written back by
        // confirmSelectionAndFinish.
        val intentData = intent.getByteArrayExtra("select_follower_range")
        // Any exception while parsing is logged and replaced by an empty message, so mSelectResult
        // is never null afterwards.
        this.mSelectResult = try {
            WwCustomer.KFMemInfo.parseFrom(intentData)
        } catch (tr: Exception) {
            Logger2.error(
                TAG,
                "initData",
                tr
            )
            WwCustomer.KFMemInfo()
        }
        // remove consumes the cache entry, so the key list passes between screens only once;
        // confirmSelectionAndFinish puts a new one back.
        this.mInitSelectedCustomerKey =
            ObjectCache.remove("select_customer_range") as ArrayList<CustomerManageDefine_Key>?
        if (this.mInitSelectedCustomerKey != null) {
            // Keys the engine cannot resolve are dropped silently, so mSelectedCustomers can be
            // shorter than the key list.
            for (upKey in this.mInitSelectedCustomerKey!!) {
                val findCustomerByKey =
                    EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(upKey)
                if (findCustomerByKey != null) {
                    this.mSelectedCustomers?.add(findCustomerByKey)
                }
            }
            this.mInitSelectedCustomerKey!!.clear()
        }
        // The confirm button starts disabled only in a non-all mode with no members, departments
        // or chosen customers. Example: opening in all mode gives true.
        setHasChange(if (!this.mIsAllCustomer && EnterpriseCustomerManageEngine.isKfMemInfoEmpty(
                this.mSelectResult
            ) && WwUtil.isEmpty(this.mSelectedCustomers)
        ) {
            false
        } else {
            true
        })
        // This replaces the empty list created above with the caller's tags, or with a new empty
        // list when the extra is missing.
        this.mTagSelectResult = intent.getParcelableArrayListExtra("select_label_range")
        if (this.mTagSelectResult == null) {
            this.mTagSelectResult = ArrayList()
        }
        // Scene 2 is stored for the tag picker and starts fetching that scene's filter labels; the
        // result is not read here.
        prepareTagFilterData(2)
    }

    /**
     * Sets the status bar to the top bar's color when its background is a ColorDrawable, else to
     * the default top bar color.
     */
    fun initTopBarView() {
        topBar.setBarStyle(2)
        val drawable: Drawable? = topBar.background
        adjustSystemStatusBar(
            null,
            (if (drawable !is ColorDrawable) WwUtil.getColor(ColorRes.top_bar_background) else drawable.color),
            true
        )
        topBar.setDefaultStyle(BaseStringUtil.getString(StringRes.mass_msg_send_range_title))
        // Button slot 1 is the left button; onTopBarViewButtonClicked finishes the screen when it
        // is clicked.
        topBar.setButton(1, -1, StringRes.top_bar_left_text)
    }

    /**
     * Wires the screen once; the restore and refresh steps at the end need the fields set by
     * initData.
     */
    override fun initView() {
        super.initView()
        SS.report(
            SS.EmCountReportItem.MASS_MSG_ASSIS_SEND_CUSTOMER_GROUP_MESS_EXP,
            1
        )
        // Slide-in animation, undone by the push_out transition in finish.
        overridePendingTransition(AnimIds.push_in, AnimIds.hold)
        initTopBarView()
        if (this.mSelectAllItemView != null) {
            this.mSelectAllItemView!!.setContentInfo(BaseStringUtil.getString(StringRes.select_all_customers))
        }
        if (this.mConditionSelectItemView != null) {
            this.mConditionSelectItemView!!.setContentInfo(BaseStringUtil.getString(StringRes.select_customers_by_condition))
        }
        if (this.mMyCustomerItemView != null) {
            this.mMyCustomerItemView!!.setContentInfo(BaseStringUtil.getString(StringRes.my_customers))
        }
        // Mode rows, filter rows, containers and the confirm button all go to onClick; the
        // adjust-range row gets its own toggle listener below.
        if (this.mSelectAllItemView != null) {
            this.mSelectAllItemView!!.setOnClickListener(this)
        }
        if (this.mConditionSelectItemView != null) {
            this.mConditionSelectItemView!!.setOnClickListener(this)
        }
        if (this.mMyCustomerItemView != null) {
            this.mMyCustomerItemView!!.setOnClickListener(this)
        }
        if (this.mFilterByDepartment != null) {
            this.mFilterByDepartment!!.setOnClickListener(this)
        }
        if (this.mFilterByLabel != null) {
            this.mFilterByLabel!!.setOnClickListener(this)
        }
        if (this.mSendPersonalCustomer != null) {
            this.mSendPersonalCustomer!!.setOnClickListener(this)
        }
        if (this.mFilterContainerLayout != null) {
            this.mFilterContainerLayout!!.setOnClickListener(this)
        }
        if (this.mSendPersonalLayout != null) {
            this.mSendPersonalLayout!!.setOnClickListener(this)
        }
        findViewById<ConfigurableTextView>(IdRes.confirm_btn).setOnClickListener(this)
        if (this.mAdjustSendRange != null) {
            // Restores the toggle from the incoming "adjust_send_range" extra before any click can
            // change it.
            this.mAdjustSendRange!!.isSelected = this.mIsAgreeAdjustMemberSendRange
        }
        if (this.mAdjustSendRange != null) {
            this.mAdjustSendRange!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    toggleAdjustRangeSelected(v)
                }
            })
        }
        // setCompoundDrawables uses the drawable's current bounds, so they are set explicitly; the
        // same drawable instance is shared by three rows.
        val drawableSide: Drawable = WwUtil.getDrawable(DrawableRes.filter_item_icon)
        drawableSide.setBounds(0, 0, drawableSide.intrinsicWidth, drawableSide.intrinsicHeight)
        if (!(this.mFilterByDepartment == null || this.mFilterByDepartment!!.contentInfoTv == null)) {
            this.mFilterByDepartment!!.contentInfoTv!!
                .setCompoundDrawables(drawableSide, null, null, null)
        }
        if (!(this.mFilterByDepartment == null || this.mFilterByDepartment!!.contentInfoTv == null)) {
            this.mFilterByDepartment!!.contentInfoTv!!.compoundDrawablePadding = WwUtil.dip2px(12.0f)
        }
        if (!(this.mFilterByLabel == null || this.mFilterByLabel!!.contentInfoTv == null)) {
            this.mFilterByLabel!!.contentInfoTv!!.setCompoundDrawables(drawableSide, null, null, null)
        }
        if (!(this.mFilterByLabel == null || this.mFilterByLabel!!.contentInfoTv == null)) {
            this.mFilterByLabel!!.contentInfoTv!!.compoundDrawablePadding = WwUtil.dip2px(12.0f)
        }
        if (!(this.mSendPersonalCustomer == null || this.mSendPersonalCustomer!!.contentInfoTv == null)) {
            this.mSendPersonalCustomer!!.contentInfoTv!!
                .setCompoundDrawables(drawableSide, null, null, null)
        }
        if (!(this.mSendPersonalCustomer == null || this.mSendPersonalCustomer!!.contentInfoTv == null)) {
            this.mSendPersonalCustomer!!.contentInfoTv!!.compoundDrawablePadding = WwUtil.dip2px(12.0f)
        }
        val drawableTip: Drawable = WwUtil.getDrawable(DrawableRes.tip_icon)
        // The tip icon is forced to 15dp square, whatever its intrinsic size.
        drawableTip.setBounds(0, 0, WwUtil.dip2px(15.0f), WwUtil.dip2px(15.0f))
        if (!(this.mAdjustSendRange == null || this.mAdjustSendRange!!.contentInfoTv == null)) {
            this.mAdjustSendRange!!.contentInfoTv!!
                .setCompoundDrawables(drawableTip, null, null, null)
        }
        if (!(this.mAdjustSendRange == null || this.mAdjustSendRange!!.contentInfoTv == null)) {
            this.mAdjustSendRange!!.contentInfoTv!!.compoundDrawablePadding = WwUtil.dip2px(5.0f)
        }
        // The permission link (and the disabled hand-picked row it comes with) is added only when
        // isSelfCustomerServer2 returns false.
        if (!EnterpriseCustomerManageEngine.isSelfCustomerServer2()) {
            setupAdminPermissionLink(IEnterpriseMgr.get().isCurrentEnterpriseAdmin)
        }
        // In the initial state the adjust-range row keeps its layout visibility; otherwise it is
        // shown except in the hand-picked mode.
        if (!this.mIsInitState) {
            ViewUtil.setVisibleOrGone(this.mAdjustSendRange, !this.mIsMyCustomer)
        }
        // Restores users synchronously and departments asynchronously; the department callback
        // calls refreshView again when it arrives.
        restoreSelectionFromInfo(this.mSelectResult)
        refreshView()
    }

    /**
     * Collects the key of each selected customer in list order; a null list gives an empty result.
     */
    private fun getSelectedCustomerKeys(): ArrayList<CustomerManageDefine_Key> {
        val customerKeys: ArrayList<CustomerManageDefine_Key> = ArrayList()
        var i = 0
        while (i < WwUtil.nonNull(this.mSelectedCustomers).size) {
            customerKeys.add(((WwUtil.nonNull(this.mSelectedCustomers) as? MutableList<*>)?.get(i) as CustomerManageDefine_Customer).key)
            i++
        }
        return customerKeys
    }

    /**
     * Opens the customer picker preselected with the current keys under request 103;
     * onActivityResult reads the answer from ObjectCache "select_result".
     */
    private fun openEnterpriseCustomerSelect() {
        val intent = MyEnterpriseCustomerListActivity.obtainIntent(
            this,
            MyEnterpriseCustomerSelectListActivity::class.java
        )
        val param = EnterpriseCustomerSelectListActivity_Param()
        param.setSelectedKeys(getSelectedCustomerKeys())
        param.mIsCustomerMassSendMsg = true
        intent.putExtra("extra_key_param", param)
        WwUtil.startActivityForResult(this, 103, intent)
    }

    /**
     * Appends to mUserList and mDepartList without clearing them first; a null kFMemInfo adds
     * nothing.
     */
    private fun restoreSelectionFromInfo(kFMemInfo: WwCustomer.KFMemInfo?) {
        val partyids: LongArray?
        val vids: LongArray? = kFMemInfo?.vids
        if (kFMemInfo != null) {
            partyids = kFMemInfo.partyids
        } else {
            partyids = null
        }
        if (vids != null) {
            // Only users already in the ConversationManager2 cache are added; ids missing from the
            // cache are skipped.
            for (id in vids) {
                val user = ConversationManager2.get().getUserAbstractFromCache(id)
                if (!(user == null || user.user == null)) {
                    this.mUserList?.add(
                        IContact.get().initContactItem(
                            1,
                            user.user,
                            false
                        )
                    )
                }
            }
        }
        // Departments are looked up asynchronously; on code 0 each one is added as a type 2 item
        // and the screen is redrawn after each addition.
        if (partyids != null && partyids.size != 0) {
            val contact = IContact.get()
            contact.getDepartmentManager().getDepartmentsByIds(partyids, object : IGetChildDepartmentsCallback {
                override fun onResult(code: Int, deptList: Array<out Department>) {
                    if (code == 0) {
                        for (dept in deptList) {
                            mDepartList?.add(
                                IContact.get().initContactItem(2, dept, false)
                            )
                            refreshView()
                        }
                    }
                }
            })
        }
    }

    /**
     * Builds the permission tip on the hand-picked row, with the link span starting where
     * linkString appears in the message and running to its end, then disables that row.
     */
    private fun setupAdminPermissionLink(isEnterpriseAdmin: Boolean) {
        val linkString: String
        val spannableMessage: SpannableString
        val startIndex: Int
        val lightMessageTxtColor: Int
        val msgString: String = WwUtil.getString(
            (if (isEnterpriseAdmin) {
                StringRes.admin_permission_tip
            } else {
                StringRes.member_permission_tip
            })
        )
        spannableMessage = SpannableString(msgString)
        linkString = WwUtil.getString(
            (if (isEnterpriseAdmin) {
                StringRes.admin_permission_link
            } else {
                StringRes.member_permission_link
            })
        )
        startIndex = msgString.indexOf(linkString, 0, false)
        lightMessageTxtColor = WwUtil.getColor(ColorRes.link_text)
        WwLinkify.setSpanWithAction(
            spannableMessage,
            startIndex,
            msgString.length,
            lightMessageTxtColor,
            LinkSpanStyle.DEFAULT,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // For an admin, the link refreshes the customer server list and finishes the
                    // screen on any result code, closing the progress dialog first.
                    if (isEnterpriseAdmin) {
                        showProgress(WwUtil.getString(StringRes.loading))
                        CrmRoomServiceHelper.getInstance()
                            .updateCustomerServerList(object : ICommonResultCallback {
                                override fun onResult(code: Int) {
                                    dismissProgress()
                                    finish()
                                }
                            })
                        return
                    }
                    // For a non-admin, the link opens the admin list with mode 3 and an empty
                    // string argument.
                    FriendsProvider.get().openSelectAdminList(
                        (if (this@AllMassMsgSendCustomerFilterActivity is SuperActivity) this@AllMassMsgSendCustomerFilterActivity else null),
                        3,
                        ""
                    )
                }
            })
        // The row is made 73dp tall to fit the extra line of tip text.
        val params: ViewGroup.LayoutParams? = this.mMyCustomerItemView?.getLayoutParams()
        params?.height = WwUtil.dip2px(73.0f)
        this.mMyCustomerItemView?.setLayoutParams(params)
        // The row is disabled and grayed, so tapping it never reaches onClick; only the link span
        // stays active.
        if (this.mMyCustomerItemView != null) {
            this.mMyCustomerItemView!!.isEnabled = false
        }
        if (this.mMyCustomerItemView != null) {
            this.mMyCustomerItemView!!.setContentTextColor(WwUtil.getColor(ColorRes.disabled_text))
        }
        if (this.mMyCustomerItemView != null) {
            this.mMyCustomerItemView!!.setContentSubInfoTextColor(WwUtil.getColor(ColorRes.disabled_text))
        }
        if (this.mMyCustomerItemView != null) {
            this.mMyCustomerItemView!!.setContentSubInfo(spannableMessage)
        }
        if (!(this.mMyCustomerItemView == null || this.mMyCustomerItemView!!.contentSubInfoTv == null)) {
            // Without a movement method on the text view, taps on the span would not be handled.
            this.mMyCustomerItemView!!.contentSubInfoTv!!.setMovementMethod(LinkMovementHelper.getInstance())
        }
    }

    /**
     * Flips the view's selected state and copies it into mIsAgreeAdjustMemberSendRange; v must not
     * be null.
     */
    private fun toggleAdjustRangeSelected(v: View?) {
        v!!.isSelected = !v.isSelected
        this.mIsAgreeAdjustMemberSendRange = v.isSelected
    }

    /**
     * In a non-all mode, puts the member range, the tags and a copy of the customer keys into the
     * result; all mode returns only the flags, send type and toggle.
     */
    private fun confirmSelectionAndFinish() {
        val resultIntent = Intent()
        if (!this.mIsAllCustomer) {
            resultIntent.putExtra(
                "select_follower_range",
            MessageNano.toByteArray(
                this.mSelectResult ?: WwCustomer.KFMemInfo()
            ))
            resultIntent.putParcelableArrayListExtra("select_label_range", this.mTagSelectResult)
            val customerKeyArray: ArrayList<CustomerManageDefine_Key> = ArrayList()
            for (key in getSelectedCustomerKeys()) {
                customerKeyArray.add(key)
            }
            // The keys travel through ObjectCache instead of the intent, under the key initData
            // consumes.
            ObjectCache.put("select_customer_range", customerKeyArray)
        }
        resultIntent.putExtra("select_all", this.mIsAllCustomer)
        resultIntent.putExtra("select_mine", this.mIsMyCustomer)
        resultIntent.putExtra("select_send_type", this.mSelectFilterCustomerType)
        resultIntent.putExtra("adjust_send_range", this.mIsAgreeAdjustMemberSendRange)
        // -1 is Activity.RESULT_OK; the statistics are reported before the screen closes.
        setResult(-1, resultIntent)
        reportClickStatistics()
        finish()
    }

    /**
     * Handles the tag picker (100) and the customer picker (103), and redraws afterwards for any
     * request and result code, including a cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == -1) {
                this.mIsInitState = false
                // A successful tag result fully replaces the old tags; a missing extra leaves the
                // tag list empty.
                if (this.mTagSelectResult != null) {
                    this.mTagSelectResult!!.clear()
                }
                var selected: ArrayList<CustomerTagItem>? = null
                if (!(data == null || data.getParcelableArrayListExtra<CustomerTagItem>("extra_data_customer_tag_item_selected") == null)) {
                    selected =
                        data.getParcelableArrayListExtra("extra_data_customer_tag_item_selected")
                }
                if (selected == null) {
                    selected = ArrayList()
                }
                if (this.mTagSelectResult != null) {
                    this.mTagSelectResult!!.addAll(selected)
                }
                // Runs before setHasChange, so the emptiness check sees mSelectResult after
                // fillSelectRange has been given the new tags.
                refreshLabelFilter(this.mTagSelectResult)
                setHasChange(!EnterpriseCustomerManageEngine.isKfMemInfoEmpty(this.mSelectResult))
                Logger2.debug(
                    TAG,
                    "onActivityResult size",
                    if (this.mTagSelectResult == null) null else Integer.valueOf(
                        this.mTagSelectResult!!.size
                    )
                )
            }
        } else if (requestCode == 103 && resultCode == -1) {
            this.mIsInitState = false
            if (this.mSelectedCustomers != null) {
                this.mSelectedCustomers!!.clear()
            }
            // The picker's answer is consumed from ObjectCache; if it is not a keys object, the
            // list stays cleared and mHasChange is left as it was.
            val result: Parcelable? =
                ObjectCache.getInstance().remove("select_result") as Parcelable?
            if (result is CustomerManageDefine_Customer_keys) {
                val type: CustomerManageDefine_Customer_keys = WwUtil.castTo(result)
                for (key in type.keys) {
                    val findCustomerByKey =
                        EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(key)
                    // Keys that no longer resolve to a customer are skipped.
                    if (findCustomerByKey != null && this.mSelectedCustomers != null) {
                        this.mSelectedCustomers!!.add(findCustomerByKey)
                    }
                }
                refreshSendPersonalCustomer(this.mSelectedCustomers)
                setHasChange(if (EnterpriseCustomerManageEngine.isKfMemInfoEmpty(
                        this.mSelectResult
                    ) && WwUtil.isEmpty(this.mSelectedCustomers)
                ) {
                    false
                } else {
                    true
                })
            }
        }
        refreshView()
    }

    /**
     * Dispatches on view id; the container and personal-layout clicks reach none of the branches
     * and do nothing.
     */
    override fun onClick(v: View?) {
        val id: Int? = v?.id
        if (id == null || id != IdRes.select_all_item) {
            if (id == null || id != IdRes.condition_select_item) {
                if (id == null || id != IdRes.my_customer_item) {
                    if (id == null || id != IdRes.filter_by_department) {
                        if (id == null || id != IdRes.filter_by_label) {
                            // Opens the customer picker, then falls through to the confirm check,
                            // which cannot match this id.
                            if (id != null && id == IdRes.send_personal_customer) {
                                openEnterpriseCustomerSelect()
                            }
                            if (id != null && id == IdRes.confirm_btn) {
                                confirmSelectionAndFinish()
                                return
                            }
                            return
                        }
                        openTagSelect()
                        return
                    }
                    openMemberSelect()
                    return
                }
                // Hand-picked mode sets send type 0 and hides the adjust row; with no customers
                // chosen yet it opens the customer picker straight away.
                this.mIsInitState = false
                this.mIsAllCustomer = false
                this.mIsMyCustomer = true
                this.mSelectFilterCustomerType = 0
                ViewUtil.setVisibleOrGone(this.mAdjustSendRange, false)
                if (WwUtil.isEmpty(this.mSelectedCustomers)) {
                    openEnterpriseCustomerSelect()
                }
                // Confirm stays disabled only when both the member range and the chosen customers
                // are empty.
                setHasChange(if (EnterpriseCustomerManageEngine.isKfMemInfoEmpty(
                        this.mSelectResult
                    ) && WwUtil.isEmpty(this.mSelectedCustomers)
                ) {
                    false
                } else {
                    true
                })
                refreshView()
                return
            }
            // Condition mode enables confirm only when members or departments are already in
            // mSelectResult; tags alone do not count here.
            this.mIsInitState = false
            this.mIsAllCustomer = false
            this.mIsMyCustomer = false
            this.mSelectFilterCustomerType = 1
            ViewUtil.setVisibleOrGone(this.mAdjustSendRange, true)
            setHasChange(if (EnterpriseCustomerManageEngine.isKfMemInfoEmpty(
                    this.mSelectResult
                )
            ) {
                false
            } else {
                true
            })
            refreshView()
            return
        }
        // All mode needs no further choice, so confirm is always enabled.
        this.mIsInitState = false
        this.mIsAllCustomer = true
        this.mIsMyCustomer = false
        this.mSelectFilterCustomerType = 1
        ViewUtil.setVisibleOrGone(this.mAdjustSendRange, true)
        setHasChange(true)
        refreshView()
    }

    /**
     * Button id 1 is the left button set in initTopBarView.
     */
    override fun onTopBarViewButtonClicked(v: View?, id: Int) {
        super.onTopBarViewButtonClicked(v, id)
        if (id == 1) {
            finish()
        }
    }

    /**
     * Opens the member/department picker with startActivity, not for a result; the answer arrives
     * through the callback below, and a cancel changes nothing.
     */
    private fun openMemberSelect() {
        val args: CommonSelectFragment_CommonSelectParams = IContact.get().obtainParam_DistributionServiceMemberSelectListActivity(
            null,
            object : ContactSelectCallback2 {
                override fun onSelectReulst(
                    activity: Activity,
                    cancel: Boolean,
                    items: Array<IContactItem>
                ) {
                    if (!cancel) {
                        this@AllMassMsgSendCustomerFilterActivity.mIsInitState = false
                        val userList: ArrayList<IContactItem> = ArrayList()
                        val departList: ArrayList<IContactItem> = ArrayList()
                        val partyIds: ArrayList<Long> = ArrayList()
                        // Items of type 1 become users and type 2 become departments, with the
                        // department item ids kept for partyids; other types are dropped.
                        for (item in items) {
                            if (item.type == 1) {
                                userList.add(item)
                            } else if (item.type == 2) {
                                partyIds.add(item.itemId)
                                departList.add(item)
                            }
                        }
                        this@AllMassMsgSendCustomerFilterActivity.mUserList = userList
                        this@AllMassMsgSendCustomerFilterActivity.mDepartList = departList
                        // User ids are converted asynchronously, so mSelectResult, mHasChange and
                        // the view are updated only when the converted map arrives; vids come from
                        // the map's values.
                        VidConverter.convertVidsToSaas(
                            WwUtil.toLongArray(
                                UserManagerProvider.getUserManager().toUserSet(userList)
                            ),
                            object : Callback1<Map<Long, Long>> {
                                override fun onResult(saasVids: Map<Long, Long>) {
                                    this@AllMassMsgSendCustomerFilterActivity.mSelectResult!!.vids =
                                        WwUtil.toLongArray(saasVids.values)
                                    val kFMemInfo2 = this@AllMassMsgSendCustomerFilterActivity.mSelectResult
                                    if (kFMemInfo2 != null) {
                                        kFMemInfo2.partyids = WwUtil.toLongArray(partyIds)
                                    }
                                    this@AllMassMsgSendCustomerFilterActivity.setHasChange(
                                        !EnterpriseCustomerManageEngine.isKfMemInfoEmpty(
                                            this@AllMassMsgSendCustomerFilterActivity.mSelectResult
                                        )
                                    )
                                    this@AllMassMsgSendCustomerFilterActivity.fetchMissingUsers(
                                        this@AllMassMsgSendCustomerFilterActivity.mUserList,
                                        this@AllMassMsgSendCustomerFilterActivity.mDepartList
                                    )
                                    this@AllMassMsgSendCustomerFilterActivity.refreshView()
                                }
                            })
                    }
                }

            })
        // Multi-select with departments, select-all, search and an empty selection allowed, capped
        // at 2000 items and preselected with the current users followed by departments.
        args.indexDataType = IndexDataType.Normal.ordinal
        args.enableMultiSelect = true
        args.enableDepartmentSelect = true
        args.title = WwUtil.getString(StringRes.select_member_title)
        args.enableSelectAll = true
        args.enableSearch = true
        args.multiSelectViewState = MultiSelectViewState.AlwaysVisible.ordinal
        args.enableEmptySelect = true
        args.selectOperationType = 2
        val selectedItems: ArrayList<IContactItem> = ArrayList()
        if (this.mUserList != null) {
            selectedItems.addAll(this.mUserList!!)
        }
        if (this.mDepartList != null) {
            selectedItems.addAll(this.mDepartList!!)
        }
        args.selectedItems = selectedItems.toTypedArray()
        args.maxSelectCount = 2000
        val serverData: WwCustomer.ServiceGroupData? =
            CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
        WwUtil.startActivity(
            this,
            IContact.get().obtainIntent_CustomerServiceRuleMemberSelectListActivity(
                this,
                args,
                1,
                serverData
            )
        )
    }

    /**
     * The intent is built by the config screen's helper and then retargeted to
     * CustomerTagFilterActivity; the result returns under request 100.
     */
    private fun openTagSelect() {
        val intent = CustomerTagSelectConfigNewStyleActivity.createIntent(this, this.mTagSelectResult, false, true, this.mCurFilterTagScene)
        intent.setClass(this, CustomerTagFilterActivity::class.java)
        WwUtil.startActivityForResult(this, 100, intent)
    }

    /**
     * Only records the scene and triggers the fetch; nothing here waits for or reads the result.
     */
    private fun prepareTagFilterData(scene: Int) {
        Logger2.debug(
            TAG,
            "prepareTagFilterData",
            Integer.valueOf(scene),
            getLocalClassName()
        )
        this.mCurFilterTagScene = scene
        CustomerServiceToolService.getService().FetchFilterLabelIdsByScene(scene)
    }

    /**
     * The confirm state is applied first, so a false mHasChange set earlier takes effect here;
     * each mode then sets its own checkmark, but only outside the initial state.
     */
    override fun refreshView() {
        super.refreshView()
        updateConfirmButtonState()
        if (this.mIsAllCustomer) {
            if (!this.mIsInitState && this.mSelectAllItemView != null) {
                this.mSelectAllItemView?.setRightIconResource(DrawableRes.selected_check)
            }
            if (this.mConditionSelectItemView != null) {
                this.mConditionSelectItemView!!.setRightIconResource(0)
            }
            if (this.mMyCustomerItemView != null) {
                this.mMyCustomerItemView!!.setRightIconResource(0)
            }
            findViewById<ConfigurableTextView>(IdRes.filter_bottom_tips).text = ""
        } else if (this.mIsMyCustomer) {
            if (!this.mIsInitState && this.mMyCustomerItemView != null) {
                this.mMyCustomerItemView!!.setRightIconResource(DrawableRes.selected_check)
            }
            if (this.mConditionSelectItemView != null) {
                this.mConditionSelectItemView!!.setRightIconResource(0)
            }
            if (this.mSelectAllItemView != null) {
                this.mSelectAllItemView!!.setRightIconResource(0)
            }
            findViewById<ConfigurableTextView>(IdRes.filter_bottom_tips).text = ""
            refreshSendPersonalCustomer(this.mSelectedCustomers)
        } else {
            if (this.mSelectAllItemView != null) {
                this.mSelectAllItemView!!.setRightIconResource(0)
            }
            if (this.mMyCustomerItemView != null) {
                this.mMyCustomerItemView!!.setRightIconResource(0)
            }
            if (!this.mIsInitState && this.mConditionSelectItemView != null) {
                this.mConditionSelectItemView!!.setRightIconResource(DrawableRes.selected_check)
            }
            // In condition mode every redraw refreshes the department row and the tag row before
            // building the bottom tip.
            fetchMissingUsers(this.mUserList, this.mDepartList)
            refreshLabelFilter(this.mTagSelectResult)
            // An empty member range shows the empty-filter tip whatever tags are chosen.
            if (EnterpriseCustomerManageEngine.isKfMemInfoEmpty(this.mSelectResult)) {
                val tvEmptyTip: ConfigurableTextView = findViewById<ConfigurableTextView>(IdRes.filter_bottom_tips)
                tvEmptyTip.setText(BaseStringUtil.getString(StringRes.filter_empty_tip))
            } else {
                val userCount: Int = WwUtil.sizeOf(this.mUserList)
                val departCount: Int = WwUtil.sizeOf(this.mDepartList)
                val sb = StringBuilder()
                // Users only plus tags shows user names and the tag text, with the plural suffix
                // only for more than one user. Example: one user and one tag gives the name
                // without suffix in users_with_tag_tip.
                if (userCount > 0 && departCount == 0 && !WwUtil.isEmpty(this.mTagSelectResult)) {
                    sb.append(AllEnterpriseCustomeFilterActivity.buildUserNames(this.mUserList))
                    if (userCount > 1) {
                        sb.append(WwUtil.getString(StringRes.users_suffix))
                    }
                    val labeTxt: String? = (AllEnterpriseCustomeFilterActivity.buildTagTipDesc(
                        this.mTagSelectResult
                    ).second as Pair3<Any?, Any>).second as String?
                    val tvEmptyTip = findViewById<ConfigurableTextView>(IdRes.filter_bottom_tips)
                    tvEmptyTip.text = BaseStringUtil.getString(
                        StringRes.users_with_tag_tip,
                        sb.toString(),
                        labeTxt
                    )
                } else if (departCount > 0 && userCount == 0 && !WwUtil.isEmpty(
                        this.mTagSelectResult
                    )
                ) {
                    sb.append(AllEnterpriseCustomeFilterActivity.buildDepartNames(this.mDepartList))
                    if (departCount > 1) {
                        sb.append(WwUtil.getString(StringRes.departs_suffix))
                    }
                    val labeTxt: String? = (AllEnterpriseCustomeFilterActivity.buildTagTipDesc(
                        this.mTagSelectResult
                    ).second as Pair3<Any?, Any>).second as String?
                    val departStrId: Int = StringRes.departs_with_tag_tip
                    val tvEmptyTip2 = findViewById<ConfigurableTextView>(IdRes.filter_bottom_tips)
                    tvEmptyTip2.text = BaseStringUtil.getString(departStrId, sb.toString(), labeTxt)
                } else if (departCount > 0 && userCount > 0) {
                    sb.append(AllEnterpriseCustomeFilterActivity.buildUserNames(this.mUserList))
                    if (userCount + departCount > 1) {
                        sb.append(WwUtil.getString(StringRes.users_suffix))
                    }
                    if (WwUtil.isEmpty(this.mTagSelectResult)) {
                        val userAndDepartStrId: Int = StringRes.users_tip
                        val tvEmptyTip4 = findViewById<ConfigurableTextView>(IdRes.filter_bottom_tips)
                        tvEmptyTip4.text = BaseStringUtil.getString(userAndDepartStrId, sb.toString())
                    } else {
                        val labeTxt2: String = StringUtils3.toSafeString(
                            ((AllEnterpriseCustomeFilterActivity.buildTagTipDesc(
                                this.mTagSelectResult
                            ).second as Pair3<Any?, Any>).second as CharSequence?)
                        )
                        val labeStrId: Int = StringRes.users_with_tag_tip
                        val tvEmptyTip5 = findViewById<ConfigurableTextView>(IdRes.filter_bottom_tips)
                        tvEmptyTip5.text = BaseStringUtil.getString(labeStrId, sb.toString(), labeTxt2)
                    }
                } else if (userCount > 0) {
                    sb.append(AllEnterpriseCustomeFilterActivity.buildUserNames(this.mUserList))
                    if (userCount > 1) {
                        sb.append(WwUtil.getString(StringRes.users_suffix))
                    }
                    val userStrId: Int = StringRes.users_tip
                    val tvEmptyTip6 = findViewById<ConfigurableTextView>(IdRes.filter_bottom_tips)
                    tvEmptyTip6.text = BaseStringUtil.getString(userStrId, sb.toString())
                } else if (departCount > 0) {
                    sb.append(AllEnterpriseCustomeFilterActivity.buildDepartNames(this.mDepartList))
                    if (departCount > 1) {
                        sb.append(WwUtil.getString(StringRes.departs_suffix))
                    }
                    val departStrId: Int = StringRes.departs_tip
                    val tvEmptyTip7 = findViewById<ConfigurableTextView>(IdRes.filter_bottom_tips)
                    tvEmptyTip7.text = BaseStringUtil.getString(departStrId, sb.toString())
                } else if (!WwUtil.isEmpty(this.mTagSelectResult)) {
                    val labeTxt3: String = StringUtils3.toSafeString(
                        ((AllEnterpriseCustomeFilterActivity.buildTagTipDesc(
                            this.mTagSelectResult
                        ).second as Pair3<Any?, Any>).second as CharSequence?)
                    )
                    val labeStrId2: Int = StringRes.tag_only_tip
                    val tvEmptyTip8 = findViewById<ConfigurableTextView>(IdRes.filter_bottom_tips)
                    tvEmptyTip8.text = BaseStringUtil.getString(labeStrId2, labeTxt3)
                }
            }
        }
        // The filter container shows only in condition mode after leaving the initial state; the
        // personal-customer row shows only in the hand-picked mode.
        ViewUtil.setVisibleOrGone(
            this.mFilterContainerLayout,
            if (this.mIsInitState || this.mIsAllCustomer || this.mIsMyCustomer) false else true
        )
        ViewUtil.setVisibleOrGone(this.mSendPersonalCustomer, this.mIsMyCustomer)
    }

    /**
     * Collects the user ids missing from the cache, draws the department row with what is cached
     * now, then asks updateUsers for the missing ids and redraws on the callback whatever its
     * code; the request is made even when nothing is missing.
     */
    private fun fetchMissingUsers(
        userList: MutableCollection<IContactItem>?,
        departList: MutableCollection<IContactItem>?
    ) {
        val set: MutableSet<Long> = UserManagerProvider.getUserManager().toUserSet(userList)
        val missingSet: MutableCollection<Long> = HashSet()
        for (id in WwUtil.nonNull(set)) {
            if (ConversationManager2.get().getUserAbstractFromCache(id) == null) {
                missingSet.add(id)
            }
        }
        refreshFilterByDepartment(userList, departList)
        ConversationManager2.get().updateUsers(
            missingSet,
            UserSceneType(24, 0L),
            object : IGetUserByIdCallback {
                override fun onResult(code: Int, users: Array<out User>?) {
                    refreshFilterByDepartment(userList, departList)
                }
            })
    }

    /**
     * Copies the tags into a new list, passes them to fillSelectRange with mSelectResult, and
     * shows the first part of buildTagDesc's second element on the tag row, capped at 250dp.
     */
    private fun refreshLabelFilter(customerTags: ArrayList<CustomerTagItem>?) {
        this.mTagSelectResult = ArrayList(WwUtil.nonNull(customerTags))
        val desc = AllEnterpriseCustomeFilterActivity.buildTagDesc(this.mTagSelectResult)
        Logger3.info(
            TAG,
            "onActivityResult desc.first",
            desc.first,
            "desc.second",
            desc.second
        )
        EnterpriseCustomerSelectListBaseFragment.fillSelectRange(
            this.mSelectResult,
            this.mTagSelectResult
        )
        if (this.mFilterByLabel != null) {
            this.mFilterByLabel!!.setButtonTwoMaxWidth(WwUtil.dip2px(250.0f))
        }
        if (this.mFilterByLabel != null) {
            this.mFilterByLabel!!.setRightTextEllipsize(TextUtils.TruncateAt.END)
        }
        if (this.mFilterByLabel != null) {
            this.mFilterByLabel!!.setRightText((desc.second as Pair3<*, *>).first as String?)
        }
    }

    /**
     * Enables confirm exactly when mHasChange is true.
     */
    private fun updateConfirmButtonState() {
        findViewById<ConfigurableTextView>(IdRes.confirm_btn).setEnabled(this.mHasChange)
    }

    /**
     * Only a true value reaches the button at once; a false value waits for the next refreshView,
     * which applies mHasChange through updateConfirmButtonState.
     */
    private fun setHasChange(hasChange: Boolean) {
        this.mHasChange = hasChange
        if (this.mHasChange) {
            updateConfirmButtonState()
        }
    }

    override fun logTag(): String {
        return "AllMassMsgSendCustomerFilterActivity"
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent().apply {
                setClass(context, AllMassMsgSendCustomerFilterActivity::class.java)
            }
        }
    }
}
