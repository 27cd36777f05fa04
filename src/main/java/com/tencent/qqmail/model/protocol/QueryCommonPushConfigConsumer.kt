/*
 * Finds the first push-config entry in a common-config response and hands its push_config_list to
 * XMailPrivateProtocolManager. A null list or no matching entry does nothing.
 */
package com.tencent.qqmail.model.protocol

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CommonConfigType
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CommonconfigRsp

import io.reactivex.functions.Consumer

object QueryCommonPushConfigConsumer : Consumer<CommonconfigRsp> {
    override fun accept(rsp: CommonconfigRsp) {
        rsp.response?.firstOrNull {
            it.config_type == CommonConfigType.KCOMMONCONFIGPUSHCONFIG.value
        }?.let {
            XMailPrivateProtocolManager.handlePushConfig(it.push_config_list)
        }
    }
}
