package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

// Request-error callback of appGetWxinfo.
private object HomeServiceAppGetWxinfo2 : () -> Unit by ({ AccountStatusReporter.onAppGetWxinfoRequestError(0) })
