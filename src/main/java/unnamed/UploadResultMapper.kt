/*
 * Turns a parsed upload response into the final ImageInfo2. Success needs appCode 0 and a
 * non-blank URL, and yields that URL, the given size, the file extension and the Base64 upload
 * key. Any other response becomes a DocException carrying appCode and errMsg.
 */
package unnamed

import com.tencent.wework.wedoc.model.DocResponsePostImg
import com.tencent.wework.wedoc.net.DocException
import unnamed.ImageUploader.ImageInfo2
import java.io.File
import rx.Observable

class UploadResultMapper(
        private val width: Int,
        private val height: Int,
        private val file: File,
        private val key: ByteArray
) : rx.functions.Func1<DocResponsePostImg, Observable<ImageInfo2>> {

    override fun call(response: DocResponsePostImg): Observable<ImageInfo2> {
        return if (response.appCode == 0 && !StringUtils3.isBlankString(response.url)) {
            Logger3.info("TenOffice.ImageUploadHelper", "post image success:" + response.url)
            val url = response.url

            // Base64.DEFAULT ends the encoded text with a line break, so keyString ends in a
            // newline.
            val keyString = android.util.Base64.encodeToString(key, android.util.Base64.DEFAULT)
            Observable.just(ImageInfo2(url, width, height, file.extension, keyString))
        } else {
            Logger3.error("TenOffice.ImageUploadHelper", "post image error: " + response.appCode + ", " + response.errMsg)
            Observable.error(DocException(7, "post error: ${response.appCode}, ${response.errMsg}"))
        }
    }
}
