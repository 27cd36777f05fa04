/*
 * Implements IFileDownload by forwarding nearly every call to FileDownloadEngine,
 * FileDownloadPreviewActivity and a few helpers, adapting arguments on the way: string keys become
 * bytes, message items are unpacked into their fields, and optional arguments are filled with
 * empty or null values. The class has no fields, so callers may use its methods in any order; any
 * ordering rules belong to the engines it calls. The methods that do more than forward build
 * launch Intents for the file and image preview screens, assemble an image request from a message
 * item, or choose a preview entry point from the message's SaaS flag.
 */
package com.tencent.wework.msg.temp

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.tencent.wework.common.controller.FileDownloadEngine
import com.tencent.wework.common.controller.PreviewFileParems
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.callback.IFtnDownloadCallback
import com.tencent.wework.foundation.model.pb.Corpinfo
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.api.IFileDownload
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.msg.controller.FileDownloadPreviewActivity
import com.tencent.wework.msg.controller.MessageListWechatFileDownloadPreviewActivity
import com.tencent.wework.msg.controller.ShowImageController
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.WechatFileMessageItem
import com.tencent.weworklocal.foundation.model.Mail
import rx.Observable
import rx.functions.Action1
import unnamed.ActivityStackManager2
import unnamed.AccountProvider
import unnamed.ByteArrayUtil
import unnamed.CloudDiskFileInfo
import unnamed.EnterpriseMgrProvider
import unnamed.FileDownloadHelper
import unnamed.FileDownloadHelper.DownloadCallback
import unnamed.FileDownloadHelper.ProgressListener
import unnamed.ImageLoadCallback
import unnamed.ImageLoader
import unnamed.ImageRequest
import unnamed.Logger7
import unnamed.MessageManager2
import unnamed.PreviewResultCallback
import unnamed.StringUtil
import unnamed.StringUtil3
import unnamed.StringUtils3

class FileDownloadApiImpl : IFileDownload {
    /**
     * Returns the map the engine builds from the URL and corp config; the headers argument is
     * handed over as is, so the engine decides whether it is filled in place or replaced.
     */
    override fun addDownloadAuthHeader(url: String?, corpConfig: Corpinfo.CorpConfig?, headers: MutableMap<String, String>?): MutableMap<String, String> {
        return FileDownloadEngine.addDownloadAuthHeader(url, corpConfig, headers);
    }

    override fun addFileToDiskCache(objectId: String?, fileName: String?, filePath: String?) {
        FileDownloadEngine.addFileToDiskCache(objectId, fileName, filePath);
    }

    override fun copyFileToFileCache(filePath: String?): String? {
        return FileDownloadEngine.copyFileToFileCache(filePath);
    }

    override fun copyFileToTempFileCache(filePath: String?): String {
        return FileDownloadEngine.copyFileToTempFileCache(filePath);
    }

    /**
     * Deletes the listed files through the engine singleton and returns its Boolean result; the
     * ids arrive as raw byte arrays rather than strings.
     */
    override fun deleleDownloadFileByFileIds(fileIds: Array<out ByteArray>?): Boolean {
        return FileDownloadEngine.getInstance().deleteFilesByIds(fileIds);
    }

    override fun deleteImageMedia(path: String?) {
        FileDownloadEngine.deleteImageMedia(path);
    }

    /**
     * Same download as the next overload, except that the extra parameter and the extra value are
     * both passed as empty strings.
     */
    override fun downloadAndEncriptFile(fileId: String?, fileName: String?, fileType: Int, fileSize: Long, aesKey: ByteArray?, encryptKey: ByteArray?, randomKey: ByteArray?, sessionId: ByteArray?, callback: DownloadCallback?) {
        FileDownloadEngine.getInstance().download(fileId, fileName, fileType, fileSize, aesKey, encryptKey, randomKey, sessionId, "", "", callback)
    }

    /**
     * Passes every argument to the engine's download call in the same order; the
     * _FileDownloadEngine variant below makes the identical call.
     */
    override fun downloadAndEncryptFile(fileId: String?, fileName: String?, fileType: Int, fileSize: Long, aesKey: ByteArray?, encryptKey: ByteArray?, randomKey: ByteArray?, sessionId: ByteArray?, extraParam: String?, extraValue: String?, callback: DownloadCallback?) {
        FileDownloadEngine.getInstance().download(fileId, fileName, fileType, fileSize, aesKey, encryptKey, randomKey, sessionId, extraParam, extraValue, callback);
    }

