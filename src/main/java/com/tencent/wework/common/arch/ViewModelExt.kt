/*
 * Lazily gets view models scoped to the fragment's host activity, and reads LiveData with "" or
 * false in place of null.
 */
package com.tencent.wework.common.arch

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <V : ViewModel> Fragment.createViewModel(clazz: Class<V>): Lazy<V> = lazy {
    // Reading the lazy before the fragment is attached throws from checkNotNull.
    ViewModelProvider(checkNotNull(activity))[clazz]
}

/**
 * If the activity already holds a view model of the same class, the provider returns that one and
 * the instance built from args is discarded.
 */
fun <V : ViewModel, A> Fragment.createViewModelWithArgs(constructor: ((A) -> V), args: () -> A): Lazy<V> = lazy {
    val model: V = constructor(args())
    ViewModelProvider(
        checkNotNull(activity),
        // 直接提供已创建的实例
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        }
    )[model.javaClass]
}

fun LiveData<String>.nonNullString(): String = value ?: ""

val LiveData<String>.nonNullString: String
    get() = nonNullString()

fun LiveData<Boolean>.nonNullBoolean(): Boolean = value ?: false
