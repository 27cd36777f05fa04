/*
 * Runs the flow that hands a member's customers and customer groups over to another staff member.
 * Step one fills mSelectedCustomerList and mSelectedGroupList, either by member (selectMember,
 * then searchOnJobRelation, then selectCustomerByMember) or by naming customers directly
 * (selectCustomerBySpecify); both paths go through openCustomerGroupSelect. Step two stores the
 * taking-over staff in mSelectedTransfer through selectTransferStaff. The confirm button is
 * enabled only when both steps hold data. confirmTransfer, prepareTransferUser and
 * checkUserAndTransfer then check the staff and pick a confirmation dialog, and batchTransfer
 * submits the handover. mSelectMode, shared by all of these, picks the texts, the job type and the
 * reported events, and a successful submit opens the history page and clears every selection.
 */
package com.tencent.wework.customerservice.workresignation.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.wecomponent.MK
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.choosecontact.api.ICommonChoose
import com.tencent.wework.common.controller.CommonConfigEntranceActivity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.customerservice.workresignation.views.SucceedCustomerConfirmationDialog
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.views.MessageItemTextView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.IGetCorpInfoListCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.utils.VidConverter
import kotlinx.android.parcel.Parcelize
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ActivityCallback
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.ChooseResultListener
import unnamed.CommonChooseCallback
import unnamed.EnterpriseCustomerManageEngine
import unnamed.IntentExtrasReader
import unnamed.Logger3
import unnamed.Logger7
import unnamed.MessageIntentSpanListener
import unnamed.ResultCallback6
import unnamed.StringUtil3
import unnamed.ToastUtil2
import unnamed.UiConstants2
import unnamed.ViewUtil
import unnamed.BrowserUtil
import unnamed.ConversationManager2

/**
 * 页面：自定义菜单主页
 */
class CustomerMenuGuideActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    /** 自定义菜单主页设置的参数封装类   */
    @Parcelize
    class Param :
        Parcelable {

        /** topbar标题  */
        private var topbarTitle: String = ""
        /** 主菜单  */
        private var mainIconResId: Int = 0
        private var mainContent: CharSequence = ""
        private var mainDescription: CharSequence = ""
        /** 列表项  */
        private var menuItemList: List<IItemData>? = null

        companion object
    }

    /**
     * 点击事件回调   */
    abstract class ClickCallback : ActivityCallback {
        /**
         * The body is empty, so a subclass of this abstract callback does not have to override
         * onCallback.
         */
        override fun onCallback(activity: Activity, vararg args: Any?) {}
    }

    /**
     * 次数
     */
    private var mClickTitleCount: Int = 0
    /**
     * Number of title-bar taps onTitleClicked counts before it acts. For example, the eighth tap
     * reaches 8, and the counter then goes back to 0.
     */
    private val CONTINOUS_CLICK_COUNT: Int = 8

    /** 点击事件回调   */
    private var onHoldCallback: ClickCallback? = null
    /**
     * Filled in initData from the EXTRA_KEY_PARAMS parcelable. It stays null when the starting
     * intent has no such extra.
     */
    private var mParam: Param? = null

    /** 已选择的数据 */
    private var selectedMember: ContactChooseItemData? = null
    private var selectedCustomerList: List<WwCustomer.CustomerRelationInfo>? = null
    private var selectedRoomList: List<WwCrmRoom.ServiceRoomData>? = null

    companion object {
        internal const val TAG = "CustomerMenuGuideActivity"

        /**
         * Key under which initData asks PendingMethod.getCallback for the ClickCallback. A value
         * that is not a ClickCallback is dropped by the safe cast.
         */
        const val EXTRA_KEY_CLICK_CALLBACK = "extra_key_click_callback"
        /**
         * Key of the Param parcelable that initData reads with getParcelableExtra.
         */
        private const val EXTRA_KEY_PARAMS = "extra_key_params"

        //选择模式
        const val SELECT_MEMBER = 1
        /**
         * Together with SELECT_MEMBER, these are the values mSelectMode takes. They pick the title
         * strings in refreshActionButtonTexts, the job type 1 or 2 in batchTransfer, and which
         * report events are sent after confirming.
         */
        const val SELECT_TARGET_CUSTOMER_GROUP = 2

        /**
         * Builds an explicit intent for this activity and adds no extras, so getParcelableExtra in
         * initData returns null for the params when the activity is started this way.
         */
        @JvmStatic
        fun createStartIntent(context: Activity?): Intent {
            val intent = Intent(context, CustomerMenuGuideActivity::class.java)
            return intent
        }
    }


    /**
     * Stays 0 until selectMember or selectCustomerBySpecify sets it. The value 0 matches neither
     * constant's checks against SELECT_MEMBER, so it follows the non-member branches in
     * refreshActionButtonTexts, in batchTransfer's job type and in the reporting.
     */
    private var mSelectMode: Int = 0
    /**
     * Assigned only after searchOnJobRelation reports that the chosen member has customers or
     * rooms. Its user is what selectCustomerByMember passes to the group select page.
     */
    private var mSelectedMember: ContactChooseItemData? = null

    /**
     * Both lists come from onSelectionFinished of the group select page. Their followVid and
     * ownerVid values are the vids that selectTransferStaff and confirmTransfer convert to local
     * vids.
     */
    private var mSelectedCustomerList: List<WwCustomer.CustomerRelationInfo>? = null
    private var mSelectedGroupList: List<WwCrmRoom.ServiceRoomData>? = null

    /**
     * Starts as an empty list. The staff chooser's selection replaces it, and resetSelection
     * clears it in place. No assignment here sets it to null, which the !! in confirmTransfer
     * relies on.
     */
    private var mSelectedTransfer: MutableList<ContactChooseItemData>? = mutableListOf()

    /**
     * Written by onSelectionFinished and sent as extra.type with every batchTransfer call. It
     * keeps its value across resetSelection.
     */
    private var mInheritCRMRoomType: Int = 1


    /**
     * Both extras are read before super.initData runs. The callback is kept only if the pending
     * object is a ClickCallback.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        var intent: Intent? = intent

        intent?.let {
            onHoldCallback = PendingMethod.getCallback(intent, EXTRA_KEY_CLICK_CALLBACK) as? ClickCallback
            mParam = intent?.getParcelableExtra(EXTRA_KEY_PARAMS)
        }
        super.initData(context, attrs)
    }

    /**
     * Sets the layout on the activity directly and gives the base class null instead of a view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.customer_menu_guide_activity)
        return null
    }

    /**
     * Sets up slots 1, 2 and 16 of the top bar. onTopBarViewButtonClicked maps them to back, the
     * title tap counter and the transfer history page.
     */
    fun initTopBar() {
        findViewById<TopBarView>(R.id.top_bar_view).setButton(
            1,
            R.drawable.icon_back,
            0
        )

        findViewById<TopBarView>(R.id.top_bar_view).setButton(
            2,
            0,
            R.string.resignation_title
        )

        findViewById<TopBarView>(R.id.top_bar_view).setButton(
            16,
            R.drawable.icon_history,
            0
        )

        findViewById<TopBarView>(R.id.top_bar_view).setOnClickListener { }
        findViewById<TopBarView>(R.id.top_bar_view).setOnButtonClickedListener(this)
    }


    /**
     * Reports the page exposure, wires both step buttons and the description link, then enables or
     * disables the steps based on the permission check below.
     */
    override fun initView() {
        super.initView()

        SS.report(
            79505857,
            "on_job_transfer_homepage_exposure",
            1
        )

        initTopBar()

        // Step one. Depending on whether customers or groups are already chosen, showSelectEntry
        // either reopens the group select page or offers the two ways of choosing.
        findViewById<RelativeLayout>(R.id.action_btn1_container)?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {

                SS.report(
                    79505857,
                    "on_job_transfer_homepage_select_customer",
                    1
                )

                showSelectEntry()
            }
        })

        // Step two opens the staff chooser. The chooser prevents picking anyone who owns the
        // chosen customers or groups.
        findViewById<RelativeLayout>(R.id.action_btn2_container)?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {

                SS.report(
                    79505857,
                    "on_job_transfer_homepage_select_takeover_staff",
                    1
                )

                selectTransferStaff()
            }
        })


        findViewById<ImageView>(R.id.main_icon)?.setImageResource(
            R.drawable.resignation_main_icon
        )
        // Flag 256 is passed to setAutoLinkMaskCompat, and the link text built by
        // IntentExtrasReader is added to the end of the description.
        findViewById<ConfigurableTextView>(R.id.main_content)?.text = BaseStringUtil.getString(R.string.resignation_title)
        (findViewById<MessageItemTextView>(R.id.main_description))?.setAutoLinkMaskCompat(256)
        (findViewById<MessageItemTextView>(R.id.main_description))?.setLinkColor(
            WwUtil.getColor(R.color.link_blue),
            UiConstants2.colorLightText
        )
        (findViewById<MessageItemTextView>(R.id.main_description))?.text =
            BaseStringUtil.getString(R.string.resignation_description) + IntentExtrasReader.buildLinkText(getStringRes(R.string.resignation_rule_link))
        (findViewById<MessageItemTextView>(R.id.main_description))?.setOnMessageIntentSpanLisener(
            object : MessageIntentSpanListener {
                // Opens the rule page in the browser and returns true, so the span click counts as
                // handled and goes no further.
                override fun onMessageIntentSpanClick(intent: Intent?, url: String?): Boolean {
                    BrowserUtil.openUrl(
                        this@CustomerMenuGuideActivity,
                        "",
                        "https://help.example/act/p/6dce987927674295"
                    )
                    return true
                }
            })

        // Its enabled state comes only from updateOkButton. Tapping it starts the confirmTransfer
        // chain.
        findViewById<ConfigurableTextView>(R.id.ok_btn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                confirmTransfer()
            }

        })

        //权限校验
        val enterpriseMgr: IEnterpriseMgr = IEnterpriseMgr.get()
        // Both steps are enabled when the current user is an enterprise admin, or when
        // isSelfRuleGroupOwner3 is true and hasOwnerRight for the given flag is false. Every other
        // case shows the no-rights tip and disables the icons, titles and containers of both
        // steps, so no selection can start.
        if (enterpriseMgr.isCurrentEnterpriseAdmin()
            || (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3() && !EnterpriseCustomerManageEngine.hasOwnerRight(
                524288
            ))
        ) {
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(R.id.no_rights_tip), false)
            findViewById<RelativeLayout>(R.id.action_btn1_container).isEnabled = true
            findViewById<RelativeLayout>(R.id.action_btn2_container).isEnabled = true
        } else {
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(R.id.no_rights_tip), true)
            findViewById<PhotoImageView>(R.id.action_btn1_left_icon).isEnabled = false
            findViewById<PhotoImageView>(R.id.action_btn2_left_icon).isEnabled = false
            findViewById<ConfigurableTextView>(R.id.action_btn1_title).isEnabled = false
            findViewById<ConfigurableTextView>(R.id.action_btn2_title).isEnabled = false
            findViewById<RelativeLayout>(R.id.action_btn1_container).isEnabled = false
            findViewById<RelativeLayout>(R.id.action_btn2_container).isEnabled = false

            SS.report(
                79505857,
                "on_job_transfer_homepage_no_rights",
                1
            )

        }

        findViewById<ConfigurableTextView>(R.id.action_btn1_header)?.text = BaseStringUtil.getString(R.string.resignation_step_1)
        findViewById<ConfigurableTextView>(R.id.action_btn2_header)?.text = BaseStringUtil.getString(R.string.resignation_step_2)

        // Sets the default step-one title. refreshActionButtonTexts later replaces it with counts
        // once customers or groups are chosen.
        findViewById<ConfigurableTextView>(R.id.action_btn1_title)?.text = BaseStringUtil.getString(R.string.select_transfer_customer)

        // Sets the confirm button from the selections, which hold no customers, groups or staff at
        // this point.
        updateOkButton()

    }

    fun doBack() {
        finish()
    }

    /**
     * TopBar - Back事件
     */
    override fun onBackClick() {
        finish()
    }

    /**
     * Button 128 also goes back. Taps on the title slot 2 count toward the counter in
     * onTitleClicked.
     */
    override fun onTopBarViewButtonClicked(v: View?, buttonID: Int) {
        when (buttonID) {
            1 ->{

                doBack()
            }
            2 -> {
                onTitleClicked()
            }

            128 -> doBack()
            16 -> openTransferHistory()
        }
    }

    /**
     * 接替详情
     */
    private fun openTransferHistory() {

        SS.report(
            79505857,
            "on_duty_transfer_history",
            1
        )

        // Called from the history button and again after a successful submit in batchTransfer, so
        // the user lands on the history right after handing over.
        WwUtil.startActivitySafely(
            this@CustomerMenuGuideActivity,
            GroupDistributedHomePageFragment.createIntent(this@CustomerMenuGuideActivity)
        )
    }

    /**
     * 选择原跟进员工
     */
    private fun selectMember() {

        SS.report(
            79505857,
            "on_job_transfer_homepage_select_customer_by_staff",
            1
        )

        // The !! throws if the service returns no default owner admin group. The chooser is only
        // built when that group exists.
        val sp: CustomerServiceToolService = CustomerServiceToolService.getService()
        val parentGroup: WwCustomer.ServiceGroupData = sp.DefaultOwnerAdminGroup()!!

        Logger3.info(TAG, "selectMember parentServiceGroup:", parentGroup)

        // Single-select chooser with search enabled and the confirm button always enabled. The
        // same settings are used by selectTransferStaff.
        val commonChooseParams = CommonChooseParams()
        commonChooseParams.title = BaseStringUtil.getString(R.string.select_member_title)
        commonChooseParams.isMultiSelectMode = false
        commonChooseParams.isShowAllSelectBtn = false
        commonChooseParams.mIsSupportSearch = true
        commonChooseParams.confirmBtnTextNormal = R.string.common_confirm
        commonChooseParams.confirmBtnTextWithCount = R.string.common_confirm_with_count

        commonChooseParams.isConfirmBtnAlwaysEnabled = true
        commonChooseParams.multiSelectViewState = 2

        val chooseParams = ContactItemChooseDataProvider_Params()
        chooseParams.chooseParams = commonChooseParams

        // The data provider limits the chooser to parentGroup. Its callback decides what happens
        // when the user finishes choosing.
        val intent =
            MK.service(ICommonChoose::class.java).obtainIntent(
                this@CustomerMenuGuideActivity,
                commonChooseParams,
                ContactNavigator.get().initCustomerServiceScopeChooseDataProvider(this@CustomerMenuGuideActivity,
                    chooseParams,
                    2000,
                    parentGroup,
                    false,
                    false,
                    object :
                        CommonChooseCallback<ContactChooseItemData> {

                        override fun interceptItemClick(
                            activity: Activity?,
                            item: ContactChooseItemData?
                        ): Boolean = false

                        // Returns false when the finish came from the ok button. In every other
                        // case it looks up the first chosen member and returns true, whatever the
                        // lookup result.
                        override fun onChooseComplete(
                            activity: Activity,
                            isOkBtn: Boolean,
                            isSingleMode: Boolean,
                            selection: MutableList<ContactChooseItemData>?
                        ): Boolean {
                            if (isOkBtn) {
                                return false
                            }

                            // Resolves to 0 when there is no selection or it is empty, and that
                            // case goes to the request-failed toast below.
                            val vid: Long = selection?.firstOrNull()?.vid ?: 0

                            if (vid > 0) {
                                // On true, the member is stored, the chooser closes and the group
                                // select page opens in member mode, not for editing. On false, a
                                // dialog says the member has no customers and the chooser stays
                                // open. If the search fails, the callback is never called.
                                searchOnJobRelation(vid) {
                                    if (it) {
                                        mSelectedMember = selection?.firstOrNull()
                                        activity.finish()

                                        selectCustomerByMember(false)
                                    } else {
                                        BaseDialogUtil.showMessageDialog(
                                            activity,
                                            null,
                                            BaseStringUtil.getString(R.string.member_has_no_customer),
                                            WwUtil.getString(R.string.common_i_know),
                                            null,
                                            DialogInterface.OnClickListener { _, _ -> }
                                        )
                                    }
                                }
                            } else {
                                ToastUtil2.showError(
                                    WwUtil.getString(R.string.common_request_failed)
                                )
                            }

                            return true
                        }

                        override fun onItemChoose(
                            item: ContactChooseItemData?,
                            modifiedSelection: MutableList<ContactChooseItemData>?,
                            unmodifiedSelection: MutableList<ContactChooseItemData>?,
                            actionType: Int,
                            result: ChooseResultListener<ContactChooseItemData>?
                        ) {

                        }

                        override fun onItemSelect(
                            activity: Activity?,
                            item: ContactChooseItemData?,
                            isSelect: Boolean,
                            currentSelect: MutableList<ContactChooseItemData>?,
                            initialSelection: MutableList<ContactChooseItemData>?
                        ): Boolean =
                            false

                    })
            )
        // Set when the chooser opens, before any selection is made. Later calls such as
        // refreshActionButtonTexts and batchTransfer therefore see member mode.
        mSelectMode = SELECT_MEMBER
        startActivity(intent)
    }


    /**
     * 按指定客户选择
     */
    private fun selectCustomerBySpecify(isEdit: Boolean) {

        SS.report(
            79505857,
            "on_job_transfer_homepage_select_customer_by_specify",
            1
        )

        // Specify mode is set before the page opens. isEdit is true only when showSelectEntry
        // reopens a selection that already exists.
        mSelectMode = SELECT_TARGET_CUSTOMER_GROUP
        val param = WorkResignationCustomerGroupSelectActivity.Param()
        param.isEdit = isEdit

        openCustomerGroupSelect(param)
    }



    /**
     * 选择接替客服
     */
    private fun selectTransferStaff() {

        val sp: CustomerServiceToolService = CustomerServiceToolService.getService()
        val parentGroup: WwCustomer.ServiceGroupData = sp.DefaultOwnerAdminGroup()!!

        val params = CommonChooseParams()
        params.title = BaseStringUtil.getString(R.string.select_transfer_staff)
        params.isMultiSelectMode = false
        params.isShowAllSelectBtn = false
        params.mIsSupportSearch = true
        params.confirmBtnTextNormal = R.string.common_confirm
        params.confirmBtnTextWithCount = R.string.common_confirm_with_count

        params.isConfirmBtnAlwaysEnabled = true
        params.multiSelectViewState = 2

        val chooseParams = ContactItemChooseDataProvider_Params()
        chooseParams.chooseParams = params


        // Collects the owner vids of the chosen groups and the follow vids of the chosen
        // customers. For example, groups owned by 11 and 12 plus a customer followed by 12 give
        // [11, 12, 12].
        val memberIds: MutableList<Long> = mutableListOf()
        memberIds.addAll(mSelectedGroupList?.map { it.ownerVid } ?: emptyList())
        memberIds.addAll(mSelectedCustomerList?.map { it.followVid } ?: emptyList())
        chooseParams.selectedDepartmentIds = memberIds.toLongArray()

        //获取到了SaaS环境的VID，不能请求选择器，需要换算为本地环境VID
        VidConverter.convertVidsToLocal(
            chooseParams.selectedDepartmentIds,
            object : Callback1<Map<Long, Long>> {
                override fun onResult(result: Map<Long, Long>) {

                    Logger7.info(
                        TAG,
                        "selectTransfer converter saas vid(size=${chooseParams.selectedDepartmentIds.size}) to local (size=${result.values.size}"
                    )

                    // The converted values replace the array. Their count can differ from the
                    // input, and the log line above records both sizes.
                    chooseParams.selectedDepartmentIds = result.values.toLongArray()

                    val intent = MK.service(ICommonChoose::class.java)
                        .obtainIntent(
                            this@CustomerMenuGuideActivity,
                            params,
                            ContactNavigator.get()
                                .initCustomerServiceScopeChooseDataProvider(
                                    this@CustomerMenuGuideActivity,
                                    chooseParams,
                                    2000,
                                    parentGroup,
                                    false,
                                    false,
                                    object :
                                        CommonChooseCallback<ContactChooseItemData> {
                                        // Returns false when the finish came from the ok button.
                                        // Otherwise it stores the selection as the taking-over
                                        // staff, refreshes the step-two row and the confirm
                                        // button, closes the chooser and returns true.
                                        override fun onChooseComplete(
                                            activity: Activity?,
                                            isOkBtn: Boolean,
                                            isSingleMode: Boolean,
                                            selection: MutableList<ContactChooseItemData>
                                        ): Boolean {
                                            if (isOkBtn) {
                                                return false
                                            }

                                            mSelectedTransfer = selection

                                            refreshTransferPreview()
                                            updateOkButton()

                                            activity?.finish()
                                            return true
                                        }

                                        override fun interceptItemClick(
                                            activity: Activity?,
                                            item: ContactChooseItemData?
                                        ): Boolean {

                                            // Tapping a person whose vid is among the converted
                                            // local owner vids shows the owner tip and consumes the
                                            // tap by returning true, so that person cannot be chosen.
                                            item?.let {
                                                if (result.values.contains(it.vid)) {
                                                    BaseDialogUtil.showMessageDialog(
                                                        activity,
                                                        null,
                                                        BaseStringUtil.getString(R.string.transfer_staff_is_owner_tip),
                                                        WwUtil.getString(R.string.common_i_know),
                                                        null,
                                                        DialogInterface.OnClickListener { _, _ -> }
                                                    )

                                                    return true
                                                }
                                            }
                                            return false
                                        }


                                        override fun onItemChoose(
                                            item: ContactChooseItemData?,
                                            modifiedSelection: MutableList<ContactChooseItemData>?,
                                            unmodifiedSelection: MutableList<ContactChooseItemData>?,
                                            actionType: Int,
                                            result: ChooseResultListener<ContactChooseItemData>?
                                        ) {
                                        }

                                        override fun onItemSelect(
                                            activity: Activity?,
                                            item: ContactChooseItemData?,
                                            isSelect: Boolean,
                                            currentSelect: MutableList<ContactChooseItemData>?,
                                            initialSelection: MutableList<ContactChooseItemData>?
                                        ): Boolean = false

                                    })
                        )

                    // Starts the chooser only after the vid conversion callback has run, because
                    // the intent depends on the converted ids.
                    WwUtil.startActivitySafely(
                        this@CustomerMenuGuideActivity,
                        intent
                    )
                }
            }
        )
    }

    /**
     * 检测用户状态，提交迁移
     */
    private fun checkUserAndTransfer(
        user: User,
        userName: String?,
        corpName: String?,
        transfer: ContactChooseItemData,
        customerList: List<WwCustomer.CustomerRelationInfo>?,
        groupList: List<WwCrmRoom.ServiceRoomData>?
    ) {
        // A staff member who has not been activated stops the flow with a dialog, and nothing is
        // submitted.
        if (!user.isUserActivated) {
            BaseDialogUtil.showSimpleMessageDialog(
                this@CustomerMenuGuideActivity,
                null,
                BaseStringUtil.getString(R.string.transfer_staff_not_activated),
                WwUtil.getString(R.string.common_i_know),
                null
            )
            return
        }

        // Whenever customerList has entries, with or without groups, the comment-taking
        // confirmation dialog is shown. Only when there are no customers does the plain
        // groups-only confirmation appear.
        if (WwUtil.sizeOf(customerList) > 0 && WwUtil.sizeOf(groupList) > 0) {
            showTransferConfirmDialog(
                userName,
                corpName,
                transfer,
                customerList,
                groupList
            )
        } else if (WwUtil.sizeOf(customerList) > 0) {
            showTransferConfirmDialog(
                userName,
                corpName,
                transfer,
                customerList,
                groupList
            )
        } else {
            confirmTransferWithDialog(
                userName,
                transfer,
                customerList,
                groupList
            )
        }
    }

    /**
     * 无客户仅客户群的转接
     */
    fun confirmTransferWithDialog(
        userName: String?,
        transfer: ContactChooseItemData,
        customerList: List<WwCustomer.CustomerRelationInfo>?,
        groupList: List<WwCrmRoom.ServiceRoomData>?
    ) {

        // The message gives the group count and the staff name. Only the positive button submits:
        // it passes the dialog's default comment into batchTransfer's fourth parameter, with
        // confirmOper false.
        BaseDialogUtil.showMessageDialog(
            this@CustomerMenuGuideActivity,
            "",
            BaseStringUtil.getString(
                R.string.transfer_group_only_confirm,
                WwUtil.sizeOf(groupList),
                userName
            ),
            getStringRes(R.string.transfer_confirm),
            getStringRes(R.string.common_cancel),
            DialogInterface.OnClickListener { dialog, which ->

                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        batchTransfer(
                            transfer,
                            customerList,
                            groupList,
                            SucceedCustomerConfirmationDialog.getDefaultComment(),
                            false
                        )
                    }
                }
            })

    }


    /**
     * 打开客户群筛选页面
     */
    fun openCustomerGroupSelect(param: WorkResignationCustomerGroupSelectActivity.Param) {
        // The callback hands the current lists to the page so it can prefill them. A cancel leaves
        // every field as it was. A finish overwrites both lists and the inherit type, then
        // refreshes step one and the confirm button.
        WorkResignationCustomerGroupSelectActivity.start(
            this@CustomerMenuGuideActivity,
            param,
            object : WorkResignationCustomerGroupSelectActivity.SelectCallback() {
                override fun getSelectedCustomers(): List<WwCustomer.CustomerRelationInfo>? {
                    return mSelectedCustomerList
                }

                override fun getSelectedGroups(): List<WwCrmRoom.ServiceRoomData>? {
                    return mSelectedGroupList
                }

                override fun onSelectionFinished(
                    isCancel: Boolean,
                    customerList: List<WwCustomer.CustomerRelationInfo>?,
                    roomList: List<WwCrmRoom.ServiceRoomData>?,
                    inheritCRMRoomType: Int
                ) {
                    if (isCancel) {
                        return
                    }

                    mSelectedCustomerList = customerList
                    mSelectedGroupList = roomList
                    mInheritCRMRoomType = inheritCRMRoomType
                    refreshActionButtonTexts()
                    updateOkButton()
                }
            }
        )
    }

    /**
     * 按照员工选择客户
     */
    private fun selectCustomerByMember(isEdit: Boolean) {
        val param = WorkResignationCustomerGroupSelectActivity.Param()
        // Null when the stored member has no contact item of type IContactItem.
        param.member = (mSelectedMember?.contactItem as? IContactItem)?.getUser()
        param.type = WorkResignationCustomerGroupSelectActivity.SelectType.memberType
        param.isEdit = isEdit
        openCustomerGroupSelect(param)
    }

    /**
     * 刷新基础操作按钮文字
     */
    private fun refreshActionButtonTexts() {
        // Counts are taken with WwUtil.sizeOf. Both final branches switch back to the add icon
        // when nothing is chosen.
        val customerCount = WwUtil.sizeOf(mSelectedCustomerList)
        val groupCount = WwUtil.sizeOf(mSelectedGroupList)
        // By default the right arrow is shown and the left icon hidden. Only the empty-selection
        // branches below undo this.
        ViewUtil.setVisibleOrGone(findViewById<ImageView>(R.id.action_btn1_right_icon), true)

        ViewUtil.setVisibleOrGone(findViewById<PhotoImageView>(R.id.action_btn1_left_icon), false)

        // Member mode puts the member's display name into the title. For example, 3 customers and
        // 0 groups select member_selected_customer with the name and 3.
        if (mSelectMode == SELECT_MEMBER) {
            val userName: String? = (mSelectedMember?.contactItem as? IContactItem)?.getUser()?.displayName
            if (customerCount > 0 && groupCount > 0) {
                findViewById<ConfigurableTextView>(R.id.action_btn1_title).text =
                    BaseStringUtil.getString(
                        R.string.member_selected_customer_and_group,
                        userName,
                        customerCount,
                        groupCount
                    )
            } else if (customerCount > 0) {
                findViewById<ConfigurableTextView>(R.id.action_btn1_title).text =
                    BaseStringUtil.getString(
                        R.string.member_selected_customer,
                        userName,
                        customerCount
                    )
            } else if (groupCount > 0) {
                findViewById<ConfigurableTextView>(R.id.action_btn1_title).text =
                    BaseStringUtil.getString(
                        R.string.member_selected_group,
                        userName,
                        groupCount
                    )
            } else {
                findViewById<ConfigurableTextView>(R.id.action_btn1_title).text =
                    BaseStringUtil.getString(R.string.select_transfer_customer)
                ViewUtil.setVisibleOrGone(findViewById<ImageView>(R.id.action_btn1_right_icon), false)
                ViewUtil.setVisibleOrGone(findViewById<PhotoImageView>(R.id.action_btn1_left_icon), true)
            }
        } else {

            // Specify mode uses the same count branches without a name. For example, 2 customers
            // and 4 groups give selected_customer_and_group with 2 and 4.
            if (customerCount > 0 && groupCount > 0) {
                findViewById<ConfigurableTextView>(R.id.action_btn1_title).text =
                    BaseStringUtil.getString(
                        R.string.selected_customer_and_group,
                        customerCount,
                        groupCount
                    )
            } else if (customerCount > 0) {
                findViewById<ConfigurableTextView>(R.id.action_btn1_title).text =
                    BaseStringUtil.getString(
                        R.string.selected_customer,
                        customerCount
                    )
            } else if (groupCount > 0) {
                findViewById<ConfigurableTextView>(R.id.action_btn1_title).text =
                    BaseStringUtil.getString(
                        R.string.selected_group,
                        groupCount
                    )
            } else {
                findViewById<ConfigurableTextView>(R.id.action_btn1_title).text =
                    BaseStringUtil.getString(R.string.select_transfer_customer)
                ViewUtil.setVisibleOrGone(findViewById<ImageView>(R.id.action_btn1_right_icon), false)
                ViewUtil.setVisibleOrGone(findViewById<PhotoImageView>(R.id.action_btn1_left_icon), true)
            }
        }
    }

    /**
     * 刷新主页的转接Item
     */
    private fun refreshTransferPreview() {
        // Only the first chosen staff member is shown, even though the list can hold more.
        val transfer = mSelectedTransfer?.firstOrNull()
        if (transfer != null) {
            // Shows that person's avatar at 36 dp. The hard cast throws if the contact item is not
            // an IContactItem.
            findViewById<PhotoImageView>(R.id.action_btn2_left_icon).setContact(
                (transfer.contactItem as IContactItem).getUser().headUrl
            )
            findViewById<PhotoImageView>(R.id.action_btn2_left_icon).layoutParams.width = WwUtil.dip2px(36f)
            findViewById<PhotoImageView>(R.id.action_btn2_left_icon).layoutParams.height = WwUtil.dip2px(36f)

            ViewUtil.setVisibleOrGone(findViewById<ImageView>(R.id.action_btn2_right_icon), true)

            findViewById<ConfigurableTextView>(R.id.action_btn2_title).text =
                (transfer.contactItem as IContactItem).getUser().displayName


        } else {
            // With no staff chosen, the image load is cancelled, the size goes back to wrap
            // content, and the add-staff icon and default title come back.
            findViewById<PhotoImageView>(R.id.action_btn2_left_icon).cancelLoad()
            ViewUtil.setVisibleOrGone(findViewById<ImageView>(R.id.action_btn2_right_icon), false)
            findViewById<ConfigurableTextView>(R.id.action_btn2_title).text =
                BaseStringUtil.getString(R.string.select_transfer_staff)
            findViewById<PhotoImageView>(R.id.action_btn2_left_icon).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<PhotoImageView>(R.id.action_btn2_left_icon).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            findViewById<PhotoImageView>(R.id.action_btn2_left_icon).setImageDrawable(
                WwUtil.getDrawable(
                    R.drawable.icon_add_staff
                )
            )
        }
    }

    /**
     * 可转接状态
     */
    private fun updateOkButton() {

        // The button is enabled only with at least one customer or group and at least one staff
        // member. For example, 2 groups and no staff leave it disabled.
        val handoverOk = !WwUtil.isEmpty(mSelectedCustomerList)
                || !WwUtil.isEmpty(mSelectedGroupList)

        val transferOK = !WwUtil.isEmpty(mSelectedTransfer)

        val isEnable = handoverOk && transferOK

        findViewById<ConfigurableTextView>(R.id.ok_btn).isEnabled = isEnable
    }

    /**
     * 转接确认弹窗
     */
    fun showTransferConfirmDialog(
        userName: String?,
        corpName: String?,
        transfer: ContactChooseItemData,
        customerList: List<WwCustomer.CustomerRelationInfo>?,
        groupList: List<WwCrmRoom.ServiceRoomData>?,
    ) {

        // The title includes the group count only when groups are present. The description joins
        // userName and corpName directly, where corpName is the subtitle built in
        // prepareTransferUser.
        val params = if (WwUtil.sizeOf(groupList) > 0) {
            val title = BaseStringUtil.getString(
                R.string.transfer_confirm_customer_and_group_title,
                WwUtil.sizeOf(customerList),
                WwUtil.sizeOf(groupList),
                userName
            )

            val desc = BaseStringUtil.getString(
                R.string.transfer_confirm_content,
                userName + corpName
            )

            SucceedCustomerConfirmationDialog.Params(title, desc)
        } else {
            val title = BaseStringUtil.getString(
                R.string.transfer_confirm_customer_title,
                WwUtil.sizeOf(customerList),
                userName
            )
            val desc = BaseStringUtil.getString(
                R.string.transfer_confirm_content,
                userName + corpName
            )

            SucceedCustomerConfirmationDialog.Params(title, desc)
        }



        // On confirm, the dialog is dismissed, the events are reported and the comment entered by
        // the user is submitted with confirmOper false. Cancel only dismisses the dialog.
        SucceedCustomerConfirmationDialog.newInstance(params)
            .apply {
                setCallback(object : SucceedCustomerConfirmationDialog.Callback {
                    override fun onConfirm(
                        dialog: SucceedCustomerConfirmationDialog,
                        comment: String
                    ) {
                        dialog.dismissAllowingStateLoss()

                        SS.report(
                            79505857,
                            "on_job_transfer_confirm_again",
                            1
                        )

                        if (mSelectMode == SELECT_MEMBER) {
                            SS.report(
                                79505857,
                                "on_job_transfer_select_customer_by_staff",
                                customerList?.size ?: 0
                            )

                        } else {

                            SS.report(
                                79505857,
                                "on_job_transfer_select_customer_by_specify_customer",
                                customerList?.size ?: 0
                            )


                            // Counts distinct follow vids. For example, three customers followed
                            // by 7, 7 and 9 report 2.
                            val memberIdSet = mutableSetOf<Long>()
                            customerList?.forEach { memberIdSet.add(it.followVid) }
                            SS.report(
                                79505857,
                                "on_job_transfer_select_customer_by_specify",
                                memberIdSet.size
                            )

                        }

                        batchTransfer(
                            transfer,
                            customerList,
                            groupList,
                            comment,
                            false
                        )
                    }

                    override fun onCancel(dialog: SucceedCustomerConfirmationDialog) {
                        dialog.dismissAllowingStateLoss()
                    }
                })
            }
            .show(supportFragmentManager, "SucceedCustomerConfirmationDialog")
    }

    /**
     * 執行轉接
     */
    private fun batchTransfer(
        transfer: ContactChooseItemData,
        customerList: List<WwCustomer.CustomerRelationInfo>?,
        groupList: List<WwCrmRoom.ServiceRoomData>?,
        userName: String?,
        confirmOper: Boolean
    ) {

        // The whole submit is skipped when the staff item is not an IContactItem.
        if (transfer.contactItem as? IContactItem != null) {

            // Copies the list into an array. A null list stays null.
            val customerArray: Array<WwCustomer.CustomerRelationInfo>? =
                customerList?.map { it }?.toTypedArray()

            val user: User? = (transfer.contactItem as IContactItem).getUser()

            val jobType =
                if (mSelectMode == SELECT_MEMBER) {
                    1
                } else {
                    2
                }

            val extra = CustomerCgi.OnjobSucceedServiceCustomerAndRoomExtra()
            extra.confirmOper = confirmOper
            // Room ids come from groupList, or an empty array when there is none. type carries the
            // value chosen on the group select page.
            extra.roomids = groupList?.map { it.roomid }?.toLongArray() ?: LongArray(0)
            extra.type = mInheritCRMRoomType

            CustomerServiceToolService.getService()
                .BatchTransferCustomerToKf(
                    customerArray,
                    user,
                    userName,
                    jobType,
                    confirmOper,
                    extra,
                    object :
                        CustomerServiceToolService.BatchTransferCustomerToKfCallback {

                        override fun onResult(
                            errCode: Int,
                            errMsg: String?
                        ) {
                            Logger3.error(
                                TAG,
                                "transferCustomer()->BatchTransferCustomerToKf()->onResult:",
                                errCode,
                                errMsg
                            )
                            // Codes 226 and 227 show a dialog that cannot be cancelled, and only
                            // its positive button acts. For 226 the same data is sent again with
                            // confirmOper true. For 227 it is sent again with an empty customer
                            // list, so only the groups go, and confirmOper stays false.
                            when (errCode) {
                                226, 227 -> {
                                    BaseDialogUtil.showNonCancelableDialog(
                                        this@CustomerMenuGuideActivity,
                                        "",
                                        if (errMsg?.isBlank() == true) {
                                            WwUtil.getString(R.string.common_request_failed)
                                        } else {
                                            errMsg
                                        },
                                        WwUtil.getString(R.string.common_confirm),
                                        WwUtil.getString(R.string.common_cancel),
                                        DialogInterface.OnClickListener { dialog, which ->
                                            when (which) {
                                                DialogInterface.BUTTON_POSITIVE -> {
                                                    if (errCode == 226) {
                                                        batchTransfer(
                                                            transfer,
                                                            customerList,
                                                            groupList,
                                                            userName,
                                                            confirmOper = true
                                                        )
                                                    } else {
                                                        batchTransfer(
                                                            transfer,
                                                            mutableListOf(),
                                                            groupList,
                                                            userName,
                                                            confirmOper = false
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    )
                                }

                                // On success, the groups and their summed member counts are
                                // reported. For example, groups with 5 and 8 members report 2 and
                                // 13. The flow then shows a toast, opens the history and clears
                                // the selections.
                                0 -> {
                                    if (groupList != null) {
                                        var totalCount = 0
                                        groupList.forEach { totalCount += it.memberCount }

                                        if (mSelectMode == SELECT_MEMBER) {
                                            SS.report(
                                                79505857,
                                                "on_duty_transfer_select_group_by_staff",
                                                groupList.size
                                            )

                                            SS.report(
                                                79505857,
                                                "on_duty_transfer_select_group_by_staff_user",
                                                totalCount
                                            )

                                        } else {
                                            SS.report(
                                                79505857,
                                                "on_duty_transfer_search_group_by_staff",
                                                groupList.size
                                            )

                                            SS.report(
                                                79505857,
                                                "on_duty_transfer_search_group_by_staff_user",
                                                totalCount
                                            )
                                        }
                                    }

                                    ToastUtil2.showSuccess(
                                        WwUtil.getString(R.string.transfer_submitted)
                                    )

                                    openTransferHistory()

                                    //重置数据
                                    resetSelection()
                                }

                                else -> {
                                    // Any other code shows the server message in a simple dialog
                                    // and keeps all selections.
                                    BaseDialogUtil.showSimpleMessageDialog(
                                        this@CustomerMenuGuideActivity,
                                        "",
                                        errMsg,
                                        WwUtil.getString(R.string.common_i_know),
                                        null
                                    )
                                }

                            }
                        }
                    })
        }
    }

    private fun prepareTransferUser(
        transferList: List<ContactChooseItemData>?,
        customerList: List<WwCustomer.CustomerRelationInfo>?,
        groupList: List<WwCrmRoom.ServiceRoomData>?
    ) {

        // A null list returns at once. An empty list does nothing either, since firstOrNull yields
        // null.
        if (transferList == null) {
            return
        }

        transferList.firstOrNull()?.let { transfer ->
            val user = (transfer.contactItem as IContactItem).getUser()

            // Refreshes the staff member's user data, then reads the abstract from the cache. The
            // callback does not look at errorCode or infos, and a missing cache entry ends the
            // flow silently.
            ConversationManager2.get().updateUsers(
                arrayListOf(user.remoteId),
                UserSceneType(24, 0L),
                object : IGetUserByIdCallback {
                    override fun onResult(errorCode: Int, infos: Array<User?>) {
                        val userAbstract =
                            ConversationManager2.get()
                                .getUserAbstractFromCache(user.remoteId)

                        Logger7.info(TAG, "submitTransformation $userAbstract")

                        userAbstract?.let { userAbs ->
                            var transferSubTitle = ""
                            val userName = (transfer.contactItem as? IContactItem)?.getUser()?.displayName
                                ?: ""
                            // A WeChat user gets the WeChat subtitle. A user with a positive
                            // corpId gets the masked company name. Any other user keeps an empty
                            // subtitle, so no check runs.
                            if (BaseUser.isWeixinXidUser(userAbs.uid)) {
                                transferSubTitle =
                                    WwUtil.getFormattedString(R.string.common_sbc_at_append, WwUtil.getString(R.string.common_wechat))
                            } else if (userAbs.corpId > 0) {
                                var corpName =
                                    IEnterpriseMgr.get()
                                        .getMaskedCorpName(userAbs.corpId, false, "")
                                // When the masked name is not cached yet, the company info is
                                // refreshed. That callback builds the subtitle and calls
                                // checkUserAndTransfer itself.
                                if (StringUtil3.isEmpty(corpName)) {
                                    IEnterpriseMgr.get()
                                        .refreshCorpBriefInfoList(
                                            userAbs.corpId,
                                            object : IGetCorpInfoListCallback {
                                                override fun onResult(
                                                    errorCode: Int,
                                                    corpList: ByteArray?
                                                ) {
                                                    val corpName =
                                                        IEnterpriseMgr.get()
                                                            .getMaskedCorpName(
                                                                userAbs.corpId,
                                                                false,
                                                                ""
                                                            )

                                                    transferSubTitle =
                                                        WwUtil.getFormattedString(
                                                            R.string.common_sbc_at_append,
                                                            corpName
                                                        )

                                                    checkUserAndTransfer(
                                                        user,
                                                        userName,
                                                        transferSubTitle,
                                                        transfer,
                                                        customerList,
                                                        groupList
                                                    )
                                                }
                                            }
                                        )

                                } else {
                                    transferSubTitle =
                                        WwUtil.getFormattedString(R.string.common_sbc_at_append, corpName)
                                }
                            }
                            // Runs the check for the WeChat case and the cached-name case. The
                            // subtitle is passed as the corpName argument.
                            if (transferSubTitle.length > 0) {

                                checkUserAndTransfer(
                                    user,
                                    userName,
                                    transferSubTitle,
                                    transfer,
                                    customerList,
                                    groupList
                                )

                            }
                        }
                    }
                }
            )

        }
    }

    private fun confirmTransfer() {

        SS.report(
            79505857,
            "on_job_transfer_confirm",
            1
        )

        // Collects the follow vids of the chosen customers and the owner vids of the chosen
        // groups. These are converted below to compare against the staff member's local vid.
        val vids: MutableList<Long> = mutableListOf<Long>()
        mSelectedCustomerList?.let { vids.addAll(it.map { it.followVid }) }
        mSelectedGroupList?.let { vids.addAll(it.map { it.ownerVid }) }
        val transfer = mSelectedTransfer?.firstOrNull()
        // Set to 0 when no staff member is chosen. In that case the conversion and the owner check
        // are skipped.
        val vid: Long = transfer?.vid ?: 0

        Logger7.info(TAG, "onConfirmDidClick ${vid > 0}, ${vids.size}, ${mSelectedTransfer!!.size}")
        // Conversion runs only with a positive staff vid and at least one owner vid. For example,
        // staff vid 42 against converted values {42, 57} shows the owner tip and stops.
        if (vid > 0 && vids.isNotEmpty()) {
            val idsArray = vids.toLongArray()
            VidConverter.convertVidsToLocal(
                idsArray,
                object : Callback1<Map<Long, Long>> {
                    override fun onResult(result: Map<Long, Long>) {
                        Logger7.info(
                            TAG,
                            "onConfirmDidClick VidConverter.convertVidsToLocal succeed"
                        )
                        if (result.values.contains(vid)) {
                            BaseDialogUtil.showMessageDialog(
                                this@CustomerMenuGuideActivity,
                                null,
                                BaseStringUtil.getString(R.string.transfer_staff_is_owner_tip),
                                WwUtil.getString(R.string.common_i_know),
                                null,
                                DialogInterface.OnClickListener { _, _ -> }
                            )
                            return
                        }
                        //检查
                        prepareTransferUser(
                            mSelectedTransfer,
                            mSelectedCustomerList,
                            mSelectedGroupList
                        )
                    }
                }
            )
        } else {
            //检查
            prepareTransferUser(
                mSelectedTransfer,
                mSelectedCustomerList,
                mSelectedGroupList
            )
        }
    }

    /**
     * 清空已选项
     */
    private fun resetSelection() {
        // Clears the staff list in place and drops the other selections, then refreshes both rows
        // and the confirm button. mSelectMode and mInheritCRMRoomType keep their values.
        mSelectedTransfer?.clear()
        mSelectedCustomerList = null
        mSelectedGroupList = null
        mSelectedMember = null
        refreshActionButtonTexts()
        refreshTransferPreview()
        updateOkButton()
    }

    /**
     * 查找搜索员工的服务关系
     */
    private fun searchOnJobRelation(vid: Long, call: (Boolean) -> Unit) {

        // First searches the member's customer relations. Any result calls back true.
        val req = WwCustomer.SearchOnJobCustmerRelationInfoReq().apply {
            range = WwCustomer.KFMemInfo().apply {
                vids = longArrayOf(vid)
            }
        }

        CustomerServiceToolService.getService().FullSearchOnJobCustmerRelationInfo(
            req,
            object : CustomerServiceToolService.ISearchOnJobCustmerRelationInfoRspCallback {
                override fun onResult(
                    errorCode: Int,
                    errMsg: String,
                    data: WwCustomer.SearchOnJobCustmerRelationInfoRsp?
                ) {
                    Logger3.debug(
                        TAG,
                        "FullSearchOnJobCustmerRelationInfo",
                        errorCode,
                        errMsg
                    )

                    if (errorCode == 0) {
                        if (WwUtil.arraySize(data?.customerRelationList) <= 0) {

                            // With no customer relations, one room is requested for the current
                            // group. Any room calls back true, and none calls back false.
                            val groupReq = WwCrmRoom.GetServiceRoomByPageReq().apply {
                                range = WwCustomer.KFMemInfo().apply {
                                    vids = longArrayOf(vid)
                                }
                                batchlimit = 1
                                type = 2
                                groupId = BrowserUtil.currentGroupId()
                            }
                            CustomerServiceToolService.getService().FullGetServiceRoom(
                                groupReq,
                                object : CustomerServiceToolService.FullGetServiceRoomCallback {
                                    override fun onResult(
                                        errCode: Int,
                                        errMsg: String?,
                                        rsp: WwCrmRoom.GetServiceRoomByPageRsp
                                    ) {
                                        if (errCode == 0) {
                                            val roomCount = rsp.roomdata
                                            if (WwUtil.arraySize(roomCount?.datas) <= 0) {

                                                call(false)
                                            } else {
                                                call(true)
                                            }
                                        } else {
                                            // On a failed room request, only a toast is shown and
                                            // the callback is never called, so the chooser stays
                                            // open.
                                            ToastUtil2.show(
                                                WwUtil.getString(R.string.common_request_failed)
                                            )
                                        }
                                    }
                                }
                            )

                        } else {
                            call(true)
                        }

                    } else {
                        ToastUtil2.show(
                            WwUtil.getString(R.string.common_request_failed)
                        )

                    }
                }

            })


    }

    /**
     * 标题栏点击次数
     */
    fun onTitleClicked() {
        // The count goes up before the comparison. On the eighth tap the default comment used by
        // confirmTransferWithDialog is replaced with an empty string, a toast is shown and
        // counting starts over.
        if (++mClickTitleCount >= CONTINOUS_CLICK_COUNT) {
            SucceedCustomerConfirmationDialog.setDefaultComment("")
            ToastUtil2.show(BaseStringUtil.getString(R.string.debug_mode_toast))
            mClickTitleCount = 0
        }
    }

    private fun showSelectEntry() {
        // With customers or groups already chosen, the group select page reopens for editing in
        // the current mode. Otherwise the entrance page offers the two ways of choosing.
        if (WwUtil.sizeOf(mSelectedCustomerList) > 0 || WwUtil.sizeOf(mSelectedGroupList) > 0) {
            //已选择客户
            if (mSelectMode == SELECT_MEMBER) {
                selectCustomerByMember(true)
            } else {
                selectCustomerBySpecify(true)
            }
        } else {
            /** 选择方式入口  */
            val item1Param = CommonConfigEntranceActivity.BtnData(
                R.drawable.resignation_entrance_icon_1, getStringRes(R.string.resignation_entrance_title_1),
                BaseStringUtil.getString(R.string.resignation_entrance_desc_1), 1
            )
            val item2Param = CommonConfigEntranceActivity.BtnData(
                R.drawable.resignation_entrance_icon_2, BaseStringUtil.getString(R.string.resignation_entrance_title_2),
                BaseStringUtil.getString(R.string.resignation_entrance_desc_2), 2
            )
            // Result 1 runs selectMember and result 2 runs selectCustomerBySpecify for a new
            // selection. Any other value is ignored.
            val param = CommonConfigEntranceActivity.Param(item1Param, item2Param, object: ResultCallback6<Int> {
                override fun onResult(configInfo: Int) {
                    when (configInfo) {
                        1 -> selectMember()
                        2 -> {
                            selectCustomerBySpecify(false)
                        }

                        else -> {}
                    }
                }
            })
            val intent = CommonConfigEntranceActivity.createIntent(this, param)
            WwUtil.startActivitySafely(this, intent)
        }
    }

}
