/*
 * Builds and caches the gRPC descriptors for the unary methods getDocIcon and getWaterMarkConf of
 * the service "global_search_channels.GlobalSearchChannels". Their request and response messages
 * are protobuf nano types, marshalled through NanoMarshallers with factories that make empty
 * instances. Each descriptor is built lazily on first request and kept in a volatile static field.
 * getServiceDescriptor assembles the service from both method getters, so calling it also creates
 * both method descriptors. All three lazy paths lock on the class object and so share one monitor.
 */
package unnamed;

import io.grpc.ServiceDescriptor;
@io.grpc.stub.annotations.GrpcGenerated
public final class GlobalSearchChannelsGrpc {

  /**
   * Null until getGetDocIconMethod first runs. Being volatile, a thread that reads it as non-null
   * also sees the fully built descriptor.
   */
  public static volatile io.grpc.MethodDescriptor<GetDocIconReq,
      GetDocIconResp> getDocIconMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "global_search_channels.GlobalSearchChannels/getDocIcon",
      requestType = GetDocIconReq.class,
      responseType = GetDocIconResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetDocIconReq,
      GetDocIconResp> getGetDocIconMethod() {
    // Double-checked locking: the volatile field is read into this local, so the common path costs
    // one volatile read. The second check inside the lock stops two racing threads from both
    // building a descriptor.
    io.grpc.MethodDescriptor<GetDocIconReq, GetDocIconResp> getDocIconMethod;
    if ((getDocIconMethod = GlobalSearchChannelsGrpc.getDocIconMethod) == null) {
      synchronized (GlobalSearchChannelsGrpc.class) {
        if ((getDocIconMethod = GlobalSearchChannelsGrpc.getDocIconMethod) == null) {
          // The chained assignment fills the field and the local together, so the return uses the
          // value without reading the field again.
          GlobalSearchChannelsGrpc.getDocIconMethod = getDocIconMethod =
              io.grpc.MethodDescriptor.<GetDocIconReq, GetDocIconResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "global_search_channels.GlobalSearchChannels", "getDocIcon"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
              new MessageFactory() {
                // The marshaller asks this factory for a new empty request message whenever it
                // needs one.
                @Override
                public com.google.protobuf.nano.MessageNano newInstance() {
                  return new GetDocIconReq();
                }}))
              .setResponseMarshaller(NanoMarshallers.marshaller(
              new MessageFactory() {
                // Same for the response side: each call yields a fresh GetDocIconResp.
                @Override
                public com.google.protobuf.nano.MessageNano newInstance() {
                  return new GetDocIconResp();
                }}))
              .build();
        }
      }
    }
    return getDocIconMethod;
  }

  /**
   * Cached like getDocIconMethod and created by the getter below with the same locking pattern.
   */
  public static volatile io.grpc.MethodDescriptor<GetWaterMarkConfReq,
      GetWaterMarkConfResp> getWaterMarkConfMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "global_search_channels.GlobalSearchChannels/getWaterMarkConf",
      requestType = GetWaterMarkConfReq.class,
      responseType = GetWaterMarkConfResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetWaterMarkConfReq,
      GetWaterMarkConfResp> getGetWaterMarkConfMethod() {
    io.grpc.MethodDescriptor<GetWaterMarkConfReq, GetWaterMarkConfResp> getWaterMarkConfMethod;
    if ((getWaterMarkConfMethod = GlobalSearchChannelsGrpc.getWaterMarkConfMethod) == null) {
      synchronized (GlobalSearchChannelsGrpc.class) {
        if ((getWaterMarkConfMethod = GlobalSearchChannelsGrpc.getWaterMarkConfMethod) == null) {
          GlobalSearchChannelsGrpc.getWaterMarkConfMethod = getWaterMarkConfMethod =
              io.grpc.MethodDescriptor.<GetWaterMarkConfReq, GetWaterMarkConfResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "global_search_channels.GlobalSearchChannels", "getWaterMarkConf"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
              new MessageFactory() {
                @Override
                public com.google.protobuf.nano.MessageNano newInstance() {
                  return new GetWaterMarkConfReq();
                }}))
              .setResponseMarshaller(NanoMarshallers.marshaller(
              new MessageFactory() {
                @Override
                public com.google.protobuf.nano.MessageNano newInstance() {
                  return new GetWaterMarkConfResp();
                }}))
              .build();
        }
      }
    }
    return getWaterMarkConfMethod;
  }

  /**
   * Null until getServiceDescriptor first completes; shares the class monitor with both method
   * getters.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Read once into a local so the fast path sees one consistent value.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (GlobalSearchChannelsGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder =
              ServiceDescriptor.newBuilder("global_search_channels.GlobalSearchChannels");
          // Calling the getters here, not reading the fields, guarantees both descriptors exist
          // even if no client asked for them yet.
          builder.addMethod(getGetDocIconMethod());
          builder.addMethod(getGetWaterMarkConfMethod());
          // Published only after build() returns, so other threads never see a half-filled
          // service.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
