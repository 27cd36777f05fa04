package unnamed

object ErrorLogger : rx.functions.Action1<Throwable> {

    /**
     * Only logs; the error still reaches the subscriber afterwards.
     */
    override fun call(e: Throwable) {
        Logger3.error("TenOffice.ImageUploadHelper", "post image error:", e)
    }

    @JvmStatic
    fun error(tag: String, msg: String, e: Throwable) {
        Logger3.error(tag, msg, e)
    }

    /** Logs the parts of a failure of tag as an error. */
    @JvmStatic
    fun error(tag: String, vararg msg: Any?) {
        Logger3.error(tag, *msg)
    }

    /** Logs a caught exception of tag as an error. */
    @JvmStatic
    fun log(tag: String, e: Throwable) {
        Logger3.error(tag, e)
    }

    /** Logs the parts of a handled failure of tag at info level. */
    @JvmStatic
    fun info(tag: String, vararg msg: Any?) {
        Logger3.info(tag, *msg)
    }
}
