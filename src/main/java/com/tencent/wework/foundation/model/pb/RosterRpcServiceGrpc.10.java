package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Keeps one lazily built MethodDescriptor per unary call of roster.RosterRpcService. Every getter
 * follows the same pattern, so a new call should copy it exactly and give it its own volatile
 * field.
 */
@GrpcGenerated
public final class RosterRpcServiceGrpc {

  /**
   * Each field stays null until its getter first runs, and it is written only while holding the
   * class lock. It must stay volatile because the first read in each getter happens outside the
   * lock. The volatile write guarantees that a thread seeing a non-null reference also sees a
   * fully built descriptor.
   */
  private static volatile MethodDescriptor<Roster.SetRemindReq, Roster.SetRemindRsp> getSetRemindMethod;
  private static volatile MethodDescriptor<Roster.SetRosterFieldReq, Roster.SetRosterFieldRsp> getSetRosterFieldMethod;
  private static volatile MethodDescriptor<Roster.SetRosterFieldsSortReq, Roster.SetRosterFieldsSortRsp> getSetRosterFieldsSortMethod;
  private static volatile MethodDescriptor<Roster.SetStaffCareConfigReq, Roster.SetStaffCareConfigRsp> getSetStaffCareConfigMethod;
  private static volatile MethodDescriptor<Roster.StaffAppManagerReq, Roster.StaffAppManagerRsp> getStaffAppManagerMethod;
  private static volatile MethodDescriptor<Roster.TransferUserReq, Roster.TransferUserRsp> getTransferUserMethod;
  private static volatile MethodDescriptor<Roster.EmptyReq, Roster.GetOwnAppRoleRsp> getTryGetOwnAppRoleMethod;
  private static volatile MethodDescriptor<Roster.UpdatePendingJoinReq, Roster.UpdatePendingJoinRsp> getUpdatePendingJoinMethod;

