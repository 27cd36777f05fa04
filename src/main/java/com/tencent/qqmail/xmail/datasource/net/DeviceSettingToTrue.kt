/*
 * Maps any device-setting reply to true, dropping every field of the reply.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.UsersettingRsp
import io.reactivex.functions.Function

object DeviceSettingToTrue : Function<UsersettingRsp, Boolean> {

    override fun apply(it: UsersettingRsp): Boolean {
        return true
    }
}
