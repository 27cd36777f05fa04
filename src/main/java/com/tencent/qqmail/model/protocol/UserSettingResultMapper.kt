/*
 * Maps any user-setting response to true, so success is signalled by the emission alone.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.UsersettingRsp

import io.reactivex.functions.Function

object UserSettingResultMapper: Function<UsersettingRsp, Boolean> {
    override fun apply(rsp: UsersettingRsp): Boolean = true
}
