/*
 * Three offset kinds share a mutable offset: BorderOffset sets it at creation, SpanOffset adds a
 * span count, EmptyOffset starts at zero.
 */
package unnamed

/**
 * 子项偏移
 */
sealed class ItemOffset {

    /** 偏移量 */
    var offset: Int = 0

    /** 边框偏移 */
    class BorderOffset(borderOffset: Int = 0) : ItemOffset() {
        init {
            offset = borderOffset
        }
    }

    /** 带 [spanCount] 的偏移 */
    class SpanOffset(val spanCount: Int = 1) : ItemOffset()

    /** 空偏移 */
    class EmptyOffset : ItemOffset()
}
