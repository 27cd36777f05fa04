/*
 * Runs a mass-message compose screen that can target either customers or group chats, built on
 * CustomerServiceCreateGroupSendMsgActivity. updateData combines the send type (customerType) with
 * the filter type (customerFilterType) into selectType 0 to 3, and nearly every override branches
 * on that value to pick selection screens, preview loading, wording, confirm dialogs and
 * statistics keys. Selection pickers are started for result with request code 5.
 * handleActivityResultData reads their extras and ObjectCache entries back into
 * mSelectedKFMemInfo, mSelectedCustomers or mConversationItemList, and onActivityResult then
 * redraws through updateView. On confirm, each selectType path checks keywords or sendable counts
 * before doSendMessage, and requestCreateGroupMsg adds the material id and the range-adjust flag
 * to the outgoing request.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Parcelable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.customerservice.api.CreateSendCombineMassMsgActivity_Param
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer_keys
import com.tencent.wework.customerservice.api.CustomerManageDefine_Key
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.customerservice.api.EnterpriseCustomerGrpConvFilterActivity_Param
import com.tencent.wework.customerservice.api.EnterpriseCustomerSelectListActivity_Param
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.logic.UserLabelService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwUserLabel
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.utils.VidConverter

import kotlin.jvm.JvmStatic

import unnamed.AnimIds
import unnamed.MsgAttachments
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ColorRes7
import unnamed.ColorRes9
import unnamed.ContextMenus
import unnamed.ConversationItem2
import unnamed.ConversationProvider
import unnamed.CorpGroupListCallback
import unnamed.CustomerSendUtils
import unnamed.CustomerServiceStatus
import unnamed.CustomerTagManageHelper
import unnamed.DrawableRes
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.FeatureSwitch
import unnamed.FriendsProvider
import unnamed.LinkSpanStyle
import android.text.method.LinkMovementMethod
import unnamed.Logger3
import unnamed.MaterialSetItemData as MaterialItem
import unnamed.MessageManager
import unnamed.ObjectCache
import unnamed.ResultCallback6 as ResultCallback
import unnamed.PersonManager as ServiceGroupManager
import unnamed.StringRes8
import unnamed.StringUtil
import unnamed.TextUtil
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.ViewUtil

/**
 * Most state lives in base-class fields (mParam, mSelectedKFMemInfo, mSelectedCustomers,
 * mIsSelectAll and the views), plus the fields below. selectType holds its real value only after
 * updateData has run. Until then it stays at 3, so getLeftTitle and other early calls take the
 * selectType 3 branch.
 */
class CreateSendCombineMassMsgActivity : CustomerServiceCreateGroupSendMsgActivity() {
    /**
     * Used as the tag for every Logger3 call in this class and returned by getLogTag.
     */
    val TAG: String = "CreateSendCombineMassMsgActivity"

    /** The tag of this page's log lines (VidPartyCallback, GroupDataCallback). */
    fun getLogTag(): String = TAG
    private val REQUEST_CODE_SELECT_CUSTOMER = 1
    /**
     * Fallback for the "select_send_type" extra when a picker result does not carry it. The
     * restricted picker paths reset it to 0 before starting, so a result from those pickers maps
     * to filter type 0.
     */
    private var mDefaultFilterCustomerType = 0

    /**
     * Read in initData from the "create_send_combine_param" extra. When present, initView uses its
     * sendType and selectType to preset the send path without going through the send-type dialog.
     */
    private var mCreateSendCombineParam: CreateSendCombineMassMsgActivity_Param? = null

    /**
     * Either SELECT_TYPE_USER or SELECT_TYPE_GROUP. It is set by onSendTypeSelected or by initView
     * from the launch param, and updateData reads it together with customerFilterType.
     */
    private var customerType = SELECT_TYPE_USER
    /**
     * Filter type 0 or 1, taken from the picker's "select_send_type" extra or from the launch
     * param. updateData maps it with customerType to selectType: user+0 gives 0, user+1 gives 1,
     * group+0 gives 2, group+1 gives 3.
     */
    private var customerFilterType = 0
    /**
     * Drives every per-mode branch in this class. It changes only in updateData, and only when
     * customerFilterType is 0 or 1; any other filter value leaves the previous selectType in
     * place.
     */
    private var selectType = 3
    /**
     * Sent to pickers as "init_select". It turns false once an unrestricted picker result has been
     * handled, so later pickers open with the earlier choices instead of their initial state.
     */
    private var isInitState = true

    /**
     * Id of the material chosen in onMaterialSelected. It is written into
     * CreateGroupMsgExtInfo.materialId when the request is built and stays 0 if no material was
     * picked.
     */
    private var mMaterialVoId: Long = 0
    /**
     * Owner type returned by the group filter picker under "extra_key_owner_type", defaulting to
     * 1. A value of 0 shows the no-owner-groups text in a disabled colour. In selectType 3, a
     * value of 1 sets convAllSelect on the send mode, and together with an empty range it still
     * counts as having a selection.
     */
    private var mOwnerType = 0
    /**
     * Round-tripped to and from the filter pickers as "select_mine". When a result intent lacks
     * the extra, the current value is kept.
     */
    private var mIsMyCustomer = false
    /**
     * Round-tripped as "adjust_send_range". requestCreateGroupMsg sends it as bAllowSelect, 1 for
     * true and 0 for false.
     */
    private var mIsAgreeAdjustMemberSendRange = false
    private var isFromSchema = false
    /**
     * Tag selection passed to the customer filter picker as "select_label_range". It is replaced
     * by the picker's result or by loadCustomerLabels when a saved range is restored.
     */
    private var mTagSelectResult: ArrayList<CustomerTagItem>? = null
    /**
     * Group chats chosen on the group paths. Their remote ids go back to the pickers for
     * preselection, and the list feeds the summary text, the confirm count and the live-sales
     * report.
     */
    private val mConversationItemList = ArrayList<ConversationItem2>()
    /**
     * Created in initData and posted with a 2000 ms delay around slow count requests, so the
     * progress indicator appears only when the reply takes longer than that. Each callback removes
     * it.
     */
    private var mShowProgressRunable: Runnable? = null
    private var mSelectContactItems: List<IContactItem>? = null
    /**
     * Only selectType 3 replaces the base title, using corpGroupMassSendTitle. Because selectType
     * starts at 3, this title is also what appears before any send type has been chosen.
     */
    override fun getLeftTitle(): String? {
        return if (selectType != 3) {
            super.getLeftTitle()
        } else {
            WwUtil.getString(StringRes8.corpGroupMassSendTitle)
        }
    }

    /**
     * Supplies the bytes that handleActivityResultData parses into mSelectedKFMemInfo. selectType
     * 0 yields null and selectType 1 reads "select_follower_range"; the callers parse inside
     * try/catch and fall back to an empty KFMemInfo on any exception.
     */
    override fun getSelectRangeExtra(intent: Intent?): ByteArray? {
        return when (selectType) {
            0 -> {
                null
            }
            1 -> {
                intent?.getByteArrayExtra("select_follower_range")
            }
            else -> {
                super.getSelectRangeExtra(intent)
            }
        }
    }

    /**
     * Opens the send-record list matching the current mode: personal or enterprise customer mass
     * messages for 0 and 1, and personal or enterprise group-management mass messages for 2 and 3.
     * Each list gets a fresh default Param.
     */
    override fun onTopBarRightClicked() {
        val groupSendListIntent: Intent = when (selectType) {
            0 -> {
                CustomerServicePersonalMassMessageListActivity.createIntent(
                    this,
                    CustomerServiceGroupSendListBaseActivity.Param()
                )
            }
            1 -> {
                CustomerServiceEnterpriseMassMessageListActivity.buildIntent(
                    this,
                    CustomerServiceGroupSendListBaseActivity.Param()
                )
            }
            2 -> {
                GroupManagementPersonalMassMessageListActivity.createIntent(
                    this,
                    CustomerServiceGroupSendListBaseActivity.Param()
                )
            }
            3 -> {
                GroupManagementEnterpriseMassMessageListActivity.createIntent(
                    this,
                    CustomerServiceGroupSendListBaseActivity.Param()
                )
            }
            else -> {
                // An unknown selectType builds an empty Intent, which is still passed to
                // startActivity.
                Intent()
            }
        }
        WwUtil.startActivity(this@CreateSendCombineMassMsgActivity, groupSendListIntent)
    }

