package com.tencent.wemeet.sdk.util

// 安全 cast，如果 cast 失败返回 null
inline fun <reified T : Any> Any.castOrNull(): T? = this as? T

// 强制 cast，如果 cast 失败抛出异常
inline fun <reified T : Any> Any.castOrThrow(): T = this as T
