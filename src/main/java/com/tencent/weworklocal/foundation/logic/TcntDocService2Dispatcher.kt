/*
 * Routes two document calls of TcntDocService2 to the SaaS TcntDocService2 of the current profile,
 * returning its results unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ITcntPrepareFastJumpUrlCallback

class TcntDocService2Dispatcher : TcntDocService2 {

    constructor(`profileNativeHandle`: Long) : super(`profileNativeHandle`)

    override fun DocTypeForUrlForSaas(url: String?): Int {
        return getSaasService().DocTypeForUrl(url)
    }

    override fun GetDocFastJumpUrlForPrepareForSaas(docId: String?, shareCode: String?, callback: ITcntPrepareFastJumpUrlCallback) {
        // The callback's onResult is passed as a method reference, so the SaaS service reports the
        // fast-jump URL result directly to the given callback.
        getSaasService().GetDocFastJumpUrlForPrepare(docId, shareCode, callback::onResult)
    }

    companion object {

        /**
         * The service is looked up on every call rather than cached, so it follows whichever
         * profile is current at that moment.
         */
        @JvmStatic
        fun getSaasService(): com.tencent.wework.foundation.logic.TcntDocService2 {
            return com.tencent.wework.foundation.logic.Application.getInstance()
                .GetProfileManager().GetCurrentProfile().serviceManager
                .tcntDocService2
        }

        const val TAG = "TcntDocService2"
    }
}
