package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QueryconfigupdateRsp
import io.reactivex.functions.Function as j8h

/**
 * A null response list becomes a new empty list, never null.
 */
object QueryConfigUpdateToList : j8h<QueryconfigupdateRsp, ArrayList<QueryconfigupdateRsp.ResponseField>> {

    override fun apply(t: QueryconfigupdateRsp): ArrayList<QueryconfigupdateRsp.ResponseField> {
        return t.response ?: ArrayList()
    }
}
