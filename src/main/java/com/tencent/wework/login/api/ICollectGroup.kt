/*
 * Declares a component service for registering callbacks and waiting until group collection is
 * done, resolved through `MK.service` to the implementation named in `@ImplApi`.
 */
package com.tencent.wework.login.api

import com.tencent.wecomponent.IApi
import com.tencent.wecomponent.MK
import com.tencent.wecomponent.annotation.ImplApi

@ImplApi(name = "com.tencent.wework.login.plugin.CollectGroupImpl")
interface ICollectGroup : IApi {
    fun addWaitForCollectGroupListener(fn: () -> Unit)

    fun waitForCollectGroupDone()

    companion object ServiceLocator {
        fun getCollectGroup(): ICollectGroup = MK.service(ICollectGroup::class.java)
    }
}
