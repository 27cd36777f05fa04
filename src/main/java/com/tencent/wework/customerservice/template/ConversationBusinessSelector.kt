/*
 * Serves the Flutter ConversationBusinessSelectorApi by running native Android actions and
 * pickers, then packing their results into proto responses. Each suspend method works on whichever
 * SuperFlutterFragmentActivity is on top. Picker methods start a page through
 * FlutterActivityNavigator, suspend until it returns, and read the returned Intent. The room list
 * picker gets a ConfirmCallback interceptor, and its confirmation dialog resumes through
 * ConfirmDialogListener. onRoomTemplateSelected returns its choice as the activity result, which
 * getRoomTemplate later decodes; setup must run on a BinaryMessenger before Flutter can reach any
 * of these methods.
 */
package com.tencent.wework.customerservice.template

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent

import androidx.annotation.Keep

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.controller.EnterpriseGrpWelcomeMessageSetActivity
import com.tencent.wework.customerservice.controller.GroupManagementMySendableConvListSelectFragment
import com.tencent.wework.customerservice.spam.data.RuleType
import com.tencent.wework.customerservice.spam.group.entity.SelectionResponseData
import com.tencent.wework.customerservice.spam.main.impl.SelectionRuleListImplActivity
import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import com.tencent.wework.flutter.model.proto.m_account.ConversationBusinessSelectorApi
import com.tencent.wework.flutter.model.proto.m_account.ConversationBusinessSelectorApiServer
import com.tencent.wework.foundation.model.pb.ConversationTemplate
import com.tencent.wework.foundation.model.pb.WwCustomer

import io.flutter.plugin.common.BinaryMessenger

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.DialogUtil
import unnamed.FlutterActivityNavigator
import unnamed.FriendsProvider
import unnamed.BaseStringUtil
import unnamed.Logger5
import unnamed.StringRes4
import unnamed.BrowserUtil
import unnamed.ConfigUtil
import unnamed.ConversationManager
import unnamed.AccountHolder
import unnamed.WelcomeMsgFormatter

/**
 * Implements the Flutter API server interface. backend is only the fallback activity, used when
 * the top activity is not a SuperFlutterFragmentActivity.
 */
@Keep
class ConversationBusinessSelector(private val backend: SuperFlutterFragmentActivity) : ConversationBusinessSelectorApiServer.ConversationBusinessSelectorApi {

    /**
     * Recomputed on every access, so two reads inside one method, such as before and after an
     * await, can yield different activities if the top activity has changed.
     */
    private val getContext: SuperFlutterFragmentActivity
        get() = (WwUtil.getTopActivity() as? SuperFlutterFragmentActivity) ?: backend

    /**
     * 联系管理员
     */
    override suspend fun contactAdmin(arg: ConversationBusinessSelectorApi.ContactAdminParams): ConversationBusinessSelectorApi.ContactAdminResponse {
        // Only opens the admin list; the empty response returns right away, without waiting for
        // any choice.
        FriendsProvider.get().openSelectAdminList(getContext, 3, "")
        Logger5.info(TAG, "contactAdmin")
        return ConversationBusinessSelectorApi.ContactAdminResponse()
    }

    override suspend fun convertRoomWelcomeText(arg: ConversationBusinessSelectorApi.RoomWelcomeTextConvertParams): ConversationBusinessSelectorApi.RoomWelcomeTextConvertResponse {
        // Parsing runs on the IO dispatcher, and null data is parsed as zero bytes rather than
        // passed as null. A parse failure throws out of this method instead of returning an error
        // code.
        val info = withContext(Dispatchers.IO) {
            WwCustomer.WelcomMsgDataInfo.parseFrom(arg.data ?: ByteArray(0))
        }
        val content = WelcomeMsgFormatter.WelcomeMsgTextBuilder(info, false).toText()
        Logger5.info(TAG, "convertRoomWelcomeText", content)
        return ConversationBusinessSelectorApi.RoomWelcomeTextConvertResponse().apply {
            this.code = 0
            this.content = content.toString()
        }
    }

