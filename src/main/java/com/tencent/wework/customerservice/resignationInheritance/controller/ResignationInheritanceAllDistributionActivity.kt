/*
 * Walks the user through a bulk handover of customers and groups from resigned members to one
 * receiving member, then submits it as a single request. Tapping the first row opens the
 * resigned-member picker, whose selection immediately opens the customer and group distribution
 * screen; that screen's callback fills the customer and group lists. Tapping the second row opens
 * a single-select contact chooser, whose result becomes the receiver. The four selection lists are
 * the shared state: every callback replaces one of them and then refreshes the matching row and
 * the OK button. Submitting sends the request once, and if the server answers code 226 it asks the
 * user and resends with confirmation set.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wecomponent.MK
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.choosecontact.api.ICommonChoose
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User

import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.BrowserUtil
import unnamed.ChooseResultListener
import unnamed.CommonChooseCallback
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.Logger2
import unnamed.R
import unnamed.ViewUtil
import unnamed.toUtf8StringAlt

/**
 * Selections live only in the fields below, so they exist only while this activity instance is
 * alive.
 */
class ResignationInheritanceAllDistributionActivity : WhiteTopBarSuperActivity() {
    companion object {
        private val TAG = "ResignationInheritanceAllDistributionActivity"
    }

    /**
     * Stays null when the activity is started without an intent; nothing here reads it afterwards.
     */
    private var mParam: Param? = null
    /**
     * Replaced by the resigned-member picker; its vids scope the customer and group screen, and
     * its names appear in the row description and the success title.
     */
    private var mSelectedResignedList : MutableList<CustomerCgi.DismissionUser> = mutableListOf()
    /**
     * Holds the chooser's results; only the first entry is used as the receiver.
     */
    private var mSelectedTransfer : MutableList<ContactChooseItemData> = mutableListOf()
    private var mSelectedCustomerList : MutableList<WwCustomer.CustomerRelationInfo> = mutableListOf()
    /**
     * Customers and groups always arrive together from one distribution callback, so these two
     * lists are replaced as a pair.
     */
    private var mSelectedGroupList : MutableList<WwCrmRoom.ServiceRoomData> = mutableListOf()



    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        intent?.let {
            // The cast assumes the intent was built from this activity's own Param.
            mParam = AbsIntentParam.parse(it) as Param
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The layout is set directly, so null is returned rather than an inflated view.
        setContentView(R.layout.activity_resignation_inheritance_all_distribution)
        return null
    }

    override fun initView() {
        super.initView()

        // Listeners and hint texts are set first, then the OK button is disabled because nothing
        // is selected yet, and only then does the resigned-member count request start.
        initBottomUI()
        updateOkButton()
        getMyselfDismissUserManagedCustomerAsyn()
    }

    override fun getTopBar(): TopBarView {
        return findViewById(R.id.top_bar_view)
    }

