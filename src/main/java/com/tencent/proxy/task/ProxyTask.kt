/*
 * Base for the proxy setup tasks: each task holds completion and success flags, a list of the
 * tasks it depends on, and a weak list of observers. addDependency subscribes this task to the
 * dependency, so the dependency's notifyObservers reaches this task's notified.
 */
package com.tencent.proxy.task

import com.tencent.wework.foundation.common.WeakObserverList
import unnamed.Notifiable
import unnamed.ObserverList

abstract class ProxyTask : Notifiable {
    var isCompleted: Boolean = false
    var isSucceed: Boolean = false
    var dependencies: ObserverList<ProxyTask> = ObserverList()
    var observerList: WeakObserverList<Notifiable> = WeakObserverList()

    override fun notified() {
        // 默认不处理，子类按需覆盖
    }

    fun addDependency(task: ProxyTask?) : ProxyTask{
        this.dependencies.add(task)
        task?.addObserver(this)
        return this
    }

    /**
     * Only isSucceed is read. A live dependency that has not succeeded returns false, entries
     * whose get() yields null are skipped, and an empty list returns true.
     */
    fun checkDependenciesIsCompleted() : Boolean {
        val plugins = this.dependencies.iterator()
        while (plugins != null && plugins.hasNext()) {
            val theTask = plugins.next().get()
            if (theTask != null && !theTask.isSucceed) {
                return false
            }
        }
        return true
    }

    fun notifyObservers() {
        // Notify is passed the name of the Notifiable callback that each observer implements.
        observerList.Notify("notified")
    }

    fun addObserver(observer: Notifiable?) : ProxyTask {
        observerList.addObserver(observer)
        return this
    }

    fun removeObserver(observer: Notifiable?) : ProxyTask {
        observerList.removeObserver(observer)
        return this
    }
}
