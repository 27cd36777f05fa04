/*
 * Turns a share request's bundle, which holds a JSON "text" object and a JSON "attachments" array,
 * into an ordered list of outgoing messages and reports it with a status code through
 * MessageListCallback. buildMessageList first checks up to nine attachments and gathers the media
 * ids, mini program app ids and image URLs they need. It then runs three asynchronous stages in a
 * fixed chain: CDN media lookup, HTTP image download with optional upload, and mini program
 * attribute fetch. Each stage answers an empty input at once and otherwise waits until every
 * request has reported. handleAttachments then walks the same attachments again and builds one
 * message for each attachment whose resources were resolved, matching them by media id, URL or app
 * id.
 */
package unnamed

import android.os.Bundle
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Msg
import com.tencent.wework.enterprisecustomerservice.EnterpriseCustomerServiceServerMessageListToolsPanelHelper
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WeAppMessageProto
import com.tencent.wework.foundation.model.pb.WwConversation.CDNDataInfoList
import com.tencent.wework.foundation.model.pb.WwOpenapi.GetMiniAppAttrRsp
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.ui.tools.InputTextLengthFilter
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.OpenApiService
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.min

class JsShareHelper {
    /**
     * One image URL and where it was downloaded to; localPath is empty when the download failed.
     * The upload fields keep their defaults unless an upload callback ran for this entry.
     */
    class ImageInfo2(val imageUrl: String, val localPath: String) {
        /**
         * Set once the upload callback has run, whatever its code. handleAttachments also needs a
         * non-empty fileId before it uses the upload fields.
         */
        var uploaded = false
        var fileId = ""
        var aesKey = ""
        var md5 = ""

        /**
         * Equality and hashing use only the URL and the path, so two entries that differ only in
         * upload results compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is ImageInfo2 && imageUrl == other.imageUrl &&
                    localPath == other.localPath
        }

        override fun hashCode(): Int {
            return imageUrl.hashCode() * 31 + localPath.hashCode()
        }

        override fun toString(): String {
            return "ImageInfo(imageUrl=$imageUrl, localPath=$localPath)"
        }
    }

    /**
     * Pairs a requested app id with its parsed attribute response. The response is null when the
     * fetch returned a nonzero code or its bytes did not parse, and handleAttachments drops mini
     * programs whose response is null.
     */
    class AppInfo(val appId: String, val getRsp: GetMiniAppAttrRsp?) {

        override fun equals(other: Any?): Boolean {
            // Unlike ImageInfo2, equality here also compares the response.
            return this === other || other is AppInfo && appId == other.appId &&
                    getRsp == other.getRsp
        }

        override fun hashCode(): Int {
            return appId.hashCode() * 31 + (getRsp?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "AppInfo(appId=$appId, rsp=$getRsp)"
        }
    }

    interface AppListCallback {
        fun onResult(appList: List<AppInfo>)
    }

    interface AppAttrCallback {
        fun onAppAttr(code: Int, rsp: GetMiniAppAttrRsp?)
    }

    interface CdnInfoCallback {
        fun onResult(infoList: List<CDNDataInfoList>?)
    }

    interface ImageInfoListCallback {
        fun onResult(imageInfoList: List<ImageInfo2>)
    }

    /**
     * As called in this class, errorCode is 0 both on success and on failure; an empty localPath
     * is what marks a failed download.
     */
    interface LocalPathCallback {
        fun onResult(errorCode: Int, localPath: String)
    }

    /**
     * errorCode is 0 or 1 from buildMessageList's checks. The list starts with the text message
     * when one was given.
     */
    interface MessageListCallback {
        fun onResult(
            errorCode: Int,
            list: List<CustomerServiceCreateGroupSendMsgActivity_Msg>
        )
    }

