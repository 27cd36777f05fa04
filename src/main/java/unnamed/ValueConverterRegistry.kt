/*
 * Converts an object to a ShareItemBase by asking each registered provider in order; the first
 * non-null result is returned, otherwise null.
 */
package unnamed

interface ValueConverterRegistry {

    companion object Registry {

        private val providers = arrayListOf(
            WWMediaLinkItemProvider()
        )

        fun findConverter(obj: Any?): ShareItemBase<*>? {
            providers.forEach {
                val converted = it.process(obj)
                if (converted != null) {
                    return converted
                }
            }
            return null
        }
    }
}