    override fun downloadAndEncryptFile_FileDownloadEngine(fileId: String?, fileName: String?, fileType: Int, fileSize: Long, aesKey: ByteArray?, encryptKey: ByteArray?, randomKey: ByteArray?, sessionId: ByteArray?, extraParam: String?, extraValue: String?, callback: DownloadCallback?) {
        FileDownloadEngine.getInstance().download(fileId, fileName, fileType, fileSize, aesKey, encryptKey, randomKey, sessionId, extraParam, extraValue, callback)
    }

    /**
     * Calls the engine's downloadFile rather than download, with all arguments unchanged.
     */
    override fun downloadFile(fileId: String?, filenName: String?, fileType: Int, fileSize: Long, aesKey: ByteArray?, encryptKey: ByteArray?, randomKey: ByteArray?, sessionId: ByteArray?, extraParam: String?, extraValue: String?, callback: DownloadCallback?) {
        FileDownloadEngine.getInstance().downloadFile(fileId, filenName, fileType, fileSize, aesKey, encryptKey, randomKey, sessionId, extraParam, extraValue, callback);
    }

    /**
     * Accepts the AES key as a string and converts it with ByteArrayUtil.fromString before making
     * the same downloadFile call; a null key stays null and is not converted.
     */
    override fun downloadFile(fileId: String?, fileName: String?, fileType: Int, fileSize: Long, aesKey: String?, encryptKey: ByteArray?, randomKey: ByteArray?, sessionId: ByteArray?, extraParam: String?, extraValue: String?, callback: DownloadCallback?) {
        FileDownloadEngine.getInstance().downloadFile(fileId, fileName, fileType, fileSize, if (aesKey != null) ByteArrayUtil.fromString(aesKey) else null, encryptKey, randomKey, sessionId, extraParam, extraValue, callback)
    }

    override fun downloadFile(fileId: String?, fileName: String?, url: String, filePath: String?, extraParam: String?, fileSize: Long, aesKey: ByteArray?, encryptKey: ByteArray?, randomKey: ByteArray?, extraValue: String?, sessionId: ByteArray?, ftnCallback: IFtnDownloadCallback?, callback: ProgressListener?) {
        Logger7.log("FileDownloadApiImpl", "这个参数列表应该使用对应的saas的filedownloadengine");
    }

    /**
     * The two generateDownloadFilePath overloads differ only in their third argument, the file
     * size here and a decrypt flag in the next; both return the engine's path unchanged.
     */
    override fun generateDownloadFilePath(fileId: String?, fileName: String?, fileSize: Long): String {
        return FileDownloadEngine.generateDownloadFilePath(fileId, fileName, fileSize)
    }

    override fun generateDownloadFilePath(fileId: String?, fileName: String?, needDecrypt: Boolean): String {
        return FileDownloadEngine.generateDownloadFilePath(fileId, fileName, needDecrypt)
    }

    override fun getDownloadAuthHeader(url: String?, corpConfig: Corpinfo.CorpConfig?): MutableMap<Any, Any> {
        return FileDownloadEngine.getDownloadAuthHeader(url, corpConfig);
    }

    /**
     * The four getDownloadFilePath overloads forward to engine overloads with the same arguments;
     * only the needEscape variant is typed to return null.
     */
    override fun getDownloadFilePath(filePath: String?): String {
        return FileDownloadEngine.getDownloadFilePath(filePath)
    }

    override fun getDownloadFilePath(fileId: String?, fileName: String?): String {
        return FileDownloadEngine.getDownloadFilePath(fileId, fileName);
    }

    override fun getDownloadFilePath(fileId: String?, fileName: String?, needEscape: Boolean): String? {
        return FileDownloadEngine.getDownloadFilePath(fileId, fileName, needEscape)
    }

    override fun getDownloadFilePath(fileid: String?, filename: String?, filesize: Long): String {
        return FileDownloadEngine.getDownloadFilePath(fileid, filename, filesize)
    }

    /**
     * The path comes back through callback instead of a return value, and the engine's final
     * argument is always true from here.
     */
    override fun getDownloadFilePathAsync(fileId: String?, fileName: String?, needDecript: Boolean, callback: Action1<String>?) {
        FileDownloadEngine.getLocalPathAsync(fileId, fileName, needDecript, callback, true)
    }

