/*
 * Holds a lazily created Retrofit proxy for NoteApi, an interface that declares no request
 * methods.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig

class NoteService(serviceConfig: ServiceConfig) : RetrofitServiceBase(
    serviceConfig
) {
    @JvmField
    val api: Lazy<NoteApi> = lazy { createService(NoteApi::class.java) }

    interface NoteApi
}
