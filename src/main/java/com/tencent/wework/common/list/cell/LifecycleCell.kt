/*
 * Makes a list cell a lifecycle observer of its item view's context whenever that context is a
 * LifecycleOwner. Both bind paths register it again, and recycling unregisters it before the
 * parent's recycle handling runs.
 */
package com.tencent.wework.common.list.cell

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.BaseCell
import unnamed.ViewCacheHolder

abstract class LifecycleCell<DATA>(
    data: DATA
) : BaseCell<DATA>(data), DefaultLifecycleObserver {

    // Removing before adding keeps the cell registered only once per lifecycle.
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val owner = viewHolder.itemView.context
        // A context that is not itself a LifecycleOwner, such as a ContextWrapper, leaves the cell
        // unregistered.
        if(owner is LifecycleOwner){
            owner.lifecycle.removeObserver(this)
            owner.lifecycle.addObserver(this)
        }
    }

    override fun onViewRecycled() {
        // The stored holder may be null, in which case nothing is removed.
        val owner = viewHolder?.itemView?.context
        if(owner is LifecycleOwner){
            owner.lifecycle.removeObserver(this)
        }
        super.onViewRecycled()
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
        // Registering here as well covers binds that arrive with payloads, after the parent's
        // payload handling.
        super.onBindViewHolder(viewHolder, payloads)
        val owner = viewHolder.itemView.context
        if(owner is LifecycleOwner){
            owner.lifecycle.removeObserver(this)
            owner.lifecycle.addObserver(this)
        }
    }
}
