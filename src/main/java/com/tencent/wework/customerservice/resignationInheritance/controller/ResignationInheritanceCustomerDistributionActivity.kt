/*
 * Lets an admin hand the customers and customer groups of one or more resigned members to an
 * inheritor, or, in scene2, only pick them and pass the choice back. Param comes from the intent,
 * and the result callback comes from its own extra. initView looks up the resigned users for the
 * header and, where each permission check passes, fetches their customers and groups, which all
 * start selected. The two cards open picker screens that replace mSelectedCustomerList and
 * mSelectedGroupList, and the OK button is enabled while either list is non-empty. Outside scene2
 * the OK path runs a room inheritance check, an inheritor chooser, a confirm dialog and the
 * hand-over request; its callback reports success and opens the success page, or offers a
 * confirmed retry on error code 226.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wecomponent.MK
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.choosecontact.api.ICommonChoose
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.CommonSelectGroupEasyListFragment
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.recyclerview.CustomDrawableWithCloseAndBtnWithTxtBtnDialog
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.customerservice.resignationInheritance.views.CustomerDistributionCardView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.ICheckInheritCRMRoomCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.callback.ITwoLongArrCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User
import com.tencent.wework.statistics.SS
import java.util.UUID
import unnamed.ActivityCallback
import unnamed.ActivityCallbackBase
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.CallbackSerializer
import unnamed.ColorRes7
import unnamed.CommonChooseCallback
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.ChooseResultListener
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.ActivityResultCallback2 as ListCallback
import unnamed.ListItemBase
import unnamed.Logger3
import unnamed.ResourceIds13
import unnamed.StatKeys
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.ViewUtil
import unnamed.BrowserUtil
import unnamed.toUtf8StringAlt

/**
 * Every load callback, picker result and hand-over step reads and writes this activity's fields,
 * so the selections and totals below are the state shared by the whole flow.
 */
class ResignationInheritanceCustomerDistributionActivity : WhiteTopBarSuperActivity() {

    /**
     * Values carried in Param.sence. scene2 makes the OK button return the selection. scene3
     * changes the header title, shows the resigned member's name and lets the page jump to the
     * success page when there is nothing to hand over.
     */
    object SenceType {
        const val scene1 = 1    // 工作台入口，选择后触发分配
        const val scene2 = 2    // 只回传选择结果，不触发分配
        const val scene3 = 3    // 名片入口，选择后触发分配

        /** Opened from the resignation-inheritance entrance (the workbench entry): scene1. */
        fun fromEntrance(): Int = scene1

        /** Opened for one resigned member (its card or the resigned-member list): scene3. */
        fun resignedMemberScene(): Int = scene3

        /** Opened by the hand-over-all page, which hands the choice over itself: scene2. */
        fun allDistribution(): Int = scene2
    }

    /**
     * The scenes the success page tells apart: a hand-over started from a resigned member's card
     * (the admin's push, scene3) counts the members still left and offers to go on; any other
     * opener shows the done button.
     */
    enum class InheritCustomerSencetype(private val value: Int) {
        /**
         * The only constant carries scene3; getDefaultScene does not read the constant's value and
         * returns scene1.
         */
        ImportCustomer(SenceType.scene3);

        fun getValue(): Int = value

        /** The scene of a success page whose opener names none: the workbench entry. */
        fun getDefaultScene(): Int = SenceType.scene1
    }

    /**
     * Intent parameters. Only sence, resignedMemberIds, customerCount and roomCount go through the
     * parcel, so resultCallback travels in a separate extra that createIntent writes and initData
     * reads back.
     */
    class Param : AbsIntentParam {
        var resultCallback: ResultCallback? = null

        /** The callers' setter form of resultCallback. */
        fun setCallback(callback: ResultCallback?) {
            resultCallback = callback
        }
        /**
         * Defaults to scene1 when the caller never sets a scene.
         */
        var sence: Int = SenceType.scene1
        /**
         * Vids of the resigned members. The header lookup, both loads and both pickers are all
         * scoped by this array; it defaults to empty.
         */
        var resignedMemberIds: LongArray = longArrayOf()

        /** The callers' setter forms of sence and resignedMemberIds. */
        fun setSceneType(sceneType: Int) {
            sence = sceneType
        }

        fun setVids(vids: LongArray) {
            resignedMemberIds = vids
        }
        /**
         * Totals the caller already knows; initCardViews shows them before the loads replace them
         * with the fetched list sizes.
         */
        var customerCount: Int = 0
        var roomCount: Int = 0

        constructor() : super()

