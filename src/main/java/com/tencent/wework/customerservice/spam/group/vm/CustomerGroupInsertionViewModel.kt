/*
 * Connects a customer-group rule screen to its repository. openRoomSelection starts a conversation
 * picker with request code 2002, and isSelectionSucceeded checks the result that comes back.
 * handleInsertion then submits the typed search key, the selected room IDs, or both. After that,
 * createSerializableData reloads the rule's group list and marks whether it changed, and
 * updateRoomData saves it back. Insertion failures are shown in a dialog and logged, while save
 * failures are only logged.
 */
package com.tencent.wework.customerservice.spam.group.vm

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModel

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.controller.GroupManagementMySendableConvListSelectFragment
import com.tencent.wework.customerservice.spam.group.base.BaseCustomerGroupListRepository
import com.tencent.wework.customerservice.spam.group.entity.ApiException
import com.tencent.wework.customerservice.spam.group.entity.CustomerGroupListSerializableData
import com.tencent.wework.customerservice.spam.group.entity.SelectionResponseData

import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ConfigUtil
import unnamed.Logger3
import unnamed.RuleParams
import unnamed.StringRes8
import unnamed.errorTips

/**
 * Each suspend method reads from or writes to this repository, passing it the rule's type and ID
 * from RuleParams.
 */
class CustomerGroupInsertionViewModel(
    val currentRepository: BaseCustomerGroupListRepository
) : ViewModel() {

    suspend fun handleInsertion(context: Context, ruleParams: RuleParams, intent: Intent?) {
        // 把Intent 封装成 SelectionResponseData
        val data = SelectionResponseData.parseFromIntent(intent)
        // Both branches can run for one result, but if the keyword submit throws, the exception
        // jumps to the catch and the ID list is never submitted.
        try {
            if (data.searchKey.isNotEmpty()) {
                insertRoomIdByString(ruleParams, data.searchKey)
            }
            if (data.selectedIDList.isNotEmpty()) {
                insertRoomIds(ruleParams, data.selectedIDList)
            }
        } catch (e: Exception) {
            // The dialog text is this prefix combined with the exception's tips through errorTips,
            // and the dialog shows only a confirm button.
            val prefix = WwUtil.getString(StringRes8.customerGroupAddFailed)
            BaseDialogUtil.showSimpleMessageDialog(
                context,
                e.errorTips(prefix),
                null,
                WwUtil.getString(StringRes8.confirm),
                null
            )
            Logger3.error(TAG, "insert room id failed", e)
        }
    }

    @Throws(ApiException::class)
    suspend fun insertRoomIdByString(ruleParams: RuleParams, roomID: String) {
        currentRepository.submitKeywords(ruleParams.ruleType, ruleParams.ruleID, roomID)
    }

    @Throws(ApiException::class)
    suspend fun insertRoomIds(ruleParams: RuleParams, roomIDList: LongArray) {
        currentRepository.updateRoomIdList(ruleParams.ruleType, ruleParams.ruleID, roomIDList)
    }

    fun openRoomSelection(context: Activity, roomIDList: List<Long>) {
        // The enabled flag decides which of the two top-tip strings the picker displays.
        val topTipResId = if (ConfigUtil.isEnabled()) {
            StringRes8.topTipEnabled
        } else {
            StringRes8.topTipDisabled
        }
        // roomIDList goes into the picker intent, and the result returns under request code 2002,
        // the same value isSelectionSucceeded matches.
        val roomUIData = GroupManagementMySendableConvListSelectFragment.createIntent(
            context,
            listOf(),
            false,
            BaseStringUtil.getString(topTipResId),
            4,
            BaseStringUtil.getString(StringRes8.selectCustomerBase),
            BaseStringUtil.getString(StringRes8.selectRoomEmptyWording),
            BaseStringUtil.getString(StringRes8.emptyWordingSearchMode),
            roomIDList,
            3
        )
        // 打开会话选择页面
        WwUtil.startActivityForResult(context, 2002, roomUIData)
    }

    suspend fun isSelectionSucceeded(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // A non-OK result or a different request code returns false before the intent is parsed.
        if (resultCode != Activity.RESULT_OK) {
            return false
        }

        if (requestCode != 2002) {
            return false
        }
        val selectionResponse = SelectionResponseData.parseFromIntent(data)

        // An empty key with IDs [5] gives true, and an empty key with no IDs gives false.
        return selectionResponse.searchKey.isNotEmpty() || selectionResponse.selectedIDList.isNotEmpty()
    }

    @Throws(ApiException::class)
    suspend fun createSerializableData(ruleParams: RuleParams, addRoomSuccess: Boolean): CustomerGroupListSerializableData {
        // 获取会话列表
        val roomData = currentRepository.loadData(ruleParams.ruleID)!!
        // If loadData returns null, the `!!` above throws a NullPointerException instead of an
        // ApiException.
        roomData.modified = addRoomSuccess

        return roomData
    }

    suspend fun updateRoomData(data: CustomerGroupListSerializableData) {
        // Errors from saveData are logged and swallowed, so callers get no signal that the save
        // failed.
        try {
            currentRepository.saveData(data)
        } catch (e: Exception) {
            Logger3.error(TAG, "update room id failed", e)
        }
    }

    companion object {
        private const val TAG = "CustomerGroupInsertionViewModel"
    }
}