    /**
     * The progress is a Float taken from the engine singleton, looked up by file id, name and
     * total size.
     */
    override fun getDownloadFileProgress_FileDownloadEngine(fileId: String?, fileName: String?, fileTotalSize: Long): Float {
        return FileDownloadEngine.getInstance().getDownloadProgress(fileId, fileName, fileTotalSize);
    }

    /**
     * Returns a fixed key name without asking the engine, so every call gives the same string.
     */
    override fun getFileDownloadHttpKey(): String? {
        return "FileDownSid"
    }

    override fun getFileExtFromMimeType(mimeType: String?): String? {
        return FileDownloadEngine.getFileExtFromMimeType(mimeType);
    }

    /**
     * The file id is passed twice, as both the store id and the object id of the engine's state
     * lookup (compare the five-argument overload below). The string key is turned into bytes by
     * UTF-8 encoding, and a null key stays null.
     */
    override fun getFileState(fileId: String?, fileName: String?, fileTotalSize: Long, aesKey: String?): Int {
        return FileDownloadEngine.getInstance().getDownloadState(fileId, fileId, fileName, fileTotalSize, aesKey?.toByteArray(Charsets.UTF_8))
    }

    /**
     * Byte-array variant of the lookup above: the file id is doubled in the same way and the key
     * is passed unchanged.
     */
    override fun getFileState(fileId: String?, fileName: String?, fileTotalSize: Long, aesKey: ByteArray?): Int {
        return FileDownloadEngine.getInstance().getDownloadState(fileId, fileId, fileName, fileTotalSize, aesKey)
    }

    override fun getFileState(fileId: String?, fileName: String?, fileTotalSize: Long, aesKey: ByteArray?, isEncrypt: Boolean): Int {
        // Same id doubling. The engine's state does not depend on encryption, so isEncrypt is not
        // passed on.
        return FileDownloadEngine.getInstance().getDownloadState(fileId, fileId, fileName, fileTotalSize, aesKey)
    }

    override fun getFileState(fileStoreId: String?, objectId: String?, fileName: String?, fileTotalSize: Long, aesKey: ByteArray?): Int {
        // Separate store and object ids are kept.
        return FileDownloadEngine.getInstance().getDownloadState(fileStoreId, objectId, fileName, fileTotalSize, aesKey)
    }

    /**
     * Maps a message content type to a file type through FileDownloadHelper instead of the engine.
     */
    override fun getFileTypeByContentType(contentType: Int): Int {
        return FileDownloadHelper.getFileTypeByContentType(contentType)
    }

    /**
     * Resolves a path from the rich-message file content together with the file id; the result may
     * be null.
     */
    override fun getLocalAndSaasDownloadFilePath(fileMsg: WwRichmessage.FileMessage?, fileId: String): String? {
        return FileDownloadEngine.getLocalAndSaasDownloadFilePath(fileMsg, fileId)
    }

    /**
     * The path arrives through the Observable returned by the preview screen's prepareLocalFile,
     * not through the engine.
     */
    override fun getLocalDecryptDownloadPath(fileId: String?, fileName: String?, fileSize: Long, needDecrypt: Boolean): Observable<String> {
        return FileDownloadPreviewActivity.prepareLocalFile(fileId, fileName, fileSize, needDecrypt)
    }

    override fun getMailAttachmentPath(mail: Mail?, attachmentIndex: Int): String? {
        return FileDownloadEngine.getMailAttachmentPath(mail, attachmentIndex)
    }

    /**
     * Two temp-path variants: this one may return null, and getTempDownloadFilePath2 is typed
     * non-null.
     */
    override fun getTempDownloadFilePath(fileName: String?): String? {
        return FileDownloadEngine.getTempDownloadFilePath(fileName);
    }

    override fun getTempDownloadFilePath2(fileName: String?): String {
        return FileDownloadEngine.getTempDownloadFilePath2(fileName)
    }

    /**
     * The check takes the extension alone, not a full file name.
     */
    override fun isImageTypeCanPreview(fileExtName: String): Boolean {
        return FileDownloadEngine.isImageTypeCanPreview(fileExtName)
    }

    /**
     * Forwards to the engine's getFileNameWithSize, passing the name and then the size.
     */
    override fun joinFileSizeAndExtName(filename: String?, filesize: Long): String {
        return FileDownloadEngine.getFileNameWithSize(filename, filesize)
    }

