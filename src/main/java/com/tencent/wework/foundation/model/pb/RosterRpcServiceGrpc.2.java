package com.tencent.wework.foundation.model.pb;

import unnamed.MarshallerFactory;
import unnamed.MessageSupplier;

/**
 * Holds one lazily built gRPC method descriptor per call of the roster.RosterRpcService service.
 * Every method here is UNARY and follows the same pattern, so a change to one getter usually
 * belongs in all of them.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class RosterRpcServiceGrpc {

	/**
	 * Stays null until the first call to the getter below. It must remain volatile, because the
	 * unlocked read in the getter relies on it to see a fully built descriptor.
	 */
	private static volatile io.grpc.MethodDescriptor<Roster.BatchGetRosterUserProfileReq, Roster.BatchGetRosterUserProfileRsp> getBatchGetRosterUserProfileMethod;

	/**
	 * The annotation's fullMethodName, request type and response type must agree with what the
	 * builder below sets. If one is changed without the other, tooling that reads the annotation
	 * disagrees with the descriptor actually used on the wire.
	 */
	@io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/BatchGetRosterUserProfile", requestType = Roster.BatchGetRosterUserProfileReq.class, responseType = Roster.BatchGetRosterUserProfileRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<Roster.BatchGetRosterUserProfileReq, Roster.BatchGetRosterUserProfileRsp> getBatchGetRosterUserProfileMethod() {
		io.grpc.MethodDescriptor<Roster.BatchGetRosterUserProfileReq, Roster.BatchGetRosterUserProfileRsp> getBatchGetRosterUserProfileMethod;
		// This is double-checked locking. The fast path is a single volatile read with no lock, so
		// once the descriptor exists, callers never contend on the class monitor. The field is
		// copied into the local so that the check and the return use one read.
		if ((getBatchGetRosterUserProfileMethod = RosterRpcServiceGrpc.getBatchGetRosterUserProfileMethod) == null) {
			// The lock is the class object itself. It is shared by every getter in this class, so
			// first-time builds of different methods also wait for one another.
			synchronized (RosterRpcServiceGrpc.class) {
				// The null check is repeated inside the lock because another thread may have built
				// and published the descriptor while this one waited. Without it, two different
				// descriptor instances could be handed out for the same method.
				if ((getBatchGetRosterUserProfileMethod = RosterRpcServiceGrpc.getBatchGetRosterUserProfileMethod) == null) {
					// The whole builder chain on the right runs before either assignment happens.
					// The volatile field is therefore written only with a finished descriptor, and
					// other threads never see a partly built one. If build() or a marshaller
					// factory throws, the field stays null and the next call tries again.
					RosterRpcServiceGrpc.getBatchGetRosterUserProfileMethod = getBatchGetRosterUserProfileMethod = io.grpc.MethodDescriptor
							.<Roster.BatchGetRosterUserProfileReq, Roster.BatchGetRosterUserProfileRsp>newBuilder()
							.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
							.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "BatchGetRosterUserProfile"))
							.setSampledToLocalTracing(true)
							.setRequestMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								// Returns a new, empty request message on every call, typed as
								// MessageNano. The concrete class must stay the request type named
								// in the descriptor's generics, or the cast fails at call time.
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.BatchGetRosterUserProfileReq();
								}
							}))
							.setResponseMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								// Same rule for the response: the class returned here must be the
								// one the descriptor's generics and the annotation name as the
								// response type.
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.BatchGetRosterUserProfileRsp();
								}
							}))
							.build();
				}
			}
		}
		// Returns the local copy rather than rereading the field. This keeps the method to one
		// volatile read on the fast path.
		return getBatchGetRosterUserProfileMethod;
	}

	private static volatile io.grpc.MethodDescriptor<Roster.AddRosterStaffItemReq, Roster.AddRosterStaffItemRsp> getAddRosterStaffItemMethod;

	/**
	 * Same lazy, double-checked build as above, for the AddRosterStaffItem method name.
	 */
	@io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/AddRosterStaffItem", requestType = Roster.AddRosterStaffItemReq.class, responseType = Roster.AddRosterStaffItemRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<Roster.AddRosterStaffItemReq, Roster.AddRosterStaffItemRsp> getAddRosterStaffItemMethod() {
		io.grpc.MethodDescriptor<Roster.AddRosterStaffItemReq, Roster.AddRosterStaffItemRsp> getAddRosterStaffItemMethod;
		if ((getAddRosterStaffItemMethod = RosterRpcServiceGrpc.getAddRosterStaffItemMethod) == null) {
			synchronized (RosterRpcServiceGrpc.class) {
				if ((getAddRosterStaffItemMethod = RosterRpcServiceGrpc.getAddRosterStaffItemMethod) == null) {
					RosterRpcServiceGrpc.getAddRosterStaffItemMethod = getAddRosterStaffItemMethod = io.grpc.MethodDescriptor
							.<Roster.AddRosterStaffItemReq, Roster.AddRosterStaffItemRsp>newBuilder()
							.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
							.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "AddRosterStaffItem"))
							.setSampledToLocalTracing(true)
							.setRequestMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.AddRosterStaffItemReq();
								}
							}))
							.setResponseMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.AddRosterStaffItemRsp();
								}
							}))
							.build();
				}
			}
		}
		return getAddRosterStaffItemMethod;
	}

	private static volatile io.grpc.MethodDescriptor<Roster.BatchNotifyPendingJoinReq, Roster.NotifyPendingJoinRsp> getBatchNotifyPendingJoinMethod;

	/**
	 * Unlike the other methods, the request is a batch type but the response is
	 * NotifyPendingJoinRsp. The annotation, the generics and the response marshaller below all
	 * name that class, and all three have to change together.
	 */
	@io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/BatchNotifyPendingJoin", requestType = Roster.BatchNotifyPendingJoinReq.class, responseType = Roster.NotifyPendingJoinRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<Roster.BatchNotifyPendingJoinReq, Roster.NotifyPendingJoinRsp> getBatchNotifyPendingJoinMethod() {
		io.grpc.MethodDescriptor<Roster.BatchNotifyPendingJoinReq, Roster.NotifyPendingJoinRsp> getBatchNotifyPendingJoinMethod;
		if ((getBatchNotifyPendingJoinMethod = RosterRpcServiceGrpc.getBatchNotifyPendingJoinMethod) == null) {
			synchronized (RosterRpcServiceGrpc.class) {
				if ((getBatchNotifyPendingJoinMethod = RosterRpcServiceGrpc.getBatchNotifyPendingJoinMethod) == null) {
					RosterRpcServiceGrpc.getBatchNotifyPendingJoinMethod = getBatchNotifyPendingJoinMethod = io.grpc.MethodDescriptor.<Roster.BatchNotifyPendingJoinReq, Roster.NotifyPendingJoinRsp>newBuilder().setType(io.grpc.MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "BatchNotifyPendingJoin")).setSampledToLocalTracing(true).setRequestMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
						@Override
						public com.google.protobuf.nano.MessageNano newInstance() {
							return new Roster.BatchNotifyPendingJoinReq();
						}
					}))
											.setResponseMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
												// This supplier must return the same response class
												// as the generics on the descriptor field, here
												// NotifyPendingJoinRsp.
												@Override
												public com.google.protobuf.nano.MessageNano newInstance() {
													return new Roster.NotifyPendingJoinRsp();
												}
											}))
											.build();
				}
			}
		}
		return getBatchNotifyPendingJoinMethod;
	}

	private static volatile io.grpc.MethodDescriptor<Roster.CancelPendingJoinReq, Roster.CancelPendingJoinRsp> getCancelPendingJoinMethod;

	/**
	 * The descriptor is built only on the first call and reused afterwards. The method name string
	 * "CancelPendingJoin" must match the annotation.
	 */
	@io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/CancelPendingJoin", requestType = Roster.CancelPendingJoinReq.class, responseType = Roster.CancelPendingJoinRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<Roster.CancelPendingJoinReq, Roster.CancelPendingJoinRsp> getCancelPendingJoinMethod() {
		io.grpc.MethodDescriptor<Roster.CancelPendingJoinReq, Roster.CancelPendingJoinRsp> getCancelPendingJoinMethod;
		if ((getCancelPendingJoinMethod = RosterRpcServiceGrpc.getCancelPendingJoinMethod) == null) {
			synchronized (RosterRpcServiceGrpc.class) {
				if ((getCancelPendingJoinMethod = RosterRpcServiceGrpc.getCancelPendingJoinMethod) == null) {
					RosterRpcServiceGrpc.getCancelPendingJoinMethod = getCancelPendingJoinMethod = io.grpc.MethodDescriptor
							.<Roster.CancelPendingJoinReq, Roster.CancelPendingJoinRsp>newBuilder()
							.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
							.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "CancelPendingJoin"))
							.setSampledToLocalTracing(true)
							.setRequestMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.CancelPendingJoinReq();
								}
							}))
							.setResponseMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.CancelPendingJoinRsp();
								}
							}))
							.build();
				}
			}
		}
		return getCancelPendingJoinMethod;
	}

	private static volatile io.grpc.MethodDescriptor<Roster.ChangePassingJoinReq, Roster.ChangePassingJoinRsp> getChangePassingJoinMethod;

	/**
	 * The method name here is "ChangePassingJoin", as spelled in the annotation and in the builder
	 * below. The service name and method name must match the server exactly, so neither can be
	 * renamed on one side only.
	 */
	@io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ChangePassingJoin", requestType = Roster.ChangePassingJoinReq.class, responseType = Roster.ChangePassingJoinRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<Roster.ChangePassingJoinReq, Roster.ChangePassingJoinRsp> getChangePassingJoinMethod() {
		io.grpc.MethodDescriptor<Roster.ChangePassingJoinReq, Roster.ChangePassingJoinRsp> getChangePassingJoinMethod;
		if ((getChangePassingJoinMethod = RosterRpcServiceGrpc.getChangePassingJoinMethod) == null) {
			synchronized (RosterRpcServiceGrpc.class) {
				if ((getChangePassingJoinMethod = RosterRpcServiceGrpc.getChangePassingJoinMethod) == null) {
					RosterRpcServiceGrpc.getChangePassingJoinMethod = getChangePassingJoinMethod = io.grpc.MethodDescriptor
							.<Roster.ChangePassingJoinReq, Roster.ChangePassingJoinRsp>newBuilder()
							.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
							.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ChangePassingJoin"))
							.setSampledToLocalTracing(true)
							.setRequestMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ChangePassingJoinReq();
								}
							}))
							.setResponseMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ChangePassingJoinRsp();
								}
							}))
							.build();
				}
			}
		}
		return getChangePassingJoinMethod;
	}

	private static volatile io.grpc.MethodDescriptor<Roster.ConfirmPendingJoinReq, Roster.ConfirmPendingJoinRsp> getConfirmPendingJoinMethod;

	/**
	 * Same lazy build as above. The string passed to generateFullMethodName must match the
	 * annotation's fullMethodName.
	 */
	@io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ConfirmPendingJoin", requestType = Roster.ConfirmPendingJoinReq.class, responseType = Roster.ConfirmPendingJoinRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<Roster.ConfirmPendingJoinReq, Roster.ConfirmPendingJoinRsp> getConfirmPendingJoinMethod() {
		io.grpc.MethodDescriptor<Roster.ConfirmPendingJoinReq, Roster.ConfirmPendingJoinRsp> getConfirmPendingJoinMethod;
		if ((getConfirmPendingJoinMethod = RosterRpcServiceGrpc.getConfirmPendingJoinMethod) == null) {
			synchronized (RosterRpcServiceGrpc.class) {
				if ((getConfirmPendingJoinMethod = RosterRpcServiceGrpc.getConfirmPendingJoinMethod) == null) {
					RosterRpcServiceGrpc.getConfirmPendingJoinMethod = getConfirmPendingJoinMethod = io.grpc.MethodDescriptor
							.<Roster.ConfirmPendingJoinReq, Roster.ConfirmPendingJoinRsp>newBuilder()
							.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
							.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ConfirmPendingJoin"))
							.setSampledToLocalTracing(true)
							.setRequestMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ConfirmPendingJoinReq();
								}
							}))
							.setResponseMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ConfirmPendingJoinRsp();
								}
							}))
							.build();
				}
			}
		}
		return getConfirmPendingJoinMethod;
	}

	private static volatile io.grpc.MethodDescriptor<Roster.CancelTransferInfoReq, Roster.CancelTransferInfoRsp> getCancelTransferInfoMethod;

	/**
	 * Same lazy build as above, for the CancelTransferInfo method name.
	 */
	@io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/CancelTransferInfo", requestType = Roster.CancelTransferInfoReq.class, responseType = Roster.CancelTransferInfoRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<Roster.CancelTransferInfoReq, Roster.CancelTransferInfoRsp> getCancelTransferInfoMethod() {
		io.grpc.MethodDescriptor<Roster.CancelTransferInfoReq, Roster.CancelTransferInfoRsp> getCancelTransferInfoMethod;
		if ((getCancelTransferInfoMethod = RosterRpcServiceGrpc.getCancelTransferInfoMethod) == null) {
			synchronized (RosterRpcServiceGrpc.class) {
				if ((getCancelTransferInfoMethod = RosterRpcServiceGrpc.getCancelTransferInfoMethod) == null) {
					RosterRpcServiceGrpc.getCancelTransferInfoMethod = getCancelTransferInfoMethod = io.grpc.MethodDescriptor
							.<Roster.CancelTransferInfoReq, Roster.CancelTransferInfoRsp>newBuilder()
							.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
							.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "CancelTransferInfo"))
							.setSampledToLocalTracing(true)
							.setRequestMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.CancelTransferInfoReq();
								}
							}))
							.setResponseMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.CancelTransferInfoRsp();
								}
							}))
							.build();
				}
			}
		}
		return getCancelTransferInfoMethod;
	}

	private static volatile io.grpc.MethodDescriptor<Roster.ClickCreateSalaryReq, Roster.ClickCreateSalaryRsp> getClickCreateSalaryMethod;

	/**
	 * Same lazy build as above, for the ClickCreateSalary method name.
	 */
	@io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ClickCreateSalary", requestType = Roster.ClickCreateSalaryReq.class, responseType = Roster.ClickCreateSalaryRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<Roster.ClickCreateSalaryReq, Roster.ClickCreateSalaryRsp> getClickCreateSalaryMethod() {
		io.grpc.MethodDescriptor<Roster.ClickCreateSalaryReq, Roster.ClickCreateSalaryRsp> getClickCreateSalaryMethod;
		if ((getClickCreateSalaryMethod = RosterRpcServiceGrpc.getClickCreateSalaryMethod) == null) {
			synchronized (RosterRpcServiceGrpc.class) {
				if ((getClickCreateSalaryMethod = RosterRpcServiceGrpc.getClickCreateSalaryMethod) == null) {
					RosterRpcServiceGrpc.getClickCreateSalaryMethod = getClickCreateSalaryMethod = io.grpc.MethodDescriptor
							.<Roster.ClickCreateSalaryReq, Roster.ClickCreateSalaryRsp>newBuilder()
							.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
							.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ClickCreateSalary"))
							.setSampledToLocalTracing(true)
							.setRequestMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ClickCreateSalaryReq();
								}
							}))
							.setResponseMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ClickCreateSalaryRsp();
								}
							}))
							.build();
				}
			}
		}
		return getClickCreateSalaryMethod;
	}

	private static volatile io.grpc.MethodDescriptor<Roster.ConfirmSalarySlipReq, Roster.ConfirmSalarySlipRsp> getConfirmSalarySlipMethod;

	/**
	 * Same lazy build as above, for the ConfirmSalarySlip method name.
	 */
	@io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ConfirmSalarySlip", requestType = Roster.ConfirmSalarySlipReq.class, responseType = Roster.ConfirmSalarySlipRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<Roster.ConfirmSalarySlipReq, Roster.ConfirmSalarySlipRsp> getConfirmSalarySlipMethod() {
		io.grpc.MethodDescriptor<Roster.ConfirmSalarySlipReq, Roster.ConfirmSalarySlipRsp> getConfirmSalarySlipMethod;
		if ((getConfirmSalarySlipMethod = RosterRpcServiceGrpc.getConfirmSalarySlipMethod) == null) {
			synchronized (RosterRpcServiceGrpc.class) {
				if ((getConfirmSalarySlipMethod = RosterRpcServiceGrpc.getConfirmSalarySlipMethod) == null) {
					RosterRpcServiceGrpc.getConfirmSalarySlipMethod = getConfirmSalarySlipMethod = io.grpc.MethodDescriptor
							.<Roster.ConfirmSalarySlipReq, Roster.ConfirmSalarySlipRsp>newBuilder()
							.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
							.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ConfirmSalarySlip"))
							.setSampledToLocalTracing(true)
							.setRequestMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ConfirmSalarySlipReq();
								}
							}))
							.setResponseMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ConfirmSalarySlipRsp();
								}
							}))
							.build();
				}
			}
		}
		return getConfirmSalarySlipMethod;
	}

	private static volatile io.grpc.MethodDescriptor<Roster.ConfirmHRCheckinImportReq, Roster.ConfirmHRCheckinImportRsp> getConfirmHRCheckinImportMethod;

	/**
	 * Same lazy build as above. The method name keeps the capital "HR" exactly as the server
	 * spells it.
	 */
	@io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ConfirmHRCheckinImport", requestType = Roster.ConfirmHRCheckinImportReq.class, responseType = Roster.ConfirmHRCheckinImportRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<Roster.ConfirmHRCheckinImportReq, Roster.ConfirmHRCheckinImportRsp> getConfirmHRCheckinImportMethod() {
		io.grpc.MethodDescriptor<Roster.ConfirmHRCheckinImportReq, Roster.ConfirmHRCheckinImportRsp> getConfirmHRCheckinImportMethod;
		if ((getConfirmHRCheckinImportMethod = RosterRpcServiceGrpc.getConfirmHRCheckinImportMethod) == null) {
			synchronized (RosterRpcServiceGrpc.class) {
				if ((getConfirmHRCheckinImportMethod = RosterRpcServiceGrpc.getConfirmHRCheckinImportMethod) == null) {
					RosterRpcServiceGrpc.getConfirmHRCheckinImportMethod = getConfirmHRCheckinImportMethod = io.grpc.MethodDescriptor
							.<Roster.ConfirmHRCheckinImportReq, Roster.ConfirmHRCheckinImportRsp>newBuilder()
							.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
							.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ConfirmHRCheckinImport"))
							.setSampledToLocalTracing(true)
							.setRequestMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ConfirmHRCheckinImportReq();
								}
							}))
							.setResponseMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ConfirmHRCheckinImportRsp();
								}
							}))
							.build();
				}
			}
		}
		return getConfirmHRCheckinImportMethod;
	}

	private static volatile io.grpc.MethodDescriptor<Roster.ConfirmCheckinSyncReq, Roster.ConfirmCheckinSyncRsp> getConfirmCheckinSyncMethod;

	/**
	 * Same lazy build as above, for the ConfirmCheckinSync method name.
	 */
	@io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ConfirmCheckinSync", requestType = Roster.ConfirmCheckinSyncReq.class, responseType = Roster.ConfirmCheckinSyncRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<Roster.ConfirmCheckinSyncReq, Roster.ConfirmCheckinSyncRsp> getConfirmCheckinSyncMethod() {
		io.grpc.MethodDescriptor<Roster.ConfirmCheckinSyncReq, Roster.ConfirmCheckinSyncRsp> getConfirmCheckinSyncMethod;
		if ((getConfirmCheckinSyncMethod = RosterRpcServiceGrpc.getConfirmCheckinSyncMethod) == null) {
			synchronized (RosterRpcServiceGrpc.class) {
				if ((getConfirmCheckinSyncMethod = RosterRpcServiceGrpc.getConfirmCheckinSyncMethod) == null) {
					RosterRpcServiceGrpc.getConfirmCheckinSyncMethod = getConfirmCheckinSyncMethod = io.grpc.MethodDescriptor
							.<Roster.ConfirmCheckinSyncReq, Roster.ConfirmCheckinSyncRsp>newBuilder()
							.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
							.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ConfirmCheckinSync"))
							.setSampledToLocalTracing(true)
							.setRequestMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ConfirmCheckinSyncReq();
								}
							}))
							.setResponseMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ConfirmCheckinSyncRsp();
								}
							}))
							.build();
				}
			}
		}
		return getConfirmCheckinSyncMethod;
	}

	private static volatile io.grpc.MethodDescriptor<Roster.ConfirmAttendanceReq, Roster.ConfirmAttendanceRsp> getConfirmAttendanceMethod;

	/**
	 * Same lazy build as above, for the ConfirmAttendance method name.
	 */
	@io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ConfirmAttendance", requestType = Roster.ConfirmAttendanceReq.class, responseType = Roster.ConfirmAttendanceRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<Roster.ConfirmAttendanceReq, Roster.ConfirmAttendanceRsp> getConfirmAttendanceMethod() {
		io.grpc.MethodDescriptor<Roster.ConfirmAttendanceReq, Roster.ConfirmAttendanceRsp> getConfirmAttendanceMethod;
		if ((getConfirmAttendanceMethod = RosterRpcServiceGrpc.getConfirmAttendanceMethod) == null) {
			synchronized (RosterRpcServiceGrpc.class) {
				if ((getConfirmAttendanceMethod = RosterRpcServiceGrpc.getConfirmAttendanceMethod) == null) {
					RosterRpcServiceGrpc.getConfirmAttendanceMethod = getConfirmAttendanceMethod = io.grpc.MethodDescriptor
							.<Roster.ConfirmAttendanceReq, Roster.ConfirmAttendanceRsp>newBuilder()
							.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
							.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ConfirmAttendance"))
							.setSampledToLocalTracing(true)
							.setRequestMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ConfirmAttendanceReq();
								}
							}))
							.setResponseMarshaller(MarshallerFactory.marshaller(new MessageSupplier() {
								@Override
								public com.google.protobuf.nano.MessageNano newInstance() {
									return new Roster.ConfirmAttendanceRsp();
								}
							}))
							.build();
				}
			}
		}
		return getConfirmAttendanceMethod;
	}

}