  /**
   * The fullMethodName here must equal the name built inside the getter. The requestType and
   * responseType must match the descriptor's type arguments. Changing one side without the other
   * puts the annotation out of step with the descriptor.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/SetRemind",
      requestType = Roster.SetRemindReq.class,
      responseType = Roster.SetRemindRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.SetRemindReq,
      Roster.SetRemindRsp> getSetRemindMethod() {
    // The volatile field is copied into this local so the common path reads it only once and
    // returns exactly the value it checked.
    MethodDescriptor<Roster.SetRemindReq, Roster.SetRemindRsp> getSetRemindMethod;
    // Once the descriptor exists, this fast path returns without taking the lock.
    if ((getSetRemindMethod = RosterRpcServiceGrpc.getSetRemindMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // This check is repeated under the lock because another thread may have built the
        // descriptor between the first check and acquiring the lock. Without it, a second,
        // distinct descriptor would be built and would overwrite the field.
        if ((getSetRemindMethod = RosterRpcServiceGrpc.getSetRemindMethod) == null) {
          // The builder chain finishes before the field is assigned, so the published reference
          // only ever points to a complete descriptor. The field and the local receive the same
          // instance. generateFullMethodName joins "roster.RosterRpcService" and "SetRemind" into
          // "roster.RosterRpcService/SetRemind". A gRPC server rejects calls under a method name
          // it does not serve, so both parts must match the server's names.
          RosterRpcServiceGrpc.getSetRemindMethod = getSetRemindMethod =
              MethodDescriptor.<Roster.SetRemindReq, Roster.SetRemindRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "SetRemind"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // A new, empty request object is returned on every call, so no two instances
                      // from this factory share state.
                      return new Roster.SetRemindReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // The response factory follows the same rule: each call returns a new, empty
                      // SetRemindRsp.
                      return new Roster.SetRemindRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // The result is never null here: it is either the cached descriptor or the one built above.
    return getSetRemindMethod;
  }

  /**
   * This uses the same double-checked pattern as getSetRemindMethod. The joined name
   * "roster.RosterRpcService/SetRosterField" must stay equal to the annotation's fullMethodName.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/SetRosterField",
      requestType = Roster.SetRosterFieldReq.class,
      responseType = Roster.SetRosterFieldRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.SetRosterFieldReq,
      Roster.SetRosterFieldRsp> getSetRosterFieldMethod() {
    MethodDescriptor<Roster.SetRosterFieldReq, Roster.SetRosterFieldRsp> getSetRosterFieldMethod;
    if ((getSetRosterFieldMethod = RosterRpcServiceGrpc.getSetRosterFieldMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getSetRosterFieldMethod = RosterRpcServiceGrpc.getSetRosterFieldMethod) == null) {
          RosterRpcServiceGrpc.getSetRosterFieldMethod = getSetRosterFieldMethod =
              MethodDescriptor.<Roster.SetRosterFieldReq, Roster.SetRosterFieldRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "SetRosterField"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.SetRosterFieldReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.SetRosterFieldRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getSetRosterFieldMethod;
  }

  /**
   * This uses the same pattern. The joined name is "roster.RosterRpcService/SetRosterFieldsSort",
   * and it must match the annotation.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/SetRosterFieldsSort",
      requestType = Roster.SetRosterFieldsSortReq.class,
      responseType = Roster.SetRosterFieldsSortRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.SetRosterFieldsSortReq,
      Roster.SetRosterFieldsSortRsp> getSetRosterFieldsSortMethod() {
    MethodDescriptor<Roster.SetRosterFieldsSortReq, Roster.SetRosterFieldsSortRsp> getSetRosterFieldsSortMethod;
    if ((getSetRosterFieldsSortMethod = RosterRpcServiceGrpc.getSetRosterFieldsSortMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getSetRosterFieldsSortMethod = RosterRpcServiceGrpc.getSetRosterFieldsSortMethod) == null) {
          RosterRpcServiceGrpc.getSetRosterFieldsSortMethod = getSetRosterFieldsSortMethod =
              MethodDescriptor.<Roster.SetRosterFieldsSortReq, Roster.SetRosterFieldsSortRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "SetRosterFieldsSort"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.SetRosterFieldsSortReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.SetRosterFieldsSortRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getSetRosterFieldsSortMethod;
  }

  /**
   * This uses the same pattern. The joined name is "roster.RosterRpcService/SetStaffCareConfig",
   * and it must match the annotation.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/SetStaffCareConfig",
      requestType = Roster.SetStaffCareConfigReq.class,
      responseType = Roster.SetStaffCareConfigRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.SetStaffCareConfigReq,
      Roster.SetStaffCareConfigRsp> getSetStaffCareConfigMethod() {
    MethodDescriptor<Roster.SetStaffCareConfigReq, Roster.SetStaffCareConfigRsp> getSetStaffCareConfigMethod;
    if ((getSetStaffCareConfigMethod = RosterRpcServiceGrpc.getSetStaffCareConfigMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getSetStaffCareConfigMethod = RosterRpcServiceGrpc.getSetStaffCareConfigMethod) == null) {
          RosterRpcServiceGrpc.getSetStaffCareConfigMethod = getSetStaffCareConfigMethod =
              MethodDescriptor.<Roster.SetStaffCareConfigReq, Roster.SetStaffCareConfigRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "SetStaffCareConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.SetStaffCareConfigReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.SetStaffCareConfigRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getSetStaffCareConfigMethod;
  }

  /**
   * This uses the same pattern. The joined name is "roster.RosterRpcService/StaffAppManager", and
   * it must match the annotation.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/StaffAppManager",
      requestType = Roster.StaffAppManagerReq.class,
      responseType = Roster.StaffAppManagerRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.StaffAppManagerReq,
      Roster.StaffAppManagerRsp> getStaffAppManagerMethod() {
    MethodDescriptor<Roster.StaffAppManagerReq, Roster.StaffAppManagerRsp> getStaffAppManagerMethod;
    if ((getStaffAppManagerMethod = RosterRpcServiceGrpc.getStaffAppManagerMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getStaffAppManagerMethod = RosterRpcServiceGrpc.getStaffAppManagerMethod) == null) {
          RosterRpcServiceGrpc.getStaffAppManagerMethod = getStaffAppManagerMethod =
              MethodDescriptor.<Roster.StaffAppManagerReq, Roster.StaffAppManagerRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "StaffAppManager"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.StaffAppManagerReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.StaffAppManagerRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getStaffAppManagerMethod;
  }

  /**
   * This uses the same pattern. The joined name is "roster.RosterRpcService/TransferUser", and it
   * must match the annotation.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/TransferUser",
      requestType = Roster.TransferUserReq.class,
      responseType = Roster.TransferUserRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.TransferUserReq,
      Roster.TransferUserRsp> getTransferUserMethod() {
    MethodDescriptor<Roster.TransferUserReq, Roster.TransferUserRsp> getTransferUserMethod;
    if ((getTransferUserMethod = RosterRpcServiceGrpc.getTransferUserMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getTransferUserMethod = RosterRpcServiceGrpc.getTransferUserMethod) == null) {
          RosterRpcServiceGrpc.getTransferUserMethod = getTransferUserMethod =
              MethodDescriptor.<Roster.TransferUserReq, Roster.TransferUserRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "TransferUser"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.TransferUserReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.TransferUserRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getTransferUserMethod;
  }

  /**
   * Unlike the other calls, this one takes EmptyReq as its request. Its response is
   * GetOwnAppRoleRsp, so the type names do not follow the method name TryGetOwnAppRole. When
   * editing, keep the annotation, the field's type arguments and both factories on exactly these
   * two types.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/TryGetOwnAppRole",
      requestType = Roster.EmptyReq.class,
      responseType = Roster.GetOwnAppRoleRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.EmptyReq,
      Roster.GetOwnAppRoleRsp> getTryGetOwnAppRoleMethod() {
    MethodDescriptor<Roster.EmptyReq, Roster.GetOwnAppRoleRsp> getTryGetOwnAppRoleMethod;
    if ((getTryGetOwnAppRoleMethod = RosterRpcServiceGrpc.getTryGetOwnAppRoleMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getTryGetOwnAppRoleMethod = RosterRpcServiceGrpc.getTryGetOwnAppRoleMethod) == null) {
          // The joined name is "roster.RosterRpcService/TryGetOwnAppRole". The marshallers below
          // still create EmptyReq and GetOwnAppRoleRsp instances.
          RosterRpcServiceGrpc.getTryGetOwnAppRoleMethod = getTryGetOwnAppRoleMethod =
              MethodDescriptor.<Roster.EmptyReq, Roster.GetOwnAppRoleRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "TryGetOwnAppRole"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.EmptyReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetOwnAppRoleRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getTryGetOwnAppRoleMethod;
  }

  /**
   * This uses the same pattern. The joined name is "roster.RosterRpcService/UpdatePendingJoin",
   * and it must match the annotation.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/UpdatePendingJoin",
      requestType = Roster.UpdatePendingJoinReq.class,
      responseType = Roster.UpdatePendingJoinRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.UpdatePendingJoinReq,
      Roster.UpdatePendingJoinRsp> getUpdatePendingJoinMethod() {
    MethodDescriptor<Roster.UpdatePendingJoinReq, Roster.UpdatePendingJoinRsp> getUpdatePendingJoinMethod;
    if ((getUpdatePendingJoinMethod = RosterRpcServiceGrpc.getUpdatePendingJoinMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getUpdatePendingJoinMethod = RosterRpcServiceGrpc.getUpdatePendingJoinMethod) == null) {
          RosterRpcServiceGrpc.getUpdatePendingJoinMethod = getUpdatePendingJoinMethod =
              MethodDescriptor.<Roster.UpdatePendingJoinReq, Roster.UpdatePendingJoinRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "UpdatePendingJoin"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.UpdatePendingJoinReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.UpdatePendingJoinRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getUpdatePendingJoinMethod;
  }

}
