/*
 * Unwraps a config-update reply to its list of response fields. It gives a new empty list when the
 * reply has none, so callers never get null.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QueryconfigupdateRsp
import io.reactivex.functions.Function

object QueryConfigUpdateToList : Function<QueryconfigupdateRsp, ArrayList<QueryconfigupdateRsp.ResponseField>> {

    override fun apply(t: QueryconfigupdateRsp): ArrayList<QueryconfigupdateRsp.ResponseField> {
        return t.response ?: ArrayList()
    }
}
