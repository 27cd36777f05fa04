/*
 * Names one theme; theme comparisons elsewhere use only the id.
 */
package com.tencent.wemeet.uikit.theme

data class ThemeData(
    val id: String,
    val name: String,
)
