/*
 * Runs a page for picking mini customer service accounts, built on the parent recommend-list view
 * model. The companion starts a CommonDataListFragment for this class and passes a pop-style flag,
 * the starting ids and a wrapped result callback as extras. onViewReady reads the callback and ids
 * back out, and getCheckState gives each kfid a state the first time it is asked for.
 * saveRecommendList hands the CHECKED kfids to the callback. A kfid asked for before onViewReady
 * has set initKfIds keeps its UNCHECKED state, because a stored state is never set again.
 */
package com.tencent.wework.customerservice.recommendMiniCustomerService

import android.app.Activity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.celldata.EmptyCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import java.util.LinkedHashMap
import unnamed.CallbackHolder
import unnamed.ColorRes9
import unnamed.DrawableRes7
import unnamed.ImageCellStyle
import unnamed.ListItem5
import unnamed.ResultCallback6
import unnamed.StringRes8
import unnamed.TextViewConfig

class MiniCustomerSelectViewModel : RecommendMiniCustomerServiceAllViewModel() {

    companion object {
        /**
         * The extra keys "initKFIDs" and "intentCallback" must match the keys read in onViewReady.
         * The callback is wrapped with CallbackHolder so it can travel as an intent extra.
         */
        fun startPageFromKFCustomerRecordsFilter(context: Activity, initKFIds: LongArray?, intentCallBack: ResultCallback6<LongArray>) {
            CommonDataListFragment.start(context, MiniCustomerSelectViewModel::class.java) {
                putExtra("pop_style", true)
                putExtra("initKFIDs", initKFIds)
                putExtra("intentCallback", CallbackHolder.wrap(intentCallBack))
            }
        }
    }

    var intentCallback: ResultCallback6<LongArray>? = null
    var initKfIds: LongArray? = null

    override fun getTopBarTitle(): String {
        return getStringRes(StringRes8.miniCustomerSelectTitle)
    }

    override fun saveRecommendList() {

        val checkStatusMap = checkStates

        // The LinkedHashMap keeps the order in which checkStates iterates. For example,
        // {1:CHECKED, 2:UNCHECKED, 3:CHECKED} yields [1, 3].
        val checkedMap = LinkedHashMap<Long, CheckState>()
        checkStatusMap.entries.forEach { entry ->
            if (entry.value == CheckState.CHECKED) {
                checkedMap[entry.key] = entry.value
            }
        }
        val kfids = checkedMap.keys.toLongArray()
        // With nothing checked, the callback still gets an empty array. If no callback was
        // restored, nothing is returned, but the page still closes.
        intentCallback?.onResult(kfids)
        // Done closes the page once the selection is handed back.
        finishActivity()
    }

    override fun getCheckState(kfItem: MiniCustomerService.RecommendWxKfItem): CheckState {
        // Items passed in at start begin checked; every other item begins unchecked
        if (initKfIds != null && initKfIds!!.contains(kfItem.kfid) && !checkStates.keys.contains(kfItem.kfid)) {
            checkStates[kfItem.kfid] = CheckState.CHECKED
        } else {
            if (!checkStates.keys.contains(kfItem.kfid)) {
                checkStates[kfItem.kfid] = CheckState.UNCHECKED
            }
        }
        // Both branches leave an entry for this kfid. A later toggle written to checkStates
        // therefore wins over the starting value.
        return checkStates[kfItem.kfid]!!
    }

    override fun onViewReady() {
        super.onViewReady()
        extras?.let {
            val callback = PendingMethod.fromBundle(it, "intentCallback")
            @Suppress("UNCHECKED_CAST")
            intentCallback = callback as? ResultCallback6<LongArray>
            initKfIds = it.getLongArray("initKFIDs")
        }
    }

    override fun createEmptyCell(): ListItem5 {
        return EmptyCellData(
            icon = ImageCellStyle(imageResId = DrawableRes7.emptyIcon),
            titleInfo = TextViewConfig(WwUtil.getString(StringRes8.emptyMessage), 18, WwUtil.getColor(ColorRes9.emptyTextColor))

        )

    }

    override fun hasCreateCell(): Boolean {
        return false
    }

    override fun hasCheckedItems(): Boolean {
        return true
    }
}
