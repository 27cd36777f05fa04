/*
 * Describes the eight unary calls of the system_channels.MobileSystemChannels service for gRPC.
 * Each static getter builds its MethodDescriptor on first use and caches it in a volatile field.
 * The descriptor's request and response marshallers come from factories of the message types.
 * getServiceDescriptor gathers all eight getters into one ServiceDescriptor. Every getter and
 * getServiceDescriptor lock the same SystemChannelsGrpc.class monitor, so each descriptor is built
 * once even when threads race.
 */
package unnamed;

import com.tencent.wework.flutter.rpc.protos.base_channels.SystemChannels;

import io.grpc.ServiceDescriptor;
import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

@GrpcGenerated
public final class SystemChannelsGrpc {
    /**
     * Cache for getSelectFileFromQYDiskMethod, null until its first call. Every cache field is
     * volatile, so a thread that sees a non-null value also sees the fully built descriptor.
     */
    public static volatile MethodDescriptor<SystemChannels.DiskSelectParam, SystemChannels.SelectFileResp> getSelectFileFromQYDiskMethod;
    /**
     * Backs getGetInternationaldDataMethod even though the names differ. Its response type is
     * StringValueMessage, not a SystemChannels message.
     */
    public static volatile MethodDescriptor<SystemChannels.InternationalCode, StringValueMessage> getInternationalDataMethod;
    public static volatile MethodDescriptor<SystemChannels.PickImageAndVideoReq, SystemChannels.PickImageAndVideoResp> getPickImageAndVideoMethod;
    public static volatile MethodDescriptor<SystemChannels.KeepScreenOnReq, SystemChannels.Empty> getKeepScreenOnMethod;
    /**
     * Backs getGetTakePictureMethod.
     */
    public static volatile MethodDescriptor<SystemChannels.TakePictureReq, SystemChannels.TakePictureResp> getTakePictureMethod;
    /**
     * Cache for getGetTelAreaCodeMethod, whose request type is SystemChannels.Empty.
     */
    public static volatile MethodDescriptor<SystemChannels.Empty, SystemChannels.TelAreaCodeResp> getGetTelAreaCodeMethod;
    /**
     * Built from all eight method descriptors by getServiceDescriptor, and only once.
     */
    public static volatile ServiceDescriptor serviceDescriptor;
    /**
     * Cache for getSelectFileMethod.
     */
    public static volatile MethodDescriptor<SystemChannels.Empty, SystemChannels.SelectFileResp> getSelectFileMethod;
    /**
     * Cache for getSaveToGalleryMethod.
     */
    public static volatile MethodDescriptor<SystemChannels.ImageItem, SystemChannels.Empty> getSaveToGalleryMethod;