    /**
     * Opens the picker for the current customerType. Users who are neither admin nor hold the
     * matching owner right get the personal picker, but only while customer service is enabled; if
     * it is not, nothing opens. Admins and right holders get the filter activity, seeded with the
     * current range, tags, flags and selection.
     */
    override fun onSelectCustomerChanged() {
        if (customerType == SELECT_TYPE_USER) {
            val mgr = EnterpriseMgrProvider.get()
            // A user counts as restricted when they are not the enterprise admin and
            // hasCustomerSendFlag (rule group owner with right 64) is false.
            if (!mgr.isCurrentEnterpriseAdmin && !hasCustomerSendFlag()) {
                // A restricted user with customer service disabled gets no picker at all; the
                // method returns without any feedback.
                if (!CustomerServiceStatus.isCustomerServiceEnabled) {
                    return
                }

                SS.reportCount(SS.EmCountReportItem.MASS_MSG_ASSIS_CHOOSE_CUSTOMER_EXP, 1)

                mDefaultFilterCustomerType = 0

                val intent = MyEnterpriseCustomerListActivity.obtainIntent(
                    this@CreateSendCombineMassMsgActivity,
                    MyEnterpriseCustomerSelectListActivity::class.java
                )

                val param = EnterpriseCustomerSelectListActivity_Param()
                // Preselects the customers already chosen, so reopening the picker keeps the
                // earlier selection checked.
                param.setSelectedKeys(getSelectedCustomerKeys())
                param.mIsCustomerMassSendMsg = true
                intent.putExtra("extra_key_param", param)
                // Request code 5 is the one onActivityResult checks before calling updateView; the
                // other pickers below use it too.
                WwUtil.startActivityForResult(this@CreateSendCombineMassMsgActivity, 5, intent)
            } else {
                val intent2 = AllMassMsgSendCustomerFilterActivity.createIntent(this)
                intent2.putExtra("init_select", isInitState)
                intent2.putExtra("select_all", mIsSelectAll)
                // The current range is serialized for the picker. With nothing selected yet, an
                // empty byte array is sent instead of a serialized message.
                val data: ByteArray =
                    if (mSelectedKFMemInfo == null) ByteArray(0) else MessageNano.toByteArray(mSelectedKFMemInfo)
                intent2.putExtra("select_follower_range", data)
                intent2.putParcelableArrayListExtra("select_label_range", mTagSelectResult)
                intent2.putExtra("select_send_type", customerFilterType)
                // The selected keys travel through ObjectCache under "select_customer_range"
                // instead of the intent. handleActivityResultData reads the same key back after
                // the picker returns.
                ObjectCache.put("select_customer_range", getSelectedCustomerKeys())
                intent2.putExtra("select_mine", mIsMyCustomer)
                intent2.putExtra("adjust_send_range", mIsAgreeAdjustMemberSendRange)
                WwUtil.startActivityForResult(this@CreateSendCombineMassMsgActivity, 5, intent2)
            }
        } else if (customerType == SELECT_TYPE_GROUP) {
            val mgr = EnterpriseMgrProvider.get()
            // Same restriction test as the customer path, but it uses hasGroupRoomSendFlag (rule
            // group owner with right 65536).
            if (!mgr.isCurrentEnterpriseAdmin && !hasGroupRoomSendFlag()) {
                if (!CustomerServiceStatus.isCustomerServiceEnabled) {
                    return
                }

                SS.reportCount(SS.EmCountReportItem.MASS_MSG_ASSIS_CHOSSE_GROUP_EXP, 1)

                mDefaultFilterCustomerType = 0

                // Collects the remote ids of the group chats already chosen, so the
                // sendable-conversation picker can mark them as selected.
                val groupList = ArrayList<Long>()
                for (tmp in mConversationItemList) {
                    groupList.add(tmp.getRemoteId())
                }

                GroupManagementMySendableConvListSelectFragment.startForResult(
                    this@CreateSendCombineMassMsgActivity,
                    5,
                    groupList,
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
            } else {

                // Builds the group filter params from the current range. An mOwnerType of 0, the
                // initial value or the no-owner case, is sent as 1, so the filter always opens
                // with an owner type set.
                val fromSchemaParams = EnterpriseCustomerGrpConvFilterActivity_Param()
                fromSchemaParams.hideOwnerMyFilter = true
                fromSchemaParams.selectResult = mSelectedKFMemInfo
                fromSchemaParams.showOwnerFilter = true
                fromSchemaParams.fromScene = 2
                if (mOwnerType == 0) {
                    fromSchemaParams.ownerType = 1
                } else {
                    fromSchemaParams.ownerType = mOwnerType
                }


                val groupList = ArrayList<Long>()
                for (tmp in mConversationItemList) {
                    groupList.add(tmp.getRemoteId())
                }
                val batchInitIntent = AllMassMsgSendGroupFilterActivity.createIntent(this, fromSchemaParams)
                batchInitIntent.putExtra("select_send_type", customerFilterType)
                batchInitIntent.putExtra("select_mine", mIsMyCustomer)
                batchInitIntent.putExtra("adjust_send_range", mIsAgreeAdjustMemberSendRange)
                batchInitIntent.putExtra("init_select", isInitState)
                batchInitIntent.putExtra("select_all", mIsSelectAll)
                // Already-chosen chat ids go out as "key_select_ids_done", the same key
                // handleActivityResultData reads the picker's result from.
                batchInitIntent.putExtra("key_select_ids_done", WwUtil.toLongArray(groupList))
                WwUtil.startActivityForResult(this@CreateSendCombineMassMsgActivity, 5, batchInitIntent)
            }
        }
    }

    /**
     * Users blocked by isNonAdminSendRestricted see the contact-admin dialog instead of the
     * send-type choice, so they can never reach onSendTypeSelected from here.
     */
    override fun showSendTypeDialog() {
        if (isNonAdminSendRestricted()) {
            showAdminAuthDialog()
        } else {
            super.showSendTypeDialog()
        }
    }

    /**
     * Returns true when mParam is null. Otherwise it returns false only for selectType 0 and 2; 1,
     * 3 and any other value return true.
     */
    override fun isPrivySendType(): Boolean {
        if (mParam == null) {
            return true
        }
        return when (selectType) {
            0, 2 -> false
            else -> true
        }
    }

    /**
     * Decides whether a selection exists for the current mode. Mode 1 counts select-all as a
     * selection even with an empty range. Mode 3 does the same for any owner type other than 0.
     * Mode 2 needs a non-empty range. For example, selectType 3 with an empty range and mOwnerType
     * 1 returns true, and with mOwnerType 0 returns false.
     */
    override fun hasSelectedCustomers(): Boolean {
        return when (selectType) {
            0 -> {
                super.hasSelectedCustomers()
            }
            1 -> {
                !(EnterpriseCustomerManageEngine.isEmptyRange(mSelectedKFMemInfo) && !mIsSelectAll)
            }
            2 -> {
                !EnterpriseCustomerManageEngine.isEmptyRange(mSelectedKFMemInfo)
            }
            3 -> {
                !(EnterpriseCustomerManageEngine.isEmptyRange(mSelectedKFMemInfo) && mOwnerType == 0)
            }
            else -> {
                super.hasSelectedCustomers()
            }
        }
    }

    /**
     * Restores the selection of an existing send model into this screen. Mode 0 rebuilds
     * mSelectedCustomers from the stored send list, and mode 1 restores the stored range. Other
     * modes do nothing.
     */
    override fun refreshMsgPreview() {
        when (selectType) {
            0 -> {
                val sendmodel = mParam.listData.sendmodel
                // Without a send list there is nothing to restore, so the customer row and the
                // confirm state are left untouched.
                if (sendmodel == null || sendmodel.sendlist == null) {
                    return
                }

                // Keeps only the stored pairs that still match the user's own customers, then
                // fetches full customer records for those keys before filling the list.
                loadMatchedCustomerPairs(object : CustomerPairsCallback {
                    override fun onResult(ret: List<WwCustomer.CustomerPair>) {
                        val keys = CustomerManageDefine_Customer_keys(null)
                        val resultPairs = ret
                        for (tmpPair in resultPairs) {
                            keys.add(
                                CustomerManageDefine_Key(tmpPair.customerId, tmpPair.vid)
                            )
                        }
                        // Inside the fetch callback, keys the engine cannot find are skipped. The
                        // row text and confirm button are refreshed only here, after the fetch
                        // finishes.
                        EnterpriseCustomerManageEngine.getInstance().fetchCustomers(keys) { _ ->
                            mSelectedCustomers.clear()
                            for (tmp in keys.getKeys()) {
                                val info = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(tmp)
                                if (info != null) {
                                    mSelectedCustomers.add(info)
                                }
                            }

                            updateSelectCustomerView()
                            updateConfirmBtnStatus()
                        }
                    }
                })
            }
            1 -> {
                val sendmodel = mParam.listData.sendmodel ?: return
                // A stored send model with an empty range is treated as select-all, so no
                // filtering or progress is needed.
                if (EnterpriseCustomerManageEngine.isEmptyRange(sendmodel.range)) {
                    mIsSelectAll = true
                } else {
                    // The progress started here is dismissed at the end of each branch of the
                    // callback chain below: after labels load, or at once when filtering yields
                    // null.
                    showProgress("")

                    mIsSelectAll = false
                    // Filters the stored range by the admin service group and by the corp tags
                    // that still exist, then stores the result as the current selection.
                    filterSelectRange(
                        sendmodel.range,
                        object : KFMemInfoCallback {
                            override fun onKFMemInfoResult(e: WwCustomer.KFMemInfo?) {
                                mSelectedKFMemInfo = e
                                if (e != null) {
                                    // Loads the user records for the range's vids, using the scene
                                    // value 4, before labels are loaded and the progress is
                                    // dismissed.
                                    UserManagerProvider.getUserManager()
                                        .getUserByIdWithScene(
                                            mSelectedKFMemInfo.vids,
                                            4,
                                            0L
                                        ) { _, _ ->
                                            if (e != null) {
                                                loadCustomerLabels(e, ICommonResultCallback { _ ->
                                                    dismissProgress()
                                                    updateConfirmBtnStatus()
                                                })
                                            }
                                        }
                                } else {
                                    dismissProgress()
                                    updateConfirmBtnStatus()
                                }
                            }
                        })
                }

                // Runs right after the asynchronous filtering has started, so the row shows the
                // all or partial wording before the filtered range arrives.
                if (mIsSelectAll) {
                    mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.allCustomersSelected))
                } else {
                    mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.partCustomersSelected))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Gathers the distinct label ids across every item of the range and resolves them from the
     * label cache into mTagSelectResult. The HashSet drops repeats, so the same id in two items is
     * requested once. The callback always receives 0, so the caller's progress is dismissed
     * whether or not the lookup worked.
     */
    private fun loadCustomerLabels(info: WwCustomer.KFMemInfo, b: ICommonResultCallback) {
        val labelIds = HashSet<Long>()
        for (tmpItem in info.itemlist) {
            for (tmpId in tmpItem.labelid) {
                labelIds.add(tmpId)
            }
        }

        UserLabelService.getService().GetCacheLabelFullInfoById(
            WwUtil.toLongArray(labelIds)
        ) { errCode, _, _, bytes ->
            Logger3.info(TAG, "GetCacheLabelFullInfoById", errCode)


            // Only a successful reply with non-empty bytes replaces mTagSelectResult. An error
            // code or empty bytes keep the previous tag selection.
            if (errCode == 0 && !WwUtil.isEmptyBytes(bytes)) {
                val result = ArrayList<CustomerTagItem>()
                try {
                    val data = WwUserLabel.WWContactCustomerLabelFullInfoList.parseFrom(bytes)
                    if (data?.fullinfoList != null) {
                        for (tmpFullInfo in data.fullinfoList) {
                            result.add(CustomerTagManageHelper.toTagItemFromFullInfo(tmpFullInfo))
                        }
                    }
                } catch (e: InvalidProtocolBufferNanoException) {
                    // unreadable data leaves the label list empty
                }
                // An unreadable reply still reaches this line, so the tags become an empty list
                // rather than keeping the old ones.
                mTagSelectResult = result
            }

            b.onResult(0)
        }
    }


    /**
     * Sends a live-sales click report with report type 7 and the given count. This happens only
     * when mParam.fromScene is 3; every other scene sends nothing.
     */
    private fun reportLiveSalesClick(reportCnt: Int) {
        if (mParam.fromScene != 2) {
            if (mParam.fromScene == 3) {
                Logger3.info(TAG, "doBusinessReport()", reportCnt)
                val businessReport = GroupliveCgi.NativeSalesReportClickCntReq()
                businessReport.livingid = mParam.livingId
                businessReport.reporttype = 7
                businessReport.reportCnt = reportCnt
                GroupLiveService.getGroupLiveService().ReportGroupLiveClick(businessReport)
            }
        }
    }

    /**
     * Same report gate as reportLiveSalesClick, but with report type 8, and only showCnt goes into
     * reportCnt. totalCon and totalGroup appear only in the log line.
     */
    private fun reportLiveSalesClickWithCounts(totalCon: Int, totalGroup: Int, showCnt: Int) {
        if (mParam.fromScene != 2) {
            if (mParam.fromScene == 3) {
                Logger3.info(TAG, "doBusinessReport()", totalCon, totalGroup, showCnt)

                val businessReport = GroupliveCgi.NativeSalesReportClickCntReq()
                businessReport.livingid = mParam.livingId
                businessReport.reporttype = 8
                businessReport.reportCnt = showCnt
                GroupLiveService.getGroupLiveService().ReportGroupLiveClick(businessReport)
            }
        }
    }

    /**
     * Matches the stored send list against the user's own customer list. A pair is kept when a
     * customer's relation info has the same customerId and followVid. For example, with send list
     * [(c1,v1),(c2,v2)] and only c1/v1 among the user's customers, the result is [(c1,v1)]. On an
     * error or an empty customer list, the whole send list is returned, or an empty list when
     * there is no send model.
     */
    fun loadMatchedCustomerPairs(e: CustomerPairsCallback) {
        EnterpriseCustomerManageEngine.getInstance()
            .getMyCustomerListWithHint { errcode, _, _, customers, _ ->

                if (errcode == 0 && !WwUtil.isEmptyList(customers)) {
                    val resultMatchedPairs = ArrayList<WwCustomer.CustomerPair>()
                    for (tmpPair in mParam.listData.sendmodel.sendlist) {
                        for (tmpMyCus in customers) {
                            // Customers without relation info cannot be matched and are skipped.
                            val myCusInfo = tmpMyCus.getRelationInfo() ?: continue
                            if (myCusInfo.customerId == tmpPair.customerId && myCusInfo.followVid == tmpPair.vid) {
                                resultMatchedPairs.add(tmpPair)
                                // Stops at the first match, so each send-list entry is added at
                                // most once. Repeated entries in the send list would still each be
                                // added.
                                break
                            }
                        }
                    }

                    e.onResult(resultMatchedPairs)
                } else {
                    val sendmodel = mParam.listData.sendmodel

                    if (sendmodel != null) {
                        e.onResult(WwUtil.toList(*sendmodel.sendlist))
                    } else {
                        e.onResult(ArrayList())
                    }
                }
            }
    }

    interface CustomerPairsCallback {
        fun onResult(ret: List<WwCustomer.CustomerPair>)
    }

    interface KFMemInfoCallback {
        fun onKFMemInfoResult(e: WwCustomer.KFMemInfo?)
    }

    /**
     * Runs the range through two stages: first the admin service group, then the corp tag check.
     * Each stage changes the same KFMemInfo in place. A null range reaches the callback at once.
     * The final callback fires only when the first stage hands back a non-null range.
     */
    fun filterSelectRange(info: WwCustomer.KFMemInfo?, callback: KFMemInfoCallback) {
        if (info == null) {
            callback.onKFMemInfoResult(info)
            return
        }
        filterByAdminGroup(info, object : KFMemInfoCallback {
            override fun onKFMemInfoResult(e: WwCustomer.KFMemInfo?) {
                if (e != null) {
                    filterValidLabels(e, object : KFMemInfoCallback {
                        override fun onKFMemInfoResult(e: WwCustomer.KFMemInfo?) {
                            callback.onKFMemInfoResult(e)
                        }
                    })
                }
            }
        })
    }

    // Keeps only the labels that still exist in the corp tag groups.
    private fun filterValidLabels(info: WwCustomer.KFMemInfo, callback: KFMemInfoCallback) {
        if (!WwUtil.isEmptyArray(info.itemlist)) {
            // Loads the corp tag groups asynchronously. Each item keeps only label ids that
            // containsTag finds in some group, and an item left with no labels is dropped. For
            // example, items [{1,2},{3}] against existing tags {1} become [{1}].
            CustomerTagManageHelper.getInstance().getCorpTagGroupListAsync(object : CorpGroupListCallback {
              override fun onCorpGroupsLoaded(tagGrpList: ArrayList<CustomerCorpTagGroupItem>) {
                val validItems = ArrayList<WwCustomer.labelItem>()
                for (tmpItem in info.itemlist) {
                    val validIds = ArrayList<Long>()
                    for (tmpId in tmpItem.labelid) {
                        if (containsTag(tmpId, tagGrpList)) {
                            validIds.add(tmpId)
                        }
                    }
                    if (!WwUtil.isEmptyList(validIds)) {
                        val validItem = WwCustomer.labelItem()
                        validItem.labelid = WwUtil.toLongArray(validIds)
                        validItems.add(validItem)
                    }
                }
                // Overwrites itemlist on the caller's object, so the range passed onward is the
                // same instance, now changed.
                info.itemlist = validItems.toTypedArray()
                callback.onKFMemInfoResult(info)
              }
            })
        } else {
            // An empty item list has nothing to filter and is passed on unchanged, without loading
            // any tag groups.
            callback.onKFMemInfoResult(info)
        }
    }

    /**
     * A range with neither vids nor party ids has nothing to restrict and is returned as is.
     * Otherwise the default owner admin group is used when its groupId is positive, and its data
     * is refreshed before filtering. If it is not, the first group from GetCustomerServerList is
     * used. If no group can be found, the range comes back unchanged.
     */
    fun filterByAdminGroup(info: WwCustomer.KFMemInfo, callback: KFMemInfoCallback) {
        if (WwUtil.isEmptyLongs(info.vids) && WwUtil.isEmptyLongs(info.partyids)) {
            callback.onKFMemInfoResult(info)
        } else {
            val adminGroup = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
            if (adminGroup != null && adminGroup.groupId > 0L) {
                ServiceGroupManager.getInstance().refreshServiceGroupData(adminGroup) { _ ->
                    Logger3.info(
                        TAG, "loadDataList()-->refreshServiceGroupData():",
                        adminGroup.groupId, adminGroup.groupName
                    )
                    applyServiceGroupRange(info, adminGroup, callback)
                }
            } else {
                CustomerServiceToolService.getService().GetCustomerServerList { errorCode, groups ->
                    val group = if (errorCode == 0) groups?.firstOrNull() else null
                    if (group != null) {
                        applyServiceGroupRange(info, group, callback)
                    } else {
                        callback.onKFMemInfoResult(info)
                    }
                }
            }
        }
    }

    // Restricts the selected members and departments to the service group's people.
    private fun applyServiceGroupRange(
        info: WwCustomer.KFMemInfo,
        data: WwCustomer.ServiceGroupData,
        callback: KFMemInfoCallback
    ) {
        // A group without servicePeople imposes no limit, so the range is returned untouched.
        if (data.servicePeople != null) {
            // Builds the set of allowed vids: every user id that UserInfo.getFullUserIds returns
            // for each service party, plus the group's direct vids.
            val vidSet = HashSet<Long>()
            for (partyId in data.servicePeople.partyIds) {
                vidSet.addAll(WwUtil.toLongList(UserInfo.getFullUserIds(partyId)))
            }
            vidSet.addAll(WwUtil.toLongList(data.servicePeople.vids))
            val vids = ArrayList<Long>()
            // Keeps the order of info.vids and drops any vid outside the allowed set. For example,
            // vids [5,7,9] against an allowed set {7,9,11} become [7,9].
            for (vid in info.vids) {
                for (tmpVid in vidSet) {
                    if (vid == tmpVid) {
                        vids.add(vid)
                        break
                    }
                }
            }
            val partyIds = ArrayList<Long>()
            // Party ids survive only when they equal one of servicePeople.partyIds exactly. The
            // expansion through getFullUserIds applies to vids only, not to parties.
            for (partyId in info.partyids) {
                for (servicePartyId in data.servicePeople.partyIds) {
                    if (partyId == servicePartyId) {
                        partyIds.add(partyId)
                        break
                    }
                }
            }
            // Both arrays are replaced on the caller's KFMemInfo; there is no separate copy.
            info.vids = WwUtil.toLongArray(vids)
            info.partyids = WwUtil.toLongArray(partyIds)
            callback.onKFMemInfoResult(info)
        } else {
            callback.onKFMemInfoResult(info)
        }
    }

    /**
     * Linear search over every tag in every group. It returns true at the first matching id and
     * false for an empty group list.
     */
    private fun containsTag(tagId: Long, tagGroups: ArrayList<CustomerCorpTagGroupItem>): Boolean {
        for (tmpGroup in tagGroups) {
            for (tmpTag in tmpGroup.mTagItemList) {
                if (tagId == tmpTag.id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Attaches the extra send info before the base class sends the request. bAllowSelect mirrors
     * the range-adjust flag and materialId the chosen material, 0 when none. A null request
     * reaches the base call unchanged, without the extra info.
     */
    override fun requestCreateGroupMsg(sendMsgReq: WwCustomer.CreateGroupMsgReq?, msgList: List<Message>?) {

        val extInfo = WwCustomer.CreateGroupMsgExtInfo()
        extInfo.bAllowSelect = if (mIsAgreeAdjustMemberSendRange) 1 else 0
        extInfo.materialId = mMaterialVoId

        sendMsgReq?.apply {
            this.extInfo = extInfo
        }

        super.requestCreateGroupMsg(sendMsgReq, msgList)
    }

    /**
     * Applies a picker result. The filter type is read first and updateData runs before the
     * switch, so selectType already reflects the new choice when the branch is chosen. In each
     * mode, restricted users read the personal picker's output, while the unrestricted branch
     * reads the filter picker's full set of extras.
     */
    override fun handleActivityResultData(intent: Intent) {
        // A result without "select_send_type" uses mDefaultFilterCustomerType, which the
        // restricted picker paths set to 0.
        customerFilterType = intent.getIntExtra("select_send_type", mDefaultFilterCustomerType)

        // Must run before the when below. For selectType 3 it also replaces mSelectedKFMemInfo
        // with an empty KFMemInfo, which the branch then fills in.
        updateData()

        when (this.selectType) {
            0 -> {
                val mgr = EnterpriseMgrProvider.get()
                // Uses the same restriction test as onSelectCustomerChanged. Restricted users
                // without customer service get no result handling at all, matching the case where
                // no picker was opened.
                if (!mgr.isCurrentEnterpriseAdmin && !hasCustomerSendFlag()) {
                    if (!CustomerServiceStatus.isCustomerServiceEnabled) {
                        return
                    }

                    // The personal customer picker leaves its selected keys in ObjectCache under
                    // "select_result"; this path reads them from there rather than from the
                    // intent.
                    val objCus = ObjectCache.getInstance().get("select_result") as Parcelable?

                    Logger3.info(TAG, "onSelectCustomerResult data is null", null == objCus)

                    mSelectedCustomers.clear()

                    try {
                        // getSelectRangeExtra returns null for selectType 0. Any parse failure,
                        // including that one, leaves an empty KFMemInfo rather than null.
                        mSelectedKFMemInfo = WwCustomer.KFMemInfo.parseFrom(getSelectRangeExtra(intent))
                    } catch (e: Exception) {
                        mSelectedKFMemInfo = WwCustomer.KFMemInfo()
                        Logger3.info(TAG, "onSelectCustomerResult e", e)
                    }

                    // Only a CustomerManageDefine_Customer_keys result fills the list. Any other
                    // or missing object leaves mSelectedCustomers empty after the clear above.
                    if (objCus is CustomerManageDefine_Customer_keys) {
                        val keys: CustomerManageDefine_Customer_keys = WwUtil.castTo(objCus)

                        for (tmpKey in keys.getKeys()) {
                            val customerInfo = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(tmpKey)
                            if (customerInfo != null) {
                                mSelectedCustomers.add(customerInfo)
                            }

                        }

                        updateSelectCustomerView()
                    }
                } else {
                    // Marks that a filter result has been received, so the next picker opens in
                    // its non-initial state. The row text is blanked here and rewritten below.
                    isInitState = false
                    mSelectCustomerView.setRightText("")

                    try {
                        mSelectedKFMemInfo = WwCustomer.KFMemInfo.parseFrom(getSelectRangeExtra(intent))
                    } catch (e: Exception) {
                        mSelectedKFMemInfo = WwCustomer.KFMemInfo()
                        Logger3.info(TAG, "onSelectCustomerResult e", e)
                    }

                    mIsSelectAll = intent.getBooleanExtra("select_all", false)
                    // May be null when the picker sends no tag list; the next picker then gets a
                    // null tag extra.
                    mTagSelectResult = intent.getParcelableArrayListExtra<CustomerTagItem>("select_label_range")

                    // Both flags fall back to their current values, so a picker that omits them
                    // does not reset them.
                    mIsMyCustomer = intent.getBooleanExtra("select_mine", mIsMyCustomer)
                    mIsAgreeAdjustMemberSendRange =
                        intent.getBooleanExtra("adjust_send_range", mIsAgreeAdjustMemberSendRange)

                    // Reads the keys stored under "select_customer_range", either those stored
                    // before the picker was opened or those the picker replaced.
                    val keyList = ObjectCache.get("select_customer_range") as ArrayList<*>?
                    Logger3.info(TAG, "onSelectCustomerResult data is null", null == keyList)

                    mSelectedCustomers.clear()

                    // Keys with no customer record in the engine are skipped, so the count shown
                    // may be smaller than the number of keys.
                    if (keyList is ArrayList<*>) {
                        for (key in keyList as ArrayList<CustomerManageDefine_Key>) {
                            val customer = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(key)


                            if (customer != null) {
                                Logger3.debug(
                                    TAG,
                                    "onSelectCustomerResult mSelectedCustomers add :",
                                    customer.id
                                )
                                mSelectedCustomers.add(customer)
                            }
                        }
                    }

                    Logger3.debug(TAG, "onSelectCustomerResult mSelectedCustomers.size", mSelectedCustomers.size)

                    // Select-all shows the all-customers-in-range wording; any other result shows
                    // the partial wording.
                    if (mIsSelectAll) {
                        mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.allCustomersInRange))
                    } else {
                        mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.partCustomersSelected))
                    }

                    updateSelectCustomerView()
                    updateConfirmBtnStatus()
                }
            }
            // Same handling as mode 0. The only difference is that getSelectRangeExtra now reads
            // the "select_follower_range" bytes, so the restored range can be non-empty.
            1 -> {
                val mgr = EnterpriseMgrProvider.get()
                if (!mgr.isCurrentEnterpriseAdmin && !hasCustomerSendFlag()) {
                    if (!CustomerServiceStatus.isCustomerServiceEnabled) {
                        return
                    }

                    val objCus = ObjectCache.getInstance().get("select_result") as Parcelable?

                    Logger3.info(TAG, "onSelectCustomerResult data is null", null == objCus)

                    mSelectedCustomers.clear()

                    try {
                        mSelectedKFMemInfo = WwCustomer.KFMemInfo.parseFrom(getSelectRangeExtra(intent))
                    } catch (e: Exception) {
                        mSelectedKFMemInfo = WwCustomer.KFMemInfo()
                        Logger3.info(TAG, "onSelectCustomerResult e", e)
                    }

                    if (objCus is CustomerManageDefine_Customer_keys) {
                        val keys: CustomerManageDefine_Customer_keys = WwUtil.castTo(objCus)

                        for (tmpKey in keys.getKeys()) {
                            val customerInfo = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(tmpKey)
                            if (customerInfo != null) {
                                mSelectedCustomers.add(customerInfo)
                            }

                        }

                        updateSelectCustomerView()
                    }
                } else {
                    isInitState = false
                    mSelectCustomerView.setRightText("")

                    try {
                        mSelectedKFMemInfo = WwCustomer.KFMemInfo.parseFrom(getSelectRangeExtra(intent))
                    } catch (e: Exception) {
                        mSelectedKFMemInfo = WwCustomer.KFMemInfo()
                        Logger3.info(TAG, "onSelectCustomerResult e", e)
                    }

                    mIsSelectAll = intent.getBooleanExtra("select_all", false)
                    mTagSelectResult = intent.getParcelableArrayListExtra<CustomerTagItem>("select_label_range")


                    mIsMyCustomer = intent.getBooleanExtra("select_mine", mIsMyCustomer)
                    mIsAgreeAdjustMemberSendRange =
                        intent.getBooleanExtra("adjust_send_range", mIsAgreeAdjustMemberSendRange)

                    val keyList = ObjectCache.get("select_customer_range") as ArrayList<*>?
                    Logger3.info(TAG, "onSelectCustomerResult data is null", null == keyList)

                    mSelectedCustomers.clear()

                    if (keyList is ArrayList<*>) {
                        for (key in keyList as ArrayList<CustomerManageDefine_Key>) {
                            val customer = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(key)


                            if (null != customer) {
                                Logger3.debug(
                                    TAG,
                                    "onSelectCustomerResult mSelectedCustomers add :",
                                    customer.id
                                )
                                mSelectedCustomers.add(customer)
                            }
                        }
                    }

                    Logger3.debug(TAG, "onSelectCustomerResult mSelectedCustomers.size", mSelectedCustomers.size)

                    if (mIsSelectAll) {
                        mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.allCustomersInRange))
                    } else {
                        mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.partCustomersSelected))
                    }

                    updateSelectCustomerView()
                    updateConfirmBtnStatus()
                }
            }
            // Group path, restricted user. The chosen chat ids arrive in "key_select_ids_done".
            // They are turned into conversation items and also stored as the range's roomids, so
            // both the summary and the request see the same chats.
            2 -> {
                val mgr = EnterpriseMgrProvider.get()
                if (!mgr.isCurrentEnterpriseAdmin && !hasGroupRoomSendFlag()) {
                    if (!CustomerServiceStatus.isCustomerServiceEnabled) {
                        return
                    }

                    val result = WwUtil.toLongList(intent.getLongArrayExtra("key_select_ids_done"))


                    mConversationItemList.clear()
                    for (tmpId in result) {
                        mConversationItemList.add(
                            ConversationProvider.get().getConversationItemByRemoteId(
                                tmpId
                            )
                        )
                    }

                    // The range may still be null on this path, so an empty one is created before
                    // roomids is set.
                    if (null == mSelectedKFMemInfo) {
                        mSelectedKFMemInfo = WwCustomer.KFMemInfo()
                    }

                    mSelectedKFMemInfo.roomids = WwUtil.toLongArray(result)

                    updateSelectCustomerView()
                } else {
                    // Group path, unrestricted user. The chosen chats, the serialized filter
                    // result, the owner type and the flags all come from the group filter picker's
                    // extras.
                    isInitState = false
                    mSelectCustomerView.setRightText("")

                    val result = WwUtil.toLongList(intent.getLongArrayExtra("key_select_ids_done"))

                    mConversationItemList.clear()
                    for (tmpId in result) {
                        mConversationItemList.add(
                            ConversationProvider.get().getConversationItemByRemoteId(
                                tmpId
                            )
                        )
                    }

                    // The serialized filter result is optional. When it is missing or cannot be
                    // parsed, mSelectedKFMemInfo keeps its prior value.
                    val bytes = intent.getByteArrayExtra("extra_key_filter_result")

                    // A result without an owner type counts as 1, the same value
                    // onSelectCustomerChanged sends when mOwnerType is 0.
                    mOwnerType = intent.getIntExtra("extra_key_owner_type", 1)

                    if (bytes != null) {
                        try {
                            mSelectedKFMemInfo = WwCustomer.KFMemInfo.parseFrom(bytes)
                        } catch (e: Exception) {
                            // unreadable data keeps the previous selection
                        }

                    }

                    // Makes sure a range object exists even when no filter bytes arrived and none
                    // existed before.
                    if (mSelectedKFMemInfo == null) {
                        mSelectedKFMemInfo = WwCustomer.KFMemInfo()
                    }

                    mIsSelectAll = intent.getBooleanExtra("select_all", false)
                    mIsMyCustomer = intent.getBooleanExtra("select_mine", mIsMyCustomer)
                    mIsAgreeAdjustMemberSendRange =
                        intent.getBooleanExtra("adjust_send_range", mIsAgreeAdjustMemberSendRange)

                    // Owner type 0 shows the no-owner-groups text in the disabled colour. Any
                    // other type restores the normal attribute colour with the all or partial
                    // groups wording.
                    if (mOwnerType == 0) {
                        mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.noOwnerGroups))
                        mSelectCustomerView.setRightTextColor(WwUtil.getColor(ColorRes9.disabledText))
                    } else {
                        if (mIsSelectAll) {
                            mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.allGroupsSelected))
                        } else {
                            mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.partGroupsSelected))
                        }
                        mSelectCustomerView.setRightTextColor(WwUtil.getAttrColor(
                            this@CreateSendCombineMassMsgActivity,
                            ColorRes7.normalText
                        ))
                    }

                    updateSelectCustomerView()
                    updateConfirmBtnStatus()
                }
            }
            3 -> {
                val mgr = EnterpriseMgrProvider.get()
                if (!mgr.isCurrentEnterpriseAdmin && !hasGroupRoomSendFlag()) {
                    if (!CustomerServiceStatus.isCustomerServiceEnabled) {
                        return
                    }

                    // Same restricted handling as mode 2. Here updateData has just replaced the
                    // range with an empty object, so roomids ends up being the only range content.
                    val result = WwUtil.toLongList(intent.getLongArrayExtra("key_select_ids_done"))


                    mConversationItemList.clear()
                    for (tmpId in result) {
                        mConversationItemList.add(
                            ConversationProvider.get().getConversationItemByRemoteId(
                                tmpId
                            )
                        )
                    }

                    if (null == mSelectedKFMemInfo) {
                        mSelectedKFMemInfo = WwCustomer.KFMemInfo()
                    }

                    mSelectedKFMemInfo.roomids = WwUtil.toLongArray(result)

                    updateSelectCustomerView()
                } else {
                    isInitState = false
                    mSelectCustomerView.setRightText("")

                    val result = WwUtil.toLongList(intent.getLongArrayExtra("key_select_ids_done"))

                    mConversationItemList.clear()
                    for (tmpId in result) {
                        mConversationItemList.add(
                            ConversationProvider.get().getConversationItemByRemoteId(
                                tmpId
                            )
                        )
                    }

                    val bytes = intent.getByteArrayExtra("extra_key_filter_result")

                    mOwnerType = intent.getIntExtra("extra_key_owner_type", 1)

                    // Because updateData replaced mSelectedKFMemInfo with an empty KFMemInfo for
                    // selectType 3 just before this, a missing or unreadable filter result leaves
                    // an empty range here, not the range from before the picker.
                    if (bytes != null) {
                        try {
                            mSelectedKFMemInfo = WwCustomer.KFMemInfo.parseFrom(bytes)
                        } catch (e: Exception) {
                            // unreadable data keeps the previous selection
                        }

                    }

                    if (mSelectedKFMemInfo == null) {
                        mSelectedKFMemInfo = WwCustomer.KFMemInfo()
                    }

                    mIsSelectAll = intent.getBooleanExtra("select_all", false)
                    mIsMyCustomer = intent.getBooleanExtra("select_mine", mIsMyCustomer)
                    mIsAgreeAdjustMemberSendRange =
                        intent.getBooleanExtra("adjust_send_range", mIsAgreeAdjustMemberSendRange)

                    if (mOwnerType == 0) {
                        mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.noOwnerGroups))
                        mSelectCustomerView.setRightTextColor(WwUtil.getColor(ColorRes9.disabledText))
                    } else {
                        if (mIsSelectAll) {
                            mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.allGroupsSelected))
                        } else {
                            mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.partGroupsSelected))
                        }
                        mSelectCustomerView.setRightTextColor(WwUtil.getAttrColor(
                            this@CreateSendCombineMassMsgActivity,
                            ColorRes7.normalText
                        ))
                    }

                    updateSelectCustomerView()
                    updateConfirmBtnStatus()
                }
            }
            else -> {
            }
        }
    }

    /**
     * For selectType 3, convAllSelect is set from the owner type. For example, mOwnerType 1 gives
     * true and 2 gives false. Other modes return the base mode unchanged.
     */
    override fun buildGroupSendMode(): WwCustomer.GroupSendMode? {
        return when (selectType) {
            3 -> {
                val mode = super.buildGroupSendMode()
                mode.convAllSelect = mOwnerType == 1
                mode
            }
            else -> {
                super.buildGroupSendMode()
            }
        }
    }

    /**
     * The group modes 2 and 3 allow the at-all option only for an edu-train corp. Modes 0, 1 and
     * unknown values defer to the base class.
     */
    override fun isAtAllEnabled(): Boolean {

        return when (selectType) {
            0 -> {
                super.isAtAllEnabled()
            }
            1 -> {
                super.isAtAllEnabled()
            }
            2, 3 -> {
                val mgr = EnterpriseMgrProvider.get()
                mgr.isEduTrainCorp
            }
            else -> {
                super.isAtAllEnabled()
            }
        }
    }

    /**
     * True only when all three hold: the user is not the enterprise admin, is not a rule group
     * owner, and customer service is disabled. Such users see the contact-admin tip and dialog
     * instead of send options.
     */
    fun isNonAdminSendRestricted(): Boolean {
        return !EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin &&
            !EnterpriseCustomerManageEngine.isSelfRuleGroupOwner() &&
            !CustomerServiceStatus.isCustomerServiceEnabled
    }

    /**
     * Requires both rule-group ownership and owner right 65536. Without either, the group pickers
     * and result handling take the restricted branch.
     */
    fun hasGroupRoomSendFlag(): Boolean {
        val hasManagePermission = EnterpriseCustomerManageEngine.isSelfRuleGroupOwner()
        val hasFlag = EnterpriseCustomerManageEngine.hasOwnerRight(65536)
        return hasManagePermission && hasFlag
    }

    /**
     * Requires both rule-group ownership and owner right 64. Without either, the customer pickers
     * and result handling take the restricted branch.
     */
    fun hasCustomerSendFlag(): Boolean {
        val hasManagePermission = EnterpriseCustomerManageEngine.isSelfRuleGroupOwner()
        val hasFlag = EnterpriseCustomerManageEngine.hasOwnerRight(64)
        return hasManagePermission && hasFlag
    }

    /**
     * The base class handles the choice first. The new type is then stored and the matching picker
     * opens at once, so picking a send type leads straight into selection.
     */
    override fun onSendTypeSelected(customerType: Int) {
        super.onSendTypeSelected(customerType)

        this.customerType = customerType

        onSelectCustomerChanged()
    }

    /**
     * The base class receives every result first. Only a successful result for request code 5, the
     * code all pickers here use, triggers a full updateView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            updateView()
        }
    }

    /**
     * Reports which attachment kinds the sent message contained, under mode-specific keys. The
     * flags limit each kind to one report per send. For example, two images and one link give one
     * pic report and one h5 report. Modes 0 and 2 also send the live-sales report; mode 1 shares
     * the corp keys with mode 2.
     */
    override fun onSendSuccess() {
        var hasHaveH5 = true
        var hasHavePic = true
        var hasHaveVideo = true
        var hasHaveMiniPro = true
        val attachList = mSendMsgView.multiAttachList
        when (selectType) {
            0 -> {
                for (tmpItem in attachList) {
                    if (tmpItem is MsgAttachments.LinkAttachment && hasHaveH5) {
                        SS.reportKeyValue(79503294, "staff_mass_send_h5", 1)
                        hasHaveH5 = false
                        // Moves straight to the next attachment once this one has been reported.
                        // An attachment of an already-reported kind goes on to the later checks,
                        // which its type does not match.
                        continue
                    }

                    if (tmpItem is MsgAttachments.ImageAttachment && hasHavePic) {
                        SS.reportKeyValue(79503294, "staff_mass_send_pic", 1)
                        hasHavePic = false
                        continue
                    }

                    if (tmpItem is MsgAttachments.VideoAttachment && hasHaveVideo) {
                        SS.reportKeyValue(79503294, "staff_mass_send_video", 1)
                        hasHaveVideo = false
                        continue
                    }

                    if (tmpItem is MsgAttachments.AppMsgAttachment && hasHaveMiniPro) {
                        SS.reportKeyValue(79503294, "staff_mass_send_miniprg", 1)
                        hasHaveMiniPro = false
                    }
                }

                // The count reported is the number of selected customers, whatever attachments
                // were sent.
                reportLiveSalesClick(WwUtil.sizeOf(mSelectedCustomers))
            }
            1 -> {
                for (tmpItem in attachList) {
                    if (tmpItem is MsgAttachments.LinkAttachment && hasHaveH5) {
                        SS.reportKeyValue(79503294, "corp_mass_send_h5", 1)
                        hasHaveH5 = false
                        continue
                    }

                    if (tmpItem is MsgAttachments.ImageAttachment && hasHavePic) {
                        SS.reportKeyValue(79503294, "corp_mass_send_pic", 1)
                        hasHavePic = false
                        continue
                    }

                    if (tmpItem is MsgAttachments.VideoAttachment && hasHaveVideo) {
                        SS.reportKeyValue(79503294, "corp_mass_send_video", 1)
                        hasHaveVideo = false
                        continue
                    }

                    if (tmpItem is MsgAttachments.AppMsgAttachment && hasHaveMiniPro) {
                        SS.reportKeyValue(79503294, "corp_mass_send_miniprg", 1)
                        hasHaveMiniPro = false
                    }
                }
            }
            2 -> {
                for (tmpItem in attachList) {
                    if (tmpItem is MsgAttachments.LinkAttachment && hasHaveH5) {
                        SS.reportKeyValue(79503294, "corp_mass_send_h5", 1)
                        hasHaveH5 = false
                        continue
                    }

                    if (tmpItem is MsgAttachments.ImageAttachment && hasHavePic) {
                        SS.reportKeyValue(79503294, "corp_mass_send_pic", 1)
                        hasHavePic = false
                        continue
                    }

                    if (tmpItem is MsgAttachments.VideoAttachment && hasHaveVideo) {
                        SS.reportKeyValue(79503294, "corp_mass_send_video", 1)
                        hasHaveVideo = false
                        continue
                    }

                    if (tmpItem is MsgAttachments.AppMsgAttachment && hasHaveMiniPro) {
                        SS.reportKeyValue(79503294, "corp_mass_send_miniprg", 1)
                        hasHaveMiniPro = false
                    }
                }

                // Splits the chosen chats in two: external groups are counted in showCnt and all
                // others in totalGroups. The report sends only showCnt as its count.
                var totalGroups = 0
                var showCnt = 0
                for (tmpGroup in mConversationItemList) {
                    if (tmpGroup.isExternalGroup()) {
                        showCnt++
                    } else {
                        totalGroups++
                    }
                }

                reportLiveSalesClickWithCounts(
                    WwUtil.sizeOf(mConversationItemList),
                    totalGroups,
                    showCnt
                )
            }
            3 -> {
                // Reports how many keywords the group range held, when a range exists, before the
                // attachment reports.
                if (null != mSelectedKFMemInfo) {
                    SS.reportKeyValue(
                        79503294,
                        "group_mass_send_contain_select_name",
                        mSelectedKFMemInfo.keywords.size
                    )
                }

                for (tmpItem in attachList) {
                    if (tmpItem is MsgAttachments.LinkAttachment && hasHaveH5) {
                        SS.reportKeyValue(79503294, "corp_group_mass_send_h5", 1)
                        hasHaveH5 = false
                        continue
                    }

                    if (tmpItem is MsgAttachments.ImageAttachment && hasHavePic) {
                        SS.reportKeyValue(79503294, "corp_group_mass_send_pic", 1)
                        hasHavePic = false
                        continue
                    }

                    if (tmpItem is MsgAttachments.VideoAttachment && hasHaveVideo) {
                        SS.reportKeyValue(79503294, "corp_group_mass_send_video", 1)
                        hasHaveVideo = false
                        continue
                    }

                    if (tmpItem is MsgAttachments.AppMsgAttachment && hasHaveMiniPro) {
                        SS.reportKeyValue(79503294, "corp_group_mass_send_miniprg", 1)
                        hasHaveMiniPro = false
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * After the base update, recomputes selectType from the two type fields, then starts
     * prefetches for the new mode. Filter values other than 0 or 1 keep the previous selectType,
     * so the prefetch for that mode runs again.
     */
    override fun updateData() {
        super.updateData()

        if (customerType == SELECT_TYPE_USER) {
            when (customerFilterType) {
                0 -> selectType = 0
                1 -> selectType = 1
            }
        } else if (customerType == SELECT_TYPE_GROUP) {
            when (customerFilterType) {
                0 -> selectType = 2
                1 -> selectType = 3
            }
        }

        when (selectType) {
            0 -> {
                // Mode 0 prefetches filter label ids with scene value 4, and mode 1 with 2; mode 1
                // also refreshes the department cache first.
                CustomerServiceToolService.getService().FetchFilterLabelIdsByScene(4)
            }
            1 -> {
                UserInfo.updateFullDepartmentCache2(null) { }
                CustomerServiceToolService.getService().FetchFilterLabelIdsByScene(2)
            }
            2 -> {
                // Sets the sendable-chat list to sort type 1 in descending order before its picker
                // is opened for mode 2.
                GroupManagementMySendableConvListFragment.setSortAsc(false)
                GroupManagementMySendableConvListFragment.setSortType(1)
            }
            3 -> {
                // Mode 3 starts from an empty range and contact list whenever updateData runs,
                // including from handleActivityResultData, which then refills it from the result.
                mSelectedKFMemInfo = WwCustomer.KFMemInfo()
                mSelectContactItems = ArrayList()
                UserInfo.updateFullDepartmentCache2(null) { }
            }
            else -> {
            }
        }


    }

    /**
     * Redraws the screen for the current mode. It rebuilds the selection row, sets the record-list
     * button label, swaps the type chooser for the selection row, and sets the bottom tip and
     * sender tip. The tip first uses the cached wording and may then be replaced by the
     * asynchronously fetched config.
     */
    fun updateView() {
        initSelectCustomerView()

        // createFromType 5 also fills in the content of the existing send-list entry being edited.
        if (mParam.createFromType == 5) {
            setupGroupSendListContent()
        }


        var rightBtnText = ""
        when (selectType) {
            0 -> {
                rightBtnText = BaseStringUtil.getString(StringRes8.personalGroupSendRecords)
            }
            1 -> {
                rightBtnText = BaseStringUtil.getString(StringRes8.corpGroupSendRecords)
            }
            2 -> {
                rightBtnText = BaseStringUtil.getString(StringRes8.personalGroupRoomRecords)
            }
            3 -> {
                rightBtnText = BaseStringUtil.getString(StringRes8.corpGroupRoomRecords)
            }
            else -> {
            }
        }
        // An unknown selectType leaves the right button with empty text.
        mTopbarView.setButton(2, 0, rightBtnText)

        mSelectSendTypeLayout.setVisibility(View.GONE)
        mSelectCustomerView.setVisibility(View.VISIBLE)

        var msg: String? = ""
        when (selectType) {
            0 -> {
                msg = EnterpriseCustomerManageEngine.getInstance().personGroupSendWording
            }
            1 -> {
                msg = EnterpriseCustomerManageEngine.getInstance().singleGroupIntroWording
            }
            2 -> {
                msg = EnterpriseCustomerManageEngine.getInstance().roomGroupSendWording
            }
            3 -> {
                msg = EnterpriseCustomerManageEngine.getInstance().roomGroupIntroWording
            }
            else -> {
            }
        }
        // An empty or null wording here makes setBottomTipText fall back to the mode's default
        // tip.
        setBottomTipText(msg)

        // When the fetched config has newGroupSendLimit open, the tip is first set to the room
        // create wording and then replaced per mode. Mode 0 uses personGroupSend, mode 2 uses
        // roomGroupSend, and modes 1 and 3 use the limit's single or room create wording. An
        // error, a null info, or a closed limit leaves the cached tip.
        EnterpriseCustomerManageEngine.getInstance()
            .fetchGroupSendConfigWording { errcode, _, info ->
                if (errcode == 0) {
                    if (null == info) return@fetchGroupSendConfigWording
                    val newGroupSendLimit = info.newGroupSendLimit
                    if (null == newGroupSendLimit) return@fetchGroupSendConfigWording
                    if (newGroupSendLimit.bOpen) {
                        // Serves as the tip only when the mode-specific branch below sets nothing,
                        // for example mode 0 without personGroupSend.
                        setBottomTipText(TextUtil.newUTF8String(newGroupSendLimit.roomGroupSendCreateWording))

                        when (selectType) {
                            0 -> {
                                if (errcode == 0) {
                                    if (null != info.personGroupSend) {
                                        setBottomTipText(
                                            TextUtil.newUTF8String(info.personGroupSend.groupsendWording)
                                        )
                                    }
                                }
                            }
                            1 -> {
                                if (errcode == 0) {
                                    if (null != info.newGroupSendLimit && info.newGroupSendLimit.bOpen) {
                                        setBottomTipText(
                                            TextUtil.newUTF8String(info.newGroupSendLimit.singleGroupSendCreateWording)
                                        )
                                    }
                                }
                            }
                            2 -> {
                                if (errcode == 0) {
                                    if (null != info.roomGroupSend) {
                                        setBottomTipText(
                                            TextUtil.newUTF8String(info.roomGroupSend.groupsendWording)
                                        )
                                    }
                                }
                            }
                            3 -> {
                                if (errcode == 0) {
                                    if (null != info.newGroupSendLimit && info.newGroupSendLimit.bOpen) {
                                        setBottomTipText(
                                            TextUtil.newUTF8String(info.newGroupSendLimit.roomGroupSendCreateWording)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

        // Modes 0 and 2 share the personal sender tip, and modes 1 and 3 share the corp one.
        when (selectType) {
            0 -> {
                mSenderTips.visibility = View.VISIBLE
                mSenderTips.text = WwUtil.getString(StringRes8.personalSenderTips)
            }
            1 -> {
                mSenderTips.visibility = View.VISIBLE
                mSenderTips.text = WwUtil.getString(StringRes8.corpSenderTips)
            }
            2 -> {
                mSenderTips.visibility = View.VISIBLE
                mSenderTips.text = WwUtil.getString(StringRes8.personalSenderTips)
            }
            3 -> {
                mSenderTips.visibility = View.VISIBLE
                mSenderTips.text = WwUtil.getString(StringRes8.corpSenderTips)
            }
            else -> {
            }
        }

        // Only modes 1 and 3 relabel the confirm button; modes 0 and 2 keep whatever label it
        // already has.
        when (selectType) {
            1 -> {
                mConfirmBtn.text = BaseStringUtil.getString(StringRes8.corpGroupSendConfirm)
            }
            3 -> {
                mConfirmBtn.text = BaseStringUtil.getString(StringRes8.corpGroupRoomConfirm)
            }
            else -> {
            }
        }
    }

    /**
     * Both group modes report conversation type 1; customer modes use the base type.
     */
    override fun getConversationType(): Int {
        when (selectType) {
            2, 3 -> {
                return 1
            }
            else -> {
                return super.getConversationType()
            }
        }
    }

    override fun getRightTextHint(): String? {
        when (selectType) {
            2, 3 -> {
                return BaseStringUtil.getString(StringRes8.selectGroupsHint)
            }
            else -> {
                return super.getRightTextHint()
            }
        }
    }

    /**
     * Maps a file-source menu to a statistics key, split into person keys for modes 0 and 1 and
     * group keys for modes 2 and 3. A menu that matches none of the checks, or any other mode,
     * returns an empty string.
     */
    override fun getInnerMenuReportKey(menuId: Int): String? {
        when (selectType) {
            0, 1 -> {
                if (ContextMenus.documentPickMenu.id == menuId) {
                    return "send2_person_file_from_local"
                }

                if (ContextMenus.menuSlotB.id == menuId) {
                    return "send2_person_file_from_favor"
                }

                // Two menus share the wedisk key, so both report the same way.
                if (ContextMenus.menuSlotD.id == menuId || ContextMenus.menuSlotC.id == menuId) {
                    return "send2_person_file_from_wedisk"
                }
            }
            2, 3 -> {
                if (ContextMenus.documentPickMenu.id == menuId) {
                    return "send2_group_file_from_local"
                }

                if (ContextMenus.menuSlotB.id == menuId) {
                    return "send2_group_file_from_favor"
                }

                if (ContextMenus.menuSlotD.id == menuId || ContextMenus.menuSlotC.id == menuId) {
                    return "send2_group_file_from_wedisk"
                }
            }
            else -> {
            }
        }

        return ""
    }

    /**
     * Mode 0 confirm step. It asks the server which of the selected customers can be sent to at
     * the chosen time, then replaces the selection with that answer before confirming. The time
     * goes in as whole seconds; for example, mSendTimeStamps 90500 ms becomes 90. The material
     * group id is the edited entry's id when createFromType is 5, and 0 otherwise.
     */
    private fun checkSendableCustomerCount() {

        var materialGroupId: Long = 0
        if (mParam.createFromType == 5) {
            materialGroupId = mParam.listData.id
        }


        val customerIds = ArrayList<Long>()
        for (tmpCustomer in mSelectedCustomers) {
            // Customers without a user record contribute no remote id to the request.
            if (null == tmpCustomer.user) continue

            val selUsr = tmpCustomer.user
            customerIds.add(selUsr.remoteId)
        }

        EnterpriseCustomerManageEngine.getInstance()
            .fetchPersonalSendableCustomerCount(
                (mSendTimeStamps / 1000).toInt(),
                WwUtil.toLongArray(
                    customerIds
                ),
                materialGroupId
            ) { errcode, rsp ->
                if (0 == errcode) {
                    // A null reply or an empty id list shows the no-sendable-customer tip, and
                    // nothing is sent.
                    if (rsp == null || rsp.customeridlist.size <= 0) {
                        BaseDialogUtil.showMessageDialog(
                            this@CreateSendCombineMassMsgActivity, BaseStringUtil.getString(
                                StringRes8.noSendableCustomerTip
                            ), "", WwUtil.getString(
                                StringRes8.gotItButton
                            ), null, null
                        )
                    } else {
                        Logger3.warn(TAG, "FetchPersonalSendableCustomerCount", rsp.customeridlist.size)

                        // The selection becomes exactly the customers the server returned, keyed
                        // with the current vid. Ids with no local record are dropped, though the
                        // confirm count uses the server's full list size.
                        mSelectedCustomers.clear()


                        for (tmpId in rsp.customeridlist) {
                            val key = CustomerManageDefine_Key(tmpId, FeatureSwitch.getCurrentVid())
                            val info = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(key)
                            if (info != null) {
                                mSelectedCustomers.add(info)
                            }
                        }


                        // If the corp does not allow outside friends, only an informational dialog
                        // is shown and the send dialog never opens.
                        if (!EnterpriseMgrProvider.get().isCorpAllowOutFriend) {
                            BaseDialogUtil.showMessageDialog(
                                this@CreateSendCombineMassMsgActivity, WwUtil.getString(
                                    StringRes8.corpNotAllowOutFriendTip
                                ), "", WwUtil.getString(
                                    StringRes8.confirmButton
                                ), null, null
                            )
                        } else {
                            showSendCountConfirmDialog(rsp.customeridlist.size)
                        }
                    }

                } else {

                    // A failed count request shows a toast and leaves the selection unchanged.
                    ToastUtil2.showToast(StringRes8.requestFailed, 0)
                }
            }
    }

    /**
     * Shows the given tip, or, when it is empty, the mode's default text. Modes 1 and 3 format in
     * the official per-person or per-room group limit; an unknown mode shows nothing.
     */
    private fun setBottomTipText(info: String?) {

        var patchInfo = info
        if (StringUtil.isEmpty(patchInfo)) {
            when (selectType) {
                0 -> {
                    patchInfo = BaseStringUtil.getString(StringRes8.personalGroupSendTip)
                }
                1 -> {
                    patchInfo = BaseStringUtil.getString(StringRes8.corpGroupSendLimitTip,
                        EnterpriseCustomerManageEngine.getInstance().officialPersonGroupLimit
                    )
                }
                2 -> {
                    patchInfo = BaseStringUtil.getString(StringRes8.personalGroupRoomTip)
                }
                3 -> {
                    patchInfo = BaseStringUtil.getString(StringRes8.corpGroupRoomLimitTip,
                        EnterpriseCustomerManageEngine.getInstance().officialRoomGroupLimit
                    )
                }
                else -> {
                    patchInfo = ""
                }
            }
        }

        mBottomTipText.text = patchInfo
    }

    /**
     * Formats combineWording with limitPerDay into the bottom tip. An empty wording clears the tip
     * rather than showing a bare number.
     */
    private fun updateBottomTipWithCorpInfo() {
        val groupLimitCount = EnterpriseCustomerManageEngine.getInstance().limitPerDay
        val tipWord = EnterpriseCustomerManageEngine.getInstance().combineWording

        if (StringUtil.isEmpty(tipWord)) {
            mBottomTipText.text = ""
        } else {
            mBottomTipText.text = WwUtil.formatString(tipWord, groupLimitCount)
        }
    }

    /**
     * Chooses the confirm dialog for a count result. Mode 0 picks its title from the timer state
     * and ignores count. Modes 1 and 3 show a nothing-sendable tip when count is 0, and otherwise
     * move on to showSendConfirmDialog. Mode 2 always shows a plain send confirmation. Only the
     * positive button calls doSendMessage.
     */
    private fun showSendCountConfirmDialog(count: Int) {
        when (selectType) {
            0 -> {
                var confirmTxt = BaseStringUtil.getString(StringRes8.sendButton)
                val title: String

                // With timed sending on, editing an existing entry (createFromType 5) uses the
                // second timer title and a save-changes button instead of send.
                if (isTimedSendEnabled()) {
                    if (mParam.createFromType == 5) {
                        title = BaseStringUtil.getString(StringRes8.personalConfirmTitleTimer2)
                        confirmTxt = WwUtil.getString(StringRes8.saveChangesButton)
                    } else {
                        title = BaseStringUtil.getString(StringRes8.personalConfirmTitleTimer1)
                    }
                } else if (mEditMessageIsTimerMsg && mSendTimeStamps == 0L) {
                    title = BaseStringUtil.getString(StringRes8.noTimeDialogTitle2)
                } else {
                    title = WwUtil.getString(StringRes8.sendPersonConfirmTitle)
                }

                BaseDialogUtil.showMessageDialog(
                    this, title, "", confirmTxt, WwUtil.getString(StringRes8.cancel)
                ) { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {

                        doSendMessage()
                    }
                }?.apply {
                    setMessageColor(WwUtil.getColor(ColorRes9.dialogMessage))
                }
            }
            1 -> {
                if (count == 0) {
                    BaseDialogUtil.showMessageDialog(
                        this, BaseStringUtil.getString(StringRes8.noSendableCustomerTip), "",
                        WwUtil.getString(StringRes8.gotItButton), null, null
                    )
                } else {
                    showSendConfirmDialog("")
                }
            }
            2 -> {
                val confirmTxt = WwUtil.getString(StringRes8.sendButton)
                val title = WwUtil.getString(StringRes8.sendPersonConfirmTitle)

                BaseDialogUtil.showMessageDialog(
                    this, title, "", confirmTxt, WwUtil.getString(StringRes8.cancel)
                ) { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {

                        doSendMessage()
                    }
                }?.apply {
                    setMessageColor(WwUtil.getColor(ColorRes9.dialogMessage))
                }
            }
            3 -> {
                if (count == 0) {
                    BaseDialogUtil.showMessageDialog(
                        this, BaseStringUtil.getString(StringRes8.noSendableGroupTip), "",
                        WwUtil.getString(StringRes8.gotItButton), null, null
                    )
                } else {
                    showSendConfirmDialog("")
                }
            }
            else -> {
            }
        }
    }

    /**
     * Final confirmation for modes 1 and 3, with content as the dialog message. Mode 1's title and
     * button follow the same timer rules as mode 0; mode 3 always uses send-now. Other modes show
     * nothing.
     */
    private fun showSendConfirmDialog(content: String) {
        when (selectType) {
            1 -> {
                var confirmTxt = WwUtil.getString(StringRes8.sendNowButton)
                val title: String

                if (isTimedSendEnabled()) {
                    title = BaseStringUtil.getString(StringRes8.sendCorpConfirmTitle2)
                    if (mParam.createFromType == 5) {
                        confirmTxt = WwUtil.getString(StringRes8.saveChangesButton)
                    }
                } else if (mEditMessageIsTimerMsg && mSendTimeStamps == 0L) {
                    title = BaseStringUtil.getString(StringRes8.noTimeDialogTitle1)
                } else {
                    title = BaseStringUtil.getString(StringRes8.sendCorpConfirmTitle3)
                }

                BaseDialogUtil.showMessageDialog(
                    this, title, content, confirmTxt, WwUtil.getString(StringRes8.cancel)
                ) { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {

                        doSendMessage()
                    }
                }
            }
            3 -> {
                val confirmTxt = WwUtil.getString(StringRes8.sendNowButton)
                val title = BaseStringUtil.getString(StringRes8.groupSendCorpConfirmTitle)

                BaseDialogUtil.showMessageDialog(
                    this, title, content, confirmTxt, WwUtil.getString(StringRes8.cancel)
                ) { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {

                        doSendMessage()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Writes the selection summary into the right-hand text. Mode 0 shows the first customer's
     * display name, and with more than one customer a summary string built from that name and the
     * total, with an education variant. Mode 2 does the same with the first chat's name or the
     * unnamed-group placeholder. Other modes leave the text unchanged.
     */
    private fun updateSelectCustomerView() {
        when (selectType) {
            0 -> {
                val selectCustomer = WwUtil.getFirst(mSelectedCustomers)

                if (null != selectCustomer) {
                    val msg: String
                    if (mSelectedCustomers.size > 1) {
                        var wording = StringRes8.customersSummary

                        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
                            wording = StringRes8.customersSummaryEducation
                        }

                        msg = BaseStringUtil.getString(
                            wording,
                            StringUtil.toString(selectCustomer.displayName),
                            mSelectedCustomers.size
                        )
                    } else {
                        msg = StringUtil.toString(selectCustomer.displayName)
                    }

                    mSelectCustomerView.setRightText(msg)
                } else {
                    mSelectCustomerView.setRightText("")
                }

                Logger3.info(TAG, "updateSelectCustomerView mSelectedCustomers size", mSelectedCustomers.size)
            }
            2 -> {
                val selectConv = WwUtil.getFirst(mConversationItemList)
                if (null != selectConv) {
                    var msg = if (selectConv.isUntitled()) {
                        WwUtil.getString(StringRes8.unnamedGroupChat)
                    } else {
                        selectConv.getName()
                    }

                    if (mConversationItemList.size > 1) {
                        msg = BaseStringUtil.getString(
                            StringRes8.groupChatsSummary,
                            msg,
                            mConversationItemList.size
                        )
                    }

                    mSelectCustomerView.setRightText(msg)
                } else {
                    mSelectCustomerView.setRightText("")
                }

                Logger3.info(TAG, "updateSelectCustomerView mSelectedCustomers size", mConversationItemList.size)
            }
            else -> {
            }
        }
    }

    /**
     * Explains that admin authorization is needed. The positive button opens the admin selection
     * list with mode value 3 and an empty string; a context that is not a SuperActivity is passed
     * as null.
     */
    private fun showAdminAuthDialog() {
        val title = BaseStringUtil.getString(StringRes8.noAuthEmptyBottomTips)
        BaseDialogUtil.showMessageDialog(
            this,
            title, "", BaseStringUtil.getString(StringRes8.contactAdmin), WwUtil.getString(StringRes8.cancel)
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {

                FriendsProvider.get().openSelectAdminList(
                    this as? SuperActivity,
                    3,
                    ""
                )
            }
        }?.apply {
            setMessageColor(WwUtil.getColor(ColorRes9.dialogMessage))
        }
    }

    /**
     * Starts the pre-send checks for the current mode. Modes 0 and 2 run the keyword filter on the
     * typed content (types 3 and 4); on success, mode 0 goes to the sendable-customer check and
     * mode 2 confirms with the chat count. Modes 1 and 3 request sendable counts from the server.
     * Any other mode does nothing.
     */
    override fun onConfirmClicked() {
        when (selectType) {
            0 -> {
                MessageManager.get().check_KeyWordsFilterHelper(
                    null,
                    mSendMsgView.contentEdit.text.toString(), 3, { errcode, _ ->
                        if (errcode == 0) {
                            checkSendableCustomerCount()
                        }
                    }, "", ""
                )
            }
            1 -> {
                val materialGroupId: Long =
                    if (mParam.createFromType == 5) {
                        mParam.listData.id
                    } else {
                        0
                    }


                // The progress appears only if the count reply takes longer than 2 seconds. The
                // callback both dismisses the progress and removes the pending runnable, so it
                // cannot appear after a quick reply.
                ThreadUtil.postDelayed(mShowProgressRunable, 2000L)
                EnterpriseCustomerManageEngine.getInstance()
                    .fetchMassSendableCustomerCount(
                        mSelectedKFMemInfo,
                        (mSendTimeStamps / 1000).toInt(),
                        materialGroupId
                    ) { errcode, result ->
                        dismissProgress()
                        ThreadUtil.removeCallbacks(mShowProgressRunable)
                        if (errcode == 0) {
                            showSendCountConfirmDialog(result)
                        } else if (errcode == -24001037) {
                            showSendConfirmDialog("")
                        } else {
                            showSendCountConfirmDialog(0)
                        }
                    }
            }
            2 -> {
                MessageManager.get().check_KeyWordsFilterHelper(
                    null,
                    mSendMsgView.contentEdit.text.toString(), 4, { errcode, _ ->
                        if (errcode == 0) {
                            showSendCountConfirmDialog(mConversationItemList.size)
                        }
                    }, "", ""
                )
            }
            3 -> {
                ThreadUtil.postDelayed(mShowProgressRunable, 2000L)

                // Converts the range's vids to their Saas form and reorders them with
                // getSortedArray before the count request. The range is changed in place, so the
                // later send uses the converted vids too.
                VidConverter.convertVidsToSaas(mSelectedKFMemInfo.vids, Callback1<Map<Long, Long>> { vidMap ->
                    mSelectedKFMemInfo.vids = VidConverter.getSortedArray(mSelectedKFMemInfo.vids, vidMap)

                    // Admins count against the current corp id. Other users count against the
                    // default owner admin group id. Either way the id is converted to its Saas
                    // form before the call.
                    val corpID: Long = if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
                        EnterpriseMgrProvider.get().currentCorpId
                    } else {
                        EnterpriseCustomerManageEngine.getDefaultOwnerAdminGroupId()
                    }

                    CustomerServiceToolService.getService().FetchMassSendableCustomerGroupCount(
                        VidConverter.convertCorpIdToSaas(corpID),
                        mSelectedKFMemInfo,
                        0, 0L
                    ) { errCode, count, _ ->
                        dismissProgress()
                        ThreadUtil.removeCallbacks(mShowProgressRunable)
                        if (errCode == 0) {
                            showSendCountConfirmDialog(count)
                        } else if (errCode == -24001037) {
                            showSendConfirmDialog("")
                        } else {
                            showSendCountConfirmDialog(0)
                        }
                    }
                })
            }
            else -> {
            }
        }
    }

    /**
     * Fills the editor from a chosen material and records its id for the request. A null material
     * changes nothing. Attachments are replaced when the material has message items and cleared
     * when its item list is empty; a null item list leaves the current attachments in place.
     */
    private fun onMaterialSelected(material: MaterialItem?) {
        if (material != null) {
            val item = material.viewData
            mOriginalContent = item.getContent()
            mSendMsgView.contentEdit.setText(mOriginalContent)
            mMessageItem = item.getMsgItem()
            mMaterialVoId = material.originData.id
            ArrayList<IMsgItem>()

            val msgItems = item.getMsgItems()
            if (msgItems != null && msgItems.size > 0) {
                val attachData = CustomerSendUtils.fromMessages(msgItems)
                mSendMsgView.setAttachData(attachData)
                mSendMsgView.updateAttachLayout(this, mSendMsgView.getAttachSelectCount())
            }

            val msgItemsAfter = item.getMsgItems()
            if (msgItemsAfter != null && msgItemsAfter.isEmpty()) {
                mSendMsgView.setAttachData(null)
                mSendMsgView.updateAttachLayout(this, 0)
            }
        }
    }

    /**
     * Builds the delayed-progress runnable before any confirm can post it, and reads the launch
     * param. isFromSchema is true only when the param's fromMsg equals FROM_SCHEMA_MSG.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mShowProgressRunable = Runnable { showProgress("") }
        val param = intent?.getParcelableExtra<CreateSendCombineMassMsgActivity_Param>("create_send_combine_param")
        mCreateSendCombineParam = param
        if (param != null) {
            isFromSchema = param.fromMsg == CreateSendCombineMassMsgActivity_Param.FROM_SCHEMA_MSG
        }
    }

    /**
     * Sets up the top bar with a send-records button and a back icon; updateView later relabels
     * the right button per mode.
     */
    override fun initTopBar() {
        super.initTopBar()
        mTopbarView.setBarStyle(6)
        mTopbarView.setButton(16, 0, 0)
        mTopbarView.setButton(2, 0, BaseStringUtil.getString(StringRes8.sendRecords))
        mTopbarView.setButton(1, DrawableRes.topBarBack, 0)
        val background = mTopbarView.background
        // The status bar takes the top bar's own colour when its background is a ColorDrawable;
        // otherwise it falls back to the topBarBackground colour.
        val color = (background as? ColorDrawable)?.color ?: WwUtil.getColor(ColorRes9.topBarBackground)
        adjustSystemStatusBar(null, color, true)
    }

    /**
     * The screen opens showing the send-type chooser with the selection row hidden; updateView
     * later swaps the two. The material entry opens the material library, and it is hidden again
     * when the material switch reports status 1.
     */
    override fun initUI() {
        super.initUI()
        mSendMsgView.setNeedReport(true)
        overridePendingTransition(AnimIds.enter, AnimIds.hold)
        mSelectCustomerView.visibility = View.GONE
        mSelectSendTypeLayout.visibility = View.VISIBLE
        mSelectMaterialTips.visibility = View.VISIBLE
        mSelectMaterialTips.setOnClickListener {
            WwUtil.startActivity(
                this,
                SelectMaterialLibraryFloatActivity.createIntent(this, object : ResultCallback<MaterialItem> {
                    override fun onResult(material: MaterialItem?) {
                        onMaterialSelected(material)
                    }
                })
            )
        }
        mSendMsgView.contentEdit.hint = getContentHint()
        mSendMsgView.setImageUploadType(3)
        CustomerServiceToolService.getService().GetGroupSendMaterialSwitchState { errCode, _, rsp ->
            if (errCode == 0 && rsp.status == 1) {
                mSelectMaterialTips.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the initial wording and, when a launch param exists, presets the mode. param.sendType 2
     * gives filter type 0, and anything else gives 1. param.selectType 1 gives the user path, and
     * anything else the group path. For example, sendType 2 with selectType 1 leads to selectType
     * 0.
     */
    override fun initView() {
        super.initView()
        SS.reportCount(SS.EmCountReportItem.MASS_MSG_ASSIS_ADD_GROUP_MESS_EXP, 1)
        mSelectSendTypeText.text = BaseStringUtil.getString(StringRes8.selectSendType)
        ViewUtil.setVisible(mTipsText, false)
        ViewUtil.setVisible(mBottomTipText, true)
        // When the fetched config has the new group-send limit open, the bottom tip is replaced by
        // the combine wording formatted with the daily limit.
        EnterpriseCustomerManageEngine.getInstance().fetchGroupSendConfigWording { errcode, _, rsp ->
            if (errcode == 0 && rsp != null) {
                val newGroupSendLimit = rsp.newGroupSendLimit
                if (newGroupSendLimit != null && newGroupSendLimit.bOpen) {
                    updateBottomTipWithCorpInfo()
                }
            }
        }
        mSenderTips.text = BaseStringUtil.getString(StringRes8.corpSenderTips)
        mSenderTips.setMaxWidth(WwUtil.dp2px(160f))
        val param = mCreateSendCombineParam
        if (param != null) {
            customerFilterType = if (param.sendType == 2) 0 else 1
            customerType = if (param.selectType == 1) SELECT_TYPE_USER else SELECT_TYPE_GROUP
            updateData()
            updateView()
            updateSelectCustomerView()
            refreshConfirmBtn()
        }
        // Restricted users see an inline tip. The span runs from the first occurrence of the
        // action text to the end of the tip, and tapping it opens the contact-admin dialog.
        if (isNonAdminSendRestricted()) {
            ViewUtil.setVisible(mContactAdminTipText, true)
            val linkStr = WwUtil.getString(StringRes8.noAuthEmptyBottomTips)
            val string = SpannableString(linkStr)
            val actionStr = WwUtil.getString(StringRes8.albumNoPermissionBtn)
            WwLinkify.setSpanWithAction(
                string, linkStr.indexOf(actionStr), linkStr.length,
                WwUtil.getColor(ColorRes9.link), LinkSpanStyle.DEFAULT
            ) {
                showAdminAuthDialog()
            }
            mContactAdminTipText.text = string
            mContactAdminTipText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            ViewUtil.setVisible(mContactAdminTipText, false)
        }
    }

    /**
     * Plays the exit animation that pairs with the enter animation set in initUI.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimIds.hold, AnimIds.exit)
    }

    companion object {
        /**
         * Restricts the range to the refreshed service group's people, as filterByAdminGroup
         * does (GroupDataCallback); nothing happens without a range, a group or a callback.
         */
        fun resolveServiceGroupSendList(
            activity: CreateSendCombineMassMsgActivity,
            info: WwCustomer.KFMemInfo?,
            data: WwCustomer.ServiceGroupData?,
            callback: KFMemInfoCallback?
        ) {
            if (info != null && data != null && callback != null) {
                activity.applyServiceGroupRange(info, data, callback)
            }
        }

        /**
         * Checks industries in a fixed order: industry type 5 first, then 8, then the education
         * check, with the default hint when none match.
         */
        fun getContentHint(): String {
            var resId = StringRes8.contentHintDefault
            if (EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(5)) {
                resId = StringRes8.contentHintIndustry5
            } else if (EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(8)) {
                resId = StringRes8.contentHintIndustry8
            } else if (isEducationIndustry()) {
                resId = StringRes8.contentHintEducation
            }
            return WwUtil.getString(resId)
        }

        /**
         * True only for industry id 1004001. A missing profile, corp info or industry info yields
         * 0 and so false.
         */
        fun isEducationIndustry(): Boolean {
            val profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
            val id = profile?.corpInfo?.industryInfo?.id ?: 0
            return id == 1004001
        }

        /**
         * Launches with an empty base param and no combine param, so initView skips the mode
         * preset and the user must choose a send type.
         */
        @JvmStatic
        fun createDefaultIntent(context: Context): Intent {
            return CustomerServiceCreateGroupSendMsgActivity.obtainIntent(
                context,
                CreateSendCombineMassMsgActivity::class.java,
                CustomerServiceCreateGroupSendMsgActivity_Param()
            )
        }

        /**
         * Like createDefaultIntent, but also carries the combine param so initView can preset the
         * mode.
         */
        @JvmStatic
        fun createIntent(context: Context, param: CreateSendCombineMassMsgActivity_Param?): Intent {
            val intent = CustomerServiceCreateGroupSendMsgActivity.obtainIntent(
                context,
                CreateSendCombineMassMsgActivity::class.java,
                CustomerServiceCreateGroupSendMsgActivity_Param()
            )
            intent.putExtra("create_send_combine_param", param)
            return intent
        }

        /**
         * Builds a plain explicit intent without obtainIntent. The base param is added under
         * "param" only when it is non-null.
         */
        @JvmStatic
        fun buildIntent(
            context: Context,
            param: CreateSendCombineMassMsgActivity_Param?,
            groupSendParam: CustomerServiceCreateGroupSendMsgActivity_Param?
        ): Intent {
            val intent = Intent()
            intent.setClass(context, CreateSendCombineMassMsgActivity::class.java)
            intent.putExtra("create_send_combine_param", param)
            if (groupSendParam != null) {
                intent.putExtra("param", groupSendParam)
            }
            return intent
        }

        /**
         * A null context is ignored. Otherwise the intent from buildIntent is started for result
         * with the caller's request code.
         */
        @JvmStatic
        fun startSendActivity(
            context: Context?,
            requestCode: Int,
            param: CreateSendCombineMassMsgActivity_Param?,
            groupSendParam: CustomerServiceCreateGroupSendMsgActivity_Param?
        ) {
            if (context != null) {
                WwUtil.startActivityForResult(context, requestCode, buildIntent(context, param, groupSendParam))
            }
        }

        /** The form the product album pages call. */
        @JvmStatic
        fun start(
            context: Context?,
            requestCode: Int,
            param: CreateSendCombineMassMsgActivity_Param?,
            groupSendParam: CustomerServiceCreateGroupSendMsgActivity_Param?
        ) = startSendActivity(context, requestCode, param, groupSendParam)
    }
}
