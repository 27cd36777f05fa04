/*
 * JS API named createDoc that maps the page's docType to a creation flow and settles the returned
 * promise. Types 3, 4 and 6 create an office document through the disk service and open its URL.
 * Type 5 opens the form collection screen and type 10 opens the smart sheet template page, and
 * both resolve at once. Each branch first checks whether the needed app is shown and rejects with
 * a message if it is not.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.logic.OpenApiService
import com.tencent.weworklocal.foundation.logic.QyDiskService
import org.jdeferred.Promise
import org.json.JSONObject

class CreateDocAction : BaseJsApi() {

    override fun getName(): String {
        return "createDoc"
    }

    override fun handle(
        host: ActivityHost?,
        inputData: JSONObject
    ): Promise<JsDataEvent, JsError, Void> {
        val deferred = JsDeferred<JsDataEvent, JsError, Void>()
        // optInt gives 0 for a missing or non-numeric docType, and 0 falls to the error branch.
        when (val docType = inputData.optInt("docType")) {
            3, 4, 6 -> {
                if (!OpenApiService.getService().isShouldShowApp(11005))
                    rejectWithMessage(deferred, "doc app closed")
                else {
                    // Maps the page's type to the disk service's type: 4 becomes 1, 3 becomes 0
                    // and 6 becomes 3.
                    val type = when (docType) {
                        4 -> 1
                        3 -> 0
                        6 -> 3
                        else -> {
                            0
                        }
                    }
                    QyDiskService.getService().CreateTencentOffice(
                        "",
                        type,
                        object : QyDiskService.CreateDocCallback {
                            override fun onResult(
                                errCode: Int,
                                msg: String?,
                                rsp: QyDiskProto.CreateDocRsp?
                            ) {
                                // The promise is settled only inside this callback, so the caller
                                // waits for the service. A nonzero errCode or a missing response
                                // rejects with a generic message.
                                if (errCode == 0 && rsp != null) {
                                    DocTypeManager.get().openDoc(
                                        rsp.url.toUrlString(),
                                        0,
                                        host!!.ui as Activity
                                    )
                                    resolveEmpty(deferred)
                                    onDocCreated(rsp.docid, docType, host)
                                } else {
                                    rejectWithMessage(deferred, "system error")
                                }
                            }
                        })
                }
            }
            5 -> {
                if (!OpenApiService.getService().isShouldShowApp(10126)) {
                    rejectWithMessage(deferred, "form app closed")
                } else {
                    DocTypeManager.get().startSmartCollectActivityFromJsApi(host!!.ui)
                    resolveEmpty(deferred)
                    // This flow has no document id, so an empty array is passed.
                    onDocCreated(ByteArray(0), docType, host)
                }
            }
            10 -> {
                if (!OpenApiService.getService().isShouldShowApp(11005)) {
                    rejectWithMessage(deferred, "doc app closed")
                } else {
                    DocTypeManager.get().startSmartSheetTemplatePageFromJsApi(host!!.ui)
                    resolveEmpty(deferred)
                    onDocCreated(ByteArray(0), docType, host)
                }
            }
            else -> {
                rejectWithMessage(deferred, "parameter docType error")
            }
        }
        return deferred
    }

    /**
     * Called after each successful branch with the response's doc id, or an empty array for types
     * 5 and 10; the body is empty.
     */
    fun onDocCreated(docId: ByteArray, docType: Int, host: ActivityHost?) {

    }
}
