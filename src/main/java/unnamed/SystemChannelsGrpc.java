package unnamed;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

/**
 * Holds the gRPC method descriptors for system_channels.MobileSystemChannels. Each one is built
 * lazily and cached in a volatile static field.
 */
@GrpcGenerated
public final class SystemChannelsGrpc {
    /**
     * The fields are volatile so that a thread reading outside the lock sees a fully built
     * descriptor or null, never a partly built one.
     */
    public static volatile MethodDescriptor<SelectFileFromQYDiskRequest, SelectFileResponse> getSelectFileFromQYDiskMethod;
    public static volatile MethodDescriptor<InternationalDataRequest, InternationalDataResponse> getInternationalDataMethod;
    public static volatile MethodDescriptor<PickImageAndVideoRequest, PickImageAndVideoResponse> getPickImageAndVideoMethod;
    public static volatile MethodDescriptor<KeepScreenOnRequest, EmptyMessage> getKeepScreenOnMethod;
    public static volatile MethodDescriptor<TakePictureRequest, TakePictureResponse> getTakePictureMethod;
    public static volatile MethodDescriptor<EmptyMessage, TelAreaCodeResponse> getGetTelAreaCodeMethod;
    public static volatile ServiceDescriptor serviceDescriptor;
    public static volatile MethodDescriptor<EmptyMessage, SelectFileResponse> getSelectFileMethod;
    public static volatile MethodDescriptor<SaveToGalleryRequest, EmptyMessage> getSaveToGalleryMethod;

