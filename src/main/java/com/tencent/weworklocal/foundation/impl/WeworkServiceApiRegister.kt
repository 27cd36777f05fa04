/*
 * Binds each shared service interface to its local implementation in the MK component registry,
 * passing the implementation's class name rather than an instance. Everything happens in
 * regWeworkServiceApi, which logs its start and then makes fifteen registrations in a fixed
 * sequence: profile and application first, then the service implementations. None of these
 * bindings exist in MK until this method has been called.
 */
package com.tencent.weworklocal.foundation.impl

import com.tencent.wecomponent.MK
import com.tencent.wework.foundation.api.ICalendarService
import com.tencent.wework.foundation.api.IConversationService
import com.tencent.wework.foundation.api.IDepartmentService
import com.tencent.wework.foundation.api.ILoginService
import com.tencent.wework.foundation.api.IMailService
import com.tencent.wework.foundation.api.IModelService
import com.tencent.wework.foundation.api.IOpenApiService
import com.tencent.wework.foundation.api.IProfileSettings
import com.tencent.wework.foundation.api.IQyDiskService
import com.tencent.wework.foundation.api.ISettingManager
import com.tencent.wework.foundation.api.ITcntDocService2
import com.tencent.wework.foundation.api.IToDoService
import com.tencent.wework.foundation.api.logic.IApplication
import com.tencent.wework.foundation.api.logic.IProfile
import com.tencent.wework.enterprisemgr.api.EnterpriseMgrImpl
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.weworklocal.foundation.impl.logic.ApplicationApiImplLocal
import com.tencent.weworklocal.foundation.impl.logic.ProfileApiImplLocal
import unnamed.Logger3

object WeworkServiceApiRegister {
    fun regWeworkServiceApi() {
        Logger3.log("WeworkServiceApiRegister","start regWeworkServiceApi")
        // Only a class name is handed to MK here, so the registry holds a mapping from interface
        // to name, not an object.
        MK.registerService(IProfile::class.java, ProfileApiImplLocal::class.java.name)
        MK.registerService(IApplication::class.java, ApplicationApiImplLocal::class.java.name)
        // The ImplApi classes need no import because they are in this same package.
        MK.registerService(ICalendarService::class.java, ImplApiCalendarService::class.java.name)
        MK.registerService(IConversationService::class.java, ImplApiConversationService::class.java.name)
        MK.registerService(IDepartmentService::class.java, ImplApiDepartmentService::class.java.name)
        MK.registerService(IMailService::class.java, ImplApiMailService::class.java.name)
        MK.registerService(IOpenApiService::class.java, ImplApiOpenApiService::class.java.name)
        MK.registerService(IProfileSettings::class.java, ImplApiProfileSettings::class.java.name)
        MK.registerService(IQyDiskService::class.java, ImplApiQyDiskService::class.java.name)
        MK.registerService(ITcntDocService2::class.java, ImplApiTcntDocService2::class.java.name)
        MK.registerService(ILoginService::class.java, ImplApiLoginService::class.java.name)
        MK.registerService(ISettingManager::class.java, ImplApiSettingManager::class.java.name)
        MK.registerService(IModelService::class.java, ImplApiModelService::class.java.name)
        MK.registerService(IToDoService::class.java, ImplApiToDoService::class.java.name)
        // Every other binding points to a class under com.tencent.weworklocal. IEnterpriseMgr is
        // the exception and is bound to EnterpriseMgrImpl from the com.tencent.wework
        // enterprise-manager package.
        MK.registerService(IEnterpriseMgr::class.java, EnterpriseMgrImpl::class.java.name)
    }
}
