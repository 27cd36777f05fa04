/*
 * Parses and prints Longs as unsigned 64-bit values, trying java.lang.Long first and using
 * UnsignedLongCompat if that throws.
 */
@file:JvmName("LongStringConversionsKt")

package unnamed

// Falls back to UnsignedLongCompat when the platform call fails.
fun String.parseUnsignedLongOrFallback(): Long {
    return try {
        java.lang.Long.parseUnsignedLong(this)
    } catch (e: Throwable) {
        UnsignedLongCompat.parseUnsignedLong(this)
    }
}
fun Long.toUnsignedStringOrFallback(): String {
    return try {
        // Only negatives differ when read as unsigned: -1 prints as 18446744073709551615.
        if (this >= 0) {
            this.toString()
        } else {
            java.lang.Long.toUnsignedString(this)
        }
    } catch (e: Throwable) {
        UnsignedLongCompat.toUnsignedString(this)
    }
}
