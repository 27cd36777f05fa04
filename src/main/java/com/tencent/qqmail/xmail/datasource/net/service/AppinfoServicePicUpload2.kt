/*
 * A no-argument function object that reports a pic upload success with 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppinfoServicePicUpload2 : () -> Unit {

    override fun invoke() {
        AccountStatusReporter.reportPicUploadSuccess(0)
    }
}
