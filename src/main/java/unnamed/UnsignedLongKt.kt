/*
 * Parses the string as an unsigned decimal long and falls back to LongParser.parse on any thrown
 * error.
 */
package unnamed

fun String.parseUnsignedLongOrFallback(): Long {
    return try {
        java.lang.Long.parseUnsignedLong(this)
    } catch (e: Throwable) {
        LongParser.parse(this)
    }
}
