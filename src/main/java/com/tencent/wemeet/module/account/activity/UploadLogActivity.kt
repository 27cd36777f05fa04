/*
 * Shows the upload-log layout and forwards back presses to the upload-log view.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.view.UploadLogView
import com.tencent.wemeet.sdk.base.BaseActivity
import unnamed.LayoutIds
import unnamed.ViewIds

class UploadLogActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_upload_log
    }

    override fun onBackPressed() {
        // The default back handling runs first, so the view learns of the press only afterwards
        // and cannot intercept it.
        super.onBackPressed()
        findViewById<UploadLogView>(ViewIds.upload_log_view).onBackPressed()
    }
}
