/*
 * Provides a coroutine-based gRPC server base for a key-value persistence service with six unary
 * calls: setting and reading boolean and string values, checking whether a key exists, and
 * removing a key. A subclass overrides the suspend methods it supports, and bindService links each
 * one to its method descriptor from PersistenceChannelsGrpc. Each incoming call then runs in the
 * coroutine context given to the constructor. Any method left without an override answers its
 * caller with an UNIMPLEMENTED status.
 */
package com.tencent.wework.flutter.channels.persistence

import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import io.grpc.kotlin.AbstractCoroutineServerImpl
import unnamed.FlagMessage
import unnamed.PersistenceBoolReq
import unnamed.PersistenceChannelsGrpc
import unnamed.PersistenceChannelsGrpc.getServiceDescriptor
import unnamed.PersistenceEmptyResp
import unnamed.PersistenceKeyReq
import unnamed.PersistenceStringReq
import unnamed.PersistenceStringResp
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder

/**
 * The outer class holds no state and only serves as a namespace for the nested abstract base.
 */
class PersistenceChannelsGrpcKt {

  /**
   * Holder for Kotlin coroutine-based server APIs for
   * persistence_channels.PersistenceChannels.
   */

  abstract class PersistenceChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * <pre>
     * 设置 Boolean 类型值
     * </pre>
     */
    open suspend fun setBoolValue(request: PersistenceBoolReq): PersistenceEmptyResp = throw
        /**
         * Throwing StatusException, rather than a plain exception, lets the gRPC Kotlin runtime
         * return UNIMPLEMENTED with this description to the client; a subclass override replaces
         * this default.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method persistence_channels.PersistenceChannels.setBoolValue is unimplemented"))

    /**
     * <pre>
     * 获取 Boolean 类型值
     * </pre>
     */
    open suspend fun getBoolValue(request: PersistenceBoolReq): FlagMessage = throw
        /**
         * The read takes the same PersistenceBoolReq as the write, and the boolean result comes
         * back wrapped in FlagMessage.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method persistence_channels.PersistenceChannels.getBoolValue is unimplemented"))

    /**
     * <pre>
     * 设置 String 类型值
     * </pre>
     */
    open suspend fun setStringValue(request: PersistenceStringReq): PersistenceEmptyResp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method persistence_channels.PersistenceChannels.setStringValue is unimplemented"))

    /**
     * <pre>
     * 获取 String 类型值
     * </pre>
     */
    open suspend fun getStringValue(request: PersistenceStringReq): PersistenceStringResp = throw
        /**
         * As with the boolean pair, reading and writing strings share one request type,
         * PersistenceStringReq.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method persistence_channels.PersistenceChannels.getStringValue is unimplemented"))

    /**
     * <pre>
     * 是否存在指定的key
     * </pre>
     */
    open suspend fun hasContainKey(request: PersistenceKeyReq): FlagMessage = throw
        /**
         * Both key operations need only a PersistenceKeyReq; the existence answer reuses
         * FlagMessage, the same type getBoolValue returns.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method persistence_channels.PersistenceChannels.hasContainKey is unimplemented"))

    /**
     * <pre>
     * 移除指定的key
     * </pre>
     */
    open suspend fun removeKey(request: PersistenceKeyReq): PersistenceEmptyResp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method persistence_channels.PersistenceChannels.removeKey is unimplemented"))

    /**
     * bindService is final, so subclasses change behaviour only by overriding the six methods.
     * Each entry holds a bound method reference, so an override such as removeKey takes effect
     * without editing this builder. build() checks that the bound methods exactly match those in
     * the service descriptor passed to builder.
     */
    final override fun bindService(): ServerServiceDefinition = builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = PersistenceChannelsGrpc.getSetBoolValueMethod(),
      implementation = ::setBoolValue
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = PersistenceChannelsGrpc.getGetBoolValueMethod(),
      implementation = ::getBoolValue
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = PersistenceChannelsGrpc.getSetStringValueMethod(),
      implementation = ::setStringValue
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = PersistenceChannelsGrpc.getGetStringValueMethod(),
      implementation = ::getStringValue
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = PersistenceChannelsGrpc.getHasContainKeyMethod(),
      implementation = ::hasContainKey
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = PersistenceChannelsGrpc.getRemoveKeyMethod(),
      implementation = ::removeKey
    ))
      .build()
  }
}
