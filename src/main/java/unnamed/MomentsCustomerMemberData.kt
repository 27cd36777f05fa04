/*
 * Holds one member user, which may be null, together with that member's customer users and a
 * separately stored customer count, with value equality over all three fields.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

class MomentsCustomerMemberData(val memUser: User?, var customerList: List<User>, var custmerCnt: Int) {
    /** The member's customer count, under the name the detail page reads. */
    val customerCount: Int
        get() = custmerCnt

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is MomentsCustomerMemberData && (other.memUser == memUser
                && other.customerList == customerList) && other.custmerCnt == custmerCnt
    }

    /**
     * Combines the three fields with the multiply-by-31 scheme and counts a null memUser as 0, so
     * objects that are equal hash the same.
     */
    override fun hashCode(): Int {
        var result = memUser?.hashCode() ?: 0
        result = 31 * result + customerList.hashCode()
        result = 31 * result + custmerCnt
        return result
    }

    override fun toString(): String {
        return "MomentsCustomerMemberData(memUser=$memUser, customerList=$customerList, custmerCnt=$custmerCnt)"
    }

}
