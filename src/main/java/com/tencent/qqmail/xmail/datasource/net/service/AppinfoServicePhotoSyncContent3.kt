/*
 * A no-argument function object that reports a photo sync content error with 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppinfoServicePhotoSyncContent3 : () -> Unit {

    override fun invoke() {
        AccountStatusReporter.reportPhotoSyncContentError(0)
    }
}
