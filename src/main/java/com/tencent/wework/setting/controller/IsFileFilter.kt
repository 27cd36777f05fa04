/*
 * Accepts a file only when it exists as a regular file.
 */
package com.tencent.wework.setting.controller

import java.io.File

private object IsFileFilter: (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        return file.isFile
    }

}
