package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

// Retry-success callback of appGetWxinfo.
private object HomeServiceAppGetWxinfo3 : () -> Unit by ({ AccountStatusReporter.onAppGetWxinfoRetrySuccess(0) })
