package com.tencent.wework.foundation.model.pb

import io.grpc.ServiceDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.kotlin.AbstractCoroutineServerImpl
import com.tencent.wework.foundation.model.pb.NewHomeSchoolCgi.CreateCourseRemindReq
import com.tencent.wework.foundation.model.pb.NewHomeSchoolCgi.CreateCourseRemindRsp
import com.tencent.wework.foundation.model.pb.NewHomeSchoolCgi.GetCourseRemindDetailReq
import com.tencent.wework.foundation.model.pb.NewHomeSchoolCgi.GetCourseRemindDetailRsp
import com.tencent.wework.foundation.model.pb.NewHomeSchoolCgi.ModCourseRemindReq
import com.tencent.wework.foundation.model.pb.NewHomeSchoolCgi.ModCourseRemindRsp
import com.tencent.wework.foundation.model.pb.NewHomeSchoolCgi.SetCourseRemindSwitchReq
import com.tencent.wework.foundation.model.pb.NewHomeSchoolCgi.SetCourseRemindSwitchRsp

import io.grpc.MethodDescriptor
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import unnamed.GrpcCallback
import unnamed.RpcResult
import io.grpc.stub.AbstractStub
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata

object NewHomeSchoolRpcServiceGrpcKt {
  /**
   * The unimplemented messages and stub docs below repeat this service name as literal text, so
   * renaming the service means editing those strings too.
   */
  const val SERVICE_NAME: String = "CRTX_WWK.NewHomeSchoolRpcService"

  /**
   * Each read asks NewHomeSchoolRpcServiceGrpc again rather than caching here. The annotation lets
   * Java callers use it as a static member.
   */
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = NewHomeSchoolRpcServiceGrpc.getServiceDescriptor()

  val createCourseRemindMethod: MethodDescriptor<CreateCourseRemindReq, CreateCourseRemindRsp>
    /**
     * Annotated on the getter so Java sees a static accessor. Like the other descriptors, the
     * value is fetched from NewHomeSchoolRpcServiceGrpc on every read.
     */
    @JvmStatic
    get() = NewHomeSchoolRpcServiceGrpc.getCreateCourseRemindMethod()

  val getCourseRemindDetailMethod: MethodDescriptor<GetCourseRemindDetailReq, GetCourseRemindDetailRsp>
    @JvmStatic
    get() = NewHomeSchoolRpcServiceGrpc.getGetCourseRemindDetailMethod()

  val modCourseRemindMethod: MethodDescriptor<ModCourseRemindReq, ModCourseRemindRsp>
    @JvmStatic
    get() = NewHomeSchoolRpcServiceGrpc.getModCourseRemindMethod()

  val setCourseRemindSwitchMethod: MethodDescriptor<SetCourseRemindSwitchReq, SetCourseRemindSwitchRsp>
    @JvmStatic
    get() = NewHomeSchoolRpcServiceGrpc.getSetCourseRemindSwitchMethod()

  /**
   * A stub for issuing RPCs to a(n) CRTX_WWK.NewHomeSchoolRpcService service as suspending coroutines.
   */
  @StubFor(NewHomeSchoolRpcServiceGrpc::class)
  class NewHomeSchoolRpcServiceResultStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractStub<NewHomeSchoolRpcServiceResultStub>(channel, callOptions) {
    // This must construct this exact class, not the base type, so a copy made with new call
    // options still exposes the suspending methods.
    override fun build(channel: Channel, callOptions: CallOptions):
        NewHomeSchoolRpcServiceResultStub = NewHomeSchoolRpcServiceResultStub(channel, callOptions)

    /**
     * Executes this RPC, suspending until it completes.
     *
     * @param request The request message to send to the server.
     */
    suspend fun createCourseRemind(request: CreateCourseRemindReq): RpcResult<CreateCourseRemindRsp> =
        ClientCalls.i(
        channel,
        NewHomeSchoolRpcServiceGrpc.getCreateCourseRemindMethod(),
        request,
        callOptions,
        Metadata()
      )
    /**
     * Executes this RPC, suspending until it completes.
     *
     * @param request The request message to send to the server.
     */
    suspend fun getCourseRemindDetail(request: GetCourseRemindDetailReq): RpcResult<GetCourseRemindDetailRsp> =
        ClientCalls.i(
        channel,
        NewHomeSchoolRpcServiceGrpc.getGetCourseRemindDetailMethod(),
        request,
        callOptions,
        Metadata()
      )
    /**
     * Executes this RPC, suspending until it completes.
     *
     * @param request The request message to send to the server.
     */
    suspend fun modCourseRemind(request: ModCourseRemindReq): RpcResult<ModCourseRemindRsp> =
        ClientCalls.i(
        channel,
        NewHomeSchoolRpcServiceGrpc.getModCourseRemindMethod(),
        request,
        callOptions,
        Metadata()
      )
    /**
     * Executes this RPC, suspending until it completes.
     *
     * @param request The request message to send to the server.
     */
    suspend fun setCourseRemindSwitch(request: SetCourseRemindSwitchReq): RpcResult<SetCourseRemindSwitchRsp> =
        ClientCalls.i(
        channel,
        NewHomeSchoolRpcServiceGrpc.getSetCourseRemindSwitchMethod(),
        request,
        callOptions,
        Metadata()
      )
  }

