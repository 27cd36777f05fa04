/*
 * Lets the user edit a daily report setting: who receives it (all, self, specific people and
 * departments, or department scope) and which departments are excluded. onViewCreated calls
 * loadConfig, which fetches the stored setting and copies it into the receiveRange, receivers,
 * receiveParties and banParties fields. onDataRefresh lays out a fixed list of text and option
 * rows, and each row reads those fields whenever it binds. Tapping an option row changes
 * receiveRange or opens the contact chooser through openContactChooser, whose callback rewrites
 * the lists and redraws. The save button builds a request from the fields in saveConfig and closes
 * the screen.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.model.CommonFloatMenuHelper
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwDepartment
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.generateCallback.Common_string_arrayB_Callback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ChooseResultListener
import unnamed.ColorRes9
import unnamed.CommonChooseCallback
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.ConversationManager2
import unnamed.DimenRes7
import unnamed.DrawableRes7
import unnamed.ColorIds
import unnamed.Logger3
import unnamed.StringRes8
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder

class SetDailyReportFragment : CommonListFragment(), TopBarView.OnButtonClickListener {
    /**
     * The selected receive option. Only the option rows assign it, so it holds TYPE_ALL,
     * TYPE_SELF, TYPE_SPECIFIC or TYPE_DEPARTMENT, or whatever value loadConfig reads. saveConfig
     * sends it unchanged.
     */
    var receiveRange = 0

    /**
     * User ids and department ids chosen for the specific-receivers option. loadConfig replaces
     * both lists, and the chooser callback clears and refills them on confirm.
     */
    var receivers: MutableList<Long> = ArrayList()
    var receiveParties: MutableList<Long> = ArrayList()
    /**
     * Department ids picked under the ban row. saveConfig sends them on every save, whatever
     * receiveRange is.
     */
    var banParties: MutableList<Long> = ArrayList()

    /**
     * One list row. index is a TYPE_ constant naming the row, and title is a string resource id,
     * or -1 for a row with no text.
     */
    data class ValueItem(val index: Int, val title: Int)

    /**
     * Checkable row used for the receive options and the ban row. Its subtitle is filled
     * asynchronously by the lookup callbacks declared below.
     */
    inner class OptionItem(item: ValueItem) : BaseCell<ValueItem>(item) {
        // Every option row gets the same fixed common item height and sub-info colour.
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val view = CommonItemView(parent.context)
            view.setLayoutParams(
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    WwUtil.getDimensionPixelSize(DimenRes7.commonItemHeight)
                )
            )
            view.setContentSubInfoTextColor(WwUtil.getColor(ColorIds.subInfoTextColor))
            return ViewCacheHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val view = viewHolder.itemView as? CommonItemView ?: return
            view.setContentInfo(WwUtil.getString(data.title))
            // Only the row matching receiveRange shows the check icon, and every other row hides
            // its icon. The ban row never shows one, because a click on it never sets
            // receiveRange.
            if (data.index == receiveRange) {
                view.setItemIconWithDrawable(WwUtil.getDrawable(DrawableRes7.selectedCheckIcon))
            } else {
                view.setItemIconVisibility(View.INVISIBLE)
            }

            when (data.index) {
                TYPE_ALL -> {
                    view.setTopDividerVisible(true)
                    view.setBottomDividerType(1)
                    view.setContentInfoLeftMargin(WwUtil.dip2px(56f))
                }
                TYPE_SELF -> {
                    view.setBottomDividerType(1)
                    view.setContentInfoLeftMargin(WwUtil.dip2px(56f))
                }
                TYPE_SPECIFIC -> {
                    view.setBottomDividerType(1)
                    view.setContentInfoLeftMargin(WwUtil.dip2px(56f))

                    view.setRightIconType(1)

                    // Only the first receiver is looked up, or the first department when there are
                    // no receivers. The callbacks then add the total counts to the subtitle.
                    val userNamesCallback = UserNamesCallback(view)
                    val getChildDepartmentsCallback = PartyNameCallback(view)
                    if (receivers.size > 0) {
                        val users = mutableListOf<Long>(receivers.get(0))
                        ConversationManager2.get().updateUsers(users, UserSceneType(4, 0L), userNamesCallback)
                    } else if (receiveParties.size > 0) {
                        val depIds = longArrayOf(receiveParties.get(0))
                        ContactNavigator.get().getDepartmentManager()
                            .getDepartmentsByIds(depIds, getChildDepartmentsCallback)
                    } else {
                        // With nothing chosen the subtitle is set to empty, which also overwrites
                        // any text left on a reused view.
                        view.setContentSubInfo("")
                    }
                }

                TYPE_DEPARTMENT -> {
                    view.setContentInfoLeftMargin(WwUtil.dip2px(56f))
                }

                TYPE_BAN -> {
                    view.setTopDividerVisible(true)
                    view.setRightIconType(1)
                    val getChildDepartmentsCallback = ReceiverDepartmentCallback(view)
                    // Same pattern for the excluded departments: only the first id is looked up,
                    // and the size of banParties goes into the summary.
                    if (banParties.size > 0) {
                        val depIds = longArrayOf(banParties.get(0))
                        ContactNavigator.get().getDepartmentManager()
                            .getDepartmentsByIds(depIds, getChildDepartmentsCallback)
                    } else {
                        view.setContentSubInfo("")
                    }

                }
            }

            // The department option asks for confirmation first. The other receive options take
            // effect at once, and the ban row leaves receiveRange alone. The specific and ban rows
            // then also open the chooser.
            view.setOnClickListener {
                if (TYPE_DEPARTMENT == data.index) {
                    // Already selected, so the dialog is not shown again.
                    if (receiveRange == TYPE_DEPARTMENT) {
                        return@setOnClickListener
                    }

                    // receiveRange changes only when the positive button is pressed. Cancelling
                    // leaves the previous option checked.
                    BaseDialogUtil.showMessageDialog(
                        activity,
                        WwUtil.getString(StringRes8.departmentRangeDialogMessage),
                        null, WwUtil.getString(StringRes8.departmentRangeDialogConfirm), WwUtil.getString(StringRes8.dialogCancel),
                        DialogInterface.OnClickListener { dialog, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                receiveRange = data.index
                                adapter?.notifyDataSetChanged()
                            }

                        })
                } else if (data.index != TYPE_BAN) {
                    // Runs for TYPE_ALL, TYPE_SELF and TYPE_SPECIFIC. For TYPE_SPECIFIC it runs
                    // before the chooser opens, so cancelling the chooser still leaves the
                    // specific option selected with the old lists.
                    receiveRange = data.index
                    adapter?.notifyDataSetChanged()
                }

                if (TYPE_SPECIFIC == data.index
                    || TYPE_BAN == data.index
                ) {
                    onItemClicked(data)
                }
            }
        }

        // Builds the subtitle from the one user that was looked up. A non-zero errorCode changes
        // nothing, so the earlier text stays.
        private inner class UserNamesCallback(var view: CommonItemView) : IGetUserByIdCallback {
            override fun onResult(errorCode: Int, users: Array<User?>?) {
                if (errorCode == 0) {
                    var userTips = ""
                    // A plain name is used only when exactly one receiver is chosen. Example: with
                    // 3 receiver ids and 2 party ids, the first user's name and 3 go into
                    // receiverUsersSummary, and that text together with 2 goes into
                    // receiverUsersAndPartiesSummary.
                    if (receivers.size == 1 && users != null && users.size == 1) {
                        userTips = users[0]?.displayName ?: ""
                    } else {
                        // users may be null here, in which case a null name is passed to the
                        // format.
                        val temp = arrayOf<Any?>(users?.get(0)?.displayName, receivers.size)
                        userTips = BaseStringUtil.getString(StringRes8.receiverUsersSummary, *temp)
                    }

                    if (receiveParties.size > 0) {
                        val tempParty = arrayOf<Any?>(userTips, receiveParties.size)
                        userTips = BaseStringUtil.getString(StringRes8.receiverUsersAndPartiesSummary, *tempParty)
                    }

                    view.setContentSubInfo(userTips)
                }
            }

        }

        // Subtitle for the specific option when no users are chosen. It is built from the first
        // department and the size of receiveParties.
        private inner class PartyNameCallback(var view: CommonItemView) :
            IGetChildDepartmentsCallback {
            override fun onResult(errorCode: Int, departments: Array<Department>?) {
                if (errorCode == 0) {
                    var partyTip = ""
                    if (receiveParties.size == 1 && departments != null && departments.size == 1) {
                        partyTip =
                            ContactNavigator.get().getDepartmentDisplayName(departments[0])

                    } else if (!departments.isNullOrEmpty()) {
                        // With several departments, the subtitle shows the first one's display
                        // name and the total count, e.g. the name plus 4 for four ids. A null or
                        // empty result falls through and clears the subtitle.
                        partyTip = BaseStringUtil.getString(
                            StringRes8.partiesSummary, ContactNavigator.get()
                                .getDepartmentDisplayName(departments!!.get(0)), receiveParties.size
                        )
                    }
                    view.setContentSubInfo(partyTip)

                }
            }

        }


        // Same summary as PartyNameCallback but counted against banParties. Unlike
        // PartyNameCallback, a null or empty result leaves the subtitle untouched.
        private inner class ReceiverDepartmentCallback(private val view: CommonItemView) :
            IGetChildDepartmentsCallback {
            override fun onResult(errorCode: Int, departments: Array<Department>?) {
                if (errorCode == 0) {
                    if (banParties.size == 1 && departments != null && departments.size == 1) {
                        view.setContentSubInfo(
                            ContactNavigator.get().getDepartmentDisplayName(departments[0])
                        )
                    } else if (!departments.isNullOrEmpty()) {
                        view.setContentSubInfo(
                            BaseStringUtil.getString(
                                StringRes8.partiesSummary, ContactNavigator.get()
                                    .getDepartmentDisplayName(departments!!.get(0)), banParties.size
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * TYPE_ALL through TYPE_DEPARTMENT double as receiveRange values. TYPE_SPACER, TYPE_BAN,
     * TYPE_BAN_TIP and TYPE_HEADER only name list rows.
     */
    companion object {
        val TYPE_ALL = 0
        val TYPE_SELF = 1
        val TYPE_SPECIFIC = 2
        val TYPE_DEPARTMENT = 3
        val TYPE_SPACER = 4
        val TYPE_BAN = 5
        val TYPE_BAN_TIP = 6
        val TYPE_HEADER = 7

        /**
         * Builds an intent for BaseContentActivity that carries this class's fully qualified name
         * under the fragment_class extra.
         */
        @JvmStatic
        fun obtainIntent(activity: Activity): Intent {
            val intent = Intent(activity, BaseContentActivity::class.java)
            val className = SetDailyReportFragment::class.java.name
            intent.putExtra("fragment_class", className)
            return intent
        }
    }

    /**
     * Non-clickable text row used for the header, the spacer and the ban tip. Its margins depend
     * on index.
     */
    inner class TextItem(item: ValueItem) : BaseCell<ValueItem>(item) {
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val textView = viewHolder.itemView as? ConfigurableTextView
            // The spacer row has title -1, so setText is skipped and only the row's height
            // produces the gap.
            if (-1 != data.title && textView != null) {
                textView.setText(WwUtil.getString(data.title))
            }

            val layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            layoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes7.textItemLeftMargin)
            layoutParams.rightMargin = WwUtil.getDimensionPixelSize(DimenRes7.textItemRightMargin)
            // Layout params are rebuilt on every bind, so header, tip and spacer margins never
            // carry over between rows.
            when (data.index) {
                TYPE_HEADER -> {
                    layoutParams.topMargin = WwUtil.getDimensionPixelSize(DimenRes7.sectionSpacing);
                    layoutParams.bottomMargin = WwUtil.getDimensionPixelSize(DimenRes7.tipSpacing);
                }

                TYPE_BAN_TIP -> {
                    layoutParams.topMargin = WwUtil.getDimensionPixelSize(DimenRes7.tipSpacing);
                }
                TYPE_SPACER -> layoutParams.height = WwUtil.getDimensionPixelSize(DimenRes7.sectionSpacing)
            }
            textView?.setLayoutParams(layoutParams)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val textView = ConfigurableTextView(parent.context)
            textView.setTextColor(WwUtil.getColor(ColorRes9.tipTextColor))
            textView.setTextSize(13f)
            return ViewCacheHolder(textView)
        }

    }

    /**
     * The save button is registered with id 32, the id that onTopBarViewButtonClicked checks for
     * saving.
     */
    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setDefaultStyle(WwUtil.getString(StringRes8.setDailyReportTitle))
        topBarView.setButton(32, -1, StringRes8.saveButtonText)
        topBarView.setOnButtonClickedListener(this)
    }

    /**
     * Always the same eight rows in this order. The chosen values are not stored in the cells;
     * each row reads them from the fragment fields when it binds.
     */
    override fun onDataRefresh() {
        val items = ArrayList<BaseCell<ValueItem>>()
        items.add(TextItem(ValueItem(TYPE_HEADER, StringRes8.receiveRangeHeader)))
        items.add(OptionItem(ValueItem(TYPE_ALL, StringRes8.receiveRangeAll)))
        items.add(OptionItem(ValueItem(TYPE_SELF, StringRes8.receiveRangeSelf)))
        items.add(OptionItem(ValueItem(TYPE_SPECIFIC, StringRes8.receiveRangeSpecific)))
        items.add(OptionItem(ValueItem(TYPE_DEPARTMENT, StringRes8.receiveRangeDepartment)))
        items.add(TextItem(ValueItem(TYPE_SPACER, -1)))
        items.add(OptionItem(ValueItem(TYPE_BAN, StringRes8.banPartyOption)))
        items.add(TextItem(ValueItem(TYPE_BAN_TIP, StringRes8.banPartyTip)))

        adapter.setCells(items)
    }

    /**
     * Nothing to page, because the list is fixed.
     */
    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
    }

    /**
     * Button 1 closes without saving. For 32, saveConfig only sends the request and the activity
     * finishes at once. Any failure is reported later by SaveResultCallback.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> activity?.finish()
            32 -> {
                saveConfig()
                activity?.finish()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonFloatMenuHelper(view.parent as ViewGroup)
        // Until the response arrives, the rows reflect the field defaults: range 0 and empty
        // lists.
        loadConfig()
    }

    /**
     * Fetches the stored setting as bytes, parses it into GetResidentDailyBoardSettingRsp and
     * copies its fields in. On an error code or null data it only logs, and a response without a
     * setting changes nothing.
     */
    fun loadConfig() {
        Logger3.log("SetDailyReportFragment", "handleInitConfig ")
        CustomerServiceToolService.Companion.getService().FetchResidentDailyBoardSetting(object :
            Common_string_arrayB_Callback {
            override fun onResult(errorCode: Int, errorMessage: String?, data: ByteArray?) {
                if (0 == errorCode && data != null) {
                    var setting =
                        WwCustomer.GetResidentDailyBoardSettingRsp.parseFrom(data)?.setting;
                    if (setting != null) {
                        receiveRange = setting.receiveRange;
                        // The values are copied into new mutable lists, which the chooser callback
                        // can then clear and refill.
                        banParties = setting.banParty.toMutableList();
                        receiveParties = setting.receiveParty.toMutableList();
                        receivers = setting.receiver.toMutableList();

                        adapter.notifyDataSetChanged();
                    }
                } else {
                    Logger3.log("SetDailyReportFragment", "handleInitConfig failed", errorCode);
                }
            }
        })
    }

    /**
     * Only the specific and ban rows open the chooser. The specific row passes the current
     * departments and users, and the ban row passes only its departments.
     */
    fun onItemClicked(item: ValueItem) {
        if (item.index == TYPE_SPECIFIC) {
            openContactChooser(receiveParties, receivers, item.index)
        } else if (item.index == TYPE_BAN) {
            openContactChooser(banParties, null, item.index)
        }
    }


    /**
     * Shared save-result handler that keeps no state. Success is silent; a failure is logged, and
     * its message, if any, is shown as a toast.
     */
    object SaveResultCallback : Common_string_arrayB_Callback {
        override fun onResult(errorCode: Int, errorMessage: String?, data: ByteArray?) {
            if (errorCode != 0) {
                Logger3.log("SetDailyReportFragment", "handleSaveConfig failed", errorCode)
                if(errorMessage != null){
                    ToastUtil2.show(errorMessage)

                }
            }
        }

    }

    /**
     * Builds a fresh request from the fields each time and sends it without waiting for the
     * result.
     */
    fun saveConfig() {
        Logger3.log("SetDailyReportFragment", "handleSaveConfig ")

        val req = WwCustomer.SetResidentDailyBoardSettingReq()
        val rdbs = WwCustomer.ResidentDailyBoardSetting()
        req.setting = rdbs

        rdbs.disable = false;
        req.setting.receiveRange = receiveRange;

        // receiver and receiveParty are filled only for the specific option. For any other option
        // the chosen lists are not sent, even though the fields still hold them.
        if (TYPE_SPECIFIC == receiveRange) {
            req.setting.receiveParty = receiveParties.toLongArray();
            req.setting.receiver = receivers.toLongArray();
        }

        // banParty is always sent, even when it is empty.
        req.setting.banParty = banParties.toLongArray();

        CustomerServiceToolService.Companion.getService().UpdateResidentDailyBoardSetting(req, SaveResultCallback)

    }

    /**
     * Opens a multi-select contact chooser configured by type. The result arrives in
     * onChooseComplete, which rewrites the matching lists and redraws.
     */
    fun openContactChooser(
        excludedPartyIds: MutableList<Long>?, redList: MutableList<Long>?,
        type: Int,
    ) {
        // The department ids become a set of DepartmentKey and the user ids a set, both built at
        // call time. Later changes to the lists therefore do not change what the chooser was
        // given.
        var excludedDepartmentKeys =
            excludedPartyIds?.map { it -> WwDepartment.DepartmentKey().apply { partyId = it } }?.toSet()
        var redListUserIds = redList?.toSet()


        var chooseParams = CommonChooseParams();
        chooseParams.confirmBtnTextNormal = StringRes8.chooseConfirmText
        chooseParams.confirmBtnTextWithCount = StringRes8.chooseConfirmTextWithCount
        chooseParams.isMultiSelectMode = true;
        chooseParams.mIsSupportSearch = true;
        chooseParams.multiSelectViewState = 1;
        chooseParams.isConfirmBtnAlwaysEnabled = true;


        var providerParams = ContactItemChooseDataProvider_Params();
        providerParams.chooseParams = chooseParams
        providerParams.redListUserIds = redListUserIds;
        providerParams.excludedDepartmentKeys = excludedDepartmentKeys;
        // The specific chooser allows up to 500 picks and shows sub-departments, while the ban
        // chooser allows 200. Any other type keeps the title and limits at CommonChooseParams
        // defaults.
        if (type == TYPE_SPECIFIC) {
            chooseParams.title = WwUtil.getString(StringRes8.chooseReceiverTitle);
            chooseParams.mMaxLimit = 500;
            chooseParams.selectCountExceedLimitWording = WwUtil.getString(StringRes8.chooseReceiverLimitWording);
            providerParams.showSubDepartments = true;
            providerParams.indexDataType =
                ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal;
        } else if (type == TYPE_BAN) {
            chooseParams.title = WwUtil.getString(StringRes8.chooseBanPartyTitle);
            chooseParams.mMaxLimit = 200;
            chooseParams.selectCountExceedLimitWording = WwUtil.getString(StringRes8.chooseBanPartyLimitWording);
            providerParams.indexDataType =
                ContactItemChooseDataProvider_Params.IndexDataType.Normal.ordinal;
            providerParams.sortMode = 128;
        }

        var intent = ContactNavigator.get().obtainIntent_ContactItemChooseDataProvider(
            activity,
            chooseParams, providerParams,
            object : CommonChooseCallback<ContactChooseItemData> {
                override fun onChooseComplete(
                    activity: Activity,
                    cancelled: Boolean,
                    flag: Boolean,
                    contactItems: MutableList<ContactChooseItemData>,
                ): Boolean {
                    // Cancelled, so the lists are left as they were.
                    if (cancelled) {
                        return false;
                    }

                    // 1 is a user, 2 is a department
                    if (type == TYPE_SPECIFIC) {
                        // Both lists are cleared first, so the chooser's selection fully replaces
                        // the earlier one. Confirming with nothing selected leaves both empty.
                        receivers.clear()
                        receiveParties.clear()
                        for (item in contactItems) {
                            var selectedItem = item.getData();
                            var iItem = selectedItem as IContactItem;
                            if (1 == iItem.getType()) {
                                receivers.add(iItem.getItemId())
                            } else if (2 == iItem.getType()) {
                                receiveParties.add(iItem.getItemId())
                            }
                        }
                    } else if (type == TYPE_BAN) {
                        // Only department items are kept for the ban list, and any user picked is
                        // dropped.
                        banParties.clear()
                        for (item in contactItems) {
                            var selectedItem = item.getData();
                            var iItem = selectedItem as IContactItem;
                            if (2 == iItem.getType()) {
                                banParties.add(iItem.getItemId())
                            }
                        }
                    }

                    // Redraws so the rows rebind and request new summaries. The method returns
                    // false in every path.
                    adapter.notifyDataSetChanged();
                    return false;
                }

                override fun onItemChoose(
                    item: ContactChooseItemData?,
                    selectedItems: MutableList<ContactChooseItemData>?,
                    allItems: MutableList<ContactChooseItemData>?,
                    position: Int,
                    listener: ChooseResultListener<ContactChooseItemData>?,
                ) {
                }

                override fun onItemSelect(
                    activity: Activity?,
                    item: ContactChooseItemData?,
                    checked: Boolean,
                    selectedItems: MutableList<ContactChooseItemData>?,
                    allItems: MutableList<ContactChooseItemData>?,
                ): Boolean {
                    return false
                }

            })

        // Nothing starts if the fragment no longer has an activity.
        activity?.startActivity(intent)
    }
}
