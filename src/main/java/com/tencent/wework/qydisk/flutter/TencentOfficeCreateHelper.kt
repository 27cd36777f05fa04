/*
 * Turns a Flutter request to create an online document into native navigation and returns a
 * CreateTencentOfficeResponse. createTencentOffice branches on the create type. Types 7, 10 and 15
 * open a collect form, a mini program or a smart sheet template page and return at once. Type 9
 * suspends through getOfficeIntent and OfficeIntentCallback until the template page returns. Every
 * other type creates the file on the server, opens its editor and waits for the editor to return.
 * After that, finishActivityIfNeeded may close the calling activity. The success and failure
 * builders are shared with OfficeIntentCallback.
 */
package com.tencent.wework.qydisk.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.tencent.wework.common.model.ActivityStartParam
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.office.api.SmartCollectTemplateParam
import com.tencent.wework.office.api.SmartSheetTemplateParam
import com.tencent.wework.office.api.SourceType

import kotlin.coroutines.suspendCoroutine

import unnamed.CommonResp
import unnamed.CreateTencentOfficeRequest
import unnamed.CreateTencentOfficeResponse
import unnamed.DebugLogger
import unnamed.DiskCoroutineWrapper
import unnamed.AppletNavigator
import unnamed.Logger3
import unnamed.StringRes3
import unnamed.TencentOfficeService
import unnamed.ToastUtil2

object TencentOfficeCreateHelper {

    /**
     * Builds the common response block; successResult and failureResult both pass false for
     * isFinished, so in practice only isSuccess differs between responses.
     */
    fun createParam(isFinished:Boolean, isSuccess: Boolean): CommonResp {
        return CommonResp().apply {
            this.isFinished = isFinished
            this.isSuccess = isSuccess
        }
    }

    fun successResult(): CreateTencentOfficeResponse {
        return CreateTencentOfficeResponse().apply {
            commonResp = createParam(false, true)
        }
    }

    fun failureResult(): CreateTencentOfficeResponse {
        return CreateTencentOfficeResponse().apply {
            commonResp = createParam(false, false)
        }
    }

