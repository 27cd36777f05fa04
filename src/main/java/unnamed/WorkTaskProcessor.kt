/*
 * Runs stored work tasks grouped by an integer type: each is saved through a WorkTaskDao, and its
 * data string goes to the executor registered for its type. addWorkTask saves a task and either
 * runs it at once or starts a run for its type. startExecuteTasksByType reads every stored task of
 * the type. It runs non-sequential ones concurrently and sequential ones one at a time from an
 * in-memory queue, deleting each once it succeeds or uses up its retries. The jobs map and a
 * per-type mutex keep runs of one type from overlapping, and finish listeners are called when a
 * run ends.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

open class WorkTaskProcessor {
    private val sessionId: String = ""
    private val handler: WorkTaskDao = WorkTaskDao()
    /**
     * Holds the current run per type. It is set when startExecuteTasksByType launches and removed
     * when that run finishes, and addWorkTask reads it to decide whether to wait.
     */
    private val jobs: MutableMap<Int, Job> = ConcurrentHashMap()
    /**
     * Listeners per type, called once at the end of each run, including a run that found no stored
     * tasks.
     */
    private val callbacks: MutableMap<Int, ConcurrentLinkedQueue<FinishListener>> = ConcurrentHashMap()
    /**
     * Per-type queue of sequential tasks for the current run; created on first use and cleared
     * when the run ends.
     */
    private val messageQueues: MutableMap<Int, ConcurrentLinkedQueue<WorkTask>> = ConcurrentHashMap()

    // Per type: ids of queued tasks that failed and were moved behind the others.
    private val taskFailedCountMap: MutableMap<Int, MutableSet<Long>> = ConcurrentHashMap()
    /**
     * Per-type handler that gets a task's data and returns true on success; with no handler for a
     * type, every task of that type counts as failed.
     */
    private val executors: MutableMap<Int, suspend (String) -> Boolean> = ConcurrentHashMap()
    // Per type: lets only one run of startExecuteTasksByType work on the type at a time.
    private val runLocks: ConcurrentHashMap<Int, Mutex> = ConcurrentHashMap()

    /**
     * Called after a run of startExecuteTasksByType ends, for the type the listener is registered
     * under.
     */
    interface FinishListener {
        fun onFinish()
    }

    fun addWorkTask(workTask: WorkTask) {
        if (workTask.sequenceExecute) {
            // The task is always stored first, so the run it triggers reads it back from the store
            // together with any earlier stored tasks of the type.
            if (jobs[workTask.type] != null) {
                // A run for this type is active: wait for it before starting the next one.
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        val ids = handler.insertTasks(workTask)
                        // The generated id is written back because later deletes, updates and the
                        // failed-id sets in startExecuteTasksByType identify the task by it.
                        workTask.id = ids!![0]
                    }
                    async(Dispatchers.Default) {
                        // The new run begins only after the recorded run completes; the enclosing
                        // launch waits for this child before it finishes.
                        jobs[workTask.type]?.join()
                        QMLog.log(4, sessionId, "addWorkTask type:${workTask.type} join()")
                        startExecuteTasksByType(workTask.type)
                    }
                }
            } else {
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        val ids = handler.insertTasks(workTask)
                        workTask.id = ids!![0]
                    }
                    // The per-type mutex still serialises this run against any run of the type
                    // that starts at the same moment.
                    startExecuteTasksByType(workTask.type)
                }
            }
        } else {
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    val ids = handler.insertTasks(workTask)
                    workTask.id = ids!![0]
                }
                withContext(Dispatchers.Default) {
                    // On failure the row stays stored with its retry count unchanged, so a later
                    // run of the type picks it up through the non-sequential branch.
                    if (executeWorkTask(workTask.type, workTask.data)) {
                        withContext(Dispatchers.IO) {
                            handler.deleteTasks(workTask)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns at once; only the store is reordered, later on the IO dispatcher, not the queue of a
     * run already in progress.
     */
    fun moveTasks2TailByTargetId(type: Int, targetId: String) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                moveWorkTask2DBTail(type, targetId)
            }
        }
    }

    // Re-inserts the stored tasks of the target so that they are read after the others.
    private suspend fun moveWorkTask2DBTail(type: Int, targetId: String) {
        // An unknown targetId yields an empty list, so both DAO calls below get empty arrays.
        val tasks = handler.getTasksByType(type)!!.filter { it.targetId == targetId }
        handler.deleteTasks(*tasks.toTypedArray())
        handler.insertTasks(*tasks.toTypedArray())
    }

    fun removeWorkTask(workTask: WorkTask) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // Only the stored row is removed; if a running pass already holds this task in its
                // queue, that pass still executes it.
                handler.deleteTasks(workTask)
            }
        }
    }

    fun removeWorkTaskByTargetId(type: Int, targetId: String) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                handler.deleteTasksByTypeAndTarget(type, targetId)
            }
        }
    }

    fun startExecuteTasksByType(type: Int) {
        val globalJob = GlobalScope.launch {
            // getOrPut on a ConcurrentHashMap creates the mutex atomically, so all runs of one
            // type share a single lock.
            val runLock = runLocks.getOrPut(type) { Mutex() }
            runLock.lock()
            // Unlocking on job completion releases the lock whether the run ends normally, returns
            // early or fails with an exception.
            coroutineContext[Job]?.invokeOnCompletion { runLock.unlock() }
            val taskList = withContext(Dispatchers.IO) {
                handler.getTasksByType(type)!!
            }
            QMLog.log(4, sessionId, "startExecuteTasksByType taskList size: ${taskList.size}")
            // An empty store ends the run at once, but listeners are still notified.
            if (taskList.isEmpty()) {
                QMLog.log(4, sessionId, "startExecuteTasksByType finish")
                if (callbacks[type] != null) {
                    callbacks[type]?.forEach { listener ->
                        listener.onFinish()
                    }
                }
                return@launch
            }
            if (!messageQueues.containsKey(type)) {
                messageQueues[type] = ConcurrentLinkedQueue()
            }
            val queue = messageQueues[type]
            val jobList = ArrayList<Deferred<Unit>>()
            for (workTask in taskList) {
                if (!workTask.sequenceExecute) {
                    QMLog.log(4, sessionId, "startExecuteTasksByType execute immediately: $workTask")
                    // Each non-sequential task runs in its own child on the Default dispatcher,
                    // alongside the sequential loop below.
                    jobList.add(async(Dispatchers.Default) {
                        if (!executeWorkTask(workTask.type, workTask.data)) {
                            workTask.retryCount = workTask.retryCount + 1
                            // This follows the same rule as the sequential loop. With
                            // retryMaxCount 2, the third failure makes retryCount 3, and the task
                            // is deleted instead of kept.
                            if (workTask.retryCount <= workTask.retryMaxCount) {
                                QMLog.log(4, sessionId, "startExecuteTasksByType execute failed: $workTask")
                                withContext(Dispatchers.IO) {
                                    handler.updateTasks(workTask)
                                }
                                return@async
                            }
                        }
                        // Also reached when retries are used up, so a task whose last retry fails
                        // is deleted as well as a task that succeeds.
                        QMLog.log(4, sessionId, "startExecuteTasksByType execute success: $workTask")
                        withContext(Dispatchers.IO) {
                            handler.deleteTasks(workTask)
                        }
                    })
                    continue
                }
                queue!!.add(workTask)
            }
            QMLog.log(4, sessionId, "startExecuteTasksByType queue size: ${queue?.size}")
            // Sequential tasks run one by one from the head of the queue.
            while (queue != null && !queue.isEmpty()) {
                // Example: queue [A1(X), B1(Y), A2(X)]. A1 fails with retries left, giving [B1,
                // A1, A2] with A1 and A2 marked. B1 is unmarked, so the loop goes on, and B1
                // succeeds, leaving [A1, A2]. A1 fails again, everything left is marked, and the
                // loop breaks.
                val workTask = queue.first()
                QMLog.log(4, sessionId, "startExecuteTasksByType execute sequence: $workTask")
                if (!executeWorkTask(workTask.type, workTask.data)) {
                    workTask.retryCount = workTask.retryCount + 1
                    // Once retryCount exceeds retryMaxCount, control falls through to the success
                    // path, so the task is deleted and dequeued.
                    if (workTask.retryCount <= workTask.retryMaxCount) {
                        QMLog.log(4, sessionId, "startExecuteTasksByType execute sequence: failed")
                        moveWorkTask2DBTail(workTask.type, workTask.targetId)
                        // Move the queued tasks of the same target to the tail and mark them as failed.
                        val iterator = queue.iterator()
                        val moveList = ArrayList<WorkTask>()
                        while (iterator.hasNext()) {
                            val moveTask = iterator.next()
                            if (moveTask.targetId == workTask.targetId) {
                                iterator.remove()
                                moveList.add(moveTask)
                                if (taskFailedCountMap[type] == null) {
                                    taskFailedCountMap[type] = Collections.newSetFromMap(ConcurrentHashMap<Long, Boolean>())
                                }
                                taskFailedCountMap[type]?.add(moveTask.id)
                            }
                        }
                        // Appending keeps the relative order of the moved tasks, so the failed
                        // task is still first among its target's tasks.
                        queue.addAll(moveList)
                        withContext(Dispatchers.IO) {
                            // Only the failed head task's new retry count is saved; the other
                            // moved tasks keep their stored counts.
                            handler.updateTasks(workTask)
                        }
                        QMLog.log(4, sessionId, "startExecuteTasksByType taskFailedCountMap[type] size: ${taskFailedCountMap[type]?.size}, queue size: ${queue.size}")
                        // At least one queued task not yet marked failed means progress is still
                        // possible, so the loop continues.
                        var hasTaskUnDone = false
                        if (taskFailedCountMap[type] != null) {
                            for (task in queue) {
                                if (!taskFailedCountMap[type]!!.contains(task.id)) {
                                    QMLog.log(4, sessionId, "startExecuteTasksByType hasTaskUnDone ${task.targetId}")
                                    hasTaskUnDone = true
                                }
                            }
                        }
                        // Stop when every queued task has already failed once.
                        if (!hasTaskUnDone) {
                            break
                        }
                        continue
                    }
                }
                QMLog.log(4, sessionId, "startExecuteTasksByType execute sequence: succeed")
                withContext(Dispatchers.IO) {
                    handler.deleteTasks(workTask)
                }
                queue.remove(workTask)
                // Unmarking a finished task keeps the break test limited to tasks that are still
                // in the queue.
                taskFailedCountMap[type]?.remove(workTask.id)
            }
            if (!jobList.isEmpty()) {
                QMLog.log(4, sessionId, "wait for jobList finish")
                // The run waits for all concurrent non-sequential tasks, so listeners are called
                // only after both kinds of task are done.
                for (job in jobList) {
                    job.await()
                }
            }
            // Clearing the marks and the queue here means the next run of the type starts from the
            // store alone.
            taskFailedCountMap[type]?.clear()
            messageQueues[type]?.clear()
            jobs.remove(type)
            QMLog.log(4, sessionId, "startExecuteTasksByType finish")
            if (callbacks[type] != null) {
                callbacks[type]?.forEach { listener ->
                    listener.onFinish()
                }
            }
        }
        // Recorded after launch so that addWorkTask can join this run; the run removes the entry
        // itself when it finishes.
        jobs[type] = globalJob
    }

    private suspend fun executeWorkTask(type: Int, data: String): Boolean {
        val executor = executors[type] ?: return false
        return executor(data)
    }
}
