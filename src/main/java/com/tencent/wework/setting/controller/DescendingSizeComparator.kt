/*
 * Puts FileSizeEntry values in order, largest size first, by comparing negated sizes.
 */
package com.tencent.wework.setting.controller

class DescendingSizeComparator : Comparator<FileSizeEntry> {
    override fun compare(a: FileSizeEntry, b: FileSizeEntry): Int {
        return compareValues(-a.size, -b.size)
    }
}
