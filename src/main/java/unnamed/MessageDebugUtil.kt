/*
 * Builds a debug dump of a protobuf nano message: meeting id, room id and the message bytes as
 * single-line Base64. copyOrLogDebugInfo either logs that dump or, in non-release builds when not
 * logging, copies it to the clipboard and shows a toast; every exception is logged and swallowed.
 */
package unnamed

import android.util.Base64
import android.widget.Toast
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil

/**
 * MessageList Debug Util
 */
object MessageDebugUtil {
    private const val TAG = "MessageListDebugUtil"

    /**
     * Returns an empty string for null input or any encoding failure, so callers always get a
     * non-null string.
     */
    fun base64WithNo76ChsSplit(data: ByteArray?): String {
        if (data == null) {
            return ""
        }

        try {
            // A 100-byte input encodes to 136 characters, emitted as a 76-char line and a 60-char
            // line that the join merges.
            val base64 = Base64.encode(data, 0).toUtf8StringAlt()
            // Base64 with flag 0 breaks lines every 76 chars; join them back into one line
            return if (base64.length <= 76) base64.trimEnd('\n') else base64.split("\n").joinToString(separator = "")
        } catch (exception: Exception) {
            Logger3.logError(
                TAG, "base64WithNo76ChsSplit", exception
            )
            return ""
        }
    }

    fun copyOrLogDebugInfo(log: Boolean, meetingId: Long, roomId: Long, data: MessageNano?) {
        try {
            if (data == null) {
                Logger3.logError(
                    TAG, "copyOrLogDebugInfo", "data is null!",
                    "meetingId", meetingId
                )
                return
            }

            val sb = StringBuilder()
            sb.append("meetingId = " + meetingId + " \n")
            sb.append("roomId = " + roomId + " \n")
            sb.append("protobuf.base64=" + base64WithNo76ChsSplit(MessageNano.toByteArray(data)))
            if (log) {
                Logger3.logDebug(TAG, "copyOrLogDebugInfo", sb)
            }

            // With log true only the debug log is written; in a release build with log false
            // nothing visible happens.
            if (!AppConfig.isRelease() && !log) {
                WwUtil.copyText("debugString", sb.toString())
                ToastUtil2.show(
                    StringResourceIds.debug_info_copied,
                    Toast.LENGTH_SHORT
                )
            }
        } catch (exception: Exception) {
            Logger3.logError(
                TAG, "copyOrLogDebugInfo", exception
            )
        }

    }
}