    /**
     * 群模板选择完成
     */
    override suspend fun onRoomTemplateSelected(arg: ConversationBusinessSelectorApi.RoomTemplateSelection): ConversationBusinessSelectorApi.RoomTemplateResponse {
        Logger5.info(TAG, "onRoomTemplateSelected", arg.code, arg.selectedTemplate.size)

        // A code of 0 maps to RESULT_OK, and any other value, for example 5, maps to
        // RESULT_CANCELED. The template bytes are attached in both cases.
        val result = if (arg.code == 0L) Activity.RESULT_OK else Activity.RESULT_CANCELED
        getContext.setResult(
            result,
            Intent().apply {
                // getRoomTemplate reads this extra back on the caller's side.
                putExtra(INTENT_EXTRA_ROOM_TEMPLATE, arg.selectedTemplate)
            }
        )
        // The response is 0 whatever the selection was. The activity's result is only set here and
        // the activity is not finished.
        return ConversationBusinessSelectorApi.RoomTemplateResponse().apply { code = 0 }
    }

    /**
     * H5 路由
     */
    override suspend fun routeToH5(arg: ConversationBusinessSelectorApi.RouteToH5Params): ConversationBusinessSelectorApi.RouteToH5Response {
        // Opens the page and returns at once, without waiting for it to close.
        BrowserUtil.openWebPage(getContext, arg.title, arg.url)
        Logger5.info(TAG, "routeToH5", arg.url)
        return ConversationBusinessSelectorApi.RouteToH5Response()
    }

    override suspend fun selectAntiSpamRules(arg: ConversationBusinessSelectorApi.AntiSpamRulesParams): ConversationBusinessSelectorApi.AntiSpamRulesSelection {
        // The same code goes to the navigator and to the getSelectedIds and getSelectedRules
        // helpers, which take it as an argument when they decode the result.
        val requestCode = 0x1002
        // Data source 1 maps to the enterprise rules and 2 to the business group rules. 3, and any
        // other value such as 7, maps to the combined type.
        val ruleType = when (arg.dataSourceType) {
            DATA_SOURCE_TYPE_CORP -> RuleType.TYPE_ENTERPRISE
            DATA_SOURCE_TYPE_GROUP -> RuleType.TYPE_BUSINESS_GROUP
            DATA_SOURCE_TYPE_PERSONAL -> RuleType.TYPE_MINE_AND_ENTERPRISE_AND_BUSINESS_GROUP
            else -> RuleType.TYPE_MINE_AND_ENTERPRISE_AND_BUSINESS_GROUP
        }
        val intent = SelectionRuleListImplActivity.createIntent(
            getContext,
            arg.existedRuleIDList ?: LongArray(0),
            1,
            ruleType
        )
        // Suspends until the rule list page finishes.
        val result = FlutterActivityNavigator.create(getContext)
            .awaitActivityResult(intent, requestCode)
        Logger5.info(TAG, "selectAntiSpamRules", result)
        val selection = ConversationBusinessSelectorApi.AntiSpamRulesSelection();
        // Only RESULT_OK gives code 0; anything else gives -1. The IDs and rules are still
        // extracted, and the helpers receive the result code to decide what a cancel yields.
        selection.code = if (result.resultCode == Activity.RESULT_OK) 0L else -1L
        selection.ruleIDList = SelectionRuleListImplActivity.getSelectedIds(
            requestCode,
            result.resultCode,
            result.intent
        )
        selection.ruleList = SelectionRuleListImplActivity.getSelectedRules(
            requestCode,
            result.resultCode,
            result.intent
        ).map {
            // Each selected rule is serialized to bytes, so Flutter receives a byte array per
            // rule.
            MessageNano.toByteArray(it)
        }.toTypedArray()
        return selection
    }

