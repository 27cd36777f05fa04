/*
 * Exposes one gRPC service to Kotlin in three ways, all drawing on the method descriptors held by
 * unnamed.WeWorkRpcServiceGrpc. Clients choose between two stubs. WeWorkRpcServiceResultStub has
 * suspend functions that return an RpcResult, and WeWorkRpcServiceCallBackStub has plain functions
 * that hand the outcome to a GrpcCallback. Each sends one request over the stub's Channel with its
 * CallOptions. Servers extend WeWorkRpcServiceCoroutineImplBase, override the RPCs they support
 * and register it through bindService, which pairs each descriptor with its handler. Adding an RPC
 * means editing the descriptor properties, both stubs and bindService, since each keeps its own
 * list.
 */
package com.tencent.wework.foundation.model.pb

import io.grpc.ServiceDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.kotlin.AbstractCoroutineServerImpl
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
import unnamed.WeWorkRpcServiceGrpc
import io.grpc.stub.AbstractStub
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata

/**
 * Holds no mutable state: every member is a constant, a getter that reads through to
 * unnamed.WeWorkRpcServiceGrpc, or a nested class, so nothing needs setting up before use.
 */
object WeWorkRpcServiceGrpcKt {
    /**
     * Compile-time constant with the same prefix that each UNIMPLEMENTED message below puts before
     * the method name. Calls pick their target through the descriptors, not this string, so
     * editing it alone changes no routing.
     */
    const val SERVICE_NAME: String = "WeWorkService.WeWorkRpcService"

    /**
     * No descriptor property stores anything in this object; every read calls the matching static
     * getter. Kotlin and Java code therefore get the same descriptor that both stubs and
     * bindService use. The type arguments fix the request and response classes, here
     * CdnDownloadParam in and CdnDownloadResult out.
     */
    val cdnDownloadFileToPathMethod: MethodDescriptor<com.tencent.wework.foundation.model.pb.WwFile.CdnDownloadParam,com.tencent.wework.flutter.rpc.protos.wework.WeworkService.CdnDownloadResult>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getCdnDownloadFileToPathMethod()

    /**
     * The request type is VoidValue, so callers still build and pass a wrapper instance even when
     * they have nothing to send.
     */
    val defaultOwnerAdminGroupMethod: MethodDescriptor<wxwork.Wrappers.VoidValue,com.tencent.wework.foundation.model.pb.WwCustomer.ServiceGroupData>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getDefaultOwnerAdminGroupMethod()

    /**
     * fetchMyCustomerStat and getMyCustomerStat further down have identical type arguments,
     * VoidValue to Int32Value, so the compiler cannot tell one descriptor from the other if they
     * are swapped.
     */
    val fetchMyCustomerStatMethod: MethodDescriptor<wxwork.Wrappers.VoidValue,wxwork.Wrappers.Int32Value>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getFetchMyCustomerStatMethod()

    val fetchStaffListMethod: MethodDescriptor<wxwork.Wrappers.VoidValue,com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FetchStaffListResult>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getFetchStaffListMethod()

    /**
     * ftnDownloadFileToPathPlain and cdnDownloadFileToPath both download, but they take different
     * parameter classes from WwFile and return different result classes, so they are not
     * interchangeable.
     */
    val ftnDownloadFileToPathPlainMethod: MethodDescriptor<com.tencent.wework.foundation.model.pb.WwFile.FtnDownloadParam,com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FtnDownloadResult>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getFtnDownloadFileToPathPlainMethod()

    val ftnDownloadScaleImageFileIdMethod: MethodDescriptor<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.DownloadScaleImageFileIdRequest,com.tencent.wework.flutter.rpc.protos.wework.WeworkService.DownloadScaleImageFileIdResult>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getFtnDownloadScaleImageFileIdMethod()

    val ftnUploadFileOnPathMethod: MethodDescriptor<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FtnUploadParams,com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FtnUploadResult>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getFtnUploadFileOnPathMethod()

    /**
     * On the JVM this property's getter is named getGetCorpInfoInt64ValueByKeyMethod, the same
     * name as the method it delegates to, because Kotlin adds its own get prefix to the property
     * name.
     */
    val getCorpInfoInt64ValueByKeyMethod: MethodDescriptor<wxwork.Wrappers.StringValue,wxwork.Wrappers.Int32Value>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getGetCorpInfoInt64ValueByKeyMethod()

