package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Corporate mail metadata
 *
 * @property defaultMail Default corporate mail account
 * @property sysmailSender System mail sender address
 * @property corpId Corporate ID
 * @property encryptUpload Encryption upload flag
 */
data class CorpMailInfo(
    @SerializedName("default_mail") val defaultMail: String? = null,
    @SerializedName("sysmail_sender") val sysmailSender: String? = null,
    @SerializedName("open_corpid") val corpId: String? = null,
    @SerializedName("open_encrypt_upload") val encryptUpload: String? = null
)
