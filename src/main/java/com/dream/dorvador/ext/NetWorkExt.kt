/*
 * Network flows for the OFD annotation activity: opening a document, sending or saving it, and
 * uploading logs. downloadFile opens a local path in place or downloads a remote one, then calls
 * ofdConfig.load. A send runs send, then WaitDialog, then sendInWaitDialog, which gathers
 * annotation records on a pool thread and waits on the uploadTask latch. sendNext then uploads the
 * file to saveUrl and, if a post url applies, posts the form map there, with the reply handled by
 * handleSendResponse. sendFile posts the form alone, and each successful send clears the saved
 * file and annotations and finishes the activity.
 */
package com.dream.dorvador.ext

import android.annotation.SuppressLint
import com.dream.dorvador.dialog.WaitDialog
import com.dream.dorvador.ui.KtBaseActivity.Companion.changeNetFramework
import com.dream.dorvador.ui.KtBaseActivity.Companion.creatorName
import com.dream.dorvador.ui.KtBaseActivity.Companion.downUrl
import com.dream.dorvador.ui.KtBaseActivity.Companion.fileName
import com.dream.dorvador.ui.KtBaseActivity.Companion.filePath
import com.dream.dorvador.ui.KtBaseActivity.Companion.uploadLogUrl
import com.dream.dorvador.ui.KtBaseActivity.Companion.userName
import com.dream.dorvador.ui.KtDorvadorActivity
import com.dream.dorvador.ui.KtDorvadorActivity.Companion.backType
import com.dream.dorvador.ui.KtDorvadorActivity.Companion.forceUploadType
import com.dream.dorvador.ui.KtDorvadorActivity.Companion.sendType
import com.dream.dorvador.utils.FileUtil
import com.dream.dorvador.utils.TaskPoolExecutor
import com.dream.dorvador.utils.UploadException
import com.solbetix.ofdview.OFDView
import com.solbetix.ofdview.document.models.OFDAnnotation
import com.solbetix.ofdview.tools.DataWrapper
import java.io.File
import java.util.concurrent.CountDownLatch
import okhttp3.ResponseBody
import org.json.JSONObject
import unnamed.createAlertDialog
import unnamed.showError
import unnamed.showToast
import unnamed.showMessage
import unnamed.DownloadCallback
import unnamed.IdRes8
import unnamed.JsonPutter
import unnamed.LogUtil3
import unnamed.NetApi
import com.tencent.wework.common.utils.NetworkUtil
import unnamed.PenInfoStore
import unnamed.ResponseCallback
import unnamed.ResultBuilder
import unnamed.ResultMapBuilder
import unnamed.ToastUtil
import io.reactivex.ObservableSource
import io.reactivex.Observer
import unnamed.getTag
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Function
import unnamed.loadOfdFile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

@SuppressLint("SimpleDateFormat")
fun KtDorvadorActivity.send(map: MutableMap<String, Any> = mutableMapOf()) {
    // The network check comes first, so no latch or dialog is created while offline; the user only
    // sees an alert.
    if (!NetworkUtil.isNetworkAvailable()) {
        createAlertDialog(this, "当前网络不可用！请检查网络！", "确定",
                { _, _ -> })?.create()?.show()
        return
    }
    // A fresh one-count latch is made for each send because a latch stays open once counted down;
    // sendInWaitDialog blocks on it until the annotation records are written into map.
    uploadTask = CountDownLatch(1)

    // url is the post target for sendNext; for any other type it keeps whatever value it already
    // held.
    if (currentType == sendType) {
        url = sendUrl
    } else if (currentType == backType) {
        url = backUrl
    }

    // annotTemp collects text annotations and handTemp the page and time of mode 7/34 annotations;
    // both start empty each send, so isOnlyName sees only this scan.
    val annotTemp = mutableListOf<JSONObject>()
    val handTemp = mutableListOf<JSONObject>()
    // The callback receives the dialog itself, so sendInWaitDialog can dismiss it once the records
    // are gathered.
    val waitDialog = WaitDialog { sendInWaitDialog(this, annotTemp, handTemp, map, it) }
    waitDialog.show(supportFragmentManager, "send")
}

/** Sends the opinion alone, without the document (nothing saved waits for upload). */
fun KtDorvadorActivity.sendPlain() = sendFile()

/** Sends with the saved document, which waits for upload (see send). */
fun KtDorvadorActivity.forceSend() = send()

