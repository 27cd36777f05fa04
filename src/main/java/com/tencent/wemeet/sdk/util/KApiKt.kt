/*
 * Gates code on the running Android platform level by comparing Build.VERSION.SDK_INT, through
 * inline helpers that run a block, boolean checks and named version properties.
 */
package com.tencent.wemeet.sdk.util

import android.annotation.SuppressLint
import android.os.Build

/**
 * 配合API检测
 */
inline fun aboveApi(api: Int, included: Boolean = false, block: () -> Unit) {
    // With included true the bound moves by one, so aboveApi(23, true) runs the block on 23 and
    // up, while aboveApi(23) runs it only from 24.
    if (android.os.Build.VERSION.SDK_INT > (if (included) api - 1 else api)) block()
}

inline fun belowApi(api: Int, included: Boolean = false, block: () -> Unit) {
    // Mirrors aboveApi: belowApi(23, true) runs on 23 and lower, and belowApi(23) runs only up to
    // 22.
    if (android.os.Build.VERSION.SDK_INT < (if (included) api + 1 else api)) block()
}

fun isApi(api: Int): Boolean = android.os.Build.VERSION.SDK_INT == api

@SuppressLint("AnnotateVersionCheck")
fun isApiOrUp(api: Int): Boolean = android.os.Build.VERSION.SDK_INT >= api

val isLollipop: Boolean
    get() = isApi(Build.VERSION_CODES.LOLLIPOP)

val isLollipopOrUp: Boolean
    get() = isApiOrUp(Build.VERSION_CODES.LOLLIPOP)

val isMarshmallow: Boolean
    get() = isApi(Build.VERSION_CODES.M)

val isMarshmallowOrUp: Boolean
    get() = isApiOrUp(Build.VERSION_CODES.M)

val isNougat: Boolean
    get() = isApi(Build.VERSION_CODES.N)

val isNougatOrUp: Boolean
    get() = isApiOrUp(Build.VERSION_CODES.N)

val isOreo: Boolean
    get() = isApi(Build.VERSION_CODES.O)

val isOreoOrUp: Boolean
    get() = isApiOrUp(Build.VERSION_CODES.O)

val isSnowConeOrUp: Boolean
    get() = isApiOrUp(Build.VERSION_CODES.S)
