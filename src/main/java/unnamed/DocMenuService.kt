/*
 * Wraps callback-based document and disk services as suspend functions: each builds a request,
 * starts the call, and resumes its coroutine from the callback through safeResume. The member
 * calls share one request shape (the current account's vid, the item's docid and share code) and
 * differ in the func code, which picks the operation. Results come back as Response(errorCode,
 * errMsg, payload) where callers need the error, or are reduced to a Boolean or a list where only
 * success matters. getScope exposes one shared main-thread scope for callers to launch these from.
 */
package unnamed

import com.google.common.primitives.Ints
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.office.menu.AddDocMemberAuth
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.tcntdoc2.proto.DocMemberProto
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import kotlin.coroutines.suspendCoroutine

private const val TAG = "TenOfficeMenuService"

/**
 * MainScope pairs a SupervisorJob with the main dispatcher, so a failing child does not cancel its
 * siblings; the name only labels these coroutines for debugging.
 */
private val scope: CoroutineScope = MainScope() + CoroutineName("TenOfficeMenuService")

fun getScope(): CoroutineScope = scope

/** The signed-in account whose vid the requests carry. */
private fun currentAccount(): IAccount = AccountProvider.get()

suspend fun addDocMember(item: Tcntdoc.QQDocItem, addVid: LongArray, auth: AddDocMemberAuth): Response<Boolean> {
    return suspendCoroutine { cont ->
        val req = DocMemberProto.DocMemberMgrReq()
        req.vid = currentAccount().vid
        req.docid = item.docid
        req.scode = item.docShareCode
        // add members
        req.func = 3
        // PreviewOnly maps to 1 and Edit to 2; any other value leaves auth at the request's
        // default.
        when (auth) {
            AddDocMemberAuth.PreviewOnly -> req.auth = 1
            AddDocMemberAuth.Edit -> req.auth = 2
            else -> {}
        }
        req.addVid = addVid

        TcntDocService2.getService().docMemberMgr(req) { errorCode, errMsg, rsp ->
            Logger3.info(TAG, "addDocMember errorCode = $errorCode, errMsg = $errMsg, rsp = $rsp")
            // Success is errorCode 0 alone, and the payload mirrors it, so a code of 5 yields
            // Response(5, msg, false) carrying the same outcome twice.
            val isSuccess = errorCode == 0
            cont.safeResume(Response(errorCode, errMsg, isSuccess))
        }
    }
}

suspend fun deleteDoc(item: Tcntdoc.QQDocItem): Boolean {
    return suspendCoroutine<Boolean> { cont ->
        TcntDocService2.getService()
            .DeleteOneTcntDoc(StringUtil3.fromBytes(item.docid), object : ICommonStringCallback {
                override fun onResult(errorCode: Int, errMsg: String) {
                    Logger3.debug(TAG, "deleteDoc errorCode: $errorCode")
                    if (errorCode == 0) {
                        cont.safeResume(true)
                    } else {
                        cont.safeResume(false)
                    }
                }
            })
    }
}

suspend fun getDocMemberMaxLimit(item: Tcntdoc.QQDocItem): Response<DocMemberConfig> {
    return suspendCoroutine { cont ->
        val req = DocMemberProto.DocMemberMgrReq()
        req.vid = currentAccount().vid
        req.docid = item.docid
        req.scode = item.docShareCode
        // query member limits
        req.func = 7

        TcntDocService2.getService().docMemberMgr(req) { errorCode, errMsg, rsp ->
            Logger3.info(TAG, "getDocMemberMaxLimit errorCode = $errorCode, errMsg = $errMsg, rsp = $rsp")
            val docMemberConfig = DocMemberConfig()

            // Only positive values are copied, so a 0 in the response (for example largeThreshold
            // = 0) leaves DocMemberConfig's own default in place; the response is resumed whatever
            // errorCode is.
            if (rsp.largeThreshold > 0) {
                docMemberConfig.largeThreshold = rsp.largeThreshold.toInt()
            }

            if (rsp.extMemberLimit > 0) {
                docMemberConfig.extMemberLimit = rsp.extMemberLimit.toInt()
            }

            if (rsp.extEditCollabLimit > 0) {
                docMemberConfig.extEditCollabLimit = rsp.extEditCollabLimit.toInt()
            }
            Logger3.info(TAG, "getDocMemberMaxLimit: largeThreshold = ${docMemberConfig.largeThreshold},extMemberLimit = ${docMemberConfig.extMemberLimit},extEditCollabLimit = ${docMemberConfig.extEditCollabLimit}")
            cont.safeResume(
                Response(
                    errorCode,
                    errMsg, docMemberConfig
                )
            )
        }
    }
}

