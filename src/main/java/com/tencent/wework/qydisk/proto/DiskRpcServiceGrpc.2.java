package com.tencent.wework.qydisk.proto;

import com.tencent.wework.foundation.model.pb.AdvanceFuncApi;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built MethodDescriptor per unary RPC of qydisk.DiskRpcService. Each getter
 * builds its descriptor at most once per class loader and then always returns that same instance.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DiskRpcServiceGrpc {

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<QyDiskProto.CreateDocReq,
      QyDiskProto.CreateDocRsp> getCreateTencentOfficeDocWithTemplateIdAndTitleRpcMethod;

  /**
   * The annotation and the builder below must agree on full name, request type, response type and
   * UNARY. Nothing here checks that they match, so edit both together.
   */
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

  /**
   * This uses the same request and response types as
   * CreateTencentOfficeDocWithTemplateIdAndTitleRpc. Only the method name tells the two apart, so
   * passing the wrong getter's descriptor still compiles and silently calls the other RPC.
   */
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

  /**
   * DeleteAllBannerInfoBySpaceId and DeleteBannerInfo both take BannerInfo and return Empty. As
   * with the two create calls, the compiler cannot catch a mixed-up descriptor; only the method
   * name differs.
   */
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

  /**
   * The request class comes from QyDiskProto and the response class from RpcDiskProto. Both
   * factories must keep naming those exact outer classes.
   */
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

  /**
   * The method name starts with a lowercase letter, unlike its neighbours. The name is
   * case-sensitive, so it has to stay exactly as written in the annotation and in the builder's
   * method name.
   */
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

  /**
   * The request and response come from AdvanceFuncApi in another package. This is the only method
   * here that needs that import.
   */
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

  /**
   * The request type ends in ByKeyReq, but the response is the plain FetchDepartmentInfoRsp. The
   * response factory must create that class, not one named after the request.
   */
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

}