fun KtDorvadorActivity.sendFile(map: HashMap<String, Any> = hashMapOf()) {
    // uploadFile=false marks a post with no document attached; sendNext sets it to true instead.
    map["uploadFile"] = false

    // && binds tighter than ||, so this reads (send type with an empty sendUrl) or (back type with
    // an empty backUrl); nothing is posted, and success is reported so the front end handles it.
    if (currentType == sendType && sendUrl.isEmpty() || currentType == backType && backUrl.isEmpty()) {
        LogUtil3.d(getTag(), "接口为空，由前端处理：type=$currentType")
        val data = JSONObject().apply { JsonPutter.put(this, "uploadFile", false) }

        finishUpload(ResultBuilder.buildResult(true, currentType, "文件未修改，由前端处理！", data))
        return
    }

    if (currentType == sendType) {
        url = sendUrl
    } else if (currentType == backType) {
        url = backUrl
    }
    val waitDialog = WaitDialog()
    waitDialog.show(supportFragmentManager, "send")

    // The map holds uploadFile plus any caller fields; both callbacks dismiss the wait dialog
    // first.
    NetApi.postWithCallback(url, map, object : ResponseCallback<Any> {

        override fun onFailure(error: ResponseCallback.Error?) {
            LogUtil3.d("sendFile_fail", error?.message)
            waitDialog.dismiss()
            showError(this@sendFile, null)

        }

        override fun onSuccess(body: Any?) {
            waitDialog.dismiss()

            try {
                val jsonObject = JSONObject(body?.toString())
                val code = JsonPutter.getString(jsonObject, "code", "")
                val result: Boolean = JsonPutter.getBoolean(jsonObject, "result", false)
                val msg = JsonPutter.getString(jsonObject, "message", "")

                // Failure needs both a code other than "200" and result false; for example, code
                // "500" with result true still counts as success and finishes the activity. On
                // failure the activity stays open.
                if (code != "200" && !result) {
                    showMessage(this@sendFile, null, msg)
                } else {
                    val map = ResultBuilder.buildResult(true, currentType, msg, jsonObject)
                    finishUpload(map)
                }
            } catch (e: Exception) {
                // A null or non-JSON body throws in the JSONObject constructor and lands here.
                LogUtil3.d("sendFile", e.toString())
                showError(this@sendFile, null)
            }
        }

    })
}


fun KtDorvadorActivity.downloadFile() {
    if (downUrl.isNotEmpty() && !downUrl.contains("http://") && !downUrl.contains("https://")) {
        ofdFile = File(downUrl!!)
        if (!(ofdFile?.exists())!!) {
            // The message tells a missing .ofd/.pdf apart from an unsupported extension; either
            // way the result reports the open as failed, and the activity finishes once the dialog
            // is confirmed.
            val msg =
                    if (downUrl.lowercase().endsWith(".ofd") || downUrl.lowercase().endsWith(".pdf")) "文件不存在！"
                    else "当前仅支持打开pdf,ofd格式文件！"
            createAlertDialog(this, msg, "确定") { dialog, _ ->
                dialog.dismiss()
                val map = ResultMapBuilder.buildResult(false, "open", "文件不存在！")
                sendResult(map)
                finish()
            }?.create()?.show()
            return
        } else {
            // filePath now points at the local file, so a later finishUpload or handleSendResponse
            // deletes this path.
            filePath = ofdFile?.absolutePath!!
            loadOfdFile()
        }
    }
    LogUtil3.d(getTag(), "签批文件路径：${ofdFile?.absolutePath ?: null}")

    // An existing ofdFile is loaded without a download; the local branch above also reaches this
    // point after loadOfdFile.
    if (ofdFile != null && ofdFile!!.exists()) {
        ofdConfig.load()
        return
    }

    // Remote case: the download reports through these callbacks.
    NetApi.download(downUrl, filePath, fileName, object : DownloadCallback {
        override fun onSubscribe(disposable: Disposable) {
            // The disposable goes into disposableList, so the download can be disposed along with
            // the others.
            downloadDisposable = disposable
            disposableList.add(downloadDisposable as Disposable)
            mProgressDialog?.show()
        }

        override fun onProgress(pro: Int) {
            // Values outside 0..100 are dropped rather than clamped; for example, 105 leaves the
            // bar at its last value.
            if (pro in 0..100) //防止设置超过100
                mProgressDialog?.setProgress(pro)
        }

        override fun onBody(responseBody: ResponseBody) {
        }

        override fun complete() {
            mProgressDialog?.dismiss()
            ofdConfig.load()
            // Resets the stored state flag for filePath to false once the downloaded file is
            // loaded.
            PenInfoStore.setFileState(filePath, false)

            //全部展示完成后，再设置进度为0
            mProgressDialog?.setProgress(0)
        }

        override fun error(errorMsg: String) {
            LogUtil3.e(getTag(), "文件下载出错！$errorMsg")
            // With changeNetFramework on, a message containing "408" or "500" switches to
            // exportFileAsync, whose boolean says whether the file was produced; matching is by
            // substring, so any message containing "500" takes this path.
            if (changeNetFramework && (errorMsg.contains("408") || errorMsg.contains("500"))) {
                exportFileAsync {
                    mProgressDialog?.dismiss()
                    if (it) {

                        ofdConfig.load()
                        PenInfoStore.setFileState(filePath, false)

                        //全部展示完成后，再设置进度为0
                        mProgressDialog?.setProgress(0)
                        return@exportFileAsync
                    }
                    // Export failed: show a toast and close the activity.
                    showToast(this@downloadFile, "文件下载失败！")
                    finish()
                }
                return
            }

            mProgressDialog?.dismiss()
            createAlertDialog(
                this@downloadFile, errorMsg, "确定", { dialog, _ ->
                    dialog.dismiss()
                    // Only a remote download's file at filePath is deleted; a file opened from a
                    // local path is kept.
                    if (downUrl.contains("http://") || downUrl.contains("https://"))
                        FileUtil.deleteFile(filePath)

                    finish()
                })?.create()?.show()
        }
    })
}


