/*
 * Lazily builds and caches the gRPC descriptors for a unary RPC service with fifteen methods, each
 * pairing one nano-protobuf request type with one response type. Every getter takes the same
 * steps: it reads its volatile static field, and on null it locks the class, checks again, builds
 * a MethodDescriptor and stores it. The descriptor carries the method's full name, the UNARY type,
 * local tracing sampling and two marshallers. Each marshaller comes from NanoMarshallers and is
 * given a factory that creates an empty message of the right type. getServiceDescriptor calls all
 * fifteen getters to assemble one ServiceDescriptor, so the per-method fields and the service
 * share a single lock and the same descriptor instances.
 */
package unnamed;

import io.grpc.ServiceDescriptor;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.flutter.rpc.protos.wework.WeworkService;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwFile;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import wxwork.Wrappers;

@GrpcGenerated
public final class WeWorkRpcServiceGrpc{
    /**
     * Each of these fifteen fields caches one method's descriptor and stays null until its getter
     * first runs. The getters write it only inside the class lock. volatile makes the fully built
     * descriptor visible to threads that read the field on the fast path without locking.
     */
    public static volatile MethodDescriptor<WeworkService.FtnUploadParams, WeworkService.FtnUploadResult> ftnUploadFileOnPathMethod;
    public static volatile MethodDescriptor<WwFile.FtnDownloadParam, WeworkService.FtnDownloadResult> ftnDownloadFileToPathPlainMethod;
    public static volatile MethodDescriptor<WwFile.CdnDownloadParam, WeworkService.CdnDownloadResult> cdnDownloadFileToPathMethod;
    public static volatile MethodDescriptor<WeworkService.DownloadScaleImageFileIdRequest, WeworkService.DownloadScaleImageFileIdResult> ftnDownloadScaleImageFileIdMethod;
    public static volatile MethodDescriptor<WeworkService.OssPbReq, Wrappers.VoidValue> logOfflineOssPbStringInternalMethod;
    /**
     * This field and the next have identical type arguments, as do several VoidValue-to-Int32Value
     * fields below. The generic types alone cannot tell these descriptors apart, so pick one by
     * its getter rather than by its signature.
     */
    public static volatile MethodDescriptor<Wrappers.StringValue, Wrappers.Int32Value> getCorpInfoInt64ValueByKeyMethod;
    public static volatile MethodDescriptor<Wrappers.StringValue, Wrappers.Int32Value> getSystemInfoInt64ValueByKeyMethod;
    public static volatile MethodDescriptor<Wrappers.StringValue, Wrappers.StringValue> getSystemInfoStringValueByKeyMethod;
    public static volatile MethodDescriptor<Wrappers.VoidValue, Wrappers.BoolValue> isRuleGroupChargerMethod;
    public static volatile MethodDescriptor<Wrappers.VoidValue, WwCustomer.ServiceGroupData> defaultOwnerAdminGroupMethod;
    public static volatile MethodDescriptor<Wrappers.VoidValue, Wrappers.Int32Value> getMyCustomerStatMethod;
    public static volatile MethodDescriptor<Wrappers.VoidValue, WeworkService.FetchStaffListResult> fetchStaffListMethod;
    public static volatile MethodDescriptor<WeworkService.UploadStaffListRequest, WeworkService.UploadStaffListResult> uploadStaffListMethod;
    public static volatile MethodDescriptor<Wrappers.VoidValue, Wrappers.Int32Value> fetchMyCustomerStatMethod;
    public static volatile MethodDescriptor<Wrappers.VoidValue, Corpinfo.CorpConfig> getCurrentProfileCorpInfoMethod;

