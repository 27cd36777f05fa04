/*
 * Holds tasks that run while the main thread's message queue is idle, using one
 * MessageQueue.IdleHandler that is registered only when needed. addTask works only on the main
 * thread, ignores an id that is already queued, and registers the handler if none is pending. Each
 * idle pass takes tasks from the front until one reports kind 1 or 2.
 */
package unnamed

import android.os.Looper
import android.os.MessageQueue

class IdleTaskQueue {
    private val idleTasks: MutableList<Task2>
    private var idleHandlerPending: Boolean = false
    private val idleHandler: MessageQueue.IdleHandler

    init {
        this.idleTasks = ArrayList(5)
        this.idleHandlerPending = false
        this.idleHandler = MessageQueue.IdleHandler { runIdleTasks() }
    }

    /**
     * Returning true keeps the handler registered for the next idle pass. Example: [A kind 0, B
     * kind 1, C] drops A and B, stops, keeps C and returns true.
     */
    private fun runIdleTasks(): Boolean {
        var queueIdle: Boolean
        while (this.idleTasks.isNotEmpty()) {
            val task = this.idleTasks.removeAt(0)
            val taskType = task.getKind()
            // 2 puts the task back and stops, 1 stops; any other result moves on to the next task
            if (2 == taskType) {
                this.idleTasks.add(task)
                break
            } else if (1 == taskType) {
                break
            }
        }
        queueIdle = this.idleTasks.isNotEmpty()
        this.idleHandlerPending = queueIdle
        return queueIdle
    }

    fun addTask(newTask: Task2) {
        val thread = Looper.myLooper()
        val mainLoop = Looper.getMainLooper()
        if (thread == mainLoop) {
            for (k in this.idleTasks) {
                if (k.taskId == newTask.taskId) {
                    return
                }
            }
            this.idleTasks.add(newTask)
            if (this.idleTasks.isNotEmpty() && !this.idleHandlerPending) {
                this.idleHandlerPending = true
                Looper.myQueue().addIdleHandler(idleHandler)
            }
        }
    }

    fun removeTask(i: Int): Boolean {
        for (k in this.idleTasks) {
            if (k.taskId == i) {
                this.idleTasks.remove(k)
                return true
            }
        }
        return false
    }

    companion object {
        val defaultTaskType = 1

        var instance = IdleTaskQueue()
            private set
    }
}
