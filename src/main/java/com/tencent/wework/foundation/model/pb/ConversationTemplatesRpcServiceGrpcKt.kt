/*
 * Exposes the five unary conversation-template RPCs to Kotlin in three forms: suspend client calls
 * that return an RpcResult, client calls that report through a GrpcCallback, and an abstract
 * coroutine server base. All three take their method and service descriptors from
 * ConversationTemplateGrpc, so client and server stay bound to the same descriptor objects. The
 * client stubs carry a channel and call options and build a fresh Metadata for each call. The
 * server base binds each overridable handler to its descriptor in bindService, and any handler
 * left unoverridden answers UNIMPLEMENTED.
 */
package com.tencent.wework.foundation.model.pb

import io.grpc.ServiceDescriptor
import io.grpc.MethodDescriptor
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmStatic

import unnamed.AbstractChannelStub
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.CallOptions
import io.grpc.Channel
import unnamed.ConversationTemplateGrpc
import unnamed.GrpcCallback
import io.grpc.Metadata
import unnamed.RpcResult
import io.grpc.ServerServiceDefinition

object ConversationTemplatesRpcServiceGrpcKt {
  /**
   * Fully qualified service name. The same prefix appears in each UNIMPLEMENTED description below,
   * so renaming the service means updating those strings too.
   */
  const val SERVICE_NAME: String = "conversation_template.ConversationTemplatesRpcService"

  @JvmStatic
  val addRoomTemplateMethod: MethodDescriptor<ConversationTemplate.AddRoomTemplateReq, ConversationTemplate.AddRoomTemplateRsp>
    get() = ConversationTemplateGrpc.getAddRoomTemplateMethod()

  @JvmStatic
  val modifyRoomTemplateMethod: MethodDescriptor<ConversationTemplate.ModifyRoomTemplateReq, ConversationTemplate.ModifyRoomTemplateRsp>
    get() = ConversationTemplateGrpc.getModifyRoomTemplateMethod()

  @JvmStatic
  val deleteRoomTemplateMethod: MethodDescriptor<ConversationTemplate.DeleteRoomTemplateReq, ConversationTemplate.DeleteRoomTemplateRsp>
    get() = ConversationTemplateGrpc.getDeleteRoomTemplateMethod()

  @JvmStatic
  val getRoomTemplatesMethod: MethodDescriptor<ConversationTemplate.GetRoomTemplatesReq, ConversationTemplate.GetRoomTemplatesRsp>
    get() = ConversationTemplateGrpc.getGetRoomTemplatesMethod()

  @JvmStatic
  val applyRoomTemplatesToRoomsMethod: MethodDescriptor<ConversationTemplate.ApplyRoomTemplatesToRoomsReq, ConversationTemplate.ApplyRoomTemplatesToRoomsRsp>
    get() = ConversationTemplateGrpc.getApplyRoomTemplatesToRoomsMethod()

  /**
   * Service-level descriptor. bindService builds the server definition from this same descriptor,
   * so every method descriptor registered there must belong to it.
   */
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = ConversationTemplateGrpc.getServiceDescriptor()

  @StubFor(ConversationTemplateGrpc::class)
  class ConversationTemplatesRpcServiceResultStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractChannelStub<ConversationTemplatesRpcServiceResultStub>(channel, callOptions) {
    // Returns a new stub of the same type on the given channel and options, as the generic base
    // type parameter requires. The stub holds no other state, so nothing else needs carrying over.
    override fun build(channel: Channel, callOptions: CallOptions):
        ConversationTemplatesRpcServiceResultStub =
        ConversationTemplatesRpcServiceResultStub(channel, callOptions)

