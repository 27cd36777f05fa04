/*
 * Adapts ISaasApplication onto the wework foundation Application, forwarding every call unchanged
 * and returning its result as is. The login helper, corp id, vid and push parsing go through the
 * instance from Application.getInstance(), while device id, service config, engine setup and the
 * box check call static members directly. No state is kept here, so any required order between
 * initServiceConfig, initWeworkServiceEngine and the getters is set by Application alone.
 */
package com.tencent.weworklocal.foundation.impl.logic

import com.tencent.wework.foundation.api.notification.NotificationInfo
import com.tencent.wework.foundation.logic.Application
import com.tencent.weworklocal.foundation.api.logic.ISaasApplication
import com.tencent.weworklocal.foundation.logic.IWeworkLocalServiceApi
import oicq.wlogin_sdk.request.WtloginHelper

class ApplicationApiImplSaas : ISaasApplication {

    override fun GetWtloginHelper(): WtloginHelper = Application.getInstance().GetWtloginHelper()

    override fun getCorpId(): Long = Application.getInstance().corpId

    override fun getDeviceId(): String {
        return Application.getDeviceId()
    }

    override fun getVid(): Long = Application.getInstance().vid

    override fun initServiceConfig(
        isOpenLog: Boolean,
        isPublish: Boolean,
        isDebugNetwork: Boolean,
        isUseCdnMode: Boolean,
        isImageUseCdnMode: Boolean,
        isVideoUseFullCdnMode: Boolean,
        isUseWwFtnMode: Boolean,
        closeDefaultMailConfig: Boolean,
        isOpenThirdEncrypt: Boolean,
        isForceThridEncryptFailed: Boolean,
        isCloudDiskEnable: Boolean,
        isLogEncrpte: Boolean,
        isDebug: Boolean
    ) {
        // Arguments are passed by position, so their order must match
        // Application.initServiceConfig exactly; all thirteen are Booleans, so a swapped pair
        // would still compile.
        Application.initServiceConfig(
            isOpenLog,
            isPublish,
            isDebugNetwork,
            isUseCdnMode,
            isImageUseCdnMode,
            isVideoUseFullCdnMode,
            isUseWwFtnMode,
            closeDefaultMailConfig,
            isOpenThirdEncrypt,
            isForceThridEncryptFailed,
            isCloudDiskEnable,
            isLogEncrpte,
            isDebug
        )
    }

    override fun initWeworkServiceEngine(wwApi: IWeworkLocalServiceApi?) {
        // A null wwApi is passed through without any check.
        Application.initWeworkServiceEngine(wwApi)
    }

    override fun isAndroidBox(): Boolean {
        return Application.isAndroidBox()
    }

    override fun parseMsgPushData(data: ByteArray?): NotificationInfo {
        // The nullable data array is forwarded as given, with no empty or null check here.
        return Application.getInstance().parseMsgPushData(data)
    }

}
