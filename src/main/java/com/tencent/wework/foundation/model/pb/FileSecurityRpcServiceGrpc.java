/*
 * Builds and caches the gRPC wire descriptions of one remote service: eighteen unary methods plus
 * a service descriptor that lists all of them. Each method has a private volatile field and a
 * public static getter; on first use the getter runs the io.grpc MethodDescriptor builder with the
 * full method name and two marshallers, each fed by a factory that creates new nano-protobuf
 * message objects. The getter then stores the result, so later calls get the same instance.
 * getServiceDescriptor calls every getter and collects the results under the service name. All
 * lazy initialisation shares one lock, the class object, and the getters may be called in any
 * order.
 */
package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.MessageNano;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;
import io.grpc.ServiceDescriptor;

/**
 * Holds only static members, so the class works as a registry of descriptors. The generated-code
 * marker annotation adds metadata only and takes no part in the lazy initialisation below.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class FileSecurityRpcServiceGrpc {

  /**
   * The private constructor stops anyone from creating an instance; every member is reached
   * through the class name.
   */
  private FileSecurityRpcServiceGrpc() {}

  /**
   * Fully qualified service name: package, a dot, then service. The RpcMethod annotations build
   * their full names from it as SERVICE_NAME + '/' + method, for example
   * filesecurity.FileSecurityRpcService/FetchFileList. The builders pass the same text as a
   * literal to generateFullMethodName, and getServiceDescriptor passes this constant to
   * ServiceDescriptor.newBuilder. All three must stay equal, because the io.grpc service
   * descriptor checks that every added method belongs to this service name.
   */
  public static final java.lang.String SERVICE_NAME = "filesecurity.FileSecurityRpcService";

  /**
   * Cache for the GetCachedSettingProfile descriptor, null until the getter below first runs. It
   * is volatile so that a thread reading a non-null value outside the lock also sees the fully
   * built descriptor that another thread stored inside the lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty,
      com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingRsp> getGetCachedSettingProfileMethod;

  /**
   * The annotation repeats the method's full name, request and response classes and unary type as
   * constants for tools that read annotations. The getter never reads them, so editing one without
   * the other lets the two disagree without any error.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetCachedSettingProfile",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.Empty.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty,
      com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingRsp> getGetCachedSettingProfileMethod() {
    // The local variable has the same name as the static field and shadows it, which is why every
    // access to the cache is qualified with the class name. Working on a local copy means the fast
    // path reads the volatile field once and returns exactly that value.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty, com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingRsp> getGetCachedSettingProfileMethod;
    // First check, taken without the lock: once the descriptor exists, every call ends here after
    // one volatile read and skips the synchronized block.
    if ((getGetCachedSettingProfileMethod = FileSecurityRpcServiceGrpc.getGetCachedSettingProfileMethod) == null) {
      // Locks on the class object. This is the same monitor used by every other getter and by
      // getServiceDescriptor, so only one of them can be building a descriptor at any moment.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Second check, inside the lock. Two threads can both see null at the first check; this
        // re-read makes the thread that enters second pick up the first thread's descriptor
        // instead of building another.
        if ((getGetCachedSettingProfileMethod = FileSecurityRpcServiceGrpc.getGetCachedSettingProfileMethod) == null) {
          // The chained assignment stores the result of build() in both the static cache and the
          // local. The static field is written only after the descriptor is fully built, so a
          // concurrent reader never sees a half-configured object. The builder sets type UNARY
          // (one request message and one response message per call) and the full name
          // filesecurity.FileSecurityRpcService/GetCachedSettingProfile. It also allows the call
          // to be sampled for local tracing and attaches the request and response marshallers.
          FileSecurityRpcServiceGrpc.getGetCachedSettingProfileMethod = getGetCachedSettingProfileMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.Empty, com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "GetCachedSettingProfile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // Request factory. newInstance is declared to return MessageNano, so its
                    // signature does not tie it to the descriptor's request type; the class
                    // created inside must be kept the same as the first type argument, here Empty.
                    @Override
                    public MessageNano newInstance() {
                      // A new object is created on every call, so no two callers of this factory
                      // get the same instance.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // Response factory for GetCorpSafeSettingRsp, matching the second type
                    // argument of this descriptor.
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the local copy: either the descriptor seen at the first check or the one built or
    // found under the lock. It is not null at this point.
    return getGetCachedSettingProfileMethod;
  }

  /**
   * Cache for the FetchSettingProfile descriptor. Its response class, GetCorpSafeSettingRsp, is
   * the same as GetCachedSettingProfile's, but its request is GetCorpSafeSettingReq rather than
   * Empty.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingRsp> getFetchSettingProfileMethod;

  /**
   * Annotation constants for FetchSettingProfile. fullMethodName, requestType and responseType
   * must be kept in step with the builder below by hand.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "FetchSettingProfile",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingReq.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingRsp> getFetchSettingProfileMethod() {
    // Same double-checked pattern as the getter above, on its own field. Initialising this
    // descriptor does not initialise any other.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingReq, com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingRsp> getFetchSettingProfileMethod;
    // Fast path: a non-null cache is returned without entering the lock.
    if ((getFetchSettingProfileMethod = FileSecurityRpcServiceGrpc.getFetchSettingProfileMethod) == null) {
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Re-checked under the class lock so that concurrent first calls end up sharing a single
        // descriptor.
        if ((getFetchSettingProfileMethod = FileSecurityRpcServiceGrpc.getFetchSettingProfileMethod) == null) {
          // Builds the descriptor whose full name is
          // filesecurity.FileSecurityRpcService/FetchSettingProfile. On the wire, the method part
          // of the name is what separates this call from GetCachedSettingProfile, since both
          // decode their response into the same class.
          FileSecurityRpcServiceGrpc.getFetchSettingProfileMethod = getFetchSettingProfileMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingReq, com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "FetchSettingProfile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // Request factory. Its class must match GetCorpSafeSettingReq in the type
                    // arguments; the MessageNano return type gives the compiler no way to check
                    // this.
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Uses the same response class as the GetCachedSettingProfile descriptor,
                      // though each descriptor holds its own factory and marshaller.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.GetCorpSafeSettingRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Non-null once the checks above have finished.
    return getFetchSettingProfileMethod;
  }

  /**
   * Cache for GetCachedFirstPageFileList, typed FindUserFileListReq to FindUserFileListRsp.
   * FetchFileList uses the same pair.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListRsp> getGetCachedFirstPageFileListMethod;

  /**
   * The annotation only describes the descriptor; the getter below builds its own values and never
   * reads these constants.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetCachedFirstPageFileList",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListReq.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListRsp> getGetCachedFirstPageFileListMethod() {
    // Local copy of the cache, shadowing the static field of the same name.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListReq, com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListRsp> getGetCachedFirstPageFileListMethod;
    // Unlocked read; after the first successful build the method returns from here.
    if ((getGetCachedFirstPageFileListMethod = FileSecurityRpcServiceGrpc.getGetCachedFirstPageFileListMethod) == null) {
      // All getters compete for this one lock, but only while a descriptor is first being built;
      // later calls never reach it.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Repeated null check: a thread that waited for the lock finds the field already set by
        // the thread ahead of it and skips the builder.
        if ((getGetCachedFirstPageFileListMethod = FileSecurityRpcServiceGrpc.getGetCachedFirstPageFileListMethod) == null) {
          // Full name here is filesecurity.FileSecurityRpcService/GetCachedFirstPageFileList. Any
          // change to this method string must also go into the annotation above, or the annotation
          // will describe a different method from the one actually called.
          FileSecurityRpcServiceGrpc.getGetCachedFirstPageFileListMethod = getGetCachedFirstPageFileListMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListReq, com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "GetCachedFirstPageFileList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // newInstance builds a FindUserFileListReq, the request type argument of this
                    // descriptor.
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Each call to this factory produces a fresh FindUserFileListRsp.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the cached or newly built descriptor.
    return getGetCachedFirstPageFileListMethod;
  }

  /**
   * Cache for FetchFileList. It has the same request and response classes as the previous
   * descriptor, so a FindUserFileListReq built for one can be sent through the other; only the
   * method name decides which call is made.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListRsp> getFetchFileListMethod;

  /**
   * UNARY in the annotation matches the setType call in the builder; changing the call style would
   * mean editing both.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "FetchFileList",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListReq.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListRsp> getFetchFileListMethod() {
    // Shadowing local for the FetchFileList cache.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListReq, com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListRsp> getFetchFileListMethod;
    // Outside the lock, a single volatile read decides whether the descriptor still needs to be
    // built.
    if ((getFetchFileListMethod = FileSecurityRpcServiceGrpc.getFetchFileListMethod) == null) {
      // The class monitor serialises this build with every other first-time build in the class.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Inside the lock the field is read again before building.
        if ((getFetchFileListMethod = FileSecurityRpcServiceGrpc.getFetchFileListMethod) == null) {
          // Resolves to filesecurity.FileSecurityRpcService/FetchFileList. Its request and
          // response classes are the same as GetCachedFirstPageFileList's, so routing depends only
          // on this method name.
          FileSecurityRpcServiceGrpc.getFetchFileListMethod = getFetchFileListMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListReq, com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "FetchFileList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // Request factory for FindUserFileListReq.
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // Response factory for FindUserFileListRsp. This descriptor's marshallers are
                    // separate objects from those of GetCachedFirstPageFileList, even though they
                    // handle the same classes.
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.FindUserFileListRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the single FetchFileList descriptor held by the cache.
    return getFetchFileListMethod;
  }

  /**
   * Cache for BatchDeleteFileList. It takes BatchDelFileListReq and answers with the Empty class,
   * which also serves as the request type of GetCachedSettingProfile and of the five
   * IsWWFileSecurity methods.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.BatchDelFileListReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.Empty> getBatchDeleteFileListMethod;

  /**
   * The annotation lists Empty as the response type, matching the second type argument of the
   * field above.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "BatchDeleteFileList",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.BatchDelFileListReq.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.BatchDelFileListReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.Empty> getBatchDeleteFileListMethod() {
    // Local copy that shadows the field of the same name.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.BatchDelFileListReq, com.tencent.wework.foundation.model.pb.FileSecurity.Empty> getBatchDeleteFileListMethod;
    // Lock-free check of the cached value.
    if ((getBatchDeleteFileListMethod = FileSecurityRpcServiceGrpc.getBatchDeleteFileListMethod) == null) {
      // Class monitor shared with every other lazy getter.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Reading again under the lock prevents two BatchDeleteFileList descriptors from being
        // built.
        if ((getBatchDeleteFileListMethod = FileSecurityRpcServiceGrpc.getBatchDeleteFileListMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/BatchDeleteFileList. As a unary method,
          // each call sends one BatchDelFileListReq and receives one Empty, so a caller learns the
          // outcome from the call status and from whatever Empty carries.
          FileSecurityRpcServiceGrpc.getBatchDeleteFileListMethod = getBatchDeleteFileListMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.BatchDelFileListReq, com.tencent.wework.foundation.model.pb.FileSecurity.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "BatchDeleteFileList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory that creates a new BatchDelFileListReq per call.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.BatchDelFileListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Response factory that creates a new Empty, this descriptor's response
                      // type.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.Empty();
                    }
                  }))
                  .build();
        }
      }
    }
    // The stored descriptor, shared by all callers from now on.
    return getBatchDeleteFileListMethod;
  }

  /**
   * Cache for GetCachedOneFileAuthInfo, typed GetFileAuthProfileReq to GetFileAuthProfileRsp.
   * FetchOneFileAuthInfo uses both of the same classes.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp> getGetCachedOneFileAuthInfoMethod;

  /**
   * Annotation for GetCachedOneFileAuthInfo. Its fullMethodName is SERVICE_NAME + '/' +
   * "GetCachedOneFileAuthInfo", which must equal the string the builder produces.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetCachedOneFileAuthInfo",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp> getGetCachedOneFileAuthInfoMethod() {
    // Shadowing local for this cache; all writes below go through the qualified static name.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq, com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp> getGetCachedOneFileAuthInfoMethod;
    // A non-null cache means the builder has already run, and the value is returned without
    // locking.
    if ((getGetCachedOneFileAuthInfoMethod = FileSecurityRpcServiceGrpc.getGetCachedOneFileAuthInfoMethod) == null) {
      // Waits for any other first-time build in the class to finish before continuing.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // The second read under the lock is what makes the builder run at most once for this
        // field.
        if ((getGetCachedOneFileAuthInfoMethod = FileSecurityRpcServiceGrpc.getGetCachedOneFileAuthInfoMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/GetCachedOneFileAuthInfo.
          // setSampledToLocalTracing(true) lets io.grpc sample calls to this method for local
          // tracing; every descriptor in this class sets it the same way.
          FileSecurityRpcServiceGrpc.getGetCachedOneFileAuthInfoMethod = getGetCachedOneFileAuthInfoMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq, com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "GetCachedOneFileAuthInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Creates the GetFileAuthProfileReq objects for the request marshaller's
                      // factory.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Creates the GetFileAuthProfileRsp objects for the response marshaller's
                      // factory.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor that was cached or just built.
    return getGetCachedOneFileAuthInfoMethod;
  }

  /**
   * Cache for FetchOneFileAuthInfo. It has the same type pair as GetCachedOneFileAuthInfo, so the
   * two descriptors can be told apart only by their method names.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp> getFetchOneFileAuthInfoMethod;

  /**
   * The annotation constants must stay aligned with the builder's method name and types; nothing
   * checks them against each other.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "FetchOneFileAuthInfo",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp> getFetchOneFileAuthInfoMethod() {
    // Local copy, read once on the fast path.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq, com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp> getFetchOneFileAuthInfoMethod;
    // Returns straight away when another call has already built this descriptor.
    if ((getFetchOneFileAuthInfoMethod = FileSecurityRpcServiceGrpc.getFetchOneFileAuthInfoMethod) == null) {
      // Serialises the first build through the monitor shared with all other getters.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Rechecks so that only one thread runs the builder.
        if ((getFetchOneFileAuthInfoMethod = FileSecurityRpcServiceGrpc.getFetchOneFileAuthInfoMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/FetchOneFileAuthInfo. Renaming the
          // method string here without renaming it in the annotation would leave the annotation
          // pointing at a name the descriptor no longer uses.
          FileSecurityRpcServiceGrpc.getFetchOneFileAuthInfoMethod = getFetchOneFileAuthInfoMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq, com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "FetchOneFileAuthInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetFileAuthProfileReq per call, matching the first type argument.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetFileAuthProfileRsp per call, matching the second type argument.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor built or found above.
    return getFetchOneFileAuthInfoMethod;
  }

  /**
   * Cache for ModifyOneFileAuthInfo, the only method in this class that uses SetFileAuthProfileReq
   * and SetFileAuthProfileRsp.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileRsp> getModifyOneFileAuthInfoMethod;

  /**
   * Describes ModifyOneFileAuthInfo as a unary method; the builder below sets the same values
   * itself.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ModifyOneFileAuthInfo",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileReq.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileRsp> getModifyOneFileAuthInfoMethod() {
    // Shadowing local for the ModifyOneFileAuthInfo cache.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileReq, com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileRsp> getModifyOneFileAuthInfoMethod;
    // Volatile read without the lock; non-null means the descriptor is ready.
    if ((getModifyOneFileAuthInfoMethod = FileSecurityRpcServiceGrpc.getModifyOneFileAuthInfoMethod) == null) {
      // Enters the class-wide monitor only while the cache is still empty.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // The repeated check inside the monitor picks up a descriptor that a competing thread has
        // just stored.
        if ((getModifyOneFileAuthInfoMethod = FileSecurityRpcServiceGrpc.getModifyOneFileAuthInfoMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/ModifyOneFileAuthInfo; its request and
          // response types come from the two factories below.
          FileSecurityRpcServiceGrpc.getModifyOneFileAuthInfoMethod = getModifyOneFileAuthInfoMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileReq, com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "ModifyOneFileAuthInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Factory for SetFileAuthProfileReq; the class named here must stay the
                      // descriptor's request type.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Factory for SetFileAuthProfileRsp; the class named here must stay the
                      // descriptor's response type.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the ModifyOneFileAuthInfo descriptor.
    return getModifyOneFileAuthInfoMethod;
  }

  /**
   * Cache for GetCachedPermissionDetailInfo, typed GetPermissonDetailReq to GetPermissonDetailRsp,
   * which are the same classes used by FetchPermissionDetailInfo. The class names are spelled as
   * declared elsewhere and must be written exactly that way.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp> getGetCachedPermissionDetailInfoMethod;

  /**
   * Annotation constants for GetCachedPermissionDetailInfo; the class literals must name the same
   * GetPermissonDetail types as the field.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetCachedPermissionDetailInfo",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailReq.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp> getGetCachedPermissionDetailInfoMethod() {
    // Local variable that shadows the static cache field.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailReq, com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp> getGetCachedPermissionDetailInfoMethod;
    // Lock-free test; on every call after the first it is the only work done besides the return.
    if ((getGetCachedPermissionDetailInfoMethod = FileSecurityRpcServiceGrpc.getGetCachedPermissionDetailInfoMethod) == null) {
      // Holding the class lock blocks getServiceDescriptor and the other getters only while they
      // are also initialising.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // A thread that waited here sees the value stored by the thread before it and does not
        // rebuild.
        if ((getGetCachedPermissionDetailInfoMethod = FileSecurityRpcServiceGrpc.getGetCachedPermissionDetailInfoMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/GetCachedPermissionDetailInfo, produced
          // by generateFullMethodName from the service literal and this method name joined with a
          // slash.
          FileSecurityRpcServiceGrpc.getGetCachedPermissionDetailInfoMethod = getGetCachedPermissionDetailInfoMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailReq, com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "GetCachedPermissionDetailInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Returns a new GetPermissonDetailReq each time it is called.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Returns a new GetPermissonDetailRsp each time it is called.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the cached GetCachedPermissionDetailInfo descriptor.
    return getGetCachedPermissionDetailInfoMethod;
  }

  /**
   * Cache for FetchPermissionDetailInfo, sharing its type pair with GetCachedPermissionDetailInfo.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp> getFetchPermissionDetailInfoMethod;

  /**
   * Annotation for FetchPermissionDetailInfo, read by annotation tools and ignored by the getter.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "FetchPermissionDetailInfo",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailReq.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp> getFetchPermissionDetailInfoMethod() {
    // Shadowing local, assigned from the volatile field in the checks below.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailReq, com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp> getFetchPermissionDetailInfoMethod;
    // Skips all locking once the descriptor has been stored.
    if ((getFetchPermissionDetailInfoMethod = FileSecurityRpcServiceGrpc.getFetchPermissionDetailInfoMethod) == null) {
      // First-time builds anywhere in the class run one at a time under this monitor.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Recheck under the monitor keeps a single instance per field.
        if ((getFetchPermissionDetailInfoMethod = FileSecurityRpcServiceGrpc.getFetchPermissionDetailInfoMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/FetchPermissionDetailInfo. Only this
          // name separates the call from GetCachedPermissionDetailInfo, since the message classes
          // are the same.
          FileSecurityRpcServiceGrpc.getFetchPermissionDetailInfoMethod = getFetchPermissionDetailInfoMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailReq, com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "FetchPermissionDetailInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory for GetPermissonDetailReq.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Response factory for GetPermissonDetailRsp.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the FetchPermissionDetailInfo descriptor.
    return getFetchPermissionDetailInfoMethod;
  }

  /**
   * Cache for GetCachedPermissionBriefInfo, typed BatchGetPermissionBriefReq to
   * BatchGetPermissionBriefRsp. FetchPermissionBriefInfo uses the same classes.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefRsp> getGetCachedPermissionBriefInfoMethod;

  /**
   * Annotation for GetCachedPermissionBriefInfo; keep its type literals equal to the field's type
   * arguments.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetCachedPermissionBriefInfo",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefReq.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefRsp> getGetCachedPermissionBriefInfoMethod() {
    // Local copy of the cache, shadowing the field.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefReq, com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefRsp> getGetCachedPermissionBriefInfoMethod;
    // A filled cache is returned without synchronisation.
    if ((getGetCachedPermissionBriefInfoMethod = FileSecurityRpcServiceGrpc.getGetCachedPermissionBriefInfoMethod) == null) {
      // Class monitor, shared across all nineteen lazy fields in this class.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Rechecks the field after the lock is acquired.
        if ((getGetCachedPermissionBriefInfoMethod = FileSecurityRpcServiceGrpc.getGetCachedPermissionBriefInfoMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/GetCachedPermissionBriefInfo; this is
          // the name that getServiceDescriptor later checks against SERVICE_NAME.
          FileSecurityRpcServiceGrpc.getGetCachedPermissionBriefInfoMethod = getGetCachedPermissionBriefInfoMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefReq, com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "GetCachedPermissionBriefInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Creates a BatchGetPermissionBriefReq for the request side.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Creates a BatchGetPermissionBriefRsp for the response side.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor held in the cache.
    return getGetCachedPermissionBriefInfoMethod;
  }

  /**
   * Cache for FetchPermissionBriefInfo, with the same BatchGetPermissionBrief request and response
   * classes as the previous method.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefRsp> getFetchPermissionBriefInfoMethod;

  /**
   * Annotation for FetchPermissionBriefInfo; it has no effect on how the getter builds the
   * descriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "FetchPermissionBriefInfo",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefReq.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefRsp> getFetchPermissionBriefInfoMethod() {
    // Shadowing local for the FetchPermissionBriefInfo field.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefReq, com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefRsp> getFetchPermissionBriefInfoMethod;
    // One volatile read when the descriptor already exists.
    if ((getFetchPermissionBriefInfoMethod = FileSecurityRpcServiceGrpc.getFetchPermissionBriefInfoMethod) == null) {
      // Locks only on the first calls, while the cache is empty.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Recheck inside the lock, so concurrent first callers receive one shared instance.
        if ((getFetchPermissionBriefInfoMethod = FileSecurityRpcServiceGrpc.getFetchPermissionBriefInfoMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/FetchPermissionBriefInfo, paired by type
          // with GetCachedPermissionBriefInfo and told apart only by this name.
          FileSecurityRpcServiceGrpc.getFetchPermissionBriefInfoMethod = getFetchPermissionBriefInfoMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefReq, com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "FetchPermissionBriefInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory producing a new BatchGetPermissionBriefReq.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Response factory producing a new BatchGetPermissionBriefRsp.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.BatchGetPermissionBriefRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the FetchPermissionBriefInfo descriptor.
    return getFetchPermissionBriefInfoMethod;
  }

  /**
   * Cache for GetFileContent, which sends GetFileContentReq and receives FileContent; no other
   * method here uses these two classes.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetFileContentReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.FileContent> getGetFileContentMethod;

  /**
   * The annotation names FileContent as the response type, the same class as the field's second
   * type argument.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetFileContent",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.GetFileContentReq.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.FileContent.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetFileContentReq,
      com.tencent.wework.foundation.model.pb.FileSecurity.FileContent> getGetFileContentMethod() {
    // Local copy, which shadows the static field.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.GetFileContentReq, com.tencent.wework.foundation.model.pb.FileSecurity.FileContent> getGetFileContentMethod;
    // Unlocked check of the GetFileContent cache.
    if ((getGetFileContentMethod = FileSecurityRpcServiceGrpc.getGetFileContentMethod) == null) {
      // Takes the class-wide lock for the first build.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Rechecks so the descriptor is built only once.
        if ((getGetFileContentMethod = FileSecurityRpcServiceGrpc.getGetFileContentMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/GetFileContent. Like every method here
          // it is unary, so each call returns its content in a single FileContent message rather
          // than as a stream.
          FileSecurityRpcServiceGrpc.getGetFileContentMethod = getGetFileContentMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.GetFileContentReq, com.tencent.wework.foundation.model.pb.FileSecurity.FileContent>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "GetFileContent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetFileContentReq for each call of the factory.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.GetFileContentReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New FileContent for each call of the factory.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.FileContent();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the GetFileContent descriptor.
    return getGetFileContentMethod;
  }

  /**
   * Cache for IsWWFileSecurityGray. This is the first of five methods with the same Empty to
   * BoolValue signature, so within that group the method name alone selects which call the server
   * handles.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty,
      com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityGrayMethod;

  /**
   * Annotation for IsWWFileSecurityGray, with Empty as the request type and BoolValue as the
   * response type.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "IsWWFileSecurityGray",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.Empty.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty,
      com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityGrayMethod() {
    // Shadowing local for this cache field.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty, com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityGrayMethod;
    // Non-null means the builder has already run for this method.
    if ((getIsWWFileSecurityGrayMethod = FileSecurityRpcServiceGrpc.getIsWWFileSecurityGrayMethod) == null) {
      // Any thread that reaches here waits its turn on the class monitor.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Re-read after acquiring the monitor, in case another thread just stored the descriptor.
        if ((getIsWWFileSecurityGrayMethod = FileSecurityRpcServiceGrpc.getIsWWFileSecurityGrayMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/IsWWFileSecurityGray. The request
          // factory creates an Empty and the response factory a BoolValue.
          FileSecurityRpcServiceGrpc.getIsWWFileSecurityGrayMethod = getIsWWFileSecurityGrayMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.Empty, com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "IsWWFileSecurityGray"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request object, new on each call.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // BoolValue response object, new on each call.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the IsWWFileSecurityGray descriptor.
    return getIsWWFileSecurityGrayMethod;
  }

  /**
   * Cache for IsWWFileSecurityEnable, another Empty to BoolValue method.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty,
      com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityEnableMethod;

  /**
   * Annotation constants for IsWWFileSecurityEnable; the method string must match the one passed
   * to generateFullMethodName below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "IsWWFileSecurityEnable",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.Empty.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty,
      com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityEnableMethod() {
    // Local copy, shadowing the field.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty, com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityEnableMethod;
    // Fast path past the lock once the cache is set.
    if ((getIsWWFileSecurityEnableMethod = FileSecurityRpcServiceGrpc.getIsWWFileSecurityEnableMethod) == null) {
      // Enters the shared class monitor for the first build.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // The second check prevents a duplicate build.
        if ((getIsWWFileSecurityEnableMethod = FileSecurityRpcServiceGrpc.getIsWWFileSecurityEnableMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/IsWWFileSecurityEnable. Its marshallers
          // are separate objects from those of the other BoolValue methods, though they handle the
          // same classes.
          FileSecurityRpcServiceGrpc.getIsWWFileSecurityEnableMethod = getIsWWFileSecurityEnableMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.Empty, com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "IsWWFileSecurityEnable"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Builds a new Empty for the request marshaller.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Builds a new BoolValue for the response marshaller.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the IsWWFileSecurityEnable descriptor.
    return getIsWWFileSecurityEnableMethod;
  }

  /**
   * Cache for IsWWFileSecurityDisableShare, with the same Empty to BoolValue signature as the
   * methods around it.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty,
      com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityDisableShareMethod;

  /**
   * Annotation for IsWWFileSecurityDisableShare.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "IsWWFileSecurityDisableShare",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.Empty.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty,
      com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityDisableShareMethod() {
    // Shadowing local for this field.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty, com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityDisableShareMethod;
    // Returns without locking when the cache is already filled.
    if ((getIsWWFileSecurityDisableShareMethod = FileSecurityRpcServiceGrpc.getIsWWFileSecurityDisableShareMethod) == null) {
      // Class-wide monitor for the first-time build.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Checks again before building, now that the lock is held.
        if ((getIsWWFileSecurityDisableShareMethod = FileSecurityRpcServiceGrpc.getIsWWFileSecurityDisableShareMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/IsWWFileSecurityDisableShare. Copying
          // this block for a new method means changing the field, the annotation, this string and
          // the addMethod list together.
          FileSecurityRpcServiceGrpc.getIsWWFileSecurityDisableShareMethod = getIsWWFileSecurityDisableShareMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.Empty, com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "IsWWFileSecurityDisableShare"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New Empty request object per call.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New BoolValue response object per call.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the IsWWFileSecurityDisableShare descriptor.
    return getIsWWFileSecurityDisableShareMethod;
  }

  /**
   * Cache for IsWWFileSecurityDisableChainShare, an Empty to BoolValue method.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty,
      com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityDisableChainShareMethod;

  /**
   * Annotation for IsWWFileSecurityDisableChainShare; its method name differs from
   * IsWWFileSecurityDisableShare only by the word Chain, so check copied names carefully.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "IsWWFileSecurityDisableChainShare",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.Empty.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty,
      com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityDisableChainShareMethod() {
    // Local copy of the cache.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty, com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityDisableChainShareMethod;
    // Unlocked check for an existing descriptor.
    if ((getIsWWFileSecurityDisableChainShareMethod = FileSecurityRpcServiceGrpc.getIsWWFileSecurityDisableChainShareMethod) == null) {
      // Serialises the first build with every other getter.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Recheck under the lock.
        if ((getIsWWFileSecurityDisableChainShareMethod = FileSecurityRpcServiceGrpc.getIsWWFileSecurityDisableChainShareMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/IsWWFileSecurityDisableChainShare.
          FileSecurityRpcServiceGrpc.getIsWWFileSecurityDisableChainShareMethod = getIsWWFileSecurityDisableChainShareMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.Empty, com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "IsWWFileSecurityDisableChainShare"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request instance, created fresh.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // BoolValue response instance, created fresh.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the IsWWFileSecurityDisableChainShare descriptor.
    return getIsWWFileSecurityDisableChainShareMethod;
  }

  /**
   * Cache for IsWWFileSecurityDisableDownload, the last of the Empty to BoolValue methods and the
   * last one added to the service descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty,
      com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityDisableDownloadMethod;

  /**
   * Annotation for IsWWFileSecurityDisableDownload.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "IsWWFileSecurityDisableDownload",
      requestType = com.tencent.wework.foundation.model.pb.FileSecurity.Empty.class,
      responseType = com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty,
      com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityDisableDownloadMethod() {
    // Shadowing local for this field.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.FileSecurity.Empty, com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue> getIsWWFileSecurityDisableDownloadMethod;
    // Volatile read that lets repeat calls skip the lock.
    if ((getIsWWFileSecurityDisableDownloadMethod = FileSecurityRpcServiceGrpc.getIsWWFileSecurityDisableDownloadMethod) == null) {
      // Shared class monitor.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Second null check before the build.
        if ((getIsWWFileSecurityDisableDownloadMethod = FileSecurityRpcServiceGrpc.getIsWWFileSecurityDisableDownloadMethod) == null) {
          // Full name filesecurity.FileSecurityRpcService/IsWWFileSecurityDisableDownload.
          FileSecurityRpcServiceGrpc.getIsWWFileSecurityDisableDownloadMethod = getIsWWFileSecurityDisableDownloadMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.FileSecurity.Empty, com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "filesecurity.FileSecurityRpcService", "IsWWFileSecurityDisableDownload"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh Empty for the request side.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh BoolValue for the response side.
                      return new com.tencent.wework.foundation.model.pb.FileSecurity.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the IsWWFileSecurityDisableDownload descriptor.
    return getIsWWFileSecurityDisableDownloadMethod;
  }

  /**
   * Cache for the descriptor that groups all eighteen methods. It is built on the first call to
   * getServiceDescriptor and guarded by the same class lock as the method caches.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Returns the service descriptor, creating it on first use. A method left out of the builder
   * below is missing from the returned descriptor, even though its own getter still works.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local. This is the same fast-path shape as the method
    // getters, written as separate statements.
    ServiceDescriptor result = serviceDescriptor;
    // A non-null value skips the lock entirely.
    if (result == null) {
      // While this thread holds the class monitor, the getters called below enter the same
      // synchronized block. Java monitors are reentrant, so this does not deadlock, and any method
      // descriptor not yet built gets built here.
      synchronized (FileSecurityRpcServiceGrpc.class) {
        // Re-read under the lock in case another thread finished building first.
        result = serviceDescriptor;
        // Only a thread that still finds null goes on to build.
        if (result == null) {
          // Adds the eighteen method descriptors, each obtained through its getter, so the service
          // holds the very instances those getters return to every other caller. The io.grpc build
          // step rejects a method whose full name is not under this service name and a name added
          // twice. So a mismatch between SERVICE_NAME and a builder's literal service string fails
          // here with an exception.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetCachedSettingProfileMethod())
              .addMethod(getFetchSettingProfileMethod())
              .addMethod(getGetCachedFirstPageFileListMethod())
              .addMethod(getFetchFileListMethod())
              .addMethod(getBatchDeleteFileListMethod())
              .addMethod(getGetCachedOneFileAuthInfoMethod())
              .addMethod(getFetchOneFileAuthInfoMethod())
              .addMethod(getModifyOneFileAuthInfoMethod())
              .addMethod(getGetCachedPermissionDetailInfoMethod())
              .addMethod(getFetchPermissionDetailInfoMethod())
              .addMethod(getGetCachedPermissionBriefInfoMethod())
              .addMethod(getFetchPermissionBriefInfoMethod())
              .addMethod(getGetFileContentMethod())
              .addMethod(getIsWWFileSecurityGrayMethod())
              .addMethod(getIsWWFileSecurityEnableMethod())
              .addMethod(getIsWWFileSecurityDisableShareMethod())
              .addMethod(getIsWWFileSecurityDisableChainShareMethod())
              .addMethod(getIsWWFileSecurityDisableDownloadMethod())
              .build();
        }
      }
    }
    // Not null here: it is either the value read before the lock or the one found or built inside
    // it.
    return result;
  }
}
