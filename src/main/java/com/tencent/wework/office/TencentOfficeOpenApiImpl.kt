/*
 * Implements the ITencentOffice entry points, mostly by forwarding each call to a matching helper:
 * TencentOfficeUtil for type, URL and feature checks, ServerAddressProvider for addresses,
 * DocCreateCallbackCache for pending create state, and launcher or activity classes for intents
 * and screens. The class has no fields besides the log tag, so any state kept across calls lives
 * in those helpers. The template parameters and the create-and-select callback both go into
 * DocCreateCallbackCache, and clearCreateAndSelectDocCallback is the counterpart that clears the
 * callback.
 */
package com.tencent.wework.office

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import com.tencent.tdocsdk.debug.DebugUtils
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.office.api.OpenTencentOfficeParam
import com.tencent.wework.office.api.SmartSheetTemplateParam
import com.tencent.wework.office.common.OfficeCommonActivity
import com.tencent.wework.office.debug.TenOfficeDebugActivity
import com.tencent.wework.office.editor.OfficeEditorLauncher
import com.tencent.wework.office.flutter.TencentOfficeApiImpl
import com.tencent.wework.office.flutter.TencentOfficeFlutterWebView
import com.tencent.wework.office.sdk.TenOfficeSDKManager
import com.tencent.wework.office.sdk.TicketHelper
import com.tencent.wework.office.smartsheet.SmartSheetTemplateActivity
import com.tencent.wework.office.util.TenOfficeShareHelper
import com.tencent.wework.wedoc.api.IOnDocCreateAndSelectCallback
import com.tencent.wework.wedoc.api.IOnWeDocSelectResult
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback3
import com.tencent.weworklocal.foundation.callback.ICommonLinkMessageCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.TcntDocService2

import unnamed.AppConfig
import unnamed.DocCollectionUtil
import unnamed.DocCreateCallbackCache
import unnamed.IntentResultCallback
import unnamed.Logger
import unnamed.ServerAddressProvider
import unnamed.TencentDocSelectHelper
import unnamed.TencentOfficeUtil
import unnamed.TenOfficePreloadHelper
import unnamed.getDocType

class TencentOfficeOpenApiImpl: ITencentOffice {

    /**
     * A separate test from isCreateTencentOffice: this asks whether the type is a public doc type,
     * that one whether it is an editable doc type.
     */
    override fun isTencentOfficeCreateType(createType: Int): Boolean {
        return TencentOfficeUtil.isPublicDocType(createType)
    }

    override fun addToDocCollectionList(fileId: String, docId: String, callback: ICommonBooleanCallback3?) {
        DocCollectionUtil.addToCollection(fileId, docId, callback)
    }

    /**
     * Same check as isTencentOfficeCollectEnabled, but this one also logs the result under TAG.
     */
    override fun isTencentOfficeEnabled(): Boolean {
        val ret = TencentOfficeUtil.isDocEnabled280()
        Logger.log(TAG, "isTencentOfficeEnabled $ret")
        return ret
    }

    override fun isTencentOfficeCollectEnabled(): Boolean {
        return TencentOfficeUtil.isDocEnabled280()
    }

    override fun isTencentOfficeUrl(url: String): Boolean {
        return TencentOfficeUtil.isOfficeUrl(url)
    }

    override fun isCreateTencentOffice(createType: Int): Boolean {
        return TencentOfficeUtil.isEditableDocType(createType)
    }

    /**
     * Shows the debug dialog only while AppConfig reports offline and a context is given; a null
     * context or an online state does nothing.
     */
    override fun showOfflineStatusDialog(context: Context?) {
        if (!AppConfig.isOnline() && context != null) {
            DebugUtils.showDebugDialog(context)
        }
    }


    /**
     * Host, protocol and template URL are read from ServerAddressProvider on every call; nothing
     * is cached here.
     */
    override fun getTencentOfficeDomain(): String {
        return ServerAddressProvider.getDocHost()
    }

    override fun getTencentOfficeProtocol(): String {
        return ServerAddressProvider.getDocProtocol()
    }

    override fun getTencentOfficeTemplateUrl(): String {
        return ServerAddressProvider.getMallUrl()
    }

    /**
     * Builds a URL from the create type instead of returning the fixed template URL above.
     */
    override fun getTencentOfficeTemplateUrlByCreateType(createType: Int): String {
        return TencentOfficeUtil.buildDocUrlByType(createType)
    }

    /**
     * Stores the template parameters in DocCreateCallbackCache, the same holder that keeps the
     * create-and-select callback set below.
     */
    override fun setTencentOfficeTemplateParamCache(
        spaceId: String,
        fatherId: String,
        showRightButton: Boolean,
        rightButtonTitle: String,
        conversationId: Long
    ) {
        DocCreateCallbackCache.putTemplateCache(
            spaceId,
            fatherId,
            showRightButton,
            rightButtonTitle,
            conversationId
        )
    }


    override fun handleTencentOfficeSelectResult(
        activity: SuperActivity,
        conversationId: Long,
        item: Tcntdoc.QQDocItem,
        callback: IOnWeDocSelectResult?
    ) {
        TencentDocSelectHelper.handleTencentOfficeSelectResult(activity, conversationId, item, callback)
    }

