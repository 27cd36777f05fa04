package unnamed

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Only encode declares IOException; getDefaultValue is not suspending, so it needs no coroutine.
 */
interface StreamCodec<T> {
    /**
     * Encode [T] to OutputStream.
     */
    @Throws(IOException::class)
    suspend fun encode(input: T, output: OutputStream)

    /**
     * Decode InputStream to [T].
     */
    suspend fun decode(input: InputStream): T

    /**
     * Default value of [T].
     */
    fun getDefaultValue(): T
}
