/*
 * Exposes a GetAppPlugInfoCallback as a three-argument function reference bound to that callback's
 * onResult.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import kotlin.jvm.internal.FunctionReferenceImpl

class GetAppPlugInfoFunction(callback: CustomerServiceToolService.GetAppPlugInfoCallback) :
    FunctionReferenceImpl(3, callback, CustomerServiceToolService.GetAppPlugInfoCallback::class.java, "onResult", "onResult(ILjava/lang/String;Lcom/tencent/wework/foundation/model/pb/WwCustomer\$StoreMiniAppPlugInfo;)V", 0), Function3<Int, String?, WwCustomer.StoreMiniAppPlugInfo?, Any?> {

    /**
     * Casts the bound receiver back to the callback and forwards ret, what and miniAppPlusInfo
     * unchanged, returning Unit.
     */
    override fun invoke(ret: Int, what: String?, miniAppPlusInfo: WwCustomer.StoreMiniAppPlugInfo?) {
        (this.receiver as CustomerServiceToolService.GetAppPlugInfoCallback).onResult(
            ret,
            what,
            miniAppPlusInfo
        )
    }

}
