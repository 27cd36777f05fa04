/*
 * A ServiceBridge whose open, stop, pause and play ignore their arguments and never invoke the
 * given callback.
 */
package unnamed

/**
 * 空实现callback
 */
object NoOpCallback : ServiceBridge {
    override fun open(uri: String, title: String, callBack: ResultCallback21<Unit>?) {}

    override fun stop(callBack: ResultCallback21<Unit>?) {}

    override fun pause(callBack: ResultCallback21<Unit>?) {}

    override fun play(speed: String, callBack: ResultCallback21<Unit>?) {}
}
