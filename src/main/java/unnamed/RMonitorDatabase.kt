/*
 * Provides one process-wide database helper named rmonitor_db. It is created lazily with
 * double-checked locking and exposes a DAO built from it.
 */
package unnamed

import android.content.Context

class RMonitorDatabase private constructor(context: Context) :
    SchemaUpgradeHelper(context, "rmonitor_db", null) {

    /**
     * Built during construction, so the DAO is ready as soon as obtain returns.
     */
    val dao: RMonitorDao = RMonitorDao.create(this)

    companion object {
        // Volatile so a thread reading outside the lock sees a fully published instance.
        @Volatile
        private var instance: RMonitorDatabase? = null

        @JvmStatic
        fun obtain(context: Context): RMonitorDatabase {
            val i = instance
            return if (i != null) {
                i
            } else {
                synchronized(this) {
                    // Rechecks inside the lock so two threads racing past the first check create
                    // only one database.
                    val i2 = instance
                    if (i2 != null) {
                        i2
                    } else {
                        // The first caller's context is the one kept; later calls ignore their
                        // context argument.
                        val created = RMonitorDatabase(context)
                        instance = created
                        created
                    }
                }
            }
        }

        @JvmStatic
        fun recordEvent(key: String, attribute: String) {
            // Forwards to the helper's static method without creating an instance.
            SchemaUpgradeHelper.recordEvent(key, attribute)
        }
    }
}
