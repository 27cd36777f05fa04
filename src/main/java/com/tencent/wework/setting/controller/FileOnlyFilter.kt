/*
 * Predicate that accepts only regular files, rejecting directories and missing paths.
 */
package com.tencent.wework.setting.controller

import java.io.File

object FileOnlyFilter : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        return file.isFile
    }
}
