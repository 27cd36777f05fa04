/*
 * Each invoke runs the delegated lambda again, so every call asks serviceProvider to create a new
 * ResumeApi.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.ServiceProvider

class ResumeServiceService2(private val serviceProvider: ServiceProvider) : Function0<ServiceProvider.ResumeApi> by {
    serviceProvider.createService(ServiceProvider.ResumeApi::class.java)
}
