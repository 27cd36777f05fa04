/*
 * Holds a Lazy proxy for WebAddrApi, which declares no endpoints, so callers read it through
 * service.value.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig

class WebAddrService(serviceConfig: ServiceConfig) : RetrofitServiceBase(serviceConfig) {
    interface WebAddrApi

    val service = lazy { createService(WebAddrApi::class.java) }
}
