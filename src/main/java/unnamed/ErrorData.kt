/*
 * Error state in a data wrapper that carries a code, a message and whether it came from loading
 * more. Equality and hash both use exactly these three fields.
 */
package unnamed

class ErrorData<DATA>(val errorCode: Int, val errorMsg: Any?, val isLoadMore: Boolean) :
    DataWrapper2<DATA>() {
    override fun equals(other: Any?): Boolean {
        return (this === other) ||
                (other is ErrorData<*> &&
                        errorCode == other.errorCode &&
                        errorMsg == other.errorMsg &&
                        isLoadMore == other.isLoadMore)
    }

    /**
     * Example: code 5, a null message and isLoadMore true give (5*31+0)*31+1 = 4806. DATA is not
     * compared, so two instances that differ only in it are equal.
     */
    override fun hashCode(): Int = (errorCode * 31 + (errorMsg?.hashCode() ?: 0)) * 31 + if (isLoadMore) 1 else 0

    override fun toString(): String {
        return "ErrorData(" +
                "errorCode=" + errorCode +
                ", errorMsg=" + errorMsg +
                ", isLoadMore=" + isLoadMore +
                ")"
    }
}
