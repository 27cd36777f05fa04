/*
 * Static accessors that fetch the account, enterprise-management, local meeting, meeting and
 * setting services from MK.service by interface class. Each getter applies !!, so a missing
 * service throws NullPointerException instead of returning null, then casts the result to the
 * requested interface. @JvmStatic lets Java callers use them without INSTANCE.
 */
package unnamed

import com.tencent.wecomponent.MK
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.local_tencent_meeting.api.ILocalTencentMeeting
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.setting.api.ISetting
import com.tencent.wework.tencent_meeting.api.ITencentMeeting

// 统一获取接口实例
object ServiceHub {
    @JvmStatic
    fun getAccount(): IAccount =
        MK.service(IAccount::class.java)!! as IAccount

    @JvmStatic
    fun getEnterpriseMgr(): IEnterpriseMgr =
        MK.service(IEnterpriseMgr::class.java)!! as IEnterpriseMgr

    @JvmStatic
    fun getLocalTencentMeeting(): ILocalTencentMeeting =
        MK.service(ILocalTencentMeeting::class.java)!! as ILocalTencentMeeting

    @JvmStatic
    fun getTencentMeeting(): ITencentMeeting =
        MK.service(ITencentMeeting::class.java)!! as ITencentMeeting

    @JvmStatic
    fun getSetting(): ISetting =
        MK.service(ISetting::class.java)!! as ISetting
}
