/*
 * Builds, once per call name, the gRPC descriptors for each unary call of tcntdoc.DocRpcService,
 * and groups most of them into one service descriptor. Each call pairs a private static volatile
 * field with a public static getter. The getter reads the field, and only when it is null does it
 * lock DocRpcServiceGrpc.class, read the field again, build the descriptor and store it. A
 * descriptor combines the full name from generateFullMethodName with request and response
 * marshallers built around factories that return new nano messages. getServiceDescriptor calls the
 * getters while holding the same reentrant lock, so any getter may be called first.
 */
package com.tencent.wework.wedoc.proto;

import com.google.protobuf.nano.MessageNano;
import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;
import com.tencent.wework.tcntdoc2.proto.DocCommentProto;
import com.tencent.wework.tcntdoc2.proto.DocWiki;
import com.tencent.wework.tcntdoc2.proto.WeDocProto;
import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;
import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.gylogin.proto.GyLoginProto;
import com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto;
import com.tencent.wework.tcntdoc2.proto.DocMemberProto;
import io.grpc.ServiceDescriptor;
import unnamed.NanoMessageFactory;

/*
 * Cached gRPC method descriptors and their lazily built getters for the
 * DocRpcService unary calls.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DocRpcServiceGrpc {

  /**
   * Holds the AddPDFConvertTaskByFileId descriptor once its getter has built it, and is null until
   * then. Because the field is volatile, a thread that reads it without the lock sees the fully
   * built object, and the double check in the getter depends on that.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.AddPdfConvertTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getAddPDFConvertTaskByFileIdMethod;
  /**
   * Cache slot for AddPDFConvertTaskByLocalPath. It shares the StringValue response type with the
   * by-file-id call but needs its own slot, because each descriptor carries exactly one full
   * method name and the two names differ.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.AddPDFConvertTaskByLocalPathReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getAddPDFConvertTaskByLocalPathMethod;
  /**
   * Cache slot for the call that cancels an import task named by a StringValue. It has the same
   * request and response classes as DeleteOneDoc, so the two descriptors are told apart only by
   * their full method names.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getCancelImportWedriveFileToDocTaskMethod;
  /**
   * Cache slot for CancelPDFConvertTask. Its request is a StringListValue, so one call can carry
   * several strings, and its reply is Empty.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getCancelPDFConvertTaskMethod;
  /**
   * Cache slot for CheckDocOverCapacity. Its request and reply classes are its own, unlike the two
   * capacity-detail calls further down, which share DocCapacityDetailRsp.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityReq, com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityResp> getCheckDocOverCapacityMethod;
  /**
   * Cache slot for CheckJournalStatisticUrlRpc: StringValue in, StringValue out.
   * GetJournalTransfromUrl and getQrCodeForDoc use the same pair.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getCheckJournalStatisticUrlRpcMethod;
  /**
   * Cache slot for CheckWikiAuth. Both of its message classes come from the DocWiki messages
   * rather than the shared wrapper types.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthReq, com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthRsp> getCheckWikiAuthMethod;
  /**
   * Cache slot for the call that clears an import-task report mark. Both sides are Empty, so the
   * only thing a caller selects is which call to make.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getClearWedriveFileToDocTaskReportMarkMethod;
  /**
   * Cache slot for ConvertDocTypeToTopicType, whose reply is an IntValue. Nothing in this class
   * fixes what the returned number stands for.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertDocTypeToTopicTypeReq, com.tencent.wework.wedoc.proto.RpcWedoc.IntValue> getConvertDocTypeToTopicTypeMethod;
  /**
   * Cache slot for ConvertForwardMessagesWrapperToJsonString, which has a dedicated request class
   * and a dedicated response class.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq, com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp> getConvertForwardMessagesWrapperToJsonStringMethod;

  // Static method descriptors that strictly reflect the proto.
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/AddPDFConvertTaskByFileId",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.AddPdfConvertTaskReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.AddPdfConvertTaskReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getAddPDFConvertTaskByFileIdMethod() {
    // This local shadows the static field of the same name. The checks below reach the static only
    // through the DocRpcServiceGrpc qualifier, so that qualifier is what ties each read to the
    // shared cache.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.AddPdfConvertTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getAddPDFConvertTaskByFileIdMethod;
    // Fast path. Once any thread has published the descriptor, every later call does one volatile
    // read, finds a non-null value and skips the lock entirely.
    if ((getAddPDFConvertTaskByFileIdMethod = DocRpcServiceGrpc.getAddPDFConvertTaskByFileIdMethod) == null) {
      // All getters and getServiceDescriptor lock the same DocRpcServiceGrpc.class monitor, so
      // builds of different descriptors also wait for one another. The monitor is reentrant, so a
      // thread that already holds it can still enter here.
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock. Two threads can both see null above; without this re-read
        // the second thread would build and store another instance, replacing the one the first
        // had already returned.
        if ((getAddPDFConvertTaskByFileIdMethod = DocRpcServiceGrpc.getAddPDFConvertTaskByFileIdMethod) == null) {
          // build() finishes before the assignment runs, so the volatile field only ever holds a
          // complete descriptor. If build() throws, the field stays null and the next call tries
          // again. The full name produced here is tcntdoc.DocRpcService/AddPDFConvertTaskByFileId.
          DocRpcServiceGrpc.getAddPDFConvertTaskByFileIdMethod = getAddPDFConvertTaskByFileIdMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.WeDocProto.AddPdfConvertTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "AddPDFConvertTaskByFileId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    // newInstance is declared to return MessageNano, so the compiler does not
                    // check it against the AddPdfConvertTaskReq type argument. The class
                    // constructed in this factory is what actually fixes the request type.
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Returns a new object on every call, so this factory never hands out the
                      // same message instance twice.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.AddPdfConvertTaskReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    // This response factory must construct StringValue to match the second type
                    // argument and the responseType in the annotation. All three have to change
                    // together.
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the local copy. On the fast path that is the single volatile read; on the slow path
    // it is the descriptor this thread just stored.
    return getAddPDFConvertTaskByFileIdMethod;
  }

  /**
   * The annotation repeats the full name and message classes that the builder below sets. This
   * getter never reads it, so an edit to either one must be copied to the other by hand.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/AddPDFConvertTaskByLocalPath",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.AddPDFConvertTaskByLocalPathReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.AddPDFConvertTaskByLocalPathReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getAddPDFConvertTaskByLocalPathMethod() {
    // Shadowing local for the by-local-path cache, read once per check in the same way as in the
    // by-file-id getter.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.AddPDFConvertTaskByLocalPathReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getAddPDFConvertTaskByLocalPathMethod;
    // A non-null value means the descriptor is already published, so the method returns without
    // locking.
    if ((getAddPDFConvertTaskByLocalPathMethod = DocRpcServiceGrpc.getAddPDFConvertTaskByLocalPathMethod) == null) {
      // Takes the shared class monitor, so this call may wait while another getter builds a
      // different descriptor.
      synchronized (DocRpcServiceGrpc.class) {
        // Re-checks after acquiring the monitor, in case another thread finished the build while
        // this one waited.
        if ((getAddPDFConvertTaskByLocalPathMethod = DocRpcServiceGrpc.getAddPDFConvertTaskByLocalPathMethod) == null) {
          // Builds and publishes in one statement. generateFullMethodName joins service and method
          // with a slash, giving tcntdoc.DocRpcService/AddPDFConvertTaskByLocalPath.
          DocRpcServiceGrpc.getAddPDFConvertTaskByLocalPathMethod = getAddPDFConvertTaskByLocalPathMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.AddPDFConvertTaskByLocalPathReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "AddPDFConvertTaskByLocalPath"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Request factory that returns a new AddPDFConvertTaskByLocalPathReq each
                      // time. The class must match requestType in the annotation above.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.AddPDFConvertTaskByLocalPathReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Uses the same StringValue reply class as the by-file-id call; only the
                      // full method name tells the two descriptors apart.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .build();
        }
      }
    }
    // Every call after the first build returns this same descriptor object.
    return getAddPDFConvertTaskByLocalPathMethod;
  }

  /**
   * MethodType.UNARY here and in setType below means one request message and one response message
   * per call, with no streaming. Both places must agree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/CancelImportWedriveFileToDocTask",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getCancelImportWedriveFileToDocTaskMethod() {
    // Local copy of the cancel-import cache slot; the static field is reached through the
    // class-name qualifier.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getCancelImportWedriveFileToDocTaskMethod;
    // Once the descriptor exists, this check is the only work the getter does.
    if ((getCancelImportWedriveFileToDocTaskMethod = DocRpcServiceGrpc.getCancelImportWedriveFileToDocTaskMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Double check: the value may have been stored while this thread was blocked on the
        // monitor.
        if ((getCancelImportWedriveFileToDocTaskMethod = DocRpcServiceGrpc.getCancelImportWedriveFileToDocTaskMethod) == null) {
          // The descriptor is stored only after build() returns, so a reader on the fast path
          // never sees a partly configured object.
          DocRpcServiceGrpc.getCancelImportWedriveFileToDocTaskMethod = getCancelImportWedriveFileToDocTaskMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "CancelImportWedriveFileToDocTask"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // The request is a StringValue. The descriptor's first type argument is
                      // StringValue too, so callers must pass exactly that class.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // The response factory constructs Empty, matching both the annotation and
                      // the second type argument.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the cached instance, or the one just built under the lock.
    return getCancelImportWedriveFileToDocTaskMethod;
  }

  /**
   * Unary CancelPDFConvertTask: StringListValue in, Empty out. Nothing checks the annotation
   * strings against the builder below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/CancelPDFConvertTask",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getCancelPDFConvertTaskMethod() {
    // Local mirror of the cancel-conversion cache slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getCancelPDFConvertTaskMethod;
    // After the first build, this test is the whole cost of calling the getter.
    if ((getCancelPDFConvertTaskMethod = DocRpcServiceGrpc.getCancelPDFConvertTaskMethod) == null) {
      // Reached only while the descriptor is still null; holding the lock keeps two threads from
      // building it at the same time.
      synchronized (DocRpcServiceGrpc.class) {
        // Re-reads the field, since a competing thread may have finished the build before this one
        // got the monitor.
        if ((getCancelPDFConvertTaskMethod = DocRpcServiceGrpc.getCancelPDFConvertTaskMethod) == null) {
          // Builds tcntdoc.DocRpcService/CancelPDFConvertTask. The service part must stay
          // tcntdoc.DocRpcService, or the build() in getServiceDescriptor rejects this descriptor.
          DocRpcServiceGrpc.getCancelPDFConvertTaskMethod = getCancelPDFConvertTaskMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "CancelPDFConvertTask"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // This factory constructs a StringListValue. The only other request of that
                      // class in this file belongs to the call that replies with GetDocDverRsp.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Empty response factory, paired with responseType Empty in the annotation.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    // The same object is returned to every later caller.
    return getCancelPDFConvertTaskMethod;
  }

  /**
   * Unary CheckDocOverCapacity. Its response class name ends in Resp where most replies here end
   * in Rsp, so the exact class name has to be copied, not guessed.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/CheckDocOverCapacity",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityResp> getCheckDocOverCapacityMethod() {
    // Local read of the capacity-check cache slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityReq, com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityResp> getCheckDocOverCapacityMethod;
    // Fast exit once the descriptor is published.
    if ((getCheckDocOverCapacityMethod = DocRpcServiceGrpc.getCheckDocOverCapacityMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second null check under the lock, so only one descriptor is ever stored in this field.
        if ((getCheckDocOverCapacityMethod = DocRpcServiceGrpc.getCheckDocOverCapacityMethod) == null) {
          // Publishes the built descriptor for tcntdoc.DocRpcService/CheckDocOverCapacity. A
          // failure inside build() leaves the field null for a retry on the next call.
          DocRpcServiceGrpc.getCheckDocOverCapacityMethod = getCheckDocOverCapacityMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityReq, com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "CheckDocOverCapacity"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Constructs the request class named in requestType.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Constructs CheckDocOverCapacityResp. Changing this without changing the
                      // type arguments still compiles, because newInstance returns MessageNano.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityResp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the published descriptor.
    return getCheckDocOverCapacityMethod;
  }

  /**
   * Unary CheckJournalStatisticUrlRpc, with StringValue on both sides. Its name is what separates
   * it from the other StringValue-to-StringValue calls.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/CheckJournalStatisticUrlRpc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getCheckJournalStatisticUrlRpcMethod() {
    // Local read of the journal-statistic cache slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getCheckJournalStatisticUrlRpcMethod;
    // A non-null value skips locking.
    if ((getCheckJournalStatisticUrlRpcMethod = DocRpcServiceGrpc.getCheckJournalStatisticUrlRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-checks inside the lock so that a descriptor built concurrently is reused, not
        // replaced.
        if ((getCheckJournalStatisticUrlRpcMethod = DocRpcServiceGrpc.getCheckJournalStatisticUrlRpcMethod) == null) {
          // The full name comes out as tcntdoc.DocRpcService/CheckJournalStatisticUrlRpc, the same
          // string given in the annotation.
          DocRpcServiceGrpc.getCheckJournalStatisticUrlRpcMethod = getCheckJournalStatisticUrlRpcMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "CheckJournalStatisticUrlRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // The request factory and the response factory in this getter both construct
                      // StringValue.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Same class as the request; the marshallers differ only in which side of
                      // the call they serve.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the cached descriptor.
    return getCheckJournalStatisticUrlRpcMethod;
  }

  /**
   * Unary CheckWikiAuth, with CheckWikiAuthReq in and CheckWikiAuthRsp out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/CheckWikiAuth",
      requestType = com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthReq,
      com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthRsp> getCheckWikiAuthMethod() {
    // Local copy of the wiki-auth cache slot.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthReq, com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthRsp> getCheckWikiAuthMethod;
    // Fast path without the lock.
    if ((getCheckWikiAuthMethod = DocRpcServiceGrpc.getCheckWikiAuthMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the class monitor.
        if ((getCheckWikiAuthMethod = DocRpcServiceGrpc.getCheckWikiAuthMethod) == null) {
          // Builds tcntdoc.DocRpcService/CheckWikiAuth and stores it only after build() has
          // returned.
          DocRpcServiceGrpc.getCheckWikiAuthMethod = getCheckWikiAuthMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthReq, com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "CheckWikiAuth"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New CheckWikiAuthReq for the request marshaller.
                      return new com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New CheckWikiAuthRsp for the response marshaller.
                      return new com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the same descriptor on every call after the first.
    return getCheckWikiAuthMethod;
  }

  /**
   * Unary call whose request and reply are both Empty. This Empty-to-Empty shape recurs for
   * several mark, report and notify calls below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/ClearWedriveFileToDocTaskReportMark",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getClearWedriveFileToDocTaskReportMarkMethod() {
    // Local read of the clear-report-mark cache slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getClearWedriveFileToDocTaskReportMarkMethod;
    // Returns at once when the descriptor already exists.
    if ((getClearWedriveFileToDocTaskReportMarkMethod = DocRpcServiceGrpc.getClearWedriveFileToDocTaskReportMarkMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-reads under the lock so two threads cannot both build it.
        if ((getClearWedriveFileToDocTaskReportMarkMethod = DocRpcServiceGrpc.getClearWedriveFileToDocTaskReportMarkMethod) == null) {
          // Publishes the finished descriptor. Its full name ends with
          // ClearWedriveFileToDocTaskReportMark after the slash.
          DocRpcServiceGrpc.getClearWedriveFileToDocTaskReportMarkMethod = getClearWedriveFileToDocTaskReportMarkMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ClearWedriveFileToDocTaskReportMark"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Empty request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Empty response factory. Both factories build the same class, but each
                      // belongs to its own marshaller.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the cached descriptor.
    return getClearWedriveFileToDocTaskReportMarkMethod;
  }

  /**
   * Unary ConvertDocTypeToTopicType: ConvertDocTypeToTopicTypeReq in, IntValue out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/ConvertDocTypeToTopicType",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.ConvertDocTypeToTopicTypeReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.IntValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertDocTypeToTopicTypeReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.IntValue> getConvertDocTypeToTopicTypeMethod() {
    // Local copy of the conversion cache slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertDocTypeToTopicTypeReq, com.tencent.wework.wedoc.proto.RpcWedoc.IntValue> getConvertDocTypeToTopicTypeMethod;
    // Lock-free exit once published.
    if ((getConvertDocTypeToTopicTypeMethod = DocRpcServiceGrpc.getConvertDocTypeToTopicTypeMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Double check inside the synchronized block.
        if ((getConvertDocTypeToTopicTypeMethod = DocRpcServiceGrpc.getConvertDocTypeToTopicTypeMethod) == null) {
          // Stores tcntdoc.DocRpcService/ConvertDocTypeToTopicType into the volatile field after
          // the builder completes.
          DocRpcServiceGrpc.getConvertDocTypeToTopicTypeMethod = getConvertDocTypeToTopicTypeMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertDocTypeToTopicTypeReq, com.tencent.wework.wedoc.proto.RpcWedoc.IntValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ConvertDocTypeToTopicType"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Request factory for the conversion request class.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.ConvertDocTypeToTopicTypeReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // IntValue response factory; the same class is used by other calls here that
                      // reply with a number.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.IntValue();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getConvertDocTypeToTopicTypeMethod;
  }

  /**
   * Unary ConvertForwardMessagesWrapperToJsonString, with its own Req and Rsp classes.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/ConvertForwardMessagesWrapperToJsonString",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp> getConvertForwardMessagesWrapperToJsonStringMethod() {
    // Local copy of this cache slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq, com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp> getConvertForwardMessagesWrapperToJsonStringMethod;
    // Fast path.
    if ((getConvertForwardMessagesWrapperToJsonStringMethod = DocRpcServiceGrpc.getConvertForwardMessagesWrapperToJsonStringMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getConvertForwardMessagesWrapperToJsonStringMethod = DocRpcServiceGrpc.getConvertForwardMessagesWrapperToJsonStringMethod) == null) {
          // Builds and publishes tcntdoc.DocRpcService/ConvertForwardMessagesWrapperToJsonString.
          DocRpcServiceGrpc.getConvertForwardMessagesWrapperToJsonStringMethod = getConvertForwardMessagesWrapperToJsonStringMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq, com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ConvertForwardMessagesWrapperToJsonString"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Response factory. Its class must match responseType in the annotation.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the cached descriptor.
    return getConvertForwardMessagesWrapperToJsonStringMethod;
  }

  /**
   * Cache slot for DisableDocOfflinePacketRpc. From this getter on, the marshallers come from
   * NanoMarshallers.marshaller with MessageFactory2 factories rather than create with
   * MessageFactory.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.DocOfflinePacketReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDisableDocOfflinePacketRpcMethod;

  /**
   * Unary DisableDocOfflinePacketRpc: DocOfflinePacketReq in, Empty out.
   * IsDisableDocOfflinePacketRpc further down takes the same request class.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DisableDocOfflinePacketRpc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.DocOfflinePacketReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.DocOfflinePacketReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDisableDocOfflinePacketRpcMethod() {
    // Local copy of the offline-packet cache slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.DocOfflinePacketReq, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDisableDocOfflinePacketRpcMethod;
    // No lock once the descriptor exists.
    if ((getDisableDocOfflinePacketRpcMethod = DocRpcServiceGrpc.getDisableDocOfflinePacketRpcMethod) == null) {
      // The shared class monitor serializes this build with every other getter's build.
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check so that only the first builder's descriptor is ever stored.
        if ((getDisableDocOfflinePacketRpcMethod = DocRpcServiceGrpc.getDisableDocOfflinePacketRpcMethod) == null) {
          // Builds tcntdoc.DocRpcService/DisableDocOfflinePacketRpc and assigns it to the static
          // field and the local together.
          DocRpcServiceGrpc.getDisableDocOfflinePacketRpcMethod = getDisableDocOfflinePacketRpcMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.DocOfflinePacketReq, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DisableDocOfflinePacketRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // MessageFactory2 request factory returning a new DocOfflinePacketReq.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.DocOfflinePacketReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty response factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getDisableDocOfflinePacketRpcMethod;
  }

  /**
   * Cache slot for DocOssLog, whose request class comes from the oss-log messages while the reply
   * is the shared Empty.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto.WedocOssLogReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDocOssLogMethod;

  /**
   * Unary DocOssLog: WedocOssLogReq in, Empty out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocOssLog",
      requestType = com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto.WedocOssLogReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto.WedocOssLogReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDocOssLogMethod() {
    // Local read of the log cache slot.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto.WedocOssLogReq, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDocOssLogMethod;
    // Fast path without locking.
    if ((getDocOssLogMethod = DocRpcServiceGrpc.getDocOssLogMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the monitor.
        if ((getDocOssLogMethod = DocRpcServiceGrpc.getDocOssLogMethod) == null) {
          // Publishes tcntdoc.DocRpcService/DocOssLog once build() has succeeded.
          DocRpcServiceGrpc.getDocOssLogMethod = getDocOssLogMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto.WedocOssLogReq, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocOssLog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New WedocOssLogReq for each request the marshaller needs.
                      return new com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto.WedocOssLogReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty response factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the cached descriptor.
    return getDocOssLogMethod;
  }

  /**
   * Cache slot for DocApprovePermissions: ApprovePermissionsReq in, ApprovePermissionsRsp out.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsRsp> getDocApprovePermissionsMethod;

  /**
   * The annotation and the builder name the same permission classes and must stay in step.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocApprovePermissions",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsRsp> getDocApprovePermissionsMethod() {
    // Local read of the approve-permissions slot.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsRsp> getDocApprovePermissionsMethod;
    // Lock-free return when already built.
    if ((getDocApprovePermissionsMethod = DocRpcServiceGrpc.getDocApprovePermissionsMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check after taking the lock.
        if ((getDocApprovePermissionsMethod = DocRpcServiceGrpc.getDocApprovePermissionsMethod) == null) {
          // Builds tcntdoc.DocRpcService/DocApprovePermissions; an exception in build() leaves the
          // slot null.
          DocRpcServiceGrpc.getDocApprovePermissionsMethod = getDocApprovePermissionsMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocApprovePermissions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Response factory.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getDocApprovePermissionsMethod;
  }

  /**
   * Cache slot for DocShareOpt: DocShareReq in, DocShareRsp out.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareRsp> getDocShareOptMethod;

  /**
   * Unary DocShareOpt.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocShareOpt",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareRsp> getDocShareOptMethod() {
    // Local copy of the share cache slot.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareRsp> getDocShareOptMethod;
    // Fast path.
    if ((getDocShareOptMethod = DocRpcServiceGrpc.getDocShareOptMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Double check inside the lock.
        if ((getDocShareOptMethod = DocRpcServiceGrpc.getDocShareOptMethod) == null) {
          // Stores the built tcntdoc.DocRpcService/DocShareOpt descriptor.
          DocRpcServiceGrpc.getDocShareOptMethod = getDocShareOptMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocShareOpt"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory for DocShareReq.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Response factory for DocShareRsp.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getDocShareOptMethod;
  }

  /**
   * Cache slot for DocCheckCollectionTaskRpc.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskRsp> getDocCheckCollectionTaskRpcMethod;

  /**
   * Unary DocCheckCollectionTaskRpc: DocCheckCollectionTaskReq in, DocCheckCollectionTaskRsp out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocCheckCollectionTaskRpc",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskRsp> getDocCheckCollectionTaskRpcMethod() {
    // Local copy of the collection-task slot.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskRsp> getDocCheckCollectionTaskRpcMethod;
    // A non-null value skips locking.
    if ((getDocCheckCollectionTaskRpcMethod = DocRpcServiceGrpc.getDocCheckCollectionTaskRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check, so a descriptor built while this thread waited is reused.
        if ((getDocCheckCollectionTaskRpcMethod = DocRpcServiceGrpc.getDocCheckCollectionTaskRpcMethod) == null) {
          // Publishes tcntdoc.DocRpcService/DocCheckCollectionTaskRpc after the builder finishes.
          DocRpcServiceGrpc.getDocCheckCollectionTaskRpcMethod = getDocCheckCollectionTaskRpcMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocCheckCollectionTaskRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Response factory.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getDocCheckCollectionTaskRpcMethod;
  }

  /**
   * Cache slot for FetchAndGetDocUpdateMsgListRpc. Its reply class, UpdateListRsp, is shared with
   * GetDocUpdateMsgListCacheRpc, which takes an Empty request instead.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.UpdateListRsp> getFetchAndGetDocUpdateMsgListRpcMethod;

  /**
   * Unary FetchAndGetDocUpdateMsgListRpc.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/FetchAndGetDocUpdateMsgListRpc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.UpdateListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.UpdateListRsp> getFetchAndGetDocUpdateMsgListRpcMethod() {
    // Local copy of the update-list fetch slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.UpdateListRsp> getFetchAndGetDocUpdateMsgListRpcMethod;
    // Fast path.
    if ((getFetchAndGetDocUpdateMsgListRpcMethod = DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check under the lock.
        if ((getFetchAndGetDocUpdateMsgListRpcMethod = DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod) == null) {
          // Builds tcntdoc.DocRpcService/FetchAndGetDocUpdateMsgListRpc and publishes it in one
          // assignment.
          DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod = getFetchAndGetDocUpdateMsgListRpcMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.UpdateListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchAndGetDocUpdateMsgListRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory for FetchAndGetDocUpdateMsgListReq.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // UpdateListRsp factory, the same class the cache variant of this call
                      // builds.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.UpdateListRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getFetchAndGetDocUpdateMsgListRpcMethod;
  }

  /**
   * Cache slot for the call that creates an import-to-doc task; it has a dedicated request class
   * and response class.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskRsp> getCreateWedriveFileToDocTaskMethod;

  /**
   * Unary create-task call, paired with the get-result, clear-mark and cancel calls that share
   * this task naming.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/CreateWedriveFileToDocTask",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskRsp> getCreateWedriveFileToDocTaskMethod() {
    // Local copy of the create-task slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskRsp> getCreateWedriveFileToDocTaskMethod;
    // No lock after the first build.
    if ((getCreateWedriveFileToDocTaskMethod = DocRpcServiceGrpc.getCreateWedriveFileToDocTaskMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second null check inside the monitor.
        if ((getCreateWedriveFileToDocTaskMethod = DocRpcServiceGrpc.getCreateWedriveFileToDocTaskMethod) == null) {
          // Publishes the descriptor once build() returns.
          DocRpcServiceGrpc.getCreateWedriveFileToDocTaskMethod = getCreateWedriveFileToDocTaskMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "CreateWedriveFileToDocTask"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory for CreateWedriveFileToDocTaskReq.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Response factory for the matching Rsp class.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getCreateWedriveFileToDocTaskMethod;
  }

  /**
   * Cache slot for DocCollectionOperation: DocCollectionReq in, DocCollectionRsp out.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionRsp> getDocCollectionOperationMethod;

  /**
   * Unary DocCollectionOperation.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocCollectionOperation",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionRsp> getDocCollectionOperationMethod() {
    // Local copy of the collection-operation slot.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionRsp> getDocCollectionOperationMethod;
    // Fast path.
    if ((getDocCollectionOperationMethod = DocRpcServiceGrpc.getDocCollectionOperationMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check under the lock.
        if ((getDocCollectionOperationMethod = DocRpcServiceGrpc.getDocCollectionOperationMethod) == null) {
          // Builds tcntdoc.DocRpcService/DocCollectionOperation and stores it.
          DocRpcServiceGrpc.getDocCollectionOperationMethod = getDocCollectionOperationMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocCollectionOperation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Response factory.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getDocCollectionOperationMethod;
  }

  /**
   * Cache slot for DocGetApplyPermissions, the read side of the permission pair whose approve side
   * is DocApprovePermissions.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsRsp> getDocGetApplyPermissionsMethod;

  /**
   * Unary DocGetApplyPermissions: GetApplyPermissionsReq in, GetApplyPermissionsRsp out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocGetApplyPermissions",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsRsp> getDocGetApplyPermissionsMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsRsp> getDocGetApplyPermissionsMethod;
    // Lock-free exit once published.
    if ((getDocGetApplyPermissionsMethod = DocRpcServiceGrpc.getDocGetApplyPermissionsMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Double check inside the monitor.
        if ((getDocGetApplyPermissionsMethod = DocRpcServiceGrpc.getDocGetApplyPermissionsMethod) == null) {
          // Stores tcntdoc.DocRpcService/DocGetApplyPermissions after build() completes.
          DocRpcServiceGrpc.getDocGetApplyPermissionsMethod = getDocGetApplyPermissionsMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocGetApplyPermissions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Response factory.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getDocGetApplyPermissionsMethod;
  }

  /**
   * Cache slot for DeleteOneDoc. Like the cancel-import call, it maps StringValue to Empty.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDeleteOneDocMethod;

  /**
   * Unary DeleteOneDoc. The single StringValue is the whole request.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DeleteOneDoc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDeleteOneDocMethod() {
    // Local copy of the delete slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDeleteOneDocMethod;
    // Fast path.
    if ((getDeleteOneDocMethod = DocRpcServiceGrpc.getDeleteOneDocMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getDeleteOneDocMethod = DocRpcServiceGrpc.getDeleteOneDocMethod) == null) {
          // Builds tcntdoc.DocRpcService/DeleteOneDoc. The name is the only thing that separates
          // this descriptor from the cancel-import one.
          DocRpcServiceGrpc.getDeleteOneDocMethod = getDeleteOneDocMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DeleteOneDoc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // StringValue request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty response factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getDeleteOneDocMethod;
  }

  /**
   * Cache slot for DocMemberOpt: DocMemberMgrReq in, DocMemberMgrRsp out.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrReq,
      com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrRsp> getDocMemberOptMethod;

  /**
   * Unary DocMemberOpt.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocMemberOpt",
      requestType = com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrReq,
      com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrRsp> getDocMemberOptMethod() {
    // Local copy of the member slot.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrReq, com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrRsp> getDocMemberOptMethod;
    // No lock once built.
    if ((getDocMemberOptMethod = DocRpcServiceGrpc.getDocMemberOptMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check after entering the monitor.
        if ((getDocMemberOptMethod = DocRpcServiceGrpc.getDocMemberOptMethod) == null) {
          // Publishes tcntdoc.DocRpcService/DocMemberOpt.
          DocRpcServiceGrpc.getDocMemberOptMethod = getDocMemberOptMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrReq, com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocMemberOpt"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory.
                      return new com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Response factory.
                      return new com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getDocMemberOptMethod;
  }

  /**
   * Cache slot for FetchDocCollectionList, declared with Empty as both message types.
   * GetDocCollectionListCache, by contrast, replies with FileItemList.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
          RpcWedoc.Empty> getFetchDocCollectionListMethod;

  /**
   * Unary FetchDocCollectionList, Empty to Empty. This getter fills a builder step by step instead
   * of chaining the calls.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/FetchDocCollectionList",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
          RpcWedoc.Empty> getFetchDocCollectionListMethod() {
      // Shadows the static slot; the checks below reach the static only through the class
      // qualifier.
      MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getFetchDocCollectionListMethod;
      // Fast path once the descriptor is published.
      if ((getFetchDocCollectionListMethod = DocRpcServiceGrpc.getFetchDocCollectionListMethod) == null) {
          // Same class-wide lock as every other getter.
          synchronized (DocRpcServiceGrpc.class) {
              // Re-check, so a concurrent build is reused rather than overwritten.
              if ((getFetchDocCollectionListMethod = DocRpcServiceGrpc.getFetchDocCollectionListMethod) == null) {
                  // newBuilder() is called without type arguments into a raw Builder, so the
                  // compiler cannot check the message classes. The factories below are what fix
                  // them, and the raw result of build() is assigned to the typed field with only
                  // an unchecked warning.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  // UNARY must match methodType in the annotation above.
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Produces tcntdoc.DocRpcService/FetchDocCollectionList. The name is matched
                  // exactly, so this spelling is the contract with the server.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchDocCollectionList"));
                  // Makes calls of this method eligible for sampling into gRPC's local tracing
                  // store. Every descriptor in this class sets it the same way.
                  builder.setSampledToLocalTracing(true);
                  // Request marshaller around a factory that builds Empty.
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // A new Empty for every request the marshaller needs.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  // The response marshaller also builds Empty, in keeping with the declared type
                  // arguments.
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcWedoc.Empty();
                      }
                  }));
                  // Publishes only after build() returns. build() rejects a missing type, name or
                  // marshaller; if it throws, the field stays null and a later call tries again.
                  DocRpcServiceGrpc.getFetchDocCollectionListMethod = getFetchDocCollectionListMethod = builder.build();
              }
          }
      }
      // Returns the local, which holds either the cached value or the one just built.
      return getFetchDocCollectionListMethod;
  }

  /**
   * Cache slot for FetchMyDocItemList, declared Empty to Empty. GetMyDocItemList, by contrast,
   * replies with FileItemList.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
          RpcWedoc.Empty> getFetchMyDocItemListMethod;

  /**
   * Unary FetchMyDocItemList, built with the step-by-step builder.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/FetchMyDocItemList",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
          RpcWedoc.Empty> getFetchMyDocItemListMethod() {
      // Shadowing local for the my-doc-item fetch slot.
      MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getFetchMyDocItemListMethod;
      // Fast path.
      if ((getFetchMyDocItemListMethod = DocRpcServiceGrpc.getFetchMyDocItemListMethod) == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second check inside the lock.
              if ((getFetchMyDocItemListMethod = DocRpcServiceGrpc.getFetchMyDocItemListMethod) == null) {
                  // Raw builder, as in the collection-list fetch above; the types are fixed only
                  // by the factories.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/FetchMyDocItemList.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchMyDocItemList"));
                  builder.setSampledToLocalTracing(true);
                  // Empty request marshaller.
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcWedoc.Empty();
                      }
                  }));
                  // Empty response marshaller.
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcWedoc.Empty();
                      }
                  }));
                  // Stored into the volatile slot only after build() succeeds.
                  DocRpcServiceGrpc.getFetchMyDocItemListMethod = getFetchMyDocItemListMethod = builder.build();
              }
          }
      }
      // Returns the descriptor.
      return getFetchMyDocItemListMethod;
  }

  /**
   * Cache slot for FetchDocInfo: FetchDocInfoReq in, DocInfoRsp out.
   */
  private static volatile MethodDescriptor<RpcWedoc.FetchDocInfoReq,
          WeDocProto.DocInfoRsp> getFetchDocInfoMethod;

  /**
   * Unary FetchDocInfo.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/FetchDocInfo",
      requestType = RpcWedoc.FetchDocInfoReq.class,
      responseType = WeDocProto.DocInfoRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.FetchDocInfoReq,
          WeDocProto.DocInfoRsp> getFetchDocInfoMethod() {
      // Local copy of the doc-info slot.
      MethodDescriptor<RpcWedoc.FetchDocInfoReq, WeDocProto.DocInfoRsp> getFetchDocInfoMethod;
      // Lock-free exit when cached.
      if ((getFetchDocInfoMethod = DocRpcServiceGrpc.getFetchDocInfoMethod) == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-check under the lock.
              if ((getFetchDocInfoMethod = DocRpcServiceGrpc.getFetchDocInfoMethod) == null) {
                  // Raw builder; nothing but the factories below ties it to FetchDocInfoReq and
                  // DocInfoRsp.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Builds the name tcntdoc.DocRpcService/FetchDocInfo.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchDocInfo"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Request factory.
                          return new RpcWedoc.FetchDocInfoReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // DocInfoRsp factory; this class must agree with the field's second type
                          // argument.
                          return new WeDocProto.DocInfoRsp();
                      }
                  }));
                  // Publishes the descriptor after build() returns.
                  DocRpcServiceGrpc.getFetchDocInfoMethod = getFetchDocInfoMethod = builder.build();
              }
          }
      }
      // Returns the descriptor.
      return getFetchDocInfoMethod;
  }

  /**
   * Cache slot for FetchDocInfoForCooperationDocConvWithDocId, which has a dedicated request class
   * and reply class.
   */
  private static volatile MethodDescriptor<RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq,
          RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp> getFetchDocInfoForCooperationDocConvWithDocIdMethod;

  /**
   * Unary FetchDocInfoForCooperationDocConvWithDocId.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/FetchDocInfoForCooperationDocConvWithDocId",
      requestType = RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq.class,
      responseType = RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq,
          RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp> getFetchDocInfoForCooperationDocConvWithDocIdMethod() {
      // Local copy of this slot.
      MethodDescriptor<RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq, RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp> getFetchDocInfoForCooperationDocConvWithDocIdMethod;
      // Fast path.
      if ((getFetchDocInfoForCooperationDocConvWithDocIdMethod = DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod) == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second check under the monitor.
              if ((getFetchDocInfoForCooperationDocConvWithDocIdMethod = DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod) == null) {
                  // Raw builder filled step by step.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/FetchDocInfoForCooperationDocConvWithDocId.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchDocInfoForCooperationDocConvWithDocId"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Request factory.
                          return new RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Response factory.
                          return new RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp();
                      }
                  }));
                  // Stores the finished descriptor.
                  DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod = getFetchDocInfoForCooperationDocConvWithDocIdMethod = builder.build();
              }
          }
      }
      // Returns the descriptor.
      return getFetchDocInfoForCooperationDocConvWithDocIdMethod;
  }

  /**
   * Cache slot for FetchWikiSpaceList. It shares WikiSpaceListRsp with GetWikiSpaceList, but takes
   * FetchWikiSpaceListReq where that call takes Empty.
   */
  private static volatile MethodDescriptor<RpcWedoc.FetchWikiSpaceListReq,
          DocWiki.WikiSpaceListRsp> getFetchWikiSpaceListMethod;

  /**
   * Unary FetchWikiSpaceList.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/FetchWikiSpaceList",
      requestType = RpcWedoc.FetchWikiSpaceListReq.class,
      responseType = DocWiki.WikiSpaceListRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.FetchWikiSpaceListReq,
          DocWiki.WikiSpaceListRsp> getFetchWikiSpaceListMethod() {
      // Local copy of the wiki-space fetch slot.
      MethodDescriptor<RpcWedoc.FetchWikiSpaceListReq, DocWiki.WikiSpaceListRsp> getFetchWikiSpaceListMethod;
      // No lock once built.
      if ((getFetchWikiSpaceListMethod = DocRpcServiceGrpc.getFetchWikiSpaceListMethod) == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-check inside the lock.
              if ((getFetchWikiSpaceListMethod = DocRpcServiceGrpc.getFetchWikiSpaceListMethod) == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/FetchWikiSpaceList.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchWikiSpaceList"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Request factory for FetchWikiSpaceListReq.
                          return new RpcWedoc.FetchWikiSpaceListReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // WikiSpaceListRsp factory, the same class the Empty-request variant
                          // builds.
                          return new DocWiki.WikiSpaceListRsp();
                      }
                  }));
                  // Published only after a successful build().
                  DocRpcServiceGrpc.getFetchWikiSpaceListMethod = getFetchWikiSpaceListMethod = builder.build();
              }
          }
      }
      // Returns the descriptor.
      return getFetchWikiSpaceListMethod;
  }

  /**
   * Cache slot for the call that takes a StringListValue and replies with GetDocDverRsp, so one
   * request can carry several strings.
   */
  private static volatile MethodDescriptor<RpcWedoc.StringListValue,
          WeDocProto.GetDocDverRsp> getFetchTencentDocDverMethod;

  /**
   * Unary call from StringListValue to GetDocDverRsp.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/FetchTencentDocDver",
      requestType = RpcWedoc.StringListValue.class,
      responseType = WeDocProto.GetDocDverRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.StringListValue,
          WeDocProto.GetDocDverRsp> getFetchTencentDocDverMethod() {
      // Local copy of this slot.
      MethodDescriptor<RpcWedoc.StringListValue, WeDocProto.GetDocDverRsp> getFetchTencentDocDverMethod;
      // Fast path.
      if ((getFetchTencentDocDverMethod = DocRpcServiceGrpc.getFetchTencentDocDverMethod) == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second check under the lock.
              if ((getFetchTencentDocDverMethod = DocRpcServiceGrpc.getFetchTencentDocDverMethod) == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Joins the service name and this method name with a slash.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchTencentDocDver"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // StringListValue request factory.
                          return new RpcWedoc.StringListValue();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // GetDocDverRsp response factory.
                          return new WeDocProto.GetDocDverRsp();
                      }
                  }));
                  // Stores the built descriptor.
                  DocRpcServiceGrpc.getFetchTencentDocDverMethod = getFetchTencentDocDverMethod = builder.build();
              }
          }
      }
      // Returns the descriptor.
      return getFetchTencentDocDverMethod;
  }

  /**
   * Cache slot for FetchWikiCatalog. Its reply class, WikiFileInfoListRsp, is shared with the
   * GetWikiCatalog and GetWikiMyJoinList calls.
   */
  private static volatile MethodDescriptor<RpcWedoc.FetchWikiCatalogReq,
          RpcWedoc.WikiFileInfoListRsp> getFetchWikiCatalogMethod;

  /**
   * Unary FetchWikiCatalog: FetchWikiCatalogReq in, WikiFileInfoListRsp out.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/FetchWikiCatalog",
      requestType = RpcWedoc.FetchWikiCatalogReq.class,
      responseType = RpcWedoc.WikiFileInfoListRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.FetchWikiCatalogReq,
          RpcWedoc.WikiFileInfoListRsp> getFetchWikiCatalogMethod() {
      // Local copy of the catalog fetch slot.
      MethodDescriptor<RpcWedoc.FetchWikiCatalogReq, RpcWedoc.WikiFileInfoListRsp> getFetchWikiCatalogMethod;
      // Lock-free exit once cached.
      if ((getFetchWikiCatalogMethod = DocRpcServiceGrpc.getFetchWikiCatalogMethod) == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-check under the monitor.
              if ((getFetchWikiCatalogMethod = DocRpcServiceGrpc.getFetchWikiCatalogMethod) == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/FetchWikiCatalog.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchWikiCatalog"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Request factory.
                          return new RpcWedoc.FetchWikiCatalogReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // WikiFileInfoListRsp factory.
                          return new RpcWedoc.WikiFileInfoListRsp();
                      }
                  }));
                  // Publishes the descriptor.
                  DocRpcServiceGrpc.getFetchWikiCatalogMethod = getFetchWikiCatalogMethod = builder.build();
              }
          }
      }
      // Returns the descriptor.
      return getFetchWikiCatalogMethod;
  }

  /**
   * Cache slot for FetchUserConfig, Empty to UserConfigRsp. GetUserConfig has the same pair, so
   * only the name separates them.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
          WeDocProto.UserConfigRsp> getFetchUserConfigMethod;

  /**
   * Unary FetchUserConfig.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/FetchUserConfig",
      requestType = RpcWedoc.Empty.class,
      responseType = WeDocProto.UserConfigRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
          WeDocProto.UserConfigRsp> getFetchUserConfigMethod() {
      // Local copy of this slot.
      MethodDescriptor<RpcWedoc.Empty, WeDocProto.UserConfigRsp> getFetchUserConfigMethod;
      // Fast path.
      if ((getFetchUserConfigMethod = DocRpcServiceGrpc.getFetchUserConfigMethod) == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second check under the lock.
              if ((getFetchUserConfigMethod = DocRpcServiceGrpc.getFetchUserConfigMethod) == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/FetchUserConfig.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchUserConfig"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty request factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // UserConfigRsp factory.
                          return new WeDocProto.UserConfigRsp();
                      }
                  }));
                  // Stored only once build() has returned.
                  DocRpcServiceGrpc.getFetchUserConfigMethod = getFetchUserConfigMethod = builder.build();
              }
          }
      }
      // Returns the descriptor.
      return getFetchUserConfigMethod;
  }

  /**
   * Cache slot for the share-info call that takes GenInfoForShareWeChatReq and returns the
   * matching Rsp class.
   */
  private static volatile MethodDescriptor<RpcWedoc.GenInfoForShareWeChatReq,
          RpcWedoc.GenInfoForShareWeChatRsp> getGenInfoForShareToWechatWithSecretAndAuthMethod;

  /**
   * Unary share-info call. The method name in the annotation must match the one passed to
   * generateFullMethodName below.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GenInfoForShareToWechatWithSecretAndAuth",
      requestType = RpcWedoc.GenInfoForShareWeChatReq.class,
      responseType = RpcWedoc.GenInfoForShareWeChatRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.GenInfoForShareWeChatReq,
          RpcWedoc.GenInfoForShareWeChatRsp> getGenInfoForShareToWechatWithSecretAndAuthMethod() {
      // Local copy of the share-info slot.
      MethodDescriptor<RpcWedoc.GenInfoForShareWeChatReq, RpcWedoc.GenInfoForShareWeChatRsp> getGenInfoForShareToWechatWithSecretAndAuthMethod;
      // No lock after the first build.
      if ((getGenInfoForShareToWechatWithSecretAndAuthMethod = DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod) == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-check inside the monitor.
              if ((getGenInfoForShareToWechatWithSecretAndAuthMethod = DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod) == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Joins the service name and method name with a slash to form the full name.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GenInfoForShareToWechatWithSecretAndAuth"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Request factory.
                          return new RpcWedoc.GenInfoForShareWeChatReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Response factory.
                          return new RpcWedoc.GenInfoForShareWeChatRsp();
                      }
                  }));
                  // Publishes the descriptor.
                  DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod = getGenInfoForShareToWechatWithSecretAndAuthMethod = builder.build();
              }
          }
      }
      // Returns the descriptor.
      return getGenInfoForShareToWechatWithSecretAndAuthMethod;
  }

  /**
   * Cache slot for FetchDocDiscussData. DiscussListReq and DiscussListRsp are also the pair used
   * by GetDocDiscussDataCache.
   */
  private static volatile MethodDescriptor<DocCommentProto.DiscussListReq,
          DocCommentProto.DiscussListRsp> getFetchDocDiscussDataMethod;

  /**
   * Unary FetchDocDiscussData.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/FetchDocDiscussData",
      requestType = DocCommentProto.DiscussListReq.class,
      responseType = DocCommentProto.DiscussListRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DocCommentProto.DiscussListReq,
          DocCommentProto.DiscussListRsp> getFetchDocDiscussDataMethod() {
      // Local copy of this slot.
      MethodDescriptor<DocCommentProto.DiscussListReq, DocCommentProto.DiscussListRsp> getFetchDocDiscussDataMethod;
      // Fast path.
      if ((getFetchDocDiscussDataMethod = DocRpcServiceGrpc.getFetchDocDiscussDataMethod) == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second check under the lock.
              if ((getFetchDocDiscussDataMethod = DocRpcServiceGrpc.getFetchDocDiscussDataMethod) == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/FetchDocDiscussData.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchDocDiscussData"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // DiscussListReq factory.
                          return new DocCommentProto.DiscussListReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // DiscussListRsp factory.
                          return new DocCommentProto.DiscussListRsp();
                      }
                  }));
                  // Stores the built descriptor.
                  DocRpcServiceGrpc.getFetchDocDiscussDataMethod = getFetchDocDiscussDataMethod = builder.build();
              }
          }
      }
      // Returns the descriptor.
      return getFetchDocDiscussDataMethod;
  }

  /**
   * Cache slot for FetchDocCapacityDetailRpc: DocCapacityDetailReq in, DocCapacityDetailRsp out.
   * GetDocCapacityDetailRpc returns the same reply class from an Empty request.
   */
  private static volatile MethodDescriptor<WeDocProto.DocCapacityDetailReq,
          WeDocProto.DocCapacityDetailRsp> getFetchDocCapacityDetailRpcMethod;

  /**
   * Unary FetchDocCapacityDetailRpc.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/FetchDocCapacityDetailRpc",
      requestType = WeDocProto.DocCapacityDetailReq.class,
      responseType = WeDocProto.DocCapacityDetailRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<WeDocProto.DocCapacityDetailReq,
          WeDocProto.DocCapacityDetailRsp> getFetchDocCapacityDetailRpcMethod() {
      // Local copy of this slot.
      MethodDescriptor<WeDocProto.DocCapacityDetailReq, WeDocProto.DocCapacityDetailRsp> getFetchDocCapacityDetailRpcMethod;
      // Lock-free exit once cached.
      if ((getFetchDocCapacityDetailRpcMethod = DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod) == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-check under the monitor.
              if ((getFetchDocCapacityDetailRpcMethod = DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod) == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/FetchDocCapacityDetailRpc.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchDocCapacityDetailRpc"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Request factory.
                          return new WeDocProto.DocCapacityDetailReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // DocCapacityDetailRsp factory.
                          return new WeDocProto.DocCapacityDetailRsp();
                      }
                  }));
                  // Published after build() succeeds.
                  DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod = getFetchDocCapacityDetailRpcMethod = builder.build();
              }
          }
      }
      // Returns the descriptor.
      return getFetchDocCapacityDetailRpcMethod;
  }

  /**
   * Cache slot for GenRoomChatTicketRpc, the only call in this file whose request is an IntValue.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.IntValue,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp> getGenRoomChatTicketRpcMethod;

  /**
   * Unary GenRoomChatTicketRpc: IntValue in, GenRoomChatTicketRsp out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GenRoomChatTicketRpc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.IntValue.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.IntValue,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp> getGenRoomChatTicketRpcMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.IntValue, com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp> getGenRoomChatTicketRpcMethod;
    // Fast path.
    if ((getGenRoomChatTicketRpcMethod = DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGenRoomChatTicketRpcMethod = DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod) == null) {
          // Builds tcntdoc.DocRpcService/GenRoomChatTicketRpc with the chained builder and stores
          // it.
          DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod = getGenRoomChatTicketRpcMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.IntValue, com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GenRoomChatTicketRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // IntValue request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.IntValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Response factory.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGenRoomChatTicketRpcMethod;
  }

  /**
   * Cache slot for GenShareLinkForCreater. GenShareLinkForNoCreater has the same
   * StringValue-to-GenShareLinkResp types.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp> getGenShareLinkForCreaterMethod;

  /**
   * Unary GenShareLinkForCreater. Note the spelling Creater, which is part of the wire name.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GenShareLinkForCreater",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp> getGenShareLinkForCreaterMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp> getGenShareLinkForCreaterMethod;
    // No lock once published.
    if ((getGenShareLinkForCreaterMethod = DocRpcServiceGrpc.getGenShareLinkForCreaterMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the monitor.
        if ((getGenShareLinkForCreaterMethod = DocRpcServiceGrpc.getGenShareLinkForCreaterMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GenShareLinkForCreater. Correcting the spelling here
          // alone would make calls fail to match the server's method.
          DocRpcServiceGrpc.getGenShareLinkForCreaterMethod = getGenShareLinkForCreaterMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GenShareLinkForCreater"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // StringValue request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // GenShareLinkResp factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGenShareLinkForCreaterMethod;
  }

  /**
   * Cache slot for GenShareLinkForNoCreater. Its types are identical to the creator variant, so
   * the two descriptors differ only by name.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp> getGenShareLinkForNoCreaterMethod;

  /**
   * Unary GenShareLinkForNoCreater.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GenShareLinkForNoCreater",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp> getGenShareLinkForNoCreaterMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp> getGenShareLinkForNoCreaterMethod;
    // Fast path.
    if ((getGenShareLinkForNoCreaterMethod = DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGenShareLinkForNoCreaterMethod = DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod) == null) {
          // Builds and stores tcntdoc.DocRpcService/GenShareLinkForNoCreater.
          DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod = getGenShareLinkForNoCreaterMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GenShareLinkForNoCreater"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // StringValue request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // GenShareLinkResp factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGenShareLinkForNoCreaterMethod;
  }

  /**
   * Cache slot for GenerateDocTemplate, which takes a StringValue and replies with the disk
   * template response class WWAddDocTplRsp.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.qydisk.proto.QyDiskProto.WWAddDocTplRsp> getGenerateDocTemplateMethod;

  /**
   * Unary GenerateDocTemplate.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GenerateDocTemplate",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.WWAddDocTplRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.qydisk.proto.QyDiskProto.WWAddDocTplRsp> getGenerateDocTemplateMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.qydisk.proto.QyDiskProto.WWAddDocTplRsp> getGenerateDocTemplateMethod;
    // Lock-free exit once cached.
    if ((getGenerateDocTemplateMethod = DocRpcServiceGrpc.getGenerateDocTemplateMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check under the monitor.
        if ((getGenerateDocTemplateMethod = DocRpcServiceGrpc.getGenerateDocTemplateMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GenerateDocTemplate after build().
          DocRpcServiceGrpc.getGenerateDocTemplateMethod = getGenerateDocTemplateMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.qydisk.proto.QyDiskProto.WWAddDocTplRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GenerateDocTemplate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // StringValue request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // WWAddDocTplRsp factory.
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.WWAddDocTplRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGenerateDocTemplateMethod;
  }

  /**
   * Cache slot for GetColdStartTemplateCache. GetColdStartTemplate has the same
   * Empty-to-LocalColdStartTemplateRsp types.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp> getGetColdStartTemplateCacheMethod;

  /**
   * Unary GetColdStartTemplateCache.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetColdStartTemplateCache",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp> getGetColdStartTemplateCacheMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp> getGetColdStartTemplateCacheMethod;
    // Fast path.
    if ((getGetColdStartTemplateCacheMethod = DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetColdStartTemplateCacheMethod = DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod) == null) {
          // Builds tcntdoc.DocRpcService/GetColdStartTemplateCache and stores it.
          DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod = getGetColdStartTemplateCacheMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GetColdStartTemplateCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // LocalColdStartTemplateRsp factory.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetColdStartTemplateCacheMethod;
  }

  /**
   * Cache slot for GetColdStartTemplate, the call without the Cache suffix. Its types are
   * identical to the cache variant.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp> getGetColdStartTemplateMethod;

  /**
   * Unary GetColdStartTemplate.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetColdStartTemplate",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp> getGetColdStartTemplateMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp> getGetColdStartTemplateMethod;
    // No lock after the first build.
    if ((getGetColdStartTemplateMethod = DocRpcServiceGrpc.getGetColdStartTemplateMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the monitor.
        if ((getGetColdStartTemplateMethod = DocRpcServiceGrpc.getGetColdStartTemplateMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GetColdStartTemplate.
          DocRpcServiceGrpc.getGetColdStartTemplateMethod = getGetColdStartTemplateMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GetColdStartTemplate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // LocalColdStartTemplateRsp factory.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetColdStartTemplateMethod;
  }

  /**
   * Cache slot for GetCooperationDocConvUnreadCount. It takes a MarkReadForCooperationDocConvReq,
   * the same request class as the mark-read, hide, top and shield calls, and replies with an
   * IntValue.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.IntValue> getGetCooperationDocConvUnreadCountMethod;

  /**
   * Unary GetCooperationDocConvUnreadCount.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetCooperationDocConvUnreadCount",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.IntValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.IntValue> getGetCooperationDocConvUnreadCountMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq, com.tencent.wework.wedoc.proto.RpcWedoc.IntValue> getGetCooperationDocConvUnreadCountMethod;
    // Fast path.
    if ((getGetCooperationDocConvUnreadCountMethod = DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetCooperationDocConvUnreadCountMethod = DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod) == null) {
          // Builds tcntdoc.DocRpcService/GetCooperationDocConvUnreadCount and publishes it.
          DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod = getGetCooperationDocConvUnreadCountMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq, com.tencent.wework.wedoc.proto.RpcWedoc.IntValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GetCooperationDocConvUnreadCount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // MarkReadForCooperationDocConvReq request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // IntValue response factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.IntValue();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetCooperationDocConvUnreadCountMethod;
  }

  /**
   * Cache slot for GetDocCapacityDetailRpc, Empty to DocCapacityDetailRsp.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCapacityDetailRsp> getGetDocCapacityDetailRpcMethod;

  /**
   * Unary GetDocCapacityDetailRpc.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocCapacityDetailRpc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCapacityDetailRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCapacityDetailRsp> getGetDocCapacityDetailRpcMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCapacityDetailRsp> getGetDocCapacityDetailRpcMethod;
    // Lock-free exit once cached.
    if ((getGetDocCapacityDetailRpcMethod = DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check under the monitor.
        if ((getGetDocCapacityDetailRpcMethod = DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GetDocCapacityDetailRpc.
          DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod = getGetDocCapacityDetailRpcMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCapacityDetailRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GetDocCapacityDetailRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // DocCapacityDetailRsp factory, the same class the Fetch variant builds.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCapacityDetailRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetDocCapacityDetailRpcMethod;
  }

  /**
   * Cache slot for GetDocCollectionListCache, Empty to FileItemList.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.FileItemList> getGetDocCollectionListCacheMethod;

  /**
   * Unary GetDocCollectionListCache.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocCollectionListCache",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.FileItemList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.FileItemList> getGetDocCollectionListCacheMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.FileItemList> getGetDocCollectionListCacheMethod;
    // Fast path.
    if ((getGetDocCollectionListCacheMethod = DocRpcServiceGrpc.getGetDocCollectionListCacheMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetDocCollectionListCacheMethod = DocRpcServiceGrpc.getGetDocCollectionListCacheMethod) == null) {
          // Builds tcntdoc.DocRpcService/GetDocCollectionListCache and stores it.
          DocRpcServiceGrpc.getGetDocCollectionListCacheMethod = getGetDocCollectionListCacheMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.FileItemList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GetDocCollectionListCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // FileItemList response factory.
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.FileItemList();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetDocCollectionListCacheMethod;
  }

  /**
   * Cache slot for the doc-conversation message list call. Its request class is spelled
   * GetDocConvMsgMsgListReq, with Msg doubled.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue> getGetDocConvMsgListRpcMethod;

  /**
   * The wire name begins with a lowercase g, getDocConvMsgListRpc, while the Java getter is
   * getGetDocConvMsgListRpcMethod. gRPC matches names exactly, so the case must stay as the server
   * has it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/getDocConvMsgListRpc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue> getGetDocConvMsgListRpcMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue> getGetDocConvMsgListRpcMethod;
    // No lock once built.
    if ((getGetDocConvMsgListRpcMethod = DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the monitor.
        if ((getGetDocConvMsgListRpcMethod = DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod) == null) {
          // Builds tcntdoc.DocRpcService/getDocConvMsgListRpc, lowercase g included.
          DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod = getGetDocConvMsgListRpcMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "getDocConvMsgListRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory for GetDocConvMsgMsgListReq.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // StringListValue response factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetDocConvMsgListRpcMethod;
  }

  /**
   * Cache slot for GetDocDiscussDataCache, sharing DiscussListReq and DiscussListRsp with
   * FetchDocDiscussData.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq,
      com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp> getGetDocDiscussDataCacheMethod;

  /**
   * Unary GetDocDiscussDataCache.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocDiscussDataCache",
      requestType = com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq,
      com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp> getGetDocDiscussDataCacheMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq, com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp> getGetDocDiscussDataCacheMethod;
    // Fast path.
    if ((getGetDocDiscussDataCacheMethod = DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetDocDiscussDataCacheMethod = DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GetDocDiscussDataCache.
          DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod = getGetDocDiscussDataCacheMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq, com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GetDocDiscussDataCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // DiscussListReq factory.
                      return new com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // DiscussListRsp factory.
                      return new com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetDocDiscussDataCacheMethod;
  }

  /**
   * Cache slot for GetDocItemFromFileItem, which maps a FileItem to the doc item class.
   * GetFakeFileItemFromDocItem further down goes the other way.
   */
  private static volatile MethodDescriptor<QyDiskProto.FileItem,
      Tcntdoc.QQDocItem> getGetDocItemFromFileItemMethod;

  /**
   * Unary GetDocItemFromFileItem.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocItemFromFileItem",
      requestType = QyDiskProto.FileItem.class,
      responseType = Tcntdoc.QQDocItem.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.FileItem,
      Tcntdoc.QQDocItem> getGetDocItemFromFileItemMethod() {
    // Local copy of this slot.
    MethodDescriptor<QyDiskProto.FileItem, Tcntdoc.QQDocItem> getGetDocItemFromFileItemMethod;
    // Lock-free exit once cached.
    if ((getGetDocItemFromFileItemMethod = DocRpcServiceGrpc.getGetDocItemFromFileItemMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check under the monitor.
        if ((getGetDocItemFromFileItemMethod = DocRpcServiceGrpc.getGetDocItemFromFileItemMethod) == null) {
          // Builds tcntdoc.DocRpcService/GetDocItemFromFileItem and stores it.
          DocRpcServiceGrpc.getGetDocItemFromFileItemMethod = getGetDocItemFromFileItemMethod =
              MethodDescriptor.<QyDiskProto.FileItem, Tcntdoc.QQDocItem>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetDocItemFromFileItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // FileItem request factory.
                  return new QyDiskProto.FileItem();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Doc item response factory.
                  return new Tcntdoc.QQDocItem();
                }
              }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetDocItemFromFileItemMethod;
  }

  /**
   * Cache slot for GetDocList: GetDocListReq in, GetDocListResp out, a Resp-style name like the
   * capacity and search calls.
   */
  private static volatile MethodDescriptor<RpcWedoc.GetDocListReq,
      RpcWedoc.GetDocListResp> getGetDocListMethod;

  /**
   * Unary GetDocList.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocList",
      requestType = RpcWedoc.GetDocListReq.class,
      responseType = RpcWedoc.GetDocListResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.GetDocListReq,
      RpcWedoc.GetDocListResp> getGetDocListMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.GetDocListReq, RpcWedoc.GetDocListResp> getGetDocListMethod;
    // Fast path.
    if ((getGetDocListMethod = DocRpcServiceGrpc.getGetDocListMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetDocListMethod = DocRpcServiceGrpc.getGetDocListMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GetDocList.
          DocRpcServiceGrpc.getGetDocListMethod = getGetDocListMethod =
              MethodDescriptor.<RpcWedoc.GetDocListReq, RpcWedoc.GetDocListResp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetDocList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Request factory.
                  return new RpcWedoc.GetDocListReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // GetDocListResp factory.
                  return new RpcWedoc.GetDocListResp();
                }
              }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetDocListMethod;
  }

  /**
   * Cache slot for GetDocUpdateMsgListCacheRpc, Empty to UpdateListRsp.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      WeDocProto.UpdateListRsp> getGetDocUpdateMsgListCacheRpcMethod;

  /**
   * Unary GetDocUpdateMsgListCacheRpc.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocUpdateMsgListCacheRpc",
      requestType = RpcWedoc.Empty.class,
      responseType = WeDocProto.UpdateListRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      WeDocProto.UpdateListRsp> getGetDocUpdateMsgListCacheRpcMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.Empty, WeDocProto.UpdateListRsp> getGetDocUpdateMsgListCacheRpcMethod;
    // No lock once published.
    if ((getGetDocUpdateMsgListCacheRpcMethod = DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the monitor.
        if ((getGetDocUpdateMsgListCacheRpcMethod = DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod) == null) {
          // Builds tcntdoc.DocRpcService/GetDocUpdateMsgListCacheRpc.
          DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod = getGetDocUpdateMsgListCacheRpcMethod =
              MethodDescriptor.<RpcWedoc.Empty, WeDocProto.UpdateListRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetDocUpdateMsgListCacheRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Empty request factory.
                  return new RpcWedoc.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // UpdateListRsp factory, the same reply class as the fetch-and-get variant.
                  return new WeDocProto.UpdateListRsp();
                }
              }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetDocUpdateMsgListCacheRpcMethod;
  }

  /**
   * Cache slot for GetDocWorklogUrlWithEnterSource, which takes a request class of its own and
   * replies with a StringValue.
   */
  private static volatile MethodDescriptor<RpcWedoc.GetDocWorklogUrlWithEnterSourceReq,
      RpcWedoc.StringValue> getGetDocWorklogUrlWithEnterSourceMethod;

  /**
   * Unary GetDocWorklogUrlWithEnterSource.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocWorklogUrlWithEnterSource",
      requestType = RpcWedoc.GetDocWorklogUrlWithEnterSourceReq.class,
      responseType = RpcWedoc.StringValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.GetDocWorklogUrlWithEnterSourceReq,
      RpcWedoc.StringValue> getGetDocWorklogUrlWithEnterSourceMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.GetDocWorklogUrlWithEnterSourceReq, RpcWedoc.StringValue> getGetDocWorklogUrlWithEnterSourceMethod;
    // Fast path.
    if ((getGetDocWorklogUrlWithEnterSourceMethod = DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetDocWorklogUrlWithEnterSourceMethod = DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GetDocWorklogUrlWithEnterSource.
          DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod = getGetDocWorklogUrlWithEnterSourceMethod =
              MethodDescriptor.<RpcWedoc.GetDocWorklogUrlWithEnterSourceReq, RpcWedoc.StringValue>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetDocWorklogUrlWithEnterSource"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Request factory.
                  return new RpcWedoc.GetDocWorklogUrlWithEnterSourceReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // StringValue response factory.
                  return new RpcWedoc.StringValue();
                }
              }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetDocWorklogUrlWithEnterSourceMethod;
  }

  /**
   * Cache slot for GetFakeFileItemFromDocItem, the reverse direction of GetDocItemFromFileItem:
   * doc item in, FileItem out.
   */
  private static volatile MethodDescriptor<Tcntdoc.QQDocItem,
      QyDiskProto.FileItem> getGetFakeFileItemFromDocItemMethod;

  /**
   * Unary GetFakeFileItemFromDocItem.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetFakeFileItemFromDocItem",
      requestType = Tcntdoc.QQDocItem.class,
      responseType = QyDiskProto.FileItem.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Tcntdoc.QQDocItem,
      QyDiskProto.FileItem> getGetFakeFileItemFromDocItemMethod() {
    // Local copy of this slot.
    MethodDescriptor<Tcntdoc.QQDocItem, QyDiskProto.FileItem> getGetFakeFileItemFromDocItemMethod;
    // Lock-free exit once cached.
    if ((getGetFakeFileItemFromDocItemMethod = DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check under the monitor.
        if ((getGetFakeFileItemFromDocItemMethod = DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod) == null) {
          // Builds and stores tcntdoc.DocRpcService/GetFakeFileItemFromDocItem.
          DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod = getGetFakeFileItemFromDocItemMethod =
              MethodDescriptor.<Tcntdoc.QQDocItem, QyDiskProto.FileItem>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetFakeFileItemFromDocItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Doc item request factory.
                  return new Tcntdoc.QQDocItem();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // FileItem response factory.
                  return new QyDiskProto.FileItem();
                }
              }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetFakeFileItemFromDocItemMethod;
  }

  /**
   * Cache slot for the call that turns a WikiSpaceInfo into a doc item.
   */
  private static volatile MethodDescriptor<DocWiki.WikiSpaceInfo,
      Tcntdoc.QQDocItem> getGetFakeQQDocItemFromWikiSpaceInfoMethod;

  /**
   * Unary call from WikiSpaceInfo to the doc item class.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetFakeQQDocItemFromWikiSpaceInfo",
      requestType = DocWiki.WikiSpaceInfo.class,
      responseType = Tcntdoc.QQDocItem.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DocWiki.WikiSpaceInfo,
      Tcntdoc.QQDocItem> getGetFakeQQDocItemFromWikiSpaceInfoMethod() {
    // Local copy of this slot.
    MethodDescriptor<DocWiki.WikiSpaceInfo, Tcntdoc.QQDocItem> getGetFakeQQDocItemFromWikiSpaceInfoMethod;
    // Fast path.
    if ((getGetFakeQQDocItemFromWikiSpaceInfoMethod = DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetFakeQQDocItemFromWikiSpaceInfoMethod = DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod) == null) {
          // Builds the descriptor from the service name and this method name, then publishes it.
          DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod = getGetFakeQQDocItemFromWikiSpaceInfoMethod =
              MethodDescriptor.<DocWiki.WikiSpaceInfo, Tcntdoc.QQDocItem>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetFakeQQDocItemFromWikiSpaceInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // WikiSpaceInfo request factory. GetWikiSpaceInfoCache returns this same class.
                  return new DocWiki.WikiSpaceInfo();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Doc item response factory.
                  return new Tcntdoc.QQDocItem();
                }
              }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetFakeQQDocItemFromWikiSpaceInfoMethod;
  }

  /**
   * Cache slot for GetFlowUpgradeStateFromCorpConfig, Empty to IntValue. The mind-map variant
   * below has the same types.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.IntValue> getGetFlowUpgradeStateFromCorpConfigMethod;

  /**
   * Unary GetFlowUpgradeStateFromCorpConfig.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetFlowUpgradeStateFromCorpConfig",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.IntValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.IntValue> getGetFlowUpgradeStateFromCorpConfigMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.IntValue> getGetFlowUpgradeStateFromCorpConfigMethod;
    // No lock after the first build.
    if ((getGetFlowUpgradeStateFromCorpConfigMethod = DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the monitor.
        if ((getGetFlowUpgradeStateFromCorpConfigMethod = DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GetFlowUpgradeStateFromCorpConfig.
          DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod = getGetFlowUpgradeStateFromCorpConfigMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.IntValue>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetFlowUpgradeStateFromCorpConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Empty request factory.
                  return new RpcWedoc.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // IntValue response factory.
                  return new RpcWedoc.IntValue();
                }
              }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetFlowUpgradeStateFromCorpConfigMethod;
  }

  /**
   * Cache slot for GetFormInfo: GetFormInfoReq in, GetFormInfoRsp out.
   */
  private static volatile MethodDescriptor<WeDocProto.GetFormInfoReq,
      WeDocProto.GetFormInfoRsp> getGetFormInfoMethod;

  /**
   * Unary GetFormInfo.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetFormInfo",
      requestType = WeDocProto.GetFormInfoReq.class,
      responseType = WeDocProto.GetFormInfoRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<WeDocProto.GetFormInfoReq,
      WeDocProto.GetFormInfoRsp> getGetFormInfoMethod() {
    // Local copy of this slot.
    MethodDescriptor<WeDocProto.GetFormInfoReq, WeDocProto.GetFormInfoRsp> getGetFormInfoMethod;
    // Fast path.
    if ((getGetFormInfoMethod = DocRpcServiceGrpc.getGetFormInfoMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetFormInfoMethod = DocRpcServiceGrpc.getGetFormInfoMethod) == null) {
          // Builds tcntdoc.DocRpcService/GetFormInfo and stores it.
          DocRpcServiceGrpc.getGetFormInfoMethod = getGetFormInfoMethod =
              MethodDescriptor.<WeDocProto.GetFormInfoReq, WeDocProto.GetFormInfoRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetFormInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Request factory.
                  return new WeDocProto.GetFormInfoReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Response factory.
                  return new WeDocProto.GetFormInfoRsp();
                }
              }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetFormInfoMethod;
  }

  /**
   * Cache slot for GetImportConvertTaskList, which has a dedicated request class and response
   * class.
   */
  private static volatile MethodDescriptor<RpcWedoc.GetImportConvertTaskListReq,
      RpcWedoc.GetImportConvertTaskListRsp> getGetImportConvertTaskListMethod;

  /**
   * Unary GetImportConvertTaskList.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetImportConvertTaskList",
      requestType = RpcWedoc.GetImportConvertTaskListReq.class,
      responseType = RpcWedoc.GetImportConvertTaskListRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.GetImportConvertTaskListReq,
      RpcWedoc.GetImportConvertTaskListRsp> getGetImportConvertTaskListMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.GetImportConvertTaskListReq, RpcWedoc.GetImportConvertTaskListRsp> getGetImportConvertTaskListMethod;
    // Lock-free exit once cached.
    if ((getGetImportConvertTaskListMethod = DocRpcServiceGrpc.getGetImportConvertTaskListMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check under the monitor.
        if ((getGetImportConvertTaskListMethod = DocRpcServiceGrpc.getGetImportConvertTaskListMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GetImportConvertTaskList.
          DocRpcServiceGrpc.getGetImportConvertTaskListMethod = getGetImportConvertTaskListMethod =
              MethodDescriptor.<RpcWedoc.GetImportConvertTaskListReq, RpcWedoc.GetImportConvertTaskListRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetImportConvertTaskList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Request factory.
                  return new RpcWedoc.GetImportConvertTaskListReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Response factory.
                  return new RpcWedoc.GetImportConvertTaskListRsp();
                }
              }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetImportConvertTaskListMethod;
  }

  /**
   * Cache slot for GetJournalConvidByTemplateId. The wire name spells Convid in lowercase, while
   * the message classes use ConvId.
   */
  private static volatile MethodDescriptor<WeDocProto.GetJournalConvIdReq,
      WeDocProto.GetJournalConvIdRsp> getGetJournalConvidByTemplateIdMethod;

  /**
   * Unary GetJournalConvidByTemplateId: GetJournalConvIdReq in, GetJournalConvIdRsp out.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetJournalConvidByTemplateId",
      requestType = WeDocProto.GetJournalConvIdReq.class,
      responseType = WeDocProto.GetJournalConvIdRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<WeDocProto.GetJournalConvIdReq,
      WeDocProto.GetJournalConvIdRsp> getGetJournalConvidByTemplateIdMethod() {
    // Local copy of this slot.
    MethodDescriptor<WeDocProto.GetJournalConvIdReq, WeDocProto.GetJournalConvIdRsp> getGetJournalConvidByTemplateIdMethod;
    // Fast path.
    if ((getGetJournalConvidByTemplateIdMethod = DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetJournalConvidByTemplateIdMethod = DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod) == null) {
          // Builds tcntdoc.DocRpcService/GetJournalConvidByTemplateId with the lowercase id
          // spelling the server expects.
          DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod = getGetJournalConvidByTemplateIdMethod =
              MethodDescriptor.<WeDocProto.GetJournalConvIdReq, WeDocProto.GetJournalConvIdRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetJournalConvidByTemplateId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Request factory.
                  return new WeDocProto.GetJournalConvIdReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Response factory.
                  return new WeDocProto.GetJournalConvIdRsp();
                }
              }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetJournalConvidByTemplateIdMethod;
  }

  /**
   * Cache slot for GetJournalTransfromUrl, StringValue to StringValue.
   */
  private static volatile MethodDescriptor<RpcWedoc.StringValue,
      RpcWedoc.StringValue> getGetJournalTransfromUrlMethod;

  /**
   * Unary GetJournalTransfromUrl. Transfrom is spelled this way in the wire name and must stay so.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetJournalTransfromUrl",
      requestType = RpcWedoc.StringValue.class,
      responseType = RpcWedoc.StringValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.StringValue,
      RpcWedoc.StringValue> getGetJournalTransfromUrlMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.StringValue> getGetJournalTransfromUrlMethod;
    // No lock once published.
    if ((getGetJournalTransfromUrlMethod = DocRpcServiceGrpc.getGetJournalTransfromUrlMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the monitor.
        if ((getGetJournalTransfromUrlMethod = DocRpcServiceGrpc.getGetJournalTransfromUrlMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GetJournalTransfromUrl.
          DocRpcServiceGrpc.getGetJournalTransfromUrlMethod = getGetJournalTransfromUrlMethod =
              MethodDescriptor.<RpcWedoc.StringValue, RpcWedoc.StringValue>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetJournalTransfromUrl"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // StringValue request factory.
                  return new RpcWedoc.StringValue();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // StringValue response factory.
                  return new RpcWedoc.StringValue();
                }
              }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetJournalTransfromUrlMethod;
  }

  /**
   * Cache slot for getLatestRedPointMsg. Like the other slots in this run of declarations, it
   * starts null and is filled by its getter.
   */
  private static volatile MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.StringValue> getGetLatestRedPointMsgMethod;

  /**
   * Cache slot for GetMeetingDocLoginToken, the only call here that uses the LoginReq and LoginRsp
   * classes.
   */
  private static volatile MethodDescriptor<GyLoginProto.LoginReq, GyLoginProto.LoginRsp> getGetMeetingDocLoginTokenMethod;

  /**
   * Cache slot for GetMindUpgradeStateFromCorpConfig, typed like the flow variant above.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.IntValue> getGetMindUpgradeStateFromCorpConfigMethod;

  /**
   * Cache slot for GetMyDocItemList, Empty to FileItemList.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty, QyDiskProto.FileItemList> getGetMyDocItemListMethod;

  /**
   * Cache slot for GetMyDocListSortType, which replies with SortFileTypeValue.
   * SetMyDocListSortType sends that same class.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.SortFileTypeValue> getGetMyDocListSortTypeMethod;

  /**
   * Cache slot for getQrCodeForDoc, StringValue to StringValue.
   */
  private static volatile MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.StringValue> getGetQrCodeForDocMethod;

  /**
   * Cache slot for getRedPointListMsg, the only call that takes CooperationDocConvReq.
   */
  private static volatile MethodDescriptor<RpcWedoc.CooperationDocConvReq, RpcWedoc.StringListValue> getGetRedPointListMsgMethod;

  /**
   * Cache slot for getShieldForCooperationDocConv, which reads a BoolValue. The matching setter
   * takes SwitchCooperationDocConvReq.
   */
  private static volatile MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.BoolValue> getGetShieldForCooperationDocConvMethod;

  /**
   * Cache slot for GetShouldShowTimelineWelcomePage, Empty to BoolValue.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getGetShouldShowTimelineWelcomePageMethod;

  /**
   * Cache slot for GetSingleMindOrFlowUpgradeStateRpc, which takes a StringValue where the
   * corp-config variants take Empty.
   */
  private static volatile MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.IntValue> getGetSingleMindOrFlowUpgradeStateRpcMethod;

  /**
   * Cache slot for GetSmartSheetTemplateCache. GetSmartSheetTemplate uses the same request and
   * response classes.
   */
  private static volatile MethodDescriptor<WeDocProto.LocalSmartSheetTemplateReq, WeDocProto.LocalSmartSheetTemplateRsp> getGetSmartSheetTemplateCacheMethod;

  /**
   * Unary getLatestRedPointMsg, with a lowercase first letter in the wire name.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/getLatestRedPointMsg", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.MarkReadForCooperationDocConvReq.class, responseType = RpcWedoc.StringValue.class)
  public static MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.StringValue> getGetLatestRedPointMsgMethod() {
      // Unlike the chained getters, this local has its own name, so the static field is read here
      // without a class qualifier and with no shadowing.
      MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.StringValue> methodDescriptor = getGetLatestRedPointMsgMethod;
      // Fast path: a published descriptor is returned without locking.
      if (methodDescriptor == null) {
          // Enters the same class-wide monitor as every other getter.
          synchronized (DocRpcServiceGrpc.class) {
              // Re-reads the volatile field under the lock to catch a build another thread
              // finished while this one waited.
              methodDescriptor = getGetLatestRedPointMsgMethod;
              if (methodDescriptor == null) {
                  // Raw builder, so the message types are fixed only by the factories below.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Builds tcntdoc.DocRpcService/getLatestRedPointMsg, lowercase g included.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "getLatestRedPointMsg"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // MarkReadForCooperationDocConvReq request factory.
                          return new RpcWedoc.MarkReadForCooperationDocConvReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // StringValue response factory.
                          return new RpcWedoc.StringValue();
                      }
                  }));
                  // build() completes into the local first.
                  methodDescriptor = builder.build();
                  // The volatile write comes last, so any reader that sees a non-null value sees a
                  // finished descriptor.
                  getGetLatestRedPointMsgMethod = methodDescriptor;
              }
          }
      }
      // Returns the cached or freshly built descriptor.
      return methodDescriptor;
  }

  /**
   * Unary GetMeetingDocLoginToken: LoginReq in, LoginRsp out.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetMeetingDocLoginToken", methodType = MethodDescriptor.MethodType.UNARY, requestType = GyLoginProto.LoginReq.class, responseType = GyLoginProto.LoginRsp.class)
  public static MethodDescriptor<GyLoginProto.LoginReq, GyLoginProto.LoginRsp> getGetMeetingDocLoginTokenMethod() {
      // Local read of the login-token slot.
      MethodDescriptor<GyLoginProto.LoginReq, GyLoginProto.LoginRsp> methodDescriptor = getGetMeetingDocLoginTokenMethod;
      // Skips the lock once cached.
      if (methodDescriptor == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read under the lock.
              methodDescriptor = getGetMeetingDocLoginTokenMethod;
              if (methodDescriptor == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/GetMeetingDocLoginToken.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetMeetingDocLoginToken"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // LoginReq request factory.
                          return new GyLoginProto.LoginReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // LoginRsp response factory.
                          return new GyLoginProto.LoginRsp();
                      }
                  }));
                  // Builds into the local.
                  methodDescriptor = builder.build();
                  // Then publishes through the volatile field.
                  getGetMeetingDocLoginTokenMethod = methodDescriptor;
              }
          }
      }
      // Returns the descriptor.
      return methodDescriptor;
  }

  /**
   * Unary GetMindUpgradeStateFromCorpConfig, Empty to IntValue.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetMindUpgradeStateFromCorpConfig", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.IntValue.class)
  public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.IntValue> getGetMindUpgradeStateFromCorpConfigMethod() {
      // Local read of this slot.
      MethodDescriptor<RpcWedoc.Empty, RpcWedoc.IntValue> methodDescriptor = getGetMindUpgradeStateFromCorpConfigMethod;
      // Fast path.
      if (methodDescriptor == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-read inside the monitor.
              methodDescriptor = getGetMindUpgradeStateFromCorpConfigMethod;
              if (methodDescriptor == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/GetMindUpgradeStateFromCorpConfig.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetMindUpgradeStateFromCorpConfig"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty request factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // IntValue response factory.
                          return new RpcWedoc.IntValue();
                      }
                  }));
                  // Builds before publishing.
                  methodDescriptor = builder.build();
                  // Stores into the shared slot.
                  getGetMindUpgradeStateFromCorpConfigMethod = methodDescriptor;
              }
          }
      }
      // Returns the descriptor.
      return methodDescriptor;
  }

  /**
   * Unary GetMyDocItemList, Empty to FileItemList. Its Fetch counterpart is declared Empty to
   * Empty.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetMyDocItemList", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = QyDiskProto.FileItemList.class)
  public static MethodDescriptor<RpcWedoc.Empty, QyDiskProto.FileItemList> getGetMyDocItemListMethod() {
      // Local read of this slot.
      MethodDescriptor<RpcWedoc.Empty, QyDiskProto.FileItemList> methodDescriptor = getGetMyDocItemListMethod;
      // Lock-free exit when cached.
      if (methodDescriptor == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read under the lock.
              methodDescriptor = getGetMyDocItemListMethod;
              if (methodDescriptor == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/GetMyDocItemList.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetMyDocItemList"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty request factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // FileItemList response factory.
                          return new QyDiskProto.FileItemList();
                      }
                  }));
                  // build() completes first.
                  methodDescriptor = builder.build();
                  // Then the volatile write publishes it.
                  getGetMyDocItemListMethod = methodDescriptor;
              }
          }
      }
      // Returns the descriptor.
      return methodDescriptor;
  }

  /**
   * Unary GetMyDocListSortType, Empty to SortFileTypeValue.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetMyDocListSortType", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.SortFileTypeValue.class)
  public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.SortFileTypeValue> getGetMyDocListSortTypeMethod() {
      // Local read of this slot.
      MethodDescriptor<RpcWedoc.Empty, RpcWedoc.SortFileTypeValue> methodDescriptor = getGetMyDocListSortTypeMethod;
      // Fast path.
      if (methodDescriptor == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-read under the monitor.
              methodDescriptor = getGetMyDocListSortTypeMethod;
              if (methodDescriptor == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/GetMyDocListSortType.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetMyDocListSortType"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty request factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // SortFileTypeValue response factory, the class SetMyDocListSortType
                          // sends as its request.
                          return new RpcWedoc.SortFileTypeValue();
                      }
                  }));
                  // Builds into the local.
                  methodDescriptor = builder.build();
                  // Publishes to the slot.
                  getGetMyDocListSortTypeMethod = methodDescriptor;
              }
          }
      }
      // Returns the descriptor.
      return methodDescriptor;
  }

  /**
   * Unary getQrCodeForDoc, with a lowercase first letter in the wire name.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/getQrCodeForDoc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.StringValue.class, responseType = RpcWedoc.StringValue.class)
  public static MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.StringValue> getGetQrCodeForDocMethod() {
      // Local read of this slot.
      MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.StringValue> methodDescriptor = getGetQrCodeForDocMethod;
      // No lock once built.
      if (methodDescriptor == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read inside the lock.
              methodDescriptor = getGetQrCodeForDocMethod;
              if (methodDescriptor == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Builds tcntdoc.DocRpcService/getQrCodeForDoc. Capitalizing it to match the
                  // Java getter would change the name sent on the wire.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "getQrCodeForDoc"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // StringValue request factory.
                          return new RpcWedoc.StringValue();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // StringValue response factory.
                          return new RpcWedoc.StringValue();
                      }
                  }));
                  // build() finishes before publication.
                  methodDescriptor = builder.build();
                  // Volatile store of the finished descriptor.
                  getGetQrCodeForDocMethod = methodDescriptor;
              }
          }
      }
      // Returns the descriptor.
      return methodDescriptor;
  }

  /**
   * Unary getRedPointListMsg: CooperationDocConvReq in, StringListValue out.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/getRedPointListMsg", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.CooperationDocConvReq.class, responseType = RpcWedoc.StringListValue.class)
  public static MethodDescriptor<RpcWedoc.CooperationDocConvReq, RpcWedoc.StringListValue> getGetRedPointListMsgMethod() {
      // Local read of this slot.
      MethodDescriptor<RpcWedoc.CooperationDocConvReq, RpcWedoc.StringListValue> methodDescriptor = getGetRedPointListMsgMethod;
      // Fast path.
      if (methodDescriptor == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-read under the monitor.
              methodDescriptor = getGetRedPointListMsgMethod;
              if (methodDescriptor == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/getRedPointListMsg, lowercase g.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "getRedPointListMsg"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // CooperationDocConvReq request factory.
                          return new RpcWedoc.CooperationDocConvReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // StringListValue response factory.
                          return new RpcWedoc.StringListValue();
                      }
                  }));
                  // Builds into the local.
                  methodDescriptor = builder.build();
                  // Publishes it.
                  getGetRedPointListMsgMethod = methodDescriptor;
              }
          }
      }
      // Returns the descriptor.
      return methodDescriptor;
  }

  /**
   * Unary getShieldForCooperationDocConv, MarkReadForCooperationDocConvReq to BoolValue.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/getShieldForCooperationDocConv", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.MarkReadForCooperationDocConvReq.class, responseType = RpcWedoc.BoolValue.class)
  public static MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.BoolValue> getGetShieldForCooperationDocConvMethod() {
      // Local read of this slot.
      MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.BoolValue> methodDescriptor = getGetShieldForCooperationDocConvMethod;
      // Lock-free exit once cached.
      if (methodDescriptor == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read inside the lock.
              methodDescriptor = getGetShieldForCooperationDocConvMethod;
              if (methodDescriptor == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/getShieldForCooperationDocConv, lowercase g.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "getShieldForCooperationDocConv"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Request factory.
                          return new RpcWedoc.MarkReadForCooperationDocConvReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // BoolValue response factory.
                          return new RpcWedoc.BoolValue();
                      }
                  }));
                  // Builds first.
                  methodDescriptor = builder.build();
                  // Then stores.
                  getGetShieldForCooperationDocConvMethod = methodDescriptor;
              }
          }
      }
      // Returns the descriptor.
      return methodDescriptor;
  }

  /**
   * Unary GetShouldShowTimelineWelcomePage, Empty to BoolValue.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetShouldShowTimelineWelcomePage", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.BoolValue.class)
  public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getGetShouldShowTimelineWelcomePageMethod() {
      // Local read of this slot.
      MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> methodDescriptor = getGetShouldShowTimelineWelcomePageMethod;
      // Fast path.
      if (methodDescriptor == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-read under the lock.
              methodDescriptor = getGetShouldShowTimelineWelcomePageMethod;
              if (methodDescriptor == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/GetShouldShowTimelineWelcomePage.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetShouldShowTimelineWelcomePage"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty request factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // BoolValue response factory.
                          return new RpcWedoc.BoolValue();
                      }
                  }));
                  // build() completes first.
                  methodDescriptor = builder.build();
                  // Publishes the descriptor.
                  getGetShouldShowTimelineWelcomePageMethod = methodDescriptor;
              }
          }
      }
      // Returns the descriptor.
      return methodDescriptor;
  }

  /**
   * Unary GetSingleMindOrFlowUpgradeStateRpc, StringValue to IntValue.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetSingleMindOrFlowUpgradeStateRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.StringValue.class, responseType = RpcWedoc.IntValue.class)
  public static MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.IntValue> getGetSingleMindOrFlowUpgradeStateRpcMethod() {
      // Local read of this slot.
      MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.IntValue> methodDescriptor = getGetSingleMindOrFlowUpgradeStateRpcMethod;
      // No lock once published.
      if (methodDescriptor == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read inside the monitor.
              methodDescriptor = getGetSingleMindOrFlowUpgradeStateRpcMethod;
              if (methodDescriptor == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/GetSingleMindOrFlowUpgradeStateRpc.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetSingleMindOrFlowUpgradeStateRpc"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // StringValue request factory.
                          return new RpcWedoc.StringValue();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // IntValue response factory.
                          return new RpcWedoc.IntValue();
                      }
                  }));
                  // Builds into the local.
                  methodDescriptor = builder.build();
                  // Then the volatile store.
                  getGetSingleMindOrFlowUpgradeStateRpcMethod = methodDescriptor;
              }
          }
      }
      // Returns the descriptor.
      return methodDescriptor;
  }

  /**
   * Unary GetSmartSheetTemplateCache, LocalSmartSheetTemplateReq to LocalSmartSheetTemplateRsp.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetSmartSheetTemplateCache", methodType = MethodDescriptor.MethodType.UNARY, requestType = WeDocProto.LocalSmartSheetTemplateReq.class, responseType = WeDocProto.LocalSmartSheetTemplateRsp.class)
  public static MethodDescriptor<WeDocProto.LocalSmartSheetTemplateReq, WeDocProto.LocalSmartSheetTemplateRsp> getGetSmartSheetTemplateCacheMethod() {
      // Local read of this slot.
      MethodDescriptor<WeDocProto.LocalSmartSheetTemplateReq, WeDocProto.LocalSmartSheetTemplateRsp> methodDescriptor = getGetSmartSheetTemplateCacheMethod;
      // Fast path.
      if (methodDescriptor == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-read under the lock.
              methodDescriptor = getGetSmartSheetTemplateCacheMethod;
              if (methodDescriptor == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/GetSmartSheetTemplateCache.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetSmartSheetTemplateCache"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Request factory.
                          return new WeDocProto.LocalSmartSheetTemplateReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Response factory, the same class GetSmartSheetTemplate uses.
                          return new WeDocProto.LocalSmartSheetTemplateRsp();
                      }
                  }));
                  // build() first.
                  methodDescriptor = builder.build();
                  // Publish second.
                  getGetSmartSheetTemplateCacheMethod = methodDescriptor;
              }
          }
      }
      // Returns the descriptor.
      return methodDescriptor;
  }

  /**
   * Cache slot for GetSmartSheetTemplate, typed exactly like the cache variant above.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateRsp> getGetSmartSheetTemplateMethod;

  /**
   * Unary GetSmartSheetTemplate. Only its name differs from GetSmartSheetTemplateCache.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetSmartSheetTemplate",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateRsp> getGetSmartSheetTemplateMethod() {
    // Shadowing local for this slot, read through the class qualifier.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateRsp> getGetSmartSheetTemplateMethod;
    // Fast path.
    if ((getGetSmartSheetTemplateMethod = DocRpcServiceGrpc.getGetSmartSheetTemplateMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check inside the lock.
        if ((getGetSmartSheetTemplateMethod = DocRpcServiceGrpc.getGetSmartSheetTemplateMethod) == null) {
          // Builds tcntdoc.DocRpcService/GetSmartSheetTemplate with the chained builder and
          // publishes it.
          DocRpcServiceGrpc.getGetSmartSheetTemplateMethod = getGetSmartSheetTemplateMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetSmartSheetTemplate"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // Request factory.
                          return new com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateReq();
                        }
                      }))
                  .setResponseMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // Response factory.
                          return new com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetSmartSheetTemplateMethod;
  }

  /**
   * Cache slot for the call that takes a URL string as a StringValue and replies with an
   * office-type value class.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.TencentOfficeTypeValue> getGetTencentOfficeTypeByUrlMethod;

  /**
   * Unary StringValue-to-type-value call.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetTencentOfficeTypeByUrl",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.TencentOfficeTypeValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.TencentOfficeTypeValue> getGetTencentOfficeTypeByUrlMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.TencentOfficeTypeValue> getGetTencentOfficeTypeByUrlMethod;
    // Lock-free exit once cached.
    if ((getGetTencentOfficeTypeByUrlMethod = DocRpcServiceGrpc.getGetTencentOfficeTypeByUrlMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check under the monitor.
        if ((getGetTencentOfficeTypeByUrlMethod = DocRpcServiceGrpc.getGetTencentOfficeTypeByUrlMethod) == null) {
          // Builds and stores the descriptor; its full name is the service name, a slash and the
          // method name in the annotation.
          DocRpcServiceGrpc.getGetTencentOfficeTypeByUrlMethod = getGetTencentOfficeTypeByUrlMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.TencentOfficeTypeValue>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetTencentOfficeTypeByUrl"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // StringValue request factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                        }
                      }))
                  .setResponseMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // Type-value response factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.TencentOfficeTypeValue();
                        }
                      }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetTencentOfficeTypeByUrlMethod;
  }

  /**
   * Cache slot for getTopForCooperationDocConv, MarkReadForCooperationDocConvReq to BoolValue, the
   * same types as the shield query.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue> getGetTopForCooperationDocConvMethod;

  /**
   * Unary getTopForCooperationDocConv, with a lowercase first letter on the wire.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/getTopForCooperationDocConv",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue> getGetTopForCooperationDocConvMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq, com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue> getGetTopForCooperationDocConvMethod;
    // Fast path.
    if ((getGetTopForCooperationDocConvMethod = DocRpcServiceGrpc.getGetTopForCooperationDocConvMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetTopForCooperationDocConvMethod = DocRpcServiceGrpc.getGetTopForCooperationDocConvMethod) == null) {
          // Builds tcntdoc.DocRpcService/getTopForCooperationDocConv and publishes it.
          DocRpcServiceGrpc.getGetTopForCooperationDocConvMethod = getGetTopForCooperationDocConvMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq, com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "getTopForCooperationDocConv"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // Request factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq();
                        }
                      }))
                  .setResponseMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // BoolValue response factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue();
                        }
                      }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetTopForCooperationDocConvMethod;
  }

  /**
   * Cache slot for GetUserConfig, Empty to UserConfigRsp, typed like FetchUserConfig.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.UserConfigRsp> getGetUserConfigMethod;

  /**
   * Unary GetUserConfig.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetUserConfig",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.UserConfigRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.UserConfigRsp> getGetUserConfigMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.UserConfigRsp> getGetUserConfigMethod;
    // No lock once published.
    if ((getGetUserConfigMethod = DocRpcServiceGrpc.getGetUserConfigMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the monitor.
        if ((getGetUserConfigMethod = DocRpcServiceGrpc.getGetUserConfigMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GetUserConfig.
          DocRpcServiceGrpc.getGetUserConfigMethod = getGetUserConfigMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.UserConfigRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetUserConfig"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // Empty request factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                        }
                      }))
                  .setResponseMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // UserConfigRsp factory.
                          return new com.tencent.wework.tcntdoc2.proto.WeDocProto.UserConfigRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetUserConfigMethod;
  }

  /**
   * Cache slot for the call that reads an import-to-doc task's result, which has a dedicated
   * request class and response class.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultRsp> getGetWedriveFileToDocTaskResultMethod;

  /**
   * Unary get-result call of the import-task group.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWedriveFileToDocTaskResult",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultRsp> getGetWedriveFileToDocTaskResultMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultReq, com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultRsp> getGetWedriveFileToDocTaskResultMethod;
    // Fast path.
    if ((getGetWedriveFileToDocTaskResultMethod = DocRpcServiceGrpc.getGetWedriveFileToDocTaskResultMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetWedriveFileToDocTaskResultMethod = DocRpcServiceGrpc.getGetWedriveFileToDocTaskResultMethod) == null) {
          // Builds and publishes the descriptor for this get-result call.
          DocRpcServiceGrpc.getGetWedriveFileToDocTaskResultMethod = getGetWedriveFileToDocTaskResultMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultReq, com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWedriveFileToDocTaskResult"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // Request factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultReq();
                        }
                      }))
                  .setResponseMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // Response factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetWedriveFileToDocTaskResultMethod;
  }

  /**
   * Cache slot for GetWikiCatalogByFatherId, StringValue to WikiFileInfoListRsp.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogByFatherIdMethod;

  /**
   * Unary GetWikiCatalogByFatherId. The space-id and my-join variants share its exact types.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiCatalogByFatherId",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogByFatherIdMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogByFatherIdMethod;
    // Lock-free exit once cached.
    if ((getGetWikiCatalogByFatherIdMethod = DocRpcServiceGrpc.getGetWikiCatalogByFatherIdMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check under the monitor.
        if ((getGetWikiCatalogByFatherIdMethod = DocRpcServiceGrpc.getGetWikiCatalogByFatherIdMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GetWikiCatalogByFatherId.
          DocRpcServiceGrpc.getGetWikiCatalogByFatherIdMethod = getGetWikiCatalogByFatherIdMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiCatalogByFatherId"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // StringValue request factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                        }
                      }))
                  .setResponseMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // WikiFileInfoListRsp factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetWikiCatalogByFatherIdMethod;
  }

  /**
   * Cache slot for GetWikiCatalogBySpaceId, typed the same as the by-father-id call.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogBySpaceIdMethod;

  /**
   * Unary GetWikiCatalogBySpaceId.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiCatalogBySpaceId",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogBySpaceIdMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogBySpaceIdMethod;
    // Fast path.
    if ((getGetWikiCatalogBySpaceIdMethod = DocRpcServiceGrpc.getGetWikiCatalogBySpaceIdMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetWikiCatalogBySpaceIdMethod = DocRpcServiceGrpc.getGetWikiCatalogBySpaceIdMethod) == null) {
          // Builds tcntdoc.DocRpcService/GetWikiCatalogBySpaceId. The string in the request means
          // a space id only because this name says so.
          DocRpcServiceGrpc.getGetWikiCatalogBySpaceIdMethod = getGetWikiCatalogBySpaceIdMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiCatalogBySpaceId"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // StringValue request factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                        }
                      }))
                  .setResponseMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // WikiFileInfoListRsp factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetWikiCatalogBySpaceIdMethod;
  }

  /**
   * Cache slot for GetWikiCatalogToNode, which has its own request class and the shared
   * WikiFileInfoListRsp reply.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetWikiCatalogToNodeReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogToNodeMethod;

  /**
   * Unary GetWikiCatalogToNode.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiCatalogToNode",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.GetWikiCatalogToNodeReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetWikiCatalogToNodeReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogToNodeMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetWikiCatalogToNodeReq, com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogToNodeMethod;
    // No lock once built.
    if ((getGetWikiCatalogToNodeMethod = DocRpcServiceGrpc.getGetWikiCatalogToNodeMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the monitor.
        if ((getGetWikiCatalogToNodeMethod = DocRpcServiceGrpc.getGetWikiCatalogToNodeMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GetWikiCatalogToNode.
          DocRpcServiceGrpc.getGetWikiCatalogToNodeMethod = getGetWikiCatalogToNodeMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.GetWikiCatalogToNodeReq, com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiCatalogToNode"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // GetWikiCatalogToNodeReq factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.GetWikiCatalogToNodeReq();
                        }
                      }))
                  .setResponseMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // WikiFileInfoListRsp factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetWikiCatalogToNodeMethod;
  }

  /**
   * Cache slot for GetWikiFileInfoRPC, whose name ends in uppercase RPC where most names here end
   * in Rpc.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoReq,
      com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoRsp> getGetWikiFileInfoRPCMethod;

  /**
   * Unary GetWikiFileInfoRPC: GetWikiFileInfoReq in, GetWikiFileInfoRsp out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiFileInfoRPC",
      requestType = com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoReq,
      com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoRsp> getGetWikiFileInfoRPCMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoReq, com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoRsp> getGetWikiFileInfoRPCMethod;
    // Fast path.
    if ((getGetWikiFileInfoRPCMethod = DocRpcServiceGrpc.getGetWikiFileInfoRPCMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetWikiFileInfoRPCMethod = DocRpcServiceGrpc.getGetWikiFileInfoRPCMethod) == null) {
          // Builds tcntdoc.DocRpcService/GetWikiFileInfoRPC; the uppercase suffix is part of the
          // exact-match name.
          DocRpcServiceGrpc.getGetWikiFileInfoRPCMethod = getGetWikiFileInfoRPCMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoReq, com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiFileInfoRPC"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // Request factory.
                          return new com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoReq();
                        }
                      }))
                  .setResponseMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // Response factory.
                          return new com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetWikiFileInfoRPCMethod;
  }

  /**
   * Cache slot for GetWikiMyJoinListBySpaceId, StringValue to WikiFileInfoListRsp.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiMyJoinListBySpaceIdMethod;

  /**
   * Unary GetWikiMyJoinListBySpaceId.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiMyJoinListBySpaceId",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiMyJoinListBySpaceIdMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiMyJoinListBySpaceIdMethod;
    // Lock-free exit once cached.
    if ((getGetWikiMyJoinListBySpaceIdMethod = DocRpcServiceGrpc.getGetWikiMyJoinListBySpaceIdMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check under the monitor.
        if ((getGetWikiMyJoinListBySpaceIdMethod = DocRpcServiceGrpc.getGetWikiMyJoinListBySpaceIdMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GetWikiMyJoinListBySpaceId.
          DocRpcServiceGrpc.getGetWikiMyJoinListBySpaceIdMethod = getGetWikiMyJoinListBySpaceIdMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiMyJoinListBySpaceId"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // StringValue request factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                        }
                      }))
                  .setResponseMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // WikiFileInfoListRsp factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetWikiMyJoinListBySpaceIdMethod;
  }

  /**
   * Cache slot for GetWikiSpaceInfoCache, StringValue to WikiSpaceInfo. The WikiSpaceInfo it
   * returns is the request class of the wiki-space-to-doc-item call.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.tcntdoc2.proto.DocWiki.WikiSpaceInfo> getGetWikiSpaceInfoCacheMethod;

  /**
   * Unary GetWikiSpaceInfoCache.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiSpaceInfoCache",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.tcntdoc2.proto.DocWiki.WikiSpaceInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.tcntdoc2.proto.DocWiki.WikiSpaceInfo> getGetWikiSpaceInfoCacheMethod() {
    // Local copy of this slot.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.tcntdoc2.proto.DocWiki.WikiSpaceInfo> getGetWikiSpaceInfoCacheMethod;
    // Fast path.
    if ((getGetWikiSpaceInfoCacheMethod = DocRpcServiceGrpc.getGetWikiSpaceInfoCacheMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getGetWikiSpaceInfoCacheMethod = DocRpcServiceGrpc.getGetWikiSpaceInfoCacheMethod) == null) {
          // Builds tcntdoc.DocRpcService/GetWikiSpaceInfoCache and stores it.
          DocRpcServiceGrpc.getGetWikiSpaceInfoCacheMethod = getGetWikiSpaceInfoCacheMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.tcntdoc2.proto.DocWiki.WikiSpaceInfo>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiSpaceInfoCache"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // StringValue request factory.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                        }
                      }))
                  .setResponseMarshaller(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // WikiSpaceInfo response factory.
                          return new com.tencent.wework.tcntdoc2.proto.DocWiki.WikiSpaceInfo();
                        }
                      }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetWikiSpaceInfoCacheMethod;
  }

  /**
   * Unary GetWikiSpaceList, Empty to WikiSpaceListRsp. Its cache field is declared after this
   * getter, which Java allows because the field is only used inside the method body.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiSpaceList",
      requestType = RpcWedoc.Empty.class,
      responseType = DocWiki.WikiSpaceListRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      DocWiki.WikiSpaceListRsp> getGetWikiSpaceListMethod() {
    // Shadowing local; the static slot declared below is reached through the class qualifier.
    MethodDescriptor<RpcWedoc.Empty, DocWiki.WikiSpaceListRsp> getGetWikiSpaceListMethod;
    // Fast path.
    if ((getGetWikiSpaceListMethod = DocRpcServiceGrpc.getGetWikiSpaceListMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the lock.
        if ((getGetWikiSpaceListMethod = DocRpcServiceGrpc.getGetWikiSpaceListMethod) == null) {
          // Builds tcntdoc.DocRpcService/GetWikiSpaceList. From here through
          // IsWorkBranchCollectEnable, the marshallers come from NanoMarshallers.marshallerFor.
          DocRpcServiceGrpc.getGetWikiSpaceListMethod = getGetWikiSpaceListMethod =
              MethodDescriptor.<RpcWedoc.Empty, DocWiki.WikiSpaceListRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiSpaceList"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request factory.
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .setResponseMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // WikiSpaceListRsp factory, shared with FetchWikiSpaceList.
                      return new DocWiki.WikiSpaceListRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetWikiSpaceListMethod;
  }

  /**
   * Cache slot for GetWikiSpaceList. It is null until that getter runs, whatever its position in
   * the source.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      DocWiki.WikiSpaceListRsp> getGetWikiSpaceListMethod;

  /**
   * Unary GetWikiSpaceMemberCount, with a dedicated request class and response class; its field
   * follows the getter.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiSpaceMemberCount",
      requestType = RpcWedoc.GetWikiSpaceMemberCountReq.class,
      responseType = RpcWedoc.GetWikiSpaceMemberCountRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.GetWikiSpaceMemberCountReq,
      RpcWedoc.GetWikiSpaceMemberCountRsp> getGetWikiSpaceMemberCountMethod() {
    // Local copy of the member-count slot.
    MethodDescriptor<RpcWedoc.GetWikiSpaceMemberCountReq, RpcWedoc.GetWikiSpaceMemberCountRsp> getGetWikiSpaceMemberCountMethod;
    // No lock once published.
    if ((getGetWikiSpaceMemberCountMethod = DocRpcServiceGrpc.getGetWikiSpaceMemberCountMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the monitor.
        if ((getGetWikiSpaceMemberCountMethod = DocRpcServiceGrpc.getGetWikiSpaceMemberCountMethod) == null) {
          // Publishes tcntdoc.DocRpcService/GetWikiSpaceMemberCount.
          DocRpcServiceGrpc.getGetWikiSpaceMemberCountMethod = getGetWikiSpaceMemberCountMethod =
              MethodDescriptor.<RpcWedoc.GetWikiSpaceMemberCountReq, RpcWedoc.GetWikiSpaceMemberCountRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiSpaceMemberCount"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory.
                      return new RpcWedoc.GetWikiSpaceMemberCountReq();
                    }
                  }))
                  .setResponseMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Response factory.
                      return new RpcWedoc.GetWikiSpaceMemberCountRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getGetWikiSpaceMemberCountMethod;
  }

  /**
   * Cache slot for GetWikiSpaceMemberCount.
   */
  private static volatile MethodDescriptor<RpcWedoc.GetWikiSpaceMemberCountReq,
      RpcWedoc.GetWikiSpaceMemberCountRsp> getGetWikiSpaceMemberCountMethod;

  /**
   * Unary HideCooperationDocConv, MarkReadForCooperationDocConvReq to Empty.
   * MarkReadForCooperationDocConv has the same types, so only the name picks the action.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/HideCooperationDocConv",
      requestType = RpcWedoc.MarkReadForCooperationDocConvReq.class,
      responseType = RpcWedoc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq,
      RpcWedoc.Empty> getHideCooperationDocConvMethod() {
    // Local copy of the hide slot.
    MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.Empty> getHideCooperationDocConvMethod;
    // Fast path.
    if ((getHideCooperationDocConvMethod = DocRpcServiceGrpc.getHideCooperationDocConvMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the lock.
        if ((getHideCooperationDocConvMethod = DocRpcServiceGrpc.getHideCooperationDocConvMethod) == null) {
          // Builds tcntdoc.DocRpcService/HideCooperationDocConv and publishes it.
          DocRpcServiceGrpc.getHideCooperationDocConvMethod = getHideCooperationDocConvMethod =
              MethodDescriptor.<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.Empty>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "HideCooperationDocConv"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request factory.
                      return new RpcWedoc.MarkReadForCooperationDocConvReq();
                    }
                  }))
                  .setResponseMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty response factory.
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getHideCooperationDocConvMethod;
  }

  /**
   * Cache slot for HideCooperationDocConv.
   */
  private static volatile MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq,
      RpcWedoc.Empty> getHideCooperationDocConvMethod;

  /**
   * Unary IsDisableDocOfflinePacketRpc. It takes the same DocOfflinePacketReq as the disable call
   * but replies with a BoolValue instead of Empty.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsDisableDocOfflinePacketRpc",
      requestType = RpcWedoc.DocOfflinePacketReq.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.DocOfflinePacketReq,
      RpcWedoc.BoolValue> getIsDisableDocOfflinePacketRpcMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.DocOfflinePacketReq, RpcWedoc.BoolValue> getIsDisableDocOfflinePacketRpcMethod;
    // Lock-free exit once cached.
    if ((getIsDisableDocOfflinePacketRpcMethod = DocRpcServiceGrpc.getIsDisableDocOfflinePacketRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the monitor.
        if ((getIsDisableDocOfflinePacketRpcMethod = DocRpcServiceGrpc.getIsDisableDocOfflinePacketRpcMethod) == null) {
          // Publishes tcntdoc.DocRpcService/IsDisableDocOfflinePacketRpc.
          DocRpcServiceGrpc.getIsDisableDocOfflinePacketRpcMethod = getIsDisableDocOfflinePacketRpcMethod =
              MethodDescriptor.<RpcWedoc.DocOfflinePacketReq, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsDisableDocOfflinePacketRpc"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // DocOfflinePacketReq factory.
                      return new RpcWedoc.DocOfflinePacketReq();
                    }
                  }))
                  .setResponseMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // BoolValue response factory.
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getIsDisableDocOfflinePacketRpcMethod;
  }

  /**
   * Cache slot for IsDisableDocOfflinePacketRpc.
   */
  private static volatile MethodDescriptor<RpcWedoc.DocOfflinePacketReq,
      RpcWedoc.BoolValue> getIsDisableDocOfflinePacketRpcMethod;

  /**
   * Unary IsMeetingAppOpen, Empty to BoolValue, one of several flag queries with this exact shape.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsMeetingAppOpen",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsMeetingAppOpenMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsMeetingAppOpenMethod;
    // Fast path.
    if ((getIsMeetingAppOpenMethod = DocRpcServiceGrpc.getIsMeetingAppOpenMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the lock.
        if ((getIsMeetingAppOpenMethod = DocRpcServiceGrpc.getIsMeetingAppOpenMethod) == null) {
          // Builds tcntdoc.DocRpcService/IsMeetingAppOpen and stores it.
          DocRpcServiceGrpc.getIsMeetingAppOpenMethod = getIsMeetingAppOpenMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsMeetingAppOpen"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request factory.
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .setResponseMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // BoolValue response factory.
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getIsMeetingAppOpenMethod;
  }

  /**
   * Cache slot for IsMeetingAppOpen.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsMeetingAppOpenMethod;

  /**
   * Unary Empty-to-BoolValue flag query. Its name is the only difference from the neighbouring
   * office flag queries.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsNewCoopTencentOfficeEnabled",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsNewCoopTencentOfficeEnabledMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsNewCoopTencentOfficeEnabledMethod;
    // No lock once built.
    if ((getIsNewCoopTencentOfficeEnabledMethod = DocRpcServiceGrpc.getIsNewCoopTencentOfficeEnabledMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the monitor.
        if ((getIsNewCoopTencentOfficeEnabledMethod = DocRpcServiceGrpc.getIsNewCoopTencentOfficeEnabledMethod) == null) {
          // Builds the descriptor from the service name and this method name, then publishes it.
          DocRpcServiceGrpc.getIsNewCoopTencentOfficeEnabledMethod = getIsNewCoopTencentOfficeEnabledMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsNewCoopTencentOfficeEnabled"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request factory.
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .setResponseMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // BoolValue response factory.
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getIsNewCoopTencentOfficeEnabledMethod;
  }

  /**
   * Cache slot for the flag query above.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsNewCoopTencentOfficeEnabledMethod;

  /**
   * Unary Empty-to-BoolValue flag query, typed like the ones around it.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsPoTypeOfTencentOfficeEnabled",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsPoTypeOfTencentOfficeEnabledMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsPoTypeOfTencentOfficeEnabledMethod;
    // Fast path.
    if ((getIsPoTypeOfTencentOfficeEnabledMethod = DocRpcServiceGrpc.getIsPoTypeOfTencentOfficeEnabledMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the lock.
        if ((getIsPoTypeOfTencentOfficeEnabledMethod = DocRpcServiceGrpc.getIsPoTypeOfTencentOfficeEnabledMethod) == null) {
          // Builds and publishes this flag query's descriptor.
          DocRpcServiceGrpc.getIsPoTypeOfTencentOfficeEnabledMethod = getIsPoTypeOfTencentOfficeEnabledMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsPoTypeOfTencentOfficeEnabled"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request factory.
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .setResponseMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // BoolValue response factory.
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getIsPoTypeOfTencentOfficeEnabledMethod;
  }

  /**
   * Cache slot for the flag query above.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsPoTypeOfTencentOfficeEnabledMethod;

  /**
   * Unary Empty-to-BoolValue flag query for whether the office feature is enabled.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsTencentOfficeEnabled",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsTencentOfficeEnabledMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsTencentOfficeEnabledMethod;
    // Lock-free exit once cached.
    if ((getIsTencentOfficeEnabledMethod = DocRpcServiceGrpc.getIsTencentOfficeEnabledMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the monitor.
        if ((getIsTencentOfficeEnabledMethod = DocRpcServiceGrpc.getIsTencentOfficeEnabledMethod) == null) {
          // Builds and stores the descriptor.
          DocRpcServiceGrpc.getIsTencentOfficeEnabledMethod = getIsTencentOfficeEnabledMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsTencentOfficeEnabled"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request factory.
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .setResponseMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // BoolValue response factory.
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getIsTencentOfficeEnabledMethod;
  }

  /**
   * Cache slot for the flag query above.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsTencentOfficeEnabledMethod;

  /**
   * Unary Empty-to-BoolValue flag query whose name ends in Rpc, unlike the office flag queries
   * next to it.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsTencentOfficeMsgModeEnabledRpc",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsTencentOfficeMsgModeEnabledRpcMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsTencentOfficeMsgModeEnabledRpcMethod;
    // Fast path.
    if ((getIsTencentOfficeMsgModeEnabledRpcMethod = DocRpcServiceGrpc.getIsTencentOfficeMsgModeEnabledRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the lock.
        if ((getIsTencentOfficeMsgModeEnabledRpcMethod = DocRpcServiceGrpc.getIsTencentOfficeMsgModeEnabledRpcMethod) == null) {
          // Builds and publishes the descriptor; the Rpc suffix is part of the exact wire name.
          DocRpcServiceGrpc.getIsTencentOfficeMsgModeEnabledRpcMethod = getIsTencentOfficeMsgModeEnabledRpcMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsTencentOfficeMsgModeEnabledRpc"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request factory.
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .setResponseMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // BoolValue response factory.
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getIsTencentOfficeMsgModeEnabledRpcMethod;
  }

  /**
   * Cache slot for the flag query above.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsTencentOfficeMsgModeEnabledRpcMethod;

  /**
   * Unary Empty-to-BoolValue flag query for the wiki form of the office feature.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsTencentOfficeWikiEnabled",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsTencentOfficeWikiEnabledMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsTencentOfficeWikiEnabledMethod;
    // No lock once published.
    if ((getIsTencentOfficeWikiEnabledMethod = DocRpcServiceGrpc.getIsTencentOfficeWikiEnabledMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the monitor.
        if ((getIsTencentOfficeWikiEnabledMethod = DocRpcServiceGrpc.getIsTencentOfficeWikiEnabledMethod) == null) {
          // Builds and stores the descriptor.
          DocRpcServiceGrpc.getIsTencentOfficeWikiEnabledMethod = getIsTencentOfficeWikiEnabledMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsTencentOfficeWikiEnabled"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request factory.
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .setResponseMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // BoolValue response factory.
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getIsTencentOfficeWikiEnabledMethod;
  }

  /**
   * Cache slot for the flag query above.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsTencentOfficeWikiEnabledMethod;

  /**
   * Unary IsWorkBranchCollectEnable, Empty to BoolValue; IsWorkBranchDocEnable has the same shape.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsWorkBranchCollectEnable",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsWorkBranchCollectEnableMethod() {
    // Local copy of this slot.
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsWorkBranchCollectEnableMethod;
    // Fast path.
    if ((getIsWorkBranchCollectEnableMethod = DocRpcServiceGrpc.getIsWorkBranchCollectEnableMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the lock.
        if ((getIsWorkBranchCollectEnableMethod = DocRpcServiceGrpc.getIsWorkBranchCollectEnableMethod) == null) {
          // Publishes tcntdoc.DocRpcService/IsWorkBranchCollectEnable.
          DocRpcServiceGrpc.getIsWorkBranchCollectEnableMethod = getIsWorkBranchCollectEnableMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsWorkBranchCollectEnable"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty request factory.
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .setResponseMarshaller(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // BoolValue response factory.
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the descriptor.
    return getIsWorkBranchCollectEnableMethod;
  }

  /**
   * Cache slot for IsWorkBranchCollectEnable.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsWorkBranchCollectEnableMethod;

  /**
   * Cache slot for IsWorkBranchDocEnable. This run of declarations holds the slots for the getters
   * that follow it.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsWorkBranchDocEnableMethod;

  /**
   * Cache slot for MarkDocTabWelcomePageShowRpc, Empty to Empty.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getMarkDocTabWelcomePageShowRpcMethod;

  /**
   * Cache slot for MarkReadForCooperationDocConv, whose request class also drives the unread
   * count, hide, top and shield queries.
   */
  private static volatile MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.Empty> getMarkReadForCooperationDocConvMethod;

  /**
   * Cache slot for MarkTimelineWelcomePageAnyButtonClicked, Empty to Empty.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getMarkTimelineWelcomePageAnyButtonClickedMethod;

  /**
   * Cache slot for MaybeMarkDocTabFirstTimeClickedRpc, Empty to Empty.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getMaybeMarkDocTabFirstTimeClickedRpcMethod;

  /**
   * Cache slot for ModifyDocNotifyScope: SetNotifyScopeReq in, SetNotifyScopeRsp out.
   */
  private static volatile MethodDescriptor<Tcntdoc.SetNotifyScopeReq, Tcntdoc.SetNotifyScopeRsp> getModifyDocNotifyScopeMethod;

  /**
   * Cache slot for MoveDocToOtherWiki: MoveToOtherWikiReq in, MoveToOtherWikiRsp out.
   */
  private static volatile MethodDescriptor<DocWiki.MoveToOtherWikiReq, DocWiki.MoveToOtherWikiRsp> getMoveDocToOtherWikiMethod;

  /**
   * Cache slot for MyDocsMgrFuncRpc: DocMgrReq in, DocMgrRsp out.
   */
  private static volatile MethodDescriptor<WeDocProto.DocMgrReq, WeDocProto.DocMgrRsp> getMyDocsMgrFuncRpcMethod;

  /**
   * Cache slot for NotifyServerWhenOverCapacityRpc, Empty to Empty.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getNotifyServerWhenOverCapacityRpcMethod;

  /**
   * Cache slot for PreloadDocUpdateMsgListRpc, Empty to Empty.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getPreloadDocUpdateMsgListRpcMethod;

  /**
   * Cache slot for QueryDocNotifyScope, whose response class name getNotifyScopeRsp begins in
   * lowercase.
   */
  private static volatile MethodDescriptor<RpcWedoc.StringValue, Tcntdoc.getNotifyScopeRsp> getQueryDocNotifyScopeMethod;

  /**
   * Unary IsWorkBranchDocEnable, Empty to BoolValue.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/IsWorkBranchDocEnable", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.BoolValue.class)
  public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsWorkBranchDocEnableMethod() {
      // The local is a raw MethodDescriptor, so returning it as MethodDescriptor<Empty, BoolValue>
      // is an unchecked conversion. The factories below are what actually fix the message classes.
      MethodDescriptor getIsWorkBranchDocEnableMethod = DocRpcServiceGrpc.getIsWorkBranchDocEnableMethod;
      // Fast path: a published descriptor is returned without locking.
      if (getIsWorkBranchDocEnableMethod == null) {
          // Same class monitor as every getter and getServiceDescriptor.
          synchronized (DocRpcServiceGrpc.class) {
              // Re-reads the static slot through the class qualifier, since the local shadows its
              // name.
              getIsWorkBranchDocEnableMethod = DocRpcServiceGrpc.getIsWorkBranchDocEnableMethod;
              if (getIsWorkBranchDocEnableMethod == null) {
                  // Raw builder; nothing at compile time ties it to Empty and BoolValue.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/IsWorkBranchDocEnable.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "IsWorkBranchDocEnable"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty request factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // BoolValue response factory.
                          return new RpcWedoc.BoolValue();
                      }
                  }));
                  // Builds into the local before anything is published.
                  getIsWorkBranchDocEnableMethod = builder.build();
                  // The volatile store comes after build(), so readers only ever see a complete
                  // descriptor.
                  DocRpcServiceGrpc.getIsWorkBranchDocEnableMethod = getIsWorkBranchDocEnableMethod;
              }
          }
      }
      // Returns the raw local under the typed return type.
      return getIsWorkBranchDocEnableMethod;
  }

  /**
   * Unary MarkDocTabWelcomePageShowRpc, Empty to Empty.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/MarkDocTabWelcomePageShowRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.Empty.class)
  public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getMarkDocTabWelcomePageShowRpcMethod() {
      // Raw local that shadows the slot; the static is read through the class qualifier.
      MethodDescriptor getMarkDocTabWelcomePageShowRpcMethod = DocRpcServiceGrpc.getMarkDocTabWelcomePageShowRpcMethod;
      // Fast path.
      if (getMarkDocTabWelcomePageShowRpcMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read under the lock.
              getMarkDocTabWelcomePageShowRpcMethod = DocRpcServiceGrpc.getMarkDocTabWelcomePageShowRpcMethod;
              if (getMarkDocTabWelcomePageShowRpcMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/MarkDocTabWelcomePageShowRpc.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "MarkDocTabWelcomePageShowRpc"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty request factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty response factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  // Builds first.
                  getMarkDocTabWelcomePageShowRpcMethod = builder.build();
                  // Publishes after.
                  DocRpcServiceGrpc.getMarkDocTabWelcomePageShowRpcMethod = getMarkDocTabWelcomePageShowRpcMethod;
              }
          }
      }
      // Returns the descriptor.
      return getMarkDocTabWelcomePageShowRpcMethod;
  }

  /**
   * Unary MarkReadForCooperationDocConv, MarkReadForCooperationDocConvReq to Empty.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/MarkReadForCooperationDocConv", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.MarkReadForCooperationDocConvReq.class, responseType = RpcWedoc.Empty.class)
  public static MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.Empty> getMarkReadForCooperationDocConvMethod() {
      // Raw shadowing local for this slot.
      MethodDescriptor getMarkReadForCooperationDocConvMethod = DocRpcServiceGrpc.getMarkReadForCooperationDocConvMethod;
      // Lock-free exit once cached.
      if (getMarkReadForCooperationDocConvMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-read inside the monitor.
              getMarkReadForCooperationDocConvMethod = DocRpcServiceGrpc.getMarkReadForCooperationDocConvMethod;
              if (getMarkReadForCooperationDocConvMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/MarkReadForCooperationDocConv.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "MarkReadForCooperationDocConv"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Request factory.
                          return new RpcWedoc.MarkReadForCooperationDocConvReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty response factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  // build() completes into the local.
                  getMarkReadForCooperationDocConvMethod = builder.build();
                  // The volatile write publishes it.
                  DocRpcServiceGrpc.getMarkReadForCooperationDocConvMethod = getMarkReadForCooperationDocConvMethod;
              }
          }
      }
      // Returns the descriptor.
      return getMarkReadForCooperationDocConvMethod;
  }

  /**
   * Unary MarkTimelineWelcomePageAnyButtonClicked, Empty to Empty.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/MarkTimelineWelcomePageAnyButtonClicked", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.Empty.class)
  public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getMarkTimelineWelcomePageAnyButtonClickedMethod() {
      // Raw shadowing local.
      MethodDescriptor getMarkTimelineWelcomePageAnyButtonClickedMethod = DocRpcServiceGrpc.getMarkTimelineWelcomePageAnyButtonClickedMethod;
      // Fast path.
      if (getMarkTimelineWelcomePageAnyButtonClickedMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read under the lock.
              getMarkTimelineWelcomePageAnyButtonClickedMethod = DocRpcServiceGrpc.getMarkTimelineWelcomePageAnyButtonClickedMethod;
              if (getMarkTimelineWelcomePageAnyButtonClickedMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/MarkTimelineWelcomePageAnyButtonClicked.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "MarkTimelineWelcomePageAnyButtonClicked"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty request factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty response factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  // Builds first.
                  getMarkTimelineWelcomePageAnyButtonClickedMethod = builder.build();
                  // Then stores.
                  DocRpcServiceGrpc.getMarkTimelineWelcomePageAnyButtonClickedMethod = getMarkTimelineWelcomePageAnyButtonClickedMethod;
              }
          }
      }
      // Returns the descriptor.
      return getMarkTimelineWelcomePageAnyButtonClickedMethod;
  }

  /**
   * Unary MaybeMarkDocTabFirstTimeClickedRpc, Empty to Empty.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/MaybeMarkDocTabFirstTimeClickedRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.Empty.class)
  public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getMaybeMarkDocTabFirstTimeClickedRpcMethod() {
      // Raw shadowing local.
      MethodDescriptor getMaybeMarkDocTabFirstTimeClickedRpcMethod = DocRpcServiceGrpc.getMaybeMarkDocTabFirstTimeClickedRpcMethod;
      // No lock once built.
      if (getMaybeMarkDocTabFirstTimeClickedRpcMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-read inside the monitor.
              getMaybeMarkDocTabFirstTimeClickedRpcMethod = DocRpcServiceGrpc.getMaybeMarkDocTabFirstTimeClickedRpcMethod;
              if (getMaybeMarkDocTabFirstTimeClickedRpcMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/MaybeMarkDocTabFirstTimeClickedRpc.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "MaybeMarkDocTabFirstTimeClickedRpc"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty request factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty response factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  // Builds into the local.
                  getMaybeMarkDocTabFirstTimeClickedRpcMethod = builder.build();
                  // Publishes to the slot.
                  DocRpcServiceGrpc.getMaybeMarkDocTabFirstTimeClickedRpcMethod = getMaybeMarkDocTabFirstTimeClickedRpcMethod;
              }
          }
      }
      // Returns the descriptor.
      return getMaybeMarkDocTabFirstTimeClickedRpcMethod;
  }

  /**
   * Unary ModifyDocNotifyScope, the write side of the notify-scope pair; QueryDocNotifyScope is
   * the read side.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/ModifyDocNotifyScope", methodType = MethodDescriptor.MethodType.UNARY, requestType = Tcntdoc.SetNotifyScopeReq.class, responseType = Tcntdoc.SetNotifyScopeRsp.class)
  public static MethodDescriptor<Tcntdoc.SetNotifyScopeReq, Tcntdoc.SetNotifyScopeRsp> getModifyDocNotifyScopeMethod() {
      // Raw shadowing local.
      MethodDescriptor getModifyDocNotifyScopeMethod = DocRpcServiceGrpc.getModifyDocNotifyScopeMethod;
      // Fast path.
      if (getModifyDocNotifyScopeMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read under the lock.
              getModifyDocNotifyScopeMethod = DocRpcServiceGrpc.getModifyDocNotifyScopeMethod;
              if (getModifyDocNotifyScopeMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/ModifyDocNotifyScope.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ModifyDocNotifyScope"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // SetNotifyScopeReq factory.
                          return new Tcntdoc.SetNotifyScopeReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // SetNotifyScopeRsp factory.
                          return new Tcntdoc.SetNotifyScopeRsp();
                      }
                  }));
                  // build() first.
                  getModifyDocNotifyScopeMethod = builder.build();
                  // Volatile store second.
                  DocRpcServiceGrpc.getModifyDocNotifyScopeMethod = getModifyDocNotifyScopeMethod;
              }
          }
      }
      // Returns the descriptor.
      return getModifyDocNotifyScopeMethod;
  }

  /**
   * Unary MoveDocToOtherWiki.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/MoveDocToOtherWiki", methodType = MethodDescriptor.MethodType.UNARY, requestType = DocWiki.MoveToOtherWikiReq.class, responseType = DocWiki.MoveToOtherWikiRsp.class)
  public static MethodDescriptor<DocWiki.MoveToOtherWikiReq, DocWiki.MoveToOtherWikiRsp> getMoveDocToOtherWikiMethod() {
      // Raw shadowing local.
      MethodDescriptor getMoveDocToOtherWikiMethod = DocRpcServiceGrpc.getMoveDocToOtherWikiMethod;
      // Lock-free exit once cached.
      if (getMoveDocToOtherWikiMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-read inside the monitor.
              getMoveDocToOtherWikiMethod = DocRpcServiceGrpc.getMoveDocToOtherWikiMethod;
              if (getMoveDocToOtherWikiMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/MoveDocToOtherWiki.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "MoveDocToOtherWiki"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // MoveToOtherWikiReq factory.
                          return new DocWiki.MoveToOtherWikiReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // MoveToOtherWikiRsp factory.
                          return new DocWiki.MoveToOtherWikiRsp();
                      }
                  }));
                  // Builds first.
                  getMoveDocToOtherWikiMethod = builder.build();
                  // Then publishes.
                  DocRpcServiceGrpc.getMoveDocToOtherWikiMethod = getMoveDocToOtherWikiMethod;
              }
          }
      }
      // Returns the descriptor.
      return getMoveDocToOtherWikiMethod;
  }

  /**
   * Unary MyDocsMgrFuncRpc: DocMgrReq in, DocMgrRsp out.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/MyDocsMgrFuncRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = WeDocProto.DocMgrReq.class, responseType = WeDocProto.DocMgrRsp.class)
  public static MethodDescriptor<WeDocProto.DocMgrReq, WeDocProto.DocMgrRsp> getMyDocsMgrFuncRpcMethod() {
      // Raw shadowing local.
      MethodDescriptor getMyDocsMgrFuncRpcMethod = DocRpcServiceGrpc.getMyDocsMgrFuncRpcMethod;
      // Fast path.
      if (getMyDocsMgrFuncRpcMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read under the lock.
              getMyDocsMgrFuncRpcMethod = DocRpcServiceGrpc.getMyDocsMgrFuncRpcMethod;
              if (getMyDocsMgrFuncRpcMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/MyDocsMgrFuncRpc.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "MyDocsMgrFuncRpc"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // DocMgrReq factory.
                          return new WeDocProto.DocMgrReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // DocMgrRsp factory.
                          return new WeDocProto.DocMgrRsp();
                      }
                  }));
                  // Builds into the local.
                  getMyDocsMgrFuncRpcMethod = builder.build();
                  // Publishes.
                  DocRpcServiceGrpc.getMyDocsMgrFuncRpcMethod = getMyDocsMgrFuncRpcMethod;
              }
          }
      }
      // Returns the descriptor.
      return getMyDocsMgrFuncRpcMethod;
  }

  /**
   * Unary NotifyServerWhenOverCapacityRpc, Empty to Empty.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/NotifyServerWhenOverCapacityRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.Empty.class)
  public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getNotifyServerWhenOverCapacityRpcMethod() {
      // Raw shadowing local.
      MethodDescriptor getNotifyServerWhenOverCapacityRpcMethod = DocRpcServiceGrpc.getNotifyServerWhenOverCapacityRpcMethod;
      // No lock once published.
      if (getNotifyServerWhenOverCapacityRpcMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-read inside the monitor.
              getNotifyServerWhenOverCapacityRpcMethod = DocRpcServiceGrpc.getNotifyServerWhenOverCapacityRpcMethod;
              if (getNotifyServerWhenOverCapacityRpcMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/NotifyServerWhenOverCapacityRpc.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "NotifyServerWhenOverCapacityRpc"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty request factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty response factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  // build() first.
                  getNotifyServerWhenOverCapacityRpcMethod = builder.build();
                  // Store second.
                  DocRpcServiceGrpc.getNotifyServerWhenOverCapacityRpcMethod = getNotifyServerWhenOverCapacityRpcMethod;
              }
          }
      }
      // Returns the descriptor.
      return getNotifyServerWhenOverCapacityRpcMethod;
  }

  /**
   * Unary PreloadDocUpdateMsgListRpc, Empty to Empty. The update-list data itself travels in
   * UpdateListRsp on the other two update-list calls.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/PreloadDocUpdateMsgListRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.Empty.class)
  public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getPreloadDocUpdateMsgListRpcMethod() {
      // Raw shadowing local.
      MethodDescriptor getPreloadDocUpdateMsgListRpcMethod = DocRpcServiceGrpc.getPreloadDocUpdateMsgListRpcMethod;
      // Fast path.
      if (getPreloadDocUpdateMsgListRpcMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read under the lock.
              getPreloadDocUpdateMsgListRpcMethod = DocRpcServiceGrpc.getPreloadDocUpdateMsgListRpcMethod;
              if (getPreloadDocUpdateMsgListRpcMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/PreloadDocUpdateMsgListRpc.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "PreloadDocUpdateMsgListRpc"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty request factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty response factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  // Builds first.
                  getPreloadDocUpdateMsgListRpcMethod = builder.build();
                  // Then publishes.
                  DocRpcServiceGrpc.getPreloadDocUpdateMsgListRpcMethod = getPreloadDocUpdateMsgListRpcMethod;
              }
          }
      }
      // Returns the descriptor.
      return getPreloadDocUpdateMsgListRpcMethod;
  }

  /**
   * Unary QueryDocNotifyScope: a StringValue in, getNotifyScopeRsp out.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/QueryDocNotifyScope", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.StringValue.class, responseType = Tcntdoc.getNotifyScopeRsp.class)
  public static MethodDescriptor<RpcWedoc.StringValue, Tcntdoc.getNotifyScopeRsp> getQueryDocNotifyScopeMethod() {
      // Raw shadowing local.
      MethodDescriptor getQueryDocNotifyScopeMethod = DocRpcServiceGrpc.getQueryDocNotifyScopeMethod;
      // Lock-free exit once cached.
      if (getQueryDocNotifyScopeMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-read inside the monitor.
              getQueryDocNotifyScopeMethod = DocRpcServiceGrpc.getQueryDocNotifyScopeMethod;
              if (getQueryDocNotifyScopeMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/QueryDocNotifyScope.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "QueryDocNotifyScope"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // StringValue request factory.
                          return new RpcWedoc.StringValue();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // getNotifyScopeRsp factory; the lowercase class name is exact.
                          return new Tcntdoc.getNotifyScopeRsp();
                      }
                  }));
                  // build() completes first.
                  getQueryDocNotifyScopeMethod = builder.build();
                  // Then the volatile store.
                  DocRpcServiceGrpc.getQueryDocNotifyScopeMethod = getQueryDocNotifyScopeMethod;
              }
          }
      }
      // Returns the descriptor.
      return getQueryDocNotifyScopeMethod;
  }

  /**
   * Cache slot for AddFileToWiki: AddFileToWikiReq in, AddFileToWikiRsp out.
   */
  private static volatile MethodDescriptor<DocWiki.AddFileToWikiReq, DocWiki.AddFileToWikiRsp> getAddFileToWikiMethod;

  /**
   * Unary AddFileToWiki, built with the chained builder and NanoMarshallers.marshaller.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/AddFileToWiki",
      requestType = DocWiki.AddFileToWikiReq.class,
      responseType = DocWiki.AddFileToWikiRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DocWiki.AddFileToWikiReq, DocWiki.AddFileToWikiRsp> getAddFileToWikiMethod() {
    // Shadowing local for this slot.
    MethodDescriptor<DocWiki.AddFileToWikiReq, DocWiki.AddFileToWikiRsp> getAddFileToWikiMethod;
    // Fast path.
    if ((getAddFileToWikiMethod = DocRpcServiceGrpc.getAddFileToWikiMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getAddFileToWikiMethod = DocRpcServiceGrpc.getAddFileToWikiMethod) == null) {
          // Builds tcntdoc.DocRpcService/AddFileToWiki and publishes it.
          DocRpcServiceGrpc.getAddFileToWikiMethod = getAddFileToWikiMethod =
              MethodDescriptor.<DocWiki.AddFileToWikiReq, DocWiki.AddFileToWikiRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "AddFileToWiki"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // AddFileToWikiReq factory.
                  return new DocWiki.AddFileToWikiReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // AddFileToWikiRsp factory.
                  return new DocWiki.AddFileToWikiRsp();
                }
              }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getAddFileToWikiMethod;
  }

  /**
   * Cache slot for the call that turns a wiki URL given as a StringValue into a local wiki info
   * message.
   */
  private static volatile MethodDescriptor<RpcWedoc.StringValue, DocWiki.QQDocWikiLocalInfo> getWiKiUrlToQQDocWikiLocalInfoMethod;

  /**
   * Unary call from StringValue to the local wiki info class.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/WiKiUrlToQQDocWikiLocalInfo",
      requestType = RpcWedoc.StringValue.class,
      responseType = DocWiki.QQDocWikiLocalInfo.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.StringValue, DocWiki.QQDocWikiLocalInfo> getWiKiUrlToQQDocWikiLocalInfoMethod() {
    // Client side only (the Kotlin stubs call it); the service descriptor lists the calls the
    // server base binds, and this one is not among them.
    MethodDescriptor<RpcWedoc.StringValue, DocWiki.QQDocWikiLocalInfo> getWiKiUrlToQQDocWikiLocalInfoMethod;
    // Fast path: a published descriptor skips the lock.
    if ((getWiKiUrlToQQDocWikiLocalInfoMethod = DocRpcServiceGrpc.getWiKiUrlToQQDocWikiLocalInfoMethod) == null) {
      // Shared class monitor.
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check after acquiring it.
        if ((getWiKiUrlToQQDocWikiLocalInfoMethod = DocRpcServiceGrpc.getWiKiUrlToQQDocWikiLocalInfoMethod) == null) {
          // Builds the descriptor from the service name and this method name, then stores it.
          DocRpcServiceGrpc.getWiKiUrlToQQDocWikiLocalInfoMethod = getWiKiUrlToQQDocWikiLocalInfoMethod =
              MethodDescriptor.<RpcWedoc.StringValue, DocWiki.QQDocWikiLocalInfo>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "WiKiUrlToQQDocWikiLocalInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // StringValue request factory.
                  return new RpcWedoc.StringValue();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Local wiki info response factory.
                  return new DocWiki.QQDocWikiLocalInfo();
                }
              }))
              .build();
        }
      }
    }
    // Returns the descriptor. It is not among those that getServiceDescriptor adds.
    return getWiKiUrlToQQDocWikiLocalInfoMethod;
  }

  /**
   * Cache slot for DocUrlToDocItem: DocConv in, doc item out.
   */
  private static volatile MethodDescriptor<RpcWedoc.DocConv, Tcntdoc.QQDocItem> getDocUrlToDocItemMethod;

  /**
   * Unary DocUrlToDocItem. Its request is a DocConv even though the name speaks of a URL.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocUrlToDocItem",
      requestType = RpcWedoc.DocConv.class,
      responseType = Tcntdoc.QQDocItem.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.DocConv, Tcntdoc.QQDocItem> getDocUrlToDocItemMethod() {
    // Client side only (the Kotlin result stub calls it), like WiKiUrlToQQDocWikiLocalInfo.
    MethodDescriptor<RpcWedoc.DocConv, Tcntdoc.QQDocItem> getDocUrlToDocItemMethod;
    // Fast path.
    if ((getDocUrlToDocItemMethod = DocRpcServiceGrpc.getDocUrlToDocItemMethod) == null) {
      // Shared class monitor.
      synchronized (DocRpcServiceGrpc.class) {
        // Second check inside the lock.
        if ((getDocUrlToDocItemMethod = DocRpcServiceGrpc.getDocUrlToDocItemMethod) == null) {
          // Builds tcntdoc.DocRpcService/DocUrlToDocItem and publishes it.
          DocRpcServiceGrpc.getDocUrlToDocItemMethod = getDocUrlToDocItemMethod =
              MethodDescriptor.<RpcWedoc.DocConv, Tcntdoc.QQDocItem>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocUrlToDocItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // DocConv request factory.
                  return new RpcWedoc.DocConv();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // Doc item response factory, the same class GetDocItemFromFileItem returns.
                  return new Tcntdoc.QQDocItem();
                }
              }))
              .build();
        }
      }
    }
    return getDocUrlToDocItemMethod;
  }

  /**
   * Cache slot for ReadMessageOpt: ReadMessageReq in, ReadMessageRsp out.
   */
  private static volatile MethodDescriptor<DocCommentProto.ReadMessageReq, DocCommentProto.ReadMessageRsp> getReadMessageOptMethod;

  /**
   * Cache slot for ReportDocTabLaunch, Empty to Empty.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getReportDocTabLaunchMethod;

  /**
   * Unary ReadMessageOpt.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/ReadMessageOpt",
      requestType = com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageReq,
      com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageRsp> getReadMessageOptMethod() {
    // Shadowing local for the read-message slot.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageReq, com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageRsp> getReadMessageOptMethod;
    // Lock-free exit once cached.
    if ((getReadMessageOptMethod = DocRpcServiceGrpc.getReadMessageOptMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the monitor.
        if ((getReadMessageOptMethod = DocRpcServiceGrpc.getReadMessageOptMethod) == null) {
          // Builds tcntdoc.DocRpcService/ReadMessageOpt and stores it.
          DocRpcServiceGrpc.getReadMessageOptMethod = getReadMessageOptMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageReq, com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ReadMessageOpt"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // ReadMessageReq factory.
                      return new com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // ReadMessageRsp factory.
                      return new com.tencent.wework.tcntdoc2.proto.DocCommentProto.ReadMessageRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getReadMessageOptMethod;
  }

  /**
   * Unary ReportDocTabLaunch, Empty to Empty.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/ReportDocTabLaunch",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getReportDocTabLaunchMethod() {
    // Shadowing local.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getReportDocTabLaunchMethod;
    // Fast path.
    if ((getReportDocTabLaunchMethod = DocRpcServiceGrpc.getReportDocTabLaunchMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getReportDocTabLaunchMethod = DocRpcServiceGrpc.getReportDocTabLaunchMethod) == null) {
          // Publishes tcntdoc.DocRpcService/ReportDocTabLaunch.
          DocRpcServiceGrpc.getReportDocTabLaunchMethod = getReportDocTabLaunchMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ReportDocTabLaunch"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Empty request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Empty response factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getReportDocTabLaunchMethod;
  }

  /**
   * Cache slot for RetryPDFConvertTask, which joins the add, cancel and import-list calls of the
   * conversion group.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.RetryPDFConvertTaskReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getRetryPDFConvertTaskMethod;

  /**
   * Unary RetryPDFConvertTask: RetryPDFConvertTaskReq in, Empty out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/RetryPDFConvertTask",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.RetryPDFConvertTaskReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.RetryPDFConvertTaskReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getRetryPDFConvertTaskMethod() {
    // Shadowing local.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.RetryPDFConvertTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getRetryPDFConvertTaskMethod;
    // No lock once built.
    if ((getRetryPDFConvertTaskMethod = DocRpcServiceGrpc.getRetryPDFConvertTaskMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the monitor.
        if ((getRetryPDFConvertTaskMethod = DocRpcServiceGrpc.getRetryPDFConvertTaskMethod) == null) {
          // Builds tcntdoc.DocRpcService/RetryPDFConvertTask and publishes it.
          DocRpcServiceGrpc.getRetryPDFConvertTaskMethod = getRetryPDFConvertTaskMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.RetryPDFConvertTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "RetryPDFConvertTask"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.RetryPDFConvertTaskReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Empty response factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getRetryPDFConvertTaskMethod;
  }

  /**
   * Cache slot for SearchDoc: SearchDocReq in, SearchDocResp out.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocResp> getSearchDocMethod;

  /**
   * Unary SearchDoc.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/SearchDoc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocResp> getSearchDocMethod() {
    // Shadowing local.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocReq, com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocResp> getSearchDocMethod;
    // Fast path.
    if ((getSearchDocMethod = DocRpcServiceGrpc.getSearchDocMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock.
        if ((getSearchDocMethod = DocRpcServiceGrpc.getSearchDocMethod) == null) {
          // Builds tcntdoc.DocRpcService/SearchDoc and stores it.
          DocRpcServiceGrpc.getSearchDocMethod = getSearchDocMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocReq, com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "SearchDoc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // SearchDocReq factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // SearchDocResp factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.SearchDocResp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getSearchDocMethod;
  }

  /**
   * Cache slot for the user search call, which has a dedicated request class and response class.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserResp> getSearchWeworkUserMethod;

  /**
   * Unary user search. It is the first method getServiceDescriptor adds.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/SearchWeworkUser",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserResp> getSearchWeworkUserMethod() {
    // Shadowing local.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserReq, com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserResp> getSearchWeworkUserMethod;
    // Lock-free exit once cached.
    if ((getSearchWeworkUserMethod = DocRpcServiceGrpc.getSearchWeworkUserMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // Re-check inside the monitor.
        if ((getSearchWeworkUserMethod = DocRpcServiceGrpc.getSearchWeworkUserMethod) == null) {
          // Builds and publishes this search descriptor.
          DocRpcServiceGrpc.getSearchWeworkUserMethod = getSearchWeworkUserMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserReq, com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "SearchWeworkUser"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Request factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Response factory.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.SearchWeworkUserResp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor.
    return getSearchWeworkUserMethod;
  }

  /**
   * Holds the service descriptor for tcntdoc.DocRpcService once getServiceDescriptor has built it.
   * It is guarded the same way as the per-method slots.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor lazily from the method getters, and returns the same instance on
   * every later call.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    // Single volatile read for the fast path.
    ServiceDescriptor result = serviceDescriptor;
    // Builds only when nothing has been published yet.
    if (result == null) {
      // Holds the class monitor while calling many getters. Each of them takes the same monitor
      // again, which works because Java monitors are reentrant for the thread that owns them.
      synchronized (DocRpcServiceGrpc.class) {
        // Re-reads under the lock so two threads cannot each build a service descriptor.
        result = serviceDescriptor;
        if (result == null) {
          // Each getter call builds its method descriptor if needed. build() rejects duplicate
          // full names and any method whose service part is not tcntdoc.DocRpcService, so a getter
          // added twice or renamed to another service fails here.
          serviceDescriptor = result = ServiceDescriptor.newBuilder("tcntdoc.DocRpcService")
              .addMethod(getSearchWeworkUserMethod())
              .addMethod(getSearchDocMethod())
              .addMethod(getGetDocListMethod())
              .addMethod(getDeleteOneDocMethod())
              .addMethod(getGenShareLinkForCreaterMethod())
              .addMethod(getGenShareLinkForNoCreaterMethod())
              .addMethod(getGenerateDocTemplateMethod())
              .addMethod(getGetDocItemFromFileItemMethod())
              .addMethod(getGetFakeFileItemFromDocItemMethod())
              .addMethod(getGetTencentOfficeTypeByUrlMethod())
              .addMethod(getQueryDocNotifyScopeMethod())
              .addMethod(getModifyDocNotifyScopeMethod())
              .addMethod(getFetchDocInfoMethod())
              .addMethod(getIsTencentOfficeEnabledMethod())
              .addMethod(getIsTencentOfficeWikiEnabledMethod())
              .addMethod(getIsNewCoopTencentOfficeEnabledMethod())
              .addMethod(getIsPoTypeOfTencentOfficeEnabledMethod())
              .addMethod(getDocCollectionOperationMethod())
              .addMethod(getGetDocCollectionListCacheMethod())
              .addMethod(getFetchDocCollectionListMethod())
              .addMethod(getIsWorkBranchCollectEnableMethod())
              .addMethod(getIsWorkBranchDocEnableMethod())
              .addMethod(getFetchDocDiscussDataMethod())
              .addMethod(getGetDocDiscussDataCacheMethod())
              .addMethod(getReadMessageOptMethod())
              .addMethod(getConvertForwardMessagesWrapperToJsonStringMethod())
              .addMethod(getMarkReadForCooperationDocConvMethod())
              .addMethod(getGetCooperationDocConvUnreadCountMethod())
              .addMethod(getFetchDocInfoForCooperationDocConvWithDocIdMethod())
              .addMethod(getHideCooperationDocConvMethod())
              .addMethod(getSetTopForCooperationDocConvMethod())
              .addMethod(getGetTopForCooperationDocConvMethod())
              .addMethod(getSetShieldForCooperationDocConvMethod())
              .addMethod(getGetShieldForCooperationDocConvMethod())
              .addMethod(getGetQrCodeForDocMethod())
              .addMethod(getDocShareOptMethod())
              .addMethod(getDocMemberOptMethod())
              .addMethod(getDocGetApplyPermissionsMethod())
              .addMethod(getDocApprovePermissionsMethod())
              .addMethod(getGetLatestRedPointMsgMethod())
              .addMethod(getGetRedPointListMsgMethod())
              .addMethod(getGetDocConvMsgListRpcMethod())
              .addMethod(getDocOssLogMethod())
              .addMethod(getTimeLineModeFuncMethod())
              .addMethod(getGetFormInfoMethod())
              .addMethod(getIsTencentOfficeMsgModeEnabledRpcMethod())
              .addMethod(getGetShouldShowTimelineWelcomePageMethod())
              .addMethod(getMarkTimelineWelcomePageAnyButtonClickedMethod())
              .addMethod(getMarkDocTabWelcomePageShowRpcMethod())
              .addMethod(getMaybeMarkDocTabFirstTimeClickedRpcMethod())
              .addMethod(getFetchAndGetDocUpdateMsgListRpcMethod())
              .addMethod(getGetDocUpdateMsgListCacheRpcMethod())
              .addMethod(getPreloadDocUpdateMsgListRpcMethod())
              .addMethod(getIsMeetingAppOpenMethod())
              .addMethod(getGetMeetingDocLoginTokenMethod())
              .addMethod(getConvertDocTypeToTopicTypeMethod())
              .addMethod(getGetJournalTransfromUrlMethod())
              .addMethod(getCheckJournalStatisticUrlRpcMethod())
              .addMethod(getGetJournalConvidByTemplateIdMethod())
              .addMethod(getShouldAutoShowDiscussPanelRpcMethod())
              .addMethod(getGetDocWorklogUrlWithEnterSourceMethod())
              .addMethod(getFetchTencentDocDverMethod())
              .addMethod(getGetSmartSheetTemplateCacheMethod())
              .addMethod(getGetSmartSheetTemplateMethod())
              .addMethod(getDocCheckCollectionTaskRpcMethod())
              .addMethod(getGetColdStartTemplateCacheMethod())
              .addMethod(getGetColdStartTemplateMethod())
              .addMethod(getGetMindUpgradeStateFromCorpConfigMethod())
              .addMethod(getGetFlowUpgradeStateFromCorpConfigMethod())
              .addMethod(getGetSingleMindOrFlowUpgradeStateRpcMethod())
              .addMethod(getGetMyDocItemListMethod())
              .addMethod(getFetchMyDocItemListMethod())
              .addMethod(getGetUserConfigMethod())
              .addMethod(getFetchUserConfigMethod())
              .addMethod(getGetDocCapacityDetailRpcMethod())
              .addMethod(getFetchDocCapacityDetailRpcMethod())
              .addMethod(getCheckDocOverCapacityMethod())
              .addMethod(getMyDocsMgrFuncRpcMethod())
              .addMethod(getNotifyServerWhenOverCapacityRpcMethod())
              .addMethod(getGetMyDocListSortTypeMethod())
              .addMethod(getSetMyDocListSortTypeMethod())
              .addMethod(getReportDocTabLaunchMethod())
              .addMethod(getAddPDFConvertTaskByFileIdMethod())
              .addMethod(getAddPDFConvertTaskByLocalPathMethod())
              .addMethod(getRetryPDFConvertTaskMethod())
              .addMethod(getCancelPDFConvertTaskMethod())
              .addMethod(getGetImportConvertTaskListMethod())
              .addMethod(getDisableDocOfflinePacketRpcMethod())
              .addMethod(getIsDisableDocOfflinePacketRpcMethod())
              .addMethod(getGetWikiSpaceListMethod())
              .addMethod(getFetchWikiSpaceListMethod())
              .addMethod(getGetWikiSpaceMemberCountMethod())
              .addMethod(getGetWikiCatalogBySpaceIdMethod())
              .addMethod(getGetWikiCatalogByFatherIdMethod())
              .addMethod(getGetWikiCatalogToNodeMethod())
              .addMethod(getFetchWikiCatalogMethod())
              .addMethod(getGetWikiMyJoinListBySpaceIdMethod())
              .addMethod(getGetWikiSpaceInfoCacheMethod())
              .addMethod(getWikiSpaceShareMethod())
              .addMethod(getCheckWikiAuthMethod())
              .addMethod(getAddFileToWikiMethod())
              .addMethod(getGetFakeQQDocItemFromWikiSpaceInfoMethod())
              .addMethod(getGetWikiFileInfoRPCMethod())
              .addMethod(getGenRoomChatTicketRpcMethod())
              .addMethod(getGenInfoForShareToWechatWithSecretAndAuthMethod())
              .addMethod(getCreateWedriveFileToDocTaskMethod())
              .addMethod(getGetWedriveFileToDocTaskResultMethod())
              .addMethod(getClearWedriveFileToDocTaskReportMarkMethod())
              .addMethod(getCancelImportWedriveFileToDocTaskMethod())
              .addMethod(getMoveDocToOtherWikiMethod())
              .addMethod(getUpdateDocFocusStatusRpcMethod())
              .build();
        }
      }
    }
    // Returns the service descriptor; a getter left out of the list above is not part of it.
    return result;
  }

  /**
   * Cache slot for SetMyDocListSortType, which sends the SortFileTypeValue that
   * GetMyDocListSortType returns.
   */
  private static volatile MethodDescriptor<RpcWedoc.SortFileTypeValue, RpcWedoc.Empty> getSetMyDocListSortTypeMethod;

  /**
   * Cache slot for SetShieldForCooperationDocConv, whose request class is
   * SwitchCooperationDocConvReq, not the mark-read request the shield query takes.
   */
  private static volatile MethodDescriptor<RpcWedoc.SwitchCooperationDocConvReq, RpcWedoc.Empty> getSetShieldForCooperationDocConvMethod;

  /**
   * Cache slot for SetTopForCooperationDocConv, typed like the shield setter.
   */
  private static volatile MethodDescriptor<RpcWedoc.SwitchCooperationDocConvReq, RpcWedoc.Empty> getSetTopForCooperationDocConvMethod;

  /**
   * Cache slot for ShouldAutoShowDiscussPanelRpc, which takes its own request class and replies
   * with a BoolValue.
   */
  private static volatile MethodDescriptor<RpcWedoc.ShouldAutoShowDiscussPanelReq, RpcWedoc.BoolValue> getShouldAutoShowDiscussPanelRpcMethod;

  /**
   * Cache slot for TimeLineModeFunc: TimelineModeReq in, TimelineModeRsp out.
   */
  private static volatile MethodDescriptor<WeDocProto.TimelineModeReq, WeDocProto.TimelineModeRsp> getTimeLineModeFuncMethod;

  /**
   * Cache slot for UpdateDocFocusStatusRpc: FocusUpdateReq in, FocusUpdateRsp out.
   */
  private static volatile MethodDescriptor<WeDocProto.FocusUpdateReq, WeDocProto.FocusUpdateRsp> getUpdateDocFocusStatusRpcMethod;

  /**
   * Cache slot for WikiSpaceShare: GenWikiShareCodeReq in, GenWikiShareCodeRsp out.
   */
  private static volatile MethodDescriptor<DocWiki.GenWikiShareCodeReq, DocWiki.GenWikiShareCodeRsp> getWikiSpaceShareMethod;

  /**
   * Unary SetMyDocListSortType. This group builds its marshallers from NanoMessageFactory
   * factories.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/SetMyDocListSortType", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.SortFileTypeValue.class, responseType = RpcWedoc.Empty.class)
  public static MethodDescriptor<RpcWedoc.SortFileTypeValue, RpcWedoc.Empty> getSetMyDocListSortTypeMethod() {
      // Raw shadowing local; the static is read through the class qualifier.
      MethodDescriptor getSetMyDocListSortTypeMethod = DocRpcServiceGrpc.getSetMyDocListSortTypeMethod;
      // Fast path.
      if (getSetMyDocListSortTypeMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read under the lock.
              getSetMyDocListSortTypeMethod = DocRpcServiceGrpc.getSetMyDocListSortTypeMethod;
              if (getSetMyDocListSortTypeMethod == null) {
                  // Raw builder, with the types fixed by the factories.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/SetMyDocListSortType.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "SetMyDocListSortType"));
                  builder.setSampledToLocalTracing(true);
                  // Request marshaller around a NanoMessageFactory that returns SortFileTypeValue.
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcWedoc.SortFileTypeValue();
                      }
                  }));
                  // Empty response marshaller.
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcWedoc.Empty();
                      }
                  }));
                  // Builds into the local first.
                  getSetMyDocListSortTypeMethod = builder.build();
                  // Then the volatile store publishes it.
                  DocRpcServiceGrpc.getSetMyDocListSortTypeMethod = getSetMyDocListSortTypeMethod;
              }
          }
      }
      // Returns the descriptor.
      return getSetMyDocListSortTypeMethod;
  }

  /**
   * Unary SetShieldForCooperationDocConv, SwitchCooperationDocConvReq to Empty.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/SetShieldForCooperationDocConv", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.SwitchCooperationDocConvReq.class, responseType = RpcWedoc.Empty.class)
  public static MethodDescriptor<RpcWedoc.SwitchCooperationDocConvReq, RpcWedoc.Empty> getSetShieldForCooperationDocConvMethod() {
      // Raw shadowing local.
      MethodDescriptor getSetShieldForCooperationDocConvMethod = DocRpcServiceGrpc.getSetShieldForCooperationDocConvMethod;
      // Lock-free exit once cached.
      if (getSetShieldForCooperationDocConvMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-read inside the monitor.
              getSetShieldForCooperationDocConvMethod = DocRpcServiceGrpc.getSetShieldForCooperationDocConvMethod;
              if (getSetShieldForCooperationDocConvMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/SetShieldForCooperationDocConv; its reader is
                  // the lowercase getShieldForCooperationDocConv.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "SetShieldForCooperationDocConv"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          // SwitchCooperationDocConvReq factory.
                          return new RpcWedoc.SwitchCooperationDocConvReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty response factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  // build() first.
                  getSetShieldForCooperationDocConvMethod = builder.build();
                  // Store second.
                  DocRpcServiceGrpc.getSetShieldForCooperationDocConvMethod = getSetShieldForCooperationDocConvMethod;
              }
          }
      }
      // Returns the descriptor.
      return getSetShieldForCooperationDocConvMethod;
  }

  /**
   * Unary SetTopForCooperationDocConv, SwitchCooperationDocConvReq to Empty. Only the name
   * separates it from the shield setter.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/SetTopForCooperationDocConv", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.SwitchCooperationDocConvReq.class, responseType = RpcWedoc.Empty.class)
  public static MethodDescriptor<RpcWedoc.SwitchCooperationDocConvReq, RpcWedoc.Empty> getSetTopForCooperationDocConvMethod() {
      // Raw shadowing local.
      MethodDescriptor getSetTopForCooperationDocConvMethod = DocRpcServiceGrpc.getSetTopForCooperationDocConvMethod;
      // Fast path.
      if (getSetTopForCooperationDocConvMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read under the lock.
              getSetTopForCooperationDocConvMethod = DocRpcServiceGrpc.getSetTopForCooperationDocConvMethod;
              if (getSetTopForCooperationDocConvMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/SetTopForCooperationDocConv.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "SetTopForCooperationDocConv"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          // SwitchCooperationDocConvReq factory.
                          return new RpcWedoc.SwitchCooperationDocConvReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          // Empty response factory.
                          return new RpcWedoc.Empty();
                      }
                  }));
                  // Builds into the local.
                  getSetTopForCooperationDocConvMethod = builder.build();
                  // Publishes it.
                  DocRpcServiceGrpc.getSetTopForCooperationDocConvMethod = getSetTopForCooperationDocConvMethod;
              }
          }
      }
      // Returns the descriptor.
      return getSetTopForCooperationDocConvMethod;
  }

  /**
   * Unary ShouldAutoShowDiscussPanelRpc, ShouldAutoShowDiscussPanelReq to BoolValue.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/ShouldAutoShowDiscussPanelRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.ShouldAutoShowDiscussPanelReq.class, responseType = RpcWedoc.BoolValue.class)
  public static MethodDescriptor<RpcWedoc.ShouldAutoShowDiscussPanelReq, RpcWedoc.BoolValue> getShouldAutoShowDiscussPanelRpcMethod() {
      // Raw shadowing local.
      MethodDescriptor getShouldAutoShowDiscussPanelRpcMethod = DocRpcServiceGrpc.getShouldAutoShowDiscussPanelRpcMethod;
      // No lock once published.
      if (getShouldAutoShowDiscussPanelRpcMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-read inside the monitor.
              getShouldAutoShowDiscussPanelRpcMethod = DocRpcServiceGrpc.getShouldAutoShowDiscussPanelRpcMethod;
              if (getShouldAutoShowDiscussPanelRpcMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/ShouldAutoShowDiscussPanelRpc.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ShouldAutoShowDiscussPanelRpc"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          // Request factory.
                          return new RpcWedoc.ShouldAutoShowDiscussPanelReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          // BoolValue response factory.
                          return new RpcWedoc.BoolValue();
                      }
                  }));
                  // build() first.
                  getShouldAutoShowDiscussPanelRpcMethod = builder.build();
                  // Then publishes.
                  DocRpcServiceGrpc.getShouldAutoShowDiscussPanelRpcMethod = getShouldAutoShowDiscussPanelRpcMethod;
              }
          }
      }
      // Returns the descriptor.
      return getShouldAutoShowDiscussPanelRpcMethod;
  }

  /**
   * Unary TimeLineModeFunc. The wire name capitalizes TimeLine, while the message classes use
   * Timeline.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/TimeLineModeFunc", methodType = MethodDescriptor.MethodType.UNARY, requestType = WeDocProto.TimelineModeReq.class, responseType = WeDocProto.TimelineModeRsp.class)
  public static MethodDescriptor<WeDocProto.TimelineModeReq, WeDocProto.TimelineModeRsp> getTimeLineModeFuncMethod() {
      // Raw shadowing local.
      MethodDescriptor getTimeLineModeFuncMethod = DocRpcServiceGrpc.getTimeLineModeFuncMethod;
      // Fast path.
      if (getTimeLineModeFuncMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read under the lock.
              getTimeLineModeFuncMethod = DocRpcServiceGrpc.getTimeLineModeFuncMethod;
              if (getTimeLineModeFuncMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/TimeLineModeFunc, with the capital L kept
                  // exactly.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "TimeLineModeFunc"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          // TimelineModeReq factory.
                          return new WeDocProto.TimelineModeReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          // TimelineModeRsp factory.
                          return new WeDocProto.TimelineModeRsp();
                      }
                  }));
                  // Builds first.
                  getTimeLineModeFuncMethod = builder.build();
                  // Stores second.
                  DocRpcServiceGrpc.getTimeLineModeFuncMethod = getTimeLineModeFuncMethod;
              }
          }
      }
      // Returns the descriptor.
      return getTimeLineModeFuncMethod;
  }

  /**
   * Unary UpdateDocFocusStatusRpc, the last method getServiceDescriptor adds.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/UpdateDocFocusStatusRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = WeDocProto.FocusUpdateReq.class, responseType = WeDocProto.FocusUpdateRsp.class)
  public static MethodDescriptor<WeDocProto.FocusUpdateReq, WeDocProto.FocusUpdateRsp> getUpdateDocFocusStatusRpcMethod() {
      // Raw shadowing local.
      MethodDescriptor getUpdateDocFocusStatusRpcMethod = DocRpcServiceGrpc.getUpdateDocFocusStatusRpcMethod;
      // Lock-free exit once cached.
      if (getUpdateDocFocusStatusRpcMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Re-read inside the monitor.
              getUpdateDocFocusStatusRpcMethod = DocRpcServiceGrpc.getUpdateDocFocusStatusRpcMethod;
              if (getUpdateDocFocusStatusRpcMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/UpdateDocFocusStatusRpc.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "UpdateDocFocusStatusRpc"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          // FocusUpdateReq factory.
                          return new WeDocProto.FocusUpdateReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          // FocusUpdateRsp factory.
                          return new WeDocProto.FocusUpdateRsp();
                      }
                  }));
                  // build() completes into the local.
                  getUpdateDocFocusStatusRpcMethod = builder.build();
                  // The volatile write publishes it.
                  DocRpcServiceGrpc.getUpdateDocFocusStatusRpcMethod = getUpdateDocFocusStatusRpcMethod;
              }
          }
      }
      // Returns the descriptor.
      return getUpdateDocFocusStatusRpcMethod;
  }

  /**
   * Unary WikiSpaceShare: GenWikiShareCodeReq in, GenWikiShareCodeRsp out.
   */
  @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/WikiSpaceShare", methodType = MethodDescriptor.MethodType.UNARY, requestType = DocWiki.GenWikiShareCodeReq.class, responseType = DocWiki.GenWikiShareCodeRsp.class)
  public static MethodDescriptor<DocWiki.GenWikiShareCodeReq, DocWiki.GenWikiShareCodeRsp> getWikiSpaceShareMethod() {
      // Raw shadowing local.
      MethodDescriptor getWikiSpaceShareMethod = DocRpcServiceGrpc.getWikiSpaceShareMethod;
      // Fast path.
      if (getWikiSpaceShareMethod == null) {
          synchronized (DocRpcServiceGrpc.class) {
              // Second read under the lock.
              getWikiSpaceShareMethod = DocRpcServiceGrpc.getWikiSpaceShareMethod;
              if (getWikiSpaceShareMethod == null) {
                  // Raw builder.
                  MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                  builder.setType(MethodDescriptor.MethodType.UNARY);
                  // Full name tcntdoc.DocRpcService/WikiSpaceShare.
                  builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "WikiSpaceShare"));
                  builder.setSampledToLocalTracing(true);
                  builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          // GenWikiShareCodeReq factory.
                          return new DocWiki.GenWikiShareCodeReq();
                      }
                  }));
                  builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                      @Override
                      public MessageNano newInstance() {
                          // GenWikiShareCodeRsp factory.
                          return new DocWiki.GenWikiShareCodeRsp();
                      }
                  }));
                  // Builds first.
                  getWikiSpaceShareMethod = builder.build();
                  // Then publishes to the shared slot.
                  DocRpcServiceGrpc.getWikiSpaceShareMethod = getWikiSpaceShareMethod;
              }
          }
      }
      // Returns the descriptor, the same object on every call after the first.
      return getWikiSpaceShareMethod;
  }
}
