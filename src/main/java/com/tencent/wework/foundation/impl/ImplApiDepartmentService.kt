/*
 * Implements IDepartmentService by delegating to the DepartmentService singleton and, for the
 * cached department, to static methods on Department. Callback-based calls wrap the optional
 * caller callback so results pass through unchanged, except that GetUserByMailAddress re-packs its
 * user array and setCacheDepartment narrows the interface type to the concrete model.
 */
package com.tencent.wework.foundation.impl

import com.tencent.wework.foundation.api.IDepartmentService
import com.tencent.wework.foundation.api.callback.ICommonResultCallback
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback
import com.tencent.wework.foundation.api.callback.ISearchUserCallback
import com.tencent.wework.foundation.api.callback.ISetUserEmailCallback
import com.tencent.wework.foundation.api.model.IDepartment
import com.tencent.wework.foundation.api.model.IUser
import com.tencent.wework.foundation.logic.DepartmentService
import com.tencent.wework.foundation.model.Department
import com.tencent.wework.foundation.model.pb.AppletAttrProto
import com.tencent.wework.foundation.model.pb.PhoneItemProtocol

class ImplApiDepartmentService : IDepartmentService {
  override fun FetchAllUserToMemory() {
    DepartmentService.getDepartmentService().FetchAllUserToMemory()
  }

  override fun GetUserByMailAddress(
    mailAddresses: Array<String?>?,
    callback: ICommonTypedResultCallback<Array<IUser>>?
  ) {
    DepartmentService.getDepartmentService().GetUserByMailAddress(
      mailAddresses
    ) { result, users ->
      callback?.onResult(result,
        data = arrayOf<IUser>(*users))
    }
  }

  override fun ModifyUserInfo(
    email: String?,
    mobile: PhoneItemProtocol.PhoneItem?,
    phone: String?,
    gender: Int,
    name: String?,
    customInfo: AppletAttrProto.CustomAttrInfo?,
    field: Int,
    callback: ICommonResultCallback?
  ) {
    DepartmentService.getDepartmentService().ModifyUserInfo(
      email,
      mobile,
      phone,
      gender,
      name,
      customInfo,
      field
    ) { result ->
      callback?.onResult(result)
    }
  }

  override fun SearchUsers(
    keyword: String?,
    callback: ISearchUserCallback?
  ) {
    DepartmentService.getDepartmentService().SearchUsers(
      keyword
    ) { i, searchUserResult ->
      callback?.onResult(
        i,
        searchUserResult
      )
    }
  }

  override fun SetEmailBind(
    email: String?,
    set_type: Int,
    auth_success: Boolean,
    need_clear_history: Boolean,
    cmd: Int,
    callback: ISetUserEmailCallback?
  ) {
    DepartmentService.getDepartmentService().SetEmailBind(
      email,
      set_type,
      auth_success,
      need_clear_history,
      cmd
    ) { result, allowEmailType, disallowEmailList ->
      callback?.onResult(result,
        allowEmailType,
        disallowEmailList)
    }
  }

  override fun getCacheDepartment(): IDepartment {
    return Department.getCacheDepartment()
  }

  override fun getCachedEmailType(mail: String?): Int {
    // Returns whatever integer the service holds for this address; no lookup or fallback happens
    // in this class.
    return DepartmentService.getDepartmentService().getCachedEmailType(mail)
  }

  override fun setCacheDepartment(department: IDepartment?) {
    // The cast throws if the argument is null or any IDepartment implementation other than
    // Department, so callers must pass the concrete model.
    Department.setCacheDepartment(department as Department)
  }
}
