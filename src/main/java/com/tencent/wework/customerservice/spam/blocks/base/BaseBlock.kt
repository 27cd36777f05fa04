/*
 * Base for the anti-spam editing blocks: a FrameLayout that keeps the interaction callback, the
 * display mode and a flavor index that selects the text provider. Assigning flavorType stores the
 * value before calling onFlavorChanged, so the hook already sees the new blockStyle. Subclasses
 * that override setDisplayMode2 or attachInteraction must call super, or the state is never
 * stored.
 */
package com.tencent.wework.customerservice.spam.blocks.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.tencent.wework.customerservice.spam.StateChangeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.BlockTextProvider2
import unnamed.CustomerGroupListCallback
import unnamed.FlavorRegistry

abstract class BaseBlock : FrameLayout, StateChangeable {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Stays null until attachInteraction runs, which is why callers use safe calls on it.
     */
    protected var interaction: CustomerGroupListCallback? = null

    private var displayMode: StateChangeable.DisplayMode = StateChangeable.DisplayMode.EDIT_MODE

    @CallSuper
    override fun setDisplayMode2(mode: StateChangeable.DisplayMode) {
        displayMode = mode
    }

    override fun getDisplayMode2(): StateChangeable.DisplayMode {
        return displayMode
    }

    var flavorType: Int = 0
        set(value) {
            field = value
            onFlavorChanged()
        }

    /**
     * The provider is looked up again on every read, so it always follows the current flavorType.
     */
    protected open val blockStyle: BlockTextProvider2 get() {
        return FlavorRegistry.getFlavorForIndustry(flavorType).textProvider
    }

    /**
     * Coroutines launched here resume on the main thread, so they can update views directly, and
     * each view creates its own scope.
     */
    protected val scope = CoroutineScope(Dispatchers.Main)

    @CallSuper
    open fun attachInteraction(interaction: CustomerGroupListCallback) {
        this.interaction = interaction
    }

    open fun onSetup() {

    }

    open fun onFlavorChanged() {

    }
}
