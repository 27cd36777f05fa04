/*
 * A mutable tab descriptor holding an index, type and title; two tabs are equal when all three
 * match.
 */
package unnamed

import com.tencent.wework.qydisk.feature.homepage.SwitchTabType

class SwitchTab2(
    var index: Int,
    var type: SwitchTabType,
    var title: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchTab2) return false

        if (index != other.index) return false
        if (type != other.type) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal tabs share a hash; changing a
     * field changes the hash.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "SwitchTab(index=$index, type=$type, title=$title)"
    }
}