    val getCurrentProfileCorpInfoMethod: MethodDescriptor<wxwork.Wrappers.VoidValue,com.tencent.wework.foundation.model.pb.Corpinfo.CorpConfig>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getGetCurrentProfileCorpInfoMethod()

    val getMyCustomerStatMethod: MethodDescriptor<wxwork.Wrappers.VoidValue,wxwork.Wrappers.Int32Value>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getGetMyCustomerStatMethod()

    /**
     * This property and the next both take a StringValue key; only the response type, Int32Value
     * here and StringValue next, tells them apart.
     */
    val getSystemInfoInt64ValueByKeyMethod: MethodDescriptor<wxwork.Wrappers.StringValue,wxwork.Wrappers.Int32Value>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getGetSystemInfoInt64ValueByKeyMethod()

    val getSystemInfoStringValueByKeyMethod: MethodDescriptor<wxwork.Wrappers.StringValue,wxwork.Wrappers.StringValue>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getGetSystemInfoStringValueByKeyMethod()

    val logOfflineOssPbStringInternalMethod: MethodDescriptor<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.OssPbReq,wxwork.Wrappers.VoidValue>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getLogOfflineOssPbStringInternalMethod()

    @JvmStatic
    val serviceDescriptor: ServiceDescriptor
        get() = unnamed.WeWorkRpcServiceGrpc.getServiceDescriptor()

    val uploadStaffListMethod: MethodDescriptor<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.UploadStaffListRequest,com.tencent.wework.flutter.rpc.protos.wework.WeworkService.UploadStaffListResult>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getUploadStaffListMethod()

    /**
     * Declared last, though bindService registers it ninth; the order of these properties has no
     * effect on registration or dispatch.
     */
    val isRuleGroupChargerMethod: MethodDescriptor<wxwork.Wrappers.VoidValue,wxwork.Wrappers.BoolValue>
        @JvmStatic
        get() = unnamed.WeWorkRpcServiceGrpc.getIsRuleGroupChargerMethod()

