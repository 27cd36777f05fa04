/*
 * Declares an empty interface that extends the IPC component's RPCInterface.
 */
package unnamed

import com.ktcp.component.ipc.RPCInterface

interface AccountRpcInterface : RPCInterface
