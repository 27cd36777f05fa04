/*
 * Defines the lifecycle callbacks of an offline page container, plus a helper that drives its
 * string-based state machine. dispatchEvent reads the current state, maps the event to the next
 * state, calls onDispose when that state is DISPOSED, logs the change and stores the new state.
 * The normal path is CREATED, INITIALIZING, READY, BUSY, ACTIVE and back to READY, and DISPOSED
 * can be reached from every other state. An event not allowed in the current state is logged and
 * also leads to DISPOSED.
 */
package unnamed

import com.tencent.tdocsdk.OfflineSDK

/**
 * 离线页面容器生命周期，定义容器的行为和生命周期
 */
interface OfflineContainer {
    /**
     * 离线容器id, 同一个id的事件应该合理接收，内部维护状态迁移
     */
    val id: String

    fun getState():String

    fun setState(state: String)

    /**
     * isReady compares against the same literal the helper writes, so state values must match
     * these strings exactly.
     */
    val isReady: Boolean
        get() = getState() == "READY"

    /**
     * 容器创建时回调
     */
    fun onInitialize(event: String, params: Map<String, Any?>?)

    /**
     * 容器初始化成功，容器可以响应 WebView 切换内容的操作
     */
    fun onSwitchContentComplete(event: String, params: Map<String, Any?>? = null)

    /**
     * 准备离线时回调
     */
    fun onEnterContent(event: String, params: Map<String, Any?>?)

    fun onExit(event: String, params: Map<String, Any?>?)

    /**
     * 异常退出
     */
    fun onEventError(event: String)

    /**
     * 容器切换页面时回调
     */
    fun onSwitchContent(event: String, params: Map<String, Any?>?)

    /**
     * 释放离线容器资源
     */
    fun onDispose(event: String?)

    /**
     * 该容器发生了异常
     */
    fun onError(errorRule: String, params: Map<String, Any?>?)


    object OfflineContainerHelper {

        /**
         * 这是对容器的状态机的Event dispatch，抽象的自动机行为
         */
        fun dispatchEvent(vj: OfflineContainer, event: String) {
            // Locking on the container makes the read, transition and write one step for threads
            // dispatching on the same object.
            synchronized(vj) {
                var newStateName: String
                val state: String = vj.getState()
                when (state) {
                    "CREATED" -> newStateName = when (event) {
                        "EventInitialize" -> "INITIALIZING"
                        "EventSwitchedToNewPage" -> "DISPOSED"
                        else -> handleInvalidEvent(vj, event)
                    }
                    "INITIALIZING" -> newStateName = when (event) {
                        "EventReady" -> "READY"
                        "EventInitTimeout" -> "DISPOSED"
                        "EventDispose" -> "DISPOSED"
                        else -> handleInvalidEvent(vj, event)
                    }
                    "READY" -> newStateName = when (event) {
                        "EventSwitchContent" -> "BUSY"
                        "EventDispose" -> "DISPOSED"
                        "EventSwitchedToNewPage" -> "DISPOSED"
                        else -> handleInvalidEvent(vj, event)
                    }
                    "ACTIVE" -> newStateName = when (event) {
                        "EventExitContent" -> "READY"
                        "EventSwitchedToNewPage" -> "DISPOSED"
                        "EventDispose" -> "DISPOSED"
                        else -> handleInvalidEvent(vj, event)
                    }
                    "BUSY" -> newStateName = when (event) {
                        "EventSwitchContentSuccess" -> "ACTIVE"
                        "EventSwitchContentTimeout", "EventSwitchedToNewPage", "EventDispose" -> "DISPOSED"
                        else -> handleInvalidEvent(vj, event)
                    }
                    "DISPOSED" -> {
                        // A disposed container keeps its state. Because the next state is still
                        // DISPOSED, onDispose runs again for every later event.
                        val message = "container@" + vj.id + " already disposed, event: " + event
                        OfflineSDK.getLogger()
                            .e("tdocOfflineSdk_" + getClassTag(vj), message)
                        newStateName = vj.getState()
                    }
                    else -> newStateName = handleInvalidEvent(vj, event)
                }
                //最终清理
                if (newStateName == "DISPOSED") {
                    // onDispose runs before setState, so during it getState still returns the
                    // earlier state. For example, READY with EventDispose calls onDispose while
                    // the state is still READY.
                    vj.onDispose(event)
                }
                OfflineSDK.getLogger().i(
                    "tdocOfflineSdk_" + getClassTag(vj), "Container@" + vj.id
                            + " State Machine: changed state " + vj.getState() + " -> "
                            + newStateName + ", with event: " + event
                )
                // The state is stored last, which is why the log above can still print the old
                // state.
                vj.setState(newStateName)
            }
        }

        private fun handleInvalidEvent(vj: OfflineContainer, event: String): String {
            val errorMessage = "invalid event, cannot handle state change, possibly in an error state: " + vj.getState() + ", event: " + event

            OfflineSDK.getLogger().e("tdocOfflineSdk_" + getClassTag(vj), errorMessage)
            // Returning DISPOSED makes any unexpected event final. For example, EventReady
            // arriving while READY disposes the container.
            return "DISPOSED"
        }
    }
}