    companion object {
        /**
         * The share message builder (this companion), as the share js apis reach it.
         */
        val processor: Companion
            get() = this

        /**
         * buildMessageList under the names the share handlers call it by.
         */
        fun collectMessages(bundle: Bundle?, saveToCdn: Boolean, callback: MessageListCallback) {
            buildMessageList(bundle, saveToCdn, callback)
        }

        /**
         * A second entry point with the same behavior as collectMessages.
         */
        fun parseShareMessages(bundle: Bundle?, saveToCdn: Boolean, callback: MessageListCallback) {
            buildMessageList(bundle, saveToCdn, callback)
        }

        /**
         * Asks OpenApiService for one app's attributes and always reports back with the service's
         * code, so a caller counting answers is never left short.
         */
        private fun fetchAppAttr(appId: String, callback: AppAttrCallback) {
            OpenApiService.getService()
                .GetXCXInfo(true, appId, object : ICommonResultDataCallback {
                    override fun onResult(code: Int, bs: ByteArray?) {
                        Logger3.log(
                            "JsShareUtil",
                            "GetXCXInfo",
                            appId,
                            code
                        )
                        // The response is parsed only when the code is 0. A parse failure yields
                        // null without a toast, while a nonzero code shows a toast and also yields
                        // null.
                        val rsp = if (0 == code) try {
                            GetMiniAppAttrRsp.parseFrom(bs)
                        } catch (e: Exception) {
                            null
                        } else {
                            ToastUtil2.show("小程序下载失败")
                            null
                        }
                        callback.onAppAttr(code, rsp)
                    }
                })
        }

        /**
         * Starts one fetch per app id at once and collects the answers in arrival order, not input
         * order. The callback fires when the number of answers equals the number of ids. Duplicate
         * ids are fetched and counted separately, so ["a","a"] yields two AppInfo entries, and
         * failed fetches still add an entry.
         */
        private fun downloadAppAttr(list: List<String>, callback: AppListCallback) {
            Logger3.log(
                "JsShareUtil",
                "downloadAppAttr",
                list
            )
            // Without this return the callback would never fire, because no fetch would arrive to
            // reach the size check.
            if (list.isEmpty()) {
                callback.onResult(ArrayList())
                return
            }
            val list1 = ArrayList<AppInfo>()
            for (i in list.indices) {
                fetchAppAttr(list[i], object : AppAttrCallback {
                    override fun onAppAttr(code: Int, rsp: GetMiniAppAttrRsp?) {
                        list1.add(AppInfo(list[i], rsp))
                        if (list1.size == list.size) {
                            callback.onResult(list1)
                        }
                    }
                })
            }
        }

        /**
         * Resolves all media ids in one request. A nonzero error code only adds a toast: the list,
         * which may be null, is still forwarded, and handleAttachments treats a null list as
         * having no matches.
         */
        private fun downloadCdnMediaInfo(list: List<String>, callback: CdnInfoCallback) {
            Logger3.log("JsShareUtil", "downLoadCdnMediaInfo", list)
            // Answers at once so the chain moves on without a service call.
            if (list.isEmpty()) {
                callback.onResult(ArrayList())
                return
            }
            EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getCdnInfoByMediaId(
                list,
                object : ConversationInfoCallback {
                    override fun onResult(errorCode: Int, infoList: List<CDNDataInfoList>?) {
                        Logger3.log(
                            "JsShareUtil",
                            "getCdnInfoByMediaId",
                            errorCode
                        )
                        if (0 != errorCode) {
                            ToastUtil2.show("cdn下载失败")
                        }
                        callback.onResult(infoList)
                    }
                }
            )
        }

        /**
         * Downloads one URL into the photo download directory and reports the result on the main
         * thread. Failure is reported as code 0 with an empty path, so callers detect it only by
         * the empty path. Progress is ignored.
         */
        private fun downloadHttpImage(url: String?, callback: LocalPathCallback) {
            FileDownloadHelper.getInstance()
                .download(url, TakePhotoUtil.getDownloadDir(), object : FileDownloadHelper.DownloadListener2 {
                    override fun onSuccess(filePath: String) {
                        Logger3.log("JsShareUtil", "downloadHttpImage success", url, filePath)
                        ThreadUtil.runOnMain { callback.onResult(0, filePath) }
                    }

                    override fun onProgress(i: Int) {}
                    override fun onFail(z: Boolean, e: Throwable) {
                        Logger3.log("JsShareUtil", "downloadHttpImage fail", url)
                        ThreadUtil.runOnMain {
                            callback.onResult(0, "")
                            ToastUtil2.showLong("imgUrl下载失败")
                        }
                    }
                })
        }

        /**
         * Downloads every URL at once and, when saveToCdn is set, uploads each file before
         * counting it. Entries arrive in completion order; handleAttachments looks them up by URL,
         * so the order does not matter. A URL listed twice, such as a mini program thumbnail also
         * sent as an image, is downloaded twice and gives two equal entries.
         */
        private fun downloadHttpImages(
            list: List<String>,
            saveToCdn: Boolean,
            callback: ImageInfoListCallback
        ) {
            Logger3.log(
                "JsShareUtil",
                "downloadHttpImage",
                list
            )
            // Without this return no download would run and the callback would never fire.
            if (list.isEmpty()) {
                callback.onResult(ArrayList())
                return
            }
            val list1 = ArrayList<ImageInfo2>()
            for (i in list.indices) {
                downloadHttpImage(list[i], object : LocalPathCallback {
                    override fun onResult(errorCode: Int, localPath: String) {
                        val imageInfo = ImageInfo2(list[i], localPath)
                        if (saveToCdn) {
                            // With saveToCdn an image is counted only when its upload callback
                            // returns, so the final callback also waits for every upload.
                            FileDownloadHelper.getInstance().upload(
                                1,
                                localPath,
                                object : FileDownloadHelper.UploadCallback {
                                    override fun onUploadCompleted(
                                        code: Int,
                                        fileid: String?,
                                        aeskey: ByteArray?,
                                        md5: String?
                                    ) {
                                        imageInfo.uploaded = true
                                        imageInfo.fileId = fileid ?: ""
                                        // The key bytes are kept as UTF-8 text here and turned
                                        // into bytes again with toUtf8BytesAlt when the message is
                                        // built.
                                        imageInfo.aesKey = StringUtils3.bytesToUtf8(aeskey)
                                        imageInfo.md5 = md5 ?: ""
                                        list1.add(imageInfo)
                                        if (list1.size == list.size) {
                                            callback.onResult(list1)
                                        }
                                    }

                                    override fun onProgressChanged(finished: Int, total: Int) {}
                                })
                        } else {
                            // Without upload, an image counts as soon as its download reports.
                            list1.add(imageInfo)
                            if (list1.size == list.size) {
                                callback.onResult(list1)
                            }
                        }
                    }
                })
            }
        }

        // The result code becomes 1 when the text or any attachment is incomplete.
        fun buildMessageList(bundle: Bundle?, saveToCdn: Boolean, callback: MessageListCallback) {
            // 0 means every check passed. Any failed check below sets 1, and no later step resets
            // it.
            var result = 0
            var array: JSONArray? = null
            try {
                // A missing or malformed attachments value leaves array null, and the method then
                // reports only the text message.
                array = JSONArray(bundle?.getString("attachments"))
            } catch (_: Exception) {
            }
            var obj: JSONObject? = null
            try {
                // The same holds for text: if it does not parse, no text message is added and
                // result is not changed.
                obj = JSONObject(bundle?.getString("text"))
            } catch (_: Exception) {
            }
            // Messages are appended in output order: the text message first, then attachments as
            // handleAttachments builds them.
            val list: MutableList<CustomerServiceCreateGroupSendMsgActivity_Msg> = ArrayList()
            if (null != obj) {
                val msg = CustomerServiceCreateGroupSendMsgActivity_Msg()
                // Type 1 carries the plain content string. It is added even when content is empty
                // or absent, since optString returns an empty string for a missing key.
                msg.type = 1
                val content = obj.optString("content")
                msg.data = content
                list.add(msg)
                if (content.isEmpty()) {
                    result = 1
                }
            }
            if (null != array) {
                Logger3.log("JsShareUtil", "handleAttachments size ", array.length())
                // Work lists for the download stages: CDN media ids from image, video and file
                // entries, app ids from mini programs, and HTTP image URLs from images and mini
                // program thumbnails.
                val list_mediaid: MutableList<String> = ArrayList()
                val list_appid: MutableList<String> = ArrayList()
                val list_imgurl: MutableList<String> = ArrayList()
                // Only the first nine attachments are read, here and in handleAttachments. With 12
                // entries, indices 0 to 8 are used, and the other three are dropped without
                // setting result.
                var n = min(9, array.length())
                for (i in 0 until n) {
                    val o = array.optJSONObject(i)
                    val msgType = o?.optString("msgtype")
                    // A non-object entry or one without msgtype sets the result. An unknown
                    // msgtype matches none of the branches below, so it is neither flagged nor
                    // built.
                    if (null == o || msgType.isNullOrEmpty()) {
                        result = 1
                        continue
                    }
                    if ("image" == msgType) {
                        val s = o.optJSONObject("image")?.optString("mediaid")
                        val s2 = o.optJSONObject("image")?.optString("imgUrl")
                        // mediaid takes priority, and imgUrl is used only when mediaid is blank.
                        // handleAttachments applies the same order using the same blank test.
                        if (!StringUtils3.isBlankString(s)) {
                            list_mediaid.add(s!!)
                        } else if (!StringUtils3.isBlankString(s2)) {
                            list_imgurl.add(s2!!)
                        } else {
                            result = 1
                        }
                    } else if ("video" == msgType) {
                        val s = o.optJSONObject("video")?.optString("mediaid")
                        if (!StringUtils3.isBlankString(s)) {
                            list_mediaid.add(s!!)
                        } else {
                            result = 1
                        }
                    } else if ("miniprogram" == msgType) {
                        val obj2 = o.optJSONObject("miniprogram")
                        if (null != obj2) {
                            // A non-blank appid and imgUrl are queued before the later checks, so
                            // a mini program that fails the title or page check still has its
                            // resources fetched.
                            val appid = obj2.optString("appid")
                            if (!StringUtils3.isBlankString(appid)) {
                                list_appid.add(appid)
                            }
                            val imgurl = obj2.optString("imgUrl")
                            if (!StringUtils3.isBlankString(imgurl)) {
                                list_imgurl.add(imgurl)
                            }
                            // These checks only set result; each continue ends this entry's
                            // checking early.
                            if (appid.isEmpty() || imgurl.isEmpty()) {
                                result = 1
                                continue
                            }
                            val title = obj2.optString("title")
                            if (title.isEmpty()) {
                                result = 1
                                continue
                            }
                            val page = obj2.optString("page")
                            if (page.isEmpty()) {
                                result = 1
                                continue
                            }
                        } else {
                            result = 1
                        }
                    } else if ("file" == msgType) {
                        val s = o.optJSONObject("file")?.optString("mediaid")
                        if (!StringUtils3.isBlankString(s)) {
                            list_mediaid.add(s!!)
                        } else {
                            result = 1
                        }
                    } else if ("link" == msgType) {
                        // Link fields are only checked here. Links need no download, so nothing is
                        // queued, and handleAttachments requires only the url.
                        val obj2 = o.optJSONObject("link")
                        val title = obj2?.optString("title")
                        if (title.isNullOrEmpty()) {
                            result = 1
                            continue
                        }
                        val imgUrl = obj2?.optString("imgUrl")
                        if (imgUrl.isNullOrEmpty()) {
                            result = 1
                            continue
                        }
                        val desc = obj2?.optString("desc")
                        if (desc.isNullOrEmpty()) {
                            result = 1
                            continue
                        }
                        val url = obj2?.optString("url")
                        if (url.isNullOrEmpty()) {
                            result = 1
                            continue
                        }
                    }
                }
                // The three stages run one after another, each started from the previous stage's
                // callback. The captured result reaches handleAttachments only after all three
                // have reported. saveToCdn affects only the image stage.
                downloadCdnMediaInfo(list_mediaid, object : CdnInfoCallback {
                    override fun onResult(infoList: List<CDNDataInfoList>?) {
                        downloadHttpImages(list_imgurl, saveToCdn, object : ImageInfoListCallback {
                            override fun onResult(imageInfoList: List<ImageInfo2>) {
                                downloadAppAttr(list_appid, object : AppListCallback {
                                    override fun onResult(appList: List<AppInfo>) {
                                        handleAttachments(
                                            bundle,
                                            list,
                                            imageInfoList,
                                            infoList,
                                            appList,
                                            result,
                                            callback
                                        )
                                    }
                                })
                            }
                        })
                    }
                })
            } else {
                // Without attachments the text message, if any, is reported synchronously.
                callback.onResult(result, list)
            }
        }

        /**
         * Copies every top-level key into a string entry. getString turns non-string values into
         * text, so a nested attachments array becomes its JSON text, which buildMessageList parses
         * back.
         */
        fun toBundle(jsonObject: JSONObject): Bundle {
            val bundle = Bundle()
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                bundle.putString(key, jsonObject.getString(key))
            }
            return bundle
        }

