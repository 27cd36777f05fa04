/*
 * Immutable title and integer type pair, exposed to Java as plain fields.
 */
package unnamed

data class ProxyTypeData(
        @JvmField
        val title: String,
        @JvmField
        val type: Int
)
