/*
 * Adapts the shared doc list screen to two kinds of doc link. Most actions first ask weDocUtil
 * whether a URL is a mail doc in the list, and otherwise fall back to tnctDocUtil. This choice
 * drives opening previews, permission management, saving to the cloud disk, sending a selected doc
 * and preloading a web view. initData reads a select callback from the launching intent, which
 * only the three-argument getIntent puts there. doSelectToSend later uses it to return a built
 * link message and close the screen. The companion flag needPreLoadWebview is shared by every
 * instance, so a preload is tried only while it is still true.
 */
package com.tencent.wework.wedoc.tcntdoc2

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.api.IOnWeDocSelectResult
import com.tencent.wework.wedoc.controller.DocPreviewActivity
import com.tencent.wework.wedoc.controller.WeDocListActivity
import com.tencent.wework.wedoc.controller.WeDocListAdapter
import com.tencent.wework.wedoc.model.api.IDocUtil
import com.tencent.wework.wedoc.model.api.OnUrlReady
import com.tencent.wework.wedoc.model.api.TcntDocShareCallback
import com.tencent.wework.wedoc.utils.DocUtilFactory
import com.tencent.wework.wedoc.views.TcntDocWebView
import com.tencent.weworklocal.foundation.logic.TcntDocService2

import unnamed.StringUtil
import unnamed.QyDiskProvider
import unnamed.StringUtil3
import unnamed.Logger3
import unnamed.TpfEventHandler2
import unnamed.ItemHolder
import unnamed.CallbackHolder
import unnamed.MessageManager
import unnamed.AppConfig
import unnamed.ThreadUtil
import unnamed.ITcntDocService

/**
 * 微文档文档列表
 */

class TcntDocListActivity : WeDocListActivity(), TpfEventHandler2 {

    /**
     * doctype 2 opens in the in-app web launcher with an empty title. Other types choose a preview
     * activity by URL kind, both with request code 1001. A URL matching neither check opens
     * nothing.
     */
    override fun goDocPreviewPage(url: String, qqDocItem: Tcntdoc.QQDocItem, enableMultipleLinkRights: Boolean, selectedTab: Long) {
        //应用内网页
        if(qqDocItem.doctype == 2){
            JsWebLauncher.open(this, "", url)
        }
        else{
            // The weDoc check runs first, so a URL that both utils accept goes to
            // DocPreviewActivity.
            if (DocUtilFactory.weDocUtil.isMailDocUrlInDocList(url)) {
                WwUtil.startActivityForResult(this, 1001,
                        DocPreviewActivity.createIntentForMailDoc(this, qqDocItem, url, enableMultipleLinkRights, selectedTab,false,false))
            }
            else if (DocUtilFactory.tnctDocUtil.isMailDocUrl(url)) {
                WwUtil.startActivityForResult(this, 1001,
                        TcntDocPreviewActivity.createIntentForMailDoc(this, qqDocItem, url, enableMultipleLinkRights, selectedTab))
            }
        }

        // Runs after every branch, including the case where nothing was opened.
        if (AppConfig.useSlideTransition) {
            overridePendingTransition(R.anim.wedoc_slide_in, R.anim.persistent)
        }
    }

    /**
     * Set only inside preLoadWebView's onReady, and cleared again either at once or 5000 ms later.
     */
    var mTcntPreLoadWebView : TcntDocWebView? = null

    /**
     * Filled in initData from the intent; while it is null, doSelectToSend does nothing beyond the
     * base handling.
     */
    private var mSelectCallback : IOnWeDocSelectResult? = null

    /**
     * Created lazily on the first getAdapter call and reused after that.
     */
    private var mAdapter : TcntDocListAdapter? = null

    override fun onTPFEvent(lq: ItemHolder) {
        super<TpfEventHandler2>.onTPFEvent(lq)
    }

    override fun updateTopBarNoneSearch() {
        super.updateTopBarNoneSearch()
        // Runs after the base update, so this assistant title replaces whatever the base set on
        // top bar button 2.
        mTopBarView.setButton(2, 0,
                QyDiskProvider.getInstance().ReplaceNameWithAdministrator(WwUtil.getString(R.string.tcnt_doc_assistant)))
    }

    override fun useNewMode(): Boolean {
        return super<TpfEventHandler2>.useNewMode()
    }

