package unnamed

import android.os.Bundle
import com.tencent.wemeet.tmsdk.ipc.ServiceProxy

class LogServiceProxy : ServiceProxy(5), ServiceCommand {
    override fun sendCommand(command: Int, bundle: Bundle?) {
        // Every command is forwarded as action 1, with the command and bundle as its two arguments.
        sendCommandWithArg2(1, command, bundle)
    }
}
