/*
 * Built on the wrapped callback's own action invocation, so it can be executed in that callback's
 * place. Each result still reaches the wrapped callback whether or not logging is on.
 */
package unnamed

import org.fourthline.cling.controlpoint.ActionCallback
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.Service

/**
 * A wrapper around a [org.fourthline.cling.controlpoint.ActionCallback] that,
 * when logging is enabled, logs the action's failure or success before delegating.
 */
class LoggingActionCallback(
    private val actionCallback: ActionCallback,
    private val loggingEnabled: Boolean
) : ActionCallback(actionCallback.actionInvocation) {

    override fun failure(
        invocation: ActionInvocation<out Service<*, *>>?,
        operation: UpnpResponse?,
        defaultMsg: String?
    ) {
        if (loggingEnabled) {
            // A null invocation or action turns into the text null in the message instead of
            // failing, since the nullable name is concatenated.
            upnpLogger().info(
                invocation?.action?.name + " [failure] " + defaultMsg
            )
        }
        actionCallback.failure(invocation, operation, defaultMsg)
    }

    override fun success(invocation: ActionInvocation<out Service<*, *>>?) {
        if (loggingEnabled) {
            // The success line carries the invocation's output map and goes through the logger's
            // error level.
            upnpLogger().error(
                invocation?.action?.name + " [success] " + invocation?.outputMap?.toString()
            )
        }
        actionCallback.success(invocation)
    }

}
