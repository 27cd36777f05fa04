/*
 * Splits files into blocks for UnifiedCrypto encryption and decryption, creates random 16-byte
 * keys, and reads a Base64 key out of a URL's "key" query parameter. encryptFile reads the file in
 * chunks of at most 1048560 bytes, encrypts each chunk on its own and joins the results in memory.
 * decryptFile reads fixed-size blocks by offset and decrypts each one separately, so blockLength
 * must equal the length of each encrypted block as it sits in the file.
 */
package unnamed

import android.util.Base64
import com.tencent.wework.common.encript.UnifiedCrypto.UnifiedCrypto
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.net.URL
import java.net.URLDecoder
import java.security.SecureRandom

class DocCrypto {

    companion object {
        @JvmStatic
        fun decryptFile(filePath: String, outputPath: String, key: ByteArray, blockLength: Long): Boolean {
            val file = File(filePath)
            if (!file.exists()) {
                Logger7.error("DocCryPto", " File does not exist")
                return false
            }

            val totalLength = file.length()
            if (totalLength == 0L || blockLength == 0L) {
                Logger7.error("DocCryPto", "File is empty or block size is zero")
                return false
            }

            File(outputPath).outputStream().use { outputStream ->
                RandomAccessFile(file, "r").use { randomAccessFile ->
                    val buffer = ByteArray(blockLength.toInt())
                    var blockIndex = 0L
                    var dataRemaining = totalLength
                    // dataRemaining never changes, so the loop runs once per block start below the
                    // file length; a 2500-byte file with 1000-byte blocks reads 1000, 1000 and
                    // then 500 bytes.
                    while (dataRemaining > blockLength * blockIndex) {
                        randomAccessFile.seek(blockLength * blockIndex)
                        val bytesToRead = minOf(blockLength, totalLength - blockLength * blockIndex)
                        val bytesRead = randomAccessFile.read(buffer, 0, bytesToRead.toInt())
                        val decryptedBlock = UnifiedCrypto.decrypt(buffer.copyOf(bytesRead), key)
                        // Only the first block's empty result counts as failure; a later block
                        // that decrypts to nothing adds no bytes and the loop goes on.
                        if (decryptedBlock.isEmpty() && blockIndex == 0L) {
                            Logger7.error("DocCryPto", "First block decryption failed")
                            return false
                        }
                        outputStream.write(decryptedBlock)
                        blockIndex++
                    }
                }
            }

            return true
        }

        @JvmStatic
        fun encryptFile(file: File, key: ByteArray): ByteArray {
            var encryptedBlocks = byteArrayOf()
            try {
                val blockSize = 1024 * 1024 - 16
                FileInputStream(file).use { rawFileInputStream ->
                    val buffer = ByteArray(blockSize)
                    var bytesRead: Int
                    // Each read's bytes become one encrypted block, and a short read near the end
                    // gives a smaller block; the whole buffer is passed only when it is full.
                    while (rawFileInputStream.read(buffer).also { bytesRead = it } != -1) {
                        val blockData = if (bytesRead == buffer.size) buffer else buffer.copyOf(bytesRead)
                        val encryptedBlock = UnifiedCrypto.encrypt(blockData, key)
                        // += creates a new array every pass, so the whole ciphertext ends up in
                        // memory.
                        encryptedBlocks += encryptedBlock
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure an empty array is returned.
                return byteArrayOf()
            }
            return encryptedBlocks
        }

        @JvmStatic
        fun generateKey(): ByteArray {
            val random = SecureRandom()
            // Sixteen bytes filled by SecureRandom.
            val key = ByteArray(16)
            random.nextBytes(key)
            return key
        }

        @JvmStatic
        fun parseKeyFromUrl(url: String): ByteArray {
            // The query carries the key, so only the part before it is logged
            Logger7.d("DocCryPto", "getKeyFromUrl", url.substringBefore("?"))
            var result: ByteArray = byteArrayOf()
            // URL throws MalformedURLException for a bad string; that exception is not caught
            // here.
            val uri = URL(url)
            val query = uri.query
            if (query != null) {
                // A query pair without "=" has an empty value. For a repeated name, associate
                // keeps the last value.
                val key: String? = query.split("&").associate {
                    val separatorIndex = it.indexOf("=")
                    if (separatorIndex < 0) URLDecoder.decode(it, "UTF-8") to "" else
                    URLDecoder.decode(it.substring(0, separatorIndex), "UTF-8") to
                        URLDecoder.decode(it.substring(separatorIndex + 1), "UTF-8")
                }["key"]
                // An absent "key" leaves the result empty, and so does a URL without a query.
                if (key != null) {
                    try {
                        // Flag 0 is Base64.DEFAULT; undecodable text returns an empty array
                        // instead of throwing.
                        val decoded = Base64.decode(key, 0)
                        result = decoded
                    } catch (e: java.lang.IllegalArgumentException) {
                        return byteArrayOf()
                    }
                }
            }

            return result
        }
    }
}
