package unnamed

object ErrorLogger : rx.functions.Action1<Throwable> {

    /**
     * Only logs; the error still reaches the subscriber afterwards.
     */
    override fun call(e: Throwable) {
        Logger3.error("TenOffice.ImageUploadHelper", "post image error:", e)
    }

    fun error(tag: String, msg: String, e: Throwable) {
        Logger3.error(tag, msg, e)
    }
}
