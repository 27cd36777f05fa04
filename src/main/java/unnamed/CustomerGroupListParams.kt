/*
 * Carries a rule ID and search key for a customer group list query, equal by those two values
 * alone.
 */
package unnamed

class CustomerGroupListParams(
    val ruleID: Long = 0L,
    val searchKey: String = ""
) {
    /**
     * Left out of equals and hashCode, so params that differ only in page size compare equal.
     */
    var pageSize = 20
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is CustomerGroupListParams -> {
                ruleID == other.ruleID && searchKey == other.searchKey
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        var result = ruleID.hashCode()
        result = 31 * result + searchKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerGroupListRequestParams(ruleID=$ruleID, searchKey=$searchKey)"
    }
}
