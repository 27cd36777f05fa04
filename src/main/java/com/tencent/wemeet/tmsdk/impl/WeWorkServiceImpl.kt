/*
 * Registers sendCommand as action 1 and forwards each command and its optional Bundle to
 * WeworkSdk.onCallWeMeet.
 */
package com.tencent.wemeet.tmsdk.impl

import android.os.Bundle
import com.tencent.wemeet.sdk.base.WeworkSdk
import unnamed.RemoteActionHost
import unnamed.ServiceCommand

/**
 * WeWork 服务：把调用转给 WeworkSdk
 */
internal class WeWorkServiceImpl : ServiceCommand, RemoteActionHost(5) {

    init {
        registerAction(1, ::sendCommand)
    }

    /**
     * A null params is passed on unchanged.
     */
    override fun sendCommand(command: Int, params: Bundle?) {
        WeworkSdk.onCallWeMeet(command, params)
    }
}