        /**
         * Builds attachment messages from the resolved resources, appends them to msgList and
         * reports. It parses attachments from the bundle again, which buildMessageList already
         * parsed without error, and uses the same cap of nine, so entry i here is entry i there.
         * Entries whose resources were not found are skipped.
         */
        fun handleAttachments(
            bundle: Bundle?,
            msgList: MutableList<CustomerServiceCreateGroupSendMsgActivity_Msg>,
            imageInfoList: List<ImageInfo2>,
            list_cdnInfo: List<CDNDataInfoList>?,
            list_wxa: List<AppInfo>?,
            resultCode: Int,
            callback: MessageListCallback
        ) {
            val array = JSONArray(bundle?.getString("attachments"))
            val n = min(9, array.length())
            for (i in 0 until n) {
                val obj = array.optJSONObject(i) ?: continue
                val msgType = obj.optString("msgtype")
                if ("link" == msgType) {
                    val obj2 = obj.optJSONObject("link")
                    val url = obj2?.optString("url")
                    // A link needs only its object and a non-empty url here. The other fields may
                    // be empty strings.
                    if (null == obj2 || url.isNullOrEmpty()) {
                        continue
                    }
                    val attachment = LinkMessageProto.LinkMessage()
                    var title = obj2.optString("title")
                    var desc = obj2.optString("desc")
                    try {
                        // When the measured length is above 32, the title keeps its first 32
                        // characters, and desc is cut to 256 the same way. If substring throws
                        // because the measured length exceeds the character count, the catch keeps
                        // the title unchanged and also skips the desc step, since both share one
                        // try.
                        title = if (32 < InputTextLengthFilter.getTextLength(title)) title.substring(
                            0,
                            32
                        ) else title
                        desc = if (256 < InputTextLengthFilter.getTextLength(desc)) desc.substring(
                            0,
                            256
                        ) else desc
                    } catch (_: Exception) {
                    }
                    attachment.title = ByteStringUtil.toUtf8BytesAlt(title)
                    attachment.description = ByteStringUtil.toUtf8BytesAlt(desc)
                    attachment.imageUrl = ByteStringUtil.toUtf8BytesAlt(obj2.optString("imgUrl"))
                    attachment.linkUrl = ByteStringUtil.toUtf8BytesAlt(url)
                    val msg = CustomerServiceCreateGroupSendMsgActivity_Msg()
                    // Type 4 carries a LinkMessage whose title, description, image URL and link
                    // URL are stored as UTF-8 bytes.
                    msg.type = 4
                    msg.data = attachment
                    msgList.add(msg)
                } else if ("image" == msgType) {
                    val objimage = obj.optJSONObject("image")
                    var mediaid = objimage?.optString("mediaid") ?: ""
                    var imgUrl = obj.optJSONObject("image")?.optString("imgUrl") ?: ""
                    // This follows the same order as buildMessageList: a non-blank mediaid uses
                    // the CDN result, and only otherwise is imgUrl used.
                    if (!StringUtils3.isBlankString(mediaid)) {
                        // CDN entries are matched by decoding their mediaid bytes as UTF-8 and
                        // comparing the text to the requested id. A null list or no match means no
                        // message.
                        val found_cdn = list_cdnInfo?.firstOrNull {
                            mediaid == (it?.mediaid?.let { bytes ->
                                ByteStringUtil.toUtf8StringAlt(bytes)
                            } ?: "")
                        }
                        if (null != found_cdn) {
                            val info = found_cdn.info
                            val attachment = WwRichmessage.FileMessage()
                            // The big, mid and thumbnail variants come from the CDN info. Only
                            // midurl is converted, and the other fields are assigned as they come.
                            attachment.fileId = info.bigurl
                            attachment.size = info.bigsize.toLong()
                            attachment.aesKey = info.aeskey
                            attachment.md5 = info.imagemd5
                            attachment.fileName = info.fileName
                            attachment.width = info.bigwidth
                            attachment.height = info.bigheight
                            attachment.midThumbnailFileId = ByteStringUtil.toUtf8BytesAlt(info.midurl)
                            attachment.midImgSize = info.midsize
                            attachment.thumbnailFileId = info.thumburl
                            attachment.thumbImgSize = info.thumbsize
                            val msg = CustomerServiceCreateGroupSendMsgActivity_Msg()
                            // Images are sent as type 2 whether they came from the CDN or from a
                            // URL.
                            msg.type = 2
                            msg.data = attachment
                            msgList.add(msg)
                        }
                    } else if (!imgUrl.isEmpty()) {
                        val found_http = imageInfoList.firstOrNull { it.imageUrl == imgUrl }
                        // A downloaded but not uploaded image carries its local path as url and
                        // the source URL as fileId. An empty localPath, meaning the download
                        // failed, gives no message.
                        if (null != found_http && !found_http.uploaded && found_http.localPath.isNotEmpty()) {
                            val attachment = WwRichmessage.FileMessage()
                            attachment.url = ByteStringUtil.toUtf8BytesAlt(found_http.localPath)
                            attachment.fileId = ByteStringUtil.toUtf8BytesAlt(found_http.imageUrl)
                            val msg = CustomerServiceCreateGroupSendMsgActivity_Msg()
                            msg.type = 2
                            msg.data = attachment
                            msgList.add(msg)
                        }
                        // After an upload, the uploaded fileId, key and md5 are used. An upload
                        // that returned no fileId gives no message.
                        if (null != found_http && found_http.uploaded) {
                            if (!found_http.fileId.isEmpty()) {
                                val attachment = WwRichmessage.FileMessage()
                                attachment.url = ByteStringUtil.toUtf8BytesAlt(found_http.localPath)
                                attachment.fileId = ByteStringUtil.toUtf8BytesAlt(found_http.fileId)
                                attachment.aesKey = ByteStringUtil.toUtf8BytesAlt(found_http.aesKey)
                                attachment.md5 = ByteStringUtil.toUtf8BytesAlt(found_http.md5)
                                val msg = CustomerServiceCreateGroupSendMsgActivity_Msg()
                                msg.type = 2
                                msg.data = attachment
                                msgList.add(msg)
                            }
                        }
                    }
                } else if ("miniprogram" == msgType) {
                    val obj2 = obj.optJSONObject("miniprogram")
                    if (null != obj2) {
                        val appid = obj2.optString("appid")
                        // A mini program is built only when its app id was fetched and its
                        // response parsed. App ids are matched exactly.
                        val found_wxa = list_wxa?.firstOrNull {
                            it.appId == appid
                        }
                        val wxa = found_wxa?.getRsp
                        if (null != wxa) {
                            val attachment = WeAppMessageProto.WeAppMessage()
                            attachment.appid = appid
                            attachment.title = obj2.optString("title")
                            attachment.pagepath = obj2.optString("page")
                            val thumb_url = obj2.optString("imgUrl")
                            val found_http = imageInfoList.firstOrNull {
                                it.imageUrl == thumb_url
                            }
                            // With a downloaded thumbnail, the local file supplies the size and
                            // dimensions, and the upload fields are copied, which stay empty
                            // strings when nothing was uploaded. A failure in decoding or sizing
                            // keeps the fields set before it and leaves the rest at their
                            // defaults.
                            if (null != found_http && found_http.localPath.isNotEmpty()) {
                                attachment.thumbUrl = found_http.localPath
                                try {
                                    val options = BitmapUtil.decodeBounds(found_http.localPath)
                                    attachment.thumbWidth = options.outWidth
                                    attachment.thumbHeight = options.outHeight
                                    attachment.thumbSize = FileUtil.getFileSize(found_http.localPath)
                                    attachment.thumbFileId = found_http.fileId
                                    attachment.thumbAESKey = found_http.aesKey
                                    attachment.thumbMD5 = found_http.md5
                                } catch (_: Throwable) {
                                }
                            } else {
                                // Otherwise the remote thumbnail URL is kept as given.
                                attachment.thumbUrl = thumb_url
                            }
                            attachment.type = 33
                            // Icon, description, app name and user name come from the fetched
                            // response, not from the request.
                            attachment.weappIconUrl = ByteStringUtil.toUtf8StringAlt(wxa.icon)
                            attachment.desc = ByteStringUtil.toUtf8StringAlt(wxa.desc)
                            attachment.appName = ByteStringUtil.toUtf8StringAlt(wxa.name)
                            attachment.username = ByteStringUtil.toUtf8StringAlt(wxa.userName)
                            // The mini program is wrapped in a link message with a fixed site URL
                            // and the response's title, desc and icon. It travels as that link's
                            // WEAPPMESSAGE extension, and message type 5 carries the link message.
                            val linkmsg = MessageManager.getInstance()
                                .buildLinkMessage(
                                    "https://work.weixin.qq.com/",
                                    attachment.title,
                                    attachment.desc,
                                    attachment.weappIconUrl,
                                    null
                                )
                            linkmsg.setExtension(
                                LinkMessageProto.wEAPPMESSAGE,
                                attachment
                            )
                            val msg = CustomerServiceCreateGroupSendMsgActivity_Msg()
                            msg.type = 5
                            msg.data = linkmsg
                            msgList.add(msg)
                        }
                    }
                } else if ("video" == msgType) {
                    val st_cdn = obj.optJSONObject("video")
                    val mediaid = st_cdn?.optString("mediaid") ?: ""
                    if (!mediaid.isEmpty()) {
                        val found = list_cdnInfo?.firstOrNull {
                            mediaid == (it?.mediaid?.let { bytes ->
                                ByteStringUtil.toUtf8StringAlt(bytes)
                            } ?: "")
                        }
                        if (null != found) {
                            val info = found.info
                            val attachment = WwRichmessage.VideoMessage()
                            attachment.videoId = info.bigurl
                            attachment.size = info.bigsize.toLong()
                            attachment.aesKey = info.aeskey
                            attachment.md5 = info.imagemd5
                            attachment.previewImgUrl = info.thumburl
                            // Video dimensions fall back to the thumbnail's when either big
                            // dimension is not positive. For example, bigwidth 0 and bigheight 720
                            // uses thumbwidth and thumbheight for both.
                            if (0 < info.bigwidth && 0 < info.bigheight) {
                                attachment.videoWidth = info.bigwidth
                                attachment.videoHeight = info.bigheight
                            } else {
                                attachment.videoWidth = info.thumbwidth
                                attachment.videoHeight = info.thumbheight
                            }
                            // The play time is narrowed to Int, and the same bigsize fills both
                            // size and encryptSize.
                            attachment.videoDuration = info.playTime.toInt()
                            attachment.encryptSize = info.bigsize
                            val msg = CustomerServiceCreateGroupSendMsgActivity_Msg()
                            // Type 3 carries a VideoMessage.
                            msg.type = 3
                            msg.data = attachment
                            msgList.add(msg)
                        }
                    }
                } else if ("file" == msgType) {
                    val st_cdn = obj.optJSONObject("file")
                    val mediaid = st_cdn?.optString("mediaid") ?: ""
                    if (!mediaid.isEmpty()) {
                        // Files use the same CDN matching and FileMessage fields as CDN images,
                        // but they are sent as type 6.
                        val found = list_cdnInfo?.firstOrNull {
                            mediaid == (it?.mediaid?.let { bytes ->
                                ByteStringUtil.toUtf8StringAlt(bytes)
                            } ?: "")
                        }
                        if (null != found) {
                            val info = found.info
                            val attachment = WwRichmessage.FileMessage()
                            attachment.fileId = info.bigurl
                            attachment.size = info.bigsize.toLong()
                            attachment.aesKey = info.aeskey
                            attachment.md5 = info.imagemd5
                            attachment.fileName = info.fileName
                            attachment.width = info.bigwidth
                            attachment.height = info.bigheight
                            attachment.midThumbnailFileId = ByteStringUtil.toUtf8BytesAlt(info.midurl)
                            attachment.midImgSize = info.midsize
                            attachment.thumbnailFileId = info.thumburl
                            attachment.thumbImgSize = info.thumbsize
                            val msg = CustomerServiceCreateGroupSendMsgActivity_Msg()
                            msg.type = 6
                            msg.data = attachment
                            msgList.add(msg)
                        }
                    }
                }
            }
            Logger3.log(
                "JsShareUtil",
                "handleAttachments",
                msgList
            )
            // resultCode is the value computed by buildMessageList's checks; this method never
            // changes it.
            callback.onResult(resultCode, msgList)
        }
    }
}
