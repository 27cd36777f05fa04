/*
 * Holds a Retrofit proxy for ProfileApi, which is created on the first read of api.value.
 * ProfileApi declares no request methods.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.RetrofitServiceBase
import unnamed.ServiceConfig

class ProfileService(serviceConfig: ServiceConfig) : RetrofitServiceBase(
    serviceConfig
) {
    @JvmField
    val api: Lazy<ProfileApi> = lazy {
        createService(
            ProfileApi::class.java
        )
    }

    interface ProfileApi
}