    override fun getDocUtil(docUrl: String?) : IDocUtil {
        // Only a non-null URL that weDocUtil accepts picks weDocUtil; null or any other URL gets
        // tnctDocUtil.
        return if (docUrl != null && DocUtilFactory.weDocUtil.isMailDocUrlInDocList(docUrl)) {
            DocUtilFactory.weDocUtil
        } else {
            DocUtilFactory.tnctDocUtil
        }
    }

    override fun onPermissionManage(qqDocItem: Tcntdoc.QQDocItem) {
        // weDoc mail docs open no permission page from here.
        if (DocUtilFactory.weDocUtil.isMailDocUrlInDocList(StringUtil.newUTF8String(qqDocItem.url))) {
            return
        }

        // Only tnct mail doc URLs reach the permission manager, with the doc id, creator id and
        // doctype.
        if (DocUtilFactory.tnctDocUtil.isMailDocUrl(StringUtil.newUTF8String(qqDocItem.url))) {
            TcntDocPermissionMgrActivity.start(this, StringUtil.newUTF8String(qqDocItem.docid),
                    qqDocItem.creatorId, qqDocItem.doctype)
        }
    }

    /**
     * Decision order: doctype 2 gives false, a weDoc URL gives iscreator, and a tnct URL gives
     * true without a share code or the inherited mShouldShowPermissionMenu with one. Any other URL
     * gives false.
     */
    public override fun isShowPermissinManagePage(qqDocItem: Tcntdoc.QQDocItem): Boolean {
        if (qqDocItem.doctype == 2){
            return false
        }

        if (DocUtilFactory.weDocUtil.isMailDocUrlInDocList(StringUtil.newUTF8String(qqDocItem.url))) {
            return qqDocItem.iscreator
        } else if (DocUtilFactory.tnctDocUtil.isMailDocUrl(StringUtil.newUTF8String(qqDocItem.url))) {
            val sharecode = DocUtilFactory.tnctDocUtil.getMailDocUrlShareCode(StringUtil.newUTF8String(qqDocItem.url))
            // An empty share code shows the menu unconditionally.
            if (sharecode.length == 0) {
                return true
            }
            return mShouldShowPermissionMenu
        }
        return false
    }

    public override fun onSaveToQyDisk(item: Tcntdoc.QQDocItem?) {
        if(item != null) {
            // doctype 0 reports the doc event, and every other doctype reports the xls event.
            if (item.doctype == 0) {
                SS.report(79505641, "doc_link_wxdrivem_doclist_add_doc", 1)
            } else {
                SS.report(79505641, "doc_link_wxdrivem_doclist_add_xls", 1)
            }
            // The link message is built by the util matching the item's URL, so weDoc and tnct
            // items can yield different messages.
            getDocUtil(StringUtil.newUTF8String(item.url)).buildLinkMessage(item,
                    object : TcntDocShareCallback {
                        override fun onStartRequestUrl() {
                        }
                        override fun onComplete(linkMessage: LinkMessageProto.LinkMessage) {
                            // Wraps the link message into a temporary message item, which is the
                            // form forwardToCloudDisk accepts.
                            val temp = MessageManager.getInstance().buildMessage(13, linkMessage)
                            val msgItem = MessageManager.getInstance().buildTemp(temp)
                            QyDiskProvider.getInstance().forwardToCloudDisk(this@TcntDocListActivity, msgItem)
                        }

                        // Failures are only logged; the user gets no feedback from this path.
                        override fun onError(errcode: Int) {
                            Logger3.error(TAG, "onSaveToQyDisk errorcode", errcode)
                        }
                    })
        }
    }

    override fun getService(): ITcntDocService {
        return TcntDocService2.getService()
    }

    override fun getAdapter(): WeDocListAdapter {
        if (mAdapter == null) {
            mAdapter = TcntDocListAdapter(this)
        }
        return mAdapter!!
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        if (intent != null) {
            // The extra is written by the three-argument getIntent as a CallbackHolder wrapper and
            // is read back here after the base init.
            mSelectCallback = PendingMethod.fromIntent(intent, EXTRA_KEY_INTENT_DATA_CALLBACK) as IOnWeDocSelectResult?
        }
    }

