/*
 * Validates a web page's request to share to customer moments and turns it into a list of typed
 * messages for a ShareCallback. The request arrives as JSON strings in a Bundle.
 * handleTextAndAttachments checks the text and the attachment counts and collects image URLs and
 * media ids. It then chains three async stages: HTTP image downloads on a background thread, a CDN
 * info lookup by media id, and CDN downloads. processAttachments then re-reads the attachments and
 * builds the image, video and link messages, compressing oversized images and flagging long or
 * large videos for cutting. One error list and one message list are shared through every stage,
 * and each stage passes its results on by callback once its last item finishes.
 */
package com.tencent.wework.common.web.jsapi

import android.graphics.BitmapFactory
import android.graphics.Point
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import com.tencent.wework.common.imgcache.ImageCache
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.ui.tools.InputTextLengthFilter
import com.tencent.weworklocal.foundation.callback.ICommonCallback3
import com.tencent.weworklocal.foundation.logic.ConversationService
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AccountProvider
import unnamed.CorpInfoService
import unnamed.ActivityIntentFactory
import unnamed.FileDownloadHelper
import unnamed.FileDownloadManager
import unnamed.FileSelector
import unnamed.ImageUtils
import unnamed.Logger3
import unnamed.Md5Util
import unnamed.StringUtil3
import unnamed.StringUtils3
import unnamed.TakePhotoUtil
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.toUtf8BytesAlt
import unnamed.toUtf8StringAlt

/**
 * - **@description**  分享到客户朋友圈落地后，对JS操作和回调的涉及
 */
class JsShareToExternalMomentsUtil {

