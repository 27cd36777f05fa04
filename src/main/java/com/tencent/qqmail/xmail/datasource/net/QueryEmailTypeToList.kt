/*
 * Unwraps an email-type reply to its type list. It gives a new empty list when the reply carries
 * none.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.QueryemailtypeRsp
import io.reactivex.functions.Function

object QueryEmailTypeToList : Function<QueryemailtypeRsp, ArrayList<QueryemailtypeRsp.EmailTypeInfo>> {

    override fun apply(t: QueryemailtypeRsp): ArrayList<QueryemailtypeRsp.EmailTypeInfo> {
        return t.type_info ?: ArrayList()
    }
}
