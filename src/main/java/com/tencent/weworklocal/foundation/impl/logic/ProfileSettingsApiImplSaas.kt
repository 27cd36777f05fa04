/*
 * Adapts ISaasProfileSettings onto the wework profile settings. Four of the five methods walk from
 * the wework Application through the profile manager to the current profile's settings on each
 * call, so they act on whichever profile is current then; getValueNoThrow uses
 * ProfileSettings.getService() instead. Handlers and callbacks of the weworklocal types are
 * wrapped in adapters of the wework types, which forward code and payload unchanged.
 */
package com.tencent.weworklocal.foundation.impl.logic

import com.google.protobuf.nano.Extension
import com.tencent.wework.foundation.logic.ProfileSettings
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.weworklocal.foundation.api.logic.ISaasProfileSettings
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.Application

class ProfileSettingsApiImplSaas : ISaasProfileSettings {

    /**
     * Every method spells out the wework Application in full because it shares the simple name
     * with the imported weworklocal Application.
     */
    override fun UpdateFromServer() {
        com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().settings.UpdateFromServer()
    }

    override fun UploadToServer() {
        com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().settings.UploadToServer()
    }

    override fun getBool(key: String?): Boolean {
        return com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().settings.getBool(key)
    }

    override fun <T : Any?> getValueNoThrow(
        extension: Extension<Common.GlobalItem, T>?,
        handler: ISaasProfileSettings.IExceptionHandler?
    ): T {
        return ProfileSettings.getService()
            .getValueNoThrow(extension, object : ProfileSettings.IExceptionHandler {
                override fun handleException(code: Int, exception: Exception?) {
                    handler?.handleException(code, exception)
                }
            })
    }

    override fun refreshCorpInfo(callback: ICommonResultDataCallback?) {
        com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().settings.refreshCorpInfo(
            object : com.tencent.wework.foundation.callback.ICommonResultDataCallback {
                override fun onResult(code: Int, data: ByteArray?) {
                    callback?.onResult(code, data)
                }
            }
        )
    }

}
