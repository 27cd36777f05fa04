/*
 * Shows a web page for certification and returns a result key to the caller. onCreate reads the
 * url and account extras, can set QQ cookies for the account, builds the WebView and loads the
 * url. The WebViewClient checks each navigated or finished url for dna_result_key and finishes the
 * activity with its value. The chrome client feeds load progress and the page title into the
 * progress bar and top bar. The finish flag is shared across these callbacks, so only the first
 * matching url delivers a result.
 */
package com.tencent.qqmail.secondpwd

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.view.QMTopBar
import unnamed.Account2
import unnamed.AccountManager
import unnamed.Encryptor
import unnamed.DimenRes4
import unnamed.IdResources
import unnamed.LayoutIds15
import unnamed.QQMailAccount
import unnamed.WebUtil

public class CertificationActivity : QMBaseActivity() {
    public val TAG: String = "CertificationActivity"

    private lateinit var webview: WebView

    private lateinit var topbar: QMTopBar

    private lateinit var progressBar: ProgressBar

    private lateinit var url: String

    /**
     * Becomes true when a result is delivered, so later url callbacks don't call setResult or
     * finish again.
     */
    private var finish: Boolean = false

    /**
     * Read from the accountId extra and left at 0 if the extra is absent. It is used only to look
     * up the account when setDna is true.
     */
    private var accountId: Int = 0

    private var setDna: Boolean = false

    private var encrypteduin: String = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container: FrameLayout = this.initScrollView(this)
        val intent: Intent? = this.intent
        // Without an intent or its extras, no web view is created and nothing is loaded.
        if (intent != null) {
            val bundle1: Bundle? = intent.extras
            if (bundle1 != null) {
                val url: String? = bundle1.getString("url")
                // A missing url extra becomes an empty string.
                this.url = if (url != null) url else ""
                this.accountId = bundle1.getInt("accountId")
                this.setDna = bundle1.getBoolean("setDna", false)
                this.encrypteduin = bundle1.getString("encrypteduin", "")
            }
            if (bundle1 != null) {
                QMLog.log(4, TAG, ("url " + this.url))
                // The cookies are set before loadUrl so that the first request already carries
                // them. This happens only when the looked-up account is a QQMailAccount.
                if (this.setDna) {
                    val account: Account2? = AccountManager.shareInstance().getAccounts().getAccountById(this.accountId)
                    if (account is QQMailAccount) {
                        // Sets a cookie on the .qq.com domain in the form skey=<skey>;uin=o<uin>,
                        // where the skey is derived from the account's uin.
                        WebUtil.setCookie(".qq.com", (("skey=" + Encryptor.getInstance().getSkey((account as QQMailAccount).getUin())) + ";uin=o" + (account as QQMailAccount).getUin()))
                    }
                }
                // The arguments -1, -1 and 48 mean MATCH_PARENT width and height with top gravity.
                val webviewHolder: FrameLayout.LayoutParams = FrameLayout.LayoutParams(-1, -1, 48)
                webviewHolder.setMargins(0, getResources().getDimensionPixelSize(DimenRes4.topMargin), 0, 0)
                val webviewContainer: View = View.inflate(this.getActivity(), LayoutIds15.webviewLayout, null)
                this.webview = webviewContainer.findViewById(IdResources.webview)
                this.progressBar = webviewContainer.findViewById(IdResources.progressbar)
                WebUtil.initWebView(this.webview)
                webviewContainer.setLayoutParams(webviewHolder)
                container.addView(webviewContainer)
                this.webview.setWebViewClient(CertificationWebViewClient())
                this.webview.setWebChromeClient(CertificationWebChromeClient())
                // Removes these named JavaScript bridges, which some older system WebViews add by
                // default, before any page loads.
                this.webview.removeJavascriptInterface("searchBoxJavaBridge_")
                this.webview.removeJavascriptInterface("accessibility")
                this.webview.removeJavascriptInterface("accessibilityTraversal")
                // Loading starts only after both clients are attached, so the first page already
                // triggers their callbacks.
                this.webview.loadUrl(this.url)
            }
        }
    }

    public inner class CertificationWebViewClient : WebViewClient() {
        /**
         * Each navigation url is checked for a result, and then default handling proceeds, which
         * lets the WebView load the url.
         */
        public override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            QMLog.log(4, this@CertificationActivity.TAG, ("shouldOverrideUrlLoading " + url))
            this.handleDnaResult(url)
            return super.shouldOverrideUrlLoading(view, url)
        }

        public override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // 0 is View.VISIBLE, so the bar appears for every page load.
            this@CertificationActivity.progressBar.setVisibility(0)
        }

        public override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            Log.i(this@CertificationActivity.TAG, ("onPageFinished " + url))
            // The result is checked on page finish as well as on navigation, which covers urls
            // that never pass through shouldOverrideUrlLoading.
            this.handleDnaResult(url)
            // 8 is View.GONE.
            this@CertificationActivity.progressBar.setVisibility(8)
        }

        // Finishes once with the dna_result_key found in the url as the activity result
        public fun handleDnaResult(url: String) {
            if (this@CertificationActivity.finish) {
                return
            }
            if (url.contains("dna_result_key")) {
                // The lookbehind and lookahead keep only the text between dna_result_key= and an
                // ampersand. For example, ?dna_result_key=abc&t=1 gives abc. Because .* is greedy,
                // a url ending in dna_result_key=abc&t=1&u=2 gives abc&t=1. With no ampersand
                // after the key there is no match, and the value is empty.
                val dnsValue: String = Regex("(?<=dna_result_key=).*(?=&)").find(url)?.value ?: ""
                QMLog.log(4, this@CertificationActivity.TAG, ("dna_result_key " + dnsValue))
                // -1 is RESULT_OK and 0 is RESULT_CANCELED, so an empty key still finishes the
                // activity, but as canceled.
                val resultCode: Int = if ((dnsValue.length > 0)) -1 else 0
                val data: Intent = Intent()
                // The value is returned under the dns_result_key extra.
                data.putExtra("dns_result_key", dnsValue)
                this@CertificationActivity.setResult(resultCode, data)
                this@CertificationActivity.finish = true
                this@CertificationActivity.finish()
            }
        }
    }

    public inner class CertificationWebChromeClient : WebChromeClient() {
        /**
         * Passes the WebView's progress value, which runs from 0 to 100, straight to the bar.
         */
        public override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            this@CertificationActivity.progressBar.setProgress(newProgress)
        }

        public override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            this@CertificationActivity.topbar.setTitle(title)
        }
    }

    public companion object
}