    private fun initBottomUI() {
        val confirmSelectResignedTv = findViewById<TextView>(R.id.title_text)
        confirmSelectResignedTv.text = BaseStringUtil.getString(R.string.resignation_all_distribution_title)

        findViewById<RelativeLayout>(R.id.select_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goToSelectResigner()
            }
        })

        val confirmTransferTv = findViewById<TextView>(R.id.select_content_text)
        confirmTransferTv.text = BaseStringUtil.getString(R.string.select_content_hint)

        findViewById<RelativeLayout>(R.id.distribution_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goToSelectTransfer()
            }
        })

        val confirmTransfer = findViewById<TextView>(R.id.distribution_content_text)
        confirmTransfer.text = BaseStringUtil.getString(R.string.distribution_content_hint)

        findViewById<ConfigurableTextView>(R.id.ok_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                toSucceedNew(false)
            }
        })

    }

    /**
     * Opens the customer and group distribution screen in its all-distribution scene, limited to
     * the vids of the resigned members currently selected.
     */
    private fun goToSelectCustomerAndGroup() {
        val param = ResignationInheritanceCustomerDistributionActivity.Param()
        param.setSceneType(ResignationInheritanceCustomerDistributionActivity.SenceType.allDistribution())
        val resignedList = mutableListOf<Long>()
        for (user in mSelectedResignedList) {
            resignedList.add(user.vid)
        }
        param.setVids(resignedList.toLongArray())
        // Both lists are replaced wholesale, so an empty result clears earlier choices and
        // disables OK again.
        param.setCallback(object : ResignationInheritanceCustomerDistributionActivity.ResultCallback {
            override fun onDistributionResult(
                selectedCustomerList: List<WwCustomer.CustomerRelationInfo>,
                selectedGroupList: List<WwCrmRoom.ServiceRoomData>
            ) {
                mSelectedCustomerList = selectedCustomerList.toMutableList()
                mSelectedGroupList = selectedGroupList.toMutableList()

                updateTransferUI()
                updateOkButton()
            }
        })

        val displayIntent = ResignationInheritanceCustomerDistributionActivity.createIntent(this, param)
        // Request code 1 is only logged in onActivityResult; results come back through the
        // callback above.
        WwUtil.startActivityForResult(this, 1, displayIntent)
    }

    /**
     * Joins display names with "、", so users A and B give "A、B" and an empty selection gives an
     * empty string.
     */
    private fun getSelectedResignedNames() : String {
        var names = ""
        for (user in mSelectedResignedList) {
            if (names.isNotEmpty()) {
                names += "、"
            }
            names += user.name.toUtf8StringAlt()
        }
        return names
    }

    /**
     * targetConfirm is false on the first submit and true only when resent from the confirmation
     * dialog.
     */
    private fun toSucceedNew(targetConfirm : Boolean) {
        val req = CustomerCgi.OperCustomerRoomSucceedReq()
        // Falls back to vid 0 when no receiver is chosen, although updateOkButton keeps the button
        // disabled in that case.
        req.toSucceedVid = mSelectedTransfer.firstOrNull()?.vid ?: 0L
        val customers = mutableListOf<CustomerCgi.SingleCustomerData>()
        for (customer in mSelectedCustomerList) {
            val singleCustomerData = CustomerCgi.SingleCustomerData()
            singleCustomerData.customerId = customer.customerId
            // The customer's current follower vid is sent as the original owner, so the server
            // knows whose customer is being moved.
            singleCustomerData.originalOwnerVid = customer.followVid
            customers.add(singleCustomerData)
        }
        req.customerList = customers.toTypedArray()
        val roomIds = mutableListOf<Long>()
        for (room in mSelectedGroupList) {
            roomIds.add(room.roomid)
        }
        req.roomids = roomIds.toLongArray()
        req.confirmOper = targetConfirm
        Logger2.logData(TAG,"OperCustomerSucceedNew", req)
        CustomerServiceToolService.getService().OperCustomerSucceedNew(req, object : CustomerServiceToolService.OperCustomerSucceedNewCallback {
            override fun onResult(code: Int, message: String?, rsp: CustomerCgi.OperCustomerRoomSucceedRsp?) {
                Logger2.log(TAG, "OperCustomerSucceedNew()->onResult:", code, message);
                if (code == 0) {
                    val successParam = ResignationInheritanceDistributionSuccessActivity.Param()
                    // For example, two resigned users, five customers and one group give a title
                    // built from "A、B", 5 and 1.
                    successParam.title = BaseStringUtil.getString(R.string.distribution_success_message, getSelectedResignedNames(), mSelectedCustomerList.size, mSelectedGroupList.size)
                    val activity = this@ResignationInheritanceAllDistributionActivity
                    WwUtil.startActivity(activity, ResignationInheritanceDistributionSuccessActivity.createIntent(activity, successParam))
                    // Finishing removes this screen so back navigation from the success page skips
                    // the completed form.
                    finish()
                } else if (code == 226) {
                    // the server asks for confirmation before the handover is carried out
                    val messageContent = when {
                        // A null or blank message falls back to the default confirmation text.
                        message.isNullOrBlank() -> WwUtil.getString(R.string.confirm_operation_message)
                        else -> message
                    }
                    // The dialog cannot be dismissed by tapping outside it; only the positive
                    // button resends, while cancel leaves the selections in place for editing.
                    // Codes other than 0 and 226 are only logged.
                    BaseDialogUtil.showNonCancelableDialog(
                        this@ResignationInheritanceAllDistributionActivity,
                        "", messageContent,WwUtil.getString(R.string.confirm),
                        WwUtil.getString(R.string.cancel),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    toSucceedNew(true)
                                }
                            }
                        })
                }
            }
        })
    }

    /**
     * OK needs a receiver plus at least one customer or group; for example a receiver with zero
     * customers and two groups enables it, and customers without a receiver do not.
     */
    private fun updateOkButton() {
        val enabled = !WwUtil.isEmpty(mSelectedTransfer)
                && (!WwUtil.isEmpty(mSelectedCustomerList) || !WwUtil.isEmpty(mSelectedGroupList))
        findViewById<ConfigurableTextView>(R.id.ok_btn).isEnabled = enabled
    }

    /**
     * With a receiver, shows its avatar and display name; without one, hides the avatar and
     * restores the hint text.
     */
    private fun updateReceiverUI() {
        val transfer = mSelectedTransfer.firstOrNull()
        if (transfer != null) {
            // Assumes every chooser result wraps an IContactItem; the cast fails otherwise.
            val user: User = (transfer.contactItem as IContactItem).user
            findViewById<PhotoImageView>(R.id.distribution_photo).setContact(user.headUrl)
            ViewUtil.setVisibleOrGone(findViewById<PhotoImageView>(R.id.distribution_photo), true)
            val displayUser: User = (transfer.contactItem as IContactItem).user
            findViewById<TextView>(R.id.distribution_content_text).text = displayUser.displayName
        } else {
            ViewUtil.setVisibleOrGone(findViewById<PhotoImageView>(R.id.distribution_photo), false)
            findViewById<TextView>(R.id.distribution_content_text).text = WwUtil.getString(R.string.distribution_content_hint)
        }
    }

    /**
     * When anything is selected, the row shows the customer and group counts plus the resigned
     * names and hides the resigned total; when nothing is selected, it restores the hint and shows
     * the total again.
     */
    private fun updateTransferUI() {
        if (!mSelectedCustomerList.isEmpty() || !mSelectedGroupList.isEmpty()) {
            val confirmTransferTv = findViewById<TextView>(R.id.select_content_text)
            confirmTransferTv.text = BaseStringUtil.getString(R.string.selected_customer_group_count, mSelectedCustomerList.size, mSelectedGroupList.size)
            findViewById<ConfigurableTextView>(R.id.select_desc_text).text = BaseStringUtil.getString(R.string.selected_resigned_desc, getSelectedResignedNames())
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(R.id.select_desc_text), true)
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(R.id.select_count), false)
        } else {
            findViewById<TextView>(R.id.select_content_text).text = BaseStringUtil.getString(R.string.select_content_hint)
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(R.id.select_desc_text), false)
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(R.id.select_count), true)
        }
    }

    /**
     * The picker starts with no preselected users, because getSelectedUsers returns null, so
     * earlier choices are not shown as checked.
     */
    private fun goToSelectResigner() {
        val resignedObserver = ResignationInheritanceSelectResignedMemberFragment.createIntent(this, 0,
            object : ResignationInheritanceSelectResignedMemberFragment.ResignedMemberCallback() {
                override fun onSelected(activity: Activity, exitPage: Boolean, selected: List<CustomerCgi.DismissionUser>?): Boolean {
                    // A null selection keeps the previous list, yet the distribution screen still
                    // opens with those older vids.
                    selected?.let {
                        mSelectedResignedList = it.toMutableList()
                    }
                    goToSelectCustomerAndGroup()
                    // Returning false hands control of the picker page back to the picker itself.
                    return false
                }
                override fun getSelectedUsers(): List<CustomerCgi.DismissionUser>? {
                    return null
                }
            })
        WwUtil.startActivity(this, resignedObserver)
    }

    private fun goToSelectTransfer() {
        // The receiver candidates are limited to this scope, fetched fresh each time the chooser
        // opens.
        val scope = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()

        val commonChooseParams = CommonChooseParams()
        commonChooseParams.title = WwUtil.getString(R.string.choose_transfer_member_title)
        // Single-select mode means results normally hold at most one entry, which is why
        // firstOrNull is enough elsewhere.
        commonChooseParams.isMultiSelectMode = false
        commonChooseParams.isShowAllSelectBtn = false
        commonChooseParams.mIsSupportSearch = true
        commonChooseParams.confirmBtnTextNormal = R.string.confirm
        commonChooseParams.confirmBtnTextWithCount = R.string.confirm_with_count
        // An always-enabled confirm button allows confirming an empty selection, which clears the
        // receiver and disables OK.
        commonChooseParams.isConfirmBtnAlwaysEnabled = true
        commonChooseParams.multiSelectViewState = 2
        val contactItemChooseDataProvider_Params = ContactItemChooseDataProvider_Params()
        contactItemChooseDataProvider_Params.chooseParams = commonChooseParams
        val provider = ContactNavigator.get().initCustomerServiceScopeChooseDataProvider(
            this,
            contactItemChooseDataProvider_Params,
            2000,
            scope,
            false,
            false,
            object : CommonChooseCallback<ContactChooseItemData> {
                override fun onChooseComplete(
                    activity: Activity?,
                    isCanceled: Boolean,
                    isChangedSelected: Boolean,
                    results: MutableList<ContactChooseItemData>
                ): Boolean {
                    // On cancel, the existing receiver stays unchanged and the chooser handles its
                    // own exit.
                    if (isCanceled) {
                        return false;
                    }
                    // The chooser's result list is stored directly, replacing the previous
                    // receiver.
                    this@ResignationInheritanceAllDistributionActivity.mSelectedTransfer = results
                    updateReceiverUI()
                    updateOkButton()
                    if (activity != null) {
                        // The chooser page is closed here, and true tells the chooser that
                        // completion was handled.
                        activity.finish()
                    }
                    return true
                }

                // Individual taps need no extra handling, so the chooser's default behaviour
                // applies.
                override fun onItemSelect(activity: Activity?, item: ContactChooseItemData?, isSelected: Boolean, selectedItems: MutableList<ContactChooseItemData>?, originItems: MutableList<ContactChooseItemData>?): Boolean {
                    return false
                }

                override fun onItemChoose(item: ContactChooseItemData?, selectedItems: MutableList<ContactChooseItemData>?, originItems: MutableList<ContactChooseItemData>?, count: Int, chooseResultListener: ChooseResultListener<ContactChooseItemData>?) {
                }
            })
        val intent = MK.service(ICommonChoose::class.java).obtainIntent(
            this,
            commonChooseParams,
            provider)

        WwUtil.startActivity(this, intent)
    }


    /**
     * Only the total from the response is used, to fill the resigned-member count badge; limit 100
     * caps the returned records, not the total.
     */
    private fun getMyselfDismissUserManagedCustomerAsyn() {
        val req = CustomerCgi.GetDismissUserDataReq()
        req.limit = 100
        req.groupId = BrowserUtil.currentGroupId()

        CustomerServiceToolService.getService().GetDismissUserData(
            req, object : CustomerServiceToolService.GetDismissUserDataCallback {
                override fun onResult(
                    code: Int,
                    message: String?,
                    rsp1: CustomerCgi.GetDismissUserDataRsp
                ) {
                    // On any non-zero code the badge keeps its layout text and visibility.
                    if (code == 0) {
                        // Later calls to updateTransferUI may hide or show this badge, but they
                        // never change its text.
                        findViewById<ConfigurableTextView>(R.id.select_count).text = rsp1.total.toString()
                        ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(R.id.select_count), true)
                    }
                }
            })
    }

    /**
     * Only logs; the distribution screen's result is delivered through its callback, not through
     * this intent data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.log(TAG, "onActivityResult()", requestCode, resultCode)
    }

    /**
     * Carries no data: writing to a parcel stores nothing and reading from one restores nothing,
     * so any instance is equivalent.
     */
    class Param() : AbsIntentParam() {
        constructor(parcel: Parcel) : this() {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Required by Parcelable so the framework can rebuild Param from the intent extras.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }
}
