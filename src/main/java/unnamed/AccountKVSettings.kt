/*
 * Account-scoped settings built on EncryptKVSettings that expose one boolean flag for reading and
 * writing. Instances are cached per account id. getInstance creates missing ones under a lock, and
 * any id of zero or below shares the id-0 instance created when the companion object loads.
 */
package unnamed

import com.tencent.qqmail.datastore.EncryptKVSettings
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

class AccountKVSettings(accountId: Int) : EncryptKVSettings(accountId) {

    val readComposeMailJsForTest: Single<Boolean>
        get() = getBooleanValue2(READ_COMPOSE_MAIL_JS_FOR_TEST, false).firstOrError()

    fun setReadComposeMailJsForTest(value: Boolean): Single<Boolean> {
        return setBooleanValue(READ_COMPOSE_MAIL_JS_FOR_TEST, value)
    }

    companion object {
        private const val READ_COMPOSE_MAIL_JS_FOR_TEST = "READ_COMPOSE_MAIL_JS_FOR_TEST"
        private val instances: MutableMap<Int, AccountKVSettings> = ConcurrentHashMap()

        @JvmStatic
        fun getInstance(accountId: Int): AccountKVSettings {
            // No lookup happens here, so ids like -3 and 0 both get the instance built in init.
            if (accountId <= 0) {
                return instances[0]!!
            }
            if (!instances.containsKey(accountId)) {
                synchronized(instances) {
                    // The second check inside the lock stops two racing callers from each creating
                    // an instance for the same id.
                    if (!instances.containsKey(accountId)) {
                        val rt = AccountKVSettings(accountId)
                        instances[accountId] = rt
                    }
                }
            }
            return instances[accountId]!!
        }

        init {
            instances[0] = AccountKVSettings(0)
        }
    }
}
