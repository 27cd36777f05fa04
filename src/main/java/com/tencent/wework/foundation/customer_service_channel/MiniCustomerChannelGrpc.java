/*
 * Defines the gRPC client-side metadata for the customer_service_channel.MiniCustomerChannel
 * service: seven unary RPC methods, each described by a MethodDescriptor that pairs a request and
 * a response message type with marshallers built from nano-protobuf message factories. Each
 * descriptor is created lazily on first request using double-checked locking on the class monitor,
 * then cached in a volatile static field so later calls return the same instance.
 * getServiceDescriptor gathers all seven descriptors into one ServiceDescriptor, calling each
 * getter in turn, so building it also forces every method descriptor to exist. There is no
 * required call order, because every getter builds whatever it needs on demand.
 */
package com.tencent.wework.foundation.customer_service_channel;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;
import io.grpc.ServiceDescriptor;

/**
 * Holds only static state and static accessors; the annotation marks it as generated gRPC code, so
 * hand edits must keep the annotation values, the builder arguments and the message types in
 * agreement.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class MiniCustomerChannelGrpc {

  /**
   * The private constructor keeps the class from being instantiated, so its static descriptors are
   * the only way to reach its data.
   */
  private MiniCustomerChannelGrpc() {}

  /**
   * The builders below repeat this literal string rather than reading the constant, so renaming
   * the service means changing it in every builder and in getServiceDescriptor too, or the
   * annotations and the real descriptors will disagree.
   */
  public static final String SERVICE_NAME = "customer_service_channel.MiniCustomerChannel";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<MiniCustomerServiceApi.JumpToCustomerServiceNativePageReq,
      MiniCustomerServiceApi.JumpToCustomerServiceNativePageRsp> getJumpToCustomerServiceNativePageMethod;

  /**
   * The annotation records the same full name the builder produces,
   * "customer_service_channel.MiniCustomerChannel/jumpToCustomerServiceNativePage", together with
   * the message classes and the UNARY type, so tools that read annotations see what callers get at
   * run time.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "jumpToCustomerServiceNativePage",
      requestType = MiniCustomerServiceApi.JumpToCustomerServiceNativePageReq.class,
      responseType = MiniCustomerServiceApi.JumpToCustomerServiceNativePageRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<MiniCustomerServiceApi.JumpToCustomerServiceNativePageReq,
      MiniCustomerServiceApi.JumpToCustomerServiceNativePageRsp> getJumpToCustomerServiceNativePageMethod() {
    // The volatile field is copied into this local, so the common path does just one volatile read
    // and returns the value it checked, not a second read of the field.
    io.grpc.MethodDescriptor<MiniCustomerServiceApi.JumpToCustomerServiceNativePageReq, MiniCustomerServiceApi.JumpToCustomerServiceNativePageRsp> getJumpToCustomerServiceNativePageMethod;
    // Fast path: once the descriptor has been published, no lock is taken.
    if ((getJumpToCustomerServiceNativePageMethod = MiniCustomerChannelGrpc.getJumpToCustomerServiceNativePageMethod) == null) {
      // Every getter and getServiceDescriptor lock the same class monitor. Java monitors are
      // reentrant, so getServiceDescriptor can call these getters while it holds the lock without
      // deadlocking.
      synchronized (MiniCustomerChannelGrpc.class) {
        // The second check is needed because another thread may have built and published the
        // descriptor while this one waited for the lock; skipping it would build a second instance
        // and break the one-instance-per-method rule.
        if ((getJumpToCustomerServiceNativePageMethod = MiniCustomerChannelGrpc.getJumpToCustomerServiceNativePageMethod) == null) {
          // The chained assignment stores the finished descriptor in both the field and the local.
          // Since build() returns before the volatile write, any thread that later reads a
          // non-null field sees a fully built object.
          MiniCustomerChannelGrpc.getJumpToCustomerServiceNativePageMethod = getJumpToCustomerServiceNativePageMethod =
              io.grpc.MethodDescriptor.<MiniCustomerServiceApi.JumpToCustomerServiceNativePageReq, MiniCustomerServiceApi.JumpToCustomerServiceNativePageRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "customer_service_channel.MiniCustomerChannel", "jumpToCustomerServiceNativePage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.JumpToCustomerServiceNativePageReq();}}))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.JumpToCustomerServiceNativePageRsp();}}))
              .build();
        }
      }
    }
    // Returns either the cached descriptor or the one just built; after the first call every
    // caller gets the same instance.
    return getJumpToCustomerServiceNativePageMethod;
  }

  /**
   * Cache for the showSelectAttachmentDialog descriptor; it stays null until the getter below
   * first runs.
   */
  private static volatile io.grpc.MethodDescriptor<MiniCustomerServiceApi.SelectAttachmentReq,
      MiniCustomerServiceApi.SelectAttachmentRsp> getShowSelectAttachmentDialogMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "showSelectAttachmentDialog",
      requestType = MiniCustomerServiceApi.SelectAttachmentReq.class,
      responseType = MiniCustomerServiceApi.SelectAttachmentRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<MiniCustomerServiceApi.SelectAttachmentReq,
      MiniCustomerServiceApi.SelectAttachmentRsp> getShowSelectAttachmentDialogMethod() {
    // Same double-checked pattern as above; the full name becomes
    // "customer_service_channel.MiniCustomerChannel/showSelectAttachmentDialog".
    io.grpc.MethodDescriptor<MiniCustomerServiceApi.SelectAttachmentReq, MiniCustomerServiceApi.SelectAttachmentRsp> getShowSelectAttachmentDialogMethod;
    if ((getShowSelectAttachmentDialogMethod = MiniCustomerChannelGrpc.getShowSelectAttachmentDialogMethod) == null) {
      synchronized (MiniCustomerChannelGrpc.class) {
        // Re-read under the lock so that two racing first callers agree on a single descriptor.
        if ((getShowSelectAttachmentDialogMethod = MiniCustomerChannelGrpc.getShowSelectAttachmentDialogMethod) == null) {
          MiniCustomerChannelGrpc.getShowSelectAttachmentDialogMethod = getShowSelectAttachmentDialogMethod =
              io.grpc.MethodDescriptor.<MiniCustomerServiceApi.SelectAttachmentReq, MiniCustomerServiceApi.SelectAttachmentRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "customer_service_channel.MiniCustomerChannel", "showSelectAttachmentDialog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.SelectAttachmentReq();}}))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.SelectAttachmentRsp();}}))
              .build();
        }
      }
    }
    // Callers that compare descriptors by identity rely on this always being the cached instance.
    return getShowSelectAttachmentDialogMethod;
  }

  /**
   * The message classes here have lowercase names (previewAttachmentReq, previewAttachmentRsp);
   * they are referred to exactly as declared, so any rename must change every use in this file.
   */
  private static volatile io.grpc.MethodDescriptor<MiniCustomerServiceApi.previewAttachmentReq,
      MiniCustomerServiceApi.previewAttachmentRsp> getPreviewAttachmentMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "previewAttachment",
      requestType = MiniCustomerServiceApi.previewAttachmentReq.class,
      responseType = MiniCustomerServiceApi.previewAttachmentRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<MiniCustomerServiceApi.previewAttachmentReq,
      MiniCustomerServiceApi.previewAttachmentRsp> getPreviewAttachmentMethod() {
    // Lazy, locked creation, as for the methods above; the wire name is "previewAttachment".
    io.grpc.MethodDescriptor<MiniCustomerServiceApi.previewAttachmentReq, MiniCustomerServiceApi.previewAttachmentRsp> getPreviewAttachmentMethod;
    if ((getPreviewAttachmentMethod = MiniCustomerChannelGrpc.getPreviewAttachmentMethod) == null) {
      synchronized (MiniCustomerChannelGrpc.class) {
        if ((getPreviewAttachmentMethod = MiniCustomerChannelGrpc.getPreviewAttachmentMethod) == null) {
          // Each marshaller gets an anonymous factory that returns a new, empty message of the
          // request or response type whenever it is called, so no message instance is shared
          // between calls.
          MiniCustomerChannelGrpc.getPreviewAttachmentMethod = getPreviewAttachmentMethod =
              io.grpc.MethodDescriptor.<MiniCustomerServiceApi.previewAttachmentReq, MiniCustomerServiceApi.previewAttachmentRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "customer_service_channel.MiniCustomerChannel", "previewAttachment"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.previewAttachmentReq();}}))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.previewAttachmentRsp();}}))
              .build();
        }
      }
    }
    // Same instance on every call after the first.
    return getPreviewAttachmentMethod;
  }

  /**
   * Cache for the selectKfProfile descriptor, typed with SelectKfProfileReq and
   * SelectKfProfileRsp.
   */
  private static volatile io.grpc.MethodDescriptor<MiniCustomerServiceApi.SelectKfProfileReq,
      MiniCustomerServiceApi.SelectKfProfileRsp> getSelectKfProfileMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "selectKfProfile",
      requestType = MiniCustomerServiceApi.SelectKfProfileReq.class,
      responseType = MiniCustomerServiceApi.SelectKfProfileRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<MiniCustomerServiceApi.SelectKfProfileReq,
      MiniCustomerServiceApi.SelectKfProfileRsp> getSelectKfProfileMethod() {
    // The local copy ensures the null check and the return use the same read of the field.
    io.grpc.MethodDescriptor<MiniCustomerServiceApi.SelectKfProfileReq, MiniCustomerServiceApi.SelectKfProfileRsp> getSelectKfProfileMethod;
    if ((getSelectKfProfileMethod = MiniCustomerChannelGrpc.getSelectKfProfileMethod) == null) {
      synchronized (MiniCustomerChannelGrpc.class) {
        if ((getSelectKfProfileMethod = MiniCustomerChannelGrpc.getSelectKfProfileMethod) == null) {
          // setSampledToLocalTracing(true) marks calls to this method to be sampled into gRPC's
          // local tracing, as for every method in this class.
          MiniCustomerChannelGrpc.getSelectKfProfileMethod = getSelectKfProfileMethod =
              io.grpc.MethodDescriptor.<MiniCustomerServiceApi.SelectKfProfileReq, MiniCustomerServiceApi.SelectKfProfileRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "customer_service_channel.MiniCustomerChannel", "selectKfProfile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.SelectKfProfileReq();}}))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.SelectKfProfileRsp();}}))
              .build();
        }
      }
    }
    // Returns the published descriptor.
    return getSelectKfProfileMethod;
  }

  /**
   * The request and response types here, getImageDataByFileIdReq and getImageDataByFileIdResp, are
   * also used by getImageDataFromFTNFileId further down, so a change to those message classes
   * affects both RPCs.
   */
  private static volatile io.grpc.MethodDescriptor<MiniCustomerServiceApi.getImageDataByFileIdReq,
      MiniCustomerServiceApi.getImageDataByFileIdResp> getGetImageDataByFileIdMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getImageDataByFileId",
      requestType = MiniCustomerServiceApi.getImageDataByFileIdReq.class,
      responseType = MiniCustomerServiceApi.getImageDataByFileIdResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<MiniCustomerServiceApi.getImageDataByFileIdReq,
      MiniCustomerServiceApi.getImageDataByFileIdResp> getGetImageDataByFileIdMethod() {
    // Lazy creation under the class lock; the full name ends in "/getImageDataByFileId".
    io.grpc.MethodDescriptor<MiniCustomerServiceApi.getImageDataByFileIdReq, MiniCustomerServiceApi.getImageDataByFileIdResp> getGetImageDataByFileIdMethod;
    if ((getGetImageDataByFileIdMethod = MiniCustomerChannelGrpc.getGetImageDataByFileIdMethod) == null) {
      synchronized (MiniCustomerChannelGrpc.class) {
        if ((getGetImageDataByFileIdMethod = MiniCustomerChannelGrpc.getGetImageDataByFileIdMethod) == null) {
          // The method name passed to generateFullMethodName must match the one in the annotation
          // above, since the two describe the same RPC.
          MiniCustomerChannelGrpc.getGetImageDataByFileIdMethod = getGetImageDataByFileIdMethod =
              io.grpc.MethodDescriptor.<MiniCustomerServiceApi.getImageDataByFileIdReq, MiniCustomerServiceApi.getImageDataByFileIdResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "customer_service_channel.MiniCustomerChannel", "getImageDataByFileId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.getImageDataByFileIdReq();}}))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.getImageDataByFileIdResp();}}))
              .build();
        }
      }
    }
    // Cached descriptor returned.
    return getGetImageDataByFileIdMethod;
  }

  /**
   * The field and wire name say "FTN" but the message types are saveImageDataToFileIdReq and
   * saveImageDataToFileIdResp; the wire name "saveImageDataToFTNFileId" is what identifies the
   * RPC.
   */
  private static volatile io.grpc.MethodDescriptor<MiniCustomerServiceApi.saveImageDataToFileIdReq,
      MiniCustomerServiceApi.saveImageDataToFileIdResp> getSaveImageDataToFTNFileIdMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "saveImageDataToFTNFileId",
      requestType = MiniCustomerServiceApi.saveImageDataToFileIdReq.class,
      responseType = MiniCustomerServiceApi.saveImageDataToFileIdResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<MiniCustomerServiceApi.saveImageDataToFileIdReq,
      MiniCustomerServiceApi.saveImageDataToFileIdResp> getSaveImageDataToFTNFileIdMethod() {
    // Double-checked creation, like the other getters.
    io.grpc.MethodDescriptor<MiniCustomerServiceApi.saveImageDataToFileIdReq, MiniCustomerServiceApi.saveImageDataToFileIdResp> getSaveImageDataToFTNFileIdMethod;
    if ((getSaveImageDataToFTNFileIdMethod = MiniCustomerChannelGrpc.getSaveImageDataToFTNFileIdMethod) == null) {
      synchronized (MiniCustomerChannelGrpc.class) {
        if ((getSaveImageDataToFTNFileIdMethod = MiniCustomerChannelGrpc.getSaveImageDataToFTNFileIdMethod) == null) {
          // Builds the UNARY descriptor with full name
          // "customer_service_channel.MiniCustomerChannel/saveImageDataToFTNFileId".
          MiniCustomerChannelGrpc.getSaveImageDataToFTNFileIdMethod = getSaveImageDataToFTNFileIdMethod =
              io.grpc.MethodDescriptor.<MiniCustomerServiceApi.saveImageDataToFileIdReq, MiniCustomerServiceApi.saveImageDataToFileIdResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "customer_service_channel.MiniCustomerChannel", "saveImageDataToFTNFileId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.saveImageDataToFileIdReq();}}))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.saveImageDataToFileIdResp();}}))
              .build();
        }
      }
    }
    // Same instance on every later call.
    return getSaveImageDataToFTNFileIdMethod;
  }

  /**
   * Uses the same request and response classes as getImageDataByFileId; the two RPCs differ only
   * in their method name, "getImageDataFromFTNFileId" against "getImageDataByFileId".
   */
  private static volatile io.grpc.MethodDescriptor<MiniCustomerServiceApi.getImageDataByFileIdReq,
      MiniCustomerServiceApi.getImageDataByFileIdResp> getGetImageDataFromFTNFileIdMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getImageDataFromFTNFileId",
      requestType = MiniCustomerServiceApi.getImageDataByFileIdReq.class,
      responseType = MiniCustomerServiceApi.getImageDataByFileIdResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<MiniCustomerServiceApi.getImageDataByFileIdReq,
      MiniCustomerServiceApi.getImageDataByFileIdResp> getGetImageDataFromFTNFileIdMethod() {
    // Local copy, fast-path check, then a locked re-check, as in the other getters.
    io.grpc.MethodDescriptor<MiniCustomerServiceApi.getImageDataByFileIdReq, MiniCustomerServiceApi.getImageDataByFileIdResp> getGetImageDataFromFTNFileIdMethod;
    if ((getGetImageDataFromFTNFileIdMethod = MiniCustomerChannelGrpc.getGetImageDataFromFTNFileIdMethod) == null) {
      synchronized (MiniCustomerChannelGrpc.class) {
        if ((getGetImageDataFromFTNFileIdMethod = MiniCustomerChannelGrpc.getGetImageDataFromFTNFileIdMethod) == null) {
          // A separate descriptor object from getImageDataByFileId, even though the marshallers
          // build the same message types.
          MiniCustomerChannelGrpc.getGetImageDataFromFTNFileIdMethod = getGetImageDataFromFTNFileIdMethod =
              io.grpc.MethodDescriptor.<MiniCustomerServiceApi.getImageDataByFileIdReq, MiniCustomerServiceApi.getImageDataByFileIdResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "customer_service_channel.MiniCustomerChannel", "getImageDataFromFTNFileId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.getImageDataByFileIdReq();}}))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {@Override public com.google.protobuf.nano.MessageNano newInstance(){return new MiniCustomerServiceApi.getImageDataByFileIdResp();}}))
              .build();
        }
      }
    }
    // Returns the cached descriptor for getImageDataFromFTNFileId.
    return getGetImageDataFromFTNFileIdMethod;
  }

  // Lazy-initialized handle to the service descriptor; all methods are added when it is first built.
  private volatile static ServiceDescriptor serviceDescriptor;
  /**
   * Returns the whole-service descriptor, building it once under the class lock and caching it in
   * the volatile field; it uses the same local-copy, double-checked pattern as the method getters.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    // One volatile read on the fast path; the rest of the method works on the local.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (MiniCustomerChannelGrpc.class) {
        // Re-read under the lock, since another thread may have finished building while this one
        // waited.
        result = serviceDescriptor;
        if (result == null) {
          // The service name is repeated here as a literal and must equal the prefix of each
          // method's full name; gRPC's ServiceDescriptor checks that each added method belongs to
          // this service.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(
              "customer_service_channel.MiniCustomerChannel");
          // Each getter call may itself build and publish its descriptor; it takes the class
          // monitor again, which reentrancy allows because this thread already holds it.
          builder.addMethod(getJumpToCustomerServiceNativePageMethod());
          builder.addMethod(getShowSelectAttachmentDialogMethod());
          builder.addMethod(getPreviewAttachmentMethod());
          builder.addMethod(getSelectKfProfileMethod());
          // This method and getGetImageDataFromFTNFileIdMethod share message types but have
          // distinct full names, so the two entries can coexist in one service.
          builder.addMethod(getGetImageDataByFileIdMethod());
          builder.addMethod(getSaveImageDataToFTNFileIdMethod());
          // All seven method descriptors are added; a new RPC must be added here as well as given
          // its own getter, or it will be missing from the service descriptor.
          builder.addMethod(getGetImageDataFromFTNFileIdMethod());
          // The descriptor is fully built before the volatile write that follows, so threads on
          // the fast path never see it partly built.
          result = builder.build();
          // Publishes the result; later calls take the fast path and return this same instance.
          serviceDescriptor = result;
        }
      }
    }
    // Returns the cached or just-built service descriptor.
    return result;
  }
}
