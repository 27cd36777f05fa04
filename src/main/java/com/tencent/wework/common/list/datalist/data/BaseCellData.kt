package com.tencent.wework.common.list.datalist.data

import android.view.View
import unnamed.DivideConfig2
import unnamed.ItemComparator
import unnamed.ItemOffset
import unnamed.ListItem5
import unnamed.ViewConfigData

abstract class BaseCellData(var dataId: String): ListItem5 {

    var subType: Int = 0

    final override var owner: DivideConfig2 = DivideConfig2()

    /** The cell's divider config (its owner), under the name the cell builders use. */
    val cellConfig: DivideConfig2
        get() = owner

    final override var contentView: ViewConfigData<View> = ViewConfigData<View>()

    var differ : ItemOffset = ItemOffset.EmptyOffset()

    var comparator : ItemComparator<BaseCellData>? = null

    // Deferred action on this cell, set through [lazy]
    var callback: ((BaseCellData)->Unit)? = null

    // Do not override this if not necessary
    override val index: Int get() = javaClass.hashCode() + subType

    override fun equals(other: Any?): Boolean {
        if (other is BaseCellData) {
            // A set comparator alone decides equality with another cell. Without one, and for
            // non-cell objects, identity equality from Any is used.
            return comparator?.compare(this, other) ?: super.equals(other)
        }
        return super.equals(other)
    }

    override val id: String
        get() = dataId

    /**
     * Identity-based when no comparator is set. With a comparator, equality is decided by it,
     * so a shared constant is returned to keep equal cells on equal hash codes.
     */
    override fun hashCode(): Int {
        return if (comparator != null) 0 else super.hashCode()
    }
}