    /**
     * A stub for issuing RPCs to a(n) WeWorkService.WeWorkRpcService service as suspending coroutines.
     */
    @StubFor(WeWorkRpcServiceGrpc::class)
    class WeWorkRpcServiceResultStub @JvmOverloads constructor(
        channel: Channel,
        callOptions: CallOptions = CallOptions.DEFAULT
    ) : AbstractStub<WeWorkRpcServiceResultStub>(channel, callOptions) {

        // Each call creates a new Metadata and uses this stub's own channel and callOptions, so options
        // set on this stub instance apply to every call made through it. The descriptor must be
        // the one named after this method. Because several methods share request and response
        // types, a swapped descriptor would still compile.
        suspend fun logOfflineOssPbStringInternal(request: com.tencent.wework.flutter.rpc.protos.wework.WeworkService.OssPbReq): RpcResult<wxwork.Wrappers.VoidValue> {
            // No try/catch wraps this call, so whatever ClientCalls.i returns becomes this
            // method's RpcResult unchanged, and anything it throws reaches the caller.
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getLogOfflineOssPbStringInternalMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        // The function returns only when ClientCalls.i returns, so the calling coroutine waits for
        // the RpcResult rather than getting a handle. Run each call in its own launch or async to
        // overlap several.
        suspend fun ftnDownloadScaleImageFileId(request: com.tencent.wework.flutter.rpc.protos.wework.WeworkService.DownloadScaleImageFileIdRequest): RpcResult<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.DownloadScaleImageFileIdResult> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getFtnDownloadScaleImageFileIdMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        // Only the request message travels through this method; every upload detail must already
        // be inside FtnUploadParams, since the stub adds nothing but an empty Metadata.
        suspend fun ftnUploadFileOnPath(request: com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FtnUploadParams): RpcResult<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FtnUploadResult> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getFtnUploadFileOnPathMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        // The stub forwards whatever VoidValue instance it is given without inspecting it.
        suspend fun getCurrentProfileCorpInfo(request: wxwork.Wrappers.VoidValue): RpcResult<com.tencent.wework.foundation.model.pb.Corpinfo.CorpConfig> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getGetCurrentProfileCorpInfoMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        // The result wraps a BoolValue, so the caller reads the boolean out of the wrapper inside
        // the RpcResult rather than receiving a Kotlin Boolean.
        suspend fun isRuleGroupCharger(request: wxwork.Wrappers.VoidValue): RpcResult<wxwork.Wrappers.BoolValue> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getIsRuleGroupChargerMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        // Per-call headers cannot be passed in, because the Metadata handed to ClientCalls.i is
        // created fresh and empty here. Anything such as authentication data must come from the
        // Channel or from CallOptions, for example through interceptors on the channel.
        suspend fun uploadStaffList(request: com.tencent.wework.flutter.rpc.protos.wework.WeworkService.UploadStaffListRequest): RpcResult<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.UploadStaffListResult> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getUploadStaffListMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        // Both request and response are StringValue, the only method in this stub with the same
        // wrapper on each side.
        suspend fun getSystemInfoStringValueByKey(request: wxwork.Wrappers.StringValue): RpcResult<wxwork.Wrappers.StringValue> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getGetSystemInfoStringValueByKeyMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        suspend fun getCorpInfoInt64ValueByKey(request: wxwork.Wrappers.StringValue): RpcResult<wxwork.Wrappers.Int32Value> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getGetCorpInfoInt64ValueByKeyMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        // The request carries no caller data beyond the VoidValue instance, so every
        // fetchStaffList call through one stub sends an equivalent message.
        suspend fun fetchStaffList(request: wxwork.Wrappers.VoidValue): RpcResult<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FetchStaffListResult> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getFetchStaffListMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        suspend fun defaultOwnerAdminGroup(request: wxwork.Wrappers.VoidValue): RpcResult<com.tencent.wework.foundation.model.pb.WwCustomer.ServiceGroupData> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getDefaultOwnerAdminGroupMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        // Takes FtnDownloadParam and yields FtnDownloadResult, unlike cdnDownloadFileToPath below,
        // which uses the CDN parameter and result classes.
        suspend fun ftnDownloadFileToPathPlain(request: com.tencent.wework.foundation.model.pb.WwFile.FtnDownloadParam): RpcResult<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FtnDownloadResult> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getFtnDownloadFileToPathPlainMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        // getMyCustomerStat and fetchMyCustomerStat are separate RPCs with separate descriptors
        // even though both send VoidValue and receive Int32Value; each forwards to its own getter.
        suspend fun getMyCustomerStat(request: wxwork.Wrappers.VoidValue): RpcResult<wxwork.Wrappers.Int32Value> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getGetMyCustomerStatMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        suspend fun cdnDownloadFileToPath(request: com.tencent.wework.foundation.model.pb.WwFile.CdnDownloadParam): RpcResult<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.CdnDownloadResult> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getCdnDownloadFileToPathMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        suspend fun fetchMyCustomerStat(request: wxwork.Wrappers.VoidValue): RpcResult<wxwork.Wrappers.Int32Value> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getFetchMyCustomerStatMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        // Deadlines and other options reach this call only through callOptions, which build below
        // replaces whenever a new stub is derived.
        suspend fun getSystemInfoInt64ValueByKey(request: wxwork.Wrappers.StringValue): RpcResult<wxwork.Wrappers.Int32Value> {
            return ClientCalls.i(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getGetSystemInfoInt64ValueByKeyMethod(),
                request,
                callOptions,
                Metadata()
            )
        }
        // AbstractStub calls build whenever a withX method derives a stub, passing the altered
        // CallOptions. For example, withDeadlineAfter(5, TimeUnit.SECONDS) yields a new
        // WeWorkRpcServiceResultStub whose calls all carry that deadline. The original stub keeps
        // its own options, such as CallOptions.DEFAULT, unchanged.
        override fun build(channel: Channel, callOptions: CallOptions): WeWorkRpcServiceResultStub = WeWorkRpcServiceResultStub(channel, callOptions)
    }

    /**
     * A stub for issuing RPCs to a(n) WeWorkService.WeWorkRpcService service with callbacks.
     */
    @StubFor(WeWorkRpcServiceGrpc::class)
    class WeWorkRpcServiceCallBackStub @JvmOverloads constructor(
        channel: Channel,
        callOptions: CallOptions = CallOptions.DEFAULT
    ) : AbstractStub<WeWorkRpcServiceCallBackStub>(channel, callOptions) {

        /**
         * The outcome goes to callback rather than being returned, and this method itself returns
         * Unit. It otherwise matches the suspending stub's method of the same name: it uses the
         * same descriptor, channel and callOptions, and creates a new Metadata per call.
         */
        fun logOfflineOssPbStringInternal(request: com.tencent.wework.flutter.rpc.protos.wework.WeworkService.OssPbReq,callback: GrpcCallback<wxwork.Wrappers.VoidValue>) {
            // The request, callOptions and a new empty Metadata go to ClientCalls.h together with
            // callback. Nothing here waits on the call, so this method returns as soon as
            // ClientCalls.h does.
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getLogOfflineOssPbStringInternalMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        /**
         * Not a suspend function, so it can be called from plain Java or from non-coroutine code.
         * The GrpcCallback type argument matches this descriptor's response type,
         * DownloadScaleImageFileIdResult.
         */
        fun ftnDownloadScaleImageFileId(request: com.tencent.wework.flutter.rpc.protos.wework.WeworkService.DownloadScaleImageFileIdRequest,callback: GrpcCallback<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.DownloadScaleImageFileIdResult>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getFtnDownloadScaleImageFileIdMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        fun ftnUploadFileOnPath(request: com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FtnUploadParams,callback: GrpcCallback<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FtnUploadResult>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getFtnUploadFileOnPathMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        /**
         * This stub keeps no reference to callback after passing it on, so the caller owns its
         * lifetime and anything it captures.
         */
        fun getCurrentProfileCorpInfo(request: wxwork.Wrappers.VoidValue,callback: GrpcCallback<com.tencent.wework.foundation.model.pb.Corpinfo.CorpConfig>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getGetCurrentProfileCorpInfoMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        fun isRuleGroupCharger(request: wxwork.Wrappers.VoidValue,callback: GrpcCallback<wxwork.Wrappers.BoolValue>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getIsRuleGroupChargerMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        /**
         * The method returns nothing, so it gives the caller no handle on the call; any outcome of
         * uploadStaffList is visible only through callback.
         */
        fun uploadStaffList(request: com.tencent.wework.flutter.rpc.protos.wework.WeworkService.UploadStaffListRequest,callback: GrpcCallback<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.UploadStaffListResult>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getUploadStaffListMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        /**
         * Same StringValue-to-StringValue pairing as the suspending version, and a callback typed
         * for StringValue.
         */
        fun getSystemInfoStringValueByKey(request: wxwork.Wrappers.StringValue,callback: GrpcCallback<wxwork.Wrappers.StringValue>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getGetSystemInfoStringValueByKeyMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        fun getCorpInfoInt64ValueByKey(request: wxwork.Wrappers.StringValue,callback: GrpcCallback<wxwork.Wrappers.Int32Value>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getGetCorpInfoInt64ValueByKeyMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        fun fetchStaffList(request: wxwork.Wrappers.VoidValue,callback: GrpcCallback<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FetchStaffListResult>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getFetchStaffListMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        /**
         * Request is a VoidValue, and the callback receives ServiceGroupData from WwCustomer.
         */
        fun defaultOwnerAdminGroup(request: wxwork.Wrappers.VoidValue,callback: GrpcCallback<com.tencent.wework.foundation.model.pb.WwCustomer.ServiceGroupData>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getDefaultOwnerAdminGroupMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        fun ftnDownloadFileToPathPlain(request: com.tencent.wework.foundation.model.pb.WwFile.FtnDownloadParam,callback: GrpcCallback<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FtnDownloadResult>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getFtnDownloadFileToPathPlainMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        fun getMyCustomerStat(request: wxwork.Wrappers.VoidValue,callback: GrpcCallback<wxwork.Wrappers.Int32Value>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getGetMyCustomerStatMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        /**
         * Uses getCdnDownloadFileToPathMethod, not the FTN download descriptor, so the
         * CdnDownloadParam request goes to the CDN RPC.
         */
        fun cdnDownloadFileToPath(request: com.tencent.wework.foundation.model.pb.WwFile.CdnDownloadParam,callback: GrpcCallback<com.tencent.wework.flutter.rpc.protos.wework.WeworkService.CdnDownloadResult>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getCdnDownloadFileToPathMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        fun fetchMyCustomerStat(request: wxwork.Wrappers.VoidValue,callback: GrpcCallback<wxwork.Wrappers.Int32Value>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getFetchMyCustomerStatMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        /**
         * Last callback method; like the rest, it takes its options from this stub's callOptions
         * at the moment of the call.
         */
        fun getSystemInfoInt64ValueByKey(request: wxwork.Wrappers.StringValue,callback: GrpcCallback<wxwork.Wrappers.Int32Value>) {
            ClientCalls.h(
                channel,
                unnamed.WeWorkRpcServiceGrpc.getGetSystemInfoInt64ValueByKeyMethod(),
                request,
                callOptions,
                Metadata(), callback
            )
        }
        /**
         * Same role as build in the suspending stub. withX calls on this stub return a new
         * WeWorkRpcServiceCallBackStub carrying the new CallOptions, and its callback methods use
         * those options.
         */
        override fun build(channel: Channel, callOptions: CallOptions): WeWorkRpcServiceCallBackStub = WeWorkRpcServiceCallBackStub(channel, callOptions)
    }

    /**
     * Skeletal implementation of the WeWorkService.WeWorkRpcService service based on Kotlin coroutines.
     */
    abstract class WeWorkRpcServiceCoroutineImplBase(
        coroutineContext: CoroutineContext = EmptyCoroutineContext
    ) : AbstractCoroutineServerImpl(coroutineContext) {
        /**
         * Default body: a subclass that does not override this method answers every
         * FtnDownloadFileToPathPlain call with status UNIMPLEMENTED and the description below.
         * grpc-kotlin's ServerCalls turns the thrown StatusException into that status for the
         * client.
         */
        open suspend fun ftnDownloadFileToPathPlain(request: com.tencent.wework.foundation.model.pb.WwFile.FtnDownloadParam): com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FtnDownloadResult {
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.FtnDownloadFileToPathPlain is unimplemented"))
        }

        /**
         * CDN普通文件接口
         */

        open suspend fun cdnDownloadFileToPath(request: com.tencent.wework.foundation.model.pb.WwFile.CdnDownloadParam): com.tencent.wework.flutter.rpc.protos.wework.WeworkService.CdnDownloadResult {
            // The request argument is never read in these defaults, so an unimplemented method
            // rejects every request, well-formed or not, the same way.
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.CdnDownloadFileToPath is unimplemented"))
        }

        /**
         * 缩略图获取接口
         */

        open suspend fun ftnDownloadScaleImageFileId(request: com.tencent.wework.flutter.rpc.protos.wework.WeworkService.DownloadScaleImageFileIdRequest): com.tencent.wework.flutter.rpc.protos.wework.WeworkService.DownloadScaleImageFileIdResult {
            // An override needs only this signature. bindService picks it up through
            // this::ftnDownloadScaleImageFileId, because the bound reference dispatches to the
            // subclass's version.
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.FtnDownloadScaleImageFileId is unimplemented"))
        }

        /**
         * An override may throw its own StatusException, for example with Status.INVALID_ARGUMENT,
         * to reject a request with a chosen status; other exception types are handled by
         * ServerCalls, not by this class.
         */
        open suspend fun ftnUploadFileOnPath(request: com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FtnUploadParams): com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FtnUploadResult {
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.FtnUploadFileOnPath is unimplemented"))
        }

        /**
         * 日志上传接口
         */

        open suspend fun logOfflineOssPbStringInternal(request: com.tencent.wework.flutter.rpc.protos.wework.WeworkService.OssPbReq): wxwork.Wrappers.VoidValue {
            // Even though the response type is VoidValue, an override must return an instance;
            // returning normally is what completes the call successfully.
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.LogOfflineOssPbStringInternal is unimplemented"))
        }

        /**
         * Each message names the method with a capital first letter, as in
         * GetSystemInfoInt64ValueByKey, while the Kotlin function starts in lower case; search for
         * that form when matching a client error to its handler.
         */
        open suspend fun getSystemInfoInt64ValueByKey(request: wxwork.Wrappers.StringValue): wxwork.Wrappers.Int32Value {
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.GetSystemInfoInt64ValueByKey is unimplemented"))
        }

        open suspend fun getSystemInfoStringValueByKey(request: wxwork.Wrappers.StringValue): wxwork.Wrappers.StringValue {
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.GetSystemInfoStringValueByKey is unimplemented"))
        }

        /**
         * A subclass that overrides only fetchStaffList still answers this and the other thirteen
         * RPCs with UNIMPLEMENTED, each naming its own method in the description.
         */
        open suspend fun isRuleGroupCharger(request: wxwork.Wrappers.VoidValue): wxwork.Wrappers.BoolValue {
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.IsRuleGroupCharger is unimplemented"))
        }

        open suspend fun defaultOwnerAdminGroup(request: wxwork.Wrappers.VoidValue): com.tencent.wework.foundation.model.pb.WwCustomer.ServiceGroupData {
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.DefaultOwnerAdminGroup is unimplemented"))
        }

        /**
         * Shares its signature with fetchMyCustomerStat below; overriding one does not implement
         * the other.
         */
        open suspend fun getMyCustomerStat(request: wxwork.Wrappers.VoidValue): wxwork.Wrappers.Int32Value {
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.GetMyCustomerStat is unimplemented"))
        }

        open suspend fun getCorpInfoInt64ValueByKey(request: wxwork.Wrappers.StringValue): wxwork.Wrappers.Int32Value {
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.GetCorpInfoInt64ValueByKey is unimplemented"))
        }

        open suspend fun fetchStaffList(request: wxwork.Wrappers.VoidValue): com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FetchStaffListResult {
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.FetchStaffList is unimplemented"))
        }

        /**
         * Receives UploadStaffListRequest and must return an UploadStaffListResult; it has no
         * access to the call's Metadata through this signature.
         */
        open suspend fun uploadStaffList(request: com.tencent.wework.flutter.rpc.protos.wework.WeworkService.UploadStaffListRequest): com.tencent.wework.flutter.rpc.protos.wework.WeworkService.UploadStaffListResult {
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.UploadStaffList is unimplemented"))
        }

        open suspend fun fetchMyCustomerStat(request: wxwork.Wrappers.VoidValue): wxwork.Wrappers.Int32Value {
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.FetchMyCustomerStat is unimplemented"))
        }

        /**
         * Last of the fifteen defaults. Each default is open, so overriding is optional, while
         * bindService below is final and cannot be replaced.
         */
        open suspend fun getCurrentProfileCorpInfo(request: wxwork.Wrappers.VoidValue): com.tencent.wework.foundation.model.pb.Corpinfo.CorpConfig {
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method WeWorkService.WeWorkRpcService.GetCurrentProfileCorpInfo is unimplemented"))
        }

        /**
         * Registers the fifteen handlers under the descriptor from
         * WeWorkRpcServiceGrpc.getServiceDescriptor(), each as a unary method run in context, the
         * CoroutineContext given to the constructor, which defaults to EmptyCoroutineContext. The
         * builder rejects a second method with the same name. build() fails if the descriptor
         * lists a method that was not added, or if an added one is absent from the descriptor. A
         * new RPC in the service therefore needs an addMethod line here, and registration order
         * carries no meaning.
         */
        final override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder(WeWorkRpcServiceGrpc.getServiceDescriptor())
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getFtnUploadFileOnPathMethod(), this::ftnUploadFileOnPath))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getFtnDownloadFileToPathPlainMethod(), this::ftnDownloadFileToPathPlain))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getCdnDownloadFileToPathMethod(), this::cdnDownloadFileToPath))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getFtnDownloadScaleImageFileIdMethod(), this::ftnDownloadScaleImageFileId))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getLogOfflineOssPbStringInternalMethod(), this::logOfflineOssPbStringInternal))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getGetCorpInfoInt64ValueByKeyMethod(), this::getCorpInfoInt64ValueByKey))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getGetSystemInfoInt64ValueByKeyMethod(), this::getSystemInfoInt64ValueByKey))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getGetSystemInfoStringValueByKeyMethod(), this::getSystemInfoStringValueByKey))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getIsRuleGroupChargerMethod(), this::isRuleGroupCharger))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getDefaultOwnerAdminGroupMethod(), this::defaultOwnerAdminGroup))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getGetMyCustomerStatMethod(), this::getMyCustomerStat))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getFetchStaffListMethod(), this::fetchStaffList))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getUploadStaffListMethod(), this::uploadStaffList))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getFetchMyCustomerStatMethod(), this::fetchMyCustomerStat))
            .addMethod(ServerCalls.unaryServerMethodDefinition(context, WeWorkRpcServiceGrpc.getGetCurrentProfileCorpInfoMethod(), this::getCurrentProfileCorpInfo))
            .build()
    }
}
