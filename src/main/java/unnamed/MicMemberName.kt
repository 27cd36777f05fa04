/*
 * Resolves a mic member's display name: the profile real name if it is set, else the profile name.
 * Type 1 members outside a personal-mode corp instead get a device name fetched through
 * HardwareDeviceHelper, and that name is delivered to callback asynchronously.
 */
package unnamed

import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.GroupliveCgi

fun GroupliveCgi.MICMember.resolveMicMemberName(userVid: Long, callback: (String) -> Unit) {
    val rname: String
    rname = if (profile.realName.isNotEmpty()) {
        profile.realName.toUtf8String()
    } else {
        profile.name.toUtf8String()
    }
    if (type == 1 && !EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
        HardwareDeviceHelper.fetchDeviceName(id, userVid, object : HardwareDeviceHelper.DeviceNameCallback {
            override fun onDeviceName(deviceName: String) {
                callback(deviceName)
            }
        })
    } else {
        callback(rname)
    }
}
