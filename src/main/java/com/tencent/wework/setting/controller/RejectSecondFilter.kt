/*
 * Works like RejectFirstFilter: it ignores its file and returns false.
 */
package com.tencent.wework.setting.controller

import java.io.File

val RejectSecondFilter = { _: File ->
    // 默认不排除任何目录
    false
}