    /**
     * Registers the callback in DocCreateCallbackCache; clearCreateAndSelectDocCallback clears it
     * again.
     */
    override fun setCreateAndSelectDocCallback(callback: IOnDocCreateAndSelectCallback?) {
        DocCreateCallbackCache.setCallback(callback)
    }

    override fun clearCreateAndSelectDocCallback() {
        DocCreateCallbackCache.clearCallback()
    }

    /**
     * Returns nothing; the result arrives through callback from getTocImportKey.
     */
    override fun getTencentOfficeMiniProgramImportUrl(callback: ICommonStringCallback) {
        TencentOfficeUtil.getTocImportKey(callback)
    }

    /**
     * Relies on the String.getDocType extension applied to the URL.
     */
    override fun getDocTypeByUrl(url: String): Int {
        return url.getDocType()
    }

    /**
     * This variant returns the intent at once; the WithCookie variant below delivers its result
     * through an IntentResultCallback instead.
     */
    override fun getOfficeCommonActivityIntent(context: Context, url: String): Intent {
        return OfficeCommonActivity.createIntent(context, url)
    }

    override fun getOfficeCommonActivityIntentWithCookie(
        context: Context,
        url: String,
        callback: IntentResultCallback
    ) {
        OfficeCommonActivity.createIntentWithCookie(context, url, callback)
    }

    /**
     * Forwards to TicketHelper with two fixed flags and passes onReady along, which is called with
     * a String.
     */
    override fun updateCookieAndUrl(url: String, onReady: (String) -> Unit) {
        TicketHelper.updateCookieAndUrl(url, true, false, onReady)
    }

    override fun openTencentOffice(context: Context, url: String, param: OpenTencentOfficeParam) {
        OfficeEditorLauncher.startWithOpenParam(context, url, param)
    }

    override fun getDocIdByUrl(url: String): String {
        return TencentOfficeUtil.getDocIdByUrl(url)
    }

    override fun getOfficeEditorIntent(
        context: Context,
        param: FlutterEnterpriseDisk.TencentOfficeWebViewParam,
        callback: IntentResultCallback
    ) {
        OfficeEditorLauncher.obtainIntentWithCookie(context, param, callback)
    }

    /**
     * Pairs the platform view type string with the view class, for registering the office web view
     * as a Flutter platform view.
     */
    override fun getOfficeWebPlatformViewRegisterInfo(): Pair<String, Class<out Any>> {
        return "flutter_plugins/wwk_tencent_office_webview" to TencentOfficeFlutterWebView::class.java
    }

    override fun shareDoc(activity: Activity, docItem: Tcntdoc.QQDocItem, conversationId: Long) {
        TenOfficeShareHelper.shareDoc(activity, docItem, conversationId)
    }

    override fun addPreloadTask(docUrl: String, docId: String) {
        TenOfficePreloadHelper.addPreloadTask2(docUrl, docId)
    }

    /**
     * The callback gets an Int, a String and a map from String to Long, as
     * TencentOfficeUtil.convertOpenIds supplies them.
     */
    override fun changeOpenid2Vid(
        docId: String,
        openIdList: List<String>,
        callback: (Int, String, Map<String, Long>) -> Unit
    ) {
        TencentOfficeUtil.convertOpenIds(docId, openIdList, callback)
    }

    /**
     * Reads the flag from TcntDocService2 on each call and logs it, unlike isTencentOfficeEnabled,
     * which asks TencentOfficeUtil.
     */
    override fun isNewCoopTencentOfficeEnabled(): Boolean {
        val ret = TcntDocService2.getService().IsNewCoopTencentOfficeEnabled()
        Logger.log(TAG, "isNewCoopTencentOfficeEnabled $ret")
        return ret
    }

    /**
     * Builds an explicit intent for the debug screen; starting it is left to the caller.
     */
    override fun obtainTenOfficeDebugActivity(context: Context): Intent {
        return Intent(context, TenOfficeDebugActivity::class.java)
    }

    /**
     * Creates a new TencentOfficeApiImpl bound to activity on every call, returned as Any.
     */
    override fun newOfficePigeonImplInstance(activity: SuperActivity): Any {
        return TencentOfficeApiImpl(activity)
    }

    /**
     * Returns whatever resolveLinkMessage returns; both qqDocItem and callback may be null here.
     */
    override fun buildLinkMessage(
        qqDocItem: Tcntdoc.QQDocItem?,
        callback: ICommonLinkMessageCallback?
    ): Boolean {
        return TencentDocSelectHelper.resolveLinkMessage(qqDocItem, callback)
    }

    override fun initTencentDocSDK(application: Application) {
        TenOfficeSDKManager.init(application)
    }

    /**
     * param may be null and is passed to SmartSheetTemplateActivity.start unchanged.
     */
    override fun startSmartSheetTemplatePage(context: Context, param: SmartSheetTemplateParam?) {
        SmartSheetTemplateActivity.start(context, param)
    }

    companion object {
        private const val TAG = "TencentOfficeOpenApiImpl"
    }

}
