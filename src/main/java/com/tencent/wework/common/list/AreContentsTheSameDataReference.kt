/*
 * A mutable property reference whose reads and writes go straight to the `data` property of the
 * `BaseCell` it was built with.
 */
package com.tencent.wework.common.list

import kotlin.jvm.internal.MutablePropertyReference0Impl
import unnamed.BaseCell

class AreContentsTheSameDataReference(cell: BaseCell<*>) :
    MutablePropertyReference0Impl(cell, BaseCell::class.java, "data", "getData()Ljava/lang/Object;", 0) {

    override fun get(): Any? {
        return (receiver as BaseCell<*>).data
    }

    override fun set(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (receiver as BaseCell<Any?>).data = value
    }
}