    companion object {

        const val TAG = "JsShareToExternalMoments"

        // "最大发送图片分辨率mp 1440x1080" 默认值
        const val MAX_SEND_IMAGE_RESOLUTION_MP_DEFAULT: Long = 1440 * 1080

        // "最大发布图片大小 byte单位"  默认值
        const val MAX_SEND_IMAGE_FILE_SIZE_BYTE_DEFAULT: Long = 10 * 1024 * 1024

        // "最大发布视频大小 byte单位" 默认值
        const val MAX_SEND_VIDEO_FILE_SIZE_BYTE_DEFAULT: Long = 10 * 1024 * 1024

        //"最大发布视频分辨率mp 1280x720" 默认值
        const val MAX_SEND_VIDEO_RESOLUTION_MP_DEFAULT: Long = 1280 * 720

        // 最大视频时长
        const val MAX_SEND_VIDEO_DURATION_MILLIS = 30L * 1000

        // 所有的Lazy()里的代码默认是线程安全的, 不用再次多线程确保
        private val MAX_SEND_IMAGE_RES0LUTION: Long by lazy {
            // Read once on first access. A missing or non-positive server value falls back to
            // 1440*1080 = 1,555,200 pixels.
            var value = CorpInfoService.getInstance().GetSystemInfoIntValueByKey("sns_image_resolution_limit")
            if (value <= 0) value = MAX_SEND_IMAGE_RESOLUTION_MP_DEFAULT.toInt()
            value.toLong()
        }

        private val MAX_SEND_IMAGE_SIZE: Long by lazy {
            // Same fallback pattern: a non-positive value gives 10*1024*1024 = 10,485,760 bytes.
            var value = CorpInfoService.getInstance().GetSystemInfoIntValueByKey("sns_image_file_size_limit")
            if (value <= 0) value = MAX_SEND_IMAGE_FILE_SIZE_BYTE_DEFAULT.toInt()
            value.toLong()
        }

        private val MAX_SEND_VIDEO_SIZE: Long by lazy {
            // A non-positive value falls back to the same 10,485,760-byte default used for images.
            var value = CorpInfoService.getInstance().GetSystemInfoIntValueByKey("sns_video_file_size_limit")
            if (value <= 0) value = MAX_SEND_VIDEO_FILE_SIZE_BYTE_DEFAULT.toInt()
            value.toLong()
        }

        private val MAX_SEND_VIDEO_RES0LUTION: Long by lazy {
            // Converted to Long before the check. A non-positive value gives 1280*720 = 921,600
            // pixels.
            var value: Long = CorpInfoService.getInstance().GetSystemInfoIntValueByKey("sns_video_resolution_limit").toLong()
            if (value <= 0) {
                value = MAX_SEND_VIDEO_RESOLUTION_MP_DEFAULT
            }
            value
        }

        /** The configured limit of a shared image's file size, in bytes. */
        fun getMaxImageFileSize(): Long = MAX_SEND_IMAGE_SIZE

        /**
         * Entry point. Reports code 1 through the callback as soon as any validation step fails.
         * Reports code 0 either at once, when there are no attachments, or after the async
         * pipeline finishes. Code 0 can still arrive with entries in errMsgList.
         */
        fun handleTextAndAttachments(arg: Bundle?, callback: ShareCallback) {
            Logger3.debug(TAG, "handleTextAndAttachments() run...")

            // Created once here and appended to by every later stage, then handed back through the
            // callback.
            var errMsgList = mutableListOf<String>()
            var msgList = mutableListOf<JsShareToExternalMoments_Msg>()

            var attachments: JSONArray? = null
            var text: JSONObject? = null
            try {
                // Any parse failure, including a missing key, is swallowed and leaves attachments
                // null.
                attachments = JSONArray(arg?.getString("attachments"))
            } catch (e: Exception) {
            }

            try {
                text = JSONObject(arg?.getString("text"))
            } catch (e: Exception) {
            }

            // An empty request is rejected. A present text with an empty attachments array still
            // takes the async path, which then has nothing to download.
            if (text == null && (attachments == null || attachments?.length() == 0)) {
                errMsgList.add("missing arguments")
                ToastUtil2.showTip("发表内容不可为空")
                callback.onAttachmentsProcessed(1, errMsgList, msgList)
                return
            }

            if (text != null) {
                // optString gives an empty string when content is absent, so a text object without
                // content still yields an empty type 1 message.
                val content = text.optString("content")

                // Counts String length in UTF-16 units: 2001 characters fail, while 2000 pass.
                if (content.length > 2000) {
                    errMsgList.add("invalid text size")
                    callback.onAttachmentsProcessed(1, errMsgList, msgList)
                    return
                }

                val msgObj = JsShareToExternalMoments_Msg()
                msgObj.setData(content)
                // Type codes used in this file: 1 text, 2 image, 3 video, 4 link.
                msgObj.type = 1
                msgList.add(msgObj)
            }

            if (attachments != null) {
                var videoCount = 0
                var linkCount = 0

                var imageCount = 0

                // This first pass only counts types. A non-object entry has a null type and falls
                // into the else branch, so every entry must carry a known msgtype.
                for (i in 0..attachments!!.length() - 1) {

                    val attachment = attachments!!.optJSONObject(i)
                    val type: String? = attachment?.optString("msgtype")

                    when (type) {
                        "image" -> {
                            imageCount++
                        }
                        "video" -> {
                            videoCount++
                        }
                        "link" -> {
                            linkCount++
                        }
                        else -> {
                            errMsgList.add("invalid attachments msgtype")
                            callback.onAttachmentsProcessed(1, errMsgList, msgList)
                            return
                        }
                    }
                }

                // After these checks the allowed mixes are up to 9 images with at most one video,
                // or one link on its own. For example, 3 images plus 1 link are rejected by the
                // mix check below.
                if (videoCount >= 2) {
                    errMsgList.add("invalid attachments size")
                    callback.onAttachmentsProcessed(1, errMsgList, msgList)
                    return
                }

                if (linkCount >= 2) {
                    errMsgList.add("invalid attachments size")
                    callback.onAttachmentsProcessed(1, errMsgList, msgList)
                    return
                }

                if (imageCount > 9) {
                    errMsgList.add("invalid attachments size")
                    callback.onAttachmentsProcessed(1, errMsgList, msgList)
                    return
                }

                if ((imageCount > 0 && linkCount > 0) || (linkCount > 0 && imageCount > 0) || (linkCount > 0 && videoCount > 0)) {
                    errMsgList.add("invalid attachments msgtype")
                    callback.onAttachmentsProcessed(1, errMsgList, msgList)
                    return
                }

                // 如果附件中有图片或者视频urls或mediaIds, 要先下载转码
                var mediaIds: MutableList<String> = mutableListOf()
                // URLs feed the HTTP download and media ids feed the CDN lookup. Both lists must
                // be fully built before the background task below starts reading them.
                var imageUrls: MutableList<String> = mutableListOf()

                // At most 10 entries are collected: nine images plus one video, the largest mix
                // the count checks allow.
                var validAttachmentNum = Math.min(10, attachments!!.length())

                for (i in 0..validAttachmentNum - 1) {

                    val attachment = attachments!!.optJSONObject(i)
                    val type: String? = attachment?.optString("msgtype")

                    // The first pass already rejected entries without a known type, so this skip
                    // is defensive.
                    if (attachment == null || type == null || type!!.isEmpty()) {
                        continue
                    }

                    // 1.图片类型：mediaid优先, 否则收集合法的imgUrl
                    if (type == "image") {
                        // The sentinel defaults appear only when the key is missing. If the image
                        // object itself is missing, both values are null, so the sentinel check
                        // passes and the else branch below only records "invalid msg" without
                        // stopping.
                        val mediaId = attachment?.optJSONObject("image")?.optString("mediaid", "mediaid_null")
                        val imgUrl = attachment?.optJSONObject("image")?.optString("imgUrl", "imgUrl_null")

                        if (mediaId == "mediaid_null" && imgUrl == "imgUrl_null") {
                            errMsgList.add("invalid msg")
                            callback.onAttachmentsProcessed(1, errMsgList, msgList)
                            return
                        }

                        // mediaid wins when both are given, the same precedence that
                        // processAttachments uses later.
                        if (!StringUtils3.isNullOrEmpty(mediaId) && mediaId != "mediaid_null") {
                            mediaIds.add(mediaId!!)
                        } else if (!StringUtils3.isNullOrEmpty(imgUrl) && imgUrl != "imgUrl_null") {
                            // A URL that fails isValidUrl is dropped without an error. Later its
                            // lookup finds no download, and handleImage skips it.
                            if (WwUtil.isValidUrl(imgUrl)) {
                                imageUrls.add(imgUrl!!)
                            }
                        } else {
                            errMsgList.add("invalid msg")
                        }
                    }
                    // 2.视频类型: 收集mediaid
                    else if (type == "video") {
                        // A missing mediaid key stops the share. An empty mediaid, or a missing
                        // video object, is simply not collected.
                        val mediaId = attachment?.optJSONObject("video")?.optString("mediaid", "mediaid_null")
                        if (mediaId == "mediaid_null") {
                            errMsgList.add("invalid msg")
                            callback.onAttachmentsProcessed(1, errMsgList, msgList)
                            return
                        }
                        if (!StringUtils3.isNullOrEmpty(mediaId)) {
                            mediaIds.add(mediaId!!)
                        }
                    }

                    // 3.链接类型：link对象和url都不可为空
                    else if (type == "link") {
                        val linkObjectVaild = attachment?.optJSONObject("link")
                        if (linkObjectVaild == null) {
                            errMsgList.add("invalid msg")
                            callback.onAttachmentsProcessed(1, errMsgList, msgList)
                            return
                        }
                        // optString returns an empty string for a missing url, so it is the
                        // isEmpty test that rejects it.
                        val linkUrlVaild: String? = linkObjectVaild.optString("url")
                        if (linkUrlVaild == null || linkUrlVaild.isEmpty()) {
                            errMsgList.add("invalid msg")
                            callback.onAttachmentsProcessed(1, errMsgList, msgList)
                            return
                        }
                    }
                }

                // Async order: HTTP images first, then CDN info, then CDN downloads.
                // processAttachments runs only once both result lists exist.
                ThreadUtil.runInBackground {

                    downloadHttpImages(
                        imageUrls,
                        object : ImageInfoListCallback {
                            override fun onResult(imageInfoList: List<ImageAndMediaInfo>) {

                                // With no URLs, the image callback fires directly on the
                                // background thread. Posting here means the CDN lookup is started
                                // the same way whether or not any URL was downloaded.
                                ThreadUtil.runOnMainThread {

                                    var t1 = System.currentTimeMillis()

                                    fetchCdnInfoByMediaIds(
                                        mediaIds,
                                        object : CdnInfoCallback {
                                            override fun onCdnInfosResult(errorCode: Int, cdnInfos: List<WwConversation.CDNDataInfoList?>, mediaIds: List<String>) {
                                                Logger3.warn(TAG, "getCndInfoByMediaIds=${System.currentTimeMillis() - t1}ms")

                                                // Codes 0 and 1 both count as success. Any other
                                                // code downloads nothing, and the media ids come
                                                // back with empty paths.
                                                if (errorCode == 0 || errorCode == 1) {
                                                    downloadCdnMedia(cdnInfos, mediaIds, object : MediaInfoListCallback {
                                                        override fun onResult(mediainfoList: List<ImageAndMediaInfo>) {
                                                            processAttachments(arg, imageInfoList, mediainfoList, errMsgList, msgList, callback)
                                                        }
                                                    })
                                                } else {
                                                    downloadCdnMedia(mutableListOf<WwConversation.CDNDataInfoList>(), mediaIds, object: MediaInfoListCallback {
                                                        override fun onResult(mediainfoList: List<ImageAndMediaInfo>) {
                                                            processAttachments(arg, imageInfoList, mediainfoList, errMsgList, msgList, callback)
                                                        }
                                                    })
                                                    Logger3.debug(TAG, "getCndInfoByMediaIds errror", errorCode)
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    ) /* 下载图片 */
                }
            } else {
                callback.onAttachmentsProcessed(0, errMsgList, msgList)
            }
        }

        /**
         * Decodes only the header via inJustDecodeBounds, so no pixel memory is allocated. A
         * failed decode leaves outWidth at -1, and 0 is treated the same way.
         */
        fun isImageFile(path: String?): Boolean {
            try {
                val opt = BitmapFactory.Options()
                opt.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, opt) // 此时返回的bitmap为null
                if (opt.outWidth == 0 || opt.outWidth == -1) {
                    Logger3.debug(TAG, "isImageFile false", opt.outWidth, path)
                    return false
                }
                return true
            } catch (e: Exception) {
                Logger3.error(TAG, "isImageFile exception", e.message)
            }
            return false
        }

        /**
         * Second pass over the same JSON, run after the downloads. Each image or video is matched
         * to its file by URL or media id, because the download lists are in completion order, not
         * request order. Only a bad link ends with code 1; image and video problems just drop the
         * attachment or add to errMsgList.
         */
        fun processAttachments(arg: Bundle?,
                               imageInfoList: List<ImageAndMediaInfo>,
                               mediainfoList: List<ImageAndMediaInfo>,
                               errMsgList: MutableList<String>,
                               msgList: MutableList<JsShareToExternalMoments_Msg>,
                               callback: ShareCallback) {
            // Re-parsed from the bundle rather than passed in. This relies on the first pass
            // having already parsed the same string.
            val attachments = JSONArray(arg?.getString("attachments"))

            var validAttachmentNum = Math.min(10, attachments.length())

            for (x in 0..validAttachmentNum - 1) {
                val attachment = attachments.getJSONObject(x)
                val type = attachment.optString("msgtype")

                // Link消息
                if (type == "link") {
                    Logger3.debug(TAG, "type is link")

                    val link = attachment.optJSONObject("link")
                    val linkUrl: String? = link?.optString("url")

                    if (!addLinkToMsgList(link, linkUrl, errMsgList, msgList)) {
                        callback.onAttachmentsProcessed(1, errMsgList, msgList)
                        return
                    }
                }
                // 图片消息
                else if (type == "image") {
                    Logger3.debug(TAG, "type is image")

                    // A missing image object and a missing key both end up as an empty string
                    // here.
                    val mediaId: String = if (attachment?.optJSONObject("image")?.optString("mediaid") != null) {
                        attachment.optJSONObject("image").optString("mediaid")
                    } else {
                        ""
                    }

                    val imgUrl: String = if (attachment?.optJSONObject("image")?.optString("imgUrl") != null) {
                        attachment.optJSONObject("image").optString("imgUrl")
                    } else {
                        ""
                    }

                    // mediaId非空需要优先处理
                    if (mediaId.length > 0) {
                        // Looked up among the CDN results. An id with no entry gives null, and
                        // handleImage then drops it through isImageFile.
                        var imageInfo = mediainfoList.firstOrNull {
                            it.imageUrlOrMediaId == mediaId
                        }
                        handleImage(imageInfo, errMsgList, msgList)
                    } else if (imgUrl.length > 0) {
                        var imageInfo = imageInfoList.firstOrNull {
                            it.imageUrlOrMediaId == imgUrl
                        }
                        handleImage(imageInfo, errMsgList, msgList)
                    } else {
                        // Neither id nor URL: only a toast is shown, and nothing is added to
                        // errMsgList.
                        ToastUtil2.show("mediaId或者imgUrl为空")
                    }
                }
                // 视频消息
                else if (type == "video") {

                    Logger3.debug(TAG, "type is video")

                    val mediaId: String = if (attachment.optJSONObject("video")?.optString("mediaid") != null) {
                        attachment.optJSONObject("video").optString("mediaid")
                    } else {
                        ""
                    }

                    val imageInfo = mediainfoList.firstOrNull {
                        it.imageUrlOrMediaId == mediaId
                    }
                    // A video without a matching entry, or with an empty local path, is skipped in
                    // handleVideo.
                    if (mediaId.length > 0) {
                        handleVideo(imageInfo, errMsgList, msgList)
                    }
                }
            }

            // Reported as success even if some images or videos were dropped or errors were
            // recorded.
            callback.onAttachmentsProcessed(0, errMsgList, msgList)
        }

        /**
         * 如果附件原封不动, 直接把图片添加到消息列表
         * @param info 图片信息
         * @param msgList 消息列表
         */
        fun addImageToMsgList(info: ImageAndMediaInfo?, msgList: MutableList<JsShareToExternalMoments_Msg>) {
            // Builds a type 2 message from the file at localPath unchanged. Width and height come
            // from the file's pixel size.
            var imageObj = WwRichmessage.FileMessage()

            imageObj.path = info?.localPath
            var size = ImageUtils.getImageSizeFromFile(info?.localPath)

            imageObj.width = size.x
            imageObj.height = size.y

            var msgObj = JsShareToExternalMoments_Msg()
            msgObj.type = 2
            msgObj.setData(imageObj)
            msgList.add(msgObj)

            Logger3.debug(TAG, "addImageToMsgList,localpath=", info?.localPath, imageObj.width, imageObj.height)
        }

        /**
         * - **@description**  如果附件原封不动, 直接 把超链接添加到消息列表
         * @param link  超链接对象
         * @param linkUrl  超链接地址
         * @param errMsgList  错误信息
         * @param msgList   消息列表
         * @return 是否添加成功
         */
        fun addLinkToMsgList(link: JSONObject?,  linkUrl: String?, errMsgList: MutableList<String>, msgList: MutableList<JsShareToExternalMoments_Msg>): Boolean {
            // optString never returns null, so in practice this fires only when the link object is
            // missing. processAttachments then reports code 1.
            if (link == null || linkUrl == null) {
                ToastUtil2.show("错误，必须填url字段")
                return false
            } else {
                var linkObj = LinkMessageProto.LinkMessage()

                var title = link.optString("title")
                var desc = link.optString("desc")

                // 超链接title不超过64字符，description字段不超过512字符
                try {
                    // Lengths are measured by InputTextLengthFilter, not String.length. An
                    // exception while measuring skips both checks, and the link is kept.
                    if (InputTextLengthFilter.getTextLength(title) > 64) {
                        Logger3.debug(TAG, "title length", InputTextLengthFilter.getTextLength(title))
                        errMsgList.add("invalid text size")
                        return false
                    }

                    if (InputTextLengthFilter.getTextLength(desc) > 512) {
                        errMsgList.add("invalid text size")
                        return false
                    }
                } catch (e: Exception) {
                }

                // The proto fields take UTF-8 bytes. A missing imgUrl is encoded from the empty
                // string that optString returns.
                linkObj.title = title.toUtf8BytesAlt()
                linkObj.description = desc.toUtf8BytesAlt()
                linkObj.imageUrl = link.optString("imgUrl").toUtf8BytesAlt()
                linkObj.linkUrl = linkUrl.toUtf8BytesAlt()

                var msgObj = JsShareToExternalMoments_Msg()
                msgObj.type = 4
                msgObj.setData(linkObj)
                msgList.add(msgObj)

                Logger3.debug(TAG, "addLinkToMsgList", title, desc, linkObj.imageUrl, linkObj.linkUrl)
                return true
            }

        }

        /**
         * - **@description**  如果附件原封不动, 直接把视频添加到消息列表
         * @param mediaInfo 视频信息
         * @param msgList 消息列表
         * @param videoNeedToCut 视频是否需要裁剪
         */
        fun addVideoToMsgList(mediaInfo: ImageAndMediaInfo, msgList: MutableList<JsShareToExternalMoments_Msg>, videoNeedToCut: Boolean) {
            // Builds a type 3 message. videoNeedToCut is carried on the message for whoever
            // consumes the list.
            var videoObj = WwRichmessage.VideoMessage()

            videoObj.localVideoPath = mediaInfo.localPath

            // 封面路径由mediaId的md5值和视频本地路径得到
            videoObj.localPreviewImagePath = FileSelector.getVideoPreviewPath(Md5Util.getMd5(mediaInfo.imageUrlOrMediaId), mediaInfo.localPath)

            var msgObj = JsShareToExternalMoments_Msg()
            msgObj.type = 3
            msgObj.setVideoNeedToCut(videoNeedToCut)
            msgObj.setData(videoObj)
            msgList.add(msgObj)

            Logger3.debug(TAG, "addVideoToMsgList", videoObj.localVideoPath)
        }

        /**
         * - **@description**  处理图片：原封不动 或者 压缩后 再添加到图片消息列表中
         * @param info 图片信息
         * @param errMsgList 错误信息
         * @param msgList 消息列表
         */
        private fun handleImage(info: ImageAndMediaInfo?,
                                errMsgList: MutableList<String>,
                                msgList: MutableList<JsShareToExternalMoments_Msg>) {
            // The pixel size is read before the image check, so it goes unused when the file is
            // not an image.
            var size = ImageUtils.getImageSizeFromFile(info?.localPath)// 注意单位是px
            if (!isImageFile(info?.localPath)) {
                Logger3.debug(TAG, "invalid imgUrl or media id")
                return
            }

            // 1.如果图片size和分辨率符合条件, 原封不动放到消息列表中
            if (FileUtil.getFileSize(info?.localPath) <= MAX_SEND_IMAGE_SIZE &&
                size.x*size.y <= MAX_SEND_IMAGE_RES0LUTION) {
                addImageToMsgList(info, msgList)
            } else {
                // 2.压缩图片, 压缩后的文件大小在上限内才替换路径发送, 否则报错
                Logger3.debug(TAG, "compress image")

                // For example, a 4000x3000 photo has 12,000,000 pixels, above the 1,555,200
                // default. It is recompressed into a new temp file with a 1440x1080 target even if
                // its byte size is small.
                var desPath = buildUploadPath(info?.localPath)

                var time = System.currentTimeMillis()

                // Runs synchronously on the calling thread. The outcome is judged only by the
                // output file's size.
                ActivityIntentFactory.getInstance().compressImage(info?.localPath, desPath, Point(1440, 1080))

                Logger3.warn(TAG, "compress time=" + (System.currentTimeMillis() - time) + "ms")

                // Accepted only when the output has a non-zero size and is strictly under the byte
                // limit; a size of exactly the limit is rejected.
                if (FileUtil.getFileSize(desPath) > 0 && FileUtil.getFileSize(desPath) < MAX_SEND_IMAGE_SIZE) {
                    Logger3.debug(TAG, "compress image success, desPath=$desPath")

                    // Mutates the shared info so that the message points at the compressed copy.
                    info?.localPath = desPath
                    addImageToMsgList(info, msgList)
                } else {
                    ToastUtil2.show("图片压缩失败")
                    Logger3.debug(TAG, "compress image fail")

                    // Recorded but not fatal: the share still completes with code 0, without this
                    // image.
                    errMsgList.add("invalid attachments size")
                }
            }
        }

        /**
         * - **@description**  处理视频：时长或size超过上限的 均标记为需要裁剪
         * @param info 视频信息
         * @param errMsgList 错误信息
         * @param msgList 消息列表
         */
        private fun handleVideo(info: ImageAndMediaInfo?,
                                errMsgList: MutableList<String>,
                                msgList: MutableList<JsShareToExternalMoments_Msg>) {
            // No match, or an empty path, means the CDN lookup or download failed. The video is
            // then dropped without an error entry.
            if (info != null && !TextUtils.isEmpty(info.localPath)) {
                // For example, a 45,000 ms clip exceeds 30,000 ms and is flagged even when its
                // file is small. A failed duration read returns 0, which leaves only the size
                // test.
                if (getVideoDuration(info.localPath) > MAX_SEND_VIDEO_DURATION_MILLIS ||
                    FileUtil.getFileSize(info.localPath) > MAX_SEND_VIDEO_SIZE) {
                    Logger3.info(TAG, "video need to cut!", getVideoDuration(info.localPath), MAX_SEND_VIDEO_DURATION_MILLIS)
                    addVideoToMsgList(info, msgList, true)
                } else {
                    addVideoToMsgList(info, msgList, false)
                }
            }
        }

        /**
         * - **@description**  按cdn信息下载媒体文件, 全部结束后回调本地路径列表
         * @param cdnInfos  cdn数据包, 与mediaIds一一对应
         * @param mediaIds  媒体id列表
         * @param mediainfoList  下载结束的回调
         */
        private fun downloadCdnMedia(cdnInfos: List<WwConversation.CDNDataInfoList?>?,
                                     mediaIds: List<String>,
                                     mediainfoList: MediaInfoListCallback) {

            val t1 = System.currentTimeMillis()

            // Filled in completion order by the download callbacks. Its size reaching
            // mediaIds.size is the signal that all downloads are done.
            var mediaList = mutableListOf<ImageAndMediaInfo>()

            // getCndInfo接口数据返回异常时, 所有mediaId都以空路径返回
            if (cdnInfos == null || cdnInfos.isEmpty() || cdnInfos.size != mediaIds.size) {
                // Index pairing needs one cdnInfo per mediaId. Any mismatch, including the empty
                // list sent on a failed lookup, yields an empty local path for every id. Those
                // later fail isImageFile or the empty-path check in handleVideo, so the attachments
                // are dropped rather than the whole share failing.
                Logger3.debug(TAG, "cdnInfos msg", cdnInfos?.size, mediaIds.size)
                for (i in 0 until mediaIds.size) {
                    mediaList.add(ImageAndMediaInfo(mediaIds[i], ""))
                }
                mediainfoList.onResult(mediaList)
                return
            }

            // Indexes line up with mediaIds only because sortCdnInfos ordered the list and the
            // size check above passed.
            for (i in 0 until cdnInfos.size) {
                val cdnDataInfo: WwConversation.CDNDataInfo

                // CDN某个mediaid信息不存在
                if (cdnInfos[i] == null) {
                    // A null entry counts toward completion at once, but does not itself run the
                    // completion check.
                    mediaList.add(ImageAndMediaInfo(mediaIds[i], ""))
                    Logger3.debug(TAG, "cdnInfos[i] is null", i)
                    continue
                }

                cdnDataInfo = cdnInfos[i]!!.info

                // Uses the big variant's URL and size, and hands the AES key and image MD5 to the
                // downloader.
                var url = cdnDataInfo.bigurl
                var size = cdnDataInfo.bigsize // 下载大图
                var aesKey = cdnDataInfo.aeskey
                var imageMD5 = cdnDataInfo.imagemd5
                // 文件类别: 视频为5, 其他为1
                var mediaType = if (StringUtil3.utf8String(cdnDataInfo.fileType) == "video") 5 else 1

                // Appending the current time varies the name even for a repeated media id. The MD5
                // of the name becomes the file name in the download directory.
                var fileName = FileUtil.getBaseName(mediaIds[i] + System.currentTimeMillis())


                // Falls back to a bare timestamp when the base name comes back empty.
                if (TextUtils.isEmpty(fileName)) {
                    fileName = System.currentTimeMillis().toString() + ""
                }
                var filePath = Md5Util.getMd5(fileName)
                val localPath = FileDownloadManager.getInstance().getDownloadFilePath(filePath)

                FileDownloadHelper.getInstance().download(url?.toUtf8StringAlt(),
                    mediaType,
                    size.toLong(),
                    localPath,
                    aesKey,
                    null,
                    null,
                    null,
                    null,
                    imageMD5?.toUtf8StringAlt(),
                    object : FileDownloadHelper.DownloadCallback {
                        // Any error code other than 0 gives an empty path. The failed file is
                        // dropped later instead of blocking completion.
                        override fun onFinish(path: String?, errorCode: Int) { // 下载完成

                            if (errorCode == 0) {
                                mediaList.add(ImageAndMediaInfo(mediaIds[i], localPath))
                            } else {
                                mediaList.add(ImageAndMediaInfo(mediaIds[i], ""))
                                Logger3.error(TAG, "download cnd error", errorCode)
                            }

                            // 如果下载完成的个数达到总数, 整体CDN下载结束
                            if (mediaList.size == mediaIds.size) {

                                Logger3.debug(
                                    TAG,
                                    "cnd download images success!",
                                    "total time:",
                                    "${System.currentTimeMillis() - t1}ms",
                                    mediaIds.size,
                                    mediaIds,
                                    "\n",
                                    mediaList.size,
                                    mediaList
                                )

                                // Called from whichever download's callback brings the count up to
                                // the total.
                                mediainfoList.onResult(mediaList)
                            }
                        }

                        override fun onProgress(path: String?, currentSize: Long, totalSize: Long) { // 下载进度更新
                        }
                    }
                )
            }
        }

        /**
         * A failure still reports errorCode 0; the empty path is the only failure signal. Both
         * outcomes are posted to the main thread.
         */
        private fun downloadHttpImage(url: String, callback: LocalPathCallback) {

            FileDownloadHelper.getInstance().download(url, TakePhotoUtil.getImageSaveDir(), object : FileDownloadHelper.DownloadListener2 {
                override fun onSuccess(filePath: String) {
                    Logger3.debug(TAG, "downloadHttpImage success", url, filePath)

                    ThreadUtil.runOnMainThread {
                        callback.onResult(0, filePath)
                    }
                }

                override fun onFailure(isCancel: Boolean, e: Throwable) {
                    Logger3.debug(TAG, "downloadHttpImage fail", url)

                    ThreadUtil.runOnMainThread {
                        callback.onResult(0, "")
                        ToastUtil2.show("imgUrl下载失败")
                    }
                }

                override fun onProgress(i: Int) {

                }
            })
        }

        /**
         * - **@description**  下载所有图片类型的url, 全部结束后回调本地路径列表
         * @param imageUrls  要下载的图片url列表
         * @param callback 下载结束的回调
         */
        private fun downloadHttpImages(imageUrls: List<String>, callback: ImageInfoListCallback) {
            Logger3.debug(TAG, "downloadHttpImages", imageUrls)

            // With no URLs, the callback fires at once, and the loop below does nothing.
            if (imageUrls.isEmpty()) callback.onResult(mutableListOf<ImageAndMediaInfo>())

            var imageInfoList = mutableListOf<ImageAndMediaInfo>()

            var time = System.currentTimeMillis()

            // All downloads start together, and their results are appended in finish order. For
            // example, with URLs A and B, if B finishes first the list is [B, A].
            for (i in 0 until imageUrls.size) {
                downloadHttpImage(imageUrls[i],
                    object : LocalPathCallback {

                        override fun onResult(errorCode: Int, localPath: String) {
                            var info = ImageAndMediaInfo(imageUrls[i], localPath)
                            imageInfoList.add(info)

                            if (imageInfoList.size == imageUrls.size) {
                                callback.onResult(imageInfoList)
                            }
                        }
                    })
            }

        }

        // 服务相关: 获取cndInfo
        private fun fetchCdnInfoByMediaIds(mediaIds: List<String>, callback: CdnInfoCallback) {

            // With nothing to look up, reports code 0 and an empty list synchronously.
            // downloadCdnMedia then finishes immediately with an empty result.
            if (mediaIds.isEmpty()) {
                Logger3.debug(TAG, "getCndInfoByMediaId empty", mediaIds)
                callback.onCdnInfosResult(0, mutableListOf<WwConversation.CDNDataInfoList>(), mediaIds)
                return
            }

            ConversationService.getService().GetCDNInfoByMediaId(
                mediaIds.toTypedArray(),
                object : ICommonCallback3 {
                    override fun call(ret: Int,
                                      value1: Long,
                                      value2: Long,
                                      str: String?,
                                      bytArr: Array<ByteArray>?
                    ) {
                        // ret为0或1时按成功流程处理
                        if (ret == 0 || ret == 1) {
                            try {
                                val cndInfoList = mutableListOf<WwConversation.CDNDataInfoList>()
                                // Entries that fail to parse are skipped, which can make the
                                // sorted list shorter than mediaIds.
                                bytArr?.forEach {
                                    try {
                                        cndInfoList.add(WwConversation.CDNDataInfoList.parseFrom(it))
                                    } catch (e: Exception) {
                                    }
                                }

                                // Reordered to match mediaIds because downloadCdnMedia pairs them
                                // by index. For example, ids [a, b, c] with only a and c returned
                                // give a 2-entry list, which downloadCdnMedia treats as a
                                // mismatch.
                                var sortedCdnInfos = sortCdnInfos(cndInfoList, mediaIds)

                                Logger3.info(TAG, "getCdnInfoByMediaId call success", ret, "ret size", cndInfoList.size)

                                ThreadUtil.runOnMainThreadDelayed(
                                    Runnable {
                                        callback.onCdnInfosResult(ret, sortedCdnInfos, mediaIds)
                                }, 5)

                            } catch (e: Exception) {
                                Logger3.warn(TAG, "getCdnInfoByMediaId call error", e)

                                ThreadUtil.runOnMainThreadDelayed(
                                    Runnable {
                                        // A failure while parsing or sorting is reported as 1,
                                        // which the caller treats as success, with an empty list.
                                        // The size mismatch then gives every id an empty path.
                                        callback.onCdnInfosResult(1, mutableListOf<WwConversation.CDNDataInfoList>(), mediaIds)
                                }, 5)
                            }
                        } else {
                            Logger3.info(TAG, "getCdnInfoByMediaId call error", ret)

                            ThreadUtil.runOnMainThreadDelayed( Runnable {
                                // Any other service code is passed through with an empty list, so
                                // the caller downloads nothing.
                                callback.onCdnInfosResult(ret, mutableListOf<WwConversation.CDNDataInfoList>(), mediaIds)
                            }, 5)
                        }
                    }
                }
            )
        }

        /**
         * - **@description**  构造上传图片的完整路径 包含目录 文件名 和后缀
         * @param path  上传图片文件的完整本地路径
         * @return String  压缩后图片文件的完整本地新路径
         */
        fun buildUploadPath(path: String?): String {
            // Builds the path as temp image dir + login user id + "/" + hash of (path plus current
            // time) + "." + original extension. Adding the time varies the name between calls for
            // the same source.
            var suffix = FileUtil.getFileExtension(path)

            var uploadPath = FileUtil.CacheDirs.tempImagePath +
                AccountProvider.get().getLoginUserId().toString() + "/" +
                StringUtils3.nonNullSequence(ImageCache.hashKeyForDisk(path + System.currentTimeMillis())).toString() + "." + suffix
            return uploadPath
        }

        /**
         * - **@description**  获取视屏时长 使用android自带MediaMetadataRetriever
         * @param url  上传视频文件的完整本地路径
         * @return duration  视频文件时长 单位毫秒
         */
        private fun getVideoDuration(url: String?): Int {
            // Returns milliseconds. Any failure, including missing metadata that makes parseInt
            // throw, leaves 0.
            var duration = 0
            var retriever = MediaMetadataRetriever()

            try {
                retriever.setDataSource(url)
                duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
            } catch (e: Exception) {
                Logger3.error(TAG, "retrieve video information failed. ", url)
            } finally {
                // Released in finally, so the retriever is freed on both the success and failure
                // paths.
                retriever.release()
            }

            return duration
        }

        /**
         * 按传入的mediaIds顺序排序CdnInfos
         *
         * @param cdnInfos 返回的cdnInfo列表
         * @param fileNames 上传接口需要的cdnInfos顺序
         */
        private fun sortCdnInfos(cdnInfos: List<WwConversation.CDNDataInfoList?>?, fileNames: List<String>): MutableList<WwConversation.CDNDataInfoList?> {

            // Null or empty input gives an empty list, which the caller then treats as a count
            // mismatch.
            if (cdnInfos == null || cdnInfos.isEmpty()) {
                return mutableListOf<WwConversation.CDNDataInfoList?>()
            } else {
                val sortedCdnInfoList: MutableList<WwConversation.CDNDataInfoList?> = ArrayList<WwConversation.CDNDataInfoList?>()
                // For each name, keeps the first cdnInfo whose mediaid matches. Names with no
                // match are skipped, and a repeated name gets the same entry again. The nested
                // scan costs names times infos comparisons.
                for (i in fileNames.indices) {
                    for (j in cdnInfos.indices) {
                        if (StringUtils3.isEqual(fileNames[i], StringUtil3.utf8String(cdnInfos[j]?.mediaid))) {
                            sortedCdnInfoList.add(cdnInfos[j])
                            break
                        }
                    }
                }

                Logger3.info(TAG,  "sortCDNInfos success!", sortedCdnInfoList.size)

                return sortedCdnInfoList
            }
        }
    }

    /**
     * The key is the image URL for HTTP downloads, or the media id for CDN media. An empty
     * localPath marks a failed or missing file. localPath is a var so that handleImage can swap in
     * the compressed copy.
     */
    data class ImageAndMediaInfo(val imageUrlOrMediaId: String, var localPath: String)

    interface MediaInfoListCallback {
        fun onResult(mediainfoList: List<ImageAndMediaInfo>)
    }

    // 互联网图片下载后, 返回本地的路径
    interface LocalPathCallback {
        /**
         * errorCode is 0 on both success and failure here; an empty localPath is what signals
         * failure.
         */
        fun onResult(errorCode: Int, localPath: String)
    }

    interface ImageInfoListCallback {
        fun onResult(imageInfoList: List<ImageAndMediaInfo>)
    }

    interface CdnInfoCallback {
        /**
         * On success, cdnInfos is in mediaIds order. The caller treats errorCode 0 and 1 as
         * success.
         */
        fun onCdnInfosResult(errorCode: Int, cdnInfos: List<WwConversation.CDNDataInfoList?>, mediaIds: List<String>)
    }

    interface ShareCallback {
        /**
         * errorCode 1 means validation stopped the share. 0 means processing finished, though
         * errMsgList may still hold entries.
         */
        fun onAttachmentsProcessed(errorCode: Int, errMsgList: List<String>, msgList: List<JsShareToExternalMoments_Msg>)
    }
}