        /**
         * Fields are read in exactly the order writeToParcel writes them, so a new field must go
         * at the same position in both. A null array from the parcel becomes an empty one.
         */
        constructor(parcel: Parcel) : super() {
            sence = parcel.readInt()
            resignedMemberIds = parcel.createLongArray() ?: longArrayOf()
            customerCount = parcel.readInt()
            roomCount = parcel.readInt()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(sence)
            parcel.writeLongArray(resignedMemberIds)
            parcel.writeInt(customerCount)
            parcel.writeInt(roomCount)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Param> {
                override fun createFromParcel(parcel: Parcel): Param {
                    return Param(parcel)
                }

                override fun newArray(size: Int): Array<Param?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * onCallback is a no-op, so results arrive only through onSelected, which hands them to
     * onDistributionResult, the form its callers implement.
     */
    interface ResultCallback : ActivityCallback {

        override fun onCallback(activity: Activity, vararg objects: Any) {
        }

        fun onSelected(
            customers: List<WwCustomer.CustomerRelationInfo>,
            groups: List<WwCrmRoom.ServiceRoomData>
        ) = onDistributionResult(customers, groups)

        fun onDistributionResult(
            selectedCustomerList: List<WwCustomer.CustomerRelationInfo>,
            selectedGroupList: List<WwCrmRoom.ServiceRoomData>
        )
    }

    companion object {

        internal const val TAG = "ResignationInheritanceCustomerDistributionActivity"

        /**
         * Key under which createIntent stores the wrapped callback and initData reads it with
         * PendingMethod.getFromIntent.
         */
        const val EXTRA_KEY_SELECTED_CALLBACK = "extra_key_selected_callback"

        @JvmStatic
        fun createIntent(context: Context?, param: Param): Intent {
            val intent = Intent(context, ResignationInheritanceCustomerDistributionActivity::class.java)
            // The extra is written only when a callback is set; without one, initData later leaves
            // resultCallback null.
            param.resultCallback?.let {
                intent.putExtra(EXTRA_KEY_SELECTED_CALLBACK, CallbackSerializer.wrap(it))
            }
            // Writes the parcelable fields of Param; AbsIntentParam.parse in initData reads them
            // back.
            param.writeToIntent(intent)
            return intent
        }
    }

    /**
     * Set only inside the intent block of initData. Because it is lateinit, every later step
     * relies on the activity having been started with an intent from createIntent.
     */
    private lateinit var mParam: Param

    /**
     * Totals compared with the selection sizes to decide "all selected" and "whole hand-over".
     * They start from the Param counts and are replaced by the fetched list sizes when a load
     * succeeds.
     */
    private var mCustomerTotalCnt = 0

    private var mGroupTotalCnt = 0

    /**
     * Filled with every fetched item on a successful load, then replaced as a whole by each picker
     * result. These lists go into the hand-over request and to the result callback.
     */
    private var mSelectedCustomerList: List<WwCustomer.CustomerRelationInfo> = mutableListOf()

    private var mSelectedGroupList: List<WwCrmRoom.ServiceRoomData> = mutableListOf()

    /**
     * Filled when the header lookup returns and read by resignedUserNames for the confirm dialog;
     * until then it is empty and the dialog would show no names.
     */
    private var mResignedUsers: Array<out User> = arrayOf()

    /**
     * Set once the group load callback has run, whether it succeeded or failed; showSuccessIfDone
     * waits for both flags.
     */
    private var mGroupLoaded = false

    private var mCustomerLoaded = false

    override fun getTopBar(): TopBarView {
        return findViewById(IdRes6.top_bar_view)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        intent?.let {
            mParam = AbsIntentParam.parse(it) as Param
            // The callback comes from its own extra; the as? cast leaves resultCallback null if
            // the extra is missing or holds another type.
            val callback = PendingMethod.getFromIntent(it, EXTRA_KEY_SELECTED_CALLBACK)
            mParam.resultCallback = callback as? ResultCallback
        }
        // Seeds the totals from Param so the cards have counts to show before either load returns.
        mCustomerTotalCnt = mParam.customerCount
        mGroupTotalCnt = mParam.roomCount
    }

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        // The layout is set here directly, so returning null hands no extra view back to the base
        // class.
        setContentView(ResourceIds13.activity_resignation_inheritance_customer_distribution)
        return null
    }

    override fun initView() {
        super.initView()

        // Starts the asynchronous header lookup first; the title, avatars and name label are
        // filled in when its callback runs.
        loadResignedUsers()

        // Draws both cards with the Param counts; the load callbacks later redraw only the count
        // text.
        initCardViews()

        var btnOk = findViewById<ConfigurableTextView>(IdRes6.ok_btn)
        btnOk.text = if (mParam.sence == SenceType.scene2) {  // 只回传选择结果，直接结束
            BaseStringUtil.getString(StringRes8.distribute_confirm_selection)
        } else {
            BaseStringUtil.getString(StringRes8.distribute_choose_inheritor)
        }
        btnOk.setOnClickListener {
            if (mParam.sence == SenceType.scene2) {  // 只回传选择结果，直接结束
                finishWithResult()
            } else { // 弹出接替人选择窗口
                checkInheritRooms()
            }
        }
        // Both loads start here. Each one shows its own delayed progress dialog and dismisses it
        // in its callback, then updates the OK button.
        loadCustomers()

        loadGroups()

        // Both selections are still empty here, so this disables the button until a load or a
        // picker fills one of them.
        updateOkButton()

        // 请求客服列表
        CustomerServiceToolService.getService().RequestCustomerServerList(EmptyLongArrCallback)
    }

    /**
     * Ignores both arrays it receives.
     */
    object EmptyLongArrCallback : ITwoLongArrCallback {
        override fun onResult(dissolved: LongArray, nonExistentRoomids: LongArray) {

        }
    }

    /**
     * Sets the title, icon, label and click listener of both cards. The count text uses the "all"
     * string when the total is positive and the plain count string at zero; a Param customerCount
     * of 0, for example, shows the plain customer count string with 0.
     */
    private fun initCardViews() {
        var cardCus = findViewById<CustomerDistributionCardView>(IdRes6.customer_card)
        cardCus.setTitle(BaseStringUtil.getString(StringRes8.distribute_select_customer))
        cardCus.setContent1(BaseStringUtil.getString(StringRes8.common_customer))
        cardCus.setIcon(DrawableRes7.icon_customer)
        cardCus.setClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    pickCustomers()
                }
            }
        )
        if (mCustomerTotalCnt > 0) {
            cardCus.setCount(WwUtil.getFormattedString(StringRes8.distribute_customer_all_count2, mCustomerTotalCnt))
        } else {
            cardCus.setCount(WwUtil.getFormattedString(StringRes8.distribute_customer_count2, mCustomerTotalCnt))
        }

