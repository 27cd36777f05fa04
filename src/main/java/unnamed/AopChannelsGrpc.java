/*
 * Lazily builds and caches the gRPC descriptors for the unary recordEvent call of the
 * flutter_aop.AopChannels service. getRecordEventMethod creates the method descriptor, and
 * getServiceDescriptor builds a service descriptor that registers that one method. Both getters
 * use double-checked locking on the class object over volatile fields, so concurrent first callers
 * share one instance. Request and response bytes go through NanoMarshallers, whose factories
 * create the empty message objects.
 */
package unnamed;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

@GrpcGenerated
public final class AopChannelsGrpc {

  // Static method descriptors that strictly reflect the proto.
  public static volatile MethodDescriptor<EventRecordReq,
      RecordEventResponse> getRecordEventMethod;

  @RpcMethod(
      fullMethodName = "flutter_aop.AopChannels/recordEvent",
      requestType = EventRecordReq.class,
      responseType = RecordEventResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<EventRecordReq,
      RecordEventResponse> getRecordEventMethod() {
    MethodDescriptor<EventRecordReq, RecordEventResponse> getRecordEventMethod;
    // The volatile field is read once into a local, so the common path after initialization takes
    // no lock.
    if ((getRecordEventMethod = AopChannelsGrpc.getRecordEventMethod) == null) {
      synchronized (AopChannelsGrpc.class) {
        // Checking again under the lock stops a second thread that waited on the lock from
        // building another descriptor.
        if ((getRecordEventMethod = AopChannelsGrpc.getRecordEventMethod) == null) {
          // The field and the local are both assigned, so this call returns the same object that
          // later calls will read.
          AopChannelsGrpc.getRecordEventMethod = getRecordEventMethod =
              MethodDescriptor.<EventRecordReq, RecordEventResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "flutter_aop.AopChannels", "recordEvent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @java.lang.Override
                    public EventRecordReq newInstance() {
                      return new EventRecordReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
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
      synchronized (AopChannelsGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // getRecordEventMethod takes the same class lock while this thread already holds it;
          // Java monitors are reentrant, so this cannot deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder("flutter_aop.AopChannels")
              .addMethod(getRecordEventMethod())
              .build();
        }
      }
    }
    return result;
  }
}
