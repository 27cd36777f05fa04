/*
 * Serves the RPC service's coroutine methods by forwarding customer-service calls to
 * CustomerServiceToolService and wrapping the answers in the generated message types. Synchronous
 * service calls resume inside the suspendCoroutine block itself. Callback-based calls hand the
 * continuation to FetchMyCustomerStatCallback, FetchStaffListCallback or UploadStaffListCallback,
 * which resume it later. The file-transfer and config methods only log and defer to the base
 * implementation. Each method logs its name under TAG, which the staff-list callbacks also read
 * from this instance.
 */
package com.tencent.wework.flutter.impl

import com.tencent.wework.flutter.rpc.protos.wework.WeworkService
import com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FetchStaffListResult
import com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FtnUploadParams
import com.tencent.wework.flutter.rpc.protos.wework.WeworkService.UploadStaffListRequest
import com.tencent.wework.flutter.rpc.protos.wework.WeworkService.UploadStaffListResult
import com.tencent.wework.foundation.model.pb.Corpinfo
import com.tencent.wework.foundation.model.pb.WeWorkRpcServiceGrpcKt
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwFile
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.utils.VidConverter
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.Logger3
import wxwork.Wrappers.BoolValue
import wxwork.Wrappers.Int32Value
import wxwork.Wrappers.StringValue
import wxwork.Wrappers.VoidValue

/**
 * Dispatchers.Main is the coroutine context given to the generated base, so these handlers run on
 * the main dispatcher.
 */
class WeWorkRpcServiceImlp : WeWorkRpcServiceGrpcKt.WeWorkRpcServiceCoroutineImplBase(Dispatchers.Main) {

    /**
     * This is public so that FetchStaffListCallback and UploadStaffListCallback can log under the
     * same tag.
     */
    val TAG = "WeWorkRpcServiceImlp"

    /**
     * This logs and then returns whatever the generated base method does, and the other
     * super-calling overrides below follow the same pattern.
     */
    override suspend fun cdnDownloadFileToPath(request: WwFile.CdnDownloadParam): WeworkService.CdnDownloadResult {
        Logger3.E(TAG, "cdnDownloadFileToPath")
        return super.cdnDownloadFileToPath(request)
    }

    override suspend fun defaultOwnerAdminGroup(request: VoidValue): WwCustomer.ServiceGroupData {
        Logger3.E(TAG, "defaultOwnerAdminGroup")

        // The service call is synchronous, so the continuation is resumed before suspendCoroutine
        // returns and the coroutine never actually suspends.
        return suspendCoroutine {
            var result = CustomerServiceToolService.service.DefaultOwnerAdminGroup()
            // A null answer is replaced by an empty ServiceGroupData so the caller always receives
            // a message.
            if (result == null) {
                result = WwCustomer.ServiceGroupData()
            }

            it.resume(result)
        }
    }

    override suspend fun fetchMyCustomerStat(request: VoidValue): Int32Value {
        Logger3.E(TAG, "fetchMyCustomerStat")

        return suspendCoroutine {
            // Resumption happens later inside FetchMyCustomerStatCallback, which keeps only res
            // and drops the callback's code.
            CustomerServiceToolService.service.FetchMyCustomerStat(FetchMyCustomerStatCallback(it))
        }
    }

    override suspend fun fetchStaffList(request: VoidValue): FetchStaffListResult {
        Logger3.E(TAG, "fetchStaffList")

        return suspendCoroutine {
            // Here this is the service instance, because the lambda only takes the continuation as
            // a parameter. It is passed so the callback can log under TAG.
            CustomerServiceToolService.service.FetchStaffList(FetchStaffListCallback(it, this))
        }
    }

    override suspend fun ftnDownloadFileToPathPlain(request: WwFile.FtnDownloadParam): WeworkService.FtnDownloadResult {
        Logger3.E(TAG, "ftnDownloadFileToPathPlain")
        return super.ftnDownloadFileToPathPlain(request)
    }

    override suspend fun ftnDownloadScaleImageFileId(request: WeworkService.DownloadScaleImageFileIdRequest): WeworkService.DownloadScaleImageFileIdResult {
        Logger3.E(TAG, "ftnDownloadScaleImageFileId")
        return super.ftnDownloadScaleImageFileId(request)
    }

    override suspend fun ftnUploadFileOnPath(request: FtnUploadParams): WeworkService.FtnUploadResult {
        Logger3.E(TAG, "ftnUploadFileOnPath")
        return super.ftnUploadFileOnPath(request)
    }

    override suspend fun getCorpInfoInt64ValueByKey(request: StringValue): Int32Value {
        Logger3.E(TAG, "getCorpInfoInt64ValueByKey")
        return super.getCorpInfoInt64ValueByKey(request)
    }

    override suspend fun getCurrentProfileCorpInfo(request: VoidValue): Corpinfo.CorpConfig {
        Logger3.E(TAG, "getCurrentProfileCorpInfo")
        return super.getCurrentProfileCorpInfo(request)
    }

    override suspend fun getMyCustomerStat(request: VoidValue): Int32Value {
        Logger3.E(TAG, "getMyCustomerStat")
        return suspendCoroutine {
            // Unlike fetchMyCustomerStat, this reads the stat synchronously and resumes at once
            // with the returned number.
            val result = CustomerServiceToolService.service.GetMyCustomerStat()
            val value = Int32Value()
            Logger3.E(TAG, "getMyCustomerStat", result)
            value.value = result

            it.resume(value)
        }
    }

    override suspend fun getSystemInfoInt64ValueByKey(request: StringValue): Int32Value {
        Logger3.E(TAG, "getSystemInfoInt64ValueByKey")
        return super.getSystemInfoInt64ValueByKey(request)
    }

    override suspend fun getSystemInfoStringValueByKey(request: StringValue): StringValue {
        Logger3.E(TAG, "getSystemInfoStringValueByKey")
        return super.getSystemInfoStringValueByKey(request)
    }

    override suspend fun isRuleGroupCharger(request: VoidValue): BoolValue {
        Logger3.E(TAG, "isRuleGroupCharger")
        return suspendCoroutine {
            // This is synchronous like getMyCustomerStat, and the boolean is logged before it is
            // wrapped.
            val result = CustomerServiceToolService.service.IsRuleGroupCharger()
            Logger3.E(TAG, "isRuleGroupCharger", result)
            val value = BoolValue()
            value.value = result

            it.resume(value)
        }
    }

    override suspend fun logOfflineOssPbStringInternal(request: WeworkService.OssPbReq): VoidValue {
        Logger3.E(TAG, "logOfflineOssPbStringInternal")
        return super.logOfflineOssPbStringInternal(request)
    }

    override suspend fun uploadStaffList(request: UploadStaffListRequest): UploadStaffListResult {
        Logger3.E(TAG, "uploadStaffList")
        // This runs two asynchronous stages, vid conversion and then the upload, both handled by
        // UploadStaffListCallback, which resumes this continuation only after the upload's captcha
        // callback reports.
        return suspendCoroutine { continuation ->
            VidConverter.convertVidsToSaas(request.vids, UploadStaffListCallback(continuation, this, request))
        }
    }
}
