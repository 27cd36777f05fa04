/*
 * Wraps one list item's data in a cell that builds its own item view, takes its diff id and view
 * type from the data, and hands holder creation, decoration and bind handling to the data's owner.
 * The cell is also its own LifecycleOwner. Binding moves its registry to STARTED before the data's
 * content view is observed with the cell as owner. Recycling or destroying the view moves the
 * registry to DESTROYED. A callback held on BaseCellData runs on the next bind and is then
 * cleared.
 */
package com.tencent.wework.common.list.datalist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.BaseCell
import unnamed.DiffIdProvider
import unnamed.ItemDecorationCallback
import unnamed.ItemViewHolder
import unnamed.ListItem5
import unnamed.ViewCacheHolder

abstract class BaseDataCell<T : ListItem5>(cellData: T) : BaseCell<T>(cellData), DiffIdProvider, LifecycleOwner, LifecycleObserver {

    // Tag that marks the cell's own view inside the holder's item view
    val viewTagKey = "itemViewTag"

    /**
     * Built on first use and starts in INITIALIZED; every lifecycle event in this class goes
     * through this one registry.
     */
    val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    final override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        // The tag set here is what findItemView searches for, so the cell's view can still be
        // found if the owner's holder wraps it in another layout; when the owner returns null, a
        // plain ViewCacheHolder wraps the view.
        return (createItemView(parent).apply { tag = viewTagKey }).let {
            data.owner.createViewHolder(it) ?: ViewCacheHolder(it)
        }
    }

    override fun getType(): Int {
        // Cells whose data share an index report the same type.
        return data.index
    }

    fun findItemView(holder: ItemViewHolder): View {
        // findViewWithTag also matches the holder's root view itself when the root carries the
        // tag.
        return holder.itemView.findViewWithTag(viewTagKey)
    }

    override fun getDecoration(): ItemDecorationCallback? {
        return data.owner.getDecoration(this)
    }

    override val diffId: String get() {
        return data.id
    }

    fun inflateView(layoutRes: Int, parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A registry that never received an event is first moved to CREATED, so ON_DESTROY is
        // applied from a created state.
        if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        lifecycleRegistry.run {
            // Unlike onDestroyView, this sends ON_DESTROY without first leaving INITIALIZED.
            handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    }

    override fun preBindViewHolder(viewHolder: ViewCacheHolder) {
        super.preBindViewHolder(viewHolder)

        // The registry is started before the content view is observed, so observers tied to this
        // owner are active at bind time.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)

        data.contentView.observe(findItemView(viewHolder), this)
        data.owner.onBindViewHolder(viewHolder, this)

        (data as? BaseCellData)?.run {
            callback?.invoke(this)
            // Clearing the callback after the call means it runs only once for this data object.
            callback = null
        }
    }

    abstract fun createItemView(parent: ViewGroup): View

    fun asLifecycleOwner(): LifecycleOwner = this

    /**
     * Starts the cell's lifecycle (as preBindViewHolder does) before a view is bound with the cell
     * as its owner, so that the observers added then are active.
     */
    fun prepareBinding() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

}
