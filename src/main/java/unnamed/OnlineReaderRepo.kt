/*
 * Fetches who has opened a document, paging with a shared cursor, and separately parses viewer
 * lists from JSON text. requestData resets nextStartCursor to 0, and loadMoreData reuses its
 * current value. Both go through fetchDocViewRecord, which requests 30 records, decodes the
 * protobuf reply on an io thread, maps each user to a WeDocViewer and delivers the list on the
 * main thread. The cursor advances only when a page holds someone other than the current user, and
 * it becomes -1 once the server reports no further start. After that, later fetches return an
 * empty list at once. parseOnlineReaders falls back to the logged-in user when nothing parses.
 */
package unnamed

import com.google.gson.JsonParser
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicLong

object OnlineReaderRepo : WeDocBaseRepository<OnlineReaderRepo.ReqParam, List<WeDocViewer>>() {
    /**
     * Start position of the next page. A value of -1 marks the end, and the cursor is written from
     * the io thread inside fetchDocViewRecord.
     */
    private val nextStartCursor = AtomicLong(0)

    override fun requestData(
        param: ReqParam,
        callback: (List<WeDocViewer>) -> Unit,
        errorCallback: (code: Int, msg: Any?) -> Unit
    ) {
        nextStartCursor.set(0L)
        fetchDocViewRecord(param, nextStartCursor.get(), callback, errorCallback)
    }

    override fun loadMoreData(
        param: ReqParam?,
        offset: Any?,
        callback: (List<WeDocViewer>) -> Unit,
        errorCallback: (code: Int, msg: Any?) -> Unit
    ) {
        // Without a param, nothing is requested and neither callback fires.
        param ?: run {
            Logger3.error(
                "OnlineReaderRepo",
                "loadMoreData: param: $param is invalid, just return"
            )
            return
        }
        fetchDocViewRecord(param, nextStartCursor.get(), callback, errorCallback)
    }

