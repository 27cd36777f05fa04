/*
 * Runs in the main process on behalf of IPCCgiService.syncPipeline. It rebuilds the response class
 * from its name, calls the main process's ICgiService.syncPipeline and reports the outcome through
 * the IPC callback. Success carries errCode 0 and the response; null data, a null result or an
 * interrupt carry errCode -1 and a message.
 */
package com.tencent.mm.plugin.appbrand.networking.cgi

import com.tencent.mm.ipcinvoker.IPCAsyncInvokeTask
import com.tencent.mm.ipcinvoker.IPCInvokeCallback
import com.tencent.mm.kernel.MMKernel
import com.tencent.mm.plugin.appbrand.networking.ICgiService
import com.tencent.mm.protocal.protobuf.ResponseProtoBuf
import unnamed.Logger

class IPCNetTaskAsync : IPCAsyncInvokeTask<IPCRequest, IPCResponse> {

  companion object {
    val TAG = "IPCNetTaskSync"
    /**
     * Looked up from MMKernel on first use and then shared by every invocation of this task.
     */
    val serviceInMainProc: ICgiService by lazy {
      MMKernel.service(ICgiService::class.java)
    }
  }

  override fun invoke(data: IPCRequest?, callback: IPCInvokeCallback<IPCResponse>?) {
    if (data == null) {
      Logger.e(TAG, "data is null, return")
      callback?.onCallback(IPCResponse().apply {
        errCode = -1
        errMsg = "invalid data"
      })
      return
    }

    serviceInMainProc.syncPipeline<ResponseProtoBuf>(data.url,
                                                     data.appId,
                                                     data.req,
                                                     Class.forName(data.respClassName) as Class<ResponseProtoBuf>)
        .onTerminate {
          if (it == null) {
            Logger.e(TAG, "resp is null, return")
            callback?.onCallback(IPCResponse().apply {
              errCode = -1
              errMsg = "resp is null, return"
            })
          } else {
            callback?.onCallback(IPCResponse().apply {
              errCode = 0
              errMsg = ""
              resp = it
            })
          }
        }
        .onInterrupt {
          // String reasons, such as those set by IPCCgiService, pass through unchanged; an
          // Exception with no message becomes the text "null" once interpolated below.
          val errMsg = when (it) {
            is String -> it
            is Exception -> it.message
            else -> "internal error"
          }
          Logger.e(TAG, "invoke fail $errMsg")
          callback?.onCallback(IPCResponse().apply {
            errCode = -1
            this.errMsg = "$errMsg"
          })
        }
  }

}
