/*
 * A sealed set of small holders for heap-graph values: references and object ids, each with an
 * inner-class origin id, primitive values tagged with a PrimitiveType, and a mutable long.
 */
package unnamed

import shark.PrimitiveType

sealed class ValueHolder2 {
    class ReferenceHolder(
        id: Long,
        val innerClassOriginObjectId: Long,
        position: Long,
    ) : ValueHolder2()

    class ObjectIdHolder(
        id: Long,
        val innerClassOriginObjectId: Long,
        position: Long,
    ) : ValueHolder2()

    class PrimitiveTypeHolder(
        id: Long,
        type: PrimitiveType,
        position: Long
    ) : ValueHolder2() {
        /**
         * Rebuilt on each read from the stored ordinal, for example ordinal 2 yields
         * PrimitiveType.values()[2].
         */
        val type: PrimitiveType
            get() = PrimitiveType.values()[typeOrdinal.toInt()]

        /**
         * The type is kept as its ordinal in one byte instead of an enum reference.
         */
        private val typeOrdinal = type.ordinal.toByte()
    }

    /** Holds a mutable long value. */
    class MutableLongHolder : ValueHolder2() {
        /**
         * Starts at zero until assigned.
         */
        var value: Long = 0
    }
}