        var cardGro = findViewById<CustomerDistributionCardView>(IdRes6.customer_group_card)
        cardGro.setTitle(BaseStringUtil.getString(StringRes8.distribute_select_customer_group))
        cardGro.setIcon(DrawableRes7.icon_customer_group)
        cardGro.setContent1(BaseStringUtil.getString(StringRes8.common_customer_group))
        cardGro.setClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                pickGroups()
            }
        })
        if (mGroupTotalCnt > 0) {
            cardGro.setCount(WwUtil.getFormattedString(StringRes8.distribute_group_all_count, mGroupTotalCnt))
        } else {
            cardGro.setCount(WwUtil.getFormattedString(StringRes8.distribute_group_distribute_count, mGroupTotalCnt))
        }
    }

    private fun loadResignedUsers() {
        var scene = UserSceneType(22, 0L)
        // 查询交接人员信息
        UserManagerProvider.getUserManager()
            .getUserByIdWithScene(
                mParam.resignedMemberIds,
                scene,
                object : IGetUserByIdCallback {

                    // A null users array leaves the header untouched and mResignedUsers empty.
                    // Both title branches read it[0], so a non-null result is expected to hold at
                    // least one user.
                    override fun onResult(i: Int, users: Array<out User>?) {
                        users?.let {
                            // In scene3 the title depends only on the first user's gender field: a
                            // value of 1 picks distribute_title_male, and any other value picks
                            // distribute_title_female.
                            if (mParam.sence == SenceType.scene3) {
                                if (it[0].gender == 1) {
                                    var btnOk = findViewById<ConfigurableTextView>(IdRes6.title_text)
                                    btnOk.text = BaseStringUtil.getString(StringRes8.distribute_title_male)
                                } else {
                                    var btnOk = findViewById<ConfigurableTextView>(IdRes6.title_text)
                                    btnOk.text = BaseStringUtil.getString(StringRes8.distribute_title_female)
                                }
                            } else {
                                // In other scenes, three users give the multiple-user title filled
                                // with the first user's name and 3; a single user gives the
                                // single-user title filled with only that name.
                                if (it.size > 1) {
                                    var subTitle = findViewById<ConfigurableTextView>(IdRes6.title_text)
                                    subTitle.text = BaseStringUtil.getFormattedString(
                                        StringRes8.distribute_title_multiple,
                                        it[0].displayName,
                                        it.size
                                    )
                                } else {
                                    var subTitle = findViewById<ConfigurableTextView>(IdRes6.title_text)
                                    subTitle.text = BaseStringUtil.getFormattedString(
                                        StringRes8.distribute_title_single,
                                        it[0].displayName
                                    )
                                }
                            }
                            // Adds the header views before storing the array, so resignedUserNames
                            // sees these users from here on.
                            addResignedUserViews(it)
                            mResignedUsers = it
                        }
                    }
                })
    }

    private fun addResignedUserViews(users: Array<out User>?) {
        users?.let {
            for (user in it) {
                var imageView = PhotoImageView(this)
                imageView.setContact(user.headUrl)
                findViewById<LinearLayout>(IdRes6.resigned_users_container).addView(imageView)
                // layoutParams is read after addView because the container supplies default params
                // when the view is added. Each avatar is then set to 30dp square with a 10dp left
                // margin.
                var params = imageView.layoutParams
                params.width = WwUtil.dip2px(30f)
                params.height = WwUtil.dip2px(30f)
                ViewUtil.setMarginLeft(imageView, WwUtil.dip2px(10f))
            }
        }
        if (mParam.sence == SenceType.scene3) {  // 展示离职成员名称
            var departmentName: ConfigurableTextView? = null
            // Only the first user's name is shown, as a 16sp label placed after the avatars with a
            // 5dp left and 3dp top margin.
            users?.firstOrNull()?.let {
                departmentName = ConfigurableTextView(this)
                departmentName!!.text = WwUtil.getFormattedString(StringRes8.resigned_user_name, it.displayName)
                departmentName!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                departmentName!!.setTextColor(
                    WwUtil.getColor(
                        this, ColorRes7.resigned_user_name_color
                    )
                )
                findViewById<LinearLayout>(IdRes6.resigned_users_container).addView(departmentName)
                ViewUtil.setMarginLeft(departmentName, WwUtil.dip2px(5f))
                ViewUtil.setMarginTop(departmentName, WwUtil.dip2px(3f))
            }
        }
    }

    private fun loadCustomers() {
        // 无权限时隐藏卡片，不请求数据
        if (!EnterpriseCustomerManageEngine.hasOwnerRight(32)) {
            ViewUtil.setVisibleOrGone(findViewById(IdRes6.customer_card), false)
            // Returning here means mCustomerLoaded never becomes true, so in scene3
            // showSuccessIfDone never opens the success page on this page.
            return
        }

        val req = CustomerCgi.GetCustmerRelationInfoReq()
        req.custmerRelationType = 2
        // The query covers only the resigned members' vids through range, with the relation type,
        // group id and a batch limit of 1000 set on the request.
        req.groupId = BrowserUtil.getCurrentGroupId()
        val kfMemInfo = WwCustomer.KFMemInfo()
        kfMemInfo.vids = mParam.resignedMemberIds
        req.range = kfMemInfo
        req.batchlimit = 1000
        Logger3.info(TAG, "FullGetCustmerRelationInfo", req)
        // Shown with a 1000 ms delay; each load shows its own dialog and dismisses it when its
        // callback runs.
        BaseDialogUtil.showProgressDelayed(this, "", 1000L)
        CustomerServiceToolService.getService()
            .FullGetCustmerRelationInfo(req, object : CustomerServiceToolService.FullGetCustmerRelationInfoCallback {
                override fun onResult(
                    i: Int,
                    errormsg: String?,
                    rsp: CustomerCgi.GetCustmerRelationInfoRsp
                ) {
                    BaseDialogUtil.dismissProgress(this@ResignationInheritanceCustomerDistributionActivity)
                    if (i == 0) {
                        Logger3.info(TAG, "FullGetCustmerRelationInfo result", rsp.total)
                        // The total is reset to the number of items returned rather than to
                        // rsp.total, so the later "all selected" test compares against what was
                        // actually fetched. Every fetched customer then starts out selected.
                        mCustomerTotalCnt = rsp.customerRelationindexList.size
                        mSelectedCustomerList = rsp.customerRelationindexList.iterator().asSequence().toMutableList()
                    }
                    // Marked as loaded on failure too. A failed load keeps the Param count and an
                    // empty selection, and the card and button are still refreshed.
                    mCustomerLoaded = true
                    updateCustomerCardWhenLoadData()
                    showSuccessIfDone()
                    updateOkButton()
                }
            })
    }

    private fun loadGroups() {
        // 无权限时隐藏卡片，不请求数据
        if (!EnterpriseCustomerManageEngine.hasOwnerRight(512)) {
            ViewUtil.setVisibleOrGone(findViewById(IdRes6.customer_group_card), false)
            return
        }

        var req = WwCrmRoom.GetServiceRoomByPageReq()
        req.type = 3
        req.groupId = BrowserUtil.getCurrentGroupId()
        var kfMemInfo = WwCustomer.KFMemInfo()
        kfMemInfo.vids = mParam.resignedMemberIds
        req.range = kfMemInfo
        // Same shape as the customer request: the range covers the resigned vids, with type 3 and
        // a batch limit of 500.
        req.batchlimit = 500
        Logger3.info(TAG, "FullGetServiceRoom", req)
        BaseDialogUtil.showProgressDelayed(this, "", 1000L)
        CustomerServiceToolService.getService()
            .FullGetServiceRoom(req, object : CustomerServiceToolService.FullGetServiceRoomCallback {
                override fun onResult(i: Int, errormsg: String?, rsp: WwCrmRoom.GetServiceRoomByPageRsp) {
                    BaseDialogUtil.dismissProgress(this@ResignationInheritanceCustomerDistributionActivity)

                    if (i == 0) {
                        Logger3.info(TAG, "FullGetServiceRoom result", rsp.totalCount)
                        // A missing roomdata or datas gives a total of 0 and an empty selection
                        // instead of failing.
                        mGroupTotalCnt = rsp.roomdata?.datas?.size ?: 0
                        mSelectedGroupList = rsp.roomdata?.datas?.iterator()?.asSequence()?.toMutableList() ?: mutableListOf()
                    }
                    mGroupLoaded = true
                    updateGroupCardWhenLoadData()
                    showSuccessIfDone()
                    updateOkButton()
                }
            })
    }

    private fun pickCustomers() {
        WwUtil.startActivity(
            this,
            ResignationInheritanceSelectCustomerFragment.newIntent(
                this,
                mParam.resignedMemberIds,
                object : ActivityCallbackBase() {

                    // Hands the current selection to the picker screen, wrapped as CustomerData
                    // list items.
                    override fun getItems(): List<ListItemBase> {
                        return mSelectedCustomerList.map { ResignationInheritanceSelectCustomerFragment.CustomerData(it) as ListItemBase }
                    }

                    override fun dispatchResult(
                        activity: Activity,
                        canceled: Boolean,
                        selectedItems: List<ListItemBase>?,
                        listCallback: ListCallback
                    ): Boolean {
                        // A cancelled picker leaves the selection, the card and the button
                        // unchanged.
                        if (canceled) {
                            return false
                        }
                        // Closes the picker activity before the result is applied to this page.
                        activity.finish()
                        // A null result list leaves the selection unchanged, although the picker
                        // has already been closed.
                        selectedItems?.let { items ->
                            mSelectedCustomerList = items.map {
                                (it as ResignationInheritanceSelectCustomerFragment.CustomerData).relationInfo
                            }.toMutableList()

                            var keyWordString = ""
                            // The keyword label is taken only when the picker's listCallback is a
                            // ListParams; otherwise it stays empty and the card shows no keyword
                            // line.
                            if (listCallback is ResignationInheritanceSelectCustomerFragment.ListParams) {
                                keyWordString =
                                    listCallback.label ?: ""
                            }
                            // "All selected" is a plain size match: picking 40 customers out of a
                            // total of 40 shows the all-count string, and picking 39 shows the
                            // plain count string with 39.
                            updateCustomerCard(
                                keyWordString, mSelectedCustomerList.size == mCustomerTotalCnt
                            )
                            updateOkButton()
                        }
                        return false
                    }
                }))
    }

    private fun pickGroups() {
        WwUtil.startActivity(this,
            ResignationInheritanceSelectGroupFragment.newIntent(
                this,
                mParam.resignedMemberIds,
                object : ActivityCallbackBase() {
                    override fun getItems(): List<ListItemBase> {
                        // Hands the current group selection to the picker screen as GroupItem
                        // entries.
                        return mSelectedGroupList.map { ResignationInheritanceSelectGroupFragment.GroupItem(it) }
                    }

                    override fun dispatchResult(
                        activity: Activity,
                        canceled: Boolean,
                        selectedItems: List<ListItemBase>?,
                        listCallback: ListCallback
                    ): Boolean {
                        // A cancelled picker leaves the group selection, the card and the button
                        // unchanged.
                        if (canceled) {
                            return false
                        }
                        activity.finish()
                        selectedItems?.let { items ->
                            mSelectedGroupList = items.map {
                                (it as ResignationInheritanceSelectGroupFragment.GroupItem).roomData
                            }.toMutableList()

                            var filterKeywordList: WwCrmRoom.CRMRoomFilterKeywordList
                            // Keywords come only from a KeywordFilterConfig callback; any other
                            // callback, or a null list, gives an empty keyword list, so no keyword
                            // line is shown.
                            if (listCallback is CommonSelectGroupEasyListFragment.KeywordFilterConfig) {
                                filterKeywordList = listCallback.getKeywordList() ?: WwCrmRoom.CRMRoomFilterKeywordList()
                            } else {
                                filterKeywordList = WwCrmRoom.CRMRoomFilterKeywordList()
                            }
                            // "All selected" means the picked group count equals the fetched group
                            // total.
                            updateGroupCard(
                                filterKeywordList,
                                mSelectedGroupList.size == mGroupTotalCnt
                            )
                            updateOkButton()
                        }
                        return false
                    }
                }))
    }

    /**
     * Opens a single-select contact chooser scoped by DefaultOwnerAdminGroup. groupids is the room
     * list that goes into the hand-over request; it is handed unchanged to showInheritConfirm.
     */
    private fun chooseInheritor(groupids: LongArray) {
        val ownerAdminGroup = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
        val serviceParams: CommonChooseParams =
            CommonChooseParams().apply {
                this.title = WwUtil.getString(StringRes8.distribute_choose_inheritor)
                this.isMultiSelectMode = false
                this.isShowAllSelectBtn = false
                this.mIsSupportSearch = true
                this.confirmBtnTextNormal = StringRes8.common_confirm
                this.confirmBtnTextWithCount = StringRes8.common_confirm_with_count
                this.isConfirmBtnAlwaysEnabled = true
                this.multiSelectViewState = 2
            }

        val myContactParams =
            ContactItemChooseDataProvider_Params().apply {
                this.chooseParams = serviceParams
            }

        val intent = MK.service(ICommonChoose::class.java).obtainIntent(
            this, serviceParams,
            ContactNavigator.get().initCustomerServiceScopeChooseDataProvider(
                this,
                myContactParams,
                2000,
                ownerAdminGroup, false, false,
                object : CommonChooseCallback<ContactChooseItemData> {
                    // Choosing an item does nothing here; the whole flow runs from onItemSelect
                    // instead.
                    override fun onItemChoose(
                        contactItemData: ContactChooseItemData?,
                        items: MutableList<ContactChooseItemData>?,
                        otherItems: MutableList<ContactChooseItemData>?,
                        count: Int,
                        listener: ChooseResultListener<ContactChooseItemData>?
                    ) {
                    }

                    override fun onItemLongClick(activity: Activity?, item: ContactChooseItemData?): Boolean {
                        return false
                    }

                    override fun onItemSelect(
                        activity: Activity?,
                        item: ContactChooseItemData?,
                        checked: Boolean,
                        contactItems: MutableList<ContactChooseItemData>?,
                        multiChooseItems: MutableList<ContactChooseItemData>?
                    ): Boolean {
                        // An item whose contact is not an IContactItem, or has no user, counts as
                        // an active user and goes on to the confirm dialog.
                        val contactItem = item?.contactItem
                        var isActiveUser = true
                        if (contactItem is IContactItem) {
                            contactItem.user?.let {
                                isActiveUser = it.isUserActivated
                            }
                        }

                        // An inactive inheritor gets an alert, worded differently for
                        // personal-mode corps, and no confirm dialog is shown.
                        if (!isActiveUser) {
                            var showInfoTips = if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp) {
                                WwUtil.getString(StringRes8.inheritor_not_activated_personal)
                            } else WwUtil.getString(StringRes8.inheritor_not_activated)
                            BaseDialogUtil.showAlert(
                                activity, null, showInfoTips,
                                WwUtil.getString(StringRes8.common_confirm), null
                            )
                            return false
                        }

                        // An active inheritor gets the confirm dialog on top of the chooser
                        // activity, which that dialog finishes once the user confirms.
                        showInheritConfirm(activity, item!!, groupids)
                        return false
                    }

                    override fun onChooseComplete(
                        activity: Activity?,
                        isMulti: Boolean,
                        checked: Boolean,
                        contactItems: MutableList<ContactChooseItemData>
                    ): Boolean {
                        // Returns true exactly when isMulti is false; this chooser is set to
                        // single select.
                        return !isMulti
                    }
                }))

        WwUtil.startActivity(this, intent)
    }

    /**
     * With no selected groups the check is skipped and the chooser opens directly with an empty
     * room list. Otherwise the chooser opens only from InheritCheckCallback.
     */
    private fun checkInheritRooms() {
        // 调用交接检查
        var ids = mSelectedGroupList.map { it.roomid }.toLongArray()
        if (ids.isNotEmpty()) {
            CrmRoomService.getService()
                .CheckWaitInheritCRMRoom(
                    ids,
                    0,
                    InheritCheckCallback(this, ids)
                )
            return
        }

        chooseInheritor(ids)
    }

    /**
     * Keeps the activity and the ids sent to the check, so the dialog buttons can go on with
     * either the full list or only the inheritable part of it.
     */
    class InheritCheckCallback(
        private val activity: ResignationInheritanceCustomerDistributionActivity,
        private val roomIds: LongArray
    ) : ICheckInheritCRMRoomCallback {

        override fun onResult(
            resultCode: Int,
            code: String?,
            canInheritiedRoomIds: LongArray?,
            roomCantInherit: LongArray?
        ) {
            Logger3.error(TAG, "CheckWaitInheritCRMRoom", resultCode)

            // A non-zero result code shows nothing, and the user stays on this page with the
            // selection unchanged.
            if (resultCode == 0) {   // 交接检查调用成功

                if (roomCantInherit != null && roomCantInherit.isNotEmpty()) {
                    if (roomIds.isNotEmpty()) {

                        // True when every checked room is blocked: 5 selected and 5 blocked give
                        // the all-blocked title with 5. Five selected and 2 blocked give the
                        // partial title with 5 and 2, plus a non-empty left text.
                        val hasOpText = roomIds.size == roomCantInherit.size
                        val title: String =
                            if (hasOpText) BaseStringUtil.getFormattedString(
                                StringRes8.inherit_room_all_blocked,
                                roomIds.size
                            ) else BaseStringUtil.getFormattedString(
                                StringRes8.inherit_room_partial_blocked,
                                roomIds.size, roomCantInherit.size
                            )
                        val subtitle = WwUtil.getString(
                            if (hasOpText) StringRes8.inherit_room_all_blocked_button else StringRes8.inherit_room_partial_blocked_button
                        )
                        // The left text is empty when every room is blocked, so no skip text is
                        // offered in that case.
                        val leftText = if (hasOpText) "" else WwUtil.getString(StringRes8.inherit_room_skip_blocked)
                        CustomDrawableWithCloseAndBtnWithTxtBtnDialog.show(
                            activity, "", title, "", "", "", subtitle,
                            WwUtil.getDrawable(DrawableRes7.icon_inherit_warning), null, null,
                            SkipInheritClickListener(),
                            true, leftText,
                            InheritRoomsClickListener(canInheritiedRoomIds)
                        )
                    }
                } else {
                    // Nothing is blocked, so the flow goes on with the room ids the check
                    // returned; this path relies on that array being non-null.
                    activity.chooseInheritor(canInheritiedRoomIds!!)
                }
            }
        }

        inner class SkipInheritClickListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // Only the neutral button continues here, and it passes the full roomIds list,
                // blocked rooms included; any other button does nothing in this listener.
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    activity.chooseInheritor(roomIds)
                }
            }
        }

        inner class InheritRoomsClickListener(private val canInheritRoomIds: LongArray?) : View.OnClickListener {

            override fun onClick(v: View) {
                // Continues with only the ids the check marked as inheritable; the dialog receives
                // this listener as its last argument.
                activity.chooseInheritor(canInheritRoomIds!!)
            }
        }
    }

    /**
     * The confirm message lists every resigned user name together with the inheritor's display
     * name; the cast assumes the chosen contact is an IContactItem.
     */
    private fun showInheritConfirm(
        chooseActivity: Activity?,
        item: ContactChooseItemData,
        roomIds: LongArray
    ) {
        val contactItem = item.contactItem
        var user = (contactItem as IContactItem).user
        var inheritorName = user.displayName

        BaseStringUtil.getFormattedString(
            StringRes8.distribute_confirm_title,
            resignedUserNames()
        )

        // The positive button runs confirmInherit and then dismisses the dialog and finishes the
        // chooser. This activity stays open until the hand-over callback decides where to go next.
        BaseDialogUtil.showDialog(chooseActivity, null, "", BaseStringUtil.getFormattedString(
            StringRes8.distribute_confirm_message,
            resignedUserNames(),
            inheritorName), Int.MAX_VALUE,
            getStringRes(StringRes8.distribute_confirm_button),
            getStringRes(StringRes8.common_cancel),
            true, true, true,
            object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        confirmInherit(item, roomIds)
                        dialog?.dismiss()
                        chooseActivity?.finish()
                    }
                }
            }, null
        )
    }

    private fun confirmInherit(item: ContactChooseItemData, roomIds: LongArray) {
        // A whole hand-over means every customer is selected and roomIds matches the group total.
        // With 10 of 10 customers and 3 rooms where one blocked room was skipped, roomIds has 2
        // entries, so no lookup is made and -1 is passed.
        if (mSelectedCustomerList.size == mCustomerTotalCnt && roomIds.size == mGroupTotalCnt) {
            // 全部交接时先查询 dismissCnt
            if (mParam.sence == SenceType.scene3) {
                val req = CustomerCgi.SucceedHomePageReq()
                req.groupId = BrowserUtil.getCurrentGroupId()
                CustomerServiceToolService.getService().GetLZJCSucceedHomePageInfo(req, object : CustomerServiceToolService.GetLZJCSucceedHomePageInfoCallback {
                    override fun onResult(
                        errorcode: Int,
                        errormsg: String?,
                        rsp: CustomerCgi.SucceedHomePageRsp?
                    ) {
                        // The lookup's error code is not checked; a null response sends -1 as the
                        // dismiss count.
                        operateCustomers(item, roomIds, rsp?.dismissCnt ?: -1,false)
                    }
                })
                return
            }
        }

        operateCustomers(item, roomIds, -1, false)
    }

    private fun operateCustomers(item: ContactChooseItemData, roomIds: LongArray, dismissCount: Int, confirmOper: Boolean) {
        val req = CustomerCgi.OperCustomerRoomSucceedReq()
        // The inheritor's vid; each customer below keeps its current follow vid as the original
        // owner.
        req.toSucceedVid = item.vid
        req.customerList =
            mSelectedCustomerList.map {
                CustomerCgi.SingleCustomerData().apply {
                    customerId = it.customerId
                    originalOwnerVid = it.followVid
                }
            }.toTypedArray()

        req.roomids = roomIds

        // A new random UUID is made on every call, so a retry sends a different appinfo from the
        // first attempt.
        req.appinfo = UUID.randomUUID().toString()

        // false on the first attempt; RetryOperClickListener resends the request with true.
        req.confirmOper = confirmOper
        // Recomputed from the request itself and handed to the callback as loaded.
        val isTotalInherit = (req.customerList.size == mCustomerTotalCnt) && (req.roomids.size == mGroupTotalCnt)
        Logger3.info(TAG, "OperCustomerSucceedNew", req, isTotalInherit)

        CustomerServiceToolService.getService()
            .OperCustomerSucceedNew(
                req,
                OperCustomerCallback(this, isTotalInherit, dismissCount, item, roomIds)
            )
    }

    /**
     * loaded receives isTotalInherit and index receives the dismiss count. Both are kept, together
     * with item and roomIds, so a retry can rebuild the same request.
     */
    class OperCustomerCallback(private val activity: ResignationInheritanceCustomerDistributionActivity,
        private val loaded: Boolean,
        private val index: Int,
        private val item: ContactChooseItemData,
        private val roomIds: LongArray) : CustomerServiceToolService.OperCustomerSucceedNewCallback {

        override fun onResult(
            errorcode: Int,
            errormsg: String?,
            rsp: CustomerCgi.OperCustomerRoomSucceedRsp?
        ) {
            if (errorcode == 0) {
                val statKey = StatKeys.RESIGNATION_INHERIT_SUCCESS
                WwUtil.getStatReporter().report(statKey, 0, 0, 0, null)
                // On success the result callback gets the current selections in every scene,
                // before any navigation happens.
                activity.mParam.resultCallback?.onSelected(activity.mSelectedCustomerList, activity.mSelectedGroupList)
                if (activity.mParam.sence == SenceType.scene3) {
                    // In scene3 a whole hand-over opens the success page; a partial one only shows
                    // a toast, and the activity stays open.
                    if (loaded) {
                        activity.showSuccess(index)
                    } else {
                        ToastUtil2.show(WwUtil.getString(StringRes8.distribute_partial_success))
                    }
                    SS.report(
                        79503294,
                        "independent_quit_corp_distribution_by_card",
                        activity.mParam.resignedMemberIds.size
                    )
                } else if (activity.mParam.sence == SenceType.scene1) {
                    activity.showSuccess(index)

                    SS.report(
                        79503294,
                        "independent_quit_corp_distribution_by_workspace",
                        activity.mParam.resignedMemberIds.size
                    )
                }
                return
            }

            // Code 226 asks for confirmation, showing the server message or a generic failure text
            // when that message is blank.
            if (errorcode == 226) {
                BaseDialogUtil.showConfirm(
                    activity,
                    "",
                    if (errormsg.isNullOrBlank()) WwUtil.getString(StringRes8.common_request_failed) else errormsg,
                    WwUtil.getString(StringRes8.common_confirm),
                    WwUtil.getString(StringRes8.common_cancel),
                    RetryOperClickListener()
                )
                return
            }

            // Any other error shows the server message in an alert, or a generic error toast when
            // the message is blank.
            if (!StringUtils3.isBlankString(errormsg)) {
                BaseDialogUtil.showAlert(
                    activity,
                    "",
                    errormsg,
                    WwUtil.getString(StringRes8.common_got_it),
                    null
                )
            } else {
                ToastUtil2.showError(
                    getStringRes(StringRes8.common_request_failed)
                )
            }
        }
        inner class RetryOperClickListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // -1 is DialogInterface.BUTTON_POSITIVE; confirming resends the request with
                // confirmOper true and the same dismiss count.
                if (which == -1) {
                    activity.operateCustomers(item, roomIds, index, true)
                }
            }
        }
    }

    /**
     * Joins the display names with "、": users named A and B give "A、B". It returns an empty string
     * until the header lookup has filled mResignedUsers.
     */
    private fun resignedUserNames(): String {
        var names = ""
        mResignedUsers.forEach {
            if (names.isNotEmpty()) {
                names += "、"
            }
            names += it.displayName
        }
        return names
    }

    /**
     * Acts only in scene3 and only after both load callbacks have run. If both totals are 0, it
     * opens the success page titled with distribute_success_done and closes this page. A failed
     * load keeps its positive Param count, which keeps the page open.
     */
    private fun showSuccessIfDone() {
        if (mParam.sence == SenceType.scene3 && mGroupLoaded && mCustomerLoaded) {
            if (mCustomerTotalCnt == 0 && mGroupTotalCnt == 0) {
                // 展示成功页面，关闭
                val param = ResignationInheritanceDistributionSuccessActivity.Param()
                param.title = WwUtil.getString(StringRes8.distribute_success_done)
                WwUtil.startActivityWithoutContext(
                    ResignationInheritanceDistributionSuccessActivity.createIntent(this, param)
                )
                finish()
            }
        }
    }

    /**
     * Passes on the scene and the count minus one: a dismissCnt of 3 from the lookup reaches the
     * success page as 2.
     */
    private fun showSuccess(count: Int) {
        // 展示成功提示页面，关闭
        val param = ResignationInheritanceDistributionSuccessActivity.Param()
        param.scene = mParam.sence
        param.dismissCnt = count - 1
        WwUtil.startActivity(
            this, ResignationInheritanceDistributionSuccessActivity.createIntent(this, param)
        )
        finish()
    }

    /**
     * The scene2 exit: the current selections are handed to the callback with no check or
     * hand-over, and the page closes.
     */
    private fun finishWithResult() {
        mParam.resultCallback?.onSelected(mSelectedCustomerList, mSelectedGroupList)
        finish()
    }

    private fun updateOkButton() {
        // Enabled while either selection holds at least one item; for example, 0 customers and 2
        // groups still enable the button.
        val enabled =
            !WwUtil.isEmpty(mSelectedCustomerList) || !WwUtil.isEmpty(mSelectedGroupList)
        var btnOk = findViewById<ConfigurableTextView>(IdRes6.ok_btn)
        btnOk.isEnabled = enabled
    }

    /**
     * When everything is selected, the keyword line is cleared and the all-count string is shown.
     * Otherwise the keyword label appears only when both it and the selection are non-empty, next
     * to the plain count.
     */
    private fun updateCustomerCard(keyWordString: String, selectedAll: Boolean) {
        var card = findViewById<CustomerDistributionCardView>(IdRes6.customer_card)
        if (selectedAll) {
            card.setContent1(BaseStringUtil.getString(StringRes8.common_customer))
            card.setContent2("")

            card.setCount(WwUtil.getFormattedString(StringRes8.distribute_customer_all_count2, mSelectedCustomerList.size))
        } else {
            card.setContent1(BaseStringUtil.getString(StringRes8.common_customer))
            if (keyWordString.isNotEmpty() && mSelectedCustomerList.size > 0) {
                card.setContent2(keyWordString)
            } else {
                card.setContent2("")
            }
            card.setCount(WwUtil.getFormattedString(StringRes8.distribute_customer_count2, mSelectedCustomerList.size))
        }

    }

    private fun updateGroupCard(filterKeywordList: WwCrmRoom.CRMRoomFilterKeywordList, selectedAll: Boolean) {
        if (selectedAll) {
            var card = findViewById<CustomerDistributionCardView>(IdRes6.customer_group_card)
            card.setContent1(BaseStringUtil.getString(StringRes8.common_customer_group))
            card.setContent2("")

            card.setCount(WwUtil.getFormattedString(StringRes8.distribute_group_all_count, mSelectedGroupList.size))
        } else {
            var card = findViewById<CustomerDistributionCardView>(IdRes6.customer_group_card)
            card.setContent1(BaseStringUtil.getString(StringRes8.common_customer_group))
            var keyWord = ""
            // Each keyword is converted with toUtf8StringAlt and joined with "、", so two keywords
            // give "x、y". Nothing is shown when either the keyword list or the selection is empty.
            if (filterKeywordList.keywordList.isNotEmpty() && mSelectedGroupList.size > 0) {
                for (keyword in filterKeywordList.keywordList) {
                    if (keyWord.isNotEmpty()) {
                        keyWord = keyWord + "、"
                    }
                    var utf8keyWord =
                        keyword.toUtf8StringAlt()

                    keyWord += utf8keyWord
                }

                card.setContent2(keyWord)
            } else {
                card.setContent2("")
            }
            card.setCount(WwUtil.getFormattedString(StringRes8.distribute_group_distribute_count, mSelectedGroupList.size))
        }
    }

    /**
     * Redraws only the count after a load, using the same rule as initCardViews: a positive total
     * uses the "all" string, and zero uses the plain count string.
     */
    private fun updateCustomerCardWhenLoadData() {
        var card = findViewById<CustomerDistributionCardView>(IdRes6.customer_card)

        if (mCustomerTotalCnt > 0) {
            card.setCount(WwUtil.getFormattedString(StringRes8.distribute_customer_all_count2, mCustomerTotalCnt))
        } else {
            card.setCount(WwUtil.getFormattedString(StringRes8.distribute_customer_count2, mCustomerTotalCnt))
        }

    }

    /**
     * The group version of the same rule: a positive total uses the all-count string, and zero
     * uses the plain count string with 0.
     */
    private fun updateGroupCardWhenLoadData() {
        var card = findViewById<CustomerDistributionCardView>(IdRes6.customer_group_card)

        if (mGroupTotalCnt > 0) {
            card.setCount(WwUtil.getFormattedString(StringRes8.distribute_group_all_count, mGroupTotalCnt))
        } else {
            card.setCount(WwUtil.getFormattedString(StringRes8.distribute_group_distribute_count, mGroupTotalCnt))
        }
    }
}