    /**
     * Copies the item's file id, encrypted size, AES, encrypt and random keys, session id, md5,
     * size type and SaaS flag into a single ImageRequest, so the loader has every field it needs
     * without the item.
     */
    override fun loadImageWihIMsgItem(msgItem: IMsgItem, callback: ImageLoadCallback?) {
        val imageRequest = ImageRequest.Builder()
                .setFileId(msgItem.fileId)
                .setFileEncryptSize(msgItem.fileEncryptSize)
                .setAesKey(msgItem.getmAesKey())
                .setEncryptKey(msgItem.fileEncryptKey)
                .setRandomKey(msgItem.fileRandomKey)
                .setSessionId(msgItem.fileSessionId)
                .setMd5(msgItem.md5)
                .setImageSizeType(msgItem.imageSizeType)
                .setSaas(msgItem.isSaas)
                .build()

        // The load uses the application context rather than an activity.
        // onlyRetrieveFromCache(false) lets the loader fetch an image that is not cached, and
        // ImageLoadListener reports the outcome to callback under the item's file id.
        ImageLoader
                .get()
                .load(WwUtil.appContext, imageRequest, -1)
                .onlyRetrieveFromCache(false)
                .listener(ImageLoadListener(callback, msgItem))
                .submit()
    }

    /**
     * Registers the object id with its title in the engine first, then packs the file identity,
     * sizes, key and display options into extras for FileDownloadPreviewActivity. The activity
     * serves only as the intent's source context; nothing is started here.
     */
    override fun obtainCloudDiskFileDownloadIntent(activity: Activity, fileId: String?, fileTitle: String?, fileSize: Long, fileEncryptSize: Long, objectId: String?, commentCount: Int, fileTypeImageResource: Int, fromPageType: Int, actionType: Int, autoPreview: Boolean, hideDesc: Boolean, encryKey: ByteArray?): Intent {
        FileDownloadEngine.registerObjectFile(objectId, fileTitle);
        val intent = Intent(activity, FileDownloadPreviewActivity::class.java)
        intent.putExtra("extra_key_file_id", fileId)
        intent.putExtra("extra_key_file_name", fileTitle)
        intent.putExtra("extra_key_file_size", fileSize)
        intent.putExtra("extra_key_file_aeskey", encryKey)
        intent.putExtra("extra_key_encrypt_file_size", fileEncryptSize)
        intent.putExtra("extra_key_object_id", objectId)
        intent.putExtra("extra_key_comment_count", commentCount)
        intent.putExtra("extra_key_msg_type", 20)
        intent.putExtra("image_message_from_type", fromPageType)
        intent.putExtra("extra_key_disallow_auto_preview", autoPreview)
        FileDownloadPreviewActivity.normalizeFileTypeResource(fileTypeImageResource)
        intent.putExtra("extra_key_file_type_resource", fileTypeImageResource)
        intent.putExtra("extra_key_file_action_type", actionType)
        intent.putExtra("hide_cloud_disk_file_desc_tips", hideDesc)

        // These corps may not share the preview to WeChat
        if (AccountProvider.get().corpId == 1970324944104258L || AccountProvider.get().corpId == 1970326820986536L) {
            // This extra hides the WeChat share item; for any other corp the extra is left out.
            intent.putExtra("extra_hide_preview_menu_list", arrayOf("previewMenuItem:share:wechat"))
        }
        return intent
    }

    /**
     * Same as the overload above, plus the file id used for permission management, stored under
     * its own extra; here a single corp id triggers the hidden WeChat share item.
     */
    override fun obtainCloudDiskFileDownloadIntent(activity: Activity, fileId: String?, fileTitle: String?, fileSize: Long, fileEncryptSize: Long, objectId: String?, commentCount: Int, fileTypeImageResource: Int, fromPageType: Int, actionType: Int, autoPreview: Boolean, hideDesc: Boolean, encryKey: ByteArray?, originalFileIdForPermissionManagement: String?): Intent {
        FileDownloadEngine.registerObjectFile(objectId, fileTitle);
        val intent = Intent(activity, FileDownloadPreviewActivity::class.java)
        intent.putExtra("extra_key_file_id", fileId)
        intent.putExtra("extra_key_file_name", fileTitle)
        intent.putExtra("extra_key_file_size", fileSize)
        intent.putExtra("extra_key_file_aeskey", encryKey)
        intent.putExtra("extra_key_encrypt_file_size", fileEncryptSize)
        intent.putExtra("extra_key_object_id", objectId)
        intent.putExtra("extra_key_comment_count", commentCount)
        intent.putExtra("extra_key_msg_type", 20)
        intent.putExtra("image_message_from_type", fromPageType)
        intent.putExtra("extra_key_disallow_auto_preview", autoPreview)
        FileDownloadPreviewActivity.normalizeFileTypeResource(fileTypeImageResource)
        intent.putExtra("extra_key_file_type_resource", fileTypeImageResource)
        intent.putExtra("extra_key_file_action_type", actionType)
        intent.putExtra("extra_key_file_id_for_permission", originalFileIdForPermissionManagement)
        intent.putExtra("hide_cloud_disk_file_desc_tips", hideDesc)

        // This corp may not share the preview to WeChat
        if (AccountProvider.get().corpId == 1970324944104258L) {
            intent.putExtra("extra_hide_preview_menu_list", arrayOf("previewMenuItem:share:wechat"))
        }
        return intent
    }