    /**
     * Returns the getInternationaldData descriptor, building it on the first call and returning
     * the cached object afterwards.
     */
    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/getInternationaldData", methodType = MethodDescriptor.MethodType.UNARY, requestType = SystemChannels.InternationalCode.class, responseType = StringValueMessage.class)
    public static MethodDescriptor<SystemChannels.InternationalCode, StringValueMessage> getGetInternationaldDataMethod() {
        // The volatile field is read once into a local, so the fast path costs one volatile read
        // and returns the very value that was tested.
        MethodDescriptor methodDescriptor = getInternationalDataMethod;
        if (methodDescriptor == null) {
            // The check repeats under the lock because another thread may have built and stored
            // the descriptor between the first read and getting the monitor.
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getInternationalDataMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    // UNARY means one request message and one response message per call.
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // generateFullMethodName joins the service and method names with a slash,
                    // giving system_channels.MobileSystemChannels/getInternationaldData. This must
                    // match the annotation's fullMethodName exactly. Each marshaller is given a
                    // factory that returns a new, empty message of its type.
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "getInternationaldData")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.InternationalCode newInstance() {
                            return new SystemChannels.InternationalCode();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public StringValueMessage newInstance() {
                            return new StringValueMessage();
                        }
                    })).build();
                    // The field is written only after build() returns, so no reader sees a
                    // descriptor that is still under construction.
                    getInternationalDataMethod = methodDescriptor;
                }
            }
        }
        // Callers after the first get this same descriptor object.
        return methodDescriptor;
    }

    /**
     * Lazily builds the getTelAreaCode descriptor in the same way as the getters around it.
     */
    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/getTelAreaCode", methodType = MethodDescriptor.MethodType.UNARY, requestType = SystemChannels.Empty.class, responseType = SystemChannels.TelAreaCodeResp.class)
    public static MethodDescriptor<SystemChannels.Empty, SystemChannels.TelAreaCodeResp> getGetTelAreaCodeMethod() {
        MethodDescriptor methodDescriptor = getGetTelAreaCodeMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getGetTelAreaCodeMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // Example: the service name plus getTelAreaCode yields
                    // system_channels.MobileSystemChannels/getTelAreaCode.
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "getTelAreaCode")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.Empty newInstance() {
                            return new SystemChannels.Empty();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.TelAreaCodeResp newInstance() {
                            return new SystemChannels.TelAreaCodeResp();
                        }
                    })).build();
                    // Stored under the lock, so a later caller passing the first null check here
                    // finds it already set.
                    getGetTelAreaCodeMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Descriptor for KeepScreenOn, whose response type is SystemChannels.Empty.
     */
    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/KeepScreenOn", methodType = MethodDescriptor.MethodType.UNARY, requestType = SystemChannels.KeepScreenOnReq.class, responseType = SystemChannels.Empty.class)
    public static MethodDescriptor<SystemChannels.KeepScreenOnReq, SystemChannels.Empty> getKeepScreenOnMethod() {
        MethodDescriptor methodDescriptor = getKeepScreenOnMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getKeepScreenOnMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // gRPC method paths are case-sensitive, so KeepScreenOn with its capital K
                    // must match the annotation's fullMethodName exactly.
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "KeepScreenOn")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.KeepScreenOnReq newInstance() {
                            return new SystemChannels.KeepScreenOnReq();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.Empty newInstance() {
                            return new SystemChannels.Empty();
                        }
                    })).build();
                    getKeepScreenOnMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Descriptor for pickImageAndVideo, built once under the class lock.
     */
    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/pickImageAndVideo", methodType = MethodDescriptor.MethodType.UNARY, requestType = SystemChannels.PickImageAndVideoReq.class, responseType = SystemChannels.PickImageAndVideoResp.class)
    public static MethodDescriptor<SystemChannels.PickImageAndVideoReq, SystemChannels.PickImageAndVideoResp> getPickImageAndVideoMethod() {
        MethodDescriptor methodDescriptor = getPickImageAndVideoMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getPickImageAndVideoMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // The request factory supplies PickImageAndVideoReq instances and the response
                    // factory supplies PickImageAndVideoResp instances. The two must match the
                    // generic types of the field this descriptor is stored in.
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "pickImageAndVideo")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.PickImageAndVideoReq newInstance() {
                            return new SystemChannels.PickImageAndVideoReq();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.PickImageAndVideoResp newInstance() {
                            return new SystemChannels.PickImageAndVideoResp();
                        }
                    })).build();
                    getPickImageAndVideoMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Descriptor for saveToGallery, whose request is a SystemChannels.ImageItem.
     */
    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/saveToGallery", methodType = MethodDescriptor.MethodType.UNARY, requestType = SystemChannels.ImageItem.class, responseType = SystemChannels.Empty.class)
    public static MethodDescriptor<SystemChannels.ImageItem, SystemChannels.Empty> getSaveToGalleryMethod() {
        MethodDescriptor methodDescriptor = getSaveToGalleryMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getSaveToGalleryMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "saveToGallery")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.ImageItem newInstance() {
                            return new SystemChannels.ImageItem();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.Empty newInstance() {
                            return new SystemChannels.Empty();
                        }
                    })).build();
                    getSaveToGalleryMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * selectFileFromQYDisk and selectFile return the same SystemChannels.SelectFileResp type but take
     * different requests.
     */
    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/selectFileFromQYDisk", methodType = MethodDescriptor.MethodType.UNARY, requestType = SystemChannels.DiskSelectParam.class, responseType = SystemChannels.SelectFileResp.class)
    public static MethodDescriptor<SystemChannels.DiskSelectParam, SystemChannels.SelectFileResp> getSelectFileFromQYDiskMethod() {
        // As in the other getters, a non-null cached value skips the lock entirely.
        MethodDescriptor methodDescriptor = getSelectFileFromQYDiskMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getSelectFileFromQYDiskMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // The full name here is
                    // system_channels.MobileSystemChannels/selectFileFromQYDisk, with the method
                    // part spelled as it stands.
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "selectFileFromQYDisk")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.DiskSelectParam newInstance() {
                            return new SystemChannels.DiskSelectParam();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.SelectFileResp newInstance() {
                            return new SystemChannels.SelectFileResp();
                        }
                    })).build();
                    getSelectFileFromQYDiskMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Descriptor for selectFile, whose request type is SystemChannels.Empty.
     */
    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/selectFile", methodType = MethodDescriptor.MethodType.UNARY, requestType = SystemChannels.Empty.class, responseType = SystemChannels.SelectFileResp.class)
    public static MethodDescriptor<SystemChannels.Empty, SystemChannels.SelectFileResp> getSelectFileMethod() {
        MethodDescriptor methodDescriptor = getSelectFileMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getSelectFileMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "selectFile")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.Empty newInstance() {
                            return new SystemChannels.Empty();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.SelectFileResp newInstance() {
                            return new SystemChannels.SelectFileResp();
                        }
                    })).build();
                    // This is the only write to getSelectFileMethod, and it happens at most once.
                    getSelectFileMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Builds the service descriptor once, adding all eight method descriptors under the service
     * name.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor localDescriptor = serviceDescriptor;
        if (localDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                localDescriptor = serviceDescriptor;
                if (localDescriptor == null) {
                    // The getters called here take the SystemChannelsGrpc.class monitor this
                    // thread already holds. Java monitors are reentrant, so this cannot deadlock,
                    // and any descriptor not yet built gets built here. Example: calling this
                    // first builds all eight, and later getter calls return the same cached
                    // objects.
                    localDescriptor = ServiceDescriptor.newBuilder("system_channels.MobileSystemChannels").addMethod(getKeepScreenOnMethod()).addMethod(getGetTakePictureMethod()).addMethod(getPickImageAndVideoMethod()).addMethod(getSelectFileMethod()).addMethod(getGetTelAreaCodeMethod()).addMethod(getSaveToGalleryMethod()).addMethod(getGetInternationaldDataMethod()).addMethod(getSelectFileFromQYDiskMethod()).build();
                    serviceDescriptor = localDescriptor;
                }
            }
        }
        return localDescriptor;
    }

    /**
     * Descriptor for TakePicture, cached in the field getTakePictureMethod.
     */
    @RpcMethod(fullMethodName = "system_channels.MobileSystemChannels/TakePicture", methodType = MethodDescriptor.MethodType.UNARY, requestType = SystemChannels.TakePictureReq.class, responseType = SystemChannels.TakePictureResp.class)
    public static MethodDescriptor<SystemChannels.TakePictureReq, SystemChannels.TakePictureResp> getGetTakePictureMethod() {
        MethodDescriptor methodDescriptor = getTakePictureMethod;
        if (methodDescriptor == null) {
            synchronized (SystemChannelsGrpc.class) {
                methodDescriptor = getTakePictureMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // setSampledToLocalTracing(true) is set here as on every other method of this
                    // service.
                    methodDescriptor = builder.setFullMethodName(MethodDescriptor.generateFullMethodName("system_channels.MobileSystemChannels", "TakePicture")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.TakePictureReq newInstance() {
                            return new SystemChannels.TakePictureReq();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public SystemChannels.TakePictureResp newInstance() {
                            return new SystemChannels.TakePictureResp();
                        }
                    })).build();
                    // Publishes the finished descriptor through the volatile field.
                    getTakePictureMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }
}
