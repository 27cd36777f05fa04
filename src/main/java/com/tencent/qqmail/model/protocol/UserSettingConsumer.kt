/*
 * Saves a user-setting response, the global settings first and then each account's settings in
 * list order. A null account list saves only the global part.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.UsersettingRsp

import io.reactivex.functions.Consumer

object UserSettingConsumer: Consumer<UsersettingRsp> {
    override fun accept(rsp: UsersettingRsp) {
        XMailPrivateProtocolManager.saveGlobalSetting(rsp.global_info)
        rsp.accounts_info?.forEach { XMailPrivateProtocolManager.saveAccountInfo(it) }
    }
}