    /**
     * The FragmentActivity overload hands everything, including the CloudDiskFileInfo, to
     * buildObjectPreviewIntent instead of building extras here, and it makes no registerObjectFile
     * call of its own.
     */
    override fun obtainCloudDiskFileDownloadIntent(activity: FragmentActivity?, fileId: String?, fileTitle: String?, fileSize: Long, fileEncryptSize: Long, objectId: String?, commentCount: Int, fileTypeImageResource: Int, data: CloudDiskFileInfo?): Intent {
        return FileDownloadPreviewActivity.buildObjectPreviewIntent(activity, fileId, fileTitle, fileSize, fileEncryptSize, objectId, commentCount, fileTypeImageResource, data)
    }

    override fun obtainCloudDiskImageFileIntent(activity: Activity?, fileId: String?, imagePath: String?, objectId: String?, fileSize: Long, launchType: Int, fromType: Int, actionType: Int, hideDescTips: Boolean): Intent {
        // Builds, without starting, an intent for ShowImageController that always shows the top
        // bar.
        val intent = Intent(activity, ShowImageController::class.java)
        intent.putExtra("image_id", fileId)
        intent.putExtra("image_message_local_url", imagePath)
        intent.putExtra("object_id", objectId)
        intent.putExtra("launch_action_type", launchType)
        intent.putExtra("image_message_from_type", fromType)
        intent.putExtra("image_message_action_type", actionType)
        intent.putExtra("has_top_bar", true)
        intent.putExtra("hide_cloud_disk_file_desc_tips", hideDescTips)
        // The long-press menu is enabled exactly when the description tips are shown, so
        // hideDescTips=true turns off both.
        intent.putExtra("extra_show_long_click_menu", !hideDescTips)

        // Unlike the file intents, this intent hides the WeChat share item based on the
        // enterprise's secure-share setting rather than on a corp id.
        if (!EnterpriseMgrProvider.get().isSecureAllowShareToWx()) {
            intent.putExtra("extra_hide_preview_menu_list", arrayOf("previewMenuItem:share:wechat"))
        }
        return intent;
    }

    override fun openPreviewForJs(activity: Context?, fileId: String?, fileName: String?, aesKey: ByteArray?, fileSize: Long) {
        FileDownloadPreviewActivity.startFilePreviewById(activity, fileId, fileName, aesKey, fileSize)
    }

    override fun openPreviewImmediately_FileDownloadPreviewActivity(activity: Activity?, fileId: String?, fileName: String?, fileSize: Long, param: PreviewFileParems.Param?): Observable<Boolean>? {
        return FileDownloadPreviewActivity.checkPreviewAvailable(activity, fileId, fileName, fileSize, param)
    }

