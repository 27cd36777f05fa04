package com.tencent.wework.foundation.model.pb

import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.AbstractChannelStub
import unnamed.GrpcCallback
import unnamed.Metadata

object RosterRpcServiceGrpcKt {

/**
 * This annotation ties the stub to RosterRpcServiceGrpc, and every wrapper below takes its method
 * descriptor from there. A wrapper's request and response types must match what that descriptor
 * declares, or the call will not line up with its messages.
 */
@StubFor(RosterRpcServiceGrpc::class)
class RosterRpcServiceCallBackStub: AbstractChannelStub<RosterRpcServiceCallBackStub>() {
	/**
	 * This is the same pass-through pattern used by every method below. Only the descriptor getter
	 * and the Roster message pair differ, so a new method should follow this shape exactly.
	 */
	fun getImportRosterUrl(request: Roster.GetImportRosterUrlReq , callback : GrpcCallback<Roster.GetImportRosterUrlRsp> ) {
		// A new empty Metadata is built for every call, so headers never carry over from one call
		// to another. No method here accepts options of its own. Channel and callOptions are
		// passed through unchanged, so any per-call setting has to live on the stub before the
		// call.
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetImportRosterUrlMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getRosterImportFailFile(request: Roster.GetRosterImportFailFileReq , callback : GrpcCallback<Roster.GetRosterImportFailFileRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetRosterImportFailFileMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getRosterSummary(request: Roster.GetRosterSummaryReq , callback : GrpcCallback<Roster.GetRosterSummaryRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetRosterSummaryMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getRosterFieldGroup(request: Roster.GetRosterFieldGroupReq , callback : GrpcCallback<Roster.GetRosterFieldGroupRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetRosterFieldGroupMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getRosterFilterEnum(request: Roster.GetRosterFilterEnumReq , callback : GrpcCallback<Roster.GetRosterFilterEnumRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetRosterFilterEnumMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getRosterFields(request: Roster.GetRosterFieldsReq , callback : GrpcCallback<Roster.GetRosterFieldsRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetRosterFieldsMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getRosterContractSummary(request: Roster.GetRosterContractSummaryReq , callback : GrpcCallback<Roster.GetRosterContractSummaryRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetRosterContractSummaryMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getRetiredStatisticsData(request: Roster.GetRetiredStatisticsDataReq , callback : GrpcCallback<Roster.GetRetiredStatisticsDataRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetRetiredStatisticsDataMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getHrStatistics(request: Roster.GetHrStatisticsReq , callback : GrpcCallback<Roster.GetHrStatisticsRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetHrStatisticsMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getRetiredPropertySummary(request: Roster.GetRetiredPropertySummaryReq , callback : GrpcCallback<Roster.GetRetiredPropertySummaryRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetRetiredPropertySummaryMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getPendingStatisticsData(request: Roster.GetPendingStatisticsDataReq , callback : GrpcCallback<Roster.GetPendingStatisticsDataRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetPendingStatisticsDataMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getMySalarySlip(request: Roster.GetMySalarySlipReq , callback : GrpcCallback<Roster.GetMySalarySlipRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetMySalarySlipMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getRemind(request: Roster.GetRemindReq , callback : GrpcCallback<Roster.GetRemindRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetRemindMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getMyRosterFieldData(request: Roster.GetMyRosterFieldDataReq , callback : GrpcCallback<Roster.GetMyRosterFieldDataRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetMyRosterFieldDataMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getPassingStatisticsData(request: Roster.GetPassingStatisticsDataReq , callback : GrpcCallback<Roster.GetPassingStatisticsDataRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetPassingStatisticsDataMethod(), request, callOptions, Metadata(), callback)
	}	

	/**
	 * Unlike the other methods, this one uses KVCache for both request and response. Changing
	 * either side of the signature also means changing the descriptor returned by
	 * getGetKVCacheMethod.
	 */
	fun getKVCache(request: Roster.KVCache , callback : GrpcCallback<Roster.KVCache> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetKVCacheMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getPendingJoin(request: Roster.GetPendingJoinReq , callback : GrpcCallback<Roster.GetPendingJoinRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetPendingJoinMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getPendingPreviewUrl(request: Roster.GetPendingPreviewUrlReq , callback : GrpcCallback<Roster.GetPendingPreviewUrlRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetPendingPreviewUrlMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getPendingQrCode(request: Roster.GetPendingQrCodeReq , callback : GrpcCallback<Roster.GetPendingQrCodeRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetPendingQrCodeMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getHrApprovalTemplate(request: Roster.GetHrApprovalTemplateReq , callback : GrpcCallback<Roster.GetHrApprovalTemplateRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetHrApprovalTemplateMethod(), request, callOptions, Metadata(), callback)
	}	

	/**
	 * The three HRCheckin methods each use their own descriptor getter. Their capitalisation
	 * differs from the method names, so check the getter name when editing any of them.
	 */
	fun getHRCheckinImportPreview(request: Roster.GetHRCheckinImportPreviewReq , callback : GrpcCallback<Roster.GetHRCheckinImportPreviewRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetHRCheckinImportPreviewMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getHRCheckinSyncPreview(request: Roster.GetHRCheckinSyncPreviewReq , callback : GrpcCallback<Roster.GetHRCheckinSyncPreviewRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetHRCheckinSyncPreviewMethod(), request, callOptions, Metadata(), callback)
	}	

	fun getHRCheckinTemplate(request: Roster.GetHRCheckinTemplateReq , callback : GrpcCallback<Roster.GetHRCheckinTemplateRsp> ) {
		ClientCalls.unaryCallWithCallback(channel, RosterRpcServiceGrpc.getGetHRCheckinTemplateMethod(), request, callOptions, Metadata(), callback)
	}	

}
}
