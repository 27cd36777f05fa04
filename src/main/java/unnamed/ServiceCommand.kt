/*
 * Sends a numbered command with an optional Bundle of arguments.
 */
package unnamed

import android.os.Bundle

interface ServiceCommand {
    fun sendCommand(commandId: Int, bundle: Bundle?)
}
