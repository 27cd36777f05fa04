/*
 * Main-process counterpart of IPCCgiService.sync. It resolves the response class by name, calls
 * the main process's ICgiService.sync and wraps the result in an IPCResponse: errCode 0 with resp
 * on success, or -1 with a message otherwise.
 */
package com.tencent.mm.plugin.appbrand.networking.cgi

import com.tencent.mm.ipcinvoker.IPCSyncInvokeTask
import com.tencent.mm.kernel.MMKernel
import com.tencent.mm.plugin.appbrand.networking.ICgiService
import unnamed.Logger

class IPCNetTaskSync : IPCSyncInvokeTask<IPCRequest, IPCResponse> {

  companion object {
    val TAG = "IPCNetTaskSync"
    val serviceInMainProc: ICgiService by lazy {
      MMKernel.service(ICgiService::class.java)
    }
  }

  override fun invoke(data: IPCRequest?): IPCResponse {
    if (data == null) {
      Logger.e(TAG, "data is null, return")
      return IPCResponse().apply {
        errCode = -1
        errMsg = "invalid data"
      }
    }

    // The try also covers Class.forName, so an unknown class name or a failing call becomes
    // errCode -1 with the exception message instead of being thrown across IPC.
    return try {
      val res = serviceInMainProc.sync(
          data.url,
          data.appId,
          data.req,
          Class.forName(data.respClassName) as Class<out com.tencent.mm.protocal.protobuf.ResponseProtoBuf>
      )
      if (res == null) {
        Logger.e(TAG, "resp is null, return")
        return IPCResponse().apply {
          errCode = -1
          errMsg = "resp is null, return"
        }
      }
      IPCResponse().apply {
        errCode = 0
        errMsg = ""
        resp = res
      }
    } catch (e: Exception) {
      Logger.e(TAG, "invoke fail $e")
      IPCResponse().apply {
        errCode = -1
        errMsg = "${e.message}"
      }
    }
  }

}
