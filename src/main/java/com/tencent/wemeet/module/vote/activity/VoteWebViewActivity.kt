/*
 * A web view activity that loads a vote page from the "vote_url" extra and reacts to callback
 * actions pushed through bindPropHandler. Action 230 decides whether back closes the page instead
 * of walking web history, and actions 415 and 416 finish it. On finish the result is RESULT_OK
 * with the "mVoteInfo" extra when vote info is held, otherwise RESULT_CANCELED. Once the web view
 * and view model are ready it sends action 26 to the vote plugin module.
 */
package com.tencent.wemeet.module.vote.activity

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel

import unnamed.DrawableRes4
import unnamed.NotificationStrings

class VoteWebViewActivity : GestureUIWebViewActivity() {
    private var mCloseWhenBack = false
    private var mVoteInfo: HashMap<String, Any>? = null

    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)
        // The value must be a Long; a missing key or another type makes the cast throw.
        val callbackAction = (newValue["callback_action"] as Long).toInt()
        Log.i(TAG, "callback_action:$callbackAction")
        when (callbackAction) {
            230 -> {
                // Only a param of exactly 1 sets the flag; for example 0 clears it, so back walks
                // page history again.
                mCloseWhenBack = ((newValue["param"] as Long) == 1L)
            }
            415, 416 -> {
                finish()
            }
        }
    }

    override fun finish() {
        // An intent is attached in both cases, empty when there is no vote info.
        val intent = Intent()
        mVoteInfo?.let {
            intent.putExtra("mVoteInfo", it)
            setResult(Activity.RESULT_OK, intent)
        } ?: run {
            setResult(Activity.RESULT_CANCELED, intent)
        }
        super.finish()
    }

    override fun goBack(): Boolean {
        // The close flag is checked before history, so it wins even when the page could go back.
        return if (mCloseWhenBack) {
            exit()
            false
        } else if (canGoBack()) {
            super.goBack()
        } else {
            exit()
            false
        }
    }

    override fun handleIntent() {
        val url = intent.getStringExtra("vote_url")
        // A missing extra loads an empty URL rather than null.
        setLoadingUrl(url ?: "")
    }

    override fun initialHeaderView() {
        printLog("VoteWebViewActivity:initialHeaderView")
        val headerView: WebViewNavBar? = webViewHeaderView
        headerView?.apply {
            setCloseBtnClickListener {
                // The close button goes through goBack, so unless the close flag is set it steps
                // back through page history before it leaves.
                this@VoteWebViewActivity.goBack()
            }
            setRefreshBtnVisible(false)
            setRightBtnVisible(false)
            setCloseBtnImageRes(DrawableRes4.CLOSE_ICON, NotificationStrings.CLOSE_DESC)
            updateHeaderView()
        }
    }

    override fun onDestroy() {
        printLog("VoteWebViewActivity:onDestroy")
        super.onDestroy()
    }

    override fun onReceivedTitle(title: String) {
        super.onReceivedTitle(title)
        // With no header view the title is only passed to the base class.
        webViewHeaderView?.setTitleText(title)
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        // Sent only after the base class has finished its own setup.
        handleExternalAction(VOTE_MODULE, 26)
    }

    companion object {
        private const val TAG = "VoteWebViewActivity"
        private const val VOTE_MODULE = "VoteWebViewPlugin"
    }
}