fun KtDorvadorActivity.sendNext(map: MutableMap<String, Any>) {
    // Stage one uploads the file at filePath to saveUrl and reports progress through
    // setUploadProgress.
    val observable = NetApi.uploadFileWithProgress(saveUrl, filePath, map) { setUploadProgress(it) }
            .flatMap(object : Function<ResponseBody, ObservableSource<ResponseBody>> {
                override fun apply(t: ResponseBody): ObservableSource<ResponseBody> {
                    // The body is read once here; unparsable JSON leaves result false and msg set
                    // to the exception text.
                    val reader = t?.string()
                    var result = false
                    var msg = ""
                    var jsonObject: JSONObject? = null
                    try {
                        jsonObject = JSONObject(reader)

                        result = JsonPutter.getBoolean(jsonObject, "result", false)
                        msg = JsonPutter.getString(jsonObject, "message", "")
                    } catch (e: Exception) {
                        msg = e.toString()
                    }
                    // A failed upload either moves to uploadInBackground and emits nothing, so
                    // neither onNext nor onError runs, or becomes an UploadException for onError.
                    if (!result) {
                        if (changeNetFramework) { //后台运行
                            uploadInBackground(map)
                            return Observable.empty()
                        }
                        return Observable.error(UploadException(msg))
                    }
                    // With no post url for the type, or for forceUploadType, the upload is the
                    // whole job: finish 200 ms later on the handler and emit nothing, so
                    // handleSendResponse is not called.
                    if (sendUrl.isEmpty() && currentType == sendType || backUrl.isEmpty() && currentType == backType
                        || currentType == forceUploadType) {


                        handler?.postDelayed({
                            try {
                                mProgressDialog?.dismiss()
                            }catch (e: Exception){}

                            val result =
                                    ResultBuilder.buildResult(true, currentType, "上传成功", jsonObject)
                            finishUpload(result)
                        
                        }, 200)
                        return Observable.empty()
                    } else {
                        // Stage two posts the form map, now marked uploadFile=true, to url; its
                        // body reaches onNext.
                        map["uploadFile"] = true
                        return NetApi.doPostByMap(url, map)
                    }
                }
            })

    // Network work runs on the io scheduler, and the callbacks run on the main thread.
    observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onNext(t: ResponseBody) {
                    handleSendResponse(t?.string(), currentType)
                }

                override fun onComplete() {}


                // Covers upload errors, an UploadException from the flatMap and errors of the
                // second post; the timer started at 100% progress is stopped first.
                override fun onError(e: Throwable) {
                    LogUtil3.e("upload_send", e.toString())
                    stopTimer()
                    if (changeNetFramework) { //后台运行
                        uploadInBackground(map)
                        return
                    }
                    showError(this@sendNext, mProgressDialog);
                }

                override fun onSubscribe(d: Disposable) {
                    var message = "正在发送，请稍候"
                    var btnText = "取消发送"

                    // forceUploadType swaps the word in both texts, so the dialog reads as saving.
                    if (currentType == forceUploadType) {
                        message = message.replace("发送", "保存")
                        btnText = btnText.replace("发送", "保存")
                    }

                    // Holding the disposable lets the cancel button stop whichever stage is
                    // running.
                    disposableList.add(d!!)
                    handler?.post {
                        if (mProgressDialog != null) {
                            mProgressDialog!!.setMessage(message)


                            mProgressDialog!!.setButtonText(btnText)
                            // The cancel button stays hidden until setUploadProgress reports 100.
                            mProgressDialog!!.setButtonVisible(false)

                            mProgressDialog!!.setCancelListener {
                                // The guard stops a second tap from repeating stopTimer and the
                                // progress reset.
                                if (!d.isDisposed) {
                                    d.dispose()
                                    stopTimer()
                                    mProgressDialog?.setProgress(0)
                                }
                            }

                            mProgressDialog!!.show()
                        }
                    }
                }

            })

}


