/*
 * Asks the conversation service for a DLNA video URL for a file and reports only success or
 * failure to the presenter. Without Wi-Fi the request is refused up front. Otherwise the service's
 * asynchronous callback decides the outcome from its error code, and an exception while handling
 * the result also becomes a failure. The returned URL is logged but not passed on.
 */
package unnamed

import android.net.Uri

import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.callback.GetDlnaVideoUrlCallback

class DmcControlModel(private val presenter: ActionCallback2) {

    val tag = "DMCControlModel"

    fun loadDlnaVideoUrl(fileId: String, aesKey: ByteArray, fileSize: Long, fileName: String) {
        Logger7.info(tag, "fileId: $fileId  aesKey length: ${aesKey.size} fileName: $fileName fileSzie: $fileSize")
        // Logs the values held in SessionStateHolder next to the arguments; for the key data, only
        // sizes are logged.
        Logger7.info(tag, "DlnaVideoParam fileId: ${SessionStateHolder.sessionName} aesKey length: ${SessionStateHolder.sessionData.size} fileName: ${SessionStateHolder.sessionToken} fileSize: ${SessionStateHolder.sessionTime}")

        // Without Wi-Fi no request is made, and the presenter gets onFailure at once.
        if (!NetworkUtil.isWifiConnected()) {
            presenter.onFailure()
            Logger7.info(tag, "wifi not connected")
            return
        }

        val conversationService =
                ConversationManager2.getInstance().getConversationService()

        conversationService.GetDlnaVideoUrl(fileId, aesKey, fileSize, fileName, object : GetDlnaVideoUrlCallback {
            override fun onResult(errCode: Int, url: String) {
                try {
                    val uri = Uri.parse(url)
                    // The local deployment's hosts go through the engine's valid-url form, falling
                    // back to the original url when it returns null; the result is only logged.
                    val validUrl = if (WwUtil.isWeworkHost(uri.host)) {
                        WwUtil.config.normalizeUrl(url) ?: url
                    } else {
                        url
                    }
                    Logger7.info(tag, "errorCode: $errCode  url: $url \n validUrl: $validUrl")

                    // Only code 0 counts as success; any other code is a failure, whatever URL
                    // came back.
                    if (errCode == 0) {
                        presenter.onSuccess()
                    } else {
                        presenter.onFailure()
                    }
                } catch (e: Exception) {
                    Logger7.info(tag, "exception ${e.printStackTrace()}")
                    // If parsing or logging throws, the presenter still hears onFailure rather
                    // than nothing.
                    presenter.onFailure()
                }
            }
        })
    }

}
