package unnamed;

/**
 * Holds the method descriptors for global_search_channels.GlobalSearchChannels, each built once on
 * first request.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class GlobalSearchChannelsGrpc {

  /**
   * Volatile so that the double-checked build below publishes a fully built descriptor.
   */
  public static volatile io.grpc.MethodDescriptor<GetDocIconRequest,
      GetDocIconResponse> getDocIconMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "global_search_channels.GlobalSearchChannels/getDocIcon",
      requestType = GetDocIconRequest.class,
      responseType = GetDocIconResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetDocIconRequest,
      GetDocIconResponse> getDocIconMethod() {
    // A local copy means the fast path reads the volatile field only once.
    io.grpc.MethodDescriptor<GetDocIconRequest, GetDocIconResponse> getDocIconMethod;
    if ((getDocIconMethod = GlobalSearchChannelsGrpc.getDocIconMethod) == null) {
      synchronized (GlobalSearchChannelsGrpc.class) {
        if ((getDocIconMethod = GlobalSearchChannelsGrpc.getDocIconMethod) == null) {
          // The full name built here must equal the one in the RpcMethod annotation above. Each
          // marshaller factory returns a new message, so no parsed message is shared between
          // calls.
          GlobalSearchChannelsGrpc.getDocIconMethod = getDocIconMethod =
              io.grpc.MethodDescriptor.<GetDocIconRequest, GetDocIconResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "global_search_channels.GlobalSearchChannels", "getDocIcon"))
              .e(true)
              .c(NanoMarshallers.marshaller(
              new MessageFactory() {
                @Override
                public com.google.protobuf.nano.MessageNano newInstance() {
                  return new GetDocIconRequest();
                }}))
              .d(NanoMarshallers.marshaller(
              new MessageFactory() {
                @Override
                public com.google.protobuf.nano.MessageNano newInstance() {
                  return new GetDocIconResponse();
                }}))
              .build();
        }
      }
    }
    return getDocIconMethod;
  }

  public static volatile io.grpc.MethodDescriptor<GetWaterMarkConfRequest,
      GetWaterMarkConfResponse> getWaterMarkConfMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "global_search_channels.GlobalSearchChannels/getWaterMarkConf",
      requestType = GetWaterMarkConfRequest.class,
      responseType = GetWaterMarkConfResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GetWaterMarkConfRequest,
      GetWaterMarkConfResponse> getWaterMarkConfMethod() {
    io.grpc.MethodDescriptor<GetWaterMarkConfRequest, GetWaterMarkConfResponse> getWaterMarkConfMethod;
    if ((getWaterMarkConfMethod = GlobalSearchChannelsGrpc.getWaterMarkConfMethod) == null) {
      synchronized (GlobalSearchChannelsGrpc.class) {
        if ((getWaterMarkConfMethod = GlobalSearchChannelsGrpc.getWaterMarkConfMethod) == null) {
          // Same lazy, single build as getDocIconMethod, for getWaterMarkConf.
          GlobalSearchChannelsGrpc.getWaterMarkConfMethod = getWaterMarkConfMethod =
              io.grpc.MethodDescriptor.<GetWaterMarkConfRequest, GetWaterMarkConfResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "global_search_channels.GlobalSearchChannels", "getWaterMarkConf"))
              .e(true)
              .c(NanoMarshallers.marshaller(
              new MessageFactory() {
                @Override
                public com.google.protobuf.nano.MessageNano newInstance() {
                  return new GetWaterMarkConfRequest();
                }}))
              .d(NanoMarshallers.marshaller(
              new MessageFactory() {
                @Override
                public com.google.protobuf.nano.MessageNano newInstance() {
                  return new GetWaterMarkConfResponse();
                }}))
              .build();
        }
      }
    }
    return getWaterMarkConfMethod;
  }

  public static volatile RpcServiceDescriptor serviceDescriptor;

  /**
   * Built once and lists both methods. The method getters it calls take the same class monitor;
   * Java monitors are reentrant, so this does not deadlock.
   */
  public static RpcServiceDescriptor getServiceDescriptor() {
    RpcServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (GlobalSearchChannelsGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          RpcServiceDescriptor.Builder builder =
              RpcServiceDescriptor.newBuilder("global_search_channels.GlobalSearchChannels");
          builder.addMethod(getDocIconMethod());
          builder.addMethod(getWaterMarkConfMethod());
          // Assigned only after build() returns, so readers never see a partly filled descriptor.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }
}