    override fun openPreview_FileDownloadPreviewActivity(activity: Activity?, msgItem: IMsgItem, senderDevType: Int, isSecretFile: Boolean, isSaas: Boolean, isImmediately: Boolean, requestCode: Int) {
        // MessageItem.safeCast is applied to the interface value first, so fileTypeImageId,
        // fileContent and the other fields are read from the concrete message class.
        val item = MessageItem.safeCast(msgItem)

        var imgera: Int = item.fileTypeImageId

        val conversationId = item.conversationId

        val messageId = item.id

        // fileName stays null when the message has no file content; otherwise the raw name is
        // formatted by StringUtil.
        var fileName: String? = null
        val fileMsg = item.fileContent
        if (fileMsg != null) {
            fileName = StringUtil.formatFileName(fileMsg.fileName)
        }

        val fileSize = item.fileSize

        val fileEncryptSize = item.fileEncryptSize

        val fileId = item.fileId

        val remoteId = item.remoteId

        val subId = item.subId

        val aesKey = item.getmAesKey()

        val contentType = item.contentType

        // A zero image id is replaced by the icon resource looked up from the file name, which may
        // itself be null at this point.
        if (imgera == 0) {
            imgera = ActivityStackManager2.get().getFileTypeImageResource(fileName);
        }

        // subId is widened to Long for the call, and every call through this overload passes 13 as
        // the from type.
        FileDownloadPreviewActivity.openPreview(activity, conversationId, messageId, remoteId, subId.toLong(), imgera, fileName, fileSize, fileEncryptSize, fileId, 13, aesKey, contentType, item.fileEncryptKey, item.fileRandomKey, item.fileSessionId, fileMsg, senderDevType, isSecretFile, isSaas, isImmediately, requestCode)
    }

    /**
     * Direct variant: the caller supplies every field that the overload above reads from a message
     * item.
     */
    override fun openPreview_FileDownloadPreviewActivity(activity: Activity?, conversationId: Long, messageId: Long, messageRemoteId: Long, messageSubId: Long, fileTypeImageResource: Int, fileName: String?, fileSize: Long, fileEncryptSize: Long, fileId: String?, fromType: Int, aesKey: ByteArray?, msgType: Int, encryptKey: ByteArray?, randomKey: ByteArray?, sessionId: ByteArray?, fileMessage: WwRichmessage.FileMessage?, senderDevType: Int, isSecretFile: Boolean, isSaas: Boolean, isImmediately: Boolean, requestCode: Int) {
        FileDownloadPreviewActivity.openPreview(activity, conversationId, messageId, messageRemoteId, messageSubId, fileTypeImageResource, fileName, fileSize, fileEncryptSize, fileId, fromType, aesKey, msgType, encryptKey, randomKey, sessionId, fileMessage, senderDevType, isSecretFile, isSaas, isImmediately, requestCode)
    }

    override fun previewFileWithThirdApp(filePath: String?) {
        FileDownloadEngine.previewFileWithThirdApp(filePath)
    }

    override fun previewKnownFile(activity: Activity?, openWaterMask: Boolean, isSecretFile: Boolean, fromType: Int, hidePreviewMenuList: Array<String>?, url: String?): Boolean {
        // Builds a preview parameter from the flags, using url as both the file path and the
        // original path, and returns the engine's Boolean result.
        val param = PreviewFileParems.Param()
        param.openWaterMask = openWaterMask
        param.isSecretFile = isSecretFile;
        param.fromType = fromType;
        param.hidePreviewMenuList = hidePreviewMenuList;
        param.filePath = url;
        param.originalPath = url;
        return FileDownloadEngine.previewFile(activity, param);
    }

    override fun previewKnownFile(activity: Activity?, param: PreviewFileParems.Param?): Boolean {
        return FileDownloadEngine.previewFile(activity, param)
    }

    override fun previewKnownFileForResult(activity: Activity?, code: Int, param: PreviewFileParems.Param): Boolean {
        return FileDownloadEngine.previewFileForResult(activity, code, param)
    }

    override fun previewKnownFile(activity: Activity?, filePath: String?): Boolean {
        return FileDownloadEngine.previewKnownFile(activity, filePath);
    }

    override fun startActivityForResult_FileDownloadPreviewActivity(activity: Activity?, code: Int, fromActivity: Int, msgItem: IMsgItem?, noPreviewImmediately: Boolean, disallowAutoPreview: Boolean, allowDelete: Boolean, checkCode: String?, senderVid: Long, isSaas: Boolean) {
        // Passes isSaas as given; the next overload derives it from the item instead.
        FileDownloadPreviewActivity.openMessageFilePreview(activity, code, fromActivity, MessageItem.safeCast(msgItem), noPreviewImmediately, disallowAutoPreview, allowDelete, checkCode, senderVid, isSaas)
    }