fun KtDorvadorActivity.setUploadProgress(pro: Int) {
    // Posted to handler so dialog updates run on the handler's thread whatever thread reports
    // progress; at 100 or more the cancel button appears and the timer starts, and
    // handleSendResponse, onError or cancel stop it.
    handler?.post {
        mProgressDialog?.setProgress(pro)
        if (pro >= 100) {
            mProgressDialog?.setButtonVisible(true)
            startTimer()
        }
    }
}

/**
 * Ends a successful send: it reports the result first, then deletes the working file, resets its
 * state flag, saves an empty annotation list for userName and closes the activity.
 */
fun KtDorvadorActivity.finishUpload(map: MutableMap<String, String>) {
    sendResult(map)
    FileUtil.deleteFile(filePath)

    PenInfoStore.setFileState(filePath, false)    
    localAnnotation?.let {
        it.clear()
        PenInfoStore.saveAnnotations(userName, it)
    };

    finish()
}

fun KtDorvadorActivity.handleSendResponse(reader: String?, type: String) {
    try {
        val jsonObject = JSONObject(reader)
        val code = JsonPutter.getString(jsonObject, "code", "")
        var result: Boolean = JsonPutter.getBoolean(jsonObject, "result", false)
        var msg = JsonPutter.getString(jsonObject, "message", "")

        // The same rule as in sendFile applies: failure only when the code is not "200" and result
        // is false, in which case the dialog shows the message and the activity stays open.
        if (code != "200" && !result) {
            stopTimer()
            showMessage(this, mProgressDialog, msg);
        } else {
            // Success mirrors finishUpload, but it also stops the timer and dismisses the progress
            // dialog before finishing.
            FileUtil.deleteFile(filePath)
            
            PenInfoStore.setFileState(filePath, false);
            localAnnotation?.let {
                it.clear()
                PenInfoStore.saveAnnotations(
                    userName,
                    it
                )
            };

            sendResult(ResultBuilder.buildResult(true, type))
            stopTimer()
            mProgressDialog?.dismiss()
            finish();
        }

    } catch (e: Exception) {
        // Reached for a null or non-JSON reader.
        stopTimer()
        LogUtil3.d("sendResult", e.toString())
        showError(this, mProgressDialog);
    }

}


fun uploadLogs(logFiles: Array<File>) {
    // There is nothing to do without log files or an upload URL.
    if (logFiles.isEmpty() || uploadLogUrl.isEmpty()) return

    // The zip goes beside the first log file; a leftover log.zip is removed first so zipFiles
    // writes a fresh archive.
    val zipPath = logFiles[0].parentFile.absolutePath + "/log.zip"
    val zipFile = File(zipPath)
    if (zipFile.exists()) zipFile.delete()

    FileUtil.zipFiles(logFiles.toMutableList(), zipFile)
    // If zipping produced no file, nothing is uploaded.
    if (!zipFile.exists()) return

    NetApi.uploadFile(uploadLogUrl, zipFile.absolutePath, null, object : DownloadCallback {
        override fun onProgress(pro: Int) {

        }

        override fun onSubscribe(disposable: Disposable?) {

        }

        // The zip is deleted once a response body or an error arrives; complete leaves it in
        // place.
        override fun onBody(body: ResponseBody?) {
            zipFile.delete()

        }

        override fun complete() {

        }

        override fun error(errorMsg: String?) {
            zipFile.delete()

        }

    })
}

