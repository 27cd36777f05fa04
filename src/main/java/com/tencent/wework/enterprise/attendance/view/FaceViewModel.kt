/*
 * Backs the attendance face screens: loads stored face entries per user, enrolls or replaces a
 * user's face photo, and checks a captured photo, publishing each outcome through LiveData fields.
 * addUserFace and detectUserFace share one flow: compress the image in place, upload it, suspend
 * until the upload callback releases a mutex, then call the matching AttendanceService request on
 * the main thread with the returned file id. A failed upload skips the service call and posts a
 * failure value instead.
 */
package com.tencent.wework.enterprise.attendance.view

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.mvvm.ScopeViewModel
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.IUploadImagesCallback
import com.tencent.weworklocal.foundation.logic.AttendanceService
import com.tencent.weworklocal.foundation.model.pb.WwAttendanceFaceRecg
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref
import unnamed.AttendanceMessageUtil
import unnamed.Logger2

class FaceViewModel : ScopeViewModel() {//基类
    val tag = "FaceViewModel"
    val addUserFaceResult = MutableLiveData<WwAttendanceFaceRecg.AddUserFaceRsp>()
    val updateUserFaceResult = MutableLiveData<WwAttendanceFaceRecg.UpdateUserFaceRsp>()
    //用户ID和对应字符串的hashMap
    var userFaces = MutableLiveData<HashMap<Long, String>>()

    init {
        MutableLiveData<Any>()
    }

    /**
     * Holds the detection outcome, and is set to false directly when the upload fails.
     */
    val detectPassResult = MutableLiveData<Boolean>()

    @SuppressLint("UseSparseArrays")
    fun fetchUserFace(vids: LongArray, corpId: Long, newOnly: Boolean = false, clear: Boolean = false) {
        if (clear) userFaces = MutableLiveData()
        AttendanceService.getService().getUserFace(vids, corpId, newOnly, object : ICommonStringCallback {
            override fun onResult(errorCode: Int, result: String?) {
                Logger2.d(tag, "getUserFace,errorCode:$errorCode,str:$result")
                val map = HashMap<Long, String>()
                // A null or empty reply still posts an empty map, so this callback sets a value in
                // every case.
                if (result.isNullOrEmpty().not()) {
                    result?.split(",")?.filter { it.isNotEmpty() }?.forEach {
                        val userFaceInfo = it.split(":")
                        // Entries are userId:url pairs, so "7:abc" maps 7 to abc; any entry whose
                        // split does not give exactly two parts is dropped.
                        if (userFaceInfo.size == 2) {
                            val userId = userFaceInfo[0].toLong()
                            val url = userFaceInfo[1]
                            map[userId] = url
                        }
                    }
                }
                userFaces.value = map
            }
        })
    }

