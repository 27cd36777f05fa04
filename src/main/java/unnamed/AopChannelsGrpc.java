package unnamed;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

/**
 * Descriptors for the service flutter_aop.AopChannels, which has one unary method, recordEvent.
 */
@GrpcGenerated
public final class AopChannelsGrpc {

  // Static method descriptors that strictly reflect the proto.
  public static volatile MethodDescriptor<RecordEventRequest,
      RecordEventResponse> getRecordEventMethod;

  @RpcMethod(
      fullMethodName = "flutter_aop.AopChannels/recordEvent",
      requestType = RecordEventRequest.class,
      responseType = RecordEventResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RecordEventRequest,
      RecordEventResponse> getRecordEventMethod() {
    MethodDescriptor<RecordEventRequest, RecordEventResponse> getRecordEventMethod;
    // Double-checked locking. The volatile field is read once into a local, then rechecked under
    // the class lock, so the descriptor is built at most once and seen fully built.
    if ((getRecordEventMethod = AopChannelsGrpc.getRecordEventMethod) == null) {
      synchronized (AopChannelsGrpc.class) {
        if ((getRecordEventMethod = AopChannelsGrpc.getRecordEventMethod) == null) {
          AopChannelsGrpc.getRecordEventMethod = getRecordEventMethod =
              MethodDescriptor.<RecordEventRequest, RecordEventResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "flutter_aop.AopChannels", "recordEvent"))
              .e(true)
              .setRequestMarshaller(io.grpc.protobuf.nano.NanoUtils.marshaller(
                  new io.grpc.protobuf.nano.MessageNanoFactory<RecordEventRequest>() {
                    @java.lang.Override
                    public RecordEventRequest newInstance() {
                      return new RecordEventRequest();
                    }
                  }))
              .setResponseMarshaller(io.grpc.protobuf.nano.NanoUtils.marshaller(
                  new io.grpc.protobuf.nano.MessageNanoFactory<RecordEventResponse>() {
                    @java.lang.Override
                    public RecordEventResponse newInstance() {
                      return new RecordEventResponse();
                    }
                  }))
              .build();
        }
      }
    }
    return getRecordEventMethod;
  }

  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Calling getRecordEventMethod inside this block takes the same class monitor again. That is
      // fine because Java monitors are reentrant, and both descriptors share that method instance.
      synchronized (AopChannelsGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder("flutter_aop.AopChannels")
              .addMethod(getRecordEventMethod())
              .build();
        }
      }
    }
    return result;
  }
}
