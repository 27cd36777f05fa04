package unnamed

import com.tencent.wework.foundation.annotation.Export

/**
 * Function and property forms call the same StringUtil3 helpers, and both accept a null receiver.
 */
@Export(types = ["mail", "local"])
fun String?.toUtf8Bytes0(): ByteArray = StringUtil3.utf8Bytes(this)
@Export(types = ["mail", "local"])
fun ByteArray?.toUtf8String0(): String = StringUtil3.utf8String(this)

@get:Export(types = ["mail", "local"])
val String?.toUtf8Bytes: ByteArray
    get() = StringUtil3.utf8Bytes(this)

/** The property's function form, as callers write it. */
fun String?.toUtf8Bytes(): ByteArray = this.toUtf8Bytes


@get:Export(types = ["mail", "local"])
val ByteArray?.toUtf8String: String
    get() = StringUtil3.utf8String(this)

/** The property's function form, as callers write it. */
fun ByteArray?.toUtf8String(): String = this.toUtf8String

// JvmName: the same JVM signature as the extension above.
@JvmName("toUtf8StringOf") fun toUtf8String(bytes: ByteArray?): String = bytes.toUtf8String

/** The text of the bytes, empty for null (Utf8Kt.toStringOrEmpty), as Kotlin callers write it. */
fun ByteArray?.toStringOrEmpty(): String = Utf8Kt.toStringOrEmpty(this)
