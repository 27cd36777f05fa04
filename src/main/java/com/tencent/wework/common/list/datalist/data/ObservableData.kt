/*
 * Keeps a set of targets and a LiveData whose value is this object itself. Whenever the LiveData
 * dispatches, each target is passed to onTargetChanged in insertion order. In single-target mode,
 * observe replaces any earlier target, then rebinds the one shared observer to the given owner.
 */
package com.tencent.wework.common.list.datalist.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Notifies every registered target through [onTargetChanged] whenever [liveData] changes.
 */

abstract class ObservableData<TARGET>(private var singleTarget: Boolean = true) {

    val targets: MutableSet<TARGET> = LinkedHashSet()

    val liveData by lazy {
        MutableLiveData<ObservableData<TARGET>>(this)
    }

    private val dataObserver : Observer<ObservableData<TARGET>> = Observer {
        targets.forEach { target -> onTargetChanged(target) }
    }

    abstract fun onTargetChanged(target: TARGET)

    open fun observe(target: TARGET, owner: LifecycleOwner) {
        if (singleTarget) {
            targets.clear()
        }
        targets.add(target)
        // LiveData refuses the same observer under a different owner, so the observer is detached
        // before it is attached again.
        liveData.removeObserver(dataObserver)
        liveData.observe(owner, dataObserver)
    }

    open fun stopObserving(owner: LifecycleOwner) {
        targets.clear()
        liveData.removeObservers(owner)
    }
}
