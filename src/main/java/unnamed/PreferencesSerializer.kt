/*
 * Reads a PreferenceMap protobuf from a stream for DataStore.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.io.InputStream

class PreferencesSerializer() {
    companion object {
        @Throws(IOException::class)
        fun read(
            input: InputStream,
        ): PreferenceMap {
            val preferenceMap = try {
                PreferenceMap.parseFrom(input)
            } catch (e: InvalidProtocolBufferException) {
                throw CorruptionException(
                    message = "Unable to parse preferences proto.",
                    cause = e
                )
            }
            return preferenceMap
        }
    }
}
