package com.tencent.wework.qydisk.proto;

import com.tencent.wework.foundation.model.pb.WwUnifiedpublish;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;
import com.tencent.wework.foundation.model.pb.AdvanceFuncApi;
import com.google.protobuf.nano.MessageNano;
import unnamed.NanoMessageFactory;
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk;
import com.tencent.wework.gylogin.proto.GyLoginProto;
import static io.grpc.MethodDescriptor.generateFullMethodName;
import unnamed.MessageFactory;

/**
 * Method descriptors for the qydisk.DiskRpcService gRPC service, each created lazily on first use.
 */
@GrpcGenerated
public final class DiskRpcServiceGrpc {

  // Static method descriptors that strictly reflect the proto.
  private static volatile MethodDescriptor<WwUnifiedpublish.UniPub_BatchMatchConfigReq,
      RpcDiskProto.Empty> getCheckAndDownloadFlutterDynamicSourceRpcMethod;

  /**
   * The annotation repeats the full name, request type, response type and call kind that the
   * builder sets below. If one is changed without the other, the two disagree.
   */
  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CheckAndDownloadFlutterDynamicSourceRpc",
      requestType = WwUnifiedpublish.UniPub_BatchMatchConfigReq.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<WwUnifiedpublish.UniPub_BatchMatchConfigReq,
      RpcDiskProto.Empty> getCheckAndDownloadFlutterDynamicSourceRpcMethod() {
    // This holds a single read of the volatile field, so the null check and the return cannot see
    // two different values.
    MethodDescriptor<WwUnifiedpublish.UniPub_BatchMatchConfigReq, RpcDiskProto.Empty> getCheckAndDownloadFlutterDynamicSourceRpcMethod;
    // This is the fast path: once the descriptor is built, every call returns here without taking
    // the lock. The local copy means the volatile field is read only once, and the value returned
    // is the same one that was tested.
    if ((getCheckAndDownloadFlutterDynamicSourceRpcMethod = DiskRpcServiceGrpc.getCheckAndDownloadFlutterDynamicSourceRpcMethod) == null) {
      // Every getter in this class locks on the class object. The first builds of different
      // descriptors therefore run one at a time, but later calls never reach this lock.
      synchronized (DiskRpcServiceGrpc.class) {
        // This second check is needed because another thread may have built and stored the
        // descriptor while this one waited for the lock. Without it, two distinct descriptors for
        // the same RPC could be handed out.
        if ((getCheckAndDownloadFlutterDynamicSourceRpcMethod = DiskRpcServiceGrpc.getCheckAndDownloadFlutterDynamicSourceRpcMethod) == null) {
          // The field is written only after build() has returned. The volatile write then
          // publishes a fully built descriptor, so a thread on the fast path never sees a
          // half-built one. The local is assigned in the same statement, so the return below uses
          // this instance.
          DiskRpcServiceGrpc.getCheckAndDownloadFlutterDynamicSourceRpcMethod = getCheckAndDownloadFlutterDynamicSourceRpcMethod = 
              MethodDescriptor.<WwUnifiedpublish.UniPub_BatchMatchConfigReq, RpcDiskProto.Empty>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CheckAndDownloadFlutterDynamicSourceRpc"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<WwUnifiedpublish.UniPub_BatchMatchConfigReq>marshaller(new
                      MessageFactory2<WwUnifiedpublish.UniPub_BatchMatchConfigReq>() {
                          @Override
                          public WwUnifiedpublish.UniPub_BatchMatchConfigReq newInstance() {
                              // Each call returns a new, empty request, so no instance is shared
                              // between parsed messages.
                              return new WwUnifiedpublish.UniPub_BatchMatchConfigReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<RpcDiskProto.Empty>marshaller(new
                      MessageFactory2<RpcDiskProto.Empty>() {
                          // This response factory follows the same pattern: a new, empty instance
                          // on every call.
                          @Override
                          public RpcDiskProto.Empty newInstance() {
                              return new RpcDiskProto.Empty();
                          }
                      }))
                  .build();
        }
      }
    }
    // The result is never null here, because both the fast path and the locked path assign the
    // local before reaching this line.
    return getCheckAndDownloadFlutterDynamicSourceRpcMethod;
  }

  /**
   * Each RPC has its own volatile field. It stays null until its getter is first called and is
   * never reset afterwards.
   */
  private static volatile MethodDescriptor<QyDiskProto.CheckSpaceMaxMemberReq,
      QyDiskProto.CheckSpaceMaxMemberRsp> getCheckSpaceMaxMemberMethod;

  /**
   * generateFullMethodName joins the service and method names with a slash, giving
   * "qydisk.DiskRpcService/CheckSpaceMaxMember". That string must match the annotation and the
   * server's registration exactly, or the call will not be routed.
   */
  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CheckSpaceMaxMember",
      requestType = QyDiskProto.CheckSpaceMaxMemberReq.class,
      responseType = QyDiskProto.CheckSpaceMaxMemberRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.CheckSpaceMaxMemberReq,
      QyDiskProto.CheckSpaceMaxMemberRsp> getCheckSpaceMaxMemberMethod() {
    // The same double-checked pattern as above applies here, with its own field and no shared
    // state apart from the class lock.
    MethodDescriptor<QyDiskProto.CheckSpaceMaxMemberReq, QyDiskProto.CheckSpaceMaxMemberRsp> getCheckSpaceMaxMemberMethod;
    if ((getCheckSpaceMaxMemberMethod = DiskRpcServiceGrpc.getCheckSpaceMaxMemberMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCheckSpaceMaxMemberMethod = DiskRpcServiceGrpc.getCheckSpaceMaxMemberMethod) == null) {
          DiskRpcServiceGrpc.getCheckSpaceMaxMemberMethod = getCheckSpaceMaxMemberMethod = 
              MethodDescriptor.<QyDiskProto.CheckSpaceMaxMemberReq, QyDiskProto.CheckSpaceMaxMemberRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CheckSpaceMaxMember"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.CheckSpaceMaxMemberReq>marshaller(new
                      MessageFactory2<QyDiskProto.CheckSpaceMaxMemberReq>() {
                          @Override
                          public QyDiskProto.CheckSpaceMaxMemberReq newInstance() {
                              return new QyDiskProto.CheckSpaceMaxMemberReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<QyDiskProto.CheckSpaceMaxMemberRsp>marshaller(new
                      MessageFactory2<QyDiskProto.CheckSpaceMaxMemberRsp>() {
                          @Override
                          public QyDiskProto.CheckSpaceMaxMemberRsp newInstance() {
                              return new QyDiskProto.CheckSpaceMaxMemberRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCheckSpaceMaxMemberMethod;
  }

  /**
   * The request is a DiskSceneTypeValue, and the response is the same Empty type used by
   * CheckAndDownloadFlutterDynamicSourceRpc.
   */
  private static volatile MethodDescriptor<RpcDiskProto.DiskSceneTypeValue,
      RpcDiskProto.Empty> getClearDiskListRouteCacheMethod;

  /**
   * UNARY means exactly one request message and one response message per call. Every descriptor in
   * this class uses that kind.
   */
  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ClearDiskListRouteCache",
      requestType = RpcDiskProto.DiskSceneTypeValue.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.DiskSceneTypeValue,
      RpcDiskProto.Empty> getClearDiskListRouteCacheMethod() {
    MethodDescriptor<RpcDiskProto.DiskSceneTypeValue, RpcDiskProto.Empty> getClearDiskListRouteCacheMethod;
    if ((getClearDiskListRouteCacheMethod = DiskRpcServiceGrpc.getClearDiskListRouteCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getClearDiskListRouteCacheMethod = DiskRpcServiceGrpc.getClearDiskListRouteCacheMethod) == null) {
          DiskRpcServiceGrpc.getClearDiskListRouteCacheMethod = getClearDiskListRouteCacheMethod = 
              MethodDescriptor.<RpcDiskProto.DiskSceneTypeValue, RpcDiskProto.Empty>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "ClearDiskListRouteCache"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<RpcDiskProto.DiskSceneTypeValue>marshaller(new
                      MessageFactory2<RpcDiskProto.DiskSceneTypeValue>() {
                          @Override
                          public RpcDiskProto.DiskSceneTypeValue newInstance() {
                              return new RpcDiskProto.DiskSceneTypeValue();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<RpcDiskProto.Empty>marshaller(new
                      MessageFactory2<RpcDiskProto.Empty>() {
                          @Override
                          public RpcDiskProto.Empty newInstance() {
                              return new RpcDiskProto.Empty();
                          }
                      }))
                  .build();
        }
      }
    }
    return getClearDiskListRouteCacheMethod;
  }

  /**
   * The RPC name and the message names differ here: CloseVipAdTips sends SetTipReq and receives
   * SetTipRsp. Search by the method name string, not by the type names.
   */
  private static volatile MethodDescriptor<QyDiskProto.SetTipReq,
      QyDiskProto.SetTipRsp> getCloseVipAdTipsMethod;

  /**
   * The request and response types in this annotation must stay identical to the ones given to the
   * marshallers below.
   */
  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CloseVipAdTips",
      requestType = QyDiskProto.SetTipReq.class,
      responseType = QyDiskProto.SetTipRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.SetTipReq,
      QyDiskProto.SetTipRsp> getCloseVipAdTipsMethod() {
    MethodDescriptor<QyDiskProto.SetTipReq, QyDiskProto.SetTipRsp> getCloseVipAdTipsMethod;
    if ((getCloseVipAdTipsMethod = DiskRpcServiceGrpc.getCloseVipAdTipsMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCloseVipAdTipsMethod = DiskRpcServiceGrpc.getCloseVipAdTipsMethod) == null) {
          DiskRpcServiceGrpc.getCloseVipAdTipsMethod = getCloseVipAdTipsMethod = 
              MethodDescriptor.<QyDiskProto.SetTipReq, QyDiskProto.SetTipRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CloseVipAdTips"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.SetTipReq>marshaller(new
                      MessageFactory2<QyDiskProto.SetTipReq>() {
                          @Override
                          public QyDiskProto.SetTipReq newInstance() {
                              return new QyDiskProto.SetTipReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<QyDiskProto.SetTipRsp>marshaller(new
                      MessageFactory2<QyDiskProto.SetTipRsp>() {
                          @Override
                          public QyDiskProto.SetTipRsp newInstance() {
                              return new QyDiskProto.SetTipRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCloseVipAdTipsMethod;
  }


  /**
   * CommonQyDiskTask is declared with QyCloudDiskTransferReq and QyCloudDiskTransferRsp, so the
   * call name and the message names do not line up.
   */
  private static volatile MethodDescriptor<QyDiskProto.QyCloudDiskTransferReq,
      QyDiskProto.QyCloudDiskTransferRsp> getCommonQyDiskTaskMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CommonQyDiskTask",
      requestType = QyDiskProto.QyCloudDiskTransferReq.class,
      responseType = QyDiskProto.QyCloudDiskTransferRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.QyCloudDiskTransferReq,
      QyDiskProto.QyCloudDiskTransferRsp> getCommonQyDiskTaskMethod() {
    MethodDescriptor<QyDiskProto.QyCloudDiskTransferReq, QyDiskProto.QyCloudDiskTransferRsp> getCommonQyDiskTaskMethod;
    if ((getCommonQyDiskTaskMethod = DiskRpcServiceGrpc.getCommonQyDiskTaskMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCommonQyDiskTaskMethod = DiskRpcServiceGrpc.getCommonQyDiskTaskMethod) == null) {
          DiskRpcServiceGrpc.getCommonQyDiskTaskMethod = getCommonQyDiskTaskMethod = 
              MethodDescriptor.<QyDiskProto.QyCloudDiskTransferReq, QyDiskProto.QyCloudDiskTransferRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CommonQyDiskTask"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.QyCloudDiskTransferReq>marshaller(new
                      MessageFactory2<QyDiskProto.QyCloudDiskTransferReq>() {
                          @Override
                          public QyDiskProto.QyCloudDiskTransferReq newInstance() {
                              return new QyDiskProto.QyCloudDiskTransferReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<QyDiskProto.QyCloudDiskTransferRsp>marshaller(new
                      MessageFactory2<QyDiskProto.QyCloudDiskTransferRsp>() {
                          @Override
                          public QyDiskProto.QyCloudDiskTransferRsp newInstance() {
                              return new QyDiskProto.QyCloudDiskTransferRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCommonQyDiskTaskMethod;
  }

  /**
   * The request is a bare FileItem rather than a wrapper request type, and the reply is a
   * WedriveDirResp from RpcDiskProto.
   */
  private static volatile MethodDescriptor<QyDiskProto.FileItem,
      RpcDiskProto.WedriveDirResp> getConvertFileItemToWedriveDirMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ConvertFileItemToWedriveDir",
      requestType = QyDiskProto.FileItem.class,
      responseType = RpcDiskProto.WedriveDirResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.FileItem,
      RpcDiskProto.WedriveDirResp> getConvertFileItemToWedriveDirMethod() {
    MethodDescriptor<QyDiskProto.FileItem, RpcDiskProto.WedriveDirResp> getConvertFileItemToWedriveDirMethod;
    if ((getConvertFileItemToWedriveDirMethod = DiskRpcServiceGrpc.getConvertFileItemToWedriveDirMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getConvertFileItemToWedriveDirMethod = DiskRpcServiceGrpc.getConvertFileItemToWedriveDirMethod) == null) {
          DiskRpcServiceGrpc.getConvertFileItemToWedriveDirMethod = getConvertFileItemToWedriveDirMethod = 
              MethodDescriptor.<QyDiskProto.FileItem, RpcDiskProto.WedriveDirResp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "ConvertFileItemToWedriveDir"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.FileItem>marshaller(new
                      MessageFactory2<QyDiskProto.FileItem>() {
                          @Override
                          public QyDiskProto.FileItem newInstance() {
                              return new QyDiskProto.FileItem();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<RpcDiskProto.WedriveDirResp>marshaller(new
                      MessageFactory2<RpcDiskProto.WedriveDirResp>() {
                          @Override
                          public RpcDiskProto.WedriveDirResp newInstance() {
                              return new RpcDiskProto.WedriveDirResp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getConvertFileItemToWedriveDirMethod;
  }

  /**
   * This RPC mixes packages: the request comes from RpcDiskProto and the response from
   * QyDiskProto. Both must match what the server declares for CopyDoc.
   */
  private static volatile MethodDescriptor<RpcDiskProto.CopyDocReq,
      QyDiskProto.CopyDocRsp> getCopyDocMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CopyDoc",
      requestType = RpcDiskProto.CopyDocReq.class,
      responseType = QyDiskProto.CopyDocRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.CopyDocReq,
      QyDiskProto.CopyDocRsp> getCopyDocMethod() {
    MethodDescriptor<RpcDiskProto.CopyDocReq, QyDiskProto.CopyDocRsp> getCopyDocMethod;
    if ((getCopyDocMethod = DiskRpcServiceGrpc.getCopyDocMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCopyDocMethod = DiskRpcServiceGrpc.getCopyDocMethod) == null) {
          DiskRpcServiceGrpc.getCopyDocMethod = getCopyDocMethod = 
              MethodDescriptor.<RpcDiskProto.CopyDocReq, QyDiskProto.CopyDocRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CopyDoc"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<RpcDiskProto.CopyDocReq>marshaller(new
                      MessageFactory2<RpcDiskProto.CopyDocReq>() {
                          @Override
                          public RpcDiskProto.CopyDocReq newInstance() {
                              return new RpcDiskProto.CopyDocReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<QyDiskProto.CopyDocRsp>marshaller(new
                      MessageFactory2<QyDiskProto.CopyDocRsp>() {
                          @Override
                          public QyDiskProto.CopyDocRsp newInstance() {
                              return new QyDiskProto.CopyDocRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCopyDocMethod;
  }

  /**
   * CreateDir answers with a FileItemValue rather than a dedicated response type.
   */
  private static volatile MethodDescriptor<QyDiskProto.CreateDirReq,
      RpcDiskProto.FileItemValue> getCreateDirMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CreateDir",
      requestType = QyDiskProto.CreateDirReq.class,
      responseType = RpcDiskProto.FileItemValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.CreateDirReq,
      RpcDiskProto.FileItemValue> getCreateDirMethod() {
    MethodDescriptor<QyDiskProto.CreateDirReq, RpcDiskProto.FileItemValue> getCreateDirMethod;
    if ((getCreateDirMethod = DiskRpcServiceGrpc.getCreateDirMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCreateDirMethod = DiskRpcServiceGrpc.getCreateDirMethod) == null) {
          DiskRpcServiceGrpc.getCreateDirMethod = getCreateDirMethod = 
              MethodDescriptor.<QyDiskProto.CreateDirReq, RpcDiskProto.FileItemValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CreateDir"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.CreateDirReq>marshaller(new
                      MessageFactory2<QyDiskProto.CreateDirReq>() {
                          @Override
                          public QyDiskProto.CreateDirReq newInstance() {
                              return new QyDiskProto.CreateDirReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<RpcDiskProto.FileItemValue>marshaller(new
                      MessageFactory2<RpcDiskProto.FileItemValue>() {
                          @Override
                          public RpcDiskProto.FileItemValue newInstance() {
                              return new RpcDiskProto.FileItemValue();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCreateDirMethod;
  }

  /**
   * Both messages for CreateFile come from RpcDiskProto, while several neighbouring RPCs use
   * QyDiskProto types.
   */
  private static volatile MethodDescriptor<RpcDiskProto.DiskCreateFileReq,
      RpcDiskProto.DiskCreateFileRsp> getCreateFileMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CreateFile",
      requestType = RpcDiskProto.DiskCreateFileReq.class,
      responseType = RpcDiskProto.DiskCreateFileRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.DiskCreateFileReq,
      RpcDiskProto.DiskCreateFileRsp> getCreateFileMethod() {
    MethodDescriptor<RpcDiskProto.DiskCreateFileReq, RpcDiskProto.DiskCreateFileRsp> getCreateFileMethod;
    if ((getCreateFileMethod = DiskRpcServiceGrpc.getCreateFileMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCreateFileMethod = DiskRpcServiceGrpc.getCreateFileMethod) == null) {
          DiskRpcServiceGrpc.getCreateFileMethod = getCreateFileMethod = 
              MethodDescriptor.<RpcDiskProto.DiskCreateFileReq, RpcDiskProto.DiskCreateFileRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CreateFile"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<RpcDiskProto.DiskCreateFileReq>marshaller(new
                      MessageFactory2<RpcDiskProto.DiskCreateFileReq>() {
                          @Override
                          public RpcDiskProto.DiskCreateFileReq newInstance() {
                              return new RpcDiskProto.DiskCreateFileReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<RpcDiskProto.DiskCreateFileRsp>marshaller(new
                      MessageFactory2<RpcDiskProto.DiskCreateFileRsp>() {
                          @Override
                          public RpcDiskProto.DiskCreateFileRsp newInstance() {
                              return new RpcDiskProto.DiskCreateFileRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCreateFileMethod;
  }

  /**
   * The RPC name carries an Rpc suffix that the request and response types do not. The full method
   * string has to keep that suffix exactly.
   */
  private static volatile MethodDescriptor<QyDiskProto.FileItemLabelCreateReq,
      QyDiskProto.FileItemLabelCreateRsp> getCreateLabelRpcMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CreateLabelRpc",
      requestType = QyDiskProto.FileItemLabelCreateReq.class,
      responseType = QyDiskProto.FileItemLabelCreateRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.FileItemLabelCreateReq,
      QyDiskProto.FileItemLabelCreateRsp> getCreateLabelRpcMethod() {
    MethodDescriptor<QyDiskProto.FileItemLabelCreateReq, QyDiskProto.FileItemLabelCreateRsp> getCreateLabelRpcMethod;
    if ((getCreateLabelRpcMethod = DiskRpcServiceGrpc.getCreateLabelRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCreateLabelRpcMethod = DiskRpcServiceGrpc.getCreateLabelRpcMethod) == null) {
          DiskRpcServiceGrpc.getCreateLabelRpcMethod = getCreateLabelRpcMethod = 
              MethodDescriptor.<QyDiskProto.FileItemLabelCreateReq, QyDiskProto.FileItemLabelCreateRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CreateLabelRpc"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.FileItemLabelCreateReq>marshaller(new
                      MessageFactory2<QyDiskProto.FileItemLabelCreateReq>() {
                          @Override
                          public QyDiskProto.FileItemLabelCreateReq newInstance() {
                              return new QyDiskProto.FileItemLabelCreateReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<QyDiskProto.FileItemLabelCreateRsp>marshaller(new
                      MessageFactory2<QyDiskProto.FileItemLabelCreateRsp>() {
                          @Override
                          public QyDiskProto.FileItemLabelCreateRsp newInstance() {
                              return new QyDiskProto.FileItemLabelCreateRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCreateLabelRpcMethod;
  }

  /**
   * CreateSpace uses SpaceCreateReq and SpaceCreateRsp. Only the suffix of the getter and field
   * name is tied to the RPC name.
   */
  private static volatile MethodDescriptor<QyDiskProto.SpaceCreateReq,
      QyDiskProto.SpaceCreateRsp> getCreateSpaceMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CreateSpace",
      requestType = QyDiskProto.SpaceCreateReq.class,
      responseType = QyDiskProto.SpaceCreateRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.SpaceCreateReq,
      QyDiskProto.SpaceCreateRsp> getCreateSpaceMethod() {
    MethodDescriptor<QyDiskProto.SpaceCreateReq, QyDiskProto.SpaceCreateRsp> getCreateSpaceMethod;
    if ((getCreateSpaceMethod = DiskRpcServiceGrpc.getCreateSpaceMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCreateSpaceMethod = DiskRpcServiceGrpc.getCreateSpaceMethod) == null) {
          DiskRpcServiceGrpc.getCreateSpaceMethod = getCreateSpaceMethod = 
              MethodDescriptor.<QyDiskProto.SpaceCreateReq, QyDiskProto.SpaceCreateRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CreateSpace"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.SpaceCreateReq>marshaller(new
                      MessageFactory2<QyDiskProto.SpaceCreateReq>() {
                          @Override
                          public QyDiskProto.SpaceCreateReq newInstance() {
                              return new QyDiskProto.SpaceCreateReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<QyDiskProto.SpaceCreateRsp>marshaller(new
                      MessageFactory2<QyDiskProto.SpaceCreateRsp>() {
                          @Override
                          public QyDiskProto.SpaceCreateRsp newInstance() {
                              return new QyDiskProto.SpaceCreateRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    // As in every getter in this class, the locally held descriptor is returned rather than the
    // field being read again.
    return getCreateSpaceMethod;
  }



  private static volatile io.grpc.MethodDescriptor<QyDiskProto.CreateDocReq,
      QyDiskProto.CreateDocRsp> getCreateTencentOfficeDocWithTemplateIdAndTitleRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CreateTencentOfficeDocWithTemplateIdAndTitleRpc",
      requestType = QyDiskProto.CreateDocReq.class,
      responseType = QyDiskProto.CreateDocRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.CreateDocReq,
      QyDiskProto.CreateDocRsp> getCreateTencentOfficeDocWithTemplateIdAndTitleRpcMethod() {
    io.grpc.MethodDescriptor<QyDiskProto.CreateDocReq, QyDiskProto.CreateDocRsp> getCreateTencentOfficeDocWithTemplateIdAndTitleRpcMethod;
    // Read the volatile field once into a local. The fast path then costs a single volatile read,
    // and the value that was checked is the value returned.
    if ((getCreateTencentOfficeDocWithTemplateIdAndTitleRpcMethod = DiskRpcServiceGrpc.getCreateTencentOfficeDocWithTemplateIdAndTitleRpcMethod) == null) {
      // Every getter in this class locks the same class object, so first-time builds of different
      // descriptors briefly block one another. After a field is set, its getter never takes the
      // lock again.
      synchronized (DiskRpcServiceGrpc.class) {
        // Check again under the lock. Another thread may have built the descriptor while this one
        // waited, and building it a second time would publish a different instance.
        if ((getCreateTencentOfficeDocWithTemplateIdAndTitleRpcMethod = DiskRpcServiceGrpc.getCreateTencentOfficeDocWithTemplateIdAndTitleRpcMethod) == null) {
          // This sets the field and the local in one expression. Because the field is volatile, a
          // thread that later sees it non-null also sees the fully built descriptor, never a
          // half-built one.
          DiskRpcServiceGrpc.getCreateTencentOfficeDocWithTemplateIdAndTitleRpcMethod = getCreateTencentOfficeDocWithTemplateIdAndTitleRpcMethod = 
              io.grpc.MethodDescriptor.<QyDiskProto.CreateDocReq, QyDiskProto.CreateDocRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "CreateTencentOfficeDocWithTemplateIdAndTitleRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Returns a new, empty request message on every call. The concrete class
                      // must be the descriptor's request type, because callers use the typed
                      // descriptor and a different message class would fail the cast when the
                      // message is used.
                      return new QyDiskProto.CreateDocReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Same rule for the response: a new instance each call, and its class must
                      // match the descriptor's response type.
                      return new QyDiskProto.CreateDocRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // After the first build, every caller on every thread gets this same descriptor object.
    return getCreateTencentOfficeDocWithTemplateIdAndTitleRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<QyDiskProto.CreateDocReq,
      QyDiskProto.CreateDocRsp> getCreateTencentOfficeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CreateTencentOffice",
      requestType = QyDiskProto.CreateDocReq.class,
      responseType = QyDiskProto.CreateDocRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.CreateDocReq,
      QyDiskProto.CreateDocRsp> getCreateTencentOfficeMethod() {
    io.grpc.MethodDescriptor<QyDiskProto.CreateDocReq, QyDiskProto.CreateDocRsp> getCreateTencentOfficeMethod;
    if ((getCreateTencentOfficeMethod = DiskRpcServiceGrpc.getCreateTencentOfficeMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCreateTencentOfficeMethod = DiskRpcServiceGrpc.getCreateTencentOfficeMethod) == null) {
          // generateFullMethodName joins service and method with a slash, here
          // "qydisk.DiskRpcService/CreateTencentOffice". The server matches on this exact,
          // case-sensitive string.
          DiskRpcServiceGrpc.getCreateTencentOfficeMethod = getCreateTencentOfficeMethod = 
              io.grpc.MethodDescriptor.<QyDiskProto.CreateDocReq, QyDiskProto.CreateDocRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "CreateTencentOffice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new QyDiskProto.CreateDocReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new QyDiskProto.CreateDocRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getCreateTencentOfficeMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.BannerInfo,
      RpcDiskProto.Empty> getDeleteAllBannerInfoBySpaceIdMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/DeleteAllBannerInfoBySpaceId",
      requestType = RpcDiskProto.BannerInfo.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.BannerInfo,
      RpcDiskProto.Empty> getDeleteAllBannerInfoBySpaceIdMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.BannerInfo, RpcDiskProto.Empty> getDeleteAllBannerInfoBySpaceIdMethod;
    if ((getDeleteAllBannerInfoBySpaceIdMethod = DiskRpcServiceGrpc.getDeleteAllBannerInfoBySpaceIdMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getDeleteAllBannerInfoBySpaceIdMethod = DiskRpcServiceGrpc.getDeleteAllBannerInfoBySpaceIdMethod) == null) {
          // setSampledToLocalTracing(true) marks the method for gRPC's local trace sampling. Every
          // descriptor in this class sets it the same way, so keep new ones consistent.
          DiskRpcServiceGrpc.getDeleteAllBannerInfoBySpaceIdMethod = getDeleteAllBannerInfoBySpaceIdMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.BannerInfo, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "DeleteAllBannerInfoBySpaceId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new RpcDiskProto.BannerInfo();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // The response carries no fields, but a real message instance is still
                      // required so the response can be decoded into something.
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    return getDeleteAllBannerInfoBySpaceIdMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.BannerInfo,
      RpcDiskProto.Empty> getDeleteBannerInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/DeleteBannerInfo",
      requestType = RpcDiskProto.BannerInfo.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.BannerInfo,
      RpcDiskProto.Empty> getDeleteBannerInfoMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.BannerInfo, RpcDiskProto.Empty> getDeleteBannerInfoMethod;
    if ((getDeleteBannerInfoMethod = DiskRpcServiceGrpc.getDeleteBannerInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getDeleteBannerInfoMethod = DiskRpcServiceGrpc.getDeleteBannerInfoMethod) == null) {
          DiskRpcServiceGrpc.getDeleteBannerInfoMethod = getDeleteBannerInfoMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.BannerInfo, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "DeleteBannerInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new RpcDiskProto.BannerInfo();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    return getDeleteBannerInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<QyDiskProto.FileItemLabelDeleteFileReq,
      QyDiskProto.FileItemLabelDeleteFileRsp> getDeleteLabelFileRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/DeleteLabelFileRpc",
      requestType = QyDiskProto.FileItemLabelDeleteFileReq.class,
      responseType = QyDiskProto.FileItemLabelDeleteFileRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.FileItemLabelDeleteFileReq,
      QyDiskProto.FileItemLabelDeleteFileRsp> getDeleteLabelFileRpcMethod() {
    io.grpc.MethodDescriptor<QyDiskProto.FileItemLabelDeleteFileReq, QyDiskProto.FileItemLabelDeleteFileRsp> getDeleteLabelFileRpcMethod;
    if ((getDeleteLabelFileRpcMethod = DiskRpcServiceGrpc.getDeleteLabelFileRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getDeleteLabelFileRpcMethod = DiskRpcServiceGrpc.getDeleteLabelFileRpcMethod) == null) {
          DiskRpcServiceGrpc.getDeleteLabelFileRpcMethod = getDeleteLabelFileRpcMethod = 
              io.grpc.MethodDescriptor.<QyDiskProto.FileItemLabelDeleteFileReq, QyDiskProto.FileItemLabelDeleteFileRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "DeleteLabelFileRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new QyDiskProto.FileItemLabelDeleteFileReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new QyDiskProto.FileItemLabelDeleteFileRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getDeleteLabelFileRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<QyDiskProto.FileItemLabelDeleteReq,
      QyDiskProto.FileItemLabelDeleteRsp> getDeleteLabelRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/DeleteLabelRpc",
      requestType = QyDiskProto.FileItemLabelDeleteReq.class,
      responseType = QyDiskProto.FileItemLabelDeleteRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.FileItemLabelDeleteReq,
      QyDiskProto.FileItemLabelDeleteRsp> getDeleteLabelRpcMethod() {
    io.grpc.MethodDescriptor<QyDiskProto.FileItemLabelDeleteReq, QyDiskProto.FileItemLabelDeleteRsp> getDeleteLabelRpcMethod;
    if ((getDeleteLabelRpcMethod = DiskRpcServiceGrpc.getDeleteLabelRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getDeleteLabelRpcMethod = DiskRpcServiceGrpc.getDeleteLabelRpcMethod) == null) {
          DiskRpcServiceGrpc.getDeleteLabelRpcMethod = getDeleteLabelRpcMethod = 
              io.grpc.MethodDescriptor.<QyDiskProto.FileItemLabelDeleteReq, QyDiskProto.FileItemLabelDeleteRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "DeleteLabelRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new QyDiskProto.FileItemLabelDeleteReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new QyDiskProto.FileItemLabelDeleteRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getDeleteLabelRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<QyDiskProto.SpaceItem,
      RpcDiskProto.Empty> getDeleteSpaceItemMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/DeleteSpaceItem",
      requestType = QyDiskProto.SpaceItem.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.SpaceItem,
      RpcDiskProto.Empty> getDeleteSpaceItemMethod() {
    io.grpc.MethodDescriptor<QyDiskProto.SpaceItem, RpcDiskProto.Empty> getDeleteSpaceItemMethod;
    if ((getDeleteSpaceItemMethod = DiskRpcServiceGrpc.getDeleteSpaceItemMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getDeleteSpaceItemMethod = DiskRpcServiceGrpc.getDeleteSpaceItemMethod) == null) {
          DiskRpcServiceGrpc.getDeleteSpaceItemMethod = getDeleteSpaceItemMethod = 
              io.grpc.MethodDescriptor.<QyDiskProto.SpaceItem, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "DeleteSpaceItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new QyDiskProto.SpaceItem();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    return getDeleteSpaceItemMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.DiskBizScenceTypeMapToPromptReq,
      RpcDiskProto.DiskBizScenceTypeMapToPromptRsp> getDiskBizScenceTypeMapToPromptRPCMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/diskBizScenceTypeMapToPromptRPC",
      requestType = RpcDiskProto.DiskBizScenceTypeMapToPromptReq.class,
      responseType = RpcDiskProto.DiskBizScenceTypeMapToPromptRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.DiskBizScenceTypeMapToPromptReq,
      RpcDiskProto.DiskBizScenceTypeMapToPromptRsp> getDiskBizScenceTypeMapToPromptRPCMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.DiskBizScenceTypeMapToPromptReq, RpcDiskProto.DiskBizScenceTypeMapToPromptRsp> getDiskBizScenceTypeMapToPromptRPCMethod;
    if ((getDiskBizScenceTypeMapToPromptRPCMethod = DiskRpcServiceGrpc.getDiskBizScenceTypeMapToPromptRPCMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getDiskBizScenceTypeMapToPromptRPCMethod = DiskRpcServiceGrpc.getDiskBizScenceTypeMapToPromptRPCMethod) == null) {
          DiskRpcServiceGrpc.getDiskBizScenceTypeMapToPromptRPCMethod = getDiskBizScenceTypeMapToPromptRPCMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.DiskBizScenceTypeMapToPromptReq, RpcDiskProto.DiskBizScenceTypeMapToPromptRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "diskBizScenceTypeMapToPromptRPC"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new RpcDiskProto.DiskBizScenceTypeMapToPromptReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new RpcDiskProto.DiskBizScenceTypeMapToPromptRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getDiskBizScenceTypeMapToPromptRPCMethod;
  }

  private static volatile io.grpc.MethodDescriptor<AdvanceFuncApi.GetAdvancedFuncApplicationReq,
      AdvanceFuncApi.GetAdvancedFuncApplicationRsp> getFetchAdvancedFuncApplicationRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/FetchAdvancedFuncApplicationRpc",
      requestType = AdvanceFuncApi.GetAdvancedFuncApplicationReq.class,
      responseType = AdvanceFuncApi.GetAdvancedFuncApplicationRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<AdvanceFuncApi.GetAdvancedFuncApplicationReq,
      AdvanceFuncApi.GetAdvancedFuncApplicationRsp> getFetchAdvancedFuncApplicationRpcMethod() {
    io.grpc.MethodDescriptor<AdvanceFuncApi.GetAdvancedFuncApplicationReq, AdvanceFuncApi.GetAdvancedFuncApplicationRsp> getFetchAdvancedFuncApplicationRpcMethod;
    if ((getFetchAdvancedFuncApplicationRpcMethod = DiskRpcServiceGrpc.getFetchAdvancedFuncApplicationRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getFetchAdvancedFuncApplicationRpcMethod = DiskRpcServiceGrpc.getFetchAdvancedFuncApplicationRpcMethod) == null) {
          DiskRpcServiceGrpc.getFetchAdvancedFuncApplicationRpcMethod = getFetchAdvancedFuncApplicationRpcMethod = 
              io.grpc.MethodDescriptor.<AdvanceFuncApi.GetAdvancedFuncApplicationReq, AdvanceFuncApi.GetAdvancedFuncApplicationRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "FetchAdvancedFuncApplicationRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new AdvanceFuncApi.GetAdvancedFuncApplicationReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new AdvanceFuncApi.GetAdvancedFuncApplicationRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getFetchAdvancedFuncApplicationRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.FetchDepartmentInfoByKeyReq,
      RpcDiskProto.FetchDepartmentInfoRsp> getFetchDepartmentInfoByKeyMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/FetchDepartmentInfoByKey",
      requestType = RpcDiskProto.FetchDepartmentInfoByKeyReq.class,
      responseType = RpcDiskProto.FetchDepartmentInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.FetchDepartmentInfoByKeyReq,
      RpcDiskProto.FetchDepartmentInfoRsp> getFetchDepartmentInfoByKeyMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.FetchDepartmentInfoByKeyReq, RpcDiskProto.FetchDepartmentInfoRsp> getFetchDepartmentInfoByKeyMethod;
    if ((getFetchDepartmentInfoByKeyMethod = DiskRpcServiceGrpc.getFetchDepartmentInfoByKeyMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getFetchDepartmentInfoByKeyMethod = DiskRpcServiceGrpc.getFetchDepartmentInfoByKeyMethod) == null) {
          DiskRpcServiceGrpc.getFetchDepartmentInfoByKeyMethod = getFetchDepartmentInfoByKeyMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.FetchDepartmentInfoByKeyReq, RpcDiskProto.FetchDepartmentInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "FetchDepartmentInfoByKey"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new RpcDiskProto.FetchDepartmentInfoByKeyReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new RpcDiskProto.FetchDepartmentInfoRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getFetchDepartmentInfoByKeyMethod;
  }

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/FetchSpaceInfo",
      requestType = RpcDiskProto.StringValue.class,
      responseType = QyDiskProto.SpaceInfoRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY
  )
  public static MethodDescriptor<RpcDiskProto.StringValue, QyDiskProto.SpaceInfoRsp> getFetchSpaceInfoMethod() {
    MethodDescriptor<RpcDiskProto.StringValue, QyDiskProto.SpaceInfoRsp> getFetchSpaceInfoMethod;
    // Fast path: once the field is set, every later call returns after a single volatile read
    // and never takes the lock. The field is copied into the local so that the value tested is
    // the same one returned.
    if ((getFetchSpaceInfoMethod = DiskRpcServiceGrpc.getFetchSpaceInfoMethod) == null) {
      // Every getter in this class locks the same class object. First-time construction of one
      // descriptor therefore briefly blocks first-time construction of any other; after that,
      // none of them lock.
      synchronized (DiskRpcServiceGrpc.class) {
        // Checked again under the lock because another thread may have built and stored the
        // descriptor between the unlocked check and entering the monitor. Without this second
        // check, two distinct descriptors could be created, and callers could end up holding
        // different instances.
        if ((getFetchSpaceInfoMethod = DiskRpcServiceGrpc.getFetchSpaceInfoMethod) == null) {
          // Assigns the field and the local in one chain, so the return below uses the local and
          // needs no second volatile read.
          DiskRpcServiceGrpc.getFetchSpaceInfoMethod =
              getFetchSpaceInfoMethod =
                  MethodDescriptor.<RpcDiskProto.StringValue, QyDiskProto.SpaceInfoRsp>newBuilder()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchSpaceInfo"))
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              // Returns a new empty message on every call, so no request object
                              // is shared between calls. The class created here must match the
                              // request generic type and the requestType in the annotation.
                              return new RpcDiskProto.StringValue();
                          }
                      }))
                      .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              // Like the request factory, this yields a separate object each
                              // time, so a reply parsed for one call is never handed to another.
                              // It must match responseType in the annotation.
                              return new QyDiskProto.SpaceInfoRsp();
                          }
                      }))
                      .build();
        }
      }
    }
    // Never null here, because either the fast path or the locked branch has assigned the local
    // by this point.
    return getFetchSpaceInfoMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.StringValue, QyDiskProto.SpaceInfoRsp> getFetchSpaceInfoMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/FetchDepartmentInfo",
      requestType = RpcDiskProto.FetchDepartmentInfoReq.class,
      responseType = RpcDiskProto.FetchDepartmentInfoRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY
  )
  public static MethodDescriptor<RpcDiskProto.FetchDepartmentInfoReq, RpcDiskProto.FetchDepartmentInfoRsp> getFetchDepartmentInfoMethod() {
    MethodDescriptor<RpcDiskProto.FetchDepartmentInfoReq, RpcDiskProto.FetchDepartmentInfoRsp> getFetchDepartmentInfoMethod;
    if ((getFetchDepartmentInfoMethod = DiskRpcServiceGrpc.getFetchDepartmentInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getFetchDepartmentInfoMethod = DiskRpcServiceGrpc.getFetchDepartmentInfoMethod) == null) {
          DiskRpcServiceGrpc.getFetchDepartmentInfoMethod =
              getFetchDepartmentInfoMethod =
                  MethodDescriptor.<RpcDiskProto.FetchDepartmentInfoReq, RpcDiskProto.FetchDepartmentInfoRsp>newBuilder()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchDepartmentInfo"))
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new RpcDiskProto.FetchDepartmentInfoReq();
                          }
                      }))
                      .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new RpcDiskProto.FetchDepartmentInfoRsp();
                          }
                      }))
                      .build();
        }
      }
    }
    return getFetchDepartmentInfoMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.FetchDepartmentInfoReq, RpcDiskProto.FetchDepartmentInfoRsp> getFetchDepartmentInfoMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/FetchForwardFileInfo",
      requestType = QyDiskProto.FileForwardReq.class,
      responseType = QyDiskProto.FileForwardRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY
  )
  public static MethodDescriptor<QyDiskProto.FileForwardReq, QyDiskProto.FileForwardRsp> getFetchForwardFileInfoMethod() {
    MethodDescriptor<QyDiskProto.FileForwardReq, QyDiskProto.FileForwardRsp> getFetchForwardFileInfoMethod;
    if ((getFetchForwardFileInfoMethod = DiskRpcServiceGrpc.getFetchForwardFileInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getFetchForwardFileInfoMethod = DiskRpcServiceGrpc.getFetchForwardFileInfoMethod) == null) {
          DiskRpcServiceGrpc.getFetchForwardFileInfoMethod =
              getFetchForwardFileInfoMethod =
                  MethodDescriptor.<QyDiskProto.FileForwardReq, QyDiskProto.FileForwardRsp>newBuilder()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchForwardFileInfo"))
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new QyDiskProto.FileForwardReq();
                          }
                      }))
                      .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new QyDiskProto.FileForwardRsp();
                          }
                      }))
                      .build();
        }
      }
    }
    return getFetchForwardFileInfoMethod;
  }

  private static volatile MethodDescriptor<QyDiskProto.FileForwardReq, QyDiskProto.FileForwardRsp> getFetchForwardFileInfoMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/FetchFileInfo",
      requestType = QyDiskProto.FileInfoReq.class,
      responseType = QyDiskProto.FileInfoRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY
  )
  public static MethodDescriptor<QyDiskProto.FileInfoReq, QyDiskProto.FileInfoRsp> getFetchFileInfoMethod() {
    MethodDescriptor<QyDiskProto.FileInfoReq, QyDiskProto.FileInfoRsp> getFetchFileInfoMethod;
    if ((getFetchFileInfoMethod = DiskRpcServiceGrpc.getFetchFileInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getFetchFileInfoMethod = DiskRpcServiceGrpc.getFetchFileInfoMethod) == null) {
          DiskRpcServiceGrpc.getFetchFileInfoMethod =
              getFetchFileInfoMethod =
                  MethodDescriptor.<QyDiskProto.FileInfoReq, QyDiskProto.FileInfoRsp>newBuilder()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchFileInfo"))
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new QyDiskProto.FileInfoReq();
                          }
                      }))
                      .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new QyDiskProto.FileInfoRsp();
                          }
                      }))
                      .build();
        }
      }
    }
    return getFetchFileInfoMethod;
  }

  private static volatile MethodDescriptor<QyDiskProto.FileInfoReq, QyDiskProto.FileInfoRsp> getFetchFileInfoMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/FetchFileList",
      requestType = RpcDiskProto.LocalFileListReq.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY
  )
  public static MethodDescriptor<RpcDiskProto.LocalFileListReq, RpcDiskProto.Empty> getFetchFileListMethod() {
    MethodDescriptor<RpcDiskProto.LocalFileListReq, RpcDiskProto.Empty> getFetchFileListMethod;
    if ((getFetchFileListMethod = DiskRpcServiceGrpc.getFetchFileListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getFetchFileListMethod = DiskRpcServiceGrpc.getFetchFileListMethod) == null) {
          DiskRpcServiceGrpc.getFetchFileListMethod =
              getFetchFileListMethod =
                  MethodDescriptor.<RpcDiskProto.LocalFileListReq, RpcDiskProto.Empty>newBuilder()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchFileList"))
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new RpcDiskProto.LocalFileListReq();
                          }
                      }))
                      .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new RpcDiskProto.Empty();
                          }
                      }))
                      .build();
        }
      }
    }
    return getFetchFileListMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.LocalFileListReq, RpcDiskProto.Empty> getFetchFileListMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/FetchRecentViewFileList",
      requestType = RpcDiskProto.Empty.class,
      responseType = RpcDiskProto.LocalFileListResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
  )
  public static MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.LocalFileListResp> getFetchRecentViewFileListMethod() {
    MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.LocalFileListResp> getFetchRecentViewFileListMethod;
    if ((getFetchRecentViewFileListMethod = DiskRpcServiceGrpc.getFetchRecentViewFileListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getFetchRecentViewFileListMethod = DiskRpcServiceGrpc.getFetchRecentViewFileListMethod) == null) {
          DiskRpcServiceGrpc.getFetchRecentViewFileListMethod =
              getFetchRecentViewFileListMethod =
                  MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.LocalFileListResp>newBuilder()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchRecentViewFileList"))
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new RpcDiskProto.Empty();
                          }
                      }))
                      .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new RpcDiskProto.LocalFileListResp();
                          }
                      }))
                      .build();
        }
      }
    }
    return getFetchRecentViewFileListMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.LocalFileListResp> getFetchRecentViewFileListMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/FetchRecentPreviewFileList",
      requestType = RpcDiskProto.LocalQyGetRecentPreviewListReq.class,
      responseType = RpcDiskProto.LocalFileListResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
  )
  public static MethodDescriptor<RpcDiskProto.LocalQyGetRecentPreviewListReq, RpcDiskProto.LocalFileListResp> getFetchRecentPreviewFileListMethod() {
    MethodDescriptor<RpcDiskProto.LocalQyGetRecentPreviewListReq, RpcDiskProto.LocalFileListResp> getFetchRecentPreviewFileListMethod;
    if ((getFetchRecentPreviewFileListMethod = DiskRpcServiceGrpc.getFetchRecentPreviewFileListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getFetchRecentPreviewFileListMethod = DiskRpcServiceGrpc.getFetchRecentPreviewFileListMethod) == null) {
          DiskRpcServiceGrpc.getFetchRecentPreviewFileListMethod =
              getFetchRecentPreviewFileListMethod =
                  MethodDescriptor.<RpcDiskProto.LocalQyGetRecentPreviewListReq, RpcDiskProto.LocalFileListResp>newBuilder()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchRecentPreviewFileList"))
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new RpcDiskProto.LocalQyGetRecentPreviewListReq();
                          }
                      }))
                      .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new RpcDiskProto.LocalFileListResp();
                          }
                      }))
                      .build();
        }
      }
    }
    return getFetchRecentPreviewFileListMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.LocalQyGetRecentPreviewListReq, RpcDiskProto.LocalFileListResp> getFetchRecentPreviewFileListMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/FetchEnterpriseDiskSettingRpc",
      requestType = RpcDiskProto.Empty.class,
      responseType = QyDiskProto.GetEnterpriseDiskSettingResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
  )
  public static MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.GetEnterpriseDiskSettingResp> getFetchEnterpriseDiskSettingRpcMethod() {
    MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.GetEnterpriseDiskSettingResp> getFetchEnterpriseDiskSettingRpcMethod;
    if ((getFetchEnterpriseDiskSettingRpcMethod = DiskRpcServiceGrpc.getFetchEnterpriseDiskSettingRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getFetchEnterpriseDiskSettingRpcMethod = DiskRpcServiceGrpc.getFetchEnterpriseDiskSettingRpcMethod) == null) {
          DiskRpcServiceGrpc.getFetchEnterpriseDiskSettingRpcMethod =
              getFetchEnterpriseDiskSettingRpcMethod =
                  MethodDescriptor.<RpcDiskProto.Empty, QyDiskProto.GetEnterpriseDiskSettingResp>newBuilder()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchEnterpriseDiskSettingRpc"))
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new RpcDiskProto.Empty();
                          }
                      }))
                      .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new QyDiskProto.GetEnterpriseDiskSettingResp();
                          }
                      }))
                      .build();
        }
      }
    }
    return getFetchEnterpriseDiskSettingRpcMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.GetEnterpriseDiskSettingResp> getFetchEnterpriseDiskSettingRpcMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/FetchQyCorpSettingMgr",
      requestType = RpcDiskProto.Empty.class,
      responseType = QyDiskProto.QyCorpSetting.class,
      methodType = MethodDescriptor.MethodType.UNARY
  )
  public static MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.QyCorpSetting> getFetchQyCorpSettingMgrMethod() {
    MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.QyCorpSetting> getFetchQyCorpSettingMgrMethod;
    if ((getFetchQyCorpSettingMgrMethod = DiskRpcServiceGrpc.getFetchQyCorpSettingMgrMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getFetchQyCorpSettingMgrMethod = DiskRpcServiceGrpc.getFetchQyCorpSettingMgrMethod) == null) {
          DiskRpcServiceGrpc.getFetchQyCorpSettingMgrMethod =
              getFetchQyCorpSettingMgrMethod =
                  MethodDescriptor.<RpcDiskProto.Empty, QyDiskProto.QyCorpSetting>newBuilder()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchQyCorpSettingMgr"))
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new RpcDiskProto.Empty();
                          }
                      }))
                      .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new QyDiskProto.QyCorpSetting();
                          }
                      }))
                      .build();
        }
      }
    }
    return getFetchQyCorpSettingMgrMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.QyCorpSetting> getFetchQyCorpSettingMgrMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/FetchLabelListRpc",
      requestType = QyDiskProto.FileItemLabelInfoListReq.class,
      responseType = QyDiskProto.FileItemLabelInfoListRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY
  )
  public static MethodDescriptor<QyDiskProto.FileItemLabelInfoListReq, QyDiskProto.FileItemLabelInfoListRsp> getFetchLabelListRpcMethod() {
    MethodDescriptor<QyDiskProto.FileItemLabelInfoListReq, QyDiskProto.FileItemLabelInfoListRsp> getFetchLabelListRpcMethod;
    if ((getFetchLabelListRpcMethod = DiskRpcServiceGrpc.getFetchLabelListRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getFetchLabelListRpcMethod = DiskRpcServiceGrpc.getFetchLabelListRpcMethod) == null) {
          DiskRpcServiceGrpc.getFetchLabelListRpcMethod =
              getFetchLabelListRpcMethod =
                  MethodDescriptor.<QyDiskProto.FileItemLabelInfoListReq, QyDiskProto.FileItemLabelInfoListRsp>newBuilder()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchLabelListRpc"))
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new QyDiskProto.FileItemLabelInfoListReq();
                          }
                      }))
                      .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new QyDiskProto.FileItemLabelInfoListRsp();
                          }
                      }))
                      .build();
        }
      }
    }
    return getFetchLabelListRpcMethod;
  }

  private static volatile MethodDescriptor<QyDiskProto.FileItemLabelInfoListReq, QyDiskProto.FileItemLabelInfoListRsp> getFetchLabelListRpcMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/FetchDocRecycleTipsInfo",
      requestType = RpcDiskProto.Empty.class,
      responseType = QyDiskProto.RecycleListRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY
  )
  public static MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getFetchDocRecycleTipsInfoMethod() {
    MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getFetchDocRecycleTipsInfoMethod;
    if ((getFetchDocRecycleTipsInfoMethod = DiskRpcServiceGrpc.getFetchDocRecycleTipsInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getFetchDocRecycleTipsInfoMethod = DiskRpcServiceGrpc.getFetchDocRecycleTipsInfoMethod) == null) {
          DiskRpcServiceGrpc.getFetchDocRecycleTipsInfoMethod =
              getFetchDocRecycleTipsInfoMethod =
                  MethodDescriptor.<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp>newBuilder()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchDocRecycleTipsInfo"))
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new RpcDiskProto.Empty();
                          }
                      }))
                      .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                          @Override
                          public MessageNano newInstance() {
                              return new QyDiskProto.RecycleListRsp();
                          }
                      }))
                      .build();
        }
      }
    }
    return getFetchDocRecycleTipsInfoMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getFetchDocRecycleTipsInfoMethod;

  private static volatile MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.Empty> getFetchSpaceListMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FetchSpaceList", requestType = RpcDiskProto.Empty.class, responseType = RpcDiskProto.Empty.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.Empty> getFetchSpaceListMethod() {
      // The volatile field is copied into this local so the common path reads it only once, and
      // the value returned is the one that was checked.
      MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.Empty> getFetchSpaceListMethod;
      // Fast path: after the first successful build, no lock is taken.
      if ((getFetchSpaceListMethod = DiskRpcServiceGrpc.getFetchSpaceListMethod) == null) {
          // All getters in this class share the class monitor. Building one descriptor briefly
          // blocks the first build of any other, but never a call that already took the fast
          // path.
          synchronized (DiskRpcServiceGrpc.class) {
              // Checked again under the lock because another thread may have finished the build
              // while this one waited. Without it, two descriptors could be built and the field
              // overwritten, breaking identity comparison.
              if ((getFetchSpaceListMethod = DiskRpcServiceGrpc.getFetchSpaceListMethod) == null) {
                  // The field is assigned only after build() returns. If building throws, the
                  // field stays null and the next call tries again instead of caching a broken
                  // value. generateFullMethodName joins service and method with "/", giving
                  // "qydisk.DiskRpcService/FetchSpaceList". That string is matched exactly by
                  // the receiving side, which rejects an unknown name.
                  DiskRpcServiceGrpc.getFetchSpaceListMethod = getFetchSpaceListMethod = MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.Empty>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchSpaceList")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // A new instance is returned on every call, so no message object is
                          // shared between calls.
                          return new RpcDiskProto.Empty();
                      }
                  })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                  })).build();
              }
          }
      }
      // Never null here: the only way past the checks without an assignment is an exception from
      // the build.
      return getFetchSpaceListMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getFetchWedriveRecycleTipsInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FetchWedriveRecycleTipsInfo", requestType = RpcDiskProto.Empty.class, responseType = QyDiskProto.RecycleListRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getFetchWedriveRecycleTipsInfoMethod() {
      MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getFetchWedriveRecycleTipsInfoMethod;
      // Same double-checked pattern as the other getters. Each call reads the volatile field at
      // most twice and takes the lock only while the field is still null.
      if ((getFetchWedriveRecycleTipsInfoMethod = DiskRpcServiceGrpc.getFetchWedriveRecycleTipsInfoMethod) == null) {
          synchronized (DiskRpcServiceGrpc.class) {
              if ((getFetchWedriveRecycleTipsInfoMethod = DiskRpcServiceGrpc.getFetchWedriveRecycleTipsInfoMethod) == null) {
                  // The request side is the shared Empty message and the response side is
                  // QyDiskProto.RecycleListRsp. Both type arguments must stay in step with the
                  // factories below.
                  DiskRpcServiceGrpc.getFetchWedriveRecycleTipsInfoMethod = getFetchWedriveRecycleTipsInfoMethod = MethodDescriptor.<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchWedriveRecycleTipsInfo")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                  })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          // The message type created here must match the response type argument
                          // of this descriptor.
                          return new QyDiskProto.RecycleListRsp();
                      }
                  })).build();
              }
          }
      }
      return getFetchWedriveRecycleTipsInfoMethod;
  }

  private static volatile MethodDescriptor<QyDiskProto.FileItemLabelInfoLocalStorageReq, QyDiskProto.FileItemLabelInfoLocalStorageRsp> getFileItemLabelInfoLocalStorageFuncRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FileItemLabelInfoLocalStorageFuncRpc", requestType = QyDiskProto.FileItemLabelInfoLocalStorageReq.class, responseType = QyDiskProto.FileItemLabelInfoLocalStorageRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.FileItemLabelInfoLocalStorageReq, QyDiskProto.FileItemLabelInfoLocalStorageRsp> getFileItemLabelInfoLocalStorageFuncRpcMethod() {
      MethodDescriptor<QyDiskProto.FileItemLabelInfoLocalStorageReq, QyDiskProto.FileItemLabelInfoLocalStorageRsp> getFileItemLabelInfoLocalStorageFuncRpcMethod;
      if ((getFileItemLabelInfoLocalStorageFuncRpcMethod = DiskRpcServiceGrpc.getFileItemLabelInfoLocalStorageFuncRpcMethod) == null) {
          synchronized (DiskRpcServiceGrpc.class) {
              if ((getFileItemLabelInfoLocalStorageFuncRpcMethod = DiskRpcServiceGrpc.getFileItemLabelInfoLocalStorageFuncRpcMethod) == null) {
                  // The method name keeps its "FuncRpc" suffix because the full name is compared
                  // exactly, and the annotation above repeats it.
                  DiskRpcServiceGrpc.getFileItemLabelInfoLocalStorageFuncRpcMethod = getFileItemLabelInfoLocalStorageFuncRpcMethod = MethodDescriptor.<QyDiskProto.FileItemLabelInfoLocalStorageReq, QyDiskProto.FileItemLabelInfoLocalStorageRsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FileItemLabelInfoLocalStorageFuncRpc")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new QyDiskProto.FileItemLabelInfoLocalStorageReq();
                      }
                  })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new QyDiskProto.FileItemLabelInfoLocalStorageRsp();
                      }
                  })).build();
              }
          }
      }
      return getFileItemLabelInfoLocalStorageFuncRpcMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.GetSortFileTypeReq, RpcDiskProto.SortFileTypeValue> getFileListGetSortType2Method;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FileListGetSortType2", requestType = RpcDiskProto.GetSortFileTypeReq.class, responseType = RpcDiskProto.SortFileTypeValue.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.GetSortFileTypeReq, RpcDiskProto.SortFileTypeValue> getFileListGetSortType2Method() {
      MethodDescriptor<RpcDiskProto.GetSortFileTypeReq, RpcDiskProto.SortFileTypeValue> getFileListGetSortType2Method;
      if ((getFileListGetSortType2Method = DiskRpcServiceGrpc.getFileListGetSortType2Method) == null) {
          synchronized (DiskRpcServiceGrpc.class) {
              if ((getFileListGetSortType2Method = DiskRpcServiceGrpc.getFileListGetSortType2Method) == null) {
                  // "FileListGetSortType2" is the exact wire name, including the trailing digit.
                  // There is no descriptor in this class for a name without it.
                  DiskRpcServiceGrpc.getFileListGetSortType2Method = getFileListGetSortType2Method = MethodDescriptor.<RpcDiskProto.GetSortFileTypeReq, RpcDiskProto.SortFileTypeValue>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FileListGetSortType2")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.GetSortFileTypeReq();
                      }
                  })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.SortFileTypeValue();
                      }
                  })).build();
              }
          }
      }
      return getFileListGetSortType2Method;
  }

  private static volatile MethodDescriptor<RpcDiskProto.SortFileTypeValue, RpcDiskProto.Empty> getFileListSetSortTypeMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FileListSetSortType", requestType = RpcDiskProto.SortFileTypeValue.class, responseType = RpcDiskProto.Empty.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.SortFileTypeValue, RpcDiskProto.Empty> getFileListSetSortTypeMethod() {
      MethodDescriptor<RpcDiskProto.SortFileTypeValue, RpcDiskProto.Empty> getFileListSetSortTypeMethod;
      if ((getFileListSetSortTypeMethod = DiskRpcServiceGrpc.getFileListSetSortTypeMethod) == null) {
          synchronized (DiskRpcServiceGrpc.class) {
              if ((getFileListSetSortTypeMethod = DiskRpcServiceGrpc.getFileListSetSortTypeMethod) == null) {
                  DiskRpcServiceGrpc.getFileListSetSortTypeMethod = getFileListSetSortTypeMethod = MethodDescriptor.<RpcDiskProto.SortFileTypeValue, RpcDiskProto.Empty>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FileListSetSortType")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.SortFileTypeValue();
                      }
                  })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                  })).build();
              }
          }
      }
      return getFileListSetSortTypeMethod;
  }

  private static volatile MethodDescriptor<QyDiskProto.FileTransferReq, QyDiskProto.FileTransferRsp> getFileTransferMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FileTransfer", requestType = QyDiskProto.FileTransferReq.class, responseType = QyDiskProto.FileTransferRsp.class, methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.FileTransferReq, QyDiskProto.FileTransferRsp> getFileTransferMethod() {
      MethodDescriptor<QyDiskProto.FileTransferReq, QyDiskProto.FileTransferRsp> getFileTransferMethod;
      if ((getFileTransferMethod = DiskRpcServiceGrpc.getFileTransferMethod) == null) {
          synchronized (DiskRpcServiceGrpc.class) {
              if ((getFileTransferMethod = DiskRpcServiceGrpc.getFileTransferMethod) == null) {
                  DiskRpcServiceGrpc.getFileTransferMethod = getFileTransferMethod = MethodDescriptor.<QyDiskProto.FileTransferReq, QyDiskProto.FileTransferRsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FileTransfer")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new QyDiskProto.FileTransferReq();
                      }
                  })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new QyDiskProto.FileTransferRsp();
                      }
                  })).build();
              }
          }
      }
      return getFileTransferMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FileUploadSeletorConfig_isHandleUploadInfoOnBackground", requestType = RpcDiskProto.Empty.class, responseType = RpcDiskProto.BoolValue.class, methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod() {
      MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod;
      if ((getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod = DiskRpcServiceGrpc.getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod) == null) {
          synchronized (DiskRpcServiceGrpc.class) {
              if ((getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod = DiskRpcServiceGrpc.getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod) == null) {
                  // The reply is a BoolValue wrapper rather than a bare boolean, so the result
                  // is read from the message.
                  DiskRpcServiceGrpc.getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod = getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod = MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FileUploadSeletorConfig_isHandleUploadInfoOnBackground")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                  })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.BoolValue();
                      }
                  })).build();
              }
          }
      }
      return getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.IntValue> getFileUploadSeletorConfigMaxSelectLimitMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FileUploadSeletorConfig_maxSelectLimit", requestType = RpcDiskProto.Empty.class, responseType = RpcDiskProto.IntValue.class, methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.IntValue> getFileUploadSeletorConfigMaxSelectLimitMethod() {
      MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.IntValue> getFileUploadSeletorConfigMaxSelectLimitMethod;
      if ((getFileUploadSeletorConfigMaxSelectLimitMethod = DiskRpcServiceGrpc.getFileUploadSeletorConfigMaxSelectLimitMethod) == null) {
          synchronized (DiskRpcServiceGrpc.class) {
              if ((getFileUploadSeletorConfigMaxSelectLimitMethod = DiskRpcServiceGrpc.getFileUploadSeletorConfigMaxSelectLimitMethod) == null) {
                  // The limit comes back wrapped in an IntValue message built by the response
                  // factory below.
                  DiskRpcServiceGrpc.getFileUploadSeletorConfigMaxSelectLimitMethod = getFileUploadSeletorConfigMaxSelectLimitMethod = MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.IntValue>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FileUploadSeletorConfig_maxSelectLimit")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                  })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.IntValue();
                      }
                  })).build();
              }
          }
      }
      return getFileUploadSeletorConfigMaxSelectLimitMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.LocalFileForwardReq, RpcDiskProto.LocalFileForwardResp> getForwardFileMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/ForwardFile", requestType = RpcDiskProto.LocalFileForwardReq.class, responseType = RpcDiskProto.LocalFileForwardResp.class, methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.LocalFileForwardReq, RpcDiskProto.LocalFileForwardResp> getForwardFileMethod() {
      MethodDescriptor<RpcDiskProto.LocalFileForwardReq, RpcDiskProto.LocalFileForwardResp> getForwardFileMethod;
      if ((getForwardFileMethod = DiskRpcServiceGrpc.getForwardFileMethod) == null) {
          synchronized (DiskRpcServiceGrpc.class) {
              if ((getForwardFileMethod = DiskRpcServiceGrpc.getForwardFileMethod) == null) {
                  DiskRpcServiceGrpc.getForwardFileMethod = getForwardFileMethod = MethodDescriptor.<RpcDiskProto.LocalFileForwardReq, RpcDiskProto.LocalFileForwardResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "ForwardFile")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.LocalFileForwardReq();
                      }
                  })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.LocalFileForwardResp();
                      }
                  })).build();
              }
          }
      }
      return getForwardFileMethod;
  }

  private static volatile MethodDescriptor<AdvanceFuncApi.GetAdvancedFuncApplicationReq, AdvanceFuncApi.GetAdvancedFuncApplicationRsp> getGetAdvancedFuncApplicationCacheRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/GetAdvancedFuncApplicationCacheRpc", requestType = AdvanceFuncApi.GetAdvancedFuncApplicationReq.class, responseType = AdvanceFuncApi.GetAdvancedFuncApplicationRsp.class, methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<AdvanceFuncApi.GetAdvancedFuncApplicationReq, AdvanceFuncApi.GetAdvancedFuncApplicationRsp> getGetAdvancedFuncApplicationCacheRpcMethod() {
      MethodDescriptor<AdvanceFuncApi.GetAdvancedFuncApplicationReq, AdvanceFuncApi.GetAdvancedFuncApplicationRsp> getGetAdvancedFuncApplicationCacheRpcMethod;
      if ((getGetAdvancedFuncApplicationCacheRpcMethod = DiskRpcServiceGrpc.getGetAdvancedFuncApplicationCacheRpcMethod) == null) {
          synchronized (DiskRpcServiceGrpc.class) {
              if ((getGetAdvancedFuncApplicationCacheRpcMethod = DiskRpcServiceGrpc.getGetAdvancedFuncApplicationCacheRpcMethod) == null) {
                  // The wire name keeps the doubled "Get" from the service's
                  // "GetAdvancedFuncApplicationCacheRpc" method, so this getter reads getGet....
                  DiskRpcServiceGrpc.getGetAdvancedFuncApplicationCacheRpcMethod = getGetAdvancedFuncApplicationCacheRpcMethod = MethodDescriptor.<AdvanceFuncApi.GetAdvancedFuncApplicationReq, AdvanceFuncApi.GetAdvancedFuncApplicationRsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetAdvancedFuncApplicationCacheRpc")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new AdvanceFuncApi.GetAdvancedFuncApplicationReq();
                      }
                  })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new AdvanceFuncApi.GetAdvancedFuncApplicationRsp();
                      }
                  })).build();
              }
          }
      }
      return getGetAdvancedFuncApplicationCacheRpcMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.GetSpaceListByTypeReq, RpcDiskProto.LocalAgentListResp> getGetAgentListByTypeMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/GetAgentListByType", requestType = RpcDiskProto.GetSpaceListByTypeReq.class, responseType = RpcDiskProto.LocalAgentListResp.class, methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.GetSpaceListByTypeReq, RpcDiskProto.LocalAgentListResp> getGetAgentListByTypeMethod() {
      MethodDescriptor<RpcDiskProto.GetSpaceListByTypeReq, RpcDiskProto.LocalAgentListResp> getGetAgentListByTypeMethod;
      if ((getGetAgentListByTypeMethod = DiskRpcServiceGrpc.getGetAgentListByTypeMethod) == null) {
          synchronized (DiskRpcServiceGrpc.class) {
              if ((getGetAgentListByTypeMethod = DiskRpcServiceGrpc.getGetAgentListByTypeMethod) == null) {
                  // "GetAgentListByType" is the exact wire name. It differs from the request
                  // class name, so renaming either one does not change the other.
                  DiskRpcServiceGrpc.getGetAgentListByTypeMethod = getGetAgentListByTypeMethod = MethodDescriptor.<RpcDiskProto.GetSpaceListByTypeReq, RpcDiskProto.LocalAgentListResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetAgentListByType")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.GetSpaceListByTypeReq();
                      }
                  })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                      @Override
                      public MessageNano newInstance() {
                          return new RpcDiskProto.LocalAgentListResp();
                      }
                  })).build();
              }
          }
      }
      return getGetAgentListByTypeMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.GetCorpInfoRsp> getGetCurrentCorpInfoRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetCurrentCorpInfoRpc",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.GetCorpInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.GetCorpInfoRsp> getGetCurrentCorpInfoRpcMethod() {
    // The field is copied into a local so that, once it is built, a call reads the volatile field
    // only once and returns that value.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.GetCorpInfoRsp> getGetCurrentCorpInfoRpcMethod;
    // This is the fast path with no locking. Only callers that arrive while the field is still
    // null go on to take the lock.
    if ((getGetCurrentCorpInfoRpcMethod = DiskRpcServiceGrpc.getGetCurrentCorpInfoRpcMethod) == null) {
      // Every getter here locks the same class object. So the first builds of different
      // descriptors also wait on each other, not just two builds of the same one.
      synchronized (DiskRpcServiceGrpc.class) {
        // The field is checked again under the lock because two threads can both pass the first
        // check. The second thread to enter finds the field set and reuses it, so only one
        // descriptor is ever published.
        if ((getGetCurrentCorpInfoRpcMethod = DiskRpcServiceGrpc.getGetCurrentCorpInfoRpcMethod) == null) {
          // build() finishes before the assignment, so no caller can see a half-built descriptor.
          // Field and local are set together, so this call returns what it built without another
          // volatile read. generateFullMethodName joins the two parts with a slash:
          // "qydisk.DiskRpcService" and "GetCurrentCorpInfoRpc" give
          // "qydisk.DiskRpcService/GetCurrentCorpInfoRpc". This must equal the annotation's
          // fullMethodName and the name the server registers. setSampledToLocalTracing(true) lets
          // calls to this method be sampled into local tracing.
          DiskRpcServiceGrpc.getGetCurrentCorpInfoRpcMethod = getGetCurrentCorpInfoRpcMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.GetCorpInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetCurrentCorpInfoRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                // Each call returns a new, empty message rather than one shared object. This way
                // no two uses of the marshaller end up writing into the same mutable instance.
                @Override
                public MessageNano newInstance() {
                  // The request carries no fields. GetAgentList and GetDiskAccountType use the
                  // same empty request type.
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // This must be the type the server actually replies with. Protobuf bytes of
                  // another message would be read against this type's field numbers, and the
                  // result would come out wrong without any error being raised.
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.GetCorpInfoRsp();
                }
              }))
              .build();
        }
      }
    }
    // This is never null here. It was either read as non-null or assigned just above.
    return getGetCurrentCorpInfoRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetDepartmentChainMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetDepartmentChain",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetDepartmentChainMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetDepartmentChainMethod;
    if ((getGetDepartmentChainMethod = DiskRpcServiceGrpc.getGetDepartmentChainMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetDepartmentChainMethod = DiskRpcServiceGrpc.getGetDepartmentChainMethod) == null) {
          DiskRpcServiceGrpc.getGetDepartmentChainMethod = getGetDepartmentChainMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetDepartmentChain"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetDepartmentChainMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheRsp> getGetAuthInfoCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetAuthInfoCache",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheRsp> getGetAuthInfoCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheReq, com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheRsp> getGetAuthInfoCacheMethod;
    if ((getGetAuthInfoCacheMethod = DiskRpcServiceGrpc.getGetAuthInfoCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetAuthInfoCacheMethod = DiskRpcServiceGrpc.getGetAuthInfoCacheMethod) == null) {
          DiskRpcServiceGrpc.getGetAuthInfoCacheMethod = getGetAuthInfoCacheMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheReq, com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetAuthInfoCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheRsp();
                }
              }))
              .build();
        }
      }
    }
    return getGetAuthInfoCacheMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoRsp> getGetAuthInfoOpMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetAuthInfoOp",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoRsp> getGetAuthInfoOpMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoReq, com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoRsp> getGetAuthInfoOpMethod;
    if ((getGetAuthInfoOpMethod = DiskRpcServiceGrpc.getGetAuthInfoOpMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetAuthInfoOpMethod = DiskRpcServiceGrpc.getGetAuthInfoOpMethod) == null) {
          DiskRpcServiceGrpc.getGetAuthInfoOpMethod = getGetAuthInfoOpMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoReq, com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetAuthInfoOp"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoRsp();
                }
              }))
              .build();
        }
      }
    }
    return getGetAuthInfoOpMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthResp> getGetBatchForwardAuthInfoRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetBatchForwardAuthInfoRpc",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthResp> getGetBatchForwardAuthInfoRpcMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthReq, com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthResp> getGetBatchForwardAuthInfoRpcMethod;
    if ((getGetBatchForwardAuthInfoRpcMethod = DiskRpcServiceGrpc.getGetBatchForwardAuthInfoRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetBatchForwardAuthInfoRpcMethod = DiskRpcServiceGrpc.getGetBatchForwardAuthInfoRpcMethod) == null) {
          DiskRpcServiceGrpc.getGetBatchForwardAuthInfoRpcMethod = getGetBatchForwardAuthInfoRpcMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthReq, com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetBatchForwardAuthInfoRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthResp();
                }
              }))
              .build();
        }
      }
    }
    return getGetBatchForwardAuthInfoRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetCache",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetCacheMethod;
    if ((getGetCacheMethod = DiskRpcServiceGrpc.getGetCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetCacheMethod = DiskRpcServiceGrpc.getGetCacheMethod) == null) {
          DiskRpcServiceGrpc.getGetCacheMethod = getGetCacheMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                // The request and response types are the same, but each marshaller still gets its
                // own factory. Every newInstance call yields a separate object, so request and
                // reply messages are never the same instance.
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetCacheMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetCommonMemoryCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/getCommonMemoryCache",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetCommonMemoryCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetCommonMemoryCacheMethod;
    if ((getGetCommonMemoryCacheMethod = DiskRpcServiceGrpc.getGetCommonMemoryCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetCommonMemoryCacheMethod = DiskRpcServiceGrpc.getGetCommonMemoryCacheMethod) == null) {
          // The message types are identical to GetCache's and only the method name differs. Mixing
          // up the two names would still marshal cleanly but call the other server method.
          DiskRpcServiceGrpc.getGetCommonMemoryCacheMethod = getGetCommonMemoryCacheMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "getCommonMemoryCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetCommonMemoryCacheMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp> getGetAgentListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetAgentList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp> getGetAgentListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp> getGetAgentListMethod;
    if ((getGetAgentListMethod = DiskRpcServiceGrpc.getGetAgentListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetAgentListMethod = DiskRpcServiceGrpc.getGetAgentListMethod) == null) {
          DiskRpcServiceGrpc.getGetAgentListMethod = getGetAgentListMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetAgentList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp();
                }
              }))
              .build();
        }
      }
    }
    return getGetAgentListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.GetDiskAccountTypeResp> getGetDiskAccountTypeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetDiskAccountType",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetDiskAccountTypeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.GetDiskAccountTypeResp> getGetDiskAccountTypeMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.GetDiskAccountTypeResp> getGetDiskAccountTypeMethod;
    if ((getGetDiskAccountTypeMethod = DiskRpcServiceGrpc.getGetDiskAccountTypeMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetDiskAccountTypeMethod = DiskRpcServiceGrpc.getGetDiskAccountTypeMethod) == null) {
          DiskRpcServiceGrpc.getGetDiskAccountTypeMethod = getGetDiskAccountTypeMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.GetDiskAccountTypeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetDiskAccountType"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetDiskAccountTypeResp();
                }
              }))
              .build();
        }
      }
    }
    return getGetDiskAccountTypeMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetAlbumSpaceByAgentIdMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetAlbumSpaceByAgentId",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetAlbumSpaceByAgentIdMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetAlbumSpaceByAgentIdMethod;
    if ((getGetAlbumSpaceByAgentIdMethod = DiskRpcServiceGrpc.getGetAlbumSpaceByAgentIdMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetAlbumSpaceByAgentIdMethod = DiskRpcServiceGrpc.getGetAlbumSpaceByAgentIdMethod) == null) {
          DiskRpcServiceGrpc.getGetAlbumSpaceByAgentIdMethod = getGetAlbumSpaceByAgentIdMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetAlbumSpaceByAgentId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp();
                }
              }))
              .build();
        }
      }
    }
    return getGetAlbumSpaceByAgentIdMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo> getGetBannerInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetBannerInfo",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo> getGetBannerInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo, com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo> getGetBannerInfoMethod;
    if ((getGetBannerInfoMethod = DiskRpcServiceGrpc.getGetBannerInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetBannerInfoMethod = DiskRpcServiceGrpc.getGetBannerInfoMethod) == null) {
          DiskRpcServiceGrpc.getGetBannerInfoMethod = getGetBannerInfoMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo, com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetBannerInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                // This creates the request-side instance. The response factory below creates
                // another one, so the outgoing and returned BannerInfo are never the same object.
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo();
                }
              }))
              .build();
        }
      }
    }
    // As in the other getters, this is the single published instance. Every caller after the first
    // build gets this same object.
    return getGetBannerInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.StringValue> getGetDocForldFileIdOfSavePathMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetDocForldFileIdOfSavePath",
      requestType = RpcDiskProto.Empty.class,
      responseType = RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.StringValue> getGetDocForldFileIdOfSavePathMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.StringValue> getGetDocForldFileIdOfSavePathMethod;
    // This is double-checked locking. The volatile field is copied into the local once, so a call
    // after the first costs one volatile read and takes no lock.
    if ((getGetDocForldFileIdOfSavePathMethod = DiskRpcServiceGrpc.getGetDocForldFileIdOfSavePathMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        // The field is checked again under the class lock. Two threads that both saw null on the
        // first check then build only one descriptor, and every caller gets the same instance.
        if ((getGetDocForldFileIdOfSavePathMethod = DiskRpcServiceGrpc.getGetDocForldFileIdOfSavePathMethod) == null) {
          // The builder is used as a raw type, so the compiler does not check that the factories
          // below produce the request and response types in this method's signature. A wrong
          // pairing compiles and only fails at run time when a message is cast.
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The service name and method name join into the path
          // "qydisk.DiskRpcService/GetDocForldFileIdOfSavePath". It must match the server's name
          // byte for byte, spelling included, and the fullMethodName in the annotation above.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetDocForldFileIdOfSavePath"));

          builder.setSampledToLocalTracing(true);
          // Each call to this factory returns a new message, so no message object is shared
          // between calls.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              // A call without parameters still sends a message. This Empty instance is what the
              // marshaller serializes or parses for it.
              return new RpcDiskProto.Empty();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.StringValue();
            }
          }));


          // The field is assigned only after build() returns. Readers outside the lock therefore
          // see either null or a finished descriptor, never one that is half set up.
          DiskRpcServiceGrpc.getGetDocForldFileIdOfSavePathMethod = getGetDocForldFileIdOfSavePathMethod = builder.build();
        }
      }
    }
    return getGetDocForldFileIdOfSavePathMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.BoolValue,
      GyLoginProto.LoginRsp> getGetDiskLoginSessionMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetDiskLoginSession",
      requestType = RpcDiskProto.BoolValue.class,
      responseType = GyLoginProto.LoginRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.BoolValue,
      GyLoginProto.LoginRsp> getGetDiskLoginSessionMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.BoolValue, GyLoginProto.LoginRsp> getGetDiskLoginSessionMethod;
    if ((getGetDiskLoginSessionMethod = DiskRpcServiceGrpc.getGetDiskLoginSessionMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetDiskLoginSessionMethod = DiskRpcServiceGrpc.getGetDiskLoginSessionMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The method name must stay in step with the annotation's fullMethodName; the request
          // and response factories below must match the BoolValue and LoginRsp types.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetDiskLoginSession"));

          builder.setSampledToLocalTracing(true);
          // Each factory returns a new message on every call, as in the other getters.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.BoolValue();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new GyLoginProto.LoginRsp();
            }
          }));


          DiskRpcServiceGrpc.getGetDiskLoginSessionMethod = getGetDiskLoginSessionMethod = builder.build();
        }
      }
    }
    return getGetDiskLoginSessionMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.DiskSceneTypeValue,
      FlutterEnterpriseDisk.DiskRouteInfoParam> getGetDiskListRouteCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetDiskListRouteCache",
      requestType = RpcDiskProto.DiskSceneTypeValue.class,
      responseType = FlutterEnterpriseDisk.DiskRouteInfoParam.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.DiskSceneTypeValue,
      FlutterEnterpriseDisk.DiskRouteInfoParam> getGetDiskListRouteCacheMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.DiskSceneTypeValue, FlutterEnterpriseDisk.DiskRouteInfoParam> getGetDiskListRouteCacheMethod;
    if ((getGetDiskListRouteCacheMethod = DiskRpcServiceGrpc.getGetDiskListRouteCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetDiskListRouteCacheMethod = DiskRpcServiceGrpc.getGetDiskListRouteCacheMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetDiskListRouteCache"));

          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.DiskSceneTypeValue();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new FlutterEnterpriseDisk.DiskRouteInfoParam();
            }
          }));


          DiskRpcServiceGrpc.getGetDiskListRouteCacheMethod = getGetDiskListRouteCacheMethod = builder.build();
        }
      }
    }
    return getGetDiskListRouteCacheMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListReq,
      RpcDiskProto.LocalFileListResp> getGetFileListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFileList",
      requestType = RpcDiskProto.LocalFileListReq.class,
      responseType = RpcDiskProto.LocalFileListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListReq,
      RpcDiskProto.LocalFileListResp> getGetFileListMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListReq, RpcDiskProto.LocalFileListResp> getGetFileListMethod;
    if ((getGetFileListMethod = DiskRpcServiceGrpc.getGetFileListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFileListMethod = DiskRpcServiceGrpc.getGetFileListMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Only this method name separates this call from GetFileListAfterSync, since both use
          // the same message types. Swapping the two names would still compile and would still
          // marshal.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetFileList"));

          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.LocalFileListReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.LocalFileListResp();
            }
          }));


          DiskRpcServiceGrpc.getGetFileListMethod = getGetFileListMethod = builder.build();
        }
      }
    }
    return getGetFileListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListReq,
      RpcDiskProto.LocalFileListResp> getGetFileListAfterSyncMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFileListAfterSync",
      requestType = RpcDiskProto.LocalFileListReq.class,
      responseType = RpcDiskProto.LocalFileListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListReq,
      RpcDiskProto.LocalFileListResp> getGetFileListAfterSyncMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListReq, RpcDiskProto.LocalFileListResp> getGetFileListAfterSyncMethod;
    if ((getGetFileListAfterSyncMethod = DiskRpcServiceGrpc.getGetFileListAfterSyncMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFileListAfterSyncMethod = DiskRpcServiceGrpc.getGetFileListAfterSyncMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // This name is the only thing that tells this call apart from GetFileList on the wire.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetFileListAfterSync"));

          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.LocalFileListReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.LocalFileListResp();
            }
          }));


          DiskRpcServiceGrpc.getGetFileListAfterSyncMethod = getGetFileListAfterSyncMethod = builder.build();
        }
      }
    }
    return getGetFileListAfterSyncMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListIdsReq,
      RpcDiskProto.LocalFileListResp> getGetFileListByIdsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFileListByIds",
      requestType = RpcDiskProto.LocalFileListIdsReq.class,
      responseType = RpcDiskProto.LocalFileListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListIdsReq,
      RpcDiskProto.LocalFileListResp> getGetFileListByIdsMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListIdsReq, RpcDiskProto.LocalFileListResp> getGetFileListByIdsMethod;
    if ((getGetFileListByIdsMethod = DiskRpcServiceGrpc.getGetFileListByIdsMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFileListByIdsMethod = DiskRpcServiceGrpc.getGetFileListByIdsMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetFileListByIds"));

          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.LocalFileListIdsReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.LocalFileListResp();
            }
          }));


          DiskRpcServiceGrpc.getGetFileListByIdsMethod = getGetFileListByIdsMethod = builder.build();
        }
      }
    }
    return getGetFileListByIdsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<QyDiskProto.GetFileAuthReq,
      QyDiskProto.GetFileAuthRsp> getGetFileAuthOpMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFileAuthOp",
      requestType = QyDiskProto.GetFileAuthReq.class,
      responseType = QyDiskProto.GetFileAuthRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.GetFileAuthReq,
      QyDiskProto.GetFileAuthRsp> getGetFileAuthOpMethod() {
    io.grpc.MethodDescriptor<QyDiskProto.GetFileAuthReq, QyDiskProto.GetFileAuthRsp> getGetFileAuthOpMethod;
    if ((getGetFileAuthOpMethod = DiskRpcServiceGrpc.getGetFileAuthOpMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFileAuthOpMethod = DiskRpcServiceGrpc.getGetFileAuthOpMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetFileAuthOp"));

          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new QyDiskProto.GetFileAuthReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new QyDiskProto.GetFileAuthRsp();
            }
          }));


          DiskRpcServiceGrpc.getGetFileAuthOpMethod = getGetFileAuthOpMethod = builder.build();
        }
      }
    }
    return getGetFileAuthOpMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.GetFilePermissionApplyInfoReq,
      QyDiskProto.QyFileApplyPermissionInfo> getGetFilePermissionApplyInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFilePermissionApplyInfo",
      requestType = RpcDiskProto.GetFilePermissionApplyInfoReq.class,
      responseType = QyDiskProto.QyFileApplyPermissionInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.GetFilePermissionApplyInfoReq,
      QyDiskProto.QyFileApplyPermissionInfo> getGetFilePermissionApplyInfoMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.GetFilePermissionApplyInfoReq, QyDiskProto.QyFileApplyPermissionInfo> getGetFilePermissionApplyInfoMethod;
    if ((getGetFilePermissionApplyInfoMethod = DiskRpcServiceGrpc.getGetFilePermissionApplyInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFilePermissionApplyInfoMethod = DiskRpcServiceGrpc.getGetFilePermissionApplyInfoMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetFilePermissionApplyInfo"));

          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.GetFilePermissionApplyInfoReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new QyDiskProto.QyFileApplyPermissionInfo();
            }
          }));


          DiskRpcServiceGrpc.getGetFilePermissionApplyInfoMethod = getGetFilePermissionApplyInfoMethod = builder.build();
        }
      }
    }
    return getGetFilePermissionApplyInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      QyDiskProto.RecycleListRsp> getGetDocRecycleTipsInfoRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetDocRecycleTipsInfoRpc",
      requestType = RpcDiskProto.Empty.class,
      responseType = QyDiskProto.RecycleListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      QyDiskProto.RecycleListRsp> getGetDocRecycleTipsInfoRpcMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getGetDocRecycleTipsInfoRpcMethod;
    if ((getGetDocRecycleTipsInfoRpcMethod = DiskRpcServiceGrpc.getGetDocRecycleTipsInfoRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetDocRecycleTipsInfoRpcMethod = DiskRpcServiceGrpc.getGetDocRecycleTipsInfoRpcMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetDocRecycleTipsInfoRpc"));

          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.Empty();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new QyDiskProto.RecycleListRsp();
            }
          }));


          DiskRpcServiceGrpc.getGetDocRecycleTipsInfoRpcMethod = getGetDocRecycleTipsInfoRpcMethod = builder.build();
        }
      }
    }
    return getGetDocRecycleTipsInfoRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.GetFilePackageShareUrlReq,
      RpcDiskProto.StringValue> getGetFilePackageShareUrlMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFilePackageShareUrl",
      requestType = RpcDiskProto.GetFilePackageShareUrlReq.class,
      responseType = RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.GetFilePackageShareUrlReq,
      RpcDiskProto.StringValue> getGetFilePackageShareUrlMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.GetFilePackageShareUrlReq, RpcDiskProto.StringValue> getGetFilePackageShareUrlMethod;
    if ((getGetFilePackageShareUrlMethod = DiskRpcServiceGrpc.getGetFilePackageShareUrlMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFilePackageShareUrlMethod = DiskRpcServiceGrpc.getGetFilePackageShareUrlMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetFilePackageShareUrl"));

          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.GetFilePackageShareUrlReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.StringValue();
            }
          }));


          DiskRpcServiceGrpc.getGetFilePackageShareUrlMethod = getGetFilePackageShareUrlMethod = builder.build();
        }
      }
    }
    return getGetFilePackageShareUrlMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      QyDiskProto.GetEnterpriseDiskSettingResp> getGetEnterpriseDiskSettingMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetEnterpriseDiskSetting",
      requestType = RpcDiskProto.Empty.class,
      responseType = QyDiskProto.GetEnterpriseDiskSettingResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      QyDiskProto.GetEnterpriseDiskSettingResp> getGetEnterpriseDiskSettingMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.GetEnterpriseDiskSettingResp> getGetEnterpriseDiskSettingMethod;
    if ((getGetEnterpriseDiskSettingMethod = DiskRpcServiceGrpc.getGetEnterpriseDiskSettingMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetEnterpriseDiskSettingMethod = DiskRpcServiceGrpc.getGetEnterpriseDiskSettingMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetEnterpriseDiskSetting"));

          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.Empty();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new QyDiskProto.GetEnterpriseDiskSettingResp();
            }
          }));


          DiskRpcServiceGrpc.getGetEnterpriseDiskSettingMethod = getGetEnterpriseDiskSettingMethod = builder.build();
        }
      }
    }
    return getGetEnterpriseDiskSettingMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusRsp> getGetFileShareExternalStatusMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFileShareExternalStatus",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusRsp> getGetFileShareExternalStatusMethod() {
    // The volatile field is copied into a local so that the fast path reads it only once. The
    // return statement uses the same copy and does not read the field again.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusReq, com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusRsp> getGetFileShareExternalStatusMethod;
    // This is the unlocked fast path. Once the descriptor exists, every later call returns here
    // without taking the class lock.
    if ((getGetFileShareExternalStatusMethod = DiskRpcServiceGrpc.getGetFileShareExternalStatusMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        // The field is checked again under the lock because another thread may have built the
        // descriptor while this one waited. Without this check, two descriptors could be built and
        // callers could hold different instances.
        if ((getGetFileShareExternalStatusMethod = DiskRpcServiceGrpc.getGetFileShareExternalStatusMethod) == null) {
          // The field and the local get the same object. The volatile field write is what
          // publishes the descriptor to other threads. If build() throws, the field stays null and
          // the next call tries again.
          DiskRpcServiceGrpc.getGetFileShareExternalStatusMethod = getGetFileShareExternalStatusMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusReq, com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetFileShareExternalStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                // The marshaller gets its request objects from this factory. Each call returns a
                // new message, so no message object is shared between two parses.
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // This makes a new response object on every call, for the same reason as the
                  // request factory.
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusRsp();
                }
              }))
              .build();
        }
      }
    }
    // This returns the copy taken under the checks, which is never null when the method returns
    // normally.
    return getGetFileShareExternalStatusMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.FileStatReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.FileStatRsp> getGetFileStatMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFileStat",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.FileStatReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.FileStatRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.FileStatReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.FileStatRsp> getGetFileStatMethod() {
    // This getter uses the same double-checked pattern as the one above. Keep the volatile field,
    // the local copy and the second check under the lock together.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.FileStatReq, com.tencent.wework.qydisk.proto.QyDiskProto.FileStatRsp> getGetFileStatMethod;
    if ((getGetFileStatMethod = DiskRpcServiceGrpc.getGetFileStatMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFileStatMethod = DiskRpcServiceGrpc.getGetFileStatMethod) == null) {
          // The chained assignment publishes through the volatile field. This getter does not
          // write the field anywhere else.
          DiskRpcServiceGrpc.getGetFileStatMethod = getGetFileStatMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.FileStatReq, com.tencent.wework.qydisk.proto.QyDiskProto.FileStatRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetFileStat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.FileStatReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.FileStatRsp();
                }
              }))
              .build();
        }
      }
    }
    return getGetFileStatMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.DynamicSourceConfig> getGetFlutterDynamicSourceConfigMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFlutterDynamicSourceConfig",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.DynamicSourceConfig.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.DynamicSourceConfig> getGetFlutterDynamicSourceConfigMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.DynamicSourceConfig> getGetFlutterDynamicSourceConfigMethod;
    // This is the unlocked fast path. It only takes the lock while the field is still null.
    if ((getGetFlutterDynamicSourceConfigMethod = DiskRpcServiceGrpc.getGetFlutterDynamicSourceConfigMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFlutterDynamicSourceConfigMethod = DiskRpcServiceGrpc.getGetFlutterDynamicSourceConfigMethod) == null) {
          DiskRpcServiceGrpc.getGetFlutterDynamicSourceConfigMethod = getGetFlutterDynamicSourceConfigMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.DynamicSourceConfig>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetFlutterDynamicSourceConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.DynamicSourceConfig();
                }
              }))
              .build();
        }
      }
    }
    return getGetFlutterDynamicSourceConfigMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetFlutterDynamicSourceManifestMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFlutterDynamicSourceManifest",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetFlutterDynamicSourceManifestMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetFlutterDynamicSourceManifestMethod;
    if ((getGetFlutterDynamicSourceManifestMethod = DiskRpcServiceGrpc.getGetFlutterDynamicSourceManifestMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFlutterDynamicSourceManifestMethod = DiskRpcServiceGrpc.getGetFlutterDynamicSourceManifestMethod) == null) {
          // The field is written once, under the lock, after the second null check.
          DiskRpcServiceGrpc.getGetFlutterDynamicSourceManifestMethod = getGetFlutterDynamicSourceManifestMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetFlutterDynamicSourceManifest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetFlutterDynamicSourceManifestMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getGetGyRainbowBoolValueMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetGyRainbowBoolValue",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getGetGyRainbowBoolValueMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getGetGyRainbowBoolValueMethod;
    if ((getGetGyRainbowBoolValueMethod = DiskRpcServiceGrpc.getGetGyRainbowBoolValueMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetGyRainbowBoolValueMethod = DiskRpcServiceGrpc.getGetGyRainbowBoolValueMethod) == null) {
          // The descriptor is built and published in one assignment while the class lock is held.
          DiskRpcServiceGrpc.getGetGyRainbowBoolValueMethod = getGetGyRainbowBoolValueMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetGyRainbowBoolValue"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetGyRainbowBoolValueMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetGyRainbowCache",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowCacheMethod;
    if ((getGetGyRainbowCacheMethod = DiskRpcServiceGrpc.getGetGyRainbowCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetGyRainbowCacheMethod = DiskRpcServiceGrpc.getGetGyRainbowCacheMethod) == null) {
          DiskRpcServiceGrpc.getGetGyRainbowCacheMethod = getGetGyRainbowCacheMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetGyRainbowCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetGyRainbowCacheMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowEnvValueMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetGyRainbowEnvValue",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowEnvValueMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowEnvValueMethod;
    if ((getGetGyRainbowEnvValueMethod = DiskRpcServiceGrpc.getGetGyRainbowEnvValueMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetGyRainbowEnvValueMethod = DiskRpcServiceGrpc.getGetGyRainbowEnvValueMethod) == null) {
          DiskRpcServiceGrpc.getGetGyRainbowEnvValueMethod = getGetGyRainbowEnvValueMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetGyRainbowEnvValue"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetGyRainbowEnvValueMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.Int32Value> getGetGyRainbowIntValueMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetGyRainbowIntValue",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.Int32Value.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.Int32Value> getGetGyRainbowIntValueMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Int32Value> getGetGyRainbowIntValueMethod;
    if ((getGetGyRainbowIntValueMethod = DiskRpcServiceGrpc.getGetGyRainbowIntValueMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetGyRainbowIntValueMethod = DiskRpcServiceGrpc.getGetGyRainbowIntValueMethod) == null) {
          DiskRpcServiceGrpc.getGetGyRainbowIntValueMethod = getGetGyRainbowIntValueMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Int32Value>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetGyRainbowIntValue"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Int32Value();
                }
              }))
              .build();
        }
      }
    }
    return getGetGyRainbowIntValueMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowStringValueMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetGyRainbowStringValue",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowStringValueMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowStringValueMethod;
    if ((getGetGyRainbowStringValueMethod = DiskRpcServiceGrpc.getGetGyRainbowStringValueMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetGyRainbowStringValueMethod = DiskRpcServiceGrpc.getGetGyRainbowStringValueMethod) == null) {
          DiskRpcServiceGrpc.getGetGyRainbowStringValueMethod = getGetGyRainbowStringValueMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetGyRainbowStringValue"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetGyRainbowStringValueMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlRsp> getGetIPRestrictGuideUrlMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/getIPRestrictGuideUrl",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlRsp> getGetIPRestrictGuideUrlMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlReq, com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlRsp> getGetIPRestrictGuideUrlMethod;
    if ((getGetIPRestrictGuideUrlMethod = DiskRpcServiceGrpc.getGetIPRestrictGuideUrlMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetIPRestrictGuideUrlMethod = DiskRpcServiceGrpc.getGetIPRestrictGuideUrlMethod) == null) {
          DiskRpcServiceGrpc.getGetIPRestrictGuideUrlMethod = getGetIPRestrictGuideUrlMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlReq, com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "getIPRestrictGuideUrl"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlRsp();
                }
              }))
              .build();
        }
      }
    }
    return getGetIPRestrictGuideUrlMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.ImportWedriveFileAsDocMsgSettingResult> getGetImportWedriveFileToDocMsgSettingMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/getImportWedriveFileToDocMsgSetting",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.ImportWedriveFileAsDocMsgSettingResult.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.ImportWedriveFileAsDocMsgSettingResult> getGetImportWedriveFileToDocMsgSettingMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.ImportWedriveFileAsDocMsgSettingResult> getGetImportWedriveFileToDocMsgSettingMethod;
    if ((getGetImportWedriveFileToDocMsgSettingMethod = DiskRpcServiceGrpc.getGetImportWedriveFileToDocMsgSettingMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetImportWedriveFileToDocMsgSettingMethod = DiskRpcServiceGrpc.getGetImportWedriveFileToDocMsgSettingMethod) == null) {
          DiskRpcServiceGrpc.getGetImportWedriveFileToDocMsgSettingMethod = getGetImportWedriveFileToDocMsgSettingMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.ImportWedriveFileAsDocMsgSettingResult>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "getImportWedriveFileToDocMsgSetting"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.ImportWedriveFileAsDocMsgSettingResult();
                }
              }))
              .build();
        }
      }
    }
    // This returns the descriptor built under the lock or the one already published. The same
    // instance is handed out on every later call.
    return getGetImportWedriveFileToDocMsgSettingMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.SyncAndGetQuickViewListResp> getGetQuickViewListCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetQuickViewListCache",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.SyncAndGetQuickViewListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.SyncAndGetQuickViewListResp> getGetQuickViewListCacheMethod() {
    // Local copy of the cached field. Every read in this method goes through it, so the instance
    // returned is the same one that was checked.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.SyncAndGetQuickViewListResp> getGetQuickViewListCacheMethod;
    // The unlocked check reads the volatile field once into the local. After the first build,
    // every call returns from here without taking the class lock.
    if ((getGetQuickViewListCacheMethod = DiskRpcServiceGrpc.getGetQuickViewListCacheMethod) == null) {
      // The lock is the class object, shared by every descriptor getter here. Building one
      // descriptor therefore briefly blocks first-time builds of all the others, but never blocks
      // calls after the first.
      synchronized (DiskRpcServiceGrpc.class) {
        // Checked again under the lock because another thread may have built and stored a
        // descriptor after the first read. Building again would replace it with a second instance
        // that is equal in content but a different object.
        if ((getGetQuickViewListCacheMethod = DiskRpcServiceGrpc.getGetQuickViewListCacheMethod) == null) {
          // The builder is used as a raw type, so the compiler does not tie the marshallers to the
          // declared request and response types. Each factory below must return exactly the
          // classes named in the annotation above.
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // The chained assignment stores the descriptor in the static field and keeps it in the
          // local, so the return does not read the volatile field a second time. The builder marks
          // the call unary and idempotent, and every descriptor in this class is declared
          // idempotent the same way.
          DiskRpcServiceGrpc.getGetQuickViewListCacheMethod = getGetQuickViewListCacheMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetQuickViewListCache"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    // The factory is called to get an empty message that incoming request bytes
                    // are decoded into.
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // A new Empty on every call, so no decoded request object is shared between
                      // calls.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    // The factory is called to get an empty message that reply bytes are decoded
                    // into.
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // Must match responseType in the annotation. A different class here would
                      // decode the reply into the wrong message type.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.SyncAndGetQuickViewListResp();
                    }
                  }))
              .build();
        }
      }
    }
    // Never null here: the value was either read as non-null or just built under the lock.
    return getGetQuickViewListCacheMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.ShareObjectList> getGetMyShareListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetMyShareList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.ShareObjectList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.ShareObjectList> getGetMyShareListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.ShareObjectList> getGetMyShareListMethod;
    if ((getGetMyShareListMethod = DiskRpcServiceGrpc.getGetMyShareListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        // Same second check under the class lock as in the other getters, so only one
        // GetMyShareList descriptor is ever published.
        if ((getGetMyShareListMethod = DiskRpcServiceGrpc.getGetMyShareListMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetMyShareListMethod = getGetMyShareListMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetMyShareList"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.ShareObjectList();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetMyShareListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.SyncSettingRsp> getGetQyDiskSettingMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetQyDiskSetting",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.SyncSettingRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.SyncSettingRsp> getGetQyDiskSettingMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.SyncSettingRsp> getGetQyDiskSettingMethod;
    if ((getGetQyDiskSettingMethod = DiskRpcServiceGrpc.getGetQyDiskSettingMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetQyDiskSettingMethod = DiskRpcServiceGrpc.getGetQyDiskSettingMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetQyDiskSettingMethod = getGetQyDiskSettingMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetQyDiskSetting"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.SyncSettingRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetQyDiskSettingMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListRsp> getGetLabelListRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetLabelListRpc",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListRsp> getGetLabelListRpcMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListReq, com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListRsp> getGetLabelListRpcMethod;
    if ((getGetLabelListRpcMethod = DiskRpcServiceGrpc.getGetLabelListRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetLabelListRpcMethod = DiskRpcServiceGrpc.getGetLabelListRpcMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetLabelListRpcMethod = getGetLabelListRpcMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetLabelListRpc"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetLabelListRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQyGetRecentPreviewListReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetRecentPreviewFileListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetRecentPreviewFileList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQyGetRecentPreviewListReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQyGetRecentPreviewListReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetRecentPreviewFileListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQyGetRecentPreviewListReq, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetRecentPreviewFileListMethod;
    if ((getGetRecentPreviewFileListMethod = DiskRpcServiceGrpc.getGetRecentPreviewFileListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetRecentPreviewFileListMethod = DiskRpcServiceGrpc.getGetRecentPreviewFileListMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetRecentPreviewFileListMethod = getGetRecentPreviewFileListMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetRecentPreviewFileList"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQyGetRecentPreviewListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetRecentPreviewFileListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoRsp> getGetMemberInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetMemberInfo",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoRsp> getGetMemberInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoReq, com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoRsp> getGetMemberInfoMethod;
    if ((getGetMemberInfoMethod = DiskRpcServiceGrpc.getGetMemberInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetMemberInfoMethod = DiskRpcServiceGrpc.getGetMemberInfoMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetMemberInfoMethod = getGetMemberInfoMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetMemberInfo"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetMemberInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetRecentViewFileListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetRecentViewFileList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetRecentViewFileListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetRecentViewFileListMethod;
    if ((getGetRecentViewFileListMethod = DiskRpcServiceGrpc.getGetRecentViewFileListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetRecentViewFileListMethod = DiskRpcServiceGrpc.getGetRecentViewFileListMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetRecentViewFileListMethod = getGetRecentViewFileListMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetRecentViewFileList"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetRecentViewFileListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetMyCreateDocListCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetMyCreateDocListCache",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetMyCreateDocListCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetMyCreateDocListCacheMethod;
    if ((getGetMyCreateDocListCacheMethod = DiskRpcServiceGrpc.getGetMyCreateDocListCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetMyCreateDocListCacheMethod = DiskRpcServiceGrpc.getGetMyCreateDocListCacheMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetMyCreateDocListCacheMethod = getGetMyCreateDocListCacheMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetMyCreateDocListCache"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetMyCreateDocListCacheMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetOrFetchSpaceItemMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetOrFetchSpaceItem",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetOrFetchSpaceItemMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListReq, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetOrFetchSpaceItemMethod;
    if ((getGetOrFetchSpaceItemMethod = DiskRpcServiceGrpc.getGetOrFetchSpaceItemMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetOrFetchSpaceItemMethod = DiskRpcServiceGrpc.getGetOrFetchSpaceItemMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetOrFetchSpaceItemMethod = getGetOrFetchSpaceItemMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetOrFetchSpaceItem"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // Request factory: LocalFileListReq, matching requestType in the annotation
                      // above.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // Response factory: LocalSpaceListResp, which differs from the file-list
                      // response used by other methods.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetOrFetchSpaceItemMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetPreviewVideoUrlMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetPreviewVideoUrl",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetPreviewVideoUrlMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetPreviewVideoUrlMethod;
    if ((getGetPreviewVideoUrlMethod = DiskRpcServiceGrpc.getGetPreviewVideoUrlMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetPreviewVideoUrlMethod = DiskRpcServiceGrpc.getGetPreviewVideoUrlMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetPreviewVideoUrlMethod = getGetPreviewVideoUrlMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetPreviewVideoUrl"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // Request factory: a new StringValue per call.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // Response factory: also a new StringValue, independent of the request
                      // instance.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetPreviewVideoUrlMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListResp> getGetSharePackageDetailListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSharePackageDetailList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListResp> getGetSharePackageDetailListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListReq, com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListResp> getGetSharePackageDetailListMethod;
    if ((getGetSharePackageDetailListMethod = DiskRpcServiceGrpc.getGetSharePackageDetailListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSharePackageDetailListMethod = DiskRpcServiceGrpc.getGetSharePackageDetailListMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetSharePackageDetailListMethod = getGetSharePackageDetailListMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSharePackageDetailList"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSharePackageDetailListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListRsp> getGetRecycleSpaceListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetRecycleSpaceList",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListRsp> getGetRecycleSpaceListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListReq, com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListRsp> getGetRecycleSpaceListMethod;
    if ((getGetRecycleSpaceListMethod = DiskRpcServiceGrpc.getGetRecycleSpaceListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetRecycleSpaceListMethod = DiskRpcServiceGrpc.getGetRecycleSpaceListMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetRecycleSpaceListMethod = getGetRecycleSpaceListMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetRecycleSpaceList"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Never null here, for the same reason as in the other getters.
    return getGetRecycleSpaceListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetShareUrlsRpcReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.BatchGetShareUrlRsp> getGetShareUrlsRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetShareUrlsRpc",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetShareUrlsRpcReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.BatchGetShareUrlRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetShareUrlsRpcReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.BatchGetShareUrlRsp> getGetShareUrlsRpcMethod() {
    // The volatile field is read into this local so that the value checked is the value returned,
    // rather than reading the shared field again.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetShareUrlsRpcReq, com.tencent.wework.qydisk.proto.QyDiskProto.BatchGetShareUrlRsp> getGetShareUrlsRpcMethod;
    // This is the fast path: one volatile read, and no locking once the descriptor exists.
    if ((getGetShareUrlsRpcMethod = DiskRpcServiceGrpc.getGetShareUrlsRpcMethod) == null) {
      // Every getter in this class locks on the same class object, so first-time builds of
      // different descriptors wait on each other. Once a field is set, calls for it never take the
      // lock.
      synchronized (DiskRpcServiceGrpc.class) {
        // This is checked again under the lock because another thread may have built and stored
        // the descriptor while this one waited. Without this check, two descriptors could be built
        // and the first one stored would be overwritten.
        if ((getGetShareUrlsRpcMethod = DiskRpcServiceGrpc.getGetShareUrlsRpcMethod) == null) {
          // The field is written only after build() has returned, so this volatile write publishes
          // a finished descriptor, and a thread that sees it non-null outside the lock never sees
          // a half-built one. The same value goes into the local so the return below needs no
          // second read. If build() throws, the field stays null and the next call tries again.
          DiskRpcServiceGrpc.getGetShareUrlsRpcMethod = getGetShareUrlsRpcMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.GetShareUrlsRpcReq, com.tencent.wework.qydisk.proto.QyDiskProto.BatchGetShareUrlRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetShareUrlsRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // Each call returns a new, empty request message, so no message object is
                    // shared between calls through this factory.
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetShareUrlsRpcReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // The response comes from QyDiskProto while the request comes from
                    // RpcDiskProto. Both classes must match the server's message layout for this
                    // method, or the bytes will not map onto the right fields.
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.BatchGetShareUrlRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // This is never null here: it was either read non-null on entry or assigned under the lock
    // above.
    return getGetShareUrlsRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceByAgentIdMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpaceByAgentId",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceByAgentIdMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceByAgentIdMethod;
    if ((getGetSpaceByAgentIdMethod = DiskRpcServiceGrpc.getGetSpaceByAgentIdMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpaceByAgentIdMethod = DiskRpcServiceGrpc.getGetSpaceByAgentIdMethod) == null) {
          // This is built the same way as GetShareUrlsRpc: unary, sampled to local tracing, and
          // with factories that hand out a fresh message per call.
          DiskRpcServiceGrpc.getGetSpaceByAgentIdMethod = getGetSpaceByAgentIdMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpaceByAgentId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpaceByAgentIdMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceByIdMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpaceById",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceByIdMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceByIdMethod;
    if ((getGetSpaceByIdMethod = DiskRpcServiceGrpc.getGetSpaceByIdMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpaceByIdMethod = DiskRpcServiceGrpc.getGetSpaceByIdMethod) == null) {
          // The service name string must stay identical across all getters; a mismatch sends the
          // call to a different service path.
          DiskRpcServiceGrpc.getGetSpaceByIdMethod = getGetSpaceByIdMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpaceById"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // The factory creates the StringValue request anew on every call.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpaceByIdMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.SpaceCapacityInfo> getGetSpaceCapacityInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpaceCapacityInfo",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.SpaceCapacityInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.SpaceCapacityInfo> getGetSpaceCapacityInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.SpaceCapacityInfo> getGetSpaceCapacityInfoMethod;
    if ((getGetSpaceCapacityInfoMethod = DiskRpcServiceGrpc.getGetSpaceCapacityInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpaceCapacityInfoMethod = DiskRpcServiceGrpc.getGetSpaceCapacityInfoMethod) == null) {
          DiskRpcServiceGrpc.getGetSpaceCapacityInfoMethod = getGetSpaceCapacityInfoMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.SpaceCapacityInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpaceCapacityInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // Even an Empty request gets a new instance per call; the factory never
                      // reuses one.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.SpaceCapacityInfo();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpaceCapacityInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSpaceListByTypeReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceListByTypeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpaceListByType",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetSpaceListByTypeReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSpaceListByTypeReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceListByTypeMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSpaceListByTypeReq, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceListByTypeMethod;
    if ((getGetSpaceListByTypeMethod = DiskRpcServiceGrpc.getGetSpaceListByTypeMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpaceListByTypeMethod = DiskRpcServiceGrpc.getGetSpaceListByTypeMethod) == null) {
          DiskRpcServiceGrpc.getGetSpaceListByTypeMethod = getGetSpaceListByTypeMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSpaceListByTypeReq, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpaceListByType"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetSpaceListByTypeReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpaceListByTypeMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpaceList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceListMethod;
    if ((getGetSpaceListMethod = DiskRpcServiceGrpc.getGetSpaceListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpaceListMethod = DiskRpcServiceGrpc.getGetSpaceListMethod) == null) {
          DiskRpcServiceGrpc.getGetSpaceListMethod = getGetSpaceListMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpaceList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpaceListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetSpaceNameByIdMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpaceNameById",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetSpaceNameByIdMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetSpaceNameByIdMethod;
    if ((getGetSpaceNameByIdMethod = DiskRpcServiceGrpc.getGetSpaceNameByIdMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpaceNameByIdMethod = DiskRpcServiceGrpc.getGetSpaceNameByIdMethod) == null) {
          DiskRpcServiceGrpc.getGetSpaceNameByIdMethod = getGetSpaceNameByIdMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpaceNameById"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // The request and response factories both build StringValue, but each call
                      // still gets its own instance.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpaceNameByIdMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.SpacePosList> getGetSpacePosListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpacePosList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.SpacePosList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.SpacePosList> getGetSpacePosListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.SpacePosList> getGetSpacePosListMethod;
    if ((getGetSpacePosListMethod = DiskRpcServiceGrpc.getGetSpacePosListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpacePosListMethod = DiskRpcServiceGrpc.getGetSpacePosListMethod) == null) {
          DiskRpcServiceGrpc.getGetSpacePosListMethod = getGetSpacePosListMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.SpacePosList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpacePosList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.SpacePosList();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpacePosListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetThumbLocalPathMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetThumbLocalPath",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetThumbLocalPathMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetThumbLocalPathMethod;
    if ((getGetThumbLocalPathMethod = DiskRpcServiceGrpc.getGetThumbLocalPathMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetThumbLocalPathMethod = DiskRpcServiceGrpc.getGetThumbLocalPathMethod) == null) {
          // The field and the local are set together, so the value returned is the one just
          // published.
          DiskRpcServiceGrpc.getGetThumbLocalPathMethod = getGetThumbLocalPathMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetThumbLocalPath"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetThumbLocalPathMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQuickAcessRes> getGetTopQuickAccessInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetTopQuickAccessInfo",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQuickAcessRes.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQuickAcessRes> getGetTopQuickAccessInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQuickAcessRes> getGetTopQuickAccessInfoMethod;
    if ((getGetTopQuickAccessInfoMethod = DiskRpcServiceGrpc.getGetTopQuickAccessInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetTopQuickAccessInfoMethod = DiskRpcServiceGrpc.getGetTopQuickAccessInfoMethod) == null) {
          DiskRpcServiceGrpc.getGetTopQuickAccessInfoMethod = getGetTopQuickAccessInfoMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQuickAcessRes>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetTopQuickAccessInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // The response factory must return the same class named in the descriptor's
                      // type parameters, since the marshaller is typed only as MessageNano.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQuickAcessRes();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetTopQuickAccessInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.QyDiskProto.UseStaticRsp> getGetUseStaticRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetUseStaticRpc",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.UseStaticRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.QyDiskProto.UseStaticRsp> getGetUseStaticRpcMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.QyDiskProto.UseStaticRsp> getGetUseStaticRpcMethod;
    if ((getGetUseStaticRpcMethod = DiskRpcServiceGrpc.getGetUseStaticRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetUseStaticRpcMethod = DiskRpcServiceGrpc.getGetUseStaticRpcMethod) == null) {
          // This is built under the shared class lock, like every other descriptor in this class.
          DiskRpcServiceGrpc.getGetUseStaticRpcMethod = getGetUseStaticRpcMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.QyDiskProto.UseStaticRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetUseStaticRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.UseStaticRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetUseStaticRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue> getGetWeDriveConfigMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetWeDriveConfig",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue> getGetWeDriveConfigMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue> getGetWeDriveConfigMethod;
    if ((getGetWeDriveConfigMethod = DiskRpcServiceGrpc.getGetWeDriveConfigMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetWeDriveConfigMethod = DiskRpcServiceGrpc.getGetWeDriveConfigMethod) == null) {
          // The assignment runs only after the whole builder chain, including build(), has
          // completed.
          DiskRpcServiceGrpc.getGetWeDriveConfigMethod = getGetWeDriveConfigMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetWeDriveConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // The response factory creates a new IntValue on every call.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue();
                    }
                  }))
              .build();
        }
      }
    }
    // This returns the descriptor read on entry or the one just built; both paths yield the single
    // instance stored in the field.
    return getGetWeDriveConfigMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getHasPrinterMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/HasPrinter",
      requestType = RpcDiskProto.Empty.class,
      responseType = RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getHasPrinterMethod() {
    // The volatile field is read once into a local. The check and the return then use the same
    // value, and the fast path costs only a single volatile read.
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getHasPrinterMethod;
    // First check without the lock. Once the descriptor exists, every later call returns here
    // without taking the class monitor.
    if ((getHasPrinterMethod = DiskRpcServiceGrpc.getHasPrinterMethod) == null) {
      // The lock is the class object, shared by every getter in this class. Building one
      // descriptor briefly blocks first-time callers of all the others, but only until each field
      // is set.
      synchronized (DiskRpcServiceGrpc.class) {
        // Second check under the lock: another thread may have built and stored the descriptor
        // while this one waited. Without it, two distinct descriptor instances could be handed
        // out for one method.
        if ((getHasPrinterMethod = DiskRpcServiceGrpc.getHasPrinterMethod) == null) {
          // The field is volatile, so the unlocked read in the first check sees either null or
          // the fully built descriptor, never a partly built one. The chained assignment stores
          // the same instance in the field and the local, so the getter returns exactly what it
          // published. generateFullMethodName joins the service and method with a slash:
          // "qydisk.DiskRpcService" and "HasPrinter" give "qydisk.DiskRpcService/HasPrinter", the
          // same string as in the annotation. Every descriptor here is marked for local tracing
          // sampling.
          DiskRpcServiceGrpc.getHasPrinterMethod = getHasPrinterMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "HasPrinter"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    // Each call returns a new message rather than a shared one, so no caller of
                    // this factory ever receives a mutable object another caller already holds.
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // The response type must match what the server sends for this method.
                      // Decoding bytes of a different message as BoolValue could yield wrong or
                      // default values instead of an error.
                      return new RpcDiskProto.BoolValue();
                    }
                  }))
              .build();
        }
      }
    }
    // After the first call this returns the same instance every time, so all callers share one
    // descriptor per method.
    return getHasPrinterMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.BoolValue> getIsDocPreCreateItemMarkUsedRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/IsDocPreCreateItemMarkUsedRpc",
      requestType = RpcDiskProto.StringValue.class,
      responseType = RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.BoolValue> getIsDocPreCreateItemMarkUsedRpcMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.StringValue, RpcDiskProto.BoolValue> getIsDocPreCreateItemMarkUsedRpcMethod;
    if ((getIsDocPreCreateItemMarkUsedRpcMethod = DiskRpcServiceGrpc.getIsDocPreCreateItemMarkUsedRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getIsDocPreCreateItemMarkUsedRpcMethod = DiskRpcServiceGrpc.getIsDocPreCreateItemMarkUsedRpcMethod) == null) {
          DiskRpcServiceGrpc.getIsDocPreCreateItemMarkUsedRpcMethod = getIsDocPreCreateItemMarkUsedRpcMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.StringValue, RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "IsDocPreCreateItemMarkUsedRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.BoolValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getIsDocPreCreateItemMarkUsedRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getIsFileSecurityDisableShareRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/IsFileSecurityDisableShareRpc",
      requestType = RpcDiskProto.Empty.class,
      responseType = RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getIsFileSecurityDisableShareRpcMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getIsFileSecurityDisableShareRpcMethod;
    if ((getIsFileSecurityDisableShareRpcMethod = DiskRpcServiceGrpc.getIsFileSecurityDisableShareRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getIsFileSecurityDisableShareRpcMethod = DiskRpcServiceGrpc.getIsFileSecurityDisableShareRpcMethod) == null) {
          DiskRpcServiceGrpc.getIsFileSecurityDisableShareRpcMethod = getIsFileSecurityDisableShareRpcMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "IsFileSecurityDisableShareRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.BoolValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getIsFileSecurityDisableShareRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getIsFileSecurityEnableRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/IsFileSecurityEnableRpc",
      requestType = RpcDiskProto.Empty.class,
      responseType = RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getIsFileSecurityEnableRpcMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getIsFileSecurityEnableRpcMethod;
    if ((getIsFileSecurityEnableRpcMethod = DiskRpcServiceGrpc.getIsFileSecurityEnableRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getIsFileSecurityEnableRpcMethod = DiskRpcServiceGrpc.getIsFileSecurityEnableRpcMethod) == null) {
          DiskRpcServiceGrpc.getIsFileSecurityEnableRpcMethod = getIsFileSecurityEnableRpcMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "IsFileSecurityEnableRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.BoolValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getIsFileSecurityEnableRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.BoolValue> getIsDocPreCreateUrlRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/IsDocPreCreateUrlRpc",
      requestType = RpcDiskProto.StringValue.class,
      responseType = RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.BoolValue> getIsDocPreCreateUrlRpcMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.StringValue, RpcDiskProto.BoolValue> getIsDocPreCreateUrlRpcMethod;
    if ((getIsDocPreCreateUrlRpcMethod = DiskRpcServiceGrpc.getIsDocPreCreateUrlRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getIsDocPreCreateUrlRpcMethod = DiskRpcServiceGrpc.getIsDocPreCreateUrlRpcMethod) == null) {
          DiskRpcServiceGrpc.getIsDocPreCreateUrlRpcMethod = getIsDocPreCreateUrlRpcMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.StringValue, RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "IsDocPreCreateUrlRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.BoolValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getIsDocPreCreateUrlRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getHomeSchoolCanSendSchoolMsgMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/HomeSchoolCanSendSchoolMsg",
      requestType = RpcDiskProto.Empty.class,
      responseType = RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getHomeSchoolCanSendSchoolMsgMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getHomeSchoolCanSendSchoolMsgMethod;
    if ((getHomeSchoolCanSendSchoolMsgMethod = DiskRpcServiceGrpc.getHomeSchoolCanSendSchoolMsgMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getHomeSchoolCanSendSchoolMsgMethod = DiskRpcServiceGrpc.getHomeSchoolCanSendSchoolMsgMethod) == null) {
          DiskRpcServiceGrpc.getHomeSchoolCanSendSchoolMsgMethod = getHomeSchoolCanSendSchoolMsgMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "HomeSchoolCanSendSchoolMsg"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.BoolValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getHomeSchoolCanSendSchoolMsgMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.GetWhiteBoardContentReq,
      QyDiskWhiteBoardProto.GetWhiteBoardRsp> getGetWhiteBoardContentMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetWhiteBoardContent",
      requestType = RpcDiskProto.GetWhiteBoardContentReq.class,
      responseType = QyDiskWhiteBoardProto.GetWhiteBoardRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.GetWhiteBoardContentReq,
      QyDiskWhiteBoardProto.GetWhiteBoardRsp> getGetWhiteBoardContentMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.GetWhiteBoardContentReq, QyDiskWhiteBoardProto.GetWhiteBoardRsp> getGetWhiteBoardContentMethod;
    if ((getGetWhiteBoardContentMethod = DiskRpcServiceGrpc.getGetWhiteBoardContentMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetWhiteBoardContentMethod = DiskRpcServiceGrpc.getGetWhiteBoardContentMethod) == null) {
          DiskRpcServiceGrpc.getGetWhiteBoardContentMethod = getGetWhiteBoardContentMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.GetWhiteBoardContentReq, QyDiskWhiteBoardProto.GetWhiteBoardRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetWhiteBoardContent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // The request marshaller decodes into GetWhiteBoardContentReq. Server and
                      // client must both use this type for the request.
                      return new RpcDiskProto.GetWhiteBoardContentReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Must match the responseType in the annotation above,
                      // QyDiskWhiteBoardProto.GetWhiteBoardRsp.
                      return new QyDiskWhiteBoardProto.GetWhiteBoardRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetWhiteBoardContentMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.StringValue,
      QyDiskWhiteBoardProto.GetReadRecordRsp> getGetWhiteBoardReadRecordMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetWhiteBoardReadRecord",
      requestType = RpcDiskProto.StringValue.class,
      responseType = QyDiskWhiteBoardProto.GetReadRecordRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.StringValue,
      QyDiskWhiteBoardProto.GetReadRecordRsp> getGetWhiteBoardReadRecordMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.StringValue, QyDiskWhiteBoardProto.GetReadRecordRsp> getGetWhiteBoardReadRecordMethod;
    if ((getGetWhiteBoardReadRecordMethod = DiskRpcServiceGrpc.getGetWhiteBoardReadRecordMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetWhiteBoardReadRecordMethod = DiskRpcServiceGrpc.getGetWhiteBoardReadRecordMethod) == null) {
          DiskRpcServiceGrpc.getGetWhiteBoardReadRecordMethod = getGetWhiteBoardReadRecordMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.StringValue, QyDiskWhiteBoardProto.GetReadRecordRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetWhiteBoardReadRecord"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskWhiteBoardProto.GetReadRecordRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetWhiteBoardReadRecordMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getIsCanImportImageFromGroupChatMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/isCanImportImageFromGroupChat",
      requestType = RpcDiskProto.Empty.class,
      responseType = RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getIsCanImportImageFromGroupChatMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getIsCanImportImageFromGroupChatMethod;
    if ((getIsCanImportImageFromGroupChatMethod = DiskRpcServiceGrpc.getIsCanImportImageFromGroupChatMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getIsCanImportImageFromGroupChatMethod = DiskRpcServiceGrpc.getIsCanImportImageFromGroupChatMethod) == null) {
          DiskRpcServiceGrpc.getIsCanImportImageFromGroupChatMethod = getIsCanImportImageFromGroupChatMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "isCanImportImageFromGroupChat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.BoolValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getIsCanImportImageFromGroupChatMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      QyDiskProto.RecycleListRsp> getGetWedriveRecycleTipsInfoRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetWedriveRecycleTipsInfoRpc",
      requestType = RpcDiskProto.Empty.class,
      responseType = QyDiskProto.RecycleListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      QyDiskProto.RecycleListRsp> getGetWedriveRecycleTipsInfoRpcMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getGetWedriveRecycleTipsInfoRpcMethod;
    if ((getGetWedriveRecycleTipsInfoRpcMethod = DiskRpcServiceGrpc.getGetWedriveRecycleTipsInfoRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetWedriveRecycleTipsInfoRpcMethod = DiskRpcServiceGrpc.getGetWedriveRecycleTipsInfoRpcMethod) == null) {
          DiskRpcServiceGrpc.getGetWedriveRecycleTipsInfoRpcMethod = getGetWedriveRecycleTipsInfoRpcMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetWedriveRecycleTipsInfoRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Must match the responseType in the annotation above,
                      // QyDiskProto.RecycleListRsp.
                      return new QyDiskProto.RecycleListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetWedriveRecycleTipsInfoRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.StringValue> getGetWelcomePageTemplateIdAndTitleListRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetWelcomePageTemplateIdAndTitleListRpc",
      requestType = RpcDiskProto.Empty.class,
      responseType = RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.StringValue> getGetWelcomePageTemplateIdAndTitleListRpcMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.StringValue> getGetWelcomePageTemplateIdAndTitleListRpcMethod;
    if ((getGetWelcomePageTemplateIdAndTitleListRpcMethod = DiskRpcServiceGrpc.getGetWelcomePageTemplateIdAndTitleListRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetWelcomePageTemplateIdAndTitleListRpcMethod = DiskRpcServiceGrpc.getGetWelcomePageTemplateIdAndTitleListRpcMethod) == null) {
          DiskRpcServiceGrpc.getGetWelcomePageTemplateIdAndTitleListRpcMethod = getGetWelcomePageTemplateIdAndTitleListRpcMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetWelcomePageTemplateIdAndTitleListRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // The decoded response is a StringValue here, not a BoolValue as for most
                      // methods in this class.
                      return new RpcDiskProto.StringValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetWelcomePageTemplateIdAndTitleListRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
          com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsFlutterListEnabledMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/IsFlutterListEnabled",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsFlutterListEnabledMethod() {
    // A local copy, so the fast path reads the volatile field only once and returns exactly the
    // value it tested against null.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsFlutterListEnabledMethod;
    // The unlocked check is the fast path. Once the descriptor exists, later callers return it
    // without ever taking the class lock.
    if ((getIsFlutterListEnabledMethod = DiskRpcServiceGrpc.getIsFlutterListEnabledMethod) == null) {
      // Every getter in this class locks the same class object. First-time builds of different
      // descriptors therefore wait on each other, though each happens only once.
      synchronized (DiskRpcServiceGrpc.class) {
        // Recheck under the lock, since another thread may have built the descriptor while this
        // one waited. Without it, two threads could each build a distinct descriptor, and the
        // later one would overwrite the field after the earlier one was already handed out.
        if ((getIsFlutterListEnabledMethod = DiskRpcServiceGrpc.getIsFlutterListEnabledMethod) == null) {
          // Assigns the field and the local in one expression. The field publishes the descriptor
          // to other threads, and the local is what this call returns. generateFullMethodName
          // joins service and method with '/', so "qydisk.DiskRpcService" and
          // "IsFlutterListEnabled" give "qydisk.DiskRpcService/IsFlutterListEnabled". That string
          // must equal the annotation's fullMethodName above. The request is Empty, so the call
          // carries no arguments. Each newInstance call returns a new message, so no message
          // object is shared between calls.
          DiskRpcServiceGrpc.getIsFlutterListEnabledMethod = getIsFlutterListEnabledMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "IsFlutterListEnabled"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.BoolValue(); } }))
              .build();
        }
      }
    }
    // Never null here: either the fast path saw a built value, or this thread or another one built
    // it under the lock.
    return getIsFlutterListEnabledMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
          com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsTxDocVidMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/IsTxDocVid",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsTxDocVidMethod() {
    // Same lazy-build pattern as the other getters, with an IntValue request and a BoolValue
    // response.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsTxDocVidMethod;
    if ((getIsTxDocVidMethod = DiskRpcServiceGrpc.getIsTxDocVidMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getIsTxDocVidMethod = DiskRpcServiceGrpc.getIsTxDocVidMethod) == null) {
          // Builds "qydisk.DiskRpcService/IsTxDocVid". The request factory must create IntValue
          // and the response factory BoolValue, matching the types declared in the annotation.
          DiskRpcServiceGrpc.getIsTxDocVidMethod = getIsTxDocVidMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "IsTxDocVid"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.IntValue(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.BoolValue(); } }))
              .build();
        }
      }
    }
    return getIsTxDocVidMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
          com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsWorkBranchQyDiskEnableMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/IsWorkBranchQyDiskEnable",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsWorkBranchQyDiskEnableMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsWorkBranchQyDiskEnableMethod;
    if ((getIsWorkBranchQyDiskEnableMethod = DiskRpcServiceGrpc.getIsWorkBranchQyDiskEnableMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getIsWorkBranchQyDiskEnableMethod = DiskRpcServiceGrpc.getIsWorkBranchQyDiskEnableMethod) == null) {
          // Builds "qydisk.DiskRpcService/IsWorkBranchQyDiskEnable". An Empty request carries no
          // arguments, so the whole answer is the single BoolValue.
          DiskRpcServiceGrpc.getIsWorkBranchQyDiskEnableMethod = getIsWorkBranchQyDiskEnableMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "IsWorkBranchQyDiskEnable"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.BoolValue(); } }))
              .build();
        }
      }
    }
    return getIsWorkBranchQyDiskEnableMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.ManageSpaceMemberReq,
          com.tencent.wework.qydisk.proto.QyDiskProto.SpaceAuthRsp> getManageSpaceMemberMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ManageSpaceMember",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.ManageSpaceMemberReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.SpaceAuthRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.ManageSpaceMemberReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.SpaceAuthRsp> getManageSpaceMemberMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.ManageSpaceMemberReq, com.tencent.wework.qydisk.proto.QyDiskProto.SpaceAuthRsp> getManageSpaceMemberMethod;
    if ((getManageSpaceMemberMethod = DiskRpcServiceGrpc.getManageSpaceMemberMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getManageSpaceMemberMethod = DiskRpcServiceGrpc.getManageSpaceMemberMethod) == null) {
          // The response factory creates QyDiskProto.SpaceAuthRsp, not an RpcDiskProto type, to
          // match the declared response type.
          DiskRpcServiceGrpc.getManageSpaceMemberMethod = getManageSpaceMemberMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.ManageSpaceMemberReq, com.tencent.wework.qydisk.proto.QyDiskProto.SpaceAuthRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "ManageSpaceMember"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.ManageSpaceMemberReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new QyDiskProto.SpaceAuthRsp(); } }))
              .build();
        }
      }
    }
    return getManageSpaceMemberMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrReq,
          com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrRsp> getManageSpaceMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ManageSpace",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrRsp> getManageSpaceMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrReq, com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrRsp> getManageSpaceMethod;
    if ((getManageSpaceMethod = DiskRpcServiceGrpc.getManageSpaceMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getManageSpaceMethod = DiskRpcServiceGrpc.getManageSpaceMethod) == null) {
          // Request and response both come from QyDiskProto here, unlike most calls in this class.
          DiskRpcServiceGrpc.getManageSpaceMethod = getManageSpaceMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrReq, com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "ManageSpace"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new QyDiskProto.SpaceMgrReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new QyDiskProto.SpaceMgrRsp(); } }))
              .build();
        }
      }
    }
    return getManageSpaceMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthReq,
          com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthRsp> getModifyFileAuthOpMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ModifyFileAuthOp",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthRsp> getModifyFileAuthOpMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthReq, com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthRsp> getModifyFileAuthOpMethod;
    if ((getModifyFileAuthOpMethod = DiskRpcServiceGrpc.getModifyFileAuthOpMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getModifyFileAuthOpMethod = DiskRpcServiceGrpc.getModifyFileAuthOpMethod) == null) {
          // Builds "qydisk.DiskRpcService/ModifyFileAuthOp". The method part of the name ends in
          // "Op" even though the request and response types do not, so the string cannot be
          // derived from the type names.
          DiskRpcServiceGrpc.getModifyFileAuthOpMethod = getModifyFileAuthOpMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthReq, com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "ModifyFileAuthOp"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new QyDiskProto.ModifyFileAuthReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new QyDiskProto.ModifyFileAuthRsp(); } }))
              .build();
        }
      }
    }
    return getModifyFileAuthOpMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.ModifySharePackageReq,
          com.tencent.wework.qydisk.proto.QyDiskProto.SharePageMgrRsp> getModifySharePackageMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ModifySharePackage",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.ModifySharePackageReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.SharePageMgrRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.ModifySharePackageReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.SharePageMgrRsp> getModifySharePackageMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.ModifySharePackageReq, com.tencent.wework.qydisk.proto.QyDiskProto.SharePageMgrRsp> getModifySharePackageMethod;
    if ((getModifySharePackageMethod = DiskRpcServiceGrpc.getModifySharePackageMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getModifySharePackageMethod = DiskRpcServiceGrpc.getModifySharePackageMethod) == null) {
          DiskRpcServiceGrpc.getModifySharePackageMethod = getModifySharePackageMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.ModifySharePackageReq, com.tencent.wework.qydisk.proto.QyDiskProto.SharePageMgrRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "ModifySharePackage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.ModifySharePackageReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new QyDiskProto.SharePageMgrRsp(); } }))
              .build();
        }
      }
    }
    return getModifySharePackageMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.MoveFileReq,
          com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getMoveFileListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/MoveFileList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.MoveFileReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.MoveFileReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getMoveFileListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.MoveFileReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getMoveFileListMethod;
    if ((getMoveFileListMethod = DiskRpcServiceGrpc.getMoveFileListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getMoveFileListMethod = DiskRpcServiceGrpc.getMoveFileListMethod) == null) {
          DiskRpcServiceGrpc.getMoveFileListMethod = getMoveFileListMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.MoveFileReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "MoveFileList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.MoveFileReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .build();
        }
      }
    }
    return getMoveFileListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.OssLogReq,
          com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOfflineOssLogMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/OfflineOssLog",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.OssLogReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.OssLogReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOfflineOssLogMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.OssLogReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOfflineOssLogMethod;
    if ((getOfflineOssLogMethod = DiskRpcServiceGrpc.getOfflineOssLogMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getOfflineOssLogMethod = DiskRpcServiceGrpc.getOfflineOssLogMethod) == null) {
          DiskRpcServiceGrpc.getOfflineOssLogMethod = getOfflineOssLogMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.OssLogReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "OfflineOssLog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.OssLogReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .build();
        }
      }
    }
    return getOfflineOssLogMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
          com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOnWikiListUpdatedRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/OnWikiListUpdatedRpc",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOnWikiListUpdatedRpcMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOnWikiListUpdatedRpcMethod;
    if ((getOnWikiListUpdatedRpcMethod = DiskRpcServiceGrpc.getOnWikiListUpdatedRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getOnWikiListUpdatedRpcMethod = DiskRpcServiceGrpc.getOnWikiListUpdatedRpcMethod) == null) {
          DiskRpcServiceGrpc.getOnWikiListUpdatedRpcMethod = getOnWikiListUpdatedRpcMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "OnWikiListUpdatedRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .build();
        }
      }
    }
    return getOnWikiListUpdatedRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.FileShareExternalStatusReq,
          com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOpenFileShareExternalMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/OpenFileShareExternal",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.FileShareExternalStatusReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.FileShareExternalStatusReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOpenFileShareExternalMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.FileShareExternalStatusReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOpenFileShareExternalMethod;
    if ((getOpenFileShareExternalMethod = DiskRpcServiceGrpc.getOpenFileShareExternalMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getOpenFileShareExternalMethod = DiskRpcServiceGrpc.getOpenFileShareExternalMethod) == null) {
          DiskRpcServiceGrpc.getOpenFileShareExternalMethod = getOpenFileShareExternalMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.FileShareExternalStatusReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "OpenFileShareExternal"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.FileShareExternalStatusReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .build();
        }
      }
    }
    return getOpenFileShareExternalMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.OperateFileReq,
          com.tencent.wework.qydisk.proto.RpcDiskProto.FileItemValue> getOperateFileMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/OperateFile",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.OperateFileReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.FileItemValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.OperateFileReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.FileItemValue> getOperateFileMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.OperateFileReq, com.tencent.wework.qydisk.proto.RpcDiskProto.FileItemValue> getOperateFileMethod;
    if ((getOperateFileMethod = DiskRpcServiceGrpc.getOperateFileMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getOperateFileMethod = DiskRpcServiceGrpc.getOperateFileMethod) == null) {
          // Builds "qydisk.DiskRpcService/OperateFile". Renaming the method in either the
          // annotation or this string alone would make the two disagree.
          DiskRpcServiceGrpc.getOperateFileMethod = getOperateFileMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.OperateFileReq, com.tencent.wework.qydisk.proto.RpcDiskProto.FileItemValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "OperateFile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.OperateFileReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.FileItemValue(); } }))
              .build();
        }
      }
    }
    return getOperateFileMethod;
  }

  private static volatile io.grpc.MethodDescriptor<QyDiskProto.FileMgrReq, RpcDiskProto.OperateFileListResp> getOperateFilesMethod;

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.PreloadAuthInfoReq, RpcDiskProto.Empty> getPreloadAuthInfoMethod;

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.QueryTaskStatusReq, QyDiskAsyncProto.QueryAsyncTaskStatusRsp> getQueryTaskStatusMethod;

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.QyDiskReportReq, RpcDiskProto.Empty> getQyDiskReportMethod;

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.FileItemValue, RpcDiskProto.FileItemValue> getReUpLoadMethod;

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.RemoveQuickViewReq, RpcDiskProto.Empty> getRemoveQuickViewMethod;

  private static volatile io.grpc.MethodDescriptor<QyDiskProto.FileItemLabelRenameReq, QyDiskProto.FileItemLabelRenameRsp> getRenameLabelRpcMethod;

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.ReportRecentFileReq, RpcDiskProto.Empty> getReportRecentFileMethod;

  private static volatile io.grpc.MethodDescriptor<QyDiskProto.FileItem, RpcDiskProto.Empty> getSaveFileItemMethod;

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.SaveFileMsgToFileReq, QyDiskProto.FileItemList> getSaveFileMsgToFileRpcMethod;

  private static volatile io.grpc.MethodDescriptor<QyDiskProto.SpaceItem, RpcDiskProto.Empty> getSaveSpaceItemMethod;

  private static volatile io.grpc.MethodDescriptor<QyDiskProto.SearchReq, QyDiskProto.SearchRsp> getSearchDocMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/OperateFiles",
      requestType = QyDiskProto.FileMgrReq.class,
      responseType = RpcDiskProto.OperateFileListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.FileMgrReq,
      RpcDiskProto.OperateFileListResp> getOperateFilesMethod() {
    // The volatile field is copied into a local so the fast path reads it only once and returns
    // that same value.
    io.grpc.MethodDescriptor<QyDiskProto.FileMgrReq, RpcDiskProto.OperateFileListResp> getOperateFilesMethod;
    // This is the fast path. Once the descriptor exists, callers return without taking any lock.
    if ((getOperateFilesMethod = DiskRpcServiceGrpc.getOperateFilesMethod) == null) {
      // All twelve getters lock the same class object. First-time builds of different methods
      // therefore wait on each other, but this happens only until each field is set.
      synchronized (DiskRpcServiceGrpc.class) {
        // The field is checked again under the lock because another thread may have built and
        // stored the descriptor while this one waited. Skipping the recheck would publish a
        // second, different descriptor instance.
        if ((getOperateFilesMethod = DiskRpcServiceGrpc.getOperateFilesMethod) == null) {
          // The field is assigned only after build() returns. Other threads therefore see either
          // null or a finished descriptor, never a half-configured builder.
          DiskRpcServiceGrpc.getOperateFilesMethod = getOperateFilesMethod =
              io.grpc.MethodDescriptor.<QyDiskProto.FileMgrReq, RpcDiskProto.OperateFileListResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "OperateFiles"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // Each call returns a new empty request message. Nothing is cached or shared
                    // between calls here.
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskProto.FileMgrReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // The response factory must create the same message type the server replies
                    // with for OperateFiles. Protobuf parsing into a different type would map
                    // field numbers onto the wrong fields without raising an error.
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.OperateFileListResp();
                    }
                  }))
              .build();
        }
      }
    }
    // After the first build, every later call returns this same instance.
    return getOperateFilesMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/PreloadAuthInfo",
      requestType = RpcDiskProto.PreloadAuthInfoReq.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.PreloadAuthInfoReq,
      RpcDiskProto.Empty> getPreloadAuthInfoMethod() {
    // This local mirrors the volatile field so it is read once on the fast path.
    io.grpc.MethodDescriptor<RpcDiskProto.PreloadAuthInfoReq, RpcDiskProto.Empty> getPreloadAuthInfoMethod;
    if ((getPreloadAuthInfoMethod = DiskRpcServiceGrpc.getPreloadAuthInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getPreloadAuthInfoMethod = DiskRpcServiceGrpc.getPreloadAuthInfoMethod) == null) {
          DiskRpcServiceGrpc.getPreloadAuthInfoMethod = getPreloadAuthInfoMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.PreloadAuthInfoReq, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "PreloadAuthInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.PreloadAuthInfoReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    return getPreloadAuthInfoMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/QueryTaskStatus",
      requestType = RpcDiskProto.QueryTaskStatusReq.class,
      responseType = QyDiskAsyncProto.QueryAsyncTaskStatusRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.QueryTaskStatusReq,
      QyDiskAsyncProto.QueryAsyncTaskStatusRsp> getQueryTaskStatusMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.QueryTaskStatusReq, QyDiskAsyncProto.QueryAsyncTaskStatusRsp> getQueryTaskStatusMethod;
    if ((getQueryTaskStatusMethod = DiskRpcServiceGrpc.getQueryTaskStatusMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getQueryTaskStatusMethod = DiskRpcServiceGrpc.getQueryTaskStatusMethod) == null) {
          DiskRpcServiceGrpc.getQueryTaskStatusMethod = getQueryTaskStatusMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.QueryTaskStatusReq, QyDiskAsyncProto.QueryAsyncTaskStatusRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "QueryTaskStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.QueryTaskStatusReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskAsyncProto.QueryAsyncTaskStatusRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getQueryTaskStatusMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/QyDiskReport",
      requestType = RpcDiskProto.QyDiskReportReq.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.QyDiskReportReq,
      RpcDiskProto.Empty> getQyDiskReportMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.QyDiskReportReq, RpcDiskProto.Empty> getQyDiskReportMethod;
    if ((getQyDiskReportMethod = DiskRpcServiceGrpc.getQyDiskReportMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getQyDiskReportMethod = DiskRpcServiceGrpc.getQyDiskReportMethod) == null) {
          DiskRpcServiceGrpc.getQyDiskReportMethod = getQyDiskReportMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.QyDiskReportReq, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "QyDiskReport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.QyDiskReportReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    return getQyDiskReportMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ReUpLoad",
      requestType = RpcDiskProto.FileItemValue.class,
      responseType = RpcDiskProto.FileItemValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.FileItemValue,
      RpcDiskProto.FileItemValue> getReUpLoadMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.FileItemValue, RpcDiskProto.FileItemValue> getReUpLoadMethod;
    if ((getReUpLoadMethod = DiskRpcServiceGrpc.getReUpLoadMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getReUpLoadMethod = DiskRpcServiceGrpc.getReUpLoadMethod) == null) {
          // The same publish-after-build assignment applies here. The local and the field end up
          // holding one shared instance.
          DiskRpcServiceGrpc.getReUpLoadMethod = getReUpLoadMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.FileItemValue, RpcDiskProto.FileItemValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "ReUpLoad"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.FileItemValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.FileItemValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getReUpLoadMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/RemoveQuickView",
      requestType = RpcDiskProto.RemoveQuickViewReq.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.RemoveQuickViewReq,
      RpcDiskProto.Empty> getRemoveQuickViewMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.RemoveQuickViewReq, RpcDiskProto.Empty> getRemoveQuickViewMethod;
    if ((getRemoveQuickViewMethod = DiskRpcServiceGrpc.getRemoveQuickViewMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getRemoveQuickViewMethod = DiskRpcServiceGrpc.getRemoveQuickViewMethod) == null) {
          DiskRpcServiceGrpc.getRemoveQuickViewMethod = getRemoveQuickViewMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.RemoveQuickViewReq, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "RemoveQuickView"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.RemoveQuickViewReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    return getRemoveQuickViewMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/RenameLabelRpc",
      requestType = QyDiskProto.FileItemLabelRenameReq.class,
      responseType = QyDiskProto.FileItemLabelRenameRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.FileItemLabelRenameReq,
      QyDiskProto.FileItemLabelRenameRsp> getRenameLabelRpcMethod() {
    io.grpc.MethodDescriptor<QyDiskProto.FileItemLabelRenameReq, QyDiskProto.FileItemLabelRenameRsp> getRenameLabelRpcMethod;
    if ((getRenameLabelRpcMethod = DiskRpcServiceGrpc.getRenameLabelRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getRenameLabelRpcMethod = DiskRpcServiceGrpc.getRenameLabelRpcMethod) == null) {
          DiskRpcServiceGrpc.getRenameLabelRpcMethod = getRenameLabelRpcMethod =
              io.grpc.MethodDescriptor.<QyDiskProto.FileItemLabelRenameReq, QyDiskProto.FileItemLabelRenameRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "RenameLabelRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskProto.FileItemLabelRenameReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskProto.FileItemLabelRenameRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getRenameLabelRpcMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ReportRecentFile",
      requestType = RpcDiskProto.ReportRecentFileReq.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.ReportRecentFileReq,
      RpcDiskProto.Empty> getReportRecentFileMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.ReportRecentFileReq, RpcDiskProto.Empty> getReportRecentFileMethod;
    if ((getReportRecentFileMethod = DiskRpcServiceGrpc.getReportRecentFileMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getReportRecentFileMethod = DiskRpcServiceGrpc.getReportRecentFileMethod) == null) {
          DiskRpcServiceGrpc.getReportRecentFileMethod = getReportRecentFileMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.ReportRecentFileReq, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "ReportRecentFile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.ReportRecentFileReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    return getReportRecentFileMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SaveFileItem",
      requestType = QyDiskProto.FileItem.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.FileItem,
      RpcDiskProto.Empty> getSaveFileItemMethod() {
    io.grpc.MethodDescriptor<QyDiskProto.FileItem, RpcDiskProto.Empty> getSaveFileItemMethod;
    if ((getSaveFileItemMethod = DiskRpcServiceGrpc.getSaveFileItemMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSaveFileItemMethod = DiskRpcServiceGrpc.getSaveFileItemMethod) == null) {
          DiskRpcServiceGrpc.getSaveFileItemMethod = getSaveFileItemMethod =
              io.grpc.MethodDescriptor.<QyDiskProto.FileItem, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "SaveFileItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskProto.FileItem();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    return getSaveFileItemMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SaveFileMsgToFileRpc",
      requestType = RpcDiskProto.SaveFileMsgToFileReq.class,
      responseType = QyDiskProto.FileItemList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.SaveFileMsgToFileReq,
      QyDiskProto.FileItemList> getSaveFileMsgToFileRpcMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.SaveFileMsgToFileReq, QyDiskProto.FileItemList> getSaveFileMsgToFileRpcMethod;
    if ((getSaveFileMsgToFileRpcMethod = DiskRpcServiceGrpc.getSaveFileMsgToFileRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSaveFileMsgToFileRpcMethod = DiskRpcServiceGrpc.getSaveFileMsgToFileRpcMethod) == null) {
          DiskRpcServiceGrpc.getSaveFileMsgToFileRpcMethod = getSaveFileMsgToFileRpcMethod =
              io.grpc.MethodDescriptor.<RpcDiskProto.SaveFileMsgToFileReq, QyDiskProto.FileItemList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "SaveFileMsgToFileRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.SaveFileMsgToFileReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskProto.FileItemList();
                    }
                  }))
              .build();
        }
      }
    }
    return getSaveFileMsgToFileRpcMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SaveSpaceItem",
      requestType = QyDiskProto.SpaceItem.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.SpaceItem,
      RpcDiskProto.Empty> getSaveSpaceItemMethod() {
    io.grpc.MethodDescriptor<QyDiskProto.SpaceItem, RpcDiskProto.Empty> getSaveSpaceItemMethod;
    if ((getSaveSpaceItemMethod = DiskRpcServiceGrpc.getSaveSpaceItemMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSaveSpaceItemMethod = DiskRpcServiceGrpc.getSaveSpaceItemMethod) == null) {
          DiskRpcServiceGrpc.getSaveSpaceItemMethod = getSaveSpaceItemMethod =
              io.grpc.MethodDescriptor.<QyDiskProto.SpaceItem, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "SaveSpaceItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskProto.SpaceItem();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    return getSaveSpaceItemMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SearchDoc",
      requestType = QyDiskProto.SearchReq.class,
      responseType = QyDiskProto.SearchRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.SearchReq,
      QyDiskProto.SearchRsp> getSearchDocMethod() {
    io.grpc.MethodDescriptor<QyDiskProto.SearchReq, QyDiskProto.SearchRsp> getSearchDocMethod;
    if ((getSearchDocMethod = DiskRpcServiceGrpc.getSearchDocMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSearchDocMethod = DiskRpcServiceGrpc.getSearchDocMethod) == null) {
          // As in the other getters, the descriptor is marked with setSampledToLocalTracing(true)
          // before build(). Every call through it is then eligible for local tracing sampling in
          // grpc-java.
          DiskRpcServiceGrpc.getSearchDocMethod = getSearchDocMethod =
              io.grpc.MethodDescriptor.<QyDiskProto.SearchReq, QyDiskProto.SearchRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "SearchDoc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskProto.SearchReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskProto.SearchRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // This returns either the local read on the fast path or the instance built under the lock. In
    // both cases it is the value stored in the cache field.
    return getSearchDocMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.SetCacheReq,
      RpcDiskProto.Empty> getSetCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SetCache",
      requestType = RpcDiskProto.SetCacheReq.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.SetCacheReq,
      RpcDiskProto.Empty> getSetCacheMethod() {
    // The volatile field is copied into this local. The fast path then reads it once, and the
    // method returns the local rather than reading the field a second time.
    MethodDescriptor<RpcDiskProto.SetCacheReq, RpcDiskProto.Empty> getSetCacheMethod;
    // This is the lock-free fast path. Once the descriptor exists, callers never take the lock.
    if ((getSetCacheMethod = DiskRpcServiceGrpc.getSetCacheMethod) == null) {
      // Every getter in this class shares this one class-wide lock. Contention can only happen
      // while descriptors are still being built for the first time.
      synchronized (DiskRpcServiceGrpc.class) {
        // Another thread may have built the descriptor while this one waited for the lock. Without
        // this second check, a second descriptor would be built and would replace the first, so
        // callers could hold two different instances for the same method.
        if ((getSetCacheMethod = DiskRpcServiceGrpc.getSetCacheMethod) == null) {
          // The builder finishes before the volatile write publishes the result. The local gets
          // the same reference so that it can be returned. The name from generateFullMethodName is
          // the service and method joined by a slash. For example, "qydisk.DiskRpcService" and
          // "SetCache" give "qydisk.DiskRpcService/SetCache". This must equal the annotation's
          // fullMethodName and the name the server registers, letter for letter. The type must
          // stay UNARY, which means one request and one response, to agree with the annotation.
          DiskRpcServiceGrpc.getSetCacheMethod = getSetCacheMethod = 
              MethodDescriptor.<RpcDiskProto.SetCacheReq, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SetCache"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        // Returns a new request message on every call, so no two callers receive
                        // the same message object. The factory's declared return type is only
                        // MessageNano, so nothing here checks the created class against the
                        // descriptor's request type parameter. It has to be kept in step by hand.
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.SetCacheReq();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        // The response factory has the same rule. The class it creates must match
                        // the descriptor's second type parameter, RpcDiskProto.Empty.
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    // Returns the local copy. On the fast path this avoids a second read of the volatile field.
    return getSetCacheMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.KVString,
      RpcDiskProto.Empty> getSetCommonMemoryCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/setCommonMemoryCache",
      requestType = RpcDiskProto.KVString.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.KVString,
      RpcDiskProto.Empty> getSetCommonMemoryCacheMethod() {
    MethodDescriptor<RpcDiskProto.KVString, RpcDiskProto.Empty> getSetCommonMemoryCacheMethod;
    if ((getSetCommonMemoryCacheMethod = DiskRpcServiceGrpc.getSetCommonMemoryCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        // The recheck under the lock keeps a second descriptor from replacing one that was built
        // while this thread waited.
        if ((getSetCommonMemoryCacheMethod = DiskRpcServiceGrpc.getSetCommonMemoryCacheMethod) == null) {
          DiskRpcServiceGrpc.getSetCommonMemoryCacheMethod = getSetCommonMemoryCacheMethod = 
              MethodDescriptor.<RpcDiskProto.KVString, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "setCommonMemoryCache"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.KVString();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSetCommonMemoryCacheMethod;
  }

  private static volatile MethodDescriptor<FlutterEnterpriseDisk.DiskRouteInfoParam,
      RpcDiskProto.Empty> getSetDiskListRouteCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SetDiskListRouteCache",
      requestType = FlutterEnterpriseDisk.DiskRouteInfoParam.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<FlutterEnterpriseDisk.DiskRouteInfoParam,
      RpcDiskProto.Empty> getSetDiskListRouteCacheMethod() {
    MethodDescriptor<FlutterEnterpriseDisk.DiskRouteInfoParam, RpcDiskProto.Empty> getSetDiskListRouteCacheMethod;
    if ((getSetDiskListRouteCacheMethod = DiskRpcServiceGrpc.getSetDiskListRouteCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSetDiskListRouteCacheMethod = DiskRpcServiceGrpc.getSetDiskListRouteCacheMethod) == null) {
          DiskRpcServiceGrpc.getSetDiskListRouteCacheMethod = getSetDiskListRouteCacheMethod = 
              MethodDescriptor.<FlutterEnterpriseDisk.DiskRouteInfoParam, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SetDiskListRouteCache"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // This must create FlutterEnterpriseDisk.DiskRouteInfoParam to match the
                          // request type parameter.
                          return new FlutterEnterpriseDisk.DiskRouteInfoParam();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSetDiskListRouteCacheMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.Empty> getSetGyRainbowEnvValueMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SetGyRainbowEnvValue",
      requestType = RpcDiskProto.StringValue.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.Empty> getSetGyRainbowEnvValueMethod() {
    MethodDescriptor<RpcDiskProto.StringValue, RpcDiskProto.Empty> getSetGyRainbowEnvValueMethod;
    if ((getSetGyRainbowEnvValueMethod = DiskRpcServiceGrpc.getSetGyRainbowEnvValueMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        // The recheck under the lock has the same purpose as in the other getters.
        if ((getSetGyRainbowEnvValueMethod = DiskRpcServiceGrpc.getSetGyRainbowEnvValueMethod) == null) {
          DiskRpcServiceGrpc.getSetGyRainbowEnvValueMethod = getSetGyRainbowEnvValueMethod = 
              MethodDescriptor.<RpcDiskProto.StringValue, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SetGyRainbowEnvValue"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.StringValue();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSetGyRainbowEnvValueMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.SetQyCorpSettingMgrReq,
      RpcDiskProto.Empty> getSetQyCorpSettingMgrMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SetQyCorpSettingMgr",
      requestType = RpcDiskProto.SetQyCorpSettingMgrReq.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.SetQyCorpSettingMgrReq,
      RpcDiskProto.Empty> getSetQyCorpSettingMgrMethod() {
    MethodDescriptor<RpcDiskProto.SetQyCorpSettingMgrReq, RpcDiskProto.Empty> getSetQyCorpSettingMgrMethod;
    if ((getSetQyCorpSettingMgrMethod = DiskRpcServiceGrpc.getSetQyCorpSettingMgrMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSetQyCorpSettingMgrMethod = DiskRpcServiceGrpc.getSetQyCorpSettingMgrMethod) == null) {
          DiskRpcServiceGrpc.getSetQyCorpSettingMgrMethod = getSetQyCorpSettingMgrMethod = 
              MethodDescriptor.<RpcDiskProto.SetQyCorpSettingMgrReq, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SetQyCorpSettingMgr"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.SetQyCorpSettingMgrReq();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSetQyCorpSettingMgrMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.Empty> getSetWhiteBoardReadRecordMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SetWhiteBoardReadRecord",
      requestType = RpcDiskProto.StringValue.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.Empty> getSetWhiteBoardReadRecordMethod() {
    MethodDescriptor<RpcDiskProto.StringValue, RpcDiskProto.Empty> getSetWhiteBoardReadRecordMethod;
    if ((getSetWhiteBoardReadRecordMethod = DiskRpcServiceGrpc.getSetWhiteBoardReadRecordMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSetWhiteBoardReadRecordMethod = DiskRpcServiceGrpc.getSetWhiteBoardReadRecordMethod) == null) {
          DiskRpcServiceGrpc.getSetWhiteBoardReadRecordMethod = getSetWhiteBoardReadRecordMethod = 
              MethodDescriptor.<RpcDiskProto.StringValue, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SetWhiteBoardReadRecord"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.StringValue();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSetWhiteBoardReadRecordMethod;
  }

  private static volatile MethodDescriptor<QyDiskProto.ShareAuthMgrReq,
      QyDiskProto.ShareAuthMgrRsp> getShareAuthOpMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ShareAuthOp",
      requestType = QyDiskProto.ShareAuthMgrReq.class,
      responseType = QyDiskProto.ShareAuthMgrRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.ShareAuthMgrReq,
      QyDiskProto.ShareAuthMgrRsp> getShareAuthOpMethod() {
    MethodDescriptor<QyDiskProto.ShareAuthMgrReq, QyDiskProto.ShareAuthMgrRsp> getShareAuthOpMethod;
    if ((getShareAuthOpMethod = DiskRpcServiceGrpc.getShareAuthOpMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getShareAuthOpMethod = DiskRpcServiceGrpc.getShareAuthOpMethod) == null) {
          DiskRpcServiceGrpc.getShareAuthOpMethod = getShareAuthOpMethod = 
              MethodDescriptor.<QyDiskProto.ShareAuthMgrReq, QyDiskProto.ShareAuthMgrRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "ShareAuthOp"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.ShareAuthMgrReq();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // This must create QyDiskProto.ShareAuthMgrRsp, the descriptor's
                          // response type.
                          return new QyDiskProto.ShareAuthMgrRsp();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getShareAuthOpMethod;
  }

  private static volatile MethodDescriptor<QyDiskProto.SharePageMgrReq,
      QyDiskProto.SharePageMgrRsp> getSharePageOpMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SharePageOp",
      requestType = QyDiskProto.SharePageMgrReq.class,
      responseType = QyDiskProto.SharePageMgrRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.SharePageMgrReq,
      QyDiskProto.SharePageMgrRsp> getSharePageOpMethod() {
    MethodDescriptor<QyDiskProto.SharePageMgrReq, QyDiskProto.SharePageMgrRsp> getSharePageOpMethod;
    if ((getSharePageOpMethod = DiskRpcServiceGrpc.getSharePageOpMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSharePageOpMethod = DiskRpcServiceGrpc.getSharePageOpMethod) == null) {
          DiskRpcServiceGrpc.getSharePageOpMethod = getSharePageOpMethod = 
              MethodDescriptor.<QyDiskProto.SharePageMgrReq, QyDiskProto.SharePageMgrRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SharePageOp"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.SharePageMgrReq();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.SharePageMgrRsp();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSharePageOpMethod;
  }

  private static volatile MethodDescriptor<QyDiskProto.GetShareSettingReq,
      QyDiskProto.GetShareSettingRsp> getShareSettingOpMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ShareSettingOp",
      requestType = QyDiskProto.GetShareSettingReq.class,
      responseType = QyDiskProto.GetShareSettingRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.GetShareSettingReq,
      QyDiskProto.GetShareSettingRsp> getShareSettingOpMethod() {
    MethodDescriptor<QyDiskProto.GetShareSettingReq, QyDiskProto.GetShareSettingRsp> getShareSettingOpMethod;
    if ((getShareSettingOpMethod = DiskRpcServiceGrpc.getShareSettingOpMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getShareSettingOpMethod = DiskRpcServiceGrpc.getShareSettingOpMethod) == null) {
          DiskRpcServiceGrpc.getShareSettingOpMethod = getShareSettingOpMethod = 
              MethodDescriptor.<QyDiskProto.GetShareSettingReq, QyDiskProto.GetShareSettingRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "ShareSettingOp"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.GetShareSettingReq();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.GetShareSettingRsp();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getShareSettingOpMethod;
  }

  private static volatile MethodDescriptor<QyDiskProto.GetTipReq,
      QyDiskProto.GetTipRsp> getShouldShowVipAdTipsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ShouldShowVipAdTips",
      requestType = QyDiskProto.GetTipReq.class,
      responseType = QyDiskProto.GetTipRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.GetTipReq,
      QyDiskProto.GetTipRsp> getShouldShowVipAdTipsMethod() {
    MethodDescriptor<QyDiskProto.GetTipReq, QyDiskProto.GetTipRsp> getShouldShowVipAdTipsMethod;
    if ((getShouldShowVipAdTipsMethod = DiskRpcServiceGrpc.getShouldShowVipAdTipsMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getShouldShowVipAdTipsMethod = DiskRpcServiceGrpc.getShouldShowVipAdTipsMethod) == null) {
          DiskRpcServiceGrpc.getShouldShowVipAdTipsMethod = getShouldShowVipAdTipsMethod = 
              MethodDescriptor.<QyDiskProto.GetTipReq, QyDiskProto.GetTipRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "ShouldShowVipAdTips"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.GetTipReq();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.GetTipRsp();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getShouldShowVipAdTipsMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.Empty> getStopDownloadFileMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/StopDownloadFile",
      requestType = RpcDiskProto.StringValue.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.Empty> getStopDownloadFileMethod() {
    MethodDescriptor<RpcDiskProto.StringValue, RpcDiskProto.Empty> getStopDownloadFileMethod;
    if ((getStopDownloadFileMethod = DiskRpcServiceGrpc.getStopDownloadFileMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getStopDownloadFileMethod = DiskRpcServiceGrpc.getStopDownloadFileMethod) == null) {
          DiskRpcServiceGrpc.getStopDownloadFileMethod = getStopDownloadFileMethod = 
              MethodDescriptor.<RpcDiskProto.StringValue, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "StopDownloadFile"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.StringValue();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getStopDownloadFileMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.SyncAndGetQuickViewListResp> getSyncAndGetQuickViewListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SyncAndGetQuickViewList",
      requestType = RpcDiskProto.Empty.class,
      responseType = RpcDiskProto.SyncAndGetQuickViewListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.SyncAndGetQuickViewListResp> getSyncAndGetQuickViewListMethod() {
    MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.SyncAndGetQuickViewListResp> getSyncAndGetQuickViewListMethod;
    if ((getSyncAndGetQuickViewListMethod = DiskRpcServiceGrpc.getSyncAndGetQuickViewListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        // The recheck under the lock keeps exactly one descriptor for this method, even when the
        // first calls race.
        if ((getSyncAndGetQuickViewListMethod = DiskRpcServiceGrpc.getSyncAndGetQuickViewListMethod) == null) {
          DiskRpcServiceGrpc.getSyncAndGetQuickViewListMethod = getSyncAndGetQuickViewListMethod = 
              MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.SyncAndGetQuickViewListResp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SyncAndGetQuickViewList"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // Empty is the request type here, not the response type. Swapping it
                          // with the response factory would break the descriptor's type pairing.
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // This must create SyncAndGetQuickViewListResp, the only response type
                          // in this class that comes from RpcDiskProto and is not Empty.
                          return new RpcDiskProto.SyncAndGetQuickViewListResp();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSyncAndGetQuickViewListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.BoolValue,
      RpcDiskProto.StringValue> getSyncGyRainbowConfigWithCstRpcMethod;

  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/SyncGyRainbowConfigWithCstRpc",
    requestType = RpcDiskProto.BoolValue.class,
    responseType = RpcDiskProto.StringValue.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.BoolValue,
      RpcDiskProto.StringValue> getSyncGyRainbowConfigWithCstRpcMethod() {
    // The volatile field is copied into this local so it is read once on the fast path, and the
    // value returned is the one that was checked.
    io.grpc.MethodDescriptor<RpcDiskProto.BoolValue, RpcDiskProto.StringValue> getSyncGyRainbowConfigWithCstRpcMethod;
    if ((getSyncGyRainbowConfigWithCstRpcMethod = DiskRpcServiceGrpc.getSyncGyRainbowConfigWithCstRpcMethod) == null) {
      // Every getter in this class locks on the same class object, so concurrent first calls build
      // only one descriptor per field.
      synchronized (DiskRpcServiceGrpc.class) {
        // Check again under the lock, because another thread may have stored the descriptor while
        // this one waited. Without this check, a second, distinct descriptor would overwrite the
        // first.
        if ((getSyncGyRainbowConfigWithCstRpcMethod = DiskRpcServiceGrpc.getSyncGyRainbowConfigWithCstRpcMethod) == null) {
          // The field and the local are assigned together. The field is written only after build()
          // returns, so no reader sees a half-built descriptor.
          DiskRpcServiceGrpc.getSyncGyRainbowConfigWithCstRpcMethod = getSyncGyRainbowConfigWithCstRpcMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.BoolValue, RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "SyncGyRainbowConfigWithCstRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          // Returns a new BoolValue on every call, never a shared one. This must
                          // stay the request type named in the annotation and the first type
                          // argument.
                          return new RpcDiskProto.BoolValue();
                        }
                      }))
              .setResponseMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          // Response side: this must stay StringValue, matching the second type
                          // argument and the annotation's responseType.
                          return new RpcDiskProto.StringValue();
                        }
                      }))
              .build();
        }
      }
    }
    // Every call after the first returns this same instance.
    return getSyncGyRainbowConfigWithCstRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.Empty> getSyncMyCreateDocListMethod;

  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/SyncMyCreateDocList",
    requestType = RpcDiskProto.Empty.class,
    responseType = RpcDiskProto.Empty.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.Empty> getSyncMyCreateDocListMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.Empty> getSyncMyCreateDocListMethod;
    // This is the same double-checked build as in getSyncGyRainbowConfigWithCstRpcMethod: an
    // unlocked read, then a re-check under the class lock.
    if ((getSyncMyCreateDocListMethod = DiskRpcServiceGrpc.getSyncMyCreateDocListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSyncMyCreateDocListMethod = DiskRpcServiceGrpc.getSyncMyCreateDocListMethod) == null) {
          DiskRpcServiceGrpc.getSyncMyCreateDocListMethod = getSyncMyCreateDocListMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "SyncMyCreateDocList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .setResponseMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .build();
        }
      }
    }
    return getSyncMyCreateDocListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.Empty> getSyncMyShareListMethod;

  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/SyncMyShareList",
    requestType = RpcDiskProto.Empty.class,
    responseType = RpcDiskProto.Empty.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.Empty> getSyncMyShareListMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.Empty> getSyncMyShareListMethod;
    if ((getSyncMyShareListMethod = DiskRpcServiceGrpc.getSyncMyShareListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSyncMyShareListMethod = DiskRpcServiceGrpc.getSyncMyShareListMethod) == null) {
          DiskRpcServiceGrpc.getSyncMyShareListMethod = getSyncMyShareListMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "SyncMyShareList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .setResponseMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .build();
        }
      }
    }
    return getSyncMyShareListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getThirdEncryptEnableMethod;

  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/ThirdEncryptEnable",
    requestType = RpcDiskProto.Empty.class,
    responseType = RpcDiskProto.BoolValue.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getThirdEncryptEnableMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getThirdEncryptEnableMethod;
    if ((getThirdEncryptEnableMethod = DiskRpcServiceGrpc.getThirdEncryptEnableMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getThirdEncryptEnableMethod = DiskRpcServiceGrpc.getThirdEncryptEnableMethod) == null) {
          DiskRpcServiceGrpc.getThirdEncryptEnableMethod = getThirdEncryptEnableMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "ThirdEncryptEnable"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .setResponseMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.BoolValue();
                        }
                      }))
              .build();
        }
      }
    }
    return getThirdEncryptEnableMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.DiskUploadGroupChatImageReq,
      RpcDiskProto.DiskUploadGroupChatImageRsp> getTransferOrUploadGroupChatImageMethod;

  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/TransferOrUploadGroupChatImage",
    requestType = RpcDiskProto.DiskUploadGroupChatImageReq.class,
    responseType = RpcDiskProto.DiskUploadGroupChatImageRsp.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.DiskUploadGroupChatImageReq,
      RpcDiskProto.DiskUploadGroupChatImageRsp> getTransferOrUploadGroupChatImageMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.DiskUploadGroupChatImageReq, RpcDiskProto.DiskUploadGroupChatImageRsp> getTransferOrUploadGroupChatImageMethod;
    if ((getTransferOrUploadGroupChatImageMethod = DiskRpcServiceGrpc.getTransferOrUploadGroupChatImageMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getTransferOrUploadGroupChatImageMethod = DiskRpcServiceGrpc.getTransferOrUploadGroupChatImageMethod) == null) {
          DiskRpcServiceGrpc.getTransferOrUploadGroupChatImageMethod = getTransferOrUploadGroupChatImageMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.DiskUploadGroupChatImageReq, RpcDiskProto.DiskUploadGroupChatImageRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "TransferOrUploadGroupChatImage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.DiskUploadGroupChatImageReq();
                        }
                      }))
              .setResponseMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.DiskUploadGroupChatImageRsp();
                        }
                      }))
              .build();
        }
      }
    }
    return getTransferOrUploadGroupChatImageMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.Empty> getTryFetchDocPreCreateItemsToCacheRpcMethod;

  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/TryFetchDocPreCreateItemsToCacheRpc",
    requestType = RpcDiskProto.Empty.class,
    responseType = RpcDiskProto.Empty.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.Empty> getTryFetchDocPreCreateItemsToCacheRpcMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.Empty> getTryFetchDocPreCreateItemsToCacheRpcMethod;
    if ((getTryFetchDocPreCreateItemsToCacheRpcMethod = DiskRpcServiceGrpc.getTryFetchDocPreCreateItemsToCacheRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getTryFetchDocPreCreateItemsToCacheRpcMethod = DiskRpcServiceGrpc.getTryFetchDocPreCreateItemsToCacheRpcMethod) == null) {
          DiskRpcServiceGrpc.getTryFetchDocPreCreateItemsToCacheRpcMethod = getTryFetchDocPreCreateItemsToCacheRpcMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "TryFetchDocPreCreateItemsToCacheRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .setResponseMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .build();
        }
      }
    }
    return getTryFetchDocPreCreateItemsToCacheRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.BannerInfo,
      RpcDiskProto.Empty> getUpdateBannerInfoMethod;

  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/UpdateBannerInfo",
    requestType = RpcDiskProto.BannerInfo.class,
    responseType = RpcDiskProto.Empty.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.BannerInfo,
      RpcDiskProto.Empty> getUpdateBannerInfoMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.BannerInfo, RpcDiskProto.Empty> getUpdateBannerInfoMethod;
    if ((getUpdateBannerInfoMethod = DiskRpcServiceGrpc.getUpdateBannerInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getUpdateBannerInfoMethod = DiskRpcServiceGrpc.getUpdateBannerInfoMethod) == null) {
          DiskRpcServiceGrpc.getUpdateBannerInfoMethod = getUpdateBannerInfoMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.BannerInfo, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "UpdateBannerInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.BannerInfo();
                        }
                      }))
              .setResponseMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .build();
        }
      }
    }
    return getUpdateBannerInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<QyDiskProto.UpdateCorpInfoReq,
      QyDiskProto.GetCorpInfoRsp> getUpdateCurrentCorpInfoMethod;

  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/UpdateCurrentCorpInfo",
    requestType = QyDiskProto.UpdateCorpInfoReq.class,
    responseType = QyDiskProto.GetCorpInfoRsp.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.UpdateCorpInfoReq,
      QyDiskProto.GetCorpInfoRsp> getUpdateCurrentCorpInfoMethod() {
    io.grpc.MethodDescriptor<QyDiskProto.UpdateCorpInfoReq, QyDiskProto.GetCorpInfoRsp> getUpdateCurrentCorpInfoMethod;
    if ((getUpdateCurrentCorpInfoMethod = DiskRpcServiceGrpc.getUpdateCurrentCorpInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getUpdateCurrentCorpInfoMethod = DiskRpcServiceGrpc.getUpdateCurrentCorpInfoMethod) == null) {
          DiskRpcServiceGrpc.getUpdateCurrentCorpInfoMethod = getUpdateCurrentCorpInfoMethod = 
              io.grpc.MethodDescriptor.<QyDiskProto.UpdateCorpInfoReq, QyDiskProto.GetCorpInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "UpdateCurrentCorpInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.UpdateCorpInfoReq();
                        }
                      }))
              .setResponseMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.GetCorpInfoRsp();
                        }
                      }))
              .build();
        }
      }
    }
    return getUpdateCurrentCorpInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.UpdateFileStatusReq,
      RpcDiskProto.Empty> getUpdateLocalStorageFileItemStatusMethod;

  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/UpdateLocalStorageFileItemStatus",
    requestType = RpcDiskProto.UpdateFileStatusReq.class,
    responseType = RpcDiskProto.Empty.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.UpdateFileStatusReq,
      RpcDiskProto.Empty> getUpdateLocalStorageFileItemStatusMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.UpdateFileStatusReq, RpcDiskProto.Empty> getUpdateLocalStorageFileItemStatusMethod;
    if ((getUpdateLocalStorageFileItemStatusMethod = DiskRpcServiceGrpc.getUpdateLocalStorageFileItemStatusMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getUpdateLocalStorageFileItemStatusMethod = DiskRpcServiceGrpc.getUpdateLocalStorageFileItemStatusMethod) == null) {
          DiskRpcServiceGrpc.getUpdateLocalStorageFileItemStatusMethod = getUpdateLocalStorageFileItemStatusMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.UpdateFileStatusReq, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "UpdateLocalStorageFileItemStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.UpdateFileStatusReq();
                        }
                      }))
              .setResponseMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .build();
        }
      }
    }
    return getUpdateLocalStorageFileItemStatusMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.BytesValue,
      RpcDiskProto.StringValue> getUploadImageMethod;

  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/UploadImage",
    requestType = RpcDiskProto.BytesValue.class,
    responseType = RpcDiskProto.StringValue.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.BytesValue,
      RpcDiskProto.StringValue> getUploadImageMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.BytesValue, RpcDiskProto.StringValue> getUploadImageMethod;
    if ((getUploadImageMethod = DiskRpcServiceGrpc.getUploadImageMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getUploadImageMethod = DiskRpcServiceGrpc.getUploadImageMethod) == null) {
          DiskRpcServiceGrpc.getUploadImageMethod = getUploadImageMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.BytesValue, RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "UploadImage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.BytesValue();
                        }
                      }))
              .setResponseMarshaller(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.StringValue();
                        }
                      }))
              .build();
        }
      }
    }
    return getUploadImageMethod;
  }
}
