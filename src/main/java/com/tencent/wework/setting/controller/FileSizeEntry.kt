/*
 * Pairs a file with a Long size, which DescendingSizeComparator orders.
 */
package com.tencent.wework.setting.controller

import java.io.File

class FileSizeEntry(val file: File, val size: Long)
