/*
 * Lets the user pick customers and customer groups for one member and hands the choice back to the
 * caller. Display mode comes from Param.type. In the mode equal to SelectType.memberType, two
 * cards open a customer search screen and a group picker. In every other mode, two rows open a
 * customer list and a group list scoped to Param.member. Each picker writes its result into
 * mSelectedCustomerList or mSelectedGroupList and then refreshes the matching view and the OK
 * button. Group results first pass through checkInheritableRooms, which can trim the list and sets
 * mInheritCRMRoomType. OK or back reports the lists and the inherit type to the SelectCallback
 * taken from the launching intent.
 */
package com.tencent.wework.customerservice.workresignation.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.recyclerview.CustomDrawableWithCloseAndBtnWithTxtBtnDialog
import com.tencent.wework.customerservice.resignationInheritance.views.CustomerDistributionCardView
import com.tencent.wework.foundation.model.pb.WwCrmRoom.ServiceRoomData
import com.tencent.wework.foundation.model.pb.WwCustomer.CustomerRelationInfo
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedRelativeLayout
import com.tencent.weworklocal.foundation.callback.ICheckInheritCRMRoomCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import unnamed.ActivityCallback
import unnamed.ActivityCallbackBase
import unnamed.ActivityResultCallback2
import unnamed.BaseStringUtil
import unnamed.CallbackHolder
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ListItemBase
import unnamed.Logger3
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ViewUtil

/**
 * Keeps the selection in fields that live for the activity's lifetime; the picker callbacks below
 * read and write those same fields.
 */
class WorkResignationCustomerGroupSelectActivity : CommonActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, param: Param, callback: SelectCallback) {
            val intent = Intent(context, WorkResignationCustomerGroupSelectActivity::class.java)
            intent.putExtra("callback", CallbackHolder.wrap(callback))
            param.writeTo(intent)

