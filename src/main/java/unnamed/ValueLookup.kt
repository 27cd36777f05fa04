/*
 * Maps values to their labels and positions in a fixed array of labeled entries, comparing by
 * equality and using the first match.
 */
package unnamed

class ValueLookup<ValueType>(entries: Array<LabeledValue<ValueType>>) {

    var entries: Array<LabeledValue<ValueType>>? = entries
        private set

    /**
     * Returns an empty string for null or unmatched values.
     */
    fun getLabelForValue(value: ValueType?): String {
        if (value == null) {
            return ""
        }
        entries?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    if (it[i].value == value) {
                        return it[i].desc
                    }
                }
            }
        }

        return ""
    }

    /**
     * Null and unmatched values both give 0, the same as a match at the first entry, so callers
     * cannot tell these cases apart.
     */
    fun indexOfValue(value: ValueType?): Int {
        if (value == null) {
            return 0
        }
        entries?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    if (it[i].value == value) {
                        return i
                    }
                }
            }
        }

        return 0
    }
}
