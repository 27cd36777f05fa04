package com.tencent.wework.qydisk.proto;

import com.google.protobuf.nano.MessageNano;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallerUtils;

/**
 * Holds one lazily built MethodDescriptor per unary call of qydisk.DiskRpcService. Each descriptor
 * is built at most once and then shared by every caller for the life of the class loader.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DiskRpcServiceGrpc {

  /**
   * These cache fields must stay volatile. The getters use double-checked locking, and without
   * volatile a thread could see a non-null reference before the descriptor behind it is fully
   * built. Each field stays null until its getter first runs, and the getters below never reset
   * it.
   */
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
  /**
   * Each cache field pairs with the getter of the same name. Adding a call means adding a field, a
   * getter that builds into that field, and an annotation whose name matches the builder.
   */
  private static volatile io.grpc.MethodDescriptor<QyDiskProto.SearchReq, QyDiskProto.SearchRsp> getSearchDocMethod;

  /**
   * The fullMethodName here must stay equal to the service and method strings passed to
   * generateFullMethodName below. The annotation is read by tooling, while real calls use the
   * built descriptor, so a mismatch goes unnoticed until a call fails.
   */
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
              .setRequestMarshaller(NanoMarshallerUtils.marshaller(
                  new MessageFactory2() {
                    // Each call returns a new empty request message. Nothing is cached or shared
                    // between calls here.
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskProto.FileMgrReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallerUtils.marshaller(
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

  /**
   * Same lazy pattern as OperateFiles. The reply type is Empty, so the call returns no payload to
   * read.
   */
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
              .setRequestMarshaller(NanoMarshallerUtils.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.PreloadAuthInfoReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallerUtils.marshaller(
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

  /**
   * The reply type comes from QyDiskAsyncProto, not RpcDiskProto. The response factory below must
   * keep using that same class.
   */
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
              .setRequestMarshaller(NanoMarshallerUtils.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.QueryTaskStatusReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallerUtils.marshaller(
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

  /**
   * Same pattern. This report call also replies with Empty.
   */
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
              .setRequestMarshaller(NanoMarshallerUtils.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.QyDiskReportReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallerUtils.marshaller(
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

  /**
   * ReUpLoad sends and receives FileItemValue. It still gets two separate factories, so the
   * request and response are always distinct message objects.
   */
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
              .setRequestMarshaller(NanoMarshallerUtils.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.FileItemValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallerUtils.marshaller(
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

  /**
   * Same pattern. RemoveQuickView replies with Empty.
   */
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
              .setRequestMarshaller(NanoMarshallerUtils.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.RemoveQuickViewReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallerUtils.marshaller(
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

  /**
   * The method string is "RenameLabelRpc", including the Rpc suffix. It must match the server-side
   * name exactly, so it must not be shortened to follow the getter's wording.
   */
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
              .setRequestMarshaller(NanoMarshallerUtils.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskProto.FileItemLabelRenameReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallerUtils.marshaller(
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

  /**
   * Same pattern. ReportRecentFile replies with Empty.
   */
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
              .setRequestMarshaller(NanoMarshallerUtils.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.ReportRecentFileReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallerUtils.marshaller(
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

  /**
   * The request is a whole QyDiskProto.FileItem rather than a dedicated request message. The reply
   * is Empty.
   */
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
              .setRequestMarshaller(NanoMarshallerUtils.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskProto.FileItem();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallerUtils.marshaller(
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

  /**
   * The method string is "SaveFileMsgToFileRpc", including the Rpc suffix, and it must be kept
   * exactly. The reply is a FileItemList rather than Empty.
   */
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
              .setRequestMarshaller(NanoMarshallerUtils.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcDiskProto.SaveFileMsgToFileReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallerUtils.marshaller(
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

  /**
   * The request is a whole QyDiskProto.SpaceItem. The reply is Empty.
   */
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
              .setRequestMarshaller(NanoMarshallerUtils.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskProto.SpaceItem();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallerUtils.marshaller(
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

  /**
   * Same lazy pattern. Both message types come from QyDiskProto.
   */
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
              .setRequestMarshaller(NanoMarshallerUtils.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new QyDiskProto.SearchReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallerUtils.marshaller(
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
}