fun KtDorvadorActivity.getRecored(text: MutableList<JSONObject>,
                                writeList: MutableList<JSONObject>,
                                result: (String, String) -> Unit) {
    // Scanning runs on the pool rather than the caller's thread; result is invoked on that pool
    // thread with the two flags.
    TaskPoolExecutor.getInstance().execute(Runnable { computeRecordResult(text, writeList)?.let { result(it.first, it.second) } })
}

/**
 * Scans the annotations of all pages made by creatorName: modes 7 and 34 add page and time to
 * list2, mode 26 is only counted, and mode 39 adds content, time and page to list. Returns the two
 * flags as "1" or "0".
 */
fun KtDorvadorActivity.computeRecordResult(list: MutableList<JSONObject>, list2: Any): Pair<String, String>? {
    val annots = findViewById<OFDView>(IdRes8.ofdView).getOFDAnnotationByPages(null)
    val signAnnots = ArrayList<OFDAnnotation>()
    val handwriteAnnots = ArrayList<OFDAnnotation>()
    if (annots != null && annots.size > 0) {
        for (annot in annots) {
            if (annot.creator != creatorName)
                continue

            when (DataWrapper.getOFDAnnotationMode(annot)) { //按批注类型分类
                7, 34 -> {
                    signAnnots.add(annot)
                    val annotJson = JSONObject().apply {
                        put("page", annot.page)
                        put("time", annot.lastModDate)
                    }
                    (list2 as MutableList<JSONObject>).add(annotJson)
                }
                26 -> {
                    handwriteAnnots.add(annot)
                }
                39 -> {
                    val json = JSONObject().apply {
                        put("content", annot.parameters["text"].toString())
                        put("time", annot.lastModDate)
                        put("page", annot.page)
                    }
                    (list as MutableList<JSONObject>).add(json)
                }
            }

        }
    }
    // Example: two mode-26 annotations and nothing else give ("1","1"); adding one mode-39 text
    // gives ("0","1"); no mode-26 annotation gives ("0","0"). list.size also counts any entries
    // the caller put in.
    val isOnlyName = handwriteAnnots.size > 0 && signAnnots.size == 0 && list.size == 0
    val containName = handwriteAnnots.size > 0
    return Pair(if (isOnlyName) "1" else "0", if (containName) "1" else "0")

}

fun sendInWaitDialog(
    act: KtDorvadorActivity,
    list1: MutableList<JSONObject>,
    list2: MutableList<JSONObject>,
    map: MutableMap<String, Any>,
    waitDialog: WaitDialog
) {
    // t1 times the record extraction for the log line below.
    val t1 = System.currentTimeMillis()
    //获取签批记录笔迹列表
    act.getRecored(list1, list2) { isOnlyName, containName ->
        map["content"] = list1.toString()

        //过滤相同的page值
        if (list2.isNotEmpty()) {
            // Distinct pages from list2 are joined with commas; for example, pages 3,1,3 give the
            // set {1,3}, written in HashSet iteration order. handwritePageNum stays unset when
            // list2 is empty.
            var index = 0
            val newlist = HashSet<Int>()
            for (map1 in list2) {
                val page = JsonPutter.getInt(map1, "page")
                newlist.add(page)
            }

            var pagenums = ""
            for (page in newlist) {
                if (index++ == 0)
                    pagenums += page.toInt()
                else
                    pagenums += ",${page.toInt()}"
            }
            map["handwritePageNum"] = pagenums.toString()

        }

        map["isOnlyName"] = isOnlyName
        map["containName"] = containName
        LogUtil3.d(act.getTag(), "提取签批记录耗时：${System.currentTimeMillis() - t1}")

        // The dismiss and countDown come last, after map is filled, so sendNext sees every record
        // field.
        waitDialog.dismiss()
        act.uploadTask.countDown()
    }

    // Blocks the calling thread until the pool task has filled map; sendNext then starts the
    // upload with it.
    act.uploadTask.await()
    act.sendNext(map)
}
