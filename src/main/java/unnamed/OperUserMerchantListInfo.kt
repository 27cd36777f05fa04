/*
 * Holds a merchant list and a default merchant, with equality, hash and string output that all
 * cover both fields.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Externalpay

class OperUserMerchantListInfo {
    /**
     * Both lateinit fields must be set before equals, hashCode or toString runs, or reading them
     * throws.
     */
    lateinit var merchants : List<Externalpay.MerchantInfo>
    lateinit var defaultMerchant : Externalpay.MerchantInfo
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other is OperUserMerchantListInfo) {
            merchants == other.merchants && defaultMerchant == other.defaultMerchant
        } else false
    }

    override fun hashCode(): Int {
        return merchants.hashCode() * 31 + defaultMerchant.hashCode()
    }

    override fun toString(): String {
        return "OperUserMerchantListInfo(list=${merchants}, defaultMch=${defaultMerchant})"
    }
}
