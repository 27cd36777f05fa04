package unnamed

/**
 * getResult declares a nullable sender yet throws NullPointerException on every call.
 */
class ResultProvider {
    fun getResult(): SecureRequestSender? {
        throw NullPointerException()
    }
}
