/*
 * Holds a block type id, a selection flag and a block created on demand. createBlock must run
 * before dispatchInteraction, which throws while block is null. Equality and hashing use only
 * blockTypeId, so two cells of one type are equal whatever their selection.
 */
package unnamed

import android.content.Context
import androidx.annotation.CallSuper
import com.tencent.wework.customerservice.spam.blocks.base.BaseBlock
import com.tencent.wework.customerservice.spam.data.BlockViewFactory

open class ViewCell(val blockTypeId: Int, sort: Int = 0,
                    initial: Boolean = true,
                    private val flavorType: Int = 0
) {
    var block: BaseBlock? = null
        private set
    var isSelected: Boolean = initial

    @CallSuper
    open fun dispatchInteraction(interaction: CustomerGroupListCallback) {
        val b = block
                ?: throw IllegalStateException("block view is not registered, forget to create view?")
        b.attachInteraction(interaction)
    }

    fun createBlock(context: Context) {
        // Repeated calls keep the first block. If the factory returned null, the next call tries
        // again.
        if (block != null) {
            return
        }
        val bt =  BlockViewFactory.createBlock(blockTypeId, context)
        block = bt
        if (bt != null) {
            // The flavor is copied onto the block only at creation, so later changes would need a
            // new block.
            bt.flavorType = flavorType
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ViewCell
        return blockTypeId == other.blockTypeId
    }

    override fun hashCode(): Int {
        return blockTypeId
    }
}
