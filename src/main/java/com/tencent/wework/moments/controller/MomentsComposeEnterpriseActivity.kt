/*
 * Lets the user compose a moment to send to a chosen range of enterprise customers, on top of the
 * general moments compose screen. The send-scope row opens a customer filter screen, and its
 * result fills the selected member info, the select-all flag and the tag list. Each new selection
 * is turned into a send and not-send pair and sent to the timeline service to ask whether anyone
 * could receive the post, with a sequence number so that only the answer to the newest query
 * counts. The send button, the unsaved-content check and the post parameters all read this same
 * selection state.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer_keys
import com.tencent.wework.customerservice.api.CustomerManageDefine_Key
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.customerservice.api.EnterpriseCustomerSelectListActivity_Param
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.moments.api.MomentsComposeActivity_Params
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IFetchSendAbleCusotmerCountCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ColorIds3
import unnamed.CustomerServiceProvider
import unnamed.DrawableIds
import unnamed.ItemHolder
import unnamed.Logger3
import unnamed.ResourceIds8
import unnamed.StringIds6
import unnamed.ToastUtil2
import unnamed.ViewIds9
import unnamed.ViewUtil

class MomentsComposeEnterpriseActivity : MomentsComposeActivity() {
    private val KEY_SHOW_DIALOG = "moments_enterprise_compose_key_show_dialog"

    private var mSelectedKFMemInfo: WwCustomer.KFMemInfo? =
            null //默认为全部员工和全部客户
    private var mSelectedNotSendKFMemInfo: WwCustomer.KFMemInfo? = null
    private var mIsSelectAll: Boolean = false
    /**
     * Holds the last successful count answer as (sequence, noCustomer); the initial (0, false)
     * means no answer counts as saying there are no customers.
     */
    private var mSendCountPair: Pair<Int, Boolean> = Pair(0, false)
    /**
     * Raised once per count query; compared with mSendCountPair.first to tell whether an answer
     * belongs to the newest query.
     */
    private var mSeq = 0
    /**
     * Sent to the filter screen as init_select; stays true until the first filter result arrives.
     */
    private var isInitState = true
    private var mTagSelectResult: ArrayList<CustomerTagItem>? = null

    // 底部显示群发限制提示
    override fun loadLimitLineTips() {
        // Reads the group-send limit data from the timeline service and shows its tips in the
        // bottom text view only when they are not empty, so the layout's own text stays otherwise.
        val data: Wxtimeline.LimitLineData =
                Wxtimeline.LimitLineData.parseFrom(WxTimelineService.wxTimelineService
                        .GetGroupLimitLineData())
        if (data != null && data.tips.isNotEmpty()) {
            findViewById<ConfigurableTextView>(ViewIds9.bottom_tips).text = toUtf8String(data.tips)
        }
    }

    override fun updateBusinessReport() {

    }

    override fun checkSendable(): Boolean {
        // True only when both the send and not-send selections are null or have no vids, tag ids,
        // party ids or items.
        val isNotHasMember: Boolean = isKFMemInfoEmpty(mSelectedKFMemInfo) && isKFMemInfoEmpty(mSelectedNotSendKFMemInfo)
        val isNotEmpty: Boolean = hasLinkMsg()
        // The text and link check applies only with no pictures. For example, with no picture,
        // input "\n  \n" becomes empty after newlines are removed and trimmed, so sending is
        // refused unless a link is attached.
        if (getPicCount() <= 0) {
            val edit = findViewById<ConfigurableEditText>(ViewIds9.input)
            val editTextString = edit.text.toString().replace("\n", "").trim()
            if (editTextString.isEmpty() && !isNotEmpty) {
                return false
            }
        }
        // Content alone is not enough: the user must also have chosen all customers or a non-empty
        // member range.
        return mIsSelectAll || !isNotHasMember
    }

    /**
     * Despite its name, this shows the normal send confirmation; only the positive button posts.
     */
    fun showNoCustomerDialog() {
        BaseDialogUtil.showConfirmDialog(this, null, BaseStringUtil.getString(StringIds6.send_dialog_message), WwUtil.getString(StringIds6.send_dialog_positive), WwUtil.getString(StringIds6.cancel),
                DialogInterface.OnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        post()
                    }
                })
    }

    // 最新查询结果为无可发送客户时弹出提示，否则弹出发送确认
    override fun onSendClick() {
        // True only when the stored answer is for the current query and says there are no
        // customers. Before any answer, or while a newer query is pending, the normal confirmation
        // is shown.
        if (isLatestSendCount()) {
            // Even when no customer can receive it, the user may still post via the positive
            // button; the negative button only closes the dialog.
            BaseDialogUtil.showThreeButtonDialog(this, null, BaseStringUtil.getString(StringIds6.no_customer_dialog_message), WwUtil.getString(StringIds6.no_customer_dialog_positive), WwUtil.getString(StringIds6.cancel), null, false, DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        post()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }
                }
            })
        } else {
            showNoCustomerDialog()
        }
    }

    override fun onCustomerResult(data: Intent?) {
        // From now on the filter screen is reopened as a re-edit rather than a first selection.
        isInitState = false
        val byteSelectFollowerRange: ByteArray? = data?.getByteArrayExtra("select_follower_range")
        // If parsing throws, the selection falls back to an empty KFMemInfo, which
        // isKFMemInfoEmpty treats as no members chosen.
        try {
            mSelectedKFMemInfo = WwCustomer.KFMemInfo.parseFrom(byteSelectFollowerRange)
        } catch (e: Exception) {
            mSelectedKFMemInfo = WwCustomer.KFMemInfo()
            Logger3.error(tag, "onSelectCustomerResult e", e)
        }
        data?.let {
            mIsSelectAll = it.getBooleanExtra("select_all", false)
            mTagSelectResult = it.getParcelableArrayListExtra("select_label_range")
        }
        // Three display states: all customers, nothing chosen (back to the hint title and colour
        // with no right text), or a partial range.
        if (mIsSelectAll) {
            this@MomentsComposeEnterpriseActivity.findViewById<CommonItemView>(ViewIds9.send_scope_item).setRightIconType(1)
            this@MomentsComposeEnterpriseActivity.findViewById<CommonItemView>(ViewIds9.send_scope_item).setRightText(BaseStringUtil.getString(StringIds6.all_customers))
            this@MomentsComposeEnterpriseActivity.findViewById<CommonItemView>(ViewIds9.send_scope_item).setBlackTitle(BaseStringUtil.getString(StringIds6.send_scope))
            this@MomentsComposeEnterpriseActivity.findViewById<CommonItemView>(ViewIds9.send_scope_item).setItemIconWithDrawable(WwUtil.getDrawable(DrawableIds.icon_scope_selected))
        } else if (isKFMemInfoEmpty(mSelectedKFMemInfo) && isKFMemInfoEmpty(mSelectedNotSendKFMemInfo)) {
            this@MomentsComposeEnterpriseActivity.findViewById<CommonItemView>(ViewIds9.send_scope_item).setItemIconWithDrawable(WwUtil.getDrawable(DrawableIds.icon_scope_default))
            this@MomentsComposeEnterpriseActivity.findViewById<CommonItemView>(ViewIds9.send_scope_item).setTitle(BaseStringUtil.getString(StringIds6.select_send_scope))
            this@MomentsComposeEnterpriseActivity.findViewById<CommonItemView>(ViewIds9.send_scope_item).setTitleColor(WwUtil.getColor(ColorIds3.scope_title_hint))
            this@MomentsComposeEnterpriseActivity.findViewById<CommonItemView>(ViewIds9.send_scope_item).setRightText("")
        } else {
            this@MomentsComposeEnterpriseActivity.findViewById<CommonItemView>(ViewIds9.send_scope_item).setRightIconType(1)
            this@MomentsComposeEnterpriseActivity.findViewById<CommonItemView>(ViewIds9.send_scope_item).setRightText(BaseStringUtil.getString(StringIds6.partial_customers))
            this@MomentsComposeEnterpriseActivity.findViewById<CommonItemView>(ViewIds9.send_scope_item).setBlackTitle(BaseStringUtil.getString(StringIds6.send_scope))
            this@MomentsComposeEnterpriseActivity.findViewById<CommonItemView>(ViewIds9.send_scope_item).setItemIconWithDrawable(WwUtil.getDrawable(DrawableIds.icon_scope_selected))
        }
        // Each new result starts a fresh count query, which makes any earlier pending answer
        // stale.
        val groupSendPair = buildGroupSendPair()
        fetchSendableCustomerCount(groupSendPair.first, groupSendPair.second)

        updateTopBarView()
    }

    private fun startCustomerFilter() {
        val intent: Intent = CustomerServiceProvider.getCustomerService().obtainIntent_AllEnterpriseCustomeFilterActivity(this)
        // A null selection is sent as an empty byte array so the extra is always present.
        intent.putExtra("select_follower_range", mSelectedKFMemInfo?.let { MessageNano.toByteArray(it) } ?: byteArrayOf())
        intent.putExtra("select_all", mIsSelectAll)
        intent.putExtra("init_select", isInitState)
        intent.putExtra("FROM_SCENE", 1)
        intent.putParcelableArrayListExtra("select_label_range", mTagSelectResult)
        val param = EnterpriseCustomerSelectListActivity_Param()
        param.setCustomerKeys(getCustomerKeyList())
        intent.putExtra("extra_key_param", param)

        // Request code 17; the returned Intent is read in onCustomerResult.
        WwUtil.startActivityForResult(this, 17, intent)
    }


    /**
     * Copies the keys of the current customer key selection into a new list; returns an empty list
     * when there is no selection or it has no keys.
     */
    fun getCustomerKeyList(): ArrayList<CustomerManageDefine_Key> {
        val list = ArrayList<CustomerManageDefine_Key>()
        val customerKeys: CustomerManageDefine_Customer_keys? = getCurrentSelectCustomerKeys()
        customerKeys?.keys?.forEach {
            list.add(it)
        }
        return list
    }


    // 有图片、文字、链接或已选发送范围时视为有未保存内容
    override fun hasUnsavedContent(): Boolean {
        // Returns false only when there are no pictures, the text is blank after removing
        // newlines, there is no link, select-all is off and both member ranges are empty.
        val isNotHasMember: Boolean = isKFMemInfoEmpty(mSelectedKFMemInfo) && isKFMemInfoEmpty(mSelectedNotSendKFMemInfo)
        if (getPicCount() > 0) {
            return true
        }
        val edit = findViewById<ConfigurableEditText>(ViewIds9.input)
        val editTextString = edit.text.toString().replace("\n", "").trim()
        val isNotEmpty: Boolean = hasLinkMsg()
        return !(editTextString.isEmpty() && !isNotEmpty && !mIsSelectAll && isNotHasMember)
    }

    override fun onTPFEvent(itemHolder: ItemHolder) {
        super.onTPFEvent(itemHolder)
    }

    /**
     * Sets up the scope row in its unselected look (hint title, default icon) and makes a tap
     * report a statistic and open the customer filter.
     */
    override fun initScopeItem() {
        this.findViewById<CommonItemView>(ViewIds9.send_scope_item)
                .setBackgroundColor(WwUtil.getAttrColor(this, ResourceIds8.SECOND_RES_ID))
        ViewUtil.setMarginLeft(findViewById<CommonItemView>(ViewIds9.send_scope_item).titleView, WwUtil.dpToPx(5.0f))
        this.findViewById<CommonItemView>(ViewIds9.send_scope_item)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        SS.reportCount(SS.EmCountReportItem.CORP_MOMENTS_SEND_SCOPE, 1)
                        startCustomerFilter()
                    }
                })
        this.findViewById<CommonItemView>(ViewIds9.send_scope_item).setTitle(BaseStringUtil.getString(StringIds6.select_send_scope))
        this.findViewById<CommonItemView>(ViewIds9.send_scope_item).setTitleColor(WwUtil.getColor(ColorIds3.scope_title_hint))
        this.findViewById<CommonItemView>(ViewIds9.send_scope_item).setRightIconType(0)
        this.findViewById<CommonItemView>(ViewIds9.send_scope_item).setItemIconWithDrawable(WwUtil.getDrawable(DrawableIds.icon_scope_default))
    }

    /**
     * Enterprise group sends do not offer a location, so the location row and its divider are
     * hidden.
     */
    override fun initLocationItem() {
        ViewUtil.setVisible(findViewById<CommonItemView>(ViewIds9.location_item), false)
        ViewUtil.setVisible(findViewById<View>(ViewIds9.location_divider), false)
    }

    /**
     * A null info, or one whose four lists are all null or empty, counts as empty.
     */
    fun isKFMemInfoEmpty(info: WwCustomer.KFMemInfo?): Boolean {
        return info == null
                || WwUtil.isNullOrEmpty(info.vids) && WwUtil.isNullOrEmpty(info.tagid) && WwUtil.isNullOrEmpty(info.partyids) && WwUtil.isEmpty(info.itemlist)
    }

    /**
     * Builds the send range for the actual post and reports whether all or part was chosen. Unlike
     * buildGroupSendPair, a partial send with an empty selection still gets sendAll 0, and tag ids
     * are not copied, only vids, party ids and item label ids.
     */
    fun buildGroupSendData(): Wxtimeline.GroupSendData {
        val groupSend: Wxtimeline.GroupSendData = Wxtimeline.GroupSendData()
        if (mIsSelectAll) {
            SS.reportCount(SS.EmCountReportItem.CORP_MOMENTS_SEND_SCOPE_ALL, 1)
            groupSend.sendAll = 1
        } else {
            SS.reportCount(SS.EmCountReportItem.CORP_MOMENTS_SEND_SCOPE_PART, 1)
            groupSend.sendAll = 0
            groupSend.memberVid = mSelectedKFMemInfo?.vids
            groupSend.memberPartyid = mSelectedKFMemInfo?.partyids
            val itemArray: ArrayList<Wxtimeline.labelItem> = ArrayList()
            // Each item's labelid is copied into a new labelItem; a null item list gives an empty
            // label array.
            mSelectedKFMemInfo?.itemlist?.forEach { item ->
                val itemTemp: Wxtimeline.labelItem = Wxtimeline.labelItem()
                itemTemp.labelid = item.labelid
                itemArray.add(itemTemp)
            }
            groupSend.customerLabelid = itemArray.toTypedArray()
        }
        return groupSend
    }

    fun isLatestSendCount(): Boolean {
        // For example, after queries 1 and 2 an answer (1, true) is ignored because mSeq is 2,
        // while (2, true) makes this true.
        return mSeq == mSendCountPair.first && mSendCountPair.second
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Configures the top bar buttons and renames the send button to the group-send label.
        findViewById<TopBarView>(ViewIds9.top_bar)
                .setButton(128, -1, -1)
        findViewById<ConfigurableTextView>(ViewIds9.send_btn).text = BaseStringUtil.getString(StringIds6.group_send)
    }

    override fun notifyMomentsChanged() {
        // The moments-changed event and the sent toast are skipped only when the newest count
        // answer said no customer could receive the post.
        if (!isLatestSendCount()) {
            WwUtil.getEventCenter().publish("event_topic_moments_changed", 5, 0, 0, null)
            ToastUtil2.show(WwUtil.getString(StringIds6.moments_sent_tip))
        }

    }

    /**
     * Builds the range for the count query. With select-all both sides get sendAll 1. Otherwise
     * each side that is empty falls back to sendAll 1 and each non-empty side carries its vids,
     * party ids and item label ids.
     */
    fun buildGroupSendPair(): Pair<Wxtimeline.GroupSendData, Wxtimeline.GroupSendData> {
        val groupSend: Wxtimeline.GroupSendData = Wxtimeline.GroupSendData()
        val groupNotSend: Wxtimeline.GroupSendData = Wxtimeline.GroupSendData()
        if (mIsSelectAll) {
            groupSend.sendAll = 1
            groupNotSend.sendAll = 1
        } else {
            if (isKFMemInfoEmpty(mSelectedKFMemInfo)) {
                groupSend.sendAll = 1
            } else {
                groupSend.sendAll = 0
                groupSend.memberVid = mSelectedKFMemInfo?.vids
                groupSend.memberPartyid = mSelectedKFMemInfo?.partyids
                val itemArray: ArrayList<Wxtimeline.labelItem> = ArrayList()
                mSelectedKFMemInfo?.itemlist?.forEach { item ->
                    val itemTemp: Wxtimeline.labelItem = Wxtimeline.labelItem()
                    itemTemp.labelid = item.labelid
                    itemArray.add(itemTemp)
                }
                groupSend.customerLabelid = itemArray.toTypedArray()
            }
            if (isKFMemInfoEmpty(mSelectedNotSendKFMemInfo)) {
                groupNotSend.sendAll = 1
            } else {
                groupNotSend.sendAll = 0
                groupNotSend.memberVid = mSelectedNotSendKFMemInfo?.vids
                groupNotSend.memberPartyid = mSelectedNotSendKFMemInfo?.partyids
                val itemArray: ArrayList<Wxtimeline.labelItem> = ArrayList()
                mSelectedNotSendKFMemInfo?.itemlist?.forEach { item ->
                    val itemTemp: Wxtimeline.labelItem = Wxtimeline.labelItem()
                    itemTemp.labelid = item.labelid
                    itemArray.add(itemTemp)
                }
                groupNotSend.customerLabelid = itemArray.toTypedArray()
            }

        }
        return Pair(groupSend, groupNotSend)
    }

    fun fetchSendableCustomerCount(groupSend: Wxtimeline.GroupSendData, groupNotSend: Wxtimeline.GroupSendData) {
        // The incremented value goes with the request and comes back in the callback, tying each
        // answer to its query.
        mSeq++
        WxTimelineService.wxTimelineService.FetchSendAbleCusotmerCount(Wxtimeline.CheckSendTaskEmptyCustomerReq().apply {
            this@apply.groupSend = groupSend
            this@apply.groupNotSend = groupNotSend
        }, mSeq, object : IFetchSendAbleCusotmerCountCallback {
            override fun onResult(errorCode: Int, noCustomer: Boolean, seq: Int) {
                // Failed queries leave the previous answer in place; because its sequence no
                // longer matches, isLatestSendCount stays false.
                if (errorCode == 0) {
                    mSendCountPair = Pair(seq, noCustomer)
                }
            }

        })
    }

    override fun getSceneName(): String? {
        return "corp_moments_group_slecet_channels"
    }

    /**
     * Extends the base post parameters with the group-send flag, the range from buildGroupSendData
     * and a visibility type of 1 for all customers or 0 for a partial range.
     */
    override fun buildPostParam(): WxtimelineModel.PostSnsParam {
        val postParam = super.buildPostParam()
        postParam.isGroupSend = 1
        postParam.groupSend = buildGroupSendData()
        if (mIsSelectAll) {
            postParam.visibleType = 1
        } else {
            postParam.visibleType = 0
        }
        return postParam
    }


    companion object {
        @JvmStatic
        fun createIntent(context: Context, param: MomentsComposeActivity_Params.Param): Intent {
            var intent = Intent()
            intent.setClass(context, MomentsComposeEnterpriseActivity::class.java)
            param.writeToIntent(intent)
            return intent
        }
    }
}
