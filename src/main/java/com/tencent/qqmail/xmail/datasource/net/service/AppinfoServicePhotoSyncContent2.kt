/*
 * A no-argument function object that reports a photo sync content success with 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppinfoServicePhotoSyncContent2 : () -> Unit {

    override fun invoke() {
        AccountStatusReporter.reportPhotoSyncContentSuccess(0)
    }
}
