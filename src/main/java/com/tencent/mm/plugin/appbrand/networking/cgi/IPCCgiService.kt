/*
 * Forwards CGI calls from the current process to the main process over IPCInvoker, so callers
 * elsewhere use the main process's ICgiService. Both methods pack url, appId, the request and the
 * response class name into an IPCRequest. sync blocks on IPCNetTaskSync, while syncPipeline starts
 * IPCNetTaskAsync and turns its callback into pipeline success or interruption. An IPCResponse
 * counts as success only when errCode is 0 and resp is present.
 */
package com.tencent.mm.plugin.appbrand.networking.cgi

import com.tencent.mm.ipcinvoker.IPCInvokeCallbackEx
import com.tencent.mm.ipcinvoker.IPCInvoker
import com.tencent.mm.plugin.appbrand.networking.ICgiService
import com.tencent.mm.protobuf.BaseProtoBuf
import com.tencent.mm.protocal.protobuf.ResponseProtoBuf
import com.tencent.mm.sdk.platformtools.MMApplicationContext
import com.tencent.mm.vending.functional.Functional
import com.tencent.mm.vending.pipeline.Pipeable
import com.tencent.mm.vending.pipeline.QuickAccess
import unnamed.Logger

class IPCCgiService : ICgiService {

  companion object {
    private const val TAG = "IPCCgiService"
  }

  override fun <Resp : ResponseProtoBuf> sync(url: String?, appId: String?, req: BaseProtoBuf?, respClazz: Class<Resp>?): Resp? {
    Logger.i(TAG, "sync url:$url appId:$appId respClazz:$respClazz")

    var resp: Resp? = null
    // req may be null and is passed on unchecked; a missing url, appId or respClazz returns null
    // without any IPC call.
    if (url == null || appId == null || respClazz == null) {
      return resp
    }

    // Only the class name crosses the process boundary; the receiving task reloads the class with
    // Class.forName.
    val ipcResp = IPCInvoker.invokeSync(MMApplicationContext.getMainProcessName(),
                                        IPCRequest(url,
                                                   appId,
                                                   req,
                                                   respClazz.name
                                        ),
                                        IPCNetTaskSync::class.java)

    // A non-zero errCode and a missing resp both give the caller null, so the failure shows only
    // in the log.
    if (ipcResp?.resp != null && ipcResp.errCode == 0) {
      Logger.d(TAG, "sync IPCResponse: ${ipcResp.resp}")
      // Unchecked cast: the main-process side built resp from the class named in the request, so
      // it is taken to be a Resp.
      resp = ipcResp.resp as Resp
    } else {
      Logger.e(TAG, "IPCResponse:${ipcResp != null} resp:${ipcResp?.resp} errCode${ipcResp?.errCode}")
    }

    return resp
  }

  override fun <Resp : ResponseProtoBuf> syncPipeline(url: String?, appId: String?, req: BaseProtoBuf?, respClazz: Class<Resp>?): Pipeable<Resp> {
    Logger.i(TAG, "sync url:${url} appId:${appId} respClazz:${respClazz}")

    if (url == null || appId == null || respClazz == null) {
      // Invalid arguments: the pipeline just yields no response
      return QuickAccess.pipeline().next(Functional<Void, Resp> {
        null
      })
    }

    return QuickAccess.pipeline().next(Functional<Void, Resp> {
      // mario is the handle this step settles later: wormhole passes the response on, and
      // interrupt ends the pipeline with a message.
      val mario = QuickAccess.pending<Resp>()

      IPCInvoker.invokeAsync(MMApplicationContext.getMainProcessName(),
                             IPCRequest(url,
                                        appId,
                                        req,
                                        respClazz.name
                             ),
                             IPCNetTaskAsync::class.java,
                             object : IPCInvokeCallbackEx<IPCResponse>() {
                               // Reported when IPCInvoker finds no bridge to the main process, so
                               // the pipeline is interrupted instead of waiting.
                               override fun onBridgeNotFound() {
                                 mario.interrupt("invokeAsync fail: ipc onBridgeNotFound")
                               }

                               override fun onCaughtInvokeException(e: Exception?) {
                                 Logger.e(TAG, "syncPipeline url:${url}, onCaughtInvokeException:${e}")
                                 mario.interrupt("invokeAsync fail: ipc onCaughtInvokeException")
                               }

                               override fun onCallback(ipcResp: IPCResponse?) {
                                 // resp is checked before errCode, so an error reply that carries
                                 // no resp is reported as null data rather than with its errCode
                                 // and errMsg.
                                 if (ipcResp?.resp == null) {
                                   mario.interrupt("ipc invoker data is null")
                                   Logger.e(TAG, "IPCResponse is null");
                                   return
                                 }

                                 if (ipcResp.errCode == 0) {
                                   mario.wormhole(ipcResp.resp as Resp)
                                   Logger.d(TAG, "IPCResponse: ${ipcResp.resp}")
                                 } else {
                                   mario.interrupt("invokeAysnc fail: " + ipcResp.errCode + " " + ipcResp.errMsg)
                                   Logger.e(TAG, "IPCResponse:${ipcResp != null} errCode${ipcResp?.errCode} ${ipcResp.errMsg}")
                                 }
                               }
                             })

      // This return value is not the response; the result reaches the pipeline through mario from
      // the callback above.
      null
    })
  }

}
