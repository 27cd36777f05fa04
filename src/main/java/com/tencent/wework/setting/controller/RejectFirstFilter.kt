/*
 * Returns false for every file, so no directory is excluded.
 */
package com.tencent.wework.setting.controller

import java.io.File

val RejectFirstFilter = { file: File ->
    // 默认不排除任何目录
    false
}