    override fun doSelectToSend(item: WeDocListAdapter.BaseItemData?) {
        // Base handling always runs first, and the extra work below needs both a doc item and a
        // select callback.
        super.doSelectToSend(item)
        if(item?.qqDocItem != null) {
            if (mSelectCallback != null) {
                getDocUtil(StringUtil.newUTF8String(item.qqDocItem.url)).buildLinkMessage(item.qqDocItem,
                        object : TcntDocShareCallback {
                            override fun onStartRequestUrl() {
                            }
                            override fun onComplete(linkMessage: LinkMessageProto.LinkMessage) {
                                // The activity finishes only on success; on error it stays open
                                // and the failure is just logged.
                                mSelectCallback?.onSelectResult(this@TcntDocListActivity, linkMessage)
                                finish()
                            }

                            override fun onError(errcode: Int) {
                                Logger3.error(TAG, "onSaveToQyDisk errorcode", errcode)
                            }
                        })
            }
        }
    }

    /**
     * Preloads at most while the shared flag and the config switch are both on. It logs in and
     * refreshes through the chosen util, then creates a web view in onReady.
     */
    override fun preLoadWebView(item: WeDocListAdapter.BaseItemData?) {
        if (item != null) {
            if (needPreLoadWebview && AppConfig.preloadWebViewEnabled) {
                // The flag is cleared before the empty URL check, so an item with no URL still
                // uses up the attempt.
                needPreLoadWebview = false
                val url = StringUtil3.bytesToString(item.qqDocItem?.url)
                var docUtil = getDocUtil(StringUtil.newUTF8String(item.qqDocItem?.url))
                // This uses isMailDocUrl rather than the in-list check in getDocUtil, so weDocUtil
                // can be picked here even when getDocUtil chose tnctDocUtil.
                if(DocUtilFactory.weDocUtil.isMailDocUrl(url)){
                    docUtil = DocUtilFactory.weDocUtil
                }
                if (url == null || url.isEmpty()) {
                    return
                }
                var url2 = StringUtil3.bytesToString(item.qqDocItem.url)
                docUtil.doLoginAndRefreshSt(
                        url2,
                        object : OnUrlReady {
                            override fun onReady(url: String) {
                                // Built on the application context and attached to
                                // mWebViewContainer before anything is loaded.
                                mTcntPreLoadWebView = TcntDocWebView(WwUtil.APPLICATION_CONTEXT, null)
                                mWebViewContainer.addView(mTcntPreLoadWebView)
                                if(mTcntPreLoadWebView != null) {
                                    Logger3.info(TAG, "wedoc preload webview")
                                    if (DocUtilFactory.tnctDocUtil.isMailDocUrl(url)) {
                                        // The preload parameters are appended with "&" to the URL
                                        // handed to onReady.
                                        mTcntPreLoadWebView!!.loadUrl(url + "&usecache=true&isPreload=1")
                                        // drop the preloaded web view after a while
                                        ThreadUtil.postDelayed({
                                            // Runs 5000 ms later and removes whatever view the
                                            // field holds at that moment, then clears it.
                                            mWebViewContainer.removeView(mTcntPreLoadWebView)
                                            mTcntPreLoadWebView = null
                                        }, 5000L)
                                    } else {
                                        // A ready URL that is not a tnct mail doc is attached and
                                        // detached at once without loading.
                                        mWebViewContainer.removeView(mTcntPreLoadWebView)
                                        mTcntPreLoadWebView = null
                                    }
                                }
                            }
                        })
            }
        }
    }

    companion object {
        const val TAG = "TcntDocListActivity"

        const val EXTRA_KEY_INTENT_DATA_CALLBACK = "extra_key_intent_data_callback"

        /**
         * Uses default Params and the application context, with no select callback.
         */
        fun obtainIntent(): Intent? {
            val params = WeDocListActivity.Params()
            return getIntent(WwUtil.APPLICATION_CONTEXT, params)
        }

        @JvmStatic
        fun getIntent(context: Context, params: WeDocListActivity.Params): Intent {
            // Params travel under the fixed key "extra_key_intent_data_params", which the base
            // screen is expected to read.
            return Intent(context, TcntDocListActivity::class.java).apply {
                putExtra("extra_key_intent_data_params", params)
            }
        }

        @JvmStatic
        fun getIntent(context: Context, params: WeDocListActivity.Params, callback: IOnWeDocSelectResult): Intent {
            return Intent(context, TcntDocListActivity::class.java).apply {
                putExtra("extra_key_intent_data_params", params)
                // The callback is wrapped before being stored, and initData reads it back through
                // PendingMethod.fromIntent.
                putExtra(EXTRA_KEY_INTENT_DATA_CALLBACK, CallbackHolder.wrap(callback))
            }
        }

        /**
         * Shared by all instances in the process; in this code only preLoadWebView changes it, and
         * it only ever sets it to false.
         */
        var needPreLoadWebview = true
    }
}
