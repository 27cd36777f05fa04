/*
 * Value holder for a customer count and a member count with field-by-field equality. component2
 * returns memberCount, equals requires both counts to match, and hashCode folds them as
 * customerCount times 31 plus memberCount, so counts 2 and 5 hash to 67; toString prints both.
 */
package unnamed

public class MomentsNoticeTitleData(
    @JvmField
    public val customerCount: Int,
    @JvmField
    public val memberCount: Int
) {

    public fun component2(): Int {
        return memberCount
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MomentsNoticeTitleData) {
            return false
        }
        if (this.customerCount != other.customerCount) {
            return false
        }
        return this.memberCount == other.memberCount
    }

    public override fun hashCode(): Int {
        var result = this.customerCount
        result = result * 31 + this.memberCount
        return result
    }

    public override fun toString(): String {
        return "MomentsNoticeTitleData(customerCount=${this.customerCount}, memberCount=${this.memberCount})"
    }

}