    override suspend fun selectRoomAdmins(arg: ConversationBusinessSelectorApi.RoomAdminsParams): ConversationBusinessSelectorApi.RoomAdminsSelection {
        val chooseParams = CommonChooseParams().apply {
            title = WwUtil.getString(StringRes4.select_room_admins_title)
            isMultiSelectMode = true
            mIsSupportSearch = true
            confirmBtnTextNormal = StringRes4.confirm
            confirmBtnTextWithCount = StringRes4.confirm_with_count
        }
        val intent = ContactItemChooseDataProvider_Params().apply {
            this.chooseParams = chooseParams
        }
        val conversationItem = ConversationManager.get().getConversationItem(arg.conversationID)
        return suspendCoroutine { continuation ->

        }
    }

    override suspend fun selectRoomAutoReply(arg: ConversationBusinessSelectorApi.RoomAutoReplyParams): ConversationBusinessSelectorApi.RoomAutoReplyResponse {
        return suspendCoroutine { continuation ->

        }
    }

    /**
     * 选择客户群
     */
    override suspend fun selectRoomList(arg: ConversationBusinessSelectorApi.RoomListParams): ConversationBusinessSelectorApi.RoomListSelection {
        // The top tip text depends on whether the new UI is enabled.
        val tipTitleRes = if (ConfigUtil.isNewUiEnabled()) {
            StringRes4.room_list_top_tip_new
        } else {
            StringRes4.room_list_top_tip
        }

        // ConfirmCallback is passed as the interceptor. Its onIntercept suspends on a confirm
        // dialog and returns whether the confirm button was pressed.
        val intent = GroupManagementMySendableConvListSelectFragment.createIntent(
            getContext, emptyList(),
            false,
            BaseStringUtil.getString(tipTitleRes),
            4,
            BaseStringUtil.getString(StringRes4.select_customer_base),
            BaseStringUtil.getString(StringRes4.select_room_empty_wording),
            BaseStringUtil.getString(StringRes4.select_room_empty_wording_search_mode),
            emptyList<Long>(),
            5,
            interceptor = ConfirmCallback()
        )

        val result = FlutterActivityNavigator.create(getContext)
            .awaitActivityResult(intent, REQUEST_CODE_ROOM_LIST)
        Logger5.info(TAG, "selectRoomList", result)
        // The selected room IDs are decoded from the returned Intent by SelectionResponseData.
        val data = SelectionResponseData.parseFromIntent(result.intent)
        val selection = ConversationBusinessSelectorApi.RoomListSelection();
        selection.code = 0
        selection.roomIDList = data.selectedIDList
        return selection;
    }

    /**
     * 选择欢迎语
     *  @param arg 包含消息模板的来源（个人、群或企业）
     */
    override suspend fun selectRoomWelcomeText(arg: ConversationBusinessSelectorApi.RoomWelcomeTextParams): ConversationBusinessSelectorApi.RoomWelcomeTextSelection {
        // 映射消息模板的来源范围
        val scope = when (arg.dataSourceType) {
            // Corp gives scope 1 and group gives 2. Personal (3), and any other value, falls to 3.
            DATA_SOURCE_TYPE_CORP -> 1
            DATA_SOURCE_TYPE_GROUP -> 2
            else -> 3
        }
        val params = EnterpriseGrpWelcomeMessageSetActivity.Param(true, scope).also {
            it.isConfirmationButtonAlwaysEnable = true
            // withContext may be called inside also because the lambda is inlined into this
            // suspend function. Null data is parsed as zero bytes.
            it.selectMsg = withContext(Dispatchers.IO) {
                WwCustomer.WelcomMsgDataInfo.parseFrom(arg.data ?: ByteArray(0))
            }
            it.scene = 1
        }
        val intent = EnterpriseGrpWelcomeMessageSetActivity.createIntent(getContext, params)
        val result = FlutterActivityNavigator.create(getContext)
            .awaitActivityResult(intent, REQUEST_CODE_ROOM_WELCOME)
        Logger5.info(TAG, "selectRoomWelcomeText", result)
        return ConversationBusinessSelectorApi.RoomWelcomeTextSelection().apply {
            try {
                // A missing result Intent or extra yields empty data, still with code 0. corpID
                // comes from the current account.
                val data = result.intent?.getByteArrayExtra("key_result_extra") ?: ByteArray(0)
                this.code = 0
                this.data = data
                this.corpID = AccountHolder.get().corpId
            } catch (e: Exception) {
                // Any exception in the block above sets -1, and fields assigned before the failure
                // keep their values.
                this.code = -1
            }
        }
    }

