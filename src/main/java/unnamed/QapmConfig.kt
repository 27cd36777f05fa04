/*
 * Gives a single global object with QAPM hook methods and key-name strings. Callers may invoke the
 * scene, task, user and meeting hooks in any order, because no body keeps state.
 */
package unnamed

import android.content.Context

// QAPM reporting hooks; all of them currently do nothing.
object QapmConfig {

    /**
     * The four key names are plain string constants exposed to callers.
     */
    val enableQapmKey = "enable_qapm"
    val enableQapmLooperKey = "enable_qapm_model_looper"
    val enableQapmDropFrameKey = "enable_qapm_model_drop_frame"
    val enableQapmMemoryCeilingKey = "enable_qapm_model_memory_ceiling"

    fun init(context: Context) {
    }

    fun initWithUuid(context: Context, uuid: String) {
    }

    /**
     * 进入页面
     */
    fun enterScene(sceneName: String) {
    }

    /**
     * 退出页面
     */
    fun exitScene(sceneName: String) {
    }

    fun reportTask(taskName: String) {
    }

    fun reset() {
    }

    fun reportTaskEnd(taskName: String) {
    }

    fun setUserId(userId: String) {
    }

    fun joinMeeting(meetingCode: String) {
    }
}