suspend fun getDocMemberList(item: Tcntdoc.QQDocItem): List<DocMemberProto.DocMemberInfo> {
    return suspendCoroutine { cont ->
        val req = DocMemberProto.DocMemberMgrReq()
        req.vid = currentAccount().vid
        req.docid = item.docid
        req.scode = item.docShareCode
        // query member list
        req.func = 1

        TcntDocService2.getService().docMemberMgr(req) { errorCode, errMsg, rsp ->
            Logger3.info(TAG, "getDocMemberList errorCode = $errorCode, errMsg = $errMsg, rsp = $rsp")
            // An error, a missing member block and an empty member list all produce an empty list,
            // so callers cannot tell a failure from a document without members.
            if (errorCode == 0) {
                val rspInfo = rsp.member
                val members = rspInfo?.member
                if (members != null && members.isNotEmpty()) {
                    cont.safeResume(members.toList())
                } else {
                    cont.safeResume(mutableListOf())
                }
            } else {
                cont.safeResume(mutableListOf())
            }
        }
    }
}

suspend fun getShareAuthAllowOperations(item: Tcntdoc.QQDocItem): Response<List<Int>> {
    return suspendCoroutine<Response<List<Int>>> { cont ->
        val req = QyDiskProto.ShareAuthMgrReq()
        // query allowed operations
        req.type = 7
        req.corpId = currentAccount().corpId
        req.vid = currentAccount().vid
        req.docId = item.docid

        QyDiskService.getService()
            .ShareAuthOp(req) { errCode, errMsg, inData ->
                Logger3.warn(TAG, "getShareAuthAllowOperations error code ", errCode, " msg ", errMsg)
                var intList: List<Int> = mutableListOf()
                try {
                    // The raw reply bytes are parsed here; if parsing throws, intList stays empty,
                    // but the service's errCode and errMsg are still returned.
                    val rsp = QyDiskProto.ShareAuthMgrRsp.parseFrom(inData)
                    // Ints.asList views the int array as a List<Int>; the spread passes the
                    // array's values as varargs.
                    intList = Ints.asList(*rsp.allowOperations)
                } catch (e: Exception) {
                    Logger3.error(TAG, "getShareAuthAllowOperations exception : ", e.toString())
                }
                Logger3.info(TAG, "getShareAuthAllowOperations: " + intList.joinToString(","))
                cont.safeResume(Response(errCode, errMsg, intList))
            }
    }
}

// 离开协作文档
suspend fun quitDocMember(item: Tcntdoc.QQDocItem): Boolean {
    return suspendCoroutine { cont ->
        val req = DocMemberProto.DocMemberMgrReq()
        req.vid = currentAccount().vid
        req.docid = item.docid
        req.scode = item.docShareCode
        // Func 4 asks to leave the document; the outcome is reduced to true only when errorCode is
        // 0.
        req.func = 4

        TcntDocService2.getService().docMemberMgr(req) { errorCode, errMsg, rsp ->
            Logger3.info(TAG, "quitDocMember errorCode = $errorCode, errMsg = $errMsg, rsp = $rsp")
            if (errorCode == 0) {
                cont.safeResume(true)
            } else {
                cont.safeResume(false)
            }
        }
    }
}
