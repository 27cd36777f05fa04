package com.tencent.wework.wedoc.proto;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.tcntdoc2.proto.DocWiki;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built, shared gRPC method descriptor for each call of the tcntdoc.DocRpcService
 * service. Every getter follows the same double-checked pattern, so a change to one block should
 * be made to all of them.
 */
@GrpcGenerated
public final class DocRpcServiceGrpc {

  /**
   * The fullMethodName, request type and response type in this annotation must match what the
   * builder below sets. Here that is "tcntdoc.DocRpcService" joined to "GetWikiSpaceList" with a
   * slash.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiSpaceList",
      requestType = RpcWedoc.Empty.class,
      responseType = DocWiki.WikiSpaceListRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      DocWiki.WikiSpaceListRsp> getGetWikiSpaceListMethod() {
    // The field is read once into this local, so the value that was null-checked is the one
    // returned and no second volatile read is needed.
    MethodDescriptor<RpcWedoc.Empty, DocWiki.WikiSpaceListRsp> getGetWikiSpaceListMethod;
    // This fast path takes no lock. Once the field is set it never goes back to null, so every
    // call after the first returns here.
    if ((getGetWikiSpaceListMethod = DocRpcServiceGrpc.getGetWikiSpaceListMethod) == null) {
      // All getters lock on the same class object. Building one descriptor briefly blocks the
      // others, and any outside code that synchronizes on this class contends for the same lock.
      synchronized (DocRpcServiceGrpc.class) {
        // The second check is needed because another thread may have built the descriptor between
        // the first check and taking the lock. Without it, two descriptors could be built and
        // callers could hold different instances.
        if ((getGetWikiSpaceListMethod = DocRpcServiceGrpc.getGetWikiSpaceListMethod) == null) {
          // The field is assigned only after build() returns, so it never points at a
          // half-configured descriptor. In the chained assignment the local is set first and the
          // field second.
          DocRpcServiceGrpc.getGetWikiSpaceListMethod = getGetWikiSpaceListMethod =
              MethodDescriptor.<RpcWedoc.Empty, DocWiki.WikiSpaceListRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiSpaceList"))
                  .e(true)
                  .c(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    // newInstance is declared to return MessageNano, so the compiler does not
                    // check it against the descriptor's generic types. Returning the wrong message
                    // class would still compile.
                    @Override
                    public MessageNano newInstance() {
                      // A fresh instance is returned on every call, so separate messages never
                      // share state. This first factory must build the declared request type.
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .d(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // This second factory must build the declared response type,
                      // DocWiki.WikiSpaceListRsp.
                      return new DocWiki.WikiSpaceListRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    // This is never null here: either the fast path saw a built descriptor, or the locked block
    // has just stored one.
    return getGetWikiSpaceListMethod;
  }
  /**
   * This must stay volatile. The first null check in the getter reads it without the lock, and
   * volatile ensures that a reader which sees a non-null reference also sees the descriptor fully
   * built.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      DocWiki.WikiSpaceListRsp> getGetWikiSpaceListMethod;

  /**
   * This method follows the same double-checked pattern as the one above. The annotation and the
   * builder must name the same method, "GetWikiSpaceMemberCount".
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiSpaceMemberCount",
      requestType = RpcWedoc.GetWikiSpaceMemberCountReq.class,
      responseType = RpcWedoc.GetWikiSpaceMemberCountRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.GetWikiSpaceMemberCountReq,
      RpcWedoc.GetWikiSpaceMemberCountRsp> getGetWikiSpaceMemberCountMethod() {
    MethodDescriptor<RpcWedoc.GetWikiSpaceMemberCountReq, RpcWedoc.GetWikiSpaceMemberCountRsp> getGetWikiSpaceMemberCountMethod;
    if ((getGetWikiSpaceMemberCountMethod = DocRpcServiceGrpc.getGetWikiSpaceMemberCountMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        // This re-check under the lock keeps concurrent first callers from building two
        // descriptors.
        if ((getGetWikiSpaceMemberCountMethod = DocRpcServiceGrpc.getGetWikiSpaceMemberCountMethod) == null) {
          DocRpcServiceGrpc.getGetWikiSpaceMemberCountMethod = getGetWikiSpaceMemberCountMethod =
              MethodDescriptor.<RpcWedoc.GetWikiSpaceMemberCountReq, RpcWedoc.GetWikiSpaceMemberCountRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiSpaceMemberCount"))
                  .e(true)
                  .c(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.GetWikiSpaceMemberCountReq();
                    }
                  }))
                  .d(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.GetWikiSpaceMemberCountRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    return getGetWikiSpaceMemberCountMethod;
  }
  /**
   * This must be volatile for the same reason as the first descriptor field, because it is read
   * outside the lock.
   */
  private static volatile MethodDescriptor<RpcWedoc.GetWikiSpaceMemberCountReq,
      RpcWedoc.GetWikiSpaceMemberCountRsp> getGetWikiSpaceMemberCountMethod;