    /**
     * The wire name is spelled "getInternationaldData" and must match the server exactly. The Java
     * accessor keeps that spelling, while its cache field is named getInternationalDataMethod.
     */
    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/getInternationaldData", methodType = MethodDescriptor.MethodType.UNARY, requestType = InternationalDataRequest.class, responseType = InternationalDataResponse.class)
    public static MethodDescriptor<InternationalDataRequest, InternationalDataResponse> getGetInternationaldDataMethod() {
        // This is double-checked locking. The unlocked read is the fast path once built, and the
        // second read inside the lock stops two threads from both building.
        MethodDescriptor methodDescriptor = getInternationalDataMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getInternationalDataMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // The factories create empty message instances, which the marshallers fill
                    // when parsing. The request and response types must match the RpcMethod
                    // annotation above.
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "getInternationaldData")).setSampledToLocalTracing(true).setRequestMarshaller(NanoUtils.marshaller(new MessageNanoFactory<InternationalDataRequest>() {
                        @Override
                        public InternationalDataRequest newInstance() {
                            return new InternationalDataRequest();
                        }
                    })).setResponseMarshaller(NanoUtils.marshaller(new MessageNanoFactory<InternationalDataResponse>() {
                        @Override
                        public InternationalDataResponse newInstance() {
                            return new InternationalDataResponse();
                        }
                    })).build();
                    // Publishing to the volatile field happens last, after build() has finished.
                    getInternationalDataMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * The accessor name doubles "Get" because the RPC itself is named getTelAreaCode.
     */
    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/getTelAreaCode", methodType = MethodDescriptor.MethodType.UNARY, requestType = EmptyMessage.class, responseType = TelAreaCodeResponse.class)
    public static MethodDescriptor<EmptyMessage, TelAreaCodeResponse> getGetTelAreaCodeMethod() {
        MethodDescriptor methodDescriptor = getGetTelAreaCodeMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getGetTelAreaCodeMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "getTelAreaCode")).setSampledToLocalTracing(true).setRequestMarshaller(NanoUtils.marshaller(new MessageNanoFactory<EmptyMessage>() {
                        @Override
                        public EmptyMessage newInstance() {
                            return new EmptyMessage();
                        }
                    })).setResponseMarshaller(NanoUtils.marshaller(new MessageNanoFactory<TelAreaCodeResponse>() {
                        @Override
                        public TelAreaCodeResponse newInstance() {
                            return new TelAreaCodeResponse();
                        }
                    })).build();
                    getGetTelAreaCodeMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * The RPC name starts with an upper-case letter ("KeepScreenOn"). Method names are
     * case-sensitive on the wire.
     */
    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/KeepScreenOn", methodType = MethodDescriptor.MethodType.UNARY, requestType = KeepScreenOnRequest.class, responseType = EmptyMessage.class)
    public static MethodDescriptor<KeepScreenOnRequest, EmptyMessage> getKeepScreenOnMethod() {
        MethodDescriptor methodDescriptor = getKeepScreenOnMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getKeepScreenOnMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // Sampled to local tracing marks calls to this method for local trace
                    // collection.
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "KeepScreenOn")).setSampledToLocalTracing(true).setRequestMarshaller(NanoUtils.marshaller(new MessageNanoFactory<KeepScreenOnRequest>() {
                        @Override
                        public KeepScreenOnRequest newInstance() {
                            return new KeepScreenOnRequest();
                        }
                    })).setResponseMarshaller(NanoUtils.marshaller(new MessageNanoFactory<EmptyMessage>() {
                        @Override
                        public EmptyMessage newInstance() {
                            return new EmptyMessage();
                        }
                    })).build();
                    getKeepScreenOnMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/pickImageAndVideo", methodType = MethodDescriptor.MethodType.UNARY, requestType = PickImageAndVideoRequest.class, responseType = PickImageAndVideoResponse.class)
    public static MethodDescriptor<PickImageAndVideoRequest, PickImageAndVideoResponse> getPickImageAndVideoMethod() {
        MethodDescriptor methodDescriptor = getPickImageAndVideoMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getPickImageAndVideoMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "pickImageAndVideo")).setSampledToLocalTracing(true).setRequestMarshaller(NanoUtils.marshaller(new MessageNanoFactory<PickImageAndVideoRequest>() {
                        @Override
                        public PickImageAndVideoRequest newInstance() {
                            return new PickImageAndVideoRequest();
                        }
                    })).setResponseMarshaller(NanoUtils.marshaller(new MessageNanoFactory<PickImageAndVideoResponse>() {
                        @Override
                        public PickImageAndVideoResponse newInstance() {
                            return new PickImageAndVideoResponse();
                        }
                    })).build();
                    getPickImageAndVideoMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/saveToGallery", methodType = MethodDescriptor.MethodType.UNARY, requestType = SaveToGalleryRequest.class, responseType = EmptyMessage.class)
    public static MethodDescriptor<SaveToGalleryRequest, EmptyMessage> getSaveToGalleryMethod() {
        MethodDescriptor methodDescriptor = getSaveToGalleryMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getSaveToGalleryMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "saveToGallery")).setSampledToLocalTracing(true).setRequestMarshaller(NanoUtils.marshaller(new MessageNanoFactory<SaveToGalleryRequest>() {
                        @Override
                        public SaveToGalleryRequest newInstance() {
                            return new SaveToGalleryRequest();
                        }
                    })).setResponseMarshaller(NanoUtils.marshaller(new MessageNanoFactory<EmptyMessage>() {
                        @Override
                        public EmptyMessage newInstance() {
                            return new EmptyMessage();
                        }
                    })).build();
                    getSaveToGalleryMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * selectFileFromQYDisk and selectFile return the same SelectFileResponse type but take
     * different requests.
     */
    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/selectFileFromQYDisk", methodType = MethodDescriptor.MethodType.UNARY, requestType = SelectFileFromQYDiskRequest.class, responseType = SelectFileResponse.class)
    public static MethodDescriptor<SelectFileFromQYDiskRequest, SelectFileResponse> getSelectFileFromQYDiskMethod() {
        MethodDescriptor methodDescriptor = getSelectFileFromQYDiskMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getSelectFileFromQYDiskMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "selectFileFromQYDisk")).setSampledToLocalTracing(true).setRequestMarshaller(NanoUtils.marshaller(new MessageNanoFactory<SelectFileFromQYDiskRequest>() {
                        @Override
                        public SelectFileFromQYDiskRequest newInstance() {
                            return new SelectFileFromQYDiskRequest();
                        }
                    })).setResponseMarshaller(NanoUtils.marshaller(new MessageNanoFactory<SelectFileResponse>() {
                        @Override
                        public SelectFileResponse newInstance() {
                            return new SelectFileResponse();
                        }
                    })).build();
                    getSelectFileFromQYDiskMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/selectFile", methodType = MethodDescriptor.MethodType.UNARY, requestType = EmptyMessage.class, responseType = SelectFileResponse.class)
    public static MethodDescriptor<EmptyMessage, SelectFileResponse> getSelectFileMethod() {
        MethodDescriptor methodDescriptor = getSelectFileMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getSelectFileMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "selectFile")).setSampledToLocalTracing(true).setRequestMarshaller(NanoUtils.marshaller(new MessageNanoFactory<EmptyMessage>() {
                        @Override
                        public EmptyMessage newInstance() {
                            return new EmptyMessage();
                        }
                    })).setResponseMarshaller(NanoUtils.marshaller(new MessageNanoFactory<SelectFileResponse>() {
                        @Override
                        public SelectFileResponse newInstance() {
                            return new SelectFileResponse();
                        }
                    })).build();
                    getSelectFileMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * The service descriptor bundles all eight methods. Adding an RPC means adding both a getter
     * and an addMethod call here.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor localDescriptor = serviceDescriptor;
        if (localDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                localDescriptor = serviceDescriptor;
                if (localDescriptor == null) {
                    // The method getters lock on the same class object. Java monitors are
                    // reentrant, so calling them while this lock is held cannot deadlock.
                    localDescriptor = ServiceDescriptor.newBuilder("system_channels.MobileSystemChannels").addMethod(getKeepScreenOnMethod()).addMethod(getGetTakePictureMethod()).addMethod(getPickImageAndVideoMethod()).addMethod(getSelectFileMethod()).addMethod(getGetTelAreaCodeMethod()).addMethod(getSaveToGalleryMethod()).addMethod(getGetInternationaldDataMethod()).addMethod(getSelectFileFromQYDiskMethod()).build();
                    serviceDescriptor = localDescriptor;
                }
            }
        }
        return localDescriptor;
    }

    /**
     * The RPC is named "TakePicture", while the accessor adds a "Get" prefix and its cache field
     * is getTakePictureMethod.
     */
    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/TakePicture", methodType = MethodDescriptor.MethodType.UNARY, requestType = TakePictureRequest.class, responseType = TakePictureResponse.class)
    public static MethodDescriptor<TakePictureRequest, TakePictureResponse> getGetTakePictureMethod() {
        MethodDescriptor methodDescriptor = getTakePictureMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getTakePictureMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "TakePicture")).setSampledToLocalTracing(true).setRequestMarshaller(NanoUtils.marshaller(new MessageNanoFactory<TakePictureRequest>() {
                        @Override
                        public TakePictureRequest newInstance() {
                            return new TakePictureRequest();
                        }
                    })).setResponseMarshaller(NanoUtils.marshaller(new MessageNanoFactory<TakePictureResponse>() {
                        @Override
                        public TakePictureResponse newInstance() {
                            return new TakePictureResponse();
                        }
                    })).build();
                    getTakePictureMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }
}
