/*
 * Runs each BaseSerialHandler runnable while holding one lock per handler, so the bodies of this
 * handler's runnables never overlap in time.
 */
package unnamed

import android.os.Message

class SerialMessageHandler(serial: SerialQueue) : BaseSerialHandler(serial) {
    private val lock = Any()

    override fun createRunnable(msg: Message?): BaseSerialHandler.SerialRunnable {
        return object : BaseSerialHandler.SerialRunnable(msg) {
            override fun run() {
                synchronized(lock) { super.run() }
            }
        }
    }
}
