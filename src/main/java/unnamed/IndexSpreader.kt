package unnamed

object IndexSpreader {

    // Each group of rowCount slots starts with selected, followed by the other indices in order;
    // when the indices run out, the last group is filled from the highest indices downward.
    fun spread(size: Int, selected: Int, rowCount: Int, randomStart: Boolean): IntArray {
        val length = computeSize(size, rowCount, randomStart)
        val result = IntArray(length)
        var write = 0
        var seq = 0
        fill@ while (write < length) {
            result[write++] = selected
            var i = 1
            while (i < rowCount) {
                if (seq >= size) {
                    break@fill
                }
                if (seq == selected && ++seq >= size) {
                    break@fill
                }
                result[write++] = seq++
                i++
            }
        }
        // Reached only when randomStart pads to whole groups. The last rowCount - 1 slots are
        // rewritten. Example: size 6, selected 2, rowCount 3 gives 2,0,1,2,3,4,2,4,5.
        if (write < length) {
            var next = size - 1
            var i = 1
            while (i < rowCount) {
                if (next == selected) {
                    next--
                }
                result[length - i] = next--
                i++
            }
        }
        return result
    }

    // size when everything fits in one group, otherwise one selected slot per group plus the
    // other indices, or whole groups when repeat is set.
    fun computeSize(size: Int, rowCount: Int, repeat: Boolean): Int {
        // Groups needed for the size - 1 other indices, rounded up; rowCount must be at least 2.
        // Example: size 6, rowCount 3 gives 3 rows, so 8 slots, or 9 with repeat.
        val rows = (size - 1 + rowCount - 2) / (rowCount - 1)
        return when {
            size <= rowCount -> size
            repeat -> rows * rowCount
            else -> size - 1 + rows
        }
    }
}
