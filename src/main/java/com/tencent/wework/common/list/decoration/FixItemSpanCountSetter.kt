/*
 * Copies the current value of a shared IntRef into a grid config's span count each time it is
 * invoked.
 */
package com.tencent.wework.common.list.decoration

import kotlin.jvm.internal.Ref
import unnamed.CellGridLayoutConfig

class FixItemSpanCountSetter constructor(val spanCount: Ref.IntRef) :
    Function1<CellGridLayoutConfig, Unit> {
    override fun invoke(config: CellGridLayoutConfig) {
        config.spanCount = spanCount.element
    }
}