    override fun startActivityForResult_FileDownloadPreviewActivity(activity: Activity?, code: Int, fromActivity: Int, msgItem: IMsgItem?, noPreviewImmediately: Boolean, disallowAutoPreview: Boolean, allowDelete: Boolean, checkCode: String?, senderVid: Long) {
        // Without an explicit flag, isSaas is true only when the item is non-null and reports
        // itself as SaaS, so a null item gives false.
        FileDownloadPreviewActivity.openMessageFilePreview(activity, code, fromActivity, MessageItem.safeCast(msgItem), noPreviewImmediately, disallowAutoPreview, allowDelete, checkCode, senderVid, msgItem != null && msgItem.isSaas)
    }

    override fun startActivityForResult_FileDownloadPreviewActivity(activity: Activity?, code: Int, fromActivity: Int, msgItem: IMsgItem?, noPreviewImmediately: Boolean, disallowAutoPreview: Boolean, allowDelete: Boolean) {
        // The shortest overload calls a different entry point, openPreviewFromMessageItem, which
        // takes no check code, sender or SaaS flag.
        FileDownloadPreviewActivity.openPreviewFromMessageItem(activity, code, fromActivity, MessageItem.safeCast(msgItem), noPreviewImmediately, disallowAutoPreview, allowDelete)
    }

    override fun startFileDownloadPreviewActivity(context: Activity?, fileName: String?, fileId: String?, fileSize: Long, fileEncryptSize: Long, fileUrl: String?, referer: String?, aesKey: ByteArray?, md5: ByteArray?, fromActivity: Int, contentType: Int, isSaas: Boolean, data: Intent?) {
        // openFilePreviewWithSaasFallback takes data before isSaas, the reverse of this method's
        // parameter order.
        FileDownloadPreviewActivity.openFilePreviewWithSaasFallback(context, fileName, fileId, fileSize, fileEncryptSize, fileUrl, referer, aesKey, md5, fromActivity, contentType, data, isSaas)
    }

    override fun startFileDownloadPreviewActivity(context: Activity?, fileName: String?, fileId: String?, fileSize: Long, fileEncryptSize: Long, fileUrl: String?, referer: String?, aesKey: ByteArray?, fromActivity: Int, contentType: Int, isSaas: Boolean, data: Intent?) {
        // Same call as above, with md5 passed as null.
        FileDownloadPreviewActivity.openFilePreviewWithSaasFallback(context, fileName, fileId, fileSize, fileEncryptSize, fileUrl, referer, aesKey, null, fromActivity, contentType, data, isSaas)
    }

    override fun startFileDownloadPreviewActivity(context: Activity?, fileName: String?, fileId: String?, fileSize: Long, fileEncryptSize: Long, fileUrl: String?, referer: String?, aesKey: ByteArray?, fromType: Int, openWaterMask: Boolean, hidePreviewMenuList: Array<String>?, showPreviewMenuList: Array<String>?, isSecretFile: Boolean) {
        // With watermark and menu lists supplied, the online preview entry point is used instead.
        FileDownloadPreviewActivity.openOnlineFilePreview(context, fileName, fileId, fileSize, fileEncryptSize, fileUrl, referer, aesKey, fromType, openWaterMask, hidePreviewMenuList, showPreviewMenuList, isSecretFile)
    }

    override fun startFileDownloadPreviewActivity(context: Activity?, fileName: String?, fileId: String?, fileSize: Long, fileEncryptSize: Long, fileUrl: String?, referer: String?, aesKey: String?, fromType: Int, contentType: Int, data: Intent?) {
        // String-key variant: the AES key stays a string and goes to openFilePreviewWithExtras
        // unconverted.
        FileDownloadPreviewActivity.openFilePreviewWithExtras(context, fileName, fileId, fileSize, fileEncryptSize, fileUrl, referer, aesKey, fromType, contentType, data)
    }

    override fun startFileDownloadPreviewActivity(context: Activity?, mail: Mail?, attachmentIndex: Int) {
        // Both mail overloads open the same attachment preview; position and attachmentIndex fill
        // the same argument.
        FileDownloadPreviewActivity.openMailAttachmentPreview(context, mail, attachmentIndex)
    }

    override fun startFileDownloadPreviewActivity(context: Activity?, conversationId: Long, messageId: Long, messageRemoteId: Long, messageSubId: Long, fileTypeImageResource: Int, fileName: String?, fileSize: Long, fileEncryptSize: Long, fileId: String?, fromType: Int, aesKey: ByteArray?, msgType: Int, encryptKey: ByteArray?, randomKey: ByteArray?, sessionId: ByteArray?, senderDevType: Int) {
        FileDownloadPreviewActivity.startMessageFilePreview(context, conversationId, messageId, messageRemoteId, messageSubId, fileTypeImageResource, fileName, fileSize, fileEncryptSize, fileId, fromType, aesKey, msgType, encryptKey, randomKey, sessionId, senderDevType)
    }