    fun setup(messenger: BinaryMessenger) {
        // The lazy wrapper simply returns this instance, so every incoming Flutter call is
        // dispatched to this object.
        ConversationBusinessSelectorApiServer.ConversationBusinessSelectorApi.Register.setup(messenger, lazy { this })
    }

    companion object {
        private const val TAG = "ConversationBusinessSelector"

        // 批定客户群入群欢迎语选择业务页面的请求ID
        private const val REQUEST_CODE_ROOM_WELCOME = 15001

        // 批量定客户群内容列表选择业务页面的请求ID
        private const val REQUEST_CODE_ROOM_LIST = 15002

        // 所选群模板的 Intent extra key
        private const val INTENT_EXTRA_ROOM_TEMPLATE = "intent_extra_room_template"

        /**
         * Decodes the bytes that onRoomTemplateSelected stored. A null intent or a missing extra
         * is parsed as zero bytes.
         */
        fun getRoomTemplate(intent: Intent?) = intent?.getByteArrayExtra(
            INTENT_EXTRA_ROOM_TEMPLATE
        ).let { ConversationTemplate.RoomTemplate.parseFrom(it ?: ByteArray(0)) }

        /**
         * 数据来源
         *   1 -> 企业级
         *   2 -> 群级
         *   3 -> 个人级
         */
        private const val DATA_SOURCE_TYPE_CORP = 1L
        private const val DATA_SOURCE_TYPE_GROUP = 2L
        /**
         * selectAntiSpamRules treats this value the same as unknown values, and
         * selectRoomWelcomeText reaches it only through its else branch.
         */
        private const val DATA_SOURCE_TYPE_PERSONAL = 3L
    }

    /**
     * 选择客户群前弹窗确认
     */
    class ConfirmCallback : GroupManagementMySendableConvListSelectFragment.SelectInterceptor {
        /** The selection page asks through onIntercept; nothing else is called back. */
        override fun onCallback(activity: Activity, vararg args: Any) {
        }

        /**
         * The value passed back to the selection page is exactly the dialog outcome.
         */
        override suspend fun onIntercept(activity: Activity): Boolean {
            return showConfirmDialog(activity)
        }

        /**
         * Suspends until a dialog button is pressed; ConfirmDialogListener holds the continuation
         * and resumes it with the outcome.
         */
        suspend fun showConfirmDialog(context: Context): Boolean {
            val content = BaseStringUtil.getString(StringRes4.room_list_confirm_tip)
            return suspendCoroutine { continuation ->
                DialogUtil.showMessageDialog(
                    context,
                    content,
                    null,
                    WwUtil.getString(StringRes4.confirm),
                    WwUtil.getString(StringRes4.cancel),
                    ConfirmDialogListener(continuation)
                )
            }
        }
    }

    /** Resumes the confirmation with true for the confirm button and false for any other. */
    private class ConfirmDialogListener(private val continuation: Continuation<Boolean>) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // The dialog is closed before the waiting coroutine resumes.
            dialog?.dismiss()
            continuation.resume(which == DialogInterface.BUTTON_POSITIVE)
        }
    }
}
