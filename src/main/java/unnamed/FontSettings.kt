/*
 * Stores the mail-reading font size level for each account in encrypted key-value settings,
 * exposed as RxJava Singles. forAccount caches one instance per account id, and all non-positive
 * ids share the instance for account 0.
 */
package unnamed

import com.tencent.qqmail.datastore.EncryptKVSettings
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

class FontSettings(accountId: Int) : EncryptKVSettings(accountId) {
    fun getFontSizeLevel() : Single<Int> {
        // A level of 1 is returned when nothing has been saved.
        return getIntValue2(READ_MAIL_FONT_SIZE_LEVEL, 1).firstOrError()
    }

    fun saveFontSizeLevel(value: Int) : Single<Int> {
        return setIntValue(READ_MAIL_FONT_SIZE_LEVEL,value)
    }

    companion object {
        private const val READ_MAIL_FONT_SIZE_LEVEL = "READ_MAIL_FONT_SIZE_LEVEL"
        private val instances: MutableMap<Int, FontSettings> = ConcurrentHashMap()

        init {
            instances.put(0, FontSettings(0))
        }

        @JvmStatic
        fun forAccount(accountId: Int): FontSettings {
            // Ids of 0 or below all map to the instance created in the companion's init block.
            if (accountId <= 0) {
                return instances[0]!!
            }
            // The second check inside the lock stops two threads from both creating an instance
            // for the same account.
            if (!instances.containsKey(accountId)) {
                synchronized(instances) {
                    if (!instances.containsKey(accountId)) {
                        val st = FontSettings(accountId)
                        instances.put(accountId, st)
                    }
                }
            }
            return instances[accountId]!!
        }
    }
}