    override fun startFileDownloadPreviewActivity(context: Activity?, conversationId: Long, messageId: Long, messageRemoteId: Long, messageSubId: Long, fileTypeImageResource: Int, fileName: String?, fileSize: Long, fileEncryptSize: Long, fileId: String?, fromType: Int, aesKey: ByteArray?, msgType: Int, encryptKey: ByteArray?, randomKey: ByteArray?, sessionId: ByteArray?, md5: ByteArray?) {
        // Looks up the message by conversation, remote id, local id and sub id (narrowed to Int)
        // only to read its SaaS flag; a message that is not found counts as not SaaS.
        val item = MessageManager2.getInstance().findMessage(conversationId, messageRemoteId, messageId, messageSubId.toInt())
        // The preview gets an empty URL, a null referer and null extra data, and msgType is used
        // as the content type.
        FileDownloadPreviewActivity.openFilePreviewWithSaasFallback(context, fileName, fileId, fileSize, fileEncryptSize, "", null, aesKey, md5, fromType, msgType, null, item != null && item.isSaas)
    }

    override fun startFileDownloadPreviewActivity(callback: PreviewResultCallback?, conversationId: Long, messageId: Long, messageRemoteId: Long, messageSubId: Long, fileTypeImageResource: Int, fileUrl: String?, fileName: String?, title: String?, fileSize: Long, fromType: Int, aesKey: ByteArray?, fileId: String?, encryptKey: ByteArray?, randomKey: ByteArray?, sessionId: ByteArray?, senderDevType: Int) {
        // The callback is the screen the preview starts from; the file is fetched by its URL.
        FileDownloadPreviewActivity.openFilePreviewWithUrl(callback as? Activity, fileName, fileId, fileSize, 0L, fileUrl, null, aesKey, fromType, 0, null)
    }

    override fun startFileDownloadPreviewActivityForLocal(context: Activity?, fileName: String?, fileId: String?, fileSize: Long, fileEncryptSize: Long, fileUrl: String?, referer: String?, aesKey: ByteArray?, fromType: Int, contentType: Int, data: Intent?) {
        // Local variant of the same entry point, with every field supplied by the caller.
        FileDownloadPreviewActivity.openFilePreviewWithUrl(context, fileName, fileId, fileSize, fileEncryptSize, fileUrl, referer, aesKey, fromType, contentType, data)
    }

    override fun start_FileDownloadPreviewActivity(activity: Activity?, mail: Mail?, position: Int) {
        FileDownloadPreviewActivity.openMailAttachmentPreview(activity, mail, position)
    }

    override fun start_MessageListWechatFileDownloadPreviewActivity(activity: Activity?, item: IMsgItem?, fromType: Int) {
        // Only WeChat file items are handled; any other item, or null, returns without opening
        // anything.
        if (item is WechatFileMessageItem) {
            // The URL and auth key go both into this extra Intent and into startPreview's direct
            // arguments.
            val data = Intent()
            data.putExtra("extra_key_file_url", item.fileUrl)
            val extraData = item as WechatFileMessageItem
            data.putExtra("extra_key_auth_key", extraData.authKey)
            // The display name is extracted from the item's content, and the AES key bytes are
            // turned into a UTF-8 string for the preview screen.
            MessageListWechatFileDownloadPreviewActivity.startPreview(activity, item.conversationId, item.id, item.remoteId, item.subId.toLong(), item.fileTypeImageId, StringUtil3.extractContent(item.content), item.fileSize, item.fileUrl, fromType, StringUtils3.bytesToUtf8(item.getmAesKey()), item.contentType, extraData.authKey, item.md5, item.isFileSecret, data)
        }
    }

    override fun suspendDownload_FileDownloadEngine(fileId: String?, url: String?, fileType: Int) {
        // Suspending works by cancelling the download in the engine, keyed by file id, URL and
        // file type.
        FileDownloadEngine.getInstance().cancelDownload(fileId, url, fileType)
    }

    override fun switchToPreviewResource(imageId: Int): Int {
        FileDownloadPreviewActivity.normalizeFileTypeResource(imageId)
        return imageId
    }

}
