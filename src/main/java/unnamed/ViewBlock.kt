/*
 * Base for a tree of view blocks that share one page host. A child copies its parent's host when
 * added, binds to the same root view as its parent, and gets start, stop and destroy only when its
 * parent forwards them. bindView needs a view whose context is a SuperActivity.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import com.tencent.wework.common.controller.SuperActivity

abstract class ViewBlock {
    var host: DefaultBase? = null
    var parent: ViewBlock? = null

    var context: Context? = null
    var activity: SuperActivity? = null

    var rootView: View? = null

    private val children = mutableListOf<ViewBlock>()

    val ownerModel
        get() = host?.model

    /** The page's event bus; null until the block is under a page's DefaultBase. */
    fun getDataBus(): BlockEventBus? = host?.model

    fun addChild(block: ViewBlock) {
        // host is copied only at add time, so a host set on the parent later never reaches
        // children that were already added.
        block.parent = this
        block.host = host
        // If the parent is already bound, the child binds now; otherwise it binds when the parent
        // does.
        rootView?.let(block::bindView)
        children += block
    }

    @CallSuper
    open fun bindView(rootView: View) {
        this.rootView = rootView
        this.context = rootView.context
        // This cast throws if the view's context is not a SuperActivity.
        this.activity = rootView.context as SuperActivity
        children.forEach { it.bindView(rootView) }
        // Runs only after every child has been bound.
        onViewBound()
    }

    open fun onViewBound() {}

    /** The first block of the class among this block's descendants, or null. */
    fun <T : ViewBlock> getBlock(clazz: Class<T>): T? {
        children.forEach { child ->
            if (clazz.isInstance(child)) return clazz.cast(child)
            // Searches each child's whole subtree before moving to the next sibling, so the search
            // is depth-first.
            child.getBlock(clazz)?.let { return it }
        }
        return null
    }

    open fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {}

    @CallSuper
    open fun onStart() {
        children.forEach { it.onStart() }
    }

    @CallSuper
    open fun onStop() {
        children.forEach { it.onStop() }
    }

    @CallSuper
    open fun onDestroy() {
        children.forEach { it.onDestroy() }
    }
}