  /**
   * The request type here is MarkReadForCooperationDocConvReq, and the response is Empty. The
   * builder's factories must stay in step with these annotation types.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/HideCooperationDocConv",
      requestType = RpcWedoc.MarkReadForCooperationDocConvReq.class,
      responseType = RpcWedoc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq,
      RpcWedoc.Empty> getHideCooperationDocConvMethod() {
    MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.Empty> getHideCooperationDocConvMethod;
    if ((getHideCooperationDocConvMethod = DocRpcServiceGrpc.getHideCooperationDocConvMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getHideCooperationDocConvMethod = DocRpcServiceGrpc.getHideCooperationDocConvMethod) == null) {
          DocRpcServiceGrpc.getHideCooperationDocConvMethod = getHideCooperationDocConvMethod =
              MethodDescriptor.<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.Empty>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "HideCooperationDocConv"))
                  .e(true)
                  .c(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // This factory must return the same request class as the one named in the
                      // annotation above.
                      return new RpcWedoc.MarkReadForCooperationDocConvReq();
                    }
                  }))
                  .d(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .build();
        }
      }
    }
    return getHideCooperationDocConvMethod;
  }
  private static volatile MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq,
      RpcWedoc.Empty> getHideCooperationDocConvMethod;

  /**
   * This method takes a DocOfflinePacketReq and answers with a BoolValue. Its name string must
   * match "IsDisableDocOfflinePacketRpc" exactly, including the Rpc suffix.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsDisableDocOfflinePacketRpc",
      requestType = RpcWedoc.DocOfflinePacketReq.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.DocOfflinePacketReq,
      RpcWedoc.BoolValue> getIsDisableDocOfflinePacketRpcMethod() {
    MethodDescriptor<RpcWedoc.DocOfflinePacketReq, RpcWedoc.BoolValue> getIsDisableDocOfflinePacketRpcMethod;
    if ((getIsDisableDocOfflinePacketRpcMethod = DocRpcServiceGrpc.getIsDisableDocOfflinePacketRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getIsDisableDocOfflinePacketRpcMethod = DocRpcServiceGrpc.getIsDisableDocOfflinePacketRpcMethod) == null) {
          DocRpcServiceGrpc.getIsDisableDocOfflinePacketRpcMethod = getIsDisableDocOfflinePacketRpcMethod =
              MethodDescriptor.<RpcWedoc.DocOfflinePacketReq, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsDisableDocOfflinePacketRpc"))
                  .e(true)
                  .c(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.DocOfflinePacketReq();
                    }
                  }))
                  .d(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    return getIsDisableDocOfflinePacketRpcMethod;
  }
  private static volatile MethodDescriptor<RpcWedoc.DocOfflinePacketReq,
      RpcWedoc.BoolValue> getIsDisableDocOfflinePacketRpcMethod;

  /**
   * This descriptor and the next five all use Empty as the request and BoolValue as the response.
   * Only the method name string and the backing field tell them apart, so each getter must read
   * and write its own field.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsMeetingAppOpen",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsMeetingAppOpenMethod() {
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsMeetingAppOpenMethod;
    if ((getIsMeetingAppOpenMethod = DocRpcServiceGrpc.getIsMeetingAppOpenMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getIsMeetingAppOpenMethod = DocRpcServiceGrpc.getIsMeetingAppOpenMethod) == null) {
          // Writing this to a different getter's field would return the wrong method from both
          // getters, because the types alone give no compile error.
          DocRpcServiceGrpc.getIsMeetingAppOpenMethod = getIsMeetingAppOpenMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsMeetingAppOpen"))
                  .e(true)
                  .c(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .d(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    return getIsMeetingAppOpenMethod;
  }
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsMeetingAppOpenMethod;

  /**
   * The method name here is "IsNewCoopTencentOfficeEnabled". The annotation and the
   * generateFullMethodName arguments must agree.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsNewCoopTencentOfficeEnabled",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsNewCoopTencentOfficeEnabledMethod() {
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsNewCoopTencentOfficeEnabledMethod;
    if ((getIsNewCoopTencentOfficeEnabledMethod = DocRpcServiceGrpc.getIsNewCoopTencentOfficeEnabledMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getIsNewCoopTencentOfficeEnabledMethod = DocRpcServiceGrpc.getIsNewCoopTencentOfficeEnabledMethod) == null) {
          DocRpcServiceGrpc.getIsNewCoopTencentOfficeEnabledMethod = getIsNewCoopTencentOfficeEnabledMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsNewCoopTencentOfficeEnabled"))
                  .e(true)
                  .c(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .d(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    return getIsNewCoopTencentOfficeEnabledMethod;
  }
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsNewCoopTencentOfficeEnabledMethod;

  /**
   * The method name here is "IsPoTypeOfTencentOfficeEnabled". It uses the same Empty-to-BoolValue
   * shape and lazy initialization as its neighbours.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsPoTypeOfTencentOfficeEnabled",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsPoTypeOfTencentOfficeEnabledMethod() {
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsPoTypeOfTencentOfficeEnabledMethod;
    if ((getIsPoTypeOfTencentOfficeEnabledMethod = DocRpcServiceGrpc.getIsPoTypeOfTencentOfficeEnabledMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getIsPoTypeOfTencentOfficeEnabledMethod = DocRpcServiceGrpc.getIsPoTypeOfTencentOfficeEnabledMethod) == null) {
          DocRpcServiceGrpc.getIsPoTypeOfTencentOfficeEnabledMethod = getIsPoTypeOfTencentOfficeEnabledMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsPoTypeOfTencentOfficeEnabled"))
                  .e(true)
                  .c(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .d(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    return getIsPoTypeOfTencentOfficeEnabledMethod;
  }
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsPoTypeOfTencentOfficeEnabledMethod;

  /**
   * The method name here is "IsTencentOfficeEnabled". Its descriptor is built at most once, on the
   * first call from any thread.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsTencentOfficeEnabled",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsTencentOfficeEnabledMethod() {
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsTencentOfficeEnabledMethod;
    if ((getIsTencentOfficeEnabledMethod = DocRpcServiceGrpc.getIsTencentOfficeEnabledMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getIsTencentOfficeEnabledMethod = DocRpcServiceGrpc.getIsTencentOfficeEnabledMethod) == null) {
          DocRpcServiceGrpc.getIsTencentOfficeEnabledMethod = getIsTencentOfficeEnabledMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsTencentOfficeEnabled"))
                  .e(true)
                  .c(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .d(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    return getIsTencentOfficeEnabledMethod;
  }
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsTencentOfficeEnabledMethod;

  /**
   * The method name carries an Rpc suffix, "IsTencentOfficeMsgModeEnabledRpc". Dropping the suffix
   * in either place would make the annotation and the descriptor disagree.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsTencentOfficeMsgModeEnabledRpc",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsTencentOfficeMsgModeEnabledRpcMethod() {
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsTencentOfficeMsgModeEnabledRpcMethod;
    if ((getIsTencentOfficeMsgModeEnabledRpcMethod = DocRpcServiceGrpc.getIsTencentOfficeMsgModeEnabledRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getIsTencentOfficeMsgModeEnabledRpcMethod = DocRpcServiceGrpc.getIsTencentOfficeMsgModeEnabledRpcMethod) == null) {
          DocRpcServiceGrpc.getIsTencentOfficeMsgModeEnabledRpcMethod = getIsTencentOfficeMsgModeEnabledRpcMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsTencentOfficeMsgModeEnabledRpc"))
                  .e(true)
                  .c(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .d(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    return getIsTencentOfficeMsgModeEnabledRpcMethod;
  }
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsTencentOfficeMsgModeEnabledRpcMethod;

  /**
   * The method name here is "IsTencentOfficeWikiEnabled". It takes an Empty request and returns a
   * BoolValue.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsTencentOfficeWikiEnabled",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsTencentOfficeWikiEnabledMethod() {
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsTencentOfficeWikiEnabledMethod;
    if ((getIsTencentOfficeWikiEnabledMethod = DocRpcServiceGrpc.getIsTencentOfficeWikiEnabledMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getIsTencentOfficeWikiEnabledMethod = DocRpcServiceGrpc.getIsTencentOfficeWikiEnabledMethod) == null) {
          DocRpcServiceGrpc.getIsTencentOfficeWikiEnabledMethod = getIsTencentOfficeWikiEnabledMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsTencentOfficeWikiEnabled"))
                  .e(true)
                  .c(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .d(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    return getIsTencentOfficeWikiEnabledMethod;
  }
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsTencentOfficeWikiEnabledMethod;

  /**
   * The method name here is "IsWorkBranchCollectEnable", spelled without a trailing "d". The
   * string must match the annotation character for character.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/IsWorkBranchCollectEnable",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.BoolValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsWorkBranchCollectEnableMethod() {
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsWorkBranchCollectEnableMethod;
    if ((getIsWorkBranchCollectEnableMethod = DocRpcServiceGrpc.getIsWorkBranchCollectEnableMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getIsWorkBranchCollectEnableMethod = DocRpcServiceGrpc.getIsWorkBranchCollectEnableMethod) == null) {
          DocRpcServiceGrpc.getIsWorkBranchCollectEnableMethod = getIsWorkBranchCollectEnableMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.BoolValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "IsWorkBranchCollectEnable"))
                  .e(true)
                  .c(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.Empty();
                    }
                  }))
                  .d(NanoMarshallers.marshallerFor(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new RpcWedoc.BoolValue();
                    }
                  }))
                  .build();
        }
      }
    }
    return getIsWorkBranchCollectEnableMethod;
  }
  /**
   * This field is volatile and starts null. It is set once, inside the locked block of its getter.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.BoolValue> getIsWorkBranchCollectEnableMethod;

}
