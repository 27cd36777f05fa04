/*
 * Config reporting a fixed name and version, the Contact timestamp, and sections from
 * FileDownloadManager's download auth header for the current corp config.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.ThreadSafeCorpConfig

class UserAbstractCacheHandler : RemoteConfig {
    override fun getName(): String = "event_topic_user_abstract_cache_updata"

    override fun getVersion(): Int = 109

    override fun getTimestamp(): Long = Contact.timestamp

    override fun getSection(section: String?): MutableMap<*, *>? =FileDownloadManager.get().getDownloadAuthHeader(section,ThreadSafeCorpConfig.get())
}
