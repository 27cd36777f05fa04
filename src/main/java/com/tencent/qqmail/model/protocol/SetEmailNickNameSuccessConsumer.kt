/*
 * Handles a successful nickname update by logging at level 4; the EmailNicknameSetRsp contents are
 * neither read nor stored.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.EmailNicknameSetRsp

import io.reactivex.functions.Consumer

object SetEmailNickNameSuccessConsumer: Consumer<EmailNicknameSetRsp> {
    override fun accept(rsp: EmailNicknameSetRsp) {
        QMLog.log(4, "XMailPrivateProtocolManager", "set nick success")
    }
}
