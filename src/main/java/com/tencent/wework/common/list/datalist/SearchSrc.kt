/*
 * A DataSrc that also holds a mutable search text, which starts out empty.
 */
package com.tencent.wework.common.list.datalist

import com.tencent.wework.common.list.datalist.cgi.DataSrc
import unnamed.RequestCallback2

abstract class SearchSrc<REQ, RSP : Any>(requestFunc: (REQ, ((RSP) -> Unit), ((Int, Any?) -> Unit)) -> Unit): DataSrc<REQ, RSP>(requestFunc) {
    var searchText = ""

    /**
     * Passes the repository's sendRequest as the request function.
     */
    constructor(repository: RequestCallback2<REQ, RSP>): this(repository::sendRequest)
}
