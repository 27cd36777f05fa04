/*
 * An empty list cell that always reports one fixed item type.
 */
package unnamed

open class SentinelTypeItem: EmptyCell() {
    // 固定的列表项类型值（Int.MAX_VALUE - 2）
    override fun getType(): Int {
        return 2147483645
    }
}
