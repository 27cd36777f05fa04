/*
 * Implements the shared department API on top of the local department service, wrapping each
 * shared callback in a local adapter. Most calls delegate directly. User-info edits and email
 * binding are not forwarded and report success, code 0, at once. A user search starts up to three
 * local searches that all report to the same shared callback: local users and departments,
 * external contacts, and an archive search when its feature flag is on.
 */
package com.tencent.weworklocal.foundation.impl

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.IDepartmentService
import com.tencent.wework.foundation.api.callback.ICommonResultCallback
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback
import com.tencent.wework.foundation.api.callback.ISearchUserCallback
import com.tencent.wework.foundation.api.callback.ISetUserEmailCallback
import com.tencent.wework.foundation.api.model.IDepartment
import com.tencent.wework.foundation.api.model.IUser
import com.tencent.wework.foundation.model.pb.AppletAttrProto
import com.tencent.wework.foundation.model.pb.PhoneItemProtocol
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Department

class ImplApiDepartmentService: IDepartmentService {
    override fun FetchAllUserToMemory() {
        DepartmentService.getDepartmentService().FetchAllUserToMemory()
    }

    override fun GetUserByMailAddress(mailAddress: Array<String?>?, callback: ICommonTypedResultCallback<Array<IUser>>?) {
        DepartmentService.getDepartmentService().GetUserByMailAddress(mailAddress, UserByMailAddressCallback(callback))
    }

    override fun ModifyUserInfo(mail: String?, mobile_phone: PhoneItemProtocol.PhoneItem?, self_phone: String?, gender: Int, english_name: String?, custom_info: AppletAttrProto.CustomAttrInfo?, cmd: Int, callback: ICommonResultCallback?) {
        // Reports success with an empty message and ignores every argument, so no user data is
        // changed.
        callback?.onResult(0, "")
    }


    /**
     * Reaches the department service through the current profile's service manager, not the
     * DepartmentService singleton used by the other methods here.
     */
    override fun SearchUsers(keyword: String?, callback: ISearchUserCallback?) {
        val service = com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().serviceManager.GetDepartmentService()
        // Failures of the local search go to SearchLocalFailureHandler, not to the shared
        // callback, so the shared callback may be called once per started search.
        service.SearchUserAndDepartmentLocal(keyword, SearchUserAndDepartmentCallback(callback), SearchLocalFailureHandler)
        service.SearchExternalContacts(keyword, false, SearchExternalContactsCallback(callback))
        if (WwUtil.IWWUTIL_DELEGATE.isSearchArchEnabled()) {
            service.SearchArch(keyword, SearchArchCallback(callback))
        }
    }

    override fun SetEmailBind(email: String?, set_type: Int, auth_success: Boolean, need_clear_history: Boolean, cmd: Int, callback: ISetUserEmailCallback?) {
        callback?.onResult(0, 0, "")
    }

    override fun getCacheDepartment(): IDepartment? {
        return Department.getCacheDepartment()
    }

    override fun getCachedEmailType(mail: String?): Int {
        return DepartmentService.getDepartmentService().getCachedEmailType(mail)
    }

    override fun setCacheDepartment(department: IDepartment?) {
        // A null department is ignored. A non-null one must be the local Department class, or the
        // cast throws ClassCastException.
        department?.let { Department.setCacheDepartment(it as com.tencent.weworklocal.foundation.model.Department) }
    }

}
