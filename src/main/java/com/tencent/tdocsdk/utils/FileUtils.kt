/*
 * Helpers for moving a directory tree, summing file sizes under a path and hashing a string with a
 * named MessageDigest algorithm, logging through the SDK logger.
 */
package com.tencent.tdocsdk.utils

import android.annotation.SuppressLint
import com.tencent.tdocsdk.OfflineSDK
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import unnamed.getClassTag
import unnamed.toHex

@SuppressLint("EnvUtil")
object FileUtils {

    /**
     * Moves rather than copies: each entry under this directory is renamed to the same relative
     * path under to, and the result of renameTo is not checked.
     */
    fun File.copyDirTo(to: File) {
        if (!exists()) {
            OfflineSDK.logger.d("tdocOfflineSdk_${this.getClassTag()}", "$path not exists")
            return
        }
        walkTopDown().forEach {
            val relativeString = it.toRelativeString(this)
            it.renameTo(File(to, relativeString))
        }
    }

    fun getDirSize(file: File): Long {
        // walkTopDown always yields at least the root itself, so reduce has one element even for
        // an empty directory or a plain file.
        return file.walkTopDown().map { it.length() }.reduce { acc, len -> acc + len }
    }

    /**
     * Encodes with the platform default charset and returns the digest as hex, or null when the
     * algorithm name is unknown or hashing throws.
     */
    fun getHash(string: String, hashType: String): String? {
        return runCatching {
            val md = MessageDigest.getInstance(hashType)
            md.update(string.toByteArray(Charset.defaultCharset()))
            md.digest().toHex()
        }.onFailure { e ->
            val tag = "tdocOfflineSdk_${getClassTag()}"
            // If the SDK logger itself fails, the stack trace still goes to standard error.
            runCatching {
                OfflineSDK.logger.printErrStackTrace(tag, e, "getHash failed for type $hashType and string $string")
            }.onFailure { e.printStackTrace() }
        }
            .getOrNull()
    }
}
