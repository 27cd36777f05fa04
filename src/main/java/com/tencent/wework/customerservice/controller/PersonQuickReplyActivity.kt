/*
 * Shows the user's personal quick-reply groups and is the base for the tool-panel picker.
 * requestData fetches only when the user is customer-service staff or mini-service management is
 * allowed for members; otherwise it shows the empty view. onRequestData loads the merged list,
 * including the local cache, into onMergedData. onDataChanged loads the manager list, refreshes
 * the pages and schedules the first-time guide once. A "quick_reply" event with code 103 reruns
 * onDataChanged. Subclasses change behaviour through the open hooks: wrapIntent,
 * shouldLoadOnStart, the staff check and the fetch methods.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.api.IMsg
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.QuickReplyPagerAdapter
import unnamed.RapidReplyManager
import unnamed.ThreadUtil

open class PersonQuickReplyActivity : QuickReplyActivity() {
    private var isMoved = false

    private val LOG_TAG = "PersonQuickReplyActivity"

    /**
     * Guards the first-time guide so it is scheduled at most once per activity instance.
     */
    private var isFirstIn = true
    /**
     * Kept as a field so the same instance can be passed to removeCallbacks before it is posted
     * again.
     */
    private val showGuideRunnable = {
        showFirstTimeTip(this@PersonQuickReplyActivity)
    }
    /**
     * Only the first list load jumps to the target group; later loads use the base selection.
     */
    private var mIsFirstLoad = true

    companion object {
        /**
         * JvmStatic lets Java callers use it without Companion; the tool-panel subclass also uses
         * it to open this editable list.
         */
        @JvmStatic
        fun createIntent(c: Context, param: QuickReplyActivity.QuickReplyParams): Intent {
            val intent = Intent()
            intent.setClass(c, PersonQuickReplyActivity::class.java)
            intent.putExtra("extra_key_intent_data_params", param)
            return intent
        }
    }

    open fun isCustomerServiceStaff2() = CustomerServiceToolService.getService().isCustomerServiceStaff()

    /**
     * Adapts the service callback to the parsed-data callback; a null callback drops the result.
     */
    open fun fetchPersonalMergedRapidReplyList(includeLocalCache: Boolean,
                                               callback: ICommonPbParsedDataCallback<WwCustomer.MergedRapidReplyGroupList>?
    ) {
        CustomerServiceToolService
                .getService()
                .GetPersonalMergedRapidReplyList(includeLocalCache, object : CustomerServiceToolService.FetchManagerRapidReplyListCallback {
                    override fun onResult(errCode: Int, errMsg: String?, data: WwCustomer.MergedRapidReplyGroupList?) {
                        callback?.onResult(errCode, errMsg, data)
                    }
                })
    }

    override fun initView() {
        super.initView()
        // With autoCreater set, the create screen opens right after the base view is built.
        if (mParams.autoCreater) {
            onEmptyButtonClick()
        }
    }

    override fun initExtraViews() {
        mQuickReplyCreate.setOnClickListener {
            reportPageStat("customer_group_fast_reply_self_add")
            onEmptyButtonClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but reportPageStat counts it only for launches flagged
        // from_managment_main.
        reportPageStat("customer_group_fast_reply_self")
    }

    fun reportPageStat(path: String?) {
        // Both stats are counted only when the launch intent carries from_managment_main set to
        // true.
        if (intent != null && intent.getBooleanExtra("from_managment_main", false)) {
            SS.reportKvEvent(79503294, path, 1)
        }
    }

    open fun wrapIntent(intent: Intent): Intent {
        return intent
    }

    open fun fetchManagerRapidReplyList(includeLocalCache: Boolean, callback: CustomerServiceToolService.FetchManagerRapidReplyListCallback?) {
        RapidReplyManager.fetchManagerRapidReplyList(includeLocalCache, callback)
    }

    override fun onEmptyButtonClick() {
        // A new reply goes into the current group when one is selected.
        val params = QuickReplyCreateActivity.QuickReplyParams(0)
        if (null != currentGroupInfo) {
            params.replyGroupInfo = currentGroupInfo
        }
        // A default group is requested when there are no groups or none has replyType 1; for
        // groups with replyTypes 2 and 3 it is true.
        params.isCreateDefaultGroup = WwUtil.isEmpty(mGroupList) || mGroupList.filter {
            it.groupInfo?.replyType == 1
        }.isEmpty()

        val intent = QuickReplyCreateActivity.createStartIntent(this, params)
        // Request code 258 is the one the tool-panel subclass checks in onActivityResult.
        WwUtil.startActivityForResult(this, 258, wrapIntent(intent))
    }

    override fun onRequestData() {
        // On any non-zero errCode the callback returns and shows no error, so onMergedData sees
        // only successful data.
        fetchPersonalMergedRapidReplyList(true, object : ICommonPbParsedDataCallback<WwCustomer.MergedRapidReplyGroupList> {
            override fun onResult(errCode: Int, errMsg: String?, data: WwCustomer.MergedRapidReplyGroupList?) {
                if (errCode != 0) {
                    return
                }
                onMergedData(data)
            }
        })
    }

    override fun onDataChanged() {
        // The cache flag comes from shouldLoadOnStart: true here, false in the tool-panel
        // subclass.
        fetchManagerRapidReplyList(shouldLoadOnStart(), object : CustomerServiceToolService.FetchManagerRapidReplyListCallback {
            override fun onResult(errCode: Int, errMsg: String?, data: WwCustomer.MergedRapidReplyGroupList?) {
                when (errCode) {
                    0 -> {
                        // The guide is shown only once, the first time any group has reply items
                        if (isFirstIn && data?.groupList?.any { it?.itemList?.isNotEmpty() == true } == true) {
                            isFirstIn = false
                            // Removing before posting leaves at most one pending guide, shown
                            // after 100 ms.
                            ThreadUtil.removeCallbacks(showGuideRunnable)
                            ThreadUtil.postDelayed(showGuideRunnable, 100)
                        }
                        // Also runs when data is null or has no items; only the guide depends on
                        // items being present.
                        refreshWithList(data)
                    }
                    else -> {
                        onFetchRemoteError(errCode)
                    }
                }
            }
        })
    }

    override fun loadInitialData() {
        // Only resets the page index and starts no fetch.
        replyPage = 0
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, any: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, any)
        if (TextUtils.equals(topic, "quick_reply")) {
            when (msgCode) {
                // Only code 103 on topic "quick_reply" reloads; other codes are handled just by
                // super.
                103 -> onDataChanged()
            }
        }
    }

    override fun selectIndexGroup(groupList: List<QuickReplyPagerAdapter.QuickReplyGroup>?) {
        val params = mParams
        // The target group is applied only on the first load and only for a positive group id;
        // otherwise the base selection is used.
        if (mIsFirstLoad && params != null && params.targetGroupInfo.replyGroupid > 0L) {
            // 当前的分组要切换掉
            try {
                // findLast picks the last matching group when ids repeat; with no match the pager
                // goes to index 0.
                val selectIndex = groupList?.withIndex()?.findLast {
                    it.value.groupInfo?.replyGroupid == params.targetGroupInfo.replyGroupid
                }?.index ?: 0
                mQuickReplayPager.currentItem = selectIndex
                // An exception skips this line, so the flag stays set and the next load tries
                // again.
                mIsFirstLoad = false
            } catch (e: Exception) {
            }
        } else {
            super.selectIndexGroup(groupList)
        }
    }

    override fun requestData() {
        // Either staff status or member mini-service management allows a fetch; with neither, only
        // the empty view is updated.
        if (!isCustomerServiceStaff2() && !IMsg.get().isMiniServiceManagableForMember) {
            updateEmptyView()
            return
        }
        super.requestData()
    }

    open fun shouldLoadOnStart(): Boolean {
        return true
    }
}
