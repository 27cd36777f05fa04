package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import unnamed.SelectLocalPdfForConvertResponse
import unnamed.SelectPdfForConvertRequest

// Bound callable reference to DocChannelsCoroutineImplBase.selectLocalPDFForConvert, used when binding the service.
class SelectLocalPDFForConvertFunctionReference(private val receiver: Any?) : suspend (SelectPdfForConvertRequest) -> SelectLocalPdfForConvertResponse? {
    /**
     * The request type here must match the SelectPdfForConvertRequest that the receiver's
     * selectLocalPDFForConvert takes. The result, possibly null, is returned unchanged.
     */
    override suspend fun invoke(
        request: SelectPdfForConvertRequest
    ): SelectLocalPdfForConvertResponse? {
        // Because the receiver is held as Any?, this cast throws on each call if it is null or not
        // a DocChannelsCoroutineImplBase.
        return (this.receiver as DocChannelsGrpcKt.DocChannelsCoroutineImplBase).selectLocalPDFForConvert(
            request
        )
    }
}