    /**
     * Returns the shared FtnUploadFileOnPath descriptor, creating it on the first call from any
     * thread; later calls return the cached instance. The other fourteen getters repeat exactly
     * these steps with only the names and message types changed. A change to the steps here must
     * be copied into each of them.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/FtnUploadFileOnPath",
            requestType = WeworkService.FtnUploadParams.class,
            responseType = WeworkService.FtnUploadResult.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<WeworkService.FtnUploadParams, WeworkService.FtnUploadResult> getFtnUploadFileOnPathMethod() {
        // The local copy lets the method read the volatile field once on the fast path and return
        // what it saw, instead of reading the shared field again after the checks.
        MethodDescriptor<WeworkService.FtnUploadParams, WeworkService.FtnUploadResult> ftnUploadFileOnPathMethod;
        // First check, made without the lock. Once the field is set, every later call skips the
        // synchronized block and costs only one volatile read.
        if((ftnUploadFileOnPathMethod = WeWorkRpcServiceGrpc.ftnUploadFileOnPathMethod) == null) {
            // The lock is the class object, which is the same monitor used by every getter here
            // and by getServiceDescriptor. So at most one descriptor of this class is being built
            // at any moment.
            synchronized(WeWorkRpcServiceGrpc.class) {
                // Second check, made under the lock. Two threads can both see null at the first
                // check. The one that enters second finds the field already set here and returns
                // that instance instead of building a second, different descriptor.
                if((ftnUploadFileOnPathMethod = WeWorkRpcServiceGrpc.ftnUploadFileOnPathMethod) == null) {
                    // The nested assignment fills the local and the static field with the same
                    // object in one expression. The field is written only after build() returns,
                    // so through volatile a reader never sees a half-configured descriptor.
                    // build() needs the type, the full name and both marshallers set, and the
                    // chained calls below supply them.
                    WeWorkRpcServiceGrpc.ftnUploadFileOnPathMethod = (ftnUploadFileOnPathMethod = MethodDescriptor.<WeworkService.FtnUploadParams, WeworkService.FtnUploadResult>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "FtnUploadFileOnPath"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                // newInstance is declared to return only MessageNano, so the
                                // compiler does not check that the object it makes matches the
                                // descriptor's request type. Keep the class created here equal to
                                // the builder's first type argument.
                                @Override
                                public MessageNano newInstance() {
                                    // A new message object is made on every call, so this factory
                                    // never hands the same instance to two callers.
                                    return new WeworkService.FtnUploadParams();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                // The response factory is a separate anonymous object from the
                                // request factory; each marshaller holds its own.
                                @Override
                                public MessageNano newInstance() {
                                    // This class must equal the builder's second type argument,
                                    // FtnUploadResult, for the same reason as the request factory
                                    // above.
                                    return new WeworkService.FtnUploadResult();
                                }
                            }))
                            .build());
                }
            }
        }
        // Returns the local, which holds the value read at the first check, the value read at the
        // second check, or the one just built. Once the field is set, all three are the cached
        // instance.
        return ftnUploadFileOnPathMethod;
    }
    
    /**
     * Same double-checked pattern as getFtnUploadFileOnPathMethod, for FtnDownloadFileToPathPlain.
     * It pairs a WwFile.FtnDownloadParam request with a WeworkService.FtnDownloadResult response.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/FtnDownloadFileToPathPlain",
            requestType = WwFile.FtnDownloadParam.class,
            responseType = WeworkService.FtnDownloadResult.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<WwFile.FtnDownloadParam, WeworkService.FtnDownloadResult> getFtnDownloadFileToPathPlainMethod() {
        MethodDescriptor<WwFile.FtnDownloadParam, WeworkService.FtnDownloadResult> ftnDownloadFileToPathPlainMethod;
        if((ftnDownloadFileToPathPlainMethod = WeWorkRpcServiceGrpc.ftnDownloadFileToPathPlainMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                // This re-check runs inside the lock shared with every other getter. A first call
                // here waits while any other descriptor in the class is being built, but only
                // until this field is set.
                if((ftnDownloadFileToPathPlainMethod = WeWorkRpcServiceGrpc.ftnDownloadFileToPathPlainMethod) == null) {
                    // generateFullMethodName joins the service name and the method name with a
                    // slash, so the result equals the annotation's fullMethodName for
                    // FtnDownloadFileToPathPlain. If the service part ever differed from the one
                    // getServiceDescriptor uses, that method's build would reject it.
                    WeWorkRpcServiceGrpc.ftnDownloadFileToPathPlainMethod = (ftnDownloadFileToPathPlainMethod = MethodDescriptor.<WwFile.FtnDownloadParam, WeworkService.FtnDownloadResult>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "FtnDownloadFileToPathPlain"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    // The request class comes from WwFile while the response comes
                                    // from WeworkService. The factories must follow that split
                                    // exactly, because nothing here checks it at compile time.
                                    return new WwFile.FtnDownloadParam();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new WeworkService.FtnDownloadResult();
                                }
                            }))
                            .build());
                }
            }
        }
        return ftnDownloadFileToPathPlainMethod;
    }
    
    /**
     * Same pattern, for CdnDownloadFileToPath. It pairs a WwFile.CdnDownloadParam request with a
     * WeworkService.CdnDownloadResult response.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/CdnDownloadFileToPath",
            requestType = WwFile.CdnDownloadParam.class,
            responseType = WeworkService.CdnDownloadResult.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<WwFile.CdnDownloadParam, WeworkService.CdnDownloadResult> getCdnDownloadFileToPathMethod() {
        MethodDescriptor<WwFile.CdnDownloadParam, WeworkService.CdnDownloadResult> cdnDownloadFileToPathMethod;
        if((cdnDownloadFileToPathMethod = WeWorkRpcServiceGrpc.cdnDownloadFileToPathMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                // If any chained call or build() throws, the field stays null and the exception
                // leaves the synchronized block, releasing the lock. A later call then tries the
                // whole build again.
                if((cdnDownloadFileToPathMethod = WeWorkRpcServiceGrpc.cdnDownloadFileToPathMethod) == null) {
                    WeWorkRpcServiceGrpc.cdnDownloadFileToPathMethod = (cdnDownloadFileToPathMethod = MethodDescriptor.<WwFile.CdnDownloadParam, WeworkService.CdnDownloadResult>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "CdnDownloadFileToPath"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    // Like the plain FTN download above, this request class lives
                                    // in WwFile. Putting a different message class here would
                                    // still compile, for the reason noted at the first getter.
                                    return new WwFile.CdnDownloadParam();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new WeworkService.CdnDownloadResult();
                                }
                            }))
                            .build());
                }
            }
        }
        return cdnDownloadFileToPathMethod;
    }
    
    /**
     * Same lazy build, with both message types taken from WeworkService. A caller that registers
     * or invokes this method through the result gets the same object that getServiceDescriptor
     * lists, since that method calls this getter rather than building its own.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/FtnDownloadScaleImageFileId",
            requestType = WeworkService.DownloadScaleImageFileIdRequest.class,
            responseType = WeworkService.DownloadScaleImageFileIdResult.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<WeworkService.DownloadScaleImageFileIdRequest, WeworkService.DownloadScaleImageFileIdResult> getFtnDownloadScaleImageFileIdMethod() {
        MethodDescriptor<WeworkService.DownloadScaleImageFileIdRequest, WeworkService.DownloadScaleImageFileIdResult> ftnDownloadScaleImageFileIdMethod;
        if((ftnDownloadScaleImageFileIdMethod = WeWorkRpcServiceGrpc.ftnDownloadScaleImageFileIdMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                if((ftnDownloadScaleImageFileIdMethod = WeWorkRpcServiceGrpc.ftnDownloadScaleImageFileIdMethod) == null) {
                    // When one thread builds this descriptor while another waits at the lock, the
                    // waiting thread reads the finished field at the second check and never runs
                    // this builder.
                    WeWorkRpcServiceGrpc.ftnDownloadScaleImageFileIdMethod = (ftnDownloadScaleImageFileIdMethod = MethodDescriptor.<WeworkService.DownloadScaleImageFileIdRequest, WeworkService.DownloadScaleImageFileIdResult>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "FtnDownloadScaleImageFileId"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new WeworkService.DownloadScaleImageFileIdRequest();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new WeworkService.DownloadScaleImageFileIdResult();
                                }
                            }))
                            .build());
                }
            }
        }
        return ftnDownloadScaleImageFileIdMethod;
    }
    
    /**
     * LogOfflineOssPbStringInternal answers with Wrappers.VoidValue. Even this response needs its
     * own marshaller and factory, since the builder rejects a descriptor that lacks either one.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/LogOfflineOssPbStringInternal",
            requestType = WeworkService.OssPbReq.class,
            responseType = Wrappers.VoidValue.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<WeworkService.OssPbReq, Wrappers.VoidValue> getLogOfflineOssPbStringInternalMethod() {
        MethodDescriptor<WeworkService.OssPbReq, Wrappers.VoidValue> logOfflineOssPbStringInternalMethod;
        if((logOfflineOssPbStringInternalMethod = WeWorkRpcServiceGrpc.logOfflineOssPbStringInternalMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                if((logOfflineOssPbStringInternalMethod = WeWorkRpcServiceGrpc.logOfflineOssPbStringInternalMethod) == null) {
                    WeWorkRpcServiceGrpc.logOfflineOssPbStringInternalMethod = (logOfflineOssPbStringInternalMethod = MethodDescriptor.<WeworkService.OssPbReq, Wrappers.VoidValue>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "LogOfflineOssPbStringInternal"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new WeworkService.OssPbReq();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    // A VoidValue object is still created on each call; as with
                                    // every type here, the marshaller gets a fresh object each
                                    // time.
                                    return new Wrappers.VoidValue();
                                }
                            }))
                            .build());
                }
            }
        }
        return logOfflineOssPbStringInternalMethod;
    }
    
    /**
     * GetCorpInfoInt64ValueByKey and GetSystemInfoInt64ValueByKey both take a StringValue and
     * return an Int32Value. Their descriptors therefore differ only in the method name string, so
     * mixing up the two getters would send a call to the other method with no type error.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/GetCorpInfoInt64ValueByKey",
            requestType = Wrappers.StringValue.class,
            responseType = Wrappers.Int32Value.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Wrappers.StringValue, Wrappers.Int32Value> getGetCorpInfoInt64ValueByKeyMethod() {
        MethodDescriptor<Wrappers.StringValue, Wrappers.Int32Value> getCorpInfoInt64ValueByKeyMethod;
        if((getCorpInfoInt64ValueByKeyMethod = WeWorkRpcServiceGrpc.getCorpInfoInt64ValueByKeyMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                if((getCorpInfoInt64ValueByKeyMethod = WeWorkRpcServiceGrpc.getCorpInfoInt64ValueByKeyMethod) == null) {
                    WeWorkRpcServiceGrpc.getCorpInfoInt64ValueByKeyMethod = (getCorpInfoInt64ValueByKeyMethod = MethodDescriptor.<Wrappers.StringValue, Wrappers.Int32Value>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "GetCorpInfoInt64ValueByKey"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.StringValue();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.Int32Value();
                                }
                            }))
                            .build());
                }
            }
        }
        return getCorpInfoInt64ValueByKeyMethod;
    }
    
    /**
     * Same shape as the corp-info getter above: StringValue in, Int32Value out. The getter name
     * doubles the Get because each getter is named get plus the RPC name plus Method, and this RPC
     * name already starts with Get.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/GetSystemInfoInt64ValueByKey",
            requestType = Wrappers.StringValue.class,
            responseType = Wrappers.Int32Value.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Wrappers.StringValue, Wrappers.Int32Value> getGetSystemInfoInt64ValueByKeyMethod() {
        MethodDescriptor<Wrappers.StringValue, Wrappers.Int32Value> getSystemInfoInt64ValueByKeyMethod;
        if((getSystemInfoInt64ValueByKeyMethod = WeWorkRpcServiceGrpc.getSystemInfoInt64ValueByKeyMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                if((getSystemInfoInt64ValueByKeyMethod = WeWorkRpcServiceGrpc.getSystemInfoInt64ValueByKeyMethod) == null) {
                    WeWorkRpcServiceGrpc.getSystemInfoInt64ValueByKeyMethod = (getSystemInfoInt64ValueByKeyMethod = MethodDescriptor.<Wrappers.StringValue, Wrappers.Int32Value>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "GetSystemInfoInt64ValueByKey"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.StringValue();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.Int32Value();
                                }
                            }))
                            .build());
                }
            }
        }
        return getSystemInfoInt64ValueByKeyMethod;
    }
    
    /**
     * Request and response are both Wrappers.StringValue. The two factories below therefore create
     * the same class, yet they stay separate objects bound to separate marshallers, one per
     * direction.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/GetSystemInfoStringValueByKey",
            requestType = Wrappers.StringValue.class,
            responseType = Wrappers.StringValue.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Wrappers.StringValue, Wrappers.StringValue> getGetSystemInfoStringValueByKeyMethod() {
        MethodDescriptor<Wrappers.StringValue, Wrappers.StringValue> getSystemInfoStringValueByKeyMethod;
        if((getSystemInfoStringValueByKeyMethod = WeWorkRpcServiceGrpc.getSystemInfoStringValueByKeyMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                if((getSystemInfoStringValueByKeyMethod = WeWorkRpcServiceGrpc.getSystemInfoStringValueByKeyMethod) == null) {
                    WeWorkRpcServiceGrpc.getSystemInfoStringValueByKeyMethod = (getSystemInfoStringValueByKeyMethod = MethodDescriptor.<Wrappers.StringValue, Wrappers.StringValue>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "GetSystemInfoStringValueByKey"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.StringValue();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.StringValue();
                                }
                            }))
                            .build());
                }
            }
        }
        return getSystemInfoStringValueByKeyMethod;
    }
    
    /**
     * IsRuleGroupCharger takes a VoidValue and answers with a Wrappers.BoolValue. A caller still
     * sends one VoidValue message, because a unary call carries exactly one request message and
     * one response.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/IsRuleGroupCharger",
            requestType = Wrappers.VoidValue.class,
            responseType = Wrappers.BoolValue.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Wrappers.VoidValue, Wrappers.BoolValue> getIsRuleGroupChargerMethod() {
        MethodDescriptor<Wrappers.VoidValue, Wrappers.BoolValue> isRuleGroupChargerMethod;
        if((isRuleGroupChargerMethod = WeWorkRpcServiceGrpc.isRuleGroupChargerMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                if((isRuleGroupChargerMethod = WeWorkRpcServiceGrpc.isRuleGroupChargerMethod) == null) {
                    WeWorkRpcServiceGrpc.isRuleGroupChargerMethod = (isRuleGroupChargerMethod = MethodDescriptor.<Wrappers.VoidValue, Wrappers.BoolValue>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "IsRuleGroupCharger"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.VoidValue();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.BoolValue();
                                }
                            }))
                            .build());
                }
            }
        }
        return isRuleGroupChargerMethod;
    }
    
    /**
     * DefaultOwnerAdminGroup pairs a VoidValue request with a WwCustomer.ServiceGroupData
     * response. It is the only method here whose response type comes from WwCustomer.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/DefaultOwnerAdminGroup",
            requestType = Wrappers.VoidValue.class,
            responseType = WwCustomer.ServiceGroupData.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Wrappers.VoidValue, WwCustomer.ServiceGroupData> getDefaultOwnerAdminGroupMethod() {
        MethodDescriptor<Wrappers.VoidValue, WwCustomer.ServiceGroupData> defaultOwnerAdminGroupMethod;
        if((defaultOwnerAdminGroupMethod = WeWorkRpcServiceGrpc.defaultOwnerAdminGroupMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                if((defaultOwnerAdminGroupMethod = WeWorkRpcServiceGrpc.defaultOwnerAdminGroupMethod) == null) {
                    WeWorkRpcServiceGrpc.defaultOwnerAdminGroupMethod = (defaultOwnerAdminGroupMethod = MethodDescriptor.<Wrappers.VoidValue, WwCustomer.ServiceGroupData>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "DefaultOwnerAdminGroup"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.VoidValue();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new WwCustomer.ServiceGroupData();
                                }
                            }))
                            .build());
                }
            }
        }
        return defaultOwnerAdminGroupMethod;
    }
    
    /**
     * GetMyCustomerStat and FetchMyCustomerStat, further down, both take VoidValue and return
     * Int32Value. Only the method name string tells their descriptors apart, so check which getter
     * a caller uses.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/GetMyCustomerStat",
            requestType = Wrappers.VoidValue.class,
            responseType = Wrappers.Int32Value.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Wrappers.VoidValue, Wrappers.Int32Value> getGetMyCustomerStatMethod() {
        MethodDescriptor<Wrappers.VoidValue, Wrappers.Int32Value> getMyCustomerStatMethod;
        if((getMyCustomerStatMethod = WeWorkRpcServiceGrpc.getMyCustomerStatMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                if((getMyCustomerStatMethod = WeWorkRpcServiceGrpc.getMyCustomerStatMethod) == null) {
                    WeWorkRpcServiceGrpc.getMyCustomerStatMethod = (getMyCustomerStatMethod = MethodDescriptor.<Wrappers.VoidValue, Wrappers.Int32Value>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "GetMyCustomerStat"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.VoidValue();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.Int32Value();
                                }
                            }))
                            .build());
                }
            }
        }
        return getMyCustomerStatMethod;
    }
    
    /**
     * Same pattern, for FetchStaffList. It takes a VoidValue request and answers with a
     * WeworkService.FetchStaffListResult.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/FetchStaffList",
            requestType = Wrappers.VoidValue.class,
            responseType = WeworkService.FetchStaffListResult.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Wrappers.VoidValue, WeworkService.FetchStaffListResult> getFetchStaffListMethod() {
        MethodDescriptor<Wrappers.VoidValue, WeworkService.FetchStaffListResult> fetchStaffListMethod;
        // As everywhere in this class, only this unlocked read runs once the field is set; the
        // synchronized path below is taken only before the first successful build.
        if((fetchStaffListMethod = WeWorkRpcServiceGrpc.fetchStaffListMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                if((fetchStaffListMethod = WeWorkRpcServiceGrpc.fetchStaffListMethod) == null) {
                    WeWorkRpcServiceGrpc.fetchStaffListMethod = (fetchStaffListMethod = MethodDescriptor.<Wrappers.VoidValue, WeworkService.FetchStaffListResult>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "FetchStaffList"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.VoidValue();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new WeworkService.FetchStaffListResult();
                                }
                            }))
                            .build());
                }
            }
        }
        return fetchStaffListMethod;
    }
    
    /**
     * If one thread calls this getter while another runs getServiceDescriptor, one of them waits
     * on the class lock. Whichever builds first, both end up holding the same UploadStaffList
     * descriptor object.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/UploadStaffList",
            requestType = WeworkService.UploadStaffListRequest.class,
            responseType = WeworkService.UploadStaffListResult.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<WeworkService.UploadStaffListRequest, WeworkService.UploadStaffListResult> getUploadStaffListMethod() {
        MethodDescriptor<WeworkService.UploadStaffListRequest, WeworkService.UploadStaffListResult> uploadStaffListMethod;
        if((uploadStaffListMethod = WeWorkRpcServiceGrpc.uploadStaffListMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                if((uploadStaffListMethod = WeWorkRpcServiceGrpc.uploadStaffListMethod) == null) {
                    WeWorkRpcServiceGrpc.uploadStaffListMethod = (uploadStaffListMethod = MethodDescriptor.<WeworkService.UploadStaffListRequest, WeworkService.UploadStaffListResult>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "UploadStaffList"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new WeworkService.UploadStaffListRequest();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new WeworkService.UploadStaffListResult();
                                }
                            }))
                            .build());
                }
            }
        }
        return uploadStaffListMethod;
    }
    
    /**
     * This getter has the same VoidValue-to-Int32Value types as getGetMyCustomerStatMethod, so the
     * naming caution noted there applies here too.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/FetchMyCustomerStat",
            requestType = Wrappers.VoidValue.class,
            responseType = Wrappers.Int32Value.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Wrappers.VoidValue, Wrappers.Int32Value> getFetchMyCustomerStatMethod() {
        MethodDescriptor<Wrappers.VoidValue, Wrappers.Int32Value> fetchMyCustomerStatMethod;
        if((fetchMyCustomerStatMethod = WeWorkRpcServiceGrpc.fetchMyCustomerStatMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                if((fetchMyCustomerStatMethod = WeWorkRpcServiceGrpc.fetchMyCustomerStatMethod) == null) {
                    WeWorkRpcServiceGrpc.fetchMyCustomerStatMethod = (fetchMyCustomerStatMethod = MethodDescriptor.<Wrappers.VoidValue, Wrappers.Int32Value>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "FetchMyCustomerStat"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.VoidValue();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.Int32Value();
                                }
                            }))
                            .build());
                }
            }
        }
        return fetchMyCustomerStatMethod;
    }
    
    /**
     * GetCurrentProfileCorpInfo returns a Corpinfo.CorpConfig, which is the only use of the
     * Corpinfo import. Adding a method takes a field, a getter in this form and an addMethod line
     * in getServiceDescriptor. Without that line, the new descriptor is left out of the service.
     */
    @RpcMethod(
            fullMethodName = "WeWorkService.WeWorkRpcService/GetCurrentProfileCorpInfo",
            requestType = Wrappers.VoidValue.class,
            responseType = Corpinfo.CorpConfig.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Wrappers.VoidValue, Corpinfo.CorpConfig> getGetCurrentProfileCorpInfoMethod() {
        MethodDescriptor<Wrappers.VoidValue, Corpinfo.CorpConfig> getCurrentProfileCorpInfoMethod;
        if((getCurrentProfileCorpInfoMethod = WeWorkRpcServiceGrpc.getCurrentProfileCorpInfoMethod) == null) {
            synchronized(WeWorkRpcServiceGrpc.class) {
                if((getCurrentProfileCorpInfoMethod = WeWorkRpcServiceGrpc.getCurrentProfileCorpInfoMethod) == null) {
                    WeWorkRpcServiceGrpc.getCurrentProfileCorpInfoMethod = (getCurrentProfileCorpInfoMethod = MethodDescriptor.<Wrappers.VoidValue, Corpinfo.CorpConfig>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("WeWorkService.WeWorkRpcService", "GetCurrentProfileCorpInfo"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Wrappers.VoidValue();
                                }
                            }))
                            .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                @Override
                                public MessageNano newInstance() {
                                    return new Corpinfo.CorpConfig();
                                }
                            }))
                            .build());
                }
            }
        }
        return getCurrentProfileCorpInfoMethod;
    }
    
    /**
     * Caches the whole-service descriptor. It stays null until getServiceDescriptor first runs and
     * is volatile for the same unlocked fast-path reads as the per-method fields.
     */
    public static volatile ServiceDescriptor serviceDescriptor;
    
    /**
     * Builds the service descriptor once from the service name and all fifteen method descriptors,
     * then returns the cached one on later calls. Each descriptor is fetched through its getter,
     * so the service holds the same objects the getters return, and any descriptor not yet built
     * is built here first.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor serviceDescriptor;
        if((serviceDescriptor = WeWorkRpcServiceGrpc.serviceDescriptor )== null) {
            // Each getter called below takes the same class lock while this thread already holds
            // it. Java monitors are reentrant, so the nested synchronized blocks go ahead instead
            // of deadlocking.
            synchronized(WeWorkRpcServiceGrpc.class) {
                if((serviceDescriptor = WeWorkRpcServiceGrpc.serviceDescriptor) == null) {
                    // At build(), ServiceDescriptor's builder checks that each added method's
                    // service part equals this name and that no full method name repeats, and it
                    // throws IllegalArgumentException if not. All fifteen names here are distinct
                    // under one service string. A failure leaves the field null, so a later call
                    // retries the build.
                    WeWorkRpcServiceGrpc.serviceDescriptor = (serviceDescriptor = ServiceDescriptor.newBuilder("WeWorkService.WeWorkRpcService")
                            .addMethod(getFtnUploadFileOnPathMethod())
                            .addMethod(getFtnDownloadFileToPathPlainMethod())
                            .addMethod(getCdnDownloadFileToPathMethod())
                            .addMethod(getFtnDownloadScaleImageFileIdMethod())
                            .addMethod(getLogOfflineOssPbStringInternalMethod())
                            .addMethod(getGetCorpInfoInt64ValueByKeyMethod())
                            .addMethod(getGetSystemInfoInt64ValueByKeyMethod())
                            .addMethod(getGetSystemInfoStringValueByKeyMethod())
                            .addMethod(getIsRuleGroupChargerMethod())
                            .addMethod(getDefaultOwnerAdminGroupMethod())
                            .addMethod(getGetMyCustomerStatMethod())
                            .addMethod(getFetchStaffListMethod())
                            .addMethod(getUploadStaffListMethod())
                            .addMethod(getFetchMyCustomerStatMethod())
                            .addMethod(getGetCurrentProfileCorpInfoMethod())
                            .build());
                }
            }
        }
        // Every path returns the value the static field held when it was read or written above, so
        // repeated calls give one service descriptor.
        return serviceDescriptor;
    }
}
