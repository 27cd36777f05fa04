/*
 * Runs a state machine in steps on the main looper until a step asks it to stop or to resume
 * later. Each call to drive keeps stepping synchronously until a step returns stop or a post code.
 * A post code schedules another drive through the handler, either at once or after 2000 ms.
 * Unknown codes lead to another step in the same loop. The cancel and disable flags are shared
 * between the loop and handleMessage: cancel ends stepping and drops queued steps, and disable
 * stops new posts.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.tencent.wemeet.sdk.util.WeakReferenceHandler
import com.tencent.wemeet.sdk.util.log.LogTag

class StateMachineDriver(private val stateMachine: StateMachine) : Handler.Callback {
    private val handler: Handler = WeakReferenceHandler(Looper.getMainLooper(), this)
    private var cancelled: Boolean = false
    /**
     * When false, the two post codes lead to another step in the same loop instead of a posted
     * message.
     */
    private var enabled = true

    interface StateMachine {
        fun step(extraData: Bundle): Int
    }

    fun cancel() {
        cancelled = true
        handler.removeMessages(MSG_STEP_MACHINE)
    }

    fun disable() {
        enabled = false
    }

    fun hasPendingMessage(): Boolean = handler.hasMessages(MSG_STEP_MACHINE)

    fun removePending() {
        handler.removeMessages(MSG_STEP_MACHINE)
    }

    fun drive(extraData: Bundle) {
        // The flag is cleared on every entry, so an earlier cancel does not block a new drive;
        // only a cancel made while stepping ends this loop.
        cancelled = false
        while (!cancelled) {
            when (stateMachine.step(extraData)) {
                DRIVE_STOP -> return
                DRIVE_IMMEDIATELY -> {
                    // Disabled: step again at once on this thread rather than posting.
                    if (!enabled) continue
                    val msg = handler.obtainMessage(MSG_STEP_MACHINE)
                    msg.data = extraData
                    handler.sendMessage(msg)
                    return
                }
                DRIVE_DELAYED -> {
                    if (!enabled) continue
                    val msg = handler.obtainMessage(MSG_STEP_MACHINE)
                    msg.data = extraData
                    // Resumes two seconds later with the same extras.
                    handler.sendMessageDelayed(msg, 2000L)
                    return
                }
                // unexpected step result: keep stepping
                else -> LogTag.DEFAULT
            }
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_STEP_MACHINE) {
            // A message that was already queued is ignored once cancelled, because cancel does not
            // reset before the next drive.
            if (!cancelled) drive(msg.data)
            return true
        }
        return false
    }

    companion object {
        const val MSG_STEP_MACHINE = 1
        const val DRIVE_STOP = -1
        const val DRIVE_IMMEDIATELY = 1
        const val DRIVE_DELAYED = 2
    }
}
