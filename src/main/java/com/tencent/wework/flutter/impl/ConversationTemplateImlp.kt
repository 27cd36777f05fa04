/*
 * Serves the room-template gRPC coroutine service on Dispatchers.Main by turning each suspend call
 * into a callback call on ConversationTemplateService. Each method suspends with suspendCoroutine,
 * calls the service, parses the returned bytes into the matching response proto and resumes with
 * it, or resumes with the parse exception. Add and modify first rewrite the request's admin vids
 * through VidConverter.convertVidsToSaas before calling the service. Get rewrites the response's
 * admin vids through convertVidsToLocal before resuming. Apply and delete pass the request through
 * unchanged.
 */
package com.tencent.wework.flutter.impl

import com.tencent.wework.foundation.callback.IConversationTemplateAddRoomCallback
import com.tencent.wework.foundation.callback.IConversationTemplateApplyRoomCallback
import com.tencent.wework.foundation.callback.IConversationTemplateDeleteRoomCallback
import com.tencent.wework.foundation.callback.IConversationTemplateGetRoomCallback
import com.tencent.wework.foundation.callback.IConversationTemplateModifyRoomCallback
import com.tencent.wework.foundation.logic.ConversationTemplateService
import com.tencent.wework.foundation.model.pb.ConversationTemplate
import com.tencent.wework.foundation.model.pb.ConversationTemplatesRpcServiceGrpcKt
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.utils.VidConverter
import kotlinx.coroutines.Dispatchers
import unnamed.AppLogger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ConversationTemplateImlp : ConversationTemplatesRpcServiceGrpcKt.ConversationTemplatesRpcServiceCoroutineImplBase(Dispatchers.Main) {

    /**
     * Log tag taken from the class's simple name; every log call in this class uses it.
     */
    val TAG = ConversationTemplateImlp::class.java.simpleName


    /**
     * The service is called only from inside the vid conversion callback, so it always receives
     * the rewritten request. errorCode and errorMsg are not read here; only whether the bytes
     * parse decides between resume and resumeWithException.
     */
    override suspend fun addRoomTemplate(request: ConversationTemplate.AddRoomTemplateReq): ConversationTemplate.AddRoomTemplateRsp {
        AppLogger.info(TAG,"addRoomTemplate")
        return suspendCoroutine { continuation ->
            //create array of vids from controle protobuf
            val vids = arrayListOf<Long>()
            // Admins are collected in list order and duplicates stay as separate entries, so
            // position k in vids matches admin slot k.
            request.roomTemplate.operAdmin.admins.forEach{ vids.add(it) }

            //convert local vids to SaaS vids
            VidConverter.convertVidsToSaas(vids.toLongArray(), object : Callback1<Map<Long, Long>> {
                override fun onResult(result: Map<Long, Long>?) {
                    // A null result makes this cast throw before the service call is made.
                    val res = result as Map<Long, Long>

                    //write the converted vids back into the request
                    val arr = VidConverter.getSortedArray(vids.toLongArray(), res)
                    // i advances in step with x, so slot x receives arr[x]. With admins [11, 22],
                    // arr [a, b] gives slot 0 a and slot 1 b. arr must hold at least as many
                    // entries as there are admins, or the index goes out of range.
                    var i: Int = 0
                    for(x in 0 ..< request.roomTemplate.operAdmin.admins.size) {
                        request.roomTemplate.operAdmin.admins[x] = arr[i]
                        i++
                    }

                    // The request sent here now holds the converted vids written by the loop
                    // above.
                    ConversationTemplateService.getService().addRoomTemplate(request,
                        object : IConversationTemplateAddRoomCallback {
                            override fun onResult(errorCode: Int, errorMsg: String?, data: ByteArray?) {

                                // Any parse failure resumes the caller with the thrown exception
                                // instead of a response.
                                try {
                                    val rsp = ConversationTemplate.AddRoomTemplateRsp.parseFrom(data)
                                    continuation.resume(rsp)
                                } catch (e: Throwable) {
                                    AppLogger.error(TAG,"FetchCRMRoomList parse err",e.message)
                                    continuation.resumeWithException(e)
                                }
                            }
                        })
                }
            })

        }
    }

    /**
     * No vid conversion happens here; the request goes to the service as received.
     */
    override suspend fun applyRoomTemplatesToRooms(request: ConversationTemplate.ApplyRoomTemplatesToRoomsReq): ConversationTemplate.ApplyRoomTemplatesToRoomsRsp {
        AppLogger.info(TAG,"applyRoomTemplatesToRooms")
        return suspendCoroutine { continuation ->
            ConversationTemplateService.getService().applyRoomTemplate(request,
                object : IConversationTemplateApplyRoomCallback {
                    override fun onResult(errorCode: Int, errorMsg: String?, data: ByteArray?) {
                        // The error code is logged at error level on every callback, whatever its
                        // value.
                        AppLogger.error(TAG,"applyRoomTemplatesToRooms callback",errorCode)
                        try {
                            val rsp = ConversationTemplate.ApplyRoomTemplatesToRoomsRsp.parseFrom(data)
                            continuation.resume(rsp)
                        } catch (e: Throwable) {
                            AppLogger.error(TAG,"FetchCRMRoomList parse err",e.message)
                            continuation.resumeWithException(e)
                        }
                    }
                })

        }

    }

    /**
     * Same bridge as apply: no vid conversion, and the result depends only on whether the bytes
     * parse.
     */
    override suspend fun deleteRoomTemplate(request: ConversationTemplate.DeleteRoomTemplateReq): ConversationTemplate.DeleteRoomTemplateRsp {
        AppLogger.info(TAG,"deleteRoomTemplate")
        return suspendCoroutine { continuation ->
            ConversationTemplateService.getService().deleteRoomTemplate(request,
                object : IConversationTemplateDeleteRoomCallback {
                    override fun onResult(errorCode: Int, errorMsg: String?, data: ByteArray?) {

                        try {
                            val rsp = ConversationTemplate.DeleteRoomTemplateRsp.parseFrom(data)
                            continuation.resume(rsp)
                        } catch (e: Throwable) {
                            AppLogger.error(TAG,"FetchCRMRoomList parse err",e.message)
                            continuation.resumeWithException(e)
                        }
                    }
                })

        }

    }

    /**
     * Parses the response first, then converts every admin vid in every template back to local
     * form, and resumes only after the converted values are written into the response.
     */
    override suspend fun getRoomTemplates(request: ConversationTemplate.GetRoomTemplatesReq): ConversationTemplate.GetRoomTemplatesRsp {
        AppLogger.info(TAG,"getRoomTemplates")
        return suspendCoroutine { continuation ->
            ConversationTemplateService.getService().getRoomTemplate(request,
                object : IConversationTemplateGetRoomCallback {
                    override fun onResult(errorCode: Int, errorMsg: String?, data: ByteArray?) {

                        AppLogger.error(TAG,"getRoomTemplates callback",errorCode)
                        try {
                            // A successful parse does not resume here; resuming happens later,
                            // inside the conversion callback.
                            val rsp = ConversationTemplate.GetRoomTemplatesRsp.parseFrom(data)

                            val vids = arrayListOf<Long>()
                            // Admins are flattened template by template. Templates T1 [1, 2] and
                            // T2 [3] give vids [1, 2, 3].
                            rsp.roomTemplates.forEach{ template -> template.operAdmin.admins.forEach{vids.add(it)} }


                            //convert SaaS vids back to local vids
                            VidConverter.convertVidsToLocal(vids.toLongArray(), object : Callback1<Map<Long, Long>> {
                                override fun onResult(result: Map<Long, Long>?) {
                                    // A null conversion result makes this cast throw inside the
                                    // conversion callback, where it does not resume the coroutine.
                                    val res = result as Map<Long, Long>

                                    //write the converted vids back into the response

                                    val arr = VidConverter.getSortedArray(vids.toLongArray(), res)

                                    // i is not reset between templates, so in the example above
                                    // T2's first admin receives arr[2]. The loops visit templates
                                    // and admins in the same order used to build vids.
                                    var i: Int = 0
                                    rsp.roomTemplates.forEach{
                                        for(x in 0 ..< it.operAdmin.admins.size) {
                                            it.operAdmin.admins[x] = arr[i]
                                            i++
                                        }
                                    }
                                    // Resumes with the same rsp object whose admin lists were just
                                    // overwritten.
                                    continuation.resume(rsp)
                                }
                            })

                        } catch (e: Throwable) {
                            AppLogger.error(TAG,"getRoomTemplates parse err",e.message)
                            continuation.resumeWithException(e)
                        }
                    }
                })
        }
    }

    /**
     * Mirrors addRoomTemplate, but reads and rewrites the admins of request.template instead of
     * request.roomTemplate.
     */
    override suspend fun modifyRoomTemplate(request: ConversationTemplate.ModifyRoomTemplateReq): ConversationTemplate.ModifyRoomTemplateRsp {
        AppLogger.info(TAG,"modifyRoomTemplate")
        return suspendCoroutine { continuation ->
            //create array of vids from controle protobuf
            val vids = arrayListOf<Long>()
            request.template.operAdmin.admins.forEach{ vids.add(it) }

            //convert local vids to SaaS vids
            VidConverter.convertVidsToSaas(vids.toLongArray(), object : Callback1<Map<Long, Long>> {
                override fun onResult(result: Map<Long, Long>?) {
                    val res = result as Map<Long, Long>

                    //write the converted vids back into the request
                    val arr = VidConverter.getSortedArray(vids.toLongArray(), res)
                    var i: Int = 0
                    // As in addRoomTemplate, slot x receives arr[x], and arr needs at least one
                    // entry per admin.
                    for(x in 0 ..< request.template.operAdmin.admins.size) {
                        request.template.operAdmin.admins[x] = arr[i]
                        i++
                    }

                    // Runs only after the admins above were overwritten with converted vids, so
                    // the service sees those values.
                    ConversationTemplateService.getService().modifyRoomTemplate(request, object: IConversationTemplateModifyRoomCallback {
                        override fun onResult(errorCode: Int, errorMsg: String?, data: ByteArray?) {
                            try {
                                val rsp = ConversationTemplate.ModifyRoomTemplateRsp.parseFrom(data)
                                continuation.resume(rsp)
                            } catch (e: Throwable) {
                                AppLogger.error(TAG,"FetchCRMRoomList parse err",e.message)
                                continuation.resumeWithException(e)
                            }
                        }
                    })
                }
            })

        }

    }


}
