/*
 * Response bean holding a file id, MD5, size and optional key, annotated with @Keep.
 */
package com.tencent.qqmail.model.mail.bean

import androidx.annotation.Keep

@Keep
data class ReadMailResp(
    val fileId: String,
    val md5: String,
    val fileSize: Long,
    val encryKey : String?
)