    fun addUserFace(filePath: String, isUpdate: Boolean, vid: Long, corpId: Long) {
        launch {
            //压缩图片
            val file = File(filePath)
            val length = file.length()
            // Compresses over the original path, so the second length read in the log below shows
            // the new size.
            AttendanceMessageUtil.compressImage(filePath, filePath)
            Logger2.d(tag, "addUserFace,size:$length ==> ${file.length()}")

            //先上传
            val uploadErrorCode = Ref.IntRef().apply { element = 0 }
            val fileIdStr = Ref.ObjectRef<String>()
            //上传回调里解锁，再次加锁时等待上传结束
            val uploadMutex = Mutex()
            // Locked before uploading so that the lock in the wait below can only succeed after
            // the upload callback calls unlock.
            uploadMutex.lock()
            launch(Dispatchers.Main) {
                AttendanceService.getService().uploadImages(arrayOf(filePath, filePath), object : IUploadImagesCallback {
                    override fun onResult(errorCode: Int, fileIds: Array<out String>) {
                        uploadErrorCode.element = errorCode
                        fileIdStr.element = fileIds[0]
                        uploadMutex.unlock()
                    }
                })
            }
            // The child coroutine suspends on the held mutex; join waits for it, so the refs are
            // filled by the time they are read.
            launch { uploadMutex.lock() }.join()
            Logger2.d(tag, "addUserFace,图片上传完成")

            //拿到地址后调用后续接口
            launch(Dispatchers.Main) {
                if (uploadErrorCode.element != 0) {
                    Logger2.d(tag, "addUserFace,图片上传失败,uploadErrorCode:${uploadErrorCode.element}")
                    if (isUpdate) {
                        // A locally built response with ret -1 reports the upload failure through
                        // the same LiveData the service result uses.
                        WwAttendanceFaceRecg.UpdateUserFaceRsp().apply { ret = -1 }
                            .also { updateUserFaceResult.value = it }
                    } else {
                        WwAttendanceFaceRecg.AddUserFaceRsp().apply { ret = -1 }
                            .also { addUserFaceResult.value = it }
                    }
                    return@launch
                }
                if (isUpdate) {
                    AttendanceService.getService().updateUserFace(fileIdStr.element, vid, corpId, object : ICommonResultDataCallback {
                        override fun onResult(errorCode: Int, resultData: ByteArray?) {
                            Logger2.d(tag, "addUserFace,update,errorCode:$errorCode")
                            // A reply that fails to parse is logged and replaced by an empty
                            // response instead of propagating the exception.
                            var resp = try {
                                WwAttendanceFaceRecg.UpdateUserFaceRsp.parseFrom(resultData)
                            } catch (e: Exception) {
                                Logger2.error(tag, e)
                                WwAttendanceFaceRecg.UpdateUserFaceRsp()//报错就返回空
                            }
                            // A nonzero errorCode overrides whatever ret the payload carried, so
                            // ret is -1 whenever the call failed, even if parsing succeeded.
                            if (errorCode != 0) {
                                resp.ret = -1
                            }
                            Logger2.d(tag, "addUserFace,update,resp:${resp.ret}")
                            updateUserFaceResult.value = resp
                        }
                    })
                } else {
                    // Same parse and errorCode handling as the update branch, but the result goes
                    // to addUserFaceResult and the log also shows the response vid.
                    AttendanceService.getService().addUserFace(fileIdStr.element, fileIdStr.element, vid, corpId, object : ICommonResultDataCallback {
                        override fun onResult(errorCode: Int, resultData: ByteArray?) {
                            Logger2.d(tag, "addUserFace,errorCode:$errorCode")
                            var resp = try {
                                WwAttendanceFaceRecg.AddUserFaceRsp.parseFrom(resultData)
                            } catch (e: Exception) {
                                Logger2.error(tag, e)
                                WwAttendanceFaceRecg.AddUserFaceRsp()//报错就返回空
                            }
                            if (errorCode != 0) {
                                resp.ret = -1
                            }
                            Logger2.d(tag, "addUserFace,resp:${resp.ret},${resp.vid}")
                            addUserFaceResult.value = resp
                        }
                    })
                }
            }
        }
    }

    fun detectUserFace(filePath: String) {
        launch {
            //压缩图片
            val file = File(filePath)
            val length = file.length()
            // Same compress, upload and wait steps as addUserFace, with DetectUploadCallback
            // filling the refs and releasing the mutex.
            AttendanceMessageUtil.compressImage(filePath, filePath)
            Logger2.d(tag, "addUserFace,size:$length ==> ${file.length()}")

            // 先上传
            val uploadErrorCode = Ref.IntRef().apply { element = 0 }
            val fileIdStr = Ref.ObjectRef<String>()
            //上传回调里解锁，再次加锁时等待上传结束
            val uploadMutex = Mutex()
            uploadMutex.lock()
            launch(Dispatchers.Main) {
                AttendanceService.getService().uploadImages(arrayOf(filePath, filePath), DetectUploadCallback(uploadErrorCode, fileIdStr, uploadMutex))
            }
            launch { uploadMutex.lock() }.join()

            //拿到地址后调用后续接口
            launch(Dispatchers.Main) {
                if (uploadErrorCode.element != 0) {
                    // A failed upload reports false without calling detection.
                    detectPassResult.value = false
                    return@launch
                }
                // DetectResultCallback sets detectPassResult on this view model once the reply
                // arrives.
                AttendanceService.getService().detectUserFace(fileIdStr.element, DetectResultCallback(this@FaceViewModel))
            }
        }
    }
}
