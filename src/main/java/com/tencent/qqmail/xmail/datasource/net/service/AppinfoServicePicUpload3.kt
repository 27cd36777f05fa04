/*
 * A no-argument function object that reports a pic upload error with 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppinfoServicePicUpload3 : () -> Unit {

    override fun invoke() {
        AccountStatusReporter.reportPicUploadError(0)
    }
}