    /*
    腾讯收集表：CreateType=7
    通用模板：CreateType=9
    小程序导入：CreateType=10
    智能表格模板：CreateType=15
    其余类型直接创建腾讯文档并打开编辑页
    */
    suspend fun createTencentOffice(activity: Activity, request: CreateTencentOfficeRequest): CreateTencentOfficeResponse {
        val createType = request.createInfo.createType

        val isTencentOfficeCreateType = ITencentOffice.instance.isTencentOfficeCreateType(createType)

        val isSingleSelect = request.isSingleSelect

        if (isSingleSelect && isSingleSelect) {
            request.rightCustomButtonText.isNotEmpty()
        }

        // Null ids are replaced with empty strings so they can be handed to the non-null
        // parameters of the template, collect-form, sheet and server calls below.
        val fatherId = request.fatherId ?: ""
        val spaceId = request.spaceId ?: ""

        val customButtonText = request.rightCustomButtonText
        // Read from the hosting activity's intent, defaulting to 0 when the extra is absent; it is
        // forwarded only to the type 9 template cache and to the single-select scene with a custom
        // button.
        val conversationId = activity.intent.getLongExtra("key_conversation_id", 0L)

        when (createType) {
            // 收集表
            7 -> {
                val param = SmartCollectTemplateParam().apply {
                    fatherid = fatherId
                    spaceid = spaceId
                }
                // A positive chatId starts the collect form from that chat and ignores the folder
                // param; zero or negative opens it from the disk with spaceId and fatherId.
                if (request.chatId > 0) {
                    TencentOfficeService.get().startSmartCollectActivityFromChat(
                        activity, 0, request.chatId, "", ActivityStartParam(true, false)
                    )
                } else {
                    TencentOfficeService.get().startSmartCollectActivityFromDisk(
                        activity, param
                    )
                }
                return successResult()
            }
            // 通用模板
            9 -> {
                var sourceType = SourceType.WeDrive
                if (isSingleSelect && fatherId.isEmpty() && spaceId.isEmpty()) {
                    sourceType = SourceType.GroupChat
                }

                // Suspends until OfficeIntentCallback resumes the coroutine, which happens after
                // the template page returns or the intent lookup fails; both cases yield success.
                return getOfficeIntent(activity, createType, spaceId, fatherId, isSingleSelect, customButtonText, conversationId)
            }
            10 -> {
                // On error code 0, resp.data is used as the mini program entry path; any other
                // code shows a toast and logs, yet the method still returns success.
                val resp = DiskCoroutineWrapper.getTencentOfficeMiniProgramImportUrl2()
                if (resp.errorCode == 0) {
                    val params = Bundle()
                    AppletNavigator.FOR()
                        .obtain("", "YOUR_MINI_PROGRAM_APP_ID").enterPath(resp.data as String?)
                        .observeOn(MiniProgramStartCallback())
                        .withBundle(params)
                        .launch(activity)
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes3.import_url_error_tip))
                    Logger3.e("TencentOfficeCreateHelper", "showAndAddTencentOffice get import url error")
                }

                return successResult()
            }
            15 -> {
                val param = SmartSheetTemplateParam(spaceId, fatherId, "disk")
                ITencentOffice.instance.startSmartSheetTemplatePage(activity, param)
                return successResult()
            }
        }

        // Reached by every type not handled above; a non-zero error code, an empty url or an empty
        // fileId returns failure before any page is opened.
        val createReq = DiskCoroutineWrapper.createTencentOffice(createType, spaceId, fatherId)
        if (createReq.errorCode != 0 || createReq.data.url.isEmpty() || createReq.data.fileId.isEmpty()) {
            return failureResult()
        }

        var finish = false
        val param = FlutterEnterpriseDisk.TencentOfficeWebViewParam()

        // 单选且有自定义按钮时，发送后可能需要关闭当前页面
        if (isSingleSelect) {
            if (customButtonText.isNotEmpty()) {
                finish = true
                param.sceneType = 3
                param.customButtonTitleForSingleSelecterScene = customButtonText
                param.conversationId = conversationId
            } else {
                param.sceneType = 2
            }
        } else {
            param.sceneType = 2
        }

        param.fileId = createReq.data.fileId
        param.url = createReq.data.url

        val intentResp = DiskCoroutineWrapper.getOfficeEditorIntent2(activity, param)
        if (intentResp.errorCode != 0) {
            return failureResult()
        }

        // Suspends until the editor activity returns; its result is examined only when finish was
        // set above.
        val result = DiskCoroutineWrapper.launchIntentForResult(activity, intentResp.data)
        // 根据返回结果关闭当前页面
        if (finish) {
            finishActivityIfNeeded(activity, result)
        }

        return successResult()
    }

    /**
     * Stores the template parameters in ITencentOffice, resolves the template URL for the create
     * type, then hands the continuation to OfficeIntentCallback, and the coroutine stays suspended
     * until that callback resumes it.
     */
    suspend fun getOfficeIntent(context: Context, createType: Int, spaceId: String, fatherId: String, isSingleSelect: Boolean, customButtonText: String, conversationId: Long): CreateTencentOfficeResponse {
        return suspendCoroutine { cont ->
            ITencentOffice.instance.setTencentOfficeTemplateParamCache(
                spaceId, fatherId, isSingleSelect, customButtonText, conversationId
            )

            val url = ITencentOffice.instance.getTencentOfficeTemplateUrlByCreateType(createType)

            val callback = OfficeIntentCallback(cont, spaceId, fatherId, isSingleSelect, customButtonText, conversationId, context, createType)
            ITencentOffice.instance.getOfficeCommonActivityIntentWithCookie(context, url, callback)
        }
    }

    /**
     * Finishes the activity only if it is non-null, the launch result has error code 0 and the
     * returned intent carries doc_create_and_send_result set to true; a missing extra or a false
     * value leaves the page open.
     */
    fun finishActivityIfNeeded(activity: Activity?, result: DiskCoroutineWrapper.BaseResponse<Intent>) {
        if (activity != null && result.errorCode == 0) {
            val intent = result.data
            if (intent.hasExtra("doc_create_and_send_result")) {
                if (intent.getBooleanExtra("doc_create_and_send_result", false)) {
                    DebugLogger.d("TencentOfficeCreateHelper", "finishActivityIfNeeded finish")
                    activity.finish()
                }
            }
        }
    }

}