  /**
   * A stub for issuing RPCs to a(n) CRTX_WWK.NewHomeSchoolRpcService service with callbacks.
   */
  @StubFor(NewHomeSchoolRpcServiceGrpc::class)
  class NewHomeSchoolRpcServiceCallBackStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractStub<NewHomeSchoolRpcServiceCallBackStub>(channel, callOptions) {
    /**
     * This must construct this exact class, so a copy made with new call options keeps the
     * callback methods.
     */
    override fun build(channel: Channel, callOptions: CallOptions): NewHomeSchoolRpcServiceCallBackStub = NewHomeSchoolRpcServiceCallBackStub(channel, callOptions)
    /**
     * This returns Unit, so the response or failure can only reach the caller through callback.
     */
    fun createCourseRemind(request: CreateCourseRemindReq,callback: GrpcCallback<CreateCourseRemindRsp>){
      ClientCalls.h(
        channel,
        NewHomeSchoolRpcServiceGrpc.getCreateCourseRemindMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }
    /**
     * This returns Unit, so the detail response can only reach the caller through callback.
     */
    fun getCourseRemindDetail(request: GetCourseRemindDetailReq,callback: GrpcCallback<GetCourseRemindDetailRsp>){
      ClientCalls.h(
        channel,
        NewHomeSchoolRpcServiceGrpc.getGetCourseRemindDetailMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }
    /**
     * This returns Unit, so the modification result can only reach the caller through callback.
     */
    fun modCourseRemind(request: ModCourseRemindReq,callback: GrpcCallback<ModCourseRemindRsp>){
      ClientCalls.h(
        channel,
        NewHomeSchoolRpcServiceGrpc.getModCourseRemindMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }
    /**
     * This returns Unit, so the switch result can only reach the caller through callback.
     */
    fun setCourseRemindSwitch(request: SetCourseRemindSwitchReq,callback: GrpcCallback<SetCourseRemindSwitchRsp>){
      ClientCalls.h(
        channel,
        NewHomeSchoolRpcServiceGrpc.getSetCourseRemindSwitchMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }
  }

  /**
   * Skeletal implementation of the CRTX_WWK.NewHomeSchoolRpcService service based on Kotlin coroutines.
   */
  abstract class NewHomeSchoolRpcServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for CRTX_WWK.NewHomeSchoolRpcService.CreateCourseRemind.
     * Fails as unimplemented unless overridden.
     *
     * @param request The request from the client.
     */
    open suspend fun createCourseRemind(request: CreateCourseRemindReq): CreateCourseRemindRsp = throw
        /**
         * A subclass that skips this override still binds the method, but every call to it fails
         * with this exception. The message carries the full service and method name, so the
         * failure shows which call is missing.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method CRTX_WWK.NewHomeSchoolRpcService.CreateCourseRemind is unimplemented"))

    /**
     * Returns the response to an RPC for CRTX_WWK.NewHomeSchoolRpcService.GetCourseRemindDetail.
     * Fails as unimplemented unless overridden.
     *
     * @param request The request from the client.
     */
    open suspend fun getCourseRemindDetail(request: GetCourseRemindDetailReq): GetCourseRemindDetailRsp = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method CRTX_WWK.NewHomeSchoolRpcService.GetCourseRemindDetail is unimplemented"))

    /**
     * Returns the response to an RPC for CRTX_WWK.NewHomeSchoolRpcService.ModCourseRemind.
     * Fails as unimplemented unless overridden.
     *
     * @param request The request from the client.
     */
    open suspend fun modCourseRemind(request: ModCourseRemindReq): ModCourseRemindRsp = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method CRTX_WWK.NewHomeSchoolRpcService.ModCourseRemind is unimplemented"))

    /**
     * Returns the response to an RPC for CRTX_WWK.NewHomeSchoolRpcService.SetCourseRemindSwitch.
     * Fails as unimplemented unless overridden.
     *
     * @param request The request from the client.
     */
    open suspend fun setCourseRemindSwitch(request: SetCourseRemindSwitchReq): SetCourseRemindSwitchRsp = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method CRTX_WWK.NewHomeSchoolRpcService.SetCourseRemindSwitch is unimplemented"))

    /**
     * Each descriptor is paired with the handler of the same name, so a swapped pair would route
     * one RPC to another's code. The chain order does not follow the declaration order. The
     * binding is final, so subclasses only override the four suspend methods. All four handlers
     * run in the context given to the constructor.
     */
    final override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder(NewHomeSchoolRpcServiceGrpc.getServiceDescriptor())
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = NewHomeSchoolRpcServiceGrpc.getCreateCourseRemindMethod(),
        implementation = ::createCourseRemind
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = NewHomeSchoolRpcServiceGrpc.getModCourseRemindMethod(),
        implementation = ::modCourseRemind
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = NewHomeSchoolRpcServiceGrpc.getGetCourseRemindDetailMethod(),
        implementation = ::getCourseRemindDetail
      ))
        .addMethod(ServerCalls.unaryServerMethodDefinition(
        context = this.context,
        descriptor = NewHomeSchoolRpcServiceGrpc.getSetCourseRemindSwitchMethod(),
        implementation = ::setCourseRemindSwitch
      )).build()
  }
}