    // Passes the stub's channel and call options, the add descriptor and a new empty Metadata to
    // ClientCalls.i. A fresh Metadata per call keeps headers from being shared between calls. The
    // four methods below follow the same shape and differ only in descriptor and message types.
    suspend fun addRoomTemplate(request: ConversationTemplate.AddRoomTemplateReq):
        RpcResult<ConversationTemplate.AddRoomTemplateRsp> = ClientCalls.i(
        channel,
        ConversationTemplateGrpc.getAddRoomTemplateMethod(),
        request,
        callOptions,
        Metadata()
    )
    suspend fun modifyRoomTemplate(request: ConversationTemplate.ModifyRoomTemplateReq):
        RpcResult<ConversationTemplate.ModifyRoomTemplateRsp> = ClientCalls.i(
        channel,
        ConversationTemplateGrpc.getModifyRoomTemplateMethod(),
        request,
        callOptions,
        Metadata()
    )
    suspend fun deleteRoomTemplate(request: ConversationTemplate.DeleteRoomTemplateReq):
        RpcResult<ConversationTemplate.DeleteRoomTemplateRsp> = ClientCalls.i(
        channel,
        ConversationTemplateGrpc.getDeleteRoomTemplateMethod(),
        request,
        callOptions,
        Metadata()
    )
    suspend fun getRoomTemplates(request: ConversationTemplate.GetRoomTemplatesReq):
        RpcResult<ConversationTemplate.GetRoomTemplatesRsp> = ClientCalls.i(
        channel,
        ConversationTemplateGrpc.getGetRoomTemplatesMethod(),
        request,
        callOptions,
        Metadata()
    )
    suspend fun applyRoomTemplatesToRooms(request: ConversationTemplate.ApplyRoomTemplatesToRoomsReq):
        RpcResult<ConversationTemplate.ApplyRoomTemplatesToRoomsRsp> = ClientCalls.i(
        channel,
        ConversationTemplateGrpc.getApplyRoomTemplatesToRoomsMethod(),
        request,
        callOptions,
        Metadata()
    )
    }

  /**
   * Callback-based client with the same channel, options and constructor defaults as the result
   * stub above.
   */
  @StubFor(ConversationTemplateGrpc::class)
  class ConversationTemplatesRpcServiceCallBackStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractChannelStub<ConversationTemplatesRpcServiceCallBackStub>(channel, callOptions) {
    /**
     * Same copy rule as the result stub: a new instance on the given channel and options, with no
     * other state to carry.
     */
    override fun build(channel: Channel, callOptions: CallOptions):
        ConversationTemplatesRpcServiceCallBackStub =
        ConversationTemplatesRpcServiceCallBackStub(channel, callOptions)

    /**
     * Returns Unit, so the outcome reaches the caller only through the callback. The callback is
     * handed to ClientCalls.h along with the same inputs the suspend stub passes. The other four
     * methods repeat this with their own descriptors.
     */
    fun addRoomTemplate(request: ConversationTemplate.AddRoomTemplateReq,
        callback: GrpcCallback<ConversationTemplate.AddRoomTemplateRsp>): Unit =
        ClientCalls.h(
        channel,
        ConversationTemplateGrpc.getAddRoomTemplateMethod(),
        request,
        callOptions,
        Metadata(),
        callback
    )
    fun modifyRoomTemplate(request: ConversationTemplate.ModifyRoomTemplateReq,
        callback: GrpcCallback<ConversationTemplate.ModifyRoomTemplateRsp>): Unit =
        ClientCalls.h(
        channel,
        ConversationTemplateGrpc.getModifyRoomTemplateMethod(),
        request,
        callOptions,
        Metadata(),
        callback
    )
    fun deleteRoomTemplate(request: ConversationTemplate.DeleteRoomTemplateReq,
        callback: GrpcCallback<ConversationTemplate.DeleteRoomTemplateRsp>): Unit =
        ClientCalls.h(
        channel,
        ConversationTemplateGrpc.getDeleteRoomTemplateMethod(),
        request,
        callOptions,
        Metadata(),
        callback
    )
    /**
     * The callback is typed for a single GetRoomTemplatesRsp, matching the unary binding on the
     * server side.
     */
    fun getRoomTemplates(request: ConversationTemplate.GetRoomTemplatesReq,
        callback: GrpcCallback<ConversationTemplate.GetRoomTemplatesRsp>): Unit =
        ClientCalls.h(
        channel,
        ConversationTemplateGrpc.getGetRoomTemplatesMethod(),
        request,
        callOptions,
        Metadata(),
        callback
    )
    fun applyRoomTemplatesToRooms(request: ConversationTemplate.ApplyRoomTemplatesToRoomsReq,
        callback: GrpcCallback<ConversationTemplate.ApplyRoomTemplatesToRoomsRsp>): Unit =
        ClientCalls.h(
        channel,
        ConversationTemplateGrpc.getApplyRoomTemplatesToRoomsMethod(),
        request,
        callOptions,
        Metadata(),
        callback
    )
    }