    fun fetchDocViewRecord(
        param: ReqParam,
        start: Long,
        callback: (List<WeDocViewer>) -> Unit,
        errorCallback: (code: Int, msg: Any?) -> Unit
    ) {
        // Returns an empty list at once in three cases: a negative start means paging has ended,
        // and with history disabled or an empty scode no request is made.
        if (start < 0 || !param.showHistory || param.scode.isEmpty()) {
            callback.invoke(emptyList())
            return
        }

        // Compared against each viewer's vid to tell whether the page contains anyone besides the
        // current user.
        val myVid = AccountProvider.get().currentVid.toString()

        Logger3.info(
            "OnlineReaderRepo",
            "request, docId:${param.docId}, scode:${param.scode}, start:$start"
        )

        val subscribe = TcntDocService2.getService()
            .GetDocViewRecord(param.docId, param.scode, start, 30)
            .observeOn(Schedulers.io())
            .map { bytes ->
                val results = mutableListOf<WeDocViewer>()
                var hasOtherUser = false
                val resp = WeDocProto.GetDocOpenUsersRsp.parseFrom(bytes)
                if (resp?.list != null) {
                    resp.list.forEach { user ->
                        // 如果用户是微信用户，改用微信 gid
                        val formattedTime =
                            DateUtil2.formatRelativeTimeFull(user.lastOpenTime * 1000L, false, true)
                        // Users whose corpName reads 微信 are keyed by xid with the GID type, and
                        // all others by vid; parseOnlineReaders picks between the same two fields
                        // using the same type string.
                        val (vid, vidType) = if (String(user.corpName) == "微信") {
                            String(user.xid) to "VID_TYPE_WEWORK_GID"
                        } else {
                            String(user.vid) to "VID_TYPE_WEWORK"
                        }
                        val viewer = WeDocViewer(
                            vid = vid,
                            show_name = String(user.name),
                            name = String(user.name),
                            corp_name = String(user.corpName),
                            iconurl = String(user.iconurl),
                            type = vidType,
                            corpId = user.corpid.toString(),
                            time = formattedTime
                        )
                        results.add(viewer)

                        if (viewer.vid != myVid) {
                            hasOtherUser = true
                        }
                    }
                    Logger3.info(
                        "OnlineReaderRepo",
                        "resp size, nextStart",
                        WwUtil.sizeOf(resp.list),
                        nextStartCursor
                    )
                    // A reply with nextStart 60 and one other user sets the cursor to 60, while
                    // nextStart 0 sets it to -1 and ends paging. A page holding only the current
                    // user is emptied and leaves the cursor unchanged, so the next load asks for
                    // the same start again.
                    if (hasOtherUser) {
                        nextStartCursor.set(if (resp.nextStart == 0L) -1L else resp.nextStart)
                    } else {
                        results.clear()
                        Logger3.warn("OnlineReaderRepo", "resp, no other user", WwUtil.sizeOf(resp.list))
                    }
                }
                results
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback.invoke(it)
            }, {
                Logger3.error("OnlineReaderRepo", "GetDocViewRecord error, $it")
                callback.invoke(emptyList())
            })
        // Passes the subscription to the base repository's add.
        add(subscribe)
    }

    fun parseOnlineReaders(userInfo: String): List<WeDocViewer> {
        val results = mutableListOf<WeDocViewer>()
        // Blank text and the literal string null count as no data and go straight to the fallback
        // below.
        if (userInfo.isNotEmpty() && userInfo != "null") {
            val parser = JsonParser()
            val array = try {
                val body = parser.parse(userInfo)
                // Accepts either a JSON array or a JSON string whose content is itself an array,
                // parsing that inner text a second time. Any other shape throws and is logged,
                // which leaves array null.
                if (body.isJsonArray) {
                    body.asJsonArray
                } else {
                    parser.parse(body.asString).asJsonArray
                }
            } catch (e: Exception) {
                Logger3.error("OnlineReaderRepo", "parseOnlineReaders error ", e)
                null
            }
            array?.forEach {
                // Each entry is parsed on its own, so one bad entry is logged and skipped without
                // dropping the rest. An entry lacking "corpid_num" throws here.
                try {
                    val obj = it.asJsonObject
                    val showName = obj["show_name"]?.asString ?: ""
                    val iconUrl = obj["iconurl"]?.asString ?: ""
                    // A missing type defaults to VID_TYPE_WEWORK, which then selects the vid field
                    // rather than xid.
                    val vidType = obj["type"]?.asString ?: "VID_TYPE_WEWORK"
                    val vid = if (vidType == "VID_TYPE_WEWORK_GID") {
                        obj["xid"]?.asString ?: ""
                    } else {
                        obj["vid"]?.asString ?: ""
                    }
                    val corpId = obj["corpid_num"].asString
                    val corpName = obj["corp_name"]?.asString ?: ""

                    WeDocViewer(
                        vid = vid,
                        show_name = showName, name = showName,
                        type = vidType, corp_name = corpName,
                        iconurl = iconUrl, corpId = corpId
                    ).let { viewer ->
                        results.add(viewer)
                    }
                } catch (e: Exception) {
                    Logger3.error("OnlineReaderRepo", "parse doc viewer ", e)
                }
            }
        }

        if (results.isEmpty()) {
            // 没有解析到打开过文档的用户时，仍然展示当前登录用户信息
            val account = MK.service(IAccount::class.java)
            account.loginUser?.let {
                results.add(
                    WeDocViewer(
                        vid = it.remoteId.toString(),
                        show_name = it.displayName,
                        name = it.displayName,
                        type = "VID_TYPE_WEWORK",
                        corp_name = "",
                        iconurl = it.headUrl,
                        corpId = it.corpId.toString()
                    )
                )
            }
        }
        return results
    }

    data class ReqParam(val docId: String, val scode: String, val showHistory: Boolean)
}
