/*
 * Hosts the report-violation web page. handleIntent tags the load and reads the "url" and "title"
 * extras, using empty strings when they are missing; onDestroy logs before running the base
 * cleanup.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Process
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity

class ReportViolationActivity: GestureUIWebViewActivity() {

    companion object {
        private const val TAG = "ReportViolationActivity"
    }

    override fun handleIntent() {
        setWebViewLoadTag("report_violation")
        loadingUrl = intent.getStringExtra("url") ?: ""
        webViewTitle = intent.getStringExtra("title") ?: ""
    }

    public override fun onDestroy() {
        printLog("ReportViolationActivity:onDestroy")
        super.onDestroy()

        // Ends this activity's whole process once the page is closed
        Process.killProcess(Process.myPid())
    }
}
