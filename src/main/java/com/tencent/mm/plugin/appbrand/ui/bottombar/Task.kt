/*
 * Fetches and opens an app reminder bar for a mini-program by running protobuf-encoded commands in
 * the main process and returning the result to the client process. A Task carries a command
 * number, request bytes and response bytes. Command 1 asks OpenApiService for the bar info and,
 * when the bar has an icon, swaps the icon URL for a cached local file path before storing the
 * response. Command 2 reads the stored response from a previous command 1 round trip and opens the
 * bar's link. The client-side lambda `cb` receives the finished Task.
 */
package com.tencent.mm.plugin.appbrand.ui.bottombar

import android.graphics.drawable.BitmapDrawable
import android.os.Parcel
import com.google.protobuf.nano.MessageNano
import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.logic.OpenApiService
import kotlinx.android.parcel.Parcelize
import unnamed.ImageLoadCallback
import unnamed.Logger3
import unnamed.MessageImageCache
import unnamed.ReportUtils
import unnamed.StringUtil3
import unnamed.ThreadUtil
import unnamed.toUtf8StringAlt

@Parcelize
data class Task(
        var cmd: Int,
        var req: ByteArray?,
        var rsp: ByteArray?
) : MainProcessTask() {

    /**
     * Sets the client-side callback and returns this same Task, so it can be chained right after
     * construction, e.g. Task(1, reqBytes, null).cb { handle(it) }.
     */
    fun cb(b: (Task) -> Unit) = apply { this.cb = b }

    var cb: ((Task) -> Unit)? = null

    /**
     * Reads cmd, req and rsp in that order after the superclass state, so whatever writes the
     * parcel must use the same order; createByteArray gives null for a null array.
     */
    override fun parseFromParcel(parcel: Parcel) {
        super.parseFromParcel(parcel)
        cmd = parcel.readInt()
        req = parcel.createByteArray()
        rsp = parcel.createByteArray()
    }

    override fun runInClientProcess() {
        cb?.invoke(this)
    }

    /**
     * Work is posted through ThreadUtil rather than run inline. For cmd 1 and 2, each path ends in
     * exactly one callback() call; any other cmd value calls nothing.
     */
    override fun runInMainProcess() {
        ThreadUtil.post(Runnable {
            //获取通知
            if (cmd == 1) {
                // Starts from an empty request so that a null or malformed req is swallowed and
                // leaves the default corpappid, which the next check then rejects.
                var reqq = WwOpenapi.GetAppRemindBarInfoReq()
                try {
                    reqq = WwOpenapi.GetAppRemindBarInfoReq.parseFrom(req)
                } catch (e: Throwable) {
                }

                // Without a positive corp app id there is nothing to ask for, so the task returns
                // at once with rsp unchanged.
                if (reqq.corpappid <= 0) {
                    callback()
                } else {
                    OpenApiService.getService().GetAppRemindBarInfoReq(reqq, object : ICommonResultDataISBsCallback {
                        override fun onResult(code: Int, message: String?, bytes: ByteArray?) {
                            Logger3.info(AppBrandBottomBarExpireRemind.TAG, "AppBrandBottomBarExpireRemind result", code, message)

                            try {
                                var rsp = WwOpenapi.GetAppRemindBarInfoRsp.parseFrom(bytes)
                                // The icon is only localized when a reminder is needed and it has
                                // a non-empty icon URL; otherwise control falls through to pass
                                // the raw server bytes on.
                                if (rsp.needRemind && !WwUtil.isEmpty(rsp.bar.iconUrl)) {
                                    ReportUtils.report(79506271,  "api_expired_bar_show", 1, reqq.corpappid.toString())

                                    var s1 = MessageImageCache.getInstance().getImagePathByUrl(rsp.bar.iconUrl.toUtf8String(), false)
                                    // When the icon is already in the image cache, the URL field
                                    // is overwritten with the local path and the re-serialized
                                    // message becomes this Task's rsp.
                                    if (FileUtil.fileExists(s1)) {
                                        rsp.bar.iconUrl = StringUtil3.toBytes(s1)
                                        this@Task.rsp = MessageNano.toByteArray(rsp)
                                        callback()
                                        return
                                    }

                                    // On a cache miss the icon is loaded first; the drawable and
                                    // result code are ignored, and the cache path is looked up
                                    // again once loading reports back.
                                    MessageImageCache.getInstance().loadDrawableFromBytes(rsp.bar.iconUrl.toUtf8String(), null, object : ImageLoadCallback {
                                        override fun onCallBack(tag: kotlin.Any?, code: Int, drawable: BitmapDrawable?) {
                                            var s2 = MessageImageCache.getInstance().getImagePathByUrl(rsp.bar.iconUrl.toUtf8String(), false)
                                            rsp.bar.iconUrl = StringUtil3.toBytes(s2)
                                            this@Task.rsp = MessageNano.toByteArray(rsp)
                                            callback()
                                        }
                                    })
                                    // Returning here keeps the fallback below from calling
                                    // callback() a second time while the image load is still
                                    // pending.
                                    return
                                }
                            } catch(e: Throwable) {
                                Logger3.info(AppBrandBottomBarExpireRemind.TAG, "1", e)
                            }

                            // Fallback when no reminder is needed, the icon URL is empty, or
                            // parsing threw: the server bytes are passed through untouched.
                            this@Task.rsp = bytes
                            callback()
                        }
                    })
                }
            }
            //打开提醒栏链接
            if (cmd == 2) {
                try {
                    // Relies on rsp holding the bar info from an earlier cmd 1 task; a null or
                    // malformed rsp is only logged and no page opens.
                    var rsp = WwOpenapi.GetAppRemindBarInfoRsp.parseFrom(this@Task.rsp)
                    JsWebLauncher.launch(WwUtil.appContext, "", rsp.bar.url.toUtf8StringAlt())
                } catch(e: Throwable) {
                    Logger3.info(AppBrandBottomBarExpireRemind.TAG, "2", e)
                }

                // Report failures are swallowed so that callback() below still runs.
                try {
                    ReportUtils.report(79506271,  "api_expired_bar_show", 1, WwOpenapi.GetAppRemindBarInfoReq.parseFrom(req).corpappid.toString())
                } catch (e: Throwable) {
                }

                callback()
            }
        })
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is Task) return false

        if (cmd != other.cmd) return false
        if (req != other.req) return false
        if (rsp != other.rsp) return false

        return true
    }

    /**
     * Array fields are hashed by content and null counts as 0, e.g. cmd=2 with both arrays null
     * gives 31*(31*2+0)+0 = 1922.
     */
    override fun hashCode(): Int {
        var result = cmd
        result = 31 * result + (req?.contentHashCode() ?: 0)
        result = 31 * result + (rsp?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        // contentToString prints the array elements, or "null" for a null array.
        return "Task(cmd=$cmd, req=${req.contentToString()}, rsp=${rsp.contentToString()})"
    }
}
