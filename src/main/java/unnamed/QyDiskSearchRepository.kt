/*
 * Runs a drive document search for the current account. search builds a SearchReq from the keyword
 * (encoded as UTF-8 bytes), the sync key, the account's corpId and current vid, and fixed limit,
 * highlight fragment length and func values. It sends the request through QyDiskService. A zero
 * error code leads to parsing the response bytes into SearchRsp. Parse failures report -1, and
 * other server errors report the server code. requestData and loadMoreData both run this same
 * search; loadMoreData first reports -2 when its param is null.
 */
package unnamed

import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.qydisk.proto.QyDiskProto.SearchRsp
import com.tencent.weworklocal.foundation.logic.QyDiskService

class QyDiskSearchRepository : DataRepository<QyDiskSearchRepository.SearchParam2, SearchRsp>() {


    class SearchParam2 {
        //搜索内容
        var keyword: String = ""
        /**
         * Defaults to an empty byte array, so a new SearchParam2 sends an empty sync key rather
         * than null.
         */
        var syncKey: ByteArray = WireFormatNano.EMPTY_BYTES
    }

    fun search(
        param: SearchParam2,
        callback: (SearchRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        val req = QyDiskProto.SearchReq().apply {
            keyword = param.keyword.encodeToByteArray()
            syncKey = param.syncKey
            corpId = AccountProvider.get().corpId
            vid = AccountProvider.get().currentVid
            limit = 50
            hlFragmentLen = 20
            func = 10
        }

        QyDiskService.getService()
            .searchDoc(req) { errCode, errMsg, data ->
                Logger3.info("QyDiskSearchRepository", "searchDoc end, code=$errCode, msg=$errMsg")

                if (errCode == 0L) {
                    val rsp = kotlin.runCatching {
                        // Parsing is wrapped so that malformed data reaches errorCallback instead
                        // of throwing inside the service callback.
                        return@runCatching QyDiskProto.SearchRsp.parseFrom(data)
                    }.getOrElse {
                        Logger3.error("QyDiskSearchRepository", "parse rsp err", it)
                        // Returning from the searchDoc lambda ensures callback(rsp) is never
                        // reached after a parse failure.
                        return@searchDoc errorCallback(-1, "parse rsp err")
                    }
                    callback(rsp)

                } else {
                    Logger3.warn(
                        "QyDiskSearchRepository",
                        "load data err, errCode:${errCode}  errMsg:${errMsg}"
                    )
                    // The Long error code is narrowed with toInt, so values outside the Int range
                    // wrap around.
                    errorCallback(errCode.toInt(), errMsg)
                }
            }
    }


    override fun loadMoreData(
        searchParam: SearchParam2?,
        cursor: Any?,
        callback: (SearchRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        if (searchParam == null) {
            Logger3.error("QyDiskSearchRepository", "param is null")
            // Uses -2 for a missing parameter, which keeps it apart from the -1 used for parse
            // failures.
            return errorCallback(-2, "param is null")
        }
        search(searchParam, callback, errorCallback)
    }

    override fun requestData(
        param: SearchParam2,
        callback: (SearchRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        search(param, callback, errorCallback)
    }
}
