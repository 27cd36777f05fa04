/*
 * Sets a grid config's span count from a shared IntRef.
 */
package com.tencent.wework.common.list.decoration

import kotlin.jvm.internal.Ref
import unnamed.CellGridLayoutConfig

class FixIntervalSpanCountSetter constructor(val spanCount: Ref.IntRef) :
    Function1<CellGridLayoutConfig, Unit> {
    override fun invoke(config: CellGridLayoutConfig) {
        // The ref is read on every call, so a value changed after construction takes effect.
        config.spanCount = spanCount.element
    }
}
