/*
 * Holds confirmed and unconfirmed member and customer totals, their two lists and a paging flag,
 * with value equality over all seven constructor fields. equals, hashCode and toString walk the
 * fields in the same order, so two instances built from equal values compare and hash alike.
 */
package unnamed

class MomentsEnterpriseDetail(
    val unConfirmMemberTotal: Int,
    val unConfirmCustomerTotal: Int,
    val confirmMemberTotal: Int,
    val confirmCustomerTotal: Int,
    val unConfirmlist: List<MomentsCustomerMemberData>,
    val confirmlist: List<MomentsCustomerMemberData>,
    val hasMore: Boolean
) {

    /** The same lists and flag under the names the detail page reads. */
    val unConfirmList: List<MomentsCustomerMemberData>
        get() = unConfirmlist

    val confirmList: List<MomentsCustomerMemberData>
        get() = confirmlist

    val isHasMore: Boolean
        get() = hasMore

    /**
     * Lists compare element by element through List equality, so two separately built lists with
     * equal items count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MomentsEnterpriseDetail) return false
        return unConfirmMemberTotal == other.unConfirmMemberTotal
                && unConfirmCustomerTotal == other.unConfirmCustomerTotal
                && confirmMemberTotal == other.confirmMemberTotal
                && confirmCustomerTotal == other.confirmCustomerTotal
                && unConfirmlist == other.unConfirmlist
                && confirmlist == other.confirmlist
                && hasMore == other.hasMore
    }

    override fun hashCode(): Int {
        // Each field is folded in with the multiplier 31; with all totals 0, both lists empty
        // (hash 1 each) and hasMore false, the running value goes 0, 0, 0, 0, 1, 32 and ends at
        // 992.
        var result = unConfirmMemberTotal
        result = 31 * result + unConfirmCustomerTotal
        result = 31 * result + confirmMemberTotal
        result = 31 * result + confirmCustomerTotal
        result = 31 * result + unConfirmlist.hashCode()
        result = 31 * result + confirmlist.hashCode()
        result = 31 * result + (if (hasMore) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MomentsEnterpriseDetailRsp(unConfirmMemberTotal=$unConfirmMemberTotal," +
                " unConfirmCustomerTotal=$unConfirmCustomerTotal," +
                " confirmMemberTotal=$confirmMemberTotal," +
                " confirmCustomerTotal=$confirmCustomerTotal," +
                " unConfirmlist=$unConfirmlist," +
                " confirmlist=$confirmlist," +
                " hasMore=$hasMore)"
    }


}