  /**
   * Server base for coroutine handlers: subclass it and override the suspend methods. The
   * constructor's coroutineContext, empty by default, goes to the base class and is read back as
   * this.context when binding.
   */
  abstract class ConversationTemplatesRpcServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * This default throws StatusException with UNIMPLEMENTED, so a caller sees that status until a
     * subclass overrides it. Each of the five defaults does the same with its own method name.
     */
    open suspend fun addRoomTemplate(request: ConversationTemplate.AddRoomTemplateReq): ConversationTemplate.AddRoomTemplateRsp = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method conversation_template.ConversationTemplatesRpcService.AddRoomTemplate is unimplemented"))

    open suspend fun modifyRoomTemplate(request: ConversationTemplate.ModifyRoomTemplateReq): ConversationTemplate.ModifyRoomTemplateRsp = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method conversation_template.ConversationTemplatesRpcService.ModifyRoomTemplate is unimplemented"))

    open suspend fun deleteRoomTemplate(request: ConversationTemplate.DeleteRoomTemplateReq): ConversationTemplate.DeleteRoomTemplateRsp = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method conversation_template.ConversationTemplatesRpcService.DeleteRoomTemplate is unimplemented"))

    open suspend fun getRoomTemplates(request: ConversationTemplate.GetRoomTemplatesReq): ConversationTemplate.GetRoomTemplatesRsp = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method conversation_template.ConversationTemplatesRpcService.GetRoomTemplates is unimplemented"))

    /**
     * Same default as the other handlers; a rename of the RPC must also update the method name in
     * the description string.
     */
    open suspend fun applyRoomTemplatesToRooms(request:
        ConversationTemplate.ApplyRoomTemplatesToRoomsReq):
        ConversationTemplate.ApplyRoomTemplatesToRoomsRsp = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method conversation_template.ConversationTemplatesRpcService.ApplyRoomTemplatesToRooms is unimplemented"))

    /**
     * Marked final so subclasses cannot change the wiring. Each handler is passed as a function
     * reference, so an override is what actually runs. Registration order differs from declaration
     * order but does not matter, because grpc looks methods up by full name. build fails if any
     * method in the service descriptor has no definition, so adding an RPC to the descriptor needs
     * a matching addMethod here.
     */
    final override fun bindService(): ServerServiceDefinition =
            ServerServiceDefinition.builder(ConversationTemplateGrpc.getServiceDescriptor())
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = ConversationTemplateGrpc.getAddRoomTemplateMethod(),
      implementation = ::addRoomTemplate
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = ConversationTemplateGrpc.getDeleteRoomTemplateMethod(),
      implementation = ::deleteRoomTemplate
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = ConversationTemplateGrpc.getModifyRoomTemplateMethod(),
      implementation = ::modifyRoomTemplate
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = ConversationTemplateGrpc.getGetRoomTemplatesMethod(),
      implementation = ::getRoomTemplates
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = ConversationTemplateGrpc.getApplyRoomTemplatesToRoomsMethod(),
      implementation = ::applyRoomTemplatesToRooms
    )).build()
  }
}
