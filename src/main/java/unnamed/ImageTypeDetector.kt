/*
 * Decides whether a file looks like an image by turning its first eight bytes into uppercase hex
 * and checking them against a fixed list of header prefixes.
 */
package unnamed

import com.tencent.wemeet.sdk.util.log.LogTag
import java.io.File
import java.io.FileInputStream

object ImageTypeDetector {
    private val hexDigits: CharArray = "0123456789abcdef".toCharArray()

    // Hex prefixes of known image file headers
    private val magicSignatures = arrayOf(
        "FFD8FF",
        "89504E470D0A1A0A",
        "47494638",
        "47484639",
        "534841525050",
        "49492A00",
        "424D",
        "0A",
        "4D4D",
        "4949",
        "464F524D",
        "52494646",
        "0000020000",
        "0000100000",
        "0000010001002020",
        "0000020001002020"
    )

    private fun toHex(v: ByteArray): String {
        val sb = StringBuilder()
        for (b in v) {
            val i = b.toInt() and 0xFF
            sb.append(hexDigits[i ushr 4]).append(hexDigits[i and 0x0F])
        }
        // The digits come out lowercase and are uppercased to match the signatures; for example, a
        // byte of -1 becomes 0xFF, then "ff", then "FF".
        return sb.toString().uppercase()
    }

    fun isImageFile(path: String): Boolean {
        val file = File(path)
        // A missing file gives false; errors from opening or reading the file propagate to the
        // caller.
        if (!file.exists()) return false
        val result = readHeaderHex(file)
        LogTag.DEFAULT
        return magicSignatures.any { result.startsWith(it) }
    }

    private fun readHeaderHex(file: File): String {
        FileInputStream(file).use { fis ->
            val buffer = ByteArray(8)
            val read = fis.read(buffer)
            // If one read returns fewer than eight bytes, the result is an empty string, which
            // matches no signature, so short files never count as images.
            if (read != buffer.size) return ""
            return toHex(buffer)
        }
    }
}
