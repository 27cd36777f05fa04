/*
 * Logs the boolean result of a user-setting request at level 3 and takes no further action.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.utilities.log.QMLog

import io.reactivex.functions.Consumer

object SetUserSettingConsumer : Consumer<Boolean> {
    override fun accept(retOK: Boolean) {
        QMLog.log(3, "XMailPrivateProtocolManager", "getuserSetting $retOK")
    }
}
