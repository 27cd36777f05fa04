/*
 * Maps any pending-tips reply to true. Its contents are dropped, so only success or error matters.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.CheckpendingtipsRsp
import io.reactivex.functions.Function

object CheckPendingTipsToTrue : Function<CheckpendingtipsRsp, Boolean> {

    override fun apply(it: CheckpendingtipsRsp): Boolean {
        return true
    }
}