            WwUtil.startActivity(context, intent)
        }
    }

    private lateinit var mParam: Param
    private var mOnHoldCallback: SelectCallback? = null
    /**
     * Null means nothing is selected; the refresh methods treat null and an empty list alike
     * through size-or-zero checks.
     */
    private var mSelectedCustomerList: List<CustomerRelationInfo>? = mutableListOf()
    private var mSelectedGroupList: List<ServiceRoomData> = mutableListOf()
    /**
     * 1 is the default inherit type, 2 means the user chose to inherit every room, and 3 means
     * only the rooms the server marked inheritable; checkInheritableRooms sets it.
     */
    private var mInheritCRMRoomType: Int = 1
    /**
     * The two page types stored in Param.type; initView and setupTopBar compare only against
     * memberType, so any other value gets the second layout.
     */
    object SelectType {
        fun getMemberType(): Int {
            return memberType
        }

        fun getDistributionType(): Int {
            return distributionType
        }

        const val memberType = 1
        const val distributionType = 2
    }

    /**
     * Intent parameters for this screen; the parcel constructor must read fields in exactly the
     * order writeToParcel writes them: type, member, then isEdit.
     */
    class Param() : AbsIntentParam() {
        //页面类型
        var type: Int = SelectType.getMemberType()
        //生成配置的员工
        var member = BaseUser.getTemp()
        //是否编辑
        var isEdit: Boolean = false

        /**
         * Restores a Param from a parcel; reading the fields out of order would shift every later
         * value.
         */
        constructor(parcel: Parcel) : this() {
            type = parcel.readInt()
            // Reads member with User's class loader, so the parcelled object must be resolvable
            // through that loader.
            member = parcel.readParcelable(User::class.java.classLoader)
            // isEdit travels as a byte; any non-zero value reads back as true.
            isEdit = parcel.readByte() != 0.toByte()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeParcelable(member, flags)
            parcel.writeByte(if (isEdit) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Caller hook for the result; both getters default to null, so a caller that does not override
     * them starts with no customers and an empty group list.
     */
    abstract class SelectCallback : ActivityCallback {
        open fun getSelectedCustomers(): List<CustomerRelationInfo>? {
            return null
        }

        open fun getSelectedGroups(): List<ServiceRoomData>? {
            return null
        }

        /**
         * Called once with cancel=false from confirmSelection or cancel=true from onBackClick; on
         * cancel both lists are null.
         */
        abstract fun onSelectionFinished(cancel: Boolean, customers: List<CustomerRelationInfo>?, groups: List<ServiceRoomData>?, inheritRoomType: Int)

        override fun onCallback(activity: Activity, vararg args: Any) {
        }
    }

    override fun baseContentLayout(): Int = ResourceIds13.work_resignation_customer_group_select_activity

    /**
     * Must run before initView, which reads mParam and the two selection lists.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mParam = AbsIntentParam.parse(intent)
        // If the stored callback is missing or is not a SelectCallback, the safe cast yields null,
        // and every later call on mOnHoldCallback is skipped.
        mOnHoldCallback = PendingMethod.getCallback(intent, "callback") as? SelectCallback
        mSelectedCustomerList = mOnHoldCallback?.getSelectedCustomers()
        // Groups fall back to an empty list so the group refresh methods can read size without a
        // null check.
        mSelectedGroupList = mOnHoldCallback?.getSelectedGroups() ?: mutableListOf()
    }

    /**
     * Shows one of two layouts and wires its click targets; the OK button is set up the same way
     * in both.
     */
    override fun initView() {
        super.initView()

        setupTopBar()
        // The first branch shows option_layout with the two cards; the other shows member_layout,
        // whose title is formatted with the member's display name.
        if (mParam.type == SelectType.getMemberType()) {
            ViewUtil.setVisibleOrGone(findViewById<RelativeLayout>(IdRes6.option_layout), true)
            ViewUtil.setVisibleOrGone(findViewById<RelativeLayout>(IdRes6.member_layout), false)
            findViewById<ConfigurableTextView>(IdRes6.option_title_text).text = BaseStringUtil.getString(StringRes8.option_title)
            findViewById<CustomerDistributionCardView>(IdRes6.customer_card).setIcon(DrawableRes7.customer_card_icon)
            findViewById<CustomerDistributionCardView>(IdRes6.customer_card).setOnClickListener {
                openSearchCustomer()
            }
            findViewById<CustomerDistributionCardView>(IdRes6.group_card).setIcon(DrawableRes7.group_card_icon)
            findViewById<CustomerDistributionCardView>(IdRes6.group_card).setOnClickListener {
                selectGroupByOption()
            }
            refreshCustomerCard()
            refreshGroupCard()
        } else {
            ViewUtil.setVisibleOrGone(findViewById<RelativeLayout>(IdRes6.member_layout), true)
            ViewUtil.setVisibleOrGone(findViewById<RelativeLayout>(IdRes6.option_layout), false)
            findViewById<ConfigurableTextView>(IdRes6.title_text).text = BaseStringUtil.getString(StringRes8.member_title_format, mParam.member.displayName)
            findViewById<ConfigurableTextView>(IdRes6.select_customer_title_text).text = BaseStringUtil.getString(StringRes8.select_customer_title)
            findViewById<ConfigurableTextView>(IdRes6.select_group_title_text).text = BaseStringUtil.getString(StringRes8.select_group_title)
            findViewById<RoundedRelativeLayout>(IdRes6.select_customer_layout).setOnClickListener {
                openSelectCustomerList()
            }
            findViewById<RoundedRelativeLayout>(IdRes6.select_group_layout).setOnClickListener {
                selectGroupByMember()
            }
            refreshCustomerSelectionView()
            refreshGroupSelectionView()
        }
        refreshOkButton()
        findViewById<ConfigurableTextView>(IdRes6.ok_btn).setOnClickListener {
            confirmSelection()
        }
    }

    /**
     * Checks which of the chosen rooms can be inherited, then passes the final list to function.
     * If the list is null or empty, function runs at once with that list. Otherwise the result
     * arrives asynchronously from CrmRoomService, and function runs only from inside that callback
     * or from a dialog button.
     */
    fun checkInheritableRooms(activity: Activity, list: List<ServiceRoomData>?, function: (List<ServiceRoomData>?) -> Unit) {
        // Reset on every check, so an earlier dialog choice does not carry over to a new group
        // selection.
        mInheritCRMRoomType = 1
        val rooms = list?.map { it.roomid }?.toLongArray()
        if (rooms != null && rooms.isEmpty().not()) {
            CrmRoomService.service.CheckWaitInheritCRMRoom(rooms, 1, object : ICheckInheritCRMRoomCallback {
                override fun onResult(errorCode: Int, errorMsg: String?, canInheritiedRoomIds: LongArray?, inheritRooms: LongArray?) {
                    Logger3.log(TAG, "CheckWaitInheritCRMRoom", errorCode)
                    // When the call succeeds and the server names no rooms in inheritRooms, the
                    // list passes through unchanged and the type stays 1.
                    if (errorCode == 0) {
                        if (inheritRooms != null && inheritRooms.size > 0) {
                            if (rooms!!.size > 0) {
                                // isAll compares counts only. Example: 5 rooms sent and 5 returned
                                // gives the all-rooms title with 5. 5 sent and 3 returned gives
                                // the partial title with 5 and 3, plus a second text button.
                                val isAll = rooms!!.size == inheritRooms!!.size
                                val title = if (isAll) BaseStringUtil.getString(StringRes8.inherit_room_all_title, rooms!!.size) else BaseStringUtil.getString(StringRes8.inherit_room_part_title, rooms!!.size, inheritRooms!!.size)
                                val content1 = WwUtil.getString(if (isAll) StringRes8.inherit_room_all_btn else StringRes8.inherit_room_part_btn)
                                // In the all-rooms case the second button text is empty, so only
                                // the main button offers a choice.
                                val content2 = if (isAll) "" else WwUtil.getString(StringRes8.inherit_room_only_available_btn)
                                CustomDrawableWithCloseAndBtnWithTxtBtnDialog.show(activity, "", title, "", "", "", content1, WwUtil.getDrawable(DrawableRes7.inherit_room_dialog_image), null, null, object : DialogInterface.OnClickListener {
                                    override fun onClick(dialog: DialogInterface?, which: Int) {
                                        // Only the neutral button commits the full list with type
                                        // 2; other button indexes leave the selection untouched.
                                        if (which == DialogInterface.BUTTON_NEUTRAL) {
                                            mInheritCRMRoomType = 2
                                            function(list)
                                        }
                                    }
                                }, true, content2, View.OnClickListener {
                                    // The text button keeps only rooms whose id is in
                                    // canInheritiedRoomIds; if that array is null, the filtered
                                    // list is empty.
                                    mInheritCRMRoomType = 3
                                    // keep only the rooms that can be inherited
                                    function(list?.filter {
                                        canInheritiedRoomIds?.contains(it.roomid) == true
                                    })
                                })
                            }
                        } else {
                            function(list)
                        }
                    }
                }
            })
        } else {
            function(list)
        }
    }

    /**
     * Page type chooses the title; top-bar button index 1 goes through onBackClick, so it reports
     * a cancel just like the system back key.
     */
    fun setupTopBar() {
        if (mParam.type == SelectType.getMemberType()) {
            topBar.setDefaultStyle(BaseStringUtil.getString(StringRes8.option_select_title))
        } else {
            topBar.setDefaultStyle(BaseStringUtil.getString(StringRes8.member_select_title))
        }
        topBar.setOnButtonClickedListener { view, index ->
            if (index == 1) {
                onBackClick()
            }
        }
    }

    /**
     * Sends the current lists and inherit type to the caller, then closes; on cancel=false the
     * lists may still be null or empty.
     */
    fun confirmSelection() {
        mOnHoldCallback?.onSelectionFinished(false, mSelectedCustomerList, mSelectedGroupList, mInheritCRMRoomType)
        finish()
    }

    /**
     * Opens the customer list for Param.member's remoteId. Both getters return the live
     * mSelectedCustomerList, so the list screen starts from the current choice.
     */
    fun openSelectCustomerList() {
        SS.report(79505857, "on_duty_transfer_select_customer", 1)
        WwUtil.startActivity(this, CustomerResignationSelectListFragment.createIntent(this, mParam.member.remoteId, mParam.member.displayName, object : CustomerResignationSelectListFragment.CustomerSelectCallback() {
            override fun getSelectedRelationInfos(): List<CustomerRelationInfo>? = getSelectedCustomers()

            override fun onSelected(activity: Activity, cancel: Boolean, customers: List<CustomerRelationInfo>?): Boolean =
                onSelectResult(activity, cancel, customers)

            override fun getSelectedCustomers(): List<CustomerRelationInfo>? {
                return mSelectedCustomerList
            }

            // Stores the returned list as the new selection, then refreshes the row view and OK
            // button; returns false in every case.
            override fun onSelectResult(activity: Activity, cancel: Boolean, customers: List<CustomerRelationInfo>?): Boolean {
                mSelectedCustomerList = customers

                refreshCustomerSelectionView()
                refreshOkButton()
                return false
            }
        }))
    }

    /**
     * Reports cancel with null lists before the default back handling closes the screen.
     */
    override fun onBackClick() {
        mOnHoldCallback?.onSelectionFinished(true, null, null, mInheritCRMRoomType)
        super.onBackClick()
    }

    /**
     * Opens the customer search screen; unlike openSelectCustomerList, a result refreshes the
     * customer card rather than the row view.
     */
    fun openSearchCustomer() {
        SS.report(79505857, "on_duty_transfer_search_customer", 1)
        WwUtil.startActivity(this, TargetCustomerSelectionActivity.createIntent(this, object  : CustomerResignationSelectListFragment.CustomerSelectCallback() {
            override fun getSelectedRelationInfos(): List<CustomerRelationInfo>? = getSelectedCustomers()

            override fun onSelected(activity: Activity, cancel: Boolean, customers: List<CustomerRelationInfo>?): Boolean =
                onSelectResult(activity, cancel, customers)

            override fun getSelectedCustomers(): List<CustomerRelationInfo>? {
                return mSelectedCustomerList
            }

            override fun onSelectResult(activity: Activity, cancel: Boolean, customers: List<CustomerRelationInfo>?): Boolean {
                mSelectedCustomerList = customers

                refreshCustomerCard()
                refreshOkButton()
                return false
            }
        }))
    }

    /**
     * Opens the group list for the member, seeding it with the current groups wrapped as
     * GroupItem2.
     */
    fun selectGroupByMember() {
        SS.report(79505857, "on_duty_transfer_select_group", 1)
        WwUtil.startActivity(this, WorkResignationMemberGroupSelectFragment.createIntent(this, longArrayOf(mParam.member.remoteId), object : ActivityCallbackBase() {
            override fun getItems(): List<ListItemBase>? {
                return mSelectedGroupList.map {
                    WorkResignationMemberGroupSelectFragment.GroupItem2(it)
                }.toList()
            }

            override fun dispatchResult(activity: Activity, cancel: Boolean, results: List<ListItemBase>?, callback: ActivityResultCallback2): Boolean =
                onHoldSelectResult(activity, cancel, results, callback)

            // A cancel returns false at once. Otherwise it returns true while the inheritable-room
            // check is still pending; the picker activity is finished only inside the check's
            // callback, after the user's choice is known.
            override fun onHoldSelectResult(activity: Activity, cancel: Boolean, results: List<ListItemBase>?, callback: ActivityResultCallback2): Boolean {
                if (cancel) {
                    return false
                }

                // Every result item is cast to GroupItem2; an item of any other type would throw
                // here.
                val groupList = results?.map {
                    (it as WorkResignationMemberGroupSelectFragment.GroupItem2).roomData
                }?.toMutableList()

                checkInheritableRooms(activity, groupList) {
                    // A null result becomes an empty list, keeping mSelectedGroupList non-null.
                    mSelectedGroupList = it ?: mutableListOf<ServiceRoomData>()
                    activity.finish()

                    refreshGroupSelectionView()
                    refreshOkButton()
                }

                return true
            }
        }))

    }

    /**
     * Opens the group search screen; handled like selectGroupByMember, except it refreshes the
     * group card instead of the row view.
     */
    fun selectGroupByOption() {
        SS.report(79505857, "on_duty_transfer_search_group", 1)
        WwUtil.startActivity(this, TargetGroupSelectionActivity.createIntent(this, object  : TargetGroupSelectionActivity.GroupSelectionCallback {
            override fun selectedRooms(): List<ServiceRoomData>? = getSelectedGroups()

            override fun confirmSelection(activity: Activity, cancel: Boolean, groups: List<ServiceRoomData>?): Boolean =
                onSelectResult(activity, cancel, groups)

            override fun getSelectedGroups(): List<ServiceRoomData>? {
                return mSelectedGroupList
            }

            // Returns false on cancel and true otherwise; the picker closes only once
            // checkInheritableRooms calls back.
            override fun onSelectResult(activity: Activity, cancel: Boolean, groups: List<ServiceRoomData>?): Boolean {
                if (cancel) {
                    return false
                }

                checkInheritableRooms(activity, groups) {
                    mSelectedGroupList = it ?: mutableListOf<ServiceRoomData>()

                    activity.finish()
                    refreshGroupCard()
                    refreshOkButton()
                }

                return true
            }
        }))
    }

    /**
     * Enabled whenever either list has items. When both are empty, it is enabled only in edit
     * mode, so an edit can be confirmed with nothing selected.
     */
    fun refreshOkButton() {
        val isButtonEnabled =if (WwUtil.isEmpty(mSelectedCustomerList) && WwUtil.isEmpty(mSelectedGroupList)) {
            mParam.isEdit
        } else {
            true
        }

        findViewById<ConfigurableTextView>(IdRes6.ok_btn).isEnabled = isButtonEnabled
    }

    /**
     * Shows the first customer's display name from the conversation cache. With more selected, it
     * uses the count format: for 3 customers, the first name plus 3.
     */
    fun refreshCustomerSelectionView() {
        if ((mSelectedCustomerList?.size ?: 0) > 0) {
            val customer = mSelectedCustomerList!!.first()
            val customerUA = ConversationManager2.getInstance().getUserAbstractFromCache(customer.customerId)
            if ((mSelectedCustomerList?.size ?: 0) > 1) {
                findViewById<ConfigurableTextView>(IdRes6.select_customer_text).text = BaseStringUtil.getString(StringRes8.selected_customer_count_format, customerUA.displayName, mSelectedCustomerList?.size ?: 0)
            } else {
                findViewById<ConfigurableTextView>(IdRes6.select_customer_text).text = customerUA.displayName
            }
            ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.select_customer_selected_icon), true)
            ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.select_customer_empty_icon), false)
        } else {
            findViewById<ConfigurableTextView>(IdRes6.select_customer_text).text = BaseStringUtil.getString(StringRes8.select_customer_hint)
            ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.select_customer_selected_icon), false)
            ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.select_customer_empty_icon), true)
        }
    }

    fun refreshGroupSelectionView() {
        if (mSelectedGroupList.size > 0) {
            // Room names are byte data converted with toUtf8String; a missing or empty name falls
            // back to default_room_name.
            var roomName = mSelectedGroupList.firstOrNull()?.roomname?.toUtf8String()
            if (StringUtils3.isEmpty(roomName)) roomName = WwUtil.getString(StringRes8.default_room_name)

            // Example: 4 groups gives the count format with the first room's name and 4; a single
            // group shows just its name.
            if (mSelectedGroupList.size > 1) {
                findViewById<ConfigurableTextView>(IdRes6.select_group_text).text = BaseStringUtil.getString(StringRes8.selected_group_count_format, roomName, mSelectedGroupList.size)
            } else {
                findViewById<ConfigurableTextView>(IdRes6.select_group_text).text = roomName
            }
            ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.select_group_selected_icon), true)
            ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.select_group_empty_icon), false)
        } else {
            findViewById<ConfigurableTextView>(IdRes6.select_group_text).text = BaseStringUtil.getString(StringRes8.select_group_hint)
            ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.select_group_selected_icon), false)
            ViewUtil.setVisibleOrGone(findViewById<ImageView>(IdRes6.select_group_empty_icon), true)
        }
    }

    /**
     * Card form of the customer state. A non-empty selection shows the filled text, content
     * colour, arrow drawable and formatted count. An empty one shows the hint colour and clears
     * the drawable and count.
     */
    fun refreshCustomerCard() {
        if ((mSelectedCustomerList?.size ?: 0) > 0) {
            findViewById<CustomerDistributionCardView>(IdRes6.customer_card).setContent1(BaseStringUtil.getString(StringRes8.work_target_btn1))
            findViewById<CustomerDistributionCardView>(IdRes6.customer_card).setContent1Color(WwUtil.getColor(ColorRes9.card_content_color))
            findViewById<CustomerDistributionCardView>(IdRes6.customer_card).setCountDrawable(null, null, WwUtil.getDrawable(DrawableRes7.count_arrow), null)
            findViewById<CustomerDistributionCardView>(IdRes6.customer_card).setCount(WwUtil.getString(StringRes8.customer_count_format, mSelectedCustomerList!!.size))
        } else {
            findViewById<CustomerDistributionCardView>(IdRes6.customer_card).setCountDrawable(null, null, null, null)
            findViewById<CustomerDistributionCardView>(IdRes6.customer_card).setContent1(BaseStringUtil.getString(StringRes8.work_target_btn1_hint))
            findViewById<CustomerDistributionCardView>(IdRes6.customer_card).setContent1Color(WwUtil.getColor(ColorRes9.card_hint_color))
            findViewById<CustomerDistributionCardView>(IdRes6.customer_card).setCount("")
        }
    }

    /**
     * Same scheme as refreshCustomerCard, applied to the group card and mSelectedGroupList.
     */
    fun refreshGroupCard() {
        if (mSelectedGroupList.size > 0) {
            findViewById<CustomerDistributionCardView>(IdRes6.group_card).setContent1(BaseStringUtil.getString(StringRes8.work_target_btn2))
            findViewById<CustomerDistributionCardView>(IdRes6.group_card).setContent1Color(WwUtil.getColor(ColorRes9.card_content_color))
            findViewById<CustomerDistributionCardView>(IdRes6.group_card).setCountDrawable(null, null, WwUtil.getDrawable(DrawableRes7.count_arrow), null)
            findViewById<CustomerDistributionCardView>(IdRes6.group_card).setCount(WwUtil.getString(StringRes8.group_count_format, mSelectedGroupList.size))
        } else {
            findViewById<CustomerDistributionCardView>(IdRes6.group_card).setCountDrawable(null, null, null, null)
            findViewById<CustomerDistributionCardView>(IdRes6.group_card).setContent1(BaseStringUtil.getString(StringRes8.work_target_btn2_hint))
            findViewById<CustomerDistributionCardView>(IdRes6.group_card).setContent1Color(WwUtil.getColor(ColorRes9.card_hint_color))
            findViewById<CustomerDistributionCardView>(IdRes6.group_card).setCount("")
        }
    }

    /**
     * This tag string differs from the class name.
     */
    override fun logTag(): String {
        return "InheritableCustomerGroupSelectActivity"
    }
}
