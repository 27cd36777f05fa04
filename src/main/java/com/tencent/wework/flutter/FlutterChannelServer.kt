/*
 * Serves remote calls from Dart over a binary message channel. Each incoming byte array is parsed
 * as a LanguageRequest, its service is registered on first use, and the call is dispatched through
 * serviceRegistry, whose LanguageResponse is serialized back as the reply. Handling runs in a
 * coroutine on the main thread, so the reply is sent after the channel handler has already
 * returned. Any exception is turned into an error LanguageResponse, so every parsed or failed
 * message gets a reply.
 */
package com.tencent.wework.flutter

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LanguageCall
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import com.tencent.weworklocal.foundation.common.ServiceException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.ContextAwareScope
import unnamed.Logger
import unnamed.ServiceDispatcher
import unnamed.ThreadUtil

class FlutterChannelServer(engine: FlutterEngine) {

  private val flutterEngine: FlutterEngine = engine

  /**
   * MainScope dispatches on the main thread, which the checkMainThread call in the handler relies
   * on.
   */
  private val scope = MainScope() + CoroutineName("FlutterChannelServer")
  val serviceRegistry: ServiceDispatcher = ServiceDispatcher()
  init {
    val flutterMessenger = engine.dartExecutor.binaryMessenger
    BasicMessageChannel(
      flutterMessenger,
      "rpc://flutter/channel",
      StandardMessageCodec.INSTANCE
    ).also { messageChannel ->
      messageChannel.setMessageHandler { message, reply ->
        scope.launch {
          ThreadUtil.checkMainThread()

          try {

            val request = LanguageCall.LanguageRequest.parseFrom(message as ByteArray).apply {
              // The service must be registered before handleCall below can find it. methodName
              // then loses its first character, so "/getBuildType" becomes "getBuildType", and an
              // empty name throws, which the catch reports as an error.
              this@FlutterChannelServer.registerService(serviceName)
              // drop the leading separator from the method path
              methodName = methodName.substring(1, this.methodName.length)
            }

            val responseData = MessageNano.toByteArray(serviceRegistry.handleCall(request))

            reply.reply(responseData)
          } catch (e: Exception) {
            Logger.error(TAG, e)
            val errorResponseData = MessageNano.toByteArray(LanguageCall.LanguageResponse().apply {
              // A ServiceException keeps its own code, and any other exception gets -1. Both keep
              // the exception message.
              if (e is ServiceException) {
                errorCode = e.code.toLong()
                errorMessage = e.message
              } else {
                errorCode = -1
                errorMessage = e.message
              }
            })
            reply.reply(errorResponseData)
          }
        }
      }
    }
  }

  /**
   * Registration is idempotent and lazy. A name with no mapping, or an empty one, registers
   * nothing. The mapped class needs a no-arg constructor and must be a ContextAwareScope (a BindableService).
   */
  private fun registerService(serviceName: String) {
    if (this.serviceRegistry.hasService(serviceName)) {
      return
    }
    Logger.info(TAG, serviceName)
    val serviceClazz = WwUtil.getMetaDataString(serviceName, "") ?: return
    if (serviceClazz.isEmpty()) {
      return
    }
    // A missing class, a failed construction or a failed cast throws into the caller's catch, so a
    // bad mapping becomes an error response.
    val service = Class.forName(serviceClazz).newInstance()
    this.serviceRegistry.registerService(service as ContextAwareScope)
  }

  companion object {
    private const val TAG = "FlutterChannelServer"
  }
}
