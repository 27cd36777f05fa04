/*
 * Builds the gRPC descriptors for a service with one unary call, getImageAsset, whose request and
 * response are nano protobuf messages. Each descriptor is built once per process, on first
 * request. getGetImageAssetMethod creates the method descriptor with marshallers that make fresh
 * GetImageAssetReq and GetImageAssetResponse instances to parse into. getServiceDescriptor
 * registers that same descriptor under the service name. Both getters cache their result in a
 * volatile static field and lock on the class object, so concurrent first callers agree on one
 * instance.
 */
package unnamed;

import io.grpc.ServiceDescriptor;
import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

@GrpcGenerated
public final class AssetChannelsGrpc {
    public static volatile MethodDescriptor<GetImageAssetReq, GetImageAssetResponse> getImageAssetMethod;
    public static volatile ServiceDescriptor serviceDescriptor;

    @RpcMethod(fullMethodName = "asset_channels.AssetChannels/getImageAsset", methodType = MethodDescriptor.MethodType.UNARY, requestType = GetImageAssetReq.class, responseType = GetImageAssetResponse.class)
    public static MethodDescriptor<GetImageAssetReq, GetImageAssetResponse> getGetImageAssetMethod() {
        // Reads the volatile field once into a local, so the fast path costs one volatile read.
        // The second read inside the lock stops two threads that both saw null from building two
        // descriptors.
        MethodDescriptor<GetImageAssetReq, GetImageAssetResponse> getImageAssetMethod2 = getImageAssetMethod;
        if (getImageAssetMethod2 == null) {
            synchronized (AssetChannelsGrpc.class) {
                getImageAssetMethod2 = getImageAssetMethod;
                if (getImageAssetMethod2 == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("asset_channels.AssetChannels", "getImageAsset"));
                    builder.setSampledToLocalTracing(true);
                    // Each marshaller gets a factory rather than a message, so every parse starts
                    // from a new empty instance.
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GetImageAssetReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GetImageAssetResponse();
                        }
                    }));
                    MethodDescriptor<GetImageAssetReq, GetImageAssetResponse> build = builder.build();
                    // The field is assigned only after build() returns, so a thread on the
                    // unlocked path never sees a half-built descriptor.
                    getImageAssetMethod = build;
                    getImageAssetMethod2 = build;
                }
            }
        }
        return getImageAssetMethod2;
    }

    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor getServiceDescriptor = serviceDescriptor;
        if (getServiceDescriptor == null) {
            synchronized (AssetChannelsGrpc.class) {
                getServiceDescriptor = serviceDescriptor;
                if (getServiceDescriptor == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("asset_channels.AssetChannels");
                    // This calls the method getter, which takes the same class lock again; Java
                    // locks are reentrant, so the nested call does not block.
                    builder.addMethod(getGetImageAssetMethod());
                    serviceDescriptor = getServiceDescriptor = builder.build();
                }
            }
        }
        return getServiceDescriptor;
    }
}
