/*
 * Declares the service interface other modules use to reach Tencent Docs features: SDK setup,
 * opening documents and editor screens, URL, domain and template queries, preloading, sharing and
 * adding to the collection list. Callers get the implementation from the companion object, which
 * asks MK.service for it on every access. Many operations return nothing and deliver their result
 * through a callback or lambda instead. The create-and-select callback has a matching pair of
 * calls, setCreateAndSelectDocCallback and clearCreateAndSelectDocCallback, so a caller that
 * registers one can remove it again.
 */
package com.tencent.wework.office.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import com.tencent.wecomponent.IApi
import com.tencent.wecomponent.MK
import com.tencent.wecomponent.annotation.ImplApi
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk.TencentOfficeWebViewParam
import com.tencent.wework.foundation.model.pb.Tcntdoc.QQDocItem
import com.tencent.wework.wedoc.api.IOnDocCreateAndSelectCallback
import com.tencent.wework.wedoc.api.IOnWeDocSelectResult
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback3
import com.tencent.weworklocal.foundation.callback.ICommonLinkMessageCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

import unnamed.IntentResultCallback

/**
 * Description:这个接口用来隔离业务
 * 所有业务方访问访问腾讯文档开放接口的都必须集成这个接口
 *
 * 在[com.tencent.wework.office.api.ITencentOffice.openTencentOffice]统一打开腾讯文档
 */
@ImplApi(
    name = "com.tencent.wework.office.TencentOfficeOpenApiImpl"
)
interface ITencentOffice : IApi {

    /**
     * 初始化腾讯文档SDK
     */
    fun initTencentDocSDK(application: Application)

    /**
     * 打开腾讯文档
     *
     * @param context Context
     * @param url 链接
     * @param param 参数
     */
    fun openTencentOffice(context: Context, url: String, param: OpenTencentOfficeParam)

    /**
     * 创建在线文档选择器
     */
    fun getOfficeCommonActivityIntent(
        context: Context,
        url: String
    ): Intent

    /**
     * 决定是否推荐腾讯文档的创建位
     */
    fun isTencentOfficeEnabled(): Boolean

    /**
     * 是否企业全新协作协议开启
     */
    fun isNewCoopTencentOfficeEnabled(): Boolean

    /**
     * 获取腾讯文档SDK对应的协议
     */
    fun getTencentOfficeProtocol(): String

    /**
     * 获取腾讯文档域名
     */
    fun getTencentOfficeDomain(): String

    /**
     * 获取完整的云端模板链接
     */
    fun getTencentOfficeTemplateUrl(): String

    /**
     * 根据创建类型获取模板链接
     */
    fun getTencentOfficeTemplateUrlByCreateType(createType: Int): String

    /**
     * 腾讯文档 提前预加载视孔所需的cookie
     */
    fun updateCookieAndUrl(url: String, onReady: (String) -> Unit)

    /**
     * 判断是否是腾讯文档
     */
    fun isTencentOfficeUrl(url: String): Boolean

    /**
     * 打开智能表格模板页
     */
    fun startSmartSheetTemplatePage(
        context: Context,
        param: SmartSheetTemplateParam?
    )

    /**
     * 判断是否开启腾讯文档收集
     */
    fun isTencentOfficeCollectEnabled(): Boolean

    /**
     * 获取腾讯文档对应的类型
     * */
    fun getDocTypeByUrl(url: String): Int

    /**
     * 判断是否支持创建
     */
    fun isCreateTencentOffice(createType: Int): Boolean

    /**
     * 判断是否支持创建
     */
    fun isTencentOfficeCreateType(createType: Int): Boolean

    /**
     * 腾讯文档选择结果回调
     */
    fun handleTencentOfficeSelectResult(
        activity: SuperActivity,
        conversationId: Long,
        item: QQDocItem,
        callback: IOnWeDocSelectResult?
    )

    /**
     * 腾讯文档 提前预加载
     */
    fun addPreloadTask(docUrl: String, docId: String)

    /**
     * 创建腾讯文档入口自动回调注册方法
     */
    fun setCreateAndSelectDocCallback(callback: IOnDocCreateAndSelectCallback?)

    /**
     * 清空腾讯文档的[setCreateAndSelectDocCallback]回调
     */
    fun clearCreateAndSelectDocCallback()

    /**
     * 显示腾讯文档断网提示
     */
    fun showOfflineStatusDialog(context: Context?)

    /**
     * 获取文档IDd通过Url
     */
    fun getDocIdByUrl(url: String): String

    /**
     * 获取 PlatformView 注册信息
     */
    fun getOfficeWebPlatformViewRegisterInfo(): Pair<String, Class<out Any>>

    /**
     * Returns Any, so callers must cast the result to the type they expect; a wrong cast fails
     * only at run time.
     */
    fun newOfficePigeonImplInstance(activity: SuperActivity): Any

    /**
     * Builds the editor intent asynchronously: nothing is returned, and the intent reaches the
     * caller only through cb.
     */
    fun getOfficeEditorIntent(
        context: Context,
        params: TencentOfficeWebViewParam,
        cb: IntentResultCallback
    )

    /**
     * Like getOfficeCommonActivityIntent, but the result comes back through officeCallback instead
     * of being returned directly.
     */
    fun getOfficeCommonActivityIntentWithCookie(
        context: Context,
        url: String,
        officeCallback: IntentResultCallback,
    )

    /**
     * The import URL is delivered through the callback, not returned.
     */
    fun getTencentOfficeMiniProgramImportUrl(callback: ICommonStringCallback)

    // 该方法用于调试
    fun obtainTenOfficeDebugActivity(context: Context): Intent

    /**
     * 缓存模板页参数
     */
    fun setTencentOfficeTemplateParamCache(
        spaceId: String,
        fatherId: String,
        showRightButton: Boolean,
        rightButtonTitle: String,
        conversationId: Long
    )

    /**
     * 分享腾讯文档
     */
    fun shareDoc(activity: Activity, docItem: QQDocItem, conversationId: Long = 0L)

    /**
     * 将 openid 转换为 vid
     */
    fun changeOpenid2Vid(
        docId: String,
        openIdList: List<String>,
        callback: (Int, String, Map<String, Long>) -> Unit
    )

    /**
     * 添加到文档收藏列表
     */
    fun addToDocCollectionList(fileId: String, docId: String, callback: ICommonBooleanCallback3?)

    /**
     * Both the item and the callback are nullable, so callers may pass null for either; the result
     * is a Boolean in addition to whatever the callback receives.
     */
    fun buildLinkMessage(qqDocItem: QQDocItem?, callback: ICommonLinkMessageCallback?): Boolean

    /**
     * instance has a getter and no backing field, so each read calls MK.service again; get() is
     * the same lookup under a function name.
     */
    companion object {
        /***
         * 获取实例
         */
        val instance: ITencentOffice
            get() = MK.service(ITencentOffice::class.java)

        /** The same as instance, for the callers that ask with get(). */
        fun get(): ITencentOffice = instance
    }
}
