package unnamed

import android.net.Uri
import android.text.TextUtils
import com.tencent.wxfun.monitor.VLog
import com.tencent.wxfun.platform.view.BaseFunView
import org.json.JSONArray
import org.json.JSONObject

/**
 * The view is the form field that a contact pick fills in (EnterpriseContactAction); an
 * external-contact pick opened for a web page (SelectExternalContactJsApi) answers the page through
 * its own callback, has no field to fill and passes null.
 */
class ContactSelectCallback(private val view: BaseFunView?) : ContactPickCallback {
    /**
     * What an external-contact pick that answers through this callback keeps on it
     * (ExternalContactSelectCallback, MarkClientCallback): the select type it was opened with, and
     * the picked external (wx) and internal (ww) users that are marked as customers, reported once the
     * marking succeeded and then reset.
     */
    @JvmField
    var selectType: Int = 0

    @JvmField
    var wxMarkCount: Int = 0

    @JvmField
    var wwMarkCount: Int = 0

    override fun onDone(kv: MutableMap<String, Any?>?) {
        (kv?.get("result") as? JSONObject)?.let {
            val resultJson = JSONObject().apply {
                put("departmentList", it.optJSONArray("departmentList"))
                val userListArray = JSONArray()
                it.optJSONArray("userList")?.let { userList ->
                    for (i in 0 until userList.length()) {
                        val userObj = userList[i] as? JSONObject
                        userObj?.let { it2 ->
                            userListArray.put(JSONObject().apply {
                                put("id", it2.optString("id"))
                                put("name", it2.optString("name"))
                                put("avatar", toThumbnailUrl(it2.optString("avatar")))
                            })
                        }
                    }
                }
                put("userList", userListArray)
            }
            view?.updateValue("", resultJson.toString())
            VLog.i("update contact on select finish")
        }
    }

    override fun onFail() {
    }

    override fun onCancel() {
    }

    fun toThumbnailUrl(url: String): String {
        val srcUrl = BaseImageCache.getOriginalUrl(url)
        try {
            val srcUri: Uri = Uri.parse(srcUrl)
            if (srcUri.host!!.endsWith("51vj.cn")) {
                return srcUrl
            }
        } catch (e: Throwable) {
            // unparsable URL or missing host: fall through and append the size suffix
        }
        val sb = StringBuilder()
        sb.append(srcUrl)
        if (TextUtils.isEmpty(url) || UrlFormatter.e(url)) {
            return sb.toString()
        }
        if (!url.endsWith("/")) {
            sb.append("/")
        }
        sb.append(100)
        return sb.toString()
    }
}
